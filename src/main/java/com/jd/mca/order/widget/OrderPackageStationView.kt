/*
 * Shows an order's pickup station, with its name and address, a copy action and a navigation entry
 * that opens Google Maps. `update()` is the single entry point: it stores the order, shows the
 * whole layout or hides it, fills the texts and subscribes the click handlers. Clicks are
 * throttled by `RxUtil.singleClick` and disposed with the host lifecycle, so the view's context
 * must be a `LifecycleOwner`. Each call to `update()` subscribes a new set of handlers.
 */
package com.jd.mca.order.widget

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleOwner
import com.jakewharton.rxbinding4.view.clicks
import com.jd.mca.api.entity.OrderEntity
import com.jd.mca.databinding.OrderDetailPickupStationLayoutBinding
import com.jd.mca.util.copyText
import com.jd.mca.util.RxUtil
import com.jd.mca.util.jd.JDAnalytics

class OrderPackageStationView : LinearLayout {

    private lateinit var mOrder: OrderEntity
    private val mBinding: OrderDetailPickupStationLayoutBinding
    /**
     * Page id sent with the navigation analytics event; callers may set it before clicks happen.
     */
    var pageId: String = "orderdetail"

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        orientation = VERTICAL
        mBinding = OrderDetailPickupStationLayoutBinding.inflate(LayoutInflater.from(context), this, true)
        // The section stays hidden until `update()` finds self-take info.
        mBinding.root.visibility = View.GONE
    }

    fun update(order: OrderEntity) {
        mOrder = order
        val deliveryInfoModel = order.deliveryInfoModel
        // Only `deliveryType` 1 with non-null `selfTakeInfo` shows the section. Any other type, or
        // missing info, hides it.
        if (deliveryInfoModel != null && deliveryInfoModel.deliveryType == 1 && deliveryInfoModel.selfTakeInfo != null) {
            mBinding.root.visibility = View.VISIBLE
            val info = deliveryInfoModel.selfTakeInfo
            mBinding.tvStationName.text = info.selfTakeSiteName
            mBinding.tvStationAddress.text = info.selfTakeSiteAddress

            // The cast throws if the context is not a `LifecycleOwner`. The subscription ends with
            // that lifecycle.
            mBinding.tvStationAddressCopy.clicks().compose(RxUtil.singleClick())
                .to(RxUtil.autoDispose(context as LifecycleOwner))
                .subscribe {
                    copyText(info.selfTakeSiteAddress)
                }

            // A `geo:0,0?q=` URI makes the maps app search by the address text. Encoding keeps
            // spaces and commas from breaking the URI.
            val gmmIntentUri = Uri.parse("geo:0,0?q=" + Uri.encode(info.selfTakeSiteAddress))
            val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
            mapIntent.setPackage("com.google.android.apps.maps")
            // The route entry is only shown when Google Maps can handle the intent
            if (mapIntent.resolveActivity(context.packageManager) != null) {
                mBinding.llStationRoute.visibility = View.VISIBLE
            } else {
                mBinding.llStationRoute.visibility = View.GONE
            }

            mBinding.llStationRoute.clicks().compose(RxUtil.singleClick())
                .to(RxUtil.autoDispose(context as LifecycleOwner))
                .subscribe {
                    // `orderId` is read from `mOrder` at click time, while the site id and address
                    // come from this call's `info`.
                    JDAnalytics.trackEvent(pageId, "mca_orderdetail_Click_navigation",
                        mapOf("orderId" to mOrder.orderId, "siteId" to info.selfTakeSiteId, "address" to info.selfTakeSiteAddress))
                    // Resolved again on click, since the target app may have been removed after
                    // the section was bound.
                    if (mapIntent.resolveActivity(context.packageManager) != null) {
                        context.startActivity(mapIntent)
                    }
                }
        } else {
            mBinding.root.visibility = View.GONE
        }
    }
}
