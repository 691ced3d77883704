package com.jd.mca.address

/**
 * An Int predicate that accepts every value and ignores its argument.
 */
private object AlwaysTrueLambda: (Int) -> Boolean {
    override fun invoke(p1: Int) = true
}
