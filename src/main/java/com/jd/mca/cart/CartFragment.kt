/*
 * Shows the shopping cart: it loads the cart from the API, keeps the purchasable groups, and adds
 * out-of-stock, delisted and invalid items after them as one-item groups. It also fills the
 * checkout bar with prices, a count and progress rows. Adapter actions (check, quantity change,
 * delete, select all), pull-to-refresh and the recommend window's refresh are merged in init, and
 * any emission from them reloads the cart through getCart; resuming, showing the page and login
 * changes reload it too. getCart writes the shared state that click handlers read later: cart,
 * mCartSuits, the three unavailable lists, prices and trackMap. Checkout passes order-minimum and
 * pickup checks, then registration, location, tracking and an age-restricted confirmation before
 * opening order confirmation.
 */
package com.jd.mca.cart

import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.view.globalLayouts
import com.jd.mca.R
import com.jd.mca.api.ApiFactory
import com.jd.mca.api.body.SkuItem
import com.jd.mca.api.entity.CartEntity
import com.jd.mca.api.entity.CartSku
import com.jd.mca.api.entity.CartSuit
import com.jd.mca.api.entity.CartTab
import com.jd.mca.api.entity.ColorResultEntity
import com.jd.mca.api.entity.CouponEntity
import com.jd.mca.base.BaseActivity
import com.jd.mca.base.BaseNavigationFragment
import com.jd.mca.cart.adapter.CartSuitAdapter
import com.jd.mca.cart.widget.CartCouponPopupWindow
import com.jd.mca.cart.widget.CartDeleteDialog
import com.jd.mca.cart.widget.CartRecommendPopupWindow
import com.jd.mca.databinding.FragmentMainCartBinding
import com.jd.mca.databinding.MainCartSelectAllLayoutBinding
import com.jd.mca.main.HomeActivity
import com.jd.mca.search.SearchResultActivity
import com.jd.mca.settlement.OrderConfirmActivity
import com.jd.mca.util.AddressUtil
import com.jd.mca.util.CartUtil
import com.jd.mca.util.CommonUtil
import com.jd.mca.util.ImageUtil
import com.jd.mca.util.LoginUtil
import com.jd.mca.util.ProductUtil
import com.jd.mca.util.RouterUtil
import com.jd.mca.util.RxUtil
import com.jd.mca.util.RxUtil.getSchedulerComposer
import com.jd.mca.util.RxUtil.singleClick
import com.jd.mca.util.firebase.FirebaseAnalyticsUtil
import com.jd.mca.util.hasLogin
import com.jd.mca.util.jd.JDAnalytics
import com.jd.mca.util.TOAST_TYPE_WARNING
import com.jd.mca.util.toast
import com.jd.mca.widget.stateview.State
import com.jd.mca.widget.stateview.StateView
import com.jeremyliao.liveeventbus.LiveEventBus
import io.reactivex.rxjava3.core.Observable
import org.json.JSONArray
import org.json.JSONObject
import timber.log.Timber

/**
 * The streams below are lazy and are only built when init first uses them. Init must therefore run
 * after mBinding exists, because the headers, footer and popup windows inflate against views in
 * it.
 */
