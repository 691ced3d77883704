/*
 * Coordinates four startup popups: app update, order review, home coupon and home ad. Each request
 * method first checks the popup's priority against the dialog showing now and skips while a
 * request is already loading. If the popup was already shown, it emits false. Otherwise it starts
 * the matching component, whose callback clears the loading flag, marks the popup shown and emits
 * on that popup's subject. Callers subscribe through the accessor methods to learn when a flow has
 * finished. All flags live in this object and last for the whole process.
 */
package com.jd.mca.util

import android.app.Activity
import com.jd.mca.components.advertise.AdvertiseCallBack
import com.jd.mca.components.advertise.AdvertiseComponentImpl
import com.jd.mca.components.coupon.CouponCallBack
import com.jd.mca.components.coupon.CouponComponentImpl
import com.jd.mca.components.review.OrderReviewCallBack
import com.jd.mca.components.review.OrderReviewComponentImpl
import com.jd.mca.components.update.UpdateCallBack
import com.jd.mca.components.update.UpdateComponentImpl
import com.jd.mca.widget.NotificationPermissionDialog
import io.reactivex.rxjava3.subjects.PublishSubject

object DialogManagerUtil {
    /**
     * One subject per popup. It emits when that popup's flow ends or is skipped as already shown,
     * and true or false means something different in each flow (see the callbacks).
     */
    private val mAdDialogSubject = PublishSubject.create<Boolean>()
    private val mUpdateSubject = PublishSubject.create<Boolean>()
    private val mReviewSubject = PublishSubject.create<Boolean>()
    private val mCouponSubject = PublishSubject.create<Boolean>()

    /**
     * Set once a popup has shown or completed. After that, a later request only emits false and
     * does not start the component again.
     */
    internal var coupon = false
    internal var advertise = false
    internal var orderReview = false
    internal var update = false

    /**
     * True while a component request is outstanding. Every callback and every catch block clears
     * it.
     */
    internal var coupon_loading = false
    internal var advertise_loading = false
    internal var orderReview_loading = false
    internal var update_loading = false

    var isLinkEnter = false

    /**
     * Clears the shown flags for review, coupon and ad so that those popups can be requested
     * again. The update flag and all loading flags are left as they are.
     */
    fun resetLogin() {
        orderReview = false
        coupon = false
        advertise = false
    }


    /**
     * Shows the notification-permission dialog only when AppDialogUtil allows the
     * "permission_dialog" key. The type is passed straight to showPermissionLottie.
     */
    fun showPermissionDialog(context: Activity, type : Int){
        if (AppDialogUtil.canShowDialog("permission_dialog")) {
            NotificationPermissionDialog(context).showPermissionLottie(type)
        }
    }



    fun requestUpdate() {
        // A larger priority number means lower priority. For example, if "app_update" is 3 and the
        // showing dialog is 2, then 3 > 2 and the request is dropped with no emission.
        if (AppDialogUtil.getPriority("app_update") > AppDialogUtil.getPriority(CommonUtil.getCurrentShowDialog())) {
            // priority lower than the current popup
            return
        }
        // prevent repeated request
        if (update_loading) return
        // Emitting false here lets subscribers move on without the update check running a second
        // time.
        if (update) {
            mUpdateSubject.onNext(false)
            return
        }
        try {
            update_loading = true
            var component = UpdateComponentImpl()
            component.checkUpdate(object : UpdateCallBack {
                // Showing does not emit. The subject fires later, from onComplete or onFail.
                override fun onShow() {
                    update_loading = false
                    update = true
                }

                override fun onComplete() {
                    update = true
                    update_loading = false
                    // Update is the only flow that emits true on both completion and failure.
                    mUpdateSubject.onNext(true)
                }

                // Failure leaves update false, so a later requestUpdate call tries again.
                override fun onFail(erro: Throwable?) {
                    update_loading = false
                    mUpdateSubject.onNext(true)
                }

            })
        } catch (e: Exception) {
            // Only exceptions thrown while starting the request are caught. Nothing is emitted
            // then, so subscribers get no value for this attempt.
            update_loading = false
            e.printStackTrace()
        }
    }

