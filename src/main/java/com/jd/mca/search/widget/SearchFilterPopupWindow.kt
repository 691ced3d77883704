/*
 * Implements a full-screen slide-in filter panel for search results, letting the user pick one
 * category, several brands and a price range, either from presets or typed bounds. Every change to
 * the selection is rebuilt into one condition string and pushed into mFilterSubject. That subject
 * re-runs the search so the result count stays current. The first aggregate result fills the
 * category and brand lists and measures them so long lists start folded to a fixed height.
 * Pressing the result button validates the price range, reports an analytics event and emits the
 * condition through filterConditionChanges() before dismissing. saveFilterCondition and
 * restoreFilterCondition snapshot and roll back the selection.
 */
package com.jd.mca.search.widget

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.text.InputFilter
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.PopupWindow

import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.view.globalLayouts
import com.jakewharton.rxbinding4.widget.textChanges
import com.jd.mca.R
import com.jd.mca.api.ApiFactory
import com.jd.mca.api.body.SearchKey
import com.jd.mca.api.entity.SearchAggregateEntity
import com.jd.mca.api.entity.SearchBrand
import com.jd.mca.api.entity.SearchCat
import com.jd.mca.api.entity.SearchPrice
import com.jd.mca.base.BaseActivity
import com.jd.mca.base.RxBaseQuickAdapter
import com.jd.mca.base.monitorSoftKeyBoard
import com.jd.mca.databinding.ItemSearchFilterBrandBinding
import com.jd.mca.databinding.ItemSearchFilterCategoryBinding
import com.jd.mca.databinding.ItemSearchFilterPriceBinding
import com.jd.mca.databinding.SearchFilterPopLayoutBinding
import com.jd.mca.ext.BugReport
import com.jd.mca.util.CommonUtil
import com.jd.mca.util.RxUtil
import com.jd.mca.util.SystemUtil
import com.jd.mca.util.TOAST_TYPE_WARNING
import com.jd.mca.util.toast
import com.jd.mca.util.jd.JDAnalytics

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject

import java.util.ArrayList
import java.util.concurrent.TimeUnit

import timber.log.Timber

/**
 * The context must be a BaseActivity that is also a LifecycleOwner and an Activity, because it is
 * cast to each of these, and a ClassCastException follows otherwise. Every Rx subscription here is
 * auto-disposed with that owner's lifecycle.
 */
class SearchFilterPopupWindow(private val context: Context) : PopupWindow(context) {

    /**
     * A null filterCondition is emitted on every dismiss, so subscribers can tell a plain close
     * from an applied filter.
     */
    data class FilterConditionWrapper(val filterCondition: String?)

    /**
     * Wraps the optional price so a null range can still travel through the combined text stream
     * and be compared by distinctUntilChanged.
     */
    data class SearchPriceWrapper(val searchPrice: SearchPrice?)

    /**
     * Signals each dismiss, after the null wrapper has been emitted.
     */
    private val mDismissSubject = PublishSubject.create<Unit>()
    /**
     * Receives every search result, but only its first value is consumed to build the category and
     * brand lists.
     */
    private val mResultSubject = BehaviorSubject.create<SearchAggregateEntity>()
    /**
     * Holds the latest condition string, which drives the live search and is read when the result
     * button is pressed.
     */
    private val mFilterSubject = BehaviorSubject.create<String>()
    /**
     * Public output of applied conditions; see windowDismiss and the result button.
     */
    private val mFilterWrapperSubject = PublishSubject.create<FilterConditionWrapper>()
    /**
     * The adapters are lazy, so mPriceAdapter reads mSearchPrices only when init first touches it,
     * after all property initializers have run.
     */
    private val mCategoryAdapter by lazy { CategoryAdapter(emptyList()) }
    private val mPriceAdapter by lazy { PriceAdapter(mSearchPrices) }
    private val mBrandAdapter by lazy { BrandAdapter(emptyList()) }
    /**
     * Preset ranges shown as a three-column grid; a preset is highlighted when it equals
     * mPriceValue.
     */
    private val mSearchPrices = listOf(SearchPrice(0F, 50F), SearchPrice(50F, 100F), SearchPrice(100F, 200F))
    /**
     * Current selection, kept apart from the saved snapshot in the mLast fields below.
     */
    private var mSearchKey = SearchKey()
    private var mPhraseKeyword = ""
    private val mBrandValues = ArrayList<Long>()
    /**
     * Single selected category as the key paired with its id; null means no category is chosen.
     */
    private var mCatValuePair: Pair<String, Long>? = null
    /**
     * Set only from the two price text fields, and null when either one is empty.
     */
    private var mPriceValue: SearchPrice? = null
    /**
     * Snapshot written by saveFilterCondition and read back by restoreFilterCondition.
     */
    private val mLastBrandValues = ArrayList<Long>()
    private var mLastCatValuePair: Pair<String, Long>? = null
    private var mLastPriceValue: SearchPrice? = null
    /**
     * Zero means no deals id, and the search then sends null.
     */
    private var mDealsId = 0L

