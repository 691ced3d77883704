/*
 * Binds after-sale list entries into cards that show the apply date, the current status and an
 * optional status description. Each card then shows either a single-item row or a horizontal strip
 * of item thumbnails with a total count. Each view holder owns its own nested ItemsAdapter, and
 * taps on any thumbnail are reported as a click on the outer card through clickItem. That
 * subscription is tied to the lifecycle of the hosting context.
 */
package com.jd.mca.aftersale.adapter

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseViewHolder
import com.jd.mca.R
import com.jd.mca.aftersale.model.AfterSaleItemDto
import com.jd.mca.aftersale.model.AfterSaleListEntity
import com.jd.mca.base.RxBaseQuickAdapter
import com.jd.mca.databinding.ItemAftersaleBinding
import com.jd.mca.databinding.ItemOrderItemsBinding
import com.jd.mca.util.CommonUtil
import com.jd.mca.util.RxUtil
import com.jd.mca.util.SystemUtil

class AfterSaleAdapter(
    data: List<AfterSaleListEntity>
) : RxBaseQuickAdapter<AfterSaleListEntity, AfterSaleAdapter.AfterSaleViewHolder>(
    R.layout.item_aftersale, data
) {

    /**
     * The nested adapter is created once per holder and reused when the holder is recycled;
     * convert swaps its data with setNewData instead of creating a new adapter.
     */
    inner class AfterSaleViewHolder(view: View) : BaseViewHolder(view) {
        val itemsAdapter = ItemsAdapter(emptyList())

        init {
            view.findViewById<RecyclerView>(R.id.items_recyclerview)?.run {
                layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                adapter = itemsAdapter
                // The view's context must be a LifecycleOwner, because the cast fails otherwise;
                // the click subscription is disposed when that lifecycle ends.
                itemsAdapter.itemClicks().compose(RxUtil.getSchedulerComposer<Int>())
                    .to(RxUtil.autoDispose(context as LifecycleOwner))
                    .subscribe {
                        // layoutPosition is read when the click happens, so the outer card's
                        // current position is reported; the emitted inner index is ignored.
                        clickItem(layoutPosition)
                    }
            }
        }

    }

    class ItemsAdapter(
        data: List<AfterSaleItemDto>
    ) : RxBaseQuickAdapter<AfterSaleItemDto, BaseViewHolder>(R.layout.item_order_items, data) {
        override fun convert(holder: BaseViewHolder, item: AfterSaleItemDto) {
            val position = holder.layoutPosition
            holder.itemView.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                // The first thumbnail gets a 12dp left margin and the others 8dp; the last also
                // gets a 12dp right margin. For three items the left margins are 12/8/8 and the
                // right margins 0/0/12; a single item gets 12dp on both sides.
                leftMargin = when (position) {
                    0 -> {
                        SystemUtil.dip2px(holder.itemView.context, 12f)
                    }
                    else -> {
                        SystemUtil.dip2px(holder.itemView.context, 8f)
                    }
                }
                rightMargin = if (position == data.size - 1) {
                    SystemUtil.dip2px(holder.itemView.context, 12f)
                } else {
                    0
                }
            }

            val binding = getBinding(holder, ItemOrderItemsBinding::bind)
            binding.itemSkuImageView.updateImage(item.skuUrl, true)
            // The gift badge is hidden only when skuType is 1 and the price is non-zero; every
            // other combination shows it.
            binding.giftImageview.isGone = (item.skuType == 1 && item.price != 0f)
        }
    }


    override fun convert(holder: AfterSaleViewHolder, item: AfterSaleListEntity) {
        val binding = getBinding(holder, ItemAftersaleBinding::bind)
        binding.dateTextview.text =
            CommonUtil.makeDateDesc(mContext, item.serviceDto.applyTime)
        val state = item.appAllStatusDto.currentState
        binding.statusTextview.text = state.appServiceStatusName
        binding.statusNameTextview.text =
            mContext.getString(R.string.aftersale_list_status, state.appServiceStatusName)
        // The description text is assigned only in the visible branch; a null or empty description
        // collapses the whole tips row.
        binding.statusTipsLayout.visibility = if (state.appCurrentServiceStatusDesc.isNullOrEmpty()) {
            View.GONE
        } else {
            binding.statusDescTextview.text = state.appCurrentServiceStatusDesc
            View.VISIBLE
        }
        val size = item.serviceItemDto.size
        // The strip is used only for two or more items; with one item the single-item row shows
        // its name and quantity instead.
        if (size > 1) {
            binding.singleItemLayout.isGone = true
            binding.itemsLayout.isGone = false
            // The plural form is chosen by the item count, and any colon in the formatted text is
            // stripped.
            binding.itemsTotalQuantityTextview.text =
                mContext.resources.getQuantityString(
                    R.plurals.order_list_single_total_quantity, size, size
                ).replace(":", "")

            holder.itemsAdapter.setNewData(item.serviceItemDto)
        } else {
            binding.singleItemLayout.isGone = false
            binding.itemsLayout.isGone = true
            // At least one service item is required here; an empty list makes the index 0 lookup
            // throw.
            val aftersaleItem = item.serviceItemDto[0]
            binding.skuImageView.updateImage(aftersaleItem.skuUrl, true)
            binding.skuNameTextview.text = aftersaleItem.skuName
            binding.quantityTextview.text =
                mContext.getString(R.string.cart_gift_quantity, aftersaleItem.applyNum)
        }
    }
}
