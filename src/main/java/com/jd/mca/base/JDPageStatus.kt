/*
 * Holds a page's empty, error and load state, and moves the load state while driving the hosting
 * activity's loading indicator.
 */
package com.jd.mca.base

import android.content.Context

/***
 *
 * 设置加载状态编程接口,在对应的位置调用
 */

data class JDPageStatus(var isEmpty: Boolean = false,
                        var isLoadError: Boolean = false,
                        var loadStatus: JDLoadStatus = JDLoadStatus.JDLOAD_STATUS_INIT
) {

   val isLoading: Boolean
      get() = loadStatus == JDLoadStatus.JDLOAD_STATUS_LOADING

   /**
    * The context must be a BaseActivity, or the cast throws. With showLoading false, only the
    * state changes.
    */
   fun startLoading(context: Context, showLoading: Boolean = true) {
      loadStatus = JDLoadStatus.JDLOAD_STATUS_LOADING
      if (showLoading) {
         (context as BaseActivity<*>).showLoading()
      }

   }

   /**
    * This always dismisses the indicator, even when startLoading did not show it.
    */
   fun loadComplete(context: Context) {
      loadStatus = JDLoadStatus.JDLOAD_STATUS_DONE
      (context as BaseActivity<*>).dismissLoading()
   }

}
