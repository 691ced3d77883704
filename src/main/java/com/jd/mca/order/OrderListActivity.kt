/*
 * Shows the user's orders as four swipeable tabs, one OrderFragment per tab, plus a back button
 * and an entry to order search. initView ties every subscription to the activity's lifecycle
 * through RxUtil.autoDispose. When a page is selected, that tab's label turns bold and the
 * position is published through OrderUtil. The TAG_POSITION extra picks the first tab shown, both
 * on creation and when a new intent reaches the running activity.
 */
package com.jd.mca.order

import android.content.Intent
import android.graphics.Typeface
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.viewpager.pageSelections
import com.jd.mca.R
import com.jd.mca.base.BaseActivity
import com.jd.mca.databinding.ActivityOrderListBinding
import com.jd.mca.util.CommonUtil
import com.jd.mca.util.OrderUtil
import com.jd.mca.util.RxUtil

class OrderListActivity : BaseActivity<ActivityOrderListBinding>(ActivityOrderListBinding::inflate, pageId = "order") {
    /**
     * Lazy, so getString runs only once the activity can read resources; the list's size sets the
     * number of pages and tabs.
     */
    private val mTitles by lazy {
        listOf(
            getString(R.string.common_cart_checkout_all),
            getString(R.string.center_orders_unpaid),
            getString(R.string.center_orders_shipping),
            getString(R.string.center_orders_review)
        )
    }

    override fun initView() {
        // Any emission on this subject closes the order list.
        CommonUtil.closeAfterSalePagesSubject
            .to(RxUtil.autoDispose(this))
            .subscribe {
                finish()
            }

        // take(1) makes only the first back click count, so finish is not requested twice.
        mBinding.backImageview.clicks().take(1).to(RxUtil.autoDispose(this)).subscribe { finish() }

        mBinding.searchLayout.clicks().compose(RxUtil.singleClick()).to(RxUtil.autoDispose(this)).subscribe {
            startActivity(Intent(this, OrderSearchActivity::class.java).apply {
                putExtra("TAG_PAGE_ID", pageId)
                putExtra("TAG_SOURCE", pageId)
            })
        }

        // With four pages, a limit of 4 keeps every page's fragment alive while switching tabs.
        mBinding.orderViewpager.offscreenPageLimit = 4
        mBinding.orderViewpager.adapter = OrderFragmentAdapter(supportFragmentManager, mTitles)
        mBinding.orderTablayout.setViewPager(mBinding.orderViewpager)

        // For each selection, only the selected tab's text is bold and the rest are plain; for
        // example, position 2 makes tab 2 bold and tabs 0, 1 and 3 plain.
        mBinding.orderViewpager.pageSelections().to(RxUtil.autoDispose(this)).subscribe { position ->
            mTitles.indices.forEach {
                mBinding.orderTablayout.getTabAt(it).findViewById<TextView>(R.id.tab_textview).typeface =
                    position?.let { position ->
                        if (it == position) {
                            Typeface.DEFAULT_BOLD
                        } else {
                            Typeface.DEFAULT
                        }
                    }
            }
            OrderUtil.emitOrderCurrentItemChanged(position)
        }

        // Set last, after the adapter and listeners are in place; a missing extra falls back to
        // tab 0.
        mBinding.orderViewpager.currentItem = intent.getIntExtra("TAG_POSITION", 0)
    }

    /**
     * With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible fragment is resumed; the others
     * stay started.
     */
    private class OrderFragmentAdapter(fm: FragmentManager, private val titles: List<String>) :
        FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        override fun getItem(position: Int): Fragment {
            return OrderFragment.newInstance(position)
        }

        override fun getCount(): Int {
            return titles.size
        }

        override fun getPageTitle(position: Int): CharSequence {
            return titles[position]
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent so later reads of intent see the new extras, then switches to
        // the requested tab (0 by default).
        setIntent(intent)
        mBinding.orderViewpager.currentItem = intent.getIntExtra("TAG_POSITION", 0)
    }
}
