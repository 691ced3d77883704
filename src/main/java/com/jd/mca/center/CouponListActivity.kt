/*
 * Shows a two-tab voucher screen: a ViewPager whose first page lists the user's claimed coupons
 * and whose second lists claimable batch coupons, under a tab strip that bolds the selected label.
 * Each page fragment merges its retry, reload and resumes() signals into one load pipeline. That
 * pipeline shows loading on the host activity, calls the coupon API, sends failures and empty
 * results to a state view, and feeds non-empty lists to the shared VoucherListAdapter. Tapping a
 * claimed coupon opens a search scoped to its batch, while tapping an unclaimed one sends a claim
 * request and reloads that page when the claim succeeds.
 */
package com.jd.mca.center

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseViewHolder
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.viewpager.pageSelections
import com.jd.mca.R
import com.jd.mca.api.ApiFactory
import com.jd.mca.api.entity.CouponEntity
import com.jd.mca.base.BaseActivity
import com.jd.mca.base.BaseLazyPagerFragment
import com.jd.mca.base.RxBaseQuickAdapter
import com.jd.mca.center.widget.FixedWidthTabViewProvider
import com.jd.mca.databinding.ActivityCouponListBinding
import com.jd.mca.databinding.FragmentVoucherClaimedBinding
import com.jd.mca.databinding.FragmentVoucherUnclaimedBinding
import com.jd.mca.databinding.ItemCouponLayoutBinding
import com.jd.mca.search.SearchResultActivity
import com.jd.mca.util.CommonUtil
import com.jd.mca.util.RxUtil
import com.jd.mca.util.SystemUtil
import com.jd.mca.util.TOAST_TYPE_ERROR
import com.jd.mca.util.toast
import com.jd.mca.util.jd.JDAnalytics
import com.jd.mca.widget.stateview.State
import com.jd.mca.widget.stateview.StateView
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import kotlin.collections.emptyList

@SuppressLint("CheckResult")
class CouponListActivity : BaseActivity<ActivityCouponListBinding>(ActivityCouponListBinding::inflate, pageId = "couponcenter") {

    /**
     * First tab: loads every coupon through getAllCoupons, shows only those with showType 1 at
     * first, and offers the clMore button to reveal the rest.
     */
    class ClaimedVoucherFragment : BaseLazyPagerFragment<FragmentVoucherClaimedBinding>(R.layout.fragment_voucher_claimed) {
        companion object {
            fun newInstance(): ClaimedVoucherFragment {
                return ClaimedVoucherFragment()
            }
        }

        // 是否点击了查看更多
        private var mViewMoreClicked = false

        /**
         * Each Unit pushed here re-runs the load pipeline in initData, just as a retry tap or a
         * resume does.
         */
        private val reloadSubject: PublishSubject<Unit> = PublishSubject.create()
        private val mAdapter by lazy { VoucherListAdapter(emptyList()) }

        /**
         * Full, unfiltered list from the last successful load; the adapter may be showing only a
         * subset, and clMore restores the whole list from here.
         */
        private var mCoupons: List<CouponEntity> = emptyList()

        override fun initBinding(view: View): FragmentVoucherClaimedBinding {
            return FragmentVoucherClaimedBinding.bind(view)
        }

