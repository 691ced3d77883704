/*
 * Shows a banner for the first coupon of a HomeCouponEntity, with its discount text in bold. The
 * banner slides in from the top and then slides out and detaches itself in one of three ways:
 * after three seconds, on a tap of the apply view, or when the dialog tagged "home_coupon" is
 * dismissed. The hosting context must be both a LifecycleOwner and a BaseActivity, because the
 * subscriptions and the analytics calls cast it to each. A hide that reaches removal emits Unit on
 * cancelLayoutSubject, which callers read through onCancelLayout.
 */
package com.jd.mca.widget

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import com.jakewharton.rxbinding4.view.clicks
import com.jd.mca.R
import com.jd.mca.api.entity.CouponEntity
import com.jd.mca.base.BaseActivity
import com.jd.mca.components.coupon.HomeCouponEntity
import com.jd.mca.search.SearchResultActivity
import com.jd.mca.util.AppDialogUtil
import com.jd.mca.util.CommonUtil
import com.jd.mca.util.RxUtil
import com.jd.mca.util.jd.JDAnalytics
import io.reactivex.rxjava3.subjects.PublishSubject
import org.json.JSONObject

class HomeCouponView @JvmOverloads constructor(context: Context, attrs: AttributeSet?=null, defStyleAttr:Int=0, defStyleRes:Int=0):RelativeLayout(context, attrs, defStyleAttr, defStyleRes){
    private val cancelLayoutSubject: PublishSubject<Unit> = PublishSubject.create()
    /**
     * Set by showCouponAnimation. A tap before any show sends the string "null" as the analytics
     * batchId and a null batch extra.
     */
    var coupon: CouponEntity? = null

    init {
        inflate(context, R.layout.home_coupon_notification_layout, this)
        // The context is cast to LifecycleOwner here and to BaseActivity in the handler, so any
        // other context throws ClassCastException.
        findViewById<View>(R.id.tv_home_coupon_apply).clicks().to(RxUtil.autoDispose(context as LifecycleOwner)).subscribe{
            JDAnalytics.trackEvent((context as BaseActivity<*>).pageId, "homePage_couponListPopupClick", JSONObject().put("batchId", coupon?.batchId.toString()).put("type", "use"))
            context.startActivity(Intent(context, SearchResultActivity::class.java).apply {
                putExtra("TAG_BATCH_ID", coupon?.batchId)
                putExtra("TAG_SOURCE", "vouchersApplyHome")
                putExtra("TAG_PAGE_ID", context.pageId)
            }) //跳转优惠券商品结果页
            hideCouponAnimation()
        }
        // Only dismissals tagged "home_coupon" hide the banner; other dialog dismissals are
        // filtered out.
        AppDialogUtil.onDismissDialog().filter {
            it == "home_coupon"
        }.to(RxUtil.autoDispose(context as LifecycleOwner)).subscribe {
            hideCouponAnimation()
        }
    }

    fun showCouponAnimation(info: HomeCouponEntity){
        if (info?.couponList.isNullOrEmpty()) {
            return
        }
        val couponIndex = 0
        // Only the first coupon is shown, and the empty-list return above guards the non-null
        // assertions.
        coupon = info!!.couponList!!.get(couponIndex)
        val deno = resources.getString(R.string.common_price, CommonUtil.makePrice(coupon!!.couponQuota.toDouble()))
        // Mode 1 with amount 5 gives deno + "-5". Any other mode uses savedRate: "20" becomes
        // "-20%", "20%" stays as it is, and a null or empty rate gives "-0%".
        val discountText = if (coupon!!.couponMode == 1) deno + "-" + coupon!!.couponAmount else {
            deno + "-" + (coupon!!.savedRate?.takeIf { it.isNotEmpty() }?.let {
                if (it.endsWith("%")) it else "$it%"
            }?:"0%")
        }
        val spannableString = SpannableStringBuilder(resources.getString(R.string.home_coupon_notification, discountText))
        // The span start comes from indexOf, so the formatted notification string has to contain
        // discountText verbatim.
        val start = spannableString.indexOf(discountText)
        spannableString.setSpan(StyleSpan(Typeface.BOLD), start, start + discountText.length, 0)
        findViewById<TextView>(R.id.tv_home_coupon).text = spannableString

        val animation: Animation = AnimationUtils.loadAnimation(context, R.anim.top_in)
        animation.duration = 500
        // fillAfter keeps the banner at the animation's end position once the 500 ms run finishes.
        animation.fillAfter = true
        startAnimation(animation)

        JDAnalytics.trackEvent((context as BaseActivity<*>).pageId, "homePage_couponPopupShow", mapOf( "batchId" to info.couponList!![0].batchId.toString()))

        // The posted auto-hide is never cancelled, so after an earlier hide it runs against a
        // detached view and returns at the attachment check.
        this.postDelayed({hideCouponAnimation()}, 3000L)
    }

    fun hideCouponAnimation() {
        try {
            // A hide after removal does nothing and emits nothing, so the timer, tap and dismiss
            // paths together cause at most one removal.
            if (!isAttachedToWindow || parent == null) return
            val animation = AnimationUtils.loadAnimation(context, R.anim.top_out)
            animation.duration = 500
            animation.fillAfter = true
            animation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}

                override fun onAnimationEnd(animation: Animation) {
                    visibility = View.GONE
                }

                override fun onAnimationRepeat(animation: Animation) {}
            })
            startAnimation(animation)
            (parent as ViewGroup).removeView(this)
            cancelLayoutSubject.onNext(Unit)
        } catch (ignore: Exception){ }
    }

    override fun onDetachedFromWindow() {
        // Resets the shared current-dialog marker to "none_dialog" whenever the banner leaves the
        // window.
        CommonUtil.setCurrentShowDialog("none_dialog")
        super.onDetachedFromWindow()
    }

    fun onCancelLayout(): PublishSubject<Unit> = cancelLayoutSubject
}
