/*
 * Shows a centred horizontal row of payment-channel logos. Their image list comes once, at
 * construction, from CommonUtil.getPaymentChannelImages and is bound straight to ChannelAdapter.
 * The adapter loads each image and spaces the logos by a left margin on every item except the
 * first.
 */
package com.jd.mca.settlement.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseViewHolder
import com.jd.mca.R
import com.jd.mca.base.RxBaseQuickAdapter
import com.jd.mca.databinding.ItemOrderPaymentChannelBinding
import com.jd.mca.databinding.OrderPaymentChannelLayoutBinding
import com.jd.mca.util.CommonUtil
import com.jd.mca.util.ImageUtil
import com.jd.mca.util.SystemUtil

class OrderPaymentChannelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
): LinearLayout(context, attrs, defStyleAttr, defStyleRes) {
    private val mBinding = OrderPaymentChannelLayoutBinding.inflate(LayoutInflater.from(context), this)
    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        mBinding.channelRecyclerview.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // The list is read only here, so the logos reflect what that call returns at inflation
        // time.
        mBinding.channelRecyclerview.adapter = ChannelAdapter(CommonUtil.getPaymentChannelImages(context))

    }


    internal class ChannelAdapter(items: List<String>) :
        RxBaseQuickAdapter<String, BaseViewHolder>(R.layout.item_order_payment_channel, items) {
        override fun convert(holder: BaseViewHolder, item: String) {
            // The position decides the spacing: position 0 gets no left margin and later logos get
            // 4dp, so no gap leads the row.
            val itemIndex = holder.layoutPosition
            val viewBinding = holder.getBinding(ItemOrderPaymentChannelBinding::bind)
            viewBinding.root.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                leftMargin = if (itemIndex == 0) 0 else SystemUtil.dip2px(mContext, 4f)
            }
            ImageUtil.loadImage(viewBinding.channelImageview, item)
        }
    }
}
