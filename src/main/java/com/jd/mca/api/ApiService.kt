/*
 * Declares the app's HTTP endpoints as a Retrofit interface, where each method POSTs a JSON
 * request body to a path relative to the base URL and returns an RxJava Observable of the parsed
 * response. Retrofit's RxJava adapter makes these Observables cold, so a request is only sent when
 * a caller subscribes. Responses come in three shapes: some are wrapped in CodeResultEntity, some
 * are decoded straight into an entity or list, and some are left as a raw ResponseBody or Any.
 * Several methods default their body to a fresh WarehouseBody, so callers can omit the argument
 * when no extra fields are needed.
 */
package com.jd.mca.api

import com.jd.mca.api.body.CategoryChildrenBody
import com.jd.mca.api.body.CategorySkuBody
import com.jd.mca.api.body.ChannelBody
import com.jd.mca.api.body.CheckGooglePlayReviewBody
import com.jd.mca.api.body.CommonSkuIdBody
import com.jd.mca.api.body.DealSearchBody
import com.jd.mca.api.body.ExchangeCouponBody
import com.jd.mca.api.body.InvoiceListBody
import com.jd.mca.api.body.PayBankBody
import com.jd.mca.api.body.PayBillBody
import com.jd.mca.api.body.PayChannelBody
import com.jd.mca.api.body.PayStatusBody
import com.jd.mca.api.body.SelfTakeBody
import com.jd.mca.api.body.SelfTakeEntity
import com.jd.mca.api.body.StoreBuyDeleteBody
import com.jd.mca.api.body.StoreBuySubmitBody
import com.jd.mca.api.body.StoreBuyUpdateBody
import com.jd.mca.api.entity.AppInfoEntity
import com.jd.mca.api.entity.CategoryEntity
import com.jd.mca.api.entity.CategoryskuWrapper
import com.jd.mca.api.entity.CheckGooglePlayReviewEntity
import com.jd.mca.api.entity.CodeResultEntity
import com.jd.mca.api.entity.CustomerServiceFAQEntity
import com.jd.mca.api.entity.DealSearchAggregateEntity
import com.jd.mca.api.entity.InvoiceEntity
import com.jd.mca.api.entity.JdPayType
import com.jd.mca.api.entity.LbsEntity
import com.jd.mca.api.entity.PayBankWrapper
import com.jd.mca.api.entity.PayBillEntity
import com.jd.mca.api.entity.PayChannelEntity
import com.jd.mca.api.entity.PayStatusEntity
import com.jd.mca.api.entity.StoreBuyCartEntity
import com.jd.mca.api.entity.StoreBuyPriceEntity
import com.jd.mca.api.entity.StoreBuySubmitEntity
import com.jd.mca.components.channel.ChannelEntity
import com.jd.mca.components.cms.WarehouseBody
import com.jd.mca.settlement.model.GetPagePickupSiteBody
import com.jd.mca.settlement.model.PagePickupStationEntity
import io.reactivex.rxjava3.core.Observable
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.POST

interface ApiService {

    /**
     * The default WarehouseBody() is built again on each call that omits the argument, so its
     * contents reflect state at call time.
     */
    @POST("v1/app/info")
    fun getAppInfo(@Body body: WarehouseBody = WarehouseBody()): Observable<AppInfoEntity>

    @POST("v1/lbs/checkConfig")
    fun checkLbsConfig(@Body body: WarehouseBody = WarehouseBody()): Observable<CodeResultEntity<LbsEntity>>

    @POST("v1/cms/channel/app")
    fun getChannelData(@Body body: ChannelBody): Observable<CodeResultEntity<ChannelEntity>>

    @POST("v1/cms/deal/search")
    fun dealSearch(@Body body: DealSearchBody): Observable<CodeResultEntity<DealSearchAggregateEntity>>

    @POST("v1/category/first")
    fun getCategoryFirstList(@Body body: WarehouseBody = WarehouseBody()): Observable<List<CategoryEntity>>

    @POST("v1/category/children")
    fun getCategoryChildren(@Body body: CategoryChildrenBody): Observable<List<CategoryEntity>>

