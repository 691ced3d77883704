/*
 * Caches the user's delivery address list and selected address in the app view model, backs both
 * with Gson JSON in preferences, and notifies listeners through Rx subjects. Reads fill the
 * in-memory cache lazily from preferences and fall back to the default or first list entry when no
 * address is selected. setDeliveryAddresses stores the list and then re-checks the selection
 * against it, which may go through setCurrentDeliveryAddress and fire currentAddressChanged. The
 * Behavior subjects replay their last Unit to new subscribers, while the Publish subjects reach
 * only existing ones.
 */
package com.jd.mca.util

import android.content.Context
import android.content.Intent
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jd.mca.address.EditAddressNewActivity
import com.jd.mca.address.widget.AddressCountryEngine
import com.jd.mca.api.ApiFactory
import com.jd.mca.api.entity.DeliveryAddressEntity
import com.jd.mca.base.AppPreferences
import com.jd.mca.ext.BugReport
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import java.lang.reflect.Type

/** 偏好存储的键：当前地址、地址列表 */
const val APP_CURRENT_ADDRESS = "app_current_address"
const val APP_ADDRESS_LIST = "app_address_list"

object AddressUtil {

    /**
     * Gson needs this captured generic type to build an ArrayList of entities rather than a list
     * of raw maps.
     */
    private val addressListType: Type = object : TypeToken<ArrayList<DeliveryAddressEntity>>() {}.type

    private val addressesResponseEmitter = BehaviorSubject.create<Unit>()
    private val addressesEmitter = BehaviorSubject.create<Unit>()
    private val currentAddressEmitter = PublishSubject.create<Unit>()

    internal val createAddressEmitter = PublishSubject.create<Boolean>()

    private val addressesUpdatedEmitter = BehaviorSubject.create<Unit>()

    fun addressesChanges(): Observable<Unit> = addressesEmitter

    fun addressesUpdated(): Observable<Unit> = addressesUpdatedEmitter

    fun addressesCreated(created: Boolean) {
        // Values pushed here become the result of the wait that requestLocation starts when the
        // server has no addresses.
        createAddressEmitter.onNext(created)
    }

    fun currentAddressChanged(): Observable<Unit> = currentAddressEmitter

    fun emitCurrentAddressChang() {
        // The warehouse id is reset before notifying, so it is already null when subscribers run.
        CommonUtil.warehouseId = null
        currentAddressEmitter.onNext(Unit)
    }

    fun emitAddresses() {
        addressesEmitter.onNext(Unit)
    }

    fun addressListResponse(): BehaviorSubject<Unit> = addressesResponseEmitter

    fun emitAddressListResponse() {
        addressesResponseEmitter.onNext(Unit)
    }

    fun emitAddressesUpdated() {
        addressesUpdatedEmitter.onNext(Unit)
    }

    /**
     * 设置当前选中的地址
     */
    fun setCurrentDeliveryAddress(context: Context, value: DeliveryAddressEntity?) {
        // Compares JSON strings; Gson writes null as "null", which matches the default, so
        // clearing an already empty selection sends no notification.
        val emitChange =
            AppPreferences.preferences.getString(APP_CURRENT_ADDRESS, "null") != Gson().toJson(value)
        AppPreferences.appViewModel.currentAddress = value
        AppPreferences.preferences.put(APP_CURRENT_ADDRESS, Gson().toJson(value))
        if (emitChange) {
            emitCurrentAddressChang()
        }
    }

    /**
     * 获取当前选中的地址
     */
    fun getCurrentDeliveryAddress(context: Context): DeliveryAddressEntity? {
        val appViewModel = AppPreferences.appViewModel
        if (appViewModel.currentAddress == null) {
            val value = AppPreferences.preferences.getString(APP_CURRENT_ADDRESS, "null")
            val address = if (addressIsEmpty(value)) {
                findCurrentAddress(context)
            } else {
                Gson().fromJson(
                    value,
                    DeliveryAddressEntity::class.java
                )
            }
            appViewModel.currentAddress = address
        }
        return appViewModel.currentAddress
    }

