package com.jd.mca.util

import android.content.Intent
import com.jd.mca.flash.FlashListActivity
import com.jd.mca.main.HomeActivity

object FlashUtil {
    fun jumpFlashList(
        skuId: String? = null,
        id:String? = null) {
        val context = ActivityManagerUtil.getCurrentActivity()
            if (context is HomeActivity){
                // Null or non-numeric ids become 0L. HomeActivity handles the jump itself
                // instead of starting a new activity.
                context.jumpFlashList(skuId?.toLongOrNull() ?: 0L, id?.toLongOrNull() ?: 0L)
            }else{
                val intent = Intent(context, FlashListActivity::class.java)
                // Both extras are always put, using 0L when the value is absent.
                intent.putExtra("TAG_ACTIVITY_ID", id?.toLongOrNull() ?: 0L)
                intent.putExtra("TAG_SKU_ID", skuId?.toLongOrNull() ?: 0L)
                context?.startActivity(intent)
            }
    }
}
