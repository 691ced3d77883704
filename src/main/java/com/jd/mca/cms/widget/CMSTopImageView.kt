/*
 * Shows one full-width CMS image with no margins, card corners or shadow, and passes its tracking
 * data to the hot-area child. The constructor inflates the image layout, flattens the CardView
 * styling and clears the margins after the first layout. setNewData stores the image and tracking
 * map in inherited properties, then in a posted block sizes the height to the screen width and
 * hands everything to the hot-area view.
 */
package com.jd.mca.cms.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.lifecycle.LifecycleOwner
import com.jakewharton.rxbinding4.view.globalLayouts
import com.jd.mca.R
import com.jd.mca.cms.CMSUtil
import com.jd.mca.components.cms.CMSImage
import com.jd.mca.util.RxUtil

/**
 *   MODULE_ID: APP_IMAGE_ONE_ROW_ONE_NEW_TOP，APP_IMAGE_ONE_ROW_ONE_NEW_PNG
 */
class CMSTopImageView : CMSImageOneView {

    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        CardView.inflate(context, R.layout.home_image_one_layout, this)
        // A transparent background, zero radius and zero elevation make the card look like a plain
        // image.
        setCardBackgroundColor(Color.TRANSPARENT)
        radius = 0f
        cardElevation = 0f

        globalLayouts()
            .take(1)
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {
                (layoutParams as ViewGroup.MarginLayoutParams).apply {
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    bottomMargin = 0
                    leftMargin = 0
                    rightMargin = 0
                }.also { lp ->
                    layoutParams = lp
                }
            }
    }

    fun setNewData(
        data: CMSImage,
        moduleId: String, floorName: String? = null, index: Int = 0,
        floorId: Long = 0,
    ) {

        // These are properties of the superclass; the hot-area view below gets its own mutable
        // copy of trackParams.
        CMSImage = data
        trackParams = mapOf(
            "moduleID" to moduleId,
            "floorNameSelfSet" to floorName,
            "floorNumber" to index.toString(),
            "floorId" to floorId.toString(),
            "positionNumber" to "0"
        )

        // The post delays the sizing until the view is attached and has layoutParams to change.
        post {
            val widthPixels = resources.displayMetrics.widthPixels
            layoutParams.also { lp ->
                CMSUtil.buildImageSize(moduleId, data.baseWidth, data.baseHeight)
                    .also {
                        // The height scales the size ratio to the screen width, for example x=750,
                        // y=300 at 1080 px wide gives 432 px.
                        lp.height = (it.y * widthPixels / it.x).toInt()
                    }
                findViewById<View>(R.id.hot_area_view).apply {
                    (this as CMSHotAreaView).setData(
                        CMSImage = data,
                        trackParams = trackParams.toMutableMap(),
                        holder = if (moduleId == "APP_IMAGE_ONE_ROW_ONE_NEW_TOP") R.drawable.icon_new_user_top else if (moduleId == "APP_IMAGE_ONE_ROW_ONE_NEW_PNG") R.drawable.icon_new_user_png else R.drawable.product_image_placeholder
                    )
                }

                // Assigning layoutParams again makes the view request a new layout with the new
                // height.
                layoutParams = lp
            }
        }
    }
}
