/*
 * Turns link descriptors and URLs into screen navigation. handLink acts only on the jump category
 * and picks one branch by the des value. Each branch either starts an activity from the given
 * context or hands off to a per-feature helper object. The goWebview methods first ask
 * CheckNativeUtil whether a URL maps to a native screen, and open WebActivity only when it does
 * not.
 */
package com.jd.mca.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.jd.mca.api.entity.LinkDataEntity
import com.jd.mca.center.CouponListActivity
import com.jd.mca.lowestprice.LowestPriceGuaranteedActivity
import com.jd.mca.order.OrderDetailActivity
import com.jd.mca.webview.WebActivity

object RouterUtil {

    const val LINK = "openapp.ochama"
    /**
     * handLink ignores every link whose category is not exactly this value.
     */
    const val LINK_CATEGORY_JUMP = "jump"
    const val DES_PRODUCT_DETAIL = "productDetail"
    const val DES_FLASH_LIST = "flashList"
    const val DES_CART = "cart"
    const val DES_HOME = "home"

    const val DES_CATEGORIES = "categories"
    const val DES_DEALS = "deals"
    const val DES_MEMBER_RENEW = "memberRenew"
    const val DES_PAYMENT_RESULT = "paymentResult"
    const val DES_CHANNEL = "channel"
    const val DES_LANDING_PAGE = "skuLandingPage"
    const val DES_COMMON_WEB = "web"
    const val DES_CATEGORY_RESULT = "categoryResult"
    const val DES_DEAL_RESULT = "dealResult"
    const val DES_ORDER_DETAIL = "orderDetail"
    const val DES_SKU_COMMENT_DETAIL = "skuCommentDetail"
    const val DES_ORDER_COMPENSATION = "orderCompensation"
    const val DES_SIMILAR_PRODUCT = "similarProduct"
    const val DES_BEST_SELLERS_RANK = "bestSellersRank"
    const val DES_BEST_SELLERS_DETAIL = "bestSellersDetail"
    const val DES_JOYBUY_H5 = "joybuyWeb"
    const val DES_CENTER_COUPON_LIST="couponList"


    const val PATH_ACTIVITY = "/activity/common"
    const val PATH_PRODUCT_DETAIL = "/product/productDetail"
    const val PATH_CATEGORY_RESULT = "/category/result"
    const val PATH_SEARCH_RESULT = "/search/result"
    const val PATH_SEARCH_CATEGORY_RESULT = "/search/categoryResult"
    const val PATH_COMMON_WEB = "/common/web"
    const val PATH_CHANNEL = "/channel/common"
    const val PATH_DEAL_RESULT = "/deal/result"
    const val PATH_ORDER_DETAIL = "/order/orderDetail"
    const val PATH_CENTER_COUPON_LIST = "/center/couponList"
    const val PATH_MEMBER_RENEW = "/member/memberRenew"
    const val PATH_FLASH_LIST = "/flash/flashList"

