/*
 * Builds and hands out the app's HTTP access as one lazily created singleton: four Retrofit
 * instances on three kinds of OkHttp client, each made on first use. getService picks the Retrofit
 * for a service interface and caches the proxy. Public methods build a request body and call a
 * service, then apply the scheduler composer and one result composer (Result, Code, Color or
 * Impact); some also attach a doOnNext consumer. createErrorEntity turns failures into an
 * ErrorEntity with a localized message. A shared subject and flag report a sign-in problem once
 * until the flag is reset.
 */
package com.jd.mca.api

import android.content.ContextWrapper

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.jd.mca.JDApplication
import com.jd.mca.R
import com.jd.mca.address.model.AddressBody
import com.jd.mca.address.model.NationItemEntity
import com.jd.mca.aftersale.model.AfterSaleApplyBody
import com.jd.mca.aftersale.model.AfterSaleApplyEntity
import com.jd.mca.aftersale.model.AfterSaleDetailEntity
import com.jd.mca.aftersale.model.AfterSaleInfoBody
import com.jd.mca.aftersale.model.AfterSaleListBody
import com.jd.mca.aftersale.model.AfterSaleListWrapper
import com.jd.mca.aftersale.model.AfterSalePrepareBody
import com.jd.mca.aftersale.model.AfterSalePrepareEntity
import com.jd.mca.aftersale.model.CancelAfterSaleBody
import com.jd.mca.api.body.AccountExistedBody
import com.jd.mca.api.body.ActivityPrizeBody
import com.jd.mca.api.body.AddCartBody
import com.jd.mca.api.body.AddCartSku
import com.jd.mca.api.body.AddReviewBody
import com.jd.mca.api.body.AddressSearchByPositionParam
import com.jd.mca.api.body.AddressSearchByTextParam
import com.jd.mca.api.body.AddressSearchDetailParam
import com.jd.mca.api.body.AggregatedInfoBody
import com.jd.mca.api.body.AutoSearchBody
import com.jd.mca.api.body.BestSellerSkuBody
import com.jd.mca.api.body.CancelOrderBody
import com.jd.mca.api.body.CarrierServicePointBody
import com.jd.mca.api.body.CartListBody
import com.jd.mca.api.body.CategoryChildrenBody
import com.jd.mca.api.body.CategorySkuBody
import com.jd.mca.api.body.ChannelBody
import com.jd.mca.api.body.CheckGooglePlayReviewBody
import com.jd.mca.api.body.CheckUpdateBody
import com.jd.mca.api.body.CheckoutBody
import com.jd.mca.api.body.ClaimCouponBody
import com.jd.mca.api.body.ColorUploadFileBody
import com.jd.mca.api.body.CommonRecommendBody
import com.jd.mca.api.body.CommonSkuIdBody
import com.jd.mca.api.body.CountryListBody
import com.jd.mca.api.body.CouponBody
import com.jd.mca.api.body.CouponSku
import com.jd.mca.api.body.DealSearchBody
import com.jd.mca.api.body.DeleteCartBody
import com.jd.mca.api.body.ExchangeCouponBody
import com.jd.mca.api.body.FlashBody
import com.jd.mca.api.body.ForgetPwdResetBody
import com.jd.mca.api.body.ForgetPwdVerifyCodeSendBody
import com.jd.mca.api.body.HomeDataBody
import com.jd.mca.api.body.InvoiceAddressBody
import com.jd.mca.api.body.InvoiceListBody
import com.jd.mca.api.body.LbsGetZipCodeBody
import com.jd.mca.api.body.LikeReviewBody
import com.jd.mca.api.body.LpgOrderSkusBody
import com.jd.mca.api.body.LpgSubmitBody
import com.jd.mca.api.body.MessageDetailBody
import com.jd.mca.api.body.MessageReadOneBody
import com.jd.mca.api.body.MiniSkuIdBody
import com.jd.mca.api.body.NotificationSwitchBody
import com.jd.mca.api.body.OAuthBasicInfoBody
import com.jd.mca.api.body.OauthCodeBody
import com.jd.mca.api.body.OrderInfoBody
import com.jd.mca.api.body.OrderListBody
import com.jd.mca.api.body.OrderRecommendBody
import com.jd.mca.api.body.PayBankBody
import com.jd.mca.api.body.PayBillBody
import com.jd.mca.api.body.PayChannelBody
import com.jd.mca.api.body.PayStatusBody
import com.jd.mca.api.body.PersonalInfoBody
import com.jd.mca.api.body.ProductDetailFeedbackBody
import com.jd.mca.api.body.ProductDetailFeedbackSubmitBody
import com.jd.mca.api.body.PromoQualifyParam
import com.jd.mca.api.body.RedeemCodeBody
import com.jd.mca.api.body.RegisterAppActionsBody
import com.jd.mca.api.body.ReviewDetailBody
import com.jd.mca.api.body.ReviewListBody
import com.jd.mca.api.body.ReviewPrepareBody
import com.jd.mca.api.body.SaveUserInfoForCarrierBody
import com.jd.mca.api.body.SearchBody
import com.jd.mca.api.body.SearchDefaultWordBody
import com.jd.mca.api.body.SearchKey
import com.jd.mca.api.body.SelfTakeEntity
import com.jd.mca.api.body.SendOrderReviewBody
import com.jd.mca.api.body.SimilarProductBody
import com.jd.mca.api.body.SkuBatchCouponBody
import com.jd.mca.api.body.SkuItem
import com.jd.mca.api.body.SkuRecommendBody
import com.jd.mca.api.body.StoreBuyDeleteBody
import com.jd.mca.api.body.StoreBuySubmitBody
import com.jd.mca.api.body.StoreBuyUpdateBody
import com.jd.mca.api.body.StoreBuyUpdateItem
import com.jd.mca.api.body.SubmitOrderBody
import com.jd.mca.api.body.SuspendedBody
import com.jd.mca.api.body.TipBody
import com.jd.mca.api.body.TipEntity
import com.jd.mca.api.body.UpdateCartBody
import com.jd.mca.api.body.UpdateMediumCodeSendBody
import com.jd.mca.api.body.UpdateMediumOldCodeVerifyBody
import com.jd.mca.api.body.UpdateMediumWithTokenBody
import com.jd.mca.api.body.UpdatePasswordBody
import com.jd.mca.api.body.UserReplyBody
import com.jd.mca.api.body.UserReplyListBody
import com.jd.mca.api.entity.AccountExistEntity
import com.jd.mca.api.entity.AddressAddOrUpdateParam
import com.jd.mca.api.entity.AddressSearchData
import com.jd.mca.api.entity.AggregateSku
import com.jd.mca.api.entity.AggregatedInfo
import com.jd.mca.api.entity.AppInfoEntity
import com.jd.mca.api.entity.BaseResultEntity
import com.jd.mca.api.entity.BestSellerPageInfo
import com.jd.mca.api.entity.BestSellerSkuPageInfo
import com.jd.mca.api.entity.CarrierServicePointInfo
import com.jd.mca.api.entity.CartCountEntity
import com.jd.mca.api.entity.CartEntity
import com.jd.mca.api.entity.CategoryEntity
import com.jd.mca.api.entity.CategoryskuWrapper
import com.jd.mca.api.entity.CenterEntity
import com.jd.mca.api.entity.CheckGooglePlayReviewEntity
import com.jd.mca.api.entity.CheckoutEntity
import com.jd.mca.api.entity.CheckoutSubmitEntity
import com.jd.mca.api.entity.CodeResultEntity
import com.jd.mca.api.entity.ColorResultEntity
import com.jd.mca.api.entity.ColorUploadEntity
import com.jd.mca.api.entity.CouponContentWrapper
import com.jd.mca.api.entity.CouponEntity
import com.jd.mca.api.entity.CouponListWrapper
import com.jd.mca.api.entity.CustomerServiceFAQEntity
import com.jd.mca.api.entity.DealSearchAggregateEntity
import com.jd.mca.api.entity.DeleteAccountData
import com.jd.mca.api.entity.DeliveryAddressEntity
import com.jd.mca.api.entity.DetailSimilarProductLandingEntity
import com.jd.mca.api.entity.DetailSkuLandingEntity
import com.jd.mca.api.entity.ErrorEntity
import com.jd.mca.api.entity.FlashAggregateWrapper
import com.jd.mca.api.entity.InnerResultEntity
import com.jd.mca.api.entity.InvoiceEntity
import com.jd.mca.api.entity.InvoiceInfoWrapper
import com.jd.mca.api.entity.JdPayType
import com.jd.mca.api.entity.JoybuyAuthEntity
import com.jd.mca.api.entity.LBSZipCodeEntity
import com.jd.mca.api.entity.LatestFlashWrapper
import com.jd.mca.api.entity.LbsEntity
import com.jd.mca.api.entity.LowestPriceGuaranteedEntity
import com.jd.mca.api.entity.LowestPriceGuaranteedOrderEntity
import com.jd.mca.api.entity.LowestPriceGuaranteedOrderWrapper
import com.jd.mca.api.entity.MessageCountEntity
import com.jd.mca.api.entity.MessageDetailWrapper
import com.jd.mca.api.entity.MigrationSwitchEntity
import com.jd.mca.api.entity.NotificationSettingEntity
import com.jd.mca.api.entity.OAuthBasicInfoEntity
import com.jd.mca.api.entity.OauthCodeEntity
import com.jd.mca.api.entity.OrderEntity
import com.jd.mca.api.entity.OrderWrapper
import com.jd.mca.api.entity.PayBankWrapper
import com.jd.mca.api.entity.PayBillEntity
import com.jd.mca.api.entity.PayChannelEntity
import com.jd.mca.api.entity.PayStatusEntity
import com.jd.mca.api.entity.PersonInfoEntity
import com.jd.mca.api.entity.ProductDetailFeedbackReasonEntity
import com.jd.mca.api.entity.ProductDetailFeedbackReasonWrapper
import com.jd.mca.api.entity.PromoQualifyEntity
import com.jd.mca.api.entity.RecommendResult
import com.jd.mca.api.entity.RedeemCodeInfo
import com.jd.mca.api.entity.RegistrationStopEntity
import com.jd.mca.api.entity.ResultEntity
import com.jd.mca.api.entity.ReviewAddEntity
import com.jd.mca.api.entity.ReviewDetail
import com.jd.mca.api.entity.ReviewOrderEntity
import com.jd.mca.api.entity.ReviewPrepareEntity
import com.jd.mca.api.entity.ReviewWrapper
import com.jd.mca.api.entity.SearchAggregateEntity
import com.jd.mca.api.entity.SearchDefaultWordWrapper
import com.jd.mca.api.entity.SearchSuggestWrapper
import com.jd.mca.api.entity.StoreBuyCartEntity
import com.jd.mca.api.entity.StoreBuyPriceEntity
import com.jd.mca.api.entity.StoreBuySubmitEntity
import com.jd.mca.api.entity.SuspendedEntity
import com.jd.mca.api.entity.UpdateEntity
import com.jd.mca.api.entity.UserLikeEntity
import com.jd.mca.api.entity.UserReplyEntity
import com.jd.mca.api.entity.UserReplyWrapper
import com.jd.mca.api.intercepter.ColorInterceptor
import com.jd.mca.api.intercepter.HeaderInterceptor
import com.jd.mca.api.intercepter.ImpactInterceptor
import com.jd.mca.api.log.HttpLogInterceptor
import com.jd.mca.components.channel.ChannelEntity
import com.jd.mca.components.cms.ActivitySkuBody
import com.jd.mca.components.cms.CMSFloorWrapper
import com.jd.mca.components.cms.DealsFloorWrapper
import com.jd.mca.components.cms.HomeDataEntity
import com.jd.mca.components.coupon.HomeCouponBody
import com.jd.mca.components.coupon.HomeCouponEntity
import com.jd.mca.impact.ImpactConversionService
import com.jd.mca.impact.ImpactTrackService
import com.jd.mca.settlement.model.GetPagePickupSiteBody
import com.jd.mca.settlement.model.ISettlementService
import com.jd.mca.settlement.model.LocationBody
import com.jd.mca.settlement.model.PagePickupStationEntity
import com.jd.mca.settlement.model.PickupCalendarBody
import com.jd.mca.settlement.model.PickupInfoBody
import com.jd.mca.settlement.model.PickupInfoEntity
import com.jd.mca.settlement.model.PickupOriginEntity
import com.jd.mca.settlement.model.PickupPromiseEntity
import com.jd.mca.settlement.model.PickupStationFilterEntity
import com.jd.mca.util.ActivityManagerUtil
import com.jd.mca.util.ColorUtil
import com.jd.mca.util.RxUtil
import com.jd.mca.util.analytics.BugReport
import com.jd.mca.util.analytics.ConstructorUtil
import com.jd.mca.util.analytics.HttpReportInterceptor
import com.jd.mca.util.analytics.coreapi.ColorApiMonitorInterceptor
import com.jd.mca.util.analytics.coreapi.CoreApiEventListenerFactory
import com.jd.mca.util.analytics.coreapi.CoreApiInterceptor

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableTransformer
import io.reactivex.rxjava3.subjects.PublishSubject

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.security.KeyStore
import java.security.SecureRandom
import java.util.UUID
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.ResponseBody

import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * API工厂类
 */

class ApiFactory private constructor() {

