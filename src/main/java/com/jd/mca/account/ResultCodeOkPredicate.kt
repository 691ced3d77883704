/*
 * Lets through only activity results returned with Activity.RESULT_OK, so cancelled or failed
 * results are filtered out.
 */
package com.jd.mca.account

import android.app.Activity
import com.jd.mca.base.BaseActivity
import io.reactivex.rxjava3.functions.Predicate

internal object ResultCodeOkPredicate : Predicate<BaseActivity.ActivityResult> {

    override fun test(result: BaseActivity.ActivityResult) = result.resultCode == Activity.RESULT_OK
}
