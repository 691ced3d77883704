/*
 * Shows a list popup for choosing a payment channel and reports the choice on two streams. On
 * first use, showPayments loads the channels from the API and passes them to updatePayments, which
 * resets each row's enabled state and notice, disables the WeChat channels when WeChat Pay isn't
 * supported, picks the starting row and emits it. Later calls only show the list already held.
 * Tapping a row moves the adapter's currentPosition, and the confirm button emits the position and
 * channel, then dismisses. The context must be a LifecycleOwner, because every subscription casts
 * it to one for auto-disposal.
 */
package com.jd.mca.settlement.popup

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import com.chad.library.adapter.base.BaseViewHolder
import com.jd.mca.R
import com.jd.mca.api.ApiFactory
import com.jd.mca.api.entity.PayChannelEntity
import com.jd.mca.base.BaseActivity
import com.jd.mca.base.RxBaseQuickAdapter
import com.jd.mca.databinding.ItemOrderPaymentBinding
import com.jd.mca.order.PaymentConstants
import com.jd.mca.util.ImageUtil
import com.jd.mca.util.RxUtil
import com.jd.mca.util.TOAST_TYPE_ERROR
import com.jd.mca.util.toast
import com.jd.mca.widget.popup.JDWListPopupWindow
import com.jd.mca.wxapi.wxpay.WechatPay
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import timber.log.Timber

class OrderPaymentPopupWindow(val context: Context) : JDWListPopupWindow(context) {

    /**
     * The last list given to updatePayments. It stays null until then, and the resume refresh
     * skips it while it is null or empty.
     */
    private var payments: List<PayChannelEntity>? = null

    private val mPaymentAdapter by lazy { PaymentAdapter(emptyList()) }

    /**
     * Gets every confirm and also one emission from each updatePayments call, so its subscribers
     * learn the starting row before any confirm.
     */
    private val mPaymentSubject = PublishSubject.create<Pair<Int, PayChannelEntity?>>()
    /**
     * Gets only button confirms, with the same pair that mPaymentSubject receives at that moment.
     */
    private val mPaymentSubjectBtn = PublishSubject.create<Pair<Int, PayChannelEntity?>>()

    init {
        // Taps on disabled rows are dropped, so a tap never selects an unavailable channel.
        // Rebinding every row clears the checkbox on the previous row.
        mPaymentAdapter.itemClicks()
            .compose(RxUtil.getSchedulerComposer())
            .filter { mPaymentAdapter.data[it].isEnable == true }
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {
                mPaymentAdapter.currentPosition = it
                mPaymentAdapter.notifyDataSetChanged()
            }
        setData(context.getString(R.string.order_confirm_payment), context.getString(R.string.common_confirm))
        setAdapter(mPaymentAdapter)

        buttonClick()
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {
                // With no row chosen, currentPosition is -1 and the pair sent is (-1, null).
                val entity =
                    if (mPaymentAdapter.currentPosition >= 0) mPaymentAdapter.data[mPaymentAdapter.currentPosition] else null
                mPaymentSubject.onNext(mPaymentAdapter.currentPosition to entity)
                mPaymentSubjectBtn.onNext(mPaymentAdapter.currentPosition to entity)
                // Writing the confirmed choice back into selected lets the resume refresh, which
                // passes no paymentWayId, restore the same row.
                payments?.forEach { pay ->
                    pay.selected = entity != null && pay.`val` == entity.`val`
                }
                dismiss()
            }

        (context as? BaseActivity<*>)?.resumes()
            ?.compose(RxUtil.getSchedulerComposer())
            ?.filter { !payments.isNullOrEmpty() }
            ?.to(RxUtil.autoDispose(context as LifecycleOwner))
            ?.subscribe {
                // The refresh uses the default paymentWayId 0, so the starting row comes from the
                // selected flags written at confirm.
                payments?.apply {
                    updatePayments(this)
                    Timber.d("刷新支付方式")
                }
            }
    }

