/*
 * Binds search-result SKUs into a RecyclerView as one of two row kinds: a full product card or a
 * strip of up to four related SKUs. Each bind shows either a grid card or a list card according to
 * `isGrid`. On each bind, `convert` first has the holder wire its nested promotion and spec lists,
 * then fills the visible layout from the `AggregateSku`. Clicks on those nested lists are merged
 * into one stream per holder and routed to the row's own position. When a row is shown,
 * `onViewExposed` sends one analytics event per SKU object, using `trackParams`, `pageId` and
 * `exposed_eventId`.
 */
package com.jd.mca.search.adapter

import android.app.Activity
import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.jd.mca.Constants
import com.jd.mca.R
import com.jd.mca.api.entity.AggregateSku
import com.jd.mca.api.entity.SkuPromo
import com.jd.mca.api.entity.SkuSpecEntity
import com.jd.mca.base.BaseQuickViewHolder
import com.jd.mca.base.RxBaseMultiQuickAdapter
import com.jd.mca.base.RxBaseQuickAdapter
import com.jd.mca.cms.adapter.CMSPromotionAdapter
import com.jd.mca.databinding.ItemSearchResultBinding
import com.jd.mca.databinding.ItemSearchResultSpecGridBinding
import com.jd.mca.databinding.ItemSearchResultSpecLinearBinding
import com.jd.mca.databinding.ItemSearchSimilarBinding
import com.jd.mca.review.widget.ReviewStarType
import com.jd.mca.search.widget.SimilarSkuView
import com.jd.mca.util.CommonUtil
import com.jd.mca.util.RxUtil
import com.jd.mca.util.SystemUtil
import com.jd.mca.util.jd.JDAnalytics
import com.jd.mca.widget.sku.SkuImageView

import io.reactivex.rxjava3.core.Observable

/**
 * Multi-type adapter whose rows are `AggregateSku` items; `isGrid` and `dealsId` are `var`, so
 * changes only reach rows when they are bound again. `pageId` and `exposed_eventId` are used only
 * for exposure tracking.
 */
