/*
 * Holds app-wide constants in one object: bundle and intent key strings, numeric type codes, page
 * sizes, request codes, regex patterns, permission groups and external link strings. Apart from
 * building a few shared values, no logic runs here, and other code reads these values directly.
 * Each const val is inlined by the compiler into the code that uses it, so a changed value only
 * takes effect in code rebuilt against it. The plain vals (the default map start point and the
 * permission arrays) are created once, when the object is first accessed, and then shared by all
 * callers.
 */
package com.jd.mca

import android.Manifest
import com.jd.mca.settlement.model.PickupOriginEntity
import java.math.BigDecimal

object Constants {

    /**
     * The three negative promo type codes (-101 here, -100 and -99 below) differ from one another,
     * but a message type further down also uses -100, so a value from one family must never be
     * checked against the other.
     */
    const val CROSS_PROMO_TYPE = -101

    /**
     * The self/delivery classification exists both as Int codes (1 and 2) and as the strings
     * below, while TYPE_PICKUP and TYPE_DELIVERY further down number pickup and delivery 0 and 1,
     * so the two schemes are not interchangeable.
     */
    const val CODE_CLASSIFY_SELF = 1

    const val CODE_CLASSIFY_DELIVERY = 2

    const val TYPE_CLASSIFY_SELF = "SELF"

    const val TYPE_CLASSIFY_DELIVERY = "DELIVERY"

    const val TAB_GUIDE_MAP = 0

    const val TAB_GUIDE_LIST = 1

    const val MARKET_PACKAGE_HUAWEI = "com.huawei.appmarket"

    const val MARKET_PACKAGE_GOOGLE = "com.android.vending"

    /**
     * This is a prefix only: a package name is appended after id= to build a market URI.
     */
    const val SCHEMA_URL = "market://details?id="

    const val KEY_ADDRESS_COUNTRY = "address_country_list"

    const val KEY_NUMBER_COUNTRY = "number_country_list"

    const val KEY_MIGRATION_INFO = "migration_info"

    const val NOTIFICATION_HOME = 1

    const val NOTIFICATION_ORDER = 2

    const val PRE_SALE_PROMO_TYPE = -100

    const val TYPE_CART_ONLY_MAIN = 0

    const val TYPE_CART_1 = 1

    const val TYPE_CART_2 = 2


    const val NEW_USER_PROMO_TYPE = -99

    /**
     * Every TAG_ key's string equals its constant name. The string, not the identifier, is what
     * gets passed, so renaming the identifier is harmless, but changing the value breaks any
     * reader compiled against the old one.
     */
    const val TAG_TOKEN = "TAG_TOKEN"

    const val TAG_ACCOUNT = "TAG_ACCOUNT"

    const val TYPE_EVENT_BUS_PUSH_PERMISSION = "TYPE_EVENT_BUS_PUSH_PERMISSION"

    const val ACTION_ACCOUNT_REGISTERED = "ACTION_ACCOUNT_REGISTERED"

    const val ACTION_MEMBER_REGISTERED = "ACTION_MEMBER_REGISTERED"

    const val ACTION_SKIP_LOGIN = "ACTION_SKIP_LOGIN"

    const val ACTION_STOREBUY_SUBMITTED = "ACTION_STOREBUY_SUBMITTED"

    const val ACTION_UPDATE_AFTERSALE_LIST = "ACTION_UPDATE_AFTERSALE_LIST"

    const val ACTION_SHOW_PRODUCT_IMAGE = "ACTION_SHOW_PRODUCT_IMAGE"

    const val PAGE_SIZE = 10

    const val PAGE_SIZE_20 = 20

    const val PAGE_SIZE_21 = 21

    const val PAGE_SIZE_30 = 30

    const val PAGE_ACTIVITY = 0

    const val PAGE_CATEGORY = 1

    const val PAGE_PROMOTION = 2

    const val PAGE_COUPON = 3

    const val PRIZE_ACTIVITY = 0

    const val PRIZE_ORDER_RESULT = 1

    /**
     * The value 1000 is shared with the payment data request code below, so the two must not be
     * passed in place of each other.
     */
    const val RECOMMEND_SOURCE_SEARCH = 1000

    /**
     * This request code, GOOGLE_SIGN_IN (10001) and PERMISSION_CODE_NOTIFICATION (10) all fit in
     * the lower 16 bits, which AndroidX fragment activities require of request codes.
     */
    const val LOAD_GOOGLE_PAYMENT_DATA_REQUEST_CODE = 1000

