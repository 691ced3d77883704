/*
 * Bridges the login SDK's password-login callback into JDLoginUtil's shared login subject. On
 * success it emits a success tag, and on error it emits a fail tag carrying the error message.
 */
package com.jd.mca.util.jd

import com.google.gson.Gson

import jd.wjlogin_sdk.common.listener.AbsFailureProcessor
import jd.wjlogin_sdk.common.listener.OnLoginCallback
import jd.wjlogin_sdk.model.ErrorResult

import timber.log.Timber

/**
 * The processor is handed to the SDK base class as its failure processor, and it publishes to the
 * same subject.
 */
class PasswordLoginCallback(processor: PasswordLoginProcessor) :
    OnLoginCallback(processor as AbsFailureProcessor) {
    override fun onSuccess() {
        Timber.d("[JDGlobalLoginWithPassword] onSuccess")
        JDLoginUtil.mLoginSubject.onNext(JDLoginUtil.LoginData("PASSWORD_LOGIN_SUCCESS"))
    }

    override fun onError(errorResult: ErrorResult) {
        Timber.d("[JDGlobalLoginWithPassword] onError: ${Gson().toJson(errorResult)}")
        // Unlike the processor's fail events, this one carries no failResult, so
        // PasswordLoginFailMapper yields "null" as its code.
        JDLoginUtil.mLoginSubject.onNext(JDLoginUtil.LoginData("PASSWORD_LOGIN_FAIL").apply {
            msg = errorResult.errorMsg
        })
    }

    override fun beforeHandleResult() {}
}
