/*
 * Shows the top-level categories as a three-column grid under a search bar, and loads them from
 * the API on start, on pull-to-refresh and on retry. init wires up the grid, the search tap,
 * category taps and the refresh sources, then calls getData. getData fills the adapter and lets
 * loadingState choose between the grid and an error view. Tapping a category opens
 * CategoryResultFragment with that category's id, and tapping the bar opens search. Analytics
 * events record search clicks, category clicks, default-word exposure and the exposure of each
 * category cell.
 */
package com.jd.mca.category

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.jakewharton.rxbinding4.view.clicks
import com.jd.mca.R
import com.jd.mca.api.ApiFactory
import com.jd.mca.api.entity.CategoryEntity
import com.jd.mca.base.BaseActivity
import com.jd.mca.base.BaseNavigationFragment
import com.jd.mca.base.BaseQuickViewHolder
import com.jd.mca.base.RxBaseQuickAdapter
import com.jd.mca.databinding.FragmentCategoryListBinding
import com.jd.mca.databinding.LayoutItemCategoryFirstBinding
import com.jd.mca.ext.imageUrlWithHttpPrefix
import com.jd.mca.util.CommonUtil
import com.jd.mca.util.ImageUtil
import com.jd.mca.util.RxUtil
import com.jd.mca.util.SearchUtil
import com.jd.mca.util.SystemUtil
import com.jd.mca.util.jd.JDAnalytics
import com.jd.mca.widget.decorations.gridlayout3ItemDecoration
import com.jd.mca.widget.stateview.State
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable

class CategoryListFragment : BaseNavigationFragment<FragmentCategoryListBinding>(
    R.layout.fragment_category_list,
    R.id.category_fragment_wrap_new,
    "categorypage",
    emptyMap(),
    true,
    BaseNavigationFragment.Theme.LIGHT,
    -1
) {

    companion object {
        fun newInstance(): CategoryListFragment {
            return CategoryListFragment()
        }
    }

    /**
     * Lazy, so pageId is read on first use rather than at construction, falling back to
     * "categorypage" when it is null.
     */
    private val adapter: FirstAdapter by lazy {
        FirstAdapter(emptyList(), pageId ?: "categorypage")
    }

    /**
     * Set only when the default-word request returns a non-empty list; otherwise it stays empty.
     */
    private var mSearchDefaultWord: String = ""

    override fun initBinding(view: View): FragmentCategoryListBinding {
        return FragmentCategoryListBinding.bind(view)
    }

    override fun reload() {
        getData()
    }

    override fun init() {
        mBinding.rvCategory.layoutManager = GridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false)
        mBinding.rvCategory.addItemDecoration(gridlayout3ItemDecoration)
        mBinding.rvCategory.adapter = adapter

        getSearchDefaultWord()

        // singleClick drops rapid repeat taps, and search always opens with an empty keyword from
        // this page.
        mBinding.searchLayout.clicks().compose(RxUtil.singleClick()).to(RxUtil.autoDispose(this)).subscribe {

            JDAnalytics.trackEvent(pageId, "mca_categorypage_Click_search",
                mapOf("search" to "categorypage"))

            SearchUtil.jumpSearch("", "category", pageId ?: "", 0L, 0L, 0L, 0L, "", "")
        }

        adapter.itemClicks().compose(RxUtil.getSchedulerComposer()).to(RxUtil.autoDispose(this))
            .subscribe {
                // getOrNull guards against a position that no longer exists after a refresh
                // replaced the list. A null item still logs a click with id "null" but opens
                // nothing.
                val item = adapter.data.getOrNull(it)
                JDAnalytics.trackEvent(pageId, "mca_categorypage_Click_category",
                    mutableMapOf<String, String>().apply {
                        put("primarycatagoryID", "${item?.id}")
                        put("positionNumber", "$it")
                    })
                item?.let { category ->
                    val resultFragment = CategoryResultFragment.newInstance(category.id)
                    addPageFragment(resultFragment, "categorypage")
                }
            }

        // Gives the spacer view the status bar's height so the content starts below it.
        mBinding.vStatusBar.layoutParams = mBinding.vStatusBar.layoutParams.apply {
            height = statusBarHeight
        }

        // 刷新
        Observable.mergeArray(
            mBinding.categoryRefreshLayout.refreshes(),
            mBinding.stateViewCategoryList.onRetrySubject()
        )
            .compose(RxUtil.getSchedulerComposer())
            .to(RxUtil.autoDispose(this))
            .subscribe {
                // Pull-to-refresh and the state view's retry button both run the same full reload.
                getData()
            }

        getData()
    }

    /**
     * Shows the activity's loading indicator before the request. The doOnNext hides it and ends
     * the refresh spinner on each response, while the error callback repeats both steps because
     * doOnNext does not run on errors.
     */
    private fun getData() {
        (requireActivity() as BaseActivity<*>).showLoading()

        ApiFactory.getInstance()
            .getCategoryFirstList()
            .doOnNext {
                (requireActivity() as BaseActivity<*>).dismissLoading()
                mBinding.categoryRefreshLayout.finishRefresh()
            }
            .switchMap {
                val data = it.data
                // The warehouse id is recorded only when data arrives. Null data becomes an empty
                // list, so the subscriber still runs and reaches loadingState(3).
                val observable = if (data != null) {
                    setMWarehouseId(CommonUtil.getWarehouseId())
                    Observable.just(data)
                } else {
                    null
                }
                observable ?: Observable.just(mutableListOf<CategoryEntity>())
            }
            .to(RxUtil.autoDispose(this))
            .subscribe({
                adapter.setNewData(it)

                // Status 1 means the list has items and 3 means it is empty; the error callback
                // passes 2.
                if (adapter.itemCount > 0) {
                    loadingState(1)
                } else {
                    loadingState(3)
                }
            }, {
               (requireActivity() as BaseActivity<*>).dismissLoading()
               mBinding.categoryRefreshLayout.finishRefresh()
               loadingState(2)
            })
    }

    private fun getSearchDefaultWord() {
        ApiFactory.getInstance()
            .getSearchDefaultWord()
            .observeOn(AndroidSchedulers.mainThread())
            .to(RxUtil.autoDispose(this))
            .subscribe {
                if (it.data != null) {
                    // A null or empty list keeps the common hint text. Otherwise the first entry's
                    // word becomes the hint, and its exposure is tracked with that entry's
                    // dataSource.
                    mBinding.tvSearchHint.text = if (it.data!!.list.isNullOrEmpty()) {
                        getString(R.string.common_search_hint)
                    } else {
                        mSearchDefaultWord = it.data!!.list!![0].word

                        JDAnalytics.trackEvent(pageId,
                            "mca_search_default_word_Exposure",
                            mapOf(
                                "word" to mSearchDefaultWord,
                                "dataSource" to it.data!!.list!![0].dataSource
                            )
                        )
                        mSearchDefaultWord
                    }
                } else {
                    mBinding.tvSearchHint.text = getString(R.string.common_search_hint)
                }
            }
    }

    /**
     * Any items already in the adapter force status 1, so a failed refresh keeps the old grid
     * visible. For example, with 12 items and status 2, newStatus becomes 1 and no error view
     * appears. Statuses 2 and 3 both show the same network-error message.
     */
    private fun loadingState(status: Int) {
        var newStatus = status
        if (adapter.itemCount > 0) {
            newStatus = 1
        }
        when (newStatus) {
            2, 3 -> {
                mBinding.rvCategory.visibility = View.GONE
                mBinding.stateViewCategoryList.visibility = View.VISIBLE
                mBinding.stateViewCategoryList.updateState(
                    State.ErrorState(
                        getString(
                            R.string.error_network_tips
                        )
                    )
                )
            }
            else -> {
                mBinding.rvCategory.visibility = View.VISIBLE
                mBinding.stateViewCategoryList.visibility = View.GONE
            }
        }
    }

    /**
     * Binds each top-level category to a grid cell and reports a cell's exposure under the given
     * pageId.
     */
    class FirstAdapter(data: List<CategoryEntity>, val pageId: String) :
        RxBaseQuickAdapter<CategoryEntity, FirstAdapter.ResultViewHolder>(
            R.layout.layout_item_category_first,
            data
        ) {

        override fun convert(holder: ResultViewHolder, item: CategoryEntity) {
            val width = SystemUtil.getScreenWidth(mContext)
            // Subtracts 44dp of horizontal spacing and splits the rest three ways, using integer
            // math. For example, a 1080px screen where dip2px returns 132 gives (1080 - 132) / 3 =
            // 316, a cell height of 316 * 112 / 88 = 402 and an image height of 316 * 5 / 8 = 197.
            val itemWidth = (width - SystemUtil.dip2px(mContext, 11 * 4f)) / 3
            val itemHeight = itemWidth * 112 / 88
            val ivHeight = itemWidth * 5 / 8

            val binding = getBinding(holder, LayoutItemCategoryFirstBinding::bind)
            binding.layoutFirstCategory.layoutParams =
                binding.layoutFirstCategory.layoutParams.apply {
                    height = itemHeight
                }
            binding.tvFirstCategory.text = item.name

            binding.ivFirstCategory.layoutParams =
                binding.ivFirstCategory.layoutParams.apply {
                    height = ivHeight
                }
            // The image URL is passed through imageUrlWithHttpPrefix before loading.
            ImageUtil.loadImage(
                binding.ivFirstCategory,
                item.imageUrl.imageUrlWithHttpPrefix(),
                0,
                0
            )
        }

        inner class ResultViewHolder(view: View) :
            BaseQuickViewHolder<CategoryEntity>(view) {
            /**
             * Logs one exposure event per exposed cell with its category id and adapter position;
             * a null item is logged with id "null".
             */
            override fun onViewExposed(data: CategoryEntity?, position: Int) {

                JDAnalytics.trackEvent(
                    pageId, "mca_categorypage_Exposure_category",
                    mapOf(
                        "primarycatagoryID" to "${data?.id}",
                        "positionNumber" to "$position"
                    )
                )
            }
        }
    }
}
