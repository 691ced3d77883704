package com.jd.mca;

public final class R {
  public static final class layout {
    public static int cart_login_layout = 0x7f0d007c;

    public static int cart_price_layout = 0x7f0d007d;

    public static int cart_recommend_pop_layout = 0x7f0d007e;

    public static int center_coupon_layout = 0x7f0d007f;

    /**
     * Center Invite Layout
     */
    public static int center_invite_layout = 0x7f0d0080;

    /**
     * Center Login Layout
     */
    public static int center_login_layout = 0x7f0d0081;

    /**
     * Center Lowest Price Layout
     */
    public static int center_lowest_price_layout = 0x7f0d0082;

    /**
     * Center Order Again Layout
     */
    public static int center_order_again_layout = 0x7f0d0083;

    public static int center_order_indicator_layout = 0x7f0d0084;

    public static int center_order_layout = 0x7f0d0085;

    /**
     * Center Profile Layout
     */
    public static int center_profile_layout = 0x7f0d0086;

    /**
     * New Center Profile Layout
     */
    public static int center_profile_new_layout = 0x7f0d0087;

    public static int center_title_layout = 0x7f0d0088;

    public static int channel_banner_layout = 0x7f0d0089;

    /**
     * Choose Nation Item View
     */
    public static int choose_nation_item_view = 0x7f0d008a;

    public static int cms_claim_coupon_one_row_more = 0x7f0d008c;

    public static int cms_claim_coupon_one_row_one = 0x7f0d008d;

    public static int cms_coupon_scroll_view = 0x7f0d008e;

    public static int cms_global_top_layout = 0x7f0d008f;

    public static int cms_horizontal_scroll_with_back_layout = 0x7f0d0090;

    /**
     * Cms low price Layout
     */
    public static int cms_low_price_layout = 0x7f0d0091;

    /**
     * Cms order again Layout
     */
    public static int cms_order_again_layout = 0x7f0d0092;

    /**
     * CMS title text
     */
    public static int cms_title_text_layout = 0x7f0d0093;

    /**
     * New CMS title text
     */
    public static int cms_title_text_layout_new = 0x7f0d0094;

    /**
     * Common Tile View
     */
    public static int common_tile_view = 0x7f0d009a;

    /**
     * Confirm Address Dialog
     */
    public static int confirm_address_dialog = 0x7f0d009b;

    /**
     * Country Pop View
     */
    public static int country_pop_layout = 0x7f0d009c;

    /**
     * Country Select Pop View
     */
    public static int country_select_pop_layout = 0x7f0d009d;

    /**
     * Coupon Left View
     */
    public static int coupon_left_layout = 0x7f0d009e;

    /**
     * Coupon List Pop View
     */
    public static int coupon_list_popup_window = 0x7f0d009f;

    public static int coupon_tab_item_view = 0x7f0d00a0;

    /**
     * Deals Result Sort Layout
     */
    public static int deal_result_sort_layout = 0x7f0d00a2;

    public static int deals_refresh_real_header_layout = 0x7f0d00a3;

    public static int deals_result_title_layout = 0x7f0d00a4;

    public static int deals_sku_tabview_layout = 0x7f0d00a5;

    public static int deals_tab_item_layout_new = 0x7f0d00a6;

    public static int deals_top_pick_layout = 0x7f0d00a7;

    /**
     * Active Coupon Dialog
     */
    public static int dialog_active_coupon = 0x7f0d00b7;

    public static int dialog_carrier_user_info = 0x7f0d00b8;

    public static int dialog_cart_stock_sku = 0x7f0d00b9;

    public static int dialog_delete_account_tip = 0x7f0d00ba;

    public static int dialog_home_ad = 0x7f0d00bb;

    public static int dialog_instant_delivery_address = 0x7f0d00bc;

    public static int dialog_landing_page = 0x7f0d00bd;

    /**
     * Loading Layout
     */
    public static int dialog_loading_layout = 0x7f0d00be;

    /**
     * App通知权限
     */
    public static int dialog_notification_permission = 0x7f0d00bf;

    public static int dialog_order_stock_sku = 0x7f0d00c0;

    /**
     * Privacy Policy Dialog
     */
    public static int dialog_privacy_policy = 0x7f0d00c1;

    /**
     * Signup Success Popup Window
     */
    public static int dialog_signup_success = 0x7f0d00c2;

    public static int edit_number_dialog = 0x7f0d00c4;

    /**
     * 编辑数字框
     */
    public static int edit_number_view = 0x7f0d00c5;

    public static int empty_layout = 0x7f0d00c7;

    public static int empty_load_more_view = 0x7f0d00c8;

    public static int error_layout = 0x7f0d00c9;

    public static int flash_refresh_footer_layout = 0x7f0d00ca;

