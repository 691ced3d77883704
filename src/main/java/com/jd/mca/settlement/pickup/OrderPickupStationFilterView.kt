/*
 * Shows a filter button that opens a station filter popup on click and reports the confirmed
 * choice. A click passes only after updateRequestBody has supplied a body. It then emits on
 * onClickFilter, dims the activity window, opens the popup and waits for the popup's first
 * condition change. A confirmed condition is a pair of string lists: their combined size becomes
 * the badge count, and the pair goes to onFilterStation subscribers. An empty result calls
 * restoreFilterCondition instead.
 */
package com.jd.mca.settlement.pickup

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.view.globalLayouts
import com.jd.mca.base.BaseActivity
import com.jd.mca.databinding.StationFilterViewBinding
import com.jd.mca.settlement.model.PickupInfoBody
import com.jd.mca.util.RxUtil
import com.jd.mca.util.SystemUtil
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

class OrderPickupStationFilterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RelativeLayout(context, attrs, defStyleAttr) {
    /**
     * Last count passed to updateFilterText, which hasFilter reads; it stays 0 until a filter is
     * confirmed and returns to 0 after resetFilter.
     */
    private var mCount = 0
    private val mFilterSubject = PublishSubject.create<Pair<List<String>, List<String>>>()
    private val mClickFilterSubject = PublishSubject.create<Unit>()
    private var requestBody: PickupInfoBody? = null

    /**
     * Built on the first click or the first resetFilter. Its dismiss stream is subscribed once
     * here, tied to the host lifecycle, and restores the window alpha every time the popup closes.
     * The host context must be both a LifecycleOwner and a BaseActivity.
     */
    private val mFilterPopupWindow by lazy {
        val popupView = OrderPickupStationFilterPopupWindow(context)
        popupView.windowDismiss().compose(RxUtil.getSchedulerComposer())
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {
                (context as BaseActivity<*>).recoverWindowAlpha()
            }
        popupView
    }

    private val mBinding = StationFilterViewBinding.inflate(LayoutInflater.from(context), this)

    init {
        // 根据内容设置viewGroup宽高
        globalLayouts().take(1).to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {
                (this.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    width = ViewGroup.LayoutParams.WRAP_CONTENT
                    height = SystemUtil.dip2px(context, 40f)
                }.also {
                    // Runs after the first layout pass only. Reassigning the modified params is
                    // what applies the wrap-content width and 40dp height.
                    layoutParams = it
                }
            }
        /** 自定义站点 点击过滤view */
        clicks()
            .compose(RxUtil.singleClick())
            .filter { requestBody != null }
            .switchMap {
                // Emitted before the popup opens, so listeners see every accepted click even if
                // the user then confirms nothing.
                mClickFilterSubject.onNext(Unit)
                (context as BaseActivity<*>).setWindowAlpha()
                mFilterPopupWindow.apply {
                    // The popup gets the current body before it is shown. saveFilterCondition runs
                    // after showing, and its pair, restoreFilterCondition, is called when the
                    // first change carries no condition.
                    requestBody?.let { update(it) }
                    showAtLocation(mBinding.llFilter, Gravity.TOP, 0, 0)
                    update()
                    saveFilterCondition()
                }.filterConditionChanges().take(1).switchMap { res ->
                    res.filterCondition?.run {
                        Observable.just(this)
                    } ?: run {
                        mFilterPopupWindow.restoreFilterCondition()
                        Observable.empty()
                    }
                }
            }
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {
                // Example: two entries in the first list and one in the second give a badge of 3.
                updateFilterText(it.first.size + it.second.size)
                mFilterSubject.onNext(it)
            }
    }

    /** 重置筛选状态 */
    fun resetFilter() {
        // Clears the popup and hides the badge, but emits nothing on onFilterStation.
        mFilterPopupWindow.resetFilter()
        updateFilterText(0)
    }

    fun updateRequestBody(body: PickupInfoBody) {
        this.requestBody = body
    }

    /** 是否开启过滤 */
    fun hasFilter(): Boolean = mCount > 0

    fun removeKey() {
        // Changes the same body object passed to updateRequestBody, so the caller's reference sees
        // the empty keyword; does nothing before a body is set.
        requestBody?.keyword = ""
    }


    /** 确认过滤的站点 */
    fun onFilterStation(): PublishSubject<Pair<List<String>, List<String>>> = mFilterSubject

    fun onClickFilter(): PublishSubject<Unit> = mClickFilterSubject

    /**
     * A count of zero or less hides the badge; any positive count is shown as its number.
     */
    private fun updateFilterText(count: Int) {
        mCount = count
        if (count > 0) {
            with(mBinding.tvFilterCount) {
                text = "$count"
                isVisible = true
            }
        } else {
            mBinding.tvFilterCount.isVisible = false
        }
    }

}
