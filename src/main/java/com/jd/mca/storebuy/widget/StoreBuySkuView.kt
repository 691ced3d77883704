/*
 * A pop-up card that shows one store-buy cart item (image, name, prices, quantity) with plus and
 * minus buttons. setSku slides it in and fills the views. A plus or minus click sends a cart
 * update, fetches the cart again and emits on updates(); the caller is then expected to pass the
 * new list back through updateSku so the quantity refreshes. A downward swipe past a threshold, or
 * 5 seconds with no set or quantity change, slides the card out. The context must be a
 * LifecycleOwner, since the streams are disposed with it, and a BaseActivity for the toasts.
 */
package com.jd.mca.storebuy.widget

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.LifecycleOwner

import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.view.touches
import com.jd.mca.R
import com.jd.mca.api.ApiFactory
import com.jd.mca.api.body.StoreBuyUpdateItem
import com.jd.mca.api.entity.StoreBuyCartItem
import com.jd.mca.base.BaseActivity
import com.jd.mca.util.CommonUtil
import com.jd.mca.util.RxUtil
import com.jd.mca.util.SystemUtil
import com.jd.mca.util.TOAST_TYPE_ERROR
import com.jd.mca.util.TOAST_TYPE_WARNING
import com.jd.mca.util.toast
import com.jd.mca.widget.sku.SkuImageView
import com.jd.mca.widget.textview.JdFontTextView
import com.jd.mca.widget.textview.SkuPriceTextView

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

import java.util.concurrent.TimeUnit

