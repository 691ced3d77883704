/*
 * Decodes a data-URI-style Base64 string into a Bitmap and writes a Bitmap out as a JPEG file.
 */
package com.jd.mca.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import java.io.File

object BitmapUtils {
    /*
    * base64转成bitmap
    *@param string base64字符串
    *@return bitmap
    * */
    fun stringToBitmap(string: String): Bitmap? {
        // 将字符串转换成Bitmap类型
        var bitmap: Bitmap? = null
        try {
            val bitmapArray: ByteArray =
                Base64.decode(string.split(",")[1], Base64.DEFAULT)
            bitmap =
                BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.size)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return bitmap
    }

    /** 保存为JPEG文件，失败时不留下文件 */
    fun saveBitmapFile(bitmap: Bitmap, file: File) {
        try {
            // Quality 100; use closes the stream even when compress throws, before the file is
            // deleted.
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
        } catch (e: Exception) {
            e.printStackTrace()
            file.delete()
        }
    }
}
