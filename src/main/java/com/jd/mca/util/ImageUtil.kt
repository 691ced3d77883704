/*
 * Wraps Glide requests for image views, view backgrounds, cache preloading, aspect-fitted images
 * and cache file lookup, and sets up zooming for a long-image viewer. Each loader returns at once
 * on a null target view, then builds one request and starts it with into, so Glide ties the
 * request to that view. getGlideCacheFile blocks its caller until the download finishes.
 */
package com.jd.mca.util

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView

/**
 * 图片加载（Glide）
 */
@Suppress("UNCHECKED_CAST")
object ImageUtil {

    /**
     * url 可为地址、Uri、File 或资源id；radius/roundCorner 为圆角像素，0 为无圆角。
     */
    fun loadImage(
        imageView: ImageView?,
        url: Any?,
        placeholder: Int = 0,
        error: Int = 0,
        centerCrop: Boolean = false,
        listener: RequestListener<*>? = null,
        dontAnimate: Boolean = false,
        radius: Int = 0,
        fitCenter: Boolean = false,
        diskCacheStrategy: DiskCacheStrategy? = null,
        diskCacheStrategyType: DiskCacheStrategy? = null,
        roundCorner: Int = 0
    ) {
        imageView ?: return
        // When error is 0, the placeholder is reused as the failure image. For example,
        // placeholder P with error 0 shows P both while loading and after a failure.
        var request = Glide.with(imageView).load(url)
            .placeholder(placeholder)
            .error(if (error != 0) error else placeholder)
            .listener(listener as RequestListener<Drawable>?)
        (diskCacheStrategy ?: diskCacheStrategyType)?.let { request = request.diskCacheStrategy(it) }
        if (dontAnimate) request = request.dontAnimate()
        // Either corner argument may be used and the larger one wins. For example, radius 8 with
        // roundCorner 12 gives 12-pixel corners.
        val corner = maxOf(radius, roundCorner)
        // With corners, the crop or fit is combined with RoundedCorners in one transform, so the
        // image is scaled first and the result is rounded. If both centerCrop and fitCenter are
        // set, centerCrop wins.
        request = when {
            centerCrop && corner > 0 -> request.transform(CenterCrop(), RoundedCorners(corner))
            fitCenter && corner > 0 -> request.transform(FitCenter(), RoundedCorners(corner))
            corner > 0 -> request.transform(RoundedCorners(corner))
            centerCrop -> request.centerCrop()
            fitCenter -> request.fitCenter()
            else -> request
        }
        request.into(imageView)
    }

    /** 加载图片作为View背景 */
    fun loadImageBackground(view: View?, url: String?, radius: Int = 0, cornerRadius: Int = 0) {
        view ?: return
        val corner = maxOf(radius, cornerRadius)
        var request = Glide.with(view).load(url)
        // A background always gets center crop together with its corners; with no corner the image
        // loads untransformed.
        if (corner > 0) request = request.transform(CenterCrop(), RoundedCorners(corner))
        // A custom target is needed because a plain View has no image slot; the loaded drawable
        // becomes the background instead.
        request.into(object : CustomViewTarget<View, Drawable>(view) {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                view.background = resource
            }

            // A failed load leaves the current background as it was, with no error image.
            override fun onLoadFailed(errorDrawable: Drawable?) {
            }

            // When Glide clears the resource, the background is replaced by the placeholder, which
            // may be null, so a released drawable is not drawn.
            override fun onResourceCleared(placeholder: Drawable?) {
                view.background = placeholder
            }
        })
    }

    /** 预加载到缓存 */
    fun preloadImage(context: Context, url: String?, listener: RequestListener<*>? = null) {
        // preload only fills Glide's caches without a target; the context decides the lifecycle
        // the request follows.
        Glide.with(context).load(url).listener(listener as RequestListener<Drawable>?).preload()
    }

    /** 按图片宽高比缩放显示 */
    fun loadScaleImage(imageView: ImageView?, url: String?) {
        imageView ?: return
        // adjustViewBounds lets the view resize to the image's aspect ratio when one dimension is
        // wrap_content, so FIT_XY fills the bounds without distorting the image.
        imageView.adjustViewBounds = true
        imageView.scaleType = ImageView.ScaleType.FIT_XY
        Glide.with(imageView).load(url).into(imageView)
    }

    /** 先显示已缓存的预加载图，目标图加载完成后隐藏预加载图 */
    fun loadImageWithPreload(imageView: ImageView?, url: String?, preloadView: ImageView?, preloadUrl: String?) {
        imageView ?: return
        // The preload view is made visible and loaded before the main request starts, so its image
        // can appear first.
        preloadView?.let {
            it.visibility = View.VISIBLE
            Glide.with(it).load(preloadUrl).into(it)
        }
        Glide.with(imageView).load(url).listener(object : RequestListener<Drawable> {
            // On failure the preload view stays visible, so its image remains on screen. Returning
            // false lets Glide still apply its own failure handling to the target.
            override fun onLoadFailed(e: com.bumptech.glide.load.engine.GlideException?, model: Any?,
                                      target: com.bumptech.glide.request.target.Target<Drawable>?, isFirstResource: Boolean): Boolean = false

            override fun onResourceReady(resource: Drawable?, model: Any?, target: com.bumptech.glide.request.target.Target<Drawable>?,
                                         dataSource: com.bumptech.glide.load.DataSource?, isFirstResource: Boolean): Boolean {
                // The preload view is hidden only once the main image is ready; returning false
                // lets Glide still put the drawable into the view.
                preloadView?.visibility = View.GONE
                return false
            }
        }).into(imageView)
    }

    /** 长图查看：允许缩放、平移 */
    fun initLongPic(imageView: SubsamplingScaleImageView) {
        imageView.setQuickScaleEnabled(true)
        imageView.setZoomEnabled(true)
        imageView.setPanEnabled(true)
        imageView.setDoubleTapZoomDuration(100)
        // Center-crop minimum scale keeps the image filling the view, so it cannot be zoomed out
        // below full coverage.
        imageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP)
        imageView.setDoubleTapZoomStyle(SubsamplingScaleImageView.ZOOM_FOCUS_CENTER)
    }

    /** Glide缓存中的图片文件（同步，勿在主线程调用），失败时为null */
    fun getGlideCacheFile(url: String?, context: Context): String? {
        return try {
            // submit().get() waits until the file is in Glide's disk cache and returns that file's
            // path. Any exception, including interruption or a failed download, yields null.
            Glide.with(context).downloadOnly().load(url).submit().get().absolutePath
        } catch (e: Exception) {
            null
        }
    }
}
