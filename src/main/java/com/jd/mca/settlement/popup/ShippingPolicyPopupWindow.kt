/*
 * Shows a full-screen popup that lists shipping policy title/content pairs under a heading row
 * reading "Pickup only" or "Delivery only". setData prepends that heading, passes the pickup flag
 * to the adapter and, once layout has run, may move the content block down. The adapter styles
 * each row by its position and the pickup flag. The context must be a LifecycleOwner, since the
 * close-button subscription is tied to its lifecycle.
 */
package com.jd.mca.settlement.popup

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseViewHolder
import com.jakewharton.rxbinding4.view.clicks
import com.jd.mca.R
import com.jd.mca.base.RxBaseQuickAdapter
import com.jd.mca.databinding.ItemShippingPolicyBinding
import com.jd.mca.databinding.ShippingPolicyPopupLayoutBinding
import com.jd.mca.util.RxUtil
import com.jd.mca.util.SystemUtil

class ShippingPolicyPopupWindow(val context:Context):PopupWindow(context) {
    private val mAdapter = ShippingPolicyAdapter(listOf())

    private val mBinding = ShippingPolicyPopupLayoutBinding.inflate(LayoutInflater.from(context))

    init {
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setTouchable(true)
        setOutsideTouchable(true)
        setBackgroundDrawable(ColorDrawable(0x00000000))
        setAnimationStyle(R.style.BottomAnimation);
        contentView = mBinding.root
        // Tapping the close image dismisses the popup.
        mBinding.closeImageview.clicks()
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe { dismiss() }
        mBinding.rvShippingPolicy.adapter = mAdapter
        mBinding.rvShippingPolicy.layoutManager = LinearLayoutManager(context)
    }

    fun setData(list:List<Pair<String, String>>, isPickup: Boolean) {
        val title = if (isPickup) "Pickup only" else "Delivery only"
        val newList = list.toMutableList()
        // The heading has empty content and always sits at index 0, which the adapter treats as
        // the heading row.
        newList.add(0, Pair(title, ""))
        // The flag is set before the new data is bound, so every row is drawn with matching
        // colours.
        mAdapter.isPickup = isPickup
        mAdapter.setNewData(newList)
        // Posted so the list's measured height is read after layout. For example, with a screen of
        // 2000 px, a list of 600 px and density 1, the remainder is 2000−600−182 = 1218, which is
        // positive. The top margin then becomes 2000−600−82 = 1318. If the remainder is zero or
        // less, the margin is left as it was.
        mBinding.contentLayout.post {
            val remainHeight = SystemUtil.getScreenHeight(context) - mBinding.rvShippingPolicy.height - SystemUtil.dip2px(context, 182f)
            if (remainHeight > 0) {
                val params = mBinding.contentLayout.layoutParams as ViewGroup.MarginLayoutParams
                params.topMargin = SystemUtil.getScreenHeight(context) - mBinding.rvShippingPolicy.height - SystemUtil.dip2px(context, 82f)
                mBinding.contentLayout.layoutParams = params
            }
        }
    }

    internal class ShippingPolicyAdapter(data: List<Pair<String, String>>) :
        RxBaseQuickAdapter<Pair<String, String>, BaseViewHolder>(R.layout.item_shipping_policy, data) {

        var isPickup = false

        override fun convert(holder: BaseViewHolder, pair: Pair<String, String>) {
            // layoutPosition counts the heading row, so 0 is the heading and data.size − 1 is the
            // last policy.
            val position = holder.layoutPosition
            val binding = getBinding(holder,ItemShippingPolicyBinding::bind)
            binding.tvShippingPolicyTitle.text = pair.first
            // Branches are checked in order, so when only the heading exists, position 0 takes the
            // heading style rather than the last-row style. Pickup uses one colour family and
            // delivery the other: rounded top for the heading, a stroked rounded bottom for the
            // last row, and a plain stroke in between.
            when(position){
                0 -> {
                    binding.root.background = if (isPickup) ContextCompat.getDrawable(mContext, R.drawable.bg_dff8ff_top_radius_8) else ContextCompat.getDrawable(mContext, R.drawable.bg_e4fae4_top_radius_8)
                    binding.tvShippingPolicyContent.visibility = View.GONE
                }
                data.size - 1 -> {
                    binding.root.background = if (isPickup) ContextCompat.getDrawable(mContext, R.drawable.bg_dff8ff_stroke_bottom_radius_8) else ContextCompat.getDrawable(mContext, R.drawable.bg_e4fae4_stroke_bottom_radius_8)
                    binding.tvShippingPolicyContent.visibility = View.VISIBLE
                }
                else -> {
                    binding.root.background = if (isPickup) ContextCompat.getDrawable(mContext, R.drawable.bg_dff8ff_stroke) else ContextCompat.getDrawable(mContext, R.drawable.bg_e4fae4_stroke)
                    binding.tvShippingPolicyContent.visibility = View.VISIBLE
                }
            }
            // Also set for the heading, whose content is empty and hidden.
            binding.tvShippingPolicyContent.text = pair.second
        }

    }
}