    /**
     * Holds process-wide configuration. The timeout and the endpoint roots are computed once, when
     * the companion is first touched. The mca.backend system property must therefore be set before
     * any of these values, or the factory itself, is first read; changing it afterwards has no
     * effect.
     */
    companion object {
        /**
         * Used as milliseconds for the connect, read and write timeouts of all three OkHttp
         * clients below, so each phase may take up to 15 seconds. A timeout thrown then gets the
         * common_api_timeout text in createErrorEntity.
         */
        const val HTTP_TIMEOUT: Long = 15000                                          // okhhtp全局连接超时时间

        const val GOOGLE_SERVICE_UN_AVAILABLE = 8888                                    // 检测到当前设备谷歌服务不可用
        /** 后端地址（系统属性 mca.backend，如 http://127.0.0.1:8080），未设置时用下列线上地址 */
        private val BACKEND: String? = System.getProperty("mca.backend")?.trimEnd('/')
        /**
         * With BACKEND set, the API root is BACKEND plus "api/". For example, the property value
         * "x/" is trimmed to "x" and yields "x/api/". The appended path keeps the trailing slash
         * that Retrofit requires of a base URL.
         */
        val BASE_URL = BACKEND?.let { "$it/api/" } ?: "https://gw-api.shopapp.example/api/"             // 后台API接口
        /**
         * Same pattern for the conversion root. With BACKEND set, both impact roots move to paths
         * under that one backend, so a single property redirects every Retrofit instance at once.
         */
        val IMPACT_CONVERSION_API_URL = BACKEND?.let { "$it/impact/conversion/" } ?: "https://api.impact.com/Advertisers/"      // impact 转开单
        /**
         * Root for impactTrackRetrofit; the conversion root above feeds impactConversionsRetrofit.
         * Both instances use clients built by getImpactClient.
         */
        val IMPACT_TRACK_API_URL = BACKEND?.let { "$it/impact/track/" } ?: "https://trkapi.impact.com/"          // impact 跳转
        /**
         * Holds exactly one entry, BASE_URL, and is read by the verifier from getHostnameVerifier.
         * A host that equals no entry falls through to the platform's default verifier.
         */
        val VERIFY_HOST_NAME_ARRAY = arrayOf(BASE_URL)

        /**
         * Kotlin's lazy is synchronized by default, so concurrent first reads still construct a
         * single ApiFactory. Renaming the getter to instance avoids a JVM signature clash with the
         * explicit getInstance() below.
         */
        @get:JvmName("instance")
        val instance: ApiFactory by lazy { ApiFactory() }

        @JvmStatic
        fun getInstance(): ApiFactory = instance

        /**
         * Root for colorRetrofit: BACKEND plus "color/" when the property is set, otherwise the
         * fixed host. Like the other roots, it is fixed when the companion initializes.
         */
        val BASE_URL_COLOR = BACKEND?.let { "$it/color/" } ?: "https://api.shopapp.example/"
    }

    /** 登录信息过期code */
    internal val accountSignInExpiredCode = 10000
    internal val accountSignInInvalidCode = -1000
    /**
     * Any code can push a message here with onNext. A PublishSubject delivers only to observers
     * subscribed at that moment and replays nothing to later subscribers.
     */
    val accountSignInProblemSubject: PublishSubject<String> = PublishSubject.create()
    /**
     * Lets a sign-in problem through only while isHandleSignInProblem is false, and raises the
     * flag as the first one passes. Later emissions are dropped until some caller resets the flag
     * to false; nothing here resets it. The flag is shared, so with two subscribers only the first
     * one reached by an emission receives it.
     */
    fun onAccountSignInExpired(): Observable<String> {
        return accountSignInProblemSubject
                .filter { !isHandleSignInProblem }
                .map {
                    // The gate closes because the flag is set inside map, after filter, before the
                    // value reaches the subscriber. A run of failing requests therefore yields one
                    // event.
                    isHandleSignInProblem = true
                    it
                }
    }

    /** 是否已经处理登录问题，防止频繁接口导致多次登录 */
    var isHandleSignInProblem = false

    /** 服务实例化缓存，确保被引用实例始终存在 */
    private val serviceApiCaches = mutableMapOf<String, Any?>()

    /**
     * 获取Retrofit实例
     * @return Retrofit
     */
    private val retrofitInstance by lazy {
        // Built on the first getService call for any class not routed to the impact or Color
        // instances, including ApiService through mApiService. The lenient Gson parses slightly
        // malformed JSON. The adapter from create() runs each call synchronously on the thread
        // that subscribes.
        Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(getClient())
                .addConverterFactory(GsonConverterFactory.create(GsonBuilder().setLenient().create()))
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .build()
    }

    /**
     * 获取 impact 服务 Retrofit实例
     */
    private val impactTrackRetrofit by lazy {
        // Each impact Retrofit calls getImpactClient separately. The track and conversion
        // instances therefore get two distinct OkHttpClient objects with identical settings rather
        // than sharing one.
        Retrofit.Builder()
                .baseUrl(IMPACT_TRACK_API_URL)
                .client(getImpactClient())
                .addConverterFactory(GsonConverterFactory.create(GsonBuilder().setLenient().create()))
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .build()
    }

    /**
     * 获取Color服务 Retrofit实例
     */
    private val colorRetrofit by lazy {
        // Every ColorService proxy comes from this instance. All methods that go through
        // ColorUtil.makeColorParams therefore share the client from getColorClient and its
        // ColorInterceptor, not HeaderInterceptor.
        Retrofit.Builder()
                .baseUrl(BASE_URL_COLOR)
                .client(getColorClient())
                .addConverterFactory(GsonConverterFactory.create(GsonBuilder().setLenient().create()))
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .build()
    }

    /**
     * 获取impact转开单服务 Retrofit实例
     */
    private val impactConversionsRetrofit by lazy {
        // Created only when getService is first asked for ImpactConversionService. Until then
        // neither this instance nor its client exists.
        Retrofit.Builder()
                .baseUrl(IMPACT_CONVERSION_API_URL)
                .client(getImpactClient())
                .addConverterFactory(GsonConverterFactory.create(GsonBuilder().setLenient().create()))
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .build()
    }

    /** 后台API服务 */
    private val mApiService by lazy {
        // Lazy, so the main Retrofit and its client are built on the first call that needs
        // ApiService. Because it goes through getService, the proxy also lands in serviceApiCaches
        // under ApiService's class name.
        getService(ApiService::class.java)
    }

    /**
     * 获取okhttp客户端
     * @return OkHttpClient
     */
    private fun getClient(): OkHttpClient {
        // Allows HTTP/1.1 only, attaches CoreApiEventListenerFactory and installs the custom
        // hostname verifier. OkHttp runs application interceptors in the order added: changes
        // HeaderInterceptor makes to the request are already seen by HttpLogInterceptor,
        // HttpReportInterceptor and CoreApiInterceptor. Responses pass back through them in
        // reverse order.
        return OkHttpClient.Builder()
                .sslSocketFactory(getSSLSocketFactory(), getTrustManager()[0] as X509TrustManager)
                .hostnameVerifier(getHostnameVerifier())
                .protocols(listOf(Protocol.HTTP_1_1))
                .eventListenerFactory(CoreApiEventListenerFactory())
                .connectTimeout(HTTP_TIMEOUT, TimeUnit.MILLISECONDS)
                .readTimeout(HTTP_TIMEOUT, TimeUnit.MILLISECONDS)
                .writeTimeout(HTTP_TIMEOUT, TimeUnit.MILLISECONDS)
                .addInterceptor(HeaderInterceptor())                    // 自定义头部数据拦截器
                .addInterceptor(HttpLogInterceptor())
                .addInterceptor(HttpReportInterceptor())
                .addInterceptor(CoreApiInterceptor())         // 核心耗时接口数据拦截器
                .build()
    }

    /**
     * 获取okhttp客户端 color服务独立客户端
     * @return OkHttpClient
     */
    private fun getColorClient(): OkHttpClient {
        // Differs from getClient in two interceptors: ColorInterceptor replaces HeaderInterceptor
        // and ColorApiMonitorInterceptor replaces CoreApiInterceptor. No hostname verifier or
        // event listener factory is set, so OkHttp's defaults apply to both.
        return OkHttpClient.Builder()
                .sslSocketFactory(getSSLSocketFactory(), getTrustManager()[0] as X509TrustManager)
                .protocols(listOf(Protocol.HTTP_1_1))
                .connectTimeout(HTTP_TIMEOUT, TimeUnit.MILLISECONDS)
                .readTimeout(HTTP_TIMEOUT, TimeUnit.MILLISECONDS)
                .writeTimeout(HTTP_TIMEOUT, TimeUnit.MILLISECONDS)
                .addInterceptor(ColorInterceptor())                     // 自定义头部数据拦截器
                .addInterceptor(HttpLogInterceptor())
                .addInterceptor(HttpReportInterceptor())
                .addInterceptor(ColorApiMonitorInterceptor())           // 核心接口监控拦截器
                .build()
    }

    /**
     * 获取okhttp客户端 impact服务独立客户端
     * @return OkHttpClient
     */
    private fun getImpactClient(): OkHttpClient {
        // The smallest of the three clients: ImpactInterceptor first, then logging and reporting.
        // It has no monitoring interceptor, no event listener and no custom hostname verifier.
        return OkHttpClient.Builder()
                .sslSocketFactory(getSSLSocketFactory(), getTrustManager()[0] as X509TrustManager)
                .protocols(listOf(Protocol.HTTP_1_1))
                .connectTimeout(HTTP_TIMEOUT, TimeUnit.MILLISECONDS)
                .readTimeout(HTTP_TIMEOUT, TimeUnit.MILLISECONDS)
                .writeTimeout(HTTP_TIMEOUT, TimeUnit.MILLISECONDS)
                .addInterceptor(ImpactInterceptor())                    // 自定义头部数据拦截器
                .addInterceptor(HttpLogInterceptor())
                .addInterceptor(HttpReportInterceptor())
                .build()
    }

    /**
     * 获取证书创建类
     */
    private fun getSSLSocketFactory(): SSLSocketFactory {
        // Initialized with the default trust managers from getTrustManager and no key managers, so
        // no client certificate is offered. A fresh SSLContext is built on every call, so each
        // client gets its own.
        val sslContext = SSLContext.getInstance("SSL")
        sslContext.init(null, getTrustManager(), SecureRandom())
        return sslContext.socketFactory
    }

    /**
     * A null KeyStore makes TrustManagerFactory use the system default trust store. Callers cast
     * element zero to X509TrustManager, which requires the default factory to return that type
     * first. Each client build calls this twice, once here through getSSLSocketFactory and once
     * directly, producing two equivalent arrays.
     */
    private fun getTrustManager(): Array<TrustManager> {
        val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        trustManagerFactory.init(null as KeyStore?)
        return trustManagerFactory.trustManagers
    }

    /**
     * RxJava的结果转换器
     * @return ObservableTransformer<T, ResultEntity<T>>
     */

    private fun <T> getResultComposer(): ObservableTransformer<T, ResultEntity<T>> {
        // ResultMapper first wraps each raw payload. onErrorReturn then turns any upstream error
        // into a normal item built by ResultErrorReturn, whether it came from the HTTP call or
        // from the mapper, so subscribers get onNext instead of onError. Because onErrorReturn
        // sits before switchMap, it does not convert an error raised inside ResultSwitchMap's
        // inner stream.
        return ObservableTransformer {
            it
                    .map(ResultMapper)
                    .onErrorReturn(ResultErrorReturn(this))
                    .switchMap(ResultSwitchMap(this))
        }
    }

    /**
     * Color服务结果转换器
     */

    private fun <T> getColorResultComposer(): ObservableTransformer<ColorResultEntity<T>, ColorResultEntity<T>> {
        // Has no mapping step, because ColorService already returns ColorResultEntity. Errors
        // become an item through the ColorResultErrorFallback object, which, unlike the other
        // handlers, is not given this factory. ColorResultSwitchMap then receives every item,
        // normal or fallback.
        return ObservableTransformer {
            it
                    .onErrorReturn(ColorResultErrorFallback)
                    .switchMap(ColorResultSwitchMap(this))
        }
    }

    /**
     * impact服务结果转换器
     */

    fun <T> getImpactResultComposer(): ObservableTransformer<T, ResultEntity<T>> {
        // Public, so code outside this class can apply it to ImpactTrackService or
        // ImpactConversionService calls. It follows the same map, error, switchMap order as
        // getResultComposer, but ImpactResultSwitchMap is a shared object rather than a new
        // instance per composer. Unlike resultComposer, it adds no scheduler step.
        return ObservableTransformer {
            it
                    .map(ImpactResultMapper)
                    .onErrorReturn(ImpactResultErrorReturn(this))
                    .switchMap(ImpactResultSwitchMap)
        }
    }

    /**
     * RxJava的Code码结果转换器
     * @return ObservableTransformer<CodeResultEntity<T>, CodeResultEntity<T>>
     */
    fun <T> getCodeResultComposer(): ObservableTransformer<CodeResultEntity<T>, CodeResultEntity<T>> {
        // Used where a service already returns CodeResultEntity, such as the pickup, payment
        // channel and settlement calls. As in getResultComposer, errors are converted before
        // switchMap, so errors from the switch map's inner stream are not converted.
        return ObservableTransformer {
            it
                    .onErrorReturn(CodeResultErrorReturn(this))
                    .switchMap(CodeResultSwitchMap(this))
        }
    }

    /**
     * RxJava的结果转换器
     * @return ObservableTransformer<ResponseBody, ResultEntity<ResponseBody>>
     */
    private fun getBaseResultComposer(): ObservableTransformer<ResponseBody, ResultEntity<ResponseBody>> {
        // Fixes T to ResponseBody, so endpoints that return a raw body get the same mapping, error
        // conversion and switch map as typed ones.
        return getResultComposer()
    }

