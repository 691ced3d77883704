/*
 * Shows one after-sale product row with its image, name, sale attributes, price and quantity. Two
 * setData overloads fill it from different models. The item DTO overload formats its own price and
 * quantity, while the SKU overload displays values that are already strings or plain numbers. The
 * row stays hidden until a setData call.
 */
package com.jd.mca.aftersale.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.LifecycleOwner
import com.jakewharton.rxbinding4.view.globalLayouts
import com.jd.mca.R
import com.jd.mca.aftersale.model.AfterSaleItemDto
import com.jd.mca.aftersale.model.AfterSaleSku
import com.jd.mca.databinding.AftersaleSkuLayoutBinding
import com.jd.mca.util.CommonUtil
import com.jd.mca.util.RxUtil
import com.jd.mca.util.SystemUtil

class AfterSaleSkuView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes){
    private lateinit var mBinding : AftersaleSkuLayoutBinding

    init {
        orientation = HORIZONTAL
        gravity = Gravity.TOP
        mBinding = AftersaleSkuLayoutBinding.inflate(LayoutInflater.from(context), this , true)
        visibility = GONE
        // Fix the row height after the first layout pass
        globalLayouts().take(1L).to(RxUtil.autoDispose(context as LifecycleOwner)).subscribe {
            updateLayoutParams {
                height = SystemUtil.dip2px(context, 120f)
            }
        }
    }

    fun setData(itemDto: AfterSaleItemDto) {
        visibility = VISIBLE
        mBinding.skuImageView.updateImage(itemDto.skuUrl, true)
        mBinding.skuNameTextview.text = itemDto.skuName
        // Attribute pairs with an empty name or value are dropped. The pairs (Color, Red), ("", X)
        // and (Size, M) give "Color Red Size M".
        mBinding.saleAttrTextview.text = itemDto.saleAttrs.filter {
            it.attrName.isNotEmpty() && it.valName.isNotEmpty()
        }.map {
            "${it.attrName} ${it.valName}"
        }.joinToString(" ")
        mBinding.priceTextview.text = context.getString(R.string.common_price, CommonUtil.makePrice(itemDto.price))
        // toInt truncates oriAmount toward zero, so 2.9 is shown as "2".
        mBinding.quantityTextview.text = itemDto.oriAmount.toInt().toString()
    }

    fun setData(skuInfo: AfterSaleSku) {
        visibility = VISIBLE
        mBinding.skuImageView.updateImage(skuInfo.skuUrl)
        mBinding.skuNameTextview.text = skuInfo.skuName
        mBinding.saleAttrTextview.text = skuInfo.saleAttrs
        // basePrice is put into the price string as it is, without passing through
        // CommonUtil.makePrice.
        mBinding.priceTextview.text = context.getString(R.string.common_price, skuInfo.basePrice)
        mBinding.quantityTextview.text = "${skuInfo.skuNum}"
    }
}
