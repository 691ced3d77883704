/*
 * Detects the soft keyboard opening and closing by checking the window's visible height on each
 * global layout pass. It then runs the optional callbacks and emits on keyboardShow or
 * keyboardHide.
 */
package com.jd.mca.base

import android.graphics.Rect
import android.view.ViewTreeObserver

/**
 * 监听输入法,显示隐藏
 *
 * clearFocus 是否清理焦点,默认true
 * showBlock: 显示时块回调
 * hideBlock: 隐藏时快回调
 */
fun BaseActivity<*>.monitorSoftKeyBoard(clearFocus: Boolean = true,
                                        showBlock: (() -> Unit)? = null, hideBlock:(() -> Unit)? = null) {
    window.decorView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {

        // Last seen visible height, where 0 means not yet measured. A later height more than 200
        // above it counts as hidden, and any smaller gain or any drop counts as shown. For
        // example, 1800 to 1000 gives -800, which is shown, and 1000 back to 1800 gives 800, which
        // is hidden.
        var rootViewVisibleHeight = 0
        override fun onGlobalLayout() {

            val r = Rect()
            // 获取可视窗口的显示大小r
            window.decorView.getWindowVisibleDisplayFrame(r)

            // 获得当前窗口的应用区域
            val windowHeight = r.height()
            // 初始化根布局的可视高度
            if (rootViewVisibleHeight == 0) {
                // The first pass only records the baseline and fires no callback.
                rootViewVisibleHeight = windowHeight
                return
            }

            // 此处标识窗口没有变化，直接return
            if (rootViewVisibleHeight == windowHeight) {
                return
            }

            //根布局的可视高度变大了超过200，说明当前键盘隐藏了
            if (windowHeight - rootViewVisibleHeight > 200) {
                if (clearFocus) {
                    currentFocus?.clearFocus()
                }
                hideBlock?.invoke()
                keyboardHide.onNext(Unit)
            } else {
                //否则视为当前键盘显示了
                showBlock?.invoke()
                keyboardShow.onNext(Unit)
            }
            //将变化后的可视高度赋值给根布局可视高度
            rootViewVisibleHeight = windowHeight
        }

    })
}
