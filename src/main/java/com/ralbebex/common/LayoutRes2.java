/*
 * Gives the layout ids as named constants, each copying the R.layout entry of the same name. Code
 * can refer to a layout through this class instead of R. Deleting or renaming a layout resource
 * makes the matching line here fail to compile, so this list must change together with the layout
 * files. Each field is a plain int, and the value is whatever id R assigns.
 */
package com.ralbebex.common;

/**
 * Layout resources of this package, read through R so the values always match the generated R.
 */
public final class LayoutRes2 {
    public static final int activity_empty = R.layout.activity_empty;
    public static final int activity_web = R.layout.activity_web;
    public static final int date_time_picker_view = R.layout.date_time_picker_view;
    public static final int dialog_date_time_picker = R.layout.dialog_date_time_picker;
    public static final int dialog_export_option = R.layout.dialog_export_option;
    /**
     * This layout and dialog_project_plan_time_picker are separate resources with separate ids, so
     * pick the constant by its exact name.
     */
    public static final int dialog_fragment_project_plan_time_picker = R.layout.dialog_fragment_project_plan_time_picker;
    public static final int dialog_host_history = R.layout.dialog_host_history;
    public static final int dialog_host_modify = R.layout.dialog_host_modify;
    public static final int dialog_list = R.layout.dialog_list;
    public static final int dialog_loading = R.layout.dialog_loading;
    public static final int dialog_message_tip = R.layout.dialog_message_tip;
    public static final int dialog_progress = R.layout.dialog_progress;
    public static final int dialog_project_plan_time_picker = R.layout.dialog_project_plan_time_picker;
    public static final int dialog_project_plan_time_type = R.layout.dialog_project_plan_time_type;
    public static final int foot_view_load_more = R.layout.foot_view_load_more;
    public static final int fragment_timer_setup = R.layout.fragment_timer_setup;
    public static final int fragment_timer_time = R.layout.fragment_timer_time;
    /**
     * The right side must name the resource exactly as R spells it, item_host_histroy, or this
     * line fails to compile.
     */
    public static final int item_host_histroy = R.layout.item_host_histroy;
    public static final int item_list = R.layout.item_list;
    public static final int item_preset_command_select = R.layout.item_preset_command_select;
    public static final int item_spinner = R.layout.item_spinner;
    public static final int popup_spinner = R.layout.popup_spinner;
    public static final int time_picker_view = R.layout.time_picker_view;
    public static final int view_alert_tip = R.layout.view_alert_tip;
    public static final int view_dialog_choice = R.layout.view_dialog_choice;
    public static final int view_dialog_item_simple_text = R.layout.view_dialog_item_simple_text;
    public static final int view_dialog_item_simple_text_multichoice = R.layout.view_dialog_item_simple_text_multichoice;
    /**
     * LayoutRes.view_refresh_empty reads the same R entry, so both constants hold the same id.
     */
    public static final int view_refresh_empty = R.layout.view_refresh_empty;
    public static final int view_toolbar = R.layout.view_toolbar;
    /**
     * This is a separate layout from view_toolbar, with its own id.
     */
    public static final int view_toolbar_transparent = R.layout.view_toolbar_transparent;
}
