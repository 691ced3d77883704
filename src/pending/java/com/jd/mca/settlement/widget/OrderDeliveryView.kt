/*
 * Shows the delivery part of order confirmation: the current address, the normal and global
 * shipment groups with their fees and tips, and the choice between home and locker delivery. The
 * init block wires each tap to analytics and a popup, and re-renders the address whenever
 * AddressUtil reports a change. Callers pass data through setSkus and setGlobalSkus, which both
 * append to skusList. makeDeliveryParam then builds the request from that list, the current
 * address, the chosen locker and the warehouse id. reset empties the list so the next round of set
 * calls starts clean, and two subjects report address-popup dismissal and shipping-method
 * confirmation to the host.
 */
package com.jd.mca.settlement.widget

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleOwner
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.view.globalLayouts
import com.jd.mca.R
import com.jd.mca.address.EditAddressNewActivity
import com.jd.mca.address.widget.AddressPopupWindow
import com.jd.mca.api.body.ClassifiedSkuIdParam
import com.jd.mca.api.entity.CheckoutClassifyInfo
import com.jd.mca.api.entity.ClassifySku
import com.jd.mca.api.entity.DeliveryAddressEntity
import com.jd.mca.api.entity.LockerInfo
import com.jd.mca.base.BaseActivity
import com.jd.mca.databinding.OrderConfirmDeliveryLayoutBinding
import com.jd.mca.settlement.popup.DeliveryFeePopupWindow
import com.jd.mca.settlement.popup.GlobalDeliveryPopupWindow
import com.jd.mca.settlement.popup.ShippingMethodPopupWindow
import com.jd.mca.util.AddressUtil
import com.jd.mca.util.CommonUtil
import com.jd.mca.util.RxUtil
import com.jd.mca.util.SystemUtil
import com.jd.mca.util.jd.JDAnalytics
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * The context must be both a LifecycleOwner and a BaseActivity, because init casts it to each and
 * would throw ClassCastException otherwise.
 */
