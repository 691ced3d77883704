/*
 * Holds a card's validity date and original price, both nullable strings.
 */
package com.jd.mca.api.entity

data class MemberCardInner(val validityDate: String?, val originalPrice: String?)
