/*
 * Shows one tab of the order list, loading pages from the order API into a list that the adapter
 * renders. Pull-to-refresh, order-state changes and tab switches form one refresh stream. That
 * stream is merged with the adapter's load-more events and switch-mapped into the list request, so
 * a newer trigger replaces a request still in flight. Item button clicks either open a
 * cancel-reason popup and then call the cancel API, start the after-sale screen, or show
 * package-tracking and pickup-code popups. Each popup dims the window when shown and restores it
 * when dismissed.
 */
package com.jd.mca.newhome.order

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import com.jakewharton.rxbinding4.view.globalLayouts
import com.jd.mca.R
import com.jd.mca.aftersale.AfterSaleApplyActivity
import com.jd.mca.api.ApiFactory
import com.jd.mca.api.body.CancelOrderBody
import com.jd.mca.api.entity.OrderEntity
import com.jd.mca.base.BaseActivity
import com.jd.mca.base.BaseLazyPagerFragment
import com.jd.mca.base.JD
import com.jd.mca.base.RxBaseQuickAdapter
import com.jd.mca.databinding.FragmentOrderTypeBinding
import com.jd.mca.order.widget.OrderCancelPopupWindow
import com.jd.mca.order.widget.OrderUmsPopWindow
import com.jd.mca.order.widget.PickupCodePopupWindow
import com.jd.mca.util.OrderUtil
import com.jd.mca.util.RxUtil
import com.jd.mca.util.SystemUtil
import com.jd.mca.util.jd.JDAnalytics
import com.jd.mca.widget.EmptyView
import io.reactivex.rxjava3.core.Observable

class OrderNewFragment : BaseLazyPagerFragment<FragmentOrderTypeBinding>(R.layout.fragment_order_type) {
    /**
     * Last tab index reported by OrderUtil.orderCurrentItemChanges; compared with mPosition so
     * that only the page matching the reported tab reacts to refresh signals.
     */
    internal var mCurrentPosition = 0
    internal var mPosition = 0
    /**
     * Status sent to the list API; init maps tab 1 to status 5 and uses the tab index for every
     * other tab.
     */
    private var mStatus = 0
    private var keyword: String = ""

