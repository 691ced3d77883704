package com.jd.mca.util.analytics
