/*
 * Builds the home screen's top bar: the delivery-address title with its picker popup, the search
 * box, a pickup-time tips strip and a two-tab switch. The address title is set once in init and
 * then rewritten whenever the current address or the device location changes. Tab clicks update
 * currTabIndex, restyle the two cards through updateTab, send analytics and emit the new tab's
 * page id on tabChangeSubject. The host should call setTab, and setTabName, before the tabs are
 * used, because the click handlers read entries 0 and 1 of mTabs.
 */
package com.jd.mca.home.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.jakewharton.rxbinding4.view.clicks
import com.jd.mca.R
import com.jd.mca.address.widget.AddressHomePopupWindow
import com.jd.mca.api.body.TipEntity
import com.jd.mca.base.BaseActivity
import com.jd.mca.databinding.HomeTopLayoutBinding
import com.jd.mca.util.AddressUtil
import com.jd.mca.util.CommonUtil
import com.jd.mca.util.ImageUtil
import com.jd.mca.util.LocationUtil
import com.jd.mca.util.RxUtil
import com.jd.mca.util.SystemUtil
import com.jd.mca.util.jd.JDAnalytics
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

class HomeTopView @JvmOverloads constructor(context: Context,
                                            attrs: AttributeSet? = null,
                                            defStyleAttr: Int = 0,
                                            defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Selected tab: 0 styles cvAll as selected, any other value styles cvPickup; a click on the
     * tab that is already selected does nothing.
     */
    private var currTabIndex = 0
    private val addressWindow : AddressHomePopupWindow by lazy { AddressHomePopupWindow(context) }
    /**
     * Emits the page id (the first of the pair, or "" when that is null) of a tab the user has
     * just switched to.
     */
    private val tabChangeSubject : PublishSubject<String> = PublishSubject.create()
    /**
     * Pairs of (page id, warehouse id); the click handlers read indices 0 and 1, so they expect at
     * least two entries.
     */
    var mTabs : List<Pair<String?, String?>> = emptyList()
    private val mBinding : HomeTopLayoutBinding
    init {
        mBinding = HomeTopLayoutBinding.inflate(LayoutInflater.from(context), this, true)

        // A logged-out user always sees the change-address row; a logged-in user without a saved
        // delivery address keeps the layout's default title.
        if(!CommonUtil.isLogin(context)){
            mBinding.layoutHomeTitleChangeAddress.visibility = View.VISIBLE
        }else{
            AddressUtil.getCurrentDeliveryAddress(context)?.let {
                //埋点
                JDAnalytics.trackEvent("index", "mca_home_location_Exposure", mapOf("type" to 0,
                    "lng" to it.longitude,
                    "lat" to it.latitude))
                mBinding.tvAddressTitle.text = it.title
            }
        }
        // Casts the host context to LifecycleOwner so every subscription here is disposed with it;
        // any address-list response reveals the change-address row.
        AddressUtil.addressListResponse().compose(RxUtil.getSchedulerComposer()).to(RxUtil.autoDispose(context as LifecycleOwner)).subscribe {
            mBinding.layoutHomeTitleChangeAddress.visibility = View.VISIBLE
        }
        //监听当前收货地址变化
        Observable.merge(AddressUtil.currentAddressChanged(), LocationUtil.onLocationChange())
            .compose(RxUtil.getSchedulerComposer())
            .to(RxUtil.autoDispose(context))
            .subscribe {
                mBinding.layoutHomeTitleChangeAddress.visibility = View.VISIBLE
                val deliveryAddress = AddressUtil.getCurrentDeliveryAddress(context)
                val address = CommonUtil.getLocation()?.address
                //自定义枚举
                val type = if(deliveryAddress != null){
                    0
                } else if(address != null){
                    1
                } else{
                    2
                }
                //埋点
                val lng = if(type == 0) deliveryAddress?.longitude else address?.longitude
                val lat = if(type == 0) deliveryAddress?.latitude else address?.latitude
                JDAnalytics.trackEvent("index", "mca_home_location_Exposure", mapOf("type" to type,
                    "lng" to lng,
                    "lat" to lat))
                // The title falls back from the delivery address title to the first address line
                // of the location, then to the select-address prompt.
                mBinding.tvAddressTitle.text = deliveryAddress?.title
                    ?: address?.getAddressLine(0)
                    ?: context.getString(R.string.address_home_pop_select_address)
            }
        // singleClick guards against repeated taps; the address list is refreshed before the popup
        // is shown centred on the row.
        mBinding.layoutHomeTitleChangeAddress.clicks().compose(RxUtil.singleClick()).to(RxUtil.autoDispose(context))
            .subscribe {

                (context as? BaseActivity<*>)?.setWindowAlpha()
                addressWindow.updateAddresses()
                addressWindow.showAtLocation(
                    mBinding.layoutHomeTitleChangeAddress,
                    Gravity.CENTER,
                    0,
                    0
                )
                addressWindow.update()
                //埋点
                JDAnalytics.trackEvent("index", "mca_home_click_selectAddress")
            }
        mBinding.homeSearchView.source = "index"
        // Switches only from tab 0; the event logs tab 1 as new and tab 0 as old with pageType 2,
        // and the cards are restyled before the page id is emitted.
        mBinding.cvPickup.clicks().to(RxUtil.autoDispose(context)).subscribe {
            if(currTabIndex == 0 ){
                currTabIndex = 1
                JDAnalytics.trackEvent("index", "homePage_warehouseTab_Click", mapOf("newPageId" to (mTabs[1].first ?: ""),
                    "newWarehouseId" to (mTabs[1].second ?: ""),
                    "oldPageId" to (mTabs[0].first ?: ""),
                    "oldWarehouseId" to (mTabs[0].second ?: ""),
                    "pageType" to 2))
                updateTab()
                tabChangeSubject.onNext(mTabs[1].first ?: "")
            }
        }
        // Mirror of the pickup handler, with pageType 1; here the cards are restyled before
        // tracking.
        mBinding.cvAll.clicks().to(RxUtil.autoDispose(context)).subscribe {
            if(currTabIndex == 1 ){
                currTabIndex = 0
                updateTab()
                //埋点
                JDAnalytics.trackEvent("index", "homePage_warehouseTab_Click", mapOf("newPageId" to (mTabs[0].first ?: ""),
                    "newWarehouseId" to (mTabs[0].second ?: ""),
                    "oldPageId" to (mTabs[1].first ?: ""),
                    "oldWarehouseId" to (mTabs[1].second ?: ""),
                    "pageType" to 1))
                tabChangeSubject.onNext(mTabs[0].first ?: "")
            }
        }
    }

    /**
     * Only user tab clicks emit here; setCurrTabIndex changes the tab without an emission.
     */
    fun onTabChanged(): Observable<String> {
        return tabChangeSubject
    }

    fun setSearchKey(key: String, isDefaultWord: Boolean) {
        mBinding.homeSearchView.setData(Pair(listOf(key), isDefaultWord))
    }

    /**
     * A null entity hides the strip; the icon is loaded whenever its URL is non-empty, but the
     * strip is shown only when pickupTime is non-empty.
     */
    fun setTips(tipEntity: TipEntity?) {
        if (tipEntity == null) {
            mBinding.layoutTips.layoutHomeTips.visibility = View.GONE
            return
        }
        if (!tipEntity.iconUrl.isNullOrEmpty()) {
            ImageUtil.loadImage(mBinding.layoutTips.ivHomeTips, tipEntity.iconUrl)
        }

        if (!tipEntity.pickupTime.isNullOrEmpty()) {
            mBinding.layoutTips.layoutHomeTips.visibility = VISIBLE
            mBinding.layoutTips.tvHomeTips
                .setText(
                    CommonUtil.makeTextStyle(tipEntity.pickupTime, tipEntity.bold, true, ContextCompat.getColor(context, R.color.color_464646)))
        } else {
            mBinding.layoutTips.layoutHomeTips.visibility = View.GONE
        }
    }

    /**
     * The show event logs whatever titles the two views hold at this moment, so names set by a
     * later setTabName call are not in it.
     */
    fun setTab(tabs:List<Pair<String?, String?>>){
        mTabs = tabs
        if(tabs.size > 1){
            val pageIds = tabs.map { it.first ?: "" }
            val warehouseIds = tabs.map { it.second ?: "" }
            JDAnalytics.trackEvent("index", "homePage_warehouseTab_Show", mapOf("pageId" to pageIds,
                "warehouseId" to warehouseIds,
                "title" to listOf(mBinding.tvFirstTitle.text, mBinding.tvSecondTitle.text)))
            mBinding.llHomeTab.visibility = View.VISIBLE
        }else{
            mBinding.llHomeTab.visibility = View.GONE
        }
    }

    /**
     * Only the first two names are used; with fewer than two the tab row is hidden, but this
     * method never shows it.
     */
    fun setTabName(tabNames:List<String>){
        if(tabNames.size > 1){
            mBinding.tvFirstTitle.text = tabNames[0]
            mBinding.tvSecondTitle.text = tabNames[1]
        }else{
            mBinding.llHomeTab.visibility = View.GONE
        }
    }

    /**
     * Restyles without tracking or emitting on tabChangeSubject.
     */
    fun setCurrTabIndex(tabIndex : Int){
        currTabIndex = tabIndex
        updateTab()
    }

    fun setTrackParams(trackParams: Map<String, String>) {
        mBinding.homeSearchView.trackParams = trackParams
    }

    /**
     * The selected card gets 2dp elevation, a white background and a 25dp radius; the other gets
     * no elevation and a transparent background, and its radius is left as it was.
     */
    private fun updateTab(){
        if(currTabIndex == 0){
            mBinding.cvAll.cardElevation = SystemUtil.dip2px(context, 2f).toFloat()
            mBinding.cvAll.setCardBackgroundColor(ContextCompat.getColor(context, R.color.white))
            mBinding.cvAll.radius=SystemUtil.dip2px(context, 25f).toFloat()
            mBinding.cvPickup.cardElevation = 0.toFloat()
            mBinding.cvPickup.setCardBackgroundColor(ContextCompat.getColor(context, R.color.transparent))
        }else {
            mBinding.cvPickup.cardElevation = SystemUtil.dip2px(context, 2f).toFloat()
            mBinding.cvPickup.setCardBackgroundColor(ContextCompat.getColor(context, R.color.white))
            mBinding.cvPickup.radius=SystemUtil.dip2px(context, 25f).toFloat()
            mBinding.cvAll.cardElevation = 0.toFloat()
            mBinding.cvAll.setCardBackgroundColor(ContextCompat.getColor(context, R.color.transparent))
        }
    }
}
