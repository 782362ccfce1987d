/*
 * Holds a name-to-integer table, one public static final int per name, with no behavior. The
 * values begin at 2131230720 and rise by one per declaration, so each value equals that base plus
 * the field's position in the file. The names follow character-code order, not dictionary order:
 * uppercase-initial names come first, and '_' sorts between uppercase and lowercase letters. Every
 * field is a compile-time constant, so callers can use it in switch labels and annotation values.
 */
package com.rm.game.step;

/**
 * Declared final, with a private constructor at the end of the body, so the type can be neither
 * subclassed nor instantiated and serves only as a holder of static constants. The '$' is an
 * ordinary legal identifier character here, so Java code refers to members as R$id.NAME. Because
 * each field is a constant expression, javac copies its value into every class that reads it.
 * Changing a number here therefore has no effect on callers already compiled until they are
 * compiled again.
 */
public final class R$id {
  /**
   * Position zero in the table and the base for every later value. A field's number is 2131230720
   * plus the count of declarations above it. For example, tab_home has 1257 fields above it, and
   * 2131230720 + 1257 = 2131231977, which is exactly its declared value. Inserting a name anywhere
   * would shift every later value by one.
   */
  public static final int ALT = 2131230720;
  
  /**
   * Uppercase-initial names are sorted among themselves by character code. BOTTOM_END (offset 1)
   * precedes BOTTOM_START (offset 2) because 'E' < 'S' after the shared prefix. This field is
   * distinct from the lowercase bottom further down (2131231080); Java names are case-sensitive,
   * so the two never alias.
   */
  public static final int BOTTOM_END = 2131230721;
  
  public static final int BOTTOM_START = 2131230722;
  
  public static final int CTRL = 2131230723;
  
  public static final int FUNCTION = 2131230724;
  
  /**
   * FixedBehind comes after FUNCTION because the comparison is by character code. At the second
   * character, 'U' (0x55) is lower than 'i' (0x69), so an all-caps name sorts ahead of a
   * mixed-case one with the same first letter. Offset 5 gives 2131230725.
   */
  public static final int FixedBehind = 2131230725;
  
  public static final int FixedFront = 2131230726;
  
  public static final int LEADERBOARD = 2131230727;
  
  public static final int MEDIUM = 2131230728;
  
  public static final int META = 2131230729;
  
  /**
   * MatchLayout sits after META for the same reason: 'E' < 'a'. A maintainer searching
   * alphabetically for a name should expect mixed-case names to trail all-caps names that share
   * their first letter, rather than interleave with them.
   */
  public static final int MatchLayout = 2131230730;
  
  public static final int NO_DEBUG = 2131230731;
  
  public static final int SHIFT = 2131230732;
  
  public static final int SHOW_ALL = 2131230733;
  
  public static final int SHOW_PATH = 2131230734;
  
  public static final int SHOW_PROGRESS = 2131230735;
  
  /**
   * STANDARD (2131230736) and the lowercase standard (2131231951) are separate constants 1215
   * positions apart. Code that picks one by spelling gets a different number than the other, so
   * the case of a name is part of its identity in this table.
   */
  public static final int STANDARD = 2131230736;
  
  public static final int SYM = 2131230737;
  
  /**
   * Scale is offset 18 (2131230738), while the lowercase scale is offset 1172 (2131231892). Scale
   * lands after SYM because 'Y' < 'c' at the second character.
   */
  public static final int Scale = 2131230738;
  
  public static final int TOP_END = 2131230739;
  
  public static final int TOP_START = 2131230740;
  
  /**
   * The last of the 22 uppercase-initial names (offsets 0 through 21). The next field, accelerate,
   * therefore has offset 22, or 2131230742.
   */
  public static final int Translate = 2131230741;
  
  public static final int accelerate = 2131230742;
  
  public static final int accessibility_action_clickable_span = 2131230743;
  
  /**
   * Starts a run of 32 names with numeric suffixes 0 to 31, at values 2131230744 through
   * 2131230775. The suffixes sort as text, not as numbers, so the order is 0, 1, 10–19, 2, 20–29,
   * 3, 30, 31, 4, …, 9. The value of suffix n is not this value plus n, except for n = 0 and n =
   * 1.
   */
  public static final int accessibility_custom_action_0 = 2131230744;
  
  public static final int accessibility_custom_action_1 = 2131230745;
  
  /**
   * Suffix 10 follows suffix 1 directly because "1" is a prefix of "10", so 10 takes 2131230746.
   * Adding 10 to the suffix-0 value would give 2131230754 instead, which belongs to suffix 18.
   */
  public static final int accessibility_custom_action_10 = 2131230746;
  
  public static final int accessibility_custom_action_11 = 2131230747;
  
  public static final int accessibility_custom_action_12 = 2131230748;
  
  public static final int accessibility_custom_action_13 = 2131230749;
  
  public static final int accessibility_custom_action_14 = 2131230750;
  
  public static final int accessibility_custom_action_15 = 2131230751;
  
  public static final int accessibility_custom_action_16 = 2131230752;
  
  public static final int accessibility_custom_action_17 = 2131230753;
  
  public static final int accessibility_custom_action_18 = 2131230754;
  
  public static final int accessibility_custom_action_19 = 2131230755;
  
  /**
   * Suffix 2 appears only after suffixes 10 through 19 are done, at 2131230756, which is 12 above
   * suffix 0. Any code that builds these numbers from an index must look each one up by name
   * rather than add the index.
   */
  public static final int accessibility_custom_action_2 = 2131230756;
  
  public static final int accessibility_custom_action_20 = 2131230757;
  
  public static final int accessibility_custom_action_21 = 2131230758;
  
  public static final int accessibility_custom_action_22 = 2131230759;
  
  public static final int accessibility_custom_action_23 = 2131230760;
  
  public static final int accessibility_custom_action_24 = 2131230761;
  
  public static final int accessibility_custom_action_25 = 2131230762;
  
  public static final int accessibility_custom_action_26 = 2131230763;
  
  public static final int accessibility_custom_action_27 = 2131230764;
  
  public static final int accessibility_custom_action_28 = 2131230765;
  
  public static final int accessibility_custom_action_29 = 2131230766;
  
  public static final int accessibility_custom_action_3 = 2131230767;
  
  public static final int accessibility_custom_action_30 = 2131230768;
  
  public static final int accessibility_custom_action_31 = 2131230769;
  
  /**
   * Suffix 4 (2131230770) through suffix 9 (2131230775) are consecutive and in numeric order,
   * because single-digit suffixes from 4 up have no two-digit siblings in this run.
   */
  public static final int accessibility_custom_action_4 = 2131230770;
  
  public static final int accessibility_custom_action_5 = 2131230771;
  
  public static final int accessibility_custom_action_6 = 2131230772;
  
  public static final int accessibility_custom_action_7 = 2131230773;
  
  public static final int accessibility_custom_action_8 = 2131230774;
  
  public static final int accessibility_custom_action_9 = 2131230775;
  
  public static final int account = 2131230776;
  
  public static final int account_input = 2131230777;
  
  public static final int account_input_bg = 2131230778;
  
  public static final int account_input_text = 2131230779;
  
  /**
   * action0 comes before actionDown because the digit '0' (0x30) is lower than any letter. Offset
   * 60 gives 2131230780.
   */
  public static final int action0 = 2131230780;
  
  public static final int actionDown = 2131230781;
  
  public static final int actionDownUp = 2131230782;
  
  /**
   * actionUp precedes action_bar because 'U' (0x55) sorts below '_' (0x5F). All camel-case
   * continuations with uppercase letters therefore sit ahead of the underscore-joined names that
   * share a stem.
   */
  public static final int actionUp = 2131230783;
  
  /**
   * The underscore-joined group runs from action_bar (2131230784) to action_text (2131230802).
   * Within it, a shorter name such as action_bar sorts before longer names that extend it, such as
   * action_bar_activity_content.
   */
  public static final int action_bar = 2131230784;
  
  public static final int action_bar_activity_content = 2131230785;
  
  public static final int action_bar_container = 2131230786;
  
  public static final int action_bar_menu_container = 2131230787;
  
  public static final int action_bar_root = 2131230788;
  
  public static final int action_bar_spinner = 2131230789;
  
  public static final int action_bar_subtitle = 2131230790;
  
  public static final int action_bar_title = 2131230791;
  
  public static final int action_container = 2131230792;
  
  public static final int action_context_bar = 2131230793;
  
  public static final int action_divider = 2131230794;
  
  public static final int action_image = 2131230795;
  
  public static final int action_menu_divider = 2131230796;
  
  public static final int action_menu_presenter = 2131230797;
  
  public static final int action_mode_bar = 2131230798;
  
  public static final int action_mode_bar_stub = 2131230799;
  
  public static final int action_mode_close_button = 2131230800;
  
  public static final int action_share = 2131230801;
  
  public static final int action_text = 2131230802;
  
  /**
   * actionbar comes after every action_ name because '_' (0x5F) is lower than 'b' (0x62). The
   * joined spelling is a different constant, 2131230803, not a synonym of action_bar.
   */
  public static final int actionbar = 2131230803;
  
  public static final int actionbar_layout = 2131230804;
  
  public static final int actions = 2131230805;
  
  public static final int activities_content = 2131230806;
  
  public static final int activity_chooser_view_content = 2131230807;
  
  public static final int activity_content = 2131230808;
  
  /**
   * Names with the ad_ stem span 2131230809 to 2131230818. The next entry, add, sorts after them
   * because '_' precedes 'd'.
   */
  public static final int ad_app_icon = 2131230809;
  
  public static final int ad_app_name = 2131230810;
  
  public static final int ad_code = 2131230811;
  
  public static final int ad_control_button = 2131230812;
  
  public static final int ad_controls_view = 2131230813;
  
  public static final int ad_options_view = 2131230814;
  
  public static final int ad_posters = 2131230815;
  
  public static final int ad_presenter_view = 2131230816;
  
  public static final int ad_rating = 2131230817;
  
  public static final int ad_view_container = 2131230818;
  
  public static final int add = 2131230819;
  
  public static final int address_input_text = 2131230820;
  
  public static final int address_text = 2131230821;
  
  public static final int adjust_height = 2131230822;
  
  public static final int adjust_width = 2131230823;
  
  public static final int advertiser_textView = 2131230824;
  
  public static final int alertTitle = 2131230825;
  
  public static final int aligned = 2131230826;
  
  public static final int all = 2131230827;
  
  public static final int allStates = 2131230828;
  
  public static final int always = 2131230829;
  
  public static final int animateToEnd = 2131230830;
  
  public static final int animateToStart = 2131230831;
  
  public static final int answer_text = 2131230832;
  
  public static final int answer_title = 2131230833;
  
  public static final int antiClockwise = 2131230834;
  
  public static final int anticipate = 2131230835;
  
  /**
   * Starts the longest prefixed run in the table: 191 names from 2131230836 through 2131231026.
   * Within it, names are ordered by the text after the prefix, so inner groups such as the iv_ and
   * tv_ names are separated by everything that sorts between them.
   */
  public static final int anythink_bt_container = 2131230836;
  
  public static final int anythink_bt_container_root = 2131230837;
  
  public static final int anythink_center_view = 2131230838;
  
  public static final int anythink_cta_layout = 2131230839;
  
  public static final int anythink_ec_layout_center = 2131230840;
  
  public static final int anythink_ec_layout_top = 2131230841;
  
  public static final int anythink_gdpr_btn_area = 2131230842;
  
  public static final int anythink_iv_adbanner = 2131230843;
  
  public static final int anythink_iv_adbanner_bg = 2131230844;
  
  public static final int anythink_iv_appicon = 2131230845;
  
  public static final int anythink_iv_close = 2131230846;
  
  public static final int anythink_iv_flag = 2131230847;
  
  public static final int anythink_iv_icon = 2131230848;
  
  public static final int anythink_iv_iconbg = 2131230849;
  
  public static final int anythink_iv_link = 2131230850;
  
  public static final int anythink_iv_logo = 2131230851;
  
  public static final int anythink_iv_vastclose = 2131230852;
  
  public static final int anythink_iv_vastok = 2131230853;
  
  public static final int anythink_layout_bottomLayout = 2131230854;
  
  public static final int anythink_myoffer_banner_ad_desc = 2131230855;
  
  public static final int anythink_myoffer_banner_ad_install_btn = 2131230856;
  
  public static final int anythink_myoffer_banner_ad_title = 2131230857;
  
  public static final int anythink_myoffer_banner_center_line = 2131230858;
  
  public static final int anythink_myoffer_banner_close = 2131230859;
  
  public static final int anythink_myoffer_banner_container = 2131230860;
  
  public static final int anythink_myoffer_banner_desc = 2131230861;
  
  public static final int anythink_myoffer_banner_icon = 2131230862;
  
  public static final int anythink_myoffer_banner_main_image = 2131230863;
  
  public static final int anythink_myoffer_banner_permission_manage = 2131230864;
  
  public static final int anythink_myoffer_banner_privacy_agreement = 2131230865;
  
  public static final int anythink_myoffer_banner_publisher_name = 2131230866;
  
  public static final int anythink_myoffer_banner_root = 2131230867;
  
  public static final int anythink_myoffer_banner_self_ad_logo = 2131230868;
  
  public static final int anythink_myoffer_banner_spread_layout = 2131230869;
  
  public static final int anythink_myoffer_banner_version_name = 2131230870;
  
  public static final int anythink_myoffer_banner_view_id = 2131230871;
  
  public static final int anythink_myoffer_btn_banner_cta = 2131230872;
  
  public static final int anythink_myoffer_btn_close_id = 2131230873;
  
  public static final int anythink_myoffer_btn_mute_id = 2131230874;
  
  public static final int anythink_myoffer_confirm_continue = 2131230875;
  
  public static final int anythink_myoffer_confirm_give_up = 2131230876;
  
  public static final int anythink_myoffer_confirm_line_1 = 2131230877;
  
  public static final int anythink_myoffer_confirm_line_2 = 2131230878;
  
  public static final int anythink_myoffer_confirm_msg = 2131230879;
  
  public static final int anythink_myoffer_count_down_view_id = 2131230880;
  
  public static final int anythink_myoffer_end_card_id = 2131230881;
  
  public static final int anythink_myoffer_endcard_rating = 2131230882;
  
