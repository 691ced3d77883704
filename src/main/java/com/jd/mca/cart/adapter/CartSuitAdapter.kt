/*
 * Shows a shopping cart as a list of suit rows. Each suit row holds its own nested list of SKU
 * rows and a list of full-promotion gifts. Taps and long presses inside those lists become RxJava
 * events that the host screen subscribes to. Every subscription is disposed with the lifecycle of
 * pContext, so pContext must be a LifecycleOwner; the nested adapters also cast their context to
 * Activity to inflate tag labels. convert rebinds a suit in a set order: promotion banner, gift
 * list, SKU list, then the group header through updateGroup. Make-order taps and product-detail
 * jumps also send analytics events with pageId.
 */
package com.jd.mca.cart.adapter

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseViewHolder
import com.jakewharton.rxbinding4.view.longClicks
import com.jd.mca.R
import com.jd.mca.api.entity.CartSku
import com.jd.mca.api.entity.CartSuit
import com.jd.mca.api.entity.GiftInfo
import com.jd.mca.base.RxBaseQuickAdapter
import com.jd.mca.databinding.ItemCartBinding
import com.jd.mca.databinding.ItemCartSuitBinding
import com.jd.mca.databinding.ItemGiftBinding
import com.jd.mca.ext.availablePromotionLimitInfo
import com.jd.mca.product.widget.ProductVariationPopupWindow
import com.jd.mca.util.CommonUtil
import com.jd.mca.util.ProductUtil
import com.jd.mca.util.RxUtil
import com.jd.mca.util.SystemUtil
import com.jd.mca.util.jd.JDAnalytics
import com.view.text.addTag

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

