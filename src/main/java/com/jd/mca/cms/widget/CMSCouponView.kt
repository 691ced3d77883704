/*
 * Renders one CMS coupon floor as a vertical LinearLayout: a background image scaled to the screen
 * width, the coupon amount and quota, and a claim button, a use button or neither, depending on
 * showType. The init block wires both buttons once as Rx streams. Each tap is debounced, tracked
 * and gated on login. A claim tap then calls the claim API, and a use tap opens search results for
 * the coupon's batch. Taps do nothing until setData stores a coupon with a batchId. A successful
 * claim emits on the subject returned by onRefresh so the host can reload.
 */
package com.jd.mca.cms.widget

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.LifecycleOwner
import com.jakewharton.rxbinding4.view.clicks
import com.jd.mca.R
import com.jd.mca.api.ApiFactory
import com.jd.mca.base.BaseActivity
import com.jd.mca.cms.CMSUtil
import com.jd.mca.components.cms.CMSCoupon
import com.jd.mca.components.cms.CMSImage
import com.jd.mca.components.cms.ExportExposedEntity
import com.jd.mca.databinding.CmsCouponViewBinding
import com.jd.mca.home.base.IViewExposedCallback
import com.jd.mca.search.SearchResultActivity
import com.jd.mca.util.CommonUtil
import com.jd.mca.util.ImageUtil
import com.jd.mca.util.LoginUtil
import com.jd.mca.util.RxUtil
import com.jd.mca.util.SystemUtil
import com.jd.mca.util.jd.JDAnalytics
import com.jd.mca.util.TOAST_TYPE_ERROR
import com.jd.mca.util.toast
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * trackParams is written in place by setData and by both click streams, so the caller's map gains
 * those keys too.
 */
