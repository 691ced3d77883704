/*
 * A pickup-time panel that shows one pickup station, a tab for each of its dates and a list of
 * time periods for the selected date, and emits the chosen station, date and period when save is
 * clicked. updateData is the entry point: it stores the station, copies its dates, fills the store
 * row, rebuilds the tabs, applies a saved selection or falls back to the first available date, and
 * only then attaches the tab listener. The selection lives in mStationData, mDateData and
 * mPreviousData, which the tab listener, the period clicks and the save handler all share. Callers
 * subscribe to onPrevious for store-row clicks and onResult for saved selections.
 */
package com.jd.mca.settlement.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.material.tabs.TabLayout
import com.jakewharton.rxbinding4.view.clicks
import com.jd.mca.R
import com.jd.mca.base.RxBaseQuickAdapter
import com.jd.mca.databinding.ItemOrderPickupPeriodBinding
import com.jd.mca.databinding.OrderPickupPopTimeLayoutBinding
import com.jd.mca.ext.BugReport
import com.jd.mca.settlement.model.InnerPickupStationDateTimeEntity
import com.jd.mca.settlement.model.PickupDateEntity
import com.jd.mca.settlement.model.PickupStationEntity
import com.jd.mca.settlement.model.PickupTimeEntity
import com.jd.mca.util.RxUtil
import com.jd.mca.util.SystemUtil

import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * The context passed in must be a LifecycleOwner, because init casts it to one for both
 * subscriptions.
 */
class OrderPickupPopTimeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {
    private val mBinding: OrderPickupPopTimeLayoutBinding

    private var mStationData: PickupStationEntity? = null

    private var mDateData: PickupDateEntity? = null
    /**
     * Holds the chosen time period; null means no period is picked, and save then shows a tip
     * instead of emitting.
     */
    private var mPreviousData: PickupTimeEntity? = null

    /**
     * Tabs are added in list order, so tab index i always matches mDates[i].
     */
    private var mDates = ArrayList<PickupDateEntity>()

    private val mAdapter: PeriodAdapter by lazy { PeriodAdapter(emptyList()) }
    /**
     * PublishSubject does not replay, so a subscriber attached after a click misses that click.
     */
    private val mPreviousSubject = PublishSubject.create<Unit>()

    private val mResultSubject = PublishSubject.create<InnerPickupStationDateTimeEntity>()


    init {
        mBinding = OrderPickupPopTimeLayoutBinding.inflate(LayoutInflater.from(context), this, true)
        // The divider line of the reused store row is hidden in this panel.
        mBinding.itemStore.itemLine.visibility = View.GONE
        mBinding.itemStore.root.setOnClickListener {
            mPreviousSubject.onNext(Unit)
        }

        mBinding.rvPeriod.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        mBinding.rvPeriod.adapter = mAdapter

        // With a context that is not a LifecycleOwner this cast throws during construction;
        // autoDispose ends the subscription with that lifecycle.
        mBinding.pickupSaveTextview.clicks().to(RxUtil.autoDispose(context as LifecycleOwner)).subscribe {
            try {
                // All three parts must be chosen; missing text fields become empty strings, while
                // regionCode is passed on as it is and may be null.
                if (mPreviousData != null && mStationData != null && mDateData != null) {
                    mResultSubject.onNext(
                        InnerPickupStationDateTimeEntity(
                            mStationData?.siteCode ?: "",
                            mStationData?.siteName ?: "",
                            mStationData?.address ?: "",
                            mDateData?.title ?: "",
                            mDateData?.date ?: "",
                            mDateData?.displayDate ?: "",
                            mPreviousData?.startTime ?: "",
                            mPreviousData?.endTime ?: "",
                            mPreviousData?.shipTimeScope ?: "",
                            mStationData?.regionCode
                        )
                    )
                } else {
                    mBinding.tvTimeUnavailable.text =
                        resources.getString(R.string.order_window_select_time_tips)
                    mBinding.tvTimeUnavailable.visibility = View.VISIBLE
                }
            } catch (e: Exception) {
                // Any exception while building the result is reported under this key instead of
                // crashing the click handler.
                BugReport.throwable(e, "pickUpStationSaveError")
            }
        }

        // Clicks on unavailable periods are ignored; notifyDataSetChanged rebinds every row, so
        // the old row's checkbox clears and the new one is checked.
        mAdapter.itemClicks().compose(RxUtil.getSchedulerComposer()).to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {
                if (mAdapter.data[it].available) {
                    mPreviousData = mAdapter.data[it]
                    mAdapter.currentPosition = it
                    mAdapter.notifyDataSetChanged()
                    mBinding.tvTimeUnavailable.visibility = View.GONE
                }
            }
    }

