/*
 * Shows a bottom popup, two thirds of the screen tall, that lists recommended SKUs in a
 * three-column grid, loads more pages on scroll, and lets the user add or remove cart units
 * without leaving the cart. showWindow loads page 1 through getCartRecommend and shows the window
 * only when that page has usable items; load-more requests later pages through the same method,
 * which fills the adapter and advances mPage. The host passes current cart lines to setCartSkus so
 * each tile can show its count; after a successful add, update or delete, mRefreshCartList emits
 * so a subscriber can reload the cart. The context must be a LifecycleOwner, because every
 * subscription auto-disposes with it, and several paths also cast it to BaseActivity to show
 * loading.
 */
package com.jd.mca.cart.widget

import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.jakewharton.rxbinding4.view.clicks
import com.jd.mca.Constants
import com.jd.mca.R
import com.jd.mca.api.ApiFactory
import com.jd.mca.api.body.SkuItem
import com.jd.mca.api.entity.AggregateSku
import com.jd.mca.api.entity.CartEntity
import com.jd.mca.api.entity.CartSku
import com.jd.mca.api.entity.ConstructorRecommendParams
import com.jd.mca.api.entity.SkuPromo
import com.jd.mca.base.BaseActivity
import com.jd.mca.base.BaseAutoDismissPopupWindow
import com.jd.mca.base.BaseQuickViewHolder
import com.jd.mca.base.RxBaseQuickAdapter
import com.jd.mca.cms.adapter.CMSPromotionAdapter
import com.jd.mca.cms.widget.CMSWaterfallLoadMoreView
import com.jd.mca.databinding.ItemCartRecommendBinding
import com.jd.mca.review.widget.ReviewStarType
import com.jd.mca.util.CartUtil
import com.jd.mca.util.CommonUtil
import com.jd.mca.util.ProductUtil
import com.jd.mca.util.RxUtil
import com.jd.mca.util.SystemUtil
import com.jd.mca.util.analytics.ConstructorUtil
import com.jd.mca.util.firebase.FirebaseAnalyticsUtil
import com.jd.mca.util.firebase.FirebaseRemoteConfigUtil
import com.jd.mca.util.jd.JDAnalytics
import com.jd.mca.widget.LoopHintView
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * The constructor context is cast to LifecycleOwner in init and to BaseActivity in the minus
 * handler, so any other context type fails at those casts.
 */
class CartRecommendPopupWindow(val context: Context) : BaseAutoDismissPopupWindow(context) {

    /**
     * Emits on every dismiss, from the dismiss listener set in init, and is exposed through
     * windowDismiss.
     */
    private val mDismissSubject: PublishSubject<Unit> = PublishSubject.create()
    /**
     * Emits each time updateWindowLocation runs, and is exposed through windowShow.
     */
    private val mShowSubject: PublishSubject<Unit> = PublishSubject.create()
    /**
     * Emits after a cart change succeeds, so a listener can reload the cart and pass fresh lines
     * to setCartSkus.
     */
    internal val mRefreshCartList: PublishSubject<Unit> = PublishSubject.create()

    /**
     * The adapter starts empty and is filled only by getCartRecommend.
     */
    private val mAdapter by lazy { SkuAdapter(emptyList()) }
    /**
     * Holds the last page whose response carried data, so load-more asks for mPage + 1.
     */
    private var mPage = 1
    /**
     * Holds only the cart lines with status 1, as filtered by setCartSkus; the minus handler and
     * the cartNum sync look SKUs up here.
     */
    private var mCartSkus: List<CartSku> = emptyList()

    // 弹窗高度为屏高的 2/3
    private val windowHeight: Int by lazy { SystemUtil.getScreenHeight(context) * 2 / 3 }

    /**
     * The first access, which comes from loadMore in init, sets the grid layout and attaches the
     * adapter.
     */
    private val mRecommendRecyclerView by lazy {
        contentView.findViewById<RecyclerView>(R.id.rv_cart_recommend).apply {
            layoutManager = GridLayoutManager(context, 3)
            isNestedScrollingEnabled = false
            overScrollMode = View.OVER_SCROLL_NEVER
            adapter = mAdapter
        }
    }

    private val mSearchView by lazy { contentView.findViewById<LoopHintView>(R.id.layout_cart_recommend_search) }

