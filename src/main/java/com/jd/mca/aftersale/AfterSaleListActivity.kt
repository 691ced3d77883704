/*
 * Shows after-sale service records in a pager with three tabs, where each tab is a fragment that
 * loads its list from the API one page at a time. When a page is selected, the activity bolds that
 * tab's title and broadcasts its index. Each fragment has a receiver that pushes into its refresh
 * subject only when the index matches its own. Refreshes reset the page counter and replace the
 * list, and load-more events append to it. Both kinds of trigger pass through switchMap into
 * getAfterSaleList, which reads and advances the shared page counter and list.
 */
package com.jd.mca.aftersale

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.recyclerview.widget.LinearLayoutManager

import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.viewpager.pageSelections
import com.jd.mca.R
import com.jd.mca.aftersale.adapter.AfterSaleAdapter
import com.jd.mca.aftersale.model.AfterSaleListBody
import com.jd.mca.aftersale.model.AfterSaleListEntity
import com.jd.mca.api.ApiFactory
import com.jd.mca.base.BaseActivity
import com.jd.mca.base.BaseLazyPagerFragment
import com.jd.mca.databinding.ActivityAftersaleListBinding
import com.jd.mca.databinding.FragmentAftersaleTypeBinding
import com.jd.mca.util.CommonUtil
import com.jd.mca.util.RxUtil
import com.jd.mca.widget.EmptyView

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

