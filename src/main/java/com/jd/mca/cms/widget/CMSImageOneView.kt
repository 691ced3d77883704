/*
 * Wraps one hot-area image in a transparent rounded card that is sized from the image's
 * proportions and tracks its exposure. The init block sets full width and margins on the first
 * layout pass. setData builds the tracking map, then in a posted step sets the card height from
 * the module's image size and hands the image and map to the inner CMSHotAreaView. onViewExposed
 * reports exposure with the same map.
 */
package com.jd.mca.cms.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.cardview.widget.CardView
import androidx.lifecycle.LifecycleOwner

import com.jakewharton.rxbinding4.view.globalLayouts
import com.jd.mca.cms.CMSUtil
import com.jd.mca.components.cms.CMSEntity
import com.jd.mca.components.cms.CMSImage
import com.jd.mca.databinding.HomeImageOneLayoutBinding
import com.jd.mca.home.base.IViewExposedCallback
import com.jd.mca.home.fragment.HomeFragment
import com.jd.mca.util.RxUtil
import com.jd.mca.util.SystemUtil

open class CMSImageOneView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    bottom: Int? = null
) : CardView(context, attrs, defStyleAttr), IViewExposedCallback<CMSEntity> {

    protected var CMSImage: CMSImage? = null
    protected var trackParams: Map<String, String?> = emptyMap()
    private var mBinding =
        HomeImageOneLayoutBinding.inflate(LayoutInflater.from(context), this)

    init {
        setCardBackgroundColor(Color.TRANSPARENT)
        radius = SystemUtil.dip2px(context, 10f).toFloat()
        cardElevation = 0f

        // Only the first global layout is used, because layoutParams exist by then. The parent
        // must supply MarginLayoutParams or the cast fails, and a non-null bottom replaces the
        // default 12 dp bottom margin.
        globalLayouts().take(1)
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {
                val params = layoutParams as MarginLayoutParams
                params.width = ViewGroup.LayoutParams.MATCH_PARENT
                params.bottomMargin = bottom ?: SystemUtil.dip2px(context, 12f)
                params.leftMargin = SystemUtil.dip2px(context, 12f)
                params.rightMargin = SystemUtil.dip2px(context, 12f)
                layoutParams = params
            }
    }

    open fun setData(
        data: CMSImage,
        mActivityID: String = "",
        isMember: Boolean = false,
        moduleId: String,
        floorName: String? = null,
        index: Int = 0,
        floorId: Long = 0
    ) {
        this.CMSImage = data
        trackParams = mapOf(
            "moduleID" to moduleId,
            "floorNameSelfSet" to floorName,
            "floorNumber" to index.toString(),
            "floorId" to floorId.toString(),
            "activeID" to mActivityID,
            "positionNumber" to "0",
            "abTest" to HomeFragment.abTest
        )

        post {
            // The width is the screen width minus the two 12 dp side margins. For example, at
            // density 3 the width is 1080 − 72 = 1008 px, and a size of 750 by 300 gives a height
            // of 1008 × 300 / 750 = 403 px.
            val width = resources.displayMetrics.widthPixels - SystemUtil.dip2px(context, 24f)
            val screenParams = layoutParams
            val size = CMSUtil.buildImageSize(moduleId, data.baseWidth, data.baseHeight)
            val height = (width * size.y / size.x).toInt()
            screenParams.height = height

            mBinding.hotAreaView.setData(data, isMember, trackParams.toMutableMap())
            layoutParams = screenParams
        }
    }

    override fun onViewExposed(data: CMSEntity?, position: Int) {
        data?.apply {
            // The flag lives on the entity, so its exposure is sent only once even if the view is
            // bound or exposed again. Null data does nothing.
            if (!innerExportExposedData) {
                innerExportExposedData = true
                CMSUtil.trackExposureEvent(
                    context,
                    CMSImage,
                    null,
                    trackParams.toMutableMap()
                )
            }
        }
    }
}