    /**
     * 设置收货地址列表。
     */
    fun setDeliveryAddresses(context: Context, value: List<DeliveryAddressEntity>) {
        // True when the new list serialises to exactly the stored JSON; the emit at the end runs
        // only when this is false, that is when the list changed.
        val emitChange =
            AppPreferences.preferences.getString(APP_ADDRESS_LIST, "null") == Gson().toJson(value)

        val appViewModel = AppPreferences.appViewModel

        /**
         * 刷新地址列表
         */
        appViewModel.addressList = value.toMutableList()

        /**
         * 保存到pref
         */
        AppPreferences.preferences.put(APP_ADDRESS_LIST, Gson().toJson(value))

        /**
         * 检查当前选中的地址是否有变化
         */
        getCurrentDeliveryAddress(context)
        // The call above has filled the selection from preferences or, when none was stored,
        // picked the default or first entry of the list just saved.
        val current = appViewModel.currentAddress
        if (current != null) {
            val addressList = appViewModel.addressList
            if (!addressList.isNullOrEmpty()) {
                val found = addressList.firstOrNull { address -> address.id == current.id }
                // The selected id is no longer in the list: take the entry with isDefault == 1,
                // else the first; e.g. ids [4, 7] with 7 default and selection 9 gives 7.
                if (found == null) {
                    val defaultAddress =
                        addressList.firstOrNull { address -> address.isDefault == 1 }
                    val new = defaultAddress ?: addressList[0]
                    setCurrentDeliveryAddress(context, new)
                } else {
                    // Same id but not equal by equals, so the entry from the new list replaces the
                    // cached one.
                    if (found != current) {
                        setCurrentDeliveryAddress(context, found)
                    } else {
                        // 当前地址没有发生变化，检查是否已保存到pref
                        val value =
                            AppPreferences.preferences.getString(APP_CURRENT_ADDRESS, "null")
                        // Handles a selection held only in memory by writing it back to
                        // preferences.
                        if (addressIsEmpty(value)) {
                            setCurrentDeliveryAddress(context, found)
                        } else {
                            /**
                             * 地址没有变化，无操作
                             */
                        }
                    }
                }
            } else {
                // An empty list clears the selection.
                setCurrentDeliveryAddress(context, null)
            }
        }

        if (!emitChange) {
            emitAddresses()
        }
    }

    private fun findCurrentAddress(context: Context): DeliveryAddressEntity? {
        var address: DeliveryAddressEntity? = null
        val list = getDeliveryAddresses(context)
        if (list != null) {
            // Prefers isDefault == 1, else the first element; a null or empty list yields null.
            address = list.firstOrNull { it.isDefault == 1 }
            if (address == null && list.isNotEmpty()) {
                address = list[0]
            }
        }
        return address
    }

    /**
     * 获取用户地址列表
     */
    fun getDeliveryAddresses(context: Context): List<DeliveryAddressEntity>? {

        val appViewModel = AppPreferences.appViewModel
        // An empty cached list counts as no cache, so it is re-read from preferences on every
        // call.
        if (appViewModel.addressList.isNullOrEmpty()) {
            val value = AppPreferences.preferences.getString(APP_ADDRESS_LIST, "null")
            val list: List<DeliveryAddressEntity>? = if (addressIsEmpty(value)) null else {
                try {
                    Gson().fromJson<List<DeliveryAddressEntity>>(value, addressListType)
                } catch (e: Exception) {
                    // A parse failure is reported and treated as no stored list instead of
                    // propagating.
                    BugReport.throwable(e, "AddressUtil")
                    null
                }
            }
            appViewModel.addressList = list?.toMutableList()
        }
        return appViewModel.addressList
    }

    /**
     * 清楚用户收货地址信息
     */
    fun clear(context: Context) {
        // The selection is cleared first, so the check inside setDeliveryAddresses finds no
        // current address and picks nothing from the empty list.
        setCurrentDeliveryAddress(context, null)
        setDeliveryAddresses(context, emptyList())
    }

    /**
     * 判断是否为新国家（不在默认国家列表中）
     */
    fun isNewCountry(isoCode: String): Boolean {
        // True when no entry of the default country list has this ISO code.
        return AddressCountryEngine.getDefaultCountryList().none { it.isoCode == isoCode }
    }

    private fun addressIsEmpty(value: String?): Boolean {
        // The literal "null" that Gson writes for a null value also counts as empty.
        return value == null || value.isEmpty() || value == "null"
    }

    /**
     * 请求定位
     */
    fun requestLocation(context: Context, isContinue: Boolean = true): Observable<Boolean> {
        // Resolves to true at once when an address is already selected, and to false when none is
        // selected and isContinue is false.
        return if (getCurrentDeliveryAddress(context) == null) {
            if (isContinue) {
                // An empty server result opens the address editor and the stream then emits
                // whatever addressesCreated later sends; a non-empty result emits true without
                // storing the list.
                ApiFactory.getInstance().getDeliveryAddresses().switchMap { result ->
                    if (result.data.isNullOrEmpty()) {
                        context.startActivity(Intent(context, EditAddressNewActivity::class.java))
                        createAddressEmitter
                    } else {
                        Observable.just(true)
                    }
                }
            } else {
                Observable.just(false)
            }
        } else {
            Observable.just(true)
        }
    }

}
