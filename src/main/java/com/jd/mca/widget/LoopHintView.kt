/*
 * Shows a vertical list of search hints that scrolls up one row every two seconds, and opens a
 * search with the visible hint when the mask over it is tapped. setData fills the shared hint list
 * and sends a start signal. The reactive chain built in init restarts its timers on each signal
 * and tracks the row now shown. A click reads the latest row to pick the hint, logs an analytics
 * event chosen by source, and calls the search.
 */
package com.jd.mca.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseViewHolder
import com.jakewharton.rxbinding4.view.clicks
import com.jd.mca.R
import com.jd.mca.base.RxBaseQuickAdapter
import com.jd.mca.databinding.LoopHintLayoutBinding
import com.jd.mca.home.fragment.HomeFragment
import com.jd.mca.util.RxUtil
import com.jd.mca.util.SearchUtil
import com.jd.mca.util.jd.JDAnalytics
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.concurrent.TimeUnit

class LoopHintView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : RelativeLayout(
    context, attrs, defStyleAttr, defStyleRes
) {
    private val mLoopStarts = PublishSubject.create<Unit>()
    private val mHints = ArrayList<String>()
    private val mAdapter by lazy { LoopHintAdapter(mHints) }
    private val mBinding: LoopHintLayoutBinding
    private val itemHeight = resources.getDimensionPixelSize(R.dimen.home_search_height)
    private var dealsId: Long = 0
    private var isDefaultWord = false

    var trackParams = mapOf<String, Any?>()
    var source = ""

    init {
        mBinding = LoopHintLayoutBinding.inflate(LayoutInflater.from(context), this)
        mBinding.loopHintRecyclerview.layoutManager = LinearLayoutManager(context)
        mBinding.loopHintRecyclerview.adapter = mAdapter
        // Each start signal restarts an outer timer whose period is one full cycle: with three
        // hints the list holds four entries, so (4-1)*2000 gives 6000 ms, and each outer tick
        // jumps back to row 0.
        val loopScroller: Observable<Int> = mLoopStarts
            .switchMap { Observable.interval(0, (getData().first.size - 1) * 2000L, TimeUnit.MILLISECONDS) }
            .compose(RxUtil.getSchedulerComposer())
            .doOnNext { mBinding.loopHintRecyclerview.scrollToPosition(0) }
            .switchMap {
                // Steps at 1500, 3500 and 5500 ms emit rows 1, 2 and 3; row 3 repeats the first
                // hint, so the jump back at 6000 ms looks seamless.
                Observable.interval(1500, 2000L, TimeUnit.MILLISECONDS)
                    .map { position -> position.toInt() + 1 }
                    .compose(RxUtil.getSchedulerComposer())
            }
            .doOnNext { mBinding.loopHintRecyclerview.smoothScrollBy(0, itemHeight) }
            .startWithItem(0)  //默认初始位置为0
        // The loop timers only run while this click subscription is live, and that subscription
        // ends with the lifecycle of the context, so the context must be a LifecycleOwner.
        mBinding.loopHintMask.clicks().compose(RxUtil.singleClick())
            .withLatestFrom(loopScroller) { _, position -> position }
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe { position ->
                JDAnalytics.trackEvent(
                    source, when (source) {
                        "index" -> "mca_index_Click_search"
                        "cart" -> "mca_cart_recommend_Click_search"
                        else -> "mca_deals_Click_search"
                    }, when (source) {
                        "index" -> trackParams + mapOf("search" to "index", "abTest" to HomeFragment.abTest)
                        "cart" -> trackParams
                        else -> trackParams + mapOf("dealsId" to dealsId.toString())
                    }
                )
                // Searches with the hint on the line that is showing.
                SearchUtil.jumpSearch(
                    "", when (source) {
                        "index" -> "index"
                        "cart" -> "cartRecommend"
                        else -> "deals"
                    }, "index", 0L, 0L, 0L, dealsId, "", if (position in mHints.indices) mHints[position] else if (mHints.isNotEmpty()) mHints[0] else ""
                )
            }

    }

    fun setData(value: Pair<List<String>, Boolean>) {
        if (value.first.isNotEmpty()) {
            mHints.clear()
            mHints.addAll(value.first)
            // The first hint is appended again so the last scroll step lands on a copy of the
            // first row before the reset.
            mHints.add(value.first[0])
            mAdapter.notifyDataSetChanged()
            mBinding.loopHintRecyclerview.scrollToPosition(0)
            isDefaultWord = value.second
            // A single hint never starts the loop, so the clicked position stays at the initial 0.
            if (value.first.size > 1) {
                mLoopStarts.onNext(Unit)
            }
        }
    }

    fun getData(): Pair<List<String>, Boolean> {
        return Pair(mHints, isDefaultWord)
    }

    fun setDealsId(dealsId: Long) {
        this.dealsId = dealsId
    }

    private fun getKeywords(): String? {
        return null
    }

    private class LoopHintAdapter(data: List<String>) :
        RxBaseQuickAdapter<String, BaseViewHolder>(R.layout.item_loop_hint, data) {
        override fun convert(helper: BaseViewHolder, item: String) {
            (helper.itemView as TextView).text = item
        }
    }
}
