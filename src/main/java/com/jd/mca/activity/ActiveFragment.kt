/*
 * Shows a promotional activity page assembled from CMS floors, using the activity id, sku id and
 * search code passed in its arguments. init subscribes one reactive pipeline to several load
 * triggers: the first init signal, pull-to-refresh, retry, logout and adapter countdowns. Each
 * load fetches the page, updates the share buttons, lets makeGlobalTopView size the header and
 * wire its collapse fades, then expands and filters the floors before handing them to CMSAdapter.
 * Side requests may show a sku popup or a prize animation. needRefresh, set when a coupon floor
 * arrives, makes the next resume call reload instead of only resuming the progress view.
 */
package com.jd.mca.activity

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.jakewharton.rxbinding4.material.offsetChanges
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.view.globalLayouts
import com.jd.mca.R
import com.jd.mca.api.ApiFactory
import com.jd.mca.api.body.ActivityPrizeBody
import com.jd.mca.api.body.MiniSkuIdBody
import com.jd.mca.api.entity.ShareInfo
import com.jd.mca.base.BaseActivity
import com.jd.mca.base.BasePageFragment
import com.jd.mca.cms.HomeFloorPageViewModel
import com.jd.mca.cms.adapter.CMSAdapter
import com.jd.mca.components.cms.ActivitySkuBody
import com.jd.mca.components.cms.CMSEntity
import com.jd.mca.databinding.FragmentActivityBinding
import com.jd.mca.product.widget.ProductVariationPopupWindow
import com.jd.mca.share.ShareUtil
import com.jd.mca.util.CommonUtil
import com.jd.mca.util.DialogManagerUtil
import com.jd.mca.util.LoginUtil
import com.jd.mca.util.MemberUtil
import com.jd.mca.util.RxUtil
import com.jd.mca.util.SystemUtil
import com.jd.mca.util.jd.JDAnalytics
import com.jd.mca.widget.ProductSingleSkuPopUpWindow
import com.jd.mca.widget.RefreshHeaderView
import com.jd.mca.widget.stateview.State
import com.jd.mca.widget.stateview.StateView
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.PublishSubject
import kotlin.math.abs

