/*
 * Draws a search results bar with three sort tabs (feature, sale, price) and a filter entry, and
 * exposes the chosen sort type and filter condition as Rx streams. Each tab click goes through
 * updateTabs, which pushes the new type into a behavior subject and restyles the tab texts and
 * arrow icons. The filter click dims the activity, opens a SearchFilterPopupWindow and forwards
 * its first non-null condition to a publish subject after restyling the filter text. The setters
 * copy the search key, phrase keyword and deals id into both this view and the current popup
 * window.
 */
package com.jd.mca.search.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner

import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.view.globalLayouts
import com.jd.mca.R
import com.jd.mca.api.body.SearchKey
import com.jd.mca.base.BaseActivity
import com.jd.mca.databinding.SearchResultSortLayoutBinding
import com.jd.mca.util.RxUtil
import com.jd.mca.util.SystemUtil
import com.jd.mca.util.jd.JDAnalytics

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject

class SearchResultSortView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0)
        : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Sort type strings emitted by sortTypeChanges; updateTabs maps each to a tab index and
     * ignores any other value when restyling.
     */
    companion object {
        const val SORT_TYPE_DEFAULT = "sort_default"
        const val SORT_TYPE_PRICE_ASC = "sort_unit_price_asc"
        const val SORT_TYPE_PRICE_DESC = "sort_unit_price_desc"
        const val SORT_TYPE_SALE_ASC = "sort_sale_15d_qtty_asc"
        const val SORT_TYPE_SALE_DESC = "sort_sale_15d_qtty_desc"
    }

    private var mkey: SearchKey = SearchKey()
    private var mPhraseKeyword: String = ""
    private var mDealsId: Long = 0
    /**
     * Replaced by resetSortType, and the filter click reads this field on each click, so later
     * clicks use the newest window.
     */
    private var mFilterPopupWindow: SearchFilterPopupWindow

    /**
     * Index order matters: updateTabNames treats 0 as feature, 1 as sale and 2 as price.
     */
    private val mTexts: List<TextView> by lazy { listOf(mBinding.featureTextview, mBinding.saleTextview, mBinding.priceTextview) }
    /**
     * Holds the current sort type and replays it to new subscribers and to the withLatestFrom
     * reads in the sale and price clicks.
     */
    private val mSortTypeSubject: BehaviorSubject<String>
    /**
     * A publish subject, so subscribers only see conditions chosen after they subscribe.
     */
    private val mFilterSubject: PublishSubject<String>
    private lateinit var mBinding: SearchResultSortLayoutBinding

    init {
        mFilterPopupWindow = SearchFilterPopupWindow(context)
        // The context is cast to LifecycleOwner and BaseActivity here and below, so this view
        // throws ClassCastException when inflated in any other context.
        mFilterPopupWindow.windowDismiss()
                .compose(RxUtil.getSchedulerComposer())
                .to(RxUtil.autoDispose<Unit>(context as LifecycleOwner))
                .subscribe{
                    (context as BaseActivity<*>).recoverWindowAlpha()
                }
        mFilterSubject = PublishSubject.create()
        mSortTypeSubject = BehaviorSubject.create()
        // Seeds the subject so the first subscriber gets the default sort type right away.
        mSortTypeSubject.onNext(SORT_TYPE_DEFAULT)
        orientation = HORIZONTAL
        // Inflates into this view, which must happen before mTexts is first read.
        mBinding = SearchResultSortLayoutBinding.inflate(LayoutInflater.from(context), this)
        // Full width and a fixed height once laid out
        globalLayouts()
                .take(1)
                .to(RxUtil.autoDispose(context))
                .subscribe{
                    // Runs only on the first layout pass, and it needs the parent to supply
                    // MarginLayoutParams.
                    layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).apply {
                        width = ViewGroup.LayoutParams.MATCH_PARENT
                        height = SystemUtil.dip2px(context, 43F)
                    }
                }
        // Feature
        mBinding.featureLayout.clicks()
                .compose(RxUtil.singleClick())
                .to(RxUtil.autoDispose(context))
                .subscribe {
                    updateTabs(SORT_TYPE_DEFAULT, R.drawable.ic_search_sort_normal, R.drawable.ic_search_sort_normal)
                }
        // Sale
        mBinding.saleLayout.clicks()
                .compose(RxUtil.singleClick())
                .withLatestFrom(mSortTypeSubject, BiFunction<Unit, String, String> { _, type -> type })
                .to(RxUtil.autoDispose(context))
                .subscribe {
                    // Each sale click selects descending sales, whatever type was active before.
                    updateTabs(SORT_TYPE_SALE_DESC, R.drawable.ic_search_sort_normal, R.drawable.ic_search_sort_normal)
                }
        // Price
        mBinding.priceLayout.clicks()
                .compose(RxUtil.singleClick())
                .withLatestFrom(mSortTypeSubject, BiFunction<Unit, String, String> { _, type -> type })
                .to(RxUtil.autoDispose(context))
                .subscribe {
                    // Price toggles: if ascending is active it becomes descending, and from any
                    // other type (default, descending, sale) it becomes ascending. For example,
                    // default then click gives ASC, another click gives DESC, and a third click
                    // gives ASC again.
                    if (it == SORT_TYPE_PRICE_ASC) {
                        updateTabs(SORT_TYPE_PRICE_DESC, R.drawable.ic_search_sort_desc, R.drawable.ic_search_sort_normal)
                    } else {
                        updateTabs(SORT_TYPE_PRICE_ASC, R.drawable.ic_search_sort_asc, R.drawable.ic_search_sort_normal)
                    }
                }
        // Filter
        mBinding.filterLayout.clicks()
                .compose(RxUtil.singleClick())
                .switchMap {
                    // switchMap drops the wait on an earlier popup if the filter is clicked again
                    // before a condition arrives.
                    JDAnalytics.trackEvent("searchgoodslist", "mca_searchgoodslist_attributes",
                            mapOf(
                                    "keywords" to mkey.key,
                                    "relatekeywords" to mPhraseKeyword,
                                    "relate" to if (mPhraseKeyword.isNotEmpty()) "1" else "0"))

                    (context as BaseActivity<*>).run {
                        setWindowAlpha()
                        val popupWindow = mFilterPopupWindow
                        popupWindow.apply {
                            showAtLocation(this@SearchResultSortView.mBinding.filterLayout, Gravity.TOP, 0, 0)
                            update()
                            // Saves the current condition so it can be restored if the popup
                            // reports a null condition.
                            saveFilterCondition()
                        }.filterConditionChanges()
                                .take(1)
                                .switchMap {
                                    val filterCondition = it.filterCondition
                                    // Null means nothing was applied. The saved condition is
                                    // restored and nothing is emitted, so the filter text and
                                    // mFilterSubject stay unchanged.
                                    if (filterCondition != null) Observable.just(filterCondition)
                                    else {
                                        popupWindow.restoreFilterCondition()
                                        Observable.empty<String>()
                                    }
                                }
                    }
                }.doOnNext{
                    updateFilterText(it)
                }
                .to(RxUtil.autoDispose<String>(context))
                .subscribe{
                    mFilterSubject.onNext(it)
                }
    }

    fun sortTypeChanges(): Observable<String> {
        // distinctUntilChanged suppresses repeats, so clicking the active feature or sale tab
        // again emits nothing.
        return mSortTypeSubject.distinctUntilChanged()
    }

    fun filterConditionChanges(): Observable<String> {
        return mFilterSubject
    }

    fun setSearchKey(searchKey: SearchKey) {
        this.mkey = searchKey
        // Only the window that exists now receives the key. A window created later by
        // resetSortType needs this call again.
        mFilterPopupWindow.setSearchKey(searchKey)
    }

    fun setPhraseKeyword(phraseKeyword: String) {
        this.mPhraseKeyword = phraseKeyword
        mFilterPopupWindow.setPhraseKeyword(phraseKeyword)
    }

    fun setDealsId(dealsId: Long) {
        this.mDealsId = dealsId
        mFilterPopupWindow.setDealsId(dealsId)
    }

    private fun updateTabs(sortType: String,  priceResId: Int, saleResId: Int) {
        // The type is emitted before restyling, including for values the when below does not
        // recognize.
        mSortTypeSubject.onNext(sortType)
        when (sortType) {
            SORT_TYPE_DEFAULT -> updateTabNames(0)
            SORT_TYPE_PRICE_ASC, SORT_TYPE_PRICE_DESC -> updateTabNames(2)
            SORT_TYPE_SALE_ASC, SORT_TYPE_SALE_DESC -> updateTabNames(1)
            else -> return
        }
        mBinding.saleImageview.setImageResource(saleResId)
        mBinding.priceImageview.setImageResource(priceResId)
    }

    private fun updateTabNames(pos: Int) {
        mTexts.forEachIndexed { index, textview ->
            val colorResId =  if (index == pos) R.color.color_FF5C00 else R.color.text_26
            textview.setTextColor(ContextCompat.getColor(context, colorResId))
            textview.typeface = if (index == pos) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        }
    }

    private fun updateFilterText(filterCondtion: String?) {
        println("Filter: $filterCondtion")
        // Null and empty both count as no filter and restore the default colour, typeface and
        // icon.
        val filterIsEmpty = filterCondtion.isNullOrEmpty()
        val colorResId =  if (filterIsEmpty) R.color.text_26 else R.color.colorPrimary
        val typeface = if (filterIsEmpty) Typeface.DEFAULT else Typeface.DEFAULT_BOLD
        val drawableResId = if (filterIsEmpty) R.drawable.ic_search_sort_filter else R.drawable.ic_search_sort_filter_red
        mBinding.filterTextview.apply {
            setTextColor(ContextCompat.getColor(context, colorResId))
            setTypeface(typeface)
        }
        mBinding.resultCountTextview.apply {
            setTextColor(ContextCompat.getColor(context, colorResId))
            setTypeface(typeface)
        }
        mBinding.resultCountFilterIc.setImageDrawable(AppCompatResources.getDrawable(context, drawableResId))
    }

    fun resetSortType() {
        updateTabs(SORT_TYPE_DEFAULT, R.drawable.ic_search_sort_normal, R.drawable.ic_search_sort_normal)
        // This repeats the value updateTabs already emitted, and distinctUntilChanged keeps
        // subscribers from seeing it twice.
        mSortTypeSubject.onNext(SORT_TYPE_DEFAULT)
        // filter
        updateFilterText("")
        // The new window does not receive the key, phrase or deals id held here. They reach it
        // only through later setter calls.
        mFilterPopupWindow = SearchFilterPopupWindow(context)
        mFilterPopupWindow.windowDismiss()
                .compose(RxUtil.getSchedulerComposer())
                .to(RxUtil.autoDispose<Unit>(context as LifecycleOwner))
                .subscribe{
                    (context as BaseActivity<*>).recoverWindowAlpha()
                }
    }
}
