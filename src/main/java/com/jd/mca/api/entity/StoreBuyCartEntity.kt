/*
 * Carries a cart's two optional discount totals alongside its line items.
 */
package com.jd.mca.api.entity

data class StoreBuyCartEntity(val discountTotalPrice: Double?,val singleDiscountTotalPrice: Float?,val skuItemList: List<StoreBuyCartItem>)
