/*
 * Binds each SKU spec to a grid cell showing only its value names joined by slashes, so ["Red",
 * "XL"] becomes "Red/XL"; an empty list yields null, which TextView shows as empty text.
 */
package com.jd.mca.search.adapter

import android.widget.TextView

import com.chad.library.adapter.base.BaseViewHolder
import com.jd.mca.R
import com.jd.mca.api.entity.SkuSpecEntity
import com.jd.mca.base.RxBaseQuickAdapter

class GridSpecAdapter(data: List<SkuSpecEntity>) : RxBaseQuickAdapter<SkuSpecEntity, BaseViewHolder>(R.layout.item_search_result_spec_grid, data) {
    override fun convert(holder: BaseViewHolder, item: SkuSpecEntity) {
        holder.getView<TextView>(R.id.grid_spec_value_textview).text =
                item.attrValNames.reduceOrNull { acc, s -> "$acc/$s" }
    }
}
