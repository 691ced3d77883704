/*
 * Wraps a single WJLoginHelper instance for sign-in, registration and session refresh, and turns
 * its asynchronous outcomes into RxJava streams. Request methods such as getLoginSid,
 * passwordLogin, checkAccount, getMessageCode and register build parameters, adding the country
 * code for phone accounts, and hand the helper a callback object. Outcomes travel on shared
 * PublishSubjects tagged with a funcName string, and each public stream method filters one tag and
 * maps it to the payload a screen needs. PublishSubjects do not replay, so a caller must subscribe
 * to the outcome streams before issuing the request. A few checks (account existence, password
 * format, empty account) run locally or through ApiFactory and emit into their own subjects.
 */
package com.jd.mca.util.jd

import android.content.Context

import com.jd.mca.JDApplication
import com.jd.mca.api.ApiFactory
import com.jd.mca.member.VerifyType
import com.jd.mca.util.CommonUtil
import com.jd.sec.LogoManager
import com.jd.sec.logo.TokenManager

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

import jd.wjlogin_sdk.common.WJLoginHelper
import jd.wjlogin_sdk.common.WJLoginInternationalExtendProxy
import jd.wjlogin_sdk.model.ClientInfo
import jd.wjlogin_sdk.model.ErrorResult
import jd.wjlogin_sdk.model.FBTokenInfo
import jd.wjlogin_sdk.model.FailResult
import jd.wjlogin_sdk.model.GlobalRegisterInfo
import jd.wjlogin_sdk.model.GoogleTokenInfo
import jd.wjlogin_sdk.util.MD5

import org.json.JSONObject

import timber.log.Timber

object JDLoginUtil {

    /**
     * Tags written into the funcName of the event data classes below; each public stream method
     * compares against exactly one of them, so producer and filter must use the identical string.
     */
    private const val REFRESH_SUCCESS = "REFRESH_SUCCESS"
    private const val REFRESH_FAIL = "REFRESH_FAIL"
    private const val REFRESH_ERROR = "REFRESH_ERROR"
    private const val REFRESH_ONCEMORE = "REFRESH_ONCEMORE"
    private const val LOGIN_SID_SUCCESS = "LOGIN_SID_SUCCESS"
    private const val LOGIN_SID_FAIL = "LOGIN_SID_FAIL"
    private const val LOGIN_SID_ERROR = "LOGIN_SID_ERROR"
    private const val TOKEN_LOGIN_SUCCESS = "TOKEN_LOGIN_SUCCESS"
    private const val TOKEN_LOGIN_FAIL = "TOKEN_LOGIN_FAIL"
    private const val PASSWORD_LOGIN_SUCCESS = "PASSWORD_LOGIN_SUCCESS"
    private const val PASSWORD_LOGIN_FAIL = "PASSWORD_LOGIN_FAIL"
    private const val PASSWORD_LOGIN_RISK = "PASSWORD_LOGIN_RISK"
    private const val GOOGLE_LOGIN_SUCCESS = "GOOGLE_LOGIN_SUCCESS"
    private const val GOOGLE_LOGIN_FAIL = "GOOGLE_LOGIN_FAIL"
    private const val GOOGLE_LOGIN_REGISTRATION_STOP = "GOOGLE_LOGIN_REGISTRATION_STOP"
    private const val GOOGLE_REGISTER_SUCCESS = "GOOGLE_REGISTER_SUCCESS"
    private const val GOOGLE_LOGIN_RISK = "GOOGLE_LOGIN_RISK"
    private const val FB_LOGIN_SUCCESS = "FB_LOGIN_SUCCESS"
    private const val FB_LOGIN_FAIL = "FB_LOGIN_FAIL"
    private const val FB_LOGIN_REGISTRATION_STOP = "FB_LOGIN_REGISTRATION_STOP"
    private const val FB_REGISTER_SUCCESS = "FB_REGISTER_SUCCESS"
    private const val FB_LOGIN_RISK = "FB_LOGIN_RISK"
    private const val FB_LOGIN_NO_EMAIL = "FB_LOGIN_NO_EMAIL"
    private const val CHECK_ACCOUNT_SUCCESS = "CHECK_ACCOUNT_SUCCESS"
    private const val CHECK_ACCOUNT_FAIL = "CHECK_ACCOUNT_FAIL"
    private const val CHECK_ACCOUNT_REGISTRATION_STOP = "CHECK_ACCOUNT_REGISTRATION_STOP"
    private const val MESSAGE_CODE_SUCCESS = "MESSAGE_CODE_SUCCESS"
    private const val MESSAGE_CODE_FAIL = "MESSAGE_CODE_FAIL"
    private const val REGISTER_SID_SUCCESS = "REGISTER_SID_SUCCESS"
    private const val REGISTER_SID_FAIL = "REGISTER_SID_FAIL"
    private const val REGISTER_SID_ERROR = "REGISTER_SID_ERROR"
    private const val REGISTER_SUCCESS = "REGISTER_SUCCESS"
    private const val REGISTER_FAIL = "REGISTER_FAIL"

