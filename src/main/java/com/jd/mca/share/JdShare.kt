/*
 * Routes share registration and share requests to per-platform handlers, and WeChat is the only
 * platform. registerPlatforms stores the Application and registers a WeChat API built from
 * CommonUtil.getSwak(). share dispatches each request to a new WeiXinShare instance.
 * onWeChatResponse forwards responses to WeiXinShare's companion.
 */
package com.jd.mca.share

import android.app.Application
import android.content.Context

import com.jd.mca.util.CommonUtil
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import android.app.Activity

import java.io.IOException

class JdShare {

    companion object {

        /**
         * A non-null value marks registration as done and is the only guard registerPlatforms
         * checks.
         */
        var mApplication: Application? = null

        fun registerPlatforms(application: Application, vararg platforms: SharePlatform) {
            // Only the first call registers anything, so every platform has to be passed in that
            // one call; later calls with other platforms are ignored.
            if (mApplication != null) {
                //已经注册，防止重复注册
                return
            }

            // This is set before the platforms are registered, so if registerWeChat throws, later
            // calls still return early and never retry.
            mApplication = application
            platforms.forEach {
                when (it) {
                    SharePlatform.WeChat -> registerWeChat(application)
                }
            }
        }

        private fun registerWeChat(application: Application) {
            val swak = CommonUtil.getSwak()
            val iWXAPI = WXAPIFactory.createWXAPI(application, swak, true)
            iWXAPI.registerApp(swak)
        }

        /**
         * The default callbacks do nothing, and an IOException from doShare reaches the caller
         * unhandled.
         */
        @Throws(IOException::class)
        fun share(
            context: Activity,
            shareInfo: BasicShareInfo,
            platform: SharePlatform,
            onSuccess: () -> Unit = {},
            onError: (Throwable) -> Unit = {}
        ) {
            when (platform) {
                SharePlatform.WeChat -> WeiXinShare().doShare(context, shareInfo, onSuccess, onError)
            }
        }

        fun onWeChatResponse(resp: BaseResp?) {
            WeiXinShare.onWeChatResponse(resp)
        }

        /**
         * Returns a fresh API instance on each call, built with the same CommonUtil.getSwak() value as
         * registerWeChat.
         */
        fun getWeChatApi(context: Context): IWXAPI {
            return WXAPIFactory.createWXAPI(context, CommonUtil.getSwak(), true)
        }
    }
}
