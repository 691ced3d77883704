/*
 * Hosts the membership sign-up page: it checks the form, creates the account unless the user is
 * already signed in, registers membership through the API, then fetches app info and leaves the
 * page. A submit tap runs in this order: analytics, checkParams as a filter, showLoading,
 * performRegisterAccount, building a MemberRegisterBody from mRegisterInfo, registerMember, then
 * getAppInfo. Each failing step dismisses the loading state itself and drops the emission, so the
 * chain stays alive for the next tap. Error streams from JDLoginUtil and the form view scroll the
 * matching field into view through scrollChild. onDestroy reports which fields were filled unless
 * a registration completed first.
 */
package com.jd.mca.member

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ScrollView
import android.widget.CheckBox
import androidx.core.view.isVisible
import com.jakewharton.rxbinding4.view.clicks
import com.jd.mca.R
import com.jd.mca.account.SignInActivity
import com.jd.mca.api.ApiFactory
import com.jd.mca.api.body.MemberRegisterBody
import com.jd.mca.api.body.MemberRegisterInfo
import com.jd.mca.api.body.RegisterAppActionsBody
import com.jd.mca.api.entity.AppInfoEntity
import com.jd.mca.api.entity.ResultEntity
import com.jd.mca.base.BaseActivity
import com.jd.mca.base.JD
import com.jd.mca.databinding.ActivityJoinMemberBinding
import com.jd.mca.main.HomeActivity
import com.jd.mca.settlement.OrderConfirmActivity
import com.jd.mca.util.CommonUtil
import com.jd.mca.util.EmailUtil
import com.jd.mca.util.LoginUtil
import com.jd.mca.util.RxUtil
import com.jd.mca.util.SystemUtil
import com.jd.mca.util.ZendeskUtil
import com.jd.mca.util.firebase.FirebaseAnalyticsUtil
import com.jd.mca.util.analytics.AdjustAnalyticsUtil
import com.jd.mca.util.analytics.FacebookAnalyticsUtil
import com.jd.mca.util.jd.JDAnalytics
import com.jd.mca.util.jd.JDLoginUtil
import com.jd.mca.util.hasLogin
import com.jd.mca.util.TOAST_TYPE_ERROR
import com.jd.mca.util.toast
import io.reactivex.rxjava3.core.Observable

