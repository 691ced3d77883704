/*
 * Binds each LockerTime row to locker_time_item_layout, showing the day in one TextView and all of
 * its time periods in another.
 */
package com.jd.mca.settlement.adapter

import com.chad.library.adapter.base.BaseViewHolder
import com.jd.mca.R
import com.jd.mca.api.entity.LockerTime
import com.jd.mca.base.RxBaseQuickAdapter
import com.jd.mca.databinding.LockerTimeItemLayoutBinding

class LockerTimeAdapter(list: List<LockerTime>) :
    RxBaseQuickAdapter<LockerTime, BaseViewHolder>(
        R.layout.locker_time_item_layout, list
    ) {

    override fun convert(holder: BaseViewHolder, item: LockerTime) {
        if (holder != null && item != null) {
            getBinding(holder, LockerTimeItemLayoutBinding::bind).apply {
                tvLockerDate.text = item.dayOfWeek
                // Each period goes on its own line, so ["09:00-12:00", "14:00-18:00"] shows as two
                // lines; a null list gives null text.
                tvLockerTime.text = item.timePeriods?.joinToString("\n")
            }
        }
    }
}
