/*
 * Both fields are mutable; marketingMessage defaults to false, while searchCode must be passed.
 */
package com.jd.mca.api.body

data class RegisterAppActionsBody(
        var marketingMessage: Boolean = false,
        var searchCode: String?
)
