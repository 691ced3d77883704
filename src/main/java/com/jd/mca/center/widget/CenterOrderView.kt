/*
 * Shows the personal-center order section: four status tabs with count badges, an after-sale
 * entry, and a pager of order cards with an arrow under the tab that matches the card on screen.
 * Tab clicks go through a login request and then open the order list or after-sale list. update()
 * fills the badges, gathers unpaid and processing orders into the pager, and moves the arrow
 * through processIndicator for the first card and on page changes. Each page is an OrderFragment
 * that gets its order as JSON arguments and chooses one action by the order's type and status. The
 * view's context must be a LifecycleOwner, because every subscription is auto-disposed against it.
 */
package com.jd.mca.center.widget

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.chad.library.adapter.base.BaseViewHolder
import com.google.gson.Gson
import com.jakewharton.rxbinding4.view.clicks
import com.jd.mca.R
import com.jd.mca.aftersale.AfterSaleDetailActivity
import com.jd.mca.aftersale.AfterSaleListActivity
import com.jd.mca.api.entity.CenterEntity
import com.jd.mca.api.entity.CenterOrder
import com.jd.mca.api.entity.CenterSku
import com.jd.mca.base.BaseActivity
import com.jd.mca.base.BaseLazyPagerFragment
import com.jd.mca.base.RxBaseQuickAdapter
import com.jd.mca.databinding.CenterOrderLayoutBinding
import com.jd.mca.databinding.FragmentCenterOrderBinding
import com.jd.mca.databinding.ItemCenterOrderItemsBinding
import com.jd.mca.order.OrderDetailActivity
import com.jd.mca.order.OrderListActivity
import com.jd.mca.order.widget.PickupCodePopupWindow
import com.jd.mca.settlement.popup.OrderPaymentPopupWindow
import com.jd.mca.util.LoginUtil
import com.jd.mca.util.PaymentUtil
import com.jd.mca.util.RxUtil
import com.jd.mca.util.jd.JDAnalytics
import com.jd.mca.widget.pager.LoopViewPager
import io.reactivex.rxjava3.core.Observable

class CenterOrderView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attributeSet, defStyleAttr, defStyleRes) {

    /**
     * Inflates the section layout directly into this LinearLayout, so the tabs, badges and pager
     * are children of this view.
     */
    private val mBinding = CenterOrderLayoutBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Holds the listener added by the last update() call so the next call can remove it first.
     */
    private var mPageChangeListener: ViewPager.OnPageChangeListener? = null

    init {
        orientation = VERTICAL
        background = ContextCompat.getDrawable(context, R.drawable.common_white_corner_12_background)

        // 查看订单列表
        Observable.mergeArray(
            mBinding.layoutOrderTitle.clicks().compose(RxUtil.singleClick()).doOnNext {
                // Each tab is debounced by singleClick, tracked before login is checked, then
                // mapped to the list tab it opens: view all 0, unpaid 1, processing 2, review 3.
                JDAnalytics.trackEvent("personalcenter", "mca_personalcenter_orders_Click_viewall")
            }.map { 0 },
            mBinding.layoutOrderUnpaid.clicks().compose(RxUtil.singleClick()).doOnNext {
                JDAnalytics.trackEvent("personalcenter", "mca_personalcenter_orders_Click_unpaid")
            }.map { 1 },
            mBinding.layoutOrderProcessing.clicks().compose(RxUtil.singleClick()).doOnNext {
                JDAnalytics.trackEvent("personalcenter", "mca_personalcenter_orders_Click_processing")
            }.map { 2 },
            mBinding.layoutOrderReview.clicks().compose(RxUtil.singleClick()).doOnNext {
                JDAnalytics.trackEvent("personalcenter", "mca_personalcenter_orders_Click_review")
            }.map { 3 }
        ).switchMap {
            // switchMap drops a pending login wait when a newer click arrives, take(1) uses only
            // the first login result, and filter discards the click unless the user ends up logged
            // in, then the tab index is restored.
            LoginUtil.requestLogin(context).take(1).filter { isLogin -> isLogin }.map { _ -> it }
        }.to(RxUtil.autoDispose(context as LifecycleOwner)).subscribe {
            context.startActivity(Intent(context, OrderListActivity::class.java).apply {
                // The list screen reads TAG_POSITION to pick its starting tab.
                putExtra("TAG_POSITION", it)
            })
        }

        // 退换货
        mBinding.layoutOrderAfterSale.clicks().compose(RxUtil.singleClick())
            .switchMap {
                // Uses the same login gate, but there is no index to carry through.
                LoginUtil.requestLogin(context).take(1).filter { isLogin -> isLogin }
            }.to(RxUtil.autoDispose(context as LifecycleOwner)).subscribe {
                // Unlike the status tabs, this event is tracked only after login succeeds.
                JDAnalytics.trackEvent("personalcenter", "mca_personalcenter_Click_aftersales", hashMapOf("type" to "0"))
                context.startActivity(Intent(context, AfterSaleListActivity::class.java))
            }
    }

