/*
 * Shows one tab of the order list, loads its pages from the API and handles the action buttons on
 * each order card. Refresh triggers (pull-to-refresh, order-state events for the visible tab,
 * switching to this tab) and load-more events feed into one stream that calls getOrderList, which
 * fills mOrders, the list that OrderAdapter shows. Each button on a card has its own click stream,
 * filtered by view id and rate-limited through RxUtil.singleClick, that opens a popup, starts an
 * activity or calls the API. A successful cancel calls OrderUtil.emitOrderStateChanged, which
 * comes back through refreshes and reloads the visible tab from page 1.
 */
package com.jd.mca.order

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.jakewharton.rxbinding4.view.globalLayouts
import com.jd.mca.R
import com.jd.mca.aftersale.AfterSaleApplyActivity
import com.jd.mca.api.ApiFactory
import com.jd.mca.api.body.AddCartSku
import com.jd.mca.api.body.CancelOrderBody
import com.jd.mca.api.entity.OrderEntity
import com.jd.mca.api.entity.OrderItemModel
import com.jd.mca.base.BaseActivity
import com.jd.mca.base.BaseLazyPagerFragment
import com.jd.mca.base.JD
import com.jd.mca.base.RxBaseQuickAdapter
import com.jd.mca.databinding.FragmentOrderTypeBinding
import com.jd.mca.main.HomeActivity
import com.jd.mca.order.adapter.OrderAdapter
import com.jd.mca.order.widget.OrderCancelPopupWindow
import com.jd.mca.order.widget.OrderUmsPopWindow
import com.jd.mca.order.widget.PickupCodePopupWindow
import com.jd.mca.review.ReviewAddActivity
import com.jd.mca.settlement.popup.OrderPaymentPopupWindow
import com.jd.mca.util.OrderUtil
import com.jd.mca.util.PaymentUtil
import com.jd.mca.util.RxUtil
import com.jd.mca.util.SystemUtil
import com.jd.mca.util.TOAST_TYPE_ERROR
import com.jd.mca.util.toast
import com.jd.mca.util.firebase.AnalyticsAddCartEntity
import com.jd.mca.util.firebase.FirebaseAnalyticsUtil
import com.jd.mca.util.jd.JDAnalytics
import com.jd.mca.widget.EmptyView

import io.reactivex.rxjava3.core.Observable

class OrderFragment : BaseLazyPagerFragment<FragmentOrderTypeBinding>(R.layout.fragment_order_type) {

    companion object {
        /**
         * The keyword is stored only when it is non-null, and init reads it back with a default of
         * "", so a null key and a missing key behave the same.
         */
        fun newInstance(position: Int, key: String? = null): OrderFragment {
            val fragment = OrderFragment()
            val bundle = Bundle()
            if (key != null) {
                bundle.putString("TAG_KEYWORD", key)
            }
            bundle.putInt("TAG_POSITION", position)
            fragment.arguments = bundle
            return fragment
        }
    }

    private var mPosition = 0
    private var mStatus = 0
    /**
     * Tracks which tab the pager reports as current. Its start value of 0 means the tab at
     * position 0 reacts to order-state events before any item-change event arrives.
     */
    private var mCurrentPosition = 0
    private var keyword = ""

    /**
     * Runs its own reload from page 1 with the new keyword, separate from the switchMap stream in
     * init, so a reload already running there is not cancelled by this one.
     */
    fun setKeyWord(key: String) {
        keyword = key
        getOrderList(true).to(RxUtil.autoDispose(this))
            .subscribe {}
    }

    /**
     * Set by the pay-now click and read when the payment popup confirms. This links the popup to
     * the order whose button was tapped last.
     */
    private var currentOrder: OrderEntity? = null