    private var mCatCollapsed = false
    private var mBrandCollapsed = false

    /**
     * heightReal is the measured unfolded list height, heightLine2 the folded height, and
     * heightDisplay the height currently applied. collapseEnable is false when the list already
     * fits within the folded height.
     */
    data class CategoryBrandSpec(var heightReal: Int = 0, var heightDisplay: Int = 0, var heightLine2: Int = 0, var collapseEnable: Boolean = true)

    private val categorySpec = CategoryBrandSpec()
    private val brandSpec = CategoryBrandSpec()
    private val filterDefaultMaxLine = 2
    /**
     * Folded height: twice the sum of the converted 30, 5 and 5 values, plus one more converted 5.
     * Each term is converted on its own by dip2px.
     */
    private val foldMaxHeight = (SystemUtil.dip2px(context, 30f) + SystemUtil.dip2px(context, 5f) + SystemUtil.dip2px(context, 5f)) * 2 + SystemUtil.dip2px(context, 5f)
    /**
     * Each emission toggles the matching list between folded and full height, through
     * subscribeSubject.
     */
    private val categorySpecSubject = BehaviorSubject.create<Unit>()
    private val brandSpecSubject = BehaviorSubject.create<Unit>()

    private val mBinding = SearchFilterPopLayoutBinding.inflate(LayoutInflater.from(context))

    private val filterLine2Enable = true

