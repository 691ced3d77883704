/*
 * A full-screen popup shows a pickup point's name, address and a vertical list of its pictures.
 * The constructor inflates the layout, makes the close button dismiss the window and attaches an
 * adapter that starts with an empty list. setData then fills in the list and the texts. Each row
 * shows an optional caption and loads its picture into a card sized from the screen width.
 */
package com.jd.mca.order.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseViewHolder
import com.jakewharton.rxbinding4.view.clicks
import com.jd.mca.R
import com.jd.mca.api.entity.PickupPointPicturesInfo
import com.jd.mca.base.RxBaseQuickAdapter
import com.jd.mca.databinding.ItemPickupPointImageBinding
import com.jd.mca.databinding.PickupPointImagePopupLayoutBinding
import com.jd.mca.util.ImageUtil
import com.jd.mca.util.RxUtil
import com.jd.mca.util.SystemUtil

class PickupPointImageWindow(val context: Context) : PopupWindow(context) {
    private val mBinding: PickupPointImagePopupLayoutBinding
    private val mAdapter = PickupPointImageAdapter(listOf())

    init {
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
        isFocusable = true
        isTouchable = true

        // Taps outside the window can dismiss it, and the transparent background drawable lets the
        // full-screen content show through.
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        animationStyle = R.style.BottomAnimation

        mBinding = PickupPointImagePopupLayoutBinding.inflate(LayoutInflater.from(context))
        contentView = mBinding.root

        // The context must be a LifecycleOwner, because the click subscription is disposed with
        // that lifecycle and any other context fails this cast.
        mBinding.closeImageview.clicks()
                .to(RxUtil.autoDispose(context as LifecycleOwner))
                .subscribe {
                    dismiss()
                }

        with(mBinding.rvShippingPolicy) {
            adapter = mAdapter
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        }

    }

    /**
     * Each call replaces the previous picture list rather than appending to it.
     */
    fun setData(list: List<PickupPointPicturesInfo>, name: String, address: String) {
        mAdapter.setNewData(list)
        mBinding.tvPickupName.text = name
        mBinding.tvPickupAddress.text = address
    }

    private class PickupPointImageAdapter(data: List<PickupPointPicturesInfo>) : RxBaseQuickAdapter<PickupPointPicturesInfo, BaseViewHolder>(R.layout.item_pickup_point_image, data) {
        override fun convert(helper: BaseViewHolder, item: PickupPointPicturesInfo) {
            val mBinding = getBinding<ItemPickupPointImageBinding>(helper) { view -> ItemPickupPointImageBinding.bind(view) }
            // A null or empty imageName hides the caption with GONE, so no blank gap is left.
            // Visibility is set in both branches because recycled rows keep the previous item's
            // state.
            if (!item.imageName.isNullOrEmpty()) {
                mBinding.tvDescription.visibility = View.VISIBLE
                mBinding.tvDescription.text = item.imageName
            } else {
                mBinding.tvDescription.visibility = View.GONE
            }

            // Card spans the screen width minus 32dp, with a 4:3 aspect ratio
            val layoutParams = mBinding.cvPickupImage.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.width = SystemUtil.getScreenWidth(mContext) - SystemUtil.dip2px(mContext, 32f)
            // For example, with a 1080px screen and 32dp equal to 96px, the card is 984px wide and
            // 738px tall.
            layoutParams.height = layoutParams.width * 3 / 4
            mBinding.cvPickupImage.layoutParams = layoutParams

            ImageUtil.loadImage(mBinding.ivPickupImage, item.imageUrl)
        }
    }
}
