/*
 * Shows a card with a horizontal list of SKUs taken from a CMS entity, and stays hidden until
 * `setData` supplies a non-empty `skus` list. `init` wires three click streams, each disposed with
 * the hosting `LifecycleOwner`: tapping an item opens product detail, tapping its cart button adds
 * it to the cart, and tapping the card opens `NewUserActivity`. Every click and exposure event
 * copies `adapter.trackParams`, so floor data is only present after `setData` has filled it. The
 * code casts `context` to both `LifecycleOwner` and `BaseActivity`, so any other host throws
 * `ClassCastException`.
 */
package com.jd.mca.cms.widget

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.cardview.widget.CardView
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager

import com.jakewharton.rxbinding4.view.clicks
import com.jd.mca.R
import com.jd.mca.api.ApiFactory
import com.jd.mca.api.entity.AggregateSku
import com.jd.mca.base.BaseActivity
import com.jd.mca.base.BaseQuickViewHolder
import com.jd.mca.base.RxBaseQuickAdapter
import com.jd.mca.cart.animator.CartAnimation
import com.jd.mca.cart.animator.CartAnimationHelper
import com.jd.mca.cms.CMSUtil
import com.jd.mca.components.cms.CMSEntity
import com.jd.mca.databinding.HomeNewUserLayoutBinding
import com.jd.mca.databinding.ItemHomeNewUserSkuScrollBinding
import com.jd.mca.home.base.IViewExposedCallback
import com.jd.mca.home.fragment.HomeFragment
import com.jd.mca.newuser.NewUserActivity
import com.jd.mca.util.CartUtil
import com.jd.mca.util.CommonUtil
import com.jd.mca.util.ProductUtil
import com.jd.mca.util.RxUtil
import com.jd.mca.util.SystemUtil
import com.jd.mca.util.jd.JDAnalytics
import com.jd.mca.util.firebase.FirebaseAnalyticsUtil

/**
 * Horizontally scrolling list of new-user SKUs on a CMS page.
 */
class CMSNewUserSkuScrollView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : CardView(context, attrs, defStyleAttr), IViewExposedCallback<CMSEntity>, LifecycleObserver {

    /**
     * Set on every `setData` call to the latest entity.
     */
    private var data: CMSEntity? = null
    /**
     * Empty backing list passed to the adapter when it is created; `setNewData` later replaces the
     * adapter's data.
     */
    private val skus = arrayListOf<AggregateSku>()
    private val adapter: NewUserSkuAdapter by lazy { NewUserSkuAdapter(skus) }
    /**
     * Resolved lazily from `context` on the first tracked event.
     */
    private val mPageId by lazy { CommonUtil.getPageId(context) }

    private lateinit var mBinding: HomeNewUserLayoutBinding

