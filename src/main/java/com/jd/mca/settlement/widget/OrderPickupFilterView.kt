/*
 * Filter button for pickup stations that opens a filter popup and reports the chosen conditions.
 * Clicks do nothing until updateRequestBody has supplied a request body. After that, each click
 * emits on onClickFilter, dims the window, shows the popup loaded with that body and saves its
 * current conditions. The popup's first condition change either updates the count badge and is
 * forwarded on onFilterStation as a pair of lists, or, when it carries no condition, restores the
 * saved conditions. The popup is created on first use and restores the window alpha when
 * dismissed.
 */
package com.jd.mca.settlement.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import com.jakewharton.rxbinding4.view.clicks
import com.jd.mca.R
import com.jd.mca.base.BaseActivity
import com.jd.mca.settlement.model.GetPagePickupSiteBody
import com.jd.mca.settlement.popup.OrderPickupFilterPopupWindow
import com.jd.mca.util.RxUtil
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * @Description ：门店筛选
 */
class OrderPickupFilterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Number of active conditions from the last confirmed filter or reset. It is read by
     * hasFilter.
     */
    private var mCount = 0
    private var requestBody: GetPagePickupSiteBody? = null
    private val mFilterSubject =
        PublishSubject.create<Pair<List<String>, List<String>>>()
    private val mClickFilterSubject = PublishSubject.create<Unit>()

    init {
        inflate(context, R.layout.station_filter_view, this)
        // Clicks are throttled by singleClick. Because of switchMap, a new click stops waiting for
        // the previous opening's result.
        clicks()
            .compose(RxUtil.singleClick())
            .filter { requestBody != null }
            .switchMap {
                mClickFilterSubject.onNext(Unit)
                (context as BaseActivity<*>).setWindowAlpha()
                mFilterPopupWindow.apply {
                    requestBody?.let { update(it) }
                    showAtLocation(
                        this@OrderPickupFilterView.findViewById<LinearLayout>(R.id.ll_filter),
                        Gravity.TOP,
                        0,
                        0
                    )
                    update()
                    // Saving after update lets restoreFilterCondition return to the state from
                    // before this opening.
                    saveFilterCondition()
                }.filterConditionChanges().take(1).switchMap { changed ->
                    // No condition means the popup was closed without confirming
                    val data = changed.filterCondition
                    // take(1) upstream means each opening yields at most one result. An empty
                    // Observable completes without reaching the subscriber.
                    data?.let {
                        Observable.just(it)
                    } ?: run {
                        mFilterPopupWindow.restoreFilterCondition()
                        Observable.empty()
                    }
                }
            }
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {
                // The badge count is the sum of both list sizes. For example, lists of 2 and 1
                // show 3.
                updateFilterText(it.first.size + it.second.size)
                mFilterSubject.onNext(it)
            }
    }

    /**
     * Clears the popup and the badge but emits nothing on onFilterStation.
     */
    fun resetFilter() {
        mFilterPopupWindow.resetFilter()
        updateFilterText(0)
    }

    fun updateRequestBody(body: GetPagePickupSiteBody) {
        requestBody = body
    }

    fun hasFilter(): Boolean {
        return mCount > 0
    }

    /**
     * Changes the shared request body in place. Does nothing when no body has been set.
     */
    fun removeKey() {
        requestBody?.apply {
            keyword = ""
        }
    }

    fun getRequestBody(): GetPagePickupSiteBody? {
        return requestBody
    }

    fun onFilterStation(): PublishSubject<Pair<List<String>, List<String>>> {
        return mFilterSubject
    }

    fun onClickFilter(): PublishSubject<Unit> {
        return mClickFilterSubject
    }

    private val mFilterPopupWindow: OrderPickupFilterPopupWindow by lazy {
        OrderPickupFilterPopupWindow(context).apply {
            windowDismiss()
                .compose(RxUtil.getSchedulerComposer())
                .to(RxUtil.autoDispose(context as LifecycleOwner))
                .subscribe {
                    (context as BaseActivity<*>).recoverWindowAlpha()
                }
        }
    }

    /**
     * Any count of 0 or less hides the badge.
     */
    private fun updateFilterText(count: Int) {
        mCount = count
        if (count > 0) {
            findViewById<TextView>(R.id.tv_filter_count).text = count.toString()
            findViewById<TextView>(R.id.tv_filter_count).visibility = View.VISIBLE
        } else {
            findViewById<TextView>(R.id.tv_filter_count).visibility = View.GONE
        }
    }

}
