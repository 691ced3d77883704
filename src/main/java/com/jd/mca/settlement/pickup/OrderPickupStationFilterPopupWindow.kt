/*
 * A full-screen popup with a bottom animation lets the user pick weekday and time-period filters
 * for pickup stations, shows how many stations match, and publishes the chosen filters when they
 * are applied. The current selection lives in mWeekFilters and mTimeFilters, which both adapters
 * read while binding rows. Each toggle, clear, restore or load pushes the pair into
 * mFilterSubject. Its switchMap writes the pair into requestBody and calls getPickupInfo, and the
 * result-count text shows the returned totalCount. update must run first: it stores requestBody
 * and loads the filter options, and until then count queries are skipped. saveFilterCondition and
 * restoreFilterCondition snapshot and roll back the selection.
 */
package com.jd.mca.settlement.pickup

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.jakewharton.rxbinding4.view.clicks
import com.jd.mca.R
import com.jd.mca.api.ApiFactory
import com.jd.mca.base.BaseActivity
import com.jd.mca.base.BaseAutoDismissPopupWindow
import com.jd.mca.base.RxBaseQuickAdapter
import com.jd.mca.databinding.ItemStationFilterBinding
import com.jd.mca.databinding.StationFilterPopLayoutBinding
import com.jd.mca.settlement.model.PickupInfoBody
import com.jd.mca.settlement.model.PickupStationFilterData
import com.jd.mca.util.RxUtil
import com.jd.mca.util.SystemUtil
import com.jd.mca.util.toast
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * The context must be a LifecycleOwner, because every subscription auto-disposes on it through a
 * cast. update also casts it to BaseActivity, and either cast throws if the type differs.
 */
