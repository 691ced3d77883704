/*
 * Holds the integer codes for payment methods and null-safe predicates that group them. Each
 * predicate returns false for null, and only exact code matches count.
 */
package com.jd.mca.order

object PaymentConstants {
    const val PAYMENT_WAY_IDEAL = 50
    const val PAYMENT_WAY_CREDIT = 51
    const val PAYMENT_WAY_WECHAT = 52
    const val PAYMENT_WAY_PAYPAL = 53
    const val PAYMENT_WAY_BNP = 54
    const val PAYMENT_WAY_BANCONTACT = 55
    const val PAYMENT_WAY_YABANDPAY = 56
    const val PAYMENT_WAY_WECHAT_YABANDPAY = 57
    const val PAYMENT_WAY_KLARNA_WEB = 60
    const val PAYMENT_WAY_KLARNA = 61
    const val PAYMENT_WAY_YABANDPAY_CREDIT = 62
    const val PAYMENT_WAY_GOOGLE = 63
    const val PAYMENT_WAY_YABAND_IDEAL_UPGRADE = 65

    /**
     * True for 50 or 56, so an iDEAL code and a YabandPay code are handled as one kind; for
     * example, 65 returns false.
     */
    fun isIdealPayment(payment: Int?): Boolean {
        return payment?.let { it == PaymentConstants.PAYMENT_WAY_IDEAL } == true
                || payment?.let { it == PaymentConstants.PAYMENT_WAY_YABANDPAY } == true
    }

    fun isKlarna(payment: Int?): Boolean {
        return payment?.let { it == PaymentConstants.PAYMENT_WAY_KLARNA } == true
    }

    fun isKlarnaWeb(payment: Int?): Boolean {
        return payment?.let { it == PaymentConstants.PAYMENT_WAY_KLARNA_WEB } == true
    }

    fun isCredit(payment: Int?): Boolean {
        return payment?.let { it == PaymentConstants.PAYMENT_WAY_CREDIT } == true
    }

    fun isPalPayment(payment: Int?): Boolean {
        return payment?.let { it == PaymentConstants.PAYMENT_WAY_PAYPAL } == true
    }

    fun isBNPPayment(payment: Int?): Boolean {
        return payment?.let { it == PaymentConstants.PAYMENT_WAY_BNP } == true
    }

    /**
     * True for 52 or 57; for example, isWechatPayment(57) is true and isWechatPayment(null) is
     * false.
     */
    fun isWechatPayment(payment: Int?): Boolean {
        return payment?.let { it == PaymentConstants.PAYMENT_WAY_WECHAT } == true
                || payment?.let { it == PaymentConstants.PAYMENT_WAY_WECHAT_YABANDPAY } == true
    }
}
