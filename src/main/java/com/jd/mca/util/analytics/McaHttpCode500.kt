/*
 * Exception with only a message, typed to set apart this status.
 */
package com.jd.mca.util.analytics

class McaHttpCode500(msg: String): Exception(msg) {
}
