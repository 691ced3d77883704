/*
 * Declares doShare, taking an activity, payload and success and error callbacks; it may throw
 * IOException.
 */
package com.jd.mca.share

import android.app.Activity

import java.io.IOException

interface IShare {

    @Throws(IOException::class)
    fun doShare(
        context: Activity,
        shareInfo: BasicShareInfo,
        onSuccess: () -> Unit,
        onError: (error: Throwable) -> Unit
    )

}
