/*
 * Holds optional share text, image and link, plus a separate WeChat set; it is open so other
 * classes can extend it.
 */
package com.jd.mca.api.entity

/**
 * 分享信息
 */
open class ShareInfo {
    var shareDesc: String? = null
    var shareImg: String? = null
    var shareLink: String? = null
    var shareTitle: String? = null
    var weChatShareDesc: String? = null
    var weChatShareImg: String? = null
    var weChatShareLink: String? = null
    var weChatShareTitle: String? = null
    /**
     * Only shareSwitch and activityId start non-null, at "0" and empty.
     */
    var shareSwitch: String? = "0"
    var activityId: String? = ""
}
