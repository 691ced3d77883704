package com.jd.mca;

// Holds the nested resource classes with their id constants.
public final class R {

    public static final class drawable {
        public static int bg_guide_pickup_item=0x7f0800f2;
        public static int bg_guide_pickup_search_bar=0x7f0800f3;
        public static int bg_home_coupon_apply=0x7f0800f4;
        public static int bg_home_coupon_layout=0x7f0800f5;
        public static int bg_home_flash_circle=0x7f0800f6;
        public static int bg_home_lucky8=0x7f0800f7;
        public static int bg_home_product_promo=0x7f0800f8;
        public static int bg_home_product_promo_label=0x7f0800f9;
        public static int bg_home_sign_up=0x7f0800fa;
        public static int bg_input_view_grey_shape=0x7f0800fb;
        public static int bg_input_view_shape=0x7f0800fc;
        public static int bg_input_view_white_shape=0x7f0800fd;
        public static int bg_item_coupon=0x7f0800fe;
        public static int bg_item_coupon_tag=0x7f0800ff;
        public static int bg_item_coupon_tag_unavailable=0x7f080100;
        public static int bg_item_coupon_unavailable=0x7f080101;
        public static int bg_item_home_coupon=0x7f080102;
        public static int bg_join_member_desc_item_view=0x7f080103;
        public static int bg_join_member_item_view=0x7f080104;
        public static int bg_join_member_protocol_corner_8_background=0x7f080105;
        public static int bg_locker_item_select=0x7f080106;
        public static int bg_locker_select_button=0x7f080107;
        public static int bg_low_price_promotion_tag=0x7f080108;
        public static int bg_lucky8_hot=0x7f080109;
        public static int bg_map_marker_stater=0x7f08010a;
        public static int bg_map_marker_station=0x7f08010b;
        public static int bg_map_station_marker_selected=0x7f08010c;
        public static int bg_message_chat_unread=0x7f08010d;
        public static int bg_order_node_btn=0x7f08010e;
        public static int bg_order_review_action_bad=0x7f08010f;
        public static int bg_order_review_action_good=0x7f080110;
        public static int bg_order_review_action_normal=0x7f080111;
        public static int bg_over_weight=0x7f080112;
        public static int bg_over_weight_tips=0x7f080113;
        public static int bg_package_status=0x7f080114;
        public static int bg_pd_mark_delivery=0x7f080115;
        public static int bg_pd_question_pop=0x7f080116;
        public static int bg_pd_service_title=0x7f080117;
        public static int bg_pickup_fresh_tip=0x7f080118;
        public static int bg_pickup_item_new=0x7f080119;
        public static int bg_pickup_item_select=0x7f08011a;
        public static int bg_pickup_item_selected=0x7f08011b;
        public static int bg_pickup_item_unselect=0x7f08011c;
        public static int bg_pickup_number_selected=0x7f08011d;
        public static int bg_pickup_number_unselected=0x7f08011e;
        public static int bg_pickup_point_selected=0x7f08011f;
        public static int bg_pickup_point_unselected=0x7f080120;
        public static int bg_pickup_search_bar=0x7f080121;
        public static int bg_pickup_selected=0x7f080122;
        public static int bg_pre_sale_tag=0x7f080123;
        public static int bg_prize_coupon1=0x7f080124;
        public static int bg_product_detail_address=0x7f080125;
        public static int bg_product_skeleton_grey=0x7f080126;
        public static int bg_product_skeleton_light_red=0x7f080127;
        public static int bg_product_skeleton_red=0x7f080128;
        public static int bg_progress_flash_hot=0x7f080129;
        public static int bg_progress_flash_hot_unavailable=0x7f08012a;
        public static int bg_progress_lucky8_hot=0x7f08012b;
        public static int bg_progress_lucky8_hot_unavailable=0x7f08012c;
        public static int bg_red_corners_8_shape=0x7f08012d;
        public static int bg_red_flash_price_shape=0x7f08012e;
        public static int bg_red_new_tag_shape=0x7f08012f;
        public static int bg_red_top_picks_tag_shape=0x7f080130;
        public static int bg_review_customer_reply=0x7f080131;
        public static int bg_review_reply_input=0x7f080132;
        public static int bg_search_similar_sku=0x7f080133;
        public static int bg_search_subscribe=0x7f080134;
        public static int bg_shop_cart_count=0x7f080135;
        public static int bg_sku_cart_num_white=0x7f080136;
        public static int bg_stroke_radius_3_color_dcdcdc=0x7f080137;
        public static int bg_update_pop_window=0x7f080138;
        public static int bg_upgrade_to_joybuy=0x7f080139;
        public static int bg_verify_image_code_dialog_ok_btn=0x7f08013a;
        public static int border_c4c4c4_radius_4=0x7f08013b;
        public static int btn_add_cart_recommend=0x7f08013e;
        public static int btn_minus_cart_recommend=0x7f080143;
        public static int btn_red_corner_background=0x7f080148;
        public static int button_blue_4_default_background=0x7f080149;
        public static int button_cart_suit_delete_background=0x7f08014a;
        public static int button_flash_hot_sold_out=0x7f08014b;
        public static int button_flash_item_background=0x7f08014c;
        public static int button_flash_item_circle_background=0x7f08014d;
        public static int button_flash_item_circle_blue_background=0x7f08014e;
        public static int button_flash_lucky8_item_background=0x7f08014f;
        public static int button_gray_20_disable_background=0x7f080150;
        public static int button_message_setting=0x7f080151;
        public static int button_new_common_radius_20=0x7f080152;
        public static int button_primary_20_background=0x7f080153;
        public static int button_primary_20_default_background=0x7f080154;
        public static int button_primary_20_disabled_background=0x7f080155;
        public static int button_primary_20_pressed_background=0x7f080156;
        public static int button_primary_25_background=0x7f080157;
        public static int button_primary_25_default_background=0x7f080158;
        public static int button_primary_25_disabled_background=0x7f080159;
        public static int button_primary_25_pressed_background=0x7f08015a;
        public static int button_primary_4_background=0x7f08015b;
        public static int button_primary_4_default_background=0x7f08015c;
        public static int button_primary_4_disabled_background=0x7f08015d;
        public static int button_primary_4_pressed_background=0x7f08015e;
        public static int button_primary_stroke_25_background=0x7f08015f;
        public static int card_success_go_shoppint_bg=0x7f080160;
        public static int cart_address_hint_background=0x7f080162;
        public static int cart_anim_icon=0x7f080163;
        public static int cart_count_background=0x7f080164;
        public static int cart_count_background_dark=0x7f080165;
        public static int cart_delete_background=0x7f080166;
        public static int cart_delivery_progress_background=0x7f080167;
        public static int cart_ic_next=0x7f080168;
        public static int cart_promotion_background=0x7f080169;
        public static int cashier_tips_background=0x7f08016a;
        public static int category_item_selected_background=0x7f08016b;
        public static int category_item_unselected_background=0x7f08016c;
        public static int center_avatar_border_1_background=0x7f08016d;
        public static int center_avatar_border_2_background=0x7f08016e;
        public static int center_order_arrow=0x7f08016f;
        public static int center_order_background=0x7f080170;
        public static int center_order_indicator_background=0x7f080171;
        public static int center_order_item_count_background=0x7f080172;
        public static int checkbox_black_check_background=0x7f080173;
        public static int checkbox_black_check_background_new=0x7f080174;
        public static int checkbox_black_circle_check_background=0x7f080175;
        public static int checkbox_black_multi_check_background=0x7f080176;
        public static int checkbox_blue_check_background=0x7f080177;
        public static int checkbox_checked_black_check_background=0x7f080178;
        public static int checkbox_checked_black_circle_background=0x7f080179;
        public static int checkbox_checked_blue_check_background=0x7f08017a;
        public static int checkbox_checked_white_check_background=0x7f08017b;
        public static int checkbox_disabled_gray_stroke_background=0x7f08017c;
        public static int checkbox_name_background=0x7f08017d;
        public static int checkbox_password_background=0x7f08017e;
        public static int checkbox_red_stroke_background=0x7f08017f;
        public static int checkbox_switch_black_background=0x7f080180;
        public static int checkbox_white_check_background=0x7f080181;
        public static int cms_coupon_status_background=0x7f080185;
        public static int cms_coupon_status_background_unavailable=0x7f080186;
        public static int common_33000000_corner_stroke_20_background=0x7f08019e;
        public static int common_disable_corner_store_20_background=0x7f08019f;
        public static int common_gray_corner_12_top_background=0x7f0801b3;
        public static int common_gray_corner_2_background=0x7f0801b4;
        public static int common_gray_corner_8_background=0x7f0801b5;
        public static int common_gray_corner_stroke_15_background=0x7f0801b6;
        public static int common_gray_corner_stroke_20_background=0x7f0801b7;
        public static int common_gray_corner_stroke_25_background=0x7f0801b8;
        public static int common_gray_corner_stroke_4_background=0x7f0801b9;
        public static int common_gray_corner_stroke_ebebeb_20_background=0x7f0801ba;
        public static int common_gray_ract_corner_8_background=0x7f0801bb;
        public static int common_light_corner_20_background=0x7f0801bc;
        public static int common_light_corner_5_background=0x7f0801bd;
        public static int common_light_corner_stroke_8_background=0x7f0801be;
        public static int common_light_gray_top_corner_12_background=0x7f0801bf;
        public static int common_light_orange_background=0x7f0801c0;
        public static int common_light_orange_corner_storke_3_background=0x7f0801c1;
        public static int common_lightgray_corner_20_background=0x7f0801c2;
        public static int common_orange_corner_2_background=0x7f0801c3;
        public static int common_pink_corner_8_background=0x7f0801c4;
        public static int common_pop_background=0x7f0801c5;
        public static int common_pop_cancel_background=0x7f0801c6;
        public static int common_primary_circle_background=0x7f0801c7;
        public static int common_primary_corner_background=0x7f0801c8;
        public static int common_primary_corner_stroke_20_background=0x7f0801c9;
        public static int common_tag_default_background=0x7f0801ca;
        public static int common_tag_selected_background=0x7f0801cb;
        public static int common_white_circle_background=0x7f0801cc;
        public static int common_white_corner_10_background=0x7f0801cd;
        public static int common_white_corner_10_bottom_backbround=0x7f0801ce;
        public static int common_white_corner_12_background=0x7f0801cf;
        public static int common_white_corner_12_bottom_background=0x7f0801d0;
        public static int common_white_corner_12_top_background=0x7f0801d1;
        public static int common_white_corner_20_background=0x7f0801d2;
        public static int common_white_corner_5_background=0x7f0801d3;
        public static int common_white_corner_stroke_20_background=0x7f0801d4;
        public static int countdown_red_stroke_background=0x7f0801d7;
        public static int country_pop_background=0x7f0801d8;
        public static int coupon_background=0x7f0801d9;
        public static int coupon_corner_stroke_4_background=0x7f0801da;
        public static int coupon_corner_stroke_grey_4_background=0x7f0801db;
        public static int coupon_edit_stroke_4_grey_border=0x7f0801dc;
        public static int coupon_edit_stroke_4_red_border=0x7f0801dd;
        public static int coupon_warn_info_background=0x7f0801de;
        public static int deals_tab_item_background=0x7f0801df;
        public static int deals_tab_item_selected_background=0x7f0801e0;
        public static int deals_tab_item_unselected_background=0x7f0801e1;
        public static int drawable_pickup_store_icon=0x7f0801e7;
        public static int edittext_cursor_gray=0x7f0801e8;
        public static int edittext_gray_corner_background=0x7f0801e9;
        public static int edittext_light_corner_background=0x7f0801ea;
        public static int edittext_white_corner_background=0x7f0801eb;
        public static int flash_swipe_up=0x7f0801ec;
        public static int frag_cart_item_disable=0x7f0801ee;
        public static int frag_cart_item_disable_new=0x7f0801ef;
        public static int gift_background=0x7f0801f0;
        public static int gift_background1=0x7f0801f1;
        public static int gift_background_old=0x7f0801f2;
        public static int home_bottom_shadow_background=0x7f0801f7;
        public static int home_flash_scroll_header_background=0x7f0801f8;
        public static int home_flash_scroll_mask_background=0x7f0801f9;
        public static int home_login_background=0x7f0801fa;
        public static int home_login_join_background=0x7f0801fb;
        public static int home_one_row_two_loadmore_progressbar_bg=0x7f0801fc;
        public static int home_tab_item_background=0x7f0801fd;
        public static int home_tab_item_selected_background=0x7f0801fe;
        public static int home_tab_item_unselected_background=0x7f0801ff;
        public static int ic_180_days_replacement=0x7f080201;
        public static int ic_ad_dialog_close=0x7f080202;
        public static int ic_add_cart_black=0x7f080203;
        public static int ic_add_cart_dark=0x7f080204;
        public static int ic_add_circle=0x7f080205;
        public static int ic_add_dark=0x7f080206;
        public static int ic_add_gray=0x7f080207;
        public static int ic_add_photo=0x7f080208;
        public static int ic_arrow_down=0x7f08020a;
        public static int ic_arrow_down_black=0x7f08020b;
        public static int ic_arrow_up=0x7f08020c;
        public static int ic_avatar_default=0x7f08020d;
        public static int ic_back_dark=0x7f08020e;
        public static int ic_back_mask=0x7f08020f;
        public static int ic_back_white=0x7f080210;
        public static int ic_bell_orange=0x7f080211;
        public static int ic_best_seller_top_normal=0x7f080212;
        public static int ic_best_seller_top_one=0x7f080213;
        public static int ic_best_seller_top_second=0x7f080214;
        public static int ic_best_seller_top_third=0x7f080215;
        public static int ic_black_check=0x7f080216;
        public static int ic_bottom_tab_cart_default=0x7f080217;
        public static int ic_bottom_tab_cart_selected=0x7f080218;
        public static int ic_bottom_tab_category_default=0x7f080219;
        public static int ic_bottom_tab_category_selected=0x7f08021a;
        public static int ic_bottom_tab_deals_default=0x7f08021b;
        public static int ic_bottom_tab_deals_selected=0x7f08021c;
        public static int ic_bottom_tab_home_default=0x7f08021d;
        public static int ic_bottom_tab_home_selected=0x7f08021e;
        public static int ic_bottom_tab_more_default=0x7f08021f;
        public static int ic_bottom_tab_more_selected=0x7f080220;
        public static int ic_bottom_tab_new_home=0x7f080221;
        public static int ic_bottom_tab_new_home_selected=0x7f080222;
        public static int ic_bottom_tab_new_order=0x7f080223;
        public static int ic_bottom_tab_new_order_selected=0x7f080224;
        public static int ic_cart_check_green=0x7f080225;
        public static int ic_cart_less=0x7f080226;
        public static int ic_cart_more=0x7f080227;
        public static int ic_cart_white=0x7f080228;
        public static int ic_category_down=0x7f080229;
        public static int ic_category_up=0x7f08022a;
        public static int ic_change=0x7f08022b;
        public static int ic_check_disable_stroke=0x7f08022c;
        public static int ic_check_gray_stroke=0x7f08022d;
        public static int ic_check_gray_stroke_new=0x7f08022e;
        public static int ic_check_green=0x7f08022f;
        public static int ic_check_mask_red=0x7f080230;
        public static int ic_check_name_hide=0x7f080231;
        public static int ic_check_name_show=0x7f080232;
        public static int ic_check_password_hide=0x7f080233;
        public static int ic_check_password_show=0x7f080234;
        public static int ic_check_red=0x7f080235;
        public static int ic_check_red_stroke=0x7f080236;
        public static int ic_check_switch_off_black=0x7f080237;
        public static int ic_check_switch_on_black=0x7f080238;
        public static int ic_check_white=0x7f080239;
        public static int ic_circle_color33=0x7f08023b;
        public static int ic_circle_colorb4=0x7f08023c;
        public static int ic_circle_red=0x7f08023d;
        public static int ic_close_circle=0x7f080240;
        public static int ic_close_gray=0x7f080241;
        public static int ic_close_sign_in_up=0x7f080243;
        public static int ic_close_web_dialog=0x7f080244;
        public static int ic_close_white=0x7f080245;
        public static int ic_cms_promotions_arrow=0x7f080246;
        public static int ic_common_shadow_background=0x7f080247;
        public static int ic_copy_gray=0x7f080248;
        public static int ic_country_holland=0x7f080249;
        public static int ic_coupon_bg=0x7f08024a;
        public static int ic_coupon_bg1=0x7f08024b;
        public static int ic_deals_add_cart=0x7f08024c;
        public static int ic_delete_gray=0x7f08024d;
        public static int ic_delete_light_gray=0x7f08024e;
        public static int ic_down_gray=0x7f08024f;
        public static int ic_down_gray_arrow=0x7f080250;
        public static int ic_down_gray_thick=0x7f080251;
        public static int ic_edit_gray=0x7f080252;
        public static int ic_empty_address=0x7f080253;
        public static int ic_empty_cart=0x7f080254;
        public static int ic_empty_coupon=0x7f080255;
        public static int ic_empty_list=0x7f080256;
        public static int ic_empty_search=0x7f080257;
        public static int ic_exclamatory_orange=0x7f080259;
        public static int ic_exclamatory_red=0x7f08025a;
        public static int ic_extra=0x7f08025b;
        public static int ic_extra_mask=0x7f08025c;
        public static int ic_fault_yellow=0x7f08025d;
        public static int ic_flash_add_blue=0x7f08025e;
        public static int ic_flash_add_blue_coming_soon=0x7f08025f;
        public static int ic_flash_add_red=0x7f080260;
        public static int ic_flash_add_red_coming_soon=0x7f080261;
        public static int ic_flash_add_unavailable=0x7f080262;
        public static int ic_flash_arrow_down=0x7f080263;
        public static int ic_flash_arrow_up=0x7f080264;
        public static int ic_flash_hot=0x7f080265;
        public static int ic_frag_home_msg_close_icon=0x7f080266;
        public static int ic_fresh_flag_new=0x7f080267;
        public static int ic_global_large_flag=0x7f080268;
        public static int ic_global_short_flag=0x7f080269;
        public static int ic_green_done=0x7f08026a;
        public static int ic_home_flash_sale=0x7f08026b;
        public static int ic_home_logo_red=0x7f08026c;
        public static int ic_home_lucky8=0x7f08026d;
        public static int ic_home_top_layout_msg=0x7f08026e;
        public static int ic_info_incorrect=0x7f08026f;
        public static int ic_join_member_info=0x7f080271;
        public static int ic_joybuy=0x7f080272;
        public static int ic_landing_page_tag=0x7f080274;
        public static int ic_launcher_foreground=0x7f080275;
        public static int ic_line_arrow_down=0x7f080276;
        public static int ic_line_arrow_up=0x7f080277;
        public static int ic_location_dark=0x7f080278;
        public static int ic_location_default=0x7f080279;
        public static int ic_location_gray=0x7f08027a;
        public static int ic_location_white=0x7f08027b;
        public static int ic_logo_gray=0x7f08027c;
        public static int ic_lpg=0x7f08027d;
        public static int ic_map_guide_location=0x7f08027e;
        public static int ic_map_guide_location_hint=0x7f08027f;
        public static int ic_map_location=0x7f080280;
        public static int ic_map_zoom_in=0x7f080281;
        public static int ic_map_zoom_out=0x7f080282;
        public static int ic_message_black=0x7f080283;
        public static int ic_minus_cart_dark=0x7f080284;
        public static int ic_minus_dark=0x7f080285;
        public static int ic_minus_gray=0x7f080286;
        public static int ic_minus_left_dark=0x7f080287;
        public static int ic_network_error=0x7f08028c;
        public static int ic_next_dark=0x7f08028d;
        public static int ic_next_deals=0x7f08028e;
        public static int ic_next_gray=0x7f08028f;
        public static int ic_next_orange=0x7f080290;
        public static int ic_next_white=0x7f080291;
        public static int ic_order_aftersale=0x7f080292;
        public static int ic_order_cancel=0x7f080293;
        public static int ic_order_receiving=0x7f080294;
        public static int ic_order_unpaid=0x7f080295;
        public static int ic_package_mini=0x7f080297;
        public static int ic_package_node_check=0x7f080298;
        public static int ic_package_selected=0x7f080299;
        public static int ic_package_unselected=0x7f08029a;
        public static int ic_password_rule=0x7f08029d;
        public static int ic_password_rule_checked=0x7f08029e;
        public static int ic_password_rule_failed=0x7f08029f;
        public static int ic_pay_credit=0x7f0802a0;
        public static int ic_pay_fail_new=0x7f0802a1;
        public static int ic_pay_ideal=0x7f0802a2;
        public static int ic_pay_process_new=0x7f0802a3;
        public static int ic_pay_success_new=0x7f0802a4;
        public static int ic_people_gray=0x7f0802a5;
        public static int ic_photo=0x7f0802a6;
        public static int ic_pick_up_fresh_tip=0x7f0802a7;
        public static int ic_pickup_back_to_cart=0x7f0802a8;
        public static int ic_pickup_box_black=0x7f0802a9;
        public static int ic_pickup_box_red=0x7f0802aa;
        public static int ic_pickup_distance_people=0x7f0802ab;
        public static int ic_pickup_drag_bar=0x7f0802ac;
        public static int ic_pickup_search_location=0x7f0802ad;
        public static int ic_pickup_search_point=0x7f0802ae;
        public static int ic_pickup_select_start_arrow_right=0x7f0802af;
        public static int ic_pickup_station_black=0x7f0802b0;
        public static int ic_pickup_station_red=0x7f0802b1;
        public static int ic_pickup_station_used=0x7f0802b2;
        public static int ic_pickup_store_normal=0x7f0802b3;
        public static int ic_pickup_store_unavailable=0x7f0802b4;
        public static int ic_plus_right_dark=0x7f0802b5;
        public static int ic_plus_right_disable=0x7f0802b6;
        public static int ic_point=0x7f0802b7;
        public static int ic_pop_window_close=0x7f0802b8;
        public static int ic_prefered_gray=0x7f0802b9;
        public static int ic_product_label_lpg=0x7f0802ba;
        public static int ic_question_orange=0x7f0802bb;
        public static int ic_review_translate=0x7f0802bc;
        public static int ic_right_green=0x7f0802bd;
        public static int ic_sale_attr_arrow=0x7f0802be;
        public static int ic_search=0x7f0802bf;
        public static int ic_search_asc_default=0x7f0802c0;
        public static int ic_search_grid=0x7f0802c1;
        public static int ic_search_grid_subscribe=0x7f0802c2;
        public static int ic_search_grid_subscribed=0x7f0802c3;
        public static int ic_search_keyword_down=0x7f0802c4;
        public static int ic_search_keyword_up=0x7f0802c5;
        public static int ic_search_list=0x7f0802c6;
        public static int ic_search_sort_asc=0x7f0802c7;
        public static int ic_search_sort_desc=0x7f0802c8;
        public static int ic_search_sort_filter=0x7f0802c9;
        public static int ic_search_sort_filter_red=0x7f0802ca;
        public static int ic_search_sort_normal=0x7f0802cb;
        public static int ic_search_sort_only_desc=0x7f0802cc;
        public static int ic_search_white=0x7f0802cd;
        public static int ic_select_red=0x7f0802ce;
        public static int ic_share_copylink=0x7f0802cf;
        public static int ic_share_dark=0x7f0802d0;
        public static int ic_share_logo=0x7f0802d1;
        public static int ic_share_mask=0x7f0802d2;
        public static int ic_share_system=0x7f0802d3;
        public static int ic_share_white=0x7f0802d4;
        public static int ic_share_wx_message=0x7f0802d5;
        public static int ic_share_wx_timeline=0x7f0802d6;
        public static int ic_station_filter=0x7f0802d7;
        public static int ic_status_doing=0x7f0802d8;
    }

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

