/*
 * A delivery-details popup whose base class receives a third of the screen height. Its text embeds
 * a clickable protocol link: a click opens the privacy agreement in a web view, with a PDF link,
 * and records an analytics event. A confirm button dismisses the popup. All setup happens in init,
 * and the class exposes no other methods.
 */
package com.jd.mca.settlement.popup

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.jakewharton.rxbinding4.view.clicks
import com.jd.mca.R
import com.jd.mca.databinding.OrderConfirmGlobalDeliveryPopBinding
import com.jd.mca.util.CommonUtil
import com.jd.mca.util.RouterUtil
import com.jd.mca.util.RxUtil
import com.jd.mca.util.SystemUtil
import com.jd.mca.util.jd.JDAnalytics
import com.jd.mca.widget.popup.BasePopupWindow
import com.jd.mca.widget.span.AgreementClickSpan

class GlobalDeliveryPopupWindow(val context: Context) :
    BasePopupWindow<OrderConfirmGlobalDeliveryPopBinding>(
        context, OrderConfirmGlobalDeliveryPopBinding::inflate, SystemUtil.getScreenHeight(
            context
        ) / 3
    ) {

    init {
        // 配送详情
        val popTitle = context.getString(R.string.order_confirm_delivery_details)
        setData(popTitle)

        // 海外协议
        val str = context.getString(R.string.oversea_protocol_click)
        // The link text is passed as the format argument, so it appears inside the full sentence
        // and indexOf below can find it. The format string must contain its placeholder, or
        // indexOf returns -1 and setSpan throws.
        val enableExpressText = context.getString(R.string.oversea_protocol, str)
        val policyClickSpan = AgreementClickSpan(
            context,
            ContextCompat.getColor(context, R.color.color_1669E6), true
        ) {
            RouterUtil.goWebview(
                CommonUtil.getPrivacyAgreementContent(),
                true,
                CommonUtil.getPrivacyAgreementPdfLink()
            )
            JDAnalytics.trackEvent("settle", "mca_settlement_Click_delivery_policy", emptyMap())
        }
        bodyBinding.tvGlobalDeliveryMsg.visibility = View.VISIBLE
        val protocolText = SpannableString(enableExpressText)
        // The span covers the first occurrence of the link text. For example, eight characters
        // starting at index 20 give a span over 20 to 28, exclusive at both ends.
        protocolText.setSpan(
            policyClickSpan,
            enableExpressText.indexOf(str),
            enableExpressText.indexOf(str) + str.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        bodyBinding.tvGlobalDeliveryMsg.text = protocolText
        // Without LinkMovementMethod the clickable span gets no touches. The transparent highlight
        // stops a colored background flashing when the link is pressed.
        bodyBinding.tvGlobalDeliveryMsg.movementMethod = LinkMovementMethod.getInstance()
        bodyBinding.tvGlobalDeliveryMsg.highlightColor = Color.TRANSPARENT

        // 底部按钮
        bodyBinding.tvGlobalDeliveryConfirm.clicks()
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {
                dismiss()
            }
    }
}