class SearchResultAdapter(
    data: List<AggregateSku>,
    var isGrid: Boolean = true,
    val pageId: String,
    val exposed_eventId: String,
    var dealsId: Long = 0
) : RxBaseMultiQuickAdapter<AggregateSku, SearchResultAdapter.ResultViewHolder>(data, true) {
    /**
     * The view type chosen for a row comes from each item's type as registered here; the binding
     * code treats any type other than 3 as a normal result.
     */
    init {
        // item type 1: normal result, item type 3: similar skus
        addItemType(1, R.layout.item_search_result)
        addItemType(3, R.layout.item_search_similar)
    }

    /**
     * Base map copied into every exposure event before the per-SKU keys are added, so a per-SKU
     * key overwrites a base key with the same name.
     */
    var trackParams: Map<String, Any?> = emptyMap()

    /**
     * Binds one row. The item's view type decides between the similar-SKU strip and the product
     * card, and `isGrid` then picks which of each pair of layouts is visible. The other layout is
     * set to GONE on each bind, because recycled holders may keep the visibility from an earlier
     * mode.
     */
    override fun convert(holder: ResultViewHolder, item: AggregateSku) {
        // Promotions and coupons are merged by `CommonUtil.makePromos`. The third argument is 3 in
        // grid mode and 4 in list mode.
        val promotionData = CommonUtil.makePromos(item.promoList, item.couponList, if (isGrid) 3 else 4)
        // This runs on every bind, not only when the holder is created. It wires the nested lists
        // and subscribes their clicks once per holder, and only does so for item type 1.
        holder.onChangeData()
        holder.addOnClickListener(R.id.grid_add_cart_imageview)
        holder.addOnClickListener(R.id.grid_subscribe_iv)
        holder.addOnClickListener(R.id.linear_add_cart_imageview)
        holder.addOnClickListener(R.id.linear_subscribe_textview)
        // Type 3 rows show related SKUs in place of a product card, so none of the price, review
        // or stock code below runs for them.
        if (holder.itemViewType == 3) {
            val binding = holder.getBinding { ItemSearchSimilarBinding.bind(it) }
            // If the item has no related-SKU list, this whole block is skipped and the four slots
            // keep whatever they showed on their last bind.
            item.skuItemVMList?.let { similarList ->
                val layout = if (isGrid) {
                    binding.similarGridLayout.root.visibility = View.VISIBLE
                    binding.similarLinearLayout.root.visibility = View.GONE
                    binding.similarGridLayout.root
                } else {
                    binding.similarGridLayout.root.visibility = View.GONE
                    binding.similarLinearLayout.root.visibility = View.VISIBLE
                    binding.similarLinearLayout.root
                }
                // Both the grid and the list layout expose the same four slot ids, so the same
                // lookup works for either one.
                val similarSku1 = layout.findViewById<SimilarSkuView>(R.id.similar_sku1)
                val similarSku2 = layout.findViewById<SimilarSkuView>(R.id.similar_sku2)
                val similarSku3 = layout.findViewById<SimilarSkuView>(R.id.similar_sku3)
                val similarSku4 = layout.findViewById<SimilarSkuView>(R.id.similar_sku4)
                //update similar sku
                if (similarList.isNotEmpty()) {
                    similarSku1.visibility = View.VISIBLE
                    similarSku1.setData(similarList[0])
                } else {
                    similarSku1.visibility = View.INVISIBLE
                }
                if (similarList.size > 1) {
                    similarSku2.visibility = View.VISIBLE
                    similarSku2.setData(similarList[1])
                } else {
                    similarSku2.visibility = View.INVISIBLE
                }
                if (similarList.size > 2) {
                    similarSku3.visibility = View.VISIBLE
                    similarSku3.setData(similarList[2])
                } else {
                    similarSku3.visibility = View.INVISIBLE
                }
                if (similarList.size > 3) {
                    similarSku4.visibility = View.VISIBLE
                    similarSku4.setData(similarList[3])
                } else {
                    similarSku4.visibility = View.INVISIBLE
                }
            }
        } else {
            // Normal result card: the grid and list layouts both live in one binding, and only one
            // of them is made visible below.
            val binding = holder.getBinding { ItemSearchResultBinding.bind(it) }
            val tagPromotionData = arrayListOf<SkuPromo>()
            // A new-user price is shown as a synthetic promo placed at index 0, so its tag comes
            // before every promo from `makePromos`.
            if (item.newUserPrice) {
                tagPromotionData.add(
                    0,
                    SkuPromo(
                        0L, 0, mContext.getString(R.string.new_user_price), "",
                        mContext.getString(R.string.new_user_price), "", null, 0L, 0L, "", "", null, 0,
                        mContext.getString(R.string.new_user_price), 0, Constants.NEW_USER_PROMO_TYPE, 0L, 0L, false, false
                    )
                )
            }
            // Tag order: the optional new-user tag first, then the promos built above in the order
            // `makePromos` returned them.
            tagPromotionData.addAll(promotionData)
            // Enlarges the touch target of the grid add-to-cart icon by 8.0f through `CommonUtil`.
            // This runs in both modes, since the view is looked up by id on the holder.
            CommonUtil.expandTouchArea(
                holder.getView(R.id.grid_add_cart_imageview),
                8.0f
            )
            if (isGrid) {
                binding.itemGridLayout.root.visibility = View.VISIBLE
                binding.itemLinearLayout.root.visibility = View.GONE
                val reviewSummary = item.reviewSummary
                // Reviews are shown only when there is at least one review. A null summary or a
                // count of 0 hides the whole review block.
                if (reviewSummary != null && reviewSummary.totalCount > 0) {
                    binding.itemGridLayout.gridReviewLayout.visibility = View.VISIBLE
                    binding.itemGridLayout.gridTvReviewAverageScore.visibility = View.GONE
                    binding.itemGridLayout.gridTvReviewCount.text = "(" + reviewSummary.totalCount + ")"
                    // A score of 0 or below sets empty text rather than a number.
                    if (reviewSummary.averagePreciseScore > 0.0f) {
                        binding.itemGridLayout.gridTvReviewAverageScore.text = reviewSummary.averagePreciseScore.toString()
                    } else {
                        binding.itemGridLayout.gridTvReviewAverageScore.text = ""
                    }
                    binding.itemGridLayout.gridVReviewStar.updateStar(reviewSummary.averageImpreciseScore, ReviewStarType.MIDDLE)
                } else {
                    binding.itemGridLayout.gridReviewLayout.visibility = View.GONE
                }
                // The thumbnail is preferred and `midImg` is used when it is null. A null `fresh`
                // flag is treated as false.
                binding.itemGridLayout.gridSkuImageView.updateImage(item.thumbnail ?: item.midImg)
                binding.itemGridLayout.gridSkuImageView.showFreshFlag(item.fresh ?: false)
                binding.itemGridLayout.gridSkuImageView.showGlobalFlag(item.crossBorder)
                binding.itemGridLayout.gridSkuImageView.updateStatus(item.stock, false, true)
                binding.itemGridLayout.gridSkuNameTextview.text = item.skuName
                // The second argument is true only when stock is below 1, so for stock 0 the stock
                // overlay is enlarged and for stock 5 it is left alone.
                outOfStockImageResize(binding.itemGridLayout.gridSkuImageView, item.stock < 1)
                val tagLayout = (mContext as Activity).layoutInflater.inflate(R.layout.item_tag_label, null)
                // For pre-sale items, the inflated tag view gets the pre-sale background, text and
                // color, and is then attached to the name text with a 2dp right margin.
                if (item.preSale) {
                    tagLayout.background = ContextCompat.getDrawable(mContext, R.drawable.bg_pre_sale_tag)
                    tagLayout.findViewById<TextView>(R.id.tag_text).apply {
                        text = tagLayout.context.getString(R.string.pre_sale_tag)
                        setTextColor(ContextCompat.getColor(tagLayout.context, R.color.color_f63b00))
                    }
                    binding.itemGridLayout.gridSkuNameTextview.addTag(tagLayout, right = SystemUtil.dip2px(mContext, 2f))
                }
                //grid Promo
                if (tagPromotionData.isNotEmpty()) {
                    // Data is handed to the holder's own promo adapter, which `onChangeData`
                    // attached to this RecyclerView earlier in this bind.
                    holder.gridPromoAdapter.setNewData(tagPromotionData)
                    binding.itemGridLayout.gridPromotionRecyclerview.visibility = View.VISIBLE
                } else {
                    binding.itemGridLayout.gridPromotionRecyclerview.visibility = View.GONE
                }
                binding.itemGridLayout.gridSkuPriceView.setMTextColor(ContextCompat.getColor(mContext, R.color.color_142540))
                // The struck-through base price shows only when it differs from the current price.
                // The text is still set in both cases, so it is ready if the row is rebound with
                // different prices.
                binding.itemGridLayout.gridBasePriceTextview.visibility = if (item.basePrice == item.price) View.GONE else View.VISIBLE
                binding.itemGridLayout.gridBasePriceTextview.paintFlags = Paint.ANTI_ALIAS_FLAG or Paint.STRIKE_THRU_TEXT_FLAG
                // `basePrice` is converted with a null-safe call, so a null base price reaches
                // `makePrice` as null.
                binding.itemGridLayout.gridBasePriceTextview.text = mContext.getString(R.string.common_price, CommonUtil.makePrice(item.basePrice?.toDouble()))
                binding.itemGridLayout.gridSkuPriceView.updatePrice(item.price)
                // Both action icons are hidden first so that exactly one outcome below applies to
                // a recycled view. In stock shows add-to-cart; out of stock shows the subscribe
                // icon, with its image chosen by `subscribed`.
                binding.itemGridLayout.gridAddCartImageview.visibility = View.GONE
                binding.itemGridLayout.gridSubscribeIv.visibility = View.GONE
                if (item.stock > 0) {
                    binding.itemGridLayout.gridAddCartImageview.visibility = View.VISIBLE
                } else {
                    if (item.subscribed) {
                        binding.itemGridLayout.gridSubscribeIv.visibility = View.VISIBLE
                        binding.itemGridLayout.gridSubscribeIv.setImageResource(R.drawable.ic_search_grid_subscribed)
                    } else {
                        binding.itemGridLayout.gridSubscribeIv.visibility = View.VISIBLE
                        binding.itemGridLayout.gridSubscribeIv.setImageResource(R.drawable.ic_search_grid_subscribe)
                    }
                }
            } else {
                // List mode mirrors the grid branch: the same review, image, stock, tag and promo
                // rules applied to the list layout's views.
                binding.itemGridLayout.root.visibility = View.GONE
                binding.itemLinearLayout.root.visibility = View.VISIBLE
                val reviewSummary = item.reviewSummary
                if (reviewSummary != null && reviewSummary.totalCount > 0) {
                    binding.itemLinearLayout.linearReviewLayout.visibility = View.VISIBLE
                    binding.itemLinearLayout.linearTvReviewAverageScore.visibility = View.GONE
                    binding.itemLinearLayout.linearTvReviewCount.text = "(" + reviewSummary.totalCount + ")"
                    if (reviewSummary.averagePreciseScore > 0.0f) {
                        binding.itemLinearLayout.linearTvReviewAverageScore.text = reviewSummary.averagePreciseScore.toString()
                    } else {
                        binding.itemLinearLayout.linearTvReviewAverageScore.text = ""
                    }
                    binding.itemLinearLayout.linearVReviewStar.updateStar(reviewSummary.averageImpreciseScore, ReviewStarType.MIDDLE)
                } else {
                    binding.itemLinearLayout.linearReviewLayout.visibility = View.GONE
                }
                binding.itemLinearLayout.linearSkuImageView.updateImage(item.thumbnail ?: item.midImg)
                binding.itemLinearLayout.linearSkuImageView.showFreshFlag(item.fresh ?: false)
                binding.itemLinearLayout.linearSkuImageView.showGlobalFlag(item.crossBorder)
                binding.itemLinearLayout.linearSkuImageView.updateStatus(item.stock, false, true)
                outOfStockImageResize(binding.itemLinearLayout.linearSkuImageView, item.stock < 1)
                binding.itemLinearLayout.linearSkuNameTextview.text = item.skuName
                val tagLayout = (mContext as Activity).layoutInflater.inflate(R.layout.item_tag_label, null)
                if (item.preSale) {
                    tagLayout.background = tagLayout.context.getDrawable(R.drawable.bg_pre_sale_tag)
                    tagLayout.findViewById<TextView>(R.id.tag_text).text = tagLayout.context.getString(R.string.pre_sale_tag)
                    tagLayout.findViewById<TextView>(R.id.tag_text).setTextColor(ContextCompat.getColor(tagLayout.context, R.color.color_f63b00))
                    binding.itemLinearLayout.linearSkuNameTextview.addTag(tagLayout, right = SystemUtil.dip2px(mContext, 2f))
                }
                if (tagPromotionData.isNotEmpty()) {
                    holder.linearPromoAdapter.setNewData(tagPromotionData)
                    binding.itemLinearLayout.linearPromotionRecyclerview.visibility = View.VISIBLE
                } else {
                    binding.itemLinearLayout.linearPromotionRecyclerview.visibility = View.GONE
                }
                /* 发货*/
                if (item.deliveryTimeDesc.isNullOrEmpty()) {
                    binding.itemLinearLayout.linearShippingWordTextview.visibility = View.GONE
                } else {
                    binding.itemLinearLayout.linearShippingWordTextview.text = item.deliveryTimeDesc
                    binding.itemLinearLayout.linearShippingWordTextview.visibility = View.VISIBLE
                }
                // Same base-price rule as in grid mode: it is hidden when equal to `price` and
                // struck through otherwise.
                binding.itemLinearLayout.linearBasePriceTextview.visibility = if (item.basePrice == item.price) View.GONE else View.VISIBLE
                binding.itemLinearLayout.linearBasePriceTextview.paintFlags = Paint.ANTI_ALIAS_FLAG or Paint.STRIKE_THRU_TEXT_FLAG
                binding.itemLinearLayout.linearBasePriceTextview.text = mContext.getString(R.string.common_price, CommonUtil.makePrice(item.basePrice?.toDouble()))
                binding.itemLinearLayout.linearSkuPriceView.setMTextColor(ContextCompat.getColor(mContext, R.color.color_142540))
                binding.itemLinearLayout.linearSkuPriceView.updatePrice(item.price)
                // All three action views are reset to GONE first. Then exactly one is shown:
                // add-to-cart when stock is above 0, otherwise the subscribed or the subscribe
                // text, depending on `subscribed`.
                binding.itemLinearLayout.linearAddCartImageview.visibility = View.GONE
                binding.itemLinearLayout.linearSubscribeTextview.visibility = View.GONE
                binding.itemLinearLayout.linearSubscribedTextview.visibility = View.GONE
                if (item.stock > 0) {
                    binding.itemLinearLayout.linearAddCartImageview.visibility = View.VISIBLE
                } else {
                    if (item.subscribed) {
                        binding.itemLinearLayout.linearSubscribedTextview.visibility = View.VISIBLE
                    } else {
                        binding.itemLinearLayout.linearSubscribeTextview.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    /**
     * Inner class, so it can read the adapter's `mContext`, `isGrid`, `trackParams` and event ids.
     * Each holder owns its own nested adapters, so nested data set for one row never leaks into
     * another.
     */
    inner class ResultViewHolder(view: View) : BaseQuickViewHolder<AggregateSku>(view) {
        var mView = view
        /**
         * Four child adapters live for as long as the holder. `convert` only replaces their data
         * with `setNewData`.
         */
        val gridPromoAdapter = CMSPromotionAdapter(emptyList(), true)
        val linearPromoAdapter = CMSPromotionAdapter(emptyList(), true)
        val gridSpecAdapter = GridSpecAdapter(emptyList())
        val linearSpecAdapter = LinearSpecAdapter(emptyList())
        /**
         * List-mode spec rows use a vertical 3-column grid, while the other three nested lists use
         * wrapping flexbox rows.
         */
        val linearSpecLayoutManager = GridLayoutManager(mContext, 3, RecyclerView.VERTICAL, false)
        /**
         * Guards the merged click subscription so that repeated binds of the same holder do not
         * stack subscribers and fire `clickItem` several times per tap.
         */
        private var clicksSubscribed = false
        fun onChangeData() {
            // Only product-card rows contain these four RecyclerViews, so type 3 holders skip both
            // the wiring and the subscription.
            if (itemViewType == 1) {
                //init recycleView
                mView.findViewById<RecyclerView>(R.id.grid_promotion_recyclerview).apply {
                    layoutManager = FlexboxLayoutManager(context, FlexDirection.ROW, FlexWrap.WRAP)
                    adapter = gridPromoAdapter
                }
                mView.findViewById<RecyclerView>(R.id.linear_promotion_recyclerview).apply {
                    layoutManager = FlexboxLayoutManager(context, FlexDirection.ROW, FlexWrap.WRAP)
                    adapter = linearPromoAdapter
                }
                mView.findViewById<RecyclerView>(R.id.grid_spec_recyclerview).apply {
                    layoutManager = FlexboxLayoutManager(context, FlexDirection.ROW, FlexWrap.WRAP)
                    adapter = gridSpecAdapter
                }
                mView.findViewById<RecyclerView>(R.id.linear_spec_recyclerview).apply {
                    layoutManager = linearSpecLayoutManager
                    adapter = linearSpecAdapter
                }
                //click event
                if (clicksSubscribed) return
                clicksSubscribed = true
                // Item clicks from all four nested lists are merged and debounced by
                // `singleClick`. The stream is moved through the project's scheduler composer and
                // disposed with the context's lifecycle, which requires `mContext` to be a
                // `LifecycleOwner`.
                Observable.merge(
                    gridPromoAdapter.itemClicks(),
                    linearPromoAdapter.itemClicks(),
                    gridSpecAdapter.itemClicks(),
                    linearSpecAdapter.itemClicks()
                ).compose(
                    RxUtil.singleClick()
                ).compose(
                    RxUtil.getSchedulerComposer()
                ).to(
                    RxUtil.autoDispose(mContext as LifecycleOwner)
                ).subscribe {
                    // Any tap inside a nested list is reported as a tap on the whole row. The
                    // adapter position is the layout position minus the header count, for example
                    // layout position 3 with one header gives item 2.
                    clickItem(this.layoutPosition - headerLayoutCount)
                }
            }
        }

        /**
         * Sends one exposure event per SKU object; the `innerExportExposedData` flag is set on the
         * item itself, so later binds of the same object send nothing. Any exception while
         * building or sending is caught and dropped, so tracking cannot break binding.
         */
        override fun onViewExposed(data: AggregateSku?, position: Int) {
            if (data != null) {
                try {
                    // The flag is set before tracking is attempted, so an item whose tracking
                    // throws is still counted as exposed and is not retried.
                    if (!data.innerExportExposedData) {
                        data.innerExportExposedData = true
                        val params = mutableMapOf<String, Any?>()
                        params.putAll(trackParams)
                        // "double" means grid mode and "single" means list mode, taken from the
                        // adapter's current `isGrid` when the row is exposed.
                        params["column"] = if (isGrid) "double" else "single"
                        params["skuID"] = data.skuId.toString()
                        params["skuName"] = data.skuName
                        params["positionNumber"] = position.toString()
                        // The page number assumes ten results per page: positions 0 to 9 give page
                        // 1 and position 23 gives page 3.
                        params["page"] = ((position / 10) + 1).toString()
                        // Null prices are sent as -100. The price-type values are fixed codes sent
                        // as given.
                        params["firprice"] = data.price?.toDouble() ?: -100
                        params["firpricetype"] = "11"
                        params["secprice"] = data.basePrice?.toDouble() ?: -100
                        params["secpricetype"] = "83"
                        params["isStock"] = if (data.stock > 0) "1" else "0"
                        params["pvid"] = data.pvid
                        params["logid"] = data.logid
                        params["firstcid"] = data.firstcid
                        params["secondcid"] = data.secondcid
                        params["categoryId"] = data.categoryId
                        params["fourthcid"] = data.fourthcid
                        // `dealsID` is added only for this event id, and is sent as null when
                        // `dealsId` is 0.
                        if (exposed_eventId == "mca_deals_Exposure_goods") {
                            params["dealsID"] = if (dealsId != 0L) dealsId.toString() else null
                        }
                        // Similar-SKU rows go to a separate event name. The row's own SKU is sent
                        // as `originskuId`, and the related SKU ids are joined with "|", so ids
                        // 101 and 202 become "101|202".
                        if (data.itemType == 3) {
                            //曝光相关 sku 时，用 "originskuId" 传递原始的 sku id；用 "skuIDs" 传递相关sku 的列表
                            params["originskuId"] = data.skuId.toString()
                            // A null or empty related list leaves `skuIDs` out of the map; the
                            // event is still sent.
                            data.skuItemVMList?.let {
                                if (it.isNotEmpty()) {
                                    val builder = StringBuilder()
                                    it.forEachIndexed { index, aggregateSku ->
                                        if (index > 0) {
                                            builder.append("|")
                                        }
                                        builder.append(aggregateSku.skuId)
                                    }
                                    params["skuIDs"] = builder.toString()
                                }
                            }
                            JDAnalytics.trackEvent(pageId, "mca_recommend_nostock_Exposure_goods", params)
                        } else {
                            JDAnalytics.trackEvent(pageId, exposed_eventId, params)
                        }
                    }
                } catch (e: Exception) {
                }
            }
        }
    }

    /**
     * Grid spec chips show only the joined attribute values.
     */
    class GridSpecAdapter(data: List<SkuSpecEntity>) :
        RxBaseQuickAdapter<SkuSpecEntity, BaseViewHolder>(R.layout.item_search_result_spec_grid, data) {
        override fun convert(helper: BaseViewHolder, item: SkuSpecEntity) {
            val binding = helper.getBinding { ItemSearchResultSpecGridBinding.bind(it) }
            // Values are joined with "/", so ["Red", "L"] shows "Red/L". An empty list gives null
            // from `reduceOrNull`, which leaves the text empty.
            binding.gridSpecValueTextview.text = item.attrValNames.reduceOrNull { acc, s -> "$acc/$s" }
        }
    }

    /**
     * List spec rows show the attribute name next to its values, joined the same way as in the
     * grid chips.
     */
    class LinearSpecAdapter(data: List<SkuSpecEntity>) :
        RxBaseQuickAdapter<SkuSpecEntity, BaseViewHolder>(R.layout.item_search_result_spec_linear, data) {
        override fun convert(helper: BaseViewHolder, item: SkuSpecEntity) {
            val binding = helper.getBinding { ItemSearchResultSpecLinearBinding.bind(it) }
            binding.linearSpecNameTextview.text = item.attrName
            binding.linearSpecValueTextview.text = item.attrValNames.reduceOrNull { acc, s -> "$acc/$s" }
        }
    }

    /**
     * Enlarges the stock overlay inside a `SkuImageView` to an 88dp square. It does nothing when
     * the flag is false, and callers pass true only for stock below 1.
     */
    private fun outOfStockImageResize(container: SkuImageView, showImage: Boolean) {
        if (!showImage) {
            return
        }
        val imageView = container.findViewById<View>(R.id.stock_view)
        val params = imageView.layoutParams as ViewGroup.LayoutParams
        // The width is converted from dp for the container's density, and the height copies it, so
        // the overlay stays square.
        params.width = SystemUtil.dip2px(container.context, 88.0f)
        params.height = params.width
        imageView.layoutParams = params
    }
}
