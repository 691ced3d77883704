/*
 * Renders a product's basic block (name, ad words, stock warning, price, reviews, pre-sale or
 * restock tips, delivery address, color strip and promotion chips) from one AggregateSku. update()
 * is the entry point: it runs the sku through ProductUtil.makeSpuSaleAttr, keeps the result in
 * mSku, then calls each private updater in turn. The countdown handler later reads mSku again to
 * choose a price block once the flash countdown ends. Review and color taps reach callers through
 * two PublishSubjects, and the promotion row opens a lazily created popup. The hosting context
 * must be a LifecycleOwner, because every Rx chain casts it for autoDispose, and promotion popups
 * also cast it to BaseActivity.
 */
package com.jd.mca.product.widget

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseViewHolder
import com.google.gson.Gson
import com.jakewharton.rxbinding4.view.clicks
import com.jd.mca.address.widget.AddressHomePopupWindow
import com.jd.mca.api.entity.AggregateSku
import com.jd.mca.api.entity.CouponEntity
import com.jd.mca.api.entity.ReviewSummaryEntity
import com.jd.mca.api.entity.SaleAttrInfo
import com.jd.mca.api.entity.SkuCouponForAnalytics
import com.jd.mca.api.entity.SkuPromo
import com.jd.mca.api.entity.SkuPromoForAnalytics
import com.jd.mca.api.entity.SkuSpecEntity
import com.jd.mca.base.BaseActivity
import com.jd.mca.base.RxBaseQuickAdapter
import com.jd.mca.databinding.ItemProductColorBinding
import com.jd.mca.databinding.ItemProductSpecBinding
import com.jd.mca.databinding.ProductBasicLayoutBinding
import com.jd.mca.R
import com.jd.mca.review.widget.ReviewStarType
import com.jd.mca.review.widget.ReviewStarView
import com.jd.mca.search.SearchResultActivity
import com.jd.mca.util.AddressUtil
import com.jd.mca.util.CommonUtil
import com.jd.mca.util.ImageUtil
import com.jd.mca.util.ProductUtil
import com.jd.mca.util.PromotionUtil
import com.jd.mca.util.RxUtil
import com.jd.mca.util.SystemUtil
import com.jd.mca.util.jd.JDAnalytics
import com.jd.mca.widget.layoutmanager.CenterLinearLayoutManager
import com.luck.picture.lib.tools.ScreenUtils
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * JvmOverloads generates the one- to four-argument constructors that layout inflation needs.
 * Building the view crashes in init unless the context is a LifecycleOwner.
 */
class ProductBasicView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attributeSet, defStyleAttr, defStyleRes) {

    /**
     * Fires once per single-clicked tap on the review row. Callers get it through
     * reviewListCalls(), and being a PublishSubject it delivers only taps made after they
     * subscribe.
     */
    private val mShowReviewListSubject = PublishSubject.create<Unit>()

    /**
     * Carries the realSkuId of a tapped color item to subscribers of onSaleAttrsClick(). Items
     * whose realSkuId is null emit nothing.
     */
    private val mSaleAttrsSubject = PublishSubject.create<Long>()

    /**
     * The normalized sku from the last update() call. It stays null until the first update, so
     * readers use safe calls.
     */
    private var mSku: AggregateSku? = null

    /**
     * Starts empty; updateColor replaces its data on every update.
     */
    private val mColorAdapter by lazy { ColorAdapter(emptyList()) }

    /**
     * Attached to the spec list in init with an empty list.
     */
    private val mSpecAdapter by lazy { SpecAdapter(emptyList()) }

    /**
     * Used as an effectively unlimited line count once the user expands the name.
     */
    private val mContentMaxLines = 999
    /**
     * Collapsed line count for the name. updateDesc shows the expand switch only while maxLines
     * still equals this value.
     */
    private val mDefaultMaxLines = 2

    /**
     * Built on the first address tap and reused afterwards.
     */
    private val addressWindow by lazy {
        AddressHomePopupWindow(context)
    }

    private lateinit var mBinding: ProductBasicLayoutBinding

