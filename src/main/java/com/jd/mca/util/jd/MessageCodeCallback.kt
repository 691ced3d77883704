/*
 * Handles the SDK's reply to a request for a verification code. Each outcome is logged, then
 * recorded as an analytics event named for SMS or email, then published as a MessageCodeData on
 * JDLoginUtil.mMessageCodeSubject. Both error and fail publish MESSAGE_CODE_FAIL with a message,
 * so subscribers see a single kind of failure whose text comes from errorMsg or from message.
 */
package com.jd.mca.util.jd

import com.google.gson.Gson
import com.jd.mca.member.VerifyType
import jd.wjlogin_sdk.common.listener.OnDataCallback
import jd.wjlogin_sdk.model.ErrorResult
import jd.wjlogin_sdk.model.FailResult
import jd.wjlogin_sdk.model.SuccessResult
import timber.log.Timber

class MessageCodeCallback(
        private val verifyType: VerifyType,
        private val countryCode: String,
        private val account: String
) : OnDataCallback<SuccessResult>() {

    override fun onSuccess(successResult: SuccessResult) {
        Timber.d("[globalGetMessageCode] onSuccess: %s", Gson().toJson(successResult))
        // Any verifyType other than MOBILE is tracked as email. For a phone, the country code and
        // the account are joined with no separator, so "34" and "612345678" give "34612345678".
        if (verifyType == VerifyType.MOBILE) {
            JDAnalytics.trackEvent("register", "debug_SendSMSCodeSuccess",
                    mapOf("debug_phone" to "$countryCode$account"))
        } else {
            JDAnalytics.trackEvent("register", "debug_SendEmailCodeSuccess",
                    mapOf("debug_email" to account))
        }
        JDLoginUtil.mMessageCodeSubject.onNext(JDLoginUtil.MessageCodeData("MESSAGE_CODE_SUCCESS"))
    }

    override fun onError(errorResult: ErrorResult) {
        Timber.d("[globalGetMessageCode] onError: %s", Gson().toJson(errorResult))
        if (verifyType == VerifyType.MOBILE) {
            // Error events carry the numeric errorCode as text along with errorMsg.
            JDAnalytics.trackEvent("register", "debug_SendSMSCodeError",
                    mapOf("debug_phone" to "$countryCode$account",
                            "debug_errorCode" to errorResult.errorCode.toString(),
                            "debug_errorMessage" to errorResult.errorMsg))
        } else {
            JDAnalytics.trackEvent("register", "debug_SendEmailCodeError",
                    mapOf("debug_email" to account,
                            "debug_errorCode" to errorResult.errorCode.toString(),
                            "debug_errorMessage" to errorResult.errorMsg))
        }
        val data = JDLoginUtil.MessageCodeData("MESSAGE_CODE_FAIL")
        // This msg is what MessageCodeFailMapper returns, and that mapper throws if the value is
        // null.
        data.msg = errorResult.errorMsg
        JDLoginUtil.mMessageCodeSubject.onNext(data)
    }

    override fun onFail(failResult: FailResult) {
        Timber.d("[globalGetMessageCode] onFail: %s", Gson().toJson(failResult))
        if (verifyType == VerifyType.MOBILE) {
            // Fail events carry the whole FailResult serialized to JSON instead of separate code
            // and message fields.
            JDAnalytics.trackEvent("register", "debug_SendSMSCodeFailed",
                    mapOf("debug_phone" to "$countryCode$account",
                            "debug_error" to Gson().toJson(failResult)))
        } else {
            JDAnalytics.trackEvent("register", "debug_SendEmailCodeFailed",
                    mapOf("debug_email" to account,
                            "debug_error" to Gson().toJson(failResult)))
        }
        val data = JDLoginUtil.MessageCodeData("MESSAGE_CODE_FAIL")
        data.msg = failResult.message
        JDLoginUtil.mMessageCodeSubject.onNext(data)
    }
}
