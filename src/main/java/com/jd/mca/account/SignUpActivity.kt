/*
 * Runs a phone sign-up screen. Text watchers copy the trimmed field values into member strings and
 * enable the continue button only when every field is filled and the agreement is checked. The
 * send-code chain goes from register sid, through optional verification, to an account check and
 * an SMS request, then starts a 120-second resend countdown. Calls on JDLoginUtil and JDVerifyUtil
 * are fire-and-forget, and their results arrive on separate success and fail streams that the
 * pipelines switchMap onto. All failures are merged into one stream that dismisses loading and
 * shows a toast.
 */
package com.jd.mca.account

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.method.HideReturnsTransformationMethod
import android.text.method.LinkMovementMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner

import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.widget.checkedChanges
import com.jakewharton.rxbinding4.widget.textChanges
import com.jd.mca.R
import com.jd.mca.account.widget.CountryPopupWindow
import com.jd.mca.api.ApiFactory
import com.jd.mca.base.BaseActivity
import com.jd.mca.databinding.ActivitySignupBinding
import com.jd.mca.main.HomeActivity
import com.jd.mca.util.CommonUtil
import com.jd.mca.util.LoginUtil
import com.jd.mca.util.RouterUtil
import com.jd.mca.util.RxUtil
import com.jd.mca.util.SystemUtil
import com.jd.mca.util.TOAST_TYPE_ERROR
import com.jd.mca.util.toast
import com.jd.mca.util.jd.JDLoginUtil
import com.jd.mca.util.jd.JDVerifyUtil
import com.jd.mca.widget.span.AgreementClickSpan

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.subjects.PublishSubject

import java.util.concurrent.TimeUnit


class SignUpActivity : BaseActivity<ActivitySignupBinding>(ActivitySignupBinding::inflate, BaseActivity.Theme.LIGHT_ONLY) {

    /**
     * The order matters: updateCountry(0) selects the first pair at startup, and the popup's
     * confirm stream reports an index into this list.
     */
    private val mCountryPairs by lazy {
        listOf(
            R.drawable.ic_country_holland to "31",
            R.drawable.ic_country_america to "1",
            R.drawable.ic_country_china to "86"
        )
    }
    /**
     * Lazy, so the popup and its two subscriptions are created on the first tap of the country
     * row. Dismissing it restores the window alpha and the down arrow, and confirming a choice
     * applies that index.
     */
    private val mCountryPopupWindow by lazy {
        CountryPopupWindow(this, mCountryPairs).also {
            it.windowDismiss().compose(RxUtil.getSchedulerComposer()).to(RxUtil.autoDispose(this)).subscribe {
                recoverWindowAlpha()
                findViewById<ImageView>(R.id.countryArrowImageview)
                    .setImageResource(R.drawable.ic_country_arrow_down)
            }
            it.countryConfirms().compose(RxUtil.getSchedulerComposer()).to(RxUtil.autoDispose(this)).subscribe {
                updateCountry(it)
            }
        }
    }
    private val mVerify by lazy { JDVerifyUtil.getVerify() }
    /**
     * The phone, code, email and password fields are written only by the text-change maps in
     * initView and read by the callbacks. They hold trimmed text, and the phone also has its
     * leading zeros removed.
     */
    private var mPhone: String = ""
    private var mCode: String = ""
    private var mEmail: String = ""
    private var mPassword1: String = ""
    private var mPassword2: String = ""
    private val getAppInfo by lazy { ApiFactory.getInstance().getAppInfo() }

    /**
     * Cold, so each switchMap onto it starts over. interval gives indices 0..120, take keeps 121
     * of them, and the map turns each into 120 - index, so the stream emits 120, 119, …, 0 at
     * one-second steps.
     */
    private val countdowns = Observable.interval(0, 1000, TimeUnit.MILLISECONDS)
        .compose(RxUtil.getSchedulerComposer())
        .take(COUNTDOWN_SECONDS + 1)
        .map { (COUNTDOWN_SECONDS - it) }

