/*
 * Validates zip code input and returns an error message, or an empty string when the value passes.
 */
package com.jd.mca.address

import com.jd.mca.R
import com.jd.mca.widget.JDInputZipCodeView

private class ZipCodeValidator(
    private val zipCodeView: JDInputZipCodeView,
    private val activity: EditAddressActivity
) : (String) -> String {
    override fun invoke(value: String): String {
        return when {
            value.isEmpty() -> zipCodeView.context.getString(R.string.address_input_empty_tips)

            // Because this uses matches(), the whole value must fit the activity's pattern.
            !activity.zipCodePattern.matcher(value).matches() -> zipCodeView.context.getString(R.string.address_zipcode_invalid_tips)

            else -> ""
        }
    }
}
