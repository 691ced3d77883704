/*
 * Drives the registration step where the user enters a six-digit code sent to the phone or email
 * passed in through the intent. On creation it requests a register session and checks the account,
 * going through a verification challenge first when the session call returns a challenge value. It
 * then asks for the code and starts a 120-second resend countdown. Typing six characters or
 * pressing confirm runs registration, stores the login values, reports the app-side registration
 * and closes with RESULT_OK. Each request call is paired with a separate success or failure
 * stream, and a merged error stream turns failures into a toast.
 */
package com.jd.mca.account

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.widget.textChanges
import com.jd.mca.R
import com.jd.mca.account.widget.RegistrationStopDialog
import com.jd.mca.api.ApiFactory
import com.jd.mca.api.body.RegisterAppActionsBody
import com.jd.mca.api.entity.ErrorEntity
import com.jd.mca.base.BaseActivity
import com.jd.mca.base.JD
import com.jd.mca.databinding.ActivityVerificationCodeBinding
import com.jd.mca.member.VerifyType
import com.jd.mca.util.CommonUtil
import com.jd.mca.util.LoginUtil
import com.jd.mca.util.RouterUtil
import com.jd.mca.util.RxUtil
import com.jd.mca.util.analytics.AdjustAnalyticsUtil
import com.jd.mca.util.analytics.FacebookAnalyticsUtil
import com.jd.mca.util.firebase.FirebaseAnalyticsUtil
import com.jd.mca.util.jd.JDAnalytics
import com.jd.mca.util.jd.JDLoginUtil
import com.jd.mca.util.jd.JDVerifyUtil
import com.jd.mca.util.TOAST_TYPE_ERROR
import com.jd.mca.util.toast
import com.jd.verify.Verify
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.concurrent.TimeUnit

/**
 * 注册-输入验证码页面
 */
