/*
 * Shows a pickup-station guide screen whose map and list tabs sit in a ViewPager, with a country
 * picker popup and a location lookup that feed those tabs. The lazily built popup reports the
 * chosen country, and its change path updates the header and saves the region through CommonUtil.
 * In initData the code subscribes to location results before requesting them. A successful result
 * is stored in mAddress and forwarded to the tab fragments through the adapter. When the located
 * country differs from the chosen or saved one, a JDDialog asks before the region is switched.
 */
package com.jd.mca.settlement

import android.location.Address
import android.location.Location
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.jakewharton.rxbinding4.view.clicks
import com.jd.mca.R
import com.jd.mca.api.entity.isSuccessful
import com.jd.mca.base.BaseActivity
import com.jd.mca.databinding.ActivityPickupStationGuideBinding
import com.jd.mca.settlement.model.PickupGuideTab
import com.jd.mca.settlement.popup.SelectCountryPopupWindow
import com.jd.mca.util.CommonUtil
import com.jd.mca.util.CommonUtil.RegionChangeType
import com.jd.mca.util.ImageUtil
import com.jd.mca.util.LocationUtil
import com.jd.mca.util.RxUtil
import com.jd.mca.util.SystemUtil
import com.jd.mca.util.jd.JDAnalytics
import com.jd.mca.widget.JDDialog
import com.ogaclejapan.smarttablayout.SmartTabLayout
import androidx.viewpager.widget.ViewPager
import kotlin.collections.listOf
import kotlin.collections.mapOf

class PickupStationGuideActivity : BaseActivity<ActivityPickupStationGuideBinding>(ActivityPickupStationGuideBinding::inflate) {
    /**
     * Built on first access, from initData or a country tap, so its subscriptions are wired once;
     * each is tied to the activity through autoDispose.
     */
    private val countryPopupWindow by lazy {
        SelectCountryPopupWindow(this).apply {
            setData(getString(R.string.select_country_title))
            windowDismiss()
                .compose(RxUtil.getSchedulerComposer())
                .to(RxUtil.autoDispose(this@PickupStationGuideActivity))
                .subscribe {
                }
            // Fills the header with the popup's initial country and ends the loading state that
            // initData started.
            onCountryReady()
                .compose(RxUtil.getSchedulerComposer())
                .to(RxUtil.autoDispose(this@PickupStationGuideActivity))
                .subscribe { country ->
                    dismissLoading()
                    findViewById<TextView>(R.id.tv_country).text = country.countryName
                    // An empty image URL hides the flag view instead of loading nothing into it.
                    if (country.imgUrl.isNotEmpty()) {
                        findViewById<ImageView>(R.id.iv_country).visibility = View.VISIBLE
                        ImageUtil.loadImage(findViewById(R.id.iv_country), country.imgUrl)
                    } else {
                        findViewById<ImageView>(R.id.iv_country).visibility = View.GONE
                    }
                }

            onCountryChange()
                .compose(RxUtil.getSchedulerComposer())
                .to(RxUtil.autoDispose(this@PickupStationGuideActivity))
                .subscribe { country ->
                    findViewById<TextView>(R.id.tv_country).text = country.countryName
                    if (country.imgUrl.isNotEmpty()) {
                        findViewById<ImageView>(R.id.iv_country).visibility = View.VISIBLE
                        ImageUtil.loadImage(findViewById(R.id.iv_country), country.imgUrl)
                    } else {
                        findViewById<ImageView>(R.id.iv_country).visibility = View.GONE
                    }
                    // Ask for confirmation when the chosen country differs from the located one
                    if (mAddress != null && mAddress?.countryCode != country.isoCode) {
                        // The dialog appears only if the located country is in the supported list.
                        // For an unsupported located code, the lookup is null and the choice is
                        // applied directly at the code below.
                        val currentCountry = CommonUtil.getCountryList().firstOrNull {
                            it.isoCode == mAddress?.countryCode
                        }

                        if (currentCountry != null) {
                            val sureText = getString(R.string.common_ok)
                            val cancelText = getString(R.string.common_cancel)
                            val content = getString(R.string.select_country_dialog_content)

                            val dialog = JDDialog(this@PickupStationGuideActivity)
                            dialog.update("", content, true, false, sureText, cancelText)
                            dialog.clicks()
                                .filter { true }
                                .to(RxUtil.autoDispose(this@PickupStationGuideActivity))
                                .subscribe { sureButton ->
                                    if (sureButton) {
                                        JDAnalytics.trackEvent(
                                            "pickupstationguide",
                                            "mca_pickup_changeCountry",
                                            mapOf("type" to "1")
                                        )
                                        CommonUtil.setRegionCode(country.isoCode, RegionChangeType.GUIDE_MANUAL)
                                        this@apply.dismiss()
                                    }
                                    dialog.dismiss()
                                }
                            dialog.show()
                            // Leaves the subscriber so the unconditional region change below does
                            // not run; the change now waits on the dialog.
                            return@subscribe
                        }
                    }
                    // Reached when there is no located address yet, when the chosen country equals
                    // the located one, or when the located country is unsupported.
                    CommonUtil.setRegionCode(country.isoCode, RegionChangeType.GUIDE_MANUAL)
                    this@apply.dismiss()
                }
        }
    }

