/*
 * Shows a review header that stays hidden until setData runs. setData stores the order id and
 * whether the order was pickup or delivery. getServiceScore later turns the two star rows, both
 * set to 5 at start, into service comments. Calling getServiceScore before setData yields order id
 * 0 and the delivery type.
 */
package com.jd.mca.review.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.jd.mca.R
import com.jd.mca.api.body.ServiceComment
import com.jd.mca.databinding.OrderReviewHeaderLayoutBinding

class ReviewAddHeader @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    private var mOrderId = 0L
    private var mType = DeliveryType.DELIVERY
    private lateinit var mBinding: OrderReviewHeaderLayoutBinding

    enum class DeliveryType {
        DELIVERY, PICKUP;
    }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        visibility = View.GONE
        mBinding = OrderReviewHeaderLayoutBinding.inflate(LayoutInflater.from(context), this, true)

        mBinding.starPackage.updateStar(5F, ReviewStarType.BIG, true)
        mBinding.starDelivery.updateStar(5F, ReviewStarType.BIG, true)
    }

    // type 1、自提 2、配送
    // showProduct 是否显示商品标题
    fun setData(type: Int, orderId: Long, showProduct: Boolean) {
        mOrderId = orderId

        // Any type other than 1 or 2 keeps the earlier type and leaves the label unchanged.
        when (type) {
            1 -> {
                mType = DeliveryType.PICKUP
                mBinding.tvDeliveryType.text = context.getString(R.string.review_add_pickup)
            }
            2 -> {
                mType = DeliveryType.DELIVERY
                mBinding.tvDeliveryType.text = context.getString(R.string.review_add_delivery)
            }
        }
        mBinding.tvReviewPdTitle.visibility = if (showProduct) View.VISIBLE else View.GONE
        // The header becomes visible only here, because init hides it.
        visibility = View.VISIBLE
    }

    /**
     * Returns two entries: package with code 4, then the second row with code 2 (delivery) or 3
     * (pickup); toInt truncates, e.g. 4.5 becomes 4.
     */
    fun getServiceScore(): List<ServiceComment> {
        return listOf(
            ServiceComment(4, mOrderId.toString(), mBinding.starPackage.starCount.toInt()),
            ServiceComment(
                when (mType) {
                    DeliveryType.DELIVERY -> 2
                    DeliveryType.PICKUP -> 3
                },
                mOrderId.toString(),
                mBinding.starDelivery.starCount.toInt()
            )
        )
    }
}
