/*
 * Shows a referral-code input that tells listeners when the user leaves the field with a code
 * filled in, and switches between a normal look and an error look. Focus changes on the input
 * drive this. Gaining focus logs an analytics click and resets to the normal look. Losing focus
 * with a non-empty trimmed code emits on the subject returned by lostFocusCheckEmit(). The caller
 * checks the code and may then call errorStatus(), which stays until the field is focused again.
 */
package com.jd.mca.member.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.jakewharton.rxbinding4.view.focusChanges
import com.jd.mca.R
import com.jd.mca.databinding.LayoutJoinAdditionInfoViewBinding
import com.jd.mca.util.jd.JDAnalytics

import io.reactivex.rxjava3.subjects.PublishSubject


class JoinAdditionInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * 监听失去焦点后 检验Code合法性的事件
     */
    private val checkCodeSubject: PublishSubject<Unit> = PublishSubject.create()
    private val viewBinding: LayoutJoinAdditionInfoViewBinding

    init {
        orientation = VERTICAL
        // inflate() with this as root attaches the layout to this view and returns this view, so
        // bind() finds the child views inside this view.
        viewBinding = LayoutJoinAdditionInfoViewBinding.bind(inflate(context, R.layout.layout_join_addition_info_view, this))
        background = ContextCompat.getDrawable(context, R.drawable.bg_join_member_item_view)

        viewBinding.etReferralCode.focusChanges().subscribe {
            if (it) {
                JDAnalytics.trackEvent(
                    "register",
                    "mca_register_Click_invitationcode"
                )
                normalStatus()
            } else if (getReferCode().isNotEmpty()) {
                checkCodeSubject.onNext(Unit)
            }
        }
        // Sets the normal look before any focus change, so the view never starts in the error
        // look.
        normalStatus()
    }

    fun getReferCode(): String {
        // Trimmed, so a code such as " AB12 " is reported and checked as "AB12".
        return viewBinding.etReferralCode.text.toString().trim()
    }

    fun setDefaultReferCode(code: String){
        // setText() does not change focus, so a preset code is not checked until the user focuses
        // and then leaves the field.
        viewBinding.etReferralCode.setText(code)
    }

    private fun normalStatus() {
        viewBinding.etReferralCode.setTextColor(ContextCompat.getColor(context, R.color.text_33))
        viewBinding.viewLine.setBackgroundColor(ContextCompat.getColor(context, R.color.black))
        viewBinding.tvErrorMsg.visibility = View.GONE
        // The divider is nearly transparent in the normal look, and fully opaque (1.0) and tinted
        // in the error look.
        viewBinding.viewLine.alpha = 0.08f
    }

    fun errorStatus(errorMsg: String) {
        viewBinding.etReferralCode.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
        viewBinding.viewLine.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary))
        viewBinding.tvErrorMsg.visibility = View.VISIBLE
        viewBinding.tvErrorMsg.text = errorMsg
        viewBinding.viewLine.alpha = 1.0f
    }

    fun lostFocusCheckEmit(): PublishSubject<Unit> {
        // Each subscriber gets one Unit for every focus loss that has a non-empty code.
        return checkCodeSubject
    }
}
