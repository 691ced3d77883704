/*
 * Adapts a list of DealsEntity items into deals-page rows. getItemViewType turns each entity's
 * name into a numeric view type, and doCreateViewHolder builds the matching widget inside a
 * BaseDealsView together with a bind lambda that copies the entity's fields into that widget. All
 * type-6 rows share one lazily created waterfall view, and its tag-confirm events are relayed
 * through a subject that onDealsTabConfirm exposes. Scroll-state changes write a companion-level
 * flag that every adapter instance shares.
 */
package com.jd.mca.deals.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding4.view.globalLayouts
import com.jd.mca.R
import com.jd.mca.cms.widget.CMSBannerView
import com.jd.mca.cms.widget.CMSSkuScrollView
import com.jd.mca.cms.widget.CMSTextView
import com.jd.mca.components.cms.DealsEntity
import com.jd.mca.deals.widget.DealsHorizontalRecycleView
import com.jd.mca.deals.widget.DealsTabSkuWaterfallView
import com.jd.mca.deals.widget.DealsTopPickView
import com.jd.mca.home.base.BaseAdapter
import com.jd.mca.util.RxUtil
import com.jd.mca.util.SystemUtil
import com.jd.mca.util.firebase.FirebaseRemoteConfigUtil
import com.jd.mca.widget.nested.NestedScrollingCoordinatorLayout
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * The FragmentManager is handed only to the waterfall view. When the coordinator layout is null,
 * the waterfall is never registered as its nested-scrolling parent.
 */
@Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
class DealsAdapter constructor(
        private val fragmentAdapter: FragmentManager,
        private val tagRecyclerView: RecyclerView,
        private val nestedScrollingCoordinatorLayout: NestedScrollingCoordinatorLayout? = null
) : BaseAdapter<DealsEntity, BaseDealsView>() {

    /**
     * Holds the single cached waterfall view, so at most one exists per adapter and every type-6
     * holder reuses it.
     */
    private var dealsTabSkuWaterfallView: DealsTabSkuWaterfallView? = null
    /**
     * A hot subject, so subscribers receive only the confirmations emitted after they subscribe.
     */
    private val dealsTabPublishSubject = PublishSubject.create<Long>()
    /**
     * Read by the waterfall binder each time it runs, so a new value takes effect on the next bind
     * rather than on existing rows.
     */
    var refreshTime: Long = System.currentTimeMillis()
    /**
     * Like refreshTime, this is read inside the bind lambdas, so changing it affects only rows
     * bound afterwards.
     */
    var abTest = "A"

    init {
        // Turns on BaseAdapter's exposed-view handling from construction.
        setEnableExposedView(true)
    }

    /**
     * The flag lives in the companion object, so it reflects whichever DealsAdapter instance
     * reported a scroll state last.
     */
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // When the remote exposure flag is off, the shared flag is forced to false. When it is on,
        // the flag is true once the list comes to rest.
        isPageScrollFinished = if(FirebaseRemoteConfigUtil.getInstance().exposureHome()) {
            newState == RecyclerView.SCROLL_STATE_IDLE
        } else {
            false
        }
    }
    /**
     * Emits nothing until a type-6 holder has been created, because the subscription to the
     * waterfall is only made in getSkuPoolWaterfallView.
     */
    fun onDealsTabConfirm(): Observable<Long> {
        return dealsTabPublishSubject
    }

    override fun onDataSetChanged() {
        super.onDataSetChanged()
    }

    /**
     * viewType comes from getItemViewType. Each bind lambda casts itemView back to the concrete
     * widget created in the same branch.
     */
    override fun doCreateViewHolder(parent: ViewGroup, viewType: Int): BaseDealsView {
        val context = parent.context
        val view: BaseDealsView = when (viewType) {
            1 ->{
                //轮播Banner
                val view=CMSBannerView(context)
                // Binds only when both value and images are non-null; otherwise the recycled view
                // keeps whatever it showed before.
                BaseDealsView(view) { baseGoodWrapper, _, itemView ->
                    baseGoodWrapper.value?.images?.run {
                        (itemView as CMSBannerView).setData(
                            this,
                            "",
                            baseGoodWrapper.innerIndex,
                            baseGoodWrapper.floorName,
                            baseGoodWrapper.id
                            ,"deals"
                        )
                    }
                }
            }
            2 ->{
                //活动商品流1行展示
                val view= CMSSkuScrollView(context)
                // showPromotion == 1 yields true only for exactly 1, so 0, any other number or
                // null all give false.
                BaseDealsView(view) { baseGoodWrapper, integer, itemView ->
                    baseGoodWrapper.value?.skus?.run {
                        (itemView as CMSSkuScrollView).setData(
                            this,
                            "",
                            baseGoodWrapper.name,
                            baseGoodWrapper.floorName,
                            baseGoodWrapper.innerIndex,
                            baseGoodWrapper.id,
                            baseGoodWrapper.showPromotion == 1,
                            "deals"
                        )
                    }
                }
            }
            3 ->{
                val view= DealsHorizontalRecycleView(context)
                // Follows the same null-guarded pattern as the other branches, here keyed on
                // dealContents.
                BaseDealsView(view) { baseGoodWrapper, integer, itemView ->
                    baseGoodWrapper.value?.dealContents?.run {
                        (itemView as DealsHorizontalRecycleView).setData(
                            this,
                            "",
                            baseGoodWrapper.name,
                            baseGoodWrapper.floorName,
                            baseGoodWrapper.innerIndex,
                            baseGoodWrapper.id
                            ,baseGoodWrapper.showPromotion == 1
                        )
                    }

                }
            }
            //推荐语
            4 ->{
                val view=CMSTextView(context)
                // Binds the text and its jump URL whenever value is non-null, even if those fields
                // are themselves null.
                BaseDealsView(view) { baseGoodWrapper, _, itemView ->
                    baseGoodWrapper.value?.let {
                        (itemView as CMSTextView).setData(it.textContent,it.jumpUrl,"",baseGoodWrapper.innerIndex,
                            baseGoodWrapper.floorName,baseGoodWrapper.id) }
                }
            }
            //TopPicks
            8->{
                val view=DealsTopPickView(context)
                // abTest is passed as a named argument and read from the adapter at bind time.
                BaseDealsView(view) { baseGoodWrapper, _, itemView ->
                    baseGoodWrapper.value?.skus?.run {
                        (itemView as DealsTopPickView).setData(
                            baseGoodWrapper.mainTitle,this,
                            baseGoodWrapper.name,
                            baseGoodWrapper.floorName,
                            baseGoodWrapper.innerIndex,
                            baseGoodWrapper.id,
                            abTest = abTest
                        )
                    }
                }
            }
            //SKU池文案
            7->TextView(context).run {
                setTypeface(Typeface.DEFAULT_BOLD)
                setTextColor(ContextCompat.getColor(context, R.color.color_1c1c1c))
                textSize = 14f
                // This fires on every layout pass, and the subscription is disposed with the
                // lifecycle. parent.context must be a LifecycleOwner, or the cast throws.
                globalLayouts().to(
                    RxUtil.autoDispose(context as LifecycleOwner)
                ).subscribe {
                    (layoutParams as ViewGroup.MarginLayoutParams).apply {
                        width = ViewGroup.LayoutParams.MATCH_PARENT
                        height = ViewGroup.LayoutParams.WRAP_CONTENT
                        marginStart = SystemUtil.dip2px(context, 14f)
                        marginEnd = marginStart
                        topMargin = SystemUtil.dip2px(context, 8f)

                    }
                    // Assigning layoutParams to itself calls setLayoutParams, which requests a
                    // layout so the edited margins are applied.
                    layoutParams = layoutParams
                }
                BaseDealsView(this) { baseGoodWrapper, _, itemView ->
                    if (itemView is TextView) {
                        // A null value sets null text, and TextView shows null text as empty.
                        itemView.text = baseGoodWrapper.value?.textContent
                    }
                }
            }
            //SKU池商品流
            6->getSkuPoolWaterfallView(context).run {
                // Returns early when dealsFloor is null or empty, leaving the shared view's
                // earlier data in place.
                BaseDealsView(this@run) { baseGoodWrapper, integer, itemView ->
                    if(baseGoodWrapper.value?.dealsFloor?.isNotEmpty()!=true) return@BaseDealsView
                    (itemView as DealsTabSkuWaterfallView).setData(baseGoodWrapper.value, baseGoodWrapper.name,this@DealsAdapter.refreshTime, this@DealsAdapter.abTest)
                }
            }
            //空白界面
            else ->TextView(context).run {
                // Serves as the fallback for unmatched types, so unknown entities render as a 1dp
                // blank row.
                text = ""
                val height = SystemUtil.dip2px(context, 1f)
                layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, height)
                // No binder is passed, so binding does nothing for this row.
                BaseDealsView(this)
            }
        }
        return view
    }
   


    /**
     * For example, "APP_BANNER" maps to 1, which is the carousel branch. A null item or an
     * unlisted name defers to BaseAdapter, and any resulting type outside 1, 2, 3, 4, 6, 7 and 8
     * gets the blank row. Type 5 is never produced here.
     */
    override fun getItemViewType(position: Int): Int {
        return when(getItem(position)?.name){
            "APP_BANNER"->1
            "APP_SKU_ONE_ROW_SCROLL"->2
            "APP_DUEL_ONE_ROW_SCROLL"->3
            "APP_DEALS_SKU_POOL_ONE_ROW_THREE_WATERFALL"->6
            "APP_DEALS_SKU_POOL_WATERFALL_TITLE"->7
            "APP_DEALS_TOP_PICKS"->8
            "TEXT_ONE_ROW_ONE"->4
            else -> super.getItemViewType(position)
        }
    }

    /**
     * The null check ensures the view and its subscription are created once, so confirmations are
     * not forwarded twice.
     */
    private fun getSkuPoolWaterfallView(context: Context): DealsTabSkuWaterfallView{
        var tempTabSkuWaterfallView = dealsTabSkuWaterfallView
        if (tempTabSkuWaterfallView == null){
            tempTabSkuWaterfallView = DealsTabSkuWaterfallView(context)
            tempTabSkuWaterfallView.setFragmentManger(fragmentAdapter)
            dealsTabSkuWaterfallView = tempTabSkuWaterfallView
            // Events are moved onto RxUtil's schedulers and the subscription is disposed with the
            // context's lifecycle before they reach the subject.
            tempTabSkuWaterfallView.onDealsTagConfirm()
                    .compose(RxUtil.getSchedulerComposer())
                    .to(RxUtil.autoDispose(context as LifecycleOwner))
                    .subscribe {
                        dealsTabPublishSubject.onNext(it)
                    }
        }
        // Runs on every call, so the same cached view is registered again each time a type-6
        // holder is created.
        nestedScrollingCoordinatorLayout?.setNestedScrollingParentLayout(tempTabSkuWaterfallView)

        return tempTabSkuWaterfallView
    }

    companion object{
        /**
         * Shared by all adapter instances in the process and starts as false until the first
         * scroll-state change.
         */
        private var isPageScrollFinished: Boolean = false

        fun isPageScrollFinished(): Boolean {
            return isPageScrollFinished
        }
    }
}
