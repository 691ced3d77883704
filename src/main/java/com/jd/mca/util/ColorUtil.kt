/*
 * Builds the signed form fields sent to the Color gateway, where each FID_ constant is the
 * functionId naming one call. makeColorParams gathers app, device and request fields, stamps "t"
 * with local time plus offsetTime and signs the map last through gatewaySignature. fixColorTime
 * sets that offset from a given time, so only calls built after it are corrected; until then the
 * offset is 0. fixTimeParams instead rewrites an already built form request with a given time and
 * signs it again, so both paths share one signing routine.
 */
package com.jd.mca.util

import android.os.Build
import com.jd.mca.JDApplication
import com.jd.mca.api.GlobalParamHelper
import com.jd.sec.LogoManager
import com.weltetia.sdk.gatewaysign.GatewaySignatureHelper
import okhttp3.FormBody
import okhttp3.Request

/**
 * Color帮助类
 */
object ColorUtil {

    // APP唯一ID
    private const val TYPE_COLOR_LOGIN_APP = "34"

    /**
     * Milliseconds to add to the local clock, equal to the given time minus local time when
     * fixColorTime last ran; it is negative when the local clock is ahead.
     */
    private var offsetTime: Long = 0

    // 首页
    const val FID_COLOR_HOME_PAGE = "homePage"

    // 运营活动页
    const val FID_COLOR_ACTIVITY_PAGE = "activityPage"

    // 抽奖转盘数据
    const val FID_COLOR_ACTIVITY_PRIZE_LIST = "lotterDiscData"

    // 抽奖转盘结果
    const val FID_COLOR_ACTIVITY_PRIZE_RESULT = "lotterDiscSpinning"

    // 特卖楼层
    const val FID_COLOR_DEALS_FLOOR = "dealsFloor"

    // 商品详情数据
    const val FID_COLOR_PRODUCT_DETAIL = "aggregateSku"

    // 商品详情js-bridge数据
    const val FID_COLOR_DETAIL_SKU_LANDING = "detailSkuLanding"

    // 商品详情搜同款
    const val FID_COLOR_DETAIL_SIMILAR_PRODUCT_LANDING = "recommend4SkuSimilarLanding"

    // 商品详情反馈问题
    const val FID_COLOR_PRODUCT_DETAIL_FEEDBACK = "feedbackSkuDetailPage"

    // 商品详情反馈问题（反馈提交）
    const val FID_COLOR_PRODUCT_DETAIL_FEEDBACK_SUBMIT = "feedbackSkuDetailSubmit"

    // 搜索
    const val FID_COLOR_SEARCH = "search"

    // 搜索热词
    const val FID_COLOR_SEARCH_HOT_KEYWORD = "searchHotKeyword"

    // 搜索框默认文字
    const val FID_COLOR_SEARCH_DEFAULT_WORD = "searchDefaultWord"

    // 自动联想
    const val FID_COLOR_SEARCH_AUTO_SUGGEST = "searchAutoSuggest"

    // 限时秒杀skus
    const val FID_COLOR_FLASH_SKUS = "flashSaleSkus"

    // 畅销榜数据
    const val FID_COLOR_BEST_SELLER_PAGE = "bestSellerPage"

    // 畅销榜商品数据
    const val FID_COLOR_BEST_SELLER_SKU_PAGE = "bestSellerSkuPage"

    // 最近限时秒杀sku
    const val FID_COLOR_FLASH_LATEST = "flashSaleLatest"

    // 四公里以内送货费
    const val FID_COLOR_LPG_PREPARE = "lpgPrepare"
    // 四公里以内送货费
    const val FID_COLOR_LPG_SUBMIT = "lpgSubmit"
    // 缓存的地址、科惠保信息
    const val FID_COLOR_LPG_ORDER_SKUS = "lpgOrderSkus"

    // 购物车列表
    const val FID_COLOR_CART_LIST = "mcaCartList"

    // 购物车添加商品
    const val FID_COLOR_CART_ADD = "mcaCartAdd"

    // 购物车修改商品
    const val FID_COLOR_CART_UPDATE = "mcaCartUpdate"

    // 购物车删除商品
    const val FID_COLOR_CART_DELETE = "mcaCartDelete"

    // 购物车推荐位
    const val FID_COLOR_CART_RECOMMEND = "recommend4CartMatching"

    // 购物车jsbridge数据
    const val FID_COLOR_CART_DATA = "cartData"

    // 购物车交易金额优惠信息
    const val FID_COLOR_PROMO_QUALIFY = "cartPromoQualify"

    // 搜索db获取收货地址LBS
    const val FID_COLOR_GET_LBS_ZIPCODE = "zipCodeByCoords"

