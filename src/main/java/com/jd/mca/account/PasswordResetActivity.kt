/*
 * Drives the forgot-password screen: the user enters an email or mobile account, requests a
 * verification code, types the new password twice and submits the reset. Each input and button is
 * wrapped as an RxBinding stream and tied to the activity's lifetime through RxUtil.autoDispose.
 * Sending a code first calls accountExist, then forgetPwdVerifyCodeSend, then subscribes to the
 * countdowns stream, which locks the send button. Four text streams feed combineLatest to enable
 * the reset button, and a successful forgetPwdReset opens ForgotPasswordSuccessActivity and closes
 * this screen. The userName, newPassword, newPasswordAgain and code getters read the fields again
 * on each use.
 */
package com.jd.mca.account

import android.content.Intent
import android.graphics.Typeface
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import androidx.core.content.ContextCompat
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.widget.checkedChanges
import com.jakewharton.rxbinding4.widget.textChanges
import com.jd.mca.JDApplication
import com.jd.mca.R
import com.jd.mca.api.ApiFactory
import com.jd.mca.base.BaseActivity
import com.jd.mca.databinding.ActivityPasswordResetBinding
import com.jd.mca.util.CommonUtil
import com.jd.mca.util.LoginUtil
import com.jd.mca.util.RouterUtil
import com.jd.mca.util.RxUtil
import com.jd.mca.util.TOAST_TYPE_ERROR
import com.jd.mca.util.toast
import com.jd.mca.util.jd.JDAnalytics
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function4
import java.util.concurrent.TimeUnit
import kotlin.collections.mapOf

/**
 * 密码重置
 */
