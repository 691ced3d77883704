/*
 * Drives the address list screen: it handles the row actions (edit, delete, set as default) and
 * loads the list, all sharing one JDPageStatus in data as the loading, error and empty state.
 * Delete and set-default calls go to the API, and on success they wait 300 ms on the view before
 * reloading through queryAddressList. That reload fills the adapter and caches the addresses
 * through AddressUtil. Each network method returns early while the status reports loading, so a
 * request made during another is dropped. data must already hold a JDPageStatus, and every
 * subscription is tied to the context cast to LifecycleOwner.
 */
package com.jd.mca.address.model

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.jd.mca.JDApplication
import com.jd.mca.R
import com.jd.mca.address.AddressListActivity
import com.jd.mca.address.EditAddressNewActivity
import com.jd.mca.api.ApiFactory
import com.jd.mca.api.entity.DeliveryAddressEntity
import com.jd.mca.base.BaseActivity
import com.jd.mca.base.JD
import com.jd.mca.base.JDPageStatus
import com.jd.mca.util.AddressUtil
import com.jd.mca.util.RxUtil
import com.jd.mca.util.TOAST_TYPE_ERROR
import com.jd.mca.util.TOAST_TYPE_SUCCESS
import com.jd.mca.util.toast
import com.jd.mca.util.jd.JDAnalytics

import java.io.Serializable

class AddressListViewModel : ViewModel() {

    /**
     * Passed to startActivityIfNeeded when opening the editor, and stays 0 unless the owner sets
     * it.
     */
    var requestCode: Int = 0
    val data: MutableLiveData<JDPageStatus> by lazy {
        MutableLiveData<JDPageStatus>()
    }

    /**
     * When null, loaded addresses are only cached, not shown, and a refresh uses
     * startLoading(context, false).
     */
    var adapter: AddressListActivity.AddressAdapter? = null

    /**
     * Opens the editor for one address, putting the adapter's emptiness under TAG_KEYWORD and the
     * address under TAG_DATA; the view's context must be an AppCompatActivity.
     */
    fun editAddress(v: View, data: DeliveryAddressEntity) {
        JDAnalytics.trackEvent("setting", "ClickToAddDeleverAddressEdit_click", emptyMap())
        val activity = v.context as AppCompatActivity
        val intent = Intent(v.context, EditAddressNewActivity::class.java)
        intent.putExtra("TAG_KEYWORD", adapter?.isEmpty() as Serializable?)
        intent.putExtra("TAG_DATA", data as Serializable)
        activity.startActivityIfNeeded(intent, requestCode)
    }

    /**
     * Deletes only when the modal emits true, and the subscription is disposed with the view's
     * lifecycle owner.
     */
    fun confirmDeleteAddress(v: View, data: DeliveryAddressEntity) {
        val context = v.context
        JD.showModal(
            context,
            context.getString(R.string.address_delete_dialog_title),
            context.getString(R.string.address_delete_dialog_tips)
        )
            .filter { it }
            .to(RxUtil.autoDispose(v.context as LifecycleOwner))
            .subscribe { deleteAddress(v, context, data) }
    }

    fun deleteAddress(v: View, context: Context, model: DeliveryAddressEntity) {
        // Throws if data holds no status; isLoading must also be non-null.
        val value = data.value!!
        if (value.isLoading!!) {
            return
        }
        value.startLoading(context)
        JDAnalytics.trackEvent(
            "setting",
            "ClickToAddDeleverAddressDelete_click",
            mapOf("addressId" to model.id)
        )
        ApiFactory.getInstance()
            .addressSetInvalid(model.id)
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe { entity ->
                value.loadComplete(context)
                // success is nullable, so null is handled as a failure.
                if (entity.success == true) {
                    // Listeners are notified of the change before the list reloads.
                    AddressUtil.emitAddressesUpdated()
                    (context as BaseActivity<*>).toast(
                        context.getString(R.string.address_delete_success_tips),
                        TOAST_TYPE_SUCCESS
                    )
                    // The reload is posted on v after 300 ms, so it runs on the main thread after
                    // the toast is shown.
                    v.postDelayed({
                        queryAddressList(context)
                    }, 300)
                } else {
                    (context as BaseActivity<*>).toast(
                        if (TextUtils.isEmpty(entity.msg)) context.getString(R.string.address_set_preferred_fail_tips) else entity.msg,
                        TOAST_TYPE_ERROR
                    )
                }
            }
    }

    fun setAddressAsDefault(v: View, model: DeliveryAddressEntity) {
        val value = data.value!!
        if (value.isLoading!!) {
            return
        }
        val context = v.context
        value.startLoading(context)
        JDAnalytics.trackEvent(
            "setting",
            "ClickToAddDeleverAddressSetPrefered_click",
            mapOf("addressId" to model.id)
        )
        ApiFactory.getInstance()
            .addressSetDefault(model.id)
            .to(RxUtil.autoDispose(v.context as LifecycleOwner))
            .subscribe { entity ->
                value.loadComplete(context)
                if (entity.success == true) {
                    (context as BaseActivity<*>).toast(
                        context.getString(R.string.address_set_preferred_success_tips),
                        TOAST_TYPE_SUCCESS
                    )
                    // This is the same delayed reload as after a delete, but no addresses-updated
                    // event is emitted here.
                    v.postDelayed({
                        queryAddressList(context)
                    }, 300)
                } else {
                    (context as BaseActivity<*>).toast(
                        if (TextUtils.isEmpty(entity.msg)) context.getString(R.string.address_set_preferred_fail_tips) else entity.msg,
                        TOAST_TYPE_ERROR
                    )
                }
            }
    }

    /**
     * Overload that uses the view's context.
     */
    fun queryAddressList(
        v: View,
        refresh: Boolean = false
    ) {
        queryAddressList(v.context, refresh)
    }

    fun queryAddressList(
        context: Context,
        refresh: Boolean = false
    ) {
        val value = data.value!!
        if (value.isLoading!!) {
            return
        }
        // The flags are cleared and republished before loading, so observers drop an earlier error
        // or empty view.
        value.isLoadError = false
        value.isEmpty = false
        data.value = value
        if (refresh) {
            // On refresh, a missing or non-empty adapter uses startLoading(context, false); an
            // empty adapter or a non-refresh query uses the default form.
            if (adapter == null || !adapter!!.isEmpty()) {
                value.startLoading(context, false)
            } else {
                value.startLoading(context)
            }
        } else {
            value.startLoading(context)
        }
        ApiFactory.getInstance()
            .getDeliveryAddresses()
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe { entity ->
                val addresses = entity.data
                // A null payload is a load error, while a list sets isEmpty; for example, 0
                // addresses gives isEmpty true and isLoadError false.
                if (addresses == null) {
                    value.isLoadError = true
                    value.isEmpty = false
                } else {
                    adapter?.setNewData(addresses)
                    value.isEmpty = addresses.isEmpty()
                    value.isLoadError = false
                    AddressUtil.setDeliveryAddresses(JDApplication.getInstance(), addresses)
                }
                // The status is republished and the response event is emitted in both cases.
                value.loadComplete(context)
                data.value = value
                AddressUtil.emitAddressListResponse()
            }
    }

}
