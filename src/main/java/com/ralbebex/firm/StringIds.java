/*
 * Defines a flat table of named int identifiers in one final class that has no methods and does
 * nothing beyond static initialization. Most fields are compile-time constant variables, so javac
 * copies their literal values into every class that reads them, and a changed value reaches a
 * caller only after that caller is recompiled. Ten fields (cancel, confirm,
 * create_light_show_control, light_show, tip and five of the str_tip_banner fields) are blank
 * finals that the static block at the end assigns at run time instead. Values run from 2131755008
 * (Illuminance_colon) to 2131756383 (you_can_select_image_only) with numbers skipped along the
 * way, so no id should be computed from a neighbour's value.
 */
package com.ralbebex.firm;

/**
 * Only static fields live here and no constructor is declared, so Java supplies a public
 * no-argument one; an instance made that way carries no state, and every value is reached through
 * the class name. Because the class is final, no subclass can add or hide ids.
 */
public final class StringIds {
  /**
   * Holds the smallest value in the class. It comes ahead of every lowercase name because 'I' (73)
   * has a lower character code than 'a' (97), which also puts it far from the separate illuminance
   * id (2131755601).
   */
  public static final int Illuminance_colon = 2131755008;

  /**
   * Begins a run after a skip: no field in this class holds 2131755009 or 2131755010, so this id
   * cannot be reached by adding one to Illuminance_colon's value.
   */
  public static final int abc_action_bar_home_description = 2131755011;

  public static final int abc_action_bar_up_description = 2131755012;

  public static final int abc_action_menu_overflow_description = 2131755013;

  public static final int abc_action_mode_done = 2131755014;

  public static final int abc_activity_chooser_view_see_all = 2131755015;

  public static final int abc_activitychooserview_choose_application = 2131755016;

  public static final int abc_capital_off = 2131755017;

  public static final int abc_capital_on = 2131755018;

  /**
   * The twelve abc_font_family_ names take the consecutive values 2131755019 through 2131755030
   * (body_1 through title); stepping by one works only inside this run and stops at its edges.
   */
  public static final int abc_font_family_body_1_material = 2131755019;

  public static final int abc_font_family_body_2_material = 2131755020;

  public static final int abc_font_family_button_material = 2131755021;

  public static final int abc_font_family_caption_material = 2131755022;

  public static final int abc_font_family_display_1_material = 2131755023;

  public static final int abc_font_family_display_2_material = 2131755024;

  public static final int abc_font_family_display_3_material = 2131755025;

  public static final int abc_font_family_display_4_material = 2131755026;

  public static final int abc_font_family_headline_material = 2131755027;

  public static final int abc_font_family_menu_material = 2131755028;

  public static final int abc_font_family_subhead_material = 2131755029;

  public static final int abc_font_family_title_material = 2131755030;

  /**
   * The nine abc_menu_*_shortcut_label names fill 2131755031 to 2131755039, and
   * abc_prepend_shortcut_label takes 2131755040 next because 'p' sorts after 'm' at the fifth
   * character.
   */
  public static final int abc_menu_alt_shortcut_label = 2131755031;

  public static final int abc_menu_ctrl_shortcut_label = 2131755032;

  public static final int abc_menu_delete_shortcut_label = 2131755033;

  public static final int abc_menu_enter_shortcut_label = 2131755034;

  public static final int abc_menu_function_shortcut_label = 2131755035;

  public static final int abc_menu_meta_shortcut_label = 2131755036;

  public static final int abc_menu_shift_shortcut_label = 2131755037;

  public static final int abc_menu_space_shortcut_label = 2131755038;

  public static final int abc_menu_sym_shortcut_label = 2131755039;

  public static final int abc_prepend_shortcut_label = 2131755040;

  public static final int abc_search_hint = 2131755041;

  public static final int abc_searchview_description_clear = 2131755042;

  public static final int abc_searchview_description_query = 2131755043;

  public static final int abc_searchview_description_search = 2131755044;

  public static final int abc_searchview_description_submit = 2131755045;

  public static final int abc_searchview_description_voice = 2131755046;

  public static final int abc_shareactionprovider_share_with = 2131755047;

  public static final int abc_shareactionprovider_share_with_application = 2131755048;

  public static final int abc_toolbar_collapse_description = 2131755049;

  /**
   * Takes 2131755050, one above abc_toolbar_collapse_description (2131755049): "abn" sorts after
   * "abc" at the third character, so every abc_ entry comes before it.
   */
  public static final int abnormal = 2131755050;

  public static final int about = 2131755051;

  public static final int about_rights = 2131755052;

  public static final int account = 2131755053;

  /**
   * No field holds 2131755054 or 2131755055, so add sits three above account (2131755053) even
   * though the two names are adjacent in the list.
   */
  public static final int add = 2131755056;

  public static final int add_all_channels = 2131755057;

  public static final int add_calendar_plan = 2131755058;

  public static final int add_central_control_scene = 2131755059;

  public static final int add_channel = 2131755060;

  public static final int add_command = 2131755061;

  public static final int add_gesture_psw = 2131755062;

  public static final int add_group_control = 2131755063;

  public static final int add_loop = 2131755064;

  public static final int add_new_device = 2131755065;

  public static final int add_personal_control = 2131755066;

  public static final int add_plan = 2131755067;

  public static final int add_plan_success = 2131755068;

  public static final int add_predefine_command = 2131755069;

  public static final int add_project = 2131755070;

  public static final int add_project_plan = 2131755071;

  public static final int add_run_plan = 2131755072;

  public static final int add_scene = 2131755073;

  public static final int add_success = 2131755074;

  public static final int add_ticket = 2131755075;

  public static final int address_detail = 2131755076;

  public static final int adjust_level = 2131755077;

  public static final int adjust_order = 2131755078;

  /**
   * Jumps from adjust_order's 2131755078 to 2131755097; the eighteen values 2131755079 through
   * 2131755096 belong to no field here, the widest skip among the names starting with 'a'.
   */
  public static final int alert = 2131755097;

  public static final int alert_center = 2131755098;

  public static final int alert_current_abnormal = 2131755099;

  public static final int alert_data_keep_time = 2131755100;

  public static final int alert_detail_list = 2131755101;

  public static final int alert_device_list = 2131755102;

  public static final int alert_list = 2131755103;

  public static final int alert_record = 2131755104;

  public static final int alert_records = 2131755105;

  public static final int alert_threshold_time_minute = 2131755106;

  public static final int all = 2131755107;

  public static final int all_channels = 2131755108;

  public static final int all_device = 2131755109;

  public static final int all_flow_records_had_been_cleared = 2131755110;

  /**
   * 2131755111 is held by no field, so all_project is two above all_flow_records_had_been_cleared
   * (2131755110).
   */
  public static final int all_project = 2131755112;

  public static final int all_scenes = 2131755113;

  public static final int all_warning_messages = 2131755114;

  public static final int already_download = 2131755115;

  public static final int already_selected = 2131755116;

  /**
   * Skips 2131755117 after already_selected (2131755116); the app_cache_ pair then runs at
   * 2131755118 and 2131755119.
   */
  public static final int app_cache_clear_failed = 2131755118;

  public static final int app_cache_cleared = 2131755119;

  public static final int app_name = 2131755120;

  public static final int app_picker_name = 2131755121;

  public static final int app_update = 2131755122;

  /**
   * Lands at 2131755123, right after app_update (2131755122), because at the fourth character '_'
   * (95) sorts below 'b' (98).
   */
  public static final int appbar_scrolling_view_behavior = 2131755123;

  public static final int associate_to_new_project = 2131755124;

  public static final int associate_to_project = 2131755125;

  /**
   * Four values, 2131755126 to 2131755129, go unheld between associate_to_project (2131755125) and
   * auto (2131755130).
   */
  public static final int auto = 2131755130;

  public static final int auto_manual = 2131755131;

  public static final int auto_mode = 2131755132;

  public static final int auto_set = 2131755133;

  public static final int average_light_intensity = 2131755134;

  public static final int average_light_intensity_update_time = 2131755135;

  public static final int average_voltage = 2131755136;

  /**
   * After average_voltage (2131755136) the values 2131755137 and 2131755138 are skipped, so back
   * starts at 2131755139.
   */
  public static final int back = 2131755139;

  public static final int backward_offset = 2131755140;

  public static final int base_info = 2131755141;

  public static final int basic_info = 2131755142;

  public static final int batch_add_run_plan = 2131755143;

  /**
   * 2131755144 is not held here; batch_add_run_plan (2131755143) and batch_change_project_one_half
   * (2131755145) are two apart.
   */
  public static final int batch_change_project_one_half = 2131755145;

  public static final int batch_check_close_command = 2131755146;

  /**
   * Holds 2131755147, one above batch_check_close_command (2131755146); the two names differ only
   * in letter order and are separate ids, so a comparison against one never matches the other.
   */
  public static final int batch_check_colse_command = 2131755147;

  /**
   * Skips 2131755148 and 2131755149 after batch_check_colse_command, placing this field at
   * 2131755150.
   */
  public static final int batch_delete_project_run_plan = 2131755150;

  public static final int batch_delete_run_plan = 2131755151;

  /**
   * No field takes 2131755152, between batch_delete_run_plan (2131755151) and this field
   * (2131755153).
   */
  public static final int batch_offline_command = 2131755153;

  public static final int batch_operation = 2131755154;

  public static final int batch_rebuild_command = 2131755155;

  /**
   * 2131755156 is skipped, so the two batch_rebuild_ fields are 2131755155 and 2131755157.
   */
  public static final int batch_rebuild_project_offline_command = 2131755157;

  public static final int begin_time = 2131755158;

  public static final int begin_time_cannot_be_behind_end_time = 2131755159;

  public static final int behavior_scale = 2131755160;

