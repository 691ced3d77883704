/*
 * Popup that shows a title and a text body, sized to one third of the screen height. Each public
 * setter sets the title through setData and fills the body text, so call one of them to pick the
 * content.
 */
package com.jd.mca.settlement.popup

import android.content.Context
import com.jd.mca.R
import com.jd.mca.api.entity.PriceRuleEntity
import com.jd.mca.databinding.OrderTextPopupViewBinding
import com.jd.mca.util.SystemUtil
import com.jd.mca.widget.popup.BasePopupWindow

class OrderTextPopupWindow(val context: Context) :
    BasePopupWindow<OrderTextPopupViewBinding>
        (context, {
    OrderTextPopupViewBinding.inflate(it)
}, SystemUtil.getScreenHeight(context) / 3) {

    fun setRuleEntity(data: PriceRuleEntity) {
        setData(data.title)
        // toString() is applied because content is displayed as whatever string form it has.
        bodyBinding.orderTextDetail.text = data.content.toString()
    }

    fun setPickupService(text: String) {
        setData(context.getString(R.string.order_confirm_pickup_tips_window_title))
        bodyBinding.orderTextDetail.text = text
    }

    fun setPackageFee(title: String?, text: String) {
        setData(title)
        bodyBinding.orderTextDetail.text = text
    }

    fun setPickupTitleTip(text: String) {
        setData(context.getString(R.string.order_confirm_pickup_car))
        bodyBinding.orderTextDetail.text = text
    }

    // Both the title and the body come from fixed string resources.
    fun setPickupTodayTip() {
        setData(context.getString(R.string.order_pickup_tody_tips))
        bodyBinding.orderTextDetail.text = context.getString(R.string.order_pickup_tody_tips_detail)
    }

}
