/*
 * Shows a small drop-down window of order-related shortcuts: returns, invoices, customer service
 * and sign-out. The layout is inflated once at construction, and the same init block sizes and
 * styles the window and binds every entry's clicks. Each subscription is auto-disposed with the
 * hosting context's lifecycle, so the context must be a LifecycleOwner, and for sign-out also a
 * BaseActivity, or the casts throw. Each entry logs an analytics event, then navigates and
 * dismisses the window.
 */
package com.jd.mca.newhome.order

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.lifecycle.LifecycleOwner
import com.jakewharton.rxbinding4.view.clicks
import com.jd.mca.R
import com.jd.mca.aftersale.AfterSaleListActivity
import com.jd.mca.base.BaseActivity
import com.jd.mca.base.JD
import com.jd.mca.center.InvoiceListActivity
import com.jd.mca.api.ApiFactory
import com.jd.mca.databinding.OrderExtraPopupBinding
import com.jd.mca.newhome.home.HomeNewActivity
import com.jd.mca.util.LoginUtil
import com.jd.mca.util.RouterUtil
import com.jd.mca.util.RxUtil
import com.jd.mca.util.SystemUtil
import com.jd.mca.util.jd.JDAnalytics

class OrderExtraWindow(private val context: Context) : PopupWindow(context) {
    private val mBinding = OrderExtraPopupBinding.inflate(LayoutInflater.from(context))

    init {
        // The width is fixed at 136dp, converted to pixels for the device density, while the
        // height wraps the entries.
        width = SystemUtil.dip2px(context, 136f)
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Being focusable and outside-touchable lets a back press or a tap outside the window
        // close it.
        isFocusable = true
        isTouchable = true
        isOutsideTouchable = true
        contentView = mBinding.root
        // The rounded background is also the shape that the elevation shadow below is cast from.
        setBackgroundDrawable(context.getDrawable(R.drawable.background_white_radius_4))
        //设置 阴影
        elevation = 4f
        mBinding.tvMyReturn.clicks()
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {
                JDAnalytics.trackEvent("OrderCenter_List", "Myreturn_Click")
                context.startActivity(
                    Intent(
                        context,
                        AfterSaleListActivity::class.java
                    )
                )
                dismiss()
            }
        mBinding.tvInvoices.clicks()
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {
                JDAnalytics.trackEvent("OrderCenter_List", "Inoice_Click")
                context.startActivity(Intent(context, InvoiceListActivity::class.java))
                dismiss()
            }
        mBinding.tvCustomerService.clicks()
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {
                JDAnalytics.trackEvent("OrderCenter_List", "Customerservice_Click")
                RouterUtil.goWebview(context.getString(R.string.customer_faq_url))
                dismiss()
            }
        // The analytics event fires on every tap, before singleClick throttles repeats. The modal
        // emits true or false, and only true passes the filter. Loading is shown before the logout
        // request and hidden after it emits.
        mBinding.tvSignOut.clicks()
            .doOnNext {
                JDAnalytics.trackEvent("OrderCenter_List", "Signout_Click")
            }
            .compose(RxUtil.singleClick())
            .flatMap {
                JD.showModal(
                    context,
                    context.getString(R.string.center_logout_tilte),
                    confirmText = context.getString(R.string.common_yes)
                )
                    .filter { it }
            }
            .doOnNext {
                (context as BaseActivity<*>).showLoading()
            }
            .switchMap {
                // switchMap drops any logout request still running if a newer confirmed tap
                // arrives.
                ApiFactory.getInstance()
                    .logoutApp()
            }
            .doOnNext {
                (context as BaseActivity<*>).dismissLoading()
            }.to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {
                // The local login state is cleared first, then the home activity is opened with
                // TAG_IS_LOGOUT set to true.
                LoginUtil.logout(context, false)
                val intent = Intent(context, HomeNewActivity::class.java)
                intent.putExtra("TAG_IS_LOGOUT", true)
                context.startActivity(intent)
                dismiss()
            }

    }
}
