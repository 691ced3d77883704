/*
 * Lets through only activity results whose request code equals 0 and filters out all others.
 */
package com.jd.mca.account

import com.jd.mca.base.BaseActivity
import io.reactivex.rxjava3.functions.Predicate

internal object RequestCodeZeroPredicate : Predicate<BaseActivity.ActivityResult> {

    override fun test(result: BaseActivity.ActivityResult) = result.requestCode == 0
}
