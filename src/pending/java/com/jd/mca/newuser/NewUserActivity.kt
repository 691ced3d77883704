/*
 * Builds a new-user landing page from server-supplied floors and keeps a bottom checkout bar in
 * step with the cart. A load runs at once, then again on every retry and every login. Each run
 * fetches the new-user info, drops floors that have nothing to show, and flattens the rest into
 * CMS entities for a two-column grid. Start-up and retry runs also unselect the cart and then
 * subscribe the cart, coupon and count listeners that drive the bar and the price-hint request.
 * The checkout click must pass register and location checks before it opens order confirmation,
 * and the invite code from the adapter is shared with both that check and the coupon popup.
 */
package com.jd.mca.newuser

import android.content.Intent
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding4.view.clicks
import com.jd.mca.R
import com.jd.mca.api.ApiFactory
import com.jd.mca.api.body.CartNewUserPriceBody
import com.jd.mca.api.entity.CartSku
import com.jd.mca.api.entity.InviteCouponEntity
import com.jd.mca.base.BaseActivity
import com.jd.mca.cms.adapter.CMSAdapter
import com.jd.mca.components.cms.CMSEntity
import com.jd.mca.components.cms.CMSImage
import com.jd.mca.databinding.ActivityNewUserBinding
import com.jd.mca.home.fragment.HomeFragment
import com.jd.mca.settlement.OrderConfirmActivity
import com.jd.mca.util.AddressUtil
import com.jd.mca.util.CartUtil
import com.jd.mca.util.CommonUtil
import com.jd.mca.util.DialogManagerUtil
import com.jd.mca.util.HomeUtil
import com.jd.mca.util.LoginUtil
import com.jd.mca.util.MemberUtil
import com.jd.mca.util.RxUtil
import com.jd.mca.util.ScreenUtil
import com.jd.mca.util.SystemUtil
import com.jd.mca.util.jd.JDAnalytics
import com.jd.mca.widget.JDDialog
import com.jd.mca.widget.decorations.bottomOffsetDecoration
import com.jd.mca.widget.stateview.State
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import kotlin.math.abs

class NewUserActivity : BaseActivity<ActivityNewUserBinding>(ActivityNewUserBinding::inflate, pageId = "newuser") {
    /**
     * Set in the checkout chain's doOnNext and cleared in all three subscriber callbacks; the
     * chain's filter drops a click while this is true.
     */
    private var isCheckoutDoing = false
    /**
     * Scroll distance at which the header becomes fully opaque. At a density of 3 this is 300 px,
     * so a 150 px scroll gives alpha 0.5.
     */
    private val offsetTop by lazy { SystemUtil.dip2px(this, 100f) }
    /**
     * Holds only checked cart items (status == 1), written by setCartListener; the checkout click
     * reads it for its analytics.
     */
    private var skus: List<CartSku> = listOf()
    /**
     * Latest code emitted by the adapter. It is sent to registration only while coupons are
     * present, and it also decides whether the coupon popup opens.
     */
    private var inviteCode: String = ""
    /**
     * Filled in initData. The adapter copies this map when it is first accessed, so entries added
     * after that never reach the adapter.
     */
    private val trackParams = mutableMapOf<String, String>()
    private var coupons: List<InviteCouponEntity> = listOf()
    private val mAdapter by lazy {
        CMSAdapter(supportFragmentManager, mBinding.newUserRecycleView).apply {
            mTrackParams = mutableMapOf<String, String>().apply { putAll(trackParams) }
        }
    }
    /**
     * When the popup is dismissed, the window alpha that setWindowAlpha dimmed before showing it
     * is restored.
     */
    private val mCouponPopupWindow by lazy {
        InviteCouponPopupWindow(this).apply {
            windowDismiss().compose(RxUtil.getSchedulerComposer()).to(RxUtil.autoDispose(this@NewUserActivity)).subscribe {
                recoverWindowAlpha()
            }
        }
    }

