package com.jd.mca.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * Container of a zip code entry in the zip code popup and the join-member address form.
 */
class ZipCodeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs)
