/*
 * Every public track method passes its own event name and its arguments, in order, to the private
 * track, which formats them into one Timber debug line. The identifiers live in AppPreferences:
 * clientId is read on every access and created on the first, and sessionId is an in-memory copy of
 * a stored counter. initSDK must run first in a process, or sessionId reads 0.
 */
package com.jd.mca.util.analytics

import android.content.Context
import com.jd.mca.base.AppPreferences
import timber.log.Timber
import java.util.UUID

/**
 * 搜索/推荐行为上报（Constructor）。上报服务的 SDK 不在本工程中，事件只记入日志；
 * clientId 按安装保存，sessionId 每次启动递增。
 */
object ConstructorUtil {
    private const val KEY_CLIENT_ID = "constructor_client_id"
    private const val KEY_SESSION_ID = "constructor_session_id"

    /**
     * The JVM getter is renamed so it does not clash with the explicit getClientId below. The
     * first read stores a random UUID, and later reads return that stored value.
     */
    @get:JvmName("clientId")
    val clientId: String
        get() = AppPreferences.preferences.getString(KEY_CLIENT_ID, null)
            ?: UUID.randomUUID().toString().also { AppPreferences.preferences.put(KEY_CLIENT_ID, it) }

    /**
     * Renamed for the same reason, to avoid a clash with getSessionId; the setter is private, so
     * only initSDK changes it.
     */
    @get:JvmName("sessionId")
    var sessionId: Int = 0
        private set

    fun getClientId() = clientId

    fun getSessionId() = sessionId

    fun initSDK(context: Context) {
        // Example: a stored 4 becomes 5, which is saved back and kept in memory; a first launch
        // reads the default 0 and starts at 1.
        sessionId = AppPreferences.preferences.getInt(KEY_SESSION_ID, 0) + 1
        AppPreferences.preferences.put(KEY_SESSION_ID, sessionId)
        track("init", clientId, sessionId)
    }

    fun setLanguage() = track("language")

    fun trackABTest(origin: String?) = track("abTest", origin)

    fun trackInputFocus(keyword: String?) = track("inputFocus", keyword)

    fun trackAutoComplete(name: String?, keyword: String?, abTest: Any? = null) = track("autoComplete", name, keyword, abTest)

    fun trackSearchSubmit(keyword: String?, originKeyword: String?) = track("searchSubmit", keyword, originKeyword)

    fun trackSearchLoad(count: Int, keyword: String?, page: Int) = track("searchLoad", count, keyword, page)

    /**
     * skuIds is joined with ", " before logging, so ["1","2"] is logged as "1, 2".
     */
    fun trackSearchResult(keyword: String?, count: Int, skuIds: Array<String>) = track("searchResult", keyword, count, skuIds.joinToString())

    fun trackSearchClick(skuName: String?, skuId: String?, keyword: String?) = track("searchClick", skuName, skuId, keyword)

    fun trackCatLoaded(categoryId: Any?, total: Any?, skuIds: Array<String>) = track("catLoaded", categoryId, total, skuIds.joinToString())

    fun trackCatClick(categoryId: Any?, skuId: Any?, position: Any?, resultId: Any?) = track("catClick", categoryId, skuId, position, resultId)

    fun trackNotification(skuName: String?, skuId: String?, price: Double?, keyword: String? = null) =
        track("notification", skuName, skuId, price, keyword)

    fun trackAddToCart(skuName: String?, skuId: String?, price: Any?, keyword: String? = null) = track("addToCart", skuName, skuId, price, keyword)

    fun trackPurchase(items: Any?, orderId: String?, value: Double?) = track("purchase", items, orderId, value)

    fun trackRecommendView(podID: String?, position: Int?, page: Int?, totalNum: Int?, resultID: String?, sectionName: String?) =
        track("recommendView", podID, position, page, totalNum, resultID, sectionName)

    fun trackRecommendClick(
        podID: String?, strategyID: String?, articleID: String?, variationID: String?, sectionName: String?,
        resultID: String?, pageSize: Int? = null, page: Int? = null, totalNum: Int? = null, position: Int? = null
    ) = track("recommendClick", podID, strategyID, articleID, variationID, sectionName, resultID, pageSize, page, totalNum, position)

    private fun track(event: String, vararg values: Any?) {
        // Nulls print as "null", e.g. track("searchLoad", 3, null, 1) logs "constructor searchLoad
        // 3, null, 1".
        Timber.d("constructor %s %s", event, values.joinToString())
    }
}
