/*
 * Shows the products of one first-level category, with a horizontal row of second-level
 * categories, an expandable grid of the same entries, and a vertical list of third-level
 * categories beside the product list. init subscribes every view and stream handler, then fetches
 * the second-level entries. The result emits index 0 on categorySecondChanges. That handler loads
 * the chosen entry's children into the third-level list and emits index 0 on categoryThirdChanges.
 * That handler records the third-level ID, refreshes the search hint and reloads the products. The
 * ID fields, sortType and the two category lists are the state every handler reads, while each
 * adapter keeps its own selected index.
 */
package com.jd.mca.category

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.jakewharton.rxbinding4.view.clicks
import com.jd.mca.R
import com.jd.mca.api.ApiFactory
import com.jd.mca.api.entity.CategoryEntity
import com.jd.mca.base.BasePageFragment
import com.jd.mca.base.RxBaseQuickAdapter
import com.jd.mca.databinding.FragmentCategoryResultBinding
import com.jd.mca.databinding.LayoutCategoryItemBinding
import com.jd.mca.databinding.LayoutCategorySecondItemBinding
import com.jd.mca.databinding.LayoutThirdCategoryItemBinding
import com.jd.mca.util.CommonUtil
import com.jd.mca.util.RxUtil
import com.jd.mca.util.SearchUtil
import com.jd.mca.util.SystemUtil
import com.jd.mca.util.jd.JDAnalytics
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import kotlin.jvm.internal.Ref

/**
 * Subscriptions here return disposables that are never stored; each chain goes through
 * RxUtil.autoDispose(this), so the unused-result lint warning is suppressed for the whole class.
 */
