/*
 * Holds a flat table of named int id values, all public static final and reachable without an
 * instance, for other code to compare against or pass as ids. Most entries carry their value in
 * the declaration and are compile-time constants. A smaller set is declared blank and filled by
 * the static block at the end of the class. Those fields only gain their values when the class is
 * initialized. The values rise down the list; for example, 0x7f090001, 0x7f090004 and 0x7f090006
 * come first. The late-assigned ids fall into the gaps between their neighbours' values.
 */
package com.ralbebex.libbase;

/**
 * id常量
 */
public final class ViewIds {

    /**
     * This is a constant variable: a static final int with a constant initializer. Because of
     * that, javac copies 0x7f090001 straight into every class that reads BOTTOM. Changing the
     * literal therefore only takes effect in callers that are recompiled too. In decimal the value
     * is 2130706432 + 589824 + 1 = 2131296257, which is the form a plain int prints in.
     */
    public static final int BOTTOM = 0x7f090001;
    /**
     * CENTER and the lower-case center further down are separate fields with different values,
     * 0x7f090004 and 0x7f0900da. Java names are case sensitive, so a typo in case silently picks
     * the other id rather than failing to compile.
     */
    public static final int CENTER = 0x7f090004;
    /**
     * The values are not contiguous. BOTTOM is 0x7f090001 and CENTER is 0x7f090004, and between
     * CENTER and DISABLE (0x7f090006) the value 0x7f090005 is skipped. Code must not step from one
     * id to the next by adding 1, or index an array by id minus a base, without checking that
     * every value in the range is declared.
     */
    public static final int DISABLE = 0x7f090006;
    public static final int ENABLE = 0x7f090007;
    public static final int FillInner = 0x7f090009;
    public static final int FillInnerArc = 0x7f09000a;
    /**
     * Normal (0x7f09000c) and normal (0x7f0903d6) are distinct fields. Which one a caller uses
     * decides which value it compares against.
     */
    public static final int Normal = 0x7f09000c;
    public static final int RAIN = 0x7f09000d;
    public static final int SNOW = 0x7f09000f;
    public static final int SUN = 0x7f090010;
    /**
     * TOP is 0x7f090012 and top is 0x7f090571. They differ only in case, the same way BOTTOM and
     * bottom do.
     */
    public static final int TOP = 0x7f090012;
    public static final int action0 = 0x7f09001a;
    public static final int action_amap_3d = 0x7f09001b;
    public static final int action_bar = 0x7f09001c;
    public static final int action_bar_activity_content = 0x7f09001d;
    public static final int action_bar_container = 0x7f09001e;
    public static final int action_bar_root = 0x7f09001f;
    public static final int action_bar_spinner = 0x7f090020;
    public static final int action_bar_subtitle = 0x7f090021;
    public static final int action_bar_title = 0x7f090022;
    public static final int action_calendar = 0x7f090023;
    public static final int action_cancel = 0x7f090024;
    public static final int action_center_filter = 0x7f090025;
    public static final int action_center_switch = 0x7f090026;
    public static final int action_clear = 0x7f090027;
    public static final int action_container = 0x7f090028;
    public static final int action_context_bar = 0x7f090029;
    public static final int action_control_add_scene = 0x7f09002a;
    public static final int action_control_choose_project = 0x7f09002b;
    public static final int action_delete = 0x7f09002c;
    public static final int action_device_amap = 0x7f09002d;
    public static final int action_device_grid = 0x7f09002e;
    public static final int action_divider = 0x7f09002f;
    public static final int action_empty_btn = 0x7f090030;
    public static final int action_end_test = 0x7f090031;
    public static final int action_group_search = 0x7f090033;
    public static final int action_history = 0x7f090034;
    public static final int action_image = 0x7f090035;
    public static final int action_look_over = 0x7f090036;
    public static final int action_menu_divider = 0x7f090037;
    public static final int action_menu_presenter = 0x7f090038;
    public static final int action_mode = 0x7f090039;
    public static final int action_mode_bar = 0x7f09003a;
    public static final int action_mode_bar_stub = 0x7f09003b;
    public static final int action_mode_close_button = 0x7f09003c;
    public static final int action_offline_manage = 0x7f09003d;
    public static final int action_online_offline_daily_ranking = 0x7f09003e;
    public static final int action_online_offline_monthly_ranking = 0x7f09003f;
    public static final int action_online_offline_weekly_ranking = 0x7f090040;
    public static final int action_options = 0x7f090041;
    public static final int action_project_detail = 0x7f090042;
    public static final int action_record_filter = 0x7f090043;
    public static final int action_reset_channel = 0x7f090044;
    /**
     * Declared without an initializer, so this is a blank final. It gets 0x7f090045 only when the
     * static block runs. Because it is not a constant variable, its value is read from this field
     * at run time rather than copied into callers. It also cannot appear as a case label in a
     * switch, so code matching against it needs an if/else or equals test. Its value sits between
     * action_reset_channel (0x7f090044) and action_scene_add (0x7f090047).
     */
    public static final int action_save;
    /**
     * 0x7f090046 is skipped between action_save (0x7f090045) and this field (0x7f090047).
     */
    public static final int action_scene_add = 0x7f090047;
    public static final int action_scene_adjust_level = 0x7f090048;
    public static final int action_scene_adjust_order = 0x7f090049;
    public static final int action_scene_init = 0x7f09004a;
    public static final int action_search = 0x7f09004b;
    public static final int action_start_channel_setting = 0x7f09004c;
    public static final int action_start_threshold_setting = 0x7f09004d;
    public static final int action_switch_input = 0x7f09004e;
    public static final int action_text = 0x7f090056;
    public static final int action_up_btn = 0x7f090057;
    public static final int action_voice_btn = 0x7f090058;
    public static final int action_web_refresh = 0x7f090059;
    public static final int actions = 0x7f09005a;
    public static final int activity_chooser_view_content = 0x7f09005f;
    public static final int add = 0x7f090064;
    public static final int adjacent = 0x7f090065;
    public static final int agentweb_webview_id = 0x7f090069;
    public static final int alertTitle = 0x7f09006a;
    public static final int alignBounds = 0x7f090077;
    public static final int alignMargins = 0x7f090078;
    public static final int always = 0x7f09007a;
    public static final int alwaysHide = 0x7f09007b;
    public static final int alwaysShow = 0x7f09007c;
    /**
     * Blank final like action_save; the static block sets it to 0x7f090080. That lands between
     * alwaysShow (0x7f09007c) and aswave (0x7f090082), so its place in the list matches its value.
     * A switch over ids cannot list it as a case label.
     */
    public static final int appbar;
    public static final int aswave = 0x7f090082;
    public static final int async = 0x7f090083;
    public static final int auto = 0x7f090088;
    public static final int bannerContainer = 0x7f09008e;
    public static final int bannerDefaultImage = 0x7f09008f;
    public static final int bannerTitle = 0x7f090090;
    public static final int bannerViewPager = 0x7f090091;
    public static final int bar = 0x7f090092;
    public static final int beginning = 0x7f090095;
    public static final int bgaqrcode_camera_preview = 0x7f090096;
    public static final int blocking = 0x7f090097;
    public static final int bold = 0x7f090098;
    /**
     * Lower-case counterpart of BOTTOM with its own value: 0x7f090099 here versus 0x7f090001
     * above.
     */
    public static final int bottom = 0x7f090099;
    public static final int bottom_bar = 0x7f09009a;
    public static final int broken = 0x7f09009b;
    public static final int btnCancel = 0x7f09009c;
    public static final int btnSubmit = 0x7f09009d;
    public static final int btn_back = 0x7f0900a0;
    public static final int btn_cancel = 0x7f0900a4;
    public static final int btn_del = 0x7f0900a7;
    public static final int btn_next = 0x7f0900ad;
    public static final int btn_ok = 0x7f0900ae;
    public static final int btn_pre = 0x7f0900b0;
    public static final int btn_preview = 0x7f0900b1;
    public static final int buttonPanel = 0x7f0900b8;
    public static final int camera = 0x7f0900bc;
    public static final int cancel_action = 0x7f0900be;
    public static final int cb_check = 0x7f0900c8;
    public static final int cb_item = 0x7f0900d3;
    public static final int cb_origin = 0x7f0900d4;
    /**
     * Blank final, filled with 0x7f0900d9 during class initialization. It sits just below center
     * (0x7f0900da) and above cb_origin (0x7f0900d4). Reading it from another class touches this
     * field at run time, unlike the literal-initialized neighbours.
     */
    public static final int cb_select_project;
    /**
     * Compile-time constant 0x7f0900da, distinct from CENTER (0x7f090004).
     */
    public static final int center = 0x7f0900da;
    public static final int center_crop = 0x7f0900db;
    public static final int center_horizontal = 0x7f0900e1;
    public static final int center_inside = 0x7f0900e2;
    public static final int center_vertical = 0x7f0900e5;
    public static final int checkView = 0x7f090100;
    public static final int checkbox = 0x7f09010d;
    public static final int chronometer = 0x7f090113;
    public static final int circle = 0x7f090114;
    public static final int circleIndicator = 0x7f090115;
    public static final int circle_square = 0x7f090116;
    public static final int clip_horizontal = 0x7f090119;
    public static final int clip_vertical = 0x7f09011a;
    public static final int collapseActionView = 0x7f09011b;
    public static final int container = 0x7f090129;
    public static final int content = 0x7f09012e;
    public static final int contentPanel = 0x7f09012f;
    public static final int content_container = 0x7f090130;
    public static final int control_add = 0x7f090131;
    public static final int coordinator = 0x7f090141;
    public static final int curve = 0x7f090146;
    public static final int custom = 0x7f090147;
    public static final int customPanel = 0x7f090148;
    public static final int cv_crop_image = 0x7f09014a;
    public static final int dash0 = 0x7f090158;
    public static final int dataBinding = 0x7f090159;
    public static final int day = 0x7f09015b;
    public static final int decor_content_parent = 0x7f090164;
    public static final int defaultMode = 0x7f090165;
    public static final int default_activity_button = 0x7f090166;
    public static final int design_bottom_sheet = 0x7f090167;
    public static final int design_menu_item_action_area = 0x7f090168;
    public static final int design_menu_item_action_area_stub = 0x7f090169;
    public static final int design_menu_item_text = 0x7f09016a;
    public static final int design_navigation_view = 0x7f09016b;
    public static final int device_name = 0x7f09019d;
    public static final int dialog_et_password = 0x7f0901ce;
    public static final int dialog_rv_preset_command = 0x7f0901d3;
    public static final int dialog_tv_end_time = 0x7f0901d4;
    public static final int dialog_tv_message = 0x7f0901d5;
    public static final int dialog_tv_start_time = 0x7f0901d6;
    public static final int disableHome = 0x7f0901d9;
    public static final int drawing = 0x7f0901dd;
    public static final int edit_http_path = 0x7f0901de;
    public static final int edit_http_port = 0x7f0901df;
    public static final int edit_http_server = 0x7f0901e0;
    public static final int edit_push_port = 0x7f0901e1;
    public static final int edit_push_server = 0x7f0901e2;
    public static final int edit_query = 0x7f0901e3;
    public static final int edt_tool_search = 0x7f0901e4;
    public static final int empty_iv_icon = 0x7f0901e7;
    public static final int empty_root = 0x7f0901e8;
    public static final int empty_tv_tips = 0x7f0901e9;
    public static final int end = 0x7f0901eb;
    public static final int end_padder = 0x7f0901ec;
    public static final int enterAlways = 0x7f0901ed;
    public static final int enterAlwaysCollapsed = 0x7f0901ee;
    /**
     * Blank final; the static block assigns 0x7f090205. That falls in the wide gap between
     * enterAlwaysCollapsed (0x7f0901ee) and everypoint (0x7f090212): 0x212 - 0x1ee = 36 steps,
     * with only this one id declared inside it.
     */
    public static final int et_new_project_search;
    public static final int everypoint = 0x7f090212;
    public static final int exitUntilCollapsed = 0x7f090213;
    public static final int expand_activities_button = 0x7f090214;
    public static final int expanded_menu = 0x7f090215;
    public static final int explain_iv_status = 0x7f090216;
    public static final int explain_tv_channel = 0x7f090217;
    public static final int explain_tv_command = 0x7f090218;
    public static final int explain_tv_status = 0x7f090219;
    public static final int fill = 0x7f090231;
    public static final int fill_horizontal = 0x7f090232;
    public static final int fill_vertical = 0x7f090233;
    public static final int filled = 0x7f090234;
    public static final int fit_center = 0x7f090236;
    public static final int fit_end = 0x7f090237;
    public static final int fit_image = 0x7f090238;
    public static final int fit_start = 0x7f090239;
    public static final int fit_xy = 0x7f09023a;
    public static final int fixed = 0x7f09023b;
    public static final int fl_container = 0x7f09023d;
    public static final int fl_fragment_container = 0x7f09023e;
    public static final int fl_pop_blank = 0x7f090240;
    public static final int fl_root = 0x7f090241;
    public static final int fl_timer_container = 0x7f090242;
    public static final int footer_bar = 0x7f090244;
    public static final int forever = 0x7f090245;
    public static final int fragment_container = 0x7f090246;
    public static final int free = 0x7f090247;
    public static final int freeCropImageView = 0x7f090248;
    public static final int fromcorner = 0x7f090249;
    public static final int fromline = 0x7f09024a;
    public static final int ghost_view = 0x7f09024b;
    public static final int glide_custom_view_target_tag = 0x7f09024c;
    public static final int gone = 0x7f09024d;
    public static final int group_divider = 0x7f090254;
    public static final int group_unit = 0x7f090268;
    public static final int height_bias = 0x7f09026a;
    public static final int home = 0x7f09026b;
    public static final int homeAsUp = 0x7f09026c;
    public static final int home_card_shortcut_1 = 0x7f09026e;
    public static final int home_card_shortcut_2 = 0x7f09026f;
    public static final int home_card_shortcut_3 = 0x7f090270;
    public static final int home_ll = 0x7f090274;
    public static final int horizontal = 0x7f090281;
    public static final int hour = 0x7f090282;
    public static final int icon = 0x7f090287;
    public static final int icon_group = 0x7f090288;
    public static final int ifRoom = 0x7f090289;
    public static final int image = 0x7f09028b;
    public static final int img_clear = 0x7f09028e;
    public static final int img_tool_back = 0x7f090293;
    public static final int indicatorInside = 0x7f090295;
    public static final int info = 0x7f090296;
    public static final int init_control_scene = 0x7f0902a6;
    public static final int invisible = 0x7f0902a8;
    public static final int ip_rl_box = 0x7f0902a9;
    public static final int italic = 0x7f0902aa;
    public static final int item_rb = 0x7f0902b7;
    public static final int item_touch_helper_previous_elevation = 0x7f0902c4;
    public static final int item_tv_command = 0x7f0902c5;
    public static final int item_tv_month = 0x7f0902c6;
    public static final int iv = 0x7f0902c7;
    /**
     * Blank final set to 0x7f0902c9 in the static block, between iv (0x7f0902c7) and iv_back
     * (0x7f0902cb). Not usable as a switch case label.
     */
    public static final int iv_arrow;
    public static final int iv_back = 0x7f0902cb;
    /**
     * Blank final set to 0x7f0902d0, between iv_back (0x7f0902cb) and iv_close (0x7f0902d2).
     * Callers read this field at run time rather than an inlined copy.
     */
    public static final int iv_clear;
    public static final int iv_close = 0x7f0902d2;
    public static final int iv_cover = 0x7f0902d6;
    public static final int iv_folder_check = 0x7f0902dd;
    public static final int iv_thumb = 0x7f0902fb;
    public static final int iv_timer_back = 0x7f0902fc;
    public static final int iv_weather = 0x7f090301;
    public static final int iv_weather_day = 0x7f090302;
    public static final int iv_weather_night = 0x7f090303;
    public static final int jump0 = 0x7f090304;
    public static final int labeled = 0x7f090307;
    public static final int largeLabel = 0x7f09030c;
    public static final int ld_btn_cancel = 0x7f09030f;
    public static final int ld_btn_confirm = 0x7f090310;
    public static final int ld_btn_negative = 0x7f090312;
    public static final int ld_btn_neutral = 0x7f090313;
    public static final int ld_btn_no = 0x7f090314;
    public static final int ld_btn_ok = 0x7f090315;
    public static final int ld_btn_yes = 0x7f090316;
    public static final int ld_cb_dont_show_again = 0x7f090317;
    public static final int ld_choices = 0x7f090318;
    public static final int ld_color_area = 0x7f090319;
    public static final int ld_custom_view_container = 0x7f09031a;
    public static final int ld_error_message = 0x7f09031b;
    public static final int ld_icon = 0x7f09031c;
    public static final int ld_message = 0x7f09031d;
    public static final int ld_text_input = 0x7f09031e;
    public static final int ld_title = 0x7f09031f;
    public static final int ld_top_title = 0x7f090320;
    public static final int left = 0x7f090321;
    public static final int leftBottom = 0x7f090322;
    public static final int leftTop = 0x7f090323;
    public static final int libs_dialog_loading_root = 0x7f090324;
    public static final int libs_dialog_loading_tv_msg = 0x7f090325;
    public static final int libs_dialog_loading_view = 0x7f090326;
    public static final int line = 0x7f090330;
    public static final int line1 = 0x7f090331;
    public static final int line3 = 0x7f090332;
    public static final int listMode = 0x7f090336;
    public static final int listView = 0x7f090337;
    public static final int list_item = 0x7f090338;
    public static final int list_search = 0x7f09033b;
    public static final int list_time_type = 0x7f09033c;
    public static final int ll_actions = 0x7f09033d;
    public static final int ll_buttons = 0x7f090345;
    public static final int ll_content = 0x7f09034b;
    public static final int ll_dialog_item_root = 0x7f09034e;
    public static final int ll_dir = 0x7f090350;
    public static final int ll_root = 0x7f090362;
    /**
     * Blank final assigned 0x7f090364; ll_show_selected_project on the next line gets 0x7f090369.
     * Both lie between ll_root (0x7f090362) and ll_timer_command (0x7f090373).
     */
    public static final int ll_select_holder;
    /**
     * Assigned 0x7f090369 in the static block. Like the other blank finals, it reads as 0 only if
     * accessed before the static block finishes, for example from a circular class initialization.
     * Any ordinary access sees the assigned value.
     */
    public static final int ll_show_selected_project;
    public static final int ll_timer_command = 0x7f090373;
    public static final int ll_timer_setup_info = 0x7f090374;
    public static final int mainframe_error_container_id = 0x7f09038d;
    public static final int mainframe_error_viewsub_id = 0x7f09038e;
    public static final int map = 0x7f090392;
    public static final int margin = 0x7f0903a4;
    public static final int margin_bottom = 0x7f0903a5;
    public static final int mask = 0x7f0903a6;
    public static final int masked = 0x7f0903a7;
    public static final int masker = 0x7f0903a8;
    public static final int matrix = 0x7f0903a9;
    public static final int media_actions = 0x7f0903aa;
    public static final int menu_add_channel = 0x7f0903ab;
    public static final int menu_add_plan = 0x7f0903ac;
    public static final int menu_del_channel = 0x7f0903ad;
    public static final int menu_next = 0x7f0903b0;
    public static final int menu_refresh = 0x7f0903b1;
    public static final int message = 0x7f0903b2;
    public static final int middle = 0x7f0903b3;
    public static final int min = 0x7f0903b5;
    public static final int mini = 0x7f0903b6;
    public static final int mode_normal = 0x7f0903b8;
    public static final int mode_wave = 0x7f0903b9;
    public static final int month = 0x7f0903ba;
    public static final int msg_arrange = 0x7f0903bc;
    public static final int msg_stack = 0x7f0903bd;
    public static final int mtrl_child_content_container = 0x7f0903be;
    public static final int mtrl_internal_children_alpha_tag = 0x7f0903bf;
    public static final int multiply = 0x7f0903c0;
    public static final int name = 0x7f0903c1;
    public static final int navigation_header_container = 0x7f0903cd;
    public static final int never = 0x7f0903ce;
    public static final int none = 0x7f0903d5;
    public static final int normal = 0x7f0903d6;
    public static final int not_show = 0x7f0903d7;
    public static final int notification_background = 0x7f0903d8;
    public static final int notification_main_column = 0x7f0903d9;
    public static final int notification_main_column_container = 0x7f0903da;
    public static final int nsv_msg = 0x7f0903db;
    public static final int num = 0x7f0903dc;
    public static final int numIndicator = 0x7f0903dd;
    public static final int numIndicatorInside = 0x7f0903de;
    public static final int number = 0x7f0903df;
    public static final int offline_times = 0x7f0903e0;
    public static final int onAttachStateChangeListener = 0x7f0903e1;
    public static final int onDateChanged = 0x7f0903e2;
    public static final int option_cb_device_ip = 0x7f0903e6;
    public static final int option_cb_electricity = 0x7f0903e7;
    public static final int option_cb_humidity = 0x7f0903e8;
    public static final int option_cb_illuminance = 0x7f0903e9;
    public static final int option_cb_offline = 0x7f0903ea;
    public static final int option_cb_offline_rank = 0x7f0903eb;
    public static final int option_cb_power_usage = 0x7f0903ec;
    public static final int option_cb_temperature = 0x7f0903ed;
    public static final int option_cb_voltage = 0x7f0903ee;
    public static final int option_iv_back = 0x7f0903ef;
    public static final int option_ll_main = 0x7f0903f0;
    public static final int option_ll_root = 0x7f0903f1;
    public static final int option_tv_end_time = 0x7f0903f2;
    public static final int option_tv_picker = 0x7f0903f3;
    public static final int option_tv_start_time = 0x7f0903f4;
    public static final int option_tv_title = 0x7f0903f5;
    public static final int options1 = 0x7f0903f6;
    public static final int options2 = 0x7f0903f7;
    public static final int options3 = 0x7f0903f8;
    public static final int options_ll_time = 0x7f0903f9;
    public static final int options_ll_time_unit = 0x7f0903fa;
    public static final int optionspicker = 0x7f0903fb;
    public static final int other = 0x7f0903fc;
    public static final int outline = 0x7f0903fd;
    public static final int outmost_container = 0x7f0903fe;
    public static final int packed = 0x7f0903ff;
    public static final int parallax = 0x7f090400;
    public static final int parent = 0x7f090401;
    public static final int parentPanel = 0x7f090402;
    public static final int parent_matrix = 0x7f090403;
    public static final int parent_toolbar_search = 0x7f090404;
    public static final int pb_load_more = 0x7f090406;
    public static final int percent = 0x7f090407;
    public static final int picker_container = 0x7f09040b;
    public static final int pin = 0x7f09040d;
    public static final int progress_bar = 0x7f090418;
    public static final int progress_circular = 0x7f090419;
    public static final int progress_horizontal = 0x7f09041a;
    public static final int project_action_classification = 0x7f09041b;
    public static final int project_action_search = 0x7f09041c;
    /**
     * This field starts a run of blank finals, through project_num. The run holds one
     * literal-initialized entry, project_list_coordinator (0x7f09043f). Its values interleave with
     * the others: bottomsheet is 0x7f09043e, coordinator 0x7f09043f and rv_projects 0x7f090440. A
     * switch can therefore list the coordinator but none of its neighbours.
     */
    public static final int project_item_iv;
    public static final int project_list_bottomsheet;
    /**
     * The only compile-time constant in this run. Javac inlines 0x7f09043f into callers, while the
     * surrounding project_* ids are fetched from the fields.
     */
    public static final int project_list_coordinator = 0x7f09043f;
    public static final int project_list_rv_projects;
    public static final int project_list_rv_select;
    public static final int project_list_tv_preview;
    public static final int project_list_tv_select;
    public static final int project_list_tv_selectAll;
    /**
     * Blank final set to 0x7f09044b, after project_list_tv_selectAll (0x7f090444) and before radio
     * (0x7f09045c).
     */
    public static final int project_num;
    public static final int radio = 0x7f09045c;
    public static final int range = 0x7f090461;
    public static final int ratio_16_9 = 0x7f090462;
    public static final int ratio_3_4 = 0x7f090463;
    public static final int ratio_4_3 = 0x7f090464;
    public static final int ratio_9_16 = 0x7f090465;
    public static final int rb_day = 0x7f090467;
    public static final int rb_hour = 0x7f090468;
    public static final int rb_item = 0x7f090469;
    public static final int rb_minus = 0x7f09046a;
    public static final int rb_month = 0x7f09046b;
    public static final int rb_plus = 0x7f09046f;
    public static final int rectangle = 0x7f09047f;
    public static final int recycler = 0x7f090480;
    public static final int refresh_show = 0x7f090484;
    public static final int rg = 0x7f090497;
    public static final int rg_item = 0x7f090498;
    public static final int right = 0x7f09049b;
    public static final int rightBottom = 0x7f09049c;
    public static final int rightTop = 0x7f09049d;
    public static final int right_icon = 0x7f09049e;
    public static final int right_side = 0x7f09049f;
    public static final int rl_text_container = 0x7f0904a7;
    public static final int root = 0x7f0904a9;
    public static final int root_layout = 0x7f0904ab;
    /**
     * Blank final assigned 0x7f0904ac, one above root_layout (0x7f0904ab) and two below round_rect
     * (0x7f0904ae).
     */
    public static final int root_ll;
    public static final int round_rect = 0x7f0904ae;
    /**
     * Two-letter names such as this one stand as they are; only the value 0x7f0904b0 is fixed
     * here.
     */
    public static final int rv = 0x7f0904b0;
    public static final int rv_channels = 0x7f0904b3;
    public static final int rv_forecasts = 0x7f0904b8;
    public static final int rv_items = 0x7f0904ba;
    public static final int rv_light_show = 0x7f0904bb;
    public static final int rv_list = 0x7f0904bc;
    public static final int rv_topbar = 0x7f0904c4;
    public static final int save_image_matrix = 0x7f0904c5;
    public static final int save_non_transition_alpha = 0x7f0904c6;
    public static final int save_scale_type = 0x7f0904c7;
    public static final int screen = 0x7f0904c8;
    public static final int scroll = 0x7f0904c9;
    public static final int scrollIndicatorDown = 0x7f0904ca;
    public static final int scrollIndicatorUp = 0x7f0904cb;
    public static final int scrollView = 0x7f0904cc;
    public static final int scrollable = 0x7f0904ce;
    public static final int search = 0x7f0904cf;
    public static final int searchTextView = 0x7f0904d0;
    public static final int search_badge = 0x7f0904d1;
    public static final int search_bar = 0x7f0904d2;
    public static final int search_button = 0x7f0904d3;
    public static final int search_close_btn = 0x7f0904d4;
    public static final int search_edit_frame = 0x7f0904d5;
    public static final int search_go_btn = 0x7f0904d6;
    public static final int search_layout = 0x7f0904d7;
    public static final int search_mag_icon = 0x7f0904d8;
    public static final int search_plate = 0x7f0904d9;
    public static final int search_src_text = 0x7f0904da;
    public static final int search_top_bar = 0x7f0904db;
    public static final int search_voice_btn = 0x7f0904dd;
    public static final int second = 0x7f0904de;
    public static final int section = 0x7f0904e0;
    public static final int select_dialog_listview = 0x7f0904e1;
    public static final int selected = 0x7f0904e6;
    public static final int shortcut = 0x7f0904f8;
    public static final int showCustom = 0x7f0904f9;
    public static final int showHome = 0x7f0904fa;
    public static final int showTitle = 0x7f0904fb;
    public static final int show_always = 0x7f0904fc;
    public static final int show_on_touch = 0x7f0904fe;
    public static final int single = 0x7f090500;
    public static final int smallLabel = 0x7f090505;
    public static final int snackbar_action = 0x7f090506;
    public static final int snackbar_text = 0x7f090507;
    public static final int snap = 0x7f090508;
    public static final int spacer = 0x7f09050b;
    public static final int split_action_bar = 0x7f09050f;
    public static final int spread = 0x7f090510;
    public static final int spread_inside = 0x7f090511;
    public static final int square = 0x7f090512;
    public static final int src_atop = 0x7f090513;
    public static final int src_in = 0x7f090514;
    public static final int src_over = 0x7f090515;
    public static final int start = 0x7f090519;
    public static final int status = 0x7f09051a;
    public static final int status_bar_latest_event_content = 0x7f09051c;
    public static final int steps_indicator = 0x7f09051d;
    public static final int stretch = 0x7f09051f;
    public static final int submenuarrow = 0x7f090521;
    public static final int submit_area = 0x7f090522;
    public static final int suggestion_icon = 0x7f090525;
    public static final int suggestion_list = 0x7f090526;
    public static final int suggestion_text = 0x7f090527;
    public static final int switch_on = 0x7f090532;
    /**
     * Blank final given 0x7f090534. It sits directly below tabMode (0x7f090535), so the two differ
     * by 1 but are handled differently by the compiler: tabMode is inlined and tab is not.
     */
    public static final int tab;
    public static final int tabMode = 0x7f090535;
    public static final int tag_transition_group = 0x7f090537;
    public static final int tag_unhandled_key_event_manager = 0x7f090538;
    public static final int tag_unhandled_key_listeners = 0x7f090539;
    public static final int text = 0x7f090540;
    public static final int text2 = 0x7f090541;
    public static final int textSpacerNoButtons = 0x7f090542;
    public static final int textSpacerNoTitle = 0x7f090543;
    public static final int textView = 0x7f090545;
    public static final int textWatcher = 0x7f090547;
    public static final int text_input_password_toggle = 0x7f090548;
    public static final int textinput_counter = 0x7f09054a;
    public static final int textinput_error = 0x7f09054b;
    public static final int textinput_helper_text = 0x7f09054c;
    public static final int time = 0x7f09055c;
    public static final int timepicker = 0x7f09055f;
    public static final int title = 0x7f090565;
    public static final int titleDividerNoCustom = 0x7f090566;
    public static final int titleView = 0x7f090567;
    public static final int title_template = 0x7f090568;
    public static final int toast_icon = 0x7f09056a;
    public static final int toast_root = 0x7f09056b;
    public static final int toast_text = 0x7f09056c;
    /**
     * Blank final assigned 0x7f09056e, between toast_text (0x7f09056c) and top (0x7f090571). Code
     * that matches it in a switch must use an if/else instead.
     */
    public static final int toolbar;
    public static final int top = 0x7f090571;
    public static final int topPanel = 0x7f090572;
    public static final int top_bar = 0x7f090573;
    public static final int touchAlwaysShow = 0x7f090574;
    public static final int touch_outside = 0x7f090575;
    public static final int transition_current_scene = 0x7f090576;
    public static final int transition_layout_save = 0x7f090577;
    public static final int transition_position = 0x7f090578;
    public static final int transition_scene_layoutid_cache = 0x7f090579;
    public static final int transition_transform = 0x7f09057a;
    public static final int transparent_view = 0x7f09057b;
    public static final int tvContent = 0x7f09057e;
    public static final int tvTitle = 0x7f09057f;
    public static final int tv_add = 0x7f090580;
    public static final int tv_cancel = 0x7f090589;
    public static final int tv_city = 0x7f090591;
    public static final int tv_confirm = 0x7f090595;
    public static final int tv_date = 0x7f0905a6;
    public static final int tv_des = 0x7f0905a8;
    /**
     * Blank final set to 0x7f0905a9, one above tv_des (0x7f0905a8). The names differ by one
     * letter, so a slip between tv_des and tv_desc yields the neighbouring value rather than a
     * compile error.
     */
    public static final int tv_desc;
    public static final int tv_dir = 0x7f0905b5;
    public static final int tv_display_name = 0x7f0905b6;
    public static final int tv_folder_name = 0x7f0905c1;
    public static final int tv_http_path = 0x7f0905c7;
    public static final int tv_http_port = 0x7f0905c8;
    public static final int tv_http_server = 0x7f0905c9;
    public static final int tv_humidity = 0x7f0905ca;
    public static final int tv_image_count = 0x7f0905cb;
    public static final int tv_item = 0x7f0905ce;
    public static final int tv_latlng = 0x7f0905d6;
    public static final int tv_load_more = 0x7f0905d8;
    public static final int tv_message = 0x7f0905e0;
    /**
     * Blank final assigned 0x7f0905e9, between tv_message (0x7f0905e0) and tv_progress_text
     * (0x7f0905fa).
     */
    public static final int tv_name_select_project;
    public static final int tv_progress_text = 0x7f0905fa;
    public static final int tv_reset = 0x7f0905fc;
    public static final int tv_scene_name = 0x7f090600;
    public static final int tv_socket_port = 0x7f09060b;
    public static final int tv_socket_server = 0x7f09060c;
    public static final int tv_temp = 0x7f090611;
    public static final int tv_temperature = 0x7f090612;
    public static final int tv_text = 0x7f090615;
    public static final int tv_timer_title = 0x7f090623;
    public static final int tv_tip_message = 0x7f090626;
    public static final int tv_tip_time = 0x7f090627;
    public static final int tv_tip_title = 0x7f090628;
    public static final int tv_title = 0x7f090629;
    public static final int tv_update_date = 0x7f09062d;
    public static final int tv_weather = 0x7f09062f;
    public static final int tv_wind = 0x7f090630;
    public static final int txt_empty = 0x7f090632;
    public static final int uniform = 0x7f090633;
    public static final int unlabeled = 0x7f090634;
    public static final int up = 0x7f090635;
    public static final int update_time = 0x7f090636;
    public static final int useLogo = 0x7f090637;
    public static final int vertical = 0x7f090641;
    public static final int view_count_down = 0x7f090643;
    public static final int view_offset_helper = 0x7f090646;
    public static final int viewpager = 0x7f090648;
    public static final int visible = 0x7f090649;
    public static final int web_parent_layout_id = 0x7f09064d;
    public static final int webview = 0x7f09064e;
    public static final int width_bias = 0x7f09064f;
    public static final int withText = 0x7f090650;
    public static final int wrap = 0x7f090653;
    public static final int wrap_content = 0x7f090654;
    /**
     * Last and largest value in the table, 0x7f090655. Every literal and every static-block value
     * in this class is at most this, so a range check against the ids declared here can use it as
     * the upper bound.
     */
    public static final int year = 0x7f090655;

