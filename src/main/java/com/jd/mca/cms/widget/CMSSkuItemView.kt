/*
 * A card tile that shows one AggregateSku: its image, name, prices, promotion chips and an
 * add-to-cart button. The constructor inflates the layout, styles the card and subscribes to both
 * click streams once. setData then fills the views and stores skuData and skuTrack, which the
 * click handlers and onViewExposed read later. Horizontal margins are recomputed after each bind,
 * based on whether the card sits in the left or right half of the screen. Construction casts the
 * context to LifecycleOwner, and the add-to-cart path casts it to BaseActivity.
 */
package com.jd.mca.cms.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayoutManager
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.view.globalLayouts
import com.jd.mca.R
import com.jd.mca.api.ApiFactory
import com.jd.mca.api.entity.AggregateSku
import com.jd.mca.base.BaseActivity
import com.jd.mca.cart.animator.CartAnimation
import com.jd.mca.cart.animator.CartAnimationHelper
import com.jd.mca.cms.CMSUtil
import com.jd.mca.cms.adapter.CMSPromotionAdapter
import com.jd.mca.components.cms.CMSEntity
import com.jd.mca.home.base.IViewExposedCallback
import com.jd.mca.util.CartUtil
import com.jd.mca.util.CommonUtil
import com.jd.mca.util.ProductUtil
import com.jd.mca.util.RxUtil
import com.jd.mca.util.SystemUtil
import com.jd.mca.util.firebase.FirebaseAnalyticsUtil
import com.jd.mca.util.jd.JDAnalytics
import com.jd.mca.widget.sku.SkuImageView

