/*
 * A custom form view for signing up as a member. It collects a mobile number or email, a
 * verification code and a password, runs the request-code flow for the chosen channel and shows
 * registration errors on the matching fields. The constructor inflates the binding. initView then
 * wires the input listeners, and initCallback builds the mobile and email send-code chains and the
 * merged error stream. Both chains and the error handling read the shared currentVerifyType, so
 * only the active channel's chain moves past each stage. Every subscription is disposed through
 * the hosting context as a LifecycleOwner, and loading and toasts go through the host activity.
 */
package com.jd.mca.member.widget

import android.app.Activity
import android.content.Context
import android.graphics.Paint
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner

import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.widget.checkedChanges
import com.jakewharton.rxbinding4.widget.textChanges
import com.jd.mca.R
import com.jd.mca.account.widget.AccountType
import com.jd.mca.api.entity.ErrorEntity
import com.jd.mca.base.BaseActivity
import com.jd.mca.base.JD
import com.jd.mca.databinding.LayoutJoinMemberInfoViewBinding
import com.jd.mca.member.VerifyType
import com.jd.mca.util.CommonUtil
import com.jd.mca.util.RxUtil
import com.jd.mca.util.SystemUtil
import com.jd.mca.util.hasLogin
import com.jd.mca.util.toast as showToast
import com.jd.mca.util.jd.JDAnalytics
import com.jd.mca.util.jd.JDLoginUtil
import com.jd.mca.util.jd.JDVerifyUtil
import com.jd.verify.Verify

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

import java.util.concurrent.TimeUnit

import jd.wjlogin_sdk.model.FailResult
import com.jd.mca.util.TOAST_TYPE_ERROR
import com.jd.mca.util.TOAST_TYPE_NORMAL

/**
 * The Context must be a LifecycleOwner. initView and initCallback cast it for auto-disposal while
 * the constructor is still running, so any other context throws a ClassCastException at
 * construction time.
 */
class JoinMemberInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    companion object {
        /**
         * The countdowns take COUNTDOWN_SECONDS + 1 ticks, so they emit 120, 119, … down to 0 and
         * then complete.
         */
        private const val COUNTDOWN_SECONDS = 120L

