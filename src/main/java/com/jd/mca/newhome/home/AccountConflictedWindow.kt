/*
 * Shows a full-screen, focusable popup with the message passed to setData and two actions.
 * Dismissing clears the stored Joybuy credentials, and the login action emits the jump-to-login
 * event. Both actions restore the host window's alpha before closing. The context must be both a
 * LifecycleOwner and a BaseActivity, or the casts throw.
 */
package com.jd.mca.newhome.home

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.lifecycle.LifecycleOwner
import com.jakewharton.rxbinding4.view.clicks
import com.jd.mca.base.BaseActivity
import com.jd.mca.databinding.AccountConflictedPopupBinding
import com.jd.mca.util.CommonUtil
import com.jd.mca.util.RxUtil

class AccountConflictedWindow(context: Context) : PopupWindow(context) {

    private val mBinding: AccountConflictedPopupBinding =
        AccountConflictedPopupBinding.inflate(
            LayoutInflater.from(context)
        )

    init {
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT
        isFocusable = true
        isTouchable = true
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        contentView = mBinding.root

        // Each click subscription is disposed automatically with the lifecycle of the context.
        mBinding.tvDismiss.clicks().to(RxUtil.autoDispose(context as LifecycleOwner)).subscribe {
            CommonUtil.setJoybuyCredentials(null)
            (context as BaseActivity<*>).recoverWindowAlpha()
            dismiss()
        }

        mBinding.tvLoginJoybuy.clicks().to(RxUtil.autoDispose(context as LifecycleOwner)).subscribe {
            CommonUtil.emitJumpJoybuyLogin()
            (context as BaseActivity<*>).recoverWindowAlpha()
            dismiss()
        }
    }

    fun setData(content: String) {
        mBinding.tvContent.text = content
    }
}
