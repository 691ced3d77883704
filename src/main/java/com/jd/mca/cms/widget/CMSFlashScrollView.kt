/*
 * A home-page card that shows flash-sale products for one CMS space in a horizontal list, with a
 * countdown. setData stores the CMSEntity and signals mSpaceIdSubject, which reloads page 1; the
 * adapter's load-more requests later pages, and both feed one stream that replaces or appends
 * mFlashes. updateSpaceInfo separately looks up the batch for the space: a running batch starts
 * the countdown and registers for pause and resume events, while any other result removes the
 * floor from the home list. The card stays GONE until a response brings items.
 */
package com.jd.mca.cms.widget

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.LinearLayoutManager
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.view.globalLayouts
import com.jd.mca.R
import com.jd.mca.api.ApiFactory
import com.jd.mca.api.entity.ColorResultEntity
import com.jd.mca.api.entity.FlashAggregateEntity
import com.jd.mca.api.entity.LatestFlashWrapper
import com.jd.mca.base.BaseActivity
import com.jd.mca.base.BaseQuickViewHolder
import com.jd.mca.base.RxBaseQuickAdapter
import com.jd.mca.cms.CMSUtil
import com.jd.mca.cms.adapter.CMSAdapter
import com.jd.mca.cms.adapter.HomeAdapterRefreshTime
import com.jd.mca.cms.adapter.sameTime
import com.jd.mca.components.cms.CMSEntity
import com.jd.mca.ext.matchSpaceId
import com.jd.mca.home.base.IViewExposedCallback
import com.jd.mca.home.fragment.HomeFragment
import com.jd.mca.util.CommonUtil
import com.jd.mca.util.FlashUtil
import com.jd.mca.util.ProductUtil
import com.jd.mca.util.RxUtil
import com.jd.mca.util.SystemUtil
import com.jd.mca.util.jd.JDAnalytics
import com.jd.mca.widget.FlashScrollLoadMoreView
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import com.jd.mca.databinding.HomeFlashScrollLayoutBinding
import com.jd.mca.databinding.ItemHomeFlashBinding

class CMSFlashScrollView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : CardView(context, attrs, defStyleAttr), IViewExposedCallback<CMSEntity>, LifecycleObserver {
    private val mSpaceIdSubject: BehaviorSubject<Unit> = BehaviorSubject.create()
    private var flashData: CMSEntity? = null
    private val mFlashes = ArrayList<FlashAggregateEntity>()
    private val mFlashAdapter: FlashAdapter by lazy { FlashAdapter(mFlashes) }
    /**
     * Page number for the next request. It is reset to 1 on refresh and incremented after every
     * response, so after page 1 arrives it holds 2 for the next load-more.
     */
    private var mPage = 1
    private val mPageId: String by lazy { CommonUtil.getPageId(context) }
    private var lastRefreshTime: String? = null
    /**
     * Written on ON_PAUSE. Zero means no pause has been seen, and viewOnResume then does nothing.
     */
    var lastPauseTime: Long = 0

    private val binding: HomeFlashScrollLayoutBinding

