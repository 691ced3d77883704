/*
 * Computes sale-attribute state for a product and opens its detail screen. makeSpuSaleAttr works
 * inside the sku's own colorSizeInfos. It marks the selected option in each attribute group and
 * which options still map to a real SKU. getSpuAttrWhitImage and getSpuTrackType read the same
 * groups. jumpProductDetail takes the current activity from ActivityManagerUtil and either hands
 * off to HomeActivity or starts ProductDetailActivity.
 */
package com.jd.mca.util

import android.content.Intent
import com.jd.mca.api.entity.AggregateSku
import com.jd.mca.api.entity.SaleAttrInfo
import com.jd.mca.category.CategoryResultActivity
import com.jd.mca.main.HomeActivity
import com.jd.mca.product.ProductDetailActivity
import com.jd.mca.search.SearchResultActivity

object ProductUtil {

    const val SKU_FLOOR_TYPE_TEXT = 1

    const val SKU_FLOOR_TYPE_TABLE = 2

    const val SKU_FLOOR_TYPE_IMG = 3

    /**
     * Mutates the options in place and returns the same sku. Pass one selects options whose skuIds
     * contain sku.skuId and stores those ids under each group's markId. Pass two intersects the
     * other groups' stored ids and enables each option that shares one. Example: colors Red
     * [10,11] and Blue [12], sizes S [10,12] and M [11]; skuId 10 selects Red and S, and Blue ∩
     * [10,12] gives 12, so Blue is enabled with realSkuId 12.
     */
    fun makeSpuSaleAttr(sku: AggregateSku): AggregateSku {
        val list = sku.spuSaleAttrInfo?.colorSizeInfos
        if (list.isNullOrEmpty()) {
            return sku
        }
        val enableMap = mutableMapOf<Long, List<Long>>()
        for (csInfo in sku.spuSaleAttrInfo.colorSizeInfos) {
            for (info in csInfo.saleAttrInfos) {
                if (info.skuIds.contains(sku.skuId)) {
                    info.isSelected = true
                    info.isEnable = true
                    info.realSkuId = sku.skuId
                    info.stock = sku.stock
                    enableMap[csInfo.markId] = info.skuIds
                } else {
                    info.isSelected = false
                }
            }
        }
        for (csInfo in sku.spuSaleAttrInfo.colorSizeInfos) {
            var intersectList: List<Long> = arrayListOf()
            for ((markId, list) in enableMap) {
                if (csInfo.markId == markId) continue
                intersectList = if (intersectList.isEmpty())
                    list
                else
                    intersectList.intersect(list.toSet()).toList()
            }
            for (info in csInfo.saleAttrInfos) {
                // With no ids from other groups, an option falls back to its own skuIds; stock is
                // replaced only when sonSkuStockMap has the chosen id as a string key.
                val list =
                    if (intersectList.isEmpty()) info.skuIds else intersectList.intersect(info.skuIds.toSet())
                info.isEnable = list.isNotEmpty()
                info.realSkuId = list.firstOrNull()
                sku.sonSkuStockMap?.get(info.realSkuId.toString())?.let {
                    info.stock = it
                }
            }
        }
        return sku
    }

    fun getSpuAttrWhitImage(sku: AggregateSku): List<SaleAttrInfo> {
        val saleAttrList = mutableListOf<SaleAttrInfo>()
        sku.spuSaleAttrInfo?.colorSizeInfos?.forEach { csInfo ->
            csInfo.saleAttrInfos.forEach {
                if (it.imgUrl?.length ?: 0 > 0) {
                    saleAttrList.add(it)
                }
            }
        }
        return saleAttrList
    }

    /**
     * If no current activity is recorded, nothing happens; a null imgUrl becomes an empty string
     * only on the HomeActivity path.
     */
    fun jumpProductDetail(skuId: Long, skuName: String = "", imgUrl: String? = "", keyWord: String = "TERM_UNKNOWN") {
        val activityIn = ActivityManagerUtil.currentActivity
        activityIn?.apply {
            if (activityIn is HomeActivity) {
                activityIn.jumpProductDetail(skuId, skuName, imgUrl ?: "", keyWord)
            } else {
                val intent = Intent(this, ProductDetailActivity::class.java)
                intent.putExtra("TAG_SKU_ID", skuId)
                intent.putExtra("TAG_SKU_NAME", skuName)
                intent.putExtra("TAG_SKU_IMAGE", imgUrl)
                intent.putExtra("TAG_KEYWORD", keyWord)
                // 分类结果页和搜索结果页进入时不显示底部栏
                intent.putExtra(
                    "TAG_SKU_BOTTOM_TAB",
                    this !is CategoryResultActivity && this !is SearchResultActivity
                )
                startActivity(intent)
            }
        }
    }

    fun getSpuTrackType(sku: AggregateSku): String {
        return if (sku.spuSaleAttrInfo?.colorSizeInfos?.isNotEmpty() == true) {
            "0"
        } else if (getSpuAttrWhitImage(sku).isNotEmpty()) {
            "2"
        } else {
            "1"
        }
    }
}
