/*
 * Wraps a quick-adapter so that item clicks, long clicks, child clicks and load-more requests come
 * out as RxJava observables, and adds exposure tracking for visible rows. Exposure setup happens
 * in onCreateViewHolder the first time a holder is created under a RecyclerView while exposure is
 * enabled and the remote config exposureHome() is true. That setup records the RecyclerView, adds
 * a scroll listener and schedules a pass. After that, setNewData, replaceData and idle scroll
 * states schedule further passes through doExposedViewByForce, which reposts a single shared
 * Runnable so that at most one pass is pending.
 */
package com.jd.mca.base

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.loadmore.LoadMoreView
import com.jd.mca.home.base.IViewExposedCallback.Companion.doExposedViewsOfRecyclerView
import com.jd.mca.util.firebase.FirebaseRemoteConfigUtil
import com.jd.mca.widget.CommonLoadMoreView

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

abstract class RxBaseQuickAdapter<T : Any, K : BaseViewHolder>(
    layoutResId: Int,
    data: List<T>,
    enableExposedView: Boolean = false
) :
    BaseQuickAdapter<T, K>(layoutResId, data) {

    /**
     * Stays null until exposure setup runs, so before then setNewData and replaceData schedule no
     * pass.
     */
    private var mHostView: RecyclerView? = null
    /**
     * Read when the posted pass runs, not when it is scheduled.
     */
    var viewPortBottom: Int = 0
    private val mItemClickSubject = PublishSubject.create<ClickItem>()
    private val mItemLongClickSubject = PublishSubject.create<Int>()
    private val mItemChildClickSubject = PublishSubject.create<ClickItem>()
    private val mInnerItemClickSubject = PublishSubject.create<Int>()

    /**
     * The flag is off while the data changes and is left true afterwards, whatever its earlier
     * value.
     */
    public override fun setNewData(data: List<T>?) {
        isEnableExposedFunction = false
        super.setNewData(data)
        mHostView?.let { doExposedViewByForce(it) }
        isEnableExposedFunction = true
    }

    public override fun replaceData(data: Collection<out T>) {
        isEnableExposedFunction = false
        super.replaceData(data)
        mHostView?.let { doExposedViewByForce(it) }
        isEnableExposedFunction = true
    }

    init {
        setEnableExposedView(enableExposedView)
        setOnItemClickListener { _, view, position ->
            mItemClickSubject.onNext(ClickItem(view, position))
        }
        // Returning false reports the long click as not consumed.
        setOnItemLongClickListener { _, _, position ->
            mItemLongClickSubject.onNext(position)
            false
        }
        setOnItemChildClickListener { _, view, position ->
            mItemChildClickSubject.onNext(ClickItem(view, position))
        }
    }

    fun setEnableExposedView(enable: Boolean) {
        isEnableExposedFunction = enable
    }

    /**
     * Positions pushed through clickItem are merged in, so subscribers cannot tell them from real
     * taps.
     */
    fun itemClicks(): Observable<Int> =
        Observable.merge(
            mItemClickSubject.map { it.position },
            mInnerItemClickSubject
        )

    fun itemClicksWithView(): Observable<ClickItem> = mItemClickSubject

    fun itemLongClicks(): Observable<Int> = mItemLongClickSubject

    fun itemChildClicks(): Observable<ClickItem> = mItemChildClickSubject

    /**
     * The listener is registered only on subscribe, and each subscription replaces the adapter's
     * load-more view and listener; the stream never completes.
     */
    fun loadMore(
        recyclerView: RecyclerView,
        loadingView: LoadMoreView = CommonLoadMoreView()
    ): Observable<Unit> =
        Observable.create { emitter ->
            setLoadMoreView(loadingView)
            setOnLoadMoreListener({ emitter.onNext(Unit) }, recyclerView)
        }

    fun clickItem(position: Int) {
        mInnerItemClickSubject.onNext(position)
    }

    data class ClickItem(val view: View, val position: Int)

    private var isExposedFunctionUnInit = true

    /**
     * 是否执行曝光埋点，可通过setEnableExposedView修改
     */
    private var isEnableExposedFunction: Boolean = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): K {
        // Setup needs four things at once: exposure enabled, setup not yet done, the remote config
        // on, and a RecyclerView parent.
        if (isEnableExposedFunction && isExposedFunctionUnInit && FirebaseRemoteConfigUtil.getInstance()
                .exposureHome() && parent is RecyclerView
        ) {
            isExposedFunctionUnInit = false
            mHostView = parent
            parent.addOnScrollListener(exposedOnScrollListener)
            doExposedViewByForce(parent)
        }
        val baseViewHolder = super.onCreateViewHolder(parent, viewType)
        // Detaches the item view from any previous parent, since a view that already has a parent
        // cannot be added again.
        baseViewHolder.itemView?.let {
            it.parent?.let { viewParent ->
                (viewParent as? ViewGroup)?.removeView(it)
            }
        }
        return baseViewHolder
    }

    private var forceExposeViewRunnable: Runnable? = null

    /**
     * 强行执行曝光
     */
    internal fun doExposedViewByForce(recyclerView: RecyclerView, delayMillis: Long = 200) {
        if (!FirebaseRemoteConfigUtil.getInstance().exposureHome()) return
        // removeCallbacks returns a non-null Boolean, so the elvis branch runs only when no
        // Runnable exists yet.
        forceExposeViewRunnable?.run {
            recyclerView.removeCallbacks(this)
        } ?: let {
            forceExposeViewRunnable = Runnable {
                // The Runnable captures the RecyclerView from the first call.
                doExposedViewsOfRecyclerView(recyclerView, viewPortBottom) {
                    getItem(it)
                }
            }
        }
        recyclerView.postDelayed(forceExposeViewRunnable, delayMillis)
    }

    private val exposedOnScrollListener by lazy {
        object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Only the idle state counts as finished, and it triggers a shorter 50 ms pass.
                isPageScrollFinished = newState == RecyclerView.SCROLL_STATE_IDLE
                if (isPageScrollFinished && isEnableExposedFunction) {
                    doExposedViewByForce(recyclerView, 50L)
                }
            }
        }
    }

    var isPageScrollFinished: Boolean = true
        private set

    fun <VB : ViewBinding> BaseViewHolder.getBinding(bind: (View) -> VB): VB {
        // Caches the binding in the item view's tag under Int.MIN_VALUE, so bind runs once per
        // view. A tag of another type stored under that key gets replaced.
        @Suppress("UNCHECKED_CAST")
        return (itemView.getTag(Int.MIN_VALUE) as? VB)
            ?: bind(itemView).also { itemView.setTag(Int.MIN_VALUE, it) }
    }

    /**
     * On the JVM both getBinding functions take a holder and a function, so this one needs a
     * distinct name.
     */
    @JvmName("getHolderBinding")
    fun <VB : ViewBinding> getBinding(holder: BaseViewHolder, bind: (View) -> VB): VB = holder.getBinding(bind)
}
