/*
 * Binds each pickup station entry to a list row showing a numbered name, a "new" flag, opening
 * tips, a freezer notice, the address, the distance and an unavailability tip. Each optional line
 * is set to visible or gone on every bind, so a reused row never keeps the previous item's state.
 */
package com.jd.mca.settlement.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseViewHolder
import com.jd.mca.R
import com.jd.mca.base.RxBaseQuickAdapter
import com.jd.mca.settlement.model.PickupStationEntity

/**
 * @Package: com.jd.mca.settlement.adapter
 * @Description: 自提下单站点
 */
class PickupStationGuideAdapter(list: List<PickupStationEntity>) :
    RxBaseQuickAdapter<PickupStationEntity, BaseViewHolder>(
        R.layout.pickup_station_guide_item_view,
        list
    ) {
    override fun convert(helper: BaseViewHolder?, item: PickupStationEntity?) {
        if (helper != null && item != null) {
            val itemView = helper.itemView
            // The number is layoutPosition plus one, so the first row reads "1." followed by the
            // site name.
            itemView.findViewById<TextView>(R.id.tv_pickup_station_name).text =
                "${helper.layoutPosition + 1}.${item.siteName}"
            itemView.findViewById<TextView>(R.id.pickup_station_flag).visibility =
                if (item.isNew) View.VISIBLE else View.GONE
            itemView.findViewById<TextView>(R.id.pickup_station_open_tips).apply {
                if (item.openTips.isNullOrEmpty()) {
                    visibility = View.GONE
                } else {
                    text = item.openTips
                    visibility = View.VISIBLE
                }
            }
            itemView.findViewById<TextView>(R.id.tv_pickup_station_freezer).apply {
                // freezer is nullable, and only an explicit true shows the notice. A null
                // freezerMsg shows as empty text.
                if (item.freezer == true) {
                    text = item.freezerMsg ?: ""
                    visibility = View.VISIBLE
                } else {
                    visibility = View.GONE
                }
            }
            itemView.findViewById<TextView>(R.id.pickup_station_address).text = item.address
            itemView.findViewById<TextView>(R.id.pickup_station_distance).text = item.distanceText
            // The tip shows only when the station is unavailable and has a non-empty tip. The text
            // is set in both cases and is empty when the tip is null.
            itemView.findViewById<TextView>(R.id.pickup_station_invalid_tips).let { view ->
                if (item.available || item.unAvailableTips.isNullOrEmpty()) {
                    view.visibility = View.GONE
                } else {
                    view.visibility = View.VISIBLE
                }
                view.text = item.unAvailableTips ?: ""
            }
        }
    }
}