    override fun initData() {
        trackParams["abTest"] = DialogManagerUtil.getNewUserAbValue()
        // Defaults to "0" when the launching intent carries no extra.
        trackParams["is_first"] = intent.getIntExtra("TAG_NEW_USER_FIRST", 0).toString()
        super.initData()
    }

    override fun initView() {
        super.initView()
        // The status-bar spacer takes the real status bar height, and together with the title it
        // starts invisible; the scroll listener added after loading fades both in.
        mBinding.vStatusBar.layoutParams = mBinding.vStatusBar.layoutParams.apply {
            height = statusBarHeight
        }
        ScreenUtil.setAndroidNativeLightStatusBar(this, true)
        mBinding.vStatusBar.alpha = 0f
        mBinding.tvNewUserTitle.alpha = 0f
        ScreenUtil.setFullscreen(this, fullscreen = true, true)
        ScreenUtil.setAndroidNativeLightStatusBar(this, true)

        mBinding.newUserRecycleView.adapter = mAdapter
        // Stays disabled until cartCheckCountChanges reports a count above zero.
        mBinding.checkoutLayout.isEnabled = false
        // switchMap drops a register or location step still pending from an earlier click. Each
        // check takes only its first answer, and only true lets the click continue.
        mBinding.checkoutLayout.clicks()
            .compose(RxUtil.singleClick())
            .switchMap {
                // The invite code is sent only while the adapter has reported coupons; otherwise
                // an empty code is passed.
                LoginUtil.requestRegister(this, needAlertLogin = false, inviteCode = if (coupons.isEmpty()) "" else inviteCode)
                    .take(1).filter { it }
            }
            .switchMap { AddressUtil.requestLocation(this, needCheckPermission = true).take(1).filter { it } }
            .filter { !isCheckoutDoing }
            .doOnNext {
                isCheckoutDoing = true
                // skuIDs is the Kotlin list's toString, so ids 11 and 12 are sent as "[11, 12]".
                val touchParams = mapOf("skuIDs" to skus.map { it.skuId }.toString()).toMutableMap().apply {
                    putAll(trackParams)
                }
                JDAnalytics.trackEvent(pageId, "mca_newuser_Click_settlement", touchParams)
            }
            .to(RxUtil.autoDispose(this))
            .subscribe({
                isCheckoutDoing = false
                startActivity(Intent(this, OrderConfirmActivity::class.java))
            }, {
                isCheckoutDoing = false
            }, {
                isCheckoutDoing = false
            })
        mAdapter.onValidCodeChanges()
            .to(RxUtil.autoDispose(this))
            .subscribe {
                inviteCode = it
            }
        // The grid has two spans. Items of view type 12 take one span and sit side by side; every
        // other type takes the full row.
        mBinding.newUserRecycleView.layoutManager =
            GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        val viewType = mAdapter.getItemViewType(position)
                        return when (viewType) {
                            12 -> 1
                            else -> 2
                        }
                    }
                }
            }
        mBinding.newUserRecycleView.addItemDecoration(bottomOffsetDecoration)
        mBinding.goHomeLayout.clicks()
            .compose(RxUtil.singleClick())
            .to(RxUtil.autoDispose(this))
            .subscribe {
                JDAnalytics.trackEvent(pageId, "mca_newuser_Click_home", trackParams)
                finish()
            }

        // Each trigger carries a pair: the first value says whether to unselect the cart and
        // subscribe the cart listeners, and the second says whether the load came from a login.
        // The start item and retries give (true, false); login gives (false, true).
        Observable.mergeArray(
            LoginUtil.loginSuccess().map { false to true },
            mBinding.newUserStateView.onRetrySubject().map { true to false }
        )
            .startWithItem(true to false)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                showLoading()
            }
            .switchMap {
                if (it.first) {
                    // This subscription runs apart from the load chain, so cart listeners are
                    // attached only after the unselect call emits. This happens on start and on
                    // each retry.
                    ApiFactory.getInstance().unSelectCart().to(RxUtil.autoDispose(this)).subscribe {
                        setCartListener()
                    }
                }
                // The state view is set to success before the request returns; the subscriber
                // below switches it to empty or error when needed.
                mBinding.newUserStateView.updateState(State.SuccessState)
                // From here the pair is (login flag, result), so in the subscriber it.first means
                // "came from login".
                ApiFactory.getInstance().getNewUserInfo().map { result ->
                    it.second to result
                }
            }
            .doOnNext {
                dismissLoading()
            }
            .to(RxUtil.autoDispose(this))
            .subscribe {
                // For code 101, home is told the new-user state changed, the page shows empty, and
                // confirming the dialog (a true click) closes the activity.
                if (it.second.code == 101){
                    HomeUtil.emitNewUserStateChanged()
                    mBinding.newUserStateView.updateState(State.EmptyState(""))
                    JDDialog(this).apply {
                        update(
                            title = "",
                            text = getString(R.string.no_new_user_dialog_text),
                            mustActivate = false,
                            autoDismiss = false,
                            okText = getString(R.string.common_ok),
                            cancelText = getString(R.string.common_cancel)
                        )
                        clicks().filter { it }.to(RxUtil.autoDispose(this@NewUserActivity)).subscribe {
                            finish()
                        }
                        show()
                    }
                }else if (it.second.data != null && it.second.data?.floors != null){
                    // The top image floor gets one CMSImage that carries only a 375×143 base size.
                    // Its images are then non-empty, so the filter below keeps it whenever the
                    // floor has a value.
                    it.second.data?.floors?.firstOrNull { it.name == "APP_IMAGE_ONE_ROW_ONE_NEW_TOP" }?.let { item ->
                        item.value?.images = listOf(
                            CMSImage(baseWidth = 375f, baseHeight = 143f,)
                        )
                    }
                    it.second.data?.floors?.firstOrNull { it.name == "APP_IMAGE_ONE_ROW_ONE_NEW_PNG" }?.let { item ->
                        item.value?.images = listOf(
                            CMSImage(baseWidth = 375f, baseHeight = 52f,)
                        )
                    }
                    // keep only floors that have content to show
                    val items = it.second.data?.floors?.filter { floor ->
                        val images = floor.value?.images ?: listOf()
                        // Floor names not listed here are dropped. Every other case keeps a floor
                        // only when the data it renders is non-empty, and the two category names
                        // need both categories and images.
                        when (floor.name) {
                            "APP_SKU_ONE_ROW_SCROLL",
                            "APP_NEW_USER",
                            "APP_SKU_ONE_ROW_TWO_WATERFALL" -> floor.value?.skus?.isNotEmpty() == true
                            "APP_DUEL_ONE_ROW_SCROLL" -> floor.value?.dealContents?.isNotEmpty() == true
                            "APP_CATEGORY",
                            "APP_CATEGORY_NEW" -> floor.value?.catList?.isNotEmpty() == true && images.isNotEmpty()
                            "APP_FLASH_ONE_ROW_NEW" -> floor.value?.flashSales?.isNotEmpty() == true
                            "TEXT_ONE_ROW_ONE" -> floor.value?.textContent?.isNotEmpty() == true
                            "APP_SKU_ONE_ROW_TWO_SCROLL" -> floor.innerSkuItem != null
                            "APP_ONE_ROW_TWO" -> floor.value?.channels?.isNotEmpty() == true
                            "APP_SKU_POOL_ONE_ROW_TWO_WATERFALL" -> floor.value?.skuPoolList?.isNotEmpty() == true
                            "APP_SKU_ONE_ROW_TWO_MORE", "NEW_USER_CODER_INTER",
                            -> true
                            "APP_IMAGE_ONE_ROW_ONE_NEW_PNG" -> images.isNotEmpty()
                            "APP_IMAGE_ONE_ROW_ONE_NEW_TOP" -> images.isNotEmpty()
                            "APP_IMAGE_ONE_ROW_ONE_SMALL" -> images.isNotEmpty()
                            "APP_IMAGE_ONE_ROW_ONE_MEDIUM" -> images.isNotEmpty()
                            "APP_IMAGE_ONE_ROW_ONE_LARGE" -> images.isNotEmpty()
                            "APP_IMAGE_ONE_ROW_TWO" -> images.isNotEmpty()
                            "APP_IMAGE_ONE_ROW_THREE" -> images.isNotEmpty()
                            "APP_MEMBER_BANNER" -> images.isNotEmpty().apply {
                                // Side effect inside the filter: the first member-banner image URL
                                // is stored through MemberUtil.
                                if (images.isNotEmpty()) {
                                    MemberUtil.setMemberBannerImage(null, images[0].imgUrl)
                                }
                            }
                            "APP_BANNER" -> images.isNotEmpty()
                            "APP_CAT_ONE_ROW_THREE" -> images.isNotEmpty()
                            "APP_CAT_ONE_ROW_TWO" -> images.isNotEmpty()
                            else -> false
                        }
                    }
                    // index below is the position in the filtered list, not in the server's list.
                    val list = mutableListOf<CMSEntity>()
                    items?.forEachIndexed { index, floor ->
                        if (HomeFragment.abTest.isNullOrEmpty() && !TextUtils.isEmpty(floor.value?.abTest)) {
                            // The first floor with a non-empty abTest fills HomeFragment.abTest,
                            // but only while it is still empty.
                            HomeFragment.abTest = floor.value?.abTest
                        }
                        when (floor.name) {
                            "APP_SKU_ONE_ROW_TWO_SCROLL" -> {
                                // This floor is expanded into one entity per SKU, all sharing
                                // index. Three SKUs give three entries with rIndex 0, 1 and 2; if
                                // skus is null, nothing is added, even though the filter only
                                // checked innerSkuItem.
                                floor.value?.skus?.forEachIndexed { rIndex, sku ->
                                    list.add(
                                        CMSEntity(
                                            floor.name,
                                            null,
                                            index,
                                            sku,
                                            rIndex,
                                            true,
                                            floor.id,
                                            floor.showPromotion,
                                            floor.floorName,
                                        )
                                    )
                                }
                            }
                            else -> {
                                // Other floors are added as the same objects, marked with their
                                // index and flagged as changed.
                                list.add(
                                    floor.also {
                                        it.innerIndex = index
                                        it.innerIsDataChanged = true
                                    }
                                )
                            }
                        }
                    }

                    if (it.first) {
                        // Only after a login does the invite floor get the empty-coupon text.
                        list.firstOrNull { it.name == "NEW_USER_CODER_INTER" }?.value?.couponEmpty = getString(R.string.new_user_invate_empty)
                    }

                    // Only the first waterfall floor is renamed. This happens after filtering, so
                    // the filter still sees the server name.
                    list.firstOrNull { it.name == "APP_SKU_ONE_ROW_TWO_WATERFALL" }?.name =
                        "APP_NEW_USER_SKU_WATERFALL"
                    if (list.isEmpty()) {
                        mBinding.newUserStateView.updateState(State.EmptyState(""))
                    } else {
                        mAdapter.setDataSet(list)
                        // The listener is attached 500 ms after the data is set, and every load
                        // that reaches this point attaches one more listener.
                        mBinding.newUserRecycleView.postDelayed({
                            mBinding.newUserRecycleView.addOnScrollListener(object :
                                RecyclerView.OnScrollListener() {
                                override fun onScrolled(
                                    recyclerView: RecyclerView,
                                    dx: Int,
                                    dy: Int
                                ) {
                                    super.onScrolled(recyclerView, dx, dy)
                                    if (mAdapter.dataSet.isEmpty()) {
                                        return
                                    }
                                    // The alpha is the absolute vertical offset divided by
                                    // offsetTop, and the same value is applied to the spacer and
                                    // the title.
                                    val dist = abs(recyclerView.computeVerticalScrollOffset())
                                    val alpha = dist.toFloat() / offsetTop
                                    mBinding.vStatusBar.alpha = alpha
                                    mBinding.tvNewUserTitle.alpha = alpha
                                }
                            })
                        }, 500)
                    }
                }else{
                    // Reached when the code is not 101 and data or floors is null.
                    mBinding.newUserStateView.updateState(State.ErrorState(getString(R.string.error_network_tips)))
                }
            }
    }

    private fun setCartListener() {
        // Each cart emission replaces skus with just the items whose status is 1.
        CartUtil.cartSkusChanges()
            .to(RxUtil.autoDispose(this))
            .subscribe { skuList: List<CartSku> ->
                skus = skuList.filter { item: CartSku ->
                    item.status == 1
                }
            }
        CartUtil.cartPriceChanges()
            .to(RxUtil.autoDispose(this))
            .subscribe { price ->
                mBinding.checkoutPriceTextview.text =
                    getString(R.string.common_price, CommonUtil.makePrice(price))
            }
        // Either source can trigger a price-hint request. Coupon emissions pass unless the list is
        // empty, and count emissions pass only when the count is above zero; switchMap discards a
        // hint still in flight when a newer trigger arrives.
        Observable.mergeArray(
            mAdapter.onCouponChanges().filter {
                // coupons is assigned inside the filter, so the request below always uses the
                // latest coupon list.
                coupons = it
                when {
                    // With no coupons the hint text is cleared and no request is made.
                    coupons.isEmpty() -> {
                        mBinding.checkoutTogetherTextview.text = ""
                        false
                    }
                    // With coupons and a code, the window is dimmed and the popup is filled and
                    // shown at the top, anchored on the go-home layout.
                    inviteCode.isNotEmpty() -> {
                        setWindowAlpha()
                        mCouponPopupWindow.updateInfo(
                            coupons = coupons,
                            code = inviteCode,
                            trackMap = mapOf(
                                "code" to inviteCode,
                                "voucherNum" to coupons.size.toString(),
                            ).toMutableMap().apply {
                                putAll(trackParams)
                            }
                        )
                        mCouponPopupWindow.showAtLocation(mBinding.goHomeLayout, Gravity.TOP, 0, 0)
                        mCouponPopupWindow.update()
                        true
                    }
                    else -> true
                }
            },
            CartUtil.cartCheckCountChanges()
                .filter { count ->
                    mBinding.checkoutNumTextview.text = if (count <= 99) {
                        // Counts up to 99 show the number; 100 or more use the capped text.
                        getString(R.string.cart_checkout_count, count)
                    } else {
                        getString(R.string.cart_checkout_count_max)
                    }
                    if (count > 0) {
                        mBinding.checkoutLayout.isEnabled = true
                        mBinding.checkoutEmpty.visibility = View.VISIBLE
                        mBinding.checkoutPriceTextview.visibility = View.VISIBLE
                    } else {
                        // At zero the bar is disabled, the price and empty views are hidden, and
                        // any hint text is cleared.
                        mBinding.checkoutLayout.isEnabled = false
                        mBinding.checkoutEmpty.visibility = View.GONE
                        mBinding.checkoutPriceTextview.visibility = View.GONE
                        mBinding.checkoutTogetherTextview.text = ""
                    }
                    count > 0
                }
        )
            .switchMap {
                // The body wraps whatever coupons holds when the trigger arrives.
                ApiFactory.getInstance().getNewUserPriceHint(
                    CartNewUserPriceBody(coupons)
                )
            }
            .to(RxUtil.autoDispose(this))
            .subscribe {
                // An empty or missing subtotalContent clears the hint line.
                if (!it.data?.subtotalContent.isNullOrEmpty()) {
                    mBinding.checkoutTogetherTextview.text = it.data?.subtotalContent
                } else {
                    mBinding.checkoutTogetherTextview.text = ""
                }
            }
    }
}
