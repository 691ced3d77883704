/*
 * Shows a CMS image and lays clickable overlay views on it, one for each hot area that has a
 * position. setData loads the image with one of three loading setups. After layout, it rebuilds
 * the overlays scaled to the measured size. Clicks on the image and on every overlay go through
 * CMSUtil.jumpByHomeItem with one shared subject, which onClickSubject exposes. The context must
 * be a LifecycleOwner, because the click subscriptions are tied to its lifecycle.
 */
package com.jd.mca.cms.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.annotation.DrawableRes
import androidx.lifecycle.LifecycleOwner

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.jakewharton.rxbinding4.view.clicks
import com.jd.mca.R
import com.jd.mca.cms.CMSUtil
import com.jd.mca.components.cms.CMSImage
import com.jd.mca.databinding.HomeHotAreaLayoutBinding
import com.jd.mca.util.CommonUtil
import com.jd.mca.util.ImageUtil
import com.jd.mca.util.RxUtil

import io.reactivex.rxjava3.subjects.PublishSubject

class CMSHotAreaView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * This subject goes into every jumpByHomeItem call from this view, so one stream covers clicks
     * on the whole image and on each hot area.
     */
    private val mJumpSubject = PublishSubject.create<Unit>()
    private val mPageId by lazy { CommonUtil.getPageId(context) }
    private var trackParams: Map<String, Any?>? = null
    /**
     * The binding is inflated into this FrameLayout, so the image comes first and the hot-area
     * overlays are added after it.
     */
    private var mBinding =
        HomeHotAreaLayoutBinding.inflate(LayoutInflater.from(context), this)


    fun setData(
        CMSImage: CMSImage,
        isMember: Boolean = false,
        trackParams: Map<String, Any?>,
        eventId: String = "",
        isAdDialog:Boolean = false,
        @DrawableRes holder: Int = R.drawable.product_image_placeholder
    ) {
        this.trackParams = trackParams
        // Member images load with no placeholder and other images show the given placeholder.
        // Ad-dialog images also skip the placeholder and use Glide's DATA disk cache, which stores
        // the fetched source data.
        if (isMember) {
            ImageUtil.loadImage(
                mBinding.homeImageview,
                CMSImage.imgUrl,
                dontAnimate = true
            )
        } else if (!isAdDialog){
            ImageUtil.loadImage(
                mBinding.homeImageview,
                CMSImage.imgUrl,
                holder,
                dontAnimate = true
            )
        }else{
            ImageUtil.loadImage(
                mBinding.homeImageview,
                CMSImage.imgUrl,
                diskCacheStrategyType = DiskCacheStrategy.DATA,
                dontAnimate = true
            )
        }
        // This waits until the view is laid out, so updateAreas reads real measured sizes instead
        // of zero.
        mBinding.homeImageview.post {
            updateAreas(CMSImage, trackParams, eventId = eventId)
        }

        // A click that lands outside every overlay jumps with the whole CMSImage. singleClick
        // throttles repeated taps.
        clicks()
            .compose(RxUtil.singleClick())
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {
                CMSUtil.jumpByHomeItem(context, CMSImage, null,null, trackParams,eventId,mJumpSubject)
            }
    }

    private fun updateAreas(
        cmsImage: CMSImage,
        trackParams: Map<String, Any?>,
        eventId: String = ""
    ) {
        val w = measuredWidth
        val h = measuredHeight

        // Scale hot-area positions from the image's base size to the measured view size
        val scaleX = w / cmsImage.baseWidth
        val scaleY = h / cmsImage.baseHeight
        // The overlays of an earlier bind go; the image stays at index 0. Areas without a
        // position get no overlay view.
        removeViews(1, childCount - 1)
        cmsImage.areas.filter { it.pos != null }
            .map {
                val width = (it.pos?.width ?: (1f)) * scaleX
                val height = (it.pos?.height ?: (1f)) * scaleY
                val left = (it.pos?.left ?: (1f)) * scaleX
                val top = (it.pos?.top ?: (1f)) * scaleY
                val area = View(context)
                // Base coordinates are multiplied by the scale and placed as margins. For example,
                // a left of 100 at a scale of 2 gives a 200 px left margin, and toInt drops any
                // fraction.
                val params = MarginLayoutParams(width.toInt(), height.toInt())
                params.leftMargin = left.toInt()
                params.topMargin = top.toInt()
                addView(area, params)
                Pair(area, it)
            }
            .forEach { p ->
                p.first.clicks()
                    .compose(RxUtil.singleClick())
                    .to(RxUtil.autoDispose(context as LifecycleOwner))
                    .subscribe {
                        // Overlay clicks pass the area instead of the image, so the jump uses the
                        // area's own target.
                        CMSUtil.jumpByHomeItem(context, null, p.second, null, trackParams, eventId,mJumpSubject)
                    }
            }
    }

    fun onClickSubject(): PublishSubject<Unit> {
        return mJumpSubject
    }
}
