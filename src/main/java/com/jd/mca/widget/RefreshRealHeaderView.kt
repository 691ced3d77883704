/*
 * A pull-to-refresh header for SmartRefreshLayout that shows a progress bar and a status line from
 * its inflated layout. While the user drags, onMoving sets the view's height to the drag offset
 * and fills the bar by the drag percent. onStateChanged picks the pull, release or loading text.
 * On entering Refreshing it starts an endlessly repeating 0–100 animator that drives the same bar,
 * and onFinish cancels it. The other callbacks are empty.
 */
package com.jd.mca.widget

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.annotation.ColorInt
import com.jd.mca.R
import com.jd.mca.databinding.HomeRefreshRealHeaderLayoutBinding
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshKernel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.constant.SpinnerStyle
import kotlin.math.roundToInt

@Suppress("unused")
abstract class RefreshRealHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr, defStyleRes), RefreshHeader {

    private val mBinding = HomeRefreshRealHeaderLayoutBinding.inflate(LayoutInflater.from(context), this)

    override fun getView(): View {
        return this
    }

    override fun getSpinnerStyle(): SpinnerStyle {
        return SpinnerStyle.Translate
    }

    override fun setPrimaryColors(@ColorInt vararg colors: Int) {

    }

    override fun onInitialized(kernel: RefreshKernel, height: Int, maxDragHeight: Int) {

    }

    override fun onHorizontalDrag(percentX: Float, offsetX: Int, offsetMax: Int) {
    }

    override fun onMoving(
        isDragging: Boolean,
        percent: Float,
        offset: Int,
        height: Int,
        maxDragHeight: Int
    ) {
        // The height follows the raw pixel offset, so the header grows with the pull. Progress is
        // the percent times 100: 0.5 gives 50, and 1.3 after over-pulling gives 130.
        val layoutParams = view.layoutParams
        layoutParams.height = offset
        view.layoutParams = layoutParams
        mBinding.loadingProgressbar.progress = (percent * 100).roundToInt()
    }

    override fun onReleased(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {

    }

    /**
     * Lazy, so the animator is built on the first Refreshing state or the first onFinish. A
     * repeatCount of -1 loops 0→100 every 500 ms until onFinish cancels it.
     */
    private val loadingAnimator by lazy {
        ValueAnimator.ofInt(0, 100).apply {
            repeatCount = -1
            duration = 500
            addUpdateListener {
                mBinding.loadingProgressbar.progress = it.animatedValue as Int
            }
        }
    }

    override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
    }

    /**
     * Stops the loading loop. The returned 0 is the delay in milliseconds the refresh layout waits
     * before closing the header, so it closes at once.
     */
    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        loadingAnimator.cancel()
        return 0
    }

    override fun onStateChanged(
        refreshLayout: RefreshLayout,
        oldState: RefreshState,
        newState: RefreshState
    ) {
        // None shares the pull text, so the prompt is reset once a refresh ends. Any state not
        // listed leaves the current text unchanged.
        when (newState) {
            RefreshState.None,
            RefreshState.PullDownToRefresh -> mBinding.statusTextview.text =
                context.getString(R.string.common_refresh_pull)
            RefreshState.ReleaseToRefresh -> mBinding.statusTextview.text =
                context.getString(R.string.common_refresh_release)
            RefreshState.Refreshing -> {
                // While this runs, its updates overwrite the drag-based progress set in onMoving.
                loadingAnimator.start()
                mBinding.statusTextview.text = context.getString(R.string.common_refresh_loading)
            }
            else -> {

            }
        }
    }

    override fun isSupportHorizontalDrag(): Boolean {
        return false
    }

}
