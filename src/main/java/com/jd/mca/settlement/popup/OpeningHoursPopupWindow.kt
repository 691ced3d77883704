/*
 * Shows a popup with one service point's name, address and icon, plus its weekly opening hours.
 * Each day row nests its own three-column grid of time periods. The constructor sets the title,
 * wires the OK button and attaches the outer day list. Callers then pass the point to setNewData
 * to fill it. The context must be both a LifecycleOwner and a BaseActivity, because both casts run
 * on it.
 */
package com.jd.mca.settlement.popup

import android.content.Context
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseViewHolder
import com.jakewharton.rxbinding4.view.clicks
import com.jd.mca.R
import com.jd.mca.api.entity.CarrierServicePointInfo
import com.jd.mca.api.entity.LockerTime
import com.jd.mca.base.BaseActivity
import com.jd.mca.base.BaseQuickViewHolder
import com.jd.mca.base.RxBaseQuickAdapter
import com.jd.mca.databinding.ItemServicePointOpeningTimeBinding
import com.jd.mca.databinding.LockerTimeItemLayoutNewBinding
import com.jd.mca.databinding.OpeningHoursPopupLayoutBinding
import com.jd.mca.util.ImageUtil
import com.jd.mca.util.RxUtil
import com.jd.mca.util.SystemUtil
import com.jd.mca.widget.popup.BasePopupWindow

class OpeningHoursPopupWindow(val context: Context) : BasePopupWindow<OpeningHoursPopupLayoutBinding>(
    context,
    OpeningHoursPopupLayoutBinding::inflate,
    -SystemUtil.getScreenHeight(context) / 5
) {

    private val mDateAdapter = LockerDateAdapter(emptyList())

    init {
        setData(context.getString(R.string.order_detail_open_hour))

        // The subscription is disposed through the context's lifecycle. The window alpha is
        // restored before dismiss(), so the activity is not left in its popup-time alpha after the
        // popup closes.
        bodyBinding.tvOk.clicks().to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {
                (context as BaseActivity<*>).recoverWindowAlpha()
                dismiss()
            }
        bodyBinding.rvDate.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        bodyBinding.rvDate.adapter = mDateAdapter
    }

    fun setNewData(carrierServicePointInfo: CarrierServicePointInfo) {
        // This replaces the whole day list. Each day row then rebuilds its time grid in convert.
        mDateAdapter.setNewData(carrierServicePointInfo.openTimeInfoList)
        bodyBinding.tvLockerName.text = carrierServicePointInfo.name
        bodyBinding.tvLockerAddress.text = carrierServicePointInfo.address
        ImageUtil.loadImage(bodyBinding.ivIcon, carrierServicePointInfo.iconImg)
    }

    class LockerDateAdapter(data: List<LockerTime>) :
        RxBaseQuickAdapter<LockerTime, LockerDateAdapter.LockerViewHolder>(R.layout.item_service_point_opening_time, data) {

        override fun convert(holder: LockerViewHolder, item: LockerTime) {
            getBinding(holder, ItemServicePointOpeningTimeBinding::bind).tvDay.text = item.dayOfWeek
            // When timePeriods is null or empty, the day gets a single "closed" string instead of
            // an empty grid. Null entries inside a non-empty list are dropped by filterNotNull.
            if (!item.timePeriods.isNullOrEmpty()) {
                holder.timeAdapter.setNewData(item.timePeriods?.filterNotNull())
            } else {
                holder.timeAdapter.setNewData(listOf(mContext.getString(R.string.opening_hours_closed)))
            }
        }

        inner class LockerViewHolder(view: View) : BaseQuickViewHolder<String>(view) {

            /**
             * Each holder owns its own inner adapter. Rebinding a recycled row only swaps that
             * adapter's data and never recreates the grid.
             */
            val timeAdapter = LockerTimeAdapter(emptyList())

            init {
                // If the item layout has no rv_time_period, apply is skipped and this holder's
                // time periods are never shown.
                view.findViewById<RecyclerView>(R.id.rv_time_period)?.apply {
                    // The grid shows three periods per line. For example, five periods fill two
                    // lines: three, then two.
                    layoutManager = GridLayoutManager(context, 3)
                    adapter = timeAdapter
                }
            }

        }

        inner class LockerTimeAdapter(data: List<String>) :
            RxBaseQuickAdapter<String, BaseViewHolder>(R.layout.locker_time_item_layout_new, data) {

            override fun convert(holder: BaseViewHolder, item: String) {
                getBinding(holder, LockerTimeItemLayoutNewBinding::bind).tvLockerDate.text = item
            }

        }

    }
}
