/*
 * Text view that discards the requested typeface and shows one of the two shared fonts from
 * TypeFaces, chosen by style alone.
 */
package com.jd.mca.widget.textview

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

class JdFontTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    override fun setTypeface(tf: Typeface?, style: Int) {

        // Only an exact BOLD match gives the bold font; BOLD_ITALIC and ITALIC fall to the regular
        // one.
        when (style) {
            Typeface.BOLD -> super.setTypeface(TypeFaces.boldTypeFace)
            else -> super.setTypeface(TypeFaces.normalTypeFace)
        }

    }

}
