/*
 * In-memory flags carrying the prepayment result URL between payment steps.
 */
package com.jd.mca.util

object MigrationUtil {
    /**
     * 判断下一步是否需要前置支付页里面获取支付之后支付结果的链接
     */
    var showJoyBuyPayResultPage = false

    /**
     * 前置支付页面获取的支付结果链接
     */
    var joyBuyPayResultUrl = ""
}
