/*
 * Shows an order's package status in a full-screen popup and can switch in place to a pickup-code
 * view with a barcode and a QR code. The init block sizes the window, inflates one binding and
 * wires every click stream. Each of these streams is bound to the host's lifecycle, so the context
 * must be a LifecycleOwner or the cast throws. Two view states share that binding: the
 * package-status state and the pickup-code state. The package layout's pickup-code event moves to
 * the second state, and back, close or an outside tap return to the first. Callers fill the window
 * with setData and observe windowDismiss to learn when it closes.
 */
package com.jd.mca.order.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow

import androidx.lifecycle.LifecycleOwner

import com.jakewharton.rxbinding4.view.clicks
import com.jd.mca.R
import com.jd.mca.api.entity.OrderEntity
import com.jd.mca.databinding.OrderUmsPopLayoutBinding
import com.jd.mca.ext.BugReport
import com.jd.mca.util.QRCodeUtil
import com.jd.mca.util.RxUtil
import com.jd.mca.util.SystemUtil

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject

class OrderUmsPopWindow(val context: Context) : PopupWindow(context) {

    /**
     * Fires once per dismissal, whatever caused it, because it is driven from the dismiss
     * listener. It is a PublishSubject, so subscribers see only dismissals that happen after they
     * subscribe.
     */
    private val mDismissSubject = PublishSubject.create<Unit>()
    private lateinit var mBinding: OrderUmsPopLayoutBinding

    private var mOrderId: String = ""
    init {
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT
        isFocusable = true
        isTouchable = true
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        animationStyle = R.style.BottomAnimation
        setOnDismissListener {
            mDismissSubject.onNext(Unit)
        }
        mBinding = OrderUmsPopLayoutBinding.inflate(LayoutInflater.from(context))
        contentView = mBinding.root

        // Taps on the transparent root or on the close icon reset the views to the package-status
        // state before dismissing. As a result, the next show starts there rather than on a pickup
        // code left over from earlier.
        Observable.merge(contentView.clicks(), mBinding.closeImageview.clicks())
            .compose(RxUtil.singleClick())
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {
                mBinding.pickupCodeLayout.visibility = View.GONE
                mBinding.backImageview.visibility = View.GONE
                mBinding.orderPackageStatusLayout.visibility = View.VISIBLE
                mBinding.tvTitle.text = context.getString(R.string.order_ums_title)
                dismiss()
            }

        // Consume clicks on the content so they don't reach the root view and dismiss the window
        mBinding.contentLayout.clicks()
            .compose(RxUtil.singleClick())
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {
            }


        // The quarter-screen top margin is applied after a 50 ms post rather than directly in
        // init. For example, a 2400 px tall screen gives a 600 px margin, leaving the lower three
        // quarters for the panel.
        mBinding.contentLayout.postDelayed({
            val newParams = (mBinding.contentLayout.layoutParams as ViewGroup.MarginLayoutParams).apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.MATCH_PARENT
                topMargin = SystemUtil.getScreenHeight(context) / 4
            }
            mBinding.contentLayout.layoutParams = newParams
        }, 50)

        // Hidden at start because the window opens in the package-status state; it is shown only
        // while the pickup code is displayed.
        mBinding.backImageview.visibility = View.GONE
        // Returns to the package-status state without dismissing the window, unlike the root and
        // close clicks.
        mBinding.backImageview.clicks().to(RxUtil.autoDispose(context as LifecycleOwner)).subscribe {
            mBinding.pickupCodeLayout.visibility = View.GONE
            mBinding.backImageview.visibility = View.GONE
            mBinding.orderPackageStatusLayout.visibility = View.VISIBLE
            mBinding.tvTitle.text = context.getString(R.string.order_ums_title)
        }

        // The package layout emits a code string, which is both shown as text and encoded into the
        // barcode and QR images.
        mBinding.orderPackageStatusLayout.onOpenPickupCode()
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {
                mBinding.orderPackageStatusLayout.visibility = View.GONE
                mBinding.backImageview.visibility = View.VISIBLE
                mBinding.pickupCodeLayout.visibility = View.VISIBLE
                mBinding.tvTitle.text = context.getString(R.string.home_order_pickup_qrcode)
                updatePickupCode(it)
            }
    }

    /**
     * position is the package to show first, as tapped in the package list.
     */
    fun setData(data: OrderEntity, position: Int = 0){
        mOrderId = data.orderId.toString()
        mBinding.orderPackageStatusLayout.update(data, false)
        // Only positive positions call selectPackage; 0 and negative values leave the selection
        // that update produced.
        if (position > 0) mBinding.orderPackageStatusLayout.selectPackage(position)
    }

    /**
     * The text is set at once on the calling thread, while both bitmaps are built together on the
     * IO scheduler and applied on the main thread. Sizes are given in dp and converted to px: the
     * barcode is 248 by 60 and the QR code is 152 square.
     */
    private fun updatePickupCode(qrCodeUrl: String) {
        try {
            mBinding.pickupCodeTextview.text = qrCodeUrl
            Observable.just(qrCodeUrl)
                .map {
                    System.nanoTime()
                    listOf(
                        QRCodeUtil.createBarCodeBitmap(qrCodeUrl,
                            SystemUtil.dip2px(context, 248f),
                            SystemUtil.dip2px(context, 60f)),
                        QRCodeUtil.createQRCodeBitmap(qrCodeUrl,
                            SystemUtil.dip2px(context, 152f),
                            SystemUtil.dip2px(context, 152f)))
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .to(RxUtil.autoDispose(context as LifecycleOwner))
                .subscribe {
                    // Index 0 is the barcode and index 1 the QR code, matching the order of the
                    // list built in map.
                    it.getOrNull(0)?.let { bitmap ->
                        mBinding.barImageview.setImageBitmap(bitmap)
                    }
                    it.getOrNull(1)?.let { qrBitmap ->
                        mBinding.qrImageview.setImageBitmap(qrBitmap)
                    }
                }
        } catch (e: Exception) {
            BugReport.throwable(e, "PickupCodePopupWindow")
        }
    }

    /**
     * Exposes the dismiss subject as a plain Observable, so callers can listen to it but not push
     * events into it.
     */
    fun windowDismiss(): Observable<Unit> {
        return mDismissSubject
    }
}
