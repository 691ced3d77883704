/*
 * Lays out a wrapping row of PromotionView items, one per promotion limit entry. The constructor
 * builds a FlexboxLayout that fills the width and wraps items to new lines from the start edge. It
 * puts transparent dividers between items and between lines so they act as gaps. setData rebuilds
 * the children from scratch on every call.
 */
package com.jd.mca.cart.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ShapeDrawable
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.android.flexbox.AlignContent
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout
import com.google.android.flexbox.JustifyContent
import com.jd.mca.api.entity.PromotionLimitInfo
import com.jd.mca.util.SystemUtil

class PromotionsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * 水平和垂直间距，dp
     */
    var dividerWidth = 6f
    /**
     * Vertical gap in dp between wrapped lines. Like dividerWidth, it is read only in init, so
     * changing it after construction has no effect on spacing.
     */
    var dividerHeight = 5f
    var flexBox: FlexboxLayout? = null

    init {
        flexBox = FlexboxLayout(context).apply {
            this.flexWrap = FlexWrap.WRAP
        }
        flexBox?.alignContent = AlignContent.FLEX_START
        flexBox?.alignItems = AlignItems.FLEX_START
        flexBox?.justifyContent = JustifyContent.FLEX_START
        flexBox?.showDividerVertical = FlexboxLayout.SHOW_DIVIDER_MIDDLE
        val shapeDrawable = ShapeDrawable()
        // The vertical divider sits between items on a line, so its width is the horizontal gap.
        // Both sides use dividerWidth.
        shapeDrawable.intrinsicWidth = SystemUtil.dip2px(context, dividerWidth)
        shapeDrawable.intrinsicHeight = SystemUtil.dip2px(context, dividerWidth)
        // Transparent paint makes the divider an empty gap rather than a drawn line.
        shapeDrawable.paint.color = Color.TRANSPARENT
        flexBox?.dividerDrawableVertical = shapeDrawable
        flexBox?.showDividerHorizontal = FlexboxLayout.SHOW_DIVIDER_MIDDLE
        val horizontalDivider = ShapeDrawable()
        // The horizontal divider sits between wrapped lines, so its height, taken from
        // dividerHeight, is the vertical gap.
        horizontalDivider.intrinsicHeight = SystemUtil.dip2px(context, dividerHeight)
        horizontalDivider.intrinsicWidth = SystemUtil.dip2px(context, dividerHeight)
        horizontalDivider.paint.color = Color.TRANSPARENT
        flexBox?.dividerDrawableHorizontal = horizontalDivider
        // Matching the parent width gives the flexbox a bound to wrap against, and its height
        // follows its content.
        val layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        layoutParams.let { flexBox?.let { box -> addView(box, it) } }
    }

    fun setData(limitInfos: List<PromotionLimitInfo>?, quantity: Int) {
        // A null or empty list only clears the items, leaving an empty flexbox.
        if (limitInfos.isNullOrEmpty()) {
            flexBox?.removeAllViews()
        } else {
            // Old items are removed first so repeated calls don't pile up duplicates.
            flexBox?.removeAllViews()
            limitInfos.forEach {
                // A fresh PromotionView is created for each entry instead of reusing earlier ones.
                val item = PromotionView(context)
                item.setData(it)
                val params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
                flexBox?.addView(item, params)
            }
        }
    }
}
