/*
 * Reads the active network's capabilities from ConnectivityManager: checkNet asks whether that
 * network offers internet, and getNetWorkSumary names its transport. Both return their fallback
 * (false or "none") when the service or an active network is missing.
 */
package com.jd.mca.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.jd.mca.JDApplication

/**
 * 网络状态工具类
 */
object NetUtil {
    /** 当前是否有可用网络 */
    fun checkNet(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        val caps = cm.getNetworkCapabilities(cm.activeNetwork) ?: return false
        // NET_CAPABILITY_INTERNET says the network should reach the internet, not that access was
        // verified.
        return caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    /** 网络类型概要：wifi、cellular、ethernet、other 或 none */
    fun getNetWorkSumary(): String {
        val cm = JDApplication.instance.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return "none"
        val caps = cm.getNetworkCapabilities(cm.activeNetwork) ?: return "none"
        return when {
            // Transports are tested in this order, so a network reporting both wifi and cellular
            // gives "wifi"; one with none of the three gives "other".
            caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "wifi"
            caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "cellular"
            caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> "ethernet"
            else -> "other"
        }
    }
}