    init {
        (context as BaseActivity<*>).monitorSoftKeyBoard {
            contentView.post {
                showPriceLayout()
            }
        }

        width = LinearLayout.LayoutParams.MATCH_PARENT
        height = LinearLayout.LayoutParams.MATCH_PARENT
        isFocusable = true
        isTouchable = true
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // With ADJUST_RESIZE the window shrinks for the keyboard, and that shrinking is what makes
        // showPriceLayout find a hidden part.
        softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        animationStyle = R.style.PopRightAnimation
        // Applying a filter calls dismiss() after emitting its condition, so subscribers then also
        // receive this null wrapper.
        setOnDismissListener {
            mFilterWrapperSubject.onNext(FilterConditionWrapper(null))
            mDismissSubject.onNext(Unit)
        }

        // contentView is the inflated root and fills the screen, so its click handler below covers
        // every tap outside the inner panel.
        setContentView(mBinding.root)

        // 边框外部事件
        contentView.clicks()
            .compose(RxUtil.singleClick())
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {
                // Taps inside contentLayout are consumed by that layout's own empty click
                // subscription, so only taps on the surrounding mask reach this dismiss.
                dismiss()
            }

        // 遮罩事件
        mBinding.contentLayout.clicks()
            .compose(RxUtil.singleClick())
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {

            }

        // The Flexbox manager wraps variable-width tags onto new rows; the measured height of
        // those rows decides whether folding is offered.
        mBinding.categoryRecyclerview.layoutManager =
            FlexboxLayoutManager(mBinding.categoryRecyclerview.context, FlexDirection.ROW, FlexWrap.WRAP)
        mBinding.categoryRecyclerview.adapter = mCategoryAdapter

        // Three columns to match the three presets.
        mBinding.priceRecyclerview.layoutManager =
            GridLayoutManager(mBinding.priceRecyclerview.context, 3, GridLayoutManager.VERTICAL, false)
        mBinding.priceRecyclerview.adapter = mPriceAdapter

        mBinding.brandRecyclerview.layoutManager =
            FlexboxLayoutManager(mBinding.brandRecyclerview.context, FlexDirection.ROW, FlexWrap.WRAP)
        mBinding.brandRecyclerview.adapter = mBrandAdapter

        // The spec subjects must be subscribed before categoryAndBrandSizeMeasure emits into them.
        subscribeSubject()

        // 价格输入校验
        mBinding.minPriceEdittext.filters = arrayOf(PriceInputFilter())
        // Each field gets its own filter instance; edits that would make the full text fail
        // CommonUtil.checkPrice are dropped.
        mBinding.maxPriceEdittext.filters = arrayOf(PriceInputFilter())

        // combineLatest emits only after both fields have changed once, because the initial values
        // are skipped. Clearing, presets and restore all set both fields, which satisfies this.
        Observable.combineLatest(
            mBinding.minPriceEdittext.textChanges()
                .skipInitialValue()
                .compose(RxUtil.getSchedulerComposer())
                .map { it.toString().trim() },
            mBinding.maxPriceEdittext.textChanges()
                .skipInitialValue()
                .compose(RxUtil.getSchedulerComposer())
                .map { it.toString().trim() },
            BiFunction<String, String, SearchPriceWrapper> { min, max ->
                Timber.e("min $min max $max")
                // For example, "20" and "80" give SearchPrice(20, 80). A blank in either field
                // clears the price rather than leaving it open-ended.
                mPriceValue = if (min.isNullOrEmpty() || max.isNullOrEmpty()) null else SearchPrice(min.toFloat(), max.toFloat())
                // Redraws the preset grid so a preset equal to the typed range is highlighted.
                mPriceAdapter.notifyDataSetChanged()
                SearchPriceWrapper(mPriceValue)
            })
            .debounce(500, TimeUnit.MILLISECONDS)
            .distinctUntilChanged()
            .compose(RxUtil.getSchedulerComposer())
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {
                // Runs only after 500 ms without typing, and only if the wrapped price differs
                // from the last one.
                makeFilterCondition()
            }

        // Duplicate condition strings are skipped, so re-selecting to the same state does not
        // search again.
        mFilterSubject
            .compose(RxUtil.getSchedulerComposer())
            .distinctUntilChanged()
            .doOnNext {
                // The clear button is dimmed when no filter is active.
                mBinding.clearTextview.alpha = if (it.isNullOrEmpty()) 0.5f else 1f
            }
            .switchMap {
                // switchMap drops the response of a previous condition still in flight, so a late
                // reply cannot overwrite a newer count. Each query asks for page 1 with the
                // default sort.
                ApiFactory.getInstance().search(
                    mSearchKey, 1, it, "sort_default",
                    dealsId = if (mDealsId == 0L) null else mDealsId
                )
            }
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {
                // Responses without data leave the previous count and lists untouched.
                it.data?.let {
                    setSearchResult(it)
                }
            }

        mBinding.clearTextview.clicks()
            .compose(RxUtil.singleClick())
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {
                // Resets every part of the selection. The price is reset through its text fields,
                // so mPriceValue follows through the debounced text stream.
                mCatValuePair = null
                mCategoryAdapter.notifyDataSetChanged()
                mBinding.minPriceEdittext.setText("")
                mBinding.maxPriceEdittext.setText("")
                mBrandValues.clear()
                mBrandAdapter.notifyDataSetChanged()
                makeFilterCondition()
            }

        mBinding.resultCountTextview.clicks()
            .compose(RxUtil.singleClick())
            .flatMap {
                // An invalid range yields an empty Observable, so that click is dropped and the
                // panel stays open.
                priceProcess(it)
            }
            .withLatestFrom(mFilterSubject, BiFunction<Unit, String, String> { _, t2 -> t2 })
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {
                // The brand ids are sent as the list's toString, for example "[12, 34]". relate is
                // "1" only when a phrase keyword was set.
                JDAnalytics.trackEvent("searchgoodslist", "mca_searchgoodslist_attributes_result", mapOf(
                    Pair("keywords", mSearchKey.key ?: ""),
                    Pair("categoryID", mCatValuePair?.second?.toString() ?: ""),
                    Pair("priceLow", mBinding.minPriceEdittext.text.toString()),
                    Pair("priceHigh", mBinding.maxPriceEdittext.text.toString()),
                    Pair("brandIDs", mBrandValues.toString()),
                    Pair("relatekeywords", mPhraseKeyword),
                    Pair("relate", if (mPhraseKeyword.isEmpty()) "0" else "1")
                ))
                // The emitted value is the latest condition from mFilterSubject. A click made
                // before any condition exists produces nothing, because withLatestFrom waits for a
                // first value.
                mFilterWrapperSubject.onNext(FilterConditionWrapper(it))
                dismiss()
            }

        mCategoryAdapter.itemClicks()
            .compose(RxUtil.getSchedulerComposer())
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {
                // The stored id is the SearchCat's value, and it is compared with mCatValuePair's
                // second.
                val catValuePair = mCategoryAdapter.data[it]
                val key = catValuePair.first
                val cat3Id = catValuePair.second.value

                // Single selection: tapping the chosen category clears it, and tapping another
                // replaces it.
                mCatValuePair = if (mCatValuePair?.second == cat3Id) {
                    null
                } else {
                    Pair(key, cat3Id)
                }

                mCategoryAdapter.notifyDataSetChanged()
                makeFilterCondition()
            }

        mBinding.categoryTitleLayout.clicks()
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {
                // Each tap emits one toggle; expandCollapseLogic switches between folded and full
                // height.
                if (filterLine2Enable) {
                    categorySpecSubject.onNext(Unit)
                } else {
                    if (mCatCollapsed) {
                        mBinding.categoryCollapseImageview.visibility = View.VISIBLE
                        mBinding.categoryExpandImageview.visibility = View.GONE
                        mBinding.categoryRecyclerview.visibility = View.VISIBLE
                    } else {
                        mBinding.categoryCollapseImageview.visibility = View.GONE
                        mBinding.categoryExpandImageview.visibility = View.VISIBLE
                        mBinding.categoryRecyclerview.visibility = View.GONE
                    }
                    mCatCollapsed = !mCatCollapsed
                }
            }

        mBinding.brandTitleLayout.clicks()
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {
                if (filterLine2Enable) {
                    brandSpecSubject.onNext(Unit)
                } else {
                    if (mBrandCollapsed) {
                        mBinding.brandCollapseImageview.visibility = View.VISIBLE
                        mBinding.brandExpandImageview.visibility = View.GONE
                        mBinding.brandRecyclerview.visibility = View.VISIBLE
                    } else {
                        mBinding.brandCollapseImageview.visibility = View.GONE
                        mBinding.brandExpandImageview.visibility = View.VISIBLE
                        mBinding.brandRecyclerview.visibility = View.GONE
                    }
                    mBrandCollapsed = !mBrandCollapsed
                }
            }

        mPriceAdapter.itemClicks()
            .compose(RxUtil.singleClick())
            .compose(RxUtil.getSchedulerComposer())
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {
                // Presets only write the text fields; mPriceValue and the condition are updated
                // later by the text stream.
                val price = mPriceAdapter.data[it]

                // Tapping the highlighted preset clears both fields. Otherwise a Float bound such
                // as 50F is written as "50.0".
                if (mPriceValue == price) {
                    mBinding.minPriceEdittext.setText("")
                    mBinding.maxPriceEdittext.setText("")
                } else {
                    mBinding.minPriceEdittext.setText(price.min.toString())
                    mBinding.maxPriceEdittext.setText(price.max.toString())
                }
            }

        mBrandAdapter.itemClicks()
            .compose(RxUtil.getSchedulerComposer())
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {
                // Multi-select: each tap adds or removes the brand id, keeping the order in which
                // ids were added.
                val brand3Id = mBrandAdapter.data[it].value
                if (mBrandValues.contains(brand3Id)) {
                    mBrandValues.remove(brand3Id)
                } else {
                    mBrandValues.add(brand3Id)
                }

                mBrandAdapter.notifyDataSetChanged()
                makeFilterCondition()
            }

        // Only the first result builds the lists. Later searches for other conditions only update
        // the count text, so options do not vanish as filters narrow.
        mResultSubject.take(1)
            .compose(RxUtil.getSchedulerComposer())
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe { searchAggregateEntity ->
                if (filterLine2Enable) {
                    // Measurement waits for the next layout pass, once the adapters have laid out
                    // the new data.
                    categoryAndBrandSizeMeasure()
                }
                // Every category is keyed as "cat3_id", which becomes the field name in the
                // condition string.
                val catList = searchAggregateEntity.objNumericalFieldCollection?.cat3_id?.map {
                    return@map Pair("cat3_id", it)
                } ?: emptyList()

                mCatCollapsed = false
                mCategoryAdapter.setNewData(catList)
                mBinding.categoryTitleLayout.visibility = if (catList.isNotEmpty()) View.VISIBLE else View.GONE
                mBinding.categoryCollapseImageview.visibility = View.VISIBLE
                mBinding.categoryExpandImageview.visibility = View.GONE
                mBinding.categoryRecyclerview.visibility = View.VISIBLE

                mBinding.categoryLayout.visibility = if (catList.isEmpty()) View.GONE else View.VISIBLE

                val brandList = searchAggregateEntity.objNumericalFieldCollection?.brand_id ?: emptyList()

                mBrandCollapsed = false
                // Passing a null list still resets the adapter; brandList below only decides
                // whether the section is shown.
                mBrandAdapter.setNewData(searchAggregateEntity.objNumericalFieldCollection?.brand_id)
                mBinding.brandCollapseImageview.visibility = View.VISIBLE
                mBinding.brandExpandImageview.visibility = View.GONE
                mBinding.brandRecyclerview.visibility = View.VISIBLE

                mBinding.brandLayout.visibility = if (brandList.isEmpty()) View.GONE else View.VISIBLE
            }

        // Enlarges the tappable area of both section titles.
        CommonUtil.expendTouchArea(mBinding.brandTitleLayout, SystemUtil.dip2px(context, 10F))
        CommonUtil.expendTouchArea(mBinding.categoryTitleLayout, SystemUtil.dip2px(context, 10F))
    }

