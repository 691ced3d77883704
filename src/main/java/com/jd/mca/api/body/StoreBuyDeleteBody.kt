/*
 * Wraps a list of StoreBuyUpdateItem entries under the field reqSkuItemList.
 */
package com.jd.mca.api.body

data class StoreBuyDeleteBody(
        val reqSkuItemList:List<StoreBuyUpdateItem>
)
