/*
 * Hosts a category fragment and a bottom cart panel for whichever shop that fragment reports. A
 * shop change, a resume, a cart-added event or any adapter quantity or delete stream triggers a
 * cart reload for the current shop. Cart data is applied only when CartUtil.onCartListChanges
 * emits a cart whose shop matches mShopId. updateList then rebuilds mCartSuits, which the adapter
 * shares: normal suits come first, followed by wrapper suits for unavailable items, and
 * togUnAvailableSkus collapses or expands those wrappers. Checkout runs login, location and an
 * age-restriction check in that order before opening order confirmation.
 */
package com.jd.mca.category

import android.content.Intent
import android.graphics.Paint
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.jakewharton.rxbinding4.view.clicks
import com.jd.mca.R
import com.jd.mca.api.ApiFactory
import com.jd.mca.api.entity.CartEntity
import com.jd.mca.api.entity.CartSku
import com.jd.mca.api.entity.CartSuit
import com.jd.mca.base.BaseActivity
import com.jd.mca.cart.adapter.CartSuitAdapter
import com.jd.mca.cart.widget.CartDeleteDialog
import com.jd.mca.databinding.ActivityCategoryResultBinding
import com.jd.mca.settlement.OrderConfirmActivity
import com.jd.mca.util.AddressUtil
import com.jd.mca.util.CartUtil
import com.jd.mca.util.CommonUtil
import com.jd.mca.util.LoginUtil
import com.jd.mca.util.RxUtil
import com.jd.mca.util.SystemUtil
import com.jd.mca.util.TOAST_TYPE_WARNING
import com.jd.mca.util.toast
import com.jd.mca.util.jd.JDAnalytics
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit
import org.json.JSONArray
import org.json.JSONObject
import timber.log.Timber

