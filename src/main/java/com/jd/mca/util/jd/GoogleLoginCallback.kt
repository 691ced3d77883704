/*
 * Takes the login SDK's results for a Google sign-in and republishes each one as an event on
 * JDLoginUtil's shared subjects, where other code filters events by funcName. A success goes to
 * mLoginSubject for an existing account or to mRegisterSubject for a new one. Every error or
 * failure goes to mLoginSubject as a LoginData whose funcName marks it as a plain failure, a
 * registration stop or a risk. The context is used only to read a localized message.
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

class GoogleLoginCallback(private val context: Context) : OnDataCallback<SuccessResult>() {

    override fun onSuccess(successResult: SuccessResult) {
        Timber.d("[globalGoogleLogin] onSuccess: %s", Gson().toJson(successResult))
        try {
            // Any exception while parsing strVal, such as invalid JSON or a missing LoginRegStatus
            // key, lands in the catch and is reported as a registration.
            val json = successResult.strVal
            // LoginRegStatus 0 is a login of an existing account, anything else a new registration
            if (JSONObject(json).getInt("LoginRegStatus") == 0) {
                JDLoginUtil.mLoginSubject.onNext(JDLoginUtil.LoginData("GOOGLE_LOGIN_SUCCESS"))
            } else {
                JDLoginUtil.mRegisterSubject.onNext(JDLoginUtil.RegisterData("GOOGLE_REGISTER_SUCCESS"))
            }
        } catch (e: Exception) {
            JDLoginUtil.mRegisterSubject.onNext(JDLoginUtil.RegisterData("GOOGLE_REGISTER_SUCCESS"))
        }
    }

    override fun onError(errorResult: ErrorResult?) {
        Timber.d("[globalGoogleLogin] onError: %s", Gson().toJson(errorResult))
        // errorResult may be null, in which case msg stays null and the event still goes out.
        val data = JDLoginUtil.LoginData("GOOGLE_LOGIN_FAIL")
        data.msg = errorResult?.errorMsg
        JDLoginUtil.mLoginSubject.onNext(data)
    }

    override fun onFail(failResult: FailResult) {
        // The branches are checked in order, so code 29 wins first; for example, replyCode -120 is
        // neither 29 nor 26, passes the -113 test and becomes GOOGLE_LOGIN_RISK.
        if (failResult.replyCode.toInt() == 29) {
            Timber.d("[globalGoogleLogin] onFail: %s", Gson().toJson(failResult))
            val data = JDLoginUtil.LoginData("GOOGLE_LOGIN_FAIL")
            data.msg = context.getString(R.string.sign_in_failed_with_third_party)
            data.failResult = failResult
            JDLoginUtil.mLoginSubject.onNext(data)
        } else if (failResult.replyCode.toInt() == 26 && CommonUtil.getRegistrationStopSwitch()) {
            Timber.d("[globalGoogleLogin] onFail: %s", Gson().toJson(failResult))
            val data = JDLoginUtil.LoginData("GOOGLE_LOGIN_REGISTRATION_STOP")
            data.failResult = failResult
            JDLoginUtil.mLoginSubject.onNext(data)
        } else if (failResult.replyCode.toInt() <= -113) {
            Timber.d("[globalGoogleLogin] onFail: %s", Gson().toJson(failResult))
            val data = JDLoginUtil.LoginData("GOOGLE_LOGIN_RISK")
            data.failResult = failResult
            JDLoginUtil.mLoginSubject.onNext(data)
        } else {
            Timber.d("[globalGoogleLogin] onFail: %s", Gson().toJson(failResult))
            val data = JDLoginUtil.LoginData("GOOGLE_LOGIN_FAIL")
            data.msg = failResult.message
            data.failResult = failResult
            JDLoginUtil.mLoginSubject.onNext(data)
        }
    }
}
