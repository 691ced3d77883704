/*
 * Shows the deals tab: a refreshable list of floors loaded from the deals API, with a search bar
 * whose default word follows the tab chosen in the list's header. init merges pull-to-refresh and
 * the state view's retry into one stream, which starts with one load right away. Each emission
 * stamps the adapter's refresh time and calls fetchData, which fills the adapter and sets the
 * ab-test value that later tracking reads. Tabs confirmed in the adapter pass their deals id to
 * the search view and to getSearchDefaultWord.
 */
package com.jd.mca.deals

import android.annotation.SuppressLint
import android.view.View
import androidx.core.view.updatePadding
import androidx.recyclerview.widget.LinearLayoutManager
import com.jd.mca.R
import com.jd.mca.api.ApiFactory
import com.jd.mca.base.BaseActivity
import com.jd.mca.base.BaseNavigationFragment
import com.jd.mca.databinding.FragmentMainDealsBinding
import com.jd.mca.deals.adapter.DealsAdapter
import com.jd.mca.home.widget.HomeRefreshMockHeaderView
import com.jd.mca.util.CommonUtil
import com.jd.mca.util.RxUtil
import com.jd.mca.util.jd.JDAnalytics
import com.jd.mca.widget.stateview.State
import com.jd.mca.widget.stateview.StateView
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable

