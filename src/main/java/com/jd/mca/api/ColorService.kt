/*
 * Declares the Retrofit interface through which the app reaches its backend gateway. Every method
 * is a form-encoded POST whose relative URL is only a query string, so the base URL's path is kept
 * and its query is replaced by a functionId that names the operation. Callers pass a String map,
 * which Retrofit percent-encodes into the form body, and each reply is converted into a
 * ColorResultEntity that wraps that operation's payload type. Returning Observable needs an RxJava
 * 3 call adapter on the Retrofit instance. Each subscription sends its own request, and the
 * interface keeps no state and no call order between its methods.
 */
package com.jd.mca.api

import com.jd.mca.address.model.NationItemEntity
import com.jd.mca.aftersale.model.AfterSaleApplyEntity
import com.jd.mca.aftersale.model.AfterSaleDetailEntity
import com.jd.mca.aftersale.model.AfterSaleListWrapper
import com.jd.mca.aftersale.model.AfterSalePrepareEntity
import com.jd.mca.api.body.TipEntity
import com.jd.mca.api.entity.AccountExistEntity
import com.jd.mca.api.entity.AddressSearchData
import com.jd.mca.api.entity.AggregateSku
import com.jd.mca.api.entity.AggregatedInfo
import com.jd.mca.api.entity.AppInfoEntity
import com.jd.mca.api.entity.BestSellerPageInfo
import com.jd.mca.api.entity.BestSellerSkuPageInfo
import com.jd.mca.api.entity.CarrierServicePointInfo
import com.jd.mca.api.entity.CartCountEntity
import com.jd.mca.api.entity.CartEntity
import com.jd.mca.api.entity.CenterEntity
import com.jd.mca.api.entity.CheckoutEntity
import com.jd.mca.api.entity.CheckoutSubmitEntity
import com.jd.mca.api.entity.ColorResultEntity
import com.jd.mca.api.entity.ColorUploadEntity
import com.jd.mca.api.entity.CouponContentWrapper
import com.jd.mca.api.entity.CouponListWrapper
import com.jd.mca.api.entity.DeleteAccountData
import com.jd.mca.api.entity.DeliveryAddressEntity
import com.jd.mca.api.entity.DetailSimilarProductLandingEntity
import com.jd.mca.api.entity.DetailSkuLandingEntity
import com.jd.mca.api.entity.FlashAggregateWrapper
import com.jd.mca.api.entity.InnerResultEntity
import com.jd.mca.api.entity.InvoiceEntity
import com.jd.mca.api.entity.InvoiceInfoWrapper
import com.jd.mca.api.entity.JoybuyAuthEntity
import com.jd.mca.api.entity.LBSZipCodeEntity
import com.jd.mca.api.entity.LatestFlashWrapper
import com.jd.mca.api.entity.LowestPriceGuaranteedEntity
import com.jd.mca.api.entity.LowestPriceGuaranteedOrderWrapper
import com.jd.mca.api.entity.MessageCountEntity
import com.jd.mca.api.entity.MessageDetailWrapper
import com.jd.mca.api.entity.MigrationSwitchEntity
import com.jd.mca.api.entity.NotificationSettingEntity
import com.jd.mca.api.entity.OAuthBasicInfoEntity
import com.jd.mca.api.entity.OauthCodeEntity
import com.jd.mca.api.entity.OrderEntity
import com.jd.mca.api.entity.OrderWrapper
import com.jd.mca.api.entity.PersonInfoEntity
import com.jd.mca.api.entity.ProductDetailFeedbackReasonWrapper
import com.jd.mca.api.entity.PromoQualifyEntity
import com.jd.mca.api.entity.RecommendResult
import com.jd.mca.api.entity.RedeemCodeInfo
import com.jd.mca.api.entity.RegistrationStopEntity
import com.jd.mca.api.entity.ReviewAddEntity
import com.jd.mca.api.entity.ReviewDetail
import com.jd.mca.api.entity.ReviewOrderEntity
import com.jd.mca.api.entity.ReviewPrepareEntity
import com.jd.mca.api.entity.ReviewWrapper
import com.jd.mca.api.entity.SearchAggregateEntity
import com.jd.mca.api.entity.SearchDefaultWordWrapper
import com.jd.mca.api.entity.SearchSuggestWrapper
import com.jd.mca.api.entity.SuspendedEntity
import com.jd.mca.api.entity.UpdateEntity
import com.jd.mca.api.entity.UserLikeEntity
import com.jd.mca.api.entity.UserReplyEntity
import com.jd.mca.api.entity.UserReplyWrapper
import com.jd.mca.components.cms.CMSFloorWrapper
import com.jd.mca.components.cms.DealsFloorWrapper
import com.jd.mca.components.cms.HomeDataEntity
import com.jd.mca.components.coupon.HomeCouponEntity

