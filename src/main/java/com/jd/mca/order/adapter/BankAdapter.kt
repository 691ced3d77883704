/*
 * Binds each PayBankEntity to an item_order_bank row with its icon and name. The checkbox is
 * ticked for the bank that matches bankWrapper's recently used bank. bankWrapper is mutable, so
 * rows reflect whatever value it holds when they are bound.
 */
package com.jd.mca.order.adapter

import com.chad.library.adapter.base.BaseViewHolder
import com.jd.mca.R
import com.jd.mca.api.entity.PayBankEntity
import com.jd.mca.api.entity.PayBankWrapper
import com.jd.mca.base.RxBaseQuickAdapter
import com.jd.mca.databinding.ItemOrderBankBinding
import com.jd.mca.util.ImageUtil

class BankAdapter(data: List<PayBankEntity>, var bankWrapper: PayBankWrapper? = null
): RxBaseQuickAdapter<PayBankEntity, BaseViewHolder>(R.layout.item_order_bank, data) {

    override fun convert(holder: BaseViewHolder, item: PayBankEntity) {
        val binding = holder.getBinding(ItemOrderBankBinding::bind)
        ImageUtil.loadImage(binding.ivBankIcon, item.bankIcon)
        binding.bankNameTextview.text = item.bankName
        // When bankWrapper or recentlyUsed is null, bankId is compared against null.
        binding.bankCheckbox.isChecked =item.bankId == bankWrapper?.recentlyUsed?.bankId
    }
}