class DealsFragment : BaseNavigationFragment<FragmentMainDealsBinding>(
        R.layout.fragment_main_deals,
        R.id.deals_fragment_wrap,
        "deals",
        mStatusBarTheme = BaseNavigationFragment.Theme.LIGHT
) {
    companion object {
        fun newInstance(): DealsFragment {
            return DealsFragment()
        }
    }

    /**
     * Set just before a floor request starts and cleared when its response arrives.
     */
    var requestData = false

    /**
     * Lazy because it reads mBinding, so it must not be touched before the view is bound.
     */
    private val mAdapter by lazy {
        DealsAdapter(childFragmentManager, mBinding.dealsRecyclerview, mBinding.dealsScrollLayout)
    }
    /**
     * Holds the last word received, so a tab whose response has no words keeps showing the
     * previous word.
     */
    private var mSearchDefaultWord = ""

    override fun initBinding(view: View): FragmentMainDealsBinding {
        return FragmentMainDealsBinding.bind(view)
    }

    @SuppressLint("CheckResult")
    override fun init() {
        // Adds the status bar height to the existing top padding so the title sits below the
        // status bar.
        mBinding.dealsTitleLayout.updatePadding(top = mBinding.dealsTitleLayout.paddingTop + statusBarHeight)
        mBinding.dealsRefreshLayout.setRefreshHeader(HomeRefreshMockHeaderView(requireContext()).apply {
            this.setRealRefreshHeader(mBinding.dealsRefreshHeaderView)
        })
        val stateView = StateView(requireContext())
        mAdapter.setStateView(stateView)
        mBinding.dealsRecyclerview.adapter = mAdapter
        mBinding.dealsRecyclerview.layoutManager = LinearLayoutManager(context)

        // Pull-to-refresh maps to false and retry maps to true; startWithItem(true) makes the
        // first load run as soon as init subscribes.
        Observable.mergeArray(
            mBinding.dealsRefreshLayout.refreshes().map { false },
            stateView.onRetrySubject().map { true }
        )
                .observeOn(AndroidSchedulers.mainThread())
                .startWithItem(true)
                .to(RxUtil.autoDispose(this)).subscribe {
                    // Stamped before every load so the adapter knows when the data was last
                    // requested.
                    mAdapter.refreshTime = System.currentTimeMillis()
                    fetchData(it)
                }

        mBinding.dealsSearchView.source = "deals"

        mAdapter.onDealsTabConfirm().to(RxUtil.autoDispose(this)).subscribe {
            mBinding.dealsSearchView.setDealsId(it)
            getSearchDefaultWord(it)
        }

    }

    /**
     * Loads through the refresh layout, so the request comes from the same stream as a manual
     * pull.
     */
    override fun reload() {
        mBinding.dealsRefreshLayout.autoRefresh()
    }

    @SuppressLint("CheckResult")
    private fun fetchData(refresh: Boolean) {

        // Clears any earlier error state before the new request.
        mAdapter.updateState(State.SuccessState)

        //刷新或列表为空时显示loading
        if (refresh || mAdapter.isEmpty()) {
            (context as BaseActivity<*>).showLoading()
        }

        requestData = true
        traceNetworkStart()

        ApiFactory.getInstance().getDealsFloor()
            .doOnNext {
                (context as BaseActivity<*>).dismissLoading()
            }
            .to(RxUtil.autoDispose(this))
            .subscribe {

                // Ends the pull animation on both the success and the empty-body paths.
                mBinding.dealsRefreshLayout.finishRefresh()
                traceNetworkStop()
                (context as BaseActivity<*>).dismissLoading()
                requestData = false

                // A missing or empty body counts as failure: the server's errorMsg is shown, or
                // the generic network tip when that is null.
                if (!(it.data?.body.isNullOrEmpty())) {
                    setMWarehouseId(CommonUtil.warehouseId)
                    initViewPortBottom()

                    val body = it.data?.body.orEmpty()
                    // The APP_PAGE_GLOBAL floor carries page settings; without it, or without a
                    // deals ab value, the test group falls back to "A".
                    val entity = body.firstOrNull { it.name == "APP_PAGE_GLOBAL" }
                    val abTest = entity?.value?.abTestFloor?.dealsAbTest ?: "A"
                    mAdapter.abTest = abTest
                    mBinding.dealsSearchView.trackParams = mapOf("search" to "deals", "abTest27" to abTest)

                    (context as BaseActivity<*>).showLoading()
                    mBinding.dealsSearchLayout.visibility = View.VISIBLE
                    mBinding.fragmentMainDeals.setBackgroundResource(R.color.white)

                    // The whole body, including the APP_PAGE_GLOBAL floor, is handed to the
                    // adapter.
                    val data = body.toMutableList()

                    mAdapter.setDataSet(data)
                    mAdapter.updateState(State.SuccessState)

                    (context as BaseActivity<*>).dismissLoading()
                } else {
                    mAdapter.updateState(State.ErrorState(it.errorMsg ?: getString(R.string.error_network_tips)))
                }

            }
    }

    /**
     * Records the refresh layout's bottom edge once; 0 means not yet set, so later loads keep the
     * first non-zero value. Any exception is swallowed.
     */
    private fun initViewPortBottom() {
        try {
            if (mAdapter.viewPortBottom == 0) {
                mAdapter.viewPortBottom = mBinding.dealsRefreshLayout.bottom
            }
        } catch (e: Throwable) {

        }
    }

    /**
     * Takes the first word of the list and records an exposure event for it. If no word has ever
     * arrived, the search view gets the deals hint flagged false; otherwise it gets the stored
     * word flagged true.
     */
    @SuppressLint("CheckResult")
    private fun getSearchDefaultWord(dealsId: Long?) {
        //搜索默认词随头部选中的tab变化
        ApiFactory.getInstance().getSearchDefaultWord(dealsId)
            .observeOn(AndroidSchedulers.mainThread())
            .to(RxUtil.autoDispose(this))
            .subscribe { res ->
                res.data?.let { data ->
                    if (!data.list.isNullOrEmpty()) {
                        mSearchDefaultWord = data.list!![0].word
                        JDAnalytics.trackEvent(pageId, "mca_search_default_word_Exposure", mapOf(
                            "word" to mSearchDefaultWord,
                            "dataSource" to data.list!![0].dataSource,
                            "dealsId" to "$dealsId",
                            "abTest27" to mAdapter.abTest
                        ))

                    }
                }

                mBinding.dealsSearchView.setData(
                    if (mSearchDefaultWord.isEmpty()) Pair(
                        listOf(getString(R.string.deals_search_hint)),
                        false
                    ) else Pair(listOf(mSearchDefaultWord), true)
                )

            }

    }

}