class CategoryResultActivity : BaseActivity<ActivityCategoryResultBinding>(
    CategoryResultActivityBindingInflater,
    BaseActivity.Theme.LIGHT_ONLY,
    fullScreen = false
) {
    /**
     * Stays null until the fragment reports a shop, and resume and cart-added reloads are dropped
     * while it is null.
     */
    var mShopId: Int? = null
    var cart: CartEntity? = null
    /**
     * This is the same list object the adapter renders, and increaseNotify and decreaseNotify
     * index into it with the adapter's (suit, sku) positions, so it must only be changed together
     * with setNewData or a notify call.
     */
    val mCartSuits = ArrayList<CartSuit>()
    /**
     * Holds the unavailable SKUs: those from promoType 2 suits plus the warehouse invalid list,
     * each flagged for the adapter by updateList.
     */
    var outStockList = mutableListOf<CartSku>()
    /**
     * Set before the age-restriction check starts and cleared in the checkout subscriber, so a
     * second checkout tap is filtered out while one is in progress.
     */
    private var isCheckoutDoing = false
    private var mInvalidSku: List<CartSku>? = null
    /**
     * Emits Unit each time the shop changes, which makes the merged reload stream fetch the cart
     * for the new mShopId.
     */
    private val mShopIdChanges = BehaviorSubject.create<Unit>()
    /**
     * Collects the checked SKUs (status 1) from the visible suits that carry the feature
     * ageRestrictedGoods with value "1", then hands that list to CheckAlcoholSkusFilter; the
     * Boolean it yields decides whether checkout proceeds.
     */
    private val checkAlcoholSkus =
        {
            val baseSingleSkuList = mCartSuits.flatMap { it.singlePromoInfoList }.filter { it.status == 1 }
            val skuList = baseSingleSkuList.filter {
                it.skuFeatureInfoList.any { feature ->
                    feature.key == "ageRestrictedGoods" && feature.`val` == "1"
                }
            }.toMutableList()
            Observable.just(skuList).switchMap(CheckAlcoholSkusFilter(skuList, this@CategoryResultActivity))
        }

    /**
     * Created lazily on first access, and its itemAction events are routed to
     * CartSuitAdapterShowDialog for the lifetime of the activity.
     */
    private val mCartSuitAdapter by lazy {
        CartSuitAdapter(this, mCartSuits, pageId).apply {
            itemAction().to(RxUtil.autoDispose(this@CategoryResultActivity)).subscribe(CartSuitAdapterShowDialog(this@CategoryResultActivity))
        }
    }
    /**
     * Confirmation dialog for deleting a cart item, with an empty title; its clicks feed
     * itemDeleteClicks.
     */
    val mItemDeleteDialog by lazy {
        CartDeleteDialog(this).apply {
            update(
                "",
                getString(R.string.cart_item_delete_tips),
                true,
                true,
                getString(R.string.common_confirm),
                getString(R.string.common_cancel)
            )
        }
    }

    /**
     * Adapter requests to delete unavailable items, throttled against repeat taps, and each
     * handled by NoAvailableDeleteFlow; switchMap drops an older flow when a new request arrives.
     */
    private val noAvailableDelete by lazy {
        mCartSuitAdapter.noAvailableDeleteSubject().compose(RxUtil.singleClick()).compose(RxUtil.getSchedulerComposer()).switchMap(NoAvailableDeleteFlow(this))
    }
    /**
     * Each tap first goes through QuantityIncreasesNotify, and only what it emits goes on.
     * debounce then waits for 500 ms of quiet, so taps at 0, 200 and 400 ms send a single request
     * at about 900 ms. switchMap drops a request still in flight when a newer one starts.
     */
    private val quantityIncreases by lazy {
        mCartSuitAdapter.itemIncreases()
            .flatMap(QuantityIncreasesNotify(this))
            .debounce(500, TimeUnit.MILLISECONDS)
            .compose(RxUtil.getSchedulerComposer())
            .switchMap(QuantityIncreasesRequest(this))
    }
    /**
     * Mirrors quantityIncreases for the minus button, with the same 500 ms debounce and switchMap
     * cancellation.
     */
    private val quantityDecreases by lazy {
        mCartSuitAdapter.itemDecreases()
            .flatMap(QuantityDecreasesNotify(this))
            .debounce(500, TimeUnit.MILLISECONDS)
            .compose(RxUtil.getSchedulerComposer())
            .switchMap(QuantityDecreasesRequest(this))
    }
    /**
     * A typed quantity edit is looked up into its SKU, dropped when QuantityEditsLimitCheck
     * rejects it, and otherwise opens the edit dialog flow.
     */
    private val quantityEdits by lazy {
        mCartSuitAdapter.itemEdits().compose(RxUtil.getSchedulerComposer()).map(QuantityEditsLookup(this)).filter(QuantityEditsLimitCheck)
            .switchMap(QuantityEditsDialog(this))
    }

    /**
     * Merges direct delete taps with confirm-dialog clicks; dialog clicks dismiss the dialog first
     * and pass on only when non-null. share() lets every subscriber use one upstream subscription.
     */
    private val itemDeleteClicks by lazy {
        Observable.merge(
            mCartSuitAdapter.itemDeletes().map(ItemDeleteClicksSkuLookup(this)),
            mItemDeleteDialog.clicks().doOnNext(ItemDeleteClicksDismiss(this)).filter(ItemDeleteClicksNonNull).map(ItemDeleteClicksCurrentSku(this))
        ).share()
    }

    /**
     * Tracks each delete, runs the cart deletion, and dismisses loading once it emits; its
     * emissions then trigger a cart reload through the merged stream.
     */
    private val itemDeletes by lazy {
        itemDeleteClicks.doOnNext(ItemDeletesTrack(this))
            .switchMap(ItemDeletesDeleteCart(this))
            .doOnNext(ItemDeletesDismissLoading(this))
    }

    override fun initView() {
        // -1 marks a missing category id, and in that case the activity finishes without adding a
        // fragment.
        val catId = intent.getLongExtra("TAG_CAT_ID", -1L)
        if (-1L != catId) {
            supportFragmentManager.beginTransaction().add(
                R.id.fragment_container,
                CategoryResultFragment.newInstance(catId).apply {
                    // take(1) ends the subscription after the first back event, so finish runs
                    // once.
                    onBackClick().take(1).to(RxUtil.autoDispose(this)).subscribe {
                        finish()
                    }
                    // Keeps the activity and the adapter on the same shop id before signalling the
                    // reload.
                    onShopIdChanges().to(RxUtil.autoDispose(this)).subscribe {
                        mShopId = it
                        mCartSuitAdapter.mShopId = it
                        mShopIdChanges.onNext(Unit)
                    }
                }
            ).commitAllowingStateLoss()
        } else {
            finish()
        }

        // 购物车
        mBinding.rvShopCart.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        mBinding.rvShopCart.adapter = mCartSuitAdapter

        // 底部购物车点击事件
        mBinding.llBottomCart.clicks().compose(RxUtil.singleClick()).to(RxUtil.autoDispose(this)).subscribe {
            if (cartHasItem()) {
                // 是否展开购物车
                mBinding.layoutShopCart.isVisible = mBinding.layoutShopCart.isGone
                mBinding.viewWindowBackground.isVisible = mBinding.viewWindowBackground.isGone
                if (mBinding.layoutShopCart.visibility == View.VISIBLE) {
                    // Tracked only on opening; count is the sum of purchaseQuantities over checked
                    // items.
                    JDAnalytics.trackEvent(
                        pageId, "mca_wareHouse_Click_cart",
                        mapOf<String, String?>(
                            "shopId" to mShopId?.toString(),
                            "count" to (cart?.suitPromoInfoList?.flatMap { it.singlePromoInfoList }?.filter { it.status == 1 }?.sumOf { it.purchaseQuantities } ?: 0).toString(),
                            "totalPrice" to cart?.discountTotalPrice?.toString(),
                            "deliveryMinPrice" to cart?.placeOrderMinAmount?.toString(),
                            "baseTotalPrice" to cart?.baseTotalPrice?.toString()
                        )
                    )
                }
            }
        }
        mBinding.layoutShopCart.apply {
            layoutParams = (this.layoutParams as ViewGroup.MarginLayoutParams).apply {
                // The panel height is fixed at 60% of the screen, so a 2000 px screen gives 1200
                // px.
                height = (SystemUtil.getScreenHeight(context) * 0.6).toInt()
            }
            // The empty subscriber consumes taps on the panel so they don't fall through to the
            // background view, which would close it.
            clicks().compose(RxUtil.singleClick()).to(RxUtil.autoDispose(this@CategoryResultActivity)).subscribe {
                // 拦截事件
            }
        }
        // A tap on the dimmed background closes the panel.
        mBinding.viewWindowBackground.clicks().compose(RxUtil.singleClick()).to(RxUtil.autoDispose(this)).subscribe {
            mBinding.layoutShopCart.isGone = true
            mBinding.viewWindowBackground.isGone = true
        }
        // Any of these events reloads the cart for the current shop. Resumes and cart adds are
        // ignored until a shop is known. switchMap drops a load still in flight when a newer event
        // arrives.
        Observable.mergeArray(mShopIdChanges, resumes().filter { mShopId != null },
            CartUtil.cartAdded().filter { mShopId != null },
            quantityIncreases,
            noAvailableDelete,
            quantityDecreases,
            quantityEdits,
            itemDeletes,
            mCartSuitAdapter.itemUpdateCount()
        )
            .doOnNext { showLoading() }
            .switchMap {
                // Loads with an empty SKU list for the current shop; the emitted value is not read
                // here, and the subscriber only dismisses loading.
                ApiFactory.instance.getCartList(emptyList(), mShopId)
            }
            .to(RxUtil.autoDispose(this))
            .subscribe {
                dismissLoading()
            }

        // 结算
        mBinding.tvShopCartCheckout.clicks()
            .compose(RxUtil.singleClick())
            .switchMap {
                // Checkout continues only once the user is registered; take(1) with filter passes
                // a single true and nothing on false.
                LoginUtil.requestRegister(this, true).take(1).filter { it }
            }
            .switchMap {
                // Location is then required in the same way before the duplicate-tap guard is
                // checked.
                AddressUtil.requestLocation(this, true).take(1).filter { it }
            }
            .filter {
                !isCheckoutDoing
            }
            .doOnNext {
                isCheckoutDoing = true
                val skus = JSONArray()
                // A JSON failure is swallowed, so the settlement event is still tracked with
                // whatever SKUs were added.
                try {
                    mCartSuits.flatMap { it.singlePromoInfoList }.filter { it.status == 1 }.forEach { cartSku ->
                        JSONObject().run {
                            put("skuID", cartSku.skuId)
                            put("price", cartSku.discountPrice)
                            put("num", cartSku.purchaseQuantities)
                            skus.put(this)
                        }

                    }
                } catch (e: Exception) {
                }
                JDAnalytics.trackEvent(
                    pageId, "mca_wareHouse_cart_Click_settlement",
                    mapOf<String, String?>(
                        "shopId" to mShopId?.toString(),
                        "skus" to skus.toString(),
                        // 分类结算
                        "total_price" to cart?.discountTotalPrice.toString()
                    )
                )
                showLoading()
            }
            .switchMap{
                // switchMap ties the checkout result to the latest tap.
                checkAlcoholSkus()
            }
            .to(RxUtil.autoDispose(this))
            .subscribe {
                isCheckoutDoing = false
                dismissLoading()
                Timber.i("---call onnext:$it")
                // A false result from the age check leaves the user on this screen, with loading
                // already dismissed.
                if (it) {
                    startActivity(Intent(this, OrderConfirmActivity::class.java).apply {
                        putExtra("TAG_IS_FROM_HOME", false)
                        // SKU ids come from the cart entity's checked items, not from mCartSuits,
                        // and are passed only when a shop is set.
                        if (mShopId != null) {
                            val skuIdArray = mutableListOf<Long>()
                            cart?.suitPromoInfoList?.flatMap { suit ->
                                suit.singlePromoInfoList.filter { sku -> sku.status == 1 }
                            }?.forEach { sku ->
                                skuIdArray.add(sku.skuId)
                            }
                            putExtra("TAG_SHOP_SKU_ID", skuIdArray.toLongArray())
                        }
                    })
                }
            }

        // Tapping the expand or collapse row of unavailable items flips their state and may scroll
        // to it.
        mCartSuitAdapter.expanded().compose(RxUtil.singleClick()).to(RxUtil.autoDispose(this)).subscribe {
            togUnAvailableSkus(true)
        }

        // Each emission pairs a cart with a shop id, and carts for other shops are ignored.
        CartUtil.onCartListChanges().to(RxUtil.autoDispose(this)).subscribe {
            // 如果是果仓购物车
            if (mShopId == it.second) {
                cart = it.first
                if (cart != null) {
                    mInvalidSku = cart?.wareHouseInvalidSkuList
                    mBinding.apply {
                        llBottomCart.isVisible = true
                        // 配送费提示
                        tvShopCartFee.text = cart?.instantDeliveryTips
                        // 起送价信息
                        if ((cart?.placeOrderAmountNeed ?: 0f) > 0f) {
                            llBottomDeliveryProgress.isVisible = true
                            getString(
                                R.string.shop_cart_delivery_hint,
                                getString(R.string.common_price, CommonUtil.makePrice(cart?.placeOrderAmountNeed))
                            ).let { text ->
                                val keyWord = getString(R.string.common_price, CommonUtil.makePrice(cart?.placeOrderAmountNeed))
                                tvDelivery.text = SpannableString.valueOf(text).apply {
                                    val indexOf = text.indexOf(keyWord, 0, true)
                                    // Bolds the formatted price inside the hint text, matched
                                    // case-insensitively.
                                    setSpan(StyleSpan(Typeface.BOLD), indexOf, indexOf + keyWord.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                                }
                            }
                            // Amounts are scaled by 100 to whole units for the progress bar: a
                            // minimum of 30 with 12.5 still needed gives max 3000 and progress
                            // 1750.
                            pbDelivery.max = ((cart?.placeOrderMinAmount ?: 0f) * 100).toInt()
                            pbDelivery.progress = (((cart?.placeOrderMinAmount ?: 0f) - (cart?.placeOrderAmountNeed ?: 0f)) * 100).toInt()
                        } else {
                            llBottomDeliveryProgress.isGone = true
                        }
                        // 角标
                        val count = cart?.suitPromoInfoList?.flatMap { it.singlePromoInfoList }?.filter { it.status == 1 }?.sumOf { it.purchaseQuantities } ?: 0
                        // Checkout is enabled only with at least one checked unit and no remaining
                        // minimum-order amount.
                        tvShopCartCheckout.isEnabled = if (count > 0) {
                            (cart?.placeOrderAmountNeed ?: 0f) <= 0f
                        } else {
                            false
                        }
                        if (count == 0) {
                            tvCartCount.isGone = true
                        } else {
                            // The badge caps at "99+"; for example 120 units shows "99+" and 42
                            // shows "42".
                            if (count > 99) {
                                tvCartCount.text = "99+"
                            } else {
                                tvCartCount.text = "${count}"
                            }
                            tvCartCount.visibility = View.VISIBLE
                        }
                        tvShopCartTotalPrice.text = getString(R.string.common_price, CommonUtil.makePrice(cart?.discountTotalPrice))
                        tvShopCartBasePrice.apply {
                            // The struck-through base price is shown only when it exists and
                            // differs from the discounted total.
                            paint.flags = paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
                            if (cart?.baseTotalPrice != null && cart?.baseTotalPrice != cart?.discountTotalPrice) {
                                visibility = View.VISIBLE
                                text = getString(R.string.common_price, CommonUtil.makePrice(cart?.baseTotalPrice))
                            } else {
                                isGone = true
                                text = ""
                            }
                        }
                    }
                    // Called for its side effect: an empty cart hides the panel and background.
                    // The return value is ignored.
                    cartHasItem()
                    updateList(cart!!)
                }
            }
        }
    }

    /**
     * Keeps only promoType 0 suits that have items, so every normal suit has a first SKU for
     * togUnAvailableSkus to read. Each unavailable SKU is marked as type 1 with its first, last
     * and count flags and isCollapse false; the toggle below flips that to true, so a refresh
     * always starts collapsed.
     */
    private fun updateList(cart: CartEntity) {
        val cartSuits = cart.suitPromoInfoList?.filter {
            it.promoType == 0 && it.singlePromoInfoList.isNotEmpty()
        } ?: emptyList()
        this.cart = cart
        mCartSuits.clear()
        mCartSuits.addAll(cartSuits)

        // 缺货商品列表
        outStockList = cart.suitPromoInfoList?.filter {
            it.promoType == 2
        }?.flatMap {
            it.singlePromoInfoList
        }?.toMutableList() ?: mutableListOf()
        cart.wareHouseInvalidSkuList?.let {
            outStockList.addAll(it)
        }
        val size = outStockList.size
        outStockList.forEachIndexed { index, cartSku ->
            cartSku.itemType = 1
            cartSku.isFirst = index == 0
            cartSku.isLast = index == size - 1
            cartSku.isCollapse = false
            cartSku.count = size
            cartSku.giftInfoList = emptyList()
        }
        togUnAvailableSkus()
    }

    /**
     * Flips the collapse state of every unavailable SKU. It then removes the wrapper suits added
     * last time and appends new ones: only the first SKU when collapsed, all of them when
     * expanded. For example, three unavailable items give one wrapper when collapsed and three
     * when expanded.
     */
    private fun togUnAvailableSkus(isClick:Boolean = false) {
        // 一个无货套装的列表状态
        outStockList.forEach { cartSku ->
            cartSku.isCollapse = !cartSku.isCollapse
        }
        val invalidSuits = mutableListOf<CartSku>()
        if (mCartSuits.isNotEmpty()) {
            // Walks backwards so that removing a wrapper suit doesn't shift indexes not yet
            // visited; wrappers are recognised by a first SKU with itemType above 0.
            for (index in mCartSuits.lastIndex downTo 0) {
                val cartSuit: CartSuit = mCartSuits[index]
                // 套装中的第一个商品的展示类型
                val itemType = cartSuit.singlePromoInfoList[0].itemType
                // 如果不是普通商品
                if (itemType > 0) {
                    mCartSuits.removeAt(index)
                }
            }
        }
        // With no unavailable items this counts as collapsed, and the filter yields nothing.
        val outStockCollapsed = if (outStockList.isEmpty()) {
            true
        } else {
            outStockList[0].isCollapse
        }
        val collect = outStockList.filter {
            if (outStockCollapsed) {
                it.isFirst
            } else {
                true
            }
        }
        invalidSuits.addAll(collect)
        val invalidCartSuits = invalidSuits.map {
            CartSuit(listOf(it), null, null, null)
        }
        mCartSuits.addAll(invalidCartSuits)
        mCartSuitAdapter.setNewData(mCartSuits)
        // After a tap that collapses to one row, scrolls to that wrapper so the collapsed header
        // stays in view.
        if (isClick && collect.size == 1) {
            val indexOf = mCartSuits.indexOf(invalidCartSuits.firstOrNull())
            mBinding.rvShopCart.scrollToPosition(indexOf)
        }
    }

    // 增加商品更新数量
    fun increaseNotify(it: Pair<Int, Int>): Observable<Pair<Int, Int>> {
        // it.first is the suit index and it.second the SKU index in mCartSuits. The step must stay
        // within both saleNum and maxBuyUnitNum, otherwise a toast shows and an empty Observable
        // stops the request. For example, quantity 4 with step 2 and saleNum 5 gives 6, which is
        // rejected.
        mCartSuits[it.first].singlePromoInfoList[it.second].let { singleSku ->
            val increaseCount = singleSku.purchaseQuantities + singleSku.stepBuyUnitNum
            if (increaseCount > singleSku.saleNum) {
                toast(getString(R.string.cart_increase_maxsalnum), TOAST_TYPE_WARNING)
                return Observable.empty()
            } else if (increaseCount > singleSku.maxBuyUnitNum) {
                toast(getString(R.string.toast_add_cart_max, singleSku.maxBuyUnitNum), TOAST_TYPE_WARNING)
                return Observable.empty()
            } else {
                singleSku.purchaseQuantities = increaseCount
                mCartSuitAdapter.notifyDataSetChanged()
            }
        }
        return Observable.just(it)
    }

    // 减少商品更新数量
    fun decreaseNotify(it: Pair<Int, Int>): Observable<Pair<Int, Int>> {
        // A result below startBuyUnitNum clamps the quantity to that minimum and sends no request.
        // For example, quantity 3 with step 2 and a start of 2 gives 1, so the quantity becomes 2.
        mCartSuits[it.first].singlePromoInfoList[it.second].let { singleSku ->
            val decreaseCount = singleSku.purchaseQuantities - singleSku.stepBuyUnitNum
            if (decreaseCount < singleSku.startBuyUnitNum) {
                singleSku.purchaseQuantities = singleSku.startBuyUnitNum
                mCartSuitAdapter.notifyDataSetChanged()
                return Observable.empty()
            } else {
                singleSku.purchaseQuantities = decreaseCount
                mCartSuitAdapter.notifyDataSetChanged()
            }
        }
        return Observable.just(it)
    }

    /**
     * Shows the same warning as an increase that would exceed saleNum.
     */
    fun showArriveSaleNumTip() {
        toast(getString(R.string.cart_increase_maxsalnum), TOAST_TYPE_WARNING)
    }

    fun showMinTip() {
        toast(getString(R.string.cart_increase_minsalnum), TOAST_TYPE_WARNING)
    }

    /**
     * The toast shows the SKU's maxBuyUnitNum.
     */
    fun showMaxTip(it: CartSku) {
        toast(getString(R.string.toast_add_cart_max, it.maxBuyUnitNum), TOAST_TYPE_WARNING)
    }

    // 购物车是否有数据
    private fun cartHasItem(): Boolean {
        // Returns true if the cart has any suits or invalid warehouse items, and false for a null
        // cart. When it returns false it also hides the panel and its background.
        if (!cart?.suitPromoInfoList.isNullOrEmpty()) {
            return true
        }
        if (!cart?.wareHouseInvalidSkuList.isNullOrEmpty()) {
            return true
        }
        mBinding.layoutShopCart.isGone = true
        mBinding.viewWindowBackground.isGone = true
        return false
    }
}
