// Stand-in for Zendesk messaging (zendesk.messaging.android): the messaging factory passed to initialize.
package zendesk.messaging.android

class DefaultMessagingFactory
