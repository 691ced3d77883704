/*
 * Shows a full-screen, transparent popup holding a pickup QR code, filled by either setData
 * overload from a self-take record or from a home order entity. Taps on the backdrop or the close
 * icon dismiss it, while taps on the content area are absorbed. Each dismissal is announced
 * through windowDismiss. The context must be a LifecycleOwner, because both click subscriptions
 * are bound to its lifecycle.
 */
package com.jd.mca.order.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.lifecycle.LifecycleOwner
import com.jakewharton.rxbinding4.view.clicks
import com.jd.mca.R
import com.jd.mca.api.entity.SelfTakeInfo
import com.jd.mca.components.cms.CMSOrderEntity
import com.jd.mca.ext.BugReport
import com.jd.mca.util.QRCodeUtil
import com.jd.mca.util.RxUtil
import com.jd.mca.util.SystemUtil
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

class OrderPickupCodePopupWindow(private val context: Context) : PopupWindow(context) {


    private val mDismissSubject = PublishSubject.create<Unit>()


    init {
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT
        // Being focusable and outside-touchable lets the back key and touches outside the window
        // close the popup, in addition to the click handling below.
        isFocusable = true
        isTouchable = true
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setOnDismissListener {
            mDismissSubject.onNext(Unit)
        }
        contentView = LayoutInflater.from(context).inflate(R.layout.order_pickup_code_pop_layout, null)
        val closeView = contentView.findViewById<ImageView>(R.id.close_imageview)
        Observable.merge(contentView.clicks(), closeView.clicks())
                .compose(RxUtil.singleClick())
                .to(RxUtil.autoDispose(context as LifecycleOwner))
                .subscribe {
                    dismiss()
                }
        val layout = contentView.findViewById<LinearLayout>(R.id.content_layout)
        // Giving the content layout a click listener makes it clickable, so taps inside it stop
        // there instead of reaching the root view's dismiss subscription.
        layout.clicks()
                .compose(RxUtil.singleClick())
                .to(RxUtil.autoDispose(context as LifecycleOwner))
                .subscribe {
                    // 拦截内容区域的点击，避免关闭弹窗
                }

    }

    /**
     * A null record leaves the popup unchanged; a null site number or code becomes an empty string
     * before use.
     */
    fun setData(selfTakeInfo: SelfTakeInfo?) {
        selfTakeInfo?.apply {
            updateData(this.pickUpSiteNo ?: "", this.pickUpCode ?: "")
        }
    }

    fun setData(homeOrder: CMSOrderEntity) {
        updateData(homeOrder.siteNo, homeOrder.qrCodeText)
    }

    /**
     * Draws qrCodeUrl as a 150dp square bitmap. Any exception thrown while encoding is reported
     * through BugReport and swallowed, so the image view keeps whatever it showed before.
     */
    private fun updateData(tips: String, qrCodeUrl: String) {
        try {
            val qrView = contentView.findViewById<ImageView>(R.id.qr_imageview)
            qrView.setImageBitmap(QRCodeUtil.createQRCodeBitmap(qrCodeUrl,
                    SystemUtil.dip2px(context, 150f),
                    SystemUtil.dip2px(context, 150f)))
        } catch (e: Exception) {
            BugReport.throwable(e, "OrderPickupCodePopupWindow")
        }
    }

    fun windowDismiss(): Observable<Unit> = mDismissSubject
}