    /**
     * Assigned in the init block rather than at declaration; every request and both getters go
     * through this one instance.
     */
    private val jdLoginHelper: WJLoginHelper

    /**
     * Read from the helper on each call and never cached here, so the value reflects the helper's
     * state at call time.
     */
    fun getPin(): String {
        return jdLoginHelper.pin
    }

    /**
     * Exposes the helper's a2 value under the wskey name, read fresh on every call.
     */
    fun getWskey(): String {
        return jdLoginHelper.a2
    }

    /**
     * Runs on first access of the object and needs JDApplication.instance to be available by then.
     * It touches only jdLoginHelper and functions, which matters because Kotlin runs object
     * initializers in textual order: the subjects declared further down are still null while this
     * block runs.
     */
    init {
        jdLoginHelper = WJLoginHelper.createInstance(JDApplication.instance, getClientInfo(), false)
        // The proxy answers the helper's questions about the device: the app uuid, an empty area,
        // a JSON fingerprint, an empty JMA finger and a locale tag.
        jdLoginHelper.setWJLoginExtendProxy(object :WJLoginInternationalExtendProxy(){
            override fun getUuid(): String {
                return CommonUtil.getAppUuid(JDApplication.instance)
            }

            override fun getArea(): String {
                return ""
            }

            override fun getDeviceFinger(): String {
                // Builds a JSON string with the keys unionwsws, token and eid; org.json drops a
                // key whose value is null, so a missing part yields a smaller object rather than a
                // null field.
                val jsonObject = JSONObject()

                val finger = JDFingerUtil.getMergeLogo(JDApplication.instance)
                val logo = LogoManager.getInstance(JDApplication.instance).logo
                val token = TokenManager.getToken(JDApplication.instance)
                Timber.d("[JDFinger] finger: $finger")
                Timber.d("[JDFinger] logo: $logo")

                jsonObject.put("unionwsws", finger)
                jsonObject.put("token", token)
                jsonObject.put("eid", logo)
                return jsonObject.toString()
            }

            override fun getJMAFinger(): String {
                return ""
            }

            override fun getLanguageCode(): String {
                // Maps the app language to a locale tag; any language outside the five listed, for
                // example "it", falls back to "en_US".
                return when (CommonUtil.getLanguage()) {
                    "de" -> "de_DE"
                    "en" -> "en_US"
                    "fr" -> "fr_FR"
                    "nl" -> "nl_NL"
                    "zh" -> "zh_CN"
                    else -> "en_US"
                }
            }
        })
        jdLoginHelper.setLoginURL("https://wlogin.example/applogin_v2")
        jdLoginHelper.setReportURL("https://wlmonitor.example/login_report")
    }

    /**
     * Fixed client identity passed to createInstance; the values are constants, not read from any
     * configuration.
     */
    private fun getClientInfo(): ClientInfo {
        val clientInfo = ClientInfo()
        clientInfo.setDwAppID("0".toShort())
        clientInfo.setAppName("MCA")
        clientInfo.setDwGetSig(1)
        return clientInfo
    }

    /**
     * Phone accounts get the country code string prefixed with no separator, so a code of "49" and
     * account "1701234" give "491701234"; other accounts pass through unchanged.
     */
    private fun makeLoginAccount(account: String, isPhone: Boolean): String {
        var loginAccount = account
        if (isPhone) {
            loginAccount = CommonUtil.getCountryCode(JDApplication.instance) + account
        }
        return loginAccount
    }

