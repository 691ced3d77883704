/*
 * Holds a replaceable touch receiver. onEvent is a fixed forwarder that passes each event to the
 * current receiver, does nothing when it is null, and prints and swallows any exception.
 */
package com.jd.mca.cms.adapter

import android.view.MotionEvent

import androidx.lifecycle.ViewModel

class SkuPoolWaterfallViewModel : ViewModel() {
  var skuPoolWaterfallTouchEvent: SkuPoolWaterfallTouchEvent? = null

   val onEvent = object : SkuPoolWaterfallTouchEvent {
    override fun onPassTouchEvent(event: MotionEvent?) {
      try {
        skuPoolWaterfallTouchEvent?.onPassTouchEvent(event)
      } catch (e: Exception) {
        e.printStackTrace()
      }
    }
  }
}