    init {
        binding = HomeFlashScrollLayoutBinding.inflate(LayoutInflater.from(context), this)
        setCardBackgroundColor(Color.TRANSPARENT)
        cardElevation = 0f
        visibility = View.GONE
        binding.flashRecyclerview.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.flashRecyclerview.adapter = mFlashAdapter
        // Gives lastRefreshTime a non-null value before the first setData compares it.
        lastRefreshTime = System.currentTimeMillis().toString()

        // Runs once, after the first layout. The parent's layoutParams must be MarginLayoutParams
        // or the cast throws. It sets full width, 180dp height and a 12dp bottom margin.
        globalLayouts().take(1)
            .to(RxUtil.autoDispose<Unit>(context as LifecycleOwner))
            .subscribe {
                val layoutParams = this.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                layoutParams.height = SystemUtil.dip2px(context, 180f)
                layoutParams.bottomMargin = SystemUtil.dip2px(context, 12f)
                this.layoutParams = layoutParams
            }
        clicks().compose(RxUtil.singleClick()).to(RxUtil.autoDispose<Unit>(context as LifecycleOwner))
            .subscribe {
                FlashUtil.jumpFlashList()
                JDAnalytics.trackEvent(mPageId, CMSUtil.buildClickEventId("", mPageId), mFlashAdapter.trackParams)
            }

        // Load-more maps to false, meaning append. A refresh maps to true, meaning replace, and
        // resets mPage before the request reads it. switchMap drops an older in-flight request
        // when a newer trigger arrives. Without data, spaceId falls back to 0.
        Observable.mergeArray(
            mFlashAdapter.loadMore(binding.flashRecyclerview, FlashScrollLoadMoreView()).map { false },
            mSpaceIdSubject.map { mPage = 1; true }
        ).switchMap { isRefresh: Boolean ->
            ApiFactory.getInstance().getAggregateFlashes(flashData?.value?.spaceId ?: 0, mPage)
                .map { it.data?.content ?: emptyList() }.map { isRefresh to it }
        }.to(RxUtil.autoDispose<Pair<Boolean, List<FlashAggregateEntity>>>(context as LifecycleOwner))
            .subscribe { pair: Pair<Boolean, List<FlashAggregateEntity>> ->
                if (pair.first) {
                    mFlashes.clear()
                }
                mFlashes.addAll(pair.second)
                mFlashAdapter.notifyDataSetChanged()
                // Pages are taken to hold 10 items. A shorter page, including an empty one, ends
                // load-more; a full page lets the list ask for the next.
                if (pair.second.size < 10) {
                    mFlashAdapter.loadMoreEnd()
                } else {
                    mFlashAdapter.loadMoreComplete()
                }
                mPage++
                if (mFlashes.isEmpty()) {
                    CMSAdapter.emitRemoveHomeItem(flashData)
                    viewGone()
                }
                visibility = if (mFlashes.isEmpty()) View.GONE else View.VISIBLE
            }

        mFlashAdapter.itemClicks().compose(RxUtil.singleClick()).compose(RxUtil.getSchedulerComposer())
            .to(RxUtil.autoDispose<Int>(context as LifecycleOwner)).subscribe { position: Int ->
                val sku = mFlashAdapter.data[position].sku
                ProductUtil.jumpProductDetail(sku.skuId, sku.skuName, sku.midImg)

                // A copy is used so the per-click sku fields do not leak into the shared
                // trackParams.
                val map = mFlashAdapter.trackParams.toMutableMap()
                map["skuID"] = sku.skuId.toString()
                map["skuName"] = sku.skuName.toString()
                JDAnalytics.trackEvent(mPageId, CMSUtil.buildClickEventId("", mPageId), map)
            }
        // When the countdown reaches zero, CMSAdapter is notified.
        binding.countdownView.countdownDones()
            .compose(RxUtil.getSchedulerComposer())
            .to(RxUtil.autoDispose<Unit>(context as LifecycleOwner))
            .subscribe { CMSAdapter.emitCountDown() }

        binding.countdownView.updateTimeTextSize(14f)
        binding.countdownView.updateTimeTextTopPadding(1f)
        binding.countdownView.setFinishText(context.getString(R.string.home_sku_flash_countdown_finish))
    }

    private fun viewGone() {
        // Clearing flashData makes the equality check in setData fail, so setData can always
        // rebind this view.
        flashData = null
        unRegistLifecycleCallback()
    }