    /**
     * The outcome is delivered to RefreshA2Callback; RefreshData and mRefreshSubject are the
     * matching event type and stream.
     */
    fun refreshA2() {
        jdLoginHelper.globalRefreshA2(RefreshA2Callback())
    }

    //获取登录SID
    fun getLoginSid(account: String, isPhone: Boolean) {
        // The login name already carries the country code for phones, unlike getRegisterSid, which
        // sends country code and phone as separate fields.
        val param = JSONObject().apply {
            put("loginName", makeLoginAccount(account, isPhone))
        }
        Timber.d("[globalGetSid] param: 4 $param")
        jdLoginHelper.globalGetSid(4, param, LoginSidCallback())
    }

    //获取注册SID
    fun getRegisterSid(account:String, verifyType: VerifyType = VerifyType.MOBILE) {
        val param = JSONObject()
        // MOBILE sends countryCode plus phone and logs an analytics event; EMAIL sends only email;
        // any other VerifyType leaves param empty but still issues the request.
        when(verifyType){
            VerifyType.MOBILE -> {
                JDAnalytics.trackEvent("register", "SendSMSCode", mapOf("source" to "appRegist"))
                param.put("countryCode", CommonUtil.getCountryCode(JDApplication.instance))
                param.put("phone", account)
            }
            VerifyType.EMAIL -> {
                param.put("email", account)
            }
            else -> {}
        }
        Timber.d("[globalGetSid] param: 1 $param")
        jdLoginHelper.globalGetSid(1, param, RegisterSidCallback())
    }

    /**
     * Event for both SID flows; funcName selects the outcome, and the result field that matches it
     * carries the details.
     */
    data class SidData (
        val funcName: String,
        var errorResult: ErrorResult? = null,
        var failResult: FailResult? = null
    )

    /**
     * Internal so other code in the module can push refresh outcomes; this object itself neither
     * reads nor writes it.
     */
    internal val mRefreshSubject = PublishSubject.create<RefreshData>()

    data class RefreshData (
        val funcName: String,
        var errorResult: ErrorResult? = null,
        var failResult: FailResult? = null
    )

    /**
     * Shared by login and register SID outcomes, so every subscriber has to filter by funcName as
     * the methods below do.
     */
    internal val mSidSubject = PublishSubject.create<SidData>()

    fun loginSidSuccess(): Observable<Unit> = mSidSubject.filter {
        it.funcName == LOGIN_SID_SUCCESS
    }.map {}

    /**
     * Login SID errors become a message from the reply code alone, whereas registerSidError also
     * passes the reply message to BizCode.getMsg.
     */
    fun loginSidError(): Observable<String> = mSidSubject.filter {
        it.funcName == LOGIN_SID_ERROR
    }.map {
        BizCode.getMsg(it.errorResult?.replyCode)
    }

    fun loginSidFail(): Observable<FailResult> = mSidSubject.filter {
        it.funcName == LOGIN_SID_FAIL
    }.map {
        it.failResult
    }

    fun registerSidSuccess(): Observable<Unit> = mSidSubject.filter {
        it.funcName == REGISTER_SID_SUCCESS
    }.map {
        Unit
    }

    fun registerSidError(): Observable<String> = mSidSubject.filter {
        it.funcName == REGISTER_SID_ERROR
    }.map {
        BizCode.getMsg(it.errorResult?.replyCode, it.errorResult?.replyMsg)
    }

    fun registerSidFail(): Observable<FailResult> = mSidSubject.filter {
        it.funcName == REGISTER_SID_FAIL
    }.map {
        it.failResult
    }

    /**
     * Both social logins send an empty extra JSON object and bind the given Context into their
     * callback.
     */
    fun facebookLogin(fbTokenInfo: FBTokenInfo, context: Context) {
        jdLoginHelper.globalFBLogin(fbTokenInfo, JSONObject(), FacebookLoginCallback(context))
    }

    fun googleLogin(tokenInfo: GoogleTokenInfo, context: Context) {
        jdLoginHelper.globalGoogleLogin(tokenInfo, JSONObject(), GoogleLoginCallback(context))
    }

    // 密码登录
    fun passwordLogin(account: String, password: String, isPhone: Boolean, sid: String = "", token: String = "") {
        // The password is hashed with MD5.encrypt32 before it is handed to the helper; sid and
        // token default to empty strings when the caller has none.
        jdLoginHelper.JDGlobalLoginWithPassword(
            makeLoginAccount(account, isPhone),
            MD5.encrypt32(password),
            sid,
            token,
            PasswordLoginCallback(PasswordLoginProcessor())
        )
    }

