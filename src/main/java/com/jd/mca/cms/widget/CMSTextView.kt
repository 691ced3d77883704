/*
 * Shows a CMS title row with an optional see-more link and reports the link's clicks and the row's
 * one-time exposure. On the first layout it forces full width, wrap height and 12dp bottom and
 * side margins. setData fills in the title and writes the floor fields into trackMap. When there
 * is a jump URL, setData also wires the see-more click to track the event and open a webview.
 * Click and exposure events share trackMap, so they carry whatever the latest setData wrote.
 */
package com.jd.mca.cms.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.view.globalLayouts
import com.jd.mca.R
import com.jd.mca.cms.CMSUtil
import com.jd.mca.components.cms.ExportExposedEntity
import com.jd.mca.home.base.IViewExposedCallback
import com.jd.mca.util.CommonUtil
import com.jd.mca.util.RouterUtil
import com.jd.mca.util.RxUtil
import com.jd.mca.util.SystemUtil
import com.jd.mca.util.jd.JDAnalytics

class CMSTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr), IViewExposedCallback<ExportExposedEntity> {
    /**
     * Keys from earlier setData calls remain; for example, jumpUrl stays after a later call with
     * an empty url.
     */
    var trackMap = mutableMapOf<String, Any>()

    init {
        inflate(context, R.layout.cms_title_text_layout, this)
        // Runs once, on the first global layout; the casts throw if layoutParams are not
        // MarginLayoutParams or the context is not a LifecycleOwner.
        globalLayouts().take(1).to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {

                val lp = (layoutParams as ViewGroup.MarginLayoutParams)
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
                lp.bottomMargin = SystemUtil.dip2px(context, 12F)
                lp.leftMargin = SystemUtil.dip2px(context, 12F)
                lp.rightMargin = SystemUtil.dip2px(context, 12F)
                layoutParams = lp
            }
    }

    fun setData(
        data: String?,
        jumpUrl: String?,
        mActivityID: String = "",
        index: Int,
        floorName: String? = null,
        floorId: Long
    ) {
        // A null title leaves the text and visibility as they were.
        data?.apply {
            findViewById<TextView>(R.id.tv_title).text = this
            this@CMSTextView.visibility = View.VISIBLE
        }

        trackMap["moduleID"] = "TEXT_ONE_ROW_ONE"
        trackMap["activeID"] = mActivityID
        trackMap["floorNumber"] = index.toString()
        // A null floorName is stored as the string "null".
        trackMap["floorName"] = floorName.toString()
        trackMap["floorId"] = floorId.toString()

        findViewById<TextView>(R.id.tv_see_more).apply {
            if (jumpUrl.isNullOrEmpty()) {
                visibility = View.GONE
            } else {
                trackMap["jumpUrl"] = jumpUrl
                // A tap tracks under the page id, choosing the index or special-page event id,
                // then opens the url; the subscription ends with the lifecycle owner.
                clicks().to(RxUtil.autoDispose(this@CMSTextView.context as LifecycleOwner))
                    .subscribe {
                        JDAnalytics.trackEvent(CommonUtil.getPageId(this@CMSTextView.context),
                            if (CommonUtil.getPageId(this@CMSTextView.context) == "index") "mca_index_Click_module" else "mca_specialpage_Click_module",
                            trackMap)
                        RouterUtil.goWebview(jumpUrl)
                    }
                visibility = View.VISIBLE
            }
        }
    }

    override fun onViewExposed(data: ExportExposedEntity?, position: Int) {
        data?.run {
            // The entity's flag limits the exposure event to one report per entity object.
            if (!data.innerExportExposedData) {
                data.innerExportExposedData = true
                CMSUtil.trackExposureEvent(context, trackParams = trackMap)
            }
        }
    }

}
