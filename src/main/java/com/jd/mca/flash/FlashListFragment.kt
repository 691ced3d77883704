/*
 * Shows up to three flash-sale waves as pager pages under a tab strip, and each tab carries a live
 * countdown. refreshFlashList fetches the waves and stores them in mLatest. It then rebuilds the
 * adapter and tabs, pushes one (tab index, seconds) pair per countdown into mCountdownStarts, and
 * signals mDataSubject. The streams wired in initView react to these signals: countdowns tick each
 * second and reload the list when one runs out, mDataSubject restyles the selected tab on every
 * page selection, and a failed load shows a toast and closes the page. initView must subscribe
 * before refreshFlashList first emits, because PublishSubjects drop items sent while nobody is
 * subscribed.
 */
package com.jd.mca.flash

import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.LifecycleOwner
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.viewpager.pageSelections
import com.jd.mca.R
import com.jd.mca.api.ApiFactory
import com.jd.mca.api.body.MiniSkuIdBody
import com.jd.mca.api.entity.LatestFlashEntity
import com.jd.mca.base.BaseActivity
import com.jd.mca.base.BasePageFragment
import com.jd.mca.databinding.FragmentFlashListBinding
import com.jd.mca.flash.widget.FlashSkuFragment
import com.jd.mca.product.widget.ProductVariationPopupWindow
import com.jd.mca.share.ShareUtil
import com.jd.mca.util.ImageUtil
import com.jd.mca.util.RxUtil
import com.jd.mca.util.SystemUtil
import com.jd.mca.util.TimeUtil
import com.jd.mca.util.jd.JDAnalytics
import com.jd.mca.util.TOAST_TYPE_ERROR
import com.jd.mca.util.toast
import com.jd.mca.widget.ProductSingleSkuPopUpWindow
import com.jd.mca.widget.sku.SkuFlashCountdownNewView
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Predicate
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.concurrent.TimeUnit

/**
 * Page fragment whose page id "flash" is also the pageId used for every analytics event and share
 * call below.
 */
