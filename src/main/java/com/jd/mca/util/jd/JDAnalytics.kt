/*
 * Records analytics page views and events: each call turns its parameters into a JSONObject, adds
 * a shared set of device, user and A/B fields, and hands the result to BAEngine. The two trackPage
 * overloads and the Map-based trackEvent and trackEventExt all convert their input with Gson and
 * then go through the JSONObject trackEvent or straight to BAEngine, so addBasicParams runs once
 * per record. Common fields come from two pieces of global state, extraMap and extraJson. These
 * are filled by addCommonExtraParams and setCommonExtraParams and are read on every later call, so
 * values set before a call appear in its payload. The string constants are the page and event ids
 * callers pass in. Only the product-detail exposure event is also forwarded to
 * FirebaseAnalyticsUtil.
 */
package com.jd.mca.util.jd

import android.provider.Settings
import com.google.gson.Gson
import com.jd.baengine.BAEngine
import com.jd.mca.JDApplication
import com.jd.mca.home.fragment.HomeFragment
import com.jd.mca.util.CommonUtil
import com.jd.mca.util.firebase.FirebaseAnalyticsUtil
import com.jd.mca.util.firebase.FirebaseRemoteConfigUtil
import java.util.UUID
import org.json.JSONObject

/**
 * Singleton holding every page id and event id string plus the tracking entry points. Because it
 * is a Kotlin object, extraMap and extraJson are single process-wide instances shared by every
 * screen that tracks.
 */
object JDAnalytics {

    /**
     * Page constants
     */
    /**
     * Search
     */
    const val PAGE_SEARCH = "searchpage"

    /**
     * Request Permission
     */
    const val REQUEST_LOCATION = "REQUEST_LOCATION"

    /**
     * Setting
     */
    const val PAGE_SETTING = "setting"

    /**
     * Coupon Center
     */
    const val PAGE_COUPON_CENTER = "couponcenter"

    /**
     * Register
     */
    const val PAGE_REGISTER = "register"
    /**
     * Register and login flow page ids. A PAGE_ value passed as pageId ends up under the "pageID"
     * key of the payload, set last in addBasicParams.
     */
    const val PAGE_REGISTER_OR_LOGIN = "registerOrLogin"
    const val PAGE_REGISTER_PASSWORD = "registerPassword"
    const val PAGE_REGISTER_CODE = "registerCode"
    const val PAGE_LOWEST_PRICE_GUARANTEED = "lowestPriceGuarantee"

    /**
     * Login
     */
    const val PAGE_BIND_CONTACT_INFO = "bindContactInfo"
    const val PAGE_LOGIN_PASSWORD = "loginPassword"
    const val PAGE_FORGOT_PASSWORD = "forgotPassword"

    /**
     * Order Center
     */
    const val PAGE_ORDER_AGAIN = "orderagain"

    /**
     * Personal Center
     */
    const val PAGE_PERSONAL_CENTER = "personalcenter"
    /**
     * Personal-center recommendation and navigation event ids. Passed as eventId, the string
     * reaches BAEngine.trackEvent unchanged, so the text itself is the reporting key and renaming
     * a value splits its history.
     */
    const val MCA_PERSONAL_RECOMMEND_EXPOSURE_GOODS = "mca_personalcenter_recommend_Exposure_goods"
    const val MCA_PERSONAL_RECOMMEND_CLICK_GOODS = "mca_personalcenter_recommend_Click_goods"
    const val MCA_PERSONAL_RECOMMEND_CLICK_ADDCART = "mca_personalcenter_recommend_Click_addtocart"
    const val MCA_PERSONAL_CLICK_MESSAGE = "mca_personalcenter_Click_message"
    const val MCA_PERSONAL_CLICK_SETTING = "mca_personalcenter_Click_setting"
    const val MCA_PERSONAL_ACCOUNT_CLICK_PASSWORD = "mca_personalcenter_account_Click_password"
    const val MCA_PERSONAL_ACCOUNT_CLICK_CHANGE_PASSWORD = "mca_personalcenter_account_Click_changepassword"

    /**
     * Bind Shipper
     */
    const val PAGE_CARRIER_SERVICE_POINT_LIST = "carrierServicePointList"

    /**
     * Lowest Price Guarantee
     */
    const val MCA_PERSON_CENTER_LOWEST_PRICE_GUARANTEE_BTN_CLICK = "mca_personalcenter_lowestPriceGuarantee_btn_Click"
    /**
     * Lowest-price-guarantee event ids. Unlike most neighbours they carry no "mca_" prefix in
     * their value even though the constant names do, so a search by value prefix will not find
     * them.
     */
    const val MCA_LOWEST_PRICE_CHOOSE_BTN_CLICK = "lowestPriceGuarantee_choose_btn_Click"
    const val MCA_LOWEST_PRICE_RESELECT_BTN_CLICK = "lowestPriceGuarantee_reselect_btn_Click"
    const val MCA_LOWEST_PRICE_RULE_VIEW_CLICK = "lowestPriceGuarantee_rule_view_Click"
    const val MCA_LOWEST_PRICE_SUBMIT_BTN_CLICK = "lowestPriceGuarantee_submit_btn_Click"

    /**
     * Page
     */
    const val PAGE_INDEX = "index"
    /**
     * Home page ids and events. MCA_INDEX_CLICK_ADDCART, MCA_INDEX_CLICK_MODULE,
     * MCA_INDEX_CLICK_SEARCH and this MCA_INDEX_EXPOSURE_MODULE are the four ids named in the
     * abTest branches of trackEvent and trackEventExt. Changing one of them changes which events
     * those branches match.
     */
    const val MCA_INDEX_EXPOSURE_MODULE = "homePage_floorExposure"
    const val MCA_INDEX_CLICK_BUY_NOW = "mca_index_Click_buynow"
    const val MCA_INDEX_CLICK_BACKTOTOP = "mca_index_Click_backToTop"
    const val MCA_INDEX_CLICK_MODULE = "mca_index_Click_module"
    const val MCA_INDEX_CLICK_ADDCART = "mca_index_Click_addtocart"
    const val MCA_INDEX_CLICK_ADJUSTCART = "mca_index_Click_adjustcart"
    const val MCA_INDEX_CLICK_SEARCH = "mca_index_Click_search"
    const val MCA_INDEX_EXPOSURE_POPOVER = "mca_index_Exposure_popover"
    const val MCA_INDEX_CLICK_ENTER_POPOVER = "mca_index_Click_popover_enter"
    const val MCA_INDEX_CLICK_CLOSE_POPOVER = "mca_index_Click_popover_close"
    const val MCA_INDEX_CLICK_POPOVER_MOVE = "mca_index_Click_popover_move"
    const val MCA_INDEX_SHOW_UPDATE_WINDOW = "homePage_updateappPopupShow"
    const val MCA_INDEX_CLICK_CLOSE_UPDATE_WINDOW = "homePage_updateappPopupClose"
    const val MCA_INDEX_CLICK_UPDATE_UPDATE_WINDOW = "homePage_updateappPopupClick"
    const val MCA_INDEX_WAREHOUSE_TAB_SHOW = "homePage_warehouseTab_Show"
    const val MCA_INDEX_WAREHOUSE_TAB_CLICK = "homePage_warehouseTab_Click"
    const val MCA_HOME_CLICK_SELECT_ADDRESS = "mca_home_click_selectAddress"
    const val MCA_HOME_LOCATION_EXPOSURE = "mca_home_location_Exposure"

    /**
     * Deals page ids and events. PAGE_DEALS and PAGE_DEALS_RESULT are separate page ids, so the
     * payload's "pageID" distinguishes the listing from its result view.
     */
    const val PAGE_DEALS = "deals"
    const val PAGE_DEALS_RESULT = "dealsResult"
    const val DEALS_PAGE_FLOOR_EXPOSURE = "deals_page_floorExposure"
    const val MCA_DEALS_RELEVANCE = "mca_deals_relevance"
    const val MCA_DEALS_PRICE = "mca_deals_price"
    const val MCA_DEALS_ATTRIBUTES = "mca_deals_attributes"
    const val MCA_DEALS_EXPOSURE_GOODS = "mca_deals_Exposure_goods"
    const val MCA_DEALS_CLICK_GOODS = "mca_deals_Click_goods"
    const val MCA_DEALS_CLICK_SEARCH = "mca_deals_Click_search"
    const val MCA_DEALS_CLICK_MODULE = "mca_deals_Click_module"
    const val MCA_DEALS_CLICK_ADDCART = "mca_deals_Click_addtocart"
    const val MCA_DEALS_CLICK_BACKTOTOP = "mca_deals_Click_backToTop"
    const val MCA_DEALS_CLICK_TAB = "mca_deals_Click_tab"
    const val MCA_DEALS_TOP_PICK_EXPOSURE_GOODS = "mca_deals_topPicks_Exposure_goods"
    const val MCA_DEALS_TOP_PICK_CLICK_GOODS = "mca_deals_topPicks_Click_goods"
    const val MCA_DEALS_TOP_PICK_ADDCART = "mca_deals_topPicks_Click_addtocart"
    const val MCA_DEALS_CLICK_ADJUSTCART = "mca_deals_Click_adjustcart"
    const val MCA_DEALS_ATTRIBUTES_RESULT = "mca_deals_attributes_result"
    const val MCA_DEALS_CLICK_CART = "mca_deals_Click_cart"

