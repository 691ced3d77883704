/*
 * Runs a store-purchase checkout screen around one mutable submit body that the coupon, point and
 * payment views fill in as the user confirms choices. A merged trigger stream calls calcPrice
 * through switchMap, so a new trigger drops the request still in flight and only the latest
 * response reaches the screen. Each price result is pushed into two subjects. One seeds the coupon
 * list once and, together with the payment choice, enables checkout; the other refreshes point
 * options. Tapping checkout sends the body with a fresh uuid and opens the cashier when the
 * response carries data.
 */
package com.jd.mca.storebuy

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.jakewharton.rxbinding4.view.clicks
import com.jd.mca.R
import com.jd.mca.api.ApiFactory
import com.jd.mca.api.body.StoreBuySubmitBody
import com.jd.mca.api.entity.CouponEntity
import com.jd.mca.api.entity.CouponWrapper
import com.jd.mca.api.entity.PointWrapper
import com.jd.mca.api.entity.StoreBuyPriceEntity
import com.jd.mca.base.BaseActivity
import com.jd.mca.databinding.ActivityStorebuySubmitBinding
import com.jd.mca.order.OrderCashierActivity
import com.jd.mca.order.widget.OrderStepView
import com.jd.mca.util.CommonUtil
import com.jd.mca.util.RxUtil
import com.jd.mca.util.TOAST_TYPE_ERROR
import com.jd.mca.util.toast
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.UUID

