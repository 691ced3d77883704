package com.jd.mca.api.entity

/**
 * Leaf of the FAQ tree: one question and its answer.
 */
data class FAQRealEntity(
    val question: String,
    val answer: String
)