    /**
     * 创建错误实体信息
     * @param error Throwable
     * @return ErrorEntity
     */
    internal fun createErrorEntity(error: Throwable): ErrorEntity {
        // Every path returns a non-null ErrorEntity: a branch that cannot build one yields null,
        // and the elvis at the end substitutes the generic common_api_error text. For example, an
        // HTTP 500 whose body is an HTML page does not start with "{" and ends with the generic
        // text, while a SocketTimeoutException ends with common_api_timeout.
        return try {
            when (error) {
                is HttpException -> {
                    // 错误内容只能读取一次
                    val errorJson = error.response()?.errorBody()?.string()
                    // Parsing is tried only on a non-blank body whose first character is "{". A
                    // body with leading whitespace, or a JSON array, skips parsing and gets the
                    // generic message.
                    if (!errorJson.isNullOrBlank() && errorJson.startsWith("{")) {
                        // If a body starts like JSON but fails to parse, Gson throws. The catch
                        // below reports the error, and the result is again the generic message.
                        Gson().fromJson(errorJson, ErrorEntity::class.java)
                    } else {
                        null
                    }
                }
                is TimeoutException, is SocketTimeoutException -> {
                    // Strings come from the current activity when there is one, otherwise from the
                    // application, so the text follows that context's resources and locale.
                    ErrorEntity((ActivityManagerUtil.getCurrentActivity()
                            ?: JDApplication.instance).getString(R.string.common_api_timeout))
                }
                is ConnectException -> {
                    // A ConnectException gets the network-tips text rather than the timeout text.
                    ErrorEntity((ActivityManagerUtil.getCurrentActivity()
                        ?: JDApplication.instance).getString(R.string.error_network_tips_new))
                }
                else -> {
                    // Any other throwable type gets no specific message here and falls through to
                    // the generic text.
                    null
                }
            }
        } catch (error: Throwable) {
            // Failures while building the entity are printed and reported to BugReport with this
            // function's name, then swallowed, so the caller still receives an entity.
            error.printStackTrace()
            BugReport.trycatchError(error, "ApiFactory", mutableMapOf("function" to "createErrorEntity(error: Throwable)"))
            // Returning null from the catch routes it to the same generic fallback as the
            // unmatched branches.
            null
        } ?: ErrorEntity((ActivityManagerUtil.getCurrentActivity()
                ?: JDApplication.instance).getString(R.string.common_api_error))
    }


    /** 获取弹窗配置（color) */
    fun getPopupSwitch(): Observable<ColorResultEntity<MigrationSwitchEntity>> {
        // Sends no data, only the function name mcaPopupSwitch. PopupSwitchConsumer is attached
        // after the Color composer, so it sees whatever ColorResultSwitchMap emits, before the
        // subscriber does.
        return getService(ColorService::class.java)
                .getPopupSwitch(ColorUtil.makeColorParams(data = null, functionName = "mcaPopupSwitch"))
                .compose(RxUtil.getSchedulerComposer())
                .compose(getColorResultComposer())
                .doOnNext(PopupSwitchConsumer)
    }

    /** 注册停止开关 */
    fun registrationStop(): Observable<ColorResultEntity<RegistrationStopEntity>> {
        // Same Color pattern with no payload. No side-effect consumer touches the
        // RegistrationStopEntity result before the subscriber gets it.
        return getService(ColorService::class.java)
                .registrationStop(ColorUtil.makeColorParams(data = null, functionName = "registrationStop"))
                .compose(RxUtil.getSchedulerComposer())
                .compose(getColorResultComposer())
    }

    /** 获取joy 凭证 */
    fun getJoybuyCredentials(): Observable<ColorResultEntity<JoybuyAuthEntity>> {
        // Requests credentials with a null payload. No consumer stores the result here, so keeping
        // it is up to the subscriber.
        return getService(ColorService::class.java)
                .getJoybuyCredentials(ColorUtil.makeColorParams(data = null, functionName = "joybuyCredentials"))
                .compose(RxUtil.getSchedulerComposer())
                .compose(getColorResultComposer())
    }

    /** 获取app_name等相关配置信息(color) */
    fun getAppInfo(): Observable<ColorResultEntity<AppInfoEntity>> {
        // As in getPopupSwitch, AppInfoConsumer runs on each emitted item after the Color composer
        // and before the subscriber. Its side effects happen even if the subscriber ignores the
        // value.
        return getService(ColorService::class.java)
                .getAppInfo(ColorUtil.makeColorParams(data = null, functionName = "appInfo"))
                .compose(RxUtil.getSchedulerComposer())
                .compose(getColorResultComposer())
                .doOnNext(AppInfoConsumer)
    }
    /** app需要登录行为开关注册(color) */
    fun loginApp(): Observable<ColorResultEntity<Unit>> {
        // Carries only the function name loginAppActions. The Unit type means callers act on the
        // wrapper's status, not on a payload.
        return getService(ColorService::class.java)
                .loginApp(ColorUtil.makeColorParams(data = null, functionName = "loginAppActions"))
                .compose(RxUtil.getSchedulerComposer())
                .compose(getColorResultComposer())
    }

    /** app退出登录行为开关注册(color) */
    fun logoutApp(): Observable<ColorResultEntity<Unit>> {
        // The service method is loginOut, but the string passed as functionName is logout. The two
        // are independent, so renaming one does not change the other.
        return getService(ColorService::class.java)
                .loginOut(ColorUtil.makeColorParams(data = null, functionName = "logout"))
                .compose(RxUtil.getSchedulerComposer())
                .compose(getColorResultComposer())
    }

    /** 获取历史搜索推荐(color) */
    fun getSkuRecommend(page: Int, keywords: String, skuIds: List<Long>): Observable<ColorResultEntity<RecommendResult>> {
        // Bundles the page, the keywords and the given sku ids with ConstructorUtil's clientId and
        // sessionId. These are read at call time, so each request carries their current values.
        return getService(ColorService::class.java)
                .getSkuRecommend(ColorUtil.makeColorParams(data = SkuRecommendBody(page, keywords, skuIds, ConstructorUtil.clientId, ConstructorUtil.sessionId), functionName = "recommend4UserSearch"))
                .compose(RxUtil.getSchedulerComposer())
                .compose(getColorResultComposer())
    }

    /** 手机号、邮箱是否存在校验(color) */
    fun accountExist(account: String, mobileCountryCode: String): Observable<ColorResultEntity<AccountExistEntity>> {
        // Builds AccountExistedBody positionally from account and mobileCountryCode. Both are
        // Strings, so swapping them would still compile.
        return getService(ColorService::class.java)
                .accountExist(ColorUtil.makeColorParams(data = AccountExistedBody(account, mobileCountryCode), functionName = "accountExist"))
                .compose(RxUtil.getSchedulerComposer())
                .compose(getColorResultComposer())
    }

    /** 忘记密码-验证码发送(color) */
    fun forgetPwdVerifyCodeSend(account: String, mobileCountryCode: String): Observable<ColorResultEntity<Boolean>> {
        // The account string is sent as medium, and mobileCountryCode is sent by name. The answer
        // is a plain Boolean inside ColorResultEntity.
        return getService(ColorService::class.java)
                .forgetPwdVerifyCodeSend(ColorUtil.makeColorParams(data = ForgetPwdVerifyCodeSendBody(medium = account, mobileCountryCode = mobileCountryCode), functionName = "forgetPwdVerifyCodeSend"))
                .compose(RxUtil.getSchedulerComposer())
                .compose(getColorResultComposer())
    }

    /** 重设密码(color) */
    fun forgetPwdReset(account: String, code: String, password: String, mobileCountryCode: String): Observable<ColorResultEntity<Boolean>> {
        // Maps account to medium and password to newPwd, and sends them together with the code in
        // one request. All four values are non-null Strings.
        return getService(ColorService::class.java)
                .forgetPwdReset(ColorUtil.makeColorParams(data = ForgetPwdResetBody(medium = account, code = code, newPwd = password, mobileCountryCode = mobileCountryCode), functionName = "forgetPwdReset"))
                .compose(RxUtil.getSchedulerComposer())
                .compose(getColorResultComposer())
    }

    /** 登录密码修改(color) */
    fun updatePassword(oldPwd: String, newPwd: String): Observable<ColorResultEntity<Boolean>> {
        // Sends the old and new passwords by name, so the order of the body's constructor
        // parameters does not matter here.
        return getService(ColorService::class.java)
                .updatePassword(ColorUtil.makeColorParams(data = UpdatePasswordBody(oldPwd = oldPwd, newPwd = newPwd), functionName = "updatePassword"))
                .compose(RxUtil.getSchedulerComposer())
                .compose(getColorResultComposer())
    }

    /** 原账号信息验证 */
    fun updateMediumOldCodeVerify(account: String, code: String): Observable<ColorResultEntity<Boolean>> {
        // Sends the current medium and its code without a country code, unlike
        // updateMediumCodeSend.
        return getService(ColorService::class.java)
                .updateMediumOldCodeVerify(ColorUtil.makeColorParams(data = UpdateMediumOldCodeVerifyBody(medium = account, code = code), functionName = "updateMediumOldCodeVerify"))
                .compose(RxUtil.getSchedulerComposer())
                .compose(getColorResultComposer())
    }

    /** 新账号信息验证码 */
    fun updateMediumCodeSend(medium: String, mobileCountryCode: String? = null): Observable<ColorResultEntity<InnerResultEntity>> {
        // mobileCountryCode defaults to null. The InnerResultEntity result is the same type that
        // updateMediumWithToken rebuilds from its token and timestamp arguments.
        return getService(ColorService::class.java)
                .updateMediumCodeSend(ColorUtil.makeColorParams(data = UpdateMediumCodeSendBody(medium = medium, mobileCountryCode = mobileCountryCode), functionName = "updateMediumCodeSend"))
                .compose(RxUtil.getSchedulerComposer())
                .compose(getColorResultComposer())
    }

    /** 发送原账号信息验证码 */
    fun updateMediumOldCodeSend(medium: String): Observable<ColorResultEntity<InnerResultEntity>> {
        // Reuses UpdateMediumCodeSendBody with mobileCountryCode fixed to null. Only the
        // functionName, updateMediumOldCodeSend, separates it from updateMediumCodeSend.
        return getService(ColorService::class.java)
                .updateMediumOldCodeSend(ColorUtil.makeColorParams(data = UpdateMediumCodeSendBody(medium = medium, mobileCountryCode = null), functionName = "updateMediumOldCodeSend"))
                .compose(RxUtil.getSchedulerComposer())
                .compose(getColorResultComposer())
    }

    /** 更换账号信息 */
    fun updateMediumWithToken(newMedium: String, code: String, token: String, timestamp: Long, countryCode: String?): Observable<ColorResultEntity<Boolean>> {
        // Rebuilds an InnerResultEntity from token and timestamp and nests it in the body. The
        // first three body arguments are positional (countryCode, code, newMedium), so their order
        // must match UpdateMediumWithTokenBody's constructor.
        return getService(ColorService::class.java)
                .updateMediumWithToken(ColorUtil.makeColorParams(data = UpdateMediumWithTokenBody(countryCode, code, newMedium, InnerResultEntity(token, timestamp)), functionName = "updateMediumWithToken"))
                .compose(RxUtil.getSchedulerComposer())
                .compose(getColorResultComposer())
    }

    /** 搜索商品列表 */
    fun getCategorySkus(firstId: Long? = null, // 一级类目ID（可选）
                        secondId: Long? = null, // 二级类目ID（可选）
                        catId: Long, // 三级类目ID（必填）
                        page: Int, // 页码
                        sortType: String? = null, // 排序（可选）
    ): Observable<ResultEntity<CategoryskuWrapper>> {
        // Goes to the main ApiService rather than Color and uses getResultComposer, so the result
        // is a ResultEntity. Only catId and page are required; unset levels and sortType are sent
        // as null. The ConstructorUtil ids are read fresh on each call.
        return mApiService.getCategorySkus(body = CategorySkuBody(page = page, categoryId = catId, firstCategoryId = firstId, secondCategoryId = secondId, sortType = sortType, constructorioIDSessionId = ConstructorUtil.sessionId, constructorioIDClientId = ConstructorUtil.clientId))
                .compose(RxUtil.getSchedulerComposer())
                .compose(getResultComposer())
    }

    /** 获取分类一级列表 */
    fun getCategoryFirstList(): Observable<ResultEntity<List<CategoryEntity>>> {
        // Takes no arguments and returns ResultEntity<List<CategoryEntity>>, the same type
        // getCategoryChildren returns for the next level.
        return mApiService.getCategoryFirstList()
                .compose(RxUtil.getSchedulerComposer())
                .compose(getResultComposer())
    }

    /** 获取子分类列表 */
    fun getCategoryChildren(
            categoryFirstId: Long,
    ): Observable<ResultEntity<List<CategoryEntity>>> {
        // The given id is sent under the name firstCategoryId.
        return mApiService.getCategoryChildren(body = CategoryChildrenBody(firstCategoryId = categoryFirstId))
                .compose(RxUtil.getSchedulerComposer())
                .compose(getResultComposer())
    }

    /** 应用登录注册 行为ID */
    fun registerAppActions(body: RegisterAppActionsBody): Observable<ColorResultEntity<Unit>> {
        // Forwards the caller's RegisterAppActionsBody unchanged as the Color data.
        return getService(ColorService::class.java)
                .registerAppActions(ColorUtil.makeColorParams(data = body, functionName = "registerAppActions"))
                .compose(RxUtil.getSchedulerComposer())
                .compose(getColorResultComposer())
    }