    /**
     * Compares the price block's full height with its on-screen visible height and scrolls by the
     * difference. For example, a 300 px block with 120 px visible scrolls by 180 px; nothing
     * happens when it is fully visible.
     */
    private fun showPriceLayout() {
        val searchFilterPopLayoutScrollview = mBinding.searchFilterPopLayoutScrollview
        val priceParent = mBinding.searchFilterPopLayoutPriceParent
        val visibleRect = Rect()
        priceParent.getGlobalVisibleRect(visibleRect)
        //当前屏幕的可视高度
        val visibleHeight = visibleRect.height()
        val maxVisible: Int = priceParent.height
        val needSmoothHeight = maxVisible - visibleHeight
        if (needSmoothHeight <= 0) {

            Timber.i("没有隐藏")
            //没有隐藏
        } else {
            Timber.i("有隐藏了")
            //有隐藏了
            searchFilterPopLayoutScrollview.smoothScrollBy(0, needSmoothHeight)
        }
    }

    /**
     * Both fields are parsed, and any unparsable value stays 0.0. Empty fields therefore pass as 0
     * to 0, while min "20" with an empty max becomes 20 to 0 and is rejected.
     */
    private fun priceProcess(it: Unit): Observable<Unit> {
        var minPrice = 0.0
        var maxPrice = 0.0

        try {
            minPrice = mBinding.minPriceEdittext.text.toString().trim().toDouble()
            maxPrice = mBinding.maxPriceEdittext.text.toString().trim().toDouble()
        } catch (e: NumberFormatException) {
            // The parse failure is reported and processing continues with the defaults.
            BugReport.numberFormatException(e, this@SearchFilterPopupWindow::class.java.simpleName)
        }

        // An equal min and max is accepted; only max below min shows the warning toast.
        if (maxPrice < minPrice) {
            (context as Activity).toast(context.getString(R.string.search_filter_incorrect_range_price), TOAST_TYPE_WARNING)
            return Observable.empty<Unit>()
        } else {
            return Observable.just(it)
        }
    }

