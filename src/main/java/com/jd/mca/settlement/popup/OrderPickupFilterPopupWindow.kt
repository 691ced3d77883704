/*
 * Shows a full-screen bottom popup where the user picks week-day and period filters for pickup
 * stations, sees a live count of matching stations, and hands the chosen filters back to the
 * caller. The current choices live in two mutable lists. Each toggle, clear, restore, reset or
 * option load pushes the pair into mFilterSubject. That stream writes the pair into the stored
 * request body and switchMaps to a count request, so only the newest response updates the result
 * label and stationCount. Tapping the result label takes a copy of the latest pair and publishes
 * it through mFilterWrapperSubject only when the count is positive, and every dismissal then emits
 * a null wrapper followed by a dismiss signal. update must run before any count is fetched,
 * because without a request body the count stream emits nothing.
 */
package com.jd.mca.settlement.popup

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseViewHolder
import com.evil.rlayout.RoundLinearLayout
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.jakewharton.rxbinding4.view.clicks
import com.jd.mca.R
import com.jd.mca.api.ApiFactory
import com.jd.mca.api.entity.CodeResultEntity
import com.jd.mca.base.BaseActivity
import com.jd.mca.base.RxBaseQuickAdapter
import com.jd.mca.databinding.ItemStationFilterBinding
import com.jd.mca.settlement.model.GetPagePickupSiteBody
import com.jd.mca.settlement.model.PagePickupStationEntity
import com.jd.mca.settlement.model.PickupStationFilterData
import com.jd.mca.util.RxUtil
import com.jd.mca.util.SystemUtil
import com.jd.mca.util.toast
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * The constructor casts context to LifecycleOwner for every subscription, and update casts it to
 * BaseActivity, so any other kind of Context fails with a ClassCastException.
 */
class OrderPickupFilterPopupWindow(private val context: Context) : PopupWindow(context) {

    companion object {
        /**
         * Type tags handed to FilterAdapter so that convert knows which selection list decides
         * whether an item is drawn as selected.
         */
        const val FILTER_TYPE_WEEK = "filter_week"
        const val FILTER_TYPE_TIME = "filter_time"
    }

    private var requestBody: GetPagePickupSiteBody? = null
    /**
     * Set only by setResultCount from the latest count response, and checked by the apply tap.
     */
    private var stationCount = 0
    /**
     * Set to true when a count request starts and reset by doFinally, which runs on completion, on
     * error, or when switchMap disposes the request.
     */
    private var countPending = false

    /**
     * Collapse state of each section; update resets both to expanded whenever the filter options
     * load.
     */
    private var mWeekCollapsed = false
    private var mTimeCollapsed = false

    private val mDismissSubject = PublishSubject.create<Unit>()
    /**
     * Holds the latest (week, period) pair, so the apply tap's withLatestFrom only sees a value
     * after the first emission. The emitted pairs point at the live mutable lists, so a consumer
     * that keeps one sees later toggles unless it copies it.
     */
    private val mFilterSubject = BehaviorSubject.create<Pair<List<String>, List<String>>>()
    /**
     * Carries applied selections to callers, or a null condition when the window closes.
     */
    private val mFilterWrapperSubject = PublishSubject.create<FilterConditionWrapper>()

    private val mWeekFilters = mutableListOf<String>(); //每周天数筛选条件
    private val mTimeFilters = mutableListOf<String>(); //期间筛选条件

    private val mLastWeekFilters = mutableListOf<String>(); //上次每周天数筛选条件
    private val mLastTimeFilters = mutableListOf<String>(); //上次期间筛选条件

    /**
     * Both adapters start empty and get their items only when update loads the options.
     */
    private val mWeekAdapter: FilterAdapter by lazy { FilterAdapter(listOf(), FILTER_TYPE_WEEK) }
    private val mTimeAdapter: FilterAdapter by lazy { FilterAdapter(listOf(), FILTER_TYPE_TIME) }

    /**
     * A null filterCondition marks a plain close rather than an apply, so one stream can carry
     * both outcomes.
     */
    data class FilterConditionWrapper(val filterCondition: Pair<List<String>, List<String>>?)