  public static final class string {
    public static int order_window_pickup_time_continue=2131886977;
    public static int order_window_select_time_tips=2131886978;
    public static int order_window_title_pickup_time=2131886979;
    public static int oversea_protocol=2131886980;
    public static int oversea_protocol_click=2131886981;
    public static int pay_loading_title=2131886987;
    public static int payment_result_bind_account=2131886994;
    public static int payment_result_bind_account_reminder=2131886995;
    public static int personal_info_avatar_tip=2131886996;
    public static int personal_info_birthday=2131886997;
    public static int personal_info_fistName=2131886998;
    public static int personal_info_save_success=2131886999;
    public static int personal_info_title=2131887000;
    public static int pickup_guide_map_unavailable=2131887009;
    public static int pickup_guide_map_unavailable_search=2131887010;
    public static int pickup_guide_new=2131887011;
    public static int pickup_guide_tab_list=2131887012;
    public static int pickup_guide_tab_map=2131887013;
    public static int pickup_guide_unavailable_content=2131887014;
    public static int pickup_guide_unavailable_hint=2131887015;
    public static int pickup_guide_unavailable_title=2131887016;
    public static int pickup_station_list_search=2131887017;
    public static int pickup_station_switch_list=2131887018;
    public static int pickup_station_time_unavailable_toast=2131887019;
    public static int pickup_station_title_list=2131887020;
    public static int please_choose_your_product=2131887081;
    public static int please_confirm_all_products=2131887082;
    public static int please_fill_in_the_product=2131887083;
    public static int point_accoumulate_deduction=2131887084;
    public static int point_accumulated_points=2131887085;
    public static int point_available_coins=2131887086;
    public static int point_choose_date_invalide_tips=2131887087;
    public static int point_current_mouth=2131887088;
    public static int point_deducted=2131887089;
    public static int point_detail=2131887090;
    public static int point_expenditure=2131887091;
    public static int point_expired=2131887092;
    public static int point_expired_notice_spend_tips=2131887093;
    public static int point_order=2131887094;
    public static int point_title=2131887095;
    public static int pre_sale_tag=2131887096;
    public static int prefered=2131887097;
    public static int privacy_policy_agree=2131887098;
    public static int privacy_policy_dialog_content=2131887099;
    public static int privacy_policy_dialog_got=2131887100;
    public static int product_detail_add_to_cart=2131887102;
    public static int product_detail_banner_count=2131887103;
    public static int product_detail_buy_now=2131887104;
    public static int product_detail_deliver_to=2131887105;
    public static int product_detail_delivery=2131887106;
    public static int product_detail_delivery_large_hint=2131887107;
    public static int product_detail_feature=2131887108;
    public static int product_detail_feedback_hint=2131887109;
    public static int product_detail_feedback_title=2131887110;
    public static int product_detail_feedback_type=2131887111;
    public static int product_detail_feedback_upload_photo=2131887112;
    public static int product_detail_mark_title_delivery=2131887113;
    public static int product_detail_mark_title_pickup=2131887114;
    public static int product_detail_more_options=2131887115;
    public static int product_detail_promotion_deduction_desc=2131887116;
    public static int product_detail_promotion_discount_desc=2131887117;
    public static int product_detail_promotion_gift_desc=2131887118;
    public static int product_detail_reply_hint=2131887119;
    public static int product_detail_retail_price=2131887120;
    public static int product_detail_review_customer_less=2131887121;
    public static int product_detail_review_customer_more=2131887122;
    public static int product_detail_review_customer_title=2131887123;
    public static int product_detail_review_empty=2131887124;
    public static int product_detail_review_fold_content=2131887125;
    public static int product_detail_review_fold_more=2131887126;
    public static int product_detail_review_middle=2131887127;
    public static int product_detail_review_negative=2131887128;
    public static int product_detail_review_positive=2131887129;
    public static int product_detail_review_title=2131887130;
    public static int product_detail_review_view_all=2131887131;
    public static int product_detail_service=2131887132;
    public static int product_detail_sold_out=2131887133;
    public static int product_detail_stock=2131887134;
    public static int product_detail_stock_tips=2131887135;
    public static int product_detail_subscribe=2131887136;
    public static int product_detail_subscribed=2131887137;
    public static int product_detail_tab_review=2131887138;
    public static int product_detail_variation=2131887139;
    public static int product_detail_variation_pop_quantity=2131887140;
    public static int product_image_count=2131887141;
    public static int project_id=2131887142;
    public static int promo_progress_cart_count=2131887143;
    public static int promo_progress_cart_max=2131887144;
    public static int register_joybuy=2131887147;
    public static int reselect=2131887148;
    public static int review_add_button=2131887149;
    public static int review_add_content_count=2131887150;
    public static int review_add_delivery=2131887151;
    public static int review_add_hint=2131887152;
    public static int review_add_package=2131887153;
    public static int review_add_pickup=2131887154;
    public static int review_add_title=2131887155;
    public static int review_header_product_title=2131887156;
    public static int review_header_service_title=2131887157;
    public static int review_list_exceed_character_limit=2131887158;
    public static int review_list_helpful_count=2131887159;
    public static int review_list_helpful_zero=2131887160;
    public static int review_list_login_to_reply=2131887161;
    public static int review_list_reply=2131887162;
    public static int review_list_reply_count=2131887163;
    public static int review_list_reply_hint=2131887164;
    public static int review_list_report_and_block=2131887165;
    public static int review_list_see_original=2131887166;
    public static int review_list_sort_by=2131887167;
    public static int review_list_sort_by_helpful=2131887168;
    public static int review_list_sort_by_images=2131887169;
    public static int review_list_sort_by_stars=2131887170;
    public static int review_list_sort_by_time=2131887171;
    public static int review_list_translate=2131887172;
    public static int review_list_type_picture=2131887173;
    public static int review_reply_list_title=2131887174;
    public static int review_sorted_by=2131887175;
    public static int review_submit=2131887176;
    public static int rules_details=2131887177;
    public static int save_10_percent_dialog_ok_text=2131887178;
    public static int save_10_percent_dialog_title=2131887179;
    public static int search_category_result_discount_promotion=2131887180;
    public static int search_category_result_type_featured=2131887181;
    public static int search_category_result_type_sales=2131887182;
    public static int search_clear_history_dialog_content=2131887183;
    public static int search_clear_history_dialog_title=2131887184;
    public static int search_empty_hint=2131887185;
    public static int search_empty_keyword_hint_v2=2131887186;
    public static int search_filter_brand=2131887187;
    public static int search_filter_category=2131887188;
    public static int search_filter_clean=2131887189;
    public static int search_filter_expand_text=2131887190;
    public static int search_filter_incorrect_range_price=2131887191;
    public static int search_filter_price_value=2131887192;
    public static int search_filter_result_count=2131887193;
    public static int search_filter_title=2131887194;
    public static int search_history_record=2131887196;
    public static int search_hot_words=2131887197;
    public static int search_no_results=2131887199;
    public static int search_recommend_title=2131887200;
    public static int search_result_correction_msg=2131887201;
    public static int search_result_header_msg=2131887202;
    public static int search_result_type_filter=2131887203;
    public static int search_similar_title=2131887204;
    public static int search_subscribe=2131887205;
    public static int search_subscribed=2131887206;
    public static int search_text=2131887207;
    public static int search_view_all=2131887208;
    public static int select_country_dialog_content=2131887209;
    public static int select_country_title=2131887210;
    public static int setting_cancel_account_content=2131887212;
    public static int setting_cancel_account_title=2131887213;
    public static int setting_change_account_submit=2131887214;
    public static int setting_change_email=2131887215;
    public static int setting_change_login_password=2131887216;
    public static int setting_change_password_bottom_tip=2131887217;
    public static int setting_change_phone_number=2131887218;
    public static int setting_change_verification_code=2131887219;
    public static int setting_clear_cache_delete=2131887220;
    public static int setting_confirm_password=2131887221;
    public static int setting_current_password=2131887222;
    public static int setting_delete_account_agree=2131887223;
    public static int setting_delete_account_cancel=2131887224;
    public static int setting_delete_account_continue=2131887225;
    public static int setting_delete_account_ok=2131887226;
    public static int setting_email_error_tip=2131887227;
    public static int setting_email_verification_code=2131887228;
    public static int setting_enter_message_code=2131887229;
    public static int setting_enter_new_email=2131887230;
    public static int setting_enter_new_phone=2131887231;
    public static int setting_invoice_address_address=2131887232;
    public static int setting_invoice_address_address_hint=2131887233;
    public static int setting_invoice_address_name_hint=2131887234;
    public static int setting_invoice_address_save_failed=2131887235;
    public static int setting_invoice_address_save_successed=2131887236;
    public static int setting_invoice_address_tip1=2131887237;
    public static int setting_invoice_address_tip2=2131887238;
    public static int setting_invoice_address_tip3=2131887239;
    public static int setting_language_chinese=2131887240;
    public static int setting_language_dutch=2131887241;
    public static int setting_language_english=2131887242;
    public static int setting_language_french=2131887243;
    public static int setting_language_german=2131887244;
    public static int setting_new_password=2131887245;
    public static int setting_notification_order=2131887246;
    public static int setting_notification_promotions=2131887247;
    public static int setting_notification_reward=2131887248;
    public static int setting_notification_service=2131887249;
    public static int setting_phone_verification_code=2131887250;
    public static int setting_security=2131887251;
    public static int settings_about_mca=2131887252;
    public static int settings_account_overview=2131887253;
    public static int settings_address_information=2131887254;
    public static int settings_cancel_account=2131887255;
    public static int settings_country=2131887256;
    public static int settings_export=2131887257;
    public static int settings_impressum=2131887258;
    public static int settings_invoice_address=2131887259;
    public static int settings_language=2131887260;
    public static int settings_manage_app_storage=2131887261;
    public static int settings_notification=2131887262;
    public static int settings_privacy=2131887263;
    public static int settings_splash_language_confirm=2131887264;
    public static int settings_splash_language_title=2131887265;
    public static int settings_version=2131887266;
    public static int share_copylink=2131887267;
    public static int share_system=2131887268;
    public static int share_title=2131887269;
    public static int share_wx_message=2131887270;
    public static int share_wx_timeline=2131887271;
    public static int shop_cart_add_more=2131887276;
    public static int shop_cart_delivery_fee=2131887277;
    public static int shop_cart_delivery_hint=2131887278;
    public static int shop_cart_delivery_title=2131887279;
    public static int shop_cart_empty_cart=2131887280;
    public static int shop_cart_search_hint=2131887281;
    public static int shop_cart_total=2131887282;
    public static int sign_in_account_title=2131887283;
    public static int sign_in_email_or_mobile=2131887284;
    public static int sign_in_failed_with_third_party=2131887285;
    public static int sign_in_join_with=2131887286;
    public static int sign_in_or_sign_up=2131887287;
    public static int sign_in_with_facebook=2131887289;
    public static int sign_in_with_google=2131887290;
    public static int sign_up_apartment=2131887291;
    public static int sign_up_apartment_hint=2131887292;
    public static int sign_up_benefit_notification_title=2131887293;
    public static int sign_up_benefit_notification_value=2131887294;
    public static int sign_up_cant_find_address=2131887295;
    public static int sign_up_change_to_email=2131887296;
    public static int sign_up_change_to_phone=2131887297;
    public static int sign_up_confirm_information=2131887298;
    public static int sign_up_country_or_region=2131887299;
    public static int sign_up_create_account_title=2131887300;
    public static int sign_up_delivery_address=2131887301;
    public static int sign_up_delivery_address_hint=2131887302;
    public static int sign_up_enter_code=2131887303;
    public static int sign_up_enter_manually=2131887304;
    public static int sign_up_full_name=2131887305;
    public static int sign_up_house_number=2131887306;
    public static int sign_up_invalid_city=2131887307;
    public static int sign_up_invalid_country_or_region=2131887308;
    public static int sign_up_invalid_email=2131887309;
    public static int sign_up_invalid_full_name=2131887310;
    public static int sign_up_invalid_house_number=2131887311;
    public static int sign_up_invalid_mobile=2131887312;
    public static int sign_up_invalid_postcode=2131887313;
    public static int sign_up_invalid_street_name=2131887314;
    public static int sign_up_invalid_verification=2131887315;
    public static int sign_up_password_rule1=2131887316;
    public static int sign_up_password_rule2=2131887317;
    public static int sign_up_postcode=2131887318;
    public static int sign_up_send_to=2131887319;
    public static int sign_up_street_name=2131887320;
    public static int sign_up_verification=2131887321;
    public static int sign_up_your_info=2131887322;
    public static int signin_account_empty_tip=2131887323;
    public static int signin_account_not_exist_tip=2131887324;
    public static int signin_create_account=2131887325;
    public static int signin_forgot_password=2131887326;
    public static int signin_logo=2131887327;
    public static int signin_new=2131887328;
    public static int signin_password=2131887329;
    public static int signin_password_empty_tip=2131887330;
    public static int signin_phone=2131887331;
    public static int signin_register=2131887332;
    public static int signup_account=2131887333;
    public static int signup_agreement=2131887334;
    public static int signup_agreement_privacy=2131887335;
    public static int signup_agreement_reigster=2131887336;
    public static int signup_code=2131887337;
    public static int signup_continue=2131887338;
    public static int signup_email=2131887339;
    public static int signup_have_account=2131887340;
    public static int signup_logo=2131887341;
    public static int signup_password_again=2131887342;
    public static int signup_phone=2131887343;
    public static int signup_signin=2131887344;
    public static int signup_success_dialog_content=2131887345;
    public static int signup_success_dialog_title=2131887346;
    public static int sku_image_reservation=2131887347;
    public static int sku_pool_waterfall_load_to_next_tab_text=2131887348;
    public static int sku_pool_waterfall_load_to_next_tab_text_more=2131887349;
    public static int station_filter_clean=2131887352;
    public static int station_filter_date=2131887353;
    public static int station_filter_result_count=2131887354;
    public static int station_filter_time=2131887355;
    public static int station_time_title_presale=2131887356;
    public static int string_empty=2131887358;
    public static int the_product_you_want_to_claim=2131887361;
    public static int time_out_error_toast=2131887362;
    public static int to=2131887363;
    public static int toast_add_cart_max=2131887364;
    public static int toast_add_cart_min=2131887365;
    public static int toast_added_to_cart=2131887366;
    public static int toast_added_to_cart_fail=2131887367;
    public static int toast_arrival_notification_subscribed=2131887368;
    public static int toast_deal_search_result_empty=2131887369;
    public static int toast_login_fail=2131887370;
    public static int toast_password_inconsistent=2131887371;
    public static int update_dialog_cancel=2131887382;
    public static int update_dialog_confirm=2131887383;
    public static int update_dialog_title=2131887384;
    public static int verification_image_dialog_cancel=2131887385;
    public static int verification_image_dialog_ok=2131887386;
    public static int verification_image_dialog_title=2131887387;
    public static int verification_image_edittext_hint=2131887388;
    public static int voucher_claim_successfully=2131887394;
    public static int voucher_empty_hint=2131887395;
    public static int voucher_list_apply=2131887396;
    public static int voucher_list_claim=2131887397;
    public static int voucher_list_more=2131887398;
    public static int voucher_list_tab_more=2131887399;
    public static int voucher_list_tab_my=2131887400;
    public static int voucher_list_use=2131887401;
    public static int voucher_list_use_quota=2131887402;
    public static int voucher_time_absolute=2131887403;
    public static int voucher_time_absolute_formatter=2131887404;
    public static int voucher_time_absolute_start_end=2131887405;
    public static int voucher_title=2131887406;
    public static int voucher_user_instruction_claim=2131887407;
    public static int voucher_user_instruction_use=2131887408;
    public static int web_download_pdf=2131887410;
    public static int your_email=2131887411;