    /**
     * Address autocomplete, confirmation and delivery-address ids. Several values spell "Delever"
     * and "Prefered"; events are matched by exact string, so these spellings have to stay as they
     * are for existing reports to keep matching.
     */
    const val PAGE_ADDRESS = "address"
    const val ADDRESS_AUTO_COMPLETE_CLICK = "addressAutocomplete_Click"
    const val ADDRESS_AUTO_COMPLETE_RESULT = "addressAutocompleteResult"
    const val ADDRESS_CONFIRM_POPUP_CLICK = "addressConfirmPopup_Click"
    const val ADDRESS_CONFIRM_POPUP_SHOW = "addressConfirmPopup_show"
    const val ADDRESS_LOCATION_RESULT = "addressLocationResult"
    const val ADDRESS_SEARCH_BY_POSITION_CLICK = "addressSearchByPosition_Click"
    const val ADDRESS_SEARCH_BY_POSITION_MOVE = "addressSearchByPositionMove"
    const val ADDRESS_SEARCH_BY_POSITION_RESULT = "addressSearchByPositionResult"
    const val ADDRESS_SELECT_COUNTRY_POPUP_CLICK = "addressSelectCountryPopup_Click"
    const val ADDRESS_SELECT_COUNTRY_POPUP_CLICK_COUNTRY = "addressSelectCountryPopup_Click_country"
    const val CLICK_ADD_DELIVER_ADDRESS = "ClickToAddDeleverAddress_click"
    const val CLICK_ADD_DELIVER_ADDRESS_ADD = "ClickToAddDeleverAddressAdd_click"
    const val CLICK_ADD_DELIVER_ADDRESS_DELETE = "ClickToAddDeleverAddressDelete_click"
    const val CLICK_ADD_DELIVER_ADDRESS_EDIT = "ClickToAddDeleverAddressEdit_click"
    const val CLICK_ADD_DELIVER_ADDRESS_RESULT = "ClickToAddDeleverAddressResult"
    const val CLICK_ADD_DELIVER_ADDRESS_RESULT_CLICK = "ClickToAddDeleverAddressResult_click"
    const val CLICK_ADD_DELIVER_ADDRESS_SET_PREFERED = "ClickToAddDeleverAddressSetPrefered_click"

    /**
     * Channel page id and its floor exposure, module, add-to-cart and cart events.
     */
    const val PAGE_CHANNEL = "channel"
    const val MCA_CHANNEL_EXPOSURE_MODULE = "channel_page_floorExposure"
    const val MCA_CHANNEL_CLICK_MODULE = "mca_channel_Click_module"
    const val MCA_CHANNEL_CLICK_ADD_TO_CART = "mca_channel_Click_addtocart"
    const val MCA_CHANNEL_PAGE_CART = "channel_page_cart"

    /**
     * Category page id with its search, exposure and click events.
     */
    const val PAGE_CATEGORY = "categorypage"
    const val MCA_CATEGORYPAGE_CLICK_SEARCH = "mca_categorypage_Click_search"
    const val MCA_CATEGORYPAGE_EXPOSURE_CATEGORY = "mca_categorypage_Exposure_category"
    const val MCA_CATEGORYPAGE_CLICK_CATEGORY = "mca_categorypage_Click_category"

    /**
     * Flash-sale list ids. Their values use a "flash_" prefix, which differs from the later
     * MCA_FLASH_CLICK_SKU and MCA_FLASH_CLICK_DETAIL values that start with "mca_flash_".
     */
    const val PAGE_FLASH_LIST = "flash"
    const val MCA_FLASH_LIST_PAGE_CLICK_ADD_TO_CART = "flash_add_cart"
    const val MCA_FLASH_LIST_PAGE_CLICK_GO_TO_PRODUCT = "flash_click_item"
    const val MCA_FLASH_LIST_PAGE_EXPOSURE_ITEM = "flash_exposure_item"
    const val MCA_FLASH_LIST_PAGE_CLICK_BUY_NOW = "flash_click_buynow"
    const val MCA_FLASH_LIST_PAGE_CLICK_CART = "flash_page_cart"
    const val MCA_FLASH_LIST_PAGE_WAVE = "flash_page_wave"
    const val MCA_FLASH_SOLD_OUT_SUPER_SKU_CLICK_EXPAND = "flash_sold_out_super_sku_Click_expand"

    /**
     * Order list page id with its per-order action events.
     */
    const val PAGE_ORDER = "order"
    const val MCA_ORDER_CLICK_CANCEL = "mca_order_Click_cancel"
    const val MCA_ORDER_CLICK_PAY = "mca_order_Click_pay"
    const val MCA_ORDER_CLICK_WRITE_REVIEW = "mca_order_Click_writereview"
    const val MCA_ORDER_CLICK_AFTER_SALE = "mca_order_Click_return"
    const val MCA_ORDER_CLICK_BUY_AGAIN = "mca_order_Click_buyagain"

    /**
     * Order detail ids. MCA_ORDER_DETAIL_COPY_ORDER_NUMBER's value is spelled "orederdetail" and
     * MCA_ORDER_DETAIL_CLICK_BUY_AGAIN's ends in "orderagin"; as exact-match keys they must be
     * kept as written.
     */
    const val PAGE_ORDER_DETAIL = "orderdetail"
    const val MCA_ORDER_DETAIL_EXPOSURE_INFO = "mca_orderdetail_Exposure_info"
    const val MCA_ORDER_DETAIL_EXPOSURE_GOODS = "mca_orderdetail_Exposure_goods"
    const val MCA_ORDER_DETAIL_CLICK_GOODS = "mca_orderdetail_Click_goods"
    const val MCA_ORDER_DETAIL_CLICK_ADD_TO_CART = "mca_orderdetail_Click_addtocart"
    const val MCA_ORDER_DETAIL_CLICK_BUY_AGAIN = "mca_orderdetail_Click_orderagin"
    const val MCA_ORDER_DETAIL_CLICK_WRITE_REVIEW = "mca_orderdetail_Click_writereview"
    const val MCA_ORDER_DETAIL_CLICK_VIEW_DETAIL = "mca_orderdetail_Click_view_detail"
    const val MCA_ORDER_DETAIL_CLICK_PAY = "mca_orderdetail_Click_pay"
    const val MCA_ORDER_DETAIL_CLICK_CANCEL = "mca_orderdetail_Click_cancel"
    const val MCA_ORDER_DETAIL_CLICK_AFTER_SALE = "mca_orderdetail_Click_aftersale"
    const val MCA_ORDER_DETAIL_CLICK_PICKUP_CODE = "mca_orderdetail_Click_pickup_code"
    const val MCA_ORDER_DETAIL_COPY_ORDER_NUMBER = "mca_orederdetail_copy_order_number"
    const val MCA_ORDER_DETAIL_COPY_TRACKING_NUMBER = "mca_orderdetail_copy_tracking_number"
    const val MCA_ORDER_DETAIL_CLICK_SELECT_PACKAGE = "mca_orderdetail_Click_select_package"
    const val MCA_ORDER_DETAIL_CLICK_RETURN_SUBMIT = "mca_orderdetail_Click_return_submit"
    const val MCA_ORDER_DETAIL_CLICK_DELIVERY_DETAILS = "mca_orderdetail_Click_deliverydetails"
    const val MCA_ORDER_DETAIL_CLICK_POINT_DETAIL = "mca_orderdetail_Click_point_detail"
    const val MCA_ORDER_DETAIL_CLICK_OPENING_HOURS = "mca_orderdetail_Click_opening_hours"
    const val MCA_ORDER_DETAIL_CLICK_NAVIGATION = "mca_orderdetail_Click_navigation"

    /**
     * Product detail page ids. MCA_GOODSDETAIL_EXPOSURE_DETAIL is the one event id that the
     * JSONObject trackEvent also forwards to FirebaseAnalyticsUtil, so changing its value changes
     * that second report too.
     */
    const val PAGE_GOODS_DETAIL = "goodsdetail"
    const val MCA_GOODSDETAIL_EXPOSURE_DETAIL = "mca_goodsdetail_Exposure_detail"
    const val MCA_GOODSDETAIL_EXPOSURE_INFO = "mca_goodsdetail_Exposure_info"
    const val MCA_GOODSDETAIL_CLICK_SPU_BELT = "mca_goodsdetail_Click_spu_belt"
    const val MCA_GOODSDETAIL_CLICK_SKU = "mca_goodsdetail_Click_SKU"
    const val MCA_GOODSDETAIL_CLICK_ADDCART = "mca_goodsdetail_Click_addtocart"
    const val MCA_GOODSDETAIL_BUY_NOW_BUTTON = "mca_goodsdetail_buyNow_button"
    const val MCA_GOODSDETAIL_CLICK_BOTTOM_TAB = "mca_goodsdetail_Click_bottomTab"
    const val MCA_GOODSDETAIL_CLICK_COUPON = "mca_goodsdetail_Click_coupon"
    const val MCA_GOODSDETAIL_CLICK_PROMOTION_ITEM = "mca_goodsdetail_Click_promotion_item"
    const val MCA_GOODSDETAIL_CLICK_PROMOTION_MORE = "mca_goodsdetail_Click_promotion_more"
    const val MCA_GOODSDETAIL_EXPOSURE_PROMOTION_ITEM = "mca_goodsdetail_Exposure_promotion_item"
    /**
     * Promotion floor popup ids, whose values use a "Productdetail_" prefix instead of the
     * "mca_goodsdetail_" prefix of the surrounding constants.
     */
    const val MCA_GOODSDETAIL_PROMO_POPUP = "Productdetail_PromoFloor_Popup"
    const val MCA_GOODSDETAIL_PROMO_POPUP_PROMO = "Productdetail_PromoFloorPopup_Promo"
    const val MCA_GOODSDETAIL_CLICK_PROMOTION_POP_ITEM = "mca_goodsdetail_Click_promotion_pop_item"
    const val MCA_GOODSDETAIL_CLICK_FLOOR_SWITCH = "mca_goodsdetail_Click_floor_switch"
    const val MCA_GOODSDETAIL_CLICK_VARIATIONS = "mca_goodsdetail_Click_variations"
    const val MCA_GOODSDETAIL_VARIATIONS_CLICK_CLOSE = "mca_goodsdetail_variations_Click_close"
    const val MCA_GOODSDETAIL_VARIATIONS_CLICK_ADDCART = "mca_goodsdetail_variations_Click_addtocart"
    const val MCA_GOODSDETAIL_CLICK_FAQ = "mca_goodsdetail_Click_customerservice"
    const val MCA_GOODSDETAIL_CLICK_SERVICE_POLICY = "mca_goodsdetail_Click_servicepolicy"
    const val MCA_GOODSDETAIL_CLICK_REVIEWS = "mca_goodsdetail_Click_view_reviews"
    const val MCA_GOODSDETAIL_CLICK_SIMILAR_GOODS = "goodsdetail_Click_similar_goods"
    const val MCA_GOODSDETAIL_EXPOSURE_SIMILAR_GOODS = "goodsdetail_Exposure_similar_goods"
    const val MCA_GOODSDETAIL_CLICK_SIMILAR_ADDCART = "goodsdetail_Click_similar_addtocart"
    const val MCA_GOODSDETAIL_RECOMMEND_EXPOSURE_SKU = "mca_goodsdetail_recommend_Exposure_goods"
    const val MCA_GOODSDETAIL_RECOMMEND_CLICK_SKU = "mca_goodsdetail_recommend_Click_goods"
    const val MCA_GOODSDETAIL_RECOMMEND_CLICK_ADDCART = "mca_goodsdetail_recommend_Click_addtocart"

