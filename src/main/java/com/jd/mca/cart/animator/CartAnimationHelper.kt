/*
 * Holds the limits, timings and default tab layout that CartAnimation reads. Two helpers return a
 * view's window position and its size as two-element int arrays, the same shape the Builder's
 * position and size setters take.
 */
package com.jd.mca.cart.animator

import android.view.View

object CartAnimationHelper {
    /**
     * Durations are in milliseconds.
     */
    const val animDuration = 600
    const val offsetY = 100
    const val maxAnimSize = 10
    const val maxActionPollSize = 10
    const val maxWaitSize = 10
    const val defaultTabCount = 5
    const val defaultTabIndex = 3

    /**
     * This is the idle time before the overlay and pools are cleared.
     */
    const val deadTime = 10000L
    const val FLAG_CLEAR_ALL = 100
    const val FLAG_LISTENER_FRAGMENT = "ANIM_LISTENER_FRAGMENT"

    /**
     * The position is window-relative, from getLocationInWindow. With isCenter, half the view's
     * laid-out width and height is added.
     */
    fun getCoordinate(mView: View, isCenter: Boolean): IntArray {
        val position = IntArray(2)
        mView.getLocationInWindow(position)
        if (isCenter) {
            val viewHeight = mView.bottom - mView.top
            val viewWidth = mView.right - mView.left
            position[0] += viewWidth / 2
            position[1] += viewHeight / 2
        }
        return position
    }

    /**
     * Only true selects the square branch; false or null returns width and height separately.
     */
    fun getViewSize(mView: View, isEqual: Boolean? = true): IntArray {
        val size = IntArray(2)
        if (mView.layoutParams != null) {
            if (isEqual == true) {
                // The values come from layout params, not measured size, so MATCH_PARENT or
                // WRAP_CONTENT show up as their negative constants.
                size[0] =
                    minOf(mView.layoutParams.width, mView.layoutParams.height)
                size[1] =
                    minOf(mView.layoutParams.width, mView.layoutParams.height)
            } else {
                size[0] = mView.layoutParams.width
                size[1] = mView.layoutParams.height
            }
        } else {
            // Without layout params, the size is 100×100 pixels.
            size[0] = 100.toInt()
            size[1] = 100.toInt()
        }
        return size
    }
}