class CartFragment : BaseNavigationFragment<FragmentMainCartBinding>(
    R.layout.fragment_main_cart, R.id.cart_fragment_wrap, "cart", emptyMap(), true,
    BaseNavigationFragment.Theme.LIGHT, 0) {

    /**
     * Replaced on each successful cart load with the status-tracking arguments, and sent with the
     * mca_cart_status_data event.
     */
    private var trackMap: MutableMap<String, Any> = mutableMapOf()
    /**
     * Also points the recommend window at the new map; assigning trackMap alone would leave the
     * window holding the previous load's map.
     */
    private fun setTrackMap(value: MutableMap<String, Any>) {
        trackMap = value
        mCartRecommendPopupWindow.trackMap = trackMap
    }

    /**
     * Comes from result.second of getCartList: 0 hides the warehouse selector, 1 highlights the
     * first tab and 2 highlights the second.
     */
    private var mShopType = 0
    /**
     * Last cart whose data was present, set in updateList; stays null until then, and the
     * checkout, tab and gift handlers do nothing useful while it is null.
     */
    var cart: CartEntity? = null
    private var rePrice = 0f
    /**
     * Shown as the checkout price and sent as total_price with the settlement event; 0.0 when the
     * response leaves it out.
     */
    private var discountTotalPrice: Double = 0.0
    /**
     * Original price, shown struck through only when it is positive and differs from
     * discountTotalPrice.
     */
    private var baseTotalPrice: Double = 0.0
    /**
     * Sent to getCartList as the single coupon in the list. It is cleared when the page is hidden,
     * after order confirmation opens and when no item is selected.
     */
    var mCurrentCoupon: CouponEntity? = null
    /**
     * Set when the checkout tracking step runs and cleared when the age check answers; while it is
     * set, further checkout taps are dropped by the filter before the tracking step.
     */
    private var isCheckoutDoing = false
    /**
     * Height of the bottom bar at the previous layout pass, so that the recommend window is only
     * repositioned when the height has changed.
     */
    private var mBottomViewHeight = 0

    /**
     * Rebuilt by updateList on each load; its items are marked itemType 1 and, in warehouse mode,
     * it also takes the response's warehouse invalid list.
     */
    var outStockList: MutableList<CartSku> = mutableListOf()   //无库存
    /**
     * Items of promoType 1 groups, marked itemType 2 by updateList.
     */
    var downList: MutableList<CartSku> = mutableListOf()     //下架商品
    /**
     * From the response's invalidSkuList, marked itemType 3; togUnAvailableSkus shows these last.
     */
    private var invalidList: MutableList<CartSku> = mutableListOf() //失效商品

    /**
     * Adapter empty view, switched between empty, view-more and error states by updateEmptyState
     * and updateErrorState; its retry reloads the cart.
     */
    private val mEmptyView: StateView by lazy { StateView(requireContext()) }
    /**
     * Select-all header. It is inflated with the recycler view's parent for layout params but not
     * attached there; init hands its root to the adapter.
     */
    val mHeaderViewBinding by lazy {
        val hostView = mBinding.cartSuitRecyclerview.parent as ViewGroup
        MainCartSelectAllLayoutBinding.inflate(layoutInflater, hostView, false)
    }
    private var mAvailableCouponList: List<CouponEntity> = listOf()
    /**
     * Delete confirmation, configured once on first use; its clicks feed itemDeleteClicks, which
     * reads the CartSku the dialog holds.
     */
    val mItemDeleteDialog: CartDeleteDialog by lazy {
        CartDeleteDialog(requireContext()).apply {
            update("", getString(R.string.cart_item_delete_tips),
                true, true, getString(R.string.common_confirm),
                getString(R.string.common_cancel))
        }
    }
    /**
     * Show and dismiss events are merged into one boolean for showWindowMask, so the mask appears
     * with the window and goes with it. On dismiss the pickup progress row returns under the same
     * conditions that updateCheckoutLayout uses: pickup amount still needed, abTest B and no
     * warehouse.
     */
    private val mCartRecommendPopupWindow: CartRecommendPopupWindow by lazy {
        CartRecommendPopupWindow(requireContext()).apply {
            Observable.merge(
                windowDismiss().doOnNext {
                    // pickup progress comes back once the window is closed
                    val entity = this@CartFragment.cart
                    if ((entity?.freePickupAmountNeed ?: 0f) > 0f && entity?.abTest == "B"
                        && CommonUtil.getWarehouseId() == null) {
                        this@CartFragment.mBinding.llBottomPickupProgress.visibility = View.VISIBLE
                    }
                }.map { false },
                windowShow().map { true }
            ).compose(getSchedulerComposer()).to(RxUtil.autoDispose(this@CartFragment)).subscribe {
                showWindowMask(it)
            }
        }
    }
    /**
     * Subscriptions here are tied to the hosting activity's lifecycle (context cast to
     * LifecycleOwner), not to the fragment. Dismissal and confirmation both re-sync the
     * highlighted position with mCurrentCoupon.
     */
    private val mCouponPopupWindow: CartCouponPopupWindow by lazy {
        CartCouponPopupWindow(requireContext()).apply {
            windowDismiss().compose(getSchedulerComposer())
                .to(RxUtil.autoDispose(this@CartFragment.context as LifecycleOwner)).subscribe {
                    updateCouponPosition()
                }
            couponApply().to(RxUtil.autoDispose(this@CartFragment.context as LifecycleOwner)).subscribe {
                mCouponPopupWindow.dismiss()
            }
            couponConfirms().to(RxUtil.autoDispose(this@CartFragment.context as LifecycleOwner)).subscribe {
                // The first value of the confirmation pair is used as a position in
                // mAvailableCouponList, so both lists must share one order.
                mCurrentCoupon = mAvailableCouponList[it.first]
                updateCouponPosition()
            }
        }
    }
    /**
     * Carries cart_login_view, which each resume or show reload hides when a pin is stored and
     * shows otherwise.
     */
    private val headerView: View by lazy {
        val parent = mBinding.cartSuitRecyclerview.parent as ViewGroup
        LayoutInflater.from(context).inflate(R.layout.frag_cart_header, parent, false)
    }
    private val footerView: View by lazy {
        val parent = mBinding.cartSuitRecyclerview.parent as ViewGroup
        LayoutInflater.from(context).inflate(R.layout.layout_cart_empty_footer, parent, false)
    }
    /**
     * Backing list shared with the adapter: purchasable groups first, then one single-item group
     * per visible unavailable item. Index pairs from adapter events are positions in this list and
     * in a group's singlePromoInfoList.
     */
    val mCartSuits: ArrayList<CartSuit> = arrayListOf()
    /**
     * The header, footer and empty views are added once here. The long-press subscription lives as
     * long as the hosting activity.
     */
    private val mCartSuitAdapter: CartSuitAdapter by lazy {
        CartSuitAdapter(requireContext(), mCartSuits, pageId).apply {
            setHeaderAndEmpty(true)
            addHeaderView(headerView)
            addFooterView(footerView)
            setEmptyView(mEmptyView)
            // A long press on a line asks whether to delete it.
            itemAction().to(RxUtil.autoDispose(this@CartFragment.context as LifecycleOwner)).subscribe(CartFragmentSuitAdapterShowDialog(this@CartFragment))
        }
    }

    /**
     * Checkout is disabled while the change is sent; switchMap lets a newer tap replace a request
     * that has not finished, and the merged reload in init re-enables it through getCart.
     */
    private val itemChecks: Observable<ColorResultEntity<Unit>> by lazy {
        //商品选择
        mCartSuitAdapter.itemChecks().compose(singleClick()).compose(getSchedulerComposer()).doOnNext {
            mBinding.cartCheckoutLayout.llCartCheckout.isEnabled = false
        }.switchMap(CartFragmentItemChecksUpdate(this))
    }

    private val noAvailableDelete: Observable<ColorResultEntity<Unit>> by lazy {
        /*清空无库存*/
        // Asks first, then deletes every item of the tapped unavailable group in one request.
        mCartSuitAdapter.noAvailableDeleteSubject().compose(singleClick()).compose(getSchedulerComposer())
            .switchMap(NoAvailableDeleteDialog(this))
    }

    /**
     * The filter drops index pairs that no longer point into mCartSuits, for example after a
     * reload shrank the list. The quantity is stepped locally in increaseNotify first, and then
     * the new value is sent; a quick second tap replaces the pending request, but both local steps
     * stay applied.
     */
    private val quantityIncreases: Observable<ColorResultEntity<Unit>> by lazy {
        //加购数量增加
        mCartSuitAdapter.itemIncreases().filter {
            it.first in mCartSuits.indices && it.second in mCartSuits[it.first].singlePromoInfoList.indices
        }.flatMap {
            increaseNotify(it)
        }.compose(getSchedulerComposer()).switchMap {
            // Read again after the thread switch; purchaseQuantities already holds the value that
            // increaseNotify set.
            val sku = mCartSuits[it.first].singlePromoInfoList[it.second]
            ApiFactory.getInstance().updateCart(
                listOf(SkuItem(sku.id, sku.skuId, sku.purchaseQuantities, sku.status)), null)
        }
    }

    /**
     * Checks stock before the purchase limit, so when both are passed the stock warning wins.
     * Example: quantity 2, step 2, saleNum 5, maxBuyUnitNum 10 gives 4, which passes both; it is
     * stored, the list is redrawn and the pair is emitted. With saleNum 3 the toast shows and
     * nothing is sent.
     */
    fun increaseNotify(it: Pair<Int, Int>): Observable<Pair<Int, Int>>  {
        //数量增加
        val skuInfo = mCartSuits[it.first].singlePromoInfoList[it.second]
        val newBuyNum = skuInfo.purchaseQuantities + skuInfo.stepBuyUnitNum
        if (newBuyNum > skuInfo.saleNum) {
            requireActivity().toast(getString(R.string.cart_increase_maxsalnum), TOAST_TYPE_WARNING)
            return Observable.empty()
        }

        // Equal to the limit is allowed; only a value above maxBuyUnitNum shows the limit toast
        // and sends nothing.
        if (newBuyNum <= skuInfo.maxBuyUnitNum) {
            skuInfo.purchaseQuantities = newBuyNum
            mCartSuitAdapter.notifyDataSetChanged()
            return Observable.just(it)
        }
        requireActivity().toast(getString(R.string.toast_add_cart_max, skuInfo.maxBuyUnitNum), TOAST_TYPE_WARNING)
        return Observable.empty()
    }

    /**
     * Same shape as quantityIncreases: stale index pairs are dropped, decreaseNotify changes the
     * quantity locally, and only emitted pairs reach updateCart.
     */
    private val quantityDecreases: Observable<ColorResultEntity<Unit>> by lazy {
        //加购数量减少
        mCartSuitAdapter.itemDecreases().filter {
            it.first in mCartSuits.indices && it.second in mCartSuits[it.first].singlePromoInfoList.indices
        }.flatMap {
            decreaseNotify(it)
        }.compose(getSchedulerComposer()).switchMap {
            val sku = mCartSuits[it.first].singlePromoInfoList[it.second]
            ApiFactory.getInstance().updateCart(
                listOf(SkuItem(sku.id, sku.skuId, sku.purchaseQuantities, sku.status)), null)
        }
    }

    /**
     * A step below the start quantity is clamped to startBuyUnitNum and emits nothing, so no
     * request goes out. Example: quantity 3, step 2, start 2 gives 1, which is clamped to 2 with
     * no request. Quantity 5 gives 3, which is stored and sent.
     */
    fun decreaseNotify(it: Pair<Int, Int>): Observable<Pair<Int, Int>> {
        val skuInfo = mCartSuits[it.first].singlePromoInfoList[it.second]
        val newBuyNum = skuInfo.purchaseQuantities - skuInfo.stepBuyUnitNum
        if (newBuyNum < skuInfo.startBuyUnitNum) {
            skuInfo.purchaseQuantities = skuInfo.startBuyUnitNum
            mCartSuitAdapter.notifyDataSetChanged()
            return Observable.empty()
        } else {
            skuInfo.purchaseQuantities = newBuyNum
            mCartSuitAdapter.notifyDataSetChanged()
            return Observable.just(it)
        }

    }

    /**
     * Tapping a line's quantity opens the number dialog when the stock reaches the start quantity;
     * the typed number, kept within the limits by the dialog, is sent.
     */
    private val quantityEdits: Observable<ColorResultEntity<Unit>> by lazy {
        //加购数量编辑
        mCartSuitAdapter.itemEdits().compose(getSchedulerComposer()).map(QuantityEditSku(this))
            .filter(QuantityEditInRange).switchMap(QuantityEditDialog(this))
    }

    /**
     * Public, so code outside the fragment can raise the same warnings; this first one is the
     * message increaseNotify shows when stock is passed.
     */
    fun showArriveSaleNumTip() { requireActivity().toast(getString(R.string.cart_increase_maxsalnum), TOAST_TYPE_WARNING) }
    fun showMinTip() { requireActivity().toast(getString(R.string.cart_increase_minsalnum), TOAST_TYPE_WARNING) }
    fun showMaxTip(single: CartSku) { requireActivity().toast(getString(R.string.toast_add_cart_max, single.maxBuyUnitNum), TOAST_TYPE_WARNING) }

    /**
     * Merges two sources: direct delete taps, resolved to the CartSku at the tapped position, and
     * confirmations from the delete dialog, resolved to the item the dialog holds. share keeps one
     * subscription to both sources.
     */
    private val itemDeleteClicks: Observable<CartSku> by lazy {
        Observable.merge(
            mCartSuitAdapter.itemDeletes().map {
                mCartSuits[it.first].singlePromoInfoList[it.second]
            },
            mItemDeleteDialog.clicks().doOnNext(CartFragmentItemDeleteClicksDismiss(this))
                .filter(CartFragmentItemDeleteClicksNonNull).map { mItemDeleteDialog.cartSku }
        ).share()
    }

    /**
     * Loading is shown before the request and dismissed after its result; switchMap lets a later
     * deletion replace one still pending.
     */
    private val itemDeletes: Observable<ColorResultEntity<Unit>> by lazy {
        //删除购物车商品
        itemDeleteClicks.doOnNext {
            (context as BaseActivity<*>).showLoading()
        }.switchMap {
            CartFragmentItemDeletesRequest.apply(it)
        }.doOnNext {
            (context as BaseActivity<*>).dismissLoading()
        }
    }

    /**
     * The new status is the opposite of what the box shows now: checked sends 0 for all and
     * unchecked sends 1. Only itemType 0 items are sent, so unavailable entries that updateList
     * marked 1 to 3 are left out. Example: three purchasable items and an unchecked box give three
     * SkuItems with status 1.
     */
    private val allChecks: Observable<ColorResultEntity<Unit>> by lazy {
        //全部选择
        mHeaderViewBinding.checkAllLayout.clicks().compose(singleClick()).doOnNext {
            mBinding.cartCheckoutLayout.llCartCheckout.isEnabled = false
        }.switchMap {
            // Status 1 is the selected state, matching updateSelectAll, which checks the box when
            // no item has status 0.
            val status = if (mHeaderViewBinding.checkAllCheckbox.isChecked) 0 else 1
            val skuItems = mCartSuits.flatMap { it.singlePromoInfoList }.filter { it.itemType == 0 }
                .map { SkuItem(it.id, it.skuId, it.purchaseQuantities, status) }
            ApiFactory.getInstance().updateCart(skuItems, null)
        }.doOnNext {
            mBinding.cartCheckoutLayout.llCartCheckout.isEnabled = true
        }
    }

    /**
     * Any quantity update reported by the adapter only triggers a reload through the merged stream
     * in init.
     */
    private val updateItemCount: Observable<Unit> by lazy { mCartSuitAdapter.itemUpdateCount() }

    /**
     * The try only covers building the chain. Exceptions thrown while it is assembled are tracked
     * as app_error and give an empty stream, while errors emitted later go downstream. Loading
     * shows only when isloading is true, but checkout is disabled every time.
     */
    fun getCart(isloading: Boolean, shopId: Int? = null): Observable<CartEntity> {
        return try {
            if (isloading) (context as BaseActivity<*>).showLoading()
            mBinding.cartCheckoutLayout.llCartCheckout.isEnabled = false
            traceNetworkStart()
            val couponList = mutableListOf<CouponEntity>()
            // At most one coupon goes to the server: the one currently chosen.
            if(mCurrentCoupon != null){
                couponList.add(mCurrentCoupon!!)
            }
            // Runs before success is checked, so a failed response still dismisses loading,
            // re-enables checkout and ends the refresh animation.
            ApiFactory.getInstance().getCartList(couponList,shopId).doOnNext {
                (context as BaseActivity<*>).dismissLoading()
                mBinding.cartCheckoutLayout.llCartCheckout.isEnabled = true
                traceNetworkStop()
            }.doOnNext {
                mBinding.cartRefreshLayout.finishRefresh()
            }.switchMap { result ->
                val first = result.first
                // There are three outcomes. A failure hides the tabs, shows the error state and
                // emits nothing. Success without data shows the empty state. Success with data
                // sets up the tabs from result.second and passes the data on.
                if (first.success != true) {
                    onCartSwitch(0, listOf())
                    updateErrorState(true)
                    Observable.empty<CartEntity>()
                } else {
                    updateErrorState(false)
                    val data = first.data
                    if (data != null) {
                        onCartSwitch(result.second, data.cartTabInfos ?: listOf())
                        Observable.just(data)
                    } else {
                        onCartSwitch(0, listOf())
                        updateEmptyState(true)
                        Observable.empty<CartEntity>()
                    }
                }
            }.doOnNext { cart ->
                mCartRecommendPopupWindow.updateWindowProgress(cart)
                // The adapter's shop id is null outside warehouse mode; the text is converted with
                // toInt.
                mCartSuitAdapter.mShopId = CommonUtil.getWarehouseId()?.toInt()
                mCartSuitAdapter.abTestPromotion = cart.abTestPromotion
                // updateList must run first: it sets this.cart and rebuilds mCartSuits, which
                // updateSelectAll, updateCheckoutLayout and updateEmptyState then read.
                updateList(cart)
                updateSelectAll(cart)
                // Badge count is the sum of quantities of selected (status 1) items across all
                // groups in the response, plus one per invalid SKU. Example: selected quantities 2
                // and 3 with two invalid SKUs emit 7.
                val cartSkus = cart.suitPromoInfoList?.flatMap { it.singlePromoInfoList }?.filter { it.status == 1
                }?.sumBy(CartSku::purchaseQuantities) ?: 0
                val invalidNum = cart.invalidSkuList?.size ?: 0
                CartUtil.emitCartCount(cartSkus + invalidNum)
                // Includes the visible unavailable entries, because updateList has already
                // appended them to mCartSuits.
                val allSkuIDs = mCartSuits.flatMap { it.singlePromoInfoList }.map {
                    it.skuId
                }
                val analytics = JDAnalytics
                val pageId = pageId
                val args = mutableMapOf(
                    "shopId" to CommonUtil.getWarehouseId().toString(),
                    "pickupMinAmount" to cart.freePickupMinAmount,
                    "minAmount" to cart.placeOrderMinAmount,
                    "totalPrice" to cart.discountTotalPrice,
                    "skuids" to allSkuIDs.toString(),
                    "abTest18" to cart.abTest
                )
                // Shared with the recommend window before the status event is sent with the same
                // map.
                setTrackMap(args as MutableMap<String, Any>)
                analytics.trackEvent(pageId,"mca_cart_status_data",trackMap)
                updateCheckoutLayout(cart)
                // Empty only when there are neither purchasable groups nor visible unavailable
                // entries.
                updateEmptyState(mCartSuits.isEmpty())
                traceStop()
            }
        } catch (e: Exception) {
            // Reached only for exceptions raised while the request chain is built.
            val analytics = JDAnalytics
            val args = mapOf("method" to "getCart","Exception" to e.toString())
            analytics.trackEvent("cart","app_error",args)
            Observable.empty()
        }

    }

    /**
     * The tab titles come from the first two tabs and are only written when there are at least
     * two. Type values other than 0, 1 and 2 leave the selector as it was.
     */
    private fun onCartSwitch(type: Int, tabs: List<CartTab>) = run<Unit> {
        mShopType = type
        //多仓顶部Tab
        if (mShopType != 0 && tabs.size > 1) {
            mBinding.btnWarehouse1.text = tabs[0].title
            mBinding.btnWarehouse2.text = tabs[1].title
        }
        val analytics = JDAnalytics
        // Sent on every call, including failures where tabs is empty and both lists are empty.
        val args = mapOf(
            "warehouseId" to tabs.map { it.warehouseId ?: "" },
            "title" to tabs.map { it.title }
        )
        analytics.trackEvent(pageId,"mca_cart_warehouseTab_Show",args)
        when (mShopType) {
            0 -> {
                mBinding.llCartSelector.visibility = View.GONE
            }
            1 -> {
                mBinding.btnWarehouse1.background = ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.background_cart_selected
                )
                mBinding.btnWarehouse2.background = ContextCompat.getDrawable(
                    requireContext(),
                    R.color.transparent
                )
                mBinding.btnWarehouse1.typeface = Typeface.DEFAULT_BOLD
                mBinding.btnWarehouse2.typeface = Typeface.DEFAULT
                mBinding.llCartSelector.visibility = View.VISIBLE
            }
            2 -> {
                mBinding.btnWarehouse2.background = ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.background_cart_selected
                )
                mBinding.btnWarehouse1.background = ContextCompat.getDrawable(
                    requireContext(),
                    R.color.transparent
                )
                mBinding.btnWarehouse2.typeface = Typeface.DEFAULT_BOLD
                mBinding.btnWarehouse1.typeface = Typeface.DEFAULT
                mBinding.llCartSelector.visibility = View.VISIBLE
            }
        }
    }

    override fun initBinding(view: View): FragmentMainCartBinding {
        return FragmentMainCartBinding.bind(view)
    }

    override fun init() {
        // Pads the top by the status bar height, so the light theme set below draws over empty
        // space.
        mBinding.vStatusBar.updateLayoutParams { height = statusBarHeight }
        // Checkout stays disabled until the first getCart response arrives.
        mBinding.cartCheckoutLayout.llCartCheckout.isEnabled = false
        mCartSuitAdapter.setHeaderView(mHeaderViewBinding.root)
        mBinding.cartSuitRecyclerview.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        mBinding.cartSuitRecyclerview.adapter = mCartSuitAdapter
        // Tapping the dim mask closes the recommend window, and its dismiss event then hides the
        // mask.
        mBinding.cartWindowMask.clicks().compose(singleClick()).to(RxUtil.autoDispose(this)).subscribe {
            mCartRecommendPopupWindow.dismiss()
        }
        // The bottom bar's height changes when progress rows appear or hide; the open recommend
        // window is then moved to stay attached to it.
        mBinding.llCartBottomView.globalLayouts().to(RxUtil.autoDispose(this)).subscribe {
            val mViewVisible = mBinding.llCartBottomView.height
            if (mCartRecommendPopupWindow.isShowing && (mBottomViewHeight != mViewVisible)) {
                mCartRecommendPopupWindow.updateWindowLocation(mBinding.llCartBottomView)
            }
            mBottomViewHeight = mViewVisible
        }
        // Reacts only when there are at least two tabs and the current warehouse is not already
        // the first tab's. It tracks the switch, then reloads with the first tab's id, or -1 when
        // that id is null.
        mBinding.btnWarehouse1.clicks().compose(singleClick())
            .filter { cart?.cartTabInfos?.size?:0 > 1}
            .filter{CommonUtil.getWarehouseId() != cart?.cartTabInfos?.get(0)?.warehouseId}
            .doOnNext {
                val analytics = JDAnalytics
                val pageId = pageId
                val args = mapOf(
                    "pageType" to "1",
                    "oldWarehouseId" to cart?.cartTabInfos?.get(1)?.warehouseId.orEmpty(),
                    "newWarehouseId" to cart?.cartTabInfos?.get(0)?.warehouseId.orEmpty()
                )
                analytics.trackEvent(pageId,"mca_cart_warehouseTab_Click",args)
            }
            .switchMap {
                getCart(true, cart?.cartTabInfos?.get(0)?.warehouseId?.toInt()?:-1)
            }.to(RxUtil.autoDispose(context as LifecycleOwner)).subscribe()
        // Mirror of the first tab: reloads with the second tab's id, tracking the first tab as the
        // old warehouse.
        mBinding.btnWarehouse2.clicks().compose(singleClick())
            .filter { cart?.cartTabInfos?.size?:0 > 1}
            .filter{CommonUtil.getWarehouseId() != cart?.cartTabInfos?.get(1)?.warehouseId}
            .doOnNext {
                val analytics = JDAnalytics
                val pageId = pageId
                val args = mapOf(
                    "pageType" to "2",
                    "oldWarehouseId" to cart?.cartTabInfos?.get(0)?.warehouseId.orEmpty(),
                    "newWarehouseId" to cart?.cartTabInfos?.get(1)?.warehouseId.orEmpty()
                )
                analytics.trackEvent(pageId,"mca_cart_warehouseTab_Click",args)
            }
            .switchMap {
                getCart(true, cart?.cartTabInfos?.get(1)?.warehouseId?.toInt()?:-1)
            }.to(RxUtil.autoDispose(context as LifecycleOwner)).subscribe()
        // Retry from the error state reloads with the loading indicator.
        mEmptyView.onRetrySubject().switchMap {
            getCart(true)
        }.to(RxUtil.autoDispose(this)).subscribe { }
        // Only acts in warehouse mode with a non-empty more URL, which are the same conditions
        // under which updateEmptyState picks the view-more state.
        mEmptyView.onViewMore().compose(singleClick()).filter {
            CommonUtil.getWarehouseId() != null &&
                    cart?.warehouseCartMoreUrl?.length?:0 > 0
        }.to(RxUtil.autoDispose(context as LifecycleOwner)).subscribe {
            RouterUtil.goWebview(cart?.warehouseCartMoreUrl)
        }
        // With the default false, this shows the checkout bar before any data arrives; the bar
        // stays disabled from the line above.
        updateEmptyState()
        // startWithItem(false) applies the status bar theme at once. Hiding the page dismisses
        // loading and the recommend window and drops the coupon, so the next load starts without
        // one.
        hiddenChanges().startWithItem(false).doOnNext {
            if (it) {   //跳转切换页面
                (context as BaseActivity<*>).dismissLoading()
                mCartRecommendPopupWindow.dismiss()
                resetCouponAndPrice()
            }
        }.filter { !it }.to(RxUtil.autoDispose(this)).subscribe {
            statusBarTheme = BaseNavigationFragment.Theme.LIGHT
            statusBarColor = Color.TRANSPARENT                    //状态栏颜色
        }
        // Each source is mapped to false, so getCart(!it) always runs with loading shown.
        // switchMap drops a reload that is still running when the next event arrives. The action
        // streams have already finished their own update request before they emit.
        Observable.mergeArray(
            mBinding.cartRefreshLayout.refreshes().map { false },   //下拉刷新
            mCartRecommendPopupWindow.onRefreshCartList().map { false },    //刷新购物车
            itemChecks.map { false },              //商品选择
            quantityIncreases.map { false },       //加购数量增加
            noAvailableDelete.map{ false },
            quantityDecreases.map { false },       //加购数量减少
            quantityEdits.map { false },           //加购数量编辑
            itemDeletes.map { false },             //删除购物车商品
            updateItemCount.map { false },         //更新商品数量
            allChecks.map { false }                //全部选择
        ).switchMap {
            getCart(!it)
        }.to(RxUtil.autoDispose(this)).subscribe { }
        // Logout changes only reload while logged in. Each result is tracked as a cart view and
        // toggles the login prompt in the header.
        resumes()
            .mergeWith(onShowSelf())  //切换页面
            .mergeWith(LoginUtil.logoutStateChanged().filter { context?.hasLogin() ?: false })  //仅在登录情况下刷新购物车数据
            .compose(getSchedulerComposer())
            .switchMap { getCart(true) }
            .to(RxUtil.autoDispose(this))
            .subscribe { cart->
                val skus = cart.suitPromoInfoList?.flatMap {
                    it.singlePromoInfoList
                }?.filter { it.status == 1 } ?: listOf()
                // The value comes from the selected items of the response, while the count comes
                // from the selected items in mCartSuits.
                FirebaseAnalyticsUtil.trackViewCart(cart.discountTotalPrice ?:0.0, skus,
                    mCartSuits.flatMap { it.singlePromoInfoList }.filter { it.status == 1
                    }.sumBy(CartSku::purchaseQuantities))
                headerView.findViewById<View>(R.id.cart_login_view).visibility =
                    if (CommonUtil.getPin(requireContext()).isNotEmpty()) View.GONE else View.VISIBLE
            }
        // The filter passes only through an explicit return of true and otherwise ends at false.
        // In warehouse mode an order below the minimum opens the more page or shows a toast;
        // otherwise it passes when something is selected. Without a warehouse and with nothing
        // selected, it toggles the recommend window. With a selection it passes, except when
        // abTest is A and a pickup amount is still needed.
        mBinding.cartCheckoutLayout.llCartCheckout.clicks().compose(singleClick())
            .filter {
                // Counted from the response's groups, so selected unavailable items count too.
                // Example: selected quantities 1 and 4 give 5.
                val checkedCount = cart?.suitPromoInfoList?.flatMap { it.singlePromoInfoList }
                    ?.filter { it.status == 1 }?.sumBy(CartSku::purchaseQuantities) ?: 0
                // Ignored before the first load and while a loading dialog is up.
                if (cart != null && !(context as BaseActivity<*>).isLoading()) {
                    if (CommonUtil.getWarehouseId() != null) {
                        // Both the minimum and the amount still needed must be positive for the
                        // order to count as below the minimum.
                        if ((cart?.placeOrderMinAmount ?: 0f) > 0f && (cart?.placeOrderAmountNeed ?: 0f) > 0f) {
                            val args = mapOf(
                                "type" to if (checkedCount > 0) "2" else "1",
                                "deliveryMinPrice" to cart?.placeOrderMinAmount.toString(),
                                "currentPrice" to cart?.discountTotalPrice.toString()
                            )
                            JDAnalytics.trackEvent(pageId, "mca_cart_Click_viewMore", args)
                            // The more web page takes priority over the toast when a URL is
                            // present.
                            if (cart?.warehouseCartMoreUrl?.length ?: 0 > 0) {
                                RouterUtil.goWebview(cart?.warehouseCartMoreUrl)
                                return@filter false
                            }
                            (context as BaseActivity<*>).toast(getString(R.string.cart_checkout_place_order_toast,
                                CommonUtil.makePrice(cart?.placeOrderMinAmount)))
                            return@filter false
                        }
                        // Selected items and the minimum reached: the only warehouse-mode path
                        // that goes on to checkout.
                        if (checkedCount > 0) return@filter true
                        (context as BaseActivity<*>).toast(getString(R.string.cart_checkout_empty_toast))
                    } else if (checkedCount <= 0) {
                        // The first tap opens the recommend window; a tap while it is open shows
                        // the empty-cart toast and closes it.
                        if (!mCartRecommendPopupWindow.isShowing) {
                            mCartRecommendPopupWindow.showWindow(mBinding.llCartBottomView)
                            mBinding.llBottomPickupProgress.visibility = View.GONE
                        } else {
                            (context as BaseActivity<*>).toast(getString(R.string.cart_checkout_empty_toast))
                            mCartRecommendPopupWindow.dismiss()
                        }
                    } else {
                        // Any unmet pickup condition lets checkout go on at once; only abTest A
                        // with both pickup amounts positive reaches the window logic below.
                        if (!((cart?.freePickupMinAmount ?: 0f) > 0f)) return@filter true
                        if (!((cart?.freePickupAmountNeed ?: 0f) > 0f)) return@filter true
                        if (cart?.abTest != "A") return@filter true
                        // The first tap opens the window and stops; a second tap while it is open
                        // closes it and lets checkout go on.
                        if (mCartRecommendPopupWindow.isShowing) {
                            mCartRecommendPopupWindow.dismiss()
                            return@filter true
                        }
                        mCartRecommendPopupWindow.showWindow(mBinding.llCartBottomView)
                        val args = mapOf(
                            "abTest18" to "A",
                            "pickupMinPrice" to cart?.freePickupMinAmount.toString(),
                            "currentPrice" to cart?.discountTotalPrice.toString()
                        )
                        JDAnalytics.trackEvent(pageId, "mca_cart_Click_viewMore", args)
                    }
                }
                false
            }
            .doOnNext { (context as BaseActivity<*>).showLoading(false) }
            .switchMap {
                // Only a first result of true from registration continues; otherwise the chain
                // stops here for this tap.
                LoginUtil.requestRegister(requireContext(), true).take(1).filter { it }
            }
            .switchMap {
                // The location result's value is ignored; its first emission of any kind continues
                // with true.
                AddressUtil.requestLocation(requireContext(), true).take(1).switchMap { Observable.just(true) }
            }
            .filter { !isCheckoutDoing }
            .doOnNext {
                // Set before the tracking try block, and cleared only when the age check answers
                // in subscribe.
                isCheckoutDoing = true
                try {
                    // Lists the selected items in mCartSuits, with their id, discount price and
                    // quantity, for the settlement event.
                    val skuArray = JSONArray()
                    mCartSuits.flatMap { it.singlePromoInfoList }.filter { it.status == 1 }.forEach { sku ->
                        val skuObject = JSONObject()
                        skuObject.put("skuID", sku.skuId)
                        skuObject.put("price", sku.discountPrice)
                        skuObject.put("num", sku.purchaseQuantities)
                        skuArray.put(skuObject)
                    }
                    // Promotion ids are collected from groups that have at least one selected item
                    // and a promotion.
                    val args = mapOf(
                        "shopId" to CommonUtil.getWarehouseId(),
                        "skus" to skuArray.toString(),
                        "total_price" to discountTotalPrice,
                        "batchIds" to mAvailableCouponList.map { it.batchId }.toString(),
                        "batchId_select" to listOf(mCurrentCoupon?.batchId).toString(),
                        "pickupMinAmount" to cart?.freePickupMinAmount,
                        "minAmount" to cart?.placeOrderMinAmount,
                        "abTest18" to cart?.abTest,
                        "promo_id_select" to mCartSuits.filter { suit ->
                            suit.singlePromoInfoList.any { it.status == 1 }
                        }.mapNotNull { it.promotionInfo?.promotionId }.toString()
                    )
                    JDAnalytics.trackEvent(pageId, "mca_cart_Click_settlement", args)
                } catch (e: Exception) {
                    // tracking problems must not block the checkout
                }
            }
            .switchMap { checkAlcoholSkus() }
            .to(RxUtil.autoDispose(this))
            .subscribe {
                // Runs for both answers of the age check, so the guard and the loading state are
                // released either way.
                isCheckoutDoing = false
                (context as BaseActivity<*>).dismissLoading()
                Timber.i("---call onnext:$it")
                // Only a true answer opens order confirmation; false ends the checkout with
                // nothing opened.
                if(it){
                    Intent(context, OrderConfirmActivity::class.java).apply {
                        putExtra("TAG_COUPON_ID", mCurrentCoupon?.couponId)
                        putExtra("TAG_IS_FROM_HOME", activity is HomeActivity)
                        // The selected SKU ids are only attached in warehouse mode.
                        CommonUtil.getWarehouseId()?.let {
                            val arrayList = mutableListOf<Long>()
                            cart?.suitPromoInfoList?.flatMap {
                                it.singlePromoInfoList
                            }?.forEach {
                                if (it.status == 1) {
                                    arrayList.add(it.skuId)
                                }
                            }
                            putExtra("TAG_SHOP_SKU_ID", arrayList.toLongArray())
                        }
                    }.apply { startActivity(this) }
                    // The chosen coupon goes with the Intent and is then dropped, so the next load
                    // asks without it.
                    resetCouponAndPrice()
                }
            }
        // Pickup variant B: opens the recommend window and hides the pickup row, which the
        // window's dismiss handler brings back.
        mBinding.tvViewMore.clicks().to(RxUtil.autoDispose(context as LifecycleOwner)).subscribe {
            mCartRecommendPopupWindow.showWindow(mBinding.llCartBottomView)
            mBinding.llBottomPickupProgress.visibility = View.GONE
            val analytics = JDAnalytics
            val pageId = pageId
            val args = mapOf(
                "abTest18" to "B",
                "pickupMinAmount" to cart?.freePickupMinAmount,
                "currentPrice" to cart?.discountTotalPrice
            )
            analytics.trackEvent(pageId,"mca_cartPickup_Click_viewMore",args)
        }
        // Opens the search page for the bottom gather-order offer after tracking its promotion
        // details.
        mBinding.tvPromoViewMore.clicks().to(RxUtil.autoDispose(context as LifecycleOwner)).subscribe {
            // 对应底部凑单的情况
            val analytics = JDAnalytics
            val pageId = pageId
            val args = mapOf(
                "condition" to cart?.cartQualifyInfo?.jdSuitPromoInfo?.fullPromoResult?.condition.orEmpty(),
                "differ_price" to cart?.cartQualifyInfo?.jdSuitPromoInfo?.fullPromoResult?.differPrice.orEmpty(),
                "promo_id" to cart?.cartQualifyInfo?.jdSuitPromoInfo?.promotionInfo?.promotionId.orEmpty(),
                "promotion_type" to "${cart?.cartQualifyInfo?.jdSuitPromoInfo?.promotionInfo?.promoType}",
                "promotion_sub_type" to "${cart?.cartQualifyInfo?.jdSuitPromoInfo?.promotionInfo?.promoType}",
                "skuIDs" to cart?.cartQualifyInfo?.jdSuitPromoInfo?.singlePromoInfoList?.map { it.skuId }.toString(),
                "abTest19" to "${cart?.abTestPromotion}"
            )
            analytics.trackEvent(pageId,"mca_cart_Click_collect_order_btn",args)
            startActivity(Intent(activity, SearchResultActivity::class.java).apply {
                var key = "TAG_ACTIVITY_ID"
                // discountType 0 sends the discount id under the batch key; any other type sends
                // it under the activity key.
                if (cart?.cartQualifyInfo?.discountType == 0) { // 优惠券
                    key = "TAG_BATCH_ID"
                }
                putExtra(key, cart?.cartQualifyInfo?.discountId)
                putExtra("TAG_PAGE_ID", pageId)
                putExtra("TAG_SOURCE", "gatherOrderCart")
            })
        }
        // Does nothing unless the cart, its qualify info and a gift are all present; it then opens
        // the gift's product page.
        mBinding.rlGift.clicks().to(RxUtil.autoDispose(context as LifecycleOwner)).subscribe {
            cart?.let { cartEntity ->
                cartEntity.cartQualifyInfo?.let { cartQualifyInfo ->
                    cartQualifyInfo.jdGiftInfo?.let {
                        val analytics = JDAnalytics
                        val pageId = "cart"
                        val args = mapOf(
                            "abTest19" to "${cart?.abTestPromotion}",
                            "discountType" to "${cart?.cartQualifyInfo?.discountType}",
                            "discountId" to "${cart?.cartQualifyInfo?.discountId}",
                            "skuID" to "${it.skuId}"
                        )
                        analytics.trackEvent(pageId,"mca_cart_Click_promoGift",args)
                        ProductUtil.jumpProductDetail(it.skuId, it.skuName, it.skuImage)
                    }
                }
            }
        }
        // Code 1 toggles out-of-stock items, 2 delisted items and 3 invalid items; any other value
        // only rebuilds the list. The user-click flag allows scrolling to the group.
        mCartSuitAdapter.expanded().compose(singleClick<Int>()).to(RxUtil.autoDispose<Int>(this)).subscribe {
            togUnAvailableSkus(it == 1, it == 2, it == 3, true)
        }
        // The emitted value is passed on as the activity id for the gather-order search.
        mCartSuitAdapter.makeOrderSubject().compose(singleClick()).to(RxUtil.autoDispose(this)).subscribe {
            val analytics = JDAnalytics
            val args = mapOf(
                "abTest19" to "A"
            )
            analytics.trackEvent("cart","mac_cart_Exposure_promoProgress",args)
            startActivity(Intent(activity, SearchResultActivity::class.java).apply {
                val key = "TAG_ACTIVITY_ID"
                putExtra(key, it)
                putExtra("TAG_PAGE_ID", pageId)
                putExtra("TAG_SOURCE", "gatherOrderCart")
            })
        }
        // Sends status 0 for every fresh item in mCartSuits, but only when the list is not empty.
        // Checkout is disabled until the response arrives, and the cart is not reloaded from here.
        LiveEventBus.get<Any>(REMOVE_FRESH).observe(this) {
            val skuItems = mutableListOf<SkuItem>()
            mCartSuits.flatMap {
                it.singlePromoInfoList
            }.forEach {
                if (it.fresh == true) skuItems.add(SkuItem(it.id, it.skuId, it.purchaseQuantities, 0))
            }
            if (mCartSuits.isNotEmpty()) {
                (context as BaseActivity<*>).showLoading()
                mBinding.cartCheckoutLayout.llCartCheckout.isEnabled = false
                ApiFactory.getInstance().updateCart(skuItems,null)
                    .compose(getSchedulerComposer())
                    .doOnNext {
                        (context as BaseActivity<*>).dismissLoading()
                        mBinding.cartCheckoutLayout.llCartCheckout.isEnabled = true
                    }
                    .to(RxUtil.autoDispose(this))
                    .subscribe {
                        Timber.d("clean invalid fresh items")
                    }
            }
        }
    }

    /**
     * A lambda, so each checkout call reads mCartSuits as it is then. It keeps selected items
     * whose features include ageRestrictedGoods set to "1".
     */
    private val checkAlcoholSkus: () -> Observable<Boolean> = {
        val skus = mCartSuits.flatMap {  it.singlePromoInfoList }.filter { it.status == 1 }.filter { sku ->
            sku.skuFeatureInfoList.any { it.key == "ageRestrictedGoods" && it.`val` == "1" }
        }
        // Age-restricted SKUs ask for confirmation first; without them checkout goes on at once.
        Observable.just(skus).switchMap(CheckAlcoholSkusFunction(skus, this))
    }

    /**
     * The mask covers the content minus the bottom bar, so the bar stays usable while the window
     * is open. Example: content 1800 px and bar 200 px give a mask 1600 px tall.
     */
    fun showWindowMask(show:Boolean){
        if(show){
            mBinding.cartWindowMask.layoutParams = (mBinding.cartWindowMask.layoutParams as ViewGroup.MarginLayoutParams).apply {
                height = mBinding.llCartContent.height - mBinding.llCartBottomView.height }
            mBinding.cartWindowMask.visibility = View.VISIBLE
        }else{
            mBinding.cartWindowMask.visibility = View.GONE
        }
    }

    /**
     * Empty hides the checkout bar and picks the view-more state in warehouse mode when a more URL
     * exists, else the plain empty state. Not empty only shows the bar again.
     */
    private fun updateEmptyState(isEmpty: Boolean = false) {
        if (isEmpty) {
            mBinding.cartCheckoutLayout.root.visibility = View.GONE
            val currentState = if (CommonUtil.getWarehouseId() != null && cart?.warehouseCartMoreUrl?.length?:0 > 0) {
                State.ViewMoreState(getString(R.string.shop_cart_empty_cart),R.drawable.ic_empty_cart)
            } else {
                State.EmptyState(getString(R.string.cart_empty_hint), R.drawable.ic_empty_cart)
            }
            mEmptyView.updateState(currentState)
        } else {
            mBinding.cartCheckoutLayout.root.visibility = View.VISIBLE
        }
    }

    /**
     * With items already listed, an error only shows a toast and the bar stays as it was; with
     * none, the bar is hidden behind the error view.
     */
    private fun updateErrorState(isError: Boolean = false) {
        if (isError) {
            mEmptyView.updateState(State.ErrorState(getString(R.string.error_network_tips)))
            if (mCartSuits.isNotEmpty()) {
                requireActivity().toast(getString(R.string.error_view_hint))
            } else {
                mBinding.cartCheckoutLayout.root.visibility = View.GONE
            }
        } else {
            mBinding.cartCheckoutLayout.root.visibility = View.VISIBLE
        }
    }

    /**
     * Shown only outside warehouse mode when at least one purchasable group exists. It is checked
     * when no item has status 0. Example: statuses 1, 1 and 0 give unchecked.
     */
    private fun updateSelectAll(cart: CartEntity) {
        val suits = cart.suitPromoInfoList?.filter { it.promoType == 0 && it.singlePromoInfoList.isNotEmpty()
        } ?: listOf()
        if (suits.isNotEmpty() && CommonUtil.getWarehouseId() == null) {
            val selectAll = suits.flatMap {
                it.singlePromoInfoList
            }.none {
                it.status == 0
            }
            mHeaderViewBinding.checkAllCheckbox.isChecked = selectAll
            mHeaderViewBinding.checkAllLayout.visibility = View.VISIBLE
        } else {
            mHeaderViewBinding.checkAllLayout.visibility = View.GONE
        }
    }

    private fun updateCouponPosition() {
        // indexOfFirst gives -1 when no coupon is chosen or the chosen one is not in the list.
        mCouponPopupWindow.updateCurrentPosition(mAvailableCouponList.indexOfFirst { it == mCurrentCoupon })
    }

    /**
     * Only promoType 0 groups that have items become mCartSuits. Type 1 groups feed downList, type
     * 2 groups feed outStockList, and invalidSkuList feeds invalidList. Each unavailable item gets
     * its itemType, first and last flags, group count and empty gifts. isCollapse is set false and
     * then flipped by togUnAvailableSkus(true, true, true), so a fresh load shows every
     * unavailable group collapsed.
     */
    private fun updateList(cart: CartEntity) {
        val suits = run<List<CartSuit>?> {   //有效商品分组数据
            return@run cart.suitPromoInfoList?.filter {
                it.promoType == 0 && it.singlePromoInfoList.isNotEmpty()
            }
        }
        this.cart = cart
        mCartSuits.run {
            clear()
            addAll(suits ?: listOf())
        }
        // The recommend window only receives purchasable items, flattened from their groups.
        if (suits != null) mCartRecommendPopupWindow.setCartSkus(suits.flatMap { it.singlePromoInfoList })
        //下架商品
        this.downList = cart.suitPromoInfoList?.filter { it.promoType == 1
        }?.flatMap { it.singlePromoInfoList }?.toMutableList() ?: mutableListOf()
        downList.forEachIndexed { index, cartSku ->
            cartSku.apply {
                itemType = 2
                isFirst = index == 0
                isLast = index == downList.size-1
                isCollapse = false
                count = downList.size
                giftInfoList = listOf()
            }
        }
        //无库存商品
        this.outStockList = cart.suitPromoInfoList?.filter {
            it.promoType == 2
        }?.flatMap {
            it.singlePromoInfoList
        }?.toMutableList() ?: mutableListOf()
        // The warehouse invalid list is appended after the out-of-stock groups, so its items share
        // itemType 1 and the same collapse state.
        if (CommonUtil.getWarehouseId() != null) cart.wareHouseInvalidSkuList?.let { outStockList.addAll(it) }
        outStockList.forEachIndexed { index, cartSku ->
            cartSku.apply {
                itemType = 1
                isFirst = index == 0
                isLast = index == outStockList.size-1
                isCollapse = false
                count = outStockList.size
                giftInfoList = listOf()
            }
        }
        //失效商品
        this.invalidList = cart.invalidSkuList?.toMutableList() ?: mutableListOf()
        invalidList.forEachIndexed { index, cartSku ->
            cartSku.apply {
                itemType = 3
                isFirst = index == 0
                isLast = index == invalidList.size-1
                isCollapse = false
                count = invalidList.size
                giftInfoList = listOf()
            }
        }
        // Flips all three groups to collapsed and appends them after the purchasable groups.
        togUnAvailableSkus(true, true, true)
    }

    //折叠或变更无货、无效商品展示状态
    private fun togUnAvailableSkus(outStock: Boolean = false, down: Boolean = false, invalid: Boolean = false, isUserClick: Boolean = false) {
        // Each flag flips every item in its list, so all items of a group keep the same isCollapse
        // and the first item stands for the group.
        if (outStock) {
            this.outStockList.forEach {
                it.isCollapse = !it.isCollapse
            }
        }
        if (down) {
            this.downList.forEach {
                it.isCollapse = !it.isCollapse
            }
        }
        if (invalid) {
            this.invalidList.forEach {
                it.isCollapse = !it.isCollapse
            }
        }
        val cartSuits = mutableListOf<CartSuit>()
        if (mCartSuits.isNotEmpty()) {
            // Removes, working backward so indices stay valid, the unavailable entries appended
            // last time; their first item has itemType above 0. Each group needs at least one
            // item, which updateList and the one-item groups below ensure.
            for (i in mCartSuits.lastIndex downTo 0) {
                val mainSku = mCartSuits[i].singlePromoInfoList[0]
                if (mainSku.itemType > 0) mCartSuits.removeAt(i)
            }
        }
        // a collapsed group only shows its first item
        val outStockCollapse = if (outStockList.isEmpty()) true else outStockList[0].isCollapse
        // A collapsed or empty group keeps only its first item. Example: four out-of-stock items
        // collapsed show one row, and expanded show four.
        val mOutStockList = outStockList.filter {
            if (outStockCollapse) it.isFirst else true
        }  //无库存商品分组
        val downCollapse = if (downList.isEmpty()) true else downList[0].isCollapse
        val mDownList = downList.filter {
            if (downCollapse) it.isFirst else true
        }    //down商品分组
        val invalidCollapse = if (invalidList.isEmpty()) true else invalidList[0].isCollapse
        val mInvalidList = invalidList.filter {
            if (invalidCollapse) it.isFirst else true
        } //无效商品分组
        // Each visible item becomes its own one-item group, in the order out-of-stock, delisted,
        // invalid; the scroll positions below rely on this order.
        cartSuits.addAll(mOutStockList.map {
            CartSuit(listOf(it), null, null, null)
        })
        cartSuits.addAll(mDownList.map {
            CartSuit(listOf(it), null, null, null)
        })
        cartSuits.addAll(mInvalidList.map {
            CartSuit(listOf(it), null, null, null)
        })
        mCartSuits.addAll(cartSuits)
        mCartSuitAdapter.setNewData(mCartSuits)
        // After a user toggle that leaves a group with one visible row, the list scrolls to that
        // row. Example: 20 entries, one invalid row and one delisted row scroll the delisted case
        // to position 18.
        if (isUserClick) {
            if (mOutStockList.size == 1 && outStock) {
                val first = cartSuits.firstOrNull()
                val index = mCartSuits.indexOf(first)
                mBinding.cartSuitRecyclerview.scrollToPosition(index)
            } else if (mDownList.size == 1 && down) {
                val index = mCartSuits.size - mInvalidList.size - mDownList.size
                mBinding.cartSuitRecyclerview.scrollToPosition(index)
            } else if (mInvalidList.size == 1 && invalid) {
                val index = mCartSuits.size - mInvalidList.size
                mBinding.cartSuitRecyclerview.scrollToPosition(index)
            }
        }
    }

    /**
     * Only selected items in mCartSuits are counted, so the count can differ from the badge and
     * checkout counts taken from the response.
     */
    private fun updateCheckoutLayout(cart: CartEntity) {
        val numbers = mCartSuits.flatMap {
            it.singlePromoInfoList
        }.filter { it.status == 1 }.sumBy(CartSku::purchaseQuantities)
        this.discountTotalPrice = cart.discountTotalPrice ?: 0.0
        this.rePrice = cart.rePrice?: 0f
        this.baseTotalPrice = cart.baseTotalPrice ?: 0.0
        // With nothing selected, the coupon is dropped so the next load asks without one.
        if (numbers <= 0) resetCouponAndPrice()
        mBinding.cartCheckoutLayout.tvCartCheckoutBasePrice.apply {
            // Adds the strike-through flag to the paint flags already set instead of replacing
            // them.
            paint.flags = paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
            text = if (baseTotalPrice <= 0.0 || baseTotalPrice == discountTotalPrice) {
                visibility = View.GONE
                ""
            } else {
                visibility = View.VISIBLE
                getString(R.string.common_price,
                CommonUtil.makePrice(baseTotalPrice))
            }
        }
        mBinding.cartCheckoutLayout.tvCartCheckoutPrice.text = getString(R.string.common_price,
            CommonUtil.makePrice(discountTotalPrice))
        // In warehouse mode below the order minimum, the label shows the minimum. Otherwise it
        // shows a capped text above 99 items, a different text at zero, and the count in between.
        mBinding.cartCheckoutLayout.checkoutCountTextview.text = if ((cart.placeOrderAmountNeed?:0f) > 0
            && (cart.placeOrderMinAmount?:0f) > 0 && CommonUtil.getWarehouseId() != null) getString(R.string.cart_checkout_place_order,
            CommonUtil.makePrice(cart.placeOrderMinAmount)) else {
            when {
                numbers > 99 -> getString(R.string.cart_checkout_count_max)
                numbers <= 0 -> getString(R.string.cart_stock_sku_dialog_checkout)
                else -> getString(R.string.cart_checkout_count, numbers)
            }
        }
        // The promo row is shown whenever qualify info exists, but the delivery and pickup checks
        // below can hide it again.
        if (cart.cartQualifyInfo != null) {
            mBinding.llBottomPromoProgress.visibility =  View.VISIBLE
            cart.cartQualifyInfo?.jdGiftInfo?.let {
                ImageUtil.loadImage(mBinding.ivGift, it.skuImage, 0, 0, false, null, false, 6)
                mBinding.rlGift.visibility = View.VISIBLE
            } ?: kotlin.run {
                mBinding.rlGift.visibility = View.GONE
            }
            if (cart.cartQualifyInfo?.promoTypeDesc.isNullOrEmpty()) {
                mBinding.tvPromoTypeDesc.visibility = View.GONE
            } else {
                when (cart.cartQualifyInfo?.discountType) {
                    0 -> {
                        mBinding.tvPromoTypeDesc.setBackgroundResource(R.drawable.bg_cart_coupon)
                    }
                    else -> {
                        mBinding.tvPromoTypeDesc.setBackgroundResource(R.drawable.bg_cart_promo)
                    }
                }
                mBinding.tvPromoTypeDesc.visibility = View.VISIBLE
                mBinding.tvPromoTypeDesc.text = cart.cartQualifyInfo?.promoTypeDesc
            }
            if (cart.cartQualifyInfo?.discountId == null) {
                mBinding.tvPromoViewMore.visibility = View.GONE
            } else {
                mBinding.tvPromoViewMore.visibility = View.VISIBLE
            }
            if (cart.cartQualifyInfo?.promoQualifyDesc?.length?:0 > 0) {
                mBinding.tvPromo.visibility = View.VISIBLE
                try{
                    val spannedTitle = SpannableString.valueOf(cart.cartQualifyInfo?.promoQualifyDesc)
                    // Bold ranges include their end index, hence the +1. A range beyond the text
                    // throws, and the catch falls back to the plain description.
                    cart.cartQualifyInfo?.boldIndexForQualifyDesc?.forEach {
                        spannedTitle.setSpan(
                            StyleSpan(Typeface.BOLD),
                            it.start,
                            it.end + 1,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                    mBinding.tvPromo.text = spannedTitle
                } catch (e: Exception) {
                    mBinding.tvPromo.text = cart.cartQualifyInfo?.promoQualifyDesc
                }
            } else {
                mBinding.tvPromo.visibility = View.GONE
            }
            // ProgressBar takes integers, so amounts are scaled by 100. Example: total 30.5 and
            // current 12.25 give max 3050 and progress 1225.
            if ((cart.cartQualifyInfo?.progressBarTotalLen?:0f) > 0f) {
                mBinding.pbPromo.visibility = View.VISIBLE
                mBinding.pbPromo.max = (100 * (cart.cartQualifyInfo?.progressBarTotalLen?:0f)).toInt()
                mBinding.pbPromo.progress = (100 * (cart.cartQualifyInfo?.progressBarCurrentLen?:0f)).toInt()
            } else {
                mBinding.pbPromo.visibility = View.GONE
            }
        } else {
            mBinding.llBottomPromoProgress.visibility = View.GONE
        }

        // The delivery minimum applies only in warehouse mode, and when it applies it hides the
        // pickup and promo rows.
        if (cart.placeOrderMinAmount != null && (cart.placeOrderMinAmount?:0f) > 0f
            && cart.placeOrderAmountNeed != null && (cart.placeOrderAmountNeed?:0f) > 0f
            && CommonUtil.getWarehouseId() != null) {
            mBinding.llBottomPickupProgress.visibility = View.GONE
            mBinding.llBottomPromoProgress.visibility = View.GONE
            mBinding.llBottomDeliveryProgress.visibility = View.VISIBLE
            if(cart.placeOrderMinAmountText != null && cart.placeOrderMinAmountText!!.isNotEmpty()){
                val spannedTitle =
                    SpannableString.valueOf(cart.placeOrderMinAmountText)
                cart.placeOrderMinAmountTextBoldIndex?.forEach {
                    spannedTitle.setSpan(
                        StyleSpan(Typeface.BOLD),
                        it.start,
                        it.end + 1,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                mBinding.tvDelivery.text = spannedTitle
            }else{
                mBinding.tvDelivery.text = ""
            }
            // Progress is the part of the minimum already reached. Example: minimum 20 and 5.5
            // still needed give max 2000 and progress 1450.
            mBinding.pbDelivery.max = (100 * cart.placeOrderMinAmount!!).toInt()
            mBinding.pbDelivery.progress = (100 * (cart.placeOrderMinAmount!! - cart.placeOrderAmountNeed!!)).toInt()
        }else{
            mBinding.llBottomDeliveryProgress.visibility = View.GONE
        }

        // Pickup needs no warehouse while delivery needs one, so at most one of the two rows
        // shows. The pickup row stays hidden while the recommend window is open.
        if (cart.freePickupAmountNeed != null && (cart.freePickupAmountNeed?:0f) > 0
            && cart.abTest == "B" && CommonUtil.getWarehouseId() == null) {  //pickup凑单
            mBinding.llBottomDeliveryProgress.visibility = View.GONE
            mBinding.llBottomPromoProgress.visibility = View.GONE
            if(!mCartRecommendPopupWindow.isShowing){
                mBinding.llBottomPickupProgress.visibility = View.VISIBLE
            }else{
                mBinding.llBottomPickupProgress.visibility = View.GONE
            }
            if(cart.freePickupMinAmountText != null && cart.freePickupMinAmountText!!.isNotEmpty()){
                val spannedTitle =
                    SpannableString.valueOf(cart.freePickupMinAmountText)
                cart.freePickupMinAmountTextBoldIndex?.forEach {
                    spannedTitle.setSpan(
                        StyleSpan(Typeface.BOLD),
                        it.start,
                        it.end + 1,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                mBinding.tvPickup.text = spannedTitle
            }else{
                mBinding.tvPickup.text = ""
            }
            // Scaled the same way. Example: minimum 15 and 3 still needed give max 1500 and
            // progress 1200.
            mBinding.pbPickup.max = (100 * (cart.freePickupMinAmount?:0f)).toInt()
            mBinding.pbPickup.progress = (100 * ((cart.freePickupMinAmount?:0f) - (cart.freePickupAmountNeed?:0f))).toInt()
        }else{
            mBinding.llBottomPickupProgress.visibility = View.GONE
        }
        // The exposure event fires only when the promo row is still visible after the delivery and
        // pickup checks.
        if(mBinding.llBottomPromoProgress.visibility == View.VISIBLE){
            val analytics = JDAnalytics
            val args = mapOf(
                "abTest19" to cart.abTestPromotion,
                "discountType" to "${cart.cartQualifyInfo?.discountType}",
                "discountId" to "${cart.cartQualifyInfo?.discountId}",
                "currentAmount" to "${cart.cartQualifyInfo?.progressBarCurrentLen}",
                "quotaAmount" to "${cart.cartQualifyInfo?.progressBarTotalLen}"
            )
            analytics.trackEvent("cart","mac_cart_Exposure_promoProgress",args)
        }

    }

    /**
     * Only the coupon is cleared; the price fields are left for the next updateCheckoutLayout.
     */
    private fun resetCouponAndPrice() {
        mCurrentCoupon = null
    }

    override fun reload() {}

    companion object {

        /**
         * LiveEventBus channel that init observes to deselect fresh items.
         */
        const val REMOVE_FRESH = "REMOVE_FRESH"

        fun newInstance(): CartFragment {
            return CartFragment()
        }
    }
}
