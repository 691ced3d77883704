/*
 * A home-page card that shows one flash-sale product with a countdown, hidden until data arrives.
 * setData pushes the entity's spaceId into a subject whose pipeline loads the product, while
 * updateSpaceInfo separately loads the latest flash batches to set the countdown or remove the
 * card. Removal has three steps: it asks CMSAdapter to drop the item, clears flashData and
 * unregisters the lifecycle observer. The observer is registered only while a countdown is
 * running, and on resume it refreshes the batch info. Every subscription is auto-disposed through
 * the context, so the context must be a LifecycleOwner, and the cart button also needs a
 * BaseActivity.
 */
package com.jd.mca.cms.widget

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.view.globalLayouts
import com.jd.mca.R
import com.jd.mca.api.ApiFactory
import com.jd.mca.api.entity.FlashAggregateEntity
import com.jd.mca.base.BaseActivity
import com.jd.mca.cart.animator.CartAnimation
import com.jd.mca.cart.animator.CartAnimationHelper
import com.jd.mca.cms.CMSUtil
import com.jd.mca.cms.adapter.CMSAdapter
import com.jd.mca.cms.adapter.HomeAdapterRefreshTime
import com.jd.mca.cms.adapter.sameTime
import com.jd.mca.components.cms.CMSEntity
import com.jd.mca.ext.matchSpaceId
import com.jd.mca.home.base.IViewExposedCallback
import com.jd.mca.util.CartUtil
import com.jd.mca.util.CommonUtil
import com.jd.mca.util.ProductUtil
import com.jd.mca.util.RxUtil
import com.jd.mca.util.SystemUtil
import com.jd.mca.util.toast
import com.jd.mca.util.firebase.FirebaseAnalyticsUtil
import com.jd.mca.util.jd.JDAnalytics

import io.reactivex.rxjava3.subjects.BehaviorSubject

import com.jd.mca.databinding.HomeFlashOneLayoutBinding

class CMSFlashOneView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr, defStyleRes), IViewExposedCallback<CMSEntity>, LifecycleObserver {

    /**
     * Holds the latest spaceId, and switchMap discards the response of an earlier id once a newer
     * id arrives.
     */
    private val mSpaceIdSubject = BehaviorSubject.create<Long>()

    private var flashData: CMSEntity? = null
    private var index = 0
    private var floorName: String? = null

    private val mPageId by lazy { CommonUtil.getPageId(context) }
    private var mActivityId: String = ""

    var lastPauseTime = 0L

    /**
     * Compared with the adapter's refresh time in setData to tell a real refresh from a repeated
     * bind of the same entity.
     */
    private var lastRefreshTime: String? = System.currentTimeMillis().toString()

    private val binding: HomeFlashOneLayoutBinding

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        background = ContextCompat.getDrawable(context, R.drawable.common_white_corner_12_background)
        // The view stays GONE until one of the response handlers assigns visibility.
        visibility = View.GONE

        binding = HomeFlashOneLayoutBinding.inflate(LayoutInflater.from(context), this)

        // Runs after the first layout only, when the parent has supplied layoutParams; the cast
        // throws if the parent does not give MarginLayoutParams. Sets a height of 124dp and
        // margins of 12dp on the bottom, left and right.
        globalLayouts()
            .take(1)
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {
                val layoutParams = layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.height = SystemUtil.dip2px(context, 124F)
                layoutParams.bottomMargin = SystemUtil.dip2px(context, 12F)
                layoutParams.leftMargin = SystemUtil.dip2px(context, 12F)
                layoutParams.rightMargin = SystemUtil.dip2px(context, 12F)
                this.layoutParams = layoutParams
            }

        mSpaceIdSubject
            .compose(RxUtil.getSchedulerComposer())
            .switchMap {
                ApiFactory.instance.getAggregateFlashes(it, 1)
            }
            .map {
                it.data?.content ?: emptyList()
            }
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {
                // The branch result becomes the visibility: the first item is shown, and an empty
                // or missing list removes the card.
                visibility = if (it.isNotEmpty()) {
                    update(it[0])
                    View.VISIBLE
                } else {
                    // Emitted before viewGone because viewGone sets flashData to null.
                    CMSAdapter.emitRemoveHomeItem(flashData)
                    viewGone()
                    View.GONE
                }
            }

