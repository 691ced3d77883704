/*
 * Typed reply envelope: code (default 1), message (default empty) and optional data.
 */
package com.jd.mca.webview.handlers

data class Response<T>(
    var code: Int? = 1,
    var msg: String = "",
    var data: T? = null
)