    /**
     * Replaces the period list for a newly chosen date, scrolls to the top and clears the chosen
     * period, so a period never outlives its date.
     */
    fun setPeriodData(data: List<PickupTimeEntity>) {
        mAdapter.setNewData(data)
        mBinding.rvPeriod.scrollToPosition(0)
        mPreviousData = null
        mAdapter.currentPosition = -1
        mAdapter.notifyDataSetChanged()
    }

    /**
     * A null or empty tip hides the label; any other text shows it.
     */
    fun setTips(errorTips: String? = null) {
        if (TextUtils.isEmpty(errorTips)) {
            mBinding.tvTimeUnavailable.visibility = View.GONE
        } else {
            mBinding.tvTimeUnavailable.visibility = View.VISIBLE
            mBinding.tvTimeUnavailable.text = errorTips
        }
    }

    /**
     * Picks the first available date, e.g. dates [unavailable, available, available] select index
     * 1. If no date is available, the date and period are cleared and the period list stays empty,
     * as updateTabLayout left it.
     */
    private fun resetPosition() {
        val index = mDates.indexOfFirst { it.available }
        if (index != -1) {
            mBinding.tabLayoutDate.getTabAt(index)?.select()
            mDateData = mDates[index]
            setPeriodData(mDates[index].timeList)
        } else {
            mPreviousData = null
            mDateData = null
        }
    }

    /**
     * Old listeners are removed first, so the tab selections made while restoring do not fire
     * onTabSelected; tabs are added unselected.
     */
    private fun updateTabLayout() {
        mBinding.tabLayoutDate.removeAllTabs()
        mBinding.tabLayoutDate.clearOnTabSelectedListeners()
        mAdapter.setNewData(emptyList())
        mDates.forEachIndexed { index, item ->
            val tab = mBinding.tabLayoutDate.newTab()
            tab.setCustomView(R.layout.pickup_time_tab_item_layout)
            tab.tag = item
            mBinding.tabLayoutDate.addTab(tab, false)

            val customView = tab.customView
            if (customView != null) {
                val tvTitle = customView.findViewById<TextView>(R.id.tv_pickup_tab_time_title)
                val tvDate = customView.findViewById<TextView>(R.id.tv_pickup_tab_time_date)
                tvTitle.text = item.title ?: ""
                tvDate.text = if (item.available) item.displayDate ?: "" else {
                    item.unAvailableTips ?: ""
                }

                // The tab's view and its parent are disabled for dates that are not available.
                customView.isEnabled = item.available
                (customView.parent as? ViewGroup)?.isEnabled = item.available

                val dpPadding = customView.resources.getDimensionPixelSize(R.dimen.order_pickup_tab_padding)
                // With more than two dates each tab gets (screen − padding) / 2.7, e.g. (1080 −
                // 60) / 2.7 = 377 px, so about 2.7 tabs fit and the row scrolls; with two or fewer
                // each gets 1020 / 2 = 510 px.
                if (mDates.size > 2) {
                    customView.layoutParams.width =
                        ((SystemUtil.getScreenWidth(customView.context) - dpPadding) / 2.7).toInt()
                    // On the last tab, the parent's end padding is set equal to its start padding
                    // and the vertical padding is set to zero.
                    if (mDates.size == index + 1) {
                        val tabsView = (customView.parent as? View)
                        tabsView?.setPadding(
                            tabsView.paddingStart, 0,
                            tabsView.paddingStart, 0
                        )
                    }
                } else {
                    customView.layoutParams.width =
                        (SystemUtil.getScreenWidth(customView.context) - dpPadding) / 2
                }
            }
        }
    }

    /**
     * Safe calls skip any of the three text views that the store layout does not contain.
     */
    private fun updateStoreView() {
        mBinding.itemStore.root.findViewById<TextView>(R.id.tv_pickup_pop_store)?.text =
            mStationData?.siteName ?: ""
        mBinding.itemStore.root.findViewById<TextView>(R.id.tv_pickup_pop_address)?.text =
            mStationData?.address ?: ""
        mBinding.itemStore.root.findViewById<TextView>(R.id.tv_distance)?.text =
            mStationData?.distanceText ?: ""
    }

    /**
     * The order matters: the tabs must exist before restoreFromSaved selects one, and the listener
     * is attached only at the end of the restore.
     */
    fun updateData(
        saveData: InnerPickupStationDateTimeEntity?, mPickupStations: PickupStationEntity
    ) {
        this.mStationData = mPickupStations
        // ArrayList makes a copy, so mDates does not change when the station's own list changes; a
        // missing promise gives no tabs.
        this.mDates = ArrayList(mPickupStations.promiseEntity?.dateList ?: emptyList())
        updateStoreView()
        updateTabLayout()
        restoreFromSaved(saveData)
    }

