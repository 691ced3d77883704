/*
 * Maps landing modules to four view types by their floorId and builds a holder for each one, with
 * a block that fills that module's custom view. Callers set mainSkuID and abTest before binding,
 * and the similar-product and waterfall views receive them. A single lazily created waterfall view
 * backs the waterfall holder, and its scroll events are forwarded through backTopSubject. A static
 * flag records whether the list has come to rest, for exposure reporting.
 */
package com.jd.mca.landing.adapter

import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.jd.mca.api.entity.LandingModuleEntity
import com.jd.mca.home.base.BaseAdapter
import com.jd.mca.landing.widget.LandingPageMainSkuView
import com.jd.mca.landing.widget.LandingPageRecommendWaterfallView
import com.jd.mca.landing.widget.LandingPageSimilarProductView
import com.jd.mca.landing.widget.LandingTitleView
import com.jd.mca.util.RxUtil
import com.jd.mca.util.firebase.FirebaseRemoteConfigUtil
import com.jd.mca.waterfall.SkuWaterfallAdapter
import com.jd.mca.widget.nested.NestedScrollingCoordinatorLayout
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * 落地页Adapter
 */
class LandingAdapter(
    private val fragmentAdapter: FragmentManager,
    private val tagRecyclerView: RecyclerView,
    private val nestedScrollingCoordinatorLayout: NestedScrollingCoordinatorLayout? = null
) :
    BaseAdapter<LandingModuleEntity, BaseLandingView>() {
    init {
        setEnableExposedView(true)
    }

    var mainSkuID: Long = 0L
    var abTest = ""

    companion object {
        /**
         * The flag lives in the companion, so every LandingAdapter instance shares it.
         */
        private var isPageScrollFinished = false

        /**
         * 列表是否都滚动结束了 用于曝光
         */
        fun isPageScrollFinished(): Boolean {
            return isPageScrollFinished
        }

        /**
         * 列表是否都滚动结束了 用于曝光
         */
        fun setPageScrollFinished(isScrollFinished: Boolean) {
            isPageScrollFinished = isScrollFinished
        }
    }

    /**
     * 推荐瀑布流view
     */
    private val waterfallView by lazy {
        // Built once, on first use, and every waterfall holder wraps this same instance. Because
        // creation is lazy, backTopSubject, declared further down, is already initialised when
        // this runs. The context must be a LifecycleOwner, or the cast throws.
        LandingPageRecommendWaterfallView(tagRecyclerView.context).apply {
            nestedScrollingCoordinatorLayout?.setNestedScrollingParentLayout(this)
            onScrollEvent()
                .to(RxUtil.autoDispose(context as LifecycleOwner))
                .subscribe {
                    backTopSubject.onNext(it)
                }
        }
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // When the remote exposure switch is on, the flag is true once the list comes to rest;
        // otherwise it is reset to false.
        isPageScrollFinished = if (FirebaseRemoteConfigUtil.getInstance().exposureHome()) {
            newState == RecyclerView.SCROLL_STATE_IDLE
        } else {
            false
        }
    }

    /**
     * Returns the waterfall adapter's exposure position, or 0 when the adapter is missing or is
     * not a SkuWaterfallAdapter. Calling it creates the waterfall view if that view does not exist
     * yet.
     */
    fun getWaterfallPosition(): Int {
        val exposurePosition = waterfallView.adapter as? SkuWaterfallAdapter
        return exposurePosition?.exposurePosition ?: 0

    }

    fun getWaterfallBackTopSubject(): PublishSubject<Boolean> {
        return backTopSubject
    }

    override fun getItemViewType(position: Int): Int {
        // A null item, or a floorId matching none of the four enum values, falls back to the base
        // view type. Unless that value equals one of the four constants, it gets the empty
        // placeholder in doCreateViewHolder.
        return when (getItem(position)?.floorId) {
            LandingPageModuleEnum.MAIN_SKU -> BaseLandingView.viewTypeMainSku
            LandingPageModuleEnum.SIMILAR_PRODUCT -> BaseLandingView.viewTypeSimilarProduct
            LandingPageModuleEnum.WATERFALL -> BaseLandingView.viewTypeWaterFall
            LandingPageModuleEnum.TITLE -> BaseLandingView.viewTypeTitle
            else -> {
                super.getItemViewType(position)
            }
        }
    }

    /**
     * Carries the waterfall view's scroll events to callers, who reach it through
     * getWaterfallBackTopSubject.
     */
    internal val backTopSubject: PublishSubject<Boolean> = PublishSubject.create()

    override fun doCreateViewHolder(parent: ViewGroup, viewType: Int): BaseLandingView {
        return when (viewType) {
            BaseLandingView.viewTypeMainSku -> {
                // Binds only when the module carries a skuItem. Otherwise the view's previous
                // content is left unchanged.
                BaseLandingView(LandingPageMainSkuView(tagRecyclerView.context)) { item, _, itemView ->
                    item.value.skuItem?.let { data ->
                        (itemView as LandingPageMainSkuView).setData(data,abTest)
                    }
                }
            }

            BaseLandingView.viewTypeSimilarProduct -> {
                BaseLandingView(LandingPageSimilarProductView(tagRecyclerView.context).apply {
                    layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
                }) { item, _, itemView ->
                    if (item.value.skuList != null) {
                        (itemView as LandingPageSimilarProductView).setData(item.value, mainSkuID, abTest)
                    }
                }
            }

            // Binds only when the module has a non-empty title and a non-null skuList.
            BaseLandingView.viewTypeWaterFall ->
                BaseLandingView(waterfallView) { item, _, itemView ->
                    item.value.title?.takeIf {
                        it.isNotEmpty()
                    }?.let {
                        if (item.value.skuList != null) {
                            (itemView as LandingPageRecommendWaterfallView).setData(item.value, mainSkuID, abTest)
                        }
                    }
                }

            BaseLandingView.viewTypeTitle -> BaseLandingView(LandingTitleView(tagRecyclerView.context)) { item, _, it ->
                item.value.title?.let { data ->
                    (it as LandingTitleView).setData(data)
                }
            }

            else -> {
                // Fallback for unknown view types: an empty full-size TextView with no binding
                // block, so onBindView only toggles its visibility.
                BaseLandingView(TextView(tagRecyclerView.context).apply {
                    text = ""
                    layoutParams = RecyclerView.LayoutParams(
                        RecyclerView.LayoutParams.MATCH_PARENT,
                        RecyclerView.LayoutParams.MATCH_PARENT
                    )
                })
            }
        }
    }
}