    /**
     * Emits once per dismiss, after filterConditionChanges has emitted its null wrapper.
     */
    fun windowDismiss(): Observable<Unit> {
        return mDismissSubject
    }

    /**
     * 用于筛选项变化
     */
    fun filterConditionChanges(): Observable<FilterConditionWrapper> {
        // Emits the applied condition string when the result button is used, and a null wrapper on
        // every dismiss.
        return mFilterWrapperSubject
    }

    /**
     * 设置搜索关键字
     */
    fun setSearchKey(searchKey: SearchKey) {
        // Immediately rebuilds the condition, which starts a new search with the new key.
        mSearchKey = searchKey
        makeFilterCondition()
    }

    /**
     * 设置联想关键字
     */
    fun setPhraseKeyword(phraseKeyword: String) {
        // Used only in the analytics event.
        mPhraseKeyword = phraseKeyword
    }

    fun setDealsId(dealsId: Long) {
        // Does not trigger a search; the id is read by the next search that a condition change
        // starts.
        mDealsId = dealsId
    }

    /**
     * 筛选条件保存
     */
    fun saveFilterCondition() {
        // Copies the brand list, so later toggles do not alter the snapshot.
        mLastCatValuePair = mCatValuePair
        mLastPriceValue = mPriceValue
        mLastBrandValues.clear()
        mLastBrandValues.addAll(mBrandValues)
    }