        // When the countdown finishes, CMSAdapter is notified through emitCountDown.
        binding.countdownView
            .countdownDones()
            .compose(RxUtil.getSchedulerComposer())
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {
                CMSAdapter.emitCountDown()
            }

    }

    override fun onViewExposed(data: CMSEntity?, position: Int) {
        // The flag is stored on the entity itself, so each entity object is reported as exposed
        // only once, even when it is bound again.
        if (data == null || data.innerExportExposedData) {
            return
        }
        data.innerExportExposedData = true
        CMSUtil.trackExposureEvent(
            context,
            null,
            null,
            mutableMapOf<String, String>().apply {
                this["floorNameSelfSet"] = data.floorName.toString()
                this["moduleID"] = "APP_FLASH_ONE_ROW_ONE"
                this["floorNumber"] = data.innerIndex.toString()
                this["floorId"] = data.id.toString()
                // A missing spaceId is reported as "0".
                this["activeID"] = (data.value?.spaceId ?: 0L).toString()
                this["activeName"] = ""
            }
        )
    }

    /**
     * index, floorName and the activity id are updated even when the duplicate check returns
     * early. Otherwise the new spaceId, or 0 when it is missing, is pushed to the subject, and the
     * batch info is refreshed.
     */
    fun setData(data: CMSEntity, mActivityID: String = "", index: Int, floorName: String? = null, homeAdapterRefreshTime: HomeAdapterRefreshTime?) {
        this.index = index
        this.floorName = floorName
        this.mActivityId = mActivityID
        // 重复回调不更新数据
        if (data == flashData && homeAdapterRefreshTime.sameTime(lastRefreshTime)) {
            return
        }
        lastRefreshTime = homeAdapterRefreshTime?.lastRefreshTime
        flashData = data

        val spaceId = flashData?.value?.spaceId ?: 0L
        mSpaceIdSubject.onNext(spaceId)

        updateSpaceInfo()
    }

    private fun viewGone() {
        this.flashData = null
        unRegistLifecycleCallback()
    }

    /**
     * Binds the product fields and subscribes click handlers on the card and on the add-cart
     * button.
     */
    private fun update(content: FlashAggregateEntity) {
        val sku = content.sku

        binding.skuImageView.updateImage(sku.midImg)
        binding.skuNameTextview.text = sku.skuName
        binding.skuPriceView.text = context.getString(R.string.common_price, CommonUtil.makePrice(content.skuPrice))
        // The struck-through base price is shown only when it differs from the sale price.
        binding.basePriceTextview.visibility = if (sku.basePrice == content.skuPrice) View.GONE else View.VISIBLE
        binding.basePriceTextview.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        binding.basePriceTextview.text = context.getString(R.string.common_price, CommonUtil.makePrice(sku.basePrice))

        // 点击
        this@CMSFlashOneView.clicks()
            .compose(RxUtil.singleClick())
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {
                // sku is captured at bind time, but floorName, index and flashData are read when
                // the click happens; a missing spaceId is sent as the string "null".
                ProductUtil.jumpProductDetail(sku.skuId, sku.skuName, sku.midImg)
                JDAnalytics.trackEvent(
                    mPageId, CMSUtil.buildClickEventId(pageId = mPageId),
                    mapOf(
                        "moduleID" to "APP_FLASH_ONE_ROW_ONE",
                        "floorNameSelfSet" to floorName,
                        "floorNumber" to index.toString(),
                        "floorId" to (flashData?.id ?: "").toString(),
                        "positionNumber" to "0",
                        "activeID" to flashData?.value?.spaceId.toString(),
                        "activeName" to "",
                        "skuID" to sku.skuId.toString(),
                        "skuName" to sku.skuName,
                        "spuID" to "", //spuID为空
                        "spuName" to ""     //spuName为空
                    )
                )
            }

        // 加购
        binding.addCartImageview.clicks()
            .compose(RxUtil.singleClick())
            .doOnNext {
                (context as BaseActivity<*>).showLoading()
            }
            .switchMap {
                // The fly-to-cart animation starts at the product image's coordinates and takes
                // the add-cart button's size.
                val size = CartAnimationHelper.getViewSize(binding.addCartImageview)
                CartAnimation.Builder(context as BaseActivity<*>)
                    .withStartPosition(CartAnimationHelper.getCoordinate(binding.skuImageView, true))
                    .withInitialSize(size)
                    .create()
                // Tracked before the cart request is made, so it is recorded whatever the result
                // of that request.
                JDAnalytics.trackEvent(
                    mPageId, CMSUtil.buildAddCartEventId(pageId = mPageId),
                    mapOf(
                        "moduleID" to "APP_FLASH_ONE_ROW_ONE",
                        "floorNameSelfSet" to floorName,
                        "floorNumber" to index.toString(),
                        "floorId" to (flashData?.id ?: "").toString(),
                        "positionNumber" to "0",
                        "activeID" to flashData?.value?.spaceId.toString(),
                        "activeName" to "",
                        "skuID" to sku.skuId.toString(),
                        "skuName" to sku.skuName,
                        "spuID" to "", //spuID为空
                        "spuName" to ""     //spuName为空
                    )
                )
                // The quantity added is the SKU's starting buy unit.
                ApiFactory.instance.addCart(sku.skuId, sku.startBuyUnitNum.toInt())
                    .doOnNext {
                        // The Firebase add-to-cart event is sent only for a successful cart
                        // response, before the loading dialog is dismissed.
                        if (it.success == true) {
                            FirebaseAnalyticsUtil.trackAddToCart(sku, sku.startBuyUnitNum.toInt())
                        }
                    }
            }
            .doOnNext {
                (context as BaseActivity<*>).dismissLoading()
            }
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {
                // The cart response decides which toast is shown.
                CartUtil.showAddToast(it, context)
            }
    }

    private fun updateSpaceInfo() {
        // Defaults to -1 so that a missing id fails the check below, as an id of 0 does.
        val spaceId = flashData?.value?.spaceId ?: -1L
        if (spaceId < 1) {
            return
        }

        // Captured so that the reference check in the callback can compare it with whatever
        // flashData is when the response comes back.
        val requestData = flashData
        ApiFactory.instance.getLatestFlashes()
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {
                // A response for data that has since been replaced or removed is ignored.
                if (flashData !== requestData) return@subscribe
                // Three cases remove the card: no batchInfos, no batch matching this spaceId, or a
                // remainingTime of 0 or less. For example, a matching batch with remainingTime 0
                // removes the card, while a positive value starts the countdown.
                visibility = if (it.data?.batchInfos == null) {
                    CMSAdapter.emitRemoveHomeItem(flashData)
                    viewGone()
                    View.GONE
                } else {
                    val latestFlashInfo = it.data?.batchInfos?.firstOrNull {
                        it.matchSpaceId(spaceId)
                    }
                    if (latestFlashInfo == null) {
                        CMSAdapter.emitRemoveHomeItem(flashData)
                        viewGone()
                        View.GONE
                    } else {
                        if (latestFlashInfo.remainingTime > 0) {
                            // The observer is attached only while a countdown is running, so
                            // resume refreshes happen only for a live card.
                            registLifecycleCallback()
                            binding.countdownView.updateTime(latestFlashInfo.remainingTime)
                            View.VISIBLE
                        } else {
                            CMSAdapter.emitRemoveHomeItem(flashData)
                            viewGone()
                            View.GONE
                        }
                    }
                }
            }
    }

    /**
     * For example, a pause followed by a resume 6000 ms later refreshes the info, while 4000 ms
     * does not; a lastPauseTime of 0 means no pause has been recorded yet.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun viewOnResume() {
        // 离开超过5秒就刷新信息
        if (lastPauseTime > 0 && System.currentTimeMillis() - lastPauseTime > 5 * 1000) {
            updateSpaceInfo()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun viewOnPause() {
        // Read by viewOnResume to measure how long the screen was away.
        lastPauseTime = System.currentTimeMillis()
    }

    /**
     * Does nothing when the context is not a BaseActivity.
     */
    private fun registLifecycleCallback() {
        (context as? BaseActivity<*>)?.run {
            lifecycle.addObserver(this@CMSFlashOneView)
        }
    }

    /**
     * Called from viewGone, so a removed card stops refreshing on resume.
     */
    private fun unRegistLifecycleCallback() {
        (context as? BaseActivity<*>)?.run {
            lifecycle.removeObserver(this@CMSFlashOneView)
        }
    }
}
