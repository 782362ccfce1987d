/*
 * Gives each of 700 names a fixed int value that other code reads by field name instead of writing
 * the number itself. Nothing here computes or looks anything up: each value is set once, and the
 * private constructor keeps the class from being created with new from outside, so only static
 * field reads reach it. Values rise strictly in declaration order, and the names are in plain
 * string order, so no two fields share a value. The values form ten unbroken runs separated by
 * nine gaps. All but three fields are compile-time constants; the other three are left blank and
 * set in the static initializer at the end, which changes how the compiler may use them.
 */
package com.rm.game.support;

/**
 * Resource constants.
 */
public final class R$drawable {

	/**
	 * Smallest value in the table and the start of the first unbroken run. In decimal it is
	 * 0x7f070000 (2131165184) plus 0x11 (17), giving 2131165201. The largest value, 0x7f0702ef,
	 * works out to 2131165935, which is still below Integer.MAX_VALUE (2147483647). So every value
	 * here is a positive int, and none equals 0 or any negative number that callers might use as a
	 * "no value" marker.
	 */
	public static final int abc_ab_share_pack_mtrl_alpha=0x7f070011;
	/**
	 * Within a run each step is exactly one: 0x7f070012 minus 0x7f070011 is 1. The first run
	 * covers this field, the one above and every field down to the second password entry, which is
	 * 258 fields holding the 258 values 0x7f070011 through 0x7f070112 with none skipped. Adjacency
	 * holds only inside a run, so code that adds an offset to one field to reach another is
	 * correct only while both stay in the same run.
	 */
	public static final int abc_action_bar_item_background_material=0x7f070012;
	public static final int abc_btn_borderless_material=0x7f070013;
	public static final int abc_btn_check_material=0x7f070014;
	/**
	 * The shorter name above is a prefix of this one, so it sorts first, and this name takes the
	 * very next value. The name below then follows because "material" sorts before "to" at the
	 * first differing letter. Since values follow this order with no spare slots, a new name
	 * placed in the middle of a run cannot reuse a neighbour's value plus one without colliding
	 * with the next field. It needs a value not held by any field here.
	 */
	public static final int abc_btn_check_material_anim=0x7f070015;
	public static final int abc_btn_check_to_on_mtrl_000=0x7f070016;
	public static final int abc_btn_check_to_on_mtrl_015=0x7f070017;
	public static final int abc_btn_colored_material=0x7f070018;
	public static final int abc_btn_default_mtrl_shape=0x7f070019;
	public static final int abc_btn_radio_material=0x7f07001a;
	public static final int abc_btn_radio_material_anim=0x7f07001b;
	public static final int abc_btn_radio_to_on_mtrl_000=0x7f07001c;
	public static final int abc_btn_radio_to_on_mtrl_015=0x7f07001d;
	public static final int abc_btn_switch_to_on_mtrl_00001=0x7f07001e;
	public static final int abc_btn_switch_to_on_mtrl_00012=0x7f07001f;
	public static final int abc_cab_background_internal_bg=0x7f070020;
	public static final int abc_cab_background_top_material=0x7f070021;
	public static final int abc_cab_background_top_mtrl_alpha=0x7f070022;
	public static final int abc_control_background_material=0x7f070023;
	public static final int abc_dialog_material_background=0x7f070024;
	public static final int abc_edit_text_material=0x7f070025;
	public static final int abc_ic_ab_back_material=0x7f070026;
	public static final int abc_ic_arrow_drop_right_black_24dp=0x7f070027;
	public static final int abc_ic_clear_material=0x7f070028;
	public static final int abc_ic_commit_search_api_mtrl_alpha=0x7f070029;
	public static final int abc_ic_go_search_api_material=0x7f07002a;
	public static final int abc_ic_menu_copy_mtrl_am_alpha=0x7f07002b;
	public static final int abc_ic_menu_cut_mtrl_alpha=0x7f07002c;
	public static final int abc_ic_menu_overflow_material=0x7f07002d;
	public static final int abc_ic_menu_paste_mtrl_am_alpha=0x7f07002e;
	public static final int abc_ic_menu_selectall_mtrl_alpha=0x7f07002f;
	public static final int abc_ic_menu_share_mtrl_alpha=0x7f070030;
	public static final int abc_ic_search_api_material=0x7f070031;
	public static final int abc_ic_voice_search_api_material=0x7f070032;
	public static final int abc_item_background_holo_dark=0x7f070033;
	public static final int abc_item_background_holo_light=0x7f070034;
	public static final int abc_list_divider_material=0x7f070035;
	public static final int abc_list_divider_mtrl_alpha=0x7f070036;
	public static final int abc_list_focused_holo=0x7f070037;
	public static final int abc_list_longpressed_holo=0x7f070038;
	public static final int abc_list_pressed_holo_dark=0x7f070039;
	public static final int abc_list_pressed_holo_light=0x7f07003a;
	public static final int abc_list_selector_background_transition_holo_dark=0x7f07003b;
	public static final int abc_list_selector_background_transition_holo_light=0x7f07003c;
	public static final int abc_list_selector_disabled_holo_dark=0x7f07003d;
	public static final int abc_list_selector_disabled_holo_light=0x7f07003e;
	public static final int abc_list_selector_holo_dark=0x7f07003f;
	public static final int abc_list_selector_holo_light=0x7f070040;
	public static final int abc_menu_hardkey_panel_mtrl_mult=0x7f070041;
	public static final int abc_popup_background_mtrl_mult=0x7f070042;
	public static final int abc_ratingbar_indicator_material=0x7f070043;
	public static final int abc_ratingbar_material=0x7f070044;
	public static final int abc_ratingbar_small_material=0x7f070045;
	public static final int abc_scrubber_control_off_mtrl_alpha=0x7f070046;
	public static final int abc_scrubber_control_to_pressed_mtrl_000=0x7f070047;
	public static final int abc_scrubber_control_to_pressed_mtrl_005=0x7f070048;
	public static final int abc_scrubber_primary_mtrl_alpha=0x7f070049;
	public static final int abc_scrubber_track_mtrl_alpha=0x7f07004a;
	public static final int abc_seekbar_thumb_material=0x7f07004b;
	public static final int abc_seekbar_tick_mark_material=0x7f07004c;
	public static final int abc_seekbar_track_material=0x7f07004d;
	public static final int abc_spinner_mtrl_am_alpha=0x7f07004e;
	public static final int abc_spinner_textfield_background_material=0x7f07004f;
	public static final int abc_star_black_48dp=0x7f070050;
	public static final int abc_star_half_black_48dp=0x7f070051;
	public static final int abc_switch_thumb_material=0x7f070052;
	public static final int abc_switch_track_mtrl_alpha=0x7f070053;
	public static final int abc_tab_indicator_material=0x7f070054;
	public static final int abc_tab_indicator_mtrl_alpha=0x7f070055;
	public static final int abc_text_cursor_material=0x7f070056;
	public static final int abc_text_select_handle_left_mtrl=0x7f070057;
	public static final int abc_text_select_handle_middle_mtrl=0x7f070058;
	public static final int abc_text_select_handle_right_mtrl=0x7f070059;
	public static final int abc_textfield_activated_mtrl_alpha=0x7f07005a;
	public static final int abc_textfield_default_mtrl_alpha=0x7f07005b;
	public static final int abc_textfield_search_activated_mtrl_alpha=0x7f07005c;
	public static final int abc_textfield_search_default_mtrl_alpha=0x7f07005d;
	public static final int abc_textfield_search_material=0x7f07005e;
	public static final int abc_vector_test=0x7f07005f;
	/**
	 * Values carry no grouping of their own. Names that share a prefix sit next to each other only
	 * because of string order, and the first prefix group ends at 0x7f07005f while this name
	 * simply takes 0x7f070060. No range of values is set aside per prefix, so code must not test
	 * whether an id falls in some numeric range to decide which group of names it came from.
	 */
	public static final int ad_logo=0x7f070060;
	public static final int admob_close_button_black_circle_white_cross=0x7f070061;
	public static final int admob_close_button_white_circle_black_cross=0x7f070062;
	/**
	 * This field and every following name that shares its prefix hold 137 consecutive values,
	 * 0x7f070063 through 0x7f0700eb. The difference 0xeb minus 0x63 is 0x88 (136), plus one for
	 * the first entry gives 137. Their adjacency comes only from string order, so the count
	 * changes as soon as any name with this prefix is added or removed.
	 */
	public static final int anythink_banner_close=0x7f070063;
	public static final int anythink_browser_close_icon=0x7f070064;
	public static final int anythink_browser_left_icon=0x7f070065;
	public static final int anythink_browser_refresh_icon=0x7f070066;
	public static final int anythink_browser_right_icon=0x7f070067;
	public static final int anythink_browser_unleft_icon=0x7f070068;
	public static final int anythink_browser_unright_icon=0x7f070069;
	/**
	 * The three state variants after this one (disabled, nor, selected) sort alphabetically, not
	 * by any state order, so they take 0x7f07006a, 0x7f07006b and 0x7f07006c in that order. Code
	 * that picks a variant by adding a state index to the first value would get the order of the
	 * letters, not a meaning of its choosing.
	 */
	public static final int anythink_cm_backward_disabled=0x7f07006a;
	public static final int anythink_cm_backward_nor=0x7f07006b;
	public static final int anythink_cm_backward_selected=0x7f07006c;
	public static final int anythink_cm_circle_50black=0x7f07006d;
	public static final int anythink_cm_end_animation=0x7f07006e;
	public static final int anythink_cm_exits_nor=0x7f07006f;
	public static final int anythink_cm_exits_selected=0x7f070070;
	public static final int anythink_cm_feedback_btn_bg=0x7f070071;
	public static final int anythink_cm_feedback_choice_btn_bg=0x7f070072;
	public static final int anythink_cm_feedback_choice_btn_bg_nor=0x7f070073;
	public static final int anythink_cm_feedback_choice_btn_bg_pressed=0x7f070074;
	public static final int anythink_cm_feedback_dialog_view_bg=0x7f070075;
	public static final int anythink_cm_feedback_dialog_view_btn_bg=0x7f070076;
	public static final int anythink_cm_forward_disabled=0x7f070077;
	public static final int anythink_cm_forward_nor=0x7f070078;
	public static final int anythink_cm_forward_selected=0x7f070079;
	public static final int anythink_cm_head=0x7f07007a;
	public static final int anythink_cm_highlight=0x7f07007b;
	public static final int anythink_cm_progress=0x7f07007c;
	public static final int anythink_cm_refresh_nor=0x7f07007d;
	public static final int anythink_cm_refresh_selected=0x7f07007e;
	public static final int anythink_cm_tail=0x7f07007f;
	public static final int anythink_core_icon_close=0x7f070080;
	public static final int anythink_core_loading=0x7f070081;
	public static final int anythink_expressad_alertview_bg=0x7f070082;
	public static final int anythink_expressad_alertview_cancel_bg=0x7f070083;
	public static final int anythink_expressad_alertview_cancel_bg_nor=0x7f070084;
	public static final int anythink_expressad_alertview_cancel_bg_pressed=0x7f070085;
	public static final int anythink_expressad_alertview_confirm_bg=0x7f070086;
	public static final int anythink_expressad_alertview_confirm_bg_nor=0x7f070087;
	public static final int anythink_expressad_alertview_confirm_bg_pressed=0x7f070088;
	public static final int anythink_expressad_backward=0x7f070089;
	public static final int anythink_expressad_exits=0x7f07008a;
	public static final int anythink_expressad_forward=0x7f07008b;
	public static final int anythink_expressad_progress_drawable=0x7f07008c;
	public static final int anythink_expressad_refresh=0x7f07008d;
	public static final int anythink_myoffer_banner_close=0x7f07008e;
	public static final int anythink_myoffer_bg_banner=0x7f07008f;
	public static final int anythink_myoffer_bg_banner_ad_choice=0x7f070090;
	public static final int anythink_myoffer_bg_bottom_banner=0x7f070091;
	public static final int anythink_myoffer_bg_btn_cta=0x7f070092;
	public static final int anythink_myoffer_bg_btn_cta_banner=0x7f070093;
	public static final int anythink_myoffer_bg_feedback_button=0x7f070094;
	public static final int anythink_myoffer_bg_feedback_button_normal=0x7f070095;
	public static final int anythink_myoffer_bg_feedback_button_normal_half_screen=0x7f070096;
	public static final int anythink_myoffer_bg_feedback_button_pressed=0x7f070097;
	public static final int anythink_myoffer_bg_feedback_dialog=0x7f070098;
	public static final int anythink_myoffer_bg_feedback_submit=0x7f070099;
	public static final int anythink_myoffer_bg_feedback_submit_normal=0x7f07009a;
	public static final int anythink_myoffer_bg_feedback_submit_pressed=0x7f07009b;
	public static final int anythink_myoffer_bg_feedback_textview=0x7f07009c;
	public static final int anythink_myoffer_bg_feedback_textview_color=0x7f07009d;
	public static final int anythink_myoffer_bg_feedback_textview_normal=0x7f07009e;
	public static final int anythink_myoffer_bg_feedback_textview_pressed=0x7f07009f;
	public static final int anythink_myoffer_bg_native=0x7f0700a0;
	public static final int anythink_myoffer_btn_close=0x7f0700a1;
	public static final int anythink_myoffer_btn_close_pressed=0x7f0700a2;
	public static final int anythink_myoffer_feedback_dialog_close=0x7f0700a3;
	public static final int anythink_myoffer_full_screen_btn_video_mute=0x7f0700a4;
	public static final int anythink_myoffer_half_screen_bg_feedback_button=0x7f0700a5;
	public static final int anythink_myoffer_half_screen_bg_feedback_button_normal=0x7f0700a6;
	public static final int anythink_myoffer_half_screen_bg_feedback_button_pressed=0x7f0700a7;
	public static final int anythink_myoffer_half_screen_bg_feedback_normal=0x7f0700a8;
	public static final int anythink_myoffer_half_screen_bg_feedback_pressed=0x7f0700a9;
	public static final int anythink_myoffer_half_screen_btn_video_mute=0x7f0700aa;
	public static final int anythink_myoffer_half_screen_close=0x7f0700ab;
	public static final int anythink_myoffer_half_screen_close_normal=0x7f0700ac;
	public static final int anythink_myoffer_half_screen_close_pressed=0x7f0700ad;
	public static final int anythink_myoffer_half_screen_video_mute=0x7f0700ae;
	public static final int anythink_myoffer_half_screen_video_no_mute=0x7f0700af;
	public static final int anythink_myoffer_loading=0x7f0700b0;
	public static final int anythink_myoffer_panel_textview_1=0x7f0700b1;
	public static final int anythink_myoffer_panel_textview_2=0x7f0700b2;
	public static final int anythink_myoffer_panel_textview_banner=0x7f0700b3;
	public static final int anythink_myoffer_shake_icon=0x7f0700b4;
	public static final int anythink_myoffer_splash_ad_bg=0x7f0700b5;
	public static final int anythink_myoffer_splash_ad_bg_single=0x7f0700b6;
	public static final int anythink_myoffer_splash_ad_label_bg=0x7f0700b7;
	public static final int anythink_myoffer_splash_bg_btn_cta_asseblem=0x7f0700b8;
	public static final int anythink_myoffer_splash_bg_btn_cta_single=0x7f0700b9;
	public static final int anythink_myoffer_splash_bg_rectangle_btn_cta_asseblem=0x7f0700ba;
	public static final int anythink_myoffer_splash_bg_skip_single=0x7f0700bb;
	public static final int anythink_myoffer_splash_btn=0x7f0700bc;
	public static final int anythink_myoffer_splash_land_bottom_bg=0x7f0700bd;
	public static final int anythink_myoffer_splash_skip_bg=0x7f0700be;
	public static final int anythink_myoffer_splash_star=0x7f0700bf;
	public static final int anythink_myoffer_splash_star_gray=0x7f0700c0;
	public static final int anythink_myoffer_video_close=0x7f0700c1;
	public static final int anythink_myoffer_video_mute=0x7f0700c2;
	public static final int anythink_myoffer_video_no_mute=0x7f0700c3;
	public static final int anythink_native_advanced_close_icon=0x7f0700c4;
	public static final int anythink_plugin_banner_ad_bg=0x7f0700c5;
	public static final int anythink_plugin_banner_cta_bg=0x7f0700c6;
	public static final int anythink_plugin_banner_icon_close=0x7f0700c7;
	public static final int anythink_plugin_splash_ad_bg=0x7f0700c8;
	public static final int anythink_plugin_splash_ad_logo=0x7f0700c9;
	public static final int anythink_plugin_splash_btn=0x7f0700ca;
	public static final int anythink_plugin_splash_btn_bg=0x7f0700cb;
	public static final int anythink_plugin_splash_default_bg=0x7f0700cc;
	public static final int anythink_plugin_splash_skip_bg=0x7f0700cd;
	public static final int anythink_plugin_splash_star=0x7f0700ce;
	public static final int anythink_plugin_splash_star_gray=0x7f0700cf;
	public static final int anythink_reward_activity_ad_end_land_des_rl_hot=0x7f0700d0;
	public static final int anythink_reward_close=0x7f0700d1;
	public static final int anythink_reward_close_ec=0x7f0700d2;
	public static final int anythink_reward_end_close_shape_oval=0x7f0700d3;
	public static final int anythink_reward_end_land_shape=0x7f0700d4;
	public static final int anythink_reward_end_pager_logo=0x7f0700d5;
	public static final int anythink_reward_end_shape_oval=0x7f0700d6;
	public static final int anythink_reward_flag_cn=0x7f0700d7;
	public static final int anythink_reward_flag_en=0x7f0700d8;
	public static final int anythink_reward_notice=0x7f0700d9;
	public static final int anythink_reward_shape_end_pager=0x7f0700da;
	public static final int anythink_reward_shape_progress=0x7f0700db;
	public static final int anythink_reward_sound_close=0x7f0700dc;
	public static final int anythink_reward_sound_open=0x7f0700dd;
	public static final int anythink_reward_user=0x7f0700de;
	public static final int anythink_reward_vast_end_close=0x7f0700df;
	public static final int anythink_reward_vast_end_ok=0x7f0700e0;
	public static final int anythink_reward_video_progressbar_bg=0x7f0700e1;
	public static final int anythink_reward_video_time_count_num_bg=0x7f0700e2;
	public static final int anythink_shape_corners_bg=0x7f0700e3;
	public static final int anythink_splash_ad=0x7f0700e4;
	public static final int anythink_splash_ad_en=0x7f0700e5;
	public static final int anythink_splash_close_bg=0x7f0700e6;
	public static final int anythink_splash_popview_close=0x7f0700e7;
	public static final int anythink_splash_popview_default=0x7f0700e8;
	public static final int anythink_video_common_full_star=0x7f0700e9;
	public static final int anythink_video_common_full_while_star=0x7f0700ea;
	public static final int anythink_video_common_half_star=0x7f0700eb;
	/**
	 * This field and the names below that share its prefix form 37 consecutive values, 0x7f0700ec
	 * through 0x7f070110. The difference 0x110 minus 0xec is 0x24 (36), plus one gives 37. The
	 * block ends two fields before the first gap, so it lies wholly inside the first run.
	 */
	public static final int applovin_ic_check_mark_bordered=0x7f0700ec;
	public static final int applovin_ic_check_mark_borderless=0x7f0700ed;
	public static final int applovin_ic_disclosure_arrow=0x7f0700ee;
	public static final int applovin_ic_mediation_adcolony=0x7f0700ef;
	public static final int applovin_ic_mediation_admob=0x7f0700f0;
	public static final int applovin_ic_mediation_amazon_marketplace=0x7f0700f1;
	public static final int applovin_ic_mediation_amazon_tam=0x7f0700f2;
	public static final int applovin_ic_mediation_applovin=0x7f0700f3;
	public static final int applovin_ic_mediation_chartboost=0x7f0700f4;
	public static final int applovin_ic_mediation_criteo=0x7f0700f5;
	public static final int applovin_ic_mediation_facebook=0x7f0700f6;
	public static final int applovin_ic_mediation_fyber=0x7f0700f7;
	public static final int applovin_ic_mediation_google_ad_manager=0x7f0700f8;
	public static final int applovin_ic_mediation_hyprmx=0x7f0700f9;
	public static final int applovin_ic_mediation_inmobi=0x7f0700fa;
	public static final int applovin_ic_mediation_ironsource=0x7f0700fb;
	public static final int applovin_ic_mediation_line=0x7f0700fc;
	public static final int applovin_ic_mediation_maio=0x7f0700fd;
	public static final int applovin_ic_mediation_mintegral=0x7f0700fe;
	public static final int applovin_ic_mediation_mopub=0x7f0700ff;
	public static final int applovin_ic_mediation_mytarget=0x7f070100;
	public static final int applovin_ic_mediation_nend=0x7f070101;
	public static final int applovin_ic_mediation_ogury_presage=0x7f070102;
	public static final int applovin_ic_mediation_pangle=0x7f070103;
	public static final int applovin_ic_mediation_placeholder=0x7f070104;
	public static final int applovin_ic_mediation_smaato=0x7f070105;
	public static final int applovin_ic_mediation_snap=0x7f070106;
	public static final int applovin_ic_mediation_tapjoy=0x7f070107;
	public static final int applovin_ic_mediation_tiktok=0x7f070108;
	public static final int applovin_ic_mediation_unity=0x7f070109;
	public static final int applovin_ic_mediation_verizon=0x7f07010a;
	public static final int applovin_ic_mediation_verve=0x7f07010b;
	public static final int applovin_ic_mediation_vungle=0x7f07010c;
	public static final int applovin_ic_mediation_yandex=0x7f07010d;
	public static final int applovin_ic_share=0x7f07010e;
	public static final int applovin_ic_white_small=0x7f07010f;
	public static final int applovin_ic_x_mark=0x7f070110;
	public static final int avd_hide_password=0x7f070111;
	/**
	 * Last field of the first run, holding 0x7f070112. The next field holds 0x7f07011d, so no
	 * field in this class holds any of the ten values 0x7f070113 through 0x7f07011c.
	 */
	public static final int avd_show_password=0x7f070112;
	/**
	 * Opens the second run after a jump of eleven (0x11d minus 0x112 is 0xb). This run covers 63
	 * fields, 0x7f07011d through 0x7f07015b, including the three blank fields set in the static
	 * initializer. Across the jump above, an offset computed from a field earlier in the table
	 * lands ten values short or wide of any name, so every id should be read by its name.
	 */
	public static final int bg_address_ok=0x7f07011d;
	public static final int bg_circle_overlay=0x7f07011e;
	public static final int bg_complete_tasks=0x7f07011f;
	public static final int bg_copy_item_button=0x7f070120;
	public static final int bg_copy_item_content=0x7f070121;
	public static final int bg_corner_10dp_white_rect=0x7f070122;
	public static final int bg_corner_12dp_white_rect=0x7f070123;
	public static final int bg_corner_4dp_yellow_rect=0x7f070124;
	public static final int bg_corner_8dp_white_rect=0x7f070125;
	public static final int bg_dialog_edit_item_content=0x7f070126;
	public static final int bg_dialog_item=0x7f070127;
	public static final int bg_dialog_save_button=0x7f070128;
	/**
	 * Blank final, so it has no initializer here and gets its value, 0x7f070129, from the static
	 * initializer. That value sits exactly between the field above (0x7f070128) and the constant
	 * below (0x7f07012a), so the ascending order still holds. Because it is not a constant
	 * variable, Java rejects it as a switch case label and as an annotation element value. Reading
	 * it from another class also makes this class initialise first, unlike reading a constant
	 * field.
	 */
	public static final int bg_gift_claim;
	/**
	 * A compile-time constant placed between two blank fields. Java copies 0x7f07012a into every
	 * class that reads it at compile time, so if this value changes, classes built against the old
	 * one keep the old number until they are recompiled. The two blank neighbours are read at run
	 * time, so they do not go stale this way.
	 */
	public static final int bg_gift_entrance=0x7f07012a;
	/**
	 * A blank static final must be definitely assigned exactly once in a static initializer.
	 * Removing its assignment below, or adding a second one, is a compile error rather than a
	 * silent zero. Its value 0x7f07012b keeps it one above the constant field before it.
	 */
	public static final int bg_gift_fnish;
	/**
	 * Its value 0x7f07012c is one above the blank field before it. So the blank fields and their
	 * constant neighbours together still form one unbroken stretch, 0x7f070128 through 0x7f07012d,
	 * even though the values are set in two places. Changing the order of the assignments inside
	 * the static block would not alter any value, because no assignment reads another field.
	 */
	public static final int bg_gift_go;
	/**
	 * Back to plain constants. This value, 0x7f07012d, closes the stretch that the three blank
	 * fields sit in, so code walking from 0x7f070128 upward by one reaches all six names in
	 * declaration order.
	 */
	public static final int bg_gift_name=0x7f07012d;
	public static final int bg_green=0x7f07012e;
	public static final int bg_green_medium=0x7f07012f;
	public static final int bg_item_daily_progress=0x7f070130;
	public static final int bg_item_daily_secondery_progress=0x7f070131;
	public static final int bg_item_server_select=0x7f070132;
	public static final int bg_item_server_unselect=0x7f070133;
	public static final int bg_pick_gift_btn=0x7f070134;
	public static final int bg_receiving_address=0x7f070135;
	public static final int bg_text_overlay=0x7f070136;
	public static final int btn_checkbox_checked_mtrl=0x7f070137;
	public static final int btn_checkbox_checked_to_unchecked_mtrl_animation=0x7f070138;
	public static final int btn_checkbox_unchecked_mtrl=0x7f070139;
	public static final int btn_checkbox_unchecked_to_checked_mtrl_animation=0x7f07013a;
	public static final int btn_radio_off_mtrl=0x7f07013b;
	public static final int btn_radio_off_to_on_mtrl_animation=0x7f07013c;
	public static final int btn_radio_on_mtrl=0x7f07013d;
	public static final int btn_radio_on_to_off_mtrl_animation=0x7f07013e;
	public static final int business_common_energy_tip_bg=0x7f07013f;
	public static final int business_common_error_btn_refresh=0x7f070140;
	public static final int common_full_open_on_phone=0x7f070141;
	public static final int common_google_signin_btn_icon_dark=0x7f070142;
	public static final int common_google_signin_btn_icon_dark_focused=0x7f070143;
	public static final int common_google_signin_btn_icon_dark_normal=0x7f070144;
	public static final int common_google_signin_btn_icon_dark_normal_background=0x7f070145;
	public static final int common_google_signin_btn_icon_disabled=0x7f070146;
	public static final int common_google_signin_btn_icon_light=0x7f070147;
	public static final int common_google_signin_btn_icon_light_focused=0x7f070148;
	public static final int common_google_signin_btn_icon_light_normal=0x7f070149;
	public static final int common_google_signin_btn_icon_light_normal_background=0x7f07014a;
	public static final int common_google_signin_btn_text_dark=0x7f07014b;
	public static final int common_google_signin_btn_text_dark_focused=0x7f07014c;
	public static final int common_google_signin_btn_text_dark_normal=0x7f07014d;
	public static final int common_google_signin_btn_text_dark_normal_background=0x7f07014e;
	public static final int common_google_signin_btn_text_disabled=0x7f07014f;
	public static final int common_google_signin_btn_text_light=0x7f070150;
	public static final int common_google_signin_btn_text_light_focused=0x7f070151;
	public static final int common_google_signin_btn_text_light_normal=0x7f070152;
	public static final int common_google_signin_btn_text_light_normal_background=0x7f070153;
	public static final int design_fab_background=0x7f070154;
	public static final int design_ic_visibility=0x7f070155;
	public static final int design_ic_visibility_off=0x7f070156;
	public static final int design_password_eye=0x7f070157;
	public static final int design_snackbar_background=0x7f070158;
	public static final int dubug_tool_page_title_arrow=0x7f070159;
	public static final int googleg_disabled_color_18=0x7f07015a;
	/**
	 * Last field of the second run at 0x7f07015b. From 0x11d to 0x15b is 0x3e (62) steps, plus one
	 * gives the run's 63 fields.
	 */
	public static final int googleg_standard_color_18=0x7f07015b;
	/**
	 * Opens the third run after a jump of six: no field holds 0x7f07015c through 0x7f070160, which
	 * is five values. This run covers 18 fields, 0x7f070161 through 0x7f070172 (0x11 plus one).
	 * Its names share one prefix, and it ends exactly where that prefix ends.
	 */
	public static final int ia_close=0x7f070161;
	public static final int ia_collapse=0x7f070162;
	public static final int ia_expand=0x7f070163;
	public static final int ia_ib_background=0x7f070164;
	public static final int ia_ib_close=0x7f070165;
	public static final int ia_ib_left_arrow=0x7f070166;
	public static final int ia_ib_refresh=0x7f070167;
	public static final int ia_ib_right_arrow=0x7f070168;
	public static final int ia_ib_unleft_arrow=0x7f070169;
	public static final int ia_ib_unright_arrow=0x7f07016a;
	public static final int ia_mute=0x7f07016b;
	public static final int ia_play=0x7f07016c;
	public static final int ia_progress_bar_drawable=0x7f07016d;
	public static final int ia_round_overlay_bg=0x7f07016e;
	public static final int ia_round_overlay_bg_with_close=0x7f07016f;
	public static final int ia_sel_expand_collapse=0x7f070170;
	public static final int ia_sel_mute=0x7f070171;
	public static final int ia_unmute=0x7f070172;
	/**
	 * Opens a run of only three fields, 0x7f070175 through 0x7f070177, after a jump of three that
	 * leaves 0x7f070173 and 0x7f070174 held by no field. The short length comes from the gaps on
	 * both sides, not from the names, which look like they belong with the neighbouring groups.
	 */
	public static final int ic_launcher=0x7f070175;
	public static final int ic_launcher_background=0x7f070176;
	public static final int ic_launcher_foreground=0x7f070177;
	/**
	 * Opens a run of five fields, 0x7f07017b through 0x7f07017f, after a jump of four from
	 * 0x7f070177. The three values 0x7f070178 through 0x7f07017a are held by no field here.
	 */
	public static final int ic_mtrl_checked_circle=0x7f07017b;
	public static final int ic_mtrl_chip_checked_black=0x7f07017c;
	public static final int ic_mtrl_chip_checked_circle=0x7f07017d;
	public static final int ic_mtrl_chip_close_circle=0x7f07017e;
	public static final int ic_notify=0x7f07017f;
	/**
	 * Opens a run of eleven fields, 0x7f070182 through 0x7f07018c (0xa plus one), after a jump of
	 * three that skips 0x7f070180 and 0x7f070181.
	 */
	public static final int icon_arrow_right=0x7f070182;
	public static final int icon_close=0x7f070183;
	public static final int icon_select=0x7f070184;
	public static final int icon_switch_close=0x7f070185;
	public static final int icon_switch_open=0x7f070186;
	public static final int invite_text_bottom_line=0x7f070187;
	public static final int loading=0x7f070188;
	/**
	 * The four numbered names below are adjacent, 0x7f070189 through 0x7f07018c, so loading_1 plus
	 * i gives each of them for i from 0 to 3. That holds only while no other name sorts among
	 * them. In plain string order a name such as loading_10 would fall between loading_1 and
	 * loading_2, so naming each frame is sturdier than index arithmetic.
	 */
	public static final int loading_1=0x7f070189;
	public static final int loading_2=0x7f07018a;
	public static final int loading_3=0x7f07018b;
	public static final int loading_4=0x7f07018c;
	/**
	 * Opens a run of four fields, 0x7f070196 through 0x7f070199, after the widest jump in the
	 * table but one. No field holds any of the nine values 0x7f07018d through 0x7f070195.
	 */
	public static final int material_ic_calendar_black_24dp=0x7f070196;
	public static final int material_ic_clear_black_24dp=0x7f070197;
	public static final int material_ic_edit_black_24dp=0x7f070198;
	public static final int material_ic_keyboard_arrow_left_black_24dp=0x7f070199;
	/**
	 * One of a left and right pair that are not adjacent: the left arrow holds 0x7f070199 and this
	 * one holds 0x7f07019c, three apart, with 0x7f07019a and 0x7f07019b held by no field. Code
	 * that switches between the two by adding or subtracting one would land on an unused value.
	 * This field opens a run of 147 fields through 0x7f07022e (0x92 plus one).
	 */
	public static final int material_ic_keyboard_arrow_right_black_24dp=0x7f07019c;
	public static final int material_ic_menu_arrow_down_black_24dp=0x7f07019d;
	public static final int material_ic_menu_arrow_up_black_24dp=0x7f07019e;
	/**
	 * This field and the names below that share its prefix hold 138 consecutive values, 0x7f07019f
	 * through 0x7f070228. The difference is 0x89 (137), plus one for the first gives 138. The
	 * whole block lies inside one run, so it is the largest prefix block here without a gap.
	 */
	public static final int mbridge_banner_close=0x7f07019f;
	public static final int mbridge_bottom_media_control=0x7f0701a0;
	public static final int mbridge_cm_alertview_bg=0x7f0701a1;
	public static final int mbridge_cm_alertview_cancel_bg=0x7f0701a2;
	public static final int mbridge_cm_alertview_cancel_bg_nor=0x7f0701a3;
	public static final int mbridge_cm_alertview_cancel_bg_pressed=0x7f0701a4;
	public static final int mbridge_cm_alertview_confirm_bg=0x7f0701a5;
	public static final int mbridge_cm_alertview_confirm_bg_nor=0x7f0701a6;
	public static final int mbridge_cm_alertview_confirm_bg_pressed=0x7f0701a7;
	public static final int mbridge_cm_backward=0x7f0701a8;
	public static final int mbridge_cm_backward_disabled=0x7f0701a9;
	public static final int mbridge_cm_backward_nor=0x7f0701aa;
	public static final int mbridge_cm_backward_selected=0x7f0701ab;
	public static final int mbridge_cm_circle_50black=0x7f0701ac;
	public static final int mbridge_cm_end_animation=0x7f0701ad;
	public static final int mbridge_cm_exits=0x7f0701ae;
	public static final int mbridge_cm_exits_nor=0x7f0701af;
	public static final int mbridge_cm_exits_selected=0x7f0701b0;
	public static final int mbridge_cm_feedback_btn_bg=0x7f0701b1;
	public static final int mbridge_cm_feedback_choice_btn_bg=0x7f0701b2;
	public static final int mbridge_cm_feedback_choice_btn_bg_nor=0x7f0701b3;
	public static final int mbridge_cm_feedback_choice_btn_bg_pressed=0x7f0701b4;
	public static final int mbridge_cm_feedback_dialog_view_bg=0x7f0701b5;
	public static final int mbridge_cm_feedback_dialog_view_btn_bg=0x7f0701b6;
	public static final int mbridge_cm_forward=0x7f0701b7;
	public static final int mbridge_cm_forward_disabled=0x7f0701b8;
	public static final int mbridge_cm_forward_nor=0x7f0701b9;
	public static final int mbridge_cm_forward_selected=0x7f0701ba;
	public static final int mbridge_cm_head=0x7f0701bb;
	public static final int mbridge_cm_highlight=0x7f0701bc;
	public static final int mbridge_cm_progress=0x7f0701bd;
	public static final int mbridge_cm_progress_drawable=0x7f0701be;
	public static final int mbridge_cm_progress_icon=0x7f0701bf;
	public static final int mbridge_cm_refresh=0x7f0701c0;
	public static final int mbridge_cm_refresh_nor=0x7f0701c1;
	public static final int mbridge_cm_refresh_selected=0x7f0701c2;
	public static final int mbridge_cm_tail=0x7f0701c3;
	public static final int mbridge_demo_star_nor=0x7f0701c4;
	public static final int mbridge_demo_star_sel=0x7f0701c5;
	public static final int mbridge_download_message_dialog_star_sel=0x7f0701c6;
	public static final int mbridge_download_message_dilaog_star_nor=0x7f0701c7;
	public static final int mbridge_finger_media_control=0x7f0701c8;
	public static final int mbridge_icon_play_bg=0x7f0701c9;
	public static final int mbridge_interstitial_close=0x7f0701ca;
	public static final int mbridge_interstitial_over=0x7f0701cb;
	public static final int mbridge_native_advanced_close_icon=0x7f0701cc;
	public static final int mbridge_native_bg_loading_camera=0x7f0701cd;
	public static final int mbridge_nativex_close=0x7f0701ce;
	public static final int mbridge_nativex_cta_land_nor=0x7f0701cf;
	public static final int mbridge_nativex_cta_land_pre=0x7f0701d0;
	public static final int mbridge_nativex_cta_por_nor=0x7f0701d1;
	public static final int mbridge_nativex_cta_por_pre=0x7f0701d2;
	public static final int mbridge_nativex_full_land_close=0x7f0701d3;
	public static final int mbridge_nativex_full_protial_close=0x7f0701d4;
	public static final int mbridge_nativex_fullview_background=0x7f0701d5;
	public static final int mbridge_nativex_pause=0x7f0701d6;
	public static final int mbridge_nativex_play=0x7f0701d7;
	public static final int mbridge_nativex_play_bg=0x7f0701d8;
	public static final int mbridge_nativex_play_progress=0x7f0701d9;
	/**
	 * Eight adjacent values, 0x7f0701da through 0x7f0701e1, for the numbered names below. The name
	 * ending in _animation comes after all eight because the digit '8' (0x38) sorts before the
	 * underscore '_' (0x5f) when the names are compared character by character. A ninth number
	 * would still fall inside the digits, but a tenth written as 10 would sort right after the
	 * first.
	 */
	public static final int mbridge_nativex_sound1=0x7f0701da;
	public static final int mbridge_nativex_sound2=0x7f0701db;
	public static final int mbridge_nativex_sound3=0x7f0701dc;
	public static final int mbridge_nativex_sound4=0x7f0701dd;
	public static final int mbridge_nativex_sound5=0x7f0701de;
	public static final int mbridge_nativex_sound6=0x7f0701df;
	public static final int mbridge_nativex_sound7=0x7f0701e0;
	public static final int mbridge_nativex_sound8=0x7f0701e1;
	public static final int mbridge_nativex_sound_animation=0x7f0701e2;
	public static final int mbridge_nativex_sound_bg=0x7f0701e3;
	public static final int mbridge_nativex_sound_close=0x7f0701e4;
	public static final int mbridge_nativex_sound_open=0x7f0701e5;
	public static final int mbridge_reward_activity_ad_end_land_des_rl_hot=0x7f0701e6;
	public static final int mbridge_reward_close=0x7f0701e7;
	public static final int mbridge_reward_close_ec=0x7f0701e8;
	public static final int mbridge_reward_end_close_shape_oval=0x7f0701e9;
	public static final int mbridge_reward_end_land_shape=0x7f0701ea;
	public static final int mbridge_reward_end_pager_logo=0x7f0701eb;
	public static final int mbridge_reward_end_shape_oval=0x7f0701ec;
	public static final int mbridge_reward_flag_cn=0x7f0701ed;
	public static final int mbridge_reward_flag_en=0x7f0701ee;
	public static final int mbridge_reward_notice=0x7f0701ef;
	public static final int mbridge_reward_shape_choice=0x7f0701f0;
	public static final int mbridge_reward_shape_choice_rl=0x7f0701f1;
	public static final int mbridge_reward_shape_end_pager=0x7f0701f2;
	public static final int mbridge_reward_shape_mf_selector=0x7f0701f3;
	public static final int mbridge_reward_shape_mof_like_normal=0x7f0701f4;
	public static final int mbridge_reward_shape_mof_like_pressed=0x7f0701f5;
	public static final int mbridge_reward_shape_progress=0x7f0701f6;
	public static final int mbridge_reward_shape_videoend_buttonbg=0x7f0701f7;
	public static final int mbridge_reward_sound_close=0x7f0701f8;
	public static final int mbridge_reward_sound_open=0x7f0701f9;
	/**
	 * From here, each title comes as a pair whose two variants differ by exactly one, with the
	 * _land variant first because 'l' sorts before 'p'. Inside the pairs, the _por value is the
	 * _land value plus one. The two final title names have no such pair, so that rule stops at
	 * them.
	 */
	public static final int mbridge_reward_two_title_arabia_land=0x7f0701fa;
	public static final int mbridge_reward_two_title_arabia_por=0x7f0701fb;
	public static final int mbridge_reward_two_title_en_land=0x7f0701fc;
	public static final int mbridge_reward_two_title_en_por=0x7f0701fd;
	public static final int mbridge_reward_two_title_france_land=0x7f0701fe;
	public static final int mbridge_reward_two_title_france_por=0x7f0701ff;
	public static final int mbridge_reward_two_title_germany_land=0x7f070200;
	public static final int mbridge_reward_two_title_germany_por=0x7f070201;
	public static final int mbridge_reward_two_title_japan_land=0x7f070202;
	public static final int mbridge_reward_two_title_japan_por=0x7f070203;
	public static final int mbridge_reward_two_title_korea_land=0x7f070204;
	public static final int mbridge_reward_two_title_korea_por=0x7f070205;
	public static final int mbridge_reward_two_title_russian_land=0x7f070206;
	public static final int mbridge_reward_two_title_russian_por=0x7f070207;
	public static final int mbridge_reward_two_title_zh=0x7f070208;
	public static final int mbridge_reward_two_title_zh_trad=0x7f070209;
	public static final int mbridge_reward_user=0x7f07020a;
	public static final int mbridge_reward_vast_end_close=0x7f07020b;
	public static final int mbridge_reward_vast_end_ok=0x7f07020c;
	public static final int mbridge_reward_video_progressbar_bg=0x7f07020d;
	public static final int mbridge_reward_video_time_count_num_bg=0x7f07020e;
	public static final int mbridge_shape_btn=0x7f07020f;
	public static final int mbridge_shape_corners_bg=0x7f070210;
	public static final int mbridge_shape_line=0x7f070211;
	public static final int mbridge_shape_splash_circle_14=0x7f070212;
	public static final int mbridge_shape_splash_corners_14=0x7f070213;
	public static final int mbridge_shape_splash_rightbottom_corners_10=0x7f070214;
	public static final int mbridge_splash_ad_right_bottom_corner_en=0x7f070215;
	public static final int mbridge_splash_ad_right_bottom_corner_zh=0x7f070216;
	public static final int mbridge_splash_adchoice=0x7f070217;
	public static final int mbridge_splash_btn_arrow_right=0x7f070218;
	public static final int mbridge_splash_btn_circle=0x7f070219;
	public static final int mbridge_splash_btn_finger=0x7f07021a;
	public static final int mbridge_splash_btn_go=0x7f07021b;
	public static final int mbridge_splash_btn_light=0x7f07021c;
	public static final int mbridge_splash_btn_shake=0x7f07021d;
	public static final int mbridge_splash_button_bg_gray=0x7f07021e;
	public static final int mbridge_splash_button_bg_gray_55=0x7f07021f;
	public static final int mbridge_splash_button_bg_green=0x7f070220;
	public static final int mbridge_splash_close_bg=0x7f070221;
	public static final int mbridge_splash_m_circle=0x7f070222;
	public static final int mbridge_splash_notice=0x7f070223;
	public static final int mbridge_splash_popview_close=0x7f070224;
	public static final int mbridge_splash_popview_default=0x7f070225;
	public static final int mbridge_video_common_full_star=0x7f070226;
	public static final int mbridge_video_common_full_while_star=0x7f070227;
	public static final int mbridge_video_common_half_star=0x7f070228;
	public static final int mtrl_dialog_background=0x7f070229;
	public static final int mtrl_dropdown_arrow=0x7f07022a;
	public static final int mtrl_ic_arrow_drop_down=0x7f07022b;
	public static final int mtrl_ic_arrow_drop_up=0x7f07022c;
	public static final int mtrl_ic_cancel=0x7f07022d;
	/**
	 * Last field of the long eighth run at 0x7f07022e. The next value, 0x7f07022f, is held by no
	 * field here.
	 */
	public static final int mtrl_ic_error=0x7f07022e;
	/**
	 * Stands alone as a run of one at 0x7f070230. Both neighbouring values, 0x7f07022f and
	 * 0x7f070231, are held by no field, so this name has no numeric neighbour one step away on
	 * either side.
	 */
	public static final int mtrl_popupmenu_background=0x7f070230;
	/**
	 * Opens the last run at 0x7f070232, one step after the gap at 0x7f070231. It continues without
	 * a break through 0x7f0702ef, which is 190 fields: 0x2ef minus 0x232 is 0xbd (189), plus one.
	 */
	public static final int mtrl_tabs_default_indicator=0x7f070232;
	public static final int mute_to_unmute=0x7f070233;
	public static final int navigation_empty_icon=0x7f070234;
	public static final int notification_action_background=0x7f070235;
	public static final int notification_bg=0x7f070236;
	public static final int notification_bg_low=0x7f070237;
	public static final int notification_bg_low_normal=0x7f070238;
	public static final int notification_bg_low_pressed=0x7f070239;
	public static final int notification_bg_normal=0x7f07023a;
	public static final int notification_bg_normal_pressed=0x7f07023b;
	public static final int notification_icon_background=0x7f07023c;
	public static final int notification_template_icon_bg=0x7f07023d;
	public static final int notification_template_icon_low_bg=0x7f07023e;
	public static final int notification_tile_bg=0x7f07023f;
	public static final int notify_panel_notification_icon_bg=0x7f070240;
	public static final int okspin_icon_notifitation=0x7f070241;
	public static final int okspin_icon_reward=0x7f070242;
	public static final int okspin_icon_running=0x7f070243;
	public static final int okspin_loading_failed=0x7f070244;
	public static final int okspin_toast_background=0x7f070245;
	public static final int okspin_toast_background_right=0x7f070246;
	public static final int okspin_toast_separator=0x7f070247;
	public static final int privacy_icon=0x7f070248;
	public static final int privacy_icon_layered_list=0x7f070249;
	public static final int progress_bg=0x7f07024a;
	public static final int rounded_button=0x7f07024b;
	public static final int rounded_text_view_border=0x7f07024c;
	public static final int sceneadsdk_ad_logout_btn=0x7f07024d;
	public static final int sceneadsdk_bkg_corner_12_white=0x7f07024e;
	public static final int sceneadsdk_loading_anim=0x7f07024f;
	public static final int sceneadsdk_progress_loading_bg=0x7f070250;
	public static final int scenesdk_common_webview_progress_bg=0x7f070251;
	public static final int scenesdk_webview_button_more_list_redpoint=0x7f070252;
	public static final int secondery_progress=0x7f070253;
	public static final int shape_edittext_cursor=0x7f070254;
	public static final int small_pink_circle=0x7f070255;
	public static final int surfing_8_blue=0x7f070256;
	public static final int test_custom_background=0x7f070257;
	public static final int test_level_drawable=0x7f070258;
	public static final int text_bottom_line=0x7f070259;
	public static final int tooltip_frame_dark=0x7f07025a;
	public static final int tooltip_frame_light=0x7f07025b;
	/**
	 * This field and the names below that share its prefix form 147 consecutive values, 0x7f07025c
	 * through 0x7f0702ee. The difference is 0x92 (146), plus one. Only one field follows the
	 * block, and it holds the largest value.
	 */
	public static final int tt_ad_backup_bg_top_right=0x7f07025c;
	public static final int tt_ad_backup_bk=0x7f07025d;
	public static final int tt_ad_backup_bk2=0x7f07025e;
	public static final int tt_ad_closed_background_300_250=0x7f07025f;
	public static final int tt_ad_closed_background_320_50=0x7f070260;
	public static final int tt_ad_closed_logo_red=0x7f070261;
	public static final int tt_ad_cover_btn_begin_bg=0x7f070262;
	public static final int tt_ad_cover_btn_draw_begin_bg=0x7f070263;
	public static final int tt_ad_download_progress_bar_horizontal=0x7f070264;
	public static final int tt_ad_landing_loading_three_left=0x7f070265;
	public static final int tt_ad_landing_loading_three_mid=0x7f070266;
	public static final int tt_ad_landing_loading_three_right=0x7f070267;
	public static final int tt_ad_loading_three_left=0x7f070268;
	public static final int tt_ad_loading_three_mid=0x7f070269;
	public static final int tt_ad_loading_three_right=0x7f07026a;
	public static final int tt_ad_logo=0x7f07026b;
	public static final int tt_ad_logo_background=0x7f07026c;
	public static final int tt_ad_logo_new=0x7f07026d;
	public static final int tt_ad_logo_reward_full=0x7f07026e;
	public static final int tt_ad_skip_btn_bg=0x7f07026f;
	public static final int tt_ad_skip_btn_bg2=0x7f070270;
	public static final int tt_app_open_top_bg=0x7f070271;
	public static final int tt_back_video=0x7f070272;
	public static final int tt_backup_btn_1=0x7f070273;
	public static final int tt_backup_btn_2=0x7f070274;
	public static final int tt_browser_download_selector=0x7f070275;
	public static final int tt_browser_progress_style=0x7f070276;
	public static final int tt_button_back=0x7f070277;
	public static final int tt_circle_solid_mian=0x7f070278;
	public static final int tt_close_move_detail=0x7f070279;
	public static final int tt_close_move_details_normal=0x7f07027a;
	public static final int tt_close_move_details_pressed=0x7f07027b;
	public static final int tt_comment_tv=0x7f07027c;
	public static final int tt_custom_dialog_bg=0x7f07027d;
	public static final int tt_detail_video_btn_bg=0x7f07027e;
	public static final int tt_dislike_bottom_seletor=0x7f07027f;
	public static final int tt_dislike_cancle_bg_selector=0x7f070280;
	public static final int tt_dislike_dialog_bg=0x7f070281;
	public static final int tt_dislike_icon=0x7f070282;
	public static final int tt_dislike_icon2=0x7f070283;
	public static final int tt_dislike_middle_seletor=0x7f070284;
	public static final int tt_dislike_top_bg=0x7f070285;
	public static final int tt_dislike_top_seletor=0x7f070286;
	public static final int tt_download_corner_bg=0x7f070287;
	public static final int tt_draw_back_bg=0x7f070288;
	public static final int tt_enlarge_video=0x7f070289;
	public static final int tt_forward_video=0x7f07028a;
	public static final int tt_full_reward_loading_progress_style=0x7f07028b;
	public static final int tt_install_bk=0x7f07028c;
	public static final int tt_install_btn_bk=0x7f07028d;
	public static final int tt_interact_circle=0x7f07028e;
	public static final int tt_interact_oval=0x7f07028f;
	public static final int tt_leftbackbutton_titlebar_photo_preview=0x7f070290;
	public static final int tt_leftbackicon_selector=0x7f070291;
	public static final int tt_leftbackicon_selector_for_dark=0x7f070292;
	public static final int tt_lefterbackicon_titlebar=0x7f070293;
	public static final int tt_lefterbackicon_titlebar_for_dark=0x7f070294;
	public static final int tt_lefterbackicon_titlebar_press=0x7f070295;
	public static final int tt_lefterbackicon_titlebar_press_for_dark=0x7f070296;
	/**
	 * Mute and unmute here are far apart, 0x7f070297 and 0x7f0702e1, because string order puts
	 * "mute" among the m's and "unmute" among the u's. Any pairing of the two must go by name,
	 * never by a fixed distance.
	 */
	public static final int tt_mute=0x7f070297;
	public static final int tt_mute_btn_bg=0x7f070298;
	public static final int tt_new_pause_video=0x7f070299;
	public static final int tt_new_pause_video_press=0x7f07029a;
	public static final int tt_new_play_video=0x7f07029b;
	public static final int tt_normalscreen_loading=0x7f07029c;
	public static final int tt_pangle_ad_banner_logo_bg=0x7f07029d;
	public static final int tt_pangle_ad_close_btn_bg=0x7f07029e;
	public static final int tt_pangle_ad_close_drawable=0x7f07029f;
	public static final int tt_pangle_ad_logo_bg=0x7f0702a0;
	public static final int tt_pangle_ad_mute_btn_bg=0x7f0702a1;
	public static final int tt_pangle_ad_ratingbar_style=0x7f0702a2;
	public static final int tt_pangle_banner_btn_bg=0x7f0702a3;
	public static final int tt_pangle_btn_bg=0x7f0702a4;
	public static final int tt_pangle_close_icon=0x7f0702a5;
	public static final int tt_pangle_logo_white=0x7f0702a6;
	public static final int tt_pangle_star_empty_bg=0x7f0702a7;
	public static final int tt_pangle_star_full_bg=0x7f0702a8;
	public static final int tt_play_movebar_textpage=0x7f0702a9;
	public static final int tt_playable_btn_bk=0x7f0702aa;
	public static final int tt_playable_progress_style=0x7f0702ab;
	public static final int tt_privacy_back_icon=0x7f0702ac;
	public static final int tt_privacy_bg=0x7f0702ad;
	public static final int tt_privacy_btn_bg=0x7f0702ae;
	public static final int tt_privacy_webview_bg=0x7f0702af;
	public static final int tt_refreshing_video_textpage=0x7f0702b0;
	public static final int tt_refreshing_video_textpage_normal=0x7f0702b1;
	public static final int tt_refreshing_video_textpage_pressed=0x7f0702b2;
	public static final int tt_reward_countdown_bg=0x7f0702b3;
	public static final int tt_reward_dislike_icon=0x7f0702b4;
	public static final int tt_reward_full_new_bar_bg=0x7f0702b5;
	public static final int tt_reward_full_new_bar_btn_bg=0x7f0702b6;
	public static final int tt_reward_full_video_backup_btn_bg=0x7f0702b7;
	public static final int tt_reward_video_download_btn_bg=0x7f0702b8;
	public static final int tt_seek_progress=0x7f0702b9;
	public static final int tt_seek_thumb=0x7f0702ba;
	public static final int tt_seek_thumb_fullscreen=0x7f0702bb;
	public static final int tt_seek_thumb_fullscreen_press=0x7f0702bc;
	public static final int tt_seek_thumb_fullscreen_selector=0x7f0702bd;
	public static final int tt_seek_thumb_normal=0x7f0702be;
	public static final int tt_seek_thumb_press=0x7f0702bf;
	public static final int tt_shadow_btn_back=0x7f0702c0;
	public static final int tt_shadow_btn_back_withoutnight=0x7f0702c1;
	public static final int tt_shadow_fullscreen_top=0x7f0702c2;
	public static final int tt_shadow_lefterback_titlebar=0x7f0702c3;
	public static final int tt_shadow_lefterback_titlebar_press=0x7f0702c4;
	public static final int tt_shadow_lefterback_titlebar_press_withoutnight=0x7f0702c5;
	public static final int tt_shadow_lefterback_titlebar_withoutnight=0x7f0702c6;
	public static final int tt_shrink_fullscreen=0x7f0702c7;
	public static final int tt_shrink_video=0x7f0702c8;
	public static final int tt_skip_text_bg=0x7f0702c9;
	public static final int tt_splash_hand=0x7f0702ca;
	public static final int tt_splash_hand2=0x7f0702cb;
	public static final int tt_splash_mute=0x7f0702cc;
	public static final int tt_splash_rock=0x7f0702cd;
	public static final int tt_splash_slide_right_bg=0x7f0702ce;
	public static final int tt_splash_slide_right_circle=0x7f0702cf;
	public static final int tt_splash_slide_up_arrow=0x7f0702d0;
	public static final int tt_splash_slide_up_bg=0x7f0702d1;
	public static final int tt_splash_slide_up_circle=0x7f0702d2;
	public static final int tt_splash_slide_up_finger=0x7f0702d3;
	public static final int tt_splash_twist=0x7f0702d4;
	public static final int tt_splash_unmute=0x7f0702d5;
	public static final int tt_star=0x7f0702d6;
	public static final int tt_star_thick=0x7f0702d7;
	public static final int tt_stop_movebar_textpage=0x7f0702d8;
	public static final int tt_suggestion_logo=0x7f0702d9;
	public static final int tt_titlebar_close=0x7f0702da;
	public static final int tt_titlebar_close_drawable=0x7f0702db;
	public static final int tt_titlebar_close_for_dark=0x7f0702dc;
	public static final int tt_titlebar_close_press=0x7f0702dd;
	public static final int tt_titlebar_close_press_for_dark=0x7f0702de;
	public static final int tt_titlebar_close_seletor=0x7f0702df;
	public static final int tt_titlebar_close_seletor_for_dark=0x7f0702e0;
	public static final int tt_unmute=0x7f0702e1;
	public static final int tt_up_slide=0x7f0702e2;
	public static final int tt_user=0x7f0702e3;
	public static final int tt_user_info=0x7f0702e4;
	public static final int tt_video_black_desc_gradient=0x7f0702e5;
	public static final int tt_video_close=0x7f0702e6;
	public static final int tt_video_close_drawable=0x7f0702e7;
	public static final int tt_video_loading_progress_bar=0x7f0702e8;
	public static final int tt_video_progress=0x7f0702e9;
	public static final int tt_video_progress_drawable=0x7f0702ea;
	public static final int tt_video_traffic_continue_play_bg=0x7f0702eb;
	public static final int tt_white_lefterbackicon_titlebar=0x7f0702ec;
	public static final int tt_white_lefterbackicon_titlebar_press=0x7f0702ed;
	public static final int tt_white_righterbackicon_titlebar=0x7f0702ee;
	/**
	 * Largest value, 0x7f0702ef. The values from 0x7f070011 to here span 735 numbers (0x2de plus
	 * one), 700 of which are held by fields. The other 35 fall in nine gaps of 10, 5, 2, 3, 2, 9,
	 * 2, 1 and 1, in table order, which sum to 35.
	 */
	public static final int unmute_to_mute=0x7f0702ef;

	// Assigned at class initialisation, so these are not compile-time constants.
	static {
		// Runs once, while the class is being initialised, and gives the three blank fields their
		// only values. In a normal first use, any other class reading one of them waits for this
		// to finish and then sees the value assigned here. In a circular initialisation that
		// reaches one of them before this block has run, the read would see the int default 0.
		// Placing the block after the constant fields does not matter, because those constants do
		// not depend on textual order.
		bg_gift_claim=0x7f070129;
		// This value skips 0x7f07012a because that slot belongs to the constant field declared
		// between the first two blank fields. So the three values set in this block are not
		// consecutive among themselves, but each matches its place in the declaration order.
		bg_gift_fnish=0x7f07012b;
		// One above the value assigned just before, matching the adjacent declarations of the two
		// fields. It also sits one below the constant 0x7f07012d that follows them.
		bg_gift_go=0x7f07012c;
	}

	/**
	 * Private, so no code outside this class can create an instance, and nothing inside creates
	 * one. Every member is static, so an instance would carry no state of its own.
	 */
	private R$drawable() {
	}
}
