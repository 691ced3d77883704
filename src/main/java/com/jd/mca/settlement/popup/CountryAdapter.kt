/*
 * Binds each country to a list row. The row whose isoCode equals CommonUtil.regionCode is marked
 * as selected, by both its text color and its checkbox. A flag image is shown only when the entry
 * has an image URL.
 */
package com.jd.mca.settlement.popup

import android.graphics.Color
import android.view.View
import com.chad.library.adapter.base.BaseViewHolder
import com.jd.mca.R
import com.jd.mca.address.model.CountryEntity
import com.jd.mca.base.RxBaseQuickAdapter
import com.jd.mca.databinding.ItemSettingCountryBinding
import com.jd.mca.util.CommonUtil
import com.jd.mca.util.ImageUtil

internal class CountryAdapter(data: List<CountryEntity>) :
    RxBaseQuickAdapter<CountryEntity, BaseViewHolder>(R.layout.item_setting_country, data) {

    override fun convert(holder: BaseViewHolder, item: CountryEntity) {
        val viewBinding = getBinding(holder, ItemSettingCountryBinding::bind)
        viewBinding.tvCountry.text = item.countryName
        // Selection is recomputed from the shared region code on every bind, so a change to
        // regionCode shows only after the rows are bound again.
        val selected = CommonUtil.regionCode == item.isoCode
        // Both branches set a color because a recycled row view keeps the color of the row it last
        // showed.
        if (selected) {
            viewBinding.tvCountry.setTextColor(Color.parseColor("#FC3A28"))
        } else {
            viewBinding.tvCountry.setTextColor(Color.parseColor("#333333"))
        }
        viewBinding.cbCountry.isChecked = selected
        if (item.imgUrl.isNotEmpty()) {
            viewBinding.ivCountry.visibility = View.VISIBLE
            ImageUtil.loadImage(viewBinding.ivCountry, item.imgUrl)
        } else {
            // INVISIBLE keeps the image's space reserved. Resetting visibility here also clears a
            // recycled row that last showed an image.
            viewBinding.ivCountry.visibility = View.INVISIBLE
        }
    }
}
