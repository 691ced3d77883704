/*
 * Opens the product landing page for a SKU from the activity in front: the home screen switches to
 * it in place, and any other activity starts LandingPageActivity.
 */
package com.jd.mca.util

import android.content.Intent
import com.jd.mca.landing.LandingPageActivity
import com.jd.mca.main.HomeActivity

/**
 * 跳转商品落地页工具类
 */
object LandingPageUtil {
    /**
     * 跳转商品落地页：首页内切换，否则打开落地页
     */
    fun jumpLandingPage(skuId: String? = null) {
        val currentActivity = ActivityManagerUtil.getCurrentActivity()
        if (currentActivity is HomeActivity) {
            // A null or non-numeric skuId becomes 0, e.g. "12a" gives 0L; the intent extra below
            // uses the same rule.
            currentActivity.jumpLandingPage(skuId?.toLongOrNull() ?: 0L)
        } else if (currentActivity != null) {
            val intent = Intent(currentActivity, LandingPageActivity::class.java)
            intent.putExtra("TAG_SKU_ID", skuId?.toLongOrNull() ?: 0L)
            currentActivity.startActivity(intent)
        }
    }
}
