/*
 * Handles an authorization request that arrives as a deep link and ends by sending the caller an
 * authorization code. initView reads six required query parameters, sets two LoginUtil flags and
 * asks for login. Only after login succeeds does getData load the grantor, grantee and scope
 * details shown on screen. Tapping Authorize sends the saved parameters to oauthCode, then opens
 * the redirect URI with state and code appended. onDestroy resets the LoginUtil flags that
 * initView set.
 */
package com.jd.mca.unionlogin

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseViewHolder
import com.jakewharton.rxbinding4.view.clicks
import com.jd.mca.R
import com.jd.mca.api.ApiFactory
import com.jd.mca.api.body.OauthCodeBody
import com.jd.mca.api.entity.OAuthBasicInfoEntity
import com.jd.mca.base.BaseActivity
import com.jd.mca.base.RxBaseQuickAdapter
import com.jd.mca.databinding.ActivityUnionLoginBinding
import com.jd.mca.databinding.ItemUnionLoginPermissionBinding
import com.jd.mca.newhome.home.HomeNewActivity
import com.jd.mca.util.CommonUtil
import com.jd.mca.util.ImageUtil
import com.jd.mca.util.LoginUtil
import com.jd.mca.util.RouterUtil
import com.jd.mca.util.RxUtil
import com.jd.mca.util.jd.JDAnalytics
import com.jd.mca.util.toast
import com.jd.mca.widget.span.AgreementClickSpan
import com.jd.mca.widget.stateview.State

import io.reactivex.rxjava3.core.Observable

