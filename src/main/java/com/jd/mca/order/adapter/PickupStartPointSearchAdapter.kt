/*
 * Binds one search-result row for a pickup start point, showing its name and formatted address as
 * text and an icon chosen by its type.
 */
package com.jd.mca.order.adapter

import com.chad.library.adapter.base.BaseViewHolder
import com.jd.mca.R
import com.jd.mca.base.RxBaseQuickAdapter
import com.jd.mca.databinding.ItemPickupStartPointSearchBinding
import com.jd.mca.settlement.model.PickupOriginEntity

class PickupStartPointSearchAdapter constructor(data: List<PickupOriginEntity>)
    : RxBaseQuickAdapter<PickupOriginEntity, BaseViewHolder>(R.layout.item_pickup_start_point_search, data) {

    override fun convert(holder: BaseViewHolder, item: PickupOriginEntity) {
        val binding: ItemPickupStartPointSearchBinding = getBinding(holder, ItemPickupStartPointSearchBinding::bind)

        // Null fields become empty text, so a reused row never keeps the previous point's name or
        // address.
        binding.tvTitle.text = item.name ?: ""
        binding.tvContent.text = item.formattedAddress ?: ""
        // Type 1 gets the point icon; any other type value gets the location icon.
        binding.ivPoint.setImageResource(when (item.type) {
            1 -> R.drawable.ic_pickup_search_point
            else -> R.drawable.ic_pickup_search_location
        })
    }
}