    init {
        mBinding = HomeNewUserLayoutBinding.inflate(LayoutInflater.from(context), this, true)
        setCardBackgroundColor(Color.TRANSPARENT)
        cardElevation = 0f
        // Stays GONE until `setData` finds at least one SKU.
        visibility = View.GONE
        mBinding.rvNewUser.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        mBinding.rvNewUser.adapter = adapter
        // Item taps: `singleClick` throttles repeated taps, and `autoDispose` ends the
        // subscription with the host lifecycle.
        adapter
                .itemClicks()
                .compose(RxUtil.singleClick())
                .compose(RxUtil.getSchedulerComposer())
                .to(RxUtil.autoDispose(context as LifecycleOwner))
                .subscribe { position ->
                    val sku: AggregateSku = adapter.data[position]
                    val skuId: Long = sku.skuId
                    // Uses `midImg` when `thumbnail` is null.
                    ProductUtil.jumpProductDetail(skuId, sku.skuName, sku.thumbnail ?: sku.midImg)
                    // Works on a copy so the per-click keys never leak into the shared
                    // `trackParams`.
                    val param = adapter.trackParams.toMutableMap()
                    param["skuID"] = sku.skuId.toString()
                    param["skuName"] = sku.skuName.toString()
                    JDAnalytics.trackEvent(
                            mPageId,
                        CMSUtil.buildClickEventId(pageId = mPageId),
                            CMSUtil.buildEventParam(param),
                    )
                }
        // Cart button: loading is shown first, then `switchMap` runs `addCart`. A new tap arriving
        // before the reply replaces the pending request. `dismissLoading` and the toast run on
        // each result that comes back.
        adapter
                .itemChildClicks()
                .compose(RxUtil.singleClick())
                .compose(RxUtil.getSchedulerComposer())
                .doOnNext { (context as BaseActivity<*>).showLoading() }
                .switchMap { c ->
                    val itemBinding = adapter.getViewByPosition(mBinding.rvNewUser, adapter.headerLayoutCount + c.position, R.id.sku_image_view)
                    if (itemBinding != null) {
                        val builder = CartAnimation.Builder((context as BaseActivity<*>))
                        builder
                                .withStartPosition(CartAnimationHelper.getCoordinate(itemBinding, true))
                                .withInitialSize(CartAnimationHelper.getViewSize(c.view))
                                .create()
                    }
                    val skuByClickPosition: AggregateSku = adapter.data[c.position]
                    JDAnalytics.trackEvent(
                            mPageId,
                        CMSUtil.buildAddCartEventId(pageId = mPageId),
                            CMSUtil.buildEventParam(adapter.trackParams.toMutableMap().also {
                                it["positionNumber"] = c.position.toString()
                                it["skuID"] = skuByClickPosition.skuId.toString()
                                it["skuName"] = skuByClickPosition.skuName
                            }))
                    // Adds the SKU's `startBuyUnitNum` as the quantity. Firebase is told only when
                    // `success` is exactly true, so null or false is skipped.
                    ApiFactory.getInstance().addCart(skuByClickPosition.skuId, skuByClickPosition.startBuyUnitNum.toInt()).doOnNext {
                        if (it.success == true) {
                            FirebaseAnalyticsUtil.trackAddToCart(skuByClickPosition, skuByClickPosition.startBuyUnitNum.toInt())
                        }
                    }
                }.doOnNext { (context as BaseActivity<*>).dismissLoading() }
                .to(RxUtil.autoDispose(context as LifecycleOwner))
                .subscribe { addResult -> CartUtil.showAddToast(addResult, context) }
        // Tapping the card outside the buttons sends a click event with only the floor params,
        // then opens `NewUserActivity`.
        clicks().compose(RxUtil.singleClick()).to(RxUtil.autoDispose(context as LifecycleOwner)).subscribe {
            JDAnalytics.trackEvent(
                    mPageId,
                CMSUtil.buildClickEventId(pageId = mPageId),
                    CMSUtil.buildEventParam(adapter.trackParams))
            context.startActivity(Intent(context, NewUserActivity::class.java))
        }
    }

    /**
     * `mActivityID`, `index`, `floorName` and `activitySearchCode` are used only to build
     * `trackParams`.
     */
    fun setData(data: CMSEntity, mActivityID: String = "", index: Int, floorName: String? = null, activitySearchCode: String? = null) {
        this.data = data
        data.value?.let { value ->
            mBinding.tvNewUserTitle.text = value.mainTitle
            // INVISIBLE rather than GONE, so the title row keeps its layout when there is no link.
            if (TextUtils.isEmpty(value.url)) {
                mBinding.tvNewUserMore.visibility = View.INVISIBLE
            } else {
                mBinding.tvNewUserMore.visibility = View.VISIBLE
            }
        }
        adapter.setNewData(data.value?.skus)
        // A null or empty `skus` list hides the whole card.
        visibility = if (data.value?.skus.isNullOrEmpty()) View.GONE else View.VISIBLE
        // The map is replaced as a whole; `floorName` and `activitySearchCode` stay null when not
        // passed.
        adapter.trackParams = mapOf("moduleID" to "APP_NEW_USER",
                "floorNameSelfSet" to floorName,
                "floorId" to data.id.toString(),
            "floorNumber" to index.toString(),
            "activeID" to mActivityID,
            "abTest" to HomeFragment.abTest,
            "keyword" to activitySearchCode
        )
    }

