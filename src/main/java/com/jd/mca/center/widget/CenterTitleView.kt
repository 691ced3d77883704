/*
 * Draws the personal-center title bar, with the avatar, nickname, settings icon, message icon, a
 * message-count badge and a red dot on settings. The init block subscribes each control, and the
 * message-count stream, to the lifecycle of the hosting context, so that context must be a
 * LifecycleOwner. Settings and message clicks log an analytics event first. Message and avatar
 * clicks then wait for a login result and open their screen only on true. The caller drives
 * visibility through update and the displayed user data through updateProfile.
 */
package com.jd.mca.center.widget

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.LifecycleOwner
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.view.globalLayouts
import com.jd.mca.R
import com.jd.mca.base.AppPreferences
import com.jd.mca.center.MessageCenterActivity
import com.jd.mca.center.PersonalInfoActivity
import com.jd.mca.databinding.CenterTitleLayoutBinding
import com.jd.mca.setting.SettingActivity
import com.jd.mca.util.CommonUtil
import com.jd.mca.util.ImageUtil
import com.jd.mca.util.LoginUtil
import com.jd.mca.util.MemberUtil
import com.jd.mca.util.MessageUtil
import com.jd.mca.util.RxUtil
import com.jd.mca.util.SystemUtil
import com.jd.mca.util.jd.JDAnalytics

class CenterTitleView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val mBinding: CenterTitleLayoutBinding

    init {
        orientation = VERTICAL
        mBinding = CenterTitleLayoutBinding.inflate(LayoutInflater.from(context), this)

        // Size the status bar placeholder once the view has been laid out
        this.globalLayouts().take(1)
                .to(RxUtil.autoDispose(context as LifecycleOwner))
                .subscribe {
                    mBinding.vStatusBar.updateLayoutParams {
                        height = SystemUtil.getStatusBarHeight(context)
                    }
                }

        mBinding.titleProfileLayout.clicks().compose(RxUtil.singleClick())
                .to(RxUtil.autoDispose(context as LifecycleOwner)).subscribe()

        MessageUtil.onMessageCountChange()
                .to(RxUtil.autoDispose(context as LifecycleOwner))
                .subscribe { count -> updateMessageCount(count) }

        mBinding.settingImageview.clicks().compose(RxUtil.singleClick())
                .to(RxUtil.autoDispose(context as LifecycleOwner))
                .subscribe {
                    JDAnalytics.trackEvent("personalcenter", "mca_personalcenter_Click_setting")
                    val intent = Intent(context, SettingActivity::class.java)
                    getContext().startActivity(intent)
                }

        mBinding.messageImageview.clicks().compose(RxUtil.singleClick())
                .doOnNext {
                    JDAnalytics.trackEvent("personalcenter", "mca_personalcenter_Click_message")
                }
                .switchMap {
                    // Only the first login result counts: take(1) then filter means a false result
                    // ends that click's stream without opening the message center.
                    LoginUtil.requestLogin(context).take(1).filter { t -> t }
                }.to(RxUtil.autoDispose(context as LifecycleOwner))
                .subscribe {
                    val intent = Intent(context, MessageCenterActivity::class.java)
                    getContext().startActivity(intent)
                }

        mBinding.avatarLayout.clicks().compose(RxUtil.singleClick())
                .switchMap {
                    // Without take(1), every true value the login stream emits opens
                    // PersonalInfoActivity until a newer click replaces the stream.
                    LoginUtil.requestLogin(context).filter { t -> t }
                }.to(RxUtil.autoDispose(context as LifecycleOwner)).subscribe {
                    val intent = Intent(context, PersonalInfoActivity::class.java)
                    getContext().startActivity(intent)
                }
    }

    private fun updateMessageCount(count: Int) {
        // The badge is capped, so 150 shows "99+", 5 shows "5", and 0 or a negative count hides
        // the badge.
        when {
            count > 99 -> {
                mBinding.tvTitleMessageCount.visibility = View.VISIBLE
                mBinding.tvTitleMessageCount.text = "99+"
            }
            count > 0 -> {
                mBinding.tvTitleMessageCount.visibility = View.VISIBLE
                mBinding.tvTitleMessageCount.text = count.toString()
            }
            else -> {
                mBinding.tvTitleMessageCount.visibility = View.GONE
            }
        }
    }

    fun update(loggedIn: Boolean) {
        visibility = if (loggedIn) View.VISIBLE else View.GONE

        // A missing key counts as true, so the settings red dot shows until this preference is
        // stored as false.
        val isEnable = AppPreferences.preferences.getBoolean("app_first_open_invoice_address", true)
        mBinding.ivSettingRedDot.visibility = if (isEnable) View.VISIBLE else View.GONE
    }

    fun updateProfile() {
        val userInfo = CommonUtil.getUserInfo(context)
        // The URL is passed through even when null or empty; which image appears in that case
        // depends on ImageUtil.loadImage.
        ImageUtil.loadImage(mBinding.avatarImageview, userInfo?.yunBigImageUrl, R.drawable.ic_avatar_default)
        // Member info is read whether or not the user is a member, and a null or empty first name
        // falls back to the default name.
        val memberInfo = MemberUtil.getMemberInfo(context)
        var nick = memberInfo?.membershipInfo?.firstName
        mBinding.nickTextview.text = if (nick.isNullOrEmpty()) context.getString(R.string.center_default_name) else nick
    }
}
