/*
 * A checkout widget that lets the user pick a pickup station and then, separately for normal and
 * presale item lists, a pickup time slot, and turns those choices into order parameters. Station
 * picking goes to a fragment that is created once, on demand; its confirmation is forwarded as a
 * Long site code through the subject returned by onPickupStationConfirm. Time picking runs through
 * two Rx pipelines, each merging a button click with an internal subject, fetching the pickup
 * calendar and opening a popup whose confirmation stores the slot. All paths share pickupPoint,
 * both sku lists and both selected times, and picking a different station clears both times.
 * Callers set skus and the station first, then call makePickupParam when the order is submitted;
 * it returns null and opens the missing step while a choice is still missing.
 */
package com.jd.mca.settlement.widget

import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.view.globalLayouts
import com.jd.mca.R
import com.jd.mca.api.ApiFactory
import com.jd.mca.api.body.CalendarSku
import com.jd.mca.api.body.ClassifiedSkuIdParam
import com.jd.mca.api.entity.CheckoutClassifyInfo
import com.jd.mca.api.entity.ClassifySku
import com.jd.mca.api.entity.GroupFreightInfo
import com.jd.mca.base.BaseActivity
import com.jd.mca.databinding.OrderConfirmPickupLayoutBinding
import com.jd.mca.settlement.model.PickupCalendarBody
import com.jd.mca.settlement.model.PickupStationDateTimeEntity
import com.jd.mca.settlement.model.PickupStationEntity
import com.jd.mca.settlement.pickup.OrderPickupStationFragment
import com.jd.mca.settlement.pickup.OrderPickupStationPopupWindow
import com.jd.mca.util.RxUtil
import com.jd.mca.util.SystemUtil
import com.jd.mca.util.TOAST_TYPE_ERROR
import com.jd.mca.util.TOAST_TYPE_WARNING
import com.jd.mca.util.jd.JDAnalytics
import com.jd.mca.util.toast
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * The hosting context must be a LifecycleOwner, because every subscription here is auto-disposed
 * with it; the casts throw ClassCastException otherwise. Showing the station fragment also needs a
 * FragmentActivity, and loading indicators need a BaseActivity.
 */
