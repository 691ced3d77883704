/*
 * Binds one order row: the creation date, a nested list of child orders, an optional total-price
 * row and a bar of action buttons shown according to the order's state and yn values. An order
 * with no child orders appears in the nested list as itself. The nested adapter is created once
 * per view, and its one click subscription opens the detail screen for the tapped entry. Every
 * bind hides all buttons first, then shows again only those whose conditions match.
 */
package com.jd.mca.order.adapter

import android.content.Intent
import android.view.View

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseViewHolder
import com.jd.mca.R
import com.jd.mca.api.entity.OrderEntity
import com.jd.mca.base.RxBaseQuickAdapter
import com.jd.mca.databinding.ItemOrderBinding
import com.jd.mca.order.OrderDetailActivity
import com.jd.mca.util.CommonUtil
import com.jd.mca.util.RxUtil
import com.jd.mca.util.TimeUtil

class OrderAdapter constructor(
    data: List<OrderEntity>,
    var visibleItemsCount: Int = 0
) : RxBaseQuickAdapter<OrderEntity, BaseViewHolder>(R.layout.item_order, data) {
    /**
     * When false, the price row is hidden for every order; when true, it still appears only for
     * orders with at least one child order.
     */
    var showTotalPrice: Boolean = true

    override fun convert(holder: BaseViewHolder, item: OrderEntity) {
        holder.addOnClickListener(R.id.cancel_order_textview)
        holder.addOnClickListener(R.id.apply_refund_textview)
        holder.addOnClickListener(R.id.track_package_textview)
        holder.addOnClickListener(R.id.buy_again_textview)
        holder.addOnClickListener(R.id.pay_now_textview)
        holder.addOnClickListener(R.id.pickup_qrcode_textview)
        holder.addOnClickListener(R.id.write_review_textview)

        val binding: ItemOrderBinding = getBinding(holder, ItemOrderBinding::bind)

        //标题
        binding.dateTextview.text = CommonUtil.makeDateDesc(mContext, item.orderDataModel.orderCreateDate, TimeUtil.defaultDateFormatter)

        //是否子单（子母单的情况，如没有子单，则构造一个）
        val childOrders = item.childOrders?.takeIf {
            it.isNotEmpty()
        } ?: listOf(item)

        // Rows are reused, so the sub-adapter and its one subscription stay with the view, disposed
        // with the context's lifecycle; later binds hand it the new orders. The bound order is kept
        // in the view's tag. mContext must be a LifecycleOwner or this cast throws.
        val reusedAdapter = binding.suborderRecyclerview.adapter as? SubOrderAdapter
        val suborderAdapter = reusedAdapter ?: SubOrderAdapter(childOrders)
        binding.suborderRecyclerview.tag = item
        binding.suborderRecyclerview.layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        binding.suborderRecyclerview.adapter = suborderAdapter
        if (reusedAdapter != null) {
            suborderAdapter.setNewData(childOrders)
        } else suborderAdapter.itemClicks()
            .compose(RxUtil.singleClick())
            .compose(RxUtil.getSchedulerComposer())
            .to(RxUtil.autoDispose(mContext as LifecycleOwner))
            .subscribe {
                // Reads the adapter's current data, so after setNewData the index points into the
                // latest orders, not the list the adapter was created with.
                val subOrderId = suborderAdapter.data[it].orderId
                val intent = Intent(mContext, OrderDetailActivity::class.java).apply {
                    putExtra("TAG_ORDER_ID", subOrderId)
                    // The tag is read at click time because this subscription is made only once
                    // per view; a captured item would be the first order ever bound here.
                    putExtra("TAG_IS_SUBORDER", !(binding.suborderRecyclerview.tag as OrderEntity).childOrders.isNullOrEmpty())
                }
                mContext.startActivity(intent)
            }

        //底部价格
        val isShowTotalPrice = item.childOrders.takeIf {
            showTotalPrice
        }.isNullOrEmpty().not()
        if (isShowTotalPrice) {
            binding.llPrice.setVisibility(View.VISIBLE)
            binding.itemsPriceTextview.text = mContext.getString(R.string.common_price, CommonUtil.makePrice(item.oriDataMoney.initFactPrice))
        } else {
            binding.llPrice.setVisibility(View.GONE)
        }

        //底部选项
        val stateModel = item.orderStateModel
        // Rows are recycled, so every button is reset to GONE before the checks below; without
        // this, a button from an earlier order would stay visible.
        listOf(
            binding.orderBottomLayout.cancelOrderTextview
            , binding.orderBottomLayout.applyRefundTextview
            , binding.orderBottomLayout.trackPackageTextview
            , binding.orderBottomLayout.buyAgainTextview
            , binding.orderBottomLayout.payNowTextview
            , binding.orderBottomLayout.pickupQrcodeTextview
            , binding.orderBottomLayout.writeReviewTextview
        ).forEach {
            it.visibility = View.GONE
        }


        //取消订单
        if (stateModel.state in 2 until 6 && stateModel.yn == 1) {
            binding.orderBottomLayout.cancelOrderTextview.visibility = View.VISIBLE
        }

        //申请售后
        if (stateModel.yn ==1&& stateModel.state==9 &&  item.orderItemModels.any { it.appApplyBtnStat == 1 }) {
            // takeIf keeps only a non-empty list, so isShow is true exactly when childOrders is
            // null or empty; the pickup-code and review checks below use the same pattern.
            val isShow = item.childOrders.takeIf {
                !it.isNullOrEmpty()
            }.isNullOrEmpty()
            if (isShow) {
                binding.orderBottomLayout.applyRefundTextview.visibility = View.VISIBLE
            }
        }

        //查看物流
        if (stateModel.yn == 1 && item.childOrders.isNullOrEmpty()) {
            // For deliveryType 2 the button shows for states 3 to 7; any other value, including a
            // missing delivery model, shows it for states 4 to 7.
            val isShow = when (item?.deliveryInfoModel?.deliveryType) {
                2 -> stateModel.state in 3 until 8//自提订单，待取货～已完成都显示
                else -> stateModel.state in 4 until 8//物流配送，配货中到已完成显示
            }
            if (isShow) {
                binding.orderBottomLayout.trackPackageTextview.visibility = View.VISIBLE
            }
        }

        //再次购买
        if (stateModel.state == 9 || stateModel.yn == 0) {
            binding.orderBottomLayout.buyAgainTextview.visibility = View.VISIBLE
        }

        //立即支付
        if (stateModel.state == 2 && stateModel.yn == 1) {
            binding.orderBottomLayout.payNowTextview.visibility = View.VISIBLE
        }

        //提货码自取
        if (stateModel.state == 8 && stateModel.yn == 1) {
            val isShow = item.childOrders.takeIf {
                !it.isNullOrEmpty()
            }.isNullOrEmpty()
            if (isShow) {
                binding.orderBottomLayout.pickupQrcodeTextview.visibility = View.VISIBLE
            }
        }

        //评价晒单
        if (stateModel.state == 9 && stateModel.yn == 1 && item.appReviewBtnStat == 1) {
            val isShow = item.childOrders.takeIf {
                !it.isNullOrEmpty()
            }.isNullOrEmpty()
            if (isShow) {
                binding.orderBottomLayout.writeReviewTextview.visibility = View.VISIBLE
            }
        }
    }
}
