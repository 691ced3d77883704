/*
 * Accepts an edit only when the whole text it would produce matches the given pattern. A rejected
 * non-empty insertion returns an empty string, and if an EditText was given, a posted task later
 * restores the earlier text with the cursor at its end.
 */
package com.jd.mca.widget.edit

import android.text.InputFilter
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.widget.EditText
import java.util.regex.Pattern

open class CommonInputFilter(val rules: Pattern? = null,
                             val editText: EditText? = null) : InputFilter {
    override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence {
        // The would-be text is dest's prefix, then the new source, then dest's suffix; with dest
        // "12" and "3" typed at 2..2, it gives "123".
        val tempInput =
            SpannableStringBuilder().append(dest?.subSequence(0, dstart)).append(source)
                .append(dest?.subSequence(dend, dest.length)).toString()
        if (rules?.matcher(tempInput)?.matches() == true) {
            return source ?: ""
        }
        val destLength = dest?.length ?: 0
        if ((source?.length ?: 0) > 0 && editText != null) {
            // Rejected input: restore the previous text and move the cursor to the end
            editText.post {
                try {
                    val resultText = dest?.subSequence(0, destLength)?.toString() ?: ""
                    editText.setText(resultText)
                    editText.setSelection(resultText.length)
                } catch (throwable: Throwable) {
                    throwable.printStackTrace()
                }
            }
        }
        return ""
    }
}