class OrderPickupView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Non-null only when it holds a station with a non-empty siteCode, because setPickupPoint
     * stores null otherwise; the String half is always "" from setPickupAddress.
     */
    private var pickupPoint: Pair<PickupStationEntity?, String>? = null
    private var mWarehouseId: String? = null
    private var normalSkus: List<ClassifySku> = emptyList()
    /**
     * Null until the user confirms a slot in the normal popup; clearTime and a station change
     * reset it.
     */
    private var normalPickupTime: PickupStationDateTimeEntity? = null

    private var presaleSkus: List<ClassifySku> = emptyList()
    private var preSalePickupTime: PickupStationDateTimeEntity? = null

    private var mPickupStationFragment: OrderPickupStationFragment? = null
    /**
     * Carries the confirmed station's siteCode to outside listeners; it is fed only by the station
     * fragment's confirm stream.
     */
    private val mPickupStationConfirmSubject = PublishSubject.create<Long>()
    /**
     * Emitting here opens the matching time popup through the same pipeline as a button tap, but
     * without the click analytics.
     */
    private val mNormalTimeShowSubject = PublishSubject.create<Unit>()
    private val mPreSaleTimeShowSubject = PublishSubject.create<Unit>()

    /**
     * Built on first use, which is the first non-empty presale calendar response. Its confirm
     * callback logs the event with is_presale "1" and type "2", stores the slot and shows it as
     * "title shipTimeScope".
     */
    private val preTimePopWindow by lazy {
        OrderPickupStationPopupWindow(context, true).apply {
            onUpdateStation()
                .to(RxUtil.autoDispose(context as LifecycleOwner))
                .subscribe {
                    val pickupId = pickupPoint?.first?.siteCode
                    val extMap = mapOf("pickupId" to pickupId,
                        "latitude" to mPickupStationFragment?.realLocal?.latitude.toString(),
                        "longitude" to mPickupStationFragment?.realLocal?.longitude.toString(),
                        "is_presale" to "1",
                        "type" to "2")
                    JDAnalytics.trackEvent(
                        "settle",
                        "ClickToConfirmThePickupInfoForAPP_click",
                        extMap)
                    preSalePickupTime = it
                    mBinding.presalePickupTimeValue.text = "${it.title} ${it.shipTimeScope}"
                }
        }
    }

    /**
     * Same as the presale popup, but after a normal slot is confirmed it can chain into the
     * presale picker. For example, with a station set, presale skus present and no presale slot
     * yet, confirming the normal slot fires mPreSaleTimeShowSubject, so the user picks both slots
     * in one flow.
     */
    private val normalTimePopWindow by lazy {
        OrderPickupStationPopupWindow(context, false).apply {
            onUpdateStation()
                .to(RxUtil.autoDispose(context as LifecycleOwner))
                .subscribe {
                    val pickupId = pickupPoint?.first?.siteCode
                    val extMap = mapOf("pickupId" to pickupId,
                        "latitude" to mPickupStationFragment?.realLocal?.latitude.toString(),
                        "longitude" to mPickupStationFragment?.realLocal?.longitude.toString(),
                        "is_presale" to "0",
                        "type" to "1")

                    JDAnalytics.trackEvent(
                        "settle",
                        "ClickToConfirmThePickupInfoForAPP_click",
                        extMap)

                    normalPickupTime = it
                    mBinding.pickupTimeValue.text = "${it.title} ${it.shipTimeScope}"
                    if (pickupPoint != null && presaleSkus.isNotEmpty() && preSalePickupTime == null) {
                        mPreSaleTimeShowSubject.onNext(Unit)
                    }
                }

        }
    }


    /**
     * Assigned in init before any subscriber can fire; the lazy popups read it only inside
     * callbacks.
     */
    lateinit var mBinding: OrderConfirmPickupLayoutBinding

    init {
        orientation = VERTICAL

        // Waits for the first layout pass so the view has layout params from its parent;
        // updateLayoutParams casts them to MarginLayoutParams, and take(1) applies the 12dp bottom
        // margin once.
        this.globalLayouts()
            .take(1)
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {
                this.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    bottomMargin = SystemUtil.dip2px(context, 12f)
                }
            }
        // Inflating with this as parent attaches the layout to the view directly.
        mBinding = OrderConfirmPickupLayoutBinding.inflate(LayoutInflater.from(context), this)
        mBinding.editPickupAddress.clicks()
            .compose(RxUtil.singleClick())
            .to(RxUtil.autoDispose(context))
            .subscribe {
                JDAnalytics.trackEvent(
                    "settle",
                    "PickupShopSelectForAPP_click",
                    mutableMapOf<String, String>())

                // The fragment is created once and reused for later taps.
                if (mPickupStationFragment == null) {
                    initStationFragment()
                }
                // The station picker gets both sku lists together, and the current siteCode if
                // there is one, so the calendar covers every item.
                val skuIds = (normalSkus + presaleSkus).map { skuId -> CalendarSku(skuId.skuId, skuId.skuNum, skuId.price) }
                mPickupStationFragment?.showPickupView(pickupPoint?.first, PickupCalendarBody(skuIds, pickupPoint?.first?.siteCode))
            }

        // Only real taps are tracked, since doOnNext sits on the click branch before the merge
        // with mNormalTimeShowSubject.
        Observable.merge(mBinding.selectPickupTime.clicks()
            .compose(RxUtil.singleClick()).doOnNext {

                val extMap = mutableMapOf<String, String>("type" to "1")
                JDAnalytics.trackEvent(
                    "settle",
                    "PickupDateSelectForAPP_click",
                    extMap)

            },
            mNormalTimeShowSubject)
            .filter {
                // Drops any trigger while no station is chosen, so no loading indicator or request
                // starts without a siteCode.
                !pickupPoint?.first?.siteCode.isNullOrEmpty()
            }
            .doOnNext {
                (context as? BaseActivity<*>)?.showLoading()
            }
            .switchMap {
                val skuIds = normalSkus.map { skuId -> CalendarSku(skuId.skuId, skuId.skuNum, skuId.price) }
                ApiFactory.getInstance().getPickupPromise(PickupCalendarBody(skuIds, pickupPoint?.first?.siteCode))
                    .map {
                        pickupPoint?.first to it
                    }
            }
            .doOnNext {
                (context as? BaseActivity<*>)?.dismissLoading()
            }
            .to(RxUtil.autoDispose(context))
            .subscribe {
                // Three outcomes. No data gives an error toast with the server msg. Data with an
                // empty dateList gives a warning with msg, or the fallback string when msg is
                // null. Otherwise the popup opens.
                val result = it.second.data
                if (result == null || result.dateList.isEmpty()) {
                    if (result != null) {
                        (context as? Activity)?.toast(
                            it.second.msg ?: context.getString(R.string.pickup_station_time_unavailable_toast), TOAST_TYPE_WARNING)
                    } else {
                        (context as? Activity)?.toast(it.second.msg, TOAST_TYPE_ERROR)
                    }
                    return@subscribe
                }

                // The current normalPickupTime is passed along with the dates, sku list and tips.
                normalTimePopWindow.updateData(
                    it.first,
                    result.dateList,
                    normalSkus,
                    normalPickupTime,
                    it.second.data?.pickupTips,
                )
                normalTimePopWindow.show(context)
            }



        // Mirrors the normal pipeline, with type "2" in the click event, presaleSkus in the
        // request and the presale popup as the target.
        mBinding.selectPresalePickupTime.clicks()
            .compose(RxUtil.singleClick()).doOnNext {
                val extMap = mutableMapOf<String, String>("type" to "2")
                JDAnalytics.trackEvent(
                    "settle",
                    "PickupDateSelectForAPP_click",
                    extMap)
            }.let {
                Observable.merge(it, mPreSaleTimeShowSubject)
            }.filter {
                !pickupPoint?.first?.siteCode.isNullOrEmpty()
            }.doOnNext {
                (context as? BaseActivity<*>)?.showLoading()

            }.switchMap {
                val skuIds = presaleSkus.map { skuId -> CalendarSku(skuId.skuId, skuId.skuNum, skuId.price) }
                ApiFactory.getInstance()
                    .getPickupPromise(PickupCalendarBody(skuIds, pickupPoint?.first?.siteCode))
                    .map {
                        pickupPoint?.first to it
                    }
            }
            .doOnNext {
                (context as? BaseActivity<*>)?.dismissLoading()
            }
            .to(RxUtil.autoDispose(context)).subscribe {
                val result = it.second.data
                if (result == null || result.dateList.isEmpty()) {
                    if (result != null) {
                        (context as? Activity)?.toast(
                            it.second.msg ?: context.getString(R.string.pickup_station_time_unavailable_toast), TOAST_TYPE_WARNING)
                    } else {
                        (context as? Activity)?.toast(it.second.msg, TOAST_TYPE_ERROR)
                    }
                    return@subscribe
                }
                preTimePopWindow.updateData(
                    it.first,
                    result.dateList,
                    presaleSkus,
                    preSalePickupTime,
                    it.second.data?.pickupTips,
                )
                preTimePopWindow.show(context)
            }
    }

    /**
     * Normalises any value without a siteCode to null, then refreshes the time rows and the
     * address block to match.
     */
    private fun setPickupPoint(value: Pair<PickupStationEntity?, String>?) {
        pickupPoint = if (value?.first?.siteCode.isNullOrEmpty()) {
            null
        } else {
            value
        }
        changePickupEnterVisible()
    }

    /**
     * Adds the fragment to pickup_fragment_container; commitAllowingStateLoss lets the commit go
     * through even after the activity saved its state. The fragment is stored even when the
     * context is not a FragmentActivity and nothing was added.
     */
    private fun initStationFragment() {
        val station = OrderPickupStationFragment.newInstance()
        (context as? FragmentActivity)?.supportFragmentManager?.beginTransaction()
            ?.add(R.id.pickup_fragment_container, station)
            ?.commitAllowingStateLoss()

        station.onConfirmPickupStation()
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {
                // siteCode is parsed as a Long before being forwarded.
                mPickupStationConfirmSubject.onNext(it.siteCode!!.toLong())
            }

        mPickupStationFragment = station

    }

    /**
     * With showWindow, at most one time popup opens, normal first. Presale comes next through the
     * normal popup's confirm chain.
     */
    fun setPickupAddress(pickupAddress: PickupStationEntity?, showWindow: Boolean) {
        updatePickupAddress(pickupAddress to "")
        if (showWindow) {
            if (pickupPoint != null && normalSkus.isNotEmpty() && normalPickupTime == null) {
                mNormalTimeShowSubject.onNext(Unit)
            } else if (pickupPoint != null && presaleSkus.isNotEmpty() && preSalePickupTime == null) {
                mPreSaleTimeShowSubject.onNext(Unit)
            }
        }
    }

    /**
     * Both labels go back to the select prompt, so no stale slot is shown for a new station.
     */
    private fun clearTime() {
        normalPickupTime = null
        preSalePickupTime = null
        mBinding.presalePickupTimeValue.text = context.getString(R.string.order_confirm_point_select)
        mBinding.pickupTimeValue.text = context.getString(R.string.order_confirm_point_select)
    }

    /**
     * Each time row is shown only when there is a station with a siteCode and its own sku list is
     * non-empty. For example, a station with presale items only shows just the presale row.
     */
    private fun changePickupEnterVisible() {
        if (pickupPoint?.first?.siteCode.isNullOrEmpty() || normalSkus.isEmpty()) {
            mBinding.selectPickupTime.visibility = GONE
        } else {
            mBinding.selectPickupTime.visibility = VISIBLE
        }
        if (pickupPoint?.first?.siteCode.isNullOrEmpty() || presaleSkus.isEmpty()) {
            mBinding.selectPresalePickupTime.visibility = GONE
        } else {
            mBinding.selectPresalePickupTime.visibility = VISIBLE
        }

        // With a station, the block shows its name and address with 12dp top and 0dp bottom
        // margin. Without one, it shows the add-pickup prompt with 24dp margins on both sides.
        if (pickupPoint?.first != null) {
            with(mBinding) {
                pickupAddressName.text = pickupPoint!!.first!!.siteName
                pickupAddressValue.visibility = VISIBLE
                btnEditAddress.text = context.getString(R.string.common_edit)
                pickupAddressValue.text = pickupPoint!!.first!!.address
                editAddressTitle.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    topMargin = SystemUtil.dip2px(context, 12f)
                    bottomMargin = SystemUtil.dip2px(context, 0f)
                }
            }
        } else {
            with(mBinding) {
                btnEditAddress.text = context.getString(R.string.order_confirm_point_select)
                pickupAddressName.text = context.getString(R.string.review_add_pickup)
                pickupAddressValue.text = ""
                editAddressTitle.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    topMargin = SystemUtil.dip2px(context, 24f)
                    bottomMargin = SystemUtil.dip2px(context, 24f)
                }
                pickupAddressValue.visibility = GONE
            }
        }
    }

    fun setSkus(skus: CheckoutClassifyInfo) {
        // Shows the normal section, then re-runs the visibility check so the time row appears if a
        // station is already set.
        normalSkus = skus.skuInfoList
        mBinding.pickupItems.setSkus(normalSkus, skuType = "1")
        mBinding.normalPickup.visibility = VISIBLE
        changePickupEnterVisible()
        // Counts units, not lines. For example, pickupOnly items with skuNum 2 and 1 give 3, which
        // shows the hint. This method hides the hint when the count is 0. setPresaleSkus only ever
        // shows it.
        val pickupOnlyAmount = (presaleSkus + normalSkus)
            .filter {
                it.pickupOnly == true
            }
            .sumOf {
                it.skuNum
            }
        if (pickupOnlyAmount > 0) {
            mBinding.pickupOnlyWarning.text = context.getString(R.string.order_confirm_pickup_only_hint)
            mBinding.pickupOnlyWarning.visibility = VISIBLE
        } else {
            mBinding.pickupOnlyWarning.visibility = GONE
        }
    }

    fun setPresaleSkus(skus: CheckoutClassifyInfo) {
        // Shows the presale section and divider, then recomputes the time row visibility.
        presaleSkus = skus.skuInfoList
        mBinding.presaleItems.setSkus(presaleSkus, skuType = "2")
        mBinding.presaleLine.visibility = VISIBLE
        mBinding.presalePickup.visibility = VISIBLE
        changePickupEnterVisible()
        val pickupOnlyAmount = (presaleSkus + normalSkus).filter {
            it.pickupOnly == true
        }.sumOf {
            it.skuNum
        }
        if (pickupOnlyAmount > 0) {
            mBinding.pickupOnlyWarning.text = context.getString(R.string.order_confirm_pickup_only_hint)
            mBinding.pickupOnlyWarning.visibility = VISIBLE
        }
    }

    /**
     * A null info or an empty description hides the fee line.
     */
    fun setPickupFee(info: GroupFreightInfo?) {
        if (info == null) {
            mBinding.tvPickup.visibility = GONE
        } else {
            val originFee = info.pickupFeeDesc
            if (!originFee.isNullOrEmpty()) {
                val builder = SpannableString.valueOf(originFee)
                val feeBoldStr = info.pickupFeeBoldDesc
                if (!feeBoldStr.isNullOrEmpty()) {
                    // Only the first match is styled. For example, with desc "Pickup fee 2.00" and
                    // bold part "2.00", indexOf gives 11 and both spans cover 11 to 15, with
                    // text_33 colour and bold.
                    val startIndex = builder.indexOf(feeBoldStr)
                    builder.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.text_33)),
                        startIndex,
                        startIndex + feeBoldStr.length,
                        0)
                    builder.setSpan(StyleSpan(Typeface.BOLD),
                        startIndex,
                        startIndex + feeBoldStr.length,
                        0)

                }
                mBinding.tvPickup.text = builder
                mBinding.tvPickup.visibility = VISIBLE
            } else {
                mBinding.tvPickup.visibility = GONE
            }
        }
    }

    fun setLargeItemTips(tips: String?) {
        if (tips.isNullOrEmpty()) {
            mBinding.tvLargeItemTips.visibility = GONE
        } else {
            mBinding.tvLargeItemTips.text = tips
            mBinding.tvLargeItemTips.visibility = VISIBLE
        }
    }


    /**
     * Compares the station entities with !=; when the station changes, the times are cleared
     * before the new point is stored, so a slot from the old station never stays.
     */
    private fun updatePickupAddress(pickupAddress: Pair<PickupStationEntity?, String>) {
        if (pickupAddress.first != pickupPoint?.first) {
            clearTime()
        }
        setPickupPoint(pickupAddress)
    }

    fun setWarehouseId(warehouseId: String?) {
        mWarehouseId = warehouseId
    }

    /**
     * Returns an empty list when there are no skus at all. It returns null after opening the
     * station picker or a time popup while a choice is missing. Otherwise it returns one param per
     * non-empty list, normal first.
     */
    fun makePickupParam(): List<ClassifiedSkuIdParam>? {
        val pickupParams = mutableListOf<ClassifiedSkuIdParam>()
        if ((normalSkus + presaleSkus).isEmpty()) {
            return pickupParams
        }
        // Without a station, the picker opens exactly as a tap on the edit address row would.
        if (pickupPoint == null) {
            if (mPickupStationFragment == null) {
                initStationFragment()
            }
            val skuIds = (normalSkus + presaleSkus).map { skuId -> CalendarSku(skuId.skuId, skuId.skuNum, skuId.price) }
            mPickupStationFragment?.showPickupView(pickupPoint?.first, PickupCalendarBody(skuIds, pickupPoint?.first?.siteCode))
            return null
        }

        if (normalSkus.isNotEmpty()) {
            // Normal is checked before presale, so each call prompts for at most one missing slot.
            if (normalPickupTime == null) {
                mNormalTimeShowSubject.onNext(Unit)
                return null
            }
            val skuIds = normalSkus.map {
                it.skuId
            }
            val param = ClassifiedSkuIdParam(
                isPreSale = false,
                skuIds = skuIds,
                storeId = pickupPoint?.first?.siteCode?.toLong() ?: 0,
                deliveryType = 1,
                date = normalPickupTime?.date ?: "",
                startTime = normalPickupTime?.startTime ?: "",
                endTime = normalPickupTime?.endTime ?: "",
                warehouseId = mWarehouseId
            )
            pickupParams.add(param)
        }

        if (presaleSkus.isNotEmpty()) {
            if (preSalePickupTime == null) {
                mPreSaleTimeShowSubject.onNext(Unit)
                return null
            }

            val skuIds = presaleSkus.map {
                it.skuId
            }
            val presaleParam = ClassifiedSkuIdParam(
                isPreSale = true,
                skuIds = skuIds,
                storeId = pickupPoint?.first?.siteCode?.toLong() ?: 0,
                deliveryType = 1,
                date = preSalePickupTime?.date ?: "",
                startTime = preSalePickupTime?.startTime ?: "",
                endTime = preSalePickupTime?.endTime ?: "",
                warehouseId = mWarehouseId
            )
            pickupParams.add(presaleParam)
        }

        return pickupParams
    }

    /**
     * Clears both sku lists and hides the widget, but keeps the station and any selected times.
     */
    fun reset() {
        mBinding.normalPickup.visibility = GONE
        presaleSkus = emptyList()
        mBinding.presalePickup.visibility = GONE
        mBinding.presaleLine.visibility = GONE
        mBinding.tvPickup.visibility = GONE
        normalSkus = emptyList()
        visibility = GONE
    }

    /**
     * Lets the host forward touches to the station fragment; returns false when there is no event
     * or no fragment yet.
     */
    fun onMovePickupStationIfNeeds(event: MotionEvent?): Boolean {
        if (event != null) {
            return mPickupStationFragment?.onMovePickupStationIfNeeds(event) ?: false
        }
        return false
    }

    /**
     * True only when the station fragment exists and is visible.
     */
    fun hasShowPickupStationLayout(): Boolean {
        return mPickupStationFragment?.isVisible ?: false
    }

    fun onBackPressed() {
        mPickupStationFragment?.onBackPressed()
    }

    /**
     * Returns the subject itself, not a read-only Observable.
     */
    fun onPickupStationConfirm(): PublishSubject<Long> {
        return mPickupStationConfirmSubject
    }
}
