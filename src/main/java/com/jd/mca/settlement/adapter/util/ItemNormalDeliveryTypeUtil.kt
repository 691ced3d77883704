/*
 * Binds a standard delivery option row. When carrierInfo.selected is true, it shows the expanded
 * area, hides the collapsed delivery time, checks the box and bolds the name. When it is false, it
 * does the reverse. The row always shows the same fixed drawable as its icon.
 */
package com.jd.mca.settlement.adapter.util

import android.graphics.Typeface
import android.view.View
import com.jd.mca.R
import com.jd.mca.api.entity.CarrierInfo
import com.jd.mca.api.entity.ClassifySku
import com.jd.mca.databinding.ItemDeliveryTypeNormalBinding
import com.jd.mca.settlement.OrderConfirmActivity

object ItemNormalDeliveryTypeUtil {

    fun setViewData(binding: ItemDeliveryTypeNormalBinding, carrierInfo: CarrierInfo, skus: List<ClassifySku>, containsPresaleFlag: Boolean, orderConfirmActivity: OrderConfirmActivity) {
        if (carrierInfo.selected) {
            binding.clExpanded.visibility = View.VISIBLE
            binding.tvDeliveryTime.visibility = View.GONE
            binding.checkbox.isChecked = true
            binding.tvDeliveryTypeName.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        } else {
            binding.clExpanded.visibility = View.GONE
            binding.tvDeliveryTime.visibility = View.VISIBLE
            binding.checkbox.isChecked = false
            binding.tvDeliveryTypeName.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        }
        // The icon is set on every bind and does not depend on carrierInfo.
        binding.ivTypeIcon.setImageResource(R.drawable.icon_ochama)
    }
}