import io.reactivex.rxjava3.core.Observable

import kotlin.Unit

import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * 接口服务
 */
interface ColorService {
    /**
     * 获取App信息
     */
    @POST("?functionId=appInfo")
    @FormUrlEncoded
    fun getAppInfo(@FieldMap body: Map<String, String>): Observable<ColorResultEntity<AppInfoEntity>>

    /**
     * 获取首页数据
     */
    @POST("?functionId=homePage")
    @FormUrlEncoded
    fun getHomeData(@FieldMap body: Map<String, String>): Observable<ColorResultEntity<HomeDataEntity>>

    /**
     * 首页获取优惠券列表接口
     */
    @POST("?functionId=couponWindow")
    @FormUrlEncoded
    fun queryHomeCouponList(@FieldMap body: Map<String, String>): Observable<ColorResultEntity<HomeCouponEntity>>

    /**
     * 获取Joybuy鉴权信息
     */
    @POST("?functionId=joybuyCredentials")
    @FormUrlEncoded
    fun getJoybuyCredentials(@FieldMap body: Map<String, String>): Observable<ColorResultEntity<JoybuyAuthEntity>>

    /**
     * 查询账号是否存在
     */
    @POST("?functionId=accountExist")
    @FormUrlEncoded
    fun accountExist(@FieldMap body: Map<String, String>): Observable<ColorResultEntity<AccountExistEntity>>

    /**
     * 查询注册停止状态
     */
    @POST("?functionId=registrationStop")
    @FormUrlEncoded
    fun registrationStop(@FieldMap body: Map<String, String>): Observable<ColorResultEntity<RegistrationStopEntity>>

    /**
     * 获取密码重置验证码
     */
    @POST("?functionId=forgetPwdVerifyCodeSend")
    @FormUrlEncoded
    fun forgetPwdVerifyCodeSend(@FieldMap body: Map<String, String>): Observable<ColorResultEntity<Boolean>>

    /**
     * 重置密码
     */
    @POST("?functionId=forgetPwdReset")
    @FormUrlEncoded
    fun forgetPwdReset(@FieldMap body: Map<String, String>): Observable<ColorResultEntity<Boolean>>

    /**
     * 获取CMS楼层数据
     */
    @POST("?functionId=dealsFloor")
    @FormUrlEncoded
    fun getDealsFloor(@FieldMap body: Map<String, String>): Observable<ColorResultEntity<DealsFloorWrapper>>

    /**
     * 查询sku领券列表
     */
    @POST("?functionId=detailBatches")
    @FormUrlEncoded
    fun getSkuBatchCoupons(@FieldMap body: Map<String, String>): Observable<ColorResultEntity<CouponListWrapper>>

    /**
     * 获取用户优惠券列表
     */
    @POST("?functionId=allBatches")
    @FormUrlEncoded
    fun getAllBatchCoupons(@FieldMap body: Map<String, String>): Observable<ColorResultEntity<CouponListWrapper>>

    /**
     * 获取订单可用优惠券列表
     */
    @POST("?functionId=availableCoupons")
    @FormUrlEncoded
    fun getAvailableCoupons(@FieldMap body: Map<String, String>): Observable<ColorResultEntity<CouponContentWrapper>>

    /**
     * 获取订单推荐优惠券
     */
    @POST("?functionId=bestCoupons")
    @FormUrlEncoded
    fun getBestCoupons(@FieldMap body: Map<String, String>): Observable<ColorResultEntity<CouponContentWrapper>>

    /**
     * 查询个人我的优惠券
     */
    @POST("?functionId=allCoupons")
    @FormUrlEncoded
    fun getAllCoupons(@FieldMap body: Map<String, String>): Observable<ColorResultEntity<CouponListWrapper>>

    /**
     * 优惠券领取
     */
    @POST("?functionId=couponClaim")
    @FormUrlEncoded
    fun claimCoupon(@FieldMap body: Map<String, String>): Observable<ColorResultEntity<List<Int>>>

    /**
     * 查询抽奖转盘数据
     */
    @POST("?functionId=lotterDiscData")
    @FormUrlEncoded
    fun getActivityPrizeList(@FieldMap body: Map<String, String>): Observable<ColorResultEntity<HomeCouponEntity>>

