/*
 * Maps string resource names to the integer ids that Android's Resources lookups take, one public
 * static final int per name. Each value is a compile-time constant, so javac copies the number
 * into every class that reads it instead of loading it from this class at run time. The fields are
 * listed in ASCII order of their names, and their values rise strictly in that same order, from
 * 0x7f100000 at the top to 0x7f1002db at the end. No field holds state or runs logic, and the
 * private constructor at the bottom keeps the class from being instantiated.
 */
package com.rm.game.support;

/**
 * Being final with only a private constructor, the class can be neither subclassed nor
 * instantiated, so it serves purely as a namespace for the ids. Each id follows Android's
 * 0xPPTTEEEE resource layout. The top byte 0x7f is the application package and the next byte 0x10
 * is the resource type byte, which every field here shares. The low 16 bits are the entry index
 * within that type.
 */
public final class R$string {
    /**
     * Entry index 0 of the string type, 2131755008 in decimal; log output and debugger views show
     * that decimal form rather than the hex. The id only works if the compiled resource table
     * holds an entry with exactly this number. If it does not, Resources.getString with this id
     * throws Resources.NotFoundException instead of returning text.
     */
    public static final int AES_Failed = 0x7f100000;
    public static final int AES_Md5_Exception = 0x7f100001;
    public static final int AF_Fail = 0x7f100002;
    public static final int AF_Init_Null = 0x7f100003;
    /**
     * Names starting with capitals sit above all lowercase names because ASCII letters A–Z
     * (0x41–0x5A) and the underscore (0x5F) sort before a–z (0x61–0x7A). Inside this run the
     * second character decides the order: AES_Md5_Exception is 0x7f100001 and comes before this
     * 0x7f100003 because 'E' sorts before 'F'.
     */
    public static final int AF_Success = 0x7f100004;
    /**
     * The next five ids run 0x7f100005 through 0x7f100009 with no gap. Because every value is
     * distinct, any subset of these fields can serve as case labels in one switch on an id without
     * javac rejecting duplicate labels.
     */
    public static final int AMaxAd_Banner_Null = 0x7f100005;
    public static final int AMaxAd_Interstitial_Null = 0x7f100006;
    public static final int AMaxAd_Please_Load = 0x7f100007;
    public static final int AMaxAd_Rewarded_Null = 0x7f100008;
    public static final int AMaxAd_Showing = 0x7f100009;
    public static final int Firebase_Login_Error = 0x7f10000a;
    public static final int Firebase_Module_Null = 0x7f10000b;
    /**
     * When one name is a prefix of another, the shorter name sorts first. GP_Billing_Status
     * (0x7f10000e) therefore precedes GP_Billing_Status_Failed (0x7f10000f), and GP_Status
     * precedes GP_Status_Failed further down.
     */
    public static final int GP_Billing_Failed = 0x7f10000c;
    public static final int GP_Billing_Module_Null = 0x7f10000d;
    public static final int GP_Billing_Status = 0x7f10000e;
    public static final int GP_Billing_Status_Failed = 0x7f10000f;
    public static final int GP_Check_Product_Status = 0x7f100010;
    public static final int GP_Consume_Order_Status = 0x7f100011;
    public static final int GP_Consume_Order_Success = 0x7f100012;
    /**
     * Comparison is by character code, not by word. GP_GET_Product_LIST_Failed lands after
     * GP_Consume_Order_Success because 'G' is greater than 'C', whatever case the rest of the name
     * uses.
     */
    public static final int GP_GET_Product_LIST_Failed = 0x7f100013;
    public static final int GP_Product_Amount = 0x7f100014;
    public static final int GP_Query_Inapp_Or_Sub = 0x7f100015;
    public static final int GP_Status = 0x7f100016;
    public static final int GP_Status_Failed = 0x7f100017;
    public static final int GP_Verification_Order_Failed = 0x7f100018;
    public static final int GP_Verification_Token_Failed = 0x7f100019;
    /**
     * An all-capital name follows the same rule as the mixed-case ones: its first letter 'H'
     * places it between the names starting with 'G' and those starting with 'I'.
     */
    public static final int HAS_NO_ADLOADER = 0x7f10001a;
    /**
     * ISAd_APlease_Load (0x7f10001b) sorts ahead of ISAd_Interstitial_Null (0x7f10001c) because,
     * after the shared ISAd_ prefix, 'A' is less than 'I'.
     */
    public static final int ISAd_APlease_Load = 0x7f10001b;
    public static final int ISAd_Interstitial_Null = 0x7f10001c;
    public static final int ISAd_Load_Error = 0x7f10001d;
    public static final int ISAd_Rewarded_Null = 0x7f10001e;
    /**
     * Invited (0x7f10001f) comes after every ISAd_ name because its second character 'n' (0x6E) is
     * greater than 'S' (0x53). Lowercase letters outrank capitals at the same position.
     */
    public static final int Invited = 0x7f10001f;
    public static final int NO_LOAD_SUCCESS = 0x7f100020;
    /**
     * For the same reason SM_DeviceId (0x7f100021) is placed before
     * SeaHorseSdk_Ad_Source_Unsupported (0x7f100023): 'M' sorts below 'e'.
     */
    public static final int SM_DeviceId = 0x7f100021;
    public static final int SM_Init_Null = 0x7f100022;
    public static final int SeaHorseSdk_Ad_Source_Unsupported = 0x7f100023;
    public static final int SeaHorseSdk_Ad_Unsupported_Type = 0x7f100024;
    public static final int SeaHorseSdk_Browser_value_Null = 0x7f100025;
    public static final int SeaHorseSdk_Context_Null = 0x7f100026;
    public static final int SeaHorseSdk_IAP_NULL = 0x7f100027;
    public static final int SeaHorseSdk_Init_Null = 0x7f100028;
    public static final int SeaHorseSdk_Please_Init = 0x7f100029;
    /**
     * Two fields in this table end in _Raw_String, one at 0x7f10002a and one at 0x7f10003b. They
     * are different ids naming different entries, so a caller has to pick the one whose prefix
     * matches the code it belongs to.
     */
    public static final int SeaHorseSdk_Raw_String = 0x7f10002a;
    public static final int Shu_DeviceId = 0x7f10002b;
    public static final int Shu_Report = 0x7f10002c;
    public static final int Shu_Start_Report = 0x7f10002d;
    public static final int Shu_Stop_Report = 0x7f10002e;
    /**
     * Within this prefix the order is still character by character. Ad_Already_Showing follows
     * Activity_Null because 'd' > 'c', and RewardInfo_Null follows RewardedAdShowCallback_Null?
     * No: RewardInfo_Null (0x7f10003c) comes first because 'I' is less than 'e'.
     */
    public static final int SurfingAdSdk_Activity_Null = 0x7f10002f;
    public static final int SurfingAdSdk_Ad_Already_Showing = 0x7f100030;
    public static final int SurfingAdSdk_AppId_Null = 0x7f100031;
    public static final int SurfingAdSdk_Cache_Does_Not_Exist = 0x7f100032;
    public static final int SurfingAdSdk_Click_Url_Null = 0x7f100033;
    public static final int SurfingAdSdk_Context_Null = 0x7f100034;
    public static final int SurfingAdSdk_Expiration = 0x7f100035;
    public static final int SurfingAdSdk_Init_Failed = 0x7f100036;
    public static final int SurfingAdSdk_Player_Abnormal = 0x7f100037;
    public static final int SurfingAdSdk_Player_Abnormal_Reason = 0x7f100038;
    public static final int SurfingAdSdk_Poster_Failed = 0x7f100039;
    public static final int SurfingAdSdk_PrdId_Null = 0x7f10003a;
    public static final int SurfingAdSdk_Raw_String = 0x7f10003b;
    public static final int SurfingAdSdk_RewardInfo_Null = 0x7f10003c;
    public static final int SurfingAdSdk_RewardedAdShowCallback_Null = 0x7f10003d;
    public static final int SurfingAdSdk_SurfingBiddingFailure_Null = 0x7f10003e;
    /**
     * The lowercase net_ names follow the capitalised ones in the same prefix because 'n' is
     * greater than 'S'. net_work_retry (0x7f100042) sorts before network_error_common_error_tips
     * (0x7f100043) because '_' (0x5F) is less than 'w'.
     */
    public static final int SurfingAdSdk_net_header_encryption = 0x7f10003f;
    public static final int SurfingAdSdk_net_header_no_encryption = 0x7f100040;
    public static final int SurfingAdSdk_net_work_error = 0x7f100041;
    public static final int SurfingAdSdk_net_work_retry = 0x7f100042;
    public static final int SurfingAdSdk_network_error_common_error_tips = 0x7f100043;
    public static final int SurfingAdSdk_network_error_parse_error_tips = 0x7f100044;
    public static final int SurfingAdSdk_network_error_server_error_tips = 0x7f100045;
    public static final int SurfingAdSdk_network_error_timeout_tips = 0x7f100046;
    /**
     * The first lowercase name takes 0x7f100047, directly after the last capitalised name at
     * 0x7f100046. The switch in letter case leaves no hole in the numbering.
     */
    public static final int abc_action_bar_home_description = 0x7f100047;
    public static final int abc_action_bar_up_description = 0x7f100048;
    public static final int abc_action_menu_overflow_description = 0x7f100049;
    public static final int abc_action_mode_done = 0x7f10004a;
    public static final int abc_activity_chooser_view_see_all = 0x7f10004b;
    public static final int abc_activitychooserview_choose_application = 0x7f10004c;
    public static final int abc_capital_off = 0x7f10004d;
    public static final int abc_capital_on = 0x7f10004e;
    public static final int abc_menu_alt_shortcut_label = 0x7f10004f;
    public static final int abc_menu_ctrl_shortcut_label = 0x7f100050;
    public static final int abc_menu_delete_shortcut_label = 0x7f100051;
    public static final int abc_menu_enter_shortcut_label = 0x7f100052;
    public static final int abc_menu_function_shortcut_label = 0x7f100053;
    public static final int abc_menu_meta_shortcut_label = 0x7f100054;
    public static final int abc_menu_shift_shortcut_label = 0x7f100055;
    public static final int abc_menu_space_shortcut_label = 0x7f100056;
    public static final int abc_menu_sym_shortcut_label = 0x7f100057;
    public static final int abc_prepend_shortcut_label = 0x7f100058;
    public static final int abc_search_hint = 0x7f100059;
    public static final int abc_searchview_description_clear = 0x7f10005a;
    public static final int abc_searchview_description_query = 0x7f10005b;
    public static final int abc_searchview_description_search = 0x7f10005c;
    public static final int abc_searchview_description_submit = 0x7f10005d;
    public static final int abc_searchview_description_voice = 0x7f10005e;
    public static final int abc_shareactionprovider_share_with = 0x7f10005f;
    public static final int abc_shareactionprovider_share_with_application = 0x7f100060;
    public static final int abc_toolbar_collapse_description = 0x7f100061;
    /**
     * Callers must spell a name exactly as it appears in this file. Java resolves a field by its
     * precise identifier, and no alias or alternative spelling is declared anywhere in the class.
     */
    public static final int account_type = 0x7f100062;
    public static final int activity = 0x7f100063;
    public static final int activity_rules = 0x7f100064;
    public static final int ad = 0x7f100065;
    public static final int ad_limit_tips = 0x7f100066;
    /**
     * The value jumps from 0x7f100067 here to 0x7f100069 on the next field. No field in this class
     * holds 0x7f100068, so an id read from a log with that value cannot be looked up by name here.
     */
    public static final int adequate_stock_confirmed = 0x7f100067;
    public static final int androidx_startup = 0x7f100069;
    public static final int announcement = 0x7f10006a;
    /**
     * A long run of names sharing one prefix starts here and climbs from 0x7f10006b to 0x7f10009b.
     * Within it, myoffer_ names precede plugin_ and reward_ names because 'm' < 'p' < 'r'.
     */
    public static final int anythink_basead_ad_text = 0x7f10006b;
    public static final int anythink_basead_click_empty = 0x7f10006c;
    public static final int anythink_basead_click_fail = 0x7f10006d;
    public static final int anythink_cm_feedback_btn_text = 0x7f10006e;
    public static final int anythink_cm_feedback_dialog_close_close = 0x7f10006f;
    public static final int anythink_cm_feedback_dialog_close_submit = 0x7f100070;
    public static final int anythink_cm_feedback_dialog_content_balck_screen = 0x7f100071;
    public static final int anythink_cm_feedback_dialog_content_cnr = 0x7f100072;
    public static final int anythink_cm_feedback_dialog_content_other = 0x7f100073;
    public static final int anythink_cm_feedback_dialog_content_stuck = 0x7f100074;
    public static final int anythink_cm_feedback_dialog_title = 0x7f100075;
    public static final int anythink_myoffer_cta_install_now = 0x7f100076;
    public static final int anythink_myoffer_cta_learn_more = 0x7f100077;
    public static final int anythink_myoffer_feedback_abnormal = 0x7f100078;
    public static final int anythink_myoffer_feedback_black_white_screen = 0x7f100079;
    public static final int anythink_myoffer_feedback_can_not_close = 0x7f10007a;
    public static final int anythink_myoffer_feedback_fraud_ads = 0x7f10007b;
    public static final int anythink_myoffer_feedback_hint = 0x7f10007c;
    public static final int anythink_myoffer_feedback_induce_click = 0x7f10007d;
    public static final int anythink_myoffer_feedback_not_interesting = 0x7f10007e;
    public static final int anythink_myoffer_feedback_plagiarism = 0x7f10007f;
    public static final int anythink_myoffer_feedback_report = 0x7f100080;
    public static final int anythink_myoffer_feedback_submit = 0x7f100081;
    public static final int anythink_myoffer_feedback_suggestion = 0x7f100082;
    public static final int anythink_myoffer_feedback_text = 0x7f100083;
    public static final int anythink_myoffer_feedback_video_freeze = 0x7f100084;
    public static final int anythink_myoffer_feedback_violation_of_laws = 0x7f100085;
    public static final int anythink_myoffer_feedback_vulgar_porn = 0x7f100086;
    public static final int anythink_myoffer_panel_permission = 0x7f100087;
    public static final int anythink_myoffer_panel_privacy = 0x7f100088;
    public static final int anythink_myoffer_panel_version = 0x7f100089;
    public static final int anythink_myoffer_reward_exit_confirm_continue = 0x7f10008a;
    public static final int anythink_myoffer_reward_exit_confirm_give_up = 0x7f10008b;
    public static final int anythink_myoffer_reward_exit_confirm_msg = 0x7f10008c;
    public static final int anythink_myoffer_shake_desc = 0x7f10008d;
    public static final int anythink_myoffer_shake_title = 0x7f10008e;
    public static final int anythink_myoffer_splash_skip_text = 0x7f10008f;
    public static final int anythink_plugin_splash_skip_text = 0x7f100090;
    public static final int anythink_reward_appdesc = 0x7f100091;
    public static final int anythink_reward_apptitle = 0x7f100092;
    public static final int anythink_reward_clickable_cta_btntext = 0x7f100093;
    public static final int anythink_reward_endcard_ad = 0x7f100094;
    public static final int anythink_reward_endcard_vast_notice = 0x7f100095;
    public static final int anythink_reward_install = 0x7f100096;
    public static final int anythink_reward_video_view_reward_time_complete = 0x7f100097;
    public static final int anythink_reward_video_view_reward_time_left = 0x7f100098;
    /**
     * The three ids ending in can_skip, can_skip_not and can_skip_s show the prefix rule again.
     * The bare name sorts first, and _not sorts before _s because 'n' is less than 's'.
     */
    public static final int anythink_splash_count_time_can_skip = 0x7f100099;
    public static final int anythink_splash_count_time_can_skip_not = 0x7f10009a;
    public static final int anythink_splash_count_time_can_skip_s = 0x7f10009b;
    /**
     * The numbering skips 0x7f10009c and 0x7f10009d between the previous field and this one.
     * Nothing here refers to those two values, so they cannot be used through this class.
     */
    public static final int app_name = 0x7f10009e;
    public static final int appbar_scrolling_view_behavior = 0x7f10009f;
    public static final int applovin_list_item_image_description = 0x7f1000a0;
    /**
     * A wider gap sits just above this field: 0x7f1000a1 through 0x7f1000a8, eight values in all,
     * have no field in this class.
     */
    public static final int bind_limit_tips = 0x7f1000a9;
    public static final int bonus_pool_tips = 0x7f1000aa;
    public static final int bonus_withdraw_fial = 0x7f1000ab;
    public static final int bonus_withdraw_success = 0x7f1000ac;
    public static final int bottom_sheet_behavior = 0x7f1000ad;
    /**
     * The camelCase tails appName, iconUrl and imageUrl keep their capitals inside the identifier.
     * The order is set by 'a' < 'i', and then by 'c' < 'm' in the second letter.
     */
    public static final int campaign_appName = 0x7f1000af;
    public static final int campaign_iconUrl = 0x7f1000b0;
    public static final int campaign_imageUrl = 0x7f1000b1;
    /**
     * cancel (0x7f1000b2) lies between campaign_imageUrl and cant_change_after_select: "cam" sorts
     * before "can", and "canc" sorts before "cant".
     */
    public static final int cancel = 0x7f1000b2;
    public static final int cant_change_after_select = 0x7f1000b3;
    public static final int character_counter_content_description = 0x7f1000b5;
    public static final int character_counter_overflowed_content_description = 0x7f1000b6;
    public static final int character_counter_pattern = 0x7f1000b7;
    public static final int check_in = 0x7f1000b8;
    public static final int chip_text = 0x7f1000b9;
    public static final int claim = 0x7f1000ba;
    public static final int clear_text_end_icon_content_description = 0x7f1000bb;
    public static final int coin_not_enough = 0x7f1000bc;
    /**
     * Thirteen consecutive names share this prefix and take 0x7f1000bd through 0x7f1000c9 without
     * a gap. Each one resolves only through this table, like any other entry.
     */
    public static final int common_google_play_services_enable_button = 0x7f1000bd;
    public static final int common_google_play_services_enable_text = 0x7f1000be;
    public static final int common_google_play_services_enable_title = 0x7f1000bf;
    public static final int common_google_play_services_install_button = 0x7f1000c0;
    public static final int common_google_play_services_install_text = 0x7f1000c1;
    public static final int common_google_play_services_install_title = 0x7f1000c2;
    public static final int common_google_play_services_notification_channel_name = 0x7f1000c3;
    public static final int common_google_play_services_notification_ticker = 0x7f1000c4;
    public static final int common_google_play_services_unknown_issue = 0x7f1000c5;
    public static final int common_google_play_services_unsupported_text = 0x7f1000c6;
    public static final int common_google_play_services_update_button = 0x7f1000c7;
    public static final int common_google_play_services_update_text = 0x7f1000c8;
    public static final int common_google_play_services_update_title = 0x7f1000c9;
    public static final int common_google_play_services_updating_text = 0x7f1000ca;
    public static final int common_google_play_services_wear_update_text = 0x7f1000cb;
    public static final int common_open_on_phone = 0x7f1000cc;
    public static final int common_signin_button_text = 0x7f1000cd;
    public static final int common_signin_button_text_long = 0x7f1000ce;
    public static final int complete_receiving_information = 0x7f1000cf;
    public static final int complete_tasks_to_expedite_delivery = 0x7f1000d0;
    /**
     * completed (0x7f1000d1) follows complete_tasks_to_expedite_delivery (0x7f1000d0) because the
     * '_' after "complete" sorts below 'd'. Keep that in mind when searching the list by eye.
     */
    public static final int completed = 0x7f1000d1;
    public static final int confirm_information = 0x7f1000d2;
    public static final int confirm_to_select = 0x7f1000d3;
    public static final int confirming_delivery_route = 0x7f1000d4;
    public static final int confirming_stock = 0x7f1000d5;
    public static final int congratulation = 0x7f1000d6;
    public static final int content_authority = 0x7f1000d7;
    public static final int copy_toast_msg = 0x7f1000d8;
    /**
     * Every cs_answer_ name sorts before every cs_question_ name because 'a' is less than 'q'. The
     * numbered suffixes are single digits, so 1 through 6 stay in numeric order; a suffix such as
     * _10 would sort between _1 and _2.
     */
    public static final int cs_answer_1 = 0x7f1000d9;
    public static final int cs_answer_2 = 0x7f1000da;
    public static final int cs_answer_3 = 0x7f1000db;
    public static final int cs_answer_4 = 0x7f1000dc;
    public static final int cs_answer_5 = 0x7f1000dd;
    public static final int cs_question_1 = 0x7f1000de;
    public static final int cs_question_2 = 0x7f1000df;
    public static final int cs_question_3 = 0x7f1000e0;
    public static final int cs_question_4 = 0x7f1000e1;
    public static final int cs_question_5 = 0x7f1000e2;
    public static final int cs_question_6 = 0x7f1000e3;
    public static final int currency_mall = 0x7f1000e4;
    /**
     * A single value, 0x7f1000e5, is absent between currency_mall and this field. Another single
     * value, 0x7f1000e7, is absent right after it, before daily at 0x7f1000e8.
     */
    public static final int customer_service = 0x7f1000e6;
    public static final int daily = 0x7f1000e8;
    public static final int daily_task = 0x7f1000e9;
    public static final int date = 0x7f1000ea;
    public static final int date_format_month_day = 0x7f1000eb;
    public static final int date_format_year_month_day = 0x7f1000ec;
    /**
     * Ids 0x7f1000eb through 0x7f1000ee are not contiguous here: 0x7f1000ed is absent just before
     * this field, which sits at 0x7f1000ee.
     */
    public static final int defaults = 0x7f1000ee;
    public static final int delivery_been_accelerated = 0x7f1000ef;
    public static final int delivery_goods_picke_up = 0x7f1000f0;
    public static final int delivery_logistics_confirmed = 0x7f1000f1;
    public static final int delivery_route_confirmed = 0x7f1000f2;
    public static final int diamond = 0x7f1000f3;
    public static final int distance_starts = 0x7f1000f4;
    /**
     * These names use camelCase after a two-letter lowercase start. Their grouping falls out of
     * 'A' < 'E' < 'S' in the fourth character. Inside the group, getLogicClick precedes
     * getLongClick because 'g' is less than 'n'.
     */
    public static final int dyAction_getClick = 0x7f1000f5;
    public static final int dyAction_getLogicClick = 0x7f1000f6;
    public static final int dyAction_getLongClick = 0x7f1000f7;
    public static final int dyAction_getMove = 0x7f1000f8;
    public static final int dyAction_getWobble = 0x7f1000f9;
    public static final int dyEffect_getCountDown = 0x7f1000fa;
    public static final int dyEffect_getVisible = 0x7f1000fb;
    public static final int dyEffect_getVisibleParam = 0x7f1000fc;
    public static final int dyEffect_getWobble = 0x7f1000fd;
    public static final int dyStrategy_feedback = 0x7f1000fe;
    public static final int dyStrategy_getActivity = 0x7f1000ff;
    public static final int dyStrategy_getClose = 0x7f100100;
    public static final int dyStrategy_getDeeplink = 0x7f100101;
    public static final int dyStrategy_getDownload = 0x7f100102;
    public static final int dyStrategy_notice = 0x7f100103;
    public static final int dyStrategy_permissionInfo = 0x7f100104;
    public static final int dyStrategy_privateAddress = 0x7f100105;
    public static final int earn_more = 0x7f100106;
    public static final int email_fail = 0x7f100107;
    public static final int email_limit_toast = 0x7f100108;
    public static final int email_tips = 0x7f100109;
    public static final int email_withdraw_tips_1 = 0x7f10010a;
    public static final int email_withdraw_tips_2 = 0x7f10010b;
    public static final int email_withdraw_tips_3 = 0x7f10010c;
    /**
     * Besides being read through Resources, the int itself can be passed wherever Android accepts
     * a string resource id, for example TextView.setText(int). The lookup then happens in the
     * view, and a bad id surfaces there as Resources.NotFoundException.
     */
    public static final int empty = 0x7f10010d;
    public static final int enter_exchange_code = 0x7f10010e;
    public static final int error_icon_content_description = 0x7f10010f;
    public static final int exposed_dropdown_menu_content_description = 0x7f100110;
    public static final int fab_transformation_scrim_behavior = 0x7f100111;
    public static final int fab_transformation_sheet_behavior = 0x7f100112;
    public static final int failed = 0x7f100113;
    /**
     * failed (0x7f100113) precedes failed_to_get_more, failed_to_load and failed_to_refresh
     * because a name that is a prefix of another always sorts first. Among the three longer names,
     * 'g' < 'l' < 'r' sets the rest of the order.
     */
    public static final int failed_to_get_more = 0x7f100114;
    public static final int failed_to_load = 0x7f100115;
    public static final int failed_to_refresh = 0x7f100116;
    public static final int fallback_menu_item_copy_link = 0x7f100117;
    public static final int fallback_menu_item_open_in_browser = 0x7f100118;
    public static final int fallback_menu_item_share_link = 0x7f100119;
    public static final int fill_address_for_customer_service = 0x7f10011a;
    public static final int fill_name_phone_address = 0x7f10011b;
    public static final int filling_out_receiving_imformation = 0x7f10011c;
    public static final int finding_delivery_logistics = 0x7f10011d;
    public static final int fiverocks_app_id = 0x7f10011e;
    public static final int fiverocks_app_key = 0x7f10011f;
    public static final int free_to_play = 0x7f100120;
    public static final int friends_ads_yesterday = 0x7f100121;
    public static final int friends_prize = 0x7f100122;
    /**
     * Two single-value gaps surround this field: 0x7f100123 is absent before it, and 0x7f100125 is
     * absent between it and get at 0x7f100126.
     */
    public static final int games = 0x7f100124;
    public static final int get = 0x7f100126;
    public static final int getting_more = 0x7f100127;
    public static final int gifts_being_delivered = 0x7f100128;
    public static final int gifts_rule_1 = 0x7f100129;
    public static final int gifts_rule_2 = 0x7f10012a;
    public static final int gifts_rule_3 = 0x7f10012b;
    public static final int gifts_rule_4 = 0x7f10012c;
    public static final int go = 0x7f10012d;
    public static final int goal = 0x7f10012e;
    /**
     * The numbering jumps from 0x7f10012e to 0x7f100133 here, so 0x7f10012f through 0x7f100132
     * have no field in this class.
     */
    public static final int help_and_feedback = 0x7f100133;
    public static final int hide_bottom_view_on_scroll_behavior = 0x7f100134;
    public static final int home_guide_bigreward_float = 0x7f100135;
    public static final int home_guide_bigreward_more_money = 0x7f100136;
    public static final int home_guide_bigreward_more_way = 0x7f100137;
    public static final int home_guide_bigreward_task = 0x7f100138;
    public static final int home_guide_bigreward_withdraw = 0x7f100139;
    public static final int home_guide_tips_1 = 0x7f10013a;
    public static final int home_guide_tips_2 = 0x7f10013b;
    public static final int home_guide_tips_3 = 0x7f10013c;
    public static final int home_guide_tips_4 = 0x7f10013d;
    public static final int home_guide_tips_5 = 0x7f10013e;
    public static final int home_guide_tips_6 = 0x7f10013f;
    public static final int home_title_text = 0x7f100140;
    public static final int ia_str_video_error = 0x7f100141;
    public static final int ia_video_before_skip_format = 0x7f100142;
    public static final int ia_video_install_now_text = 0x7f100143;
    public static final int ia_video_skip_text = 0x7f100144;
    public static final int icon_content_description = 0x7f100145;
    /**
     * in_progress (0x7f100146) sorts before internet_error (0x7f100148) because '_' sorts below
     * 't'. The value 0x7f100147 between them has no field.
     */
    public static final int in_progress = 0x7f100146;
    public static final int internet_error = 0x7f100148;
    public static final int invite_friends = 0x7f100149;
    public static final int invite_friends_to_get = 0x7f10014a;
    public static final int invite_text = 0x7f10014b;
    public static final int invite_withdraw_fail = 0x7f10014c;
    /**
     * The values 0x7f10014d and 0x7f100150 are skipped on either side of this field and
     * just_before, so the three fields here are not consecutive ids.
     */
    public static final int item_view_role_description = 0x7f10014e;
    public static final int just_before = 0x7f10014f;
    public static final int loading = 0x7f100151;
    public static final int lucky_wheel = 0x7f100152;
    /**
     * mSplashData_ names come before material_slider_ names because the capital 'S' (0x53) sorts
     * below 'a' (0x61). The value also leaps here from 0x7f100152 to 0x7f100162, leaving fifteen
     * ids with no field.
     */
    public static final int mSplashData_setAdClickText = 0x7f100162;
    public static final int mSplashData_setAppInfo = 0x7f100163;
    public static final int mSplashData_setCountDownText = 0x7f100164;
    public static final int mSplashData_setLogoImage = 0x7f100165;
    public static final int mSplashData_setLogoText = 0x7f100166;
    public static final int mSplashData_setNoticeImage = 0x7f100167;
    /**
     * Another jump sits above this field, from 0x7f100167 to 0x7f100173. After the two
     * material_slider_ ids a further gap follows, from 0x7f100174 to 0x7f10017c.
     */
    public static final int material_slider_range_end = 0x7f100173;
    public static final int material_slider_range_start = 0x7f100174;
    public static final int mbridge_cm_feedback_btn_text = 0x7f10017c;
    public static final int mbridge_cm_feedback_dialog_close_close = 0x7f10017d;
    public static final int mbridge_cm_feedback_dialog_close_submit = 0x7f10017e;
    public static final int mbridge_cm_feedback_dialog_content_balck_screen = 0x7f10017f;
    public static final int mbridge_cm_feedback_dialog_content_cnr = 0x7f100180;
    public static final int mbridge_cm_feedback_dialog_content_other = 0x7f100181;
    public static final int mbridge_cm_feedback_dialog_content_stuck = 0x7f100182;
    public static final int mbridge_cm_feedback_dialog_title = 0x7f100183;
    public static final int mbridge_dynamic_view_install_text = 0x7f100184;
    public static final int mbridge_dynamic_view_open_text = 0x7f100185;
    public static final int mbridge_dynamic_view_view_text = 0x7f100186;
    public static final int mbridge_reward_appdesc = 0x7f100187;
    public static final int mbridge_reward_apptitle = 0x7f100188;
    public static final int mbridge_reward_clickable_cta_btntext = 0x7f100189;
    public static final int mbridge_reward_endcard_ad = 0x7f10018a;
    public static final int mbridge_reward_endcard_vast_notice = 0x7f10018b;
    public static final int mbridge_reward_install = 0x7f10018c;
    public static final int mbridge_reward_video_view_reward_time_complete = 0x7f10018d;
    public static final int mbridge_reward_video_view_reward_time_left = 0x7f10018e;
    public static final int mbridge_splash_count_time_can_skip = 0x7f10018f;
    public static final int mbridge_splash_count_time_can_skip_not = 0x7f100190;
    public static final int mbridge_splash_count_time_can_skip_s = 0x7f100191;
    /**
     * money (0x7f100192) is followed by the money_rain_ names and then by monthly (0x7f100197).
     * "money" sorts below "month" because 'e' < 't' in the fifth character.
     */
    public static final int money = 0x7f100192;
    public static final int money_rain_no_start = 0x7f100193;
    public static final int money_rain_settle = 0x7f100194;
    public static final int money_rain_start = 0x7f100195;
    public static final int money_rain_withdraw = 0x7f100196;
    public static final int monthly = 0x7f100197;
    public static final int more_steps = 0x7f100198;
    public static final int mtrl_badge_numberless_content_description = 0x7f100199;
    public static final int mtrl_chip_close_icon_content_description = 0x7f10019a;
    public static final int mtrl_exceed_max_badge_number_content_description = 0x7f10019b;
    public static final int mtrl_exceed_max_badge_number_suffix = 0x7f10019c;
    /**
     * The mtrl_picker_ names run contiguously from 0x7f10019d to 0x7f1001bb. Within them, a11y_
     * sorts before announce_ because the digit '1' is less than 'n'.
     */
    public static final int mtrl_picker_a11y_next_month = 0x7f10019d;
    public static final int mtrl_picker_a11y_prev_month = 0x7f10019e;
    public static final int mtrl_picker_announce_current_selection = 0x7f10019f;
    public static final int mtrl_picker_cancel = 0x7f1001a0;
    public static final int mtrl_picker_confirm = 0x7f1001a1;
    public static final int mtrl_picker_date_header_selected = 0x7f1001a2;
    public static final int mtrl_picker_date_header_title = 0x7f1001a3;
    public static final int mtrl_picker_date_header_unselected = 0x7f1001a4;
    public static final int mtrl_picker_day_of_week_column_header = 0x7f1001a5;
    public static final int mtrl_picker_invalid_format = 0x7f1001a6;
    public static final int mtrl_picker_invalid_format_example = 0x7f1001a7;
    public static final int mtrl_picker_invalid_format_use = 0x7f1001a8;
    public static final int mtrl_picker_invalid_range = 0x7f1001a9;
    public static final int mtrl_picker_navigate_to_year_description = 0x7f1001aa;
    public static final int mtrl_picker_out_of_range = 0x7f1001ab;
    public static final int mtrl_picker_range_header_only_end_selected = 0x7f1001ac;
    public static final int mtrl_picker_range_header_only_start_selected = 0x7f1001ad;
    public static final int mtrl_picker_range_header_selected = 0x7f1001ae;
    public static final int mtrl_picker_range_header_title = 0x7f1001af;
    public static final int mtrl_picker_range_header_unselected = 0x7f1001b0;
    public static final int mtrl_picker_save = 0x7f1001b1;
    public static final int mtrl_picker_text_input_date_hint = 0x7f1001b2;
    public static final int mtrl_picker_text_input_date_range_end_hint = 0x7f1001b3;
    public static final int mtrl_picker_text_input_date_range_start_hint = 0x7f1001b4;
    public static final int mtrl_picker_text_input_day_abbr = 0x7f1001b5;
    public static final int mtrl_picker_text_input_month_abbr = 0x7f1001b6;
    public static final int mtrl_picker_text_input_year_abbr = 0x7f1001b7;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x7f1001b8;
    public static final int mtrl_picker_toggle_to_day_selection = 0x7f1001b9;
    public static final int mtrl_picker_toggle_to_text_input_mode = 0x7f1001ba;
    public static final int mtrl_picker_toggle_to_year_selection = 0x7f1001bb;
    /**
     * The ids 0x7f1001bc and 0x7f1001bd come right before this field and have no field of their
     * own. They fall between the last mtrl_picker_ entry and net_error.
     */
    public static final int net_error = 0x7f1001be;
    public static final int newcomer_reward = 0x7f1001bf;
    public static final int no = 0x7f1001c0;
    public static final int no_more_reminder = 0x7f1001c1;
    public static final int no_need_to_watch_ads = 0x7f1001c2;
    /**
     * no_thank_you (0x7f1001c3) and no_thanks (0x7f1001c4) are separate ids with separate resource
     * entries. Using one in place of the other still compiles but shows the other entry's text.
     */
    public static final int no_thank_you = 0x7f1001c3;
    public static final int no_thanks = 0x7f1001c4;
    /**
     * num_of_friends (0x7f1001c5) and number_of_friends (0x7f1001c7) are likewise distinct ids.
     * num_ sorts ahead of number_ because '_' is less than 'b'.
     */
    public static final int num_of_friends = 0x7f1001c5;
    public static final int number_of_ads = 0x7f1001c6;
    public static final int number_of_friends = 0x7f1001c7;
    public static final int offer_wall_tips = 0x7f1001c8;
    public static final int offline_notification_text = 0x7f1001c9;
    public static final int offline_notification_title = 0x7f1001ca;
    public static final int offline_opt_in_confirm = 0x7f1001cb;
    public static final int offline_opt_in_confirmation = 0x7f1001cc;
    public static final int offline_opt_in_decline = 0x7f1001cd;
    public static final int offline_opt_in_message = 0x7f1001ce;
    public static final int offline_opt_in_title = 0x7f1001cf;
    public static final int ok = 0x7f1001d0;
    public static final int okspin_app_running = 0x7f1001d1;
    public static final int packing_gifts = 0x7f1001d2;
    public static final int password_toggle_content_description = 0x7f1001d3;
    public static final int path_password_eye = 0x7f1001d4;
    public static final int path_password_eye_mask_strike_through = 0x7f1001d5;
    public static final int path_password_eye_mask_visible = 0x7f1001d6;
    public static final int path_password_strike_through = 0x7f1001d7;
    public static final int permission_tips = 0x7f1001d8;
    public static final int permission_title = 0x7f1001d9;
    public static final int piggy_bank = 0x7f1001da;
    public static final int play_games = 0x7f1001db;
    public static final int play_the_game_to_get_diamonds = 0x7f1001dc;
    public static final int please_wait = 0x7f1001dd;
    public static final int points_mall = 0x7f1001de;
    public static final int points_rule_1 = 0x7f1001df;
    /**
     * One value, 0x7f1001e0, is absent between points_rule_1 and privacy_policy. A second one,
     * 0x7f1001e7, is absent after progress_unlocked, before pull_down_to_load.
     */
    public static final int privacy_policy = 0x7f1001e1;
    public static final int product_has_been_sent = 0x7f1001e2;
    public static final int progress_completed = 0x7f1001e3;
    public static final int progress_of_gift_delivery = 0x7f1001e4;
    public static final int progress_to_be_claimed = 0x7f1001e5;
    public static final int progress_unlocked = 0x7f1001e6;
    public static final int pull_down_to_load = 0x7f1001e8;
    public static final int pull_down_to_refresh = 0x7f1001e9;
    public static final int pull_up_to_get_more = 0x7f1001ea;
    public static final int receiver_address = 0x7f1001eb;
    public static final int receiver_name = 0x7f1001ec;
    public static final int receiver_phone_number = 0x7f1001ed;
    public static final int receiving_address = 0x7f1001ee;
    public static final int receiving_information = 0x7f1001ef;
    public static final int receiving_information_confirmed = 0x7f1001f0;
    public static final int record = 0x7f1001f1;
    public static final int redemption_code = 0x7f1001f2;
    public static final int redemption_error = 0x7f1001f3;
    public static final int redemption_success = 0x7f1001f4;
    public static final int refresh = 0x7f1001f5;
    public static final int release_to_get_more = 0x7f1001f6;
    public static final int release_to_load = 0x7f1001f7;
    public static final int release_to_refresh = 0x7f1001f8;
    public static final int remaining = 0x7f1001f9;
    public static final int retry = 0x7f1001fa;
    /**
     * The numbering skips 0x7f1001fb and 0x7f1001fc, so this field at 0x7f1001fd directly follows
     * retry at 0x7f1001fa.
     */
    public static final int reward_invite_num = 0x7f1001fd;
    public static final int reward_is_being_settled = 0x7f1001fe;
    public static final int rookie_gift = 0x7f1001ff;
    /**
     * The names s1 to s7 take seven consecutive ids, 0x7f100200 through 0x7f100206. Their
     * single-digit suffixes keep numeric and ASCII order the same.
     */
    public static final int s1 = 0x7f100200;
    public static final int s2 = 0x7f100201;
    public static final int s3 = 0x7f100202;
    public static final int s4 = 0x7f100203;
    public static final int s5 = 0x7f100204;
    public static final int s6 = 0x7f100205;
    public static final int s7 = 0x7f100206;
    public static final int sceneAdSdk_net_work_error = 0x7f100207;
    public static final int sceneAdSdk_net_work_retry = 0x7f100208;
    public static final int sceneAdSdk_network_error_common_error_tips = 0x7f100209;
    public static final int sceneAdSdk_network_error_parse_error_tips = 0x7f10020a;
    public static final int sceneAdSdk_network_error_server_error_tips = 0x7f10020b;
    public static final int sceneAdSdk_network_error_timeout_tips = 0x7f10020c;
    /**
     * The names in this group differ from those just above only in letter case. Java identifiers
     * are case-sensitive, so each spelling names its own distinct id.
     */
    public static final int sceneadsdk_common_network_error_text = 0x7f10020d;
    public static final int sceneadsdk_common_network_error_tip = 0x7f10020e;
    public static final int sceneadsdk_common_network_refresh = 0x7f10020f;
    public static final int search_hint = 0x7f100210;
    public static final int search_menu_title = 0x7f100211;
    public static final int select_gift_you_like = 0x7f100212;
    public static final int select_it = 0x7f100213;
    /**
     * setting (0x7f100214) and settings (0x7f100215) are two fields with two ids. The shorter name
     * sorts first because it is a prefix of the longer one.
     */
    public static final int setting = 0x7f100214;
    public static final int settings = 0x7f100215;
    public static final int sign_in = 0x7f100216;
    public static final int sign_out = 0x7f100217;
    public static final int sign_up = 0x7f100218;
    public static final int source = 0x7f100219;
    public static final int spin = 0x7f10021a;
    public static final int srl_component_falsify = 0x7f10021b;
    public static final int srl_content_empty = 0x7f10021c;
    public static final int srl_footer_failed = 0x7f10021d;
    public static final int srl_footer_finish = 0x7f10021e;
    public static final int srl_footer_loading = 0x7f10021f;
    public static final int srl_footer_nothing = 0x7f100220;
    public static final int srl_footer_pulling = 0x7f100221;
    public static final int srl_footer_refreshing = 0x7f100222;
    public static final int srl_footer_release = 0x7f100223;
    public static final int srl_header_failed = 0x7f100224;
    public static final int srl_header_finish = 0x7f100225;
    public static final int srl_header_loading = 0x7f100226;
    public static final int srl_header_pulling = 0x7f100227;
    public static final int srl_header_refreshing = 0x7f100228;
    public static final int srl_header_release = 0x7f100229;
    public static final int srl_header_secondary = 0x7f10022a;
    public static final int srl_header_update = 0x7f10022b;
    /**
     * star_4_8 (0x7f10022c) sorts ahead of start (0x7f10022d) because the '_' in the fifth
     * position is lower than 't'.
     */
    public static final int star_4_8 = 0x7f10022c;
    public static final int start = 0x7f10022d;
    public static final int status = 0x7f10022e;
    public static final int status_bar_notification_info_overflow = 0x7f10022f;
    public static final int success = 0x7f100230;
    /**
     * The value 0x7f100231 between success and this field has no field in the class.
     */
    public static final int tap_to_open = 0x7f100232;
    public static final int tips = 0x7f100233;
    public static final int to_finish = 0x7f100234;
    public static final int to_go = 0x7f100235;
    public static final int toast_amount_limit = 0x7f100236;
    public static final int toast_task_limit = 0x7f100237;
    public static final int toast_times_limit = 0x7f100238;
    public static final int today = 0x7f100239;
    public static final int today_progress = 0x7f10023a;
    public static final int total_prize_pool = 0x7f10023b;
    public static final int total_withdrawals = 0x7f10023c;
    /**
     * tt_00_00 is the first of the tt_ names because the digit '0' (0x30) sorts below every
     * letter. The run of tt_ names that follows reaches up to 0x7f1002c2.
     */
    public static final int tt_00_00 = 0x7f10023d;
    public static final int tt_ad = 0x7f10023e;
    public static final int tt_ad_clicked_text = 0x7f10023f;
    public static final int tt_ad_close_text = 0x7f100240;
    public static final int tt_ad_data_error = 0x7f100241;
    public static final int tt_ad_is_closed = 0x7f100242;
    public static final int tt_ad_logo_txt = 0x7f100243;
    public static final int tt_ad_showed_text = 0x7f100244;
    /**
     * tt_adslot_empty (0x7f100245) sorts after every tt_ad_ name because "tt_ad_" is lower than
     * "tt_ads" at the sixth character.
     */
    public static final int tt_adslot_empty = 0x7f100245;
    public static final int tt_adslot_id_error = 0x7f100246;
    public static final int tt_adslot_size_empty = 0x7f100247;
    public static final int tt_adtype_not_match_rit = 0x7f100248;
    public static final int tt_app_empty = 0x7f100249;
    public static final int tt_app_name = 0x7f10024a;
    public static final int tt_auto_play_cancel_text = 0x7f10024b;
    public static final int tt_banner_ad_load_image_error = 0x7f10024c;
    public static final int tt_cancel = 0x7f10024d;
    public static final int tt_choose_language = 0x7f10024e;
    public static final int tt_click_to_replay = 0x7f10024f;
    public static final int tt_comment_num = 0x7f100250;
    public static final int tt_comment_num_backup = 0x7f100251;
    public static final int tt_comment_score = 0x7f100252;
    public static final int tt_confirm_download = 0x7f100253;
    public static final int tt_confirm_download_have_app_name = 0x7f100254;
    public static final int tt_content_type = 0x7f100255;
    public static final int tt_count_down_view = 0x7f100256;
    public static final int tt_dislike_header_tv_back = 0x7f100257;
    public static final int tt_dislike_header_tv_title = 0x7f100258;
    public static final int tt_error_access_method_pass = 0x7f100259;
    public static final int tt_error_ad_able_false_msg = 0x7f10025a;
    public static final int tt_error_ad_sec_false_msg = 0x7f10025b;
    public static final int tt_error_ad_type = 0x7f10025c;
    public static final int tt_error_adtype_differ = 0x7f10025d;
    public static final int tt_error_apk_sign_check_error = 0x7f10025e;
    public static final int tt_error_code_adcount_error = 0x7f10025f;
    public static final int tt_error_code_click_event_error = 0x7f100260;
    public static final int tt_error_image_size = 0x7f100261;
    public static final int tt_error_media_id = 0x7f100262;
    public static final int tt_error_media_type = 0x7f100263;
    public static final int tt_error_new_register_limit = 0x7f100264;
    public static final int tt_error_origin_ad_error = 0x7f100265;
    public static final int tt_error_package_name = 0x7f100266;
    public static final int tt_error_redirect = 0x7f100267;
    public static final int tt_error_request_invalid = 0x7f100268;
    public static final int tt_error_slot_id_app_id_differ = 0x7f100269;
    public static final int tt_error_splash_ad_type = 0x7f10026a;
    public static final int tt_error_union_os_error = 0x7f10026b;
    public static final int tt_error_union_sdk_too_old = 0x7f10026c;
    public static final int tt_error_unknow = 0x7f10026d;
    public static final int tt_error_verify_reward = 0x7f10026e;
    public static final int tt_feedback_experience_text = 0x7f10026f;
    public static final int tt_feedback_submit_text = 0x7f100270;
    public static final int tt_feedback_thank_text = 0x7f100271;
    public static final int tt_frequent_call_erroe = 0x7f100272;
    public static final int tt_full_screen_skip_tx = 0x7f100273;
    public static final int tt_get_reward = 0x7f100274;
    public static final int tt_init_setting_config_not_complete = 0x7f100275;
    public static final int tt_insert_ad_load_image_error = 0x7f100276;
    public static final int tt_label_cancel = 0x7f100277;
    public static final int tt_label_ok = 0x7f100278;
    public static final int tt_lack_android_manifest_configuration = 0x7f100279;
    public static final int tt_load_creative_icon_error = 0x7f10027a;
    public static final int tt_load_creative_icon_response_error = 0x7f10027b;
    public static final int tt_load_failed_text = 0x7f10027c;
    public static final int tt_load_success_text = 0x7f10027d;
    public static final int tt_loading_language = 0x7f10027e;
    public static final int tt_logo_cn = 0x7f10027f;
    public static final int tt_logo_en = 0x7f100280;
    public static final int tt_msgPlayable = 0x7f100281;
    /**
     * tt_negtiveBtnBtnText (0x7f100282) precedes tt_negtive_txt (0x7f100283) because the capital
     * 'B' sorts below '_'. The same holds for tt_postiveBtnText and tt_postive_txt further down.
     */
    public static final int tt_negtiveBtnBtnText = 0x7f100282;
    public static final int tt_negtive_txt = 0x7f100283;
    public static final int tt_net_error = 0x7f100284;
    public static final int tt_no_ad = 0x7f100285;
    public static final int tt_no_ad_parse = 0x7f100286;
    public static final int tt_no_network = 0x7f100287;
    public static final int tt_parse_fail = 0x7f100288;
    public static final int tt_permission_denied = 0x7f100289;
    public static final int tt_playable_btn_play = 0x7f10028a;
    public static final int tt_postiveBtnText = 0x7f10028b;
    public static final int tt_postiveBtnTextPlayable = 0x7f10028c;
    public static final int tt_postive_txt = 0x7f10028d;
    /**
     * tt_reder_ad_load_timeout comes before the tt_render_ names because 'd' is less than 'n' at
     * the sixth character. Those names must be written exactly as declared.
     */
    public static final int tt_reder_ad_load_timeout = 0x7f10028e;
    public static final int tt_render_diff_template_invalid = 0x7f10028f;
    public static final int tt_render_fail_meta_invalid = 0x7f100290;
    public static final int tt_render_fail_template_parse_error = 0x7f100291;
    public static final int tt_render_fail_timeout = 0x7f100292;
    public static final int tt_render_fail_unknown = 0x7f100293;
    public static final int tt_render_main_template_invalid = 0x7f100294;
    public static final int tt_render_render_parse_error = 0x7f100295;
    public static final int tt_request_body_error = 0x7f100296;
    public static final int tt_request_pb_error = 0x7f100297;
    /**
     * The values 0x7f100298 through 0x7f10029a are skipped between tt_request_pb_error and this
     * field.
     */
    public static final int tt_reward_feedback = 0x7f10029b;
    public static final int tt_reward_msg = 0x7f10029c;
    public static final int tt_reward_screen_skip_tx = 0x7f10029d;
    public static final int tt_reward_video_show_error = 0x7f10029e;
    public static final int tt_ror_code_show_event_error = 0x7f10029f;
    public static final int tt_skip_ad_time_text = 0x7f1002a0;
    public static final int tt_splash_ad_load_image_error = 0x7f1002a1;
    public static final int tt_splash_cache_expired_error = 0x7f1002a2;
    public static final int tt_splash_cache_parse_error = 0x7f1002a3;
    public static final int tt_splash_not_have_cache_error = 0x7f1002a4;
    public static final int tt_splash_rock_text = 0x7f1002a5;
    public static final int tt_splash_rock_top_text = 0x7f1002a6;
    public static final int tt_splash_skip_tv = 0x7f1002a7;
    public static final int tt_splash_wriggle_text = 0x7f1002a8;
    public static final int tt_splash_wriggle_top_text = 0x7f1002a9;
    public static final int tt_splash_wriggle_top_text_style_17 = 0x7f1002aa;
    public static final int tt_sys_error = 0x7f1002ab;
    public static final int tt_template_load_fail = 0x7f1002ac;
    public static final int tt_tip = 0x7f1002ad;
    public static final int tt_toast_ad_on_rewarded = 0x7f1002ae;
    public static final int tt_toast_later_download = 0x7f1002af;
    public static final int tt_toast_no_ad = 0x7f1002b0;
    public static final int tt_toast_start_loading = 0x7f1002b1;
    public static final int tt_toast_tiktok_ad_failed = 0x7f1002b2;
    public static final int tt_try_now = 0x7f1002b3;
    public static final int tt_txt_skip = 0x7f1002b4;
    public static final int tt_unlike = 0x7f1002b5;
    /**
     * tt_video_bytesize, tt_video_bytesize_M and tt_video_bytesize_MB take 0x7f1002b6, 0x7f1002b7
     * and 0x7f1002b8. This follows the prefix-first rule twice in a row.
     */
    public static final int tt_video_bytesize = 0x7f1002b6;
    public static final int tt_video_bytesize_M = 0x7f1002b7;
    public static final int tt_video_bytesize_MB = 0x7f1002b8;
    public static final int tt_video_continue_play = 0x7f1002b9;
    public static final int tt_video_dial_phone = 0x7f1002ba;
    public static final int tt_video_download_apk = 0x7f1002bb;
    public static final int tt_video_mobile_go_detail = 0x7f1002bc;
    public static final int tt_video_retry_des = 0x7f1002bd;
    public static final int tt_video_retry_des_txt = 0x7f1002be;
    public static final int tt_video_without_wifi_tips = 0x7f1002bf;
    public static final int tt_wap_empty = 0x7f1002c0;
    public static final int tt_web_title_default = 0x7f1002c1;
    public static final int tt_will_play = 0x7f1002c2;
    public static final int turn_on = 0x7f1002c3;
    public static final int under_review = 0x7f1002c4;
    public static final int updating = 0x7f1002c5;
    /**
     * The numbering skips 0x7f1002c6 and 0x7f1002c7 between updating and this field.
     */
    public static final int waiting = 0x7f1002c8;
    public static final int waiting_for_logistics_delivery = 0x7f1002c9;
    public static final int waiting_for_logistics_pickup = 0x7f1002ca;
    public static final int waiting_for_receipt_of_goods = 0x7f1002cb;
    public static final int watch_ad = 0x7f1002cc;
    public static final int watch_ad_to_withdraw = 0x7f1002cd;
    public static final int weakly = 0x7f1002ce;
    public static final int withdraw = 0x7f1002cf;
    public static final int withdraw_able = 0x7f1002d0;
    public static final int withdraw_condition = 0x7f1002d1;
    public static final int withdraw_today = 0x7f1002d2;
    public static final int withdraw_tomorrow = 0x7f1002d3;
    /**
     * withdrawal_tomorrow (0x7f1002d4) and withdraw_tomorrow (0x7f1002d3) are different ids.
     * withdraw_ sorts first because '_' is lower than 'a'.
     */
    public static final int withdrawal_tomorrow = 0x7f1002d4;
    public static final int withdrawn = 0x7f1002d5;
    public static final int without_permission = 0x7f1002d6;
    public static final int yes = 0x7f1002d7;
    public static final int yes_i_agree = 0x7f1002d8;
    public static final int yesterday = 0x7f1002d9;
    public static final int yesterday_invite_num = 0x7f1002da;
    /**
     * Last and highest id, entry index 0x2db = 731, decimal 2131755739. A new constant placed
     * after this one in name order would need a value above it to keep the ascending order the
     * rest of the file follows.
     */
    public static final int your_gift = 0x7f1002db;

    /**
     * This is the only constructor. Declaring it private stops javac from generating a public
     * default one, so no code outside the class can create an instance.
     */
    private R$string() {}
}
