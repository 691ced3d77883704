/*
 * Handles the first registration step. On success it emits nothing itself and instead hands its
 * stored account, flag, password and country to JDLoginUtil.setPwd. Errors and failures emit
 * REGISTER_FAIL on JDLoginUtil.mRegisterSubject with message and code, the same way
 * RegisterCallback does.
 */
package com.jd.mca.util.jd

import com.google.gson.Gson

import jd.wjlogin_sdk.common.listener.OnCommonCallback
import jd.wjlogin_sdk.model.ErrorResult
import jd.wjlogin_sdk.model.FailResult

import timber.log.Timber

/**
 * Holds the registration inputs only so onSuccess can pass them on to the password step.
 */
class RegisterPasswordCallback(
    private val account: String,
    private val phoneNumRegister: Boolean,
    private val password: String,
    private val country: String
) : OnCommonCallback() {

    override fun onSuccess() {
        Timber.d("[globalRegister] onSuccess")
        // Registration went through; the password is set in a second step
        JDLoginUtil.setPwd(account, phoneNumRegister, password, country)
    }

    override fun onError(errorResult: ErrorResult) {
        Timber.d("[globalRegister] onError: ${Gson().toJson(errorResult)}")
        // On this path setPwd is never called, so subscribers see only REGISTER_FAIL.
        JDLoginUtil.mRegisterSubject.onNext(JDLoginUtil.RegisterData("REGISTER_FAIL").apply {
            msg = errorResult.errorMsg
            replyCode = errorResult.errorCode.toString()
        })
    }

    override fun onFail(failResult: FailResult) {
        Timber.d("[globalRegister] onFail: ${Gson().toJson(failResult)}")
        JDLoginUtil.mRegisterSubject.onNext(JDLoginUtil.RegisterData("REGISTER_FAIL").apply {
            msg = failResult.message
            replyCode = failResult.replyCode.toString()
        })
    }
}
