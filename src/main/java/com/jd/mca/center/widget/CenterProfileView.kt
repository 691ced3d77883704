/*
 * Shows a header with the user's avatar and nickname under a spacer the height of the status bar,
 * and hides itself when the caller reports a logged-out state. The init block inflates the layout
 * into this view. It then wires two streams that are disposed with the lifecycle of the hosting
 * context, so that context must be a LifecycleOwner or the cast fails. A click on the header goes
 * through a member request, and each item that request emits opens PersonalInfoActivity. The
 * caller refreshes the avatar and nickname through updateProfile.
 */
package com.jd.mca.center.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.LifecycleOwner
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.view.globalLayouts
import com.jd.mca.R
import com.jd.mca.center.PersonalInfoActivity
import com.jd.mca.databinding.CenterProfileLayoutBinding
import com.jd.mca.util.CommonUtil
import com.jd.mca.util.ImageUtil
import com.jd.mca.util.MemberUtil
import com.jd.mca.util.RxUtil
import com.jd.mca.util.SystemUtil
import android.content.Intent

class CenterProfileView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val mBinding: CenterProfileLayoutBinding

    init {
        orientation = VERTICAL
        // Passing this as the parent attaches the inflated views to this layout, so the binding's
        // root needs no separate addView.
        mBinding = CenterProfileLayoutBinding.inflate(LayoutInflater.from(context), this)

        // Size the status bar placeholder once the view has been laid out
        this.globalLayouts().take(1)
                .to(RxUtil.autoDispose(context as LifecycleOwner))
                .subscribe {
                    // Because of take(1), the height is set only after the first layout pass, and
                    // later layouts don't reset it.
                    mBinding.vStatusBar.updateLayoutParams {
                        height = SystemUtil.getStatusBarHeight(context)
                    }
                }

        // switchMap drops a pending member request when a newer click arrives, so only the latest
        // click can open the screen.
        this.clicks().compose(RxUtil.singleClick())
                .switchMap {
                    MemberUtil.requestMember(context)
                }
                .to(RxUtil.autoDispose(context as LifecycleOwner))
                .subscribe {
                    val intent = Intent(getContext(), PersonalInfoActivity::class.java)
                    getContext().startActivity(intent)
                }
    }

    fun update(loggedIn: Boolean) {
        visibility = if (loggedIn) View.VISIBLE else View.GONE
    }

    fun updateProfile() {
        val userInfo = CommonUtil.getUserInfo(context)
        val yunBigImageUrl = userInfo?.yunBigImageUrl
        // A null or empty URL skips the image loader and shows the default avatar directly.
        if (yunBigImageUrl != null && !yunBigImageUrl.isEmpty()) {
            ImageUtil.loadImage(mBinding.avatarImageview, yunBigImageUrl, R.drawable.ic_avatar_default)
        } else {
            mBinding.avatarImageview.setImageResource(R.drawable.ic_avatar_default)
        }
        if (MemberUtil.isMember(context)) {
            var memberInfo = MemberUtil.getMemberInfo(context)
            var nick = memberInfo?.membershipInfo?.firstName
            // A member with a null or empty first name gets the default name string.
            mBinding.nickTextview.text = if (TextUtils.isEmpty(nick)) context.getString(R.string.center_default_name) else nick
        } else {
            // Non-members get a blank nickname, not the default name.
            mBinding.nickTextview.text = ""
        }
    }
}
