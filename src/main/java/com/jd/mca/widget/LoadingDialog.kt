/*
 * A modal loading dialog with a fixed style and layout that neither the back key nor an outside
 * touch can dismiss.
 */
package com.jd.mca.widget

import android.app.Dialog
import android.content.Context
import android.view.WindowManager
import com.jd.mca.R

class LoadingDialog(context: Context) : Dialog(context, R.style.LoadingDialog) {

    init {
        setContentView(R.layout.dialog_loading_layout)

        setCanceledOnTouchOutside(false)
        setCancelable(false)
        setTouchable(true)
        setOnShowListener {}
        setOnDismissListener {}
    }

    /**
     * Passing true adds FLAG_NOT_FOCUSABLE to the window and passing false clears it. Nothing
     * happens while window is null.
     */
    fun setTouchable(touchable: Boolean) {
        if (touchable) {
            window?.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        } else {
            window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        }
    }
}
