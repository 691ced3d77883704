// Stand-in for Zendesk messaging (zendesk.android): its events.
package zendesk.android.events

sealed class ZendeskEvent {
    class UnreadMessageCountChanged(val currentUnreadCount: Int) : ZendeskEvent()
}