    /**
     * The binding inflates straight into this layout (attachToRoot is true). INVISIBLE keeps the
     * block's space reserved but blank until update() fills it.
     */
    init {
        orientation = VERTICAL
        mBinding = ProductBasicLayoutBinding.inflate(LayoutInflater.from(context), this, true)
        visibility = View.INVISIBLE

        mBinding.colorRecyclerview.layoutManager =
            CenterLinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        mBinding.colorRecyclerview.adapter = mColorAdapter

        mBinding.specRecyclerview.layoutManager =
            LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        mBinding.specRecyclerview.adapter = mSpecAdapter

        mBinding.skuNameTextview.maxLines = mDefaultMaxLines

        // The size check drops a tap whose position no longer exists because setNewData replaced
        // the list in the meantime. The scheduler composer moves handling to the thread RxUtil
        // picks before the analytics event is sent.
        mColorAdapter.itemClicks()
            .compose(RxUtil.singleClick())
            .compose(RxUtil.getSchedulerComposer())
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe { position ->
                if (mColorAdapter.data.size > position) {
                    mColorAdapter.data[position].realSkuId?.let {
                        val selectSkuId = it
                        JDAnalytics.trackEvent(
                            "goodsdetail",
                            "mca_goodsdetail_Click_spu_belt",
                            mapOf(
                                "skuID" to mSku?.skuId.toString(),
                                "select_skuID" to selectSkuId.toString(),
                                "positionNumber" to position.toString()
                            )
                        )
                        mSaleAttrsSubject.onNext(selectSkuId)
                    }
                }
            }

        // When the flash countdown ends, the flash block is hidden and the stored sku decides the
        // fallback. The new-user block is filled again from mSku; otherwise the regular price row
        // is shown and its negative top margin is reset.
        mBinding.flashLayout.countdownView.countdownDones()
            .compose(RxUtil.getSchedulerComposer())
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {
                mBinding.flashLayout.flashLayout.visibility = View.GONE
                if (mSku?.newUserPrice == true) {
                    mBinding.newUserLayout.newUserLayout.visibility = View.VISIBLE
                    mBinding.newUserLayout.productBasicNewUserPrice.updatePrice(mSku?.price)
                    // A strikethrough base price appears only when it differs from the sale price.
                    // The two values are compared as strings, so "9.99" versus "9.99" hides it.
                    mBinding.newUserLayout.newUserBasePriceTextview.visibility =
                        if (mSku?.basePrice != mSku?.price) View.VISIBLE else View.GONE
                    mBinding.newUserLayout.newUserBasePriceTextview.paintFlags =
                        Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
                    mBinding.newUserLayout.newUserBasePriceTextview.text =
                        context.getString(
                            R.string.common_price,
                            CommonUtil.makePrice(mSku?.basePrice)
                        )
                } else {
                    mBinding.priceLayout.visibility = View.VISIBLE
                    updateBasicLayout()
                }
            }

        // Each single-clicked tap on the review row emits once. updateReviewSummary decides
        // whether the row is clickable at all.
        mBinding.reviewLayout.clicks()
            .compose(RxUtil.singleClick())
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {
                mShowReviewListSubject.onNext(Unit)
            }

        // Dims the window first, refreshes the address list, then centers the popup over the whole
        // window, anchored only to get a window token.
        mBinding.clAddress.clicks()
            .compose(RxUtil.singleClick())
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {
                (context as? BaseActivity<*>)?.setWindowAlpha()
                addressWindow.updateAddresses()
                addressWindow.showAtLocation(mBinding.clAddress, Gravity.CENTER, 0, 0)
                addressWindow.update()
            }
    }