class StoreBuySkuView @JvmOverloads constructor(context: Context,
                                                attrs: AttributeSet? = null,
                                                defStyleAttr: Int = 0,
                                                defStyleRes: Int = 0) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {
    /**
     * Emits on each setSku so the auto-hide timer starts over.
     */
    private val mSetSubject = PublishSubject.create<Unit>()
    /**
     * Emits once per successful cart fetch after a quantity change; exposed through updates().
     */
    private val mUpdateSubject = PublishSubject.create<Unit>()
    /**
     * Y of the last ACTION_DOWN, compared with the ACTION_UP y to detect a downward swipe.
     */
    private var mDownY = 0f
    /**
     * Item currently shown; while null, both quantity buttons emit nothing.
     */
    private var mSku: StoreBuyCartItem? = null

    private val mInAnimation by lazy {
        val animation = AnimationUtils.loadAnimation(context, R.anim.storebuy_sku_in)
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation) {
            }

            // The view starts GONE, so it becomes visible only when the in-animation begins.
            override fun onAnimationStart(animation: Animation) {
                visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animation) {
            }
        })
        animation
    }
    private val mOutAnimation by lazy {
        val animation = AnimationUtils.loadAnimation(context, R.anim.storebuy_sku_out)
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation) {
            }

            override fun onAnimationStart(animation: Animation) {
            }

            // GONE rather than INVISIBLE, so the hidden card takes no layout space.
            override fun onAnimationEnd(animation: Animation) {
                visibility = View.GONE
            }
        })
        animation
    }

    private val quantityIncreases by lazy {
        findViewById<ImageView>(R.id.increase_quantity_imageview).clicks()
                .compose(RxUtil.singleClick())
                .switchMap {
                    mSku?.let {
                        // Example: skuNum 2, step 1, max 3 gives 3, which is sent; at skuNum 3 it
                        // gives 4 > 3, so a warning toast shows and nothing is sent.
                        val quantity = it.skuNum + it.stepBuyUnitNum
                        if (quantity > it.maxBuyUnitNum) {
                            (context as BaseActivity<*>).toast(context.getString(R.string.toast_add_cart_max, it.maxBuyUnitNum), TOAST_TYPE_WARNING)
                            Observable.empty<Nothing>()
                        } else {
                            // switchMap drops the pending response of an earlier click when a
                            // newer click arrives.
                            ApiFactory.getInstance().updateStoreBuyCart(StoreBuyUpdateItem(it.skuId, quantity, it.lineNum.toInt()))
                        }
                    } ?: Observable.empty()
                }
    }

    private val quantityDecreases by lazy {
        findViewById<ImageView>(R.id.decrease_quantity_imageview).clicks()
                .compose(RxUtil.singleClick())
                .switchMap {
                    mSku?.let {
                        // Example: skuNum 2, step 1, start 1 gives 1, which is sent; at skuNum 1
                        // it gives 0 < 1, so a warning toast shows instead.
                        val quantity = it.skuNum - it.stepBuyUnitNum
                        if (quantity < it.startBuyUnitNum) {
                            (context as BaseActivity<*>).toast(context.getString(R.string.toast_add_cart_min, it.startBuyUnitNum), TOAST_TYPE_WARNING)
                            Observable.empty<Nothing>()
                        } else {
                            ApiFactory.getInstance().updateStoreBuyCart(StoreBuyUpdateItem(it.skuId, quantity, it.lineNum.toInt()))
                        }
                    } ?: Observable.empty()
                }
    }

    /**
     * Lazy, so the button streams are first subscribed when init merges this stream with
     * mSetSubject.
     */
    private val quantityChanges by lazy {
        Observable.merge(quantityIncreases, quantityDecreases)
                .switchMap {
                    // The body of the update response is not checked; any emission leads to a
                    // fresh cart fetch.
                    ApiFactory.getInstance().getStoreBuyCart()
                }
                .switchMap {
                    // A null data toasts the error title and drops the event, so updates() does
                    // not fire and the hide timer is not restarted.
                    it.data?.let { Observable.just(it) }
                            ?: (context as BaseActivity<*>).toast(it.error?.title, TOAST_TYPE_ERROR).run { Observable.empty() }
                }
                .doOnNext {
                    // Only signals; this view does not refresh its own quantity here, updateSku
                    // must be called with the new list.
                    mUpdateSubject.onNext(Unit)
                }
    }

    init {
        orientation = LinearLayout.VERTICAL
        LinearLayout.inflate(context, R.layout.storebuy_sku_layout, this)

        // Hidden until setSku runs the in-animation.
        visibility = View.GONE

        // swiping down far enough dismisses the view
        this.touches {
            when (it.action) {
                MotionEvent.ACTION_DOWN -> {
                    mDownY = it.y
                }
                MotionEvent.ACTION_UP -> {
                    // mThreshold is declared below init, but it is read only inside touch
                    // callbacks, after construction has finished.
                    if (it.y - mDownY > mThreshold) {
                        startAnimation(mOutAnimation)
                    }
                }
            }
            // Consuming ACTION_DOWN is what lets this view receive the matching ACTION_UP.
            true
        }.to(RxUtil.autoDispose(context as LifecycleOwner))
                .subscribe {}

        // hide automatically 5 seconds after the last set or quantity change
        Observable.merge(mSetSubject, quantityChanges)
                .switchMap {
                    // switchMap starts the timer over on each event; for example, a set at 0 s and
                    // a quantity change at 3 s hide the card at 8 s.
                    Observable.timer(5000, TimeUnit.MILLISECONDS)
                            .compose(RxUtil.getSchedulerComposer())
                }
                .filter { visibility == View.VISIBLE }
                .to(RxUtil.autoDispose(context as LifecycleOwner))
                .subscribe {
                    startAnimation(mOutAnimation)
                }
    }

    private val mThreshold by lazy {
        // 30 dp in pixels, so the swipe distance is the same on any screen density.
        SystemUtil.dip2px(context, 30f)
    }

    fun setSku(sku: StoreBuyCartItem) {
        // The in-animation's start listener makes the view visible.
        startAnimation(mInAnimation)
        mSetSubject.onNext(Unit)
        mSku = sku

        findViewById<SkuImageView>(R.id.sku_image_view).updateImage(sku.logoImage)
        findViewById<TextView>(R.id.sku_name_textview).text = sku.skuName
        // The struck-through base price shows only when it differs from the discount price;
        // INVISIBLE keeps its space, so the layout does not shift.
        findViewById<JdFontTextView>(R.id.base_price_textview).visibility =
                if (sku.basePrice == sku.discountPrice) View.INVISIBLE else View.VISIBLE
        findViewById<JdFontTextView>(R.id.base_price_textview).paintFlags =
                Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        findViewById<JdFontTextView>(R.id.base_price_textview).text = context.getString(R.string.common_price, CommonUtil.makePrice(sku.basePrice))
        findViewById<SkuPriceTextView>(R.id.sku_price_view).updatePrice(sku.discountPrice)
        updateQuantity(sku)
    }

    /**
     * At a limit the button is only drawn as disabled; its clicks still arrive and are rejected
     * with a toast by the streams above.
     */
    private fun updateQuantity(sku: StoreBuyCartItem) {
        findViewById<TextView>(R.id.quantity_textview).text = sku.skuNum.toString()

        if (sku.skuNum > sku.startBuyUnitNum) {
            findViewById<ImageView>(R.id.decrease_quantity_imageview).setImageResource(R.drawable.product_decrease_default_background)
        } else {
            findViewById<ImageView>(R.id.decrease_quantity_imageview).setImageResource(R.drawable.product_decrease_disabled_background)
        }
        if (sku.skuNum < sku.maxBuyUnitNum) {
            findViewById<ImageView>(R.id.increase_quantity_imageview).setImageResource(R.drawable.product_increase_default_background)
        } else {
            findViewById<ImageView>(R.id.increase_quantity_imageview).setImageResource(R.drawable.product_increase_disabled_background)
        }
    }

    /**
     * Finds the shown item by skuId in a fresh cart list; if it is absent, or nothing is shown,
     * nothing changes. Only the quantity and buttons are redrawn, not the name, image or prices.
     */
    fun updateSku(skus: List<StoreBuyCartItem>) {
        skus.firstOrNull { it.skuId == mSku?.skuId }?.let {
            mSku = it
            updateQuantity(it)
        }
    }

    /**
     * Fires after each successful quantity change and cart fetch.
     */
    fun updates(): Observable<Unit> {
        return mUpdateSubject
    }
}
