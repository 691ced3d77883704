/*
 * A LinearLayout that inflates its title layout into itself when built, and setData puts the given
 * string into that layout's title text view.
 */
package com.jd.mca.landing.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.jd.mca.databinding.LandingTitleTextLayoutBinding

class LandingTitleView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Passing this as the parent attaches the inflated views to this view, so they exist before
     * any setData call.
     */
    private val viewBinding: LandingTitleTextLayoutBinding =
        LandingTitleTextLayoutBinding.inflate(LayoutInflater.from(context), this)

    fun setData(title: String) {
        viewBinding.tvTitle.text = title
    }
}
