/*
 * Collects an after-sale request for one order and submits it. A prepare request loads the items,
 * reasons, service type and return options, fills the sub-views, and seeds the shared mApplyBody.
 * Each sub-view's confirm stream writes its part into that body. Every emission then re-validates
 * the body into applyDataIsReady, which stays empty only while the request can be sent. Submit
 * taps are refused with a toast until then; otherwise the body is posted, and on success order
 * listeners are notified and the page closes.
 */
package com.jd.mca.aftersale

import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import com.jakewharton.rxbinding4.view.clicks
import com.jd.mca.R
import com.jd.mca.aftersale.model.AfterSaleApplyBody
import com.jd.mca.aftersale.model.AfterSalePrepareBody
import com.jd.mca.aftersale.model.AfterSalePrepareEntity
import com.jd.mca.aftersale.model.AfterSaleSkuBody
import com.jd.mca.aftersale.model.AfterSaleState
import com.jd.mca.aftersale.model.ServiceItemDto
import com.jd.mca.aftersale.widget.AfterSaleStateView
import com.jd.mca.api.ApiFactory
import com.jd.mca.api.entity.ColorResultEntity
import com.jd.mca.base.BaseActivity
import com.jd.mca.databinding.ActivityAftersaleApplyBinding
import com.jd.mca.util.CommonUtil
import com.jd.mca.util.OrderUtil
import com.jd.mca.util.RxUtil
import com.jd.mca.util.SystemUtil
import com.jd.mca.util.TOAST_TYPE_ERROR
import com.jd.mca.util.TOAST_TYPE_SUCCESS
import com.jd.mca.util.toast
import com.jd.mca.util.firebase.FirebaseAnalyticsUtil
import com.jd.mca.util.jd.JDAnalytics
import io.reactivex.rxjava3.core.Observable

/**
 * 售后申请界面
 */