  public static final int behavior_trans_up_down = 2131755161;

  public static final int belong_project_info = 2131755162;

  public static final int belong_project_name = 2131755163;

  public static final int bind_new_device = 2131755164;

  public static final int bookmark_picker_name = 2131755165;

  public static final int bottom_sheet_behavior = 2131755166;

  public static final int buffer_overflow = 2131755167;

  public static final int button_cancel = 2131755168;

  public static final int button_ok = 2131755169;

  /**
   * After button_ok (2131755169) the values 2131755170 and 2131755171 go unused by this class
   * before cabinet at 2131755172.
   */
  public static final int cabinet = 2131755172;

  public static final int calendar = 2131755173;

  public static final int calendar_plan_name = 2131755174;

  public static final int can_not_resolve_host_please_contact_manager = 2131755175;

  /**
   * Declared without an initializer; the static block sets it to 2131755176, between
   * can_not_resolve_host_please_contact_manager (2131755175) and cannot_be_smaller (2131755177).
   * As a blank final it is not a constant variable, so callers read the field at run time, the
   * first such read forces this class to initialize, and the field cannot be a switch case label.
   */
  public static final int cancel;

  public static final int cannot_be_smaller = 2131755177;

  public static final int cannot_belong_any_group = 2131755178;

  public static final int cannot_edit_scene = 2131755179;

  public static final int cannot_modify_scene = 2131755180;

  public static final int cannot_search_device_info = 2131755181;

  /**
   * Holds 2131755182, a different id from cannot_be_smaller (2131755177); it follows every cannot_
   * entry because at the fifth character 't' (116) sorts after 'o' (111).
   */
  public static final int cannt_be_smaller = 2131755182;

  public static final int capture_failed = 2131755183;

  public static final int capture_image_done = 2131755184;

  public static final int central_control_ing = 2131755185;

  public static final int central_control_scene = 2131755186;

  public static final int central_modify = 2131755187;

  public static final int centralized_control_management = 2131755188;

  public static final int change_device_project = 2131755189;

  public static final int change_order = 2131755190;

  public static final int change_preview_window_count = 2131755191;

  public static final int change_project = 2131755192;

  public static final int change_run_plan = 2131755193;

  public static final int channel = 2131755194;

  public static final int channel_adding_finished = 2131755195;

  public static final int channel_closed = 2131755196;

  public static final int channel_define = 2131755197;

  public static final int channel_desc = 2131755198;

  public static final int channel_desc_update = 2131755199;

  public static final int channel_name = 2131755200;

  public static final int channel_number = 2131755201;

  public static final int channel_number_setting_error = 2131755202;

  public static final int channel_order = 2131755203;

  public static final int channel_reset = 2131755204;

  public static final int channel_setting = 2131755205;

  public static final int channel_setting_add_delete_update = 2131755206;

  public static final int channel_state = 2131755207;

  public static final int channel_status_not_match_operation = 2131755208;

  public static final int channel_test = 2131755209;

  public static final int channel_tripped = 2131755210;

  public static final int channel_undefine = 2131755211;

  public static final int channel_voltage_current = 2131755212;

  public static final int character_counter_content_description = 2131755213;

  public static final int character_counter_pattern = 2131755214;

  public static final int chart = 2131755215;

  public static final int check_device = 2131755216;

  public static final int check_device_serial_number = 2131755217;

  public static final int check_info_title = 2131755218;

  public static final int check_more = 2131755219;

  public static final int check_new_version = 2131755220;

  public static final int check_preset_command = 2131755221;

  public static final int checking_preset_command = 2131755222;

  public static final int chinese = 2131755223;

  public static final int choose_channel_before_test = 2131755224;

  public static final int choose_date = 2131755225;

  public static final int choose_from_gallery = 2131755226;

  public static final int choose_project = 2131755227;

  public static final int choose_role = 2131755228;

  public static final int choose_theme = 2131755229;

  public static final int choose_time = 2131755230;

  public static final int chosen_channels = 2131755231;

  public static final int city = 2131755232;

  public static final int city_list = 2131755233;

  public static final int clear = 2131755234;

  public static final int clear_all_message = 2131755235;

  public static final int clear_all_selection = 2131755236;

  public static final int clear_app_cache = 2131755237;

  public static final int clear_daily_timer = 2131755238;

  public static final int clear_day_timer = 2131755239;

  public static final int clear_gesture_password = 2131755240;

  public static final int clear_gesture_password_success = 2131755241;

  public static final int click_to_add_scene = 2131755242;

  public static final int click_to_download = 2131755243;

  public static final int click_to_edit = 2131755244;

  public static final int click_to_go_channel_setting_page = 2131755245;

  public static final int click_to_input_longitude_latitude = 2131755246;

  public static final int click_to_select = 2131755247;

  public static final int click_to_select_project_and_associate_to_the_project = 2131755248;

  public static final int close = 2131755249;

  public static final int close_command = 2131755250;

  public static final int close_confirm_command = 2131755251;

  public static final int close_light = 2131755252;

  public static final int close_state = 2131755253;

  public static final int close_time = 2131755254;

  public static final int collapse = 2131755255;

  public static final int colon = 2131755256;

  public static final int combinational_loop_test = 2131755257;

  public static final int comma = 2131755258;

  public static final int command = 2131755259;

  public static final int command_content = 2131755260;

  public static final int command_edit = 2131755261;

  public static final int command_name = 2131755262;

  public static final int command_preview = 2131755263;

  /**
   * 2131755264 is held by no field, so command_update_time sits two above command_preview
   * (2131755263).
   */
  public static final int command_update_time = 2131755265;

  public static final int common_command = 2131755266;

  public static final int common_command_expire_time = 2131755267;

  public static final int common_command_update_time = 2131755268;

  public static final int company = 2131755269;

  public static final int company_addr = 2131755270;

  public static final int company_address = 2131755271;

  public static final int company_website = 2131755272;

  /**
   * Blank final that the static block sets to 2131755274. No field holds 2131755273, 2131755275 or
   * 2131755276, so confirm stands alone between company_website (2131755272) and
   * confirm_delete_all_channels (2131755277); it is also a separate id from ip_str_confirm
   * (2131755648).
   */
  public static final int confirm;

  public static final int confirm_delete_all_channels = 2131755277;

  public static final int confirm_rebuild = 2131755278;

  /**
   * Skips 2131755279 after confirm_rebuild (2131755278).
   */
  public static final int confirm_with_colon = 2131755280;

  public static final int connection_error = 2131755281;

  public static final int contact = 2131755282;

  public static final int contact_hint = 2131755283;

  public static final int control = 2131755284;

  public static final int control_belong = 2131755285;

  /**
   * 2131755286 goes unheld between control_belong (2131755285) and control_empty_scene
   * (2131755287).
   */
  public static final int control_empty_scene = 2131755287;

  public static final int control_group = 2131755288;

  public static final int control_list = 2131755289;

  public static final int control_name = 2131755290;

  public static final int control_personal = 2131755291;

  public static final int control_scene = 2131755292;

  public static final int copy_download_link = 2131755293;

  public static final int copy_success = 2131755294;

  public static final int count = 2131755295;

  public static final int create_gesture_password = 2131755296;

  /**
   * Blank final set by the static block to 2131755297, exactly between create_gesture_password
   * (2131755296) and create_pattern_pwd_success (2131755298). A blank static final must be
   * assigned exactly once by the end of class initialization, so deleting or duplicating that
   * assignment makes the class fail to compile.
   */
  public static final int create_light_show_control;

  public static final int create_pattern_pwd_success = 2131755298;

  public static final int current = 2131755299;

  public static final int current_abnormal = 2131755300;

  public static final int current_channel_current = 2131755301;

  public static final int current_city = 2131755302;

  public static final int current_command = 2131755303;

  public static final int current_device_is_offline = 2131755304;

  public static final int current_device_is_uneditable = 2131755305;

  public static final int current_error_margin = 2131755306;

  public static final int current_error_threshold_percent = 2131755307;

  public static final int current_location = 2131755308;

  public static final int current_lux = 2131755309;

  public static final int current_range = 2131755310;

  public static final int current_select_count = 2131755311;

  public static final int current_threshold = 2131755312;

  public static final int current_threshold_value = 2131755313;

  public static final int current_threshold_with_unit = 2131755314;

  public static final int current_unit = 2131755315;

  public static final int current_version = 2131755316;

  public static final int current_version_is_latest = 2131755317;

  public static final int custom = 2131755318;

  public static final int daily = 2131755319;

  public static final int daily_timer_setup = 2131755320;

  public static final int data_error_please_try_again = 2131755321;

  public static final int data_exception = 2131755322;

  public static final int data_statistic = 2131755323;

  public static final int data_statistic_generate = 2131755324;

  public static final int data_time = 2131755325;

  public static final int date = 2131755326;

  public static final int date_time_select = 2131755327;

  public static final int day = 2131755328;

  public static final int debug = 2131755329;

  public static final int decode_local_image = 2131755330;

  public static final int default_scale = 2131755331;

  public static final int delete = 2131755332;

  public static final int delete_all_channels = 2131755333;

  public static final int delete_channel = 2131755334;

  public static final int delete_failed = 2131755335;

  public static final int delete_run_plan = 2131755336;

  public static final int delete_success = 2131755337;

  /**
   * A separate id from data_exception (2131755322). It falls at 2131755338, between delete_success
   * (2131755337) and detail (2131755339), because after "det" the '_' (95) of "deta_" sorts below
   * the 'i' (105) of "detai".
   */
  public static final int deta_exception = 2131755338;

  public static final int detail = 2131755339;

  public static final int detail_address = 2131755340;

  public static final int detail_description = 2131755341;

  public static final int device = 2131755342;