    /**
     * Nullable because onDestroy clears it; every call goes through ?.
     */
    var mAdapter: GuideFragmentAdapter? = null
    /**
     * Set only by a successful location result. While it is null, the popup's comparison with the
     * located country is skipped.
     */
    var mAddress: Address? = null

    override fun initView() {
        findViewById<ImageView>(R.id.back_imageview).apply {
            // take(1) lets only the first tap finish the activity.
            this.clicks().take(1)
                .to(RxUtil.autoDispose(this@PickupStationGuideActivity))
                .subscribe {
                    this@PickupStationGuideActivity.finish()
                }
        }

        findViewById<View>(R.id.status_statusbar_view).apply {
            val params = this.layoutParams
            // Sizes the spacer to the status bar height plus 10dp converted to pixels.
            params.height = statusBarHeight + SystemUtil.dip2px(
                this@PickupStationGuideActivity,
                10F
            )
            this.layoutParams = params
        }

        findViewById<LinearLayout>(R.id.layout_country).apply {
            this.clicks()
                .compose(RxUtil.singleClick())
                .to(RxUtil.autoDispose(this@PickupStationGuideActivity))
                .subscribe {
                    // Showing the popup here may be its first access, which builds it and wires
                    // its streams.
                    countryPopupWindow.show(this@PickupStationGuideActivity)
                    JDAnalytics.trackEvent("pickupstationguide", "mca_show_pickupCountry")
                }
        }

        // Tab type 0 becomes the map fragment and any other type becomes the list fragment in
        // GuideFragmentAdapter.getItem.
        mAdapter = GuideFragmentAdapter(
            supportFragmentManager,
            listOf(
                PickupGuideTab(getString(R.string.pickup_guide_tab_map), 0),
                PickupGuideTab(getString(R.string.pickup_guide_tab_list), 1)
            )
        )
        findViewById<ViewPager>(R.id.vp_guide).apply {
            adapter = mAdapter
        }

        findViewById<SmartTabLayout>(R.id.content_tablayout).apply {
            // Binding to the same ViewPager makes the tab titles come from getPageTitle.
            setViewPager(this@PickupStationGuideActivity.findViewById<ViewPager>(R.id.vp_guide))
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Any restore from saved state closes the screen instead of rebuilding it, so no stale
        // fragment or location state survives.
        this.finish()
    }

    override fun initData() {
        // Dismissed by onCountryReady or by either failure branch below.
        showLoading()

        // First access to countryPopupWindow happens here, creating it and its subscriptions
        // before the list request.
        countryPopupWindow.getCountryList()

        // The subscription is made before getLocation is called at the end of this method, so a
        // listener is already in place when results arrive.
        LocationUtil.locationFinish()
            .to(RxUtil.autoDispose(this@PickupStationGuideActivity))
            .subscribe { locationResult ->
                if (locationResult.code.isSuccessful() && locationResult.data != null) {
                    try {
                        mAdapter?.setAvailable(true)
                        mAddress = locationResult.address
                        val locationString = mAddress?.getAddressLine(0) ?: ""
                        // Falling back to the current region makes code equal to it, so no dialog
                        // is shown.
                        val code = mAddress?.countryCode ?: CommonUtil.getRegionCode()
                        // Offer to switch region when the located country differs from the current one
                        if (code != CommonUtil.getRegionCode()) {
                            // As in the popup, only a supported located country gets the
                            // confirmation dialog.
                            val currentCountry =
                                CommonUtil.getCountryList().firstOrNull { it.isoCode == code }
                            if (currentCountry != null) {
                                val sureText = getString(R.string.common_ok)
                                val cancelText = getString(R.string.common_cancel)
                                val content = getString(R.string.location_country_dialog_content)

                                val dialog = JDDialog(this@PickupStationGuideActivity)
                                dialog.update("", content, true, false, sureText, cancelText)
                                dialog.clicks()
                                    .filter { true }
                                    .to(RxUtil.autoDispose(this@PickupStationGuideActivity))
                                    .subscribe { sureButton ->
                                        if (sureButton) {
                                            // Type "0" marks a change driven by location, in
                                            // contrast to "1" for a manual pick.
                                            JDAnalytics.trackEvent(
                                                "pickupstationguide",
                                                "mca_pickup_changeCountry",
                                                mapOf("type" to "0")
                                            )
                                            CommonUtil.setRegionCode(
                                                code,
                                                RegionChangeType.GUIDE_LOCATION
                                            )
                                            // Closes the country popup if it happens to be open,
                                            // so it does not show a stale choice.
                                            countryPopupWindow.dismiss()
                                        }
                                        dialog.dismiss()
                                    }
                                dialog.show()
                            }
                        }
                        // Runs right after the dialog is shown, without waiting for an answer, so
                        // the tabs get the location whatever the user picks.
                        mAdapter?.updateLocation(locationString, locationResult.data!!)
                    } catch (e: Exception) {
                        // Any exception while handling the result marks the tabs unavailable and
                        // ends loading.
                        mAdapter?.setAvailable(false)
                        dismissLoading()
                    }
                } else {
                    dismissLoading()
                    mAdapter?.setAvailable(false)
                    JDAnalytics.trackEvent(
                        "pickupstationguide",
                        "mca_guide_location_fail",
                        mapOf("type" to if (locationResult.code == 10) "0" else "1")
                    )
                }
            }
        LocationUtil.getLocation(this@PickupStationGuideActivity, true, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dropping the adapter turns any later adapter calls into no-ops through ?.
        mAdapter = null
    }

    /**
     * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT keeps only the visible tab's fragment in the RESUMED
     * state.
     */
    class GuideFragmentAdapter(
        fm: FragmentManager,
        val tabs: List<PickupGuideTab>
    ) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getCount(): Int {
            return tabs.size
        }

        override fun getPageTitle(position: Int): CharSequence {
            return tabs[position].name
        }

        /**
         * Cached so updateLocation and setAvailable can reach the fragments. Each stays null until
         * getItem first runs for its tab, and calls made before then skip that tab.
         */
        private var mapFragment: PickupGuideMapFragment? = null
        private var listFragment: PickupGuideListFragment? = null

        override fun getItem(position: Int): Fragment {
            // If two tabs shared a type they would get the same fragment instance.
            return when (tabs[position].type) {
                0 -> {
                    // getItem can run again after the state adapter destroys a page; the cache
                    // returns the same instance, so forwarded calls still reach the shown
                    // fragment.
                    if (mapFragment == null) {
                        mapFragment = PickupGuideMapFragment.newInstance()
                    }
                    mapFragment!!
                }
                else -> {
                    if (listFragment == null) {
                        listFragment = PickupGuideListFragment.newInstance()
                    }
                    listFragment!!
                }
            }
        }

        fun updateLocation(locationString: String, location: Location) {
            // Forwards only to the fragments created so far.
            mapFragment?.updateLocation(locationString, location)
            listFragment?.updateLocation(locationString, location)
        }

        fun setAvailable(available: Boolean) {
            // Same forwarding as updateLocation: a tab whose fragment is not yet created misses
            // the flag.
            mapFragment?.setAvailable(available)
            listFragment?.setAvailable(available)
        }
    }

}
