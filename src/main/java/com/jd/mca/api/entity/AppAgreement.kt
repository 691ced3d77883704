/*
 * Models one versioned agreement with web links and optional PDF links in three language variants;
 * only agree is mutable.
 */
package com.jd.mca.api.entity

data class AppAgreement(
    val version: Int,
    val title: String,
    val webViewUrl: String,
    val webViewUrlNl: String,
    val webViewUrlZh: String,
    val pdfLink: String?,
    val pdfLinkNl:String?,
    val pdfLinkZh:String?,
    var agree: Boolean = false,
)
