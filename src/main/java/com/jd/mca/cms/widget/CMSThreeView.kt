/*
 * Identical to CMSTwoView except that init asks initLayoutManager for three columns.
 */
package com.jd.mca.cms.widget

import android.content.Context
import android.util.AttributeSet

/**
 * 3块内容展示（1行3列）
 */
class CMSThreeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    CMSTwoView(context, attrs, defStyleAttr) {
    init {
        initLayoutManager(3)
    }
}
