/*
 * A vertical view for choosing how an after-sale item is returned, either at a store or by
 * shipping, and for collecting the pickup station or delivery address plus a return date. Popups
 * for addresses, stations and dates are built lazily on first use. Their confirmations write into
 * two mutable MethodParam records, one per method, and every change is pushed through a single
 * PublishSubject that callers read from methodChanged(). The view stays GONE until setData
 * receives non-null data. Several subscriptions cast context to LifecycleOwner, so the view must
 * be created with such a context.
 */
package com.jd.mca.aftersale.widget

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import androidx.lifecycle.LifecycleOwner

import com.jakewharton.rxbinding4.view.clicks
import com.jd.mca.R
import com.jd.mca.address.EditAddressNewActivity
import com.jd.mca.address.widget.AddressPopupWindow
import com.jd.mca.address.widget.DeliveryAddressView
import com.jd.mca.aftersale.model.AfterSalePrepareEntity
import com.jd.mca.api.ApiFactory
import com.jd.mca.api.body.SelfTakeEntity
import com.jd.mca.api.entity.DeliveryAddressEntity
import com.jd.mca.api.entity.ResultEntity
import com.jd.mca.util.AddressUtil
import com.jd.mca.util.RouterUtil
import com.jd.mca.util.RxUtil
import com.jd.mca.widget.pickup.PickupStationView
import com.jd.mca.widget.pickup.PickupTimeView
import com.jd.mca.widget.popup.PickupStationPopupWindow
import com.jd.mca.widget.tile.TileView

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

