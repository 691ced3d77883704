/*
 * Builds and launches system intents for dialing, texting, opening a URL in a browser and opening
 * a local file in another app. The three companion helpers are static and let startActivity
 * exceptions reach the caller. openFileByOtherApp needs an instance and ignores a failed launch.
 */
package com.jd.lib_webview

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build

import androidx.core.content.FileProvider

import java.io.File

class IntentUtil {

    companion object {

        /**
         * 打开拨号意图
         */
        fun openDialIntent(context: Context, number: String) {
            val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$number"))
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }

        /**
         * 短信意图
         */
        fun smsToSomeOne(context: Context, mobileNumber: String, smsBody: String?) {
            val uri = Uri.parse("smsto:$mobileNumber")
            val intent = Intent(Intent.ACTION_SENDTO, uri)
            if (!smsBody.isNullOrEmpty()) {
                intent.putExtra("sms_body", smsBody)
            } else {
                // A null or empty body becomes an empty sms_body extra, so the extra is present
                // either way.
                intent.putExtra("sms_body", "")
            }
            context.startActivity(intent)
        }
        fun openWeb(context: Context, url: String) {
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            val scheme = Uri.parse(url).scheme
            val builder = if (scheme == null || scheme.isEmpty()) Uri.parse("http://$url") else Uri.parse(url)
            intent.data = builder
            context.startActivity(intent)
        }
    }

    /**
     * 通过其它应用打开文件
     */
    fun openFileByOtherApp(context: Context, filePath: String?) {
        val intent = Intent()
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.action = Intent.ACTION_VIEW
        val file = File(filePath)
        if (!file.exists()){return}
        val type = MinTypeUtil.getMIMEType(file)
        var uri: Uri
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, context.packageName+".FileProvider", file)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        } else {
            uri = Uri.fromFile(file)
        }
        intent.setDataAndType(uri, type)
        try {
            context.startActivity(intent)
        } catch (e: Exception) {
        }
    }
}
