/*
 * Runs the sign-in screen: phone or email plus password against the JD login service, plus
 * Facebook and Google sign-in, all ending in one shared success path. Button clicks and activity
 * results become RxJava streams. Each step calls a JDLoginUtil method to start a request and then
 * switches to the matching result stream, so the password, risk-check and social flows all merge
 * into jdTokenLogin. That stream saves the session, runs the post-login API calls, routes the user
 * on and finishes the activity. A broadcast receiver and a PublishSubject let other screens skip
 * login or close this one.
 */
package com.jd.mca.account

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.Log
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.Auth
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.GoogleSignInResult
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.widget.checkedChanges
import com.jd.mca.R
import com.jd.mca.account.widget.AccountType
import com.jd.mca.api.ApiFactory
import com.jd.mca.base.BaseActivity
import com.jd.mca.databinding.ActivitySigninBinding
import com.jd.mca.main.HomeActivity
import com.jd.mca.member.JoinMemberActivity
import com.jd.mca.settlement.OrderConfirmActivity
import com.jd.mca.util.CartUtil
import com.jd.mca.util.CommonUtil
import com.jd.mca.util.LoginUtil
import com.jd.mca.util.MobileUtil
import com.jd.mca.util.RouterUtil
import com.jd.mca.util.RxUtil
import com.jd.mca.util.SystemUtil
import com.jd.mca.util.ZendeskUtil
import com.jd.mca.util.analytics.AdjustAnalyticsUtil
import com.jd.mca.util.firebase.FirebaseAnalyticsUtil
import com.jd.mca.util.jd.JDAnalytics
import com.jd.mca.util.jd.JDLoginUtil
import com.jd.mca.util.jd.JDVerifyUtil
import com.jd.mca.util.TOAST_TYPE_ERROR
import com.jd.mca.util.toast
import com.jd.mca.widget.JDDialog
import com.jd.verify.Verify
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import jd.wjlogin_sdk.model.FBTokenInfo
import jd.wjlogin_sdk.model.GoogleTokenInfo

/**
 * Implements OnConnectionFailedListener because enableAutoManage on mGoogleApiClient takes this
 * activity as its connection-failure listener.
 */
