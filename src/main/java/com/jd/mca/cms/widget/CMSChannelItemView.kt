/*
 * A rounded card tile that shows one channel entry in a two-per-row strip. setData stores the
 * analytics fields and picks one of two layouts. Type 1 is a flash sale, with a countdown and
 * rotating SKU image/price pairs. Any other type shows a title, a subtitle or tag image, and the
 * first SKU thumbnail. Values pushed into mCountdownStarts drive the countdown. The countdown
 * view's countdownChangeSku stream triggers the animated swap between the two image/price pairs,
 * which step through flashSales using currentPosition. The context must be a LifecycleOwner,
 * because each subscription in init casts it and auto-disposes on it.
 */
package com.jd.mca.cms.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.view.globalLayouts
import com.jd.mca.R
import com.jd.mca.api.entity.HomeChannelInfo
import com.jd.mca.api.entity.HomeFlashSale
import com.jd.mca.cms.CMSUtil
import com.jd.mca.databinding.HomeChannelEnterItemViewBinding
import com.jd.mca.home.fragment.HomeFragment
import com.jd.mca.util.CommonUtil
import com.jd.mca.util.ImageUtil
import com.jd.mca.util.RouterUtil
import com.jd.mca.util.RxUtil
import com.jd.mca.util.SystemUtil
import com.jd.mca.util.TimeUtil
import com.jd.mca.util.jd.JDAnalytics
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.concurrent.TimeUnit

class CMSChannelItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    CardView(context, attrs, defStyleAttr) {

    /**
     * Set by setData; the click and SKU-switch subscriptions read it, and it stays null until the
     * first bind.
     */
    private var channelData: HomeChannelInfo? = null
    /**
     * Seconds at the start of the running countdown. The shown value is remainingTime - time, so a
     * start of 90 shows 85 after five ticks.
     */
    private var remainingTime: Long = 0L
    private var time: Long = 0L
    /**
     * Each value pushed here restarts the countdown. A negative value stops it without starting a
     * new one.
     */
    private val mCountdownStarts: PublishSubject<Long> = PublishSubject.create()
    private var mFloorName = ""
    private var mIndex = ""
    private var mFloorId = ""
    private var mPosition = ""

    /**
     * Index of the next flash sale to load into a hidden view. It stays -1 until a flash bind with
     * at least one sale resets it to 0.
     */
    private var currentPosition = -1

    private val mBinding: HomeChannelEnterItemViewBinding =
        HomeChannelEnterItemViewBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        radius = SystemUtil.dip2px(context, 10f).toFloat()

        // 限制View的宽高是iconWidth 和 iconWidth * 88 / 171
        globalLayouts().take(1)
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {
                // Half of the screen width left after 33dp. For example, a 1080px screen at 3x
                // density gives 33dp = 99px, and (1080 - 99) / 2 = 490 with integer division; the
                // height is then 490 * 88 / 171 = 252.
                val iconWidth = (SystemUtil.getScreenWidth(context) - SystemUtil.dip2px(context, 33f)) / 2

                val iconHeight = iconWidth * 88 / 171

                // The params are assigned back rather than only mutated, because setting
                // layoutParams requests a new layout. take(1) limits this to the first layout
                // pass.
                layoutParams = layoutParams.also {
                    it.width = iconWidth
                    it.height = iconHeight
                }
            }

        clicks().compose(RxUtil.singleClick())
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {
                // The click is tracked even when the tile has no data; the type and url then go
                // out as empty strings.
                val pageId = CommonUtil.getPageId(context)
                JDAnalytics.trackEvent(
                    pageId,
                    CMSUtil.buildClickEventId(pageId = pageId),
                    CMSUtil.buildEventParam(
                        mapOf(
                            "moduleID" to "APP_ONE_ROW_TWO",
                            "floorNameSelfSet" to  mFloorName,//楼层标识
                            "floorNumber" to  mIndex,//楼层
                            "floorId" to mFloorId,
                            "positionNumber" to mPosition,
                            "type" to (channelData?.type?.toString() ?: ""),
                            "url" to (channelData?.url ?: ""),
                            "abTest" to HomeFragment.abTest,
                        )
                    )
                )
                // Navigation happens only when a url is present.
                channelData?.url?.run {
                    RouterUtil.goWebview(this)
                }
            }

