/*
 * Accepts each Boolean and does nothing with it.
 */
package com.jd.mca.settlement

import io.reactivex.rxjava3.functions.Consumer

private object SubmitErrorIgnoreConsumer : Consumer<Boolean> {
    override fun accept(aBoolean: Boolean) {}
}
