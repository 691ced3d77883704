/*
 * A vertical layout where a logged-out user types an invite code, checks it with the server and
 * sees the coupons it grants. Typed text lands in editCode. A check click with a non-empty field
 * shows loading, calls checkInviteCode, tracks the event and, on non-null data, stores the code as
 * validCode and hands the list to setData. setData writes a one- or two-coupon summary and pushes
 * the list, or an empty list, to couponSubject. The context must be a LifecycleOwner, and the
 * click path also casts it to BaseActivity.
 */
package com.jd.mca.cms.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleOwner
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.widget.textChanges
import com.jd.mca.R
import com.jd.mca.api.ApiFactory
import com.jd.mca.api.body.CheckInviteCodeBody
import com.jd.mca.api.entity.InviteCouponEntity
import com.jd.mca.base.BaseActivity
import com.jd.mca.databinding.CmsInviteCodeViewBinding
import com.jd.mca.util.CommonUtil
import com.jd.mca.util.LoginUtil
import com.jd.mca.util.RxUtil
import com.jd.mca.util.jd.JDAnalytics
import com.jd.mca.util.TOAST_TYPE_WARNING
import com.jd.mca.util.toast
import io.reactivex.rxjava3.subjects.BehaviorSubject

/**
 * trackParams comes after defaulted parameters, so Kotlin callers pass it by name. Each check
 * click writes code and voucherNum into this same map.
 */
class CMSInviteCodeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0, defStyleRes: Int = 0, val trackParams: MutableMap<String, String>
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {
    private lateinit var mBinding: CmsInviteCodeViewBinding

    /**
     * A BehaviorSubject, so a late subscriber still gets the last code the server accepted.
     */
    private val validCodeSubject: BehaviorSubject<String> = BehaviorSubject.create()
    fun onValidCodeChanges() = validCodeSubject

    private val couponSubject: BehaviorSubject<List<InviteCouponEntity>> = BehaviorSubject.create()
    fun onCouponChanges() = couponSubject

    private var editCode = ""
    private var validCode = ""

    init {
        inflateView()
    }

    private fun inflateView() {
        orientation = VERTICAL
        mBinding = CmsInviteCodeViewBinding.inflate(LayoutInflater.from(context), this, true)

        // startWithItem(Unit) runs the login check once right away, so the input row is hidden for
        // logged-in users before any logout event.
        LoginUtil.logoutStateChanged().startWithItem(Unit)
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {
                if (CommonUtil.isLogin(context)) {
                    mBinding.inviteCodeLayout.visibility = View.GONE
                } else {
                    mBinding.inviteCodeLayout.visibility = View.VISIBLE
                }
            }

        // singleClick plus the empty-field filter mean only real, non-empty attempts reach loading
        // and the network call.
        mBinding.checkCodeButton.clicks()
            .compose(RxUtil.singleClick())
            .filter {
                if (editCode.isEmpty()) {
                    (context as? BaseActivity<*>)?.toast(context.getString(R.string.new_user_invate_empty_toast))
                    false
                } else {
                    true
                }
            }.doOnNext {
                (context as BaseActivity<*>).showLoading()
            }.switchMap {
                // switchMap drops an earlier response if a newer click gets through before that
                // response arrives.
                ApiFactory.getInstance().checkInviteCode(CheckInviteCodeBody(editCode))
            }.doOnNext {
                (context as BaseActivity<*>).dismissLoading()
            }.to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {
                JDAnalytics.trackEvent(
                    CommonUtil.getPageId(context),
                    "mca_newuser_Click_checkcode",
                    trackParams.apply {
                        put("code", editCode)
                        put("voucherNum", (it.data?.size ?: 0).toString())
                    }
                )
                // A non-null but empty list still sets validCode and emits it, and the toast below
                // also fires.
                it.data?.let { list ->
                    validCode = editCode
                    validCodeSubject.onNext(validCode)
                    setData(list, false)
                }
                if (it.data.isNullOrEmpty()) {
                    (context as BaseActivity<*>).toast(
                        context.getString(R.string.new_user_invate_error),
                        TOAST_TYPE_WARNING
                    )
                }
            }
        mBinding.checkCodeEdit.textChanges()
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {
                // Only this subscription updates editCode, so the click path reads whatever text
                // the field last reported.
                editCode = it.toString()
            }
    }

    /**
     * The check click passes isFloor false, so its coupons show whatever the login state.
     * emptyString is shown only when logged in, isFloor is true and the list is empty.
     */
    fun setData(list: List<InviteCouponEntity>, isFloor: Boolean,
                emptyString: String = "") {
        if (CommonUtil.isLogin() && isFloor && list.isEmpty()
            && emptyString.isNotEmpty()) {
            mBinding.codeCouponTextview.visibility = View.VISIBLE
            mBinding.codeCouponTextview.text = emptyString
            couponSubject.onNext(emptyList())
        } else {
            if (list.isNotEmpty() && (CommonUtil.isLogin() || !isFloor)) {
                couponSubject.onNext(list)
                mBinding.codeCouponTextview.visibility = View.VISIBLE
                // With three coupons, only list[0] and list[1] are formatted. With one coupon,
                // only list[0] is used.
                val text = if (list.size > 1) {
                    context.getString(
                        if (CommonUtil.isLogin())
                            R.string.new_user_invate_copon2_login else R.string.new_user_invate_copon2,
                        CommonUtil.makePrice(list[0].couponAmount),
                        list[0].couponQuota, CommonUtil.makePrice(list[1].couponAmount),
                        list[1].couponQuota
                    )
                } else {
                    context.getString(
                        if (CommonUtil.isLogin())
                            R.string.new_user_invate_copon1_login else R.string.new_user_invate_copon1,
                        CommonUtil.makePrice(list[0].couponAmount),
                        list[0].couponQuota
                    )
                }
                mBinding.codeCouponTextview.text = text
            } else {
                // Reached for an empty list, or for a floor list while logged out.
                mBinding.codeCouponTextview.visibility = View.GONE
                couponSubject.onNext(emptyList())
            }
        }
    }
}
