/*
 * Holds one Gson-mapped SKU record with pricing, stock, promotions, images, nested SKU lists and
 * analytics fields. It also serves as a multi-type list item: the adapter reads itemType, derived
 * from elemType, to choose a layout. Derived getters clamp the start-buy quantity and supply a
 * fallback broker string. deepCopy builds an independent instance through a JSON round trip.
 */
package com.jd.mca.api.entity

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

/**
 * The var properties (subscribed, cartNum, shareLink and others) can be changed after parsing.
 * Because they are constructor properties, changing them also changes equals and hashCode.
 */
data class AggregateSku(
        val invalid: Boolean,
        val type: Int = 0,
        val skuId: Long = 0L,
        val productId: Long,
        val skuName: String,
        val thumbnail: String?,
        val midImg: String?,
        val stepBuyUnitNum: Float?,
        val maxBuyLimit: Float,
        val adWords: String?,
        val saleAttrs: List<SkuSaleAttr>,
        val skuSpecs: List<SkuSpecEntity>?,
        val largeProduct: Boolean,
        val preSale: Boolean,
        val stock: Int,
        val onShelf: Boolean,
        val basePrice: String?,
        val price: String?,
        val saved: String?,
        val htmlContent: String?,
        val reviewSummary: ReviewSummaryEntity?,
        val imageSet: List<SkuImage>,
        val promoList: List<SkuPromo>?,
        val couponList: List<SkuPromo>?,
        val skuByProductIds: List<AggregateSku>,
        val hasColor: Boolean,
        var subscribed: Boolean = false,
        var shareLink: String?,
        var percentPointModel: PercentPointModel?,
        var shareButton: ShareInfo?,
        var fakeEmptyTag: Boolean = false,
        var innerExportExposedData: Boolean = false,
        val fresh: Boolean?,
        val freshLogo: String?,
        val newUser: Boolean = false,
        var elemType: Int?,
        val adImg: String?,
        val adLink: String?,
        val skuItemVMList: List<AggregateSku>?,
        val skuServiceList: List<SkuService>?,
        val deliveryTimeDesc: String?,
        val deliveryTimeColorText: String?,
        val freshLogoDesc: String?,
        val dropShippingDesc: String?,
        var cartNum: Int = 0,
        val newUserPrice: Boolean = false, //新人特价
        val crossBorder: Boolean = false, // 是否为跨境商品
        val commonServices: List<SkuCross>?,
        val spuSaleAttrInfo: SpuSaleAttrInfo?,
        val sonSkuStockMap: Map<String, Int>?,
        var testFlag: String?,
        val tagText: String?,
        val expectedInStoreTitle: String?, // 预计到店时间标题
        val expectedInStoreDate: String?, // 预计到店时间描述
        val productDetailContent: SkuDetailContent?,
        val replaceOnly: Boolean? = false,
        val lowPriceGuaranteed: Boolean? = false,
        val valueAddedTax: String?,
        val showBuyNow: Boolean? = false,
        var resultId: String? = null,
        var searchTestFlag: String? = null,
        var skuItemVMParams: ConstructorRecommendParams? = null,
        var paramMap: SkuPromoTagInfo? = null,
        var logid: String?,
        var pvid: String?,
        var firstcid: String?,
        var secondcid: String?,
        var categoryId: String?,
        var fourthcid: String?,
        var brokerInfo: String?
) : MultiItemEntity {
    // Gson fills this from the JSON key "startBuyUnitNum". Since it is declared in the class body,
    // it is left out of equals, hashCode, toString and copy.
    @SerializedName("startBuyUnitNum")
    private val startBuyUnitNumRaw = 1f

    // JvmName renames the JVM getter so it does not clash with getStartBuyUnitNum below. The clamp
    // turns a raw 0 or 0.5 into 1, while 2.5 stays 2.5.
    @get:JvmName("startBuyUnitNum")
    val startBuyUnitNum get() = startBuyUnitNumRaw.coerceAtLeast(1f)

    // Returns the same clamped value as the property, under the conventional getter name.
    fun getStartBuyUnitNum() = startBuyUnitNum

    // A null brokerInfo becomes "-100", so analytics code always receives a non-null string.
    val brokerInfo4Analytics: String get() = brokerInfo ?: "-100"

    // A null elemType falls back to item type 1.
    override val itemType: Int get() = elemType ?: 1

    // The generated copy() is shallow and shares nested lists and objects. This
    // serialize-then-parse round trip creates new instances for every serialized field, so the
    // clone can be edited without touching the original.
    fun deepCopy(): AggregateSku {
        val gson = Gson()
        val json = gson.toJson(this)
        return gson.fromJson<AggregateSku>(json, javaClass)
    }
}
