/*
 * Runs the sign-in and registration entry screen. The user can type an email or mobile number: the
 * code checks whether that account exists, then opens PasswordActivity to log in or sign up, or
 * shows a stop dialog. The user can instead sign in with Google (via Firebase) or Facebook, and
 * the tokens are passed to JDLoginUtil. JDLoginUtil reports outcomes through observables
 * subscribed in initCallback. A risk challenge opens a web page and resumes with a token login, a
 * success stores the pin and wskey and runs follow-up queries, and a failure shows a toast. Most
 * events carry searchCode, skuId and registerSource from the launching intent.
 */
package com.jd.mca.account

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.Auth
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.jakewharton.rxbinding4.view.clicks
import com.jd.mca.R
import com.jd.mca.account.widget.AccountType
import com.jd.mca.account.widget.BenefitNotificationDialog
import com.jd.mca.account.widget.RegistrationStopDialog
import com.jd.mca.api.ApiFactory
import com.jd.mca.api.body.RegisterAppActionsBody
import com.jd.mca.base.BaseActivity
import com.jd.mca.databinding.ActivityAccountBinding
import com.jd.mca.util.CartUtil
import com.jd.mca.util.CommonUtil
import com.jd.mca.util.EmailUtil
import com.jd.mca.util.ImageUtil
import com.jd.mca.util.LoginUtil
import com.jd.mca.util.RouterUtil
import com.jd.mca.util.RxUtil
import com.jd.mca.util.SystemUtil
import com.jd.mca.util.analytics.AdjustAnalyticsUtil
import com.jd.mca.util.firebase.FirebaseAnalyticsUtil
import com.jd.mca.util.jd.JDAnalytics
import com.jd.mca.util.jd.JDLoginUtil
import com.jd.mca.util.TOAST_TYPE_ERROR
import com.jd.mca.util.toast
import com.jd.mca.widget.span.AgreementClickSpan
import io.reactivex.rxjava3.core.Observable
import jd.wjlogin_sdk.model.FBTokenInfo
import jd.wjlogin_sdk.model.GoogleTokenInfo

/**
 * Implements OnConnectionFailedListener because the auto-managed Google client below passes this
 * activity as its failure listener, so connection errors arrive in onConnectionFailed.
 */
