/*
 * Holds a table of named integer identifiers for drawable images and shapes as public static int
 * fields on a class that is never instantiated. Nothing here computes or branches: callers read a
 * field by name and pass its value on. Because the fields carry initializers but are not final,
 * they are assigned when the class is first initialized, and every reference reads the field at
 * run time instead of having the number copied into the calling code. Values rise strictly from
 * the first field to the last, so no two names share an identifier, and some groups are separated
 * by gaps.
 */
package com.lanrovex.cn.pangrowth.djx.sdk.lite;

/**
 * Declared final so no subclass can extend the table or hide one of its names. The dollar sign is
 * an ordinary part of this top-level class name, so code refers to it as R$drawable, and no
 * enclosing class is involved in resolving it.
 */
public final class R$drawable {
	
	/**
	 * Each field is static but not final, so any code can reassign it, and every later read
	 * anywhere sees the new value. For the same reason none of these names is a constant
	 * expression: writing case R$drawable.abc_ab_share_pack_mtrl_alpha: as a switch label will not
	 * compile, so matching an identifier needs an if chain that compares against the field.
	 */
	public static int abc_ab_share_pack_mtrl_alpha = 0x7f08002c;
	/**
	 * Neighbouring values differ by one here, 0x7f08002c above and 0x7f08002d on this line. The
	 * upward order holds through the whole class, so comparing two untouched identifiers tells
	 * which name comes earlier, but the step between neighbours is not always one.
	 */
	public static int abc_action_bar_item_background_material = 0x7f08002d;
	public static int abc_btn_borderless_material = 0x7f08002e;
	public static int abc_btn_check_material = 0x7f08002f;
	public static int abc_btn_check_material_anim = 0x7f080030;
	public static int abc_btn_check_to_on_mtrl_000 = 0x7f080031;
	public static int abc_btn_check_to_on_mtrl_015 = 0x7f080032;
	public static int abc_btn_colored_material = 0x7f080033;
	public static int abc_btn_default_mtrl_shape = 0x7f080034;
	public static int abc_btn_radio_material = 0x7f080035;
	public static int abc_btn_radio_material_anim = 0x7f080036;
	public static int abc_btn_radio_to_on_mtrl_000 = 0x7f080037;
	public static int abc_btn_radio_to_on_mtrl_015 = 0x7f080038;
	public static int abc_btn_switch_to_on_mtrl_00001 = 0x7f080039;
	public static int abc_btn_switch_to_on_mtrl_00012 = 0x7f08003a;
	public static int abc_cab_background_internal_bg = 0x7f08003b;
	public static int abc_cab_background_top_material = 0x7f08003c;
	public static int abc_cab_background_top_mtrl_alpha = 0x7f08003d;
	public static int abc_control_background_material = 0x7f08003e;
	public static int abc_dialog_material_background = 0x7f08003f;
	public static int abc_edit_text_material = 0x7f080040;
	public static int abc_ic_ab_back_material = 0x7f080041;
	public static int abc_ic_arrow_drop_right_black_24dp = 0x7f080042;
	public static int abc_ic_clear_material = 0x7f080043;
	public static int abc_ic_commit_search_api_mtrl_alpha = 0x7f080044;
	public static int abc_ic_go_search_api_material = 0x7f080045;
	public static int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080046;
	public static int abc_ic_menu_cut_mtrl_alpha = 0x7f080047;
	public static int abc_ic_menu_overflow_material = 0x7f080048;
	public static int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080049;
	public static int abc_ic_menu_selectall_mtrl_alpha = 0x7f08004a;
	public static int abc_ic_menu_share_mtrl_alpha = 0x7f08004b;
	public static int abc_ic_search_api_material = 0x7f08004c;
	public static int abc_ic_voice_search_api_material = 0x7f08004d;
	public static int abc_item_background_holo_dark = 0x7f08004e;
	public static int abc_item_background_holo_light = 0x7f08004f;
	public static int abc_list_divider_material = 0x7f080050;
	public static int abc_list_divider_mtrl_alpha = 0x7f080051;
	public static int abc_list_focused_holo = 0x7f080052;
	public static int abc_list_longpressed_holo = 0x7f080053;
	public static int abc_list_pressed_holo_dark = 0x7f080054;
	public static int abc_list_pressed_holo_light = 0x7f080055;
	public static int abc_list_selector_background_transition_holo_dark = 0x7f080056;
	public static int abc_list_selector_background_transition_holo_light = 0x7f080057;
	public static int abc_list_selector_disabled_holo_dark = 0x7f080058;
	public static int abc_list_selector_disabled_holo_light = 0x7f080059;
	public static int abc_list_selector_holo_dark = 0x7f08005a;
	public static int abc_list_selector_holo_light = 0x7f08005b;
	public static int abc_menu_hardkey_panel_mtrl_mult = 0x7f08005c;
	public static int abc_popup_background_mtrl_mult = 0x7f08005d;
	public static int abc_ratingbar_indicator_material = 0x7f08005e;
	public static int abc_ratingbar_material = 0x7f08005f;
	public static int abc_ratingbar_small_material = 0x7f080060;
	public static int abc_scrubber_control_off_mtrl_alpha = 0x7f080061;
	public static int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080062;
	public static int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080063;
	public static int abc_scrubber_primary_mtrl_alpha = 0x7f080064;
	public static int abc_scrubber_track_mtrl_alpha = 0x7f080065;
	public static int abc_seekbar_thumb_material = 0x7f080066;
	public static int abc_seekbar_tick_mark_material = 0x7f080067;
	public static int abc_seekbar_track_material = 0x7f080068;
	public static int abc_spinner_mtrl_am_alpha = 0x7f080069;
	public static int abc_spinner_textfield_background_material = 0x7f08006a;
	/**
	 * The step jumps from 0x7f08006a to 0x7f08006d, so 0x7f08006b and 0x7f08006c have no name in
	 * this class. Code that walks identifiers by adding one would land on values with no matching
	 * field.
	 */
	public static int abc_switch_thumb_material = 0x7f08006d;
	public static int abc_switch_track_mtrl_alpha = 0x7f08006e;
	public static int abc_tab_indicator_material = 0x7f08006f;
	public static int abc_tab_indicator_mtrl_alpha = 0x7f080070;
	public static int abc_text_cursor_material = 0x7f080071;
	/**
	 * Another skip, from 0x7f080071 to 0x7f080075, leaves the three values 0x7f080072 through
	 * 0x7f080074 unnamed.
	 */
	public static int abc_textfield_activated_mtrl_alpha = 0x7f080075;
	public static int abc_textfield_default_mtrl_alpha = 0x7f080076;
	public static int abc_textfield_search_activated_mtrl_alpha = 0x7f080077;
	public static int abc_textfield_search_default_mtrl_alpha = 0x7f080078;
	public static int abc_textfield_search_material = 0x7f080079;
	public static int abc_vector_test = 0x7f08007a;
	/**
	 * After 0x7f08007a the next value is 0x7f0800a2, a difference of 40, so the 39 values in
	 * between are not named here.
	 */
	public static int avd_hide_password = 0x7f0800a2;
	public static int avd_show_password = 0x7f0800a3;
	/**
	 * The jump from 0x7f0800a3 to 0x7f0801a4 is a difference of 0x101, that is 257, which leaves
	 * 256 values without a field between the two password entries and this one.
	 */
	public static int btn_checkbox_checked_mtrl = 0x7f0801a4;
	public static int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0801a5;
	public static int btn_checkbox_unchecked_mtrl = 0x7f0801a6;
	public static int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0801a7;
	/**
	 * Only 0x7f0801a8 is skipped between the checkbox group and the radio group, so the two groups
	 * are not one unbroken run.
	 */
	public static int btn_radio_off_mtrl = 0x7f0801a9;
	public static int btn_radio_off_to_on_mtrl_animation = 0x7f0801aa;
	public static int btn_radio_on_mtrl = 0x7f0801ab;
	public static int btn_radio_on_to_off_mtrl_animation = 0x7f0801ac;
	/**
	 * From 0x7f0801ac the values resume at 0x7f0801eb, leaving 62 unnamed values before the five
	 * design entries.
	 */
	public static int design_fab_background = 0x7f0801eb;
	public static int design_ic_visibility = 0x7f0801ec;
	public static int design_ic_visibility_off = 0x7f0801ed;
	public static int design_password_eye = 0x7f0801ee;
	public static int design_snackbar_background = 0x7f0801ef;
	/**
	 * From this field down to djx_write_icon the values run without a gap from 0x7f0801f6 to
	 * 0x7f080289. Because 0x289 minus 0x1f6 is 147, and the first entry counts too, that range
	 * covers exactly 148 fields in order.
	 */
	public static int dj_note = 0x7f0801f6;
	public static int djx_ad_close = 0x7f0801f7;
	public static int djx_ad_logo = 0x7f0801f8;
	public static int djx_ad_play = 0x7f0801f9;
	public static int djx_arrow_circle_icon = 0x7f0801fa;
	public static int djx_avatar_live_pendant = 0x7f0801fb;
	public static int djx_back = 0x7f0801fc;
	public static int djx_back1 = 0x7f0801fd;
	public static int djx_backgraoud_drama_home = 0x7f0801fe;
	public static int djx_background_author_draw_mix_item = 0x7f0801ff;
	public static int djx_background_banner_title = 0x7f080200;
	public static int djx_background_bubble = 0x7f080201;
	public static int djx_background_comment_count = 0x7f080202;
	public static int djx_background_comment_view = 0x7f080203;
	public static int djx_background_cps_grid_card = 0x7f080204;
	public static int djx_background_dialog_scrollbar = 0x7f080205;
	public static int djx_background_drama_btn = 0x7f080206;
	public static int djx_background_drama_card = 0x7f080207;
	public static int djx_background_drama_leave_reward_btn = 0x7f080208;
	public static int djx_background_drama_reward_dialog = 0x7f080209;
	public static int djx_background_drama_show_reward_btn = 0x7f08020a;
	public static int djx_background_drama_title = 0x7f08020b;
	public static int djx_background_empty_card = 0x7f08020c;
	public static int djx_background_enter_live_btn = 0x7f08020d;
	public static int djx_background_enter_live_btn_inner = 0x7f08020e;
	public static int djx_background_expand_text = 0x7f08020f;
	public static int djx_background_grid_card = 0x7f080210;
	public static int djx_background_linear_gradient_white = 0x7f080211;
	public static int djx_background_privacy_dialog = 0x7f080212;
	public static int djx_background_search = 0x7f080213;
	public static int djx_background_search_word = 0x7f080214;
	public static int djx_background_shake_btn = 0x7f080215;
	public static int djx_background_survey_option = 0x7f080216;
	public static int djx_background_survey_option_checked = 0x7f080217;
	public static int djx_background_tab = 0x7f080218;
	public static int djx_banner_default_indicator = 0x7f080219;
	public static int djx_banner_select_indicator = 0x7f08021a;
	public static int djx_browser_progress_style = 0x7f08021b;
	public static int djx_button_arrow_right = 0x7f08021c;
	public static int djx_close = 0x7f08021d;
	public static int djx_close1 = 0x7f08021e;
	public static int djx_close_black = 0x7f08021f;
	public static int djx_comment = 0x7f080220;
	public static int djx_comment_icon = 0x7f080221;
	public static int djx_comment_input_icon = 0x7f080222;
	public static int djx_dialog_close = 0x7f080223;
	public static int djx_drama_close = 0x7f080224;
	public static int djx_drama_default_cover = 0x7f080225;
	public static int djx_drama_grid_title = 0x7f080226;
	public static int djx_drama_grip_icon = 0x7f080227;
	public static int djx_drama_hot_icon = 0x7f080228;
	public static int djx_drama_hot_title = 0x7f080229;
	public static int djx_drama_lock = 0x7f08022a;
	/**
	 * The ten frame fields _01 to _10 hold ten consecutive values, 0x7f08022b through 0x7f080234.
	 * While every field keeps its initial value, frame n equals djx_drama_playing_01 plus n minus
	 * 1; for n = 10 that gives 0x7f08022b + 9 = 0x7f080234, which matches djx_drama_playing_10.
	 */
	public static int djx_drama_playing_01 = 0x7f08022b;
	public static int djx_drama_playing_02 = 0x7f08022c;
	public static int djx_drama_playing_03 = 0x7f08022d;
	public static int djx_drama_playing_04 = 0x7f08022e;
	public static int djx_drama_playing_05 = 0x7f08022f;
	public static int djx_drama_playing_06 = 0x7f080230;
	public static int djx_drama_playing_07 = 0x7f080231;
	public static int djx_drama_playing_08 = 0x7f080232;
	public static int djx_drama_playing_09 = 0x7f080233;
	public static int djx_drama_playing_10 = 0x7f080234;
	/**
	 * Comes directly after the tenth frame, at 0x7f080235. A range of frames must therefore end at
	 * djx_drama_playing_10, because one more step would reach this field instead of an eleventh
	 * frame.
	 */
	public static int djx_drama_playing_anim = 0x7f080235;
	public static int djx_draw_ad_coupon_bg = 0x7f080236;
	public static int djx_draw_ad_coupon_divider = 0x7f080237;
	public static int djx_draw_ad_coupon_rmb = 0x7f080238;
	public static int djx_draw_ad_permission_dialog_bg = 0x7f080239;
	public static int djx_draw_item_video_ad_big_card_bg = 0x7f08023a;
	public static int djx_draw_item_video_ad_btn_bg = 0x7f08023b;
	public static int djx_draw_item_video_ad_btn_bg_blue = 0x7f08023c;
	public static int djx_draw_item_video_ad_btn_bg_dark = 0x7f08023d;
	public static int djx_draw_item_video_ad_small_card_bg = 0x7f08023e;
	public static int djx_draw_mix_icon = 0x7f08023f;
	public static int djx_draw_progress = 0x7f080240;
	public static int djx_draw_progress_blue = 0x7f080241;
	public static int djx_draw_progress_drag = 0x7f080242;
	public static int djx_draw_progress_drag_blue = 0x7f080243;
	public static int djx_draw_share_layout_bg = 0x7f080244;
	public static int djx_draw_thumb_dragged = 0x7f080245;
	public static int djx_draw_thumb_normal = 0x7f080246;
	public static int djx_enter_live = 0x7f080247;
	public static int djx_favor_selected = 0x7f080248;
	public static int djx_favor_unselected = 0x7f080249;
	public static int djx_feed_bg_follow_sky_live_tag = 0x7f08024a;
	public static int djx_gird_divider = 0x7f08024b;
	public static int djx_go_to_watch_video_background = 0x7f08024c;
	public static int djx_goto_watch_arrow_left = 0x7f08024d;
	public static int djx_goto_watch_arrow_right = 0x7f08024e;
	public static int djx_grid_item_bg = 0x7f08024f;
	public static int djx_guide_arrow = 0x7f080250;
	public static int djx_guide_function_demo = 0x7f080251;
	public static int djx_guide_hand = 0x7f080252;
	public static int djx_head = 0x7f080253;
	public static int djx_icon_drama = 0x7f080254;
	public static int djx_icon_empty_drama_history = 0x7f080255;
	public static int djx_icon_enter_live_room_arrow_right = 0x7f080256;
	public static int djx_icon_enter_live_room_btn = 0x7f080257;
	public static int djx_icon_speaker_slash = 0x7f080258;
	public static int djx_icon_speaker_wavetwo = 0x7f080259;
	public static int djx_like = 0x7f08025a;
	public static int djx_like_big = 0x7f08025b;
	public static int djx_like_finger = 0x7f08025c;
	public static int djx_like_gesture = 0x7f08025d;
	public static int djx_like_selected = 0x7f08025e;
	public static int djx_like_unselected = 0x7f08025f;
	public static int djx_like_yes = 0x7f080260;
	public static int djx_live_sale_tag = 0x7f080261;
	public static int djx_loading_light = 0x7f080262;
	public static int djx_logo_pangle = 0x7f080263;
	public static int djx_more = 0x7f080264;
	public static int djx_music_avatar_default = 0x7f080265;
	public static int djx_music_bk = 0x7f080266;
	public static int djx_music_note1 = 0x7f080267;
	public static int djx_music_note2 = 0x7f080268;
	public static int djx_music_note3 = 0x7f080269;
	public static int djx_play = 0x7f08026a;
	public static int djx_progress = 0x7f08026b;
	public static int djx_recent_icon = 0x7f08026c;
	public static int djx_refresh_icon = 0x7f08026d;
	public static int djx_report_btn_background_selector = 0x7f08026e;
	public static int djx_report_item_radio_btn = 0x7f08026f;
	public static int djx_report_radio = 0x7f080270;
	public static int djx_report_radio_select = 0x7f080271;
	public static int djx_shape_draw_bottom_bg = 0x7f080272;
	public static int djx_shape_draw_box_tab_bg = 0x7f080273;
	public static int djx_shape_draw_comment_bg = 0x7f080274;
	public static int djx_shape_draw_error_btn = 0x7f080275;
	public static int djx_shape_enter_live_room_btn = 0x7f080276;
	public static int djx_shape_guide_step = 0x7f080277;
	public static int djx_shape_radius_2_solid_80161823 = 0x7f080278;
	public static int djx_shape_radius_37_solid_33f = 0x7f080279;
	public static int djx_shape_radius_4_solid_80000000 = 0x7f08027a;
	public static int djx_shape_radius_4_stroke_57f = 0x7f08027b;
	public static int djx_shape_toast = 0x7f08027c;
	public static int djx_shape_toast_draw = 0x7f08027d;
	public static int djx_share = 0x7f08027e;
	public static int djx_share_privacy_setting = 0x7f08027f;
	public static int djx_share_report = 0x7f080280;
	public static int djx_speaker_selector = 0x7f080281;
	public static int djx_speed_icon = 0x7f080282;
	public static int djx_swipe_shadow_bottom = 0x7f080283;
	public static int djx_swipe_shadow_left = 0x7f080284;
	public static int djx_swipe_shadow_right = 0x7f080285;
	public static int djx_video_card_item_ad_bg = 0x7f080286;
	public static int djx_video_progress = 0x7f080287;
	public static int djx_white_back_icon = 0x7f080288;
	public static int djx_write_icon = 0x7f080289;
	/**
	 * The gap after 0x7f080289 is the second largest in the class: 0x368 minus 0x289 is 223, so
	 * 222 values between djx_write_icon and this field are unnamed.
	 */
	public static int ic_mtrl_chip_checked_black = 0x7f080368;
	public static int ic_mtrl_chip_checked_circle = 0x7f080369;
	public static int ic_mtrl_chip_close_circle = 0x7f08036a;
	/**
	 * From 0x7f08036a the next value is 0x7f080440, a difference of 214 that leaves 213 values
	 * without a field.
	 */
	public static int mtrl_tabs_default_indicator = 0x7f080440;
	/**
	 * Four values, 0x7f080441 through 0x7f080444, are skipped before this entry.
	 */
	public static int navigation_empty_icon = 0x7f080445;
	/**
	 * Seven values are skipped after 0x7f080445. From here to notify_panel_notification_icon_bg
	 * the twelve entries run without a gap, 0x7f08044d through 0x7f080458.
	 */
	public static int notification_action_background = 0x7f08044d;
	public static int notification_bg = 0x7f08044e;
	public static int notification_bg_low = 0x7f08044f;
	public static int notification_bg_low_normal = 0x7f080450;
	public static int notification_bg_low_pressed = 0x7f080451;
	public static int notification_bg_normal = 0x7f080452;
	public static int notification_bg_normal_pressed = 0x7f080453;
	public static int notification_icon_background = 0x7f080454;
	public static int notification_template_icon_bg = 0x7f080455;
	public static int notification_template_icon_low_bg = 0x7f080456;
	public static int notification_tile_bg = 0x7f080457;
	public static int notify_panel_notification_icon_bg = 0x7f080458;
	/**
	 * The largest step in the class is here: 0x805 minus 0x458 is 941, so 940 values are unnamed.
	 * With the next field, this entry holds the highest values, which makes 0x7f080806 the upper
	 * bound and 0x7f08002c the lower bound of every identifier declared in this class.
	 */
	public static int tooltip_frame_dark = 0x7f080805;
	public static int tooltip_frame_light = 0x7f080806;
	
	/**
	 * Private, so no code outside the class can create an instance. Every member is static and
	 * reached through the class name, so an instance would hold no state, and the empty body has
	 * nothing to set up.
	 */
	private R$drawable() {}
}
