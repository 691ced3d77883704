/*
 * Bottom-anchored, full-screen popup that lists a SKU's promotions and coupons in two vertical
 * lists and reacts to taps on their rows. The caller feeds data through updatePromotions and
 * updateCoupons and can watch windowDismiss for closing. The constructor context must be a
 * LifecycleOwner, because every click stream is auto-disposed against it, and the coupon flow also
 * casts it to BaseActivity for loading and toasts. Tapping an unclaimed coupon runs login, then a
 * coupon refresh, then the claim request, one after another. A claimed coupon opens a search of
 * the goods it applies to.
 */
package com.jd.mca.product.widget

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseViewHolder
import com.jakewharton.rxbinding4.view.clicks
import com.jd.mca.R
import com.jd.mca.api.ApiFactory
import com.jd.mca.api.entity.AggregateSku
import com.jd.mca.api.entity.CouponEntity
import com.jd.mca.api.entity.SkuPromo
import com.jd.mca.base.BaseActivity
import com.jd.mca.base.RxBaseQuickAdapter
import com.jd.mca.databinding.ItemProductCouponPopBinding
import com.jd.mca.databinding.ItemProductPromotionPopBinding
import com.jd.mca.databinding.ProductPromotionPopLayoutBinding
import com.jd.mca.search.SearchResultActivity
import com.jd.mca.util.CommonUtil
import com.jd.mca.util.LoginUtil
import com.jd.mca.util.ProductUtil
import com.jd.mca.util.PromotionUtil
import com.jd.mca.util.RxUtil
import com.jd.mca.util.SystemUtil
import com.jd.mca.util.TOAST_TYPE_ERROR
import com.jd.mca.util.toast
import com.jd.mca.util.jd.JDAnalytics
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

class ProductPromotionPopupWindow(context: Context) : PopupWindow(context) {

    private lateinit var mBinding: ProductPromotionPopLayoutBinding
    private var mSku: AggregateSku? = null
    /**
     * Hot subject with no replay, so only subscribers attached before a dismiss get that event.
     */
    private val mDismissSubject = PublishSubject.create<Unit>()
    private val mPromotionAdapter by lazy { PromotionAdapter(emptyList()) }
    internal val mCouponAdapter by lazy { CouponAdapter(emptyList()) }

