/*
 * Contract for passing raw touch events on to a waterfall list.
 */
package com.jd.mca.cms.adapter

import android.view.MotionEvent

interface SkuPoolWaterfallTouchEvent {

  fun onPassTouchEvent(event: MotionEvent?)
}