    /**
     * 筛选条件恢复
     */
    fun restoreFilterCondition() {
        // Restores category and brands directly, and the price indirectly through its fields.
        mCatValuePair = mLastCatValuePair
        mCategoryAdapter.notifyDataSetChanged()

        // A saved range is written back as text, and a missing range clears both fields, which
        // fires the text stream in either case.
        mLastPriceValue?.let {
            mBinding.minPriceEdittext.setText(it.min.toString())
            mBinding.maxPriceEdittext.setText(it.max.toString())
        } ?: run {
            mBinding.minPriceEdittext.setText("")
            mBinding.maxPriceEdittext.setText("")
        }

        mBrandValues.clear()
        mBrandValues.addAll(mLastBrandValues)
        mBrandAdapter.notifyDataSetChanged()

        // mPriceValue may still hold the pre-restore range here; the text stream calls
        // makeFilterCondition again once it settles.
        makeFilterCondition()
    }

    /**
     * 用于设置筛选数据
     */
    private fun setSearchResult(data: SearchAggregateEntity) {
        // Feeds mResultSubject, whose first value builds the lists.
        mResultSubject.onNext(data)
        mBinding.resultCountTextview.run {
            // Shows "0" when the header or its summary is missing.
            text = this@SearchFilterPopupWindow.context.getString(R.string.search_filter_result_count, data.Head?.summary?.resultCount ?: "0")
        }
    }

