/*
 * Message record: plan id, title, content, send time as text and timestamp, optional image, url
 * and extra; url is reassignable.
 */
package com.jd.mca.api.entity

data class MessageEntity(val planId: String, val title: String, val content: String,
                         val imgUrl: String?, var url: String?, val sendTime: String, val sendTimeTimeStamp: Long, val extraInfo: MessageExtra?)
