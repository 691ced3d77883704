/*
 * Renders carrier choices on order confirmation, picking one of two row layouts by view type and
 * filling each binding through a helper matched to that layout. Selection state lives in the
 * activity's shared mSelectedCarrierInfoList. Tapping an unselected row logs an analytics event,
 * updates that list, then emits on mRefreshCheckoutInfoSubject.
 */
package com.jd.mca.settlement.adapter

import com.chad.library.adapter.base.BaseViewHolder
import com.jd.mca.R
import com.jd.mca.api.entity.CarrierInfo
import com.jd.mca.api.entity.ClassifySku
import com.jd.mca.base.RxBaseMultiQuickAdapter
import com.jd.mca.databinding.ItemBudbeeLockerBinding
import com.jd.mca.databinding.ItemOchamaPickupPointBinding
import com.jd.mca.settlement.OrderConfirmActivity
import com.jd.mca.settlement.adapter.util.ItemCarrierServicePointUtil
import com.jd.mca.settlement.adapter.util.ItemOchamaPickupPointUtil
import com.jd.mca.util.jd.JDAnalytics

/**
 * 订单信息Adapter
 */
class OrderDeliveryTypeAdapter(
    data: List<CarrierInfo>,
    val skus:List<ClassifySku>,
    val pickupType:Int,
    val orderConfirmActivity: OrderConfirmActivity
) :
    RxBaseMultiQuickAdapter<CarrierInfo, BaseViewHolder>(data) {

    /**
     * The type numbers must match the branches in convert, which pick the binding by them.
     */
    init {
        //自提点
        addItemType(0, R.layout.item_ochama_pickup_point)
        // 机柜
        addItemType(1, R.layout.item_budbee_locker)
    }

    override fun convert(holder: BaseViewHolder, item: CarrierInfo) {
        when (holder.itemViewType) {
            0 -> {//自提点
                val ochamaBinding = getBinding(holder, ItemOchamaPickupPointBinding::bind)
                ItemOchamaPickupPointUtil.setViewData(ochamaBinding,item,skus,pickupType, orderConfirmActivity)
            }
            1 -> { // 机柜
                val binding = getBinding(holder, ItemBudbeeLockerBinding::bind)
                ItemCarrierServicePointUtil.setViewData(binding,orderConfirmActivity,item)
            }
        }
        holder.itemView.setOnClickListener {
            // A tap on an already-selected row neither logs nor triggers a refresh.
            if (item.selected) {
                return@setOnClickListener
            }else{
                // Reports "2" only when pickupItemType is 2; any other value, null included, gives
                // "1".
                val type = if( item.pickupItemType == 2 ) "2" else "1"
                //统计 点击carrier选择
                JDAnalytics.trackEvent("settle","mca_settlement_Click_carrierSelect",mapOf("type" to type,"carrierType" to item.type,"carrierId" to item.carrierId,"carrierCode" to item.carrierCode))

                // Keeps one choice per pickup type: with pickupType 1, entries of type 1 are
                // dropped while type 2 or null entries stay.
                orderConfirmActivity.mSelectedCarrierInfoList.removeAll {
                    it.pickupItemType?.let { item ->
                        pickupType == item
                    } ?: false
                }
                orderConfirmActivity.mSelectedCarrierInfoList.add(item)
                // Emitted after the list update so subscribers see the new selection.
                orderConfirmActivity.mRefreshCheckoutInfoSubject.onNext(Unit)
            }
        }

    }

}