    /**
     * Event for password, Google and Facebook logins on mLoginSubject, and for token login on the
     * separate mTokenLoginSubject.
     */
    data class LoginData (
        val funcName: String,
        var msg: String? = null,
        var errorResult: ErrorResult? = null,
        var failResult: FailResult? = null
    )

    /**
     * Several filters below can watch the same request at once; each sees only events carrying its
     * own tag.
     */
    internal val mLoginSubject = PublishSubject.create<LoginData>()

    fun passwordLoginSuccess(): Observable<Unit> = mLoginSubject.filter {
        it.funcName == PASSWORD_LOGIN_SUCCESS
    }.map {
        Unit
    }

    fun googleLoginSuccess(): Observable<Unit> = mLoginSubject.filter {
        it.funcName == GOOGLE_LOGIN_SUCCESS
    }.map {
        Unit
    }

    /**
     * Unlike googleLoginSuccess, this filters mRegisterSubject, so a screen waiting on a Google
     * outcome has to watch both streams.
     */
    fun googleRegisterSuccess(): Observable<Unit> = mRegisterSubject.filter {
        it.funcName == GOOGLE_REGISTER_SUCCESS
    }.map {
        Unit
    }

    /**
     * Pairs the message with the failResult token; passwordLoginFail instead pairs the message
     * with the errorResult reply code.
     */
    fun googleLoginFail(): Observable<Pair<String?, String?>> = mLoginSubject.filter {
        it.funcName == GOOGLE_LOGIN_FAIL
    }.map {
        it.msg to it.failResult?.token
    }

    fun googleLoginRegistrationStop(): Observable<Pair<String?, String?>> = mLoginSubject.filter {
        it.funcName == GOOGLE_LOGIN_REGISTRATION_STOP
    }.map {
        it.msg to it.failResult?.token
    }

    fun fbLoginSuccess(): Observable<Unit> = mLoginSubject.filter {
        it.funcName == FB_LOGIN_SUCCESS
    }.map {
        Unit
    }

    fun fbRegisterSuccess(): Observable<Unit> = mRegisterSubject.filter {
        it.funcName == FB_REGISTER_SUCCESS
    }.map {
        Unit
    }

    fun fbLoginFail(): Observable<Pair<String?, String?>> = mLoginSubject.filter {
        it.funcName == FB_LOGIN_FAIL
    }.map {
        it.msg to it.failResult?.token
    }

    fun fbLoginRegistrationStop(): Observable<Pair<String?, String?>> = mLoginSubject.filter {
        it.funcName == FB_LOGIN_REGISTRATION_STOP
    }.map {
        it.msg to it.failResult?.token
    }

    fun fbLoginNoEmail(): Observable<Pair<String?, String?>> = mLoginSubject.filter {
        it.funcName == FB_LOGIN_NO_EMAIL
    }.map {
        it.msg to it.failResult?.token
    }

    fun passwordLoginRisk(): Observable<FailResult> = mLoginSubject.filter {
        it.funcName == PASSWORD_LOGIN_RISK
    }.map {
        it.failResult
    }

    fun googleLoginRisk(): Observable<FailResult> = mLoginSubject.filter {
        it.funcName == GOOGLE_LOGIN_RISK
    }.map {
        it.failResult
    }

    fun fbLoginRisk(): Observable<FailResult> = mLoginSubject.filter {
        it.funcName == FB_LOGIN_RISK
    }.map {
        it.failResult
    }

    fun passwordLoginFail(): Observable<Pair<String?, String?>> = mLoginSubject.filter {
        it.funcName == PASSWORD_LOGIN_FAIL
    }.map {
        it.msg to it.errorResult?.replyCode
    }

    /**
     * Token login reports on mTokenLoginSubject, so password and social login listeners never see
     * its outcomes, while mBindPin does count its success.
     */
    fun tokenLogin(token: String) {
        jdLoginHelper.globalBindAccountLogin(token, TokenLoginCallback())
    }

