/*
 * Opens best-seller pages from wherever the app currently is: inside HomeActivity it switches to
 * the page in place, and elsewhere it starts a dedicated activity. With no current activity,
 * nothing opens.
 */
package com.jd.mca.util

import android.content.Intent
import com.jd.mca.bestseller.BestSellerCategoryActivity
import com.jd.mca.bestseller.BestSellerDetailActivity
import com.jd.mca.main.HomeActivity

object BestSellerUtil {
    fun jumpBestSellerCategory() {
        val currentActivity = ActivityManagerUtil.currentActivity
        if (currentActivity is HomeActivity) {
            currentActivity.jumpBestSellerCategoryPage()
        } else {
            currentActivity?.startActivity(
                Intent(
                    currentActivity,
                    BestSellerCategoryActivity::class.java
                )
            )
        }
    }

    fun jumpBestSellerDetail(cateId: String?, title: String? = "") {
        val currentActivity = ActivityManagerUtil.currentActivity
        if (currentActivity is HomeActivity) {
            // HomeActivity receives non-null strings, so nulls become empty here, while the Intent
            // extras below pass nulls through unchanged.
            currentActivity.jumpBestSellerSkuPage(cateId ?: "", title ?: "")
        } else {
            currentActivity?.startActivity(
                Intent(
                    currentActivity,
                    BestSellerDetailActivity::class.java
                ).apply {
                    putExtra("TAG_CATEGORY_ID", cateId)
                    putExtra("TAG_TITLE", title)

                })
        }
    }
}
