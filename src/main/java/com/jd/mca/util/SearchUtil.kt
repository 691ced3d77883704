/*
 * Routes search and search-result requests from whatever activity is current. When HomeActivity is
 * in front it receives the arguments through its own methods. Any other activity starts
 * SearchActivity or SearchResultActivity with the arguments as intent extras. With no current
 * activity nothing happens. A KeyWordCallback is handed on only to HomeActivity.
 */
package com.jd.mca.util

import android.content.Intent
import com.jd.mca.main.HomeActivity
import com.jd.mca.search.SearchActivity
import com.jd.mca.search.SearchResultActivity

object SearchUtil {
    /**
     * 跳转搜索
     */
    fun jumpSearch(
        keyword: String,
        source: String,
        pageId: String,
        batchId: Long,
        promotionId: Long,
        catId: Long,
        dealsId: Long,
        originKey: String,
        defaultWord: String
    ) {
        ActivityManagerUtil.getCurrentActivity()?.let {
            // HomeActivity receives every argument directly. The intent path carries every
            // argument as an extra.
            if (it is HomeActivity) {
                it.jumpSearch(
                    keyword, source, pageId, batchId, promotionId, catId, dealsId, originKey,
                    defaultWord
                )
            } else {
                val intent = Intent(it, SearchActivity::class.java)
                intent.putExtra("TAG_KEYWORD", keyword)
                intent.putExtra("TAG_PAGE_ID", pageId)
                intent.putExtra("TAG_SOURCE", source)
                intent.putExtra("TAG_BATCH_ID", batchId)
                // promotionId travels under TAG_ACTIVITY_ID and dealsId under TAG_SKU_DEALS_ID, so
                // the receiving screen must read those exact keys.
                intent.putExtra("TAG_ACTIVITY_ID", promotionId)
                intent.putExtra("TAG_CAT_ID", catId)
                intent.putExtra("TAG_SKU_DEALS_ID", dealsId)
                intent.putExtra("TAG_ORIGIN_KEYWORD", originKey)
                intent.putExtra("TAG_SEARCH_DEFAULT_WORD", defaultWord)
                it.startActivity(intent)
            }
        }
    }

    /**
     * 跳转搜索结果
     */
    fun jumpSearchResult(
        keyword: String,
        source: String,
        pageId: String,
        batchId: Long,
        promotionId: Long,
        catId: Long,
        dealsId: Long,
        originKey: String,
        callback: KeyWordCallback? = null
    ) {
        val currentActivity = ActivityManagerUtil.getCurrentActivity()
        if (currentActivity is HomeActivity) {
            currentActivity.jumpSearchResult(
                keyword,
                source,
                pageId,
                batchId,
                promotionId,
                catId,
                dealsId,
                originKey,
                callback
            )
        } else if (currentActivity != null) {
            // The callback is not placed in the intent, so a caller outside HomeActivity gets no
            // keyword-change notification.
            val intent = Intent(
                currentActivity,
                SearchResultActivity::class.java
            )
            intent.putExtra("TAG_KEYWORD", keyword)
            // This path always sets TAG_FROM_SEARCH to true. It also carries no default word,
            // while jumpSearch sends TAG_SEARCH_DEFAULT_WORD and no such flag.
            intent.putExtra("TAG_FROM_SEARCH", true)
            intent.putExtra("TAG_BATCH_ID", batchId)
            intent.putExtra("TAG_ACTIVITY_ID", promotionId)
            intent.putExtra("TAG_CAT_ID", catId)
            intent.putExtra("TAG_ORIGIN_KEYWORD", originKey)
            intent.putExtra("TAG_PAGE_ID", pageId)
            intent.putExtra("TAG_SOURCE", source)
            intent.putExtra("TAG_SKU_DEALS_ID", dealsId)
            currentActivity.startActivity(intent)
        }
    }

    /**
     * Only passed through to HomeActivity.jumpSearchResult; nothing shown here calls
     * onKeyWordChange.
     */
    interface KeyWordCallback {
        fun onKeyWordChange(keyword: String?)
    }
}
