/*
 * Maps each emitted pair of strings to its first element.
 */
package com.jd.mca.account

import io.reactivex.rxjava3.functions.Function

internal object FirstOrEmptyPairMapper1 : Function<Pair<String, String>, String> {

    override fun apply(pair: Pair<String, String>) = pair.first ?: ""
}