  public static final int anythink_myoffer_feedback_et = 2131230883;
  
  public static final int anythink_myoffer_feedback_iv_close = 2131230884;
  
  public static final int anythink_myoffer_feedback_ll_abnormal = 2131230885;
  
  public static final int anythink_myoffer_feedback_ll_report_ad_1 = 2131230886;
  
  public static final int anythink_myoffer_feedback_ll_report_ad_2 = 2131230887;
  
  /**
   * Nine numbered entries, tv_1 at 2131230888 through tv_9 at 2131230896. The suffixes are single
   * digits, so here the textual order equals numeric order, and tv_n equals tv_1 + (n − 1).
   */
  public static final int anythink_myoffer_feedback_tv_1 = 2131230888;
  
  public static final int anythink_myoffer_feedback_tv_2 = 2131230889;
  
  public static final int anythink_myoffer_feedback_tv_3 = 2131230890;
  
  public static final int anythink_myoffer_feedback_tv_4 = 2131230891;
  
  public static final int anythink_myoffer_feedback_tv_5 = 2131230892;
  
  public static final int anythink_myoffer_feedback_tv_6 = 2131230893;
  
  public static final int anythink_myoffer_feedback_tv_7 = 2131230894;
  
  public static final int anythink_myoffer_feedback_tv_8 = 2131230895;
  
  public static final int anythink_myoffer_feedback_tv_9 = 2131230896;
  
  /**
   * Comes after the numbered entries because letters sort above digits. The lettered names
   * tv_abnormal, tv_commit and the rest take 2131230897 onward.
   */
  public static final int anythink_myoffer_feedback_tv_abnormal = 2131230897;
  
  public static final int anythink_myoffer_feedback_tv_commit = 2131230898;
  
  public static final int anythink_myoffer_feedback_tv_other_suggestion = 2131230899;
  
  public static final int anythink_myoffer_feedback_tv_report_ad = 2131230900;
  
  public static final int anythink_myoffer_feedback_view_id = 2131230901;
  
  public static final int anythink_myoffer_full_screen_view_id = 2131230902;
  
  public static final int anythink_myoffer_half_screen_view_id = 2131230903;
  
  public static final int anythink_myoffer_iv_banner_icon = 2131230904;
  
  public static final int anythink_myoffer_iv_logo = 2131230905;
  
  public static final int anythink_myoffer_loading_id = 2131230906;
  
  public static final int anythink_myoffer_media_ad_bg_blur = 2131230907;
  
  public static final int anythink_myoffer_media_ad_close = 2131230908;
  
  public static final int anythink_myoffer_media_ad_container = 2131230909;
  
  public static final int anythink_myoffer_media_ad_cta = 2131230910;
  
  public static final int anythink_myoffer_media_ad_icon = 2131230911;
  
  public static final int anythink_myoffer_media_ad_logo = 2131230912;
  
  public static final int anythink_myoffer_media_ad_main_image = 2131230913;
  
  public static final int anythink_myoffer_media_ad_spread_layout = 2131230914;
  
  public static final int anythink_myoffer_panel_center_line = 2131230915;
  
  public static final int anythink_myoffer_panel_container = 2131230916;
  
  public static final int anythink_myoffer_panel_endcard_container = 2131230917;
  
  public static final int anythink_myoffer_panel_permission_manage = 2131230918;
  
  public static final int anythink_myoffer_panel_privacy_agreement = 2131230919;
  
  public static final int anythink_myoffer_panel_publisher_name = 2131230920;
  
  public static final int anythink_myoffer_panel_version_name = 2131230921;
  
  public static final int anythink_myoffer_panel_view_blank = 2131230922;
  
  public static final int anythink_myoffer_player_view_id = 2131230923;
  
  public static final int anythink_myoffer_rating_view = 2131230924;
  
  public static final int anythink_myoffer_rl_container = 2131230925;
  
  public static final int anythink_myoffer_rl_root = 2131230926;
  
  public static final int anythink_myoffer_shake_view = 2131230927;
  
  public static final int anythink_myoffer_splash_ad_bottom_container = 2131230928;
  
  public static final int anythink_myoffer_splash_ad_content_image_area = 2131230929;
  
  public static final int anythink_myoffer_splash_ad_install_btn = 2131230930;
  
  public static final int anythink_myoffer_splash_ad_lable = 2131230931;
  
  public static final int anythink_myoffer_splash_ad_lable_area = 2131230932;
  
  public static final int anythink_myoffer_splash_ad_logo = 2131230933;
  
  public static final int anythink_myoffer_splash_ad_title = 2131230934;
  
  public static final int anythink_myoffer_splash_bg = 2131230935;
  
  public static final int anythink_myoffer_splash_center_line = 2131230936;
  
  public static final int anythink_myoffer_splash_container = 2131230937;
  
  public static final int anythink_myoffer_splash_desc = 2131230938;
  
  public static final int anythink_myoffer_splash_icon = 2131230939;
  
  public static final int anythink_myoffer_splash_permission_manage = 2131230940;
  
  public static final int anythink_myoffer_splash_privacy_agreement = 2131230941;
  
  public static final int anythink_myoffer_splash_publisher_name = 2131230942;
  
  public static final int anythink_myoffer_splash_root = 2131230943;
  
  public static final int anythink_myoffer_splash_skip = 2131230944;
  
  public static final int anythink_myoffer_splash_skip_area = 2131230945;
  
  public static final int anythink_myoffer_splash_version_name = 2131230946;
  
  public static final int anythink_myoffer_spread_layout = 2131230947;
  
  public static final int anythink_myoffer_title_container = 2131230948;
  
  public static final int anythink_myoffer_tv_banner_desc = 2131230949;
  
  public static final int anythink_myoffer_tv_banner_title = 2131230950;
  
  public static final int anythink_native_ec_controller = 2131230951;
  
  public static final int anythink_native_ec_layout = 2131230952;
  
  public static final int anythink_native_endcard_feed_btn = 2131230953;
  
  public static final int anythink_playercommon_ll_loading = 2131230954;
  
  public static final int anythink_playercommon_ll_sur_container = 2131230955;
  
  public static final int anythink_playercommon_rl_root = 2131230956;
  
  /**
   * The groups containing 320 and 640 sort before the one containing auto because the digits '3'
   * and '6' are lower than 'a'. Their values are 2131230957, 2131230963 and 2131230970
   * respectively.
   */
  public static final int anythink_plugin_320_banner_adchoice_icon = 2131230957;
  
  public static final int anythink_plugin_320_banner_adfrom_view = 2131230958;
  
  public static final int anythink_plugin_320_banner_cta = 2131230959;
  
  public static final int anythink_plugin_320_banner_desc = 2131230960;
  
  public static final int anythink_plugin_320_banner_icon = 2131230961;
  
  public static final int anythink_plugin_320_banner_title = 2131230962;
  
  public static final int anythink_plugin_640_banner_adchoice_icon = 2131230963;
  
  public static final int anythink_plugin_640_banner_adfrom_view = 2131230964;
  
  public static final int anythink_plugin_640_banner_cta = 2131230965;
  
  public static final int anythink_plugin_640_banner_desc = 2131230966;
  
  public static final int anythink_plugin_640_banner_from = 2131230967;
  
  public static final int anythink_plugin_640_banner_title = 2131230968;
  
  public static final int anythink_plugin_640_image_area = 2131230969;
  
  public static final int anythink_plugin_auto_banner_adchoice_icon = 2131230970;
  
  public static final int anythink_plugin_auto_banner_adfrom_view = 2131230971;
  
  public static final int anythink_plugin_auto_banner_cta = 2131230972;
  
  public static final int anythink_plugin_auto_banner_desc = 2131230973;
  
  public static final int anythink_plugin_auto_banner_icon = 2131230974;
  
  public static final int anythink_plugin_auto_banner_title = 2131230975;
  
  public static final int anythink_plugin_rating_view = 2131230976;
  
  public static final int anythink_plugin_splash_ad_content_image_area = 2131230977;
  
  public static final int anythink_plugin_splash_ad_express_area = 2131230978;
  
  public static final int anythink_plugin_splash_ad_install_btn = 2131230979;
  
  public static final int anythink_plugin_splash_ad_logo = 2131230980;
  
  public static final int anythink_plugin_splash_ad_title = 2131230981;
  
  public static final int anythink_plugin_splash_bg = 2131230982;
  
  public static final int anythink_plugin_splash_desc = 2131230983;
  
  public static final int anythink_plugin_splash_native = 2131230984;
  
  public static final int anythink_plugin_splash_right_area = 2131230985;
  
  public static final int anythink_plugin_splash_skip = 2131230986;
  
  public static final int anythink_plugin_splash_skip_area = 2131230987;
  
  public static final int anythink_policy_agree_view = 2131230988;
  
  public static final int anythink_policy_content_view = 2131230989;
  
  public static final int anythink_policy_loading_view = 2131230990;
  
  public static final int anythink_policy_reject_view = 2131230991;
  
  public static final int anythink_policy_webview_area = 2131230992;
  
  public static final int anythink_rl_content = 2131230993;
  
  public static final int anythink_rl_playing_close = 2131230994;
  
  public static final int anythink_sound_switch = 2131230995;
  
  public static final int anythink_sv_starlevel = 2131230996;
  
  public static final int anythink_temp_container = 2131230997;
  
  public static final int anythink_tips = 2131230998;
  
  public static final int anythink_tips_area = 2131230999;
  
  public static final int anythink_title_layout = 2131231000;
  
  public static final int anythink_top_control = 2131231001;
  
  public static final int anythink_tv_appdesc = 2131231002;
  
  public static final int anythink_tv_apptitle = 2131231003;
  
  public static final int anythink_tv_count = 2131231004;
  
  public static final int anythink_tv_cta = 2131231005;
  
  public static final int anythink_tv_desc = 2131231006;
  
  public static final int anythink_tv_install = 2131231007;
  
  public static final int anythink_tv_number = 2131231008;
  
  public static final int anythink_tv_number_layout = 2131231009;
  
  public static final int anythink_tv_vasttag = 2131231010;
  
  public static final int anythink_tv_vasttitle = 2131231011;
  
  public static final int anythink_vfpv = 2131231012;
  
  public static final int anythink_video_common_alertview_cancel_button = 2131231013;
  
  public static final int anythink_video_common_alertview_confirm_button = 2131231014;
  
  public static final int anythink_video_common_alertview_contentview = 2131231015;
  
  public static final int anythink_video_common_alertview_contentview_scrollview = 2131231016;
  
  public static final int anythink_video_common_alertview_line = 2131231017;
  
  public static final int anythink_video_common_alertview_titleview = 2131231018;
  
  public static final int anythink_video_progress_bar = 2131231019;
  
  public static final int anythink_video_templete_container = 2131231020;
  
  public static final int anythink_video_templete_progressbar = 2131231021;
  
  public static final int anythink_video_templete_videoview = 2131231022;
  
  public static final int anythink_video_templete_webview_parent = 2131231023;
  
  public static final int anythink_viewgroup_ctaroot = 2131231024;
  
  public static final int anythink_windwv_close = 2131231025;
  
  public static final int anythink_windwv_content_rl = 2131231026;
  
  /**
   * arc follows the long prefixed run. Its offset of 307 (2131231027) sits just above that run's
   * final value of 2131231026, so there is no gap in numbering between groups.
   */
  public static final int arc = 2131231027;
  
  public static final int asConfigured = 2131231028;
  
  public static final int async = 2131231029;
  
  public static final int auto = 2131231030;
  
  public static final int autoComplete = 2131231031;
  
  public static final int autoCompleteToEnd = 2131231032;
  
  public static final int autoCompleteToStart = 2131231033;
  
  public static final int automatic = 2131231034;
  
  /**
   * avatar (2131231035) sorts before avatar_1 because a name that is a prefix of another comes
   * first. For the six suffixed entries, avatar_n = 2131231035 + n. For example, avatar_4 is
   * 2131231039.
   */
  public static final int avatar = 2131231035;
  
  public static final int avatar_1 = 2131231036;
  
  public static final int avatar_2 = 2131231037;
  
  public static final int avatar_3 = 2131231038;
  
  public static final int avatar_4 = 2131231039;
  
  public static final int avatar_5 = 2131231040;
  
  public static final int avatar_6 = 2131231041;
  
  public static final int back = 2131231042;
  
  public static final int back_button = 2131231043;
  
  /**
   * Ten balance_ names, 2131231044 through 2131231053. They are ordered by the word after the
   * prefix (claim, coin, dot, icon, line, money, record, split, text, value), not by any grouping
   * of related widgets.
   */
  public static final int balance_claim_btn = 2131231044;
  
  public static final int balance_coin_text = 2131231045;
  
  public static final int balance_dot = 2131231046;
  
  public static final int balance_icon = 2131231047;
  
  public static final int balance_line = 2131231048;
  
  public static final int balance_money_text = 2131231049;
  
  public static final int balance_record_btn = 2131231050;
  
  public static final int balance_split = 2131231051;
  
  public static final int balance_text = 2131231052;
  
  public static final int balance_value = 2131231053;
  
  public static final int banner = 2131231054;
  
  public static final int banner_ad_view_container = 2131231055;
  
  public static final int banner_bottom = 2131231056;
  
  public static final int banner_container = 2131231057;
  
  public static final int banner_control_button = 2131231058;
  
  public static final int banner_control_view = 2131231059;
  
  public static final int banner_label = 2131231060;
  
  public static final int bar_chart_line = 2131231061;
  
  public static final int barrier = 2131231062;
  
  public static final int baseline = 2131231063;
  
  public static final int beginOnFirstDraw = 2131231064;
  
  public static final int beginning = 2131231065;
  
  public static final int bestChoice = 2131231066;
  
  public static final int blocking = 2131231067;
  
  public static final int body_text_view = 2131231068;
  
  /**
   * Eleven bonus_ names, 2131231069 through 2131231079. The three bonus_balance_ entries come
   * first because "balance" sorts before "banner", "content" and the rest.
   */
  public static final int bonus_balance_bg = 2131231069;
  
  public static final int bonus_balance_today_bg = 2131231070;
  
  public static final int bonus_balance_tomorrow_bg = 2131231071;
  
  public static final int bonus_banner = 2131231072;
  
  public static final int bonus_content = 2131231073;
  