        override fun init() {
            mBinding.voucherClaimedAvailableRecyclerview.apply {
                layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                adapter = mAdapter
                // Zero change duration stops rebound items from cross-fading when setNewData
                // replaces the list on each reload.
                itemAnimator?.changeDuration = 0
            }

            // Emits the tapped adapter position; singleClick drops rapid repeat taps so one tap
            // opens a single search screen.
            mAdapter.itemClicks()
                    .compose(RxUtil.singleClick())
                    .compose(RxUtil.getSchedulerComposer())
                    .to(RxUtil.autoDispose(context as LifecycleOwner))
                    .subscribe {
                        // The position indexes the list currently displayed, so while filtered,
                        // position 0 is the first showType 1 coupon, not the first entry of
                        // mCoupons.
                        val entity = mAdapter.data[it]
                        val batchId = entity.batchId
                        val intent = Intent(context, SearchResultActivity::class.java).apply {
                            putExtra("TAG_BATCH_ID", batchId)
                            putExtra("TAG_SOURCE", "vouchersApplyCoupon")
                            putExtra("TAG_PAGE_ID", "couponcenter")
                        }
                        startActivity(intent)
                        // The batch id goes through a string template, so the event always carries
                        // a string value.
                        JDAnalytics.trackEvent(
                            "couponcenter",
                            "mca_vouchersApply_Click_search", mapOf(
                                "search" to "vouchersApply",
                                "batchId" to "$batchId",
                                "type" to "use"
                            )
                        )
                    }

            // Swaps the filtered list for the full one and hides the button; the next successful
            // load filters again and may show the button again.
            mBinding.clMore.clicks().compose(RxUtil.singleClick())
                    .to(RxUtil.autoDispose(this))
                    .subscribe {
                        mAdapter.setNewData(mCoupons)
                        mBinding.clMore.visibility = View.GONE
                        mViewMoreClicked = true
                    }

            // Runs after the adapter is attached because the pipeline's callbacks call setNewData
            // on it.
            initData()
        }

        private fun showError() {
            mBinding.fragVoucherClaimedStateView.updateState(State.ErrorState(getString(R.string.error_network_tips)))
        }

        private fun showSuccess() {
            mBinding.fragVoucherClaimedStateView.updateState(State.SuccessState)
        }

        private fun showEmpty() {
            mBinding.fragVoucherClaimedStateView.updateState(State.EmptyState(getString(R.string.voucher_empty_hint), R.drawable.ic_empty_coupon))
        }

        /**
         * startWithItem fires the first load at once; each later signal shows loading, and
         * switchMap drops any request still in flight, so only the newest response reaches the
         * adapter.
         */
        private fun initData() {
            Observable.mergeArray(mBinding.fragVoucherClaimedStateView.onRetrySubject(), reloadSubject, resumes())
                    .startWithItem(Unit)
                    .doOnNext { (context as BaseActivity<*>).showLoading() }
                    .switchMap { ApiFactory.instance.getAllCoupons() }
                    .switchMap {
                        (context as BaseActivity<*>).dismissLoading()
                        // Only an explicit false counts as failure; a null success falls through
                        // and is handled like a success.
                        if (it.success == false) {
                            showError()
                            return@switchMap Observable.empty<List<CouponEntity>>()
                        } else {
                            // A null data or content becomes an empty list, which leads to the
                            // empty state below.
                            val content: List<CouponEntity> = it.data?.content ?: kotlin.collections.emptyList()

                            return@switchMap when {
                                content.isEmpty() -> {
                                    showEmpty()
                                    mAdapter.setNewData(emptyList())
                                    // Completing the inner stream without an item skips the
                                    // subscribe block, while the outer merge stays alive for the
                                    // next signal.
                                    Observable.empty()
                                }
                                else -> Observable.just(content)
                            }
                        }
                    }
                    .to(RxUtil.autoDispose(this))
                    .subscribe {
                        // Example: showTypes [1, 2, 1] show two rows with clMore visible; [1, 1]
                        // show both rows with clMore gone.
                        showSuccess()
                        mCoupons = it
                        mAdapter.setNewData(mCoupons.filter { it.showType == 1 })
                        mBinding.clMore.visibility = if (mCoupons.any { it.showType != 1 }) View.VISIBLE else View.GONE
                    }
        }
    }

    /**
     * Second tab: lists claimable batch coupons, and its state view is the adapter's empty view
     * rather than a view from the layout.
     */
    class UnclaimedVoucherFragment : BaseLazyPagerFragment<FragmentVoucherUnclaimedBinding>(R.layout.fragment_voucher_unclaimed) {
        companion object {
            fun newInstance(): UnclaimedVoucherFragment {
                return UnclaimedVoucherFragment()
            }
        }

        private val reloadSubject: PublishSubject<Unit> = PublishSubject.create()

