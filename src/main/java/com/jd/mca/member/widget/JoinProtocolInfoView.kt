/*
 * Builds a vertical block from an inflated layout that holds a join-member checkbox, an
 * agree-protocol checkbox and an agreement text. During construction it hides the join-member row
 * for logged-in users. It also turns the privacy and terms phrases inside the agreement text into
 * colored, tappable links that open web pages through RouterUtil. Callers set and read both
 * checkboxes through the public members. The agree-protocol read also reports true while the
 * join-member row is hidden, so logged-in users pass without ticking anything.
 */
package com.jd.mca.member.widget

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.jd.mca.R
import com.jd.mca.databinding.LayoutJoinProtocolInfoViewBinding
import com.jd.mca.ext.BugReport
import com.jd.mca.util.CommonUtil
import com.jd.mca.util.RouterUtil
import com.jd.mca.util.hasLogin

class JoinProtocolInfoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * The trailing Unit gives the lambda the () -> Unit type that spanClickColor expects, whatever
     * goWebview returns.
     */
    private val privacyPolicyClickableSpan = {
        val url: String? = CommonUtil.getPrivacyAgreementContent()
        val pdf: String? = CommonUtil.getPrivacyAgreementPdfLink()
        RouterUtil.goWebview(url, true, pdf)
        Unit
    }

    private val termsOfServiceClickableSpan = {
        val url: String? = CommonUtil.getRegisterAgreementContent()
        val pdf: String? = CommonUtil.getRegisterAgreementPdfLink()
        RouterUtil.goWebview(url, true, pdf)
        Unit
    }

    /**
     * Does nothing unless membershipCardServiceAgreementUrl has been set to a non-empty string
     * before the tap.
     */
    private val serviceAgreementClickableSpan = {
        if (membershipCardServiceAgreementUrl != null && membershipCardServiceAgreementUrl!!.isNotEmpty()) {
            RouterUtil.goWebview(membershipCardServiceAgreementUrl)
        }
    }

    private val mBinding: LayoutJoinProtocolInfoViewBinding
    /**
     * Its visibility is the login signal that agreeProtocolCheck reads.
     */
    var layoutJoinMember: LinearLayout? = null
    var membershipCardServiceAgreementUrl: String? = null

    init {
        orientation = VERTICAL
        // Passing this as the parent attaches the inflated views here, so the findViewById calls
        // below can find them.
        mBinding = LayoutJoinProtocolInfoViewBinding.inflate(LayoutInflater.from(context), this)
        layoutJoinMember = findViewById(R.id.ll_join_member)
        // Set only once, at construction. Nothing in this class updates it if the login state
        // changes later.
        layoutJoinMember?.visibility = if (context.hasLogin()) GONE else VISIBLE
        initView(context)
    }

    /**
     * Colors and links the range [startIndex, endIndex). If a phrase is missing from the text,
     * indexOf gives -1, so the range becomes -1 to -1 + length and setSpan throws. The catch
     * reports this, and the text is still shown without that link.
     */
    private fun spanClickColor(
        spannableString: SpannableString, startIndex: Int, endIndex: Int, click: () -> Unit
    ) {
        try {
            spannableString.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.color_316eed)),
                startIndex,
                endIndex,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            spannableString.setSpan(object : ClickableSpan() {
                override fun onClick(view: View) {
                    click.invoke()
                }

                override fun updateDrawState(ds: TextPaint) {
                    // Drawn in the TextView's link color with no underline.
                    ds.color = ds.linkColor
                    ds.isUnderlineText = false
                }
            }, startIndex, endIndex, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        } catch (e: Exception) {
            BugReport.throwable(e,"JoinProtocolInfoView")
            e.printStackTrace()
        }
    }

    private fun initView(context: Context) {
        // If the layout has no view with this id, the text and its links are skipped entirely.
        val agreement: TextView? = findViewById(R.id.agreement)
        if (agreement != null) {
            val privacyPolicy =
                agreement.resources.getString(R.string.join_protocal_privacy_policy)
            val termsOfService =
                agreement.resources.getString(R.string.join_protocal_terms_of_service)
            // The phrases are formatted into the template so indexOf can locate them. Only the
            // first occurrence of each phrase gets a link.
            val agreementText = agreement.resources.getString(
                R.string.join_protocal_info_agree_text, privacyPolicy, termsOfService
            )
            val spannableString = SpannableString(agreementText)
            spanClickColor(
                spannableString,
                agreementText.indexOf(privacyPolicy),
                agreementText.indexOf(privacyPolicy) + privacyPolicy.length,
                privacyPolicyClickableSpan
            )
            spanClickColor(
                spannableString,
                agreementText.indexOf(termsOfService),
                agreementText.indexOf(termsOfService) + termsOfService.length,
                termsOfServiceClickableSpan
            )
            agreement.text = spannableString
            // Without LinkMovementMethod, taps would never reach the ClickableSpans. The
            // transparent highlight hides the pressed background.
            agreement.movementMethod = LinkMovementMethod.getInstance()
            agreement.highlightColor = Color.TRANSPARENT
        }
    }

    fun setJoinMemberCheck(join: Boolean?) {
        // A null value unchecks the box.
        mBinding.cbJoinMember.isChecked = join ?: false
    }

    val joinMemberCheck: Boolean get() {
        return mBinding.cbJoinMember.isChecked
    }

    /**
     * Reading the value back after setting false can still return true while the join-member row
     * is hidden.
     */
    var agreeProtocolCheck: Boolean
        set(agree) = setAgreeProtocolCheck(agree)
        get() {
        if (mBinding.cbAgreeProtocol.isChecked) {
            return true
        }
        // Logged-in users never see the protocol row, so they count as agreed
        if (layoutJoinMember?.visibility == GONE) {
            return true
        }
        return false
    }

    fun setAgreeProtocolCheck(agree: Boolean?) {
        mBinding.cbAgreeProtocol.isChecked = agree ?: false
    }
}
