/*
 * Renders an order's delivery block: a horizontal selector of package names, a vertical timeline
 * of tracking nodes for the chosen package, and a consignee card showing a carrier point, pickup
 * station or shipping address. The host calls update with an order; it stores the order and its
 * package models, fills both adapters and sets the card's texts and visibility. Taps on a package
 * name swap the timeline to that package's nodeList, and taps on timeline buttons open popups or
 * emit a pickup code on a subject the host subscribes to. Every click stream is bound to the
 * host's lifecycle and reports an analytics event tagged with pageId.
 */
package com.jd.mca.order.widget

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseViewHolder
import com.jakewharton.rxbinding4.view.clicks
import com.jd.mca.R
import com.jd.mca.api.entity.LockerTime
import com.jd.mca.api.entity.OrderEntity
import com.jd.mca.api.entity.OrderUmsModel
import com.jd.mca.api.entity.OrderUmsPackageModel
import com.jd.mca.base.BaseActivity
import com.jd.mca.base.RxBaseQuickAdapter
import com.jd.mca.databinding.ItemOrderDetailPackageListBinding
import com.jd.mca.databinding.ItemOrderUmsLayoutBinding
import com.jd.mca.databinding.OrderStatusLayoutBinding
import com.jd.mca.settlement.popup.OpeningHoursPopupWindow
import com.jd.mca.util.ImageUtil
import com.jd.mca.util.RxUtil
import com.jd.mca.util.SystemUtil
import com.jd.mca.util.copyText
import com.jd.mca.util.jd.JDAnalytics
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * The hosting context is cast to LifecycleOwner in init and to BaseActivity when popups open, so
 * this view must be inflated inside a BaseActivity or construction throws ClassCastException.
 */
class OrderPackageStatusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Inflating with this view as parent attaches the layout's views directly under this
     * LinearLayout.
     */
    private val mBinding: OrderStatusLayoutBinding =
        OrderStatusLayoutBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Both adapters start empty and receive their data in update. Index i in the name list matches
     * index i in umsPackageModels, because the names are mapped from that list in order.
     */
    private val packageAdapter = PackageAdapter(emptyList())
    private val packageStatusAdapter = PackageStatusAdapter(emptyList())

    /**
     * Receives the pickup code only when the view is not on the order detail page; on that page
     * the code goes to a popup instead.
     */
    private val pickupCodeSubject = PublishSubject.create<String>()
    /**
     * Decides whether pickup codes open a popup or go to the subject, and whether opening hours
     * and point pictures are offered. It is rewritten on every update call.
     */
    private var fromOrderDetail = true

    /**
     * Built on first use. Its dismiss stream restores the window alpha that is dimmed before it is
     * shown.
     */
    private val mPickupCodePopupWindow: PickupCodePopupWindow by lazy {
        PickupCodePopupWindow(context).apply {
            windowDismiss()
                .compose(RxUtil.getSchedulerComposer())
                .to(RxUtil.autoDispose(context as LifecycleOwner))
                .subscribe { (context as BaseActivity<*>).recoverWindowAlpha() }
        }
    }

    /**
     * Opening hours of the selected carrier point, reset on each update in the point-carrier
     * branch and used to decide whether the opening-hours entry is shown.
     */
    private var mOpeningHours: List<LockerTime> = emptyList()
    private val mOpeningHoursPopupWindow: OpeningHoursPopupWindow by lazy { OpeningHoursPopupWindow(context) }

    /**
     * Dismissing the picture window undoes the alpha dimming set by the point-detail click.
     */
    private val mPickupPointImageWindow: PickupPointImageWindow by lazy {
        PickupPointImageWindow(context).apply {
            setOnDismissListener { (context as BaseActivity<*>).recoverWindowAlpha() }
        }
    }

    /**
     * Every click handler and both adapters' bind code read this, so update must run before any
     * click can reach them; otherwise an UninitializedPropertyAccessException is thrown.
     */
    private lateinit var mOrder: OrderEntity
    private var umsPackageModels: List<OrderUmsPackageModel> = emptyList()

    /**
     * Analytics page id; update switches it to "order" when the view is not on the order detail
     * page.
     */
    var pageId = "orderdetail"

    init {
        orientation = VERTICAL

        mBinding.packageListRecyclerview.adapter = packageAdapter
        mBinding.packageListRecyclerview.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

        mBinding.packageStatusRecyclerview.adapter = packageStatusAdapter
        mBinding.packageStatusRecyclerview.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

        // itemClicks emits the tapped adapter position. Tapping the second package sets
        // currentPosition to 1, redraws the names so the highlight moves, and loads
        // umsPackageModels[1].nodeList into the timeline.
        packageAdapter.itemClicks()
            .compose(RxUtil.singleClick())
            .compose(RxUtil.getSchedulerComposer())
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {
                packageAdapter.currentPosition = it
                // A full refresh is needed because both the old and the new selected rows must
                // rebind to swap their colours and backgrounds.
                packageAdapter.notifyDataSetChanged()

                // The timeline is replaced before tracking, so packageState reports the last node
                // type of the newly selected package, or null if it has no nodes.
                packageStatusAdapter.setNewData(umsPackageModels[it].nodeList)
                packageStatusAdapter.notifyDataSetChanged()

                //save_outside : dbg ^{orderId,packageName,packageState}
                JDAnalytics.trackEvent(
                    pageId,
                    "mca_orderdetail_Click_select_package",
                    mapOf(
                        "orderId" to mOrder.orderId.toString(),
                        "packageName" to packageAdapter.data[it],
                        "packageState" to packageStatusAdapter.data.lastOrNull()?.type
                    )
                )
            }

        // Only the pickup-code button is handled here. The view-detail button also registers as a
        // child click, but its tap is handled by its own subscription in
        // PackageStatusAdapter.convert.
        packageStatusAdapter.itemChildClicks()
            .filter { it.view.id == R.id.btn_pickup_code }
            .compose(RxUtil.singleClick())
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {
                // A missing code becomes an empty string, so the popup, the subject and the event
                // always receive a String.
                val pickUpCode = packageStatusAdapter.data[it.position].pickUpCode ?: ""
                //save_outside : dbg ^{orderId,code}
                val map = mutableMapOf(
                    "orderId" to mOrder.orderId.toString(),
                    "code" to pickUpCode
                )

                // On the detail page the window is dimmed and the popup is anchored to the top of
                // this view; the extra "type" key is added only in this path. Elsewhere the code
                // is pushed to the host and the event is sent without "type".
                if (fromOrderDetail) {
                    (context as BaseActivity<*>).setWindowAlpha()
                    mPickupCodePopupWindow.setData(pickUpCode)
                    mPickupCodePopupWindow.showAtLocation(this, Gravity.TOP, 0, 0)
                    mPickupCodePopupWindow.update()

                    //save_outside : dbg ^{type}
                    map["type"] = "1"
                } else {
                    pickupCodeSubject.onNext(pickUpCode)
                }

                //save_outside : dbg ^{orderId,code,type}
                JDAnalytics.trackEvent(
                    pageId,
                    "mca_orderdetail_Click_pickup_code",
                    map
                )
            }

        // The point-detail click serves both delivery types.
        mBinding.llOrderDetailConsignee.tvDetail.clicks()
            .compose(RxUtil.singleClick())
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {
                (context as BaseActivity<*>).setWindowAlpha()
                // The picture window's data was set by update, and only when the point has
                // pictures; in every other case update hides tvDetail, so this handler is not
                // reachable without data.
                mPickupPointImageWindow.showAtLocation(
                    mBinding.llOrderDetailConsignee.tvDetail,
                    Gravity.TOP,
                    0,
                    0
                )

                //save_outside : dbg ^{orderId}
                JDAnalytics.trackEvent(
                    pageId,
                    "mca_orderdetail_Click_point_detail",
                    mapOf(
                        "orderId" to mOrder.orderId
                    )
                )
            }

        // Copies whatever address text update last displayed, so it follows whichever branch
        // filled tvStationAddress.
        mBinding.llOrderDetailConsignee.tvCopy.clicks()
            .compose(RxUtil.singleClick())
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {
                copyText(mBinding.llOrderDetailConsignee.tvStationAddress.text.toString())
            }
    }

    /**
     * Returns the same subject instance on every call. It emits only for pickup-code taps made
     * while fromOrderDetail is false.
     */
    fun onOpenPickupCode(): PublishSubject<String> {
        return pickupCodeSubject
    }

    @SuppressLint("CheckResult")
    /** Shows the package at position, as a tap on it in the package list does. */
    fun selectPackage(position: Int) = packageAdapter.clickItem(position)

    /**
     * Applies an order to the view. It sets the package lists first, then the visibility of the
     * info blocks, then fills the consignee card by delivery type and carrier, and last adds the
     * route and opening-hours handlers, which read the card's final address text.
     */
    fun update(order: OrderEntity, fromOrderDetailPage: Boolean) {
        mOrder = order
        this.fromOrderDetail = fromOrderDetailPage

        pageId = if (fromOrderDetailPage) "orderdetail" else "order"

        val orderUmsPackageModels = order.orderUmsPackageModels
        // A null package list leaves umsPackageModels and both adapters as they were from the
        // previous call.
        if (orderUmsPackageModels != null) {
            umsPackageModels = orderUmsPackageModels
            // With zero or one package the selector is hidden and its old data is left in place. A
            // single package still shows its nodes through the isNotEmpty branch below.
            if (umsPackageModels.size <= 1) {
                mBinding.packageListRecyclerview.visibility = View.GONE
            } else {
                mBinding.packageListRecyclerview.visibility = View.VISIBLE
                val packageNames = umsPackageModels.map { it.packageName ?: "" }
                packageAdapter.setNewData(packageNames)
                // The selection resets to the first package to match the timeline, which is loaded
                // from index 0 just below.
                packageAdapter.currentPosition = 0
            }

            if (umsPackageModels.isNotEmpty()) {
                packageStatusAdapter.setNewData(umsPackageModels[0].nodeList)
            }
        }

        // When state is 2 or less, both the order info block and the consignee card are hidden;
        // otherwise both are shown.
        if (order.orderStateModel.state <= 2) {
            mBinding.llOrderInfo.visibility = View.GONE
            mBinding.llOrderDetailConsignee.root.visibility = GONE
        } else {
            mBinding.llOrderInfo.visibility = View.VISIBLE
            mBinding.llOrderDetailConsignee.root.visibility = View.VISIBLE
        }

        // This runs after the state check, so yn equal to 0 hides the info block even when the
        // state would show it.
        if (mOrder.orderStateModel.yn == 0) {
            mBinding.llOrderInfo.visibility = View.GONE
        }

        // Delivery type 2 splits by carrier type: the five listed point carriers show their
        // selected point, and any other type shows the consignee's name, address and masked
        // mobile. Other delivery types are handled in the outer else branch.
        if (order.deliveryInfoModel?.deliveryType == 2) {
            // 自提
            if (order.selectedCarrier?.type in listOf(
                    "dhl_point", "budbee", "instabee_self", "dpd_point", "ups_point"
                )
            ) {
                // The let block sets the opening-hours, detail and divider visibility from the
                // selected point. If the point is null, the run block hides all three instead.
                order.selectedCarrier?.selectedCarrier?.let {
                    if (it.openTimeInfoList.isNullOrEmpty()) {
                        mBinding.llOrderDetailConsignee.tvOpeningHours.visibility = View.GONE
                    } else {
                        mOpeningHoursPopupWindow.setNewData(it)
                        mBinding.llOrderDetailConsignee.tvOpeningHours.visibility = View.VISIBLE
                    }

                    val datas = it.pictures
                    // Point pictures are offered only on the order detail page. Off that page, or
                    // with no pictures, the detail link and its divider are hidden.
                    if (fromOrderDetail && !datas.isNullOrEmpty()) {
                        mPickupPointImageWindow.setData(
                            datas,
                            it.name,
                            it.address
                        )

                        mBinding.llOrderDetailConsignee.tvDetail.visibility = View.VISIBLE
                        mBinding.llOrderDetailConsignee.vDivider.visibility = View.VISIBLE
                    } else {
                        mBinding.llOrderDetailConsignee.tvDetail.visibility = View.GONE
                        mBinding.llOrderDetailConsignee.vDivider.visibility = View.GONE
                    }
                } ?: run {
                    mBinding.llOrderDetailConsignee.tvOpeningHours.visibility = View.GONE
                    mBinding.llOrderDetailConsignee.tvDetail.visibility = View.GONE
                    mBinding.llOrderDetailConsignee.vDivider.visibility = View.GONE
                }

                mBinding.llOrderDetailConsignee.tvStationName.text =
                    order.selectedCarrier?.selectedCarrier?.name
                mBinding.llOrderDetailConsignee.tvStationAddress.text =
                    order.selectedCarrier?.selectedCarrier?.address
                mBinding.llOrderDetailConsignee.tvMobile.visibility = GONE
                ImageUtil.loadImage(
                    mBinding.llOrderDetailConsignee.ivStationIcon,
                    order.selectedCarrier?.selectedCarrier?.iconImg
                )

                // A null list is stored as empty, so the check below treats a missing list and an
                // empty list the same way.
                mOpeningHours = order.selectedCarrier?.selectedCarrier?.openTimeInfoList ?: listOf()

                // This overrides the visibility set from openTimeInfoList above. From here on it
                // depends on fromOrderDetail and on whether any opening hours exist.
                if (!fromOrderDetail || mOpeningHours.isEmpty()) {
                    mBinding.llOrderDetailConsignee.tvOpeningHours.visibility = View.GONE
                } else {
                    mBinding.llOrderDetailConsignee.tvOpeningHours.visibility = View.VISIBLE
                }

                // Point carriers keep the address action row (copy, route and detail) visible.
                mBinding.llOrderDetailConsignee.llAddressButtons.visibility = View.VISIBLE

            } else {
                // For other carrier types under delivery type 2, the card shows the consignee's
                // address with a fixed location icon, and the address action row is hidden.
                mBinding.llOrderDetailConsignee.tvStationName.text =
                    order.consigneeInfoModel?.name
                mBinding.llOrderDetailConsignee.tvStationAddress.text =
                    order.consigneeInfoModel?.address

                mBinding.llOrderDetailConsignee.tvMobile.visibility = VISIBLE
                mBinding.llOrderDetailConsignee.tvMobile.text =
                    order.consigneeInfoModel?.mobileMask
                mBinding.llOrderDetailConsignee.ivStationIcon.setImageResource(R.drawable.ic_location_dark)

                mBinding.llOrderDetailConsignee.llAddressButtons.visibility = GONE
            }
        } else {
            // For other delivery types, a selected carrier fills the card from its point; without
            // one, the card falls back to the self-take site in deliveryInfoModel.
            val carrier = order.selectedCarrier
            if (carrier != null) {
                // Opening hours are offered only on the detail page, only when a point exists and
                // only when it has at least one entry; in every other case the entry is hidden.
                if (carrier.selectedCarrier != null && fromOrderDetail) {
                    if (carrier.selectedCarrier?.openTimeInfoList.isNullOrEmpty()) {
                        mBinding.llOrderDetailConsignee.tvOpeningHours.visibility = View.GONE
                    } else {
                        // The null check at the start of the enclosing condition makes the
                        // non-null assertion hold here.
                        mOpeningHoursPopupWindow.setNewData(carrier.selectedCarrier!!)
                        mBinding.llOrderDetailConsignee.tvOpeningHours.visibility = View.VISIBLE
                    }
                } else {
                    mBinding.llOrderDetailConsignee.tvOpeningHours.visibility = View.GONE
                }

                // The same three conditions gate the picture window. Missing name or address
                // become empty strings before being passed to setData.
                if (carrier.selectedCarrier != null && fromOrderDetail
                    && carrier.selectedCarrier?.pictures?.isNotEmpty() == true
                ) {
                    mPickupPointImageWindow.setData(
                        carrier.selectedCarrier?.pictures!!,
                        carrier.selectedCarrier?.name ?: "",
                        carrier.selectedCarrier?.address ?: ""
                    )
                    mBinding.llOrderDetailConsignee.tvDetail.visibility = VISIBLE
                    mBinding.llOrderDetailConsignee.vDivider.visibility = VISIBLE
                } else {
                    mBinding.llOrderDetailConsignee.tvDetail.visibility = GONE
                    mBinding.llOrderDetailConsignee.vDivider.visibility = GONE
                }

                mBinding.llOrderDetailConsignee.tvStationName.text =
                    carrier.selectedCarrier?.name
                mBinding.llOrderDetailConsignee.tvStationAddress.text =
                    carrier.selectedCarrier?.address

                mBinding.llOrderDetailConsignee.llAddressButtons.visibility = View.VISIBLE

                mBinding.llOrderDetailConsignee.tvMobile.visibility = GONE
                ImageUtil.loadImage(
                    mBinding.llOrderDetailConsignee.ivStationIcon,
                    carrier.selectedCarrier?.iconImg
                )
            } else {
                // 自提
                mBinding.llOrderDetailConsignee.tvStationName.text =
                    order.deliveryInfoModel?.selfTakeInfo?.selfTakeSiteName
                mBinding.llOrderDetailConsignee.tvStationAddress.text =
                    order.deliveryInfoModel?.selfTakeInfo?.selfTakeSiteAddress

                mBinding.llOrderDetailConsignee.ivStationIcon.setImageResource(R.drawable.icon_order_detail_pickup_station)

                mBinding.llOrderDetailConsignee.llAddressButtons.visibility = VISIBLE
                mBinding.llOrderDetailConsignee.tvOpeningHours.visibility = View.GONE
            }
        }

        // The query is the displayed address, URI-encoded. For example, "Main St 1" becomes
        // geo:0,0?q=Main%20St%201, and 0,0 is passed as the coordinate with the address used as
        // the query.
        val intentUri =
            Uri.parse("geo:0,0?q=" + Uri.encode(mBinding.llOrderDetailConsignee.tvStationAddress.text.toString()))
        val mapIntent = Intent(Intent.ACTION_VIEW, intentUri)
        mapIntent.setPackage("com.google.android.apps.maps")
        // The route link and its divider are shown only if an activity in the package set on the
        // intent can handle it.
        if (mapIntent.resolveActivity(context.packageManager) != null) {
            mBinding.llOrderDetailConsignee.tvRoute.visibility = VISIBLE
            mBinding.llOrderDetailConsignee.vDivider1.visibility = VISIBLE
        } else {
            mBinding.llOrderDetailConsignee.tvRoute.visibility = GONE
            mBinding.llOrderDetailConsignee.vDivider1.visibility = GONE
        }

        // The handler reads the order from the update parameter for carrier fields and from mOrder
        // for the id.
        mBinding.llOrderDetailConsignee.tvRoute.clicks()
            .compose(RxUtil.singleClick())
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {
                //save_outside : dbg ^{orderId,address,*carrierType,*pickupId,*carrierId,*carrierCode}
                JDAnalytics.trackEvent(
                    pageId,
                    "mca_orderdetail_Click_navigation",
                    mapOf(
                        "orderId" to mOrder.orderId,
                        "address" to mBinding.llOrderDetailConsignee.tvStationAddress.text.toString(),
                        "carrierType" to order.selectedCarrier?.type,
                        "pickupId" to order.selectedCarrier?.selectedCarrier?.id,
                        "carrierId" to order.selectedCarrier?.carrierId,
                        "carrierCode" to order.selectedCarrier?.carrierCode
                    )
                )

                // Resolution is checked again at tap time because the handling app may be gone
                // since update ran. Calling startActivity with no handler would throw
                // ActivityNotFoundException.
                if (mapIntent.resolveActivity(context.packageManager) != null) {
                    context.startActivity(mapIntent)
                }
            }

        // Unlike the other handlers, this one has no single-click throttle. Taps do nothing off
        // the detail page.
        mBinding.llOrderDetailConsignee.tvOpeningHours.clicks()
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {
                // The event uses the literal "orderdetail"; inside this branch that matches what
                // update sets pageId to.
                if (fromOrderDetail) {
                    mOpeningHoursPopupWindow.show(this)

                    //save_outside : dbg ^{orderId,address,*carrierType,*pickupId,*carrierId,*carrierCode}
                    JDAnalytics.trackEvent(
                        "orderdetail",
                        "mca_orderdetail_Click_opening_hours",
                        mapOf(
                            "orderId" to mOrder.orderId,
                            "address" to mBinding.llOrderDetailConsignee.tvStationAddress.text.toString(),
                            "carrierType" to order.selectedCarrier?.type,
                            "pickupId" to order.selectedCarrier?.selectedCarrier?.id,
                            "carrierId" to order.selectedCarrier?.carrierId,
                            "carrierCode" to order.selectedCarrier?.carrierCode
                        )
                    )
                }
            }


        // 如果 收货地址 物流轨迹 都没有
        if (mBinding.llOrderDetailConsignee.orderConsigneeLayout.visibility == View.GONE
            && mBinding.packageListRecyclerview.visibility == View.GONE
            && mBinding.packageStatusRecyclerview.visibility == View.GONE
        ) {
            // Evaluated after every other visibility change in update, so the whole info block and
            // card are hidden together once the consignee layout and both lists are all GONE.
            mBinding.llOrderInfo.visibility = View.GONE
            mBinding.llOrderDetailConsignee.root.visibility = GONE
        }
    }


    /**
     * Shows package names side by side, highlighting the row at currentPosition. The outer click
     * subscription and update are the only places that change the selection.
     */
    inner class PackageAdapter(data: List<String>) :
        RxBaseQuickAdapter<String, BaseViewHolder>(R.layout.item_order_detail_package_list, data) {

        var currentPosition = 0

        override fun convert(holder: BaseViewHolder, name: String) {
            val binding = holder.getBinding(ItemOrderDetailPackageListBinding::bind)

            // Compares with the row's layout position, so only the row at currentPosition gets the
            // selected icon, white text and selected background; every other row gets the
            // unselected styling.
            if (currentPosition == holder.layoutPosition) {
                binding.ivPackageName.setImageResource(R.drawable.ic_package_selected)
                binding.tvPackageName.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.white
                    )
                )
                binding.packageItemLayout.background = ContextCompat.getDrawable(
                    context, R.drawable.background_40bbab_radius_4
                )
            } else {
                binding.ivPackageName.setImageResource(R.drawable.ic_package_unselected)
                binding.tvPackageName.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.color_161616
                    )
                )
                binding.packageItemLayout.background = ContextCompat.getDrawable(
                    context, R.drawable.background_e8e8e8_radius_4
                )
            }
            binding.tvPackageName.text = name
        }

    }

    /**
     * Renders one row per tracking node of the selected package. Each row can show a title, a
     * tracking number with copy, a view-detail link, and a pickup code or PIN depending on the
     * order's delivery data.
     */
    inner class PackageStatusAdapter(data: List<OrderUmsModel>) :
        RxBaseQuickAdapter<OrderUmsModel, BaseViewHolder>(R.layout.item_order_ums_layout, data) {

        override fun convert(holder: BaseViewHolder, item: OrderUmsModel) {
            val pos = holder.layoutPosition
            // These registrations feed itemChildClicks; the outer view filters that stream down to
            // btn_pickup_code taps.
            holder.addOnClickListener(R.id.btn_pickup_code)
            holder.addOnClickListener(R.id.btn_view_detail)
            val binding = holder.getBinding(ItemOrderUmsLayoutBinding::bind)
            //设置最小高度
            binding.umsNodeContentLayout.minimumHeight = SystemUtil.dip2px(context, 30f)
            // The last node hides its connector as INVISIBLE, which keeps its space, and starts
            // with its content hidden. The tracking, URL and pickup-code sections below set the
            // content back to VISIBLE whenever they have data, so the order of these steps
            // matters.
            if (pos == data.size - 1) {
                //最后一个节点
                binding.umsNodeLine.visibility = View.INVISIBLE
                binding.umsNodeContentLayout.visibility = View.GONE
            } else {
                binding.umsNodeLine.visibility = View.VISIBLE
                binding.umsNodeContentLayout.visibility = View.VISIBLE
            }
            // The carrier name is appended in parentheses when present: title "Shipped" with
            // carrier "X" becomes "Shipped (X)". A null title becomes an empty string first.
            var title = item.title ?: ""
            if (!item.carrierName.isNullOrEmpty()) {
                title += " (${item.carrierName})"
            }
            binding.titleTextview.text = title


            if (item.trackingNo?.isNotEmpty() == true) {
                binding.llTrackingNumber.visibility = VISIBLE
                binding.umsNodeContentLayout.visibility = VISIBLE
                binding.tvTrackingNumber.text = item.trackingNo
                // The copy runs in doOnNext before subscribe, so the text is on the clipboard
                // before the analytics event is sent. Both read the number from the TextView.
                binding.trackingNumberCopy.clicks()
                    .compose(RxUtil.singleClick())
                    .doOnNext { this@OrderPackageStatusView.copyText(binding.tvTrackingNumber.text.toString()) }
                    .to(RxUtil.autoDispose(context as LifecycleOwner))
                    .subscribe {
                        //save_outside : dbg ^{orderId,trackingNumber}
                        JDAnalytics.trackEvent(
                            pageId,
                            "mca_orderdetail_copy_tracking_number",
                            mapOf(
                                "orderId" to mOrder.orderId.toString(),
                                "trackingNumber" to binding.tvTrackingNumber.text.toString()
                            )
                        )
                    }
            } else {
                binding.llTrackingNumber.visibility = GONE
            }

            // The detail button appears only for a non-empty tracking URL and also forces the
            // content area visible.
            if (item.trackingUrl?.isNotEmpty() == true) {
                binding.btnViewDetail.visibility = VISIBLE
                binding.umsNodeContentLayout.visibility = VISIBLE
                binding.btnViewDetail.clicks()
                    .compose(RxUtil.singleClick())
                    .to(RxUtil.autoDispose(context as LifecycleOwner))
                    .subscribe {
                        //save_outside : dbg ^{orderId,url}
                        JDAnalytics.trackEvent(
                            pageId,
                            "mca_orderdetail_Click_view_detail",
                            mapOf(
                                "orderId" to mOrder.orderId.toString(),
                                "url" to item.trackingUrl
                            )
                        )
                        // If parsing the URL or starting an activity for it throws, for example
                        // because no app handles the URI, the button is hidden instead of the tap
                        // failing.
                        try {
                            val uri = Uri.parse(item.trackingUrl)
                            val intent = Intent(Intent.ACTION_VIEW, uri)
                            context.startActivity(intent)
                        } catch (e: Exception) {
                            binding.btnViewDetail.visibility = GONE
                        }
                    }
            } else {
                binding.btnViewDetail.visibility = GONE
            }

            // A non-empty pickup code always shows the content area. What it shows depends on the
            // order's delivery type, read from mOrder.
            if (item.pickUpCode?.isNotEmpty() == true) {
                binding.umsNodeContentLayout.visibility = VISIBLE

                // For delivery type 2, the code is displayed inline as a PIN with a fixed tip, and
                // the pickup-code button and time row are hidden.
                if (mOrder.deliveryInfoModel?.deliveryType == 2) {//如果是自提
                    binding.llPickupTime.visibility = GONE
                    binding.btnPickupCode.visibility = GONE
                    binding.llPin.visibility = VISIBLE
                    binding.tvPin.text = item.pickUpCode
                    binding.tvTips.visibility = VISIBLE
                    binding.tvTips.text = context.getString(R.string.order_detail_pickup_pin)
                } else {
                    binding.llPin.visibility = GONE
                    // For other delivery types, the code stays behind the button, which the outer
                    // itemChildClicks handler turns into a popup or a subject emission.
                    binding.btnPickupCode.visibility = VISIBLE

                    if (mOrder.deliveryInfoModel?.shipDateStr?.isNotEmpty() == true) {
                        // The time row joins date, start and end as "date start-end". For example,
                        // "Mon", "10:00" and "12:00" produce "Mon 10:00-12:00".
                        val pickTime =
                            mOrder.deliveryInfoModel?.shipDateStr + " " + mOrder.deliveryInfoModel?.shipStartTime + "-" + mOrder.deliveryInfoModel?.shipEndTime
                        binding.tvPickupTime.text = pickTime
                        binding.llPickupTime.visibility = VISIBLE
                    } else {
                        binding.llPickupTime.visibility = GONE
                    }

                    // The tip is shown only when state is 8, yn is 1 and sendPay is "1"; any other
                    // combination hides it.
                    if (mOrder.orderStateModel.state == 8) {
                        if (mOrder.orderStateModel.yn == 1 && mOrder.orderDataModel.sendPay == "1") {
                            binding.tvTips.visibility = VISIBLE
                            binding.tvTips.text = context.getString(R.string.order_fresh_picked_up_tips)
                        } else {
                            binding.tvTips.visibility = GONE
                        }
                    } else {
                        binding.tvTips.visibility = GONE
                    }
                }
            } else {
                // Without a pickup code, every pickup-related view is hidden, so a recycled row
                // does not keep another node's code.
                binding.llPin.visibility = GONE
                binding.btnPickupCode.visibility = GONE
                binding.llPickupTime.visibility = GONE
                binding.tvTips.visibility = GONE
            }
        }
    }
}