    public static int flash_scroll_load_more_common_layout = 0x7f0d00cb;

    /**
     * Flash Tab Item Layout
     */
    public static int flash_tab_item_layout = 0x7f0d00cc;

    public static int flash_unavailable_hot_sku_header_view = 0x7f0d00cd;

    /**
     * Cart Header Layout
     */
    public static int frag_cart_header = 0x7f0d00ce;

    /**
     * Activity Fragment Layout
     */
    public static int fragment_activity = 0x7f0d00cf;

    /**
     * Aftersale Type Fragment Layout
     */
    public static int fragment_aftersale_type = 0x7f0d00d0;

    /**
     * Best Seller Category Fragment Layout
     */
    public static int fragment_best_seller_category = 0x7f0d00d1;

    /**
     * Best Seller Detail Fragment Layout
     */
    public static int fragment_best_seller_detail = 0x7f0d00d2;

    /**
     * Category List Fragment Layout
     */
    public static int fragment_category_list = 0x7f0d00d3;

    public static int fragment_category_result = 0x7f0d00d4;

    /**
     * Center Order Fragment Layout
     */
    public static int fragment_center_order = 0x7f0d00d5;

    /**
     * Deals tab Fragment Layout
     */
    public static int fragment_deals_tab_recyclerview = 0x7f0d00d6;

    /**
     * Dialog Fragment Webview Layout
     */
    public static int fragment_dialog_webview = 0x7f0d00d7;

    /**
     * Flash Fragment Layout
     */
    public static int fragment_flash = 0x7f0d00d8;

    /**
     * Flash List Fragment Layout
     */
    public static int fragment_flash_list = 0x7f0d00d9;

    /**
     * Home Banner Fragment Layout
     */
    public static int fragment_home_banner = 0x7f0d00da;

    /**
     * Category fragment layout
     */
    public static int fragment_home_category = 0x7f0d00db;

    public static int fragment_landing_page = 0x7f0d00dc;

    public static int fragment_main_cart = 0x7f0d00dd;

    public static int fragment_main_center = 0x7f0d00de;

    public static int fragment_main_deals = 0x7f0d00df;

    public static int fragment_message = 0x7f0d00e0;

    /**
     * 再来一单 Fragment Layout
     */
    public static int fragment_order_again = 0x7f0d00e1;

    /**
     * Order List Fragment Layout
     */
    public static int fragment_order_list = 0x7f0d00e2;

    /**
     * Order Type Fragment Layout
     */
    public static int fragment_order_type = 0x7f0d00e3;

    /**
     * Pickup Guide List Fragment Layout
     */
    public static int fragment_pickup_guide_list = 0x7f0d00e4;

    public static int fragment_pickup_guide_map = 0x7f0d00e5;

    /**
     * Product Banner Fragment Layout
     */
    public static int fragment_product_banner = 0x7f0d00e6;

    /**
     * Product Detail Fragment Layout
     */
    public static int fragment_product_detail = 0x7f0d00e7;

    /**
     * Product Image Fragment Layout
     */
    public static int fragment_product_image = 0x7f0d00e8;

    /**
     * Product Similar Fragment Layout
     */
    public static int fragment_product_similar = 0x7f0d00e9;

    public static int fragment_tab_home = 0x7f0d00eb;

    /**
     * Voucher Claimed Fragment Layout
     */
    public static int fragment_voucher_claimed = 0x7f0d00ec;

    /**
     * Voucher Unclaimed Fragment Layout
     */
    public static int fragment_voucher_unclaimed = 0x7f0d00ed;

    /**
     * Webview Fragment Layout
     */
    public static int fragment_webview = 0x7f0d00ee;

    /**
     * 首页背景窗口
     */
    public static int home_background_layout = 0x7f0d00ef;

    public static int home_banner_indicator_layout = 0x7f0d00f0;

    /**
     * Home Banner Layout
     */
    public static int home_banner_layout = 0x7f0d00f1;

    /**
     * Home Channel Enter Item View
     */
    public static int home_channel_enter_item_view = 0x7f0d00f2;

    /**
     * Home Channel Entrance Layout
     */
    public static int home_channel_entrance_layout = 0x7f0d00f3;

    public static int home_channel_price_layout = 0x7f0d00f4;

    public static int home_channel_sku_view = 0x7f0d00f5;

    public static int home_coupon_notification_layout = 0x7f0d00f6;

    public static int home_flash_countdown_layout = 0x7f0d00f7;

    public static int home_flash_new_layout = 0x7f0d00f8;

    public static int home_flash_scroll_item = 0x7f0d00f9;

    public static int home_flash_scroll_new_layout = 0x7f0d00fa;

    /**
     * Home Hot Area Layout
     */
    public static int home_hot_area_layout = 0x7f0d00fb;

