/*
 * A dialog offered when the instant-delivery address is invalid. Touching outside does not close
 * it. Each button emits a choice on a PublishSubject exposed by onBtnClick (false for back to
 * cart, true for edit), logs an event with button code "0" or "1" and the current address id, then
 * dismisses. Callers must subscribe before a click, because a PublishSubject does not replay past
 * values.
 */
package com.jd.mca.settlement.popup

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.lifecycle.LifecycleOwner
import com.jakewharton.rxbinding4.view.clicks
import com.jd.mca.R
import com.jd.mca.databinding.DialogInstantDeliveryAddressBinding
import com.jd.mca.util.AddressUtil
import com.jd.mca.util.RxUtil
import com.jd.mca.util.SystemUtil
import com.jd.mca.util.jd.JDAnalytics
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * 即时配送地址失效选择弹窗
 */
class InstantDeliveryAddressDialog(context: Context) :
    Dialog(context, R.style.FramelessDialog) {

    private val viewBinding =
        DialogInstantDeliveryAddressBinding.inflate(LayoutInflater.from(context))

    private val btnClickSubject = PublishSubject.create<Boolean>()

    init {
        setContentView(viewBinding.root)
        window?.attributes?.apply {
            // The dialog is the screen width minus 72dp, which leaves 36dp on each side.
            width = SystemUtil.getScreenWidth(context) - SystemUtil.dip2px(context, 72f)
        }
        window?.attributes?.height = WindowManager.LayoutParams.WRAP_CONTENT
        setCanceledOnTouchOutside(false)

        viewBinding.btnBackToCart.clicks().compose(RxUtil.singleClick()).to(RxUtil.autoDispose(context as LifecycleOwner)).subscribe {
            // The choice is emitted before the event is logged and the dialog dismissed. With no
            // current address, the id is logged as the text "null".
            btnClickSubject.onNext(false)
            val currentAddress = AddressUtil.getCurrentDeliveryAddress(context)
            JDAnalytics.trackEvent(
                "settle",
                "mca_settle_Click_invalid_address_window",
                mapOf("buttonClick" to "0", "addressId" to "${currentAddress?.id}")
            )
            dismiss()
        }
        viewBinding.btnEdit.clicks().compose(RxUtil.singleClick()).to(RxUtil.autoDispose(context as LifecycleOwner)).subscribe {
            // Same flow as the back button, but it emits true and logs button code "1".
            btnClickSubject.onNext(true)
            val currentAddress = AddressUtil.getCurrentDeliveryAddress(context)
            JDAnalytics.trackEvent(
                "settle",
                "mca_settle_Click_invalid_address_window",
                mapOf("buttonClick" to "1", "addressId" to "${currentAddress?.id}")
            )
            dismiss()
        }
    }

    fun onBtnClick(): Observable<Boolean> {
        // The subject itself is returned, typed as an Observable so callers can only subscribe.
        return btnClickSubject
    }

}
