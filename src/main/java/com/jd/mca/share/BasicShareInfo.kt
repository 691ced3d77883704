/*
 * Open share payload whose fields may all be null; only link has no default.
 */
package com.jd.mca.share

import android.graphics.Bitmap

open class BasicShareInfo(
    open val title: String? = null,
    open val content: String? = null,
    open val icon: String? = null,
    open val link: String?,
    open val bitmap: Bitmap? = null
)
