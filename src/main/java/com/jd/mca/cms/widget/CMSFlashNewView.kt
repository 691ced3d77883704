/*
 * A home-page flash-sale card that shows a background image, either a live countdown or a "coming
 * soon" state, and a carousel of sale items that alternates between two image and price slots.
 * setData stores the tracking fields and the CMS entity, resubscribes to the shared countdown
 * ticker, and then calls updateSpaceInfo, which resets the carousel and fills both slots. Each
 * sku-change signal from the countdown view cross-fades the slots, and one second later the slot
 * that was just hidden is reloaded with the next item. currentPosition is shared by every
 * setFlashSku call, so the order in which slots are filled decides which item each slot shows.
 */
package com.jd.mca.cms.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.view.globalLayouts
import com.jd.mca.R
import com.jd.mca.api.entity.HomeFlashSale
import com.jd.mca.cms.CMSUtil
import com.jd.mca.cms.adapter.HomeAdapterRefreshTime
import com.jd.mca.components.cms.CMSEntity
import com.jd.mca.databinding.HomeFlashNewLayoutBinding
import com.jd.mca.home.base.IViewExposedCallback
import com.jd.mca.util.CommonUtil
import com.jd.mca.util.FlashUtil
import com.jd.mca.util.ImageUtil
import com.jd.mca.util.RxUtil
import com.jd.mca.util.SystemUtil
import com.jd.mca.util.TimeUtil
import com.jd.mca.util.jd.JDAnalytics
import com.jd.mca.widget.textview.TypeFaces

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.subjects.PublishSubject

class CMSFlashNewView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr), IViewExposedCallback<CMSEntity>, LifecycleObserver {
    /**
     * Inflated in init with this card as the parent; every other member reads views through it.
     */
    private lateinit var mBinding: HomeFlashNewLayoutBinding

    private var flashData: CMSEntity? = null
    private var lastRefreshTime = System.currentTimeMillis().toString()

    private val animFlashShow = AnimationUtils.loadAnimation(context, R.anim.flash_sku_show)
    private val animFlashHide = AnimationUtils.loadAnimation(context, R.anim.flash_sku_hide)

    /**
     * Index of the sale item that the next setFlashSku call will load. It is -1 until
     * updateSpaceInfo resets it to 0.
     */
    private var currentPosition = -1
    var trackMap = mapOf<String, String>()

    /**
     * Emitted at the start of each setData so that takeUntil ends the previous countdown
     * subscription before a new one is made.
     */
    private val rebindSignal = PublishSubject.create<Unit>()

    override fun onViewExposed(data: CMSEntity?, position: Int) {
        // The flag is stored on the entity, so a floor is tracked only once per entity, even when
        // the view is rebound or exposed again.
        data?.takeIf { !it.innerExportExposedData }?.let {
            it.innerExportExposedData = true
            JDAnalytics.trackEvent(
                "index",
                "homePage_floorExposure",
                CMSUtil.buildEventParam(trackMap)
            )
        }
    }

    init {
        // The subscriptions below cast context to LifecycleOwner, so this view must be created
        // with a context that implements it, or the cast throws.
        mBinding = HomeFlashNewLayoutBinding.inflate(LayoutInflater.from(context), this)

        cardElevation = 0f
        radius = SystemUtil.dip2px(context, 10f).toFloat()

        // 固定大小
        globalLayouts()
            .take(1)
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {
                // Runs only after the first global layout because of take(1). It overwrites the
                // parent's sizing with a fixed 190dp height and 12dp margins, and it needs
                // MarginLayoutParams.
                updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    height = SystemUtil.dip2px(context, 190f)
                    bottomMargin = SystemUtil.dip2px(context, 12f)
                    leftMargin = SystemUtil.dip2px(context, 12f)
                    rightMargin = SystemUtil.dip2px(context, 12f)
                }
            }

