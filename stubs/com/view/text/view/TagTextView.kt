// Stand-in for TagTextView (com.view.text): a TextView that takes tag views in front of its text.
package com.view.text.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import com.view.text.addTag

open class TagTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : TextView(context, attrs) {
    fun addTag(view: View, position: Int = 0, left: Int = 0, top: Int = 0, right: Int = 0, extra: Any? = null): TextView =
        (this as TextView).addTag(view, position, left, right)
}
