/*
 * Base RecyclerView adapter that keeps a list of items behind an optional error-state row and an
 * optional tips row, and can schedule exposure reporting of visible rows. Adapter positions run as
 * state row (only while an ErrorState is set), then tips row, then data, and getItem maps a
 * position back to its data item or to null for the extra rows. Subclasses create holders through
 * doCreateViewHolder, while the state and tips holders are built here and returned whenever their
 * view type is requested. Exposure work starts when the first holder is created inside a
 * RecyclerView with the feature enabled; after that, scroll idle and data changes reschedule it.
 */
package com.jd.mca.home.base

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.jd.mca.util.SystemUtil
import com.jd.mca.util.firebase.FirebaseRemoteConfigUtil
import com.jd.mca.widget.stateview.State
import com.jd.mca.widget.stateview.StateView

abstract class BaseAdapter<T, VH : BaseView<T>> : RecyclerView.Adapter<BaseView<T>>() {
    private val _dataSet: MutableList<T> = mutableListOf()
    val dataSet: List<T>
        get() = _dataSet

    /**
     * Wrapper holders reused for every request of their view type, so each of these rows is a
     * single view instance.
     */
    private var stateViewHolder: BaseView<T>? = null
    private var tipsViewHolder: BaseView<T>? = null

    /**
     * Kept negative so they stay apart from the 0 that the base getItemViewType returns for data
     * rows.
     */
    private val tipsViewType = -2
    private val stateViewType = -1

    /**
     * Only an ErrorState makes the state row count toward the item count.
     */
    private var state: State? = null

    //曝光因子配置
    var viewPortBottom: Int = 0

    /**
     * 曝光功能开关
     * */
    internal var isEnableExposedFunction: Boolean = false
    /**
     * Cleared when the first holder is created under the exposure conditions, so the listener is
     * attached and the first exposure is forced once per adapter.
     */
    private var isExposedFunctionUnInit: Boolean = true

    /**
     * The RecyclerView captured during that setup; onDataSetChanged uses it to reschedule
     * exposure.
     */
    private var mHostView: RecyclerView? = null

    /**
     * 列表是否已停止滑动（RecyclerView.SCROLL_STATE_IDLE）
     * */
    var isPageScrollFinished: Boolean = true

