/*
 * Shows a horizontal strip of deal cards that mixes activity banners (type 1) and products (type
 * 2), and keeps each product card's cart quantity in step with the shared cart stream. Once the
 * adapter has two or more items it reports Int.MAX_VALUE rows, so every position is reduced modulo
 * the data size before an item is read. Item clicks send the user to a web page or to product
 * detail. Child clicks add to or reduce the cart and mark one card as being edited. A four-second
 * countdown, or the end of a scroll, clears that mark so every card shows its price again.
 */
package com.jd.mca.deals.widget

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.jakewharton.rxbinding4.recyclerview.scrollStateChanges
import com.jakewharton.rxbinding4.view.globalLayouts
import com.jd.mca.R
import com.jd.mca.api.ApiFactory
import com.jd.mca.api.body.SkuItem
import com.jd.mca.api.entity.CartSku
import com.jd.mca.base.BaseActivity
import com.jd.mca.base.BaseQuickViewHolder
import com.jd.mca.base.RxBaseMultiQuickAdapter
import com.jd.mca.cms.CMSUtil
import com.jd.mca.cms.widget.CMSSkuItemView
import com.jd.mca.components.cms.DealsData
import com.jd.mca.components.cms.ExportExposedEntity
import com.jd.mca.home.base.IViewExposedCallback
import com.jd.mca.util.CartUtil
import com.jd.mca.util.CommonUtil
import com.jd.mca.util.ImageUtil
import com.jd.mca.util.ProductUtil
import com.jd.mca.util.RouterUtil
import com.jd.mca.util.RxUtil
import com.jd.mca.util.SystemUtil
import com.jd.mca.util.firebase.FirebaseAnalyticsUtil
import com.jd.mca.util.jd.JDAnalytics
import com.jd.mca.widget.textview.TypeFaces

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

import java.net.URLEncoder
import java.util.concurrent.TimeUnit
import kotlin.math.max

/**
 * Every subscription made in init is tied to the hosting context, which must be a LifecycleOwner;
 * setData must be called to give the strip its items and analytics params.
 */
class DealsHorizontalRecycleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RecyclerView(context, attrs, defStyleAttr), IViewExposedCallback<ExportExposedEntity> {

    /**
     * Each value restarts the timer through switchMap, which drops any running countdown; a
     * negative value only cancels it.
     */
    private val mCountdown = PublishSubject.create<Int>()
    /**
     * Latest cart snapshot; it stays empty until the cart stream first emits, and until then
     * setData keeps the cartNum values it is given.
     */
    private var mCartSkus: List<CartSku> = listOf()
    private val mAdapter: MixAdapter by lazy { MixAdapter(listOf()) }
    /**
     * Feeds every analytics event id; the value "deals" selects fixed event names in place of ones
     * built by CMSUtil.
     */
    private val mPageId: String by lazy { CommonUtil.getPageId(context) }