class ActiveFragment :
    BasePageFragment<FragmentActivityBinding>(R.layout.fragment_activity, "specialpage") {
    companion object {
        private const val TAG_ACTIVITY_ID = "TAG_ACTIVITY_ID"
        private const val TAG_TITLE = "TAG_TITLE"
        private const val TAG_SKU_ID = "TAG_SKU_ID"
        private const val TAG_SEARCH_CODE = "TAG_SEARCH_CODE"
        /**
         * Packs the arguments that init reads back by the same keys; a missing key later falls
         * back to an empty string or 0.
         */
        fun newInstance(
            id: String,
            title: String,
            isShare: Boolean,
            skuId: Long,
            searchCode: String? = null
        ) =
            ActiveFragment().apply {
                arguments = Bundle().apply {
                    putString(TAG_ACTIVITY_ID, id)
                    putLong(TAG_SKU_ID, skuId)
                    putString(TAG_TITLE, title)
                    putString(TAG_SEARCH_CODE, searchCode)
                }
            }
    }

    /**
     * True only while the global floor carries images; both the header-move stream and the app bar
     * offset stream check it, so a later non-immersive load quietly stops the offset-driven fades.
     */
    var isImmersive = false
    private var mShare: ShareInfo? = null
    /**
     * Set by a coupon floor during a load and cleared after the resume-triggered reload; while it
     * is set, logout events do not start a second load.
     */
    private var needRefresh = false// reload on the next resume
    /**
     * Flipped each time the mini sku popup is shown, so the popup request in init runs only while
     * this is false.
     */
    private var popupWindowShowed = false

    private var skuId = 0L
    private var searchCode: String = ""

    /**
     * These lazies call requireContext, so they must first be touched only while the fragment is
     * attached.
     */
    private val mProductVariationPopUpWindow by lazy {
        ProductVariationPopupWindow(requireContext(), "specialpage")
    }

    private val mCouponDialog by lazy {
        ActiveCouponDialog(requireContext())
    }

    private val mProductSingleSkuPopUpWindow by lazy {
        ProductSingleSkuPopUpWindow(requireContext(), "specialpage")
    }

    private val stateView by lazy { StateView(requireContext()) }

    enum class AppBarState {
        EXPANDED, COLLAPSED, IDLE
    }

    /**
     * Refreshed from promotionProgressView after every load and whenever that view reports a track
     * map change.
     */
    var mTrackMap: Map<String, String?> = mutableMapOf()

    private var id = ""

    /**
     * Tracks the last app bar position so the header video is paused only on the transition into
     * COLLAPSED, not on every further offset.
     */
    private var mCurrentState = AppBarState.IDLE

    /**
     * Kept so each new load can dispose the previous offset subscription before making another;
     * otherwise repeated loads would stack listeners on the same app bar.
     */
    private var offsetDisposable: Disposable? = null

    /**
     * A PublishSubject does not replay, so the single emission at the end of init reaches the load
     * pipeline only because that pipeline subscribes earlier in init.
     */
    private val initSubject: PublishSubject<Unit> = PublishSubject.create()

    /**
     * Lazy so it captures id and searchCode: it is first touched inside init, after both fields
     * are read from the arguments.
     */
    private val cmsAdapter: CMSAdapter by lazy {
        CMSAdapter(requireActivity().supportFragmentManager, mBinding.rvActivity, mBinding.nlActivity).apply {
            activityId = id
            activitySearchCode = searchCode
        }
    }

    /**
     * Scoped to this fragment, so floor paging state lives as long as the fragment's
     * ViewModelStore.
     */
    private val mFloorPageViewModel: HomeFloorPageViewModel by lazy { ViewModelProvider(this).get(
        HomeFloorPageViewModel::class.java) }

    private fun share(shareInfo: ShareInfo) {
        JDAnalytics.trackEvent(pageId, "activitypage_share", mapOf("activeID" to id))
        ShareUtil.share(shareInfo, requireContext(), pageId, "activitypage_sharemenu", mutableMapOf())
    }

    /**
     * Records the refresh view's bottom once, only while the adapter still holds 0; any exception
     * while reading it is swallowed and the value stays 0 for the next attempt.
     */
    private fun initHomeViewPortBottom() {
        try {
            if (cmsAdapter.viewPortBottom == 0) {
                cmsAdapter.viewPortBottom = mBinding.refreshView.bottom
            }
        } catch (ignore: Throwable) {}
    }

    /**
     * Uses only the first APP_PAGE_GLOBAL floor; if none exists, the header layout and alphas keep
     * whatever an earlier load set.
     */
    private fun makeGlobalTopView(rawData: List<CMSEntity>) {
        rawData.firstOrNull{it.name == "APP_PAGE_GLOBAL"}?.let {
            // The progress view is fed only when the activity id parses as a Long; its bar shows
            // only if the floor asks for it.
            id.toLongOrNull()?.let { activeId ->
                mBinding.promotionProgressView.setData(0, activeId, show = it.value?.showProgressBar ?: false)
            }
            isImmersive = it.value?.images?.isNotEmpty() ?: false
            if (isImmersive) {
                val image = it.value?.images?.get(0)
                (mBinding.refreshView.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    topMargin = 0
                }.run {
                    mBinding.refreshView.layoutParams = this
                }
                (mBinding.globalTopView.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    width = ViewGroup.MarginLayoutParams.MATCH_PARENT
                    // Height follows the image aspect ratio across the screen width, defaulting to
                    // 3:4 without sizes; e.g. width 1080 with no sizes gives 1080 * 3 / 4 = 810,
                    // and it never drops below minimumHeight + 1.
                    height = (SystemUtil.getScreenWidth(requireContext()) * (image?.baseHeight ?: 3.0f) / (image?.baseWidth ?: 4.0f)).toInt().coerceAtLeast(mBinding.ctlActivity.minimumHeight + 1)
                }.run {
                    mBinding.globalTopView.layoutParams = this
                }
                mBinding.globalTopView.setData(image, id,it.id.toString() ,it.floorName)
                // A true systemColor selects the LIGHT status bar theme, false selects DARK, and
                // null leaves the theme unchanged.
                it.value?.systemColor?.let { dark ->
                    if (dark) {
                        mStatusBarTheme = Theme.LIGHT
                        statusBarTheme = Theme.LIGHT
                    } else {
                        mStatusBarTheme = Theme.DARK
                        statusBarTheme = Theme.DARK
                    }
                }
                offsetDisposable?.dispose()
                // Waits for the first global layout so minimumHeight and totalScrollRange are
                // measured; startWithItem(0) then applies the expanded alphas at once, before any
                // scroll.
                offsetDisposable = mBinding.ablActivity.globalLayouts()
                    .take(1)
                    .switchMap {
                        mBinding.ablActivity.offsetChanges()
                            .startWithItem(0)
                            .filter { isImmersive }
                    }.doOnNext { offset ->
                        val degree = abs(offset.toFloat()) / mBinding.ctlActivity.minimumHeight
                        mBinding.tvTitle.alpha = degree
                        mBinding.vStatusBar.alpha = degree
                        mBinding.backImageview.alpha = degree
                        mBinding.backImageviewCollapsed.alpha = 1 - degree
                        mBinding.ivShare.alpha = degree
                        mBinding.ivShareCollapsed.alpha = 1 - degree
                    }
                    .to(RxUtil.autoDispose(this))
                    .subscribe { offset ->
                        when {
                            // Offset 0 means fully expanded, an absolute offset of at least
                            // totalScrollRange means fully collapsed, and anything between counts
                            // as IDLE.
                            offset == 0 -> {
                                mCurrentState = AppBarState.EXPANDED
                            }
                            abs(offset) >= mBinding.ablActivity.totalScrollRange -> {
                                if (mCurrentState != AppBarState.COLLAPSED) {
                                    mBinding.globalTopView.pauseVideo()
                                }
                                mCurrentState = AppBarState.COLLAPSED
                            }
                            else -> {
                                mCurrentState = AppBarState.IDLE
                            }
                        }
                    }
            } else {
                (mBinding.refreshView.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    topMargin = statusBarHeight
                }.run {
                    mBinding.refreshView.layoutParams = this
                }
                (mBinding.globalTopView.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    width = ViewGroup.MarginLayoutParams.MATCH_PARENT
                    height = mBinding.ctlActivity.minimumHeight + 1
                }.run {
                    mBinding.globalTopView.layoutParams = this
                }
                mBinding.backImageviewCollapsed.alpha = 0F
                mBinding.ivShareCollapsed.alpha = 0F
                mBinding.backImageview.alpha = 1F
                mBinding.ivShare.alpha = 1F
                mBinding.tvTitle.alpha = 1F
            }
        }
    }

    /**
     * Order matters: arguments are read first because the adapter lazy and the requests use them,
     * and the first load is triggered only after the adapter and layout manager are in place.
     */
    override fun init() {
        mStatusBarTheme = Theme.LIGHT
        id = arguments?.getString(TAG_ACTIVITY_ID) ?: ""
        // getLong returns 0 for a missing key, so 0 doubles as "no sku" throughout this page.
        skuId = arguments?.getLong(TAG_SKU_ID) ?: 0L
        searchCode = arguments?.getString(TAG_SEARCH_CODE) ?: ""

        pageParams["activeID"] = id
        pageParams["skuID"] = skuId.toString()
        pageParams["keyword"] = searchCode

        mBinding.tvTitle.text = arguments?.getString(TAG_TITLE) ?: ""
        // Sets a header only when none exists, but the cast below assumes the header is a
        // RefreshHeaderView.
        if (mBinding.refreshView.refreshHeader == null) {
            mBinding.refreshView.setRefreshHeader(RefreshHeaderView(requireContext()))
        }
        (mBinding.refreshView.refreshHeader as RefreshHeaderView).setBackGroundColorResource(R.color.white)
        // Outside immersive mode the title bar follows the pull-down distance via its top margin;
        // distinctUntilChanged skips layout updates for repeated offsets.
        mBinding.refreshView
            .headerMoves()
            .filter { !isImmersive }
            .map { it.offset }
            .distinctUntilChanged()
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {
                (mBinding.clTitleBar.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    topMargin = it
                }.run {
                    mBinding.clTitleBar.layoutParams = this
                }
            }
        (mBinding.vStatusBar.layoutParams as ViewGroup.MarginLayoutParams).apply {
            height = statusBarHeight
        }.run {
            mBinding.vStatusBar.layoutParams = this
        }

        // Only when a sku id was passed: the variation popup is used if the sku has color and size
        // info, otherwise the single-product popup, and nothing shows if the view is gone.
        if (skuId != 0L && !popupWindowShowed) {
            ApiFactory.getInstance().getMiniSkuDetail(MiniSkuIdBody(skuId, null)).to(
                RxUtil.autoDispose(context as LifecycleOwner)
            ).subscribe {colorResultEntity->
                colorResultEntity.data?.run {
                    if (spuSaleAttrInfo?.colorSizeInfos?.isNotEmpty() == true) {
                        this@ActiveFragment.view?.let { view ->
                            mProductVariationPopUpWindow.showMiniSku(view, requireContext(), this)
                        }
                    } else {
                        this@ActiveFragment.view?.let {
                            mProductSingleSkuPopUpWindow.showSingleProduct(it, this)
                        }
                    }
                    popupWindowShowed = !popupWindowShowed
                }
            }
        }

        // Only for a logged-in user with a numeric activity id; the prize animation is shown when
        // the response has more than 4 sections.
        if (CommonUtil.isLogin()) {
            id.toLongOrNull()?.let { actId ->
                ApiFactory.getInstance().getActivityPrizeList(ActivityPrizeBody(0, actId, 0L)).to(
                    RxUtil.autoDispose(context as LifecycleOwner)).subscribe { colorResultEntity->
                    colorResultEntity.data?.let { data ->
                        if ((data.sections?.size ?: 0) > 4) {
                            (context as? BaseActivity<*>)?.showActivityPrizeAnimation(data, 0, id.toLong())
                        }
                    }
                }
            }
        }

        // A pending refresh reloads the page on resume or back-stack return; otherwise only the
        // progress view is told to resume.
        Observable.merge(resumes(), onBackStackResume()).to(RxUtil.autoDispose(this)).subscribe {
            if (needRefresh) {
                reload()
                needRefresh = false
            } else {
                mBinding.promotionProgressView.onResume()
            }
        }


        // Each trigger maps to whether a loading dialog should appear; pull-to-refresh maps to
        // false because the refresh header already shows progress.
        Observable.mergeArray(
            LoginUtil.logoutStateChanged().map { true }.filter { !needRefresh },
            mBinding.refreshView.refreshes().map { false },
            initSubject.map { true },
            stateView.onRetrySubject().map { true },
            cmsAdapter.countDownPublish().map { true }
        ).observeOn(AndroidSchedulers.mainThread())
            .doOnNext { withLoading ->
                cmsAdapter.updateState(State.SuccessState)
                if (withLoading) {
                    (context as? BaseActivity<*>)?.run { showLoading() }
                }
            }
            .switchMap {
                // A skuId of 0 is sent as null, meaning no sku filter.
                ApiFactory.getInstance().getActivityPage(ActivitySkuBody(id, if (skuId == 0L) null else skuId))
            }
            .doOnNext {
                cmsAdapter.refreshTime = System.currentTimeMillis()
                // Ends the pull-to-refresh animation as soon as a response arrives, before any
                // floor processing.
                mBinding.refreshView.finishRefresh()
            }
            .switchMap {
                // Share buttons show only for a non-empty share link; when hidden, mShare still
                // holds the previous load's share info.
                val cmsFloorList = it.data?.cmsFloorList ?: emptyList()
                if (it.data?.shareButton?.shareLink?.isNotEmpty() == true) {
                    mShare = it.data?.shareButton
                    mBinding.ivShare.visibility = View.VISIBLE
                    mBinding.ivShareCollapsed.visibility = View.VISIBLE
                } else {
                    mBinding.ivShare.visibility = View.GONE
                    mBinding.ivShareCollapsed.visibility = View.GONE
                }
                Observable.just(cmsFloorList)
            }
            .map {
                // Builds the list the adapter renders; an empty floor list skips header setup and
                // passes through unchanged.
                if (it.isNotEmpty()) {
                    makeGlobalTopView(it)
                    val newRawList = mutableListOf<CMSEntity>()
                    it.forEachIndexed { index: Int, cmsEntity: CMSEntity ->
                        if (cmsEntity.name == "APP_COUPON_ACT") {
                            needRefresh = true
                            mBinding.ivShare.visibility = View.GONE
                            mBinding.ivShareCollapsed.visibility = View.GONE
                            cmsEntity.value?.let { value ->
                                when {
                                    // The dialog opens when the floor asks for a notification, or
                                    // when the user is logged out, and only if it is not already
                                    // showing and this fragment is on top; otherwise, with no
                                    // dialog showing, the register-with-code flag is cleared and a
                                    // dialog update is requested.
                                    value.notification && !mCouponDialog.isShowing && fragmentOnTop() -> {
                                        mCouponDialog.updateWindow(true, value.searchCodeCoupon, searchCode)
                                        mCouponDialog.show()

                                        JDAnalytics.trackEvent("specialpage", "mca_specialpage_Exposure_code_popup", mapOf("is_log" to if (CommonUtil.isLogin(context)) 1 else 0,"batch_id" to value.coupon?.batchId.toString()))

                                    }
                                    !CommonUtil.isLogin(context) && !mCouponDialog.isShowing && fragmentOnTop() -> {
                                        mCouponDialog.updateWindow(false, value.searchCodeCoupon, searchCode)
                                        mCouponDialog.show()

                                        JDAnalytics.trackEvent("specialpage", "mca_specialpage_Exposure_code_popup", mapOf("is_log" to if (CommonUtil.isLogin(context)) 1 else 0,"batch_id" to value.coupon?.batchId.toString()))

                                    }
                                    else -> {
                                        if (!mCouponDialog.isShowing) {
                                            CommonUtil.setJumpFromRegisterWithCode(false)
                                            DialogManagerUtil.requestUpdate()
                                        }
                                    }
                                }
                            }
                        } else if (cmsEntity.name == "APP_SKU_ONE_ROW_TWO_SCROLL"){
                            // Expands this floor into one entry per sku that shares the parent's
                            // index; e.g. a floor at index 5 with 3 skus yields three entries with
                            // sku indexes 0, 1 and 2.
                            cmsEntity.value?.skus?.forEachIndexed { skuIndex, skuDetail ->
                                newRawList.add(CMSEntity(cmsEntity.name, null, index, skuDetail, skuIndex, true, cmsEntity.id, cmsEntity.showPromotion, cmsEntity.floorName))
                            }
                            // A load-more entry is appended, and the floor's paging registered
                            // with the view model, only for a positive floor id with more than one
                            // page.
                            if (cmsEntity.id > 0 && (cmsEntity.value?.totalPage ?: 0) > 1) {
                                newRawList.add(mFloorPageViewModel.create1row2LoadMoreHomeEntity(cmsEntity, index))
                                mFloorPageViewModel.initFloorInfo(cmsEntity.id, cmsEntity.value?.totalPage ?: 0, index, cmsEntity.value?.skus?.size ?: 0, cmsEntity.value?.skuPool)
                            }
                        } else {
                            // Other floors are kept as they are, tagged with their position and
                            // marked changed so the adapter rebinds them.
                            cmsEntity.innerIndex = index
                            cmsEntity.innerIsDataChanged = true
                            newRawList.add(cmsEntity)
                        }
                    }
                    // Keeps only floors whose required content is present; any name not listed,
                    // including APP_PAGE_GLOBAL, is dropped, as its data was consumed by
                    // makeGlobalTopView.
                    newRawList.filter {
                        val images = it.value?.images ?: emptyList()
                        when (it.name) {
                            "APP_SKU_POOL_ONE_ROW_TWO_WATERFALL" -> {
                                it.value?.skuPoolList?.isNotEmpty() == true
                            }
                            "APP_SKU_ONE_ROW_TWO_SCROLL" -> {
                                it.innerSkuItem != null
                            }
                            "APP_SKU_ONE_ROW_SCROLL" -> {
                                it.value?.skus?.isNotEmpty() == true
                            }
                            "APP_SKU_ONE_ROW_TWO_MORE" -> {
                                true
                            }
                            "APP_DUEL_ONE_ROW_SCROLL" -> {
                                it.value?.dealContents?.isNotEmpty() == true
                            }
                            "APP_CATEGORY", "APP_CATEGORY_NEW" -> {
                                it.value?.catList?.let { list ->
                                    list.isNotEmpty() && images.isNotEmpty()
                                } ?: false
                            }
                            "APP_ONE_ROW_TWO" -> {
                                it.value?.channels?.isNotEmpty() == true
                            }
                            "APP_FLASH_ONE_ROW_NEW" -> {
                                it.value?.flashSales?.isNotEmpty() == true
                            }
                            "APP_COUPON_ACT_MANUAL" -> {
                                it.value?.couponList?.isNotEmpty() == true
                            }
                            "APP_SKU_ONE_ROW_TWO_WATERFALL" -> {
                                it.value?.skus?.isNotEmpty() == true
                            }
                            "TEXT_ONE_ROW_ONE" -> {
                                it.value?.textContent?.let { text ->
                                    text.length > 0
                                } ?: false
                            }
                            "APP_IMAGE_ONE_ROW_THREE", "APP_IMAGE_ONE_ROW_TWO", "APP_MEMBER_BANNER",
                            "APP_BANNER", "APP_CAT_ONE_ROW_TWO", "APP_IMAGE_ONE_ROW_ONE_MEDIUM",
                            "APP_IMAGE_ONE_ROW_ONE_LARGE", "APP_IMAGE_ONE_ROW_ONE_SMALL",
                            "APP_CAT_ONE_ROW_THREE" -> {
                                if (images.isNotEmpty()) {
                                    if (it.name == "APP_MEMBER_BANNER") {
                                        // Side effect inside the filter: the first member banner
                                        // image is stored through MemberUtil each time such a
                                        // floor passes.
                                        MemberUtil.setMemberBannerImage(null, images[0].imgUrl)
                                    }
                                    true
                                } else {
                                    false
                                }
                            }
                            else -> {
                                false
                            }
                        }
                    }
                } else {
                    it
                }
            }
            .to(RxUtil.autoDispose(this))
            .subscribe {
                // Non-empty results replace the adapter data; an empty result shows the network
                // error only when nothing is displayed yet, otherwise the old floors stay.
                mTrackMap = mBinding.promotionProgressView.trackMap
                initHomeViewPortBottom()
                if (it.isNotEmpty()) {
                    cmsAdapter.updateState(State.SuccessState)
                    cmsAdapter.setDataSet(it)
                } else if (cmsAdapter.isEmpty()) {
                    cmsAdapter.updateState(State.ErrorState(getString(R.string.error_network_tips)), true)
                } else {
                    cmsAdapter.updateState(State.SuccessState)
                }
                (context as? BaseActivity<*>)?.run { dismissLoading() }
            }

        // take(1) lets the back tap fire once, so repeated taps cannot emit the back event twice.
        mBinding.backImageview.clicks().take(1).to(RxUtil.autoDispose(this))
            .subscribe { mBackClickSubject.onNext(this) }
        mBinding.promotionProgressView.onTrackMapChange().to(RxUtil.autoDispose(this)).subscribe {
            mTrackMap = mBinding.promotionProgressView.trackMap
        }
        // singleClick(1000) limits sharing to one tap per second, and nothing happens until a load
        // has provided share info.
        mBinding.ivShare.clicks().compose(
            RxUtil.singleClick(
                1000
            )
        ).to(RxUtil.autoDispose(this))
            .subscribe {
                mShare?.run {
                    share(this)
                }
            }
        cmsAdapter.setStateView(stateView)
        mBinding.rvActivity.adapter = cmsAdapter
        // Two-column grid, with the span lookup below deciding per row whether an item fills both
        // columns.
        mBinding.rvActivity.layoutManager =
            GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        // view type 12 takes one of the two columns, all others the full row
                        return if (cmsAdapter.getItemViewType(position) == 12) {
                            1
                        } else {
                            2
                        }
                    }
                }
            }
        // Fires the first page load through the pipeline subscribed above.
        initSubject.onNext(Unit)
    }

    /**
     * Reloads through the refresh view's automatic refresh rather than calling the API directly.
     */
    override fun reload() {
        mBinding.refreshView.autoRefresh()
    }

    override fun initBinding(view: View): FragmentActivityBinding {
        return FragmentActivityBinding.bind(view)
    }
}