  public static final int bonus_text = 2131231074;
  
  public static final int bonus_tips_text = 2131231075;
  
  public static final int bonus_today_balance_text = 2131231076;
  
  public static final int bonus_today_text = 2131231077;
  
  public static final int bonus_tomorrow_balance_text = 2131231078;
  
  public static final int bonus_tomorrow_text = 2131231079;
  
  public static final int bottom = 2131231080;
  
  public static final int bottom_tap = 2131231081;
  
  public static final int bounce = 2131231082;
  
  public static final int bounceBoth = 2131231083;
  
  public static final int bounceEnd = 2131231084;
  
  public static final int bounceStart = 2131231085;
  
  public static final int browser_actions_header_text = 2131231086;
  
  public static final int browser_actions_menu_item_icon = 2131231087;
  
  public static final int browser_actions_menu_item_text = 2131231088;
  
  public static final int browser_actions_menu_items = 2131231089;
  
  public static final int browser_actions_menu_view = 2131231090;
  
  public static final int btn_ok = 2131231091;
  
  public static final int btn_refresh = 2131231092;
  
  public static final int btn_start = 2131231093;
  
  public static final int btn_tips1_text = 2131231094;
  
  public static final int btn_tips2_text = 2131231095;
  
  /**
   * button (2131231096) and buttonPanel (2131231097) are unrelated constants that happen to be
   * adjacent because one name extends the other.
   */
  public static final int button = 2131231096;
  
  public static final int buttonPanel = 2131231097;
  
  public static final int cache_measures = 2131231098;
  
  public static final int callMeasure = 2131231099;
  
  public static final int cancel_action = 2131231100;
  
  public static final int cancel_button = 2131231101;
  
  public static final int card_content_bg = 2131231102;
  
  public static final int card_number_bg = 2131231103;
  
  public static final int card_number_content_bg = 2131231104;
  
  public static final int card_number_copy_btn = 2131231105;
  
  public static final int card_number_text = 2131231106;
  
  public static final int card_tips_content_bg = 2131231107;
  
  public static final int carryVelocity = 2131231108;
  
  public static final int center = 2131231109;
  
  public static final int centerCrop = 2131231110;
  
  public static final int centerInside = 2131231111;
  
  public static final int center_horizontal = 2131231112;
  
  public static final int center_vertical = 2131231113;
  
  /**
   * Shows how digits and letters interleave: chain (2131231114), then chain2 (2131231115), then
   * chains (2131231116). A suffix digit sorts before a suffix letter.
   */
  public static final int chain = 2131231114;
  
  public static final int chain2 = 2131231115;
  
  public static final int chains = 2131231116;
  
  public static final int checkbox = 2131231117;
  
  public static final int checked = 2131231118;
  
  public static final int chip = 2131231119;
  
  /**
   * chip1 through chip3 (2131231120 to 2131231122) follow the bare chip. The underscore form
   * chip_group comes after them because '_' is higher than any digit.
   */
  public static final int chip1 = 2131231120;
  
  public static final int chip2 = 2131231121;
  
  public static final int chip3 = 2131231122;
  
  public static final int chip_group = 2131231123;
  
  public static final int chronometer = 2131231124;
  
  public static final int circle_bg = 2131231125;
  
  public static final int circle_center = 2131231126;
  
  public static final int clear_text = 2131231127;
  
  public static final int clip_horizontal = 2131231128;
  
  public static final int clip_vertical = 2131231129;
  
  public static final int clockwise = 2131231130;
  
  public static final int close_button_container = 2131231131;
  
  /**
   * A trio of two buttons and a content entry. Both btn_ names (cancel 2131231132, yes 2131231133)
   * precede close_tips_content (2131231134) because "b" < "c". The same cancel-then-yes order
   * repeats for the email_tips, enter_tips and register_tips groups.
   */
  public static final int close_tips_btn_cancel = 2131231132;
  
  public static final int close_tips_btn_yes = 2131231133;
  
  public static final int close_tips_content = 2131231134;
  
  public static final int closest = 2131231135;
  
  public static final int code_input = 2131231136;
  
  public static final int code_input_text = 2131231137;
  
  public static final int collapseActionView = 2131231138;
  
  public static final int common_webview_fade_status = 2131231139;
  
  public static final int common_webview_progressBar = 2131231140;
  
  public static final int compress = 2131231141;
  
  public static final int condition_tips = 2131231142;
  
  public static final int confirm_button = 2131231143;
  
  public static final int constraint = 2131231144;
  
  public static final int container = 2131231145;
  
  public static final int content = 2131231146;
  
  public static final int contentPanel = 2131231147;
  
  public static final int content_text = 2131231148;
  
  public static final int contiguous = 2131231149;
  
  public static final int continuousVelocity = 2131231150;
  
  public static final int controller = 2131231151;
  
  public static final int controls_container = 2131231152;
  
  public static final int coordinator = 2131231153;
  
  public static final int cos = 2131231154;
  
  public static final int counterclockwise = 2131231155;
  
  public static final int cta_button = 2131231156;
  
  public static final int currentState = 2131231157;
  
  public static final int custom = 2131231158;
  
  public static final int customPanel = 2131231159;
  
  public static final int custom_action_left_button = 2131231160;
  
  public static final int custom_action_right_button = 2131231161;
  
  public static final int custom_coin = 2131231162;
  
  public static final int custom_coin_text = 2131231163;
  
  public static final int custom_content = 2131231164;
  
  public static final int cut = 2131231165;
  
  public static final int cvv2_text = 2131231166;
  
  public static final int daily = 2131231167;
  
  public static final int dark = 2131231168;
  
  public static final int date = 2131231169;
  
  public static final int date_picker_actions = 2131231170;
  
  public static final int dead_line_text = 2131231171;
  
  public static final int decelerate = 2131231172;
  
  public static final int decelerateAndComplete = 2131231173;
  
  public static final int decor_content_parent = 2131231174;
  
  public static final int default_activity_button = 2131231175;
  
  public static final int deltaRelative = 2131231176;
  
  public static final int dependency_ordering = 2131231177;
  
  public static final int des_text = 2131231178;
  
  public static final int design_bottom_sheet = 2131231179;
  
  public static final int design_menu_item_action_area = 2131231180;
  
  public static final int design_menu_item_action_area_stub = 2131231181;
  
  public static final int design_menu_item_text = 2131231182;
  
  public static final int design_navigation_view = 2131231183;
  
  public static final int detailImageView = 2131231184;
  
  public static final int dialog_button = 2131231185;
  
  public static final int dialog_money_rain_bg = 2131231186;
  
  public static final int dialog_money_reward_text_bg = 2131231187;
  
  public static final int dialog_reward_bonus_bg = 2131231188;
  
  public static final int dialog_reward_diamond_bg = 2131231189;
  
  public static final int dialog_reward_text_bg = 2131231190;
  
  public static final int diamond_content = 2131231191;
  
  public static final int diamond_text = 2131231192;
  
  public static final int dimensions = 2131231193;
  
  public static final int direct = 2131231194;
  
  public static final int disableHome = 2131231195;
  
  public static final int disableIntraAutoTransition = 2131231196;
  
  public static final int disablePostScroll = 2131231197;
  
  public static final int disableScroll = 2131231198;
  
  public static final int disjoint = 2131231199;
  
  public static final int double_btn = 2131231200;
  
  public static final int dragAnticlockwise = 2131231201;
  
  public static final int dragClockwise = 2131231202;
  
  public static final int dragDown = 2131231203;
  
  public static final int dragEnd = 2131231204;
  
  public static final int dragLeft = 2131231205;
  
  public static final int dragRight = 2131231206;
  
  public static final int dragStart = 2131231207;
  
  public static final int dragUp = 2131231208;
  
  public static final int drop_shadow_bottom = 2131231209;
  
  public static final int drop_shadow_top = 2131231210;
  
  public static final int dropdown_editable = 2131231211;
  
  public static final int dropdown_menu = 2131231212;
  
  public static final int dropdown_noneditable = 2131231213;
  
  public static final int earn_more = 2131231214;
  
  public static final int easeIn = 2131231215;
  
  public static final int easeInOut = 2131231216;
  
  public static final int easeOut = 2131231217;
  
  /**
   * east is 2131231218. The other compass names are far away (north 2131231783, south 2131231938,
   * west 2131232414) because the table is ordered by name only. Values of related names carry no
   * spatial or logical relation.
   */
  public static final int east = 2131231218;
  
  public static final int edit_query = 2131231219;
  
  public static final int edittext_dropdown_editable = 2131231220;
  
  public static final int edittext_dropdown_noneditable = 2131231221;
  
  public static final int elastic = 2131231222;
  
  public static final int email_btn = 2131231223;
  
  /**
   * Repeats the cancel/yes/content pattern at 2131231224–2131231226.
   */
  public static final int email_tips_btn_cancel = 2131231224;
  
  public static final int email_tips_btn_yes = 2131231225;
  
  public static final int email_tips_content = 2131231226;
  
  /**
   * end (2131231227) and start (2131231952) are 725 apart, and both differ from
   * BOTTOM_END/TOP_END. No arithmetic between such pairs is meaningful.
   */
  public static final int end = 2131231227;
  
  public static final int endToStart = 2131231228;
  
  public static final int end_padder = 2131231229;
  
  /**
   * Eight ensure_ names, 2131231230 to 2131231237, covering account through pop_bg in name order.
   */
  public static final int ensure_account = 2131231230;
  
  public static final int ensure_content = 2131231231;
  
  public static final int ensure_img_close = 2131231232;
  
  public static final int ensure_img_dana = 2131231233;
  
  public static final int ensure_img_ok = 2131231234;
  
  public static final int ensure_name = 2131231235;
  
  public static final int ensure_native_ad_layout = 2131231236;
  
  public static final int ensure_pop_bg = 2131231237;
  
  public static final int enterAlways = 2131231238;
  
  public static final int enterAlwaysCollapsed = 2131231239;
  
  /**
   * The cancel/yes/content trio again, at 2131231240–2131231242.
   */
  public static final int enter_tips_btn_cancel = 2131231240;
  
  public static final int enter_tips_btn_yes = 2131231241;
  
  public static final int enter_tips_content = 2131231242;
  
  public static final int et_content = 2131231243;
  
  public static final int exitUntilCollapsed = 2131231244;
  
  public static final int exit_btn = 2131231245;
  
  public static final int expand_activities_button = 2131231246;
  
  public static final int expanded_menu = 2131231247;
  
  public static final int extra_views_container = 2131231248;
  
  public static final int fade = 2131231249;
  
  public static final int fake_status_bar_view = 2131231250;
  
  public static final int fill = 2131231251;
  
  public static final int fill_horizontal = 2131231252;
  
  public static final int fill_vertical = 2131231253;
  
  public static final int filled = 2131231254;
  
  public static final int fitCenter = 2131231255;
  
  public static final int fitEnd = 2131231256;
  
  public static final int fitStart = 2131231257;
  
  public static final int fitToContents = 2131231258;
  
  public static final int fitXY = 2131231259;
  
  public static final int fixed = 2131231260;
  
  public static final int fl_progress = 2131231261;
  
  public static final int flip = 2131231262;
  
  public static final int float_guide_toast = 2131231263;
  
  public static final int float_icon = 2131231264;
  
  public static final int floating = 2131231265;
  
  public static final int forever = 2131231266;
  
  public static final int fragment_container_view_tag = 2131231267;
  
  /**
   * The friend_ names come first, and friends_text (2131231274) comes after all of them, because
   * '_' (0x5F) < 's' (0x73) at the seventh character.
   */
  public static final int friend_info_content = 2131231268;
  
  public static final int friend_invite_get_text = 2131231269;
  
  public static final int friend_invite_num_text = 2131231270;
  
  public static final int friend_invite_reward_num = 2131231271;
  
  public static final int friend_reward_claim_btn = 2131231272;
  
  public static final int friend_reward_content = 2131231273;
  
  public static final int friends_text = 2131231274;
  
  public static final int frost = 2131231275;
  
  public static final int fullscreen_button = 2131231276;
  
  public static final int fullscreen_header = 2131231277;
  
  /**
   * game_name (2131231278) precedes game_tap_1 to game_tap_3 (2131231279–2131231281), since 'n' <
   * 't'. The three tap entries are consecutive with numeric suffixes, so game_tap_n = 2131231278 +
   * n.
   */
  public static final int game_name = 2131231278;
  
  public static final int game_tap_1 = 2131231279;
  
  public static final int game_tap_2 = 2131231280;
  
  public static final int game_tap_3 = 2131231281;
  
  public static final int ghost_view = 2131231282;
  
  public static final int ghost_view_holder = 2131231283;
  
  public static final int gift_entrance_bg = 2131231284;
  
  public static final int gift_item = 2131231285;
  
  /**
   * Entries are grouped by item number before field: gift_item_1, its _img and _money, then
   * gift_item_2. So gift_item_2 is 2131231289, three above gift_item_1 (2131231286), not one.
   */
  public static final int gift_item_1 = 2131231286;
  
  public static final int gift_item_1_img = 2131231287;
  
  public static final int gift_item_1_money = 2131231288;
  
  public static final int gift_item_2 = 2131231289;
  
  public static final int gift_item_2_img = 2131231290;
  
  public static final int gift_item_2_money = 2131231291;
  
  public static final int gift_item_3 = 2131231292;
  
  public static final int gift_item_3_img = 2131231293;
  
  public static final int gift_item_3_money = 2131231294;
  
  public static final int gift_item_select = 2131231295;
  
  public static final int gift_item_text = 2131231296;
  
  public static final int gift_recycler_view = 2131231297;
  
  public static final int gift_task_content = 2131231298;
  
  public static final int glide_custom_view_target_tag = 2131231299;
  
  public static final int goal_human = 2131231300;
  
  public static final int goal_icon = 2131231301;
  
  public static final int goal_icon_ad = 2131231302;
  
  public static final int goal_icon_dot = 2131231303;
  
  public static final int goal_icon_hand = 2131231304;
  
  /**
   * gone (2131231305), invisible (2131231408) and visible (2131232390) are scattered through the
   * table. Their numbers say nothing about visibility order.
   */
  public static final int gone = 2131231305;
  
  public static final int goods_item = 2131231306;
  
  public static final int goods_item_select = 2131231307;
  
  public static final int goods_item_text = 2131231308;
  