    /**
     * Joins the active parts in the order category, price, brand, each ending with ";". With no
     * selection this emits "", which still searches and dims the clear button.
     */
    private fun makeFilterCondition() {
        var filterCondition = ""

        mCatValuePair?.let {
            // For example, category id 5 gives "cat3_id,L5M5;".
            filterCondition += (it.first + "," + "L" + it.second + "M" + it.second + ";")
        }

        mPriceValue?.let {
            // Appends a "unit_price" segment with max after "L" and min after "M"; it is absent
            // whenever either price field is empty.
            filterCondition += ("unit_price" + "," + "L" + it.max + "M" + it.min + ";")
        }

        if (mBrandValues.isNotEmpty()) {
            var brand3IdCondition = ""
            // The brand ids share one segment, joined by "||"; ids 12 and 34 give
            // "brand_id,L12M12||L34M34;".
            mBrandValues.forEachIndexed { index, i ->
                if (index == 0) {
                    brand3IdCondition += ("brand_id" + "," + "L" + i + "M" + i)
                } else {
                    brand3IdCondition += ("||" + "L" + i + "M" + i)
                }
            }
            brand3IdCondition += ";"
            filterCondition += brand3IdCondition
        }

        mFilterSubject.onNext(filterCondition)
    }

    /**
     * 根据计算高度的大小控制两行、折叠按钮的显示
     */
    private fun categoryAndBrandSizeMeasure() {
        // take(1) measures only the first layout; later size changes do not re-measure.
        mBinding.categoryRecyclerview.globalLayouts()
            .take(1)
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {
                // The measure must come before the emission, because the toggle reads the spec; it
                // then folds the list if it is tall enough.
                measureRecyclerView(categorySpec, mBinding.categoryRecyclerview)
                categorySpecSubject.onNext(Unit)
            }

        mBinding.brandRecyclerview.globalLayouts()
            .take(1)
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {
                measureRecyclerView(brandSpec, mBinding.brandRecyclerview)
                brandSpecSubject.onNext(Unit)
            }
    }

    /**
     * Both subscriptions run for the window's lifetime and serve both the first fold and later
     * title taps.
     */
    private fun subscribeSubject() {
        categorySpecSubject.compose(RxUtil.getSchedulerComposer()).to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {
                expandCollapseLogic(categorySpec, mBinding.categoryRecyclerview, mBinding.categoryCollapseImageview, mBinding.categoryExpandImageview)
            }
        brandSpecSubject.compose(RxUtil.getSchedulerComposer()).to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {
                expandCollapseLogic(brandSpec, mBinding.brandRecyclerview, mBinding.brandCollapseImageview, mBinding.brandExpandImageview)
            }
    }

    /**
     * Toggles the list's layout height between heightReal and heightLine2, and shows the arrow
     * that matches the new state.
     */
    private fun expandCollapseLogic(
        spec: CategoryBrandSpec, recyclerView: RecyclerView, collapseImageview: View, expandImageview: View
    ) {
        // Lists that already fit never show either arrow, and their height stays as laid out.
        if (!spec.collapseEnable) {
            collapseImageview.visibility = View.GONE
            expandImageview.visibility = View.GONE
            return
        }

        // When the full height is showing, the list folds; otherwise it expands. Right after
        // measurement heightDisplay equals heightReal, so the first call folds.
        if (spec.heightDisplay == spec.heightReal) {
            recyclerView.layoutParams.let {
                it.height = spec.heightLine2
                spec.heightDisplay = spec.heightLine2
                recyclerView.layoutParams = it
            }
            collapseImageview.visibility = View.GONE
            expandImageview.visibility = View.VISIBLE
        } else {
            recyclerView.layoutParams.let {
                it.height = spec.heightReal
                spec.heightDisplay = spec.heightReal
                recyclerView.layoutParams = it
            }
            collapseImageview.visibility = View.VISIBLE
            expandImageview.visibility = View.GONE
        }
    }

    /**
     * Must run after a layout pass, because it reads the list's laid-out height.
     */
    private fun measureRecyclerView(spec: CategoryBrandSpec, recyclerView: RecyclerView) {
        spec.heightReal = recyclerView.height
        spec.heightLine2 = foldMaxHeight
        // Folding is offered only when the list is strictly taller than the folded height.
        spec.collapseEnable = spec.heightReal > foldMaxHeight
        spec.heightDisplay = spec.heightReal
    }

