/*
 * Turns a like click into a login request and emits that same click again only if login reports
 * true.
 */
package com.jd.mca.review.widget

import android.content.Context

import com.jd.mca.base.RxBaseQuickAdapter
import com.jd.mca.util.LoginUtil

import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

class LikeLoginMapper(
    private val context: Context
) : Function<RxBaseQuickAdapter.ClickItem, ObservableSource<out RxBaseQuickAdapter.ClickItem>> {
    override fun apply(clickItem: RxBaseQuickAdapter.ClickItem): ObservableSource<RxBaseQuickAdapter.ClickItem> {
        // take(1) keeps just the first login result, so this inner stream completes; a false
        // result emits nothing and the click is dropped.
        return LoginUtil
            .requestRegister(context)
            .take(1)
            .filter(LikeLoginFilter)
            .map(LikeLoginResultMapper(clickItem))
    }
}
