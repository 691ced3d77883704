package com.jd.lib_webview

import android.webkit.MimeTypeMap
import java.io.File

object MinTypeUtil {

    /**
     * The MIME type of a file by its extension; any type when the extension is unknown.
     */
    fun getMIMEType(file: File): String {
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension.lowercase()) ?: "*/*"
    }
}
