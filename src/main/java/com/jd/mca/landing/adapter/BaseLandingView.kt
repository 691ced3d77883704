/*
 * A generic RecyclerView holder for landing modules: the adapter supplies a block that fills the
 * view from a module. The holder shows the view only when a module is present.
 */
package com.jd.mca.landing.adapter

import android.view.View
import androidx.core.view.isVisible
import com.jd.mca.api.entity.LandingModuleEntity
import com.jd.mca.home.base.BaseView

class BaseLandingView(
    itemView: View,
    private val bindingBlock: ((data: LandingModuleEntity, position: Int, itemView: View) -> Unit)? = null
) : BaseView<LandingModuleEntity>(itemView) {
    companion object {
        const val viewTypeMainSku = 1
        const val viewTypeSimilarProduct = 2
        const val viewTypeWaterFall = 3
        const val viewTypeTitle = 4
    }

    override fun onBindView(data: LandingModuleEntity?, position: Int) {
        itemView.isFocusableInTouchMode = false
        if (data != null) {
            bindingBlock?.invoke(data, position, itemView)
            itemView.isVisible = true
        } else {
            itemView.isVisible = false
        }
    }
}
