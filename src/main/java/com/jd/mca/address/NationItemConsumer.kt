/*
 * Handles a country chosen in the nation popup: it logs the old and new codes, then stores the new
 * ISO code on the activity and updates its label and flag.
 */
package com.jd.mca.address

import com.jd.mca.R
import com.jd.mca.address.model.DefaultNationEntity
import com.jd.mca.address.model.NationItemEntity
import com.jd.mca.util.ImageUtil
import com.jd.mca.util.jd.JDAnalytics
import io.reactivex.rxjava3.functions.Consumer

internal class NationItemConsumer(
    private val activity: EditAddressNewActivity,
    private val window: NationPopupWindow,
) : Consumer<NationItemEntity> {

    override fun accept(item: NationItemEntity) {
        // Runs before isoCode is reassigned, so oldCode still holds the previous selection.
        JDAnalytics.trackEvent(
            "address", "addressSelectCountryPopup_Click_country",
            mapOf(
                "is_add" to if (activity.isAdd) 1 else 0,
                "oldCode" to activity.isoCode,
                "newCode" to item.isoCode
            )
        )
        // A null code falls back to the Netherlands default.
        activity.isoCode = item.isoCode ?: DefaultNationEntity.Netherlands.isoCode
        activity.mBinding.nationName.text = activity.isoCode.uppercase()
        // With no countryImg, the Holland drawable is shown instead.
        item.countryImg?.let { ImageUtil.loadImage(activity.mBinding.nationLogo, it) }
            ?: run { activity.mBinding.nationLogo.setImageResource(R.drawable.ic_country_holland) }
    }
}
