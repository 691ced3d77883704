/*
 * Hides the loading indicator after the bulk delete of unavailable skus responds, without
 * inspecting the response.
 */
package com.jd.mca.category

import com.jd.mca.api.entity.ColorResultEntity
import io.reactivex.rxjava3.functions.Consumer
import kotlin.Unit

internal class NoAvailableDeleteDismiss(private val activity: CategoryResultActivity) : Consumer<ColorResultEntity<Unit>> {
    override fun accept(t: ColorResultEntity<Unit>) {
        activity.dismissLoading()
    }
}