    /**
     * 转动抽奖转盘
     */
    @POST("?functionId=lotterDiscSpinning")
    @FormUrlEncoded
    fun getActivityPrizeResult(@FieldMap body: Map<String, String>): Observable<ColorResultEntity<HomeCouponEntity>>

    /**
     * 根据定位获取地址信息
     */
    @POST("?functionId=addressSearchByPosition")
    @FormUrlEncoded
    fun getAddressByPosition(@FieldMap body: Map<String, String>): Observable<ColorResultEntity<AddressSearchData>>

    /**
     * 地址自动补全
     */
    @POST("?functionId=addressAutocomplete")
    @FormUrlEncoded
    fun getAddressAutoComplete(@FieldMap body: Map<String, String>): Observable<ColorResultEntity<AddressSearchData>>

    /**
     * 获取地址
     */
    @POST("?functionId=addressSearchDetail")
    @FormUrlEncoded
    fun getAddressDetail(@FieldMap body: Map<String, String>): Observable<ColorResultEntity<DeliveryAddressEntity>>

    /**
     * 查询地址列表
     */
    @POST("?functionId=addressList")
    @FormUrlEncoded
    fun getAddressList(@FieldMap body: Map<String, String>): Observable<ColorResultEntity<List<DeliveryAddressEntity>>>

    /**
     * 创建地址
     */
    @POST("?functionId=addressAdd")
    @FormUrlEncoded
    fun createAddress(@FieldMap body: Map<String, String>): Observable<ColorResultEntity<DeliveryAddressEntity>>

    /**
     * 更新地址
     */
    @POST("?functionId=addressUpdate")
    @FormUrlEncoded
    fun updateAddress(@FieldMap body: Map<String, String>): Observable<ColorResultEntity<DeliveryAddressEntity>>

    /**
     * 设置默认收货地址
     */
    @POST("?functionId=addressSetDefault")
    @FormUrlEncoded
    fun addressSetDefault(@FieldMap body: Map<String, String>): Observable<ColorResultEntity<Unit>>

    /**
     * 作废地址
     */
    @POST("?functionId=addressSetInvalid")
    @FormUrlEncoded
    fun addressSetInvalid(@FieldMap body: Map<String, String>): Observable<ColorResultEntity<Unit>>

    /**
     * 查询国家列表
     */
    @POST("?functionId=countryList")
    @FormUrlEncoded
    fun getCountryList(@FieldMap body: Map<String, String>): Observable<ColorResultEntity<List<NationItemEntity>>>

    /**
     * 搜索默认词
     */
    @POST("?functionId=searchDefaultWord")
    @FormUrlEncoded
    fun getSearchDefaultWords(@FieldMap body: Map<String, String>): Observable<ColorResultEntity<SearchDefaultWordWrapper>>

    /**
     * 搜索热词
     */
    @POST("?functionId=searchHotKeyword")
    @FormUrlEncoded
    fun searchHotKeyword(@FieldMap body: Map<String, String>): Observable<ColorResultEntity<List<String>>>

    /**
     * 自动补全
     */
    @POST("?functionId=searchAutoSuggest")
    @FormUrlEncoded
    fun searchAutoCompletion(@FieldMap body: Map<String, String>): Observable<ColorResultEntity<SearchSuggestWrapper>>

    /**
     * 搜索服务
     */
    @POST("?functionId=search")
    @FormUrlEncoded
    fun search(@FieldMap body: Map<String, String>): Observable<ColorResultEntity<SearchAggregateEntity>>

    /**
     * 查询服务点
     */
    @POST("?functionId=carrierServicePoints")
    @FormUrlEncoded
    fun getCarrierServicePoints(@FieldMap body: Map<String, String>): Observable<ColorResultEntity<List<CarrierServicePointInfo>>>

    /**
     * 获取弹框数据
     */
    @POST("?functionId=layer")
    @FormUrlEncoded
    fun getSuspendedInfo(@FieldMap body: Map<String, String>): Observable<ColorResultEntity<SuspendedEntity>>

    /**
     * 获取提示信息
     */
    @POST("?functionId=getTips")
    @FormUrlEncoded
    fun getAppTip(@FieldMap body: Map<String, String>): Observable<ColorResultEntity<TipEntity>>

    /**
     * App更新
     */
    @POST("?functionId=appUpgrade")
    @FormUrlEncoded
    fun checkUpdate(@FieldMap body: Map<String, String>): Observable<ColorResultEntity<UpdateEntity>>

    /**
     * 开启消息推送
     */
    @POST("?functionId=notificationPushOn")
    @FormUrlEncoded
    fun switchOnNotification(@FieldMap body: Map<String, String>): Observable<ColorResultEntity<Unit>>

