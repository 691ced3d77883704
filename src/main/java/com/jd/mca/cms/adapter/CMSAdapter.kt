/*
 * Builds a RecyclerView of CMS floors. getItemViewType maps each CMSEntity name to a numeric view
 * type, and doCreateViewHolder builds the matching widget inside a BaseCMSView whose lambda binds
 * the entity together with activityId, activitySearchCode and tracking values. A flash-sale
 * countdown runs through two subjects: setDataSet and onHomeResume push a start value in seconds,
 * and switchMap turns it into per-second ticks for the flash widgets. When the ticks finish, the
 * shared countDownPublish fires. The companion subjects are static, and the RecyclerView's context
 * must be a LifecycleOwner because subscriptions are bound to it.
 */
package com.jd.mca.cms.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.jd.mca.cms.CMSUtil
import com.jd.mca.cms.widget.CMSBannerView
import com.jd.mca.cms.widget.CMSCartNumSkuRecycleView
import com.jd.mca.cms.widget.CMSCategoryEntryView
import com.jd.mca.cms.widget.CMSCategoryNewView
import com.jd.mca.cms.widget.CMSChannelView
import com.jd.mca.cms.widget.CMSCouponScrollView
import com.jd.mca.cms.widget.CMSFlashScrollNewView
import com.jd.mca.cms.widget.CMSHorizontalImageScrollView
import com.jd.mca.cms.widget.CMSHorizontalScrollWithBackView
import com.jd.mca.cms.widget.CMSImageOneView
import com.jd.mca.cms.widget.CMSLowPriceScrollView
import com.jd.mca.cms.widget.CMSNewCategoryEntryView
import com.jd.mca.cms.widget.CMSOneRowTwoLoadMoreView
import com.jd.mca.cms.widget.CMSOrderAgainScrollView
import com.jd.mca.cms.widget.CMSPromotionsView
import com.jd.mca.cms.widget.CMSSkuItemView
import com.jd.mca.cms.widget.CMSSkuPoolWaterfallView
import com.jd.mca.cms.widget.CMSSkuScrollView
import com.jd.mca.cms.widget.CMSSkuWaterfallView
import com.jd.mca.cms.widget.CMSTextView
import com.jd.mca.cms.widget.CMSTextViewNew
import com.jd.mca.cms.widget.CMSThreeView
import com.jd.mca.cms.widget.CMSTopImageView
import com.jd.mca.cms.widget.CMSTwoView
import com.jd.mca.components.cms.CMSEntity
import com.jd.mca.deals.widget.DealsHorizontalRecycleView
import com.jd.mca.home.base.BaseAdapter
import com.jd.mca.home.fragment.HomeFragment
import com.jd.mca.home.widget.HomePromiseView
import com.jd.mca.util.CommonUtil
import com.jd.mca.util.RxUtil
import com.jd.mca.util.SystemUtil
import com.jd.mca.util.firebase.FirebaseRemoteConfigUtil
import com.jd.mca.waterfall.SkuWaterfallAdapter
import com.jd.mca.widget.nested.NestedScrollingCoordinatorLayout
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Predicate
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import kotlin.math.max

