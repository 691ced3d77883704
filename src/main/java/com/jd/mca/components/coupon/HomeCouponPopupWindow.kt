/*
 * Shows a popup list of home-page coupons and acts on taps. Tapping an unreceived coupon that has
 * point info asks for confirmation and then redeems it through the exchange API. Tapping a
 * received coupon opens the search results for its batch and closes the popup. Every close is
 * tracked and resets the shared current-dialog marker, and an app-wide dismiss signal tagged
 * "home_coupon" also closes the popup. All subscriptions are bound to the context's lifecycle
 * through casts, so the context must be a LifecycleOwner, and redeeming also requires it to be a
 * BaseActivity.
 */
package com.jd.mca.components.coupon

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View

import androidx.lifecycle.LifecycleOwner

import com.jd.mca.R
import com.jd.mca.api.ApiFactory
import com.jd.mca.api.body.ExchangeCouponBody
import com.jd.mca.api.entity.CouponEntity
import com.jd.mca.base.BaseActivity
import com.jd.mca.base.JD
import com.jd.mca.center.CouponListActivity
import com.jd.mca.search.SearchResultActivity
import com.jd.mca.util.AppDialogUtil
import com.jd.mca.util.CommonUtil
import com.jd.mca.util.RxUtil
import com.jd.mca.util.TOAST_TYPE_ERROR
import com.jd.mca.util.toast
import com.jd.mca.util.jd.JDAnalytics
import com.jd.mca.widget.popup.JDWListPopupWindow

import org.json.JSONObject

/**
 * 首页弹券使用
 */
class HomeCouponPopupWindow(
    val context: Context,
    val pageId: String?
) : JDWListPopupWindow(context) {

    /**
     * Lazily created with an empty list. Taps index into its data, and the show and close events
     * report its batch ids, so events fired before the data is filled report an empty list.
     */
    private val couponAdapter by lazy { CouponListActivity.VoucherListAdapter(emptyList()) }

    init {
        setData(context.getString(R.string.order_confirm_coupon), null,
            R.drawable.img_flowers_left, R.drawable.img_flowers_right)
        setAdapter(couponAdapter, true)
        couponAdapter.itemClicks()
            .compose(RxUtil.singleClick())
            .doOnNext { pos ->
                val coupon = couponAdapter.data[pos]
                if (!coupon.received) {
                    JDAnalytics.trackEvent(pageId, "homePage_couponListPopupClick", JSONObject().put("batchId", coupon.batchId).put("type", "get"))
                    // An unreceived coupon without point info is only tracked; no dialog or
                    // request follows.
                    coupon.pointCouponInfo?.let {
                        // The redeem runs only when the modal emits true; any other answer is
                        // filtered out.
                        JD.showModal(context, context.getString(R.string.voucher_confirm_redeem))
                            .filter { it }
                            .subscribe { exchangeCoupon(coupon) }
                    }
                } else {
                    JDAnalytics.trackEvent(pageId, "homePage_couponListPopupClick", JSONObject().put("batchId", coupon.batchId.toString()).put("type", "use"))
                    // 去使用优惠券
                    context.apply {
                        val intent =
                            Intent(this, SearchResultActivity::class.java)
                        intent.putExtra("TAG_BATCH_ID", coupon.batchId)
                        intent.putExtra("TAG_SOURCE", "vouchersApplyHome")
                        intent.putExtra("TAG_PAGE_ID", "index")
                        this.startActivity(intent)
                    }
                    // The popup closes only on the use path; the redeem path leaves it open.
                    dismiss()
                }
            }
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe { }
        windowDismiss().to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {
                // Runs on every close, whatever triggered it, so the marker is reset each time the
                // window goes away.
                CommonUtil.setCurrentShowDialog("none_dialog")
                JDAnalytics.trackEvent(pageId, "homePage_couponPopupClose", JSONObject().apply {
                    val batchIdList = mutableListOf<String>()
                    couponAdapter.data.forEach {
                        batchIdList.add(it.batchId.toString())
                    }
                    put("batchId", batchIdList)
                })
            }
        // Any part of the app can close this popup by emitting "home_coupon"; every other tag is
        // ignored.
        AppDialogUtil.onDismissDialog().filter { it == "home_coupon"}.to(
            RxUtil.autoDispose(context as LifecycleOwner)
        ).subscribe { this.dismiss() }
    }

    private fun exchangeCoupon(coupon: CouponEntity) {
        coupon.pointCouponInfo?.let {
            val exchangeRequest = ExchangeCouponBody(
                System.currentTimeMillis(),
                it.giftId,
                it.resourceId,
                1
            )
            // This cast throws unless the context is a BaseActivity. Loading is shown before the
            // request and hidden once a response arrives.
            val activity = context as BaseActivity<*>
            activity.showLoading()
            ApiFactory
                .getInstance()
                .exchangeCoupon(exchangeRequest)
                .doOnNext {
                    // A response that carries data shows a success toast. Otherwise the error
                    // title, which may be null, is shown as an error toast.
                    it.data?.let {
                        (context as Activity).toast(context.getString(R.string.voucher_redeem_successfully))
                    } ?: (context as Activity).toast(it.error?.title, TOAST_TYPE_ERROR)
                }
                .doOnNext {
                    activity.dismissLoading()
                }
                .to(RxUtil.autoDispose(activity))
                .subscribe { }
        }
    }

    override fun show(anchor: View) {
        super.show(anchor)
        // Batch ids are joined with List.toString, so the event gets a single string such as "[11,
        // 12]"; both show overloads send this same event.
        JDAnalytics.trackEvent(pageId, "homePage_couponPopupShow", mapOf("batchId" to couponAdapter.data.map { it.batchId.toString() }.toString()))
    }

    override fun show(context: Context) {
        super.show(context)
        JDAnalytics.trackEvent(pageId, "homePage_couponPopupShow",
                mapOf("batchId" to couponAdapter.data.map { it.batchId.toString() }.toString()))
    }
}
