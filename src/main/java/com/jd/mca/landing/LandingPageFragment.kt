/*
 * Shows a landing page for one SKU. It reads the SKU id from its arguments, fetches the landing
 * data and builds an ordered list of modules for LandingAdapter. The list holds the main SKU, then
 * similar products, then a title row and a waterfall filled from a second recommend request. init
 * connects the adapter to the state view and calls initView, which wires the click handlers, the
 * recycler and the refresh/retry stream, then starts the first fetch. abTest and shareInfo are
 * filled from each response and read later by the share click handler.
 */
package com.jd.mca.landing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager

import com.jakewharton.rxbinding4.view.clicks
import com.jd.mca.R
import com.jd.mca.api.ApiFactory
import com.jd.mca.api.entity.AggregateSku
import com.jd.mca.api.entity.ConstructorRecommendParams
import com.jd.mca.api.entity.LandingModuleEntity
import com.jd.mca.api.entity.ShareInfo
import com.jd.mca.base.BaseActivity
import com.jd.mca.base.BasePageFragment
import com.jd.mca.databinding.FragmentLandingPageBinding
import com.jd.mca.landing.adapter.LandingAdapter
import com.jd.mca.landing.adapter.LandingPageModuleEnum
import com.jd.mca.landing.widget.LandingPageNewUserDialog
import com.jd.mca.share.ShareUtil
import com.jd.mca.util.AppDialogUtil
import com.jd.mca.util.CommonUtil
import com.jd.mca.util.RxUtil
import com.jd.mca.util.analytics.ConstructorUtil
import com.jd.mca.util.jd.JDAnalytics
import com.jd.mca.widget.stateview.State
import com.jd.mca.widget.stateview.StateView

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable

/**
 * The second constructor argument is the page id; the same literal is used in the share tracking
 * event.
 */
class LandingPageFragment : BasePageFragment<FragmentLandingPageBinding>(R.layout.fragment_landing_page, "skulandingpage") {


    /**
     * Stays empty until a response arrives; it is sent as "abTest10" in share tracking.
     */
    private var abTest = ""
    private lateinit var viewBinding: FragmentLandingPageBinding
    /**
     * The lazy initializer reads viewBinding, so the first access must come after onCreateView has
     * assigned it, or the lateinit access throws.
     */
    internal val mAdapter: LandingAdapter by lazy { LandingAdapter(childFragmentManager, viewBinding.landingRecyclerview,viewBinding.landingScrollLayout) }

    private val stateView by lazy { StateView(requireContext()) }
    /**
     * Set only when a response carries a non-empty share link; while it is null, tapping share
     * only sends the tracking event.
     */
    private var shareInfo: ShareInfo? = null

    /**
     * Holds 0 when no SKU id was passed; the request and all tracking then use 0.
     */
    private var skuId: Long = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = FragmentLandingPageBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun init() {
        mAdapter.setStateView(stateView)
        // Bundle.getLong returns 0 for a missing key, so the elvis fallback matters only when
        // arguments itself is null.
        skuId = arguments?.getLong("TAG_SKU_ID") ?: 0
        initView()
    }

    /**
     * Starts the refresh layout's own refresh rather than calling fetchData directly.
     */
    override fun reload() {
        viewBinding.landingRefreshLayout.autoRefresh()
    }
    override fun initBinding(view: View): FragmentLandingPageBinding
            = FragmentLandingPageBinding.bind(view)

