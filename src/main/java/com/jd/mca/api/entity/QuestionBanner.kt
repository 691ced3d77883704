/*
 * Pairs a banner image address with a link; either may be null.
 */
package com.jd.mca.api.entity

data class QuestionBanner(val imgUrl: String?, val linkUrl: String?)