    fun updatePayments(payments: List<PayChannelEntity>, paymentWayId: Int = 0) {
        this.payments = payments
        // The first row flagged selected, or -1 if none is.
        var selectedPosition = payments.indexOfFirst { it.selected }
        var currentPosition = selectedPosition
        mPaymentAdapter.currentPosition = selectedPosition
        payments.forEachIndexed { index, entity ->
            entity.isEnable = true
            entity.noticeStr = ""
            // WeChat channels are only usable when WeChat Pay is supported on this device
            if (entity.`val` == 52 || entity.`val` == 57) {
                entity.isEnable = WechatPay.getInstance().isSupportWXPay()
                entity.noticeStr =
                    if (entity.isEnable == true) "" else contentView.context.getString(R.string.order_confirm_pop_wechat_unavailable)
                entity.selected =
                    entity.selected && entity.isEnable == true
            }
            // An explicit paymentWayId overrides the selected position. The default 0 overrides
            // nothing unless a channel's val is 0. If several channels match, the last one wins.
            if (entity.`val` == paymentWayId) {
                mPaymentAdapter.currentPosition = index
                currentPosition = index
            }
        }
        mPaymentAdapter.setNewData(payments)
        // For example, if row 1 is selected and row 3's val equals paymentWayId, this emits (3,
        // payments[3]). If no row is selected and none matches, getOrNull turns -1 into (-1,
        // null).
        mPaymentSubject.onNext(currentPosition to payments.getOrNull(currentPosition))
    }

    fun showPayments(paymentWayId: Int) {
        // Emptiness is judged from the adapter's data. Once a non-empty list is loaded, later
        // calls skip the API and ignore their paymentWayId. An empty result leaves the adapter
        // empty, so the next call fetches again.
        if (this.isEmpty()) {
            ApiFactory.getInstance().getPayChannels()
                .map { it.data ?: emptyList() }
                .to(RxUtil.autoDispose(context as LifecycleOwner))
                .subscribe { payments ->
                    updatePayments(payments, paymentWayId)
                    // The popup is shown even when the list is empty, with an error toast beside
                    // it.
                    show(context)
                    if (payments.isEmpty()) {
                        (context as BaseActivity<*>).toast(context.getString(R.string.order_confirm_payment_error_tips), TOAST_TYPE_ERROR)
                    }
                }
        } else {
            show(context)
        }
    }

    private class PaymentAdapter(data: List<PayChannelEntity>, var currentPosition: Int = -1) :
        RxBaseQuickAdapter<PayChannelEntity, BaseViewHolder>(R.layout.item_order_payment, data) {

        override fun convert(holder: BaseViewHolder, item: PayChannelEntity) {
            // currentPosition is compared with this position to decide whether the row's checkbox
            // is checked.
            val position = holder.layoutPosition
            val binding = getBinding(holder, ItemOrderPaymentBinding::bind)
            with(binding) {
                ImageUtil.loadImage(paymentIcon, item.channelImg)
                tvNewTag.isVisible = PaymentConstants.isKlarnaWeb(item.`val`) || PaymentConstants.isKlarna(item.`val`)
                item.iconList.orEmpty().let { iconList ->
                    if (iconList.isNotEmpty()) {
                        // Missing sub-icons are cleared with resource 0, so a reused row doesn't
                        // keep the icon of an earlier item.
                        ImageUtil.loadImage(paymentSubicon1, iconList[0])
                    } else {
                        paymentSubicon1.setImageResource(0)
                    }
                    if (iconList.size > 1) {
                        ImageUtil.loadImage(paymentSubicon2, iconList[1])
                    } else {
                        paymentSubicon2.setImageResource(0)
                    }
                }

                val textColor = ContextCompat.getColor(
                    mContext,
                    if (item.isEnable == true) R.color.text_33 else R.color.color_979797
                )
                paymentNameTextview.setTextColor(textColor)
                paymentNameNotice.isVisible = !item.noticeStr.isNullOrEmpty()
                // Icons stay visible when isEnable is null, while the text colour and the checkbox
                // count only a value of true as enabled.
                paymentSubicon1.isVisible = item.isEnable != false
                paymentSubicon2.isVisible = item.isEnable != false
                paymentNameTextview.text = item.name
                paymentNameNotice.text = item.noticeStr
                paymentCheckbox.isChecked = currentPosition == position
                paymentCheckbox.isEnabled = item.isEnable == true
            }
        }

    }

    fun isEmpty() = mPaymentAdapter.data.isEmpty()

    /**
     * Moves the checkmark without emitting on either subject.
     */
    fun updateCurrentPosition(current: Int) {
        mPaymentAdapter.currentPosition = current
        mPaymentAdapter.notifyDataSetChanged()
    }

    /**
     * Returns the subject typed as an Observable, so callers see a stream they can subscribe to
     * rather than a subject.
     */
    fun paymentConfirms() = mPaymentSubject as Observable<Pair<Int, PayChannelEntity?>>

    fun paymentConfirmsBtn() = mPaymentSubjectBtn as Observable<Pair<Int, PayChannelEntity?>>

}