    init {

        /**
         * The window covers the whole screen, so the root view acts as a dimmed backdrop whose
         * taps close the popup.
         */
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT
        isFocusable = true
        isTouchable = true
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
        setAnimationStyle(R.style.BottomAnimation);

        /**
         * Runs on every dismissal, including the one right after an apply, so an apply reaches
         * subscribers as the pair followed by a null wrapper.
         */
        this.setOnDismissListener {
            mFilterWrapperSubject.onNext(FilterConditionWrapper(null))
            mDismissSubject.onNext(Unit)
        }

        val contentView = LayoutInflater.from(context)
                .inflate(R.layout.station_filter_pop_layout, null)
        this.contentView = contentView

        /**
         * Posted so the layout params exist after the first layout pass. The content height is
         * capped at 80% of the screen; for example, a 2000 px screen gives 1600 px.
         */
        contentView.findViewById<RoundLinearLayout>(R.id.filter_content_layout).post {
            val layout = contentView.findViewById<RoundLinearLayout>(R.id.filter_content_layout)
            val params = layout.layoutParams
            params.height = (SystemUtil.getScreenHeight(context) * 0.8).toInt()
            layout.layoutParams = params
        }

        /**
         * A tap on the backdrop root or on the close icon dismisses the popup. Taps on the content
         * panel are consumed below, so they never reach the root.
         */
        Observable.merge(contentView.clicks(), contentView.findViewById<ImageView>(R.id.close_imageview).clicks())
                .compose(RxUtil.singleClick())
                .to(RxUtil.autoDispose(context as LifecycleOwner))
                .subscribe {
                    dismiss()
                }

        //消费内容区域的点击，不关闭弹窗
        contentView.findViewById<RoundLinearLayout>(R.id.filter_content_layout)
                .clicks()
                .compose(RxUtil.singleClick())
                .to(RxUtil.autoDispose(context as LifecycleOwner))
                .subscribe {

                }

        /**
         * Collapsing only hides the list; the selections stay as they are.
         */
        contentView.findViewById<ImageView>(R.id.week_collapse_imageview)
                .clicks()
                .compose(RxUtil.singleClick())
                .to(RxUtil.autoDispose(context as LifecycleOwner))
                .subscribe {
                    changeWeekCollapsed()
                }

        /**
         * Empties both current selections and triggers a new count. The snapshot saved by
         * saveFilterCondition is left untouched.
         */
        contentView.findViewById<TextView>(R.id.clear_textview)
                .clicks()
                .compose(RxUtil.singleClick())
                .to(RxUtil.autoDispose(context as LifecycleOwner))
                .subscribe {
                    mWeekFilters.clear()
                    mWeekAdapter.notifyDataSetChanged()

                    mTimeFilters.clear()
                    mTimeAdapter.notifyDataSetChanged()

                    mFilterSubject.onNext(Pair(mWeekFilters, mTimeFilters))
                }

        contentView.findViewById<ImageView>(R.id.time_collapse_imageview)
                .clicks()
                .compose(RxUtil.singleClick())
                .to(RxUtil.autoDispose(context as LifecycleOwner))
                .subscribe {
                    changeTimeCollapsed()
                }

        val weekRecyclerView = contentView.findViewById<RecyclerView>(R.id.week_recyclerview)
        weekRecyclerView.layoutManager = FlexboxLayoutManager(weekRecyclerView.context, FlexDirection.ROW, FlexWrap.WRAP)
        weekRecyclerView.adapter = mWeekAdapter

        val timeRecyclerView = contentView.findViewById<RecyclerView>(R.id.time_recyclerview)
        timeRecyclerView.layoutManager = FlexboxLayoutManager(timeRecyclerView.context, FlexDirection.ROW, FlexWrap.WRAP)
        timeRecyclerView.adapter = mTimeAdapter

        /**
         * Toggles membership by the item's value: the first tap appends the value and the next tap
         * removes it, so a value is never stored twice.
         */
        mWeekAdapter.itemClicks()
                .compose(RxUtil.getSchedulerComposer())
                .to(RxUtil.autoDispose(context as LifecycleOwner))
                .subscribe {selPos->
                    val data = mWeekAdapter.data[selPos]
                    val value = data.value
                    if (mWeekFilters.contains(value)) mWeekFilters.remove(value) else mWeekFilters.add(value)
                    mWeekAdapter.notifyDataSetChanged()
                    mFilterSubject.onNext(Pair(mWeekFilters, mTimeFilters))
                }

        mTimeAdapter.itemClicks()
                .compose(RxUtil.getSchedulerComposer())
                .to(RxUtil.autoDispose(context as LifecycleOwner))
                .subscribe {selPos->
                    val data = mTimeAdapter.data[selPos]
                    val value = data.value
                    if (mTimeFilters.contains(value)) mTimeFilters.remove(value) else mTimeFilters.add(value)
                    mTimeAdapter.notifyDataSetChanged()
                    mFilterSubject.onNext(Pair(mWeekFilters, mTimeFilters))
                }

        /**
         * Turns every selection change into a station-count request for the current request body.
         */
        mFilterSubject.compose(RxUtil.getSchedulerComposer())
                .doOnNext {
                    // The clear button is dimmed to half opacity while both selections are empty.
                    contentView.findViewById<TextView>(R.id.clear_textview).alpha = if (it.first.isEmpty() && it.second.isEmpty()) 0.5f else 1.0f
                }
                .switchMap {
                    // Writes the filters into the body object that was passed to update, mutating
                    // the caller's instance.
                    val body = requestBody
                    if (body != null) {
                        body.weekFilters = it.first
                        body.periodFilters = it.second
                        countPending = true
                        // Because of switchMap, a newer selection cancels an older request still
                        // in flight, so a stale total cannot overwrite a fresh one.
                        return@switchMap ApiFactory.getInstance().getPagePickupSite(body).doFinally { countPending = false }
                    } else {
                        return@switchMap Observable.empty<CodeResultEntity<PagePickupStationEntity>>()
                    }
                }
                .to(RxUtil.autoDispose(context as LifecycleOwner))
                .subscribe {
                    // A response with null data leaves the previous count and label in place.
                    val count = it.data?.totalElements
                    if (count != null) {
                        setResultCount(count)
                    }
                }

        /**
         * Apply tap. The lists are copied with toList, so later toggles cannot change a pair that
         * has already been published.
         */
        contentView.findViewById<TextView>(R.id.result_count_textview)
                .clicks()
                .compose(RxUtil.singleClick())
                .withLatestFrom(mFilterSubject,
                        { unit, condition ->
                            return@withLatestFrom condition.first.toList() to condition.second.toList()
                        })
                .to(RxUtil.autoDispose(context as LifecycleOwner))
                .subscribe {
                    // stationCount starts at 0, so applying is refused with a toast until a count
                    // request has returned a positive total. A tap while a count is on its way is
                    // ignored, so the count belongs to the current selection.
                    if (countPending) return@subscribe
                    // Publishing the pair before dismiss keeps the order pair first, then the null
                    // wrapper from the dismiss listener.
                    if (stationCount > 0) {
                        mFilterWrapperSubject.onNext(FilterConditionWrapper(it))
                        dismiss()
                    } else {
                        val activity = context
                        if (activity is Activity) activity.toast(context.getString(R.string.order_pickup_list_search_empty))
                    }
                }

    }

