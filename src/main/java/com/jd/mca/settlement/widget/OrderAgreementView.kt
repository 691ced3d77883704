/*
 * Builds a horizontal row holding a checkbox and an agreement sentence whose privacy and register
 * phrases are clickable, each opening a web view with that agreement's content and PDF link.
 * Tapping the row outside those phrases toggles the checkbox, and each resulting state is pushed
 * into a BehaviorSubject that callers read through agreementChecked. The host context must be a
 * LifecycleOwner, because the click subscription is tied to it and cast without a check.
 */
package com.jd.mca.settlement.widget

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.jakewharton.rxbinding4.view.clicks
import com.jd.mca.R
import com.jd.mca.databinding.OrderAgreementLayoutBinding
import com.jd.mca.util.CommonUtil
import com.jd.mca.util.RouterUtil
import com.jd.mca.util.RxUtil
import com.jd.mca.widget.span.AgreementClickSpan
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject

/**
 * 结算页面用户协议
 */
class OrderAgreementView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Keeps the latest checked state so a late subscriber to agreementChecked gets the current
     * value at once; its first value, true, comes from startWithItem below.
     */
    private val mAgreementSubject = BehaviorSubject.create<Boolean>()

    private val mBinding: OrderAgreementLayoutBinding = OrderAgreementLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    fun agreementChecked(): Observable<Boolean> = mAgreementSubject

    init {
        orientation = HORIZONTAL
        isBaselineAligned = false

        val privacyText = context.getString(R.string.order_agreement_privacy)
        val registerText = context.getString(R.string.order_agreement_reigster)
        // Both phrases are formatted into one sentence first, so their positions can be found by
        // searching the finished text.
        val text = context.getString(R.string.order_confirm_agreement, privacyText, registerText)
        mBinding.agreementTextview.apply {
            val spannable = SpannableString(text)
            //隐私协议和注册协议两段文字分别设置可点击的span
            val privacyStart = text.indexOf(privacyText)
            val privacyEnd = privacyStart + privacyText.length
            // indexOf returns the first occurrence, so each span covers the first place its phrase
            // appears in the sentence.
            val registerStart = text.indexOf(registerText)
            val registerEnd = registerStart + registerText.length
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from growing onto text inserted right before
            // or after the phrase.
            spannable.setSpan(
                AgreementClickSpan(context, ContextCompat.getColor(context, R.color.colorPrimary), onClick =  {
                    RouterUtil.goWebview(
                        CommonUtil.getPrivacyAgreementContent(),
                        true,
                        CommonUtil.getPrivacyAgreementPdfLink()
                    )
                }), privacyStart, privacyEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannable.setSpan(
                AgreementClickSpan(context, ContextCompat.getColor(context, R.color.colorPrimary), onClick =  {
                    RouterUtil.goWebview(
                        CommonUtil.getRegisterAgreementContent(),
                        true,
                        CommonUtil.getRegisterAgreementPdfLink()
                    )
                }), registerStart, registerEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            setText(spannable)
        }
        // LinkMovementMethod routes touches on the text to its click spans; without it the phrases
        // would not respond to taps.
        mBinding.agreementTextview.movementMethod = LinkMovementMethod.getInstance()
        // A transparent highlight stops the tapped phrase from flashing a background colour.
        mBinding.agreementTextview.highlightColor = Color.TRANSPARENT

        // The stream emits true first, before any click, whatever the checkbox shows; after that
        // each click emits the flipped state, for example a checked box tapped once gives false.
        clicks()      //点击整个view时切换checkbox的勾选状态
            .doOnNext { mBinding.agreementCheckbox.isChecked = !mBinding.agreementCheckbox.isChecked }
            .map { mBinding.agreementCheckbox.isChecked }
            .startWithItem(true)
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe { mAgreementSubject.onNext(it) }
    }
}