    init {
        setAdapter(mAdapter)
        layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        isNestedScrollingEnabled = false
        overScrollMode = View.OVER_SCROLL_NEVER
        // Throws ClassCastException if the context is not a LifecycleOwner; every subscription
        // below is disposed with this owner.
        val lifecycleOwner = context as LifecycleOwner
        // take(1) runs this only after the first layout pass, when layoutParams is set by the
        // parent; reassigning it makes the new width and 12dp bottom margin take effect.
        globalLayouts().take(1)
                .to(RxUtil.autoDispose(lifecycleOwner))
                .subscribe {
                    layoutParams.apply {
                        this as ViewGroup.MarginLayoutParams
                        width = ViewGroup.LayoutParams.MATCH_PARENT
                        bottomMargin = SystemUtil.dip2px(context, 12f)
                        layoutParams = this
                    }
                }
        this.scrollStateChanges().to(RxUtil.autoDispose(lifecycleOwner))
                .subscribe {
                    // When scrolling stops, any card left in cart-edit mode goes back to showing
                    // its price.
                    if (it == RecyclerView.SCROLL_STATE_IDLE){
                        resetPriceState()
                    }
                }
        // Counts down from the given seconds and restores the price views when it reaches zero
        mCountdown.switchMap { seconds ->
            if (seconds < 0)
                // The empty stream stops the previous countdown without emitting, so
                // resetPriceState does not run again.
                Observable.empty<Long>()
            else Observable.interval(0, 1, TimeUnit.SECONDS).takeUntil{ it >= seconds }
                    .map{ seconds - it }
        }.compose(RxUtil.getSchedulerComposer()).to(RxUtil.autoDispose(lifecycleOwner))
                .subscribe {
                    // For seconds = 4, interval emits 0..4, and takeUntil lets 4 through before
                    // completing, so the map yields 4, 3, 2, 1, 0 about a second apart; only the 0
                    // resets the cards.
                    if (it <= 0){
                        resetPriceState()
                    }
                }

        CartUtil.cartSkusChanges().compose(RxUtil.getSchedulerComposer()).to(RxUtil.autoDispose(lifecycleOwner))
                .subscribe {
                    mCartSkus = it
                    // The flag skips a full redraw and a countdown restart when the cart change
                    // leaves every card's quantity as it was.
                    var sameData = true
                    mAdapter.data.filter { it.type == 2 }
                            .forEach {
                                val originNum = it.sku?.cartNum ?: 0
                                // A product missing from the cart gets 0, so a removed item drops
                                // back to the plain add button.
                                it.sku?.cartNum = mCartSkus.find { cartSku -> cartSku.skuId == it.sku?.skuId }?.purchaseQuantities?: 0
                                if(originNum != it.sku?.cartNum) sameData = false
                            }
                    if(!sameData){
                        mAdapter.notifyDataSetChanged()
                        mCountdown.onNext(4)
                    }
                }

        // Clicks carry virtual positions that can exceed the list size, so they are wrapped; for 3
        // items, position 7 maps to item 1.
        mAdapter.itemClicks().compose(RxUtil.singleClick())
                .compose(RxUtil.getSchedulerComposer())
                .map { it % mAdapter.data.size }
                .to(RxUtil.autoDispose(lifecycleOwner))
                .subscribe {
                    val dealsData = mAdapter.data[it]
                    if(dealsData.type == 1){
                        val eventId = CMSUtil.buildClickEventId(pageId = this.mPageId)
                        val map = mAdapter.getTrackParams().toMutableMap()
                        map["positionNumber"] = it.toString()
                        map["activeID"] = dealsData.activityId.toString()
                        map["urlLink"] = dealsData.urlLink.toString()
                        JDAnalytics.trackEvent(this.mPageId, eventId, CMSUtil.buildEventParam(map))
                        // The title is URL-encoded as UTF-8 and added with '&' when the link
                        // already has a query, so "a/b?c=1" ends with "&title=…" and "a/b" ends
                        // with "?title=…".
                        var url = dealsData.urlLink
                        if (url != null) {
                            val mainTitle = dealsData.mainTitle
                            if (mainTitle != null) {
                                val title = URLEncoder.encode(mainTitle, "UTF-8")
                                url += (if (url.contains('?')) "&" else "?") + "title=$title"
                            }
                            RouterUtil.goWebview(url)
                        }
                    }
                    else if (dealsData.type == 2){
                        // On the "deals" page, product clicks use a fixed event name; other pages
                        // build one from the page id.
                        val eventId = if (mPageId == "deals") "mca_deals_Click_goods" else CMSUtil.buildClickEventId(pageId = this.mPageId)
                        val map = mAdapter.getTrackParams().toMutableMap()
                        map["positionNumber"] = it.toString()
                        map["skuID"] = dealsData.sku?.skuId.toString()
                        map["skuName"] = dealsData.sku?.skuName
                        JDAnalytics.trackEvent(this.mPageId, eventId, CMSUtil.buildEventParam(map))
                        dealsData.sku?.let {
                            ProductUtil.jumpProductDetail(it.skuId, it.skuName, it.thumbnail)
                        }
                    }
                }

        mAdapter.itemChildClicks().compose(RxUtil.singleClick())
                .compose(RxUtil.getSchedulerComposer())
                .to(RxUtil.autoDispose(lifecycleOwner))
                .subscribe {
                    // The wrapped position selects the data, but mPosition keeps the raw virtual
                    // position, because convert compares it with holder.layoutPosition and only
                    // the clicked copy of a repeating item should enter edit mode.
                    val position = it.position % mAdapter.data.size
                    mAdapter.mPosition = it.position
                    when(it.view.id){
                        R.id.add_cart_imageview ->{
                            val sku = mAdapter.data[position].sku
                            if (sku != null) {
                                var eventId = mPageId
                                var actionEventId = CMSUtil.buildAdjustCartEventId(pageId = mPageId)
                                val map = mAdapter.getTrackParams().toMutableMap()
                                map["positionNumber"] = position.toString()
                                map["skuID"] = sku.skuId.toString()
                                map["skuName"] = sku.skuName
                                map["direction"] = "1"
                                // Reports the quantity expected after adding one start unit; with
                                // cartNum 2 and startBuyUnitNum 1 it sends "3".
                                map["skuNum"] = (sku.cartNum + sku.startBuyUnitNum.toInt()).toString()

                                JDAnalytics.trackEvent(eventId, actionEventId, CMSUtil.buildEventParam(map))

                                (context as BaseActivity<*>).showLoading()
                                // Adds startBuyUnitNum units; the loading dialog is dismissed and
                                // the add toast shown in the success callback.
                                ApiFactory.getInstance().addCart(sku.skuId, sku!!.startBuyUnitNum.toInt())
                                        .doOnNext { if (it.success == true){FirebaseAnalyticsUtil.trackAddToCart(sku, sku!!.startBuyUnitNum.toInt())} }
                                        .to(RxUtil.autoDispose(context as LifecycleOwner))
                                        .subscribe({
                                    context.dismissLoading()
                                    CartUtil.showAddToast(it, context)
                                })
                            }
                        }
                        R.id.minus_cart_imageview ->{
                            val sku = mAdapter.data[position].sku
                            if (sku != null) {
                                // Only products present in the current cart snapshot can be
                                // reduced; if none matches, nothing is tracked and no loading
                                // dialog appears.
                                val cartSku = mCartSkus.find { cartSku -> cartSku.skuId == sku.skuId }
                                cartSku?.let {
                                    (context as BaseActivity<*>).showLoading()
                                    // Takes one step off the cart quantity: with 3 in the cart,
                                    // step 1 and start 1, curr is 2 and the line is updated; with
                                    // 1 in the cart, curr is 0 and the line is deleted.
                                    val curr = it.purchaseQuantities - it.stepBuyUnitNum
                                    if (curr >= it.startBuyUnitNum && curr > 0){
                                        var eventId = mPageId
                                        var actionEventId = CMSUtil.buildAdjustCartEventId(pageId = mPageId)
                                        val map = mAdapter.getTrackParams().toMutableMap()
                                        map["positionNumber"] = position.toString()
                                        map["skuID"] = sku.skuId.toString()
                                        map["skuName"] = sku.skuName
                                        map["direction"] = "0"
                                        map["skuNum"] = curr.toString()

                                        JDAnalytics.trackEvent(eventId, actionEventId, CMSUtil.buildEventParam(map))
                                        // The quantity shown on the card is not changed here; it
                                        // follows when the cart stream emits and the subscriber
                                        // above writes the new cartNum.
                                        ApiFactory.getInstance().updateCart(SkuItem(it.id, it.skuId, curr, 1))
                                                .doOnNext { context.dismissLoading() }
                                                .subscribe()
                                    }else{
                                        var eventId = mPageId
                                        var actionEventId = CMSUtil.buildAdjustCartEventId(pageId = mPageId)
                                        val map = mAdapter.getTrackParams().toMutableMap()
                                        map["positionNumber"] = position.toString()
                                        map["skuID"] = sku.skuId.toString()
                                        map["skuName"] = sku.skuName
                                        map["direction"] = "0"
                                        map["skuNum"] = "0"

                                        JDAnalytics.trackEvent(eventId, actionEventId, CMSUtil.buildEventParam(map))
                                        ApiFactory.getInstance().deleteCart(it.id)
                                                .doOnNext { context.dismissLoading() }
                                                .subscribe()
                                    }
                                }
                            }
                        }
                        // Tapping the quantity text only redraws, so the card at mPosition hides
                        // its price and shows the add and minus controls.
                        R.id.number_cart_textview_switch ->{
                            mAdapter.notifyDataSetChanged()
                        }
                    }
                    // Every child click, including ones matching no branch, restarts the
                    // four-second timer that ends edit mode.
                    mCountdown.onNext(4)
                }
    }

