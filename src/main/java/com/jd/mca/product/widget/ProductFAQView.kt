/*
 * Shows the product page's customer-service row. A tap logs an analytics event, then opens an FAQ
 * web page or an FAQ popup, depending on a remote switch. setSkuInfo stores the product, and
 * update sets visibility and passes FAQ data to the popup. The popup is built on first use and
 * copies the sku only at that moment, so setSkuInfo must run before the first update with data or
 * the first tap. The context must be a BaseActivity that is also a LifecycleOwner.
 */
package com.jd.mca.product.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.jakewharton.rxbinding4.view.clicks
import com.jd.mca.R
import com.jd.mca.api.entity.AggregateSku
import com.jd.mca.api.entity.CustomerServiceFAQEntity
import com.jd.mca.base.BaseActivity
import com.jd.mca.util.RouterUtil
import com.jd.mca.util.RxUtil
import com.jd.mca.util.firebase.FirebaseRemoteConfigUtil
import com.jd.mca.util.jd.JDAnalytics

/**
 * PDP Question module.
 */
class ProductFAQView : LinearLayout {

    private var mSku: AggregateSku? = null
    /**
     * Each dismissal of the popup restores the window alpha that the click handler dimmed, and the
     * subscription is disposed with the lifecycle.
     */
    private val mPopupWindow: ProductFAQPopupWindow by lazy {
        val context = context
        ProductFAQPopupWindow(context).apply {
            mSku?.let { setSku(it) }
            windowDismiss().compose(RxUtil.getSchedulerComposer())
                .to(RxUtil.autoDispose(context as LifecycleOwner)).subscribe {
                    (context as BaseActivity<*>).recoverWindowAlpha()
                }
        }
    }

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0) : super(context, attrs, defStyleAttr, defStyleRes) {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        background = ContextCompat.getDrawable(context, R.drawable.common_white_corner_12_background)
        inflate(context, R.layout.product_question_layout, this)
        // The row starts invisible but still takes its layout space until update decides.
        visibility = View.INVISIBLE
        clicks()
                .compose(RxUtil.singleClick())
                .to(RxUtil.autoDispose(context as LifecycleOwner))
                .subscribe {

                    // Without a sku, the skuID is sent as an empty string.
                    JDAnalytics.trackEvent(
                        "goodsdetail",
                        "mca_goodsdetail_Click_customerservice",
                        mapOf("skuID" to (mSku?.skuId?.toString() ?: ""))
                    )

                    // Remote switch: open the FAQ web page instead of the popup
                    if (FirebaseRemoteConfigUtil.getInstance().faqSwitch()) {
                        RouterUtil.goWebview(context.getString(R.string.customer_faq_url))
                    } else {
                        val context = context
                        (context as BaseActivity<*>).setWindowAlpha()
                        mPopupWindow.showAtLocation(this, Gravity.TOP, 0, 0)
                        mPopupWindow.update()
                    }
                }
    }

    fun setSkuInfo(sku: AggregateSku) {
        mSku = sku
    }

    fun update(data: CustomerServiceFAQEntity?) {
        // Null data still shows the row, but the popup gets no data.
        data ?: kotlin.run {
            visibility = View.VISIBLE
            return
        }
        when {
            // Only an empty list hides the row; a null levelOne gives null == true, which is
            // false, so the row is shown.
            data.levelOne?.isEmpty() == true -> visibility = View.GONE
            else -> {
                visibility = View.VISIBLE
                mPopupWindow.setData(data)
            }
        }
    }
}
