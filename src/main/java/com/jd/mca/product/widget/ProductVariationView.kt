/*
 * Shows a rounded, horizontal card describing the current SKU's sale attributes and quantity, and
 * opens a variation popup to change them. update() stores the SKU in mSku, forwards it to the
 * popup and decides whether the card is shown. The click handler and showPopup() both read mSku to
 * open the popup. Selections, quantity changes, cart adds and sold-out subscriptions from the
 * popup are passed out through this view's observables. The hosting context must be a
 * LifecycleOwner and a BaseActivity.
 */
package com.jd.mca.product.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.jakewharton.rxbinding4.view.clicks
import com.jd.mca.R
import com.jd.mca.api.entity.AggregateSku
import com.jd.mca.base.BaseActivity
import com.jd.mca.util.RxUtil
import com.jd.mca.util.jd.JDAnalytics
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.subjects.PublishSubject

class ProductVariationView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Built lazily, but first used in init, so it is created during construction. On each
     * dismissal it restores the window alpha, then relays the emitted SKU to skuIdChanges()
     * subscribers.
     */
    private val mVariationPopupWindow by lazy {
        ProductVariationPopupWindow(context, "goodsdetail").apply {
            windowDismiss().compose(RxUtil.getSchedulerComposer()).to(RxUtil.autoDispose(context as LifecycleOwner)).subscribe {
                (context as BaseActivity<*>).recoverWindowAlpha()
                mSkuIdSubject.onNext(it)
            }
        }
    }

    private val mShowPopSubject: PublishSubject<Long> = PublishSubject.create()
    private val mSkuIdSubject: PublishSubject<AggregateSku> = PublishSubject.create()

    /**
     * Null until update() runs; both popup triggers then pass skuId 0.
     */
    private var mSku: AggregateSku? = null

    private val mSaleAttrSubject: PublishSubject<String> = PublishSubject.create()

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL

        background = ContextCompat.getDrawable(context, R.drawable.common_white_corner_12_background)

        LinearLayout.inflate(context, R.layout.product_variation_layout, this)
        // Stays invisible until update() sets it to VISIBLE or GONE.
        visibility = View.INVISIBLE

        val owner = context as LifecycleOwner

        mVariationPopupWindow.offShelfViews().compose(RxUtil.getSchedulerComposer()).to(RxUtil.autoDispose(owner)).subscribe {
            mVariationPopupWindow.dismiss()
        }

        clicks().compose(RxUtil.singleClick()).to(RxUtil.autoDispose(owner)).subscribe {
            JDAnalytics.trackEvent("goodsdetail", "mca_goodsdetail_Click_variations", mapOf("skuID" to "${mSku?.skuId}"))
            mVariationPopupWindow.showMiniSku(this, context, mSku?.skuId ?: 0L)
        }

        mShowPopSubject.compose(RxUtil.getSchedulerComposer()).to(RxUtil.autoDispose(owner)).subscribe {
            // The first id comes from mSku; the id passed to showPopup() is the extra argument.
            mVariationPopupWindow.showMiniSku(this, context, mSku?.skuId ?: 0L, it)
        }

        // Emits only after both a sale attribute and a quantity have arrived, then again on every
        // new value from either. For example, "Red, M" with quantity 2 picks the plural form for 2
        // and formats it with "Red, M" and 2.
        Observable.combineLatest(mSaleAttrSubject, mVariationPopupWindow.quantityChanges(), BiFunction<String, Int, Pair<String, Int>> { t1, t2 -> Pair(t1, t2) }).compose(RxUtil.getSchedulerComposer()).to(RxUtil.autoDispose(owner)).subscribe {
            val description = resources.getQuantityString(R.plurals.product_detail_variation_desc, it.second, it.first, it.second)
            findViewById<TextView>(R.id.variation_desc_textview).text = description
        }
    }

    fun update(sku: AggregateSku) {
        mSku = sku
        mVariationPopupWindow.update(sku)

        // A null spuSaleAttrInfo or an empty list hides the card. No attribute is emitted, so the
        // description keeps its previous text.
        if (sku.spuSaleAttrInfo?.colorSizeInfos.isNullOrEmpty()) {
            visibility = View.GONE
        } else {
            visibility = View.VISIBLE
            mSaleAttrSubject.onNext(sku.spuSaleAttrInfo?.currentSkuSaleAttr ?: "")
        }
    }

    fun updateSubscription() {
        mVariationPopupWindow.updateSubscription()
    }

    /**
     * Routed through a subject so the popup is shown on the scheduler set by getSchedulerComposer().
     */
    fun showPopup(skuId: Long) {
        mShowPopSubject.onNext(skuId)
    }

    /**
     * Emits the SKU from each popup dismissal.
     */
    fun skuIdChanges(): Observable<AggregateSku> {
        return mSkuIdSubject
    }

    fun quantityChanges(): Observable<Int> {
        return mVariationPopupWindow.quantityChanges()
    }

    fun cartAdds(): Observable<Pair<AggregateSku, Int>> {
        return mVariationPopupWindow.cartAdds()
    }

    fun soldOutSubscribes(): Observable<AggregateSku> {
        return mVariationPopupWindow.soldOutSubscribes()
    }
}
