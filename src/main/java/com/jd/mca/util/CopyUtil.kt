/*
 * Clipboard helpers for activities and views. Non-empty text is copied as a plain-text clip and
 * followed by a success toast, and the first clip item can be read back as text.
 */
package com.jd.mca.util

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import com.jd.mca.R

fun Activity.copyText(value: String?) {
    if (value.isNullOrEmpty()) return
    val clipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    val clip = ClipData.newPlainText("Label", value)
    clipboardManager.setPrimaryClip(clip)
    toast(getString(R.string.order_detail_copy_success), TOAST_TYPE_SUCCESS)
}

/*
* Returns the first clipboard item as text, or null if the clipboard is empty
* */
fun Activity.getClipAndClearText(): String? {
    var result: String? = null
    val clipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    clipboardManager.primaryClip?.let {
        if(it.itemCount > 0 ){
            // coerceToText turns a URI or intent item into text as well, so the result is not
            // limited to plain-text clips.
            result = it.getItemAt(0).coerceToText(this).toString()
        }
    }
    return result
}

fun View.copyText(value: String?) {
    if (value.isNullOrEmpty()) return
    // If the view's context is not itself an Activity (for example a wrapper context), the cast
    // yields null and nothing is copied.
    val activity = context as? Activity
    activity?.copyText(value)
}
