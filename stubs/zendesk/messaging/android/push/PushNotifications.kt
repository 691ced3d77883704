// Stand-in for Zendesk messaging push (zendesk.messaging.android.push): with no Zendesk service no push
// comes from messaging, so the app handles every push itself.
package zendesk.messaging.android.push

import android.content.Context

enum class PushResponsibility { MESSAGING_SHOULD_DISPLAY, MESSAGING_SHOULD_NOT_DISPLAY, NOT_FROM_MESSAGING }

object PushNotifications {
    fun shouldBeDisplayed(messageData: Map<String, String>): PushResponsibility = PushResponsibility.NOT_FROM_MESSAGING

    fun displayNotification(context: Context, messageData: Map<String, String>) {}

    fun updatePushNotificationToken(pushNotificationToken: String) {}
}
