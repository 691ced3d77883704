/*
 * A horizontally scrolling coupon strip that lets the user claim a coupon or open a search for
 * goods it applies to, and records analytics for clicks and exposure. The host passes coupons and
 * tracking params to setData, which picks a card layout for each coupon and gives the list to
 * CmsCouponAdapter. In init, two pipelines subscribe to the adapter's child clicks. The claim
 * pipeline calls ApiFactory and, on success, emits on the subject that onRefresh returns so the
 * host can reload; the other pipeline starts SearchResultActivity. The pipelines cast context to
 * BaseActivity and LifecycleOwner and are disposed with that lifecycle. Exposure is tracked once
 * per module entity and once per coupon through innerExportExposedData flags.
 */
package com.jd.mca.cms.widget

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import com.jd.mca.R
import com.jd.mca.api.ApiFactory
import com.jd.mca.base.BaseActivity
import com.jd.mca.base.BaseQuickViewHolder
import com.jd.mca.base.RxBaseMultiQuickAdapter
import com.jd.mca.cms.CMSUtil
import com.jd.mca.components.cms.CMSCoupon
import com.jd.mca.components.cms.CMSEntity
import com.jd.mca.databinding.CmsCouponScrollViewBinding
import com.jd.mca.home.base.IViewExposedCallback
import com.jd.mca.search.SearchResultActivity
import com.jd.mca.util.CommonUtil
import com.jd.mca.util.LoginUtil
import com.jd.mca.util.RxUtil
import com.jd.mca.util.SystemUtil
import com.jd.mca.util.jd.JDAnalytics
import com.jd.mca.util.TOAST_TYPE_ERROR
import com.jd.mca.util.TOAST_TYPE_SUCCESS
import com.jd.mca.util.toast
import io.reactivex.rxjava3.subjects.PublishSubject
import java.io.Serializable

class CMSCouponScrollView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr), IViewExposedCallback<CMSEntity> {

    /**
     * Inflated with attachToParent true, so the layout becomes the only child of this FrameLayout.
     */
    private val binding: CmsCouponScrollViewBinding = CmsCouponScrollViewBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Starts empty; setData replaces the list each time.
     */
    private val adapter: CmsCouponAdapter = CmsCouponAdapter(emptyList())
    /**
     * A PublishSubject, so only observers already subscribed when a claim succeeds receive the
     * signal; nothing is replayed.
     */
    private val refreshSubject: PublishSubject<Unit> = PublishSubject.create()
    /**
     * Stays empty until setData runs; onViewExposed sends a copy of it with the module exposure
     * event.
     */
    private var trackParams = mapOf<String, String>()

