/*
 * Starts two device-fingerprint SDKs and combines their fingerprints into one JSON string.
 * getMergeLogo reads whatever fingerprints the SDKs hold at the time of the call.
 */
package com.jd.mca.util.jd

import android.content.Context
import com.jd.mca.util.CommonUtil
import com.jd.sec.InitParams
import com.jd.sec.LogoManager
import com.jd.stat.security.SecurityInit
import com.jd.stat.security.TrackBaseData
import com.jd.stat.security.jma.JMA
import org.json.JSONObject
import timber.log.Timber

object JDFingerUtil {
    fun initAsync(context: Context) {
        val params = InitParams.InitParamsBuilder()
            .acceptPrivacy(true)
            .build()
        // Setup runs in the background, so this call returns before it finishes.
        LogoManager.getInstance(context).initInBackground(LogoManager.ServerLocation.MCA, params)

        // The app UUID serves as both the device code and the pin.
        val jmaParam = TrackBaseData.TrackBaseDataBuilder()
            .deviceCode(CommonUtil.getAppUuid(context))
            .pin(CommonUtil.getAppUuid(context))
            .privacyHelper { true }
            .useRemoteConfig(true)
            .build()
        SecurityInit.init(context, "106", jmaParam) { result ->
            Timber.d("===jma===$result")
        }
    }

    fun getMergeLogo(context: Context): String {
        val devicefinger = LogoManager.getInstance(context).logo
        val jmafinger = JMA.getSoftFingerprint(context)
        // Yields {"devicefinger":...,"jmafinger":...}; JSONObject.put drops a key whose value is
        // null.
        val jo = JSONObject()
        jo.put("devicefinger", devicefinger)
        jo.put("jmafinger", jmafinger)

        return jo.toString()
    }
}
