/*
 * Shows a popup that lists locker opening hours. The constructor sets the popup's title text and
 * attaches a vertical list whose adapter starts empty, and `update()` later replaces the rows with
 * the given `LockerTime` entries. Each row shows a day and its time periods, one period per line,
 * and the first row has no top margin.
 */
package com.jd.mca.order.widget

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseViewHolder
import com.jd.mca.R
import com.jd.mca.api.entity.LockerTime
import com.jd.mca.base.RxBaseQuickAdapter
import com.jd.mca.databinding.ItemOpeningHoursBinding
import com.jd.mca.databinding.OpeningHoursPopupBinding
import com.jd.mca.widget.popup.BasePopupWindow

class OpeningHoursPopupWindow(val context: Context, extraTop: Int) :
    BasePopupWindow<OpeningHoursPopupBinding>(context, OpeningHoursPopupBinding::inflate, extraTop) {

    private val openingHoursRecyclerview: RecyclerView = bodyBinding.root.findViewById(R.id.opening_hours_recyclerview)
    private val mAdapter = OpeningHoursAdapter(emptyList())

    init {
        setData(context.getString(R.string.order_detail_open_hour))
        openingHoursRecyclerview.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        openingHoursRecyclerview.adapter = mAdapter
    }

    fun update(openingHours: List<LockerTime>) {
        // Replaces every row at once, so passing an empty list clears the popup.
        mAdapter.setNewData(openingHours)
    }

    class OpeningHoursAdapter(data: List<LockerTime>) :
        RxBaseQuickAdapter<LockerTime, BaseViewHolder>(R.layout.item_opening_hours, data) {
        /**
         * Holds the row layout's own top margin, read from the first row bound, so it can be
         * restored after position 0 has set it to zero.
         */
        private var defaultTopMargin: Int? = null

        override fun convert(holder: BaseViewHolder, lockerTime: LockerTime) {
            val position = holder.layoutPosition
            val bind = getBinding<ItemOpeningHoursBinding>(holder) { ItemOpeningHoursBinding.bind(it) }
            val params = bind.root.layoutParams as ViewGroup.MarginLayoutParams
            val defaultMargin = defaultTopMargin ?: params.topMargin.also { defaultTopMargin = it }
            // A recycled view that last showed row 0 would otherwise keep its zero margin. If the
            // layout margin is 8, row 0 gets 0 and every later row gets 8.
            params.topMargin = if (position == 0) 0 else defaultMargin
            bind.root.layoutParams = params
            bind.tvDay.text = lockerTime.dayOfWeek
            // Several periods become multi-line text, and null `timePeriods` leaves the time view
            // empty.
            bind.tvTime.text = lockerTime.timePeriods?.joinToString("\n")
        }
    }
}
