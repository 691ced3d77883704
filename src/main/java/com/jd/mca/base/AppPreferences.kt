/*
 * Keeps one process-wide TrayPreferences store, created by init() from the application context and
 * exposed through preferences, which throws until init() has run. init() also calls
 * CommonUtil.setDefaultAppUui and restores the saved current address into the shared AppViewModel
 * reached through JDApplication.
 */
package com.jd.mca.base

import android.annotation.SuppressLint
import android.content.Context
import com.google.gson.Gson
import com.jd.mca.JDApplication
import com.jd.mca.api.entity.DeliveryAddressEntity
import com.jd.mca.util.CommonUtil
import net.grandcentrix.tray.TrayPreferences

@SuppressLint("StaticFieldLeak")
object AppPreferences {

    private var instance: TrayPreferences? = null
    private var appContext: Context? = null
    private const val VERSION = 1

    val preferences: TrayPreferences
        get() {
            return instance ?: throw NullPointerException("must be call init() first")
        }

    /**
     * Only the first call creates the store. Later calls still rerun the UUID step and reload the
     * address.
     */
    fun init(context: Context) {
        if (instance == null) {
            appContext = context.applicationContext
            instance = object : TrayPreferences(context.applicationContext, context.packageName, VERSION) {}
        }
        CommonUtil.setDefaultAppUui(context)
        preferences.getString("app_current_address", null)?.let { json ->
            appViewModel.currentAddress = Gson().fromJson(json, DeliveryAddressEntity::class.java)
        }
    }

    /**
     * Example: buildKey("cart", "user") with language fr gives "user_cart_fr". A null or empty
     * prefix gives "cart_fr". With no context or a null language, the suffix is "en".
     */
    fun buildKey(rawKey: String, prefix: String? = null, context: Context? = appContext): String {
        val language = if (context != null) CommonUtil.getLanguage() ?: "en" else "en"
        return if (prefix.isNullOrEmpty()) {
            "${rawKey}_${language}"
        } else {
            "${prefix}_${rawKey}_${language}"
        }
    }

    val appViewModel: AppViewModel
        get() = (JDApplication.getInstance() as JDApplication).appViewModel
}