  public static final int device_add_ticket = 2131755343;

  public static final int device_base_info = 2131755344;

  public static final int device_change_to_control = 2131755345;

  public static final int device_channel_can_not_be_empty = 2131755346;

  public static final int device_channel_number = 2131755347;

  public static final int device_channel_tripped = 2131755348;

  public static final int device_clock_offset = 2131755349;

  public static final int device_command = 2131755350;

  public static final int device_command_expire_time = 2131755351;

  public static final int device_command_ing = 2131755352;

  public static final int device_command_update_time = 2131755353;

  public static final int device_connection_info = 2131755354;

  public static final int device_connections = 2131755355;

  public static final int device_count = 2131755356;

  public static final int device_detail = 2131755357;

  public static final int device_door_status_change = 2131755358;

  public static final int device_function_set_up = 2131755359;

  public static final int device_function_setup = 2131755360;

  public static final int device_info = 2131755361;

  public static final int device_info_empty = 2131755362;

  public static final int device_info_title = 2131755363;

  public static final int device_ip_and_port = 2131755364;

  public static final int device_is_now_offline = 2131755365;

  public static final int device_is_offline = 2131755366;

  public static final int device_list = 2131755367;

  public static final int device_location = 2131755368;

  public static final int device_longtitude_latitude = 2131755369;

  public static final int device_map = 2131755370;

  public static final int device_name = 2131755371;

  /**
   * Holds 2131755372, one below device_name_cannot_be_empty (2131755373): after the shared
   * "device_name_can", '_' (95) sorts below 'n' (110). The two are distinct values, so code must
   * pick the one it means.
   */
  public static final int device_name_can_not_be_empty = 2131755372;

  public static final int device_name_cannot_be_empty = 2131755373;

  public static final int device_name_full = 2131755374;

  public static final int device_number = 2131755375;

  public static final int device_offline = 2131755376;

  /**
   * 2131755377 is skipped between device_offline (2131755376) and device_offline_rank
   * (2131755378).
   */
  public static final int device_offline_rank = 2131755378;

  /**
   * Another single skip, 2131755379, so device_operation_flowrecord is two above
   * device_offline_rank.
   */
  public static final int device_operation_flowrecord = 2131755380;

  public static final int device_param = 2131755381;

  public static final int device_record = 2131755382;

  /**
   * No field holds 2131755383; device_record (2131755382) and device_serial_colon (2131755384) are
   * two apart.
   */
  public static final int device_serial_colon = 2131755384;

  public static final int device_serial_num = 2131755385;

  public static final int device_state = 2131755386;

  public static final int device_status = 2131755387;

  public static final int device_status_warning = 2131755388;

  public static final int device_update_time = 2131755389;

  public static final int device_voltage_current_error = 2131755390;

  /**
   * Skips 2131755391 after device_voltage_current_error (2131755390).
   */
  public static final int disconnect_all_connections = 2131755392;

  public static final int display_mode = 2131755393;

  public static final int dont_set = 2131755394;

  public static final int dont_show_again = 2131755395;

  public static final int door_open_abnormal = 2131755396;

  public static final int door_open_warning = 2131755397;

  public static final int door_status_error = 2131755398;

  public static final int double_click_to_quit = 2131755399;

  public static final int download = 2131755400;

  public static final int download_complete = 2131755401;

  public static final int download_error_retry = 2131755402;

  public static final int download_failed = 2131755403;

  public static final int download_manager = 2131755404;

  public static final int download_progress = 2131755405;

  public static final int downloading = 2131755406;

  public static final int draw_gesture_password = 2131755407;

  /**
   * Takes 2131755408, just after draw_gesture_password (2131755407): after "draw", '_' (95) sorts
   * below 'e' (101), and drawerOpen follows at 2131755409 because 'C' comes before 'O'.
   */
  public static final int drawerClose = 2131755408;

  public static final int drawerOpen = 2131755409;

  public static final int duration = 2131755410;

  public static final int easygroup1 = 2131755411;

  public static final int easygroup2 = 2131755412;

  public static final int edit = 2131755413;

  public static final int edit_calendar_plan = 2131755414;

  public static final int edit_channel = 2131755415;

  public static final int edit_close_command = 2131755416;

  public static final int edit_close_confirm_command = 2131755417;

  public static final int edit_current_command = 2131755418;

  public static final int edit_device_name = 2131755419;

  public static final int edit_gesture_password = 2131755420;

  public static final int edit_loop = 2131755421;

  public static final int edit_plan_success = 2131755422;

  public static final int edit_predefine_command = 2131755423;

  public static final int edit_project_name = 2131755424;

  public static final int edit_project_plan = 2131755425;

  public static final int edit_user_info = 2131755426;

  public static final int edit_user_name = 2131755427;

  public static final int editable = 2131755428;

  public static final int effective_time = 2131755429;

  public static final int electric_energy = 2131755430;

  public static final int electricity = 2131755431;

  public static final int electricity_and_voltage_update_every_five_second = 2131755432;

  public static final int electricity_consumption = 2131755433;

  public static final int empty_central_name = 2131755434;

  public static final int empty_channel = 2131755435;

  public static final int empty_close_command = 2131755436;

  public static final int empty_data = 2131755437;

  public static final int empty_devices = 2131755438;

  /**
   * 2131755439 is held by no field, so empty_devices (2131755438) and empty_feedback_content
   * (2131755440) are two apart.
   */
  public static final int empty_feedback_content = 2131755440;

  public static final int empty_group_data = 2131755441;

  /**
   * Skips 2131755442 after empty_group_data (2131755441).
   */
  public static final int empty_now = 2131755443;

  public static final int empty_off_time = 2131755444;

  public static final int empty_offline_devices = 2131755445;

  public static final int empty_on_time = 2131755446;

  public static final int empty_online_connect = 2131755447;

  public static final int empty_online_devices = 2131755448;

  public static final int empty_personal_control = 2131755449;

  public static final int empty_plan_calendar_name = 2131755450;

  public static final int empty_plan_click_to_add = 2131755451;

  public static final int empty_project = 2131755452;

  public static final int empty_project_devices = 2131755453;

  public static final int empty_project_scene = 2131755454;

  /**
   * 2131755455 goes unheld between empty_project_scene (2131755454) and empty_scene (2131755456).
   */
  public static final int empty_scene = 2131755456;

  public static final int empty_scene_list = 2131755457;

  public static final int empty_scene_name = 2131755458;

  public static final int enable_4g = 2131755459;

  public static final int enable_channel_current_detect = 2131755460;

  public static final int enable_door_status_detect = 2131755461;

  public static final int enable_fingerprint_password = 2131755462;

  public static final int enable_gps_locate = 2131755463;

  public static final int enable_light_sensor = 2131755464;

  public static final int enable_wifi_function = 2131755465;

  public static final int end_date = 2131755466;

  public static final int end_date_cannot_earlier_than_start_date = 2131755467;

  public static final int end_test = 2131755468;

  public static final int end_time = 2131755469;

  public static final int end_time_cannot_ahead_of_begin_time = 2131755470;

  /**
   * A separate id from end_time_cannot_ahead_of_begin_time (2131755470); after "end_time_cannot_"
   * the 'b' sorts after 'a', which puts this one at 2131755471.
   */
  public static final int end_time_cannot_be_ahead_of_begin_time = 2131755471;

  public static final int english = 2131755472;

  public static final int enter_device_channel_num = 2131755473;

  public static final int enter_device_name = 2131755474;

  public static final int enter_device_serial_num = 2131755475;

  public static final int enter_manage_password = 2131755476;

  public static final int enter_project_name = 2131755477;

  public static final int enter_ticket_desc = 2131755478;

  public static final int err_calendar_date = 2131755479;

  public static final int err_calendar_scene = 2131755480;

  public static final int err_calendar_time = 2131755481;

  public static final int err_http_connect = 2131755482;

  public static final int err_http_data = 2131755483;

  public static final int err_map_city = 2131755484;

  public static final int err_project = 2131755485;

  public static final int err_psw_rule = 2131755486;

  public static final int err_response = 2131755487;

  public static final int err_scene_init = 2131755488;

  public static final int err_scene_time = 2131755489;

  public static final int err_two_psw_not_match = 2131755490;

  public static final int err_user_name = 2131755491;

  public static final int err_view = 2131755492;

  public static final int error_device = 2131755493;

  public static final int error_device_check = 2131755494;

  /**
   * Two values, 2131755495 and 2131755496, are held by no field between error_device_check
   * (2131755494) and this field (2131755497).
   */
  public static final int error_margin_with_unit = 2131755497;

  public static final int error_password = 2131755498;

  /**
   * Skips 2131755499 after error_password (2131755498).
   */
  public static final int execute_frequency = 2131755500;

  public static final int executed_command = 2131755501;

  public static final int exit = 2131755502;

  public static final int exit_adjust_level = 2131755503;

  public static final int exit_adjust_order = 2131755504;

  public static final int expire_time = 2131755505;

  /**
   * 2131755506 and 2131755507 go unheld, so export_data_type is three above expire_time
   * (2131755505).
   */
  public static final int export_data_type = 2131755508;

  public static final int export_device_data_preview = 2131755509;

  /**
   * 2131755510 is skipped between export_device_data_preview (2131755509) and export_options
   * (2131755511).
   */
  public static final int export_options = 2131755511;

  public static final int export_preview_options = 2131755512;

  /**
   * After export_preview_options (2131755512) the values 2131755513 and 2131755514 are held by no
   * field; the two fab_transformation_ fields then take 2131755515 and 2131755516.
   */
  public static final int fab_transformation_scrim_behavior = 2131755515;

  public static final int fab_transformation_sheet_behavior = 2131755516;

  public static final int fail = 2131755517;

  public static final int fail_load_page = 2131755518;

