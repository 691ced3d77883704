/*
 * Shows a paged list of invoices: pull-to-refresh and load-more events are merged into one stream,
 * and each event is turned into a page request by getInvoiceList. Each response either replaces or
 * extends the shared mInvoices list, and mPage advances after every response. InvoiceAdapter draws
 * each invoice either as a single SKU row or as a horizontal strip of SKU images. Tapping a row's
 * view-receipt text opens the invoice's file URL with an ACTION_VIEW intent. visibleItemsCount,
 * measured once after the first layout, decides whether a strip gets a shadow and extra right
 * padding.
 */
package com.jd.mca.center

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseViewHolder
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.view.globalLayouts
import com.jd.mca.R
import com.jd.mca.api.ApiFactory
import com.jd.mca.api.entity.InvoiceEntity
import com.jd.mca.api.entity.InvoiceSku
import com.jd.mca.base.BaseActivity
import com.jd.mca.base.RxBaseQuickAdapter
import com.jd.mca.databinding.ActivityInvoiceListBinding
import com.jd.mca.databinding.ItemInvoiceBinding
import com.jd.mca.databinding.ItemOrderItemsBinding
import com.jd.mca.util.CommonUtil
import com.jd.mca.util.RxUtil
import com.jd.mca.util.SystemUtil
import com.jd.mca.widget.EmptyView
import io.reactivex.rxjava3.core.Observable

class InvoiceListActivity : BaseActivity<ActivityInvoiceListBinding>(ActivityInvoiceListBinding::inflate) {

    /**
     * Backing list shared with the adapter; setNewData is given this same list, and the receipt
     * click handler indexes it by adapter position.
     */
    private val mInvoices = arrayListOf<InvoiceEntity>()
    private val mInvoiceAdapter: InvoiceAdapter by lazy { InvoiceAdapter(mInvoices) }
    private val mEmptyView: EmptyView by lazy {
        EmptyView(this).apply {
            setData(R.drawable.ic_empty_list, R.string.empty_invoice_tips)
        }
    }

    private var mPage = 1
    /**
     * Each pull emits true, and the doOnNext resets mPage to 1 and disables load-more before the
     * request is built, so a refresh always asks for page 1.
     */
    private val refreshes by lazy {
        mBinding.invoiceRefreshLayout.refreshes()
            .map { true }
            .doOnNext {
                mPage = 1
                mInvoiceAdapter.setEnableLoadMore(false)
            }
    }
    /**
     * The flag selects replace (true) or append (false). mPage is read when the lambda runs inside
     * switchMap, not when it is declared.
     */
    private val getInvoiceList: (Boolean) -> Observable<List<InvoiceEntity>> = { refresh ->
        showLoading()
        ApiFactory.getInstance()
            .getInvoiceList(mPage)
            .doOnNext {
                dismissLoading()
            }
            .map {
                // A null payload is treated as an empty page, which below ends load-more.
                it.data ?: emptyList()
            }
            .doOnNext {
                // The empty view is attached only after the first response, so it is not shown
                // while the first page is still loading.
                mInvoiceAdapter.emptyView = mEmptyView
            }
            .doOnNext { invoices ->
                if (refresh) {
                    mInvoices.clear()
                    mInvoices.addAll(invoices)
                    mInvoiceAdapter.setNewData(mInvoices)
                    mBinding.invoiceRecyclerview.scrollToPosition(0)
                    mBinding.invoiceRefreshLayout.finishRefresh()
                } else {
                    mInvoices.addAll(invoices)
                    mInvoiceAdapter.notifyDataSetChanged()
                }
                // An empty page marks the end of paging. mPage is incremented after every
                // response, empty or not: after the first load, page 1 leaves mPage at 2, so the
                // next load-more requests page 2.
                if (invoices.isEmpty()) {
                    mInvoiceAdapter.loadMoreEnd()
                } else {
                    mInvoiceAdapter.loadMoreComplete()
                }
                mPage++
            }
    }

    override fun initView() {
        mBinding.backImageview.clicks().take(1)
            .to(RxUtil.autoDispose(this))
            .subscribe { finish() }

        mBinding.invoiceRecyclerview.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        mBinding.invoiceRecyclerview.adapter = mInvoiceAdapter

        mBinding.invoiceRecyclerview.globalLayouts()
            .take(1)
            .to(RxUtil.autoDispose(this))
            .subscribe {
                // Number of 68dp SKU cells that fit after reserving 20+56+25 = 101dp, using
                // integer division. Example at 3x density: width 1080px minus 303px leaves 777px,
                // and 777 / 204 gives 3.
                val visibleCount =
                    (mBinding.invoiceRecyclerview.width - SystemUtil.dip2px(this, 20f + 56f + 25f)) / SystemUtil.dip2px(
                        this,
                        68f
                    )
                // Rows bound before this first layout callback see the default of 0.
                mInvoiceAdapter.visibleItemsCount = visibleCount
            }

        mInvoiceAdapter.itemChildClicks()
            .filter { it.view.id == R.id.view_receipt_textview }
            .compose(RxUtil.singleClick())
            .compose(RxUtil.getSchedulerComposer())
            .to(RxUtil.autoDispose(this))
            .subscribe {
                // The position indexes mInvoices directly, which matches the adapter's rows
                // because both use the same list.
                val fileUrl = mInvoices[it.position].invoice.fileUrl
                startActivity(Intent(Intent.ACTION_VIEW).apply { data = Uri.parse(fileUrl) })
            }

        // startWithItem(true) makes the initial load a refresh. switchMap drops an in-flight
        // request when a newer event arrives, so a pull during a load-more discards the load-more
        // response.
        mInvoiceAdapter.loadMore(mBinding.invoiceRecyclerview)
            .map { false }
            .mergeWith(refreshes)
            .startWithItem(true)
            .switchMap { getInvoiceList(it) }
            .to(RxUtil.autoDispose(this))
            .subscribe { }
    }