class OrderPickupStationFilterPopupWindow(
    private val context: Context
) : BaseAutoDismissPopupWindow(context) {

    /**
     * Emits once for every dismiss, whatever caused it, and is exposed through windowDismiss.
     */
    private val mDismissSubject = PublishSubject.create<Unit>()

    /**
     * Keeps the latest pair so withLatestFrom has a value to read. The pair holds the live
     * selection lists, so the apply handler copies them before emitting.
     */
    private val mFilterSubject = BehaviorSubject.create<Pair<List<String>, List<String>>>()
    /**
     * A PublishSubject, so only subscribers already attached see an emission.
     */
    private val mFilterWrapperSubject = PublishSubject.create<FilterConditionWrapper>()

    /**
     * The totalCount from the latest count response. A value above zero is needed before the
     * selection can be applied.
     */
    private var mStationCount: Int = 0
    /**
     * True from the start of a count request until its doFinally runs.
     */
    private var mCountPending = false

    private val mBinding: StationFilterPopLayoutBinding = StationFilterPopLayoutBinding.inflate(LayoutInflater.from(context))

    /**
     * True means the weekday list is hidden and the arrow points down; mTimeCollapsed works the
     * same way for the time list.
     */
    private var mWeekCollapsed = false
    private var mTimeCollapsed = false

    private val mWeekFilters: MutableList<String> = mutableListOf()
    private val mTimeFilters: MutableList<String> = mutableListOf()
    /**
     * Snapshot written by saveFilterCondition and read by restoreFilterCondition.
     */
    private val mLastWeekFilters: MutableList<String> = mutableListOf()
    private val mLastTimeFilters: MutableList<String> = mutableListOf()

    /**
     * Built with no data; update fills both adapters once the options arrive.
     */
    private val mWeekAdapter: FilterAdapter by lazy { FilterAdapter(listOf(), FILTER_TYPE_WEEK) }
    private val mTimeAdapter: FilterAdapter by lazy { FilterAdapter(listOf(), FILTER_TYPE_TIME) }

    /**
     * Null until update runs. The count pipeline writes the selection into this same instance.
     */
    private var requestBody: PickupInfoBody? = null

    init {
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT
        isFocusable = true
        isTouchable = true
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        animationStyle = R.style.BottomAnimation
        // Runs on every dismiss, including right after an apply, so subscribers receive the
        // applied wrapper first and then a null one.
        setOnDismissListener {
            mFilterWrapperSubject.onNext(FilterConditionWrapper(null))
            mDismissSubject.onNext(Unit)
        }

        contentView = mBinding.root

        // Posted so the layout params exist before they are changed. The panel is 80% of screen
        // height, so a 2000px screen gives a 1600px panel.
        mBinding.filterContentLayout.post {
            mBinding.filterContentLayout.layoutParams =
                (mBinding.filterContentLayout.layoutParams as ViewGroup.LayoutParams).apply {
                    height = (SystemUtil.getScreenHeight(context) * 0.8).toInt()
                }
        }

        // contentView is the full-screen root, so a tap on the area around the panel or on the
        // close icon dismisses the window.
        contentView.clicks().mergeWith(mBinding.closeImageview.clicks())
            .compose(RxUtil.singleClick())
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {
                dismiss()
            }

        // Consume clicks on the panel so they don't dismiss the window
        mBinding.filterContentLayout.clicks()
            .compose(RxUtil.singleClick())
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe { }

        mBinding.weekCollapseImageview.clicks()
            .compose(RxUtil.singleClick())
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {
                changeWeekCollapsed()
            }
        mBinding.clearTextview.clicks()
            .compose(RxUtil.singleClick())
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {
                // Empties both selections and re-emits, which starts a new count with no filters.
                // The saved snapshot is left as it was.
                mWeekFilters.clear()
                mWeekAdapter.notifyDataSetChanged()
                mTimeFilters.clear()
                mTimeAdapter.notifyDataSetChanged()
                mFilterSubject.onNext(mWeekFilters to mTimeFilters)
            }
        mBinding.timeCollapseImageview.clicks()
            .compose(RxUtil.singleClick())
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {
                changeTimeCollapsed()
            }
        mBinding.weekRecyclerview.apply {
            layoutManager = FlexboxLayoutManager(context, FlexDirection.ROW, FlexWrap.WRAP)
            adapter = mWeekAdapter
        }
        mBinding.timeRecyclerview.apply {
            layoutManager = FlexboxLayoutManager(context, FlexDirection.ROW, FlexWrap.WRAP)
            adapter = mTimeAdapter
        }
        mWeekAdapter.itemClicks().compose(RxUtil.getSchedulerComposer())
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {
                // it is the row position. The selection is matched by value, so a second tap on
                // the same value removes it.
                val item = mWeekAdapter.data[it]
                if (mWeekFilters.contains(item.value)) {
                    mWeekFilters.remove(item.value)
                } else {
                    mWeekFilters.add(item.value)
                }
                // A full refresh is needed because convert decides each row's selected look from
                // the selection lists.
                mWeekAdapter.notifyDataSetChanged()
                mFilterSubject.onNext(mWeekFilters to mTimeFilters)
            }
        mTimeAdapter.itemClicks().compose(RxUtil.getSchedulerComposer())
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {
                val item = mTimeAdapter.data[it]
                if (mTimeFilters.contains(item.value)) {
                    mTimeFilters.remove(item.value)
                } else {
                    mTimeFilters.add(item.value)
                }
                mTimeAdapter.notifyDataSetChanged()
                mFilterSubject.onNext(mWeekFilters to mTimeFilters)
            }
        mFilterSubject.compose(RxUtil.getSchedulerComposer())
            .doOnNext {
                // Dims the clear button to half opacity while nothing is selected; the button
                // stays clickable.
                mBinding.clearTextview.alpha = if (it.first.isEmpty() && it.second.isEmpty()) 0.5f else 1f
            }
            .switchMap {
                // switchMap drops the response of an older request once a newer selection arrives,
                // so the count shown always belongs to the latest pair.
                requestBody?.weekFilters = it.first
                requestBody?.periodFilters = it.second
                requestBody?.let { body ->
                    mCountPending = true
                    ApiFactory.instance.getPickupInfo(body).doFinally { mCountPending = false }
                } ?: Observable.empty()
            }
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {
                // A response with null data leaves the previous count and text unchanged.
                it.data?.let { data ->
                    setResultCount(data.totalCount)
                }
            }
        // Taps before mFilterSubject has emitted anything are dropped by withLatestFrom.
        mBinding.resultCountTextview.clicks()
            .compose(RxUtil.singleClick())
            .withLatestFrom(mFilterSubject) { _, filters ->
                filters.first.toList() to filters.second.toList()
            }
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {
                // While a count request is in flight the tap is ignored, so mStationCount belongs to
                // the current selection. With zero matches the selection is not applied and the
                // window stays open.
                if (mCountPending) return@subscribe
                if (mStationCount > 0) {
                    // Emits a copied pair, so later toggles cannot change what subscribers
                    // received.
                    mFilterWrapperSubject.onNext(FilterConditionWrapper(it))
                    dismiss()
                } else {
                    (context as? Activity)?.let { activity ->
                        activity.toast(context.getString(R.string.order_pickup_list_search_empty))
                    }
                }
            }
    }

    private fun changeWeekCollapsed() {
        // Flips the flag, then sets list visibility and the arrow icon from the new value.
        mWeekCollapsed.not().also { mWeekCollapsed = it }.run {
            if (mWeekCollapsed) {
                mBinding.weekRecyclerview.visibility = View.GONE
                mBinding.weekCollapseImageview.setImageResource(R.drawable.ic_category_down)
            } else {
                mBinding.weekRecyclerview.visibility = View.VISIBLE
                mBinding.weekCollapseImageview.setImageResource(R.drawable.ic_category_up)
            }
        }
    }

    private fun changeTimeCollapsed() {
        mTimeCollapsed.not().also { mTimeCollapsed = it }.run {
            if (mTimeCollapsed) {
                mBinding.timeRecyclerview.visibility = View.GONE
                mBinding.timeCollapseImageview.setImageResource(R.drawable.ic_category_down)
            } else {
                mBinding.timeRecyclerview.visibility = View.VISIBLE
                mBinding.timeCollapseImageview.setImageResource(R.drawable.ic_category_up)
            }
        }
    }

    fun filterConditionChanges(): Observable<FilterConditionWrapper> {
        return mFilterWrapperSubject
    }

    /**
     * Copies the current selection into the snapshot lists, replacing any earlier snapshot.
     */
    fun saveFilterCondition() {
        mLastWeekFilters.apply {
            clear()
            addAll(mWeekFilters)
        }
        mLastTimeFilters.apply {
            clear()
            addAll(mTimeFilters)
        }
    }

    /**
     * Rolls the selection back to the last snapshot, redraws both lists and starts a new count. It
     * does not emit on filterConditionChanges.
     */
    fun restoreFilterCondition() {
        mWeekFilters.apply {
            clear()
            addAll(mLastWeekFilters)
        }
        mWeekAdapter.notifyDataSetChanged()
        mTimeFilters.apply {
            clear()
            addAll(mLastTimeFilters)
        }
        mTimeAdapter.notifyDataSetChanged()
        mFilterSubject.onNext(mWeekFilters to mTimeFilters)
    }

    private fun setResultCount(count: Int) {
        mStationCount = count
        // The count is passed as a string into the formatted resource.
        mBinding.resultCountTextview.text = context.getString(R.string.station_filter_result_count, count.toString())
    }

    /**
     * Later calls only swap the request body. Options load only while both adapters are empty, so
     * if a response returned no options, the next call loads again.
     */
    fun update(body: PickupInfoBody) {
        requestBody = body
        if (mWeekAdapter.data.isEmpty() && mTimeAdapter.data.isEmpty()) {
            (context as BaseActivity<*>).showLoading()
            ApiFactory.instance.getPickupSiteFilter()
                .to(RxUtil.autoDispose(contentView.context as LifecycleOwner))
                .subscribe {
                    // Both sections reopen expanded. A section with a null or empty option list is
                    // hidden entirely.
                    context.dismissLoading()
                    val data = it.data
                    mWeekCollapsed = false
                    mWeekAdapter.setNewData(data?.weekFilters)
                    mBinding.weekCollapseImageview.visibility = View.VISIBLE
                    mBinding.weekRecyclerview.visibility = View.VISIBLE
                    mBinding.weekLayout.visibility = if (data?.weekFilters.isNullOrEmpty()) View.GONE else View.VISIBLE
                    mTimeCollapsed = false
                    mTimeAdapter.setNewData(data?.periodFilters)
                    mBinding.timeCollapseImageview.visibility = View.VISIBLE
                    mBinding.timeRecyclerview.visibility = View.VISIBLE
                    mBinding.timeLayout.visibility = if (data?.periodFilters.isNullOrEmpty()) View.GONE else View.VISIBLE
                    // This first emission after the options load starts the initial count against
                    // the new requestBody.
                    mFilterSubject.onNext(mWeekFilters to mTimeFilters)
                }
        }
    }

    /**
     * Clears both the selection and the snapshot, starts a new count, and emits an empty pair to
     * filterConditionChanges without dismissing.
     */
    fun resetFilter() {
        mWeekFilters.clear()
        mWeekAdapter.notifyDataSetChanged()
        mTimeFilters.clear()
        mTimeAdapter.notifyDataSetChanged()
        mLastWeekFilters.clear()
        mLastTimeFilters.clear()
        mFilterSubject.onNext(mWeekFilters to mTimeFilters)
        mFilterWrapperSubject.onNext(FilterConditionWrapper(mWeekFilters to mTimeFilters))
    }

    fun windowDismiss(): Observable<Unit> {
        return mDismissSubject
    }

    /**
     * A null filterCondition marks a dismiss; a non-null one carries the weekday and period values
     * to apply.
     */
    data class FilterConditionWrapper(
        val filterCondition: Pair<List<String>, List<String>>?
    )

    /**
     * An inner class, so convert can read the outer selection lists that match its type.
     */
    inner class FilterAdapter(data: List<PickupStationFilterData>, val type: String) : RxBaseQuickAdapter<PickupStationFilterData, BaseViewHolder>(R.layout.item_station_filter, data) {

        override fun convert(holder: BaseViewHolder, item: PickupStationFilterData) {
            holder.getBinding(ItemStationFilterBinding::bind).apply {
                filterTextview.minWidth = SystemUtil.dip2px(context, 100f)
                filterTextview.text = item.name
                // Any type other than the two constants gives an empty list, so no row shows as
                // selected.
                val filters = when (type) {
                    FILTER_TYPE_WEEK -> mWeekFilters
                    FILTER_TYPE_TIME -> mTimeFilters
                    else -> emptyList()
                }
                // A row counts as selected when its value is in the list: it gets the selected
                // background and the primary text color, and the typeface is the same in both
                // branches.
                if (filters.contains(item.value)) {
                    root.background = ContextCompat.getDrawable(context, R.drawable.common_tag_selected_background)
                    filterTextview.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
                    filterTextview.typeface = Typeface.DEFAULT
                } else {
                    root.background = ContextCompat.getDrawable(context, R.drawable.common_tag_default_background)
                    filterTextview.setTextColor(ContextCompat.getColor(context, R.color.text_33))
                    filterTextview.typeface = Typeface.DEFAULT
                }
            }
        }
    }

    companion object {
        /**
         * Adapter type keys that choose which selection list a row is checked against.
         */
        const val FILTER_TYPE_WEEK = "filter_week"
        const val FILTER_TYPE_TIME = "filter_time"
    }

}
