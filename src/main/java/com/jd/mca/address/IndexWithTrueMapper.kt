package com.jd.mca.address

import io.reactivex.rxjava3.functions.Function

/**
 * Tags each index with true, turning Ints into index-flag pairs.
 */
private object IndexWithTrueMapper: Function<Int, Pair<Int, Boolean>> {
    override fun apply(index: Int) = index to true
}
