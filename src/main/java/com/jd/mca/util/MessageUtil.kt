/*
 * Keeps the message badge count as the server unread count plus the Zendesk count, forced to zero
 * while logged out. The count's setter pushes to a BehaviorSubject only on a real change, so
 * repeated values are dropped and new subscribers get the latest one. Also starts product, flash,
 * coupon and order screens, and defines message type codes.
 */
package com.jd.mca.util

import android.content.Context
import android.content.Intent

import com.jd.mca.api.ApiFactory
import com.jd.mca.center.CouponListActivity
import com.jd.mca.order.OrderDetailActivity

import io.reactivex.rxjava3.subjects.BehaviorSubject

object MessageUtil {
    /**
     * Emits only on change: 3 to 3 emits nothing, 3 to 5 emits 5.
     */
    private var mMessageCount = 0
        get() = field
        set(value) {
            val changed = field != value
            field = value
            if (changed) {
                mMessageCountChange.onNext(field)
            }
        }
    /**
     * The server part is kept apart so onZendeskMessageChange can recombine it with a fresh
     * Zendesk count.
     */
    private var mUnReadCounts = 0
        get() = field
        set(value) {
            field = value
        }

    /**
     * No initial value: subscribers get nothing until the count first moves away from 0.
     */
    private val mMessageCountChange: BehaviorSubject<Int> = BehaviorSubject.create()

    /**
     * E.g. count 4 and Zendesk 2 while logged in stores 4 and emits 6; logged out, both the stored
     * part and the total become 0.
     */
    fun setUnReadMessage(count: Int) {
        var mCount = count
        if (!CommonUtil.isLogin()) {
            mCount = 0
        }
        mUnReadCounts = mCount
        emitMessageCount(mCount + ZendeskUtil.zendeskMessageCount)
    }

    private fun emitMessageCount(count: Int) {
        var mCount = count
        if (!CommonUtil.isLogin()) mCount = 0
        mMessageCount = mCount
    }

    fun requestMessage() {
        // Subscribes only to start the request; no result is read here.
        ApiFactory.getInstance().getMessageCount().subscribe()
    }

    fun onZendeskMessageChange() {
        emitMessageCount(mUnReadCounts + ZendeskUtil.zendeskMessageCount)
    }

    fun onLoginMessageChange() {
        // Logged in keeps the current total; logged out drives it to 0.
        emitMessageCount(if (CommonUtil.isLogin()) mMessageCount else 0)
    }

    /**
     * The count's setter still emits 0 if it was non-zero.
     */
    fun clearMessage() {
        mMessageCount = 0
        mUnReadCounts = 0
    }

    fun onMessageCountChange(): BehaviorSubject<Int> {
        return mMessageCountChange
    }

    fun startProductDetail(context: Context, skuId: Long) {
        ProductUtil.jumpProductDetail(skuId)
    }

    fun startFlashList(context: Context, spaceId: Long) {
        FlashUtil.jumpFlashList()
    }

    fun startCouponList(context: Context) {
        val intent = Intent(context, CouponListActivity::class.java)
        // NEW_TASK allows starting from a non-activity context.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
    }

    fun startOrderDetail(context: Context, orderId: Long) {
        val intent = Intent(context, OrderDetailActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.putExtra("TAG_ORDER_ID", orderId)
        context.startActivity(intent)
    }

    /**
     * Message type codes identifying delivery, coupon, membership, marketing, product and flash
     * messages.
     */
    const val MESSAGE_DELIVERY_PICKUP = "MESS_ORDER_PICKUP"
    const val MESSAGE_DELIVERY_LACK = "MESS_ORDER_CL_LACK"
    const val MESSAGE_DELIVERY_DELIVER = "MESS_ORDER_DELIVER"
    const val MESSAGE_DELIVERY_CONTAINER = "MESS_PICKUP_CONTAINER"
    const val MESSAGE_DELIVERY_OVERTIME = "MESS_ORDER_CL_OVERTIME"
    const val MESSAGE_ACCOUNT_COUPON_EXPIRE = "MESS_COUPON_EXPIRE"
    const val MESSAGE_ACCOUNT_COUPON_ARRIVE = "MESS_COUPON_ARRIVE"
    const val MESSAGE_ACCOUNT_RENEW = "MESS_MEMBERCARD_RENEW"
    const val MESSAGE_MARKETING_PLATFORM = "MESS_MCA_MARKETING_PLATFORM"
    const val MESSAGE_ACCOUNT_PRODUCT = "MESS_PRODUCT_ARRIVED"
    const val MESSAGE_ACCOUNT_FLASH = "MESS_PROMO_APPOINTMENT"


}
