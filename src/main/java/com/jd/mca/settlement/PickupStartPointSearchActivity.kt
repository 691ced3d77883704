/*
 * Lets the user search pickup start points by keyword, shows the results in a list and returns the
 * tapped entry to the caller as JSON. The search button, the keyboard closing and the state view's
 * retry all push into searchSubject. searchBind reads the keyword, drops blank ones and
 * switch-maps into the search lambda, so a newer trigger discards a request still in flight. Only
 * successful responses reach showSearchResult. Failures are routed to showError or showEmpty
 * instead. searchBind subscribes last in initView, and a PublishSubject keeps no past values, so
 * any trigger sent before that subscription would be lost.
 */
package com.jd.mca.settlement

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.widget.editorActions
import com.jakewharton.rxbinding4.widget.textChanges
import com.jd.mca.R
import com.jd.mca.api.ApiFactory
import com.jd.mca.api.entity.isSuccessful
import com.jd.mca.base.BaseActivity
import com.jd.mca.base.monitorSoftKeyBoard
import com.jd.mca.databinding.ActivityPickupStartPointSearchBinding
import com.jd.mca.databinding.SearchResultFooterLayoutBinding
import com.jd.mca.order.adapter.PickupStartPointSearchAdapter
import com.jd.mca.settlement.model.PickupInfoBody
import com.jd.mca.settlement.model.PickupInfoEntity
import com.jd.mca.settlement.model.PickupOriginEntity
import com.jd.mca.util.RxUtil
import com.jd.mca.util.SystemUtil
import com.jd.mca.util.jd.JDAnalytics
import com.jd.mca.widget.stateview.State
import com.jd.mca.widget.stateview.StateView
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

class PickupStartPointSearchActivity : BaseActivity<ActivityPickupStartPointSearchBinding>(ActivityPickupStartPointSearchBinding::inflate) {

    private lateinit var footerViewBinding: SearchResultFooterLayoutBinding

    private val searchAdapter by lazy {
        PickupStartPointSearchAdapter(ArrayList()).apply {
            setEmptyView(this@PickupStartPointSearchActivity.emptyView)
        }
    }
    /**
     * True starts a fresh search from page 1, and false would ask for page mPageNum + 1. Only true
     * is ever sent here.
     */
    private val searchSubject by lazy { PublishSubject.create<Boolean>() }
    /**
     * The last page that returned origin entries. A fresh search resets it to 1, and it advances
     * only in search's last step.
     */
    private var mPageNum = 1
    private var keyword: String = ""
    private var mIsPreSale = false
    private var keyboardShowing = false

    /**
     * Emits at most one entity for the page. Failures end in Observable.empty, so the subscriber
     * in searchBind receives nothing for them.
     */
    private val search: (pageNum: Int) -> Observable<PickupInfoEntity> = {
        val pageNum = it
        Observable.just(Unit)
            .doOnNext {
                // Later pages rely on the adapter's load-more footer instead of the full-screen
                // loading indicator.
                if (1 == pageNum) {
                    showLoading()
                }
            }
            .switchMap {
                ApiFactory.instance.getPickupInfo(PickupInfoBody(searchStartPoint = true, keyword = keyword, pageNum = pageNum))
            }
            .doOnNext { dismissLoading() }
            .switchMap { result ->
                val data = result.data
                // Success needs both a successful code and non-null data.
                if (result.code?.isSuccessful() == true && null != data) {
                    emptyView.updateState(State.SuccessState)
                    Observable.just(data)
                } else {
                    // Code 9999 is treated as no results for the keyword, and the tip includes the
                    // keyword. Any other failure shows the server message or a generic error.
                    if (9999 == result.code) {
                        showEmpty(pageNum, getString(R.string.order_confirm_pickup_start_point_search_empty_tip, keyword))
                    } else {
                        val errorMsg = result.msg ?: getString(R.string.common_api_error)
                        showError(pageNum, errorMsg)
                    }
                    Observable.empty()
                }
            }
            .doOnNext { data ->
                val originInfoList = data.originInfoList
                // This step does not filter. The entity still flows on to showSearchResult, so any
                // site entries are listed even when no origin entries came back.
                if (null == originInfoList || originInfoList.isEmpty()) {
                    showEmpty(pageNum, getString(R.string.order_confirm_pickup_start_point_search_empty_tip, keyword))
                } else {
                    // If page 2 comes back empty, mPageNum stays 1, so the next page request asks
                    // for page 2 again.
                    mPageNum = pageNum
                }
            }
    }

    /**
     * The retry button re-sends true, so a retry restarts at page 1 with whatever text the box
     * holds then. It also sets 44dp side margins on the message and a 200x125dp image.
     */
    private val emptyView: StateView by lazy {
        StateView(this).apply {
            onRetrySubject()
                .to(RxUtil.autoDispose(this@PickupStartPointSearchActivity))
                .subscribe {
                    searchSubject.onNext(true)
                }

            messageView.layoutParams = (messageView.layoutParams as LinearLayout.LayoutParams).apply {
                leftMargin = SystemUtil.dip2px(this@PickupStartPointSearchActivity, 44f)
                rightMargin = SystemUtil.dip2px(this@PickupStartPointSearchActivity, 44f)
            }
            imageView.layoutParams = (imageView.layoutParams as LinearLayout.LayoutParams).apply {
                width = SystemUtil.dip2px(this@PickupStartPointSearchActivity, 200f)
                height = SystemUtil.dip2px(this@PickupStartPointSearchActivity, 125f)
            }
        }
    }

