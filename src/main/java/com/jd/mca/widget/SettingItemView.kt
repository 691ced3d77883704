/*
 * A settings row that reads its label, right text, icon, arrow flag and divider flag from
 * SettingItemView attributes once, during construction. Through these it sets the texts and the
 * visibility of each part. After construction, setters change the right text, red dot, label image
 * and tag badge. After its first layout pass, the row forces itself to full width and 48dp height,
 * with 10dp right padding. The host context has to be a LifecycleOwner so that one-shot
 * subscription is disposed with it.
 */
package com.jd.mca.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import com.jakewharton.rxbinding4.view.globalLayouts
import com.jd.mca.R
import com.jd.mca.databinding.ItemSettingBinding
import com.jd.mca.util.ImageUtil
import com.jd.mca.util.RxUtil
import com.jd.mca.util.SystemUtil

/**
 * 通用设置item view
 *
 */
class SettingItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val mBinding: ItemSettingBinding =
        ItemSettingBinding.inflate(LayoutInflater.from(context), this)

    private val mItemText: String?
    private val mIconSrc: Int
    private val mShowArrow: Boolean
    private val mRightText: String?
    private val mShowLine: Boolean

    init {
        // take(1) applies the sizing once, after the first layout, overriding the XML layout
        // params. A context that is not a LifecycleOwner, or a parent whose params aren't
        // MarginLayoutParams, throws ClassCastException here.
        globalLayouts()
            .take(1)
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {
                this.layoutParams = (this.layoutParams as ViewGroup.MarginLayoutParams)
                    .apply {
                        width = LayoutParams.MATCH_PARENT
                        height = SystemUtil.dip2px(context, 48f)
                    }
                setPadding(0, 0, SystemUtil.dip2px(context, 10f), 0)
            }
        val array = context.obtainStyledAttributes(attrs, R.styleable.SettingItemView)

        mItemText = array.getString(R.styleable.SettingItemView_itemText)
        // -1 means no icon was given; it is checked below to hide the icon view.
        mIconSrc = array.getResourceId(R.styleable.SettingItemView_iconSrc, -1)
        // The arrow is shown unless the attribute turns it off, while the divider stays hidden
        // unless turned on.
        mShowArrow = array.getBoolean(R.styleable.SettingItemView_showArrow, true)
        mRightText = array.getString(R.styleable.SettingItemView_rightText)
        mShowLine = array.getBoolean(R.styleable.SettingItemView_showLine, false)
        // All values are copied into fields before the typed array is recycled.
        array.recycle()

        // A missing or empty attribute leaves whatever text the inflated layout already holds.
        if (mItemText.isNullOrEmpty().not()) {
            mBinding.ivSettingText.text = mItemText
        }
        if (mRightText.isNullOrEmpty().not()) {
            mBinding.ivSettingRightText.text = mRightText
        }

        if (mIconSrc != -1) {
            mBinding.ivSettingIcon.visibility = View.VISIBLE
            mBinding.ivSettingIcon.setImageResource(mIconSrc)
        } else
            mBinding.ivSettingIcon.visibility = View.GONE

        if (mShowArrow)
            mBinding.ivSettingRightIcon.visibility = View.VISIBLE
        else
            mBinding.ivSettingRightIcon.visibility = View.GONE

        if (mShowLine)
            mBinding.ivSettingLine.visibility = View.VISIBLE
        else
            mBinding.ivSettingLine.visibility = View.GONE
    }

    /**
     * Unlike init, null or empty input clears the right text rather than keeping the old value.
     */
    fun setRightText(text: String?) {
        if (text.isNullOrEmpty())
            mBinding.ivSettingRightText.text = ""
        else
            mBinding.ivSettingRightText.text = text
    }

    fun setRedPointVisibility(visibility: Boolean) {
        mBinding.redPointIv.visibility = if (visibility) VISIBLE else GONE
    }

    /**
     * Hidden only when there is no URL and resId is not positive, so (null, 0) hides the label. A
     * call with a null URL and a positive resource id still shows it and passes both to ImageUtil.
     */
    fun setRightLabel(imageUrl: String?, resId: Int = 0) {
        mBinding.ivSettingRightLabelIcon.visibility =
            if (imageUrl.isNullOrEmpty() && resId <= 0) GONE else {
                ImageUtil.loadImage(mBinding.ivSettingRightLabelIcon, imageUrl, resId)
                VISIBLE
            }
    }

    /**
     * A Boolean argument resolves to this overload instead of View.setTag(Object). So it toggles
     * the tag badge rather than storing a view tag.
     */
    fun setTag(showTag: Boolean) {
        mBinding.tvTag.visibility = if (showTag) View.VISIBLE else View.GONE
    }
}