    /**
     * After the risk check page: signs in with the venture token it handed back.
     */
    fun venture(venture: String, returnUrl: String) {
        // returnUrl is only logged; the venture string itself is the token passed to tokenLogin.
        Timber.d("[venture] returnUrl: $returnUrl")
        tokenLogin(venture)
    }

    internal val mTokenLoginSubject = PublishSubject.create<LoginData>()

    fun tokenLoginSuccess(): Observable<Unit> = mTokenLoginSubject.filter {
        it.funcName == TOKEN_LOGIN_SUCCESS
    }.map {
        Unit
    }

    fun tokenLoginFail(): Observable<String> = mTokenLoginSubject.filter {
        it.funcName == TOKEN_LOGIN_FAIL
    }.map {
        it.msg
    }

    /**
     * EMAIL sends an empty country with isPhone false; every other VerifyType sends the app
     * country code with isPhone true. The account is sent without a country prefix.
     */
    fun checkAccount(account: String, sid: String = "", token: String = "", verifyType: VerifyType = VerifyType.MOBILE) {
        val (country, isPhone) = if (verifyType == VerifyType.EMAIL) {
            "" to false
        } else {
            CommonUtil.getCountryCode(JDApplication.instance) to true
        }
        jdLoginHelper.globalCheckImageCodeAndAccount(sid, token, account, country, isPhone, CheckAccountCallback())
    }

    /**
     * JsonUtil parses the API result under "isMoblieExist"; a null result becomes false and a
     * missing error becomes "". The map step then pushes any non-empty error to
     * mMobileExistErrorSubject and always pushes the flag to mMobileExistSubject before returning
     * it, so these side effects run once per emission and only while the returned Observable is
     * subscribed.
     */
    fun checkMobileExist(context: Context, mobile: String): Observable<Boolean> =
        ApiFactory.instance.accountExist(mobile, CommonUtil.getCountryCode(JDApplication.instance)).switchMap {
            var errorMsg: String? = null
            val result = JsonUtil.parseObject(context, function = "isMoblieExist", baseType = it)
                { _, errMsg ->
                errorMsg = errMsg
            }
            Observable.just((result ?: false) to (errorMsg ?: ""))
        }.map {
            val isExist = it.first
            val errorMsg = it.second
            if (!emptyOrNull(errorMsg)) {
                mMobileExistErrorSubject.onNext(errorMsg)
            }
            mMobileExistSubject.onNext(isExist)
            isExist
        }

    /**
     * Same shape as checkMobileExist, parsed under "isEmailExist" with results pushed to the email
     * subjects; the app country code is still sent alongside the email.
     */
    fun checkEmailExist(context: Context, email: String): Observable<Boolean> =
        ApiFactory.instance.accountExist(email, CommonUtil.getCountryCode(JDApplication.instance)).switchMap {
            var errorMsg: String? = null
            val result = JsonUtil.parseObject(context, function = "isEmailExist", baseType = it)
            { _, errMsg ->
                errorMsg = errMsg
            }
            Observable.just((result ?: false) to (errorMsg ?: ""))
        }.map {
            val isExist = it.first
            if (!emptyOrNull(it.second)) {
                mEmailExistErrorSubject.onNext(it.second)
            }
            mEmailExistSubject.onNext(isExist)
            isExist
        }

    /**
     * A blank account emits true on mAccountEmptySubject at subscription; the returned Observable
     * itself never emits or completes, so callers learn the result through accountEmpty.
     */
    fun checkAccountEmpty(account: String): Observable<Unit> = Observable.just(account).switchMap {
        if (account.isBlank()) {
            mAccountEmptySubject.onNext(true)
        }
        Observable.never<Unit>()
    }

    /**
     * Event for checkAccount outcomes, with the reply code carried as a String.
     */
    data class AccountData (
        val funcName: String,
        var msg: String? = null,
        var replyCode: String? = null
    )

    internal val mAccountSubject = PublishSubject.create<AccountData>()

    fun checkAccountSuccess(): Observable<Unit> = mAccountSubject.filter {
        it.funcName == CHECK_ACCOUNT_SUCCESS
    }.map {}

    /**
     * The pair is built by CheckAccountFailMapper, so its first element is non-null, unlike the
     * msg/replyCode pair of checkAccountRegistrationStop.
     */
    fun checkAccountFail(): Observable<Pair<String, String?>> = mAccountSubject.filter {
        it.funcName == CHECK_ACCOUNT_FAIL
    }.map(CheckAccountFailMapper)

