/*
 * Turns view callbacks (touches, global layouts and text edits) into cold Flows that register a
 * listener on collection and remove it when collection ends. Also adds click debouncing and a
 * data-binding adapter for link-styled text.
 */
package com.jd.mca.ext

import android.text.Editable
import android.text.Spannable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.jd.mca.R
import com.jd.mca.util.TextviewLinkUtil
import com.jd.mca.util.TextviewLinkUtil.UrlLinkSpan
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.debounce

/**
 * 监听 touch 事件
 */
fun View.touches(handle: (MotionEvent) -> Boolean = { true }): Flow<MotionEvent> = callbackFlow {
    setOnTouchListener { _, event ->
        runCatching {
            // Each event is sent to the flow, blocking if the buffer is full, and then handle
            // decides whether the touch is consumed; any exception makes the listener return
            // false.
            trySendBlocking(event)
            handle(event)
        }.getOrDefault(false)
    }
    // Closing clears whatever touch listener the view holds at that moment.
    awaitClose { setOnTouchListener(null) }
}

/**
 * 监听全局layout事件
 */
fun View.globalLayouts(): Flow<Unit> = callbackFlow {
    val listener = ViewTreeObserver.OnGlobalLayoutListener {
        trySendBlocking(Unit)
    }
    viewTreeObserver.addOnGlobalLayoutListener(listener)
    awaitClose { viewTreeObserver.removeOnGlobalLayoutListener(listener) }
}

/**
 * EditText监听
 */
fun EditText.textChanges(): Flow<String> = callbackFlow {
    val listener = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            // Only the final text is emitted, once per edit; a null Editable becomes an empty
            // string.
            trySendBlocking(s?.run { toString() } ?: "")
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }
    }
    addTextChangedListener(listener)
    awaitClose { removeTextChangedListener(listener) }
}

fun <T> Flow<T>.singleClick(extraTimeout: Long = 0L): Flow<T> {
    // Negative extras count as zero, so the window is 500 ms plus extraTimeout, with 300 giving
    // 800 ms. Debounce emits the last event of a burst, not the first.
    val timeout = if (extraTimeout <= 0L) 0L else extraTimeout
    return debounce(500L + timeout)
}

@BindingAdapter(
    requireAll = true,
    value = ["binding_text_url_link","binding_url_link_listener"]
)
fun TextView.setUrlLinkText(text: CharSequence?, listener: UrlLinkSpan.OnClickListener) {
    // Spans are rebuilt only when the displayed string differs from the bound text, and null text
    // clears the view.
    if (this.text?.toString() != text) {
        val uri = if (text != null) {
            val styledText: Spannable = TextviewLinkUtil.transUrlSpan(text,context.getColor(R.color.color_4870ff))
            TextviewLinkUtil.setClickListener(styledText,listener)
            styledText
        } else {
            ""
        }
        setText(uri)
    }
}
