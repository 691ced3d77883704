/*
 * Hosts the order screen as a two-page pager of OrderNewFragment pages, one per title. A tab strip
 * bolds the selected tab and publishes the selected index through OrderUtil. An extra icon drops
 * down OrderExtraWindow. The init method keeps a fixed order: the adapter is set before
 * setViewPager, and the tabs are queried with getTabAt after it. Calling reload jumps back to the
 * first page.
 */
package com.jd.mca.newhome.order

import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.viewpager.pageSelections
import com.jd.mca.R
import com.jd.mca.base.BasePageFragment
import com.jd.mca.databinding.FragmentOrderListBinding
import com.jd.mca.util.OrderUtil
import com.jd.mca.util.RxUtil
import com.jd.mca.util.SystemUtil
import com.jd.mca.util.jd.JDAnalytics

/**
 * 订单列表
 */
class OrderListFragment :
    BasePageFragment<FragmentOrderListBinding>(R.layout.fragment_order_list, "order") {

    companion object {
        fun newInstance() =
            OrderListFragment()
    }

    /**
     * Lazy because getString needs the fragment attached; this list's size also sets the page
     * count and the number of tabs looped over.
     */
    private val mTitles by lazy {
        listOf(
            getString(R.string.common_cart_checkout_all),
            getString(R.string.center_orders_shipping)
        )
    }

    /**
     * Built on first use and then reused, so its click subscriptions are bound only once.
     * requireContext must be the hosting activity, because the window casts it to LifecycleOwner
     * and BaseActivity.
     */
    private val extraWindow by lazy {
        OrderExtraWindow(requireContext())
    }

    override fun initBinding(view: View): FragmentOrderListBinding {
        return FragmentOrderListBinding.bind(view)
    }

    override fun reload() {
        mBinding.orderViewpager.currentItem = 0
    }

    override fun init() {
        statusBarTheme = Theme.LIGHT
        mStatusBarTheme = Theme.LIGHT
        // With only two titles, a limit of 2 keeps both pages alive while switching.
        mBinding.orderViewpager.offscreenPageLimit = 2
        mBinding.orderViewpager.adapter =
            OrderNewFragmentAdapter(childFragmentManager, mTitles)
        mBinding.orderTablayout.setViewPager(mBinding.orderViewpager)
        // 监听页面选中 加粗显示
        mBinding.orderViewpager.pageSelections()
            .to(RxUtil.autoDispose(this))
            .subscribe {
                // On every selection all tabs are restyled: the selected index is bold and the
                // rest are default. For example, selecting 1 bolds the second tab and un-bolds the
                // first.
                mTitles.indices.forEach { i ->
                    mBinding.orderTablayout.getTabAt(i)
                        .findViewById<TextView>(R.id.tab_textview).typeface =
                        if (it != null && i == it) {
                            Typeface.DEFAULT_BOLD
                        } else Typeface.DEFAULT
                }
                // The same index, for example 1 for the second page, is then broadcast for other
                // listeners.
                OrderUtil.emitOrderCurrentItemChanged(it!!)
            }
        mTitles.indices.forEach {
            val tabAt = mBinding.orderTablayout.getTabAt(it)!!
            tabAt.layoutParams =
                (tabAt.layoutParams as ViewGroup.LayoutParams).apply {
                    // Each tab takes half the screen width, matching the two titles; on a
                    // 1080px-wide screen each tab is 540px.
                    width = SystemUtil.getScreenWidth(requireContext()) / 2
                }
        }
        mBinding.orderViewpager.currentItem = 0
        mBinding.ivExtra.clicks()
            .to(RxUtil.autoDispose(this))
            .subscribe {
                // The window drops below the icon, shifted 300px left of the icon's left edge. The
                // four exposure events are logged each time the window is shown.
                extraWindow.showAsDropDown(mBinding.ivExtra, -300, 0)
                extraWindow.update()
                JDAnalytics.trackEvent("OrderCenter_List", "Myreturn_Exp")
                JDAnalytics.trackEvent("OrderCenter_List", "Invoice_Exp")
                JDAnalytics.trackEvent("OrderCenter_List", "Customerserivce_Exp")
                JDAnalytics.trackEvent("OrderCenter_List", "Signout_Exp")
            }
    }

    /**
     * A state adapter with BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the visible page reach
     * the resumed state; off-screen pages may be destroyed and rebuilt from saved state.
     */
    private class OrderNewFragmentAdapter(fm: FragmentManager, private val titles: List<String>) :
        FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        override fun getCount(): Int {
            return titles.size;
        }

        override fun getItem(position: Int): Fragment {
            // The position is the only argument, so each page is told apart by its index alone.
            return OrderNewFragment.newInstance(position)
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return titles[position];
        }
    }
}