class FlashListFragment : BasePageFragment<FragmentFlashListBinding>(
    R.layout.fragment_flash_list,
    pageId = "flash"
) {

    companion object {
        /**
         * Both ids default to 0. A skuId of 0 makes initView skip the product popup, and flashId
         * is only read back into its field.
         */
        fun newInstance(skuId: Long = 0L, flashId: Long = 0L): FlashListFragment {
            val fragment = FlashListFragment()
            val args = Bundle()
            args.putLong("TAG_ACTIVITY_ID", flashId)
            args.putLong("TAG_SKU_ID", skuId)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Fires once per successful load; initView switchMaps it so the pager's selection stream
     * restarts against the freshly built tabs.
     */
    private val mDataSubject = PublishSubject.create<Unit>()
    /**
     * Carries a page index; its subscriber moves the pager to the page after that index.
     */
    private val mSwipeSubject = PublishSubject.create<Int>()

    private var skuId = 0L
    private var flashId = 0L
    /**
     * Starts false and is set true once a product popup has been shown, so the popup fetch in
     * initView is gated on it.
     */
    private var popupWindowShowed = false

    /**
     * Builds one FlashSkuFragment per wave. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the
     * visible page reaches the resumed state.
     */
    private class FlashFragmentAdapter(
        fm: FragmentManager,
        private val latests: List<LatestFlashEntity>,
        private val skuId: Long

    ) : FragmentStatePagerAdapter(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getCount(): Int {
            return latests.size
        }

        override fun getItem(position: Int): Fragment {
            // The third argument is true only for the final page; with three waves it is true at
            // position 2 alone.
            return FlashSkuFragment.newInstance(
                latests[position],
                position,
                position >= latests.size - 1,
                skuId
            )
        }
    }

    /**
     * Emitted when a load returns no batch list; the subscriber waits finishDelayTime and then
     * closes the page.
     */
    private val noDataFinishSubject: PublishSubject<Int> = PublishSubject.create()

    /**
     * Holds at most three waves from the latest successful load, and is empty until the first
     * load. Tab indices and pager positions index into it.
     */
    private var mLatest = listOf<LatestFlashEntity>()

    /**
     * Milliseconds, used both as the error toast duration and as the close delay, so the page
     * closes as the toast ends.
     */
    private val finishDelayTime = 2000

    override fun init() {
        arguments?.let {
            skuId = it.getLong("TAG_SKU_ID")
            flashId = it.getLong("TAG_ACTIVITY_ID")
        }
        // Records the sku id for page tracking as text, so "0" when no sku was passed.
        pageParams?.put("skuID", "$skuId")
        initView()
    }

    override fun initBinding(view: View): FragmentFlashListBinding = FragmentFlashListBinding.bind(view)

    override fun reload() {
        refreshFlashList()
    }

    /**
     * Returns the id of the wave on the visible page. Before the first load mLatest is empty, so
     * the bounds check returns 0 instead of throwing.
     */
    fun getCurrentFlash(): Long {
        return if (mBinding.flashViewpager.currentItem < mLatest.size) {
            mLatest[mBinding.flashViewpager.currentItem].id
        } else {
            0L
        }
    }

    private fun initView() {
        // Sized like the pages' status bar placeholders; FlashListActivity then pads nothing more.
        mBinding.root.findViewById<View>(R.id.v_status_bar).layoutParams.height = statusBarHeight
        // Only the first back tap is forwarded, so repeated taps cannot close the page twice.
        mBinding.backImageview.clicks()
            .take(1)
            .to(RxUtil.autoDispose(this))
            .subscribe {
                mBackClickSubject.onNext(this)
            }

        val shareImageview = mBinding.shareImageview
        shareImageview.clicks()
            .compose(RxUtil.singleClick())
            .filter {
                // Share taps before any waves are loaded are dropped.
                mLatest.isNotEmpty()
            }
            .to(RxUtil.autoDispose(this))
            .subscribe {
                // Guards against a pager position left over from a list that has since shrunk.
                if (mLatest.size > mBinding.flashViewpager.currentItem) {
                    val entity = mLatest[mBinding.flashViewpager.currentItem]
                    entity.shareButton?.let { shareButton ->
                        val track = mutableMapOf(
                            "wave" to entity.id.toString(),
                            "status" to if (entity.ongoing) "1" else "0"
                        )
                        // The same wave id and ongoing status map is sent to analytics and handed
                        // to the share menu.
                        JDAnalytics.trackEvent(pageId, "flash_page_share", track)
                        ShareUtil.share(shareButton, context, pageId, "flash_sharemenu", track)
                    }
                }
            }

        // Ticks once per second until the countdown of the given tab runs out, then reloads the list
        mCountdownStarts.flatMap { flash ->
            Observable.interval(0, 1000, TimeUnit.MILLISECONDS)
                .takeUntil(Predicate { it >= flash.second })
                .doOnComplete {
                    // doOnComplete runs on the thread that emits the interval ticks, because the
                    // scheduler composer is applied after flatMap. The refresh is therefore
                    // posted to the UI thread.
                    requireActivity().runOnUiThread {
                        // mCountdownResets is applied after doOnComplete, so a reset disposes the
                        // interval without completing it and reloads nothing; only a countdown
                        // that really runs out lands here. A wave with under 1000 ms left gives 0
                        // seconds, so tick 0 already ends the stream and reloads at once.
                        refreshFlashList()
                    }
                }
                .doOnNext {
                    // Every countdown writes this one field. They are all started together by
                    // refreshFlashList, so the subscriber and the page-selection handler read it
                    // as the shared elapsed seconds instead of using the pair's second value.
                    time = it
                }
                .map { time ->
                    Pair(flash.first, time)
                }
                .takeUntil(mCountdownResets)
        }.compose(RxUtil.getSchedulerComposer())
            .to(RxUtil.autoDispose(this))
            .subscribe {
                // Every tab started by the latest refreshFlashList keeps ticking here until the
                // next load replaces the tabs.
                val index = it.first
                // Example: remainingTime 125000 ms gives 125 seconds. At tick 5 the tab shows 120
                // seconds, and the stream ends after tick 125, which is 126 ticks in all.
                val entity = mLatest[index]
                val tab = mBinding.flashTabLayout.getTabAt(index)
                val countdown: SkuFlashCountdownNewView = tab.findViewById(R.id.countdown_flash)
                if (entity.ongoing && entity.remainingTime > 0L) {
                    val remainTime = entity.remainingTime / 1000 - time
                    countdown.setText(TimeUtil.makeCountdownData(remainTime))
                } else if (!entity.ongoing && entity.remainBeginTimes > 0L) {
                    val remainTime = entity.remainBeginTimes / 1000 - time
                    countdown.setText(TimeUtil.makeCountdownData(remainTime))
                }
            }

        (context as? BaseActivity<*>)?.showLoading()
        refreshFlashList()

        // Runs only when the page was opened for a specific sku, and shows that sku's popup once
        // the mini detail arrives.
        if (skuId != 0L && !popupWindowShowed) {
            ApiFactory.getInstance().getMiniSkuDetail(MiniSkuIdBody(skuId, null))
                .to(RxUtil.autoDispose(context as LifecycleOwner))
                .subscribe {
                    it.data?.let { data ->
                        data.skuId
                        // Products with colour or size choices get the variation popup; all others
                        // get the single-product popup.
                        val hasColorSize =
                            !data.spuSaleAttrInfo?.colorSizeInfos.isNullOrEmpty()
                        if (hasColorSize) {
                            // The popups need the fragment's view as an anchor, so nothing is
                            // shown if the view is already gone.
                            view?.let { view ->
                                mProductVariationPopUpWindow.showMiniSku(
                                    view,
                                    requireContext(),
                                    data
                                )
                            }
                        } else {
                            view?.let { view ->
                                mProductSingleSkuPopUpWindow.showSingleProduct(view, data)
                            }
                        }
                        // Starting from false, this leaves the flag true after the first popup.
                        popupWindowShowed = !popupWindowShowed
                    }
                }
        }
        // The delay is applied after the scheduler composer, so the close signal waits
        // finishDelayTime on the delay's own scheduler before it goes back to the activity.
        noDataFinishSubject
            .compose(RxUtil.getSchedulerComposer())
            .delay(finishDelayTime.toLong(), TimeUnit.MILLISECONDS)
            .to(RxUtil.autoDispose(this))
            .subscribe {
                mBackClickSubject.onNext(this)
            }

        mDataSubject
            .switchMap {
                // pageSelections emits the current page as soon as it is subscribed, so every new
                // load restyles the selected tab right away, without waiting for a swipe.
                mBinding.flashViewpager.pageSelections()
            }
            .filter {
                mLatest.isNotEmpty()
            }
            .to(RxUtil.autoDispose(this))
            .subscribe {
                // Walks every tab on each selection: all tabs but the selected one are reset to
                // white text, and only the selected one gets the themed colours.
                mLatest.forEachIndexed { index, latestFlashEntity ->
                    val tab = mBinding.flashTabLayout.getTabAt(index)
                    val timeCurrentTextview = tab.findViewById<TextView>(R.id.time_current_textview)
                    val countdown: SkuFlashCountdownNewView = tab.findViewById(R.id.countdown_flash)
                    val upcoming: TextView = tab.findViewById(R.id.tv_upcoming)
                    // Unselected tab: white labels and a translucent dark countdown background,
                    // whatever the theme.
                    if (it == null || index != it) {
                        timeCurrentTextview.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.white
                            )
                        )
                        upcoming.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.white
                            )
                        )
                        countdown.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.white
                            )
                        )
                        countdown.setTextBgColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.black_alpha_7
                            )
                        )
                    } else {
                        // Tracks each selection of a wave with its id and whether it is ongoing,
                        // the same keys used for sharing.
                        val track = mapOf(
                            Pair("wave", latestFlashEntity.id.toString()),
                            Pair("status", if (latestFlashEntity.ongoing) "1" else "0")
                        )
                        JDAnalytics.trackEvent(pageId, "flash_page_wave", track)
                        mBinding.flashTabDivider.visibility = View.VISIBLE
                        // The divider sits between the two unselected tabs. Example on a
                        // 1080-pixel-wide screen: selecting index 0 of three puts it at 720 px,
                        // and selecting index 2 puts it at 360 px. Index 1, or index 0 with fewer
                        // than three waves, hides it.
                        if (index == 0 && mLatest.size == 3) {
                            val requestLayout = mBinding.flashTabDivider
                            val lp =
                                requestLayout.layoutParams as ViewGroup.MarginLayoutParams
                            lp.marginStart =
                                SystemUtil.getScreenWidth(requireContext()) / 3 * 2
                            requestLayout.layoutParams = lp
                        } else if (index == 2) {
                            val requestLayout = mBinding.flashTabDivider
                            val lp =
                                requestLayout.layoutParams as ViewGroup.MarginLayoutParams
                            lp.marginStart =
                                SystemUtil.getScreenWidth(requireContext()) / 3
                            requestLayout.layoutParams = lp
                        } else {
                            mBinding.flashTabDivider.visibility = View.GONE
                        }

                        val layoutParams =
                            mBinding.ivSelectedTab.layoutParams as ViewGroup.MarginLayoutParams
                        // Places the selected-tab image, which refreshFlashList makes a third of
                        // the screen plus 20dp wide, over the chosen third. On a 1080-pixel
                        // screen, index 1 starts at 360 px minus 10dp converted to pixels.
                        layoutParams.marginStart = when (index) {
                            0 -> SystemUtil.dip2px(requireContext(), -12f)
                            1 -> SystemUtil.getScreenWidth(requireContext()) / 3 - SystemUtil.dip2px(
                                requireContext(),
                                10f
                            )
                            2 -> SystemUtil.getScreenWidth(requireContext()) / 3 * 2 - SystemUtil.dip2px(
                                requireContext(),
                                8f
                            )
                            else -> SystemUtil.dip2px(requireContext(), -11f)
                        }
                        mBinding.ivSelectedTab.layoutParams = layoutParams
                        mBinding.ivSelectedTab.visibility = View.VISIBLE
                        // A lucky8 wave switches the whole page to the purple style and the dark
                        // status-bar theme; any other wave gets the orange style and the light
                        // theme. Both background URLs come from the last load's titleInfo.
                        if (latestFlashEntity.isLucky8) {
                            statusBarTheme = Theme.DARK
                            mStatusBarTheme = Theme.DARK
                            ImageUtil.loadImage(mBinding.ivFlashListBackground, mLucky8BackgroundUrl)
                            mBinding.flashTabBackground.background = ContextCompat.getDrawable(
                                requireContext(),
                                R.drawable.background_5864e9_top_radius_10
                            )
                            // Tells observers of onFlashStyleChange which style is now showing:
                            // true for lucky8, false otherwise.
                            mFlashStyleChanges.onNext(true)
                            timeCurrentTextview.setTextColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.color_5864e9
                                )
                            )
                            upcoming.setTextColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.color_5864e9
                                )
                            )

                            mBinding.backImageview.setImageResource(R.drawable.ic_back_white)
                            mBinding.iconFlashTitle.setImageResource(R.drawable.icon_flash_lucky8_title)
                            mBinding.shareImageview.setImageResource(R.drawable.ic_share_white)
                            countdown.setTextBgColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.color_eeedff
                                )
                            )
                            countdown.setTextColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.color_5864e9
                                )
                            )
                        } else {
                            statusBarTheme = Theme.LIGHT
                            mStatusBarTheme = Theme.LIGHT
                            ImageUtil.loadImage(mBinding.ivFlashListBackground, mFlashBackgroundUrl)
                            mBinding.flashTabBackground.background = ContextCompat.getDrawable(
                                requireContext(),
                                R.drawable.background_fc5537_top_radius_10
                            )
                            mFlashStyleChanges.onNext(false)
                            timeCurrentTextview.setTextColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.color_fc5537
                                )
                            )
                            upcoming.setTextColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.color_fc5537
                                )
                            )

                            mBinding.backImageview.setImageResource(R.drawable.ic_back_dark)
                            mBinding.iconFlashTitle.setImageResource(R.drawable.icon_home_flash)
                            mBinding.shareImageview.setImageResource(R.drawable.ic_share_dark)
                            countdown.setTextBgColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.color_fff0ee
                                )
                            )
                            countdown.setTextColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.color_fc5537
                                )
                            )
                        }
                        // Shows the remaining seconds right away from the shared tick count, so a
                        // freshly selected tab does not wait for the next countdown tick. A wave
                        // with neither time left hides the countdown.
                        if (latestFlashEntity.ongoing && latestFlashEntity.remainingTime > 0L) {
                            val remainTime =
                                latestFlashEntity.remainingTime / 1000 - time
                            countdown.setText(TimeUtil.makeCountdownData(remainTime))
                            countdown.visibility = View.VISIBLE
                        } else if (!latestFlashEntity.ongoing && latestFlashEntity.remainBeginTimes > 0L) {
                            val remainTime =
                                latestFlashEntity.remainBeginTimes / 1000 - time
                            countdown.setText(TimeUtil.makeCountdownData(remainTime))
                            countdown.visibility = View.VISIBLE
                        } else {
                            countdown.visibility = View.GONE
                        }
                    }
                }
            }
        // Moves the pager to the page after the emitted index on the scheduler the composer picks.
        mSwipeSubject
            .compose(RxUtil.getSchedulerComposer())
            .to(RxUtil.autoDispose(this))
            .subscribe {
                mBinding.flashViewpager.currentItem =
                    it + 1
            }
    }

    private fun refreshFlashList() {
        // Dismisses the loading dialog on every response, success or not, before the result is
        // handled.
        ApiFactory.getInstance().getLatestFlashes()
            .doOnNext {
                (requireContext() as? BaseActivity<*>)?.dismissLoading()
            }
            .to(RxUtil.autoDispose(this))
            .subscribe {
                // Updates the background URLs used by the page-selection styling. If titleInfo is
                // missing, the previous URLs, or empty strings, stay in place.
                it.data?.titleInfo?.let {
                    mFlashBackgroundUrl = it.imgUrl
                    mLucky8BackgroundUrl = it.lucky8ImgUrl
                }
                // A missing batch list counts as failure, handled by the run block below. An empty
                // list still rebuilds the pager, with no tabs and no countdowns.
                it.data?.batchInfos?.let { response ->
                    mCountdownResets.onNext(Unit)
                    // Only the first three waves are kept, because the tab widths, divider and
                    // indicator offsets all assume thirds of the screen.
                    mLatest =
                        response.take(3)
                    // Keeps every wave page alive beside the visible one, so switching tabs does
                    // not recreate pages.
                    mBinding.flashViewpager.offscreenPageLimit = mLatest.size
                    // A new adapter is built on each load, so pages reflect the new list and the
                    // current skuId.
                    mBinding.flashViewpager.adapter =
                        FlashFragmentAdapter(
                            childFragmentManager,
                            mLatest,
                            skuId
                        )
                    // Binding the tab layout to the pager creates the tabs that getTabAt reads
                    // below, so this must come before the per-tab loop.
                    mBinding.flashTabLayout.setViewPager(mBinding.flashViewpager)
                    mBinding.flashTabBackground.visibility = View.VISIBLE
                    mLatest.forEachIndexed { index, latestFlashEntity ->
                        val tab = mBinding.flashTabLayout.getTabAt(index)
                        val timeCurrentTextview =
                            tab.findViewById<TextView>(R.id.time_current_textview)
                        val currentTabLayout =
                            tab.findViewById<ViewGroup>(R.id.current_tab_layout)
                        val countdown: SkuFlashCountdownNewView =
                            tab.findViewById(R.id.countdown_flash)
                        val upcoming: TextView = tab.findViewById(R.id.tv_upcoming)
                        // Countdown text style is set here on each load, and only colours change
                        // on selection.
                        countdown.setTextSize(13f)
                        countdown.setPadding(SystemUtil.dip2px(requireContext(), 2f))
                        countdown.setTextStyle(false)
                        countdown.setTextStyle(true)
                        val layoutParams =
                            currentTabLayout.layoutParams
                        // Each tab takes exactly a third of the screen width, whatever the number
                        // of waves.
                        layoutParams.width = SystemUtil.getScreenWidth(requireContext()) / 3
                        currentTabLayout.layoutParams = layoutParams
                        val selectedTabLayoutParams =
                            mBinding.ivSelectedTab.layoutParams
                        // The selected-tab image is 20dp wider than a tab, which the negative and
                        // reduced start margins in the selection handler offset.
                        selectedTabLayoutParams.width =
                            SystemUtil.getScreenWidth(requireContext()) / 3 + SystemUtil.dip2px(
                                requireContext(),
                                20f
                            )
                        mBinding.ivSelectedTab.layoutParams =
                            selectedTabLayoutParams
                        // An ongoing wave counts down to its end, and a future wave counts down to
                        // its start. Each starts a ticker with the milliseconds converted to whole
                        // seconds.
                        if (latestFlashEntity.ongoing && latestFlashEntity.remainingTime > 0L) {
                            timeCurrentTextview.text = getString(R.string.flash_list_ends_in)
                            mCountdownStarts.onNext(Pair(index, latestFlashEntity.remainingTime / 1000))
                            upcoming.visibility = View.GONE
                            countdown.visibility = View.VISIBLE
                            timeCurrentTextview.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
                        } else if (!latestFlashEntity.ongoing && latestFlashEntity.remainBeginTimes > 0L) {
                            timeCurrentTextview.text =
                                requireContext().getString(R.string.flash_starts_in)
                            mCountdownStarts.onNext(Pair(index, latestFlashEntity.remainBeginTimes / 1000))
                            upcoming.visibility = View.GONE
                            countdown.visibility = View.VISIBLE
                            timeCurrentTextview.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
                        } else {
                            // A wave with no positive time left shows its display time and the
                            // upcoming label at a larger size instead of a countdown.
                            timeCurrentTextview.text = latestFlashEntity.displayTime
                            upcoming.visibility = View.VISIBLE
                            countdown.visibility = View.GONE
                            timeCurrentTextview.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
                        }
                    }
                    // Sent after the tabs are built, so the selection handler finds them and
                    // styles the current page.
                    mDataSubject.onNext(Unit)
                } ?: run {
                    (requireContext() as? BaseActivity<*>)?.toast(
                        it.retMsg,
                        TOAST_TYPE_ERROR,
                        finishDelayTime
                    )
                    // The value is ignored; any emission closes the page after the toast's
                    // duration.
                    noDataFinishSubject.onNext(1)
                }
            }
    }

    /**
     * Seconds elapsed on the latest countdown tick, shared by all tabs. It is never reset here, so
     * a new load's first tick sets it back to 0.
     */
    private var time = 0L

    /**
     * Each item is a tab index and that tab's countdown length in whole seconds; flatMap runs one
     * ticker per item.
     */
    private val mCountdownStarts = PublishSubject.create<Pair<Int, Long>>()

    /**
     * Ends all running tickers at once without triggering the reload that a natural runout causes.
     */
    private val mCountdownResets = PublishSubject.create<Unit>()

    private val mFlashStyleChanges = PublishSubject.create<Boolean>()
    /**
     * Exposes the style stream so the hosting screen can follow lucky8 and regular styling.
     */
    fun onFlashStyleChange(): PublishSubject<Boolean> = mFlashStyleChanges

    /**
     * Stay empty until a load delivers titleInfo.
     */
    private var mFlashBackgroundUrl = ""
    private var  mLucky8BackgroundUrl = ""

    /**
     * Created on first use with requireContext, so the popups are only built while the fragment is
     * attached.
     */
    private val mProductVariationPopUpWindow: ProductVariationPopupWindow by lazy {
        ProductVariationPopupWindow(requireContext(), "flash")
    }
    private val mProductSingleSkuPopUpWindow: ProductSingleSkuPopUpWindow by lazy {
        ProductSingleSkuPopUpWindow(
            requireContext(),
            "flash"
        )
    }
}
