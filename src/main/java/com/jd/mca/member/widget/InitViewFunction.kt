/*
 * Maps text to true when it has at least one character, and to false when it is empty.
 */
package com.jd.mca.member.widget

import io.reactivex.rxjava3.functions.Function

object InitViewFunction : Function<CharSequence, Boolean> {

    override fun apply(it: CharSequence): Boolean {
        return it.isNotEmpty()
    }

}
