/*
 * Maps string resource names to fixed int identifiers of the kind that Android resource lookups
 * such as Context.getString take. Each member is a public static final int, so it is a
 * compile-time constant that referencing classes copy into their own compiled code, and editing a
 * value here does not change classes compiled earlier. The class holds no state and has no
 * behaviour beyond the constants. Values rise with the names in ASCII order, with uppercase groups
 * before lowercase ones, and the sequence has gaps.
 */
package com.obraren.shark;

/**
 * Only static members and no subclassing, so the identifiers are read through the class name and
 * cannot be shadowed.
 */
public final class R$string {
    /**
     * AES entries come first because uppercase letters sort before lowercase, and 2131755008 is
     * the lowest value in the class; each following constant adds one until the first gap.
     */
    public static final int AES_Failed = 2131755008;
    public static final int AES_Md5_Exception = 2131755009;
    public static final int AF_Fail = 2131755010;
    public static final int AF_Init_Null = 2131755011;
    public static final int AF_Success = 2131755012;
    /**
     * Banner, interstitial and rewarded each have their own key, 2131755013 to 2131755016, and
     * AMaxAd_Showing follows at 2131755017.
     */
    public static final int AMaxAd_Banner_Null = 2131755013;
    public static final int AMaxAd_Interstitial_Null = 2131755014;
    public static final int AMaxAd_Please_Load = 2131755015;
    public static final int AMaxAd_Rewarded_Null = 2131755016;
    public static final int AMaxAd_Showing = 2131755017;
    public static final int Firebase_Login_Error = 2131755018;
    public static final int Firebase_Module_Null = 2131755019;
    /**
     * GP entries run without gaps from 2131755020 to 2131755033. Names that differ only by a
     * _Failed suffix, such as GP_Status and GP_Status_Failed, are distinct keys one apart, not
     * variants of one resource.
     */
    public static final int GP_Billing_Failed = 2131755020;
    public static final int GP_Billing_Module_Null = 2131755021;
    public static final int GP_Billing_Status = 2131755022;
    public static final int GP_Billing_Status_Failed = 2131755023;
    public static final int GP_Check_Product_Status = 2131755024;
    public static final int GP_Consume_Order_Status = 2131755025;
    public static final int GP_Consume_Order_Success = 2131755026;
    public static final int GP_GET_Product_LIST_Failed = 2131755027;
    public static final int GP_Product_Amount = 2131755028;
    public static final int GP_Query_Inapp_Or_Sub = 2131755029;
    public static final int GP_Status = 2131755030;
    public static final int GP_Status_Failed = 2131755031;
    public static final int GP_Verification_Order_Failed = 2131755032;
    public static final int GP_Verification_Token_Failed = 2131755033;
    public static final int HAS_NO_ADLOADER = 2131755034;
    /**
     * ISAd_APlease_Load keeps its spelling as a Java identifier. Renaming it breaks every source
     * reference to this name, while classes already compiled keep the copied value 2131755035.
     */
    public static final int ISAd_APlease_Load = 2131755035;
    public static final int ISAd_Interstitial_Null = 2131755036;
    public static final int ISAd_Load_Error = 2131755037;
    public static final int ISAd_Rewarded_Null = 2131755038;
    /**
     * The value skips from 2131755038 to 2131755040, so an identifier cannot be found by adding
     * one to the previous constant and must be read by name.
     */
    public static final int NO_LOAD_SUCCESS = 2131755040;
    public static final int SM_DeviceId = 2131755041;
    public static final int SM_Init_Null = 2131755042;
    /**
     * SeaHorseSdk entries span 2131755043 to 2131755050. Its _Raw_String key and
     * SurfingAdSdk_Raw_String share a suffix but hold different values, 2131755050 and 2131755067.
     */
    public static final int SeaHorseSdk_Ad_Source_Unsupported = 2131755043;
    public static final int SeaHorseSdk_Ad_Unsupported_Type = 2131755044;
    public static final int SeaHorseSdk_Browser_value_Null = 2131755045;
    public static final int SeaHorseSdk_Context_Null = 2131755046;
    public static final int SeaHorseSdk_IAP_NULL = 2131755047;
    public static final int SeaHorseSdk_Init_Null = 2131755048;
    public static final int SeaHorseSdk_Please_Init = 2131755049;
    public static final int SeaHorseSdk_Raw_String = 2131755050;
    public static final int Shu_DeviceId = 2131755051;
    public static final int Shu_Report = 2131755052;
    public static final int Shu_Start_Report = 2131755053;
    public static final int Shu_Stop_Report = 2131755054;
    /**
     * SurfingAdSdk is the largest prefix group, with twenty-four constants from 2131755055 through
     * 2131755078 and no gaps.
     */
    public static final int SurfingAdSdk_Activity_Null = 2131755055;
    public static final int SurfingAdSdk_Ad_Already_Showing = 2131755056;
    public static final int SurfingAdSdk_AppId_Null = 2131755057;
    public static final int SurfingAdSdk_Cache_Does_Not_Exist = 2131755058;
    public static final int SurfingAdSdk_Click_Url_Null = 2131755059;
    public static final int SurfingAdSdk_Context_Null = 2131755060;
    public static final int SurfingAdSdk_Expiration = 2131755061;
    public static final int SurfingAdSdk_Init_Failed = 2131755062;
    public static final int SurfingAdSdk_Player_Abnormal = 2131755063;
    public static final int SurfingAdSdk_Player_Abnormal_Reason = 2131755064;
    public static final int SurfingAdSdk_Poster_Failed = 2131755065;
    public static final int SurfingAdSdk_PrdId_Null = 2131755066;
    public static final int SurfingAdSdk_Raw_String = 2131755067;
    public static final int SurfingAdSdk_RewardInfo_Null = 2131755068;
    public static final int SurfingAdSdk_RewardedAdShowCallback_Null = 2131755069;
    public static final int SurfingAdSdk_SurfingBiddingFailure_Null = 2131755070;
    /**
     * The encryption and no_encryption header keys are adjacent, 2131755071 and 2131755072.
     * Swapping them selects the other resource without a compile error, since both are plain ints.
     */
    public static final int SurfingAdSdk_net_header_encryption = 2131755071;
    public static final int SurfingAdSdk_net_header_no_encryption = 2131755072;
    public static final int SurfingAdSdk_net_work_error = 2131755073;
    public static final int SurfingAdSdk_net_work_retry = 2131755074;
    /**
     * The network_error tips suffixes repeat under sceneAdSdk at values 454 higher, for example
     * 2131755075 here and 2131755529 there. The two sets are separate resources.
     */
    public static final int SurfingAdSdk_network_error_common_error_tips = 2131755075;
    public static final int SurfingAdSdk_network_error_parse_error_tips = 2131755076;
    public static final int SurfingAdSdk_network_error_server_error_tips = 2131755077;
    public static final int SurfingAdSdk_network_error_timeout_tips = 2131755078;
    /**
     * The abc group starts the lowercase names and runs without gaps from 2131755079 to
     * 2131755105.
     */
    public static final int abc_action_bar_home_description = 2131755079;
    public static final int abc_action_bar_up_description = 2131755080;
    public static final int abc_action_menu_overflow_description = 2131755081;
    public static final int abc_action_mode_done = 2131755082;
    public static final int abc_activity_chooser_view_see_all = 2131755083;
    public static final int abc_activitychooserview_choose_application = 2131755084;
    public static final int abc_capital_off = 2131755085;
    public static final int abc_capital_on = 2131755086;
    public static final int abc_menu_alt_shortcut_label = 2131755087;
    public static final int abc_menu_ctrl_shortcut_label = 2131755088;
    public static final int abc_menu_delete_shortcut_label = 2131755089;
    public static final int abc_menu_enter_shortcut_label = 2131755090;
    public static final int abc_menu_function_shortcut_label = 2131755091;
    public static final int abc_menu_meta_shortcut_label = 2131755092;
    public static final int abc_menu_shift_shortcut_label = 2131755093;
    public static final int abc_menu_space_shortcut_label = 2131755094;
    public static final int abc_menu_sym_shortcut_label = 2131755095;
    public static final int abc_prepend_shortcut_label = 2131755096;
    public static final int abc_search_hint = 2131755097;
    public static final int abc_searchview_description_clear = 2131755098;
    public static final int abc_searchview_description_query = 2131755099;
    public static final int abc_searchview_description_search = 2131755100;
    public static final int abc_searchview_description_submit = 2131755101;
    public static final int abc_searchview_description_voice = 2131755102;
    public static final int abc_shareactionprovider_share_with = 2131755103;
    public static final int abc_shareactionprovider_share_with_application = 2131755104;
    public static final int abc_toolbar_collapse_description = 2131755105;
    /**
     * Jumps to 2131755166, 61 past the last abc value, so the lowercase section is sparse.
     */
    public static final int app_name = 2131755166;
    public static final int applovin_list_item_image_description = 2131755168;
    /**
     * These keys run from 2131755197 to 2131755211 but skip 2131755203, between install_title at
     * 2131755202 and notification_ticker at 2131755204.
     */
    public static final int common_google_play_services_enable_button = 2131755197;
    public static final int common_google_play_services_enable_text = 2131755198;
    public static final int common_google_play_services_enable_title = 2131755199;
    public static final int common_google_play_services_install_button = 2131755200;
    public static final int common_google_play_services_install_text = 2131755201;
    public static final int common_google_play_services_install_title = 2131755202;
    public static final int common_google_play_services_notification_ticker = 2131755204;
    public static final int common_google_play_services_unknown_issue = 2131755205;
    public static final int common_google_play_services_unsupported_text = 2131755206;
    public static final int common_google_play_services_update_button = 2131755207;
    public static final int common_google_play_services_update_text = 2131755208;
    public static final int common_google_play_services_update_title = 2131755209;
    public static final int common_google_play_services_updating_text = 2131755210;
    public static final int common_google_play_services_wear_update_text = 2131755211;
    public static final int common_open_on_phone = 2131755212;
    public static final int common_signin_button_text = 2131755213;
    public static final int common_signin_button_text_long = 2131755214;
    /**
     * The offline keys run without gaps from 2131755465 to 2131755471 and sort by their suffix
     * words, so notification comes before opt_in.
     */
    public static final int offline_notification_text = 2131755465;
    public static final int offline_notification_title = 2131755466;
    public static final int offline_opt_in_confirm = 2131755467;
    public static final int offline_opt_in_confirmation = 2131755468;
    public static final int offline_opt_in_decline = 2131755469;
    public static final int offline_opt_in_message = 2131755470;
    public static final int offline_opt_in_title = 2131755471;
    public static final int s1 = 2131755520;
    public static final int s2 = 2131755521;
    public static final int s3 = 2131755522;
    public static final int s4 = 2131755523;
    public static final int s5 = 2131755524;
    public static final int s6 = 2131755525;
    public static final int s7 = 2131755526;
    /**
     * sceneAdSdk and sceneadsdk are different Java identifiers because names are case-sensitive.
     * The capitalised ones sort first because A precedes a.
     */
    public static final int sceneAdSdk_net_work_error = 2131755527;
    public static final int sceneAdSdk_net_work_retry = 2131755528;
    public static final int sceneAdSdk_network_error_common_error_tips = 2131755529;
    public static final int sceneAdSdk_network_error_parse_error_tips = 2131755530;
    public static final int sceneAdSdk_network_error_server_error_tips = 2131755531;
    public static final int sceneAdSdk_network_error_timeout_tips = 2131755532;
    public static final int sceneadsdk_common_network_error_text = 2131755533;
    public static final int sceneadsdk_common_network_error_tip = 2131755534;
    public static final int sceneadsdk_common_network_refresh = 2131755535;
    /**
     * The values step from 2131755535 to 2131755537 here, then to 2131755567 for the last
     * constant, the highest in the class.
     */
    public static final int search_menu_title = 2131755537;
    public static final int status_bar_notification_info_overflow = 2131755567;

    /**
     * The empty private constructor blocks instantiation, so the constants are reachable only as
     * static fields.
     */
    private R$string() {
    }
}
