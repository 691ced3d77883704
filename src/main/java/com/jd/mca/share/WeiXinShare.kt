/*
 * Shares a web page to WeChat through the Tencent open SDK and hands the asynchronous reply back
 * to the caller's callbacks. doShare checks that WeChat is installed, builds a webpage message
 * from the share info, sends it, and stores the callbacks with the request's transaction id in a
 * companion field that all instances share. onWeChatResponse, given the SDK's reply, matches it by
 * that id, runs the success or error callback and clears the field. When the sharing activity is
 * destroyed, the pending request is dropped so its callbacks are never run.
 */
package com.jd.mca.share

import android.app.Activity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.jd.mca.R
import com.jd.mca.util.SystemUtil
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import java.io.IOException

class WeiXinShare : IShare, LifecycleEventObserver {

    @Throws(IOException::class)
    override fun doShare(context: Activity, shareInfo: BasicShareInfo, onSuccess: () -> Unit, onError: (Throwable) -> Unit) {
        (context as? LifecycleOwner)?.lifecycle?.removeObserver(this)
        (context as? LifecycleOwner)?.lifecycle?.addObserver(this)
        val weChatApi = JdShare.getWeChatApi(context)
        // Fails before anything is sent, so no pending request is stored.
        if (!weChatApi.isWXAppInstalled) {
            onError(AppNotInstallException())
            return
        }
        when {
            (shareInfo as? WeiXinShareInfo)?.shareContentType == WeiXinShareInfo.SHARE_TYPE_CONTENT_WEB -> {
                val webpage = WXWebpageObject()
                webpage.webpageUrl = shareInfo.link
                val wxMediaMessage = WXMediaMessage(webpage)
                wxMediaMessage.title = shareInfo.title
                wxMediaMessage.description = shareInfo.content
                val thumbBmp = shareInfo.bitmap
                // thumbData stays null when the share info has no bitmap.
                wxMediaMessage.thumbData = thumbBmp?.let {
                    SystemUtil.bmpCompressionToByteArray(context, thumbBmp, weiXinThumbSize, R.drawable.ic_share_logo, 32000)
                }
                //构造一个Req
                val req = SendMessageToWX.Req()
                // For example "<millis>/webpage"; onWeChatResponse compares this exact string with
                // the reply's transaction.
                req.transaction = System.currentTimeMillis().toString() + "/webpage" //transaction字段用于唯一标识一个请求
                req.message = wxMediaMessage
                // Any shareType other than SHARE_TYPE_TIMELINE, including null and the default
                // SHARE_TYPE_WX, goes to a chat session.
                req.scene = if ((shareInfo as? WeiXinShareInfo)?.shareType == WeiXinShareInfo.SHARE_TYPE_TIMELINE) SendMessageToWX.Req.WXSceneTimeline else SendMessageToWX.Req.WXSceneSession
                weChatApi.sendReq(req)
                // Replaces any earlier pending request, so a later reply to the older transaction
                // no longer matches and is ignored.
                weiXinReq = WeiXinReq(req.transaction, onSuccess, onError)
            }
            else -> {
            }
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            // Dropping the callbacks keeps them from running against a destroyed activity.
            Lifecycle.Event.ON_DESTROY -> {
                doClear()
            }
            else -> {
            }
        }
    }

    private fun doClear() {
        weiXinReq ?: return
        weiXinReq = null
    }

    inner class WeiXinReq(val reqId: String, val onSuccess: () -> Unit, val onError: (Throwable) -> Unit)


    companion object {

        const val weiXinThumbSize: Int = 150

        /**
         * Holds at most one outstanding request for the whole process.
         */
        var weiXinReq: WeiXinReq? = null

        fun onWeChatResponse(resp: BaseResp?) {
            resp ?: return
            if (resp.transaction == weiXinReq?.reqId) {
                when (resp.errCode) {
                    BaseResp.ErrCode.ERR_OK -> weiXinReq?.onSuccess?.invoke()
                    BaseResp.ErrCode.ERR_USER_CANCEL -> weiXinReq?.onError?.invoke(ShareCancelException())
                    else -> weiXinReq?.onError?.invoke(ShareFailException())
                }
                // Cleared after handling, so a repeated reply with the same transaction does
                // nothing.
                weiXinReq = null
            }
        }
    }
}
