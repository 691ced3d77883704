/*
 * Reports the password-setting step to JDLoginUtil.mRegisterSubject with the same event names as
 * RegisterCallback: REGISTER_SUCCESS on success, and REGISTER_FAIL with message and code from
 * onError or onFail. Subscribers get identical events from both steps, so only the log tag tells
 * them apart.
 */
package com.jd.mca.util.jd

import com.google.gson.Gson

import jd.wjlogin_sdk.common.listener.OnCommonCallback
import jd.wjlogin_sdk.model.ErrorResult
import jd.wjlogin_sdk.model.FailResult

import timber.log.Timber

class SetPwdCallback : OnCommonCallback() {

    override fun onSuccess() {
        Timber.d("[globalRegister_pwd] onSuccess")
        JDLoginUtil.mRegisterSubject.onNext(JDLoginUtil.RegisterData("REGISTER_SUCCESS"))
    }

    override fun onError(errorResult: ErrorResult) {
        Timber.d("[globalRegister_pwd] onError: ${Gson().toJson(errorResult)}")
        // errorCode becomes text because replyCode is a String that it shares with the FailResult
        // path.
        JDLoginUtil.mRegisterSubject.onNext(JDLoginUtil.RegisterData("REGISTER_FAIL").apply {
            msg = errorResult.errorMsg
            replyCode = errorResult.errorCode.toString()
        })
    }

    override fun onFail(failResult: FailResult) {
        Timber.d("[globalRegister_pwd] onFail: ${Gson().toJson(failResult)}")
        JDLoginUtil.mRegisterSubject.onNext(JDLoginUtil.RegisterData("REGISTER_FAIL").apply {
            msg = failResult.message
            replyCode = failResult.replyCode.toString()
        })
    }
}
