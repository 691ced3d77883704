/*
 * Shows a horizontally scrolling, looping strip of previously bought products inside a CMS floor
 * card, with a title and subtitle. The init block inflates the layout, sets this view's own
 * margins once after its first layout, and wires three click streams: the card opens the
 * order-again page, an item opens product detail, and the add-to-cart button runs a loading,
 * animation and cart request sequence that ends in a toast. setData fills the list and builds
 * trackParams, which every click and exposure event copies. Exposure is reported at most once per
 * entity or SKU through each object's innerExportExposedData flag.
 */
package com.jd.mca.cms.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.view.globalLayouts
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
import com.jd.mca.components.cms.CMSValue
import com.jd.mca.databinding.CmsOrderAgainLayoutBinding
import com.jd.mca.databinding.ItemCmsOrderAgainBinding
import com.jd.mca.home.base.IViewExposedCallback
import com.jd.mca.main.HomeActivity
import com.jd.mca.util.CartUtil
import com.jd.mca.util.CommonUtil
import com.jd.mca.util.ProductUtil
import com.jd.mca.util.RxUtil
import com.jd.mca.util.SystemUtil
import com.jd.mca.util.firebase.FirebaseAnalyticsUtil
import com.jd.mca.util.jd.JDAnalytics

/**
 * The init block casts context to LifecycleOwner, and the add-to-cart path casts it to
 * BaseActivity, so the hosting context must be both or a ClassCastException is thrown.
 */
class CMSOrderAgainScrollView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr), IViewExposedCallback<CMSEntity> {
    private lateinit var mBinding: CmsOrderAgainLayoutBinding
    private val mAdapter: OrderAgainAdapter by lazy { OrderAgainAdapter(listOf()) }

    /**
     * Stays empty until setData receives a non-empty SKU list, so events fired before that carry
     * only their own keys.
     */
    private var trackParams: Map<String, String?> = mapOf()

    private val mPageId by lazy { CommonUtil.getPageId(context) }

    init {
        mBinding = CmsOrderAgainLayoutBinding.inflate(LayoutInflater.from(context), this, true)
        // 动态设置自己的外边距
        this.globalLayouts().take(1).to(RxUtil.autoDispose(context as LifecycleOwner)).subscribe {
            // take(1) makes this run once, after the parent has assigned layout params: 12dp on
            // each side and 20dp at the bottom.
            val params = this.layoutParams as MarginLayoutParams
            params.marginStart = SystemUtil.dip2px(context, 12f)
            params.marginEnd = SystemUtil.dip2px(context, 12f)
            params.bottomMargin = SystemUtil.dip2px(context, 20f)
            this.layoutParams = params
        }

        mBinding.rvOrderAgain.adapter = mAdapter
        mBinding.rvOrderAgain.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        mBinding.rvOrderAgain.isNestedScrollingEnabled = false
        mBinding.rvOrderAgain.overScrollMode = View.OVER_SCROLL_NEVER

        //再次购买卡片的点击事件
        this.clicks().compose(RxUtil.singleClick()).to(RxUtil.autoDispose(context as LifecycleOwner)).subscribe {
            JDAnalytics.trackEvent(
                "index",
                CMSUtil.buildClickEventId(pageId = "index"),
                CMSUtil.buildEventParam(trackParams)
            )
            (context as? HomeActivity)?.jumpOrderAgainPage()
        }

        // 商品的点击事件
        mAdapter.itemClicks().compose(RxUtil.singleClick()).compose(RxUtil.getSchedulerComposer()).map { it % mAdapter.data.size }.to(RxUtil.autoDispose(context)).subscribe {
            val item = mAdapter.data[it]
            ProductUtil.jumpProductDetail(item.skuId, item.skuName, item.thumbnail)
            // 埋点
            val map = trackParams.toMutableMap()
            map["skuID"] = "${item.skuId}"
            map["skuName"] = "${item.skuName}"
            JDAnalytics.trackEvent(
                mPageId,
                CMSUtil.buildClickEventId(pageId = mPageId),
                CMSUtil.buildEventParam(map)
            )
        }

        // 加购的点击事件
        mAdapter.itemChildClicks()
            .compose(RxUtil.singleClick())
            .compose(RxUtil.getSchedulerComposer())
            .doOnNext {
                (context as BaseActivity<*>).showLoading()
            }
            .switchMap {
                // switchMap drops the result of an earlier request still in flight when a new
                // click arrives. The view lookup uses the raw adapter position plus the header
                // count, not the folded index.
                val index = it.position % mAdapter.data.size
                // 加购动画
                val viewByPosition = mAdapter.getViewByPosition(
                    mBinding.rvOrderAgain,
                    it.position + mAdapter.headerLayoutCount,
                    R.id.sku_image_view
                )
                // The lookup is null when that row is not currently laid out, and then the
                // animation is skipped.
                if (viewByPosition != null) {
                    CartAnimation.Builder(context as BaseActivity<*>)
                        .withStartPosition(CartAnimationHelper.getCoordinate(viewByPosition, true))
                        .withInitialSize(CartAnimationHelper.getViewSize(it.view))
                        .create()
                }
                val item = mAdapter.data[index]
                JDAnalytics.trackEvent(
                    mPageId,
                    CMSUtil.buildAddCartEventId(pageId = mPageId),
                    CMSUtil.buildEventParam(
                        trackParams.toMutableMap().apply {
                            this["positionNumber"] = "$index"
                            this["skuID"] = "${item.skuId}"
                            this["skuName"] = item.skuName
                        }
                    )
                )
                // A start-buy unit of 0 or less is raised to 1, e.g. 3.0 gives 3 and 0 gives 1.
                val amount = item.startBuyUnitNum.toInt().coerceAtLeast(1)
                ApiFactory
                    .getInstance()
                    .addCart(item.skuId, amount)
                    .doOnNext { result ->
                        if (result.success == true) {
                            // A success of null counts as failure here, yet the toast below still
                            // receives every result.
                            FirebaseAnalyticsUtil.trackAddToCart(item, amount)
                        }
                    }
            }.doOnNext {
                (context as BaseActivity<*>).dismissLoading()
            }
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {
                CartUtil.showAddToast(it, context)
            }
    }