    /** 获取首页数据 */
    fun getHomeData(pageId: String? = null): Observable<ColorResultEntity<HomeDataEntity>> {
        // pageId defaults to null and is wrapped in HomeDataBody, so the one function name
        // homePage serves both the null case and a given pageId.
        return getService(ColorService::class.java)
                .getHomeData(ColorUtil.makeColorParams(data = HomeDataBody(pageId), functionName = "homePage"))
                .compose(RxUtil.getSchedulerComposer())
                .compose(getColorResultComposer())
    }


    /**
     * Starts true and is switched to false by getAggregateSku when a response has null data.
     * Nothing in this class sets it back to true.
     */
    private var isPdColor = true
    /** 获取商品详情信息 */
    fun getAggregateSku(skuId: Long): Observable<ColorResultEntity<AggregateSku>> {
        // CommonSkuIdBody gets the sku id positionally and both ConstructorUtil ids by name. The
        // doOnNext after the composer clears isPdColor for any emitted result with null data.
        return getService(ColorService::class.java)
                .getAggregateSku(ColorUtil.makeColorParams(data = CommonSkuIdBody(skuId, ConstructorioID_client_id = ConstructorUtil.clientId, ConstructorioID_session_id = ConstructorUtil.sessionId), functionName = "aggregateSku"))
                .compose(RxUtil.getSchedulerComposer())
                .compose(getColorResultComposer())
                .doOnNext {
                    // Only a null data field flips the flag; a non-null result leaves it as it is.
                    if (it.data == null) {
                        isPdColor = false
                    }
                }
    }



    /** 获取商品推荐列表 */
    fun getCommonRecommend(page: Int, rid: String? = null, pvSid: String? = null): Observable<ColorResultEntity<RecommendResult>> {
        // rid and pvSid default to null and go into CommonRecommendBody positionally with the page
        // and the ConstructorUtil ids. getProfileRecommend and getCartRecommend build the same
        // body under other function names.
        return getService(ColorService::class.java)
            .getRecommend(ColorUtil.makeColorParams(data = CommonRecommendBody(page, rid, pvSid, ConstructorUtil.clientId, ConstructorUtil.sessionId), functionName = "recommend4User"))
            .compose(RxUtil.getSchedulerComposer())
            .compose(getColorResultComposer())
    }

    /** 获取商品推荐列表(下单推荐) */
    fun getOrderRecommend(page: Int, orderId: Long, rid: String?, pvSid: String?): Observable<ColorResultEntity<RecommendResult>> {
        // Adds orderId to the recommendation body. Unlike getCommonRecommend, rid and pvSid have
        // no defaults and must be passed, even as null.
        return getService(ColorService::class.java)
            .getOrderRecommend(ColorUtil.makeColorParams(data = OrderRecommendBody(page, orderId, rid, pvSid, ConstructorUtil.clientId, ConstructorUtil.sessionId), functionName = "recommend4Order"))
            .compose(RxUtil.getSchedulerComposer())
            .compose(getColorResultComposer())
    }

    /** 获取个人中心推荐列表 */
    fun getProfileRecommend(page: Int, rid: String?, pvSid: String?): Observable<ColorResultEntity<RecommendResult>> {
        // Builds the same body as getCommonRecommend; only the function name recommend4Profile
        // differs.
        return getService(ColorService::class.java)
            .getProfileRecommend(ColorUtil.makeColorParams(data = CommonRecommendBody(page, rid, pvSid, ConstructorUtil.clientId, ConstructorUtil.sessionId), functionName = "recommend4Profile"))
            .compose(RxUtil.getSchedulerComposer())
            .compose(getColorResultComposer())

    }


    /** 获取售后申请前信息（color）*/
    fun getAfsPrepareInfo(body: AfterSalePrepareBody): Observable<ColorResultEntity<AfterSalePrepareEntity>> {
        // The after-sale calls take ready-made bodies from the caller and only choose the function
        // name, here mca_gw_afs_prepare.
        return getService(ColorService::class.java)
            .getAfsPrepare(ColorUtil.makeColorParams(data = body, functionName = "mca_gw_afs_prepare"))
            .compose(RxUtil.getSchedulerComposer())
            .compose(getColorResultComposer())

    }


    /** 获取售后列表（color）*/
    fun getAfterSaleList(body: AfterSaleListBody): Observable<ColorResultEntity<AfterSaleListWrapper>> {
        // Paging and filter values live in AfterSaleListBody. This method adds only the function
        // name and the shared composers.
        return getService(ColorService::class.java)
            .getAfterSaleList(ColorUtil.makeColorParams(data = body, functionName = "mca_gw_afs_list"))
            .compose(RxUtil.getSchedulerComposer())
            .compose(getColorResultComposer())

    }

    /** 取消售后*/
    fun cancelAfterSale(body: CancelAfterSaleBody): Observable<ColorResultEntity<Boolean>> {
        // Forwards the body unchanged and returns the outcome as a Boolean wrapper.
        return getService(ColorService::class.java)
            .cancelAfterSale(ColorUtil.makeColorParams(data = body, functionName = "mca_gw_afs_cancel"))
            .compose(RxUtil.getSchedulerComposer())
            .compose(getColorResultComposer())

    }

    /** 获取更新信息*/
    fun checkUpdate(body: CheckUpdateBody): Observable<ColorResultEntity<UpdateEntity>> {
        // Sends CheckUpdateBody under appUpgrade and returns an UpdateEntity. No consumer acts on
        // it here.
        return getService(ColorService::class.java)
            .checkUpdate(ColorUtil.makeColorParams(data = body, functionName = "appUpgrade"))
            .compose(RxUtil.getSchedulerComposer())
            .compose(getColorResultComposer())
    }

    /** 售后申请*/
    fun applyAfs(body: AfterSaleApplyBody): Observable<ColorResultEntity<AfterSaleApplyEntity>> {
        // Submits the caller's AfterSaleApplyBody under mca_gw_afs_apply and returns an
        // AfterSaleApplyEntity.
        return getService(ColorService::class.java)
            .applyAfs(ColorUtil.makeColorParams(data = body, functionName = "mca_gw_afs_apply"))
            .compose(RxUtil.getSchedulerComposer())
            .compose(getColorResultComposer())

    }

    /** 售后详情*/
    fun getAfsDetail(body:AfterSaleInfoBody): Observable<ColorResultEntity<AfterSaleDetailEntity>> {
        // Looks up one after-sale record using the fields in AfterSaleInfoBody.
        return getService(ColorService::class.java)
            .getAfsDetail(ColorUtil.makeColorParams(data = body, functionName = "mca_gw_afs_detail"))
            .compose(RxUtil.getSchedulerComposer())
            .compose(getColorResultComposer())

    }

    /** 图片 base64 上传 */
    fun uploadFileColor(body: ColorUploadFileBody): Observable<ColorResultEntity<ColorUploadEntity>> {
        // The file content travels in ColorUploadFileBody through the same Color client as every
        // other call, so it is bound by the same 15-second write timeout.
        return getService(ColorService::class.java)
            .uploadFiles(ColorUtil.makeColorParams(data = body, functionName = "mca_common_upload_base64"))
            .compose(RxUtil.getSchedulerComposer())
            .compose(getColorResultComposer())
    }



    /** 添加到提醒列表 */
    fun subscribeSku(skuId: Long): Observable<BaseResultEntity> {
        // Uses the main ApiService with getBaseResultComposer, because this endpoint's call yields
        // a raw ResponseBody rather than a typed payload.
        return mApiService.subscribeSku(CommonSkuIdBody(skuId))
                .compose(RxUtil.getSchedulerComposer())
                .compose(getBaseResultComposer())
    }


    /** 获取最新的闪购数据 */
    fun getLatestFlashes():  Observable<ColorResultEntity<LatestFlashWrapper>> {
        // Sends no payload; the latest flash sales come back in a LatestFlashWrapper.
        return getService(ColorService::class.java)
            .getLatestFlashes(ColorUtil.makeColorParams(data = null, functionName = "flashSaleLatest"))
            .compose(RxUtil.getSchedulerComposer())
            .compose(getColorResultComposer())
    }

    /** 根据闪购分会场聚合页sku信息 */
    fun getAggregateFlashes(spaceId: Long, page: Int, skuId: Long? = null): Observable<ColorResultEntity<FlashAggregateWrapper>> {
        // spaceId and page are required and skuId is optional. page is sent under the name
        // pageNum.
        return getService(ColorService::class.java)
                .getAggregateFlashes(ColorUtil.makeColorParams(data = FlashBody(pageNum = page, spaceId = spaceId, skuId = skuId), functionName = "flashSaleSkus"))
                .compose(RxUtil.getSchedulerComposer())
                .compose(getColorResultComposer())
    }

    /** 获取SKU优惠券批次信息 */
    fun getSkuBatchCoupons(skuId: Long): Observable<ColorResultEntity<CouponListWrapper>> {
        // Wraps the single sku id in a one-element list, since SkuBatchCouponBody takes a list of
        // ids.
        return getService(ColorService::class.java)
                .getSkuBatchCoupons(ColorUtil.makeColorParams(data = SkuBatchCouponBody(skuIds = mutableListOf(skuId)), functionName = "detailBatches"))
                .compose(RxUtil.getSchedulerComposer())
                .compose(getColorResultComposer())
    }

    /** 领取优惠券 */
    fun claimCoupon(batchIdEpt: String, activityId: String): Observable<ColorResultEntity<List<Int>>> {
        // batchIdEpt and activityId go positionally into ClaimCouponBody, so their order must
        // match its constructor. The result is a list of Int values.
        return getService(ColorService::class.java)
                .claimCoupon(ColorUtil.makeColorParams(data = ClaimCouponBody(batchIdEpt, activityId), functionName = "couponClaim"))
                .compose(RxUtil.getSchedulerComposer())
                .compose(getColorResultComposer())
    }

    /** 获取最优优惠券信息 */
    fun getBestCoupons(totalPrice: Float, skuItems: List<CouponSku>): Observable<ColorResultEntity<CouponContentWrapper>> {
        // totalPrice is a Float, so the amount has float precision. getAvailableCoupons reuses the
        // same CouponBody shape under another function name.
        return getService(ColorService::class.java)
                .getBestCoupons(ColorUtil.makeColorParams(data = CouponBody(totalPrice, skuItems = skuItems), functionName = "bestCoupons"))
                .compose(RxUtil.getSchedulerComposer())
                .compose(getColorResultComposer())
    }

    /** 获取可用优惠券信息 */
    fun getAvailableCoupons(totalPrice: Float, skuItems: List<CouponSku>): Observable<ColorResultEntity<CouponContentWrapper>> {
        // Takes the same inputs as getBestCoupons; only the function name availableCoupons
        // differs.
        return getService(ColorService::class.java)
            .getAvailableCoupons(ColorUtil.makeColorParams(data = CouponBody(totalPrice, skuItems = skuItems), functionName = "availableCoupons"))
            .compose(RxUtil.getSchedulerComposer())
            .compose(getColorResultComposer())
    }

    /** 获取所有批次信息 */
    fun getAllBatchCoupons(): Observable<ColorResultEntity<CouponListWrapper>> {
        // Sends no payload and returns every batch in a CouponListWrapper, the same type
        // getSkuBatchCoupons returns for one sku.
        return getService(ColorService::class.java)
            .getAllBatchCoupons(ColorUtil.makeColorParams(data = null, functionName = "allBatches"))
            .compose(RxUtil.getSchedulerComposer())
            .compose(getColorResultComposer())
    }

    /** 添加发票地址 */
    fun addInvoiceAddress(body:InvoiceAddressBody): Observable<ColorResultEntity<Boolean>> {
        // Add and update share InvoiceAddressBody and differ only in the function name string.
        return getService(ColorService::class.java)
            .addInvoiceAddress(ColorUtil.makeColorParams(data = body, functionName = "invoiceAdress_add"))
            .compose(RxUtil.getSchedulerComposer())
            .compose(getColorResultComposer())
    }

    /** 获取发票地址 */
    fun queryInvoiceAddress(): Observable<ColorResultEntity<InvoiceInfoWrapper>> {
        // Reads back the invoice address with a null payload.
        return getService(ColorService::class.java)
            .queryInvoiceAddress(ColorUtil.makeColorParams(data = null, functionName = "invoiceAdress_query"))
            .compose(RxUtil.getSchedulerComposer())
            .compose(getColorResultComposer())
    }

    /** 更新发票地址 */
    fun updateInvoiceAddress(body:InvoiceAddressBody): Observable<ColorResultEntity<Boolean>> {
        // Uses the same body type as addInvoiceAddress; choosing between add and update is left to
        // the caller.
        return getService(ColorService::class.java)
            .updateInvoiceAddress(ColorUtil.makeColorParams(data = body, functionName = "invoiceAdress_update"))
            .compose(RxUtil.getSchedulerComposer())
            .compose(getColorResultComposer())
    }

    /** 获取tips */
    fun getTip(body:TipBody): Observable<ColorResultEntity<TipEntity>> {
        // Forwards TipBody under getTips and returns one TipEntity.
        return getService(ColorService::class.java)
            .getAppTip(ColorUtil.makeColorParams(data = body, functionName = "getTips"))
            .compose(RxUtil.getSchedulerComposer())
            .compose(getColorResultComposer())
    }

    /** 获取优惠券信息 */
    fun getAllCoupons(): Observable<ColorResultEntity<CouponListWrapper>> {
        // Returns the same CouponListWrapper type as getAllBatchCoupons but under allCoupons, so
        // the two lists are separate requests.
        return getService(ColorService::class.java)
            .getAllCoupons(ColorUtil.makeColorParams(data = null, functionName = "allCoupons"))
            .compose(RxUtil.getSchedulerComposer())
            .compose(getColorResultComposer())
    }