    /**
     * The confirm subscription is made once, when the popup is first built. It is tied to the host
     * context as a LifecycleOwner, not to the fragment. If no payment option is chosen, paymentId
     * falls back to 0.
     */
    private val mPaymentPopupWindow: OrderPaymentPopupWindow by lazy {
        OrderPaymentPopupWindow(requireContext()).apply {
            paymentConfirmsBtn()
                .compose(RxUtil.getSchedulerComposer())
                .to(RxUtil.autoDispose(requireContext() as LifecycleOwner))
                .subscribe { p ->
                    val paymentId = p.second?.`val` ?: 0
                    JDAnalytics.trackEvent(
                        "order",
                        "mca_my_confirm_btn",
                        mapOf("pay_type" to p.second?.`val`)
                    )
                    currentOrder?.let {
                        PaymentUtil.toPay(paymentId, it.orderId, requireContext())
                    }
                }
        }
    }

    /**
     * Each of the three popup fields below restores the activity's window alpha when the popup is
     * dismissed. This undoes the setWindowAlpha call made just before the popup is shown.
     */
    private val mCancelPopupWindow: OrderCancelPopupWindow by lazy {
        OrderCancelPopupWindow(requireContext()).apply {
            windowDismiss()
                .compose(RxUtil.getSchedulerComposer())
                .to(RxUtil.autoDispose(this@OrderFragment))
                .subscribe {
                    (requireContext() as BaseActivity<*>).recoverWindowAlpha()
                }
        }
    }

    private val mUmsPopupWindow: OrderUmsPopWindow by lazy {
        OrderUmsPopWindow(requireContext()).apply {
            windowDismiss()
                .compose(RxUtil.getSchedulerComposer())
                .to(RxUtil.autoDispose(this@OrderFragment))
                .subscribe {
                    (requireContext() as BaseActivity<*>).recoverWindowAlpha()
                }
        }
    }

    private val mPickupCodePopupWindow: PickupCodePopupWindow by lazy {
        PickupCodePopupWindow(requireContext()).apply {
            windowDismiss()
                .compose(RxUtil.getSchedulerComposer())
                .to(RxUtil.autoDispose(this@OrderFragment))
                .subscribe {
                    (requireContext() as BaseActivity<*>).recoverWindowAlpha()
                }
        }
    }

    /**
     * The list that the adapter was built with. getOrderList changes it in place, clearing it on
     * refresh and appending to it on load-more, so the adapter and this fragment share one list.
     */
    private val mOrders: ArrayList<OrderEntity> = ArrayList()
    private val mOrderAdapter: OrderAdapter by lazy {
        OrderAdapter(mOrders)
    }

    private val mEmptyView: EmptyView by lazy {
        EmptyView(requireContext()).apply {
            setData(R.drawable.ic_empty_list, R.string.order_list_empty)
        }
    }

    /**
     * The next page to request. It is reset to 1 on refresh and goes up by one after every
     * response, including empty ones.
     */
    private var mPage: Int = 1

    /**
     * Every source maps to true, meaning a reload from page 1. Order-state events and tab changes
     * pass only when this tab is the current one. The tab-change branch updates mCurrentPosition
     * before its filter runs, so the check uses the new position. Load-more is turned off before
     * each reload starts.
     */
    private val refreshes: Observable<Boolean> by lazy {
        mBinding.orderRefreshLayout.refreshes()
            .mergeWith(OrderUtil.orderStateChanges().filter { mPosition == mCurrentPosition })
            .mergeWith(OrderUtil.orderCurrentItemChanges()
                .doOnNext {
                    mCurrentPosition = it
                }
                .filter { mPosition == mCurrentPosition }
                .map { Unit })
            .map { true }
            .doOnNext {
                mOrderAdapter.setEnableLoadMore(false)
            }
    }

