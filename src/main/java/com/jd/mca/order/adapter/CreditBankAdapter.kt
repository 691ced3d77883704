/*
 * Fills item_order_bank rows from JdPayType entries, showing each one's icon and name. A row's
 * checkbox is ticked when its cardType equals that of selectedJdPayType.
 */
package com.jd.mca.order.adapter

import com.chad.library.adapter.base.BaseViewHolder
import com.jd.mca.R
import com.jd.mca.api.entity.JdPayType
import com.jd.mca.base.RxBaseQuickAdapter
import com.jd.mca.databinding.ItemOrderBankBinding
import com.jd.mca.util.ImageUtil

class CreditBankAdapter(data: List<JdPayType>, var selectedJdPayType: JdPayType? = null
): RxBaseQuickAdapter<JdPayType, BaseViewHolder>(R.layout.item_order_bank, data) {

    override fun convert(holder: BaseViewHolder, item: JdPayType) {
        val binding = holder.getBinding(ItemOrderBankBinding::bind)
        ImageUtil.loadImage(binding.ivBankIcon, item.icon)
        binding.bankNameTextview.text = item.name
        // Entries are matched by cardType, not identity, so different entries sharing a cardType
        // are all ticked together.
        binding.bankCheckbox.isChecked =item.cardType ==selectedJdPayType?.cardType
    }
}
