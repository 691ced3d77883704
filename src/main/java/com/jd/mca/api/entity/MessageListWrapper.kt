/*
 * Groups two non-null MessageEntity lists, msgLists and historyLists, in one response.
 */
package com.jd.mca.api.entity

data class MessageListWrapper(val msgLists: List<MessageEntity>, val historyLists: List<MessageEntity>)