class CMSSkuItemView @JvmOverloads constructor(context: Context,
                                               attrs: AttributeSet? = null,
                                               defStyleAttr: Int = 0) : CardView(context, attrs, defStyleAttr), IViewExposedCallback<CMSEntity> {

    /**
     * Resolved once from the context and shared by the click, add-cart and event-id builders.
     */
    internal val mPageId by lazy { CommonUtil.getPageId(context) }

    /**
     * One instance is kept for the view's lifetime and reassigned to rvCoupon on every setData
     * call.
     */
    private val flexboxLayoutManager: FlexboxLayoutManager by lazy {
        FlexboxLayoutManager(context)
    }

    private val imageView: SkuImageView
    private val skuName: TextView
    private val rvCoupon: RecyclerView
    private val skuPrice: TextView
    private val basePrice: TextView
    internal val addCart: View
    private val marginMax: Int//12
    private val marginMin: Int//4
    private val itemHeight: Int
    internal var skuData: AggregateSku? = null
    internal var skuTrack: Map<String, String>? = null
    /**
     * Scratch rect that skuLayoutPositionLeft overwrites on each call.
     */
    val r: Rect = Rect()

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.HomeSkuItemView)
        // The typed array is recycled right after its one read. A missing contentLayoutId
        // attribute falls back to home_sku_item_view.
        val layoutId = typedArray?.let {
            val id = typedArray.getResourceId(R.styleable.HomeSkuItemView_contentLayoutId, R.layout.home_sku_item_view)
            typedArray.recycle()
            id
        } ?: R.layout.home_sku_item_view
        val layout = inflate(getContext(), layoutId, this)
        imageView = layout.findViewById(R.id.sku_image_view)
        skuName = layout.findViewById(R.id.sku_name_textview)
        rvCoupon = layout.findViewById(R.id.rvCoupon)
        skuPrice = layout.findViewById(R.id.discount_price_textview)
        basePrice = layout.findViewById(R.id.base_price_textview)
        addCart = layout.findViewById(R.id.add_cart_imageview)
        setCardBackgroundColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.white)))
        cardElevation = 0F
        radius = SystemUtil.dip2px(getContext(), 5F).toFloat()

        marginMax = SystemUtil.dip2px(getContext(), 12F)
        marginMin = SystemUtil.dip2px(getContext(), 4F)

        // Half the screen minus the outer and inner margins of two cards, e.g. screen 1080px at
        // density 3: marginMin 12, marginMax 36, (1080 - 96) / 2 = 492px.
        val cardWidth = (SystemUtil.getScreenWidth(context) - (marginMin + marginMax) * 2) / 2
        // Only the default layout gets a fixed height derived from cardWidth; any custom layout
        // wraps its content.
        itemHeight = if (layoutId == R.layout.home_sku_item_view) {
            SystemUtil.calculateViewHeight(context, cardWidth, 171, 290)
        } else {
            LayoutParams.WRAP_CONTENT
        }
        // Runs once, on the first global layout, when the parent has supplied layoutParams; the
        // cast requires margin-capable params. bottomMargin is 2.5 × marginMin, e.g. 12px gives
        // 30px.
        globalLayouts().take(1)
                .to(RxUtil.autoDispose(context as LifecycleOwner))
                .subscribe {
                    (layoutParams as MarginLayoutParams).apply {
                        width = LayoutParams.MATCH_PARENT
                        height = itemHeight
                        bottomMargin = (marginMin * 2.5F).toInt()
                        // Reassigning layoutParams makes the view request a new layout with the
                        // edited values.
                        layoutParams = this
                    }
                }

        clicks().compose(RxUtil.singleClick())
                .to(RxUtil.autoDispose(context))
                .subscribe {
                    // Clicks that arrive before setData are ignored.
                    val aggregate = skuData ?: return@subscribe
                    ProductUtil.jumpProductDetail(aggregate.skuId, aggregate.skuName, aggregate.thumbnail
                            ?: aggregate.midImg)
                    // The click event is logged only when a track map was bound. Position -1 keeps
                    // positionNumber out, and for product items page becomes -1 / 10 + 1 = 1,
                    // because integer division truncates.
                    skuTrack?.let {
                        JDAnalytics.trackEvent(
                                mPageId,
                                CMSUtil.buildClickEventId(pageId = mPageId),
                                CMSUtil.buildEventParam(buildTrackParams(aggregate, -1, it)))
                    }
                }

        addCart.clicks()
                .compose(RxUtil.singleClick())
                .filter {
                    // Drops taps before any data is bound or when stock is zero or negative, so
                    // the non-null assertion that follows is safe from a null skuData.
                    val aggregate = skuData ?: return@filter false
                    // 库存大于0
                    return@filter aggregate.stock > 0
                }
                .map { skuData!! }
                .doOnNext {
                    (context as BaseActivity<*>).showLoading()
                }
                .switchMap { aggregate ->
                    // 购物车动画
                    CartAnimation.Builder(context as BaseActivity<*>)
                            .withStartPosition(CartAnimationHelper.getCoordinate(this@CMSSkuItemView, true))
                            .withInitialSize(CartAnimationHelper.getViewSize(addCart))
                            .create()
                    // The event gets a copy of the track map with the current sku id and name
                    // added, so the bound map itself is left unchanged.
                    skuTrack?.let {
                        val data = it.toMutableMap()
                        data["skuID"] = aggregate.skuId.toString()
                        data["skuName"] = aggregate.skuName
                        JDAnalytics.trackEvent(
                                mPageId,
                                CMSUtil.buildAddCartEventId(pageId = mPageId),
                                CMSUtil.buildEventParam(data))
                    }
                    // Because this runs inside switchMap, a new tap drops the response of an
                    // earlier request still in flight. Success is counted only when success is
                    // exactly true; null counts as failure.
                    ApiFactory.getInstance().addCart(aggregate.skuId, aggregate.startBuyUnitNum.toInt()).
                        doOnNext {
                            if (it.success == true) {
                                FirebaseAnalyticsUtil.trackAddToCart(aggregate, aggregate.startBuyUnitNum.toInt())
                            }
                        }

                }
                .doOnNext {
                    (context as BaseActivity<*>).dismissLoading()
                }
                .to(RxUtil.autoDispose(context))
                .subscribe {
                    // Every response that reaches here is handed to CartUtil, which decides the
                    // toast text.
                    CartUtil.showAddToast(it, context)
                }
    }

    fun setData(data: AggregateSku,
                track: Map<String, String>? = null,
                position: Int = 0,
                checkStock: Boolean = false,
                showOutOfStock: Boolean= true,
                showPromotion: Boolean = false
    ) {
        // Kept for the click handlers and onViewExposed, which read the latest bound values.
        skuData = data
        skuTrack = track
        // Posted so the margins are computed after layout, when the global visible rect reflects
        // the card's actual column.
        post {
            updateSkuSize(position, showPromotion)
        }
        // The button is hidden for zero or negative stock, which matches the add-cart filter.
        addCart.visibility = if (data.stock > 0) View.VISIBLE else View.GONE

        imageView.updateImage(data.thumbnail ?: data.midImg)
        imageView.updateStatus(data.stock, checkStock,showOutOfStock)
        skuName.text = data.skuName

        // The struck-through base price appears only when it differs from the selling price.
        // INVISIBLE keeps its space so price rows stay aligned across cards.
        if(data.basePrice != data.price){
            // This replaces all existing paint flags with just these two.
            basePrice.paintFlags = (Paint.ANTI_ALIAS_FLAG or Paint.STRIKE_THRU_TEXT_FLAG)
            basePrice.text = context.getString(R.string.common_price, CommonUtil.makePrice(data.basePrice))
            basePrice.visibility = View.VISIBLE
        } else {
            basePrice.visibility = View.INVISIBLE
        }
        skuPrice.text = context.getString(R.string.common_price, CommonUtil.makePrice(data.price))

        rvCoupon.layoutManager = flexboxLayoutManager
        // A new adapter is built on each bind. A null promoList shows no chips.
        rvCoupon.adapter = CMSPromotionAdapter(data.promoList ?: emptyList(), showPromotion = showPromotion)
        (rvCoupon.layoutParams as MarginLayoutParams).apply {
            // The promotion row is fixed at 16dp whatever the adapter holds.
            height = SystemUtil.dip2px(context, 16F)
            rvCoupon.layoutParams = this
        }
    }

    /**
     * The flag stored on the sku object stops repeat exposure events for the same data. If no
     * track map is bound, the flag is reset so a later exposure can still be logged.
     */
    override fun onViewExposed(data: CMSEntity?, position: Int) {
        skuData?.apply {
            if (!this.innerExportExposedData) {
                this.innerExportExposedData = true
                skuTrack?.let { track ->
                    CMSUtil.trackExposureEvent(
                            context,
                            null,
                            null,
                            buildTrackParams(this, position, track)
                    )
                } ?: run {
                    this.innerExportExposedData = false
                }
            }
        }
    }

    /**
     * A left-column card gets the wide margin on its outer left edge and the narrow one toward the
     * centre; a right-column card gets the mirror image.
     */
    private fun updateSkuSize(position: Int, autoSize: Boolean = false) {
        (layoutParams as MarginLayoutParams).apply {
            val skuLeft = skuLayoutPositionLeft()
            leftMargin = if (skuLeft) marginMax else marginMin
            rightMargin = if (skuLeft) marginMin else marginMax
            layoutParams = this
        }
    }

    private fun skuLayoutPositionLeft(): Boolean {
        getGlobalVisibleRect(r)
        // The card counts as left when its right edge is at or before mid-screen, e.g. screen
        // 1080px with right = 530 gives 530 ≤ 540, so left.
        return r.right <= SystemUtil.getScreenWidth(context) / 2
    }

    companion object {
        /**
         * Returns a copy of trackParams with extra fields. positionNumber is added unless the
         * position is -1 or the key is already present. Item type 1 adds product fields, type 2
         * adds ad fields, and any other type gets only the copy.
         */
        fun buildTrackParams(
                sku: AggregateSku,
                position: Int,
                trackParams: Map<String, Any?>
        ): Map<String, Any?> {
            val params: MutableMap<String, Any?> = trackParams.toMutableMap()
            if (position != -1 && !trackParams.containsKey("positionNumber")) {
                params["positionNumber"] = position.toString()
            }
            when (sku.itemType) {
                // product item
                1 -> {
                    params["skuID"] = sku.skuId.toString()
                    params["skuName"] = sku.skuName
                    // Ten items per page: positions 0–9 give page 1, and 23 gives page 3.
                    params["page"] = (position / 10 + 1).toString()
                    // A price string that is null or cannot be parsed is recorded as -100.00
                    // instead of being omitted.
                    params["firprice"] = sku.price?.toDoubleOrNull() ?: -100.00
                    params["firpricetype"] = "11"
                    params["secprice"] = sku.basePrice?.toDoubleOrNull() ?: -100.00
                    params["secpricetype"] = "83"
                    params["isStock"] = if (sku.stock > 0) "1" else "0" //库存状态
                    params["broker_info"] = sku.brokerInfo4Analytics
                }
                // ad item
                2 -> {
                    // Missing ad fields are sent as empty strings, so both keys are always present
                    // for ad items.
                    params["adImg"] = sku.adImg ?: ""
                    params["adLink"] = sku.adLink ?: ""
                }
            }
            return params
        }
    }

}