        override fun initBinding(view: View): FragmentVoucherUnclaimedBinding {
            return FragmentVoucherUnclaimedBinding.bind(view)
        }

        /**
         * Built lazily from the host activity; its retry subject is one of the load triggers in
         * initData.
         */
        private val mEmptyView by lazy { StateView(activity as Activity) }

        /**
         * Attaching mEmptyView as the adapter's empty view makes the error and empty states appear
         * inside the list area when the data is empty.
         */
        private val mUnclaimedAdapter by lazy {
            VoucherListAdapter(emptyList()).apply {
                setEmptyView(mEmptyView)
            }
        }

        override fun init() {
            mBinding.voucherUnclaimedRecyclerview.apply {
                layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                adapter = mUnclaimedAdapter
                itemAnimator?.changeDuration = 0
            }

            mUnclaimedAdapter.itemClicks()
                    .compose(RxUtil.singleClick())
                    .switchMap {
                        // The position indexes the current adapter data, which is the last list
                        // loaded for this tab.
                        val couponEntity = mUnclaimedAdapter.data[it]
                        JDAnalytics.trackEvent(
                                "couponcenter",
                                "mca_vouchersApply_Click_search", mapOf("batchId" to couponEntity.batchId.toString(), "type" to "get")
                        )
                        // The claim request runs as a side effect here. The event above is tracked
                        // for every click that passes singleClick, before the scheduler is
                        // applied.
                        return@switchMap Observable.just(Unit).doOnNext {
                            // claimCoupon starts its own subscription, so switchMap does not
                            // cancel a claim already in flight when another tap arrives.
                            claimCoupon(couponEntity)
                        }
                    }
                    .compose(RxUtil.getSchedulerComposer())
                    .to(RxUtil.autoDispose(context as LifecycleOwner))
                    .subscribe { }
            initData()
        }

        private fun initData() {
            // Same trigger structure as the claimed tab, but loading is dismissed in its own step
            // before the success check.
            Observable.mergeArray(mEmptyView.onRetrySubject(), reloadSubject, resumes())
                    .startWithItem(Unit)
                    .doOnNext {
                        (context as BaseActivity<*>).showLoading()
                    }
                    .switchMap {
                        ApiFactory.instance.getAllBatchCoupons()
                    }
                    .doOnNext {
                        (context as BaseActivity<*>).dismissLoading()
                    }
                    .switchMap {
                        // As on the other tab, a null success is treated as success.
                        if (it.success == false) {
                            showError()
                            return@switchMap Observable.empty<List<CouponEntity>>()
                        } else {
                            val content: List<CouponEntity> = it.data?.content ?: kotlin.collections.emptyList()
                            return@switchMap when {
                                content.isEmpty() -> {
                                    showEmpty()
                                    mUnclaimedAdapter.setNewData(emptyList())
                                    Observable.empty()
                                }
                                else -> {
                                    Observable.just(content)
                                }
                            }
                        }
                    }
                    .to(RxUtil.autoDispose(this))
                    .subscribe {
                        showSuccess()
                        // Unlike the claimed tab, the whole list is shown without filtering by
                        // showType.
                        mUnclaimedAdapter.setNewData(it)
                    }
        }

        private fun showSuccess() {
            mEmptyView.updateState(State.SuccessState)
        }

        private fun showError() {
            mEmptyView.updateState(State.ErrorState(getString(R.string.error_network_tips)))
            // showError and showEmpty set the view visible; showSuccess only changes its state.
            mEmptyView.visibility = View.VISIBLE
        }

        private fun showEmpty() {
            mEmptyView.visibility = View.VISIBLE
            mEmptyView.updateState(State.EmptyState(getString(R.string.voucher_empty_hint), R.drawable.ic_empty_coupon))
        }

