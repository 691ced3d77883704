/*
 * Single-method callback through which a handler can pass a typed result back.
 */
package com.jd.mca.webview.handlers

interface HandlerCallBack<T> {
    fun onData(data: T)
}
