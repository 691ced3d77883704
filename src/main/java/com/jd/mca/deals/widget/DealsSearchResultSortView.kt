/*
 * Sort-and-filter bar for deals search results, with a relevance tab, a price tab that toggles
 * between ascending and descending, and a filter button that opens a popup. Tab clicks push a sort
 * key into a BehaviorSubject and restyle the labels through updateTabs; callers read the key
 * through sortTypeChanges. A filter click shows DealsSearchFilterPopupWindow, takes the first
 * condition it emits, restyles the filter label and republishes the condition for
 * filterConditionChanges. Call setSearchKeyAndPoolId before the user clicks, so that analytics and
 * the popup get the current values. The hosting context is cast to both LifecycleOwner and
 * BaseActivity, so it must be both.
 */
package com.jd.mca.deals.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.RelativeLayout

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner

import com.jakewharton.rxbinding4.view.clicks
import com.jd.mca.R
import com.jd.mca.api.entity.SearchPrice
import com.jd.mca.base.BaseActivity
import com.jd.mca.databinding.DealResultSortLayoutBinding
import com.jd.mca.util.RxUtil
import com.jd.mca.util.jd.JDAnalytics

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject

class DealsSearchResultSortView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        defStyleRes: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Sort keys emitted through sortTypeChanges and compared inside updateTabs.
     */
    companion object {
        const val SORT_TYPE_DEFAULT = "sort_default"
        const val SORT_TYPE_PRICE_ASC = "sort_unit_price_asc"
        const val SORT_TYPE_PRICE_DESC = "sort_unit_price_desc"
    }

    /**
     * Order matters: index 0 is the relevance label and index 1 is the price label, matching the
     * indexes that updateTabs passes to updateTabNames.
     */
    private val mTexts by lazy {
        listOf(mBinding.featureTextview, mBinding.priceTextview)
    }
    private var mKey = ""
    private var mPoolId = ""
    private var mUrl = ""

    private lateinit var mBinding: DealResultSortLayoutBinding
    private lateinit var mFilterPopupWindow: DealsSearchFilterPopupWindow
    /**
     * Hot subject: a filter condition emitted before a subscriber attaches is not replayed to it.
     */
    private val mFilterSubject = PublishSubject.create<Pair<SearchPrice?, List<Int>>>()
    /**
     * Seeded with the default key so that withLatestFrom in the price click handler has a value on
     * the first click, and a new subscriber gets the current key at once.
     */
    private val mSortTypeSubject = BehaviorSubject.create<String>().apply {
        onNext(SORT_TYPE_DEFAULT)
    }

    init {
        // Dismissing the popup restores the window alpha that was dimmed when it opened; the
        // subscription lives until the host lifecycle ends.
        mFilterPopupWindow = DealsSearchFilterPopupWindow(context).also {
            it.windowDismiss()
                    .compose(RxUtil.getSchedulerComposer())
                    .to(RxUtil.autoDispose(context as LifecycleOwner))
                    .subscribe {
                        (context as BaseActivity<*>).recoverWindowAlpha()
                    }
        }

        mBinding = DealResultSortLayoutBinding.inflate(LayoutInflater.from(context), this, true).apply {
            featureLayout.clicks()
                    .compose(RxUtil.singleClick())
                    .to(RxUtil.autoDispose(context as LifecycleOwner))
                    .subscribe {
                        JDAnalytics.trackEvent("deals", "mca_deals_relevance", mapOf("keywords" to mKey, "activeID" to mPoolId))
                        updateTabs(SORT_TYPE_DEFAULT, R.drawable.ic_search_sort_normal, R.drawable.ic_search_sort_normal)
                    }
            // The price key is read from the last published value: ascending goes to descending,
            // and default or descending goes to ascending, e.g. default → asc → desc → asc.
            priceLayout.clicks()
                    .compose(RxUtil.singleClick())
                    .withLatestFrom(mSortTypeSubject, BiFunction<Unit, String, String> { _, sortType -> sortType })
                    .to(RxUtil.autoDispose(context as LifecycleOwner))
                    .subscribe { sortType ->
                        JDAnalytics.trackEvent("deals", "mca_deals_price", mapOf("keywords" to mKey, "activeID" to mPoolId))
                        if (sortType == SORT_TYPE_PRICE_ASC)
                            updateTabs(SORT_TYPE_PRICE_DESC, R.drawable.ic_search_sort_desc, R.drawable.ic_search_sort_normal)
                        else
                            updateTabs(SORT_TYPE_PRICE_ASC, R.drawable.ic_search_sort_asc, R.drawable.ic_search_sort_normal)
                    }
            // switchMap drops the wait on an earlier popup if the filter button is tapped again
            // before a condition arrives.
            filterLayout.clicks()
                    .compose(RxUtil.singleClick())
                    .switchMap {
                        JDAnalytics.trackEvent("deals", "mca_deals_attributes", mapOf("keywords" to mKey, "activeID" to mPoolId))
                        (context as BaseActivity<*>).setWindowAlpha()
                        mFilterPopupWindow.run {
                            setSearchKeyAndPoolId(mKey, mPoolId, mUrl)
                            showAtLocation(filterLayout, Gravity.TOP, 0, 0)
                            update()
                            saveFilterCondition()
                            // Only the first condition emitted after each opening is forwarded;
                            // later ones need another click.
                            filterConditionChanges()
                                .take(1)
                                .switchMap { wrapper ->
                                    Observable.just(wrapper) ?: run {
                                        restoreFilterCondition()
                                        Observable.empty()
                                    }
                                }
                        }
                    }
                    .doOnNext { filter ->
                        updateFilterText(filter)
                    }
                    .to(RxUtil.autoDispose(context as LifecycleOwner))
                    .subscribe { filter ->
                        mFilterSubject.onNext(filter)
                    }
        }
    }

    /**
     * Publishes the key before restyling, so subscribers see the new key even when the label
     * styling is unchanged. Keys other than the three constants only publish and leave the labels
     * as they were.
     */
    private fun updateTabs(sortType: String, priceImage: Int, saleImage: Int) {
        mSortTypeSubject.onNext(sortType)
        when (sortType) {
            SORT_TYPE_DEFAULT -> {
                updateTabNames(0)
                mBinding.priceImageview.setImageResource(priceImage)
            }
            SORT_TYPE_PRICE_ASC, SORT_TYPE_PRICE_DESC -> {
                updateTabNames(1)
                mBinding.priceImageview.setImageResource(priceImage)
            }
        }
    }

    /**
     * The label at index gets the primary color and bold, and every other label reverts to the
     * normal color and face. An index outside the list therefore resets all labels.
     */
    private fun updateTabNames(index: Int) {
        mTexts.forEachIndexed { i, view ->
            view.setTextColor(ContextCompat.getColor(context, if (i == index) R.color.colorPrimary else R.color.text_26))
            view.typeface = if (i == index) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        }
    }

    private fun updateFilterText(filter: Pair<SearchPrice?, List<Int>>) {
        // A condition counts as set when a price exists or the id list is non-empty. For example,
        // (null, empty) is styled as inactive, which resetSortType relies on to clear the filter
        // look.
        val hasValue = !(filter.first == null && filter.second.isEmpty())
        val color = if (hasValue) R.color.colorPrimary else R.color.text_26
        val typeface = if (hasValue) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        val image = if (hasValue) R.drawable.ic_search_sort_filter_red else R.drawable.ic_search_sort_filter
        mBinding.filterTextview.run {
            setTextColor(ContextCompat.getColor(context, color))
            this.typeface = typeface
        }
        mBinding.resultCountTextview.run {
            setTextColor(ContextCompat.getColor(context, color))
            this.typeface = typeface
        }
        mBinding.resultCountFilterIc.run {
            setImageDrawable(AppCompatResources.getDrawable(context, image))
        }
    }

    fun setSearchKeyAndPoolId(searchKey: String, poolId: String, url: String) {
        mKey = searchKey
        mPoolId = poolId
        mUrl = url
    }

    fun setResultCount(count: String) {

    }

    /**
     * Returns the bar to the default sort and inactive filter styling. It then swaps in a new
     * popup, which needs its own dismiss subscription to restore the window alpha.
     */
    fun resetSortType() {
        updateTabs(SORT_TYPE_DEFAULT, R.drawable.ic_search_sort_normal, R.drawable.ic_search_sort_normal)
        mSortTypeSubject.onNext(SORT_TYPE_DEFAULT)
        updateFilterText(null to emptyList())
        mFilterPopupWindow = DealsSearchFilterPopupWindow(context).also {
            it.windowDismiss()
                    .compose(RxUtil.getSchedulerComposer())
                    .to(RxUtil.autoDispose(context as LifecycleOwner))
                    .subscribe {
                        (context as BaseActivity<*>).recoverWindowAlpha()
                    }
        }
    }

    /**
     * Repeated keys are filtered out, so clicking relevance while it is already the default emits
     * nothing. The current key is still delivered on subscribe.
     */
    fun sortTypeChanges(): Observable<String> {
        return mSortTypeSubject.distinctUntilChanged()
    }

    /**
     * Hands out the subject itself, typed as Observable, so callers can only listen to it.
     */
    fun filterConditionChanges(): Observable<Pair<SearchPrice?, List<Int>>> {
        return mFilterSubject
    }
}