    // add address
    const val MCA_ADD_ADDRESS_HOME_CLICK_EDIT = "mca_addaddress_home_click_edit"
    /**
     * Address-entry events on the home path, followed by search-list, map, leave and post-code
     * events for the add-address flow.
     */
    const val MCA_ADD_ADDRESS_HOME_CLICK_ADD = "mca_addaddress_home_click_add"
    const val MCA_ADD_ADDRESS_HOME_CLICK_CURRENT = "mca_addaddress_home_click_current"
    const val MCA_ADD_ADDRESS_HOME_CLICK_LIST = "mca_addaddress_home_click_list"
    const val MCA_ADD_ADDRESS_HOME_CLICK_SETTING = "mca_addaddress_home_click_setting"

    const val MCA_ADDRESS_SEARCH_CLICK_LOCATION = "mca_addaddress_searchlist_Click_location"
    const val MCA_ADDRESS_MAP_CLICK_LOCATION = "mca_addaddress_map_Click_location"
    const val MCA_ADDRESS_LEAVE = "mca_addaddress_leave"
    const val MCA_ADDRESS_SAVE_POST_CODE = "SaveAddress_post_code"

    /**
     * Similar-product page id and events; the values carry no "mca_" prefix.
     */
    const val PAGE_SIMILAR = "similarproduct"
    const val MCA_SIMILARPRODUCT_CLICK_ADD_TO_CART = "similarproduct_Click_addtocart"
    const val MCA_SIMILARPRODUCT_CLICK_GOODS = "similarproduct_Click_goods"
    const val MCA_SIMILARPRODUCT_CLICK_BACKTOTOP = "similarproduct_Click_backToTop"
    const val MCA_SIMILARPRODUCT_EXPOSURE_GOODS = "similarproduct_Exposure_goods"

    /**
     * Goods list page id. Its event values use the capitalised "mca_Goodslist_" prefix, and string
     * matching is case-sensitive.
     */
    const val PAGE_GOODSLIST = "goodslist"
    const val MCA_GOODSLIST_CLICK_GOODS = "mca_Goodslist_Click_goods"
    const val MCA_GOODSLIST_EXPOSURE_GOODS = "mca_Goodslist_Exposure_goods"
    const val MCA_GOODSLIST_CLICK_ADDTOCART = "mca_Goodslist_Click_addtocart"
    const val MCA_GOODSLIST_CLICK_SEARCH = "mca_Goodslist_Click_search"
    const val MCA_GOODSLIST_CLICK_SORT = "mca_Goodslist_Click_sort"
    const val MCA_GOODSLIST_CLICK_SORTSELECT = "mca_Goodslist_Click_sortSelect"
    const val MCA_GOODSLIST_CLICK_UNFOLD = "mca_Goodslist_Click_unfold"
    const val MCA_GOODSLIST_CLICK_BACKTOTOP = "mca_Goodslist_Click_backToTop"
    const val MCA_GOODSLIST_CLICK_CATEGORY = "mca_Goodslist_Click_category"
    const val MCA_GOODSLIST_AUTO_NEXT_CATEGORY = "mca_Goodslist_auto_next_category"

    /**
     * Product review page id and its sort, like and translate events.
     */
    const val PAGE_GOODS_REVIEW = "goodsreview"
    const val MCA_GOODSREVIEW_CLICK_SORT = "mca_goodsreview_Click_sort"
    const val MCA_GOODSREVIEW_CLICK_LIKE = "mca_goodsreview_Click_like"
    const val MCA_GOODSREVIEW_CLICK_REVIEW_TRANSLATE = "mca_goodsreview_Click_reviewTranslate"

    const val PAGE_ORDER_SEARCH = "orderSearch"

    const val PAGE_MESSAGE = "message"
    const val MCA_MESSAGE_EXPOSURE_MESSAGE = "mca_message_Exposure_message"
    const val MCA_MESSAGE_CLICK_TYPE = "mca_message_Click_type"
    const val MCA_MESSAGE_CLICK_MESSAGE = "mca_message_Click_message"
    const val MCA_MESSAGE_CLICK_READ_ALL = "mca_message_Click_readall"

    const val PAGE_INVOICE_ADDRESS = "invoiceaddress"
    const val MCA_INVOICES_ADDRESS_CLICK_CONFIRM = "mca_invoices_address_Click_confirm"

    const val PAGE_PAYMENT_METHOD = "paymentmethod"
    const val MCA_PAYMENTMETHOD_SELECT_PAYMENTMETHOD = "mca_paymentmethod_Select_payment_method"

    /**
     * Review reply list page id and its like, add-to-cart, submit, translate and exposure events.
     */
    const val PAGE_GOODS_REVIEW_REPLY_LIST = "goodsReviewReplyList"
    const val MCA_GOODSREVIEW_REPLY_LIST_PAGE_CLICK_REVIEW_LIKE = "mca_goodsreview_reply_list_Click_reviewLike"
    const val MCA_GOODSREVIEW_REPLY_LIST_PAGE_CLICK_REPLY_LIKE = "mca_goodsreview_reply_list_Click_replyLike"
    const val MCA_GOODSREVIEW_REPLY_LIST_PAGE_CLICK_ADD_TO_CART = "mca_goodsreview_reply_list_Click_addtocart"
    const val MCA_GOODSREVIEW_REPLY_LIST_PAGE_CLICK_SUBMIT = "mca_goodsreview_reply_list_Click_submit"
    const val MCA_GOODSREVIEW_REPLY_LIST_PAGE_CLICK_REVIEW_TRANSLATE = "mca_goodsreview_reply_list_Click_reviewTranslate"
    const val MCA_GOODSREVIEW_REPLY_LIST_PAGE_CLICK_REPLY_TRANSLATE = "mca_goodsreview_reply_list_Click_replyTranslate"
    const val MCA_GOODSREVIEW_REPLY_REVIEW = "mca_goodsreview_reply_review"
    const val MCA_GOODSREVIEW_REPLY_WINDOW_EXPOSURE = "mca_goodsreview_reply_window_Exposure"

    const val MCA_ORDER_AGAIN_EXPOSURE = "mca_orderagain_Exposure_goods"
    const val MCA_ORDER_AGAIN_CLICK = "mca_orderagain_Click_goods"
    const val MCA_ORDER_AGAIN_ADD_CART = "mca_orderagain_Click_addtocart"