    /**
     * Cancels the countdown first, so no pending tick fires afterwards, then clears the edited
     * card and redraws so every card shows its price again.
     */
    private fun resetPriceState() {
        mCountdown.onNext(-1)
        mAdapter.mPosition = -1
        mAdapter.notifyDataSetChanged()
    }

    /**
     * Replaces the strip's content and the params merged into every click and exposure event; it
     * writes cart quantities into the given DealsData sku objects, clears edit mode, and scrolls
     * back to the first card.
     */
    fun setData(skus: List<DealsData>, mActivityID: String = "", moduleId: String, floorName: String? = null, index: Int = 0, floorId: Long = 0, showPromotion: Boolean = false, activitySearchCode: String? = null) {
        mAdapter.setTrackParams(
                mapOf("moduleID" to moduleId,
                    "floorNameSelfSet" to floorName,
                    "floorNumber" to index.toString(),
                    "floorId" to floorId.toString(),
                    "activeName" to "",
                    "activeID" to mActivityID,
                    "keyword" to activitySearchCode))
        mAdapter.mPosition = -1
        mAdapter.showPromotion = showPromotion
        // With an empty snapshot the incoming cartNum values are kept as they are, since a later
        // cart emission will overwrite them.
        if (mCartSkus.isNotEmpty()){
            val associateProducts = skus.filter { it.type == 2 }
            associateProducts.forEach {
                val cartSku = mCartSkus.find { cartSku -> cartSku.skuId == it.sku?.skuId }
                val num = cartSku?.purchaseQuantities ?: 0
                it.sku?.cartNum = num
            }
        }
        mAdapter.setNewData(skus)
        scrollToPosition(0)
    }

