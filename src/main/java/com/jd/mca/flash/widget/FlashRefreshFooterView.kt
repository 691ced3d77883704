/*
 * Provides a SmartRefreshLayout footer that inflates its own layout and does not animate any
 * refresh itself. Its only active job is to forward each drag step to moveCallback, so the owner
 * can react to the pull. The other lifecycle hooks do nothing, and showContent lets the owner hide
 * or show the arrow and the tip.
 */
package com.jd.mca.flash.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import com.jd.mca.R
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshKernel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.constant.SpinnerStyle

class FlashRefreshFooterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) :
    LinearLayout(context, attrs, defStyleAttr, defStyleRes), RefreshFooter {

    /**
     * It is called from onMoving on every movement frame, and when it is null the movement is
     * ignored.
     */
    var moveCallback: FlashFooterMoveCallback? = null

    init {
        inflate(context, R.layout.flash_refresh_footer_layout, this)
        orientation = VERTICAL
        gravity = Gravity.CENTER
    }

    override fun getView(): View {
        return this
    }

    override fun getSpinnerStyle(): SpinnerStyle {
        // With Translate, the footer moves along with the content as it is pulled, and is not
        // stretched or held fixed.
        return SpinnerStyle.Translate
    }

    override fun setPrimaryColors(vararg colors: Int) {

    }

    override fun onInitialized(kernel: RefreshKernel, height: Int, maxDragHeight: Int) {

    }

    override fun onHorizontalDrag(percentX: Float, offsetX: Int, offsetMax: Int) {

    }

    override fun isSupportHorizontalDrag(): Boolean {
        return false
    }

    override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {

    }

    override fun onMoving(
        isDragging: Boolean,
        percent: Float,
        offset: Int,
        height: Int,
        maxDragHeight: Int,
    ) {
        // The library's values are passed through unchanged; percent is the offset measured
        // against the footer height.
        moveCallback?.onMoving(isDragging, percent, offset, height, maxDragHeight)
    }

    override fun onReleased(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {

    }

    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        // Returning 0 lets the footer retract with no extra delay after loading ends.
        return 0
    }

    override fun onStateChanged(
        refreshLayout: RefreshLayout,
        oldState: RefreshState,
        newState: RefreshState,
    ) {

    }

    override fun setNoMoreData(noMoreData: Boolean): Boolean {

        // The flag is returned as given, so the footer reports it has handled the no-more-data
        // state exactly when that state is set.
        return noMoreData
    }

    /**
     * Calling it with no argument shows both views; passing false uses GONE, so the views also
     * give up their layout space.
     */
    fun showContent(show: Boolean = true) {
        val visibility = if (show) {
            View.VISIBLE
        } else {
            View.GONE
        }
        findViewById<View>(R.id.flash_footer_up_icon).visibility =
            visibility
        findViewById<View>(R.id.flash_footer_tips).visibility = visibility
    }


    /**
     * As a fun interface, it can be assigned a Kotlin lambda that takes the same five parameters
     * as onMoving.
     */
    fun interface FlashFooterMoveCallback {
        fun onMoving(
            isDragging: Boolean,
            percent: Float,
            offset: Int,
            height: Int,
            maxDragHeight: Int,
        )
    }
}
