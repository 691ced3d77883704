/*
 * Runs a verification-code flow that changes the user's email or phone number, or binds a new one.
 * With step 1 it sends a code to the current account and verifies it. On success it launches
 * another instance of itself at step 2, passing the token and timestamp from step 1's send-code
 * response. Step 2 sends a code to the typed account and submits it with that token. A child
 * finishing with RESULT_OK makes its launcher finish too. In bind mode (isBindNewMedium) a single
 * instance sends the code, keeps the returned token and submits. Text streams keep mAccount and
 * mCode current for the two click pipelines built in initView.
 */
package com.jd.mca.setting

import android.content.Intent
import android.text.InputType
import android.view.View

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat

import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.widget.textChanges
import com.jd.mca.R
import com.jd.mca.account.widget.AccountType
import com.jd.mca.api.ApiFactory
import com.jd.mca.api.entity.ColorResultEntity
import com.jd.mca.base.BaseActivity
import com.jd.mca.databinding.ActivityChangeAccountBinding
import com.jd.mca.util.CommonUtil
import com.jd.mca.util.EmailUtil
import com.jd.mca.util.RxUtil
import com.jd.mca.util.jd.JDAnalytics
import com.jd.mca.util.TOAST_TYPE_ERROR
import com.jd.mca.util.toast

import io.reactivex.rxjava3.core.Observable

import java.util.concurrent.TimeUnit

/**
 * The pageId passed here is the page id that every JDAnalytics.trackEvent call in bind mode
 * reports under.
 */
