/*
 * A small text view for error tips under an input field, with its colour fixed to the primary
 * colour and its size to 12sp.
 */
package com.jd.mca.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import com.jd.mca.R

/**
 * 原输入框错误时，显示的文本
 */
class ErrorTipTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
        // This runs after the base constructor has applied the XML attributes, so it overrides any
        // colour or size set in a layout.
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
    }
}