    /**
     * The initializer writes the backing field directly and does not run the setter, so
     * mSearchView is not touched before contentView exists; later assignments also pass the map to
     * the search view.
     */
    var trackMap: Map<String, Any> = mutableMapOf()
        set(value) {
            field = value
            mSearchView.trackParams = value
        }

    /**
     * The window is not focusable and ignores outside touches, so it closes only through the click
     * handlers below or a direct dismiss call.
     */
    init {
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = windowHeight
        isTouchable = true
        isOutsideTouchable = false
        isFocusable = false
        // A fully transparent background, so only the inflated layout is visible.
        setBackgroundDrawable(ColorDrawable(0))
        animationStyle = R.style.BottomAnimation
        setOnDismissListener {
            JDAnalytics.trackEvent("cart", "mca_cart_recommend_Click_popClose", trackMap)
            mDismissSubject.onNext(Unit)
        }
        contentView = LayoutInflater.from(context).inflate(R.layout.cart_recommend_pop_layout, null)
        contentView.apply {
            // A tap anywhere on the root layout closes the popup; singleClick throttles repeated
            // taps.
            clicks().compose(RxUtil.singleClick())
                .to(RxUtil.autoDispose(this@CartRecommendPopupWindow.context as LifecycleOwner))
                .subscribe {
                    dismiss()
                }
            mSearchView.apply {
                source = "cart"
                // Shows a single fixed hint; the false flag is passed to setData unchanged.
                setData(Pair(listOf(context.getString(R.string.common_search_hint)), false))
            }
            // 拦截点击，避免触发外层关闭
            findViewById<View>(R.id.ll_cart_recommend).run {
                clicks().to(RxUtil.autoDispose(this@CartRecommendPopupWindow.context as LifecycleOwner))
                    .subscribe {
                    }
            }
            // The back arrow closes the popup. It is shown only when the pickup strip is visible,
            // see updateWindowProgress.
            findViewById<View>(R.id.iv_back).run {
                clicks().to(RxUtil.autoDispose(this@CartRecommendPopupWindow.context as LifecycleOwner))
                    .subscribe {
                        dismiss()
                    }
            }
        }
        mAdapter.apply {
            // switchMap drops an in-flight page request when another load-more fires; the Boolean
            // result is ignored here, because getCartRecommend updates the adapter itself.
            loadMore(mRecommendRecyclerView, CMSWaterfallLoadMoreView())
                .switchMap { getCartRecommend(mPage + 1) }
                .to(RxUtil.autoDispose(context as LifecycleOwner))
                .subscribe {

                }
            // 点击商品跳转详情
            itemClicks().compose(RxUtil.singleClick())
                .compose(RxUtil.getSchedulerComposer())
                .to(RxUtil.autoDispose(context as LifecycleOwner))
                .subscribe { position ->
                    val item = data[position]
                    // skuItemVMParams is set by getCartRecommend only when the response had a
                    // podID, so recommendation click tracking runs only for such pages.
                    item.skuItemVMParams?.let {
                        if (it.podID.isNullOrEmpty()==false){
                           ConstructorUtil.trackRecommendClick(
                               it.podID!!,it.strategyID,item.skuId.toString(),it.variationID,it.sectionName,
                              it.resultID, it.pageSize,
                               it.page,it.totalNum,position
                           )
                        }
                    }

                    // The click event carries the adapter's trackParams plus this tile's position,
                    // SKU and title variant.
                    JDAnalytics.trackEvent("cart", "mca_cart_recommend_Click_goods", trackParams.toMutableMap().also {
                        it["positionNumber"] = position.toString()
                        it["skuID"] = item?.skuId.toString()
                        it["skuName"] = item?.skuName ?: ""
                        // Reports "A" when the remote switch shows tile titles and "B" when it
                        // hides them.
                        it["abTest15"] = if (this.showTitle) "A" else "B"
                    })
                    // Opens the product page, using the thumbnail image or midImg when the
                    // thumbnail is null.
                    item?.let { ProductUtil.jumpProductDetail(it.skuId, it.skuName, it.thumbnail ?: it.midImg) }
                }

            itemChildClicks()
                .compose(RxUtil.singleClick())
                .compose(RxUtil.getSchedulerComposer())
                .to(RxUtil.autoDispose(context as LifecycleOwner))
                .subscribe { item ->
                    when (item.view.id) {
                        // Minus works only on SKUs that are in an active cart line; otherwise it
                        // returns before the loading indicator is shown.
                        R.id.minus_cart_imageview -> {
                            val data = data[item.position] ?: return@subscribe
                            val goods = mCartSkus.firstOrNull { it.skuId == data.skuId } ?: return@subscribe

                            (this@CartRecommendPopupWindow.context as BaseActivity<*>).showLoading()
                            // The new quantity is one step down, for example 3 in cart with step 1
                            // gives 2; when that falls below the start-buy unit, such as 2 − 1 = 1
                            // against a start of 2, the whole line is deleted instead.
                            val canNumber = goods.purchaseQuantities - goods.stepBuyUnitNum
                            if (canNumber < goods.startBuyUnitNum) {
                                JDAnalytics.trackEvent("cart", "mca_cart_recommend_Click_goodsMinus", trackParams.toMutableMap().also {
                                    it["positionNumber"] = item.position.toString()
                                    it["skuID"] = data?.skuId.toString()
                                    it["skuName"] = data?.skuName ?: ""
                                    it["skuNum"] = "0"
                                    it["abTest15"] = if (this.showTitle) "A" else "B"
                                })
                                // Deletes by cart line id, not by SKU id; loading is dismissed
                                // whether or not the call succeeds.
                                ApiFactory.instance
                                    .deleteCart(goods.id)
                                    .to(RxUtil.autoDispose(context as LifecycleOwner))
                                    .subscribe {
                                        this@CartRecommendPopupWindow.context.dismissLoading()
                                        if (it.success == true) mRefreshCartList.onNext(Unit)
                                    }
                                return@subscribe
                            }

                            // This minus event reports the reduced quantity in skuNum, while the
                            // delete branch above reports "0".
                            JDAnalytics.trackEvent("cart", "mca_recommend_Click_minuscart", trackParams.toMutableMap().also {
                                it["positionNumber"] = item.position.toString()
                                it["skuID"] = data?.skuId.toString()
                                it["skuName"] = data?.skuName ?: ""
                                it["skuNum"] = canNumber.toString()
                                it["abTest15"] = if (this.showTitle) "A" else "B"
                            })

                            // Sends the lowered quantity for the existing cart line, and the cart
                            // is refreshed only on success.
                            ApiFactory.instance
                                .updateCart(SkuItem(goods.id, goods.skuId, canNumber, 1))
                                .to(RxUtil.autoDispose(context as LifecycleOwner))
                                .subscribe {
                                    this@CartRecommendPopupWindow.context.dismissLoading()
                                    if (it.success == true) {
                                        mRefreshCartList.onNext(Unit)
                                    }
                                }
                        }
                        // Each plus tap adds startBuyUnitNum units, not stepBuyUnitNum.
                        R.id.add_cart_imageview -> {
                            val data = data[item.position] ?: return@subscribe

                            JDAnalytics.trackEvent("cart", "mca_cart_recommend_Click_goodsPlus", trackParams.toMutableMap().also {
                                it["positionNumber"] = item.position.toString()
                                it["skuID"] = data?.skuId.toString()
                                it["skuName"] = data?.skuName ?: ""
                                // The expected count after the add, for example cartNum 2 plus
                                // start unit 1 gives "3".
                                it["newCount"] = (data.cartNum + data.startBuyUnitNum.toInt()).toString()
                                it["abTest15"] = if (this.showTitle) "A" else "B"
                            })

                            (this@CartRecommendPopupWindow.context as BaseActivity<*>).showLoading(false)
                            ApiFactory.instance
                                .addCart(data.skuId, data.startBuyUnitNum.toInt())
                                .doOnNext {
                                    if (it.success == true) {
                                        FirebaseAnalyticsUtil.trackAddToCart(data, data.startBuyUnitNum.toInt())
                                    }
                                    CartUtil.showAddToast(it, this@CartRecommendPopupWindow.context)
                                }
                                .to(RxUtil.autoDispose(context as LifecycleOwner))
                                .subscribe {
                                    this@CartRecommendPopupWindow.context.dismissLoading()
                                    if (it.success == true) {
                                        mRefreshCartList.onNext(Unit)
                                    }
                                }
                        }
                    }
                }
        }
    }

