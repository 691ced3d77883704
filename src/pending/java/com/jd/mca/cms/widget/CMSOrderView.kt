/*
 * Shows a home-page floor with the user's current orders as swipeable cards, and hides or removes
 * the floor when the order request returns none. setData stores the floor's metadata and triggers
 * refreshOrders; a LiveEventBus event reruns that refresh with the last stored entity.
 * OrderFragmentAdapter builds one OrderFragment per order, handing it the order as JSON in its
 * arguments, and reports an exposure event at most once per order object. OrderFragment shows
 * status and items and sends taps to order detail, payment or a pickup-code popup.
 */
package com.jd.mca.cms.widget

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.chad.library.adapter.base.BaseViewHolder
import com.google.gson.Gson
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.view.globalLayouts
import com.jd.mca.R
import com.jd.mca.api.ApiFactory
import com.jd.mca.api.entity.CenterSku
import com.jd.mca.base.BaseActivity
import com.jd.mca.base.BasePagerFragment
import com.jd.mca.base.RxBaseQuickAdapter
import com.jd.mca.cms.CMSUtil
import com.jd.mca.cms.adapter.CMSAdapter
import com.jd.mca.components.cms.CMSEntity
import com.jd.mca.components.cms.CMSOrderEntity
import com.jd.mca.components.cms.ICmsService
import com.jd.mca.home.base.IViewExposedCallback
import com.jd.mca.order.OrderCashierActivity
import com.jd.mca.order.OrderDetailActivity
import com.jd.mca.order.PaymentConstants
import com.jd.mca.order.widget.PickupCodePopupWindow
import com.jd.mca.settlement.PayLoadingActivity
import com.jd.mca.util.CommonUtil
import com.jd.mca.util.OrderUtil
import com.jd.mca.util.RxUtil.autoDispose
import com.jd.mca.util.RxUtil.getSchedulerComposer
import com.jd.mca.util.RxUtil.singleClick
import com.jd.mca.util.SystemUtil
import com.jd.mca.util.toast
import com.jd.mca.util.firebase.FirebaseRemoteConfigUtil
import com.jd.mca.util.jd.JDAnalytics
import com.jd.mca.widget.pager.LoopViewPager
import com.jd.mca.widget.sku.SkuImageView
import com.jd.mca.wxapi.wxpay.WechatPay
import com.jeremyliao.liveeventbus.LiveEventBus
import io.reactivex.rxjava3.core.Observable
import com.jd.mca.databinding.HomeOrderLayoutBinding

/**
 * Card view that stays GONE with zero height until a non-empty order list arrives, then becomes
 * 145dp tall and visible. It implements IViewExposedCallback so the hosting list can ask it to
 * report the current page.
 */
@SuppressLint("ViewConstructor")
class CMSOrderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr, defStyleRes), IViewExposedCallback<CMSEntity> {

    /**
     * Floor name, inner index and floor id come from the entity in setData and are copied into
     * every adapter and fragment for tracking.
     */
    private var name: String? = null
    private var index = 0
    private var floorId: String? = null
    /**
     * Last entity passed to setData, kept so the refresh event can reload with it and pass it to
     * emitRemoveHomeItem.
     */
    private var data: CMSEntity? = null

    /**
     * True while the inner pager is idle; it is combined with CMSAdapter.isPageScrollFinished so
     * exposure is only reported once both pagers have settled.
     */
    private var isPageScrollFinished = true

    private val binding: HomeOrderLayoutBinding

