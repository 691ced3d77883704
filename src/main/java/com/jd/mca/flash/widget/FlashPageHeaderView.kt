/*
 * Gives the shared refresh header a transparent container background so the flash page shows
 * through while the header is pulled.
 */
package com.jd.mca.flash.widget

import android.content.Context
import android.graphics.Color
import android.view.View
import com.jd.mca.R
import com.jd.mca.widget.RefreshHeaderView

class FlashPageHeaderView @JvmOverloads constructor(context: Context) : RefreshHeaderView(context) {

    init {
        findViewById<View>(R.id.llRefreshContainer)?.setBackgroundColor(Color.TRANSPARENT)
    }
}
