package com.alronor.emotionvalue;

/**
 * Resource identifiers for this package: view ids, integer resources and layouts.
 */
public final class R {
    public static final class id {
        private id() {
        }

        public static int tv_success_content = 2131364731;
        public static int tv_success_layout = 2131364732;
        public static int tv_success_title = 2131364733;
        public static int tv_sure = 2131364734;
        public static int tv_take_picture = 2131364736;
        public static int tv_temp = 2131364737;
        public static int tv_temp233 = 2131364738;
        public static int tv_temp_count = 2131364739;
        public static int tv_temp_order_confirm_amount = 2131364740;
        public static int tv_temp_order_confirm_code = 2131364741;
        public static int tv_temp_two = 2131364742;
        public static int tv_text = 2131364743;
        public static int tv_time = 2131364744;
        public static int tv_tips = 2131364745;
        public static int tv_title = 2131364746;
        public static int tv_total_installment_amount = 2131364748;
        public static int tv_total_price = 2131364749;
        public static int tv_update_info = 2131364751;
        public static int tv_user_agreement = 2131364752;
        public static int tv_user_manual = 2131364753;
        public static int tv_user_protocol = 2131364754;
        public static int tv_verify_sign = 2131364756;
        public static int tv_version_name = 2131364757;
        public static int tv_zh1_price = 2131364759;
        public static int tv_zh2_price = 2131364760;
        public static int txt_msg = 2131364762;
        public static int txt_title = 2131364763;
        public static int urlEdit = 2131364770;
        public static int urlLoad = 2131364771;
        public static int vBottomLine = 2131364775;
        public static int vCoinBg = 2131364776;
        public static int vDot = 2131364777;
        public static int vSoldoutMask = 2131364778;
        public static int vTimelineBottom = 2131364779;
        public static int vTimelineTop = 2131364780;
        public static int vTopLine = 2131364781;
        public static int vVersionDot = 2131364782;
        public static int vcivCode = 2131364785;
        public static int verification_codeview = 2131364786;
        public static int vertical = 2131364787;
        public static int vertify = 2131364789;
        public static int videoView = 2131364791;
        public static int view = 2131364795;
        public static int viewAddressLine = 2131364796;
        public static int viewAlbumListBottom = 2131364797;
        public static int viewAlbumListTop = 2131364798;
        public static int viewBadge = 2131364799;
        public static int viewBottom = 2131364801;
        public static int viewCursor = 2131364802;
        public static int viewDivider = 2131364803;
        public static int viewEnd = 2131364804;
        public static int viewLogisticsLine = 2131364805;
        public static int viewPager = 2131364806;
        public static int viewSelectedMask = 2131364807;
        public static int viewStart = 2131364808;
        public static int viewStatusBar = 2131364809;
        public static int viewTabListIndicator = 2131364810;
        public static int viewTabMineIndicator = 2131364811;
        public static int viewTitleBar = 2131364812;
        public static int viewTop = 2131364813;
        public static int view_animate = 2131364814;
        public static int view_dot = 2131364815;
        public static int view_forgot_auth_code = 2131364816;
        public static int view_forgot_number = 2131364817;
        public static int view_line = 2131364819;
        public static int view_line_top = 2131364820;
        public static int view_pager = 2131364822;
        public static int view_temp = 2131364823;
        public static int viewfinderView = 2131364829;
        public static int viewline = 2131364830;
        public static int viewline1 = 2131364831;
        public static int viewline2 = 2131364832;
        public static int virtualKeyboardView = 2131364834;
        public static int vpContent = 2131364838;
        public static int vpProductImages = 2131364839;
        public static int vp_banner = 2131364840;
        public static int vp_container = 2131364841;
        public static int vp_guide = 2131364842;
        public static int vp_message = 2131364843;
        public static int webView = 2131364904;
        public static int webViewContainer = 2131364905;
        public static int webViewMapFull = 2131364906;
        public static int webViewMapInline = 2131364907;
    }

    public static final class integer {
        private integer() {
        }

        public static int disk_cache_version = 2131427337;
        public static int feedback_max_count = 2131427340;
        public static int rejected_cause_max_count = 2131427423;
        public static int select_photo_max_count = 2131427424;
        public static int select_upload_file_type_photo_max_count = 2131427425;
    }

    public static final class layout {
        private layout() {
        }

