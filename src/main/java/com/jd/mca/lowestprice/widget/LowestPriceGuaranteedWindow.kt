/*
 * Shows a full-screen popup that pages through orders and their skus, lets the user pick skus, and
 * emits the picked ones on submit. The adapter's load-more stream drives getData, which fetches a
 * page, appends it to orderList and locks skus already chosen elsewhere. Sku taps update statuses
 * across all loaded orders and mSelectSkuId, and submit reads those statuses to build the result.
 * The context must be a LifecycleOwner, since every subscription casts it to one for
 * auto-disposal.
 */
package com.jd.mca.lowestprice.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import com.jakewharton.rxbinding4.view.clicks
import com.jd.mca.R
import com.jd.mca.api.ApiFactory
import com.jd.mca.api.entity.LowestPriceGuaranteedOrderEntity
import com.jd.mca.databinding.LowestPriceGuaranteedWindowLayoutBinding
import com.jd.mca.lowestprice.adapter.LowestPriceGuaranteedOrderAdapter
import com.jd.mca.util.RxUtil
import com.jd.mca.util.SystemUtil
import com.jd.mca.widget.EmptyView
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

class LowestPriceGuaranteedWindow(val context: Context) : PopupWindow(context) {
    private val mBinding: LowestPriceGuaranteedWindowLayoutBinding =
        LowestPriceGuaranteedWindowLayoutBinding.inflate(LayoutInflater.from(context))
    private val mAdapter = LowestPriceGuaranteedOrderAdapter(emptyList())

    private val confirmSubject: PublishSubject<List<LowestPriceGuaranteedOrderEntity>> =
        PublishSubject.create()
    /**
     * Next page to request; it starts at 1 and advances only after a non-empty page arrives.
     */
    private var mPage = 1
    /**
     * Sku ids currently selected in some order, used to lock matching skus in pages loaded later.
     */
    private var mSelectSkuId: MutableList<Long> = mutableListOf()
    /**
     * All orders loaded so far; each page is appended and the whole list goes to the adapter.
     */
    private var orderList: MutableList<LowestPriceGuaranteedOrderEntity> = mutableListOf()

    init {
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT
        isFocusable = true
        isTouchable = true
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        animationStyle = R.style.BottomAnimation
        contentView = mBinding.root

        // Pushes the panel down by a quarter of the screen height 50 ms after construction, e.g.
        // 600 px on a 2400 px screen.
        mBinding.contentLayout.postDelayed({
            val layoutParams =
                mBinding.contentLayout.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.topMargin = SystemUtil.getScreenHeight(context) / 4
            mBinding.contentLayout.layoutParams = layoutParams
        }, 50L)

        // An empty handler still makes the panel clickable, so taps on it are consumed there
        // rather than reaching views behind it.
        mBinding.contentLayout.clicks()
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe { }

        mBinding.closeImageview.clicks()
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe { dismiss() }

        mBinding.rvOrder.adapter = mAdapter
        mBinding.rvOrder.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

        mBinding.tvSubmit.clicks()
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {
                // Keeps only orders with at least one sku in status 1, copied into new entities
                // holding just those skus; an order with statuses 1, 2, 0 yields one entity with
                // its first sku.
                val orders = mAdapter.data
                val selectOrders = mutableListOf<LowestPriceGuaranteedOrderEntity>()
                orders.forEach { entity ->
                    val selectSku = entity.skus.filter { it.status == 1 }
                    if (selectSku.isNotEmpty()) {
                        selectOrders.add(
                            LowestPriceGuaranteedOrderEntity(
                                entity.orderNo,
                                entity.createTime,
                                1,
                                selectSku
                            )
                        )
                    }
                }
                confirmSubject.onNext(selectOrders)
                dismiss()
            }

        // Toggles the sku in the tapped order; the same sku in other orders is locked (2) while selected
        mAdapter.onChosenSku()
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {
                // The event carries the sku id, its status before the tap and the tapped order's
                // position. Status 0 becomes 1 in the tapped order and 2 in other orders with that
                // sku; any other status resets it to 0 everywhere.
                val orders = mAdapter.data
                val position = it.second
                val skuId = it.first.first
                val status = it.first.second
                orders.forEachIndexed { index, entity ->
                    if (index != position) {
                        entity.skus.forEach { sku ->
                            if (sku.skuId == skuId) {
                                sku.status = if (status == 0) {
                                    2
                                } else {
                                    0
                                }
                            }
                        }
                    } else {
                        entity.skus.forEach { sku ->
                            if (sku.skuId == skuId) {
                                sku.status = if (status == 0) {
                                    1
                                } else {
                                    0
                                }
                                // Keeps mSelectSkuId in step so later pages lock this sku too.
                                if (sku.status == 1) {
                                    mSelectSkuId.add(skuId)
                                } else {
                                    mSelectSkuId.remove(skuId)
                                }
                            }
                        }
                    }
                }
                mAdapter.notifyDataSetChanged()
            }

        // startWithItem loads the first page at once; switchMap drops a pending request when
        // load-more fires again, and errors become an empty list so the stream survives after
        // loadMoreFail.
        mAdapter.loadMore(mBinding.rvOrder)
            .startWithItem(Unit)
            .switchMap {
                getData()
                    .doOnError { mAdapter.loadMoreFail() }
                    .onErrorReturnItem(listOf())
            }
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe { }
    }

    /**
     * Subscribers receive only selections submitted after they subscribe.
     */
    fun onConfirmSubject(): PublishSubject<List<LowestPriceGuaranteedOrderEntity>> {
        return confirmSubject
    }


    private fun getData(): Observable<List<LowestPriceGuaranteedOrderEntity>> {
        return ApiFactory.getInstance().getLpgOrderSkus(mPage).map { result ->
            val data = result.data?.content ?: listOf()

            if (data.isNotEmpty()) {
                // Skus already selected in another order arrive locked as status 2.
                data.forEach { order ->
                    order.skus.forEach { sku ->
                        mSelectSkuId.forEach { id ->
                            if (sku.skuId == id) {
                                sku.status = 2
                            }
                        }
                    }
                }
                // The page counter moves only here, so a failed request is retried at the same
                // page.
                mPage++
                orderList.addAll(data)

                mAdapter.setNewData(orderList)
                mAdapter.loadMoreComplete()
            } else {
                // An empty page ends paging and gives the adapter an empty view.
                mAdapter.loadMoreEnd()
                val emptyView = EmptyView(context).apply {
                    setData(R.drawable.ic_empty_cart, R.string.no_more_data)
                }
                mAdapter.emptyView = emptyView
            }


            data
        }
    }
}