    override fun onViewExposed(data: ExportExposedEntity?, position: Int) {
        // Exposure is reported only once the adapter says scrolling has finished; positions are
        // resolved through getItem, which wraps them into the data.
        if (mAdapter.isPageScrollFinished){
            IViewExposedCallback.doExposedViewsOfRecyclerView(this){
                mAdapter.getItem(it)
            }
        }
    }

    /**
     * Maps type 2 to the product card layout and type 1 to the activity card layout; both share
     * one view holder class.
     */
    private class MixAdapter(data: List<DealsData>) : RxBaseMultiQuickAdapter<DealsData, MixAdapter.DealsItemViewHolder>(data, true) {
        init {
            addItemType(2, R.layout.item_deals_horizontal_sku)
            addItemType(1, R.layout.item_deals_horizontal_activity)
        }
        var showPromotion: Boolean = false
        /**
         * Virtual adapter position of the card in cart-edit mode, or -1 when no card is in that
         * mode.
         */
        var mPosition: Int = -1
        private var mTrackParams: Map<String, Any?> = mapOf()

        fun getTrackParams(): Map<String, Any?> {
            return mTrackParams
        }

        fun setTrackParams(trackParams: Map<String, Any?>) {
            mTrackParams = trackParams
        }

        /**
         * Wraps virtual positions onto the data; it needs a non-empty list, since size 0 makes the
         * modulo throw ArithmeticException.
         */
        override fun getItem(position: Int): DealsData {
            return data[position % data.size]
        }

        override fun getItemViewType(position: Int): Int {
            val realCount = headerLayoutCount + data.size
            // The count of 1 for an empty list keeps the modulo from dividing by zero; with no
            // headers and 3 items, position 7 takes the view type of item 1.
            return super.getItemViewType(position % if (realCount > 0) realCount else 1)
        }

