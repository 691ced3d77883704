/*
 * Shows a floating image on a page that the user can tap to open a web page, close, or drag inside
 * its parent, and after a drag it bounces to the nearer side edge. show() loads the image, logs an
 * exposure event and binds the tap and close handlers only when a jump address is given. The touch
 * handlers share the last raw touch point, the parent's size and window top, and the drag flag,
 * all of which each ACTION_DOWN refreshes.
 */
package com.jd.mca.home.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import android.view.animation.BounceInterpolator
import android.widget.FrameLayout

import androidx.lifecycle.LifecycleOwner

import com.jakewharton.rxbinding4.view.clicks
import com.jd.mca.base.BaseActivity
import com.jd.mca.databinding.LayoutHomeSuspendedBinding
import com.jd.mca.util.ImageUtil
import com.jd.mca.util.RouterUtil
import com.jd.mca.util.RxUtil
import com.jd.mca.util.jd.JDAnalytics

import kotlin.math.sqrt

class SuspendedView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    private lateinit var mBinding: LayoutHomeSuspendedBinding

    private var mRootMeasuredHeight = 0
    private var mRootMeasuredWidth = 0
    private var mLastRawX = 0f
    private var mLastRawY = 0f
    private var mRootTopY = 0
    /**
     * Set once a move goes 2 px or more from the last point; while it is set, events are consumed
     * here so the tap in super.onTouchEvent does not fire.
     */
    private var mIsDrug = false
    private var mCustomIsDrag // 是否支持拖动
            = false
    private var mCustomIsAttach // 是否要自动挂到墙上
            = false
    private var mJumpUrl: String? = null

    init {
        mBinding = LayoutHomeSuspendedBinding.inflate(LayoutInflater.from(context), this, true)
        setBackgroundColor(Color.TRANSPARENT)
        mIsDrug = true
        mCustomIsDrag = true
        mCustomIsAttach = true
    }

    /**
     * Returns without showing anything when imgUrl is null or empty. The context must be a
     * BaseActivity that is also a LifecycleOwner, because it is cast for the page id and for
     * auto-disposal.
     */
    @SuppressLint("CheckResult")
    fun show(imgUrl: String?, jumpUrl: String?) {
        if (imgUrl.isNullOrEmpty()) {
            return
        }
        mJumpUrl = jumpUrl
        ImageUtil.loadImage(mBinding.ivSuspendedBall, imgUrl)

        JDAnalytics.trackEvent(
            (context as BaseActivity<*>).pageId ?: "index",
            "mca_index_Exposure_popover",
            mapOf("urlLink" to jumpUrl)
        )
        visibility = VISIBLE
        // With no jump address, neither the tap nor the close button gets a handler.
        if (!jumpUrl.isNullOrEmpty()) {
            clicks()
                .compose(RxUtil.singleClick())
                .to(RxUtil.autoDispose(context as LifecycleOwner))
                .subscribe {
                    JDAnalytics.trackEvent(
                        (context as BaseActivity<*>).pageId ?: "index",
                        "mca_index_Click_popover_enter",
                        mapOf("urlLink" to jumpUrl)
                    )
                    RouterUtil.goWebview(jumpUrl)
                }
            mBinding.ivSuspendedClose.clicks()
                .compose(RxUtil.singleClick())
                .to(RxUtil.autoDispose(context as LifecycleOwner))
                .subscribe {
                    JDAnalytics.trackEvent(
                        (context as BaseActivity<*>).pageId ?: "index",
                        "mca_index_Click_popover_close",
                        mapOf("urlLink" to jumpUrl)
                    )
                    visibility = GONE
                }
        }
    }

    /**
     * Always returns true, so this view keeps getting the rest of each gesture.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        super.dispatchTouchEvent(ev)
        return true
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (mCustomIsDrag) {
            val rawX = event.rawX
            val rawY = event.rawY
            when (event.action) {
                // Snapshots the parent's size and window top, which the move bounds and the
                // release snap read.
                MotionEvent.ACTION_DOWN -> {
                    mIsDrug = false
                    mLastRawX = rawX
                    mLastRawY = rawY
                    val parent = parent
                    if (parent is ViewGroup) {
                        val location = IntArray(2)
                        parent.getLocationInWindow(location)
                        mRootMeasuredHeight = parent.getMeasuredHeight()
                        mRootMeasuredWidth = parent.getMeasuredWidth()
                        mRootTopY = location.get(1)
                    }
                }
                MotionEvent.ACTION_MOVE -> {
                    //移动时，如果超过了父类边界，直接返回
                    if (rawX < 0 || rawX > mRootMeasuredWidth || rawY < mRootTopY || rawY > mRootTopY + mRootMeasuredHeight) {
                        // Outside the parent, a drag already in progress still consumes the event.
                        return if (mIsDrug) true else super.onTouchEvent(event)
                    }
                    val offsetX = rawX - mLastRawX
                    val offsetY = rawY - mLastRawY
                    if (!mIsDrug) {
                        val distance = sqrt((offsetX * offsetX + offsetY * offsetY).toDouble()).toFloat()
                        // For example, an offset of (3, 4) gives 5 and starts a drag, while (1, 1)
                        // gives about 1.41 and does not; the view still follows small offsets.
                        mIsDrug = distance  >= 2f
                    }
                    var finalX = x + offsetX
                    var finalY = y + offsetY
                    // With a parent 1080 wide and a view 200 wide, right is 880, so a finalX of
                    // 900 becomes 880 and -5 becomes 0.
                    val right = mRootMeasuredWidth - width
                    val bottom = mRootMeasuredHeight - height
                    //检查边界值
                    finalX =
                        if (finalX < 0) 0f else Math.min(finalX.toDouble(), right.toDouble()).toFloat()
                    finalY =
                        if (finalY < 0) 0f else Math.min(finalY.toDouble(), bottom.toDouble()).toFloat()
                    x = finalX
                    y = finalY
                    mLastRawX = rawX
                    mLastRawY = rawY
                }
                // Snapping runs only after a real drag, so a plain tap leaves the view where it
                // is.
                MotionEvent.ACTION_UP -> if (mCustomIsAttach && mIsDrug) {
                    val halfScreenWidth = mRootMeasuredWidth shr 1
                    val halfScreenHeight = mRootMeasuredHeight shr 1
                    // Quadrant of the last touch for analytics: top-left 2, top-right 1,
                    // bottom-left 3, bottom-right 4; a point on a half line counts as top or left.
                    val position = if (mLastRawY - mRootTopY <= halfScreenHeight) {
                        if (mLastRawX <= halfScreenWidth) 2 else 1
                    } else {
                        if (mLastRawX <= halfScreenWidth) 3 else 4
                    }
                    JDAnalytics.trackEvent(
                        (context as BaseActivity<*>).pageId ?: "index",
                        "mca_index_Click_popover_move",
                        mapOf(
                            "urlLink" to mJumpUrl,
                            "position" to position.toString()
                        )
                    )
                    // With a parent 1080 wide the split is 540, so a release at raw x 540 or less
                    // bounces to x 0 and anything else bounces to 1080 minus the view width.
                    if (mLastRawX <= halfScreenWidth) {
                        mLastRawX = 0f
                        animate().setInterpolator(BounceInterpolator()).setDuration(500).x(mLastRawX).start()
                    } else {
                        mLastRawX = (mRootMeasuredWidth - width).toFloat()
                        animate().setInterpolator(BounceInterpolator()).setDuration(500).x(mLastRawX).start()
                    }
                }
            }
        }
        // Without a drag, super.onTouchEvent handles the event, and that is where the click
        // subscribed in show() is delivered.
        return if (mIsDrug) true else super.onTouchEvent(event)
    }

}
