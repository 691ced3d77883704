/*
 * Shows a single pickup code as text, a barcode and a QR code in a full-screen popup. Three
 * setData overloads take the code from a SelfTakeInfo, a CMS order or a raw string. All three pass
 * it to updateData, which renders the bitmaps off the main thread. The close icon dismisses the
 * window, and every dismissal is published through windowDismiss. The context must be a
 * LifecycleOwner for the close-click binding.
 */
package com.jd.mca.order.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView

import androidx.lifecycle.LifecycleOwner

import com.jakewharton.rxbinding4.view.clicks
import com.jd.mca.R
import com.jd.mca.api.entity.SelfTakeInfo
import com.jd.mca.components.cms.CMSOrderEntity
import com.jd.mca.ext.BugReport
import com.jd.mca.util.QRCodeUtil
import com.jd.mca.util.RxUtil
import com.jd.mca.util.SystemUtil

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject

class PickupCodePopupWindow(val context: Context) : PopupWindow(context) {

    /**
     * Driven from the dismiss listener, so it emits for the close icon and for any other dismissal
     * alike.
     */
    private val mDismissSubject = PublishSubject.create<Unit>()

    init {
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT
        isFocusable = true
        isTouchable = true
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setOnDismissListener {
            mDismissSubject.onNext(Unit)
        }
        contentView = LayoutInflater.from(context).inflate(R.layout.pickup_code_pop_layout, null)
        contentView
            .findViewById<View>(R.id.close_imageview)
            .clicks()
            .compose(RxUtil.singleClick())
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {
                dismiss()
            }
    }

    fun setData(selfTakeInfo: SelfTakeInfo?) {
        // A null SelfTakeInfo leaves the current code and images unchanged.
        selfTakeInfo?.let {
            updateData(it.pickUpCode)
        }
    }

    fun setData(homeOrder: CMSOrderEntity) {
        updateData(homeOrder.qrCodeText)
    }

    fun setData(code: String) {
        updateData(code)
    }

    /**
     * Each call starts a new stream that builds a 248 by 60 dp barcode and a 152 dp square QR code
     * from the same string. The resulting images are then set on the main thread.
     */
    private fun updateData(qrCodeUrl: String) {
        try {
            Observable.just(qrCodeUrl)
                .map {
                    contentView.findViewById<TextView>(R.id.pickup_code_textview).text =
                        qrCodeUrl
                    System.nanoTime()
                    listOf(
                        QRCodeUtil.createBarCodeBitmap(
                            qrCodeUrl, SystemUtil
                                .dip2px(context, 248f),
                            SystemUtil
                                .dip2px(context, 60f)
                        ),
                        QRCodeUtil.createQRCodeBitmap(
                            qrCodeUrl, SystemUtil
                                .dip2px(context, 152f),
                            SystemUtil.dip2px(context, 152f)
                        )
                    )
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Index 0 is the barcode and index 1 the QR code, in the order the list was
                    // built.
                    it.getOrNull(0)?.let { bitmap ->
                        contentView.findViewById<ImageView>(R.id.bar_imageview)
                            .setImageBitmap(bitmap)
                    }
                    it.getOrNull(1)?.let { qrBitmap ->
                        contentView.findViewById<ImageView>(R.id.qr_imageview)
                            .setImageBitmap(qrBitmap)
                    }
                }
        } catch (e: Exception) {
            BugReport.throwable(e, "PickupCodePopupWindow")
        }
    }

    /**
     * Exposes the dismiss subject as a plain Observable; subscribers only see dismissals that
     * occur after they subscribe.
     */
    fun windowDismiss(): Observable<Unit> {
        return mDismissSubject
    }
}