    /**
     * The des checks run in order and at most one branch fires, so a des that matches no branch,
     * such as cart or home, is silently dropped.
     */
    fun handLink(context: Context, linkDataEntity: LinkDataEntity) {
        if (linkDataEntity.category == LINK_CATEGORY_JUMP) {
            if (linkDataEntity.des == DES_COMMON_WEB) {
                // A web link whose URL maps to a native screen opens natively instead of in
                // WebActivity.
                if (CheckNativeUtil.checkNative(linkDataEntity.url)) {
                    CheckNativeUtil.jumpToNative(linkDataEntity.url)
                } else {
                    val intent = Intent(context, WebActivity::class.java)
                    intent.putExtra("TAG_URL", linkDataEntity.url)
                    context.startActivity(intent)
                }
            } else if (linkDataEntity.des == DES_CATEGORY_RESULT) {
                // A categoryId that does not parse as a Long skips the jump entirely; for example
                // "12a" gives null, so run never executes.
                linkDataEntity.categoryId.toLongOrNull()?.run {
                    CategoryUtil.jumpCategoryResult(false, this)
                }
            } else if (linkDataEntity.des == DES_PRODUCT_DETAIL) {
                // skuId may be null here; a null or non-numeric value skips the product page
                // rather than opening it with a default id.
                linkDataEntity.skuId?.toLongOrNull()?.run {
                    ProductUtil.jumpProductDetail(this)
                }
            } else if (linkDataEntity.des == DES_FLASH_LIST) {
                // The flash list, landing page and similar product helpers receive the raw skuId
                // string and do any parsing themselves.
                FlashUtil.jumpFlashList(linkDataEntity.skuId)
            } else if (linkDataEntity.des == DES_LANDING_PAGE) {
                LandingPageUtil.jumpLandingPage(linkDataEntity.skuId)
            } else if (linkDataEntity.des == DES_SIMILAR_PRODUCT) {
                SimilarProductUtil.jumpSimilarProductPage(linkDataEntity.skuId)
            } else if (linkDataEntity.des == DES_ORDER_DETAIL) {
                val intent = Intent(context, OrderDetailActivity::class.java)
                // Unlike the category and product branches, a missing or non-numeric orderId still
                // opens the order page, with 0 as the id.
                intent.putExtra(
                    "TAG_ORDER_ID",
                    linkDataEntity.orderId?.toLongOrNull() ?: 0L
                )
                context.startActivity(intent)
            } else if (linkDataEntity.des == DES_CENTER_COUPON_LIST) {
                val intent = Intent(context, CouponListActivity::class.java)
                context.startActivity(intent)
            } else if (linkDataEntity.des == DES_SKU_COMMENT_DETAIL) {
                //跳转问答 评论 详情页
                ReviewReplyListUtil.jumpReviewReplyListPage(
                    linkDataEntity.skuId?.toLongOrNull() ?: 0L,
                    linkDataEntity.commentId?.toLongOrNull() ?: 0L
                )
            } else if (linkDataEntity.des == DES_ORDER_COMPENSATION) {
                val intent = Intent(context, LowestPriceGuaranteedActivity::class.java)
                context.startActivity(intent)
            } else if (linkDataEntity.des == DES_BEST_SELLERS_RANK) {
                BestSellerUtil.jumpBestSellerCategory()
            } else if (linkDataEntity.des == DES_BEST_SELLERS_DETAIL) {
                // cateId is forwarded unchanged; no parsing or validation happens here.
                BestSellerUtil.jumpBestSellerDetail(linkDataEntity.cateId)
            }
        }
    }

    /**
     * Launches from the current foreground activity rather than a passed context. isShowPdf and
     * pdfLink are only forwarded as extras for WebActivity to read.
     */
    fun goWebview(url: String?, isShowPdf: Boolean = false, pdfLink: String? = null) {
        if (CheckNativeUtil.checkNative(url)) {
            CheckNativeUtil.jumpToNative(url)
        } else {
            val activity = ActivityManagerUtil.getCurrentActivity()
            // If no activity is current, the URL is dropped and nothing opens.
            activity?.let {
                val intent = Intent(it, WebActivity::class.java)
                intent.putExtra("TAG_SHOW_DOWNLOAD_PDF", isShowPdf)
                intent.putExtra("TAG_PDF_LINK", pdfLink)
                intent.putExtra("TAG_URL", url)
                activity.startActivity(intent)
            }

        }
    }

    /**
     * Uses the same native check as goWebview, but only the WebActivity path is started for a
     * result under requestCode; the native jump is not.
     */
    fun goWebviewWithResult(activity: Activity, url: String?, requestCode: Int) {
        if (CheckNativeUtil.checkNative(url)) {
            CheckNativeUtil.jumpToNative(url)
        } else {
            val intent = Intent(activity, WebActivity::class.java)
            intent.putExtra("TAG_URL", url)
            activity.startActivityForResult(intent, requestCode)
        }
    }
}