    // 提交订单
    const val FID_COLOR_SUBMIT_ORDER = "submitOrder"

    // 提交订单（双订单结算）
    const val FID_COLOR_ONE_ORDER_SUBMIT = "oneOrderSubmit"

    // 订单结算（双订单结算）
    const val FID_COLOR_ONE_ORDER_SETTLEMENT = "oneOrderSettlement"

    // 获取MTA url
    const val FID_COLOR_GET_TIPS = "getTips"

    // 下单页推荐位
    const val FID_COLOR_ORDER_RECOMMEND = "recommend4Order"

    // JD三方鉴权信息
    const val FID_COLOR_JOYBUY_CREDENTIALS = "joybuyCredentials"

    // 创建地址
    const val FID_COLOR_ADDRESS_ADD = "addressAdd"

    // 设置默认地址
    const val FID_COLOR_ADDRESS_SET_DEFAULT = "addressSetDefault"

    // 更新地址
    const val FID_COLOR_ADDRESS_UPDATE = "addressUpdate"

    // 地址列表
    const val FID_COLOR_ADDRESS_LIST = "addressList"

    // TSP的自动联想搜索
    const val FID_COLOR_ADDRESS_SEARCH_AUTO_COMPLETE = "addressAutocomplete"

    // 自动联想点击后得到的地址
    const val FID_COLOR_ADDRESS_SEARCH_DETAIL = "addressSearchDetail"

    // TSP的定位接口
    const val FID_COLOR_ADDRESS_SEARCH_BY_POSITION = "addressSearchByPosition"

    // 地址失效(删除)
    const val FID_COLOR_ADDRESS_SET_INVALID = "addressSetInvalid"

    // 订单详情
    const val FID_COLOR_ORDER_INFO = "orderInfo"

    // 取消订单
    const val FID_COLOR_CANCEL_ORDER = "orderCancel"

    // 邮政推荐数据
    const val FID_COLOR_CARRIER_SERVICE_POINTS = "carrierServicePoints"

    // 支持收件人信息代填的承运商
    const val FID_COLOR_SAVE_USER_INFO_CARRIER = "saveReciverInfo"

    // 账号是否存在
    const val FID_COLOR_ACCOUNT_EXIST = "accountExist"

    // 发送手机动态码
    const val FID_COLOR_FORGET_PWD_VERIFY_CODE_SEND = "forgetPwdVerifyCodeSend"

    // 重置密码
    const val FID_COLOR_FORGET_PWD_RESET = "forgetPwdReset"

    // 发送绑定手机动态码
    const val FID_COLOR_UPDATE_MEDIUM_CODE_SEND = "updateMediumCodeSend"

    // 发送旧手机动态码
    const val FID_COLOR_UPDATE_MEDIUM_OLD_CODE_SEND = "updateMediumOldCodeSend"

    // 验证旧手机动态码
    const val FID_COLOR_UPDATE_MEDIUM_OLD_CODE_VERIFY = "updateMediumOldCodeVerify"

    // 更新绑定手机
    const val FID_COLOR_UPDATE_MEDIUM_WITH_TOKEN = "updateMediumWithToken"

    // 更新密码
    const val FID_COLOR_UPDATE_PASSWORD = "updatePassword"

    // 我的个人信息
    const val FID_COLOR_MY_PERSON_INFO = "myInfo"

    // 个人信息更新
    const val FID_COLOR_MY_PERSON_INFO_UPDATE = "myInfoUpdate"
    //开通会员
    const val FID_COLOR_REGISTRATION_STOP = "registrationStop"
    //取消会员
    const val FID_COLOR_MY_USER_CANCEL = "userCancel"

    // 开通returnless
    const val FID_COLOR_MCA_POPUP_SWITCH = "mcaPopupSwitch"

    // 我的首页(1-个人信息)
    const val FID_COLOR_MY_MAIN_INFO = "myMainInfo"

    // 领券中心
    const val FID_COLOR_COUPON_ALL_BATCHES = "allBatches"

    // 优惠券－领券
    const val FID_COLOR_COUPON_CLAIM = "couponClaim"

    // 账号已经绑定的优惠券
    const val FID_COLOR_COUPON_ALL_COUPONS = "allCoupons"

    // 账号可用优惠券
    const val FID_COLOR_COUPON_AVAILABLE = "availableCoupons"

    // 账号最佳优惠券
    const val FID_COLOR_COUPON_BEST = "bestCoupons"

    // 优惠券详情批次
    const val FID_COLOR_COUPON_SKU_BATCHES = "detailBatches"

    // 优惠券点击窗口
    const val FID_COLOR_COUPON_WINDOW = "couponWindow"