    /**
     * In flash mode the basic layout gets a top margin of -15dp, converted to pixels (for example
     * -45 px at density 3.0), so it overlaps the flash banner. Otherwise the margin is 0.
     */
    private fun updateBasicLayout(isFlash: Boolean = false) {
        mBinding.productBasicLayoutBasicLayout.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            topMargin = if (isFlash) -ScreenUtils.dip2px(context, 15.0f) else 0
        }
    }

    /**
     * Shows the view, then refreshes every section from the normalized sku. updatePromotionView
     * runs before updatePromotionPopwindow, and all sections read the same mSku snapshot.
     */
    fun update(sku: AggregateSku) {
        visibility = View.VISIBLE
        mSku = ProductUtil.makeSpuSaleAttr(sku)
        mSku?.run {
            updateColor(this)
            updateDesc(this.skuName, this.adWords)
            updateStock(this.stock)
            updatePrice(
                this.basePrice,
                this.price,
                this.saved,
                PromotionUtil.getFlashPromo(this.promoList),
                this.newUserPrice,
                this.valueAddedTax,
            )
            updateReviewSummary(reviewSummary)
            updateTimeDescAndPreSale(
                deliveryTimeDesc,
                preSale,
                this.expectedInStoreTitle,
                this.expectedInStoreDate
            )
            updatePromotionView(this)
            updatePromotionPopwindow(this)
            updateAddressView(this.deliveryTimeDesc, this.deliveryTimeColorText)
        }
    }

    /**
     * Sets the delivery label from the first non-empty source in this order: county plus zip, zip,
     * county, saved address title, first line of the current location, then a prompt string. For
     * example, county "Springfield" and zip "12345" give "Springfield, 12345".
     */
    private fun updateAddressView(desc: String?, colorDesc: String?) {
        val address = AddressUtil.getCurrentDeliveryAddress(context)
        val locationAddress = CommonUtil.getLocation()?.address
        val zipCode = address?.zipCode
        val countyName = address?.countyName

        val currentAddress = when {
            !zipCode.isNullOrEmpty() && !countyName.isNullOrEmpty() -> {
                "$countyName, $zipCode"
            }

            !zipCode.isNullOrEmpty() -> {
                zipCode
            }

            !countyName.isNullOrEmpty() -> {
                countyName
            }

            address?.title.isNullOrEmpty().not() -> {
                address?.title
            }

            locationAddress?.getAddressLine(0)
                .isNullOrEmpty()
                .not() -> {
                locationAddress?.getAddressLine(0)
            }

            else -> {
                context.getString(R.string.address_home_pop_select_address)
            }
        }
        mBinding.tvAddress.text = currentAddress
        if (!desc.isNullOrEmpty()) {
            mBinding.tvDeliverPromise.visibility = View.VISIBLE
            // The first occurrence of colorDesc inside desc is made bold and green. For example,
            // desc "Arrives in 2 days" with colorDesc "2 days" styles characters 11 to 17.
            val contentSpan = SpannableStringBuilder(desc)
            if (!colorDesc.isNullOrEmpty()) {
                val index = desc.indexOf(colorDesc)
                contentSpan.setSpan(
                    StyleSpan(Typeface.BOLD),
                    index,
                    index + colorDesc.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                contentSpan.setSpan(
                    ForegroundColorSpan(context.getColor(R.color.color_009432)),
                    index,
                    index + colorDesc.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            mBinding.tvDeliverPromise.text = contentSpan
        } else {
            mBinding.tvDeliverPromise.visibility = View.GONE
        }
    }

    /**
     * Pre-sale takes precedence: it shows the pre-sale tip and always hides the restock tip. The
     * pre-sale text keeps its previous value when desc is null.
     */
    private fun updateTimeDescAndPreSale(
        desc: String?,
        preSale: Boolean,
        stockTitle: String?,
        stockDate: String?
    ) {
        if (preSale) {
            mBinding.skuPreSaleLayout.visibility = View.VISIBLE
            mBinding.tvOutOfStockTimeTips.visibility = View.GONE
            desc?.let {
                mBinding.skuPreSaleTip.text = it
            }
        } else {
            mBinding.skuPreSaleLayout.visibility = View.GONE
            if (!stockTitle.isNullOrEmpty() || !stockDate.isNullOrEmpty()) {
                mBinding.tvOutOfStockTimeTips.visibility = View.VISIBLE
                // Picks the restock text from whichever parts are present. With both parts they go
                // into the formatted string, with only one that part is shown as is, and with
                // neither the line is hidden.
                val timeShowDate = if (!stockTitle.isNullOrEmpty()) {
                    if (!stockDate.isNullOrEmpty()) {
                        context.getString(R.string.product_detail_stock_tips, stockTitle, stockDate)
                    } else {
                        stockTitle
                    }
                } else {
                    stockDate
                }
                mBinding.tvOutOfStockTimeTips.text = timeShowDate
            } else {
                mBinding.tvOutOfStockTimeTips.visibility = View.GONE
            }
        }
    }

    /**
     * Shows the color strip only when ProductUtil returns items. After 150 ms it scrolls to the
     * first selected item, giving the new data time to lay out, and any exception there is
     * ignored.
     */
    private fun updateColor(sku: AggregateSku) {
        val list = ProductUtil.getSpuAttrWhitImage(sku)
        mBinding.colorLayout.visibility = if (list.isEmpty()) GONE else VISIBLE
        mColorAdapter.setNewData(list)
        mBinding.colorRecyclerview.postDelayed({
            try {
                val index = list.indexOfFirst {
                    it.isSelected
                }
                if (index > -1) {
                    mBinding.colorRecyclerview.smoothScrollToPosition(index)
                }
            } catch (e: Exception) {
            }
        }, 150)
    }

    private fun updateDesc(name: String?, adWords: String?) {
        mBinding.skuNameTextview.text = name
        // Overflow is checked right after the text is set. The switch shows only while the name is
        // still collapsed, so a name that was already expanded keeps it hidden.
        if (mBinding.skuNameTextview.isOverFlowed &&
            mBinding.skuNameTextview.maxLines == mDefaultMaxLines
        ) {
            mBinding.skuNameSwitch.visibility = View.VISIBLE
        } else {
            mBinding.skuNameSwitch.visibility = View.GONE
        }
        // Tapping an overflowing name expands it to mContentMaxLines and hides the switch. The
        // filter ignores taps on a name that fits.
        mBinding.skuNameTextview.clicks()
            .compose(RxUtil.singleClick())
            .filter { mBinding.skuNameTextview.isOverFlowed }
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {
                mBinding.skuNameTextview.maxLines = mContentMaxLines
                mBinding.skuNameSwitch.visibility = View.GONE
            }

        if (adWords.isNullOrEmpty()) {
            mBinding.adTextview.visibility = View.GONE
        } else {
            mBinding.adTextview.visibility = View.VISIBLE
            mBinding.adTextview.text = adWords
        }
    }

    /**
     * Shows the low-stock warning only for a stock of 1 through 9. A stock of 0, 10 or more, or a
     * negative value hides it.
     */
    private fun updateStock(stock: Int) {
        val showStockWarning = stock in 1..9
        mBinding.stockTextview.visibility = if (showStockWarning) View.VISIBLE else View.GONE
        if (showStockWarning) {
            mBinding.stockTextview.text =
                mBinding.stockTextview.context.getString(R.string.product_detail_stock, stock)
        }
    }

    /**
     * Shows exactly one of three price blocks: flash when a flash promo exists, else new-user when
     * newUserPrice is true, else the regular price row. Each block also shows its own tax label
     * when valueAddedTax is not empty.
     */
    private fun updatePrice(
        basePrice: String?,
        price: String?,
        saved: String?,
        flashPromo: SkuPromo?,
        newUserPrice: Boolean = false,
        valueAddedTax: String?,
    ) {
        val isFlash = flashPromo != null
        if (isFlash) {
            // The lucky8 flag picks between two logo and background pairs. The rest of the flash
            // layout is the same for both.
            if (flashPromo?.lucky8 == true) {
                mBinding.flashLayout.ivFlashLogo.setImageResource(R.drawable.product_lucky8_logo)
                mBinding.flashLayout.flashLayout.background = context.getDrawable(R.drawable.product_lucky8_background)
            } else {
                mBinding.flashLayout.ivFlashLogo.setImageResource(R.drawable.product_flash_logo)
                mBinding.flashLayout.flashLayout.background = context.getDrawable(R.drawable.product_flash_background_new)
            }
            mBinding.priceLayout.visibility = View.GONE
            mBinding.flashLayout.flashLayout.visibility = View.VISIBLE
            mBinding.newUserLayout.newUserLayout.visibility = View.GONE
            updateBasicLayout(true)
            mBinding.flashLayout.productBasicFlashskuprice.updatePrice(flashPromo?.amount)
            // A missing remaining time starts the countdown at 0.
            mBinding.flashLayout.countdownView.updateTime(flashPromo?.remainingTime ?: 0L)
            // The retail label is hidden when the base price string equals the flash amount.
            mBinding.flashLayout.flashRetailPrice.visibility =
                if (basePrice == flashPromo?.amount) View.GONE else View.VISIBLE
            mBinding.flashLayout.flashBasePriceTextview.paintFlags =
                Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
            mBinding.flashLayout.flashBasePriceTextview.text =
                context.getString(R.string.common_price, CommonUtil.makePrice(basePrice))
            if (valueAddedTax.isNullOrEmpty().not()) {
                mBinding.flashLayout.tvFlashTax.text = valueAddedTax
                mBinding.flashLayout.tvFlashTax.visibility = VISIBLE
            } else {
                mBinding.flashLayout.tvFlashTax.visibility = GONE
            }
        } else {
            mBinding.flashLayout.flashLayout.visibility = View.GONE
            if (newUserPrice) {
                mBinding.priceLayout.visibility = View.GONE
                mBinding.newUserLayout.newUserLayout.visibility = View.VISIBLE
                mBinding.newUserLayout.productBasicNewUserPrice.updatePrice(price)
                mBinding.newUserLayout.newUserBasePriceTextview.visibility =
                    if (basePrice == price) View.GONE else View.VISIBLE
                mBinding.newUserLayout.newUserBasePriceTextview.paintFlags =
                    Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
                mBinding.newUserLayout.newUserBasePriceTextview.text =
                    context.getString(R.string.common_price, CommonUtil.makePrice(basePrice))
            } else {
                mBinding.priceLayout.visibility = View.VISIBLE
                mBinding.newUserLayout.newUserLayout.visibility = View.GONE
                updateBasicLayout()
                // Both the retail label and the struck-through base price are hidden when the base
                // price and the price strings are equal.
                mBinding.retailPriceTextview.visibility =
                    if (basePrice == price) View.GONE else View.VISIBLE
                mBinding.basePriceTextview.visibility =
                    if (basePrice == price) View.GONE else View.VISIBLE
                mBinding.basePriceTextview.paintFlags =
                    Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
                mBinding.basePriceTextview.text =
                    context.getString(R.string.common_price, CommonUtil.makePrice(basePrice))
            }
            if (valueAddedTax.isNullOrEmpty().not()) {
                mBinding.tvTax.text = valueAddedTax
                mBinding.tvTax.visibility = VISIBLE
            } else {
                mBinding.tvTax.visibility = GONE
            }
        }

        // This runs for all three blocks. A null price hides the regular price widget and shows
        // the no-price text, even if the flash block is the one visible.
        if (price != null) {
            mBinding.productBasicSkuprice.visibility = View.VISIBLE
            mBinding.noPriceTextview.visibility = View.GONE
            mBinding.productBasicSkuprice.updatePrice(price)
        } else {
            mBinding.productBasicSkuprice.visibility = View.GONE
            mBinding.noPriceTextview.visibility = View.VISIBLE
        }
    }

    /**
     * A null summary hides the row. A non-null summary shows the row when there is at least one
     * review or noCommentSwitch is true, but the row is clickable only when totalCount is above 0.
     */
    private fun updateReviewSummary(review: ReviewSummaryEntity?) {
        if (review == null) {
            mBinding.reviewLayout.visibility = View.GONE
            mBinding.reviewLayout.isClickable = false
            return
        }

        val noCommentSwitch = review.noCommentSwitch == true
        if (review.totalCount > 0 || noCommentSwitch) {
            mBinding.reviewLayout.visibility = View.VISIBLE
            mBinding.tvReviewAverageScore.visibility = View.VISIBLE
            // A precise score of 0 or below leaves the score text blank, while the stars are still
            // drawn from averageImpreciseScore.
            if (review.averagePreciseScore > 0f) {
                mBinding.tvReviewAverageScore.text = review.averagePreciseScore.toString()
            } else {
                mBinding.tvReviewAverageScore.text = ""
            }
            if (review.totalCount > 0) {
                mBinding.reviewLayout.isClickable = true
                // The plural form is picked by totalCount and wrapped in parentheses. For example,
                // a count of 5 renders as "(" + plural text for 5 + ")".
                mBinding.tvReviewCount.text = "(${
                    resources.getQuantityString(
                        R.plurals.product_detail_review_count,
                        review.totalCount,
                        review.totalCount
                    )
                })"
            } else {
                mBinding.reviewLayout.isClickable = false
                mBinding.tvReviewCount.text = ""
            }

            mBinding.vReviewStar.updateStar(
                review.averageImpreciseScore,
                ReviewStarType.MIDDLE
            )
        } else {
            mBinding.reviewLayout.visibility = View.GONE
            mBinding.reviewLayout.isClickable = false
        }
    }

    /**
     * Each item gets a 12dp left margin at position 0 and 15dp elsewhere. The divider is invisible
     * on the last item only.
     */
    class SpecAdapter(data: List<SkuSpecEntity>) : RxBaseQuickAdapter<SkuSpecEntity, BaseViewHolder>(R.layout.item_product_spec, data) {

        override fun convert(holder: BaseViewHolder, item: SkuSpecEntity) {
            val position = holder.layoutPosition
            getBinding(holder, ItemProductSpecBinding::bind).run {
                root.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    leftMargin = SystemUtil.dip2px(mContext, if (position == 0) 12f else 15f)
                }
                specNameTextview.text = item.attrName
                // Joins the values with "/", so ["S", "M", "L"] becomes "S/M/L". An empty list
                // yields null and clears the text.
                specValueTextview.text = item.attrValNames.reduceOrNull { acc, s -> "$acc/$s" }
                dividerView.visibility =
                    if (position == data.size - 1) View.INVISIBLE else View.VISIBLE
            }
        }
    }

    /**
     * Each item reflects its SaleAttrInfo flags. The wrapper's selected and enabled states follow
     * isSelected and isEnable, and a mask covers disabled items.
     */
    class ColorAdapter(data: List<SaleAttrInfo>) : RxBaseQuickAdapter<SaleAttrInfo, BaseViewHolder>(R.layout.item_product_color, data) {

        var sku: AggregateSku? = null

        override fun convert(holder: BaseViewHolder, item: SaleAttrInfo) {
            val position = holder.layoutPosition
            getBinding(holder, ItemProductColorBinding::bind).run {
                // Only position 0 gets its left margin set, to 10dp; other positions keep whatever
                // margin they already have.
                root.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    if (position == 0) {
                        leftMargin = SystemUtil.dip2px(
                            mContext,
                            10f
                        )
                    }
                }
                colorWrapperLayout.isSelected = item.isSelected
                colorWrapperLayout.isEnabled = item.isEnable
                colorImageview.visibility = View.VISIBLE
                ImageUtil.loadImage(colorImageview, item.imgUrl)
                colorMask.visibility = if (item.isEnable) View.GONE else View.VISIBLE
            }
        }
    }

    /**
     * Exposes the review-tap subject as a read-only Observable.
     */
    fun reviewListCalls(): Observable<Unit> = mShowReviewListSubject

    /**
     * Exposes the chosen color sku ids as a read-only Observable.
     */
    fun onSaleAttrsClick(): Observable<Long> = mSaleAttrsSubject

    /**
     * Lets the caller push a fresh remaining time into the flash countdown without a full
     * update().
     */
    fun updateRemainingTime(remainingTime: Long) {
        mBinding.flashLayout.countdownView.updateTime(remainingTime)
    }

    /**
     * True only while the flash block is visible, which the countdown-done handler ends.
     */
    fun flashIsVisible() = mBinding.flashLayout.flashLayout.visibility == View.VISIBLE

    /**
     * Holds measured widths of the promotion chips in the order their posted callbacks run. It is
     * cleared at the start of each updatePromotionView and read by the delayed trim.
     */
    private val mPromotionViewWidths = mutableListOf<Int>()

    //促销弹出窗
    private val mPromotionPopupWindow by lazy {
        // On dismiss, the window alpha that showPromotionPopupWindow lowered is restored.
        ProductPromotionPopupWindow(context).apply {
            windowDismiss().compose(RxUtil.getSchedulerComposer()).to(RxUtil.autoDispose(context as LifecycleOwner)).subscribe {
                (context as BaseActivity<*>).recoverWindowAlpha()
            }
        }
    }
    /**
     * Holds one analytics entry per coupon from the last updateCoupons call. It is serialized into
     * the promotion-popup event when the promotion row is tapped.
     */
    val extCoupon = ArrayList<SkuCouponForAnalytics>()

    /**
     * Rebuilds the promotion row from PromotionUtil.getValidPromos: one chip per promo, then a
     * trim 200 ms later that drops the chips that do not fit.
     */
    private fun updatePromotionView(sku: AggregateSku) {
        val promos = PromotionUtil.getValidPromos(sku.promoList)
        mPromotionViewWidths.clear()
        if (!promos.isNullOrEmpty()) {
            // "More" appears only when there are two or more valid promos.
            if (promos.size > 1) {
                mBinding.llPromotions.tvMore.visibility = VISIBLE
            } else {
                mBinding.llPromotions.tvMore.visibility = GONE
            }
            mBinding.llPromotions.root.visibility = VISIBLE
            mBinding.llPromotions.llPromotionContent.visibility = VISIBLE
            // Old chips are removed first, so repeated updates do not stack rows.
            mBinding.llPromotions.llPromotionContent.removeAllViews()
            promos.forEach { promoData ->
                val view = LayoutInflater.from(context).inflate(R.layout.item_product_detail_coupon1, mBinding.llPromotions.llPromotionContent, false)
                view.findViewById<TextView>(R.id.tvContent).text = promoData.promoTitle.takeIf { !promoData.promoTitle.isNullOrEmpty() } ?: promoData.promoIconText
                // promoType -1 gets the coupon background and every other type gets the gift
                // background.
                view.findViewById<TextView>(R.id.tvContent).setBackgroundResource(if (promoData.promoType == -1) R.drawable.ic_coupon_bg1 else R.drawable.gift_background1)
                // The width is read in a posted callback because measuredWidth is 0 until the chip
                // has gone through a layout pass.
                view.post {
                    mPromotionViewWidths.add(view.measuredWidth)
                }
                mBinding.llPromotions.llPromotionContent.addView(view)
                // The exposure event fires after 500 ms only if the chip is still attached. A chip
                // removed by the trim has no parent and is not reported.
                view.postDelayed({
                    if (view.parent != null) {
                        JDAnalytics.trackEvent(
                            "goodsdetail",
                            "mca_goodsdetail_Exposure_promotion_item",
                            mapOf(
                                "skuID" to sku.skuId.toString(),
                                "promotionID" to promoData.promoId.toString(),
                                "promotionType" to promoData.promoType.toString(),
                                "promotionSubType" to promoData.promoSubType.toString()
                            )
                        )

                    }
                }, 500)
                // Only chips matching these conditions are clickable: subtype 200 with a non-zero
                // giftSkuId and sameMainWare false, or promoType 3 or -1. When both apply, the
                // gift jump at 568 wins.
                if (
                    (promoData.promoSubType == 200 && promoData.giftSkuId != 0L && !promoData.sameMainWare) ||
                    promoData.promoType == 3 ||
                    promoData.promoType == -1
                ) {
                    view.clicks().compose(RxUtil.singleClick()).to(RxUtil.autoDispose(context as LifecycleOwner)).subscribe {
                        JDAnalytics.trackEvent(
                            "goodsdetail",
                            "mca_goodsdetail_Click_promotion_item",
                            mapOf(
                                "skuID" to sku.skuId.toString(),
                                "promotionID" to promoData.promoId.toString(),
                                "promotionType" to promoData.promoType.toString(),
                                "promotionSubType" to promoData.promoSubType.toString()
                            )
                        )
                        if (promoData.promoSubType == 200 && promoData.giftSkuId != 0L && !promoData.sameMainWare) {
                            ProductUtil.jumpProductDetail(promoData.giftSkuId)
                        } else if (promoData.promoType == 3 || promoData.promoType == -1) {
                            context?.let {
                                val intent = Intent(it, SearchResultActivity::class.java)
                                intent.putExtra("TAG_PAGE_ID", "goodsdetail")
                                // promoType -1 sends the promo id as the batch id, and promoType 3
                                // sends it as the activity id, each with its own source tag.
                                if (promoData.promoType == -1) {
                                    intent.putExtra("TAG_BATCH_ID", promoData.promoId)
                                    intent.putExtra("TAG_SOURCE", "vouchersApplyGoodsDetail")
                                } else {
                                    intent.putExtra("TAG_ACTIVITY_ID", promoData.promoId)
                                    intent.putExtra("TAG_SOURCE", "gatherOrderGoodsDetail")
                                }
                                it.startActivity(intent)
                            }
                        }
                    }
                }
            }
            // Tapping the row opens the popup, then logs two events. promoList leaves out
            // promoType -1, and any exception while building or sending them is only printed.
            mBinding.llPromotions.root.setOnClickListener {
                showPromotionPopupWindow()
                try {
                    val promoList = promos.filter { it.promoType != -1 }.map { SkuPromoForAnalytics(it.promoId.toString(), it.promoType.toString(), it.promoSubType.toString()) } as ArrayList<SkuPromoForAnalytics>
                    JDAnalytics.trackEvent(
                        "goodsdetail",
                        "mca_goodsdetail_Click_promotion_more",
                        mapOf(
                            "skuID" to sku.skuId.toString(),
                        )
                    )
                    JDAnalytics.trackEvent(
                        "goodsdetail",
                        "Productdetail_PromoFloor_Popup",
                        mapOf(
                            "skuID" to sku.skuId.toString(),
                            "promo_details" to Gson().toJson(promoList),
                            "coupon_details" to Gson().toJson(extCoupon),
                        )
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else {
            // With no valid promos the whole row is hidden. The delayed trim below then finds an
            // empty width list and does nothing.
            mBinding.llPromotions.llPromotionContent.visibility = GONE
            mBinding.llPromotions.root.visibility = GONE
        }
        // Drop the promotion views that no longer fit into the row
        mBinding.llPromotions.llPromotionContent.postDelayed({
            try {
                var accumulateWidth = 0
                for (i in mPromotionViewWidths.indices) {
                    accumulateWidth += mPromotionViewWidths[i]
                    // A row 300 px wide with chips of 120, 100 and 90 px sums to 120, 220, then
                    // 310 at index 2. That removes only the third chip, and a sum exactly equal to
                    // the width also triggers removal.
                    if (accumulateWidth >= mBinding.llPromotions.llPromotionContent.measuredWidth) {
                        mBinding.llPromotions.llPromotionContent.removeViews(i, mBinding.llPromotions.llPromotionContent.childCount - i)
                        break
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }, 200)
    }

    //显示促销弹出窗
    private fun showPromotionPopupWindow() {
        (context as BaseActivity<*>).setWindowAlpha()
        // The window is dimmed first; the popup is anchored to this view's window at the top with
        // no offset.
        mPromotionPopupWindow.showAtLocation(this, Gravity.TOP, 0, 0)
        mPromotionPopupWindow.update()
    }

    /**
     * 更新优惠券
     */
    fun updateCoupons(coupons: List<CouponEntity>?) {
        // The popup always receives the list, even when it is null or empty. Analytics entries are
        // replaced on each call, one per coupon.
        mPromotionPopupWindow.updateCoupons(coupons)
        extCoupon.clear()
        if (!coupons.isNullOrEmpty()) {
            for (coupon in coupons) {
                // activityId is passed through as is, while batchId and couponType are converted
                // to strings.
                val skuCoupon = SkuCouponForAnalytics(coupon.activityId,coupon.batchId.toString(),coupon.couponType.toString())
                extCoupon.add(skuCoupon)
            }
        }
    }

    /**
     * Hands the whole normalized sku to the popup so its promotion list matches the row built just
     * before.
     */
    private fun updatePromotionPopwindow(sku: AggregateSku) {
        mPromotionPopupWindow.updatePromotions(sku)
    }
}