    /**
     * Highlights the tag whose id matches the single selected category.
     */
    inner class CategoryAdapter(cats: List<Pair<String, SearchCat>>) :
        RxBaseQuickAdapter<Pair<String, SearchCat>, BaseViewHolder>(R.layout.item_search_filter_category, cats) {

        override fun convert(helper: BaseViewHolder, item: Pair<String, SearchCat>) {
            val cat3Id = item.second
            getBinding(helper, ItemSearchFilterCategoryBinding::bind).run {
                categoryTextview.text = cat3Id.cat_name
                // Matching uses the id alone, so equal ids under different keys would both show as
                // selected.
                if (mCatValuePair?.second == cat3Id.value) {
                    root.background = ContextCompat.getDrawable(context, R.drawable.common_tag_selected_background)
                    categoryTextview.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
                    categoryTextview.typeface = Typeface.DEFAULT
                } else {
                    root.background = ContextCompat.getDrawable(context, R.drawable.common_tag_default_background)
                    categoryTextview.setTextColor(ContextCompat.getColor(context, R.color.text_33))
                    categoryTextview.typeface = Typeface.DEFAULT
                }
            }
        }
    }

    // 价格输入校验
    private class PriceInputFilter : InputFilter {

        /**
         * Builds the text as it would be after the edit and accepts or rejects the whole edit as a
         * unit.
         */
        override fun filter(
            source: CharSequence?,
            start: Int,
            end: Int,
            dest: Spanned?,
            dstart: Int,
            dend: Int
        ): CharSequence? {

            // The text before dstart, the inserted source and the text after dend are joined; for
            // example, typing "3" at the end of "12" checks "123".
            val inputText = SpannableStringBuilder().append(dest?.subSequence(0, dstart)).append(source).append(dest?.subSequence(dend, dest.length)).toString()
            return if (CommonUtil.checkPrice(inputText)) {
                // Keeping the source accepts the edit, while the empty string below discards it.
                source ?: ""
            } else {
                ""
            }
        }
    }

    /**
     * Highlights a preset that equals the current typed range, in bold.
     */
    inner class PriceAdapter(prices: List<SearchPrice>) :
        RxBaseQuickAdapter<SearchPrice, BaseViewHolder>(R.layout.item_search_filter_price, prices) {

        override fun convert(helper: BaseViewHolder, item: SearchPrice) {
            getBinding(helper, ItemSearchFilterPriceBinding::bind).run {
                // Bounds are shown truncated to whole numbers, so 50F shows as 50.
                priceTextview.text = context.getString(R.string.search_filter_price_value, item.min.toInt(), item.max.toInt())
                if (mPriceValue == item) {
                    priceTextview.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
                    priceTextview.typeface = Typeface.DEFAULT_BOLD
                } else {
                    priceTextview.setTextColor(ContextCompat.getColor(context, R.color.text_33))
                    priceTextview.typeface = Typeface.DEFAULT
                }
            }
        }
    }

    /**
     * Highlights every brand whose id is in the current multi-selection.
     */
    inner class BrandAdapter(brands: List<SearchBrand>) :
        RxBaseQuickAdapter<SearchBrand, BaseViewHolder>(R.layout.item_search_filter_brand, brands) {

        override fun convert(helper: BaseViewHolder, item: SearchBrand) {
            getBinding(helper, ItemSearchFilterBrandBinding::bind).run {
                brandTextview.text = item.brand_name
                // Uses a linear contains on the list of selected ids for each bound row.
                if (mBrandValues.contains(item.value)) {
                    root.background = ContextCompat.getDrawable(context, R.drawable.common_tag_selected_background)
                    brandTextview.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
                    brandTextview.typeface = Typeface.DEFAULT
                } else {
                    root.background = ContextCompat.getDrawable(context, R.drawable.common_tag_default_background)
                    brandTextview.setTextColor(ContextCompat.getColor(context, R.color.text_33))
                    brandTextview.typeface = Typeface.DEFAULT
                }
            }
        }
    }
}