    fun requestOrderReview() {
        // new home page not show Rate dialog
        if(CommonUtil.jumpToNewHomeStartedSwitch()){
            return
        }
        if (AppDialogUtil.getPriority("order_review") > AppDialogUtil.getPriority(CommonUtil.getCurrentShowDialog())) {
            // priority lower than the current popup
            return
        }
        // prevent repeated request
        if (orderReview_loading) return
        if (orderReview) {
            mReviewSubject.onNext(false)
            return
        }
        try {
            orderReview_loading = true
            val component = OrderReviewComponentImpl()
            component.requestReviewOrder(object : OrderReviewCallBack {
                override fun onshow() {
                    orderReview_loading = false
                    orderReview = true
                }

                override fun onComplete() {
                    orderReview_loading = false
                    orderReview = true
                    // Completion emits false. Only onClose below emits true for the review flow.
                    mReviewSubject.onNext(false)
                }

                // Failure leaves orderReview false, so the review can be requested again.
                override fun onFail(erro: Throwable?) {
                    orderReview_loading = false
                    mReviewSubject.onNext(false)
                }

                // A closed review dialog counts as shown and is the one review path that emits
                // true.
                override fun onClose() {
                    orderReview_loading = false
                    orderReview = true
                    mReviewSubject.onNext(true)
                }
            })
        } catch (e: Exception) {
            orderReview_loading = false
            e.printStackTrace()
        }

    }
    fun requestHomeCoupon() {
        if(CommonUtil.jumpToNewHomeStartedSwitch()){
            return
        }
        if (AppDialogUtil.getPriority("home_coupon") > AppDialogUtil.getPriority(CommonUtil.getCurrentShowDialog())) {
            // priority lower than the current popup
            return
        }
        // prevent repeated request
        if (coupon_loading) return
        if (coupon) {
            mCouponSubject.onNext(false)
            return
        }
        try {
            coupon_loading = true
            var component = CouponComponentImpl()
            component.requestCoupon(object : CouponCallBack {
                override fun onshow() {
                    coupon_loading = false
                    coupon = true
                }
                // Failure leaves coupon false, so a later call retries. Both failure and
                // completion emit false.
                override fun onFail() {
                    coupon_loading = false
                    mCouponSubject.onNext(false)
                }
                override fun onComplete() {
                    coupon_loading = false
                    coupon = true
                    mCouponSubject.onNext(false)
                }
            })
        } catch (e: Exception) {
            coupon_loading = false
            e.printStackTrace()
        }
    }
    fun requestHomeAdDialog() {
        if(CommonUtil.jumpToNewHomeStartedSwitch()){
            return
        }
        if (AppDialogUtil.getPriority("home_ad") > AppDialogUtil.getPriority(CommonUtil.getCurrentShowDialog())) {
            // priority lower than the current popup
            return
        }
        // prevent repeated request
        if (advertise_loading) return
        if (advertise) {
            mAdDialogSubject.onNext(false)
            return
        }
        try {
            advertise_loading = true
            var component = AdvertiseComponentImpl()
            component.requestAdvertise(object : AdvertiseCallBack {
                override fun onShow() {
                    advertise_loading = false
                    advertise = true
                }

                // As with the coupon flow, failure allows a retry, and every emission from this
                // flow is false.
                override fun onFail() {
                    advertise_loading = false
                    mAdDialogSubject.onNext(false)
                }

                override fun onComplete() {
                    advertise_loading = false
                    advertise = true
                    mAdDialogSubject.onNext(false)
                }
            })
        } catch (e: Exception) {
            advertise_loading = false
            e.printStackTrace()
        }


    }

    /**
     * The accessors return the subject itself rather than an Observable view, so subscribers can
     * also push values into it.
     */
    fun onUpdateSubject(): PublishSubject<Boolean> {
        return mUpdateSubject
    }

    fun onReviewSubject(): PublishSubject<Boolean> {
        return mReviewSubject
    }

    fun onCouponSubject(): PublishSubject<Boolean> {
        return mCouponSubject
    }

    fun onAdSubject(): PublishSubject<Boolean> {
        return mAdDialogSubject
    }


}
