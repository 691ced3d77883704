/*
 * Wraps the order-again section in a rounded white vertical card. The card stays hidden until
 * update receives non-empty frequentlySkuItems, then hands them to the inner scroll view and shows
 * itself.
 */
package com.jd.mca.center.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.jd.mca.R
import com.jd.mca.api.entity.CenterEntity
import com.jd.mca.databinding.CenterOrderAgainLayoutBinding

/**
 * 复购商品区块
 */
class CenterOrderAgainView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val mBinding: CenterOrderAgainLayoutBinding

    init {
        orientation = VERTICAL
        // Starts GONE, so an empty card is not shown before update runs.
        visibility = View.GONE
        background = ContextCompat.getDrawable(context, R.drawable.common_white_corner_12_background)
        // Passing this as the parent attaches the inflated layout directly into this LinearLayout.
        mBinding = CenterOrderAgainLayoutBinding.inflate(LayoutInflater.from(context), this)
    }

    fun update(centerEntity: CenterEntity) {
        val frequentlySkuItems = centerEntity.frequentlySkuItems
        // A null or empty list only hides the card; rows already set in the scroll view are left
        // as they were.
        if (!frequentlySkuItems.isNullOrEmpty()) {
            mBinding.rvOrderAgainSku.setData(frequentlySkuItems)
            visibility = View.VISIBLE
        } else {
            visibility = View.GONE
        }
    }
}
