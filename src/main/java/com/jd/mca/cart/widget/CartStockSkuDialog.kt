/*
 * Lists cart SKUs in a frameless dialog and reports the user's choice as a Boolean: cancel gives
 * false and confirm gives true. The init block wires the buttons and the list. confirms() shows
 * the dialog and returns the subject, and the nested adapter binds each CartSku row.
 */
package com.jd.mca.cart.widget

import android.app.Dialog
import android.content.Context
import android.graphics.Paint
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseViewHolder
import com.jakewharton.rxbinding4.view.clicks
import com.jd.mca.R
import com.jd.mca.databinding.DialogCartStockSkuBinding
import com.jd.mca.databinding.ItemCartOutOfStockSkuBinding
import com.jd.mca.api.entity.CartSku
import com.jd.mca.base.RxBaseQuickAdapter
import com.jd.mca.ext.availablePromotionLimitInfo
import com.jd.mca.util.CommonUtil
import com.jd.mca.util.RxUtil
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

class CartStockSkuDialog(context : Context, data : MutableList<CartSku>, canCheckout : Boolean) : Dialog(context, R.style.FramelessDialog) {

    private val binding = DialogCartStockSkuBinding.inflate(layoutInflater)

    init {
        setContentView(binding.root)
        setCanceledOnTouchOutside(false)
        setCancelable(true)

        // take(1) keeps only the first button click, so the subject emits at most once; the dialog
        // is dismissed before subscribers receive the value.
        Observable.merge(binding.cancelTextview.clicks().map { false }, binding.confirmTextview.clicks().map { true })
            .take(1)
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {
                dismiss()
                mConfirmSubject.onNext(it)
            }

        // When canCheckout is false, only cancel can produce a result.
        binding.confirmTextview.isEnabled = canCheckout

        binding.skuRecyclerview.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.skuRecyclerview.adapter = SkuAdapter(data)
    }

    /**
     * Declared after init, but its initializer still runs during construction, before any click
     * can reach the lambda that reads it.
     */
    private val mConfirmSubject = PublishSubject.create<Boolean>()
    fun confirms() : Observable<Boolean> {
        show()
        return mConfirmSubject
    }

    private class SkuAdapter(data: MutableList<CartSku>) : RxBaseQuickAdapter<CartSku, BaseViewHolder>(R.layout.item_cart_out_of_stock_sku, data) {
        override fun convert(holder: BaseViewHolder, item: CartSku) = with(ItemCartOutOfStockSkuBinding.bind(holder.itemView)) {
            skuImageView.updateImage(item.skuImage)
            skuNameTextview.text = item.skuName
            if (item.currentSkuSaleAttr.isNullOrEmpty()) {
                // With no sale attribute, the text keeps its space (INVISIBLE) when there are no
                // promotions and collapses (GONE) when promotion info will be shown.
                saleAttrTextview.visibility = if (item.availablePromotionLimitInfo().isNullOrEmpty()) View.INVISIBLE else View.GONE
            } else {
                saleAttrTextview.visibility = View.VISIBLE
                saleAttrTextview.text = item.currentSkuSaleAttr
            }
            // The struck-through base price appears only when it differs from the discount price.
            basePriceTextview.visibility = if (item.basePrice == item.discountPrice) View.GONE else View.VISIBLE
            basePriceTextview.paintFlags = Paint.ANTI_ALIAS_FLAG or Paint.STRIKE_THRU_TEXT_FLAG
            basePriceTextview.text = root.context.getString(R.string.common_price, CommonUtil.makePrice(item.basePrice))
            discountPriceTextview.text = root.context.getString(R.string.common_price, CommonUtil.makePrice(item.discountPrice))
            // Promotion limit info is read through the extension on each check; the promotions
            // view is hidden when that info is null or empty.
            if (item.availablePromotionLimitInfo().isNullOrEmpty()) {
                promotionsView.visibility = View.GONE
            } else {
                promotionsView.visibility = View.VISIBLE
                promotionsView.setData(item.availablePromotionLimitInfo(), -1)
            }
        }

    }

}
