/*
 * Holds menu resource ids as integer constants so this module can name its menus. The values are
 * fixed literals tied to the resource table only by agreement, so they must match the ids the
 * build assigns to these menus. As static final ints they are inlined into calling code at compile
 * time, so changing one requires rebuilding every user.
 */
package com.ralbebex.libbase;

/**
 * <p> Description: menu ids.</p>
 */
public final class MenuIds {
    /**
     * Declaration order has no effect; each value appears once, and the list has gaps, such as no
     * constant for 0x7f0d000a.
     */
    public static final int menu_save = 0x7f0d001d;
    public static final int menu_alert_center = 0x7f0d0000;
    public static final int menu_alert_record = 0x7f0d0001;
    public static final int menu_cancle = 0x7f0d0002;
    public static final int menu_channel_add = 0x7f0d0003;
    public static final int menu_channel_status = 0x7f0d0004;
    public static final int menu_clear = 0x7f0d0005;
    public static final int menu_close_comand_check = 0x7f0d0006;
    public static final int menu_control_add = 0x7f0d0007;
    public static final int menu_control_scene = 0x7f0d0008;
    public static final int menu_delete = 0x7f0d0009;
    public static final int menu_device_grid = 0x7f0d000b;
    public static final int menu_end_test = 0x7f0d000d;
    public static final int menu_export_data = 0x7f0d0010;
    public static final int menu_history = 0x7f0d0011;
    public static final int menu_look_over = 0x7f0d0012;
    public static final int menu_offline_manage = 0x7f0d0015;
    public static final int menu_online_offline_ranking = 0x7f0d0016;
    public static final int menu_plan_add = 0x7f0d0017;
    public static final int menu_project_group = 0x7f0d0018;
    public static final int menu_project_list = 0x7f0d0019;
    public static final int menu_refresh = 0x7f0d001a;
    public static final int menu_refresh_white = 0x7f0d001b;
    public static final int menu_reset_channel = 0x7f0d001c;
    public static final int menu_scene = 0x7f0d001e;
    public static final int menu_search = 0x7f0d001f;
    public static final int menu_single_device_online_offline_history = 0x7f0d0020;
    public static final int menu_switch_input = 0x7f0d0021;
    public static final int menu_tab = 0x7f0d0022;
    public static final int menu_threshold_setting = 0x7f0d0023;
}