class SignInActivity : BaseActivity<ActivitySigninBinding>(
    ActivitySigninBinding::inflate,
    BaseActivity.Theme.LIGHT_ONLY,
    "signIn"
), GoogleApiClient.OnConnectionFailedListener {
    companion object {
        /**
         * Request code for the risk-check web page; the risk flow only accepts activity results
         * carrying this code and RESULT_OK.
         */
        private const val REQUEST_CODE_WEB = 0x00
    }

    /**
     * Built on first use, which is the first loginSidFail event that carries a non-empty token.
     */
    private val mVerify: Verify by lazy { JDVerifyUtil.getVerify() }

    /**
     * Set on every sign-in click from the raw input. It picks the mobile or email existence check
     * and is read later by getAccount and the login calls.
     */
    private var mIsPhone = true    //当前账号是手机号还是邮箱

    /**
     * Registered in initData and unregistered in onDestroy. A skip-login broadcast goes down the
     * same path as the close button.
     */
    private val mReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                "ACTION_SKIP_LOGIN" -> mSkipLoginSubject.onNext(Unit)
                "ACTION_ACCOUNT_REGISTERED" -> finish()
            }
        }
    }

    //如果是加购的特价商品 登录完成后应自动跳转结算页 并购买该商品
    internal val mSpecialSkuId by lazy { intent.getLongExtra("specialSkuId", -1) }

    /**
     * Merged into the close-button stream, so a skip broadcast and a close click both run
     * skipLogin and the optional jump to HomeActivity.
     */
    private val mSkipLoginSubject = PublishSubject.create<Unit>()

    /**
     * A single Observable built once and reused. Each successful login switches into it as the
     * last step before loading is dismissed.
     */
    private val appInfo by lazy { ApiFactory.getInstance().getAppInfo() }
    override fun initData() {
        val filter = IntentFilter().apply {
            addAction("ACTION_SKIP_LOGIN")
            addAction("ACTION_ACCOUNT_REGISTERED")
        }
        // From API 33, receivers for non-system broadcasts must declare whether they are exported;
        // RECEIVER_NOT_EXPORTED limits delivery to this app.
        if (Build.VERSION.SDK_INT >= 33) registerReceiver(mReceiver, filter, RECEIVER_NOT_EXPORTED) else registerReceiver(mReceiver, filter)

        // The callback only fires when onActivityResult forwards results to
        // mFacebookCallbackManager.
        LoginManager.getInstance().registerCallback(mFacebookCallbackManager,
            object : FacebookCallback<LoginResult> {
                override fun onSuccess(loginResult: LoginResult) {
                    val mToken: AccessToken = AccessToken.getCurrentAccessToken() ?: return
                    Log.e("facebook", "success")
                    // Continues only when the SDK's current token is the very token in this result
                    // and it has not expired.
                    if (mToken != loginResult.accessToken || loginResult.accessToken.isExpired)
                        return
                    handleSignInResult(loginResult.accessToken)
                }

                override fun onCancel() {
                    Log.e("facebook", "cancel")
                    dismissLoading()
                }

                override fun onError(exception: FacebookException) {
                    Log.e("facebook", exception.message.toString())
                    dismissLoading()
                }
            })

        // Delays the TAG_DATA message by 100 ms so the toast is shown after the screen has begun
        // to appear.
        mBinding.accountInputView.postDelayed({
            val data = intent.getStringExtra("TAG_DATA")
            if (data != null) {
                toast(data)
            }
        }, 100)
    }

    override fun initView() {
        // Logs out any cached Facebook session so each button press starts a fresh login, whose
        // token onSuccess then compares with the current one.
        if (AccessToken.getCurrentAccessToken() != null) {
            LoginManager.getInstance().logOut()
        }

        mBinding.fbLoginButton.clicks()
            .to(RxUtil.autoDispose(this)).subscribe {
                showLoading()
                LoginManager.getInstance().logInWithReadPermissions(
                    this, listOf("public_profile", "email")
                )
            }

        mBinding.googleLoginButton.clicks()
            .to(RxUtil.autoDispose(this)).subscribe {
                showLoading()
                // The first access builds mGoogleApiClient lazily. The result comes back to
                // onActivityResult under request code 10001.
                val signInIntent = Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient)
                startActivityForResult(signInIntent, 10001)
            }

        mBinding.accountInputView.setData(null)
        // The password field reuses the account input widget, with the non-phone type so no phone
        // formatting applies.
        mBinding.passwordInputView.setData(null, AccountType.AccountTypeNotPhone, false)

        mBinding.passwordInputView.inputView().transformationMethod = PasswordTransformationMethod.getInstance()

        mBinding.customTextview.visibility = if (ZendeskUtil.initialized()) View.VISIBLE else View.GONE
        mBinding.customTextview.clicks()
            .to(RxUtil.autoDispose(this)).subscribe {
                JDAnalytics.trackEvent(pageId, "mca_click_chatOnline",
                    mapOf("entry" to pageId))
                ZendeskUtil.openZendeskChat(this)
            }

        // The callback's second argument is the focus state; the line under the field is brighter
        // while it has focus.
        mBinding.passwordInputView.onInputFocusCallback = { _, b ->
            mBinding.passwordBottomLine.alpha = if (b) 0.2f else 0.08f
        }
        
        // Registers both input fields with the base activity's focus handling.
        addInputFocusViews {
            putView(mBinding.accountInputView.inputView())
            putView(mBinding.passwordInputView.inputView())
        }

        mBinding.ivClose.apply {
            // Pushes the close icon below the status bar, plus 16 dp.
            val layoutParams: ConstraintLayout.LayoutParams = layoutParams as ConstraintLayout.LayoutParams
            layoutParams.topMargin = SystemUtil.getStatusBarHeight(this@SignInActivity) +
                SystemUtil.dip2px(this@SignInActivity, 16f)
            this.layoutParams = layoutParams
        }

        // combineLatest emits only once both fields have produced a value. The button is enabled
        // only while both are non-empty; for example, account "a" with an empty password gives
        // false.
        Observable.combineLatest(mBinding.accountInputView.onAccountTextChanges().map { it.isNotEmpty() }.distinctUntilChanged(),
            mBinding.passwordInputView.onAccountTextChanges().map { it.isNotEmpty() }.distinctUntilChanged()
        ) { t1, t2 ->
            t1 && t2
        }.to(RxUtil.autoDispose(this)).subscribe {
            mBinding.signinTextview.isEnabled = it
        }

        // Enlarges the checkbox's touch target by 10 dp without changing its drawn size.
        CommonUtil.expendTouchArea(mBinding.showPasswordCheckbox, SystemUtil.dip2px(this, 10f))
        mBinding.showPasswordCheckbox.checkedChanges()
            .to(RxUtil.autoDispose(this)).subscribe {
                with (mBinding.passwordInputView.inputView()) {
                    transformationMethod = if (it) {
                        HideReturnsTransformationMethod.getInstance()
                    } else {
                        PasswordTransformationMethod.getInstance()
                    }
                    // Changing the transformation method can move the cursor, so it is put back at
                    // the end of the text.
                    this.setSelection(this.text.length)
                }
            }

        mBinding.forgotPasswordTextview.clicks()
            .compose(RxUtil.singleClick())
            .to(RxUtil.autoDispose(this)).subscribe {
                startActivity(Intent(this, PasswordResetActivity::class.java))
            }

        mBinding.signupTextview.apply {
            paint.isAntiAlias = true
            clicks()
                .compose(RxUtil.singleClick())
                .to(RxUtil.autoDispose(this@SignInActivity)).subscribe {
                    JDAnalytics.trackEvent(pageId, "mca_signin_Click_register")
                    // The same extras are sent by the "account does not exist" dialog below, so
                    // JoinMemberActivity sees the same context from either entry point.
                    startActivity(Intent(this@SignInActivity, JoinMemberActivity::class.java).apply {
                        putExtra("fromLogin", true)
                        putExtra("TAG_SEARCH_CODE", intent.getStringExtra("TAG_SEARCH_CODE"))
                        if (mSpecialSkuId != -1L) {
                            putExtra("specialSkuId", mSpecialSkuId)
                        }
                    })
                }
        }

        CommonUtil.expendTouchArea(mBinding.ivClose, 30)
        mBinding.ivClose.clicks()
            .compose(RxUtil.singleClick())
            .mergeWith(mSkipLoginSubject)
            .to(RxUtil.autoDispose(this)).subscribe {
                // Runs for both the close click and the skip broadcast. HomeActivity is opened
                // only when the caller did not ask for a login result.
                CommonUtil.skipLogin(this, true)
                if (!intent.getBooleanExtra("TAG_NEED_LOGIN", false)) {
                    startActivity(Intent(this, HomeActivity::class.java))
                }
                finish()
            }

        initCallback()
        // Tells the account input view each time the activity resumes.
        resumes().to(RxUtil.autoDispose(this)).subscribe {
            mBinding.accountInputView.onResume()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(mReceiver)
        // Runs on every destroy, including after a successful login that has already emitted login
        // success.
        LoginUtil.emitLoginCancel()
    }

    private fun initCallback() {
        // The steps run in order on each click: hide the keyboard, classify the raw input as phone
        // or email, then show loading.
        val jdPasswordLoginDirect = mBinding.signinTextview.clicks()
            .compose(RxUtil.singleClick())
            .doOnNext {
                SystemUtil.hideSoftInput(mBinding.signinTextview)
            }.doOnNext {
                mIsPhone = MobileUtil.checkMobile(getOriginAccount())
            }.doOnNext {
                showLoading()
            }

        //在验证出错时，需要执行这一步重新验证
        val jdPasswordLoginVerify = JDVerifyUtil.verifyInvalid().compose(RxUtil.getSchedulerComposer())

        //jd密码登录
        val jdPasswordLogin = Observable.merge(jdPasswordLoginDirect, jdPasswordLoginVerify)
            .switchMap {
                if (mIsPhone)
                    JDLoginUtil.checkMobileExist(this, getOriginAccount())
                else
                    JDLoginUtil.checkEmailExist(this, getOriginAccount())
            }.filter {
                it
            }.doOnNext {
                // Starts the session-id request; the switchMap that follows waits for its success
                // stream before sending the password.
                JDLoginUtil.getLoginSid(getAccount(), mIsPhone)
            }.switchMap {
                JDLoginUtil.loginSidSuccess()
            }.doOnNext {
                JDLoginUtil.passwordLogin(getAccount(), getPassword(), mIsPhone)
            }.mergeWith(
                JDLoginUtil.loginSidFail().compose(RxUtil.getSchedulerComposer())
                    .doOnNext {
                        // A failed session-id request with no token is final and shown as an
                        // error. A token starts JD verification, and its success result supplies
                        // the sid and token for a second password login.
                        val token = it.strVal
                        if (token.isNullOrEmpty()) {
                            dismissLoading()
                            toast(it.message, TOAST_TYPE_ERROR)
                        } else {
                            JDVerifyUtil.init(mVerify, this, token, getAccount())
                        }
                    }.switchMap {
                        JDVerifyUtil.verifySuccess()
                    }.doOnNext {
                        JDLoginUtil.passwordLogin(
                            getAccount(), getPassword(), mIsPhone,
                            it.sid, it.token
                        )
                    }.map { }
            ).switchMap {
                // Both branches end here; only a password-login success moves on to jdTokenLogin.
                JDLoginUtil.passwordLoginSuccess()
            }

        //jdGoogle以及facebook登录的风控
        val socialLoginRisk = Observable.merge(
            JDLoginUtil.passwordLoginRisk(),
            JDLoginUtil.googleLoginRisk(),
            JDLoginUtil.fbLoginRisk()
        ).doOnNext {
            dismissLoading()
        }.doOnNext {
            val url = CommonUtil.getRiskUrl() + "token=${it.jumpResult.token}&appId=YOUR_JD_APP_ID&returnurl=${CommonUtil.getRiskReturnUrl()}"
            RouterUtil.goWebviewWithResult(this, url, REQUEST_CODE_WEB)
        }.switchMap {
            activityResult()
                .compose(RxUtil.getSchedulerComposer())
                .filter {
                    it.requestCode == REQUEST_CODE_WEB
                }.filter {
                    it.resultCode == RESULT_OK
                }
        }.doOnNext {
            showLoading()
        }.doOnNext {
            // The web page returns a token in TAG_DATA; if it is missing, an empty string is
            // passed to tokenLogin.
            val token = it.data.getStringExtra("TAG_DATA")
            JDLoginUtil.tokenLogin(token.orEmpty())
        }.switchMap {
            JDLoginUtil.tokenLoginSuccess()
        }

        //jdtoken登录
        val jdTokenLogin = Observable.merge(
            jdPasswordLogin,
            socialLoginRisk,
            JDLoginUtil.googleLoginSuccess(),
            JDLoginUtil.fbLoginSuccess()
        ).doOnNext {
            // Stores the pin and wskey from JDLoginUtil before any later call that may depend on
            // CommonUtil.isLogin.
            CommonUtil.setPin(this, JDLoginUtil.getPin())
            CommonUtil.setWskey(this, JDLoginUtil.getWskey())
            CommonUtil.bindPushClientId()
            FirebaseAnalyticsUtil.trackEvent("login")
            JDAnalytics.trackEvent("signIn", "mca_sign_in_success")
            AdjustAnalyticsUtil.trackSingIn()
        }.switchMap {
            // loginApp and then setMessageLanguage run only when CommonUtil reports a logged-in
            // state; otherwise each step passes Unit so the chain still reaches appInfo.
            if (CommonUtil.isLogin())
                ApiFactory.getInstance().loginApp()
            else
                Observable.just(Unit)
        }.switchMap {
            if (CommonUtil.isLogin())
                ApiFactory.getInstance().setMessageLanguage()
            else
                Observable.just(Unit)
        }.switchMap {
            appInfo
        }.doOnNext {
            dismissLoading()
        }

        jdTokenLogin.to(RxUtil.autoDispose(this)).subscribe {
            // A special-price SKU sends the user straight to order confirmation. Otherwise
            // HomeActivity is started only if it is not already present.
            when {
                //如果是购物车未登陆的特价商品，直接跳页面
                mSpecialSkuId != -1L -> {
                    startActivity(
                        Intent(this, OrderConfirmActivity::class.java).apply {
                            putExtra("specialSkuId", mSpecialSkuId)
                        })
                }

                !CommonUtil.isExistActivity(this, HomeActivity::class.java) ->
                    startActivity(Intent(this, HomeActivity::class.java))
            }
            CartUtil.init()
            LoginUtil.emitLogStateChanged()
            // Only callers that set TAG_NEED_LOGIN are sent a login-success signal.
            if (intent.getBooleanExtra("TAG_NEED_LOGIN", false))  //通知登录成功
            {
                LoginUtil.emitLoginSuccess()
            }
            finish()
        }

        // Handles the existence-check result. A false result stops loading and offers
        // registration; a true result has already continued in jdPasswordLogin.
        Observable.merge(
            JDLoginUtil.mobileExisted(),
            JDLoginUtil.emailExisted()
        ).doOnNext {
            if (!it) {
                dismissLoading()
            }
        }.filter {
            !it
        }.filter {
            // The dialog is shown only while the activity is at least STARTED, so a result that
            // arrives in the background is dropped.
            lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
        }.to(RxUtil.autoDispose(this)).subscribe {
            JDDialog(this).apply {
                update("", getString(R.string.signin_account_not_exist_tip), true, true,
                    getString(R.string.signin_register), getString(R.string.common_cancel))
                // The dialog emits true for the register button; every click dismisses it first,
                // and only true opens JoinMemberActivity.
                clicks().doOnNext {
                    dismiss()
                }.filter {
                    it
                }.to(RxUtil.autoDispose(this@SignInActivity)).subscribe {
                    startActivity(Intent(this@SignInActivity, JoinMemberActivity::class.java).apply {
                        putExtra("fromLogin", true)
                        putExtra("TAG_SEARCH_CODE", intent.getStringExtra("TAG_SEARCH_CODE"))
                        if (mSpecialSkuId != -1L) {
                            putExtra("specialSkuId", mSpecialSkuId)
                        }
                    })
                }
                show()
            }
        }
    }

    /**
     * Checks the account first, so with both fields empty only the account message is shown.
     */
    private fun checkAccountAndPassword(): Boolean {
        val tip = when {
            getOriginAccount().isEmpty() -> getString(R.string.signin_account_empty_tip)
            getPassword().isEmpty() -> getString(R.string.signin_password_empty_tip)
            else -> ""
        }
        if (tip.isNotEmpty()) {
            toast(tip, TOAST_TYPE_ERROR)
            return false
        } else {
            return true
        }
    }

    /**
     * Removes all spaces and, for phone numbers only, one leading zero: "0612 345" becomes
     * "612345". This form is sent for the session id and the password login.
     */
    private fun getAccount(): String {
        var account = mBinding.accountInputView.inputView().text.toString().trim().replace(" ", "")
        if (mIsPhone && account.startsWith("0")) {
            return account.substring(1, account.length)
        } else {
            return account
        }
    }

    /**
     * Same cleanup without the leading-zero rule; used for phone/email classification and the
     * existence check.
     */
    private fun getOriginAccount() :String {
        return mBinding.accountInputView.inputView().text.toString().trim().replace(" ", "")
    }

    /**
     * Internal spaces are removed as well as the ends, so "a b" is sent as "ab".
     */
    private fun getPassword(): String {
        return mBinding.passwordInputView.inputView().text.toString().trim().replace(" ", "")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards every result to the Facebook SDK so the callback registered in initData can
        // fire.
        mFacebookCallbackManager.onActivityResult(requestCode, resultCode, data)

        // 10001 is the code used when the Google sign-in intent was started. Only a successful
        // result with an account moves on to resultLogin.
        if (requestCode == 10001 && data != null) {
            val result: GoogleSignInResult? = Auth.GoogleSignInApi.getSignInResultFromIntent(data)
            if (result != null && result.isSuccess) {
                //登录成功
                val account = result.signInAccount
                if (account != null) {
                    resultLogin(account)
                }
            }
        }
    }

    override fun onConnectionFailed(p0: ConnectionResult) {

    }

    /**
     * Created lazily; its first use is the registerCallback call in initData.
     */
    private val mFacebookCallbackManager by lazy { CallbackManager.Factory.create() }
    private val auth by lazy { FirebaseAuth.getInstance() }
    /**
     * Requests an ID token for the configured web client ID; resultLogin needs that token for the
     * Firebase credential.
     */
    private val mGoogleSignInOptions: GoogleSignInOptions by lazy {
        GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
        .requestIdToken(getString(R.string.default_web_client_id))
        .requestEmail().build()
    }
    private val mGoogleApiClient: GoogleApiClient by lazy {
        GoogleApiClient.Builder(this)
            .enableAutoManage(this, this)
            .addApi(Auth.GOOGLE_SIGN_IN_API, mGoogleSignInOptions).build()
    }

    /**
     * Signs in to Firebase with the Google ID token first. Only on success does it build
     * GoogleTokenInfo, with an empty access token, and send it to JD. The outcome arrives on
     * googleLoginSuccess or googleLoginRisk, both merged in initCallback.
     */
    private fun resultLogin(account: GoogleSignInAccount) {
        val credential = GoogleAuthProvider.getCredential(account.idToken, null)
        auth.signInWithCredential(credential).addOnCompleteListener(this
        ) { task: Task<AuthResult> ->
            if (task.isSuccessful) {
                val tokenInfo = GoogleTokenInfo()
                tokenInfo.accessToken = ""
                tokenInfo.idToken = account.idToken
                tokenInfo.email = account.email
                tokenInfo.familyName = account.familyName
                tokenInfo.givenName = account.givenName
                tokenInfo.appid = "YOUR_JD_APP_ID"
                tokenInfo.userId = account.id
                tokenInfo.fullName = account.displayName
                JDLoginUtil.googleLogin(tokenInfo, this)
            }
        }
    }

    /**
     * Copies the Facebook token into FBTokenInfo: the permission sets become their toString form
     * and the expiry and refresh dates come from the token. The outcome arrives on fbLoginSuccess
     * or fbLoginRisk.
     */
    private fun handleSignInResult(mToken: AccessToken) {
        val token = FBTokenInfo()

        token.userid = mToken.userId
        token.token = mToken.token
        token.appid = "YOUR_JD_APP_ID"

        token.declinedPermissions = mToken.declinedPermissions.toString()
        token.permissions = mToken.permissions.toString()
        token.expirationDate = mToken.expires.date
        token.refreshDate = mToken.lastRefresh.date

        JDLoginUtil.facebookLogin(token, this)
    }
}