class CMSAdapter(
    private val fragmentAdapter: FragmentManager,
    private val tagRecyclerView: RecyclerView,
    private val nestedScrollingCoordinatorLayout: NestedScrollingCoordinatorLayout? = null,
    private val homeAdapterRefreshTime: HomeAdapterRefreshTime? = null
) : BaseAdapter<CMSEntity, BaseCMSView>() {
    /**
     * Passed to the SKU-pool waterfall (type 16) on every bind. Callers may overwrite it to mark a
     * new load.
     */
    var refreshTime: Long = System.currentTimeMillis()
    /**
     * Stays -1 until setDataSet finds a flash floor with a positive countdown. onHomeResume acts
     * only when the value is at least 1, so the -1 sentinel disables resume recalculation.
     */
    private var flashRefreshTime = -1L
    var activityId: String = ""
    var mTrackParams = mutableMapOf<String, Any?>()
    var activitySearchCode = ""
    /**
     * Receives countdown start values in seconds. Each new value cancels the running interval
     * through switchMap.
     */
    private val mCountdownStarts: PublishSubject<Long> = io.reactivex.rxjava3.subjects.PublishSubject.create()
    /**
     * Emits the remaining seconds once per tick. This same subject is handed to every flash widget
     * (type 19) so they all show one clock.
     */
    private val mCountdownExecute = PublishSubject.create<Long>()
    /**
     * Created on first access, which happens through view type 14, getWaterfallPosition,
     * scrollTopWaterfall or onDataSetChanged. After that, one instance is reused. Its scroll
     * events are relayed into backTopSubject, and the subscription is disposed with the context's
     * lifecycle.
     */
    private val waterfallView by lazy {
        val innerWaterfallView = CMSSkuWaterfallView(tagRecyclerView.context)
        innerWaterfallView.viewPortBottom = viewPortBottom
        innerWaterfallView.onScrollEvent().to(RxUtil.autoDispose(innerWaterfallView.context as LifecycleOwner)).subscribe {
            backTopSubject.onNext(it)
        }
        nestedScrollingCoordinatorLayout?.setNestedScrollingParentLayout(innerWaterfallView)
        innerWaterfallView
    }


    /**
     * A single cart-number SKU list reused for every type-25 holder, registered as the nested
     * scrolling parent target.
     */
    private val cartNumWaterfallView by lazy {
        val innerWaterfallView = CMSCartNumSkuRecycleView(tagRecyclerView.context)
        viewPortBottom = viewPortBottom
        nestedScrollingCoordinatorLayout?.setNestedScrollingParentLayout(innerWaterfallView)
        innerWaterfallView
    }

    /**
     * Caches the SKU-pool waterfall so that type-16 holders share one instance.
     */
    private var cmsTabSkuWaterfallView: CMSSkuPoolWaterfallView? = null
    /**
     * Keyed by coupon widget, so each widget keeps at most one live refresh subscription across
     * rebinds.
     */
    private val couponRefreshDisposables = mutableMapOf<CMSCouponScrollView, Disposable>()
    /**
     * Creates the widget and sets its fragment manager only on the first call. The
     * nested-scrolling registration is repeated on every call.
     */
    private fun getSkuPoolWaterfallView(
        context: Context
    ): CMSSkuPoolWaterfallView {
        val skuPoolWaterfallView = cmsTabSkuWaterfallView
            ?: CMSSkuPoolWaterfallView(context).also {
                it.setFragmentManger(fragmentAdapter, viewPortBottom)
                cmsTabSkuWaterfallView = it
            }
        nestedScrollingCoordinatorLayout?.setNestedScrollingParentLayout(skuPoolWaterfallView)
        return skuPoolWaterfallView
    }

    /**
     * These members are static. Every CMSAdapter instance shares the same subjects and flag.
     */
    companion object {
        /**
         * Written by onScrollStateChanged.
         */
        var isPageScrollFinished = false
        /**
         * Emits true when a flash countdown completes, when a coupon widget refreshes, and before
         * a countdown-driven removal.
         */
        val countDownPublish = PublishSubject.create<Boolean>()
        /**
         * Each adapter subscribes in init, so one emission is delivered to every live adapter.
         */
        private val deleteItemSubject = PublishSubject.create<CMSEntity>()
        /**
         * A null item emits nothing and returns null.
         */
        fun emitRemoveHomeItem(item: CMSEntity?) = item?.let {
            deleteItemSubject.onNext(it)
        }

        /**
         * Signals countDownPublish first and then requests the removal. A null item does neither.
         */
        fun emitRemoveHomeItemByCountDown(item: CMSEntity?) = item?.let {
            countDownPublish.onNext(true)
            emitRemoveHomeItem(it)
        }

        fun emitCountDown() {
            countDownPublish.onNext(true)
        }
    }

    /**
     * Every adapter removes any entity sent to deleteItemSubject, and scrolling is stopped before
     * the list changes. The removal subscription ends with the context's lifecycle.
     */
    init {
        deleteItemSubject.to(RxUtil.autoDispose(tagRecyclerView.context as LifecycleOwner)).subscribe {
            tagRecyclerView.stopScroll()
            remove(it)
        }
        // Example: a start value of 3 makes interval emit 0, 1, 2, 3. takeUntil passes the element
        // that satisfies the predicate and then stops, so the output is 3, 2, 1, 0, followed by
        // emitCountDown. A start value of 0 emits 0 and completes at once.
        mCountdownStarts.switchMap { countdownSeconds ->
            Observable.interval(0, 1000, TimeUnit.MILLISECONDS)
                .takeUntil(Predicate { interval -> interval >= countdownSeconds })
                .map { interval ->
                    // 递减秒数：countdownSeconds、countdownSeconds-1、......、1、0
                    countdownSeconds - interval
                }
                .doOnComplete {
                    emitCountDown()
                }
        }.compose(RxUtil.getSchedulerComposer())
            .subscribe {
                mCountdownExecute.onNext(it)
            }
        setEnableExposedView(true)
    }

    /**
     * Converts milliseconds to whole seconds by integer division, so 5999 becomes 5.
     */
    private fun updateFlashTime(time: Long) {
        mCountdownStarts.onNext(time / 1000)
    }

    /**
     * The flash countdown restarts only if some APP_FLASH_ONE_ROW_NEW floor has a positive
     * countDownTime. In that case the smallest positive value among all such floors is used, and
     * the time of the restart is recorded. Example: floors with 90000 and 30000 ms start a
     * 30-second countdown. With no positive value, any running countdown continues and
     * flashRefreshTime is left unchanged.
     */
    override fun setDataSet(list: List<CMSEntity>) {
        for (it in list) {
            if (it.name == "APP_FLASH_ONE_ROW_NEW") {
                val countdown: Long = it.value?.countDownTime ?: -1
                if (countdown > 0) {
                    flashRefreshTime = System.currentTimeMillis()
                    updateFlashTime(list.filterIsInstance<CMSEntity>().filter { entity -> entity.name == "APP_FLASH_ONE_ROW_NEW" && (entity.value?.countDownTime ?: -1) > 0 }
                        .minOfOrNull { entity -> entity.value?.countDownTime ?: 0 }
                        ?: 0)
                    break
                }
            }
        }
        super.setDataSet(list)
    }

    //回到首页
    fun onHomeResume() {
        val currentTime = System.currentTimeMillis()
        if (flashRefreshTime in 1 until currentTime && dataSet.filterIsInstance<CMSEntity>().any { item -> item.name == "APP_FLASH_ONE_ROW_NEW" && (item.value?.countDownTime ?: -1) > 0 }) {
            val currentCountdown = dataSet.filterIsInstance<CMSEntity>().filter { item -> item.name == "APP_FLASH_ONE_ROW_NEW" && (item.value?.countDownTime ?: -1) > 0 }
                .minOfOrNull { item -> item.value?.countDownTime ?: 0 } ?: 0
            val countDown = currentTime - flashRefreshTime
            updateFlashTime(max(currentCountdown - countDown, 0))
        }
    }


    /**
     * Returns the shared companion subject, delivered on the main thread.
     */
    fun countDownPublish(): Observable<Boolean> {
        return countDownPublish.observeOn(AndroidSchedulers.mainThread())
    }


    /**
     * newState is ignored. When the exposureHome remote-config switch is off, the shared flag is
     * forced to false; otherwise it is assigned isPageScrollFinished as resolved in this scope.
     */
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        Companion.isPageScrollFinished =
            if (FirebaseRemoteConfigUtil.instance.exposureHome()) {
                isPageScrollFinished
            } else {
                false
            }
    }

    /**
     * Returns 0 when the waterfall's adapter is not a SkuWaterfallAdapter. Calling this creates
     * the waterfall view if it does not exist yet.
     */
    fun getWaterfallPosition() = (waterfallView.adapter as? SkuWaterfallAdapter)?.exposurePosition ?: 0
    fun scrollTopWaterfall() = waterfallView.scrollToPosition(0)
    /**
     * Fed by the waterfall's scroll events and exposed as waterfallBackTopSubject.
     */
    private var backTopSubject = PublishSubject.create<Boolean>()
    val waterfallBackTopSubject
        get() = backTopSubject

    /**
     * Each branch's lambda casts itemView to the widget built here, which relies on
     * getItemViewType pairing the code with that widget. When a required value field is null, the
     * widget's setData is skipped, but BaseCMSView still makes the row visible.
     */
    override fun doCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseCMSView {
        return when (viewType) {
            // The promise row takes no entity data.
            1 -> BaseCMSView(HomePromiseView(parent.context)) { _, _, _ -> }
            2 -> BaseCMSView(CMSBannerView(parent.context)) { item, _, itemView ->
                item.value?.images?.let {
                    (itemView as CMSBannerView).setData(
                        mImages = it,
                        mActivityID = activityId,
                        index = item.innerIndex,
                        floorName = item.floorName,
                        floorId = item.id
                    )
                }
            }
            3 -> BaseCMSView(CMSCategoryEntryView(parent.context)) { item, _, itemView ->
                item.value?.let {
                    (itemView as CMSCategoryEntryView).setData(
                        value = it,
                        mActivityID = activityId,
                        index = item.innerIndex,
                        floorName = item.floorName,
                        floorId = item.id
                    )
                }
            }
            23 -> BaseCMSView(CMSNewCategoryEntryView(parent.context)) { item, _, itemView ->
                item.value?.let {
                    (itemView as CMSNewCategoryEntryView).setData(
                        it, activityId, item.innerIndex, item.floorName, item.id
                    )
                }
            }
            // Types 7 and 8 share CMSImageOneView. The fourth constructor argument is 20dp on an
            // NL home and 10dp elsewhere. Only the first image is bound, and isMember is true only
            // for type 7.
            7,
            8 -> {
                val context = parent.context
                BaseCMSView(
                    CMSImageOneView(
                        context,
                        null,
                        0,
                        if (CMSUtil.isNLHome(context)) SystemUtil.dip2px(context, 20f) else SystemUtil.dip2px(context, 10f)
                    )
                ) { item, _, itemView ->
                    item.value?.images?.let {
                        (itemView as CMSImageOneView).setData(
                            data = it[0], mActivityID = activityId, isMember = viewType == 7,
                            moduleId = item.name, floorName = item.floorName, index = item.innerIndex, floorId = item.id
                        )
                    }
                }
            }
            9 -> BaseCMSView(CMSTwoView(parent.context)) { item, _, itemView ->
                item.value?.images?.let {
                    (itemView as CMSTwoView).setData(
                        list = it,
                        mActivityID = activityId,
                        moduleId = item.name,
                        floorName = item.floorName,
                        index = item.innerIndex,
                        floorId = item.id
                    )
                }
            }
            10 -> BaseCMSView(CMSThreeView(parent.context)) { item, _, itemView ->
                item.value?.images?.let {
                    (itemView as CMSThreeView).setData(
                        list = it,
                        mActivityID = activityId,
                        moduleId = item.name,
                        floorName = item.floorName,
                        index = item.innerIndex,
                        floorId = item.id
                    )
                }
            }
            11 -> BaseCMSView(CMSSkuScrollView(parent.context)) { item, _, itemView ->
                item.value?.skus?.let {
                    (itemView as CMSSkuScrollView).setData(
                        skus = it,
                        mActivityID = activityId,
                        moduleId = item.name,
                        floorName = item.floorName,
                        index = item.innerIndex,
                        floorId = item.id,
                        showPromotion = item.showPromotion == 1,
                        activitySearchCode = activitySearchCode
                    )
                }
            }

            // Builds the tracking map for each bind. Nothing is bound when innerSkuItem is null.
            12 -> BaseCMSView(CMSSkuItemView(parent.context)) { item, _, itemView ->
                val extraParams = mapOf<String, String>(
                    "moduleID" to item.name,
                    "floorNameSelfSet" to item.floorName.toString(),
                    "floorNumber" to item.innerIndex.toString(),
                    "floorId" to item.id.toString(),
                    "positionNumber" to item.innerSkuPosition.toString(),
                    "activeID" to activityId,
                    "activeName" to "",
                    "abTest" to HomeFragment.abTest.orEmpty(),
                    "keyword" to activitySearchCode
                )
                item.innerSkuItem?.let {
                    (itemView as CMSSkuItemView).setData(
                        data = it,
                        track = extraParams,
                        position = item.innerSkuPosition,
                        showPromotion = item.showPromotion == 1
                    )
                }
            }


            // Every type-14 holder wraps the same lazily created waterfallView. The boolean passed
            // to setData is true only when the page id is "index" and HomeFragment.bgColor is
            // "#FFFFFF".
            14 -> waterfallView.let {
                BaseCMSView(it) { item, _, itemView ->
                    if (itemView is CMSSkuWaterfallView)
                        itemView.setData(item, activityId, CommonUtil.getPageId(parent.context) == "index" && HomeFragment.bgColor == "#FFFFFF",activitySearchCode)
                }
            }

            // Reuses the cached SKU-pool view and passes the adapter's current refreshTime.
            16 -> BaseCMSView(getSkuPoolWaterfallView(parent.context)) { item, _, itemView ->
                if (itemView is CMSSkuPoolWaterfallView)
                    itemView.setData(
                        data = item, mActivityID = activityId,
                        moduleId = item.name,
                        floorName = item.floorName,
                        index = item.innerIndex,
                        refreshTime = refreshTime,
                        activitySearchCode = activitySearchCode
                    )
            }


            18 -> BaseCMSView(CMSChannelView(parent.context)) { item, _, itemView ->
                item.value?.channels?.let {
                    (itemView as CMSChannelView).setData(
                        data = it,
                        mActivityID = activityId,
                        index = item.innerIndex,
                        floorName = item.floorName,
                        floorId = item.id,
                        homeAdapterRefreshTime = homeAdapterRefreshTime
                    )
                }
            }
            // Binds even when value is null, and hands over the shared tick subject that drives
            // the displayed countdown.
            19 -> BaseCMSView(CMSFlashScrollNewView(parent.context)) { item, _, itemView ->
                (itemView as CMSFlashScrollNewView).setData(
                    data = item, index = item.innerIndex,
                    floorName = item.floorName,
                    floorId = item.id,
                    mCountdownExecute = mCountdownExecute
                )
            }
            20 -> BaseCMSView(CMSTextView(parent.context)) { item, _, itemView ->
                (itemView as CMSTextView).setData(
                    data = item.value?.textContent,
                    jumpUrl = item.value?.jumpUrl,
                    mActivityID = activityId,
                    index = item.innerIndex,
                    floorName = item.floorName,
                    floorId = item.id,
                )
            }
            21 -> BaseCMSView(DealsHorizontalRecycleView(parent.context)) { item, _, itemView ->
                item.value?.dealContents?.let {
                    (itemView as DealsHorizontalRecycleView).setData(
                        skus = it,
                        mActivityID = activityId,
                        moduleId = item.name,
                        floorName = item.floorName,
                        index = item.innerIndex,
                        floorId = item.id,
                        showPromotion = item.showPromotion == 1,
                        activitySearchCode = activitySearchCode
                    )
                }
            }
            15 -> BaseCMSView(CMSOneRowTwoLoadMoreView(parent.context)) { item, _, itemView ->
                if (itemView is CMSOneRowTwoLoadMoreView)
                    itemView.setData(item.id)
            }
            // mTrackParams is modified in place: its "keyword" entry is overwritten on each bind,
            // and the same map object is passed to the widget.
            25 -> BaseCMSView(cartNumWaterfallView) { item, _, itemView ->
                if (itemView is CMSCartNumSkuRecycleView)
                    item.value?.skus?.let {
                        itemView.setData(
                            skus = it,
                            mActivityID = activityId,
                            moduleId = item.name,
                            floorName = item.floorName,
                            index = item.innerIndex,
                            floorId = item.id,
                            showPromotion = item.showPromotion == 1,
                            trackMap = mTrackParams.apply {
                                put("keyword", activitySearchCode)
                            }
                        )
                    }
            }
            26 -> BaseCMSView(CMSTopImageView(parent.context)) { item, _, itemView ->
                item.value?.images?.let { image ->
                    (itemView as CMSTopImageView).setNewData(
                        data = image[0],
                        moduleId = item.name,
                        floorName = item.floorName,
                        index = item.innerIndex,
                        floorId = item.id
                    )
                }
            }
            // Binds only when both a first image and dealContents exist.
            28 -> BaseCMSView(CMSHorizontalScrollWithBackView(parent.context)) { item, _, itemView ->
                item.value?.images?.get(0)?.also { image ->
                    if (itemView is CMSHorizontalScrollWithBackView) {
                        item.value?.dealContents?.let { dashedList ->
                            itemView.setData(
                                image, dashedList, activityId, item.name, item.floorName, item.innerIndex, item.id
                            )
                        }
                    }
                }
            }
            29 -> BaseCMSView(CMSHorizontalImageScrollView(parent.context)) { item, _, itemView ->
                item.value?.let { data ->
                    if (itemView is CMSHorizontalImageScrollView) {
                        itemView.setData(
                            data, activityId, item.name, item.floorName, item.innerIndex, item.id
                        )
                    }
                }
            }
            30 -> BaseCMSView(CMSLowPriceScrollView(parent.context)) { item, _, itemView ->
                item.value?.let { data ->
                    if (itemView is CMSLowPriceScrollView) {
                        itemView.setData(
                            data, activityId, item.name, item.floorName, item.innerIndex, item.id, activitySearchCode
                        )
                    }
                }
            }
            31 -> BaseCMSView(CMSOrderAgainScrollView(parent.context)) { item, _, itemView ->
                item.value?.let { data ->
                    if (itemView is CMSOrderAgainScrollView) {
                        itemView.setData(
                            data, activityId, item.name, item.floorName, item.innerIndex, item.id, activitySearchCode
                        )
                    }
                }
            }
            32 -> BaseCMSView(CMSPromotionsView(parent.context)) { item, _, itemView ->
                item.value?.let { data ->
                    if (itemView is CMSPromotionsView) {
                        itemView.setData(
                            data.dealContents.orEmpty(), activityId, item.name, item.floorName, item.innerIndex, item.id
                        )
                    }
                }
            }
            // Types 33 and 34 share CMSCategoryNewView and differ only in the last argument, 3 or
            // 4.
            33 -> BaseCMSView(CMSCategoryNewView(parent.context)) { item, _, itemView ->
                item.value?.categoryList?.let {
                    if (itemView is CMSCategoryNewView) {
                        itemView.setData(
                            it, activityId, item.innerIndex, item.floorName, item.id, 3
                        )
                    }
                }
            }
            34 -> BaseCMSView(CMSCategoryNewView(parent.context)) { item, _, itemView ->
                item.value?.categoryList?.let {
                    if (itemView is CMSCategoryNewView) {
                        itemView.setData(
                            it, activityId, item.innerIndex, item.floorName, item.id, 4
                        )
                    }
                }
            }
            35 ->  BaseCMSView(CMSTextViewNew(parent.context)) { item, _, itemView ->
                (itemView as CMSTextViewNew).setData(
                    data = item.value?.textContent,
                    jumpUrl = item.value?.jumpUrl,
                    mActivityID = activityId,
                    index = item.innerIndex,
                    floorName = item.floorName,
                    floorId = item.id,
                )
            }

            // On each rebind, the widget's previous refresh subscription is disposed before a new
            // one is stored. Each refresh emits true on countDownPublish.
            36 -> BaseCMSView(CMSCouponScrollView(parent.context)) { item, _, itemView ->
                val extraParams = mapOf<String, String>(
                    "moduleID" to item.name,
                    "floorNameSelfSet" to item.floorName.toString(),
                    "floorNumber" to item.innerIndex.toString(),
                    "floorId" to item.id.toString(),
                    "positionNumber" to item.innerSkuPosition.toString(),
                    "activeID" to activityId,
                )
                item.value?.couponList?.let {
                    (itemView as CMSCouponScrollView).apply {
                        this.setData(it, extraParams)
                        couponRefreshDisposables.remove(this)?.dispose()
                        couponRefreshDisposables[this] = this.onRefresh()
                            .to(RxUtil.autoDispose(parent.context as LifecycleOwner))
                            .subscribe {
                                countDownPublish.onNext(true)
                            }
                    }
                }
            }
            else -> BaseCMSView(TextView(parent.context).apply {
                text = ""
                layoutParams =
                    RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        SystemUtil.dip2px(parent.context, 1f)
                    )
            })
        }
    }

    /**
     * Also refreshes the shared waterfall, which creates it if it does not exist yet.
     */
    override fun onDataSetChanged() {
        super.onDataSetChanged()
        waterfallView.refreshData()
    }


    /**
     * Example: "APP_CAT_ONE_ROW_TWO" maps to 9, so doCreateViewHolder builds a CMSTwoView. Three
     * image names all map to 8. A null or unlisted name falls back to the base adapter's view
     * type.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)?.name) {
            "APP_COMMITMENT" -> 1
            "APP_BANNER" -> 2
            "APP_CATEGORY" -> 3
            "APP_CATEGORY_NEW" -> 23
            "APP_IMAGE_ONE_ROW_ONE_SMALL",
            "APP_IMAGE_ONE_ROW_ONE_LARGE" -> 8
            "APP_IMAGE_ONE_ROW_ONE_MEDIUM" -> 8
            "APP_MEMBER_BANNER" -> 7
            "APP_CAT_ONE_ROW_TWO",
            "APP_IMAGE_ONE_ROW_TWO" -> 9
            "APP_CAT_ONE_ROW_THREE",
            "APP_IMAGE_ONE_ROW_THREE" -> 10
            "APP_SKU_ONE_ROW_SCROLL" -> 11
            "APP_ONE_ROW_TWO" -> 18
            "APP_FLASH_ONE_ROW_NEW" -> 19  //激情秒杀
            "TEXT_ONE_ROW_ONE" -> 20
            "APP_DUEL_ONE_ROW_SCROLL" -> 21
            "APP_SKU_ONE_ROW_TWO_WATERFALL" -> 14
            "APP_SKU_ONE_ROW_TWO_MORE" -> 15
            "APP_SKU_POOL_ONE_ROW_TWO_WATERFALL" -> 16
            "APP_IMAGE_ONE_ROW_ONE_NEW_TOP",
            "APP_IMAGE_ONE_ROW_ONE_NEW_PNG" -> 26
            "APP_ONE_ROW_SCROLL_BLOCK",
            "APP_ONE_ROW_SCROLL_RECTANGLE" -> 29
            "APP_NEW_USER_SKU_WATERFALL" -> 25
            "APP_SKU_ONE_ROW_TWO_SCROLL" -> 12
            "APP_PAGE_ONE_ROW_SCROLL_WITH_BACK" -> 28
            "APP_SKU_ONE_ROW_SCROLL_NEW" -> 30
            "APP_ORDER_AGAIN" -> 31
            "APP_ONE_ROW_SCROLL_PROMOTION" -> 32
            "APP_CATEGORY_NEW_THREE" -> 33
            "APP_CATEGORY_NEW_FOUR" -> 34
            "TEXT_ONE_ROW_ONE_NEW" -> 35
            "APP_COUPON_ACT_MANUAL" -> 36
            else -> super.getItemViewType(position)
        }
    }
}


/**
 * With a null receiver, time is compared with null, so the result is true only when time is also
 * null. Otherwise time must equal lastRefreshTime.
 */
fun HomeAdapterRefreshTime?.sameTime(time: String?): Boolean {
    return time == this?.lastRefreshTime
}

/**
 * The exact negation of sameTime, including the null-receiver case.
 */
fun HomeAdapterRefreshTime?.notSameTime(time: String?): Boolean {
    return !sameTime(time)
}
