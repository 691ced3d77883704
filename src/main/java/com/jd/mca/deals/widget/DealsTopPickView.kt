/*
 * Shows a horizontally scrolling strip of deal SKU cards under an optional title, and reports card
 * clicks, add-to-cart taps and card exposures to analytics. The init block inflates the binding,
 * wires the RecyclerView to its adapter and subscribes to the adapter's item and child click
 * streams, each disposed with the hosting lifecycle. setData puts a shared tracking map on the
 * adapter before handing it the SKU list, so later click and exposure events carry the same floor
 * parameters. The context must be both a LifecycleOwner and a BaseActivity, because it is cast to
 * each without a check.
 */
package com.jd.mca.deals.widget

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding4.view.globalLayouts
import com.jd.mca.R
import com.jd.mca.api.ApiFactory
import com.jd.mca.api.entity.AggregateSku
import com.jd.mca.base.BaseActivity
import com.jd.mca.base.BaseQuickViewHolder
import com.jd.mca.base.RxBaseQuickAdapter
import com.jd.mca.cms.CMSUtil
import com.jd.mca.cms.widget.CMSSkuItemView
import com.jd.mca.components.cms.ExportExposedEntity
import com.jd.mca.databinding.DealsTopPickLayoutBinding
import com.jd.mca.databinding.ItemDealsTopPickBinding
import com.jd.mca.home.base.IViewExposedCallback
import com.jd.mca.util.CartUtil
import com.jd.mca.util.CommonUtil
import com.jd.mca.util.ProductUtil
import com.jd.mca.util.RxUtil
import com.jd.mca.util.SystemUtil
import com.jd.mca.util.firebase.FirebaseAnalyticsUtil
import com.jd.mca.util.jd.JDAnalytics

/**
 * Implements the exposure callback so an enclosing list can ask this strip to report which of its
 * cards are on screen.
 */
class DealsTopPickView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), IViewExposedCallback<ExportExposedEntity> {

    /**
     * Starts empty; cards arrive only through setData.
     */
    private val mAdapter: TopPickSkuAdapter by lazy { TopPickSkuAdapter(listOf()) }
    /**
     * Resolved from the context on first use and passed as the page argument of every trackEvent
     * call here.
     */
    private val mPageId: String by lazy { CommonUtil.getPageId(context) }
    private lateinit var mBinding: DealsTopPickLayoutBinding

    init {
        orientation = VERTICAL
        mBinding = DealsTopPickLayoutBinding.inflate(LayoutInflater.from(context), this)

        mBinding.rvTopPick.apply {
            adapter = mAdapter
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            isNestedScrollingEnabled = false
            overScrollMode = View.OVER_SCROLL_NEVER
        }

        mBinding.root.run {
            // after the first layout pass, pull the view up by 1dp
            globalLayouts().take(1).to(RxUtil.autoDispose(context as LifecycleOwner)).subscribe {
                val layoutParams = layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.topMargin = SystemUtil.dip2px(context, -1f)
                setLayoutParams(layoutParams)
            }
            setPadding(0, SystemUtil.dip2px(context, 12f), 0, SystemUtil.dip2px(context, 12f))
            setBackgroundResource(R.drawable.background_deals_top_pick)
        }

        // singleClick drops rapid repeat taps, and autoDispose ends the subscription with the
        // lifecycle.
        mAdapter.itemClicks()
            .compose(RxUtil.singleClick())
            .compose(RxUtil.getSchedulerComposer())
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe { pos ->
                val sku: AggregateSku? = mAdapter.data[pos]
                JDAnalytics.trackEvent(
                    mPageId, "mca_deals_topPicks_Click_goods",
                    CMSUtil.buildEventParam(mAdapter.trackParams.toMutableMap().apply {
                        put("positionNumber", pos.toString())
                        put("skuID", sku?.skuId.toString())
                        put("skuName", sku?.skuName.toString())
                    })
                )
                sku?.apply {
                    ProductUtil.jumpProductDetail(skuId, skuName, thumbnail)
                }
            }

        mAdapter.itemChildClicks()
            .compose(RxUtil.singleClick())
            .compose(RxUtil.getSchedulerComposer())
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe { clickItem ->
                val position = clickItem.position
                // Only the add-to-cart child is handled; it is the one child click listener that
                // convert registers.
                when (clickItem.view.id) {
                    R.id.add_cart_imageview -> {
                        mAdapter.data[position]?.apply {
                            JDAnalytics.trackEvent(
                                mPageId, "mca_deals_topPicks_Click_addtocart",
                                CMSUtil.buildEventParam(mAdapter.trackParams.toMutableMap().apply {
                                    put("positionNumber", position.toString())
                                    put("skuID", skuId.toString())
                                    put("skuName", skuName)
                                })
                            )
                            (context as BaseActivity<*>).showLoading()
                            // The SKU's minimum buy unit is sent as the quantity, truncated to an
                            // Int.
                            ApiFactory.getInstance().addCart(skuId, startBuyUnitNum.toInt())
                                .doOnNext {
                                    // Purchase analytics fire only when success is true; a false
                                    // or null success is not tracked.
                                    if (it.success == true) {
                                        FirebaseAnalyticsUtil.trackAddToCart(this, startBuyUnitNum.toInt())
                                    }
                                }
                                .to(RxUtil.autoDispose(context as LifecycleOwner))
                                .subscribe {
                                    // Runs for every emitted response, successful or not, so
                                    // CartUtil decides which toast to show.
                                    context.dismissLoading()
                                    CartUtil.showAddToast(it, context)
                                }
                        }
                    }
                }
            }
    }