class PasswordResetActivity : BaseActivity<ActivityPasswordResetBinding>(
    ActivityPasswordResetBinding::inflate,
    pageId = "forgotPassword",
) {

    companion object {
        /**
         * Length of the lock on the send-code button after a successful send, in seconds.
         */
        private const val COUNTDOWN_SECONDS = 120L
    }

    /**
     * A cold stream, so each subscription starts its own timer. interval emits 0, 1, 2 and so on
     * at one-second steps, starting immediately. take(COUNTDOWN_SECONDS + 1) keeps 121 values, and
     * the map turns them into 120, 119 down to 0. The subscriber therefore sees 120 at once and 0
     * after 120 seconds, and then the stream completes.
     */
    private val countdowns = Observable.interval(0, 1000, TimeUnit.MILLISECONDS)
        .compose(RxUtil.getSchedulerComposer())
        .take(COUNTDOWN_SECONDS + 1)
        .map {
            COUNTDOWN_SECONDS - it
        }

    override fun initView() {

        addInputFocusViews {
            putView(mBinding.accountInputView.inputView())
            putView(mBinding.codeEdittext)
            putView(mBinding.passwordEdittext1)
            putView(mBinding.passwordEdittext2)
        }
        // Both password fields start masked. The cbPassword checkboxes below switch them between
        // masked and plain text.
        mBinding.passwordEdittext1.transformationMethod = PasswordTransformationMethod.getInstance()
        mBinding.passwordEdittext2.transformationMethod = PasswordTransformationMethod.getInstance()


        mBinding.accountInputView.setData(getString(R.string.forget_password_input_email_or_mobile))

        // Because of take(1), whichever comes first, a back tap or a resetPasswordSuccess
        // emission, finishes the activity once and ends this subscription.
        Observable.merge(
            mBinding.backImageview.clicks(),
            LoginUtil.resetPasswordSuccess()
        )
            .take(1)
            .to(RxUtil.autoDispose(this))
            .subscribe {
                finish()
            }

        mBinding.ivCustomerService.clicks()
            .to(RxUtil.autoDispose(this))
            .subscribe {
                JDAnalytics.trackEvent(pageId, "mca_click_chatOnline", mapOf("entry" to pageId))
                RouterUtil.goWebview(getString(R.string.customer_faq_url))
            }

        // The send-code button is enabled only while the account text is non-empty.
        // distinctUntilChanged updates the flag only when emptiness flips.
        mBinding.accountInputView.onAccountTextChanges()
            .map { it.isNotEmpty() }
            .distinctUntilChanged()
            .doOnNext {
                mBinding.sendCodeTextview.isEnabled = it
            }
            .to(RxUtil.autoDispose(this))
            .subscribe {}

        Observable.merge(
            mBinding.backImageview.clicks(),
            LoginUtil.resetPasswordSuccess()
        )
            .take(1)
            .to(RxUtil.autoDispose(this))
            .subscribe {
                finish()
            }

        mBinding.codeEdittext.textChanges()
            .map { it.trim().isNotEmpty() }
            .distinctUntilChanged()
            .to(RxUtil.autoDispose(this))
            .subscribe {}

        // singleClick throttles repeated taps. Every later step uses switchMap, so a newer tap
        // drops any request or countdown still running from an earlier one.
        mBinding.sendCodeTextview.clicks()//发送验证码
            .compose(RxUtil.singleClick())
            .doOnNext { showLoading() }
            .switchMap {
                return@switchMap ApiFactory.getInstance().accountExist(
                    userName, CommonUtil.getCountryCode(
                        JDApplication.getInstance()
                    )
                )
            }
            .switchMap {
                // A missing data object shows the server msg, and data with checkPass false means
                // the account is unknown. In both cases loading is dismissed here because the
                // later doOnNext never runs for an empty stream. Returning empty ends this tap
                // without sending a code.
                return@switchMap if (it.data != null) {
                    if (it.data!!.checkPass) {
                        Observable.just(Unit)
                    } else {
                        dismissLoading()
                        toast(getString(R.string.common_account_no_exist), TOAST_TYPE_ERROR)
                        Observable.empty<Unit>()
                    }
                } else {
                    dismissLoading()
                    toast(it.msg, TOAST_TYPE_ERROR)
                    Observable.empty<Unit>()
                }
            }
            .switchMap {
                ApiFactory.getInstance().forgetPwdVerifyCodeSend(
                    userName, CommonUtil.getCountryCode(
                        JDApplication.getInstance()
                    )
                )
            }
            .doOnNext { dismissLoading() }
            .switchMap {
                // Only an explicit success of true starts the countdown. False or null shows msg,
                // falling back to the generic API error text when msg is null.
                if (it.success == true) {
                    countdowns
                } else {
                    toast(it.msg ?: getString(R.string.common_api_error), TOAST_TYPE_ERROR)
                    Observable.empty<Long>()
                }
            }
            .to(RxUtil.autoDispose(this))
            .subscribe{ countdown ->
                if (countdown > 0) {
                    // While counting down, the button is unclickable and greyed and shows the
                    // seconds left. The final value 0 restores the clickable orange Obtain state.
                    mBinding.sendCodeTextview.isClickable = false
                    mBinding.sendCodeTextview.setBackgroundResource(R.drawable.background_e8e8e8_stroke_radius_8)
                    mBinding.sendCodeTextview.text = getString(R.string.common_countdown_second, countdown)
                    mBinding.sendCodeTextview.setTextColor(ContextCompat.getColor(this, R.color.text_99))
                } else {
                    mBinding.sendCodeTextview.isClickable = true
                    mBinding.sendCodeTextview.setBackgroundResource(R.drawable.background_fe5620_stroke_radius_8)
                    mBinding.sendCodeTextview.text = getString(R.string.button_obtain)
                    mBinding.sendCodeTextview.setTextColor(ContextCompat.getColor(this, R.color.color_fe5620))
                }
            }

        mBinding.backImageview.clicks() //返回
            .take(1)
            .to(RxUtil.autoDispose(this))
            .subscribe{ finish() }

        // The account counts as filled only if something remains after removing all spaces. Input
        // made only of spaces therefore keeps the reset button disabled.
        val accountObservable = mBinding.accountInputView.inputView().textChanges()
            .map { it.toString().trim().replace(" ", "").isNotEmpty() }

        val smsCodeObservable = mBinding.codeEdittext.textChanges()
            .map { it.trim().isNotEmpty() }

        val passwordObservable1 = mBinding.passwordEdittext1.apply {
            typeface = Typeface.DEFAULT
        }
            .textChanges()
            .map {
                // setText here makes textChanges emit again with the stripped text. The current
                // emission also tests the text with spaces removed, so both emissions agree.
                // distinctUntilChanged collapses repeated booleans.
                if (it.contains(" ")) {
                    val targetText = it.toString().replace(" ", "")
                    mBinding.passwordEdittext1.setText(targetText)
                    mBinding.passwordEdittext1.setSelection(targetText.length)
                }
                return@map it.toString().replace(" ", "").isNotEmpty()
            }
            .distinctUntilChanged()
            .doOnNext {

            }

        val passwordObservable2 = mBinding.passwordEdittext2.apply {
            typeface = Typeface.DEFAULT
        }
            .textChanges()
            .map {
                // Same space stripping as the first password field, so the confirmation field can
                // never hold a space either.
                if (it.contains(" ")) {
                    val targetText = it.toString().replace(" ", "")
                    mBinding.passwordEdittext2.setText(targetText)
                    mBinding.passwordEdittext2.setSelection(targetText.length)
                }
                return@map it.toString().replace(" ", "").isNotEmpty()
            }
            .distinctUntilChanged()
            .doOnNext {

            }

        // combineLatest emits only after all four streams have emitted. RxBinding's textChanges
        // emits the current text on subscribe, so the reset button state is set right away and
        // then follows every edit.
        Observable.combineLatest(
            accountObservable,
            smsCodeObservable,
            passwordObservable1,
            passwordObservable2,
            Function4 { t1: Boolean, t2: Boolean, t3: Boolean, t4: Boolean ->
                return@Function4 t1
                        && t2
                        && t3
                        && t4
            }
        )
            .to(RxUtil.autoDispose(this))
            .subscribe {
                mBinding.resetTextview.isEnabled = it
            }

        mBinding.resetTextview.clicks() //重置
            .compose(RxUtil.singleClick())
            .filter {
                // Both getters remove spaces before comparing. A mismatch shows the toast and
                // stops the tap before any loading or network call.
                if (newPassword != newPasswordAgain) {
                    toast(getString(R.string.toast_password_inconsistent), TOAST_TYPE_ERROR)
                    return@filter false
                }
                return@filter true
            }
            .doOnNext { showLoading() }
            .switchMap {
                // The code is sent with only its ends trimmed, while the account and the password
                // have every space removed.
                ApiFactory.getInstance().forgetPwdReset(
                    userName,
                    code,
                    newPassword,
                    CommonUtil.getCountryCode(JDApplication.getInstance())
                )
            }
            .doOnNext { dismissLoading() }
            .to(RxUtil.autoDispose(this))
            .subscribe{ result ->
                if (result.success == true) {
                    // On success, emits the reset success signal, opens the success screen and
                    // closes this one.
                    LoginUtil.emitResetPasswordSuccess()
                    val intent = Intent(this, ForgotPasswordSuccessActivity::class.java)
                    startActivity(intent)
                    finish()
                } else {
                    toast(result.msg, TOAST_TYPE_ERROR)
                }
            }

        resumes()
            .to(RxUtil.autoDispose(this))
            .subscribe{
                mBinding.accountInputView.onResume()
            }

        mBinding.cbPassword1.checkedChanges()
            .to(RxUtil.autoDispose(this))
            .subscribe{ checked ->
                mBinding.passwordEdittext1.apply {
                    // Checked shows the password as plain text, and unchecked masks it again.
                    // setSelection then moves the cursor to the end of the current text after the
                    // switch.
                    transformationMethod = if (checked)  {
                        HideReturnsTransformationMethod.getInstance()
                    } else {
                        PasswordTransformationMethod.getInstance()
                    }
                    setSelection(text.length)
                }
            }

        mBinding.cbPassword2.checkedChanges()
            .to(RxUtil.autoDispose(this))
            .subscribe{ checked ->
                mBinding.passwordEdittext2.apply {
                    // Same show or hide toggle as the first password field, driven by the second
                    // checkbox.
                    transformationMethod = if (checked)  {
                        HideReturnsTransformationMethod.getInstance()
                    } else {
                        PasswordTransformationMethod.getInstance()
                    }
                    setSelection(text.length)
                }
            }

    }


    /**
     * 用户名
     */
    private val userName: String
        get() = mBinding.accountInputView.inputView().text.toString().trim().replace(" ", "")

    /**
     * 新密码
     */
    private val newPassword: String
        get() = mBinding.passwordEdittext1.text.toString().trim().replace(" ", "")

    /**
     * 再次输入新密码
     */
    private val newPasswordAgain: String
        get() = mBinding.passwordEdittext2.text.toString().trim().replace(" ", "")

    /**
     * 验证码
     */
    private val code: String
        get() = mBinding.codeEdittext.text.toString().trim()


}
