/*
 * Shows a full-screen, bottom-gravity dialog saying an order's chosen fulfilment is unavailable,
 * in one of two modes picked by setData: type 1 (pickup only) or type 2 (delivery only). setData
 * fills the tip text, image and button labels. The two buttons report the user's choice through
 * actionSubject as 0 or 1, and every dismissal is reported through windowDismiss. The context
 * passed in must be a LifecycleOwner, since both click streams are auto-disposed with it.
 */
package com.jd.mca.order.widget

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.jakewharton.rxbinding4.view.clicks
import com.jd.mca.R
import com.jd.mca.databinding.OrderNoPickupPopLayoutBinding
import com.jd.mca.util.CommonUtil
import com.jd.mca.util.RxUtil
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import timber.log.Timber

class OrderNoPickUpDialog(val mcontext: Context) : Dialog(mcontext, R.style.ActionSheetDialogStyle) {

    /**
     * Emits once for each dismissal, whether this class or a caller dismisses; exposed read-only
     * by windowDismiss.
     */
    private val mDismissSubject = PublishSubject.create<Unit>()

    private val binding: OrderNoPickupPopLayoutBinding = OrderNoPickupPopLayoutBinding.inflate(LayoutInflater.from(context))
    /**
     * Carries button choices: 0 from the return button or from the main button in type 1, and 1
     * from the main button in type 2.
     */
    private val actionSubject: PublishSubject<Int> = PublishSubject.create()
    /**
     * Stays 1 (pickup only) until setData runs; any value other than 1 or 2 makes the main button
     * emit nothing.
     */
    private var type = 1


    init {
        window?.setGravity(Gravity.BOTTOM)
        // Neither the back key nor outside taps close the dialog; within this class only the type
        // 2 main button calls dismiss().
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        setContentView(binding.root)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        setOnDismissListener {
            mDismissSubject.onNext(Unit)
        }
        CommonUtil.expandTouchArea(binding.orderNoPickupPopLayoutReturnToCardTv)
        binding.run {
            // singleClick throttles repeated taps. In type 1 this button (labelled back to cart)
            // emits 0 and leaves the dialog open; in type 2 it emits 1 and then dismisses.
            orderNoPickupPopLayoutChangeDeliverTv.clicks().compose(RxUtil.singleClick()).to(
                    RxUtil.autoDispose(mcontext as LifecycleOwner)).subscribe {
                if (type == 1) {
                    actionSubject.onNext(0)
                } else if (type == 2) {
                    actionSubject.onNext(1)
                    this@OrderNoPickUpDialog.dismiss()
                }
            }
            orderNoPickupPopLayoutReturnToCardTv.clicks().compose(RxUtil.singleClick()).to(
                    RxUtil.autoDispose(mcontext as LifecycleOwner)).subscribe {
                actionSubject.onNext(0)
            }
            // Returns true for the back key so the root view consumes it; other keys pass through,
            // though every key event is logged.
            binding.root.setOnKeyListener { _, keyCode, _ ->
                Timber.i("click back")
                keyCode == KeyEvent.KEYCODE_BACK
            }
        }
    }

    /**
     * Stores the mode for later clicks and re-renders the views; for example setData(2, null)
     * shows the default no-pickup-slot text and the delivery image, and makes the return button
     * visible.
     */
    fun setData(type: Int = 1, errorTips: String? = null) {
        this.type = type
        when (type) {
            1 -> {
                doOnlyPickUp(errorTips)
            }
            2 -> {
                doOnlyNormal(errorTips)
            }
        }
    }


    /**
     * 仅支持自提
     */
    private fun doOnlyPickUp(errorTips: String?) {
        binding.run {
            // A null or empty errorTips falls back to the string resource, so the tip line is
            // never left blank.
            orderNoPickupPopLayoutTipTv.text = if (errorTips.isNullOrEmpty()) {
                this@OrderNoPickUpDialog.context.getString(R.string.order_no_pick_up_slot_try)
            } else {
                errorTips
            }
            orderNoPickupPopLayoutChangeDeliverTv.text = this@OrderNoPickUpDialog.context.getString(R.string.order_back_to_cart)
            orderNoPickupPopLayoutReturnToCardTv.visibility = View.GONE

            orderNoPickupPopLayoutTipIv.setImageResource(R.drawable.ic_order_no_pickup_only_pick)
        }

    }

    /**
     * 仅支持送货
     */
    private fun doOnlyNormal(errorTips: String?) {
        binding.run {
            orderNoPickupPopLayoutTipTv.text = if (errorTips.isNullOrEmpty()) {
                this@OrderNoPickUpDialog.context.getString(R.string.order_no_pick_up_slot)
            } else {
                errorTips
            }
            orderNoPickupPopLayoutReturnToCardTv.visibility = View.VISIBLE
            orderNoPickupPopLayoutChangeDeliverTv.text = this@OrderNoPickUpDialog.context.getString(R.string.order_change_delivery)

            orderNoPickupPopLayoutTipIv.setImageResource(R.drawable.ic_order_no_pickup_only_deliver)
        }
    }

    fun windowDismiss(): Observable<Unit> = mDismissSubject

    fun actionSubject(): Observable<Int> = actionSubject
}
