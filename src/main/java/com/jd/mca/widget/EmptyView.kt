/*
 * A vertically centred empty-state panel whose image and text are filled in through overloads
 * taking resource ids, a drawable or a string. The setData forms set both parts or just one of
 * them.
 */
package com.jd.mca.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.jd.mca.databinding.EmptyLayoutBinding

/**
 *  空数据
 */
class EmptyView @JvmOverloads constructor(context : Context, attrs : AttributeSet? = null,
                                          defStyleAttr : Int = 0, defStyleRes : Int = 0):
        LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Inflating with this view as the parent puts the layout's views into this LinearLayout at
     * construction, so every setter can reach them at once.
     */
    private val mBinding = EmptyLayoutBinding.inflate(LayoutInflater.from(context), this)

    init {
        // The inflated children stack vertically and sit centred both ways.
        orientation = VERTICAL
        gravity = Gravity.CENTER
    }

    fun setEmptyTips(resId: Int) {
        mBinding.emptyTextview.setText(resId)
    }

    fun setEmptyTips(tips: String) {
        mBinding.emptyTextview.text = tips
    }

    fun setEmptyImage(resId: Int) {
        mBinding.emptyImageview.setImageResource(resId)
    }

    fun setEmptyImage(drawable: Drawable) {
        mBinding.emptyImageview.setImageDrawable(drawable)
    }

    fun setData(imgResId: Int, textResId: Int) {
        mBinding.emptyImageview.setImageResource(imgResId)
        mBinding.emptyTextview.setText(textResId)
    }

    fun setData(imgResId: Int) {
        mBinding.emptyImageview.setImageResource(imgResId)
    }

    fun setData(text: String) {
        mBinding.emptyTextview.text = text
    }
}
