/*
 * Data payload of GetPinHandler's success response; Gson writes it as an object with one pin
 * field.
 */
package com.jd.mca.webview.handlers

data class PinEntity(val pin: String)