class VerificationCodeActivity :
    BaseActivity<ActivityVerificationCodeBinding>(ActivityVerificationCodeBinding::inflate, BaseActivity.Theme.LIGHT_ONLY, "registerCode") {

    companion object {
        /**
         * The countdown starts at this value and counts down to zero; only at zero does the resend
         * row become clickable again.
         */
        private const val COUNTDOWN_SECONDS = 120L // 倒计时的总时间（120秒）
        /**
         * Server codes compared in registerFail; any of these three paints all six code boxes with
         * the warning border.
         */
        private const val CODE_EXPIRED_ERROR = "30"
        private const val INVALID_CODE_ERROR = "25"
        private const val INVALID_PARAMETER = "27"
    }

    /**
     * Reported as sendType: 0 for the automatic first send, then set to 1 on a resend click and
     * not reset after that.
     */
    private var count = 0
    /**
     * Replaced in initView from isMobile before any request reads it, so the EMAIL default only
     * holds until then.
     */
    private var currentVerifyType: VerifyType = VerifyType.EMAIL
    /**
     * Read lazily from the launching intent; a missing extra falls back to false, an empty string
     * or -1.
     */
    private val isMobile: Boolean by lazy { intent.getBooleanExtra("accountType", false) }
    private val password: String by lazy { intent.getStringExtra("password") ?: "" }
    /**
     * Verification instance passed to JDVerifyUtil.init when the session request returns a
     * challenge value.
     */
    private val mVerify: Verify by lazy { JDVerifyUtil.getVerify() }
    private val account: String by lazy { intent.getStringExtra("account") ?: "" }
    /**
     * -1 means no special SKU. Together with mSearchCode it picks registerSource everywhere below:
     * 1 when a SKU id is present, else 3 when a search code is present, else 0. Example: id -1 and
     * search code "abc" gives 3.
     */
    private val mSpecialSkuId: Long by lazy { intent.getLongExtra("TAG_YDYP_SKU_ID", -1L) }
    private val mSearchCode: String by lazy { intent.getStringExtra("TAG_SEARCH_CODE") ?: "" }

    // 获取验证码的TextView列表
    private val codeTextView: List<TextView> by lazy {
        // Index i shows the i-th typed character, so the order must match the boxes from left to
        // right.
        listOf(
            mBinding.tvCode1,
            mBinding.tvCode2,
            mBinding.tvCode3,
            mBinding.tvCode4,
            mBinding.tvCode5,
            mBinding.tvCode6
        )
    }
    /**
     * Emits when six characters are entered and is merged with confirm clicks, so both start the
     * same registration chain.
     */
    private val codeFilledSubject = PublishSubject.create<Unit>()

    /**
     * Created on first show only.
     */
    private val registrationStopDialog by lazy { RegistrationStopDialog(this) }

    // 倒计时观察者
    private val countdowns = Observable.interval(0, 1_000, TimeUnit.MILLISECONDS)
        .compose(RxUtil.getSchedulerComposer())
        .take(COUNTDOWN_SECONDS + 1)
        .map { COUNTDOWN_SECONDS - it }

    // 执行注册
    val registerAccount: () -> Observable<Boolean> = {
        Observable.just(0)
            .compose(RxUtil.singleClick())
            .doOnNext {
                // The outcome is not returned here; it is picked up from
                // JDLoginUtil.registerSuccess just below or, on failure, from registerFail in the
                // error stream.
                JDLoginUtil.register(account, mBinding.etVerify.text.toString().trim(), password, currentVerifyType)
            }
            .switchMap { JDLoginUtil.registerSuccess() }
            .doOnNext {
                // result 1 marks success for this event; the agreement gate in initView sends the
                // same event with result 2.
                JDAnalytics.trackEvent(
                    pageId, "RegisterCodePage_register_result", mapOf(
                        "searchCode" to mSearchCode, "skuId" to mSpecialSkuId,
                        "type" to (if (isMobile) 1 else 0), "account" to account, "result" to 1,
                        "registerSource" to when { mSpecialSkuId != -1L -> 1; mSearchCode.isNotEmpty() -> 3; else -> 0 }
                    )
                )
                // Stored before emitLogStateChanged and the broadcast, so anything reacting to
                // those already sees the new values.
                CommonUtil.setPin(this, JDLoginUtil.getPin())
                CommonUtil.setWskey(this, JDLoginUtil.getWskey())
                LoginUtil.emitLogStateChanged()
                sendBroadcast(Intent("ACTION_ACCOUNT_REGISTERED"))
                CommonUtil.bindPushClientId()
            }
            .switchMap { if (CommonUtil.isLogin()) ApiFactory.getInstance().loginApp() else Observable.just(Unit) }
            .switchMap { if (CommonUtil.isLogin()) ApiFactory.getInstance().setMessageLanguage() else Observable.just(Unit) } // 设置消息通知语言
            .map { ErrorEntity("", 200) }
            .switchMap { if (200 == it.code) Observable.just(true) else Observable.empty<Boolean>() }
    }

    /**
     * Emits Unit for both outcomes, so a failed app-side registration still continues to
     * getAppInfo and the finish step; the failure only shows as a toast.
     */
    private val registerAppActions: (RegisterAppActionsBody) -> Observable<Unit> = { body ->
        ApiFactory.getInstance().registerAppActions(body)
            .doOnNext {
                // Compared with true, so a null success takes the failure branch.
                if (true == it.success) {
                    FirebaseAnalyticsUtil.trackEvent("sign_up") // 注册成功
                    FacebookAnalyticsUtil.trackRegisterEvent(this) // 注册事件
                    AdjustAnalyticsUtil.trackRegisterEvent() // 注册成功
                    JDAnalytics.trackEvent(
                        pageId, "RegisterCodePage_registerApi_result", mapOf(
                            "searchCode" to mSearchCode, "skuId" to mSpecialSkuId,
                            "type" to (if (isMobile) 1 else 0), "account" to account, "result" to 1,
                            "registerSource" to if (mSpecialSkuId != -1L) 1 else if (mSearchCode.isNotEmpty()) 3 else 0
                        )
                    )
                    // Login success is signalled only when the caller asked for login; otherwise
                    // the subscriber in initView may open the home screen instead.
                    if (intent.getBooleanExtra("TAG_NEED_LOGIN", false)) LoginUtil.emitLoginSuccess()
                } else {
                    JDAnalytics.trackEvent(
                        pageId, "RegisterCodePage_registerApi_result", mapOf(
                            "searchCode" to mSearchCode, "skuId" to mSpecialSkuId,
                            "type" to (if (isMobile) 1 else 0), "account" to account, "result" to 2,
                            "registerSource" to when { mSpecialSkuId != -1L -> 1; mSearchCode.isNotEmpty() -> 3; else -> 0 }
                        )
                    )
                    // Falls back to the generic network message when the server sends no text.
                    toast(it.retMsg ?: getString(R.string.error_network_tips), TOAST_TYPE_ERROR)
                }
            }
            .map { }
    }

    @SuppressLint("CheckResult")
    override fun initView() {
        super.initView()
        // Page parameters mirror the analytics fields, as strings.
        pageParams["searchCode"] = mSearchCode
        pageParams["skuId"] = mSpecialSkuId.toString()
        pageParams["type"] = (if (isMobile) "1" else "0")
        pageParams["account"] = account
        pageParams["registerSource"] = when { mSpecialSkuId != -1L -> "1"; mSearchCode.isNotEmpty() -> "3"; else -> "0" }
        // Must run before sendVerificationCode, which reads currentVerifyType when building its
        // requests.
        currentVerifyType = if (isMobile) VerifyType.MOBILE else VerifyType.EMAIL
        // 设置 TextView
        initTextView()
        // 发送验证码
        sendVerificationCode()

        // Hidden until a code is sent or a send or account check fails.
        mBinding.llResend.isVisible = false

        mBinding.backImageview.clicks().to(RxUtil.autoDispose(this)).subscribe {
            JDAnalytics.trackEvent(
                pageId, "RegisterCodePage_Click_back", mapOf(
                    "searchCode" to mSearchCode, "skuId" to mSpecialSkuId,
                    "type" to (if (isMobile) 1 else 0), "account" to account,
                    "registerSource" to when { mSpecialSkuId != -1L -> 1; mSearchCode.isNotEmpty() -> 3; else -> 0 }
                )
            )
            // Back is reported as RESULT_CANCELED so the caller can tell it from a finished
            // registration.
            setResult(RESULT_CANCELED)
            finish()
        }

        mBinding.ivCustomerService.clicks().to(RxUtil.autoDispose(this)).subscribe {
            JDAnalytics.trackEvent(pageId, "mca_click_chatOnline", mapOf("entry" to pageId))
            RouterUtil.goWebview(getString(R.string.customer_faq_url))
        }

        // 监听键盘输入
        mBinding.etVerify.textChanges()
            .doOnNext {
                // Spaces are stripped by rewriting the field. setText causes a new text change
                // without spaces, and the filter below drops the spaced one, so the boxes update
                // once per edit.
                if (it.toString().contains(" ")) {
                    val string = it.toString().replace(" ", "")
                    mBinding.etVerify.setText(string)
                }
            }
            .filter { !it.contains(" ") }
            .to(RxUtil.autoDispose(this)).subscribe { text ->
                // 更新验证码TextView
                codeTextView.forEachIndexed { index, textView ->
                    textView.text = if (index < text.length) text[index].toString() else ""
                }
                // 验证码已填满，触发注册操作
                if (text.length == 6) {
                    // Emits again on each change that leaves six characters, for example deleting
                    // and retyping the last digit.
                    onCodeFilled().onNext(Unit)
                }
            }

        // 注册逻辑
        val registerSuccess = mBinding.tvConfirm.clicks().mergeWith(onCodeFilled())
            .compose(RxUtil.singleClick())
            .doOnNext { clearWarning(); showLoading(false) }
            .filter {
                // The filter doubles as the agreement gate. Returning false stops this tap, and
                // the user must tap again after agreeing in the modal.
                JDAnalytics.trackEvent(
                    pageId, "RegisterCodePage_Click_continue", mapOf(
                        "searchCode" to mSearchCode, "skuId" to mSpecialSkuId,
                        "type" to (if (isMobile) 1 else 0), "account" to account,
                        "registerSource" to when { mSpecialSkuId != -1L -> 1; mSearchCode.isNotEmpty() -> 3; else -> 0 }
                    )
                )
                if (!mBinding.viewJoinProtocolInfo.agreeProtocolCheck) {
                    val privacyPolicy = resources.getString(R.string.join_protocal_privacy_policy)
                    val termsOfService = resources.getString(R.string.join_protocal_terms_of_service)
                    val agreeText = resources.getString(R.string.join_protocal_info_agree_text, privacyPolicy, termsOfService)
                    // The modal result only sets the checkbox; it does not resume the blocked
                    // attempt.
                    JD.showModal(this, "", agreeText, resources.getString(R.string.privacy_policy_agree), resources.getString(R.string.common_cancel))
                        .to(RxUtil.autoDispose(this)).subscribe { mBinding.viewJoinProtocolInfo.agreeProtocolCheck = it }
                    JDAnalytics.trackEvent(
                        pageId, "RegisterCodePage_register_result", mapOf(
                            "searchCode" to mSearchCode, "skuId" to mSpecialSkuId,
                            "type" to (if (isMobile) 1 else 0), "account" to account, "result" to 2, "errorType" to 1,
                            "registerSource" to when { mSpecialSkuId != -1L -> 1; mSearchCode.isNotEmpty() -> 3; else -> 0 }
                        )
                    )
                    // Closes the loading shown in doOnNext above, since nothing downstream runs
                    // for this tap.
                    dismissLoading()
                    false
                } else true
            }
            .switchMap { registerAccount() } // 执行注册
            .map { RegisterAppActionsBody(mBinding.viewJoinProtocolInfo.joinMemberCheck, mSearchCode) }
            .switchMap { registerAppActions(it) }
            .switchMap { ApiFactory.getInstance().getAppInfo() }
            .doOnNext { dismissLoading() }
            .to(RxUtil.autoDispose(this))

        // Runs after registration, app-side reporting and getAppInfo have all emitted.
        registerSuccess.subscribe {
            setResult(RESULT_OK)
            // Home opens only when the caller did not ask for login and LoginUtil allows it.
            if (!intent.getBooleanExtra("TAG_NEED_LOGIN", false) && LoginUtil.canStartHomeActivity) {
                CommonUtil.jumpToHome(this, false)
            }
            if (mSearchCode.isNotEmpty()) {
                // Records that this registration came with a search code.
                CommonUtil.setJumpFromRegisterWithCode(true)
            }
            finish()
        }

        // 接口调用失败
        val interfaceCallFailed = Observable.mergeArray(
            JDLoginUtil.registerSidError(),
            JDVerifyUtil.verifyFail(),
            JDLoginUtil.getMessageCodeFail().doOnNext {
                // sendType separates the first automatic send (0) from resends (1); result 0 marks
                // the failed send.
                JDAnalytics.trackEvent(
                    pageId, "RegisterCodePage_send_result", mapOf(
                        "searchCode" to mSearchCode, "skuId" to mSpecialSkuId,
                        "type" to (if (isMobile) 1 else 0), "account" to account, "sendType" to count, "result" to 0,
                        "registerSource" to when { mSpecialSkuId != -1L -> 1; mSearchCode.isNotEmpty() -> 3; else -> 0 }
                    )
                )
                // Makes resend available at once, with no countdown, since no code was sent.
                mBinding.llResend.isVisible = true
                mBinding.llResend.isClickable = true
                mBinding.tvResend.setTextColor(ContextCompat.getColor(this, R.color.color_fe5620))
            },
            JDLoginUtil.passwordFormatErrorObservable().map { getString(R.string.join_member_password_format_tips) },
            JDLoginUtil.checkAccountFail().doOnNext {
                mBinding.llResend.isVisible = true
                mBinding.llResend.isClickable = true
                mBinding.tvResend.setTextColor(ContextCompat.getColor(this, R.color.color_fe5620))
                // Clears any countdown text left from an earlier successful send.
                mBinding.tvCountdown.text = ""
            }.map { it.first },
            JDLoginUtil.registerFail().map {
                // Only these code-related errors mark the boxes; others just toast. clearWarning
                // resets the boxes on the next attempt or resend.
                if (it.second == INVALID_CODE_ERROR || it.second == INVALID_PARAMETER || it.second == CODE_EXPIRED_ERROR) {
                    codeTextView.forEach { textview -> textview.background = getDrawable(R.drawable.background_fe5620_radius_3_stroke) }
                }
                JDAnalytics.trackEvent(
                    pageId, "RegisterCodePage_register_result", mapOf(
                        "searchCode" to mSearchCode, "skuId" to mSpecialSkuId,
                        "type" to (if (isMobile) 1 else 0), "account" to account, "result" to 2, "errorType" to 2,
                        "errorMsg" to it.first, "errorCode" to it.second,
                        "registerSource" to when { mSpecialSkuId != -1L -> 1; mSearchCode.isNotEmpty() -> 3; else -> 0 }
                    )
                )
                // The message, the first of the pair, is what gets toasted; the code, the second,
                // goes only to analytics.
                it.first
            },
            JDLoginUtil.mobileExistedError(),
            JDLoginUtil.emailExistedError()
        )
        // Each source merged here dismisses loading before its toast, whichever step failed.
        interfaceCallFailed
            .compose(RxUtil.getSchedulerComposer())
            .doOnNext { dismissLoading() }
            .to(RxUtil.autoDispose(this)).subscribe { errorCode -> toast(errorCode, TOAST_TYPE_ERROR) }

        // Kept apart from the error stream because this case shows a dialog instead of a toast.
        JDLoginUtil.checkAccountRegistrationStop()
            .to(RxUtil.autoDispose(this)).subscribe {
                dismissLoading()
                showRegistrationStopDialog()
            }

        // 收到消息，强制关闭注册相关页面
        LoginUtil.closeLoginPagesSubject.to(RxUtil.autoDispose(this)).subscribe { finish() }
    }

    /**
     * 验证码填满事件
     */
    private fun onCodeFilled(): PublishSubject<Unit> = codeFilledSubject

    /**
     * 发送验证码
     */
    @SuppressLint("CheckResult")
    private fun sendVerificationCode() {
        // A second trigger that restarts the send flow, alongside resend clicks.
        val verifyInvalid = JDVerifyUtil.verifyInvalid().compose(RxUtil.getSchedulerComposer())

        // startWithItem makes the first send happen at once without a click. Each later trigger
        // starts the flow over, and switchMap drops the previous attempt's pending steps.
        val countdown = Observable.merge(
            mBinding.llResend.clicks().doOnNext { count = 1; clearWarning() }.compose(RxUtil.singleClick()),
            verifyInvalid
        )
            .startWithItem(Unit)
            .doOnNext {
                JDAnalytics.trackEvent(
                    pageId, "RegisterCodePage_Click_send", mapOf(
                        "searchCode" to mSearchCode, "skuId" to mSpecialSkuId,
                        "type" to (if (isMobile) 1 else 0), "account" to account, "sendType" to count,
                        "registerSource" to when { mSpecialSkuId != -1L -> 1; mSearchCode.isNotEmpty() -> 3; else -> 0 }
                    )
                )
                // Loading stays up through session, check and send. It is closed at the send
                // result on success, or by the error stream.
                showLoading(false)
                JDLoginUtil.getRegisterSid(account, currentVerifyType)
            }
            .switchMap { JDLoginUtil.registerSidSuccess() }
            .doOnNext {
                // Empty sid and token: this path needs no verification challenge.
                JDLoginUtil.checkAccount(account, "", "", currentVerifyType)
            } // 检测账号

        // There are two ways to reach the account check: direct session success, or a session
        // failure carrying a challenge value that must be solved first.
        Observable.merge(countdown, JDLoginUtil.registerSidFail()
            .compose(RxUtil.getSchedulerComposer())
            .doOnNext {
                val strVal = it.strVal
                // A non-empty strVal starts the challenge, whose outcome arrives on verifySuccess
                // or on verifyFail in the error stream. An empty one means the call simply failed.
                if (!strVal.isNullOrEmpty()) JDVerifyUtil.init(mVerify, this@VerificationCodeActivity, strVal, account)
                else {
                    // 接口调用失败 弹出提示、隐藏loading
                    dismissLoading()
                    toast(it.message, TOAST_TYPE_ERROR)
                }
            }
            .switchMap { JDVerifyUtil.verifySuccess() }
            .doOnNext { JDLoginUtil.checkAccount(account, it.sid, it.token, currentVerifyType) })
            .switchMap { JDLoginUtil.checkAccountSuccess() }
            .doOnNext { JDLoginUtil.getMessageCode(account, currentVerifyType) } // 发送验证码
            .switchMap {
                JDAnalytics.trackEvent(
                    pageId, "RegisterCodePage_send_result", mapOf(
                        "searchCode" to mSearchCode, "skuId" to mSpecialSkuId,
                        "type" to (if (isMobile) 1 else 0), "account" to account, "sendType" to count, "result" to 1,
                        "registerSource" to when { mSpecialSkuId != -1L -> 1; mSearchCode.isNotEmpty() -> 3; else -> 0 }
                    )
                )
                // Waits for the send confirmation; a failed send comes through getMessageCodeFail
                // in initView instead.
                JDLoginUtil.getMessageCodeSuccess()
            } // 短信发送成功
            .doOnNext {
                // The resend row becomes visible here but stays unclickable until the countdown
                // reaches zero.
                mBinding.llResend.isVisible = true
                dismissLoading() // 关闭loading
            }
            .switchMap { countdowns } // 开启倒计时
            .to(RxUtil.autoDispose(this)).subscribe { countDown ->
                // 更新计时文本及相关ui
                if (countDown > 0) {
                    // The countdown emits 120, 119 … 0 one second apart, starting at once. Any
                    // value above zero keeps resend greyed and locked. Example: 45 seconds in, the
                    // value is 75.
                    mBinding.tvCountdown.isVisible = true
                    mBinding.tvCountdown.text =
                        "(" + getString(R.string.common_countdown_second, countDown) + ")"
                    mBinding.tvResend.setTextColor(
                        ContextCompat.getColor(
                            this@VerificationCodeActivity,
                            R.color.text_99
                        )
                    )
                    mBinding.llResend.isClickable = false
                } else {
                    // At zero the timer completes and resend turns active again until the next
                    // send restarts it.
                    mBinding.tvCountdown.isGone = true
                    mBinding.tvResend.setTextColor(
                        ContextCompat.getColor(
                            this@VerificationCodeActivity,
                            R.color.color_fe5620
                        )
                    )
                    mBinding.llResend.isClickable = true
                }
            }
    }

    /**
     * 显示注册受限弹窗
     */
    private fun showRegistrationStopDialog() {
        registrationStopDialog.show()
    }

    /**
     * 设置验证码发送目标的提示文本
     */
    private fun initTextView() {
        val builder = SpannableStringBuilder().append(getString(R.string.sign_up_send_to))
        // start marks the end of the prefix; both spans begin at start + 1 to skip the separating
        // space.
        val start = builder.length
        builder.append(" ")
        if (isMobile) {
            // Phone numbers get "+" and the country code before the account; emails are shown as
            // entered.
            builder.append("+").append(CommonUtil.getCountryCode(this))
        }
        builder.append(account)
        // Colour and bold cover only the target, meaning "+", code and number or the email, and
        // not the prefix text.
        builder.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(this, R.color.text_33)),
            start + 1,
            builder.length,
            0
        )
        builder.setSpan(
            StyleSpan(Typeface.BOLD),
            start + 1,
            builder.length,
            0
        )
        mBinding.tvTitleSendTo.text = builder
    }

    /**
     * 输入框消除警告状态
     */
    private fun clearWarning() {
        codeTextView.forEach {
            // Restores the normal border that registerFail may have replaced with the warning one.
            it.background = getDrawable(R.drawable.background_white_3_stroke)
        }
    }
}
