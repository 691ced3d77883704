/*
 * Shows a full-screen popup where the shopper picks a product variant and a quantity, and reports
 * the result to the host through Rx streams. A show method either takes an AggregateSku or fetches
 * one with getMiniSkuDetail, and update() then fills the price, the low-stock notice, the series
 * header, the attribute rows and the quantity editor. Tapping an attribute value or a series entry
 * calls changeSku, which fetches the chosen sku and runs update() again, so the popup changes in
 * place. mSku is the shared state: its setter rebuilds the attribute rows, and it is the value
 * sent on dismiss, add-to-cart, subscribe and view-other. The constructor context is cast to
 * LifecycleOwner for every auto-disposed subscription and to BaseActivity for loading, window
 * alpha and toasts.
 */
package com.jd.mca.product.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseViewHolder
import com.jakewharton.rxbinding4.view.clicks
import com.jd.mca.R
import com.jd.mca.api.ApiFactory
import com.jd.mca.api.body.MiniSkuIdBody
import com.jd.mca.api.entity.AggregateSku
import com.jd.mca.api.entity.ColorSizeInfo
import com.jd.mca.api.entity.SaleAttrInfo
import com.jd.mca.api.entity.SeriesPropertyInfo
import com.jd.mca.base.BaseActivity
import com.jd.mca.base.BaseAutoDismissPopupWindow
import com.jd.mca.base.RxBaseQuickAdapter
import com.jd.mca.databinding.ItemProductAttrBinding
import com.jd.mca.databinding.ItemProductAttrValueBinding
import com.jd.mca.databinding.ProductVariationPopLayoutBinding
import com.jd.mca.util.CommonUtil
import com.jd.mca.util.ProductUtil
import com.jd.mca.util.PromotionUtil
import com.jd.mca.util.RxUtil
import com.jd.mca.util.SystemUtil
import com.jd.mca.util.TOAST_TYPE_WARNING
import com.jd.mca.util.jd.JDAnalytics
import com.jd.mca.util.toast
import com.jd.mca.widget.edit.EditNumberView
import com.jd.mca.widget.layoutmanager.CenterLinearLayoutManager
import com.jd.mca.widget.sku.SkuImageView
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import kotlin.math.min

/**
 * 产品属性弹窗
 */
@SuppressLint("CheckResult")
class ProductVariationPopupWindow(private val context: Context, private val pageId: String) : BaseAutoDismissPopupWindow(context) {
    /**
     * Emits the current sku, which may be null, each time the window's dismiss listener runs.
     */
    private val mDismissSubject = PublishSubject.create<AggregateSku?>()
    private val mAddCartSubject = PublishSubject.create<Pair<AggregateSku, Int>>()
    private val mSubscribeSubject = PublishSubject.create<AggregateSku>()
    private val mViewOtherSubject = PublishSubject.create<AggregateSku?>()
    /**
     * Set true only by showMiniSkuFromCart and false by both showMiniSku overloads.
     */
    private var isCart = false

    /**
     * Assigning a sku also resets the attribute rows from its colorSizeInfos, so update() never
     * has to refresh the adapter itself.
     */
    private var mSku: AggregateSku? = null
        set(value) {
            field = value
            mSaleAttrAdapter.updateSku(value)
        }
    /**
     * Id of the sku the popup was opened for. It stays fixed while mSku follows the shopper's
     * choices, and every analytics event reports it as "skuID".
     */
    private var mParentSkuId = 0L

    private val mSaleAttrAdapter: SaleAttrAdapter by lazy {
        val adapter = SaleAttrAdapter(emptyList())
        // Attribute value clicks arrive as the sku id of the chosen combination. The event name is
        // picked from pageId, and unknown pages fall back to the goods-detail name.
        adapter.attrValueClicks().to(RxUtil.autoDispose(context as LifecycleOwner)).subscribe { skuId ->
            val pageIdValue  = when (pageId) {
                "flash" -> {
                    "mca_flash_Click_SKU"
                }
                "cart" -> {
                    "mca_cart_Click_SKU"
                }
                "specialpage" -> {
                    "mca_specialpage_Click_SKU"
                }
                else -> {
                    "mca_goodsdetail_Click_SKU"
                }
            }
            val param = mapOf<String, Any>(
                "skuID" to mParentSkuId.toString(),
                "select_skuID" to skuId.toString()
            )
            JDAnalytics.trackEvent(pageId, pageIdValue, param)

            // Fetch only when the value maps to a different sku, so tapping the selected value
            // sends the event but makes no request.
            if (skuId != mSku?.skuId) {
                changeSku(MiniSkuIdBody(skuId, null))
            }
        }
        adapter
    }