        public static int activity_about_us = 2131558445;
        public static int activity_account_login = 2131558446;
        public static int activity_account_security = 2131558447;
        public static int activity_add_address = 2131558448;
        public static int activity_add_invoice_header = 2131558449;
        public static int activity_address_list = 2131558450;
        public static int activity_ai_chat = 2131558451;
        public static int activity_ai_chat_service = 2131558452;
        public static int activity_apply_business = 2131558453;
        public static int activity_approval_result = 2131558454;
        public static int activity_badge = 2131558455;
        public static int activity_bank_card_manager = 2131558456;
        public static int activity_bank_card_webview = 2131558457;
        public static int activity_base = 2131558458;
        public static int activity_bill_record = 2131558459;
        public static int activity_bind_phone_dialog = 2131558460;
        public static int activity_brand_entry = 2131558461;
        public static int activity_buy_package = 2131558462;
        public static int activity_buyout_send_settings = 2131558463;

        public static int activity_cancel_account_verification_code = 2131558464;
        public static int activity_category_product_list = 2131558465;
        public static int activity_certificate = 2131558466;
        public static int activity_certificate_success = 2131558467;
        public static int activity_chat = 2131558468;

        public static int activity_classified = 2131558471;
        public static int activity_company_info = 2131558472;
        public static int activity_coupon_center = 2131558473;
        public static int activity_coupon_history = 2131558474;
        public static int activity_credit_bill = 2131558475;
        public static int activity_credit_evaluation = 2131558476;

        public static int activity_customer_service = 2131558477;
        public static int activity_demo = 2131558478;
        public static int activity_emergency_contact = 2131558479;

        public static int activity_feedback = 2131558481;
        public static int activity_feedback_history = 2131558482;
        public static int activity_footprint = 2131558483;
        public static int activity_fraud_case = 2131558484;
        public static int activity_fraud_list = 2131558485;
        public static int activity_free_coupon = 2131558486;
        public static int activity_friend_pay_invite = 2131558487;

        public static int activity_glb_model_viewer = 2131558488;
        public static int activity_guide = 2131558489;

        public static int activity_htmltext_webview = 2131558490;
        public static int activity_input_cause = 2131558491;
        public static int activity_integral_order_detail = 2131558492;
        public static int activity_invoice = 2131558493;
        public static int activity_invoice_header_select = 2131558494;
        public static int activity_list_base_info = 2131558495;

        public static int activity_list_device_info = 2131558496;
        public static int activity_list_img_video = 2131558497;
        public static int activity_list_location_info = 2131558498;
        public static int activity_list_transaction_info = 2131558499;
        public static int activity_login_old = 2131558500;
        public static int activity_logistics = 2131558501;
        public static int activity_lottery = 2131558502;

        public static int activity_main = 2131558503;
        public static int activity_main_lottie = 2131558504;
        public static int activity_modify_email = 2131558505;
        public static int activity_my_coupon = 2131558506;

        public static int activity_notify_setting = 2131558507;
        public static int activity_order_detail = 2131558508;
        public static int activity_order_list = 2131558509;
        public static int activity_order_search = 2131558510;

        public static int activity_pay_settings = 2131558511;
        public static int activity_pending_credit = 2131558512;
        public static int activity_permission_list = 2131558513;
        public static int activity_permission_manage = 2131558514;
        public static int activity_personal_info_setting = 2131558515;
        public static int activity_photo_picker_demo = 2131558516;
        public static int activity_points_detail = 2131558517;
        public static int activity_points_mall = 2131558518;
        public static int activity_points_mall_list = 2131558519;
        public static int activity_points_redeem = 2131558520;
        public static int activity_preview_file = 2131558521;
        public static int activity_product_detail = 2131558522;
        public static int activity_product_detail_simple = 2131558523;
        public static int activity_product_order_confirm = 2131558524;

        public static int activity_quota_instruction = 2131558525;
        public static int activity_quota_management = 2131558526;
        public static int activity_repayment = 2131558527;
        public static int activity_report = 2131558528;
        public static int activity_scan_code = 2131558529;
        public static int activity_sdk_list = 2131558530;
        public static int activity_search = 2131558531;
        public static int activity_search_result = 2131558532;
        public static int activity_select_coupon = 2131558533;
        public static int activity_select_shop_for_limit = 2131558534;
        public static int activity_set_language = 2131558535;
        public static int activity_set_name = 2131558536;
        public static int activity_setting = 2131558537;
        public static int activity_short_play_details = 2131558538;
        public static int activity_short_play_history = 2131558539;
        public static int activity_short_play_recommendation = 2131558540;
        public static int activity_short_play_search = 2131558541;
        public static int activity_short_play_search_result = 2131558542;
        public static int activity_sign_certification = 2131558543;
        public static int activity_sign_in = 2131558544;

