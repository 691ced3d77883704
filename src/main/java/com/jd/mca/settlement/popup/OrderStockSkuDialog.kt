/*
 * Shows a frameless dialog that lists out-of-stock SKUs and reports the user's choice as a Boolean
 * stream. The constructor picks the buttons and tip from `action`, `msg` and whether any SKU is a
 * gift. It then wires the cancel, confirm and Back inputs to one subject, and each input dismisses
 * the dialog before it emits. Callers use confirms(), which shows the dialog and hands back that
 * subject. The private adapter fills one row per SKU.
 */
package com.jd.mca.settlement.popup

import android.app.Dialog
import android.content.Context
import android.graphics.Paint
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseViewHolder
import com.jakewharton.rxbinding4.view.clicks
import com.jd.mca.R
import com.jd.mca.api.entity.NoGoodsSku
import com.jd.mca.base.RxBaseQuickAdapter
import com.jd.mca.databinding.DialogOrderStockSkuBinding
import com.jd.mca.databinding.ItemOrderStockSkuBinding
import com.jd.mca.util.CommonUtil
import com.jd.mca.util.RxUtil
import com.jd.mca.util.SystemUtil
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

class OrderStockSkuDialog(
    context: Context, data: List<NoGoodsSku>, action: Boolean = true, msg: String? = null
) : Dialog(context, R.style.FramelessDialog) {

    /**
     * Hot subject, so only observers that subscribe before a tap receive the value; subscribe to
     * the result of confirms() right away.
     */
    private val mConfirmSubject = PublishSubject.create<Boolean>()

    private val mBinding = DialogOrderStockSkuBinding.inflate(LayoutInflater.from(context))

    init {
        setContentView(mBinding.root)
        // The window is fixed at 350 by 512 dp, converted to pixels.
        window?.attributes?.width = SystemUtil.dip2px(context, 350f)
        window?.attributes?.height = SystemUtil.dip2px(context, 512f)
        window?.setGravity(Gravity.NO_GRAVITY)

        // Example: if one listed SKU is a gift, cancel shows and the tip hides; if there are no
        // gifts, only confirm and the tip remain.
        if (action) {
            val giftSku = data.find { it.gift }
            if (giftSku != null) {
                mBinding.cancelTextview.visibility = View.VISIBLE
                mBinding.tvStockTips.visibility = View.GONE
            } else {
                mBinding.cancelTextview.visibility = View.GONE
                mBinding.tvStockTips.visibility = View.VISIBLE
            }
        } else {
            // A null or empty msg keeps the tip text from the layout.
            if (msg?.isNotEmpty() == true) {
                mBinding.tvStockTips.text = msg
            }
            mBinding.tvStockTips.visibility = View.VISIBLE
            mBinding.cancelTextview.visibility = View.VISIBLE
            // In this mode the cancel button is the only button, labelled OK, and it still emits
            // false.
            mBinding.cancelTextview.text = context.getString(R.string.common_ok)
            mBinding.confirmTextview.visibility = View.GONE
        }

        setCanceledOnTouchOutside(false)
        setCancelable(true)
        // Back acts like confirm and emits true; returning false leaves the key event unconsumed.
        setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                dismiss()
                mConfirmSubject.onNext(true)
            }
            false
        }

        // The cast needs a context that is a LifecycleOwner, because the click subscriptions are
        // tied to its lifecycle through RxUtil.autoDispose.
        mBinding.cancelTextview.clicks().compose(RxUtil.singleClick())
            .to(RxUtil.autoDispose(context as LifecycleOwner)).subscribe {
                dismiss()
                mConfirmSubject.onNext(false)
            }
        mBinding.confirmTextview.clicks().compose(RxUtil.singleClick())
            .to(RxUtil.autoDispose(context as LifecycleOwner)).subscribe {
                dismiss()
                mConfirmSubject.onNext(true)
            }

        mBinding.skuRecyclerview.layoutManager = LinearLayoutManager(context)
        mBinding.skuRecyclerview.adapter = SkuAdapter(data)
    }

    /**
     * Calling this shows the dialog as a side effect, so call it once per dialog.
     */
    fun confirms(): Observable<Boolean> {
        show()
        return mConfirmSubject
    }

    /**
     * Binds each NoGoodsSku to one row with image, gift badge, name, sale attributes, prices and
     * quantity.
     */
    private class SkuAdapter(data: List<NoGoodsSku>) :
        RxBaseQuickAdapter<NoGoodsSku, BaseViewHolder>(R.layout.item_order_stock_sku, data) {

        override fun convert(holder: BaseViewHolder, item: NoGoodsSku) {
            val binding = getBinding(holder, ItemOrderStockSkuBinding::bind)
            binding.skuImageView.updateImage(item.skuImage, true)
            binding.giftImageview.isVisible = item.gift
            binding.skuNameTextview.text = item.skuName
            val skuSaleAttrs = item.skuSaleAttrs
            if (skuSaleAttrs != null) {
                binding.saleAttrTextview.visibility = View.VISIBLE
                binding.saleAttrTextview.text = CommonUtil.makeSaleAttrDesc(skuSaleAttrs)
            } else {
                // INVISIBLE rather than GONE, so the row keeps the space of the attribute line.
                binding.saleAttrTextview.visibility = View.INVISIBLE
            }
            // Gift rows show no prices at all.
            if (item.gift) {
                binding.basePriceTextview.visibility = View.GONE
                binding.discountPriceTextview.visibility = View.GONE
            } else {
                if (item.discount != null) {
                    binding.discountPriceTextview.visibility = View.VISIBLE
                    binding.discountPriceTextview.text = mContext.getString(
                        R.string.common_price, CommonUtil.makePrice(item.discount)
                    )
                } else {
                    binding.discountPriceTextview.visibility = View.GONE
                }
                // Example: price 10 and discount 8 show a struck-through 10 next to 8; if price
                // equals discount, only the discount shows.
                binding.basePriceTextview.isVisible =
                    item.price != item.discount && item.price != null
                binding.basePriceTextview.paintFlags =
                    Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
                binding.basePriceTextview.text = mContext.getString(
                    R.string.common_price, CommonUtil.makePrice(item.price)
                )
            }
            // The quantity is formatted as an Int; when skuNum is null this text is not set.
            if (item.skuNum != null) {
                binding.quantityTextview.text = mContext.getString(
                    R.string.order_confirm_items_pop_buy_num, item.skuNum!!.toInt()
                )
            }
        }

    }

}