class OrderDeliveryView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val addressPopupWindow by lazy { AddressPopupWindow(context) }
    private val normalDeliveryFeePopupWindow by lazy { DeliveryFeePopupWindow(context, 0) }
    private val globalDeliveryPopupWindow by lazy { GlobalDeliveryPopupWindow(context) }
    /**
     * The second argument is a third of the screen height, so a 2400 px screen gives 800.
     */
    private val globalDeliveryFeePopupWindow by lazy { DeliveryFeePopupWindow(context, SystemUtil.getScreenHeight(context) / 3) }
    /**
     * The second argument is minus a tenth of the screen height, so a 2400 px screen gives -240.
     */
    private val shippingMethodPopupWindow by lazy { ShippingMethodPopupWindow(context, -SystemUtil.getScreenHeight(context) / 10) }

    /**
     * Emits only when the address popup is dismissed while its closedByUser flag is true.
     */
    private val addressWindowDismissSubject = PublishSubject.create<Unit>()
    private val shippingMethodSubject = PublishSubject.create<String>()

    /**
     * Holds the SKUs from both setSkus and setGlobalSkus; only reset replaces it with an empty
     * list.
     */
    private var skusList: MutableList<ClassifySku> = mutableListOf()
    private val mBinding: OrderConfirmDeliveryLayoutBinding
    private var mWarehouseId: String? = null
    private var mLockerInfo: LockerInfo? = null

    init {
        this.orientation = VERTICAL
        // Every subscription below is bound to this owner through autoDispose, so all of them end
        // together with its lifecycle.
        val owner = context as LifecycleOwner

        // Apply the bottom margin once, after the first layout pass
        globalLayouts()
            .take(1)
            .to(RxUtil.autoDispose(owner))
            .subscribe {
                (layoutParams as MarginLayoutParams).apply {
                    // take(1) applies the margin only after the first layout pass, when
                    // layoutParams exist; reassigning layoutParams requests a new layout, which
                    // would fire globalLayouts again if the stream were not limited.
                    bottomMargin = SystemUtil.dip2px(context, 12f)
                }.also {
                    layoutParams = it
                }
            }

        // Passing this as the root attaches the inflated layout directly under this LinearLayout.
        mBinding = OrderConfirmDeliveryLayoutBinding.inflate(LayoutInflater.from(context), this)

        // editDeliveryAddress 必须放在  mBinding 初始化后
        mBinding.editDeliveryAddress.clicks()
            .compose(RxUtil.singleClick())
            .to(RxUtil.autoDispose(owner))
            .subscribe {
                JDAnalytics.trackEvent("settle", "ClickToAddDeleverAddress_click", emptyMap())
                when {
                    // With no saved addresses, the address editor opens instead of an empty popup.
                    addressPopupWindow.isEmpty() -> context.startActivity(Intent(context, EditAddressNewActivity::class.java))
                    else -> addressPopupWindow.show(this@OrderDeliveryView)
                }
            }

        // startWithItem makes the address render once right away, before any change event arrives.
        Observable.mergeArray(
                AddressUtil.addressesChanges(),
                AddressUtil.currentAddressChanged()
            )
            .startWithItem(Unit)
            .compose(RxUtil.getSchedulerComposer())
            .to(RxUtil.autoDispose(owner))
            .subscribe {
                updateDeliveryAddress(AddressUtil.getCurrentDeliveryAddress(context))
                addressPopupWindow.updateAddresses()
            }

        mBinding.deliveryFeeTips.clicks()
            .compose(RxUtil.singleClick())
            .to(RxUtil.autoDispose(owner))
            .subscribe {
                JDAnalytics.trackEvent(
                    "settle",
                    "mca_settlement_Click_overWeightFeePopup",
                    mapOf("type" to "3")
                )
                normalDeliveryFeePopupWindow.show(this)
            }

        mBinding.globalDeliveryTips.clicks()
            .compose(RxUtil.singleClick())
            .to(RxUtil.autoDispose(owner))
            .subscribe {
                JDAnalytics.trackEvent(
                    "settle",
                    "mca_settlement_Click_delivery_date",
                    mapOf("type" to "4")
                )
                globalDeliveryPopupWindow.show(this)
            }

        mBinding.globalDeliveryFeeTips.clicks()
            .compose(RxUtil.singleClick())
            .to(RxUtil.autoDispose(owner))
            .subscribe {
                JDAnalytics.trackEvent(
                    "settle",
                    "mca_settlement_Click_overWeightFeePopup",
                    mapOf("type" to "4")
                )
                globalDeliveryFeePopupWindow.show(this)
            }

        // Addresses Popup Window
        addressPopupWindow.setOnDismissListener {
            // The flag is set back to true after every dismissal, so a false value suppresses the
            // event for that one dismissal only.
            if (addressPopupWindow.closedByUser) {
                addressWindowDismissSubject.onNext(Unit)
            }
            addressPopupWindow.closedByUser = true
            (context as BaseActivity<*>).recoverWindowAlpha()
        }

        // 送货方式
        mBinding.shippingMethodLayout.clicks()
            .compose(RxUtil.singleClick())
            .to(RxUtil.autoDispose(owner))
            .subscribe {
                shippingMethodPopupWindow.show(this)
            }
        // Relays the popup's confirmed value, so the host can listen through
        // onShippingMethodConfirmed without holding the popup.
        shippingMethodPopupWindow.onShippingMethodConfirm()
            .to(RxUtil.autoDispose(owner))
            .subscribe {
                shippingMethodSubject.onNext(it)
            }
    }

    fun setSkus(skus: CheckoutClassifyInfo) {
        mBinding.deliveryItems.setSkus(skus.skuInfoList)
        // The SKUs are appended, not replaced, so calling this twice without reset puts duplicate
        // IDs into makeDeliveryParam.
        skusList.addAll(skus.skuInfoList)

        mBinding.normalDelivery.visibility = View.VISIBLE

        val total = skus.groupFreightInfo.totalFreightFee
        // A total of 0.0 or less hides the whole fee row.
        if (total > 0.0) {
            mBinding.deliveryFee.visibility = View.VISIBLE
            mBinding.deliveryFeeValue.visibility = View.VISIBLE
            mBinding.deliveryFeeValue.text = context.getString(R.string.common_price, CommonUtil.makePrice(skus.groupFreightInfo.totalFreightFee))
        } else {
            mBinding.deliveryFee.visibility = View.GONE
        }

        // The tips stay hidden only when the group is not overweight and has no freight rule;
        // otherwise the popup gets the freight data.
        if (!skus.groupFreightInfo.whetherOverWeight && skus.groupFreightInfo.freightRule.isNullOrEmpty()) {
            mBinding.deliveryFeeTips.visibility = View.GONE
        } else {
            mBinding.deliveryFeeTips.visibility = View.VISIBLE
            normalDeliveryFeePopupWindow.setNewData(skus.groupFreightInfo)
        }

        // freeFeeDesc wins over instantDeliveryFeeDesc. Either text keeps the fee row visible but
        // hides the fee value and tips, even when the total is above zero.
        if (skus.freeFeeDesc.isNullOrEmpty().not()) {
            mBinding.tvFreeDelivery.text = skus.freeFeeDesc
            mBinding.tvFreeDelivery.visibility = View.VISIBLE
            mBinding.deliveryFee.visibility = View.VISIBLE
            mBinding.deliveryFeeTips.visibility = View.GONE
            mBinding.deliveryFeeValue.visibility = View.GONE
        } else if (skus.instantDeliveryFeeDesc.isNullOrEmpty().not()) {
            mBinding.tvFreeDelivery.text = skus.instantDeliveryFeeDesc
            mBinding.tvFreeDelivery.visibility = View.VISIBLE
            mBinding.deliveryFee.visibility = View.VISIBLE
            mBinding.deliveryFeeTips.visibility = View.GONE
            mBinding.deliveryFeeValue.visibility = View.GONE
        } else {
            mBinding.tvFreeDelivery.visibility = View.GONE
        }
        if (skus.firstOrderDesc.isNullOrEmpty().not()) {
            mBinding.tvFirstOrderValue.text = skus.firstOrderDesc
            mBinding.tvFirstOrderValue.visibility = View.VISIBLE
        } else {
            mBinding.tvFirstOrderValue.visibility = View.GONE
        }
        mBinding.deliveryPromise.text = skus.promiseDesc

        // Sums skuNum over every SKU added so far, including global ones if setGlobalSkus ran
        // first. For example, deliveryOnly SKUs with counts 1 and 3 give 4, so the warning is
        // shown.
        var count = 0
        skusList
            .filter {
                it.deliveryOnly == true
            }.forEach {
                count += it.skuNum
            }
        if (count > 0) {
            mBinding.deliveryOnlyWarning.text = context.getString(R.string.order_confirm_large_only_hint)
            mBinding.deliveryOnlyWarning.visibility = View.VISIBLE
        } else {
            mBinding.deliveryOnlyWarning.visibility = View.GONE
        }

        skus.pickupBoxList?.also { lockers ->
            if (lockers.isNotEmpty()) {
                // indexOfLast picks the last locker flagged as selected and returns -1 when none
                // is flagged. The popup gets that index either way.
                val checkedPosition = lockers.indexOfLast { it.selected }
                shippingMethodPopupWindow.setLockerList(lockers, checkedPosition)
                if (checkedPosition > -1) {
                    mBinding.tvShippingMethod.text = context.getString(R.string.order_confirm_deliver_to_locker)
                    mBinding.tvLockerInfo.visibility = View.VISIBLE
                    mBinding.tvLockerInfo.text = lockers[checkedPosition].address
                    mLockerInfo = lockers[checkedPosition]
                } else {
                    mBinding.tvShippingMethod.text = context.getString(R.string.order_confirm_deliver_to_home)
                    mBinding.tvLockerInfo.visibility = View.GONE
                    mLockerInfo = null
                }
                mBinding.shippingMethodLayout.visibility = View.VISIBLE
            } else {
                mBinding.shippingMethodLayout.visibility = View.GONE
                mLockerInfo = null
            }
        } ?: let {
            mBinding.shippingMethodLayout.visibility = View.GONE
            mLockerInfo = null
        }
    }

    fun setGlobalSkus(globalSkus: CheckoutClassifyInfo) {
        mBinding.globalDeliveryItems.setSkus(globalSkus.skuInfoList)
        skusList.addAll(globalSkus.skuInfoList)

        mBinding.globalDelivery.visibility = View.VISIBLE

        val total = globalSkus.groupFreightInfo.totalFreightFee
        if (total > 0.0) {
            mBinding.globalDeliveryFee.visibility = View.VISIBLE
            mBinding.globalDeliveryFeeValue.text = context.getString(R.string.common_price, CommonUtil.makePrice(globalSkus.groupFreightInfo.totalFreightFee))
        } else {
            mBinding.globalDeliveryFee.visibility = View.GONE
        }

        mBinding.globalDeliveryPromise.text = globalSkus.promiseDesc
        // Global delivery tips are always visible for a global group, unlike the fee tips below.
        mBinding.globalDeliveryTips.visibility = View.VISIBLE
        if (!globalSkus.groupFreightInfo.whetherOverWeight && globalSkus.groupFreightInfo.freightRule.isNullOrEmpty()) {
            mBinding.globalDeliveryFeeTips.visibility = View.GONE
        } else {
            mBinding.globalDeliveryFeeTips.visibility = View.VISIBLE
            globalDeliveryFeePopupWindow.setNewData(globalSkus.groupFreightInfo)
        }

        var count = 0
        skusList.filter {
            it.deliveryOnly == true
        }.forEach {
            count += it.skuNum
        }
        // This only shows the warning and never hides it, so a warning already set by setSkus
        // stays.
        if (count > 0) {
            mBinding.deliveryOnlyWarning.text = context.getString(R.string.order_confirm_large_only_hint)
            mBinding.deliveryOnlyWarning.visibility = View.VISIBLE
        }
    }

    fun setWarehouseId(warehouseId: String?) {
        mWarehouseId = warehouseId
    }

    /**
     * Switches only when the recommended address is among the saved ones and differs from the
     * current one, as judged by the entity's equals. With no saved addresses, nothing happens.
     */
    fun setRecommendDeliveryAddress(recommendAddress: DeliveryAddressEntity?) {
        val addresses = AddressUtil.getDeliveryAddresses(context)
        if (addresses.isNullOrEmpty()) return
        if (addresses.contains(recommendAddress)) {
            if (recommendAddress != AddressUtil.getCurrentDeliveryAddress(context)) {
                AddressUtil.setCurrentDeliveryAddress(context, recommendAddress)
                updateDeliveryAddress(recommendAddress)
            }
        }
    }

    private fun updateDeliveryAddress(address: DeliveryAddressEntity?) {
        if (address != null) {
            mBinding.deliveryAddressValue.visibility = View.VISIBLE
            // With an address, the title gets a 12 dp top margin and no bottom margin; without
            // one, it gets 20 dp on both sides.
            mBinding.editAddressTitle.apply {
                (layoutParams as MarginLayoutParams).apply {
                    topMargin = SystemUtil.dip2px(context, 12f)
                    bottomMargin = SystemUtil.dip2px(context, 0f)
                }.also {
                    layoutParams = it
                }
            }
            mBinding.editAddress.text = context.getString(R.string.common_edit)
            mBinding.deliveryAddressName.text = address.title
            mBinding.deliveryAddressValue.text = address.content
        } else {
            mBinding.editAddressTitle.apply {
                (layoutParams as MarginLayoutParams).apply {
                    topMargin = SystemUtil.dip2px(context, 20f)
                    bottomMargin = SystemUtil.dip2px(context, 20f)
                }.also {
                    layoutParams = it
                }
            }
            mBinding.editAddress.text = context.getString(R.string.address_add)
            mBinding.deliveryAddressName.text = context.getString(R.string.address_user_address_fr)
            mBinding.deliveryAddressValue.text = ""
            mBinding.deliveryAddressValue.visibility = View.GONE
        }
    }

    fun makeDeliveryParam(): List<ClassifiedSkuIdParam>? {
        // Returns an empty list when there are no SKUs, but null when there is no saved address,
        // after opening the editor, so callers must tell these two cases apart.
        if (skusList.isEmpty()) return emptyList()
        when {
            // The popup's own emptiness serves as the check for any saved address.
            addressPopupWindow.isEmpty() -> {
                context.startActivity(Intent(context, EditAddressNewActivity::class.java))
                return null
            }
            else -> {
                // The same fixed delivery type is sent for every request.
                val deliveryType = 2
                val skuIdList = skusList.map {
                    it.skuId
                }
                // Uses -1 when there is no current address.
                val addressId = AddressUtil.getCurrentDeliveryAddress(context)?.id ?: -1L
                // The locker id is sent only if the stored locker is still flagged selected;
                // otherwise pickUpNode is null.
                val node = mLockerInfo?.takeIf { it.selected }?.id
                // All SKUs, normal and global, go into one parameter with the first argument
                // false.
                return listOf(ClassifiedSkuIdParam(false, skuIdList, addressId, deliveryType, pickUpNode = node, warehouseOuterId = mWarehouseId))
            }
        }
    }

    /**
     * mLockerInfo, mWarehouseId and the delivery-only warning text are left as they are; only the
     * groups, the SKU list and this view's visibility are reset.
     */
    fun reset() {
        mBinding.normalDelivery.visibility = View.GONE
        mBinding.globalDelivery.visibility = View.GONE
        skusList = mutableListOf()
        this.visibility = View.GONE
    }

    /**
     * Unlike the edit tap, this shows the popup without first checking for saved addresses.
     */
    fun showAddressWindow() {
        addressPopupWindow.show(this@OrderDeliveryView)
    }

    /**
     * This is a PublishSubject, so subscribers receive only dismissals that happen after they
     * subscribe.
     */
    fun onAddressWindowDismissByUser(): PublishSubject<Unit> {
        return addressWindowDismissSubject
    }

    /**
     * Emits the string from the shipping-method popup's confirm stream; as with any
     * PublishSubject, values emitted before subscribing are not replayed.
     */
    fun onShippingMethodConfirmed(): PublishSubject<String> {
        return shippingMethodSubject
    }
}