    /**
     * Its value is passed as functionName and sent unchanged as the functionId field; the value
     * need not resemble the constant's name.
     */
    const val FID_COLOR_GET_SUSPENDED_INFO = "layer"

    // 订单列表
    const val FID_COLOR_ORDER_LIST = "orderList"

    // 意见反馈
    const val FID_COLOR_INTERACT_REPLY_ADD = "interactReplyAdd"

    // 意见反馈查询
    const val FID_COLOR_INTERACT_REPLY_LIST = "interactReplyList"

    // 意见反馈喜欢与不喜欢
    const val FID_COLOR_INTERACT_USER_LIKE = "interactUserLike"

    // 获取微信免登授权code
    const val FID_COLOR_OAUTH_CODE = "oauthCode"

    // 微信和JD关联的账号
    const val FID_COLOR_OAUTH_BASIC_INFO = "oauthBasicInfo"

    // 用户上下线
    const val FID_COLOR_LOGIN_APP_ACTIONS = "loginAppActions"
    /**
     * Like the other constants, it only names a call; makeColorParams puts it in the functionId
     * field.
     */
    const val FID_COLOR_REGISTER_APP_ACTIONS = "registerAppActions"

    // 用户退出
    const val FID_COLOR_LOGOUT = "logout"

    // 保存优惠码
    const val FID_COLOR_CODE_REDEEM = "codeRedeem"

    // 保存发圈评论
    const val FID_COLOR_REVIEW_DETAIL = "review_detail"

    // 发圈评论列表
    const val FID_COLOR_REVIEW_LIST = "review_list"

    // 发圈评论结算页信息
    const val FID_COLOR_REVIEW_ORDER_PREPARE = "review_order_prepare"

    // 发圈评论领取优惠券
    const val FID_COLOR_REVIEW_ADD_VOUCHER = "review_add_voucher"

    // 保存发圈评论（新）
    const val FID_COLOR_REVIEW_ORDER = "review_reviewOrder"
    // 获取用户的发圈评论（新）
    const val FID_COLOR_REVIEW_GET_ORDER = "review_getReviewOrder"

    // 发票列表
    const val FID_COLOR_INVOICE_LIST = "invoiceList"

    // 获取地址
    const val FID_COLOR_INVOICE_ADDRESS_QUERY = "invoiceAdress_query"

    // 修改地址
    const val FID_COLOR_INVOICE_ADDRESS_UPDATE = "invoiceAdress_update"

    // 添加地址
    const val FID_COLOR_INVOICE_ADDRESS_ADD = "invoiceAdress_add"

    // 推送获取历史通知
    const val FID_COLOR_NOTIFICATION_HISTORY = "notificationPushHistory"

    // 推送忽略未读
    const val FID_COLOR_NOTIFICATION_READ_ALL = "notificationPushReadAll"

    // 单个推送一读
    const val FID_COLOR_NOTIFICATION_READ_ONE = "notificationPushReadOne"

    // 开关状态查询
    const val FID_COLOR_NOTIFICATION_COUNT = "notificationPushCount"

    //开启推送
    const val FID_COLOR_NOTIFICATION_ON = "notificationPushOn"

    //关闭推送
    const val FID_COLOR_NOTIFICATION_OFF = "notificationPushOff"

    //获取推送列表
    const val FID_COLOR_NOTIFICATION_LIST = "notificationPushList"

    //apk升级
    const val FID_COLOR_APP_UPGRADE = "appUpgrade"

    //获取升级apk信息
    const val FID_COLOR_APP_INFO = "appInfo"

    //个人终端及推送语言更新
    const val FID_COLOR_NOTIFICATION_LANGUAGE_UPDATE = "notificationLanguageUpdate"

    /**
     * Changing this value changes the functionId sent, since makeColorParams copies it unchanged.
     */
    const val FID_COLOR_CHECKOUT = "checkout"

    // 获取国家信息
    const val FID_COLOR_COUNTRY_LIST = "countryList"

    // 上传图片（Base64格式）
    const val FID_COLOR_UPLOAD_FILE = "mca_common_upload_base64"

    // sid和token兑换
    const val FID_COLOR_AGGREGATED_INFO = "aggregatedInfo"

    // minisku详情
    const val FID_COLOR_MINI_SKU_DETAIL = "miniSkuDetail"

    //推荐位
    const val FID_COLOR_RECOMMEND = "recommend4User"

    //售后申请
    const val FID_COLOR_AFS_APPLY = "mca_gw_afs_apply"

    //售后详情
    const val FID_COLOR_AFS_DETAIL = "mca_gw_afs_detail"

    //售后poed
    const val FID_COLOR_AFS_PREPARE = "mca_gw_afs_prepare"

    //售后取消
    const val FID_COLOR_AFS_CANCEL = "mca_gw_afs_cancel"