class CMSCouponView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    val trackParams: MutableMap<String, Any>,
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes),
    IViewExposedCallback<ExportExposedEntity> {
    private lateinit var mBinding: CmsCouponViewBinding
    /**
     * Emits once per successful claim. Callers reach it through onRefresh.
     */
    private val refreshSubject: PublishSubject<Unit> = PublishSubject.create()
    private var mCoupon: CMSCoupon? = null

    init {
        inflateView()
    }

    /**
     * Both streams cast context to LifecycleOwner for auto-disposal, and the claim stream also
     * casts it to BaseActivity, so this view must be built with such a context.
     */
    @SuppressLint("CheckResult")
    private fun inflateView() {
        orientation = VERTICAL
        mBinding = CmsCouponViewBinding.inflate(LayoutInflater.from(context), this, true)

        mBinding.btnCouponGet.clicks()
            .compose(RxUtil.singleClick())
            .filter { mCoupon?.batchId != null && mCoupon?.activityId != null }
            .doOnNext {
                // The "type" key stays in the shared map, so later exposure events also carry
                // whichever type was tapped last.
                JDAnalytics.trackEvent(
                    CommonUtil.getPageId(context),
                    "mca_specialpage_Click_vouchers",
                    trackParams.apply { put("type", "get") }
                )
            }
            .switchMap { clickItem ->
                LoginUtil.requestRegister(context, false)
                    .take(1)
                    .filter { it }
                    .map { clickItem }
            }
            .doOnNext { (context as BaseActivity<*>).showLoading() }
            .switchMap {
                // The !! relies on the earlier filter having seen a non-null activityId. switchMap
                // drops a pending claim if a newer tap gets through.
                ApiFactory.getInstance()
                    .claimCoupon(mCoupon?.encryptedBatchId.toString(), mCoupon!!.activityId!!)
            }
            .doOnNext { (context as BaseActivity<*>).dismissLoading() }
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {
                // A non-null data field counts as success. Otherwise the server's message is shown
                // as an error toast and no refresh is emitted.
                if (it.data != null) {
                    (context as? BaseActivity<*>)
                        ?.toast(context.getString(R.string.voucher_claim_successfully))
                    refreshSubject.onNext(Unit)
                } else {
                    (context as? BaseActivity<*>)?.toast(it.getMsg(context), TOAST_TYPE_ERROR)
                }
            }

        // Unlike claiming, using a coupon needs only batchId. As in the claim stream, the login
        // step passes the tap on only when requestRegister's first value is true.
        mBinding.btnCouponUse.clicks()
            .compose(RxUtil.singleClick())
            .filter { mCoupon?.batchId != null }
            .doOnNext {
                JDAnalytics.trackEvent(
                    CommonUtil.getPageId(context),
                    "mca_specialpage_Click_vouchers",
                    trackParams.apply { put("type", "use") }
                )
            }
            .switchMap { clickItem ->
                LoginUtil.requestRegister(context, false)
                    .take(1)
                    .filter { it }
                    .map { clickItem }
            }
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {
                context.startActivity(
                    Intent(this@CMSCouponView.context, SearchResultActivity::class.java)
                        .apply {
                            putExtra("TAG_BATCH_ID", mCoupon?.batchId)
                            putExtra("TAG_SOURCE", "specialpageVouchersApplyCoupon")
                            putExtra("TAG_PAGE_ID", "specialpage")
                        }
                )
            }
    }

    fun onRefresh(): PublishSubject<Unit> = refreshSubject

    fun setData(
        image: CMSImage?, data: CMSCoupon?, mActivityID: String = "",
        index: Int, floorName: String? = null, floorId: Long = 0,
    ) {
        this.mCoupon = data
        // With null data, mCoupon becomes null, so both click filters drop taps, while the views
        // keep whatever was bound before.
        if (data != null) {
            trackParams["moduleID"] = "APP_COUPON"
            trackParams["activeID"] = mActivityID
            trackParams["floorNumber"] = "$index"
            trackParams["floorName"] = "$floorName"
            trackParams["floorId"] = "$floorId"
            trackParams["batchId"] = "${mCoupon?.batchId}"

            // Scale the background to the screen width, keeping the image's aspect ratio
            mBinding.couponBackground.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                // The fallback ratio is 94/375 ≈ 0.2507. On a 1080-pixel-wide screen this gives a
                // height of 270 pixels.
                val aspectRatio = (image?.baseHeight ?: 94.0f).toFloat() / (image?.baseWidth ?: 375.0f).toFloat()
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = (SystemUtil.getScreenWidth(context) * aspectRatio).toInt()
                image?.imgUrl?.let {
                    ImageUtil.loadImageBackground(mBinding.couponBackground, it)
                }
            }

            data.couponQuota?.let {
                mBinding.tvCouponQuota.text = context.getString(R.string.center_coupon_quota, it)
            }
            // In mode 2 the amount is a rate. "15" becomes "15%", "15%" stays as is, and a null or
            // empty rate shows "0". Any other mode is shown as a formatted price.
            if (data.couponMode == 2) {
                val showAmount = if (data.savedRate.isNullOrEmpty()) {
                    "0"
                } else {
                    if (data.savedRate?.endsWith("%") == false) {
                        "${data.savedRate}%"
                    } else {
                        data.savedRate
                    }
                }
                mBinding.tvCouponAmount.text = showAmount
            } else {
                mBinding.tvCouponAmount.text =
                    context.getString(R.string.common_price, CommonUtil.makePrice(data.couponAmount.toString()))
            }
            // 1 shows only the use button, 4 shows only the claim button, and 5 disables the
            // coupon texts and hides both buttons. Any other value leaves the previous enabled and
            // visibility state untouched.
            when (data.showType) {
                1 -> {
                    mBinding.couponLayout.isEnabled = true
                    mBinding.tvCouponAmount.isEnabled = true
                    mBinding.tvCouponOff.isEnabled = true
                    mBinding.tvCouponQuota.isEnabled = true
                    mBinding.btnCouponGet.visibility = GONE
                    mBinding.btnCouponUse.visibility = VISIBLE
                }
                4 -> {
                    mBinding.couponLayout.isEnabled = true
                    mBinding.tvCouponAmount.isEnabled = true
                    mBinding.tvCouponOff.isEnabled = true
                    mBinding.tvCouponQuota.isEnabled = true
                    mBinding.btnCouponGet.visibility = VISIBLE
                    mBinding.btnCouponUse.visibility = GONE
                }
                5 -> {
                    mBinding.couponLayout.isEnabled = false
                    mBinding.tvCouponAmount.isEnabled = false
                    mBinding.tvCouponOff.isEnabled = false
                    mBinding.tvCouponQuota.isEnabled = false
                    mBinding.btnCouponGet.visibility = GONE
                    mBinding.btnCouponUse.visibility = GONE
                }
            }
        }
    }

    override fun onViewExposed(data: ExportExposedEntity?, position: Int) {
        if (data == null) {
            return
        }
        // The flag on the entity limits exposure tracking to one event per entity, however often
        // the view is reported as exposed.
        if (!data.innerExportExposedData) {
            data.innerExportExposedData = true
            CMSUtil.trackExposureEvent(
                context, trackParams = trackParams,
                eventId = CMSUtil.buildExposureEventId("", CommonUtil.getPageId(context))
            )
        }
    }
}