        clicks().compose(RxUtil.singleClick())
            .to(RxUtil.autoDispose(context as LifecycleOwner)).subscribe {
                // 点击跳转
                val pageID = CommonUtil.getPageId(context)
                // The click event id and the page id both come from the hosting context, and the
                // same trackMap as the exposure event is sent.
                val eventID = CMSUtil.buildClickEventId(pageId = pageID)
                JDAnalytics.trackEvent(pageID, eventID, CMSUtil.buildEventParam(trackMap))
                FlashUtil.jumpFlashList()
            }
        mBinding.countdownView.countdownChangeSku()
                .compose(RxUtil.getSchedulerComposer())
                .to(RxUtil.autoDispose(context as LifecycleOwner))
                .subscribe {
                    // Skips the swap while the view is detached, so the animations and delayed
                    // reloads do not run for an off-screen card.
                    if (isAttachedToWindow) changeSkuWithAnimal()
                }

    }

    fun setData(
        data: CMSEntity, index: Int,
        floorName: String? = null,
        floorId: Long,
        homeAdapterRefreshTime: HomeAdapterRefreshTime,
        mCountdownExecute: PublishSubject<Long>
    ) {
        // floorName is converted with toString, so a null name is sent as the text "null".
        trackMap = mapOf(
            "moduleID" to "APP_FLASH_ONE_ROW_NEW",
            "floorNameSelfSet" to floorName.toString(),
            "floorId" to data.id.toString(),
            "floorNumber" to index.toString(),
        )
        this.flashData = data

        // Each emission replaces the countdown text on the main thread. The subscription ends at
        // the next setData call or with the owner's lifecycle.
        rebindSignal.onNext(Unit)
        mCountdownExecute.observeOn(AndroidSchedulers.mainThread())
            .takeUntil(rebindSignal)
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {
                mBinding.countdownView.setText(TimeUtil.makeCountdownData(it))
            }
        updateSpaceInfo()
    }

    private fun updateSpaceInfo() {
        // Starting at 0 means the visible slot gets item 0 and the hidden temp slot gets item 1.
        this.currentPosition = 0

        flashData?.value?.imgUrl?.let {
            ImageUtil.loadImageBackground(mBinding.llFlashNew, it)
        }

        // A null value or a null remainingTime counts as 0, which selects the "coming soon" branch
        // and hides the countdown.
        val duration = flashData?.value?.remainingTime ?: 0L
        if (duration > 0) {
            mBinding.viewCountdownEmpty.visibility = View.GONE
            mBinding.tvCountdownTitle.text = context.getString(R.string.flash_list_ends_in)
            mBinding.countdownView.visibility = View.VISIBLE
        } else {
            mBinding.viewCountdownEmpty.visibility = View.VISIBLE
            mBinding.tvCountdownTitle.text = context.getString(R.string.flash_list_coming_soon)
            mBinding.countdownView.visibility = View.GONE
        }

        // 图片轮播
        mBinding.tvFlashPriceTemp.visibility = View.INVISIBLE
        mBinding.tvFlashPrice.visibility = View.VISIBLE
        mBinding.ivFlashSkuTemp.visibility = View.INVISIBLE
        mBinding.ivFlashSku.visibility = View.VISIBLE
        // For example, with three items, ivFlashSku shows item 0, ivFlashSkuTemp holds item 1, and
        // currentPosition ends at 2.
        flashData?.value?.flashSales?.let {
            setFlashSku(mBinding.ivFlashSku, mBinding.tvFlashPrice, it)
            setFlashSku(mBinding.ivFlashSkuTemp, mBinding.tvFlashPriceTemp, it)
        }
    }

    private fun changeSkuWithAnimal() {
        // Whichever slot is visible now is faded out and the other is faded in. The price labels
        // switch at once, without animation.
        if (mBinding.ivFlashSku.visibility == View.VISIBLE) {
            mBinding.ivFlashSku.startAnimation(animFlashHide)
            mBinding.ivFlashSkuTemp.startAnimation(animFlashShow)
            mBinding.tvFlashPrice.visibility = View.INVISIBLE
            mBinding.tvFlashPriceTemp.visibility = View.VISIBLE
        } else {
            mBinding.ivFlashSkuTemp.startAnimation(animFlashHide)
            mBinding.ivFlashSku.startAnimation(animFlashShow)
            mBinding.tvFlashPrice.visibility = View.VISIBLE
            mBinding.tvFlashPriceTemp.visibility = View.INVISIBLE
        }
        // After 1000 ms both slots flip their visibility. The slot that was showing becomes
        // invisible and is loaded with the next item, ready for the next swap.
        postDelayed({
            changeVisible(mBinding.ivFlashSku, mBinding.tvFlashPrice)
            changeVisible(mBinding.ivFlashSkuTemp, mBinding.tvFlashPriceTemp)
        }, 1000)
    }

    /**
     * Only the slot being hidden is reloaded, so the item currently on screen is never replaced
     * while it is visible.
     */
    private fun changeVisible(view: ImageView, tv: TextView) {
        if (view.visibility == View.VISIBLE) {
            view.visibility = View.INVISIBLE
            tv.visibility = View.INVISIBLE
            flashData?.value?.flashSales?.let {
                setFlashSku(view, tv, it)
            }
        } else {
            view.visibility = View.VISIBLE
            tv.visibility = View.VISIBLE
        }
    }

    private fun setFlashSku(skuImage: ImageView, priceView: TextView, flashSales: List<HomeFlashSale>) {
        // An empty list loads nothing and leaves currentPosition unchanged. With one item, both
        // slots show that item and the index stays at 0.
        if (flashSales.size > currentPosition) {
            val sale = flashSales[currentPosition]
            sale.sku?.thumbnail?.let {
                ImageUtil.loadImage(skuImage, it)
            }
            priceView.typeface = TypeFaces.getNormalTypeFace()
            val priceInfo = context.getString(R.string.common_price, CommonUtil.makePrice(sale.skuPrice))
            priceView.text = CommonUtil.makePriceInfo(priceInfo, 0.8f)

            // The index wraps around: with three items, position 2 goes back to 0 after it is
            // loaded.
            if (currentPosition + 1 < flashSales.size) {
                currentPosition++
            } else {
                currentPosition = 0
            }
        }
    }

}
