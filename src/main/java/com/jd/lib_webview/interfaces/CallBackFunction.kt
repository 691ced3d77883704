/*
 * Single-method callback that receives a nullable string, used by bridge handlers and calls.
 */
package com.jd.lib_webview.interfaces

interface CallBackFunction {
    fun onCallBack(data: String?)
}
