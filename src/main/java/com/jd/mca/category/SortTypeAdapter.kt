/*
 * Binds each sort option row, using the pair's second value as its label. The check box is ticked
 * only when the first value equals currentType, which starts empty so that no row is checked until
 * it is set.
 */
package com.jd.mca.category

import com.chad.library.adapter.base.BaseViewHolder
import com.jd.mca.R
import com.jd.mca.base.RxBaseQuickAdapter
import com.jd.mca.databinding.ItemCategorySortTypeBinding

internal class SortTypeAdapter(data: List<Pair<String, String>>) : RxBaseQuickAdapter<Pair<String, String>, BaseViewHolder>(R.layout.item_category_sort_type, data) {
    var currentType: String = ""
    override fun convert(holder: BaseViewHolder, item: Pair<String, String>) {
        val itemBinding = getBinding(holder, ItemCategorySortTypeBinding::bind)
        itemBinding.tvSortType.text = item.second
        itemBinding.cbSortType.isChecked = item.first == currentType
    }
}
