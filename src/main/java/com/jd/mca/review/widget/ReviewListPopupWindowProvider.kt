/*
 * Creates a new reply submission popup window for the given context on each invocation.
 */
package com.jd.mca.review.widget

import android.content.Context

import com.jd.mca.review.popup.SubmitReplyPopupWindow

class ReviewListPopupWindowProvider(private val context: Context) : Function0<SubmitReplyPopupWindow> {
    override fun invoke(): SubmitReplyPopupWindow {
        return SubmitReplyPopupWindow(context)
    }
}