    init {
        // Horizontal orientation lets the cards scroll sideways; the widths set in convert decide
        // how many fit on screen.
        binding.rvCoupon.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.rvCoupon.adapter = adapter

        //领取优惠券
        adapter.itemChildClicks()
                .compose(RxUtil.singleClick())
                .filter { it.view.id == R.id.tv_claim }
                .filter { adapter.data[it.position]?.run { this.batchId != null && this.activityId != null } ?: false }
                .switchMap { clickItem ->
                    LoginUtil.requestRegister(context, false)
                            .take(1)
                            .filter { it }
                            .map { clickItem }
                }
                .doOnNext {
                    (context as BaseActivity<*>).showLoading(false)
                }
                .switchMap { item ->
                    val coupon = adapter.data[item.position]
                    // To reach this point, a click passed the single-click throttle, hit tv_claim
                    // on a coupon that has both batchId and activityId, and the login/register
                    // check emitted true; the loading dialog is already showing. Missing ids are
                    // sent to analytics as "-100".
                    val properties = mapOf("moduleID" to "APP_COUPON_ACT_MANUAL",
                            "status" to "${coupon.showType}",
                            "activityId" to (coupon.activityId?:"-100"),
                            "batchId" to (coupon.batchId?.toString()?:"-100"),
                            "positionNumber" to "${item.position}")
                    // The click event is tracked before the claim request, so it is recorded
                    // whether or not the claim succeeds.
                    JDAnalytics.trackEvent("specialpage", "mca_specialpage_Click_vouchers", properties)
                    // Because this is a switchMap, a newer claim click that passes the filters
                    // drops the result of any request still in flight. The request uses
                    // encryptedBatchId, while analytics uses batchId.
                    ApiFactory.instance.claimCoupon("${coupon.encryptedBatchId}", "${coupon.activityId}")
                }
                .doOnNext {
                    (context as BaseActivity<*>).dismissLoading()
                }
                .to(RxUtil.autoDispose(context as LifecycleOwner))
                .subscribe {
                    // Comparing with true makes a null success flag count as a failure, so retMsg
                    // is shown in an error toast.
                    if (it.success == true) {
                        ((context as? BaseActivity<*>)?.toast(context.getString(R.string.voucher_claim_successfully), TOAST_TYPE_SUCCESS))
                        // This view does not change the coupon's showType itself; it only signals
                        // the host, which must reload and call setData for the card to show as
                        // claimed.
                        refreshSubject.onNext(Unit)
                    } else {
                        ((context as? BaseActivity<*>)?.toast(it.retMsg, TOAST_TYPE_ERROR))
                    }
                }

        //去使用
        adapter.itemChildClicks()
                .compose(RxUtil.singleClick())
                .filter { it.view.id == R.id.tv_go_shopping }
                .filter { adapter.data[it.position]?.run { this.batchId != null  } ?: false }
                .switchMap { clickItem ->
                    LoginUtil.requestRegister(context, false)
                            .take(1)
                            .filter { it }
                            .map { clickItem }
                }
                .to(RxUtil.autoDispose(context as LifecycleOwner))
                .subscribe { item ->
                    val coupon = adapter.data[item.position]
                    // Unlike claiming, this path only needs batchId, makes no request and shows no
                    // loading. It sends the same click event name as the claim path, and status
                    // tells the two apart.
                    val properties = mapOf("moduleID" to "APP_COUPON_ACT_MANUAL",
                            "status" to "${coupon.showType}",
                            "activityId" to (coupon.activityId?:"-100"),
                            "batchId" to (coupon.batchId?.toString()?:"-100"),
                            "positionNumber" to "${item.position}")
                    JDAnalytics.trackEvent("specialpage", "mca_specialpage_Click_vouchers", properties)
                    val intent = Intent(context, SearchResultActivity::class.java)
                    // batchId is passed as Serializable under TAG_BATCH_ID; a null batchId cannot
                    // get here because of the filter above.
                    intent.putExtra("TAG_BATCH_ID", adapter.data[item.position]?.batchId as Serializable?)
                    intent.putExtra("TAG_SOURCE", "specialpageVouchersApplyCoupon")
                    intent.putExtra("TAG_PAGE_ID", "specialpage")
                    // context here is the host activity (cast earlier), so the activity starts in
                    // its task without a NEW_TASK flag.
                    context.startActivity(intent)
                }
    }

    /**
     * Returns the subject itself rather than an Observable view, so callers can subscribe and
     * could also emit into it.
     */
    fun onRefresh() = this.refreshSubject

    fun setData(data: List<CMSCoupon>, trackParams: Map<String, String>) {
        // One coupon gets viewType 1 (the full-width layout); two or more all get viewType 2. An
        // empty list runs no loop and clears the adapter. The passed coupon objects are modified
        // in place.
        if (data.size == 1) {
            data[0].apply {
                viewType = 1
            }
        } else {
            data.forEach {
                it.viewType = 2
            }
        }
        adapter.setNewData(data)
        // Stored after the data, so the next module exposure event carries these params.
        this.trackParams = trackParams
    }

    /**
     * The flag lives on the CMSEntity, so the module is tracked once per entity object. A new
     * entity from a reload is tracked again.
     */
    override fun onViewExposed(data: CMSEntity?, position: Int) {
        if (data == null) return
        if (!data.innerExportExposedData) {
            data.innerExportExposedData = true
            CMSUtil.trackExposureEvent(context, null, null, trackParams.toMutableMap())
        }
    }

    /**
     * Registers a layout for each viewType value that setData assigns: 1 for one row with one
     * card, 2 for one row with several cards.
     */
    class CmsCouponAdapter(data: List<CMSCoupon>) : RxBaseMultiQuickAdapter<CMSCoupon, CmsCouponAdapter.CMSCouponViewHolder>(data, true) {
        init {
            addItemType(1, R.layout.cms_claim_coupon_one_row_one)
            addItemType(2, R.layout.cms_claim_coupon_one_row_more)
        }

