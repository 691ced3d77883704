/*
 * Shows a popup of five sort options, and picking one publishes its key and closes the popup. The
 * constructor sends the adapter's item clicks to a PublishSubject, which callers read through
 * onSortTypeChange. Callers should open it with show, which sets the adapter's currentType and
 * reloads the same list so the check marks are redrawn.
 */
package com.jd.mca.category

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jd.mca.R
import com.jd.mca.databinding.LayoutCategorySortTypeBinding
import com.jd.mca.util.RxUtil
import com.jd.mca.util.SystemUtil
import com.jd.mca.widget.popup.BasePopupWindow
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

class CategorySortTypePopupWindow(context: Context) : BasePopupWindow<LayoutCategorySortTypeBinding>(
    context, LayoutCategorySortTypeBinding::inflate,
    SystemUtil.dip2px(context, 200f)
) {
    /**
     * These sort keys are what subscribers receive, and the one equal to the adapter's currentType
     * is drawn checked.
     */
    companion object {
        const val SORT_TYPE_RANK = "rank"
        const val SORT_TYPE_SALE_DESC = "sort_totalsales15_desc"
        const val SORT_TYPE_PRICE_ASC = "sort_dredisprice_asc"
        const val SORT_TYPE_PRICE_DESC = "sort_dredisprice_desc"
        const val SORT_TYPE_DISCOUNT_ASC = "sort_discount_asc"
    }

    /**
     * A clicked row's position indexes back into this list, so its order must match the rows
     * shown.
     */
    private val sortTypeList = listOf(
        Pair(SORT_TYPE_RANK, context.getString(R.string.search_category_result_type_featured)),
        Pair(SORT_TYPE_SALE_DESC, context.getString(R.string.search_category_result_type_sales)),
        Pair(SORT_TYPE_PRICE_ASC, context.getString(R.string.category_sort_type_price_asc)),
        Pair(SORT_TYPE_PRICE_DESC, context.getString(R.string.category_sort_type_price_desc)),
        Pair(SORT_TYPE_DISCOUNT_ASC, context.getString(R.string.search_category_result_discount_promotion))
    )

    private val mAdapter by lazy {
        SortTypeAdapter(sortTypeList)
    }

    /**
     * Subscribers only get selections made after they subscribe.
     */
    private val mSortTypeChanged = PublishSubject.create<String>()

    /**
     * The context must be a LifecycleOwner because the click subscription is tied to its
     * lifecycle; otherwise construction throws a ClassCastException.
     */
    init {
        with(bodyBinding.rvSortType) {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = mAdapter
        }

        // Emit the key of the clicked sort type and close the popup
        mAdapter.itemClicks().compose(RxUtil.getSchedulerComposer())
            .to(RxUtil.autoDispose(context as LifecycleOwner)).subscribe {
                mSortTypeChanged.onNext(sortTypeList[it].first)
                dismiss()
            }

        setData(context.getString(R.string.category_sort_type_title))
    }

    fun show(context: Context, currentType: String = SORT_TYPE_RANK) {
        super.show(context)
        // Set before reloading so convert compares every row with the new key, and the default
        // checks the rank row.
        mAdapter.currentType = currentType
        mAdapter.setNewData(sortTypeList)
    }

    fun onSortTypeChange(): Observable<String> {
        return mSortTypeChanged
    }
}