    public static int home_image_one_layout = 0x7f0d00fc;

    public static int home_login_layout = 0x7f0d00fd;

    public static int home_one_row_two_loadmore_layout = 0x7f0d00fe;

    public static int home_order_indicator_layout = 0x7f0d00ff;

    /**
     * Home Promise Layout
     */
    public static int home_promise_layout = 0x7f0d0100;

    public static int home_refresh_mock_header_layout = 0x7f0d0101;

    /**
     * Home Refresh Real Header Layout
     */
    public static int home_refresh_real_header_layout = 0x7f0d0102;

    public static int home_sku_item_view = 0x7f0d0103;

    public static int home_sku_tabview_layout = 0x7f0d0104;

    public static int home_tab_item_layout = 0x7f0d0105;

    /**
     * Home Top Layout
     */
    public static int home_top_layout = 0x7f0d0106;

    /**
     * Home ZipCode Pop View
     */
    public static int home_zipcode_pop_layout = 0x7f0d0107;

    public static int include_delivery = 0x7f0d0109;

    /**
     * Invite Coupon Popup Item Layout
     */
    public static int invite_coupon_pop_item = 0x7f0d010b;

    public static int item_ad_sku = 0x7f0d010c;

    /**
     * Address Pop Item
     */
    public static int item_address_pop = 0x7f0d010d;

    /**
     * AfsReason Item
     */
    public static int item_afs_reason = 0x7f0d010e;

    public static int item_aftersale = 0x7f0d010f;

    public static int item_aftersale_add_photo = 0x7f0d0110;

    public static int item_aftersale_all_state = 0x7f0d0111;

    public static int item_aftersale_date = 0x7f0d0112;

    public static int item_aftersale_serial_number = 0x7f0d0113;

    public static int item_aftersale_state_view = 0x7f0d0114;

    public static int item_aftersale_store = 0x7f0d0115;

    /**
     * Auto Complete Address Item
     */
    public static int item_auto_complete_address = 0x7f0d0116;

    /**
     * Best Seller Category Item Layout
     */
    public static int item_best_seller_category = 0x7f0d0117;

    /**
     * Best Seller Category SKU Item Layout
     */
    public static int item_best_seller_category_sku = 0x7f0d0118;

    /**
     * Best Seller Detail Item Layout
     */
    public static int item_best_seller_detail_sku = 0x7f0d0119;

    public static int item_bottom_tab = 0x7f0d011a;

    /**
     * Locker Item View
     */
    public static int item_budbee_locker = 0x7f0d011b;

    public static int item_cart = 0x7f0d011c;

    public static int item_cart1 = 0x7f0d011d;

    public static int item_cart_num_waterfall_sku = 0x7f0d011e;

    public static int item_cart_out_of_stock_sku = 0x7f0d011f;

    /**
     * Cart Recommend Layout
     */
    public static int item_cart_recommend = 0x7f0d0120;

    /**
     * Cart Suit Layout
     */
    public static int item_cart_suit = 0x7f0d0121;

    public static int item_category_first = 0x7f0d0122;

    public static int item_category_result = 0x7f0d0123;

    public static int item_category_second = 0x7f0d0124;

    /**
     * Category Sort Layout
     */
    public static int item_category_sort_type = 0x7f0d0125;

    public static int item_category_third = 0x7f0d0126;

    /**
     * Category WaterFall SKU Item Loyout
     */
    public static int item_category_waterfall_sku = 0x7f0d0127;

    public static int item_center_order_again_sku_scroll = 0x7f0d0128;

    public static int item_center_order_items = 0x7f0d0129;

    public static int item_channel_sku_scroll = 0x7f0d012a;

    /**
     * Cms category new Layout
     */
    public static int item_cms_category_new = 0x7f0d012b;

    /**
     * Cms Home Waterfall SKU Layout
     */
    public static int item_cms_home_waterfall_sku = 0x7f0d012c;

    public static int item_cms_horizontal_image = 0x7f0d012d;

    public static int item_cms_horizontal_scroll_with_back = 0x7f0d012e;

    public static int item_cms_low_price_scroll = 0x7f0d012f;

    /**
     * Cms order again Layout
     */
    public static int item_cms_order_again = 0x7f0d0130;

    public static int item_cms_promotions_view = 0x7f0d0131;

    /**
     * 国家选择Item
     */
    public static int item_country = 0x7f0d0132;

    public static int item_coupon_center_new = 0x7f0d0133;

    public static int item_coupon_layout = 0x7f0d0134;

    public static int item_deals_horizontal_activity = 0x7f0d0135;

    public static int item_deals_horizontal_sku = 0x7f0d0136;

    public static int item_deals_sku_waterfall = 0x7f0d0137;

    public static int item_deals_sku_waterfall_new = 0x7f0d0138;

