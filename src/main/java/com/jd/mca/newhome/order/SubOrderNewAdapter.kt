/*
 * Binds a list of orders into suborder cards. Each card shows either one product in detail or a
 * horizontal strip of product thumbnails, plus a status label and an optional pickup tip. For each
 * card, convert sets the spacing, sums quantities and picks the single or multi layout. It then
 * derives the status text and color from the order's state fields and delivery info. Each holder
 * owns a thumbnail adapter that is wired up in init, and a tap on any thumbnail is passed to
 * clickItem with the card's position.
 */
package com.jd.mca.newhome.order

import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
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

class SubOrderNewAdapter(data: List<OrderEntity>) :
    RxBaseQuickAdapter<OrderEntity, SubOrderNewAdapter.SubOrderNewViewHolder>(R.layout.item_suborder, data)
{

    override fun convert(holder: SubOrderNewViewHolder, item: OrderEntity) {
        val position = holder.layoutPosition
        val binding = getBinding(holder, ItemSuborderBinding::bind)
        // Only cards after the first get an 8dp gap. The else branch resets the margin to 0
        // because a recycled view may still carry the margin from another position.
        if (position > 0) {
            val layoutParams = binding.root.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.topMargin = SystemUtil.dip2px(mContext, 8f)
            binding.root.layoutParams = layoutParams
        } else {
            val layoutParams = binding.root.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.topMargin = 0
            binding.root.layoutParams = layoutParams
        }
        // Adds up oriBuyAmount over all items, truncated by toInt. For example, amounts 2 and 3
        // give 5, and both layouts show this total.
        var totalQuantity = 0
        for (model in item.orderItemModels!!) {
            totalQuantity += model.oriBuyAmount.toInt()
        }
        // More than one item shows the thumbnail strip; otherwise the first item is shown in
        // detail.
        if (item.orderItemModels!!.size > 1) {
            //多个商品
            binding.singleItemLayout.visibility = View.GONE
            binding.itemsLayout.visibility = View.VISIBLE
            binding.itemsPriceTextview.text = mContext.getString(
                R.string.common_price,
                CommonUtil.makePrice(item.oriDataMoney.initFactPrice)
            )
            // getQuantityString chooses the plural form from totalQuantity and also formats the
            // number in, then any colon is removed from the result.
            binding.itemsTotalQuantityTextview.text = (mContext.resources.getQuantityString(R.plurals.order_list_single_total_quantity, totalQuantity, totalQuantity)).replace(":", "")
            // The thumbnail list is replaced on every bind because holders are reused across
            // different orders.
            holder.itemsAdapter.setNewData(item.orderItemModels)
        } else {
            //单个商品
            binding.singleItemLayout.visibility = View.VISIBLE
            binding.itemsLayout.visibility = View.GONE
            val model = item.orderItemModels[0]
            binding.skuImageView.updateImage(model.logoImgUrl)
            binding.skuNameTextview.text = model.name

            // apply returns its receiver, so the run branch executes only when saleAttrs is null,
            // which hides the attribute text.
            model.saleAttrs?.apply {
                binding.saleAttrTextview.visibility = View.VISIBLE
                binding.saleAttrTextview.text = CommonUtil.makeSaleAttrDesc(this)
            } ?: run {
                binding.saleAttrTextview.visibility = View.GONE
            }


            binding.priceTextview.text = mContext.getString(
                R.string.common_price,
                CommonUtil.makePrice(item.oriDataMoney.initFactPrice)
            )
            binding.totalQuantityTextview.text = (mContext.resources.getQuantityString(R.plurals.order_list_single_total_quantity, totalQuantity, totalQuantity)).replace(":", "")
            // The gift marker shows whenever basePrice is non-null.
            binding.giftSkuImageview.visibility = if (model.basePrice == null) View.GONE else View.VISIBLE
        }

        val orderStateModel = item.orderStateModel
        // State 2 with yn 1 uses the primary color; every other combination uses color_161616.
        if (orderStateModel.state == 2 && orderStateModel.yn == 1) {
            binding.statusTextview.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary))
        } else {
            binding.statusTextview.setTextColor(ContextCompat.getColor(mContext, R.color.color_161616))
        }
        // A non-empty stateDesc takes precedence. Otherwise yn 0 shows cancelled, deliveryType 2
        // uses the delivery status, and anything else, including a null deliveryInfoModel, uses
        // the pickup status.
        if (item.orderStateModel.stateDesc != null && item.orderStateModel.stateDesc!!.isNotEmpty()) {
            binding.statusTextview.text = item.orderStateModel.stateDesc
        } else {
            if (orderStateModel.yn == 0) {//已取消
                binding.statusTextview.text = mContext.getString(R.string.order_list_status_cancelled)
            } else {
                binding.statusTextview.text = if (item.deliveryInfoModel != null && item.deliveryInfoModel?.deliveryType == 2) {//配送
                    OrderUtil.getOrderDeliveryStatus(mContext, orderStateModel.state)
                } else {//取货
                    OrderUtil.getOrderPickupStatus(mContext, orderStateModel.state, item.deliveryInfoModel)
                }
            }
        }

        // The tip is hidden by default on each bind. Only state 8 with yn 1 and sendPay "1" shows
        // the picked-up tip.
        binding.shopOpenTimeLayout.visibility = View.GONE
        if (orderStateModel.state == 8 && orderStateModel.yn == 1) {
            if (item.orderDataModel.sendPay == "1") {
                //sendPay 为 1 时显示取货提示
                binding.shopOpenTimeLayout.visibility = View.VISIBLE
                binding.shopOpenTimeTextview.text = mContext.getString(R.string.order_fresh_picked_up_tips)
            } else {
                binding.shopOpenTimeLayout.visibility = View.GONE
            }
        } else {
            binding.shopOpenTimeLayout.visibility = View.GONE
        }
    }

    /**
     * Declared inner so it can call the outer adapter's clickItem.
     */
    inner class SubOrderNewViewHolder(view: View) : BaseViewHolder(view) {

        /**
         * Created empty and filled in convert for each bound order.
         */
        val itemsAdapter = ItemsNewAdapter(listOf())

        init {
            val itemsRecyclerview = view.findViewById<RecyclerView>(R.id.items_recyclerview)
            // If the layout has no items_recyclerview, nothing is wired and the thumbnail adapter
            // stays unattached.
            itemsRecyclerview?.let {
                it.layoutManager = LinearLayoutManager(it.context, RecyclerView.HORIZONTAL, false)
                it.adapter = itemsAdapter
                itemsAdapter.itemClicks()
                    .compose(RxUtil.getSchedulerComposer())
                    .to(RxUtil.autoDispose(it.context as LifecycleOwner))
                    .subscribe {
                        // Reports the enclosing card's layoutPosition, read at tap time, not the
                        // index of the tapped thumbnail.
                        clickItem(layoutPosition)
                    }
            }
        }

    }

    class ItemsNewAdapter(data: List<OrderItemModel>) :
        RxBaseQuickAdapter<OrderItemModel, BaseViewHolder>(
            R.layout.item_order_items, data) {

        override fun convert(holder: BaseViewHolder, item: OrderItemModel) {
            val position = holder.layoutPosition
            val binding = getBinding(holder, ItemOrderItemsBinding::bind)
            val lp = binding.root.layoutParams as ViewGroup.MarginLayoutParams
            // The first thumbnail gets a 12dp left margin and the others 8dp; the last gets a 12dp
            // right margin and the others 0. With three items, position 2 gets 8dp left and 12dp
            // right, while a single item gets 12dp on both sides.
            lp.leftMargin = if (position == 0) SystemUtil.dip2px(mContext, 12f) else SystemUtil.dip2px(mContext, 8f)
            lp.rightMargin = if (position == data.size - 1) SystemUtil.dip2px(mContext, 12f) else 0
            binding.root.layoutParams = lp

            binding.itemSkuImageView.updateImage(item.logoImgUrl)
            binding.giftImageview.visibility = if (item.basePrice == null) View.GONE else View.VISIBLE
        }
    }

}
