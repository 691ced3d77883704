/*
 * A result screen for a failed order with two one-shot buttons. One opens the order list with
 * TAG_POSITION set to 1, and the other opens the home screen. Both then finish the current
 * activity, which must be a BaseActivity and a LifecycleOwner.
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
import com.jd.mca.databinding.OrderResultFailLayoutBinding
import com.jd.mca.base.BaseActivity
import com.jd.mca.main.HomeActivity
import com.jd.mca.order.OrderListActivity
import com.jd.mca.util.RxUtil

class OrderResultFailView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val binding = OrderResultFailLayoutBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
        // take(1) means a second tap can't start a second activity while this one is closing.
        binding.failOrderTextview.clicks().take(1).to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {
                context.apply {
                    val intent = Intent(context, OrderListActivity::class.java)
                    // Used by OrderListActivity to pick which tab or position to open.
                    intent.putExtra("TAG_POSITION", 1)
                    startActivity(intent)
                    (context as BaseActivity<*>).finish()
                }
            }
        binding.failShoppingTextview.clicks().take(1).to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {
                context.apply {
                    startActivity(Intent(context, HomeActivity::class.java))
                    (context as BaseActivity<*>).finish()
                }
            }
    }

    /**
     * Lets the host hide the order-list button, for example when there is no order to show. The
     * shopping button stays visible.
     */
    fun setOrderVisibility(visible: Boolean) {
        binding.failOrderTextview.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
