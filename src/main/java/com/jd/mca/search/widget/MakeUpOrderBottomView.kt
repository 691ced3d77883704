/*
 * Renders a bottom bar that shows an order's paid price, a description line and a cart badge, and
 * forwards taps on the cart area to a listener. On the first layout pass it fixes its size at full
 * width by 68dp and adds 12dp padding on the left, right and bottom. The context must be a
 * LifecycleOwner, because the layout subscription is auto-disposed through it.
 */
package com.jd.mca.search.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.lifecycle.LifecycleOwner
import com.jakewharton.rxbinding4.view.globalLayouts
import com.jd.mca.R
import com.jd.mca.databinding.SearchResultMakeupOrderItemViewBinding
import com.jd.mca.util.CommonUtil
import com.jd.mca.util.RxUtil
import com.jd.mca.util.SystemUtil

/**
 * 临时订单BottomView
 */
class MakeUpOrderBottomView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
  defStyleRes: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr, defStyleRes) {
  
  private val mBinding: SearchResultMakeupOrderItemViewBinding
  /**
   * Stays null until setOnCartIconClickListener is called, so earlier taps do nothing.
   */
  private var cartIconClickListener:(() -> Unit)? = null
  
  init {
    mBinding = SearchResultMakeupOrderItemViewBinding.inflate(LayoutInflater.from(context), this)
    globalLayouts()
      .take(1)
      .to(RxUtil.autoDispose(context as LifecycleOwner))
      .subscribe {
        (layoutParams as ViewGroup.MarginLayoutParams).let {
          it.width = ViewGroup.LayoutParams.MATCH_PARENT
          it.height = SystemUtil.dip2px(context, 68f)
          layoutParams = it
        }
        // The top padding is zero, so the 12dp inset applies only to the sides and bottom.
        setPadding(SystemUtil.dip2px(context, 12f), 0 , SystemUtil.dip2px(context, 12f),SystemUtil.dip2px(context, 12f))
      }
    
    mBinding.searchResultMakeupOrderCartLayout.setOnClickListener {
      cartIconClickListener?.invoke()
    }
  }
  
  
  /**
   * 更新当前订单的实付金额
   */
  fun showPrice(price: Double) {
    mBinding.searchResultMakeupOrderItemPrice.text = context.getString(R.string.common_price, CommonUtil.makePrice(price))
  }
  
  /**
   * 底部说明内容
   */
  fun showDesc(text:String) {
    mBinding.searchResultMakeupOrderPriceDesc.text = text
  }
  
  /**
   * 更新购物车数量气泡
   */
  fun updateCartCount(count:Int) {
    // Zero or negative counts hide the badge entirely.
    if (count <= 0) {
      mBinding.searchResultMakeupOrderCartCount.visibility = View.GONE
    } else {
      mBinding.searchResultMakeupOrderCartCount.visibility = View.VISIBLE
      // The check is >=, so exactly 99 also shows "99+", while 98 shows "98".
      if (count >= 99) {
        mBinding.searchResultMakeupOrderCartCount.text = "99+"
      } else {
        mBinding.searchResultMakeupOrderCartCount.text = count.toString()
      }
    }
  }
  
  /**
   * Replaces any previous listener, because only one is held.
   */
  fun setOnCartIconClickListener(listener: () -> Unit) {
    cartIconClickListener = listener
  }

}
