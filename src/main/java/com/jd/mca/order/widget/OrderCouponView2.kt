/*
 * Shows a row for coupons that opens the coupon popup when tapped. It keeps mCurrentPosition as
 * the last index that was set or confirmed. updateCoupons sets this index, and a confirm in the
 * popup overwrites it. The index is pushed back into the popup before each show. The window is
 * dimmed on open and restored when the popup closes. couponConfirms maps the popup's (index, id)
 * pairs to CouponWrapper values.
 */
package com.jd.mca.order.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.LifecycleOwner

import com.jakewharton.rxbinding4.view.clicks
import com.jd.mca.R
import com.jd.mca.api.entity.CouponEntity
import com.jd.mca.api.entity.CouponWrapper
import com.jd.mca.base.BaseActivity
import com.jd.mca.util.RxUtil

import io.reactivex.rxjava3.core.Observable

/**
 * 优惠券布局
 */
class OrderCouponView2 @JvmOverloads constructor(context: Context,
                                                 attrs: AttributeSet? = null,
                                                 defStyleAttr: Int = 0,
                                                 defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Built on first use by updateCoupons or a tap; the dismiss and confirm subscriptions are
     * attached once, here, and the Context must be both a LifecycleOwner and a BaseActivity.
     */
    private val mCouponPopupWindow by lazy {
        OrderCouponPopupWindow2(context).apply {
            windowDismiss()
                .compose(RxUtil.getSchedulerComposer())
                .to(RxUtil.autoDispose(context as LifecycleOwner))
                .subscribe {
                    (context as BaseActivity<*>).recoverWindowAlpha()
                }

            couponConfirms()
                .compose(RxUtil.getSchedulerComposer())
                .to(RxUtil.autoDispose(context as LifecycleOwner))
                .subscribe { pair ->
                    mCurrentPosition = pair.first
                }
        }
    }

    /**
     * -1 means no coupon; it also decides whether updateDesc shows the discount text.
     */
    private var mCurrentPosition = -1

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL

        inflate(context, R.layout.order_coupon_layout, this)

        clicks()
            .compose(RxUtil.singleClick())
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {
                (context as BaseActivity<*>).setWindowAlpha()
                // Resets any unconfirmed toggles from an earlier opening back to the last set or
                // confirmed index before the popup appears.
                mCouponPopupWindow.updateCurrentPosition(mCurrentPosition)
                mCouponPopupWindow.showAtLocation(this, Gravity.TOP, 0, 0)
                mCouponPopupWindow.update()
            }
    }

    /**
     * bestPosition indexes availables and becomes the selection in both this view and the popup;
     * an empty availables list shows the empty text.
     */
    fun updateCoupons(bestPosition: Int, availables: List<CouponEntity>, unavailables: List<CouponEntity>) {
        mCurrentPosition = bestPosition
        mCouponPopupWindow.updateAvailableCoupons(availables, mCurrentPosition)
        if (availables.isNotEmpty()){
            findViewById<TextView>(R.id.coupon_empty_textview).visibility = View.GONE
        }else{
            findViewById<TextView>(R.id.coupon_empty_textview).visibility = View.VISIBLE
        }
        mCouponPopupWindow.updateUnavailableCoupons(unavailables)
    }

    /**
     * The text is shown only while a coupon is chosen; e.g. with index 0, rePrice is formatted
     * through common_price_negative, while with -1 the text is hidden.
     */
    fun updateDesc(rePrice: String) {
        if (mCurrentPosition >= 0) {
            findViewById<TextView>(R.id.coupon_desc_textview).visibility = View.VISIBLE
            findViewById<TextView>(R.id.coupon_desc_textview).text = context.getString(R.string.common_price_negative, rePrice)
        } else {
            findViewById<TextView>(R.id.coupon_desc_textview).visibility = View.GONE
        }
    }

    /**
     * Drops the index and wraps only the coupon id, which is null when the user confirmed with
     * nothing chosen.
     */
    fun couponConfirms(): Observable<CouponWrapper> {
        return mCouponPopupWindow.couponConfirms().map {
            CouponWrapper(it.second)
        }
    }
}
