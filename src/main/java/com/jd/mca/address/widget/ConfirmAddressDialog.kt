/*
 * Asks the user to confirm an address in a frameless dialog. updateInfo fills the address fields
 * and stores whether the address is new. That flag is then sent with the analytics event for each
 * button. The edit button only closes the dialog. The confirm button emits on the subject from
 * onConfirm and then closes it.
 */
package com.jd.mca.address.widget

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.view.globalLayouts
import com.jd.mca.R
import com.jd.mca.api.entity.AddressAddOrUpdateParam
import com.jd.mca.databinding.ConfirmAddressDialogBinding
import com.jd.mca.util.RxUtil
import com.jd.mca.util.SystemUtil
import com.jd.mca.util.jd.JDAnalytics
import io.reactivex.rxjava3.subjects.PublishSubject

class ConfirmAddressDialog(context: Context) : Dialog(context, R.style.FramelessDialog) {

    /**
     * Set by updateInfo and read by both click handlers, so updateInfo should be called before the
     * dialog is shown.
     */
    private var mIsAdd: Boolean = false

    /**
     * As a PublishSubject, it delivers only confirms that happen after a caller subscribes.
     */
    private val confirmPublishSubject: PublishSubject<Unit> = PublishSubject.create()

    private val mBinding: ConfirmAddressDialogBinding = ConfirmAddressDialogBinding.inflate(LayoutInflater.from(context))

    init {
        setContentView(mBinding.root)
        mBinding.root
            .globalLayouts()
            .take(1)
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {
                mBinding.root.layoutParams = (mBinding.root.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    // The dialog width is the screen width minus a 40dp margin. For example, a
                    // 1080px screen at density 3 gives 1080 − 120 = 960px.
                    width = SystemUtil.getScreenWidth(context) - SystemUtil.dip2px(context, 40f)
                }
            }
        mBinding.tvEdit.clicks()
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {
                JDAnalytics.trackEvent(
                    "address",
                    "addressConfirmPopup_Click",
                    mapOf(
                        "forceSave" to 0,
                        "is_add" to if (mIsAdd) 1 else 0
                    )
                )
                dismiss()
            }
        mBinding.tvConfirm.clicks()
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {
                JDAnalytics.trackEvent(
                    "address",
                    "addressConfirmPopup_Click",
                    mapOf(
                        "forceSave" to 1,
                        "is_add" to if (mIsAdd) 1 else 0
                    )
                )
                // The confirm event is emitted before dismiss, so subscribers run while the dialog
                // is still open.
                confirmPublishSubject.onNext(Unit)
                dismiss()
            }
    }

    fun updateInfo(addressInfo: AddressAddOrUpdateParam?, isAdd: Boolean) {
        // The show event is sent on every call, even when the address is null.
        JDAnalytics.trackEvent(
            "address",
            "addressConfirmPopup_show",
            mapOf("is_add" to if (isAdd) 1 else 0)
        )
        mIsAdd = isAdd
        if (null != addressInfo) {
            mBinding.llAddressInfo.visibility = View.VISIBLE
            mBinding.tvMobile.text = "+" + addressInfo.mobileAreaCode + addressInfo.mobile
            mBinding.tvName.text = addressInfo.userName
            mBinding.tvStreetName.text = addressInfo.townName + " " + addressInfo.houseNum
            mBinding.tvAddressPostcodeAndCity.text = addressInfo.zipCode + " " + addressInfo.countyName
            mBinding.tvCountry.text = addressInfo.nationName
        } else {
            // With no address, the details block is hidden and only the buttons remain.
            mBinding.llAddressInfo.visibility = View.GONE
        }
    }

    fun onConfirm(): PublishSubject<Unit> {
        return confirmPublishSubject
    }
}