    /**
     * 刷新数据
     */
    fun update(data: CenterEntity, fm: FragmentManager) {
        // Only unpaid and processing orders become pager pages; review and after-sale data set
        // only their badges.
        val orders = arrayListOf<CenterOrder>()
        (data.ordersToBePaidCount ?: 0).let {
            // A null count counts as 0, and the badge is hidden for 0 or less.
            if (it > 0) {
                mBinding.tvOrderUnpaidCount.visibility = View.VISIBLE
                mBinding.tvOrderUnpaidCount.text = it.toString()
            } else {
                mBinding.tvOrderUnpaidCount.visibility = View.GONE
            }

            // onEach sets type 1 on the order objects themselves; the arrow and the fragment's
            // action both branch on this type.
            orders.addAll(
                (data.ordersToBePaid ?: emptyList()).onEach { order -> order.type = 1 }
            )
        }

        (data.ordersProcessingCount ?: 0).let {
            if (it > 0) {
                mBinding.tvOrderProcessingCount.visibility = View.VISIBLE
                mBinding.tvOrderProcessingCount.text = it.toString()
            } else {
                mBinding.tvOrderProcessingCount.visibility = View.GONE
            }

            // Processing orders are stamped type 2 and follow the unpaid ones, so unpaid cards
            // come first in the pager.
            orders.addAll(
                (data.ordersProcessing ?: emptyList()).onEach { order -> order.type = 2 }
            )
        }

        (data.ordersToReviewCount ?: 0).let {
            if (it > 0) {
                mBinding.tvOrderReviewCount.visibility = View.VISIBLE
                // Only this badge is capped: 100 shows "99+", 99 shows "99". The others print the
                // full number.
                mBinding.tvOrderReviewCount.text = if (it > 99) "99+" else it.toString()
            } else {
                mBinding.tvOrderReviewCount.visibility = View.GONE
            }
        }

        (data.ordersForRefundCount ?: 0).let {
            if (it > 0) {
                mBinding.tvOrderAfterSaleCount.visibility = View.VISIBLE
                mBinding.tvOrderAfterSaleCount.text = it.toString()
            } else {
                mBinding.tvOrderAfterSaleCount.visibility = View.GONE
            }
        }

        if (orders.isNotEmpty()) {
            // content layout
            mBinding.orderContentLayout.visibility = View.VISIBLE

            // viewpager
            mBinding.orderViewpager.offscreenPageLimit = orders.size
            // A new adapter is built on every update. The limit set just before equals the page
            // count, so every order page stays created while swiping.
            mBinding.orderViewpager.adapter = OrderFragmentAdapter(fm, orders)

            mBinding.orderIndicatorview.setViewPager(mBinding.orderViewpager)
            // With one order the indicator is hidden.
            mBinding.orderIndicatorview.visibility = if (orders.size > 1) View.VISIBLE else View.GONE

            // The arrow is placed for the first order directly, because onPageSelected does not
            // fire for the page shown at start.
            processIndicator(orders[0])

            // The old listener is removed so that repeated update calls do not stack listeners on
            // the same pager.
            mPageChangeListener?.let { mBinding.orderViewpager.removeOnPageChangeListener(it) }
            mPageChangeListener = object :
                ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    // If the lookup below fails in any way, the exception is dropped and the arrow
                    // stays where it was.
                    try {
                        val adapter = mBinding.orderViewpager.adapter as OrderFragmentAdapter
                        // getItem builds a new OrderFragment through newInstance instead of
                        // returning the one on screen. Only its arguments are read back. The
                        // position + 1 goes through getRevisedPosition inside getItem.
                        val fragment = adapter.getItem(position + 1) as OrderFragment
                        // The order is decoded from the fragment's JSON argument, so it is a copy
                        // of the order, not the instance in orders.
                        val order = Gson().fromJson(fragment.arguments?.getString(OrderFragment.TAG_DATA), CenterOrder::class.java)

                        processIndicator(order)
                    } catch (ex: Exception) {

                    }
                }
            }.also { mBinding.orderViewpager.addOnPageChangeListener(it) }

        } else {
            // With no unpaid or processing orders, the whole card area is hidden while the badges
            // still update.
            mBinding.orderContentLayout.visibility = View.GONE
        }
    }

    /**
     * Centres the arrow under the tab that matches the order type: 1 unpaid, 2 processing, 4
     * after-sale, and any other value the review tab. Example: tab left 200 and right 360 give
     * half-width 80 and centre 280; with an arrow width of 24 the margin becomes 268. The code
     * uses the tabs' left and right in their parent and the arrow's layout-param width, not its
     * measured width. A null order, which Gson returns for a null string, changes nothing.
     */
    private fun processIndicator(order: CenterOrder?) {
        if (order == null) {
            return
        }

        val isUnpaid = order.type == 1
        val isProcessing = order.type == 2
        val isAfterSale = order.type == 4

        val tabStart: Int
        val halfTabWidth: Int
        if (isUnpaid) {
            tabStart = mBinding.layoutOrderUnpaid.left
            halfTabWidth = (mBinding.layoutOrderUnpaid.right - mBinding.layoutOrderUnpaid.left) / 2
        } else if (isProcessing) {
            tabStart =  mBinding.layoutOrderProcessing.left
            halfTabWidth = (mBinding.layoutOrderProcessing.right - mBinding.layoutOrderProcessing.left) / 2
        } else if (isAfterSale) {
            tabStart = mBinding.layoutOrderAfterSale.left
            halfTabWidth = (mBinding.layoutOrderAfterSale.right - mBinding.layoutOrderAfterSale.left) / 2
        } else {
            tabStart = mBinding.layoutOrderReview.left
            halfTabWidth = (mBinding.layoutOrderReview.right - mBinding.layoutOrderReview.left) / 2
        }

        val arrow = mBinding.orderContentArrow
        val layoutParams = arrow.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.marginStart = tabStart + halfTabWidth - layoutParams.width / 2
        arrow.layoutParams = layoutParams
    }

    /**
     * Supplies one OrderFragment per order. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the
     * page on screen reaches the resumed state.
     */
    private class OrderFragmentAdapter(fm: FragmentManager, private val orders: List<CenterOrder>) : FragmentStatePagerAdapter(
        fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        override fun getCount(): Int {
            return orders.size
        }

        override fun getItem(position: Int): Fragment {
            // The pager position is mapped through LoopViewPager.getRevisedPosition before it
            // indexes orders.
            val revisedPosition = LoopViewPager.getRevisedPosition(position, count)
            val order = orders[revisedPosition]
            // Each call creates a fresh fragment; nothing is cached here.
            return OrderFragment.newInstance(order)
        }

    }

    /**
     * Renders one order card and its action button. All state comes from the JSON argument set by
     * newInstance, and the card is bound once in init.
     */
    class OrderFragment : BaseLazyPagerFragment<FragmentCenterOrderBinding>(R.layout.fragment_center_order){

        companion object {
            const val TAG_DATA = "TAG_DATA"

            /**
             * The order is stored as JSON in arguments, which the FragmentManager keeps when it
             * recreates the fragment.
             */
            fun newInstance(order: CenterOrder): OrderFragment {
                val fragment = OrderFragment()
                fragment.arguments = Bundle().apply {
                    putString(TAG_DATA, Gson().toJson(order))
                }
                return fragment
            }
        }

        /**
         * The adapter starts empty and gets its thumbnails in init only when the order has more
         * than one item.
         */
        private val mItemsAdapter by lazy { ItemsAdapter(emptyList()) }
        /**
         * Built on first use. Its dismiss stream restores the window alpha that the pickup click
         * dims, when the host is a BaseActivity.
         */
        private val mPickupCodePopupWindow by lazy {
            PickupCodePopupWindow(requireContext()).apply {
                windowDismiss().compose(RxUtil.getSchedulerComposer()).to(RxUtil.autoDispose(this@OrderFragment)).subscribe {
                    val activity = requireActivity()
                    if (activity is BaseActivity<*>) {
                        activity.recoverWindowAlpha()
                    }
                }
            }
        }
        /**
         * On confirm, it tracks the chosen pay type and starts payment for currentOrder as read at
         * that moment. A null pay type is sent as 0, and nothing is paid while currentOrder is
         * null.
         */
        private val mPaymentPopupWindow by lazy {
            OrderPaymentPopupWindow(requireActivity()).apply {
                paymentConfirmsBtn().compose(RxUtil.getSchedulerComposer()).to(RxUtil.autoDispose(this@OrderFragment)).subscribe {
                    JDAnalytics.trackEvent("personalcenter", "mca_my_confirm_btn", mapOf("pay_type" to it.second?.`val`))
                    val currentOrderTemp = currentOrder
                    if (currentOrderTemp != null) {
                        PaymentUtil.toPay(it.second?.`val` ?: 0, currentOrderTemp.orderId, requireContext())
                    }
                }
            }
        }
        /**
         * Set in init; the payment confirm handler reads it.
         */
        private var currentOrder: CenterOrder? = null

        override fun initBinding(view: View): FragmentCenterOrderBinding {
            return FragmentCenterOrderBinding.bind(view)
        }

        override fun init() {
            // Without arguments the card is left unbound.
            val bundle = arguments ?: return
            val order = Gson().fromJson(bundle.getString(TAG_DATA), CenterOrder::class.java)

            currentOrder = order

            val isUnpaid = order.type == 1
            val isProcessing = order.type == 2
            val hasPickup = !order.qrCodeText.isNullOrEmpty()
            val hasDetail = order.status == 8
            // The pickup-code action needs all three: a processing order, a non-empty QR text, and
            // status 8.
            val isHasPickup = isProcessing && hasPickup && hasDetail
            val isAfterSale = order.type == 4


            // Button text follows a fixed priority. An unpaid order that also meets the pickup
            // condition still shows pay now. After-sale and review orders both get the detail
            // label.
            mBinding.actionTextview.text = when {
                isUnpaid -> getString(R.string.order_list_pay_now)
                isHasPickup -> getString(R.string.home_order_pickup_qrcode)
                isProcessing -> getString(R.string.order_list_track_package)
                else -> getString(R.string.order_list_detail)
            }

            // The branches follow the label priority. After-sale orders open their detail without
            // tracking. Any other type, such as review, is tracked only and opens nothing.
            mBinding.actionTextview.clicks().compose(RxUtil.singleClick()).to(RxUtil.autoDispose(this)).subscribe {
                if (isUnpaid) {
                    JDAnalytics.trackEvent("personalcenter", "mca_personalcenter_orders_Click_action", hashMapOf("orderID" to order.orderId.toString(), "action" to "pay now"))
                    // Passes the order's payment way, or 0 when it is missing.
                    mPaymentPopupWindow.showPayments(order.paymentWayId ?: 0)
                } else if (isHasPickup) {
                    JDAnalytics.trackEvent("personalcenter", "mca_personalcenter_orders_Click_action", hashMapOf("orderID" to order.orderId.toString(), "action" to "pickup code"))
                    order.qrCodeText?.run {
                        (context as? BaseActivity<*>)?.run {
                            // Dims the host window; the dismiss handler on mPickupCodePopupWindow
                            // restores it.
                            setWindowAlpha()
                        }
                        mPickupCodePopupWindow.setData(this)
                        // The popup is shown at the top of the window that holds the action
                        // button, with no offset.
                        mPickupCodePopupWindow.showAtLocation(mBinding.actionTextview, Gravity.TOP, 0, 0)
                        mPickupCodePopupWindow.update()
                    }
                } else if (isProcessing) {
                    JDAnalytics.trackEvent("personalcenter", "mca_personalcenter_orders_Click_action", hashMapOf("orderID" to order.orderId.toString(), "action" to "track package"))
                    startActivity(Intent(context, OrderDetailActivity::class.java).apply {
                        putExtra("TAG_ORDER_ID", order.orderId)
                    })
                } else if (isAfterSale) {
                    startActivity(Intent(context, AfterSaleDetailActivity::class.java).apply {
                        putExtra("TAG_SERVICE_ID", order.orderId)
                    })
                } else {
                    JDAnalytics.trackEvent("personalcenter", "mca_personalcenter_orders_Click_action", hashMapOf("orderID" to order.orderId.toString(), "action" to "detail"))

                }
            }

            mBinding.statusTextview.text = order.statusText
            mBinding.dateTextview.text = order.statusDate
            mBinding.reminderTextview.text = order.reminder

            // Thumbnails are laid out in a grid of 4 columns.
            mBinding.itemsRecyclerview.layoutManager =
                GridLayoutManager(mBinding.itemsRecyclerview.context, 4, RecyclerView.VERTICAL, false)
            mBinding.itemsRecyclerview.adapter = mItemsAdapter

            var totalQuantity = 0

            val skuInfoList = order.skuInfoList

            // Regular orders sum oriBuyAmount and after-sale orders sum afsNum. Each value is
            // parsed as a float and then truncated, so "2.0" adds 2 and "1.5" adds 1.
            if (!isAfterSale) { // 售后单的数量取 afsNum
                skuInfoList.forEach {
                    totalQuantity += it.oriBuyAmount.toFloat().toInt()
                }
            } else {
                skuInfoList.forEach {
                    // A missing afsNum counts as zero, so it adds nothing to the total.
                    val afsNum=it.afsNum?:"0"
                    totalQuantity += afsNum.toFloat().toInt()
                }
            }
            //display layout
            if (skuInfoList.size > 1) {
                // display multiple sku info
                mBinding.singleItemLayout.visibility = View.GONE
                mBinding.itemsLayout.visibility = View.VISIBLE

                // At most the first 4 items are shown, while the total below still counts every
                // item.
                mItemsAdapter.setNewData(skuInfoList.take(4))

                // The plural form is chosen by totalQuantity, and the same number is formatted
                // into the text.
                mBinding.itemsTotalQuantityTextview.text =
                    resources.getQuantityString(
                        R.plurals.center_order_total_quantity,
                        totalQuantity,
                        totalQuantity
                    )
                mBinding.itemsQuantityLayout.visibility = View.VISIBLE

            } else {
                // display one sku info
                mBinding.singleItemLayout.visibility = View.VISIBLE
                mBinding.itemsLayout.visibility = View.GONE

                // This branch reads index 0, so the order must have at least one item.
                val sku = skuInfoList[0]

                mBinding.skuImageView.updateImage(sku.logoImgUrl)
                mBinding.skuNameTextview.text = sku.name
                mBinding.saleAttrTextview.text = sku.saleAttrs

                mBinding.totalQuantityTextview.text = resources.getQuantityString(
                    R.plurals.center_order_total_quantity,
                    totalQuantity,
                    totalQuantity
                )

            }

            // jump to order detail
            Observable.merge(
                mBinding.orderLayout.clicks(),
                mBinding.itemsClickLayout.clicks()
            ).compose(RxUtil.singleClick()).to(RxUtil.autoDispose(this))
                .subscribe {
                    // After-sale orders are tracked under serviceID and others under orderID. The
                    // type name maps 1 to 4 to unpaid, processing, review and aftersales, and any
                    // other type to an empty string.
                    JDAnalytics.trackEvent("personalcenter", "mca_personalcenter_orders_Click_orderdetail", hashMapOf((if (isAfterSale) "serviceID" else "orderID") to order.orderId.toString(), "type" to (when(order.type) {
                        1 -> "unpaid"
                        2 -> "processing"
                        3 -> "review"
                        4 -> "aftersales"
                        else -> ""
                    })))
                    // Tapping the card opens order detail, or after-sale detail with the same id
                    // sent as TAG_SERVICE_ID and an extra after-sale event.
                    if (!isAfterSale) {
                        startActivity(Intent(context, OrderDetailActivity::class.java).apply {
                            putExtra("TAG_ORDER_ID", order.orderId)
                        })
                    } else {
                        JDAnalytics.trackEvent("personalcenter", "mca_personalcenter_Click_aftersales", hashMapOf("type" to "1", "serviceID" to order.orderId.toString()))
                        startActivity(Intent(context, AfterSaleDetailActivity::class.java).apply {
                            putExtra("TAG_SERVICE_ID", order.orderId)
                        })
                    }
                }

        }

    }

    /**
     * Binds only each item's image into the multi-item grid; names and quantities are not shown
     * there.
     */
    internal class ItemsAdapter(data: List<CenterSku>) : RxBaseQuickAdapter<CenterSku, BaseViewHolder>(R.layout.item_center_order_items, data) {

        override fun convert(holder: BaseViewHolder, item: CenterSku) {
            getBinding(holder, ItemCenterOrderItemsBinding::bind).itemSkuImageView.updateImage(item.logoImgUrl)
        }

    }
}
