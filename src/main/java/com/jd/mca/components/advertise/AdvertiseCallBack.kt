/*
 * Receives the outcome of a home ad request: completed, failed or shown.
 */
package com.jd.mca.components.advertise

interface AdvertiseCallBack {
    fun onComplete()
    fun onFail()
    fun onShow()
}
