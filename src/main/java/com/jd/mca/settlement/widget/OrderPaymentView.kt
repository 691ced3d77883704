/*
 * Shows a payment-method tile that opens a popup listing pay channels and then reflects the
 * confirmed choice in its text. The popup is created on first use. At that moment it gets a
 * subscription that stores the chosen position in mCurrentPosition and updates the tile text. Init
 * starts a silent channel fetch. A tap either shows the already loaded list or fetches again and
 * then shows it. The hosting context must be a LifecycleOwner, because every subscription is
 * auto-disposed against it.
 */
package com.jd.mca.settlement.widget

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout

import androidx.lifecycle.LifecycleOwner

import com.jakewharton.rxbinding4.view.clicks
import com.jd.mca.R
import com.jd.mca.api.ApiFactory
import com.jd.mca.api.entity.PayChannelEntity
import com.jd.mca.base.BaseActivity
import com.jd.mca.settlement.popup.OrderPaymentPopupWindow
import com.jd.mca.util.RxUtil
import com.jd.mca.util.TOAST_TYPE_ERROR
import com.jd.mca.util.jd.JDAnalytics
import com.jd.mca.util.toast
import com.jd.mca.widget.tile.TextTileView

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

class OrderPaymentView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {
    lateinit var tileView: TextTileView
    /**
     * -1 means nothing is chosen. The value is pushed into the popup before every show so the
     * popup marks the current choice.
     */
    var mCurrentPosition = -1
    /**
     * Emits once per handled tile tap, after the popup has been shown or a fetch has been started.
     * Callers read it through popupWindowShow.
     */
    private val mShowSubject = PublishSubject.create<Unit>()

    /**
     * Creating the popup also attaches its confirm subscription, so this runs only once per view.
     */
    private val mPaymentPopupWindow: OrderPaymentPopupWindow by lazy {
        OrderPaymentPopupWindow(context).also {
            it.paymentConfirms()
                    .compose(RxUtil.getSchedulerComposer())
                    .to(RxUtil.autoDispose(context as LifecycleOwner))
                    .subscribe { pay->
                        mCurrentPosition = pay.first
                        // A negative position clears the selection and puts the prompt text back
                        // on the tile.
                        if (mCurrentPosition < 0) {
                            tileView.setData(context.getString(R.string.order_confirm_payment_select), true, true)
                        } else {
                            // A null entity leaves the tile text empty.
                            tileView.setData(pay.second?.name ?: "", true, true)
                        }
                    }
        }
    }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        // The layout must be inflated before findViewById can find order_tile_view.
        inflate(context, R.layout.order_tile_item_view, this)
        tileView = findViewById(R.id.order_tile_view)
        tileView.divier.visibility = View.GONE
        tileView.title.setTextColor(Color.parseColor("#1C1C1C"))
        tileView.title.textSize = 12f
        tileView.tipNormal.setTextColor(Color.parseColor("#1C1C1C"))
        tileView.tipNormal.textSize = 12f
        tileView.tipNormal.setTypeface(Typeface.DEFAULT_BOLD)
        tileView.setData(R.string.order_confirm_payment)
        tileView.clicks()
                .map { tileView }
                .compose(RxUtil.singleClick())
                .to(RxUtil.autoDispose(context as LifecycleOwner))
                .subscribe {
                    JDAnalytics.trackEvent("settle", "mca_settlement_Click_paytype", emptyMap())
                    // An empty popup means no channels are loaded yet, for example because the
                    // initial fetch returned none or has not arrived. In that case the list is
                    // fetched again and shown on arrival.
                    if (mPaymentPopupWindow.isEmpty()) {
                        getPayChannels(true, it)
                    } else {
                        mPaymentPopupWindow.updateCurrentPosition(mCurrentPosition)
                        mPaymentPopupWindow.show(it)
                    }
                    mShowSubject.onNext(Unit)
                }
        // Prefetches the channels without showing them, so a later tap can open the popup at once.
        getPayChannels(false, null)
    }

    /**
     * Replaces the popup's list on every result, treating null data as an empty list. The popup
     * opens only when showPayChannels is true, anchored to the given view or else to this view.
     */
    private fun getPayChannels(showPayChannels: Boolean, anchor: View?) {
        ApiFactory.getInstance().getPayChannels()
                .map {
                    it.data ?: emptyList()
                }
                .to(RxUtil.autoDispose<List<PayChannelEntity>>(context as LifecycleOwner))
                .subscribe { payments ->
                    mPaymentPopupWindow.updatePayments(payments)
                    if (showPayChannels) {
                        mPaymentPopupWindow.updateCurrentPosition(mCurrentPosition)
                        mPaymentPopupWindow.show(anchor ?: this)
                        // Only on an explicit open does an empty list add an error toast; the
                        // empty popup is still shown.
                        if (payments.isEmpty())
                            (context as BaseActivity<*>).toast(context.getString(R.string.order_confirm_payment_error_tips), TOAST_TYPE_ERROR)
                    }
                }
    }

    /**
     * Maps each confirmation to the entity's `val`, or to -1 when no entity was chosen.
     */
    fun paymentConfirms() = mPaymentPopupWindow.paymentConfirms().map { it.second?.`val` ?: -1 }

    fun paymentConfirmsBtn() =  mPaymentPopupWindow.paymentConfirmsBtn().map { it.second?.`val` ?: -1 }

    fun popupWindowShow(): Observable<Unit> = mShowSubject

    /**
     * Shows whatever list is loaded at that point, without fetching.
     */
    fun showPopupWindow(anchor: View?){
        mPaymentPopupWindow.show(anchor ?: this)
    }

    /**
     * Reloads the channel list silently; the popup is not opened.
     */
    fun updatePayment() {
        getPayChannels(false, null)
    }

}
