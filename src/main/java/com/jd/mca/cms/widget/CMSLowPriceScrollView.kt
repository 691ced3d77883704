/*
 * Shows a horizontally scrolling row of best-seller category cards for a CMS floor and reports
 * clicks and exposures to analytics. setData must run first: it stores the floor's tracking
 * parameters on the adapter, picks the title and replaces the list, and every later click and
 * exposure handler reads those stored parameters. Clicks on the title open the best-seller
 * category page, and clicks on a card open that category's detail page. Exposure events are sent
 * once per entity or item object, guarded by its innerExportExposedData flag. The hosting context
 * must be a LifecycleOwner, because each subscription casts it to one so the subscription is
 * disposed with that lifecycle.
 */
package com.jd.mca.cms.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jd.mca.R
import com.jd.mca.api.entity.BestSellerCateVOS
import com.jd.mca.base.BaseQuickViewHolder
import com.jd.mca.base.RxBaseQuickAdapter
import com.jd.mca.cms.CMSUtil
import com.jd.mca.components.cms.CMSEntity
import com.jd.mca.components.cms.CMSValue
import com.jd.mca.databinding.CmsLowPriceLayoutBinding
import com.jd.mca.databinding.ItemCmsLowPriceScrollBinding
import com.jd.mca.home.base.IViewExposedCallback
import com.jd.mca.home.fragment.HomeFragment
import com.jd.mca.util.BestSellerUtil
import com.jd.mca.util.CommonUtil
import com.jd.mca.util.RxUtil
import com.jd.mca.util.SystemUtil
import com.jd.mca.util.jd.JDAnalytics
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.view.globalLayouts

class CMSLowPriceScrollView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle), IViewExposedCallback<CMSEntity> {
    /**
     * Inflated with this view as parent and attached at once, so the layout's children become this
     * LinearLayout's children.
     */
    private var mBinding = CmsLowPriceLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    private val mAdapter by lazy {
        LowPriceSkuAdapter(emptyList())
    }
    private val mPageId by lazy { CommonUtil.getPageId(context) }

    init {
        mBinding.rvLowPrice.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        mBinding.rvLowPrice.adapter = mAdapter
        // Runs only after the first layout pass, when the parent has assigned layoutParams;
        // take(1) keeps it from reapplying on later layouts. The parent's params must be
        // MarginLayoutParams for the cast to succeed.
        globalLayouts()
                .take(1)
                .to(RxUtil.autoDispose(context as LifecycleOwner))
                .subscribe {
                    val lp = layoutParams as MarginLayoutParams
                    lp.bottomMargin = SystemUtil.dip2px(context, 20.0F)
                    lp.width = LayoutParams.MATCH_PARENT
                    lp.height = LayoutParams.WRAP_CONTENT
                    layoutParams = lp
                }
        mBinding.llTitle.clicks()
                .compose(RxUtil.singleClick())
                .to(RxUtil.autoDispose(context as LifecycleOwner))
                .subscribe {
                    // Uses the adapter's trackParams, which stay an empty map until setData is
                    // called.
                    JDAnalytics.trackEvent(mPageId, CMSUtil.buildClickEventId(pageId = mPageId), mAdapter.trackParams)
                    BestSellerUtil.jumpBestSellerCategory()
                }
        mAdapter.itemClicks()
                .compose(RxUtil.singleClick())
                .compose(RxUtil.getSchedulerComposer())
                .map {
                    // Reduces the clicked position into the data range, e.g. position 7 with 5
                    // categories gives index 2.
                    it % mAdapter.getData().size
                }
                .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe { integer: Int? ->
                val categoryVOS: BestSellerCateVOS = mAdapter.getData()[integer!!]
                BestSellerUtil.jumpBestSellerDetail(categoryVOS.categoryId, categoryVOS.cateName)
                // Copies the shared map so the per-click category keys do not leak into the
                // adapter's trackParams used by later events.
                val trackParams = mAdapter.trackParams
                    .toMutableMap()
                trackParams["categoryId"] = categoryVOS.categoryId
                trackParams["categoryName"] = categoryVOS.cateName
                JDAnalytics.trackEvent(
                    mPageId,
                    CMSUtil.buildClickEventId(pageId = mPageId),
                    CMSUtil.buildEventParam(trackParams)
                )
            }
    }