    public static int item_deals_top_pick = 0x7f0d0139;

    public static int item_delivery_type_normal = 0x7f0d013a;

    /**
     * Feedback Add Photo Layout
     */
    public static int item_feedback_add_photo = 0x7f0d013b;

    public static int item_feedback_reason = 0x7f0d013c;

    public static int item_flash = 0x7f0d013d;

    /**
     * Gift Item Layout
     */
    public static int item_gift = 0x7f0d013e;

    public static int item_home_address_pop = 0x7f0d013f;

    /**
     * Home Category Layout
     */
    public static int item_home_category = 0x7f0d0140;

    /**
     * Home Category Entry Item View
     */
    public static int item_home_category_entry = 0x7f0d0141;

    public static int item_home_category_sku = 0x7f0d0142;

    public static int item_home_coupon = 0x7f0d0143;

    /**
     * Home Flash Item Layout
     */
    public static int item_home_flash = 0x7f0d0144;

    /**
     * Home Image Item Layout
     */
    public static int item_home_image = 0x7f0d0145;

    public static int item_home_order_items = 0x7f0d0146;

    public static int item_home_promotion_label = 0x7f0d0147;

    public static int item_home_sku_scroll = 0x7f0d0148;

    public static int item_home_zipcode = 0x7f0d0149;

    public static int item_invoice = 0x7f0d014a;

    /**
     * Locker Item View
     */
    public static int item_locker = 0x7f0d014b;

    /**
     * Loop Hint Item Layout
     */
    public static int item_loop_hint = 0x7f0d014c;

    /**
     * Lowest Price Guaranteed Order Item Layout
     */
    public static int item_lowest_price_guaranteed_order = 0x7f0d014d;

    /**
     * 低价立返 订单 SKU Item Layout
     */
    public static int item_lowest_price_guaranteed_order_sku = 0x7f0d014e;

    /**
     * Message Layout
     */
    public static int item_message_center = 0x7f0d014f;

    /**
     * Message Layout
     */
    public static int item_message_detail = 0x7f0d0150;

    public static int item_ochama_pickup_point = 0x7f0d0151;

    /**
     * Hours Item View
     */
    public static int item_opening_hours = 0x7f0d0152;

    /**
     * Order Item Layout
     */
    public static int item_order = 0x7f0d0153;

    /**
     * Order Again SKU Item Layout
     */
    public static int item_order_again_sku = 0x7f0d0154;

    /**
     * Order Bank Item Layout
     */
    public static int item_order_bank = 0x7f0d0155;

    public static int item_order_cancel_reason = 0x7f0d0156;

    /**
     * Coupon Available Item Layout
     */
    public static int item_order_coupon_available = 0x7f0d0157;

    /**
     * Order Detail Item Layout
     */
    public static int item_order_detail = 0x7f0d0158;

    public static int item_order_detail_package_list = 0x7f0d0159;

    /**
     * Order Items Layout
     */
    public static int item_order_items = 0x7f0d015a;

    /**
     * Order Items Pop Layout
     */
    public static int item_order_items_pop = 0x7f0d015b;

    public static int item_order_new = 0x7f0d015c;

    /**
     * Order Payment Item Layout
     */
    public static int item_order_payment = 0x7f0d015d;

    /**
     * Order Payment Channel Item Layout
     */
    public static int item_order_payment_channel = 0x7f0d015e;

    public static int item_order_pickup_period = 0x7f0d015f;

    public static int item_order_stock_sku = 0x7f0d0160;

    public static int item_order_ums_header = 0x7f0d0161;

    /**
     * Order Ums Item Layout
     */
    public static int item_order_ums_layout = 0x7f0d0162;

    /**
     * PD Similar Scroll Layout
     */
    public static int item_pd_similar_scroll = 0x7f0d0163;

    public static int item_pickup_point_image = 0x7f0d0164;

    /**
     * Pickup Start Point Search Item View
     */
    public static int item_pickup_start_point_search = 0x7f0d0165;

    public static int item_pickup_time_header = 0x7f0d0166;

    /**
     * Platform Item Layout
     */
    public static int item_platform = 0x7f0d0167;

    public static int item_product_attr = 0x7f0d0168;

    public static int item_product_attr_selected = 0x7f0d0169;

    public static int item_product_attr_value = 0x7f0d016a;

    public static int item_product_color = 0x7f0d016b;

    public static int item_product_coupon_pop = 0x7f0d016c;

    /**
     * Product Cross Item Layout
     */
    public static int item_product_cross = 0x7f0d016d;

    /**
     * Product Detail Coupon Item
     */
    public static int item_product_detail_coupon = 0x7f0d016e;

    public static int item_product_detail_coupon1 = 0x7f0d016f;

    public static int item_product_promotion = 0x7f0d0170;

