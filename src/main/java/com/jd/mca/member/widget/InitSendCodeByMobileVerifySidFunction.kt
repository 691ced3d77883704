/*
 * Maps a login SDK FailResult to JDVerifyUtil.verifySuccess without reading the failure's
 * contents, so the stream after this step carries InitSuccessData instead of the failure.
 */
package com.jd.mca.member.widget

import com.jd.mca.util.jd.JDVerifyUtil

import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

import jd.wjlogin_sdk.model.FailResult

object InitSendCodeByMobileVerifySidFunction :
    Function<FailResult, ObservableSource<out JDVerifyUtil.InitSuccessData>> {

    override fun apply(it: FailResult): ObservableSource<out JDVerifyUtil.InitSuccessData> {
        return JDVerifyUtil.verifySuccess()
    }

}
