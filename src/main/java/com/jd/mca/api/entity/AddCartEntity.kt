/*
 * Holds an add-to-cart outcome: a success flag and rejected SKUs.
 */
package com.jd.mca.api.entity

data class AddCartEntity(
    val invalidSkuInfoList: List<AddCartInvalidSku>,
    val success: Boolean,
) {
    fun isValid(): Boolean {
        // Both must hold; any invalid SKU makes this false.
        return success && invalidSkuInfoList.isEmpty()
    }
}
