/*
 * Each method edits the window decor's systemUiVisibility bit mask with or and and-not, so flags
 * it does not name keep their current state. The light-status-bar method toggles one flag, and
 * setFullscreen toggles the layout-fullscreen and layout-stable pair together.
 */
package com.jd.mca.util

import android.app.Activity
import android.view.View

/**
 * 状态栏/全屏工具类
 */
object ScreenUtil {
    /** dark 为 true 时状态栏使用深色图标（浅色背景） */
    fun setAndroidNativeLightStatusBar(activity: Activity, dark: Boolean) {
        val decor = activity.window.decorView
        decor.systemUiVisibility = if (dark) {
            decor.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            // And with the inverse clears only the light-status-bar bit and leaves every other bit
            // as it was.
            decor.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
    }

    /** 内容延伸到状态栏下方（状态栏透明） */
    fun setFullscreen(activity: Activity, fullscreen: Boolean, transparentStatusBar: Boolean = false) {
        val decor = activity.window.decorView
        val flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        decor.systemUiVisibility = if (fullscreen) decor.systemUiVisibility or flags else decor.systemUiVisibility and flags.inv()
        // Only ever sets transparent; passing false, or later calling setFullscreen(false), leaves
        // the status bar colour unchanged.
        if (transparentStatusBar) activity.window.statusBarColor = android.graphics.Color.TRANSPARENT
    }
}