    /**
     *rv滑动监听
     * */
    private val exposedOnScrollListener: RecyclerView.OnScrollListener by lazy {
        object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Only idle counts as finished; dragging and settling both set false.
                this@BaseAdapter.isPageScrollFinished = (newState == RecyclerView.SCROLL_STATE_IDLE)
                this@BaseAdapter.onScrollStateChanged(recyclerView, newState)
                if (this@BaseAdapter.isPageScrollFinished && this@BaseAdapter.isEnableExposedFunction)
                    // Shorter than the default 200 ms delay, so rows are reported soon after the
                    // list settles.
                    doExposedViewByForce(recyclerView, 50)
            }

        }
    }

    /**
     * 滑动状态变化回调，供子类覆盖
     * */
    open fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {}

    abstract fun doCreateViewHolder(parent: ViewGroup, viewType: Int): BaseView<T>

    /**
     * Counts data only, ignoring the state and tips rows.
     */
    fun isEmpty() = realItemCount <= 0

    private class DefaultStateView<T>(context: Context) : BaseView<T>(
            LinearLayout(context).apply {
                this.orientation = LinearLayout.VERTICAL
                this.gravity = Gravity.TOP
                background = ColorDrawable(Color.WHITE)
            }) {
        init {
            // Posted so the block runs after the parent has had a chance to assign layout params;
            // if none are set yet, only the margin step runs.
            itemView?.post {
                val rootView = itemView.takeIf { it.layoutParams != null }
                rootView?.let {
                    var rootLayoutParams: ViewGroup.LayoutParams = it.layoutParams
                    rootLayoutParams = (rootLayoutParams
                            ?: throw NullPointerException(
                                    "null cannot be cast to non-null type android.view.ViewGroup.LayoutParams"
                            ))
                    rootLayoutParams.apply {
                        width = ViewGroup.LayoutParams.MATCH_PARENT
                        height = ViewGroup.LayoutParams.MATCH_PARENT
                    }
                    it.layoutParams = rootLayoutParams
                }
                val parentView = itemView
                if (parentView is ViewGroup) {
                    // Pushes the first child, the view added by setStateView, 80 dp down from the
                    // top; the cast expects MarginLayoutParams.
                    parentView.getChildAt(0)?.let { childView ->
                        val marginLayoutParams = childView.layoutParams as ViewGroup.MarginLayoutParams
                        marginLayoutParams.topMargin = SystemUtil.dip2px(childView.context, 80f)
                        childView.layoutParams = marginLayoutParams
                    }
                }
            }
        }

        override fun onBindView(data: T?, position: Int) {

        }
    }

    private class DefaultTipsView<T>(context: Context) : BaseView<T>(
            LinearLayout(context).apply {
                this.orientation = LinearLayout.VERTICAL
                this.gravity = Gravity.TOP
                background = ColorDrawable(Color.TRANSPARENT)
            }) {
        init {
            // Adds a 6 dp bottom margin under the tips row once the holder has layout params;
            // these must be MarginLayoutParams when the block runs.
            itemView.post {
                val rootLayoutParams: ViewGroup.LayoutParams? = itemView.layoutParams
                val historyMargin = 6

                val marginLayoutParams =
                        (rootLayoutParams
                                ?: throw NullPointerException(
                                        "null cannot be cast to non-null type android.view.ViewGroup.MarginLayoutParams"
                                )) as ViewGroup.MarginLayoutParams
                marginLayoutParams.bottomMargin = SystemUtil.dip2px(context, historyMargin.toFloat())

                itemView.layoutParams = marginLayoutParams
            }
        }

        override fun onBindView(data: T?, position: Int) {

        }
    }

    /**
     * 1 only while a state holder exists and the current state is ErrorState, otherwise 0.
     */
    private fun stateViewCount() = stateViewHolder?.takeIf { state is State.ErrorState }?.let { 1 } ?: 0

    /**
     * Number of children in the tips container; addTipsView keeps at most one, so this is 0 or 1
     * after that call.
     */
    private fun tipsCount() = (tipsViewHolder?.itemView as ViewGroup?)?.childCount ?: 0

    private val realItemCount: Int
        get() = dataSet.size

    /**
     * Example: 5 items with an ErrorState and a tips view gives 7.
     */
    override fun getItemCount() = realItemCount + stateViewCount() + tipsCount()

    final override fun onBindViewHolder(holder: BaseView<T>, position: Int) {
        val item: T? = getItem(position)
        holder.onBindView(item, position)
    }

    override fun getItemViewType(position: Int): Int {
        if (position == 0 && stateViewCount() > 0) {
            return stateViewType
        }
        // The tips row follows the state row, at position 1 when the state row shows and 0
        // otherwise.
        if (position == stateViewCount() && tipsCount() > 0) {
            return tipsViewType
        }
        return super.getItemViewType(position)
    }

    final override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
    ) =
            when {
                // The first branch differs only in its one-time exposure setup; both then resolve
                // the holder the same way.
                isEnableExposedFunction && isExposedFunctionUnInit && FirebaseRemoteConfigUtil.getInstance()
                        .exposureHome() && (parent is RecyclerView) -> {

                    isExposedFunctionUnInit = false
                    mHostView = parent
                    mHostView?.addOnScrollListener(exposedOnScrollListener)

                    mHostView?.let {
                        // Forces a first exposure pass at the default 200 ms delay.
                        doExposedViewByForce(it)
                    }
                    when {
                        viewType == stateViewType -> {
                            // Returns the shared wrapper when it exists, so the view attached by
                            // setStateView is the one shown; otherwise the subclass builds it.
                            stateViewHolder ?: doCreateViewHolder(parent, viewType)
                        }
                        viewType == tipsViewType -> {
                            tipsViewHolder ?: doCreateViewHolder(parent, viewType)
                        }
                        else -> doCreateViewHolder(parent, viewType)
                    }
                }
                else -> {
                    when {
                        viewType == stateViewType -> {
                            stateViewHolder ?: doCreateViewHolder(parent, viewType)
                        }
                        viewType == tipsViewType -> {
                            tipsViewHolder ?: doCreateViewHolder(parent, viewType)
                        }
                        else -> doCreateViewHolder(parent, viewType)
                    }
                }
            }

    fun setEnableExposedView(enable: Boolean) {
        this.isEnableExposedFunction = enable
    }

    fun setStateView(stateView: StateView) {
        if (stateViewHolder == null) {
            // Created with the state view's context on the first call; later calls keep the
            // wrapper and only swap its content.
            stateViewHolder = DefaultStateView(stateView.context)
        }
        val rootView = stateViewHolder!!.itemView
        if (rootView is ViewGroup) {
            rootView.removeAllViews()
            rootView.addView(stateView)
        }
    }

    fun addTipsView(tipsView: View) {
        if (tipsViewHolder == null) {
            tipsViewHolder = DefaultTipsView(tipsView.context)
        }
        val rootView = tipsViewHolder!!.itemView
        if (rootView is ViewGroup) {
            rootView.removeAllViews()
            rootView.addView(tipsView)
        }
    }

    /**
     * Null when no tips view was added.
     */
    fun getTipsView() = (tipsViewHolder?.itemView as? ViewGroup)?.getChildAt(0)

    open fun setDataSet(list: List<T>) {
        modifyDataSet(list, 1)
    }

    fun addDataSet(list: List<T>) {
        modifyDataSet(list, 2)
    }

    fun clearDataSet() {
        _dataSet.clear()
        onDataSetChanged()
        notifyDataSetChanged()
    }

    fun remove(item: T) {
        _dataSet.remove(item)
        onDataSetChanged()
        notifyDataSetChanged()
    }

    fun updateState(state: State, notifyDataChanged: Boolean = false) {
        // Stored before any notify so stateViewCount and getItemCount reflect the new state.
        this.state = state
        val rootView = stateViewHolder?.itemView
        if (rootView is ViewGroup) {
            val child = rootView.getChildAt(0)
            if (child is StateView) {
                child.updateState(state)
            }
        }
        // An empty list always notifies because the state row may appear or vanish, e.g. an
        // ErrorState on 0 items moves the count from 0 to 1.
        if (notifyDataChanged || isEmpty()) {
            notifyDataSetChanged()
        }
    }

    fun getItem(position: Int): T? {
        val stateViewCount = stateViewCount()
        val tipsViewCount = tipsCount()
        // Example: with state and tips rows both shown, positions 0 and 1 give null and position 2
        // maps to _dataSet[0].
        return if (position < stateViewCount + tipsViewCount || position >= itemCount) null else _dataSet[position - stateViewCount - tipsViewCount]
    }

    // action：1 替换，2 追加
    private fun modifyDataSet(list: List<T>, action: Int) {
        // Any other action leaves the list unchanged but still notifies.
        when (action) {
            1 -> {
                _dataSet.clear()
                _dataSet.addAll(list)
            }
            2 -> _dataSet.addAll(list)
        }

        // The hook runs before the notify, so subclasses see the new list first.
        onDataSetChanged()
        notifyDataSetChanged()
    }

    open fun onDataSetChanged() {

        // Runs only after onCreateViewHolder has done the one-time setup.
        if (mHostView != null && isEnableExposedFunction && !isExposedFunctionUnInit) {
            doExposedViewByForce(mHostView!!)
        }
    }

    private var forceExposeViewRunnable: Runnable? = null

    internal fun doExposedViewByForce(recyclerView: RecyclerView, delayTime: Long = 200) {

        // The remote config switch is checked on every call, so exposure stops whenever it is off.
        if (!FirebaseRemoteConfigUtil.getInstance().exposureHome()) {
            return
        }


        // Cancelling the pending run before reposting debounces: calls closer together than the
        // delay lead to a single exposure pass.
        if (forceExposeViewRunnable != null) {
            recyclerView.removeCallbacks(forceExposeViewRunnable)
        } else {
            // Built once and reused; it keeps the RecyclerView from the first call and maps each
            // position to its item through getItem, so header rows yield null.
            forceExposeViewRunnable = Runnable {
                IViewExposedCallback.doExposedViewsOfRecyclerView(recyclerView, viewPortBottom) {
                    getItem(it)
                }
            }
        }

        recyclerView.postDelayed(forceExposeViewRunnable, delayTime)
    }

}