        public static int activity_splash = 2131558546;
        public static int activity_submit_status_page = 2131558547;
        public static int activity_summary_privacy_policy = 2131558548;
        public static int activity_taxi_service = 2131558549;
        public static int activity_user_info_collection_list = 2131558550;
        public static int activity_user_info_sharing_list = 2131558551;
        public static int activity_version_update = 2131558552;
        public static int activity_view_tmall_coupon = 2131558553;
        public static int activity_voucher_detail = 2131558554;
        public static int activity_voucher_packs = 2131558555;
        public static int activity_web_view = 2131558556;
        public static int activity_wish_list = 2131558557;
        public static int activity_x5_webview = 2131558558;
        public static int activity_x5_webview0 = 2131558559;
        public static int activity_x5_webview2 = 2131558560;

        public static int activity_yql_notify = 2131558561;
        public static int component_banner = 2131558568;
        public static int component_category_grid = 2131558569;
        public static int component_edu_card = 2131558570;
        public static int custom_drawer_popup_test = 2131558572;
        public static int custom_progress_dialog = 2131558573;
        public static int dialog_agree_privacy_agreement = 2131558590;
        public static int dialog_agreement_info = 2131558591;

        public static int dialog_badge_claim = 2131558593;
        public static int dialog_balance_pay_succeed = 2131558594;
        public static int dialog_base_line_layout = 2131558595;
        public static int dialog_bind_phone = 2131558596;
        public static int dialog_cancle_account_tips = 2131558597;
        public static int dialog_card_list = 2131558598;
        public static int dialog_check_sign = 2131558599;
        public static int dialog_choose_file_way = 2131558600;
        public static int dialog_confirm = 2131558601;
        public static int dialog_contract_download = 2131558602;
        public static int dialog_convert_pdf_loading = 2131558603;
        public static int dialog_credit_insufficient = 2131558604;
        public static int dialog_credit_usage_success = 2131558605;
        public static int dialog_customer_service = 2131558606;
        public static int dialog_customer_service_new = 2131558607;
        public static int dialog_disagree_privacy_agreement = 2131558608;
        public static int dialog_force_download = 2131558609;
        public static int dialog_free_coupon = 2131558610;
        public static int dialog_guide = 2131558611;
        public static int dialog_identify_address = 2131558612;
        public static int dialog_info = 2131558613;
        public static int dialog_input_filename = 2131558614;
        public static int dialog_ios_style = 2131558615;
        public static int dialog_lottery_record = 2131558616;
        public static int dialog_lottery_result = 2131558617;
        public static int dialog_lottery_rules = 2131558618;
        public static int dialog_notes_input = 2131558619;
        public static int dialog_ocr_fail = 2131558620;
        public static int dialog_picture_choose = 2131558621;
        public static int dialog_product_spec = 2131558622;
        public static int dialog_set_nike_name = 2131558623;
        public static int dialog_share_download_file = 2131558624;
        public static int dialog_show_info = 2131558625;
        public static int dialog_sign_contract_coupon = 2131558626;
        public static int dialog_sign_way_sms_code_or_face_verification = 2131558627;
        public static int dialog_signing_fee_explanation = 2131558628;
        public static int dialog_tutorial_image = 2131558629;
        public static int dialog_upgrade = 2131558630;
        public static int dialog_wait = 2131558631;
        public static int empty_layout = 2131558691;
        public static int footer_one_button = 2131558702;
        public static int footer_upload_file = 2131558703;
        public static int fragment_badge = 2131558704;
        public static int fragment_category_page = 2131558705;
        public static int fragment_classified = 2131558706;
        public static int fragment_contract_message = 2131558707;
        public static int fragment_coupon_history_list = 2131558708;