    /**
     * 关闭消息推送
     */
    @POST("?functionId=notificationPushOff")
    @FormUrlEncoded
    fun switchOffNotification(@FieldMap body: Map<String, String>): Observable<ColorResultEntity<Unit>>

    /**
     * 查看推送列表
     */
    @POST("?functionId=notificationPushList")
    @FormUrlEncoded
    fun getNotificationSettingList(@FieldMap body: Map<String, String>): Observable<ColorResultEntity<List<NotificationSettingEntity>>>

    /**
     * 查看推送消息数量
     */
    @POST("?functionId=notificationPushCount")
    @FormUrlEncoded
    fun getMessageCount(@FieldMap body: Map<String, String>): Observable<ColorResultEntity<MessageCountEntity>>

    /**
     * 查看推送消息列表
     */
    @POST("?functionId=notificationPushHistory")
    @FormUrlEncoded
    fun getMessageDetail(@FieldMap body: Map<String, String>): Observable<ColorResultEntity<MessageDetailWrapper>>

    /**
     * 设置已读状态
     */
    @POST("?functionId=notificationPushReadOne")
    @FormUrlEncoded
    fun readMessageOne(@FieldMap body: Map<String, String>): Observable<ColorResultEntity<Boolean>>

    /**
     * 设置全部消息已读
     */
    @POST("?functionId=notificationPushReadAll")
    @FormUrlEncoded
    fun readMessageAll(@FieldMap body: Map<String, String>): Observable<ColorResultEntity<Boolean>>

    /**
     * 更新消息语言
     */
    @POST("?functionId=notificationLanguageUpdate")
    @FormUrlEncoded
    fun setMessageLanguage(@FieldMap body: Map<String, String>): Observable<ColorResultEntity<Unit>>

    /**
     * 获取标签聚合信息
     */
    @POST("?functionId=aggregatedInfo")
    @FormUrlEncoded
    fun getAggregatedInfo(@FieldMap body: Map<String, String>): Observable<ColorResultEntity<AggregatedInfo>>

    /**
     * 获取标签聚合sku
     */
    @POST("?functionId=aggregateSku")
    @FormUrlEncoded
    fun getAggregateSku(@FieldMap body: Map<String, String>): Observable<ColorResultEntity<AggregateSku>>

    /**
     * 购物车：悬浮Button信息
     */
    @POST("?functionId=cartData")
    @FormUrlEncoded
    fun getCartData(@FieldMap body: Map<String, String>): Observable<ColorResultEntity<CartCountEntity>>

    /**
     * 购物车：新版购物车列表
     */
    @POST("?functionId=mcaCartList")
    @FormUrlEncoded
    fun getCartList(@FieldMap body: Map<String, String>): Observable<ColorResultEntity<CartEntity>>

    /**
     * 购物车：新版添加购物车
     */
    @POST("?functionId=mcaCartAdd")
    @FormUrlEncoded
    fun addToCart(@FieldMap body: Map<String, String>): Observable<ColorResultEntity<Unit>>

    /**
     * 购物车：新版更新购物车
     */
    @POST("?functionId=mcaCartUpdate")
    @FormUrlEncoded
    fun updateCart(@FieldMap body: Map<String, String>): Observable<ColorResultEntity<Unit>>

    /**
     * 购物车：新版清空
     */
    @POST("?functionId=mcaCartDelete")
    @FormUrlEncoded
    fun deleteCart(@FieldMap body: Map<String, String>): Observable<ColorResultEntity<Unit>>

    /**
     * 图片上传
     */
    @POST("?functionId=mca_common_upload_base64")
    @FormUrlEncoded
    fun uploadFiles(@FieldMap body: Map<String, String>): Observable<ColorResultEntity<ColorUploadEntity>>

    /**
     * 购物车：推荐商品
     */
    @POST("?functionId=recommend4CartMatching")
    @FormUrlEncoded
    fun getCartRecommend(@FieldMap body: Map<String, String>): Observable<ColorResultEntity<RecommendResult>>

    /**
     * 购物车：计算并获取当前购物车优惠券
     */
    @POST("?functionId=cartPromoQualify")
    @FormUrlEncoded
    fun getPromoQualify(@FieldMap body: Map<String, String>): Observable<ColorResultEntity<PromoQualifyEntity>>

    /**
     * 登录App埋点
     */
    @POST("?functionId=loginAppActions")
    @FormUrlEncoded
    fun loginApp(@FieldMap body: Map<String, String>): Observable<ColorResultEntity<Unit>>