    const val BAD_SCORE = 1

    const val GOOD_SCORE = 5

    /**
     * This is the Float form of GOOD_SCORE's 5, for places that need a Float. BAD_SCORE and
     * GOOD_SCORE bound the 1 to 5 range.
     */
    const val REVIEW_DEFAULT_SCORE = 5.0f

    /**
     * It ends in a slash, so an image path is appended directly with no separator added.
     */
    const val IMAGE_PREFIX = "https://img.ochama.com/n1/"

    const val JD_PUSH_RECEIVER_ACTION = "com.jd.mca.msg.receiver.action"

    const val TAG_CHANGE_ACCOUNT_STEP = "TAG_CHANGE_ACCOUNT_STEP"

    const val TAG_URL = "TAG_URL"

    const val TAG_REGISTER_INFO = "TAG_REGISTER_INFO"

    const val TAG_SKU_LIST = "TAG_SKU_LIST"

    const val TAG_IS_SHARE = "TAG_IS_SHARE"

    const val TAG_KEYWORD = "TAG_KEYWORD"

    const val TAG_ORIGIN_KEYWORD = "TAG_ORIGIN_KEYWORD"

    const val TAG_RELATE_KEYWORD = "TAG_RELATE_KEYWORD"

    const val TAG_ACTIVITY_ID = "TAG_ACTIVITY_ID"

    const val TAG_FLASH_ID = "TAG_FLASH_ID"

    const val TAG_CAT_ID = "TAG_CAT_ID"

    const val TAG_COUPON_ID = "TAG_COUPON_ID"

    const val TAG_BATCH_ID = "TAG_BATCH_ID"

    const val TAG_IS_FROM_HOME = "TAG_IS_FROM_HOME"

    const val TAG_CATEGORY_FIRST_ID = "TAG_CATEGORY_FIRST_ID"

    const val TAG_CATEGORY_ID = "TAG_CATEGORY_ID"

    const val TAG_TYPE = "TAG_TYPE"

    const val TAG_SOURCE = "TAG_SOURCE"

    const val TAG_SOURCE_ID = "TAG_SOURCE_ID"

    const val TAG_TITLE = "TAG_TITLE"

    const val TAG_SKU_ID = "TAG_SKU_ID"

    const val TAG_YDYP_SKU_ID = "TAG_YDYP_SKU_ID"

    const val TAG_SHOP_ID = "TAG_SHOP_ID"

    const val TAG_SHOP_SKU_ID = "TAG_SHOP_SKU_ID"

    const val TAG_SKU_IMAGE = "TAG_SKU_IMAGE"

    const val TAG_SKU_POOL_ID = "TAG_SKU_POOL_ID"

    const val TAG_SKU_DEALS_ID = "TAG_SKU_DEALS_ID"

    const val TAG_INVITE_CODE = "TAG_INVITE_CODE"

    const val TAG_PRE_SALE = "TAG_PRE_SALE"

    const val TAG_SKU_NAME = "TAG_SKU_NAME"

    const val TAG_SKU_UUID = "TAG_SKU_UUID"

    const val TAG_IS_SUBORDER = "TAG_IS_SUBORDER"

    const val TAG_IS_LOGOUT = "TAG_IS_LOGOUT"

    const val TAG_POSITION = "TAG_POSITION"

    const val TAG_MOBILE = "TAG_MOBILE"

    const val TAG_EMAIL = "TAG_EMAIL"

    const val TAG_CHANGE_LANGUAGE = "TAG_CHANGE_LANGUAGE"

    const val TAG_CHANGE_COUNTRY = "TAG_CHANGE_COUNTRY"

    const val TAG_SORT_TYPE = "TAG_SORT_TYPE"

    const val TAG_SEARCH_DEFAULT_WORD = "TAG_SEARCH_DEFAULT_WORD"

    const val TAG_DATA = "TAG_DATA"

    const val TAG_PUSH_DATA = "TAG_PUSH_DATA"

    const val TAG_FLOOR_ID = "TAG_FLOOR_ID"

    const val TAG_SERVICE_ID = "TAG_SERVICE_ID"

    const val TAG_COMMENT_ID = "TAG_COMMENT_ID"

    const val TAG_ORDER_ID = "TAG_ORDER_ID"

    const val TAG_PAGE_ID = "TAG_PAGE_ID"

    const val TAG_CHANNEL_ID = "TAG_CHANNEL_ID"

    const val TAG_CARD_INFO = "TAG_CARD_INFO"

    const val TAG_PAY_TOKEN = "TAG_PAY_TOKEN"

