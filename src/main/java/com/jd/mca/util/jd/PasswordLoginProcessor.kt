/*
 * Receives the SDK's categorized password-login failures and republishes each one onto
 * JDLoginUtil's shared login subject. Every handler logs the FailResult as JSON and then emits one
 * LoginData. All handlers but one use the fail tag, with the SDK message and the FailResult
 * attached, so subscribers filtering on that tag see one uniform event whichever category fired.
 * onSendMsg alone emits the risk tag with only the FailResult, leaving msg unset.
 */
package com.jd.mca.util.jd

import com.google.gson.Gson

import jd.wjlogin_sdk.common.listener.LoginFailProcessor
import jd.wjlogin_sdk.model.FailResult

import timber.log.Timber

/**
 * Subclasses the SDK's LoginFailProcessor; PasswordLoginCallback takes an instance and passes it
 * to its own base class.
 */
class PasswordLoginProcessor : LoginFailProcessor() {
    override fun onCommonHandler(failResult: FailResult) {
        // Gson serializes the whole FailResult for the debug log on every call.
        Timber.d("[JDGlobalLoginWithPassword] onCommonHandler: ${Gson().toJson(failResult)}")
        JDLoginUtil.mLoginSubject.onNext(JDLoginUtil.LoginData("PASSWORD_LOGIN_FAIL").apply {
            // msg takes the SDK message and failResult takes the whole result, so
            // PasswordLoginFailMapper can pair the message with replyCode.
            msg = failResult.message
            this.failResult = failResult
        })
    }

    /**
     * getBackPassword, accountNotExist and the code-range handlers below emit exactly what
     * onCommonHandler emits; only the log label differs.
     */
    override fun getBackPassword(failResult: FailResult) {
        Timber.d("[JDGlobalLoginWithPassword] getBackPassword: ${Gson().toJson(failResult)}")
        JDLoginUtil.mLoginSubject.onNext(JDLoginUtil.LoginData("PASSWORD_LOGIN_FAIL").apply {
            msg = failResult.message
            this.failResult = failResult
        })
    }

    override fun accountNotExist(failResult: FailResult) {
        Timber.d("[JDGlobalLoginWithPassword] accountNotExist: ${Gson().toJson(failResult)}")
        JDLoginUtil.mLoginSubject.onNext(JDLoginUtil.LoginData("PASSWORD_LOGIN_FAIL").apply {
            msg = failResult.message
            this.failResult = failResult
        })
    }

    override fun handle0x6a(failResult: FailResult) {
        Timber.d("[JDGlobalLoginWithPassword] handle0x6a: ${Gson().toJson(failResult)}")
        JDLoginUtil.mLoginSubject.onNext(JDLoginUtil.LoginData("PASSWORD_LOGIN_FAIL").apply {
            msg = failResult.message
            this.failResult = failResult
        })
    }

    override fun handle0x64(failResult: FailResult) {
        Timber.d("[JDGlobalLoginWithPassword] handle0x64: ${Gson().toJson(failResult)}")
        JDLoginUtil.mLoginSubject.onNext(JDLoginUtil.LoginData("PASSWORD_LOGIN_FAIL").apply {
            msg = failResult.message
            this.failResult = failResult
        })
    }

    override fun handle0x8(failResult: FailResult) {
        Timber.d("[JDGlobalLoginWithPassword] handle0x8: ${Gson().toJson(failResult)}")
        JDLoginUtil.mLoginSubject.onNext(JDLoginUtil.LoginData("PASSWORD_LOGIN_FAIL").apply {
            msg = failResult.message
            this.failResult = failResult
        })
    }

    override fun handleBetween0x7bAnd0x7e(failResult: FailResult) {
        Timber.d("[JDGlobalLoginWithPassword] handleBetween0x7bAnd0x7e: ${Gson().toJson(failResult)}")
        JDLoginUtil.mLoginSubject.onNext(JDLoginUtil.LoginData("PASSWORD_LOGIN_FAIL").apply {
            msg = failResult.message
            this.failResult = failResult
        })
    }

    override fun handleBetween0x77And0x7a(failResult: FailResult) {
        Timber.d("[JDGlobalLoginWithPassword] handleBetween0x77And0x7a: ${Gson().toJson(failResult)}")
        JDLoginUtil.mLoginSubject.onNext(JDLoginUtil.LoginData("PASSWORD_LOGIN_FAIL").apply {
            msg = failResult.message
            this.failResult = failResult
        })
    }

    /**
     * This is the only handler on the risk tag: PasswordLoginRiskFilter requires failResult to be
     * non-null, which this sets, and PasswordLoginRiskFailResultMapper then unwraps it.
     */
    override fun onSendMsg(failResult: FailResult) {
        Timber.d("[JDGlobalLoginWithPassword] onSendMsg: ${Gson().toJson(failResult)}")
        JDLoginUtil.mLoginSubject.onNext(JDLoginUtil.LoginData("PASSWORD_LOGIN_RISK").apply {
            this.failResult = failResult
        })
    }
}
