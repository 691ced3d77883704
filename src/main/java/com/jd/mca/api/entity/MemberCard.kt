/*
 * Describes one member card as sixteen nullable fields, nesting Details for its link.
 */
package com.jd.mca.api.entity

/**
 * Both prices are strings, not numbers, so any arithmetic needs parsing first.
 */
data class MemberCard(
    val cardId: Long?,
    val cardType: Int?,
    val cardName: String?,
    val cardPrice: String?,
    val virtualCardPrice: String?,
    val skuId: Long?,
    val skin: String?,
    val images: List<String>?,
    val memberProtocol: String?,
    val expire: String?,
    val cardBind: CardBind?,
    val floors: List<Floor>?,
    val paidStatus: Boolean?,
    val memberCard: MemberCardInner?,
    val notice: String?,
    val details: Details?
)