    /**
     * 注册App埋点
     */
    @POST("?functionId=registerAppActions")
    @FormUrlEncoded
    fun registerAppActions(@FieldMap body: Map<String, String>): Observable<ColorResultEntity<Unit>>

    /**
     * 更换手机号发送验证码
     */
    @POST("?functionId=updateMediumCodeSend")
    @FormUrlEncoded
    fun updateMediumCodeSend(@FieldMap body: Map<String, String>): Observable<ColorResultEntity<InnerResultEntity>>

    /**
     * 更换手机或邮箱检验旧密码并发送验证码
     */
    @POST("?functionId=updateMediumOldCodeSend")
    @FormUrlEncoded
    fun updateMediumOldCodeSend(@FieldMap body: Map<String, String>): Observable<ColorResultEntity<InnerResultEntity>>

    /**
     * 更换手机号验证验证码
     */
    @POST("?functionId=updateMediumOldCodeVerify")
    @FormUrlEncoded
    fun updateMediumOldCodeVerify(@FieldMap body: Map<String, String>): Observable<ColorResultEntity<Boolean>>

    /**
     * 使用token更换手机号或邮箱
     */
    @POST("?functionId=updateMediumWithToken")
    @FormUrlEncoded
    fun updateMediumWithToken(@FieldMap body: Map<String, String>): Observable<ColorResultEntity<Boolean>>

    /**
     * 个人中心：订单列表
     */
    @POST("?functionId=orderList")
    @FormUrlEncoded
    fun getOrderList(@FieldMap body: Map<String, String>): Observable<ColorResultEntity<OrderWrapper>>

    /**
     * 个人中心：退出登录
     */
    @POST("?functionId=logout")
    @FormUrlEncoded
    fun loginOut(@FieldMap body: Map<String, String>): Observable<ColorResultEntity<Unit>>

    /**
     * 个人中心：注销
     */
    @POST("?functionId=userCancel")
    @FormUrlEncoded
    fun cancelAccount(@FieldMap body: Map<String, String>): Observable<ColorResultEntity<DeleteAccountData>>

    /**
     * 个人中心：查询个人信息
     */
    @POST("?functionId=myInfo")
    @FormUrlEncoded
    fun getPersonalInfo(@FieldMap body: Map<String, String>): Observable<ColorResultEntity<PersonInfoEntity>>

    /**
     * 个人中心：查询个人主页信息
     */
    @POST("?functionId=myMainInfo")
    @FormUrlEncoded
    fun getCenterData(@FieldMap body: Map<String, String>): Observable<ColorResultEntity<CenterEntity>>

    /**
     * 个人中心：修改个人信息
     */
    @POST("?functionId=myInfoUpdate")
    @FormUrlEncoded
    fun updatePersonalInfo(@FieldMap body: Map<String, String>): Observable<ColorResultEntity<Unit>>

    /**
     * 个人中心：修改用户密码
     */
    @POST("?functionId=updatePassword")
    @FormUrlEncoded
    fun updatePassword(@FieldMap body: Map<String, String>): Observable<ColorResultEntity<Boolean>>

    /**
     * 订单详情
     */
    @POST("?functionId=orderInfo")
    @FormUrlEncoded
    fun getOrderInfo(@FieldMap body: Map<String, String>): Observable<ColorResultEntity<OrderEntity>>

    /**
     * 取消订单
     */
    @POST("?functionId=orderCancel")
    @FormUrlEncoded
    fun cancelOrder(@FieldMap body: Map<String, String>): Observable<ColorResultEntity<Unit>>

    /**
     * 封装LBS转邮编接口
     */
    @POST("?functionId=zipCodeByCoords")
    @FormUrlEncoded
    fun getLBSZipCode(@FieldMap body: Map<String, String>): Observable<ColorResultEntity<LBSZipCodeEntity>>

    /**
     * 新版创建订单页信息Plus
     */
    @POST("?functionId=checkout")
    @FormUrlEncoded
    fun getCheckoutInfo(@FieldMap body: Map<String, String>): Observable<ColorResultEntity<CheckoutEntity>>

    /**
     * 新版获取一个商品订单页信息
     */
    @POST("?functionId=oneOrderSettlement")
    @FormUrlEncoded
    fun getOneCheckoutInfo(@FieldMap body: Map<String, String>): Observable<ColorResultEntity<CheckoutEntity>>

    /**
     * 创建订单
     */
    @POST("?functionId=submitOrder")
    @FormUrlEncoded
    fun submitOrder(@FieldMap body: Map<String, String>): Observable<ColorResultEntity<CheckoutSubmitEntity>>