        // switchMap disposes the previous interval when a new value arrives, so rebinding the view
        // never leaves two timers updating the same text.
        mCountdownStarts.switchMap {
            remainingTime = it
            if (it < 0) return@switchMap Observable.empty<Long>()
            // The interval emits 0 at once, then one value per second. takeUntil also passes the
            // value that matches, so a start of 3 emits 0, 1, 2, 3 and then completes, with 0
            // seconds shown last.
            Observable.interval(0, 1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .takeUntil { item -> item >= it }
                .doOnComplete {
                    // When the countdown runs out, the subtitle takes the countdown's place.
                    mBinding.flashCountdownView.visibility = View.GONE
                    mBinding.tvSubtitle.visibility = View.VISIBLE
                }
                .doOnNext { item ->
                    time = item
                }
        }
            .compose(RxUtil.getSchedulerComposer())
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {
                // Reads the fields, not the emitted item, so the remaining seconds always come
                // from the latest start value.
                mBinding.flashCountdownView.setText(
                    TimeUtil.makeCountdownData(remainingTime - time)
                )
            }

        mBinding.flashCountdownView.countdownChangeSku()
            .compose(RxUtil.getSchedulerComposer())
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {
                // Only flash tiles with more than one sale rotate, and only while attached to a
                // window.
                if (channelData != null && channelData?.type == 1) {
                    val size = channelData?.flashSales?.size ?: 0
                    if (size > 1 && isAttachedToWindow) {
                        changeSkuWithAnimal()
                    }
                }
            }
    }

    private val animFlashShow = AnimationUtils.loadAnimation(
        context,
        R.anim.flash_sku_show
    )

    private val animFlashHide = AnimationUtils.loadAnimation(
        context,
        R.anim.flash_sku_hide
    )

    private fun changeSkuWithAnimal() {
        // Whichever pair is visible now fades out, while the other pair fades in at the same time.
        if (mBinding.tvItemImage.visibility == View.VISIBLE) {
            mBinding.tvItemImage.startAnimation(animFlashHide)
            mBinding.tvItemImageTmp.startAnimation(animFlashShow)
            mBinding.tvFlashPrice.startAnimation(animFlashHide)
            mBinding.tvFlashPriceTmp.startAnimation(animFlashShow)
        } else {
            mBinding.tvItemImageTmp.startAnimation(animFlashHide)
            mBinding.tvItemImage.startAnimation(animFlashShow)
            mBinding.tvFlashPriceTmp.startAnimation(animFlashHide)
            mBinding.tvFlashPrice.startAnimation(animFlashShow)
        }

        // After one second, the visibility of both pairs is flipped. The pair that becomes
        // invisible is reloaded with the next sale, so the following swap shows a new item.
        postDelayed({
            changeVisible(mBinding.tvItemImage, mBinding.tvFlashPrice)
            changeVisible(mBinding.tvItemImageTmp, mBinding.tvFlashPriceTmp)
        }, 1000)
    }

    /**
     * A visible pair is hidden and preloaded with the sale at currentPosition. A hidden pair is
     * simply shown.
     */
    private fun changeVisible(view: ImageView, textView: TextView) {
        if (view.visibility == View.VISIBLE) {
            view.visibility = View.INVISIBLE
            textView.visibility = View.INVISIBLE
            channelData?.run {
                flashSales?.run {
                    setFlashSku(view, textView, this)
                }
            }
        } else {
            view.visibility = View.VISIBLE
            textView.visibility = View.VISIBLE
        }
    }

    /**
     * Analytics fields default to empty strings or zero when not given. The layout branch depends
     * only on data.type.
     */
    fun setData(
        data: HomeChannelInfo,
        floorName: String? = null,
        index: Int = 0,
        floorId: Long = 0,
        position: String? = null,
    ) {
        this.channelData = data
        this.mFloorId = floorId.toString()
        this.mIndex = index.toString()
        this.mFloorName = floorName ?: ""
        this.mPosition = position ?: ""
        if (data.type == 1) {
            inflateChannelItemFlash(data)
        } else {
            ImageUtil.loadImageBackground(
                mBinding.homeChannelEnterItemView,
                data.imgUrl,
                radius = SystemUtil.dip2px(context, 10f)
            )
            inflateChannelItemNormal(data)
        }
    }