        public static int fragment_feedback_history = 2131558709;
        public static int fragment_home = 2131558710;
        public static int fragment_home_mall = 2131558711;
        public static int fragment_home_mall_new = 2131558712;
        public static int fragment_integral_record = 2131558713;
        public static int fragment_international_selection = 2131558714;
        public static int fragment_invoice_apply = 2131558715;
        public static int fragment_invoice_header = 2131558716;
        public static int fragment_invoice_record = 2131558717;
        public static int fragment_life_services = 2131558718;
        public static int fragment_message = 2131558719;
        public static int fragment_message_list = 2131558720;
        public static int fragment_mine = 2131558721;
        public static int fragment_order_list = 2131558722;
        public static int fragment_short_play_history = 2131558723;
        public static int fragment_shortplay_category = 2131558724;
        public static int fragment_shortplay_home = 2131558725;
        public static int fragment_shortplay_main = 2131558726;
        public static int fragment_wishlist = 2131558727;
        public static int fragment_word = 2131558728;
        public static int grid_item_virtual_keyboard = 2131558729;
        public static int guide_one_new = 2131558737;
        public static int guide_three_new = 2131558738;
        public static int guide_two_new = 2131558739;

        public static int include_balance_display = 2131558742;
        public static int include_loading = 2131558743;

        public static int include_title = 2131558745;
        public static int item_activity_product = 2131558746;
        public static int item_address = 2131558747;
        public static int item_album = 2131558748;
        public static int item_ant_pay_stage = 2131558749;
        public static int item_badge = 2131558750;

        public static int item_badge_series = 2131558751;
        public static int item_bank_card = 2131558752;
        public static int item_bank_card_manager = 2131558753;
        public static int item_bill_record = 2131558754;
        public static int item_buy_package = 2131558755;

        public static int item_cancel_reason = 2131558756;
        public static int item_card_info = 2131558757;
        public static int item_category_header = 2131558758;
        public static int item_category_icon = 2131558759;
        public static int item_category_left = 2131558760;
        public static int item_chat_message_received = 2131558761;
        public static int item_chat_message_sent = 2131558762;
        public static int item_chat_order = 2131558763;
        public static int item_chat_product = 2131558764;
        public static int item_check_sign_line = 2131558765;
        public static int item_check_sign_normal = 2131558766;
        public static int item_check_sign_seal = 2131558767;
        public static int item_choose_file_way = 2131558768;

        public static int item_code_cell = 2131558770;
        public static int item_contract_download_file = 2131558771;
        public static int item_coupon_history = 2131558772;
        public static int item_coupon_menu = 2131558773;
        public static int item_coupon_select = 2131558774;
        public static int item_credit_bill = 2131558775;
        public static int item_customer_message = 2131558776;
        public static int item_customer_service = 2131558777;

        public static int item_detail_image = 2131558778;
        public static int item_express_info = 2131558779;
        public static int item_feedback_history = 2131558780;
        public static int item_footprint = 2131558781;
        public static int item_footprint_group = 2131558782;
        public static int item_fraud_case = 2131558783;
        public static int item_fraud_image = 2131558784;
        public static int item_free_conpon = 2131558785;
        public static int item_gride = 2131558786;
        public static int item_installment = 2131558787;
        public static int item_integral_record = 2131558788;
        public static int item_invoice_header = 2131558789;
        public static int item_invoice_header_select = 2131558790;
        public static int item_invoice_order = 2131558791;
        public static int item_invoice_record = 2131558792;
        public static int item_language = 2131558793;
        public static int item_left_category = 2131558794;
        public static int item_list_device_info = 2131558795;
        public static int item_list_location_info = 2131558796;
        public static int item_logistics = 2131558797;
        public static int item_lottery_prize = 2131558798;
        public static int item_lottery_record = 2131558799;
        public static int item_mall_product = 2131558800;
        public static int item_mine_menu = 2131558801;
        public static int item_my_coupon = 2131558802;
        public static int item_my_voucher = 2131558803;
        public static int item_notice_notification = 2131558804;
        public static int item_order = 2131558805;
        public static int item_order_list = 2131558806;
        public static int item_order_notification = 2131558807;
        public static int item_order_status = 2131558808;
        public static int item_payment_method = 2131558809;
        public static int item_payment_plan = 2131558810;
        public static int item_pending_order = 2131558811;
        public static int item_photo_grid = 2131558812;
        public static int item_points_product = 2131558813;
        public static int item_product_grid = 2131558814;
        public static int item_product_grid_parent = 2131558815;
        public static int item_quota_shop = 2131558816;
        public static int item_recyclerview = 2131558817;
        public static int item_repayment_record = 2131558818;
        public static int item_right_product = 2131558819;
        public static int item_search_history = 2131558820;
        public static int item_search_history_tag = 2131558821;
        public static int item_search_suggestion = 2131558822;
        public static int item_search_tag = 2131558823;
        public static int item_service = 2131558824;
        public static int item_shop_for_limit = 2131558825;
        public static int item_shop_list = 2131558826;
        public static int item_short_play_category = 2131558827;
        public static int item_short_play_category_header = 2131558828;

