/*
 * Shows a four-tab sort bar (feature, sales, price, discount) and publishes the chosen sort key as
 * a string stream. Each tab's click stream calls updateTabs, which pushes the new key into a
 * BehaviorSubject, then restyles the tab labels and sets the sales and price arrow icons. The
 * subject is the only shared state: the sales and price tabs read its latest value to decide their
 * toggle direction. Callers observe sortTypeChanges(). The hosting context must be a
 * LifecycleOwner because every subscription is auto-disposed through it.
 */
package com.jd.mca.search.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.view.globalLayouts
import com.jd.mca.R
import com.jd.mca.databinding.SearchCategoryResultSortLayoutBinding
import com.jd.mca.util.RxUtil
import com.jd.mca.util.SystemUtil
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject

class CategorySearchResultSortView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    companion object {
        const val SORT_TYPE_DISCOUNT_ASC = "sort_discount_asc"
        const val SORT_TYPE_PRICE_DESC = "sort_dredisprice_desc"
        const val SORT_TYPE_PRICE_ASC = "sort_dredisprice_asc"
        const val SORT_TYPE_SALE_DESC = "sort_totalsales15_desc"
        const val SORT_TYPE_SALE_ASC = "sort_totalsales15_asc"
        const val SORT_TYPE_RANK = "rank"
    }

    private lateinit var mBinding: SearchCategoryResultSortLayoutBinding
    /**
     * Lazy because mBinding is only assigned in init, after property initializers run; the list
     * order sets the index used by updateTabNames (0 feature, 1 sale, 2 price, 3 discount).
     */
    private val mTexts by lazy {
        listOf<TextView>(
            mBinding.featureTextview,
            mBinding.saleTextview,
            mBinding.priceTextview,
            mBinding.discountTextview
        )
    }
    /**
     * Seeded with SORT_TYPE_RANK, so new subscribers and the first withLatestFrom read get the
     * feature sort before any click.
     */
    private val mSortTypeSubject = BehaviorSubject.create<String>().also {
        it.onNext(SORT_TYPE_RANK)
    }

    init {
        orientation = HORIZONTAL
        mBinding = SearchCategoryResultSortLayoutBinding.inflate(LayoutInflater.from(context), this)
        // Runs once on the first layout pass to force full width and a 43dp height; the parent
        // must supply MarginLayoutParams or the cast throws.
        globalLayouts()
            .take(1)
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {
                (layoutParams as ViewGroup.MarginLayoutParams).let {
                    it.width = ViewGroup.LayoutParams.MATCH_PARENT
                    it.height = SystemUtil.dip2px(context, 43f)
                    layoutParams = it
                }
            }
        mBinding.featureLayout.clicks()
            .compose(RxUtil.singleClick())
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {
                updateTabs(SORT_TYPE_RANK, R.drawable.ic_search_sort_normal, R.drawable.ic_search_sort_normal)
            }
        // Sales toggles by the current key: from SALE_DESC it goes to SALE_ASC, and from any other
        // key it goes to SALE_DESC, so the first click sorts descending.
        mBinding.saleLayout.clicks()
            .compose(RxUtil.singleClick())
            .withLatestFrom(mSortTypeSubject) { _, type ->
                type
            }
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {
                when (it) {
                    SORT_TYPE_SALE_DESC -> updateTabs(
                        SORT_TYPE_SALE_ASC,
                        R.drawable.ic_search_sort_normal,
                        R.drawable.ic_search_sort_asc
                    )
                    else -> updateTabs(
                        SORT_TYPE_SALE_DESC,
                        R.drawable.ic_search_sort_normal,
                        R.drawable.ic_search_sort_desc
                    )
                }
            }
        // Price toggles the opposite way: from PRICE_ASC it goes to PRICE_DESC, and from any other
        // key it goes to PRICE_ASC, so the first click sorts ascending.
        mBinding.priceLayout.clicks()
            .compose(RxUtil.singleClick())
            .withLatestFrom(mSortTypeSubject) { _, type ->
                type
            }
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {
                when (it) {
                    SORT_TYPE_PRICE_ASC -> updateTabs(
                        SORT_TYPE_PRICE_DESC,
                        R.drawable.ic_search_sort_desc,
                        R.drawable.ic_search_sort_normal
                    )
                    else -> updateTabs(
                        SORT_TYPE_PRICE_ASC,
                        R.drawable.ic_search_sort_asc,
                        R.drawable.ic_search_sort_normal
                    )
                }
            }
        // Like the feature tab, this passes the normal icon for both arrows, clearing any sales or
        // price direction.
        mBinding.discountLayout.clicks()
            .compose(RxUtil.singleClick())
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {
                updateTabs(SORT_TYPE_DISCOUNT_ASC, R.drawable.ic_search_sort_normal, R.drawable.ic_search_sort_normal)
            }
    }

    /**
     * The key is emitted before any styling, so an unmatched key still reaches subscribers but
     * leaves the labels and icons unchanged.
     */
    private fun updateTabs(sort: String, priceDrawable: Int, saleDrawable: Int) {
        mSortTypeSubject.onNext(sort)
        when (sort) {
            SORT_TYPE_RANK -> updateTabNames(0)
            SORT_TYPE_PRICE_ASC, SORT_TYPE_PRICE_DESC -> updateTabNames(2)
            SORT_TYPE_SALE_ASC, SORT_TYPE_SALE_DESC -> updateTabNames(1)
            SORT_TYPE_DISCOUNT_ASC -> updateTabNames(3)
            else -> return
        }
        mBinding.saleImageview.setImageResource(saleDrawable)
        mBinding.priceImageview.setImageResource(priceDrawable)
    }

    /**
     * The selected index gets colorPrimary and bold, and every other label gets text_26 and the
     * default typeface.
     */
    private fun updateTabNames(selected: Int) {
        mTexts.forEachIndexed { index, textView ->
            textView.setTextColor(
                ContextCompat.getColor(
                    context,
                    if (index == selected) R.color.colorPrimary else R.color.text_26
                )
            )
            textView.setTypeface(if (index == selected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT)
        }
    }

    /**
     * distinctUntilChanged drops repeat clicks on the same tab, for example feature twice, so
     * consumers only see real changes.
     */
    fun sortTypeChanges() : Observable<String> = mSortTypeSubject.distinctUntilChanged()
}
