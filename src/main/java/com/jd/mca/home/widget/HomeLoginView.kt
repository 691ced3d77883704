/*
 * A home-screen bar that prompts signed-out users to join and opens AccountActivity when its
 * button is tapped. updateLayout first sets visibility from the login flag and the current texts,
 * then fetches aggregated info and fills the hint and button texts from bottomNavigationBar,
 * hiding the bar when that data is incomplete. Every subscription is bound to the hosting
 * context's lifecycle, so the context must be a LifecycleOwner or the cast throws.
 */
package com.jd.mca.home.widget

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleOwner
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.view.globalLayouts
import com.jd.mca.R
import com.jd.mca.account.AccountActivity
import com.jd.mca.api.ApiFactory
import com.jd.mca.databinding.HomeLoginLayoutBinding
import com.jd.mca.util.RxUtil
import com.jd.mca.util.SystemUtil

class HomeLoginView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    private lateinit var mBinding: HomeLoginLayoutBinding

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        mBinding = HomeLoginLayoutBinding.inflate(LayoutInflater.from(context), this, true)
        // After the first layout pass only, the height is fixed to 48dp; the parent must supply
        // MarginLayoutParams for this cast.
        globalLayouts().take(1).to(RxUtil.autoDispose(context as LifecycleOwner)).subscribe {
            val layoutParams = layoutParams as MarginLayoutParams
            layoutParams.height = SystemUtil.dip2px(context, 48f)
            setLayoutParams(layoutParams)
        }
        // singleClick filters repeated taps before the account screen is started.
        mBinding.joinTextview.clicks().compose(RxUtil.singleClick()).to(RxUtil.autoDispose(context)).subscribe {
            val intent = Intent(context, AccountActivity::class.java)
            context.startActivity(intent)
        }
        // 仅消费点击，不做处理
        clicks().to(RxUtil.autoDispose(context)).subscribe {
        }
    }

    fun updateLayout(isLogin: Boolean) {
        // Hides the bar while the texts are still empty, e.g. on a call made before any data has
        // arrived, so an empty bar is never shown.
        visibility = if (isLogin || mBinding.hintTextview.text.isEmpty() || mBinding.joinTextview.text.isEmpty()) {
            GONE
        } else {
            VISIBLE
        }
        // Each call starts a new request; the result can change visibility again after this method
        // has returned.
        ApiFactory.getInstance().getAggregatedInfo(1).to(RxUtil.autoDispose(context as LifecycleOwner)).subscribe {
            val bottomNavigationBar = it.data?.bottomNavigationBar
            if (bottomNavigationBar == null || bottomNavigationBar.text.isNullOrEmpty() || bottomNavigationBar.buttonText?.signUp.isNullOrEmpty()) {
                visibility = GONE
            } else {
                mBinding.hintTextview.text = bottomNavigationBar.text
                mBinding.joinTextview.text = if (bottomNavigationBar.buttonText?.signUp.isNullOrEmpty()) context.getString(R.string.home_login_hint_join) else bottomNavigationBar.buttonText?.signUp
                // When data is complete, visibility depends only on the login flag captured when
                // updateLayout was called.
                visibility = if (isLogin) { GONE } else { VISIBLE }
            }
        }

    }
}