    @POST("v1/category/aggregate/sku")
    fun getCategorySkus(@Body body: CategorySkuBody): Observable<CategoryskuWrapper>

    /**
     * Unlike getCreditPayBanks below, this list comes wrapped in CodeResultEntity, so callers must
     * unwrap the result code before reading the channels.
     */
    @POST("v1/pay/channels")
    fun getPayChannels(@Body body: WarehouseBody = WarehouseBody()): Observable<CodeResultEntity<List<PayChannelEntity>>>

    @POST("v1/pay/creditCardType")
    fun getCreditPayBanks(@Body body: WarehouseBody = WarehouseBody()): Observable<List<JdPayType>>

    /**
     * With the default SelfTakeBody the request carries only that body's default fields.
     */
    @POST("v1/pickup/list")
    fun getPickupStations(@Body body: SelfTakeBody = SelfTakeBody()): Observable<List<SelfTakeEntity>>

    @POST("v1/customerservice/qa")
    fun getCustomService(@Body body: WarehouseBody = WarehouseBody()): Observable<CodeResultEntity<CustomerServiceFAQEntity>>

    @POST("v1/receipt/invoice")
    fun getInvoiceList(@Body body: InvoiceListBody): Observable<List<InvoiceEntity>>

    /**
     * The leading slash makes Retrofit resolve this path against the host root, ignoring any path
     * segment in the base URL, unlike the other relative paths here.
     */
    @POST("/api/v1/pay/setDefaultChannel")
    fun setDefaultChannel(@Body body: PayChannelBody): Observable<CodeResultEntity<Boolean>>

    @POST("v1/pay/status")
    fun getPayStatus(@Body body: PayStatusBody): Observable<PayStatusEntity>

    @POST("v1/pay/bill")
    fun payBill(@Body body: PayBillBody): Observable<PayBillEntity>

    @POST("v1/pay/banks")
    fun getPayBanks(@Body body: PayBankBody): Observable<PayBankWrapper>

    @POST("v1/app/checkInAppEvaluation")
    fun checkGooglePlayReview(@Body body: CheckGooglePlayReviewBody): Observable<CodeResultEntity<CheckGooglePlayReviewEntity>>

    /**
     * The raw ResponseBody is returned unparsed, so the subscriber must read or close it itself.
     */
    @POST("v1/sku/notice")
    fun subscribeSku(@Body body: CommonSkuIdBody): Observable<ResponseBody>

    @POST("v2/pickup/page")
    fun getPagePickupSite(@Body body: GetPagePickupSiteBody): Observable<CodeResultEntity<PagePickupStationEntity>>

    /**
     * Typed as Any, so the response is decoded without a concrete model and callers can only treat
     * it as untyped data.
     */
    @POST("v1/member/point/exchangeCoupon")
    fun exchangeCoupon(@Body body: ExchangeCouponBody): Observable<Any>

    @POST("v1/storebuy/cart")
    fun getStoreBuyCart(@Body body: WarehouseBody = WarehouseBody()): Observable<StoreBuyCartEntity>

    /**
     * Cart update and delete both return raw ResponseBody; a caller that needs the new cart state
     * must call getStoreBuyCart again.
     */
    @POST("v1/storebuy/cart/update")
    fun updateStoreBuyCart(@Body body: StoreBuyUpdateBody): Observable<ResponseBody>

    @POST("v1/storebuy/cart/delete")
    fun deleteStoreBuyCart(@Body body: StoreBuyDeleteBody): Observable<ResponseBody>

    /**
     * The price calculation and submitStoreBuy below take the same StoreBuySubmitBody, so one body
     * object can be priced first and then submitted.
     */
    @POST("v1/storebuy/price")
    fun calcStoreBuyPrice(@Body body: StoreBuySubmitBody): Observable<StoreBuyPriceEntity>

    @POST("v1/storebuy/submit")
    fun submitStoreBuy(@Body body: StoreBuySubmitBody): Observable<StoreBuySubmitEntity>
}
