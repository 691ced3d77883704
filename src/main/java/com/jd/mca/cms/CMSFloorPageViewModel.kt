/*
 * Defines integer status values for FloorData.status, plus a default page index.
 */
package com.jd.mca.cms

internal const val FLOOR_DATA_NORMAL = 0
internal const val FLOOR_DATA_LOADING = 1
internal const val FLOOR_DATA_DISMISS = 2
internal const val DEFAULT_PAGE_INDEX = 1