    private fun initView() {
        // The safe call skips this when pageParams is null.
        pageParams?.put("mainSkuID",skuId.toString())
        // The params object is assigned back because changing its height alone does not make the
        // view re-layout.
        viewBinding.vStatusBar.layoutParams.also {
            it.height = statusBarHeight
            viewBinding.vStatusBar.layoutParams = it
        }
        // The subscription is tied to the host activity's lifecycle through the context cast, so
        // the host must be a LifecycleOwner.
        viewBinding.shareImageview.clicks().compose(RxUtil.singleClick()).to(RxUtil.autoDispose(context as LifecycleOwner)).subscribe{
            JDAnalytics.trackEvent("skulandingpage", "skulandingpage_share", mapOf("mainSkuID" to skuId.toString(),"abTest10" to abTest))
            shareInfo?.let {
                ShareUtil.share(it, context,pageId,"skulandingpage_sharemenu",mutableMapOf("mainSkuID" to skuId.toString(),"abTest10" to abTest))
            }
        }
        viewBinding.backImageview.clicks().compose(RxUtil.singleClick()).to(RxUtil.autoDispose(context as LifecycleOwner)).subscribe{
            // Emits this fragment on the base class's back subject instead of closing anything
            // itself.
            mBackClickSubject.onNext(this)
        }
        viewBinding.landingRecyclerview.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        viewBinding.landingRecyclerview.adapter = mAdapter
        // The first load passes false, so the new-user popup may be considered only on this call
        // and on state-view retries.
        fetchData(false)
        // pull-to-refresh reloads as a refresh, retry from the state view as a first load
        Observable.mergeArray(
            viewBinding.landingRefreshLayout.refreshes().map { true },
            stateView.onRetrySubject().map { false })
            .observeOn(AndroidSchedulers.mainThread())
            .to(RxUtil.autoDispose(this))
            .subscribe {
                fetchData(it)
            }
        // The adapter decides when the back-to-top button is visible; this handler only applies
        // its boolean.
        mAdapter.getWaterfallBackTopSubject().to(RxUtil.autoDispose(this)).subscribe {
            viewBinding.ivHomeBackToTop.visibility = if (it) View.VISIBLE else View.GONE
        }
        viewBinding.ivHomeBackToTop.clicks().compose(RxUtil.singleClick()).to(RxUtil.autoDispose(context as LifecycleOwner)).subscribe {
            // The waterfall position is read before scrolling, so the event records where the user
            // was.
            JDAnalytics.trackEvent(pageId, "skulandingpage_Click_backToTop", mapOf("positionNumber" to mAdapter.getWaterfallPosition().toString()))
            viewBinding.landingRecyclerview.scrollToPosition(0)
            viewBinding.ivHomeBackToTop.visibility = View.GONE
        }
    }

