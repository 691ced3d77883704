/*
 * Carries two nullable display strings, interest text and copywriting, as one immutable value.
 */
package com.jd.mca.api.entity

data class CardPoint(
        val interestsText: String?,//权益文案
        val copyWriting: String? //文案
)
