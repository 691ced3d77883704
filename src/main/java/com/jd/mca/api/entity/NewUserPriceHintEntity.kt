/*
 * Response holding a single non-null subtotalContent string.
 */
package com.jd.mca.api.entity

data class NewUserPriceHintEntity(val subtotalContent: String)