class JoinMemberActivity : BaseActivity<ActivityJoinMemberBinding>(
    ActivityJoinMemberBinding::inflate, pageId = "register") {
    /**
     * One instance is reused across submits; makeRegisterInfo overwrites its fields each time
     * before it is wrapped in a new MemberRegisterBody.
     */
    private val mRegisterInfo = MemberRegisterInfo()
    /**
     * When true, tvLogin and the account-existed callback only finish this page instead of also
     * starting SignInActivity.
     */
    private val fromLogin by lazy { intent.getBooleanExtra("fromLogin", false) }
    /**
     * Empty when the extra is absent; makeRegisterInfo turns empty into null, and registration
     * success logs it back as an empty string.
     */
    private val mSearchCode by lazy { intent.getStringExtra("TAG_SEARCH_CODE") ?: "" }
    /**
     * Read once on first access, so checkParams and performRegisterAccount use the login state
     * from that moment for the page's whole life.
     */
    private val hasLogin: Boolean by lazy { hasLogin() }
    /**
     * -1L means no special SKU: after success the user goes to HomeActivity instead of
     * OrderConfirmActivity, and the extra is not forwarded to SignInActivity.
     */
    private val mSpecialSku by lazy { intent.getLongExtra("specialSkuId",-1L) }
    /**
     * Lazy, so every successful submit's switchMap subscribes to the same Observable instance.
     */
    private val getAppInfo by lazy {  ApiFactory.getInstance().getAppInfo() }
    /**
     * Stays true until a registration chain reaches its subscriber; while true, onDestroy sends
     * the leave event.
     */
    private var isUserLeave = true

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the soft-input mode already applies when the layout is
        // first inflated.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        // Any exception while reading the views is swallowed, so super.onDestroy always runs.
        try {
            if (isUserLeave) {
                val emailEdit = mBinding.viewJoinMemberInfo.viewBinding.etEmail.text
                val mobileEdit = mBinding.viewJoinMemberInfo.viewBinding.accountInputMobile.inputView().text
                val codeEdit = mBinding.viewJoinMemberInfo.viewBinding.etCode.text
                val passwordEdit = mBinding.viewJoinMemberInfo.viewBinding.etPassword.text
                // Each field is "1" when its trimmed text is non-empty, else "0", and each
                // checkbox is "1" when checked; for example, a filled email with everything else
                // blank sends mail=1, phone=0, verification_code=0, password=0.
                val params = mapOf(
                    "mail" to (if (emailEdit.trim().isEmpty()) 0 else 1).toString(),
                    "phone" to (if (mobileEdit.trim().isEmpty()) 0 else 1).toString(),
                    "verification_code" to (if (codeEdit.trim().isEmpty()) 0 else 1).toString(),
                    "password" to (if (passwordEdit.trim().isEmpty()) 0 else 1).toString(),
                    "promo_info" to (if (findViewById<CheckBox>(R.id.cbJoinMember).isChecked) 1 else 0).toString(),
                    "policy" to (if (findViewById<CheckBox>(R.id.cbAgreeProtocol).isChecked) 1 else 0
                        ).toString(),
                    "searchCode" to mSearchCode)

                JDAnalytics.trackEvent(pageId, "mca_register_leave", params)
            }
        }catch (ex: Exception) {

        }
        super.onDestroy()
    }

    override fun initView() {
        super.initView()
        with(mBinding.customImageview) {
            // The chat button only shows once Zendesk reports it is initialized.
            isVisible = ZendeskUtil.initialized()

            clicks().to(RxUtil.autoDispose(this@JoinMemberActivity)).subscribe {
                JDAnalytics.trackEvent(pageId,"mca_click_chatOnline", mapOf(Pair("entry",pageId)))
                ZendeskUtil.openZendeskChat(this@JoinMemberActivity)
            }
        }

        addInputFocusViews {
            putView(mBinding.viewJoinMemberInfo.viewBinding.accountInputMobile)
            putView(mBinding.viewJoinMemberInfo.viewBinding.etCode)
            putView(mBinding.viewJoinMemberInfo.viewBinding.etEmail)
            putView(mBinding.viewJoinMemberInfo.viewBinding.etPassword)
        }
        showSubmitAccountText()
        mBinding.viewJoinMemberInfo.showRegisterInfo(true)
        FirebaseAnalyticsUtil.trackEvent("register_page")


        mBinding.backImageview.clicks().compose(RxUtil.singleClick())
            .to(RxUtil.autoDispose(this))
            .subscribe {
                finish()
            }

        mBinding.tvLogin.clicks().compose(RxUtil.singleClick())
            .to(RxUtil.autoDispose(this))
            .subscribe {
                // The current TAG_NEED_LOGIN and search code are forwarded, so sign-in keeps the
                // same follow-up behaviour; this page finishes in both branches.
                if (!fromLogin) {
                    JDAnalytics.trackEvent(pageId, "mca_signin_Click_register")
                    val intent = Intent(this, SignInActivity::class.java)
                    intent.putExtra("TAG_NEED_LOGIN", this.intent.getBooleanExtra("TAG_NEED_LOGIN", false))
                    intent.putExtra("TAG_SEARCH_CODE", mSearchCode)
                    if (mSpecialSku != -1L){
                        intent.putExtra("specialSkuId",mSpecialSku)
                    }
                    startActivity(intent)
                }
                finish()
            }
        // The "already a member" login tip is hidden for signed-in users.
        mBinding.llLoginTip.isVisible = !hasLogin
        mBinding.tvTitle.text = getString(R.string.join_member_form_title)

        // The tap is throttled to 500 ms. The analytics below fire for every accepted tap, even
        // one that checkParams later rejects, and a rejected tap never shows the loading state.
        mBinding.tvSubmitPay.clicks().compose(RxUtil.singleClick(500L))
            .doOnNext {
                JDAnalytics.trackEvent("register", "mca_member_Click_buy")
                JDAnalytics.trackEvent(pageId, "mca_join", mapOf(Pair("_event_type", "click")))
                FirebaseAnalyticsUtil.trackEvent("click_register")
            }
            .map { checkParams() }.filter { it }
            .doOnNext { showLoading() }
            .switchMap { performRegisterAccount() }
            .map { MemberRegisterBody(makeRegisterInfo()) }
            .switchMap { registerMember(it) }
            .switchMap { getAppInfo }
            .doOnNext {
                // Reached only after registration and getAppInfo have both emitted; the failure
                // paths in registerAccount and registerMember dismiss the loading state
                // themselves.
                dismissLoading()
            }
            .to(RxUtil.autoDispose(this))
            .subscribe {
                // With TAG_NEED_LOGIN set, no next page is started, and registerMember has already
                // emitted login success for whoever asked for the login.
                if (!intent.getBooleanExtra("TAG_NEED_LOGIN", false)) {
                    val intent = if (mSpecialSku != -1L) {
                        Intent(this, OrderConfirmActivity::class.java).apply {
                            putExtra("specialSkuId", mSpecialSku)
                        }
                    } else {
                        Intent(this, HomeActivity::class.java)
                    }
                    startActivity(intent)
                }

                // Only a non-empty search code sets the jump-from-register flag.
                mSearchCode.takeIf { code -> code.isNotEmpty() }?.let {
                    CommonUtil.setJumpFromRegisterWithCode(true)
                }

                // Cleared before finish so onDestroy does not report this completed registration
                // as a leave.
                isUserLeave = false
                finish()
            }

        initCallback()
        // On every resume, the mobile input's own onResume runs.
        resumes().to(RxUtil.autoDispose(this))
            .subscribe {
                mBinding.viewJoinMemberInfo.viewBinding.accountInputMobile.onResume()
            }
    }

    private fun initCallback() {
        // Each error stream is moved onto the scheduler set by getSchedulerComposer before
        // scrolling to the field that caused the error, such as the code field when fetching a
        // message code fails.
        JDLoginUtil.getMessageCodeFail().compose(RxUtil.getSchedulerComposer()).to(RxUtil.autoDispose(this)).subscribe {
            mBinding.svContainer.scrollChild(mBinding.viewJoinMemberInfo.viewBinding.etCode)
        }
        JDLoginUtil.passwordFormatErrorObservable().compose(RxUtil.getSchedulerComposer()).to(RxUtil.autoDispose(this))
            .subscribe{
                mBinding.svContainer.scrollChild(mBinding.viewJoinMemberInfo.viewBinding.etPassword)
            }
        JDLoginUtil.mobileExistedError().compose(RxUtil.getSchedulerComposer()).to(RxUtil.autoDispose(this))
            .subscribe {
                mBinding.svContainer.scrollChild(mBinding.viewJoinMemberInfo.viewBinding.accountInputMobile)
            }
        JDLoginUtil.emailExistedError().compose(RxUtil.getSchedulerComposer()).to(RxUtil.autoDispose(this))
            .subscribe {
                mBinding.svContainer.scrollChild(mBinding.viewJoinMemberInfo.viewBinding.etEmail)
            }
        // Fires when the form reports an existing account, and leads to the same sign-in
        // navigation as tvLogin.
        mBinding.viewJoinMemberInfo.accountExistedEmit().compose(RxUtil.getSchedulerComposer()).to(RxUtil.autoDispose(this)).subscribe {
            if (!fromLogin) {
                val intent = Intent(this, SignInActivity::class.java)
                intent.putExtra("TAG_NEED_LOGIN", this.intent.getBooleanExtra("TAG_NEED_LOGIN", false))
                intent.putExtra("TAG_SEARCH_CODE", mSearchCode)
                if (mSpecialSku != -1L){
                    intent.putExtra("specialSkuId", mSpecialSku)
                }
                startActivity(intent)
            }
            finish()
        }
    }

    private fun showSubmitAccountText() {
        mBinding.tvSubmitPay.text = getString(R.string.member_register_join)
        JDAnalytics.trackEvent(pageId, "mca_join", mapOf(Pair("_event_type", "show")))
    }

    /**
     * A signed-in user skips account creation and goes straight to membership registration.
     */
    private fun performRegisterAccount(): Observable<Boolean> {
        return if (hasLogin) Observable.just(true) else registerAccount()
    }

    /**
     * Marks every empty or invalid field, sends an analytics break event with an errorMsg per
     * field, and returns false if any field failed. Email is optional: an empty email passes, and
     * a non-empty one must pass EmailUtil.checkEmail.
     */
    private fun checkParams(): Boolean {
        if (hasLogin) return true

        var paramsCheck = true

        // Only the first invalid field is scrolled into view
        var checkInfo = if (mBinding.viewJoinMemberInfo.email.isNotEmpty()) {
            if (!EmailUtil.checkEmail(mBinding.viewJoinMemberInfo.email)) {
                val inValidTips = getString(R.string.join_member_email_tip)
                mBinding.viewJoinMemberInfo.showEmailInvalid(inValidTips)
                JDAnalytics.trackEvent(pageId, "mca_register_break", mapOf("errorType" to "2", "errorMsg" to "2"))
                paramsCheck = false
                mBinding.svContainer.scrollChild(mBinding.viewJoinMemberInfo.viewBinding.etEmail)
                false
            } else {
                mBinding.viewJoinMemberInfo.clearEmailInvalid()
                true
            }
        } else {
            true
        }

        // The mobile number is not validated here; a non-empty one only clears its earlier error.
        if (mBinding.viewJoinMemberInfo.originMobile.isNotEmpty()) {
            mBinding.viewJoinMemberInfo.clearMobileInvalid()
        }

        if (mBinding.viewJoinMemberInfo.code.isEmpty()) {
            mBinding.viewJoinMemberInfo.showCodeInvalid()
            JDAnalytics.trackEvent(pageId, "mca_register_break", mapOf("errorType" to "2", "errorMsg" to "4"))
            paramsCheck = false
            if (checkInfo) {
                mBinding.svContainer.scrollChild(mBinding.viewJoinMemberInfo.viewBinding.etCode)
                checkInfo = false
            }
        } else {
            mBinding.viewJoinMemberInfo.clearCodeInvalid()
        }
        if (mBinding.viewJoinMemberInfo.password.isEmpty()) {
            mBinding.viewJoinMemberInfo.showPasswordInvalid()
            JDAnalytics.trackEvent(pageId, "mca_register_break", mapOf("errorType" to "2", "errorMsg" to "5"))
            paramsCheck = false
            if (checkInfo) mBinding.svContainer.scrollChild(mBinding.viewJoinMemberInfo.viewBinding.etPassword)
        } else {
            mBinding.viewJoinMemberInfo.clearPasswordInvalid()
        }
        if (paramsCheck){
            // The protocol is only checked once every field passes, so the policy modal never
            // stacks on top of field errors.
            if (!mBinding.viewJoinProtocolInfo.agreeProtocolCheck){
                JDAnalytics.trackEvent(pageId, "mca_register_break", mapOf("errorType" to "2", "errorMsg" to "6"))
                JDAnalytics.trackEvent(pageId, "mca_register_policy_Popup_exposure", emptyMap())
                paramsCheck = false

                val privacy = resources.getString(R.string.join_protocal_privacy_policy)
                val term = resources.getString(R.string.join_protocal_terms_of_service)
                val text = resources.getString(R.string.join_protocal_info_agree_text, privacy, term)
                // This tap has already failed the check. If the user agrees in the modal, the
                // protocol checkbox is ticked, so a later submit passes this step.
                JD.showModal(this, "",
                    text, resources.getString(R.string.privacy_policy_agree),
                    resources.getString(R.string.common_cancel))
                    .to(RxUtil.autoDispose(this)).subscribe { ret->
                        JDAnalytics.trackEvent(pageId, "mca_register_policy_agree", mapOf("agreed" to if(ret) "1" else "0"))
                        paramsCheck = ret

                        this.mBinding.viewJoinProtocolInfo.agreeProtocolCheck = ret
                    }
            }
        }

        return paramsCheck
    }

    /**
     * Result code 200 counts as success. Any other code dismisses loading and completes empty, so
     * the outer switchMap emits nothing for this tap without ending the click stream.
     */
    private fun registerAccount(): Observable<Boolean> = mBinding.viewJoinMemberInfo.register()
        .switchMap { loginResult ->
            if (200 == loginResult.code) {
                JDAnalytics.trackEvent(pageId, "member_register_sdkSuccess")
                Observable.just(true)
            } else {
                dismissLoading()
                Observable.empty<Boolean>()
            }
        }
        .map { true }

    /**
     * Names are sent blank and the country is fixed to "NL". Marketing consent comes from the
     * join-member checkbox, and the mobile number from originMobile.
     */
    private fun makeRegisterInfo(): MemberRegisterInfo {
        mRegisterInfo.firstName = ""
        mRegisterInfo.prefix = ""
        mRegisterInfo.lastName = ""
        mRegisterInfo.marketing = mBinding.viewJoinProtocolInfo.joinMemberCheck
        mRegisterInfo.country = "NL"
        mRegisterInfo.mobile = mBinding.viewJoinMemberInfo.originMobile
        mRegisterInfo.searchCode = if (mSearchCode.isEmpty()) null else mSearchCode

        return mRegisterInfo
    }

    /**
     * On success it sends the sign-up events to Firebase, Facebook, Adjust and JDAnalytics, with
     * ads_agree "1" only when marketing is true. On failure it shows the server errorMsg, or the
     * network tip when that is null, and dismisses loading. The filter then drops failures so
     * getAppInfo and the navigation never run, and map turns the result into Unit.
     */
    private val registerMember: (MemberRegisterBody) -> Observable<Unit> = { body ->
        JDAnalytics.trackEvent(pageId, "member_register_api")
        ApiFactory.getInstance().registerAppActions(RegisterAppActionsBody(body.membershipInfo?.marketing == true, body.membershipInfo?.searchCode)).doOnNext { it ->
            if (it.success == true) {
                FirebaseAnalyticsUtil.trackEvent("sign_up")
                FacebookAnalyticsUtil.trackRegisterEvent(this)
                AdjustAnalyticsUtil.trackRegisterEvent()
                val remark = body.membershipInfo?.referralCode ?: ""
                val mailActivity = if (body.membershipInfo?.marketing == true) {
                    "1"
                } else "0"
                val searchCode = body.membershipInfo?.searchCode ?: ""
                JDAnalytics.trackEvent("register", "mca_register_success", mapOf(Pair("remark", remark), Pair("ads_agree", mailActivity), Pair("searchCode", searchCode)))

                // Login success is only broadcast when the caller asked for a login through
                // TAG_NEED_LOGIN.
                if (intent.getBooleanExtra("TAG_NEED_LOGIN", false)) {
                    LoginUtil.emitLoginSuccess()
                }
            } else {
                JDAnalytics.trackEvent(pageId, "member_register_api_error")
                JDAnalytics.trackEvent(pageId, "mca_register_break", mapOf("errorType" to "1"))
                toast(it.errorMsg ?: getString(R.string.error_network_tips), TOAST_TYPE_ERROR)
                dismissLoading()
            }
        }.filter { it.success == true }.map{}
    }
}

/**
 * Scrolls so that [child] ends up 50dp below the status bar.
 * */
fun ScrollView.scrollChild(child: View) {
    // location[1] is the on-screen y of the child's top edge.
    val location = IntArray(2)
    child.getLocationOnScreen(location)
    var offset: Int

    // Both branches compute y minus status-bar height minus 50dp. For example, y=800, a 60px
    // status bar and 150px for 50dp give 590, and y=-200 gives -410.
    if (location[1] > 0)
        offset =
            (location[1] - SystemUtil.getStatusBarHeight(context) - SystemUtil.dip2px(context, 50F))
    else
        offset = (location[1] - SystemUtil.getStatusBarHeight(context)) - SystemUtil.dip2px(context, 50F)

    // The scroll is relative: a positive offset moves the content up until the child sits 50dp
    // below the status bar, and a negative offset scrolls back toward a child above the screen.
    smoothScrollBy(0, offset)
}
