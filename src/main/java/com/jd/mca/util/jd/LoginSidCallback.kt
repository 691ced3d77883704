/*
 * Forwards the SDK's result for a login sid request to JDLoginUtil.mSidSubject as SidData tagged
 * LOGIN_SID_SUCCESS, LOGIN_SID_ERROR or LOGIN_SID_FAIL. The error and fail cases attach the
 * ErrorResult or FailResult so subscribers can read it. RegisterSidCallback publishes on the same
 * subject, so the LOGIN_ prefix is the only thing that separates these events.
 */
package com.jd.mca.util.jd

import com.google.gson.Gson
import jd.wjlogin_sdk.common.listener.OnCommonCallback
import jd.wjlogin_sdk.model.ErrorResult
import jd.wjlogin_sdk.model.FailResult
import timber.log.Timber

class LoginSidCallback internal constructor() : OnCommonCallback() {

    override fun onSuccess() {
        Timber.d("[globalGetSid] onSuccess")
        JDLoginUtil.mSidSubject.onNext(JDLoginUtil.SidData("LOGIN_SID_SUCCESS"))
    }

    override fun onError(errorInfo: ErrorResult) {
        Timber.d("[globalGetSid] onError: %s", Gson().toJson(errorInfo))
        val data = JDLoginUtil.SidData("LOGIN_SID_ERROR")
        data.errorResult = errorInfo
        JDLoginUtil.mSidSubject.onNext(data)
    }

    override fun onFail(failInfo: FailResult) {
        Timber.d("[globalGetSid] onFail: %s", Gson().toJson(failInfo))
        val data = JDLoginUtil.SidData("LOGIN_SID_FAIL")
        data.failResult = failInfo
        JDLoginUtil.mSidSubject.onNext(data)
    }
}