  public static final int graph = 2131231309;
  
  public static final int graph_wrap = 2131231310;
  
  public static final int group_divider = 2131231311;
  
  public static final int grouping = 2131231312;
  
  public static final int groups = 2131231313;
  
  public static final int guide_text_view = 2131231314;
  
  public static final int guide_toast = 2131231315;
  
  public static final int guideline = 2131231316;
  
  public static final int hardware = 2131231317;
  
  public static final int header_title = 2131231318;
  
  public static final int hideable = 2131231319;
  
  public static final int high_light_view = 2131231320;
  
  public static final int home = 2131231321;
  
  /**
   * homeAsUp (2131231322) sits between home and home_bg because 'A' sorts below '_'.
   */
  public static final int homeAsUp = 2131231322;
  
  /**
   * Twenty-one home_ names, home_bg (2131231323) through home_top (2131231343). home_credit_Card
   * keeps its capital C, but sorting inside it is decided earlier, at "r" versus "u" against
   * home_custom_coin.
   */
  public static final int home_bg = 2131231323;
  
  public static final int home_bubble = 2131231324;
  
  public static final int home_coin = 2131231325;
  
  public static final int home_coin_text = 2131231326;
  
  public static final int home_credit_Card = 2131231327;
  
  public static final int home_custom_coin = 2131231328;
  
  public static final int home_custom_coin_text = 2131231329;
  
  public static final int home_diamond = 2131231330;
  
  public static final int home_diamond_text = 2131231331;
  
  public static final int home_float = 2131231332;
  
  public static final int home_gift = 2131231333;
  
  public static final int home_invite = 2131231334;
  
  public static final int home_invite_tips = 2131231335;
  
  public static final int home_item_bg = 2131231336;
  
  public static final int home_left = 2131231337;
  
  public static final int home_root = 2131231338;
  
  public static final int home_spin = 2131231339;
  
  public static final int home_spin_icon = 2131231340;
  
  public static final int home_spin_tips = 2131231341;
  
  public static final int home_task_content = 2131231342;
  
  public static final int home_top = 2131231343;
  
  public static final int honorRequest = 2131231344;
  
  public static final int horizontal_only = 2131231345;
  
  /**
   * A prefixed run of 20 names, 2131231346 through 2131231365. It sits between horizontal_only and
   * icon because "ia" sorts after "ho" and before "ic".
   */
  public static final int ia_ad_content = 2131231346;
  
  public static final int ia_b_end_card_call_to_action = 2131231347;
  
  public static final int ia_buffering_overlay = 2131231348;
  
  public static final int ia_clickable_close_button = 2131231349;
  
  public static final int ia_close_button_background_item = 2131231350;
  
  public static final int ia_default_endcard_video_overlay = 2131231351;
  
  public static final int ia_endcard_video_overlay = 2131231352;
  
  public static final int ia_fl_close_button = 2131231353;
  
  public static final int ia_iv_close_button = 2131231354;
  
  public static final int ia_iv_expand_collapse_button = 2131231355;
  
  public static final int ia_iv_last_frame = 2131231356;
  
  public static final int ia_iv_mute_button = 2131231357;
  
  public static final int ia_iv_play_button = 2131231358;
  
  public static final int ia_paused_video_overlay = 2131231359;
  
  public static final int ia_texture_view_host = 2131231360;
  
  public static final int ia_tv_call_to_action = 2131231361;
  
  public static final int ia_tv_close_button = 2131231362;
  
  public static final int ia_tv_remaining_time = 2131231363;
  
  public static final int ia_tv_skip = 2131231364;
  
  public static final int ia_video_progressbar = 2131231365;
  
  public static final int icon = 2131231366;
  
  public static final int icon_bonus = 2131231367;
  
  public static final int icon_custom = 2131231368;
  
  public static final int icon_diamond = 2131231369;
  
  public static final int icon_group = 2131231370;
  
  public static final int icon_image_view = 2131231371;
  
  public static final int icon_money = 2131231372;
  
  public static final int icon_only = 2131231373;
  
  public static final int ifRoom = 2131231374;
  
  public static final int ignore = 2131231375;
  
  public static final int ignoreRequest = 2131231376;
  
  /**
   * image (2131231377), imageView (2131231378) and image_view (2131231379) are three distinct
   * constants. The camel-case spelling wins over the underscore one because 'V' < '_'.
   */
  public static final int image = 2131231377;
  
  public static final int imageView = 2131231378;
  
  public static final int image_view = 2131231379;
  
  public static final int img_clock = 2131231380;
  
  public static final int img_close = 2131231381;
  
  public static final int img_dana = 2131231382;
  
  public static final int img_no = 2131231383;
  
  public static final int img_ok = 2131231384;
  
  public static final int immediateStop = 2131231385;
  
  public static final int included = 2131231386;
  
  public static final int info = 2131231387;
  
  public static final int info_content = 2131231388;
  
  public static final int information = 2131231389;
  
  public static final int inn_texture_view = 2131231390;
  
  public static final int inner_circle = 2131231391;
  
  public static final int inner_parent_layout = 2131231392;
  
  public static final int inneractive_vast_endcard_gif = 2131231393;
  
  public static final int inneractive_vast_endcard_html = 2131231394;
  
  public static final int inneractive_vast_endcard_iframe = 2131231395;
  
  public static final int inneractive_vast_endcard_static = 2131231396;
  
  public static final int inneractive_webview_internal_browser = 2131231397;
  
  public static final int inneractive_webview_mraid = 2131231398;
  
  public static final int inneractive_webview_vast_endcard = 2131231399;
  
  public static final int inneractive_webview_vast_vpaid = 2131231400;
  
  public static final int input_btn_close = 2131231401;
  
  public static final int input_btn_yes = 2131231402;
  
  public static final int input_content = 2131231403;
  
  public static final int internet_error_text = 2131231404;
  
  public static final int internet_tips = 2131231405;
  
  public static final int interstitial_control_button = 2131231406;
  
  public static final int interstitial_control_view = 2131231407;
  
  public static final int invisible = 2131231408;
  
  public static final int invite_btn = 2131231409;
  
  public static final int invite_btn_text = 2131231410;
  
  public static final int invite_friends_bg = 2131231411;
  
  public static final int invite_friends_content = 2131231412;
  
  public static final int invite_friends_item_bg = 2131231413;
  
  public static final int invite_friends_item_num_text = 2131231414;
  
  public static final int invite_friends_item_reward_text = 2131231415;
  
  public static final int invite_friends_item_text = 2131231416;
  
  public static final int invite_friends_num_text = 2131231417;
  
  public static final int invite_record_btn = 2131231418;
  
  public static final int invite_record_btn_text = 2131231419;
  
  public static final int invite_reward_btn = 2131231420;
  
  public static final int invite_reward_btn_text = 2131231421;
  
  public static final int invite_reward_content = 2131231422;
  
  public static final int invite_reward_pre_text = 2131231423;
  
  public static final int invite_reward_text = 2131231424;
  
  public static final int inward = 2131231425;
  
  public static final int italic = 2131231426;
  
  public static final int item = 2131231427;
  
  /**
   * Numbered groups come before their detail entries: item_1, then item_1_line, item_1_money,
   * item_1_num, item_1_tips, then item_2. Each numbered block is therefore five apart: item_1 =
   * 2131231428, item_2 = 2131231433, item_3 = 2131231438.
   */
  public static final int item_1 = 2131231428;
  
  public static final int item_1_line = 2131231429;
  
  public static final int item_1_money = 2131231430;
  
  public static final int item_1_num = 2131231431;
  
  public static final int item_1_tips = 2131231432;
  
  public static final int item_2 = 2131231433;
  
  public static final int item_2_line = 2131231434;
  
  public static final int item_2_money = 2131231435;
  
  public static final int item_2_num = 2131231436;
  
  public static final int item_2_tips = 2131231437;
  
  public static final int item_3 = 2131231438;
  
  public static final int item_3_line = 2131231439;
  
  public static final int item_3_money = 2131231440;
  
  public static final int item_3_num = 2131231441;
  
  public static final int item_3_tips = 2131231442;
  
  public static final int item_bg = 2131231443;
  
  public static final int item_content = 2131231444;
  
  public static final int item_date_text = 2131231445;
  
  public static final int item_money_text = 2131231446;
  
  public static final int item_state = 2131231447;
  
  public static final int item_touch_helper_previous_elevation = 2131231448;
  
  /**
   * Seventeen iv_ names from 2131231449 to 2131231465, ordered by their descriptive word.
   */
  public static final int iv_address = 2131231449;
  
  public static final int iv_back = 2131231450;
  
  public static final int iv_bubble = 2131231451;
  
  public static final int iv_circle_bg = 2131231452;
  
  public static final int iv_close = 2131231453;
  
  public static final int iv_delivery_car = 2131231454;
  
  public static final int iv_exit = 2131231455;
  
  public static final int iv_gift = 2131231456;
  
  public static final int iv_gift_ad = 2131231457;
  
  public static final int iv_invite = 2131231458;
  
  public static final int iv_item_button = 2131231459;
  
  public static final int iv_product = 2131231460;
  
  public static final int iv_product_bg = 2131231461;
  
  public static final int iv_rule = 2131231462;
  
  public static final int iv_select = 2131231463;
  
  public static final int iv_small_delivery = 2131231464;
  
  public static final int iv_small_product = 2131231465;
  
  public static final int jumpToEnd = 2131231466;
  
  public static final int jumpToStart = 2131231467;
  
  public static final int label = 2131231468;
  
  public static final int labeled = 2131231469;
  
  public static final int layout = 2131231470;
  
  public static final int layout_game = 2131231471;
  
  public static final int layout_home = 2131231472;
  
  public static final int layout_offer_wall = 2131231473;
  
  public static final int layout_user = 2131231474;
  
  public static final int layout_video = 2131231475;
  
  /**
   * left (2131231476) and right (2131231878) are 402 apart. leftToRight comes directly after left
   * because "left" is a prefix of it.
   */
  public static final int left = 2131231476;
  
  public static final int leftToRight = 2131231477;
  
  public static final int legacy = 2131231478;
  
  public static final int light = 2131231479;
  
  public static final int line = 2131231480;
  
  /**
   * line1 (2131231481) and line3 (2131231482) are adjacent values. The digit in a name does not
   * determine its number, which comes from declaration position alone.
   */
  public static final int line1 = 2131231481;
  
  public static final int line3 = 2131231482;
  
  public static final int linear = 2131231483;
  
  public static final int listMode = 2131231484;
  
  public static final int listView = 2131231485;
  
  public static final int list_item = 2131231486;
  
  public static final int live_video_indicator = 2131231487;
  
  public static final int ll_claim = 2131231488;
  
  public static final int ll_content = 2131231489;
  
  public static final int ll_count_down = 2131231490;
  
  public static final int ll_item_container = 2131231491;
  
  public static final int ll_switch = 2131231492;
  
  public static final int ll_task = 2131231493;
  
  public static final int loading_view = 2131231494;
  
  public static final int lottie_layer_name = 2131231495;
  
  public static final int lottie_progress = 2131231496;
  
  /**
   * Eight lucky_wheel_ names, 2131231497 through 2131231504. The five lucky_wheel_spin_ entries
   * sit between hand and tips because "s" falls between "h" and "t".
   */
  public static final int lucky_wheel_hand = 2131231497;
  
  public static final int lucky_wheel_spin_ad = 2131231498;
  
  public static final int lucky_wheel_spin_bg = 2131231499;
  
  public static final int lucky_wheel_spin_btn = 2131231500;
  
  public static final int lucky_wheel_spin_btn_text = 2131231501;
  
  public static final int lucky_wheel_spin_content = 2131231502;
  
  public static final int lucky_wheel_spin_pointer = 2131231503;
  
  public static final int lucky_wheel_tips = 2131231504;
  
  public static final int mall_balance_bg = 2131231505;
  
  public static final int mall_scrollview = 2131231506;
  
  public static final int mask = 2131231507;
  
  public static final int masked = 2131231508;
  
  public static final int match_constraint = 2131231509;
  
  /**
   * match_parent (2131231510) and wrap_content (2131232430) are unrelated integers here, 920
   * apart. Nothing in this table encodes a layout size.
   */
  public static final int match_parent = 2131231510;
  
  /**
   * Nineteen material_ names, 2131231511 through 2131231529. The six material_clock_ entries come
   * first because "clock" sorts before "hour", "label" and "minute".
   */
  public static final int material_clock_display = 2131231511;
  
  public static final int material_clock_face = 2131231512;
  
  public static final int material_clock_hand = 2131231513;
  
  public static final int material_clock_period_am_button = 2131231514;
  
  public static final int material_clock_period_pm_button = 2131231515;
  
  public static final int material_clock_period_toggle = 2131231516;
  
  public static final int material_hour_text_input = 2131231517;
  
  public static final int material_hour_tv = 2131231518;
  
  public static final int material_label = 2131231519;
  
  public static final int material_minute_text_input = 2131231520;
  
  public static final int material_minute_tv = 2131231521;
  
  public static final int material_textinput_timepicker = 2131231522;
  
  public static final int material_timepicker_cancel_button = 2131231523;
  
  public static final int material_timepicker_container = 2131231524;
  
  public static final int material_timepicker_edit_text = 2131231525;
  
  public static final int material_timepicker_mode_button = 2131231526;
  
  public static final int material_timepicker_ok_button = 2131231527;
  
  public static final int material_timepicker_view = 2131231528;
  
  public static final int material_value_index = 2131231529;
  
  public static final int matrix = 2131231530;
  
  /**
   * A prefixed run of 148 names, 2131231531 through 2131231678. As with the other long runs, the
   * internal order is by suffix text, so related items such as the splash and top entries are
   * spread through the block.
   */
  public static final int mbridge_bottom_finger_bg = 2131231531;
  
  public static final int mbridge_bottom_icon_iv = 2131231532;
  
  public static final int mbridge_bottom_item_rl = 2131231533;
  
  public static final int mbridge_bottom_iv = 2131231534;
  
  public static final int mbridge_bottom_play_bg = 2131231535;
  
  public static final int mbridge_bottom_ration = 2131231536;
  
  public static final int mbridge_bottom_title_tv = 2131231537;
  
  public static final int mbridge_bt_container = 2131231538;
  
