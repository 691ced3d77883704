/*
 * Runs the screen for changing the login password, with fields for the old password, the new one
 * and its confirmation. Each field strips spaces as it is typed, and its non-empty state feeds the
 * rule that enables the submit button. Edits to the second and third fields refresh a strength
 * bar, which is always computed from the second field. On submit the new password and its
 * confirmation must match, then updatePassword is sent with the old and new values. A success logs
 * the user out, and a failure shows the server message.
 */
package com.jd.mca.setting

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.EditText
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.widget.checkedChanges
import com.jakewharton.rxbinding4.widget.textChanges
import com.jd.mca.R
import com.jd.mca.api.ApiFactory
import com.jd.mca.base.BaseActivity
import com.jd.mca.databinding.ActivityChangePasswordBinding
import com.jd.mca.util.LoginUtil
import com.jd.mca.util.PasswordUtil
import com.jd.mca.util.RxUtil
import com.jd.mca.util.jd.JDAnalytics
import com.jd.mca.util.TOAST_TYPE_ERROR
import com.jd.mca.util.toast
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function3

/**
 * 设置 - 设置登录密码
 */
class ChangePasswordActivity :
        BaseActivity<ActivityChangePasswordBinding>(ActivityChangePasswordBinding::inflate) {

    @SuppressLint("CheckResult")
    override fun initView() {
        super.initView()
        addInputFocusViews {
            putView(mBinding.etPassword1)
            putView(mBinding.etPassword2)
            putView(mBinding.etPassword3)
        }
        mBinding.titleLayoutBar.initView(getString(R.string.setting_change_login_password))

        // RxBinding's checkedChanges emits the current checked state on subscribe, so each field
        // is masked or shown as soon as the screen opens; checked means plain text.
        mBinding.cbPassword1.checkedChanges()
            .to(RxUtil.autoDispose(this))
            .subscribe {
                changeEditInputType(it, mBinding.etPassword1)
            }

        mBinding.cbPassword2.checkedChanges()
            .to(RxUtil.autoDispose(this))
            .subscribe {
                changeEditInputType(it, mBinding.etPassword2)
            }

        mBinding.cbPassword3.checkedChanges()
            .to(RxUtil.autoDispose(this))
            .subscribe {
                changeEditInputType(it, mBinding.etPassword3)
            }

        // Spaces are stripped from the input as it is typed
        mBinding.etPassword1.typeface = Typeface.DEFAULT
        // Only this stream drops repeated booleans; the other two emit on every keystroke, so
        // their doOnNext re-runs the strength check each time.
        val password1 = mBinding.etPassword1.textChanges()
            .map {
                // Rewriting the text makes textChanges emit again with the cleaned value, and the
                // cursor moves to its end. For example, "ab c" becomes "abc" with the cursor at 3.
                if (it.toString().contains(" ")) {
                    val newStr = it.toString().replace(" ", "")
                    mBinding.etPassword1.setText(newStr)
                    mBinding.etPassword1.setSelection(newStr.length)
                }
                // Text made only of spaces counts as empty, so "   " yields false.
                it.toString().replace(" ", "").isNotEmpty()
            }
            .distinctUntilChanged()
            .doOnNext { }
        mBinding.etPassword2.typeface = Typeface.DEFAULT
        val password2 = mBinding.etPassword2.textChanges()
            .map {
                if (it.toString().contains(" ")) {
                    val newStr = it.toString().replace(" ", "")
                    mBinding.etPassword2.setText(newStr)
                    mBinding.etPassword2.setSelection(newStr.length)
                }
                it.toString().replace(" ", "").isNotEmpty()
            }
            .doOnNext {
                // The argument is the second field even when the third changes, so the strength
                // bar never reflects the confirmation.
                checkSecurity(newPassword)
            }
        val password3 = mBinding.etPassword3.textChanges()
            .map {
                if (it.toString().contains(" ")) {
                    val newStr = it.toString().replace(" ", "")
                    mBinding.etPassword3.setText(newStr)
                    mBinding.etPassword3.setSelection(newStr.length)
                }
                it.toString().replace(" ", "").isNotEmpty()
            }
            .doOnNext {
                checkSecurity(newPassword)
            }

        // combineLatest waits until all three streams have emitted once, and textChanges emits the
        // current text at once, so the button starts disabled while the fields are empty. For
        // example, "old", "" and "x" yield false.
        Observable.combineLatest(
            password1,
            password2,
            password3,
            Function3<Boolean, Boolean, Boolean, Boolean> { p1, p2, p3 ->
                p1 && p2 && p3
            }
        )
            .to(RxUtil.autoDispose(this))
            .subscribe {
                mBinding.tvSubmit.isEnabled = it
            }

        mBinding.tvSubmit.clicks()
            .compose(RxUtil.singleClick())
            .filter {
                // 密码不一致
                val result = newPassword == newPasswordAgain

                // A mismatch drops the click here, so no loading or request follows.
                if (!result) toast(getString(R.string.toast_password_inconsistent), TOAST_TYPE_ERROR)
                result
            }
            .doOnNext {
                JDAnalytics.trackEvent("personalcenter",
                    "mca_personalcenter_account_Click_changepassword")
                showLoading()
            }
            .switchMap {
                // The passwords are read at click time from the getters, which trim and strip
                // spaces. switchMap discards the result of an earlier request if another click
                // gets through.
                ApiFactory.getInstance().updatePassword(oldPassword, newPassword)
            }
            .doOnNext {
                dismissLoading()
            }
            .to(RxUtil.autoDispose(this))
            .subscribe {
                // A null success flag is treated as failure.
                if (it.success == true) {
                    // After a success the current session is ended through LoginUtil.logout.
                    LoginUtil.logout(this@ChangePasswordActivity)
                } else {
                    toast(it.msg, TOAST_TYPE_ERROR)
                }
            }
    }

    /**
     * 输入框改变类型
     */
    private fun changeEditInputType(isChecked: Boolean, editText: EditText) {
        // HideReturnsTransformationMethod shows the characters, while PasswordTransformationMethod
        // masks them.
        editText.transformationMethod = if (isChecked) {
            HideReturnsTransformationMethod.getInstance()
        } else {
            PasswordTransformationMethod.getInstance()
        }
        // Keeps the cursor at the end of the text after the display mode switches.
        editText.setSelection(editText.text.length)
    }

    /**
     * 密码安全性提示
     */
    private fun checkSecurity(password2: String) {
        // The strength row is hidden only while both the new and confirm fields are empty, and
        // this part ignores the parameter.
        if (newPassword.isEmpty() && newPasswordAgain.isEmpty()) {
            mBinding.llSecurity.visibility = View.GONE
        } else {
            mBinding.llSecurity.visibility = View.VISIBLE
        }

        // All bars are reset first so that a lower level never keeps bars from a higher one.
        mBinding.vPasswordWeak.visibility = View.GONE
        mBinding.vPasswordStrong.visibility = View.GONE
        mBinding.vPasswordSecure.visibility = View.GONE

        // Bars light up cumulatively, with one for WEAK, two for STRONG and three for SECURE; any
        // other level leaves all of them hidden.
        when (PasswordUtil.checkSecurity(password2)) {
            PasswordUtil.SafeLevel.WEAK -> {
                mBinding.vPasswordWeak.visibility = View.VISIBLE
            }
            PasswordUtil.SafeLevel.STRONG -> {
                mBinding.vPasswordWeak.visibility = View.VISIBLE
                mBinding.vPasswordStrong.visibility = View.VISIBLE
            }
            PasswordUtil.SafeLevel.SECURE -> {
                mBinding.vPasswordWeak.visibility = View.VISIBLE
                mBinding.vPasswordStrong.visibility = View.VISIBLE
                mBinding.vPasswordSecure.visibility = View.VISIBLE
            }
            else -> {
            }
        }
    }

    /**
     * 获取原密码
     */
    private val oldPassword: String
        get() = mBinding.etPassword1.text.toString().trim().replace(" ", "")

    /**
     * 获取新密码
     */
    private val newPassword: String
        get() = mBinding.etPassword2.text.toString().trim().replace(" ", "")

    /**
     * 获取确认密码
     */
    private val newPasswordAgain: String
        get() = mBinding.etPassword3.text.toString().trim().replace(" ", "")
}
