/*
 * Text view that uses the default bold typeface while selected and the plain default typeface
 * otherwise, swapping it before passing the selection state to the superclass.
 */
package com.jd.mca.widget.textview

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class BoldTextView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    override fun setSelected(selected: Boolean) {
        if (selected) {
            this.typeface = Typeface.DEFAULT_BOLD
        } else {
            this.typeface = Typeface.DEFAULT
        }
        super.setSelected(selected)
    }

}
