/*
 * Passes only LinearLayouts whose isEnabled is true, so disabled layouts are filtered out of the
 * stream.
 */
package com.jd.mca.settlement

import android.widget.LinearLayout
import io.reactivex.rxjava3.functions.Predicate

private object EnabledLinearLayoutPredicate : Predicate<LinearLayout> {
    override fun test(linearLayout: LinearLayout): Boolean {
        return linearLayout.isEnabled
    }
}