    /**
     * Lucky8 tiles use a different background, icon and color set from plain flash-sale tiles.
     * Both variants hide the title and tag.
     */
    private fun inflateChannelItemFlash(data: HomeChannelInfo) {
        mBinding.tvMaintitle.visibility = View.GONE
        mBinding.tvTag.visibility = View.GONE
        if (data.isLucky8) {
            mBinding.homeChannelEnterItemView.background =
                context.getDrawable(R.drawable.bg_home_lucky8)
            mBinding.flashCountdownView.setTextBgColor(
                ContextCompat.getColor(
                    context,
                    R.color.color_ebecff
                )
            )
            mBinding.flashCountdownView.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.color_3540ab
                )
            )
            mBinding.flashSaleIcon.setImageResource(R.drawable.ic_home_lucky8)
            mBinding.tvSubtitle.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.color_3540ab
                )
            )
        } else {
            mBinding.homeChannelEnterItemView.background =
                context.getDrawable(R.color.white)
            mBinding.flashCountdownView.setTextBgColor(
                ContextCompat.getColor(
                    context,
                    R.color.color_ffefed
                )
            )
            mBinding.flashCountdownView.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.color_fc5537
                )
            )
            mBinding.flashSaleIcon.setImageResource(R.drawable.ic_home_flash_sale)
            mBinding.tvSubtitle.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.color_fc5537
                )
            )
        }
        mBinding.flashSaleIcon.visibility = View.VISIBLE

        // remainingTime is in milliseconds and is shown in whole seconds; for example, 90500 ms
        // starts a countdown of 90.
        val time = data.remainingTime
        if (time != null && time > 0) {
            mBinding.flashCountdownView.setTextSize(10f)
            mBinding.flashCountdownView.setPadding(SystemUtil.dip2px(context, 2f))
            mBinding.flashCountdownView.visibility = View.VISIBLE
            mBinding.tvSubtitle.visibility = View.GONE
            // The text is set right away so the tile shows a value before the first interval tick
            // reaches the main thread.
            mBinding.flashCountdownView.setText(TimeUtil.makeCountdownData(time / 1000))
            mCountdownStarts.onNext(time / 1000)
        } else {
            // A null, zero or negative remaining time shows the coming-soon text instead of a
            // countdown.
            mBinding.tvSubtitle.text =
                context.getString(R.string.flash_list_coming_soon)
            mBinding.tvSubtitle.visibility = View.VISIBLE
            mBinding.flashCountdownView.visibility = View.GONE
        }
        // Each setFlashSku call loads the sale at currentPosition and advances the index. With
        // three sales, the main pair gets sale 0, the temporary pair gets sale 1, and
        // currentPosition ends at 2; with one sale, both pairs get sale 0.
        if (data.flashSales.isNotEmpty()) {
            currentPosition = 0
            mBinding.tvFlashPrice.visibility = View.VISIBLE
            setFlashSku(mBinding.tvItemImage, mBinding.tvFlashPrice, data.flashSales)
            setFlashSku(mBinding.tvItemImageTmp, mBinding.tvFlashPriceTmp, data.flashSales)
        }
    }

    private fun setFlashSku(
        skuView: ImageView,
        priceView: TextView,
        flashSales: List<HomeFlashSale>
    ) {
        if (flashSales.size > currentPosition) {
            val flashSale = flashSales[currentPosition]
            ImageUtil.loadImage(skuView, flashSale.sku?.thumbnail)
            priceView.text = context.getString(
                R.string.common_price,
                CommonUtil.makePrice(flashSale.skuPrice)
            )
            // The index wraps to 0 after the last sale, so the rotation loops.
            if (currentPosition + 1 < flashSales.size) {
                currentPosition++
            } else {
                currentPosition = 0
            }
        }
    }

    private fun inflateChannelItemNormal(data: HomeChannelInfo) {
        // -1 ends any countdown left over from an earlier flash bind of this reused view.
        mCountdownStarts.onNext(-1L)
        mBinding.flashCountdownView.visibility = View.GONE
        mBinding.flashSaleIcon.visibility = View.GONE
        mBinding.tvItemImageTmp.visibility = View.GONE
        mBinding.tvFlashPrice.visibility = View.GONE
        mBinding.tvFlashPriceTmp.visibility = View.GONE
        mBinding.tvItemImage.visibility = View.VISIBLE

        mBinding.tvMaintitle.visibility = View.VISIBLE
        mBinding.tvMaintitle.text = data.title
        // A tag image replaces the subtitle when one is present.
        if (data.tagImgUrl.isNullOrEmpty()) {
            mBinding.tvSubtitle.text = data.subTitle
            mBinding.tvSubtitle.setTextColor(ContextCompat.getColor(context, R.color.text_77))
            mBinding.tvSubtitle.visibility = View.VISIBLE
            mBinding.tvTag.visibility = View.GONE
        } else {
            ImageUtil.loadImage(mBinding.tvTag, data.tagImgUrl)
            mBinding.tvTag.visibility = View.VISIBLE
            mBinding.tvSubtitle.visibility = View.GONE
        }
        // Only the first SKU's thumbnail is shown; with no SKUs, the image keeps whatever it
        // showed before.
        if (data.skus.isNotEmpty()) {
            ImageUtil.loadImage(mBinding.tvItemImage, data.skus[0].thumbnail)
        }
    }
}