  public static final int mbridge_bt_container_root = 2131231539;
  
  public static final int mbridge_center_view = 2131231540;
  
  public static final int mbridge_choice_frl = 2131231541;
  
  public static final int mbridge_choice_one_countdown_tv = 2131231542;
  
  public static final int mbridge_cloud_view = 2131231543;
  
  public static final int mbridge_cta_layout = 2131231544;
  
  public static final int mbridge_ec_layout_center = 2131231545;
  
  public static final int mbridge_ec_layout_top = 2131231546;
  
  public static final int mbridge_full_animation_content = 2131231547;
  
  public static final int mbridge_full_animation_player = 2131231548;
  
  public static final int mbridge_full_iv_close = 2131231549;
  
  public static final int mbridge_full_pb_loading = 2131231550;
  
  public static final int mbridge_full_player_parent = 2131231551;
  
  public static final int mbridge_full_rl_close = 2131231552;
  
  public static final int mbridge_full_rl_playcontainer = 2131231553;
  
  public static final int mbridge_full_tv_display_content = 2131231554;
  
  public static final int mbridge_full_tv_display_description = 2131231555;
  
  public static final int mbridge_full_tv_display_icon = 2131231556;
  
  public static final int mbridge_full_tv_display_title = 2131231557;
  
  public static final int mbridge_full_tv_feeds_star = 2131231558;
  
  public static final int mbridge_full_tv_install = 2131231559;
  
  public static final int mbridge_interstitial_iv_close = 2131231560;
  
  public static final int mbridge_interstitial_pb = 2131231561;
  
  public static final int mbridge_interstitial_wv = 2131231562;
  
  public static final int mbridge_iv_adbanner = 2131231563;
  
  public static final int mbridge_iv_adbanner_bg = 2131231564;
  
  public static final int mbridge_iv_appicon = 2131231565;
  
  public static final int mbridge_iv_close = 2131231566;
  
  public static final int mbridge_iv_flag = 2131231567;
  
  public static final int mbridge_iv_icon = 2131231568;
  
  public static final int mbridge_iv_iconbg = 2131231569;
  
  public static final int mbridge_iv_link = 2131231570;
  
  public static final int mbridge_iv_logo = 2131231571;
  
  public static final int mbridge_iv_pause = 2131231572;
  
  public static final int mbridge_iv_play = 2131231573;
  
  public static final int mbridge_iv_playend_pic = 2131231574;
  
  public static final int mbridge_iv_sound = 2131231575;
  
  public static final int mbridge_iv_sound_animation = 2131231576;
  
  public static final int mbridge_iv_vastclose = 2131231577;
  
  public static final int mbridge_iv_vastok = 2131231578;
  
  public static final int mbridge_layout_bottomLayout = 2131231579;
  
  public static final int mbridge_ll_loading = 2131231580;
  
  public static final int mbridge_ll_playerview_container = 2131231581;
  
  public static final int mbridge_more_offer_fl = 2131231582;
  
  public static final int mbridge_more_offer_ll_item = 2131231583;
  
  public static final int mbridge_my_big_img = 2131231584;
  
  public static final int mbridge_native_ec_controller = 2131231585;
  
  public static final int mbridge_native_ec_layout = 2131231586;
  
  public static final int mbridge_native_endcard_feed_btn = 2131231587;
  
  public static final int mbridge_native_pb = 2131231588;
  
  public static final int mbridge_native_rl_root = 2131231589;
  
  public static final int mbridge_nativex_webview_layout = 2131231590;
  
  public static final int mbridge_nativex_webview_layout_webview = 2131231591;
  
  public static final int mbridge_playercommon_ll_loading = 2131231592;
  
  public static final int mbridge_playercommon_ll_sur_container = 2131231593;
  
  public static final int mbridge_playercommon_rl_root = 2131231594;
  
  public static final int mbridge_progress = 2131231595;
  
  public static final int mbridge_reward_choice_one_like_iv = 2131231596;
  
  public static final int mbridge_reward_click_tv = 2131231597;
  
  public static final int mbridge_reward_desc_tv = 2131231598;
  
  public static final int mbridge_reward_end_card_item_iv = 2131231599;
  
  public static final int mbridge_reward_end_card_item_title_tv = 2131231600;
  
  public static final int mbridge_reward_end_card_like_tv = 2131231601;
  
  public static final int mbridge_reward_end_card_list_rlv = 2131231602;
  
  public static final int mbridge_reward_end_card_more_offer_rl = 2131231603;
  
  public static final int mbridge_reward_end_card_offer_title_rl = 2131231604;
  
  public static final int mbridge_reward_icon_riv = 2131231605;
  
  public static final int mbridge_reward_logo_iv = 2131231606;
  
  public static final int mbridge_reward_stars_mllv = 2131231607;
  
  public static final int mbridge_reward_title_tv = 2131231608;
  
  public static final int mbridge_rl_content = 2131231609;
  
  public static final int mbridge_rl_mediaview_root = 2131231610;
  
  public static final int mbridge_rl_playing_close = 2131231611;
  
  public static final int mbridge_sound_switch = 2131231612;
  
  public static final int mbridge_splash_feedback = 2131231613;
  
  public static final int mbridge_splash_iv_foregroundimage = 2131231614;
  
  public static final int mbridge_splash_iv_icon = 2131231615;
  
  public static final int mbridge_splash_iv_image = 2131231616;
  
  public static final int mbridge_splash_iv_image_bg = 2131231617;
  
  public static final int mbridge_splash_iv_link = 2131231618;
  
  public static final int mbridge_splash_landscape_foreground = 2131231619;
  
  public static final int mbridge_splash_layout_appinfo = 2131231620;
  
  public static final int mbridge_splash_layout_foreground = 2131231621;
  
  public static final int mbridge_splash_topcontroller = 2131231622;
  
  public static final int mbridge_splash_tv_adcircle = 2131231623;
  
  public static final int mbridge_splash_tv_adrect = 2131231624;
  
  public static final int mbridge_splash_tv_appinfo = 2131231625;
  
  public static final int mbridge_splash_tv_click = 2131231626;
  
  public static final int mbridge_splash_tv_permission = 2131231627;
  
  public static final int mbridge_splash_tv_privacy = 2131231628;
  
  public static final int mbridge_splash_tv_skip = 2131231629;
  
  public static final int mbridge_splash_tv_title = 2131231630;
  
  public static final int mbridge_sv_starlevel = 2131231631;
  
  public static final int mbridge_tag_icon = 2131231632;
  
  public static final int mbridge_tag_title = 2131231633;
  
  public static final int mbridge_temp_container = 2131231634;
  
  public static final int mbridge_textureview = 2131231635;
  
  public static final int mbridge_title_layout = 2131231636;
  
  public static final int mbridge_top_control = 2131231637;
  
  public static final int mbridge_top_finger_bg = 2131231638;
  
  public static final int mbridge_top_icon_iv = 2131231639;
  
  public static final int mbridge_top_item_rl = 2131231640;
  
  public static final int mbridge_top_iv = 2131231641;
  
  public static final int mbridge_top_play_bg = 2131231642;
  
  public static final int mbridge_top_ration = 2131231643;
  
  public static final int mbridge_top_title_tv = 2131231644;
  
  public static final int mbridge_tv_appdesc = 2131231645;
  
  public static final int mbridge_tv_apptitle = 2131231646;
  
  public static final int mbridge_tv_count = 2131231647;
  
  public static final int mbridge_tv_cta = 2131231648;
  
  public static final int mbridge_tv_desc = 2131231649;
  
  public static final int mbridge_tv_install = 2131231650;
  
  public static final int mbridge_tv_number = 2131231651;
  
  public static final int mbridge_tv_number_layout = 2131231652;
  
  public static final int mbridge_tv_title = 2131231653;
  
  public static final int mbridge_tv_vasttag = 2131231654;
  
  public static final int mbridge_tv_vasttitle = 2131231655;
  
  public static final int mbridge_vec_btn = 2131231656;
  
  public static final int mbridge_vec_iv_close = 2131231657;
  
  public static final int mbridge_vec_iv_icon = 2131231658;
  
  public static final int mbridge_vec_tv_desc = 2131231659;
  
  public static final int mbridge_vec_tv_title = 2131231660;
  
  public static final int mbridge_vfpv = 2131231661;
  
  public static final int mbridge_vfpv_fl = 2131231662;
  
  public static final int mbridge_video_common_alertview_cancel_button = 2131231663;
  
  public static final int mbridge_video_common_alertview_confirm_button = 2131231664;
  
  public static final int mbridge_video_common_alertview_contentview = 2131231665;
  
  public static final int mbridge_video_common_alertview_contentview_scrollview = 2131231666;
  
  public static final int mbridge_video_common_alertview_line = 2131231667;
  
  public static final int mbridge_video_common_alertview_titleview = 2131231668;
  
  public static final int mbridge_video_progress_bar = 2131231669;
  
  public static final int mbridge_video_templete_container = 2131231670;
  
  public static final int mbridge_video_templete_progressbar = 2131231671;
  
  public static final int mbridge_video_templete_videoview = 2131231672;
  
  public static final int mbridge_video_templete_webview_parent = 2131231673;
  
  public static final int mbridge_videoview_bg = 2131231674;
  
  public static final int mbridge_view_cover = 2131231675;
  
  public static final int mbridge_viewgroup_ctaroot = 2131231676;
  
  public static final int mbridge_windwv_close = 2131231677;
  
  public static final int mbridge_windwv_content_rl = 2131231678;
  
  /**
   * mediaPlayerView (2131231679) precedes media_actions (2131231680) because 'P' < '_'.
   */
  public static final int mediaPlayerView = 2131231679;
  
  public static final int media_actions = 2131231680;
  
  public static final int media_view_container = 2131231681;
  
  public static final int menu_button = 2131231682;
  
  public static final int menu_img = 2131231683;
  
  public static final int menu_root = 2131231684;
  
  public static final int menu_text = 2131231685;
  
  public static final int message = 2131231686;
  
  public static final int middle = 2131231687;
  
  public static final int mini = 2131231688;
  
  /**
   * money (2131231689) starts a run of 12 money names ending at money_text (2131231700). The six
   * money_rain entries (2131231694–2131231699) sit inside it because "r" sorts between "item" and
   * "text".
   */
  public static final int money = 2131231689;
  
  public static final int money_content = 2131231690;
  
  public static final int money_item = 2131231691;
  
  public static final int money_item_select = 2131231692;
  
  public static final int money_item_text = 2131231693;
  
  public static final int money_rain = 2131231694;
  
  public static final int money_rain_grade = 2131231695;
  
  public static final int money_rain_state_text = 2131231696;
  
  public static final int money_rain_text = 2131231697;
  
  public static final int money_rain_text_bg = 2131231698;
  
  public static final int money_rain_time_text = 2131231699;
  
  public static final int money_text = 2131231700;
  
  public static final int month_grid = 2131231701;
  
  public static final int month_navigation_bar = 2131231702;
  
  public static final int month_navigation_fragment_toggle = 2131231703;
  
  public static final int month_navigation_next = 2131231704;
  
  public static final int month_navigation_previous = 2131231705;
  
  public static final int month_title = 2131231706;
  
  public static final int monthly = 2131231707;
  
  public static final int motion_base = 2131231708;
  
  public static final int mraid_video_view = 2131231709;
  
  public static final int mrec_ad_view_container = 2131231710;
  
  public static final int mrec_control_button = 2131231711;
  
  public static final int mrec_control_view = 2131231712;
  
  /**
   * Twenty-three mtrl_ names, 2131231713 through 2131231735.
   */
  public static final int mtrl_anchor_parent = 2131231713;
  
  public static final int mtrl_calendar_day_selector_frame = 2131231714;
  
  public static final int mtrl_calendar_days_of_week = 2131231715;
  
  public static final int mtrl_calendar_frame = 2131231716;
  
  public static final int mtrl_calendar_main_pane = 2131231717;
  
  public static final int mtrl_calendar_months = 2131231718;
  
  public static final int mtrl_calendar_selection_frame = 2131231719;
  
  public static final int mtrl_calendar_text_input_frame = 2131231720;
  
  public static final int mtrl_calendar_year_selector_frame = 2131231721;
  
  public static final int mtrl_card_checked_layer_id = 2131231722;
  
  public static final int mtrl_child_content_container = 2131231723;
  
  public static final int mtrl_internal_children_alpha_tag = 2131231724;
  
  public static final int mtrl_motion_snapshot_view = 2131231725;
  
  public static final int mtrl_picker_fullscreen = 2131231726;
  
  public static final int mtrl_picker_header = 2131231727;
  
  public static final int mtrl_picker_header_selection_text = 2131231728;
  
  public static final int mtrl_picker_header_title_and_selection = 2131231729;
  
  public static final int mtrl_picker_header_toggle = 2131231730;
  
  public static final int mtrl_picker_text_input_date = 2131231731;
  
  public static final int mtrl_picker_text_input_range_end = 2131231732;
  
  public static final int mtrl_picker_text_input_range_start = 2131231733;
  
  public static final int mtrl_picker_title_text = 2131231734;
  
  public static final int mtrl_view_tag_bottom_padding = 2131231735;
  
  public static final int multiply = 2131231736;
  
  public static final int name = 2131231737;
  
  public static final int name_input = 2131231738;
  
  public static final int name_input_text = 2131231739;
  
  public static final int name_text = 2131231740;
  
  /**
   * Twenty-five native_ names, 2131231741 through 2131231765. The native_ad_ entries come first
   * because 'a' is the lowest following letter.
   */
  public static final int native_ad_close = 2131231741;
  
  public static final int native_ad_content_image_area = 2131231742;
  
  public static final int native_ad_content_linear_layout = 2131231743;
  
  public static final int native_ad_desc = 2131231744;
  
  public static final int native_ad_from = 2131231745;
  
  public static final int native_ad_image = 2131231746;
  
  public static final int native_ad_install_btn = 2131231747;
  
  public static final int native_ad_layout = 2131231748;
  
  public static final int native_ad_logo = 2131231749;
  
  public static final int native_ad_title = 2131231750;
  
  public static final int native_ad_version = 2131231751;
  
  public static final int native_ad_version_area = 2131231752;
  
  public static final int native_ad_view_container = 2131231753;
  
  public static final int native_advertiser_text_view = 2131231754;
  
