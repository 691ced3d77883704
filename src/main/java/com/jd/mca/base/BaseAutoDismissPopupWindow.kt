/*
 * Listens to PopupWindowManagerUtil's close-window stream from construction on and dismisses the
 * window whenever an event arrives while it is showing.
 */
package com.jd.mca.base

import android.content.Context
import android.widget.PopupWindow
import androidx.lifecycle.LifecycleOwner
import com.jd.mca.util.PopupWindowManagerUtil
import com.jd.mca.util.RxUtil

/**
 * 收到关闭窗口事件时自动关闭的PopupWindow, 如常用的确认框, 提示框等。
 */
open class BaseAutoDismissPopupWindow(context: Context) : PopupWindow(context) {

    /**
     * The context must be a LifecycleOwner or the cast throws. The subscription is bound to that
     * lifecycle through RxUtil.autoDispose.
     */
    init {
        PopupWindowManagerUtil.toCloseWindow()
                .filter { isShowing }
                .to(RxUtil.autoDispose(context as LifecycleOwner))
                .subscribe({
                    // Alpha is restored only for a BaseActivity context. Exceptions here and
                    // stream errors are swallowed.
                    try {
                        (context as? BaseActivity<*>)?.recoverWindowAlpha()
                        dismiss()
                    } catch (e: Exception) {
                    }
                }, {
                }, {

                })
    }
}
