/*
 * An InputFilter that rejects any inserted text that does not fully match the regex, and shows the
 * hint as a toast when the hint is not empty.
 */
package com.jd.mca.util

import android.content.Context
import android.text.InputFilter
import android.text.Spanned
import android.text.TextUtils

import com.luck.picture.lib.tools.ToastUtils

import java.util.regex.Pattern

class TextInputFilter(private val context: Context, private val regex: String, private val hint: String) : InputFilter {
    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        // Returning "" drops the insertion, while null keeps it. An empty source, as in deletions,
        // always passes.
        if (source?.let { Pattern.matches(regex, it) } != true) {
            if (source.toString() != "") {
                if (!TextUtils.isEmpty(hint))
                    ToastUtils.s(context, hint)
                return ""
            }
        }
        return null
    }
}
