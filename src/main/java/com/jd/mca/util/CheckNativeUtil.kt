/*
 * Routes web links on a fixed host to native screens instead of a web view. checkNative decides
 * from the lowercased full URL whether a link has a native counterpart. jumpToNative reads only
 * the URI path and query parameters and acts on the first path fragment that matches in a fixed
 * if-else chain. Each branch starts an Activity from the foreground Activity that
 * ActivityManagerUtil returns, hands off to another helper such as ProductUtil or CategoryUtil, or
 * posts a LinkDataEntity on a LiveEventBus channel. Branches do nothing, without error, when a
 * required parameter is missing or not numeric, or when there is no current Activity.
 */
package com.jd.mca.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.jd.mca.JDApplication
import com.jd.mca.R
import com.jd.mca.account.AccountActivity
import com.jd.mca.activity.ActiveActivity
import com.jd.mca.api.entity.LinkDataEntity
import com.jd.mca.channel.ChannelActivity
import com.jd.mca.deals.DealsResultActivity
import com.jd.mca.lowestprice.LowestPriceGuaranteedActivity
import com.jd.mca.main.HomeActivity
import com.jd.mca.search.SearchResultActivity
import com.jeremyliao.liveeventbus.LiveEventBus
import java.util.Locale

object CheckNativeUtil {

    /**
     * Returns true when the lowercased URL contains the host followed by one of the listed paths
     * anywhere in the string, query included. The two activity pages count only when loadweb=true
     * is absent: .../activity?id=5 gives true and .../activity?id=5&loadWeb=true gives false.
     * Because this is plain substring matching, /productdetail is already covered by /product.
     */
    fun checkNative(url: String?): Boolean {
        if (url == null)
            return false
        val tempUrl = url.lowercase(Locale.ROOT)
        // tempUrl is lowercased, so the loadWeb flag is matched in lowercase too
        if (tempUrl.contains("ochama.com/channel")
            || tempUrl.contains("ochama.com/flashsale")
            || tempUrl.contains("ochama.com/categories")
            || tempUrl.contains("ochama.com/promotion")
            || (tempUrl.contains("ochama.com/shareactivity") && !tempUrl.contains("loadweb=true"))
            || (tempUrl.contains("ochama.com/activity") && !tempUrl.contains("loadweb=true"))
            || tempUrl.contains("ochama.com/search")
            || tempUrl.contains("ochama.com/skulandingpage")
            || tempUrl.contains("ochama.com/similarproduct")
            || tempUrl.contains("ochama.com/applogin")
            || tempUrl.contains("ochama.com/appregister")
            || tempUrl.contains("ochama.com/productdetail")
            || tempUrl.contains("ochama.com/product")
            || tempUrl.contains("ochama.com/cart")
            || tempUrl.contains("ochama.com/deals")
            || tempUrl.contains("ochama.com/embed/lowest")
            || tempUrl.contains("ochama.com/bestsellers/rank")
            || tempUrl.contains("ochama.com/bestsellers/detail")
        )
            return true
        return false
    }

