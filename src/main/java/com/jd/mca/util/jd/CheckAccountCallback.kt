/*
 * Turns account-check callbacks from the login SDK into AccountData events on
 * JDLoginUtil.mAccountSubject. Each event is tagged by funcName, so downstream predicates can
 * split the success, failure and registration-stop cases.
 */
package com.jd.mca.util.jd

import com.google.gson.Gson
import com.jd.mca.util.CommonUtil

import jd.wjlogin_sdk.common.listener.OnCommonCallback
import jd.wjlogin_sdk.model.ErrorResult
import jd.wjlogin_sdk.model.FailResult

import timber.log.Timber

class CheckAccountCallback : OnCommonCallback() {

    override fun onSuccess() {
        Timber.d("[globalCheckImageCodeAndAccount] onSuccess")
        JDLoginUtil.mAccountSubject.onNext(JDLoginUtil.AccountData("CHECK_ACCOUNT_SUCCESS"))
    }

    override fun onError(errorResult: ErrorResult) {
        Timber.d("[globalCheckImageCodeAndAccount] onError: ${Gson().toJson(errorResult)}")
        // Error results carry the SDK's message and the error code converted to text.
        JDLoginUtil.mAccountSubject.onNext(JDLoginUtil.AccountData("CHECK_ACCOUNT_FAIL").apply {
            msg = errorResult.errorMsg
            replyCode = errorResult.errorCode.toString()
        })
    }

    override fun onFail(failResult: FailResult) {
        Timber.d("[globalCheckImageCodeAndAccount] onFail: ${Gson().toJson(failResult)}")
        // Reply code 26 yields the registration-stop tag only when
        // CommonUtil.getRegistrationStopSwitch() is true. With the switch off, code 26 is reported
        // as an ordinary CHECK_ACCOUNT_FAIL.
        val funcName = if (failResult.replyCode.toInt() == 26 && CommonUtil.getRegistrationStopSwitch()) {
            "CHECK_ACCOUNT_REGISTRATION_STOP"
        } else {
            "CHECK_ACCOUNT_FAIL"
        }
        JDLoginUtil.mAccountSubject.onNext(JDLoginUtil.AccountData(funcName).apply {
            msg = failResult.message
            replyCode = failResult.replyCode.toString()
        })
    }
}