    private val mSeriesAdapter: SeriesPropertyAdapter by lazy {
        val adapter = SeriesPropertyAdapter(emptyList())
        adapter.itemClicks().to(RxUtil.autoDispose(context as LifecycleOwner)).subscribe {
            // The click index is checked against the current data before use, because the list may
            // have been replaced since the click.
            if (adapter.data.size > it) {
                val productId = adapter.data[it].productId
                val pageIdValue = when (pageId) {
                    "flash" -> {
                        "mca_flash_Click_SKU"
                    }
                    "cart" -> {
                        "mca_cart_Click_SKU"
                    }
                    "specialpage" -> {
                        "mca_specialpage_Click_SKU"
                    }
                    else -> {
                        "mca_goodsdetail_Click_SKU"
                    }
                }
                val param = mapOf<String, Any>(
                    "skuID" to mParentSkuId.toString(),
                    "select_productID" to productId.toString()
                )
                JDAnalytics.trackEvent(pageId, pageIdValue, param)

                // A series entry is compared by product id, and changeSku is asked by product id
                // alone, with a null sku id.
                if (productId != mSku?.spuSaleAttrInfo?.productId) {
                    changeSku(MiniSkuIdBody(null, productId))
                }
            }
        }
        adapter
    }

    /**
     * The footer holds the quantity editor and the stock notice. It is inflated without a parent
     * and added to the attribute list as its footer.
     */
    private val mFooterLayout by lazy {
        LayoutInflater.from(context).inflate(R.layout.product_variation_pop_quantity_layout, null)
    }

    /**
     * The header holds the horizontal series list. It is hidden unless the sku has more than one
     * series entry.
     */
    private val mHeaderLayout by lazy {
        LayoutInflater.from(context).inflate(R.layout.item_product_series, null)
    }

    /**
     * These three defaults are overwritten by every update() from the sku's start, max and step
     * values.
     */
    private var mStartBuyNum = 1

    private var mMaxBuyNum = 999

    private var mStepBuyNum = 1

    /**
     * Last quantity seen on the quantityChanges stream. It is used as the starting count when a
     * later update() has no explicit count, so a sku change keeps the shopper's quantity.
     */
    private var mSkuCount: Int? = null

    private lateinit var mBinding: ProductVariationPopLayoutBinding

    /**
     * Assigned in init from the footer layout, so the footer must be inflated before this line
     * runs.
     */
    private val quantityEditView: EditNumberView

