/*
 * Binds deals-page floors to RecyclerView rows. getItemViewType maps each item's floor name to a
 * view type from 1 to 6. doCreateViewHolder builds the matching widget and wraps it in a
 * BaseDealsView with a bind lambda that pushes the item's value into it. The waterfall floor
 * reuses one lazily created DealsTabSkuWaterfallView per adapter, and that view's tag
 * confirmations are forwarded to the subject exposed by onDealsTabConfirm. Scroll state changes
 * update a flag in the companion object, so every adapter instance shares it.
 */
package com.jd.mca.deals

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.jd.mca.cms.widget.CMSBannerView
import com.jd.mca.cms.widget.CMSSkuScrollView
import com.jd.mca.cms.widget.CMSTextView
import com.jd.mca.deals.widget.DealsHorizontalRecycleView
import com.jd.mca.deals.widget.DealsVerticallyPoolView
import com.jd.mca.components.cms.DealsEntity
import com.jd.mca.home.base.BaseAdapter
import com.jd.mca.util.RxUtil
import com.jd.mca.util.SystemUtil
import com.jd.mca.util.firebase.FirebaseRemoteConfigUtil
import com.jd.mca.widget.nested.NestedScrollingCoordinatorLayout
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

class DealsAdapter(
    private val fragmentAdapter: FragmentManager,
    private val tagRecyclerView: RecyclerView,
    private val nestedScrollingCoordinatorLayout: NestedScrollingCoordinatorLayout? = null
) : BaseAdapter<DealsEntity, BaseDealsView>() {
    /**
     * Passed to the waterfall view each time a type 6 row is bound. It holds the construction time
     * until a caller reassigns it.
     */
    var refreshTime: Long = System.currentTimeMillis()
    companion object {
        // Kept in the companion object, so all DealsAdapter instances share this flag and it can
        // be read without an instance.
        private var isPageScrollFinished = false
        fun isPageScrollFinished(): Boolean = isPageScrollFinished
    }

    /**
     * Created at most once, by getSkuPoolWaterfallView, and kept for the adapter's lifetime.
     */
    private var dealsTabSkuWaterfallView: DealsTabSkuWaterfallView? = null

    init {
        setEnableExposedView(true)
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // Because && short-circuits, the superclass check runs only when remote config
        // exposureHome() returns true. Otherwise the flag becomes false.
        isPageScrollFinished = FirebaseRemoteConfigUtil.getInstance().exposureHome() && super.isPageScrollFinished()
    }

    /**
     * A PublishSubject replays nothing, so subscribers of onDealsTabConfirm see only the tag
     * confirmations emitted after they subscribe.
     */
    private val dealsTabPublishSubject = PublishSubject.create<Long>()

    fun onDealsTabConfirm(): Observable<Long> = dealsTabPublishSubject

    override fun doCreateViewHolder(parent: ViewGroup, viewType: Int): BaseDealsView {
        return parent.context.let { context ->
            when (viewType) {
                // Each branch binds only when the part of item.value it needs is non-null.
                // Otherwise the recycled view keeps whatever it showed before.
                1 -> {
                    BaseDealsView(CMSBannerView(context)) { item, _, v ->
                        item.value?.images?.let {
                            (v as CMSBannerView).setData(it, "", item.innerIndex, item.floorName, item.id, "deals")
                        }
                    }
                }
                2 -> {
                    BaseDealsView(CMSSkuScrollView(context)) { item, _, v ->
                        item.value?.skus?.let {
                            (v as CMSSkuScrollView).setData(
                                it,
                                name = item.name,
                                floorName = item.floorName,
                                innerIndex = item.innerIndex,
                                localTabName = item.id,
                                showPromotion = (item.showPromotion == 1),
                                type = "deals"
                            )
                        }
                    }
                }
                3 -> {
                    BaseDealsView(DealsHorizontalRecycleView(context)) { item, _, v ->
                        item.value?.dealContents?.let {
                            (v as DealsHorizontalRecycleView).setData(
                                it,
                                name = item.name,
                                floorName = item.floorName,
                                innerIndex = item.innerIndex,
                                localTabName = item.id,
                                showPromotion = item.showPromotion == 1
                            )
                        }
                    }
                }
                4 -> {
                    BaseDealsView(CMSTextView(context)) { item, _, v ->
                        item.value?.let {
                            (v as CMSTextView).setData(it.textContent, it.jumpUrl, index = item.innerIndex, floorName = item.floorName, floorId = item.id)
                        }
                    }
                }
                5 -> {
                    BaseDealsView(
                        DealsVerticallyPoolView(context).also {
                            it.mViewPortBottom = it.mViewPortBottom
                            it.tagRecyclerView = tagRecyclerView
                        }
                    ) { item, _, v ->
                        val value = item.value
                        // 有数据时才刷新，避免复用时显示异常
                        val isDisplay = value != null && (value.dealContents.orEmpty()).isNotEmpty()
                        // After a successful bind, the value's refresh flag is cleared. A null or
                        // empty dealContents list skips both steps.
                        if (isDisplay) {
                            (v as DealsVerticallyPoolView).setData(item.value!!, item.name, item.floorName, item.innerIndex, item.id, item.showPromotion == 1)
                            value.refresh = false
                        }
                    }
                }
                6 -> {
                    // 限时特卖 瀑布流
                    BaseDealsView(getSkuPoolWaterfallView(parent.context)) { item, _, v ->
                        val value = item.value
                        // 有数据时才刷新，避免复用时显示异常
                        val isDisplay = value != null && value.dealsFloor?.isNotEmpty() == true
                        // A null dealsFloor counts as empty here, so setData is skipped.
                        if (isDisplay) {
                            (v as DealsTabSkuWaterfallView).setData(item.value, item.name, refreshTime)
                        }
                    }
                }

                else -> {
                    // Fallback for any view type other than 1 to 6: an empty TextView one dip tall
                    // that spans the full width and has no bind lambda.
                    BaseDealsView(TextView(context).also {
                        it.text = ""
                        val height = SystemUtil.dip2px(context, 1f)
                        it.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
                    })
                }
            }
        }
    }

    override fun onDataSetChanged() {
        super.onDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        // A null item or an unlisted floor name falls through to the superclass. The type it
        // returns reaches the else branch in doCreateViewHolder unless it happens to be 1 to 6.
        // For example, TEXT_ONE_ROW_ONE gives 4, which produces a CMSTextView row.
        return when (getItem(position)?.name) {
            "APP_BANNER" -> 1
            "APP_SKU_ONE_ROW_SCROLL" -> 2
            "APP_DUEL_ONE_ROW_SCROLL" -> 3
            "TEXT_ONE_ROW_ONE" -> 4
            "APP_DEALS_PROMOTION_ONE" -> 5
            // 限时特卖 瀑布流
            "APP_DEALS_SKU_POOL_ONE_ROW_THREE_WATERFALL" -> 6
            else -> super.getItemViewType(position)
        }
    }

    // 限时特卖 瀑布流
    private fun getSkuPoolWaterfallView(context: Context): DealsTabSkuWaterfallView {
        // DealsTabSkuWaterfallView 只创建一个
        if (dealsTabSkuWaterfallView == null) {
            // The first call fixes the context used for the view and for the lifecycle binding.
            // Later calls ignore their context argument.
            dealsTabSkuWaterfallView = DealsTabSkuWaterfallView(context).also { view ->
                view.setFragmentManger(fragmentAdapter)
                // The context is cast to LifecycleOwner, so this throws ClassCastException unless
                // the parent's context is one. The subscription is disposed with that lifecycle,
                // and each confirmed value is pushed into dealsTabPublishSubject.
                view.onDealsTagConfirm().compose(RxUtil.getSchedulerComposer())
                    .to(RxUtil.autoDispose(context as LifecycleOwner))
                    .subscribe { dealsTabPublishSubject.onNext(it) }
            }
        }
        // 每次都重新设置外层嵌套滑动的子布局
        nestedScrollingCoordinatorLayout?.setNestedScrollingParentLayout(dealsTabSkuWaterfallView!!)
        // Non-null here because the branch above assigns it on the first call.
        return dealsTabSkuWaterfallView!!
    }
}
