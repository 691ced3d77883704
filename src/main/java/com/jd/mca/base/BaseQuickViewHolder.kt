/*
 * View holder base whose exposure callback does nothing until a subclass overrides onViewExposed.
 */
package com.jd.mca.base

import android.view.View
import com.chad.library.adapter.base.BaseViewHolder
import com.jd.mca.home.base.IViewExposedCallback

open class BaseQuickViewHolder<T>(itemView: View) : BaseViewHolder(itemView),
    IViewExposedCallback<T> {

    /**
     * view 显示给用户
     * @param position Int
     */
    override fun onViewExposed(data: T?, position: Int) {
    }
}
