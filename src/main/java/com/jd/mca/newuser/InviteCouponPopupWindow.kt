/*
 * Shows a full-screen popup on a transparent background that lists invite coupons and offers a
 * close action and a register action. The constructor inflates the layout, wires the click streams
 * and attaches the adapter. updateInfo then fills the list, stores the registration code and
 * tracking map, and shows or hides the register button. Each path logs an analytics event with the
 * stored map and dismisses the window, and windowDismiss reports that dismissal.
 */
package com.jd.mca.newuser

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseViewHolder
import com.jakewharton.rxbinding4.view.clicks
import com.jd.mca.R
import com.jd.mca.api.entity.InviteCouponEntity
import com.jd.mca.base.BaseAutoDismissPopupWindow
import com.jd.mca.base.RxBaseQuickAdapter
import com.jd.mca.databinding.InviteCouponPopLayoutBinding
import com.jd.mca.util.CommonUtil
import com.jd.mca.util.LoginUtil
import com.jd.mca.util.RxUtil
import com.jd.mca.util.jd.JDAnalytics
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * The context must also be a LifecycleOwner, because init casts it for auto-disposal; any other
 * context throws ClassCastException during construction.
 */
class InviteCouponPopupWindow(val context: Context) :
    BaseAutoDismissPopupWindow(context) {

    /**
     * Emits from the dismiss listener; being a PublishSubject, it gives late subscribers no
     * earlier dismissals.
     */
    private val mDismissSubject: PublishSubject<Unit> = PublishSubject.create()

    class CouponAdapter(data: List<InviteCouponEntity>) :
        RxBaseQuickAdapter<InviteCouponEntity, BaseViewHolder>(
            R.layout.invite_coupon_pop_item,
            data
        ) {
        override fun convert(helper: BaseViewHolder, item: InviteCouponEntity) {
            // Formats the amount with makePrice and the quota into the string resource, then
            // parses it as HTML so its markup renders.
            helper.itemView.findViewById<TextView>(R.id.coupon_textview).text =
                Html.fromHtml(
                    helper.itemView.context.getString(
                        R.string.new_user_coupon_pop_content,
                        CommonUtil.makePrice(item.couponAmount),
                        item.couponQuota.toString()
                    )
                )
        }
    }

    private val mAdapter: CouponAdapter by lazy {
        return@lazy CouponAdapter(emptyList())
    }

    private var map: Map<String, String> = mutableMapOf()
    /**
     * Passed to requestRegister only while the list holds coupons.
     */
    private var mCode = ""

    private lateinit var mBinding: InviteCouponPopLayoutBinding

    init {
        width = WindowManager.LayoutParams.MATCH_PARENT
        height = WindowManager.LayoutParams.MATCH_PARENT
        isFocusable = true
        isTouchable = true
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setOnDismissListener {
            mDismissSubject.onNext(Unit)
        }
        val layoutInflater = LayoutInflater.from(context)
        mBinding = InviteCouponPopLayoutBinding.inflate(layoutInflater, null, false)
        contentView = mBinding.root
        // A tap on the backdrop or the continue button counts as closing.
        Observable.merge(
            contentView.clicks(),
            mBinding.continueButton.clicks()
        ).compose(RxUtil.singleClick())
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {
                JDAnalytics.trackEvent(
                    CommonUtil.getPageId(context),
                    "mca_newuser_Click_vouchers_close",
                    map
                )
                dismiss()
            }
        // Consume clicks on the content so they do not close the window
        mBinding.contentLayout.clicks().compose(RxUtil.singleClick())
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {

            }
        mBinding.goRegister.clicks().compose(RxUtil.singleClick())
            .switchMap {
                JDAnalytics.trackEvent(
                    CommonUtil.getPageId(context),
                    "mca_newuser_Click_vouchers_signup",
                    map
                )
                dismiss()
                // switchMap drops any register request still pending when a newer click arrives.
                LoginUtil.requestRegister(
                    context,
                    false,
                    if (mAdapter.data.isEmpty()) {
                        ""
                    } else {
                        // The adapter gets data only from updateInfo with a non-empty list, so a
                        // popup without coupons registers with an empty code.
                        mCode
                    }
                )
            }.to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {

            }

        mBinding.inviteCouponRecycleview.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        mBinding.inviteCouponRecycleview.adapter = mAdapter

    }

    fun updateInfo(coupons: List<InviteCouponEntity>, code: String, trackMap: Map<String, String>) {
        // Stored first because the click handlers read map and mCode later, when the user taps.
        this.map = trackMap
        this.mCode = code
        JDAnalytics.trackEvent(CommonUtil.getPageId(context), "mca_newuser_Exposure_vouchers", map)

        val isLogin = CommonUtil.isLogin(context)
        if (isLogin) {
            mBinding.goRegister.visibility = View.GONE
        } else {
            mBinding.goRegister.visibility = View.VISIBLE
        }

        // An empty list leaves the adapter's current data as it is.
        if (coupons.isNotEmpty()) {
            // Largest amount first, so amounts 5, 20, 10 display as 20, 10, 5.
            mAdapter.setNewData(coupons.sortedByDescending { it.couponAmount })
        }
    }

    fun windowDismiss(): Observable<Unit> = mDismissSubject

}
