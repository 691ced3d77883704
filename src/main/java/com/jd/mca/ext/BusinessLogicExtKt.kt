/*
 * Normalizes image URLs, filters a cart item's promotion limits and matches a flash-sale entity
 * against a space id.
 */
package com.jd.mca.ext

import com.jd.mca.api.entity.CartSku
import com.jd.mca.api.entity.LatestFlashEntity
import com.jd.mca.api.entity.PromotionLimitInfo

/**
 * 图片地址补充上http前缀
 */
fun String?.imageUrlWithHttpPrefix(): String{
    val result = this?:""
    if (result.isNotEmpty()){
        // A non-empty value that does not start with "http" gets "https:" prepended, so a
        // protocol-relative value starting with "//" gains only the scheme; null or empty returns
        // an empty string.
        return if (result.startsWith("http").not()){
            "https:$result"
        }else{
            result
        }
    }
    return result
}

/**
 * 搜索类目图片地址转自有cdn地址
 */
fun String?.categoryImageUrl(): String{
    this?:return ""
    // The path is kept from the first "jfs/" onward under a fixed CDN prefix; values without it
    // fall back to the https-prefix normalization.
    val start = indexOf("jfs/")
    if(start < 0) {
        return imageUrlWithHttpPrefix()
    }
    return "https://img.cdn.example/n1/${subSequence(start, length)}"
}

fun CartSku?.availablePromotionLimitInfo(): List<PromotionLimitInfo>?{
    return this?.promotionLimitList?.let {
        val availablePromotionLimitInfo = mutableListOf<PromotionLimitInfo>()
        it.forEach { item->
            if (item.promoLimitText.isNullOrEmpty().not() && item.promoIconText.isNullOrEmpty().not()){
                availablePromotionLimitInfo.add(item)
            }
        }
        availablePromotionLimitInfo
    }
}

fun LatestFlashEntity.matchSpaceId(spaceId: Long?): Boolean{
    // The non-short-circuit and evaluates both sides and is true only when the ids are equal and
    // the entity is ongoing.
    return ((spaceId == id) and ongoing)
}
