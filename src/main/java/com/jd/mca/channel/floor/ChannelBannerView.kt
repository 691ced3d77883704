/*
 * Shows a paged banner of CMS images in a channel page and reports which banner image the user has
 * seen. setData sizes the view from the screen width and a CMS aspect ratio, then installs a
 * ChannelPagerAdapter and binds the page indicator to the pager. When the pager settles,
 * onViewExposed passes the current page to the adapter, which sends an exposure event for that
 * image once and marks it so later calls skip it. The hosting context must be a LifecycleOwner,
 * since every subscription here is cast to one for auto-disposal.
 */
package com.jd.mca.channel.floor

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.lifecycle.LifecycleOwner
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.view.globalLayouts
import com.jakewharton.rxbinding4.viewpager.pageScrollStateChanges
import com.jd.mca.channel.ChannelUtil
import com.jd.mca.cms.CMSUtil
import com.jd.mca.components.channel.ChannelEntity
import com.jd.mca.components.cms.CMSImage
import com.jd.mca.databinding.ChannelBannerLayoutBinding
import com.jd.mca.home.base.IViewExposedCallback
import com.jd.mca.util.ImageUtil
import com.jd.mca.util.RxUtil
import com.jd.mca.util.SystemUtil
import com.jd.mca.util.firebase.FirebaseRemoteConfigUtil
import com.jd.mca.util.jd.JDAnalytics
import com.jd.mca.widget.pager.LoopViewPager

import io.reactivex.rxjava3.disposables.Disposable

import java.util.concurrent.TimeUnit

class ChannelBannerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0) : RelativeLayout(context, attrs, defStyleAttr, defStyleRes), IViewExposedCallback<ChannelEntity> {

    /**
     * True only while the pager is idle; onViewExposed reports nothing while this is false, so no
     * exposure is sent mid-swipe.
     */
    private var isBannerScrollFinished = true

    private lateinit var mBinding: ChannelBannerLayoutBinding

    init {
        mBinding = ChannelBannerLayoutBinding.inflate(LayoutInflater.from(context), this)

        // The filter records the scroll state on every change but lets through only idle states,
        // and only when the remote config enables home exposure.
        mBinding.vpBanner.pageScrollStateChanges().filter {
            isBannerScrollFinished = it == ViewPager.SCROLL_STATE_IDLE
            isBannerScrollFinished && FirebaseRemoteConfigUtil.getInstance().exposureHome()
        }.to(RxUtil.autoDispose<Int>(context as LifecycleOwner)).subscribe { position: Int ->
            onViewExposed(null, 0)
        }

        // take(1) applies the full width and 12dp bottom and side margins once, on the first
        // layout; the parent must supply MarginLayoutParams or the cast fails.
        globalLayouts().take(1).to(RxUtil.autoDispose<Unit>(context as LifecycleOwner)).subscribe {
            val params = layoutParams as ViewGroup.MarginLayoutParams
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.bottomMargin = SystemUtil.dip2px(context, 12f)
            params.leftMargin = SystemUtil.dip2px(context, 12f)
            params.rightMargin = SystemUtil.dip2px(context, 12f)
            layoutParams = params
        }
    }

    override fun onViewExposed(data: ChannelEntity?, position: Int) {
        if (isBannerScrollFinished) {
            val pagerAdapter = mBinding.vpBanner.adapter
            if (pagerAdapter is ChannelPagerAdapter) {
                // The pager's current item index is passed as the position, and the adapter uses
                // it directly to index its images.
                pagerAdapter.onViewExposed(null, mBinding.vpBanner.currentItem)
            }
        }
    }

    fun setData(CMSImages: List<CMSImage>, index: Int, floorName: String? = null, floorId: Long = 0L, channelId: String? = "") {
        // Deferred with post so the sizing runs after the current message, when the view is
        // expected to have layout params from its parent.
        post {

            // The usable width is the screen width minus the 24dp of side margins; for example, a
            // 1080px screen at density 3 gives 1080 - 72 = 1008px.
            val width = context.resources.displayMetrics.widthPixels - SystemUtil.dip2px(context, 12f + 12f)
            val params = layoutParams as ViewGroup.LayoutParams
            val imageSize = CMSUtil.buildImageSize("APP_BANNER", 351f, 246f)
            // The height keeps the CMS image ratio: if buildImageSize returns 351 by 246, then 246
            // * 1008 / 351 ≈ 706.5, which is truncated to 706px.
            params.height = (imageSize.y * width / imageSize.x).toInt()
            layoutParams = params

            // Keeping as many offscreen pages as there are images means every page can stay loaded
            // without being destroyed and rebuilt.
            mBinding.vpBanner.offscreenPageLimit = CMSImages.size
            val pagerAdapter = ChannelPagerAdapter(CMSImages, floorName
                    ?: "", index, floorId, channelId)
            mBinding.vpBanner.adapter = pagerAdapter
            mBinding.indicatorBanner.setViewPager(mBinding.vpBanner)
        }
    }

    internal class ChannelPagerAdapter(private val images: List<CMSImage>, val floorName: String, val floorIndex: Int = 0, val floorId: Long = 0L, val channelId: String? = "") : PagerAdapter(), IViewExposedCallback<CMSImage> {
        override fun getCount(): Int {
            return images.size
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view === `object`
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // The pager position is mapped through LoopViewPager.getRevisedPosition to an index
            // into images before the item is read.
            val actualPosition = LoopViewPager.getRevisedPosition(position, count)
            val imageView = ImageView(container.context)

            imageView.scaleType = ImageView.ScaleType.CENTER_CROP

            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            val item = images[actualPosition]
            ImageUtil.loadImage(imageView, item.imgUrl, centerCrop = true)

            // The click subscription is stored in the view's tag so destroyItem can dispose it.
            // throttleFirst drops taps within 500 ms of the previous one, and the reported
            // positionNumber is the raw pager position.
            imageView.tag = imageView.clicks().throttleFirst(500, TimeUnit.MILLISECONDS).to(RxUtil.autoDispose<Unit>(container.context as LifecycleOwner)).subscribe {
                ChannelUtil.jumpByChannelItem(container.context, item, mutableMapOf(
                        "moduleID" to "APP_CHANNEL_BANNER",
                        "floorNameSelfSet" to floorName,
                        "floorNumber" to floorIndex.toString(),
                        "floorId" to floorId.toString(),
                        "positionNumber" to position.toString(),
                        "channelId" to channelId
                ))
            }

            return imageView
        }

        /**
         * Disposes the click subscription held in the tag before the view leaves the container.
         */
        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            ((`object` as View).tag as? Disposable)?.dispose()
            container.removeView(`object`)
        }

        override fun onViewExposed(data: CMSImage?, position: Int) {
            val cmsImage = images[position]
            if (cmsImage != null) {
                // The flag lives on the CMSImage object itself, so an image whose flag is already
                // set is never reported again, even through a new adapter built from the same
                // list.
                if (cmsImage.innerExportExposedData) {
                    return
                }
                cmsImage.innerExportExposedData = true
                //曝光事件埋点
                JDAnalytics.trackEvent("channel", "channel_page_floorExposure", mutableMapOf(
                        "moduleID" to "APP_CHANNEL_BANNER",
                        "floorNameSelfSet" to floorName,
                        "floorNumber" to floorIndex.toString(),
                        "floorId" to floorId.toString(),
                        "positionNumber" to position.toString(),
                        "channelId" to channelId.toString()))
            }
        }
    }
}