class StoreBuySubmitActivity :
    BaseActivity<ActivityStorebuySubmitBinding>(ActivityStorebuySubmitBinding::inflate) {
    /**
     * Gets every price result. Its first value builds the coupon list, and every value counts
     * toward enabling checkout.
     */
    private val mTotalPriceSubject: PublishSubject<StoreBuyPriceEntity> = PublishSubject.create()
    /**
     * Gets only the results of calcPrice(true), which are requested after pointInfo was cleared,
     * so the point options match a price without points.
     */
    private val mActualPriceSubject: PublishSubject<StoreBuyPriceEntity> = PublishSubject.create()
    /**
     * Shared by price calculation and submit. The confirm streams change it in place, and each
     * request reads its current fields.
     */
    private val mSubmitBody: StoreBuySubmitBody = StoreBuySubmitBody()
    /**
     * Set before a submit request and cleared when its response arrives, so that extra taps are
     * dropped.
     */
    private var mSubmitting = false

    /**
     * Lazy, so the view is first read in initView, after the layout has been set.
     */
    private val couponConfirms: Observable<CouponWrapper> by lazy {
        mBinding.orderCouponView.couponConfirms()
            .compose(RxUtil.getSchedulerComposer())
            .doOnNext {
                mSubmitBody.couponId = it.couponId
            }
    }

    /**
     * In initView this maps to false, so the recalculation keeps the chosen points and does not
     * reset the point options.
     */
    private val pointConfirms: Observable<PointWrapper> by lazy {
        mBinding.orderPointView.pointConfirms()
            .compose(RxUtil.getSchedulerComposer())
            .doOnNext {
                mSubmitBody.pointInfo = it.point
            }
    }

    /**
     * The raw payment way is stored, and any value above zero counts as chosen. For example, 0
     * leaves checkout disabled.
     */
    private val paymentConfirms: Observable<Boolean> by lazy {
        mBinding.orderPaymentView.paymentConfirms()
            .compose(RxUtil.getSchedulerComposer())
            .doOnNext {
                mSubmitBody.paymentWay = it
            }
            .map { it > 0 }
    }

    /**
     * Because of take(1) this runs only for the first price result after subscribing. Its emission
     * also starts another recalculation through the merge in initView.
     */
    private val getCoupons: Observable<StoreBuyPriceEntity> =
        mTotalPriceSubject
            .take(1)
            .compose(RxUtil.getSchedulerComposer())
            .doOnNext { priceEntity ->
                val coupons = mutableListOf<CouponEntity>()
                coupons.addAll(priceEntity.bestCouponList)
                coupons.addAll(priceEntity.availableCouponList)

                // 把可用和推荐的放到一起 去重
                val newCoupons = coupons
                    .distinctBy { it.couponId }

                val unavailableCoupons = priceEntity.unavailableCouponList
                val bestCouponList = priceEntity.bestCouponList
                // Stays -1 when there is no best coupon, which means nothing is preselected.
                var selectedIdx = -1
                if (bestCouponList.isNotEmpty()) {
                    selectedIdx = 0
                    mSubmitBody.couponId = bestCouponList[selectedIdx].couponId
                }

                mBinding.orderCouponView.updateCoupons(selectedIdx, newCoupons, unavailableCoupons)
            }

    /**
     * Builds a new request on each call. calcPoint says whether the result should also refresh the
     * point deduction options.
     */
    private val calcPrice: (calcPoint: Boolean) -> Observable<StoreBuyPriceEntity> = { calcPoint ->
        showLoading()
        ApiFactory.instance
            .calcStoreBuyPrice(mSubmitBody)
            .doOnNext {
                dismissLoading()
            }
            .flatMap {
                val data = it.data
                if (data != null) {
                    Observable.just(data)
                } else {
                    // With no data, shows the error, closes the screen and emits nothing, so the
                    // views are not updated.
                    this.toast(it.error?.title, TOAST_TYPE_ERROR)
                    finish()
                    Observable.empty()
                }
            }
            .doOnNext { priceEntity ->
                mTotalPriceSubject.onNext(priceEntity)
                if (calcPoint) {
                    mActualPriceSubject.onNext(priceEntity)
                }
                // The item count converted to an Int, used by both the subtotal label and the
                // checkout label.
                val itemCount = priceEntity.checkoutCount.toInt()
                mBinding.orderCouponView.updateDesc(priceEntity.rePrice)
                mBinding.orderPointView.updateDesc(priceEntity.pointInfo)
                findViewById<TextView>(R.id.subtotal_count_textview).text =
                    getString(R.string.order_confirm_subtotal, itemCount)
                findViewById<TextView>(R.id.subtotal_price_textview).text =
                    getString(R.string.common_price, priceEntity.totalPrice)
                findViewById<View>(R.id.freight_layout)?.visibility = View.GONE
                findViewById<TextView>(R.id.coupon_reprice_textview).text =
                    getString(
                        R.string.common_price_negative,
                        priceEntity.rePrice
                    )
                findViewById<TextView>(R.id.point_cash_textview).text = getString(
                    R.string.common_price_negative,
                    priceEntity.pointInfo?.pointsToCash ?: "0.00"
                )
                findViewById<TextView>(R.id.actual_price_view).text =
                    getString(
                        R.string.common_price,
                        CommonUtil.makePrice(priceEntity.actualPrice)
                    )
                findViewById<TextView>(R.id.checkout_count_textview).text =
                    getString(R.string.cart_checkout_count, itemCount)

                // Keeps the last computed total so that submit sends it.
                mSubmitBody.totalPrice = priceEntity.totalPrice
            }
    }

    override fun initView() {
        mBinding.cancelTextview.clicks()
            .take(1)
            .to(RxUtil.autoDispose(this))
            .subscribe {
                finish()
            }

        mBinding.orderStatusView.step = OrderStepView.Step.SHIPPING
        findViewById<View>(R.id.order_checkout_layout).visibility = View.VISIBLE

        // just(Unit) starts the first calculation. Each coupon trigger clears pointInfo so that
        // points are worked out again against the new price.
        Observable.merge(getCoupons, couponConfirms, Observable.just(Unit))
            .doOnNext {
                mSubmitBody.pointInfo = null
            }
            .map {
                true
            }
            .mergeWith(pointConfirms.map { false })
            .switchMap {
                calcPrice(it)
            }
            .to(RxUtil.autoDispose(this))
            .subscribe {
            }

        mActualPriceSubject
            .distinctUntilChanged()
            .compose(RxUtil.getSchedulerComposer())
            .to(RxUtil.autoDispose(this))
            .subscribe {
                mBinding.orderPointView.updatePointDeduct(it.availablePoints, it.availablePointsCashAmt, it.pointLadderList)
            }

        // Stays disabled until at least one price result and one payment confirmation have
        // arrived. After that it follows the latest payment choice.
        Observable
            .combineLatest(mTotalPriceSubject, paymentConfirms, { _, paymentConfirm -> paymentConfirm })
            .to(RxUtil.autoDispose(this))
            .subscribe {
                findViewById<TextView>(R.id.checkout_count_textview).isEnabled = it
            }

        // The filter drops taps while mSubmitting is true.
        findViewById<TextView>(R.id.checkout_count_textview).clicks()
            .filter { !mSubmitting }
            .doOnNext {
                mSubmitting = true
                showLoading()
            }
            .switchMap {
                // Each submit sends a fresh uuid. Taps while a submit is still in flight are
                // ignored.
                mSubmitBody.uuid = UUID.randomUUID().toString()
                ApiFactory.instance.submitStoreBuy(mSubmitBody)
            }
            .doOnNext {
                mSubmitting = false
                dismissLoading()
            }
            .to(RxUtil.autoDispose(this))
            .subscribe {
                val data = it.data
                if (data != null) {
                    // On success, broadcasts the submit, opens the cashier with the order id and
                    // closes this screen.
                    sendBroadcast(Intent("ACTION_STOREBUY_SUBMITTED"))
                    startActivity(Intent(this@StoreBuySubmitActivity, OrderCashierActivity::class.java).apply {
                        putExtra("TAG_ORDER_ID", data.orderId)
                    })
                    finish()
                } else {
                    // On failure the screen stays open, and mSubmitting is already cleared, so
                    // checkout can be tapped again.
                    toast(it.error?.title, TOAST_TYPE_ERROR)
                }
            }
    }
}