  public static final int fail_load_page_check_connectivity = 2131755519;

  public static final int fail_load_page_try_again = 2131755520;

  /**
   * Skips 2131755521 after fail_load_page_try_again (2131755520).
   */
  public static final int fail_to_download = 2131755522;

  public static final int fail_to_get_update_address = 2131755523;

  public static final int fail_to_open_camera = 2131755524;

  public static final int fail_to_resolve_xml = 2131755525;

  /**
   * Holds 2131755526, between fail_to_resolve_xml (2131755525) and failure (2131755527): "fail_"
   * sorts before "failt" because '_' (95) is below 't' (116), and "failt" before "failu" because
   * 't' is below 'u'.
   */
  public static final int failt_to_get_city = 2131755526;

  public static final int failure = 2131755527;

  public static final int failure_date = 2131755528;

  /**
   * No field holds 2131755529, between failure_date (2131755528) and fault_types (2131755530).
   */
  public static final int fault_types = 2131755530;

  public static final int feedback = 2131755531;

  public static final int feedback_content_hint = 2131755532;

  public static final int feedback_contract_hint = 2131755533;

  /**
   * 2131755534 and 2131755535 are skipped after feedback_contract_hint (2131755533).
   */
  public static final int fill_devicelocatinfo_before_checked = 2131755536;

  public static final int filter_keyword = 2131755537;

  public static final int fingerprint_fail_too_much_need_relogin = 2131755538;

  public static final int fingerprint_fail_too_mush_try_later = 2131755539;

  public static final int fingerprint_password_success_set = 2131755540;

  public static final int fingerprint_verify_success = 2131755541;

  public static final int finish = 2131755542;

  public static final int finish_combine_test_yes_not = 2131755543;

  public static final int finish_single_test_yes_not = 2131755544;

  public static final int finished = 2131755545;

  public static final int fixed = 2131755546;

  public static final int format_of_project_area_is_wrong = 2131755547;

  public static final int format_save_latlng = 2131755548;

  public static final int format_temperature = 2131755549;

  public static final int forward_app_permission_authorize_page = 2131755550;

  public static final int forward_offset = 2131755551;

  public static final int friday = 2131755552;

  public static final int gathering = 2131755553;

  public static final int gesture_password_existed = 2131755554;

  public static final int get_current_location = 2131755555;

  public static final int get_current_position = 2131755556;

  public static final int get_device_info_failed = 2131755557;

  public static final int get_error = 2131755558;

  public static final int get_now = 2131755559;

  public static final int get_picture_failed = 2131755560;

  public static final int get_preset_command_list = 2131755561;

  public static final int get_sms_code = 2131755562;

  /**
   * Two unheld values, 2131755563 and 2131755564, separate get_sms_code (2131755562) from group
   * (2131755565).
   */
  public static final int group = 2131755565;

  public static final int guide_add_new_device = 2131755566;

  public static final int guide_add_new_device_desc = 2131755567;

  public static final int guide_click_switch_auto = 2131755568;

  public static final int guide_click_switch_auto_desc = 2131755569;

  public static final int guide_click_unlock = 2131755570;

  public static final int guide_click_unlock_desc = 2131755571;

  /**
   * Skips 2131755572 after guide_click_unlock_desc (2131755571).
   */
  public static final int guide_user_upgrade = 2131755573;

  /**
   * 2131755574 and 2131755575 go unheld between guide_user_upgrade (2131755573) and this field
   * (2131755576).
   */
  public static final int handling_data_please_wait = 2131755576;

  /**
   * One more single skip, 2131755577, before has_number_project at 2131755578.
   */
  public static final int has_number_project = 2131755578;

  public static final int have_no_loop_yet = 2131755579;

  public static final int help = 2131755580;

  public static final int hide_bottom_view_on_scroll_behavior = 2131755581;

  public static final int high_quality = 2131755582;

  public static final int hint_alert_data_keep_time = 2131755583;

  public static final int hint_alert_threshold_time = 2131755584;

  public static final int hint_central_name = 2131755585;

  /**
   * 2131755586 is held by no field between hint_central_name (2131755585) and history_electricity
   * (2131755587).
   */
  public static final int history_electricity = 2131755587;

  public static final int history_title = 2131755588;

  public static final int history_voltage = 2131755589;

  public static final int home = 2131755590;

  public static final int hotline = 2131755591;

  public static final int hotline_number = 2131755592;

  public static final int hour = 2131755593;

  public static final int humidity = 2131755594;

  public static final int iccid = 2131755595;

  public static final int ignore = 2131755596;

  public static final int ignore_the_alert = 2131755597;

  public static final int ignore_the_channel = 2131755598;

  public static final int ignore_the_device = 2131755599;

  public static final int ignored = 2131755600;

  /**
   * A separate id from Illuminance_colon (2131755008); the uppercase first letter puts that field
   * at the very start of the list, about 593 values below this one.
   */
  public static final int illuminance = 2131755601;

  public static final int image_picker_not_found = 2131755602;

  public static final int image_select = 2131755603;

  public static final int init = 2131755604;

  public static final int init_complete_time = 2131755605;

  public static final int init_complete_user = 2131755606;

  public static final int init_control_scene = 2131755607;

  public static final int init_offline_map_fail = 2131755608;

  public static final int init_predefine_command = 2131755609;

  /**
   * Skips 2131755610 after init_predefine_command (2131755609).
   */
  public static final int init_setting_device = 2131755611;

  public static final int init_success = 2131755612;

  public static final int initialize_device = 2131755613;

  public static final int initializing = 2131755614;

  public static final int input_by_user = 2131755615;

  public static final int input_channel_desc = 2131755616;

  public static final int input_channel_desc_info = 2131755617;

  public static final int input_channel_name = 2131755618;

  public static final int input_device_location = 2131755619;

  public static final int input_failure_date = 2131755620;

  /**
   * No field holds 2131755621, between input_failure_date (2131755620) and input_loop_desc
   * (2131755622).
   */
  public static final int input_loop_desc = 2131755622;

  public static final int input_mode = 2131755623;

  public static final int input_name = 2131755624;

  public static final int input_pattern_password = 2131755625;

  public static final int input_project_area = 2131755626;

  public static final int input_search_location = 2131755627;

  public static final int input_ticket_name = 2131755628;

  public static final int install = 2131755629;

  public static final int internal_location_error = 2131755630;

  /**
   * 2131755631 is skipped after internal_location_error (2131755630).
   */
  public static final int invalid_password = 2131755632;

  /**
   * The twenty-one ip_ fields occupy the unbroken run 2131755633 to 2131755653. ip_cancel
   * (2131755634) and ip_str_confirm (2131755648) are different ids from cancel and confirm.
   */
  public static final int ip_all_images = 2131755633;

  public static final int ip_cancel = 2131755634;

  public static final int ip_complete = 2131755635;

  public static final int ip_folder_image_count = 2131755636;

  public static final int ip_need_to_del = 2131755637;

  public static final int ip_origin = 2131755638;

  public static final int ip_origin_size = 2131755639;

  public static final int ip_photo_crop = 2131755640;

  public static final int ip_preview = 2131755641;

  public static final int ip_preview_count = 2131755642;

  public static final int ip_preview_image_count = 2131755643;

  public static final int ip_select_complete = 2131755644;

  public static final int ip_select_limit = 2131755645;

  public static final int ip_str_capture = 2131755646;

  public static final int ip_str_choose = 2131755647;

  public static final int ip_str_confirm = 2131755648;

  public static final int ip_str_no_camera = 2131755649;

  public static final int ip_str_no_camera_permission = 2131755650;

  public static final int ip_str_no_permission = 2131755651;

  public static final int ip_str_picture = 2131755652;

  public static final int ip_str_tips = 2131755653;

  public static final int is_locating = 2131755654;

  public static final int is_rebuilding_offline_command = 2131755655;

  public static final int is_updating = 2131755656;

  public static final int it_can_not_capture_when_recording = 2131755657;

  public static final int it_is_need_last_8_number_of_serial = 2131755658;

  public static final int it_will_log_out_confirm = 2131755659;

  public static final int it_will_need_sometime_to_reconnect_please_confirm_operation = 2131755660;

  public static final int jump_project_detail = 2131755661;

  public static final int kindly_tip = 2131755662;

  public static final int lack_of_systemt_function = 2131755663;

  public static final int language = 2131755664;

  public static final int language_choose = 2131755665;

  public static final int last_alert = 2131755666;

  public static final int latitude = 2131755667;

  /**
   * 2131755668 is held by no field, between latitude (2131755667) and left_parenthesis
   * (2131755669).
   */
  public static final int left_parenthesis = 2131755669;

  public static final int lib_name = 2131755670;

  public static final int light_sensor_mode = 2131755671;

  /**
   * Blank final that the static block sets to 2131755672, between light_sensor_mode (2131755671)
   * and lighting (2131755673): "light_" sorts before "lighti" because '_' (95) is below 'i' (105).
   */
  public static final int light_show;

  public static final int lighting = 2131755673;

  public static final int lighting_rate = 2131755674;

  public static final int load_data = 2131755675;

  public static final int load_data_please_wait = 2131755676;

  public static final int load_date_end = 2131755677;

  public static final int load_date_error = 2131755678;

  public static final int load_date_success = 2131755679;

  public static final int loading_data_please_wait = 2131755680;

  public static final int loading_devices = 2131755681;

  public static final int loading_projects = 2131755682;

  public static final int locate_fail = 2131755683;

  public static final int locate_failed_or_no_detail = 2131755684;

  public static final int locating = 2131755685;

  public static final int location = 2131755686;

  public static final int location_info = 2131755687;

  public static final int location_not_found = 2131755688;

  public static final int lock_locked = 2131755689;

  public static final int locked = 2131755690;

