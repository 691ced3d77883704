package com.jd.mca.order.widget

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleOwner
import com.jakewharton.rxbinding4.view.clicks
import com.jd.mca.R
import com.jd.mca.base.BaseActivity
import com.jd.mca.main.HomeActivity
import com.jd.mca.order.OrderListActivity
import com.jd.mca.util.RxUtil
import kotlinx.android.synthetic.main.order_result_fail_layout.view.*

class OrderResultFailView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
        inflate(context, R.layout.order_result_fail_layout, this)
        // take(1) ends the stream after the first tap, so repeated taps cannot open the order list
        // twice. The context must be a LifecycleOwner and a BaseActivity.
        fail_order_textview.clicks().take(1).to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {
                context.apply {
                    val intent = Intent(context, OrderListActivity::class.java)
                    intent.putExtra("TAG_POSITION", 1)
                    // Finishing after starting the next screen keeps this result out of the back
                    // stack.
                    startActivity(intent)
                    (context as BaseActivity).finish()
                }
            }
        fail_shopping_textview.clicks().take(1).to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {
                context.apply {
                    startActivity(Intent(context, HomeActivity::class.java))
                    (context as BaseActivity).finish()
                }
            }
    }

    fun setOrderVisibility(visible: Boolean) {
        // GONE rather than INVISIBLE so the hidden button frees its space.
        fail_order_textview.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