    /** 获取地址列表 */
    fun getDeliveryAddresses(): Observable<ResultEntity<List<DeliveryAddressEntity>>> {
        // Fetches the Color address list and converts it with DeliveryAddressMapper into a
        // ResultEntity. It then fills display fields the server left empty. Entities are changed
        // in place and collected into a new ArrayList; a result with null data passes through
        // unchanged.
        return getAddressList()
            .map(DeliveryAddressMapper)
            .map {
                it.data?.let { its ->
                    val list = ArrayList<DeliveryAddressEntity>()
                    // A server-provided title or content is kept; only null or empty values are
                    // rebuilt.
                    its.forEach { entity ->
                        if (entity.title.isNullOrEmpty()) {
                            // For example, townName "Town" and displayDoorCode "12" give the title
                            // "Town 12".
                            entity.title = entity.townName + " " + entity.displayDoorCode
                        }
                        if (entity.content.isNullOrEmpty()) {
                            // For example, zip "1000", district "North" and nation "Land" give
                            // "1000 North,Land", with no space after the comma.
                            // getDistrictNameSafety supplies the district part.
                            entity.content = entity.displayZipCode + " " + entity.getDistrictNameSafety() + "," + entity.nationName
                        }
                        // countyName is backfilled from districtName only when the county is empty
                        // and the district is not, so an existing county is never overwritten.
                        if(entity.countyName.isNullOrEmpty() && !entity.districtName.isNullOrEmpty()){
                            entity.countyName = entity.districtName
                        }
                        list.add(entity)
                    }
                    // The rebuilt list replaces the data, and the original error is carried over.
                    ResultEntity(list, it.error)
                } ?: it
            }
    }

    /** 分页获取自提点 */
    fun getPagePickupSite(body: GetPagePickupSiteBody): Observable<CodeResultEntity<PagePickupStationEntity>> {
        // Pickup sites come from the main ApiService with the Code composer, so callers read a
        // CodeResultEntity rather than a ResultEntity or Color wrapper.
        return mApiService.getPagePickupSite(body)
                .compose(RxUtil.getSchedulerComposer())
                .compose(getCodeResultComposer())
    }

    /** 积分兑换优惠券 */
    fun exchangeCoupon(body: ExchangeCouponBody): Observable<ResultEntity<Any>> {
        // Returns ResultEntity<Any>, so the payload is untyped and callers must cast or ignore it.
        return mApiService.exchangeCoupon(body)
                .compose(RxUtil.getSchedulerComposer())
                .compose(getResultComposer())
    }

    /** 扫码购购物车 */
    fun getStoreBuyCart(): Observable<ResultEntity<StoreBuyCartEntity>> {
        // Reads the scan-and-buy cart from the main ApiService through the Result composer.
        return mApiService.getStoreBuyCart()
                .compose(RxUtil.getSchedulerComposer())
                .compose(getResultComposer())
    }

    /**
     * Wraps a single item in a one-element list for StoreBuyUpdateBody. The raw body response goes
     * through getBaseResultComposer.
     */
    fun updateStoreBuyCart(item: StoreBuyUpdateItem): Observable<BaseResultEntity> {
        return mApiService.updateStoreBuyCart(StoreBuyUpdateBody(listOf(item)))
                .compose(RxUtil.getSchedulerComposer())
                .compose(getBaseResultComposer())
    }

    /**
     * Uses the same one-element wrapping as updateStoreBuyCart, sent as StoreBuyDeleteBody.
     */
    fun deleteStoreBuyCart(item: StoreBuyUpdateItem): Observable<BaseResultEntity> {
        return mApiService.deleteStoreBuyCart(StoreBuyDeleteBody(listOf(item)))
                .compose(RxUtil.getSchedulerComposer())
                .compose(getBaseResultComposer())
    }

    /**
     * Takes the same StoreBuySubmitBody as submitStoreBuy, so one body can be priced and then
     * submitted unchanged.
     */
    fun calcStoreBuyPrice(body: StoreBuySubmitBody): Observable<ResultEntity<StoreBuyPriceEntity>> {
        return mApiService.calcStoreBuyPrice(body)
                .compose(RxUtil.getSchedulerComposer())
                .compose(getResultComposer())
    }

    /**
     * Submits the body and returns a StoreBuySubmitEntity through the Result composer. Pricing and
     * submitting are separate requests.
     */
    fun submitStoreBuy(body: StoreBuySubmitBody): Observable<ResultEntity<StoreBuySubmitEntity>> {
        return mApiService.submitStoreBuy(body)
                .compose(RxUtil.getSchedulerComposer())
                .compose(getResultComposer())
    }

    /**
     * Lists pickup stations as SelfTakeEntity items through the Result composer; getPagePickupSite
     * is the paged form.
     */
    fun getPickupStations(): Observable<ResultEntity<List<SelfTakeEntity>>> {
        return mApiService.getPickupStations()
                .compose(RxUtil.getSchedulerComposer())
                .compose(getResultComposer())
    }

    /** 获取支付渠道 */
    fun getPayChannels(): Observable<CodeResultEntity<List<PayChannelEntity>>> {
        // Returns the channel list through the Code composer; setDefaultChannel takes an Int
        // channel id.
        return mApiService.getPayChannels()
                .compose(RxUtil.getSchedulerComposer())
                .compose(getCodeResultComposer())
    }

    /** 设置支付渠道 */
    fun setDefaultChannel(payChannel: Int): Observable<CodeResultEntity<Boolean>> {
        // Sends the Int channel id in the body's payChannel field.
        return mApiService.setDefaultChannel(PayChannelBody(payChannel = payChannel))
                .compose(RxUtil.getSchedulerComposer())
                .compose(getCodeResultComposer())
    }

    /** 获取支付银行 */
    fun getPayBanks(paymentWayId: Int): Observable<ResultEntity<PayBankWrapper>> {
        // The parameter is called paymentWayId but goes into PayBankBody's payChannel field, the
        // same field setDefaultChannel fills.
        return mApiService.getPayBanks(PayBankBody(payChannel = paymentWayId))
                .compose(RxUtil.getSchedulerComposer())
                .compose(getResultComposer())
    }

    /** 获取信用卡支付银行 */
    fun getCreditPayBanks(): Observable<ResultEntity<List<JdPayType>>> {
        // Returns credit-card banks as a list of JdPayType through the Result composer, not the
        // Code composer used for channels.
        return mApiService.getCreditPayBanks()
                .compose(RxUtil.getSchedulerComposer())
                .compose(getResultComposer())
    }

    /** 支付账单 */
    fun payBill(body: PayBillBody): Observable<ResultEntity<PayBillEntity>> {
        // Forwards PayBillBody by name and returns a PayBillEntity through the Result composer.
        return mApiService.payBill(body = body)
                .compose(RxUtil.getSchedulerComposer())
                .compose(getResultComposer())
    }

    /** 获取支付状态 */
    fun getPayStatus(body: PayStatusBody): Observable<ResultEntity<PayStatusEntity>> {
        // Forwards PayStatusBody and returns a PayStatusEntity. The factory makes one request per
        // call and does not repeat it.
        return mApiService.getPayStatus(body = body)
                .compose(RxUtil.getSchedulerComposer())
                .compose(getResultComposer())
    }

    /** 获取订单列表 */
    fun getOrderList(status: Int, page: Int, keyword: String?): Observable<ColorResultEntity<OrderWrapper>> {
        // status is sent as orderGroupStatus; keyword may be null.
        return getService(ColorService::class.java)
                .getOrderList(ColorUtil.makeColorParams(data = OrderListBody(orderGroupStatus = status, page = page, keyword = keyword), functionName = "orderList"))
                .compose(RxUtil.getSchedulerComposer())
                .compose(getColorResultComposer())
    }

    /** 获取订单详情 */
    fun getOrderInfo(orderId: Long): Observable<ColorResultEntity<OrderEntity>> {
        // Wraps the order id in OrderInfoBody under orderInfo.
        return getService(ColorService::class.java)
                .getOrderInfo(ColorUtil.makeColorParams(data = OrderInfoBody(orderId = orderId), functionName = "orderInfo"))
                .compose(RxUtil.getSchedulerComposer())
                .compose(getColorResultComposer())
    }

    /** 取消订单 */
    fun cancelOrder(body: CancelOrderBody): Observable<ColorResultEntity<Unit>> {
        // Forwards CancelOrderBody unchanged. The Unit result means only the wrapper's status
        // matters.
        return getService(ColorService::class.java)
                .cancelOrder(ColorUtil.makeColorParams(data = body, functionName = "orderCancel"))
                .compose(RxUtil.getSchedulerComposer())
                .compose(getColorResultComposer())
    }

    /** 设置消息语言 */
    fun setMessageLanguage(): Observable<ColorResultEntity<Unit>> {
        // The data argument is null, so no language value is put in the payload; only the function
        // name notificationLanguageUpdate is sent.
        return getService(ColorService::class.java)
                .setMessageLanguage(ColorUtil.makeColorParams(data = null, functionName = "notificationLanguageUpdate"))
                .compose(RxUtil.getSchedulerComposer())
                .compose(getColorResultComposer())
    }

    /** 获取消息通知列表 */
    fun getNotificationSettingList(): Observable<ColorResultEntity<List<NotificationSettingEntity>>> {
        // Returns the notification settings list with no input. The on and off calls below each
        // take an Int type.
        return getService(ColorService::class.java)
                .getNotificationSettingList(ColorUtil.makeColorParams(data = null, functionName = "notificationPushList"))
                .compose(RxUtil.getSchedulerComposer())
                .compose(getColorResultComposer())
    }

    /** 开启通知 */
    fun switchOnNotification(type: Int): Observable<ColorResultEntity<Unit>> {
        // switchOnNotification and switchOffNotification share NotificationSwitchBody and differ
        // only in the function name.
        return getService(ColorService::class.java)
                .switchOnNotification(ColorUtil.makeColorParams(data = NotificationSwitchBody(type = type), functionName = "notificationPushOn"))
                .compose(RxUtil.getSchedulerComposer())
                .compose(getColorResultComposer())
    }

    /** 关闭通知 */
    fun switchOffNotification(type: Int): Observable<ColorResultEntity<Unit>> {
        // The mirror of switchOnNotification, sent under notificationPushOff.
        return getService(ColorService::class.java)
                .switchOffNotification(ColorUtil.makeColorParams(data = NotificationSwitchBody(type = type), functionName = "notificationPushOff"))
                .compose(RxUtil.getSchedulerComposer())
                .compose(getColorResultComposer())
    }

    /** 获取消息未读数量 */
    fun getMessageCount(): Observable<ColorResultEntity<MessageCountEntity>> {
        // MessageCountConsumer runs on each emitted item after the Color composer and before the
        // subscriber, so its side effects happen even when the subscriber ignores the value.
        return getService(ColorService::class.java)
                .getMessageCount(ColorUtil.makeColorParams(data = null, functionName = "notificationPushCount"))
                .compose(RxUtil.getSchedulerComposer())
                .compose(getColorResultComposer())
                .doOnNext(MessageCountConsumer)
    }

    /** 获取消息详情列表 */
    fun getMessageDetail(body: MessageDetailBody): Observable<ColorResultEntity<MessageDetailWrapper>> {
        // Paging for the message history is carried in MessageDetailBody.
        return getService(ColorService::class.java)
                .getMessageDetail(ColorUtil.makeColorParams(data = body, functionName = "notificationPushHistory"))
                .compose(RxUtil.getSchedulerComposer())
                .compose(getColorResultComposer())
    }

    /** 消息已读单项 */
    fun readMessageOne(body: MessageReadOneBody): Observable<ColorResultEntity<Boolean>> {
        // Marks one message read using MessageReadOneBody; readMessageAll needs no body.
        return getService(ColorService::class.java)
                .readMessageOne(ColorUtil.makeColorParams(data = body, functionName = "notificationPushReadOne"))
                .compose(RxUtil.getSchedulerComposer())
                .compose(getColorResultComposer())
    }

    /** 全部已读 */
    fun readMessageAll(): Observable<ColorResultEntity<Boolean>> {
        // Sends no payload and marks every message read in one request.
        return getService(ColorService::class.java)
                .readMessageAll(ColorUtil.makeColorParams(data = null, functionName = "notificationPushReadAll"))
                .compose(RxUtil.getSchedulerComposer())
                .compose(getColorResultComposer())
    }

    /** 获取发票列表 */
    fun getInvoiceList(page: Int): Observable<ColorResultEntity<List<InvoiceEntity>>> {
        // Takes page as its only input, wrapped in InvoiceListBody.
        return getService(ColorService::class.java)
            .getInvoiceList(ColorUtil.makeColorParams(data = InvoiceListBody(page = page), functionName = "invoiceList"))
            .compose(RxUtil.getSchedulerComposer())
            .compose(getColorResultComposer())
    }
    
