/*
 * Parses the remote config JSON into CoreApiSwitch once, then matches URLs against its apis list
 * by substring.
 */
package com.jd.mca.util.analytics.coreapi

import com.google.gson.Gson
import com.jd.mca.util.firebase.FirebaseRemoteConfigUtil

/**
 * 核心接口开关（远程配置 CORE_API_SWITCH，JSON），如
 * {"enabled":true,"netDurationEnabled":true,"apis":["mcaCartList","v1/pay/bill"]}
 */
class CoreApiSwitch(
    val enabled: Boolean = false,
    val netDurationEnabled: Boolean = false,
    val apis: List<String>? = null
)

object CoreApiMatch {
    /**
     * Lazy, so the config is read on first use and kept for the life of the process; malformed
     * JSON or a null result gives a switch with everything off.
     */
    val coreApiSwitch: CoreApiSwitch by lazy {
        try {
            Gson().fromJson(FirebaseRemoteConfigUtil.instance.coreApiSwitch(), CoreApiSwitch::class.java)
        } catch (e: Exception) {
            null
        } ?: CoreApiSwitch()
    }

    /** 是否核心接口，及匹配到的接口名 */
    fun match(url: String): Pair<Boolean, String> {
        // The first non-empty entry contained in the URL wins; with no match, or no list, the
        // result is (false, "").
        val api = coreApiSwitch.apis?.firstOrNull { it.isNotEmpty() && url.contains(it) }
        return Pair(api != null, api ?: "")
    }
}
