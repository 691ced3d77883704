package com.jd.mca.api.entity

/**
 * 会员中心-主界面
 */
data class MemberHomeEntity(
    /**
     * 可控范围：0:红钻, 2:MCARD
     */
    val type: Int?,
    val myMemberInfo: MemberInfo?,
    val myCardInfo: CardInfo?,
    /**
     * 底部跳转品牌主页的链接
     */
    val learnMoreLink: String?,
    val interests: List<Interests>?,
    val relationList: List<MemberInfo>?,
    val bindInfo: BindInfo?,
    val pointInfo: PointInfo?,
    val pointHistories: List<PointHistory>?,
    val floors: List<Floor>?,
    val notice: String?
)