    init {
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT
        isFocusable = true
        isTouchable = true
        isOutsideTouchable = true
        // The transparent background lets the full-screen root show what lies beneath, while
        // contentLayout carries the visible panel.
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        animationStyle = R.style.BottomAnimation
        // Bridges the platform dismiss callback, whether from dismiss(), an outside touch or the
        // back key, into the Rx stream returned by windowDismiss.
        setOnDismissListener {
            mDismissSubject.onNext(Unit)
        }

        ProductPromotionPopLayoutBinding.inflate(LayoutInflater.from(context),null, false).apply {
            mBinding = this
            contentView = root

            with(promotionRecyclerview) {
                layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                adapter = mPromotionAdapter
            }

            with(couponRecyclerview) {
                layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                adapter = mCouponAdapter
            }

            // Posted so that layoutParams already exist when the view is laid out; the panel is
            // capped at 80% of screen height, e.g. a 2000 px screen gives 1600 px.
            contentLayout.post {
                with(contentLayout) {
                    layoutParams = (layoutParams as ViewGroup.LayoutParams).apply {
                        height = (SystemUtil.getScreenHeight(context) * 0.8).toInt()
                    }
                }
            }

            // Because contentView is the full-screen root, a tap on the area around the panel
            // closes the popup, just like the close icon.
            Observable.merge(contentView.clicks(), closeImageview.clicks())
                .compose(RxUtil.singleClick())
                .to(RxUtil.autoDispose(context as LifecycleOwner))
                .subscribe { dismiss() }

            // The empty subscriber still installs a click listener, so taps inside the panel are
            // consumed there and do not reach the root's dismiss handler.
            contentLayout.clicks()
                .compose(RxUtil.singleClick())
                .to(RxUtil.autoDispose(context as LifecycleOwner))
                .subscribe { }

            mPromotionAdapter.itemClicks()
                .compose(RxUtil.singleClick())
                .to(RxUtil.autoDispose(context as LifecycleOwner))
                .subscribe {
                    mPromotionAdapter.data[it].apply {
                        // The tracking condition equals the navigation cases below combined: a
                        // gift row for a different, non-zero SKU, or a promoType 3 row.
                        if (promoSubType == 200
                            && giftSkuId != 0L
                            && !sameMainWare
                            || promoType == 3) {

                            JDAnalytics.trackEvent(
                                "goodsdetail",
                                "mca_goodsdetail_Click_promotion_pop_item",
                                mapOf(
                                    "skuID" to "${mSku?.skuId}",
                                    "promotionID" to "$promoId",
                                    "promotionType" to "$promoType",
                                    "promotionSubType" to "$promoSubType"
                                )
                            )
                        }

                        // Sub type 200 marks the per-gift rows built in updatePromotions; those
                        // open the gift's own detail page. Otherwise promoType 3 opens search
                        // results scoped to the promotion id.
                        if (promoSubType == 200) {
                            if (giftSkuId != 0L && !sameMainWare) {
                                ProductUtil.jumpProductDetail(giftSkuId)
                            }
                        } else if (promoType == 3) {
                            context.startActivity(Intent(context, SearchResultActivity::class.java).apply {
                                putExtra("TAG_ACTIVITY_ID", mPromotionAdapter.data[it].promoId)
                                putExtra("TAG_PAGE_ID", "goodsdetail")
                                putExtra("TAG_SOURCE", "gatherOrderGoodsDetail")
                            })

                            JDAnalytics.trackEvent(
                                "goodsdetail",
                                "Productdetail_PromoFloorPopup_Promo",
                                mapOf(
                                    "skuID" to "${mSku?.skuId}",
                                    "condition" to promoDesc,
                                    "promo_id" to "${promoId}",
                                    "promotion_type" to "${promoType}",
                                    "promotion_sub_type" to "${promoSubType}"
                                )
                            )
                        }
                    }
                }

            // Unclaimed coupons only. The taps run login, refetch, then claim in order; each
            // switchMap drops an earlier in-flight step if a new tap arrives.
            mCouponAdapter.itemClicks()
                .filter { mCouponAdapter.data[it].received == false } // Click voucher for the first time
                .compose(RxUtil.singleClick())
                .compose(RxUtil.getSchedulerComposer())
                .switchMap { position ->
                    LoginUtil.requestRegister(context)
                        .take(1)
                        .filter { it }
                        .map { position }
                }
                .switchMap { position ->
                    mSku?.let { sku ->
                        ApiFactory.getInstance().getSkuBatchCoupons(sku.skuId)
                            .doOnNext { result ->
                                val coupon = result.data?.content?.get(position)
                                JDAnalytics.trackEvent(
                                    "goodsdetail",
                                    "mca_goodsdetail_Click_coupon",
                                    mapOf(
                                        "voucherName" to coupon?.batchName,
                                        "voucherID" to coupon?.encryptedBatchId,
                                        "activeID" to "${coupon?.activityId}",
                                        "activeName" to "${coupon?.activityId}",
                                        "voucherAmount" to "${coupon?.couponAmount}",
                                        "discountRate" to "${coupon?.discountRate}",
                                        "voucherThreshold" to "${coupon?.couponQuota}"
                                    )
                                )

                                // A null payload keeps the current list and shows the server
                                // message, but only when the host is a BaseActivity.
                                if (result.data != null) {
                                    updateCoupons(result.data?.content)
                                } else {
                                    if (context is BaseActivity<*>) {
                                        context.toast(
                                            result.getMsg(context), TOAST_TYPE_ERROR
                                        )
                                    }
                                }
                            }
                            .map { position }
                            .onErrorResumeNext { Observable.empty<Int>() }
                    } ?: Observable.empty()
                }
                .switchMap { position ->
                    claimCoupon(position).map { position }
                        .onErrorResumeNext {
                            (context as BaseActivity<*>).dismissLoading()
                            Observable.empty<Int>()
                        }
                }
                .to(RxUtil.autoDispose(context as LifecycleOwner))
                .subscribe()

            // Claimed coupons instead open a search listing the goods the batch applies to and log
            // a "use" event.
            mCouponAdapter.itemClicks()
                .filter { mCouponAdapter.data[it].received == true } // Click voucher was received
                .compose(RxUtil.singleClick())
                .compose(RxUtil.getSchedulerComposer())
                .to(RxUtil.autoDispose(context as LifecycleOwner))
                .subscribe { position ->
                    mCouponAdapter.data[position].apply {
                        context.startActivity(Intent(context, SearchResultActivity::class.java).apply {
                            putExtra("TAG_BATCH_ID", batchId)
                            putExtra("TAG_SOURCE", "vouchersApplyGoodsDetail")
                            putExtra("TAG_PAGE_ID", "goodsdetail")
                        })

                        JDAnalytics.trackEvent(
                            "goodsdetail",
                            "mca_vouchersApply_Click_search",
                            mapOf(
                                "skuID" to "${mSku?.skuId}",
                                "search" to "vouchersApply",
                                "batchId" to "${batchId}",
                                "type" to "use"
                            )
                        )
                    }
                }
        }
    }

