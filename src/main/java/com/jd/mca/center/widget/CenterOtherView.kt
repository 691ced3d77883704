/*
 * Builds a vertical menu from center_other_layout and wires each row to a click stream. The
 * setting and customer service rows open their screens directly. The invoice row first waits for
 * LoginUtil.requestLogin to report true. The logout text asks for confirmation, calls logoutApp
 * while a loading indicator shows, then calls LoginUtil.logout. Every subscription is bound by
 * RxUtil.autoDispose to the hosting context, so that context must be a LifecycleOwner, and for
 * logout also a BaseActivity.
 */
package com.jd.mca.center.widget

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.LifecycleOwner

import com.jakewharton.rxbinding4.view.clicks
import com.jd.mca.R
import com.jd.mca.api.ApiFactory
import com.jd.mca.base.BaseActivity
import com.jd.mca.base.JD
import com.jd.mca.center.CustomerServiceActivity
import com.jd.mca.center.InvoiceListActivity
import com.jd.mca.setting.SettingActivity
import com.jd.mca.util.LanguageRedPointUtil
import com.jd.mca.util.LoginUtil
import com.jd.mca.util.RxUtil
import com.jd.mca.util.jd.JDAnalytics

class CenterOtherView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {
    init {
        orientation = VERTICAL
        inflate(context, R.layout.center_other_layout, this)
        LanguageRedPointUtil.getLanguageRedPointStatus()

        // Each emitted Boolean toggles the settings hint icon; GONE rather than INVISIBLE lets the
        // row give up the icon's space.
        LanguageRedPointUtil.redPointChange().to(RxUtil.autoDispose(context as LifecycleOwner)).subscribe { isShow ->
            val language_hint_iv = findViewById<ImageView>(R.id.setting_hint_iv)
            language_hint_iv.visibility = if (isShow) View.VISIBLE else View.GONE
        }

        val setting_layout = findViewById<LinearLayout>(R.id.setting_layout)
        setting_layout.clicks()
            .compose(RxUtil.singleClick())
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {
                context.startActivity(Intent(context, SettingActivity::class.java))
            }

        val invoice_layout = findViewById<LinearLayout>(R.id.invoice_layout)
        invoice_layout.clicks()
            .compose(RxUtil.singleClick())
            .switchMap {
                // Only the first value from requestLogin is taken, and false ends the chain with
                // no action, so the invoice list opens only after a true result; switchMap drops a
                // pending login wait when the row is clicked again.
                LoginUtil.requestLogin(context).take(1).filter { it }
            }
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {
                JDAnalytics.trackEvent("personalcenter", "mca_personalcenter_Click_invoices")
                context.startActivity(Intent(context, InvoiceListActivity::class.java))
            }

        val customer_service_layout = findViewById<LinearLayout>(R.id.customer_service_layout)
        customer_service_layout.clicks()
            .compose(RxUtil.singleClick())
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {
                JDAnalytics.trackEvent("personalcenter", "mca_personalcenter_Click_customerservice")
                context.startActivity(Intent(context, CustomerServiceActivity::class.java))
            }

        val logout = findViewById<TextView>(R.id.logout_textview)
        logout.clicks()
            .flatMap {
                // A declined modal is filtered out, so no loading indicator or logoutApp call
                // follows; a confirmation leads to showLoading, the API call, then dismissLoading,
                // in that order.
                JD.showModal(
                    context,
                    context.getString(R.string.center_logout_tilte),
                    confirmText = context.getString(R.string.common_yes),
                ).filter { confirm -> confirm }
            }
            .doOnNext { (context as BaseActivity<*>).showLoading() }
            .switchMap { ApiFactory.getInstance().logoutApp() }
            .doOnNext { (context as BaseActivity<*>).dismissLoading() }
            .compose(RxUtil.singleClick())
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {
                // Runs only after logoutApp emits, so the local logout waits for the server call.
                LoginUtil.logout(context)
            }
    }

    /**
     * Passing false removes the logout text from the layout entirely.
     */
    fun update(loggedIn: Boolean) {
        findViewById<TextView>(R.id.logout_textview).visibility =
            if (loggedIn) View.VISIBLE else GONE
    }
}