    /** 搜索商品列表(新接口) */
    fun search(searchKey: SearchKey,
               page: Int,
               filtType: String,
               sortType: String,
               logid: String? = null,
               pageSize: Int = 10,
               pvid: String? = null,
               tagCatId: Long? = null,
               tagBrandId: Long? = null,
               secondKey: String? = null,
               tags: String? = null,
               dealsId: Long? = null,
               searchUUid :String? =null
    ): Observable<ColorResultEntity<SearchAggregateEntity>> {
        // A zero batchId, promotionId or categoryId on SearchKey means "not set" and is sent as
        // null. A fresh random UUID is sent as uuid on every call, so two identical searches never
        // share a uuid.
        return getService(ColorService::class.java)
                .search(ColorUtil.makeColorParams(data = SearchBody(key = searchKey.key, batchId = if (searchKey.batchId == 0L) null else searchKey.batchId, promotionId = if (searchKey.promotionId == 0L) null else searchKey.promotionId, categoryId = if (searchKey.categoryId == 0L) null else searchKey.categoryId, filtType = filtType, sortType = sortType, page = page, pageSize = pageSize, uuid = UUID.randomUUID().toString(), logid = logid, pvid = pvid, tagCatId = tagCatId ,tagBrandId = tagBrandId,secondKey = secondKey,tags = tags,dealsId = dealsId,ConstructorioID_client_id = ConstructorUtil.clientId,ConstructorioID_session_id = ConstructorUtil.sessionId,search_uuid = searchUUid), functionName = "search"))
                .compose(RxUtil.getSchedulerComposer())
                .compose(getColorResultComposer())
    }

    /** 搜索热门词 */
    fun searchHotWords(): Observable<ColorResultEntity<List<String>>> {
        // Takes no input and returns the hot words as plain strings.
        return getService(ColorService::class.java)
                .searchHotKeyword(ColorUtil.makeColorParams(data = null, functionName = "searchHotKeyword"))
                .compose(RxUtil.getSchedulerComposer())
                .compose(getColorResultComposer())
    }

    /** 搜索suggest(新接口) */
    fun searchSuggestList(body: AutoSearchBody): Observable<ColorResultEntity<SearchSuggestWrapper>> {
        // Sends the caller's AutoSearchBody as is under searchAutoSuggest.
        return getService(ColorService::class.java)
                .searchAutoCompletion(ColorUtil.makeColorParams(data = body, functionName = "searchAutoSuggest"))
                .compose(RxUtil.getSchedulerComposer())
                .compose(getColorResultComposer())
    }

    /** 搜索默认词 */
    fun getSearchDefaultWord(batchId: Long? = null,
                             activityId: String? = null,
                             promotionId: Long? = null,
                             categoryId: Long? = null,
                             dealsId: Long? = null
    ): Observable<ColorResultEntity<SearchDefaultWordWrapper>> {
        // Puts a new random UUID in every request. All filters default to null, so a call with no
        // arguments sends only the uuid and null filters.
        return getService(ColorService::class.java)
            .getSearchDefaultWords(ColorUtil.makeColorParams(data = SearchDefaultWordBody(batchId = batchId, activityId = activityId, uuid = UUID.randomUUID().toString(), promotionId = promotionId,categoryId = categoryId,dealsId=dealsId), functionName = "searchDefaultWord"))
    }

    /** 获取LowestPriceGuarantee订单列表 */
    fun getLpgOrderSkus(page: Int): Observable<ColorResultEntity<LowestPriceGuaranteedOrderWrapper>> {
        // Takes page as its only input, wrapped in LpgOrderSkusBody.
        return getService(ColorService::class.java)
                .getLpgOrderSkus(ColorUtil.makeColorParams(data = LpgOrderSkusBody(page = page), functionName = "lpgOrderSkus"))
                .compose(RxUtil.getSchedulerComposer())
                .compose(getColorResultComposer())
    }

    /** 获取个人中心页面信息 */
    fun getCenterData(): Observable<ColorResultEntity<CenterEntity>> {
        // Sends no payload; myMainInfo returns a CenterEntity.
        return getService(ColorService::class.java)
                .getCenterData(ColorUtil.makeColorParams(data = null, functionName = "myMainInfo"))
                .compose(RxUtil.getSchedulerComposer())
                .compose(getColorResultComposer())
    }

    /** 更新个人信息 */
    fun updatePersonalInfo(body: PersonalInfoBody): Observable<ColorResultEntity<Unit>> {
        // Writes PersonalInfoBody under myInfoUpdate; getPersonalInfo reads it back under myInfo.
        return getService(ColorService::class.java)
                .updatePersonalInfo(ColorUtil.makeColorParams(data = body, functionName = "myInfoUpdate"))
                .compose(RxUtil.getSchedulerComposer())
                .compose(getColorResultComposer())
    }

    /** 获取个人信息 */
    fun getPersonalInfo(): Observable<ColorResultEntity<PersonInfoEntity>> {
        // Sends a null payload and returns a PersonInfoEntity.
        return getService(ColorService::class.java)
                .getPersonalInfo(ColorUtil.makeColorParams(data = null, functionName = "myInfo"))
                .compose(RxUtil.getSchedulerComposer())
                .compose(getColorResultComposer())
    }

    /** 注销账号 */
    fun cancelAccount(): Observable<ColorResultEntity<DeleteAccountData>> {
        // Account deletion sends no payload and returns DeleteAccountData.
        return getService(ColorService::class.java)
                .cancelAccount(ColorUtil.makeColorParams(data = null, functionName = "userCancel"))
                .compose(RxUtil.getSchedulerComposer())
                .compose(getColorResultComposer())
    }

    /**
     * 根据不同的类获得实例化后的服务
     * 自动识别Impact服务
     * @param service Class<T>
     * @return T service实例化后的对象
     */
    fun <T> getService(service: Class<T>): T {
        // Looks the class up in the cache by its fully qualified name first. Because T is erased,
        // as? T cannot check the type and yields null only when no entry exists. On a miss the
        // class is routed to its Retrofit instance and the new proxy is stored, so later calls
        // with the same class return that same proxy.
        return serviceApiCaches[service.name] as? T ?: run {
            (when (service) {
                // Three classes are routed by identity. Every other interface, such as ApiService
                // and ISettlementService, is created on the main Retrofit with BASE_URL.
                ImpactTrackService::class.java -> impactTrackRetrofit.create(service)
                ImpactConversionService::class.java -> impactConversionsRetrofit.create(service)
                ColorService::class.java -> colorRetrofit.create(service)
                else -> retrofitInstance.create(service)

            } as T).also {
                serviceApiCaches[service.name] = it
            }
        }
    }

    /**
     * 通用的结果转换器
     * @return ObservableTransformer<T, ResultEntity<T>>
     */
    fun <T> resultComposer(): ObservableTransformer<T, ResultEntity<T>> {
        // Unlike the private getResultComposer, this applies the scheduler composer first, so
        // callers can turn a raw service Observable into a ResultEntity stream in one compose
        // step.
        return ObservableTransformer exit@{
            it
                    .compose(RxUtil.getSchedulerComposer())
                    .compose(getResultComposer())
        }
    }

    /**
     *获取默认站点与区域信息
     * @param location LocationBody
     * @return Observable<CodeResultEntity<PickupOriginEntity>>
     */
    fun getDefaultOriginInfo(location: LocationBody): Observable<CodeResultEntity<PickupOriginEntity>> {
        // Settlement calls use ISettlementService, which getService creates on the main Retrofit
        // and caches like ApiService, and they use the Code composer.
        return getService(ISettlementService::class.java)
                .getDefaultOriginInfo(location)
                .compose(RxUtil.getSchedulerComposer())
                .compose(getCodeResultComposer())
    }
    /** 获取站点时间信息 */
    fun getPickupPromise(body: PickupCalendarBody): Observable<CodeResultEntity<PickupPromiseEntity>> {
        // The factory method is named getPickupPromise, but it calls getSitePromiseTime on the
        // service.
        return getService(ISettlementService::class.java)
                .getSitePromiseTime(body)
                .compose(RxUtil.getSchedulerComposer())
                .compose(getCodeResultComposer())
    }

    /**
     * 获取打开指定渠道页面
     * @return Observable<CodeResultEntity<ChannelEntity>>
     */
    fun getChannelData(id: String): Observable<CodeResultEntity<ChannelEntity>> {
        // Wraps the id in ChannelBody and sends it to the main ApiService.
        return mApiService.getChannelData(body = ChannelBody(id = id))
                .compose(RxUtil.getSchedulerComposer())
                .compose(getCodeResultComposer())
    }

    /**
     * 检测lbs定位服务是否开启
     * @return Observable<CodeResultEntity<LbsEntity>>
     */
    fun checkLbsConfig(): Observable<CodeResultEntity<LbsEntity>> {
        // Takes no input and returns the LBS config as CodeResultEntity<LbsEntity>.
        return mApiService.checkLbsConfig()
                .compose(RxUtil.getSchedulerComposer())
                .compose(getCodeResultComposer())
    }

    /** 本地站点搜索 */
    fun dealSearch(body: DealSearchBody): Observable<CodeResultEntity<DealSearchAggregateEntity>> {
        // Deal search goes to the main ApiService with the Code composer, whereas search goes
        // through Color.
        return mApiService.dealSearch(body)
                .compose(RxUtil.getSchedulerComposer())
                .compose(getCodeResultComposer())
    }

    /** 获取站点筛选首字母  */
    fun getPickupSiteFilter(): Observable<CodeResultEntity<PickupStationFilterEntity>> {
        // Takes no input and fetches the pickup site filter through ISettlementService.
        return getService(ISettlementService::class.java)
                .getSiteFilter()
                .compose(RxUtil.getSchedulerComposer())
                .compose(getCodeResultComposer())
    }

    /** 获取assist信息 */
    fun getCustomerService(): Observable<CodeResultEntity<CustomerServiceFAQEntity>> {
        // Calls the service method getCustomService; the FAQ entity comes back inside a
        // CodeResultEntity.
        return mApiService.getCustomService()
                .compose(RxUtil.getSchedulerComposer())
                .compose(getCodeResultComposer())
    }

    /** 查询浮层信息(color) */
    fun getSuspendedInfo(body: SuspendedBody): Observable<ColorResultEntity<SuspendedEntity>> {
        // Sends SuspendedBody under the function name layer.
        return getService(ColorService::class.java)
            .getSuspendedInfo(ColorUtil.makeColorParams(data = body, functionName = "layer"))
            .compose(RxUtil.getSchedulerComposer())
            .compose(getColorResultComposer())
    }

    /** 获取常买SKU列表 */
    fun getFrequentlySkus(): Observable<ColorResultEntity<RecommendResult>> {
        // Sends no payload and returns frequently bought skus as RecommendResult, the type the
        // recommendation calls also return.
        return getService(ColorService::class.java)
            .getFrequentlySkus(ColorUtil.makeColorParams(data = null, functionName = "userFrequentlySkuList"))
            .compose(RxUtil.getSchedulerComposer())
            .compose(getColorResultComposer())
    }

    /** 获取站点详情 */
    fun getPickupInfo(body: PickupInfoBody): Observable<CodeResultEntity<PickupInfoEntity>> {
        // Fetches details for the caller's PickupInfoBody through ISettlementService and the Code
        // composer.
        return getService(ISettlementService::class.java)
                .getPickupInfo(body)
                .compose(RxUtil.getSchedulerComposer())
                .compose(getCodeResultComposer())
    }

    /** 获取订单结算信息 */
    fun getCheckoutInfo(checkoutBody: CheckoutBody?): Observable<ColorResultEntity<CheckoutEntity>> {
        // checkoutBody is nullable and passed straight through, so a null body becomes null Color
        // data, as in the calls that send no payload.
        return getService(ColorService::class.java)
                .getCheckoutInfo(ColorUtil.makeColorParams(data = checkoutBody, functionName = "checkout"))
                .compose(RxUtil.getSchedulerComposer())
                .compose(getColorResultComposer())
    }

    /** 获取打包下单订单结算信息（color） */
    fun getOneOrderSettlementInfo(checkoutBody: CheckoutBody?): Observable<ColorResultEntity<CheckoutEntity>> {
        // Takes the same nullable body and returns the same CheckoutEntity as getCheckoutInfo;
        // only the function name oneOrderSettlement differs.
        return getService(ColorService::class.java)
                .getOneCheckoutInfo(ColorUtil.makeColorParams(data = checkoutBody, functionName = "oneOrderSettlement"))
                .compose(RxUtil.getSchedulerComposer())
                .compose(getColorResultComposer())
    }

    /** 按经纬度解析地址（color） */
    fun getAddressByPosition(param: AddressSearchByPositionParam): Observable<ColorResultEntity<AddressSearchData>> {
        // Coordinates arrive in AddressSearchByPositionParam. The result is AddressSearchData, the
        // same type autocomplete returns.
        return getService(ColorService::class.java)
                .getAddressByPosition(ColorUtil.makeColorParams(data = param, functionName = "addressSearchByPosition"))
                .compose(RxUtil.getSchedulerComposer())
                .compose(getColorResultComposer())

    }

    /** 地址联想（color） */
    fun getAddressAutoComplete(param: AddressSearchByTextParam): Observable<ColorResultEntity<AddressSearchData>> {
        // Returns the same type as getAddressByPosition but is driven by AddressSearchByTextParam.
        return getService(ColorService::class.java)
                .getAddressAutoComplete(ColorUtil.makeColorParams(data = param, functionName = "addressAutocomplete"))
                .compose(RxUtil.getSchedulerComposer())
                .compose(getColorResultComposer())
    }

    /** 根据addressId获取详情（color） */
    fun getAddressDetail(param: AddressSearchDetailParam): Observable<ColorResultEntity<DeliveryAddressEntity>> {
        // Resolves one search hit into a full DeliveryAddressEntity, the type that createAddress
        // and updateAddress also return.
        return getService(ColorService::class.java)
                .getAddressDetail(ColorUtil.makeColorParams(data = param, functionName = "addressSearchDetail"))
                .compose(RxUtil.getSchedulerComposer())
                .compose(getColorResultComposer())
    }

