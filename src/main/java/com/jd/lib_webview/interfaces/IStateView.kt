/*
 * Contract for a view showing loading, error and success states, with retry.
 */
package com.jd.lib_webview.interfaces

import android.view.View

interface IStateView {

    fun getStateView(): View

    fun onLoading()

    fun onErro(msg: String?)

    fun onLoadSuccess()

    fun setOnRetryListener(onRetryListener: () -> Unit)

}
