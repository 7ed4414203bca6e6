package com.mpaas.onelogin.sdk;

public final class R {
    private R() {
    }

    /*用来存储color资源id*/
    public static final class color {
        private color() {
        }

        public static int gt_one_login_auth_dialog_disagree_btn_normal = 2131099985;
        public static int gt_one_login_auth_dialog_disagree_btn_pressed = 2131099986;
        public static int gt_one_login_bg_color = 2131099987;
        public static int gt_one_login_btn_normal_color = 2131099988;
        public static int gt_one_login_btn_pressed_color = 2131099989;
        public static int gt_one_login_btn_unchecked_normal_color = 2131099990;
        public static int gt_one_login_btn_unchecked_pressed_color = 2131099991;
        public static int gt_one_login_nav_color = 2131099992;
        public static int gt_one_login_nav_text_color = 2131099993;
        public static int gt_one_login_number_color = 2131099994;
        public static int gt_one_login_slogan_text_color = 2131099995;
        public static int gt_one_login_switch_text_color = 2131099996;
        public static int mPaaS_GOLColorGray = 2131100431;
        public static int mPaaS_GOLColorNumberText = 2131100432;
        public static int mPaaS_GOPColorBackground = 2131100433;
        public static int mPaaS_GOPColorLoginBackground = 2131100434;
        public static int mPaaS_GOPColorLoginText = 2131100435;
        public static int mPaaS_GOPColorNumberBackground = 2131100436;
        public static int mPaaS_GOPColorNumberBorder = 2131100437;
        public static int mPaaS_GOPColorNumberCursor = 2131100438;
        public static int mPaaS_GOPColorNumberTableBackground = 2131100439;
        public static int mPaaS_GOPColorNumberTableBorder = 2131100440;
        public static int mPaaS_GOPColorNumberTableText = 2131100441;
        public static int mPaaS_GOPColorNumberText = 2131100442;
        public static int mPaaS_GOPColorReturn = 2131100443;
        public static int mPaaS_GOPColorSwitchText = 2131100444;
        public static int mPaaS_colorAccent = 2131100445;
        public static int mPaaS_colorPrimary = 2131100446;
        public static int mPaaS_colorPrimaryDark = 2131100447;
        public static int mPaaS_color_checkbox_popup_toast = 2131100448;
    }

    /*用来存储style资源id*/
    public static final class style {
        private style() {
        }

        public static int GtOneLoginDialogTheme = 2132017506;
        public static int GtOneLoginTheme = 2132017507;
    }

    /*用来存储string资源id*/
    public static final class string {
        private string() {
        }

        public static int gt_one_login_auth_btn = 2131952218;
        public static int gt_one_login_back = 2131952219;
        public static int gt_one_login_checked = 2131952220;
        public static int gt_one_login_slogan_cm = 2131952221;
        public static int gt_one_login_slogan_ct = 2131952222;
        public static int gt_one_login_slogan_cu = 2131952223;
        public static int gt_one_login_switch_account = 2131952224;
        public static int gt_one_login_term_agree = 2131952225;
        public static int gt_one_login_term_connect_1 = 2131952226;
        public static int gt_one_login_term_connect_2 = 2131952227;
        public static int gt_one_login_term_connect_3 = 2131952228;
        public static int gt_one_login_term_connect_4 = 2131952229;
        public static int gt_one_login_term_disagree = 2131952230;
        public static int gt_one_login_term_guidelines = 2131952231;
        public static int gt_one_login_term_name_cm = 2131952232;
        public static int gt_one_login_term_name_ct = 2131952233;
        public static int gt_one_login_term_name_cu = 2131952234;
        public static int gt_one_login_terms_unchecked_toast = 2131952235;
        public static int gt_one_login_unchecked = 2131952236;
    }

    /*用来存储drawable资源id*/
    public static final class drawable {
        private drawable() {
        }