    /**
     * Checkout (settle) page id. Event values mix "mca_settlement_" and "mca_settle_" prefixes, so
     * both spellings belong to the same page.
     */
    const val PAGE_SETTLE = "settle"
    const val MCA_SETTLEMENT_CLICK_TOPTAB = "mca_settlement_Click_toptab"
    const val MCA_SETTLEMENT_EXPOSURE_TOPTAB = "mca_settlement_Exposure_toptab"
    const val MCA_SETTLEMENT_CLICK_DYNAMIC_FEE = "mca_settlement_Click_dynamicfee"
    const val MCA_SETTLEMENT_CLICK_GOODSLIST = "mca_settlement_Click_goodslist"
    const val MCA_SETTLEMENT_CLICK_PAY_TYPE = "mca_settlement_Click_paytype"
    const val MCA_SETTLEMENT_CLICK_VOUCHERS = "mca_settlement_Click_vouchers"
    const val MCA_SETTLEMENT_CLICK_PAY = "mca_settle_Click_pay"
    const val MCA_SETTLEMENT_CLICK_CANCEL = "mca_settle_Click_cancel"
    const val MCA_SETTLEMENT_CLICK_REDEEM = "mca_settle_Click_redeem"
    const val MCA_SETTLEMENT_CLICK_REDEEM_RESULT = "mca_settle_Click_redeemResult"
    const val MCA_SETTLEMENT_SHOW_INVALID_ADDRESS_WINDOW = "mca_settle_show_invalid_address_window"
    const val MCA_SETTLEMENT_CLICK_INVALID_ADDRESS_WINDOW = "mca_settle_Click_invalid_address_window"
    const val MCA_SETTLEMENT_CLICK_VOUCHERS_DETAIL = "mca_settlement_Click_voucher_detail"
    const val MCA_SETTLEMENT_CLICK_DELIVERY_DATE = "mca_settlement_Click_delivery_date"
    const val MCA_SETTLEMENT_CLICK_DELIVERY_POLICY = "mca_settlement_Click_delivery_policy"
    const val MCA_SETTLEMENT_CLICK_OVERWEIGHTFEEPOPUP = "mca_settlement_Click_overWeightFeePopup"
    const val MCA_SETTLEMENT_CLICK_CARRIER_SELECT = "mca_settlement_Click_carrierSelect"
    const val MCA_SETTLEMENT_CLICK_CARRIER_ITEM_SELECT = "mca_settlement_Click_carrierItemSelect"
    const val MCA_SETTLEMENT_CLICK_CARRIER_ITEM_POP = "mca_settlement_Click_carrierItemPop"
    const val MCA_SETTLEMENT_PAYMENT_CLICK_ORDERLIST = "mca_settlement_payment_Click_orderlist"
    const val MCA_SETTLEMENT_PAYMENT_CLICK_CONTINUE = "mca_settlement_payment_Click_continueshopping"
    const val MCA_SETTLEMENT_BACK_TO_CART = "mca_settlement_Click_backcart_btn"
    const val MCA_SETTLEMENT_COUNTRY_BREAK = "mca_settlement_country_break"
    const val MCA_SETTLEMENT_SUBMIT_FINISH_BTN = "mca_settlement_submit_finish_btn"
    const val MCA_SETTLEMENT_CHECKOUT_ERROR = "mca_settlement_checkoutError"
    const val MCA_SETTLEMENT_SUBMIT_ERROR = "mca_settlement_submitOrderError"
    const val MCA_SETTLEMENT_CONFIRM_BTN = "mca_settlement_confirm_btn"
    const val MCA_SETTLEMENT_ERROR_ADDRESS_ALERT_SHOW = "mca_settlement_payment_errorAddress_alertShow"
    const val MCA_SETTLEMENT_ERROR_ADDRESS_CLICK = "mca_settlement_payment_errorAddress_click"
    const val MCA_SETTLEMENT_PICKUP_SELECT_COUNTRY_POPUP_CLICK_COUNTRY = "mca_settlement_pickup_SelectCountryPopup_Click_country"
    const val MCA_SETTLEMENT_RECO_ADDRESS_PICKUP = "mca_settlement_reco_address_pickup"
    const val MCA_SETTLEMENT_SETTLE_GOODS = "mca_settlement_settle_goods"
    const val CLICK_ATTRIBUTES_PICKUPLIST = "ClickAttributes_PickupList_click"

    const val PAGE_MESSAGE_DETAIL = "message_detail"

    /**
     * Payment result page id with back-to-top and recommendation events.
     */
    const val PAGE_PAYMENT_RESULT = "paymentresult"
    const val MCA_PAYMENTRESULT_CLICK_BACK_TO_TOP = "mca_paymentresult_Click_backToTop"
    const val MCA_PAYMENTRESULT_RECOMMEND_EXPOSURE_GOODS = "mca_paymentresult_recommend_Exposure_goods"
    const val MCA_PAYMENTRESULT_RECOMMEND_CLICK_GOODS = "mca_paymentresult_recommend_Click_goods"
    const val MCA_PAYMENTRESULT_RECOMMEND_CLICK_ADDCART = "mca_paymentresult_recommend_Click_addtocart"
    const val MCA_PAYMENTRESULT_RECOMMEND_EXPOSURE_BIND = "mca_paymentresult_recommend_Exposure_bind"
    const val MCA_PAYMENTRESULT_RECOMMEND_CLICK_BIND = "mca_paymentresult_recommend_Click_bind"

    const val PAGE_ORDER_REVIEW = "orderreview"
    const val MCA_ORDER_REVIEW_CLICK_SUBMIT = "mca_orderreview_Click_submit"

    const val PAGE_AFS_APPLY = "aftersalesapply"
    const val PAGE_AFS_DETAIL = "aftersalesdetail"
    const val MCA_AFS_CLICK_CANCEL = "mca_aftersalesdetail_Click_cancel"

    /**
     * Best-seller main page ids: each element has a paired _Click and _Expo value.
     */
    const val PAGE_BEST_SELLER_MAIN = "Bestsellers_Main"
    const val MCA_BEST_SELLER_MAIN_SHARE_CLICK = "Bestsellers_Main_Share_Click"
    const val MCA_BEST_SELLER_MAIN_SHARE_EXPO = "Bestsellers_Main_Share_Expo"
    const val MCA_BEST_SELLER_MAIN_BACK_CLICK = "Bestsellers_Main_Back_Click"
    const val MCA_BEST_SELLER_MAIN_BACK_EXPO = "Bestsellers_Main_Back_Expo"
    const val MCA_BEST_SELLER_MAIN_PRODUCT_CLICK = "Bestsellers_Main_Product_Click"
    const val MCA_BEST_SELLER_MAIN_PRODUCT_EXPO = "Bestsellers_Main_Product_Expo"
    const val MCA_BEST_SELLER_MAIN_RANK_TITLE_CLICK = "Bestsellers_Main_Rankingtitle_Click"
    const val MCA_BEST_SELLER_MAIN_RANK_TITLE_EXPO = "Bestsellers_Main_Rankingtitle_Expo"

    /**
     * Best-seller sub page ids, following the same click/exposure pairing as the main page plus an
     * add-to-cart event.
     */
    const val PAGE_BEST_SELLER_SUB = "Bestsellers_Sub"
    const val MCA_BEST_SELLER_SUB_SHARE_CLICK = "Bestsellers_Sub_Share_Click"
    const val MCA_BEST_SELLER_SUB_SHARE_EXPO = "Bestsellers_Sub_Share_Expo"
    const val MCA_BEST_SELLER_SUB_BACK_CLICK = "Bestsellers_Sub_Back_Click"
    const val MCA_BEST_SELLER_SUB_BACK_EXPO = "Bestsellers_Sub_Back_Expo"
    const val MCA_BEST_SELLER_SUB_PRODUCT_EXPO = "Bestsellers_Sub_Product_Expo"
    const val MCA_BEST_SELLER_SUB_PRODUCT_ADDCART = "Bestsellers_Sub_Product_Addtocart_Click"
    const val MCA_BEST_SELLER_SUB_PRODUCT_CLICK = "Bestsellers_Sub_Product_Click"

    /**
     * Authorization page ids; the cancel and authorize values differ in case and spelling
     * ("Linkpage" vs "Linkage"), and both must be kept exactly.
     */
    const val PAGE_AUTHORIZED = "authorized"
    const val MCA_AUTHORIZED_CLICK_CANCEL = "Ochama_Linkpage_Cancel_Click"
    const val MCA_AUTHORIZED_CLICK_AUTHORIZE = "ochama_Linkage_Authorize_Click"
    const val MCA_AUTHORIZED_EXPO = "authorized_expo"

    const val PAGE_AFS_LIST = "aftersales"

    const val MCA_PERSON_CENTER_CLICK_BACK_TO_TOP = "mca_personalcenter_Click_backToTop"
    const val MCA_PERSON_CENTER_ORDER_CLICK_UNPAID = "mca_personalcenter_orders_Click_unpaid"
    const val MCA_PERSON_CENTER_ORDER_CLICK_PROCESSING = "mca_personalcenter_orders_Click_processing"
    const val MCA_PERSON_CENTER_ORDER_CLICK_REVIEW = "mca_personalcenter_orders_Click_review"
    const val MCA_PERSON_CENTER_CLICK_AFS = "mca_personalcenter_Click_aftersales"
    const val MCA_PERSON_CENTER_ORDER_CLICK_VIEW_ALL = "mca_personalcenter_orders_Click_viewall"
    const val MCA_PERSON_CENTER_CLICK_COUPON_CENTER = "mca_personalcenter_Click_couponcenter"
    const val MCA_PERSON_CENTER_CLICK_INVITEFRIENDS = "mca_personalcenter_Click_invitefriends"
    const val MCA_PERSON_CENTER_ORDER_AGAIN_CLICK_VIEW_ALL = "mca_personalcenter_orderagain_Click_viewall"
    const val MCA_PERSON_CENTER_ORDER_CLICK_ACTION = "mca_personalcenter_orders_Click_action"
    const val MCA_PERSON_CENTER_ORDER_CLICK_ORDER_DETAIL = "mca_personalcenter_orders_Click_orderdetail"
    const val MCA_PERSON_CENTER_ORDER_AGAIN_ADD_CART = "mca_personalcenter_orderagain_Click_addtocart"
    const val MCA_PERSON_CENTER_ORDER_AGAIN_CLICK = "mca_personalcenter_orderagain_Click_goods"
    const val MCA_PERSON_CENTER_ORDER_AGAIN_EXPO = "mca_personalcenter_orderagain_Exposure_goods"
    /**
     * Order center list page id and its bottom-bar and menu events. Values such as
     * "Customerserivce_Exp" and "Inoice_Click" are spelled as shown and matched exactly.
     */
    const val PAGE_ORDER_CENTER_LIST = "OrderCenter_List"
    const val MCA_ORDER_BOTTOM_BAR_ORDER_EXPO = "Myorder_Exp"
    const val MCA_ORDER_BOTTOM_BAR_ORDER_CLICK = "Myorder_Click"
    const val MCA_ORDER_MY_RETURN_CLICK = "Myreturn_Click"
    const val MCA_ORDER_MY_RETURN_EXPO = "Myreturn_Exp"
    const val MCA_ORDER_CUSTOMER_SERVICE_CLICK = "Customerservice_Click"
    const val MCA_ORDER_CUSTOMER_SERVICE_EXPO = "Customerserivce_Exp"
    const val MCA_ORDER_INVOICE_CLICK = "Inoice_Click"
    const val MCA_ORDER_INVOICE_EXPO = "Invoice_Exp"
    const val MCA_ORDER_SIGN_OUT_CLICK = "Signout_Click"
    const val MCA_ORDER_SIGN_OUT_EXPO = "Signout_Exp"

