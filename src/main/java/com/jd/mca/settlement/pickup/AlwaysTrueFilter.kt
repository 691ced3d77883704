/*
 * Supplies an Int predicate that accepts every value, so filtering with it drops nothing.
 */
package com.jd.mca.settlement.pickup

@Suppress("SpellCheckingInspection")
val AlwaysTrueFilter: (Int) -> (Boolean) = { true }
