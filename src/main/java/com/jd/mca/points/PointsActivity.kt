/*
 * Shows the signed-in member's points screen. initView pads the header views by the status bar
 * height and hides all content. It then picks one of two requests from the stored member type: a
 * low or missing type gets only the rules text, and any other type gets the full points summary
 * with a three-tab history pager. Both requests share pageStatus, so a second call made while one
 * is loading is dropped. The error view repeats the same choice on click. A broadcast receiver,
 * registered in initData and removed in onDestroy, closes the screen when a member registers.
 */
package com.jd.mca.points

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.viewpager.widget.ViewPager
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.jakewharton.rxbinding4.viewpager.pageSelections
import com.jd.mca.R
import com.jd.mca.api.ApiFactory
import com.jd.mca.base.BaseActivity
import com.jd.mca.databinding.ActivityPointsBinding
import com.jd.mca.base.JDPageStatus
import com.jd.mca.points.adapter.PointHistoryAdapter
import com.jd.mca.points.model.CardPointBody
import com.jd.mca.points.model.IPointService
import com.jd.mca.points.model.PointDetailBody
import com.jd.mca.points.model.PointTab
import com.jd.mca.util.CommonUtil
import com.jd.mca.util.MemberUtil
import com.jd.mca.util.RxUtil
import com.jd.mca.widget.DispatchableToolbar
import com.jd.mca.widget.EmptyView
import com.jd.mca.widget.ErrorView
import com.jd.mca.widget.JDTitleView
import com.jd.mca.widget.textview.TypeFaces
import com.ogaclejapan.smarttablayout.SmartTabLayout

class PointsActivity : BaseActivity<ActivityPointsBinding>(ActivityPointsBinding::inflate) {

  //规则
  var pointRules = String()
  // 积分利息链接
  var interestLink = String()