  public static final int native_body_text_view = 2131231755;
  
  public static final int native_control_button = 2131231756;
  
  public static final int native_control_view = 2131231757;
  
  public static final int native_cta_button = 2131231758;
  
  public static final int native_icon_and_text_layout = 2131231759;
  
  public static final int native_icon_image_view = 2131231760;
  
  public static final int native_icon_view = 2131231761;
  
  public static final int native_leader_icon_and_text_layout = 2131231762;
  
  public static final int native_media_content_view = 2131231763;
  
  public static final int native_self_adlogo = 2131231764;
  
  public static final int native_title_text_view = 2131231765;
  
  /**
   * Six navigation_bar_item_ names, 2131231766 through 2131231771, followed by
   * navigation_header_container (2131231772).
   */
  public static final int navigation_bar_item_active_indicator_view = 2131231766;
  
  public static final int navigation_bar_item_icon_container = 2131231767;
  
  public static final int navigation_bar_item_icon_view = 2131231768;
  
  public static final int navigation_bar_item_labels_group = 2131231769;
  
  public static final int navigation_bar_item_large_label_view = 2131231770;
  
  public static final int navigation_bar_item_small_label_view = 2131231771;
  
  public static final int navigation_header_container = 2131231772;
  
  /**
   * never (2131231773) is followed by neverCompleteToEnd and neverCompleteToStart, because
   * uppercase 'C' < '_' and extended names follow their prefix.
   */
  public static final int never = 2131231773;
  
  public static final int neverCompleteToEnd = 2131231774;
  
  public static final int neverCompleteToStart = 2131231775;
  
  public static final int noScroll = 2131231776;
  
  public static final int noState = 2131231777;
  
  public static final int no_data_view = 2131231778;
  
  public static final int no_more_reminder = 2131231779;
  
  public static final int no_thinks = 2131231780;
  
  public static final int none = 2131231781;
  
  public static final int normal = 2131231782;
  
  public static final int north = 2131231783;
  
  public static final int notification_background = 2131231784;
  
  public static final int notification_main_column = 2131231785;
  
  public static final int notification_main_column_container = 2131231786;
  
  public static final int number_of_friends = 2131231787;
  
  /**
   * off (2131231788) and on (2131231802) are 14 apart, and the names between them (offerwall_,
   * ok_btn_text, okspin_) come from alphabetical position alone.
   */
  public static final int off = 2131231788;
  
  public static final int offerwall_content = 2131231789;
  
  public static final int offerwall_root = 2131231790;
  
  public static final int offerwall_withdraw_content = 2131231791;
  
  public static final int offerwall_withdraw_line = 2131231792;
  
  public static final int ok_btn_text = 2131231793;
  
  /**
   * Eight okspin_ names, 2131231794 through 2131231801.
   */
  public static final int okspin_currency_view = 2131231794;
  
  public static final int okspin_load_failed_layout = 2131231795;
  
  public static final int okspin_partner_icon_view = 2131231796;
  
  public static final int okspin_publisher_icon_view = 2131231797;
  
  public static final int okspin_reward_amount_view = 2131231798;
  
  public static final int okspin_reward_content = 2131231799;
  
  public static final int okspin_reward_layout = 2131231800;
  
  public static final int okspin_reward_right_layout = 2131231801;
  
  public static final int on = 2131231802;
  
  public static final int onInterceptTouchReturnSwipe = 2131231803;
  
  public static final int options_view = 2131231804;
  
  public static final int outer_circle = 2131231805;
  
  public static final int outline = 2131231806;
  
  public static final int outter_webview_back_bt = 2131231807;
  
  public static final int outter_webview_close_bt = 2131231808;
  
  public static final int outter_webview_title = 2131231809;
  
  public static final int outward = 2131231810;
  
  public static final int overshoot = 2131231811;
  
  public static final int packed = 2131231812;
  
  public static final int page_loading = 2131231813;
  
  public static final int panel = 2131231814;
  
  public static final int pangle_banner_root_view = 2131231815;
  
  public static final int parallax = 2131231816;
  
  public static final int parent = 2131231817;
  
  public static final int parentPanel = 2131231818;
  
  public static final int parentRelative = 2131231819;
  
  public static final int parent_matrix = 2131231820;
  
  public static final int password_toggle = 2131231821;
  
  public static final int path = 2131231822;
  
  public static final int pathRelative = 2131231823;
  
  public static final int peekHeight = 2131231824;
  
  public static final int percent = 2131231825;
  
  public static final int phone_input_text = 2131231826;
  
  public static final int phone_text = 2131231827;
  
  public static final int pin = 2131231828;
  
  public static final int play_pause_button = 2131231829;
  
  public static final int pop_bg = 2131231830;
  
  public static final int pop_bg_input = 2131231831;
  
  public static final int popup_box = 2131231832;
  
  public static final int popup_box_flower_1 = 2131231833;
  
  public static final int popup_box_flower_2 = 2131231834;
  
  public static final int popup_box_light_1 = 2131231835;
  
  public static final int popup_box_light_2 = 2131231836;
  
  public static final int position = 2131231837;
  
  public static final int postLayout = 2131231838;
  
  public static final int posters_Click_LinearLayout = 2131231839;
  
  public static final int posters_LinearLayout = 2131231840;
  
  public static final int posters_appInfo_LinearLayout = 2131231841;
  
  public static final int privacy = 2131231842;
  
  public static final int privacy_icon = 2131231843;
  
  public static final int progress = 2131231844;
  
  /**
   * progressBar (2131231845) and progressBar1 (2131231846) come before progress_bg (2131231847):
   * uppercase 'B' < '_', and the digit suffix follows the bare name.
   */
  public static final int progressBar = 2131231845;
  
  public static final int progressBar1 = 2131231846;
  
  public static final int progress_bg = 2131231847;
  
  public static final int progress_circular = 2131231848;
  
  public static final int progress_horizontal = 2131231849;
  
  public static final int question = 2131231850;
  
  public static final int question_content = 2131231851;
  
  public static final int question_text = 2131231852;
  
  public static final int radio = 2131231853;
  
  public static final int ratio = 2131231854;
  
  public static final int ratio_frame_layout = 2131231855;
  
  public static final int ratio_image_view = 2131231856;
  
  public static final int record = 2131231857;
  
  public static final int record_btn = 2131231858;
  
  public static final int record_content = 2131231859;
  
  public static final int rectangles = 2131231860;
  
  /**
   * recyclerView (2131231861) and recycler_view (2131231862) are separate constants. A lookup that
   * uses one spelling never matches an entry registered under the other.
   */
  public static final int recyclerView = 2131231861;
  
  public static final int recycler_view = 2131231862;
  
  public static final int redpoint = 2131231863;
  
  public static final int register_content = 2131231864;
  
  /**
   * register_content (2131231864) comes before its two tips buttons (2131231865, 2131231866)
   * because "c" < "t" after register_.
   */
  public static final int register_tips_btn_cancel = 2131231865;
  
  public static final int register_tips_btn_yes = 2131231866;
  
  public static final int restart = 2131231867;
  
  public static final int reverse = 2131231868;
  
  public static final int reverseSawtooth = 2131231869;
  
  public static final int reward_pool_bg = 2131231870;
  
  public static final int reward_pool_text = 2131231871;
  
  public static final int reward_text = 2131231872;
  
  /**
   * rewarded_ names follow all reward_ names because '_' (0x5F) < 'e' (0x65). rewarded_ad_posters
   * is 2131231873, three above reward_pool_bg.
   */
  public static final int rewarded_ad_posters = 2131231873;
  
  public static final int rewarded_control_button = 2131231874;
  
  public static final int rewarded_control_view = 2131231875;
  
  public static final int rewarded_interstitial_control_button = 2131231876;
  
  public static final int rewarded_interstitial_control_view = 2131231877;
  
  public static final int right = 2131231878;
  
  public static final int rightToLeft = 2131231879;
  
  public static final int right_icon = 2131231880;
  
  public static final int right_side = 2131231881;
  
  public static final int rl_delivery_car = 2131231882;
  
  public static final int rl_gift_name = 2131231883;
  
  public static final int rlv_content = 2131231884;
  
  public static final int root_view = 2131231885;
  
  public static final int rounded = 2131231886;
  
  public static final int row_index_key = 2131231887;
  
  public static final int rules_content = 2131231888;
  
  public static final int save_non_transition_alpha = 2131231889;
  
  public static final int save_overlay_view = 2131231890;
  
  public static final int sawtooth = 2131231891;
  
  /**
   * The lowercase counterpart of Scale. It is 1154 positions later, at 2131231892.
   */
  public static final int scale = 2131231892;
  
  public static final int sceneadsdk_loading_view = 2131231893;
  
  public static final int scenesdk_web_activity_webview_task_view_viewstub = 2131231894;
  
  public static final int screen = 2131231895;
  
  public static final int scroll = 2131231896;
  
  public static final int scrollIndicatorDown = 2131231897;
  
  public static final int scrollIndicatorUp = 2131231898;
  
  public static final int scrollView = 2131231899;
  
  public static final int scrollable = 2131231900;
  
  public static final int search_badge = 2131231901;
  
  public static final int search_bar = 2131231902;
  
  public static final int search_button = 2131231903;
  
  public static final int search_close_btn = 2131231904;
  
  public static final int search_edit_frame = 2131231905;
  
  public static final int search_go_btn = 2131231906;
  
  public static final int search_mag_icon = 2131231907;
  
  public static final int search_plate = 2131231908;
  
  public static final int search_src_text = 2131231909;
  
  public static final int search_voice_btn = 2131231910;
  
  public static final int second_text = 2131231911;
  
  public static final int secondery_progress = 2131231912;
  
  public static final int select_dialog_listview = 2131231913;
  
  public static final int selected = 2131231914;
  
  public static final int selection_type = 2131231915;
  
  public static final int set_progress = 2131231916;
  
  public static final int setting = 2131231917;
  
  public static final int sharedValueSet = 2131231918;
  
  public static final int sharedValueUnset = 2131231919;
  
  public static final int shop_task_content = 2131231920;
  
  public static final int shortcut = 2131231921;
  
  public static final int showCustom = 2131231922;
  
  public static final int showHome = 2131231923;
  
  public static final int showTitle = 2131231924;
  
  public static final int show_mrec_button = 2131231925;
  
  public static final int show_native_button = 2131231926;
  
  public static final int sin = 2131231927;
  
  public static final int skipCollapsed = 2131231928;
  
  public static final int skipped = 2131231929;
  
  public static final int slide = 2131231930;
  
  public static final int slide_guide_text = 2131231931;
  
  public static final int slide_text = 2131231932;
  
  public static final int snackbar_action = 2131231933;
  
  public static final int snackbar_text = 2131231934;
  
  public static final int snap = 2131231935;
  
  public static final int snapMargins = 2131231936;
  
  public static final int software = 2131231937;
  
  public static final int south = 2131231938;
  
  public static final int spacer = 2131231939;
  
  public static final int special_effects_controller_view_tag = 2131231940;
  
  public static final int spin_guide_toast = 2131231941;
  
  public static final int spline = 2131231942;
  
  public static final int split_action_bar = 2131231943;
  
  public static final int spread = 2131231944;
  
  public static final int spread_inside = 2131231945;
  
  public static final int spring = 2131231946;
  
  public static final int square = 2131231947;
  
  public static final int src_atop = 2131231948;
  
  public static final int src_in = 2131231949;
  
  public static final int src_over = 2131231950;
  
  public static final int standard = 2131231951;
  
  public static final int start = 2131231952;
  
  public static final int startHorizontal = 2131231953;
  
  public static final int startToEnd = 2131231954;
  
  public static final int startVertical = 2131231955;
  
  public static final int staticLayout = 2131231956;
  
  public static final int staticPostLayout = 2131231957;
  
  public static final int status = 2131231958;
  
  public static final int status_bar_latest_event_content = 2131231959;
  
  public static final int status_textview = 2131231960;
  
  /**
   * Four step_ names, 2131231961 through 2131231964. step_goal precedes step_goal_content because
   * it is a prefix of it.
   */
  public static final int step_current = 2131231961;
  
  public static final int step_goal = 2131231962;
  
  public static final int step_goal_content = 2131231963;
  
  public static final int step_progress = 2131231964;
  
  public static final int stop = 2131231965;
  
  public static final int stretch = 2131231966;
  
  public static final int submenuarrow = 2131231967;
  
  public static final int submit_area = 2131231968;
  
  public static final int supportScrollUp = 2131231969;
  
  public static final int surfing_logo = 2131231970;
  
  public static final int surfing_webView = 2131231971;
  
  public static final int surfing_web_close = 2131231972;
  
  public static final int swipe_target = 2131231973;
  
  /**
   * tabMode (2131231974) precedes the tab_ group because 'M' < '_'. tabtitle (2131231982) follows
   * the group because '_' < 't'.
   */
  public static final int tabMode = 2131231974;
  
  /**
   * Seven tab_ names, 2131231975 through 2131231981. Each _red variant sits right after its base
   * name, since an extension sorts immediately after its prefix when nothing else shares that
   * prefix.
   */
  public static final int tab_game = 2131231975;
  
  public static final int tab_game_red = 2131231976;
  
  public static final int tab_home = 2131231977;
  
  public static final int tab_offer_wall = 2131231978;
  
  public static final int tab_offer_wall_red = 2131231979;
  
  public static final int tab_user = 2131231980;
  
  public static final int tab_video = 2131231981;
  
  public static final int tabtitle = 2131231982;
  
  /**
   * Thirteen tag_ names, 2131231983 through 2131231995.
   */
  public static final int tag_accessibility_actions = 2131231983;
  
  public static final int tag_accessibility_clickable_spans = 2131231984;
  
  public static final int tag_accessibility_heading = 2131231985;
  
  public static final int tag_accessibility_pane_title = 2131231986;
  
  public static final int tag_on_apply_window_listener = 2131231987;
  
  public static final int tag_on_receive_content_listener = 2131231988;
  
  public static final int tag_on_receive_content_mime_types = 2131231989;
  
  public static final int tag_screen_reader_focusable = 2131231990;
  
  public static final int tag_state_description = 2131231991;
  
  public static final int tag_transition_group = 2131231992;
  
  public static final int tag_unhandled_key_event_manager = 2131231993;
  
