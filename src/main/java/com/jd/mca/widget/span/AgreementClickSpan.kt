/*
 * Styles a clickable text range with a fixed colour, by default the app's primary colour, and an
 * optional underline, and forwards each click to the supplied lambda.
 */
package com.jd.mca.widget.span

import android.content.Context
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.jd.mca.R

/**
 * 文本颜色处理
 */
class AgreementClickSpan constructor(
        private val context: Context,
        val color: Int = ContextCompat.getColor(context, R.color.colorPrimary),
        val line: Boolean = false,
        val onClick: () -> Unit
) : ClickableSpan() {
    override fun onClick(widget: View) = onClick.invoke()


    override fun updateDrawState(ds: TextPaint) {
        ds.color = color
        // ClickableSpan's default underline is replaced, so text is underlined only when line is
        // true.
        ds.isUnderlineText = line
    }
}
