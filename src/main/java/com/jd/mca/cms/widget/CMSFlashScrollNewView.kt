/*
 * Builds a CMS flash-sale floor: a title or icon, a countdown and a horizontal strip of deal
 * cards. The header, countdown and arrow open the flash list. A card tap opens the product or the
 * flash list, depending on remote config. The card button either starts a buy-now flow or adds the
 * item to the cart. setData picks the countdown mode, follows a shared countdown subject, fills
 * the floor tracking keys and loads the adapter. The adapter loops the strip endlessly once there
 * are three or more deals. One mutable trackParams map is written by clicks, binding and exposure,
 * and it is sent with each analytics event.
 */
package com.jd.mca.cms.widget

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.view.MarginLayoutParamsCompat
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.jd.mca.R
import com.jd.mca.api.ApiFactory
import com.jd.mca.api.entity.HomeFlashSale
import com.jd.mca.base.BaseActivity
import com.jd.mca.base.BaseQuickViewHolder
import com.jd.mca.base.RxBaseQuickAdapter
import com.jd.mca.cms.CMSUtil
import com.jd.mca.components.cms.CMSEntity
import com.jd.mca.databinding.HomeFlashScrollItemBinding
import com.jd.mca.databinding.HomeFlashScrollNewLayoutBinding
import com.jd.mca.home.fragment.HomeFragment
import com.jd.mca.settlement.OrderConfirmActivity
import com.jd.mca.util.AddressUtil
import com.jd.mca.util.CartUtil
import com.jd.mca.util.CommonUtil
import com.jd.mca.util.FlashUtil
import com.jd.mca.util.LoginUtil
import com.jd.mca.util.ProductUtil
import com.jd.mca.util.RxUtil
import com.jd.mca.util.SystemUtil
import com.jd.mca.util.TimeUtil
import com.jd.mca.util.firebase.FirebaseAnalyticsUtil
import com.jd.mca.util.firebase.FirebaseRemoteConfigUtil
import com.jd.mca.util.jd.JDAnalytics

import com.jakewharton.rxbinding4.view.clicks

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * The context must be a LifecycleOwner because every subscription is auto-disposed through it, and
 * the add-to-cart path also casts it to BaseActivity.
 */
