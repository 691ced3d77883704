/*
 * Binds each SKU spec to a list row that shows the attribute name beside its slash-joined value
 * names.
 */
package com.jd.mca.search.adapter

import android.widget.TextView

import com.chad.library.adapter.base.BaseViewHolder
import com.jd.mca.R
import com.jd.mca.api.entity.SkuSpecEntity
import com.jd.mca.base.RxBaseQuickAdapter

class LinearSpecAdapter(data: List<SkuSpecEntity>) : RxBaseQuickAdapter<SkuSpecEntity, BaseViewHolder>(R.layout.item_search_result_spec_linear, data) {
    override fun convert(holder: BaseViewHolder, item: SkuSpecEntity) {
        val container = holder.itemView
        container.findViewById<TextView>(R.id.linear_spec_name_textview).text = item.attrName
        // reduceOrNull joins the names with no trailing slash, so ["Red", "XL"] gives "Red/XL"; an
        // empty list gives null, which TextView shows as empty.
        container.findViewById<TextView>(R.id.linear_spec_value_textview).text =
                item.attrValNames.reduceOrNull { acc, s -> "$acc/$s" }
    }
}
