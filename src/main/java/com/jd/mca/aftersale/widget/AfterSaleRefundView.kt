/*
 * Shows a refund summary made of the amount, an optional refund time and the bank. It starts
 * hidden, appears once setData receives a non-null refund, and is hidden again by a null one.
 */
package com.jd.mca.aftersale.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.jd.mca.R
import com.jd.mca.aftersale.model.AfterSaleRefund
import com.jd.mca.databinding.AftersaleRefundLayoutBinding

class AfterSaleRefundView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0)
    : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    private lateinit var mBinding: AftersaleRefundLayoutBinding

    init {
        orientation = VERTICAL
        // Inflating with this view as parent attaches the layout's children directly to this
        // LinearLayout.
        mBinding = AftersaleRefundLayoutBinding.inflate(LayoutInflater.from(context), this)
        visibility = View.GONE
    }

    fun setData(refund: AfterSaleRefund?) {
        visibility = if (refund != null) {
            // The amount is formatted through the common_price string resource.
            mBinding.refundAmountTextview.text = context.getString(R.string.common_price, refund.cashAmount)
            // The time row is made visible only when refundTime is present.
            if (refund.refundTime != null) {
                mBinding.refundTimeLayout.visibility = View.VISIBLE
                mBinding.refundTimeTextview.text = refund.refundTime
            }
            mBinding.refundBankTextview.text = refund.refundBank
            View.VISIBLE
        } else {
            View.GONE
        }
    }
}
