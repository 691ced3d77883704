/*
 * Binds store-buy cart rows and runs the swipe-to-reveal gesture reported by an ItemTouchCallback.
 * The init block slides each row's swipe layout left, no further than a dimension threshold, and
 * records rows released past that threshold in a map keyed by position. recoverSwipeViews animates
 * every recorded row back to zero and empties the map. It runs when a new swipe starts or when a
 * swipe layout is clicked. The context must be a LifecycleOwner, because the subscriptions are
 * auto-disposed with its lifecycle.
 */
package com.jd.mca.storebuy.adapter

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Paint
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.LifecycleOwner

import com.chad.library.adapter.base.BaseViewHolder
import com.jakewharton.rxbinding4.view.clicks
import com.jd.mca.R
import com.jd.mca.api.entity.StoreBuyCartItem
import com.jd.mca.base.RxBaseQuickAdapter
import com.jd.mca.util.CommonUtil
import com.jd.mca.util.RxUtil
import com.jd.mca.widget.ItemTouchCallback
import com.jd.mca.widget.sku.SkuImageView
import com.jd.mca.widget.textview.JdFontTextView
import com.jd.mca.widget.textview.SkuPriceTextView

import kotlin.math.max

class StoreBuyCartAdapter(
        context: Context,
        data: MutableList<StoreBuyCartItem>,
        touchCallback: ItemTouchCallback
) : RxBaseQuickAdapter<StoreBuyCartItem, StoreBuyCartAdapter.CartViewHolder>(R.layout.item_storebuy_cart, data) {
    /**
     * Rows left open, keyed by adapter position. A position is stored only once, so a second
     * release at the same position keeps the first view.
     */
    private val mPendingRecoverViews =HashMap<Int, View>()

    init {
        // Shared by all rows. It holds the dx of the last active move, so a release event can tell
        // whether the drag passed the threshold.
        var lastActiveSwipeDx = 0f
        val threshold = context.resources.getDimensionPixelSize(R.dimen.cart_delete_swipe_threshold)

        touchCallback.swipeStarts().compose(RxUtil.getSchedulerComposer()).to(RxUtil.autoDispose(context as LifecycleOwner)).subscribe({
            recoverSwipeViews()
        })

        touchCallback.swipeMoving().compose(RxUtil.getSchedulerComposer()).to(RxUtil.autoDispose(context as LifecycleOwner)).subscribe {
            val swipeLayout = it.viewHolder.itemView.findViewById<LinearLayout>(R.id.swipe_layout)
            // Clamps the offset to the range from -threshold to 0. With a threshold of 80, dx -120
            // becomes -80, and dx 30 becomes 0 below, so rows never move right.
            var dx = max(-threshold.toFloat(), it.dx)
            if (it.dx > 0f) {
                dx = 0f
            }

            if (it.active) {
                lastActiveSwipeDx = it.dx
                swipeLayout.translationX = dx
            } else {
                // A swipe released past the threshold stays open until it is recovered later
                if (lastActiveSwipeDx <= -threshold) {
                    if (!mPendingRecoverViews.containsKey(it.position)) {
                        mPendingRecoverViews[it.position] = swipeLayout
                    }
                } else {
                    // A release short of the threshold keeps following the callback's dx, so the
                    // row settles with the callback instead of staying open.
                    swipeLayout.translationX = dx
                }
            }
        }
    }

    fun recoverSwipeViews() {
        val values = mPendingRecoverViews.values
        for (view in values) {
            // Animates from the current offset back to 0 over 150 ms, speeding up as it goes.
            val va = ValueAnimator.ofFloat(view.translationX, 0f)
            va.duration = 150
            va.interpolator = AccelerateInterpolator()
            va.addUpdateListener {
                view.translationX = va.animatedValue as Float
            }
            va.start()
        }

        // Clearing is done after the animators start. Each animator keeps its own view reference.
        mPendingRecoverViews.clear()
    }

    override fun convert(helper: CartViewHolder, item: StoreBuyCartItem) {
        // Registers these child views so that their clicks reach the adapter's child-click
        // listener.
        helper.addOnClickListener(R.id.swipe_layout)
        helper.addOnClickListener(R.id.base_layout)
        helper.addOnClickListener(R.id.select_imageview)
        helper.addOnClickListener(R.id.delete_textview)

        with(helper.itemView) {
            findViewById<SkuImageView>(R.id.sku_image_view).updateImage(item.logoImage)
            findViewById<TextView>(R.id.sku_name_textview).text = item.skuName
            // When both prices are equal, the struck-through base price uses INVISIBLE rather than
            // being removed, so it keeps its layout space.
            findViewById<JdFontTextView>(R.id.base_price_textview).visibility =
                    if (item.basePrice == item.discountPrice) View.INVISIBLE else View.VISIBLE
            findViewById<JdFontTextView>(R.id.base_price_textview).paintFlags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
            findViewById<JdFontTextView>(R.id.base_price_textview).text = context.getString(R.string.common_price, CommonUtil.makePrice(item.basePrice))
            findViewById<SkuPriceTextView>(R.id.sku_price_view).updatePrice(item.discountPrice)
            findViewById<TextView>(R.id.quantity_textview).text = item.skuNum.toString()
            // The stepper icons only look disabled at the limits: decrease at or below
            // startBuyUnitNum, and increase at or above maxBuyUnitNum.
            if (item.skuNum > item.startBuyUnitNum) {
                findViewById<ImageView>(R.id.decrease_quantity_imageview).setImageResource(R.drawable.product_decrease_default_background)
            } else {
                findViewById<ImageView>(R.id.decrease_quantity_imageview).setImageResource(R.drawable.product_decrease_disabled_background)
            }

            if (item.skuNum < item.maxBuyUnitNum) {
                findViewById<ImageView>(R.id.increase_quantity_imageview).setImageResource(R.drawable.product_increase_default_background)
            } else {
                findViewById<ImageView>(R.id.increase_quantity_imageview).setImageResource(R.drawable.product_increase_disabled_background)
            }
        }
    }

    /**
     * Closes any open rows when this holder's swipe layout is clicked. It uses the adapter's
     * mContext, which must also be a LifecycleOwner.
     */
    inner class CartViewHolder(view: View) : BaseViewHolder(view) {

        init {
            val swipeLayout = view.findViewById<LinearLayout>(R.id.swipe_layout)
            swipeLayout.clicks()
                    .to(RxUtil.autoDispose(mContext as LifecycleOwner))
                    .subscribe {
                        recoverSwipeViews()
                    }
        }
    }
}