    internal class InvoiceAdapter(data: List<InvoiceEntity>, var visibleItemsCount: Int = 0) :
        RxBaseQuickAdapter<InvoiceEntity, InvoiceAdapter.InvoiceViewHolder>(R.layout.item_invoice, data) {

        override fun convert(holder: InvoiceViewHolder, item: InvoiceEntity) {
            holder.addOnClickListener(R.id.view_receipt_textview)

            val binding = holder.getBinding(ItemInvoiceBinding::bind)
            binding.run {
                dateTextview.text = item.invoice.invoiceTime
                orderNumberTextview.text = item.orderId.toString()
                // Quantity is the sum of each SKU's oriAmount, with each value truncated to Int.
                var totalQuantity = 0
                item.skuInfoList.forEach {
                    totalQuantity += it.oriAmount.toInt()
                }
                // More than one SKU shows the image strip. Otherwise the single-row branch reads
                // skuInfoList[0], so it requires at least one SKU.
                if (item.skuInfoList.size > 1) {
                    singleItemLayout.visibility = View.GONE
                    itemsLayout.visibility = View.VISIBLE

                    itemsPriceTextview.text = mContext.getString(R.string.common_price, CommonUtil.makePrice(item.initFactPrice))
                    itemsTotalQuantityTextview.text =
                        mContext.resources.getQuantityString(
                            R.plurals.invoice_list_total_quantity,
                            totalQuantity,
                            totalQuantity
                        )
                    holder.itemsAdapter.setNewData(item.skuInfoList)
                    // Padding is set in both branches because holders are recycled, and a value
                    // left from a previous invoice would otherwise persist. When the SKUs exceed
                    // the cells that fit, the shadow is shown and the right padding is 85dp;
                    // otherwise the padding is 0.
                    if (item.skuInfoList.size > visibleItemsCount) {
                        itemsShadowView.visibility = View.VISIBLE
                        itemsRecyclerview.setPadding(
                            itemsRecyclerview.paddingLeft, itemsRecyclerview.paddingTop,
                            SystemUtil.dip2px(mContext, 85f),
                            itemsRecyclerview.paddingBottom
                        )
                    } else {
                        itemsShadowView.visibility = View.GONE
                        itemsRecyclerview.setPadding(
                            itemsRecyclerview.paddingLeft, itemsRecyclerview.paddingTop,
                            SystemUtil.dip2px(mContext, 0f),
                            itemsRecyclerview.paddingBottom
                        )
                    }
                } else {
                    singleItemLayout.visibility = View.VISIBLE
                    itemsLayout.visibility = View.GONE

                    val skuInfo = item.skuInfoList[0]
                    skuImageView.updateImage(skuInfo.logoImgUrl)
                    skuNameTextview.text = skuInfo.name
                    saleAttrTextview.text = skuInfo.saleAttrs
                    priceTextview.text = mContext.getString(R.string.common_price, CommonUtil.makePrice(item.initFactPrice))
                    totalQuantityTextview.text =
                        mContext.resources.getQuantityString(
                            R.plurals.invoice_list_total_quantity,
                            totalQuantity,
                            totalQuantity
                        )
                }
            }
        }

        class InvoiceViewHolder(view: View) : BaseViewHolder(view) {

            /**
             * Each holder owns one inner adapter, created once and refilled through setNewData on
             * every bind.
             */
            val itemsAdapter = ItemsAdapter(listOf())

            init {
                view.findViewById<RecyclerView>(R.id.items_recyclerview).run {
                    layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                    adapter = itemsAdapter
                }
            }
        }

        internal class ItemsAdapter(data: List<InvoiceSku>) :
            RxBaseQuickAdapter<InvoiceSku, BaseViewHolder>(R.layout.item_order_items, data) {

            override fun convert(holder: BaseViewHolder, item: InvoiceSku) {
                val itemPosition = holder.layoutPosition

                holder.itemView.run {
                    (layoutParams as ViewGroup.MarginLayoutParams).apply {
                        // The first cell gets 12dp on the left and the others 8dp; the last cell
                        // gets 12dp on the right and the others 0. Example with 3 items as (left,
                        // right): (12,0), (8,0), (8,12).
                        leftMargin = if (itemPosition == 0) SystemUtil.dip2px(context, 12f) else SystemUtil.dip2px(context, 8f)
                        rightMargin =
                            if (itemPosition == data.size - 1) {
                                SystemUtil.dip2px(context, 12f)
                            } else {
                                0
                            }
                    }.also {
                        // Reassigning layoutParams applies the changed margins to a recycled view.
                        layoutParams = it
                    }
                }

                holder.getBinding(ItemOrderItemsBinding::bind).itemSkuImageView.apply {
                    updateImage(item.logoImgUrl)
                }
            }
        }
    }
}