    //售后列表
    const val FID_COLOR_AFS_LIST = "mca_gw_afs_list"

    //搜索推荐位
    const val FID_COLOR_SKU_RECOMMEND = "recommend4UserSearch"

    //个人中心推荐位
    const val FID_COLOR_PROFILE_RECOMMEND = "recommend4Profile"

    /**
     * Like every constant here, it is a plain string that carries no parameters; the request data
     * goes into the body field instead.
     */
    const val FID_COLOR_FREQUENTLY_SKU = "userFrequentlySkuList"

    /**
     * Builds the form fields for one gateway call. "t" is local time plus offsetTime; for example,
     * local 1000 with offset 250 gives "1250". "screen" is width*height, such as "1080*2340".
     * "body" comes from data and clickId through GlobalParamHelper.
     */
    fun makeColorParams(data: Any?, functionName: String, clickId: String? = null): Map<String, String> {
        // Every field except sign is in the map before signing, so the signature covers all of
        // them; a field added after the apply block would be sent unsigned. The returned map is a
        // new one from mapValues, not the HashMap that was signed.
        return hashMapOf(
            "t" to (System.currentTimeMillis() + offsetTime).toString(),
            "functionId" to functionName,
            "client" to "android",
            "clientVersion" to SystemUtil.getVersionName(JDApplication.instance),
            "build" to SystemUtil.getVersionCode(JDApplication.instance).toString(),
            "appid" to "MCA",
            "eid" to LogoManager.getInstance(JDApplication.instance).logo,
            "loginType" to TYPE_COLOR_LOGIN_APP,
            "uuid" to CommonUtil.getAppUuid(JDApplication.instance),
            "networkType" to NetUtil.getNetWorkSumary(),
            "screen" to "${SystemUtil.getScreenWidth(JDApplication.instance)}" +
                "*${SystemUtil.getScreenHeight(JDApplication.instance)}",
            "d_brand" to Build.BRAND,
            "d_model" to Build.MODEL,
            "osVersion" to Build.VERSION.RELEASE,
            "body" to GlobalParamHelper.getColorParams(data, clickId),
            "partner" to "google")
            .apply {
                // At this point the map holds no sign key, so the signature never covers itself;
                // sign must stay the last field added.
                this["sign"] = gatewaySignature(this)
            }
            // As in fixTimeParams, a null value is sent as an empty string.
            .mapValues { it.value ?: "" }
    }

    /**
     * Both makeColorParams and fixTimeParams sign through here, so a form built by one and
     * rewritten by the other is signed the same way with the same key. Every entry of the map
     * passed in goes to the helper, including any null values.
     */
    fun gatewaySignature(map: HashMap<String, String?>): String {
        // Color网关签名密钥
        return GatewaySignatureHelper.signature(map, "GATEWAY_SECRET_PLACEHOLDER")
    }

    /**
     * Example: time 10000 with the local clock at 9400 sets offsetTime to 600, so a later
     * makeColorParams at local 9500 sends t = 10100. Each call replaces the offset rather than
     * adding to it.
     */
    fun fixColorTime(time: Long) {
        offsetTime = time - System.currentTimeMillis()
    }

    /**
     * Only a FormBody request is rebuilt; any other body, including a null one, returns the same
     * request. The new t is the given time as is, with no offsetTime added, and offsetTime is not
     * updated.
     */
    fun fixTimeParams(request: Request, time: Long): Request {
        // Color修正服务器时间
        if (request.body !is FormBody) return request
        // Reached only after the is check above, so the cast succeeds.
        val oldFormBody = request.body as FormBody

        val newFormBuilder = FormBody.Builder()
        // Collects fields by name, so if a name repeats in the old body only its last value
        // survives; the new body's field order follows HashMap iteration, not the old order.
        val newParams = HashMap<String, String?>()
        for (i in 0 until oldFormBody.size) {
            // The old t and sign are dropped, so the old signature is not fed into the new one and
            // neither field is sent twice.
            if (oldFormBody.name(i) != "t" && oldFormBody.name(i) != "sign") {
                newParams[oldFormBody.name(i)] = oldFormBody.value(i)
            }
        }
        newParams["t"] = time.toString()
        // t is set first so the new signature covers the new time; signing happens before sign is
        // in the map, as in makeColorParams.
        newParams["sign"] = gatewaySignature(newParams)

        newParams.forEach {
            newFormBuilder.add(it.key, it.value ?: "")
        }
        val newFormBody = newFormBuilder.build()
        // newBuilder keeps the URL and headers; post replaces the body and sets the method to
        // POST.
        return request.newBuilder()
            .post(newFormBody)
            .build()
    }

}
