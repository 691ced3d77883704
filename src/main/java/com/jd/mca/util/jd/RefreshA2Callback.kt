/*
 * Translates the SDK's A2 refresh outcomes into tagged RefreshData events on JDLoginUtil's shared
 * refresh subject. Each of the four callbacks logs and then emits one event. Success and
 * no-refresh-needed carry only a tag, while error and fail attach the SDK's ErrorResult or
 * FailResult, so subscribers can tell the two failure kinds apart.
 */
package com.jd.mca.util.jd

import com.google.gson.Gson

import jd.wjlogin_sdk.common.listener.OnA2RefreshCallback
import jd.wjlogin_sdk.model.ErrorResult
import jd.wjlogin_sdk.model.FailResult

import timber.log.Timber

class RefreshA2Callback : OnA2RefreshCallback() {
    override fun onSuccess() {
        Timber.d("[globalRefreshA2] onSuccess")
        JDLoginUtil.mRefreshSubject.onNext(JDLoginUtil.RefreshData("REFRESH_SUCCESS"))
    }

    override fun onError(errorResult: ErrorResult) {
        Timber.d("[globalRefreshA2] onError: ${Gson().toJson(errorResult)}")
        JDLoginUtil.mRefreshSubject.onNext(JDLoginUtil.RefreshData("REFRESH_ERROR").apply {
            this.errorResult = errorResult
        })
    }

    override fun onFail(failResult: FailResult) {
        Timber.d("[globalRefreshA2] onFail: ${Gson().toJson(failResult)}")
        JDLoginUtil.mRefreshSubject.onNext(JDLoginUtil.RefreshData("REFRESH_FAIL").apply {
            this.failResult = failResult
        })
    }

    /**
     * A refresh that is not needed still emits an event, under its own tag rather than the success
     * one.
     */
    override fun onA2NoNeedRefresh() {
        Timber.d("[globalRefreshA2] onA2NoNeedRefresh")
        JDLoginUtil.mRefreshSubject.onNext(JDLoginUtil.RefreshData("REFRESH_ONCEMORE"))
    }
}
