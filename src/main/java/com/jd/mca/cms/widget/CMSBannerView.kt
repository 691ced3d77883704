/*
 * A banner carousel that shows CMS images in a pager and reports one exposure event per image.
 * setData waits for a posted message, sizes the view's height from the first image's aspect ratio,
 * installs a HomePagerAdapter and links the indicator. The init block watches the pager's scroll
 * state. When scrolling goes idle and remote config enables home exposure, onViewExposed passes
 * the current page index to the adapter. The adapter tracks each CMSImage only once, using a flag
 * stored on that image.
 */
package com.jd.mca.cms.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.view.isGone
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.jakewharton.rxbinding4.view.globalLayouts
import com.jakewharton.rxbinding4.viewpager.pageScrollStateChanges
import com.jd.mca.R
import com.jd.mca.cms.CMSUtil
import com.jd.mca.components.cms.CMSImage
import com.jd.mca.components.cms.ExportExposedEntity
import com.jd.mca.databinding.HomeBannerLayoutBinding
import com.jd.mca.home.base.IViewExposedCallback
import com.jd.mca.util.RxUtil
import com.jd.mca.util.SystemUtil
import com.jd.mca.util.firebase.FirebaseRemoteConfigUtil
import com.jd.mca.widget.pager.LoopViewPager

/**
 * CMS BannerView
 */
class CMSBannerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr, defStyleRes), IViewExposedCallback<ExportExposedEntity> {

    private val mBinding = HomeBannerLayoutBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Shared by the scroll-state filter and onViewExposed. It starts true, so exposure calls made
     * before any scrolling are not blocked.
     */
    private var isBannerScrollFinished = true

    init {
        // The hosting context must be a LifecycleOwner, or construction fails on this cast. Both
        // subscriptions are disposed through that owner.
        val owner = context as LifecycleOwner
        mBinding.bannerViewpager.pageScrollStateChanges()
            .filter {
                // The flag is updated on every state change, not just idle ones. While the pager
                // is dragging or settling, outside calls to onViewExposed return without doing
                // anything.
                isBannerScrollFinished = it == ViewPager.SCROLL_STATE_IDLE
                isBannerScrollFinished && FirebaseRemoteConfigUtil.getInstance().exposureHome()
            }
            .to(RxUtil.autoDispose(owner))
            .subscribe {
                onViewExposed(null, 0)
            }

        // take(1) applies the margins only after the first layout. The cast below requires the
        // parent to supply MarginLayoutParams.
        globalLayouts()
            .take(1)
            .to(RxUtil.autoDispose(owner))
            .subscribe {
                (layoutParams as MarginLayoutParams).run {
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    bottomMargin = SystemUtil.dip2px(context, 12f)
                    leftMargin = SystemUtil.dip2px(context, 12f)
                    rightMargin = SystemUtil.dip2px(context, 12f)
                    // Assigning the params back makes the view lay itself out again with the new
                    // margins.
                    layoutParams = this
                }
            }
    }

    /**
     * The arguments are ignored. Exposure always targets the pager's current item, and only while
     * no scroll is in progress.
     */
    override fun onViewExposed(data: ExportExposedEntity?, position: Int) {
        if (!isBannerScrollFinished) {
            return
        }
        (mBinding.bannerViewpager.adapter as? HomePagerAdapter)?.onViewExposed(null, mBinding.bannerViewpager.currentItem)
    }

    fun setData(
        mImages: List<CMSImage>,
        mActivityID: String = "",
        index: Int,
        floorName: String? = null,
        floorId: Long = 0,
        mPageId: String = "index",
    ) {
        // Posting defers the work until after the current pass, when layoutParams from the parent
        // are available.
        post {
            // This is the screen width minus the 12dp side margins. Example: a 1080px screen at
            // density 3 gives 1080 - 72 = 1008px.
            val maxWidth = resources.displayMetrics.widthPixels - SystemUtil.dip2px(context, 24f)
            layoutParams.run {
                // The first image sets the height for every page, and an empty list throws here.
                val imageSize = CMSUtil.buildImageSize("APP_BANNER", mImages[0].baseWidth, mImages[0].baseHeight)
                // Example: a 750×300 image size gives 1008 * 300 / 750 = 403px.
                height = (maxWidth * imageSize.y / imageSize.x).toInt()
                layoutParams = this
            }
            // A limit equal to the image count keeps every page instantiated.
            mBinding.bannerViewpager.offscreenPageLimit = mImages.size
            mBinding.bannerViewpager.adapter = HomePagerAdapter(context, mImages, floorName ?: "", index, floorId).also {
                it.pageId = mPageId
                it.activityID = mActivityID
            }
            // The indicator is hidden when there are zero or one images.
            mBinding.bannerIndicatorview.isGone = mImages.size <= 1
            mBinding.bannerIndicatorview.setViewPager(mBinding.bannerViewpager)
        }
    }

    private class HomePagerAdapter(
        private val context: Context,
        private val images: List<CMSImage>,
        private val floorName: String,
        private val floorIndex: Int = 0,
        private val floorId: Long = 0,
    ) : PagerAdapter(), IViewExposedCallback<CMSImage> {

        var pageId = "index"
        var activityID = ""

        /**
         * The data argument is unused. The innerExportExposedData flag lives on the CMSImage
         * itself, so it still holds if a new adapter is built from the same objects.
         */
        override fun onViewExposed(data: CMSImage?, position: Int) {
            val cmsImage = images[position]
            if (cmsImage.innerExportExposedData) {
                return
            }
            cmsImage.innerExportExposedData = true
            CMSUtil.trackExposureEvent(
                context,
                cmsImage,
                null,
                mutableMapOf<String, Any>().also {
                    it["activeID"] = activityID
                    it["moduleID"] = "APP_BANNER"
                    it["floorNameSelfSet"] = floorName
                    it["floorNumber"] = floorIndex.toString()
                    it["floorId"] = floorId.toString()
                    it["positionNumber"] = position.toString()
                }
            )
        }

        override fun getCount(): Int {
            return images.size
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            // Each page is keyed by its own inflated view.
            return view === `object`
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // The pager position is mapped to an image index, but positionNumber in the tracking
            // params below still records the unmapped position.
            val revisedPosition = LoopViewPager.getRevisedPosition(position, count)
            val itemView = LayoutInflater.from(container.context).inflate(R.layout.fragment_home_banner, container, false)
            container.addView(itemView)
            itemView.findViewById<CMSHotAreaView>(R.id.hot_area_view).run {
                setData(
                    CMSImage = images[revisedPosition],
                    trackParams = mutableMapOf<String, Any?>().also {
                        it["moduleID"] = "APP_BANNER"
                        it["floorNameSelfSet"] = floorName
                        it["floorNumber"] = floorIndex.toString()
                        it["floorId"] = floorId.toString()
                        it["positionNumber"] = position.toString()
                    }
                )
            }
            return itemView
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View)
        }
    }

}