@SuppressLint("CheckResult")
class CategoryResultFragment : BasePageFragment<FragmentCategoryResultBinding>(
    R.layout.fragment_category_result,
    "goodslist"
) {
    companion object {
        /**
         * Puts the first-level category ID in the arguments under TAG_CATEGORY_FIRST_ID; init
         * reads it back with 0 as the fallback.
         */
        fun newInstance(firstId: Long) = CategoryResultFragment().apply {
            arguments = Bundle().apply {
                putLong("TAG_CATEGORY_FIRST_ID", firstId)
            }
        }
    }

    /**
     * 一级品类ID
     */
    private var categoryFirstId: Long = 0

    /**
     * 二级品类ID
     */
    private var categorySecondId: Long = 0

    /**
     * 三级品类ID
     */
    private var categoryThirdId: Long = 0

    /**
     * 商户ID
     */
    private var shopId: Int? = null
        set(value) {
            // Each assignment stores the ID, passes it to CommonUtil as the warehouse ID and emits
            // it on shopIdChanges. A null ID reaches CommonUtil as the text "null", because
            // toString on a nullable value yields that.
            field = value
            CommonUtil.setWarehouseId(value.toString())
            shopIdChanges.onNext(value)
        }

    /**
     * 排序类型
     */
    private var sortType = "rank"

    /**
     * 当前第几页
     */
    private var currentPage = 1

    /**
     * 二级品类信息
     */
    private val categorySecondList = mutableListOf<CategoryEntity>()

    /**
     * 三级品类信息
     */
    private val categoryThirdList = mutableListOf<CategoryEntity>()

    /**
     * 二级品类适配器
     */
    private val adapterSecond by lazy {
        CategorySecondItemAdapter(categorySecondList)
    }

    /**
     * 二级品类展开适配器
     */
    private val adapterSecondDetail by lazy {
        // Built around the same categorySecondList instance and never given setNewData. It shows
        // new entries only because getCategoryData refills that list and the second-level handler
        // calls notifyDataSetChanged.
        CategorySecondDetailAdapter(categorySecondList)
    }

    /**
     * 三级品类适配器
     */
    private val adapterThird by lazy {
        // Backed by categoryThirdList, which updateThirdCategory refills before passing the same
        // children to setNewData.
        CategoryThirdItemAdapter(categoryThirdList)
    }

    /**
     * 分享按钮ImageView
     */
    private val categoryShareView by lazy {
        // Looked up from the fragment's root view on first access and cached from then on; only
        // the share handler set up in init reads it.
        view?.findViewById<ImageView>(R.id.iv_category_share)
    }

    /**
     * 排序
     */
    private val sortTypePopupWindow by lazy {
        // Lazy because it needs requireContext(), which works only once the fragment is attached.
        CategorySortTypePopupWindow(requireContext())
    }

    /**
     * 二级品类切换事件
     */
    private val categorySecondChanges = PublishSubject.create<Int>()

    /**
     * 三级品类切换事件
     */
    private val categoryThirdChanges = PublishSubject.create<Int>()

    /**
     * 商户ID切换事件
     */
    private val shopIdChanges = PublishSubject.create<Int?>()

    /**
     * 搜索框默认词
     */
    private var mSearchDefaultWord = ""

    /**
     * Exposes shopIdChanges only as an Observable, so outside callers can follow shop ID updates
     * made through the setter but cannot emit into the subject.
     */
    fun onShopIdChanges(): Observable<Int?> = shopIdChanges

    override fun init() {
        // A missing bundle and a missing key both give 0, which getCategoryData then sends as the
        // first-level ID.
        categoryFirstId = arguments?.getLong("TAG_CATEGORY_FIRST_ID", 0L) ?: 0

        mBinding.rvCategoryResult.setStateView(mBinding.stateViewCategoryResult)
        mBinding.rvCategoryResult.hideReviewCount()

        mBinding.ivResultBack
            .clicks()
            .compose(RxUtil.singleClick())
            .to(RxUtil.autoDispose(this))
            .subscribe {
                // Back navigation is not done here; the fragment emits itself on
                // mBackClickSubject.
                mBackClickSubject.onNext(this)
            }

        mBinding.resultEditLayout.clicks()
                .compose(RxUtil.singleClick())
                .to(RxUtil.autoDispose(this))
                .subscribe {
                    // The event carries the shop ID, null when none is known, plus every entry of
                    // the promotion view's current track map.
                    JDAnalytics.trackEvent(pageId, "mca_Goodslist_Click_search", mutableMapOf("search" to "categorypage",
                            "shopId" to shopId?.toString()).apply {
                        putAll(mBinding.promotionProgressView.trackMap)
                    })
                    // Search opens scoped to the current third-level ID with mSearchDefaultWord,
                    // which stays empty until getSearchDefaultWord returns a word for that
                    // category.
                    SearchUtil.jumpSearch("", "categoryResult", pageId ?: "", 0L, 0L, categoryThirdId, 0L, "", mSearchDefaultWord)
                }

        mBinding.rvCategoryResult.onPromotionSubject()
                .distinctUntilChanged()
                .to(RxUtil.autoDispose(this))
                .subscribe {
                    // The category IDs are read when the value arrives, so they belong to
                    // whichever category is selected at that moment.
                    mBinding.promotionProgressView.setData(1, categoryThirdId, categoryFirstId, categorySecondId, it)
                }

        mBinding.promotionProgressView.onTrackMapChange()
                .to(RxUtil.autoDispose(this))
                .subscribe {
                    // Keeps the product list's promotion tracking data equal to the promotion
                    // view's latest track map.
                    mBinding.rvCategoryResult.setPromotionTrackMap(it)
                }

        mBinding.rvCategoryResult.onShopIdSubject().distinctUntilChanged()
            .to(RxUtil.autoDispose(this))
            .subscribe {
                // Hint priority is the category's default word if one is loaded, otherwise a hint
                // chosen by login state.
                mBinding.tvSearchHint.text = when {
                    mSearchDefaultWord.isNotEmpty() -> mSearchDefaultWord
                    CommonUtil.isLogin() -> requireContext().getString(R.string.shop_cart_search_hint)
                    else -> requireContext().getString(R.string.common_search_hint)
                }
                // distinctUntilChanged above means the setter side effects run only when the shop
                // ID actually changes.
                shopId = it
            }

        mBinding.rvCategoryResult.onShareSubject()
            .to(RxUtil.autoDispose(this))
            .subscribe {
                // A null or empty share link leaves the share button in its current state.
                if (it.shareLink.isNullOrEmpty()) {
                    return@subscribe
                }
                categoryShareView?.apply {
                    visibility = View.VISIBLE
                    // Clicks go to ShareClickConsumer together with the share data that made the
                    // button visible.
                    clicks()
                        .compose(RxUtil.singleClick())
                        .to(RxUtil.autoDispose(this@CategoryResultFragment))
                        .subscribe(ShareClickConsumer(this@CategoryResultFragment, it))
                }
            }

        // 设置沉浸式状态栏
        mBinding.vStatusBar.apply {
            layoutParams = layoutParams.apply {
                // The spacer takes the status bar's height so the header starts below the status
                // bar.
                height = statusBarHeight
                mStatusBarTheme = Theme.LIGHT
            }
        }

        mBinding.rvCategorySecond.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        mBinding.rvCategorySecond.adapter = adapterSecond

        mBinding.rvCategoryThird.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        mBinding.rvCategoryThird.adapter = adapterThird

        // 商品列表滚动监听，用于显示置顶按钮
        mBinding.rvCategoryResult.onScrollEvent()
                .to(RxUtil.autoDispose(this))
                .subscribe {
                    if (it) {
                        mBinding.ivCategoryResultBackToTop.visibility = View.VISIBLE
                    } else {
                        mBinding.ivCategoryResultBackToTop.visibility = View.GONE
                    }
                }

        // 判断当前商品是否已展示到列表底部
        mBinding.rvCategoryResult.onScrollToEdgeEvent()
                .to(RxUtil.autoDispose(this))
                .subscribe {
                    // Auto-advance: once the product list reaches its edge, select the next
                    // third-level category. The check against the last list index keeps the index in
                    // range; with 4 items, positions 0 to 2 advance and position 3 stays put.
                    val nextPosition = adapterThird.currentPosition
                    if (it && (nextPosition < categoryThirdList.size - 1)) {
                        val nextThirdCategoryId = nextPosition + 1
                        JDAnalytics.trackEvent(pageId, "mca_Goodslist_auto_next_category", mutableMapOf(
                                "primarycategoryID" to "$categoryFirstId",
                                "secondarycategoryID" to "$categorySecondId",
                                "thirdlevelcategoryID" to "$categoryThirdId",
                                "next_thirdlevelcategoryID" to categoryThirdList[nextThirdCategoryId].id.toString(),
                                "shopId" to shopId?.toString()).apply {
                            putAll(mBinding.promotionProgressView.trackMap)
                        })

                        // The highlight index is updated before the event, so the selected row and
                        // the loaded products move together.
                        adapterThird.currentPosition = nextThirdCategoryId
                        adapterThird.notifyDataSetChanged()
                        // 发送三级品类切换事件
                        categoryThirdChanges.onNext(nextThirdCategoryId)
                    }
                }

        // 品类展开
        mBinding.rvCategorySecondDetail.layoutManager = FlexboxLayoutManager(context, FlexDirection.ROW, FlexWrap.WRAP)
        mBinding.rvCategorySecondDetail.adapter = adapterSecondDetail
        mBinding.rvCategorySecondDetail.addItemDecoration(SecondDetailItemDecoration())

        // 回到顶部
        mBinding.ivCategoryResultBackToTop.clicks()
                .compose(RxUtil.singleClick())
                .to(RxUtil.autoDispose(this))
                .subscribe {
                    // Logs the position reported by the list, then jumps to the first product
                    // without animation.
                    JDAnalytics.trackEvent(pageId, "mca_Goodslist_Click_backToTop", mutableMapOf("positionNumber" to "${mBinding.rvCategoryResult.getExportPosition()}",
                            "shopId" to shopId?.toString()))
                    mBinding.rvCategoryResult.scrollToPosition(0)
                }

        // 点击排序按钮
        mBinding.ivCategorySort.clicks()
            .compose(RxUtil.singleClick())
            .to(RxUtil.autoDispose(this))
            .subscribe {
                // apply writes shopId into pageParams itself, so the key remains in that map
                // afterwards. Nothing is added while shopId is null, and a null pageParams sends
                // no parameters.
                JDAnalytics.trackEvent(pageId, "mca_Goodslist_Click_sort", pageParams?.apply {
                    shopId?.let { put("shopId", it.toString()) }
                })
                context?.apply {
                    // The popup receives the current sortType. A newly chosen type comes back
                    // through onSortTypeChange.
                    sortTypePopupWindow.show(this, sortType)
                }
            }

        // 关闭品类展开
        mBinding.ivCategoryDetailUp
            .clicks()
            .compose(RxUtil.singleClick())
            .to(RxUtil.autoDispose(this))
            .subscribe {
                hideCategorySecondDetail()
            }

        // 展开品类
        mBinding.ivCategoryDetailDown
            .clicks()
            .compose(RxUtil.singleClick())
            .to(RxUtil.autoDispose(this))
            .subscribe {
                JDAnalytics.trackEvent(pageId, "mca_Goodslist_Click_unfold", mutableMapOf(
                        "primarycatagoryID" to "$categoryFirstId",
                        "secondarycatagoryID" to "$categorySecondId",
                        "shopId" to shopId?.toString()
                ).apply {
                    putAll(mBinding.promotionProgressView.trackMap)
                })
                showCategorySecondDetail()
            }

        // 二级品类适配器点击事件
        adapterSecond.itemClicks()
            .compose(RxUtil.singleClick())
            .compose(RxUtil.getSchedulerComposer())
            .to(RxUtil.autoDispose(this))
            .subscribe {
                // The row and the expanded grid both feed categorySecondChanges, so a tap in
                // either runs the same handler.
                categorySecondChanges.onNext(it)
            }

        // 二级品类展开适配器点击事件
        adapterSecondDetail.itemClicks()
            .compose(RxUtil.singleClick())
            .compose(RxUtil.getSchedulerComposer())
            .to(RxUtil.autoDispose(this))
            .subscribe {
                categorySecondChanges.onNext(it)
            }

        // 三级品类适配器点击事件
        adapterThird.itemClicks()
            .compose(RxUtil.singleClick())
            .compose(RxUtil.getSchedulerComposer())
            .to(RxUtil.autoDispose(this))
            .subscribe {
                // Third-level taps set the highlight here before emitting, the same way the
                // edge-scroll handler does.
                adapterThird.currentPosition = it
                adapterThird.notifyDataSetChanged()
                categoryThirdChanges.onNext(it)
            }

        // 二级品类切换事件
        categorySecondChanges
            .compose(RxUtil.getSchedulerComposer())
            .to(RxUtil.autoDispose(this))
            .subscribe {
                // Both second-level adapters take the same index, so the tab row and the expanded
                // grid highlight the same entry.
                adapterSecond.currentPosition = it
                adapterSecond.notifyDataSetChanged()

                adapterSecondDetail.currentPosition = it
                adapterSecondDetail.notifyDataSetChanged()

                // Scroll errors are swallowed so that the title, ID and third-level update below
                // still run.
                try {
                    mBinding.rvCategorySecond.smoothScrollToPosition(it)
                    mBinding.rvCategorySecondDetail.smoothScrollToPosition(it)
                } catch (e: Exception) {
                }

                // The third-level selection is reset to the top before new children arrive;
                // updateThirdCategory then emits index 0 to match.
                mBinding.rvCategoryThird.smoothScrollToPosition(0)
                adapterThird.currentPosition = 0

                // When the response data was null, the list is empty, so the title, ID and
                // third-level update are skipped and the current products stay.
                if (categorySecondList.isNotEmpty()) {
                    // 更新品类标题
                    mBinding.tvCategoryTitle.text = categorySecondList[it].name
                    // This must be set before updateThirdCategory, because the third-level handler
                    // it triggers passes this ID to setData.
                    categorySecondId = categorySecondList[it].id

                    JDAnalytics.trackEvent(pageId, "mca_Goodslist_Click_category", mutableMapOf("primarycatagoryID" to "$categoryFirstId",
                            "secondarycatagoryID" to "$categorySecondId",
                            "thirdlevelcatagoryID" to "",
                            "shopId" to shopId?.toString()).apply {
                        putAll(mBinding.promotionProgressView.trackMap)
                    })
                    // If the entry has null children, updateThirdCategory does nothing, so the
                    // previous third-level list and products remain.
                    updateThirdCategory(categorySecondList[it])
                }
            }

        // 页面显示时设置状态栏样式
        hiddenChanges().startWithItem(false)
                .filter { !it }
                .to(RxUtil.autoDispose(this))
                .subscribe {
                    // Runs once at start because of startWithItem(false), and again each time the
                    // fragment turns visible.
                    statusBarTheme = Theme.LIGHT
                    statusBarColor = Color.TRANSPARENT
                }

        // Holds the last selected third-level index. The subscriber receives only the mapped
        // entity after the thread switch, and still needs the index for scrolling.
        val currentThirdPosition = Ref.IntRef()

        // 三级品类切换事件
        categoryThirdChanges
            .filter { categoryThirdList.size > it }
            .doOnNext {
                // Only indices that pass the filter get here: with 3 children, 0 to 2 pass and 3
                // or more are dropped, so the map below stays in range.
                currentThirdPosition.element = it
            }
            .map { categoryThirdList[it] }
            .observeOn(AndroidSchedulers.mainThread())
            .to(RxUtil.autoDispose(this))
            .subscribe {
                categoryThirdId = it.id
                // Cleared before the new request, so search clicks and the shop hint do not reuse
                // the previous category's word while the request runs.
                mSearchDefaultWord = ""
                // Must run after categoryThirdId is assigned above, since the request uses that
                // field.
                getSearchDefaultWord()
                JDAnalytics.trackEvent(pageId, "mca_Goodslist_Click_category", mutableMapOf(
                        "primarycatagoryID" to "$categoryFirstId",
                        "secondarycatagoryID" to "$categorySecondId",
                        "thirdlevelcatagoryID" to "$categoryThirdId",
                        "shopId" to shopId?.toString()).apply {
                    putAll(mBinding.promotionProgressView.trackMap)
                })
                // Paging restarts at the first page for the new category.
                currentPage = 1
                // Reloads the products with all three IDs and the current sort type.
                mBinding.rvCategoryResult.setData(categoryFirstId, categorySecondId, categoryThirdId, sortType)
                // Choosing a third-level category also closes the expanded second-level grid.
                hideCategorySecondDetail()

                mBinding.rvCategoryThird.post {
                    // Posted so it runs after layout. Scrolling to the item before the selection
                    // keeps one neighbour visible: selection 3 scrolls to 2, and selection 0 stays
                    // at 0.
                    mBinding.rvCategoryThird.scrollToPosition(if (currentThirdPosition.element > 0) currentThirdPosition.element - 1 else 0)
                }
            }

        // 排序类型改变事件
        sortTypePopupWindow.onSortTypeChange()
            .doOnNext {
                // Stored before observeOn, so later retries, reloads and category changes use the
                // new type.
                sortType = it
                JDAnalytics.trackEvent(pageId, "mca_Goodslist_Click_sortSelect", mutableMapOf("sortType" to sortType,
                        "shopId" to shopId?.toString()))
            }
            .observeOn(AndroidSchedulers.mainThread())
            .to(RxUtil.autoDispose(this))
            .subscribe {
                // The emitted type equals the sortType just stored, so this reload and later ones
                // agree.
                currentPage = 1
                mBinding.rvCategoryResult.setData(categoryFirstId, categorySecondId, categoryThirdId, it)
            }

        // 关闭品类展开
        mBinding.clCategorySecondDetail
            .clicks()
            .to(RxUtil.autoDispose(this))
            .subscribe {
                // A tap on the expanded panel's container collapses it.
                hideCategorySecondDetail()
            }

        //加载异常重试
        mBinding.rvCategoryResult.onRetrySubject()
                .observeOn(AndroidSchedulers.mainThread())
                .to(RxUtil.autoDispose(this))
                .subscribe {
                    // Retry repeats the request with the current three IDs and sortType; reload
                    // below does the same.
                    mBinding.rvCategoryResult.setData(categoryFirstId, categorySecondId, categoryThirdId, sortType)
                }

        // The promotion view resumes both on a normal resume and when this page returns from the
        // back stack.
        Observable.merge(resumes(), onBackStackResume())
                .to(RxUtil.autoDispose(this))
                .subscribe {
                    mBinding.promotionProgressView.onResume()
                }

        // Called last, after every subject above has a subscriber. categorySecondChanges is a
        // PublishSubject and does not replay, so an earlier emission would be lost.
        getCategoryData()
    }

    override fun initBinding(view: View): FragmentCategoryResultBinding = FragmentCategoryResultBinding.bind(view)

    override fun reload() {
        mBinding.rvCategoryResult.setData(categoryFirstId, categorySecondId, categoryThirdId, sortType)
    }

    /**
     * 显示分类品类展开二级列表
     */
    private fun showCategorySecondDetail() {
        // INVISIBLE rather than GONE keeps the row's space in the layout while the grid is shown.
        mBinding.clCategorySecond.visibility = View.INVISIBLE
        mBinding.clCategorySecondDetail.visibility = View.VISIBLE
    }

    /**
     * 隐藏分类品类展开二级列表
     */
    private fun hideCategorySecondDetail() {
        mBinding.clCategorySecond.visibility = View.VISIBLE
        mBinding.clCategorySecondDetail.visibility = View.INVISIBLE
    }

    private fun getCategoryData() {
        // Null data becomes an empty list. That still emits index 0, and the second-level handler
        // then skips its list-dependent work.
        ApiFactory.getInstance()
                .getCategoryChildren(categoryFirstId)
                .switchMap { Observable.just(it.data ?: emptyList()) }
                .to(RxUtil.autoDispose(this))
                .subscribe {
                    categorySecondList.clear()
                    categorySecondList.addAll(it)
                    // adapterSecond receives the response list through setNewData.
                    // categorySecondList is refilled with the same entries for the detail adapter
                    // and for the index lookups in the change handler.
                    adapterSecond.setNewData(it)
                    // Selecting index 0 starts the chain that loads the third-level list and then
                    // the products.
                    categorySecondChanges.onNext(0)
                }
    }

    private fun getSearchDefaultWord() {
        ApiFactory.getInstance().getSearchDefaultWord(categoryId = categoryThirdId)
            .observeOn(AndroidSchedulers.mainThread())
            .to(RxUtil.autoDispose(this))
            .subscribe {
                if (it.data != null) {
                    // The first word of a non-empty list becomes both the hint and
                    // mSearchDefaultWord, and its exposure is logged. An empty or null list shows
                    // the generic hint and leaves mSearchDefaultWord empty.
                    mBinding.tvSearchHint.text = it.data?.list.takeIf { l -> !l.isNullOrEmpty() }
                        ?.let { l ->
                            mSearchDefaultWord = l[0].word
                            JDAnalytics.trackEvent(pageId, "mca_search_default_word_Exposure", mapOf("word" to mSearchDefaultWord, "dataSource" to l[0].dataSource))
                            mSearchDefaultWord
                        }
                        ?: requireContext().getString(R.string.common_search_hint)
                } else {
                    mBinding.tvSearchHint.text = requireContext().getString(R.string.common_search_hint)
                }
            }
    }

    private fun updateThirdCategory(categoryEntity: CategoryEntity) {
        // Null children leave categoryThirdList, the back-to-top button and the third-level
        // selection untouched, and nothing is emitted.
        categoryEntity.children?.let {
            categoryThirdList.clear()
            categoryThirdList.addAll(it)
            adapterThird.setNewData(it)

            // Hidden because the emission below reloads the product list from its start.
            mBinding.ivCategoryResultBackToTop.visibility = View.GONE
            // Selects the first child, whose products then load through the third-level handler.
            categoryThirdChanges.onNext(0)
        }
    }

    /**
     * 展开二级品类适配器
     */
    private class CategorySecondDetailAdapter(data: MutableList<CategoryEntity>, var currentPosition: Int = 0) : RxBaseQuickAdapter<CategoryEntity, BaseViewHolder>(R.layout.layout_category_item, data) {

        override fun convert(helper: BaseViewHolder, item: CategoryEntity) {
            // The layout position is compared with currentPosition, which the fragment sets before
            // calling notifyDataSetChanged.
            val position = helper.layoutPosition
            val mBinding = getBinding(helper, LayoutCategoryItemBinding::bind)
            // The first item gets 12 dp on the left and the others 15 dp; only the last gets 12 dp
            // on the right. With 3 items, positions 0, 1 and 2 get left margins of 12, 15 and 15
            // dp and right margins of 0, 0 and 12 dp.
            mBinding.root.layoutParams = (mBinding.root.layoutParams as ViewGroup.MarginLayoutParams).apply {
                leftMargin = if (position == 0) {
                    SystemUtil.dip2px(mContext, 12f)
                } else {
                    SystemUtil.dip2px(mContext, 15f)
                }

                rightMargin = if (position == data.size - 1) {
                    SystemUtil.dip2px(mContext, 12f)
                } else {
                    0
                }
            }

            mBinding.tvCategorySecondTitle.text = item.name
            // The selected entry is white on the selected background; the others use text_33 on
            // the unselected background. Both branches set colour and background because recycled
            // holders keep their old style.
            if (position == currentPosition) {
                mBinding.tvCategorySecondTitle.setTextColor(Color.WHITE)
                mBinding.tvCategorySecondTitle.setBackgroundResource(R.drawable.category_item_selected_background)
            } else {
                mBinding.tvCategorySecondTitle.setTextColor(ContextCompat.getColor(mContext, R.color.text_33))
                mBinding.tvCategorySecondTitle.setBackgroundResource(R.drawable.category_item_unselected_background)
            }
        }

        /**
         * 更改某些item的选中状态
         */
        fun refreshItem(index: Int) {
            // Indices outside the data are ignored: with 4 entries only 0 to 3 refresh a row.
            if (index in 0 until data.size) {
                refreshNotifyItemChanged(index)
            }
        }
    }

    /**
     * 二级品类适配器
     */
    private class CategorySecondItemAdapter(data: MutableList<CategoryEntity>, var currentPosition: Int = 0) : RxBaseQuickAdapter<CategoryEntity, BaseViewHolder>(R.layout.layout_category_second_item, data) {

        override fun convert(helper: BaseViewHolder, item: CategoryEntity) {
            val position = helper.layoutPosition
            val mBinding = getBinding(helper, LayoutCategorySecondItemBinding::bind)
            mBinding.tvCategorySecondItemTitle.text = item.name
            // The selected tab gets bold text and a visible indicator. The others reset to normal
            // text and a GONE indicator, so recycled rows lose the old highlight.
            if (position == currentPosition) {
                mBinding.tvCategorySecondItemTitle.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                mBinding.viewCategorySecondIndicator.visibility = View.VISIBLE
            } else {
                mBinding.tvCategorySecondItemTitle.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                mBinding.viewCategorySecondIndicator.visibility = View.GONE
            }
        }

        /**
         * 更改某些item的选中状态
         */
        fun refreshItem(index: Int) {
            // Same bounds check as the detail adapter: an index below 0 or at data.size or above
            // does nothing.
            if (index in 0 until data.size) {
                refreshNotifyItemChanged(index)
            }
        }
    }

    /**
     * Draws the vertical third-level list. The fragment writes currentPosition from taps and
     * edge-scroll advances and then redraws, and convert styles the row whose layout position
     * matches it.
     */
    private class CategoryThirdItemAdapter(data: MutableList<CategoryEntity>, var currentPosition: Int = 0) : RxBaseQuickAdapter<CategoryEntity, BaseViewHolder>(R.layout.layout_third_category_item, data) {

        override fun convert(helper: BaseViewHolder, item: CategoryEntity) {
            val position = helper.layoutPosition
            val mBinding = getBinding(helper, LayoutThirdCategoryItemBinding::bind)
            mBinding.tvCategoryThirdTitle.text = item.name
            // The selected row gets the light grey background, bold text and the indicator. The
            // else branch restores white, normal text and a hidden indicator for reused holders.
            if (position == currentPosition) {
                mBinding.root.setBackgroundColor(mContext.getColor(R.color.color_FFF9F9F9))
                mBinding.tvCategoryThirdTitle.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                mBinding.ivCategoryThirdIndicator.visibility = View.VISIBLE
            } else {
                mBinding.tvCategoryThirdTitle.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                mBinding.root.setBackgroundColor(mContext.getColor(R.color.white))
                mBinding.ivCategoryThirdIndicator.visibility = View.GONE
            }
        }

        /**
         * 更改某些item的选中状态
         */
        fun refreshItem(index: Int) {
            // Only indices from 0 to data.size - 1 trigger a row refresh; any other value is
            // ignored.
            if (index in 0 until data.size) {
                refreshNotifyItemChanged(index)
            }
        }
    }
}
