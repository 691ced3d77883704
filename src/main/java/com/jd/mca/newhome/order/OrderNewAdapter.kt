/*
 * Binds one order row of a list: the formatted creation date, a nested list of sub-orders, an
 * optional total price and a bottom bar of action buttons picked from the order's state and yn
 * flag. Taps on the four action buttons go to whoever listens for the adapter's child clicks,
 * while taps on a sub-order open OrderDetailActivity directly. The nested adapter lives with the
 * reused row view and keeps one click subscription, which reads the current children and bound
 * order at tap time. All bottom-bar views are hidden first on each bind, then the state rules turn
 * some back on.
 */
package com.jd.mca.newhome.order

import android.view.View

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseViewHolder
import com.jd.mca.R
import com.jd.mca.api.entity.OrderEntity
import com.jd.mca.base.RxBaseQuickAdapter
import com.jd.mca.databinding.ItemOrderNewBinding
import com.jd.mca.order.OrderDetailActivity
import com.jd.mca.util.CommonUtil
import com.jd.mca.util.RxUtil
import com.jd.mca.util.TimeUtil

import android.content.Intent

class OrderNewAdapter(
    data: MutableList<OrderEntity>,
    var visibleItemsCount: Int = 0
) :
    RxBaseQuickAdapter<OrderEntity, BaseViewHolder>(R.layout.item_order_new, data) {

    /**
     * When false, the price block stays hidden for every row; when true, it shows only for orders
     * that have child orders.
     */
    var showTotalPrice=true
    override fun convert(holder: BaseViewHolder, item: OrderEntity) {
        // These ids are reported through the base adapter's child-click callback, so the caller
        // must handle them by view id.
        holder.addOnClickListener(R.id.cancel_order_textview)
        holder.addOnClickListener(R.id.apply_refund_textview)
        holder.addOnClickListener(R.id.track_package_textview)
        holder.addOnClickListener(R.id.pickup_qrcode_textview)
        val binding = getBinding(holder) { ItemOrderNewBinding.bind(it) }
        binding.dateTextview.text =
            CommonUtil.makeDateDesc(
                mContext,
                item.orderDataModel.orderCreateDate,
                TimeUtil.defaultDateFormatter
            )

        // An order without child orders is shown as its own single sub-order
        val children = if (!item.childOrders.isNullOrEmpty())
            item.childOrders!!
        else
            listOf(item)

        // Rows are reused, so the sub-adapter and its click subscription stay with the view and
        // later binds only hand it the new children. The bound order is kept in the view's tag.
        val reusedAdapter = binding.suborderRecyclerview.adapter as? SubOrderNewAdapter
        val subAdapter = reusedAdapter ?: SubOrderNewAdapter(children)
        binding.suborderRecyclerview.tag = item

        // A new layout manager is set on every bind, even when the adapter is reused.
        binding.suborderRecyclerview.layoutManager =
            LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        binding.suborderRecyclerview.adapter = subAdapter
        if (reusedAdapter != null) {
            subAdapter.setNewData(children)
        } else subAdapter.itemClicks()
            .compose(RxUtil.singleClick())
            .compose(RxUtil.getSchedulerComposer())
            .to(RxUtil.autoDispose(mContext as LifecycleOwner))
            .subscribe {
                // Both values are read when the tap happens, so after the row is rebound to
                // another order they follow the new children and the new tag.
                val orderId = subAdapter.data[it].orderId
                val boundItem = binding.suborderRecyclerview.tag as OrderEntity
                mContext.startActivity(Intent(mContext, OrderDetailActivity::class.java).apply {
                    putExtra("TAG_ORDER_ID", orderId)
                    // True when the row's order has child orders, meaning the tapped entry is one
                    // of them; false when the order itself was tapped.
                    putExtra("TAG_IS_SUBORDER", !boundItem.childOrders.isNullOrEmpty())
                })
            }

        // 价格
        if(showTotalPrice&&!item.childOrders.isNullOrEmpty()) {
            binding.llPrice.visibility=View.VISIBLE
            binding.itemsPriceTextview.text =
                mContext.getString(
                    R.string.common_price,
                    CommonUtil.makePrice(item.oriDataMoney.initFactPrice)
                )
        }else{
            binding.llPrice.visibility=View.GONE
        }

        val orderState = item.orderStateModel
        binding.orderBottomNewLayout.run {
            // Rows are reused, so every button and the bar container are reset here, or a previous
            // order's buttons would stay visible.
            listOf(
                cancelOrderTextview,
                applyRefundTextview,
                trackPackageTextview,
                pickupQrcodeTextview,
                llContent
            )
                .forEach { it.visibility = View.GONE }

            // Cancel is shown for states 3, 4 and 5; it does not switch on llContent.
            if (orderState.state in 3..5 && orderState.yn == 1) {
                cancelOrderTextview.visibility = View.VISIBLE
            }


            // Refund is offered when at least one item allows applying for it
            if (orderState.yn == 1 && orderState.state == 9
                && item.orderItemModels.any {
                    it.appApplyBtnStat == 1
                }
            ) {
                // Orders that have child orders never get a refund button here.
                if (item.childOrders.isNullOrEmpty()) {
                    applyRefundTextview.visibility = View.VISIBLE
                    llContent.visibility = View.VISIBLE
                }
            }
        }

        if (orderState.yn == 1) {
            if (item.childOrders.isNullOrEmpty()) {
                // Delivery type 2 can be tracked from state 3 on, all others from state 4 on
                if (item.deliveryInfoModel?.deliveryType == 2) {
                    // For example, state 3 shows tracking for delivery type 2 but not for any
                    // other type; states above 7 show it for neither.
                    if (orderState.state in 3..7) {
                        binding.orderBottomNewLayout.run {
                            trackPackageTextview.visibility = View.VISIBLE
                            llContent.visibility = View.VISIBLE
                        }
                    }
                } else {
                    if (orderState.state in 4..7) {
                        binding.orderBottomNewLayout.run {
                            trackPackageTextview.visibility = View.VISIBLE
                            llContent.visibility = View.VISIBLE
                        }
                    }
                }
            }
        }

        // The pickup code button also appears only for orders without child orders.
        if (orderState.state == 8 && orderState.yn == 1) {
            if (item.childOrders.isNullOrEmpty()) {
                binding.orderBottomNewLayout.run {
                    pickupQrcodeTextview.visibility = View.VISIBLE
                    llContent.visibility = View.VISIBLE
                }
            }
        }

    }

}
