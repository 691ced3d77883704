/*
 * Consumes CharSequence emissions without any effect, so only upstream operators do work.
 */
package com.jd.mca.member.widget

import io.reactivex.rxjava3.functions.Consumer

object InitViewConsumer : Consumer<CharSequence> {

    override fun accept(t: CharSequence) {
    }

}
