/*
 * Declares a RelativeLayout subclass for SKU prices with only the standard view constructors and
 * no behaviour of its own.
 */
package com.jd.mca.widget.sku

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

class SkuPriceView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
                                             defStyleRes: Int = 0) : RelativeLayout(context, attrs, defStyleAttr, defStyleRes)