    /**
     * Stores the SKU for later coupon refetches and tracking, then rebuilds the promotion rows.
     * When getValidPromos returns null, the list and section visibility stay as they were. Promos
     * with promoType -1 are dropped.
     */
    fun updatePromotions(sku: AggregateSku) {
        mSku = sku
        PromotionUtil.getValidPromos(sku.promoList)?.filter { it.promoType != -1 }?.let {
            mBinding.promotionLayout.visibility = if (it.isEmpty()) View.GONE else View.VISIBLE
            val promotions = mutableListOf<SkuPromo>()
            // A promo with gifts becomes one row per gift. For example, a promo with two gifts
            // gives two rows, each carrying that gift's skuId, sameMainWare flag and, if present,
            // giftDesc as its text. A promo without gifts stays a single row.
            it.forEach { promo ->
                if (!promo.giftList.isNullOrEmpty()) {
                    promo.giftList?.forEach { gift ->
                        promotions.add(promo.copy().apply {
                            giftSkuId = gift.skuId
                            sameMainWare = gift.sameMainWare
                            gift.giftDesc?.let { promoDesc = it }
                        })
                    }
                } else {
                    promotions.add(promo)
                }
            }

            mPromotionAdapter.setNewData(promotions)
        }
    }

    /**
     * A null list leaves the section untouched, while an empty list hides it.
     */
    fun updateCoupons(coupons: List<CouponEntity>?) {
        coupons?.let {
            mBinding.couponLayout.visibility = if (it.isEmpty()) View.GONE else View.VISIBLE
            mCouponAdapter.setNewData(it)
        }
    }

    /**
     * Shows loading and logs a "get" event, then claims the coupon. Loading is cleared on any
     * response. A success whose data list is non-empty marks the row received and redraws the
     * list. A failure or a null body shows the server message and emits nothing. An empty list
     * also emits nothing, so the caller's map never fires in those cases.
     */
    private val claimCoupon: (position: Int) -> Observable<Unit> = { position ->
        val coupon = mCouponAdapter.data[position]
        (context as BaseActivity<*>).showLoading()
        JDAnalytics.trackEvent(
            "goodsdetail", "mca_vouchersApply_Click_search",
            mapOf(
                "batchId" to "${coupon.batchId}",
                "skuID" to "${mSku?.skuId}",
                "type" to "get"
            )
        )
        ApiFactory.getInstance().claimCoupon(coupon.encryptedBatchId, coupon.activityId).doOnNext {
            // Resolves against BaseActivity because of the cast a few lines above.
            context.dismissLoading()
        }.switchMap { state ->
            if (state.success == true) {
                state.data?.let { data ->
                    Observable.just(data)
                } ?: run {
                    (context as Activity).toast(state.getMsg(context), TOAST_TYPE_ERROR)
                    Observable.empty<List<Int>>()
                }
            } else {
                (context as Activity).toast(state.getMsg(context), TOAST_TYPE_ERROR)
                Observable.empty<List<Int>>()
            }
        }.filter { it.isNotEmpty() }.doOnNext {
            // Mutates the adapter's own item, so the later filters send the next tap on this row
            // to the "use" branch.
            coupon.received = true
            mCouponAdapter.notifyDataSetChanged()
        }.map { Unit }
    }

    /**
     * Emits once per dismissal; it never completes, so subscribers should bind it to a lifecycle.
     */
    fun windowDismiss(): Observable<Unit> = mDismissSubject

    internal class PromotionAdapter(data: List<SkuPromo>) : RxBaseQuickAdapter<SkuPromo, BaseViewHolder>(R.layout.item_product_promotion_pop, data) {
        override fun convert(baseViewHolder: BaseViewHolder, item: SkuPromo) = with(getBinding(baseViewHolder, ItemProductPromotionPopBinding::bind)) {
            promotionDecorationView.updatePromotion(item, false, usePromoTitle = false)
            promotionDescTextview.text = item.promoDesc
            // Shows the arrow for rows that navigate on tap. Unlike the click handler, it does not
            // check giftSkuId, so a gift row with id 0 shows the arrow but does nothing when
            // tapped.
            promotionNextIcon.visibility = if ((item.promoSubType == 200
                        && !item.sameMainWare)
                || item.promoType == 3) View.VISIBLE else View.INVISIBLE
        }
    }

    internal class CouponAdapter(data: List<CouponEntity>) :
        RxBaseQuickAdapter<CouponEntity, BaseViewHolder>(R.layout.item_product_coupon_pop, data) {
        /**
         * Binds each coupon row, deriving the validity text and the claimed state from the entity.
         */
        override fun convert(baseViewHolder: BaseViewHolder, item: CouponEntity) =
            with(getBinding(baseViewHolder, ItemProductCouponPopBinding::bind)) {
                // Fall back to the batch period when the coupon has no own start or end time
                val useTime = CommonUtil.getCouponShowTimeNew(
                    mContext, item.validityType, item.relativeDays,
                    if (item.startTime == 0L) item.batchStart else item.startTime,
                    if (item.endTime == 0L) item.batchEnd else item.endTime
                )
                // The claimed state is passed as 1 for received and -1 otherwise; the final false
                // is passed through unchanged.
                viewCouponLeft.updateData(
                    item.couponMode, item.couponAmount, item.savedRate,
                    item.couponQuota, useTime, if (item.received) 1 else -1,
                    item.expireInDays, item.ruleDescDetail, false
                )
            }
    }
}