class AfterSaleApplyActivity : BaseActivity<ActivityAftersaleApplyBinding>(
    ActivityAftersaleApplyBinding::inflate,
    BaseActivity.Theme.DARK_ONLY,
    "aftersalesapply"
) {

    /**
     * Falls back to 0 when the extra is absent, and that 0 is still sent in every prepare and
     * apply body.
     */
    private val mOrderId by lazy { intent.getLongExtra("TAG_ORDER_ID", 0L) }

    /**
     * A value above 0 means the page opened for one SKU, which seeds the first prepare request and
     * sets is_batch to "0".
     */
    private val mSkuId by lazy { intent.getLongExtra("TAG_SKU_ID", 0L) }

    private val mSkuUuid by lazy { intent.getStringExtra("TAG_SKU_UUID") ?: "" }

    /**
     * Holds the message to show on submit, or an empty string when the body is complete.
     */
    private var applyDataIsReady = ""

    /**
     * Last successful prepare response, reused to redraw items after a failed retry and to read
     * the refund amount for analytics.
     */
    private var mPrepareInfo: AfterSalePrepareEntity? = null

    /**
     * One body mutated in place by every stream and sent as it stands on submit.
     */
    private val mApplyBody = AfterSaleApplyBody()

    /**
     * Items sent with each prepare request, replaced whenever the user changes the item selection.
     */
    private var mPrepareItemList: List<AfterSaleSkuBody> = emptyList()

    override fun initView() {
        // Any emission on this shared subject closes the page, and autoDispose ends the
        // subscription with the activity.
        CommonUtil.closeAfterSalePagesSubject
            .to(RxUtil.autoDispose(this))
            .subscribe { finish() }


        pageParams["orderID"] = mOrderId.toString()
        pageParams["skuID"] = mSkuId.toString()

        SystemUtil.setStatusBarColor(window, ContextCompat.getColor(this, R.color.colorAccent))
        // Set before any stream emits, so taps that arrive before the first validation are
        // refused.
        applyDataIsReady = getString(R.string.common_api_error)

        mBinding.titleLayout.initView(
            getString(R.string.aftersale_apply_title)
        )

        mBinding.titleLayout
            .centerTitle.setTextColor(Color.WHITE)
        mBinding.titleLayout.backButton.setImageDrawable(
            ContextCompat.getDrawable(
                this,
                R.drawable.ic_back_white
            )
        )
        // Subscribing here starts the lazy streams, including applyInfo, whose startWithItem fires
        // the first prepare request. The emitted value is ignored: each doOnNext upstream has
        // already written into mApplyBody, so this only recomputes readiness.
        Observable.mergeArray<Any>(
            reasonConfirms,
            applyInfo,
            photoConfirms,
            deliveryTypeConfirms
        ).to(RxUtil.autoDispose(this))
            .subscribe {
                // The first failing check wins, in order: reason, then return details, then items.
                // Example: serviceType 1, deliveryType 2 with siteCode null gives the no-address
                // message.
                applyDataIsReady = when {
                    !CommonUtil.notNull(mApplyBody.serviceDto.reasonId) -> {
                        getString(R.string.aftersale_no_reason)
                    }
                    // The inner when is true when the return details are complete, and negating it
                    // picks this branch when they are not.
                    !when (mApplyBody.serviceDto.serviceType) {
                        // service type 2 needs no return address
                        2 -> true
                        else -> when (mApplyBody.serviceDto.deliveryType) {
                            // Courier pickup needs both a date and an address.
                            1 -> CommonUtil.notNull(
                                mApplyBody.deliveryDate,
                                mApplyBody.addressId
                            )
                            // Store drop-off needs a date and a site code, while any other
                            // delivery type passes.
                            2 -> CommonUtil.notNull(
                                mApplyBody.returnToStoreDate,
                                mApplyBody.siteCode
                            )
                            else -> true
                        }
                    } -> getString(R.string.aftersale_no_address)
                    // Empty when no item was both selected and applicable in makeSaleSkuView.
                    mApplyBody.serviceItemDtos.isEmpty() -> getString(R.string.aftersale_no_sku)
                    else -> ""
                }
            }
        mBinding.submitTextview
            .clicks()
            .compose(RxUtil.singleClick())
            .doOnNext {
                // Refused taps still get feedback here before the filter below drops them.
                if (applyDataIsReady.isNotEmpty()) {
                    toast(applyDataIsReady)
                }
            }
            .filter { applyDataIsReady.isEmpty() }
            .doOnNext {
                // Disabled while the request is in flight and re-enabled when a response arrives.
                mBinding.submitTextview.isEnabled = false
                JDAnalytics.trackEvent(
                    pageId,
                    "mca_orderdetail_Click_return_submit",
                    mapOf(
                        "is_batch" to if (mSkuId > 0L) "0" else "1",
                        "skuNum" to mApplyBody.serviceItemDtos.size.toString(),
                        "orderID" to mOrderId.toString(),
                        "skuID" to mSkuId.toString()
                    )
                )
                showLoading()
            }
            .switchMap {
                return@switchMap ApiFactory.instance.applyAfs(mApplyBody)
            }
            .doOnNext {
                dismissLoading()
            }
            .to(RxUtil.autoDispose(this))
            .subscribe {
                mBinding.submitTextview.isEnabled = true
                // A non-null data field counts as success, and anything else shows the server
                // message and keeps the page open.
                if (it.data != null) {
                    // The refund amount comes from the prepare response, not from the apply
                    // response.
                    mPrepareInfo?.refundCashAmt?.let { amt ->
                        FirebaseAnalyticsUtil.trackRefund(mOrderId.toString(), amt.toDouble())
                    }
                    OrderUtil.emitOrderStateChanged()
                    toast(getString(R.string.aftersale_apply_success), TOAST_TYPE_SUCCESS)
                    finish()
                } else {
                    toast(it.getMsg(this), TOAST_TYPE_ERROR)
                }
            }
    }

    /**
     * Builds five fixed steps with only the submit step marked passed, and the review label is
     * used for both the second and fourth steps.
     */
    private fun makeAllStates(): List<AfterSaleState> {
        val allStates = mutableListOf<AfterSaleState>()
        val submit = AfterSaleState(
            state = AfterSaleStateView.STATE_SUBMIT,
            statePassed = 1,
            appServiceStatusName = getString(R.string.aftersale_apply_state_submit)
        )
        val review = AfterSaleState(
            statePassed = 0,
            appServiceStatusName = getString(R.string.aftersale_apply_state_review)
        )
        val sendToUs = AfterSaleState(
            statePassed = 0,
            appServiceStatusName = getString(R.string.aftersale_apply_state_return)
        )
        val checking = AfterSaleState(
            statePassed = 0,
            appServiceStatusName = getString(R.string.aftersale_apply_state_review)
        )
        val refund = AfterSaleState(
            statePassed = 0,
            appServiceStatusName = getString(R.string.aftersale_apply_state_refund)
        )
        allStates.apply {
            add(submit)
            add(review)
            add(sendToUs)
            add(checking)
            add(refund)
        }
        return allStates
    }

    /**
     * Every item is displayed, but the body keeps only items that are selected and have
     * appApplyBtnStat 1. Example: three items, two selected, one of them with stat 0, gives a
     * single ServiceItemDto.
     */
    fun makeSaleSkuView(afterSale: AfterSalePrepareEntity) {
        afterSale.serviceItemDto?.let { skuList ->
            mBinding.applySkuView.setData(skuList)
            mApplyBody.serviceItemDtos =
                skuList.filter { sku -> sku.selected == true && sku.appApplyBtnStat == 1 }.map { sku ->
                    ServiceItemDto(
                        skuId = sku.skuId,
                        skuUuid = sku.skuUuid,
                        applyNum = sku.applyNum
                    )
                }
        }
    }

    /**
     * Copies the confirmed reason id and remark into the body.
     */
    private val reasonConfirms by lazy {
        mBinding.applyReasonView.reasonConfirms()
            .compose(RxUtil.getSchedulerComposer())
            .doOnNext {
                mApplyBody.serviceDto.apply {
                    reasonId = it.reasonId
                    remark = it.remark
                }
            }
    }

    /**
     * Each confirmation replaces the whole file list.
     */
    private val photoConfirms by lazy {
        mBinding.applyUploadView.photoConfirms()
            .compose(RxUtil.getSchedulerComposer())
            .doOnNext { photoList ->
                mApplyBody.fileUrls = photoList
            }
    }

    /**
     * Type 1 fills date and address and clears the store fields, and any other type does the
     * reverse. Only one pair is ever set, matching the checks at 93 and 97.
     */
    private val deliveryTypeConfirms by lazy {
        mBinding.applyReturnMethodView.methodChanged()
            .compose(RxUtil.getSchedulerComposer())
            .doOnNext {
                mApplyBody.serviceDto.deliveryType = it.type
                if (it.type == 1) {
                    mApplyBody.deliveryDate = it.time
                    // An empty id becomes null so validation fails, and toLong is never given an
                    // empty string.
                    mApplyBody.addressId = if (it.id.isEmpty()) null else it.id.toLong()
                    mApplyBody.returnToStoreDate = null
                    mApplyBody.siteCode = null
                } else {
                    mApplyBody.deliveryDate = null
                    mApplyBody.addressId = null
                    mApplyBody.returnToStoreDate = it.time
                    mApplyBody.siteCode = it.id
                }
            }
    }

    /**
     * Prepare pipeline, triggered by item changes, retries and the initial startWithItem.
     */
    private val applyInfo: Observable<ColorResultEntity<AfterSalePrepareEntity>> by lazy {
        Observable.mergeArray<Any>(
            //当用户选择了商品，就不主动起用默认的商品列表了
            mBinding.applySkuView.onItemChange().compose(RxUtil.singleClick()).doOnNext { skuList ->
                mPrepareItemList = skuList.map { AfterSaleSkuBody(it.skuId, it.skuUuid, it.applyNum) }
            },
            //当点击重试或者初始化时，如果没有选择任何商品，就启动默认的商品列表
            mBinding.applyErrorView.clicksRetry().startWithItem(Unit).doOnNext {
                // Seeds the single SKU only when nothing is chosen, so a user's selection survives
                // retries.
                if (mPrepareItemList.isEmpty() && mSkuId > 0 && mSkuUuid.isNotEmpty()) {
                    mPrepareItemList = listOf(AfterSaleSkuBody(mSkuId, mSkuUuid, null))
                }
            }
        ).doOnNext {
            // Hides the error view and shows loading before each request.
            mBinding.applyErrorView.visibility = View.GONE
            showLoading()
        }.switchMap {
            val body = AfterSalePrepareBody(mOrderId, mPrepareItemList)
            ApiFactory.instance.getAfsPrepareInfo(body)
        }.doOnNext {
            val serviceInfo = it.data
            // Both the data and its item list are required to treat the response as usable.
            if (serviceInfo != null && serviceInfo.serviceItemDto != null) {
                mPrepareInfo = serviceInfo
                mBinding.contentLayout.visibility = View.VISIBLE
                mBinding.submitTextview.visibility = View.VISIBLE
                mBinding.returnAmountTextview.text =
                    getString(R.string.common_price, CommonUtil.makePrice(serviceInfo.refundCashAmt))
                mBinding.applyStateView.setData(
                    states = makeAllStates()
                )
                makeSaleSkuView(serviceInfo)
                mBinding.applyReasonView.setData(serviceInfo.reasonList)

                // The return-method view appears only for service type 1 offering delivery type 1.
                // Otherwise it is hidden, and no method stream sets the delivery fields.
                if (serviceInfo.serviceType == 1 &&
                    serviceInfo.deliveryType.contains(1)
                ) {
                    mBinding.applyReturnMethodView.setData(mPrepareInfo)
                } else {
                    mBinding.applyReturnMethodView.visibility = View.GONE
                }

                // Stored so the check at 89 knows whether return details are required.
                mApplyBody.serviceDto.serviceType = serviceInfo.serviceType
                mApplyBody.serviceDto.orderId = mOrderId
                dismissLoading()
            } else {
                dismissLoading()
                toast(it.getMsg(this), TOAST_TYPE_ERROR)
                // After a failure, earlier data is redrawn if any exists, and the error view with
                // retry appears only when no prepare call has succeeded yet.
                mPrepareInfo?.let { prepareInfo ->
                    makeSaleSkuView(prepareInfo)
                } ?: run {
                    mBinding.applyErrorView.visibility = View.VISIBLE
                }
            }
        }
    }
}