    fun checkAccountRegistrationStop(): Observable<Pair<String?, String?>> = mAccountSubject.filter {
        it.funcName == CHECK_ACCOUNT_REGISTRATION_STOP
    }.map {
        it.msg to it.replyCode
    }

    /**
     * Both branches log an analytics event holding the address or the country-prefixed phone
     * before the request; the callback receives the type, the country and the raw account.
     */
    fun getMessageCode(account: String, verifyType: VerifyType = VerifyType.MOBILE) {
        val (country, isPhone) = if (verifyType == VerifyType.EMAIL) {
            JDAnalytics.trackEvent("register", "debug_SendEmailCode", mapOf("debug_email" to account))
            "" to false
        } else {
            val country = CommonUtil.getCountryCode(JDApplication.instance)
            JDAnalytics.trackEvent("register", "debug_SendSMSCode", mapOf("debug_phone" to (country + account)))
            country to true
        }
        jdLoginHelper.globalGetMessageCode(account, country, isPhone,
            MessageCodeCallback(verifyType, country, account)
        )
    }

    data class MessageCodeData (
        val funcName: String,
        var msg: String? = null
    )

    internal val mMessageCodeSubject = PublishSubject.create<MessageCodeData>()

    fun getMessageCodeSuccess(): Observable<Unit> = mMessageCodeSubject.filter {
        it.funcName == MESSAGE_CODE_SUCCESS
    }.map {}

    fun getMessageCodeFail(): Observable<String> = mMessageCodeSubject.filter {
        it.funcName == MESSAGE_CODE_FAIL
    }.map {
        it.msg
    }

    /**
     * This overload only verifies the message code; account, password and country go to
     * RegisterPasswordCallback for the next step. Email uses an empty country both here and
     * onward, phones the app country code.
     */
    fun register(account: String, messageCode: String, password: String, verifyType: VerifyType = VerifyType.MOBILE) {
        val country = CommonUtil.getCountryCode(JDApplication.instance)
        val isPhone = verifyType != VerifyType.EMAIL
        jdLoginHelper.registerVerifyMessageCode(account, if (isPhone) country else "", messageCode, isPhone,
            RegisterPasswordCallback(account, isPhone, password, if (isPhone) country else "")
        )
    }

    // Called once the message code has been verified during registration
    internal fun setPwd(account: String, phoneNumRegister: Boolean, password: String, country: String) {
        jdLoginHelper.registerSetPassword(account, country, password, phoneNumRegister, SetPwdCallback())
    }

    /**
     * One-call registration: EMAIL uses regType 2 with the email as account, anything else regType
     * 1 with the mobile. Mobile and email are both set on GlobalRegisterInfo whatever the type,
     * and names and reserve stay empty.
     */
    fun register(mobile: String, email: String, messageCode: String, password: String, verifyType: VerifyType = VerifyType.MOBILE) {
        val country = CommonUtil.getCountryCode(JDApplication.instance)
        val globalRegisterInfo = GlobalRegisterInfo()
        val regType: Int
        val account: String
        val isPhone: Boolean
        if (verifyType == VerifyType.EMAIL) {
            regType = 2
            account = email
            isPhone = false
        } else {
            regType = 1
            account = mobile
            isPhone = true
        }
        globalRegisterInfo.apply {
            setRegType(regType)
            setMobile(mobile)
            setEmail(email)
            setFirstName("")
            setLastName("")
            setReserve("")
        }
        jdLoginHelper.globalRegister(account, messageCode, password, country, isPhone, globalRegisterInfo, RegisterCallback())
    }

    /**
     * Emits the strength JsonUtil reports for a password that passes the local regex. If the regex
     * fails, or no strength comes back, the value is "": it is pushed to
     * mPasswordFormatErrorSubject and then filtered out, so the returned Observable emits nothing
     * for a rejected password.
     */
    fun checkPasswordFormat(context: Context, password: String): Observable<String> = Observable.just(0).map {
        val success = JsonUtil.parseObject<CheckPasswordFormatSuccess>(context,
            function = "checkPasswordFormat",
            baseType = mapOf("password" to password)
        ) { _, _ -> }
        if (checkPasswordFormat(password)) success?.strength ?: "" else ""
    }.doOnNext {
        if (it.isEmpty()) {
            mPasswordFormatErrorSubject.onNext("")
        }
    }.filter {
        it.isNotEmpty()
    }

