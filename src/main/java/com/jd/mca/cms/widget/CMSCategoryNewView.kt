/*
 * Shows a grid of category cards, three or four per row, inside a home-page floor and reports
 * clicks and exposures to analytics. The host calls setData, which installs a grid layout manager
 * and passes the column count, floor tracking parameters and category list to the nested adapter.
 * The adapter sizes each card from the screen width and column count when it binds the card. Taps
 * send a click event and open the category result page. The floor-level tracking map is copied
 * before category-specific keys are added, so the shared map is never changed.
 */
package com.jd.mca.cms.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding4.view.globalLayouts
import com.jd.mca.R
import com.jd.mca.api.entity.CategoryEntity
import com.jd.mca.base.BaseQuickViewHolder
import com.jd.mca.base.RxBaseQuickAdapter
import com.jd.mca.cms.CMSUtil
import com.jd.mca.components.cms.CMSEntity
import com.jd.mca.databinding.ItemCmsCategoryNewBinding
import com.jd.mca.ext.imageUrlWithHttpPrefix
import com.jd.mca.home.base.IViewExposedCallback
import com.jd.mca.home.fragment.HomeFragment
import com.jd.mca.util.CategoryUtil
import com.jd.mca.util.ImageUtil
import com.jd.mca.util.RxUtil
import com.jd.mca.util.SystemUtil
import com.jd.mca.util.jd.JDAnalytics
import com.jd.mca.widget.decorations.gridlayoutCMSCategoryItemDecoration

@SuppressLint("CheckResult")
class CMSCategoryNewView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle), IViewExposedCallback<CMSEntity> {
    /**
     * Starts empty and is filled only through setData; lazy creation means the adapter exists once
     * init assigns it.
     */
    private val mAdapter: CMSCategoryAdapter by lazy {
        CMSCategoryAdapter(listOf())
    }

    init {
        adapter = mAdapter
        isNestedScrollingEnabled = false
        overScrollMode = OVER_SCROLL_NEVER

        // Runs once, on the first layout pass, because of take(1), and forces full width with 12dp
        // side and 20dp bottom margins; the subscription is tied to the lifecycle of the context,
        // so the context must be a LifecycleOwner or the cast throws.
        globalLayouts()
            .take(1)
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {
                updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    leftMargin = SystemUtil.dip2px(context, 12f)
                    rightMargin = SystemUtil.dip2px(context, 12f)
                    bottomMargin = SystemUtil.dip2px(context, 20f)
                }
            }

