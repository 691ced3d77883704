/*
 * Shows the bestseller category page: a scrolling list of ranking categories below a header with
 * title, text and background image, under a title bar that fades in as the header scrolls away.
 * Page loads come from one merged stream of resumes, pull-to-refresh and error-retry triggers,
 * each mapped to a getBestSellerPage request. A response with data fills the title, header, share
 * info and adapter, and sets the result state. Back, share and category-title clicks are each
 * tracked in analytics, then emit on the back subject, open the share sheet, or open the category
 * detail.
 */
package com.jd.mca.bestseller

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding4.view.clicks
import com.jd.mca.R
import com.jd.mca.api.ApiFactory
import com.jd.mca.api.entity.ShareInfo
import com.jd.mca.base.BasePageFragment
import com.jd.mca.bestseller.adapter.BestSellerCategoryAdapter
import com.jd.mca.databinding.BestSellerCategoryHeaderViewBinding
import com.jd.mca.databinding.FragmentBestSellerCategoryBinding
import com.jd.mca.share.ShareUtil
import com.jd.mca.util.BestSellerUtil
import com.jd.mca.util.ImageUtil
import com.jd.mca.util.RxUtil
import com.jd.mca.util.jd.JDAnalytics
import com.jd.mca.widget.stateview.State
import io.reactivex.rxjava3.core.Observable

class BestSellerCategoryFragment :
    BasePageFragment<FragmentBestSellerCategoryBinding>(R.layout.fragment_best_seller_category, pageId = "Bestsellers_Main") {

    /**
     * Set only by a successful load, so share clicks do nothing until then or when the response
     * has no share button.
     */
    private var mShare: ShareInfo? = null
    private val mAdapter = BestSellerCategoryAdapter(emptyList())
    /**
     * Inflated against the RecyclerView's parent for layout params but not attached (false),
     * because the adapter adds it as its header view.
     */
    private val mHeaderBinding by lazy {
        BestSellerCategoryHeaderViewBinding.inflate(
            LayoutInflater.from(context),
            mBinding.rvBestSellerCategory.parent as ViewGroup,
            false
        )
    }

    override fun init() {
        mStatusBarTheme = BasePageFragment.Theme.LIGHT

        mBinding.vStatusBar.updateLayoutParams { height = statusBarHeight }

        mBinding.rvBestSellerCategory.adapter = mAdapter
        mBinding.rvBestSellerCategory.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        mAdapter.setHeaderView(mHeaderBinding.root)

        // Exposure events fire once per init, judged by the visibility set in the layout, not on
        // later visibility changes.
        if (mBinding.backImageview.visibility == View.VISIBLE) {
            JDAnalytics.trackEvent(pageId, "Bestsellers_Main_Back_Expo")
        }
        if (mBinding.shareImageview.visibility == View.VISIBLE) {
            JDAnalytics.trackEvent(pageId, "Bestsellers_Main_Share_Expo")
        }

        // Fade the title bar in as the header scrolls under it
        mBinding.rvBestSellerCategory.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // y is the screen height covered by status bar plus title bar; maxY is how far the
                // header bottom can sit below it.
                val y = statusBarHeight + mBinding.clTitle.height
                val maxY = mHeaderBinding.root.height - y
                var offset = 0
                val area = Rect()
                mHeaderBinding.root.getGlobalVisibleRect(area)
                if (mHeaderBinding.root.isShown) {
                    offset = area.bottom - y
                }
                // Example: status bar 60 and title 140 give y 200; a 600-high header gives maxY
                // 400. Header bottom at 400 gives offset 200, factor 0.5, alpha 0.5; bottom at 600
                // gives alpha 0; a header not shown keeps offset 0, so alpha 1.
                val offsetFactor = offset.toFloat() / maxY
                mBinding.tvTitle.alpha = (1 - offsetFactor)
                mBinding.vStatusBar.alpha = (1 - offsetFactor)
            }
        })

        // A back click is passed on by emitting this fragment on mBackClickSubject, not by
        // finishing anything here.
        mBinding.backImageview.clicks()
            .compose(RxUtil.singleClick())
            .doOnNext { JDAnalytics.trackEvent(pageId, "Bestsellers_Main_Back_Click") }
            .to(RxUtil.autoDispose(this))
            .subscribe { mBackClickSubject.onNext(this@BestSellerCategoryFragment) }

        mBinding.shareImageview.clicks()
            .compose(RxUtil.singleClick())
            .doOnNext { JDAnalytics.trackEvent(pageId, "Bestsellers_Main_Share_Click") }
            .to(RxUtil.autoDispose(this))
            .subscribe { mShare?.let { ShareUtil.share(it, requireContext(), pageId, "bestsellerpage_share", mutableMapOf()) } }

        // Only clicks on a row's cl_title view are handled; the click position indexes
        // mAdapter.data.
        mAdapter.itemChildClicks()
            .filter { it.view.id == R.id.cl_title }
            .doOnNext {
                val item = mAdapter.data[it.position]
                // sort is reported one-based, so position 0 is sent as "1".
                JDAnalytics.trackEvent(
                    pageId,
                    "Bestsellers_Main_Rankingtitle_Click",
                    mapOf("sort" to (it.position + 1).toString(), "title" to item.cateName, "categoryId" to item.categoryId)
                )
            }
            .to(RxUtil.autoDispose(this))
            .subscribe {
                val item = mAdapter.data[it.position]
                BestSellerUtil.jumpBestSellerDetail(item.categoryId, item.cateName)
            }

        // switchMap drops the response of a request still in flight when a new resume, refresh or
        // retry arrives, so only the latest load reaches the subscriber.
        Observable.merge(
            resumes(),
            mBinding.refreshView.refreshes(),
            mBinding.resultState.onRetrySubject()
        ).switchMap {
            ApiFactory.instance.getBestSellerPage()
        }.doOnNext { mBinding.refreshView.finishRefresh() }
            .to(RxUtil.autoDispose(this))
            .subscribe {
                val data = it.data
                if (data != null) {
                    mBinding.resultState.updateState(State.SuccessState)

                    mBinding.tvTitle.text = data.title
                    mHeaderBinding.tvTitle.text = data.title
                    mHeaderBinding.tvContent.text = data.content
                    mShare = data.shareButton
                    ImageUtil.loadImage(mHeaderBinding.ivBestSellerBg, data.imgUrl)
                    mAdapter.setNewData(data.bestSellerCateVOS)
                    // rid and pvSid are stored on the adapter only after the new list has been
                    // set.
                    mAdapter.mRid = data.rid
                    mAdapter.mPvSid = data.pvSid
                } else {
                    mBinding.resultState.updateState(State.ErrorState(getString(R.string.error_network_tips)))
                }
            }
    }

    override fun initBinding(view: View): FragmentBestSellerCategoryBinding {
        return FragmentBestSellerCategoryBinding.bind(view)
    }

    /**
     * Reload goes through the refresh view's auto refresh rather than calling the API here.
     */
    override fun reload() {
        mBinding.refreshView.autoRefresh()
    }

    companion object {
        fun newInstance() = BestSellerCategoryFragment()
    }
}
