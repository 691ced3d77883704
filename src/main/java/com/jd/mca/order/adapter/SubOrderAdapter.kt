/*
 * Binds a list of sub-orders into cards, each showing either one item in detail or a horizontal
 * strip of item thumbnails, plus price, total quantity and a status line derived from state codes.
 * convert fills a card from one OrderEntity. Each SubOrderViewHolder owns a nested ItemsAdapter,
 * which is attached to the card's horizontal RecyclerView when the holder is built; convert then
 * hands it the order's items through setNewData. A click on any thumbnail is forwarded to
 * clickItem with the card's position, and the subscription is auto-disposed through the view
 * context treated as a LifecycleOwner.
 */
package com.jd.mca.order.adapter

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseViewHolder
import com.jd.mca.R
import com.jd.mca.api.entity.OrderEntity
import com.jd.mca.api.entity.OrderItemModel
import com.jd.mca.base.RxBaseQuickAdapter
import com.jd.mca.databinding.ItemOrderItemsBinding
import com.jd.mca.databinding.ItemSuborderBinding
import com.jd.mca.util.CommonUtil
import com.jd.mca.util.OrderUtil
import com.jd.mca.util.RxUtil
import com.jd.mca.util.SystemUtil

class SubOrderAdapter(data: List<OrderEntity>) : RxBaseQuickAdapter<OrderEntity, SubOrderAdapter.SubOrderViewHolder>(R.layout.item_suborder, data) {
    override fun convert(holder: SubOrderViewHolder, item: OrderEntity) {
        val position = holder.layoutPosition
        val viewBinding = holder.getBinding(ItemSuborderBinding::bind)
        // Every card after the first gets an 8dp gap above it, while position 0 gets none, so the
        // list starts flush at the top.
        val topMargin = if (position > 0) SystemUtil.dip2px(mContext, 8f) else 0
        viewBinding.root.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            this.topMargin = topMargin
        }
        // Sums oriBuyAmount over all items, so amounts 2 and 3 give 5. Both branches display this
        // unit total, not the number of item lines.
        val totalQuantity = item.orderItemModels.sumOf { it.oriBuyAmount.toInt() }
        // Two or more items use the thumbnail strip. Otherwise the single-item layout is used, and
        // it reads index 0, so it needs at least one item.
        if (item.orderItemModels.size > 1) {
            viewBinding.singleItemLayout.visibility = View.GONE
            viewBinding.itemsLayout.visibility = View.VISIBLE
            viewBinding.itemsPriceTextview.text =
                mContext.getString(R.string.common_price, CommonUtil.makePrice(item.oriDataMoney.initFactPrice))
            viewBinding.itemsTotalQuantityTextview.text =
                mContext.resources.getQuantityString(R.plurals.order_list_single_total_quantity, totalQuantity, totalQuantity).replace(":", "")
            holder.itemsAdapter.setNewData(item.orderItemModels)
        } else { // 单个商品单独展示
            viewBinding.singleItemLayout.visibility = View.VISIBLE
            viewBinding.itemsLayout.visibility = View.GONE
            val orderEntity = item.orderItemModels[0]
            viewBinding.skuImageView.updateImage(orderEntity.logoImgUrl)
            viewBinding.skuNameTextview.text = orderEntity.name
            val saleAttrs = orderEntity.saleAttrs
            if (saleAttrs != null) {
                viewBinding.saleAttrTextview.visibility = View.VISIBLE
                viewBinding.saleAttrTextview.text = CommonUtil.makeSaleAttrDesc(saleAttrs)
            } else {
                viewBinding.saleAttrTextview.visibility = View.GONE
            }
            viewBinding.priceTextview.text =
                mContext.getString(R.string.common_price, CommonUtil.makePrice(item.oriDataMoney.initFactPrice))
            viewBinding.totalQuantityTextview.text =
                mContext.resources.getQuantityString(R.plurals.order_list_single_total_quantity, totalQuantity, totalQuantity).replace(":", "")
            // The gift badge appears whenever basePrice is non-null, whatever its value.
            viewBinding.giftSkuImageview.visibility = if (orderEntity.basePrice != null) View.VISIBLE else View.GONE
        }
        val orderStateModel = item.orderStateModel
        // Only the combination state 2 with yn 1 gets the primary color. Every other combination
        // uses the dark text color.
        if (orderStateModel.state == 2 && orderStateModel.yn == 1) {
            viewBinding.statusTextview.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary))
        } else {
            viewBinding.statusTextview.setTextColor(ContextCompat.getColor(mContext, R.color.color_161616))
        }
        // The status text is chosen in priority order: a non-empty stateDesc first, then the
        // cancelled text when yn is 0, then a computed delivery or pickup status.
        if (!item.orderStateModel.stateDesc.isNullOrEmpty()) {
            viewBinding.statusTextview.text = item.orderStateModel.stateDesc
        } else if (orderStateModel.yn == 0) {
            viewBinding.statusTextview.text = mContext.getString(R.string.order_list_status_cancelled)
        } else {
            // A null deliveryInfoModel makes this comparison false, so it falls through to the
            // pickup status.
            viewBinding.statusTextview.text = if (item.deliveryInfoModel?.deliveryType == 2) {
                OrderUtil.getOrderDeliveryStatus(mContext, orderStateModel.state)
            } else {
                OrderUtil.getOrderPickupStatus(mContext, orderStateModel.state, item.deliveryInfoModel)
            }
        }
        // The tip is hidden first because holders are recycled. It becomes visible only for state
        // 8 with yn 1 and sendPay "1".
        viewBinding.shopOpenTimeLayout.visibility = View.GONE
        if (orderStateModel.state == 8 && orderStateModel.yn == 1) {
            if (item.orderDataModel.sendPay == "1") {
                viewBinding.shopOpenTimeLayout.visibility = View.VISIBLE
                viewBinding.shopOpenTimeTextview.text = mContext.getString(R.string.order_fresh_picked_up_tips)
            } else {
                viewBinding.shopOpenTimeLayout.visibility = View.GONE
            }
        } else {
            viewBinding.shopOpenTimeLayout.visibility = View.GONE
        }
    }

    //商品信息
    class ItemsAdapter(data: List<OrderItemModel>) : RxBaseQuickAdapter<OrderItemModel, BaseViewHolder>(R.layout.item_order_items, data) {
        override fun convert(holder: BaseViewHolder, item: OrderItemModel) {
            val layoutPosition = holder.layoutPosition
            val viewBinding = holder.getBinding(ItemOrderItemsBinding::bind)
            viewBinding.root.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                // The first thumbnail gets a 12dp left inset and the others get 8dp spacing; only
                // the last gets a 12dp right inset. For three items, the left margins are 12, 8, 8
                // and the right margins are 0, 0, 12.
                leftMargin = if (layoutPosition == 0) SystemUtil.dip2px(mContext, 12f) else SystemUtil.dip2px(mContext, 8f)
                rightMargin = if (layoutPosition == data.size - 1) SystemUtil.dip2px(mContext, 12f) else 0
            }
            viewBinding.itemSkuImageView.updateImage(item.logoImgUrl)
            viewBinding.giftImageview.visibility = if (item.basePrice != null) View.VISIBLE else View.GONE
        }
    }

    @SuppressLint("CheckResult")
    inner class SubOrderViewHolder(view: View) : BaseViewHolder(view) {
        /**
         * Each holder gets one adapter, created empty and reused on every bind; convert replaces
         * its data.
         */
        val itemsAdapter = ItemsAdapter(emptyList())

        init {
            val recyclerView = view.findViewById<RecyclerView>(R.id.items_recyclerview)
            // findViewById can return null, so the strip setup is skipped entirely when the view
            // is absent.
            if (recyclerView != null) {
                recyclerView.layoutManager = LinearLayoutManager(
                    recyclerView.context, LinearLayoutManager.HORIZONTAL, false
                )
                recyclerView.adapter = itemsAdapter
                itemsAdapter.itemClicks().compose(RxUtil.getSchedulerComposer()).to(
                    RxUtil.autoDispose<Int>((recyclerView.context as LifecycleOwner))
                )
                    .subscribe {
                        // layoutPosition is read when the click arrives rather than at
                        // construction, so it refers to whichever card is bound at that moment.
                        clickItem(layoutPosition)
                    }
            }
        }
    }
}
