/*
 * Shows the screen after a password reset and closes it when the user taps either the login text
 * or the back image.
 */
package com.jd.mca.account

import com.jakewharton.rxbinding4.view.clicks
import com.jd.mca.base.BaseActivity
import com.jd.mca.databinding.ActivityForgotPasswordSuccessBinding
import com.jd.mca.util.RxUtil
import io.reactivex.rxjava3.core.Observable

class ForgotPasswordSuccessActivity : BaseActivity<ActivityForgotPasswordSuccessBinding>(
    ActivityForgotPasswordSuccessBinding::inflate
) {

    override fun initView() {
        // take(1) ends the merged stream after the first click, so finish() runs once even if both
        // views are tapped; autoDispose ties the subscription to this activity.
        Observable.merge(
            mBinding.loginTextview.clicks(),
            mBinding.backImageview.clicks()
        ).take(1).to(RxUtil.autoDispose(this)).subscribe { finish() }
    }
}