        // Two or more items scroll endlessly
        override fun getItemCount(): Int {
            return if (data.size < 2){
                data.size
            }else{
                // Int.MAX_VALUE rows make scrolling effectively endless; every other lookup wraps
                // positions by the data size.
                Int.MAX_VALUE
            }
        }
        override fun convert(holder: DealsItemViewHolder, item: DealsData) {
            val position = holder.layoutPosition
            holder.itemView.apply {
                val lp = layoutParams
                lp as ViewGroup.MarginLayoutParams
                // Makes each card two thirds of the screen width less 12dp; on a 1080px screen
                // where 12dp is 36px this gives (1080 - 36) / 1.5 = 696px.
                val width = ((SystemUtil.getScreenWidth(context) - SystemUtil.dip2px(context, 12f)) / 1.5f).toInt()

                lp.width = width
                lp.height = SystemUtil.calculateViewHeight(context, width, 238, 233)
                lp.leftMargin = SystemUtil.dip2px(context, 12f)
                // Compares the virtual position, so only the copy at index data.size - 1 gets the
                // trailing margin, and later repeats of that item do not.
                lp.rightMargin = if (position == data.size - 1 ) SystemUtil.dip2px(context, 12f) else 0
                when(item.type){
                    1 ->{
                        val sku_icon = findViewById<View>(R.id.iv_activity_icon)
                        sku_icon.layoutParams.apply {
                            this as ViewGroup.MarginLayoutParams
                            this.width = width
                            this.height = SystemUtil.calculateViewHeight(context, width, 238, 149)
                            sku_icon.layoutParams = this
                        }
                    }
                    2 ->{
                        val sku_icon = findViewById<View>(R.id.iv_sku_icon)
                        sku_icon.layoutParams.apply {
                            this as ViewGroup.MarginLayoutParams
                            this.height = SystemUtil.calculateViewHeight(context, width, 238, 149)
                            // The product image is square, with its side taken from the computed
                            // height.
                            this.width = this.height
                            sku_icon.layoutParams = this
                        }
                    }
                }

                layoutParams = lp
            }

            when(item.type){
                2 ->{
                    item.sku?.run {
                        val promo_tv = holder.itemView.findViewById<TextView>(R.id.tv_sku_promo)
                        if (showPromotion){
                            promoList?.getOrNull(0)?.run {
                                // The first promotion's title is preferred over its icon text; if
                                // both are empty the label is hidden.
                                var text = if (promoTitle.isNullOrEmpty()) promoIconText else promoTitle
                                if (!text.isNullOrEmpty()){
                                    promo_tv.visibility = View.VISIBLE
                                    promo_tv.text = text
                                }else{
                                    promo_tv.visibility = View.GONE
                                }
                            } ?: let {promo_tv.visibility = View.GONE }
                        }else{
                            promo_tv.visibility = View.GONE
                        }
                        val stock_view = holder.getView<TextView>(R.id.stock_view)
                        val cartNormalView = holder.getView<LinearLayout>(R.id.add_cart_layout)
                        val cartCountView = holder.getView<LinearLayout>(R.id.cart_count_layout)
                        val priceContainer = holder.getView<RelativeLayout>(R.id.rl_price)
                        // Out-of-stock cards show the stock label and price but no cart controls,
                        // and they register no child click listeners.
                        if (stock < 1){
                            stock_view.visibility = View.VISIBLE
                            cartNormalView.visibility = View.GONE
                            cartCountView.visibility = View.GONE
                            priceContainer.visibility = View.VISIBLE
                        }else{
                            stock_view.visibility = View.GONE
                            // The edited card hides its price and shows the add layout even when
                            // the product is already in the cart; other cards show the count
                            // layout once cartNum is positive.
                            if (position == mPosition){
                                priceContainer.visibility = View.GONE
                            }else{
                                priceContainer.visibility = View.VISIBLE
                            }
                            if (position == mPosition || cartNum <= 0){
                                cartNormalView.visibility = View.VISIBLE
                                cartCountView.visibility = View.GONE
                            }else{
                                cartNormalView.visibility = View.GONE
                                cartCountView.visibility = View.VISIBLE
                            }
                            holder.addOnClickListener(R.id.number_cart_textview_switch)
                            holder.addOnClickListener(R.id.add_cart_imageview)
                            holder.addOnClickListener(R.id.minus_cart_imageview)
                        }
                        ImageUtil.loadImage(holder.getView(R.id.iv_sku_icon), thumbnail)
                        val add = holder.getView<ImageView>(R.id.add_cart_imageview)
                        val minus = holder.getView<ImageView>(R.id.minus_cart_imageview)
                        if (cartNum > 0){
                            holder.getView<TextView>(R.id.number_cart_textview).apply {
                                visibility = View.VISIBLE
                                text = cartNum.toString()
                            }
                            holder.getView<TextView>(R.id.number_cart_textview_switch).text = cartNum.toString()

                            minus.visibility = View.VISIBLE
                        }else{
                            holder.getView<TextView>(R.id.number_cart_textview).visibility = View.GONE
                            minus.visibility = View.GONE
                        }

                        // Caps additions at the lower of buy limit and stock, but never below the
                        // start unit; with limit 5, stock 3, start 1 and step 1, adding is allowed
                        // at cartNum 2 (3 >= 3) and disabled at cartNum 3.
                        val maxAddNum = max(minOf(maxBuyLimit.toInt(), stock), startBuyUnitNum.toInt())
                        val miniStep = stepBuyUnitNum?.toInt() ?: 1
                        if (maxAddNum >= cartNum + miniStep){
                            add.isClickable = true
                            add.setImageResource(R.drawable.ic_add_cart_dark)
                        }else{
                            add.isClickable = false
                            add.setImageResource(R.drawable.ic_add_circle)
                        }
                        holder.getView<TextView>(R.id.tv_sku_name).text = skuName
                        var discountPrice = holder.itemView.context.getString(R.string.common_price, CommonUtil.makePrice(price))
                        holder.getView<TextView>(R.id.tv_discount_price).apply {
                            gravity = Gravity.TOP
                            typeface = TypeFaces.normalTypeFace
                            text = CommonUtil.makePriceInfo(discountPrice, 0.6f)
                        }

                        holder.getView<TextView>(R.id.tv_base_price).apply {
                            // The base price appears struck through only when it differs from the
                            // selling price.
                            if (price != basePrice){
                                paint.flags = paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
                                text = context.getString(R.string.common_price, CommonUtil.makePrice(item.sku!!.basePrice))
                                visibility = View.VISIBLE
                            }else{
                                visibility = View.GONE
                            }
                        }
                    }
                }
                1 ->{
                    val promo_tv = holder.itemView.findViewById<TextView>(R.id.tv_sku_promo)
                    if (showPromotion){
                        item.tag?.run {
                            // A tag made only of whitespace hides the promotion label, just as a
                            // null tag does.
                            if (trim().isNotEmpty()){
                                promo_tv.visibility = View.VISIBLE
                                promo_tv.text = this
                            }else{
                                promo_tv.visibility = View.GONE
                            }
                        } ?: let {promo_tv.visibility = View.GONE }
                    }else{
                        promo_tv.visibility = View.GONE
                    }
                    ImageUtil.loadImage(holder.getView(R.id.iv_activity_icon), item.imgUrl)
                    holder.getView<TextView>(R.id.tv_activity_name).text = item.mainTitle?: ""
                    holder.getView<TextView>(R.id.tv_activity_desc).text = item.subTitle?: ""
                }
            }
        }

