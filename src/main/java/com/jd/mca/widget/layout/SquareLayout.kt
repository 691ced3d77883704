/*
 * A RelativeLayout whose measured height equals its width, for square cells.
 */
package com.jd.mca.widget.layout

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

open class SquareLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        defStyleRes: Int = 0
): RelativeLayout(context, attrs, defStyleAttr, defStyleRes) {

    // Height follows the width spec to keep the layout square
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // An exact width of 300px is also passed as the height, which gives 300x300.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }
}
