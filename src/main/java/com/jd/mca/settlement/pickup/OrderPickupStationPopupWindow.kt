/*
 * Shows a popup where the user picks a date tab and a time period for a pickup station, then hands
 * the choice back to the caller. The caller calls updateData, which sets the title, tips and SKU
 * list, rebuilds the date tabs, then restores a saved choice or falls back to the first available
 * date. Three fields hold the state: site code, chosen date and chosen period. Each setter
 * rechecks whether the save button may be enabled. Pressing save builds a
 * PickupStationDateTimeEntity from that state, passes it to the stored callback and dismisses the
 * popup.
 */
package com.jd.mca.settlement.pickup

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.material.tabs.TabLayout
import com.jakewharton.rxbinding4.view.clicks
import com.jd.mca.R
import com.jd.mca.api.entity.ClassifySku
import com.jd.mca.base.RxBaseQuickAdapter
import com.jd.mca.databinding.ItemOrderPickupPeriodBinding
import com.jd.mca.databinding.OrderPickupStationPopTimeLayoutBinding
import com.jd.mca.ext.BugReport
import com.jd.mca.settlement.model.PickupDateEntity
import com.jd.mca.settlement.model.PickupStationDateTimeEntity
import com.jd.mca.settlement.model.PickupTimeEntity
import com.jd.mca.util.RxUtil
import com.jd.mca.util.SystemUtil
import com.jd.mca.util.jd.JDAnalytics
import com.jd.mca.widget.popup.BasePopupWindow

/**
 * The third argument passed to BasePopupWindow is 100dp converted to pixels and negated.
 */