    /**
     * trackParams is replaced before the list, so cards bound afterwards track with the new floor
     * values; for example index 2 and floorId 0 give floorNumber "2" and floorId "0".
     */
    fun setData(title: String?, skus: List<AggregateSku>, moduleId: String, floorName: String? = null, index: Int = 0, floorId: Long = 0, activitySearchCode: String? = null, abTest: String) {
        mAdapter.trackParams = mapOf(
            "moduleID" to moduleId,
            "floorNameSelfSet" to floorName,
            "floorNumber" to index.toString(),
            "floorId" to floorId.toString(),
            "keyword" to activitySearchCode,
            "abTest27" to abTest
        )
        mAdapter.setNewData(skus)
        // A null or empty title hides the title view entirely.
        if (null != title && title.isNotEmpty()) {
            mBinding.mainTitle.run {
                text = title
                visibility = View.VISIBLE
            }
        } else {
            mBinding.mainTitle.visibility = View.GONE
        }

        // Each new data set starts the strip at its first card, not at the old scroll offset.
        mBinding.rvTopPick.scrollToPosition(0)
    }

    /**
     * Both arguments are ignored; exposure is only reported once the adapter reports its page
     * scroll as finished, then each visible child is mapped to its adapter item.
     */
    override fun onViewExposed(data: ExportExposedEntity?, position: Int) {
        if (mAdapter.isPageScrollFinished) {
            IViewExposedCallback.doExposedViewsOfRecyclerView(mBinding.rvTopPick) { mAdapter.getItem(it) }
        }
    }