        // The click stream is throttled by singleClick, and the emitted index is looked up in the
        // adapter's current data.
        mAdapter.itemClicks()
            .compose(RxUtil.singleClick())
            .compose(RxUtil.getSchedulerComposer())
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe { index ->
                val entity = mAdapter.data[index]
                mAdapter.trackParams.toMutableMap().apply {
                    put("catId", entity.id.toString())
                    JDAnalytics.trackEvent("index", "mca_index_Click_module", this)
                }
                CategoryUtil.jumpCategoryResult(false, entity.id)
            }
    }

    /**
     * Guards the item decoration so that repeated setData calls do not stack one decoration per
     * call.
     */
    private var firstCreated = true
    fun setData(
        catList: List<CategoryEntity>,
        mActivityID: String = "",
        index: Int,
        floorName: String? = null,
        floorId: Long = 0L,
        columns: Int
    ) {
        // A new layout manager is built on every call so the column count can change between
        // calls.
        layoutManager = GridLayoutManager(context, columns, VERTICAL, false)
        if (firstCreated) {
            addItemDecoration(gridlayoutCMSCategoryItemDecoration)
            firstCreated = false
        }
        mAdapter.spanCount = columns
        // Only a column count of exactly 3 gets the three-column module ID; every other count is
        // reported as the four-column module.
        mAdapter.trackParams = mapOf(
            Pair("moduleID", if (columns == 3) ("APP_CATEGORY_NEW_THREE") else ("APP_CATEGORY_NEW_FOUR")),
            Pair("floorNameSelfSet", floorName),
            Pair("floorNumber", index.toString()),
            Pair("floorId", floorId.toString()),
            Pair("activeID", mActivityID),
            Pair("abTest", HomeFragment.abTest)
        )
        // Runs after spanCount and trackParams are set, so the cards bound by this call already
        // use the new column count and parameters.
        mAdapter.setNewData(catList)
    }

    /**
     * For each position the helper reports as visible, sends a floor exposure event carrying a
     * copy of the floor-level parameters.
     */
    override fun onViewExposed(data: CMSEntity?, position: Int) {
        IViewExposedCallback.doExposedViewsOfRecyclerView(this) {
            mAdapter.getItem(it)
            CMSUtil.trackExposureEvent(
                context,
                null,
                null,
                mAdapter.trackParams.toMutableMap()
            )
        }
    }

    internal class CMSCategoryAdapter(data: List<CategoryEntity>
    ) : RxBaseQuickAdapter<CategoryEntity, CMSCategoryAdapter.CategoryNewEntityViewHolder>(R.layout.item_cms_category_new, data, true) {

        var trackParams: Map<String, Any?> = mapOf()
        var spanCount = 1
        override fun convert(holder: CategoryNewEntityViewHolder, item: CategoryEntity) {
            // layoutPosition decides whether this card sits in the first row, which gets no top
            // margin.
            val index = holder.layoutPosition
            val screenWidth = SystemUtil.getScreenWidth(mContext)
            // For example, on a 1080 px screen at density 3, 48dp is 144 px, leaving 936 px; with
            // 4 columns a card is 234 px wide, 234*14/11 = 297 px tall after integer division, and
            // its image is 234*5/8 = 146 px tall.
            val screenWidthMinusSpace = screenWidth - SystemUtil.dip2px(mContext, 48f)
            val cardViewWidth = screenWidthMinusSpace / spanCount
            val height = cardViewWidth * 14 / 11
            val imageHeight = cardViewWidth * 5 / 8
            val marginTop = if (spanCount == 4) 8f else 12f

            holder.itemView.apply {
                updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    this.height = height
                    // Integer division gives the row: with 4 columns, positions 0 to 3 get no top
                    // margin, and position 4 onward gets 8dp.
                    topMargin = if (index / spanCount == 0) 0 else SystemUtil.dip2px(
                        context,
                        marginTop
                    )
                }

            }.let {
                getBinding(
                    holder,
                    ItemCmsCategoryNewBinding::bind
                )
            }.apply {
                layoutFirstCategory.updateLayoutParams {
                    this.height = height
                }

                tvFirstCategory.text = item.name

                // Three-column cards get larger text, corner radius and image spacing; any other
                // count uses the compact style.
                if (spanCount == 3) {
                    tvFirstCategory.textSize = 12f
                    tvFirstCategory.setTextColor(
                        ContextCompat.getColor(
                            mContext,
                            R.color.color_1c1c1c
                        )
                    )
                    itemCmsCategoryNew.radius = SystemUtil.dip2px(mContext, 10f).toFloat()
                    ivFirstCategory.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                        bottomMargin = SystemUtil.dip2px(mContext, 16f)
                    }
                } else {
                    tvFirstCategory.textSize = 10f
                    tvFirstCategory.setTextColor(
                        ContextCompat.getColor(
                            mContext,
                            R.color.color_161616
                        )
                    )
                    itemCmsCategoryNew.radius = SystemUtil.dip2px(mContext, 6f).toFloat()
                    ivFirstCategory.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                        bottomMargin = SystemUtil.dip2px(mContext, 8f)
                    }
                }
                ivFirstCategory.updateLayoutParams {
                    this.height = imageHeight
                }

                ImageUtil.loadImage(
                    ivFirstCategory,
                    item.imageUrl.imageUrlWithHttpPrefix(),
                    0,
                    0
                )
            }
        }

        /**
         * Reports each category's exposure at most once by setting a flag on the entity itself, so
         * re-binding the same object sends nothing, while a freshly supplied entity object is
         * reported again. A null abTest is sent as an empty string, and the card's position is
         * added alongside the category ID.
         */
        inner class CategoryNewEntityViewHolder(itemView: View) : BaseQuickViewHolder<CategoryEntity>(itemView) {
            override fun onViewExposed(data: CategoryEntity?, position: Int) {
                // 只统计一次曝光
                if (data != null && !data.innerExportExposedData) {
                    data.innerExportExposedData = true
                    trackParams.toMutableMap().apply {
                        put("catId", data.id.toString())
                        put("positionNumber", position.toString())
                        put("abTest", HomeFragment.abTest ?: "")
                        JDAnalytics.trackEvent("index", "homePage_floorExposure", this)
                    }
                }
            }
        }
    }
}
