package com.jd.mca.address

import com.jd.mca.util.LocationResult
import io.reactivex.rxjava3.functions.Predicate

/**
 * Lets a location result through only while the activity's status is ADDRESS_EDIT. The result
 * itself is not examined.
 */
private class EditStatusPredicate(val activity: EditAddressNewActivity):
    Predicate<LocationResult> {
    override fun test(it: LocationResult) = activity.mStatus == EditAddressNewActivity.AddressStatus.ADDRESS_EDIT
}
