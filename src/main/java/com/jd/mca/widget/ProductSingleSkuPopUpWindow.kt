/*
 * Shows a full-screen popup for a single product, with its image, title and price and an
 * add-to-cart button. showSingleProduct stores the SKU in mSku and fills the views. The click
 * streams set up in init read mSku, so the cart and image taps do nothing until a SKU has been
 * shown. Each action sends an analytics event whose name depends on whether pageId is
 * "specialpage". Each action that closes the popup also calls the host activity's
 * recoverWindowAlpha, undoing the setWindowAlpha call made on show.
 */
package com.jd.mca.widget

import android.content.Context
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.jakewharton.rxbinding4.view.clicks
import com.jd.mca.R
import com.jd.mca.api.ApiFactory
import com.jd.mca.api.entity.AggregateSku
import com.jd.mca.base.BaseActivity
import com.jd.mca.base.BaseAutoDismissPopupWindow
import com.jd.mca.databinding.ProductSingleSkuPopupWindowBinding
import com.jd.mca.util.CartUtil
import com.jd.mca.util.CommonUtil
import com.jd.mca.util.ImageUtil
import com.jd.mca.util.ProductUtil
import com.jd.mca.util.PromotionUtil
import com.jd.mca.util.RxUtil
import com.jd.mca.util.SystemUtil
import com.jd.mca.util.firebase.FirebaseAnalyticsUtil
import com.jd.mca.util.jd.JDAnalytics
import io.reactivex.rxjava3.core.Observable

/**
 * 单规格商品弹窗
 */
class ProductSingleSkuPopUpWindow(
    private val context: Context,
    private val pageId: String
) :
    BaseAutoDismissPopupWindow(context) {
    private val viewBinding = ProductSingleSkuPopupWindowBinding.inflate(
        LayoutInflater.from(context)
    )
    /**
     * Null until showSingleProduct runs, and replaced on each later call.
     */
    private var mSku: AggregateSku? = null

    init {
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT
        contentView = viewBinding.root
        isFocusable = true
        isTouchable = true
        isOutsideTouchable = true
        // Gives the popup a transparent background so the full-screen root does not paint over the
        // page behind.
        setBackgroundDrawable(ColorDrawable(0))
        this.animationStyle = R.style.BottomAnimation
        viewBinding.singleProductImage.apply {
            val lp = layoutParams
            // Setting the height to the screen width, on a view that spans the screen, makes the
            // image area square.
            lp.height = SystemUtil.getScreenWidth(context)
            layoutParams = lp
        }

        // The content root fills the whole popup, so a tap on the backdrop closes it the same way
        // as the close icon.
        Observable.merge(
            viewBinding.root.clicks(),
            viewBinding.closeImageview.clicks()
        )
            .compose(RxUtil.singleClick())
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {
                JDAnalytics.trackEvent(
                    pageId,
                    if (pageId == "specialpage") "mca_specialpage_variations_Click_close" else "mca_flash_variations_Click_close",
                    mapOf("skuID" to mSku?.skuId.toString())
                )
                dismiss()
                (context as? BaseActivity<*>)?.recoverWindowAlpha()
            }
        viewBinding.btnProductCartConfirm.clicks()
            .compose(RxUtil.singleClick())
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {
                // The quantity sent is the SKU's minimum purchase unit, converted to Int.
                mSku?.let { sku ->
                    ApiFactory.getInstance().addCart(sku.skuId, sku.startBuyUnitNum.toInt())
                        .doOnNext {
                            // Sent for every add-to-cart response, whether it succeeded or not.
                            JDAnalytics.trackEvent(
                                pageId,
                                if (pageId == "specialpage") "mca_specialpage_variations_Click_addtocart" else "mca_flash_variations_Click_addtocart",
                                mapOf(
                                    "skuID" to sku.skuId.toString(),
                                    "num" to sku.startBuyUnitNum.toInt()
                                )
                            )
                            // Only a response whose success is exactly true is reported to
                            // Firebase; false and null are both skipped.
                            if (it.success == true) {
                                FirebaseAnalyticsUtil.trackAddToCart(sku,sku.startBuyUnitNum.toInt())
                            }
                        }
                        .to(RxUtil.autoDispose(context as LifecycleOwner))
                        .subscribe { result ->
                            CartUtil.showAddToast(result, this.context)
                        }
                }
            }

        viewBinding.singleProductImage.clicks()
            .compose(RxUtil.singleClick())
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {
                mSku?.let {
                    JDAnalytics.trackEvent(
                        pageId,
                        if (pageId == "specialpage") "mca_specialpage_Click_detail" else "mca_flash_Click_detail",
                        mapOf("skuID" to mSku?.skuId.toString())
                    )
                    // The popup closes only after navigation starts, and only when a SKU is set.
                    ProductUtil.jumpProductDetail(it.skuId, it.skuName, it.thumbnail)
                    dismiss()
                    (context as? BaseActivity<*>)?.recoverWindowAlpha()
                }
            }
    }

    fun showSingleProduct(parent: View, sku: AggregateSku) {
        mSku = sku
        // Out of stock (zero or negative) or off the shelf disables the add-to-cart button.
        if (sku.stock <= 0 || !sku.onShelf) {
            viewBinding.btnProductCartConfirm.isEnabled = false
        }
        // An active flash promotion takes precedence over sku.price for the shown price.
        val flashPromoActive = PromotionUtil.getFlashPromo(sku.promoList)
        ImageUtil.loadImageBackground(viewBinding.singleProductImage, sku.midImg)
        if (null != flashPromoActive) {
            viewBinding.productPriceTextview.visibility = View.VISIBLE
            viewBinding.noPriceTextview.visibility = View.GONE
            viewBinding.productPriceTextview.updatePrice(flashPromoActive.amount)
            // The struck-through base price is hidden when it equals the shown price. For example,
            // base 10 with flash amount 8 shows both prices, while base 8 with amount 8 shows only
            // one.
            viewBinding.basePriceTextview.visibility =
                if (sku.basePrice == flashPromoActive.amount) View.GONE else View.VISIBLE
        } else {
            if (null != sku.price) {
                viewBinding.productPriceTextview.visibility = View.VISIBLE
                viewBinding.noPriceTextview.visibility = View.GONE
                viewBinding.productPriceTextview.updatePrice(sku.price)
                viewBinding.basePriceTextview.visibility =
                    if (sku.basePrice == sku.price) View.GONE else View.VISIBLE
            } else {
                // With no promotion and no price, a placeholder replaces both price views.
                viewBinding.basePriceTextview.visibility = View.GONE
                viewBinding.productPriceTextview.visibility = View.GONE
                viewBinding.noPriceTextview.visibility = View.VISIBLE
            }
        }
        // These flags and the text are set even when the view is hidden, so it is ready if a later
        // call makes it visible.
        viewBinding.basePriceTextview.paintFlags =
            Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        viewBinding.basePriceTextview.text = context.getString(
            R.string.common_price,
            CommonUtil.makePrice(
                sku.basePrice
            )
        )
        viewBinding.productTitleView.text = sku.skuName

        (context as? BaseActivity<*>)?.setWindowAlpha()
        // Anchored at the top with zero offsets, because the popup already fills the screen.
        showAtLocation(parent, Gravity.TOP, 0, 0)
        update()
    }
}
