/*
 * A result screen for an order still in progress, with the same two one-shot buttons as the
 * failure view. One opens the order list with TAG_POSITION 1, the other opens home, and both
 * finish the current activity. It also shows the order amount through setData. The context must be
 * a BaseActivity and a LifecycleOwner.
 */
package com.jd.mca.order.widget

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleOwner
import com.jakewharton.rxbinding4.view.clicks
import com.jd.mca.R
import com.jd.mca.databinding.OrderResultOngoingLayoutBinding
import com.jd.mca.base.BaseActivity
import com.jd.mca.main.HomeActivity
import com.jd.mca.order.OrderListActivity
import com.jd.mca.util.CommonUtil
import com.jd.mca.util.RxUtil

class OrderResultOngoingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val binding = OrderResultOngoingLayoutBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        // Only the first tap is handled, and the subscription is tied to the host lifecycle.
        binding.ongoingOrderTextview.clicks().take(1).to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {
                context.apply {
                    val intent = Intent(context, OrderListActivity::class.java)
                    intent.putExtra("TAG_POSITION", 1)
                    startActivity(intent)
                    (context as BaseActivity<*>).finish()
                }
            }
        binding.ongoingShoppingTextview.clicks().take(1).to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {
                context.apply {
                    // The home screen is opened and this activity is closed, so back navigation
                    // does not return to the result.
                    startActivity(Intent(context, HomeActivity::class.java))
                    (context as BaseActivity<*>).finish()
                }
            }
    }

    fun setOrderVisibility(visible: Boolean) {
        binding.ongoingOrderTextview.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * The amount is formatted with CommonUtil.makePrice, then placed into the common_price string
     * template.
     */
    fun setData(amount: Float) {
        binding.ongoingPriceTextview.text =
            context.getString(R.string.common_price, CommonUtil.makePrice(amount))
    }
}