  /**
   * Closes this screen as soon as the member-registered broadcast arrives, whichever request is in
   * flight.
   */
  private val mReceiver = object : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
      if (intent.action == "ACTION_MEMBER_REGISTERED") {
        finish()
      }
    }
  }

  private val mStartMemberRegisterActivity = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {}

  /**
   * Shared loading flag for both queries; each query sets it before its request and clears it in
   * its own subscriber.
   */
  val pageStatus = JDPageStatus()

  override fun initData() {
    // Paired with unregisterReceiver in onDestroy.
    registerReceiver(mReceiver, IntentFilter("ACTION_MEMBER_REGISTERED"))
  }

  override fun initView() {
    super.initView()
    findViewById<JDTitleView>(R.id.titleLayoutBar).initView(
      getString(R.string.point_title), getString(R.string.member_home_points_rules), {
        // Sends whatever pointRules holds at click time, which is empty until a query has returned
        // rules.
        startActivity(Intent(this, PointRulesActivity::class.java).also { it.putExtra("TAG_DATA", pointRules) })
      }
    )
    findViewById<DispatchableToolbar>(R.id.toolbar).also {
      it.layoutParams.apply {
        // Grows the toolbar by the status bar height, e.g. 56 + 24 = 80 px, and assigns the params
        // back so the change is laid out.
        height += statusBarHeight
        it.layoutParams = this
      }
    }

    // The summary, error and empty views get the same extra top margin so they stay below the
    // taller toolbar.
    findViewById<View>(R.id.pointBaseInfo).also { v ->
      (v.layoutParams as ViewGroup.MarginLayoutParams).apply { topMargin += statusBarHeight  }.also { v.layoutParams = it }
    }
    findViewById<ErrorView>(R.id.networkErrorLayout).also { v ->
      (v.layoutParams as ViewGroup.MarginLayoutParams).apply { topMargin += statusBarHeight  }.also { v.layoutParams = it }
    }
    findViewById<EmptyView>(R.id.zero_point_empty_layout).also { v ->
      (v.layoutParams as ViewGroup.MarginLayoutParams).apply { topMargin += statusBarHeight  }.also { v.layoutParams = it }
    }

    findViewById<EmptyView>(R.id.zero_point_empty_layout).setData(R.drawable.ic_empty_review, R.string.empty_expense_tips)
    findViewById<ErrorView>(R.id.networkErrorLayout).setOnClickListener {
      // Elvis binds tighter than <, so this is (type ?: -1) < 1: a null or 0 type retries the
      // privilege query, and type 1 or higher retries the detail query.
      when ((MemberUtil.getMemberInfo(this)?.type) ?: -1 < 1) {
        true -> queryMemberPrivilege()
        else -> queryPointsDetail()
      }

    }
    // Everything stays hidden until a query's subscriber decides what to show.
    findViewById<SmartTabLayout>(R.id.pointTabLayout).visibility = View.GONE
    findViewById<ViewPager>(R.id.pointViewPager).visibility = View.GONE
    findViewById<View>(R.id.pointBaseInfo).visibility = View.GONE
    findViewById<FrameLayout>(R.id.pointDateChangeLayout).visibility = View.GONE
    findViewById<EmptyView>(R.id.zero_point_empty_layout).visibility = View.GONE
    // Same branch as the retry click; the lambda is invoked at once only to read the type.
    when({ MemberUtil.getMemberInfo(this)?.type }()?: -1 < 1) {
      true -> queryMemberPrivilege()
      else -> queryPointsDetail()
    }
  }

  //查询会员特权
  private fun queryMemberPrivilege() {
    if (pageStatus.isLoading) {
      return
    }
    pageStatus.startLoading(this)
    // Asks with card id -1; autoDispose ends the subscription with the activity's lifecycle.
    ApiFactory.getInstance().getService(IPointService::class.java).queryCardPoint(CardPointBody(-1)).compose(ApiFactory.getInstance().resultComposer()).to(RxUtil.autoDispose(this)).subscribe {
      // With no data, pointRules keeps its earlier value.
      it.data?.apply {
        pointRules = copyWriting
      }
      findViewById<JDTitleView>(R.id.titleLayoutBar).apply {
        // The rules button in the title bar is shown only when some rules text is present.
        rightButton.visibility = when (pointRules.isEmpty()) {
          true -> View.GONE
          else -> View.VISIBLE
        }
      }
      pageStatus.loadComplete(this)
    }
  }

  /**
   * 积分详情
   */
  private fun queryPointsDetail() {
    if (pageStatus.isLoading) {
      return
    }
    pageStatus.startLoading(this)
    // Uses membership id 0 when no member info or membership is stored.
    ApiFactory.getInstance().getService(IPointService::class.java).queryPointsDetail(PointDetailBody(MemberUtil.getMemberInfo(this)?.membership?.membershipId ?: 0))
      .compose(ApiFactory.getInstance().resultComposer())
      .to(RxUtil.autoDispose(this))
      .subscribe {
        val data = it?.data
        when(data) {
          // No data means the summary is hidden, the error view is shown, and the header is
          // pinned.
          null -> {
            findViewById<View>(R.id.pointBaseInfo).visibility = View.GONE
            findViewById<ErrorView>(R.id.networkErrorLayout).visibility = View.VISIBLE
            setScrollAble(false)
          }
          else -> {
            findViewById<ErrorView>(R.id.networkErrorLayout).visibility = View.GONE
            // Replaces any rules from an earlier response.
            pointRules = data.pointRules
            findViewById<ViewGroup>(R.id.pointBaseInfo).apply {
              findViewById<TextView>(R.id.pointAvailableCoins).also {
                it.typeface = TypeFaces.getBoldTypeFace()
                it.text = data.pointNum.toString()
              }
              findViewById<TextView>(R.id.pointExpiredCoinsTips).also {
                // The expiring-points tip is shown only for a positive count, though its text is
                // set in every case.
                it.visibility = when (data.willExpiredCoins > 0) {
                  true -> View.VISIBLE
                  else -> View.GONE
                }
                it.text = data.willExpiredCoins.toString() + getString(R.string.point_expired_notice_spend_tips)
              }
              findViewById<TextView>(R.id.pointAccumulatedPoints).also {
                it.typeface = TypeFaces.getNormalTypeFace()
                // Total earned is used plus available, e.g. 300 + 200 shows "500".
                it.text = (data.upUsedPoint + data.pointNum).toString()
              }
              findViewById<TextView>(R.id.pointAccoumulateDeduction).also {
                it.typeface = TypeFaces.getNormalTypeFace()
                // Euro sign followed by the amount formatted by makePrice.
                it.text = getString(R.string.common_euro) + CommonUtil.makePrice(data.hasCashAmount)
              }
            }.apply {
              visibility = View.VISIBLE
            }
            // 积分明细

            findViewById<ViewPager>(R.id.pointViewPager).also {
              // The adapter, tab binding and page subscription are built only on the first
              // successful load, so later retries reuse them.
              if (it.adapter == null) {
                // Tab types 1, 2 and 3 correspond to all, income and expenditure.
                it.adapter = PointHistoryAdapter(supportFragmentManager, listOf(
                  PointTab(getString(R.string.point_detail), 1),
                  PointTab(getString(R.string.point_income), 2),
                  PointTab(getString(R.string.point_expenditure), 3),
                ))
                findViewById<SmartTabLayout>(R.id.pointTabLayout).setViewPager(findViewById(R.id.pointViewPager))
                // On each page selection, only the tab at the selected position gets bold text;
                // e.g. position 1 bolds the middle tab. The range 0..2 must match the three tabs
                // above.
                findViewById<ViewPager>(R.id.pointViewPager).pageSelections().to(RxUtil.autoDispose(this)).subscribe { position ->
                  (0..2).forEach { childAt ->
                    findViewById<SmartTabLayout>(R.id.pointTabLayout).getTabAt(childAt).findViewById<TextView>(R.id.tab_textview).apply {
                      typeface = when(position != null && childAt == position) {
                        true -> Typeface.DEFAULT_BOLD
                        else -> Typeface.DEFAULT
                      }
                    }
                  }
                }
              }
            }
            findViewById<SmartTabLayout>(R.id.pointTabLayout).visibility = View.VISIBLE
            findViewById<ViewPager>(R.id.pointViewPager).visibility = View.VISIBLE
            findViewById<EmptyView>(R.id.zero_point_empty_layout).visibility = View.GONE
            // Lets the summary header collapse now that there is a list to scroll.
            setScrollAble(true)
          }
        }
        pageStatus.loadComplete(this)
      }
  }

  /**
   * With scrolling allowed, the header scrolls off until it collapses and snaps open or shut. With
   * 0, the header stays fixed.
   */
  private fun setScrollAble(able: Boolean) {
    findViewById<CollapsingToolbarLayout>(R.id.collapse_layout).also {
      val layoutParams = it.layoutParams as AppBarLayout.LayoutParams
      layoutParams.scrollFlags = when {
        able -> AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED or AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP
        else -> 0
      }
      // Assigning the params back applies the new flags.
      it.layoutParams = layoutParams
    }
  }

  override fun onDestroy() {
    super.onDestroy()
    unregisterReceiver(mReceiver)
  }

}