    companion object {
        /**
         * The keyword is stored only when non-null; init reads it with a default of "", so an
         * absent key gives an empty keyword.
         */
        fun newInstance(position: Int, key: String? = null): OrderNewFragment {
            val fragment = OrderNewFragment()
            val bundle = Bundle()
            if (key != null) {
                bundle.putString("TAG_KEYWORD", key)
            }
            bundle.putInt("TAG_POSITION", position)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Built on the first cancel click. Its dismiss subscription undoes the setWindowAlpha call
     * made before showing, and the cast assumes the host is a BaseActivity.
     */
    private val mCancelPopupWindow: OrderCancelPopupWindow by lazy {
        OrderCancelPopupWindow(requireContext()).apply {
            windowDismiss().compose(RxUtil.getSchedulerComposer()).to(RxUtil.autoDispose(this@OrderNewFragment))
                .subscribe { (context as BaseActivity<*>).recoverWindowAlpha() }
        }
    }

    private val mUmsPopupWindow: OrderUmsPopWindow by lazy {
        OrderUmsPopWindow(requireContext()).apply {
            windowDismiss().compose(RxUtil.getSchedulerComposer()).to(RxUtil.autoDispose(this@OrderNewFragment))
                .subscribe { (context as BaseActivity<*>).recoverWindowAlpha() }
        }
    }

    private val mPickupCodePopupWindow: PickupCodePopupWindow by lazy {
        PickupCodePopupWindow(requireContext()).apply {
            windowDismiss().compose(RxUtil.getSchedulerComposer()).to(RxUtil.autoDispose(this@OrderNewFragment))
                .subscribe { (context as BaseActivity<*>).recoverWindowAlpha() }
        }
    }

    /**
     * Backing list shared with the adapter; getOrderList replaces it on refresh and appends to it
     * on load-more.
     */
    internal val mOrders = ArrayList<OrderEntity>()

    internal val mOrderAdapter: OrderNewAdapter by lazy {
        OrderNewAdapter(mOrders)
    }

    internal val mEmptyView: EmptyView by lazy {
        EmptyView(requireContext()).apply {
            setData(R.drawable.ic_empty_list, R.string.order_list_empty)
        }
    }

    /**
     * Next page to request: reset to 1 on refresh and incremented after every response, including
     * empty ones.
     */
    internal var mPage = 1
    /**
     * mCurrentPosition is updated before the filter, so switching to this tab passes the check and
     * reloads it. Load-more is turned off before each refresh request so a scroll-triggered load
     * does not run alongside it.
     */
    private val refreshes: Observable<Boolean> by lazy {
        Observable.merge(
            mBinding.orderRefreshLayout.refreshes(),
            OrderUtil.orderStateChanges().filter { mPosition == mCurrentPosition },
            OrderUtil.orderCurrentItemChanges().doOnNext { mCurrentPosition = it }
                .filter { mPosition == mCurrentPosition }.map { Unit }
        ).map { true }.doOnNext {
            mOrderAdapter.setEnableLoadMore(false)
        }
    }

    /**
     * Example: on a refresh, mPage becomes 1, page 1 replaces mOrders and scrolls to the top, and
     * mPage becomes 2. The next load-more then requests page 2 and appends it. A null data or
     * content field becomes an empty list, which stops further load-more.
     */
    private val getOrderList = fun(refresh: Boolean): Observable<List<OrderEntity>> {
        (context as BaseActivity<*>).showLoading()
        if (refresh) {
            mPage = 1
        }
        return ApiFactory.getInstance().getOrderList(mStatus, mPage, keyword).doOnNext {
            (context as BaseActivity<*>).dismissLoading()
            return@doOnNext
        }.map { result ->
            result.data?.content ?: listOf()
        }.doOnNext {
            // The empty view is attached only once a response arrives, not during setup.
            mOrderAdapter.setEmptyView(mEmptyView)
        }.doOnNext {
            if (refresh) {
                mOrders.clear()
                mOrders.addAll(it)
                mOrderAdapter.setNewData(mOrders)
                mBinding.orderRecyclerview.scrollToPosition(0)
                mBinding.orderRefreshLayout.finishRefresh()
            } else {
                mOrders.addAll(it)
                mOrderAdapter.notifyDataSetChanged()
            }
            if (it.isEmpty()) {
                mOrderAdapter.setEnableLoadMore(false)
            } else {
                mOrderAdapter.loadMoreComplete()
            }
            mPage++
        }
    }
    /**
     * Shows the reason popup and takes only the first confirmation. A negative reason is filtered
     * out, so the stream ends without emitting and no cancel request is made. The order is looked
     * up by the position captured at click time.
     */
    private val getCancelOrderBody = fun(it: RxBaseQuickAdapter.ClickItem, flag: Boolean): Observable<CancelOrderBody> {
        val position = it.position
        val view = it.view
        (context as BaseActivity<*>).setWindowAlpha()
        mCancelPopupWindow.apply {
            setData()
            showAtLocation(view, Gravity.TOP, 0, 0)
            update()
        }
        return mCancelPopupWindow.reasonConfirms().take(1).filter { reason -> reason >= 0 }
            .map { reason ->
                CancelOrderBody(mOrderAdapter.data[position].orderId, reason)
            }
    }

    /**
     * Nothing is shown when the fragment has no context.
     */
    private fun showCancelError(msg: String) {
        context?.let {
            JD.showModal(it, msg, null, getString(R.string.common_ok), null, false)
                .to(RxUtil.autoDispose(this)).subscribe()
        }
    }


    override fun initBinding(view: View) =
        FragmentOrderTypeBinding.bind(view)


    override fun init() {
        arguments?.run {
            mPosition = getInt("TAG_POSITION")
            keyword = getString("TAG_KEYWORD", "")
            // Example: tab 1 sends status 5, while tab 3 sends status 3.
            mStatus = if (mPosition.equals(1)) 5 else mPosition
        }
        mBinding.orderRecyclerview.run {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            // Total price is shown only on tabs 0 and 1.
            mOrderAdapter.showTotalPrice = mPosition == 0 || mPosition == 1
            adapter = mOrderAdapter
            // Waits for the first layout so that the width is known. Example: at density 1, a
            // width of 400 px gives (400 − 101) / 68 = 4 by integer division.
            this.globalLayouts()
                .take(1)
                .to(RxUtil.autoDispose(this.context as LifecycleOwner))
                .subscribe {
                    val i =
                        (width - SystemUtil.dip2px(
                            context,
                            101F
                        )) / SystemUtil.dip2px(context, 68F)
                    mOrderAdapter.visibleItemsCount = i
                }
        }
        // Load-more emits false and refreshes emit true. Both values pass straight into
        // getOrderList as its refresh flag.
        mOrderAdapter.loadMore(mBinding.orderRecyclerview)
            .map { false }.mergeWith(refreshes).switchMap(getOrderList)
            .to(RxUtil.autoDispose(this)).subscribe {
            }

        // switchMap drops an unconfirmed popup stream when another cancel click arrives. Loading
        // is shown only after a valid reason is chosen.
        mOrderAdapter.itemChildClicks()
            .filter { (view, _) -> view.id == R.id.cancel_order_textview }
            .compose(RxUtil.singleClick())
            .compose(RxUtil.getSchedulerComposer())
            .switchMap {
                val orderEntity = mOrderAdapter.data[it.position]
                JDAnalytics.trackEvent(
                    "order", "mca_order_Click_cancel", mapOf(
                        "orderID" to orderEntity.orderId.toString()
                    )
                )
                getCancelOrderBody(it, true)
            }
            .doOnNext {
                (context as BaseActivity<*>).showLoading()
            }
            .switchMap {
                ApiFactory.getInstance().cancelOrder(it)
            }
            .doOnNext {
                (context as BaseActivity<*>).dismissLoading()
            }
            .to(RxUtil.autoDispose(this))
            .subscribe {
                // A null success flag counts as failure. On success, the state-change signal feeds
                // refreshes, which reloads the page matching the current tab.
                if (it.success != true) {
                    showCancelError(it.msg)
                } else {
                    // 更新订单状态 + 刷新订单列表
                    OrderUtil.emitOrderStateChanged()
                }
            }

        mOrderAdapter.itemChildClicks()
            .filter { (view, _) -> view.id == R.id.apply_refund_textview }
            .compose(RxUtil.singleClick())
            .compose(RxUtil.getSchedulerComposer())
            .to(RxUtil.autoDispose(this))
            .subscribe {
                // The after-sale screen receives only the order id; the analytics event also
                // reports the number of order items.
                val orderEntity = mOrderAdapter.data[it.position]
                JDAnalytics.trackEvent(
                    "order", "mca_order_Click_return", mapOf(
                        "is_batch" to "1",
                        "orderID" to orderEntity.orderId.toString(),
                        "skuNum" to orderEntity.orderItemModels.size.toString(),
                    )
                )
                val intent =
                    Intent(context, AfterSaleApplyActivity::class.java)
                intent.putExtra(
                    "TAG_ORDER_ID",
                    orderEntity.orderId
                )
                startActivity(intent)
            }

        mOrderAdapter.itemChildClicks()
            .filter { (view, _) -> view.id == R.id.track_package_textview }
            .compose(RxUtil.singleClick())
            .compose(RxUtil.getSchedulerComposer())
            .to(RxUtil.autoDispose(this))
            .subscribe { item ->
                val position = item.position
                val view = item.view
                val umsPackageModelList = mOrderAdapter.data[position].orderUmsPackageModels
                // Without package models, neither the tracking event nor the popup appears.
                umsPackageModelList?.let {
                    JDAnalytics.trackEvent(
                        "order", "mca_orderdetail_Click_deliverydetails", mapOf(
                            "orderID" to mOrderAdapter.data[position].orderId.toString(),
                        )
                    )
                    (context as BaseActivity<*>).setWindowAlpha()
                    mUmsPopupWindow.apply {
                        setData(mOrderAdapter.data[position])
                        showAtLocation(view, Gravity.TOP, 0, 0)
                        update()
                    }
                }
            }

        mOrderAdapter.itemChildClicks()
            .filter { it.view.id == R.id.pickup_qrcode_textview }
            .compose(RxUtil.singleClick())
            .compose(RxUtil.getSchedulerComposer())
            .to(RxUtil.autoDispose(this))
            .subscribe {
                val position = it.position
                val view = it.view
                // The pickup popup is shown even when delivery info or self-take info is null; in
                // that case null is passed to setData.
                val deliveryInfoModel = mOrderAdapter.data[position].deliveryInfoModel
                val selfTakeInfo = deliveryInfoModel?.selfTakeInfo
                (context as BaseActivity<*>).setWindowAlpha()
                mPickupCodePopupWindow.apply {
                    setData(selfTakeInfo)
                    showAtLocation(view, Gravity.TOP, 0, 0)
                    update()
                }
            }

    }

}