    private fun emptyOrNull(str: String?) = str.isNullOrEmpty()

    /**
     * Examples: "abc123" and "123!!!" pass; "abcdef", "123456" and "!!!!!!" fail as a single
     * character class; "Ab1" fails on length; "abc 123" fails on the space.
     */
    fun checkPasswordFormat(password: String): Boolean {
        return regexZ.matches(password)
    }

    private val regexZ = """(?!^[0-9]+$)(?!^[a-z]+$)(?!^[A-Z]+$)(?!^[^A-Za-z0-9]+$)^[^\s\u4e00-\u9fa5]{6,20}$""".toRegex()

    /**
     * Carries REGISTER_SUCCESS and REGISTER_FAIL as well as the Google and Facebook register
     * successes; the funcName tag keeps them apart.
     */
    data class RegisterData (
        val funcName: String,
        var msg: String? = null,
        var replyCode: String? = null
    )

    internal val mRegisterSubject = PublishSubject.create<RegisterData>()

    fun registerSuccess(): Observable<Unit> = mRegisterSubject.filter {
        it.funcName == REGISTER_SUCCESS
    }.map {}

    fun registerFail(): Observable<Pair<String, String?>> = mRegisterSubject.filter {
        it.funcName == REGISTER_FAIL
    }.map(RegisterFailMapper)

    /**
     * Whether the last Google/Facebook sign-in bound a new account (a register outcome) rather
     * than signing in to an existing one. Kept from the first sign-in on.
     */
    private val mBindPin = Observable.merge(
        Observable.merge(googleRegisterSuccess(), fbRegisterSuccess()).map { true },
        Observable.merge(googleLoginSuccess(), fbLoginSuccess(), tokenLoginSuccess()).map { false }
    ).replay(1).autoConnect(0)

    /**
     * mBindPin connects during initialization through autoConnect(0) and replays its latest value,
     * so take(1) returns the last outcome at once, or waits for the next social or token login if
     * none has happened. It relies on mLoginSubject, mTokenLoginSubject and mRegisterSubject being
     * declared above it, since object initializers run in order.
     */
    fun queryBindpin(): Observable<Boolean> = mBindPin.take(1)

    /**
     * Whether to offer the member benefits: true while their notifications (type 3) are off.
     */
    fun queryVipStatus(): Observable<Boolean> = ApiFactory.instance.getNotificationSettingList().map { result ->
        result.data?.find { it.type == 3 }?.status != true
    }

    /**
     * Receives every flag checkMobileExist computes; mobileExisted hands out this subject typed as
     * a plain Observable.
     */
    internal val mMobileExistSubject = PublishSubject.create<Boolean>()

    fun mobileExisted(): Observable<Boolean> = mMobileExistSubject

    internal val mMobileExistErrorSubject = PublishSubject.create<String>()

    fun mobileExistedError(): Observable<String> = mMobileExistErrorSubject.map {
        it ?: ""
    }

    internal val mEmailExistSubject = PublishSubject.create<Boolean>()

    fun emailExisted(): Observable<Boolean> = mEmailExistSubject

    internal val mEmailExistErrorSubject = PublishSubject.create<String>()

    fun emailExistedError(): Observable<String> = mEmailExistErrorSubject.map {
        it ?: ""
    }

    internal val mAccountEmptySubject = PublishSubject.create<Boolean>()

    /**
     * Only true values pass, each replaced with the message given here, so different screens can
     * attach their own text to the same empty-account event.
     */
    fun accountEmpty(errorMsg: String): Observable<String> = mAccountEmptySubject.filter {
        it
    }.map {
        errorMsg
    }

    internal val mPasswordFormatErrorSubject = PublishSubject.create<String>()

    /**
     * The inferred return type is PublishSubject<String>, so callers get the subject itself and
     * could emit on it; checkPasswordFormat pushes "" here for each rejected password.
     */
    fun passwordFormatErrorObservable() = mPasswordFormatErrorSubject

    /**
     * Asks the helper to end the session; no outcome is published on any subject here.
     */
    fun logout() {
        jdLoginHelper.globalExitLogin()
    }
}
