/*
 * Shows the store-buy cart as a swipeable list with price and checkout panels, and keeps it in
 * sync with the server. Pull-to-refresh, plus-button, minus-button, quantity-dialog and delete
 * clicks each become an Rx stream; the quantity and delete streams first send an update or delete
 * request. initView merges these streams so that each emission shows loading and refetches the
 * whole cart. The fetched items replace mCartItems, which the adapter reads, and the price,
 * checkout and empty views are redrawn from the same response. A broadcast receiver, registered in
 * initData and unregistered in onDestroy, closes the screen after a store-buy order is submitted.
 */
package com.jd.mca.storebuy

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding4.view.clicks
import com.jd.mca.R
import com.jd.mca.api.ApiFactory
import com.jd.mca.api.body.StoreBuyUpdateItem
import com.jd.mca.api.entity.BaseResultEntity
import com.jd.mca.api.entity.StoreBuyCartEntity
import com.jd.mca.api.entity.StoreBuyCartItem
import com.jd.mca.base.BaseActivity
import com.jd.mca.cart.widget.CartQuantityEditDialog
import com.jd.mca.databinding.ActivityStorebuyCartBinding
import com.jd.mca.databinding.StorebuyCartCheckoutLayoutBinding
import com.jd.mca.databinding.StorebuyCartPriceLayoutBinding
import com.jd.mca.storebuy.adapter.StoreBuyCartAdapter
import com.jd.mca.util.CommonUtil
import com.jd.mca.util.LoginUtil
import com.jd.mca.util.MemberUtil
import com.jd.mca.util.RxUtil
import com.jd.mca.util.TOAST_TYPE_WARNING
import com.jd.mca.util.toast
import com.jd.mca.widget.ItemTouchCallback
import io.reactivex.rxjava3.core.Observable

class StoreBuyCartActivity : BaseActivity<ActivityStorebuyCartBinding>(ActivityStorebuyCartBinding::inflate) {
    /**
     * Bound lazily to views inside the activity layout, so they must not be read before the
     * content view exists.
     */
    private val priceBinding by lazy { StorebuyCartPriceLayoutBinding.bind(findViewById(R.id.cart_price_layout)) }
    private val checkoutBinding by lazy { StorebuyCartCheckoutLayoutBinding.bind(findViewById(R.id.cart_checkout_layout)) }

    /**
     * Shared with the adapter by reference; it is only refilled in place, so the adapter sees
     * every reload without being recreated.
     */
    private val mCartItems = ArrayList<StoreBuyCartItem>()

    /**
     * Building the callback also attaches the swipe helper to the recycler view. This first
     * happens when mCartAdapter is created; long-press dragging is turned off.
     */
    private val mTouchCallback by lazy {
        ItemTouchCallback().apply {
            isLongPressDragEnabled = false
            ItemTouchHelper(this).attachToRecyclerView(mBinding.cartRecyclerview)
        }
    }

    private val mCartAdapter by lazy { StoreBuyCartAdapter(this, mCartItems, mTouchCallback) }

