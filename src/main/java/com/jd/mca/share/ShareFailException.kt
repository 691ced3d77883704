/*
 * Declares an exception type that carries no message, cause or fields.
 */
package com.jd.mca.share

class ShareFailException : Exception()
