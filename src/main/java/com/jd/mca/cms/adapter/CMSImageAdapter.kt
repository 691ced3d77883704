/*
 * Binds CMS images into hot-area item views and reports each image's exposure once. Both binding
 * and exposure copy trackParams and add a "positionNumber" entry: convert takes it from the
 * holder's layout position, and onViewExposed takes it from the reported position.
 */
package com.jd.mca.cms.adapter

import android.view.View
import com.jd.mca.R
import com.jd.mca.base.BaseQuickViewHolder
import com.jd.mca.base.RxBaseQuickAdapter
import com.jd.mca.cms.CMSUtil
import com.jd.mca.components.cms.CMSImage
import com.jd.mca.databinding.ItemHomeImageBinding

class CMSImageAdapter(data: List<CMSImage>) :
    RxBaseQuickAdapter<CMSImage, CMSImageAdapter.ImageItemViewHolder>(
        R.layout.item_home_image,
        data,
        enableExposedView = true
    ) {

    var trackParams: Map<String, Any?> = emptyMap()

    override fun convert(holder: ImageItemViewHolder, item: CMSImage) {
        val binding = getBinding(holder, ItemHomeImageBinding::bind)
        val map = trackParams.toMutableMap()
        map["positionNumber"] = "${holder.layoutPosition}"
        binding.hotAreaView.setData(item, trackParams = map)
    }

    inner class ImageItemViewHolder(itemView: View) :
        BaseQuickViewHolder<CMSImage>(itemView) {
        /**
         * innerExportExposedData is stored on the image itself, so the exposure event fires only
         * the first time for each CMSImage object, even across rebinds.
         */
        override fun onViewExposed(data: CMSImage?, position: Int) {
            data?.apply {
                if (!innerExportExposedData) {
                    innerExportExposedData = true
                    val map = trackParams.toMutableMap()
                    map["positionNumber"] = "${position}"
                    CMSUtil.trackExposureEvent(mContext, data, null, map)
                }
            }

        }
    }

}
