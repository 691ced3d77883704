/*
 * Extends ShareInfo with two mutable, nullable fields, category and des.
 */
package com.jd.mca.share

import com.jd.mca.api.entity.ShareInfo

data class RouterShareInfo(var category: String?,var des: String?) : ShareInfo()