    /**
     * Product Promotion Popup Window
     */
    public static int item_product_promotion_pop = 0x7f0d0171;

    /**
     * Product Review Layout
     */
    public static int item_product_review = 0x7f0d0172;

    /**
     * Review Image Layout
     */
    public static int item_product_review_image = 0x7f0d0173;

    /**
     * Product Series Item
     */
    public static int item_product_series = 0x7f0d0174;

    /**
     * Product Service Item
     */
    public static int item_product_service = 0x7f0d0175;

    public static int item_product_service_pop = 0x7f0d0176;

    public static int item_product_spec = 0x7f0d0177;

    public static int item_product_spec2 = 0x7f0d0178;

    public static int item_refund_sku = 0x7f0d0179;

    /**
     * Region Item View
     */
    public static int item_region = 0x7f0d017a;

    public static int item_review = 0x7f0d017b;

    public static int item_review_add = 0x7f0d017c;

    public static int item_review_add_photo = 0x7f0d017d;

    public static int item_review_image = 0x7f0d017e;

    /**
     * Search Filter Brand Layout
     */
    public static int item_search_filter_brand = 0x7f0d017f;

    /**
     * Search Filter Category Layout
     */
    public static int item_search_filter_category = 0x7f0d0180;

    /**
     * Search Filter Price Layout
     */
    public static int item_search_filter_price = 0x7f0d0181;

    public static int item_search_history_keyword = 0x7f0d0182;

    public static int item_search_hot_words = 0x7f0d0183;

    public static int item_search_result = 0x7f0d0184;

    public static int item_search_result_category = 0x7f0d0185;

    /**
     * Search Result Layout
     */
    public static int item_search_result_grid = 0x7f0d0186;

    /**
     * Search Result Layout
     */
    public static int item_search_result_linear = 0x7f0d0187;

    /**
     * Promotion Layout
     */
    public static int item_search_result_promotion = 0x7f0d0188;

    /**
     * Search Result Spec Layout
     */
    public static int item_search_result_spec_grid = 0x7f0d0189;

    /**
     * Search Result Spec Layout
     */
    public static int item_search_result_spec_linear = 0x7f0d018a;

    public static int item_search_similar = 0x7f0d018b;

    public static int item_search_suggest_word = 0x7f0d018c;

    /**
     * Search Tag Layout
     */
    public static int item_search_tag_layout = 0x7f0d018d;

    /**
     * Hours Item View
     */
    public static int item_service_point_opening_time = 0x7f0d018e;

    /**
     * Set Item Layout
     */
    public static int item_setting = 0x7f0d018f;

    /**
     * Setting Country Item Layout
     */
    public static int item_setting_country = 0x7f0d0190;

    /**
     * Setting Language Item Layout
     */
    public static int item_setting_language = 0x7f0d0191;

    /**
     * Setting Notification Item Layout
     */
    public static int item_setting_notification = 0x7f0d0192;

    /**
     * Setting Payment Method Item Layout
     */
    public static int item_setting_payment_method = 0x7f0d0193;

    public static int item_settle_package = 0x7f0d0194;

    public static int item_shipping_policy = 0x7f0d0195;

    /**
     * Similar Product Item Layout
     */
    public static int item_similar_product = 0x7f0d0196;

    /**
     * Sku Detail Floor
     */
    public static int item_sku_detail_floor = 0x7f0d0197;

    /**
     * Sku Detail Table
     */
    public static int item_sku_detail_table = 0x7f0d0198;

    public static int item_sku_node_img = 0x7f0d0199;

    public static int item_sku_node_table = 0x7f0d019a;

    public static int item_sku_node_text = 0x7f0d019b;

    /**
     * Filter Station
     */
    public static int item_station_filter = 0x7f0d019c;

    /**
     * 订单 拆单项
     */
    public static int item_suborder = 0x7f0d019d;

    public static int item_tag_label = 0x7f0d019e;

    /**
     * Hot Flash
     */
    public static int item_unavailable_hot_flash = 0x7f0d019f;

    public static int item_union_login_permission = 0x7f0d01a0;

    public static int item_user_reply = 0x7f0d01a1;

    /**
     * JD日期选择器
     */
    public static int jd_date_picker_view = 0x7f0d01a2;

    /**
     * JD Dialog
     */
    public static int jd_dialog_view = 0x7f0d01a3;

    /**
     * 输入手机号码专用 View
     */
    public static int jd_input_phone_view = 0x7f0d01a4;

    /**
     * JDInput
     */
    public static int jd_input_view = 0x7f0d01a5;

    /**
     * 输入ZipCode专用 View
     */
    public static int jd_input_zip_code_view = 0x7f0d01a6;

    /**
     * 通用 JDTitle
     */
    public static int jd_title_layout = 0x7f0d01a7;

