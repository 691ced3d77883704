/*
 * Shows the returned-item count from an AfterSaleQuantity. The view is hidden until setData gets a
 * non-null value and is hidden again on null.
 */
package com.jd.mca.aftersale.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.jd.mca.R
import com.jd.mca.aftersale.model.AfterSaleQuantity

class AfterSaleQuantityView @JvmOverloads constructor(context: Context, attrs : AttributeSet? = null, defStyleAttr : Int = 0, defStyleRes: Int = 0) : LinearLayout(context, attrs, defStyleAttr, defStyleRes)  {
    /**
     * The lookup is lazy, so it first runs after init has inflated the layout into this view.
     */
    private val quantityTextview by lazy {
        findViewById<TextView>(R.id.quantity_textview)
    }

    init {
        orientation = LinearLayout.VERTICAL
        inflate(context, R.layout.aftersale_quantity_layout, this)
        visibility = View.GONE
    }

    fun setData(quantityInfo: AfterSaleQuantity?) {
        if (null != quantityInfo) {
            quantityTextview.text = quantityInfo.afsReturnNum.toString()
            visibility = View.VISIBLE
        } else {
            visibility = View.GONE
        }
    }

}
