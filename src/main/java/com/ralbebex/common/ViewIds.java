/*
 * Holds a fixed table of named int identifiers and nothing else: there are no methods and no
 * instance state, only public static final fields. Most fields get their value in the declaration
 * and are compile-time constants, so javac copies the number into every class that reads them. The
 * rest are declared blank and filled by the single static initializer at the end, so readers fetch
 * those at run time, after this class has been initialized. Across the table the values rise in
 * the same order as the names, which are sorted by character code (upper case, then digits and
 * underscore, then lower case), and no two fields share a value.
 */
package com.ralbebex.common;

/**
 * All members are static, so the class is only read through its name. Reading a field that has an
 * inline value never loads or initializes this class at run time, because the number is already
 * compiled into the reader. Reading any blank field, such as btn_cancel, forces class
 * initialization first, which runs the static block at the bottom once.
 */
public final class ViewIds {
    /**
     * A field initialized with a literal is a constant variable: javac folds its value into the
     * reading class and allows it as a case label in a switch. A changed value therefore reaches
     * another class only after that class is recompiled. For example, a switch compiled with case
     * BOTTOM keeps matching 2131296257 until it is rebuilt. The values skip numbers (2131296257,
     * then 2131296260), so the table is not a contiguous range and a field's value cannot be
     * computed from its neighbour's.
     */
    public static final int BOTTOM = 2131296257;
    public static final int CENTER = 2131296260;
    public static final int DISABLE = 2131296262;
    public static final int ENABLE = 2131296263;
    public static final int FillInner = 2131296265;
    public static final int FillInnerArc = 2131296266;
    public static final int Normal = 2131296268;
    public static final int RAIN = 2131296269;
    public static final int SNOW = 2131296271;
    public static final int SUN = 2131296272;
    /**
     * Names that differ only in case are separate fields with separate values and are not
     * interchangeable. TOP here is 2131296274, while top further down is 2131296409 + 1240 =
     * 2131297649. BOTTOM and bottom, CENTER and center, and Normal and normal differ in the same
     * way.
     */
    public static final int TOP = 2131296274;
    /**
     * From here on the lower-case names follow in character-code order, where digits and
     * underscore sort before lower-case letters. That is why action0 (2131296282) precedes
     * action_bar (2131296284). A new field slotted in by name keeps the rising order only if its
     * value lies between its neighbours' values.
     */
    public static final int action0 = 2131296282;
    public static final int action_bar = 2131296284;
    public static final int action_bar_activity_content = 2131296285;
    public static final int action_bar_container = 2131296286;
    public static final int action_bar_root = 2131296287;
    public static final int action_bar_spinner = 2131296288;
    public static final int action_bar_subtitle = 2131296289;
    public static final int action_bar_title = 2131296290;
    public static final int action_container = 2131296296;
    public static final int action_context_bar = 2131296297;
    public static final int action_divider = 2131296303;
    public static final int action_empty_btn = 2131296304;
    public static final int action_image = 2131296309;
    public static final int action_menu_divider = 2131296311;
    public static final int action_menu_presenter = 2131296312;
    public static final int action_mode_bar = 2131296314;
    public static final int action_mode_bar_stub = 2131296315;
    public static final int action_mode_close_button = 2131296316;
    public static final int action_text = 2131296342;
    public static final int action_up_btn = 2131296343;
    public static final int action_voice_btn = 2131296344;
    public static final int actions = 2131296346;
    public static final int activity_chooser_view_content = 2131296351;
    public static final int add = 2131296356;
    public static final int adjacent = 2131296357;
    public static final int alertTitle = 2131296362;
    public static final int alignBounds = 2131296375;
    public static final int alignMargins = 2131296376;
    public static final int always = 2131296378;
    public static final int alwaysHide = 2131296379;
    public static final int alwaysShow = 2131296380;
    public static final int appbar = 2131296384;
    public static final int aswave = 2131296386;
    public static final int async = 2131296387;
    public static final int auto = 2131296392;
    public static final int bannerContainer = 2131296398;
    public static final int bannerDefaultImage = 2131296399;
    public static final int bannerTitle = 2131296400;
    public static final int bannerViewPager = 2131296401;
    public static final int bar = 2131296402;
    public static final int beginning = 2131296405;
    public static final int blocking = 2131296407;
    public static final int bold = 2131296408;
    public static final int bottom = 2131296409;
    public static final int bottom_bar = 2131296410;
    public static final int broken = 2131296411;
    public static final int btnCancel = 2131296412;
    public static final int btnSubmit = 2131296413;
    public static final int btn_back = 2131296416;
    /**
     * Declared without a value, so this is a blank final and not a constant variable. It is read
     * through a static field access at run time, and it cannot appear as a switch case label,
     * because javac rejects that as not a constant expression. Its value, 2131296420, is set in
     * the static block and lies between btn_back (2131296416) and btn_del (2131296423), which
     * keeps the rising order.
     */
    public static final int btn_cancel;
    public static final int btn_del = 2131296423;
    public static final int btn_next;
    public static final int btn_ok = 2131296430;
    public static final int btn_pre;
    public static final int btn_preview = 2131296433;
    public static final int buttonPanel = 2131296440;
    public static final int camera = 2131296444;
    public static final int cancel_action = 2131296446;
    public static final int cb_check = 2131296456;
    public static final int cb_item;
    public static final int cb_origin = 2131296468;
    /**
     * Lower-case center (2131296474) is a different value from CENTER (2131296260). The center_*
     * names that follow carry the suffix after an underscore, so they sort and number after center
     * itself.
     */
    public static final int center = 2131296474;
    public static final int center_crop = 2131296475;
    public static final int center_horizontal = 2131296481;
    public static final int center_inside = 2131296482;
    public static final int center_vertical = 2131296485;
    public static final int checkView = 2131296512;
    public static final int checkbox = 2131296525;
    public static final int chronometer = 2131296531;
    public static final int circle = 2131296532;
    public static final int circleIndicator = 2131296533;
    public static final int circle_square = 2131296534;
    public static final int clip_horizontal = 2131296537;
    public static final int clip_vertical = 2131296538;
    public static final int collapseActionView = 2131296539;
    public static final int container = 2131296553;
    /**
     * Blank final, assigned 2131296558 in the static block, just below container (2131296553) and
     * contentPanel (2131296559). Unlike contentPanel, this field cannot be used as a case label.
     */
    public static final int content;
    public static final int contentPanel = 2131296559;
    public static final int content_container = 2131296560;
    public static final int coordinator = 2131296577;
    public static final int curve = 2131296582;
    public static final int custom = 2131296583;
    public static final int customPanel = 2131296584;
    public static final int cv_crop_image = 2131296586;
    public static final int dash0 = 2131296600;
    public static final int dataBinding = 2131296601;
    public static final int day = 2131296603;
    public static final int decor_content_parent = 2131296612;
    public static final int defaultMode = 2131296613;
    public static final int default_activity_button = 2131296614;
    public static final int design_bottom_sheet = 2131296615;
    public static final int design_menu_item_action_area = 2131296616;
    public static final int design_menu_item_action_area_stub = 2131296617;
    public static final int design_menu_item_text = 2131296618;
    public static final int design_navigation_view = 2131296619;
    /**
     * These five dialog_* fields are all blank and are assigned in the static block, with values
     * from 2131296718 to 2131296726. A switch over them must be written as an if/else chain,
     * because none of them is a compile-time constant.
     */
    public static final int dialog_et_password;
    public static final int dialog_rv_preset_command;
    public static final int dialog_tv_end_time;
    public static final int dialog_tv_message;
    public static final int dialog_tv_start_time;
    public static final int disableHome = 2131296729;
    public static final int drawing = 2131296733;
    /**
     * The five edit_* fields with http or push in their names are blank, while edit_query is
     * inline. Their static-block values, 2131296734 to 2131296738, sit directly below edit_query's
     * 2131296739.
     */
    public static final int edit_http_path;
    public static final int edit_http_port;
    public static final int edit_http_server;
    public static final int edit_push_port;
    public static final int edit_push_server;
    public static final int edit_query = 2131296739;
    public static final int empty_iv_icon;
    public static final int empty_root = 2131296744;
    public static final int empty_tv_tips;
    public static final int end = 2131296747;
    public static final int end_padder = 2131296748;
    public static final int enterAlways = 2131296749;
    public static final int enterAlwaysCollapsed = 2131296750;
    public static final int everypoint = 2131296786;
    public static final int exitUntilCollapsed = 2131296787;
    public static final int expand_activities_button = 2131296788;
    public static final int expanded_menu = 2131296789;
    public static final int explain_iv_status;
    public static final int explain_tv_channel;
    public static final int explain_tv_command;
    public static final int explain_tv_status;
    public static final int fill = 2131296817;
    public static final int fill_horizontal = 2131296818;
    public static final int fill_vertical = 2131296819;
    public static final int filled = 2131296820;
    public static final int fit_center = 2131296822;
    public static final int fit_end = 2131296823;
    public static final int fit_image = 2131296824;
    public static final int fit_start = 2131296825;
    public static final int fit_xy = 2131296826;
    public static final int fixed = 2131296827;
    /**
     * This group mixes the two kinds. fl_pop_blank carries its value inline and is a constant,
     * while fl_container, fl_fragment_container, fl_root and fl_timer_container are blank and set
     * later. So only fl_pop_blank can serve as a case label, and only reads of the others trigger
     * class initialization.
     */
    public static final int fl_container;
    public static final int fl_fragment_container;
    public static final int fl_pop_blank = 2131296832;
    public static final int fl_root;
    public static final int fl_timer_container;
    public static final int footer_bar = 2131296836;
    public static final int forever = 2131296837;
    public static final int fragment_container;
    public static final int free = 2131296839;
    public static final int freeCropImageView = 2131296840;
    public static final int fromcorner = 2131296841;
    public static final int fromline = 2131296842;
    public static final int ghost_view = 2131296843;
    public static final int glide_custom_view_target_tag = 2131296844;
    public static final int gone = 2131296845;
    public static final int group_divider = 2131296852;
    public static final int group_unit;
    public static final int height_bias = 2131296874;
    public static final int home = 2131296875;
    public static final int homeAsUp = 2131296876;
    public static final int home_card_shortcut_1 = 2131296878;
    public static final int home_card_shortcut_2 = 2131296879;
    public static final int home_card_shortcut_3 = 2131296880;
    public static final int home_ll = 2131296884;
    public static final int horizontal = 2131296897;
    public static final int hour = 2131296898;
    public static final int icon = 2131296903;
    public static final int icon_group = 2131296904;
    public static final int ifRoom = 2131296905;
    public static final int image = 2131296907;
    public static final int indicatorInside = 2131296917;
    public static final int info = 2131296918;
    public static final int invisible = 2131296936;
    public static final int ip_rl_box = 2131296937;
    public static final int italic = 2131296938;
    public static final int item_rb;
    public static final int item_touch_helper_previous_elevation = 2131296964;
    public static final int item_tv_command;
    public static final int iv_back;
    public static final int iv_close;
    public static final int iv_cover = 2131296982;
    public static final int iv_folder_check = 2131296989;
    public static final int iv_thumb = 2131297019;
    public static final int iv_timer_back;
    public static final int iv_weather;
    public static final int iv_weather_day;
    public static final int iv_weather_night;
    public static final int jump0 = 2131297028;
    public static final int labeled = 2131297031;
    public static final int largeLabel = 2131297036;
    /**
     * Every ld_* field is blank, fifteen of them, and the static block assigns them 2131297039 to
     * 2131297056 with gaps at 2131297041. Each must be assigned exactly once there, or compilation
     * fails.
     */
    public static final int ld_btn_cancel;
    public static final int ld_btn_confirm;
    public static final int ld_btn_negative;
    public static final int ld_btn_neutral;
    public static final int ld_btn_no;
    public static final int ld_btn_ok;
    public static final int ld_btn_yes;
    public static final int ld_cb_dont_show_again;
    public static final int ld_choices;
    public static final int ld_color_area;
    public static final int ld_custom_view_container;
    public static final int ld_error_message;
    public static final int ld_icon;
    public static final int ld_message;
    public static final int ld_text_input;
    public static final int ld_title;
    public static final int ld_top_title;
    public static final int left = 2131297057;
    public static final int leftBottom = 2131297058;
    public static final int leftTop = 2131297059;
    public static final int libs_dialog_loading_root;
    public static final int libs_dialog_loading_tv_msg;
    public static final int libs_dialog_loading_view = 2131297062;
    public static final int line = 2131297072;
    public static final int line1 = 2131297073;
    public static final int line3 = 2131297074;
    public static final int listMode = 2131297078;
    public static final int listView = 2131297079;
    public static final int list_item = 2131297080;
    public static final int list_time_type;
    public static final int ll_actions = 2131297085;
    public static final int ll_buttons = 2131297093;
    public static final int ll_content = 2131297099;
    public static final int ll_dialog_item_root;
    public static final int ll_dir = 2131297104;
    public static final int ll_root;
    public static final int ll_timer_command;
    public static final int ll_timer_setup_info;
    /**
     * Blank final, assigned 2131297170 in the static block, which falls between
     * ll_timer_setup_info (2131297140) and margin (2131297188).
     */
    public static final int map;
    public static final int margin = 2131297188;
    public static final int margin_bottom = 2131297189;
    public static final int mask = 2131297190;
    public static final int masked = 2131297191;
    public static final int masker = 2131297192;
    public static final int matrix = 2131297193;
    public static final int media_actions = 2131297194;
    public static final int message = 2131297202;
    public static final int middle = 2131297203;
    public static final int min = 2131297205;
    public static final int mini = 2131297206;
    public static final int mode_normal = 2131297208;
    public static final int mode_wave = 2131297209;
    public static final int month = 2131297210;
    public static final int msg_arrange = 2131297212;
    public static final int msg_stack = 2131297213;
    public static final int mtrl_child_content_container = 2131297214;
    public static final int mtrl_internal_children_alpha_tag = 2131297215;
    public static final int multiply = 2131297216;
    public static final int navigation_header_container = 2131297229;
    public static final int never = 2131297230;
    public static final int none = 2131297237;
    /**
     * Separate from Normal (2131296268), because Java names are case-sensitive. Lower-case normal
     * is 2131297238 and sorts after never and none.
     */
    public static final int normal = 2131297238;
    public static final int not_show = 2131297239;
    public static final int notification_background = 2131297240;
    public static final int notification_main_column = 2131297241;
    public static final int notification_main_column_container = 2131297242;
    public static final int nsv_msg;
    public static final int numIndicator = 2131297245;
    public static final int numIndicatorInside = 2131297246;
    public static final int number = 2131297247;
    public static final int onAttachStateChangeListener = 2131297249;
    public static final int onDateChanged = 2131297250;
    /**
     * The nine option_cb_* fields are blank and receive consecutive values 2131297254 through
     * 2131297262 in the static block. The other option_* fields continue the run up to 2131297269.
     */
    public static final int option_cb_device_ip;
    public static final int option_cb_electricity;
    public static final int option_cb_humidity;
    public static final int option_cb_illuminance;
    public static final int option_cb_offline;
    public static final int option_cb_offline_rank;
    public static final int option_cb_power_usage;
    public static final int option_cb_temperature;
    public static final int option_cb_voltage;
    public static final int option_iv_back;
    public static final int option_ll_main;
    public static final int option_ll_root;
    public static final int option_tv_end_time;
    public static final int option_tv_picker;
    public static final int option_tv_start_time;
    public static final int option_tv_title;
    /**
     * options1 to options3 and optionspicker are inline constants (2131297270, 2131297271,
     * 2131297272 and 2131297275). The options_ll_* fields between them are blank and get
     * 2131297273 and 2131297274 in the static block, so adjacent values belong to fields of
     * different kinds.
     */
    public static final int options1 = 2131297270;
    public static final int options2 = 2131297271;
    public static final int options3 = 2131297272;
    public static final int options_ll_time;
    public static final int options_ll_time_unit;
    public static final int optionspicker = 2131297275;
    public static final int other = 2131297276;
    public static final int outline = 2131297277;
    public static final int outmost_container = 2131297278;
    public static final int packed = 2131297279;
    public static final int parallax = 2131297280;
    public static final int parent = 2131297281;
    public static final int parentPanel = 2131297282;
    public static final int parent_matrix = 2131297283;
    public static final int pb_load_more;
    public static final int percent = 2131297287;
    public static final int picker_container;
    public static final int pin = 2131297293;
    public static final int progress_bar;
    public static final int progress_circular = 2131297305;
    public static final int progress_horizontal = 2131297306;
    public static final int radio = 2131297372;
    public static final int range = 2131297377;
    public static final int ratio_16_9 = 2131297378;
    public static final int ratio_3_4 = 2131297379;
    public static final int ratio_4_3 = 2131297380;
    public static final int ratio_9_16 = 2131297381;
    /**
     * The six rb_* fields are blank. They take 2131297383 to 2131297387 and then 2131297391 for
     * rb_plus, which leaves a gap between rb_month and rb_plus.
     */
    public static final int rb_day;
    public static final int rb_hour;
    public static final int rb_item;
    public static final int rb_minus;
    public static final int rb_month;
    public static final int rb_plus;
    public static final int rectangle = 2131297407;
    public static final int recycler = 2131297408;
    /**
     * rg (2131297431) and rg_item (2131297432) are blank. right, at 2131297435, is the next inline
     * constant after them.
     */
    public static final int rg;
    public static final int rg_item;
    public static final int right = 2131297435;
    public static final int rightBottom = 2131297436;
    public static final int rightTop = 2131297437;
    public static final int right_icon = 2131297438;
    public static final int right_side = 2131297439;
    public static final int rl_text_container;
    public static final int root_layout = 2131297451;
    public static final int round_rect = 2131297454;
    /**
     * rv and the rv_* names up to rv_list are blank and assigned in the static block, while
     * rv_topbar (2131297476) is inline. It stays the highest of the rv group because t sorts after
     * l.
     */
    public static final int rv;
    public static final int rv_channels;
    public static final int rv_forecasts;
    public static final int rv_items;
    public static final int rv_list;
    public static final int rv_topbar = 2131297476;
    public static final int save_image_matrix = 2131297477;
    public static final int save_non_transition_alpha = 2131297478;
    public static final int save_scale_type = 2131297479;
    public static final int screen = 2131297480;
    public static final int scroll = 2131297481;
    public static final int scrollIndicatorDown = 2131297482;
    public static final int scrollIndicatorUp = 2131297483;
    public static final int scrollView = 2131297484;
    public static final int scrollable = 2131297486;
    public static final int searchTextView = 2131297488;
    public static final int search_badge = 2131297489;
    public static final int search_bar = 2131297490;
    public static final int search_button = 2131297491;
    public static final int search_close_btn = 2131297492;
    public static final int search_edit_frame = 2131297493;
    public static final int search_go_btn = 2131297494;
    public static final int search_layout = 2131297495;
    public static final int search_mag_icon = 2131297496;
    public static final int search_plate = 2131297497;
    public static final int search_src_text = 2131297498;
    public static final int search_top_bar = 2131297499;
    public static final int search_voice_btn = 2131297501;
    public static final int second = 2131297502;
    public static final int section = 2131297504;
    public static final int select_dialog_listview = 2131297505;
    public static final int selected = 2131297510;
    public static final int shortcut = 2131297528;
    public static final int showCustom = 2131297529;
    public static final int showHome = 2131297530;
    public static final int showTitle = 2131297531;
    public static final int show_always = 2131297532;
    public static final int show_on_touch = 2131297534;
    public static final int single = 2131297536;
    public static final int smallLabel = 2131297541;
    public static final int snackbar_action = 2131297542;
    public static final int snackbar_text = 2131297543;
    public static final int snap = 2131297544;
    public static final int spacer = 2131297547;
    public static final int split_action_bar = 2131297551;
    public static final int spread = 2131297552;
    public static final int spread_inside = 2131297553;
    public static final int square = 2131297554;
    public static final int src_atop = 2131297555;
    public static final int src_in = 2131297556;
    public static final int src_over = 2131297557;
    public static final int start = 2131297561;
    public static final int status_bar_latest_event_content = 2131297564;
    public static final int steps_indicator;
    public static final int stretch = 2131297567;
    public static final int submenuarrow = 2131297569;
    public static final int submit_area = 2131297570;
    public static final int suggestion_icon = 2131297573;
    public static final int suggestion_list = 2131297574;
    public static final int suggestion_text = 2131297575;
    public static final int tabMode = 2131297589;
    public static final int tag_transition_group = 2131297591;
    public static final int tag_unhandled_key_event_manager = 2131297592;
    public static final int tag_unhandled_key_listeners = 2131297593;
    public static final int text = 2131297600;
    public static final int text2 = 2131297601;
    public static final int textSpacerNoButtons = 2131297602;
    public static final int textSpacerNoTitle = 2131297603;
    public static final int textWatcher = 2131297607;
    public static final int text_input_password_toggle = 2131297608;
    public static final int textinput_counter = 2131297610;
    public static final int textinput_error = 2131297611;
    public static final int textinput_helper_text = 2131297612;
    public static final int time = 2131297628;
    public static final int timepicker = 2131297631;
    public static final int title = 2131297637;
    public static final int titleDividerNoCustom = 2131297638;
    public static final int titleView = 2131297639;
    public static final int title_template = 2131297640;
    /**
     * toast_icon and toast_text are blank, while toast_root between them is inline. Their values
     * run 2131297642, 2131297643 and 2131297644, so one constant is sandwiched between two
     * run-time fields.
     */
    public static final int toast_icon;
    public static final int toast_root = 2131297643;
    public static final int toast_text;
    public static final int toolbar;
    public static final int top = 2131297649;
    public static final int topPanel = 2131297650;
    public static final int top_bar = 2131297651;
    public static final int touchAlwaysShow = 2131297652;
    public static final int touch_outside = 2131297653;
    public static final int transition_current_scene = 2131297654;
    public static final int transition_layout_save = 2131297655;
    public static final int transition_position = 2131297656;
    public static final int transition_scene_layoutid_cache = 2131297657;
    public static final int transition_transform = 2131297658;
    public static final int transparent_view = 2131297659;
    /**
     * tvContent and tvTitle sort before every tv_* name, because upper-case letters have lower
     * character codes than the underscore. tvContent is blank (2131297662) and tvTitle is inline
     * (2131297663).
     */
    public static final int tvContent;
    public static final int tvTitle = 2131297663;
    /**
     * Most tv_* fields are blank, but tv_des, tv_dir, tv_folder_name and tv_image_count are
     * inline. Their values still interleave by name, for example tv_humidity (2131297738) and then
     * tv_image_count (2131297739).
     */
    public static final int tv_add;
    public static final int tv_cancel;
    public static final int tv_city;
    public static final int tv_confirm;
    public static final int tv_date;
    public static final int tv_des = 2131297704;
    public static final int tv_dir = 2131297717;
    public static final int tv_folder_name = 2131297729;
    public static final int tv_http_path;
    public static final int tv_http_port;
    public static final int tv_http_server;
    public static final int tv_humidity;
    public static final int tv_image_count = 2131297739;
    public static final int tv_item;
    public static final int tv_latlng;
    public static final int tv_load_more;
    public static final int tv_message;
    public static final int tv_progress_text;
    public static final int tv_reset;
    public static final int tv_socket_port;
    public static final int tv_socket_server;
    public static final int tv_temp;
    public static final int tv_temperature;
    public static final int tv_text;
    public static final int tv_timer_title;
    public static final int tv_tip_message;
    public static final int tv_tip_time;
    public static final int tv_tip_title;
    public static final int tv_title;
    public static final int tv_update_date;
    public static final int tv_weather;
    public static final int tv_wind;
    public static final int uniform = 2131297843;
    public static final int unlabeled = 2131297844;
    public static final int up = 2131297845;
    public static final int useLogo = 2131297847;
    public static final int vertical = 2131297857;
    public static final int view_offset_helper = 2131297862;
    public static final int viewpager = 2131297864;
    public static final int visible = 2131297865;
    /**
     * Last blank field in declaration order. It is also the last one assigned in the static block
     * (2131297870), just below width_bias (2131297871).
     */
    public static final int webview;
    public static final int width_bias = 2131297871;
    public static final int withText = 2131297872;
    public static final int wrap = 2131297875;
    public static final int wrap_content = 2131297876;
    /**
     * Last field in the table and the highest value, 2131297877. A name sorting after year would
     * need a larger value to keep the rising order.
     */
    public static final int year = 2131297877;