class CartSuitAdapter(
    val pContext: Context,
    data: MutableList<CartSuit>,
    val pageId: String?
) : RxBaseQuickAdapter<CartSuit, CartSuitAdapter.CartSuitViewHolder>(R.layout.item_cart_suit, data) {

    /**
     * These four subjects and mDeleteSubject are public, unlike the three private ones below. Code
     * that holds the adapter, such as the consumer classes created in CartSuitViewHolder, can
     * therefore emit into them. The item… functions expose them to subscribers as plain
     * Observables.
     */
    val mCheckSubject = PublishSubject.create<Pair<Int, Int>>()
    val mIncreaseSubject = PublishSubject.create<Pair<Int, Int>>()
    val mDecreaseSubject = PublishSubject.create<Pair<Int, Int>>()
    val mEditSubject = PublishSubject.create<Pair<Int, Int>>()
    /**
     * Emits the itemType of the first SKU in the suit whose expand toggle was tapped.
     */
    private val mExpandedSubject = PublishSubject.create<Int>()
    private val mNoAvailableDeleteSubject = PublishSubject.create<Int>()
    /**
     * Emits the promotionId of the tapped suit, or an empty string when the suit has no
     * promotionInfo.
     */
    private val mMakeOrderSubject = PublishSubject.create<String>()
    val mDeleteSubject = PublishSubject.create<Pair<Int, Int>>()



    /**
     * Emits the CartSku of a row when any of the ten views merged in CartViewHolder is
     * long-pressed.
     */
    val mActionSubject = PublishSubject.create<CartSku>()
    /**
     * Holds an index into a suit's nested SKU list, not into this adapter's suit list. The index
     * is pushed just before the variation popup opens, and the popup's cart-add stream reads it
     * through withLatestFrom. The subject is shared by every suit holder, so only the most recent
     * value counts.
     */
    val mPositionSubject = PublishSubject.create<Int>() // position of popupwindow
    /**
     * Filled from every nested CartAdapter's pendingRecovers stream. A repeated key replaces the
     * view stored earlier.
     */
    val mPendingRecoverViews = HashMap<Pair<Int, Int>, View>()
    /**
     * Emits Unit each time a variation popup reports a cart add. It tells the host to refresh
     * counts.
     */
    val mUpdateSubject = PublishSubject.create<Unit>()


    /**
     * Copied into every nested CartAdapter on each convert. When non-null, SKU rows hide the
     * checkbox and sale-attribute line, and goProductDetail switches to the warehouse event id.
     */
    var mShopId: Int? = null
    /**
     * Sent as the abTest19 analytics value. When it is null, toString turns it into the text
     * "null".
     */
    var abTestPromotion: String? = null

    fun itemChecks(): Observable<Pair<Int, Int>> = mCheckSubject
    fun itemIncreases(): Observable<Pair<Int, Int>> = mIncreaseSubject
    fun itemUpdateCount(): Observable<Unit> = mUpdateSubject
    fun itemDecreases(): Observable<Pair<Int, Int>> = mDecreaseSubject
    fun itemEdits(): Observable<Pair<Int, Int>> = mEditSubject
    fun itemDeletes(): Observable<Pair<Int, Int>> = mDeleteSubject
    fun itemAction(): Observable<CartSku> = mActionSubject
    fun expanded(): Observable<Int> = mExpandedSubject
    fun noAvailableDeleteSubject(): Observable<Int> = mNoAvailableDeleteSubject
    fun makeOrderSubject(): Observable<String> = mMakeOrderSubject

    /**
     * All three pipelines listen to child clicks on suit rows. They only fire for ids that convert
     * registers with addOnClickListener on every bind.
     */
    init {
        itemChildClicks()
            .filter { it.view.id == R.id.item_cart_suit_expandLayout }
            .compose(RxUtil.getSchedulerComposer())
            .to(RxUtil.autoDispose(pContext as LifecycleOwner))
            .subscribe {
                // The first SKU of the suit stands in for the whole group, the same way
                // updateGroup reads it.
                mExpandedSubject.onNext(this.data[it.position].singlePromoInfoList[0].itemType)
            }

        itemChildClicks()
            .filter { it.view.id == R.id.item_cart_suit_group_deleteBtn }
            .compose(RxUtil.getSchedulerComposer())
            .to(RxUtil.autoDispose(pContext as LifecycleOwner))
            .subscribe {
                mNoAvailableDeleteSubject.onNext(this.data[it.position].singlePromoInfoList[0].itemType)
            }

        // The second filter drops banner taps on suits whose promotion subtype is not a make-order
        // type, so such a tap sends neither analytics nor a make-order event.
        itemChildClicks()
            .filter { it.view.id == R.id.promotion_layout }
            .filter { getMakeOrderInfo(this.data[it.position]).first }
            .compose(RxUtil.getSchedulerComposer())
            .to(RxUtil.autoDispose(pContext as LifecycleOwner))
            .subscribe {
                // The analytics event is sent before the host receives the promotion id.
                trackMakeOrder(it)
                this.data[it.position]?.let { suit ->
                    val promotionId = suit.promotionInfo?.promotionId ?: ""
                    mMakeOrderSubject.onNext(promotionId)
                }

            }

    }


    /**
     * Builds the make-order analytics parameters. A missing value falls back to an empty string,
     * or to -1 for the numeric promotion types.
     */
    private fun trackMakeOrder(clickItem: RxBaseQuickAdapter.ClickItem) {
        val suit = data[clickItem.position]
        val condition = suit.fullPromoResult?.condition ?: ""
        val differPrice = suit.fullPromoResult?.differPrice ?: ""
        val promotionId = suit.promotionInfo?.promotionId ?: ""
        val promotionType = suit.promotionInfo?.promoType ?: -1
        val promotionSubType = suit.promotionInfo?.promotionSubType ?: -1
        val skus = suit.singlePromoInfoList.map { it.skuId }
        // 埋点逻辑
        val (_, second) = getMakeOrderInfo(suit)
        // getMakeOrderInfo returns 0 when the threshold is explicitly not met, which gives the
        // collect-order event. It returns 1 when the threshold is met or unknown, which gives the
        // stroll event.
        val eventId = when (second) {
            0 -> {

                "mca_cart_Click_collect_order_btn"
            }

            1 -> {

                "mca_cart_Click_stroll_btn"
            }

            else -> {

                null
            }
        }
        eventId?.let {
            val map = mutableMapOf<String, String>()
            map["condition"] = condition
            map["differ_price"] = differPrice
            map["promo_id"] = promotionId
            map["promotion_type"] = promotionType.toString()
            map["promotion_sub_type"] = promotionSubType.toString()
            // Sends the SKU id list in Kotlin's list text form, for example "[101, 202]".
            map["skuIDs"] = skus.toString()
            map["abTest19"] = abTestPromotion.toString()

            JDAnalytics.trackEvent(pageId, it, map)
        }
    }
    /**
     * Computes two values. The first is true only for promotion subtypes 300, 302, 303, 306 and
     * 307; a null subtype gives false. The second is 0 only when meetPrivilege is exactly false; a
     * null fullPromoResult or a null meetPrivilege gives 1. Example: subtype 302 with
     * meetPrivilege false returns (true, 0), so the banner shows the make-order text.
     */
    private fun getMakeOrderInfo(item: CartSuit) : Pair<Boolean, Int>  { // 第一个代表是否显示凑单，1:是有达标功能，0代表去凑单
        val promotionType = item.promotionInfo?.promotionSubType

        val showMakeOrder = promotionType == 300 || promotionType == 302 || promotionType == 303 || promotionType == 306 || promotionType == 307
        val second = if (item.fullPromoResult?.meetPrivilege == false) {
            0
        } else {
            1
        }

        return Pair(showMakeOrder, second)
    }


    /**
     * The click listeners are registered again on every bind because the outer init pipelines
     * depend on them. mShopId is copied before setNewData, so rebuilt SKU rows see the current
     * value.
     */
    override fun convert(helper: CartSuitViewHolder, item: CartSuit) {
        helper.addOnClickListener(R.id.item_cart_suit_expandLayout)
            .addOnClickListener(R.id.item_cart_suit_group_deleteBtn)
            .addOnClickListener(R.id.promotion_layout)
        helper.cartAdapter.mShopId = mShopId


        val binding = getBinding<ItemCartSuitBinding>(helper, ItemCartSuitBinding::bind)

        // A non-null fullPromotionDesc must hold at least two entries, the promotion name and its
        // condition.
        if (item.fullPromotionDesc != null) {
            binding.root.setBackgroundColor(ContextCompat.getColor(pContext, R.color.color_pink))
            binding.promotionLayout.visibility = View.VISIBLE
            binding.fullGiftRecyclerview.visibility = View.VISIBLE
            binding.promotionNameTextview.text = item.fullPromotionDesc!![0]
            binding.promotionConditionTextview.text = item.fullPromotionDesc!![1]
            // hasPromo is set before the SKU list is replaced at the end of convert. That order
            // lets every rebuilt SKU row pick up the matching pink or white background.
            helper.cartAdapter.hasPromo = true
            val pair = getMakeOrderInfo(item)
            // Shows the collect button only for make-order subtypes. Its text depends on whether
            // the threshold has been met.
            binding.cartCollectLayout.visibility = if (pair.first) View.VISIBLE else View.GONE
            binding.cartCollectMakeOrderText.text = if (pair.second == 0) {
                mContext.resources.getString(R.string.cart_promo_make_order)
            } else {
                mContext.resources.getString(R.string.cart_promo_gosee)
            }
        } else {
            // Suits without a promotion get a white background and no banner or gift list.
            binding.root.setBackgroundColor(Color.WHITE)
            binding.promotionLayout.visibility = View.GONE
            binding.fullGiftRecyclerview.visibility = View.GONE
            helper.cartAdapter.hasPromo = false
        }

        // A multiplier of 1 makes each suit-level gift show its own skuNum.
        helper.fullPromotionAdapter.purchaseQuantities = 1
        // A null fullPromoResult clears any gifts left over from the suit this holder showed
        // before.
        helper.fullPromotionAdapter.setNewData(item.fullPromoResult?.giftInfoList ?: emptyList())
        helper.cartAdapter.setNewData(item.singlePromoInfoList)
        // Uses equals against the last suit, so a suit equal to the last one is also treated as
        // last.
        helper.cartAdapter.isLastIndex = item == data.last()
        updateGroup(item, binding)
    }


    /**
     * Each holder creates its SKU adapter, its gift adapter and their subscriptions once. It then
     * reuses them for whichever suit is bound. Subscriptions last as long as pContext's lifecycle,
     * not as long as the bound item. The variation popup is created lazily, on the first
     * sale-attribute tap.
     */
    inner class CartSuitViewHolder(view: View) : BaseViewHolder(view) {
        val cartAdapter = CartAdapter(pContext, this, emptyList(), false)
        val fullPromotionAdapter = CartGiftAdapter(emptyList())
        val mProductVariationPopUpWindow by lazy { ProductVariationPopupWindow(pContext, pageId ?: "") }
        /**
         * These are set from the tapped SKU when the sale-attribute line is opened.
         */
        var currentSku: Long = 0L
        var currentCount: Int = 0

        init {

            val recyclerView = view.findViewById<RecyclerView>(R.id.cart_real_recyclerview)
            recyclerView.layoutManager = LinearLayoutManager(pContext, RecyclerView.VERTICAL, false)
            recyclerView.adapter = cartAdapter


            val giftRecyclerview = view.findViewById<RecyclerView>(R.id.full_gift_recyclerview)
            giftRecyclerview.layoutManager = LinearLayoutManager(pContext, RecyclerView.VERTICAL, false)
            giftRecyclerview.adapter = fullPromotionAdapter


            // withLatestFrom ignores cart adds that arrive before any position has been pushed.
            // The paired position is built here but only Unit is forwarded.
            mProductVariationPopUpWindow.cartAdds().
                withLatestFrom(mPositionSubject) { result, position -> Pair(position, result) }
                .compose(RxUtil.getSchedulerComposer())
                .to(RxUtil.autoDispose(pContext as LifecycleOwner))
                .subscribe {
                    mUpdateSubject.onNext(Unit)
                }

            // singleClick keeps rapid repeat taps on a gift from opening several detail screens.
            fullPromotionAdapter.itemClicks()
                .compose(RxUtil.singleClick())
                .compose(RxUtil.getSchedulerComposer())
                .to(RxUtil.autoDispose(pContext as LifecycleOwner))
                .subscribe {
                    val gift = fullPromotionAdapter.data[it]
                    goProductDetail(gift.skuId, gift.skuName, gift.skuImage)
                }


            // 勾选商品
            cartAdapter.itemChildClicks()
                .filter { it.view.id == R.id.confirm_layout }
                .filter { cartAdapter.data[it.position].itemType == 0 }
                .compose(RxUtil.getSchedulerComposer())
                .to(RxUtil.autoDispose(pContext as LifecycleOwner))
                // Emits (suit position, sku position), read at click time without the header rows.
                .subscribe(CheckItemConsumer(this@CartSuitAdapter, this))


            // 选择商品属性
            cartAdapter.itemChildClicks()
                .filter { it.view.id == R.id.sale_attr_text || it.view.id == R.id.sale_attr_arrow }
                .compose(RxUtil.getSchedulerComposer())
                .to(RxUtil.autoDispose(pContext as LifecycleOwner))
                .subscribe {
                    val sku = cartAdapter.data[it.position]
                    currentSku = sku.skuId
                    currentCount = sku.purchaseQuantities
                    // The position must be pushed before the popup is shown, so that a cart add
                    // made in the popup can pair with it.
                    mPositionSubject.onNext(it.position)
                    mProductVariationPopUpWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0)
                }

            // The increase, decrease and edit consumers each receive both the outer adapter and
            // this holder.
            cartAdapter.itemChildClicks()
                .filter { it.view.id == R.id.increase_quantity_imageview }
                .compose(RxUtil.getSchedulerComposer())
                .to(RxUtil.autoDispose(pContext as LifecycleOwner))
                .subscribe(IncreaseClickConsumer(this@CartSuitAdapter, this))


            cartAdapter.itemChildClicks()
                .filter { it.view.id == R.id.decrease_quantity_imageview }
                .compose(RxUtil.getSchedulerComposer())
                .to(RxUtil.autoDispose(pContext as LifecycleOwner))
                .subscribe(DecreaseOrDeleteClickConsumer(this@CartSuitAdapter, this))


            cartAdapter.itemChildClicks()
                .filter { it.view.id == R.id.quantity_textview }
                .compose(RxUtil.getSchedulerComposer())
                .to(RxUtil.autoDispose(pContext as LifecycleOwner))
                .subscribe(EditClickConsumer(this@CartSuitAdapter, this))


            // Tapping the image placeholder or the name opens product detail for any row,
            // including rows that cannot be checked.
            cartAdapter.itemChildClicks()
                .filter { it.view.id == R.id.sku_iamge_placeholder || it.view.id == R.id.sku_name_textview }
                .compose(RxUtil.getSchedulerComposer())
                .to(RxUtil.autoDispose(pContext as LifecycleOwner))
                .subscribe {
                    val sku = cartAdapter.data[it.position]
                    goProductDetail(sku.skuId, sku.skuName, sku.skuImage)
                }


            // Forwards each row's pending-recover pair into the shared mPendingRecoverViews map.
            cartAdapter.pendingRecovers()
                .compose(RxUtil.getSchedulerComposer())
                .to(RxUtil.autoDispose(pContext as LifecycleOwner))
                .subscribe {
                    mPendingRecoverViews[it.first] = it.second
                }

        }
    }

    /**
     * Uses the first SKU of the suit to describe the whole group. An empty suit hides the row and
     * returns early, so the header views keep whatever the previous bind left in them.
     */
    private fun updateGroup(item: CartSuit, binding: ItemCartSuitBinding) {

        val singleItem = if (item.singlePromoInfoList.isEmpty()) {
            null
        } else {
            item.singlePromoInfoList[0]
        }

        if (singleItem == null) {
            binding.root.visibility = View.GONE
            return
        } else {
            binding.root.visibility = View.VISIBLE
        }
        // 设置头部
        binding.itemCartSuitGroupTitleLayout.setVisibility(if (singleItem.itemType > 0 && singleItem.isFirst) {
             View.VISIBLE } else {  View.GONE })

        // Picks the plural form from singleItem.count. For example, a count of 3 gives the "many
        // items" text that goes into the group title.
        val count = pContext.resources.getQuantityString(R.plurals.cart_items, singleItem.count, singleItem.count)

        // itemType 1 gets the out-of-stock title, and 3 gets its own plural invalid title. Every
        // other type, including 2, uses the delisted title.
        binding.itemCartSuitGroupTitle.text =

            when(singleItem.itemType) {
                1 -> {
                    pContext.getString(R.string.cart_item_out_stock_group_title, count)
                }
                3 -> {
                    pContext.resources.getQuantityString(R.plurals.cart_item_invalid_group_title, singleItem.count, singleItem.count)
                }
                else -> {
                    pContext.getString(R.string.cart_item_down_group_title, count)
                }
            }

        //如果 是下架或过期的
        binding.itemCartSuitExpandLayout.setVisibility(if (singleItem.itemType > 0 && singleItem.count > 1
            && ((singleItem.isFirst && singleItem.isCollapse) || (singleItem.isLast && !singleItem.isCollapse))) {
             View.VISIBLE } else {  View.GONE })



        binding.root.apply {
            (layoutParams as ViewGroup.MarginLayoutParams).apply {
                // The first row of each group gets a 12dp top gap. The modified params are
                // assigned back so the view lays out again with the new margin.
                topMargin = if (singleItem.isFirst) {
                    SystemUtil.dip2px(pContext, 12.0f)
                } else {
                    0
                }
            }.also { params -> layoutParams = params }


        }

        // Invalid groups show a group delete button, except groups of type 3.
        if (singleItem.itemType > 0) {
            if (singleItem.itemType == 3) {
                binding.itemCartSuitGroupDeleteBtn.visibility = View.GONE
            } else {
                binding.itemCartSuitGroupDeleteBtn.visibility = View.VISIBLE
            }
        } else {
            binding.itemCartSuitGroupDeleteBtn.visibility = View.GONE

        }


        // Label and icon follow the collapse state together: "more" while collapsed, "less" while
        // expanded.
        binding.itemCartSuitGroupMore.text = if (singleItem.isCollapse) pContext.getString(R.string.cart_item_more) else pContext.getString(R.string.cart_item_less)

        val imgRes = if (singleItem.isCollapse) R.drawable.ic_cart_more else R.drawable.ic_cart_less
        binding.itemCartSuitGroupMoreIv.setImageResource(imgRes)
    }

    /**
     * Inner class, so its rows can call goProductDetail and emit into mActionSubject of the
     * enclosing suit adapter. The outer convert sets hasPromo, isLastIndex and mShopId before each
     * setNewData.
     */
    inner class CartAdapter(val pContext: Context,
                            suitHolder: CartSuitViewHolder,
                            data: List<CartSku>,
                            var hasPromo: Boolean = false) :
        RxBaseQuickAdapter<CartSku, CartAdapter.CartViewHolder>(R.layout.item_cart, data) {


        /**
         * Exposed through pendingRecovers and collected by CartSuitViewHolder into
         * mPendingRecoverViews.
         */
        private val mPendingRecoverSubject = PublishSubject.create<Pair<Pair<Int, Int>, View>>()

        var isLastIndex = false // 是否是最后一个 item
        var mShopId: Int? = null


        fun pendingRecovers(): Observable<Pair<Pair<Int, Int>, View>> = mPendingRecoverSubject

        /**
         * Binds one SKU row. The click ids registered here are the ones CartSuitViewHolder filters
         * on.
         */
        override fun convert(helper: CartViewHolder, item: CartSku) {
            helper.addOnClickListener(R.id.confirm_layout)
            val confirmLayout = helper.getView<View>(R.id.confirm_layout)
            CommonUtil.expandTouchArea(confirmLayout, 13, 0)
            helper.addOnClickListener(R.id.sale_attr_text)
                .addOnClickListener(R.id.sale_attr_arrow)
                .addOnClickListener(R.id.increase_quantity_imageview)
                .addOnClickListener(R.id.decrease_quantity_imageview)
                .addOnClickListener(R.id.quantity_textview)
                .addOnClickListener(R.id.sku_iamge_placeholder) // 不可选中点击查看商品详情
                .addOnClickListener(R.id.sku_name_textview) // 不可选中点击查看商品详情

            val binding = getBinding<ItemCartBinding>(helper, ItemCartBinding::bind)

            // Warehouse carts, where mShopId is set, hide the selection checkbox entirely.
            if (mShopId != null) {
                binding.confirmLayout.visibility = View.GONE
            } else {
                binding.confirmLayout.visibility = View.VISIBLE
            }

            // The checkbox is enabled only for available items (itemType 0) and is checked when
            // status is 1.
            binding.confirmCheckbox.isEnabled = item.itemType == 0
            // Reads as ((isLast or isFirst) and count > 1) or not in the last suit. Example: a
            // single-item row in the last suit gets an INVISIBLE divider, which keeps its space.
            binding.fragCartLine.visibility = if((item.isLast || item.isFirst)&& item.count > 1 || !isLastIndex) View.VISIBLE else View.INVISIBLE

            if (hasPromo) {
                binding.cartItemLayout.setBackgroundColor(ContextCompat.getColor(pContext, R.color.color_pink))
            } else {
                binding.cartItemLayout.setBackgroundColor(Color.WHITE)
            }



            binding.confirmCheckbox.isChecked = item.status == 1

            binding.skuImageView.updateImage(item.skuImage)

            // The overlay label says out of stock for itemType 1 and sold out otherwise. The last
            // argument marks invalid items.
            binding.skuImageView.updateStatus(item.saleNum, true, true,
                if (item.itemType == 1) {
                    pContext.resources.getString(R.string.common_sku_out_of_stock)
                } else {
                    pContext.resources.getString(R.string.common_sold_out)
                }
                       ,  item.itemType > 0)
            binding.skuImageView.hasShowFreshFlag(item.fresh ?: false)
            binding.skuImageView.showGlobalFlag(item.crossBorder)
            binding.skuNameTextview.text = item.skuName


            val saleAttr = item.currentSkuSaleAttr
            // A sale attribute is shown only outside warehouse carts and only when it is
            // non-empty.
            if (mShopId == null && saleAttr != null && saleAttr.isNotEmpty() ) {
                binding.saleAttrLayout.visibility = View.VISIBLE
                binding.saleAttrText.text = saleAttr
            } else {
                binding.saleAttrLayout.visibility = View.GONE
            }


            // Delivery promise text is shown only for available items that have one.
            binding.tvShippingWord.visibility = if (item.itemType == 0
                &&  !item.deliveryPromiseDesc.isNullOrEmpty()) {
                View.VISIBLE

            } else {
                View.GONE
             }

            binding.tvShippingWord.text = item.deliveryPromiseDesc ?: ""


            val quantity = if (item.giftQuantities == null) 1 else item.giftQuantities

            // 按钮需要特殊显示,如果为无效商品做如下处理
            binding.itemCartQuantityLayout.visibility =
                if (item.itemType == 0) {
                    View.VISIBLE
                } else {
                    View.GONE
                }


            // The struck-through base price is hidden when it equals the discount price.
            binding.basePriceTextview.visibility = if (item.basePrice == item.discountPrice) {
                View.GONE
            } else {
                View.VISIBLE
            }
            binding.basePriceTextview.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
            binding.basePriceTextview.text = pContext.getString(R.string.common_price, CommonUtil.makePrice(item.basePrice))


            binding.skuPriceView.updatePrice(item.discountPrice)


            val quantities = item.purchaseQuantities

            binding.quantityTextview.text = quantities.toString()


            CommonUtil.expandTouchArea(binding.decreaseQuantityImageview, 14, 0, 7, 7)
            CommonUtil.expandTouchArea(binding.increaseQuantityImageview, 0, 14, 7, 7)


            binding.decreaseQuantityImageview.setImageResource(R.drawable.ic_minus_left_dark)
            // The plus icon is active only while quantity is below both maxBuyUnitNum and saleNum.
            // Example: quantity 5, max 10 and saleNum 5 give the disabled icon.
            if (quantities < item.maxBuyUnitNum && quantities < item.saleNum) {
                binding.increaseQuantityImageview.setImageResource(R.drawable.ic_plus_right_dark)
            } else {
                binding.increaseQuantityImageview.setImageResource(R.drawable.ic_plus_right_disable)
            }

            binding.skuPriceView.setMTextColor(ContextCompat.getColor(pContext, R.color.color_1c1c1c))


            val tagContent = item.availablePromotionLimitInfo()

            if (item.newUserPrice) {
                binding.newUserPriceTv.visibility = View.VISIBLE
            } else {
                binding.newUserPriceTv.visibility = View.GONE
            }

            // A new label view is inflated on every bind. It is attached as a tag only for
            // pre-sale items.
            val labelView = (mContext as Activity).layoutInflater.inflate(R.layout.item_tag_label, null)
            if (item.preSale) {
                binding.skuNameTextview.apply {
                    labelView.background = labelView.context.getDrawable(R.drawable.bg_pre_sale_tag)
                    labelView.findViewById<TextView>(R.id.tag_text).text = labelView.context.getString(R.string.pre_sale_tag)
                    labelView.findViewById<TextView>(R.id.tag_text).setTextColor(
                        ContextCompat.getColor(
                            labelView.context,
                            R.color.color_f63b00
                        )
                    )
                }.addTag(
                    labelView, right = SystemUtil.dip2px(mContext, 2.0f)
                )
            }

            // The promotion limit tags get the current quantity along with the tag content.
            if (tagContent.isNullOrEmpty()) {
                binding.promotionsView.visibility = View.GONE
            } else {
                binding.promotionsView.visibility = View.VISIBLE
                binding.promotionsView.setData(tagContent, quantities)
            }

            // Invalid items never show gifts. Clearing the gift adapter stops gifts of a recycled
            // row from staying visible.
            if (item.itemType > 0) {
                binding.giftRecyclerview.visibility = View.GONE
                helper.giftAdapter.setNewData(null)
            } else if (item.giftQuantities != null) {
                // 加满赠减的时候要除以相应的数量
                val num = quantity!!.toInt()
                // Gift quantities scale with giftQuantities. Example: skuNum 2 with giftQuantities
                // 3 shows 6.
                binding.giftRecyclerview.visibility = View.VISIBLE
                helper.giftAdapter.purchaseQuantities = num
                helper.giftAdapter.setNewData(item.giftInfoList)
            } else {
                binding.giftRecyclerview.visibility = View.GONE
                helper.giftAdapter.setNewData(null)
            }


        }



        /**
         * 购物车内部商品 ViewHolder
         */
        inner class CartViewHolder(view: View) : BaseViewHolder(view) {

            /**
             * Each SKU row owns a gift adapter, set up once when the holder is created.
             */
            val giftAdapter = CartGiftAdapter(emptyList())
            val mBinding = getBinding<ItemCartBinding>(this, ItemCartBinding::bind)

            init {


                mBinding.giftRecyclerview.apply {
                    layoutManager = LinearLayoutManager(pContext, RecyclerView.VERTICAL, false)
                    adapter = giftAdapter
                }

                // 发布 赠品item 的点击事件
                giftAdapter.itemClicks()
                    .compose(RxUtil.singleClick())
                    .compose(RxUtil.getSchedulerComposer())
                    .to(RxUtil.autoDispose(pContext as LifecycleOwner))
                    .subscribe {
                        val gift = giftAdapter.data[it]
                        goProductDetail(gift.skuId, gift.skuName, gift.skuImage)
                    }


                // Any of these ten long presses reports the same row. getOrNull skips an
                // adapterPosition of -1 or one that is past the current data.
                Observable.mergeArray(
                    mBinding.productLayout.longClicks(), // 商品 级别 view
                    mBinding.confirmLayout.longClicks(), // 选中 点击区域
                    giftAdapter.itemLongClicks(), // 赠品item 点击区域
                    mBinding.skuIamgePlaceholder.longClicks(), // 商品 image点击区域
                    mBinding.skuNameTextview.longClicks(), // 商品 名称标题点击区域
                    mBinding.saleAttrText.longClicks(), // 商品 选中属性 名称等
                    mBinding.saleAttrArrow.longClicks(), // 商品 箭头
                    mBinding.increaseQuantityImageview.longClicks(), // 添加商品数量
                    mBinding.decreaseQuantityImageview.longClicks(), // 减少商品数量
                    mBinding.quantityTextview.longClicks() // 商品数量
                )
                    .to(RxUtil.autoDispose(pContext as LifecycleOwner))
                    .subscribe {
                        data.getOrNull(adapterPosition)?.let { sku -> mActionSubject.onNext(sku) }
                    }

            }
        }
    }

    /**
     * Inner class, so gift taps can reach goProductDetail. The default multiplier of 0 is replaced
     * before data is set, both in the suit holder and in each SKU row that has gifts.
     */
    inner class CartGiftAdapter(data: List<GiftInfo>, var purchaseQuantities: Int = 0) :
        RxBaseQuickAdapter<GiftInfo, BaseViewHolder>(R.layout.item_gift, data) {
        override fun convert(helper: BaseViewHolder, item: GiftInfo) {

            val binding = getBinding<ItemGiftBinding>(helper, ItemGiftBinding::bind)



            // Every gift except the last gets 15dp of bottom padding. indexOf finds the first
            // equal element, so equal gifts share its position. Example: with three distinct
            // gifts, positions 0 and 1 are padded and 2 is not.
            binding.root.setPadding(
                0, 0, 0, if (
                    (data.indexOf(item) >= 0) && (data.indexOf(item) < data.size - 1)
                ) {
                    SystemUtil.dip2px(pContext, 15.0f)
                } else {
                    0
                }
            )
            binding.giftImageview.updateImage(item.skuImage)

            val labelView = (mContext as Activity).layoutInflater.inflate(R.layout.item_tag_label, null)
            binding.giftNameTextview.text = item.skuName
            binding.giftNameTextview.apply {
                val tagTextView = labelView.findViewById<TextView>(R.id.tag_text)
                labelView.background = ContextCompat.getDrawable(mContext, R.drawable.item_gift_background)
                tagTextView.text = labelView.context.getString(R.string.common_gift)
                tagTextView.textSize = 9f
                tagTextView.setTextColor(
                    ContextCompat.getColor(
                        labelView.context,
                        R.color.color_f63b00
                    )
                )
            }.addTag(
                labelView, right = SystemUtil.dip2px(mContext, 2.0f)
            )

            // The displayed count is skuNum times purchaseQuantities. Example: skuNum 1 with a
            // multiplier of 4 shows 4.
            binding.giftQuantityTextview.text = pContext.getString(R.string.cart_gift_quantity, item.skuNum * purchaseQuantities)
        }
    }


    /**
     * 点击商品的时候，直接进行 跳转商品详情
     * */
    fun goProductDetail(skuId: Long, skuName: String, imgUrl: String?) {
        // Warehouse carts, where mShopId is non-null, report a different event id. shopId is sent
        // as null when it is absent.
        var eventId = "mca_cart_Click_goods"

        if (mShopId != null) {
            eventId = "mca_wareHouse_cart_Click_goods"
        }
        JDAnalytics.trackEvent(pageId, eventId, mapOf(
            "skuID" to skuId.toString(),
            "shopId" to mShopId?.toString(),
            "skuName" to skuName
        ))
        // Navigation happens after the analytics event has been sent.
        ProductUtil.jumpProductDetail(skuId, skuName, imgUrl)
    }
}