    private string() {}
  }

  public static final class style {
    public static int ActionSheetDialogStyle=2131951616;
    public static int ActivityDialogTheme=2131951617;
    public static int AddressDetails=2131951618;
    public static int AddressItemButton=2131951619;
    public static int AddressPrefered=2131951620;
    public static int AppTheme=2131951629;
    public static int BlackTheme=2131951861;
    public static int BottomAnimation=2131951862;
    public static int CommonGrayLine=2131951867;
    public static int CommonTheme=2131951868;
    public static int DatePickerTheme=2131951869;
    public static int FramelessDialog=2131951874;
    public static int FullScreenTheme=2131951875;
    public static int JDDialogButton=2131951876;
    public static int JDDialogCancelButton=2131951877;
    public static int JDDialogConfirmButton=2131951878;
    public static int JDDialogContent=2131951879;
    public static int JDDialogText=2131951880;
    public static int JDDialogTitle=2131951881;
    public static int JDGlobalLoading=2131951882;
    public static int JDInputSmsCode=2131951883;
    public static int JDInputTitle=2131951884;
    public static int LoadingDialog=2131951885;
    public static int MutableLineTextItem=2131951910;
    public static int PointAcculatedValue=2131951934;
    public static int PointAvailableCoins=2131951935;
    public static int PointCoinsCrashTips=2131951936;
    public static int PointItem=2131951937;
    public static int PointItemBlack=2131951938;
    public static int PointItemGray=2131951939;
    public static int PointItemTitle=2131951940;
    public static int PointRightsInterests=2131951941;
    public static int PointSRSBCardTips=2131951942;
    public static int PopRightAnimation=2131951943;
    public static int SignInTheme=2131951983;
    public static int SplashTheme=2131952033;
    public static int Theme_App_Starting=2131952140;

