/*
 * Turns the adapter's click, long-click, child-click and load-more callbacks into RxJava streams,
 * and adds exposure reporting for the rows that are visible. Listeners registered in init push
 * events into publish subjects, and the public methods return those subjects as observables.
 * Exposure setup happens on the first view holder creation, and only when the constructor flag and
 * the remote config switch are both on. The adapter then keeps the host RecyclerView and, after
 * new data or when scrolling goes idle, posts a delayed task that reports the visible items. The
 * same runnable is reused each time, so its pending post is cancelled before it is posted again.
 */
package com.jd.mca.base

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.loadmore.LoadMoreView
import com.jd.mca.home.base.IViewExposedCallback
import com.jd.mca.util.firebase.FirebaseRemoteConfigUtil
import com.jd.mca.widget.CommonLoadMoreView
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

abstract class RxBaseMultiQuickAdapter<T : MultiItemEntity, VH : BaseViewHolder>(
    data: List<T>,
    enableExposedView: Boolean = false
) : BaseMultiItemQuickAdapter<T, VH>(data) {
    private val mItemClickSubject: PublishSubject<ClickItem> = PublishSubject.create()
    private val mItemLongClickSubject: PublishSubject<Int> = PublishSubject.create()
    private val mItemChildClickSubject: PublishSubject<ClickItem> = PublishSubject.create()

    private var mHostView: RecyclerView? = null

    /**
     * Passed to the exposure callback as the bottom edge of the visible area; it stays 0 unless a
     * caller sets it.
     */
    var viewPortBottom = 0

    private var forceExposeViewRunnable: Runnable? = null

    internal var isEnableExposedFunction = false

    fun setEnableExposedView(enable: Boolean) {
        isEnableExposedFunction = enable
    }

    // 也是点击的统一入口，所以放这里
    private val mInnerItemClickSubject: PublishSubject<Int> = PublishSubject.create()

    data class ClickItem(
        val view: View,
        val position: Int,
    )

    init {
        setEnableExposedView(enableExposedView)
        this.setOnItemClickListener { _, view, position -> mItemClickSubject.onNext(ClickItem(view, position)) }
        // Returning false reports the long click as not consumed.
        this.setOnItemLongClickListener { _, _, position ->
            mItemLongClickSubject.onNext(position)
            false
        }
        this.setOnItemChildClickListener { _, view, position -> mItemChildClickSubject.onNext(ClickItem(view, position)) }
    }

    /**
     * 点击事件的统一入口
     */
    fun itemClicks(): Observable<Int> =
        Observable.merge(mItemClickSubject.map { it.position }, mInnerItemClickSubject)

    /**
     * 点击事件的统一入口. 里面包涵了点击的View
     */
    fun itemClicksWithView(): Observable<ClickItem> =
        mItemClickSubject

    fun itemLongClicks(): Observable<Int> = mItemLongClickSubject

    fun itemChildClicks(): Observable<ClickItem> = mItemChildClickSubject

    fun loadMore(
        recyclerView: RecyclerView,
        loadingView: LoadMoreView = CommonLoadMoreView(),
    ): Observable<Unit> {
        // The load-more listener is installed only when this observable is subscribed, and each
        // subscription calls setOnLoadMoreListener again; the emitter never completes.
        return Observable.create { emitter ->
            setLoadMoreView(loadingView)
            setOnLoadMoreListener({
                emitter.onNext(Unit)
            }, recyclerView)
        }
    }

    /**
     * These clicks reach only the merged itemClicks stream; itemClicksWithView subscribers never
     * see them because there is no view to carry.
     */
    fun clickItem(position: Int) {
        mInnerItemClickSubject.onNext(position)
    }

    override fun setNewData(data: List<T>?) {
        super.setNewData(data)
        // Null data skips the exposure pass, while replaceData always runs it once a host view is
        // known.
        if (data == null) return
        mHostView?.let {
            doExposedViewByForce(it)
        }
    }

    override fun replaceData(data: Collection<out T>) {
        super.replaceData(data)
        mHostView?.let {
            doExposedViewByForce(it)
        }
    }

    var isPageScrollFinished = true

    private val exposedOnScrollListener by lazy {
        object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Any non-idle state marks the page as scrolling, so exposure runs only after the
                // list settles, using a shorter 50 ms delay.
                isPageScrollFinished = newState == RecyclerView.SCROLL_STATE_IDLE
                if (isPageScrollFinished && isEnableExposedFunction) {
                    doExposedViewByForce(recyclerView,50)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        // Once this setup succeeds, the flag is cleared so the scroll listener is added only once.
        // If the remote switch is off, the setup is retried on later holder creations.
        if (isEnableExposedFunction && isExposedFunctionUnInit && FirebaseRemoteConfigUtil.getInstance().exposureHome() && parent is RecyclerView) {
            isExposedFunctionUnInit = false
            mHostView = parent
            parent.addOnScrollListener(exposedOnScrollListener)
            doExposedViewByForce(parent)
        }
        val holder = super.onCreateViewHolder(parent, viewType)
        val itemView = holder.itemView
        // Detaches an item view that still has a parent, so the RecyclerView can attach it.
        if (itemView.parent != null) {
            (itemView.parent as? ViewGroup)?.removeView(itemView)
        }
        return holder
    }

    fun doExposedViewByForce(recyclerView: RecyclerView, delayMillis: Long = 200L) {
        if (!FirebaseRemoteConfigUtil.getInstance().exposureHome()) {
            return
        }
        // The first call builds the runnable bound to this recyclerView. Later calls cancel its
        // pending post and reuse it, so the RecyclerView it reports on stays the one from the
        // first call.
        forceExposeViewRunnable?.run {
            recyclerView.removeCallbacks(this)
        } ?: run {
            forceExposeViewRunnable = Runnable {
                IViewExposedCallback.doExposedViewsOfRecyclerView(
                    recyclerView = recyclerView,
                    viewPortBottom = viewPortBottom
                ) {
                    getItem(it) as MultiItemEntity
                }
            }
        }
        forceExposeViewRunnable?.let {
            recyclerView.postDelayed(it, delayMillis)
        }
    }

    fun <VB : ViewBinding> BaseViewHolder.getBinding(bind: (v: View) -> VB): VB {
        // Caches the binding in the item view's tag under key Int.MIN_VALUE, so bind runs once per
        // view; later calls cast the cached binding to VB.
        return when (val bindingOrNull = itemView.getTag(Int.MIN_VALUE) as? ViewBinding) {
            null -> bind(itemView).also { itemView.setTag(Int.MIN_VALUE, it) }
            else -> bindingOrNull as VB
        }
    }

    /**
     * The JvmName prevents a JVM signature clash with the extension above, which compiles to the
     * same parameter list.
     */
    @JvmName("getHolderBinding")
    fun <VB : ViewBinding> getBinding(holder: BaseViewHolder, bind: (v: View) -> VB): VB = holder.getBinding(bind)

    /**
     * Starts true; onCreateViewHolder clears it when exposure setup first succeeds.
     */
    private var isExposedFunctionUnInit = true
}
