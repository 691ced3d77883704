/*
 * Binds SelfTakeEntity items to pickup store rows and marks the one row whose position equals
 * currentPosition. That row gets the red background and a checked box. Setting currentPosition
 * redraws every row.
 */
package com.jd.mca.widget.pickup.adapter

import android.content.Context
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseViewHolder
import com.jd.mca.R
import com.jd.mca.api.body.SelfTakeEntity
import com.jd.mca.base.RxBaseQuickAdapter
import com.jd.mca.databinding.PickupStoreItemViewBinding

class PickupStationAdapter(context: Context) :
    RxBaseQuickAdapter<SelfTakeEntity, BaseViewHolder>(R.layout.pickup_store_item_view, listOf()) {

    /**
     * Lazy, so each drawable is loaded once and the same instance is assigned to every row that
     * uses it.
     */
    val selectDrawable by lazy {
        ContextCompat.getDrawable(context, R.drawable.pickup_time_period_red_background)
    }

    val normalDrawable by lazy {
        ContextCompat.getDrawable(context, R.drawable.common_gray_corner_8_background)
    }

    /**
     * Starts at -1 so no row is highlighted until a position is chosen.
     */
    var currentPosition: Int = -1
        set(index) {
            field = index
            // A full refresh is needed so the row that was selected before is also redrawn as
            // unselected.
            notifyDataSetChanged()
        }

    val isEmpty get() = data.isEmpty()

    override fun convert(helper: BaseViewHolder, item: SelfTakeEntity?) {
        val binding = getBinding(helper, PickupStoreItemViewBinding::bind)
        // For example, with currentPosition 2 only the third row gets the selected background and
        // a checked box.
        val select = currentPosition == helper.layoutPosition
        binding.apply {
            pickupAddressLayout.background = if(select) selectDrawable else normalDrawable
            pickupPointCheckbox.isChecked = select
            // If the item is null, both text fields are set to null.
            pickupPointName.text = item?.selfTakeStationName
            pickupPointAddress.text = item?.selfTakeSiteAddress
        }
    }
}
