/*
 * Wraps one non-null medium string as the whole message body.
 */
package com.jd.mca.api.body

data class SendMessageBody(
    val medium: String //电话号码
)