    /** 创建派送地址（色块） */
    fun createAddress(param: AddressAddOrUpdateParam): Observable<ColorResultEntity<DeliveryAddressEntity>> {
        // createAddress and updateAddress share AddressAddOrUpdateParam; only the function name
        // string differs between them.
        return getService(ColorService::class.java)
                .createAddress(ColorUtil.makeColorParams(data = param, functionName = "addressAdd"))
                .compose(RxUtil.getSchedulerComposer())
                .compose(getColorResultComposer())
    }

    /** 更新派送地址（色块） */
    fun updateAddress(param: AddressAddOrUpdateParam): Observable<ColorResultEntity<DeliveryAddressEntity>> {
        // Sends the same param type as createAddress, under addressUpdate.
        return getService(ColorService::class.java)
                .updateAddress(ColorUtil.makeColorParams(data = param, functionName = "addressUpdate"))
                .compose(RxUtil.getSchedulerComposer())
                .compose(getColorResultComposer())
    }

    /** 查询地址列表（色块） */
    private fun getAddressList(): Observable<ColorResultEntity<List<DeliveryAddressEntity>>> {
        // Private; outside callers use getDeliveryAddresses, which adds the mapping and display
        // backfill on top of this call.
        return getService(ColorService::class.java)
                .getAddressList(ColorUtil.makeColorParams(data = null, functionName = "addressList"))
                .compose(RxUtil.getSchedulerComposer())
                .compose(getColorResultComposer())
    }

    /** 设置默认派送地址（色块） */
    fun addressSetDefault(id: Long): Observable<ColorResultEntity<Unit>> {
        // Wraps the id in AddressBody. addressSetInvalid sends the same body under another
        // function name.
        return getService(ColorService::class.java)
                .addressSetDefault(ColorUtil.makeColorParams(data = AddressBody(id = id), functionName = "addressSetDefault"))
                .compose(RxUtil.getSchedulerComposer())
                .compose(getColorResultComposer())
    }

    /** 根据id使地址作废（色块） */
    fun addressSetInvalid(id: Long): Observable<ColorResultEntity<Unit>> {
        // Same AddressBody as addressSetDefault, sent under addressSetInvalid.
        return getService(ColorService::class.java)
                .addressSetInvalid(ColorUtil.makeColorParams(data = AddressBody(id = id), functionName = "addressSetInvalid"))
                .compose(RxUtil.getSchedulerComposer())
                .compose(getColorResultComposer())
    }

    /** 获取mini-sku详情 */
    fun getMiniSkuDetail(body: MiniSkuIdBody): Observable<ColorResultEntity<AggregateSku>> {
        // Returns the same AggregateSku type as getAggregateSku, but from miniSkuDetail and
        // without touching isPdColor.
        return getService(ColorService::class.java)
                .getMiniSku(ColorUtil.makeColorParams(data = body, functionName = "miniSkuDetail"))
                .compose(RxUtil.getSchedulerComposer())
                .compose(getColorResultComposer())
    }

    /** 获取SkuLanding信息（color） */
    fun getDetailSkuLanding(skuId: Long): Observable<ColorResultEntity<DetailSkuLandingEntity>> {
        // Builds CommonSkuIdBody by name with only skuId, unlike getAggregateSku, which also adds
        // the ConstructorUtil ids.
        return getService(ColorService::class.java)
                .getDetailSkuLanding(ColorUtil.makeColorParams(data = CommonSkuIdBody(skuId = skuId), functionName = "detailSkuLanding"))
                .compose(RxUtil.getSchedulerComposer())
                .compose(getColorResultComposer())
    }

    /**Detail相似商品推荐（color） */
    fun getDetailSimilarProductLanding(skuId: Long, page: Int): Observable<ColorResultEntity<DetailSimilarProductLandingEntity>> {
        // Sends skuId and page with the ConstructorUtil ids, so each page request carries the
        // current client and session ids.
        return getService(ColorService::class.java)
                .getDetailSimilarProductLanding(ColorUtil.makeColorParams(data = SimilarProductBody(skuId = skuId, page = page, ConstructorioID_client_id = ConstructorUtil.clientId, ConstructorioID_session_id = ConstructorUtil.sessionId), functionName = "recommend4SkuSimilarLanding"))
                .compose(RxUtil.getSchedulerComposer())
                .compose(getColorResultComposer())
    }

    /** 优惠码校验（color） */
    fun getRedeemCode(orderAmount: Float, skuItems: List<CouponSku>, redeemCode: String): Observable<ColorResultEntity<RedeemCodeInfo>> {
        // Sends orderAmount, skuItems and the code together in one RedeemCodeBody.
        return getService(ColorService::class.java)
                .getRedeemCode(ColorUtil.makeColorParams(data = RedeemCodeBody(orderAmount = orderAmount, skuItems = skuItems, redeemCode = redeemCode), functionName = "codeRedeem"))
                .compose(RxUtil.getSchedulerComposer())
                .compose(getColorResultComposer())
    }

    /**
     * 团购、聚合信息
     *
     * @param pageType 页面类型
     *
     */
    fun getAggregatedInfo(pageType: Int) : Observable<ColorResultEntity<AggregatedInfo>> {
        // Takes pageType as its only input, wrapped in AggregatedInfoBody.
        return getService(ColorService::class.java)
            .getAggregatedInfo(ColorUtil.makeColorParams(data = AggregatedInfoBody(pageType = pageType), functionName = "aggregatedInfo"))
            .compose(RxUtil.getSchedulerComposer())
            .compose(getColorResultComposer())
    }

    /** 购物车(添加脱离实体) */
    fun addCart(skuId: Long, quantity: Int, shopId: Int? = null): Observable<ColorResultEntity<Unit>> {
        // Wraps one sku and quantity in a single-element list and delegates to the list overload,
        // so both paths share one request and AddCartConsumer.
        return addCart(listOf(AddCartSku(skuId = skuId, quantity = quantity)), shopId)
    }

    /**购物车(添加实体类型) */
    fun addCart(skus: List<AddCartSku>, shopId: Int? = null): Observable<ColorResultEntity<Unit>> {
        // AddCartConsumer is built with the submitted skus and this factory, and runs on each
        // emitted item before the subscriber.
        return getService(ColorService::class.java)
                .addToCart(ColorUtil.makeColorParams(data = AddCartBody(skuList = skus), functionName = "mcaCartAdd"))
                .compose(RxUtil.getSchedulerComposer())
                .compose(getColorResultComposer())
                .doOnNext(AddCartConsumer(skus, this))
    }

    /** 更新SKU购物车信息(实体) */
    fun updateCart(skuItem: SkuItem, shopId: Int? = null): Observable<ColorResultEntity<Unit>> {
        // Delegates with a one-element list, so there is a single request path.
        return updateCart(listOf(skuItem), shopId)
    }

    /** 更新SKU购物车信息(集合) */
    fun updateCart(skuItems: List<SkuItem>, shopId: Int? = null): Observable<ColorResultEntity<Unit>> {
        // Here shopId goes into UpdateCartBody. UpdateCartConsumer runs on each item emitted by
        // the Color composer.
        return getService(ColorService::class.java)
                .updateCart(ColorUtil.makeColorParams(data = UpdateCartBody(skuItems, shopId), functionName = "mcaCartUpdate"))
                .compose(RxUtil.getSchedulerComposer())
                .compose(getColorResultComposer())
                .doOnNext(UpdateCartConsumer)
    }

    /** 删除购物车SKU(单个) */
    fun deleteCart(id: Long, shopId: Int? = null): Observable<ColorResultEntity<Unit>> {
        // Delegates with a one-element list, like the single-item updateCart.
        return deleteCart(listOf(id), shopId)
    }

    /** 删除购物车SKU(列表) */
    fun deleteCart(ids: List<Long>, shopId: Int? = null): Observable<ColorResultEntity<Unit>> {
        // ids.toMutableList() always makes a new list, so the body never shares the caller's list.
        // DeleteCartConsumer then runs on each emitted item.
        return getService(ColorService::class.java)
                .deleteCart(ColorUtil.makeColorParams(data = DeleteCartBody(ids.toMutableList(), shopId), functionName = "mcaCartDelete"))
                .compose(RxUtil.getSchedulerComposer())
                .compose(getColorResultComposer())
                .doOnNext(DeleteCartConsumer)
    }

    /** 获取购物车相关信息 */
    fun getCartData(couponList: List<CouponEntity> = listOf()): Observable<ColorResultEntity<CartCountEntity>> {
        // couponList defaults to an empty list, and the shop slot of CartListBody is sent as null.
        return getService(ColorService::class.java)
                .getCartData(ColorUtil.makeColorParams(data = CartListBody(couponList, null), functionName = "cartData"))
                .compose(RxUtil.getSchedulerComposer())
                .compose(getColorResultComposer())
    }

    /** 获取购物车列表信息 */
    fun getCartList(couponList: List<CouponEntity> = listOf(), shopId: Int? = null): Observable<Pair<ColorResultEntity<CartEntity>, Int>> {
        // After the Color composer, CartListSwitchMap(shopId) turns each result into a Pair of the
        // result and an Int. Being a switchMap, a newer result cancels the inner stream of an
        // older one.
        return getService(ColorService::class.java)
                .getCartList(ColorUtil.makeColorParams(data = CartListBody(couponList, shopId), functionName = "mcaCartList"))
                .compose(RxUtil.getSchedulerComposer())
                .compose(getColorResultComposer())
                .switchMap(CartListSwitchMap(shopId))
    }

    /** 提交订单（color） */
    fun submitOrder(clickId: String?, body: SubmitOrderBody): Observable<ColorResultEntity<CheckoutSubmitEntity>> {
        // Unlike the other Color calls, clickId is passed to makeColorParams alongside the body;
        // it may be null.
        return getService(ColorService::class.java)
                .submitOrder(ColorUtil.makeColorParams(data = body, functionName = "submitOrder", clickId = clickId))
                .compose(RxUtil.getSchedulerComposer())
                .compose(getColorResultComposer())
    }

    /** 打包下单提交（color） */
    fun oneOrderSubmit(clickId: String?, body: SubmitOrderBody): Observable<ColorResultEntity<CheckoutSubmitEntity>> {
        // Handles clickId the same way as submitOrder, under the oneOrderSubmit function name.
        return getService(ColorService::class.java)
                .oneOrderSubmit(ColorUtil.makeColorParams(data = body, functionName = "oneOrderSubmit", clickId = clickId))
                .compose(RxUtil.getSchedulerComposer())
                .compose(getColorResultComposer())
    }

    /**
     * 获取用户晒单列表
     * @param skuId Long 商品ID
     * @param sortCondition Int 排序条件
     * @param page Int 页号
     * @param type Int 晒单类型
     */
    fun getReviewList(skuId: Long, sortCondition: Int = 2, page: Int = 1, type: Int? = null): Observable<ColorResultEntity<ReviewWrapper>> {
        // The defaults are sortCondition 2 and page 1. A null type is passed through to
        // ReviewListBody as feature.
        return getService(ColorService::class.java)
                .reviewList(ColorUtil.makeColorParams(data = ReviewListBody(skuId = skuId, sortCondition = sortCondition, page = page, feature = type), functionName = "review_list"))
                .compose(RxUtil.getSchedulerComposer())
                .compose(getColorResultComposer())
    }

    /**
     * 获取用户回复列表
     * @param page Int            页号
     * @param commentId Long?     晒单ID
     * @return Observable<ColorResultEntity<UserReplyWrapper>>
     */
    fun getUserReplyList(page: Int, commentId: Long?): Observable<ColorResultEntity<UserReplyWrapper>> {
        // Sends the page with commentId, which may be null, in UserReplyListBody.
        return getService(ColorService::class.java)
                .getUserReplyList(ColorUtil.makeColorParams(data = UserReplyListBody(page = page, commentId = commentId), functionName = "interactReplyList"))
                .compose(RxUtil.getSchedulerComposer())
                .compose(getColorResultComposer())
    }

    /**
     * 添加回复
     * @param commentId Long?     晒单ID
     * @param content String      内容
     * @return Observable<ColorResultEntity<UserReplyEntity>>
     */
    fun addUserReply(commentId: Long?, content: String): Observable<ColorResultEntity<UserReplyEntity>> {
        // Uses the same commentId for both the body's commentId and its targetId.
        return getService(ColorService::class.java)
                .addUserReply(ColorUtil.makeColorParams(data = UserReplyBody(commentId = commentId, targetId = commentId, content = content), functionName = "interactReplyAdd"))
                .compose(RxUtil.getSchedulerComposer())
                .compose(getColorResultComposer())
    }

    /**
     * 点赞操作
     * @param commentId Long?     晒单ID
     * @param like Boolean        是否赞
     * @return Observable<ColorResultEntity<UserLikeEntity>>
     */
    fun likeReview(commentId: Long?, like: Boolean, targetType: Int, targetId: Long?): Observable<ColorResultEntity<UserLikeEntity>> {
        // Sends like as the Boolean state along with targetType and targetId; commentId goes
        // alongside and may be null.
        return getService(ColorService::class.java)
                .likeReview(ColorUtil.makeColorParams(data = LikeReviewBody(commentId = commentId, targetType = targetType, targetId = targetId, like = like), functionName = "interactUserLike"))
                .compose(RxUtil.getSchedulerComposer())
                .compose(getColorResultComposer())
    }

    /** 获取商品信息反馈初始原因 */
    fun getProductDetailFeedbackReasons(): Observable<ColorResultEntity<ProductDetailFeedbackReasonWrapper>> {
        // Sends a ProductDetailFeedbackBody built with no arguments, so its fields take their
        // default values.
        return getService(ColorService::class.java)
                .getProductDetailFeedbackReasons(ColorUtil.makeColorParams(data = ProductDetailFeedbackBody(), functionName = "feedbackSkuDetailPage"))
                .compose(RxUtil.getSchedulerComposer())
                .compose(getColorResultComposer())
    }

