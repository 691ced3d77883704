/*
 * Exception that holds only a message; the class itself identifies the case.
 */
package com.jd.mca.util.analytics

class McaHttpException(msg: String): Exception(msg) {
}
