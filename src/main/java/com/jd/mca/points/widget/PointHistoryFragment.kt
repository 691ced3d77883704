/*
 * Shows one tab of a member's point history as a paged list, switching between the list, an empty
 * view and a network error view. newInstance stores the tab as JSON in the arguments. init sets up
 * the RecyclerView and its load-more stream, reads the tab to choose which operate types to
 * request, fills in the membership id, and then asks for page 1. queryPointHistory is the one path
 * for the first load, retries and paging. pageStatus stops requests from overlapping, and
 * pageIndex moves forward only when a page returns data.
 */
package com.jd.mca.points.widget

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.jd.mca.R
import com.jd.mca.databinding.PointHistoryListFragmentBinding
import com.jd.mca.api.ApiFactory
import com.jd.mca.api.entity.ResultEntity
import com.jd.mca.base.BaseLazyPagerFragment
import com.jd.mca.base.JDPageStatus
import com.jd.mca.points.adapter.PointHistoryItemAdapter
import com.jd.mca.points.model.IPointService
import com.jd.mca.points.model.PointHistory
import com.jd.mca.points.model.PointHistoryBody
import com.jd.mca.points.model.PointTab
import com.jd.mca.util.MemberUtil
import com.jd.mca.util.RxUtil
import com.jd.mca.util.SystemUtil
import com.jd.mca.widget.EmptyView
import com.jd.mca.widget.ErrorView
import com.jd.mca.widget.PointsLoadMoreView

class PointHistoryFragment : BaseLazyPagerFragment<PointHistoryListFragmentBinding>(R.layout.point_history_list_fragment) {

    override fun initBinding(view: View) = PointHistoryListFragmentBinding.bind(view)

    private var tab: PointTab? = null
    /**
     * This default body is used when the fragment has no arguments. When arguments exist, initData
     * replaces it.
     */
    private var pointBody = PointHistoryBody(operateType = arrayOf(1, 2, 3, 4))
    /**
     * Holds the last page that loaded successfully. Load-more asks for pageIndex + 1.
     */
    private var pageIndex = 1

    val adapter by lazy {
        PointHistoryItemAdapter(this, mutableListOf())
    }

    val pageStatus = JDPageStatus()

    /**
     * Built lazily, on first access, after the first response arrives. By then requireView is
     * valid, and the layout changes are applied only once.
     */
    private val emptyLayout: EmptyView by lazy {
        requireView().findViewById<EmptyView>(R.id.emptyLayout).apply {
            setGravity(Gravity.CENTER_HORIZONTAL)

            val emptyIcon = findViewById<ImageView>(R.id.empty_imageview)
            val ivLayoutParams = emptyIcon.layoutParams as ViewGroup.MarginLayoutParams
            ivLayoutParams.topMargin = SystemUtil.dip2px(context, 48f)
            emptyIcon.layoutParams = ivLayoutParams

            val emptyTips = findViewById<TextView>(R.id.empty_textview)
            emptyTips.layoutParams?.width = SystemUtil.dip2px(context, 200f)
            emptyTips.gravity = Gravity.CENTER_HORIZONTAL
            emptyTips.ellipsize = null
            emptyTips.maxLines = Int.MAX_VALUE

            setData(R.drawable.ic_empty_review, R.string.empty_expense_tips)
        }
    }

    private val networkErrorLayout: ErrorView by lazy {
        requireView().findViewById<ErrorView>(R.id.networkErrorLayout).apply {
            val ivLayoutParams = findViewById<ImageView>(R.id.networkErrorIcon).layoutParams as ViewGroup.MarginLayoutParams
            // Integer division cuts the icon's top margin to a third, so 90px becomes 30px.
            ivLayoutParams.topMargin /= 3
            findViewById<ImageView>(R.id.networkErrorIcon).layoutParams = ivLayoutParams

            setOnClickListener {
                // Tapping the error view reloads from page 1.
                queryPointHistory(1)
            }
        }
    }

