/*
 * Hosts a check box, title, subtitle and three optional marker views inside one inflated layout,
 * exposed as fields for callers. setData fills the check state and both texts, and the resource-id
 * overload resolves strings before forwarding. Each visibility helper resets its view to GONE
 * before optionally showing it.
 */
package com.jd.mca.widget.tile

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.widget.CheckBox
import android.widget.RelativeLayout
import android.widget.TextView
import com.jd.mca.R

/**
 * 带check的title和 sub title的通用组件
 */
class CheckTileView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) :
    RelativeLayout(context, attrs, defStyleAttr, defStyleRes) {

    val title: TextView
    val subTitle: TextView
    val checkBox: CheckBox
    val titleTipIcon: View
    val pickupTipIcon: TextView
    val rightTitleView : TextView

    init {
        // Inflation must precede the findViewById lookups, which otherwise find nothing for these
        // non-null fields.
        inflate(context, R.layout.check_tile_view, this)
        checkBox = findViewById<CheckBox>(R.id.tile_check_box)
        title = findViewById<TextView>(R.id.tile_title)
        titleTipIcon = findViewById<View>(R.id.tile_title_tip)
        pickupTipIcon = findViewById(R.id.pickup_title_tip)
        // Assigning flags replaces every paint flag with underline alone, so anti-aliasing is
        // switched back on afterwards.
        pickupTipIcon.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        pickupTipIcon.paint.isAntiAlias = true
        rightTitleView = findViewById(R.id.tile_right_title)
        subTitle = findViewById<TextView>(R.id.tile_sub_title)
    }

    /**
     * @param isChecked 勾选状态
     * @param title 标题内容
     * @param subTitle 副标题内容
     * @param showLine 未使用
     */
    fun setData(isChecked: Boolean, title: String, subTitle: String, showLine: Boolean = true) {
        checkBox.isChecked = isChecked
        this.title.text = title
        this.subTitle.text = subTitle
    }

    /**
     * A subTitleResId of -1 yields an empty subtitle, and any other id goes to getString.
     */
    fun setData(isChecked: Boolean, titleResId: Int, subTitleResId: Int, showLine: Boolean = true) {
        setData(isChecked, context.getString(titleResId),
            if (subTitleResId == -1) {
                ""
            } else {
                context.getString(subTitleResId)
            }, showLine)
    }

    /**
     * title的文字下展示带底线虚线的icon
     */
    fun setTitleTipsIcon(showTipIcon: Boolean, rightTitle : String? = null) {
        titleTipIcon.visibility = View.GONE
        if (showTipIcon) {
            //展示带底线的虚线图片
            titleTipIcon.visibility = View.VISIBLE
        }
        // rightTitle is ignored, so the right title ends up hidden whatever showTipIcon is.
        rightTitleView.visibility = View.GONE
    }

    //副标题后面展示下划线小icon
    fun setRightIcon(showRightIcon: Boolean){
        pickupTipIcon.visibility = View.GONE
        if(showRightIcon){
            pickupTipIcon.visibility = View.VISIBLE
        }
    }

    //隐藏副标题
    fun hideSubTitle() {
        // Nothing in this class makes the subtitle visible again.
        subTitle.visibility = View.GONE
    }
}
