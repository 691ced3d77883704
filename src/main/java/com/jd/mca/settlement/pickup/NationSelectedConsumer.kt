/*
 * Handles a country picked in the selection popup: it logs the change, then updates the shown ISO
 * code, the flag image and the fragment's country code.
 */
package com.jd.mca.settlement.pickup

import com.jd.mca.address.model.DefaultNationEntity
import com.jd.mca.address.model.NationItemEntity
import com.jd.mca.util.ImageUtil
import com.jd.mca.util.jd.JDAnalytics
import io.reactivex.rxjava3.functions.Consumer
import java.util.Locale

class NationSelectedConsumer(private val fragment: OrderPickupStationFragment) : Consumer<NationItemEntity> {
    override fun accept(entity: NationItemEntity) {
        // Tracking runs before countryCode is reassigned, so oldCode carries the previous
        // selection.
        JDAnalytics.trackEvent(
            "settle",
            "mca_settlement_pickup_SelectCountryPopup_Click_country",
            mapOf("oldCode" to fragment.countryCode, "newCode" to entity.countryCode)
        )
        // A present isoCode is uppercased, for example "nl" becomes "NL"; a null isoCode shows the
        // Netherlands default as it is.
        fragment.mBinding.nationName.text = entity.isoCode?.uppercase(Locale.ROOT)
            ?: DefaultNationEntity.Netherlands.isoCode
        ImageUtil.loadImage(fragment.mBinding.nationLogo, entity.countryImg)
        // A null countryCode falls back to the Netherlands default, so this line never sets the
        // fragment's countryCode to null.
        fragment.countryCode = entity.countryCode ?: DefaultNationEntity.Netherlands.countryCode
    }

}
