/*
 * Pairs each address search response with the query text given at construction. The text is turned
 * into a String when the response arrives, so downstream code knows which query it answers.
 */
package com.jd.mca.address

import com.jd.mca.api.entity.AddressSearchData
import com.jd.mca.api.entity.ColorResultEntity
import io.reactivex.rxjava3.functions.Function

private class AddressSearchMapper(val text: CharSequence):
    Function<ColorResultEntity<AddressSearchData>, Pair<ColorResultEntity<AddressSearchData>, String>> {
    override fun apply(address: ColorResultEntity<AddressSearchData>): Pair<ColorResultEntity<AddressSearchData>, String> {
        return address to text.toString()
    }
}
