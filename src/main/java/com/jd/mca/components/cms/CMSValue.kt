package com.jd.mca.components.cms

import com.jd.mca.api.entity.AggregateSku
import com.jd.mca.api.entity.BestSellerCateVOS
import com.jd.mca.api.entity.CategoryEntity
import com.jd.mca.api.entity.CouponEntity
import com.jd.mca.api.entity.HomeChannelInfo
import com.jd.mca.api.entity.HomeFlashSale

/**
 * As a data class, equals, hashCode and copy cover every constructor property, including the var
 * ones such as rid, pvSid and coupon. Changing one of those after storing the value in a
 * hash-based collection changes its hash. countDownTime is not part of equality.
 */
data class CMSValue(
    // normal background
    var backgroundColor: String? = null,
    val spaceId: Long,
    // normal imgUrl
    val imgUrl: String?,
    // images
    var images: List<CMSImage>?,
    // cat
    val catList: List<CMSCat>?,
    // horizontal sku
    val skus: List<AggregateSku>?,
    // bestSeller
    val bestCateList: List<BestSellerCateVOS>?,
    // total waterfall page
    val totalPage: Int = -1,
    val skuPoolList: List<HomeSkuPoolOneRowTwoWaterfallCat>? = null,
    // title
    val mainTitle: String? = "",
    val nlMainTitle: String? = "",
    val nlSubTitle: String? = "",
    val subTitle: String? = "",
    // normal model
    val abTest: String = "",
    val title: String = "",
    val url: String = "",
    // promotion channels
    val channels: List<HomeChannelInfo>?,
    // promotion
    val remainingTime: Long?,
    // before promotion countdown
    val remainBeginTimes: Long?,
    val flashSales: List<HomeFlashSale>?,
    val textContent: String?,
    val jumpUrl: String? = "",
    // deal
    val dealContents: List<DealsData>?,
    // skuPool
    val skuPool: Long?,
    // couponList
    val couponList: List<CMSCoupon>?,
    var couponEmpty: String = "",
    // reporter
    var rid: String? = null,
    var pvSid: String? = null,
    var abPolicy: String? = null,
    val systemColor: Boolean? = null,
    var coupon: CMSCoupon? = null,
    // searchHot
    val categoryList: List<CategoryEntity>?,
    // 进度显示
    val showProgressBar: Boolean? = null,
    val notification: Boolean = false,
    // search促销专属券使用
    val searchCodeCoupon: CouponEntity? = null,
    var isLucky8: Boolean? = false,
) {
    // remaining time while it is positive, otherwise the time until the promotion begins
    val countDownTime: Long?
        get() {
            // Zero counts as ended, so it falls through. The result is null when remainingTime is
            // null or non-positive and remainBeginTimes is null. The smart cast needs
            // remainingTime to stay a val.
            return if (remainingTime != null && remainingTime > 0L)
                remainingTime
            else
                remainBeginTimes
        }
}