    /** 商品信息反馈提交 */
    fun submitProductDetailFeedback(targetId: Long, content: String, errorTypes: List<ProductDetailFeedbackReasonEntity>, imageUrls: List<String>): Observable<ColorResultEntity<Boolean>> {
        // errorTypes carries whole ProductDetailFeedbackReasonEntity objects; imageUrls carries
        // URL strings, not file content.
        return getService(ColorService::class.java)
                .submitProductDetailFeedback(ColorUtil.makeColorParams(data = ProductDetailFeedbackSubmitBody(targetId = targetId, content = content, errorTypes = errorTypes, imageUrls = imageUrls), functionName = "feedbackSkuDetailSubmit"))
                .compose(RxUtil.getSchedulerComposer())
                .compose(getColorResultComposer())
    }

    /** 获取评价准备信息 */
    fun getReviewPrepareInfo(orderId: Long): Observable<ColorResultEntity<ReviewPrepareEntity>> {
        // Wraps orderId in ReviewPrepareBody under review_order_prepare.
        return getService(ColorService::class.java)
                .getReviewPrepareInfo(ColorUtil.makeColorParams(data = ReviewPrepareBody(orderId = orderId), functionName = "review_order_prepare"))
                .compose(RxUtil.getSchedulerComposer())
                .compose(getColorResultComposer())
    }

    /** 晒单提交 */
    fun addReview(body: AddReviewBody): Observable<ColorResultEntity<List<ReviewAddEntity>>> {
        // Forwards AddReviewBody under review_add_voucher and returns a list of ReviewAddEntity.
        return getService(ColorService::class.java)
                .addReview(ColorUtil.makeColorParams(data = body, functionName = "review_add_voucher"))
                .compose(RxUtil.getSchedulerComposer())
                .compose(getColorResultComposer())
    }

    /** 谷歌评价检测 */
    fun checkGPReview(body: CheckGooglePlayReviewBody): Observable<CodeResultEntity<CheckGooglePlayReviewEntity>> {
        // Goes to the main ApiService with the Code composer, unlike the other review calls, which
        // use Color.
        return mApiService.checkGooglePlayReview(body)
                .compose(RxUtil.getSchedulerComposer())
                .compose(getCodeResultComposer())
    }

    /** 订单评价请求（color） */
    fun requestOrderReview(): Observable<ColorResultEntity<ReviewOrderEntity>> {
        // Sends no payload under review_getReviewOrder; sendOrderReview posts the caller's body
        // under review_reviewOrder.
        return getService(ColorService::class.java)
                .getReviewOrder(ColorUtil.makeColorParams(data = null, functionName = "review_getReviewOrder"))
                .compose(RxUtil.getSchedulerComposer())
                .compose(getColorResultComposer())
    }

    /** 发送订单评价（color） */
    fun sendOrderReview(body: SendOrderReviewBody): Observable<ColorResultEntity<Boolean>> {
        // Forwards SendOrderReviewBody unchanged and returns a Boolean wrapper.
        return getService(ColorService::class.java)
                .sendReviewOrder(ColorUtil.makeColorParams(data = body, functionName = "review_reviewOrder"))
                .compose(RxUtil.getSchedulerComposer())
                .compose(getColorResultComposer())
    }

    /** 查询购物车优惠凭证信息（color）*/
    fun getCartPromoQualify(body: PromoQualifyParam): Observable<ColorResultEntity<PromoQualifyEntity>> {
        // Forwards PromoQualifyParam under cartPromoQualify.
        return getService(ColorService::class.java)
                .getPromoQualify(ColorUtil.makeColorParams(data = body, functionName = "cartPromoQualify"))
                .compose(RxUtil.getSchedulerComposer())
                .compose(getColorResultComposer())
    }

    /** 查询优惠券列表（color）*/
    fun queryHomeCouponList(body: HomeCouponBody): Observable<ColorResultEntity<HomeCouponEntity>> {
        // Sends HomeCouponBody under couponWindow. The two activity prize calls below return the
        // same HomeCouponEntity type.
        return getService(ColorService::class.java)
                .queryHomeCouponList(ColorUtil.makeColorParams(data = body, functionName = "couponWindow"))
                .compose(RxUtil.getSchedulerComposer())
                .compose(getColorResultComposer())
    }

    /** 获取cms中购物车推荐列表 */
    fun getCartRecommend(page: Int): Observable<ColorResultEntity<RecommendResult>> {
        // Builds the same CommonRecommendBody as getCommonRecommend, with rid and pvSid fixed to
        // null.
        return getService(ColorService::class.java)
                .getCartRecommend(ColorUtil.makeColorParams(data = CommonRecommendBody(page, null, null, ConstructorUtil.clientId, ConstructorUtil.sessionId), functionName = "recommend4CartMatching"))
                .compose(RxUtil.getSchedulerComposer())
                .compose(getColorResultComposer())
    }

    /** 获取活动落地页和跨店商品列表（新） */
    fun getActivityPage(body: ActivitySkuBody): Observable<ColorResultEntity<CMSFloorWrapper>> {
        // Forwards ActivitySkuBody and returns a CMSFloorWrapper.
        return getService(ColorService::class.java)
                .getActivityPage(ColorUtil.makeColorParams(data = body, functionName = "activityPage"))
                .compose(RxUtil.getSchedulerComposer())
                .compose(getColorResultComposer())
    }

    /** 询活动优惠券列表（color）*/
    fun getActivityPrizeList(body: ActivityPrizeBody): Observable<ColorResultEntity<HomeCouponEntity>> {
        // Both prize calls take ActivityPrizeBody and return HomeCouponEntity; only the function
        // name differs.
        return getService(ColorService::class.java)
                .getActivityPrizeList(ColorUtil.makeColorParams(data = body, functionName = "lotterDiscData"))
                .compose(RxUtil.getSchedulerComposer())
                .compose(getColorResultComposer())
    }

    /** 活动转盘接口（color）*/
    fun getActivityPrizeResult(body: ActivityPrizeBody): Observable<ColorResultEntity<HomeCouponEntity>> {
        // The spinning call uses the same body and result types as getActivityPrizeList, under
        // lotterDiscSpinning.
        return getService(ColorService::class.java)
                .getActivityPrizeResult(ColorUtil.makeColorParams(data = body, functionName = "lotterDiscSpinning"))
                .compose(RxUtil.getSchedulerComposer())
                .compose(getColorResultComposer())
    }

    /** 国家列表获取 */
    fun getCountryList(type: Int): Observable<ColorResultEntity<List<NationItemEntity>>> {
        // Wraps type in CountryListBody and returns a list of NationItemEntity.
        return getService(ColorService::class.java)
                .getCountryList(ColorUtil.makeColorParams(data = CountryListBody(type = type), functionName = "countryList"))
                .compose(RxUtil.getSchedulerComposer())
                .compose(getColorResultComposer())

    }

    /** LBS获取邮编 */
    fun getLBSZipCode(zipCode: String?, address: String?): Observable<ColorResultEntity<LBSZipCodeEntity>> {
        // zipCode is sent as LbsZipCode and address as LbsAddress in LbsGetZipCodeBody.
        return getService(ColorService::class.java)
                .getLBSZipCode(ColorUtil.makeColorParams(data = LbsGetZipCodeBody(LbsZipCode = zipCode, LbsAddress = address), functionName = "zipCodeByCoords"))
                .compose(RxUtil.getSchedulerComposer())
                .compose(getColorResultComposer())
    }

    /** 获取晒单详情  */
    fun getReviewDetail(skuId: Long, commentId: Long): Observable<ColorResultEntity<ReviewDetail>> {
        // Both skuId and commentId are required and are sent by name.
        return getService(ColorService::class.java)
            .getReviewDetail(ColorUtil.makeColorParams(data = ReviewDetailBody(skuId = skuId, commentId = commentId), functionName = "review_detail"))
            .compose(RxUtil.getSchedulerComposer())
            .compose(getColorResultComposer())
    }

    /** LowestPriceGuarantee提交 */
    fun lpgSubmit(applyList: List<LowestPriceGuaranteedOrderEntity>, email: String): Observable<ColorResultEntity<Boolean>> {
        // Sends the applyList entries and the email together in one LpgSubmitBody.
        return getService(ColorService::class.java)
            .lpgSubmit(ColorUtil.makeColorParams(data = LpgSubmitBody(applyList = applyList, email = email), functionName = "lpgSubmit"))
            .compose(RxUtil.getSchedulerComposer())
            .compose(getColorResultComposer())
    }

    /** LowestPriceGuarantee申请准备 */
    fun lpgPrepare(): Observable<ColorResultEntity<LowestPriceGuaranteedEntity>> {
        // Sends no payload; lpgPrepare returns a LowestPriceGuaranteedEntity.
        return getService(ColorService::class.java)
            .lpgPrepare(ColorUtil.makeColorParams(data = null, functionName = "lpgPrepare"))
            .compose(RxUtil.getSchedulerComposer())
            .compose(getColorResultComposer())
    }

    /** 获取超值特惠楼层数据 */
    fun getDealsFloor(): Observable<ColorResultEntity<DealsFloorWrapper>> {
        // Sends no payload and returns a DealsFloorWrapper.
        return getService(ColorService::class.java)
                .getDealsFloor(ColorUtil.makeColorParams(data = null, functionName = "dealsFloor"))
                .compose(RxUtil.getSchedulerComposer())
                .compose(getColorResultComposer())
    }

    /** 获取附近运营点 */
    fun getCarrierServicePoints(type: String, lat: Double, lng: Double): Observable<ColorResultEntity<List<CarrierServicePointInfo>>> {
        // type, lat and lng go positionally into CarrierServicePointBody, so lat must stay before
        // lng.
        return getService(ColorService::class.java)
                .getCarrierServicePoints(ColorUtil.makeColorParams(data = CarrierServicePointBody(type, lat, lng), functionName = "carrierServicePoints"))
                .compose(RxUtil.getSchedulerComposer())
                .compose(getColorResultComposer())
    }

    /** 保存收集到的用户信息供第三方物流查询使用 */
    fun saveUserInfoForCarrier(info: SaveUserInfoForCarrierBody): Observable<ColorResultEntity<Boolean>> {
        // Sends the caller's body under the function name string saveReciverInfo, exactly as
        // written.
        return getService(ColorService::class.java)
                .saveUserInfoForCarrier(ColorUtil.makeColorParams(data = info, functionName = "saveReciverInfo"))
                .compose(RxUtil.getSchedulerComposer())
                .compose(getColorResultComposer())
    }

    /** 获取畅销榜总页信息 */
    fun getBestSellerPage(): Observable<ColorResultEntity<BestSellerPageInfo>> {
        // Passes data and the function name positionally; they are the same two parameters the
        // other calls pass by name.
        return getService(ColorService::class.java)
                .getBestSellerPage(ColorUtil.makeColorParams(null, "bestSellerPage"))
                .compose(RxUtil.getSchedulerComposer())
                .compose(getColorResultComposer())
    }

    /** 获取畅销榜单详情 */
    fun getBestSellerSkuPage(cateId: String, page: Int, pvSid: String?): Observable<ColorResultEntity<BestSellerSkuPageInfo>> {
        // Builds the body by name from cateId, pvSid and page, then passes it positionally to
        // makeColorParams.
        return getService(ColorService::class.java)
                .getBestSellerSkuPage(ColorUtil.makeColorParams(BestSellerSkuBody(cateId = cateId, pvSid = pvSid, page = page), "bestSellerSkuPage"))
                .compose(RxUtil.getSchedulerComposer())
                .compose(getColorResultComposer())
    }

    /** 获取开放平台信息 */
    fun oauthBasicInfo(clientId: String, scope: String): Observable<ColorResultEntity<OAuthBasicInfoEntity>> {
        // clientId here is the caller's argument, sent by name with scope, and is unrelated to
        // ConstructorUtil.clientId.
        return getService(ColorService::class.java)
                .oauthBasicInfo(ColorUtil.makeColorParams(data = OAuthBasicInfoBody(clientId = clientId, scope = scope), functionName = "oauthBasicInfo"))
                .compose(RxUtil.getSchedulerComposer())
                .compose(getColorResultComposer())
    }

    /** 获取开放平台授权信息 */
    fun oauthCode(body: OauthCodeBody): Observable<ColorResultEntity<OauthCodeEntity>> {
        // Forwards OauthCodeBody unchanged and returns an OauthCodeEntity.
        return getService(ColorService::class.java)
                .oauthCode(ColorUtil.makeColorParams(data = body, functionName = "oauthCode"))
                .compose(RxUtil.getSchedulerComposer())
                .compose(getColorResultComposer())
    }

    /** 获取主机名校验器 */
    private fun getHostnameVerifier(): HostnameVerifier {
        // Accepts a host outright when it equals an entry of VERIFY_HOST_NAME_ARRAY, and otherwise
        // delegates to HttpsURLConnection's default verifier. Only getClient installs it, so the
        // Color and impact clients keep OkHttp's own verifier.
        val hostnameVerifier = HostnameVerifier { host, session ->
            if (VERIFY_HOST_NAME_ARRAY.contains(host)) {
                return@HostnameVerifier true
            } else {
                return@HostnameVerifier HttpsURLConnection.getDefaultHostnameVerifier().verify(host, session)
            }
        }
        return hostnameVerifier
    }
}