        /*
         * 手机/邮箱 格式错误
         */
        private const val EMAIL_OR_PHONE_FORMAT_ERROR = "28"
        /*
         * 验证码无效
         */
        private const val INVALID_CODE_ERROR = "25"
        /*
         * 操作过于频繁
         */
        private const val INVALID_CODE_TOO_FREQUENT_ERROR = "52"
        /*
         * 密码格式错误
         */
        private const val PASSWORD_FORMAT_ERROR = "41"
    }

    /**
     * Incremented once per mobile code that is sent successfully. The countdown end handler
     * reveals the verification-type link only while this is above zero.
     */
    private var sendCodeByMobileCount = 0

    /**
     * The interval has no initial delay, so tick n arrives after n seconds and is mapped to 120 -
     * n. Tick 0 gives 120 at once, and tick 120 gives 0 after two minutes. The source is cold, so
     * each switchMap into it restarts from 120, and switchMap cancels a countdown still running
     * when a new code is sent.
     */
    private val countdownsMobile = Observable.interval(0, 1000, TimeUnit.MILLISECONDS)
        .compose(RxUtil.getSchedulerComposer<Long>())
        .take(COUNTDOWN_SECONDS + 1)
        .map<Long> { COUNTDOWN_SECONDS - it }

    /**
     * A separate instance for the email channel, with the same 120-to-0 sequence and the same
     * restart-per-subscription behaviour.
     */
    private val countdownsEmail = Observable.interval(0, 1000, TimeUnit.MILLISECONDS)
        .compose(RxUtil.getSchedulerComposer<Long>())
        .take(COUNTDOWN_SECONDS + 1)
        .map<Long> { COUNTDOWN_SECONDS - it }

    /**
     * Assigned in the init block before initView runs. Everything that touches a child view reads
     * it, and viewBinding exposes it.
     */
    private lateinit var mBinding: LayoutJoinMemberInfoViewBinding

    /**
     * Created on first use, when a register-sid failure carries a non-empty strVal, and then
     * passed to JDVerifyUtil.init for either channel.
     */
    private val mVerify: Verify by lazy {
        Verify.getInstance()
    }

    /**
     * Starts as MOBILE. Every filter in both send-code chains reads it, as do the error mappers
     * that choose which field to mark.
     */
    internal var currentVerifyType = VerifyType.MOBILE

    val viewBinding: LayoutJoinMemberInfoViewBinding get() = mBinding

    /**
     * Properties declared below this block, accountExistedSubject and the verifyPopupWindow
     * delegate, are initialized only after it returns. Code reached synchronously from initView
     * must not touch them. They are safe only inside callbacks that fire later.
     */
    init {
        orientation = VERTICAL
        val view = LayoutJoinMemberInfoViewBinding.inflate(LayoutInflater.from(context), this)
        mBinding = view
        background = ContextCompat.getDrawable(context, R.drawable.bg_join_member_item_view)
        initView()
    }

    /**
     * Emits Unit only when the user confirms the account-exists modal. Outside code reads it
     * through accountExistedEmit.
     */
    private val accountExistedSubject = PublishSubject.create<Unit>()

    /**
     * The factory is the lazy initializer. It runs on the first tap of the verification-type link,
     * receiving this view and its context.
     */
    private val verifyPopupWindow: VerifyTypePopupWindow by lazy(VerifyPopupWindowFactory(context, this))

    /**
     * Nothing happens, and currentVerifyType stays as it was, when verifyType is null or notify is
     * false. An accepted MOBILE or EMAIL switches the title and shows only that channel's
     * send-code row. Any other value only updates currentVerifyType. Every accepted change empties
     * the code field.
     */
    internal fun onVerifyTypeChanged(verifyType: VerifyType?, notify: Boolean = true) {
        verifyType?.let {
            if (notify) {
                currentVerifyType = verifyType
                when (it) {
                    VerifyType.MOBILE -> {
                        mBinding.verificationTitle.text =
                            context.getString(R.string.join_member_verify_type_mobile)
                        mBinding.llSendCodeByMobile.visibility = View.VISIBLE
                        mBinding.llSendCodeByEmail.visibility = View.GONE
                    }
                    VerifyType.EMAIL -> {
                        mBinding.verificationTitle.text =
                            context.getString(R.string.join_member_verify_type_email)
                        mBinding.llSendCodeByMobile.visibility = View.GONE
                        mBinding.llSendCodeByEmail.visibility = View.VISIBLE
                    }
                    else -> {
                    }
                }
                mBinding.etCode.setText("")
            }
        }
    }

    private fun initView() {
        // Enlarges the show-password checkbox's touch target by 30dp, converted to pixels for this
        // device.
        CommonUtil.expendTouchArea(mBinding.cbShowPassword, SystemUtil.dip2px(context, 30f))
        onVerifyTypeChanged(currentVerifyType)

        // Assigning flags replaces every other paint flag, including anti-aliasing, so the next
        // line turns anti-aliasing back on.
        mBinding.tvVerificationType.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        mBinding.tvVerificationType.paint.isAntiAlias = true

        mBinding.accountInputMobile.setData(
            context.getString(R.string.join_member_mobile_hint),
            AccountType.AccountTypePhone,
            false
        )

        // Checked shows the password in plain text, and unchecked masks it. After each swap the
        // cursor is moved back to the end so typing continues after the last character.
        mBinding.cbShowPassword.checkedChanges()
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {
                mBinding.etPassword.run {
                    transformationMethod = if (it) HideReturnsTransformationMethod.getInstance() else PasswordTransformationMethod.getInstance()
                    setSelection(text.length)
                }
            }

        // The mobile send-code button is enabled only while the mobile input is non-empty.
        // distinctUntilChanged passes only the empty/non-empty transitions.
        mBinding.accountInputMobile.onAccountTextChanges()
            .map { it.isNotEmpty() }
            .distinctUntilChanged()
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe { mBinding.tvSendCodeByMobile.isEnabled = it }

        // When the email text contains spaces, the field is rewritten without them, which fires
        // textChanges again with the cleaned text. The emitted flag uses the space-free string, so
        // an input of only spaces counts as empty. For example, "a b" becomes "ab" and emits true,
        // and the echoed "ab" emission is then dropped by distinctUntilChanged.
        mBinding.etEmail.textChanges()
            .map { charSequence ->
                // 去除空格
                if (charSequence.toString().contains(" ")) {
                    charSequence.toString().replace(" ", "").also { str ->
                        mBinding.etEmail.setText(str)
                        mBinding.etEmail.setSelection(str.length)
                    }
                }
                charSequence.toString().replace(" ", "").isNotEmpty()
            }
            .distinctUntilChanged()
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {
                mBinding.tvSendCodeByEmail.isEnabled = it
            }

        // The same space-stripping rewrite as the email field. There is no consumer, so the bare
        // subscribe() only keeps the rewriting active for the view's lifetime.
        mBinding.etPassword.textChanges()
            .doOnNext { charSequence ->
                // 去除空格
                if (charSequence.toString().contains(" ")) {
                    charSequence.toString().replace(" ", "").also { str ->
                        mBinding.etPassword.setText(str)
                        mBinding.etPassword.setSelection(str.length)
                    }
                }
            }
            .distinctUntilChanged()
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe()

        // The register-only container is visible only when the user is not logged in.
        showRegisterInfo(!context.hasLogin())

        initCallback()
    }

    private fun initCallback() {
        initSendCodeByMobile()
        initSendCodeByEmail()
        // Every error source emits a message String into one stream. Each message dismisses the
        // host's loading indicator and then appears as an error toast, so a failure at any
        // send-code or register stage ends that stage's loading state.
        Observable.mergeArray(
            JDLoginUtil.registerSidError(),
            JDVerifyUtil.verifyFail(),
            JDLoginUtil.getMessageCodeFail(),
            JDLoginUtil.accountEmpty(context.getString(R.string.join_member_mobile)),
            JDLoginUtil.passwordFormatErrorObservable(),
            JDLoginUtil.mobileExistedError(),
            JDLoginUtil.emailExistedError(),
            JDLoginUtil.checkAccountFail()
                .map {
                    // it is a message and code pair. Both contact fields are reset first. The
                    // field of the active channel is marked only for EMAIL_OR_PHONE_FORMAT_ERROR,
                    // and the message is passed on for the toast in every case.
                    clearEmailInvalid()
                    clearMobileInvalid()
                    if (it.second == EMAIL_OR_PHONE_FORMAT_ERROR && currentVerifyType == VerifyType.MOBILE) {
                        showMobileInvalid(it.first)
                    } else if (it.second == EMAIL_OR_PHONE_FORMAT_ERROR && currentVerifyType == VerifyType.EMAIL) {
                        showEmailInvalid(it.first)
                    }
                    it.first
                },
            JDLoginUtil.registerFail()
                .map {
                    // All four field error states are reset before at most one is marked according
                    // to the code. For PASSWORD_FORMAT_ERROR the toast shows the local format hint
                    // instead of the server message. Unlisted codes mark no field and just pass
                    // the message through.
                    clearEmailInvalid()
                    clearMobileInvalid()
                    clearCodeInvalid()
                    clearPasswordInvalid()
                    when {
                        it.second == INVALID_CODE_ERROR
                                || it.second == INVALID_CODE_TOO_FREQUENT_ERROR -> {
                            showCodeInvalid(it.first)
                            it.first
                        }
                        it.second == EMAIL_OR_PHONE_FORMAT_ERROR && currentVerifyType == VerifyType.MOBILE -> {
                            showEmailInvalid(it.first)
                            it.first
                        }
                        it.second == EMAIL_OR_PHONE_FORMAT_ERROR && currentVerifyType == VerifyType.EMAIL -> {
                            showMobileInvalid(it.first)
                            it.first
                        }
                        it.second == PASSWORD_FORMAT_ERROR -> {
                            showPasswordInvalid()
                            context.getString(R.string.join_member_password_format_tips)
                        }
                        else -> {
                            it.first
                        }
                    }
                }
        )
            .compose(RxUtil.getSchedulerComposer<String>())
            .doOnNext { dismissLoading() }
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {
                toast(it, TOAST_TYPE_ERROR)
            }

        // Only a true result continues. It stops the loading indicator and asks the user to sign
        // in with the existing mobile number.
        JDLoginUtil.mobileExisted().filter { it }
            .doOnNext { dismissLoading() }
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {
                showAccountExistDialog(context.getString(R.string.join_member_mobile_already_exist))
            }

        // This is the email counterpart: a true result stops the loading indicator and shows the
        // email-exists modal.
        JDLoginUtil.emailExisted().filter { it }
            .doOnNext { dismissLoading() }
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {
                showAccountExistDialog(context.getString(R.string.join_member_email_already_exist))
            }

        // singleClick throttles repeat taps. The analytics type is taken before the popup opens,
        // and setCurrentType must come before show so the popup opens with the active channel
        // selected.
        mBinding.tvVerificationType.clicks()
            .compose(RxUtil.singleClick<Unit>())
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {
                JDAnalytics.trackEvent("register", "mca_register_Click_notreceivecode", mapOf("type" to makeVerifyTypeString(currentVerifyType)))
                verifyPopupWindow.setCurrentType(currentVerifyType)
                verifyPopupWindow.show(mBinding.tvVerificationType)
            }
    }

    /**
     * An empty errorMsg keeps the tip text already shown, so callers without a message reuse the
     * previous one. The underline turns primary-coloured at full opacity, and clearEmailInvalid
     * restores black at 0.08 alpha.
     */
    fun showEmailInvalid(errorMsg: String = "") {
        if (errorMsg.isNotEmpty()) {
            mBinding.emailInvalidTip.text = errorMsg
        }
        mBinding.emailInvalidTip.visibility = View.VISIBLE
        mBinding.vEmailBottom.background = ContextCompat.getDrawable(context, R.color.colorPrimary)
        mBinding.vEmailBottom.alpha = 1f
    }

    fun clearEmailInvalid() {
        mBinding.emailInvalidTip.visibility = View.GONE
        mBinding.vEmailBottom.background = ContextCompat.getDrawable(context, R.color.black)
        mBinding.vEmailBottom.alpha = 0.08f
    }

    /**
     * Mirrors showEmailInvalid for the mobile field: a non-empty message replaces the tip, and the
     * underline goes primary at full opacity.
     */
    fun showMobileInvalid(errorMsg: String = "") {
        if (errorMsg.isNotEmpty()) {
            mBinding.mobileInvalidTip.text = errorMsg
        }
        mBinding.mobileInvalidTip.visibility = View.VISIBLE
        mBinding.vMobileBottom.background = ContextCompat.getDrawable(context, R.color.colorPrimary)
        mBinding.vMobileBottom.alpha = 1f
    }

    fun clearMobileInvalid() {
        mBinding.mobileInvalidTip.visibility = View.GONE
        mBinding.vMobileBottom.background = ContextCompat.getDrawable(context, R.color.black)
        mBinding.vMobileBottom.alpha = 0.08f
    }

    /**
     * Mirrors the other show methods for the code field, including keeping the previous tip text
     * when errorMsg is empty.
     */
    fun showCodeInvalid(errorMsg: String = "") {
        if (errorMsg.isNotEmpty()) {
            mBinding.verificationCodeInvalidTip.text = errorMsg
        }
        mBinding.verificationCodeInvalidTip.visibility = View.VISIBLE
        mBinding.vCodeBottom.background = context.getDrawable(R.color.colorPrimary)
        mBinding.vCodeBottom.alpha = 1f
    }

    fun clearCodeInvalid() {
        mBinding.verificationCodeInvalidTip.visibility = View.GONE
        mBinding.vCodeBottom.background = ContextCompat.getDrawable(context, R.color.black)
        mBinding.vCodeBottom.alpha = 0.08f
    }

    /**
     * The password tip is never hidden. Only its colour switches between primary here and text_99
     * in clearPasswordInvalid, together with the underline.
     */
    fun showPasswordInvalid() {
        mBinding.pwdErrorTip.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
        mBinding.vPasswordBottom.background = context.getDrawable(R.color.colorPrimary)
        mBinding.vPasswordBottom.alpha = 1f
    }

    fun clearPasswordInvalid() {
        mBinding.pwdErrorTip.setTextColor(ContextCompat.getColor(context, R.color.text_99))
        mBinding.vPasswordBottom.background = ContextCompat.getDrawable(context, R.color.black)
        mBinding.vPasswordBottom.alpha = 0.08f
    }

    /**
     * Each call subscribes to a fresh modal. Only the confirm result (true) reaches
     * accountExistedSubject, and cancelling emits nothing.
     */
    private fun showAccountExistDialog(content: String) {
        JD.showModal(
            context = context,
            content = content,
            confirmText = context.getString(R.string.common_home_sign),
            cancelText = context.getString(R.string.common_cancel)
        )
            .filter { it }
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe { accountExistedSubject.onNext(Unit) }
    }

    /**
     * A successful run goes through these stages in order: empty check, existence check, register
     * sid, an optional verification step, account check, message code, and finally the countdown.
     * Each stage starts its request as a side effect and waits for a separate success stream, and
     * each stage after the sid request is dropped while the channel is not MOBILE. switchMap makes
     * a new trigger abandon whatever stage is still pending.
     */
    private fun initSendCodeByMobile() {
        // A re-trigger from JDVerifyUtil for the mobile channel. It enters the flow at the same
        // point as a click but skips analytics and the loading call.
        val verifyInvalid = JDVerifyUtil.verifyInvalid().compose(RxUtil.getSchedulerComposer<Unit>())
            .filter { currentVerifyType == VerifyType.MOBILE }

        // singleClick throttles repeated taps. Loading is shown before any check runs, and the
        // error stream or a completed send dismisses it.
        val sendCodeClicks
                = mBinding.tvSendCodeByMobile.clicks()
            .compose(RxUtil.singleClick<Unit>())
            .doOnNext {
                JDAnalytics.trackEvent("register", "mca_register_Click_getcode", mapOf("type" to "phone"))
                showLoading()
            }

        // The empty and existence checks use originMobile, while the sid, account and code
        // requests use mobile with one leading zero removed. For example, "0612" is checked as
        // "0612" and requested as "612". Only a true existence result continues.
        Observable.merge(sendCodeClicks, verifyInvalid)
            .switchMap { JDLoginUtil.checkAccountEmpty(originMobile) }
            .switchMap { JDLoginUtil.checkMobileExist(context, originMobile) }
            .filter { it }
            .doOnNext { JDLoginUtil.getRegisterSid(mobile) }
            .switchMap { JDLoginUtil.registerSidSuccess() }
            .filter { currentVerifyType == VerifyType.MOBILE }
            .doOnNext { JDLoginUtil.checkAccount(mobile) }
            .mergeWith(
                JDLoginUtil.registerSidFail()
                .compose(RxUtil.getSchedulerComposer<FailResult>())
                .filter { currentVerifyType == VerifyType.MOBILE }
                .doOnNext {
                    // A sid failure without strVal ends with an error toast. Otherwise strVal
                    // starts verification, and its success reruns checkAccount with the returned
                    // sid and token. The branch is subscribed with the main chain, so it listens
                    // from view creation, and map { } turns it into Unit so both paths share the
                    // later stages.
                    if (it.strVal.isNullOrEmpty()) {
                        dismissLoading()
                        toast(it.message, TOAST_TYPE_ERROR)
                    } else {
                        JDVerifyUtil.init(mVerify, context, it.strVal, mobile)
                    }
                }
                .switchMap { JDVerifyUtil.verifySuccess() }
                .filter { currentVerifyType == VerifyType.MOBILE }
                .doOnNext { JDLoginUtil.checkAccount(mobile, it.sid, it.token, VerifyType.MOBILE) }.map { }
            )
            .switchMap { JDLoginUtil.checkAccountSuccess() }
            .filter { currentVerifyType == VerifyType.MOBILE }
            .doOnNext {
                // The code request runs only after the account check succeeds, and the success
                // stream below gates the UI change.
                JDLoginUtil.getMessageCode(mobile)
            }
            .switchMap {
                JDLoginUtil.getMessageCodeSuccess()
            }
            .filter { currentVerifyType == VerifyType.MOBILE }
            .doOnNext {
                clearMobileInvalid()
                dismissLoading()
            }
            .doOnNext {
                // The keyboard opens on the code field, and the send button becomes "resend" but
                // stays hidden while the countdown runs.
                SystemUtil.showSoftInput(mBinding.etCode)
                mBinding.tvSendCodeByMobile.text = context.getString(R.string.common_resend)
                mBinding.tvSendCodeByMobile.visibility = View.GONE
                mBinding.tvCountdownByMobile.visibility = View.VISIBLE
                sendCodeByMobileCount++
            }
            .switchMap { countdownsMobile }
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {
                // Ticks above 0 show the seconds left. At 0 the send button comes back, and the
                // verification-type link is revealed when at least one mobile code has been sent.
                if (it > 0) {
                    mBinding.tvCountdownByMobile.text = context.getString(R.string.common_countdown_second, it)
                } else {
                    if (sendCodeByMobileCount > 0) {
                        mBinding.tvVerificationType.visibility = View.VISIBLE
                    }
                    mBinding.tvSendCodeByMobile.visibility = View.VISIBLE
                    mBinding.tvCountdownByMobile.visibility = View.GONE
                }
            }
    }

    /**
     * Same stages as the mobile flow, but the email is used unchanged for every request and
     * VerifyType.EMAIL is passed. This path has no send counter, so its countdown end never
     * reveals the verification-type link.
     */
    private fun initSendCodeByEmail() {
        val verifyInvalid = JDVerifyUtil.verifyInvalid().compose(RxUtil.getSchedulerComposer<Unit>())
            .filter { currentVerifyType == VerifyType.EMAIL }

        Observable.merge(mBinding.tvSendCodeByEmail.clicks()
            .compose(RxUtil.singleClick<Unit>())
            .doOnNext {
                JDAnalytics.trackEvent("register", "mca_register_Click_getcode", mapOf("type" to "mail"))
                showLoading()
            }, verifyInvalid)
            .switchMap { JDLoginUtil.checkAccountEmpty(email) }
            .switchMap { JDLoginUtil.checkEmailExist(context, email) }
            .filter { it }
            .doOnNext { JDLoginUtil.getRegisterSid(email, VerifyType.EMAIL) }
            .switchMap { JDLoginUtil.registerSidSuccess() }
            .filter { currentVerifyType == VerifyType.EMAIL }
            .doOnNext { JDLoginUtil.checkAccount(email, verifyType = VerifyType.EMAIL) }
            .mergeWith(
                JDLoginUtil.registerSidFail()
                .compose(RxUtil.getSchedulerComposer<FailResult>())
                .filter { currentVerifyType == VerifyType.EMAIL }
                .doOnNext {
                    // As on the mobile path, an empty strVal ends with a toast, and otherwise
                    // verification starts for the email.
                    if (it.strVal.isNullOrEmpty()) {
                        dismissLoading()
                        toast(it.message, TOAST_TYPE_ERROR)
                    } else {
                        JDVerifyUtil.init(mVerify, context, it.strVal, email)
                    }
                }
                .switchMap { JDVerifyUtil.verifySuccess() }
                .filter { currentVerifyType == VerifyType.EMAIL }
                .doOnNext { JDLoginUtil.checkAccount(email, it.sid, it.token, VerifyType.EMAIL) }.map { }
            )
            .switchMap { JDLoginUtil.checkAccountSuccess() }
            .filter { currentVerifyType == VerifyType.EMAIL }
            .doOnNext {
                // Requested only after checkAccountSuccess, and only while the channel is still
                // EMAIL.
                JDLoginUtil.getMessageCode(email, VerifyType.EMAIL)
            }
            .switchMap { JDLoginUtil.getMessageCodeSuccess() }
            .filter { currentVerifyType == VerifyType.EMAIL }
            .doOnNext {
                clearEmailInvalid()
                dismissLoading()
            }
            .doOnNext {
                SystemUtil.showSoftInput(mBinding.etCode)
                mBinding.tvSendCodeByEmail.text = context.getString(R.string.common_resend)
                mBinding.tvSendCodeByEmail.visibility = View.GONE
                mBinding.tvCountdownByEmail.visibility = View.VISIBLE
            }
            .switchMap { countdownsEmail }
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {
                // Ticks above 0 show the seconds left, and 0 restores the email send button.
                if (it > 0) {
                    mBinding.tvCountdownByEmail.text = context.getString(R.string.common_countdown_second, it)
                } else {
                    mBinding.tvSendCodeByEmail.visibility = View.VISIBLE
                    mBinding.tvCountdownByEmail.visibility = View.GONE
                }
            }
    }

    fun showRegisterInfo(show: Boolean) {
        if (show) {
            mBinding.llRegisterContainer.visibility = View.VISIBLE
        } else {
            mBinding.llRegisterContainer.visibility = View.GONE
        }
    }

    /**
     * 未去除0的手机号
     */
    val originMobile: String
        get() = mBinding.accountInputMobile.inputView().text.toString()
            .trim().replace(" ", "")

    /**
     * 去除0开头的手机号
     */
    internal val mobile: String
        get() {
            // Spaces are removed everywhere, not only at the ends, before the leading-zero check.
            var mobileNum = mBinding.accountInputMobile.inputView().text.toString()
                .trim().replace(" ", "")
            // Only one leading zero is dropped, so "00612" becomes "0612".
            if (mobileNum.startsWith("0")) {
                mobileNum = mobileNum.substring(1, mobileNum.length)
            }
            return mobileNum
        }

    /**
     * The code is only trimmed, so inner spaces stay.
     */
    val code: String
        get() = mBinding.etCode.text.toString()
            .trim()

    /**
     * Unlike code, email and password lose spaces anywhere in the text.
     */
    val email: String
        get() = mBinding.etEmail.text.toString()
            .trim().replace(" ", "")

    val password: String
        get() = mBinding.etPassword.text.toString()
            .trim().replace(" ", "")

    /**
     * Each call builds a new chain. A mobile or email that is already registered stops it without
     * further emissions. Loading is shown only once the password format check has passed. After
     * registering, the session is stored and reported to the app, and the result is returned as an
     * ErrorEntity.
     */
    val register: () -> Observable<ErrorEntity> = {
        Observable.just(0)
            .compose(RxUtil.singleClick<Int>())
            .switchMap { JDLoginUtil.checkMobileExist(context, originMobile) }
            .filter(RegisterMobileNotExistPredicate)
            .switchMap { JDLoginUtil.checkEmailExist(context, email) }
            .filter(RegisterEmailNotExistPredicate)
            .switchMap { JDLoginUtil.checkPasswordFormat(context, password) }
            // 注册
            .doOnNext {
                // Reached only when both existence checks pass and checkPasswordFormat emits.
                // register returns nothing itself, so the result comes from registerSuccess. The
                // existence check uses originMobile, but the request sends mobile and the active
                // currentVerifyType.
                showLoading()
                JDLoginUtil.register(mobile, email, code, password, currentVerifyType)
            }
            .switchMap { JDLoginUtil.registerSuccess() }
            .doOnNext(RegisterFinishConsumer(this, context))
            .switchMap(RegisterLoginFunction)
            .switchMap(RegisterSetLanguageFunction)
            .map(RegisterErrorEntityFunction)
    }

    /**
     * Does nothing and returns null unless the context is a BaseActivity. The same holds for
     * dismissLoading.
     */
    private fun showLoading() =
        (context as? BaseActivity<*>)?.showLoading()

    private fun dismissLoading() =
        (context as? BaseActivity<*>)?.dismissLoading()

    /**
     * Shown only when the context is an Activity, with a default duration of 2000.
     */
    private fun toast(value: String, type: Int = TOAST_TYPE_NORMAL, duration: Int = 2000) =
        (context as? Activity)?.showToast(value, type, duration)

    /**
     * Returns the subject itself rather than a read-only view, so callers can subscribe to it and
     * also emit into it.
     */
    fun accountExistedEmit(): PublishSubject<Unit> {
        return accountExistedSubject
    }

    /**
     * Any type other than EMAIL, including MOBILE, maps to "phone". The result is used as the
     * analytics type value.
     */
    internal fun makeVerifyTypeString(type: VerifyType) = if (type == VerifyType.EMAIL) {
        "mail"
    } else "phone"
}
