package com.jd.mca.api.entity

/*
 * 包含个人信息、会员信息、条款
 * */
data class AppInfoEntity(
    val userInfo: UserInfo?,
    val membershipInfo: MemberInfoEntity?,
    val cookieAgreement: AppAgreement?,
    val registerAgreement: AppAgreement?,
    val privacyAgreement: AppAgreement?,
    val cancelAgreement: AppAgreement?,
    val memberLearnMore: String?,
    val aboutLinkInfo: AboutLink?,
    val payChannelImgUrls: List<String>?,
    val appRiskUrl: String?
)