    static {
        // The static block runs once, when the class is initialized, and executes its assignments
        // top to bottom. javac requires each blank final above to be assigned here exactly once:
        // if an assignment is missing or repeated, the class does not compile. A new blank field
        // therefore needs a line here, while a new inline field does not. Before this block runs,
        // the blank fields hold 0, which is visible only to code that reads them during this
        // class's own initialization.
        btn_cancel = 2131296420;
        btn_next = 2131296429;
        btn_pre = 2131296432;
        cb_item = 2131296467;
        content = 2131296558;
        dialog_et_password = 2131296718;
        dialog_rv_preset_command = 2131296723;
        dialog_tv_end_time = 2131296724;
        dialog_tv_message = 2131296725;
        dialog_tv_start_time = 2131296726;
        edit_http_path = 2131296734;
        edit_http_port = 2131296735;
        edit_http_server = 2131296736;
        edit_push_port = 2131296737;
        edit_push_server = 2131296738;
        empty_iv_icon = 2131296743;
        empty_tv_tips = 2131296745;
        explain_iv_status = 2131296790;
        explain_tv_channel = 2131296791;
        explain_tv_command = 2131296792;
        explain_tv_status = 2131296793;
        // The fl_* assignments, 2131296829 to 2131296834, leave out 2131296832, which fl_pop_blank
        // already holds inline. Blank and inline fields thus share one number sequence without
        // colliding.
        fl_container = 2131296829;
        fl_fragment_container = 2131296830;
        fl_root = 2131296833;
        fl_timer_container = 2131296834;
        fragment_container = 2131296838;
        group_unit = 2131296872;
        item_rb = 2131296951;
        item_tv_command = 2131296965;
        iv_back = 2131296971;
        iv_close = 2131296978;
        iv_timer_back = 2131297020;
        iv_weather = 2131297025;
        iv_weather_day = 2131297026;
        iv_weather_night = 2131297027;
        ld_btn_cancel = 2131297039;
        ld_btn_confirm = 2131297040;
        ld_btn_negative = 2131297042;
        ld_btn_neutral = 2131297043;
        ld_btn_no = 2131297044;
        ld_btn_ok = 2131297045;
        ld_btn_yes = 2131297046;
        ld_cb_dont_show_again = 2131297047;
        ld_choices = 2131297048;
        ld_color_area = 2131297049;
        ld_custom_view_container = 2131297050;
        ld_error_message = 2131297051;
        ld_icon = 2131297052;
        ld_message = 2131297053;
        ld_text_input = 2131297054;
        ld_title = 2131297055;
        ld_top_title = 2131297056;
        libs_dialog_loading_root = 2131297060;
        libs_dialog_loading_tv_msg = 2131297061;
        list_time_type = 2131297084;
        ll_dialog_item_root = 2131297102;
        ll_root = 2131297122;
        ll_timer_command = 2131297139;
        ll_timer_setup_info = 2131297140;
        // map is assigned after the ll_* fields and before nsv_msg, matching its position by name.
        // Its value, 2131297170, is far above ll_timer_setup_info's 2131297140, which is one of
        // the larger gaps in the sequence.
        map = 2131297170;
        nsv_msg = 2131297243;
        option_cb_device_ip = 2131297254;
        option_cb_electricity = 2131297255;
        option_cb_humidity = 2131297256;
        option_cb_illuminance = 2131297257;
        option_cb_offline = 2131297258;
        option_cb_offline_rank = 2131297259;
        option_cb_power_usage = 2131297260;
        option_cb_temperature = 2131297261;
        option_cb_voltage = 2131297262;
        option_iv_back = 2131297263;
        option_ll_main = 2131297264;
        option_ll_root = 2131297265;
        option_tv_end_time = 2131297266;
        option_tv_picker = 2131297267;
        option_tv_start_time = 2131297268;
        option_tv_title = 2131297269;
        options_ll_time = 2131297273;
        options_ll_time_unit = 2131297274;
        // pb_load_more (2131297286) sits one below percent (2131297287), which is declared inline.
        // The order of assignments here follows the order of the declarations, but Java would
        // accept any order as long as each blank field is assigned once.
        pb_load_more = 2131297286;
        picker_container = 2131297291;
        progress_bar = 2131297304;
        rb_day = 2131297383;
        rb_hour = 2131297384;
        rb_item = 2131297385;
        rb_minus = 2131297386;
        rb_month = 2131297387;
        rb_plus = 2131297391;
        rg = 2131297431;
        rg_item = 2131297432;
        rl_text_container = 2131297447;
        rv = 2131297456;
        rv_channels = 2131297459;
        rv_forecasts = 2131297464;
        rv_items = 2131297466;
        rv_list = 2131297468;
        steps_indicator = 2131297565;
        toast_icon = 2131297642;
        toast_text = 2131297644;
        toolbar = 2131297646;
        tvContent = 2131297662;
        // The tv_* assignments run from 2131297664 to 2131297840. They skip the values held inline
        // by tv_des, tv_dir, tv_folder_name and tv_image_count, so every value in the class stays
        // distinct.
        tv_add = 2131297664;
        tv_cancel = 2131297673;
        tv_city = 2131297681;
        tv_confirm = 2131297685;
        tv_date = 2131297702;
        tv_http_path = 2131297735;
        tv_http_port = 2131297736;
        tv_http_server = 2131297737;
        tv_humidity = 2131297738;
        tv_item = 2131297742;
        tv_latlng = 2131297750;
        tv_load_more = 2131297752;
        tv_message = 2131297760;
        tv_progress_text = 2131297786;
        tv_reset = 2131297788;
        tv_socket_port = 2131297803;
        tv_socket_server = 2131297804;
        tv_temp = 2131297809;
        tv_temperature = 2131297810;
        tv_text = 2131297813;
        tv_timer_title = 2131297827;
        tv_tip_message = 2131297830;
        tv_tip_time = 2131297831;
        tv_tip_title = 2131297832;
        tv_title = 2131297833;
        tv_update_date = 2131297837;
        tv_weather = 2131297839;
        tv_wind = 2131297840;
        // Final assignment of the block. After it completes, every blank field holds its number
        // and class initialization is finished. Any read of a blank field from another class sees
        // these values, because it waits for that initialization to complete.
        webview = 2131297870;
    }
}