    /**
     * Empty primary titles fall back to the nl variants. With a null or empty SKU list, the old
     * items and trackParams are kept.
     */
    fun setData(data: CMSValue, mActivityID: String = "", moduleId: String, floorName: String? = null, index: Int = 0, floorId: Long = 0L, activitySearchCode: String) {
        // 刷新UI
        mBinding.tvMainTitle.text = if (data.mainTitle.isNullOrEmpty()) data.nlMainTitle else data.mainTitle
        mBinding.tvSubTitle.text = if (data.subTitle.isNullOrEmpty()) data.nlSubTitle else data.subTitle
        if (!data.skus.isNullOrEmpty()) {
            trackParams = mapOf(
                "moduleID" to moduleId,
                "floorNameSelfSet" to floorName,
                "floorNumber" to "$index",
                "floorId" to "$floorId",
                "activeID" to mActivityID,
                "keyword" to activitySearchCode
            )
            // The adapter's own exposure events reuse these same floor parameters.
            mAdapter.params = trackParams
            mAdapter.setNewData(data.skus)
            // Brings the first SKU back into view after new data is set.
            mBinding.rvOrderAgain.scrollToPosition(0)
        }
    }

    override fun onViewExposed(data: CMSEntity?, position: Int) {
        // The flag on the entity keeps repeated exposure callbacks from tracking the floor again.
        if (data == null || data.innerExportExposedData) {
            return
        }
        data.innerExportExposedData = true
        CMSUtil.trackExposureEvent(context, null, null, trackParams.toMutableMap())
    }

    /**
     * Makes a list of three or more SKUs behave as an endless strip by reporting a huge item count
     * and mapping every position back onto data with a modulo.
     */
    private class OrderAgainAdapter(data: List<AggregateSku>) : RxBaseQuickAdapter<AggregateSku, OrderAgainAdapter.CMSOrderAgainViewHolder>(R.layout.item_cms_order_again, data) {
        var params: Map<String, Any?> = mapOf()

        override fun getItem(position: Int): AggregateSku {
            // Wraps the position so any looped position returns a real SKU, e.g. 5 with 2 items
            // gives index 1.
            return data[position % data.size]
        }

        override fun getItemViewType(position: Int): Int {
            // coerceAtLeast(1) keeps the modulo away from zero when there are no headers and no
            // data. For example, no header, 4 SKUs and position 9 fold to 1.
            return super.getItemViewType(position % (headerLayoutCount + data.size).coerceAtLeast(1))
        }

        /**
         * Lists of fewer than 3 items use their real count and do not loop.
         */
        override fun getItemCount(): Int {
            //大于2才设置无限大循环
            return if (data.size < 3) data.size else Integer.MAX_VALUE
        }

        override fun convert(holder: CMSOrderAgainViewHolder?, item: AggregateSku) {
            val position: Int? = holder?.layoutPosition
            // Registering the button is what makes itemChildClicks emit for add to cart.
            holder?.addOnClickListener(R.id.iv_add_to_cart)
            val binding = holder?.getBinding(ItemCmsOrderAgainBinding::bind)
            binding?.let {
                (it.root.layoutParams as MarginLayoutParams).apply {
                    // Sizes each card so that about 2.5 fit across the screen after 36dp is taken
                    // off, e.g. 1080px at density 3 gives (1080 - 108) / 2.5 = 388px.
                    this.width = ((SystemUtil.getScreenWidth(mContext) - SystemUtil.dip2px(mContext, 36f)) / 2.5).toInt()
                    val imageParams = binding.skuImageView.layoutParams as MarginLayoutParams
                    // Makes the image square by copying its declared layout width into its height.
                    imageParams.height = imageParams.width
                    binding.skuImageView.layoutParams = imageParams
                    // Only adapter position 0 gets the leading margin, so later looped repeats of
                    // the first SKU start flush.
                    marginStart = if (position == 0) SystemUtil.dip2px(mContext, 8f) else 0
                    marginEnd = SystemUtil.dip2px(mContext, 8f)
                    it.root.layoutParams = this
                }

                binding.tvSkuName.text = item.skuName
                binding.tvSkuPrice.text = mContext.getString(
                    R.string.common_price,
                    CommonUtil.makePrice(item.price)
                )
                binding.skuImageView.updateImage(item.thumbnail)
            }
        }

        inner class CMSOrderAgainViewHolder(itemView: View) : BaseQuickViewHolder<AggregateSku>(itemView) {
            override fun onViewExposed(data: AggregateSku?, position: Int) {
                // The position is folded the same way as the clicks so that positionNumber matches
                // the SKU's list index; it is left out when the position is -1.
                val index = position % this@OrderAgainAdapter.data.size
                if (data != null && !data.innerExportExposedData) {
                    data.innerExportExposedData = true
                    val params = params.toMutableMap().apply {
                        this["skuID"] = "${data.skuId}"
                        if (position != -1) {
                            this["positionNumber"] = "$index"
                        }
                    }
                    // 埋点
                    CMSUtil.trackExposureEvent(mContext, null, null, params)
                }
                // The base class is still notified even when this SKU's exposure was already
                // tracked.
                super.onViewExposed(data, position)
            }
        }
    }
}
