/*
 * Lays out two channel entrances side by side from a list of HomeChannelInfo and reports their
 * exposure for analytics. setData binds the first two entries to the left and right children. It
 * skips the work when the same list arrives with the same refresh time. onViewExposed sends one
 * event per entrance, once per CMSEntity. After the first layout, the view resizes itself to full
 * width with 12dp margins.
 */
package com.jd.mca.cms.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleOwner
import com.jakewharton.rxbinding4.view.globalLayouts
import com.jd.mca.api.entity.HomeChannelInfo
import com.jd.mca.cms.CMSUtil
import com.jd.mca.cms.adapter.HomeAdapterRefreshTime
import com.jd.mca.cms.adapter.sameTime
import com.jd.mca.components.cms.CMSEntity
import com.jd.mca.databinding.HomeChannelEntranceLayoutBinding
import com.jd.mca.home.base.IViewExposedCallback
import com.jd.mca.home.fragment.HomeFragment
import com.jd.mca.util.RxUtil
import com.jd.mca.util.SystemUtil

class CMSChannelView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0, defStyleRes: Int = 0) : LinearLayout(context, attrs, defStyleAttr, defStyleRes), IViewExposedCallback<CMSEntity> {
    private lateinit var mBinding: HomeChannelEntranceLayoutBinding
    private var channels:List<HomeChannelInfo>? = null
    private var lastRefreshTime:String? = null
    override fun onViewExposed(data: CMSEntity?, position: Int) {
        // The reported flag is stored on the entity itself, so repeated exposures of the same data
        // track only once. A null flag counts as not yet reported.
        if (data != null && data.innerExportExposedData != true) {
            data.innerExportExposedData = true
            data.value?.channels?.let {
                // Lists with fewer than two channels report nothing, just as setData binds nothing
                // for them. Entries past index 1 are ignored.
                if (it.size > 1) {
                    trackExposureEvent(data.floorName.toString(), data.innerIndex.toString(), data.id.toString(), it[0].url.toString(), it[0].type.toString(), "0")
                    trackExposureEvent(data.floorName.toString(), data.innerIndex.toString(), data.id.toString(), it[1].url.toString(), it[1].type.toString(), "1")
                }
            }
        }
    }


    private fun trackExposureEvent(
        floorName:String,
        floorNumber: String,
        floorId: String,
        url:String,
        type:String,
        positionNumber:String,
    ) {
        // moduleID is fixed for this two-across module. abTest is read from HomeFragment each time
        // an event is built.
        val exposureMap: MutableMap<String, String?> = mutableMapOf(
            "floorNameSelfSet" to floorName,
            "moduleID" to "APP_ONE_ROW_TWO",
            "floorNumber" to floorNumber,
            "floorId" to floorId,
            "url" to url,
            "type" to type,
            "abTest" to HomeFragment.abTest,
            "positionNumber" to positionNumber
        )
        CMSUtil.trackExposureEvent(context, null, null, exposureMap)
    }


    /**
     * The context must be a LifecycleOwner, because the one-shot layout subscription below is
     * disposed with that lifecycle.
     */
    init {
        orientation = HORIZONTAL
        mBinding = HomeChannelEntranceLayoutBinding.inflate(LayoutInflater.from(context),this)
        // After the first layout pass, stretch to full width with side and bottom margins
        globalLayouts().take(1)
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {
                val p = this.layoutParams as MarginLayoutParams
                p.width = LayoutParams.MATCH_PARENT
                p.height = LayoutParams.WRAP_CONTENT
                p.bottomMargin = SystemUtil.dip2px(context, 12F)
                p.leftMargin = SystemUtil.dip2px(context, 12F)
                p.rightMargin = SystemUtil.dip2px(context, 12F)
                this.layoutParams = p
            }
        // Starts as the construction time in milliseconds, and setData compares it through
        // sameTime.
        lastRefreshTime = System.currentTimeMillis().toString()
    }

    fun setData(data:List<HomeChannelInfo>, mActivityID: String = "",floorName: String? = null, index:Int = 0, floorId:Long = 0,
           homeAdapterRefreshTime: HomeAdapterRefreshTime?){
        // A rebind is skipped only when the list equals the cached one and sameTime returns true.
        // A null result from sameTime forces a rebind.
        if (data == channels && homeAdapterRefreshTime.sameTime(this.lastRefreshTime) == true){
            return
        }
        this.lastRefreshTime = homeAdapterRefreshTime?.lastRefreshTime
        channels = data
        if (data.size > 1){
            // The "0" and "1" position strings match the positionNumber values sent in exposure
            // tracking.
            mBinding.channelLeft.setData(data[0],floorName,index,floorId,"0")
            mBinding.channelRight.setData(data[1],floorName,index,floorId,"1")
        }
    }
}
