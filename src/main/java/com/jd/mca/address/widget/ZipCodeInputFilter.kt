/*
 * Accepts zip-code input only if the resulting text matches: digits alone outside the Netherlands,
 * and there up to four digits then up to two letters. Rejected edits are dropped, and a rejected
 * insertion also schedules the attached field to be reset to its old text cut to maxLength.
 */
package com.jd.mca.address.widget

import android.text.InputFilter
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.widget.EditText
import com.jd.mca.address.model.DefaultNationEntity
import java.util.regex.Pattern

class ZipCodeInputFilter(val editText: EditText? = null, var countryCode: String? = null, var maxLength: Int? = null) : InputFilter {

    val zipCodePattern by lazy { Pattern.compile("^[0-9]{1,4}[a-zA-Z]{0,2}$") }
    val numberPattern by lazy { Pattern.compile("^[0-9]*$") }

    override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence? {
        // Builds the text as it would read after the edit; e.g. dest "12" with dstart=dend=2 and
        // source "3" gives "123".
        val str = SpannableStringBuilder().append(dest?.subSequence(0, dstart)).append(source).append(dest?.subSequence(dend, dest.length)).toString()
        // For the Netherlands "1234AB" passes the longer-than-four branch, while "12A" fails both
        // Dutch branches.
        val result = if ((countryCode != DefaultNationEntity.Netherlands.isoCode && numberPattern.matcher(str).matches()) ||
            (countryCode == DefaultNationEntity.Netherlands.isoCode && str.length <= 4 && numberPattern.matcher(str).matches()) ||
            (countryCode == DefaultNationEntity.Netherlands.isoCode && str.length > 4 && zipCodePattern.matcher(str).matches())
        ) {
            source ?: ""
        } else {
            val srcLength = dest?.length ?: 0
            if ((source?.length ?: 0) > 0) {
                try {
                    // Restore the previous text, cut to the maximum length
                    val removeStr = maxLength?.let { length ->
                        val remove = srcLength.coerceAtMost(length)
                        // With maxLength null the reset text is empty.
                        dest?.subSequence(0, remove)?.toString()
                    } ?: ""
                    // Posting runs the reset after this filter call returns.
                    editText?.post {
                        editText?.setText(removeStr)
                        editText?.setSelection(removeStr.length)
                    }
                } catch (e: Throwable) {
                }
            }
            ""
        }
        return result
    }
}
