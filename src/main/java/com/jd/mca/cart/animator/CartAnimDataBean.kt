/*
 * Builds and holds the flight path for one add-to-cart animation. The constructor turns a start
 * point, an end point and an optional lift into a single quadratic curve, stored in a PathMeasure.
 * It also keeps the size, duration and drawable that CartAnimEvent reads while it moves and scales
 * the icon along that curve.
 */
package com.jd.mca.cart.animator

import android.graphics.Path
import android.graphics.PathMeasure

class CartAnimDataBean constructor(
    initialWidth: Int,
    initialHeight: Int,
    startPosition: IntArray,
    endPosition: IntArray,
    duration: Int,
    offSet: Int,
    drawableId: Int,
    applyOffset: Boolean,
    autoCenter: Boolean
) {
    var mStartPosition: IntArray = startPosition

    var mEndPosition: IntArray = endPosition

    var tempPosition: IntArray = IntArray(2)

    var pathMeasure: PathMeasure = PathMeasure()

    var mDuration: Int = duration

    var mInitialWidth: Int = initialWidth

    var mInitialHeight: Int = initialHeight

    var mDrawableResId: Int = drawableId

    init {
        if (autoCenter) {
            // When autoCenter is set, the start point is treated as the icon's centre and moved
            // back by half the size, because the animation later positions the view by its
            // top-left corner. This changes the caller's array in place.
            mStartPosition[0] -= initialWidth / 2
            mStartPosition[1] -= initialHeight / 2
        }

        val controlPosition = IntArray(2)
        if (applyOffset) {
            // With offset, tempPosition is the peak of the arc: it sits halfway between start and
            // end in x, and offSet above the start in y, clamped at 0. The control point is 2·peak
            // − midpoint, so at t=0.5 the curve passes through the peak. For example, start
            // (100,500), end (300,900) and offset 100 give a peak of (200,400) and a control point
            // of (200,100).
            tempPosition[0] = (mEndPosition[0] + mStartPosition[0]) / 2
            tempPosition[1] = maxOf(mStartPosition[1] - offSet, 0)
            controlPosition[0] = (tempPosition[0] * 2 - (mStartPosition[0] + mEndPosition[0]) / 2)
            controlPosition[1] =
                maxOf(tempPosition[1] * 2 - (mStartPosition[1] + mEndPosition[1]) / 2, 0)
        } else {
            // Without offset, the control point is (endX, startY), so the icon leaves sideways and
            // then drops. tempPosition then shares the start array and serves as the reference
            // height for scaling.
            controlPosition[0] = (mEndPosition[0])
            controlPosition[1] = (mStartPosition[1])
            tempPosition = mStartPosition
        }

        //计算Path
        val path = Path()
        path.moveTo(mStartPosition[0].toFloat(), mStartPosition[1].toFloat())
        path.quadTo(
            controlPosition[0].toFloat(),
            controlPosition[1].toFloat(),
            mEndPosition[0].toFloat(),
            mEndPosition[1].toFloat()
        )
        // CartAnimEvent samples this measure by distance along the curve, from 0 to its length.
        pathMeasure.setPath(path,false)
    }

    /**
     * The event must be bound before it starts, because startAnim only runs the animator that
     * bindAnimData created.
     */
    fun playAnim(event: CartAnimEvent) {
        event.bindAnimData(this)
        event.startAnim()
    }
}