class ChangeAccountActivity : BaseActivity<ActivityChangeAccountBinding>(
    ActivityChangeAccountBinding::inflate,
    pageId = "bindContactInfo"
) {
    companion object {
        /**
         * The countdown runs for this many seconds. countdowns emits COUNTDOWN_SECONDS + 1 values,
         * 120 down to 0.
         */
        private const val COUNTDOWN_SECONDS = 120L
    }

    /**
     * This is set from the send-code response only in step 1 or bind mode. Step 1 forwards it to
     * step 2 through the intent, and bind mode passes it to updateMediumWithToken.
     */
    private var timestamp = 0L
    private val mEmail: String? by lazy {
        intent.getStringExtra("TAG_EMAIL")
    }
    private val mMobile: String? by lazy {
        intent.getStringExtra("TAG_MOBILE")
    }
    private val mToken: String? by lazy {
        intent.getStringExtra("TAG_TOKEN")
    }
    /**
     * This defaults to 0 when the extra is absent. Only step 2 outside bind mode submits it.
     */
    private val mTimestamp: Long by lazy {
        intent.getLongExtra("TAG_TIMESTAMP",0)
    }
    private val isBindNewMedium: Boolean by lazy {
        intent.getBooleanExtra("isBindNewMedium",false)
    }
    /**
     * The default is -1 when the extra is missing. Every branch tests only mStep == 1, so any
     * other value follows the new-account path.
     */
    private val mStep: Int by lazy {
        intent.getIntExtra("TAG_CHANGE_ACCOUNT_STEP", -1)
    }

    /**
     * Only 1 selects email. Most checks treat every other value as phone, but the bind-mode
     * country code tests for exactly 2.
     */
    private val mAccountType: Int by lazy {
        intent.getIntExtra("accountType", 1)
    }
    /**
     * The text listener rewrites this on every change with all spaces removed, so " 138 0013 "
     * becomes "1380013".
     */
    private var mAccount = ""
    private var mCode = ""
    /**
     * This is the token from this instance's own send-code response. mToken is the one handed in
     * by the step 1 instance.
     */
    private var token = ""
    /**
     * A child step that returns RESULT_OK finishes this activity as well, closing the whole chain
     * at once. The launcher is registered as a property initializer, which satisfies the Activity
     * Result API rule that registration happens before the activity is started.
     */
    private val mStartAccountActivity =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                finish()
            }
        }

    override fun initView() {
        super.initView()
        pageParams["type"] = mAccountType.toString()
        val type = if (mAccountType == 1) AccountType.AccountTypeEmail else AccountType.AccountTypePhone
        var inputShowHint: String = ""
        // Step 1 hides the account title block and prefills the input with the current email or
        // mobile. inputShowHint stays empty in that case.
        if (mStep == 1) {
            mBinding.llAccount.visibility = View.GONE
            if (mAccountType == 1) {
                mBinding.titleLayoutBar.initView(getString(R.string.setting_change_email))
                mBinding.accountInputView.inputView().setText(mEmail)
                mBinding.accountInputView.inputView().inputType = InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            } else {
                mBinding.titleLayoutBar.initView(getString(R.string.setting_change_phone_number))
                mBinding.accountInputView.inputView().setText(mMobile)
                mBinding.accountInputView.inputView().inputType = InputType.TYPE_CLASS_NUMBER
            }
            mBinding.tvCodeTitle.text = getString(R.string.setting_enter_message_code)
        } else {
            mBinding.llAccount.visibility = View.VISIBLE
            if (mAccountType == 1) {
                mBinding.titleLayoutBar.initView(getString(R.string.change_account_add_email))
                mBinding.tvAccountTitle.text = getString(R.string.setting_change_email)
                inputShowHint = getString(R.string.setting_enter_new_email)
                mBinding.tvCodeTitle.text = getString(R.string.setting_email_verification_code)
                mBinding.accountInputView.inputView().inputType = InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            } else {
                mBinding.titleLayoutBar.initView(getString(R.string.change_account_add_mobile))
                mBinding.tvAccountTitle.text = getString(R.string.setting_enter_new_phone)
                inputShowHint = getString(R.string.setting_enter_new_phone)
                mBinding.tvCodeTitle.text = getString(R.string.setting_phone_verification_code)
                mBinding.accountInputView.inputView().inputType = InputType.TYPE_CLASS_NUMBER
            }
        }
        // In step 1 the hint is empty because the field is already filled.
        mBinding.accountInputView.setData(inputShowHint, type, false)
        val accountInputVisibleRxs =
            mBinding.accountInputView.inputView()
                .textChanges()
                .map {
                    // This keeps the cursor at the end after every change, including the
                    // programmatic prefill in step 1.
                    mBinding.accountInputView.inputView().setSelection(mBinding.accountInputView.inputView().text.length)
                    mAccount = it.toString().trim().replace(" ", "")
                    // Emptiness is judged on the raw text, not on the trimmed mAccount.
                    it.isNotEmpty()
                }
                .distinctUntilChanged()
                .doOnNext {}
        val codeInputViewRxs =
            mBinding.etCode
                .textChanges()
                .map {
                    mCode = it.toString().trim()
                    it.isNotEmpty()
                }
                .distinctUntilChanged().doOnNext {
                    // The code field's underline is drawn darker while the field has content.
                    mBinding.vCodeBottomLine.alpha = if (it) 0.2f else 0.08f
                }
        // combineLatest waits for one value from each stream. RxBinding's textChanges emits the
        // current text on subscribe, so the submit button's state is set right away.
        Observable
            .combineLatest(
                accountInputVisibleRxs, codeInputViewRxs
            ) { t1, t2 ->
                t1 && t2
            }
            .to(RxUtil.autoDispose(this))
            .subscribe {
                mBinding.tvSubmit.isEnabled = it
            }
        mBinding.tvSendCode
            .clicks()
            .compose(RxUtil.singleClick())
            .filter {
                // The email format is checked only when a new email is typed, which includes bind
                // mode. Step 1 sends to the stored address, and phone numbers are not validated
                // here.
                if (mAccountType == 1 && 1 != mStep) {
                    if (!EmailUtil.checkEmail(mAccount)) {
                        toast(getString(R.string.setting_email_error_tip), TOAST_TYPE_ERROR)
                        return@filter false
                    }
                }
                true
            }
            .doOnNext {
                // Loading is shown before the request and dismissed once the response arrives in
                // the next switchMap.
                showLoading()
            }
            .switchMap {
                // switchMap drops an earlier in-flight request if the button fires again. Bind
                // mode is checked first, whatever mStep is. Step 1 then calls the old-code
                // endpoint with the stored account, and the rest call updateMediumCodeSend with
                // the typed account.
                return@switchMap if (isBindNewMedium) {
                    JDAnalytics.trackEvent(
                        pageId,
                        "BindContactInfo_Click_send",
                        mutableMapOf<String, Any>(
                            "type" to mAccountType,
                            "account" to mAccount
                        )
                    )
                    ApiFactory.getInstance()
                        .updateMediumCodeSend(
                            medium = mAccount,
                            mobileCountryCode = if (mAccountType == 2) CommonUtil.getCountryCode(this) else null
                        )
                        .doOnNext {
                            JDAnalytics.trackEvent(
                                pageId,
                                "BindContactInfo_send_result",
                                mutableMapOf<String, Any?>(
                                    "type" to mAccountType,
                                    "account" to mAccount,
                                    "result" to if (it?.success != true || (it?.data == null)) {
                                        0
                                    } else {
                                        1
                                    }
                                ).apply {
                                    if (it?.success != true || (it?.data == null)) {
                                        put("retMsg", it?.retMsg)
                                    }
                                }
                            )
                        }
                }else if (mAccountType == 1) {
                    if (1 == mStep) {
                        ApiFactory.getInstance()
                            .updateMediumOldCodeSend(
                                medium = mEmail ?: "",
                            )
                    } else {
                        ApiFactory.getInstance()
                            .updateMediumCodeSend(
                                medium = mAccount,
                            )
                    }
                } else {
                    // The SMS event source tells sending to the old mobile (step 1) apart from
                    // sending to the new one.
                    JDAnalytics.trackEvent("setting","SendSMSCode",mapOf("source" to if(mStep==1)"appChangeMobileOld" else "appChangeMobileNew"))
                    if (1 == mStep) {
                        ApiFactory.getInstance()
                            .updateMediumOldCodeSend(
                                medium = mMobile ?: "",
                            )
                    } else {
                        ApiFactory.getInstance()
                            .updateMediumCodeSend(
                                medium = mAccount,
                                mobileCountryCode = CommonUtil.getCountryCode(this)
                            )
                    }

                }
            }
            .switchMap {
                dismissLoading()
                // On success, step 1 and bind mode keep the returned token and timestamp for the
                // submit call, then switch to the countdown. On failure the button is reset to
                // clickable, retMsg or a generic error is shown, and nothing else is emitted.
                if (it.success == true ) {
                    if (1 == mStep || isBindNewMedium) {
                        token = it?.data?.token ?:""
                        timestamp = it?.data?.timestamp ?: 0L
                    }
                    // countdowns is cold, so each successful send starts a new run from 120.
                    // switchMap also cancels any countdown still running.
                    countdowns
                } else {
                    setSendCodeClickable(true, COUNTDOWN_SECONDS)
                    toast(it?.retMsg ?: getString(R.string.common_api_error), TOAST_TYPE_ERROR)
                    Observable.empty<Long>()
                }
            }
            .doOnNext {
                dismissLoading()
            }
            .to(RxUtil.autoDispose(this))
            .subscribe {
                // Each tick n disables the button and shows n seconds. The final 0 satisfies it <=
                // 0 and restores the clickable "get code" state.
                setSendCodeClickable(it <= 0, it)
            }
        mBinding.tvSubmit
            .clicks()
            .compose(RxUtil.singleClick())
            .doOnNext {
                showLoading()
            }
            .switchMap {
                // Step 1 verifies the code against the stored account. Bind mode uses the token
                // from this instance's send-code response. Step 2 uses the token and timestamp
                // from the intent, and adds the country code only for phone.
                return@switchMap if (mStep == 1) {
                    ApiFactory.getInstance()
                        .updateMediumOldCodeVerify(
                            account = (if (mAccountType == 1) mEmail else mMobile) ?: "",
                            code = mCode
                        )
                } else if(isBindNewMedium){
                    JDAnalytics.trackEvent(
                        pageId,
                        "BindContactInfo_Click_continue",
                        mutableMapOf<String, Any>(
                            "type" to mAccountType,
                            "account" to mAccount
                        )
                    )
                    ApiFactory.getInstance()
                        .updateMediumWithToken(
                            newMedium = mAccount,
                            code = mCode,
                            token = token,
                            timestamp = timestamp,
                            countryCode = if (mAccountType == 2) CommonUtil.getCountryCode(this) else null
                        )
                        .doOnNext {
                            JDAnalytics.trackEvent(
                                pageId,
                                "BindContactInfo_bind_result",
                                mutableMapOf<String, Any?>(
                                    "type" to mAccountType,
                                    "account" to mAccount,
                                    "result" to if (it?.success != true ) {
                                        0
                                    } else {
                                        1
                                    }
                                ).apply {
                                    if (it?.success != true) {
                                        put("retMsg", it?.retMsg)
                                    }
                                }
                            )
                        }
                }else if (mAccountType == 1) {
                    if (EmailUtil.checkEmail(mAccount)) {
                        ApiFactory.getInstance()
                            .updateMediumWithToken(
                                newMedium = mAccount,
                                code = mCode,
                                token = mToken ?: "",
                                timestamp = mTimestamp,
                                countryCode = null
                            )
                    } else {
                        // No request is made for a malformed email. A locally built
                        // ColorResultEntity is sent downstream instead, and its data check leads
                        // to the error toast.
                        Observable.just(
                            ColorResultEntity<Boolean>(
                                false, null, false, -1,
                                getString(R.string.setting_email_error_tip), null, -1
                            )
                        )
                    }
                } else {
                    ApiFactory.getInstance()
                        .updateMediumWithToken(
                            newMedium = mAccount,
                            code = mCode,
                            token = mToken ?: "",
                            timestamp = mTimestamp,
                            countryCode = CommonUtil.getCountryCode(this)
                        )
                }
            }
            .switchMap {
                // Success is judged only by data == true, not by the success flag.
                return@switchMap if(it.data ==true){
                    if (mStep == 1) {
                        // This launches step 2 with the verified account type and contacts. The
                        // token and timestamp come from step 1's send-code response, so they stay
                        // "" and 0 if no code was sent in this instance.
                        val intent = Intent(this, ChangeAccountActivity::class.java)
                        intent.putExtra("accountType", mAccountType)
                        intent.putExtra("TAG_EMAIL", mEmail)
                        intent.putExtra("TAG_MOBILE", mMobile)
                        intent.putExtra("TAG_TOKEN", token)
                        intent.putExtra("TAG_TIMESTAMP", timestamp)
                        intent.putExtra("TAG_CHANGE_ACCOUNT_STEP", 2)
                        mStartAccountActivity.launch(intent)
                        // Emitting false keeps this step 1 instance open until the child step
                        // returns.
                        Observable.just(false)
                    } else {
                        // After a successful change or bind, the app info is reloaded. Whatever it
                        // returns, true is then emitted so the activity closes.
                        ApiFactory.getInstance()
                            .getAppInfo()
                            .map {
                                return@map true
                            }
                    }
                }else{
                    toast(it.retMsg, TOAST_TYPE_ERROR)
                    Observable.just(false)
                }
            }
            .doOnNext {
                dismissLoading()
            }
            .to(RxUtil.autoDispose(this))
            .subscribe {
                // Finishing with RESULT_OK also finishes a waiting step 1 instance through its
                // mStartAccountActivity callback.
                if(it){
                    setResult(RESULT_OK)
                    finish()
                }
            }
        // Every resume of this activity is forwarded to the account input view.
        resumes().to(RxUtil.autoDispose(this)).subscribe {
            mBinding.accountInputView.onResume()
        }
    }

    /**
     * time is used only for the disabled label. The failure path passes COUNTDOWN_SECONDS, but it
     * has no effect when clickable is true.
     */
    private fun setSendCodeClickable(clickable: Boolean, time: Long) {
        if (clickable) {
            mBinding.tvSendCode.isClickable = true
            mBinding.tvSendCode.setBackgroundResource(R.drawable.background_fe5620_stroke_radius_8)
            mBinding.tvSendCode.text = getString(R.string.forget_password_get_code)
            mBinding.tvSendCode.setTextColor(ContextCompat.getColor(this, R.color.color_fe5620))
        } else {
            mBinding.tvSendCode.isClickable = false
            mBinding.tvSendCode.setBackgroundResource(R.drawable.background_e8e8e8_stroke_radius_8)
            mBinding.tvSendCode.text = getString(R.string.common_countdown_second, time)
            mBinding.tvSendCode.setTextColor(ContextCompat.getColor(this, R.color.text_99))
        }
    }

    // Emits the remaining seconds once per second, from COUNTDOWN_SECONDS down to 0
    private val countdowns = Observable.interval(0, 1000, TimeUnit.MILLISECONDS)
        .compose(RxUtil.getSchedulerComposer())
        .take(COUNTDOWN_SECONDS + 1)
        .map { COUNTDOWN_SECONDS - it }
}
