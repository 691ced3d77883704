/*
 * Shows the payment channels in a list and lets the user choose a default one. On start the
 * activity fetches the channels, disables channels 52 and 57 when WeChat pay is unsupported, and
 * stores the index of the first selected channel in the adapter before handing it the list.
 * Tapping an enabled row sends that channel id to the server, and only a successful reply moves
 * the adapter's currentPosition and redraws the rows. While binding each row, the adapter compares
 * its position with currentPosition to decide which checkbox is checked and which row shows the
 * preferred label.
 */
package com.jd.mca.setting

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseViewHolder
import com.jakewharton.rxbinding4.view.clicks
import com.jd.mca.R
import com.jd.mca.api.ApiFactory
import com.jd.mca.api.entity.PayChannelEntity
import com.jd.mca.base.BaseActivity
import com.jd.mca.base.RxBaseQuickAdapter
import com.jd.mca.databinding.ActivitySettingPaymentMethodBinding
import com.jd.mca.databinding.ItemSettingPaymentMethodBinding
import com.jd.mca.util.ImageUtil
import com.jd.mca.util.RxUtil
import com.jd.mca.util.jd.JDAnalytics
import com.jd.mca.util.TOAST_TYPE_ERROR
import com.jd.mca.util.toast
import com.jd.mca.wxapi.wxpay.WechatPay

class SettingPaymentMethodActivity : BaseActivity<ActivitySettingPaymentMethodBinding>(ActivitySettingPaymentMethodBinding::inflate, BaseActivity.Theme.LIGHT_ONLY, "paymentmethod") {

    private val mAdapter: PaymentMethodAdapter by lazy {
        PaymentMethodAdapter(emptyList())
    }

    @SuppressLint("CheckResult")
    override fun initView() {
        mBinding.vStatusBar.run {
            // Sets the top spacer to the status bar height so the content starts below the status
            // bar.
            layoutParams = (layoutParams as ViewGroup.LayoutParams).apply { height = statusBarHeight }
        }
        // take(1) means only the first back tap calls finish().
        mBinding.backImageview.clicks().take(1).to(RxUtil.autoDispose(this)).subscribe {
            finish()
        }
        mBinding.paymentMethodRecyclerview.apply {
            adapter = mAdapter
            layoutManager = LinearLayoutManager(this@SettingPaymentMethodActivity, RecyclerView.VERTICAL, false)
        }

        mAdapter.itemClicks().compose(RxUtil.getSchedulerComposer())
            .to(RxUtil.autoDispose(this)).subscribe { position ->
                if (mAdapter.data[position].isEnable != true) return@subscribe
                val paymentId = mAdapter.data[position].`val`
                JDAnalytics.trackEvent("paymentmethod", "mca_paymentmethod_Select_payment_method",
                        mapOf(
                                "select_paymentID" to paymentId.toString(),
                                "paymentID" to mAdapter.data[position].`val`.toString()
                        )
                )
                // The server call comes before any UI change, so if it fails or returns no
                // success, the previous default stays checked.
                ApiFactory.getInstance().setDefaultChannel(paymentId)
                    .to(RxUtil.autoDispose(this@SettingPaymentMethodActivity)).subscribe {
                        if (it.success == true) {
                            mAdapter.currentPosition = position
                            // A full refresh is needed because both the old and the new chosen row
                            // must be rebound.
                            mAdapter.notifyDataSetChanged()
                        }
                    }
            }

        ApiFactory.getInstance().getPayChannels().map {
            // A null data field becomes an empty list, which leads to the error toast below.
            it.data ?: emptyList()
        }.to(RxUtil.autoDispose(this)).subscribe { payments ->
            if (payments.isNotEmpty()) {
                payments.forEach {
                    it.isEnable = true
                    // Enabled channels get an empty notice, which hides the notice view in the
                    // adapter.
                    it.noticeStr = ""
                    // these channels can only be used when WeChat pay is supported on the device
                    if (it.`val` == 52
                        || it.`val` == 57) {
                        it.isEnable = WechatPay.getInstance().isSupportWXPay()
                        it.noticeStr = if (it.isEnable == true) "" else getString(R.string.order_confirm_pop_wechat_unavailable)
                        // A channel the server marked selected loses that flag when WeChat pay is
                        // unavailable, so it cannot be the first choice.
                        it.selected = it.selected && it.isEnable == true
                    }
                }
                // indexOfFirst returns -1 when nothing is selected, for example when only channel
                // 52 was selected and WeChat is missing. -1 matches no row, so no checkbox starts
                // checked.
                mAdapter.currentPosition = payments.indexOfFirst {
                    it.selected
                }
                mAdapter.setNewData(payments)
            } else {
                toast(getString(R.string.order_confirm_payment_error_tips), TOAST_TYPE_ERROR)
            }
        }
    }

    /**
     * currentPosition is an index into data. The default -1 means no row is chosen.
     */
    class PaymentMethodAdapter(data: List<PayChannelEntity>,
                               var currentPosition: Int = -1) : RxBaseQuickAdapter<PayChannelEntity, BaseViewHolder>(
            R.layout.item_setting_payment_method, data) {
        override fun convert(holder: BaseViewHolder, item: PayChannelEntity) {
            // The row's layout position is compared with currentPosition below to mark the chosen
            // row.
            val layoutPosition = holder.layoutPosition
            holder.getBinding(ItemSettingPaymentMethodBinding::bind).run {
                ImageUtil.loadImage(paymentIcon, item.channelImg)
                (item.iconList ?: emptyList()).let {
                    if (it.isNotEmpty()) {
                        paymentSubicon1.visibility = View.VISIBLE
                        ImageUtil.loadImage(paymentSubicon1, it[0])
                    } else {
                        paymentSubicon1.visibility = View.GONE
                        // Clearing the image stops a recycled view from showing a sub-icon left
                        // over from another channel.
                        paymentSubicon1.setImageResource(0)
                    }

                    if (it.size > 1) {
                        paymentSubicon2.visibility = View.VISIBLE
                        ImageUtil.loadImage(paymentSubicon2, it[1])
                    } else {
                        paymentSubicon2.visibility = View.GONE
                        paymentSubicon2.setImageResource(0)
                    }
                }


                paymentNameTextview.setTextColor(if (item.isEnable == true) {
                    ContextCompat.getColor(mContext, R.color.text_33)
                } else {
                    ContextCompat.getColor(mContext, R.color.color_979797)
                })
                // The notice is hidden when noticeStr is null or empty and shown only when it has
                // text.
                paymentNameNotice.visibility = if (item.noticeStr?.isEmpty() != false) View.GONE else View.VISIBLE

                // Overrides the visibility set from iconList above: disabled rows never show
                // sub-icons. A null isEnable keeps the visibility set from iconList.
                if (item.isEnable == false) {
                    paymentSubicon1.visibility = View.GONE
                    paymentSubicon2.visibility = View.GONE
                }
                paymentNameTextview.text = item.name
                paymentNameNotice.text = item.noticeStr

                paymentCheckbox.isChecked = (currentPosition == layoutPosition)
                // The checkbox looks disabled unless isEnable is exactly true, which covers both
                // false and null.
                paymentCheckbox.isEnabled = item.isEnable == true

                // The preferred label follows the same position check as the checkbox, so at most
                // one row shows it.
                tvPreferredPayment.visibility = if (currentPosition == layoutPosition) View.VISIBLE else View.GONE
            }
        }

    }
}