    // These ids are assigned at class initialization rather than as compile-time constants.
    static {
        // The static block runs once, when the class is initialized. Reading any of the fields
        // assigned here counts as an active use that triggers initialization; reading only the
        // literal-initialized constants does not, since their values are already inlined. Each
        // blank final must be assigned exactly once on this path. Dropping an assignment or
        // assigning twice is a compile error, so adding a new blank id means adding its line here
        // too.
        action_save = 0x7f090045;
        // 0x7f090080 for appbar, matching its slot after alwaysShow in the declarations.
        appbar = 0x7f090080;
        // 0x7f0900d9 sits immediately below center's 0x7f0900da, so the two ids differ by 1.
        cb_select_project = 0x7f0900d9;
        // 0x7f090205 for et_new_project_search, the only id declared between 0x7f0901ee and
        // 0x7f090212.
        et_new_project_search = 0x7f090205;
        iv_arrow = 0x7f0902c9;
        iv_clear = 0x7f0902d0;
        // ll_select_holder and ll_show_selected_project get 0x7f090364 and 0x7f090369, which are 5
        // apart.
        ll_select_holder = 0x7f090364;
        ll_show_selected_project = 0x7f090369;
        // The project_* assignments run from 0x7f09043b to 0x7f09044b. Project_list_coordinator's
        // literal 0x7f09043f is not assigned here because it already has an initializer; assigning
        // it again would not compile.
        project_item_iv = 0x7f09043b;
        project_list_bottomsheet = 0x7f09043e;
        project_list_rv_projects = 0x7f090440;
        project_list_rv_select = 0x7f090441;
        // The next three values are 0x7f090442, 0x7f090443 and 0x7f090444, so
        // project_list_tv_preview, project_list_tv_select and project_list_tv_selectAll are
        // consecutive.
        project_list_tv_preview = 0x7f090442;
        project_list_tv_select = 0x7f090443;
        project_list_tv_selectAll = 0x7f090444;
        project_num = 0x7f09044b;
        root_ll = 0x7f0904ac;
        // tab gets 0x7f090534, exactly one below the literal tabMode value 0x7f090535.
        tab = 0x7f090534;
        toolbar = 0x7f09056e;
        // tv_desc receives 0x7f0905a9, one above tv_des (0x7f0905a8).
        tv_desc = 0x7f0905a9;
        // Last assignment in the block. After it completes, every blank final in the class holds
        // its value, and later reads from any class see these numbers.
        tv_name_select_project = 0x7f0905e9;
    }
}