    /**
     * Re-syncs the shown counts with the cart. A tile whose SKU has no active line drops to 0, for
     * example 2 becomes 0, and the list is redrawn only if at least one count changed.
     */
    fun setCartSkus(cart: List<CartSku>) {
        mCartSkus = cart.filter { it.status == 1 }
        var shouldRefresh = false
        mAdapter.data.filter { it.itemType == 1 }.forEach {
            val oldCartNum = it?.cartNum ?: 0
            it?.apply {
                cartNum = mCartSkus?.firstOrNull { it.skuId == skuId }?.purchaseQuantities ?: 0
            }
            if (oldCartNum != it?.cartNum) shouldRefresh = true
        }
        if (shouldRefresh) mAdapter.notifyDataSetChanged()
    }

    fun windowDismiss(): Observable<Unit> = mDismissSubject

    fun windowShow(): Observable<Unit> = mShowSubject

    /**
     * Calling this while the window is showing does nothing. Page 1 replaces the adapter data, and
     * the window opens only when that page yields items.
     */
    fun showWindow(view: View) {
        if (isShowing) return
        (context as? BaseActivity<*>)?.showLoading(false)
        getCartRecommend(1)
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe { canShow ->
                // 有数据时弹出并上报曝光，否则关闭
                if (canShow) {
                    JDAnalytics.trackEvent("cart", "mca_cart_recommend_Exposure_pop", trackMap)
                    // The window is first placed at 0,0 and then moved above the anchor by
                    // updateWindowLocation.
                    showAtLocation(view, Gravity.NO_GRAVITY, 0, 0)
                    updateWindowLocation(view)
                } else {
                    dismiss()
                }
                (this.context as? BaseActivity<*>)?.dismissLoading()
            }
    }

