/*
 * Starts a home ad request whose outcome is reported through a callback.
 */
package com.jd.mca.components.advertise

interface AdvertiseComponent {
    fun requestAdvertise(callBack: AdvertiseCallBack)
}