    private fun initData() {
        arguments?.let {
            val gson = Gson()
            tab = gson.fromJson(it.getString(TAG_POINT_TAB), PointTab::class.java)
            // Tab type 1 requests operate types 1 to 4 and type 2 requests 1 and 3. Any other
            // type, including a null tab, requests 2 and 4.
            val types: Array<Int?> = when (tab?.type) {
                1 -> arrayOf(1, 2, 3, 4)
                2 -> arrayOf(1, 3)
                else -> arrayOf(2, 4)
            }
            pointBody = PointHistoryBody(operateType = types)
        }
    }

    override fun init() {
        val pointHistoryList = requireView().findViewById<RecyclerView>(R.id.pointHistoryList).apply {
            layoutManager = LinearLayoutManager(this@PointHistoryFragment.context, RecyclerView.VERTICAL, false)
            adapter = this@PointHistoryFragment.adapter
            this@PointHistoryFragment.adapter.disableLoadMoreIfNotFullPage(this)
        }

        adapter.loadMore(pointHistoryList, PointsLoadMoreView())
                .compose(RxUtil.getSchedulerComposer())
                .to(RxUtil.autoDispose(this))
                .subscribe {
                    queryPointHistory(pageIndex + 1)
                }

        // initData must run before membershipId is set, because it replaces pointBody and would
        // otherwise discard the id.
        initData()

        // If no member info is stored, the id falls back to 0.
        pointBody.membershipId = MemberUtil.getMemberInfo(requireContext())?.membership?.membershipId ?: 0L
        queryPointHistory(1)
    }

    private fun queryPointHistory(index: Int) {
        // A call made while a request is in flight is dropped. This covers load-more firing during
        // page 1 and repeated retry taps.
        if (pageStatus.isLoading) {
            return
        }

        pageStatus.startLoading(requireContext())
        // pointBody is shared across requests, and only its page changes per call.
        pointBody.page = index
        ApiFactory.getInstance()
                .getService(IPointService::class.java)
                .queryPointHistory(pointBody)
                .compose(ApiFactory.getInstance().resultComposer())
                .to(RxUtil.autoDispose(this))
                .subscribe { item: ResultEntity<PointHistory?> ->
                    item.data?.let {
                        pageStatus.isLoadError = false
                        // pageIndex is updated only on success, so a failed load-more retries the
                        // same page.
                        pageIndex = index
                        if (index == 1) {
                            adapter.setNewData(it.content)
                        } else {
                            adapter.addData(it.content)
                        }
                        // With totalElements 25 and 20 rows shown, loading continues. Once 25 rows
                        // are shown, loading ends.
                        if (it.totalElements > adapter.data.size) {
                            adapter.loadMoreComplete()
                        } else {
                            adapter.loadMoreEnd()
                        }
                    } ?: run {
                        // Null data on a later page marks load-more as failed and keeps the rows
                        // already shown. On page 1 it flags a page-level error instead.
                        if (index > 1) {
                            adapter.loadMoreFail()
                        } else {
                            pageStatus.isLoadError = true
                        }
                    }

                    pageStatus.isEmpty = adapter.data.isEmpty()
                    pageStatus.loadComplete(networkErrorLayout.context)
                    networkErrorLayout.visibility = if (pageStatus.isLoadError) View.VISIBLE else View.GONE
                    // The error view takes priority, so the empty view shows only when there is no
                    // error and the list is empty.
                    emptyLayout.visibility = if (!pageStatus.isLoadError && pageStatus.isEmpty) View.VISIBLE else View.GONE
                }
    }

    companion object {
        private const val TAG_POINT_TAB = "TAG_POINT_TAB"

        fun newInstance(tab: PointTab?): PointHistoryFragment {
            val pointHistoryFragment = PointHistoryFragment()
            val bundle = Bundle()
            // A null tab is written as the JSON "null", which reads back as null in initData and
            // selects the else branch.
            bundle.putString(TAG_POINT_TAB, Gson().toJson(tab))
            pointHistoryFragment.arguments = bundle
            return pointHistoryFragment
        }
    }
}
