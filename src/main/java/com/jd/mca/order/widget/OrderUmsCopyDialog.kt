/*
 * Shows a full-width, frameless dialog listing tracking numbers, each with a copy button that puts
 * the number on the clipboard and logs an analytics event carrying the order id. The init block
 * inflates the layout, wires the close button and attaches the adapter. When there are seven or
 * more numbers, it posts a measurement after layout that caps the list height. The click
 * subscriptions are tied to the lifecycle of the dialog's context, so that context must be a
 * LifecycleOwner.
 */
package com.jd.mca.order.widget

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.get
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseViewHolder
import com.jakewharton.rxbinding4.view.clicks
import com.jd.mca.R
import com.jd.mca.base.RxBaseQuickAdapter
import com.jd.mca.util.copyText
import com.jd.mca.util.RxUtil
import com.jd.mca.util.SystemUtil
import com.jd.mca.util.jd.JDAnalytics

class OrderUmsCopyDialog(context: Context, data: MutableList<String>, orderId: String): Dialog(context, R.style.FramelessDialog) {

    private val mOrderId by lazy { orderId }

    init {
        val inflater = LayoutInflater.from(context)
        setContentView(inflater.inflate(R.layout.item_order_ums_copy, null))

        window?.attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT
        window?.attributes?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        setCanceledOnTouchOutside(true)

        findViewById<ImageView>(R.id.btn_close).run {
            // The cast throws if the context is not a LifecycleOwner; the subscription is disposed
            // with that owner's lifecycle.
            clicks().compose(RxUtil.singleClick()).to(RxUtil.autoDispose(context as LifecycleOwner)).subscribe {
                dismiss()
            }
        }

        findViewById<RecyclerView>(R.id.tracking_number_items).run {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = TrackingNumberAdapter(data)
        }

        if (data.size >= 7) {
            // Limit the list height so that only six and a half items are visible
            findViewById<RecyclerView>(R.id.tracking_number_items).post {
                // Starts at 30 dp to match the top margin the adapter gives the first row.
                var totalHeight: Float = 30f
                for (i in 0..6) {
                    val itemView = findViewById<RecyclerView>(R.id.tracking_number_items).get(i)
                    // Six full rows each add their height plus 26 dp, and the seventh adds half
                    // its height; with 40 dp rows that gives 30 + 6 × (40 + 26) + 20 = 446 dp.
                    totalHeight += if (i == 6) {
                        SystemUtil.px2Dip(context, itemView.measuredHeight/2)
                    } else {
                        SystemUtil.px2Dip(context, itemView.measuredHeight) + 26f
                    }
                }
                val layoutParams = findViewById<RecyclerView>(R.id.tracking_number_items).layoutParams
                layoutParams.height = SystemUtil.dip2px(context, totalHeight)
                findViewById<RecyclerView>(R.id.tracking_number_items).layoutParams = layoutParams
            }
        }
    }

    /**
     * Declared inner so click handlers can read the dialog's mOrderId.
     */
    inner class TrackingNumberAdapter(data: MutableList<String>) : RxBaseQuickAdapter<String, BaseViewHolder>(R.layout.item_order_ums_copy_child, data) {
        override fun convert(holder: BaseViewHolder, item: String) {
            holder.itemView.run {
                with(findViewById<TextView>(R.id.tracking_number)) {
                    text = item
                }
                findViewById<TextView>(R.id.copy_btn).run {
                    clicks().compose(RxUtil.singleClick()).to(RxUtil.autoDispose(context as LifecycleOwner)).subscribe {
                        holder.itemView.copyText(item)
                        JDAnalytics.trackEvent("orderdetail", "mca_deliverydetails_Click_copynumber_single", mapOf("content" to item, "orderId" to mOrderId))
                    }
                }

                // The first row gets a 30 dp top margin and the last row a 30 dp bottom margin; a
                // single row gets both.
                if (holder.layoutPosition == 0) {
                    val params = layoutParams as ViewGroup.MarginLayoutParams
                    params.topMargin = SystemUtil.dip2px(context, 30f)
                    layoutParams = params
                }

                if (holder.layoutPosition == itemCount - 1) {
                    val params = layoutParams as ViewGroup.MarginLayoutParams
                    params.bottomMargin = SystemUtil.dip2px(context, 30f)
                    layoutParams = params
                }
            }

        }

    }
}
