/*
 * Shows a horizontal strip of products similar to one source SKU, plus an on-demand popup listing
 * the same items. update() is the entry point: it stores the source SKU and its tracking ids,
 * passes them to the adapter and popup, reports a recommendation view, and shows the strip only
 * when the list is non-empty. Item taps open product detail and send click tracking. Add-cart taps
 * show loading, animate, track, call the add-cart API, and turn the response into a toast. Every
 * subscription is bound to the hosting context, which is cast to both LifecycleOwner and
 * BaseActivity.
 */
package com.jd.mca.product.widget

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.jakewharton.rxbinding4.view.globalLayouts
import com.jd.mca.R
import com.jd.mca.api.ApiFactory
import com.jd.mca.api.entity.AggregateSku
import com.jd.mca.base.BaseActivity
import com.jd.mca.base.BaseQuickViewHolder
import com.jd.mca.base.RxBaseQuickAdapter
import com.jd.mca.cart.animator.CartAnimation
import com.jd.mca.cart.animator.CartAnimationHelper
import com.jd.mca.cms.adapter.CMSPromotionAdapter
import com.jd.mca.databinding.ItemPdSimilarScrollBinding
import com.jd.mca.databinding.ProductSimilarLayoutBinding
import com.jd.mca.util.CartUtil
import com.jd.mca.util.CommonUtil
import com.jd.mca.util.ProductUtil
import com.jd.mca.util.RxUtil
import com.jd.mca.util.SystemUtil
import com.jd.mca.util.analytics.ConstructorUtil
import com.jd.mca.util.firebase.FirebaseAnalyticsUtil
import com.jd.mca.util.jd.JDAnalytics

