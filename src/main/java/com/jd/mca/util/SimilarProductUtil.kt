package com.jd.mca.util

import android.content.Intent
import com.jd.mca.main.HomeActivity
import com.jd.mca.search.SimilarProductActivity

/**
 * 跳转商品相似页面工具类
 */
object SimilarProductUtil {
    /**
     * 跳转商品相似页面
     */
    fun jumpSimilarProductPage(
        skuId:String?=null
    ){
        // The static sku is reset before every jump, even when there is no current activity to
        // jump from.
        SimilarProductActivity.sku = null
        val currentActivity = ActivityManagerUtil.getCurrentActivity()
        if (currentActivity is HomeActivity){
            // A null or non-numeric skuId is sent as 0. The same default is used in the intent
            // below.
            currentActivity.jumpSimilarProductPage(skuId?.toLongOrNull() ?: 0L)
        }else if (currentActivity != null) {
            val intent = Intent(
                currentActivity,
                SimilarProductActivity::class.java
            )
            intent.putExtra("TAG_SKU_ID", skuId?.toLongOrNull() ?: 0L)

            currentActivity.startActivity(intent)

        }
    }
}