    const val TAG_SKU_BOTTOM_TAB = "TAG_SKU_BOTTOM_TAB"

    const val TAG_UPDATE_CUR_ADDRESS_WHEN_ADD = "TAG_UPDATE_CUR_ADDRESS_WHEN_ADD"

    const val TAG_PAY_FROM = "TAG_PAY_FROM"

    const val TAG_PAY_METHOD = "TAG_PAY_METHOD"

    const val TAG_PAY_SUCCESS = "TAG_PAY_SUCCESS"

    const val TAG_POINT_TAB = "TAG_POINT_TAB"

    const val TAG_IS_FROM_JOYBUY_H5 = "TAG_IS_FROM_JOYBUY_H5"

    const val TAG_FROM_SEARCH = "TAG_FROM_SEARCH"

    const val TAG_FROM_SEARCH_RESULT = "TAG_FROM_SEARCH_RESULT"

    /**
     * These are two-letter lower-case ISO 639-1 codes, the form Locale.getLanguage returns.
     */
    const val LANGUAGE_EN = "en"

    const val LANGUAGE_ZH = "zh"

    const val LANGUAGE_NL = "nl"

    const val LANGUAGE_FR = "fr"

    const val LANGUAGE_DE = "de"

    /**
     * The + quantifier rejects the empty string, and only ASCII letters pass, so a name containing
     * é fails this check.
     */
    const val REGEX_LETTERS_WITH_SPACE = "^[A-Za-z ]+$"

    const val REGEX_LETTERS = "^[A-Za-z]+$"

    /**
     * It matches any string, including the empty one via {0,}, that has no character in the range
     * U+4E00 to U+9FA5. The \$ escapes Kotlin's string template, so the regex receives a literal
     * end anchor.
     */
    const val REGEX_NO_CHINESE = "^[^\u4E00-\u9FA5]{0,}\$"

    /**
     * It is stored as a String without a leading plus sign, so it must be compared with strings,
     * not Ints.
     */
    const val JD_COUNTRY_CODE_HOLLAND = "31"

    const val MAP_DEFAULT_LAT = 52.268998

    const val MAP_DEFAULT_LNG = 4.85733

    /**
     * Double.toBigDecimal goes through the number's decimal string, so this yields exactly
     * 52.268998 and 4.85733 rather than the long binary expansion that BigDecimal(Double) would
     * give.
     */
    val MAP_DEFAULT_START_POINT =
        PickupOriginEntity("", MAP_DEFAULT_LAT.toBigDecimal(), MAP_DEFAULT_LNG.toBigDecimal(), "")

    const val TAG_NO_ENOUGH_SHOP_SKU_ID = "TAG_NO_ENOUGH_SHOP_SKU_ID"

    const val TYPE_PICKUP = 0

    const val TYPE_DELIVERY = 1

    const val TYPE_CENTER_ORDER_UNPAID = 1;

    const val TYPE_CENTER_ORDER_PROCESSING = 2

    const val TYPE_CENTER_ORDER_REVIEW = 3

    const val TYPE_CENTER_ORDER_AFTER_SALE = 4



    /**
     * The package pickup types run from 1 to 5 with no 0, so an unset Int of 0 matches none of
     * them.
     */
    const val TYPE_PACKAGE_PICKUP_NORMAL = 1

    const val TYPE_PACKAGE_PICKUP_PRE_SALE = 2

    const val TYPE_PACKAGE_PICKUP_DHL = 3

    const val TYPE_PACKAGE_PICKUP_DPD = 4

    const val TYPE_PACKAGE_PICKUP_UPS = 5

    // Cart status
    const val CART_SKU_GROUP_STATE_NORMAL = 0

    const val CART_SKU_GROUP_STATE_OFF = 1

    const val CART_SKU_GROUP_STATE_OUT_STOCK = 2

    const val TAG_MESSAGE_STATE = "TAG_MESSAGE_STATE"

    const val TAG_MESSAGE_TITLE = "TAG_MESSAGE_TITLE"

    const val TAG_MESSAGE_TYPE = "TAG_MESSAGE_TYPE"

    const val TAG_PDF_LINK = "TAG_PDF_LINK"

    const val TAG_SEARCH_CODE = "TAG_SEARCH_CODE"

    const val TAG_NEW_USER_FIRST = "TAG_NEW_USER_FIRST"

    const val TAG_MEMBER_PAY = "TAG_MEMBER_PAY"

    const val TAG_MEMBER_FREE = "TAG_MEMBER_FREE"

