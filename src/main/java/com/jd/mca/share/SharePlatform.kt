/*
 * Closed set of share targets, whose only member is the WeChat object.
 */
package com.jd.mca.share

sealed class SharePlatform {
    object WeChat : SharePlatform()
}