  public static final int tag_unhandled_key_listeners = 2131231994;
  
  public static final int tag_window_insets_animation_callback = 2131231995;
  
  public static final int tap_to_open = 2131231996;
  
  /**
   * task_ names run from task_content (2131231997) to task_reward_tips (2131232004). task_reward
   * (2131232000) precedes its four extensions.
   */
  public static final int task_content = 2131231997;
  
  public static final int task_info_icon = 2131231998;
  
  public static final int task_info_text = 2131231999;
  
  public static final int task_reward = 2131232000;
  
  public static final int task_reward_button = 2131232001;
  
  public static final int task_reward_icon = 2131232002;
  
  public static final int task_reward_num = 2131232003;
  
  public static final int task_reward_tips = 2131232004;
  
  public static final int test_checkbox_android_button_tint = 2131232005;
  
  public static final int test_checkbox_app_button_tint = 2131232006;
  
  public static final int test_radiobutton_android_button_tint = 2131232007;
  
  public static final int test_radiobutton_app_button_tint = 2131232008;
  
  /**
   * text (2131232009) starts a dense cluster: text2, textEnd, textSpacerNoButtons,
   * textSpacerNoTitle, textStart, textTop, textView. The digit comes first, then uppercase
   * continuations in character order.
   */
  public static final int text = 2131232009;
  
  public static final int text2 = 2131232010;
  
  public static final int textEnd = 2131232011;
  
  public static final int textSpacerNoButtons = 2131232012;
  
  public static final int textSpacerNoTitle = 2131232013;
  
  public static final int textStart = 2131232014;
  
  public static final int textTop = 2131232015;
  
  public static final int textView = 2131232016;
  
  /**
   * text_input_ names (2131232017–2131232019) precede textinput_ names (2131232020–2131232025)
   * because '_' < 'i'. They are different spellings with different numbers.
   */
  public static final int text_input_end_icon = 2131232017;
  
  public static final int text_input_error_icon = 2131232018;
  
  public static final int text_input_start_icon = 2131232019;
  
  public static final int textinput_counter = 2131232020;
  
  public static final int textinput_error = 2131232021;
  
  public static final int textinput_helper_text = 2131232022;
  
  public static final int textinput_placeholder = 2131232023;
  
  public static final int textinput_prefix_text = 2131232024;
  
  public static final int textinput_suffix_text = 2131232025;
  
  /**
   * Six entries sharing one long prefix, 2131232026 through 2131232031, ordered by their final
   * word.
   */
  public static final int thinking_analytics_tag_view_fragment_name = 2131232026;
  
  public static final int thinking_analytics_tag_view_id = 2131232027;
  
  public static final int thinking_analytics_tag_view_ignored = 2131232028;
  
  public static final int thinking_analytics_tag_view_onclick_timestamp = 2131232029;
  
  public static final int thinking_analytics_tag_view_properties = 2131232030;
  
  public static final int thinking_analytics_tag_view_value = 2131232031;
  
  public static final int third_text = 2131232032;
  
  public static final int tick = 2131232033;
  
  public static final int time = 2131232034;
  
  public static final int time_text = 2131232035;
  
  /**
   * tips_1 to tips_3 (2131232036–2131232038) precede tips_content because digits sort before
   * letters, so tips_n = 2131232035 + n.
   */
  public static final int tips_1 = 2131232036;
  
  public static final int tips_2 = 2131232037;
  
  public static final int tips_3 = 2131232038;
  
  public static final int tips_content = 2131232039;
  
  public static final int tips_content_bg = 2131232040;
  
  /**
   * title (2131232041) is followed by titleDividerNoCustom and then the title_ names, again
   * because 'D' < '_'.
   */
  public static final int title = 2131232041;
  
  public static final int titleDividerNoCustom = 2131232042;
  
  public static final int title_bg = 2131232043;
  
  public static final int title_date = 2131232044;
  
  public static final int title_template = 2131232045;
  
  public static final int title_text = 2131232046;
  
  public static final int title_text_view = 2131232047;
  
  public static final int today_reward_claim_btn = 2131232048;
  
  public static final int today_reward_content = 2131232049;
  
  public static final int today_reward_icon = 2131232050;
  
  public static final int today_reward_num = 2131232051;
  
  public static final int today_reward_tips = 2131232052;
  
  public static final int toggle = 2131232053;
  
  /**
   * top is 2131232054, while bottom is 2131231080, a difference of 974.
   */
  public static final int top = 2131232054;
  
  public static final int topPanel = 2131232055;
  
  public static final int total_withdrawals_text = 2131232056;
  
  public static final int touch_outside = 2131232057;
  
  public static final int transitionToEnd = 2131232058;
  
  public static final int transitionToStart = 2131232059;
  
  public static final int transition_current_scene = 2131232060;
  
  public static final int transition_layout_save = 2131232061;
  
  public static final int transition_position = 2131232062;
  
  public static final int transition_scene_layoutid_cache = 2131232063;
  
  public static final int transition_transform = 2131232064;
  
  public static final int triangle = 2131232065;
  
  /**
   * A prefixed run of 252 names, 2131232066 through 2131232317, the second-longest in the table.
   * Its internal order is by suffix text, so tt_video_ entries cluster at its end.
   */
  public static final int tt_ad_close = 2131232066;
  
  public static final int tt_ad_closed_page_logo = 2131232067;
  
  public static final int tt_ad_closed_text = 2131232068;
  
  public static final int tt_ad_container = 2131232069;
  
  public static final int tt_ad_endcard_logo = 2131232070;
  
  public static final int tt_ad_loading_logo = 2131232071;
  
  public static final int tt_ad_logo = 2131232072;
  
  public static final int tt_ad_logo_layout = 2131232073;
  
  public static final int tt_ad_website = 2131232074;
  
  public static final int tt_app_icon = 2131232075;
  
  public static final int tt_app_name = 2131232076;
  
  public static final int tt_back_container = 2131232077;
  
  public static final int tt_back_container_des = 2131232078;
  
  public static final int tt_back_container_download = 2131232079;
  
  public static final int tt_back_container_icon = 2131232080;
  
  public static final int tt_back_container_title = 2131232081;
  
  public static final int tt_backup_draw_bg = 2131232082;
  
  public static final int tt_backup_logoLayout = 2131232083;
  
  public static final int tt_battery_time_layout = 2131232084;
  
  public static final int tt_browser_download_btn = 2131232085;
  
  public static final int tt_browser_download_btn_stub = 2131232086;
  
  public static final int tt_browser_progress = 2131232087;
  
  public static final int tt_browser_titlebar_dark_view_stub = 2131232088;
  
  public static final int tt_browser_titlebar_view_stub = 2131232089;
  
  public static final int tt_browser_webview = 2131232090;
  
  public static final int tt_browser_webview_loading = 2131232091;
  
  public static final int tt_browser_webview_page_loading = 2131232092;
  
  public static final int tt_browser_webview_top = 2131232093;
  
  public static final int tt_bu_close = 2131232094;
  
  public static final int tt_bu_desc = 2131232095;
  
  public static final int tt_bu_dislike = 2131232096;
  
  public static final int tt_bu_download = 2131232097;
  
  public static final int tt_bu_icon = 2131232098;
  
  public static final int tt_bu_img = 2131232099;
  
  public static final int tt_bu_img_1 = 2131232100;
  
  public static final int tt_bu_img_2 = 2131232101;
  
  public static final int tt_bu_img_3 = 2131232102;
  
  public static final int tt_bu_img_container = 2131232103;
  
  public static final int tt_bu_img_content = 2131232104;
  
  public static final int tt_bu_name = 2131232105;
  
  public static final int tt_bu_score = 2131232106;
  
  public static final int tt_bu_score_bar = 2131232107;
  
  public static final int tt_bu_title = 2131232108;
  
  public static final int tt_bu_total_title = 2131232109;
  
  public static final int tt_bu_video_container = 2131232110;
  
  public static final int tt_bu_video_container_inner = 2131232111;
  
  public static final int tt_bu_video_icon = 2131232112;
  
  public static final int tt_bu_video_name1 = 2131232113;
  
  public static final int tt_bu_video_name2 = 2131232114;
  
  public static final int tt_bu_video_score = 2131232115;
  
  public static final int tt_bu_video_score_bar = 2131232116;
  
  public static final int tt_click_lower_non_content_layout = 2131232117;
  
  public static final int tt_click_upper_non_content_layout = 2131232118;
  
  public static final int tt_column_line = 2131232119;
  
  public static final int tt_comment_backup = 2131232120;
  
  public static final int tt_comment_vertical = 2131232121;
  
  public static final int tt_dislike_header_back = 2131232122;
  
  public static final int tt_dislike_header_tv = 2131232123;
  
  public static final int tt_dislike_line1 = 2131232124;
  
  public static final int tt_dislike_title_content = 2131232125;
  
  public static final int tt_filer_words_lv = 2131232126;
  
  public static final int tt_filer_words_lv_second = 2131232127;
  
  public static final int tt_full_ad_app_name = 2131232128;
  
  public static final int tt_full_ad_appname = 2131232129;
  
  public static final int tt_full_ad_desc = 2131232130;
  
  public static final int tt_full_ad_download = 2131232131;
  
  public static final int tt_full_ad_icon = 2131232132;
  
  public static final int tt_full_comment = 2131232133;
  
  public static final int tt_full_desc = 2131232134;
  
  public static final int tt_full_image_full_bar = 2131232135;
  
  public static final int tt_full_image_reward_bar = 2131232136;
  
  public static final int tt_full_img = 2131232137;
  
  public static final int tt_full_rb_score = 2131232138;
  
  public static final int tt_full_reward_video_landing_loading = 2131232139;
  
  public static final int tt_full_reward_video_loading = 2131232140;
  
  public static final int tt_full_reward_video_loading_container = 2131232141;
  
  public static final int tt_full_root = 2131232142;
  
  public static final int tt_group_image1 = 2131232143;
  
  public static final int tt_group_image2 = 2131232144;
  
  public static final int tt_group_image3 = 2131232145;
  
  public static final int tt_hand_container = 2131232146;
  
  public static final int tt_id_click_area_type = 2131232147;
  
  public static final int tt_id_click_begin = 2131232148;
  
  public static final int tt_id_click_end = 2131232149;
  
  public static final int tt_id_click_tag = 2131232150;
  
  public static final int tt_id_direction = 2131232151;
  
  public static final int tt_id_is_video_picture = 2131232152;
  
  public static final int tt_id_ripple_bg = 2131232153;
  
  public static final int tt_id_root_web_view = 2131232154;
  
  public static final int tt_id_shine_width = 2131232155;
  
  public static final int tt_id_width = 2131232156;
  
  public static final int tt_image = 2131232157;
  
  public static final int tt_image_full_bar = 2131232158;
  
  public static final int tt_image_layout = 2131232159;
  
  public static final int tt_image_reward = 2131232160;
  
  public static final int tt_image_reward_container = 2131232161;
  
  public static final int tt_info_layout = 2131232162;
  
  public static final int tt_insert_ad_img = 2131232163;
  
  public static final int tt_insert_ad_logo = 2131232164;
  
  public static final int tt_insert_ad_text = 2131232165;
  
  public static final int tt_insert_dislike_icon_img = 2131232166;
  
  public static final int tt_insert_express_ad_fl = 2131232167;
  
  public static final int tt_install_btn_no = 2131232168;
  
  public static final int tt_install_btn_yes = 2131232169;
  
  public static final int tt_install_content = 2131232170;
  
  public static final int tt_install_title = 2131232171;
  
  public static final int tt_interact_splash_click_bar_text = 2131232172;
  
  public static final int tt_interact_splash_progress_img = 2131232173;
  
  public static final int tt_interact_splash_top_img = 2131232174;
  
  public static final int tt_interact_splash_top_text = 2131232175;
  
  public static final int tt_interact_splash_wriggle_layout = 2131232176;
  
  public static final int tt_item_arrow = 2131232177;
  
  public static final int tt_item_tv = 2131232178;
  
  public static final int tt_layout_image_group = 2131232179;
  
  public static final int tt_loading_appname = 2131232180;
  
  public static final int tt_loading_container = 2131232181;
  
  public static final int tt_loading_icon = 2131232182;
  
  public static final int tt_loading_progress_number = 2131232183;
  
  public static final int tt_loading_progressbar = 2131232184;
  
  public static final int tt_loading_progressbar_background = 2131232185;
  
  public static final int tt_loading_tip = 2131232186;
  
  public static final int tt_main_image = 2131232187;
  
  public static final int tt_message = 2131232188;
  
  public static final int tt_native_video_container = 2131232189;
  
  public static final int tt_native_video_frame = 2131232190;
  
  public static final int tt_native_video_img_cover = 2131232191;
  
  public static final int tt_native_video_img_cover_viewStub = 2131232192;
  
  public static final int tt_native_video_img_id = 2131232193;
  
  public static final int tt_native_video_layout = 2131232194;
  
  public static final int tt_native_video_play = 2131232195;
  
  public static final int tt_native_video_titlebar = 2131232196;
  
  public static final int tt_negtive = 2131232197;
  
  public static final int tt_open_ad_back_image = 2131232198;
  
  public static final int tt_open_ad_click_button = 2131232199;
  
  public static final int tt_open_ad_container = 2131232200;
  
  public static final int tt_open_ad_image = 2131232201;
  
  public static final int tt_open_ad_video_container = 2131232202;
  
  public static final int tt_pangle_ad_btn = 2131232203;
  
  public static final int tt_pangle_ad_close_layout = 2131232204;
  
  public static final int tt_pangle_ad_content = 2131232205;
  
  public static final int tt_pangle_ad_content_layout = 2131232206;
  
  public static final int tt_pangle_ad_icon = 2131232207;
  
  public static final int tt_pangle_ad_icon_adapter = 2131232208;
  
  public static final int tt_pangle_ad_image_layout = 2131232209;
  
  public static final int tt_pangle_ad_logo = 2131232210;
  
  public static final int tt_pangle_ad_main_img = 2131232211;
  
  public static final int tt_pangle_ad_root = 2131232212;
  
  public static final int tt_pangle_ad_score = 2131232213;
  
  public static final int tt_pangle_ad_score_num = 2131232214;
  
  public static final int tt_pangle_ad_title = 2131232215;
  