    override fun initView() {
        // Moves the scroll container down by the status bar height.
        mBinding.svContainer.layoutParams = (mBinding.svContainer.layoutParams as ConstraintLayout.LayoutParams).apply {
            topMargin = SystemUtil.getStatusBarHeight(this@SignUpActivity)
        }

        // Agreement Text
        val agreePrivacy = getString(R.string.signup_agreement_privacy)
        val agreeRegister = getString(R.string.signup_agreement_reigster)
        val agreement = getString(R.string.signup_agreement, agreePrivacy, agreeRegister) + "\u200B"
        mBinding.agreementTextview.text = SpannableString(agreement).apply {
            // indexOf takes the first match. Both link strings must appear in the formatted
            // agreement, otherwise start is -1 and setSpan gets a negative range.
            var start = agreement.indexOf(agreePrivacy)
            var end = start + agreePrivacy.length
            setSpan(AgreementClickSpan(this@SignUpActivity, onClick = {
                RouterUtil.goWebview(
                    CommonUtil.getPrivacyAgreementContent(),
                    true,
                    CommonUtil.getPrivacyAgreementPdfLink()
                )
            }), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            start = agreement.indexOf(agreeRegister)
            end = start + agreeRegister.length
            setSpan(AgreementClickSpan(this@SignUpActivity, onClick = {
                RouterUtil.goWebview(
                    CommonUtil.getRegisterAgreementContent(),
                    true,
                    CommonUtil.getRegisterAgreementPdfLink()
                )
            }), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        mBinding.agreementTextview.movementMethod = LinkMovementMethod.getInstance()
        // A transparent highlight keeps a tapped span from drawing a colored box.
        mBinding.agreementTextview.highlightColor = Color.TRANSPARENT

        // Country Code

        mBinding.countryLayout.clicks().compose(RxUtil.singleClick()).to(RxUtil.autoDispose(this)).subscribe {
            setWindowAlpha()
            mBinding.countryArrowImageview.setImageResource(R.drawable.ic_country_arrow_up)
            // The negative offsets shift the popup 18dp left and 6dp up from the anchor's
            // bottom-left corner.
            val x = -SystemUtil.dip2px(this, 18f)
            val y = -SystemUtil.dip2px(this, 6f)
            mCountryPopupWindow.showAsDropDown(mBinding.countryLayout, x, y)
            mCountryPopupWindow.update()
        }

        val phone = mBinding.phoneEdittext.textChanges()
            .map {
                // Strip leading zeros from the phone number
                mPhone = it.toString().trim().replaceFirst("[0]*+".toRegex(), "")
                // The filled flag checks the raw text, so whitespace-only input counts as filled.
                // An input of "000" also counts as filled, even though the stored phone is "".
                it.isNotEmpty()
            }.distinctUntilChanged()
            .doOnNext {
                // Because of distinctUntilChanged, this runs only when the field flips between
                // empty and filled. Sending a code is possible only while the phone field is
                // non-empty.
                mBinding.phoneBottomLine.alpha = if (it) 0.2f else 0.08f
                mBinding.sendCodeTextview.isEnabled = it
            }

        val code = mBinding.codeEdittext.textChanges()
            .map {
                mCode = it.toString().trim()
                it.isNotEmpty()
            }.distinctUntilChanged()
            .doOnNext {
                mBinding.codeBottomLine.alpha = if (it) 0.2f else 0.08f
            }

        val email = mBinding.emailEdittext.textChanges()
            .map {
                mEmail = it.toString().trim()
                it.isNotEmpty()
            }.distinctUntilChanged()
            .doOnNext {
                mBinding.emailBottomLine.alpha = if (it) 0.2f else 0.08f
            }

        findViewById<EditText>(R.id.passwordEdittext1).typeface = Typeface.DEFAULT
        val password1 = mBinding.passwordEdittext1.textChanges()
            .map {
                mPassword1 = it.toString().trim()
                it.isNotEmpty()
            }.distinctUntilChanged()
            .doOnNext {
                mBinding.passwordBottomLine1.alpha = if (it) 0.2f else 0.08f
            }
        findViewById<EditText>(R.id.passwordEdittext2).typeface = Typeface.DEFAULT
        val password2 = mBinding.passwordEdittext2.textChanges()
            .map {
                mPassword2 = it.toString().trim()
                it.isNotEmpty()
            }.distinctUntilChanged()
            .doOnNext {
                mBinding.passwordBottomLine2.alpha = if (it) 0.2f else 0.08f
            }
        // rxbinding textChanges emits the current text on subscribe, so both password streams
        // report at once, and combineLatest gives true only when both are filled.
        val password = Observable.combineLatest(password1, password2, BiFunction {
                pwd1: Boolean, pwd2: Boolean -> pwd1 && pwd2
        })

        // Agreement
        val agreementChecks =
            mBinding.agreementLayout.clicks().doOnNext { mBinding.agreementCheckbox.isChecked = !mBinding.agreementCheckbox.isChecked }.map { mBinding.agreementCheckbox.isChecked }
                .startWithItem(false)

        // The agreement stream starts with false, so this emits right away. Each click on the
        // agreement row flips the checkbox and passes on its new state.
        Observable.combineLatest(phone, code, email, password, agreementChecks) {
                phone, code, email, password, agreement ->
            phone && code && email && password && agreement
        }.to(RxUtil.autoDispose(this)).subscribe {
            mBinding.continueTextview.isEnabled = it
        }

        // Show Password
        CommonUtil.expendTouchArea(mBinding.showPasswordCheckbox1, SystemUtil.dip2px(this, 10f))
        mBinding.showPasswordCheckbox1.checkedChanges().to(RxUtil.autoDispose(this)).subscribe {
            mBinding.passwordEdittext1.transformationMethod =
                if (it) HideReturnsTransformationMethod.getInstance() else PasswordTransformationMethod.getInstance()
            // Keeps the cursor at the end of the text after the transformation method is swapped.
            mBinding.passwordEdittext1.setSelection(mBinding.passwordEdittext1.text.length)
        }
        CommonUtil.expendTouchArea(mBinding.showPasswordCheckbox2, SystemUtil.dip2px(this, 10f))
        mBinding.showPasswordCheckbox2.checkedChanges().to(RxUtil.autoDispose(this)).subscribe {
            mBinding.passwordEdittext2.transformationMethod =
                if (it) HideReturnsTransformationMethod.getInstance() else PasswordTransformationMethod.getInstance()
            mBinding.passwordEdittext2.setSelection(mBinding.passwordEdittext2.text.length)
        }

        // Sign In
        CommonUtil.expendTouchArea(mBinding.tvGotoLogin, 20)
        // take(1) ensures finish is called at most once from this link.
        mBinding.tvGotoLogin.clicks().take(1)
            .to(RxUtil.autoDispose(this))
            .subscribe { finish() }

        // Close
        CommonUtil.expendTouchArea(mBinding.ivClose, 30)
        mBinding.ivClose.clicks()
            .compose(RxUtil.singleClick())
            .to(RxUtil.autoDispose(this))
            .subscribe {
                // Notifies receivers of this action, then closes the screen without signing up.
                sendBroadcast(Intent("ACTION_SKIP_LOGIN"))
                finish()
            }

        mBinding.rootLayout.clicks()
            .compose(RxUtil.singleClick())
            .to(RxUtil.autoDispose(this))
            .subscribe { SystemUtil.hideSoftInput(mBinding.rootLayout) }

        // Selects and stores the first country code before any code request can run.
        updateCountry(0)
        initCallback()
    }

    private fun updateCountry(index: Int) {
        // index must be within mCountryPairs.
        val (imageRes, countryCode) = mCountryPairs[index]
        CommonUtil.setCountryCode(this, countryCode)
        val text = "+$countryCode"
        mBinding.countryImageview.setImageResource(imageRes)
        mBinding.countryCodeTextview.text = text
    }

    private fun initCallback() {

        // Send Code
        val manualRegisterSids = mBinding.sendCodeTextview.clicks().compose(RxUtil.singleClick())
            .doOnNext { showLoading() }
        val verifyInvalids = JDVerifyUtil.verifyInvalid().compose(RxUtil.getSchedulerComposer())
        // The two triggers are a manual tap, which shows loading, and a verifyInvalid event. Each
        // calls getRegisterSid with the current mPhone, and switchMap then waits for the next
        // success, dropping any earlier wait.
        val registerSids = Observable.merge(manualRegisterSids, verifyInvalids)
            .doOnNext {
                JDLoginUtil.getRegisterSid(mPhone)
            }.switchMap { JDLoginUtil.registerSidSuccess() }
            .doOnNext {
                JDLoginUtil.checkAccount(mPhone)
            }
        // A register-sid failure that carries strVal starts verification with that data. Without
        // strVal, the flow ends here with a toast. After verification succeeds, the account check
        // runs with the returned sid and token.
        val verifyShows = JDLoginUtil.registerSidFail().compose(RxUtil.getSchedulerComposer())
            .doOnNext {
                val data = it.strVal
                if(data.isNullOrEmpty()) {
                    dismissLoading()
                    toast(it.message, TOAST_TYPE_ERROR)
                } else {
                    JDVerifyUtil.init(mVerify, this, data, mPhone)
                }
            }.switchMap { JDVerifyUtil.verifySuccess() }
            .doOnNext {
                JDLoginUtil.checkAccount(mPhone, it.sid, it.token)
            }

        // Both paths meet here. The chain waits for the account check, requests the SMS code,
        // waits for it, then updates the UI and starts the countdown. A new success restarts the
        // countdown at 120.
        val checkAccounts = Observable.merge(registerSids, verifyShows)
            .switchMap { JDLoginUtil.checkAccountSuccess() }
            .doOnNext {
                JDLoginUtil.getMessageCode(mPhone)
            }.switchMap { JDLoginUtil.getMessageCodeSuccess() }
            .doOnNext {
                dismissLoading()
            }.doOnNext {
                SystemUtil.showSoftInput(mBinding.codeEdittext)
                mBinding.sendCodeTextview.text = getString(R.string.common_resend)
                // The label changes to "resend" while hidden, so that is what shows when the
                // button comes back at 0.
                mBinding.sendCodeTextview.visibility = View.GONE
                mBinding.countdownTextview.visibility = View.VISIBLE
            }.switchMap { countdowns }
        checkAccounts.to(RxUtil.autoDispose(this)).subscribe {
                // 0 is the last value of the countdown. It swaps the resend button back in place
                // of the countdown text.
                if(it > 0) {
                    mBinding.countdownTextview.text = getString(R.string.common_countdown_second, it)
                } else {
                    mBinding.sendCodeTextview.visibility = View.VISIBLE
                    mBinding.countdownTextview.visibility = View.GONE
                }
        }

        // Continue
        val regex = "\\d*".toRegex()
        // The filters run in order, and each toasts only its own message before dropping the
        // click. For "abc" against "abd", the user sees only the inconsistency toast, not the
        // length toast.
        mBinding.continueTextview.clicks()
            .compose(RxUtil.singleClick())
            .filter {
                val isEqual = mPassword1 == mPassword2
                if (!isEqual) {
                    toast(getString(R.string.toast_password_inconsistent), TOAST_TYPE_ERROR)
                }
                isEqual
            }
            .filter {
                // Both passwords are compared against 6, though after the equality filter they are
                // the same.
                val accord = mPassword1.length >= 6 && mPassword2.length >= 6
                if (!accord) {
                    toast(getString(R.string.toast_password_length_mismatch), TOAST_TYPE_ERROR)
                }
                accord
            }
            .filter {
                // matches needs the whole string to fit, so "\d*" rejects digit-only passwords.
                // "123456" is rejected, while "abc123" passes.
                val accord = !regex.matches(mPassword1) && !regex.matches(mPassword2)
                if (!accord) {
                    toast(getString(R.string.toast_password_format_mismatch), TOAST_TYPE_ERROR)
                }
                accord
            }
            .doOnNext {
                showLoading()
            }
            .doOnNext {
                // Registers with the trimmed values. The outcome arrives on registerSuccess or
                // registerFail.
                JDLoginUtil.register(mPhone, mEmail, mCode, mPassword1)
            }
            .switchMap { JDLoginUtil.registerSuccess() }
            .doOnNext {
                // The pin and wskey are read back from JDLoginUtil once registration succeeds.
                // Then the login state is announced, and a broadcast is sent.
                CommonUtil.setPin(this, JDLoginUtil.getPin())
                CommonUtil.setWskey(this, JDLoginUtil.getWskey())
                LoginUtil.emitLogStateChanged()
                sendBroadcast(Intent("ACTION_ACCOUNT_REGISTERED"))
                CommonUtil.bindPushClientId()
            }
            .switchMap { if (CommonUtil.isLogin()) ApiFactory.getInstance().loginApp() else Observable.just(Unit) }
            .switchMap { if (CommonUtil.isLogin()) ApiFactory.getInstance().setMessageLanguage() else Observable.just(Unit) }
            .switchMap { getAppInfo }
            .doOnNext { dismissLoading() }
            .switchMap { SuccessDialog(this).countdownDones() }
            .to(RxUtil.autoDispose(this))
            .subscribe {
                // Reached only after loginApp and setMessageLanguage, which are skipped with a
                // Unit when isLogin is false, then the app info call, and finally the success
                // dialog's done signal.
                startActivity(Intent(this, HomeActivity::class.java))
                finish()
            }

        // Errors
        val registerSidErrors = JDLoginUtil.registerSidError()
        val verifyErrors = JDVerifyUtil.verifyFail()
        // Both checkAccountFail and registerFail emit pairs, and only the first element is shown.
        val checkAccountErrors = JDLoginUtil.checkAccountFail().map { it.first }
        val messageCodeErrors = JDLoginUtil.getMessageCodeFail()
        val registerErrors = JDLoginUtil.registerFail().map { it.first }

        // The merged error stream switches schedulers and clears any loading state before showing
        // the toast, whichever step failed.
        Observable.mergeArray(registerSidErrors, verifyErrors, checkAccountErrors, messageCodeErrors, registerErrors)
            .compose(RxUtil.getSchedulerComposer())
            .doOnNext { dismissLoading() }
            .to(RxUtil.autoDispose(this))
            .subscribe {
                toast(it, TOAST_TYPE_ERROR)
            }
    }

    companion object {
        /**
         * Length of the resend-code lockout in seconds.
         */
        private const val COUNTDOWN_SECONDS = 120L
    }

    /**
     * A dialog the user cannot cancel. On show it counts down from 3, updates its text for 3, 2
     * and 1, and at 0 signals done and dismisses itself.
     */
    private class SuccessDialog(context: Context) : Dialog(context, R.style.FramelessDialog) {

        companion object {
            private const val COUNTDOWN_SECONDS = 3L
        }

        /**
         * A PublishSubject does not replay, so it delivers done only to subscribers present at
         * that moment. countdownDones returns it right after show(), before the three-second count
         * ends.
         */
        private val mDoneSubject = PublishSubject.create<Unit>()

        init {
            setContentView(R.layout.dialog_signup_success)
            setCanceledOnTouchOutside(false)
            setCancelable(false)
            setOnShowListener {
                // The dialog's context must be a LifecycleOwner, or this cast throws. The
                // subscription is tied to that owner's lifecycle.
                Observable.interval(0, 1000, TimeUnit.MILLISECONDS)
                    .compose(RxUtil.getSchedulerComposer())
                    .take(COUNTDOWN_SECONDS + 1)
                    .map { (COUNTDOWN_SECONDS - it) }
                    .to(RxUtil.autoDispose(context as LifecycleOwner))
                    .subscribe {
                if(it > 0) {
                    findViewById<TextView>(R.id.success_content_textview).text = context.getString(R.string.signup_success_dialog_content, it)
                } else {
                    mDoneSubject.onNext(Unit)
                    dismiss()
                }
            }
            }
        }

        /**
         * Calling this shows the dialog. Callers get a single Unit when the countdown reaches 0.
         */
        fun countdownDones(): Observable<Unit> {
            show()
            return mDoneSubject
        }
    }

}
