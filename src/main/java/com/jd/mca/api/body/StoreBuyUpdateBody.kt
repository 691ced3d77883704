/*
 * Uses the same item type as StoreBuyDeleteBody, but lists the items under jdReqSkuItem instead.
 */
package com.jd.mca.api.body

data class StoreBuyUpdateBody(
        val jdReqSkuItem:List<StoreBuyUpdateItem>
)