    init {
        width = LinearLayout.LayoutParams.MATCH_PARENT
        height = LinearLayout.LayoutParams.MATCH_PARENT
        isFocusable = true
        isTouchable = true
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        animationStyle = R.style.BottomAnimation
        setOnDismissListener {
            mDismissSubject.onNext(mSku)
        }

        mBinding = ProductVariationPopLayoutBinding.inflate(LayoutInflater.from(context))
        contentView = mBinding.root
        // The panel takes 80% of the screen height, for example 1600 px on a 2000 px screen. The
        // rest of the full-screen window is the transparent backdrop.
        mBinding.contentLayout.layoutParams = (mBinding.contentLayout.layoutParams as ViewGroup.MarginLayoutParams).apply {
            height = (SystemUtil.getScreenHeight(context) * 0.8).toInt()
        }

        mHeaderLayout.findViewById<RecyclerView>(R.id.series_value_recyclerview).apply {
            layoutManager = CenterLinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            LinearSnapHelper().attachToRecyclerView(this)
            adapter = mSeriesAdapter
        }

        mBinding.saleAttrRecyclerview.apply {
            // Header, attribute rows and footer share one vertical RecyclerView, so the series,
            // attributes and quantity scroll together.
            mSaleAttrAdapter.setHeaderView(mHeaderLayout)
            mSaleAttrAdapter.setFooterView(mFooterLayout)
            mFooterLayout.layoutParams = (mFooterLayout.layoutParams as ViewGroup.MarginLayoutParams).apply {
                topMargin = SystemUtil.dip2px(context, 30f)
            }
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = mSaleAttrAdapter
        }

        // contentView is the full-screen root, so a tap on the backdrop closes the window just as
        // the close icon does. Both send the close event before dismissing and restoring the
        // activity's window alpha.
        Observable.merge(
            contentView.clicks(),
            mBinding.closeImageview.clicks()
        ).compose(RxUtil.singleClick())
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {
                val pageIdValue  = when (pageId) {
                    "flash" -> {
                        "mca_flash_variations_Click_close"
                    }
                    "cart" -> {
                        "mca_cart_variations_Click_close"
                    }
                    "specialpage" -> {
                        "mca_specialpage_variations_Click_close"
                    }
                    else -> {
                        "mca_goodsdetail_variations_Click_close"
                    }
                }
                val param = mapOf<String, Any>(
                    "skuID" to mParentSkuId.toString(),
                    "select_skuID" to mSku?.skuId.toString()
                )
                JDAnalytics.trackEvent(pageId, pageIdValue, param)
                dismiss()
                (context as? BaseActivity<*>)?.recoverWindowAlpha()
            }
        // The empty subscriber makes the panel clickable, so taps inside it are consumed there and
        // do not reach the root's close handler.
        mBinding.contentLayout.clicks().compose(RxUtil.singleClick())
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {
            }
        quantityEditView = mFooterLayout.findViewById(R.id.quantity_edit_view)
        // The editor reports when the number hits its upper or lower bound. A warning toast then
        // shows the bound's value.
        quantityEditView.numberReachLimited()
                .to(RxUtil.autoDispose(context as LifecycleOwner))
                .subscribe {
                    if (it.isUpperLimited) {
                        (context as BaseActivity<*>).toast(context.getString(R.string.toast_add_cart_max, it.limitedValue), TOAST_TYPE_WARNING)
                    } else {
                        (context as BaseActivity<*>).toast(context.getString(R.string.toast_add_cart_min, it.limitedValue), TOAST_TYPE_WARNING)
                    }
                }
        // Add to cart is enabled only while the typed quantity is valid.
        quantityEditView.numberInputValid()
                .to(RxUtil.autoDispose(context as LifecycleOwner))
                .subscribe {
                    mBinding.productBottomView.addCartLayout.isEnabled = it
                }

        // A click on the add-to-cart layout or the bottom bar takes the latest editor number.
        // Nothing passes until numberChanged has emitted once, and empty text is dropped before
        // parsing.
        Observable.merge(mBinding.productBottomView.addCartLayout.clicks(), mBinding.productBottomView.clicks())
                .compose(RxUtil.singleClick())
                .withLatestFrom(quantityEditView.numberChanged().map { it.toString() }) { _, number ->
                    number
                }
                .filter { it.isNotEmpty() }
                .map { it.toInt() }
                .to(RxUtil.autoDispose(context as LifecycleOwner))
                .subscribe {
                    // Clicks before any sku is loaded do nothing.
                    if (mSku != null) {
                        val pageIdValue  = when (pageId) {
                            "flash" -> {
                                "mca_flash_variations_Click_addtocart"
                            }
                            "cart" -> {
                                "mca_cart_variations_Click_addtocart"
                            }
                            "specialpage" -> {
                                "mca_specialpage_variations_Click_addtocart"
                            }
                            else -> {
                                "mca_goodsdetail_variations_Click_addtocart"
                            }
                        }
                        val param = mapOf<String, Any>(
                            "skuID" to mParentSkuId.toString(),
                            "select_skuID" to (mSku?.skuId ?: 0L).toString(),
                            "num" to it
                        )
                        JDAnalytics.trackEvent(pageId, pageIdValue, param)
                        // Sends the chosen sku with the quantity to cartAdds subscribers, then
                        // closes the window.
                        mAddCartSubject.onNext(mSku!! to it)
                        dismiss()
                        (context as? BaseActivity<*>)?.recoverWindowAlpha()
                    }
                }

        // The subscribe and view-other buttons close the window first, then emit the sku.
        // View-other may emit null.
        mBinding.productBottomView
                .subscribeLayout
                .clicks()
                .compose(RxUtil.singleClick())
                .to(RxUtil.autoDispose(context as LifecycleOwner))
                .subscribe {
                    dismiss()
                    mSku?.let { mSubscribeSubject.onNext(it) }
                }

        mBinding.productBottomView
                .viewOtherLayout
                .clicks()
                .compose(RxUtil.singleClick())
                .to(RxUtil.autoDispose(context as LifecycleOwner))
                .subscribe {
                    dismiss()
                    mViewOtherSubject.onNext(mSku)
                }
    }

