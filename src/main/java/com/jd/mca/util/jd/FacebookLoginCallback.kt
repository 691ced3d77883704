/*
 * Turns the login SDK's results for a Facebook sign-in into events on JDLoginUtil. Failures and
 * plain logins become LoginData on mLoginSubject, while new registrations become RegisterData on
 * mRegisterSubject. Each event's funcName tells downstream predicates which case occurred. Failure
 * events from onFail keep the FailResult, so its reply code can be read later.
 */
package com.jd.mca.util.jd

import android.content.Context

import com.google.gson.Gson
import com.jd.mca.R
import com.jd.mca.util.CommonUtil

import jd.wjlogin_sdk.common.listener.OnDataCallback
import jd.wjlogin_sdk.model.ErrorResult
import jd.wjlogin_sdk.model.FailResult
import jd.wjlogin_sdk.model.SuccessResult

import org.json.JSONObject

import timber.log.Timber

class FacebookLoginCallback(
    private val context: Context
) : OnDataCallback<SuccessResult>() {

    /**
     * errorResult may be null, in which case the event's message is null too.
     */
    override fun onError(errorResult: ErrorResult?) {
        Timber.d("[globalFBLogin] onError: ${Gson().toJson(errorResult)}")
        JDLoginUtil.mLoginSubject.onNext(JDLoginUtil.LoginData("FB_LOGIN_FAIL").apply {
            this.msg = errorResult?.errorMsg
        })
    }

    override fun onFail(failResult: FailResult) {
        // Branches are tried in order and the first match wins. For example, reply code 26 with
        // the registration-stop switch off matches neither 29 nor the check for -113 or below, so
        // it ends as FB_LOGIN_FAIL.
        when {
            // 未获取到邮箱
            failResult.replyCode.toInt() == 29 -> {
                Timber.d("[globalFBLogin] onFail: ${Gson().toJson(failResult)}")
                JDLoginUtil.mLoginSubject.onNext(JDLoginUtil.LoginData("FB_LOGIN_NO_EMAIL").apply {
                    // No-email failures carry a fixed localized message instead of the SDK's.
                    msg = context.getString(R.string.sign_in_failed_with_third_party)
                    this.failResult = failResult
                })
            }
            // 暂停注册
            failResult.replyCode.toInt() == 26 && CommonUtil.getRegistrationStopSwitch() -> {
                Timber.d("[globalFBLogin] onFail: ${Gson().toJson(failResult)}")
                JDLoginUtil.mLoginSubject.onNext(JDLoginUtil.LoginData("FB_LOGIN_REGISTRATION_STOP").apply {
                    this.failResult = failResult
                })
            }
            // 被风控
            failResult.replyCode <= -113 -> {
                Timber.d("[globalFBLogin] onFail: ${Gson().toJson(failResult)}")
                JDLoginUtil.mLoginSubject.onNext(JDLoginUtil.LoginData("FB_LOGIN_RISK").apply {
                    this.failResult = failResult
                })
            }
            // 其它错误
            else -> {
                Timber.d("[globalFBLogin] onFail: ${Gson().toJson(failResult)}")
                JDLoginUtil.mLoginSubject.onNext(JDLoginUtil.LoginData("FB_LOGIN_FAIL").apply {
                    this.msg = failResult.message
                    this.failResult = failResult
                })
            }
        }
    }

    override fun onSuccess(successResult: SuccessResult) {
        Timber.d("[globalFBLogin] onSuccess: ${Gson().toJson(successResult)}")
        try {
            // 登录成功
            if (JSONObject(successResult.strVal).getInt("LoginRegStatus") == 0) {
                JDLoginUtil.mLoginSubject.onNext(JDLoginUtil.LoginData("FB_LOGIN_SUCCESS"))
            }
            // 注册成功
            else {
                JDLoginUtil.mRegisterSubject.onNext(JDLoginUtil.RegisterData("FB_REGISTER_SUCCESS"))
            }
        } catch (e: Exception) {
            JDLoginUtil.mLoginSubject.onNext(JDLoginUtil.LoginData("FB_REGISTER_SUCCESS"))
        }
    }
}
