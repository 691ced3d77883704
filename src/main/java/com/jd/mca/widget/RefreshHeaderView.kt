/*
 * Pull-to-refresh header for the SmartRefreshLayout library that shows a status text and a
 * progress bar. The layout reports state changes, and each one swaps the status text and shows or
 * hides the bar. During a drag the bar follows the pull distance. Once refreshing starts, a
 * looping animator sweeps the bar until the layout calls onFinish. Several interface callbacks are
 * left empty.
 */
package com.jd.mca.widget

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import com.jd.mca.R
import com.jd.mca.databinding.RefreshHeaderLayoutBinding
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshKernel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.constant.SpinnerStyle

import kotlin.math.roundToInt

open class RefreshHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes), RefreshHeader {

    /**
     * Sets the background on the inner container, not on this view itself.
     */
    fun setBackGroundColorResource(color: Int) {
        mBinding.llRefreshContainer.setBackgroundResource(color)
    }

    private val mBinding: RefreshHeaderLayoutBinding

    init {
        mBinding = RefreshHeaderLayoutBinding.inflate(LayoutInflater.from(context), this)
    }

    /**
     * Created on first use when refreshing starts; it counts from 0 to 100 every 500 ms and
     * repeats until onFinish cancels it.
     */
    private val loadingAnimator: ValueAnimator by lazy {
        ValueAnimator.ofInt(0, 100).apply {
            repeatCount = ValueAnimator.INFINITE
            duration = 500
            addUpdateListener {
                mBinding.loadingProgressbar.progress = it.animatedValue as Int
            }
        }
    }

    override fun getView(): View = this

    /**
     * Translate makes the header move down with the content as it is pulled.
     */
    override fun getSpinnerStyle() = SpinnerStyle.Translate

    override fun onStateChanged(
        refreshLayout: RefreshLayout,
        oldState: RefreshState,
        newState: RefreshState
    ) {
        when (newState) {
            // The bar stays hidden while pulling, so the progress that onMoving sets only becomes
            // visible once refreshing begins.
            RefreshState.None, RefreshState.PullDownToRefresh -> {
                mBinding.loadingProgressbar.visibility = View.GONE
                mBinding.statusTextview.text = context.getString(R.string.common_refresh_pull)
            }
            RefreshState.Refreshing -> {
                loadingAnimator.start()
                mBinding.loadingProgressbar.visibility = View.VISIBLE
                mBinding.statusTextview.text = context.getString(R.string.common_refresh_loading)
            }
            RefreshState.ReleaseToRefresh -> {
                mBinding.loadingProgressbar.visibility = View.GONE
                mBinding.statusTextview.text = context.getString(R.string.common_refresh_release)
            }
            else -> {

            }
        }
    }

    override fun setPrimaryColors(vararg colors: Int) {

    }

    override fun onInitialized(kernel: RefreshKernel, height: Int, maxDragHeight: Int) {

    }

    override fun onMoving(
        isDragging: Boolean,
        percent: Float,
        offset: Int,
        height: Int,
        maxDragHeight: Int
    ) {
        // Turns the pull fraction into a percentage, e.g. 0.42 becomes 42; while the animator
        // runs, both write to the same bar.
        mBinding.loadingProgressbar.progress = (percent * 100).roundToInt()
    }

    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        // Stops the endless animator so it no longer updates the bar after the refresh ends.
        loadingAnimator.cancel()
        // Returns 0 so the layout adds no delay before it closes the header.
        return 0
    }

    override fun onReleased(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {

    }

    override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {

    }

    /**
     * Horizontal drag is not supported, so onHorizontalDrag below does nothing.
     */
    override fun isSupportHorizontalDrag() = false

    override fun onHorizontalDrag(percentX: Float, offsetX: Int, offsetMax: Int) {

    }
}