    /**
     * restored is also null when the matched date has no time list; in both cases resetPosition
     * below picks the first available date.
     */
    private fun restoreFromSaved(data: InnerPickupStationDateTimeEntity?) {
        // null when the saved selection could not be applied, then the first available date is used
        val restored = if (data != null) {
            var index = -1
            // A saved date is matched only when it belongs to the same station code; otherwise
            // index stays -1.
            if (mStationData?.siteCode == data.siteCode) {
                index = mDates.indexOfFirst { it.date == data.date }
            }
            // The saved date must be found by its date string and still be available, otherwise
            // the first available date is used.
            if (index != -1 && mDates[index].available) {
                mDateData = mDates[index]
                mBinding.tabLayoutDate.getTabAt(index)?.select()
                mDateData?.timeList?.let {
                    val timeIndex =
                        it.indexOfFirst { it.shipTimeScope == data.shipTimeScope }
                    mAdapter.setNewData(it)
                    if (timeIndex != -1 && it[timeIndex].available) {
                        mPreviousData = it[timeIndex]
                        // The offset of half the list height scrolls the restored period toward
                        // the middle of the list.
                        mAdapter.currentPosition = timeIndex
                        (mBinding.rvPeriod.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(
                            timeIndex, mBinding.rvPeriod.height / 2
                        )
                    } else {
                        // The date was restored but its period was not, so no period is chosen and
                        // the user must pick one.
                        mPreviousData = null
                        mAdapter.currentPosition = -1
                        mBinding.rvPeriod.smoothScrollToPosition(0)
                    }
                }
            } else {
                resetPosition()
            }
        } else {
            null
        }
        if (restored == null) {
            resetPosition()
        }
        // Added last so the select() calls made while restoring do not run onTabSelected and reset
        // the restored period.
        addTabSelectedListener()
    }

    private fun addTabSelectedListener() {
        mBinding.tabLayoutDate.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            // Clears the highlighted state of the title and date text on the tab being left.
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.let {
                    if (null != tab.customView) {
                        tab.customView?.findViewById<TextView>(R.id.tv_pickup_tab_time_title)?.isSelected =
                            false
                        tab.customView?.findViewById<TextView>(R.id.tv_pickup_tab_time_date)?.isSelected =
                            false
                    }
                }
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let {
                    mBinding.tvTimeUnavailable.visibility = View.GONE
                    // The tag was set to the date entity in updateTabLayout; switching dates hides
                    // the tip and resets the period list and selection.
                    mDateData = tab.tag as PickupDateEntity
                    mDateData?.timeList?.let { timeList -> setPeriodData(timeList) }
                    if (null != tab.customView) {
                        tab.customView?.findViewById<TextView>(R.id.tv_pickup_tab_time_title)?.isSelected =
                            true
                        tab.customView?.findViewById<TextView>(R.id.tv_pickup_tab_time_date)?.isSelected =
                            true
                    }
                }
            }
        })
    }

    /**
     * Emits each time the store row is clicked.
     */
    fun onPrevious(): PublishSubject<Unit> {
        return mPreviousSubject
    }

    /**
     * Emits the full selection when save is clicked and a station, date and period are all set.
     */
    fun onResult(): PublishSubject<InnerPickupStationDateTimeEntity> {
        return mResultSubject
    }

    /**
     * currentPosition is the checked row, and -1 means no row is checked; the view updates it
     * directly before notifying.
     */
    private class PeriodAdapter constructor(
        data: List<PickupTimeEntity>,
        var currentPosition: Int = -1
    ) : RxBaseQuickAdapter<PickupTimeEntity, BaseViewHolder>(
        R.layout.item_order_pickup_period, data
    ) {
        override fun convert(holder: BaseViewHolder, item: PickupTimeEntity) {
            // The adapter position is compared with currentPosition to decide which row's checkbox
            // is checked.
            val position = holder.layoutPosition
            val binding = getBinding(holder, ItemOrderPickupPeriodBinding::bind)
            binding.pickupPeriodTextview.text = item.shipTimeScope
            binding.pickupPeriodCheckbox.isEnabled = item.available
            if (item.available) {
                binding.pickupPeriodCheckbox.isChecked = position == currentPosition
                binding.pickupPeriodTextview.isEnabled = true
                binding.pickupPeriodTips.visibility = View.GONE
            } else {
                binding.pickupPeriodCheckbox.isChecked = false
                binding.pickupPeriodTextview.isEnabled = false
                binding.pickupPeriodTips.visibility = View.VISIBLE
                // The detailed reason is shown when present; otherwise the short tip is shown.
                binding.pickupPeriodTips.text = if (item.unAvailableDetail.isNullOrEmpty()) {
                    item.unAvailableTips
                } else {
                    item.unAvailableDetail
                }
            }
        }
    }
}
