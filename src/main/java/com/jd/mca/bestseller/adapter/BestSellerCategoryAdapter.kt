/*
 * Binds a vertical list of bestseller categories. Each row shows a title, a sold tag and a
 * horizontal strip of SKUs served by a nested BestSellerCategorySkuAdapter. Each view holder
 * creates its nested adapter once and keeps it. convert then hands that adapter the category's SKU
 * list and refreshes the adapter's shared trackParams. A click in the strip sends a product-click
 * event, built from the SKU fields plus those trackParams, and then opens the product detail page.
 * mPvSid and mRid are only read when a row binds, so they should be set before rows bind.
 */
package com.jd.mca.bestseller.adapter

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import com.jd.mca.R
import com.jd.mca.api.entity.BestSellerCateVOS
import com.jd.mca.base.BaseQuickViewHolder
import com.jd.mca.base.RxBaseQuickAdapter
import com.jd.mca.databinding.ItemBestSellerCategoryBinding
import com.jd.mca.util.ProductUtil
import com.jd.mca.util.RxUtil
import com.jd.mca.util.jd.JDAnalytics

class BestSellerCategoryAdapter(
    data: List<BestSellerCateVOS>
) : RxBaseQuickAdapter<BestSellerCateVOS, BestSellerCategoryAdapter.BestSellerCategoryViewHolder>(
    R.layout.item_best_seller_category,
    data
) {

    /**
     * setTrackMap reads this on each bind and sends "-100" when it is null; a later change reaches
     * only rows bound afterwards.
     */
    var mPvSid: String? = null
    var mRid: String? = null

    inner class BestSellerCategoryViewHolder(view: View) : BaseQuickViewHolder<BestSellerCateVOS>(view) {
        /**
         * Created once per holder, so a recycled holder keeps its click subscription and convert
         * only swaps the data via setNewData.
         */
        val mAdapter = BestSellerCategorySkuAdapter(listOf())

        init {
            // The subscription ends with the host's lifecycle; the cast throws at holder creation
            // if mContext is not a LifecycleOwner.
            mAdapter.itemClicks()
                .to(RxUtil.autoDispose(mContext as LifecycleOwner))
                .subscribe { position ->
                    try {
                        // Indexes the nested adapter's current data; a stale or out-of-range
                        // position throws, is caught below, and then neither the event nor the
                        // jump happens.
                        val sku = mAdapter.data[position]

                        // 埋点
                        val map = mapOf(
                            "index" to position.toString(),
                            "skuId" to sku.skuId,
                            "firprice" to sku.price,
                            "secprice" to sku.basePrice,
                            "positionNumber" to position.toString(),
                            "isStock" to if (sku.stock > 0) "1" else "0",
                            "broker_info" to sku.brokerInfo4Analytics
                        ) + mAdapter.trackParams

                        // The map holds the SKU fields plus every trackParams key from setTrackMap
                        // (title, category, sort, pv_sid, rid, page, price types), so the click
                        // carries its row's context.
                        JDAnalytics.trackEvent(
                            "Bestsellers_Main",
                            "Bestsellers_Main_Product_Click",
                            map)

                        // 详情页跳转
                        ProductUtil.jumpProductDetail(sku.skuId, sku.skuName, sku.thumbnail ?: sku.midImg)
                    } catch (e: Exception) {
                        // Any failure in tracking or navigation is only printed, so a bad click
                        // does not crash the list.
                        e.printStackTrace()
                    }
                }
        }

        /**
         * Writes into the nested adapter's trackParams, which its own exposure events also merge
         * in; each rebind overwrites the same keys.
         */
        fun setTrackMap(cateId: String?, cateName: String?, sort: Int) {
            mAdapter.trackParams["title"] = cateName
            mAdapter.trackParams["categoryId"] = cateId
            mAdapter.trackParams["pv_sid"] = mPvSid ?: "-100"
            mAdapter.trackParams["rid"] = mRid ?: "-100"
            mAdapter.trackParams["page"] = "1"
            mAdapter.trackParams["firpricetype"] = "11"
            mAdapter.trackParams["secpricetype"] = "83"
            mAdapter.trackParams["sort"] = sort.toString()
        }

        // 埋点
        override fun onViewExposed(data: BestSellerCateVOS?, position: Int) {
            super.onViewExposed(data, position)

            // The flag lives on the data item, so a rebind or a re-scroll of the same item sends
            // nothing more; a null item passes the check and sends null title and category.
            if (data?.innerExportExposedData != true) {
                data?.innerExportExposedData = true
                // sort is one-based, so position 0 gives "1".
                val map = mapOf(
                    "sort" to (position + 1).toString(),
                    "title" to data?.cateName,
                    "categoryId" to data?.categoryId
                )
                JDAnalytics.trackEvent(
                    "Bestsellers_Main",
                    "Bestsellers_Main_Rankingtitle_Expo",
                    map)
            }
        }
    }

    override fun convert(holder: BestSellerCategoryViewHolder, category: BestSellerCateVOS) {
        // Registers taps on the title area for this adapter's child click listener.
        holder.addOnClickListener(R.id.cl_title)

        val binding = getBinding(holder, ItemBestSellerCategoryBinding::bind)
        binding.tvTitle.text = category.cateName
        binding.tvSold.text = category.soldTag

        // The layout manager is recreated on every bind, while the adapter is the holder's reused
        // instance.
        binding.rvSku.adapter = holder.mAdapter
        binding.rvSku.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        holder.mAdapter.setNewData(category.skuVOList)

        // sort is the one-based layout position at bind time, so the first row gets "1".
        holder.setTrackMap(category.categoryId, category.cateName, holder.layoutPosition + 1)
    }
}