    /**
     * 创建一个商品订单
     */
    @POST("?functionId=oneOrderSubmit")
    @FormUrlEncoded
    fun oneOrderSubmit(@FieldMap body: Map<String, String>): Observable<ColorResultEntity<CheckoutSubmitEntity>>

    /**
     * 个人中心：兑换码
     */
    @POST("?functionId=codeRedeem")
    @FormUrlEncoded
    fun getRedeemCode(@FieldMap body: Map<String, String>): Observable<ColorResultEntity<RedeemCodeInfo>>

    /**
     * 保存承运商收件人信息
     */
    @POST("?functionId=saveReciverInfo")
    @FormUrlEncoded
    fun saveUserInfoForCarrier(@FieldMap body: Map<String, String>): Observable<ColorResultEntity<Boolean>>

    /**
     * 获取待评价订单
     */
    @POST("?functionId=review_getReviewOrder")
    @FormUrlEncoded
    fun getReviewOrder(@FieldMap body: Map<String, String>): Observable<ColorResultEntity<ReviewOrderEntity>>

    /**
     * 提交订单评价
     */
    @POST("?functionId=review_reviewOrder")
    @FormUrlEncoded
    fun sendReviewOrder(@FieldMap body: Map<String, String>): Observable<ColorResultEntity<Boolean>>

    /**
     * 获取商品评论信息
     */
    @POST("?functionId=review_order_prepare")
    @FormUrlEncoded
    fun getReviewPrepareInfo(@FieldMap body: Map<String, String>): Observable<ColorResultEntity<ReviewPrepareEntity>>

    /**
     * 添加商品评论
     */
    @POST("?functionId=review_add_voucher")
    @FormUrlEncoded
    fun addReview(@FieldMap body: Map<String, String>): Observable<ColorResultEntity<List<ReviewAddEntity>>>

    /**
     * 获取商品评论列表
     */
    @POST("?functionId=review_list")
    @FormUrlEncoded
    fun reviewList(@FieldMap body: Map<String, String>): Observable<ColorResultEntity<ReviewWrapper>>

    /**
     * 获取用户常购商品
     */
    @POST("?functionId=userFrequentlySkuList")
    @FormUrlEncoded
    fun getFrequentlySkus(@FieldMap body: Map<String, String>): Observable<ColorResultEntity<RecommendResult>>

    /**
     * 获取迁移弹框接口
     */
    @POST("?functionId=mcaPopupSwitch")
    @FormUrlEncoded
    fun getPopupSwitch(@FieldMap body: Map<String, String>): Observable<ColorResultEntity<MigrationSwitchEntity>>

    /**
     * OAuth换Code接口
     */
    @POST("?functionId=oauthCode")
    @FormUrlEncoded
    fun oauthCode(@FieldMap body: Map<String, String>): Observable<ColorResultEntity<OauthCodeEntity>>

    /**
     * OAuth查询开发者信息接口
     */
    @POST("?functionId=oauthBasicInfo")
    @FormUrlEncoded
    fun oauthBasicInfo(@FieldMap body: Map<String, String>): Observable<ColorResultEntity<OAuthBasicInfoEntity>>

    /**
     * 查询迷你商品详情
     */
    @POST("?functionId=miniSkuDetail")
    @FormUrlEncoded
    fun getMiniSku(@FieldMap body: Map<String, String>): Observable<ColorResultEntity<AggregateSku>>

    /**
     * 获取feedback列表
     */
    @POST("?functionId=feedbackSkuDetailPage")
    @FormUrlEncoded
    fun getProductDetailFeedbackReasons(@FieldMap body: Map<String, String>): Observable<ColorResultEntity<ProductDetailFeedbackReasonWrapper>>

    /**
     * 提交feedback
     */
    @POST("?functionId=feedbackSkuDetailSubmit")
    @FormUrlEncoded
    fun submitProductDetailFeedback(@FieldMap body: Map<String, String>): Observable<ColorResultEntity<Boolean>>

    /**
     * 新增发票抬头
     */
    @POST("?functionId=invoiceAdress_add")
    @FormUrlEncoded
    fun addInvoiceAddress(@FieldMap body: Map<String, String>): Observable<ColorResultEntity<Boolean>>

    /**
     * 更新发票抬头
     */
    @POST("?functionId=invoiceAdress_update")
    @FormUrlEncoded
    fun updateInvoiceAddress(@FieldMap body: Map<String, String>): Observable<ColorResultEntity<Boolean>>

