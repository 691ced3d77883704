/*
 * Drives the bottom action bar of a product page. update() hides every section, then shows one
 * based on shelf status, stock and the buy-now flag. It also refills the tracking map and pushes
 * the sku, paired with a flag saying it has no color/size options, into mSingleSkuSubject. Each
 * click stream in init joins the click with the latest pair through withLatestFrom, so clicks
 * before the first update() emit nothing. Add-cart, option-popup, restock and view-other clicks go
 * out through subjects exposed by the accessor methods. Buy-now runs the login and location checks
 * itself and then opens order confirmation.
 */
package com.jd.mca.product.widget

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleOwner
import com.jakewharton.rxbinding4.view.clicks
import com.jd.mca.R
import com.jd.mca.api.entity.AggregateSku
import com.jd.mca.databinding.ProductBottomLayoutBinding
import com.jd.mca.settlement.OrderConfirmActivity
import com.jd.mca.util.AddressUtil
import com.jd.mca.util.CommonUtil
import com.jd.mca.util.LoginUtil
import com.jd.mca.util.PromotionUtil
import com.jd.mca.util.RxUtil
import com.jd.mca.util.jd.JDAnalytics
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

class ProductBottomView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * These subjects do not replay, so a caller must subscribe before clicks happen or it misses
     * them.
     */
    private val mAddCartSubject = PublishSubject.create<AggregateSku>()
    private val mShowPopSubject = PublishSubject.create<AggregateSku>()
    private val mSubscribeSubject = PublishSubject.create<AggregateSku>()
    private val mViewOtherSubject = PublishSubject.create<AggregateSku>()
    /**
     * Holds the current sku and true when it has no color/size choices. Every click pipeline reads
     * its latest value.
     */
    private val mSingleSkuSubject = PublishSubject.create<Pair<AggregateSku, Boolean>>()
    private val mBinding: ProductBottomLayoutBinding
    val addCartLayout get() = mBinding.addCartLayout.addCartLayout
    val subscribeLayout get() = mBinding.soldOutLayout.subscribeLayout
    val viewOtherLayout get() = mBinding.offShelfLayout.viewOtherLayout
    private val mTrackParams: MutableMap<String, String?>

    init {
        mTrackParams = mutableMapOf()
        // The last argument attaches the inflated layout as a child of this FrameLayout.
        mBinding = ProductBottomLayoutBinding.inflate(LayoutInflater.from(context), this, true)
        // INVISIBLE rather than GONE keeps the bar's space reserved until update() fills it.
        visibility = View.INVISIBLE

        //加入购物车或选颜色尺码
        Observable.merge(
            mBinding.addCartLayout.addCartLayout.clicks(),
            mBinding.tvAddCart.clicks()
        )
            .compose(RxUtil.singleClick())
            .withLatestFrom(mSingleSkuSubject, { _, pair -> pair })
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {
                // A sku without color/size options goes straight to the cart. Otherwise the
                // selector popup is requested with the same sku.
                if (it.second) {
                    mAddCartSubject.onNext(it.first)
                } else {
                    mShowPopSubject.onNext(it.first)
                }
            }

        //补货提醒
        mBinding.soldOutLayout.subscribeLayout.clicks()
            .compose(RxUtil.singleClick())
            .withLatestFrom(mSingleSkuSubject, { _, pair -> pair })
            .to(RxUtil.autoDispose(context))
            .subscribe {
                mSubscribeSubject.onNext(it.first)
            }

        //看看其他
        mBinding.offShelfLayout.viewOtherLayout.clicks()
            .compose(RxUtil.singleClick())
            .withLatestFrom(mSingleSkuSubject, { _, pair -> pair })
            .to(RxUtil.autoDispose(context))
            .subscribe {
                mViewOtherSubject.onNext(it.first)
            }

        //立即购买
        mBinding.tvBuyNow.clicks()
            .compose(RxUtil.singleClick())
            .withLatestFrom(mSingleSkuSubject, { _, pair -> pair })
            .doOnNext {
                // Overwrites the "show" value set by update(). The map is shared, so later events
                // carry "click" until the next update() resets it.
                mTrackParams["_event_type"] = "click"
                JDAnalytics.trackEvent("goodsdetail", "mca_goodsdetail_buyNow_button", mTrackParams)
            }
            .switchMap {
                // take(1) plus filter drops the click when login fails or is declined. With
                // switchMap, a new click while a check is pending replaces the older one.
                LoginUtil.requestRegister(context, true, skuId = it.first.skuId).take(1)
                    .filter { success -> success }.map { _ -> it }
            }
            .switchMap {
                // Runs only after login succeeded, so both checks must pass before the order
                // screen opens.
                AddressUtil.requestLocation(context, true).take(1)
                    .filter { success -> success }.map { _ -> it }
            }
            .to(RxUtil.autoDispose(context))
            .subscribe {
                //打开一单预览
                val intent = Intent(context, OrderConfirmActivity::class.java)
                intent.putExtra("TAG_YDYP_SKU_ID", it.first.skuId)
                context.startActivity(intent)
            }

    }

    fun cartAdds(): Observable<AggregateSku> {
        return mAddCartSubject
    }

    fun popShows(): Observable<AggregateSku> {
        return mShowPopSubject
    }

    fun soldOutSubscribes(): Observable<AggregateSku> {
        return mSubscribeSubject
    }

    fun offShelfViews(): Observable<AggregateSku> {
        return mViewOtherSubject
    }

    /**
     * Every child starts GONE so that a previous state never leaks into the new one. The branches
     * below then make exactly one section visible.
     */
    fun update(sku: AggregateSku) {
        visibility = View.VISIBLE
        mBinding.addCartLayout.addCartLayout.visibility = View.GONE
        mBinding.soldOutLayout.soldOutLayout.visibility = View.GONE
        mBinding.soldOutLayout.subscribeLayout.visibility = View.GONE
        mBinding.soldOutLayout.subscribedLayout.visibility = View.GONE
        mBinding.offShelfLayout.offShelfLayout.visibility = View.GONE

        mBinding.llBuyNow.visibility = View.GONE
        mBinding.tvAddCart.visibility = View.GONE
        mBinding.tvBuyNow.visibility = View.GONE


        // showBuyNow is nullable, and null is tracked as "false".
        mTrackParams.put("ypyd", if (sku.showBuyNow == true) "true" else "false")
        mTrackParams.put("skuID", sku.skuId.toString())
        mTrackParams.put("skuName", sku.skuName)
        mTrackParams.put("abTest22", CommonUtil.getOneOrderSwitch())
        mTrackParams.put("_event_type", "show")


        //状态
        if (!sku.onShelf) {
            //已下架
            mBinding.offShelfLayout.offShelfLayout.visibility = View.VISIBLE

        } else {
            // Stock below the minimum purchase counts as sold out. For example, stock 3 with
            // startBuyUnitNum 5 shows the restock option, and stock 0 always does.
            if (sku.stock <= 0 || sku.stock < sku.startBuyUnitNum) {
                //已售罄
                mBinding.soldOutLayout.soldOutLayout.visibility = View.VISIBLE
                mBinding.soldOutLayout.subscribeLayout.visibility = View.VISIBLE
            } else {
                // Only an explicit true enters the buy-now experiment. False or null falls back to
                // the plain add-cart button.
                if (sku.showBuyNow == true) {
                    //立即购买 ab 实验
                    JDAnalytics.trackEvent("goodsdetail", "mca_goodsdetail_buyNow_button", mTrackParams)
                    mBinding.llBuyNow.visibility = View.VISIBLE
                    // "A" shows only add-cart, "B" shows both buttons, and any other value shows
                    // only buy-now.
                    if (CommonUtil.getOneOrderSwitch() == "A") {
                        mBinding.tvAddCart.visibility = View.VISIBLE
                        mBinding.tvBuyNow.visibility = View.GONE
                    } else if (CommonUtil.getOneOrderSwitch() == "B") {
                        mBinding.tvAddCart.visibility = View.VISIBLE
                        mBinding.tvBuyNow.visibility = View.VISIBLE
                    } else {
                        mBinding.tvAddCart.visibility = View.GONE
                        mBinding.tvBuyNow.visibility = View.VISIBLE
                    }
                } else {
                    //加入购物车
                    var promo = PromotionUtil.getFlashPromo(sku.promoList)
                    // A flash promo with lucky8 set switches the button to the blue background;
                    // every other case uses the primary one.
                    if (promo != null && promo.lucky8) {
                        mBinding.addCartLayout.addCartLayout.background =
                            context.getDrawable(R.drawable.button_blue_4_default_background)
                    } else {
                        mBinding.addCartLayout.addCartLayout.background =
                            context.getDrawable(R.drawable.button_primary_4_background)
                    }
                    mBinding.addCartLayout.addCartLayout.visibility = View.VISIBLE
                }
            }
        }
        //判断是直接加购物车还是先选颜色尺码后再加购物车
        val singleSku = sku.spuSaleAttrInfo?.colorSizeInfos.isNullOrEmpty()

        // Sent after the layout is set, and it replaces the pair the click streams will use.
        mSingleSkuSubject.onNext(sku to singleSku)
    }

    /**
     * 订阅成功
     */
    fun updateSubscription() {
        // Only swaps the restock button for the subscribed state. The next update() hides
        // subscribedLayout again.
        mBinding.soldOutLayout.subscribeLayout.visibility = View.GONE
        mBinding.soldOutLayout.subscribedLayout.visibility = View.VISIBLE
    }
}