    override fun initView() {
        super.initView()

        // Used only as the is_presale analytics field.
        mIsPreSale = intent.getBooleanExtra("TAG_PRE_SALE", false)
        footerViewBinding = SearchResultFooterLayoutBinding.inflate(layoutInflater)

        // Closing the keyboard starts a search. This is why the search button only hides the
        // keyboard while it is open, since the hide callback then runs the search.
        monitorSoftKeyBoard(false, {
            keyboardShowing = true
        }, {
            keyboardShowing = false
            searchSubject.onNext(true)
        })

        mBinding.backImageview.clicks().to(RxUtil.autoDispose(this))
            .subscribe {
                finish()
            }

        mBinding.ivDel.clicks().to(RxUtil.autoDispose(this))
            .subscribe {
                mBinding.etSearch.setText("")
            }

        mBinding.etSearch.textChanges()
            .to(RxUtil.autoDispose(this))
            .subscribe {
                mBinding.ivDel.visibility = if (0 == it.length) View.GONE else View.VISIBLE
            }

        mBinding.rvSearchResult.run {
            layoutManager = LinearLayoutManager(this@PickupStartPointSearchActivity)
            searchAdapter.bindToRecyclerView(this)
            // With load-more disabled, nothing shown here requests a later page.
            searchAdapter.setEnableLoadMore(false)

            searchAdapter.itemClicks().to(RxUtil.autoDispose(this@PickupStartPointSearchActivity))
                .subscribe {
                    val bundle = Bundle()
                    val gson = Gson()
                    // The entry at the clicked position is serialized with Gson. The keyword
                    // returned is the last one searched, which can differ from the current text.
                    bundle.putString("TAG_DATA", gson.toJson(searchAdapter.data[it]))
                    bundle.putString("TAG_KEYWORD", keyword)
                    val result = Intent()
                    result.putExtras(bundle)
                    setResult(RESULT_CODE, result)
                    finish()
                }
        }

        // The lambda returns true, so every editor action is consumed. Only the search action
        // hides the keyboard, and the keyboard monitor then triggers the search.
        mBinding.etSearch.editorActions { true }
            .filter {
                it == EditorInfo.IME_ACTION_SEARCH
            }
            .doOnNext {
                SystemUtil.hideSoftInput(mBinding.etSearch)
            }
            .to(RxUtil.autoDispose(this))
            .subscribe {
                SystemUtil.hintKeyBoard(mBinding.etSearch)
            }

        mBinding.tvSearch.clicks().to(RxUtil.autoDispose(this)).subscribe {
            if (keyboardShowing) {
                SystemUtil.hintKeyBoard(mBinding.etSearch)
            } else {
                searchSubject.onNext(true)
            }
        }

        searchBind()
    }

    private fun searchBind() {
        // A fresh trigger snapshots the trimmed text and resets paging. The filter checks that
        // snapshot, so a blank box sends no request.
        searchSubject.doOnNext {
            if (it) {
                keyword = currentKeyword()
                mPageNum = 1
            }
        }.filter {
            keyword.isNotEmpty()
        }.doOnNext {
            JDAnalytics.trackEvent(
                "settle",
                "SearchInitiationPlaceByPostcodeForAPP_click",
                mapOf(
                    Pair("keyword", currentKeyword().ifEmpty { null }),
                    Pair("is_presale", if (mIsPreSale) "1" else "0")
                )
            )
        }
            .switchMap {
                // switchMap drops the previous page request when a new trigger arrives.
                search(if (it) 1 else mPageNum + 1)
            }
            .to(RxUtil.autoDispose(this))
            .subscribe {
                showSearchResult(it)
            }
    }

    private fun showSearchResult(data: PickupInfoEntity) {
        // Stops any scroll or item animation before the adapter data is replaced or appended.
        stopResultRecyclerView()

        // Site entries are converted to PickupOriginEntity and placed ahead of the origin entries.
        val siteList = data.siteInfoList.map {
            PickupOriginEntity(it.siteName, it.lat, it.lng, it.address)
        }

        val list = (siteList + data.originInfoList)
        // Page 1 replaces the list, and later pages append to it.
        if (1 == mPageNum) {
            searchAdapter.setNewData(list)
        } else {
            searchAdapter.addData(list)
        }
        // An empty page ends load-more. Otherwise the footer returns to idle.
        if (list.isEmpty()) {
            searchAdapter.loadMoreEnd()
        } else {
            searchAdapter.loadMoreComplete()
        }
    }

    private fun stopResultRecyclerView() {
        mBinding.rvSearchResult.stopScroll()
        mBinding.rvSearchResult.itemAnimator?.endAnimations()
    }

    private fun currentKeyword() = mBinding.etSearch.text.toString().trim()

    /**
     * On page 1, failure shows the state view and clears the list. On later pages it only marks
     * load-more as failed, keeping the rows already shown.
     */
    private fun showError(pageNum: Int, message: String) {
        if (1 == pageNum) {
            emptyView.updateState(State.ErrorState(message, R.drawable.img_pickup_search_empty))
            searchAdapter.data.clear()
            searchAdapter.notifyDataSetChanged()
        } else {
            searchAdapter.loadMoreFail()
        }
    }

    /**
     * Mirrors showError but uses the empty state.
     */
    private fun showEmpty(pageNum: Int, message: String) {
        if (1 == pageNum) {
            emptyView.updateState(State.EmptyState(message, R.drawable.img_pickup_search_empty))
            searchAdapter.data.clear()
            searchAdapter.notifyDataSetChanged()
        } else {
            searchAdapter.loadMoreFail()
        }
    }

    companion object {
        /**
         * Result code that the caller receives along with TAG_DATA and TAG_KEYWORD.
         */
        const val RESULT_CODE = 200
    }

}
