/*
 * Message-only exception whose distinct type labels this HTTP status group.
 */
package com.jd.mca.util.analytics

class McaHttpCode400(msg: String): Exception(msg) {
}
