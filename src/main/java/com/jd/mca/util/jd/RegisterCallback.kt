/*
 * Turns the login SDK's three registration outcomes into RegisterData events on
 * JDLoginUtil.mRegisterSubject, for subscribers to split with the Register predicates and mappers.
 * Success emits REGISTER_SUCCESS, while both onError and onFail emit REGISTER_FAIL carrying a
 * message and a reply code.
 */
package com.jd.mca.util.jd

import com.google.gson.Gson

import jd.wjlogin_sdk.common.listener.OnCommonCallback
import jd.wjlogin_sdk.model.ErrorResult
import jd.wjlogin_sdk.model.FailResult

import timber.log.Timber

class RegisterCallback : OnCommonCallback() {

    override fun onSuccess() {
        Timber.d("[globalRegister] onSuccess")
        JDLoginUtil.mRegisterSubject.onNext(JDLoginUtil.RegisterData("REGISTER_SUCCESS"))
    }

    override fun onError(errorResult: ErrorResult) {
        Timber.d("[globalRegister] onError: ${Gson().toJson(errorResult)}")
        // errorCode is turned to text so that error and fail results fill the same String
        // replyCode field.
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
