/*
 * Shows a square SKU image with overlays for stock status, a promotion badge, a gift label and the
 * fresh and global flags. Every method writes through one inflated binding. The out-of-stock
 * view's size is computed once, after the first global layout, from the measured width and a
 * margin read from XML attributes. Callers then drive the view through updateImage, updateStatus
 * and showPromo. updateStatus hides its views and showPromo decides the container's visibility, so
 * a reused view keeps no stale status or badge. showGlobalFlag reads the fresh flag's visibility,
 * so showFreshFlag must be called before it.
 */
package com.jd.mca.widget.sku

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.LifecycleOwner
import com.jakewharton.rxbinding4.view.globalLayouts
import com.jd.mca.R
import com.jd.mca.api.entity.AggregateSku
import com.jd.mca.databinding.SkuImageLayoutBinding
import com.jd.mca.util.ImageUtil
import com.jd.mca.util.RxUtil
import com.jd.mca.util.SystemUtil
import com.jd.mca.widget.layout.SquareLayout
import com.luck.picture.lib.tools.ScreenUtils

/**
 *  Description：统一处理SKU图片显示，包括sku商品的流程状态，如：预售、即将售罄、无货
 */
class SkuImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
                                             defStyleRes: Int = 0) : SquareLayout(context, attrs, defStyleAttr, defStyleRes) {
    /**
     * Inflated directly into this view; every other method reaches the child views through it.
     */
    private val mBinding: SkuImageLayoutBinding = SkuImageLayoutBinding.inflate(LayoutInflater.from(context), this)
    var outStockMargin = 0

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.SkuImageView)
        // Falls back to 0 when the attribute is absent; updateStockView later replaces 0 with
        // 15dp.
        outStockMargin = array.getDimension(R.styleable.SkuImageView_outofStockMargin, ScreenUtils.dip2px(context, 0f).toFloat()).toInt()
        array.recycle()


        // Only the first layout pass is handled, since width is 0 before it, so later width
        // changes do not resize the stock view; the subscription is disposed with the lifecycle of
        // the hosting context, which must be a LifecycleOwner.
        globalLayouts().take(1)
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {
                updateStockView()
            } //等待布局完成，防止获取不到宽度
    }

    private fun updateStockView() {
        if (outStockMargin == 0) {
            outStockMargin = SystemUtil.dip2px(context, 15f)
        }
        // Example at density 2 with a 300px width and the default margin: 15dp is 30px, so size is
        // 300 - 60 = 240px, which is then clamped to 88dp = 176px; the stock view is kept square.
        var size = width - outStockMargin * 2
        val maxSize = SystemUtil.dip2px(context ,88f)
        if (size > maxSize) {
            size = maxSize
        }
        mBinding.stockView.updateLayoutParams {
            width = size
            height = size
        }
    }

    /**
     * A null or empty URL shows the placeholder drawable; the gift label is set independently of
     * the image.
     */
    fun updateImage(imgUrl: String?, prefix: Boolean = false,isGift: Boolean = false) {
        mBinding.skuGiftLabel.visibility = if (isGift) View.VISIBLE else View.GONE
        if (imgUrl.isNullOrEmpty()) {
            mBinding.skuImageview.setImageResource(R.drawable.product_image_placeholder)
        } else {
            val finalUrl =
                when {
                    // With prefix true, a path that does not start with http is appended to a
                    // fixed image host path; otherwise the URL is used unchanged.
                    !prefix || imgUrl.startsWith("http") -> imgUrl
                    else -> "https://img.cdn.example/n1/$imgUrl"
                }
            ImageUtil.loadImage(mBinding.skuImageview, finalUrl, R.drawable.product_image_placeholder)
        }
    }

    fun updateStatus(stock: Int, checkStock: Boolean = false, showOutOfStock: Boolean = false,
                     noticeMsg: String = context.resources.getString(R.string.common_sku_out_of_stock),
                     isForceShowFlowView: Boolean = false) {
        // All status views are hidden first; this method never shows the presale view again.
        mBinding.stockCountTextview.visibility = View.GONE
        mBinding.saleOutLabel.visibility = View.GONE
        mBinding.presaleTextview.visibility = View.GONE

        // Forcing the flow view shows noticeMsg regardless of stock; otherwise the sold-out label
        // needs showOutOfStock and a stock below 1.
        if ((showOutOfStock && stock < 1) || isForceShowFlowView) {
            mBinding.saleOutLabel.visibility = View.VISIBLE
            mBinding.stockView.text = noticeMsg
        } else {
            mBinding.saleOutLabel.visibility = View.GONE
            // A low-stock count appears only for 1 to 9 items when checkStock is set, e.g. stock 5
            // shows the count and stock 10 shows nothing.
            if (checkStock && stock in 1..9) {
                mBinding.stockCountTextview.visibility = View.VISIBLE
                mBinding.stockCountTextview.text = context.getString(R.string.product_detail_stock, stock)
            }
        }
    }

    /**
     * 判断是否有差异化促销可以显示，如果没有主动隐藏容器，否则显示角标
     * @param showPromotion Boolean 是否展示
     * @param sku AggregateSku 商品对象
     * @param isBig Boolean 是否是大图布局
     */
    fun showPromo(showPromotion: Boolean, sku: AggregateSku, isBig: Boolean = true) {
        //区分卖完
        if (sku.stock > 0) {
            // In stock: full opacity and the promo background; sold out (stock 0 or less): half
            // opacity on a white background.
            mBinding.llPromoContainer.alpha = 1f
            mBinding.llPromoContainer.setBackgroundResource(R.drawable.bg_home_product_promo)
        } else {
            mBinding.llPromoContainer.alpha = 0.5f
            mBinding.llPromoContainer.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
        }

        if (showPromotion && !sku.promoList.isNullOrEmpty()) {
            //优先寻找差异化促销氛围
            var skuPromo = sku.promoList.firstOrNull { it.promoType != -1 }
            // Only promos whose type is not -1 are considered; the text is the title if present,
            // else the icon text for the big layout or the simple description otherwise.
            val solidString = if (skuPromo != null) {
                when {
                    !skuPromo.promoTitle.isNullOrEmpty() -> skuPromo.promoTitle
                    isBig -> skuPromo.promoIconText
                    else -> skuPromo.promoSimpleDesc
                }
            }else{
                null
            }

            // An empty chosen text hides the container even when a promo was found, e.g. a big
            // layout with no title and an empty icon text.
            if (!solidString.isNullOrEmpty()) {
                mBinding.llPromoContainer.visibility = View.VISIBLE
                mBinding.tvPromo.text = solidString

                // The icon is loaded only when text is shown and the promo has an icon image URL.
                if (!skuPromo?.promoIconImg.isNullOrEmpty()) {
                    mBinding.ivFlashSaleIcon.visibility = View.VISIBLE
                    ImageUtil.loadImage(mBinding.ivFlashSaleIcon, skuPromo?.promoIconImg)
                } else {
                    mBinding.ivFlashSaleIcon.visibility = View.GONE
                }
            } else {
                mBinding.llPromoContainer.visibility = View.GONE
            }
        } else {
            mBinding.llPromoContainer.visibility = View.GONE
        }
    }

    fun showFreshFlag(isShow: Boolean) {
        mBinding.ivFreshFlag.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    fun hasShowFreshFlag(hasShow: Boolean) {
        mBinding.ivFreshFlag.visibility = if (hasShow) View.VISIBLE else View.GONE
    }

    /**
     * Shown only while the fresh flag is gone, so the two flags are not shown together when this
     * is called after showFreshFlag.
     */
    fun showGlobalFlag(isShow: Boolean) {
        mBinding.ivGlobalFlag.visibility =
            if (isShow && mBinding.ivFreshFlag.visibility == View.GONE) View.VISIBLE else View.GONE
    }
}
