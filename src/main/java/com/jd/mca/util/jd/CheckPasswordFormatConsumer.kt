/*
 * Publishes each non-empty message to mPasswordFormatErrorSubject and drops empty strings, which
 * CheckPasswordFormatMapper returns when a password was given.
 */
package com.jd.mca.util.jd

import io.reactivex.rxjava3.functions.Consumer

object CheckPasswordFormatConsumer : Consumer<String> {

    override fun accept(it: String) {
        it.takeIf { str -> str.isNotEmpty() }?.let {
            JDLoginUtil.mPasswordFormatErrorSubject.onNext(it)
        }
    }
}