    fun setData(
        data: CMSValue,

        mActivityID: String = "",
        moduleId: String,
        floorName: String? = null,
        index: Int = 0,
		floorId: Long = 0L,
        activitySearchCode: String,

        ) {

        // Numeric floor values are stored as strings; null entries such as a missing floorName are
        // kept as null values.
        val trackParams = mapOf<String, Any?>(
                "moduleID" to moduleId,
                "floorNameSelfSet" to floorName,
                "floorNumber" to index.toString(),
                "floorId" to floorId.toString(),
                "activeID" to mActivityID,
                "keyword" to activitySearchCode,
                "abTest" to HomeFragment.abTest
        )
        mAdapter.trackParams = trackParams
        // mainTitle wins over nlMainTitle; if both are null or empty the title is hidden.
        if (!data.mainTitle.isNullOrEmpty()) {
            mBinding.tvTitle.visibility = View.VISIBLE
            mBinding.tvTitle.text = data.mainTitle
        } else if (!data.nlMainTitle.isNullOrEmpty()) {
            mBinding.tvTitle.visibility = View.VISIBLE
            mBinding.tvTitle.text = data.nlMainTitle
        } else {
            mBinding.tvTitle.visibility = View.GONE
        }
        mAdapter.setNewData(data.bestCateList)
        // Returns to the first card so a view rebound with new data does not keep the previous
        // scroll offset.
        mBinding.rvLowPrice.scrollToPosition(0)
    }

    override fun onViewExposed(data: CMSEntity?, position: Int) {
        data?.let {
        // The flag lives on the entity, so a floor reports exposure once per entity object even if
        // it is exposed repeatedly.
        if (!it.innerExportExposedData) {
            it.innerExportExposedData = true
            CMSUtil.trackExposureEvent(context, null, null, mAdapter.trackParams.toMutableMap())
        }
        }
    }

    private class LowPriceSkuAdapter(data: List<BestSellerCateVOS>) : RxBaseQuickAdapter<BestSellerCateVOS, LowPriceSkuAdapter.SkuItemViewHolder>(R.layout.item_cms_low_price_scroll, data, true) {

        var trackParams: Map<String, Any?> = mapOf()

        inner class SkuItemViewHolder(itemView: View) : BaseQuickViewHolder<BestSellerCateVOS>(itemView) {
            override fun onViewExposed(data: BestSellerCateVOS?, position: Int) {
                // Same modulo mapping as the click path, so the reported positionNumber matches
                // the index used for clicks.
                val i = position % this@LowPriceSkuAdapter.getData().size
                data?.let {
                if (!it.innerExportExposedData) {
                    it.innerExportExposedData = true
                    val trackParams = this@LowPriceSkuAdapter.trackParams.toMutableMap()
                    // positionNumber is added only for a real adapter position; NO_POSITION leaves
                    // it out.
                    if (position != RecyclerView.NO_POSITION) {
                        trackParams["positionNumber"] = i.toString()
                    }
                    trackParams["categoryId"] = it.categoryId
                    trackParams["categoryName"] = it.cateName
                    CMSUtil.trackExposureEvent(mContext, null, null, trackParams)
                }
                }
            }
        }

        override fun convert(holder: SkuItemViewHolder, item: BestSellerCateVOS) {
            val curPosition = holder.layoutPosition
            val binding = getBinding(holder, ItemCmsLowPriceScrollBinding::bind)
            // Two and a half items fit across the screen
            (binding.root.layoutParams as ViewGroup.MarginLayoutParams).apply {
                // Fits two and a half cards in the screen width minus 28dp, e.g. 1080px screen
                // with 28dp = 84px gives (1080 - 84) / 2.5 = 398px.
                width = ((SystemUtil.getScreenWidth(mContext) - SystemUtil.dip2px(mContext, 28.0F)) / 2.5).toInt()
            }
            binding.skuImageView.layoutParams = (binding.skuImageView.layoutParams as ViewGroup.MarginLayoutParams).apply {
                // Inside apply the receiver is the image's own params, so its height is set to
                // that image's layout width value.
                height = width
            }
            binding.root.layoutParams = (binding.root.layoutParams as ViewGroup.MarginLayoutParams).apply {
                // Outer gutters are 12dp; inner cards get an 8dp gap only on their start side,
                // e.g. three cards give start/end margins 12/0, 8/0, 8/12.
                marginStart = if (curPosition == 0) SystemUtil.dip2px(mContext, 12.0F) else SystemUtil.dip2px(mContext, 8.0F)
                marginEnd = if (curPosition == data.size - 1) SystemUtil.dip2px(mContext, 12.0F) else 0
            }
            // Shows the first SKU's thumbnail; a null skuVOList passes null to updateImage.
            binding.skuImageView.updateImage(item.skuVOList?.get(0)?.thumbnail)
            binding.tvSkuName.text = item.cateName

            // The recommendation line appears only when desc has text, and is hidden otherwise so
            // a recycled holder does not keep an earlier card's text.
            if (!item.desc.isNullOrEmpty()) {
                binding.tvRecommend.text = item.desc
                binding.tvRecommend.visibility = View.VISIBLE
            } else {
                binding.tvRecommend.visibility = View.GONE
            }

        }
    }
}