    /**
     * Opens the popup for a sku the caller already holds, with no request. The parent id is that
     * sku's own id.
     */
    fun showMiniSku(parent: View, context: Context, sku: AggregateSku) {
        this.isCart = false
        mBinding.btnProductCartConfirm.visibility = View.GONE
        mBinding.productBottomView.visibility = View.VISIBLE
        mParentSkuId = sku.skuId
        update(sku)

        (context as BaseActivity<*>).setWindowAlpha()
        // The window is anchored to the top with no offset and fills the screen. update() after
        // showing applies the current window state.
        showAtLocation(parent, Gravity.TOP, 0, 0)
        update()
    }

    /**
     * Shows the loading indicator and hides it on the first response. If the response has no data,
     * the popup restores the window alpha and dismisses instead of showing.
     */
    fun showMiniSku(parent: View, context: Context, parentSkuId: Long, skuId: Long? = null) {
        (context as? BaseActivity<*>)?.showLoading()
        this.isCart = false
        mBinding.btnProductCartConfirm.visibility = View.GONE
        mBinding.productBottomView.visibility = View.VISIBLE
        mParentSkuId = parentSkuId
        // Without an explicit id, the sku already on display is reloaded. If there is none, the
        // parent sku id is requested.
        val realSkuId = skuId ?: mSku?.skuId ?: parentSkuId

        // The request goes by sku id only, with the product id null.
        ApiFactory.instance
            .getMiniSkuDetail(MiniSkuIdBody(realSkuId, null))
            .doOnNext { (context as? BaseActivity<*>)?.dismissLoading() }
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {
                val data = it.data
                if (data != null) {
                    update(data)

                    (context as BaseActivity<*>).setWindowAlpha()
                    showAtLocation(parent, Gravity.TOP, 0, 0)
                    update()
                } else {
                    (context as? BaseActivity<*>)?.recoverWindowAlpha()
                    dismiss()
                }
            }
    }

    /**
     * Cart mode shows the confirm button instead of the bottom bar. The cart's count seeds the
     * quantity editor in place of the start quantity.
     */
    fun showMiniSkuFromCart(parent: View, context: Context, skuId: Long, count: Int) {
        (context as? BaseActivity<*>)?.showLoading()
        this.isCart = true
        mBinding.btnProductCartConfirm.visibility = View.VISIBLE
        mBinding.productBottomView.visibility = View.GONE
        mParentSkuId = skuId

        ApiFactory.instance
            .getMiniSkuDetail(MiniSkuIdBody(skuId, null))
            .doOnNext { (context as? BaseActivity<*>)?.dismissLoading() }
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {
                val data = it.data
                if (data != null) {
                    update(data, count)

                    (context as? BaseActivity<*>)?.setWindowAlpha()
                    showAtLocation(parent, Gravity.TOP, 0, 0)
                    update()
                } else {
                    (context as? BaseActivity<*>)?.recoverWindowAlpha()
                    dismiss()
                }
            }
    }

    /**
     * Refreshes the open popup with another sku. If the response has no data, the sku on display
     * stays unchanged.
     */
    private fun changeSku(body: MiniSkuIdBody) {
        (context as? BaseActivity<*>)?.showLoading()
        ApiFactory.instance
            .getMiniSkuDetail(body)
            .doOnNext { (context as? BaseActivity<*>)?.dismissLoading() }
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {
                val data = it.data
                if (data != null) {
                    update(data)
                }
            }
    }

