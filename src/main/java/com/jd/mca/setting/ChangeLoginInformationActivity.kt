/*
 * Shows the account settings screen, with rows that open the email, phone, password and
 * account-deletion screens. Each time the screen resumes, it reads the current user info and
 * stores the email and mobile. The email and phone click handlers read those stored values to
 * choose the starting step of ChangeAccountActivity. If no user info is found on resume, the
 * screen closes itself.
 */
package com.jd.mca.setting

import android.content.Intent
import com.jakewharton.rxbinding4.view.clicks
import com.jd.mca.R
import com.jd.mca.api.entity.UserInfo
import com.jd.mca.base.BaseActivity
import com.jd.mca.databinding.ActivityChangeLoginInformationBinding
import com.jd.mca.util.CommonUtil
import com.jd.mca.util.RxUtil
import com.jd.mca.util.jd.JDAnalytics
import io.reactivex.rxjava3.core.Observable

class ChangeLoginInformationActivity : BaseActivity<ActivityChangeLoginInformationBinding>(ActivityChangeLoginInformationBinding::inflate) {

    /**
     * Holds the email from the latest resume, or an empty string when the user info has none; the
     * email click handler uses it to pick the flow.
     */
    private var mEmail: String = ""
    private var mMobile: String = ""

    override fun initView() {
        super.initView()
        mBinding.titleLayoutBar.initView(getString(R.string.settings_account_overview), "", null)
        // Each row throttles repeated taps with singleClick and ties its subscription to this
        // activity's lifecycle through autoDispose.
        mBinding.sivChangeEmail.clicks()
                .compose(RxUtil.singleClick())
                .to(RxUtil.autoDispose(this))
                .subscribe {
                    Intent(this, ChangeAccountActivity::class.java).apply {
                        putExtra("accountType", 1)
                        if(mEmail.isNotEmpty()){
                            putExtra("TAG_EMAIL",mEmail)
                            //直接跳转验证页旧邮箱
                            putExtra("TAG_CHANGE_ACCOUNT_STEP",1)
                        }else {
                            //直接绑定新邮箱
                            putExtra("isBindNewMedium", true)
                            putExtra("TAG_CHANGE_ACCOUNT_STEP",2)
                        }
                        this@ChangeLoginInformationActivity.startActivity(this)
                    }
                }

        mBinding.sivChangePhoneNumber.clicks()
                .compose(RxUtil.singleClick())
                .to(RxUtil.autoDispose(this))
                .subscribe{
                    Intent(this, ChangeAccountActivity::class.java).apply {
                        // accountType 2 marks the phone flow and is 1 for email; the step choice
                        // follows the same rule as the email row.
                        putExtra("accountType", 2)
                        if(mMobile.isNotEmpty()){
                            putExtra("TAG_MOBILE",mMobile)
                            //直接跳转验证页旧手机号
                            putExtra("TAG_CHANGE_ACCOUNT_STEP",1)
                        }else {
                            //直接绑定新手机
                            putExtra("isBindNewMedium", true)
                            putExtra("TAG_CHANGE_ACCOUNT_STEP",2)
                        }
                        this@ChangeLoginInformationActivity.startActivity(this)
                    }
                }

        mBinding.sivChangeLoginPassword.clicks()
                .compose(RxUtil.singleClick())
                .to(RxUtil.autoDispose(this))
                .subscribe {
                    // The analytics event is tracked before navigation, on every throttled tap.
                    JDAnalytics.trackEvent("personalcenter","mca_personalcenter_account_Click_password")
                    this@ChangeLoginInformationActivity.startActivity(Intent(this, ChangePasswordActivity::class.java))
                }

        // 每次回到此页面时重新获取用户信息显示，未登录则关闭页面
        resumes()
                .flatMap {
                    (CommonUtil.getUserInfo(this)?.let { Observable.just(it) }
                            ?: run {
                                // Returning an empty Observable after finish means the subscriber
                                // below does not run when there is no user info.
                                finish()
                                Observable.empty<UserInfo>()
                            })
                }.to(RxUtil.autoDispose(this))
                .subscribe {
                    // Null fields become empty strings, so a missing email or mobile makes the
                    // next tap go to step 2.
                    mEmail = it.email ?: ""
                    mMobile = it.mobile ?: ""
                    mBinding.sivChangeEmail.setRightText(mEmail)
                    mBinding.sivChangePhoneNumber.setRightText(mMobile)
                }

        mBinding.sivDeleteAccount.clicks()
            .compose(RxUtil.singleClick())
            .to(RxUtil.autoDispose(this))
            .subscribe {
                this@ChangeLoginInformationActivity.startActivity(Intent(this, CancelAccountAgreementActivity::class.java))
            }
    }

}