        public static int item_short_play_history = 2131558829;
        public static int item_short_play_recommendation = 2131558830;
        public static int item_short_play_recommendation_child = 2131558831;
        public static int item_short_play_search_history = 2131558832;
        public static int item_short_play_suggestion = 2131558833;
        public static int item_shortplay_home_sliding_tab = 2131558834;
        public static int item_sign_activity = 2131558835;
        public static int item_sign_record = 2131558836;
        public static int item_simple_setting = 2131558837;
        public static int item_stage = 2131558838;
        public static int item_system_announcement = 2131558839;
        public static int item_thumbnail = 2131558840;
        public static int item_top_dialog = 2131558841;
        public static int item_upload_add_image = 2131558842;
        public static int item_upload_image = 2131558843;
        public static int item_voucher_detail = 2131558844;
        public static int item_voucher_pack = 2131558845;
        public static int item_wishlist = 2131558846;
        public static int layout_actionbar = 2131558847;
        public static int layout_actionbar_special = 2131558848;
        public static int layout_animate = 2131558849;
        public static int layout_bottom_two_button = 2131558851;

        public static int layout_empty = 2131558853;
        public static int layout_header_theater = 2131558854;
        public static int layout_htmltext_text = 2131558855;
        public static int layout_list_device_info_header = 2131558856;
        public static int layout_list_footer = 2131558857;
        public static int layout_login_bottom = 2131558858;
        public static int layout_mine_sidebar = 2131558859;
        public static int layout_onelogin_other = 2131558860;
        public static int layout_order_empty = 2131558861;
        public static int layout_placeholder = 2131558862;
        public static int layout_popup_bottom2 = 2131558863;

        public static int layout_user_info_list_bottom = 2131558870;
        public static int layout_verification_code = 2131558871;
        public static int layout_virtual_keyboard = 2131558872;

        public static int load_end_view = 2131558874;
        public static int load_more_view = 2131558875;
        public static int open_image_indicator_text = 2131558970;
        public static int page_recommend_header = 2131558971;
        public static int permission_description_popup = 2131558972;
        public static int pop_delete = 2131558976;
        public static int pop_enter_password = 2131558977;
        public static int pop_input_sms_code = 2131558978;

        public static int pop_msg_operate = 2131558981;
        public static int popup_agreement = 2131558982;
        public static int popup_announcement_detail = 2131558983;
        public static int popup_ant_pay_stage = 2131558984;
        public static int popup_badge_certification = 2131558985;
        public static int popup_bank_card_verify = 2131558986;
        public static int popup_cancel_order_reason = 2131558987;
        public static int popup_certification_reminder = 2131558988;
        public static int popup_close_buyout_send = 2131558989;
        public static int popup_close_buyout_send2 = 2131558990;
        public static int popup_confirm_receipt_of_goods = 2131558991;
        public static int popup_credit_limit = 2131558992;
        public static int popup_customer_service = 2131558993;

        public static int popup_global_prompt = 2131558994;
        public static int popup_home_message = 2131558995;
        public static int popup_invite_friend = 2131558996;
        public static int popup_invoice_header_select = 2131558997;
        public static int popup_invoice_preview = 2131558998;
        public static int popup_payment_method = 2131558999;
        public static int popup_payment_method2 = 2131559000;
        public static int popup_points_rules = 2131559001;
        public static int popup_purchase_agreement = 2131559002;
        public static int popup_report_rule = 2131559003;
        public static int popup_shop_list = 2131559004;
        public static int popup_sign_record = 2131559005;
        public static int popup_switch_list_info_days = 2131559006;
        public static int ps_custom_image_grid_item = 2131559013;
        public static int search_empty_layout = 2131559196;
        public static int test_permission = 2131559204;
        public static int top_dialog = 2131559205;
        public static int view_float_window = 2131559219;

        public static int view_roll_textview = 2131559221;
        public static int webview_error_view = 2131559230;
    }
}