class AfterSaleReturnMethodView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Values stored in MethodParam.type. onTimeChanged and onReturnMethodChanged treat any value
     * other than METHOD_BY_STORE as shipping.
     */
    companion object {
        const val METHOD_BY_STORE = 2
        const val METHOD_BY_SHIPPED = 1
    }
    /**
     * Created on first access. Each address the popup reports goes to updateDeliveryAddress, which
     * refreshes the address view and emits the shipped param. The subscription is disposed with
     * the host lifecycle.
     */
    private val addressPopupWindow by lazy {
        AddressPopupWindow(context).apply {
            addressChanges().compose(RxUtil.getSchedulerComposer())
                .to(RxUtil.autoDispose(context as LifecycleOwner))
                .subscribe { start ->
                    updateDeliveryAddress(start)
                }
        }
    }

    /**
     * Confirmed stations, including null, go to onStationChanged, which updates byStoreParam.id
     * and the station display.
     */
    private val storeStationPopupWindow: PickupStationPopupWindow by lazy {
        PickupStationPopupWindow(context, context.getString(R.string.aftersale_apply_store_pop_title)).apply {
            comfirm().subscribe {
                onStationChanged(it)
            }
        }
    }

    /**
     * Each method has its own date popup, so each keeps its own date list and selected position.
     * In the confirmed pair, first is the list position and second is the date text stored as the
     * time.
     */
    private val shippedDatePopupWindow by lazy {
        AfterSaleDatePopupWindow(context).apply {
            dateConfirms().compose(RxUtil.getSchedulerComposer())
                .to(RxUtil.autoDispose<Pair<Int, String>>(context as LifecycleOwner))
                .subscribe {
                    updateCurrentPosition(it.first)
                    onTimeChanged(METHOD_BY_SHIPPED, it.second)
                }
        }
    }

    private val storeDatePopupWindow by lazy {
        AfterSaleDatePopupWindow(context).apply {
            dateConfirms().compose(RxUtil.getSchedulerComposer())
                .to(RxUtil.autoDispose<Pair<Int, String>>(context as LifecycleOwner))
                .subscribe {
                    updateCurrentPosition(it.first)
                    onTimeChanged(METHOD_BY_STORE, it.second)
                }
        }
    }

    /**
     * A PublishSubject does not replay, so a subscriber only gets changes emitted after it
     * subscribes.
     */
    private val returnMethodSubject = PublishSubject.create<MethodParam>()

    private val returnByStoreLayout: View
    private val returnByStore: TileView
    private val returnByShippedLayout: View
    private val returnByShipped: TileView
    private val pickupStationView: PickupStationView
    private val returnShippedDetailLayout: View
    private val shippedAddressView: DeliveryAddressView
    private val shippedTimeView: PickupTimeView
    /**
     * These two instances are mutated in place and emitted again on every change. A subscriber
     * holding an earlier emission sees later edits to the same object.
     */
    private val byStoreParam = MethodParam(METHOD_BY_STORE)
    private val byShippedParam = MethodParam(METHOD_BY_SHIPPED)
    /**
     * Stays empty until setData, and tip clicks are filtered out while it is empty.
     */
    private var returnByShippedUrl: String = ""

    init {
        orientation = VERTICAL
        inflate(context, R.layout.aftersale_return_method_view, this)
        returnByStoreLayout = findViewById(R.id.return_in_store_layout)
        returnByStore = findViewById(R.id.return_by_store)
        returnByShippedLayout = findViewById(R.id.return_by_shipped_layout)
        returnByShipped = findViewById(R.id.return_by_delivery)
        returnByShipped.hideCheckBox()
        pickupStationView = findViewById(R.id.pickup_by_store)
        returnShippedDetailLayout = findViewById(R.id.return_shipped_detail_layout)
        shippedAddressView = findViewById(R.id.delivery_address_view)
        shippedTimeView = findViewById(R.id.shipped_time_view)

        val name = context.getString(R.string.aftersale_apply_return_method_store)
        returnByStore.setData(name, null, false)
        val shipped = context.getString(R.string.aftersale_apply_return_method_ship)
        val tips = context.getString(R.string.aftersale_apply_return_method_ship_hint)
        returnByShipped.setData(shipped, tips, false, false)

        val timeTitle = context.getString(R.string.aftersale_apply_return_time)
        val pickTitle = context.getString(R.string.aftersale_apply_pickup_address)
        pickupStationView.setData(pickTitle, timeTitle)
        shippedTimeView.setData(timeTitle)
        val timeHint = context.getString(R.string.aftersale_apply_return_time_select)
        pickupStationView.setTime(timeHint)
        shippedTimeView.setTime(timeHint)

        // Tags each time click with its method so one singleClick throttle covers both views and
        // the matching date popup opens. The click value is passed through to show.
        Observable
            .mergeArray(
                pickupStationView.timeClick().map { Pair(METHOD_BY_STORE, it) },
                shippedTimeView.timeClick().map { Pair(METHOD_BY_SHIPPED, it) }
            )
            .compose(RxUtil.singleClick())
            .subscribe {
                if (it.first == METHOD_BY_STORE) {
                    storeDatePopupWindow.show(it.second)
                } else {
                    shippedDatePopupWindow.show(it.second)
                }
            }

        // If the station popup has no stations yet, they are fetched first and the popup opens
        // anchored at the clicked view once data arrives.
        pickupStationView.stationClick().compose(RxUtil.singleClick())
            .to(RxUtil.autoDispose<View>(context as LifecycleOwner))
            .subscribe {
                if (storeStationPopupWindow.isEmpty()) {
                    queryPickupStations(show = true, anchor = it)
                } else {
                    storeStationPopupWindow.show(it)
                }
            }

        val titleView = findViewById<View>(R.id.delivery_address_title)
        // Both the title and the address view open the same popup, anchored at whichever was
        // clicked. When the popup is empty, the address editing screen is started instead.
        Observable.mergeArray(titleView.clicks().map { titleView }, shippedAddressView.clicks().map { shippedAddressView })
            .compose(RxUtil.singleClick())
            .to(RxUtil.autoDispose<View>(context as LifecycleOwner))
            .subscribe {
                if (addressPopupWindow.isEmpty()) {
                    context.startActivity(Intent(context, EditAddressNewActivity::class.java))
                } else {
                    addressPopupWindow.show(it)
                }
            }

        returnByShipped.tipClikck().filter { returnByShippedUrl.isNotEmpty() }
            .to(RxUtil.autoDispose<Unit>(context as LifecycleOwner))
            .subscribe {
                RouterUtil.goWebview(returnByShippedUrl)
            }
        // Hidden until setData supplies prepared data.
        visibility = View.GONE
    }

    /**
     * A null address gives an empty id. The param is emitted even when the id has not changed.
     */
    internal fun updateDeliveryAddress(address: DeliveryAddressEntity?) {
        shippedAddressView.updateDeliveryAddress(address)
        byShippedParam.id = address?.id?.toString() ?: ""
        emitMethodChanged(byShippedParam)
    }

    /**
     * Passing isEmit = false updates the view and the param silently. setData uses this to prefill
     * the first date before it emits the selected method once.
     */
    private fun onTimeChanged(type: Int, time: String, isEmit: Boolean = true) {
        if (type == METHOD_BY_STORE) {
            pickupStationView.setTime(time)
            byStoreParam.time = time
            if (isEmit) emitMethodChanged(byStoreParam)
        } else {
            shippedTimeView.setTime(time)
            byShippedParam.time = time
            if (isEmit) emitMethodChanged(byShippedParam)
        }
    }

    /**
     * Only the section for the chosen method stays visible. The chosen method's param is then
     * emitted with whatever id and time it already holds.
     */
    private fun onReturnMethodChanged(type: Int) {
        if (type == METHOD_BY_STORE) {
            returnByStore.setSelect(true, false)
            returnByShipped.setSelect(false, false)
            pickupStationView.visibility = View.VISIBLE
            returnShippedDetailLayout.visibility = View.GONE
        } else {
            returnByStore.setSelect(false)
            returnByShipped.setSelect(true, false)
            pickupStationView.visibility = View.GONE
            returnShippedDetailLayout.visibility = View.VISIBLE
        }
        val value = if (type == METHOD_BY_STORE) {
            byStoreParam
        } else {
            byShippedParam
        }
        returnMethodSubject.onNext(value)
    }

    /**
     * The id is reset before the null check, so a null station clears any earlier choice from the
     * store param.
     */
    internal fun onStationChanged(station: SelfTakeEntity?) {
        byStoreParam.id = station?.selfTakeStationId ?: ""
        if (station != null) {
            pickupStationView.setStation(station.selfTakeStationName, station.selfTakeSiteAddress)
            emitMethodChanged(byStoreParam)
        } else {
            // No station chosen: hint depends on whether any station is available
            val value = if (storeStationPopupWindow.isEmpty()) {
                R.string.common_confirm_coupon_empty
            } else {
                R.string.aftersale_choose_pickup_address
            }
            val hint = context.getString(value)
            pickupStationView.setStation(hint, "")
        }
    }

    /**
     * show defaults to false. When the response has no data, nothing changes and the popup is not
     * shown. After a load, onStationChanged(null) clears the station id. If the loaded list was
     * empty, the station line shows the empty hint, because the popup is now empty.
     */
    private fun queryPickupStations(show: Boolean = false, anchor: View? = null) {
        ApiFactory.getInstance().getPickupStations()
            .compose(RxUtil.getSchedulerComposer())
            .to(RxUtil.autoDispose<ResultEntity<List<SelfTakeEntity>>>(context as LifecycleOwner))
            .subscribe {
                val data = it.data
                if (data != null) {
                    storeStationPopupWindow.updateStations(data, -1)
                    onStationChanged(null)
                    if (show && anchor != null) {
                        storeStationPopupWindow.show(anchor)
                    }
                }
            }
    }

    private fun emitMethodChanged(value: MethodParam) {
        returnMethodSubject.onNext(value)
    }

    /**
     * With availableDateList ["d1", "d2"], the shipped popup is set to position 0 and "d1" becomes
     * the shipped time without an emission. onReturnMethodChanged then emits byShippedParam with
     * time "d1". An empty list leaves the time unset. The store option is always hidden here, so
     * only shipping can be selected.
     */
    fun setData(salePrepare: AfterSalePrepareEntity?) {
        if (salePrepare != null) {
            returnByShippedUrl = salePrepare.afsProtocol
            returnByShipped.showTip(false)
            returnByStoreLayout.visibility = View.GONE
            returnByShippedLayout.visibility = View.VISIBLE
            val list = salePrepare.availableDateList
            shippedDatePopupWindow.updateDates(list)
            shippedDatePopupWindow.updateCurrentPosition(0)
            if (list.isNotEmpty()) {
                onTimeChanged(METHOD_BY_SHIPPED, list[0], false)
            }
            visibility = View.VISIBLE
            // The address stream is wired only when serviceType is 1 and deliveryType contains 1.
            // startWithItem(Unit) makes it load the current address right away. It reloads
            // whenever the address list or the current address changes.
            if (salePrepare.serviceType == 1 && salePrepare.deliveryType.contains(1)) {
                Observable.mergeArray(AddressUtil.addressesChanges(), AddressUtil.currentAddressChanged())
                    .startWithItem(Unit)
                    .compose(RxUtil.getSchedulerComposer())
                    .to(RxUtil.autoDispose<Unit>(context as LifecycleOwner))
                    .subscribe {
                        val current = AddressUtil.getCurrentDeliveryAddress(context)
                        addressPopupWindow.updateAddresses()
                        updateDeliveryAddress(current)
                    }
            }
            // Selects shipping and emits its param, including the prefilled time.
            onReturnMethodChanged(METHOD_BY_SHIPPED)
        } else {
            visibility = View.GONE
        }
        // Runs in both branches, so a null salePrepare passes null as the subtitle.
        returnByShipped.subTitle(salePrepare?.shippingReturnTips)
    }

    fun methodChanged(): Observable<MethodParam> {
        return returnMethodSubject
    }

    /**
     * type is fixed per instance. id holds the station id or the address id as a string, and is
     * empty when none is chosen. time stays null until a date is set.
     */
    data class MethodParam(val type: Int, var id: String = "", var time: String? = null)
}