    /**
     * Fills every view from the sku. count, if given, wins over the remembered mSkuCount, which
     * wins over the start quantity.
     */
    fun update(sku: AggregateSku, count: Int? = null) {
        // Stores the result of ProductUtil.makeSpuSaleAttr rather than the raw sku. The setter
        // then rebuilds the attribute rows from it.
        mSku = ProductUtil.makeSpuSaleAttr(sku)

        // The series header appears only when there are at least two series entries. With one or
        // none there is nothing to switch between.
        if (sku.spuSaleAttrInfo?.seriesInfo?.seriesPropertyInfos?.size ?: 0 > 1) {
            mHeaderLayout.visibility = View.VISIBLE
            mHeaderLayout.findViewById<TextView>(R.id.series_textview).text = sku.spuSaleAttrInfo?.seriesInfo?.name
            // The selected product id is set before setNewData, so the bound items already mark
            // the right entry as selected.
            mSeriesAdapter.mProductId = sku.spuSaleAttrInfo?.productId ?: 0L

            mSeriesAdapter.setNewData(sku.spuSaleAttrInfo?.seriesInfo?.seriesPropertyInfos)
            val seriesRecyclerView = mHeaderLayout.findViewById<RecyclerView>(R.id.series_value_recyclerview)
            // The scroll waits 150 ms after setNewData, then moves to the entry whose product id
            // matches. Any exception in the delayed scroll is ignored.
            seriesRecyclerView.postDelayed({
                try {
                    val selectIndex = sku.spuSaleAttrInfo?.seriesInfo?.seriesPropertyInfos?.indexOfFirst {
                        it.productId == mSeriesAdapter.mProductId
                    } ?: -1
                    if (selectIndex > -1) {
                        seriesRecyclerView.smoothScrollToPosition(selectIndex)
                    }
                } catch (e: Exception) {
                }
            }, 150)
        } else {
            mHeaderLayout.visibility = View.GONE
        }

        mBinding.descLayout.skuImageView.updateImage(sku.thumbnail)

        // The title is set only on the flash and special pages. Other pages leave its visibility
        // as the layout defines it.
        if ((pageId == "flash") || (pageId == "specialpage")) {
            mBinding.descLayout.productTitleTextview.visibility = View.VISIBLE
            mBinding.descLayout.productTitleTextview.text = sku.skuName
        }

        // A flash promotion price wins over sku.price. For example, base 20 with flash 15 shows 15
        // and a struck-through 20.
        val flash = PromotionUtil.getFlashPromo(sku.promoList)

        if (flash != null) {
            mBinding.descLayout.productPriceTextview.visibility = View.VISIBLE
            mBinding.descLayout.noPriceTextview.visibility = View.GONE
            mBinding.descLayout.productPriceTextview.updatePrice(flash.amount)
            // The struck base price is hidden when it equals the shown price.
            mBinding.descLayout.basePriceTextview.visibility = if (sku.basePrice == flash.amount) View.GONE else View.VISIBLE
            mBinding.descLayout.basePriceTextview.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
            mBinding.descLayout.basePriceTextview.text = context.getString(R.string.common_price, CommonUtil.makePrice(sku.basePrice))
        } else {
            if (sku.price != null) {
                mBinding.descLayout.productPriceTextview.visibility = View.VISIBLE
                mBinding.descLayout.noPriceTextview.visibility = View.GONE
                mBinding.descLayout.productPriceTextview.updatePrice(sku.price)
                mBinding.descLayout.basePriceTextview.visibility = if (sku.basePrice == sku.price) View.GONE else View.VISIBLE
                mBinding.descLayout.basePriceTextview.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
                mBinding.descLayout.basePriceTextview.text = context.getString(R.string.common_price, CommonUtil.makePrice(sku.basePrice))
            } else {
                mBinding.descLayout.productPriceTextview.visibility = View.GONE
                mBinding.descLayout.noPriceTextview.visibility = View.VISIBLE
            }
        }

        mBinding.descLayout.tvCurrentAttr.text = sku.spuSaleAttrInfo?.currentSkuSaleAttr ?: ""
        mFooterLayout.findViewById<TextView>(R.id.pop_stock_textview).run {
            // The low-stock notice shows only for stock from 1 to 9. Stock of 0 or of 10 and more
            // hides it.
            if (sku.stock in 1..9) {
                visibility = View.VISIBLE
                text = context.getString(R.string.product_detail_stock, sku.stock)
            } else {
                visibility = View.GONE
            }
        }

        mStartBuyNum = sku.startBuyUnitNum.toInt()
        // The upper bound is the smaller of maxBuyLimit and stock, raised to at least the start
        // quantity. For example, limit 10, stock 3 and start 5 give min 3, which is raised to 5.
        mMaxBuyNum = min(sku.maxBuyLimit.toInt(), sku.stock).coerceAtLeast(mStartBuyNum)
        mStepBuyNum = sku.stepBuyUnitNum?.toInt() ?: 1

        // The editor is enabled only when the sku is on shelf, has stock, and has at least the
        // start quantity in stock. For example, stock 3 with start 5 disables it.
        quantityEditView.setData(
            count ?: mSkuCount ?: mStartBuyNum, mMaxBuyNum, mStartBuyNum, mStepBuyNum,
            sku.onShelf && sku.stock > 0 && sku.stock >= sku.startBuyUnitNum, false, false, false
        )

        mBinding.productBottomView.update(sku)
        // In cart mode, confirm is enabled whenever any stock exists, regardless of the start
        // quantity.
        mBinding.btnProductCartConfirm.isEnabled = sku.stock > 0
    }

