/*
 * A header that shows unavailable hot SKUs in a vertical RecyclerView, with a toggle that
 * collapses the list to its first item. setData stores the list, picks a background and shows
 * either the full list or one item, depending on the shared collapsed flag. For more than two
 * items it shows the toggle and posts an automatic collapse after three seconds, unless the user
 * has already clicked the toggle. Each toggle click flips the state, swaps the label and arrow,
 * and logs the new state. Both subscriptions cast context to LifecycleOwner, so the view must be
 * created with such a context.
 */
package com.jd.mca.flash.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.view.globalLayouts
import com.jd.mca.R
import com.jd.mca.api.entity.FlashAggregateEntity
import com.jd.mca.databinding.FlashUnavailableHotSkuHeaderViewBinding
import com.jd.mca.flash.adapter.FlashUnavailableHotSkuAdapter
import com.jd.mca.util.RxUtil
import com.jd.mca.util.SystemUtil
import com.jd.mca.util.jd.JDAnalytics

class FlashUnavailableHotSkuHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
): ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * True while only the first item is shown; read and written by the click handler, setData and
     * the delayed auto-collapse.
     */
    private var collapsed: Boolean = false

    /**
     * Set on the first toggle click and never reset, so from then on it stops every later
     * auto-collapse.
     */
    private var userClickedExpand: Boolean = false

    /**
     * Inflated with attachToParent true, so the first access (in init) adds the layout as children
     * of this view.
     */
    private val mBinding by lazy {
        FlashUnavailableHotSkuHeaderViewBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    private val mAdapter by lazy {
        FlashUnavailableHotSkuAdapter(
            emptyList()
        )
    }

    private var unavailableSkuList: List<FlashAggregateEntity> = emptyList()

    init {
        //设置了自定义的TopMargin
        globalLayouts()
            .take(1)
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {
                (layoutParams as ViewGroup.MarginLayoutParams).let {
                    // take(1) applies the 12dp top margin once, after the first layout pass;
                    // reassigning layoutParams makes the parent lay this view out again with the
                    // margin.
                    it.topMargin = SystemUtil.dip2px(context, 12f)
                    layoutParams = it
                }
            }

        mBinding.tvCollapse.clicks()
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {
                // The collapsed branch expands: it restores the full list and the up arrow.
                if (collapsed) {
                    mBinding.tvCollapse.text =
                        context.getString(R.string.flash_super_sold_out_collapse)
                    mBinding.tvCollapse.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.ic_flash_arrow_up,
                        0
                    )
                    mAdapter.setNewData(unavailableSkuList)
                } else {
                    mBinding.tvCollapse.text =
                        context.getString(R.string.search_filter_expand_text)
                    mBinding.tvCollapse.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.ic_flash_arrow_down,
                        0
                    )
                    // subList(0, 1) needs a non-empty list; the toggle is only visible when
                    // setData got more than two items.
                    mAdapter.setNewData(unavailableSkuList.subList(0, 1))
                }
                // The flag is flipped after the UI update, so isExpand is "1" right after
                // expanding and "0" after collapsing.
                collapsed = !collapsed
                userClickedExpand = true

                JDAnalytics.trackEvent(
                    "flash",
                    "flash_sold_out_super_sku_Click_expand",
                    mapOf("isExpand" to if (!collapsed) "1" else "0")
                )
            }

        mBinding.rvUnavailableSku.layoutManager = LinearLayoutManager(
            context,
            RecyclerView.VERTICAL,
            false)
        mBinding.rvUnavailableSku.adapter = mAdapter
    }

    fun setData(data: List<FlashAggregateEntity>, isLucky8: Boolean, spaceId: Long){
        unavailableSkuList = data
        mAdapter.isLucky8 = isLucky8
        mAdapter.spaceId = spaceId

        if (isLucky8) {
            mBinding.root.background = ContextCompat.getDrawable(context, R.drawable.bg_lucky8_hot)
        } else {
            mBinding.root.background = ContextCompat.getDrawable(context, R.drawable.bg_flash_hot)
        }

        // The current collapsed state is kept across data updates; take(1) also accepts an empty
        // list.
        if (!collapsed) {
            mAdapter.setNewData(unavailableSkuList)
        } else {
            mAdapter.setNewData(unavailableSkuList.take(1))
        }

        // Example: 3 items show the toggle and schedule the auto-collapse; 2 items hide the
        // toggle.
        if (unavailableSkuList.size > 2) {
            mBinding.tvCollapse.visibility = View.VISIBLE

            //3秒后自动折叠
            mBinding.root.postDelayed({
                // The state is checked when the delay ends, not when it is posted, so the callback
                // does nothing if the view is already collapsed or the user has clicked.
                if (!collapsed && !userClickedExpand) {
                    collapsed = true
                    mBinding.tvCollapse.text = context.getString(R.string.search_filter_expand_text)
                    mBinding.tvCollapse.setCompoundDrawablesWithIntrinsicBounds(
                        0,0,R.drawable.ic_flash_arrow_down, 0
                    )
                    mAdapter.setNewData(unavailableSkuList.take(1))
                }
            }, 3000L)
        } else {
            mBinding.tvCollapse.visibility = View.GONE
        }
    }
}