  public static final int logging_please_wait = 2131755691;

  public static final int login = 2131755692;

  public static final int login_failed = 2131755693;

  public static final int login_in_background_failed_please_try_manual = 2131755694;

  public static final int login_invalid_please_sign_in = 2131755695;

  public static final int login_platform = 2131755696;

  public static final int login_surveillance_platform_success = 2131755697;

  public static final int login_without_account = 2131755698;

  public static final int loging_surveillance_platform_please_wait = 2131755699;

  public static final int logout = 2131755700;

  public static final int longitude = 2131755701;

  public static final int longitude_and_latitude = 2131755702;

  public static final int longitude_latitude = 2131755703;

  /**
   * Skips 2131755704 after longitude_latitude (2131755703).
   */
  public static final int lookup = 2131755705;

  public static final int loop = 2131755706;

  public static final int loop_desc_cannot_be_empty = 2131755707;

  public static final int loop_state = 2131755708;

  public static final int loop_status_explain = 2131755709;

  public static final int loop_test_hint = 2131755710;

  public static final int loop_voltage_current = 2131755711;

  /**
   * No field holds 2131755712, between loop_voltage_current (2131755711) and this field
   * (2131755713).
   */
  public static final int loop_warning_threshold_of_current_setting = 2131755713;

  public static final int low_quality = 2131755714;

  /**
   * 2131755715 goes unheld between low_quality (2131755714) and lunar (2131755716).
   */
  public static final int lunar = 2131755716;

  public static final int mac_address = 2131755717;

  public static final int make_a_choice = 2131755718;

  /**
   * 2131755719 is skipped after make_a_choice (2131755718).
   */
  public static final int manage_map = 2131755720;

  public static final int manage_offline_map = 2131755721;

  public static final int manage_password = 2131755722;

  public static final int management = 2131755723;

  public static final int manual = 2131755724;

  public static final int manual_edit = 2131755725;

  public static final int manual_mode = 2131755726;

  public static final int map = 2131755727;

  public static final int map_data_loading = 2131755728;

  public static final int max_loop_current = 2131755729;

  public static final int menu = 2131755730;

  public static final int menu_info = 2131755731;

  public static final int message_pattern_cleared = 2131755732;

  public static final int message_pattern_detected = 2131755733;

  public static final int message_pattern_dot_added = 2131755734;

  public static final int message_pattern_started = 2131755735;

  public static final int min_loop_current = 2131755736;

  /**
   * 2131755737 is held by no field, so minute sits two above min_loop_current (2131755736).
   */
  public static final int minute = 2131755738;

  public static final int modify = 2131755739;

  public static final int modify_channel = 2131755740;

  public static final int modify_control_scene = 2131755741;

  public static final int modify_success = 2131755742;

  public static final int modify_username = 2131755743;

  public static final int monday = 2131755744;

  public static final int month = 2131755745;

  public static final int monthly = 2131755746;

  public static final int more_device_detail = 2131755747;

  public static final int msg_bulk_mode_scanned = 2131755748;

  public static final int msg_camera_framework_bug = 2131755749;

  public static final int msg_default_format = 2131755750;

  public static final int msg_default_meta = 2131755751;

  public static final int msg_default_status = 2131755752;

  public static final int msg_default_time = 2131755753;

  public static final int msg_default_type = 2131755754;

  public static final int mtrl_chip_close_icon_content_description = 2131755755;

  public static final int my_control = 2131755756;

  public static final int my_feedback = 2131755757;

  /**
   * Skips 2131755758 after my_feedback (2131755757).
   */
  public static final int need_permissions_please_goto_setting_page = 2131755759;

  public static final int need_storage_permission_to_save_apk_file = 2131755760;

  public static final int network_back_online = 2131755761;

  public static final int network_connectivity = 2131755762;

  public static final int network_disconnected = 2131755763;

  public static final int network_error_locate_fail = 2131755764;

  public static final int network_unavailable = 2131755765;

  public static final int network_unavailable_please_check = 2131755766;

  /**
   * No field holds 2131755767, between network_unavailable_please_check (2131755766) and
   * new_device (2131755768).
   */
  public static final int new_device = 2131755768;

  public static final int new_device_name_hint = 2131755769;

  public static final int new_project = 2131755770;

  public static final int new_project_name_hint = 2131755771;

  public static final int next = 2131755772;

  public static final int next_command = 2131755773;

  public static final int next_item = 2131755774;

  public static final int next_page = 2131755775;

  public static final int next_step = 2131755776;

  public static final int no_add_channel = 2131755777;

  public static final int no_address_click_to_enter = 2131755778;

  public static final int no_available_filter_condition = 2131755779;

  public static final int no_bound_project = 2131755780;

  public static final int no_competence = 2131755781;

  public static final int no_competence_msg = 2131755782;

  public static final int no_connect = 2131755783;

  public static final int no_device_name = 2131755784;

  public static final int no_device_work_record = 2131755785;

  public static final int no_dial_permission_copy_to_clipboard = 2131755786;

  public static final int no_easy_group = 2131755787;

  public static final int no_empty = 2131755788;

  public static final int no_enough_sdcard_space = 2131755789;

  public static final int no_error_device = 2131755790;

  public static final int no_error_or_warning_info = 2131755791;

  public static final int no_error_run_plan_device = 2131755792;

  public static final int no_exportable_data = 2131755793;

  public static final int no_gesture_psw = 2131755794;

  public static final int no_grouped = 2131755795;

  public static final int no_online_device = 2131755796;

  public static final int no_predefine = 2131755797;

  public static final int no_preset_command = 2131755798;

  public static final int no_preview_permission = 2131755799;

  public static final int no_project_selected = 2131755800;

  public static final int no_project_selected_yet = 2131755801;

  public static final int no_role = 2131755802;

  public static final int no_save = 2131755803;

  public static final int no_such_alert_type_device = 2131755804;

  public static final int no_such_type_alert_record = 2131755805;

  public static final int no_update = 2131755806;

  public static final int no_update_yet = 2131755807;

  public static final int node = 2131755808;

  public static final int node_resource_list = 2131755809;

  public static final int normal = 2131755810;

  public static final int not_allow_to_modify_the_device_please_contact_administrator = 2131755811;

  public static final int not_contain_current_scene_fail_to_add = 2131755812;

  public static final int notification = 2131755813;

  public static final int obtain_mac_address_failed_please_check_wlan_connection = 2131755814;

  public static final int obtain_mac_address_failed_please_turn_on_wifi_and_try_again = 2131755815;

  /**
   * Takes 2131755816, one below offline (2131755817), because 'L' (76) sorts below 'l' (108); the
   * two are distinct ids.
   */
  public static final int offLine = 2131755816;

  public static final int offline = 2131755817;

  public static final int offline_command = 2131755818;

  public static final int offline_device = 2131755819;

  public static final int offline_map_hint = 2131755820;

  public static final int offline_map_need_primary_package_confirm_delete = 2131755821;

  public static final int offline_rate = 2131755822;

  public static final int offline_work_command_list = 2131755823;

  public static final int ok = 2131755824;

  /**
   * Follows ok (2131755824) at 2131755825, since a name that is a prefix of a longer one sorts
   * first.
   */
  public static final int ok2 = 2131755825;

  /**
   * Holds 2131755826, one below online (2131755827), for the same reason as offLine: uppercase 'L'
   * sorts ahead of lowercase 'l'.
   */
  public static final int onLine = 2131755826;

  public static final int online = 2131755827;

  public static final int online_connect_list = 2131755828;

  public static final int online_device = 2131755829;

  public static final int online_rate = 2131755830;

  public static final int online_ratio = 2131755831;

  public static final int open = 2131755832;

  /**
   * Skips 2131755833 after open (2131755832).
   */
  public static final int open_light = 2131755834;

  public static final int open_state = 2131755835;

  public static final int open_time = 2131755836;

  /**
   * 2131755837 is held by no field, between open_time (2131755836) and operation (2131755838).
   */
  public static final int operation = 2131755838;

  /**
   * Another single skip, 2131755839, so option is two above operation.
   */
  public static final int option = 2131755840;

  public static final int options = 2131755841;

  public static final int order = 2131755842;

  public static final int origin_command = 2131755843;

  public static final int origin_command_format_not_match = 2131755844;

  public static final int origin_command_not_exist = 2131755845;

  public static final int original_belong_project = 2131755846;

  public static final int other = 2131755847;

  public static final int other_op = 2131755848;

  public static final int package_size = 2131755849;

  public static final int password = 2131755850;

  public static final int password_cannot_less_than_three_point = 2131755851;

  public static final int password_different_with_last_time_need_repaint = 2131755852;

  public static final int password_invalid = 2131755853;

  public static final int password_placeholder = 2131755854;

  public static final int password_should_not_be_empty = 2131755855;

  public static final int password_toggle_content_description = 2131755856;

  public static final int path_password_eye = 2131755857;

  public static final int path_password_eye_mask_strike_through = 2131755858;

  public static final int path_password_eye_mask_visible = 2131755859;

  public static final int path_password_strike_through = 2131755860;

  public static final int pause = 2131755861;

  public static final int pause_failed = 2131755862;

  public static final int pause_success = 2131755863;

  public static final int pavt_app = 2131755864;

  public static final int pavt_app_update = 2131755865;

  public static final int pavt_device_push = 2131755866;

  public static final int pavt_other_push = 2131755867;

  public static final int phase = 2131755868;

  public static final int phone = 2131755869;

  public static final int phone_num = 2131755870;

  public static final int phone_number = 2131755871;

  /**
   * The eight pickerview_ fields fill 2131755872 to 2131755879 with no gaps; pickerview_cancel is
   * a different id from cancel.
   */
  public static final int pickerview_cancel = 2131755872;