    // 更新免费自提进度
    fun updateWindowProgress(cart: CartEntity) {
        val llPickup = contentView.findViewById<LinearLayout>(R.id.ll_pickup)
        val pbPickup = contentView.findViewById<ProgressBar>(R.id.pb_pickup)
        val tvPickup = contentView.findViewById<TextView>(R.id.tv_pickup)
        val tvNotice = contentView.findViewById<TextView>(R.id.tv_notice)

        // A missing or non-positive minimum hides the whole pickup strip together with the back
        // arrow.
        if ((cart.freePickupMinAmount ?: 0f) <= 0) {
            llPickup.visibility = View.GONE
            contentView.findViewById<ImageView>(R.id.iv_back).visibility = View.GONE
            return
        }

        contentView.findViewById<ImageView>(R.id.iv_back).visibility = View.VISIBLE
        llPickup.visibility = View.VISIBLE

        if (cart.freePickupTip.isNullOrEmpty()) {
            tvNotice.visibility = View.GONE
        } else {
            tvNotice.visibility = View.VISIBLE
            tvNotice.text = cart.freePickupTip
        }

        // 进度条：进度 = (freePickupMinAmount - freePickupAmountNeed) * 100
        if ((cart.freePickupAmountNeed ?: 0f) > 0f) {
            var progress = ((cart.freePickupMinAmount ?: 0f) - (cart.freePickupAmountNeed ?: 0f)) * 100
            // Amounts are scaled by 100 into integers. For example, a minimum of 30.00 with 12.50
            // still needed gives max 3000 and progress 1750, about 58%.
            pbPickup.max = ((cart.freePickupMinAmount ?: 0f) * 100).toInt()
            pbPickup.progress = progress.toInt()
            pbPickup.visibility = View.VISIBLE
            tvPickup.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        } else { // 否则显示对号
            pbPickup.visibility = View.GONE
            // When nothing more is needed, a green check replaces the progress bar.
            tvPickup.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_cart_check_green, 0, 0, 0)
        }