    ///切换每周天数筛选的折叠状态
    private fun changeWeekCollapsed() {
        // Flips the flag, then hides the list and points the arrow down, or shows the list and
        // points the arrow up.
        mWeekCollapsed = !mWeekCollapsed
        if (mWeekCollapsed) {
            contentView.findViewById<RecyclerView>(R.id.week_recyclerview).visibility = View.GONE
            contentView.findViewById<ImageView>(R.id.week_collapse_imageview).setImageResource(R.drawable.ic_category_down)
        } else {
            contentView.findViewById<RecyclerView>(R.id.week_recyclerview).visibility = View.VISIBLE
            contentView.findViewById<ImageView>(R.id.week_collapse_imageview).setImageResource(R.drawable.ic_category_up)
        }
    }

    ///切换期间筛选的折叠状态
    private fun changeTimeCollapsed() {
        mTimeCollapsed = !mTimeCollapsed
        if (mTimeCollapsed) {
            contentView.findViewById<RecyclerView>(R.id.time_recyclerview).visibility = View.GONE
            contentView.findViewById<ImageView>(R.id.time_collapse_imageview).setImageResource(R.drawable.ic_category_down)
        } else {
            contentView.findViewById<RecyclerView>(R.id.time_recyclerview).visibility = View.VISIBLE
            contentView.findViewById<ImageView>(R.id.time_collapse_imageview).setImageResource(R.drawable.ic_category_up)
        }
    }

    /**
     * Returns the subject itself. Being a PublishSubject, it gives a subscriber only the events
     * emitted after it subscribes.
     */
    fun filterConditionChanges(): Observable<FilterConditionWrapper> {
        return mFilterWrapperSubject
    }

    /**
     * Copies the current selections into the snapshot lists, so that later toggles do not change
     * the snapshot.
     */
    fun saveFilterCondition() {
        mLastWeekFilters.clear()
        mLastWeekFilters.addAll(mWeekFilters)
        mLastTimeFilters.clear()
        mLastTimeFilters.addAll(mTimeFilters)
    }

    /**
     * Rolls the selections back to the last snapshot, redraws both lists, and emits the pair so
     * the count is refreshed.
     */
    fun restoreFilterCondition() {
        mWeekFilters.clear()
        mWeekFilters.addAll(mLastWeekFilters)
        mWeekAdapter.notifyDataSetChanged()

        mTimeFilters.clear()
        mTimeFilters.addAll(mLastTimeFilters)
        mTimeAdapter.notifyDataSetChanged()

        mFilterSubject.onNext(Pair(mWeekFilters, mTimeFilters))
    }

    /**
     * Stores the total that gates the apply tap and shows it in the result label.
     */
    private fun setResultCount(number: Int) {
        stationCount = number
        contentView.findViewById<TextView>(R.id.result_count_textview).text = context.getString(R.string.station_filter_result_count, number)
    }