    private fun fetchData(refresh: Boolean) {
        // The loading overlay appears only while the adapter has no content, so a pull-to-refresh
        // over a filled list shows none.
        if (mAdapter.isEmpty())
            (context as BaseActivity<*>).showLoading()
        ApiFactory.instance.getDetailSkuLanding(skuId)
            .to(RxUtil.autoDispose(this))
            .subscribe {
                // When data is null, the elvis branch at the end finishes the refresh and shows an
                // error state instead.
                it.data?.let { data ->
                    mAdapter.abTest = data.abTest
                    abTest = data.abTest
                    mAdapter.mainSkuID = skuId
                    viewBinding.landingRefreshLayout.finishRefresh()
                    viewBinding.tvTitle.text = data.title
                    // The share icon is made visible here but is never hidden on this path.
                    data.shareButton?.let { shareButton ->
                        if (!shareButton.shareLink.isNullOrEmpty()) {
                            viewBinding.shareImageview.visibility = View.VISIBLE
                            shareInfo = shareButton
                        }
                    }
                    // new-user popup only on the first load and when no higher-priority dialog is showing
                    if (!refresh) {
                        data.newUserPopUp?.let { urlResource ->
                            if (!urlResource.imageUrl.isNullOrEmpty()) {
                                // The popup is built only when its priority is strictly higher
                                // than that of the dialog currently showing; equal priorities
                                // suppress it.
                                if (AppDialogUtil.getPriority("landing_page_dialog") > AppDialogUtil.getPriority(
                                        CommonUtil.getCurrentShowDialog()
                                    )) {
                                    LandingPageNewUserDialog(requireContext()).apply {
                                        init(urlResource.imageUrl, urlResource.jumpUrl)
                                        trackParams = mapOf("url" to urlResource.jumpUrl,"mainSkuID" to skuId.toString(),"abTest10" to data.abTest)
                                    }
                                }
                            }
                        }
                    }
                    // Modules are added in display order: main SKU, similar products, then a title
                    // and a waterfall when recommendations exist.
                    val landingModuleList = arrayListOf<LandingModuleEntity>()
                    data.mainSkuModule?.let {
                        it.floorId = LandingPageModuleEnum.MAIN_SKU
                        landingModuleList.add(it)
                    }
                    data.similarProductModule?.let {
                        it.floorId = LandingPageModuleEnum.SIMILAR_PRODUCT
                        landingModuleList.add(it)
                    }
                    // waterfall module is filled from the common recommend feed
                    if (data.waterFallsModule != null && !data.waterFallsModule?.value?.title.isNullOrEmpty()) {
                        // Always requests page 1 of the common recommend feed.
                        ApiFactory.instance.getCommonRecommend(1)
                            .compose(RxUtil.getSchedulerComposer())
                            .to(RxUtil.autoDispose(context as LifecycleOwner))
                            .subscribe { recommendResultEntity ->
                                run {
                                    recommendResultEntity.data?.let { recommend ->
                                        recommend.pageList?.map {
                                            if (!recommend.podID.isNullOrEmpty()) {
                                                it.skuItemVMParams =
                                                    ConstructorRecommendParams(
                                                        recommend.resultID,
                                                        recommend.podID,
                                                        recommend.strategyID,
                                                        recommend.sectionName,
                                                        recommend.variationID,
                                                        recommend.totalNum,
                                                        recommend.page,
                                                        recommend.pageSize
                                                    )
                                            }
                                            it
                                        }?.takeIf { skuList -> skuList.isNotEmpty() }?.let { skuList ->
                                            data.waterFallsModule.value?.skuList = skuList as MutableList<AggregateSku>
                                            data.waterFallsModule.floorId =
                                                LandingPageModuleEnum.WATERFALL
                                            // The title row reuses the waterfall's value object,
                                            // so both rows read the same title and SKU list.
                                            landingModuleList.add(LandingModuleEntity("","",data.waterFallsModule.value,LandingPageModuleEnum.TITLE))
                                            landingModuleList.add(data.waterFallsModule)
                                            if (!recommend.podID.isNullOrEmpty()) {
                                                ConstructorUtil.trackRecommendView(
                                                    recommend.podID,
                                                    skuList.size,
                                                    recommend.page,
                                                    recommend.totalNum,
                                                    recommend.resultID,
                                                    recommend.sectionName
                                                )
                                            }
                                        }
                                    }
                                    // This runs when the second request returns, so dismissLoading
                                    // and SuccessState below are applied before the list is set in
                                    // this branch.
                                    mAdapter.setDataSet(landingModuleList)
                                }
                            }
                    } else {
                        mAdapter.setDataSet(landingModuleList)
                    }
                    (context as BaseActivity<*>).dismissLoading()
                    mAdapter.updateState(State.SuccessState)
                }?: run {
                    // Finishing the refresh here too keeps the pull-to-refresh indicator from
                    // spinning when data is missing.
                    viewBinding.landingRefreshLayout.finishRefresh()
                    (context as BaseActivity<*>).dismissLoading()
                    // The error text comes from the response itself through getMsg.
                    mAdapter.updateState(State.ErrorState(it.getMsg(requireContext())))
                }
            }
    }

    companion object {

        /**
         * Passing no id stores 0, which fetchData then requests as the SKU; the status bar theme
         * is set before the fragment is attached.
         */
        fun newInstance(skuId: Long = 0) = LandingPageFragment().apply {
            mStatusBarTheme = BasePageFragment.Theme.LIGHT
            arguments = Bundle().apply {
                putLong("TAG_SKU_ID", skuId)
            }
        }
    }
}