    /**
     * 查询发票抬头
     */
    @POST("?functionId=invoiceAdress_query")
    @FormUrlEncoded
    fun queryInvoiceAddress(@FieldMap body: Map<String, String>): Observable<ColorResultEntity<InvoiceInfoWrapper>>

    /**
     * 获取发票抬头列表
     */
    @POST("?functionId=invoiceList")
    @FormUrlEncoded
    fun getInvoiceList(@FieldMap body: Map<String, String>): Observable<ColorResultEntity<List<InvoiceEntity>>>

    /**
     * 查询好物推荐的商品
     */
    @POST("?functionId=recommend4User")
    @FormUrlEncoded
    fun getRecommend(@FieldMap body: Map<String, String>): Observable<ColorResultEntity<RecommendResult>>

    /**
     * 查询搜索页面下的好物推荐
     */
    @POST("?functionId=recommend4UserSearch")
    @FormUrlEncoded
    fun getSkuRecommend(@FieldMap body: Map<String, String>): Observable<ColorResultEntity<RecommendResult>>

    /**
     * 查询个人页面下的好物推荐
     */
    @POST("?functionId=recommend4Profile")
    @FormUrlEncoded
    fun getProfileRecommend(@FieldMap body: Map<String, String>): Observable<ColorResultEntity<RecommendResult>>

    /**
     * 查询订单详情页下方的好物推荐
     */
    @POST("?functionId=recommend4Order")
    @FormUrlEncoded
    fun getOrderRecommend(@FieldMap body: Map<String, String>): Observable<ColorResultEntity<RecommendResult>>

    /**
     * 查询SKU单品推荐的商品
     */
    @POST("?functionId=recommend4SkuSimilarLanding")
    @FormUrlEncoded
    fun getDetailSimilarProductLanding(@FieldMap body: Map<String, String>): Observable<ColorResultEntity<DetailSimilarProductLandingEntity>>

    /**
     * 获取单品信息
     */
    @POST("?functionId=detailSkuLanding")
    @FormUrlEncoded
    fun getDetailSkuLanding(@FieldMap body: Map<String, String>): Observable<ColorResultEntity<DetailSkuLandingEntity>>

    /**
     * 获取闪购场次信息
     */
    @POST("?functionId=flashSaleSkus")
    @FormUrlEncoded
    fun getAggregateFlashes(@FieldMap body: Map<String, String>): Observable<ColorResultEntity<FlashAggregateWrapper>>

    /**
     * 获取最新闪购信息
     */
    @POST("?functionId=flashSaleLatest")
    @FormUrlEncoded
    fun getLatestFlashes(@FieldMap body: Map<String, String>): Observable<ColorResultEntity<LatestFlashWrapper>>

    /**
     * 申请24小时低价保障预检
     */
    @POST("?functionId=lpgPrepare")
    @FormUrlEncoded
    fun lpgPrepare(@FieldMap body: Map<String, String>): Observable<ColorResultEntity<LowestPriceGuaranteedEntity>>

    /**
     * 提交24小时低价保障申请
     */
    @POST("?functionId=lpgSubmit")
    @FormUrlEncoded
    fun lpgSubmit(@FieldMap body: Map<String, String>): Observable<ColorResultEntity<Boolean>>

    /**
     * 查询24小时低价保障订单申请中的商品
     */
    @POST("?functionId=lpgOrderSkus")
    @FormUrlEncoded
    fun getLpgOrderSkus(@FieldMap body: Map<String, String>): Observable<ColorResultEntity<LowestPriceGuaranteedOrderWrapper>>

    /**
     * 查询活动页配置
     */
    @POST("?functionId=activityPage")
    @FormUrlEncoded
    fun getActivityPage(@FieldMap body: Map<String, String>): Observable<ColorResultEntity<CMSFloorWrapper>>

    /**
     * 查询畅销榜页面
     */
    @POST("?functionId=bestSellerPage")
    @FormUrlEncoded
    fun getBestSellerPage(@FieldMap body: Map<String, String>): Observable<ColorResultEntity<BestSellerPageInfo>>

    /**
     * 查询畅销榜sku页面
     */
    @POST("?functionId=bestSellerSkuPage")
    @FormUrlEncoded
    fun getBestSellerSkuPage(@FieldMap body: Map<String, String>): Observable<ColorResultEntity<BestSellerSkuPageInfo>>