    const val MCA_OCHAMA_LINKPAGE_AUTHORIZE_EXP = "Ochama_Linkpage_Authorize_Exp"
    const val MCA_OCHAMA_LINKAGE_CANCEL_EXP = "Ochama_Linkage_Cancel_Exp"
    const val MCA_ZENDESK_CLICK_URL = "mca_zendesk_clickUrl"
    const val MCA_ZENDESK_AUTHOR_FAIL = "mca_zendesk_authorFail"

    /**
     * Contact binding, register-or-login, password and verification-code flow events, each step
     * paired with a _result value for its outcome.
     */
    const val MCA_BIND_CONTACT_SEND_CODE = "BindContactInfo_Click_send"
    const val MCA_BIND_CONTACT_SEND_RESULT = "BindContactInfo_send_result"
    const val MCA_BIND_CONTACT_CLICK_CONTINUE = "BindContactInfo_Click_continue"
    const val MCA_BIND_CONTACT_BIND_RESULT = "BindContactInfo_bind_result"
    const val MCA_REGISTER_OR_LOGIN_CLICK_BACK = "RegisterOrLoginPage_Click_back"
    const val MCA_REGISTER_OR_LOGIN_REGISTER_API_RESULT = "RegisterOrLoginPage_registerApi_result"
    const val MCA_REGISTER_OR_LOGIN_THIRD_PARTY_RESULT = "RegisterOrLoginPage_thirdPart_result"
    const val MCA_REGISTER_OR_LOGIN_CLICK_THIRD_PARTY = "RegisterOrLoginPage_Click_thirdPart"
    const val MCA_REGISTER_OR_LOGIN_ACCOUNT_RESULT = "RegisterOrLoginPage_account_result"
    const val MCA_REGISTER_OR_LOGIN_CLICK_CONTINUE = "RegisterOrLoginPage_Click_continue"
    const val MCA_REGISTER_OR_LOGIN_CLICK_NOTIFICATION_POPUP = "RegisterOrLoginPage_Click_notificationPopup"
    const val MCA_LOGIN_PASSWORD_CLICK_CONTINUE = "LoginPasswordPage_Click_continue"
    const val MCA_LOGIN_PASSWORD_CLICK_BACK = "LoginPasswordPage_Click_back"
    const val MCA_LOGIN_PASSWORD_LOGIN_RESULT = "LoginPasswordPage_login_result"
    const val MCA_REGISTER_CODE_CLICK_SEND = "RegisterCodePage_Click_send"
    const val MCA_REGISTER_CODE_SEND_RESULT = "RegisterCodePage_send_result"
    const val MCA_REGISTER_CODE_CLICK_CONTINUE = "RegisterCodePage_Click_continue"
    const val MCA_REGISTER_CODE_REGISTER_RESULT = "RegisterCodePage_register_result"
    const val MCA_REGISTER_CODE_REGISTER_API_RESULT = "RegisterCodePage_registerApi_result"
    const val MCA_REGISTER_CODE_CLICK_BACK = "RegisterCodePage_Click_back"
    const val MCA_REGISTER_PASSWORD_CLICK_CONTINUE = "RegisterPasswordPage_Click_continue"
    const val MCA_REGISTER_PASSWORD_CLICK_BACK = "RegisterPasswordPage_Click_back"
    const val MCA_SEND_SMS = "SendSMSCode"

    const val MCA_VOUCHER_APPLY_CLICK_SERACH = "mca_vouchersApply_Click_search"

    /**
     * Cart page id and cart events. MCA_CART_EXPOSURE_PROMO_PROGRESS's value starts with "mac_",
     * not "mca_".
     */
    const val PAGE_CART = "cart"
    const val MCA_CART_VARIATIONS_CLICK_CLOSE = "mca_cart_variations_Click_close"
    const val MCA_CART_VARIATIONS_CLICK_ADDCART = "mca_cart_variations_Click_addtocart"
    const val MCA_CART_CLICK_VOUCHERS_CONFIRM = "mca_cart_Click_myvouchers_confirmselectvoucher"
    const val MCA_CART_CLICK_VOUCHERS_SELECT = "mca_cart_Click_myvouchers_selectvoucher"
    const val MCA_CART_RECOMMEND_CLICK_POP_CLOSE = "mca_cart_recommend_Click_popClose"
    const val MCA_CART_RECOMMEND_CLICK_GOODS_PLUS = "mca_cart_recommend_Click_goodsPlus"
    const val MCA_CART_RECOMMEND_CLICK_GOODS_MINUS = "mca_cart_recommend_Click_goodsMinus"
    const val MCA_CART_RECOMMEND_CLICK_GOODS = "mca_cart_recommend_Click_goods"
    const val MCA_CART_RECOMMEND_CLICK_SEARCH = "mca_cart_recommend_Click_search"
    const val MCA_CART_RECOMMEND_EXPOSURE_POP = "mca_cart_recommend_Exposure_pop"
    const val MCA_CART_RECOMMEND_EXPOSURE_GOODS = "mca_cart_recommend_Exposure_goods"
    const val MCA_CART_CLICK_PROMO_GIFT = "mca_cart_Click_promoGift"
    const val MCA_CART_CLICK_VIEW_MORE = "mca_cart_Click_viewMore"
    const val MCA_CART_CLICK_SETTLEMENT = "mca_cart_Click_settlement"
    const val MCA_CART_CLICK_VARIATIONS = "mca_cart_Click_variations"
    const val MCA_CART_CLICK_SKU = "mca_cart_Click_SKU"
    const val MCA_CART_CLICK_DELETE = "mca_cart_Click_delete"
    const val MCA_CART_CLICK_ADDTOCART = "mca_cart_Click_addtocart"
    const val MCA_CART_CLICK_GOODS = "mca_cart_Click_goods"
    const val MCA_CART_CLICK_SELECT_ALL = "mca_cart_Click_sellectAll"
    const val MCA_CART_EXPOSURE_PROMO_PROGRESS = "mac_cart_Exposure_promoProgress"
    const val MCA_CART_CLICK_COLLECT_ORDER_BTN = "mca_cart_Click_collect_order_btn"
    const val MCA_CART_CLICK_STROLL_BTN = "mca_cart_Click_stroll_btn"
    const val MCA_CART_PICKUP_CLICK_VIEW_MORE = "mca_cartPickup_Click_viewMore"
    const val MCA_CART_WAREHOUSE_TAB_SHOW = "mca_cart_warehouseTab_Show"
    const val MCA_CART_WAREHOUSE_TAB_CLICK = "mca_cart_warehouseTab_Click"
    const val MCA_CART_STATUS_DATA = "mca_cart_status_data"
    const val MCA_ADDTOCART_FAIL = "mca_addtocart_failure"

    const val PAGE_INVITE_PAGE = "invitefriends"
    const val MCA_INVITE_FRIENDS_CLICK_COPY = "mca_invitefriends_Click_copy"

    /**
     * SKU landing page ids; the popup event values are spelled "skulangdingpage" while the others
     * use "skulandingpage", so one page spans two value prefixes.
     */
    const val PAGE_LANDING = "skulandingpage"
    const val MCA_SKU_LANDING_PAGE_POPUP_EXPOSURE = "skulangdingpage_Exposure_popup"
    const val MCA_SKU_LANDING_PAGE_CLOSE_POPUP = "skulangdingpage_Close_popup"
    const val MCA_SKU_LANDING_PAGE_CLICK_POPUP = "skulangdingpage_Click_popup"
    const val MCA_SKU_LANDING_PAGE_CLICK_ADDCART = "skulandingpage_Click_addtocart"
    const val MCA_SKU_LANDING_PAGE_CLICK_MODULE = "skulandingpage_Click_module"
    const val MCA_SKU_LANDING_PAGE_FLOOR_EXPOSURE = "skulandingpage_floorExposure"
    const val MCA_SKU_LANDING_PAGE_BACKTOTOP = "skulandingpage_Click_backToTop"
    const val MCA_SKU_LANDING_PAGE_SIMILAR_MODULE_CLICK_MORE = "skulandingpage_similarMoudle_Click_more"