    /**
     * Passes a subscription refresh through to the bottom bar.
     */
    fun updateSubscription() {
        mBinding.productBottomView.updateSubscription()
    }

    fun windowDismiss(): Observable<AggregateSku?> {
        return mDismissSubject
    }

    /**
     * Each emitted number is also stored in mSkuCount, but only while a caller is subscribed to
     * this stream.
     */
    fun quantityChanges(): Observable<Int> {
        return quantityEditView.numberChanged().doOnNext { mSkuCount = it }
    }

    fun cartAdds(): Observable<Pair<AggregateSku, Int>> = mAddCartSubject

    fun soldOutSubscribes(): Observable<AggregateSku> = mSubscribeSubject

    fun offShelfViews(): Observable<AggregateSku?> = mViewOtherSubject

    /**
     * Lists one row per ColorSizeInfo. Each row has its own horizontal list of values, and a value
     * click becomes a sku id on attrValueClicks.
     */
    internal class SaleAttrAdapter(
            data: List<ColorSizeInfo>
    ) : RxBaseQuickAdapter<ColorSizeInfo, SaleAttrAdapter.SaleAttrViewHolder>(
            layoutResId = R.layout.item_product_attr,
            data = data
    ) {
        private var mSku: AggregateSku? = null

        private val mValueClickSubject = PublishSubject.create<Long>()

        fun attrValueClicks(): Observable<Long> = mValueClickSubject

        /**
         * A null sku or missing attribute info clears every row.
         */
        fun updateSku(sku: AggregateSku?) {
            mSku = sku
            setNewData(sku?.spuSaleAttrInfo?.colorSizeInfos ?: emptyList())
        }

        /**
         * Each holder builds its value adapter and click subscription once, and convert() only
         * swaps that adapter's data, so a recycled holder does not subscribe again.
         */
        inner class SaleAttrViewHolder(view: View) : BaseViewHolder(view) {
            val attrValueAdapter = AttrValueAdapter(emptyList())

            init {
                view.findViewById<RecyclerView>(R.id.attr_value_recyclerview).apply {
                    layoutManager = CenterLinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                    LinearSnapHelper().attachToRecyclerView(this)
                    adapter = attrValueAdapter
                }

                attrValueAdapter.itemClicks()
                        .compose(RxUtil.singleClick())
                        .compose(RxUtil.getSchedulerComposer())
                        .to(RxUtil.autoDispose(mContext as LifecycleOwner))
                        .subscribe {
                            val value = attrValueAdapter.data
                            if (value.size > it) {
                                // Values without a realSkuId are ignored, so they never trigger a
                                // sku change.
                                value[it].realSkuId?.let {
                                    mValueClickSubject.onNext(it)
                                }
                            }
                        }
            }
        }

        /**
         * Each row gets a 20 dp top margin. After 150 ms it scrolls to its first selected value,
         * if there is one.
         */
        override fun convert(holder: SaleAttrViewHolder, item: ColorSizeInfo) {
            val itemBinding = holder.getBinding(ItemProductAttrBinding::bind)
            itemBinding.root.layoutParams = (itemBinding.root.layoutParams as ViewGroup.MarginLayoutParams).apply {
                topMargin = SystemUtil.dip2px(mContext, 20f)
            }
            itemBinding.attrTextview.text = item.title
            itemBinding.attrValueRecyclerview.postDelayed({
                try {
                    val selectIndex = item.saleAttrInfos?.indexOfFirst {
                        it.isSelected
                    } ?: -1
                    if (selectIndex > -1) {
                        itemBinding.attrValueRecyclerview.smoothScrollToPosition(selectIndex)
                    }
                } catch (e: Exception) {
                }
            }, 150)

            holder.attrValueAdapter.setNewData(item.saleAttrInfos)
        }


        /**
         * Binds one attribute value as an image tile when it has an image URL, or else as a text
         * chip.
         */
        internal class AttrValueAdapter(
                data: List<SaleAttrInfo>
        ) : RxBaseQuickAdapter<SaleAttrInfo, BaseViewHolder>(
                layoutResId = R.layout.item_product_attr_value,
                data = data
        ) {
            override fun convert(holder: BaseViewHolder, item: SaleAttrInfo) {
                val layoutPosition = holder.layoutPosition
                val itemBinding = holder.getBinding(ItemProductAttrValueBinding::bind)
                itemBinding.root.layoutParams = (itemBinding.root.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    // First items get 12 dp on the left and the rest 8 dp, and only the last gets
                    // 12 dp on the right. With three values the lefts are 12, 8 and 8, and the
                    // right of the third is 12. A single value gets 12 on both sides.
                    leftMargin = SystemUtil.dip2px(mContext, if (layoutPosition == 0) 12f else 8f)
                    rightMargin = if (layoutPosition == data.size - 1) SystemUtil.dip2px(mContext, 12f) else 0
                }
                itemBinding.root.isEnabled = item.isEnable
                itemBinding.root.isSelected = item.isSelected

                if ((item.imgUrl != null) && (item.imgUrl?.isNotEmpty() == true)) {
                    // 展示图片
                    itemBinding.tvAttrName.visibility = View.GONE
                    itemBinding.layoutAttrImg.visibility = View.VISIBLE
                    itemBinding.ivAttrImage.updateImage(item.imgUrl)
                    // The root's enabled state comes from isEnable, but the value's label is
                    // enabled by stock > 0, so a value with stock can still be an unavailable
                    // combination.
                    itemBinding.ivAttrImage.updateStatus(item.stock, false, itemBinding.root.isEnabled, "")
                    itemBinding.tvAttrImgName.text = item.valName
                    itemBinding.tvAttrImgName.isEnabled = (item.stock > 0)
                    itemBinding.tvAttrImgName.isSelected = item.isSelected
                    itemBinding.tvAttrImgName.typeface = if (item.isSelected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
                } else {
                    // 展示文字
                    itemBinding.layoutAttrImg.visibility = View.GONE
                    itemBinding.tvAttrName.visibility = View.VISIBLE
                    itemBinding.tvAttrName.text = item.valName
                    itemBinding.tvAttrName.isEnabled = (item.stock > 0)
                    itemBinding.tvAttrName.isSelected = item.isSelected
                    itemBinding.tvAttrName.typeface = if (item.isSelected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
                }

                // The disabled mask appears only on image tiles whose root is disabled. Text chips
                // never show it.
                itemBinding.maskDisable.visibility = if (itemBinding.root.isEnabled || item.imgUrl.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
        }
    }

    /**
     * Series entries are always enabled and always text. An entry is selected and bold exactly
     * when its productId equals mProductId.
     */
    internal class SeriesPropertyAdapter(
            data: List<SeriesPropertyInfo>
    ) : RxBaseQuickAdapter<SeriesPropertyInfo, BaseViewHolder>(
            layoutResId = R.layout.item_product_attr_value,
            data = data
    ) {
        var mProductId = 0L

        override fun convert(holder: BaseViewHolder, item: SeriesPropertyInfo) {
            val layoutPosition = holder.layoutPosition
            val itemBinding = holder.getBinding(ItemProductAttrValueBinding::bind)
            itemBinding.root.layoutParams = (itemBinding.root.layoutParams as ViewGroup.MarginLayoutParams).apply {
                leftMargin = SystemUtil.dip2px(mContext, if (layoutPosition == 0) 12f else 8f)
                rightMargin = if (layoutPosition == data.size - 1) SystemUtil.dip2px(mContext, 12f) else 0
            }
            itemBinding.root.isEnabled = true
            // The root and the text get the same selected state, so the chip style and the bold
            // label always agree.
            itemBinding.root.isSelected = item.productId == mProductId
            itemBinding.layoutAttrImg.visibility = View.GONE
            itemBinding.tvAttrName.visibility = View.VISIBLE
            itemBinding.tvAttrName.text = item.name

            itemBinding.tvAttrName.isEnabled = true
            itemBinding.tvAttrName.isSelected = item.productId == mProductId
            itemBinding.tvAttrName.typeface = if (item.productId == mProductId) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        }
    }
}
