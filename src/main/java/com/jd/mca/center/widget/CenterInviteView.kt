/*
 * An invite-friends row that is visible only after update receives an invite with a non-empty url.
 * That url is kept in mUrl. Each tap that passes singleClick logs an analytics event and opens the
 * stored url in a web view. The icon is loaded only when one is present.
 */
package com.jd.mca.center.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.lifecycle.LifecycleOwner

import com.jakewharton.rxbinding4.view.clicks
import com.jd.mca.api.entity.InviteInfo
import com.jd.mca.databinding.CenterInviteLayoutBinding
import com.jd.mca.util.ImageUtil
import com.jd.mca.util.RouterUtil
import com.jd.mca.util.RxUtil
import com.jd.mca.util.jd.JDAnalytics

class CenterInviteView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val mBinding: CenterInviteLayoutBinding
    private var mUrl: String = ""

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        mBinding = CenterInviteLayoutBinding.inflate(LayoutInflater.from(context), this)
        // The context must be a LifecycleOwner, and the subscription is disposed with it.
        clicks()
            .compose(RxUtil.singleClick())
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {
                JDAnalytics.trackEvent("personalcenter", "mca_personalcenter_Click_invitefriends")
                RouterUtil.goWebview(mUrl)
            }
    }

    fun update(info: InviteInfo?) {
        // A null info, null url or empty url hides the row and leaves mUrl at its previous value.
        if (info?.url?.isNotEmpty() == true) {
            mUrl = info.url!!
            info.inviteIcon?.let {
                ImageUtil.loadImage(mBinding.ivInvite, it)
            }
            visibility = VISIBLE
        } else {
            visibility = GONE
        }
    }

}
