/*
 * Builds plain-text share content from a ShareInfo and opens the system chooser. share logs
 * analytics and then calls shareSystem. shareSystem joins the non-empty title, description and
 * link through content and passes the text to shareText.
 */
package com.jd.mca.share

import android.content.Context
import android.content.Intent

import com.jd.mca.R
import com.jd.mca.api.entity.ShareInfo
import com.jd.mca.base.BaseActivity
import com.jd.mca.util.jd.JDAnalytics

object ShareUtil {
    fun share(
        shareInfo: ShareInfo, context: Context?, pageId: String?,
        eventId: String, map: MutableMap<String, String>
    ) {
        // A null context returns before any analytics event is tracked.
        if (context == null) {
            return
        }
        // The caller's map is changed in place, so the entries added here stay in it after the
        // call.
        map["shareTo"] = "systemshare"
        JDAnalytics.trackEvent(pageId, eventId, map)
        JDAnalytics.trackEvent(pageId, "mca_systemshare_show", map)
        shareSystem(shareInfo, context) {
            map["result"] = it
            JDAnalytics.trackEvent(pageId, eventId, map)
        }

    }

    fun shareSystem(shareInfo: ShareInfo, context: Context, shareBlock: (result: String) -> Unit) {
        // 分享为文本分享
        shareText(content(shareInfo), context, shareBlock)

    }

    /**
     * 创建自定义分享(文本分享)
     */
    private fun shareText(
        shareText: String, context: Context, shareBlock: (result: String) -> Unit
    ) {
        val textIntent = Intent(Intent.ACTION_SEND)
        textIntent.type = "text/plain"
        textIntent.putExtra(Intent.EXTRA_TEXT, shareText)
        (context as? BaseActivity<*>)?.let {
            it.startActivity(
                Intent.createChooser(
                    textIntent,
                    context.getString(R.string.common_share)
                )
            )
        }
    }

    /**
     * Example: title "A", empty desc and link "L" give "A\nL". When all three are null or empty,
     * the result is "".
     */
    fun content(shareInfo: ShareInfo): String {
        val builder = StringBuilder()
        shareInfo.shareTitle?.let {
            if (it.isNotEmpty()) it else null
        }?.let {
            builder.append("$it\n")
        }
        shareInfo.shareDesc?.let {
            if (it.isNotEmpty()) it else null
        }?.let {
            builder.append("$it\n")
        }
        shareInfo.shareLink?.let {
            if (it.isNotEmpty()) it else null
        }?.let {
            // The link gets no trailing newline, while the title and description each end with
            // one.
            builder.append(it)
        }
        return builder.toString()
    }
}
