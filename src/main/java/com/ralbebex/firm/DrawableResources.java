/*
 * Holds one public static final int per name in a non-instantiable-in-practice holder, so other
 * code refers to each value only through its field name. Nearly every field has a literal
 * initializer, which makes it a compile-time constant that javac copies straight into each caller.
 * The five banner fields are instead assigned in the static block at the end, so callers read them
 * from the class at run time once it has been initialized. Values rise with declaration order and
 * are pairwise distinct, but they are not contiguous. Neither arithmetic on a value nor a field's
 * position can stand in for looking it up by name.
 */
package com.ralbebex.firm;

/**
 * Declared final, so it cannot be subclassed. It declares no constructor, so the implicit public
 * no-argument constructor exists, but an instance carries no state because every field is static.
 * Callers are expected to write, for example, DrawableResources.ic_add. For that field, a caller's
 * compiled code holds the literal 2131230858 rather than a field access, so the class need not
 * even be loaded for the comparison to run.
 */
public final class DrawableResources {
    /**
     * Lowest value in the class. This field and every other field with a literal initializer is a
     * constant variable under the Java language rules. Changing one of these numbers reaches
     * callers only after they are recompiled, because an already compiled caller keeps the value
     * it was built with. Such fields may also appear as case labels in a switch statement or as
     * annotation element values, which the banner fields cannot.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230726;
    public static final int abc_action_bar_item_background_material = 2131230727;
    public static final int abc_btn_borderless_material = 2131230728;
    public static final int abc_btn_check_material = 2131230729;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230730;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230731;
    public static final int abc_btn_colored_material = 2131230732;
    public static final int abc_btn_default_mtrl_shape = 2131230733;
    public static final int abc_btn_radio_material = 2131230734;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230735;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230736;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230737;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230738;
    public static final int abc_cab_background_internal_bg = 2131230739;
    public static final int abc_cab_background_top_material = 2131230740;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230741;
    public static final int abc_control_background_material = 2131230742;
    public static final int abc_dialog_material_background = 2131230743;
    public static final int abc_edit_text_material = 2131230744;
    public static final int abc_ic_ab_back_material = 2131230745;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230746;
    public static final int abc_ic_clear_material = 2131230747;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230748;
    public static final int abc_ic_go_search_api_material = 2131230749;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230750;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230751;
    public static final int abc_ic_menu_overflow_material = 2131230752;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230753;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230754;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230755;
    public static final int abc_ic_search_api_material = 2131230756;
    /**
     * The three star sizes are consecutive (2131230757, 2131230758, 2131230759), and the half-star
     * trio right below repeats that pattern. This adjacency comes only from the names sorting next
     * to each other; it carries no meaning of its own.
     */
    public static final int abc_ic_star_black_16dp = 2131230757;
    public static final int abc_ic_star_black_36dp = 2131230758;
    public static final int abc_ic_star_black_48dp = 2131230759;
    public static final int abc_ic_star_half_black_16dp = 2131230760;
    public static final int abc_ic_star_half_black_36dp = 2131230761;
    public static final int abc_ic_star_half_black_48dp = 2131230762;
    public static final int abc_ic_voice_search_api_material = 2131230763;
    /**
     * Each holo_dark and holo_light pair in this stretch differs by exactly one, dark first,
     * because "dark" sorts before "light". Code should still compare against the named field and
     * not derive one member of a pair from the other.
     */
    public static final int abc_item_background_holo_dark = 2131230764;
    public static final int abc_item_background_holo_light = 2131230765;
    public static final int abc_list_divider_material = 2131230766;
    public static final int abc_list_divider_mtrl_alpha = 2131230767;
    public static final int abc_list_focused_holo = 2131230768;
    public static final int abc_list_longpressed_holo = 2131230769;
    public static final int abc_list_pressed_holo_dark = 2131230770;
    public static final int abc_list_pressed_holo_light = 2131230771;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230772;
    public static final int abc_list_selector_background_transition_holo_light = 2131230773;
    public static final int abc_list_selector_disabled_holo_dark = 2131230774;
    public static final int abc_list_selector_disabled_holo_light = 2131230775;
    public static final int abc_list_selector_holo_dark = 2131230776;
    public static final int abc_list_selector_holo_light = 2131230777;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230778;
    public static final int abc_popup_background_mtrl_mult = 2131230779;
    public static final int abc_ratingbar_indicator_material = 2131230780;
    public static final int abc_ratingbar_material = 2131230781;
    public static final int abc_ratingbar_small_material = 2131230782;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230783;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230784;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230785;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230786;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230787;
    public static final int abc_seekbar_thumb_material = 2131230788;
    public static final int abc_seekbar_tick_mark_material = 2131230789;
    public static final int abc_seekbar_track_material = 2131230790;
    public static final int abc_spinner_mtrl_am_alpha = 2131230791;
    public static final int abc_spinner_textfield_background_material = 2131230792;
    public static final int abc_switch_thumb_material = 2131230793;
    public static final int abc_switch_track_mtrl_alpha = 2131230794;
    public static final int abc_tab_indicator_material = 2131230795;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230796;
    public static final int abc_text_cursor_material = 2131230797;
    /**
     * The six text-select-handle fields run from 2131230798 to 2131230803 in left, middle, right
     * order, each dark before light. This is again string order of the names: "left" < "middle" <
     * "right".
     */
    public static final int abc_text_select_handle_left_mtrl_dark = 2131230798;
    public static final int abc_text_select_handle_left_mtrl_light = 2131230799;
    public static final int abc_text_select_handle_middle_mtrl_dark = 2131230800;
    public static final int abc_text_select_handle_middle_mtrl_light = 2131230801;
    public static final int abc_text_select_handle_right_mtrl_dark = 2131230802;
    public static final int abc_text_select_handle_right_mtrl_light = 2131230803;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230804;
    public static final int abc_textfield_default_mtrl_alpha = 2131230805;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230806;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230807;
    public static final int abc_textfield_search_material = 2131230808;
    public static final int abc_vector_test = 2131230809;
    /**
     * The abc_ prefix ends here, but the numbering carries straight on: anim_paint_pavt is exactly
     * one above abc_vector_test. This shows that values follow the string order of all names in
     * the class together rather than restarting for each prefix.
     */
    public static final int anim_paint_pavt = 2131230810;
    public static final int avd_hide_password = 2131230811;
    public static final int avd_show_password = 2131230812;
    /**
     * banner1 and the four banner fields after it are blank finals. With no initializer they are
     * not compile-time constants, so every use compiles to a real static field read, and the first
     * such read triggers class initialization. As a result none of these five can serve as a
     * switch case label or an annotation value. Code that branches on one of them has to use
     * if-else comparisons instead.
     */
    public static final int banner1;
    public static final int banner2;
    public static final int banner4;
    public static final int banner5;
    public static final int banner6;
    /**
     * bg_btn_dis is 2131230818 while avd_show_password above is 2131230812. The five numbers in
     * between are exactly the values the static block gives the banner fields (2131230813 to
     * 2131230817). Taken together, the whole class therefore stays in ascending order even though
     * those five are assigned out of line.
     */
    public static final int bg_btn_dis = 2131230818;
    public static final int bg_btn_nor = 2131230819;
    public static final int bg_btn_pre = 2131230820;
    public static final int bg_calendar_button = 2131230821;
    public static final int bg_calendar_button_white = 2131230822;
    public static final int bg_calendar_select = 2131230823;
    public static final int bg_calendar_select_custom = 2131230824;
    public static final int bg_calendar_syllabus_active_mark = 2131230825;
    public static final int bg_calendar_syllabus_mark = 2131230826;
    public static final int bg_calendar_syllabus_unactive_mark = 2131230827;
    public static final int bg_calendar_today = 2131230828;
    public static final int bg_chart = 2131230829;
    public static final int bg_folder_item = 2131230830;
    public static final int bg_global = 2131230831;
    public static final int bg_image_folder = 2131230832;
    public static final int bg_popup_window = 2131230833;
    public static final int bg_qrscan_back = 2131230834;
    public static final int black_background = 2131230835;
    public static final int color_cursor_blue = 2131230836;
    public static final int color_cursor_white = 2131230837;
    /**
     * The design_ names continue the count without a break:
     * design_bottom_navigation_item_background is 2131230838, one past color_cursor_white at
     * 2131230837.
     */
    public static final int design_bottom_navigation_item_background = 2131230838;
    public static final int design_fab_background = 2131230839;
    public static final int design_ic_visibility = 2131230840;
    public static final int design_ic_visibility_off = 2131230841;
    public static final int design_password_eye = 2131230842;
    public static final int design_snackbar_background = 2131230843;
    public static final int fade_red = 2131230844;
    public static final int gradient_rect_linear_theme = 2131230845;
    public static final int gradient_rect_multi_green = 2131230846;
    public static final int gradient_rect_multi_red = 2131230847;
    public static final int gradient_rect_multi_theme = 2131230848;
    public static final int gradient_rect_radial_theme = 2131230849;
    public static final int gray_radius = 2131230850;
    /**
     * The ic_ run begins here at 2131230851 and, unlike the earlier stretch, is interrupted by
     * several skipped numbers further down. From here on, adjacency between two fields is not
     * guaranteed to mean their values differ by one.
     */
    public static final int ic_action_action_search = 2131230851;
    public static final int ic_action_navigation_arrow_back = 2131230852;
    public static final int ic_action_navigation_arrow_back_inverted = 2131230853;
    public static final int ic_action_navigation_close = 2131230854;
    public static final int ic_action_navigation_close_inverted = 2131230855;
    public static final int ic_action_voice_search = 2131230856;
    public static final int ic_action_voice_search_inverted = 2131230857;
    public static final int ic_add = 2131230858;
    public static final int ic_add_circle = 2131230859;
    public static final int ic_add_red = 2131230860;
    public static final int ic_add_sub = 2131230861;
    public static final int ic_ammeter = 2131230862;
    public static final int ic_arrow_back = 2131230863;
    public static final int ic_arrow_black_down = 2131230864;
    public static final int ic_arrow_black_right = 2131230865;
    public static final int ic_arrow_black_up = 2131230866;
    public static final int ic_arrow_down = 2131230867;
    public static final int ic_arrow_up = 2131230868;
    public static final int ic_arrow_white = 2131230869;
    /**
     * ic_assignment is 2131230872, yet ic_arrow_white just above is 2131230869, so no field in
     * this class holds 2131230870 or 2131230871. An int received from elsewhere that equals one of
     * those will match none of these constants. Stepping from ic_arrow_white by adding 1 or 2
     * likewise lands on a number this class does not name.
     */
    public static final int ic_assignment = 2131230872;
    public static final int ic_calendar = 2131230873;
    /**
     * ic_channel_edit is 2131230875, two above ic_calendar at 2131230873, so 2131230874 has no
     * field here.
     */
    public static final int ic_channel_edit = 2131230875;
    public static final int ic_classification = 2131230876;
    public static final int ic_clear = 2131230877;
    public static final int ic_clear2 = 2131230878;
    public static final int ic_close_white_24dp = 2131230879;
    public static final int ic_computer = 2131230880;
    public static final int ic_confirm = 2131230881;
    public static final int ic_control = 2131230882;
    public static final int ic_control_scene = 2131230883;
    public static final int ic_cover_shade = 2131230884;
    public static final int ic_current = 2131230885;
    public static final int ic_debug = 2131230886;
    public static final int ic_default_image = 2131230887;
    public static final int ic_delete = 2131230888;
    public static final int ic_device = 2131230889;
    /**
     * ic_device_item is 2131230891 and ic_device above is 2131230889; the value between them
     * belongs to no field in this class.
     */
    public static final int ic_device_item = 2131230891;
    public static final int ic_do = 2131230892;
    public static final int ic_edit = 2131230893;
    public static final int ic_expand_less = 2131230894;
    public static final int ic_feedback = 2131230896;
    public static final int ic_file_download = 2131230897;
    public static final int ic_fingerprint = 2131230898;
    public static final int ic_grid = 2131230899;
    public static final int ic_group = 2131230900;
    public static final int ic_group1 = 2131230901;
    public static final int ic_group2 = 2131230902;
    public static final int ic_help = 2131230903;
    public static final int ic_history_2 = 2131230904;
    public static final int ic_home = 2131230905;
    public static final int ic_humidity = 2131230906;
    public static final int ic_illuminance = 2131230907;
    public static final int ic_image = 2131230908;
    public static final int ic_ios_switch_back = 2131230909;
    public static final int ic_ios_thumb = 2131230910;
    /**
     * ic_launcher, at 2131230912, has an unnamed number on each side: 2131230911 below it and
     * 2131230913 above it. So both ic_launcher - 1 and ic_launcher + 1 fall outside the set of
     * values declared here.
     */
    public static final int ic_launcher = 2131230912;
    public static final int ic_level = 2131230914;
    public static final int ic_lighting_rate = 2131230915;
    public static final int ic_list = 2131230916;
    public static final int ic_location_svg = 2131230917;
    public static final int ic_locked = 2131230918;
    public static final int ic_logo_test = 2131230919;
    public static final int ic_manage = 2131230920;
    public static final int ic_map = 2131230921;
    public static final int ic_map_location = 2131230922;
    public static final int ic_mic_off_white_32dp = 2131230923;
    public static final int ic_mic_white_32dp = 2131230924;
    public static final int ic_more = 2131230925;
    public static final int ic_more_hor = 2131230926;
    public static final int ic_mtrl_chip_checked_black = 2131230927;
    public static final int ic_mtrl_chip_checked_circle = 2131230928;
    public static final int ic_mtrl_chip_close_circle = 2131230929;
    public static final int ic_name = 2131230930;
    public static final int ic_next = 2131230931;
    public static final int ic_notifications = 2131230932;
    /**
     * ic_order is 2131230934, two above ic_notifications at 2131230932.
     */
    public static final int ic_order = 2131230934;
    public static final int ic_password = 2131230935;
    public static final int ic_password_2 = 2131230936;
    public static final int ic_personal = 2131230937;
    public static final int ic_phone = 2131230938;
    public static final int ic_plan = 2131230939;
    public static final int ic_plan_ca = 2131230940;
    public static final int ic_play = 2131230941;
    public static final int ic_play_white = 2131230942;
    public static final int ic_power = 2131230943;
    public static final int ic_project = 2131230944;
    public static final int ic_project2 = 2131230945;
    public static final int ic_project3 = 2131230946;
    public static final int ic_project4 = 2131230947;
    public static final int ic_project5 = 2131230948;
    public static final int ic_project6 = 2131230949;
    public static final int ic_project_item = 2131230950;
    public static final int ic_push_setting = 2131230951;
    /**
     * Gaps cluster here. The values skip from ic_push_setting at 2131230951 to ic_refresh at
     * 2131230953. They skip again from ic_refresh_white at 2131230954 to ic_road_address at
     * 2131230956, and from there to ic_save at 2131230958. Then ic_scan at 2131230959 is followed
     * by ic_search at 2131230961.
     */
    public static final int ic_refresh = 2131230953;
    public static final int ic_refresh_white = 2131230954;
    public static final int ic_road_address = 2131230956;
    public static final int ic_save = 2131230958;
    public static final int ic_scan = 2131230959;
    public static final int ic_search = 2131230961;
    public static final int ic_share = 2131230962;
    public static final int ic_sim_card = 2131230963;
    public static final int ic_sms_code = 2131230964;
    public static final int ic_stop = 2131230965;
    public static final int ic_stop_white = 2131230966;
    public static final int ic_street_light = 2131230967;
    public static final int ic_sub_circle = 2131230968;
    public static final int ic_suggestion = 2131230969;
    public static final int ic_switch = 2131230970;
    public static final int ic_temperature = 2131230971;
    public static final int ic_test = 2131230972;
    /**
     * ic_time is 2131230974, two above ic_test at 2131230972.
     */
    public static final int ic_time = 2131230974;
    public static final int ic_unlocked = 2131230975;
    public static final int ic_user = 2131230976;
    public static final int ic_user_without_circle = 2131230977;
    public static final int ic_vector_check = 2131230978;
    public static final int ic_vector_delete = 2131230979;
    public static final int ic_vertical_line = 2131230980;
    public static final int ic_visibility = 2131230981;
    public static final int ic_visibility_off = 2131230982;
    public static final int ic_voltage = 2131230983;
    public static final int ic_volume_off_white_32dp = 2131230984;
    public static final int ic_volume_up_white_32dp = 2131230985;
    public static final int ic_warning = 2131230986;
    public static final int ic_zoom_in_white_32dp = 2131230987;
    /**
     * img_ names begin one past ic_zoom_in_white_32dp, which confirms that "img" sorts after "ic_"
     * in the string order behind the numbering.
     */
    public static final int img_logo_small = 2131230988;
    public static final int img_pavt = 2131230989;
    public static final int img_silder1 = 2131230990;
    public static final int img_silder2 = 2131230991;
    public static final int ios_thumb = 2131230992;
    public static final int ios_thumb_disable = 2131230993;
    /**
     * libs_ic_arrow_back is 2131230995, two above ios_thumb_disable at 2131230993. The libs_
     * fields that follow are consecutive up to 2131231004.
     */
    public static final int libs_ic_arrow_back = 2131230995;
    public static final int libs_ic_default_avatar = 2131230996;
    public static final int libs_ic_empty = 2131230997;
    public static final int libs_selector_gallery_check_mask = 2131230998;
    public static final int libs_selector_light = 2131230999;
    public static final int libs_shape_bg_toast = 2131231000;
    public static final int libs_shape_bg_toast_error = 2131231001;
    public static final int libs_shape_bg_toast_notice = 2131231002;
    public static final int libs_shape_bg_toast_tip = 2131231003;
    public static final int libs_shape_round_rect = 2131231004;
    public static final int mtrl_snackbar_background = 2131231005;
    public static final int mtrl_tabs_default_indicator = 2131231006;
    public static final int navigation_empty_icon = 2131231007;
    public static final int no_banner = 2131231008;
    /**
     * The notification_ group runs without gaps from 2131231009 to 2131231019. The _low and
     * _normal variants interleave by name order, not by any grouping of meaning.
     */
    public static final int notification_action_background = 2131231009;
    public static final int notification_bg = 2131231010;
    public static final int notification_bg_low = 2131231011;
    public static final int notification_bg_low_normal = 2131231012;
    public static final int notification_bg_low_pressed = 2131231013;
    public static final int notification_bg_normal = 2131231014;
    public static final int notification_bg_normal_pressed = 2131231015;
    public static final int notification_icon_background = 2131231016;
    public static final int notification_template_icon_bg = 2131231017;
    public static final int notification_template_icon_low_bg = 2131231018;
    public static final int notification_tile_bg = 2131231019;
    public static final int notify_panel_notification_icon_bg = 2131231020;
    /**
     * The pic_ run is the longest in the class, from 2131231021 to 2131231223, and has scattered
     * skipped numbers. Treat each field as an independent value.
     */
    public static final int pic_4g = 2131231021;
    public static final int pic_about = 2131231022;
    public static final int pic_action = 2131231023;
    public static final int pic_add_scene = 2131231024;
    public static final int pic_address = 2131231025;
    public static final int pic_alert_notify = 2131231026;
    public static final int pic_all = 2131231027;
    /**
     * pic_arrow_right is 2131231029, two above pic_all at 2131231027.
     */
    public static final int pic_arrow_right = 2131231029;
    public static final int pic_background = 2131231030;
    public static final int pic_browser = 2131231031;
    public static final int pic_cabinet = 2131231032;
    public static final int pic_cache = 2131231033;
    public static final int pic_calendar_drawer = 2131231034;
    public static final int pic_cancel = 2131231035;
    public static final int pic_cancel_circle = 2131231036;
    public static final int pic_cancel_preview = 2131231037;
    public static final int pic_change = 2131231038;
    public static final int pic_change_32dp = 2131231039;
    public static final int pic_channel_define = 2131231040;
    public static final int pic_channel_num = 2131231041;
    public static final int pic_check = 2131231042;
    public static final int pic_check_white = 2131231043;
    public static final int pic_clear_all = 2131231044;
    public static final int pic_clear_pwd = 2131231045;
    public static final int pic_close_command = 2131231046;
    public static final int pic_cluster_default = 2131231047;
    public static final int pic_cluster_red = 2131231048;
    public static final int pic_cluster_theme = 2131231049;
    public static final int pic_cluster_yellow = 2131231050;
    public static final int pic_combinational_loop_test = 2131231051;
    public static final int pic_command = 2131231052;
    public static final int pic_command_update_time = 2131231053;
    public static final int pic_connect = 2131231054;
    public static final int pic_copy = 2131231055;
    public static final int pic_create_pwd = 2131231056;
    public static final int pic_current_command = 2131231057;
    public static final int pic_current_percentage = 2131231058;
    public static final int pic_data_statistics = 2131231059;
    public static final int pic_date = 2131231060;
    public static final int pic_delete_plan = 2131231061;
    public static final int pic_description = 2131231062;
    public static final int pic_device_fault_state = 2131231063;
    public static final int pic_device_name = 2131231064;
    public static final int pic_device_normal_state = 2131231065;
    /**
     * pic_disconnect is 2131231067, two above pic_device_normal_state at 2131231065.
     */
    public static final int pic_disconnect = 2131231067;
    public static final int pic_door = 2131231068;
    public static final int pic_down = 2131231069;
    public static final int pic_down_arrow_guide = 2131231070;
    public static final int pic_download = 2131231071;
    public static final int pic_download_color = 2131231072;
    public static final int pic_edit_drawer = 2131231073;
    public static final int pic_electrical_usage = 2131231074;
    public static final int pic_energy = 2131231075;
    public static final int pic_erase = 2131231076;
    public static final int pic_filter = 2131231077;
    public static final int pic_firm_launcher = 2131231078;
    public static final int pic_flag_america = 2131231079;
    public static final int pic_flag_china = 2131231080;
    public static final int pic_flashlight = 2131231081;
    public static final int pic_flashlight_true = 2131231082;
    public static final int pic_gps = 2131231083;
    public static final int pic_gps_point = 2131231084;
    /**
     * pic_history is 2131231086, two above pic_gps_point at 2131231084. Right below, pic_ignore
     * jumps by three more.
     */
    public static final int pic_history = 2131231086;
    /**
     * pic_ignore is 2131231089, three above pic_history, so 2131231087 and 2131231088 are both
     * unnamed here.
     */
    public static final int pic_ignore = 2131231089;
    public static final int pic_info = 2131231090;
    public static final int pic_info_normal = 2131231091;
    public static final int pic_info_white = 2131231092;
    public static final int pic_info_white_72 = 2131231093;
    public static final int pic_init = 2131231094;
    public static final int pic_init_device = 2131231095;
    public static final int pic_input = 2131231096;
    /**
     * The pic_item_bg_bottom and pic_item_bg_top variants are ordered 1x, 2x, 4x by name. Each top
     * group starts right after pic_item_bg_dark, because "dark" sorts between "bottom" and "top".
     */
    public static final int pic_item_bg = 2131231097;
    public static final int pic_item_bg_bottom = 2131231098;
    public static final int pic_item_bg_bottom_2x = 2131231099;
    public static final int pic_item_bg_bottom_4x = 2131231100;
    public static final int pic_item_bg_dark = 2131231101;
    public static final int pic_item_bg_top = 2131231102;
    public static final int pic_item_bg_top_2x = 2131231103;
    public static final int pic_item_bg_top_4x = 2131231104;
    public static final int pic_item_checked_bg = 2131231105;
    public static final int pic_language = 2131231106;
    public static final int pic_light_intensity = 2131231107;
    public static final int pic_light_intensity_time = 2131231108;
    public static final int pic_light_off = 2131231109;
    public static final int pic_light_on = 2131231110;
    public static final int pic_light_show = 2131231111;
    public static final int pic_location = 2131231112;
    public static final int pic_logo_small = 2131231113;
    public static final int pic_logout = 2131231114;
    public static final int pic_loop = 2131231115;
    /**
     * pic_manage_gray is 2131231117 after pic_loop at 2131231115.
     */
    public static final int pic_manage_gray = 2131231117;
    public static final int pic_marker = 2131231118;
    public static final int pic_marker_offline = 2131231119;
    public static final int pic_marker_online = 2131231120;
    public static final int pic_marker_pos = 2131231121;
    /**
     * pic_more_info is 2131231123 after pic_marker_pos at 2131231121. Two lines down, pic_offline
     * skips another number past pic_more_item.
     */
    public static final int pic_more_info = 2131231123;
    public static final int pic_more_item = 2131231124;
    public static final int pic_offline = 2131231126;
    public static final int pic_options = 2131231127;
    public static final int pic_pan_tilt = 2131231128;
    public static final int pic_photo = 2131231129;
    public static final int pic_pic_wifi = 2131231130;
    public static final int pic_pic_zoom = 2131231131;
    public static final int pic_preview = 2131231132;
    public static final int pic_progress_hint_bg = 2131231133;
    public static final int pic_project_name = 2131231134;
    public static final int pic_qrcode = 2131231135;
    public static final int pic_record = 2131231136;
    public static final int pic_records = 2131231137;
    public static final int pic_records_grey = 2131231138;
    public static final int pic_reset = 2131231139;
    public static final int pic_reset_pwd = 2131231140;
    public static final int pic_right_arrow = 2131231141;
    public static final int pic_round_switch = 2131231142;
    public static final int pic_scan_device = 2131231143;
    public static final int pic_scene = 2131231144;
    public static final int pic_scene_off = 2131231145;
    public static final int pic_scene_on = 2131231146;
    public static final int pic_screenshot = 2131231147;
    public static final int pic_serial_number = 2131231148;
    public static final int pic_services = 2131231149;
    public static final int pic_setting = 2131231150;
    public static final int pic_setting_change = 2131231151;
    public static final int pic_shortcutcontrol = 2131231152;
    /**
     * pic_signal1 through pic_signal4 happen to be consecutive, 2131231153 to 2131231156. For
     * levels 1 to 4, pic_signal1 + (level - 1) therefore equals the matching field; for level 3 it
     * gives 2131231155, which is pic_signal3. That identity rests only on adjacency in this list.
     */
    public static final int pic_signal1 = 2131231153;
    public static final int pic_signal2 = 2131231154;
    public static final int pic_signal3 = 2131231155;
    public static final int pic_signal4 = 2131231156;
    public static final int pic_single_loop_test = 2131231157;
    /**
     * The three step-view fields are consecutive. They are ordered attention, complted, default,
     * following the spelling of their names as they stand.
     */
    public static final int pic_step_view_attention = 2131231158;
    public static final int pic_step_view_complted = 2131231159;
    public static final int pic_step_view_default = 2131231160;
    public static final int pic_success = 2131231161;
    public static final int pic_sun = 2131231162;
    public static final int pic_sunrise = 2131231163;
    public static final int pic_sunset = 2131231164;
    public static final int pic_surveillance = 2131231165;
    public static final int pic_surveillance_camera = 2131231166;
    public static final int pic_surveillance_login = 2131231167;
    public static final int pic_switch_ver_white = 2131231168;
    /**
     * pic_theme is 2131231171, three above pic_switch_ver_white at 2131231168.
     */
    public static final int pic_theme = 2131231171;
    public static final int pic_theme_card = 2131231172;
    public static final int pic_time_step = 2131231173;
    public static final int pic_timer = 2131231174;
    public static final int pic_timer_off = 2131231175;
    public static final int pic_timezone = 2131231176;
    public static final int pic_toast_frame = 2131231177;
    public static final int pic_top = 2131231178;
    public static final int pic_type = 2131231179;
    public static final int pic_version_update = 2131231180;
    public static final int pic_voltage_big = 2131231181;
    /**
     * The pic_w fields are numbered in string order of their names, not by their numeric suffix.
     * pic_w0 is 2131231182, pic_w1 is 2131231183, and pic_w10 is 2131231184. Code that computes
     * pic_w0 + n therefore gets pic_w10 for n = 2, not pic_w2. To map a number n to its constant,
     * use a switch or an explicit table instead.
     */
    public static final int pic_w0 = 2131231182;
    public static final int pic_w1 = 2131231183;
    public static final int pic_w10 = 2131231184;
    public static final int pic_w11 = 2131231185;
    public static final int pic_w12 = 2131231186;
    public static final int pic_w13 = 2131231187;
    public static final int pic_w14 = 2131231188;
    public static final int pic_w15 = 2131231189;
    public static final int pic_w16 = 2131231190;
    public static final int pic_w17 = 2131231191;
    public static final int pic_w18 = 2131231192;
    public static final int pic_w19 = 2131231193;
    /**
     * pic_w2 comes after pic_w19 and holds 2131231194, which is pic_w0 + 12. Likewise pic_w3 below
     * is pic_w0 + 23, and pic_w4 is pic_w0 + 33.
     */
    public static final int pic_w2 = 2131231194;
    public static final int pic_w20 = 2131231195;
    public static final int pic_w21 = 2131231196;
    public static final int pic_w22 = 2131231197;
    public static final int pic_w23 = 2131231198;
    public static final int pic_w24 = 2131231199;
    public static final int pic_w25 = 2131231200;
    public static final int pic_w26 = 2131231201;
    public static final int pic_w27 = 2131231202;
    public static final int pic_w28 = 2131231203;
    public static final int pic_w29 = 2131231204;
    public static final int pic_w3 = 2131231205;
    public static final int pic_w30 = 2131231206;
    public static final int pic_w31 = 2131231207;
    public static final int pic_w32 = 2131231208;
    public static final int pic_w33 = 2131231209;
    public static final int pic_w34 = 2131231210;
    public static final int pic_w35 = 2131231211;
    public static final int pic_w36 = 2131231212;
    public static final int pic_w37 = 2131231213;
    public static final int pic_w38 = 2131231214;
    public static final int pic_w4 = 2131231215;
    public static final int pic_w5 = 2131231216;
    public static final int pic_w6 = 2131231217;
    public static final int pic_w7 = 2131231218;
    public static final int pic_w8 = 2131231219;
    public static final int pic_w9 = 2131231220;
    /**
     * pic_w99 directly follows pic_w9 at 2131231221 because "99" sorts after "9". Its suffix is
     * the only one outside the unbroken range 0 to 38 covered by the other pic_w fields.
     */
    public static final int pic_w99 = 2131231221;
    public static final int pic_warn = 2131231222;
    public static final int pic_website = 2131231223;
    public static final int rain = 2131231224;
    public static final int ripple = 2131231225;
    /**
     * seek_progress is 2131231230 while ripple above is 2131231225. The four numbers 2131231226 to
     * 2131231229 are the widest stretch between neighbouring fields in the class.
     */
    public static final int seek_progress = 2131231230;
    public static final int seek_thumb = 2131231231;
    public static final int select_group = 2131231232;
    public static final int select_personal = 2131231233;
    public static final int select_rect_background = 2131231234;
    public static final int select_rect_background_round_stroke = 2131231235;
    public static final int select_rect_background_round_stroke_darkblue = 2131231236;
    public static final int select_rect_background_stroke = 2131231237;
    public static final int select_rect_left_round = 2131231238;
    public static final int select_rect_left_round_stroke = 2131231239;
    public static final int select_rect_right_round = 2131231240;
    public static final int select_rect_right_round_stroke = 2131231241;
    public static final int select_rect_round = 2131231242;
    /**
     * The selector_ fields start right after select_rect_round, because "select_" sorts before
     * "selector".
     */
    public static final int selector_arrow = 2131231243;
    public static final int selector_back_press = 2131231244;
    public static final int selector_bg_alpha_gray = 2131231245;
    public static final int selector_bg_alpha_white = 2131231246;
    public static final int selector_bg_color_aplha_blue = 2131231247;
    public static final int selector_btn_disable_theme_50dp = 2131231248;
    public static final int selector_btn_scene = 2131231249;
    public static final int selector_channel_command = 2131231250;
    /**
     * selector_compat_ic_add is 2131231253, three above selector_channel_command at 2131231250.
     */
    public static final int selector_compat_ic_add = 2131231253;
    public static final int selector_error_state = 2131231254;
    public static final int selector_et_theme = 2131231255;
    public static final int selector_feedback_mood = 2131231256;
    public static final int selector_gray_deep_light = 2131231257;
    public static final int selector_gray_light_alpha = 2131231258;
    public static final int selector_grid_camera_bg = 2131231259;
    public static final int selector_item_accent = 2131231260;
    public static final int selector_item_checked = 2131231261;
    public static final int selector_item_panel_theme = 2131231262;
    public static final int selector_item_theme = 2131231263;
    public static final int selector_mic = 2131231264;
    public static final int selector_pick_item = 2131231265;
    public static final int selector_pickerview_btn = 2131231266;
    public static final int selector_preview_play = 2131231267;
    public static final int selector_rect_black_alpha = 2131231268;
    public static final int selector_rect_round_gray_3dp = 2131231269;
    public static final int selector_red_green_rect = 2131231270;
    /**
     * selector_shape_red_green_3dp is 2131231273, three above selector_red_green_rect at
     * 2131231270.
     */
    public static final int selector_shape_red_green_3dp = 2131231273;
    public static final int selector_shape_round_stroke_white_theme_3dp = 2131231274;
    public static final int selector_shape_theme_light = 2131231275;
    public static final int selector_spinner_drop = 2131231276;
    public static final int selector_top_ok = 2131231277;
    public static final int selector_volume = 2131231278;
    public static final int shape_border_round_white_3dp = 2131231279;
    /**
     * shape_bubble is 2131231282, three above shape_border_round_white_3dp at 2131231279.
     */
    public static final int shape_bubble = 2131231282;
    public static final int shape_calendar_today = 2131231283;
    public static final int shape_color_trans = 2131231284;
    public static final int shape_command_blue = 2131231285;
    public static final int shape_command_gray = 2131231286;
    public static final int shape_command_green = 2131231287;
    public static final int shape_command_green2 = 2131231288;
    public static final int shape_command_green3 = 2131231289;
    public static final int shape_command_green4 = 2131231290;
    public static final int shape_command_red = 2131231291;
    public static final int shape_command_yellow = 2131231292;
    public static final int shape_dotted_line = 2131231293;
    public static final int shape_gradient_black_trans = 2131231294;
    public static final int shape_gradient_blue_green = 2131231295;
    public static final int shape_gradient_pink_bluedark = 2131231296;
    public static final int shape_gray_btn_bg = 2131231297;
    public static final int shape_green_btn_bg = 2131231298;
    public static final int shape_half_rect_round_white_50dp = 2131231299;
    public static final int shape_item_decoration = 2131231300;
    public static final int shape_item_decoration_vertical = 2131231301;
    public static final int shape_oval_accent = 2131231302;
    public static final int shape_oval_blue = 2131231303;
    public static final int shape_oval_gradient = 2131231304;
    public static final int shape_oval_gradient2 = 2131231305;
    public static final int shape_oval_theme = 2131231306;
    public static final int shape_rect_gradient_half_corner_50dp = 2131231307;
    public static final int shape_rect_gray = 2131231308;
    public static final int shape_rect_gray_1px = 2131231309;
    public static final int shape_rect_round_50dp = 2131231310;
    public static final int shape_rect_round_alpha_theme_8dp = 2131231311;
    public static final int shape_rect_round_alpha_white_8dp = 2131231312;
    public static final int shape_rect_round_blue_5dp = 2131231313;
    public static final int shape_rect_round_dark_5dp = 2131231314;
    public static final int shape_rect_round_gra_50dp = 2131231315;
    public static final int shape_rect_round_gray_2dp = 2131231316;
    public static final int shape_rect_round_gray_3dp = 2131231317;
    public static final int shape_rect_round_gray_50dp = 2131231318;
    public static final int shape_rect_round_green_3dp = 2131231319;
    public static final int shape_rect_round_green_50dp = 2131231320;
    public static final int shape_rect_round_pink_50dp = 2131231321;
    public static final int shape_rect_round_stroke_2dp_theme_color_accent = 2131231322;
    public static final int shape_rect_round_theme_3dp = 2131231323;
    public static final int shape_rect_round_theme_4dp = 2131231324;
    public static final int shape_rect_round_theme_6dp = 2131231325;
    public static final int shape_rect_round_theme_color_3dp = 2131231326;
    public static final int shape_rect_round_theme_color_50dp = 2131231327;
    public static final int shape_rect_round_white_4dp = 2131231328;
    public static final int shape_rect_round_white_50dp = 2131231329;
    public static final int shape_rect_round_white_6dp = 2131231330;
    public static final int shape_rect_white = 2131231331;
    public static final int shape_red_btn_bg = 2131231332;
    public static final int shape_round_bg = 2131231333;
    public static final int shape_round_bg_blue = 2131231334;
    public static final int shape_round_bg_red = 2131231335;
    /**
     * The four command-preview background fields run consecutively, ordered off, on, reverse,
     * unchange by name. An index into them by state works only because of this adjacency.
     */
    public static final int shape_round_command_preview_bg_off = 2131231336;
    public static final int shape_round_command_preview_bg_on = 2131231337;
    public static final int shape_round_command_preview_bg_reverse = 2131231338;
    public static final int shape_round_command_preview_bg_unchange = 2131231339;
    /**
     * shape_triangle is 2131231342, three above shape_round_command_preview_bg_unchange at
     * 2131231339.
     */
    public static final int shape_triangle = 2131231342;
    public static final int snow = 2131231343;
    public static final int toast_frame = 2131231344;
    public static final int tooltip_frame_dark = 2131231345;
    public static final int tooltip_frame_light = 2131231346;
    public static final int tran_slder_img = 2131231347;
    /**
     * Highest value in the class. It is 16252299 below Integer.MAX_VALUE, so every value here is
     * positive, and adding an offset larger than that to any of them overflows int.
     */
    public static final int white_radius = 2131231348;

    static {
        // Runs once, when the class is initialized, before any other class can read a banner
        // field. Each of the five blank finals must be assigned exactly once here. Dropping a line
        // fails compilation as an unassigned final, and repeating one fails as a second
        // assignment. The values continue the ascending numbering from avd_show_password, so the
        // class-wide ordering holds.
        banner1 = 2131230813;
        banner2 = 2131230814;
        banner4 = 2131230815;
        banner5 = 2131230816;
        // Last banner value, one below bg_btn_dis. Raising it to 2131230818 or beyond would
        // duplicate a literal-initialized field's value, and an equality check could then no
        // longer tell the two names apart.
        banner6 = 2131230817;
    }
}
