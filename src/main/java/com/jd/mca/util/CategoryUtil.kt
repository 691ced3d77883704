/*
 * Opens category results for an optional id, either inside the home screen or as a new activity.
 */
package com.jd.mca.util

import android.content.Intent
import com.jd.mca.category.CategoryResultActivity
import com.jd.mca.main.HomeActivity

/**
 * 首页跳转分类搜索结果页
 */
object CategoryUtil {
    fun jumpCategoryResult(hideBottom: Boolean,id:Long?=null) {
        val instance = ActivityManagerUtil.currentActivity
        // The in-place jump needs the home screen current and hideBottom false; a null id becomes
        // 0.
        if (instance is HomeActivity && !hideBottom) {
            instance.jumpCategoryPage(id?:0)
        } else {
            val intent = Intent(instance, CategoryResultActivity::class.java)
            intent.putExtra("TAG_CAT_ID", id)
            instance?.startActivity(intent)
        }
    }
}