    /**
     * The body is replaced on every call, but the options are fetched only while both adapters are
     * empty. Later calls just swap the body, and no count is requested until the next selection
     * change.
     */
    fun update(body: GetPagePickupSiteBody) {
        requestBody = body
        if (mWeekAdapter.data.isNotEmpty() || mTimeAdapter.data.isNotEmpty()) {
            return
        }
        (context as BaseActivity<*>).showLoading()
        // Shows a loading indicator, fetches the filter options, and closes the indicator in the
        // response handler.
        ApiFactory.getInstance().getPickupSiteFilter()
                .to(RxUtil.autoDispose(contentView.context as LifecycleOwner))
                .subscribe {
                    context.dismissLoading()
                    val filterData = it.data

                    // Reloading expands the section and shows its arrow and list. The whole
                    // section is hidden when no week options came back.
                    mWeekCollapsed = false
                    mWeekAdapter.setNewData(filterData?.weekFilters)
                    contentView.findViewById<ImageView>(R.id.week_collapse_imageview).visibility = View.VISIBLE
                    contentView.findViewById<RecyclerView>(R.id.week_recyclerview).visibility = View.VISIBLE
                    val weekLayout = contentView.findViewById<LinearLayout>(R.id.week_layout)
                    if (filterData?.weekFilters.isNullOrEmpty()) {
                        weekLayout.visibility = View.GONE
                    } else {
                        weekLayout.visibility = View.VISIBLE
                    }

                    // Same handling for the period section, based on periodFilters.
                    mTimeCollapsed = false
                    mTimeAdapter.setNewData(filterData?.periodFilters)
                    contentView.findViewById<ImageView>(R.id.time_collapse_imageview).visibility = View.VISIBLE
                    contentView.findViewById<RecyclerView>(R.id.time_recyclerview).visibility = View.VISIBLE
                    val timeLayout = contentView.findViewById<LinearLayout>(R.id.time_layout)
                    if (filterData?.periodFilters.isNullOrEmpty()) {
                        timeLayout.visibility = View.GONE
                    } else {
                        timeLayout.visibility = View.VISIBLE
                    }

                    // This first emission seeds the BehaviorSubject and starts the first count
                    // with the body just stored.
                    mFilterSubject.onNext(Pair(mWeekFilters, mTimeFilters))
                }
    }

    /**
     * Clears both the current selections and the saved snapshot. Unlike the clear button, it also
     * publishes the empty pair through the wrapper stream, so subscribers see an empty filter
     * applied; this pair is not copied.
     */
    fun resetFilter() {
        mWeekFilters.clear()
        mWeekAdapter.notifyDataSetChanged()

        mTimeFilters.clear()
        mTimeAdapter.notifyDataSetChanged()

        mLastWeekFilters.clear()
        mLastTimeFilters.clear()

        mFilterSubject.onNext(Pair(mWeekFilters, mTimeFilters))
        mFilterWrapperSubject.onNext(FilterConditionWrapper(Pair(mWeekFilters, mTimeFilters)))
    }

    /**
     * Emits once per dismissal, after the null wrapper has been sent.
     */
    fun windowDismiss(): Observable<Unit> {
        return mDismissSubject
    }

    /**
     * An inner class, so convert can read the outer window's current selection lists when it binds
     * each item.
     */
    private inner class FilterAdapter(data: List<PickupStationFilterData>, val type: String) : RxBaseQuickAdapter<PickupStationFilterData, BaseViewHolder>(R.layout.item_station_filter, data) {
        override fun convert(helper: BaseViewHolder, item: PickupStationFilterData) {
            with(helper.itemView) {
                val filterTextView = ItemStationFilterBinding.bind(this).filterTextview
                // Each chip is at least 100 dp wide, converted to pixels for this device.
                filterTextView.minWidth = SystemUtil.dip2px(context, 100f)
                filterTextView.text = item.name
                val filters =
                        when (type) {
                            FILTER_TYPE_WEEK -> {
                                mWeekFilters
                            }
                            FILTER_TYPE_TIME -> {
                                mTimeFilters
                            }
                            else -> listOf()
                        }

                // An item counts as selected when its value is in the matching list; only the
                // background and text colour change, and the typeface is the same in both
                // branches.
                if (filters.contains(item.value)) {
                    background = ContextCompat.getDrawable(context, R.drawable.common_tag_selected_background)
                    filterTextView.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
                    filterTextView.typeface = Typeface.DEFAULT
                } else {
                    background = ContextCompat.getDrawable(context, R.drawable.common_tag_default_background)
                    filterTextView.setTextColor(ContextCompat.getColor(context, R.color.text_33))
                    filterTextView.typeface = Typeface.DEFAULT
                }
            }
        }

    }
}
