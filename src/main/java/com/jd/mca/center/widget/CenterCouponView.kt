/*
 * A personal-center card that shows a horizontal strip of coupons and opens the coupon list when
 * tapped. Taps on the card and on any coupon item are merged into one stream. Each tap must pass a
 * login request before the analytics event fires and CouponListActivity starts. update stores the
 * coupons, which the click handler reads for its analytics flag, and hides the strip when the list
 * is empty. The inner adapter formats each coupon as a fixed amount or a percent rate, plus an
 * optional minimum spend and a validity text.
 */
package com.jd.mca.center.widget

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseViewHolder
import com.jakewharton.rxbinding4.view.clicks
import com.jd.mca.R
import com.jd.mca.api.entity.CouponEntity
import com.jd.mca.base.RxBaseQuickAdapter
import com.jd.mca.center.CouponListActivity
import com.jd.mca.databinding.CenterCouponLayoutBinding
import com.jd.mca.databinding.ItemCouponCenterNewBinding
import com.jd.mca.util.CommonUtil
import com.jd.mca.util.RxUtil
import com.jd.mca.util.SystemUtil
import com.jd.mca.util.LoginUtil
import com.jd.mca.util.jd.JDAnalytics

import io.reactivex.rxjava3.core.Observable

class CenterCouponView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Created empty and filled only through update.
     */
    private val mCouponAdapter: CouponAdapter by lazy { CouponAdapter(listOf()) }

    private val mBinding: CenterCouponLayoutBinding

    /**
     * Last list passed to update. A click reports is_show as "1" when this list is non-empty and
     * "0" otherwise.
     */
    private var couponList = listOf<CouponEntity>()

    init {
        orientation = VERTICAL
        mBinding = CenterCouponLayoutBinding.inflate(LayoutInflater.from(context), this)
        mBinding.couponRecyclerview.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = mCouponAdapter
        }
        // Both sources pass through singleClick, but only the item clicks also get the scheduler
        // composer.
        Observable.merge(
            clicks().compose(RxUtil.singleClick()),
            mCouponAdapter.itemClicks().compose(RxUtil.singleClick()).compose(RxUtil.getSchedulerComposer())
        )
            .switchMap {
                // switchMap abandons a pending login wait if another tap arrives. take(1) with the
                // filter lets through only a single true result, so a declined login opens
                // nothing.
                LoginUtil.requestLogin(context)
                    .take(1)
                    .filter { b -> b }
            }
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {
                JDAnalytics.trackEvent("personalcenter", "mca_personalcenter_Click_couponcenter",
                    mapOf("is_show" to if (couponList.isNotEmpty()) "1" else "0"))
                context.startActivity(Intent(context, CouponListActivity::class.java))
            }
    }

    fun update(coupons: List<CouponEntity>) {
        couponList = coupons
        if (coupons.isNotEmpty()) {
            mBinding.couponRecyclerview.visibility = VISIBLE
            // With an empty list setNewData is not called, so the adapter keeps its old items
            // behind the hidden strip.
            mCouponAdapter.setNewData(coupons)
        } else {
            mBinding.couponRecyclerview.visibility = GONE
        }
    }

    private class CouponAdapter(data: List<CouponEntity>)
        : RxBaseQuickAdapter<CouponEntity, BaseViewHolder>(R.layout.item_coupon_center_new ,data) {
        override fun convert(holder: BaseViewHolder, item: CouponEntity) {
            val position = holder.layoutPosition
            val binding = holder.getBinding<ItemCouponCenterNewBinding>(ItemCouponCenterNewBinding::bind)
            val params = binding.root.layoutParams as ViewGroup.MarginLayoutParams
            // The last item gets no right margin and every other item gets 10dp, so the strip ends
            // flush. For example, with 3 coupons, positions 0 and 1 get the margin and position 2
            // does not.
            params.rightMargin = if (position == data.size - 1) 0 else SystemUtil.dip2px(mContext, 10f)
            binding.root.layoutParams = params

            // couponMode 1 shows a fixed amount formatted as a price followed by the "off" text.
            // Any other mode shows savedRate instead.
            if (item.couponMode == 1) {
                binding.tvDiscountAmount.text = mContext.getString(R.string.common_price, CommonUtil.makePrice(item.couponAmount))
                    .plus(" ").plus(mContext.getString(R.string.common_off))
            } else {
                // A missing or empty rate shows as "0"; otherwise a percent sign is ensured
                val rate = item.savedRate?.let {
                    if (it.isEmpty()) {
                        "0"
                    } else if (!it.endsWith("%")) {
                        "$it%"
                    } else {
                        it
                    }
                } ?: "0"
                binding.tvDiscountAmount.text = rate.plus(" ").plus(mContext.getString(R.string.common_off))
            }
            // A quota of 0 or less hides the minimum-spend line. A positive quota is shown as a
            // price using the float's toString form.
            val quota = item.couponQuota.toFloat()
            if (quota > 0) {
                binding.tvCouponQuota.visibility = VISIBLE
                binding.tvCouponQuota.text = mContext.getString(R.string.voucher_list_use_quota)
                    .plus(" ").plus(mContext.getString(R.string.common_price, quota.toString()))
            } else {
                binding.tvCouponQuota.visibility = GONE
            }
            // A startTime or endTime of 0 falls back to the batch start or batch end.
            binding.tvStartEndTime.text = CommonUtil.getCouponShowTimeNew(
                mContext, item.validityType, item.relativeDays,
                if (item.startTime == 0L) item.batchStart else item.startTime,
                if (item.endTime == 0L) item.batchEnd else item.endTime)
        }
    }
}
