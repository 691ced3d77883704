/*
 * Lists lowest-price orders, and each row shows the order number, the creation time and a
 * horizontal list of that order's SKUs. Each view holder owns its own item adapter and sets up its
 * RecyclerView once. convert pushes the order's applied state and SKU list into that adapter, then
 * subscribes to taps on the SKU cards. Taps that pass the filters are published through
 * onChosenSku as ((skuId, status), order row position), for a caller to act on.
 */
package com.jd.mca.lowestprice.adapter

import android.view.View

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseViewHolder
import com.jd.mca.R
import com.jd.mca.api.entity.LowestPriceGuaranteedOrderEntity
import com.jd.mca.base.RxBaseQuickAdapter
import com.jd.mca.databinding.LowestPriceGuaranteedOrderLayoutBinding
import com.jd.mca.util.RxUtil

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.PublishSubject

import java.text.SimpleDateFormat
import java.util.Locale

class LowestPriceGuaranteedOrderAdapter(data: List<LowestPriceGuaranteedOrderEntity>) :
    RxBaseQuickAdapter<LowestPriceGuaranteedOrderEntity, LowestPriceGuaranteedOrderAdapter.OrderViewHolder>(
        R.layout.lowest_price_guaranteed_order_layout, data
    ) {

    /**
     * As a PublishSubject, it hands each event only to observers that are subscribed at the moment
     * it is emitted.
     */
    private val onChosenSubject: PublishSubject<Pair<Pair<Long, Int>, Int>> =
        PublishSubject.create()

    override fun convert(holder: OrderViewHolder, data: LowestPriceGuaranteedOrderEntity) {
        val binding = getBinding(holder) { LowestPriceGuaranteedOrderLayoutBinding.bind(it) }

        // appliedStatus 2 marks the whole order as applied: it shows the order's applied label and
        // disables every SKU card in it.
        holder.mAdapter.applied = data.appliedStatus == 2
        binding.tvApplied.visibility =  if (data.appliedStatus == 2) View.VISIBLE else View.GONE

        binding.tvOrder.text = mContext.getString(
            R.string.order_ums_header_title, data.orderNo.toString()
        )
        // Builds a new formatter on each bind, giving day-month-year with 24-hour time in the
        // device's default locale.
        binding.tvTime.text =
            SimpleDateFormat(
                "dd-MM-yyyy HH:mm:ss", Locale.getDefault()
            ).format(data.createTime)
        // The divider is hidden only under the last order row.
        binding.vDivider.visibility = if(holder.layoutPosition==getData().size-1) View.GONE else View.VISIBLE

        holder.mAdapter.setNewData(data.skus)
        // mContext must be a LifecycleOwner or the cast throws. Taps are dropped for applied
        // orders and for SKUs with status 2. A rebound row drops its earlier subscription, so a
        // tap is handed on once.
        holder.chosenClicks?.dispose()
        holder.chosenClicks = holder.mAdapter.itemChildClicks()
            .filter { it.view.id == R.id.cv_sku }
            .filter { data.appliedStatus != 2 }
            .filter{ data.skus[it.position].status != 2 }
            .to(RxUtil.autoDispose(mContext as LifecycleOwner))
            .subscribe {
                // it.position indexes data.skus, the same list given to the nested adapter, so it
                // matches the tapped card.
                val skuId = data.skus[it.position].skuId
                val status = data.skus[it.position].status
                onChosenSubject.onNext(
                    (skuId to status) to holder.layoutPosition
                )
            }
    }

    fun onChosenSku(): PublishSubject<Pair<Pair<Long, Int>, Int>> {
        return onChosenSubject
    }

    inner class OrderViewHolder(view: View) : BaseViewHolder(view) {
        /**
         * Created once per holder and reused on every rebind; convert replaces its data.
         */
        val mAdapter = LowestPriceGuaranteedItemAdapter(emptyList())
        /**
         * Holds the current tap subscription so that the next bind can dispose it.
         */
        var chosenClicks: Disposable? = null

        init {
            // Runs once when the holder is created, attaching the nested adapter and a horizontal
            // layout manager to this row's RecyclerView.
            val binding = getBinding(this) { LowestPriceGuaranteedOrderLayoutBinding.bind(it) }
            binding.rvSku.adapter = mAdapter
            binding.rvSku.layoutManager =
                LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        }
    }

}