        public static int gt_one_login_auth_dialog_disagree_btn = 2131231486;
        public static int gt_one_login_auth_dialog_disagree_btn_normal = 2131231487;
        public static int gt_one_login_auth_dialog_disagree_btn_pressed = 2131231488;
        public static int gt_one_login_bg = 2131231489;
        public static int gt_one_login_btn = 2131231490;
        public static int gt_one_login_btn_normal = 2131231491;
        public static int gt_one_login_btn_pressed = 2131231492;
        public static int gt_one_login_btn_unchecked = 2131231493;
        public static int gt_one_login_btn_unchecked_normal = 2131231494;
        public static int gt_one_login_btn_unchecked_pressed = 2131231495;
        public static int gt_one_login_checked = 2131231496;
        public static int gt_one_login_dialog_bg = 2131231497;
        public static int gt_one_login_ic_chevron_left_black = 2131231498;
        public static int gt_one_login_logo = 2131231499;
        public static int gt_one_login_unchecked = 2131231500;
        public static int mpaas_default_one_login_logo = 2131231771;
        public static int umcsdk_load_dot_white = 2131233067;
    }

    /*用来存储layout资源id*/
    public static final class layout {
        private layout() {
        }

        public static int gt_activity_one_login = 2131558730;
        public static int gt_activity_one_login_scroll = 2131558731;
        public static int gt_activity_one_login_web = 2131558732;
        public static int gt_dialog_one_login = 2131558733;
        public static int gt_dialog_one_login_privacy = 2131558734;
        public static int gt_one_login_content = 2131558735;
        public static int gt_one_login_nav = 2131558736;
    }

    /*用来存储anim资源id*/
    public static final class anim {
        private anim() {
        }

        public static int gt_onelogin_protocol_shake_interpolator = 2130772043;
        public static int gt_onelogin_protocol_shake_style_h = 2130772044;
        public static int gt_onelogin_protocol_shake_style_v = 2130772045;
    }

    /*用来存储xml资源id*/
    public static final class xml {
        public static int network_security_config = 2132148226;

        private xml() {
        }
    }

    /*用来存储id资源id*/
    public static final class id {
        private id() {
        }

        public static int action_bar_container = 2131361881;
        public static int gt_access_agree_btn = 2131362735;
        public static int gt_access_disagree_btn = 2131362736;
        public static int gt_one_login_auth_dialog_content = 2131362737;
        public static int gt_one_login_auth_dialog_title = 2131362738;
        public static int gt_one_login_check = 2131362739;
        public static int gt_one_login_check_wrapper = 2131362740;
        public static int gt_one_login_login_tv = 2131362741;
        public static int gt_one_login_logo = 2131362742;
        public static int gt_one_login_logo_weight = 2131362743;
        public static int gt_one_login_main_layout = 2131362744;
        public static int gt_one_login_nav_iv = 2131362745;
        public static int gt_one_login_nav_layout = 2131362746;
        public static int gt_one_login_nav_title = 2131362747;
        public static int gt_one_login_number_tv = 2131362748;
        public static int gt_one_login_param_tv = 2131362749;
        public static int gt_one_login_privacy_ll = 2131362750;
        public static int gt_one_login_root_layout = 2131362751;
        public static int gt_one_login_scroll_child = 2131362752;
        public static int gt_one_login_second_root_layout = 2131362753;
        public static int gt_one_login_submit_gif = 2131362754;
        public static int gt_one_login_submit_iv = 2131362755;
        public static int gt_one_login_submit_layout = 2131362756;
        public static int gt_one_login_submit_tv = 2131362757;
        public static int gt_one_login_switch_layout = 2131362758;
        public static int gt_one_login_switch_tv = 2131362759;
        public static int gt_one_login_web_bg_layout = 2131362760;
        public static int gt_one_login_web_nav_layout = 2131362761;
        public static int gt_one_login_weight = 2131362762;
        public static int immersion_fits_layout_overlap = 2131362821;
        public static int immersion_navigation_bar_view = 2131362822;
        public static int immersion_status_bar_view = 2131362823;
    }
}