    public static int join_fragment_layout = 0x7f0d01a8;

    /**
     * Landing Main Product Layout
     */
    public static int landing_main_sku_module = 0x7f0d01a9;

    public static int landing_page_product = 0x7f0d01aa;

    /**
     * Landing Similar Product Layout
     */
    public static int landing_similar_product_module = 0x7f0d01ab;

    public static int landing_title_text_layout = 0x7f0d01ac;

    public static int layout_activity_prize = 0x7f0d01ad;

    /**
     * Address Search Footer Layout
     */
    public static int layout_address_search_footer = 0x7f0d01ae;

    public static int layout_cart_empty_footer = 0x7f0d01b0;

    public static int layout_category_item = 0x7f0d01b1;

    public static int layout_category_second_item = 0x7f0d01b2;

    public static int layout_category_sort_type = 0x7f0d01b3;

    public static int layout_common_tips = 0x7f0d01b4;

    public static int layout_home_suspended = 0x7f0d01b5;

    /**
     * Home Tips Layout
     */
    public static int layout_home_tips = 0x7f0d01b6;

    public static int layout_item_category_first = 0x7f0d01b7;

    public static int layout_join_member_info_view = 0x7f0d01b8;

    public static int layout_join_protocol_info_view = 0x7f0d01b9;

    /**
     * Map Tool Layout
     */
    public static int layout_map_tool = 0x7f0d01ba;

    public static int layout_pickup_guide_unavailable = 0x7f0d01bb;

    public static int layout_prize = 0x7f0d01bc;

    public static int layout_promotion_progress = 0x7f0d01bd;

    public static int layout_search_similar_grid = 0x7f0d01be;

    public static int layout_search_similar_linear = 0x7f0d01bf;

    public static int layout_search_similar_sku = 0x7f0d01c0;

    public static int layout_third_category_item = 0x7f0d01c1;

    public static int list_popup_window = 0x7f0d01c6;

    /**
     * load more common view
     */
    public static int load_more_common_layout = 0x7f0d01c7;

    /**
     * Deals Load More Layout
     */
    public static int load_more_deals_layout = 0x7f0d01c8;

    /**
     * Load More Layout
     */
    public static int load_more_home_layout = 0x7f0d01c9;

    public static int load_more_sku_pool_normal_layout = 0x7f0d01ca;

    /**
     * Locker Time Item View
     */
    public static int locker_time_item_layout_new = 0x7f0d01cb;

    /**
     * Loop Hint Layout
     */
    public static int loop_hint_layout = 0x7f0d01cc;

    public static int lowest_price_guaranteed_activity = 0x7f0d01cd;

    /**
     * Lowest Price Guaranteed Footer Layout
     */
    public static int lowest_price_guaranteed_footer_layout = 0x7f0d01ce;

    /**
     * Lowest Price Guaranteed Header Layout
     */
    public static int lowest_price_guaranteed_header_layout = 0x7f0d01cf;

    /**
     * Lowest Price Guaranteed Layout
     */
    public static int lowest_price_guaranteed_item_layout = 0x7f0d01d0;

    /**
     * Lowest Price Guaranteed Order Layout
     */
    public static int lowest_price_guaranteed_order_layout = 0x7f0d01d1;

    public static int lowest_price_guaranteed_window_layout = 0x7f0d01d2;

    /**
     * Main Cart Select All Layout
     */
    public static int main_cart_select_all_layout = 0x7f0d01d3;

    /**
     * Opening Hours Layout
     */
    public static int opening_hours_popup_layout = 0x7f0d0214;

    /**
     * Order Agreement Layout
     */
    public static int order_agreement_layout = 0x7f0d0215;

    public static int order_bank_pop_layout = 0x7f0d0216;

    /**
     * Cancel Order View
     */
    public static int order_cancel_pop_layout = 0x7f0d0217;

    /**
     * Order Checkout
     */
    public static int order_checkout_layout_new = 0x7f0d0218;

    /**
     * Order Confirm Pop View
     */
    public static int order_confirm_delivery_fee_pop = 0x7f0d0219;

    /**
     * Order Confirm Delivery Layout
     */
    public static int order_confirm_delivery_layout = 0x7f0d021a;

    /**
     * Order Confirm Pop View
     */
    public static int order_confirm_global_delivery_pop = 0x7f0d021b;

    /**
     * Order Confirm Pickup Layout
     */
    public static int order_confirm_pickup_layout = 0x7f0d021c;

    /**
     * Order Confirm Price Layout
     */
    public static int order_confirm_price_layout = 0x7f0d021d;

    /**
     * Order Confirm Popup
     */
    public static int order_confirm_shipping_method_popup = 0x7f0d021e;

    public static int order_coupon_layout = 0x7f0d021f;

