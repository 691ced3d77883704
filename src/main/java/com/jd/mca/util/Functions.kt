package com.jd.mca.util
