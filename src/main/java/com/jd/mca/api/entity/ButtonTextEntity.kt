package com.jd.mca.api.entity

/**
 * "buttonText.signUp		String	报名文案
 */
data class ButtonTextEntity(
    val signUp: String?
)
