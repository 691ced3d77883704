/*
 * Shows one product's detail page: it loads a combined product record for a SKU id, fills the
 * banner, price, variation, review, feature, bottom-bar and service views, then loads coupons and
 * customer-service data in turn. The BehaviorSubject skuIdChanges drives it all. The starting
 * argument, a picked variation, a retry and reload() each push an id into it, and the load and
 * review pipelines react to the latest id. init() runs initView() once, and initView() subscribes
 * every pipeline to the fragment's lifecycle. The view event streams feed cart adds, arrival
 * subscriptions, sharing, FAQ popups and analytics events. Each of those reads the product cached
 * by the latest successful load.
 */
package com.jd.mca.product

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.jakewharton.rxbinding4.material.offsetChanges
import com.jakewharton.rxbinding4.view.globalLayouts
import com.jd.mca.R
import com.jd.mca.api.entity.AggregateSku
import com.jd.mca.api.entity.ShareInfo
import com.jd.mca.base.BaseActivity
import com.jd.mca.base.BasePageFragment
import com.jd.mca.cart.animator.CartAnimation
import com.jd.mca.databinding.FragmentProductDetailBinding
import com.jd.mca.product.widget.ProductDetailExtraPopupWindow
import com.jd.mca.product.widget.ProductFAQPopupWindow
import com.jd.mca.product.widget.ProductSimilarView
import com.jd.mca.share.ShareUtil
import com.jd.mca.util.CartUtil
import com.jd.mca.util.CommonUtil
import com.jd.mca.util.ImageUtil
import com.jd.mca.util.LoginUtil
import com.jd.mca.util.TOAST_TYPE_ERROR
import com.jd.mca.util.TOAST_TYPE_SUCCESS
import com.jd.mca.util.hasLogin
import com.jd.mca.util.ProductUtil
import com.jd.mca.util.PromotionUtil
import com.jd.mca.util.RouterUtil
import com.jd.mca.util.RxUtil
import com.jd.mca.util.SystemUtil
import com.jd.mca.util.toast
import com.jd.mca.util.analytics.FacebookAnalyticsUtil
import com.jd.mca.util.firebase.AnalyticsAddCartEntity
import com.jd.mca.util.firebase.FirebaseAnalyticsUtil
import com.jd.mca.util.firebase.FirebaseRemoteConfigUtil
import com.jd.mca.util.jd.JDAnalytics
import com.jd.mca.widget.stateview.State
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.io.Serializable
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlin.math.min

/**
 * Page fragment bound to fragment_product_detail; "goodsdetail" is passed to the base class and
 * the analytics calls below reuse it as pageId.
 */