    private fun updateSpaceInfo() {
        val flashData = this.flashData
        // With no data or no spaceId this becomes -1. Any id below 1 skips the request, leaving
        // visibility unchanged.
        val spaceId = flashData?.value?.spaceId ?: -1L
        if (spaceId < 1) {
            return
        }
        ApiFactory.getInstance().getLatestFlashes().to(RxUtil.autoDispose<ColorResultEntity<LatestFlashWrapper>>(context as LifecycleOwner))
            .subscribe {
                // visible is true only when a batch matches spaceId and its remainingTime is above
                // 0. In that case the observer is registered and the countdown set. No data, no
                // match or time at or below 0 all take the removal branch.
                val visible = if (it.data?.batchInfos?.find { it1 ->
                        it1.matchSpaceId(spaceId)
                    }?.let {
                        if (it.remainingTime > 0) {
                            // 倒计时
                            registLifecycleCallback()
                            binding.countdownView.updateTime(it.remainingTime)
                            true
                        } else {
                            false
                        }
                    } == true) {
                    true
                } else {
                    // 结束
                    CMSAdapter.emitRemoveHomeItem(flashData)
                    viewGone()
                    false
                }
                visibility = if (visible) View.VISIBLE else View.GONE
            }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun viewOnResume() {
        // Refreshes only after a pause of more than 5000 ms. For example, resuming 3 s after
        // pausing does nothing, while 6 s triggers updateSpaceInfo.
        if (lastPauseTime > 0) {
            val interval = System.currentTimeMillis() - lastPauseTime
            if (interval > 5000) {
                updateSpaceInfo()
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun viewOnPause() {
        lastPauseTime = System.currentTimeMillis()
    }

    private fun registLifecycleCallback() {
        // Only a BaseActivity context is observed. Under any other context the resume refresh
        // never runs.
        if (context is BaseActivity<*>) {
            (context as BaseActivity<*>).lifecycle.addObserver(this)
        }
    }

    private fun unRegistLifecycleCallback() {
        if (context is BaseActivity<*>) {
            (context as BaseActivity<*>).lifecycle.removeObserver(this)
        }
    }

    override fun onViewExposed(data: CMSEntity?, position: Int) {
        // Items are reported only once the adapter says page scrolling has finished. Each visible
        // position is mapped to its item through getItem.
        if (binding.flashRecyclerview.adapter is FlashAdapter && (binding.flashRecyclerview.adapter as FlashAdapter).isPageScrollFinished) {
            IViewExposedCallback.doExposedViewsOfRecyclerView(binding.flashRecyclerview) {
                (binding.flashRecyclerview.adapter as FlashAdapter).getItem(it)
            }
        }
    }

    fun setData(data: CMSEntity, index: Int, floorName: String? = null, homeAdapterRefreshTime: HomeAdapterRefreshTime?) {
        // Skips the rebind when the same entity comes back with an unchanged refresh time. This
        // avoids refetching and resetting the list on every bind.
        if (data == flashData && homeAdapterRefreshTime.sameTime(lastRefreshTime)) {
            return
        }
        lastRefreshTime = homeAdapterRefreshTime?.lastRefreshTime
        val activeId = data.value?.spaceId
        flashData = data

        // Pushes the refresh branch of the merged stream, reloading from page 1.
        mSpaceIdSubject.onNext(Unit)
        // Shared base parameters for exposure and click tracking. The sku fields are left blank
        // here and filled in per event by the callers.
        mFlashAdapter.trackParams = mapOf(
            "moduleID" to "APP_FLASH_ONE_ROW_SCROLL",
            "floorNameSelfSet" to floorName,
            "floorId" to data.id.toString(),
            "floorNumber" to index.toString(),
            "activeID" to activeId.toString(),
            "activeName" to "",
            "skuID" to "",
            "skuName" to "",
            "spuID" to "",
            "spuName" to "",
            "abTest" to HomeFragment.abTest
        )
        // Runs alongside the list reload, so the countdown and the item list are fetched in
        // parallel.
        updateSpaceInfo()
    }

    internal class FlashAdapter(data: List<FlashAggregateEntity>) : RxBaseQuickAdapter<FlashAggregateEntity, FlashAdapter.FlashItemViewHolder>
        (R.layout.item_home_flash, data, true) {

        var trackParams: Map<String, String?> = emptyMap()

        override fun convert(helper: FlashItemViewHolder, item: FlashAggregateEntity) {
            val position = helper.layoutPosition
            val sku = item.sku

            val itemView = helper.itemView
            val itemBinding = ItemHomeFlashBinding.bind(itemView)
            // The first item gets a 10dp left margin and the last a 10dp right margin. Inner items
            // get 5dp left and 0 right, giving 5dp gaps. data.size is the adapter's current list.
            itemView.layoutParams = (itemView.layoutParams as ViewGroup.MarginLayoutParams).apply {
                leftMargin = if (position == 0) {
                    SystemUtil.dip2px(itemView.context, 10f)
                } else {
                    SystemUtil.dip2px(itemView.context, 5f)
                }
                rightMargin = if (position == data.size - 1) {
                    SystemUtil.dip2px(itemView.context, 10f)
                } else {
                    0
                }
            }
            itemBinding.skuImageView.updateImage(sku.midImg)
            // INVISIBLE rather than GONE keeps the row height when the base price equals the flash
            // price.
            itemBinding.basePriceTextview.visibility = if (sku.basePrice == item.skuPrice) View.INVISIBLE else View.VISIBLE
            // The paint flags are set directly rather than OR-ed with the existing ones, so any
            // other flags on this text view are replaced.
            itemBinding.basePriceTextview.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
            itemBinding.basePriceTextview.text = itemView.context.getString(R.string.common_price, CommonUtil.makePrice(sku.basePrice))
            itemBinding.discountPriceTextview.text = itemView.context.getString(R.string.common_price, CommonUtil.makePrice(item.skuPrice))
        }

        internal inner class FlashItemViewHolder(itemView: View) : BaseQuickViewHolder<FlashAggregateEntity>(itemView) {
            override fun onViewExposed(data: FlashAggregateEntity?, position: Int) {
                // The flag lives on the entity, so each item sends one exposure event. Items
                // fetched by a later refresh are new entities and report again.
                if (data != null && !data.innerExportExposedData) {
                    data.innerExportExposedData = true
                    val map = trackParams.toMutableMap()
                    map["positionNumber"] = position.toString()
                    map["skuID"] = data.sku.skuId.toString()
                    CMSUtil.trackExposureEvent(mContext, null, null, map)
                }
            }
        }
    }
}
