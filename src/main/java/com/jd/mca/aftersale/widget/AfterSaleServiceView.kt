/*
 * Fills an after-sale service card from an AfterSaleService and optional postal info, and lets the
 * user copy the service number or application time. The view stays hidden until setData receives a
 * non-null service. Optional rows are shown only when their values exist. The copy buttons read
 * whatever text the card is currently showing.
 */
package com.jd.mca.aftersale.widget

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleOwner
import com.jakewharton.rxbinding4.view.clicks
import com.jd.mca.aftersale.model.AfterSalePostalEntity
import com.jd.mca.aftersale.model.AfterSaleService
import com.jd.mca.databinding.AftersaleServiceLayoutBinding
import com.jd.mca.util.copyText
import com.jd.mca.util.RxUtil

class AfterSaleServiceView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {
    private lateinit var mBinding : AftersaleServiceLayoutBinding

    init {
        orientation = VERTICAL
        // Attaching to this LinearLayout makes the bound layout's rows stack vertically inside the
        // card.
        mBinding = AftersaleServiceLayoutBinding.inflate(LayoutInflater.from(context), this , true)
        visibility = GONE
    }

    fun setData(service: AfterSaleService?, postalInfo: AfterSalePostalEntity?) {
        service?.also {
            visibility = VISIBLE
            mBinding.serviceNumberTextview.text = "${it.serviceId}"
            mBinding.applicationTimeTextview.text = it.applyTime
            // The time row collapses when applyTime is null or empty, so no blank line shows.
            mBinding.applicationTimeTextview.visibility = if (it.applyTime.isNullOrEmpty()) View.GONE else View.VISIBLE

            // This row is made visible only when returnMethod is non-null, and nothing here hides
            // it again.
            it.returnMethod?.let { returnMethod ->
                mBinding.returnMethodLayout.visibility = View.VISIBLE
                mBinding.returnMethodTextview.text = returnMethod
            }

            it.returnTime?.let { returnTime ->
                mBinding.returnTimeLayout.visibility = View.VISIBLE
                mBinding.returnTimeTextview.text = returnTime
            }

            mBinding.returnReasonTextview.text = it.returnReason
            // A remark is shown only when it has text, and an empty string counts the same as
            // null.
            if(!it.returnReasonRemark.isNullOrEmpty()) {
                mBinding.returnOtherReasonTextview.text = it.returnReasonRemark
                mBinding.returnOtherReasonTextview.visibility = VISIBLE
            }
            else {
                mBinding.returnOtherReasonTextview.visibility = GONE
            }
            // This row shows only when there is a tracking number: null postalInfo gives GONE,
            // postalNo "" or null gives GONE, and postalNo "123" shows "123".
            mBinding.returnExpressLayout.visibility = postalInfo?.let {
                mBinding.returnExpressTextview.text = it.postalNo ?: ""
                if (it.postalNo.isNullOrEmpty()) GONE else VISIBLE
            } ?: GONE

        }

        // The click handlers are attached even when service is null. The casts require the context
        // to be a LifecycleOwner, so disposal follows that lifecycle.
        mBinding.serviceNumberCopy.clicks().compose(RxUtil.singleClick()).doOnNext {
            // The copy is skipped quietly if the context is not an Activity.
            val mActivity = context as? Activity
            mActivity?.apply {
                copyText(mBinding.serviceNumberTextview.text.toString())
            }
        }.to(RxUtil.autoDispose(context as LifecycleOwner)).subscribe()

        mBinding.applicationTimeCopy.clicks().compose(RxUtil.singleClick()).doOnNext {
            val mActivity = context as? Activity
            mActivity?.apply {
                copyText(mBinding.applicationTimeTextview.text.toString())
            }
        }.to(RxUtil.autoDispose(context as LifecycleOwner)).subscribe()



    }
}