    /**
     * Both parameters are ignored. Rows are reported only after `isPageScrollFinished` is true,
     * and each visible adapter position is mapped to its `AggregateSku`.
     */
    override fun onViewExposed(data: CMSEntity?, position: Int) {
        val adapter = mBinding.rvNewUser.adapter
        adapter?.run {
            if (this is NewUserSkuAdapter && isPageScrollFinished) {
                IViewExposedCallback.doExposedViewsOfRecyclerView(mBinding.rvNewUser) { adapterPosition ->
                    getItem(adapterPosition) as AggregateSku
                }
            }
        }
    }

    private class NewUserSkuAdapter(data: List<AggregateSku>) : RxBaseQuickAdapter<AggregateSku, NewUserSkuAdapter.NewUserSkuItemViewHolder>(R.layout.item_home_new_user_sku_scroll, data, true) {

        /**
         * Shared by every click and exposure event; it is empty until `setData` runs.
         */
        var trackParams: Map<String, String?> = mapOf()
        override fun convert(holder: NewUserSkuItemViewHolder, item: AggregateSku) {
            // `layoutPosition` decides which rows get the outer 12dp margins.
            val position = holder.layoutPosition
            holder.addOnClickListener(R.id.iv_add_to_cart)
            val layoutParams: ViewGroup.MarginLayoutParams = holder.itemView.layoutParams as ViewGroup.MarginLayoutParams
            val screenWidth: Int = SystemUtil.getScreenWidth(mContext)
            // Fits about four cards across the screen minus 24dp. For example, at 1080px width
            // with 24dp = 72px, (1080 − 72) × 88 / 351 = 252 in integer math, and the height is
            // 252 × 127 / 88 = 363.
            layoutParams.width = (screenWidth - SystemUtil.dip2px(mContext, 24f)) * 88 / 351
            layoutParams.height = layoutParams.width * 127 / 88
            // The first row gets a 12dp start margin and the others 10dp; the last row gets a 12dp
            // end margin, so a single row gets both.
            layoutParams.marginStart = if (position == 0) SystemUtil.dip2px(mContext, 12f) else SystemUtil.dip2px(mContext, 10f)
            layoutParams.marginEnd = if (position == getData().size - 1) SystemUtil.dip2px(mContext, 12f) else SystemUtil.dip2px(mContext, 0f)
            holder.itemView.layoutParams = layoutParams
            with(getBinding(holder, ItemHomeNewUserSkuScrollBinding::bind)) {
                skuImageView.updateImage(item.thumbnail ?: item.midImg)
                // The struck-through base price is hidden, keeping its space, when it equals the
                // selling price.
                basePriceTextview.visibility = if (item.basePrice == item.price) View.INVISIBLE else View.VISIBLE
                basePriceTextview.paintFlags = Paint.ANTI_ALIAS_FLAG or Paint.STRIKE_THRU_TEXT_FLAG
                basePriceTextview.text = mContext.getString(R.string.common_price, CommonUtil.makePrice(item.basePrice))
                discountPriceTextview.text = mContext.getString(R.string.common_price, CommonUtil.makePrice(item.price))
            }
        }

        inner class NewUserSkuItemViewHolder(itemView: View) : BaseQuickViewHolder<AggregateSku>(itemView) {
            /**
             * The `innerExportExposedData` flag lives on the SKU object itself, so each object is
             * reported at most once, however often it scrolls into view.
             */
            override fun onViewExposed(data: AggregateSku?, position: Int) {
                data?.run {
                    if (!this.innerExportExposedData) {
                        this.innerExportExposedData = true
                        val param = this@NewUserSkuAdapter.trackParams.toMutableMap().also {
                            it["positionNumber"] = position.toString()
                            it["skuID"] = data.skuId.toString()
                        }
                        // Sends the floor params plus position and SKU id, with null for the two
                        // middle arguments.
                        CMSUtil.trackExposureEvent(mContext, null, null, param)
                    }
                }
            }
        }
    }
}