        // 提示文字，按 freePickupMinAmountTextBoldIndex 加粗
        val freePickupMinAmountText = cart.freePickupMinAmountText
        if (freePickupMinAmountText.isNullOrEmpty().not()) {
            val spannable = SpannableString.valueOf(freePickupMinAmountText)
            // Bold ranges have an inclusive end, hence end + 1; start 0 and end 4 bolds the first
            // five characters.
            cart.freePickupMinAmountTextBoldIndex?.forEach { span ->
                spannable.setSpan(StyleSpan(Typeface.BOLD), span.start, span.end + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            tvPickup.text = spannable
            tvPickup.visibility = View.VISIBLE
        } else tvPickup.visibility = View.GONE
    }

    /**
     * Puts the window's top windowHeight pixels above the anchor's top edge, so its bottom meets
     * the anchor. For example, an anchor at y 1800 with height 1600 gives y 200; −1 keeps the
     * current size.
     */
    fun updateWindowLocation(view: View) {
        mShowSubject.onNext(Unit)
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        update(0, location[1] - windowHeight, -1, -1, true)
    }

    /**
     * Returns the same subject as mRefreshCartList, not a read-only Observable.
     */
    fun onRefreshCartList() = mRefreshCartList

    /**
     * Fetches one page, fills or extends the adapter, drives the load-more state, and returns true
     * only for a non-empty first page while the window is hidden.
     */
    private fun getCartRecommend(index: Int): Observable<Boolean> = ApiFactory.instance
        .getCartRecommend(index)
        .compose(RxUtil.getSchedulerComposer())
        .map {
            val skus = it.data?.let { data ->
                data.pageList
                    ?.map { sku ->
                        if (data.podID.isNullOrEmpty() == false) {
                            // Copies the response's tracking fields onto each SKU so the click
                            // handler can report them later.
                            sku.skuItemVMParams = ConstructorRecommendParams(
                                data.resultID, data.podID, data.strategyID, data.sectionName, data.variationID, data.totalNum, data.page, data.pageSize
                            )
                        }
                        sku
                    }
                    ?.filter { it.itemType == 1 && it.invalid == false }
            }
            it.data?.also {
                // mPage moves only when the response has data, so a failed page is requested again
                // on the next load-more.
                mPage = index
                if (skus != null){
                   var list =  mutableListOf<AggregateSku>()
                    // With no active cart lines, cartNum keeps the value the server sent.
                    if (mCartSkus.isEmpty() == false){
                        skus.forEach {
                           var sku = it
                            val cartSku = mCartSkus.firstOrNull { it.skuId == sku.skuId }
                            sku.cartNum = cartSku?.purchaseQuantities ?: 0
                            list.add(sku)
                        }
                    }else{
                      list.addAll(skus)
                    }
                    if (mPage == 1) {
                        mAdapter.setNewData(list)
                    } else {
                        // Scrolling is stopped before rows are appended.
                        mRecommendRecyclerView.stopScroll()
                        mAdapter.addData(list)
                    }

                    // podID 不为空才进行曝光
                    if (it.podID.isNullOrEmpty()==false){
                        // The view event reports the adapter's total row count after this page was
                        // added.
                        ConstructorUtil.trackRecommendView(it.podID,
                            mAdapter.data.size?:0,it.page,it.totalNum,it.resultID,it.sectionName)
                    }

                }

                // Completion depends on the unfiltered pageList, so a page whose items were all
                // filtered out still allows another load-more.
                if (it.pageList?.isNotEmpty() == true) mAdapter.loadMoreComplete()
                else mAdapter.loadMoreEnd()
            } ?: mAdapter.loadMoreFail()
            // For example, page 1 with 5 valid items while hidden gives true; any later page gives
            // false, so load-more never opens the window.
            mPage == 1 && skus != null && skus.isNotEmpty() && isShowing.not()
        }

    private class SkuAdapter(data: List<AggregateSku>) : RxBaseQuickAdapter<AggregateSku, SkuAdapter.ItemViewHolder>(R.layout.item_cart_recommend, data, true) {
        var trackParams: Map<String, String> = mapOf()
        var showPromotion = true
        /**
         * The remote switch is read once, on first use, for the life of the adapter.
         */
        val showTitle by lazy { FirebaseRemoteConfigUtil.instance.getCartRecommendTitleSwitch() }

        override fun convert(holder: ItemViewHolder, item: AggregateSku) {
            getBinding(holder, ItemCartRecommendBinding::bind).apply {
                root.setBackgroundResource(R.drawable.background_white_10_stroke)

                skuImageView.updateImage(item.thumbnail ?: item.midImg)
                skuImageView.updateStatus(item.stock, checkStock = true)

                skuNameTextview.text = item.skuName
                skuNameTextview.visibility = if (showTitle) View.VISIBLE else View.GONE

                item.reviewSummary.apply {
                    // A missing review summary shows "(0)" and zero stars, and the review row is
                    // made INVISIBLE so the tile keeps its height.
                    tvReviewCount.text = "(${this?.totalCount ?: 0})"
                    vReviewStar.updateStar(this?.averageImpreciseScore ?: 0f, type = ReviewStarType.SMALL)
                }
                reviewLayout.visibility = if ((item.reviewSummary?.totalCount ?: 0) > 0) View.VISIBLE else View.INVISIBLE

                // 划线价格
                tvBasePrice.visibility = if (item.basePrice == item.price) View.INVISIBLE else View.VISIBLE
                // Assigning the flags replaces any paint flags the view had before.
                tvBasePrice.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
                tvBasePrice.text = mContext.getString(R.string.common_price, CommonUtil.makePrice(item.basePrice))
                tvDiscountPrice.text = mContext.getString(R.string.common_price, CommonUtil.makePrice(item.price))

                // promotion
                item.run {
                    // A built new-user badge, when present, goes first and the SKU's own
                    // promotions follow it.
                    val promoList = arrayListOf<SkuPromo>()
                    // 处理新用户价格
                    if (newUserPrice) {
                        val promoIconText = mContext.getString(R.string.new_user_price)
                        val promoTitle = mContext.getString(R.string.new_user_price)
                        val promoName = mContext.getString(R.string.new_user_price)
                        promoList.add(SkuPromo(0L, 0, promoIconText, "", promoTitle, "", null, 0L, 0L, "", "", null, 0, promoName, 0, Constants.NEW_USER_PROMO_TYPE, 0L, 0L, false, false))
                    }
                    promoList.addAll(this.promoList ?: emptyList())
                    holder.promotion.setNewData(promoList)
                }

                // Buttons are hidden when stock cannot cover the start-buy unit, and their click
                // listeners are registered only when the buttons are shown.
                if (item.stock < item.startBuyUnitNum) addCartLayout.visibility = View.GONE
                else {
                    addCartLayout.visibility = View.VISIBLE
                    holder.addOnClickListener(R.id.add_cart_imageview)
                    holder.addOnClickListener(R.id.minus_cart_imageview)
                }

                // Minus and the count appear only once the SKU is in the cart.
                if (item.cartNum > 0) {
                    numberCartTextview.visibility = View.VISIBLE
                    numberCartTextview.text = item.cartNum.toString()
                    minusCartImageview.visibility = View.VISIBLE
                } else {
                    numberCartTextview.visibility = View.GONE
                    minusCartImageview.visibility = View.GONE
                }

                val startBuyNum = item.startBuyUnitNum.toInt()
                // The cap is the smaller of the buy limit and stock, raised to the start unit if
                // lower. For example, limit 5, stock 3 and cartNum 2 with step 1 gives 3 ≥ 3, so
                // plus is clickable; at cartNum 3 it is not.
                val limitNum = kotlin.math.min(item.maxBuyLimit.toInt(), item.stock)
                val stockCount = if (limitNum < startBuyNum) startBuyNum else limitNum
                val stepNum = item.stepBuyUnitNum?.toInt() ?: 1
                addCartImageview.isClickable = stockCount >= item.cartNum + stepNum
            }
        }

        /**
         * Each holder reads showPromotion when it is created, so a later change affects only new
         * holders.
         */
        inner class ItemViewHolder constructor(itemView: View) : BaseQuickViewHolder<AggregateSku>(itemView) {
            val promotion = CMSPromotionAdapter(emptyList(), showPromotion)

            init {
                // The safe call skips promotion setup if the layout has no rvCoupon.
                itemView.findViewById<RecyclerView>(R.id.rvCoupon)?.apply {
                    layoutManager = FlexboxLayoutManager(context, FlexDirection.ROW, FlexWrap.WRAP)
                    adapter = promotion
                }
            }

            override fun onViewExposed(data: AggregateSku?, position: Int) {
                // The flag sits on the data object, so each item reports exposure once; new
                // objects from a reload report again.
                if (data == null || data.innerExportExposedData) return
                else data.innerExportExposedData = true
                JDAnalytics.trackEvent("cart", "mca_cart_recommend_Exposure_goods", trackParams.toMutableMap().also {
                    it["positionNumber"] = position.toString()
                    it["skuID"] = data.skuId.toString()
                    it["skuName"] = data.skuName
                    it["abTest15"] = if (showTitle) "A" else "B"
                })
            }
        }
    }
}