  public static final int pickerview_day = 2131755873;

  public static final int pickerview_hours = 2131755874;

  public static final int pickerview_minutes = 2131755875;

  public static final int pickerview_month = 2131755876;

  public static final int pickerview_seconds = 2131755877;

  public static final int pickerview_submit = 2131755878;

  public static final int pickerview_year = 2131755879;

  public static final int plan = 2131755880;

  public static final int plan_name = 2131755881;

  public static final int please_add_a_user_control = 2131755882;

  public static final int please_add_channel_first = 2131755883;

  public static final int please_choose_group = 2131755884;

  public static final int please_confirm_device_id = 2131755885;

  public static final int please_enter_account = 2131755886;

  public static final int please_enter_manage_password = 2131755887;

  public static final int please_enter_new_username = 2131755888;

  public static final int please_enter_old_password = 2131755889;

  public static final int please_enter_old_user_name = 2131755890;

  public static final int please_enter_password = 2131755891;

  public static final int please_enter_phone_number = 2131755892;

  /**
   * No field holds 2131755893, between please_enter_phone_number (2131755892) and
   * please_enter_scene_name (2131755894).
   */
  public static final int please_enter_scene_name = 2131755894;

  public static final int please_enter_search_keyword = 2131755895;

  public static final int please_enter_sms_code = 2131755896;

  public static final int please_enter_user_name = 2131755897;

  public static final int please_fingerprint = 2131755898;

  public static final int please_input_channel_name = 2131755899;

  public static final int please_input_correct_account = 2131755900;

  public static final int please_input_correct_channel_number = 2131755901;

  public static final int please_input_correct_current_error_margin_value = 2131755902;

  public static final int please_input_correct_current_value = 2131755903;

  public static final int please_input_correct_host = 2131755904;

  public static final int please_input_correct_longitude = 2131755905;

  public static final int please_input_correct_password = 2131755906;

  public static final int please_input_correct_preview_window_count = 2131755907;

  public static final int please_input_current_threshold = 2131755908;

  public static final int please_input_current_threshold_value = 2131755909;

  public static final int please_input_device_channel_number = 2131755910;

  public static final int please_input_entire_current_error_margin = 2131755911;

  public static final int please_input_entire_voltage_error_margin = 2131755912;

  public static final int please_input_gesture_password = 2131755913;

  public static final int please_input_iccid = 2131755914;

  public static final int please_input_last_8_number_of_serial = 2131755915;

  public static final int please_input_preview_window_count = 2131755916;

  public static final int please_input_project_description = 2131755917;

  public static final int please_input_search_keywords_using_space_to_search_multiple_words = 2131755918;

  public static final int please_input_the_corrent_serial_number = 2131755919;

  public static final int please_input_the_project_address = 2131755920;

  public static final int please_input_voltage_threshold = 2131755921;

  public static final int please_input_voltage_threshold_value = 2131755922;

  public static final int please_login_palform_first = 2131755923;

  public static final int please_make_sure_date_range = 2131755924;

  public static final int please_open_wireless = 2131755925;

  public static final int please_re_enter_password = 2131755926;

  public static final int please_reset_preset_command_or_manual_input_at_command_page = 2131755927;

  public static final int please_select_a_location = 2131755928;

  public static final int please_select_a_time_or_cancel = 2131755929;

  public static final int please_select_channel_to_modify = 2131755930;

  public static final int please_select_close_time = 2131755931;

  public static final int please_select_command_to_execute = 2131755932;

  public static final int please_select_device_for_previewing = 2131755933;

  public static final int please_select_end_time = 2131755934;

  public static final int please_select_loops_that_yout_want_to_update = 2131755935;

  public static final int please_select_open_time = 2131755936;

  public static final int please_select_preview_first = 2131755937;

  public static final int please_select_preview_node = 2131755938;

  public static final int please_select_preview_window_first = 2131755939;

  public static final int please_select_scene = 2131755940;

  public static final int please_select_start_time = 2131755941;

  public static final int please_select_the_export_data_type = 2131755942;

  public static final int please_select_time = 2131755943;

  public static final int please_set_begin_time = 2131755944;

  public static final int please_set_end_time = 2131755945;

  public static final int please_set_export_options = 2131755946;

  public static final int please_start_preview_and_capture = 2131755947;

  public static final int please_start_preview_first = 2131755948;

  /**
   * Takes 2131755949, right after please_start_preview_first (2131755948): after "pleas", 'e'
   * (101) sorts below 't' (116), so every please_ name comes before this one.
   */
  public static final int pleast_select_projects_first = 2131755949;

  public static final int plez_input_command_name = 2131755950;

  public static final int plez_input_latitude = 2131755951;

  public static final int plez_input_longitude = 2131755952;

  public static final int plez_input_plan_name = 2131755953;

  public static final int plez_input_time_step = 2131755954;

  public static final int plez_input_timezone = 2131755955;

  public static final int plez_repeat_password = 2131755956;

  public static final int plez_select_close_mode = 2131755957;

  public static final int plez_select_close_time = 2131755958;

  public static final int plez_select_end_date = 2131755959;

  public static final int plez_select_location = 2131755960;

  public static final int plez_select_longitude_and_latitude = 2131755961;

  public static final int plez_select_open_mode = 2131755962;

  public static final int plez_select_open_time = 2131755963;

  public static final int plez_select_scene = 2131755964;

  public static final int plez_select_start_date = 2131755965;

  public static final int plez_select_timezone = 2131755966;

  public static final int power = 2131755967;

  public static final int power_colon = 2131755968;

  public static final int power_meter_address = 2131755969;

  public static final int power_scale = 2131755970;

  public static final int power_usage = 2131755971;

  public static final int power_usage_no_colon = 2131755972;

  public static final int pre_step = 2131755973;

  public static final int predefined_command = 2131755974;

  public static final int preview = 2131755975;

  public static final int preview_failed = 2131755976;

  public static final int preview_number_limited = 2131755977;

  public static final int previewing = 2131755978;

  public static final int previous_item = 2131755979;

  public static final int previous_page = 2131755980;

  public static final int priority = 2131755981;

  public static final int pro_function = 2131755982;

  public static final int project = 2131755983;

  public static final int project_add_plan = 2131755984;

  public static final int project_area = 2131755985;

  public static final int project_area_cannot_be_empty = 2131755986;

  public static final int project_cannot_be_empty = 2131755987;

  public static final int project_classification = 2131755988;

  public static final int project_command = 2131755989;

  public static final int project_command_expire_time = 2131755990;

  public static final int project_command_update_time = 2131755991;

  public static final int project_control = 2131755992;

  public static final int project_control_ing = 2131755993;

  public static final int project_description = 2131755994;

  public static final int project_description_can_not_be_empty = 2131755995;

  public static final int project_detail = 2131755996;

  public static final int project_group = 2131755997;

  public static final int project_info = 2131755998;

  public static final int project_info_title = 2131755999;

  public static final int project_list = 2131756000;

  public static final int project_location = 2131756001;

  public static final int project_main_tab = 2131756002;

  public static final int project_map = 2131756003;

  public static final int project_name = 2131756004;

  public static final int project_name_can_not_be_empty = 2131756005;

  public static final int project_name_should_not_be_empty = 2131756006;

  /**
   * 2131756007 is held by no field, between project_name_should_not_be_empty (2131756006) and
   * project_select (2131756008).
   */
  public static final int project_select = 2131756008;

  /**
   * Skips 2131756009, so project_short_name is two above project_select.
   */
  public static final int project_short_name = 2131756010;

  public static final int push_after_10m = 2131756011;

  public static final int push_always = 2131756012;

  public static final int push_only_visible = 2131756013;

  public static final int push_setting = 2131756014;

  public static final int qrcode_scan = 2131756015;

  public static final int query_channel_status_failed = 2131756016;

  public static final int quick_control = 2131756017;

  public static final int quick_load = 2131756018;

  /**
   * 2131756019 goes unheld between quick_load (2131756018) and real_time_current (2131756020).
   */
  public static final int real_time_current = 2131756020;

  public static final int real_time_refresh = 2131756021;

  public static final int real_time_voltage = 2131756022;

  public static final int realtime_info = 2131756023;

  public static final int rebind = 2131756024;

  public static final int rebind_device = 2131756025;

  public static final int rebuild_offline_command = 2131756026;

  public static final int recent_operator = 2131756027;

  public static final int record_filter = 2131756028;

  public static final int recording_video_end = 2131756029;

  public static final int ref_host_allow_digits = 2131756030;

  public static final int ref_host_set_allow_digits = 2131756031;

  public static final int ref_number_allow_digits = 2131756032;

  public static final int ref_psw_digits = 2131756033;

  public static final int refresh = 2131756034;

  public static final int register = 2131756035;

  /**
   * Sits at 2131756036, between register (2131756035) and register_success (2131756037), because
   * '2' (50) sorts below '_' (95).
   */
  public static final int register2 = 2131756036;

  public static final int register_success = 2131756037;

  /**
   * Skips 2131756038 after register_success (2131756037).
   */
  public static final int remain_time = 2131756039;

  public static final int remember_surveillance_login_info = 2131756040;

  public static final int remove_all = 2131756041;

  public static final int remove_loop = 2131756042;

  public static final int reply_command = 2131756043;

  public static final int request_channel_fail = 2131756044;

  public static final int request_failed = 2131756045;

  public static final int request_sent_please_do_not_request_again = 2131756046;

  public static final int requesting_device_info = 2131756047;

  public static final int reset = 2131756048;

  public static final int reset_password = 2131756049;

  public static final int result = 2131756050;

  public static final int result_text = 2131756051;

  public static final int retrieve_password = 2131756052;

  public static final int reverse_select = 2131756053;

  public static final int right_parenthesis = 2131756054;