  public static final int tt_playable_ad_close = 2131232216;
  
  public static final int tt_playable_ad_close_layout = 2131232217;
  
  public static final int tt_playable_ad_dislike = 2131232218;
  
  public static final int tt_playable_ad_mute = 2131232219;
  
  public static final int tt_playable_loading = 2131232220;
  
  public static final int tt_playable_pb_view = 2131232221;
  
  public static final int tt_playable_play = 2131232222;
  
  public static final int tt_playable_progress_tip = 2131232223;
  
  public static final int tt_positive = 2131232224;
  
  public static final int tt_privacy_accept_btn = 2131232225;
  
  public static final int tt_privacy_back = 2131232226;
  
  public static final int tt_privacy_back_layout = 2131232227;
  
  public static final int tt_privacy_introduce_msg = 2131232228;
  
  public static final int tt_privacy_reject_btn = 2131232229;
  
  public static final int tt_privacy_webview = 2131232230;
  
  public static final int tt_ratio_image_view = 2131232231;
  
  public static final int tt_rb_score = 2131232232;
  
  public static final int tt_rb_score_backup = 2131232233;
  
  public static final int tt_reward_ad_appname = 2131232234;
  
  public static final int tt_reward_ad_appname_backup = 2131232235;
  
  public static final int tt_reward_ad_description = 2131232236;
  
  public static final int tt_reward_ad_download = 2131232237;
  
  public static final int tt_reward_ad_download_backup = 2131232238;
  
  public static final int tt_reward_ad_download_layout = 2131232239;
  
  public static final int tt_reward_ad_icon = 2131232240;
  
  public static final int tt_reward_ad_icon_backup = 2131232241;
  
  public static final int tt_reward_browser_webview = 2131232242;
  
  public static final int tt_reward_browser_webview_loading = 2131232243;
  
  public static final int tt_reward_full_endcard_backup = 2131232244;
  
  public static final int tt_reward_full_endcard_backup_container = 2131232245;
  
  public static final int tt_reward_full_endcard_vast = 2131232246;
  
  public static final int tt_reward_full_endcard_vast_image = 2131232247;
  
  public static final int tt_reward_full_endcard_vast_web = 2131232248;
  
  public static final int tt_reward_loading_container = 2131232249;
  
  public static final int tt_reward_playable_loading = 2131232250;
  
  public static final int tt_reward_root = 2131232251;
  
  public static final int tt_rl_download = 2131232252;
  
  public static final int tt_root_view = 2131232253;
  
  public static final int tt_score_val = 2131232254;
  
  public static final int tt_splash_rock_img = 2131232255;
  
  public static final int tt_splash_rock_text = 2131232256;
  
  public static final int tt_splash_rock_top_text = 2131232257;
  
  public static final int tt_splash_slide_up_bg = 2131232258;
  
  public static final int tt_splash_slide_up_circle = 2131232259;
  
  public static final int tt_splash_slide_up_finger = 2131232260;
  
  public static final int tt_splash_slide_up_guide_bar = 2131232261;
  
  public static final int tt_title = 2131232262;
  
  public static final int tt_titlebar_back = 2131232263;
  
  public static final int tt_titlebar_close = 2131232264;
  
  public static final int tt_titlebar_title = 2131232265;
  
  public static final int tt_top_back = 2131232266;
  
  public static final int tt_top_countdown = 2131232267;
  
  public static final int tt_top_dislike = 2131232268;
  
  public static final int tt_top_layout_proxy = 2131232269;
  
  public static final int tt_top_mute = 2131232270;
  
  public static final int tt_top_skip = 2131232271;
  
  public static final int tt_up_slide = 2131232272;
  
  public static final int tt_up_slide_image = 2131232273;
  
  public static final int tt_user_info = 2131232274;
  
  public static final int tt_video_ad_bottom_layout = 2131232275;
  
  public static final int tt_video_ad_button = 2131232276;
  
  public static final int tt_video_ad_button_draw = 2131232277;
  
  public static final int tt_video_ad_close = 2131232278;
  
  public static final int tt_video_ad_close_layout = 2131232279;
  
  public static final int tt_video_ad_cover = 2131232280;
  
  public static final int tt_video_ad_cover_center_layout = 2131232281;
  
  public static final int tt_video_ad_cover_center_layout_draw = 2131232282;
  
  public static final int tt_video_ad_covers = 2131232283;
  
  public static final int tt_video_ad_finish_cover_image = 2131232284;
  
  public static final int tt_video_ad_full_screen = 2131232285;
  
  public static final int tt_video_ad_logo_image = 2131232286;
  
  public static final int tt_video_ad_name = 2131232287;
  
  public static final int tt_video_ad_replay = 2131232288;
  
  public static final int tt_video_back = 2131232289;
  
  public static final int tt_video_btn_ad_image_tv = 2131232290;
  
  public static final int tt_video_close = 2131232291;
  
  public static final int tt_video_container_back = 2131232292;
  
  public static final int tt_video_container_root = 2131232293;
  
  public static final int tt_video_current_time = 2131232294;
  
  public static final int tt_video_draw_layout_viewStub = 2131232295;
  
  public static final int tt_video_fullscreen_back = 2131232296;
  
  public static final int tt_video_loading_cover_image = 2131232297;
  
  public static final int tt_video_loading_progress = 2131232298;
  
  public static final int tt_video_loading_retry = 2131232299;
  
  public static final int tt_video_loading_retry_layout = 2131232300;
  
  public static final int tt_video_play = 2131232301;
  
  public static final int tt_video_progress = 2131232302;
  
  public static final int tt_video_retry = 2131232303;
  
  public static final int tt_video_retry_des = 2131232304;
  
  public static final int tt_video_reward_bar = 2131232305;
  
  public static final int tt_video_reward_container = 2131232306;
  
  public static final int tt_video_seekbar = 2131232307;
  
  public static final int tt_video_time_left_time = 2131232308;
  
  public static final int tt_video_time_play = 2131232309;
  
  public static final int tt_video_title = 2131232310;
  
  public static final int tt_video_top_layout = 2131232311;
  
  public static final int tt_video_top_title = 2131232312;
  
  public static final int tt_video_traffic_continue_play_btn = 2131232313;
  
  public static final int tt_video_traffic_continue_play_tv = 2131232314;
  
  public static final int tt_video_traffic_tip_layout = 2131232315;
  
  public static final int tt_video_traffic_tip_layout_viewStub = 2131232316;
  
  public static final int tt_video_traffic_tip_tv = 2131232317;
  
  /**
   * Twenty-seven tv_ names, 2131232318 through 2131232344, ordered by the word after tv_.
   */
  public static final int tv_button = 2131232318;
  
  public static final int tv_claim = 2131232319;
  
  public static final int tv_complete_task = 2131232320;
  
  public static final int tv_confirm = 2131232321;
  
  public static final int tv_day = 2131232322;
  
  public static final int tv_gift_delivery = 2131232323;
  
  public static final int tv_gift_name = 2131232324;
  
  public static final int tv_gift_progress = 2131232325;
  
  public static final int tv_hour = 2131232326;
  
  public static final int tv_item_button = 2131232327;
  
  public static final int tv_item_content = 2131232328;
  
  public static final int tv_item_title = 2131232329;
  
  public static final int tv_minute = 2131232330;
  
  public static final int tv_page_title = 2131232331;
  
  public static final int tv_pick_gift = 2131232332;
  
  public static final int tv_pick_me = 2131232333;
  
  public static final int tv_product_name = 2131232334;
  
  public static final int tv_progress = 2131232335;
  
  public static final int tv_progress_result = 2131232336;
  
  public static final int tv_result = 2131232337;
  
  public static final int tv_save = 2131232338;
  
  public static final int tv_second = 2131232339;
  
  public static final int tv_select = 2131232340;
  
  public static final int tv_task = 2131232341;
  
  public static final int tv_tip = 2131232342;
  
  public static final int tv_title = 2131232343;
  
  public static final int tv_today_progress = 2131232344;
  
  /**
   * unchecked (2131232345) is 1227 above checked (2131231118).
   */
  public static final int unchecked = 2131232345;
  
  public static final int uniform = 2131232346;
  
  public static final int unitySurfaceView = 2131232347;
  
  public static final int unlabeled = 2131232348;
  
  public static final int up = 2131232349;
  
  public static final int useLogo = 2131232350;
  
  /**
   * Twenty-five user_ names, 2131232351 through 2131232375. The three user_step_data_content_
   * entries end in daily, monthly and weekly, which happen to be in letter order (d < m < w), so
   * they take 2131232367–2131232369.
   */
  public static final int user_activity = 2131232351;
  
  public static final int user_activity_content = 2131232352;
  
  public static final int user_announce = 2131232353;
  
  public static final int user_announce_content = 2131232354;
  
  public static final int user_bg = 2131232355;
  
  public static final int user_daily_bg = 2131232356;
  
  public static final int user_daily_content = 2131232357;
  
  public static final int user_daily_select = 2131232358;
  
  public static final int user_id_text = 2131232359;
  
  public static final int user_invite = 2131232360;
  
  public static final int user_invite_content = 2131232361;
  
  public static final int user_monthly_select = 2131232362;
  
  public static final int user_question = 2131232363;
  
  public static final int user_question_content = 2131232364;
  
  public static final int user_redeem = 2131232365;
  
  public static final int user_redeem_content = 2131232366;
  
  public static final int user_step_data_content_daily = 2131232367;
  
  public static final int user_step_data_content_monthly = 2131232368;
  
  public static final int user_step_data_content_weekly = 2131232369;
  
  public static final int user_step_data_dot = 2131232370;
  
  public static final int user_step_data_img = 2131232371;
  
  public static final int user_step_data_text = 2131232372;
  
  public static final int user_step_date = 2131232373;
  
  public static final int user_top = 2131232374;
  
  public static final int user_weekly_select = 2131232375;
  
  public static final int vertical_only = 2131232376;
  
  public static final int video_bubble = 2131232377;
  
  public static final int video_des = 2131232378;
  
  public static final int video_image = 2131232379;
  
  public static final int video_play_icon = 2131232380;
  
  public static final int video_root = 2131232381;
  
  public static final int video_title = 2131232382;
  
  public static final int view_circle_gift = 2131232383;
  
  public static final int view_offset_helper = 2131232384;
  
  public static final int view_pager = 2131232385;
  
  public static final int view_transition = 2131232386;
  
  public static final int view_tree_lifecycle_owner = 2131232387;
  
  public static final int view_tree_saved_state_registry_owner = 2131232388;
  
  public static final int view_tree_view_model_store_owner = 2131232389;
  
  public static final int visible = 2131232390;
  
  public static final int visible_removing_fragment_view_tag = 2131232391;
  
  /**
   * Thirteen vna_ names, 2131232392 through 2131232404.
   */
  public static final int vna_bottom_control_panel = 2131232392;
  
  public static final int vna_center_button = 2131232393;
  
  public static final int vna_control_container = 2131232394;
  
  public static final int vna_control_panel_outline = 2131232395;
  
  public static final int vna_left_button = 2131232396;
  
  public static final int vna_menu_container = 2131232397;
  
  public static final int vna_player_type = 2131232398;
  
  public static final int vna_right_button = 2131232399;
  
  public static final int vna_text_url_preview_title = 2131232400;
  
  public static final int vna_video_container = 2131232401;
  
  public static final int vna_video_progress = 2131232402;
  
  public static final int vna_video_progress_container = 2131232403;
  
  public static final int vna_video_view = 2131232404;
  
  /**
   * wave1 to wave5 (2131232405–2131232409), then wave_container (2131232410), since digits precede
   * '_'. So waven = 2131232404 + n for n from 1 to 5.
   */
  public static final int wave1 = 2131232405;
  
  public static final int wave2 = 2131232406;
  
  public static final int wave3 = 2131232407;
  
  public static final int wave4 = 2131232408;
  
  public static final int wave5 = 2131232409;
  
  public static final int wave_container = 2131232410;
  
  public static final int weakly = 2131232411;
  
  public static final int webView = 2131232412;
  
  public static final int webview_guide_bar = 2131232413;
  
  public static final int west = 2131232414;
  
  public static final int wide = 2131232415;
  
  public static final int withText = 2131232416;
  
  /**
   * Eleven withdraw_ names, 2131232417 through 2131232427. The five withdraw_condition_ entries
   * fall in the middle because "condition" sorts between "btn" and "text".
   */
  public static final int withdraw_able_text = 2131232417;
  
  public static final int withdraw_btn = 2131232418;
  
  public static final int withdraw_condition_content = 2131232419;
  
  public static final int withdraw_condition_index = 2131232420;
  
  public static final int withdraw_condition_item = 2131232421;
  
  public static final int withdraw_condition_item_btn = 2131232422;
  
  public static final int withdraw_condition_item_btn_text = 2131232423;
  
  public static final int withdraw_condition_item_text = 2131232424;
  
  public static final int withdraw_text = 2131232425;
  
  public static final int withdraw_time_text = 2131232426;
  
  public static final int withdraw_type_content = 2131232427;
  
  public static final int withinBounds = 2131232428;
  
  public static final int wrap = 2131232429;
  
  public static final int wrap_content = 2131232430;
  
  public static final int wrap_content_constrained = 2131232431;
  
  /**
   * x_left (2131232432) and x_right (2131232433) are adjacent only because no other name sorts
   * between them.
   */
  public static final int x_left = 2131232432;
  
  public static final int x_right = 2131232433;
  
  public static final int youtube_button = 2131232434;
  
  public static final int youtube_player_content = 2131232435;
  
  public static final int youtube_player_mask = 2131232436;
  
  public static final int youtube_player_mask_bottom = 2131232437;
  
  public static final int youtube_player_mask_top = 2131232438;
  
  public static final int youtube_player_seekbar = 2131232439;
  
  public static final int youtube_player_view = 2131232440;
  
  /**
   * The last constant, at offset 1721, so the table holds 1722 names. Its value of 2131232441 is
   * below Integer.MAX_VALUE (2147483647) by 16251206. All values are positive ints, and adding to
   * them more than that margin would wrap to a negative number.
   */
  public static final int zero_corner_chip = 2131232441;
  
  /**
   * Private, so no code outside this class can create an instance. Together with the final
   * modifier, this leaves the static constants as the class's only use.
   */
  private R$id() {}
}
