/*
 * Runs one password screen for both signing in and choosing a password during sign-up, picking
 * which views to show from the "login" intent extra. In sign-up mode, edits to the password set
 * two rule flags, and the continue button only passes the account and password on to
 * VerificationCodeActivity when both are true. In sign-in mode, loginCallBack wires RxJava chains:
 * a click asks for a session id and then does a password login; a failed session id can go through
 * a verify step, and a risky login goes through a web page whose returned token drives a token
 * login. Every success path merges into one chain that stores credentials, calls the app APIs and
 * finishes with RESULT_OK. Every failure path merges into one chain that shows a toast.
 */
package com.jd.mca.account

import android.app.Activity
import android.content.Intent
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.widget.checkedChanges
import com.jakewharton.rxbinding4.widget.textChanges
import com.jd.mca.R
import com.jd.mca.api.ApiFactory
import com.jd.mca.base.BaseActivity
import com.jd.mca.databinding.ActivityPasswordBinding
import com.jd.mca.util.CartUtil
import com.jd.mca.util.CommonUtil
import com.jd.mca.util.LoginUtil
import com.jd.mca.util.RouterUtil
import com.jd.mca.util.RxUtil
import com.jd.mca.util.TOAST_TYPE_ERROR
import com.jd.mca.util.toast
import com.jd.mca.util.analytics.AdjustAnalyticsUtil
import com.jd.mca.util.firebase.FirebaseAnalyticsUtil
import com.jd.mca.util.jd.JDAnalytics
import com.jd.mca.util.jd.JDLoginUtil
import com.jd.mca.util.jd.JDVerifyUtil
import com.jd.verify.Verify
import io.reactivex.rxjava3.core.Observable

