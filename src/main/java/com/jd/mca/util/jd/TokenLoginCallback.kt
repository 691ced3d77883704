/*
 * Converts the SDK's token-login outcome into LoginData events on JDLoginUtil.mTokenLoginSubject:
 * TOKEN_LOGIN_SUCCESS on success and TOKEN_LOGIN_FAIL otherwise. Unlike the registration
 * callbacks, it sets only msg and no reply code.
 */
package com.jd.mca.util.jd

import com.google.gson.Gson

import jd.wjlogin_sdk.common.listener.OnCommonCallback
import jd.wjlogin_sdk.model.ErrorResult
import jd.wjlogin_sdk.model.FailResult

import timber.log.Timber

class TokenLoginCallback: OnCommonCallback() {
    override fun onSuccess() {
        Timber.d("[globalBindAccountLogin] onSuccess")
        JDLoginUtil.mTokenLoginSubject.onNext(JDLoginUtil.LoginData("TOKEN_LOGIN_SUCCESS"))
    }

    override fun onError(errorResult: ErrorResult) {
        Timber.d("[globalBindAccountLogin] onError: ${Gson().toJson(errorResult)}")
        // TokenLoginFailMapper reads msg with !!, so msg must be non-null here.
        JDLoginUtil.mTokenLoginSubject.onNext(JDLoginUtil.LoginData("TOKEN_LOGIN_FAIL").apply {
            msg = errorResult.errorMsg
        })
    }

    override fun onFail(failResult: FailResult) {
        Timber.d("[globalBindAccountLogin] onFail: ${Gson().toJson(failResult)}")
        JDLoginUtil.mTokenLoginSubject.onNext(JDLoginUtil.LoginData("TOKEN_LOGIN_FAIL").apply {
            msg = failResult.message
        })
    }
}
