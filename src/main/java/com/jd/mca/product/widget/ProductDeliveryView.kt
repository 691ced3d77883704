/*
 * Shows a product-page card with the current delivery address and any delivery, pickup or
 * large-item promises. The card stays invisible until update receives the promise list. A tap
 * first requires registering on first open, or logging in otherwise, and only then dims the
 * activity window and opens a lazily built address popup. An address picked there, or any change
 * reported by AddressUtil, rewrites the address line, and dismissing the popup restores the window
 * alpha. The context is cast to LifecycleOwner and BaseActivity, so the view must be created with
 * such an activity as its context.
 */
package com.jd.mca.product.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner

import com.jakewharton.rxbinding4.view.clicks
import com.jd.mca.R
import com.jd.mca.address.widget.AddressPopupWindow
import com.jd.mca.api.entity.DeliveryAddressEntity
import com.jd.mca.api.entity.SkuPromise
import com.jd.mca.base.BaseActivity
import com.jd.mca.util.AddressUtil
import com.jd.mca.util.CommonUtil
import com.jd.mca.util.LoginUtil
import com.jd.mca.util.RxUtil

import com.jd.mca.databinding.ProductDeliveryLayoutBinding

@Suppress("DEPRECATION")
class ProductDeliveryView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        defStyleRes: Int = 0)
    : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Built on first use, on a tap or an address change, so both subscriptions auto-dispose with
     * the host lifecycle.
     */
    private val mAddressPopupWindow: AddressPopupWindow by lazy {
        AddressPopupWindow(context).apply {
            // Undoes the dimming that setWindowAlpha applies before the popup is shown.
            windowDismiss().compose(RxUtil.getSchedulerComposer()).to(RxUtil.autoDispose(context as LifecycleOwner)).subscribe {
                (context as BaseActivity<*>).recoverWindowAlpha()
            }
            addressChanges().compose(RxUtil.getSchedulerComposer()).to(RxUtil.autoDispose(context)).subscribe {
                updateDeliveryAddress(it)
            }
        }
    }

    private val binding: ProductDeliveryLayoutBinding

    init {
        orientation = VERTICAL
        background = ContextCompat.getDrawable(context, R.drawable.common_white_corner_12_background)

        // With attachToRoot true, the layout's views become children of this LinearLayout.
        binding = ProductDeliveryLayoutBinding.inflate(LayoutInflater.from(context), this, true)

        // INVISIBLE rather than GONE keeps the card's space reserved until update makes it
        // visible.
        visibility = View.INVISIBLE

        // The address picker is only shown once the user is registered or logged in
        clicks().compose(RxUtil.singleClick()).switchMap {
            // Each request ends after its first answer, and filter drops a false answer, so a
            // cancelled register or login opens nothing; switchMap abandons a pending request when
            // a new tap arrives.
            return@switchMap if (CommonUtil.isFirstOpen()) {
                LoginUtil.requestRegister(context).take(1).filter { it }
            } else {
                LoginUtil.requestLogin(context).take(1).filter { it }
            }
        }.to(RxUtil.autoDispose(context as LifecycleOwner)).subscribe {
            (context as BaseActivity<*>).setWindowAlpha()

            mAddressPopupWindow.showAtLocation(this, Gravity.TOP, 0, 0)
            // Refreshes the popup's placement after it is shown.
            mAddressPopupWindow.update()
        }

        AddressUtil.addressesChanges()
            .compose(RxUtil.getSchedulerComposer())
            .to(RxUtil.autoDispose(context))
            .subscribe {
                // Re-reads the stored current address rather than using the emitted value, then
                // refreshes the popup's address list.
                val currentAddress = AddressUtil.getCurrentDeliveryAddress(context)
                updateDeliveryAddress(currentAddress)
                mAddressPopupWindow.updateAddresses()
            }
    }

    /**
     * A null address shows the select-address prompt in orange; otherwise the address content is
     * shown in the regular text colour.
     */
    fun updateDeliveryAddress(address: DeliveryAddressEntity?) {
        if (address != null) {
            binding.deliveryAddressTextview.text = context.getString(R.string.cart_title_delivery_address, address.content)
            binding.deliveryAddressTextview.setTextColor(ContextCompat.getColor(context, R.color.text_33))
        } else {
            binding.deliveryAddressTextview.text = context.getString(R.string.address_select_delivery_address)
            binding.deliveryAddressTextview.setTextColor(ContextCompat.getColor(context, R.color.text_orange))
        }
    }

    /**
     * Types 0, 1 and 2 map to the delivery, pickup and large sections, and only the first promise
     * of each type is shown. Sections are only ever made visible here, so one shown by an earlier
     * call keeps its old text. For example, [type 1 "A", type 1 "B"] shows pickup "A" only.
     */
    fun update(promises: MutableList<SkuPromise>, isLarge: Boolean) {
        visibility = View.VISIBLE

        // 配送承诺
        val deliveryPromise = promises.firstOrNull { it.type == 0 }
        if (deliveryPromise != null) {
            binding.deliveryPromiseLayout.visibility = View.VISIBLE
            binding.deliveryPromiseTextview.text = deliveryPromise.text
        }

        // 自提承诺
        val pickupPromise = promises.firstOrNull { it.type == 1 }
        if (pickupPromise != null) {
            binding.pickupPromiseLayout.visibility = View.VISIBLE
            binding.pickupPromiseTextview.text = pickupPromise.text
        }

        // 大件承诺
        val largePromise = promises.firstOrNull { it.type == 2}
        if (largePromise != null) {
            binding.largePromiseLayout.visibility = View.VISIBLE
            binding.largePromiseTextview.text = largePromise.text
        }
    }

}
