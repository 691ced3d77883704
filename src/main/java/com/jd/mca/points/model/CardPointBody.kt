/*
 * Request body naming the card whose point settings queryCardPoint fetches.
 */
package com.jd.mca.points.model

data class CardPointBody(
    val cardId: Long
)