class CMSFlashScrollNewView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    private val mBinding: HomeFlashScrollNewLayoutBinding
    /**
     * Starts empty, and setData later replaces its list with the floor's flash sales.
     */
    private val mAdapter = FlashAdapter(listOf())

    private var flashData: CMSEntity? = null
    /**
     * Keeps the current countdown subscription so that each setData can dispose the previous one
     * before subscribing again.
     */
    private var mCountdownDisposable: Disposable? = null

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_VERTICAL

        // Passing this as the parent adds the inflated views straight into this LinearLayout.
        mBinding = HomeFlashScrollNewLayoutBinding.inflate(LayoutInflater.from(context), this)

        // Both entry points open the flash list, and the event sends trackParams as they stand, so
        // it may still carry sku fields from an earlier card click.
        Observable.merge(
            mBinding.countdownFlash.clicks(),
            mBinding.ivArrow.clicks(),
        )
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {
                FlashUtil.jumpFlashList()
                JDAnalytics.trackEvent(
                    "index",
                    CMSUtil.buildClickEventId(pageId = "index"),
                    CMSUtil.buildEventParam(mAdapter.trackParams)
                )
            }

        mBinding.countdownFlash.setTextColor(context.getColor(R.color.color_161616))
        mBinding.countdownFlash.setTextBgColor(context.getColor(R.color.color_f1f1f1))

        mBinding.flashRecyclerview.adapter = mAdapter
        mBinding.flashRecyclerview.layoutManager =
            LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

        // In looping mode the click position can be far beyond the list size, so the modulo maps
        // it back; for example, with 4 deals, position 1000000001 becomes index 1.
        mAdapter.itemClicks()
            .compose(RxUtil.singleClick())
            .map {
                it.toInt() % mAdapter.data.size
            }
            .to(RxUtil.autoDispose(context))
            .subscribe { position ->
                val deal = mAdapter.data[position]
                val sku = deal.sku
                if (sku != null) {
                    // When the remote A/B value is "B", card taps go to the flash list instead of
                    // product detail, but they are tracked the same way.
                    if (FirebaseRemoteConfigUtil.getInstance()
                            .getAppHomeFlashsalesAbConfig() == "B") {
                        FlashUtil.jumpFlashList()
                    } else {
                        ProductUtil.jumpProductDetail(sku.skuId, sku.skuName, sku.thumbnail)
                    }
                    // These keys stay in the shared map, so later exposure and click events also
                    // carry them until they are overwritten.
                    mAdapter.trackParams["skuID"] = sku.skuId.toString()
                    mAdapter.trackParams["skuName"] = sku.skuName
                    mAdapter.trackParams["position"] = position.toString()
                    mAdapter.trackParams["superTag"] =
                        if (deal.superTag == true) "1" else "0"

                    JDAnalytics.trackEvent(
                        "index",
                        CMSUtil.buildClickEventId(pageId = "index"),
                        CMSUtil.buildEventParam(mAdapter.trackParams)
                    )
                }
            }

        // Child clicks come only from the add-cart image registered in convert; the deal is looked
        // up by the wrapped index, while the raw adapter position is what gets tracked.
        mAdapter.itemChildClicks()
            .compose(RxUtil.singleClick())
            .compose(RxUtil.getSchedulerComposer())
            .doOnNext { clickItem ->
                val position = clickItem.position % mAdapter.data.size
                val deal = mAdapter.data[position]
                val sku = deal.sku
                // Written before the null check, so a deal without a sku still updates the map,
                // with skuID becoming the string "null".
                mAdapter.trackParams["skuID"] = sku?.skuId.toString()
                mAdapter.trackParams["skuName"] = sku?.skuName
                mAdapter.trackParams["position"] = clickItem.position.toString()
                sku ?: return@doOnNext
                if (sku.showBuyNow == true) {
                    JDAnalytics.trackEvent(
                        "index",
                        "mca_index_Click_buynow",
                        CMSUtil.buildEventParam(mAdapter.trackParams)
                    )

                    // Buy-now runs in order: registration, then location, each taking the first
                    // answer and passing only true; the order confirmation screen opens only when
                    // both succeed.
                    Observable.just(sku).switchMap {
                        LoginUtil.requestRegister(context, true, skuId = sku.skuId)
                            .take(1)
                            .filter { aBoolean -> aBoolean }
                    }
                        .switchMap {
                            AddressUtil.requestLocation(context, true)
                                .take(1)
                                .filter { aBoolean -> aBoolean }
                        }
                        .to(RxUtil.autoDispose(context))
                        .subscribe {
                            val intent = Intent(context, OrderConfirmActivity::class.java)
                            intent.putExtra("TAG_YDYP_SKU_ID", sku.skuId)
                            context.startActivity(intent)
                        }
                } else {
                    (context as BaseActivity<*>).showLoading()
                    JDAnalytics.trackEvent(
                        "index",
                        CMSUtil.buildAddCartEventId(pageId = "index"),
                        CMSUtil.buildEventParam(mAdapter.trackParams)
                    )
                    // Adds the minimum buy unit but never fewer than one item; for example,
                    // startBuyUnitNum 0 gives 1 and 3 gives 3.
                    val quantity = sku.startBuyUnitNum.toInt().coerceAtLeast(1)
                    ApiFactory
                        .getInstance()
                        .addCart(sku.skuId, quantity)
                        .doOnNext {
                            context.dismissLoading()
                            if (it.success == true) {
                                FirebaseAnalyticsUtil.trackAddToCart(sku, quantity)
                            }
                        }
                        .to(RxUtil.autoDispose(context))
                        .subscribe {
                            CartUtil.showAddToast(it, context)
                        }
                }
            }
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {
            }
    }

    /**
     * Needs to run each time the floor is bound, since it resets the mode, the countdown
     * subscription, the tracking keys and the adapter data.
     */
    fun setData(data: CMSEntity, index:Int, floorName: String? = null, floorId: Long, mCountdownExecute: PublishSubject<Long>) {
        flashData = data

        val remainingTime = data.value?.remainingTime ?: 0L
        val remainBeginTimes = data.value?.remainBeginTimes ?: 0L
        // A running sale takes priority and shows progress bars; otherwise a future start shows
        // "starts in" without progress; with both times at 0 the countdown is hidden. For example,
        // remainingTime 0 and remainBeginTimes 3600 gives "starts in".
        if (remainingTime > 0) {
            mBinding.countdownFlash.visibility = View.VISIBLE
            mAdapter.showProgress = true
            mBinding.tvStartsEndsIn.text = context.getString(R.string.flash_list_ends_in)
        } else if (remainBeginTimes > 0) {
            mBinding.countdownFlash.visibility = View.VISIBLE
            mAdapter.showProgress = false
            mBinding.tvStartsEndsIn.text = context.getString(R.string.flash_starts_in)
        } else {
            mBinding.countdownFlash.visibility = View.GONE
            mAdapter.showProgress = false
            mBinding.tvStartsEndsIn.text = ""
        }
        // Without this dispose, rebinding would leave several subscriptions writing to the same
        // countdown view.
        mCountdownDisposable?.dispose()
        // The subject is shared by the caller and emits timestamps, which are moved to the main
        // thread before the text is updated.
        mCountdownDisposable = mCountdownExecute
            .observeOn(AndroidSchedulers.mainThread())
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe { currentTimestamp ->
                mBinding.countdownFlash.setText(TimeUtil.makeCountdownData(currentTimestamp));
            }

        // Floor-level keys; they stay in the map next to the per-sku keys that clicks and
        // exposures add later.
        mAdapter.trackParams["moduleID"] = data.name
        mAdapter.trackParams["floorNumber"] = index.toString()
        mAdapter.trackParams["floorId"] = "$floorId"
        mAdapter.trackParams["abTest"] = HomeFragment.abTest

        mAdapter.setNewData(data.value?.flashSales)
        mAdapter.isLucky8 = data.value?.isLucky8 == true
        // With no main title, the icon shows the lucky8 or flash artwork, and the title is made
        // INVISIBLE rather than GONE, so its space is kept.
        if (data.value?.mainTitle.isNullOrEmpty()) {
            mBinding.ivFlashIcon.setImageResource(
                if (data.value?.isLucky8 == true) R.drawable.icon_home_lucky8 else R.drawable.icon_home_flash
            )
            mBinding.ivFlashIcon.visibility = View.VISIBLE
            mBinding.tvTitle.visibility = View.INVISIBLE
        } else {
            mBinding.tvTitle.text = data.value?.mainTitle
            mBinding.tvTitle.visibility = View.VISIBLE
            mBinding.ivFlashIcon.visibility = View.GONE
        }

    }
    private class FlashAdapter(data: List<HomeFlashSale>) :
        RxBaseQuickAdapter<HomeFlashSale, FlashAdapter.FlashItemViewHolder>(R.layout.home_flash_scroll_item, data, true) {
        //cms数据上报
        var trackParams = mutableMapOf<String, Any?>()
        /**
         * Switches the progress bar and the add-cart button on or off, and also changes the card
         * height ratio in convert.
         */
        var showProgress = false
        var isLucky8 = false

        /**
         * Wraps any position back into the list, so the huge looping positions always map to a
         * real deal.
         */
        override fun getItem(position: Int): HomeFlashSale {
            return data[position % data.size]
        }

        override fun getItemViewType(position: Int): Int {
            val headCount = headerLayoutCount + data.size
            // Applies the same wrapping to view types; when the header-plus-data count is 0, it
            // divides by 1 to avoid a zero modulus.
            return super.getItemViewType(position % if (headCount > 0) headCount else 1)
        }

        override fun getItemCount(): Int {
            // With fewer than three deals the strip is exact and does not loop; with three or more
            // it reports Int.MAX_VALUE so the user can keep scrolling.
            return if (data.size < 3) data.size else Int.MAX_VALUE
        }

        override fun convert(holder: FlashItemViewHolder, item: HomeFlashSale) {
            // Registers the add-cart image so its taps reach itemChildClicks in the outer view.
            holder.addOnClickListener(R.id.deals_add_cart_imageview)

            // The raw layout position is used only for the left margin below.
            val position = holder.layoutPosition
            val sku = item.sku
            // Rewritten on every bind, so the key follows the adapter's current isLucky8 flag.
            trackParams["isLucky8"] = if (isLucky8) "1" else "0"

            val binding = getBinding<HomeFlashScrollItemBinding>(holder) {
                HomeFlashScrollItemBinding.bind(it)
            }

            if (item.superTag == true && !item.superRemainNumMsg.isNullOrEmpty()) {
                binding.tvSuperFlashTag.visibility = View.VISIBLE
                binding.tvSuperFlashTag.text = item.superRemainNumMsg
            } else {
                binding.tvSuperFlashTag.visibility = View.GONE
            }

            // The height ratio per 140 of width is 196 with progress and 177 without.
            val ratioSize = if (showProgress) {
                binding.llProgressFlash.visibility = View.VISIBLE
                binding.dealsAddCartImageview.visibility = View.VISIBLE
                // The percentage is scaled to a 0–1 fraction; for example, 45 becomes 0.45.
                binding.progressFlash.progress = item.percentage.toFloat() / 100
                196
            } else {
                binding.llProgressFlash.visibility = View.GONE
                binding.dealsAddCartImageview.visibility = View.GONE
                177
            }
            if (isLucky8) {
                binding.progressFlash.setColor(R.color.color_eaebfd, R.color.color_d1d4ff)
                binding.tvProgressFlash.setTextColor(mContext.getColor(R.color.color_3540ab))
                binding.skuPriceView.setTextColor(mContext.getColor(R.color.color_3540ab))
            } else {
                binding.progressFlash.setColor(R.color.color_ffe5e5, R.color.color_ffcdcd)
                binding.tvProgressFlash.setTextColor(mContext.getColor(R.color.color_f33207))
                binding.skuPriceView.setTextColor(mContext.getColor(R.color.color_f33207))
            }

            binding.root.setBackgroundResource(R.drawable.background_white_10_stroke)
            val params = binding.root.layoutParams as ViewGroup.MarginLayoutParams
            // Shows two and a half cards across the screen width minus 28dp; for example, a 1080px
            // screen at density 3 gives (1080-84)/2.5 = 398px wide, and the height is 398*196/140
            // = 557px with progress or 503px without.
            params.width =
                ((SystemUtil.getScreenWidth(mContext) - SystemUtil.dip2px(mContext, 28f)) / 2.5f).toInt()
            params.height = params.width * ratioSize / 140
            // Only adapter position 0 gets the 12dp leading margin, and every other card gets 8dp.
            params.leftMargin =
                SystemUtil.dip2px(mContext, (if (position == 0) 12 else 8).toFloat())
            binding.root.layoutParams = params

            binding.skuImageView
                .updateImage(sku?.thumbnail ?: sku?.midImg)

            // Marks the base price as a struck-through original price.
            binding.basePriceTextview.paintFlags =
                Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
            binding.basePriceTextview.text = mContext
                .getString(
                    R.string.common_price,
                    CommonUtil.makePrice(sku?.basePrice)
                )
            // 原价与sku价格相同，不展示原价
            if (CommonUtil.makePrice(sku?.basePrice) == CommonUtil.makePrice(item.skuPrice)) {
                binding.basePriceTextview.visibility = View.GONE
            } else {
                // The prices differ, so the base price is kept only if both prices fit on one line
                // together.
                checkIfHideBasePrice(binding.llPrice, binding.skuPriceView, binding.basePriceTextview)
            }

            binding.skuPriceView.text = mContext.getString(
                R.string.common_price,
                CommonUtil.makePrice(item.skuPrice)
            )

            binding.tvProgressFlash.text = item.remainingNumMsg
        }

        /**
         * Posted so that the row has its laid-out width, and the sku price text set later in
         * convert is already in place when it is measured. measure(0, 0) gives each text's natural
         * width. For example, an inner width of 300 with prices of 180 and 140 gives 320, so the
         * base price is hidden.
         */
        fun checkIfHideBasePrice(linearLayout: LinearLayout, tvSkuPrice: TextView, tvBasePrice: TextView) {
            linearLayout.post {
                val contentWidth = linearLayout.width - linearLayout.paddingStart - linearLayout.paddingEnd
                tvSkuPrice.measure(0, 0)
                val skuPriceWidth = tvSkuPrice.measuredWidth + (tvSkuPrice.layoutParams.takeIf { it is ViewGroup.MarginLayoutParams }
                    ?.let { MarginLayoutParamsCompat.getMarginStart(it as ViewGroup.MarginLayoutParams) }
                    ?: 0)
                tvBasePrice.measure(0, 0)
                val basePriceWidth = tvBasePrice.measuredWidth + (tvBasePrice.layoutParams.takeIf { it is ViewGroup.MarginLayoutParams }
                    ?.let { MarginLayoutParamsCompat.getMarginStart(it as ViewGroup.MarginLayoutParams) }
                    ?: 0)
                // Each measured width already includes that view's start margin, while the row's
                // padding has been taken off the width.
                if (skuPriceWidth + basePriceWidth > contentWidth){
                    tvBasePrice.visibility = View.GONE
                } else {
                    tvBasePrice.visibility = View.VISIBLE
                }
            }
        }

        inner class FlashItemViewHolder(itemView: View) : BaseQuickViewHolder<HomeFlashSale?>(itemView) {
            /**
             * Exposure fires once per sku object, guarded by its innerExportExposedData flag, so
             * scrolling the same card back into view in the loop does not report it again.
             */
            override fun onViewExposed(data: HomeFlashSale?, position: Int) {
                data?.sku?.apply {
                    if (innerExportExposedData) {
                        return
                    }
                    innerExportExposedData = true
                    // Uses the positionNumber key, unlike the click handlers, which write
                    // position; both keys can then stay in the shared map.
                    trackParams["positionNumber"] = position.toString()
                    trackParams["skuID"] = skuId.toString()
                    trackParams["skuName"] = skuName
                    trackParams["superTag"] = if (data.superTag == true) "1" else "0"
                    CMSUtil.trackExposureEvent(mContext, null, null, trackParams)
                }
            }
        }
    }
}
