/*
 * Shows the account deletion agreement and runs the deletion flow behind its agree button. Tapping
 * agree opens a confirmation modal. Only a confirm records analytics, shows loading and calls
 * cancelAccount. The reply chooses a DeleteAccountTipDialog, and each dialog's confirm maps to
 * true only on success. A final filter lets only that true reach logout. Back and cancel just
 * close the page, and the web view shows the agreement from a URL or from inline markup.
 */
package com.jd.mca.setting

import android.graphics.Typeface

import com.jakewharton.rxbinding4.view.clicks
import com.jd.mca.R
import com.jd.mca.api.ApiFactory
import com.jd.mca.base.BaseActivity
import com.jd.mca.base.JD
import com.jd.mca.databinding.ActivityCancelAccountAgreementBinding
import com.jd.mca.setting.widget.DeleteAccountTipDialog
import com.jd.mca.util.CommonUtil
import com.jd.mca.util.LoginUtil
import com.jd.mca.util.RxUtil
import com.jd.mca.util.jd.JDAnalytics

class CancelAccountAgreementActivity : BaseActivity<ActivityCancelAccountAgreementBinding>(ActivityCancelAccountAgreementBinding::inflate, pageId = "deleteaccount") {
    override fun initView() {
        with(mBinding) {
            titleTextview.text = getString(R.string.cancel_account_agreement_title)
            // Back passes through RxUtil.singleClick before finishing, while cancel at the next
            // line subscribes without it.
            backImageview.clicks().compose(RxUtil.singleClick()).to(RxUtil.autoDispose(this@CancelAccountAgreementActivity)).subscribe { finish() }
            cancelTextview.clicks().to(RxUtil.autoDispose(this@CancelAccountAgreementActivity)).subscribe { finish() }
            // The modal emits the user's choice, and filter { it } drops a cancel, so no request
            // is made unless the user confirms.
            agreeTextview.clicks().compose(RxUtil.singleClick()).flatMap {
                JD.showModal(this@CancelAccountAgreementActivity, title = getString(R.string.setting_cancel_account_title), content = getString(R.string.setting_cancel_account_content), confirmText = getString(R.string.setting_delete_account_continue), cancelText = getString(R.string.setting_delete_account_cancel)) { dialog -> dialog.setCancelTextStyle(Typeface.DEFAULT) }.filter { it }
            }.doOnNext { JDAnalytics.trackEvent(pageId, "mca_CancellationPolicy_Click_Continue") }.doOnNext { showLoading() }.flatMap { ApiFactory.getInstance().cancelAccount() }.doOnNext {
                // Loading is dismissed as soon as the request emits, before any result dialog
                // opens.
                dismissLoading()
            }.flatMap { result ->
                val deleteAccountData = result.data
                // When the reply has data, retCode picks the dialog, and its title and content
                // come from the data, with string resources used when they are null.
                return@flatMap if (deleteAccountData != null) {
                    when (result.retCode) {
                        // This is the only branch that maps a confirm to true. It is also where
                        // the success exposure event is tracked.
                        0 -> {
                            JDAnalytics.trackEvent(pageId, "personalcenterPage_accountDeleteSuccessExposure")
                            DeleteAccountTipDialog(
                                this@CancelAccountAgreementActivity,
                                deleteAccountData.title
                                    ?: getString(R.string.cancel_account_success_dialog_title),
                                deleteAccountData.content
                                    ?: getString(R.string.cancel_account_success_dialog_content)
                            ).confirms().map { true }
                        }
                        // Code 401 passes only content, so the dialog uses its default title. Its
                        // fallback text is the order-specific failure string.
                        401 -> {
                            DeleteAccountTipDialog(
                                this@CancelAccountAgreementActivity,
                                content = deleteAccountData.content
                                    ?: getString(R.string.cancel_account_fail_order_dialog_content)
                            ).confirms().map { false }
                        }
                        // Codes 400 and 402 use the same generic failure strings as the else
                        // branch.
                        400, 402 -> {
                            DeleteAccountTipDialog(
                                this@CancelAccountAgreementActivity,
                                deleteAccountData.title
                                    ?: getString(R.string.cancel_account_fail_dialog_title),
                                deleteAccountData.content
                                    ?: getString(R.string.cancel_account_fail_dialog_content)
                            ).confirms().map { false }
                        }
                        else -> {
                            DeleteAccountTipDialog(
                                this@CancelAccountAgreementActivity,
                                deleteAccountData.title
                                    ?: getString(R.string.cancel_account_fail_dialog_title),
                                deleteAccountData.content
                                    ?: getString(R.string.cancel_account_fail_dialog_content)
                            ).confirms().map { false }
                        }
                    }
                } else {
                    // With no data, the failure dialog shows retMsg as its content. If retMsg is
                    // null, the generic failure text is used.
                    DeleteAccountTipDialog(
                        this@CancelAccountAgreementActivity,
                        getString(R.string.cancel_account_fail_dialog_title),
                        result.retMsg ?: getString(R.string.cancel_account_fail_dialog_content)
                    ).confirms().map { false }
                }
                return@flatMap DeleteAccountTipDialog(
                    this@CancelAccountAgreementActivity,
                    getString(R.string.cancel_account_fail_dialog_title),
                    getString(R.string.cancel_account_fail_dialog_content)
                ).confirms().map { false }
            }.filter { it }.to(RxUtil.autoDispose(this@CancelAccountAgreementActivity)).subscribe {
                LoginUtil.logout(this@CancelAccountAgreementActivity)
            }
            agreementWebview.apply {
                // Returning true consumes long presses, so the web view's default long-press
                // handling does not start.
                setOnLongClickListener { true }
                isVerticalScrollBarEnabled = false
                isHorizontalScrollBarEnabled = false
                CommonUtil.getCancelAgreementContent().let {
                    // Content starting with "http" is loaded as a page URL. Anything else is
                    // treated as markup, given a viewport by CommonUtil.addViewport, and loaded
                    // with a null base URL.
                    if (it.startsWith("http")) {
                        doLoadUrl(it)
                    } else {
                        doLoadDataWithBaseUrl(null, CommonUtil.addViewport(it))
                    }
                }
            }
        }
    }
}