    /**
     * Fetches the detail of one review as ReviewDetail under functionId review_detail. The
     * interface adds no parameters of its own, so which review is chosen depends entirely on the
     * entries in the caller's map. Retrofit writes the entries in the map's iteration order and
     * joins them with '&', so mapOf("a" to "1", "b" to "x&y") becomes the body a=1&b=x%26y. A
     * non-2xx HTTP status reaches the subscriber as an error rather than as a ColorResultEntity.
     * Transport failures and the server's own result therefore arrive on different paths.
     */
    @POST("?functionId=review_detail")
    @FormUrlEncoded
    fun getReviewDetail(@FieldMap body: Map<String, String>): Observable<ColorResultEntity<ReviewDetail>>

    /**
     * Sends a like interaction and returns the server's UserLikeEntity. Nothing here remembers
     * earlier likes. Two subscriptions, or a retry operator on the returned Observable, each send
     * a separate POST, so any guard against repeated taps has to sit with the caller. The returned
     * stream is cold: building it without subscribing sends nothing, and the request goes out only
     * when something subscribes.
     */
    @POST("?functionId=interactUserLike")
    @FormUrlEncoded
    fun likeReview(@FieldMap body: Map<String, String>): Observable<ColorResultEntity<UserLikeEntity>>

    @POST("?functionId=interactReplyAdd")
    @FormUrlEncoded
    fun addUserReply(@FieldMap body: Map<String, String>): Observable<ColorResultEntity<UserReplyEntity>>

    /**
     * Loads replies as a UserReplyWrapper from interactReplyList. Any paging or choice of review
     * travels only as map entries. The interface does not merge pages or cache earlier results, so
     * each emitted value reflects exactly one server response. A caller that shows several pages
     * has to keep and combine them itself.
     */
    @POST("?functionId=interactReplyList")
    @FormUrlEncoded
    fun getUserReplyList(@FieldMap body: Map<String, String>): Observable<ColorResultEntity<UserReplyWrapper>>

    /**
     * Opens the group of after-sale calls. All five use functionIds beginning with mca_gw_afs_ and
     * take the same map-only input. This one returns an AfterSaleListWrapper. Between these
     * methods, the suffix of the functionId string is the only part of the request the interface
     * varies. A typo in that string still compiles and reaches the server as a different or
     * unknown operation.
     */
    @POST("?functionId=mca_gw_afs_list")
    @FormUrlEncoded
    fun getAfterSaleList(@FieldMap body: Map<String, String>): Observable<ColorResultEntity<AfterSaleListWrapper>>

    /**
     * Returns an AfterSalePrepareEntity from mca_gw_afs_prepare. Its name pairs it with applyAfs,
     * but the interface does not link the two: applyAfs can be called without this call ever
     * having run. Any value from the prepare result that the apply request needs has to be copied
     * into applyAfs's map by the caller.
     */
    @POST("?functionId=mca_gw_afs_prepare")
    @FormUrlEncoded
    fun getAfsPrepare(@FieldMap body: Map<String, String>): Observable<ColorResultEntity<AfterSalePrepareEntity>>

    /**
     * Submits an after-sale request to mca_gw_afs_apply and returns an AfterSaleApplyEntity. Each
     * subscription to the returned Observable sends a new POST. Resubscribing after a timeout or
     * error therefore sends the same submission again. Callers that have several observers of one
     * submission can share a single subscription with operators such as share() or cache(), so
     * that only one request goes out.
     */
    @POST("?functionId=mca_gw_afs_apply")
    @FormUrlEncoded
    fun applyAfs(@FieldMap body: Map<String, String>): Observable<ColorResultEntity<AfterSaleApplyEntity>>

    /**
     * Fetches one after-sale record as AfterSaleDetailEntity. It takes the same free-form map as
     * the list call, so the identifier that selects the record is whatever key and value the
     * caller writes. An empty map still produces a valid form body with no fields. How the server
     * answers that case is decided outside this interface.
     */
    @POST("?functionId=mca_gw_afs_detail")
    @FormUrlEncoded
    fun getAfsDetail(@FieldMap body: Map<String, String>): Observable<ColorResultEntity<AfterSaleDetailEntity>>

    /**
     * Cancels an after-sale request and yields ColorResultEntity<Boolean>. The Boolean comes from
     * the parsed reply and is separate from HTTP success. A 2xx reply whose payload is false still
     * arrives through onNext, while network failures and non-2xx statuses arrive through onError.
     * A caller that only handles onError would treat a refused cancellation as done.
     */
    @POST("?functionId=mca_gw_afs_cancel")
    @FormUrlEncoded
    fun cancelAfterSale(@FieldMap body: Map<String, String>): Observable<ColorResultEntity<Boolean>>
}
