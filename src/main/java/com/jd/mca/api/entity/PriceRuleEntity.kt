package com.jd.mca.api.entity

/**
 * Fields default to empty strings but stay nullable, so null is still possible.
 */
data class PriceRuleEntity(
    val title: String?    = "", //标题
    val content: String?  = "", //内容
    val outContent: String? = "", //内容
    val ruleUrl: String?  = ""  //规则链接
)
