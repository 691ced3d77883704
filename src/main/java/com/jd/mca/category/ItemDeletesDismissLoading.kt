/*
 * Hides the activity's loading indicator once a delete response arrives, without checking whether
 * the response reports success.
 */
package com.jd.mca.category

import com.jd.mca.api.entity.ColorResultEntity
import io.reactivex.rxjava3.functions.Consumer
import kotlin.Unit

internal class ItemDeletesDismissLoading(private val activity: CategoryResultActivity) : Consumer<ColorResultEntity<Unit>> {
    override fun accept(it: ColorResultEntity<Unit>) {
        activity.dismissLoading()
    }
}
