/*
 * Displays a pending after-sale summary: a refund amount and an item count, inflated from its
 * layout as children of this vertical layout. It stays hidden until setData gets a non-null
 * summary, and a null summary hides it again.
 */
package com.jd.mca.aftersale.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.jd.mca.R
import com.jd.mca.aftersale.model.AfterSalePending
import com.jd.mca.databinding.AftersalePendingLayoutBinding

class AfterSalePendingView @JvmOverloads constructor(context: Context, attrs : AttributeSet? = null, defStyleAttr : Int = 0, defStyleRes: Int = 0) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {
    private var mBinding: AftersalePendingLayoutBinding

    init {
        orientation = LinearLayout.VERTICAL
        mBinding = AftersalePendingLayoutBinding.inflate(LayoutInflater.from(context), this)
        visibility = View.GONE
    }

    fun setData(pending: AfterSalePending?) {
        if (null != pending) {
            // The amount is formatted through the common_price string resource.
            mBinding.refundAmountTextview.text = context.getString(R.string.common_price, pending.refundAmount)
            mBinding.quantityTextview.text = pending.afsNum
            visibility = View.VISIBLE
        } else {
            visibility = View.GONE
        }
    }
}