        inner class DealsItemViewHolder(itemView: View) : BaseQuickViewHolder<DealsData>(itemView) {
            var pageId = CommonUtil.getPageId(itemView.context)
            override fun onViewExposed(data: DealsData?, position: Int) {
                // Maps the virtual position onto the data for the reported position number.
                val currentPosition = position % this@MixAdapter.data.size
                if (data != null && !data.innerExportExposedData){
                    // The flag lives on the DealsData object, so each item is reported at most
                    // once however many copies scroll past, until setData supplies new objects.
                    data.innerExportExposedData = true

                    if (data.type == 2 && data.sku != null){
                        // Only the "deals" page gets a fixed product exposure event name; other
                        // pages pass an empty id.
                        val eventId = if (pageId == "deals") "mca_deals_Exposure_goods" else ""
                        CMSUtil.trackExposureEvent(mContext, null, null, CMSSkuItemView.buildTrackParams(data.sku, currentPosition, getTrackParams()), eventId)
                    }
                    if (data.type == 1){
                        val newMap = getTrackParams().toMutableMap()
                        // A positionNumber already present in the shared params is kept, and a
                        // position of -1 adds none.
                        if (position != -1 && !getTrackParams().containsKey("positionNumber")){
                            newMap["positionNumber"] = currentPosition.toString()
                        }
                        newMap["urlLink"] = data.urlLink.toString()
                        newMap["linkType"] = data.linkType.toString()
                        newMap["imgUrl"] = data.imgUrl.toString()

                        CMSUtil.trackExposureEvent(mContext, null, null, newMap)
                    }
                }
            }
        }
    }
}
