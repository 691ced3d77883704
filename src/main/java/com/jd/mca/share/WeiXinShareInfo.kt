/*
 * Carries a WeChat share request: a target (chat or timeline) and a content type as plain strings,
 * which default to chat and web page, plus the common title, content, icon, link and bitmap fields
 * passed to BasicShareInfo.
 */
package com.jd.mca.share

import android.graphics.Bitmap

data class WeiXinShareInfo(val shareType: String? = SHARE_TYPE_WX,
                           val shareContentType: String? = SHARE_TYPE_CONTENT_WEB,
                                       override val title:String? = null,
                                       override val content:String? = null,
                                       override val icon:String? = null,
                                       override val link:String? = null,
                                       override val bitmap:Bitmap? = null): BasicShareInfo(title, content, icon, link, bitmap) {

    companion object {
        /**
         * WeiXinShare treats every value except SHARE_TYPE_TIMELINE as a chat share.
         */
        const val SHARE_TYPE_WX = "share_type_wx"
        const val SHARE_TYPE_TIMELINE = "share_type_timeline"

        /**
         * WeiXinShare builds a message only for SHARE_TYPE_CONTENT_WEB.
         */
        const val SHARE_TYPE_CONTENT_TEXT = "share_content_text"
        const val SHARE_TYPE_CONTENT_IMAGE = "share_content_image"
        const val SHARE_TYPE_CONTENT_WEB = "share_content_web"
        const val SHARE_TYPE_CONTENT_VIDEO = "share_content_video"
        const val SHARE_TYPE_CONTENT_MUSIC = "share_content_music"
    }
}