class ProductSimilarView @JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

  private val mBinding: ProductSimilarLayoutBinding
  /**
   * Created lazily on first access, which update() triggers. Its dismissal restores the activity's
   * window alpha, undoing setWindowAlpha() from showSimilarPopupWindow().
   */
  private val mSimilarPopupWindow: ProductSimilarPopupWindow by lazy {
    ProductSimilarPopupWindow(context).apply {
      windowDismiss().compose(RxUtil.getSchedulerComposer()).to(RxUtil.autoDispose(context as LifecycleOwner)).subscribe {
        (context as BaseActivity<*>).recoverWindowAlpha()
      }
    }
  }
  private var skus: List<AggregateSku> = emptyList()
  /**
   * Built with the initial empty list. Reassigning skus later does not reach the adapter, so
   * update() pushes new data through setNewData().
   */
  private val mAdapter = SkuAdapter(skus)

  private var mSku: AggregateSku? = null
  private var mRid: String? = null
  private var mPvSid: String? = null

  init {
    orientation = VERTICAL
    gravity = Gravity.CENTER
    background = ContextCompat.getDrawable(context, R.drawable.common_white_corner_12_background)

    mBinding = ProductSimilarLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    // The parent assigns layoutParams only when it attaches this view, so sizing waits for the
    // first global layout and take(1) runs it once. The parent's params are assumed to be
    // MarginLayoutParams.
    globalLayouts().take(1).to(RxUtil.autoDispose(context as LifecycleOwner)).subscribe {
      val params = layoutParams as MarginLayoutParams
      params.width = ViewGroup.LayoutParams.MATCH_PARENT
      params.height = ViewGroup.LayoutParams.WRAP_CONTENT
      params.topMargin = SystemUtil.dip2px(context, 10.0F)
      layoutParams = params
    }

    mBinding.rvPdSimilar.apply {
      layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
      adapter = mAdapter
    }
    mAdapter.itemClicks().compose(RxUtil.singleClick()).compose(RxUtil.getSchedulerComposer())
        .to(RxUtil.autoDispose(context as LifecycleOwner)).subscribe {
          // The emitted value is the data index. It serves both to look up the item and as
          // positionNumber in tracking.
          val item = mAdapter.data[it]
          item.skuItemVMParams?.let { params ->
            val podId = params.podID ?: ""
            // The recommendation click is reported only when a podID exists; a null podID is
            // treated as empty and skipped.
            if (podId.isNotEmpty()) {
              ConstructorUtil.trackRecommendClick(
                podId,
                params.strategyID,
                item.skuId.toString(),
                params.variationID,
                params.sectionName,
                params.resultID,
                params.pageSize,
                params.page,
                params.totalNum,
                it
              )
            }
          }
          ProductUtil.jumpProductDetail(
            item.skuId, item.skuName, item.thumbnail ?: item.midImg
          )

          // 埋点
          val firPrice = item.price?.toDoubleOrNull() ?: -100.0
          val secPrice = item.basePrice?.toDoubleOrNull() ?: -100.0
          // The page assumes ten items per page: position 23 gives 23 / 10 + 1 = 3. A price that
          // is missing or not numeric is sent as -100.0, and missing rid or pv_sid as "-100".
          val trackParams = mapOf(
            "positionNumber" to it.toString(),
            "skuID" to item.skuId.toString(),
            "originskuId" to mSku?.skuId.toString(),
            "page" to (it / 10 + 1).toString(),
            "firprice" to firPrice,
            "firpricetype" to "11",
            "secprice" to secPrice,
            "secpricetype" to "83",
            "rid" to (mRid ?: "-100"),
            "pv_sid" to (mPvSid ?: "-100"),
            "isStock" to ((item.stock > 0).let { inStock -> if (inStock) "1" else "0" }),
            "broker_info" to item.brokerInfo4Analytics
          )
          JDAnalytics.trackEvent(
            "goodsdetail", "mca_goodsdetail_recommend_Click_goods", trackParams
          )
        }
    // Order matters: loading is shown before the request and dismissed after the response. Because
    // switchMap is used, a new tap drops the previous unfinished request, so only the latest
    // response reaches the toast.
    mAdapter.itemChildClicks().compose(RxUtil.singleClick()).compose(RxUtil.getSchedulerComposer())
        // show loading
        .doOnNext { (context as BaseActivity<*>).showLoading() }
        // add cart
        .switchMap { clickItem ->
          // animation
          val startView = mAdapter.getViewByPosition(
            mBinding.rvPdSimilar,
            clickItem.position + mAdapter.headerLayoutCount,
            R.id.sku_image_view
          )
          // getViewByPosition needs an adapter position, so the header count is added to the data
          // index. If the image view is not currently bound, no animation runs but the item is
          // still added.
          if (startView != null) {
            CartAnimation.Builder(context as BaseActivity<*>)
                .withStartPosition(CartAnimationHelper.getCoordinate(startView, true))
                .withInitialSize(CartAnimationHelper.getViewSize(clickItem.view))
                .create()
          }

          // 埋点
          val item: AggregateSku = mAdapter.data[clickItem.position]
          // Starts from the adapter's shared params, which hold originskuId from update(), then
          // overrides the per-item fields in the same shape as click tracking.
          val trackParams = mAdapter.trackParams.toMutableMap().apply {
            put("originskuId", mSku?.skuId.toString())
            put("positionNumber", clickItem.position.toString())
            put("skuID", item.skuId.toString())
            put("page", (clickItem.position / 10 + 1).toString())
            put("firprice", item.price?.toDoubleOrNull() ?: -100.0)
            put("firpricetype", "11")
            put("secprice", item.basePrice?.toDoubleOrNull() ?: -100.0)
            put("secpricetype", "83")
            put("rid", mRid ?: "-100")
            put("pv_sid", mPvSid ?: "-100")
            put("isStock", (item.stock > 0).let { inStock -> if (inStock) "1" else "0" })
            put("broker_info", item.brokerInfo4Analytics)
          }
          JDAnalytics.trackEvent(
            "goodsdetail", "mca_goodsdetail_recommend_Click_addtocart", trackParams
          )

          // The quantity is the item's startBuyUnitNum. Firebase add-to-cart is logged only when
          // success is exactly true, but the response moves on either way and is handed to
          // CartUtil.showAddToast.
          ApiFactory.getInstance().addCart(item.skuId, item.startBuyUnitNum.toInt()).doOnNext {
            if (it.success == true) {
              FirebaseAnalyticsUtil.trackAddToCart(item, item.startBuyUnitNum.toInt())
            }
          }
        }.doOnNext { (context as BaseActivity<*>).dismissLoading() }
        .to(RxUtil.autoDispose(context as LifecycleOwner)).subscribe {
          CartUtil.showAddToast(it, context)
        }
  }

  fun showSimilarPopupWindow() {
    // Without items the popup is never shown and the window alpha stays unchanged.
    if (skus.isEmpty()) return

    (context as BaseActivity<*>).setWindowAlpha()
    mSimilarPopupWindow.showAtLocation(this, Gravity.TOP, 0, 0)
    mSimilarPopupWindow.update()
  }

  fun setTitle(title: String) {
    mBinding.tvPdSimilarTitle.text = title
  }

  /**
   * Ids are copied to the adapter and popup before setNewData, so binding and exposure tracking
   * that follow already see the current rid and pv_sid.
   */
  fun update(sku: AggregateSku) {
    mSku = sku
    skus = sku.skuItemVMList ?: emptyList()
    mAdapter.trackParams = mapOf(
      "originskuId" to mSku?.skuId.toString(),
    )
    mRid = sku.skuItemVMParams?.rid
    mPvSid = sku.skuItemVMParams?.pvSid
    mAdapter.mRid = mRid
    mAdapter.mPvSid = mPvSid
    mSimilarPopupWindow.mRid = mRid
    mSimilarPopupWindow.mPvSid = mPvSid

    sku.skuItemVMParams?.let {
      // The view event reports skus.size, the number of items received.
      val podId = it.podID ?: ""
      if (podId.isNotEmpty()) {
        ConstructorUtil.trackRecommendView(
          podId,
          skus.size,
          it.page,
          it.totalNum,
          it.resultID,
          it.sectionName,
        )
      }
    }

    mAdapter.setNewData(skus)

    // The popup gets the result of deepCopy() on each item rather than the strip's own instances.
    val copySkus = skus.map { similarSku ->
      similarSku.deepCopy()
    }
    // With an empty list the popup keeps its previous data and the whole strip is hidden.
    if (skus.isNotEmpty()) {
      mSimilarPopupWindow.updateData(
        copySkus, sku.expectedInStoreTitle, sku.expectedInStoreDate, mSku?.skuId
      )
      visibility = View.VISIBLE
    } else {
      visibility = View.GONE
    }
  }

  internal class SkuAdapter(data: List<AggregateSku>) :
    RxBaseQuickAdapter<AggregateSku, SkuAdapter.SkuItemViewHolder>(
      R.layout.item_pd_similar_scroll, data, true
    ) {

    var trackParams = mapOf<String, Any>()
    var showPromotion = true
    var mRid: String? = null
    var mPvSid: String? = null

    override fun convert(holder: SkuItemViewHolder, item: AggregateSku) {
      // layoutPosition is used only to detect the last item, which gets the extra right margin.
      val position = holder.layoutPosition

      holder.addOnClickListener(R.id.add_cart_imageview)

      getBinding(holder, ItemPdSimilarScrollBinding::bind).apply {
        root.background = mContext.getDrawable(R.drawable.bg_search_similar_sku)
        val imagePadding = SystemUtil.dip2px(mContext, 8.0F)
        skuImageView.setPadding(imagePadding, imagePadding, imagePadding, imagePadding)

        val params = root.layoutParams as ViewGroup.MarginLayoutParams
        // The card width is 138/375 of the screen width with integer division: a 1080 px screen
        // gives 149040 / 375 = 397 px. The height comes from calculateViewHeight using the 138 and
        // 255 figures.
        val imageWidth = SystemUtil.getScreenWidth(mContext) * 138 / 375
        params.width = imageWidth
        params.height = SystemUtil.calculateViewHeight(mContext, imageWidth, 138, 255)
        params.leftMargin = SystemUtil.dip2px(mContext, 12.0F)
        // Every card has a 12 dp left margin. Only the last card also gets a right margin, so the
        // strip ends with the same gap it starts with.
        params.rightMargin = if (position == data.size - 1) {
          SystemUtil.dip2px(mContext, 12.0F)
        } else {
          0
        }
        root.layoutParams = params

        val couponParams = rvCoupon.layoutParams as ViewGroup.MarginLayoutParams
        couponParams.height = SystemUtil.dip2px(mContext, 16.0F)
        rvCoupon.layoutParams = couponParams

        skuImageView.updateImage(item.thumbnail ?: item.midImg)
        skuImageView.updateStatus(item.stock, false)
        skuNameTextview.text = item.skuName
        // The strike-through base price is made INVISIBLE, keeping its space, when its string
        // equals the price string. "10" and "10.00" therefore still show both prices.
        basePriceTextview.visibility =
          if (item.basePrice == item.price) View.INVISIBLE else View.VISIBLE
        basePriceTextview.paintFlags = Paint.ANTI_ALIAS_FLAG or Paint.STRIKE_THRU_TEXT_FLAG
        basePriceTextview.text = mContext.getString(
          R.string.common_price, CommonUtil.makePrice(item.basePrice)
        )
        discountPriceTextview.text = mContext.getString(
          R.string.common_price, CommonUtil.makePrice(item.price)
        )
        // The add-cart button, and so add-cart taps, exist only for items with stock above zero.
        addCartImageview.visibility = if (item.stock > 0) View.VISIBLE else View.GONE

        // A new promotion adapter and flex layout manager are created on every bind, so coupon
        // chips wrap into rows within the fixed 16 dp height.
        val couponAdapter =
          CMSPromotionAdapter(
            item.promoList ?: emptyList(),
            showPromotion
          )
        rvCoupon.layoutManager = FlexboxLayoutManager(mContext, FlexDirection.ROW, FlexWrap.WRAP)
        rvCoupon.adapter = couponAdapter
      }
    }

    inner class SkuItemViewHolder(itemView: View) : BaseQuickViewHolder<AggregateSku>(itemView) {

      // 曝光
      override fun onViewExposed(data: AggregateSku?, position: Int) {
        // The innerExportExposedData flag lives on the item object itself, so each object is
        // reported at most once. Only new objects arriving through update() are reported again.
        if (data != null && !data.innerExportExposedData) {
          data.innerExportExposedData = true
          val trackParams = trackParams.toMutableMap().apply {
            put("positionNumber", position.toString())
            put("skuID", data.skuId.toString())
            // Uses the same ten-per-page rule as clicks: position 9 gives page 1 and position 10
            // gives page 2.
            put("page", (position / 10 + 1).toString())
            put("firprice", data.price?.toDoubleOrNull() ?: -100.0)
            put("firpricetype", "11")
            put("secprice", data.basePrice?.toDoubleOrNull() ?: -100.0)
            put("secpricetype", "83")
            put("rid", mRid ?: "-100")
            put("pv_sid", mPvSid ?: "-100")
            put("isStock", (data.stock > 0).let { inStock -> if (inStock) "1" else "0" })
            put("broker_info", data.brokerInfo4Analytics)
          }
          JDAnalytics.trackEvent(
            "goodsdetail", "mca_goodsdetail_recommend_Exposure_goods", trackParams
          )
        }
      }
    }
  }
}