    public static int order_coupon_pop_layout = 0x7f0d0220;

    /**
     * 订单详情 - 底部操作区域
     */
    public static int order_detail_bottom_layout = 0x7f0d0221;

    /**
     * 订单详情 - 底部操作区域
     */
    public static int order_detail_bottom_new_layout = 0x7f0d0222;

    /**
     * Order Detail Consignee Layout
     */
    public static int order_detail_consignee_layout = 0x7f0d0223;

    public static int order_detail_pop_delivered_layout = 0x7f0d0224;

    /**
     * Order Detail pickup Layout
     */
    public static int order_detail_pop_pickup_layout = 0x7f0d0225;

    public static int order_detail_pop_refund_layout = 0x7f0d0226;

    public static int order_detail_price_layout = 0x7f0d0227;

    /**
     * 订单详情 - Refund
     */
    public static int order_detail_refund_layout = 0x7f0d0228;

    public static int order_detail_shop_layout = 0x7f0d0229;

    public static int order_detail_status_layout = 0x7f0d022a;

    /**
     * 订单详情 - 物流轨迹
     */
    public static int order_detail_ums_layout = 0x7f0d022b;

    /**
     * Order Extra Fees Layout
     */
    public static int order_extra_fees_layout = 0x7f0d022c;

    public static int order_extra_popup = 0x7f0d022d;

    /**
     * Order Items Layout
     */
    public static int order_items_layout = 0x7f0d022e;

    public static int order_locker_layout = 0x7f0d022f;

    /**
     * Order Payment Channel Layout
     */
    public static int order_payment_channel_layout = 0x7f0d0230;

    /**
     * Order Pickup Time PopUp View
     */
    public static int order_pickup_pop_time_layout = 0x7f0d0231;

    /**
     * Order Pickup Station Flow View Layout View
     */
    public static int order_pickup_station_flow_layout = 0x7f0d0232;

    /**
     * Order Pickup Station Flow View
     */
    public static int order_pickup_station_flow_view = 0x7f0d0233;

    /**
     * Order Pickup Station Item View
     */
    public static int order_pickup_station_item_view = 0x7f0d0234;

    /**
     * 自提点 Info
     */
    public static int order_pickup_station_layout = 0x7f0d0235;

    /**
     * Order Pickup Station List Layout
     */
    public static int order_pickup_station_list_view = 0x7f0d0236;

    /**
     * 自提 时间
     */
    public static int order_pickup_station_pop_time_layout = 0x7f0d0237;

    /**
     * Order Review Header View
     */
    public static int order_review_header_layout = 0x7f0d0238;

    /**
     * Order Review PopUp View
     */
    public static int order_review_pop_layout = 0x7f0d0239;

    /**
     * Order Review Product Item
     */
    public static int order_review_product_item_view = 0x7f0d023a;

    public static int order_single_item_layout = 0x7f0d023b;

    /**
     * Order Status Layout
     */
    public static int order_status_layout = 0x7f0d023c;

    public static int order_tab_item_layout = 0x7f0d023d;

    public static int order_tab_item_new_layout = 0x7f0d023e;

    public static int order_text_popup_view = 0x7f0d023f;

    public static int order_tile_item_view = 0x7f0d0240;

    /**
     * UMS Pop Layout
     */
    public static int order_ums_pop_layout = 0x7f0d0241;

    /**
     * Pickup Code Pop View
     */
    public static int pickup_code_pop_layout = 0x7f0d0245;

    public static int pickup_guide_tab_item_view = 0x7f0d0246;

    public static int pickup_map_location_marker = 0x7f0d0247;

    /**
     * 自提地图: 点击状态
     */
    public static int pickup_map_marker_selected = 0x7f0d0248;

    /**
     * 自提地图: 非点击状态
     */
    public static int pickup_map_marker_unselected = 0x7f0d0249;

    public static int pickup_map_start_point_layout = 0x7f0d024a;

    public static int pickup_point_image_popup_layout = 0x7f0d024b;

    /**
     * Pickup Station Guide Item Layout
     */
    public static int pickup_station_guide_item_view = 0x7f0d024c;

    /**
     * Pickup Station Info View Layout
     */
    public static int pickup_station_info_view = 0x7f0d024d;

    /**
     * Pickup Store Item Layout
     */
    public static int pickup_store_item_view = 0x7f0d024e;

    public static int pickup_time_pop_tab_item_layout = 0x7f0d024f;

    public static int pickup_time_tab_item_layout = 0x7f0d0250;

    /**
     * Pickup Time Picker View
     */
    public static int pickup_time_view = 0x7f0d0251;

    public static int picture_selector_pop_layout = 0x7f0d0264;

    /**
     * Product Detail Add Cart Layout
     */
    public static int product_add_cart_layout = 0x7f0d026b;