        /**
         * Shows loading, then sends the batch's encryptedBatchId and activityId. Loading is
         * dismissed when a response arrives. An explicit true success shows a toast and pushes
         * reloadSubject, so this tab fetches its list again. A false or null success shows retMsg
         * as an error toast.
         */
        internal fun claimCoupon(coupon: CouponEntity) {
            // 兑换优惠卷
            (context as BaseActivity<*>).showLoading()
            ApiFactory.instance.claimCoupon(coupon.encryptedBatchId, coupon.activityId)
                    .doOnNext { (context as BaseActivity<*>).dismissLoading() }
                    .to(RxUtil.autoDispose(this))
                    .subscribe {
                        if (it.success == true) {
                            mBinding.toastView.toast(getString(R.string.voucher_claim_successfully))
                            reloadSubject.onNext(Unit)
                        } else {
                            requireActivity().toast(it.retMsg, TOAST_TYPE_ERROR)
                        }
                    }
        }
    }

    /**
     * Wires the title, the two-page adapter, the custom tab views and the selection styling, then
     * picks the starting page.
     */
    override fun initView() {
        mBinding.titleLayout.initView(getString(R.string.voucher_title))
        val pagerAdapter = VoucherFragmentAdapter(supportFragmentManager,
            listOf(getString(R.string.voucher_list_tab_my), getString(R.string.voucher_list_tab_more))
        )
        mBinding.voucherTablayout.setCustomTabView(
            FixedWidthTabViewProvider(this, R.layout.coupon_tab_item_view, R.id.tab_textview)
                .apply { this.tabWidth = SystemUtil.getScreenWidth(this.context) / 2 - 10 }
        )
        mBinding.voucherViewpager.adapter = pagerAdapter
        // Called after the pager has its adapter so the tab strip can build one tab per page.
        mBinding.voucherTablayout.setViewPager(mBinding.voucherViewpager)
        mBinding.voucherViewpager.pageSelections()
            .to(RxUtil.autoDispose(this))
            .subscribe {
                // The fixed range 0..1 matches the adapter's count of 2; only the selected index
                // gets the bold typeface.
                for (i in 0..1) {
                    mBinding.voucherTablayout.getTabAt(i)
                        .findViewById<TextView>(R.id.tab_textview)
                        .typeface = if (it != null && i == it) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
                }
            }

        // The TAG_POSITION extra selects the opening tab, defaulting to 0. It is set after
        // pageSelections is subscribed, so changing the page also restyles the tabs.
        mBinding.voucherViewpager.currentItem = intent.getIntExtra("TAG_POSITION", 0)
    }

    /**
     * With this behavior only the visible page's fragment is moved to the resumed state.
     */
    private class VoucherFragmentAdapter(fm: FragmentManager, private val titles: List<String>) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getItem(position: Int): Fragment {
            // Position 0 gives the claimed tab and any other position gives the unclaimed tab.
            return if (position == 0) ClaimedVoucherFragment.newInstance()
            else UnclaimedVoucherFragment.newInstance()
        }

        override fun getPageTitle(position: Int): CharSequence? {
            // Titles are read by position, so the list must hold at least as many entries as
            // getCount returns.
            return titles[position]
        }

        override fun getCount(): Int {
            return 2
        }
    }

    /**
     * Renders one coupon row and is shared by both tabs.
     */
    class VoucherListAdapter(data: List<CouponEntity>) : RxBaseQuickAdapter<CouponEntity, BaseViewHolder>(R.layout.item_coupon_layout, data) {
        override fun convert(holder: BaseViewHolder, item: CouponEntity) {
            val binding = getBinding(holder, ItemCouponLayoutBinding::bind)
            // A startTime or endTime of 0 falls back to the batch's bounds; for example, startTime
            // 0 with batchStart 500 passes 500.
            val time = CommonUtil.getCouponShowTimeNew(mContext,
                item.validityType, item.relativeDays,
                if (item.startTime == 0L) item.batchStart else item.startTime,
                if (item.endTime == 0L) item.batchEnd else item.endTime)
            binding.viewCouponLeft.updateData(
                item.couponMode,
                item.couponAmount,
                item.savedRate,
                item.couponQuota,
                time,
                item.itemType,
                item.expireInDays,
                item.ruleDescDetail,
                false
            )
        }
    }
}
