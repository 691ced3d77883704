/*
 * Shows the result screen after an order is placed: the paid amount, delivery or pickup details
 * loaded from the server, and two links that leave the screen. The hosting context is cast to
 * LifecycleOwner and BaseActivity throughout, so the view only works inside such an activity, and
 * its click streams and order request are disposed with that lifecycle. A caller sets the price
 * and starts the fetch through setData. The response feeds three independent update methods, each
 * revealing its own section, so several sections can be visible at once. setOrderVisibility only
 * toggles the order-list link.
 */
package com.jd.mca.order.widget

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import com.jakewharton.rxbinding4.view.clicks
import com.jd.mca.R
import com.jd.mca.api.ApiFactory
import com.jd.mca.api.entity.OrderEntity
import com.jd.mca.api.entity.OrderShopModel
import com.jd.mca.base.BaseActivity
import com.jd.mca.main.HomeActivity
import com.jd.mca.order.OrderListActivity
import com.jd.mca.util.CommonUtil
import com.jd.mca.util.RxUtil
import com.jd.mca.util.TOAST_TYPE_ERROR
import com.jd.mca.util.toast

class OrderResultSuccessView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    init {
        this.orientation = VERTICAL
        this.gravity = Gravity.CENTER_HORIZONTAL
        LinearLayout.inflate(context, R.layout.order_result_success_layout, this)

        val orderTextView = this.findViewById<TextView>(R.id.success_order_textview)
        // take(1) handles only the first tap, so a double tap cannot launch the order list twice;
        // the host is finished after launching, which removes this result screen from the back
        // stack.
        orderTextView.clicks().take(1)
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {
                context.startActivity(Intent(context, OrderListActivity::class.java))
                (context as BaseActivity<*>).finish()
            }

        val shoppingTextView = this.findViewById<TextView>(R.id.success_shopping_textview)
        // Same single-tap pattern, sending the user to the home screen instead.
        shoppingTextView.clicks().take(1)
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {
                context.startActivity(Intent(context, HomeActivity::class.java))
                (context as BaseActivity<*>).finish()
            }
    }

    fun setOrderVisibility(visible: Boolean) {
        val textView = this.findViewById<TextView>(R.id.success_order_textview)
        textView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setData(amount: Float, orderId: Long) {
        val priceTextView = findViewById<TextView>(R.id.success_price_textview)
        // The price comes from the caller's amount, not from the fetched order, so it appears
        // while the request is still loading.
        priceTextView.text = context.getString(R.string.common_price, CommonUtil.makePrice(amount))

        (context as BaseActivity<*>).showLoading()
        // Loading is dismissed as soon as a response arrives, before the body is inspected; a null
        // data field is treated as failure, showing the server message as an error toast and
        // closing the host.
        ApiFactory.instance.getOrderInfo(orderId)
            .doOnNext { (context as BaseActivity<*>).dismissLoading() }
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {
                val order = it.data
                if (order != null) {
                    updateDeliveryLayout(order)
                    updateSelfTakeLayout(order)
                    updateLargeItemsLayout(order)
                } else {
                    (context as BaseActivity<*>).toast(it.msg, TOAST_TYPE_ERROR)
                    (context as BaseActivity<*>).finish()
                }
            }
    }

    private fun updateDeliveryLayout(order: OrderEntity) {
        // Delivery text appears only when the top-level delivery type is 2 and a ship date is
        // present; otherwise the text view keeps the visibility set in the layout.
        val deliveryModel = order.deliveryInfoModel ?: return
        // delivery type 2: home delivery
        if (deliveryModel.deliveryType == 2) {
            deliveryModel.shipDate ?: return

            val textView = this.findViewById<TextView>(R.id.delivery_textview)
            textView.visibility = View.VISIBLE
            textView.text = context.getString(R.string.order_result_delivery_desc,

                CommonUtil.makeDateDesc(context, deliveryModel.shipDate)
            )
        }
    }

    /**
     * Both the top-level delivery type and the delivery groups can reveal the pickup section, and
     * each call overwrites the same four views, so the last call wins; for example, a top-level
     * type 1 with a type-3 group ends with the car pickup label.
     */
    private fun updateSelfTakeLayout(order: OrderEntity) {
        val shop = order.shopBasicModel
        val deliveryModel = order.deliveryInfoModel ?: return
        // delivery type 1: store pickup, 3: car pickup
        when (deliveryModel.deliveryType) {
            1 -> updateStoreSelfTake(shop)
            3 -> updateCarSelfTake(shop)
            else -> {
            }
        }

        if (deliveryModel.deliveryInfoGroups?.find { it.deliveryType == 1 } != null) {
            updateStoreSelfTake(shop)
        }

        if (deliveryModel.deliveryInfoGroups?.find { it.deliveryType == 3 } != null) {
            updateCarSelfTake(shop)
        }
    }

    /**
     * Identical to updateCarSelfTake except for the label string.
     */
    private fun updateStoreSelfTake(shop: OrderShopModel) {
        findViewById<LinearLayout>(R.id.selftake_layout).visibility = View.VISIBLE
        findViewById<TextView>(R.id.selftake_textview).text =
            context.getString(R.string.order_result_pickup_store)
        findViewById<TextView>(R.id.shop_name_textview).text = shop.name
        findViewById<TextView>(R.id.shop_address_textview).text = shop.addressDetail
    }

    private fun updateCarSelfTake(shop: OrderShopModel) {
        findViewById<LinearLayout>(R.id.selftake_layout).visibility = View.VISIBLE
        findViewById<TextView>(R.id.selftake_textview).text =
            context.getString(R.string.order_result_pickup_car)
        findViewById<TextView>(R.id.shop_name_textview).text = shop.name
        findViewById<TextView>(R.id.shop_address_textview).text = shop.addressDetail
    }

    private fun updateLargeItemsLayout(order: OrderEntity) {
        // Only the first group with delivery type 2 is used. Its SKU count selects the plural form
        // and is also the first format argument, so three SKUs give the quantity-3 form filled
        // with 3 and the formatted ship date.
        val group = order.deliveryInfoModel?.deliveryInfoGroups?.find {
            it.deliveryType == 2
        } ?: return

        findViewById<LinearLayout>(R.id.large_items_layout).visibility = View.VISIBLE
        findViewById<TextView>(R.id.large_items_textview).text = resources.getQuantityString(R.plurals.order_result_bulky_items_desc,
            group.skuUuidList.size, group.skuUuidList.size,
            CommonUtil.makeDateDesc(context, group.deliveryPromiseDateTime.shipDate)
        )
    }
}
