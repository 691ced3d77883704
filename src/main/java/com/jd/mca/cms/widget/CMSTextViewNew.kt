/*
 * Shows a one-row CMS title with an optional "see more" link, and reports click and exposure
 * analytics for it. The constructor inflates the layout and, after the first layout pass, sets the
 * view's size and margins. setData fills in the title, writes the floor details into trackMap and
 * wires up the link. onViewExposed later reports exposure with that same trackMap, once per
 * exposed entity.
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
import com.jd.mca.util.RouterUtil
import com.jd.mca.util.RxUtil
import com.jd.mca.util.SystemUtil
import com.jd.mca.util.jd.JDAnalytics

/**
 * 标题文字模块（左文字 + 右加载更多）
 * MODULE_ID: TEXT_ONE_ROW_ONE_NEW
 */
class CMSTextViewNew : LinearLayout, IViewExposedCallback<ExportExposedEntity> {
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        inflate(context, R.layout.cms_title_text_layout_new, this)

        // This waits for the first layout, when the parent has assigned layoutParams, so the cast
        // needs the parent to give MarginLayoutParams; the subscription is tied to the context,
        // which must be a LifecycleOwner.
        globalLayouts()
            .take(1)
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {
                (layoutParams as ViewGroup.MarginLayoutParams).apply {
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                    bottomMargin = SystemUtil.dip2px(context, 12f)
                    leftMargin = SystemUtil.dip2px(context, 12f)
                    rightMargin = SystemUtil.dip2px(context, 12f)
                }.also { lp -> layoutParams = lp }
            }
    }

    /**
     * Click tracking and exposure tracking share this map, so both send whatever the latest
     * setData wrote.
     */
    var trackMap: MutableMap<String, Any> = mutableMapOf()

    fun setData(data: String?, jumpUrl: String?, mActivityID:String = "",index:Int, floorName: String? = null,floorId:Long ) {
        // A null title leaves the text and visibility exactly as they were.
        if (data != null) {
            findViewById<TextView>(R.id.tv_title).text = data
            visibility = View.VISIBLE
        }

        trackMap["moduleID"] = "TEXT_ONE_ROW_ONE_NEW"
        trackMap["activeID"] = mActivityID
        trackMap["floorNumber"] = index.toString()
        // A null floorName is stored as the string "null".
        trackMap["floorName"] = floorName.toString()
        trackMap["floorId"] = floorId.toString()
        findViewById<TextView>(R.id.tv_see_more).apply {
            if (jumpUrl.isNullOrEmpty()) {
                visibility = View.GONE
            } else {
                trackMap["jumpUrl"] = jumpUrl.toString()
                clicks()
                    .to(RxUtil.autoDispose(this@CMSTextViewNew.context as LifecycleOwner))
                    .subscribe {
                        // The map is read at click time, so it carries the values from the most
                        // recent setData.
                        JDAnalytics.trackEvent("index", "mca_index_Click_module", trackMap)
                        RouterUtil.goWebview(jumpUrl)
                    }
                visibility = View.VISIBLE
            }
        }
    }

    override fun onViewExposed(data: ExportExposedEntity?, position: Int) {
        data?.also {
            // The flag on the entity makes the exposure event fire only once per entity, however
            // often the view is exposed.
            if (!it.innerExportExposedData) {
                it.innerExportExposedData = true
                CMSUtil.trackExposureEvent(context, trackParams = trackMap)
            }
        }
    }
}
