/*
 * Groups a card's ids, skin, three protocol texts, expiry and renewal-day strings with nested bind
 * and renew data; no field is nullable.
 */
package com.jd.mca.api.entity

data class MemberPrepareCardInfo(
    val cardId: Long,
    val cardName: String,
    val skuId: Long,
    val skin: String,
    val memberProtocol: String,
    val renewProtocol: String,
    val upgradeProtocol: String,
    val expire: String,
    val renewStartDay: String,
    val renewEndDay: String,
    val cardBind: CardBind,
    val cardRenew: CardRenew
)