    private class TopPickSkuAdapter(
        data: List<AggregateSku>
    ) : RxBaseQuickAdapter<AggregateSku, TopPickSkuAdapter.SkuItemViewHolder>(R.layout.item_deals_top_pick, data, true) {

        /**
         * Shared by both click handlers in the outer view and by each holder's exposure event.
         */
        var trackParams: Map<String, String?> = mapOf()

        /**
         * 5dp converted to pixels once, on first use while binding.
         */
        private val radius: Float by lazy { SystemUtil.dip2px(mContext, 5f).toFloat() }
        override fun convert(holder: SkuItemViewHolder, item: AggregateSku) {
            // The bound position decides the outer margins below.
            val position = holder.layoutPosition
            holder.addOnClickListener(R.id.add_cart_imageview)
            holder.getBinding(ItemDealsTopPickBinding::bind).run {
                root.run {
                    // card size scaled from a 140x229 design on a 375-wide screen
                    layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).apply {
                        // Integer arithmetic: on a 1080px screen, 1080 * 140 / 375 = 403px wide.
                        width = (SystemUtil.getScreenWidth(mContext) * 140) / 375
                        height = SystemUtil.calculateViewHeight(mContext, width, 140, 229)
                        // First card gets a 14dp left gutter and later cards a 6dp gap; the last
                        // card adds a 14dp right gutter, so a single card gets both 14dp gutters.
                        leftMargin = when (position) {
                            0 -> SystemUtil.dip2px(mContext, 14f)
                            else -> SystemUtil.dip2px(mContext, 6f)
                        }
                        rightMargin = if (position == data.size - 1) {
                            SystemUtil.dip2px(mContext, 14f)
                        } else {
                            0
                        }

                    }
                }
                val paramMap = item.paramMap
                if (paramMap != null) {
                    tvDealsTag.visibility = View.VISIBLE
                    tvDealsTag.text = paramMap.off
                    try {
                        // Color.parseColor throws on an unparseable or null color string; the
                        // catch then hides the tag instead of failing the bind.
                        tvDealsTag.setTextColor(Color.parseColor(paramMap.fontColor))
                        // all corners rounded except the bottom-right one
                        tvDealsTag.background = GradientDrawable().apply {
                            setColor(Color.parseColor(paramMap.backgroundColor))
                            // GradientDrawable reads four x/y pairs in the order top-left,
                            // top-right, bottom-right, bottom-left, so the zeros sit in the third
                            // pair.
                            cornerRadii = floatArrayOf(
                                radius,
                                radius,
                                radius,
                                radius,
                                0f,
                                0f,
                                radius,
                                radius
                            )
                        }
                    } catch (e: Exception) {
                        tvDealsTag.visibility = View.GONE
                    }

                    // Overwritten by the block below, which also sets this view's visibility.
                    tvLimit.text = paramMap.dealsAdwords ?: ""
                } else {
                    tvDealsTag.visibility = View.GONE
                }
                // Shows the limit text only for a non-empty dealsAdwords; a null paramMap also
                // lands in the hiding branch.
                if (item.paramMap?.dealsAdwords != null && item.paramMap?.dealsAdwords!!.isNotEmpty()) {
                    tvLimit.visibility = View.VISIBLE
                    tvLimit.text = item.paramMap?.dealsAdwords
                } else {
                    tvLimit.visibility = View.GONE
                }
                // Falls back to the medium image when no thumbnail is set.
                skuImageView.updateImage(item.thumbnail ?: item.midImg)
                skuImageView.updateStatus(item.stock, false)
                skuNameTextview.text = item.skuName
                if (item.basePrice == item.price) {
                    // INVISIBLE, not GONE, keeps the price row's space, so cards with and without
                    // a discount stay aligned.
                    basePriceTextview.visibility = View.INVISIBLE
                    tvBasePriceEuro.visibility = View.INVISIBLE
                } else {
                    basePriceTextview.visibility = View.VISIBLE
                    tvBasePriceEuro.visibility = View.VISIBLE
                    // Assigning the flags replaces any others the paint had with strike-through
                    // and anti-aliasing.
                    basePriceTextview.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
                    tvBasePriceEuro.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
                }
                basePriceTextview.text = CommonUtil.makePrice(item.basePrice)
                skuPriceView.text = CommonUtil.makePrice(item.price)
                // Cards with zero or negative stock hide the add-to-cart button.
                addCartImageview.visibility = if (item.stock <= 0) View.GONE else View.VISIBLE
            }
        }

        inner class SkuItemViewHolder(itemView: View) : BaseQuickViewHolder<AggregateSku>(itemView) {
            override fun onViewExposed(data: AggregateSku?, position: Int) {
                // The flag lives on the SKU object, so each SKU is reported once however often it
                // rebinds; a null item fails the comparison and is skipped.
                if (data?.innerExportExposedData == false) {
                    data.innerExportExposedData = true
                    CMSUtil.trackExposureEvent(
                        mContext, null, null, CMSSkuItemView.buildTrackParams(data, position, trackParams),
                        "mca_deals_topPicks_Exposure_goods"
                    )
                }
            }
        }
    }
}
