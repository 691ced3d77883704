package com.jd.mca.share

import android.graphics.Bitmap

/**
 * link is the only parameter without a default, so callers must pass it, even as null.
 */
open class BasicShareInfo(
    val title: String? = null,
    val content: String? = null,
    val icon: String? = null,
    val link: String?,
    val bitmap: Bitmap? = null
)
