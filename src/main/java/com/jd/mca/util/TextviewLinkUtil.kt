/*
 * Turns web addresses in text into bold, non-underlined, colored clickable spans whose clicks go
 * to a listener attached afterwards. transUrlSpan finds matches for REGEX through Linkify and
 * replaces each URLSpan with a UrlLinkSpan over the same range. setClickListener then gives one
 * listener to every UrlLinkSpan; without that call, clicks do nothing.
 */
package com.jd.mca.util

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.text.util.Linkify
import android.view.View

import androidx.annotation.ColorInt

import java.util.regex.Pattern

object TextviewLinkUtil {

    /**
     * 先解析出url地址，并变成Spannable。
     * 再遍历Spannable，匹配每个url地址为对应的element，并设置Click响应。
     */
    fun transUrlSpan(text: CharSequence, @ColorInt highColor: Int = -11048043): Spannable {
        val ss = SpannableString.valueOf(text)

        // The empty scheme prefix keeps each matched text as its URL, and formatUrl adds the
        // scheme afterwards.
        Linkify.addLinks(ss, Pattern.compile(REGEX), "")
        val spans = ss.getSpans(0, ss.length, URLSpan::class.java)
        if (spans == null || spans.isEmpty()) return ss

        spans.forEach {
            val start = ss.getSpanStart(it)
            val end = ss.getSpanEnd(it)
            ss.removeSpan(it)
            val urlFormat = formatUrl(it.url)
            ss.setSpan(UrlLinkSpan(urlFormat, highColor), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }

        return ss
    }

    fun setClickListener(spanned: Spanned, listener: UrlLinkSpan.OnClickListener) {
        spanned.getSpans(0, spanned.length, UrlLinkSpan::class.java).forEach {
            it.listener = listener
        }
    }

    private fun formatUrl(url: String): String {
        return if (url.indexOf("http") != 0 && !url.contains("@")) {
            "http://$url"
        } else url
    }

    class UrlLinkSpan(val url: String, val highColor: Int) : ClickableSpan() {
        var listener: OnClickListener? = null

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = highColor
            ds.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            ds.isUnderlineText = false
        }

        override fun onClick(widget: View) {
            listener?.onUrlLinkClick(widget, url)
        }

        interface OnClickListener {
            fun onUrlLinkClick(widget: View, url: String)
        }
    }

    private const val REGEX = "(((https?)://)[a-zA-Z0-9.\\-]+\\.([a-zA-Z]{2,4})(:\\d+)?(/[a-zA-Z0-9.\\-~!@#\$%^&*+?:_/=<>]*)?)|(www.[a-zA-Z0-9.\\-]+\\.([a-zA-Z]{2,4})(:\\d+)?(/[a-zA-Z0-9.\\-~!@#\$%^&*+?:_/=<>]*)?)"
}