    /**
     * The argument true means refresh and false means append. For example, a refresh asks for page
     * 1 and leaves mPage at 2, so the next load-more asks for page 2. An empty page turns
     * load-more off, and a non-empty page marks it complete. A null data field or null content is
     * treated as an empty list.
     */
    private val getOrderList: (Boolean) -> Observable<List<OrderEntity>> = {
        (requireContext() as BaseActivity<*>).showLoading()
        if (it) {
            mPage = 1
        }
        ApiFactory.getInstance().getOrderList(mStatus, mPage, keyword)
            .doOnNext { (requireContext() as BaseActivity<*>).dismissLoading() }
            .map { result -> result.data?.content ?: emptyList() }
            .doOnNext {
                mOrderAdapter.setEmptyView(mEmptyView)
            }
            .doOnNext { orders ->
                if (it) {
                    mOrders.clear()
                    mOrders.addAll(orders)
                    mOrderAdapter.setNewData(mOrders)
                    // Sends the list back to the top so a reload is not shown at an old scroll
                    // offset.
                    mBinding.orderRecyclerview.scrollToPosition(0)
                    mBinding.orderRefreshLayout.finishRefresh()
                } else {
                    mOrders.addAll(orders)
                    mOrderAdapter.notifyDataSetChanged()
                }
                if (orders.isEmpty()) {
                    mOrderAdapter.setEnableLoadMore(false)
                } else {
                    mOrderAdapter.loadMoreComplete()
                }
                mPage++
            }
    }


    /**
     * The position is taken when the item is clicked, and the order id is read when the reason
     * arrives. take(1) ends the stream after the first reason, and negative reasons are dropped,
     * so no body is emitted for them. The Boolean parameter is not used.
     */
    private val getCancelOrderBody: (RxBaseQuickAdapter.ClickItem, Boolean) -> Observable<CancelOrderBody> = { clickItem, b ->
        val position = clickItem.position
        val view = clickItem.view
        (requireContext() as BaseActivity<*>).setWindowAlpha()
        mCancelPopupWindow.apply {
            setData()
            showAtLocation(view, Gravity.TOP, 0, 0)
            update()
        }.reasonConfirms()
            .take(1)
            .filter { it >= 0 }
            .map { CancelOrderBody(mOrderAdapter.data[position].orderId, it) }
    }

    override fun initBinding(view: View): FragmentOrderTypeBinding = FragmentOrderTypeBinding.bind(view)

