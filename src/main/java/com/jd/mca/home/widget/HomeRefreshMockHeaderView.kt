/*
 * Sits inside a SmartRefreshLayout as a header that draws nothing itself and passes each pull
 * callback on to a RefreshRealHeaderView placed elsewhere. The callbacks passed on are
 * initialization, moving, release, animator start, finish and state changes. Horizontal drag and
 * primary colors are ignored here and not passed on. The real header must be set with
 * setRealRefreshHeader before the user pulls, or those events are lost.
 */
package com.jd.mca.home.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.jd.mca.databinding.HomeRefreshMockHeaderLayoutBinding
import com.jd.mca.widget.RefreshRealHeaderView
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshKernel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.constant.SpinnerStyle

/**
 * An empty header in the refresh layout that hands every pull event to the real header shown
 * elsewhere (the top bar), set by setRealRefreshHeader.
 */
class HomeRefreshMockHeaderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr, defStyleRes), RefreshHeader {

    /**
     * Null until setRealRefreshHeader runs; each forwarding method uses a safe call, so a missing
     * header turns every event into a no-op.
     */
    private var realHeader: RefreshRealHeaderView? = null

    init {
        // The binding result is not stored, because no child view of the inflated layout is read
        // afterwards.
        HomeRefreshMockHeaderLayoutBinding.inflate(LayoutInflater.from(context), this)
    }

    fun setRealRefreshHeader(header: RefreshRealHeaderView?) {
        realHeader = header
    }

    override fun getView(): View = this

    /**
     * Translate makes this header move together with the content while it is pulled.
     */
    override fun getSpinnerStyle(): SpinnerStyle = SpinnerStyle.Translate

    override fun setPrimaryColors(vararg colors: Int) {}

    override fun onInitialized(kernel: RefreshKernel, height: Int, maxDragHeight: Int) {
        realHeader?.onInitialized(kernel, height, maxDragHeight)
    }

    override fun onMoving(isDragging: Boolean, percent: Float, offset: Int, height: Int, maxDragHeight: Int) {
        realHeader?.onMoving(isDragging, percent, offset, height, maxDragHeight)
    }

    override fun onReleased(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
        realHeader?.onReleased(refreshLayout, height, maxDragHeight)
    }

    override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
        realHeader?.onStartAnimator(refreshLayout, height, maxDragHeight)
    }

    /**
     * The returned value is the delay in milliseconds that the layout waits before closing the
     * header. With no real header it is 0, so the header closes at once.
     */
    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int =
        realHeader?.onFinish(refreshLayout, success) ?: 0

    override fun onHorizontalDrag(percentX: Float, offsetX: Int, offsetMax: Int) {}

    /**
     * Returning false keeps the layout from sending horizontal drags, which matches the empty
     * onHorizontalDrag.
     */
    override fun isSupportHorizontalDrag(): Boolean = false

    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
        realHeader?.onStateChanged(refreshLayout, oldState, newState)
    }
}