    /**
     * Account deletion page id, followed by settings-screen click events.
     */
    const val PAGE_DELETE_ACCOUNT = "deleteaccount"
    const val MCA_PERSONAL_DELETE_ACCOUNT_CONTINUE = "mca_CancellationPolicy_Click_Continue"
    const val MCA_PERSONAL_CONFIRM_BTN = "mca_my_confirm_btn"
    const val MCA_PERSONAL_DELETE_ACCOUNT_SUCCESS = "personalcenterPage_accountDeleteSuccessExposure"
    const val MCA_SETTING_CLICK_LOGOUT = "mca_setting_Click_logout"
    const val MCA_SETTING_CLICK_LANGUAGE = "mca_setting_Click_language"
    const val MCA_SETTING_CLICK_CUSTOMER_SERVICE = "mca_setting_Click_customerservice"
    const val MCA_SETTING_CLICK_ABOUT_OCHAMA = "mca_setting_Click_about_ochama"
    const val MCA_SETTING_CLICK_ADDRESS = "mca_setting_Click_address"
    const val MCA_SETTING_CLICK_ACCOUNT = "mca_setting_Click_account"
    const val MCA_SETTING_CLICK_INVOICES = "mca_setting_Click_invoices"
    const val MCA_SETTING_CLICK_INVOICE_ADDRESS = "mca_setting_Click_invoice_address"
    const val MCA_SETTING_CLICK_PAYMENT = "mca_setting_Click_payment_method"
    const val MCA_SETTING_CLICK_NOTIFICATION = "mca_setting_Click_notification"
    const val MCA_SETTING_CLICK_PRIVACY = "mca_setting_Click_privacy"
    const val MCA_SETTING_CLICK_IMPRESSUM = "mca_setting_Click_impressum"
    const val MCA_SETTING_CLEAR_CACHE = "mca_setting_Clear_cache"

    /**
     * Carrier service point list events, including the add-info popup exposure and click.
     */
    const val MCA_CARRIER_SERVICE_POINT_LIST_CLICK_POINT = "mca_carrierServicePointList_Click_point"
    const val MCA_CARRIER_SERVICE_POINT_LIST_SELECT_POINT = "mca_carrierServicePointList_Select_point"
    const val MCA_CARRIER_SERVICE_POINT_LIST_CLICK_EDIT = "mca_carrierServicePointList_Click_edit"
    const val MCA_CARRIER_SERVICE_POINT_LIST_EXPOSURE_POINT = "mca_carrierServicePointList_Exposure_point"
    const val MCA_CARRIER_EXPOSURE_USER_INFO_POP = "mca_carrierServicePointList_Exposure_addInfo_popup"
    const val MCA_CARRIER_CLICK_USER_INFO_POP = "mca_carrierServicePointList_Click_addInfo_popup"

    const val PAGE_NOTIFICATION_SETTING = "notificationsetting"
    const val MCA_NOTIFICATION_SETTING_EXPOSURE_SWITCH = "mca_notificationSetting_Exposure_switch"
    const val MCA_NOTIFICATION_SETTING_CLICK_SWITCH = "mca_notificationSetting_Click_switch"

    const val PICKUP_SHOP_SELECT_FOR_APP = "PickupShopSelectForAPP_click"
    const val PICKUP_DATE_SELECT_FOR_APP_CLICK = "PickupDateSelectForAPP_click"

    /**
     * Share entry ids per page, generally paired as a _share and a _sharemenu value; the four
     * SHARE_ values below name the share channel.
     */
    const val SKU_LANDING_PAGE_SHARE = "skulandingpage_share"
    const val SKU_LANDING_SHARE_MENU = "skulandingpage_sharemenu"
    const val SIMILAR_PRODUCT_PAGE_SHARE = "similarproduct_share"
    const val SIMILAR_PRODUCT_SHARE_MENU = "similar_product_sharemenu"
    const val FLASH_PAGE_SHARE = "flash_page_share"
    const val FLASH_SHARE_MENU = "flash_sharemenu"
    const val BEST_SELLER_PAGE_SHARE = "bestsellerpage_share"
    const val BEST_SELLER_SKU_PAGE_SHARE = "bestsellerskupage_share"
    const val ACTIVITYPAGE_SHARE = "activitypage_share"
    const val ACTIVITYPAGE_SHARE_MENU = "activitypage_sharemenu"
    const val CHANNEL_PAGE_SHARE = "channel_page_share"
    const val PRODUCTDETAILS_SHARE = "productdetails_share"
    const val PRODUCTDETAILS_SHARE_MENU = "productdetails_sharemenu"
    const val SEARCH_PAGE_SHARE = "search_page_share"
    const val SEARCH_SHARE_MENU = "search_sharemenu"
    const val GOODSLIST_PAGE_SHARE = "goodslist_page_share"
    const val GOODSLIST_SHARE_MENU = "goodslist_sharemenu"

    const val SHARE_SYSTEM = "systemshare"
    const val SHARE_WX = "wxmessageshare"
    const val SHARE_WX_TIMELINE = "wxtimeline"
    const val SHARE_COPYLINK = "copylink"

    const val GOODS_REVIEW_REPLY_LIST_SHARE = "goodsReviewReplyList_share"

    const val HOME_PAGE_REVIEW_ORDER_CLOSE = "homePage_reviewOrderPopupClose"
    const val HOME_PAGE_REVIEW_ORDER_SHOW = "homePage_reviewOrderPopupShow"
    const val HOME_PAGE_REVIEW_ORDER_CLICK = "homePage_reviewOrderPopupClick"

    const val REGION_CHANGE = "region_change"

    /**
     * Home, activity and payment-result popup ids, each popup type having show, close and click
     * values (coupon popups add a spin click).
     */
    const val MCA_HOME_PAGE_AD_POPUP_SHOW = "homePage_advertPopupShow"
    const val MCA_HOME_PAGE_AD_POPUP_CLOSE = "homePage_advertPopupClose"
    const val MCA_HOME_PAGE_AD_POPUP_CLICK = "homePage_advertPopupClick"

    const val MCA_HOME_PAGE_COUPON_POPUP_SHOW =  "homePage_couponPopupShow"
    const val MCA_HOME_PAGE_COUPON_POPUP_CLOSE =  "homePage_couponPopupClose"
    const val MCA_HOME_PAGE_COUPON_POPUP_SPIN =  "homePage_couponListPopupSpinClick"
    const val MCA_HOME_PAGE_COUPON_POPUP_CLICK =  "homePage_couponListPopupClick"

    const val MCA_SPECIAL_COUPON_POPUP_SHOW =  "activityPage_couponPopupShow"
    const val MCA_SPECIAL_COUPON_POPUP_CLOSE =  "activityPage_couponPopupClose"
    const val MCA_SPECIAL_COUPON_POPUP_SPIN_CLICK =  "activityPage_couponListPopupSpinClick"
    const val MCA_SPECIAL_COUPON_LIST_POPUP_CLICK =  "activityPage_couponListPopupClick"

    const val MCA_PAYMENTRESULT_COUPON_POPUP_SHOW =  "PaymentResultPage_couponPopupShow"
    const val MCA_PAYMENTRESULT_COUPON_POPUP_CLOSE =  "PaymentResultPage_couponPopupClose"
    const val MCA_PAYMENTRESULT_COUPON_POPUP_SPIN_CLICK =  "PaymentResultPage_couponListPopupSpinClick"
    const val MCA_PAYMENTRESULT_COUPON_LIST_POP_CLICK =  "PaymentResultPage_couponListPopupClick"

    /**
     * Search page events for recommended and default words, search button and cancel.
     */
    const val MCA_SEARCHPAGE_RECOMMEND_WORD_RESULT = "mca_searchpage_recommendWord_result"
    const val MCA_SEARCHPAGE_CLICK_SEARCH_DEFAULT_WORD = "mca_searchpage_Click_search_default_word"
    const val MCA_SEARCHPAGE_EXPOSURE_RECOMMEND_WORD = "mca_searchpage_Exposure_recommendWord"
    const val MCA_SEARCHPAGE_CLICK_RECOMMEND_WORD = "mca_searchpage_Click_recommendWord"
    const val MCA_SEARCHPAGE_CLICK_SEARCHBUTTON = "mca_searchpage_Click_searchbutton"
    const val MCA_SEARCHPAGE_CLICK_CANCEL1 = "mca_searchpage_Click_cancel"

    const val MCA_GATHER_ORDER_PAGE_CLICK_CART = "mca_gatherorderpage_Click_cart"
    const val MCA_GATHER_ORDER_PAGE_CLICK_GOODS = "mca_gatherorderpage_Click_goods"
    const val MCA_GATHER_ORDER_PAGE_ADD_TO_CART = "mca_gatherorderpage_Click_addtocart"
    const val MCA_GATHER_ORDER_PAGE_EXPOSURE_GOODS = "mca_gatherorderpage_Exposure_goods"
    const val MCA_GATHER_ORDER_PAGE_GIFT_ENTRANCE = "mca_gatherorderpage_Click_giftentrance"

    const val MCA_SPECIAL_PLAY_VIDEO = "mca_specialpage_Play_video"
    const val MCA_SPECIAL_PLAY_VIDEO_ERROR = "mca_specialpage_Play_video_error"

    const val MCA_RECOMMEND_EXPOSURE_GOODS = "mca_recommend_Exposure_goods"
    const val MCA_RECOMMEND_CLICK_GOODS = "mca_recommend_Click_goods"
    const val MCA_RECOMMEND_ADD_TO_CART = "mca_recommend_Click_addtocart"
    const val MCA_RECOMMEND_MINUS_CART = "mca_recommend_Click_minuscart"
    const val MCA_RECOMMEND_NOSTOCK_CLICK_MORE =  "mca_recommend_nostock_Click_seemore"
    const val MCA_RECOMMEND_NOSTOCK_EXPOSURE_GOODS = "mca_recommend_nostock_Exposure_goods"