    /**
     * The refresh observer is tied to the hosting lifecycle owner and does nothing until setData
     * has stored an entity.
     */
    init {
        if (context is LifecycleOwner) {
            LiveEventBus.get<String>("event_refresh_home_order").observe(context) {
                data?.let { entity -> refreshOrders(entity) }
            }
        }
        binding = HomeOrderLayoutBinding.inflate(LayoutInflater.from(context), this)
        background = ContextCompat.getDrawable(context, R.drawable.common_white_corner_12_background)
        // Starts hidden so an empty floor never flashes on screen before the request finishes.
        visibility = GONE
        // Waits for the first layout pass, when layoutParams are set, and only once (take(1)). It
        // applies 12dp side and bottom margins and forces height 0; refreshOrders later replaces
        // the height with 145dp.
        globalLayouts().take(1).to(autoDispose(context as LifecycleOwner)).subscribe {
            val params = layoutParams as MarginLayoutParams
            params.bottomMargin = SystemUtil.dip2px(context, 12f)
            params.leftMargin = SystemUtil.dip2px(context, 12f)
            params.rightMargin = SystemUtil.dip2px(context, 12f)
            params.height = 0
            layoutParams = params
        }
        binding.orderViewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {

            }

            // Exposure is reported only when this pager reaches SCROLL_STATE_IDLE, the outer list
            // is idle and the remote config switch for home exposure is on. Any other state clears
            // the flag.
            override fun onPageScrollStateChanged(state: Int) {
                isPageScrollFinished = (state == ViewPager.SCROLL_STATE_IDLE)
                if (isPageScrollFinished && CMSAdapter.isPageScrollFinished && FirebaseRemoteConfigUtil.instance.exposureHome()) {
                    onViewExposed(null, 0)
                }
            }
        })
    }

    /**
     * A null entity leaves name null, index 0 and floorId "0", since the missing id defaults to 0
     * before toString. Each call starts a new order request.
     */
    fun setData(data: CMSEntity?) {
        this.data = data
        name = data?.floorName
        index = data?.innerIndex ?: 0
        floorId = (data?.id ?: 0).toString()
        refreshOrders(data)
    }

    /**
     * The request runs through the shared scheduler and result composers and is disposed with the
     * hosting lifecycle. A null or empty list asks CMSAdapter to drop the floor. Otherwise the
     * view gets its 145dp height and a fresh adapter, and offscreenPageLimit equals the order
     * count so every card stays loaded.
     */
    private fun refreshOrders(data: CMSEntity?) {
        ApiFactory.instance.getService(ICmsService::class.java).getHomeOrders().compose(getSchedulerComposer()).compose(ApiFactory.instance.resultComposer()).to(autoDispose(context as LifecycleOwner)).subscribe { result ->
            val orders = result.data
            if (orders.isNullOrEmpty()) {
                CMSAdapter.emitRemoveHomeItem(data)
            } else {
                val params = layoutParams as MarginLayoutParams
                params.height = SystemUtil.dip2px(context, 145f)
                layoutParams = params
                binding.orderViewpager.offscreenPageLimit = orders.size
                binding.orderViewpager.adapter = OrderFragmentAdapter(context, (context as FragmentActivity).supportFragmentManager, orders, name, index, floorId)
                binding.orderIndicatorview.setViewPager(binding.orderViewpager)
                // Reports the first visible card 100 ms after the adapter is set, without waiting
                // for a scroll event.
                binding.orderViewpager.postDelayed({ onViewExposed(null, 0) }, 100)
                // The page indicator is shown only when there are two or more orders to swipe
                // between.
                binding.orderIndicatorview.visibility = if (orders.size > 1) VISIBLE else GONE
                visibility = VISIBLE
            }
        }
    }

    /**
     * Ignores both arguments. It looks up the pager's current item and passes that order to the
     * adapter, which skips orders already reported.
     */
    override fun onViewExposed(data: CMSEntity?, index: Int) {
        val adapter = binding.orderViewpager.adapter
        if (adapter != null && adapter is OrderFragmentAdapter) {
            val position = binding.orderViewpager.currentItem
            adapter.onViewExposed(adapter.getDataByPosition(position), position)
        }
    }

    /**
     * With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible card's fragment is resumed.
     * Floor metadata is held here so each created fragment and each exposure event carries it.
     */
    private class OrderFragmentAdapter constructor(private val context: Context, fm: FragmentManager, private val orders: List<CMSOrderEntity>, private val name: String?, private val index: Int, private val floorId: String?) : FragmentStatePagerAdapter(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT), IViewExposedCallback<CMSOrderEntity> {

        override fun getCount(): Int {
            return orders.size
        }

        /**
         * The innerExportExposedData flag is set on the entity before tracking, so the same order
         * object is reported once no matter how often the pager settles. A null name or floorId is
         * sent as the text "null" through toString.
         */
        override fun onViewExposed(data: CMSOrderEntity?, position: Int) {
            if (data == null) {
                return
            } else {
                if (data.innerExportExposedData) {
                    return
                } else {
                    data.innerExportExposedData = true
                }
                CMSUtil.trackExposureEvent(context, null, null,
                        mutableMapOf("moduleID" to "APP_PICKUP",
                                "floorNameSelfSet" to name.toString(),
                                "floorId" to floorId.toString(),
                                "floorNumber" to index.toString(),
                                "positionNumber" to position.toString()))
            }
        }

        /**
         * Maps the pager position through LoopViewPager.getRevisedPosition with the current count.
         * It returns null instead of throwing when the result is not a valid index.
         */
        fun getDataByPosition(position: Int): CMSOrderEntity? {
            val revisedPosition = LoopViewPager.getRevisedPosition(position, count)
            return if (orders.size > revisedPosition) orders[revisedPosition] else null
        }

        /**
         * Uses the same revised index as getDataByPosition, so tracking and display refer to the
         * same order. A null name or floorId becomes an empty string for the fragment.
         */
        override fun getItem(position: Int): Fragment {
            val revisedPosition = LoopViewPager.getRevisedPosition(position, count)
            return OrderFragment.newInstance(orders[revisedPosition], name ?: "", index, revisedPosition, floorId ?: "")
        }
    }

    /**
     * A card for one order, rebuilt entirely from its arguments bundle, so it has no link back to
     * the adapter's list.
     */
    class OrderFragment : BasePagerFragment(R.layout.fragment_home_order) {

        /**
         * Starts empty and is filled in init only for orders with more than one SKU.
         */
        private val mItemsAdapter: ItemsAdapter by lazy {
            ItemsAdapter(emptyList())
        }

        /**
         * Built on the first pickup-code tap. Its dismiss stream restores the window alpha that
         * the tap handler dims before showing it.
         */
        private val mPickupCodePopupWindow: PickupCodePopupWindow by lazy {
            val pw = PickupCodePopupWindow(requireContext())
            pw.windowDismiss().compose(getSchedulerComposer()).to(autoDispose(context as LifecycleOwner)).subscribe { (context as BaseActivity<*>).recoverWindowAlpha() }
            pw
        }

        override fun init() {
            // Without arguments the card is left unbound and no click handlers are attached.
            val bundle = arguments ?: return
            // Each fragment parses its own copy of the order from the JSON written by newInstance.
            val order = Gson().fromJson(bundle.getString("TAG_DATA"), CMSOrderEntity::class.java)
            val position = bundle.getInt("TAG_POSITION")
            val name = bundle.getString("floor_module_name", "")
            val floorId = bundle.getString("floor_id", "")
            val index = bundle.getInt("floor_index")
            with(requireView().findViewById<RecyclerView>(R.id.items_recyclerview)) {
                layoutManager = GridLayoutManager(context, 4, RecyclerView.VERTICAL, false)
                adapter = mItemsAdapter
            }
            // deliveryType 2 uses the delivery status text and every other value uses the pickup
            // status text; either result is upper-cased.
            requireView().findViewById<TextView>(R.id.status_textview).text = if (order.deliveryType == 2) {
                OrderUtil.getOrderDeliveryStatus(requireView().findViewById<TextView>(R.id.status_textview).context, order.status)
            } else {
                OrderUtil.getOrderPickupStatus(requireView().findViewById<TextView>(R.id.status_textview).context, order.status, null)
            }.toUpperCase()
            // The pay button appears only for status 2 and the pickup-code area only for status 8;
            // for any other status both stay hidden.
            requireView().findViewById<TextView>(R.id.pay_textview).visibility = if (order.status == 2) {
                VISIBLE
            } else {
                GONE
            }
            requireView().findViewById<LinearLayout>(R.id.pickup_qrcode_layout).visibility = if (order.status == 8) {
                VISIBLE
            } else {
                GONE
            }
            // Each oriBuyAmount becomes a Float and is then truncated to Int before summing, e.g.
            // 2.0 and 3.0 give 5. The total picks both the number and the plural form of the
            // quantity text.
            val total = order.skuInfoList.sumOf { it.oriBuyAmount.toFloat().toInt() }
            // Multi-SKU orders show a four-column grid limited to the first four thumbnails;
            // single-SKU orders show image, name and sale attributes of element 0.
            if (order.skuInfoList.size > 1) {
                requireView().findViewById<LinearLayout>(R.id.single_item_layout).visibility = GONE
                requireView().findViewById<RelativeLayout>(R.id.items_layout).visibility = VISIBLE
                mItemsAdapter.setNewData(order.skuInfoList.take(4))
                requireView().findViewById<TextView>(R.id.items_total_quantity_textview).text = resources.getQuantityString(R.plurals.home_order_total_quantity, total, total)
            } else {
                requireView().findViewById<LinearLayout>(R.id.single_item_layout).visibility = VISIBLE
                requireView().findViewById<RelativeLayout>(R.id.items_layout).visibility = GONE
                val item = order.skuInfoList[0]
                with(requireView().findViewById<SkuImageView>(R.id.sku_image_view)) {
                    updateImage(item.logoImgUrl)
                }
                with(requireView().findViewById<TextView>(R.id.sku_name_textview)) {
                    text = item.name
                }
                with(requireView().findViewById<TextView>(R.id.sale_attr_textview)) {
                    text = item.saleAttrs
                }
                requireView().findViewById<TextView>(R.id.total_quantity_textview).text = resources.getQuantityString(R.plurals.home_order_total_quantity, total, total)
            }
            // Taps on the card body and on the item area share one throttled stream that opens
            // order detail. The click event then logs the page id current at tap time with the
            // floor and position data.
            Observable.merge(requireView().findViewById<android.view.View>(R.id.order_layout).clicks(), requireView().findViewById<android.view.View>(R.id.items_click_layout).clicks()).compose(singleClick()).to(autoDispose(this)).subscribe {
                val eventPageId = CommonUtil.getPageId(requireContext())
                val intent = Intent(context, OrderDetailActivity::class.java)
                intent.putExtra("TAG_ORDER_ID", order.orderId)
                startActivity(intent)
                JDAnalytics.trackEvent(eventPageId,
                        CMSUtil.buildClickEventId(pageId = eventPageId),
                        mapOf("moduleID" to "APP_PICKUP",
                                "floorNameSelfSet" to name,
                                "floorNumber" to index.toString(),
                                "floorId" to floorId.toString(),
                                "positionNumber" to position.toString(),
                                "orderId" to order.orderId.toString()))
            }
            // Payment routing depends only on paymentWayId. PayPal and BNP go to the loading
            // screen with the method attached, and every other non-52 method opens the cashier.
            requireView().findViewById<android.view.View>(R.id.pay_textview).clicks().compose(singleClick()).to(autoDispose(this)).subscribe {
                // 52 is the WeChat payment way
                if (order.paymentWayId == 52) {
                    // The loading screen opens only if WeChat Pay is supported; otherwise
                    // checkWeChat has already shown a retry toast.
                    if (checkWeChat(order.paymentWayId)) {
                        val intent = Intent(context, PayLoadingActivity::class.java)
                        intent.putExtra("TAG_ORDER_ID", order.orderId)
                        startActivity(intent)
                    }
                } else if (PaymentConstants.isPalPayment(order.paymentWayId) || PaymentConstants.isBNPPayment(order.paymentWayId)) {
                    val intent = Intent(activity, PayLoadingActivity::class.java)
                    intent.putExtra("TAG_ORDER_ID", order.orderId)
                    intent.putExtra("TAG_PAY_METHOD", order.paymentWayId)
                    startActivity(intent)
                } else {
                    val intent = Intent(context, OrderCashierActivity::class.java)
                    intent.putExtra("TAG_ORDER_ID", order.orderId)
                    startActivity(intent)
                }
            }
            // Dims the window first, then fills the popup with this order, anchors it at the top
            // of the pickup-code area and refreshes its layout.
            requireView().findViewById<android.view.View>(R.id.pickup_qrcode_layout).clicks().compose(singleClick()).to(autoDispose(this)).subscribe {
                (context as BaseActivity<*>).setWindowAlpha()
                mPickupCodePopupWindow.setData(order)
                mPickupCodePopupWindow.showAtLocation(requireView().findViewById<LinearLayout>(R.id.pickup_qrcode_layout), Gravity.TOP, 0, 0)
                mPickupCodePopupWindow.update()
            }
        }

        /**
         * Returns true only for paymentWayId 52 when WeChat Pay is supported. Any false result
         * also shows the install-and-retry toast if the fragment is attached to an activity.
         */
        private fun checkWeChat(paymentWayId: Int): Boolean {
            var canWeChatPay = false
            if (paymentWayId == 52) {
                canWeChatPay = WechatPay.instance.isSupportWXPay()
            }
            if (!canWeChatPay) {
                activity?.toast(getString(R.string.common_pay_install_retry))
            }
            return canWeChatPay
        }

        /**
         * Binds only each SKU's logo image; names and quantities appear in the single-item layout
         * or the total text.
         */
        class ItemsAdapter constructor(data: List<CenterSku>) : RxBaseQuickAdapter<CenterSku, BaseViewHolder>(R.layout.item_home_order_items, data) {
            override fun convert(holder: BaseViewHolder, item: CenterSku) {
                with(holder.itemView.findViewById<SkuImageView>(R.id.item_sku_image_view)) {
                    updateImage(item.logoImgUrl)
                }
            }
        }

        companion object {
            /**
             * Bundle keys here must match those read in init. The order is stored as a Gson JSON
             * string and the position is the revised index, not the raw pager position.
             */
            fun newInstance(order: CMSOrderEntity, name: String, index: Int, position: Int, floorId: String): OrderFragment {
                return OrderFragment().apply {
                    arguments = Bundle().apply {
                        putString("TAG_DATA", Gson().toJson(order))
                        putInt("TAG_POSITION", position)
                        putString("floor_module_name", name)
                        putString("floor_id", floorId)
                        putInt("floor_index", index)
                    }
                }
            }
        }
    }
}
