/*
 * Unpacks an account-exist response for a mobile number. When data is present, its checkPass flag
 * is published on mMobileExistSubject and also emitted downstream. When data is null, the error
 * text goes to mMobileExistErrorSubject and an empty source is returned.
 */
package com.jd.mca.util.jd

import android.content.Context

import com.jd.mca.R
import com.jd.mca.api.entity.AccountExistEntity
import com.jd.mca.api.entity.ColorResultEntity

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

/**
 * 检测手机号是否已注册 - 结果映射
 */
class CheckMobileExistResultMapper(
    private val context: Context
) : Function<ColorResultEntity<AccountExistEntity>, ObservableSource<out Boolean>> {

    override fun apply(t: ColorResultEntity<AccountExistEntity>): ObservableSource<out Boolean> {
        return t.data?.let {
            JDLoginUtil.mMobileExistSubject.onNext(it.checkPass)
            Observable.just(it.checkPass)
        } ?: kotlin.run {
            // Falls back to the common_api_error string when the response carries no message.
            val error = t.msg ?: context.getString(R.string.common_api_error)
            JDLoginUtil.mMobileExistErrorSubject.onNext(error)
            Observable.empty()
        }
    }
}
