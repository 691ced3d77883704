/*
 * Hides the loading indicator when a review list result arrives, whatever its success flag; the
 * context must be a BaseActivity or the cast throws.
 */
package com.jd.mca.review.widget

import android.content.Context

import com.jd.mca.api.entity.ColorResultEntity
import com.jd.mca.api.entity.ReviewWrapper
import com.jd.mca.base.BaseActivity

import io.reactivex.rxjava3.functions.Consumer

class ReviewListLoadingConsumer(
    private val context: Context
) : Consumer<ColorResultEntity<ReviewWrapper>> {
    override fun accept(it: ColorResultEntity<ReviewWrapper>) {
        (context as BaseActivity<*>).dismissLoading()
    }
}
