/*
 * Provides shared helpers for CMS-driven pages: string and integer identifiers for layout modules,
 * link types and channels, default image sizes, a per-language home page cache in preferences, a
 * tab-navigation event stream, and click and exposure analytics. A click in jumpByHomeItem and an
 * exposure in trackExposureEvent both follow the same path. First buildTrackParams fills in item
 * fields, then the page params of a BaseActivity context are merged, then the current
 * trackFragment's map. Finally an event id is chosen from the page id. trackFragment and
 * navSubject are state shared by every caller of this singleton.
 */
package com.jd.mca.cms

import android.content.Context
import android.graphics.PointF

import androidx.fragment.app.Fragment

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jd.mca.activity.ActiveFragment
import com.jd.mca.base.AppPreferences
import com.jd.mca.base.BaseActivity
import com.jd.mca.components.cms.CMSEntity
import com.jd.mca.components.cms.CMSImage
import com.jd.mca.components.cms.ImageArea
import com.jd.mca.home.fragment.HomeFragment
import com.jd.mca.util.CategoryUtil
import com.jd.mca.util.CommonUtil
import com.jd.mca.util.ProductUtil
import com.jd.mca.util.RouterUtil
import com.jd.mca.util.firebase.FirebaseRemoteConfigUtil
import com.jd.mca.util.jd.JDAnalytics

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object CMSUtil {
    /**
     * The numeric type codes overlap (SKU_TYPE and DEALS_ACTIVITY_TYPE are both 1, AD_TYPE and
     * DEALS_SKU_TYPE both 2), so a code only has meaning within the context that reads it.
     */
    const val SKU_TYPE = 1
    const val DEALS_ACTIVITY_TYPE = 1
    const val DEALS_SKU_TYPE = 2  //deals首页金刚位
    const val AD_TYPE = 2
    const val SIMILAR_TYPE = 3

    const val APP_CATEGORY = "APP_CATEGORY"  //分类模块
    const val APP_CATEGORY_NEW = "APP_CATEGORY_NEW" //新分类模块
    const val APP_CATEGORY_NEW_THREE = "APP_CATEGORY_NEW_THREE" //新分类模块
    const val APP_CATEGORY_NEW_FOUR = "APP_CATEGORY_NEW_FOUR" //新分类模块

    const val APP_SKU_ONE_ROW_SCROLL_NEW = "APP_SKU_ONE_ROW_SCROLL_NEW"  //活动商品单排横滑
    const val APP_FLASH_ONE_ROW_NEW = "APP_FLASH_ONE_ROW_NEW"  //限时商品单排横滑
    const val APP_MEMBER_BANNER = "APP_MEMBER_BANNER" //Member页面顶部Banner
    const val APP_COMMITMENT = "APP_COMMITMENT" //Member页面JD承诺
    const val APP_ORDER_AGAIN = "APP_ORDER_AGAIN" //Member页面买了又买
    const val APP_BANNER = "APP_BANNER"  //首页轮播图banner
    const val APP_IMAGE_ONE_ROW_ONE_SMALL = "APP_IMAGE_ONE_ROW_ONE_SMALL"  //首页一图一行图
    const val APP_IMAGE_ONE_ROW_ONE_MEDIUM = "APP_IMAGE_ONE_ROW_ONE_MEDIUM" //首页一图一行图（中图）
    const val APP_IMAGE_ONE_ROW_ONE_LARGE = "APP_IMAGE_ONE_ROW_ONE_LARGE" //首页一图一行图（大图）
    const val APP_IMAGE_ONE_ROW_ONE_NEW_TOP = "APP_IMAGE_ONE_ROW_ONE_NEW_TOP" //首页一图一行图（顶部）
    const val APP_IMAGE_ONE_ROW_ONE_NEW_PNG = "APP_IMAGE_ONE_ROW_ONE_NEW_PNG" //首页一图一行图（透明）
    const val APP_IMAGE_ONE_ROW_TWO = "APP_IMAGE_ONE_ROW_TWO"  //首页两图一行
    const val APP_CAT_ONE_ROW_TWO = "APP_CAT_ONE_ROW_TWO"  //分类两图一行
    const val APP_IMAGE_ONE_ROW_THREE = "APP_IMAGE_ONE_ROW_THREE"  //首页三图一行
    const val APP_CAT_ONE_ROW_THREE = "APP_CAT_ONE_ROW_THREE"  //分类三图一行
    const val APP_ONE_ROW_TWO = "APP_ONE_ROW_TWO"  //首页单排两行
    const val APP_RECOMMEND = "APP_RECOMMEND"   //商品瀑布流中的非全宽坑位
    const val APP_SEARCH = "APP_SEARCH"   //搜索框推词
    const val APP_COUPON_ACT = "APP_COUPON_ACT"   //领券中心
    const val APP_COUPON_ACT_MANUAL = "APP_COUPON_ACT_MANUAL"   //领券中心手动配置的
    const val APP_PAGE_GLOBAL = "APP_PAGE_GLOBAL"   //全局页
    const val APP_SKU_ONE_ROW_SCROLL = "APP_SKU_ONE_ROW_SCROLL" //首页以商品单排横滑模块
    const val APP_ONE_ROW_SCROLL_BLOCK = "APP_ONE_ROW_SCROLL_BLOCK" //广告横滑 块型
    const val APP_ONE_ROW_SCROLL_PROMOTION = "APP_ONE_ROW_SCROLL_PROMOTION" //广告横滑 活动
    const val APP_ONE_ROW_SCROLL_RECTANGLE = "APP_ONE_ROW_SCROLL_RECTANGLE" //广告横滑 长条
    const val APP_DUEL_ONE_ROW_SCROLL = "APP_DUEL_ONE_ROW_SCROLL" //deals首页今日好价单排横滑模块
    const val APP_NEW_USER_SKU_WATERFALL = "APP_NEW_USER_SKU_WATERFALL" //新人价
    const val APP_SKU_ONE_ROW_TWO_WATERFALL = "APP_SKU_ONE_ROW_TWO_WATERFALL"
    const val APP_SKU_ONE_ROW_TWO_SCROLL = "APP_SKU_ONE_ROW_TWO_SCROLL" //首页以商品单排横滑模块
    /**
     * The constant's name ends in LOADMORE but its value ends in MORE; comparisons against
     * incoming data use the value.
     */
    const val APP_SKU_ONE_ROW_TWO_LOADMORE = "APP_SKU_ONE_ROW_TWO_MORE" //以商品单排循环滑动模块
    const val APP_SKU_POOL_ONE_ROW_TWO_WATERFALL = "APP_SKU_POOL_ONE_ROW_TWO_WATERFALL" //全宽商品池一排两商品瀑布流
    const val APP_DEALS_SKU_POOL_ONE_ROW_THREE_WATERFALL = "APP_DEALS_SKU_POOL_ONE_ROW_THREE_WATERFALL" //新增deals全宽商品池一排三商品瀑布流坑位标识
    const val APP_PAGE_ONE_ROW_SCROLL_WITH_BACK = "APP_PAGE_ONE_ROW_SCROLL_WITH_BACK" //新增deals全屏带背景交互商品坑位标识
    const val APP_DEALS_SKU_POOL_WATERFALL_TITLE = "APP_DEALS_SKU_POOL_WATERFALL_TITLE" //新增deals全宽商品瀑布带title坑位标识
    //活动模块
    const val APP_DEALS_TOP_PICKS = "APP_DEALS_TOP_PICKS"   //Deals首页top picks模块

    //领券中心
    const val CMS_COUPON_VIEW_ONE_ROW_ONE = 1
    const val CMS_COUPON_VIEW_ONE_ROW_MORE = 2

    //限时购
    const val CHANNEL_TYPE_FLASH = 1//限时购
    const val CHANNEL_TYPE_GIFT = 2//满赠
    const val CHANNEL_TYPE_FIXED_PRICE = 3//专区页
    const val CHANNEL_TYPE_NEW_PRODUCT = 4//新品频道

    const val TEXT_ONE_ROW_ONE = "TEXT_ONE_ROW_ONE"  //文本一图一行
    const val TEXT_ONE_ROW_ONE_NEW = "TEXT_ONE_ROW_ONE_NEW"  //文本一图一行

    const val LINK_TYPE_SKU = "sku"
    const val LINK_TYPE_CAT = "cat"
    const val LINK_TYPE_ACTIVITY = "activity"
    const val LINK_TYPE_URL = "url"

    /**
     * Read by jumpByHomeItem, trackExposureEvent and buildEventParam; it only contributes tracking
     * data when it is an ActiveFragment, and any other fragment or null is ignored.
     */
    var trackFragment: Fragment? = null //当前埋点所在的Fragment

    /**
     * Width/height pairs per module key, used by buildImageSize when the supplied size has a zero
     * side.
     */
    private val defaultImageSize = mapOf(
        APP_BANNER to PointF(351f, 130f),
        APP_MEMBER_BANNER to PointF(351f, 126f),
        APP_IMAGE_ONE_ROW_ONE_SMALL to PointF(351f, 42f),
        APP_IMAGE_ONE_ROW_ONE_MEDIUM to PointF(351f, 110f),
        APP_IMAGE_ONE_ROW_ONE_LARGE to PointF(351f, 130f),
        APP_IMAGE_ONE_ROW_TWO to PointF(171f, 90f),
        APP_CAT_ONE_ROW_TWO to PointF(171f, 162f),
        APP_IMAGE_ONE_ROW_THREE to PointF(111f, 145f),
        APP_CAT_ONE_ROW_THREE to PointF(111f, 142f),
        APP_IMAGE_ONE_ROW_ONE_NEW_TOP to PointF(375f, 143f),
        APP_IMAGE_ONE_ROW_ONE_NEW_PNG to PointF(375f, 52f)
    )

    /**
     * [key] ADT标识
     * [width] width
     * [height] height
     */
    fun buildImageSize(key: String, width: Float, height: Float): PointF {
        // A zero on either side discards both values, e.g. (APP_BANNER, 0f, 200f) returns 351x130,
        // and an unlisted key returns 1x1; the default point returned is the same instance stored
        // in the map, so callers should not modify it.
        if (width == 0f || height == 0f) {
            var defSize = defaultImageSize[key]
            defSize = defSize.let {
                if (it == null) {
                    PointF(1f, 1f)
                } else {
                    it
                }
            }
            return defSize
        }
        return PointF(width, height)
    }

    /**
     * 保存首页缓存
     */
    fun setHomeData(context: Context, value: List<CMSEntity>) {
        // The write runs on a new IO coroutine that nobody awaits, so the method returns before
        // the cache is stored; context is not used.
        CoroutineScope(Dispatchers.IO).launch {
            // The key includes the language so each language keeps its own cache; getHomeData must
            // build the identical key to read it back.
            val key = "${CommonUtil.getLanguage()}_home"
            AppPreferences.preferences.put(key, Gson().toJson(value))
        }
    }

    /**
     * 获取首页缓存
     */
    fun getHomeData(context: Context): List<CMSEntity>? {
        val key = "${CommonUtil.getLanguage()}_home"
        val result = AppPreferences.preferences.getString(key, null)
        // A missing or empty cached value yields null; otherwise parsing happens synchronously on
        // the calling thread.
        if (result.isNullOrEmpty()) {
            return null
        } else {
            // The TypeToken keeps the List element type, so Gson builds CMSEntity objects rather
            // than generic maps.
            val type = object : TypeToken<List<CMSEntity>>() {}.type
            return Gson().fromJson<List<CMSEntity>>(result, type)
        }
    }

    fun isNLHome(context: Context): Boolean {
        // True only when the home background is exactly the string "#FFFFFF" (case-sensitive) and
        // the page id is "index".
        return HomeFragment.bgColor == "#FFFFFF" && CommonUtil.getPageId(context) == "index"
    }

    /**
     * A PublishSubject does not replay, so an observer of navTabChanged only receives tabs sent
     * after it subscribes.
     */
    private val navSubject = PublishSubject.create<String>()
    fun navTab(tab: String) {
        navSubject.onNext(tab)
    }

    fun navTabChanged(): Observable<String> {
        return navSubject
    }

    /**
     * Handles a tap on a CMS image or image area: it navigates according to the link type,
     * notifies the optional subjects before navigating, then always sends a click event, even when
     * no link type matched or the target id is null.
     */
    fun jumpByHomeItem(
        context: Context,
        cmsImage: CMSImage? = null,
        homeArea: ImageArea? = null,
        skuSubject: PublishSubject<Long>? = null,
        trackParams: Map<String, Any?> = mapOf(),
        eventId: String = "",
        mJumpSubject: PublishSubject<Unit>? = null
    ) {
        // Copying into a new mutable map leaves the caller's map unchanged.
        val trackParams = trackParams.toMutableMap()
        if (cmsImage != null) {
            // No catId is passed here, so buildTrackParams sets catId to "" and only the cat
            // branch below fills it in.
            buildTrackParams(
                trackParams,
                cmsImage.imgName,
                cmsImage.skuId?.toString(),
                null,
                urlLink = cmsImage.url
            )
        } else if (homeArea != null) {
            buildTrackParams(
                trackParams,
                homeArea.imgName,
                homeArea.skuId?.toString(),
                null,
                urlLink = homeArea.url
            )
        }
        // Each field falls back separately: if cmsImage is given but its linkType is null,
        // homeArea's linkType is used, and the same applies to skuId, catId and url below.
        val linkType = cmsImage?.linkType ?: homeArea?.linkType
        when (linkType) {
            CMSUtil.LINK_TYPE_SKU -> {
                val skuId = cmsImage?.skuId ?: homeArea?.skuId
                skuId?.let {
                    // The sku is sent to skuSubject before mJumpSubject fires and before the
                    // detail page opens.
                    skuSubject?.onNext(it)
                    mJumpSubject?.onNext(Unit)
                    ProductUtil.jumpProductDetail(it)
                }
            }
            CMSUtil.LINK_TYPE_CAT -> {
                val catId = cmsImage?.catId ?: homeArea?.catId
                catId?.let {
                    mJumpSubject?.onNext(Unit)
                    CategoryUtil.jumpCategoryResult(false, it)
                    trackParams["catId"] = it.toString()
                }
            }
            CMSUtil.LINK_TYPE_ACTIVITY -> {
                val url = cmsImage?.url ?: homeArea?.url
                url?.let {
                    mJumpSubject?.onNext(Unit)
                    RouterUtil.goWebview(it)
                    trackParams["url"] = it
                }
            }
            // Handled exactly like LINK_TYPE_ACTIVITY: the url opens in a webview and is recorded
            // as "url".
            CMSUtil.LINK_TYPE_URL -> {
                val url = cmsImage?.url ?: homeArea?.url
                url?.let {
                    mJumpSubject?.onNext(Unit)
                    RouterUtil.goWebview(it)
                    trackParams["url"] = it
                }
            }
        }
        // Set before the merges below, so a "moduleName" entry in page params or the fragment's
        // map replaces this empty value.
        trackParams["moduleName"] = ""

        (context as? BaseActivity<*>)?.pageParams?.let {
            trackParams.putAll(it)
        }
        (CMSUtil.trackFragment as? ActiveFragment)?.let {
            trackParams.putAll(it.mTrackMap)
        }
        // After the two merges, entries from the fragment's track map override page params, which
        // override the item fields set above.
        val pageId = CommonUtil.getPageId(context)
        JDAnalytics.trackEvent(pageId, buildClickEventId(eventId, pageId), trackParams)

    }

    fun trackExposureEvent(
        context: Context,
        image: CMSImage? = null,
        homeArea: ImageArea? = null,
        trackParams: Map<String, Any?> = mapOf(),
        eventId: String = ""
    ) {
        val trackParams = trackParams.toMutableMap()
        // When the remote-config switch is off, the method returns before building anything and no
        // exposure is sent.
        if (!FirebaseRemoteConfigUtil.getInstance().exposureHome()) return
        if (image != null) {
            // Unlike the click path, catId is passed here, so exposures carry the item's category
            // when it has one.
            buildTrackParams(
                trackParams,
                image.imgName,
                image.skuId?.toString(),
                null,
                image.catId,
                image.url
            )
        } else if (homeArea != null) {
            buildTrackParams(
                trackParams,
                homeArea.imgName,
                homeArea.skuId?.toString(),
                null,
                homeArea.catId,
                homeArea.url
            )
        }
        // Only an absent key gets the default "0"; a key already present, even with a null value,
        // is kept.
        if (!trackParams.containsKey("positionNumber")) {
            trackParams["positionNumber"] = "0"
        }
        trackParams["moduleName"] = ""

        (context as? BaseActivity<*>)?.pageParams?.let {
            trackParams.putAll(it)
        }
        (CMSUtil.trackFragment as? ActiveFragment)?.let {
            trackParams.putAll(it.mTrackMap)
        }

        val pageId = CommonUtil.getPageId(context)
        JDAnalytics.trackEvent(pageId, buildExposureEventId(eventId, pageId), trackParams)
    }

    fun buildTrackParams(
        trackParams: MutableMap<String, Any?>,
        activeName: String?,
        skuID: String?,
        skuName: String?,
        catId: Long? = null,
        urlLink: String?
    ) {
        // These fields are overwritten on every call, even with null.
        trackParams["activeName"] = activeName
        trackParams["skuID"] = skuID
        trackParams["skuName"] = skuName
        // A null catId is stored as "" rather than null.
        trackParams["catId"] = catId?.toString() ?: ""
        // A urlLink already in the map wins; it is replaced only when missing, null, empty or not
        // a String. For example, an existing "a" stays even when urlLink is "b".
        if ((trackParams["urlLink"] as? String).isNullOrEmpty()) {
            trackParams["urlLink"] = urlLink
        }
    }

    /**
     * A non-empty eventId is returned unchanged. Otherwise the page id picks one: ("", "deals")
     * gives "deals_page_floorExposure", while "index" and any unknown page both give
     * "homePage_floorExposure".
     */
    fun buildExposureEventId(eventId: String, pageId: String): String {
        return if (eventId.isEmpty()) {
            when (pageId) {
                "specialpage" -> {
                    "specialpage_floorExposure"
                }
                "index" -> {
                    "homePage_floorExposure"
                }
                "deals" -> {
                    "deals_page_floorExposure"
                }
                else -> {
                    "homePage_floorExposure"
                }
            }
        } else eventId
    }

    /**
     * Returns the input map itself when trackFragment is not an ActiveFragment; otherwise it
     * returns a new copy in which the fragment's track entries override matching keys.
     */
    fun buildEventParam(
        map: Map<String, Any?>
    ): Map<String, Any?> {
        var params = map
        (CMSUtil.trackFragment as? ActiveFragment)?.let {
            val trackMap = params.toMutableMap()
            trackMap.putAll(it.mTrackMap)
            params = trackMap
        }
        return params
    }

    /**
     * Same scheme as buildExposureEventId: ("", "deals") gives "mca_deals_Click_module", and
     * "index" falls into the default branch together with unknown pages.
     */
    fun buildClickEventId(eventId: String = "", pageId: String): String {
        return if (eventId.isEmpty()) {
            when (pageId) {
                "specialpage" -> {
                    "mca_specialpage_Click_module"
                }
                "deals" -> {
                    "mca_deals_Click_module"
                }
                else -> {
                    "mca_index_Click_module"
                }
            }
        } else eventId
    }

    /**
     * Add-to-cart variant: ("", "specialpage") gives "mca_specialpage_Click_addtocart", and any
     * page other than specialpage or deals uses the index id.
     */
    fun buildAddCartEventId(eventId: String = "", pageId: String): String {
        return if (eventId.isEmpty()) {
            when (pageId) {
                "specialpage" -> {
                    "mca_specialpage_Click_addtocart"
                }
                "deals" -> {
                    "mca_deals_Click_addtocart"
                }
                else -> {
                    "mca_index_Click_addtocart"
                }
            }
        } else eventId
    }

    /**
     * Adjust-cart variant with the same page mapping; a non-empty eventId always takes precedence
     * over the page-based default.
     */
    fun buildAdjustCartEventId(eventId: String = "", pageId: String): String {
        return if (eventId.isEmpty()) {
            when (pageId) {
                "specialpage" -> {
                    "mca_specialpage_Click_adjustcart"
                }
                "deals" -> {
                    "mca_deals_Click_adjustcart"
                }
                else -> {
                    "mca_index_Click_adjustcart"
                }
            }
        } else eventId
    }
}
