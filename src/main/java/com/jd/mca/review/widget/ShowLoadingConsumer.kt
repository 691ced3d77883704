/*
 * Shows the loading indicator for each click it receives, ignoring the click itself; the context
 * must be a BaseActivity or the cast throws.
 */
package com.jd.mca.review.widget

import android.content.Context

import com.jd.mca.base.BaseActivity
import com.jd.mca.base.RxBaseQuickAdapter

import io.reactivex.rxjava3.functions.Consumer

class ShowLoadingConsumer(
    private val context: Context
) : Consumer<RxBaseQuickAdapter.ClickItem> {
    override fun accept(it: RxBaseQuickAdapter.ClickItem) {
        (context as BaseActivity<*>).showLoading()
    }
}
