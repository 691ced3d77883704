/*
 * Caps a ScrollView's height at a maximum read from the maxHeight attribute or set later, by
 * replacing the height spec during measuring.
 */
package com.jd.mca.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView
import com.jd.mca.R

class MaxHeightScrollView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ScrollView(context, attrs, defStyleAttr) {
    private var mMaxHeight = 0

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightScrollView)
        mMaxHeight = array.getDimensionPixelSize(R.styleable.MaxHeightScrollView_maxHeight, 0)
        array.recycle()
    }

    fun setMaxHeight(maxHeight: Int) {
        mMaxHeight = maxHeight
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // A positive limit replaces the parent's spec with AT_MOST, so with a 300 px limit,
        // content shorter than 300 px keeps its own height; zero keeps the parent's spec.
        val expandSpec = if (mMaxHeight > 0) {
            MeasureSpec.makeMeasureSpec(
                mMaxHeight,
                MeasureSpec.AT_MOST
            )
        } else {
            heightMeasureSpec
        }
        super.onMeasure(widthMeasureSpec, expandSpec)
    }
}
