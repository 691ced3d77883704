/*
 * Builds request metadata from the current delivery address or location, the device, the app
 * version and the account, then reuses it in several places. getGlobalHeaders assembles a fresh
 * map on every call, with no caching. The two user-agent builders serialise trimmed copies of that
 * map to JSON. getColorParams merges the map into a tracking payload and fills in shop and
 * warehouse ids.
 */
package com.jd.mca.api

import android.os.Build
import com.google.gson.Gson
import com.jd.mca.JDApplication
import com.jd.mca.util.AddressUtil
import com.jd.mca.util.CommonUtil
import com.jd.mca.util.NetUtil
import com.jd.mca.util.SystemUtil
import com.jd.sec.LogoManager
import java.util.Locale
import org.json.JSONObject

object GlobalParamHelper {
    fun getOkhttpUserAgent(): String {
        // The map is copied because getGlobalHeaders returns a read-only Map; vName and vCode
        // still carry the removed version values.
        val params = getGlobalHeaders().toMutableMap()
        params.remove("clientVersion")
        params.remove("build")

        return "Okhttp MCA/ ${Gson().toJson(params)}"
    }

    fun getCusUserAgentStr(): String {
        val params = getGlobalHeaders().toMutableMap()
        //Now web view user-agent not contains pin and wskey
        params.remove("pin")
        params.remove("wskey")

        // The string starts with a space, so appending it to an existing user-agent keeps a
        // separator.
        return " MCA/${Gson().toJson(params)}"
    }

    fun getColorParams(data: Any?, clickId: String? = null): String {
        // Serialising with Gson and re-parsing gives an editable JSONObject; null data starts from
        // an empty object.
        val jsonObj = if (data != null) JSONObject(Gson().toJson(data)) else JSONObject()
        try {
            if (clickId != null) jsonObj.put("irclickid", clickId)
            jsonObj.put("common_params", JSONObject(Gson().toJson(getGlobalHeaders())))
            // -2 marks an absent or non-numeric shopId. Absent takes the current warehouse, -1
            // clears both keys, and any other value is mirrored; for example, shopId 12 gives
            // warehouseId "12".
            val shopId = jsonObj.optInt("shopId", -2)
            if (shopId == -2) {
                val curWarehouseId = CommonUtil.getWarehouseId()
                if (curWarehouseId != null) {
                    jsonObj.put("warehouseId", curWarehouseId)
                    // If the warehouse id is not numeric, toInt throws and the catch below makes
                    // the method return "".
                    jsonObj.put("shopId", curWarehouseId.toInt())
                }
            } else if (shopId == -1) {
                // In org.json, put with a null value removes the key, so both fields are dropped
                // from the payload.
                jsonObj.put("warehouseId", null)
                jsonObj.put("shopId", null)
            } else {
                jsonObj.put("warehouseId", shopId.toString())
                jsonObj.put("shopId", shopId)
            }

            return jsonObj.toString()
        } catch (ex: Exception) {
            //ignore
        }
        // Reached only when building the JSON throws.
        return ""
    }

    fun getGlobalHeaders(): Map<String, String?> {
        var zipCode: String?
        var coords: String
        // A saved delivery address takes precedence over the device's LBS zip code and location.
        val curDeliveryAddress = AddressUtil.getCurrentDeliveryAddress(JDApplication.getInstance())
        if (curDeliveryAddress != null) {
            // Without an explicit zipCode, the postal code and postal letter are concatenated.
            zipCode = curDeliveryAddress.zipCode ?: (curDeliveryAddress.postalCode + curDeliveryAddress.postalLetter)
            // Coordinates are ordered longitude first, for example "4.9,52.3". Otherwise the
            // stored position string is used, or "" if it is missing.
            coords = if (curDeliveryAddress.latitude != null && curDeliveryAddress.longitude != null) {
                "${curDeliveryAddress.longitude},${curDeliveryAddress.latitude}"
            } else {
                curDeliveryAddress.position ?: ""
            }
        } else {
            zipCode = CommonUtil.getLBSZpiCode()
            coords = CommonUtil.getLocation()?.data?.run { "$longitude,$latitude" } ?: ""
        }

        // "location" is always sent empty, and vName/vCode duplicate clientVersion/build under
        // other keys.
        var headers = mutableMapOf<String, String?>(
            "platform" to "APP",
            "storeId" to CommonUtil.getStoreId(JDApplication.getInstance()),
            "pin" to CommonUtil.getPin(JDApplication.getInstance()),
            "wskey" to CommonUtil.getWskey(JDApplication.getInstance()),
            "deviceId" to CommonUtil.getAppUuid(JDApplication.getInstance()),
            "language" to CommonUtil.getLanguage(),
            "countryCode" to CommonUtil.getCountryCode(JDApplication.getInstance()),
            "location" to "",
            "networkType" to NetUtil.getNetWorkSumary(),
            "appName" to "ochama",
            "lan" to Locale.getDefault().language,
            "vName" to SystemUtil.getVersionName(JDApplication.getInstance()),
            "vCode" to SystemUtil.getVersionCode(JDApplication.getInstance()).toString(),
            "osBrand" to Build.BRAND,
            "osModel" to Build.MODEL,
            "modelName" to Build.MODEL,
            "osVersion" to Build.VERSION.RELEASE,
            "osPlatform" to "0",
            "clientVersion" to SystemUtil.getVersionName(JDApplication.getInstance()),
            "build" to SystemUtil.getVersionCode(JDApplication.getInstance()).toString(),
            "regionCode" to CommonUtil.getRegionCode(),
            "eid" to LogoManager.getInstance(JDApplication.getInstance()).logo,
            "coords" to coords,
            "zipCode" to zipCode
        )
        // The A/B test group and click id are added only when present, so these keys may be
        // missing from the map.
        val CONSTRUCTOR_AB = CommonUtil.getConstructorAB()
        if (CONSTRUCTOR_AB != null)
            headers["searchABTest"] = CONSTRUCTOR_AB
        CommonUtil.getImpactClickId()?.run { headers["irclickid"] = this }
        return headers
    }
}