class UnionLoginActivity : BaseActivity<ActivityUnionLoginBinding>(
    vb = ActivityUnionLoginBinding::inflate,
    pageId = "authorized"
) {

    /**
     * These six values come from the query of the launching Intent's data URI. initView assigns
     * them in order and stops at the first missing one, so later code can rely on all of them
     * being set.
     */
    private lateinit var clientId: String
    private lateinit var redirectUri: String
    private lateinit var scope: String
    private lateinit var responseType: String
    private lateinit var state: String
    private lateinit var accessType: String
    /**
     * Decides how the code is delivered. When true, the redirect URL is passed to HomeNewActivity
     * as the TAG_URL extra; otherwise it is opened with an ACTION_VIEW intent.
     */
    private var isFromJoybuyH5: Boolean = false

    override fun initView() {
        // If there is no data URI or no parameter, the screen calls finish() and returns at once.
        // No analytics, subscriptions or click handlers are set up in that case.
        clientId = intent.data?.getQueryParameter("clientId") ?: run {
            finish()
            return
        }

        redirectUri = intent.data?.getQueryParameter("redirectUri") ?: run {
            finish()
            return
        }

        scope = intent.data?.getQueryParameter("scope") ?: run {
            finish()
            return
        }

        responseType = intent.data?.getQueryParameter("responseType") ?: run {
            finish()
            return
        }

        state = intent.data?.getQueryParameter("state") ?: run {
            finish()
            return
        }

        accessType = intent.data?.getQueryParameter("accessType") ?: run {
            finish()
            return
        }

        // 标志当前Activity是被JoyBuy的H5拉起来的
        isFromJoybuyH5 = intent.getBooleanExtra("TAG_IS_FROM_JOYBUY_H5", false)

        // page_exp
        JDAnalytics.trackEvent(pageId, "authorized_expo")

        mBinding.titleLayoutBar.initView(getString(R.string.ochama_authorized_login))

        // Both flags stay set until onDestroy resets them. This covers the whole life of this
        // screen, including the login flow started below.
        LoginUtil.canStartHomeActivity = false
        LoginUtil.isInUnionLoginProcess = true

        // take(1) means only the first login result is acted on. True loads the authorization
        // details; false closes the screen.
        LoginUtil.requestLogin(this)
            .take(1)
            .to(RxUtil.autoDispose(this))
            .subscribe { isLogin ->
                if (isLogin) {
                    getData()
                } else {
                    finish()
                }
            }

        // Retrying from the error state calls getData again.
        mBinding.stateView.onRetrySubject()
            .to(RxUtil.autoDispose(this))
            .subscribe {
                getData()
            }

        // singleClick filters repeated taps. switchMap drops the inner request of a previous tap
        // if a new tap arrives.
        mBinding.tvAuthorize.clicks()
            .compose(RxUtil.singleClick())
            .switchMap {
                // 点击授权
                JDAnalytics.trackEvent(pageId, "ochama_Linkage_Authorize_Click")

                showLoading()
                ApiFactory.instance.oauthCode(
                    OauthCodeBody(
                        clientId,
                        scope,
                        responseType,
                        state,
                        redirectUri,
                        accessType
                    )
                ).switchMap { result ->
                    dismissLoading()

                    val data = result.data
                    // A failed response or a missing code shows the server message and emits
                    // nothing, so the subscriber below never runs and the screen stays open.
                    if (result.success == true && data != null) {
                        Observable.just(data)
                    } else {
                        toast(result.msg)

                        Observable.empty()
                    }
                }
            }
            .to(RxUtil.autoDispose(this))
            .subscribe { data ->
                if (isFromJoybuyH5) {
                    val intentH5 = Intent(this, HomeNewActivity::class.java)
                    // The separator depends on whether redirectUri already has a query. A
                    // redirectUri R with no "?" gives "R?state=…&code=…". An R that has one gives
                    // "R&state=…". The state is percent-encoded with Uri.encode, so a state of "a
                    // b" becomes "a%20b".
                    intentH5.putExtra(
                        "TAG_URL",
                        if (redirectUri.contains("?")) {
                            "$redirectUri&state=${Uri.encode(state)}&code=${data.code}"
                        } else {
                            "$redirectUri?state=${Uri.encode(state)}&code=${data.code}"
                        }
                    )
                    startActivity(intentH5)
                } else {
                    // The same URL is built here, but it is handed to whichever app the system
                    // resolves for it.
                    val redirectIntent = Intent(Intent.ACTION_VIEW)
                    redirectIntent.data = if (redirectUri.contains("?")) {
                        Uri.parse("$redirectUri&state=${Uri.encode(state)}&code=${data.code}")
                    } else {
                        Uri.parse("$redirectUri?state=${Uri.encode(state)}&code=${data.code}")
                    }
                    startActivity(redirectIntent)
                }
                // The screen closes after either delivery path.
                finish()
            }

        mBinding.tvCancel.clicks()
            .compose(RxUtil.singleClick())
            .to(RxUtil.autoDispose(this))
            .subscribe {
                // 取消授权
                JDAnalytics.trackEvent(pageId, "Ochama_Linkpage_Cancel_Click")

                finish()
            }

        initAgreement()
    }

    /**
     * A mask covers the content while the request runs and is hidden when a response arrives.
     * Non-null data switches the state view to success, binds the views and sends the two exposure
     * events. Null data emits nothing. The error state is shown only when success is not true, so
     * null data with success true leaves the state view unchanged.
     */
    fun getData() {
        mBinding.vMask.visibility = View.VISIBLE
        showLoading()
        ApiFactory.instance.oauthBasicInfo(clientId, scope).switchMap { result ->
            dismissLoading()
            mBinding.vMask.visibility = View.GONE

            val data = result.data
            if (data != null) {
                Observable.just(data)
            } else {
                if (result.success != true) {
                    mBinding.stateView.updateState(State.ErrorState(getString(R.string.error_network_tips)))
                }
                Observable.empty()
            }
        }.to(RxUtil.autoDispose(this)).subscribe { info ->
            mBinding.stateView.updateState(State.SuccessState)

            initViewByData(info)

            JDAnalytics.trackEvent(pageId, "Ochama_Linkpage_Authorize_Exp")

            JDAnalytics.trackEvent(pageId, "Ochama_Linkage_Cancel_Exp")
        }
    }

    /**
     * Fills the grantor and grantee sections from the response. Each entry in oauthScopeList
     * becomes one row of the permissions list.
     */
    private fun initViewByData(data: OAuthBasicInfoEntity) {
        ImageUtil.loadImage(mBinding.ivOchamaUserAvatar, data.grantorAvatar)
        mBinding.tvOchamaUsername.text = data.grantorName

        ImageUtil.loadImage(mBinding.ivUnionLoginAppLogo, data.granteeLogo)
        mBinding.tvUnionLoginAppName.text = data.granteeName
        mBinding.tvLoggingIn.text = data.oauthDesc

        mBinding.rvPermissions.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        mBinding.rvPermissions.adapter = PermissionAdapter(data.oauthScopeList)
    }

    /**
     * Builds the agreement sentence from a format string that inserts both link texts. It then
     * finds each text with indexOf to place a click span over its first occurrence. Each span
     * opens the matching agreement in a web view, with its PDF link.
     */
    private fun initAgreement() {
        val privacyPolicy = resources.getString(R.string.join_protocal_privacy_policy)
        val termsOfService = resources.getString(R.string.join_protocal_terms_of_service)
        val content = resources.getString(
            R.string.authorize_agreement, privacyPolicy, termsOfService
        )
        mBinding.tvAgreement.text = SpannableString(content).apply {
            setSpan(
                AgreementClickSpan(
                    this@UnionLoginActivity,
                    ContextCompat.getColor(this@UnionLoginActivity, R.color.color_316eed)
                ) {
                    RouterUtil.goWebview(
                        CommonUtil.getPrivacyAgreementContent(),
                        true,
                        CommonUtil.getPrivacyAgreementPdfLink()
                    )
                },
                content.indexOf(privacyPolicy),
                content.indexOf(privacyPolicy) + privacyPolicy.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            setSpan(
                AgreementClickSpan(
                    this@UnionLoginActivity,
                    ContextCompat.getColor(this@UnionLoginActivity, R.color.color_316eed)
                ) {
                    RouterUtil.goWebview(
                        CommonUtil.getRegisterAgreementContent(),
                        true,
                        CommonUtil.getRegisterAgreementPdfLink()
                    )
                },
                content.indexOf(termsOfService),
                content.indexOf(termsOfService) + termsOfService.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        // Lets the spans in the text receive taps. The transparent highlight hides the default
        // background shown on a tapped span.
        mBinding.tvAgreement.movementMethod = LinkMovementMethod.getInstance()
        mBinding.tvAgreement.highlightColor = Color.TRANSPARENT
    }

    /**
     * Restores the LoginUtil flags, however the screen was closed.
     */
    override fun onDestroy() {
        super.onDestroy()
        LoginUtil.canStartHomeActivity = true
        LoginUtil.isInUnionLoginProcess = false
    }

    /**
     * One row per scope string, each bound into textView2 of the item layout.
     */
    internal inner class PermissionAdapter(data: List<String>) :
        RxBaseQuickAdapter<String, BaseViewHolder>(
            R.layout.item_union_login_permission, data
        ) {
        override fun convert(holder: BaseViewHolder, item: String) {
            getBinding(holder, ItemUnionLoginPermissionBinding::bind).textView2.text = item
        }
    }
}