class OrderPickupStationPopupWindow(val context: Context) :
        BasePopupWindow<OrderPickupStationPopTimeLayoutBinding>(context,
                OrderPickupStationPopTimeLayoutBinding::inflate,
                -SystemUtil.dip2px(context, 100F)) {

    /**
     * The setters on this field, mDateData and mPreviousData call updateOkButtonEnabled, so the
     * save button's state follows every assignment, including those made while restoring.
     */
    private var mPickupStationSiteCode: String? = null
        set(value) {
            field = value
            updateOkButtonEnabled()
        }
    /**
     * The date entries from the last updateData call; tab indexes in tabLayoutDate match indexes
     * in this list.
     */
    private var mDates: List<PickupDateEntity> = emptyList()
    private var mDateData: PickupDateEntity? = null
        set(value) {
            field = value
            updateOkButtonEnabled()
        }
    private val mAdapter: PeriodAdapter by lazy { PeriodAdapter(emptyList()) }
    /**
     * The selected time period within mDateData's timeList, or null when nothing is chosen.
     */
    private var mPreviousData: PickupTimeEntity? = null
        set(value) {
            field = value
            updateOkButtonEnabled()
        }
    /**
     * It is assigned at the end of updateData, so it is unset until the first updateData call.
     */
    private lateinit var mOnUpdateStation: (pickStation: PickupStationDateTimeEntity) -> Unit;


    /**
     * The context must also be a LifecycleOwner, because both subscriptions cast it to one for
     * auto-dispose; any other context throws ClassCastException here.
     */
    init {

        bodyBinding.rvPeriod.layoutManager = LinearLayoutManager(context)
        bodyBinding.rvPeriod.adapter = mAdapter
        bodyBinding.pickupWindowItems.canShowDetail = false

        bodyBinding.pickupSaveTextview.clicks()
                .to(RxUtil.autoDispose(context as LifecycleOwner))
                .subscribe {
                    try {
                        // This check is the same rule as updateOkButtonEnabled, so a click with an
                        // incomplete choice does nothing.
                        if (mPreviousData != null && mPickupStationSiteCode != null && mDateData != null) {
                            mOnUpdateStation(PickupStationDateTimeEntity(mDateData?.title.orEmpty(),
                                    mPickupStationSiteCode.orEmpty(),
                                    mDateData?.date.orEmpty(),
                                    mPreviousData?.shipTimeScope.orEmpty(),
                                    mPreviousData?.startTime.orEmpty(),
                                    mPreviousData?.endTime.orEmpty()))
                            dismiss()
                        }
                    } catch (e: Exception) {
                        // An exception from the callback is reported, and the popup stays open
                        // because dismiss is skipped.
                        BugReport.throwable(e, "pickUpStationSaveError")
                    }

                }

        mAdapter.itemClicks()
                .compose(RxUtil.getSchedulerComposer())
                .to(RxUtil.autoDispose(context as LifecycleOwner))
                .subscribe {
                    // The emitted value is an adapter position; taps on unavailable periods are
                    // ignored, so the current selection stays.
                    if (mAdapter.data[it].available) {
                        mAdapter.currentPosition = it
                        mPreviousData = mAdapter.data[it]
                        mAdapter.notifyDataSetChanged()
                    }
                }
    }


    /**
     * The order matters: the site code and dates are set before the tabs are rebuilt, and
     * updateTabLayout clears the tab listeners before restoreFromSaved selects a tab, so that
     * selection does not pass through onTabSelected; the listener is attached again at the end of
     * restoreFromSaved.
     */
    @SuppressLint("NotifyDataSetChanged", "SetTextI18n")
    fun updateData(pickupStationSiteCode: String?,
                   timeData: List<PickupDateEntity>,
                   skus: List<ClassifySku>,
                   savedTime: PickupStationDateTimeEntity?,
                   errorTips: String? = null,
                   isPreSale: Boolean,
                   onUpdateStation: (pickStation: PickupStationDateTimeEntity) -> Unit) {
        val title = if (isPreSale) {
            context.getString(R.string.station_time_title_presale)
        } else {
            context.getString(R.string.order_window_title_pickup_time)
        }
        setData(title)
        this.mPickupStationSiteCode = pickupStationSiteCode
        this.mDates = timeData
        setTips(errorTips)
        bodyBinding.pickupWindowItems.setSkus(skus)
        updateTabLayout()
        restoreFromSaved(savedTime)
        this.mOnUpdateStation = onUpdateStation
    }

    override fun closeClick() {
        super.closeClick()
        JDAnalytics.trackEvent("settle", "ClickToCloseThePagebyCancelClickForAPP_click")
    }

    /**
     * Replaces the period list, then picks a default period for it.
     */
    private fun setPeriodData(data: List<PickupTimeEntity>) {
        mAdapter.setNewData(data)

        defaultSelectTime(data)

    }

    private fun setTips(errorTips: String? = null) {
        if (errorTips.isNullOrEmpty()) {
            bodyBinding.tvTips.visibility = View.GONE
        } else {
            bodyBinding.tvTips.visibility = View.VISIBLE
            bodyBinding.tvTips.text = errorTips
        }

    }

    /**
     * Selects the first available date, for example index 2 when dates 0 and 1 are unavailable,
     * and loads its periods; when no date is available, both the date and the period are cleared,
     * which disables save.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun resetPosition() {
        val index = mDates.indexOfFirst {
            it.available
        }
        if (index != -1) {
            bodyBinding.tabLayoutDate.getTabAt(index)?.select()
            mDateData = mDates[index]
            setPeriodData(mDates[index].timeList)

        } else {
            mPreviousData = null
            mDateData = null
        }
    }

    /**
     * A period is picked automatically only when exactly one is available: for [unavailable,
     * available, unavailable] index 1 is selected, but two or more available periods leave nothing
     * selected and force the user to choose.
     */
    private fun defaultSelectTime(periods: List<PickupTimeEntity>) {
        val availableIndex = periods.filter { it.available }
        if (availableIndex.size == 1) {
            mPreviousData = availableIndex[0]
            mAdapter.currentPosition = periods.indexOfFirst { it.available }
        } else {
            mPreviousData = null
            mAdapter.currentPosition = -1
        }
        mAdapter.notifyDataSetChanged()
        bodyBinding.rvPeriod.scrollToPosition(0)
    }

    /**
     * Rebuilds one tab per date without selecting any, and empties the period list until a date is
     * chosen.
     */
    @SuppressLint("NotifyDataSetChanged", "CutPasteId")
    private fun updateTabLayout() {

        bodyBinding.tabLayoutDate.removeAllTabs()
        bodyBinding.tabLayoutDate.clearOnTabSelectedListeners()
        mAdapter.setNewData(emptyList())
        mDates.forEachIndexed { index, item ->
            val tab = bodyBinding.tabLayoutDate.newTab()
            tab.setCustomView(R.layout.pickup_time_pop_tab_item_layout)
            tab.tag = item
            bodyBinding.tabLayoutDate.addTab(tab, false)
            val view = tab.customView
            view?.also {
                it.findViewById<TextView>(R.id.tv_pickup_tab_time_title)
                        .text = item.title.orEmpty()
                val dateTv = it.findViewById<TextView>(R.id.tv_pickup_tab_time_date)
                if (item.available) {
                    dateTv.text = item.displayDate.orEmpty()
                } else {
                    dateTv.text = item.unAvailableTips.orEmpty()
                }

                // The custom view and its parent tab view are both disabled for unavailable dates.
                it.isEnabled = item.available
                val viewParent = it.parent as? ViewGroup
                viewParent?.isEnabled = item.available

                val padding = it.resources.getDimensionPixelSize(R.dimen.order_pickup_tab_padding)
                // With three or more dates each tab gets the screen width minus padding divided by
                // 2.7, for example (1080 - 40) / 2.7 = 385 pixels; otherwise two tabs share the
                // width equally.
                if (mDates.size > 2) {
                    it.layoutParams.width = ((SystemUtil.getScreenWidth(it.context) - padding) / 2.7).toInt()
                    // Only the last tab's parent gets its start padding mirrored on the end side,
                    // with top and bottom padding set to zero.
                    if (mDates.size == index + 1) {
                        val parentV = it.parent as? View
                        parentV?.apply {
                            setPadding(paddingStart, 0, paddingStart, 0)
                        }
                    }
                } else {
                    it.layoutParams.width = (SystemUtil.getScreenWidth(it.context) - padding) / 2

                }

            }
        }
    }

    /**
     * A saved choice is reused only if its site code matches the current station and its date is
     * still present and available; otherwise resetPosition picks the first available date.
     */
    private fun restoreFromSaved(data: PickupStationDateTimeEntity?) {
        data?.let { stationDateTime ->
            val dateIndex = if (mPickupStationSiteCode == stationDateTime.siteCode) {
                mDates.indexOfFirst { it.date == stationDateTime.date }
            } else {
                -1
            }
            if (dateIndex != -1 && mDates[dateIndex].available) {
                this.mDateData = mDates[dateIndex]
                bodyBinding.tabLayoutDate.getTabAt(dateIndex)?.select()
                val timeList = this.mDateData?.timeList
                // If the saved date has no time list, the date stays chosen with no period, so
                // save remains disabled.
                timeList?.let {
                    mAdapter.setNewData(timeList)
                    val timeIndex = timeList.indexOfFirst {
                        it.shipTimeScope == stationDateTime.shipTimeScope
                    }
                    // When the saved period is found and available, it is selected and scrolled to
                    // with an offset of half the list height; otherwise the default
                    // single-available rule applies.
                    if (timeIndex != -1 && timeList[timeIndex].available) {
                        this@OrderPickupStationPopupWindow.mPreviousData = timeList[timeIndex]
                        mAdapter.currentPosition = timeIndex
                        (bodyBinding.rvPeriod.layoutManager as? LinearLayoutManager)?.run {
                            scrollToPositionWithOffset(timeIndex, bodyBinding.rvPeriod.height / 2)
                        }
                    } else {
                        defaultSelectTime(timeList)
                    }
                }

            } else {
                resetPosition()
            }
        } ?: run {
            resetPosition()

        }
        // The listener is attached only after the initial tab selection, and updateTabLayout
        // clears it again on the next updateData call, so at most one listener is active.
        addTabSelectedListener()

    }

    private fun addTabSelectedListener() {
        bodyBinding.tabLayoutDate.addOnTabSelectedListener(object :
                TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.also {
                    // The tag is always the PickupDateEntity set in updateTabLayout; picking a
                    // date reloads its periods, which resets the chosen period.
                    mDateData = it.tag as PickupDateEntity
                    mDateData?.also { dateEntity ->
                        dateEntity.timeList?.also { timeList ->
                            setPeriodData(timeList)
                        }
                    }
                    it.customView?.run {

                        findViewById<TextView>(R.id.tv_pickup_tab_time_title)?.run {
                            isSelected = true
                        }
                        findViewById<TextView>(R.id.tv_pickup_tab_time_date)?.run {
                            isSelected = true
                        }
                    }

                }

            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.also {
                    it.customView?.run {
                        findViewById<TextView>(R.id.tv_pickup_tab_time_title)?.run {
                            isSelected = false
                        }
                        findViewById<TextView>(R.id.tv_pickup_tab_time_date)?.run {
                            isSelected = false
                        }
                    }
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
        })
    }

    /**
     * Save is enabled only when a station, a date and a period are all set.
     */
    private fun updateOkButtonEnabled() {
        bodyBinding.pickupSaveTextview.isEnabled = mPreviousData != null && mPickupStationSiteCode != null && mDateData != null
    }


    /**
     * currentPosition is the checked row, and -1 means no row is checked; the popup sets it and
     * then calls notifyDataSetChanged.
     */
    internal class PeriodAdapter(
        data: List<PickupTimeEntity>,
        var currentPosition: Int = -1
    ) :
            RxBaseQuickAdapter<PickupTimeEntity, BaseViewHolder>(R.layout.item_order_pickup_period,
                    data) {


        override fun convert(holder: BaseViewHolder, item: PickupTimeEntity) {
            // The row is checked only when its layout position equals currentPosition, so
            // currentPosition must be updated before the data change is notified.
            val position = holder.layoutPosition
            getBinding(holder, ItemOrderPickupPeriodBinding::bind).run {
                pickupPeriodTextview.text = item.shipTimeScope.orEmpty()
                pickupPeriodCheckbox.isEnabled = item.available
                if (item.available) {
                    pickupPeriodCheckbox.isChecked = position == currentPosition
                    pickupPeriodTextview.isEnabled = true
                    pickupPeriodTips.visibility = View.GONE
                } else {
                    pickupPeriodCheckbox.isChecked = false
                    pickupPeriodTextview.isEnabled = false
                    pickupPeriodTips.visibility = View.VISIBLE
                    pickupPeriodTips.text = item.unAvailableTips.orEmpty()
                }
            }
        }

    }
}
