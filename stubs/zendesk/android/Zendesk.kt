// Stand-in for Zendesk messaging (zendesk.android): there is no Zendesk service here, so initializing
// answers through the failure callback and the chat stays off.
package zendesk.android

import android.content.Context
import zendesk.android.events.ZendeskEvent
import zendesk.messaging.android.DefaultMessagingFactory

class Zendesk private constructor() {
    val messaging = Messaging()

    fun addEventListener(listener: (ZendeskEvent) -> Unit) {}

    class Messaging {
        fun setConversationTags(tags: List<String>) {}

        fun showMessaging(context: Context) {}
    }

    companion object {
        val instance = Zendesk()

        fun initialize(
            context: Context,
            channelKey: String,
            successCallback: (Zendesk) -> Unit,
            failureCallback: (Throwable) -> Unit,
            messagingFactory: DefaultMessagingFactory? = null
        ) {
            failureCallback(IllegalStateException("Zendesk messaging is not available"))
        }
    }
}