    override fun init() {
        arguments?.let { bundle ->
            mPosition = bundle.getInt("TAG_POSITION")
            keyword = bundle.getString("TAG_KEYWORD", "")
            // Turns the tab position into the status sent to the API. Position 2 sends 5, position
            // 3 sends -1, and any other position sends its own value.
            mStatus = when (mPosition) {
                2 -> 5
                3 -> -1
                else -> mPosition
            }
        }
        mBinding.orderRecyclerview.let { rv ->
            rv.layoutManager = LinearLayoutManager(rv.context, RecyclerView.VERTICAL, false)
            // Totals are shown only on the first two tabs.
            mOrderAdapter.showTotalPrice = mPosition == 0 || mPosition == 1
            rv.adapter = mOrderAdapter
            // Waits for the first layout so that rv.width is known. Later layouts are ignored.
            rv.globalLayouts()
                .take(1)
                .to(RxUtil.autoDispose(rv.context as LifecycleOwner))
                .subscribe {
                    // Integer division of the remaining width by the width of one slot. For
                    // example, if 101dp comes to 303px and 68dp to 204px, a list 1080px wide gets
                    // (1080-303)/204 = 3.
                    val visibleCount = (rv.width - SystemUtil.dip2px(rv.context, 101F)) / SystemUtil.dip2px(rv.context, 68F)
                    mOrderAdapter.visibleItemsCount = visibleCount
                }
        }
        // Load-more maps to false (append) and refreshes to true (reload). switchMap drops a
        // request still running when a new trigger arrives, so only the latest response changes
        // mOrders.
        mOrderAdapter.loadMore(mBinding.orderRecyclerview)
            .map { false }
            .mergeWith(refreshes)
            .switchMap { getOrderList(it) }
            .to(RxUtil.autoDispose(this))
            .subscribe {}
        // Only built here. It is subscribed at the cancel API call below, so the tracking and the
        // popup run only after that subscription exists.
        val cancelFlow = mOrderAdapter.itemChildClicks()
            .filter { it.view.id == R.id.cancel_order_textview }
            .compose(RxUtil.singleClick())
            .compose(RxUtil.getSchedulerComposer())
            .switchMap {
                JDAnalytics.trackEvent(
                    (requireActivity() as BaseActivity<*>).pageId,
                    "mca_order_Click_cancel",
                    mapOf(
                        "orderID" to mOrderAdapter.data[it.position].orderId.toString()
                    )
                )
                getCancelOrderBody(it, true)
            }
        // Opens the after-sale screen for the whole order, passing only its id.
        mOrderAdapter.itemChildClicks()
            .filter { it.view.id == R.id.apply_refund_textview }
            .compose(RxUtil.singleClick())
            .compose(RxUtil.getSchedulerComposer())
            .to(RxUtil.autoDispose(this))
            .subscribe {
                val item = mOrderAdapter.data[it.position]
                JDAnalytics.trackEvent(
                    (requireActivity() as BaseActivity<*>).pageId,
                    "mca_order_Click_return",
                    mapOf(
                        "is_batch" to "1",
                        "orderID" to item.orderId.toString(),
                        "skuNum" to item.orderItemModels.size.toString()
                    )
                )
                startActivity(Intent(context, AfterSaleApplyActivity::class.java).apply {
                    putExtra("TAG_ORDER_ID", item.orderId)
                })
            }

        // Each reason chosen in the cancel popup becomes one cancelOrder call, and a newer call
        // replaces one still pending. On success the state event causes the current tab to reload.
        // Otherwise the server message is shown in a modal.
        cancelFlow.doOnNext {
            (requireContext() as BaseActivity<*>).showLoading()
        }.switchMap {
            ApiFactory.getInstance().cancelOrder(it)
        }.doOnNext {
            (requireContext() as BaseActivity<*>).dismissLoading()
        }.to(RxUtil.autoDispose(this))
            .subscribe {
                // success is compared with true, so both false and null count as a failure.
                if (it.success == true) {
                    OrderUtil.emitOrderStateChanged()
                } else {
                    showCancelError(it.msg)
                }
            }
        mOrderAdapter.itemChildClicks()
            .filter { it.view.id == R.id.track_package_textview }
            .compose(RxUtil.singleClick())
            .compose(RxUtil.getSchedulerComposer())
            .to(RxUtil.autoDispose(this))
            .subscribe {
                val position = it.position
                val view = it.view
                // The delivery popup opens only when the order has package data. Otherwise the
                // click does nothing.
                if (mOrderAdapter.data[position].orderUmsPackageModels != null) {
                    JDAnalytics.trackEvent(
                        "order",
                        "mca_orderdetail_Click_deliverydetails",
                        mapOf(
                            "orderID" to mOrderAdapter.data[position].orderId.toString()
                        )
                    )
                    (requireContext() as BaseActivity<*>).setWindowAlpha()
                    mUmsPopupWindow.apply {
                        setData(mOrderAdapter.data[position])
                        showAtLocation(view, Gravity.TOP, 0, 0)
                        update()
                    }
                }
            }
        // Loading is shown before the cart request and dismissed when its result arrives.
        mOrderAdapter.itemChildClicks()
            .filter { it.view.id == R.id.buy_again_textview }
            .compose(RxUtil.singleClick())
            .compose(RxUtil.getSchedulerComposer())
            .doOnNext {
                (requireContext() as BaseActivity<*>).showLoading()
            }
            .switchMap {
                JDAnalytics.trackEvent(
                    "order",
                    "mca_order_Click_buyagain",
                    mapOf(
                        "orderID" to mOrderAdapter.data[it.position].orderId.toString()
                    )
                )
                //加入购物车的逻辑是：如果是组合商品则遍历所有子单----子单商品包括所有组合商品
                   //如果不包括组合商品则遍历main cart
                val oldModels = mutableListOf<OrderItemModel>()
                // Only items with a null basePrice are collected. If the order has child orders,
                // items come from each child. Otherwise they come from the order's own list. For
                // example, an order with two child orders gathers matching items from both
                // children and none from the parent.
                if (mOrderAdapter.data[it.position].childOrders.isNullOrEmpty()){
                    oldModels.addAll(mOrderAdapter.data[it.position].orderItemModels.filter { item -> item .basePrice == null})
                }else{
                    mOrderAdapter.data[it.position].childOrders?.forEach {
                        oldModels.addAll(it.orderItemModels.filter { item -> item .basePrice == null })
                    }
                }
                    // Each collected item is re-added with its original quantity, truncated to
                    // Int.
                    ApiFactory.getInstance().addCart(oldModels.map { m ->
                        AddCartSku(m.skuId, m.oriBuyAmount.toInt())
                        })
                        .doOnNext {
                            val skuList = oldModels.map {m->
                                AnalyticsAddCartEntity (
                                    m.skuId,
                                    m.name,
                                    m.price.toString(),
                                    m.oriBuyAmount.toInt()
                                )
                            }
                            // The add-to-cart analytics event is skipped when no item was
                            // collected.
                            if (skuList.isNotEmpty())
                                FirebaseAnalyticsUtil.trackAddToCart(skuList)
                        }
            }
            .doOnNext {
                (requireContext() as BaseActivity<*>).dismissLoading()
            }
            .to(RxUtil.autoDispose(this))
            .subscribe {
                // On success this opens the cart tab of HomeActivity and finishes the current
                // activity. An explicit false shows a fixed failure text. A null success shows the
                // server message instead.
                when (it.success) {
                    true -> {
                        startActivity(Intent(context, HomeActivity::class.java).apply {
                            putExtra("TAG_NAV_TAB", "TAB_TAG_CART")
                        })
                        (requireActivity() as BaseActivity<*>).finish()
                    }

                    false -> {
                        (requireContext() as BaseActivity<*>).toast(
                            getString(R.string.toast_added_to_cart_fail),
                            TOAST_TYPE_ERROR
                        )
                    }

                    else -> {
                        (requireContext() as BaseActivity<*>).toast(it.msg, TOAST_TYPE_ERROR)
                    }
                }
            }
        mOrderAdapter.itemChildClicks()
            .filter { it.view.id == R.id.pay_now_textview }
            .compose(RxUtil.singleClick())
            .compose(RxUtil.getSchedulerComposer())
            .to(RxUtil.autoDispose(this))
            .subscribe {
                currentOrder = mOrderAdapter.data[it.position]
                JDAnalytics.trackEvent(
                    "order",
                    "mca_order_Click_pay",
                    mapOf(
                        "orderID" to currentOrder!!.orderId.toString()
                    )
                )
                // Opens the payment choices with the order's own payment method passed in. The
                // chosen option is then paid against currentOrder in mPaymentPopupWindow's
                // subscriber.
                mPaymentPopupWindow.showPayments(currentOrder!!.orderDataModel.paymentWayId)
            }

        mOrderAdapter.itemChildClicks()
            .filter { it.view.id == R.id.pickup_qrcode_textview }
            .compose(RxUtil.singleClick())
            .compose(RxUtil.getSchedulerComposer())
            .to(RxUtil.autoDispose(this))
            .subscribe {
                val position = it.position
                val view = it.view
                (requireContext() as BaseActivity<*>).setWindowAlpha()
                mPickupCodePopupWindow.apply {
                    // selfTakeInfo is passed on as it is, which may be null when the order has no
                    // delivery info.
                    setData(mOrderAdapter.data[position].deliveryInfoModel?.selfTakeInfo)
                    showAtLocation(view, Gravity.TOP, 0, 0)
                    update()
                }
            }
        mOrderAdapter.itemChildClicks()
            .filter { it.view.id == R.id.write_review_textview }
            .compose(RxUtil.singleClick())
            .compose(RxUtil.getSchedulerComposer())
            .to(RxUtil.autoDispose(this))
            .subscribe {
                val orderId = mOrderAdapter.data[it.position].orderId
                JDAnalytics.trackEvent(
                    "order",
                    "mca_order_Click_writereview",
                    mapOf(
                        "orderID" to orderId.toString()
                    )
                )
                startActivity(Intent(context, ReviewAddActivity::class.java).apply {
                    putExtra("TAG_ORDER_ID", orderId)
                })
            }
    }

    /**
     * The modal is shown only while the fragment is attached to a context. Otherwise the message
     * is dropped.
     */
    private fun showCancelError(msg: String) {
        context?.let {
            JD.showModal(it, msg, null, getString(R.string.common_ok), null, false)
                .to(RxUtil.autoDispose(this))
                .subscribe {}
        }
    }
}