class AfterSaleListActivity : BaseActivity<ActivityAftersaleListBinding>(
    ActivityAftersaleListBinding::inflate,
    pageId = "aftersales"
) {

    /**
     * The list index of each title is the tab position sent as TAG_POSITION and used in
     * AfterSaleListBody, so reordering these entries changes which list each tab requests.
     */
    private val mTitles by lazy {
        listOf(
            getString(R.string.common_cart_checkout_all),
            getString(R.string.aftersale_list_tab_processing),
            getString(R.string.aftersale_order_step_complete)
        )
    }

    override fun initView() {
        // Any emission on this shared subject closes the activity.
        CommonUtil.closeAfterSalePagesSubject
            .to(RxUtil.autoDispose(this))
            .subscribe { finish() }

        // take(1) means only the first tap on back reaches finish().
        mBinding.backImageview
            .clicks()
            .take(1)
            .to(RxUtil.autoDispose(this))
            .subscribe { finish() }

        // With three pages and a limit of 3, all three fragments stay alive. Because of
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the selected one is resumed.
        mBinding.aftersaleViewpager.offscreenPageLimit = 3
        mBinding.aftersaleViewpager.adapter = AfterSaleFragmentAdapter(
            supportFragmentManager,
            mTitles
        )
        mBinding.aftersaleTablayout.setViewPager(mBinding.aftersaleViewpager)

        // RxBinding's pageSelections emits the current item on subscribe and then every later
        // selection. So the broadcast also fires for the first page, and it fires again each time
        // the user returns to a tab.
        mBinding.aftersaleViewpager
            .pageSelections()
            .to(RxUtil.autoDispose(this))
            .subscribe {
                for (i in mTitles.indices) {
                    val view = this.mBinding.aftersaleTablayout.getTabAt(i)
                    val title = view.findViewById<View>(R.id.tab_textview) as TextView
                    title.typeface = if (it != null && i == it)
                        Typeface.DEFAULT_BOLD
                    else
                        Typeface.DEFAULT
                }

                // Only the fragment whose mPosition equals the extra reacts, so selecting a tab
                // reloads that tab's list.
                val intent = Intent("ACTION_UPDATE_AFTERSALE_LIST")
                intent.putExtra("TAG_POSITION", it)
                sendBroadcast(intent)
            }
    }

    private class AfterSaleFragmentAdapter(fm: FragmentManager, private val titles: List<String>) :
        FragmentStatePagerAdapter(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        override fun getCount(): Int {
            return titles.size
        }

        /**
         * A new fragment is built for each requested position, carrying the index in its
         * arguments.
         */
        override fun getItem(position: Int): Fragment {
            return AfterSaleFragment.newInstance(position)
        }

        override fun getPageTitle(position: Int): CharSequence {
            return titles[position]
        }
    }

    class AfterSaleFragment : BaseLazyPagerFragment<FragmentAftersaleTypeBinding>(R.layout.fragment_aftersale_type) {

        companion object {
            /**
             * The position goes into the arguments Bundle rather than a field, so it survives the
             * fragment being recreated by the framework.
             */
            fun newInstance(position: Int): AfterSaleFragment {
                val args = Bundle()
                val fragment = AfterSaleFragment()

                args.putInt("TAG_POSITION", position)
                fragment.arguments = args

                return fragment
            }
        }

        /**
         * This is the tab index read from the arguments. It selects the API list and filters
         * broadcasts.
         */
        private var mPosition = 0
        private val mRefreshSubject = PublishSubject.create<Unit>()

        private val mAfterSales = ArrayList<AfterSaleListEntity>()
        private val mAfterSaleAdapter by lazy { AfterSaleAdapter(mAfterSales) }
        private val mEmptyView by lazy {
            EmptyView(requireContext()).apply {
                setData(R.drawable.ic_empty_list, R.string.aftersale_list_empty)
            }
        }

        /**
         * This is the next page to request. Refreshes reset it to 1, and each response increments
         * it.
         */
        private var mPage = 1

        override fun init() {
            arguments?.let {
                mPosition = it.getInt("TAG_POSITION")
            }

            // From API 26 the flags overload is used to register the receiver as not exported.
            // Older versions use the two-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                requireContext().registerReceiver(
                    mReceiver,
                    IntentFilter("ACTION_UPDATE_AFTERSALE_LIST"),
                    Context.RECEIVER_NOT_EXPORTED
                )
            } else {
                requireContext().registerReceiver(mReceiver, IntentFilter("ACTION_UPDATE_AFTERSALE_LIST"))
            }

            mBinding.aftersaleRecyclerview.layoutManager = LinearLayoutManager(
                mBinding.aftersaleRecyclerview.context,
                LinearLayoutManager.VERTICAL,
                false
            )

            mBinding.aftersaleRecyclerview.adapter = mAfterSaleAdapter

            // Load-more events map to false (append), and refreshes map to true (replace).
            // startWithItem(true) makes the first load a replace. switchMap drops an in-flight
            // response when a newer trigger arrives.
            mAfterSaleAdapter
                .loadMore(mBinding.aftersaleRecyclerview)
                .map { false }
                .mergeWith(refreshes)
                .startWithItem(true)
                .switchMap(getAfterSaleList)
                .to(RxUtil.autoDispose(this))
                .subscribe {}

            mAfterSaleAdapter
                .itemClicks()
                .compose(RxUtil.singleClick())
                .compose(RxUtil.getSchedulerComposer())
                .to(RxUtil.autoDispose(this))
                .subscribe {
                    startActivity(Intent(context, AfterSaleDetailActivity::class.java).apply {
                        // The click emits an adapter position, which indexes the adapter's current
                        // data.
                        val data = mAfterSaleAdapter.data[it]
                        putExtra("TAG_SERVICE_ID", data.serviceId)
                        putExtra("TAG_POSITION", mPosition)
                        putExtra("TAG_ORDER_ID", data.serviceDto.orderId)
                    })
                }
        }

        override fun initBinding(view: View): FragmentAftersaleTypeBinding {
            return FragmentAftersaleTypeBinding.bind(view)
        }

        private val mReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                if ("ACTION_UPDATE_AFTERSALE_LIST" == intent.action) {
                    // The default of -1 never matches a tab index of 0 to 2, so a broadcast
                    // without the extra is ignored.
                    val position = intent.getIntExtra("TAG_POSITION", -1)
                    if (position == mPosition) {
                        mRefreshSubject.onNext(Unit)
                    }
                }
            }
        }

        /**
         * The receiver is only registered in init. Unregistering one that was never registered
         * throws IllegalArgumentException, hence the guard.
         */
        override fun onDestroy(initialized: Boolean) {
            if (initialized) {
                requireContext().unregisterReceiver(mReceiver)
            }
        }

        /**
         * This is lazy because mBinding is only usable once init runs.
         */
        private val refreshes: Observable<Boolean> by lazy {
            mBinding.aftersaleRefreshLayout
                .refreshes()
                .mergeWith(mRefreshSubject)
                .map { true }
                .doOnNext {
                    // doOnNext runs before switchMap invokes the loader, so the request already
                    // uses page 1. Load-more is disabled so it cannot append during the refresh.
                    mPage = 1
                    mAfterSaleAdapter.setEnableLoadMore(false)
                }
        }

        /**
         * The request uses the current mPage, and a null result becomes an empty list. The Boolean
         * chooses between replacing and appending.
         */
        private val getAfterSaleList: (Boolean) -> Observable<List<AfterSaleListEntity>> = { refresh ->
            (context as BaseActivity<*>).showLoading()

            ApiFactory
                .getInstance()
                .getAfterSaleList(AfterSaleListBody(mPosition, mPage))
                .doOnNext { (context as BaseActivity<*>).dismissLoading() }
                .map { it.data?.result ?: emptyList() }
                .doOnNext { mAfterSaleAdapter.setEmptyView(mEmptyView) }
                .doOnNext { aftersales ->
                    if (refresh) {
                        // The adapter holds this same list, so it is cleared and refilled in place
                        // before setNewData.
                        mAfterSales.clear()
                        mAfterSales.addAll(aftersales)

                        mAfterSaleAdapter.setNewData(mAfterSales)
                        mBinding.aftersaleRecyclerview.scrollToPosition(0)
                        mBinding.aftersaleRefreshLayout.finishRefresh()
                    } else {
                        mAfterSales.addAll(aftersales)
                        mAfterSaleAdapter.notifyDataSetChanged()
                    }
                    // An empty page marks the end. For example, if page 1 returns 10 items, mPage
                    // becomes 2. If page 2 then returns nothing, loadMoreEnd is called and mPage
                    // becomes 3.
                    if (aftersales.isEmpty()) {
                        mAfterSaleAdapter.loadMoreEnd()
                    } else {
                        mAfterSaleAdapter.loadMoreComplete()
                    }
                    // The counter advances after every response, whether the page was empty or
                    // not.
                    mPage++
                }
        }
    }
}
