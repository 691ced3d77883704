/*
 * Product-detail variant of the banner: it shows the right-side notice icon, then sets the image's
 * dimension ratio so that its width follows its height at 64:40.
 */
package com.jd.mca.widget.save10percent

import android.content.Context
import android.util.AttributeSet

class Save10PercentForProductDetailView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : Save10PercentViewBase(context, attrs, defStyleAttr, defStyleRes) {

    fun showValues(imgUrl: String?, text: String?) {
        super.showValues(imgUrl, text, true)
        imageRatio("w,64:40")
    }
}