  public static final int run_calendar = 2131756055;

  public static final int run_calender_data = 2131756056;

  public static final int run_plan = 2131756057;

  public static final int saturday = 2131756058;

  public static final int save = 2131756059;

  public static final int save_current_location = 2131756060;

  public static final int save_fail = 2131756061;

  public static final int save_latlng = 2131756062;

  public static final int save_success = 2131756063;

  public static final int scan = 2131756064;

  public static final int scan_iccid = 2131756065;

  public static final int scan_success = 2131756066;

  public static final int scene = 2131756067;

  public static final int scene_add = 2131756068;

  public static final int scene_command_edit = 2131756069;

  public static final int scene_control = 2131756070;

  public static final int scene_edit = 2131756071;

  public static final int scene_grid = 2131756072;

  public static final int scene_info = 2131756073;

  public static final int scene_init = 2131756074;

  public static final int scene_initing = 2131756075;

  public static final int scene_list = 2131756076;

  public static final int scene_name = 2131756077;

  public static final int scene_number = 2131756078;

  public static final int scene_order = 2131756079;

  public static final int scene_run_level = 2131756080;

  public static final int schedule_command_list = 2131756081;

  /**
   * Three values, 2131756082 to 2131756084, are held by no field between schedule_command_list
   * (2131756081) and sdcard_unavailable (2131756085).
   */
  public static final int sdcard_unavailable = 2131756085;

  public static final int search = 2131756086;

  public static final int search_hint = 2131756087;

  public static final int search_menu_title = 2131756088;

  public static final int second = 2131756089;

  public static final int select_all = 2131756090;

  public static final int select_all_close = 2131756091;

  public static final int select_all_open = 2131756092;

  public static final int select_channels = 2131756093;

  public static final int select_control_projects = 2131756094;

  public static final int select_date = 2131756095;

  public static final int select_folder = 2131756096;

  public static final int select_location = 2131756097;

  public static final int select_none = 2131756098;

  public static final int select_preset_command = 2131756099;

  public static final int select_project = 2131756100;

  public static final int select_project_limit = 2131756101;

  public static final int select_scene_first = 2131756102;

  public static final int select_timezone = 2131756103;

  public static final int selected = 2131756104;

  public static final int selected_project = 2131756105;

  public static final int selection_limit = 2131756106;

  public static final int serial_number = 2131756107;

  public static final int serial_number_is_null = 2131756108;

  public static final int server_update_time = 2131756109;

  public static final int set_close_time = 2131756110;

  public static final int set_current_warning_threshold = 2131756111;

  public static final int set_open_time = 2131756112;

  public static final int set_up_day_timer = 2131756113;

  public static final int setting = 2131756114;

  public static final int setup = 2131756115;

  /**
   * 2131756116 is skipped after setup (2131756115).
   */
  public static final int share_download_link = 2131756117;

  public static final int share_or_not = 2131756118;

  public static final int sharpness = 2131756119;

  public static final int shortcut_disable = 2131756120;

  public static final int shortcut_scan_long = 2131756121;

  public static final int show_latitude = 2131756122;

  public static final int show_longitude = 2131756123;

  /**
   * No field holds 2131756124, between show_longitude (2131756123) and show_or_hide_project
   * (2131756125).
   */
  public static final int show_or_hide_project = 2131756125;

  public static final int sign_up_to_push_server_failed_please_check_your_network = 2131756126;

  public static final int single = 2131756127;

  /**
   * Skips 2131756128 after single (2131756127).
   */
  public static final int single_loop_test = 2131756129;

  public static final int slide_input = 2131756130;

  public static final int socket_connect_failed = 2131756131;

  public static final int socket_push_setting = 2131756132;

  /**
   * 2131756133 goes unheld between socket_push_setting (2131756132) and sort_order (2131756134).
   */
  public static final int sort_order = 2131756134;

  public static final int splash_check_finger_print = 2131756135;

  public static final int splash_check_gesture = 2131756136;

  public static final int splash_check_permission = 2131756137;

  public static final int splash_check_session = 2131756138;

  public static final int splash_check_update = 2131756139;

  public static final int splash_init_push_channel = 2131756140;

  public static final int splash_init_push_channel_fail = 2131756141;

  public static final int splash_init_push_channel_success = 2131756142;

  public static final int splash_initializing = 2131756143;

  public static final int standard_quality = 2131756144;

  public static final int start_activity_failed = 2131756145;

  public static final int start_all = 2131756146;

  public static final int start_all_preview = 2131756147;

  public static final int start_check = 2131756148;

  public static final int start_date = 2131756149;

  public static final int start_download = 2131756150;

  public static final int start_downloading_in_background_and_when_completed_we_wll_notify_you_to_install = 2131756151;

  public static final int start_record_video_failed = 2131756152;

  public static final int start_record_video_success = 2131756153;

  public static final int start_recording_video = 2131756154;

  public static final int start_test = 2131756155;

  public static final int start_time = 2131756156;

  public static final int start_up_time = 2131756157;

  public static final int start_with_colons = 2131756158;

  public static final int state = 2131756159;

  public static final int status = 2131756160;

  public static final int status_bar_notification_info_overflow = 2131756161;

  public static final int status_type = 2131756162;

  public static final int stop = 2131756163;

  public static final int stop_all = 2131756164;

  public static final int stop_all_preview = 2131756165;

  public static final int stop_time = 2131756166;

  public static final int stop_with_colons = 2131756167;

  public static final int stopped = 2131756168;

  /**
   * The camelCase str names hold 2131756169 to 2131756192 and come before str_current (2131756193)
   * because 'N' (78) and 'U' (85) sort below '_' (95).
   */
  public static final int strNetworkTipsCancelBtn = 2131756169;

  public static final int strNetworkTipsConfirmBtn = 2131756170;

  public static final int strNetworkTipsMessage = 2131756171;

  public static final int strNetworkTipsTitle = 2131756172;

  public static final int strNotificationClickToContinue = 2131756173;

  public static final int strNotificationClickToInstall = 2131756174;

  public static final int strNotificationClickToRetry = 2131756175;

  public static final int strNotificationClickToView = 2131756176;

  public static final int strNotificationDownloadError = 2131756177;

  public static final int strNotificationDownloadSucc = 2131756178;

  public static final int strNotificationDownloading = 2131756179;

  public static final int strNotificationHaveNewVersion = 2131756180;

  public static final int strToastCheckUpgradeError = 2131756181;

  public static final int strToastCheckingUpgrade = 2131756182;

  public static final int strToastYourAreTheLatestVersion = 2131756183;

  public static final int strUpgradeDialogCancelBtn = 2131756184;

  public static final int strUpgradeDialogContinueBtn = 2131756185;

  public static final int strUpgradeDialogFeatureLabel = 2131756186;

  public static final int strUpgradeDialogFileSizeLabel = 2131756187;

  public static final int strUpgradeDialogInstallBtn = 2131756188;

  public static final int strUpgradeDialogRetryBtn = 2131756189;

  public static final int strUpgradeDialogUpdateTimeLabel = 2131756190;

  public static final int strUpgradeDialogUpgradeBtn = 2131756191;

  public static final int strUpgradeDialogVersionLabel = 2131756192;

  public static final int str_current = 2131756193;

  public static final int str_format_alert_count = 2131756194;

  public static final int str_open = 2131756195;

  /**
   * Blank final. The static block gives the six banner fields the consecutive values 2131756196 to
   * 2131756201, so for n from 1 to 6 the nth banner equals str_tip_banner_1 + n - 1; that holds
   * only because of these particular assignments.
   */
  public static final int str_tip_banner_1;

  /**
   * Set to 2131756197 by the static block. Reading it from another class before StringIds is
   * initialized triggers that initialization, which assigns all ten blank finals in one pass.
   */
  public static final int str_tip_banner_2;

  /**
   * The only banner field with an inline initializer, so it alone is a constant variable: javac
   * inlines 2131756198 into callers, and it may be a switch case label where the other five banner
   * fields may not.
   */
  public static final int str_tip_banner_3 = 2131756198;

  /**
   * Receives 2131756199 from the static block, one above str_tip_banner_3. Since callers read the
   * field at run time, changing this value needs only this class recompiled, unlike the inlined
   * constants.
   */
  public static final int str_tip_banner_4;

  /**
   * Set to 2131756200. An annotation element of type int needs a constant expression, so this
   * field cannot be an annotation argument, unlike str_tip_banner_3.
   */
  public static final int str_tip_banner_5;

  /**
   * Closes the banner run at 2131756201. Because it is not a constant variable, an expression
   * built from it, such as str_tip_banner_6 + 1, is not a constant expression either.
   */
  public static final int str_tip_banner_6;

  /**
   * Takes 2131756202, right after str_tip_banner_6: after "str", '_' (95) sorts below 'e' (101).
   */
  public static final int streetLight = 2131756202;

  public static final int street_light_system = 2131756203;

  public static final int submit = 2131756204;

  public static final int submit_all_change = 2131756205;

  public static final int submit_time = 2131756206;

  public static final int submit_user = 2131756207;

  public static final int success = 2131756208;

  public static final int sunday = 2131756209;

  public static final int sunrise = 2131756210;

  public static final int sunset = 2131756211;

  /**
   * Five values, 2131756212 to 2131756216, are held by no field between sunset (2131756211) and
   * sure_to_init_device (2131756217), the widest skip in the s range.
   */
  public static final int sure_to_init_device = 2131756217;

  public static final int surveillance = 2131756218;

  public static final int surveillance_admin_account = 2131756219;

  public static final int surveillance_admin_password = 2131756220;

  public static final int surveillance_host = 2131756221;

  public static final int surveillance_login = 2131756222;

  public static final int surveillance_system_host = 2131756223;

