/*
 * Lists the two verification channels: mobile and email.
 */
package com.jd.mca.member

enum class VerifyType {
    MOBILE, EMAIL
}
