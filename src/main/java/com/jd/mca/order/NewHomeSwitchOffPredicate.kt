/*
 * Ignores the Int value. It passes items only while CommonUtil.jumpToNewHomeSwitch() returns
 * false, and it checks this again for each item.
 */
package com.jd.mca.order

import com.jd.mca.util.CommonUtil
import io.reactivex.rxjava3.functions.Predicate

internal object NewHomeSwitchOffPredicate : Predicate<Int> {
    override fun test(t: Int): Boolean {
        return !CommonUtil.jumpToNewHomeSwitch()
    }
}
