/*
 * Binds point history records to list rows, choosing a normal or an expired row for each item.
 * Items with an empty expiredText use type 0, which shows the order number. Any other item uses
 * type 1, whose pointExpired child is registered for clicks in convert. The init block subscribes
 * to those child clicks, throttled by RxUtil.singleClick and disposed with the owner, and shows
 * that item's expiredText as a warning toast.
 */
package com.jd.mca.points.adapter

import android.graphics.Color
import android.text.TextUtils
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.util.MultiTypeDelegate
import com.jd.mca.R
import com.jd.mca.base.BaseActivity
import com.jd.mca.base.RxBaseQuickAdapter
import com.jd.mca.points.model.PointItem
import com.jd.mca.util.CommonUtil
import com.jd.mca.util.RxUtil
import com.jd.mca.util.TOAST_TYPE_WARNING
import com.jd.mca.util.TimeUtil
import com.jd.mca.util.toast
import com.jd.mca.widget.textview.TypeFaces

class PointHistoryItemAdapter(owner: LifecycleOwner, list: List<PointItem>) :
    RxBaseQuickAdapter<PointItem, BaseViewHolder>(R.layout.point_history_list_item, list) {

    init {
        // Items with an expiry text use the expired layout
        multiTypeDelegate = object : MultiTypeDelegate<PointItem>() {
            // TextUtils.isEmpty treats null and "" alike, so a null item or a missing expiry text
            // both map to type 0.
            override fun getItemType(t: PointItem?): Int {
                return if (TextUtils.isEmpty(t?.expiredText)) {
                    0
                } else {
                    1
                }
            }
        }
        multiTypeDelegate.registerItemType(
            0,
            R.layout.point_history_list_item
        ).registerItemType(1, R.layout.point_history_list_expired_item)
        itemChildClicks().compose(RxUtil.singleClick()).to(RxUtil.autoDispose(owner))
            .subscribe {
                // Only clicks on pointExpired react; any other registered child view is ignored.
                val isClicked = it?.view?.id == R.id.pointExpired
                if (isClicked) {
                    val point = getItem(it!!.position)
                    (mContext as BaseActivity<*>).toast(point?.expiredText, TOAST_TYPE_WARNING)
                }
            }
    }

    /**
     * True when every adapter position is taken by header, load-more or footer views. For example,
     * itemCount 1 with one load-more view and no header or footer gives true.
     */
    fun isEmpty() = itemCount <= headerLayoutCount + loadMoreViewCount + footerLayoutCount

    override fun convert(holder: BaseViewHolder?, point: PointItem?) {
        if (holder != null && point != null) {
            val businessType = holder.getView<TextView>(R.id.pointBusinessType)
            businessType.text = point.businessType
            val pointsForCash = holder.getView<TextView>(R.id.pointsForCash)
            pointsForCash.text = "\u20AC${CommonUtil.makePrice(point.pointsForCash)}"
            // Operate types 1 and 3 read as earned with "+"; every other value, unknown ones
            // included, reads as deducted with "-".
            val (operateType, operatePrefix) =
                if (point.operateType == 1 || point.operateType == 3) {
                    Pair(pointsForCash.context.getString(R.string.point_earned), "+")
                } else {
                    Pair(pointsForCash.context.getString(R.string.point_deducted), "-")
                }
            val operateNum = holder.getView<TextView>(R.id.pointOperateNum)
            operateNum.text = "$operatePrefix ${point.operateNum}"
            operateNum.typeface = TypeFaces.getNormalTypeFace()
            // The same 1/3 test picks red for earned and dark grey otherwise; both branches set a
            // colour, so a recycled row never keeps a stale one.
            if (point.operateType == 1 || point.operateType == 3) {
                operateNum.setTextColor(Color.parseColor("#FFFC3A28"))
            } else {
                operateNum.setTextColor(Color.parseColor("#FF333333"))
            }
            val operateTypeView = holder.getView<TextView>(R.id.pointOperateType)
            operateTypeView.text = operateType
            val pointTime = holder.getView<TextView>(R.id.pointTime)
            pointTime.text = TimeUtil.formatDate(TimeUtil.defaultFormatter, point.createTime)
            // Type 1 rows skip the business id and instead register pointExpired, so the init
            // subscription receives its clicks.
            if (holder.itemViewType == 0) {
                val pointBusinessId = holder.getView<TextView>(R.id.pointBusinessId)
                pointBusinessId.text = "${pointBusinessId.context.getString(R.string.point_order)} #${point.businessId}"
            } else {
                holder.addOnClickListener(R.id.pointExpired)
            }
        }
    }
}
