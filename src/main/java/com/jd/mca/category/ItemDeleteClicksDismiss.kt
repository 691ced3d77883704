/*
 * Closes the activity's item delete dialog whenever any value arrives, whether true, false or
 * null.
 */
package com.jd.mca.category

import io.reactivex.rxjava3.functions.Consumer

internal class ItemDeleteClicksDismiss(private val activity: CategoryResultActivity) : Consumer<Boolean> {
    override fun accept(it: Boolean?) {
        activity.mItemDeleteDialog.dismiss()
    }
}
