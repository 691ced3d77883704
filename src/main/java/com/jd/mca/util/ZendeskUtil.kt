/*
 * Wraps Zendesk Messaging. init starts the SDK asynchronously; its success callback marks the util
 * ready and registers a listener that stores each new unread count and tells MessageUtil.
 * openZendeskChat returns early until that success callback has run, so chats open only after a
 * successful init.
 */
package com.jd.mca.util

import android.content.Context
import zendesk.android.Zendesk
import zendesk.android.events.ZendeskEvent
import zendesk.messaging.android.DefaultMessagingFactory

/**
 * 在线客服（Zendesk Messaging）
 */
object ZendeskUtil {
    private const val CHANNEL_KEY = "YOUR_ZENDESK_CHANNEL_KEY"

    /**
     * Written only by the init callbacks, so it stays false while initialisation is still pending.
     */
    private var isInitialized = false

    /** 客服未读消息数，变化时通知 MessageUtil */
    var zendeskMessageCount = 0
        private set

    fun initialized() = isInitialized

    fun init(context: Context, language: String) {
        Zendesk.initialize(
            context,
            CHANNEL_KEY,
            successCallback = { zendesk ->
                isInitialized = true
                zendesk.addEventListener { event ->
                    if (event is ZendeskEvent.UnreadMessageCountChanged) {
                        zendeskMessageCount = event.currentUnreadCount
                        MessageUtil.onZendeskMessageChange()
                    }
                }
            },
            failureCallback = { isInitialized = false },
            messagingFactory = DefaultMessagingFactory()
        )
    }

    /** 打开客服会话，带订单号时作为会话标签 */
    fun openZendeskChat(context: Context, orderId: String? = null) {
        if (!isInitialized) return
        // The tag is set before the messaging screen is shown so the conversation carries the
        // order id; with no orderId no tag call is made.
        orderId?.let { Zendesk.instance.messaging.setConversationTags(listOf(it)) }
        Zendesk.instance.messaging.showMessaging(context)
    }
}