    const val MCA_APPSTORE_RATING_CLICK = "mca_appstore_rating_Click"

    /**
     * Debug email and SMS code events, each with success, failure and error variants.
     */
    const val MCA_DEBUG_SEND_EMAIL = "debug_SendEmailCode"
    const val MCA_DEBUG_SEND_EMAIL_SUCCESS = "debug_SendEmailCodeSuccess"
    const val MCA_DEBUG_SEND_EMAIL_FAIL = "debug_SendEmailCodeFailed"
    const val MCA_DEBUG_SEND_EMAIL_ERROR = "debug_SendEmailCodeError"

    const val MCA_DEBUG_SEND_SMS = "debug_SendSMSCode"
    const val MCA_DEBUG_SEND_SMS_SUCCESS = "debug_SendSMSCodeSuccess"
    const val MCA_DEBUG_SEND_SMS_FAIL = "debug_SendSMSCodeFailed"
    const val MCA_DEBUG_SEND_SMS_ERROR = "debug_SendSMSCodeError"

    const val MCA_CLICK_PICKUP_TODAY = "mca_settlement_pickup_Click_pickuptoday"
    const val MCA_CLICK_CHAT_ONLINE = "mca_click_chatOnline"
    const val MCA_CLICK_FAQ_NODE = "mca_Click_customerservice_term"

    const val MCA_TEST_HOME_LOAD = "test_home_load"

    const val MCA_SPECIAL_VARIATIONS_CLICK_CLOSE = "mca_specialpage_variations_Click_close"
    const val MCA_SPECIAL_VARIATIONS_CLICK_ADDCART = "mca_specialpage_variations_Click_addtocart"

    const val MCA_SPECIAL_CLICK_ADJUSTCART = "mca_specialpage_Click_adjustcart"
    const val MCA_SPECIAL_CLICK_ADDCART = "mca_specialpage_Click_addtocart"
    const val MCA_FLASH_VARIATIONS_CLICK_CLOSE = "mca_flash_variations_Click_close"
    const val MCA_FLASH_VARIATIONS_CLICK_ADDCART = "mca_flash_variations_Click_addtocart"

    const val MCA_WAREHOUSE_CLICK_CART = "mca_wareHouse_Click_cart"
    const val MCA_WAREHOUSE_CART_CLICK_ADD = "mca_wareHouse_cart_Click_addtocart"
    const val MCA_WAREHOUSE_CART_CLICK_GOODS = "mca_wareHouse_cart_Click_goods"
    const val MCA_WAREHOUSE_CART_CLICK_SETTLEMENT = "mca_wareHouse_cart_Click_settlement"

    const val MCA_SEARCH_DEFAULT_WORD_EXPOSURE = "mca_search_default_word_Exposure"
    const val MCA_SYSTEM_SHARE_SHOW = "mca_systemshare_show"

    const val MCA_CLICK_BOTTOM_NAVIGATION_BAR = "mca_Click_bottom_navigation_bar"

    const val MCA_CASHIER_BACK_POPUP_SHOW = "mca_cashier_Show_BackPopup"
    const val MCA_CASHIER_BACK_POPUP_CLICK = "mca_cashier_Click_BackPopup"
    const val MCA_CASHIER_CLICK_PAY = "mca_cashier_Click_pay"
    const val PAGE_CASHIER = "cashier"

    const val MCA_PAYMETHODLIST_POPUP = "mca_paymethodlist_popup"

    /**
     * Push and app-open events, plus exposure and click events for the normal and pay-success push
     * guide popups.
     */
    const val MCA_PUSH_OPEN_APP = "mca_push_open_app"
    const val MCA_OPEN_APP = "mca_open_app_or_pc"
    const val MCA_PUSH_NORMAL_EXPOSURE_GUIDE = "mca_push_normalPop_Exposure_guide"
    const val MCA_PUSH_NORMAL_CLICK_GUIDE = "mca_push_normalPop_Click_guide"
    const val MCA_PUSH_PAY_EXPOSURE_GUIDE = "mca_push_paySuccessPop_Exposure_guide"
    const val MCA_PUSH_PAY_CLICK_GUIDE = "mca_push_paySuccessPop_Click_guide"

    //歸因數據埋點
    const val IMPACT_INSTALL = "impact_install"
    /**
     * Attribution install, open and migration events.
     */
    const val IMPACT_CONVERSION_INSTALL = "impact_conversion_install"
    const val IMPACT_OPEN = "impact_open"
    const val MCA_USER_MIGRATE_TRIGGER = "ochama_user_migrate_trigger"

    //deferred app link
    const val MCA_DEFERRED_APP_LINK = "deferred_app_link"

    //push permission
    const val MCA_PUSH_PERMISSIONS = "mca_push_permissions"

    const val MCA_MEMBER_CLICK_CONFIRM = "mca_member_Click_confirm"

    /**
     * Network timing and error event ids, split into a network-level and a business-level error
     * value.
     */
    const val MCA_NET_WORK_TIME = "core_api_request_time"
    const val MCA_NET_WORK_ERROR_NET = "core_api_request_error_network"
    const val MCA_NET_WORK_ERROR_BUSINESS = "core_api_request_error_business"

    const val PAGE_ZENDESK_FAQ = "zendeskfaq"
    const val MCA_ZENDESK_FAQ_CLICK = "zenddesk_channel_click"
    const val MCA_SETTLEMENT_SETTLE_STATUS = "mca_settlement_settle_status"

    const val PAGE_SPECIAL = "specialpage"
    /**
     * Source ids, not event ids. MCA_SOURCE_HOME has the same value "index" as PAGE_INDEX, so
     * anything comparing by string content cannot tell the two apart.
     */
    const val MCA_SOURCE_GATHER_ORDER_CART = "gatherOrderCart"
    const val MCA_SOURCE_GATHER_ORDER_GOODS_DETAIL = "gatherOrderGoodsDetail"
    const val MCA_SOURCE_VOUCHER_APPLY_COUPON = "vouchersApplyCoupon"
    const val MCA_SOURCE_VOUCHER_APPLY_CART = "cartVouchersApplyCoupon"
    const val MCA_SOURCE_VOUCHER_APPLY_ACTIVITY = "vouchersApplyActivity"
    const val MCA_SOURCE_VOUCHER_APPLY_PAY_RESULT = "vouchersApplyPayResult"
    const val MCA_SOURCE_CART_RECOMMEND = "cartRecommend"
    const val MCA_SOURCE_CATEGORY = "category"
    const val MCA_SOURCE_CATEGORY_RESULT = "categoryResult"
    const val MCA_SOURCE_HOME = "index"
    const val MCA_SOURCE_VOUCHER_APPLY_HOME = "vouchersApplyHome"
    const val MCA_SOURCE_VOUCHER_APPLY_GOODS_DETAIL  = "vouchersApplyGoodsDetail"
    const val MCA_SOURCE_SPECIAL_APPLY_COUPON = "specialpageVouchersApplyCoupon"

    const val PAGE_SEARCHGOODSLIST = "searchgoodslist"

    /**
     * Special (activity) page events for modules, SKUs, vouchers and code popup.
     */
    const val MCA_SPECIAL_CLICK_MODULE = "mca_specialpage_Click_module"
    const val MCA_SPECIAL_EXPOSURE_MODULE = "specialpage_floorExposure"
    const val MCA_SPECIAL_CLICK_SKU = "mca_specialpage_Click_SKU"
    const val MCA_SPECIAL_CLICK_DETAIL = "mca_specialpage_Click_detail"
    const val MCA_SPECIAL_EXPOSURE_VOUCHERS = "mca_specialpage_Exposure_vouchers"
    const val MCA_SPECIAL_CLICK_VOUCHERS = "mca_specialpage_Click_vouchers"
    const val MCA_SPECIAL_EXPOSURE_CODE_POPUP = "mca_specialpage_Exposure_code_popup"
    const val MCA_SPECIAL_CLICK_CODE_POPUP = "mca_specialpage_Click_code_popup"

    /**
     * Search result list events for goods, bar keywords, attributes, code jump, search and
     * add-to-cart.
     */
    const val MCA_SEARCHGOODSLIST_EXPOSURE_GOODS = "mca_searchgoodslist_Exposure_goods"
    const val MCA_SEARCHGOODSLIST_EXPOSURE_BARKEYWORD = "mca_searchgoodslist_Exposure_barkeyword"
    const val MCA_SEARCHGOODSLIST_CLICK_BARKEYWORD = "mca_searchgoodslist_Click_barkeyword"
    const val MCA_SEARCHGOODSLIST_CLICK_GOODS = "mca_searchgoodslist_Click_goods"
    const val MCA_SEARCHGOODSLIST_ATTRIBUTES = "mca_searchgoodslist_attributes"
    const val MCA_SEARCHGOODSLIST_ATTRIBUTES_RESULT = "mca_searchgoodslist_attributes_result"
    const val MCA_SEARCHGOODSLIST_SEARCH_RESULT = "mca_searchgoodslist_search_result"
    const val MCA_SEARCHGOODSLIST_EXPOSURE_CODE_JUMP = "mca_searchgoodslist_Exposure_codeJump"
    const val MCA_SEARCHGOODSLIST_CLICK_SEARCH = "mca_searchgoodslist_Click_search"
    const val MCA_SEARCHGOODSLIST_CLICK_ADDTOCART = "mca_searchgoodslist_Click_addtocart"