    /**
     * Product Banner Layout
     */
    public static int product_banner_layout = 0x7f0d026c;

    /**
     * Product Basic Flash
     */
    public static int product_basic_flash_layout = 0x7f0d026d;

    /**
     * Product Detail Basic Info
     */
    public static int product_basic_layout = 0x7f0d026e;

    public static int product_basic_new_user_price_layout = 0x7f0d026f;

    /**
     * Product Basic Promotion Layout
     */
    public static int product_basic_promotion_layout = 0x7f0d0270;

    public static int product_bottom_layout = 0x7f0d0271;

    /**
     * Product Cross Layout
     */
    public static int product_cross_layout = 0x7f0d0272;

    /**
     * popup window
     */
    public static int product_detail_extra_popup_window_layout = 0x7f0d0273;

    public static int product_feature_layout = 0x7f0d0274;

    /**
     * Product Off Shelf View
     */
    public static int product_off_shelf_layout = 0x7f0d0275;

    /**
     * Product Detail Promotion Layout
     */
    public static int product_promotion_layout = 0x7f0d0276;

    /**
     * Product Promotion Popup Window
     */
    public static int product_promotion_pop_layout = 0x7f0d0277;

    public static int product_question_layout = 0x7f0d0278;

    public static int product_question_pop_layout = 0x7f0d0279;

    /**
     * Product Review
     */
    public static int product_review_layout = 0x7f0d027a;

    /**
     * Product Detail Service Layout
     */
    public static int product_service_layout = 0x7f0d027b;

    public static int product_service_pop_layout = 0x7f0d027c;

    /**
     * Product Similar Layout
     */
    public static int product_similar_layout = 0x7f0d027d;

    /**
     * Product Similar Pop Layout
     */
    public static int product_similar_pop_layout = 0x7f0d027e;

    /**
     * 单SKU加购WindowLayout
     */
    public static int product_single_sku_popup_window = 0x7f0d027f;

    /**
     * Product Skeleton Layout
     */
    public static int product_skeleton_layout = 0x7f0d0280;

    public static int product_sold_out_layout = 0x7f0d0281;

    /**
     * Product Detail Title
     */
    public static int product_title_layout = 0x7f0d0282;

    /**
     * Product Detail Variation
     */
    public static int product_variation_layout = 0x7f0d0283;

    /**
     * 变种属性描述Layout
     */
    public static int product_variation_pop_desc_layout = 0x7f0d0284;

    /**
     * 变种属性View
     */
    public static int product_variation_pop_layout = 0x7f0d0285;

    /**
     * 变种购买数量View
     */
    public static int product_variation_pop_quantity_layout = 0x7f0d0286;

    /**
     * Promotion View
     */
    public static int promotion_view_layout = 0x7f0d0287;

    public static int refresh_header_layout = 0x7f0d0288;

    /**
     * Registration stop Pop View
     */
    public static int registration_stop_pop = 0x7f0d0289;

    /**
     * Review List Footer Layout
     */
    public static int review_list_footer_layout = 0x7f0d028a;

    public static int review_list_header_layout = 0x7f0d028b;

    public static int review_list_layout = 0x7f0d028c;

    public static int review_list_popup_window_layout = 0x7f0d028d;

    public static int review_reply_list_activity = 0x7f0d028e;

    public static int review_reply_list_footer_layout = 0x7f0d028f;

    public static int review_reply_list_fragment = 0x7f0d0290;

    public static int review_reply_list_header_layout = 0x7f0d0291;

    /**
     * Review Sort Type Pop View
     */
    public static int review_sort_type_popup_layout = 0x7f0d0292;

    public static int search_category_result_sort_layout = 0x7f0d0293;

    public static int search_category_result_title_layout = 0x7f0d0294;

    /**
     * Search Filter Pop Layout
     */
    public static int search_filter_pop_layout = 0x7f0d0295;

    public static int search_recommend_header_layout = 0x7f0d0296;

    /**
     * Search Result Footer Layout
     */
    public static int search_result_footer_layout = 0x7f0d0297;

    /**
     * Search Result Header Layout
     */
    public static int search_result_header_layout = 0x7f0d0298;

    public static int search_result_header_promo_info_item = 0x7f0d0299;

    /**
     * Search Result Makeup Order Item Layout
     */
    public static int search_result_makeup_order_item_view = 0x7f0d029a;

    /**
     * Search Result Sort Layout
     */
    public static int search_result_sort_layout = 0x7f0d029b;

    /**
     * Search Result Title Layout
     */
    public static int search_result_title_layout = 0x7f0d029c;

    /**
     * Share Container Layout
     */
    public static int share_container_layout = 0x7f0d02a0;

    public static int share_popup_window = 0x7f0d02a1;
  }
}
