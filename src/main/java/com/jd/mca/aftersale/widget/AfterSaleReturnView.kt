/*
 * Shows return details: the return time and, only for delivery type 2, the site address. The view
 * starts hidden. Each setData call decides again whether to show it and fills only the rows that
 * have a value. senderVM is accepted but never read.
 */
package com.jd.mca.aftersale.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.jd.mca.aftersale.model.AfterSaleReturn
import com.jd.mca.aftersale.model.AfterSaleSender
import com.jd.mca.databinding.AftersaleReturnLayoutBinding
import com.jd.mca.util.SystemUtil

class AfterSaleReturnView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0)
    : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    private lateinit var mBinding: AftersaleReturnLayoutBinding

    init {
        orientation = VERTICAL
        mBinding = AftersaleReturnLayoutBinding.inflate(LayoutInflater.from(context), this)
        // Runs on a later pass of the UI thread and adds a 12dp bottom padding, converted to
        // pixels.
        post { setPadding(0, 0, 0, SystemUtil.dip2px(context, 12f)) }
        visibility = View.GONE
    }

    fun setData(deliveryType: Int = 1, returnVM: AfterSaleReturn?, senderVM: AfterSaleSender? = null) {
        //获取返回时间
        val returnTimeString = returnVM?.returnTime
        //获取返回地址，仅 deliveryType 为 2 时取值
        val locationString = when (deliveryType) {
            // Any other delivery type gives no address, so the location row stays hidden.
            2 -> {
                returnVM?.siteAddress
            }
            else -> null
        }
        //都为空，不显示
        val willShow: Boolean = returnTimeString.isNullOrBlank() && locationString?.isEmpty() ?: true
        if (willShow) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        // Both rows are set again on every call, so a row shown earlier is hidden once its value
        // is gone.
        mBinding.returnTimeLayout.visibility = when {
            returnTimeString == null -> View.GONE
            returnTimeString.isEmpty() -> View.GONE
            else -> {
                mBinding.returnTimeTextview.text = returnTimeString
                View.VISIBLE
            }
        }

        mBinding.returnLocationLayout.visibility = when {
            locationString == null -> View.GONE
            // The location row needs non-blank text to appear.
            locationString.isBlank() -> View.GONE
            else -> {
                mBinding.returnLocationTextview.text = locationString
                View.VISIBLE
            }
        }
    }

}