class PasswordActivity :
    BaseActivity<ActivityPasswordBinding>(ActivityPasswordBinding::inflate, BaseActivity.Theme.LIGHT_ONLY) {

    /**
     * pwdRuleCheck1 means the length is within 6..20 and pwdRuleCheck2 means regexZ matched. Both
     * are set only in sign-up mode, are reset when the field is emptied, and must both be true
     * before continue proceeds.
     */
    private var pwdRuleCheck1 = false
    private var pwdRuleCheck2 = false
    /**
     * Needs at least one digit and one letter anywhere, with 2..20 characters overall. For
     * example, "abc123" matches and "abcdef" fails the digit lookahead; the 6-character minimum is
     * checked separately by rule 1.
     */
    private val regexZ = "^(?=.*\\d)(?=.*[a-zA-Z]).{2,20}$".toRegex()
    private val mVerify: Verify by lazy { JDVerifyUtil.getVerify() }
    private val isLogin: Boolean by lazy { intent.getBooleanExtra("login", false) }
    private val isMobile: Boolean by lazy { intent.getBooleanExtra("isMobile", false) }
    private val account: String by lazy { intent.getStringExtra("account") ?: "" }
    /**
     * Read again on each use and strips every space, so "ab c1" becomes "abc1".
     */
    private val password: String
        get() = mBinding.etPassword.text.toString().trim().replace(" ", "")
    /**
     * -1 means no sku id was passed in; this value decides registerSource below.
     */
    private val mSpecialSkuId by lazy { intent.getLongExtra("TAG_YDYP_SKU_ID", -1L) }
    private val mSearchCode by lazy {  intent.getStringExtra("TAG_SEARCH_CODE")?:"" }
    private val needLogin by lazy { intent.getBooleanExtra("TAG_NEED_LOGIN", false) }

    override fun initView() {
        super.initView()
        mPageId = if (isLogin) "loginPassword" else "registerPassword"
        pageParams["searchCode"]=mSearchCode
        pageParams["skuId"]="${mSpecialSkuId }"
        pageParams["type"]=if(isMobile) "1" else "0"
        pageParams["account"]=account
        // The sku id wins over the search code, so a screen with both gets "1"; a search code
        // alone gives "3"; neither gives "0".
        pageParams["registerSource"]=if (mSpecialSkuId != -1L) "1" else if (mSearchCode.isNotEmpty()) "3" else "0"
        mBinding.etPassword.transformationMethod = PasswordTransformationMethod.getInstance()
        if (isLogin) {
            // Mobile accounts are shown with a plus sign and the country code in front, so code 34
            // and account "600111222" show as "+34600111222".
            mBinding.tvAccount.text = if (isMobile) "+${CommonUtil.getCountryCode(this)}$account" else account
            mBinding.tvAccount.visibility = View.VISIBLE
            mBinding.tvAccountTitle.visibility = View.VISIBLE
            mBinding.tvForgotPassword.visibility = View.VISIBLE
            mBinding.tvContinueRegister.visibility = View.GONE
            mBinding.tvContinueLogin.visibility = View.VISIBLE
            mBinding.llPasswordRules.visibility = View.GONE
            mBinding.tvTitle.text = getString(R.string.sign_in_account_title)
        } else {
            mBinding.tvAccount.visibility = View.GONE
            mBinding.tvAccountTitle.visibility = View.GONE
            mBinding.tvForgotPassword.visibility = View.GONE
            mBinding.tvContinueRegister.visibility = View.VISIBLE
            mBinding.tvContinueLogin.visibility = View.GONE
            mBinding.llPasswordRules.visibility = View.VISIBLE
            mBinding.tvTitle.text = getString(R.string.sign_up_create_account_title)
        }
        mBinding.backImageview.clicks().to(RxUtil.autoDispose(this)).subscribe {
            JDAnalytics.trackEvent(mPageId, if (isLogin) "LoginPasswordPage_Click_back" else "RegisterPasswordPage_Click_back", mapOf("searchCode" to mSearchCode,"skuId" to mSpecialSkuId,"type" to if(isMobile) 1 else 0,"account" to account,"registerSource" to if (mSpecialSkuId != -1L) 1 else if (mSearchCode.isNotEmpty()) 3 else 0))
            // Tells the caller that no sign-in or sign-up finished.
            setResult(RESULT_CANCELED)
            finish()
        }
        mBinding.ivCustomerService.clicks().to(RxUtil.autoDispose(this)).subscribe {
            JDAnalytics.trackEvent(pageId, "mca_click_chatOnline", mapOf("entry" to mPageId))
            RouterUtil.goWebview(getString(R.string.customer_faq_url))
        }

        // RxBinding's textChanges also emits the current text on subscribe, so the empty start
        // value clears both flags.
        mBinding.etPassword.textChanges()
            .doOnNext {
                if (it.isEmpty()) {
                    pwdRuleCheck1 = false
                    pwdRuleCheck2 = false
                }
                // Calling setText here makes the watcher emit again with the cleaned text, and
                // that text is also checked by the rules below. setSelection puts the cursor back
                // at the end, since setText moves it.
                if (it.toString().contains(" ")) {
                    val pwd = it.toString().replace(" ", "")
                    mBinding.etPassword.setText(pwd)
                    mBinding.etPassword.setSelection(pwd.length)
                }
            }
            .filter { it.isNotEmpty() }.to(RxUtil.autoDispose(this)).subscribe {
                if (!isLogin) {
                    if (it.length in 6..20) {
                        mBinding.ivPasswordRule1.setImageResource(R.drawable.ic_password_rule_checked)
                        mBinding.tvPasswordRule1.setTextColor(getColor(R.color.color_1c1c1c))
                        pwdRuleCheck1 = true
                    } else {
                        mBinding.ivPasswordRule1.setImageResource(R.drawable.ic_password_rule_failed)
                        mBinding.tvPasswordRule1.setTextColor(getColor(R.color.color_fe5620))
                        pwdRuleCheck1 = false
                    }
                    // matches needs the whole text to fit regexZ, not just part of it.
                    if (it.matches(regexZ)) {
                        mBinding.ivPasswordRule2.setImageResource(R.drawable.ic_password_rule_checked)
                        mBinding.tvPasswordRule2.setTextColor(getColor(R.color.color_1c1c1c))
                        pwdRuleCheck2 = true
                    } else {
                        mBinding.ivPasswordRule2.setImageResource(R.drawable.ic_password_rule_failed)
                        mBinding.tvPasswordRule2.setTextColor(getColor(R.color.color_fe5620))
                        pwdRuleCheck2 = false
                    }
                }
            }
        mBinding.showPasswordCheckbox.checkedChanges().to(RxUtil.autoDispose(this)).subscribe {
            mBinding.etPassword.apply {
                transformationMethod = if (it) HideReturnsTransformationMethod.getInstance()
                else PasswordTransformationMethod.getInstance()
                // Changing the transformation method moves the cursor, so it is put back at the
                // end of the text.
                setSelection(text.length)
            }
        }
        mBinding.tvForgotPassword.clicks().to(RxUtil.autoDispose(this)).subscribe {
            startActivity(Intent(this, PasswordResetActivity::class.java))
        }
        mBinding.tvContinueRegister.clicks()
            .doOnNext {
                // The border is reset to neutral first and turned red again only when a rule
                // fails.
                mBinding.llPassword.background = getDrawable(R.drawable.background_e8e8e8_stroke_radius_8)
                if (pwdRuleCheck1 && pwdRuleCheck2) {
                    JDAnalytics.trackEvent("registerPassword", "RegisterPasswordPage_Click_continue", mapOf("searchCode" to mSearchCode,"skuId" to mSpecialSkuId,"type" to if(isMobile) 1 else 0,"account" to account,"registerSource" to if (mSpecialSkuId != -1L) 1 else if (mSearchCode.isNotEmpty()) 3 else 0))
                    // The result comes back in onActivityResult under REGISTER_REQUEST_CODE.
                    startActivityForResult(Intent(this, VerificationCodeActivity::class.java).apply {
                        putExtra("accountType", isMobile)
                        putExtra("account", account)
                        putExtra("password", password)
                        putExtra("TAG_YDYP_SKU_ID", mSpecialSkuId)
                        putExtra("TAG_SEARCH_CODE", mSearchCode)
                        putExtra("TAG_NEED_LOGIN",needLogin)
                    }, REGISTER_REQUEST_CODE)
                } else {
                    mBinding.llPassword.background = getDrawable(R.drawable.background_fe5620_stroke_radius_8)
                    toast(getString(R.string.join_member_password_format_tips), TOAST_TYPE_ERROR)
                }
            }
            .to(RxUtil.autoDispose(this)).subscribe { }

        // Builds all the sign-in chains once, here in initView, whichever mode the screen is in.
        loginCallBack()
        // Any other part of the app can close this screen by emitting on closeLoginPagesSubject.
        LoginUtil.closeLoginPagesSubject
            .to(RxUtil.autoDispose(this))
            .subscribe {
                finish()
            }
    }

    private fun loginCallBack() {
        // Two triggers start a session-id request: a continue click, and a verifyInvalid event.
        val loginWithGetSid = Observable.merge(
            mBinding.tvContinueLogin.clicks()
                .filter {
                    // An empty field gives a red border and the click is dropped. No length or
                    // pattern check is done when signing in.
                    if (mBinding.etPassword.text.isEmpty()) {
                        mBinding.llPassword.background = getDrawable(R.drawable.background_fe5620_stroke_radius_8)
                        return@filter false
                    }
                    true
                }
                .compose(RxUtil.singleClick())
                .doOnNext {
                    JDAnalytics.trackEvent(
                        "loginPassword",
                        "LoginPasswordPage_Click_continue",
                        mapOf(
                            "searchCode" to mSearchCode,
                            "skuId" to mSpecialSkuId,
                            "type" to if (isMobile) 1 else 0,
                            "account" to account,
                            "registerSource" to if (mSpecialSkuId != -1L) 1 else if (mSearchCode.isNotEmpty()) 3 else 0
                        )
                    )
                    mBinding.llPassword.background = getDrawable(R.drawable.background_e8e8e8_stroke_radius_8)
                    // The loading view stays up until a success or failure chain calls
                    // dismissLoading.
                    showLoading(false)
                },
            JDVerifyUtil.verifyInvalid().compose(RxUtil.getSchedulerComposer())
        )
            .doOnNext {
                // The request starts here, and its answer is read from loginSidSuccess through
                // switchMap, so a new trigger drops the wait for the earlier one.
                JDLoginUtil.getLoginSid(account, isMobile)
            }
            .switchMap { JDLoginUtil.loginSidSuccess() }
            .doOnNext {
                JDLoginUtil.passwordLogin(account, password, isMobile)
            }

        // When getting the session id fails without strVal, the loading view is closed and the
        // message is shown. With strVal, the verify dialog starts, and its sid and token are used
        // to try the password login again.
        val loginWithVerifySid = JDLoginUtil.loginSidFail()
            .compose(RxUtil.getSchedulerComposer())
            .doOnNext {
                if (it.strVal.isNullOrEmpty()) {
                    dismissLoading()
                    toast(it.message, TOAST_TYPE_ERROR)
                } else {
                    JDVerifyUtil.init(mVerify, this, it.strVal!!, account)
                }
            }
            .switchMap { JDVerifyUtil.verifySuccess() }
            .doOnNext { JDLoginUtil.passwordLogin(account, password, isMobile, it.sid, it.token) }

        // Both paths lead to the same wait on passwordLoginSuccess.
        val passwordLoginSuccess = Observable.merge(loginWithGetSid, loginWithVerifySid)
            .switchMap { JDLoginUtil.passwordLoginSuccess() }

        // Risky login: verify in a web page, then log in with the token it returns
        val tokenLoginSuccess = JDLoginUtil.passwordLoginRisk().doOnNext {
            dismissLoading()
        }.doOnNext {
            JDAnalytics.trackEvent(
                "loginPassword",
                "LoginPasswordPage_login_result",
                mapOf(
                    "searchCode" to mSearchCode,
                    "skuId" to mSpecialSkuId,
                    "type" to if (isMobile) 1 else 0,
                    "account" to account,
                    "result" to 2,
                    "errorType" to 3,
                    "registerSource" to if (mSpecialSkuId != -1L) 1 else if (mSearchCode.isNotEmpty()) 3 else 0
                )
            )
            // The token from jumpResult goes into the risk page URL, along with the return URL,
            // and the page is opened for a result under REQUEST_CODE_WEB.
            val verifyToken = it.jumpResult?.token
            RouterUtil.goWebviewWithResult(this, "${CommonUtil.getRiskUrl()}token=${verifyToken}&appId=1327&returnurl=${CommonUtil.getRiskReturnUrl()}", REQUEST_CODE_WEB)
        }
            .switchMap {
                // Only a REQUEST_CODE_WEB result with RESULT_OK goes on; a cancelled page emits
                // nothing, and the screen stays open for another try.
                activityResult()
                    .compose(RxUtil.getSchedulerComposer())
                    .filter { it.requestCode == REQUEST_CODE_WEB }
                    .filter { it.resultCode == Activity.RESULT_OK }
            }
            .doOnNext {
                showLoading()
            }
            .doOnNext {
                // A missing TAG_DATA extra turns into an empty token.
                val token = it.data.getStringExtra("TAG_DATA") ?: ""
                JDLoginUtil.tokenLogin(token)
            }
            .switchMap {
                JDLoginUtil.tokenLoginSuccess()
            }

        Observable.merge(passwordLoginSuccess, tokenLoginSuccess)
            .doOnNext {
                JDAnalytics.trackEvent(
                    "loginPassword",
                    "LoginPasswordPage_login_result",
                    mapOf(
                        "searchCode" to mSearchCode,
                        "skuId" to mSpecialSkuId,
                        "type" to if (isMobile) 1 else 0,
                        "account" to account,
                        "result" to 1,
                        "registerSource" to if (mSpecialSkuId != -1L) 1 else if (mSearchCode.isNotEmpty()) 3 else 0
                    )
                )
                // The pin and wskey are copied from JDLoginUtil into CommonUtil before any later
                // call checks CommonUtil.isLogin.
                CommonUtil.setPin(this, JDLoginUtil.getPin())
                CommonUtil.setWskey(this, JDLoginUtil.getWskey())
                CommonUtil.bindPushClientId()
                FirebaseAnalyticsUtil.trackEvent("login")
                AdjustAnalyticsUtil.trackSingIn()
            }
            .switchMap { if (CommonUtil.isLogin()) { ApiFactory.getInstance().loginApp() } else { Observable.just(Unit) } }
            .switchMap { if (CommonUtil.isLogin()) { ApiFactory.getInstance().setMessageLanguage() } else { Observable.just(Unit) } }
            .switchMap { ApiFactory.getInstance().getAppInfo() }
            .doOnNext {
                dismissLoading()
            }
            .to(RxUtil.autoDispose(this))
            .subscribe {
                // The home screen opens only when LoginUtil allows it; the result is set and the
                // screen finishes either way.
                if (LoginUtil.canStartHomeActivity) {
                    CommonUtil.jumpToHome(this)
                }
                CartUtil.init()
                LoginUtil.emitLogStateChanged()
                if (needLogin) {
                    // Only sent when the caller asked for sign-in through TAG_NEED_LOGIN.
                    LoginUtil.emitLoginSuccess()
                }
                setResult(Activity.RESULT_OK)
                finish()
            }


        // Each failure source gives a message string, which may be null or empty; mergeArray puts
        // them all into one toast path.
        Observable.mergeArray(
            JDLoginUtil.loginSidError(),
            JDVerifyUtil.verifyFail(),
            JDLoginUtil.passwordLoginFail().map {
                // Only a failed password login turns the border red and logs errorType 2 with the
                // code and message from the pair.
                mBinding.llPassword.background = getDrawable(R.drawable.background_fe5620_stroke_radius_8)
                JDAnalytics.trackEvent(
                    "loginPassword",
                    "LoginPasswordPage_login_result",
                    mapOf(
                        "searchCode" to mSearchCode,
                        "skuId" to mSpecialSkuId,
                        "type" to if (isMobile) 1 else 0,
                        "account" to account,
                        "result" to 2,
                        "errorType" to 2,
                        "errorCode" to it.second,
                        "errorMsg" to it.first,
                        "registerSource" to if (mSpecialSkuId != -1L) 1 else if (mSearchCode.isNotEmpty()) 3 else 0
                    )
                )
                it.first ?: ""
            },
            JDLoginUtil.tokenLoginFail()
        )
            .compose(RxUtil.getSchedulerComposer())
            .doOnNext {
                dismissLoading()
            }
            .to(RxUtil.autoDispose(this))
            .subscribe {
                // A missing message falls back to the generic sign-in failure text.
                if (it.isNullOrEmpty()) {
                    toast(getString(R.string.toast_login_fail), TOAST_TYPE_ERROR)
                } else {
                    toast(it, TOAST_TYPE_ERROR)
                }
            }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the sign-up result is handled here; the web page result is read through
        // activityResult in loginCallBack.
        if (requestCode == REGISTER_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    companion object {
        /**
         * The two request codes tell the result of the verification code screen apart from the
         * result of the risk web page.
         */
        private const val REGISTER_REQUEST_CODE = 0x36
        private const val REQUEST_CODE_WEB = 0x00
    }
}