    private val mReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Closes the cart as soon as the submitted action arrives, so the user does not return
            // to a cart that was already ordered.
            if ("ACTION_STOREBUY_SUBMITTED" == intent.action) {
                finish()
            }
        }
    }

    private val refreshes by lazy {
        // startWithItem(Unit) emits once on subscription, so the cart loads on open without a pull
        // gesture.
        mBinding.cartRefreshLayout.refreshes().startWithItem(Unit).compose(RxUtil.getSchedulerComposer())
    }

    private val quantityIncreases by lazy {
        mCartAdapter.itemChildClicks()
            .filter { it.view.id == R.id.cart_add_imageview }
            .compose(RxUtil.singleClick())
            .compose(RxUtil.getSchedulerComposer())
            .switchMap {
                val position = it.position
                val cartItem = mCartItems[position]
                val skuId = cartItem.skuId
                val lineNo = cartItem.lineNum.toInt()
                // New quantity is the current count plus the step. For example, with skuNum 3,
                // step 2 and max 4, the result is 5, which is over the limit, so a toast is shown
                // and no request is sent.
                val skuNum = cartItem.skuNum.plus(cartItem.stepBuyUnitNum)
                if (skuNum > cartItem.maxBuyUnitNum) {
                    toast(
                        getString(R.string.toast_add_cart_max, cartItem.maxBuyUnitNum),
                        TOAST_TYPE_WARNING
                    )
                    // An empty result emits nothing into the merged reload stream, so a rejected
                    // click triggers no refetch.
                    Observable.empty<BaseResultEntity>()
                } else {
                    ApiFactory.instance.updateStoreBuyCart(StoreBuyUpdateItem(skuId, skuNum,
                        lineNo))
                }
            }
    }

    private val quantityDecreases by lazy {
        mCartAdapter.itemChildClicks()
            .filter { it.view.id == R.id.cart_reduce_imageview }
            .compose(RxUtil.singleClick())
            .compose(RxUtil.getSchedulerComposer())
            .switchMap {
                val position = it.position
                val cartItem = mCartItems[position]
                val skuId = cartItem.skuId
                val lineNo = cartItem.lineNum.toInt()
                // Current count minus the step. For example, with skuNum 2, step 1 and start 2,
                // the result is 1, which is below the minimum, so a warning toast is shown and the
                // quantity stays unchanged.
                val skuNum = cartItem.skuNum.minus(cartItem.stepBuyUnitNum)
                if (skuNum < cartItem.startBuyUnitNum) {
                    toast(
                        getString(R.string.toast_add_cart_min, cartItem.startBuyUnitNum),
                        TOAST_TYPE_WARNING
                    )
                    Observable.empty<BaseResultEntity>()
                } else {
                    ApiFactory.instance.updateStoreBuyCart(StoreBuyUpdateItem(skuId, skuNum,
                        lineNo))
                }
            }
    }

    private val quantityEdits by lazy {
        mCartAdapter.itemChildClicks()
            .filter { it.view.id == R.id.cart_quantity_edittext }
            .compose(RxUtil.singleClick())
            .compose(RxUtil.getSchedulerComposer())
            .switchMap { it ->
                val position = it.position
                // The position comes from the click and indexes the list as of the last reload.
                val cartItem = mCartItems[position]
                // The dialog gets the item's min, max, step and current count; each confirmed
                // value is sent as the new quantity for that line.
                CartQuantityEditDialog(
                    this, cartItem.startBuyUnitNum,
                    cartItem.maxBuyUnitNum,
                    cartItem.stepBuyUnitNum,
                    cartItem.skuNum
                ).confirms().switchMap {
                    ApiFactory.instance
                        .updateStoreBuyCart(
                            StoreBuyUpdateItem(
                                cartItem.skuId,
                                it,
                                cartItem.lineNum.toInt()
                            )
                        )
                }
            }
    }

    /**
     * share() lets this stream feed both the swipe-reset stream and itemDeletes from one upstream
     * subscription, so each click reaches both.
     */
    private val itemDeleteClicks by lazy {
        mCartAdapter.itemChildClicks()
            .filter { it.view.id == R.id.delete_textview }
            .compose(RxUtil.singleClick())
            .compose(RxUtil.getSchedulerComposer())
            .share()
    }

    private val itemDeletes by lazy {
        itemDeleteClicks.switchMap {
            val position = it.position
            val cartItem = mCartItems[position]
            val skuId = cartItem.skuId
            val skuNum = cartItem.skuNum
            val lineNo = cartItem.lineNum.toInt()
            // The delete request carries the current quantity and line number together with the
            // SKU.
            ApiFactory.instance.deleteStoreBuyCart(StoreBuyUpdateItem(skuId, skuNum, lineNo))
        }
    }

    override fun initData() {
        registerReceiver(mReceiver, IntentFilter("ACTION_STOREBUY_SUBMITTED"))
    }

    override fun initView() {

        // 初始化页面
        mBinding.backImageview.clicks().take(1)
            .to(RxUtil.autoDispose(this))
            .subscribe { finish() }
        // 购物车商品列表
        mBinding.cartRecyclerview.layoutManager = LinearLayoutManager(
            this,
            RecyclerView.VERTICAL,
            false
        )
        mBinding.cartRecyclerview.adapter = mCartAdapter
        // 空购物车界面
        mBinding.cartEmptyView.setData(R.drawable.ic_empty_cart, R.string.cart_empty_hint)
        // Runs before any data arrives, so the empty view shows until the first load fills the
        // list.
        showEmptyLayoutIfNeeded()

        // 关闭可侧滑删除按钮露出来的时机
        Observable.merge(
            mBinding.cartRefreshLayout.headerMoves(),
            mBinding.cartScrollview.scrollChanges(),
            itemDeleteClicks
        ).to(RxUtil.autoDispose(this)).subscribe {
            mCartAdapter.recoverSwipeViews()
        }

        // 请求网络刷新页面
        Observable.mergeArray(
            refreshes,
            quantityIncreases,
            quantityDecreases,
            quantityEdits,
            itemDeletes
        ).doOnNext {
            showLoading()
        }.switchMap {
            // switchMap drops an older in-flight cart fetch when a newer trigger arrives, so only
            // the latest response is applied.
            ApiFactory.instance.getStoreBuyCart()
        }.doOnNext {
            dismissLoading()
        }.to(RxUtil.autoDispose(this)).subscribe {
            val cart = it.data
            // When the response has no data, the list and panels are left as they were.
            if (cart != null) {
                mBinding.cartRefreshLayout.finishRefresh()
                mCartItems.clear()
                mCartItems.addAll(cart.skuItemList)
                mCartAdapter.notifyDataSetChanged()
                updatePriceLayout(cart)
                updateCheckoutLayout(cart)
                showEmptyLayoutIfNeeded()
            }
        }

        checkoutBinding.checkoutCountTextview.clicks()
            .compose(RxUtil.singleClick())
            .switchMap { LoginUtil.requestLogin(this).take(1).filter { it } }
            .switchMap { MemberUtil.requestMember(this) }
            .to(RxUtil.autoDispose(this))
            .subscribe {
                // Runs for each value the member request emits after a successful login.
                startActivity(Intent(this, StoreBuySubmitActivity::class.java))
            }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the registration in initData.
        unregisterReceiver(mReceiver)
    }

    private fun showEmptyLayoutIfNeeded() {
        // An empty cart hides the list and both panels and shows only the empty view; otherwise
        // the reverse.
        if (mCartItems.isEmpty()) {
            mBinding.cartEmptyView.visibility = View.VISIBLE
            mBinding.cartRecyclerview.visibility = View.GONE
            priceBinding.cartPriceLayout.visibility = View.GONE
            checkoutBinding.cartCheckoutLayout.visibility = View.GONE
        } else {
            mBinding.cartEmptyView.visibility = View.GONE
            mBinding.cartRecyclerview.visibility = View.VISIBLE
            priceBinding.cartPriceLayout.visibility = View.VISIBLE
            checkoutBinding.cartCheckoutLayout.visibility = View.VISIBLE
        }
    }

    private fun updatePriceLayout(cart: StoreBuyCartEntity) {
        // Counts units, not lines. For example, two lines of 3 and 4 give 7.
        val subtotalCount = cart.skuItemList.sumBy { it.skuNum }
        val totalPrice = cart.discountTotalPrice ?: 0.0
        val subtotalPrice = cart.singleDiscountTotalPrice ?: 0.0f
        priceBinding.subtotalCountTextview.text = getString(R.string.cart_subtotal, subtotalCount)
        priceBinding.subtotalPriceTextview.text = getString(
            R.string.common_price,
            CommonUtil.makePrice(subtotalPrice)
        )
        priceBinding.promotionPriceTextview.text = getString(
            R.string.common_price_negative,
            CommonUtil.makePrice(subtotalPrice - totalPrice)
        )
        priceBinding.totalPriceView.updatePrice(totalPrice)
    }

    private fun updateCheckoutLayout(cart: StoreBuyCartEntity) {
        val cartCount = cart.skuItemList.sumBy { it.skuNum }
        val cartPrice = cart.discountTotalPrice ?: 0.0
        checkoutBinding.checkoutTotalPriceTextview.text = getString(
            R.string.common_price,
            CommonUtil.makePrice(cartPrice)
        )
        // Counts above 99 switch to the capped label; for example, 120 units shows the max text
        // instead of the number.
        checkoutBinding.checkoutCountTextview.text = if (cartCount <= 99) getString(
            R.string.cart_checkout_count,
            cartCount
        ) else getString(R.string.cart_checkout_count_max)
        // Checkout is disabled when the total quantity is 0.
        checkoutBinding.checkoutCountTextview.isEnabled = cartCount > 0
    }
}