    private style() {}
  }

  public static final class styleable {
    public static int CustomCardView_leftBottomRadius=0x00000000;
    public static int CustomCardView_leftTopRadius=0x00000001;
    public static int CustomCardView_rightBottomRadius=0x00000002;
    public static int CustomCardView_rightTopRadius=0x00000003;
    public static int HomeLoginView_hide_join=0x00000000;
    public static int HomeLoginView_hint_text=0x00000001;
    public static int HomeSkuItemView_contentLayoutId=0x00000000;
    public static int LoopViewPager_pager_autopage_enabled=0x00000000;
    public static int LoopViewPager_pager_autopage_period=0x00000001;
    public static int MaxHeightScrollView_maxHeight=0x00000000;
    public static int MemberCardPrivilegeView_card_background=0x00000000;
    public static int PageIndicatorView_indicator_animator_in=0x00000000;
    public static int PageIndicatorView_indicator_animator_out=0x00000001;
    public static int PageIndicatorView_indicator_drawable=0x00000002;
    public static int PageIndicatorView_indicator_gravity=0x00000003;
    public static int PageIndicatorView_indicator_height=0x00000004;
    public static int PageIndicatorView_indicator_idle_drawable=0x00000005;
    public static int PageIndicatorView_indicator_margin=0x00000006;
    public static int PageIndicatorView_indicator_orientation=0x00000007;
    public static int PageIndicatorView_indicator_width=0x00000008;
    public static int ProductBottomTabView_navEnable=0x00000000;
    public static int ProductBottomTabView_selectTag=0x00000001;
    public static int RoundCornerProgressBar_round_background_color=0x00000000;
    public static int RoundCornerProgressBar_round_progress=0x00000001;
    public static int RoundCornerProgressBar_round_progress_color=0x00000002;
    public static int SettingItemView_iconSrc=0x00000000;
    public static int SettingItemView_itemText=0x00000001;
    public static int SettingItemView_rightText=0x00000002;
    public static int SettingItemView_showArrow=0x00000003;
    public static int SettingItemView_showLine=0x00000004;
    public static int SkuImageView_outofStockMargin=0x00000000;
    public static int SkuPriceTextView_leftTextSize=0x00000000;
    public static int SkuPriceTextView_mGravity=0x00000001;
    public static int SkuPriceTextView_mTextColor=0x00000002;
    public static int SkuPriceTextView_midTextSize=0x00000003;
    public static int SkuPriceTextView_rightTextSize=0x00000004;
    public static int SkuPriceTextView_typeFace=0x00000005;
    public static int StateView_skeleton_layout=0x00000000;
    public static int[] CustomCardView={2130969300, 2130969305, 2130969590, 2130969596};
    public static int[] HomeLoginView={2130969112, 2130969117};
    public static int[] HomeSkuItemView={2130968893};
    public static int[] LoopViewPager={2130969493, 2130969494};
    public static int[] MaxHeightScrollView={2130969404};
    public static int[] MemberCardPrivilegeView={2130968774};
    public static int[] PageIndicatorView={2130969144, 2130969145, 2130969146, 2130969147, 2130969148, 
    2130969149, 2130969150, 2130969151, 2130969152};
    public static int[] ProductBottomTabView={2130969463, 2130969634};
    public static int[] RoundCornerProgressBar={2130969613, 2130969619, 2130969620};
    public static int[] SettingItemView={2130969128, 2130969184, 2130969593, 2130969672, 2130969679};
    public static int[] SkuImageView={2130969482};
    public static int[] SkuPriceTextView={2130969303, 2130969355, 2130969356, 2130969429, 2130969594, 2130969989};
    public static int[] StateView={2130969689};

    private styleable() {}
  }

  public static final class xml {
    public static int file_paths=2132082689;
    public static int network_security_config=2132082693;
    public static int remote_config_defaults=2132082694;

    private xml() {}
  }
}