    const val MCA_FLASH_CLICK_SKU = "mca_flash_Click_SKU"
    const val MCA_FLASH_CLICK_DETAIL = "mca_flash_Click_detail"

    /**
     * Key/value pairs copied into every payload by addBasicParams. addCommonExtraParams only adds
     * or replaces entries, and nothing in this object removes them, so a value persists for the
     * rest of the process.
     */
    val extraMap: MutableMap<String, String> = mutableMapOf()
    /**
     * Second source of common fields, written into every payload after extraMap, so on a shared
     * key extraJson's value wins. setCommonExtraParams replaces it with a copy rather than
     * merging.
     */
    var extraJson: JSONObject = JSONObject()

    /**
     * Page view with only the basic parameters. A call like trackPage("cart") resolves to this
     * overload, because Kotlin prefers the candidate that needs no default argument over the
     * two-argument one.
     */
    fun trackPage(pageId: String) {
        // addBasicParams starts from a new JSONObject here, since no params are passed, and its
        // "pageID" equals the page id given to BAEngine.
        BAEngine.getInstance()
            .trackPage(pageId, addBasicParams(pageId))
    }

    /**
     * Page view with caller fields. A null params map is treated as empty, so the payload then
     * holds only the basic fields.
     */
    fun trackPage(pageId: String, params: Map<String, Any>? = mapOf()) {
        // The map goes through Gson to JSON text and is parsed back into a JSONObject. For example
        // mapOf("sku" to 12) becomes {"sku":12}, to which addBasicParams then adds trackRandomId,
        // Language and the other common keys, overwriting any caller key of the same name.
        BAEngine.getInstance()
            .trackPage(pageId, addBasicParams(pageId, JSONObject(Gson().toJson(params.orEmpty()))))
    }

    /**
     * Event with a map of fields. Nullable values are accepted, but under Gson's default settings
     * map entries with null values are left out of the JSON, so a key mapped to null does not
     * appear in the payload.
     */
    fun trackEvent(pageId: String?, eventId: String, params: Map<String, Any?>? = mapOf()) {
        HomeFragment.abTest?.let { abTest ->
            when (eventId) {
                MCA_INDEX_CLICK_ADDCART,
                MCA_INDEX_CLICK_MODULE,
                MCA_INDEX_CLICK_SEARCH,
                MCA_INDEX_EXPOSURE_MODULE,
                -> {
                    params?.toMutableMap()?.let {
                        it["abTest"] = abTest
                    }
                }
                else -> {}
            }
        }

        // Delegates to the JSONObject overload, which adds the basic fields, sends to BAEngine and
        // swallows any error.
        trackEvent(
            pageId, eventId, JSONObject(Gson().toJson(params.orEmpty()))
        )
    }

    /**
     * Like trackEvent, but can attach one extra JSONObject under extJsonKey. This keeps a nested
     * object intact instead of passing it through Gson with the other params.
     */
    fun trackEventExt(
        pageId: String?,
        eventId: String,
        params: Map<String, Any>? = mapOf(),
        extJsonKey: String? = null,
        extJsonValue: JSONObject? = null
    ){
        HomeFragment.abTest?.let { abTest ->
            when (eventId) {
                MCA_INDEX_CLICK_ADDCART,
                MCA_INDEX_CLICK_MODULE,
                MCA_INDEX_CLICK_SEARCH,
                MCA_INDEX_EXPOSURE_MODULE,
                -> {
                    params?.toMutableMap()?.let {
                        it["abTest"] = abTest
                    }
                }
                else -> {}
            }
        }

        // Built before the extension is added, so an extJsonKey equal to a key already in params
        // replaces that key's value.
        val paramJson = JSONObject(Gson().toJson(params.orEmpty()))
        // The extension is added only when both the key and the value are non-null; if either is
        // null the event is sent with params alone.
        extJsonKey?.let {
            extJsonValue?.let {
                paramJson.put(extJsonKey,extJsonValue)
            }
        }
        // addBasicParams runs after the extension is put. An extJsonKey that matches a basic key
        // such as "userID" or "pageID" (with a non-null pageId) is therefore overwritten.
        trackEvent(
            pageId, eventId, paramJson
        )
    }


    /**
     * Final step shared by the Map-based overloads. The params object passed in is filled in place
     * with the basic fields, so a caller that keeps the object will see them.
     */
    fun trackEvent(pageId: String?, eventId: String, params: JSONObject) {
        // Catching Throwable means no failure in building or sending the event reaches the caller;
        // a failed event is simply not recorded.
        try {
            val jsonObject = addBasicParams(pageId, params)
            // BAEngine receives the eventId separately; pageId travels only inside the payload as
            // "pageID", and is absent when pageId is null unless an extra field supplies it.
            BAEngine.getInstance().trackEvent(eventId, jsonObject)

            //谷歌埋点 ->勿删
            when (eventId) {
                // The second reporting path runs after BAEngine is called and only for this one
                // event id; other ids skip the when without effect.
                MCA_GOODSDETAIL_EXPOSURE_DETAIL -> {
                    // Reads trackRandomId from the same object just sent to BAEngine, so both
                    // systems get the same per-event UUID and their records can be joined.
                    FirebaseAnalyticsUtil.trackProductDetailExposure(jsonObject.optString("trackRandomId"))
                }
            }

        } catch (e: Throwable) {
            // ignore
        }
    }

    /**
     * Adds the common fields to params, or to a new object when params is null, and returns that
     * same object. Later puts replace earlier ones, and the order decides precedence: the caller's
     * own keys, then the computed fields, then extraMap, then extraJson, and finally pageID.
     */
    private fun addBasicParams(pageId: String? = null, params: JSONObject? = null): JSONObject {
        // Reuses the caller's object instead of copying it, which is why trackEvent's params
        // argument is mutated.
        var jsonObject = params ?: JSONObject()
        // If any step throws, the keys put before it stay and the partly filled object is still
        // returned, because the catch is empty and the return follows it.
        try {
            // A new random UUID per call, so two events never share a trackRandomId even when
            // their other fields are identical.
            jsonObject.put("trackRandomId", UUID.randomUUID().toString())
            jsonObject.put("Language", CommonUtil.getLanguage())
            jsonObject.put("regionCode", CommonUtil.getRegionCode())
            // The user id is read from CommonUtil on every call, so events sent after a login or
            // logout carry the new value without any reset here.
            jsonObject.put("userID", CommonUtil.getPin(JDApplication.getInstance()))
            jsonObject.put("AppChannel", "google")
            jsonObject.put(
                "android_id",
                Settings.System.getString(JDApplication.getInstance().contentResolver, Settings.Secure.ANDROID_ID)
            )

            // A/B label derived from a switch: "B" when CommonUtil.isRemovePriceZeroSwitchOpen is
            // true, otherwise "A".
            jsonObject.put(
                "abTest_price",
                if (CommonUtil.isRemovePriceZeroSwitchOpen) "B" else "A"
            )
            // A null warehouse id is written as "" so the key is always present. org.json's put
            // with a null value removes the key instead of storing it.
            jsonObject.put(
                "warehouseId",
                if (CommonUtil.getWarehouseId() == null) "" else CommonUtil.getWarehouseId()
            )

            // Same two-letter scheme as abTest_price: "B" when the review switch is open, "A"
            // otherwise.
            jsonObject.put(
                "abTest_reviewCountNew",
                if (CommonUtil.isReviewSwitchOpen) "B" else "A"
            )

            // Stores whatever the remote-config helper returns for this key, re-read on every
            // event so a config refresh shows up on the next call.
            jsonObject.put(
                "abTest28",
                FirebaseRemoteConfigUtil.getInstance().getAppHomeFlashsalesAbConfig()
            )

            // "abTest" is added only when HomeFragment.abTest is neither null nor empty, so events
            // sent before it is set omit the key entirely.
            if (HomeFragment.abTest.isNullOrEmpty().not())
                jsonObject.put("abTest", HomeFragment.abTest)

            // Applied after the computed fields, so an extraMap entry with a key like "regionCode"
            // replaces the computed value for every event until it is changed.
            for (item in extraMap) {
                jsonObject.put(item.key, item.value)
            }
            // Applied after extraMap. With extraMap {"channel":"a"} and extraJson {"channel":"b"},
            // the payload gets "channel":"b".
            for (key in extraJson.keys()) {
                jsonObject.put(key, extraJson.get(key))
            }
            // Written last, so a non-null pageId always wins over any extra "pageID". With a null
            // pageId, a "pageID" from the caller's params or the extras stays in the payload.
            if (pageId != null) {
                jsonObject.put("pageID", pageId)
            }

        } catch (exception: Exception) {

        }
        // Returns the same instance that was passed in, when one was, now holding both the
        // caller's and the common fields.
        return jsonObject
    }

    /**
     * 添加公共参数
     *
     * @param extra
     */
    fun addCommonExtraParams(extra: MutableMap<String, String>) {
        // Merges into the existing map: keys not in extra keep their old values, and keys in extra
        // replace them for every later event.
        extraMap.putAll(extra)
    }

    /**
     * 自定义公共参数
     *
     * @param extra
     */
    fun setCommonExtraParams(extra: JSONObject) {
        // A fresh object is assigned first, so any key set earlier and absent from extra is
        // dropped; this call replaces the whole set instead of merging.
        extraJson = JSONObject()
        // Copies the top-level keys, so later changes to extra's own keys do not reach extraJson.
        // Nested JSONObject or JSONArray values are stored by reference and stay shared with the
        // caller.
        for (key in extra.keys()) {
            extraJson.put(key, extra.get(key))
        }
    }

}