    const val TAG_BECOME_MEMBER = "TAG_BECOME_MEMBER"

    const val TAG_TIMESTAMP = "TAG_TIMESTAMP"

    const val TAG_NOT_MEMBER = "TAG_NOT_MEMBER"

    const val TAG_JUMP_ACTIVITY_PAGE = "TAG_JUMP_ACTIVITY_PAGE"

    const val TAG_NAV_TAB = "TAG_NAV_TAB"

    const val TAG_NEED_APP_INFO = "TAG_NEED_APP_INFO"

    const val TAG_NEED_LOGIN = "TAG_NEED_LOGIN"

    const val TYPE_ABNORMAL_ADDRESS = 1

    const val TYPE_NORMAL_ADDRESS = 0

    const val TAB_TAG_HOME = "TAB_TAG_HOME"

    const val TAB_TAG_CATEGORY = "TAB_TAG_CATEGORY"

    const val TAB_TAG_CART = "TAB_TAG_CART"

    const val TAB_TAG_DEALS = "TAB_TAG_DEALS"

    const val TAB_TAG_ORDER = "TAB_TAG_ORDER"

    const val TAB_TAG_MEMBERSHIP = "TAB_TAG_MEMBERSHIP"

    const val TAB_TAG_MORE = "TAB_TAG_MORE"

    const val TAG_MSG = "TAG_MSG"

    const val TAG_SHOW_DOWNLOAD_PDF = "TAG_SHOW_DOWNLOAD_PDF"

    const val PERMISSION_CODE_NOTIFICATION = 10

    /**
     * This can be const, unlike the arrays below, because the platform permission name is itself a
     * compile-time String constant.
     */
    const val PERMISSION_USE_CAMERA = Manifest.permission.CAMERA

    /**
     * Arrays are mutable and this single instance is shared, so writing to an element changes it
     * for every caller. Its two location entries repeat PERMISSION_LOCATION's contents.
     */
    val PERMISSION_INIT_APP = arrayOf(
        Manifest.permission.READ_PHONE_STATE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION
    )

    val PERMISSION_LOCATION = arrayOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION
    )

    val PERMISSION_CALL_PHONE = arrayOf(
        Manifest.permission.CALL_PHONE
    )

    /**
     * Impact
     */
    const val IMPACT_LINK = "impact_link"

    const val IMPACT_FIRST_OPEN = "impact_first_open"

    const val IMPACT_TRACK_URL = 1

    const val IMPACT_CONVERSION_URL = 2

    const val IMPACT_CAMPAIGN_ID = 18149

    const val IMPACT_PROPERTY_ID = 34811

    const val IMPACT_CONVERSION_ACTION_INSTALL = 34807

    const val IMPACT_CONVERSION_ACTION_SIGNUP = 34808

    const val IMPACT_CONVERSION_ACTION_PURCHASE = 34809

    const val TYPE_MESSAGE_ZENDESK = -100

    const val JOYBUY_GOOGLE_PLAY_LINK = "https://play.google.com/store/apps/details?id=com.joybuy.jdi"

    const val SYMBOL_RED_POINT_17 = "symbol_red_point_17"
    const val KEY_IS_NEW_HOME = "is_new_home"

    const val PACKAGE_NAME_JOYBUY = "com.joybuy.jdi"

    const val JOYBUY_VERSION_CODE = 51

    /**
     * The escaped quotes form a small JSON object in the params query value. Braces need no
     * escaping in a Kotlin string because a template needs a dollar sign.
     */
    const val JOYBUY_DEEPLINK = "openapp.jdi://virtual?params={\"category\":\"jump\",\"des\":\"homepage\"}"

    const val JOYBUY_HOME_LINK = "joybuy_home"

    const val JOYBUY_REGISTER_LINK = "joybuy_register"

    const val JOYBUY_DEFERRED_DEEPLINK = "https://jdi-app.onelink.me/YsZ8/5mpp7xhq"

    const val JOYBUY_H5 = "https://m.joybuy.com"

    const val JOYBUY_REGISTER_H5 = "https://m.joybuy.com/login"

    const val TURBO_LINK_DEEP_LINK_KEY = "deeplinkValue"

    /**
     * This request code is far from the other codes here, so a result handler that switches on the
     * code can tell them apart.
     */
    const val GOOGLE_SIGN_IN = 10001

    const val FB_PUBLIC = "public_profile"

    const val FB_EMAIL = "email"

    const val EVENT_REFRESH_HOME_ORDER = "event_refresh_home_order"

}