class AccountActivity :
    BaseActivity<ActivityAccountBinding>(
        ActivityAccountBinding::inflate,
        BaseActivity.Theme.LIGHT_ONLY,
        "registerOrLogin"
    ), GoogleApiClient.OnConnectionFailedListener {

    /**
     * Starts as email and is recomputed on every text change of etAccount. It decides whether the
     * continue button validates an email format, which existence check runs, and whether a leading
     * zero is stripped in the account getter.
     */
    private var mAccountType: AccountType = AccountType.AccountTypeEmail
    private val auth: FirebaseAuth by lazy { FirebaseAuth.getInstance() }

    /**
     * Requests an ID token for the web client id, because resultLogin turns that token into a
     * Firebase credential; without requestIdToken, account.idToken would be missing there.
     */
    private val mGoogleSignInOptions: GoogleSignInOptions by lazy {
        GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(getString(R.string.default_web_client_id)).requestEmail().build()
    }

    /**
     * enableAutoManage ties connect and disconnect to this activity's lifecycle. Being lazy, the
     * client is first built when the Google button is clicked or clearCurrentThird checks
     * isConnected.
     */
    private val mGoogleApiClient: GoogleApiClient by lazy {
        GoogleApiClient.Builder(this).enableAutoManage(this, this)
            .addApi(Auth.GOOGLE_SIGN_IN_API, mGoogleSignInOptions).build()
    }

    /**
     * Receives every onActivityResult call and routes Facebook login results to the callback
     * registered in initData.
     */
    private val mFacebookCallbackManager: com.facebook.CallbackManager by lazy { CallbackManager.Factory.create() }
    private val registrationStopDialog: RegistrationStopDialog by lazy { RegistrationStopDialog(this) }
    private val benefitNotificationDialog: BenefitNotificationDialog by lazy {
        BenefitNotificationDialog(this)
    }

    /**
     * -1 means no sku id was passed. Any other value makes registerSource 1 and is forwarded to
     * PasswordActivity.
     */
    val mSpecialSkuId: Long by lazy {
        intent.getLongExtra(
            "TAG_YDYP_SKU_ID", -1L
        )
    }

    /**
     * Empty when the extra is absent. A non-empty code makes registerSource 3 when no sku id is
     * set, and after a successful third-party login it sets the jump-from-register flag.
     */
    val mSearchCode: String by lazy {
        intent.getStringExtra("TAG_SEARCH_CODE") ?: ""
    }

    /**
     * Read once from the intent and forwarded to PasswordActivity. The back handlers and
     * thirdPartyLoginComplete read the same extra directly from the intent.
     */
    private val needLogin: Boolean by lazy {
        intent.getBooleanExtra("TAG_NEED_LOGIN", false)
    }

    /**
     * Holds which third-party button was clicked last: -1 none, 0 Google, 1 Facebook. It is
     * reported as "type" in the token-login success event, because that stream does not say which
     * provider started it.
     */
    private var lastCLickThirdParty: Int = -1//0:google,1:facebook

    override fun initData() {
        pageParams.put("searchCode", mSearchCode)
        pageParams.put("skuId", mSpecialSkuId.toString())
        // registerSource is 1 when a sku id is present, else 3 when a search code is present, else
        // 0. For example, skuId -1 with searchCode "A1" gives 3. The same expression is repeated
        // in every analytics map in this class.
        pageParams.put(
            "registerSource",
            (if (mSpecialSkuId != -1L) 1 else if (mSearchCode.isNotEmpty()) 3 else 0).toString()
        )
        // The page params are filled before the base class's initData runs, so they are already
        // set when it starts.
        super.initData()

        // Registered once here; the Facebook button only calls logInWithReadPermissions, and the
        // result comes back through mFacebookCallbackManager in onActivityResult.
        LoginManager.getInstance().registerCallback(mFacebookCallbackManager,
            object : FacebookCallback<LoginResult> {
                override fun onSuccess(result: LoginResult) {
                    var handleResult = false
                    // The failure path below runs only when the SDK has no current access token.
                    // When a current token exists, handleResult becomes true even if that token
                    // differs from result.accessToken or has expired, and then only the matching,
                    // unexpired case starts the JD login.
                    if (AccessToken.getCurrentAccessToken() != null) {
                        if (AccessToken.getCurrentAccessToken() == result.accessToken && !result.accessToken.isExpired) {
                            handleSignInResult(result.accessToken)
                        }
                        handleResult = true
                    }

                    if (!handleResult) {
                        JDAnalytics.trackEvent(
                            pageId,
                            "RegisterOrLoginPage_thirdPart_result",
                            mapOf(
                                "searchCode" to mSearchCode,
                                "skuId" to mSpecialSkuId,
                                "type" to 1,
                                "result" to 2,
                                "errorType" to 2,
                                "registerSource" to (if (mSpecialSkuId != -1L) 1 else if (mSearchCode.isNotEmpty()) 3 else 0)
                            )
                        )

                        clearCurrentThird()
                        dismissLoading()
                        toast(getString(R.string.sign_in_failed_with_third_party), TOAST_TYPE_ERROR)
                    }
                }

                // Cancel only logs and hides the loading indicator; no toast is shown and the
                // third-party session is not cleared.
                override fun onCancel() {
                    JDAnalytics.trackEvent(
                        pageId,
                        "RegisterOrLoginPage_thirdPart_result",
                        mapOf(
                            "searchCode" to mSearchCode,
                            "skuId" to mSpecialSkuId,
                            "type" to 1,
                            "result" to 2,
                            "errorType" to 2,
                            "registerSource" to (if (mSpecialSkuId != -1L) 1 else if (mSearchCode.isNotEmpty()) 3 else 0)
                        )
                    )

                    dismissLoading()
                }

                // The Facebook exception message is included as errorMsg in the event before the
                // generic failure toast.
                override fun onError(error: FacebookException) {
                    JDAnalytics.trackEvent(
                        pageId,
                        "RegisterOrLoginPage_thirdPart_result",
                        mapOf(
                            "searchCode" to mSearchCode,
                            "skuId" to mSpecialSkuId,
                            "type" to 1,
                            "result" to 2,
                            "errorType" to 2,
                            "errorMsg" to error.message,
                            "registerSource" to (if (mSpecialSkuId != -1L) 1 else if (mSearchCode.isNotEmpty()) 3 else 0)
                        )
                    )

                    toast(getString(R.string.sign_in_failed_with_third_party), TOAST_TYPE_ERROR)
                    dismissLoading()
                }
            })

        // Any emission on the shared close-login-pages subject finishes this screen, so other
        // login screens can close it.
        LoginUtil.closeLoginPagesSubject.to(RxUtil.autoDispose(this)).subscribe { finish() }
    }

    override fun initView() {
        super.initView()

        initAgreement()

        // Sizes the benefit banner height from the screen width minus 70dp, at a fixed 84:317
        // ratio. For example, 870 px of remaining width gives 870*84/317, about 230 px.
        mBinding.ivBenefit.layoutParams =
            (mBinding.ivBenefit.layoutParams as ViewGroup.MarginLayoutParams).apply {
                height =
                    (SystemUtil.getScreenWidth(this@AccountActivity) - SystemUtil.dip2px(
                        this@AccountActivity,
                        70f
                    )) * 84 / 317
            }

        // Leaving with the top back button goes to home only when this screen was not opened to
        // force a login and LoginUtil allows starting home. Otherwise it emits a login cancel. In
        // both cases it logs the click and finishes.
        mBinding.backImageview.clicks().compose(RxUtil.singleClick()).to(RxUtil.autoDispose(this))
            .subscribe {
                if (!intent.getBooleanExtra("TAG_NEED_LOGIN", false)
                    && LoginUtil.canStartHomeActivity
                ) {
                    CommonUtil.jumpToHome(this, false)
                } else {
                    LoginUtil.emitLoginCancel()
                }

                JDAnalytics.trackEvent(
                    pageId,
                    "RegisterOrLoginPage_Click_back",
                    mapOf(
                        "searchCode" to mSearchCode,
                        "skuId" to mSpecialSkuId,
                        "registerSource" to (if (mSpecialSkuId != -1L) 1 else if (mSearchCode.isNotEmpty()) 3 else 0)
                    )
                )

                finish()
            }

        mBinding.ivCustomerService.clicks().compose(RxUtil.singleClick())
            .to(RxUtil.autoDispose(this)).subscribe {
                JDAnalytics.trackEvent(
                    pageId,
                    "mca_click_chatOnline",
                    mapOf("entry" to pageId)
                )
                RouterUtil.goWebview(getString(R.string.customer_faq_url))
            }

        // Requests aggregated info with argument 3 and loads its topBenefitListBar image into the
        // banner; a null data or field is passed through to ImageUtil as is.
        ApiFactory.getInstance().getAggregatedInfo(3).to(RxUtil.autoDispose(this)).subscribe {
            ImageUtil.loadImage(
                mBinding.ivBenefit,
                it.data?.topBenefitListBar,
                ContextCompat.getColor(this, R.color.white)
            )
        }

        // The field starts as AccountTypeAll with the email-or-mobile hint; the local mAccountType
        // is what later tells phone from email.
        mBinding.etAccount.setData(
            getString(R.string.sign_in_email_or_mobile), AccountType.AccountTypeAll, false
        )
        mBinding.etAccount.onAccountTextChanges().to(RxUtil.autoDispose(this)).subscribe {
            mAccountType = if (TextUtils.isDigitsOnly(it)) {
                AccountType.AccountTypePhone
            } else {
                AccountType.AccountTypeEmail
            }
        }

        // Validation runs in the filter, so an invalid click never shows loading or calls the API.
        // Empty input only gets a red border, a bad email format also gets a toast, and valid
        // input resets the border to grey.
        mBinding.tvContinue.clicks().compose(RxUtil.singleClick()).filter {
            if (account.isEmpty()) {//没有输入
                mBinding.etAccount.background =
                    getDrawable(R.drawable.background_fe5620_stroke_radius_8)

                false
            } else if (mAccountType == AccountType.AccountTypeEmail && !EmailUtil.checkEmail(account)) {//邮箱格式不正确
                mBinding.etAccount.background =
                    getDrawable(R.drawable.background_fe5620_stroke_radius_8)

                toast(getString(R.string.join_member_email_tip), TOAST_TYPE_ERROR)

                false
            } else {//正常
                mBinding.etAccount.background =
                    getDrawable(R.drawable.background_e8e8e8_stroke_radius_8)
                true
            }
        }.doOnNext {
            // Loading is shown before switchMap; it is dismissed in the subscriber once the
            // existence check emits.
            showLoading()
        }.switchMap {
            // switchMap drops a pending existence check if another valid click arrives, so only
            // the latest account's result opens the next screen.
            JDAnalytics.trackEvent(
                pageId,
                "RegisterOrLoginPage_Click_continue",
                mapOf(
                    "searchCode" to mSearchCode,
                    "skuId" to mSpecialSkuId,
                    "type" to if (mAccountType == AccountType.AccountTypePhone) 1 else 0,
                    "account" to account,
                    "registerSource" to (if (mSpecialSkuId != -1L) 1 else if (mSearchCode.isNotEmpty()) 3 else 0)
                )
            )

            // Both checks receive the account getter's value, so a phone number has already lost
            // one leading zero here.
            if (mAccountType == AccountType.AccountTypePhone) {
                JDLoginUtil.checkMobileExist(this, account)
            } else {
                JDLoginUtil.checkEmailExist(this, account)
            }
        }.to(RxUtil.autoDispose(this)).subscribe {
            JDAnalytics.trackEvent(
                pageId,
                "RegisterOrLoginPage_account_result",
                mapOf(
                    "searchCode" to mSearchCode,
                    "skuId" to mSpecialSkuId,
                    "type" to if (mAccountType == AccountType.AccountTypePhone) 1 else 0,
                    "account" to account,
                    "exist" to if (it) 1 else 0,
                    "registerSource" to (
                            if (mSpecialSkuId != -1L) 1 else if (mSearchCode.isNotEmpty()) 3 else 0
                            )
                )
            )

            // An existing account always goes to the password screen to log in. A new account goes
            // there to register only when the registration-stop switch is off; otherwise the stop
            // dialog is shown.
            dismissLoading()
            // Whether or not registration is allowed
            if (it || !CommonUtil.getRegistrationStopSwitch()) {
                // This local intent shadows the activity's intent inside the block. The extras
                // below are read from the new Intent, and needLogin carries the original flag
                // forward.
                val intent = Intent(this, PasswordActivity::class.java)
                if (it) {
                    //已经注册过,登录界面
                    intent.putExtra("login", true)
                } else {
                    intent.putExtra("login", false)
                }

                intent.putExtra("TAG_YDYP_SKU_ID", mSpecialSkuId)
                intent.putExtra("TAG_SEARCH_CODE", mSearchCode)
                intent.putExtra(
                    "isMobile",
                    mAccountType == AccountType.AccountTypePhone
                )
                intent.putExtra("account", account)
                intent.putExtra("TAG_NEED_LOGIN", needLogin)
                // The result for ENTER_PASSWORD_REQUEST is checked in onActivityResult, which
                // finishes this screen on RESULT_OK.
                startActivityForResult(intent, ENTER_PASSWORD_REQUEST)
            } else {
                showRegistrationStopDialog()
            }
        }


        //google登陆
        mBinding.llLoginGoogle.clicks().compose(RxUtil.singleClick())
            .to(RxUtil.autoDispose(this)).subscribe {
                showLoading()

                // Marks Google as the last provider before the sign-in screen opens, so a later
                // token-login success event reports type 0.
                lastCLickThirdParty = 0
                JDAnalytics.trackEvent(
                    pageId,
                    "RegisterOrLoginPage_Click_thirdPart",
                    mapOf(
                        "searchCode" to mSearchCode,
                        "skuId" to mSpecialSkuId,
                        "type" to 0,
                        "registerSource" to (if (mSpecialSkuId != -1L) 1 else if (mSearchCode.isNotEmpty()) 3 else 0)
                    )
                )

                val signInIntent: Intent = Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient)
                // Request code 10001 is matched in onActivityResult, where the sign-in result is
                // parsed and passed to resultLogin.
                startActivityForResult(signInIntent, 10001)
            }

        //Faceboook登陆
        mBinding.llLoginFacebook.clicks().compose(RxUtil.singleClick())
            .to(RxUtil.autoDispose(this)).subscribe {
                // Unlike the Google button, this sets the provider and logs before showing
                // loading; the Facebook result comes back through the callback registered in
                // initData.
                lastCLickThirdParty = 1
                JDAnalytics.trackEvent(
                    pageId,
                    "RegisterOrLoginPage_Click_thirdPart",
                    mapOf(
                        "searchCode" to mSearchCode,
                        "skuId" to mSpecialSkuId,
                        "type" to 1,
                        "registerSource" to (if (mSpecialSkuId != -1L) 1 else if (mSearchCode.isNotEmpty()) 3 else 0)
                    )
                )

                showLoading()
                // 发起登录的请求
                LoginManager.getInstance()
                    .logInWithReadPermissions(this, listOf("public_profile", "email"))
            }

        // The JDLoginUtil result streams are subscribed here, after the click handlers that can
        // trigger them are set up.
        initCallback()
        // Dismissing the benefit dialog, by any means, completes the login flow. The dialog is
        // shown only after a successful third-party login whose VIP query returned true.
        benefitNotificationDialog.setOnDismissListener { thirdPartyLoginComplete() }

        // The registration-stop response is handed to RegistrationStopConsumer; this screen does
        // not read it directly.
        ApiFactory.getInstance().registrationStop().to(RxUtil.autoDispose(this)).subscribe(RegistrationStopConsumer)
    }

    /**
     * The same lazily created dialog instance is reused for the continue flow and for third-party
     * registration-stop events.
     */
    private fun showRegistrationStopDialog() {
        registrationStopDialog.show()
    }

    private fun initCallback() {
        // A Google or Facebook risk event logs errorType 4, hides loading and opens the risk web
        // page. The chain then waits for that page's OK result, applies any venture data, and
        // switches to JDLoginUtil's token-login success stream.
        val tokenLoginSuccess = Observable.merge(
            JDLoginUtil.googleLoginRisk().doOnNext {
                JDAnalytics.trackEvent(
                    pageId,
                    "RegisterOrLoginPage_thirdPart_result",
                    mapOf(
                        "searchCode" to mSearchCode,
                        "skuId" to mSpecialSkuId,
                        "type" to 0,
                        "result" to 2,
                        "isRegister" to 0,
                        "errorType" to 4,
                        "errorMsg" to it,
                        "registerSource" to (if (mSpecialSkuId != -1L) 1 else if (mSearchCode.isNotEmpty()) 3 else 0)
                    )
                )
            },
            JDLoginUtil.fbLoginRisk().doOnNext {
                JDAnalytics.trackEvent(
                    pageId,
                    "RegisterOrLoginPage_thirdPart_result",
                    mapOf(
                        "searchCode" to mSearchCode,
                        "skuId" to mSpecialSkuId,
                        "type" to 1,
                        "result" to 2,
                        "isRegister" to 0,
                        "errorType" to 4,
                        "errorMsg" to it,
                        "registerSource" to (if (mSpecialSkuId != -1L) 1 else if (mSearchCode.isNotEmpty()) 3 else 0)
                    )
                )
            }).doOnNext {
            dismissLoading()
        }.doOnNext {
            // Builds the risk page URL from CommonUtil's risk URL, the temporary token from
            // jumpResult, the app id and the return URL, in that order as query parameters.
            val token = it.jumpResult.token.let { temporaryToken ->
                CommonUtil.getRiskUrl() + "token=${temporaryToken}&appId=YOUR_JD_APP_ID&returnurl=${CommonUtil.getRiskReturnUrl()}"
            }
            RouterUtil.goWebviewWithResult(
                this@AccountActivity,
                token,
                REQUEST_CODE_WEB
            )
        }.switchMap {
            // switchMap waits only for results with REQUEST_CODE_WEB and RESULT_OK. A cancelled
            // web page emits nothing, so the chain stays idle, and a new risk event replaces the
            // wait.
            activityResult().compose(RxUtil.getSchedulerComposer())
                .filter { activityResult -> activityResult.requestCode == REQUEST_CODE_WEB }
                .filter { activityResult -> activityResult.resultCode == Activity.RESULT_OK }

        }.doOnNext {
            showLoading()
        }.doOnNext {
            // Missing extras become empty strings. venture() is called only when venture is
            // non-empty, while returnUrl may be empty.
            val data = it.data
            val venture = data?.getStringExtra("venture") ?: ""
            val returnUrl = data?.getStringExtra("returnUrl") ?: ""
            if (venture.isNotEmpty()) {
                JDLoginUtil.venture(venture, returnUrl)
            }
        }.switchMap {
            JDLoginUtil.tokenLoginSuccess()
        }

        // Each success source maps to whether it was a registration: the three login streams give
        // false and the two register streams give true. The flag is logged as isRegister; what
        // reaches the later steps comes from queryBindpin and AppInfoSourceMapper.
        Observable.mergeArray(
            tokenLoginSuccess.map {
                JDAnalytics.trackEvent(
                    pageId,
                    "RegisterOrLoginPage_thirdPart_result",
                    mapOf(
                        "searchCode" to mSearchCode,
                        "skuId" to mSpecialSkuId,
                        "type" to lastCLickThirdParty,
                        "result" to 1,
                        "isRegister" to 0,
                        "registerSource" to (if (mSpecialSkuId != -1L) 1 else if (mSearchCode.isNotEmpty()) 3 else 0)
                    )
                )
                false
            },
            JDLoginUtil.googleLoginSuccess().map {
                JDAnalytics.trackEvent(
                    pageId,
                    "RegisterOrLoginPage_thirdPart_result",
                    mapOf(
                        "searchCode" to mSearchCode,
                        "skuId" to mSpecialSkuId,
                        "type" to 0,
                        "result" to 1,
                        "isRegister" to 0,
                        "registerSource" to (if (mSpecialSkuId != -1L) 1 else if (mSearchCode.isNotEmpty()) 3 else 0)
                    )
                )
                false
            },
            JDLoginUtil.fbLoginSuccess().map {
                JDAnalytics.trackEvent(
                    pageId,
                    "RegisterOrLoginPage_thirdPart_result",
                    mapOf(
                        "searchCode" to mSearchCode,
                        "skuId" to mSpecialSkuId,
                        "type" to 1,
                        "result" to 1,
                        "isRegister" to 0,
                        "registerSource" to (if (mSpecialSkuId != -1L) 1 else if (mSearchCode.isNotEmpty()) 3 else 0)
                    )
                )
                false
            },
            JDLoginUtil.googleRegisterSuccess().map {
                JDAnalytics.trackEvent(
                    pageId,
                    "RegisterOrLoginPage_thirdPart_result",
                    mapOf(
                        "searchCode" to mSearchCode,
                        "skuId" to mSpecialSkuId,
                        "type" to 0,
                        "result" to 1,
                        "isRegister" to 1,
                        "registerSource" to (if (mSpecialSkuId != -1L) 1 else if (mSearchCode.isNotEmpty()) 3 else 0)
                    )
                )
                true
            },
            JDLoginUtil.fbRegisterSuccess().map {
                JDAnalytics.trackEvent(
                    pageId,
                    "RegisterOrLoginPage_thirdPart_result",
                    mapOf(
                        "searchCode" to mSearchCode,
                        "skuId" to mSpecialSkuId,
                        "type" to 1,
                        "result" to 1,
                        "isRegister" to 1,
                        "registerSource" to (if (mSpecialSkuId != -1L) 1 else if (mSearchCode.isNotEmpty()) 3 else 0)
                    )
                )
                true
            }
        ).doOnNext {
            // Before any follow-up query, the provider-side sessions are cleared and the pin and
            // wskey from JDLoginUtil are saved. Push binding and login analytics run here too.
            clearCurrentThird()
            CommonUtil.setPin(this@AccountActivity, JDLoginUtil.getPin())
            CommonUtil.setWskey(this@AccountActivity, JDLoginUtil.getWskey())
            CommonUtil.bindPushClientId()
            FirebaseAnalyticsUtil.trackEvent("login")
            AdjustAnalyticsUtil.trackSingIn()
        }.switchMap {
            // Each step uses switchMap, so a new success event cancels any follow-up chain still
            // in progress for an earlier one.
            JDLoginUtil.queryBindpin()
        }.switchMap(AppInfoSourceMapper).switchMap {
            // When AppInfoSourceMapper emits true, registerAppActions is called and its Unit
            // result is mapped back to true. Otherwise the value passes straight through.
            if (it) {
                registerAppActions(RegisterAppActionsBody(false, mSearchCode)).map { _ ->
                    it
                }
            } else {
                Observable.just(it)
            }
        }.switchMap {
            // The VIP query result decides the ending: true shows the benefit dialog, whose
            // dismiss listener then runs thirdPartyLoginComplete; false runs it at once.
            JDLoginUtil.queryVipStatus()
        }.doOnNext {
            dismissLoading()
        }.to(RxUtil.autoDispose(this))
            .subscribe {
                if (it) {
                    benefitNotificationDialog.show()
                } else {
                    thirdPartyLoginComplete()
                }
            }

        // A third-party login blocked by the registration stop only hides loading and shows the
        // stop dialog. The third-party sessions are not cleared here.
        Observable.merge(JDLoginUtil.googleLoginRegistrationStop(),
            JDLoginUtil.fbLoginRegistrationStop()).to(RxUtil.autoDispose(this)).subscribe {
            dismissLoading()
            showRegistrationStopDialog()
        }

        // Merges all failure sources into a stream of messages. Each is moved onto RxUtil's
        // schedulers, then clears third-party sessions, hides loading and shows a toast.
        Observable.mergeArray(
            Observable.merge(
                JDLoginUtil.mobileExistedError(), JDLoginUtil.emailExistedError()
            ).doOnNext {
                // An already-existing mobile or email error also marks the account field with the
                // red border used for invalid input.
                mBinding.etAccount.background =
                    getDrawable(R.drawable.background_fe5620_stroke_radius_8)
            },
            JDLoginUtil.tokenLoginFail(),
            Observable.merge(
                JDLoginUtil.fbLoginFail(),
                JDLoginUtil.fbLoginNoEmail().doOnNext {
                    // A Facebook account without an email hides the Facebook button for the rest
                    // of this screen's life, and also counts as a Facebook failure below.
                    mBinding.llLoginFacebook.visibility = View.GONE
                }
            ).doOnNext {
                // Facebook and Google failures arrive as a message and code pair, are logged with
                // errorType 3, and only the message goes on to the toast.
                JDAnalytics.trackEvent(
                    pageId,
                    "RegisterOrLoginPage_thirdPart_result",
                    mapOf(
                        "searchCode" to mSearchCode,
                        "skuId" to mSpecialSkuId,
                        "type" to 1,
                        "result" to 2,
                        "isRegister" to 0,
                        "errorType" to 3,
                        "errorMsg" to it.first,
                        "errorCode" to it.second,
                        "registerSource" to (if (mSpecialSkuId != -1L) 1 else if (mSearchCode.isNotEmpty()) 3 else 0)
                    )
                )
            }.map { it.first },
            JDLoginUtil.googleLoginFail().doOnNext {
                JDAnalytics.trackEvent(
                    pageId,
                    "RegisterOrLoginPage_thirdPart_result",
                    mapOf(
                        "searchCode" to mSearchCode,
                        "skuId" to mSpecialSkuId,
                        "type" to 0,
                        "result" to 2,
                        "isRegister" to 0,
                        "errorType" to 3,
                        "errorMsg" to it.first,
                        "errorCode" to it.second,
                        "registerSource" to (if (mSpecialSkuId != -1L) 1 else if (mSearchCode.isNotEmpty()) 3 else 0)
                    )
                )
            }.map { it.first }
        ).compose(RxUtil.getSchedulerComposer()).doOnNext {
            clearCurrentThird()
            dismissLoading()
        }.to(RxUtil.autoDispose(this)).subscribe {
            // A null or empty message falls back to the generic login-failure text.
            if (it.isNullOrEmpty()) {
                toast(getString(R.string.toast_login_fail), TOAST_TYPE_ERROR)
            } else {
                toast(it, TOAST_TYPE_ERROR)
            }
        }
    }

    /**
     * Ends a successful third-party login. It goes to home if LoginUtil allows, flags a
     * search-code registration, initialises the cart, signals the login-state change, signals
     * success to a caller that required login, and finishes.
     */
    private fun thirdPartyLoginComplete() {
        if (LoginUtil.canStartHomeActivity) {
            CommonUtil.jumpToHome(this)
        }

        if (mSearchCode.isNotEmpty()) {
            CommonUtil.setJumpFromRegisterWithCode(true)
        }
        // Runs after the flag is set and before emitLogStateChanged, so listeners of the state
        // change see the cart already initialised.
        CartUtil.init()

        LoginUtil.emitLogStateChanged()
        if (intent.getBooleanExtra("TAG_NEED_LOGIN", false)) {
            LoginUtil.emitLoginSuccess()
        }

        finish()
    }

    /**
     * Reads the current field text on each access, so the value logged, checked and forwarded
     * always matches the field at that moment.
     */
    private val account: String
        get() {
            var account = mBinding.etAccount.inputView().text.toString()
            // Strips exactly one leading zero from a phone number; for example, "0612345678"
            // becomes "612345678" and "00612…" becomes "0612…".
            if (mAccountType == AccountType.AccountTypePhone && account.startsWith("0")) {//去掉开头的0
                account = account.substring(1, account.length)
            }

            return account
        }

    /**
     * The formatted agreement text must contain the privacy and terms strings exactly. Their first
     * indexOf positions, plus their lengths, set each clickable span's range.
     */
    private fun initAgreement() {
        val privacy = resources.getString(R.string.join_protocal_privacy_policy)
        val service = resources.getString(R.string.join_protocal_terms_of_service)
        val text = resources.getString(R.string.signup_agreement, privacy, service)

        val spannable = SpannableString(text)
        val privacyStart = text.indexOf(privacy)
        val privacyEnd = privacy.length + privacyStart
        val serviceStart = text.indexOf(service)
        val serviceEnd = service.length + serviceStart
        spannable.setSpan(
            AgreementClickSpan(this, ContextCompat.getColor(this, R.color.color_316eed)) {
                RouterUtil.goWebview(getString(R.string.privacy_policy_url))
            }, privacyStart, privacyEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannable.setSpan(
            AgreementClickSpan(this, ContextCompat.getColor(this, R.color.color_316eed)) {
                RouterUtil.goWebview(getString(R.string.terms_of_service_url))
            }, serviceStart, serviceEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        mBinding.tvAgreement.text = spannable

        // LinkMovementMethod is what lets the TextView send taps to the clickable spans; the
        // transparent highlight hides the tint painted on the pressed span.
        mBinding.tvAgreement.movementMethod = LinkMovementMethod.getInstance()
        mBinding.tvAgreement.highlightColor = Color.TRANSPARENT
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A password-screen success closes this screen. The same result is still passed to the
        // Facebook callback manager below.
        if (requestCode == ENTER_PASSWORD_REQUEST && resultCode == Activity.RESULT_OK) {
            //登录成功，界面结束
            finish()
        }

        // Every result is passed to the Facebook manager, which acts only on its own login request
        // codes; results from other requests pass through it with no callback.
        mFacebookCallbackManager.onActivityResult(requestCode, resultCode, data)
        // A null data for the Google request does nothing, so loading stays shown. A failed or
        // account-less result logs the status code and message, clears sessions and shows a toast.
        if (requestCode == 10001) {
            if (data != null) {
                val result = Auth.GoogleSignInApi.getSignInResultFromIntent(data)
                val signInAccount: GoogleSignInAccount? = result?.signInAccount
                if (result != null && result.isSuccess && null != signInAccount) {
                    resultLogin(signInAccount)
                } else {
                    JDAnalytics.trackEvent(
                        pageId,
                        "RegisterOrLoginPage_thirdPart_result",
                        mapOf(
                            "searchCode" to mSearchCode,
                            "skuId" to mSpecialSkuId,
                            "type" to 0,
                            "result" to 2,
                            "errorType" to 2,
                            "errorCode" to result?.status?.statusCode,
                            "errorMsg" to result?.status?.statusMessage,
                            "registerSource" to (if (mSpecialSkuId != -1L) 1 else if (mSearchCode.isNotEmpty()) 3 else 0)
                        )
                    )
                    clearCurrentThird()
                    toast(getString(R.string.sign_in_failed_with_third_party))
                    dismissLoading()
                }
            }
        }
    }

    /**
     * Signs in to Firebase with the Google ID token. Only on success does it pass the Google
     * profile to JDLoginUtil.googleLogin. The outcome then arrives through the observables from
     * initCallback, and a Firebase failure is logged and shown here.
     */
    private fun resultLogin(account: GoogleSignInAccount) {
        val credential = GoogleAuthProvider.getCredential(
            account.idToken, null
        )
        auth.signInWithCredential(credential)
            .addOnCompleteListener(this) { task ->
                if (task.isSuccessful) {
                    // accessToken is set empty; the ID token and profile fields come from the
                    // Google account.
                    JDLoginUtil.googleLogin(GoogleTokenInfo().apply {
                        accessToken = ""
                        idToken = account.idToken
                        email = account.email
                        familyName = account.familyName
                        givenName = account.givenName
                        appid = "YOUR_JD_APP_ID"
                        userId = account.id
                        fullName = account.displayName
                    }, this@AccountActivity)
                } else {
                    JDAnalytics.trackEvent(
                        pageId,
                        "RegisterOrLoginPage_thirdPart_result",
                        mapOf(
                            "searchCode" to mSearchCode,
                            "skuId" to mSpecialSkuId,
                            "type" to 0,
                            "result" to 2,
                            "errorType" to 2,
                            "registerSource" to (if (mSpecialSkuId != -1L) 1 else if (mSearchCode.isNotEmpty()) 3 else 0)
                        )
                    )
                    clearCurrentThird()
                    toast(getString(R.string.sign_in_failed_with_third_party))
                    dismissLoading()
                }
            }
    }

    /**
     * Copies the Facebook token into an FBTokenInfo for JDLoginUtil.facebookLogin; as with Google,
     * the outcome arrives through the streams set up in initCallback.
     */
    private fun handleSignInResult(mToken: AccessToken) {
        JDLoginUtil.facebookLogin(FBTokenInfo().apply {
            userid = mToken.userId
            token = mToken.token
            appid = "YOUR_JD_APP_ID"
            // Both permission sets are sent as their toString text, not as separate values.
            declinedPermissions = mToken.declinedPermissions.toString()
            permissions = mToken.permissions.toString()
            // Expiry and last-refresh times are taken from the token as java.util.Date values.
            expirationDate = mToken.expires.date
            refreshDate = mToken.lastRefresh.date
        }, this@AccountActivity)
    }

    /**
     * Called by the auto-managed Google client when it cannot connect; it shows the third-party
     * failure toast and hides loading.
     */
    override fun onConnectionFailed(connectionResult: ConnectionResult) {
        toast(getString(R.string.sign_in_failed_with_third_party))
        dismissLoading()
    }

    /**
     * Signs out of Facebook if a token exists, out of Google if the client is connected, and out
     * of Firebase if a user exists. Any exception is ignored, so callers go on to hide loading and
     * show their toast.
     */
    private fun clearCurrentThird() {
        try {
            if (AccessToken.getCurrentAccessToken() != null) {
                LoginManager.getInstance().logOut()
            }
            if (mGoogleApiClient.isConnected) {
                Auth.GoogleSignInApi.signOut(mGoogleApiClient)
            }
            val instance = FirebaseAuth.getInstance()
            if (instance.currentUser != null) {
                instance.signOut()
            }

        } catch (_: Exception) {
        }
    }

    /**
     * super.onBackPressed() runs first, then a caller that required login is told it was
     * cancelled. Unlike the top back button, this path does not go to home.
     */
    override fun onBackPressed() {
        super.onBackPressed()

        if (intent.getBooleanExtra("TAG_NEED_LOGIN", false)) {
            LoginUtil.emitLoginCancel()
        }
    }

    /**
     * Calls the app-actions API, lets RegisterResultHandler handle the response as a side effect,
     * and reduces it to Unit, so the caller can map the value back to its own.
     */
    private val registerAppActions: (RegisterAppActionsBody) -> Observable<Unit> = { body ->
        ApiFactory.getInstance().registerAppActions(body)
            .doOnNext(RegisterResultHandler(this))
            .map { }
    }

    companion object {

        /**
         * Matched in onActivityResult to close this screen after PasswordActivity returns
         * RESULT_OK.
         */
        private const val ENTER_PASSWORD_REQUEST: Int = 38
        /**
         * Request code for the risk web page; initCallback filters activityResult() on it before
         * resuming the token login.
         */
        private const val REQUEST_CODE_WEB: Int = 0
    }
}