        override fun convert(holder: CMSCouponViewHolder, item: CMSCoupon) {
            // Registering both ids is what feeds the two itemChildClicks pipelines in the outer
            // view's init.
            holder.addOnClickListener(R.id.tv_claim)
            holder.addOnClickListener(R.id.tv_go_shopping)
            val itemView = holder.itemView
            val claimContainer: ConstraintLayout = itemView.findViewById(R.id.cl_container)
            val description: TextView = itemView.findViewById(R.id.tv_description)
            val discountAmount: TextView = itemView.findViewById(R.id.tv_discount_amount)
            val off: TextView = itemView.findViewById(R.id.tv_off)
            val claim: TextView = itemView.findViewById(R.id.tv_claim)
            val goShopping: TextView = itemView.findViewById(R.id.tv_go_shopping)
            val over: TextView = itemView.findViewById(R.id.tv_over)
            val validation: TextView = itemView.findViewById(R.id.tv_validation)
            val statusContainer: ConstraintLayout = itemView.findViewById(R.id.cl_status)
            val statusText: TextView = itemView.findViewById(R.id.tv_status)
            val statusIcon: ImageView = itemView.findViewById(R.id.iv_status)

            // The card's position in the list decides its outer margins below.
            val position = holder.layoutPosition
            val layoutParams = itemView.layoutParams as ViewGroup.MarginLayoutParams

            // Widths are in pixels from dp values. With one card, width = screen − 24dp and both
            // margins are 12dp, so the card fills the row. With two cards, 12 + 9 + 12 = 33dp of
            // margins, so (screen − 33dp) / 2 makes both cards fill the screen exactly. With three
            // or more, (screen − 45dp) / 2 leaves about 12dp of the next card in view. For
            // example, on a 360dp screen each card is 157.5dp.
            when (data.size) {
                1 -> {
                    layoutParams.width = SystemUtil.getScreenWidth(mContext) - SystemUtil.dip2px(mContext, 24f)
                    layoutParams.marginStart = SystemUtil.dip2px(mContext, 12f)
                    layoutParams.marginEnd = SystemUtil.dip2px(mContext, 12f)
                }
                2 -> {
                    layoutParams.width = (SystemUtil.getScreenWidth(mContext) - SystemUtil.dip2px(mContext, 33f)) / 2
                    val left = if (position == 0) SystemUtil.dip2px(mContext, 12f) else SystemUtil.dip2px(mContext, 9f)
                    val right = if (position == 1) SystemUtil.dip2px(mContext, 12f) else 0
                    layoutParams.marginStart = left
                    layoutParams.marginEnd = right
                }
                else -> {
                    layoutParams.width = (SystemUtil.getScreenWidth(mContext) - SystemUtil.dip2px(mContext, 45f)) / 2
                    val left = if (position == 0) SystemUtil.dip2px(mContext, 12f) else SystemUtil.dip2px(mContext, 9f)
                    val right = if (position == data.size - 1) SystemUtil.dip2px(mContext, 12f) else 0
                    layoutParams.marginStart = left
                    layoutParams.marginEnd = right
                }
            }
            // Assigning the params back makes the view request a new layout with the changed width
            // and margins.
            itemView.layoutParams = layoutParams

            description.text = item.ruleDescDetail
            when (item.couponMode) {
                2 -> {
                    // Percentage mode: "15" shows as "15%", "15%" stays the same, and null or
                    // empty shows "0" with no percent sign.
                    discountAmount.text = item.savedRate.let { if (it.isNullOrEmpty()) "0" else if (it.endsWith("%")) it else "${it}%" }
                }
                else -> {
                    // Every mode other than 2 shows a fixed amount, formatted by makePrice inside
                    // the common_price string.
                    discountAmount.text = mContext.getString(R.string.common_price, CommonUtil.makePrice("${item.couponAmount}", true))

                }
            }

            over.text = "${itemView.context.getString(R.string.voucher_list_use_quota)} ${itemView.context.getString(R.string.common_price, "${item.couponQuota}")}"
            // Null relativeDays, startTime or endTime become 0 before formatting.
            validation.text = CommonUtil.getCouponShowTimeNew(mContext, item.validityType, (item.relativeDays?:0).toInt(), item.startTime?:0, item.endTime?:0)

            // Only showType 1, 7, 4 and 5 are handled. Any other value matches no branch, so the
            // views keep whatever state this recycled holder was last given.
            when (item.showType) {
                //已领取
                1 -> {
                    // Claimed: the claim button is hidden, "go shopping" is shown and tappable,
                    // and the claimed badge appears.
                    claimContainer.isEnabled = true
                    claim.visibility = View.GONE
                    goShopping.visibility = View.VISIBLE
                    goShopping.isClickable = true
                    goShopping.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary))
                    statusContainer.visibility = View.VISIBLE
                    statusText.text = mContext.getString(R.string.voucher_claim_successfully)
                    statusText.setTextColor(ContextCompat.getColor(mContext, R.color.color_ffcec3))
                    statusIcon.setImageResource(R.drawable.cms_coupon_status_background)

                    discountAmount.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary))
                    off.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary))
                    over.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary))
                    description.setTextColor(ContextCompat.getColor(mContext, R.color.text_66))
                    validation.setTextColor(ContextCompat.getColor(mContext, R.color.text_99))
                }
                //已领取，去使用不可点
                7 -> {
                    // Same as showType 1, except "go shopping" is faded to 30% alpha and made not
                    // clickable.
                    claimContainer.isEnabled = true
                    claim.visibility = View.GONE
                    goShopping.visibility = View.VISIBLE
                    goShopping.isClickable = false
                    goShopping.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary_alpha_30))
                    statusContainer.visibility = View.VISIBLE
                    statusText.text = mContext.getString(R.string.voucher_claim_successfully)
                    statusText.setTextColor(ContextCompat.getColor(mContext, R.color.color_ffcec3))
                    statusIcon.setImageResource(R.drawable.cms_coupon_status_background)

                    discountAmount.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary))
                    off.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary))
                    over.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary))
                    description.setTextColor(ContextCompat.getColor(mContext, R.color.text_66))
                    validation.setTextColor(ContextCompat.getColor(mContext, R.color.text_99))
                }
                //未领取
                4 -> {
                    claimContainer.isEnabled = true
                    // Claimable: isClickable is set back to true because a recycled holder may
                    // have been in the upcoming state, which turns it off.
                    claim.isClickable = true
                    claim.visibility = View.VISIBLE
                    goShopping.visibility = View.GONE
                    statusContainer.visibility = View.GONE
                    claim.background = ContextCompat.getDrawable(mContext, R.drawable.background_fe5620_radius_4)

                    discountAmount.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary))
                    off.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary))
                    over.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary))
                    description.setTextColor(ContextCompat.getColor(mContext, R.color.text_66))
                    validation.setTextColor(ContextCompat.getColor(mContext, R.color.text_99))
                }
                //即将开始
                5 -> {
                    // Upcoming: the claim button is shown but grey and not clickable, the
                    // container is disabled, and all text turns grey.
                    claimContainer.isEnabled = false
                    claim.isClickable = false
                    claim.visibility = View.VISIBLE
                    goShopping.visibility = View.GONE
                    statusContainer.visibility = View.VISIBLE
                    statusText.text = mContext.getString(R.string.cms_claim_coupon_upcoming)
                    statusText.setTextColor(ContextCompat.getColor(mContext, R.color.color_e0e0e0))
                    statusIcon.setImageResource(R.drawable.cms_coupon_status_background_unavailable)
                    claim.background = ContextCompat.getDrawable(mContext, R.drawable.background_bbbbbb_radius_4)

                    discountAmount.setTextColor(ContextCompat.getColor(mContext, R.color.color_bbbbbb))
                    off.setTextColor(ContextCompat.getColor(mContext, R.color.color_bbbbbb))
                    over.setTextColor(ContextCompat.getColor(mContext, R.color.color_bbbbbb))
                    description.setTextColor(ContextCompat.getColor(mContext, R.color.color_bbbbbb))
                    validation.setTextColor(ContextCompat.getColor(mContext, R.color.color_bbbbbb))
                }
            }
        }

        /**
         * Tracks exposure for each coupon, once per CMSCoupon object, using the
         * innerExportExposedData flag on the coupon rather than on the module entity.
         */
        inner class CMSCouponViewHolder(view: View) : BaseQuickViewHolder<CMSCoupon>(view) {
            override fun onViewExposed(data: CMSCoupon?, position: Int) {
                // The base handling runs first, before the early return on null data.
                super.onViewExposed(data, position)
                if (data == null) return
                if (!data.innerExportExposedData) {
                    data.innerExportExposedData = true
                    val properties = mapOf("moduleID" to "APP_COUPON_ACT_MANUAL",
                            "status" to "${data.showType}",
                            "activityId" to (data.activityId?:"-100"),
                            "batchId" to (data.batchId?.toString()?:"-100"),
                            "positionNumber" to "$position")
                    JDAnalytics.trackEvent("specialpage", "mca_specialpage_Exposure_vouchers", properties)
                }
            }
        }
    }

}
