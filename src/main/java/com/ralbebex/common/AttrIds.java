/*
 * Holds fixed integer identifiers, one per named attribute, with consecutive values; other code
 * refers to them by name, and nothing here computes or changes them.
 */
package com.ralbebex.common;

public final class AttrIds {
    public static final int date_step_unit = 0x7f030000;
    public static final int device_mode = 0x7f030001;
    public static final int device_status = 0x7f030002;
    public static final int map_download_status = 0x7f030003;
    public static final int markArray = 0x7f030004;
    public static final int plan_repeat = 0x7f030005;
    public static final int ticket_type = 0x7f030006;
    public static final int time_option = 0x7f030007;
    public static final int time_type = 0x7f030008;
    public static final int weekday = 0x7f030009;
}