  public static final int switch_auto = 2131756224;

  public static final int switch_data_type = 2131756225;

  public static final int switch_input_mode = 2131756226;

  public static final int switch_language = 2131756227;

  public static final int switch_locked = 2131756228;

  public static final int switch_manual = 2131756229;

  public static final int switch_scene_fail = 2131756230;

  public static final int switch_scene_success = 2131756231;

  public static final int switch_unlocked = 2131756232;

  public static final int temperature = 2131756233;

  /**
   * 2131756234 is skipped between temperature (2131756233) and temperature_colon (2131756235).
   */
  public static final int temperature_colon = 2131756235;

  public static final int test = 2131756236;

  public static final int the_channel_has_been_ignored = 2131756237;

  public static final int the_device_is_offline = 2131756238;

  public static final int the_number_of_channel_was_beyond_the_limitation = 2131756239;

  public static final int the_number_of_channel_was_up_to_limit_please_delete_all_first_for_further_adding_operation = 2131756240;

  public static final int the_window_is_recording = 2131756241;

  public static final int theme = 2131756242;

  public static final int there_is_no_available_projects = 2131756243;

  public static final int there_is_no_legal_info = 2131756244;

  public static final int there_is_no_voltage_and_current_infomation = 2131756245;

  public static final int this_device_has_been_added_and_bound_to_project = 2131756246;

  /**
   * No field holds 2131756247, 2131756248 or 2131756249, so threshold is four above
   * this_device_has_been_added_and_bound_to_project (2131756246).
   */
  public static final int threshold = 2131756250;

  public static final int thursday = 2131756251;

  public static final int ticket = 2131756252;

  public static final int ticket_name = 2131756253;

  public static final int ticket_type = 2131756254;

  public static final int time = 2131756255;

  public static final int time_units = 2131756256;

  public static final int timer_close_time = 2131756257;

  public static final int timer_executing_command = 2131756258;

  public static final int timer_has_been_cleared = 2131756259;

  public static final int timer_has_setup = 2131756260;

  public static final int timer_mode = 2131756261;

  public static final int timer_open_time = 2131756262;

  public static final int timezone = 2131756263;

  /**
   * Blank final that the static block sets to 2131756264, between timezone (2131756263) and
   * tip_choose_calendar_plan_name (2131756265). It shares the rules of the other blank finals: no
   * inlining, no use as a case label, and reading it forces class initialization.
   */
  public static final int tip;

  public static final int tip_choose_calendar_plan_name = 2131756265;

  public static final int tip_choose_run_calendar_data = 2131756266;

  public static final int tip_choose_start_offset = 2131756267;

  public static final int tip_choose_start_time = 2131756268;

  public static final int tip_choose_stop_offset = 2131756269;

  public static final int tip_choose_stop_time = 2131756270;

  public static final int tip_click_channel_to_modify_info = 2131756271;

  public static final int tip_click_channel_to_start_test_and_edit = 2131756272;

  public static final int tip_device_channel_modify = 2131756273;

  public static final int tip_missing_param = 2131756274;

  public static final int tip_multiple_channel_test = 2131756275;

  public static final int tip_no_group_one = 2131756276;

  public static final int tip_reset_channel = 2131756277;

  public static final int tip_single_channel_test = 2131756278;

  public static final int tip_unlock_screen = 2131756279;

  public static final int title_activity_central_addor_modify = 2131756280;

  public static final int to = 2131756281;

  /**
   * Skips 2131756282 after to (2131756281).
   */
  public static final int today = 2131756283;

  public static final int total_current = 2131756284;

  public static final int total_device = 2131756285;

  public static final int total_power = 2131756286;

  /**
   * 2131756287 goes unheld between total_power (2131756286) and trace_command (2131756288).
   */
  public static final int trace_command = 2131756288;

  public static final int trace_command_expire_time = 2131756289;

  public static final int trace_command_ing = 2131756290;

  public static final int trace_command_update_time = 2131756291;

  public static final int tuesday = 2131756292;

  public static final int turn_to_manual_before_switch_scene = 2131756293;

  public static final int type = 2131756294;

  public static final int type_error = 2131756295;

  public static final int type_normal = 2131756296;

  public static final int type_warning = 2131756297;

  /**
   * No field holds 2131756298, between type_warning (2131756297) and unbind_current_phone
   * (2131756299).
   */
  public static final int unbind_current_phone = 2131756299;

  public static final int unbind_success = 2131756300;

  public static final int uneditable = 2131756301;

  public static final int ungroup = 2131756302;

  public static final int ungroup_two = 2131756303;

  /**
   * Skips 2131756304 after ungroup_two (2131756303).
   */
  public static final int unit_daily = 2131756305;

  public static final int unit_hour = 2131756306;

  public static final int unit_image = 2131756307;

  public static final int unit_monthly = 2131756308;

  public static final int unit_one = 2131756309;

  public static final int unit_project = 2131756310;

  public static final int unknown = 2131756311;

  public static final int unlock_lock = 2131756312;

  public static final int unlock_success = 2131756313;

  public static final int unlocked = 2131756314;

  public static final int unset = 2131756315;

  public static final int unsupport_flash_light = 2131756316;

  public static final int update = 2131756317;

  public static final int update_available_download = 2131756318;

  public static final int update_fail = 2131756319;

  public static final int update_manual = 2131756320;

  public static final int update_map = 2131756321;

  public static final int update_map_failed = 2131756322;

  public static final int update_map_success = 2131756323;

  public static final int update_object = 2131756324;

  public static final int update_success = 2131756325;

  public static final int update_url_has_copied = 2131756326;

  /**
   * 2131756327 is held by no field, between update_url_has_copied (2131756326) and
   * use_current_position (2131756328).
   */
  public static final int use_current_position = 2131756328;

  public static final int use_device_longitude_latitude_as_project = 2131756329;

  public static final int use_dynamic_background = 2131756330;

  public static final int use_fingerprint = 2131756331;

  public static final int user = 2131756332;

  public static final int user_agreement = 2131756333;

  public static final int user_guide = 2131756334;

  public static final int user_info = 2131756335;

  public static final int user_name_cannot_be_empty = 2131756336;

  public static final int user_name_too_short = 2131756337;

  public static final int username_invalid = 2131756338;

  public static final int using_device_address_as_projects_must_input_address_firstly = 2131756339;

  public static final int validate_failed_repaint_old_password = 2131756340;

  public static final int validate_success_input_new_password = 2131756341;

  public static final int version = 2131756342;

  public static final int video_info_error = 2131756343;

  public static final int voltage = 2131756344;

  public static final int voltage_current_address = 2131756345;

  public static final int voltage_current_alert = 2131756346;

  public static final int voltage_error_margin = 2131756347;

  public static final int voltage_no_colon = 2131756348;

  public static final int voltage_threshold = 2131756349;

  public static final int voltage_threshold_with_unit = 2131756350;

  public static final int voltage_unit = 2131756351;

  public static final int wait_a_moment = 2131756352;

  /**
   * Holds 2131756353, one below warning (2131756354): after "war", 'i' (105) sorts below 'n'
   * (110). The two are separate ids.
   */
  public static final int waring_trip_circuit = 2131756353;

  public static final int warning = 2131756354;

  public static final int warning_cable_anti_stealing = 2131756355;

  public static final int warning_door_opened = 2131756356;

  public static final int warning_info = 2131756357;

  public static final int warning_lack_phase = 2131756358;

  public static final int warning_leakage_protection = 2131756359;

  public static final int warning_overload = 2131756360;

  public static final int warning_overvoltage = 2131756361;

  public static final int warning_records = 2131756362;

  public static final int warning_safe_confirm_hint = 2131756363;

  public static final int warning_switch_light_exception = 2131756364;

  public static final int warning_threshold_and_error_margin = 2131756365;

  public static final int warning_type = 2131756366;

  public static final int warning_undervoltage = 2131756367;

  public static final int way_to_input = 2131756368;

  /**
   * Skips 2131756369 after way_to_input (2131756368).
   */
  public static final int web_url = 2131756370;

  public static final int wednesday = 2131756371;

  /**
   * 2131756372 goes unheld between wednesday (2131756371) and weekly (2131756373).
   */
  public static final int weekly = 2131756373;

  public static final int will_add = 2131756374;

  /**
   * No field holds 2131756375, between will_add (2131756374) and will_execute_command
   * (2131756376).
   */
  public static final int will_execute_command = 2131756376;

  public static final int work_status = 2131756377;

  public static final int worksheet_history = 2131756378;

  public static final int wrong_phone_number = 2131756379;

  /**
   * 2131756380 and 2131756381 are skipped after wrong_phone_number (2131756379).
   */
  public static final int year = 2131756382;

  /**
   * Holds the largest value in the class, 2131756383, and ends the ascending list.
   */
  public static final int you_can_select_image_only = 2131756383;

  static {
    // The enclosing block runs once, when StringIds is initialized. Reads of the inline constants
    // in other classes do not trigger it, since javac has already replaced those reads with their
    // literals.
    cancel = 2131755176;
    confirm = 2131755274;
    // No statement here reads another field, so the order of these assignments carries no meaning;
    // rearranging them leaves every value unchanged.
    create_light_show_control = 2131755297;
    light_show = 2131755672;
    // str_tip_banner_1, _2 and _4 to _6 are set here, but _3 is not, because its declaration
    // already fixes its value and a final field with an initializer cannot be assigned again.
    str_tip_banner_1 = 2131756196;
    str_tip_banner_2 = 2131756197;
    str_tip_banner_4 = 2131756199;
    str_tip_banner_5 = 2131756200;
    str_tip_banner_6 = 2131756201;
    // tip is the last assignment; once the block completes, all ten blank finals hold their
    // values.
    tip = 2131756264;
  }
}