    /**
     * Dispatches on the path only, so the host and the loadWeb flag that checkNative checks play
     * no part here. A null url returns at once.
     */
    fun jumpToNative(url: String?) {
        if (url == null)
            return
        val uri = Uri.parse(url)
        val urlPath = uri.path
        // A URI without a path leads to no action.
        if (urlPath != null) {
            // Branch order matters. /product is a substring of /productdetail, so the detail check
            // must come first, or a /productDetail link would read the id parameter instead of
            // skuId.
            if (urlPath.lowercase(Locale.ROOT).contains("/productdetail")) {
                // getQueryParameter is case-sensitive on the name, so only skuId matches, not
                // skuid.
                val skuId = uri.getQueryParameter("skuId")
                if (skuId != null) {
                    // skuId must be a decimal that fits in a Long; otherwise the link is ignored.
                    val sku = skuId.toLongOrNull() ?: return
                    ProductUtil.jumpProductDetail(sku)
                }
            } else if (urlPath.lowercase(Locale.ROOT).contains("/product")) {
                // Plain product links carry the SKU in id. A non-numeric value returns without
                // navigating.
                val skuId = uri.getQueryParameter("id")
                if (skuId != null) {
                    val sku = skuId.toLongOrNull() ?: return
                    ProductUtil.jumpProductDetail(sku)
                }
            } else if (urlPath.lowercase(Locale.ROOT).contains("/cart")) {
                val linkEntity = LinkDataEntity(des = "cart")
                // Cart and deals open no screen here. They post a LinkDataEntity whose des names
                // the target, on the LiveEventBus key used here, and the event reaches that key's
                // observers after 500 ms.
                LiveEventBus.get("openapp.ochama", LinkDataEntity::class.java).postDelay(linkEntity, 500L)
            } else if (urlPath.lowercase(Locale.ROOT).contains("/deals")) {
                val linkEntity = LinkDataEntity(des = "deals")
                LiveEventBus.get("openapp.ochama", LinkDataEntity::class.java).postDelay(linkEntity, 500L)
            } else if (urlPath.lowercase(Locale.ROOT).contains("/search")) {
                val key = uri.getQueryParameter("key")
                val batchId = uri.getQueryParameter("batchId")
                val promotionId = uri.getQueryParameter("promotionId")
                val categoryId = uri.getQueryParameter("categoryId")
                val orderType = uri.getQueryParameter("sortType")
                // Search needs a foreground Activity to start from. Without one, the link is
                // dropped.
                val activity = ActivityManagerUtil.getCurrentActivity()
                if (activity != null) {
                    val searchIntent = Intent(activity, SearchResultActivity::class.java)
                    // TAG_SOURCE marks the search as coming from a web link.
                    searchIntent.putExtra("TAG_SOURCE", "webToNative")
                    if (!orderType.isNullOrEmpty()) {
                        searchIntent.putExtra("TAG_SORT_TYPE", orderType)
                    }
                    // Only one filter id is passed, chosen by priority: batchId, then promotionId,
                    // then categoryId. For ?batchId=7&categoryId=3 the intent gets TAG_BATCH_ID 7
                    // and no category. Empty values are skipped like absent ones.
                    if (!batchId.isNullOrEmpty()) {
                        searchIntent.putExtra("TAG_BATCH_ID", batchId)
                    } else if (!promotionId.isNullOrEmpty()) {
                        searchIntent.putExtra("TAG_ACTIVITY_ID", promotionId)
                    } else if (!categoryId.isNullOrEmpty()) {
                        searchIntent.putExtra("TAG_CATEGORY_FIRST_ID", categoryId)
                    }
                    if (!key.isNullOrEmpty()) {
                        searchIntent.putExtra("TAG_KEYWORD", key)
                    }
                    activity.startActivity(searchIntent)
                }
            } else if (urlPath.lowercase(Locale.ROOT).contains("/channel")) {
                // A channel link without id opens nothing.
                val channelId = uri.getQueryParameter("id")
                if (channelId != null) {
                    val activity = ActivityManagerUtil.getCurrentActivity()
                    if (activity != null) {
                        val intent = Intent(activity, ChannelActivity::class.java)
                        intent.putExtra("TAG_CHANNEL_ID", channelId)
                        activity.startActivity(intent)
                    }
                }
            } else if (urlPath.lowercase(Locale.ROOT).contains("/flashsale")) {
                val skuId = uri.getQueryParameter("skuId")
                val activityId = uri.getQueryParameter("id")
                // Both values may be null here. Unlike most other branches, no parameter is
                // required.
                FlashUtil.jumpFlashList(skuId, activityId)
            } else if (urlPath.lowercase(Locale.ROOT).contains("/categories")) {
                val categoryId = uri.getQueryParameter("id")
                if (categoryId != null) {
                    // hideBottom is matched case-sensitively against the raw URL, not read through
                    // getQueryParameter. A non-numeric id returns before any jump.
                    val hideBottom = url.contains("hideBottom=true")
                    CategoryUtil.jumpCategoryResult(hideBottom, categoryId.toLongOrNull() ?: return)
                }
            } else if (urlPath.lowercase(Locale.ROOT).contains("/promotion")) {
                val poolId = uri.getQueryParameter("poolId")
                if (poolId != null) {
                    val activity = ActivityManagerUtil.getCurrentActivity()
                    if (activity != null) {
                        val intent = Intent(activity, DealsResultActivity::class.java)
                        // The full original URL travels with the intent alongside the pool id.
                        intent.putExtra("TAG_URL", url)
                        intent.putExtra("TAG_SKU_POOL_ID", poolId)
                        // Uri.decode runs on a value that getQueryParameter has already decoded,
                        // so title=%2541 arrives as A rather than %41.
                        val title = Uri.decode(uri.getQueryParameter("title"))
                        if (title != null) {
                            intent.putExtra("TAG_TITLE", title)
                        }
                        activity.startActivity(intent)
                    }
                }
            } else if (urlPath.lowercase(Locale.ROOT).contains("/shareactivity")) {
                // Share links prefer activityId and fall back to id.
                var activityId = uri.getQueryParameter("activityId")
                if (activityId == null) {
                    activityId = uri.getQueryParameter("id")
                }
                if (activityId != null) {
                    // On the home screen the page opens inside HomeActivity through
                    // jumpActivityPage with true as the third argument. The /activity branch makes
                    // the same call with false.
                    if (ActivityManagerUtil.getCurrentActivity() is HomeActivity) {
                        val activity = ActivityManagerUtil.getCurrentActivity() as HomeActivity
                        val title = Uri.decode(uri.getQueryParameter("title"))
                            ?: JDApplication.getInstance().getString(R.string.app_name)
                        // A missing or non-numeric skuId becomes 0L and a missing searchCode
                        // becomes "".
                        val skuId = uri.getQueryParameter("skuId")?.toLongOrNull() ?: 0L
                        val searchCode = uri.getQueryParameter("searchCode") ?: ""
                        activity.jumpActivityPage(activityId, title, true, skuId, searchCode)
                    } else {
                        // Outside HomeActivity only the activityId parameter counts, so a share
                        // link carrying just id starts nothing here.
                        val activityId2 = uri.getQueryParameter("activityId")
                        if (activityId2 != null) {
                            val activity = ActivityManagerUtil.getCurrentActivity()
                            if (activity != null) {
                                val intent = Intent(activity, ActiveActivity::class.java)
                                intent.putExtra("TAG_ACTIVITY_ID", activityId2)
                                val title = Uri.decode(uri.getQueryParameter("title"))
                                    ?: JDApplication.getInstance().getString(R.string.app_name)
                                intent.putExtra("TAG_TITLE", title)
                                // TAG_SKU_ID is always a Long, 0L when skuId is missing or not
                                // numeric.
                                intent.putExtra("TAG_SKU_ID", uri.getQueryParameter("skuId")?.toLongOrNull() ?: 0L)
                                activity.startActivity(intent)
                            }
                        }
                    }
                }
            } else if (urlPath.lowercase(Locale.ROOT).contains("/activity")) {
                // Plain activity links reverse the preference: id first, then activityId.
                var activityId = uri.getQueryParameter("id")
                if (activityId == null) {
                    activityId = uri.getQueryParameter("activityId")
                }
                if (activityId != null) {
                    if (ActivityManagerUtil.getCurrentActivity() is HomeActivity) {
                        val activity = ActivityManagerUtil.getCurrentActivity() as HomeActivity
                        val title = Uri.decode(uri.getQueryParameter("title"))
                            ?: JDApplication.getInstance().getString(R.string.app_name)
                        val skuId = uri.getQueryParameter("skuId")?.toLongOrNull() ?: 0L
                        val searchCode = uri.getQueryParameter("searchCode") ?: ""
                        activity.jumpActivityPage(activityId, title, false, skuId, searchCode)
                    } else {
                        // Outside HomeActivity only id is read, so ?activityId=9 opens nothing
                        // here.
                        val activityId2 = uri.getQueryParameter("id")
                        if (activityId2 != null) {
                            val activity = ActivityManagerUtil.getCurrentActivity()
                            if (activity != null) {
                                val intent = Intent(activity, ActiveActivity::class.java)
                                intent.putExtra("TAG_ACTIVITY_ID", activityId2)
                                val title = Uri.decode(uri.getQueryParameter("title"))
                                    ?: JDApplication.getInstance().getString(R.string.app_name)
                                intent.putExtra("TAG_TITLE", title)
                                intent.putExtra("TAG_SKU_ID", uri.getQueryParameter("skuId")?.toLongOrNull() ?: 0L)
                                activity.startActivity(intent)
                            }
                        }
                    }
                }
            } else if (urlPath.lowercase(Locale.ROOT).contains("/skulandingpage")) {
                val skuId = uri.getQueryParameter("skuId")
                if (skuId != null) {
                    // skuId is passed as a string without the numeric check that the product
                    // branches apply.
                    LandingPageUtil.jumpLandingPage(skuId)
                }
            } else if (urlPath.lowercase(Locale.ROOT).contains("/similarproduct")) {
                val skuId = uri.getQueryParameter("skuId")
                if (skuId != null) {
                    SimilarProductUtil.jumpSimilarProductPage(skuId)
                }
            } else if (urlPath.lowercase(Locale.ROOT).contains("/applogin")) {
                // Login and register links both open AccountActivity, and do nothing when the user
                // is already logged in.
                val isLogin = CommonUtil.isLogin()
                if (!isLogin) {
                    val activity = ActivityManagerUtil.getCurrentActivity()
                    if (activity != null) {
                        activity.startActivity(Intent(activity, AccountActivity::class.java))
                    }
                }
            } else if (urlPath.lowercase(Locale.ROOT).contains("/appregister")) {
                val isLogin = CommonUtil.isLogin()
                if (!isLogin) {
                    val activity = ActivityManagerUtil.getCurrentActivity()
                    if (activity != null) {
                        activity.startActivity(Intent(activity, AccountActivity::class.java))
                    }
                }
            } else if (urlPath.lowercase(Locale.ROOT).contains("/embed/lowest")) {
                val activity = ActivityManagerUtil.getCurrentActivity()
                if (activity != null) {
                    // Opens whenever a current Activity exists; no parameters are read.
                    activity.startActivity(Intent(activity, LowestPriceGuaranteedActivity::class.java))
                }
            } else if (urlPath.lowercase(Locale.ROOT).contains("/bestsellers/rank")) {
                BestSellerUtil.jumpBestSellerCategory()
            } else if (urlPath.lowercase(Locale.ROOT).contains("/bestsellers/detail")) {
                val cateId = uri.getQueryParameter("cateId")
                // cateId may be null and is passed on unchecked.
                BestSellerUtil.jumpBestSellerDetail(cateId)
            }
        }
    }

}