class ProductDetailFragment :
    BasePageFragment<FragmentProductDetailBinding>(R.layout.fragment_product_detail, "goodsdetail") {
    /**
     * Holds the SKU id to show. As a BehaviorSubject it replays the latest id, so pipelines that
     * subscribe after an id was pushed still load it.
     */
    private val skuIdChanges: BehaviorSubject<Long> = BehaviorSubject.create()

    /**
     * Latest quantity chosen in the variation view. Bottom-bar cart adds combine with it through
     * withLatestFrom, so they are dropped until a quantity has been emitted.
     */
    private val quantityChanges: BehaviorSubject<Int> = BehaviorSubject.create()

    private val skuNameChanges: BehaviorSubject<String> = BehaviorSubject.create()

    /**
     * Product from the latest successful load; null until the first load finishes.
     */
    private var mSku: AggregateSku? = null

    private var mKeyWord: String? = null

    /**
     * Price string of the current product, or empty when it has none; passed to the Firebase
     * product-detail event.
     */
    private var skuPrice: String = ""

    /**
     * Set once the feature section has been reported as exposed; reset on every load so each
     * product is reported once.
     */
    private var mFeatureExpose: Boolean = false

    /**
     * Scroll position at which the feature section starts. It stays 0 until measured, and the
     * scroll listener ignores events while it is 0.
     */
    private var mFeatureOffset: Int = 0

    private var mReviewOffset: Int = 0

    //上一次加载的商品
    private var lastAggregateSku: AggregateSku? = null

    private var shareInfo: ShareInfo? = null

    /**
     * Scroll child's bottom margin saved before padding it; -1 means nothing is saved.
     */
    private var originalBottom = -1

    companion object {

        /**
         * Builds the fragment with the argument keys the rest of the class reads back, and later
         * overwrites on variation changes.
         */
        fun newInstance(id: Long, skuName: String, imgUrl: String, keyWord: String) =
            ProductDetailFragment().apply {
                arguments = Bundle().apply {
                    putLong("TAG_SKU_ID", id)
                    putString("TAG_SKU_NAME", skuName)
                    putString("TAG_SKU_IMAGE", imgUrl)
                    putString("TAG_KEYWORD", keyWord)
                }
            }
    }

    private val mSimilarView by lazy {
        ProductSimilarView(requireContext())
    }

    /**
     * Created on first use, which is either a load (setSku below) or a customer-service click. It
     * takes the current product at once if one is already loaded.
     */
    private val mFAQPopupWindow by lazy {
        ProductFAQPopupWindow(requireContext()).apply {
            mSku?.apply {
                setSku(this)
            }
            // Dismissing the FAQ popup undoes the dimming it was shown with and restores the scroll
            // child's bottom margin.
            windowDismiss().compose(RxUtil.getSchedulerComposer())
                .doOnNext(RecoverWindowAlphaConsumer(this@ProductDetailFragment))
                .to(RxUtil.autoDispose(this@ProductDetailFragment.context as LifecycleOwner))
                .subscribe {
                    // Puts back the bottom margin saved by scrollToAutoFill, if any.
                    scrollToAutoReduction()
                }
        }
    }

    private val mExtraPopupWindow by lazy {
        ProductDetailExtraPopupWindow(requireContext())
    }

    /**
     * Main load pipeline for skuIdChanges; it only runs while subscribed through the merge at the
     * end of initView. Each switchMap cancels the work for an older id when a new id arrives.
     */
    private val getSku = skuIdChanges.compose(RxUtil.getSchedulerComposer())
        .doOnNext {
            //刷新状态
            if (mBinding.productReviewListView.visibility == View.INVISIBLE) {
                // Shows the loading state with the name and image from the arguments, but only
                // while the full review list is hidden, so it never covers that list.
                mBinding.stateView.updateState(
                    State.Loading(
                        arguments?.getString("TAG_SKU_NAME") ?: "", arguments?.getString("TAG_SKU_IMAGE") ?: ""
                    )
                )
            }
        }
        .switchMap {
            SkuAggregateFetcher.apply(it)
        }
        .switchMap { result ->
            skuNameChanges.onNext("${result.data?.skuName}")
            result.data?.let { Observable.just(it) }
                ?: run {
                    // A response without data shows the network error and ends this id's chain
                    // with an empty stream, so the later steps are skipped.
                    mBinding.stateView.updateState(State.ErrorState(getString(R.string.error_network_tips)))
                    Observable.empty<AggregateSku>()
                }
        }.doOnNext {
            skuPrice = it.price ?: ""
            mSku = it
            // Share link used only when the share switch is "1" and the link is non-empty;
            // otherwise null is passed to the extra popup.
            val shareLink = it.shareButton?.takeIf { it.shareSwitch == "1" && !it.shareLink.isNullOrEmpty() }?.shareLink
            shareInfo = it.shareButton
            shareInfo?.weChatShareImg?.let { url ->
                ImageUtil.preloadImage(requireContext(), url)
            }
            mFAQPopupWindow.setSku(it)
            mExtraPopupWindow.updateShare(shareLink)
            mBinding.productBannerView.updateImages(it.imageSet, arguments?.getString("TAG_SKU_IMAGE"))
            mBinding.productBannerView.updateMark(it)
            mBinding.productBasicView.update(it)
            mBinding.productCrossView.update(it)
            mBinding.productVariationView.update(it)

            // Both containers are cleared first because the single similar view can sit in only
            // one parent at a time.
            mBinding.productNoStockRecommend.removeAllViews()
            mBinding.productNormalRecommend.removeAllViews()
            mSimilarView.update(it)
            // Counts as unavailable when stock is zero or less, below the minimum purchase unit,
            // or off the shelf. Example: stock 3 with startBuyUnitNum 5 goes to the no-stock
            // branch.
            if (it.stock <= 0 || it.stock < it.startBuyUnitNum || !it.onShelf) {
                mBinding.productNoStockRecommend.addView(mSimilarView)
                mSimilarView.setTitle(getString(R.string.search_similar_title))
                // lastAggregateSku is set only at the end of this step, so the no-stock popup
                // opens only on the fragment's first successful load, not after variation
                // switches.
                if (lastAggregateSku == null) {
                    //如果商品缺货给一个初始弹窗
                    showNoStockWindow(it)
                }
            } else {
                mBinding.productNormalRecommend.addView(mSimilarView)
                mSimilarView.setTitle(getString(R.string.search_recommend_title))
            }
            if (null != it.reviewSummary) {
                mBinding.productReviewView.updateReviewSummary(it.reviewSummary)
                mBinding.productReviewListView.updateReviewSummary(it.reviewSummary, it.shareLink)
            }
            // Feature view gets the specs, the detail floors that have nodes, and the HTML
            // content, using empty defaults for missing parts.
            mBinding.productFeatureView.update(
                it.skuSpecs ?: emptyList(),
                it.productDetailContent?.floorList?.filter { !(it.nodeList.isNullOrEmpty()) }
                    ?: emptyList(),
                it.htmlContent ?: "",
                it.skuId
            )
            mBinding.productBottomView.update(it)
            mBinding.productServiceView.update(it)
            // Records the loaded product for later loads, the review-list tracking and the
            // flash-sale refresh on resume.
            lastAggregateSku = it
            mFeatureExpose = false
        }.doOnNext { skuData ->
            mKeyWord = null

            FirebaseAnalyticsUtil.trackProductDetail(skuData.skuId, skuData.skuName, skuPrice)
            // The status field is "2" when off shelf, "0" when stock is positive and covers
            // startBuyUnitNum, and "1" otherwise.
            JDAnalytics.trackEvent(
                pageId, "mca_goodsdetail_Exposure_detail", mapOf(
                    "skuID" to "${skuData.skuId}",
                    "stock" to "${skuData.stock}",
                    "basePrice" to (skuData.basePrice ?: ""),
                    "price" to (skuData.price ?: ""),
                    "is_spu" to ProductUtil.getSpuTrackType(skuData),
                    "status" to "${if (!skuData.onShelf) "2" else if (skuData.stock > 0 && skuData.stock >= skuData.startBuyUnitNum) "0" else "1"}",
                    "ypyd" to "${skuData.showBuyNow}",
                    "abTest22" to CommonUtil.getOneOrderSwitch()
                )
            )
            // Price parsed for Facebook: "12.5" gives 12.5, while null, "" or text that is not a
            // number give 0.0.
            FacebookAnalyticsUtil.trackContentEvent(
                requireContext(),
                "${skuData.skuId}",
                skuData.price?.let { if (it.isEmpty()) 0.0 else it.runCatching { toDouble() }.getOrDefault(0.0) }
                    ?: 0.0)
        }
        .map {
            // Only the id goes on to the coupon request.
            it.skuId
        }
        .switchMap {
            SkuCouponsFetcher.apply(it)
        }
        .map(CouponsExtractor)
        .doOnNext {
            mBinding.productBasicView.updateCoupons(it)
        }
        .doOnNext {
            // The page leaves the loading state only after coupons have arrived, not when the
            // product itself loads.
            mBinding.stateView.updateState(State.SuccessState)
        }.switchMap {
            // Customer-service data for the FAQ popup is requested last, from the coupon step's
            // output.
            SkuCustomerServiceFetcher.apply(it)
        }.doOnNext {
            it.data?.let { data ->
                mFAQPopupWindow.setData(data)
            }
        }

    /**
     * Prefers the variation picker when the product has colour/size options; otherwise opens the
     * similar-products popup.
     */
    private fun showNoStockWindow(sku: AggregateSku) {
        val size = sku.spuSaleAttrInfo?.colorSizeInfos
        if (size?.isNotEmpty() == true) {
            mBinding.productVariationView.showPopup(sku.skuId)
        } else {
            mSimilarView.showSimilarPopupWindow()
        }
    }

    /**
     * Review list load for each id, run alongside getSku through the same merge; an empty list
     * hides the review section.
     */
    private val getSkuReviewList =
        skuIdChanges.switchMap {
            SkuReviewListFetcher.apply(it)
        }
            .map(ReviewsExtractor)
            .doOnNext {
                if (it.isEmpty()) {
                    mBinding.productReviewView.visibility = View.GONE
                } else {
                    mBinding.productReviewView.visibility = View.VISIBLE
                    mBinding.productReviewView.updateReviewList(it)
                }
            }

    fun initView() {

        // Waits for the first layout so the heights are measured before offsets are turned into a
        // collapse fraction.
        mBinding.productAppBarLayout.globalLayouts()
            .take(1)
            .flatMap {
                mBinding.productAppBarLayout.offsetChanges()
            }
            .distinctUntilChanged()
            .to(RxUtil.autoDispose(this))
            .subscribe {
                // Fraction of the collapsible range scrolled. Example: app bar 600 and title 150
                // give distance 450. An offset of -225 gives 0.5, and an offset of -450 or beyond
                // gives 1, which hides the banner.
                val distance =
                    mBinding.productAppBarLayout.height - mBinding.productTitleView.height
                val minOffset = min(distance, abs(it)).toFloat()
                val offsetValue = minOffset / (distance)
                mBinding.productTitleView.updateCollapsed(offsetValue)
                mBinding.productBannerView.visibility = if (offsetValue == 1f) View.INVISIBLE else View.VISIBLE
            }

        // Reports the feature section once per loaded product, when the scroll passes
        // mFeatureOffset while the section is visible.
        mBinding.productScrollview.scrollChanges().filter { mFeatureOffset > 0 }
            .compose(RxUtil.getSchedulerComposer())
            .to(RxUtil.autoDispose(this))
            .subscribe { event ->
                if (!mFeatureExpose && event.scrollY > mFeatureOffset && mBinding.productFeatureView.visibility == View.VISIBLE) {
                    mFeatureExpose = true
                    // The type is "0" when detail floors exist, "1" when only HTML content exists,
                    // and empty otherwise; the title is the last floor's title.
                    JDAnalytics.trackEvent(
                        pageId, "mca_goodsdetail_Exposure_info", mapOf(
                            "type" to
                                    if (mSku?.productDetailContent?.floorList?.isNotEmpty() == true) "0" else (mSku?.htmlContent?.run { if (length > 0) "1" else "" }
                                        ?: ""),
                            "skuID" to "${mSku?.skuId}",
                            "title" to (mSku?.productDetailContent?.floorList?.takeIf { it.isNotEmpty() }
                                .let { if (it != null) it.last().title else "" })
                        )
                    )
                }
            }

        // take(1) forwards only the first back click from either button.
        Observable.merge(
            mBinding.stateView.onClickBack(), mBinding.productTitleView.onClickBack()
        ).take(1).to(RxUtil.autoDispose(this))
            .subscribe {
                //返回
                mBackClickSubject.onNext(this)
            }

        // A picked variation counts only if it is on the shelf and differs from the shown SKU. Its
        // id, name and thumbnail are written into the arguments so that retries and the loading
        // state use the new product.
        val skuChanges = Observable.merge(
            mBinding.productVariationView.skuIdChanges().filter {
                it.onShelf && (mSku == null || it.skuId != mSku?.skuId)
            }.doOnNext {
                arguments?.putLong("TAG_SKU_ID", it.skuId)
                arguments?.putString("TAG_SKU_NAME", it.skuName)
                arguments?.putString("TAG_SKU_IMAGE", it.thumbnail)
            }.map { it.skuId },
            mBinding.stateView.onRetrySubject().map { arguments?.getLong("TAG_SKU_ID") ?: 0L }
        )

        // Starts with the id from the arguments and then follows variation picks and retries; each
        // id also updates the page's tracking params.
        skuChanges
            .startWithItem(arguments?.getLong("TAG_SKU_ID") ?: 0L)
            .compose(RxUtil.getSchedulerComposer())
            .to(RxUtil.autoDispose(this))
            .subscribe {
                pageParams?.put("skuID", "$it")
                skuIdChanges.onNext(it)
            }

        mBinding.productTitleView.showExtraPopup().to(RxUtil.autoDispose(this))
            .subscribe {
                //显示设置弹窗
                mExtraPopupWindow.show(requireContext())
            }
        mExtraPopupWindow.incorrectInfo()
            .to(RxUtil.autoDispose(this)).subscribe {
                // Opens the incorrect-info screen for the current SKU and closes the menu.
                val intent = Intent(context, ProductDetailIncorrectActivity::class.java)
                intent.putExtra("TAG_SKU_ID", mSku?.skuId as Serializable?)
                startActivity(intent)
                mExtraPopupWindow.dismiss()
            }
        mExtraPopupWindow.customService().to(RxUtil.autoDispose(this))
            .subscribe {
                JDAnalytics.trackEvent("goodsdetail", "mca_goodsdetail_Click_customerservice", mapOf(
                    "skuID" to (mSku?.skuId?.toString() ?: "")
                ))
                mExtraPopupWindow.dismiss()
                // The remote-config switch selects the web FAQ page; otherwise the window is
                // dimmed and the in-app FAQ popup opens under the title bar.
                if (FirebaseRemoteConfigUtil.getInstance().faqSwitch()) {
                    RouterUtil.goWebview(context?.getString(R.string.customer_faq_url))
                } else {
                    //打开faq页面
                    ((context) as BaseActivity<*>).setWindowAlpha()
                    mFAQPopupWindow.showAtLocation(mBinding.productTitleView, Gravity.TOP, 0, 0)
                    mFAQPopupWindow.update()
                }
            }
        // Share requests from the menu or the review list are paired with the latest SKU id. Empty
        // requests are dropped, and nothing is shared before share info has loaded.
        Observable.merge(
            mExtraPopupWindow.shares(),
            mBinding.productReviewListView.shares()
        )
            .filter { it.isNotEmpty() }
            .withLatestFrom(skuIdChanges) { share, skuId -> Pair(share, skuId) }
            .to(RxUtil.autoDispose(this))
            .subscribe {
                mExtraPopupWindow.dismiss()
                shareInfo?.let { shareInfo: ShareInfo ->
                    mdShareBtn(it)
                    ShareUtil.share(shareInfo, context, pageId, "productdetails_sharemenu", mutableMapOf("skuID" to "${it.second}"))
                }
            }

        // Type 1 marks a request from the basic-info view and 2 one from the review section; the
        // event is tracked only after a product has loaded.
        Observable.merge(
            mBinding.productBasicView.reviewListCalls().map { 1 },
            mBinding.productReviewView.reviewListCalls().map { 2 }
        ).compose(RxUtil.getSchedulerComposer()).to(RxUtil.autoDispose(this))
            .subscribe { type ->
                lastAggregateSku?.let {
                    JDAnalytics.trackEvent(
                        pageId, "mca_goodsdetail_Click_view_reviews", mapOf(
                            "skuID" to "${it.skuId}",
                            "stock" to "${it.stock}",
                            "basePrice" to (it.basePrice ?: ""),
                            "price" to (it.price ?: ""),
                            "status" to "${if (!it.onShelf) "2" else (if (it.stock > 0 && it.stock >= it.startBuyUnitNum) "0" else "1")}",
                            "type" to type
                        )
                    )
                }
                mBinding.productReviewListView.show()
            }

        // Variation-view adds carry their own quantity, while bottom-bar adds take the latest
        // quantity chosen in the variation view.
        Observable.merge(
            mBinding.productVariationView.cartAdds(),
            mBinding.productBottomView.cartAdds().withLatestFrom(quantityChanges) { sku, quantity -> Pair(sku, quantity) }
        ).map {
            val ids = it.first.skuId
            val name = it.first.skuName
            val price = it.first.price ?: ""
            val quantity = it.second
            JDAnalytics.trackEvent(
                pageId, "mca_goodsdetail_Click_addtocart", mapOf(
                    "skuID" to "$ids",
                    "num" to quantity.toString(),
                    "skuName" to name,
                    "ypyd" to "${it.first.showBuyNow}",
                    "abTest22" to CommonUtil.getOneOrderSwitch()
                )
            )
            AnalyticsAddCartEntity(ids, name, price, quantity)
        }.doOnNext {
            //加购动画
            (context as? BaseActivity<*>)?.showLoading()
            // The animation starts at half the screen width and at 3/10 of the height, using
            // integer division. Example: a height of 2400 gives 240*3 = 720.
            CartAnimation.Builder(requireActivity())
                .withStartPosition(IntArray(2).apply {
                    set(0, SystemUtil.getScreenWidth(requireContext()) / 2)
                    set(1, SystemUtil.getScreenHeight(requireContext()) / 10 * 3)
                })
                .create()
        }
            .switchMap(AddCartRequest)
            .doOnNext {
                (context as? BaseActivity<*>)?.dismissLoading()
            }
            .to(RxUtil.autoDispose(this))
            .subscribe {
                context?.let { it1 -> CartUtil.showAddToast(it, it1) }
            }

        // Subscribing here is what starts both load pipelines. Each emission restarts a 500 ms
        // timer, so the offsets are measured only after the views have gone quiet.
        Observable.mergeArray(
            getSku, getSkuReviewList
        ).switchMap {
            Observable.timer(500, TimeUnit.MILLISECONDS)
        }.compose(RxUtil.getSchedulerComposer()).to(RxUtil.autoDispose(this))
            .subscribe {
                //计算偏移量
                val priceHeight = mBinding.productBasicView.height
                // Example with 10dp = 30px, price 300, variation 200, status bar 72: review offset
                // 300 + 150 + 200 - 72 = 578. With review height 400 and 12dp = 36, the feature
                // offset is 578 + 400 + 30 + 36 = 1044.
                val variationHeight =
                    if (mBinding.productVariationView.visibility == View.VISIBLE) mBinding.productVariationView.height else 0
                val reviewHeight = mBinding.productReviewView.height
                val margin10 = SystemUtil.dip2px(requireContext(), 10f)
                mReviewOffset =
                    priceHeight + margin10 + margin10 + margin10 + variationHeight + margin10 + margin10 - statusBarHeight
                mFeatureOffset = mReviewOffset + reviewHeight + margin10 + SystemUtil.dip2px(
                    requireContext(), 12f
                )
            }

        skuIdChanges.compose(RxUtil.getSchedulerComposer())
            .to(RxUtil.autoDispose(this))
            .subscribe {
                // Keeps the full review list on the same SKU as the page.
                mBinding.productReviewListView.updateSkuId(it)
            }

        mBinding.productBasicView.onSaleAttrsClick().compose(RxUtil.singleClick())
            .to(RxUtil.autoDispose(this)).subscribe {
                mBinding.productVariationView.showPopup(it)
            }
        initVariationView()
        initBottomView()
    }

    /**
     * Only the SKU id from the pair is sent with the share event.
     */
    private fun mdShareBtn(
        shareLink: Pair<String, Long>
    ) {
        JDAnalytics.trackEvent(
            pageId,
            "productdetails_share",
            mapOf(
                "skuID" to "${shareLink.second}"
            )
        )
    }

    private fun initVariationView() {
        mBinding.productVariationView.quantityChanges().compose(RxUtil.getSchedulerComposer())
            .to(RxUtil.autoDispose(this))
            .subscribe {
                quantityChanges.onNext(it)
            }
    }

    /**
     * Wires the bottom bar to the variation picker, the arrival-notice subscription and the
     * no-stock popup.
     */
    private fun initBottomView() {
        mBinding.productBottomView.popShows().compose(RxUtil.getSchedulerComposer())
            .to(RxUtil.autoDispose(this))
            .subscribe { sku ->
                mSku?.let {
                    // Opens the picker for the loaded product's id, not for the emitted value.
                    mBinding.productVariationView.showPopup(it.skuId)
                }
            }

        // Subscriptions go ahead only if the user is logged in after the register prompt;
        // otherwise the stream stops for that tap.
        Observable.merge(
            mBinding.productVariationView.soldOutSubscribes(),
            mBinding.productBottomView.soldOutSubscribes()
        ).switchMap { sku ->
            LoginUtil.requestRegister(requireContext())
                .take(1)
                .filter { requireContext().hasLogin() }
                .map { sku }
        }.doOnNext {
            //刷新状态
            (context as? BaseActivity<*>)?.showLoading()
        }
            .switchMap {
                SkuSubscribeFunction.apply(it)
            }.doOnNext {
                (context as? BaseActivity<*>)?.dismissLoading()
            }
            .to(RxUtil.autoDispose(this))
            .subscribe {
                // A response error shows its title. Otherwise a success toast appears and both
                // views update their subscription state.
                it.error?.let { err ->
                    (context as? BaseActivity<*>)?.toast(err.title, TOAST_TYPE_ERROR)
                } ?: run {
                    (context as? BaseActivity<*>)?.toast(getString(R.string.toast_arrival_notification_subscribed), TOAST_TYPE_SUCCESS)
                    mBinding.productBottomView.updateSubscription()
                    mBinding.productVariationView.updateSubscription()
                }
            }

        mBinding.productBottomView.offShelfViews().compose(RxUtil.getSchedulerComposer())
            .to(RxUtil.autoDispose(this))
            .subscribe { sku ->
                showNoStockWindow(sku)
            }
    }

    /**
     * Pads the scroll content's bottom margin so the feature section can scroll up to fill the
     * viewport. It returns without change when the section plus its margins already fills the
     * scroll view's height.
     */
    private fun scrollToAutoFill() {
        val topMargin = (mBinding.productFeatureView.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
        val bottomMargin =
            (mBinding.productFeatureView.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
        //计算需要填充到底部的高度
        val bottom = mBinding.productScrollview.height - mBinding.productFeatureView.height - topMargin - bottomMargin
        if (bottom <= 0) return

        mBinding.productScrollview.getChildAt(0)?.run {
            val params = (layoutParams as ViewGroup.MarginLayoutParams)
            // Saves the first original margin only, so repeated calls can still be reverted to it.
            if (originalBottom == -1) {
                originalBottom = params.bottomMargin
            }
            params.bottomMargin = bottom
            layoutParams = params
        }
    }

    /**
     * Restores the saved margin and clears the sentinel; without a saved margin it does nothing.
     */
    private fun scrollToAutoReduction() {
        if (originalBottom == -1) return
        mBinding.productScrollview.getChildAt(0)?.run {
            val params = (layoutParams as ViewGroup.MarginLayoutParams)
            params.bottomMargin = originalBottom
            originalBottom = -1
            layoutParams = params
        }
    }

    override fun initBinding(view: View): FragmentProductDetailBinding {
        return FragmentProductDetailBinding.bind(view)
    }

    override fun init() {
        // Tracking params get the argument id before any load runs.
        pageParams?.put("skuID", "${arguments?.getLong("TAG_SKU_ID") ?: 0L}")

        mStatusBarTheme = BasePageFragment.Theme.LIGHT
        statusBarTheme = BasePageFragment.Theme.LIGHT

        // Every subscription is created here, so init must run once per view.
        initView()

        mKeyWord = arguments?.getString("TAG_KEYWORD")

        Observable.merge(onBackStackResume(), resumes())
            .compose(RxUtil.getSchedulerComposer())
            .to(RxUtil.autoDispose(this))
            .subscribe {
                //刷新秒杀时间状态
                if (PromotionUtil.getFlashPromo(lastAggregateSku?.promoList) != null && mBinding.productBasicView.flashIsVisible()) {
                    // The flash-sale refresh re-fetches the record for the replayed current id and
                    // hands it to FlashPromoUpdater instead of running the full getSku refresh.
                    skuIdChanges.switchMap(SkuAggregateFetcher)
                        .to(RxUtil.autoDispose(this@ProductDetailFragment)).subscribe(FlashPromoUpdater(this@ProductDetailFragment))
                }

            }
    }

    /**
     * Re-runs the whole load pipeline for the shown product; it does nothing before the first
     * successful load.
     */
    override fun reload() {
        mSku?.let {
            skuIdChanges.onNext(it.skuId)
        }
    }
}
