/*
 * A header shown only while logged out: it inflates its layout into itself and, once after the
 * first layout, moves its content below the status bar. Taps on login, message or avatar open
 * AccountActivity, and taps on settings open SettingActivity. Each click stream passes through
 * RxUtil.singleClick and is tied to the hosting context, which is cast to LifecycleOwner, so any
 * other context throws on construction.
 */
package com.jd.mca.center.widget

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleOwner
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.view.globalLayouts
import com.jd.mca.account.AccountActivity
import com.jd.mca.base.AppPreferences
import com.jd.mca.databinding.CenterLoginLayoutBinding
import com.jd.mca.setting.SettingActivity
import com.jd.mca.util.RxUtil
import com.jd.mca.util.SystemUtil

class CenterLoginView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null,
        defStyleAttr: Int = 0, defStyleRes: Int = 0) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Passing this as the parent puts the layout's views directly into this view, under a vertical
     * LinearLayout.
     */
    private val mBinding: CenterLoginLayoutBinding = CenterLoginLayoutBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    init {
        orientation = VERTICAL

        // After the first layout pass, push the content below the status bar
        this.globalLayouts().take(1).to(RxUtil.autoDispose<Unit>(context as LifecycleOwner)).subscribe {
            val layoutParams = mBinding.vStatusBar.layoutParams as FrameLayout.LayoutParams
            layoutParams.height = SystemUtil.getStatusBarHeight(context)
            mBinding.vStatusBar.layoutParams = layoutParams

            val barHeight = SystemUtil.getStatusBarHeight(context)
            // With a bar height of 63 px and an 8-dip conversion of 24 px, the login container's
            // top margin is 87 px.
            val topMargin = barHeight + SystemUtil.dip2px(context, 8F)
            val lp = this.mBinding.llLoginContainer.layoutParams as FrameLayout.LayoutParams
            lp.topMargin = topMargin
            this.mBinding.llLoginContainer.layoutParams = lp
        }

        this.mBinding.loginTextview.clicks()
                .compose(RxUtil.singleClick())
                .to(RxUtil.autoDispose<Unit>(context as LifecycleOwner))
                .subscribe {
                    val intent = Intent(context, AccountActivity::class.java)
                    context.startActivity(intent)
                }
        this.mBinding.settingImageview.clicks()
                .compose(RxUtil.singleClick())
                .to(RxUtil.autoDispose<Unit>(context as LifecycleOwner))
                .subscribe { _ ->
                    val intent = Intent(context, SettingActivity::class.java)
                    context.startActivity(intent)
                }

        // Merging both sources into one stream means a message tap and an avatar tap share a
        // single singleClick throttle.
        this.mBinding.messageIcon.clicks().mergeWith(this.mBinding.avatarLayout.clicks())
                .compose(RxUtil.singleClick())
                .to(RxUtil.autoDispose<Unit>(context as LifecycleOwner))
                .subscribe { _ ->
                    val intent = Intent(context, AccountActivity::class.java)
                    context.startActivity(intent)
                }
    }

    fun update(loggedIn: Boolean) {
        visibility = if (loggedIn) GONE else VISIBLE
        mBinding.ivSettingRedDot.visibility =
            if (AppPreferences.preferences.getBoolean("app_first_open_invoice_address", true)){
                VISIBLE
            } else{ GONE
        }
    }
}
