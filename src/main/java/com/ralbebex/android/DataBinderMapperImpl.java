/*
 * Maps a layout resource id plus an inflated root view to the ViewDataBinding object for that
 * layout, covering 101 layouts of this module. A static SparseIntArray first turns each R.layout
 * id into a local number from 1 to 101. getDataBinder then reads the root view's tag and picks one
 * of three helper methods by splitting those numbers into blocks of fifty. The helper compares the
 * tag against fixed folder-and-layout strings to choose which binding class to construct, or
 * throws when no string matches. The table is filled once in the static initializer and only read
 * after that, and collectDependencies returns four further mapper instances built on each call.
 */
package com.ralbebex.android;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.ralbebex.android.binding.ActivityControlSwitchSceneBinding;
import com.ralbebex.android.binding.ActivityLanguageSwitchBinding;
import com.ralbebex.android.binding.FragmentHomeLandBinding;
import com.ralbebex.android.binding.PlanEditBinding;
import com.ralbebex.android.binding.SingleLoopTestBinding;
import com.ralbebex.android.binding.DeviceListBinding;
import com.ralbebex.android.binding.HomeBinding;
import com.ralbebex.android.binding.SearchListBinding;
import com.ralbebex.android.binding.BatchInitBinding;
import com.ralbebex.android.binding.AboutBinding;
import com.ralbebex.android.binding.ExportDevicesBindingImpl;
import com.ralbebex.android.binding.FrameContainerBindingImpl;
import com.ralbebex.android.binding.HomeFragmentBindingImpl;
import com.ralbebex.android.binding.ExportDevicesAltBindingImpl;
import com.ralbebex.android.binding.ProjectDetailBindingImpl;
import com.ralbebex.android.binding.PatternLockBindingImpl;
import com.ralbebex.android.binding.DeviceChartBinding;
import com.ralbebex.android.binding.PersonalControlListBinding;
import com.ralbebex.android.binding.WebViewBinding2;
import com.ralbebex.android.binding.ExportGroupBinding;
import com.ralbebex.android.binding.LoginBinding;
import com.ralbebex.android.binding.PatternLockBinding;
import com.ralbebex.android.binding.EmptyLinearLayoutBinding;
import com.ralbebex.android.binding.ActivityLoginBinding;
import com.ralbebex.android.binding.PlanEditBinding2;
import com.ralbebex.android.binding.DeviceDetailBinding;
import com.ralbebex.android.binding.BarChartBinding2;
import com.ralbebex.android.binding.StreetLightWebBinding;
import com.ralbebex.android.binding.MapViewBinding;
import com.ralbebex.android.binding.ServerSettingBinding;
import com.ralbebex.android.binding.ThresholdBinding;
import com.ralbebex.android.binding.LineChartPanelBinding;
import com.ralbebex.android.binding.VoltageCurrentBinding;
import com.ralbebex.android.binding.AlertMessageBinding;
import com.ralbebex.android.binding.ThresholdSettingBinding;
import com.ralbebex.android.binding.DeviceDetailBinding2;
import com.ralbebex.android.binding.HumidityChartPanelBinding;
import com.ralbebex.android.binding.ProjectListBinding;
import com.ralbebex.android.binding.LineChartLayoutBinding;
import com.ralbebex.android.binding.ChannelListBinding;
import com.ralbebex.android.binding.CommandPreviewBinding;
import com.ralbebex.android.binding.VoltageCurrentListBinding;
import com.ralbebex.android.binding.AlertRecordBinding;
import com.ralbebex.android.binding.DeviceDetailBinding3;
import com.ralbebex.android.binding.TemperatureChartBinding;
import com.ralbebex.android.binding.ChannelListPanelBinding;
import com.ralbebex.android.binding.TimeRangeBinding;
import com.ralbebex.android.binding.SearchDeviceBinding;
import com.ralbebex.android.binding.GroupListBinding;
import com.ralbebex.android.binding.DeviceDetailBinding4;
import com.ralbebex.android.binding.CalendarBinding;
import com.ralbebex.android.binding.PushSettingBinding;
import com.ralbebex.android.binding.NewDeviceBinding;
import com.ralbebex.android.binding.NewDeviceBinding2;
import com.ralbebex.android.binding.FrameContainerBinding;
import com.ralbebex.android.binding.ToolbarContentBinding;
import com.ralbebex.android.binding.CalendarPlanBinding;
import com.ralbebex.android.binding.DeviceMonitorBinding;
import com.ralbebex.android.binding.LightingRateChartBinding2;
import com.ralbebex.android.binding.ProjectDetailBinding2;
import com.ralbebex.android.binding.DeviceInfoBinding2;
import com.ralbebex.android.binding.FrameContainerBinding2;
import com.ralbebex.android.binding.QrScanBinding;
import com.ralbebex.android.binding.ChannelControlBinding;
import com.ralbebex.android.binding.UserInfoBinding;
import com.ralbebex.android.binding.MainBinding2;
import com.ralbebex.android.binding.QrScanBinding2;
import com.ralbebex.android.binding.AlertBinding;
import com.ralbebex.android.binding.ChartLayoutBindingImpl;
import com.ralbebex.android.binding.ProjectLocationBinding;
import com.ralbebex.android.binding.ProjectInfoBinding;
import com.ralbebex.android.binding.DeviceIdBinding;
import com.ralbebex.android.binding.DeviceRecordBinding;
import com.ralbebex.android.binding.ChannelTestBinding;
import com.ralbebex.android.binding.ScanCodeBinding;
import com.ralbebex.android.binding.ToolbarConstraintBinding;
import com.ralbebex.android.binding.SearchToolbarBinding;
import com.ralbebex.android.binding.AlertRecordsBinding;
import com.ralbebex.android.binding.DeviceCommandBinding;
import com.ralbebex.android.binding.ProjectListBindingImpl;
import com.ralbebex.android.binding.FlashlightBindingImpl;
import com.ralbebex.android.binding.CombinationLoopBindingImpl;
import com.ralbebex.android.binding.TicketFormBindingImpl;
import com.ralbebex.android.binding.DeviceSetupBindingImpl;
import com.ralbebex.android.binding.MoreDetailBinding;
import com.ralbebex.android.binding.RegisterBinding;
import com.ralbebex.android.binding.PlayerControlBinding;
import com.ralbebex.android.binding.DeviceSetupBinding;
import com.ralbebex.android.binding.ManualControlBinding;
import com.ralbebex.android.binding.ProjectDetailBinding3;
import com.ralbebex.android.binding.ChartPanelBinding2;
import com.ralbebex.android.binding.AddControlBinding;
import com.ralbebex.android.binding.ChartPageBinding;
import com.ralbebex.android.binding.ToolbarStubBinding;
import com.ralbebex.android.binding.SceneEditBinding;
import com.ralbebex.android.binding.RefreshListBinding5;
import com.ralbebex.android.binding.TicketListBinding;
import com.ralbebex.android.binding.MapCityBinding;
import com.ralbebex.android.binding.SceneListBinding;
import com.ralbebex.android.binding.ChooseProjectBinding;
import com.ralbebex.android.binding.FeedbackBinding;
import com.ralbebex.android.binding.ToolbarFrameBindingImpl;
import com.ralbebex.android.binding.MapBindingImpl;
import com.ralbebex.android.binding.RefreshListBindingImpl;
import com.ralbebex.android.binding.BarChartBindingImpl;
import com.ralbebex.android.binding.MapDownloadBindingImpl;
import com.ralbebex.android.binding.CheckInfoBindingImpl;
import com.ralbebex.android.binding.ControlOrderBinding;
import com.ralbebex.android.binding.GroupListBinding2;
import com.ralbebex.android.binding.GroupListFragmentBinding;
import com.ralbebex.android.binding.ConnectionsBinding;
import com.ralbebex.android.binding.SettingsBinding;
import com.ralbebex.android.binding.ControlBinding;
import com.ralbebex.android.binding.GroupControlBinding;
import com.ralbebex.android.binding.ResetPasswordBinding2;
import com.ralbebex.android.binding.RetrievePasswordBinding;
import com.ralbebex.android.binding.SceneEditBinding2;
import com.ralbebex.android.binding.GroupFragmentBinding;
import com.ralbebex.android.binding.SettingBinding;
import com.ralbebex.android.binding.PatternLockFragmentBinding;
import com.ralbebex.android.binding.SettingBinding2;
import com.ralbebex.android.binding.ProjectDeviceBinding;
import com.ralbebex.android.binding.HomeBinding2;
import com.ralbebex.android.binding.ChangeUserNameBinding;
import com.ralbebex.android.binding.RetrievePswBinding;
import com.ralbebex.lampremote.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends the data binding library's DataBinderMapper and overrides both getDataBinder variants
 * and collectDependencies. All state lives in the static constants and the static lookup table, so
 * the class has no instance fields and every instance reads the same table. Adding a layout to
 * this mapper takes three coordinated edits: a new constant, a put in the static block, and a case
 * in the helper whose block of fifty contains that constant. If any of the three is missing, the
 * layout is silently ignored or never reaches its case.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local numbers start at 1, not 0, because SparseIntArray.get returns 0 for a missing key.
   * getDataBinder treats only values above 0 as known layouts, so a constant of 0 could not be
   * told apart from an unknown resource id.
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;

  /**
   * The constants run consecutively in alphabetical order of the layout names. The values matter
   * only inside this class: they must stay unique, stay above 0, and fall in the block of fifty
   * that routes them to the helper holding their case.
   */
  private static final int LAYOUT_ACTIVITYADDDEVICEPROJECT = 2;

  /**
   * Any renumbering shifts which helper a layout reaches, because routing is computed as (number -
   * 1) / 50. For example, moving this constant from 3 to 51 would send it to
   * createGroupTwoBinding, which has no case for it, and the call would return null.
   */
  private static final int LAYOUT_ACTIVITYAMAP3D = 3;

  private static final int LAYOUT_ACTIVITYCHANNELPREDEFINE = 4;

  private static final int LAYOUT_ACTIVITYCHART = 5;

  private static final int LAYOUT_ACTIVITYCHECKDEVICEINFO = 6;

  private static final int LAYOUT_ACTIVITYCHECKDEVICESERIAL = 7;

  private static final int LAYOUT_ACTIVITYCOMBINATIONTEST = 8;

  private static final int LAYOUT_ACTIVITYCONTROLADD = 9;

  private static final int LAYOUT_ACTIVITYCONTROLADDSELECTPROJECT = 10;

  private static final int LAYOUT_ACTIVITYCONTROLEDIT = 11;

  private static final int LAYOUT_ACTIVITYCONTROLSCENEEDIT = 12;

  private static final int LAYOUT_ACTIVITYCONTROLSWITCHSCENE = 13;

  private static final int LAYOUT_ACTIVITYDATAEXPORT = 14;

  private static final int LAYOUT_ACTIVITYDEBUG = 15;

  private static final int LAYOUT_ACTIVITYDEVICECOMMANDEDIT = 16;

  private static final int LAYOUT_ACTIVITYDEVICEDETAIL = 17;

  private static final int LAYOUT_ACTIVITYDEVICELOCATION = 18;

  private static final int LAYOUT_ACTIVITYDEVICERECORD = 19;

  private static final int LAYOUT_ACTIVITYDEVICETICKETADD = 20;

  private static final int LAYOUT_ACTIVITYDEVICEVOLTAGECHART = 21;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 22;

  private static final int LAYOUT_ACTIVITYGROUPPROJECT = 23;

  private static final int LAYOUT_ACTIVITYLANGUAGESWITCH = 24;

  private static final int LAYOUT_ACTIVITYLOCATIONMAP = 25;

  private static final int LAYOUT_ACTIVITYLOGIN = 26;

  private static final int LAYOUT_ACTIVITYLOOPSTATE = 27;

  private static final int LAYOUT_ACTIVITYLUNARCALENDAR = 28;

  private static final int LAYOUT_ACTIVITYMAIN = 29;

  private static final int LAYOUT_ACTIVITYMODIFY = 30;

  private static final int LAYOUT_ACTIVITYMOREDEVICEDETAIL = 31;

  private static final int LAYOUT_ACTIVITYNEWDEVICE = 32;

  private static final int LAYOUT_ACTIVITYNEWPROJECT = 33;

  private static final int LAYOUT_ACTIVITYONLINECONNECT = 34;

  private static final int LAYOUT_ACTIVITYPATTERNPASSWORD = 35;

  private static final int LAYOUT_ACTIVITYPLANCALENDAR = 36;

  private static final int LAYOUT_ACTIVITYPROJECTDETAIL = 37;

  private static final int LAYOUT_ACTIVITYPROJECTPLANEDIT = 38;

  private static final int LAYOUT_ACTIVITYPUSHMESSAGE = 39;

  private static final int LAYOUT_ACTIVITYPUSHSETTING = 40;

  private static final int LAYOUT_ACTIVITYQRCODESCAN = 41;

  private static final int LAYOUT_ACTIVITYREBINDDEVICE = 42;

  private static final int LAYOUT_ACTIVITYREGISTER = 43;

  private static final int LAYOUT_ACTIVITYSCENEDETAIL = 44;

  private static final int LAYOUT_ACTIVITYSELECTLOCATION = 45;

  private static final int LAYOUT_ACTIVITYSETTING = 46;

  private static final int LAYOUT_ACTIVITYSINGLETEST = 47;

  private static final int LAYOUT_ACTIVITYSPLASH = 48;

  private static final int LAYOUT_ACTIVITYTHRESHOLDSETTING = 49;

  /**
   * Value 50 is the highest number in the first block; (50 - 1) / 50 = 0 still routes it to
   * createGroupOneBinding.
   */
  private static final int LAYOUT_CHART4RBINRG = 50;

  /**
   * Value 51 opens the second block: (51 - 1) / 50 = 1 routes it to createGroupTwoBinding, where
   * its case sits first.
   */
  private static final int LAYOUT_DEVICETECHNICALPARAMETER = 51;

  private static final int LAYOUT_FRAGMENTALERTCENTER = 52;

  private static final int LAYOUT_FRAGMENTALERTINFO = 53;

  private static final int LAYOUT_FRAGMENTAUDIO = 54;

  private static final int LAYOUT_FRAGMENTCHANGEPROJECTSCENECOMMAND = 55;

  private static final int LAYOUT_FRAGMENTCOMMONTOOLBARRV = 56;

  private static final int LAYOUT_FRAGMENTCONTROL = 57;

  private static final int LAYOUT_FRAGMENTDEVICE = 58;

  private static final int LAYOUT_FRAGMENTDEVICEBELONGPROJECT = 59;

  private static final int LAYOUT_FRAGMENTDEVICECHART = 60;

  private static final int LAYOUT_FRAGMENTDEVICECOMMAND = 61;

  private static final int LAYOUT_FRAGMENTDEVICEDETAIL = 62;

  private static final int LAYOUT_FRAGMENTDEVICEINFOINPUT = 63;

  private static final int LAYOUT_FRAGMENTDEVICELOOP = 64;

  private static final int LAYOUT_FRAGMENTDEVICESETUP = 65;

  private static final int LAYOUT_FRAGMENTDEVICETICKET = 66;

  private static final int LAYOUT_FRAGMENTELECTRICITYCONSUMPTION = 67;

  private static final int LAYOUT_FRAGMENTGROUPCONTROL = 68;

  /**
   * Value 69 is traced in the comment on getDataBinder's switch: it lands in the second block and
   * has four folder variants.
   */
  private static final int LAYOUT_FRAGMENTHOME = 69;

  private static final int LAYOUT_FRAGMENTHTMLMANUAL = 70;

  private static final int LAYOUT_FRAGMENTHUMIDITY = 71;

  private static final int LAYOUT_FRAGMENTINITPROJECTSCENE = 72;

  private static final int LAYOUT_FRAGMENTLIGHTINGRATE = 73;

  private static final int LAYOUT_FRAGMENTLOCATIONMAP = 74;

  private static final int LAYOUT_FRAGMENTLUX = 75;

  private static final int LAYOUT_FRAGMENTMANUAL = 76;

  private static final int LAYOUT_FRAGMENTMAPCITYLIST = 77;

  private static final int LAYOUT_FRAGMENTMAPDOWNLOAD = 78;

  private static final int LAYOUT_FRAGMENTMODIFYPASSWORD = 79;

  private static final int LAYOUT_FRAGMENTMODIFYUSERNAME = 80;

  private static final int LAYOUT_FRAGMENTOFFLINEONLINEHISTORY = 81;

  private static final int LAYOUT_FRAGMENTPERSONALCONTROL = 82;

  private static final int LAYOUT_FRAGMENTPOWER = 83;

  private static final int LAYOUT_FRAGMENTPROJECT = 84;

  private static final int LAYOUT_FRAGMENTPROJECTCLASSIFICATION = 85;

  private static final int LAYOUT_FRAGMENTPROJECTDETAIL = 86;

  private static final int LAYOUT_FRAGMENTPROJECTINFOINPUT = 87;

  private static final int LAYOUT_FRAGMENTPROJECTLISTCLASSIFICATION = 88;

  private static final int LAYOUT_FRAGMENTPROJECTPLAN = 89;

  private static final int LAYOUT_FRAGMENTPROJECTSCENE = 90;

  private static final int LAYOUT_FRAGMENTREBINDINFOCHECK = 91;

  private static final int LAYOUT_FRAGMENTRETRIEVEPSW1 = 92;

  private static final int LAYOUT_FRAGMENTRETRIEVEPSW2 = 93;

  private static final int LAYOUT_FRAGMENTSEARCHADDSCENE = 94;

  private static final int LAYOUT_FRAGMENTSTREETLIGHT = 95;

  private static final int LAYOUT_FRAGMENTSTREETLIGHT2 = 96;

  private static final int LAYOUT_FRAGMENTTEMPERATURE = 97;

  private static final int LAYOUT_FRAGMENTTEXTMANUAL = 98;

  private static final int LAYOUT_FRAGMENTUSERINFO = 99;

  /**
   * Value 100 is the last number routed to createGroupTwoBinding, because (100 - 1) / 50 = 1.
   */
  private static final int LAYOUT_QRSCANBOTTOMLAYOUT = 100;

  /**
   * Value 101 is the only number in the third block: (101 - 1) / 50 = 2, which reaches
   * createGroupThreeBinding.
   */
  private static final int LAYOUT_VIEWDEVICECHART = 101;

  /**
   * Keys are R.layout resource ids and values are the local constants above. The initial capacity
   * of 101 equals the number of put calls in the static block, so the array does not need to grow
   * while it is filled. SparseIntArray keeps its keys sorted and looks them up by binary search on
   * primitive ints, so no Integer boxing happens on each lookup. The table is written only during
   * class initialization and read afterwards.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(101);

  static {
    // Each put pairs one layout resource with its local number, and the order of these calls has
    // no effect on later lookups. The block runs once, when the class is initialized, before any
    // getDataBinder call can read the table. A layout with a case in a helper but no put here is
    // never bound, because get would return 0 for its id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_device_project, LAYOUT_ACTIVITYADDDEVICEPROJECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_amap_3d, LAYOUT_ACTIVITYAMAP3D);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_channel_predefine, LAYOUT_ACTIVITYCHANNELPREDEFINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chart, LAYOUT_ACTIVITYCHART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_check_device_info, LAYOUT_ACTIVITYCHECKDEVICEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_check_device_serial, LAYOUT_ACTIVITYCHECKDEVICESERIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_combination_test, LAYOUT_ACTIVITYCOMBINATIONTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_control_add, LAYOUT_ACTIVITYCONTROLADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_control_add_select_project, LAYOUT_ACTIVITYCONTROLADDSELECTPROJECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_control_edit, LAYOUT_ACTIVITYCONTROLEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_control_scene_edit, LAYOUT_ACTIVITYCONTROLSCENEEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_control_switch_scene, LAYOUT_ACTIVITYCONTROLSWITCHSCENE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_data_export, LAYOUT_ACTIVITYDATAEXPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_debug, LAYOUT_ACTIVITYDEBUG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_command_edit, LAYOUT_ACTIVITYDEVICECOMMANDEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_detail, LAYOUT_ACTIVITYDEVICEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_location, LAYOUT_ACTIVITYDEVICELOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_record, LAYOUT_ACTIVITYDEVICERECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_ticket_add, LAYOUT_ACTIVITYDEVICETICKETADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_voltage_chart, LAYOUT_ACTIVITYDEVICEVOLTAGECHART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_group_project, LAYOUT_ACTIVITYGROUPPROJECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_language_switch, LAYOUT_ACTIVITYLANGUAGESWITCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_location_map, LAYOUT_ACTIVITYLOCATIONMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_loop_state, LAYOUT_ACTIVITYLOOPSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lunar_calendar, LAYOUT_ACTIVITYLUNARCALENDAR);
    // activity_main maps to 29, so it is handled in the first block by a single default-folder
    // case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_modify, LAYOUT_ACTIVITYMODIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_more_device_detail, LAYOUT_ACTIVITYMOREDEVICEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_device, LAYOUT_ACTIVITYNEWDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_project, LAYOUT_ACTIVITYNEWPROJECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_online_connect, LAYOUT_ACTIVITYONLINECONNECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pattern_password, LAYOUT_ACTIVITYPATTERNPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_plan_calendar, LAYOUT_ACTIVITYPLANCALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_project_detail, LAYOUT_ACTIVITYPROJECTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_project_plan_edit, LAYOUT_ACTIVITYPROJECTPLANEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_push_message, LAYOUT_ACTIVITYPUSHMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_push_setting, LAYOUT_ACTIVITYPUSHSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_qrcode_scan, LAYOUT_ACTIVITYQRCODESCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rebind_device, LAYOUT_ACTIVITYREBINDDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scene_detail, LAYOUT_ACTIVITYSCENEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_location, LAYOUT_ACTIVITYSELECTLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_single_test, LAYOUT_ACTIVITYSINGLETEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_threshold_setting, LAYOUT_ACTIVITYTHRESHOLDSETTING);
    // chart_4rb_in_rg maps to 50, the final number served by createGroupOneBinding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chart_4rb_in_rg, LAYOUT_CHART4RBINRG);
    // device_technical_parameter maps to 51, making it the first layout routed to
    // createGroupTwoBinding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_technical_parameter, LAYOUT_DEVICETECHNICALPARAMETER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_alert_center, LAYOUT_FRAGMENTALERTCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_alert_info, LAYOUT_FRAGMENTALERTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_audio, LAYOUT_FRAGMENTAUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_change_project_scene_command, LAYOUT_FRAGMENTCHANGEPROJECTSCENECOMMAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_common_toolbar_rv, LAYOUT_FRAGMENTCOMMONTOOLBARRV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_control, LAYOUT_FRAGMENTCONTROL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device, LAYOUT_FRAGMENTDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_belong_project, LAYOUT_FRAGMENTDEVICEBELONGPROJECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_chart, LAYOUT_FRAGMENTDEVICECHART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_command, LAYOUT_FRAGMENTDEVICECOMMAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_detail, LAYOUT_FRAGMENTDEVICEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_info_input, LAYOUT_FRAGMENTDEVICEINFOINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_loop, LAYOUT_FRAGMENTDEVICELOOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_setup, LAYOUT_FRAGMENTDEVICESETUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_ticket, LAYOUT_FRAGMENTDEVICETICKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_electricity_consumption, LAYOUT_FRAGMENTELECTRICITYCONSUMPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_group_control, LAYOUT_FRAGMENTGROUPCONTROL);
    // fragment_home maps to 69. Because (69 - 1) / 50 = 1, it is dispatched to
    // createGroupTwoBinding, which checks four folder variants for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_html_manual, LAYOUT_FRAGMENTHTMLMANUAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_humidity, LAYOUT_FRAGMENTHUMIDITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_init_project_scene, LAYOUT_FRAGMENTINITPROJECTSCENE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_lighting_rate, LAYOUT_FRAGMENTLIGHTINGRATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_location_map, LAYOUT_FRAGMENTLOCATIONMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_lux, LAYOUT_FRAGMENTLUX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_manual, LAYOUT_FRAGMENTMANUAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_map_city_list, LAYOUT_FRAGMENTMAPCITYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_map_download, LAYOUT_FRAGMENTMAPDOWNLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_modify_password, LAYOUT_FRAGMENTMODIFYPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_modify_username, LAYOUT_FRAGMENTMODIFYUSERNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_offline_online_history, LAYOUT_FRAGMENTOFFLINEONLINEHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_personal_control, LAYOUT_FRAGMENTPERSONALCONTROL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_power, LAYOUT_FRAGMENTPOWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_project, LAYOUT_FRAGMENTPROJECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_project_classification, LAYOUT_FRAGMENTPROJECTCLASSIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_project_detail, LAYOUT_FRAGMENTPROJECTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_project_info_input, LAYOUT_FRAGMENTPROJECTINFOINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_project_list_classification, LAYOUT_FRAGMENTPROJECTLISTCLASSIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_project_plan, LAYOUT_FRAGMENTPROJECTPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_project_scene, LAYOUT_FRAGMENTPROJECTSCENE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rebind_info_check, LAYOUT_FRAGMENTREBINDINFOCHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_retrieve_psw1, LAYOUT_FRAGMENTRETRIEVEPSW1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_retrieve_psw2, LAYOUT_FRAGMENTRETRIEVEPSW2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_add_scene, LAYOUT_FRAGMENTSEARCHADDSCENE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_street_light, LAYOUT_FRAGMENTSTREETLIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_street_light2, LAYOUT_FRAGMENTSTREETLIGHT2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_temperature, LAYOUT_FRAGMENTTEMPERATURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_text_manual, LAYOUT_FRAGMENTTEXTMANUAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_info, LAYOUT_FRAGMENTUSERINFO);
    // qr_scan_bottom_layout maps to 100, the last number in the second block.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.qr_scan_bottom_layout, LAYOUT_QRSCANBOTTOMLAYOUT);
    // view_device_chart maps to 101, the only layout routed to createGroupThreeBinding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_device_chart, LAYOUT_VIEWDEVICECHART);
  }

  /**
   * Builds the binding for a layout inflated into a single root view. It resolves the local
   * number, requires a non-null tag, and hands both values to the group helper. That helper either
   * constructs a binding or throws IllegalArgumentException on an unexpected tag. Null comes back
   * only when layoutId has no entry in the table, because every number from 1 to 101 has a case in
   * exactly one helper.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // An id absent from the table yields 0, the SparseIntArray default. The check below treats 0
    // as not belonging to this mapper.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be in the table. It names the resource
      // folder and layout the view came from, for example layout-land/activity_login_0, and it
      // decides which binding class is built.
      final Object tag = view.getTag();
      // A known layout with no tag cannot be matched to any folder variant. The method fails with
      // RuntimeException here rather than returning null, which a caller would read as an unknown
      // layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // layouts are split into groups of 50, each handled by its own method
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Worked values of (n - 1) / 50 with integer division: n = 1 gives 0 and n = 50 gives 49 /
      // 50 = 0; n = 51 gives 1 and n = 100 gives 99 / 50 = 1; n = 101 gives 2. Subtracting one
      // keeps each block exactly fifty numbers wide. There is no default branch because the table
      // holds only 1 to 101, so methodIndex is 0, 1 or 2 here. Example: fragment_home gives 69 and
      // then 1, and its tag layout-land/fragment_home_0 produces FragmentHomeLandBinding.
      switch(methodIndex) {
        case 0: {
          // Numbers 1 to 50 cover the activity layouts plus chart_4rb_in_rg.
          return createGroupOneBinding(bindingComponent, view, localizedLayoutId, tag);
        }
        case 1: {
          // Numbers 51 to 100 cover device_technical_parameter, the fragment layouts and
          // qr_scan_bottom_layout.
          return createGroupTwoBinding(bindingComponent, view, localizedLayoutId, tag);
        }
        case 2: {
          // Only number 101, view_device_chart, reaches this branch.
          return createGroupThreeBinding(bindingComponent, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached only for a layoutId with no entry in the table. The tag is never read on this path,
    // so an untagged view is not an error for layouts this mapper does not list.
    return null;
  }

  /**
   * Handles a layout inflated into several root views. It returns null for a null or empty array.
   * For a layout in the table, it checks only that the first view has a tag. No path in this
   * method constructs a binding, so a caller gets either null or the RuntimeException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // This test comes first so that reading views[0] below cannot fail on a null array or an empty
    // one.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same lookup as the single-view method; 0 means the id is not in the table and the
    // tag check is skipped.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first element's tag is examined; the other views in the array are not read at
      // all.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Known layouts whose first view has a tag end here too, along with every unknown layout.
    return null;
  }

  /**
   * Returns four further DataBinderMapper instances that accompany this one. A new list holding
   * four new mapper objects is built on every call, and nothing is cached between calls. The order
   * of the entries follows the order of the add calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // An initial capacity of 4 equals the number of add calls, so the backing array never resizes.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // The first entry comes from the data binding library's base adapters package. All four are
    // referenced by fully qualified names because each class is called DataBinderMapperImpl, the
    // same simple name as this class, so an import would clash.
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The next three entries come from sibling packages under com.ralbebex; each is a separate
    // class that only shares this simple name.
    result.add(new com.ralbebex.common.DataBinderMapperImpl());
    result.add(new com.ralbebex.firm.DataBinderMapperImpl());
    result.add(new com.ralbebex.libbase.DataBinderMapperImpl());
    // The caller receives a mutable ArrayList. Changes it makes to the list do not carry into
    // later calls, because each call builds its own list.
    return result;
  }

  /**
   * Handles local numbers 1 to 50, one case for each. Each case compares the tag with one or more
   * expected strings of the form folder/layoutname_0. It then returns a new binding wrapping the
   * view, or throws IllegalArgumentException naming the layout and the tag it received. Calling
   * equals on the string literal means a tag of any non-String type simply fails to match, so it
   * is reported through the same exception instead of a ClassCastException.
   */
  private final ViewDataBinding createGroupOneBinding(DataBindingComponent bindingComponent, View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      case  LAYOUT_ACTIVITYABOUT: {
        // Single-variant layouts such as this one accept only the tag from the plain layout
        // folder. A tag from a qualified folder for the same layout, or from a different layout,
        // reaches the throw below.
        if ("layout/activity_about_0".equals(tag)) {
          return new AboutBinding(bindingComponent, view);
        }
        // The message includes the received tag. That shows whether a view from another folder or
        // from another layout entirely was passed in with this layout id.
        throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
      }
      // The binding class for each layout is fixed only by this switch and does not follow the
      // layout's file name. Here activity_add_device_project builds NewDeviceBinding, while
      // activity_new_device (32) builds ToolbarStubBinding.
      case  LAYOUT_ACTIVITYADDDEVICEPROJECT: {
        if ("layout/activity_add_device_project_0".equals(tag)) {
          return new NewDeviceBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_device_project is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAMAP3D: {
        if ("layout/activity_amap_3d_0".equals(tag)) {
          return new MapViewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_amap_3d is invalid. Received: " + tag);
      }
      // activity_channel_predefine has a default and a landscape variant, each bound to its own
      // class. Both tests are exact string matches, so the order in which they are checked does
      // not change which class is chosen.
      case  LAYOUT_ACTIVITYCHANNELPREDEFINE: {
        if ("layout/activity_channel_predefine_0".equals(tag)) {
          return new ChannelListBinding(bindingComponent, view);
        }
        // layout-land is the standard landscape resource qualifier. A view inflated from that
        // folder gets ChannelListPanelBinding rather than ChannelListBinding, so code using the
        // result must not assume one concrete type for this layout.
        if ("layout-land/activity_channel_predefine_0".equals(tag)) {
          return new ChannelListPanelBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_channel_predefine is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHART: {
        if ("layout/activity_chart_0".equals(tag)) {
          return new ToolbarContentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_chart is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHECKDEVICEINFO: {
        if ("layout/activity_check_device_info_0".equals(tag)) {
          return new DeviceInfoBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_check_device_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHECKDEVICESERIAL: {
        if ("layout/activity_check_device_serial_0".equals(tag)) {
          return new DeviceIdBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_check_device_serial is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOMBINATIONTEST: {
        if ("layout/activity_combination_test_0".equals(tag)) {
          return new CombinationLoopBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_combination_test is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCONTROLADD: {
        if ("layout/activity_control_add_0".equals(tag)) {
          return new AddControlBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_control_add is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCONTROLADDSELECTPROJECT: {
        if ("layout/activity_control_add_select_project_0".equals(tag)) {
          return new ChooseProjectBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_control_add_select_project is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCONTROLEDIT: {
        if ("layout/activity_control_edit_0".equals(tag)) {
          return new ControlOrderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_control_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCONTROLSCENEEDIT: {
        if ("layout/activity_control_scene_edit_0".equals(tag)) {
          return new SceneEditBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_control_scene_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCONTROLSWITCHSCENE: {
        if ("layout/activity_control_switch_scene_0".equals(tag)) {
          return new ActivityControlSwitchSceneBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_control_switch_scene is invalid. Received: " + tag);
      }
      // activity_data_export has three variants: landscape, landscape with a smallest width of at
      // least 600dp, and default. Example: the tag layout-sw600dp-land/activity_data_export_0
      // fails the first equals, matches the second, and returns ExportGroupBinding.
      case  LAYOUT_ACTIVITYDATAEXPORT: {
        // The plain landscape test comes first but cannot catch the sw600dp landscape tag, because
        // the two strings differ before the slash and equals compares whole strings.
        if ("layout-land/activity_data_export_0".equals(tag)) {
          return new ExportDevicesAltBindingImpl(bindingComponent, view);
        }
        if ("layout-sw600dp-land/activity_data_export_0".equals(tag)) {
          return new ExportGroupBinding(bindingComponent, view);
        }
        // The default-folder variant is tested last here; a tag from any other folder name still
        // falls through to the throw.
        if ("layout/activity_data_export_0".equals(tag)) {
          return new ExportDevicesBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_data_export is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEBUG: {
        if ("layout/activity_debug_0".equals(tag)) {
          return new ServerSettingBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_debug is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEVICECOMMANDEDIT: {
        if ("layout/activity_device_command_edit_0".equals(tag)) {
          return new CommandPreviewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_device_command_edit is invalid. Received: " + tag);
      }
      // activity_device_detail builds DeviceDetailBinding4. Other DeviceDetailBinding classes are
      // produced by fragment layouts in the second block, so the layout id alone decides which one
      // appears.
      case  LAYOUT_ACTIVITYDEVICEDETAIL: {
        if ("layout/activity_device_detail_0".equals(tag)) {
          return new DeviceDetailBinding4(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_device_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEVICELOCATION: {
        if ("layout/activity_device_location_0".equals(tag)) {
          return new FrameContainerBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_device_location is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEVICERECORD: {
        if ("layout/activity_device_record_0".equals(tag)) {
          return new DeviceRecordBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_device_record is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEVICETICKETADD: {
        if ("layout/activity_device_ticket_add_0".equals(tag)) {
          return new TicketFormBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_device_ticket_add is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEVICEVOLTAGECHART: {
        if ("layout/activity_device_voltage_chart_0".equals(tag)) {
          return new ChartPageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_device_voltage_chart is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFEEDBACK: {
        if ("layout/activity_feedback_0".equals(tag)) {
          return new FeedbackBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
      }
      // activity_group_project has the same three folder variants as activity_data_export. Here
      // they are tested in the order sw600dp landscape, default, landscape, and each yields a
      // different binding class.
      case  LAYOUT_ACTIVITYGROUPPROJECT: {
        if ("layout-sw600dp-land/activity_group_project_0".equals(tag)) {
          return new GroupFragmentBinding(bindingComponent, view);
        }
        if ("layout/activity_group_project_0".equals(tag)) {
          return new GroupListBinding2(bindingComponent, view);
        }
        if ("layout-land/activity_group_project_0".equals(tag)) {
          return new GroupListFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_group_project is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLANGUAGESWITCH: {
        if ("layout/activity_language_switch_0".equals(tag)) {
          return new ActivityLanguageSwitchBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_language_switch is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOCATIONMAP: {
        if ("layout/activity_location_map_0".equals(tag)) {
          return new FrameContainerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_location_map is invalid. Received: " + tag);
      }
      // activity_login builds ActivityLoginBinding for the landscape folder and LoginBinding for
      // the default folder. The caller receives whichever class matches the tag of the inflated
      // view.
      case  LAYOUT_ACTIVITYLOGIN: {
        if ("layout-land/activity_login_0".equals(tag)) {
          return new ActivityLoginBinding(bindingComponent, view);
        }
        if ("layout/activity_login_0".equals(tag)) {
          return new LoginBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      // activity_loop_state pairs VoltageCurrentBinding with the default folder and
      // VoltageCurrentListBinding with landscape. A tag from any other folder throws.
      case  LAYOUT_ACTIVITYLOOPSTATE: {
        if ("layout/activity_loop_state_0".equals(tag)) {
          return new VoltageCurrentBinding(bindingComponent, view);
        }
        if ("layout-land/activity_loop_state_0".equals(tag)) {
          return new VoltageCurrentListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_loop_state is invalid. Received: " + tag);
      }
      // activity_lunar_calendar has a default and a landscape variant, returned as CalendarBinding
      // and CalendarPlanBinding respectively.
      case  LAYOUT_ACTIVITYLUNARCALENDAR: {
        if ("layout/activity_lunar_calendar_0".equals(tag)) {
          return new CalendarBinding(bindingComponent, view);
        }
        if ("layout-land/activity_lunar_calendar_0".equals(tag)) {
          return new CalendarPlanBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_lunar_calendar is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new MainBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMODIFY: {
        if ("layout/activity_modify_0".equals(tag)) {
          return new ToolbarConstraintBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_modify is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMOREDEVICEDETAIL: {
        if ("layout/activity_more_device_detail_0".equals(tag)) {
          return new MoreDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_more_device_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNEWDEVICE: {
        if ("layout/activity_new_device_0".equals(tag)) {
          return new ToolbarStubBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_new_device is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNEWPROJECT: {
        if ("layout/activity_new_project_0".equals(tag)) {
          return new ToolbarFrameBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_new_project is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYONLINECONNECT: {
        if ("layout/activity_online_connect_0".equals(tag)) {
          return new ConnectionsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_online_connect is invalid. Received: " + tag);
      }
      // activity_pattern_password builds PatternLockFragmentBinding. activity_splash (48) uses the
      // PatternLockBinding and PatternLockBindingImpl classes instead, so similar class names here
      // do not imply the same layout.
      case  LAYOUT_ACTIVITYPATTERNPASSWORD: {
        if ("layout/activity_pattern_password_0".equals(tag)) {
          return new PatternLockFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_pattern_password is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPLANCALENDAR: {
        if ("layout/activity_plan_calendar_0".equals(tag)) {
          return new PlanEditBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_plan_calendar is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPROJECTDETAIL: {
        if ("layout/activity_project_detail_0".equals(tag)) {
          return new ProjectDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_project_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPROJECTPLANEDIT: {
        if ("layout/activity_project_plan_edit_0".equals(tag)) {
          return new PlanEditBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_project_plan_edit is invalid. Received: " + tag);
      }
      // activity_push_message checks landscape before default. AlertRecordBinding and
      // AlertMessageBinding are both returned as ViewDataBinding, so the concrete type depends on
      // the tag.
      case  LAYOUT_ACTIVITYPUSHMESSAGE: {
        if ("layout-land/activity_push_message_0".equals(tag)) {
          return new AlertRecordBinding(bindingComponent, view);
        }
        if ("layout/activity_push_message_0".equals(tag)) {
          return new AlertMessageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_push_message is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPUSHSETTING: {
        if ("layout/activity_push_setting_0".equals(tag)) {
          return new PushSettingBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_push_setting is invalid. Received: " + tag);
      }
      // activity_qrcode_scan maps its default folder to QrScanBinding and its landscape folder to
      // QrScanBinding2.
      case  LAYOUT_ACTIVITYQRCODESCAN: {
        if ("layout/activity_qrcode_scan_0".equals(tag)) {
          return new QrScanBinding(bindingComponent, view);
        }
        if ("layout-land/activity_qrcode_scan_0".equals(tag)) {
          return new QrScanBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_qrcode_scan is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREBINDDEVICE: {
        if ("layout/activity_rebind_device_0".equals(tag)) {
          return new SearchToolbarBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_rebind_device is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREGISTER: {
        if ("layout/activity_register_0".equals(tag)) {
          return new RegisterBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSCENEDETAIL: {
        if ("layout/activity_scene_detail_0".equals(tag)) {
          return new SceneEditBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_scene_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSELECTLOCATION: {
        if ("layout/activity_select_location_0".equals(tag)) {
          return new MapBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_location is invalid. Received: " + tag);
      }
      // activity_setting has three variants. The default gives SettingsBinding, sw600dp landscape
      // gives SettingBinding2, and plain landscape gives SettingBinding, so three distinct classes
      // can come back for this one layout id.
      case  LAYOUT_ACTIVITYSETTING: {
        if ("layout/activity_setting_0".equals(tag)) {
          return new SettingsBinding(bindingComponent, view);
        }
        if ("layout-sw600dp-land/activity_setting_0".equals(tag)) {
          return new SettingBinding2(bindingComponent, view);
        }
        if ("layout-land/activity_setting_0".equals(tag)) {
          return new SettingBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSINGLETEST: {
        if ("layout/activity_single_test_0".equals(tag)) {
          return new SingleLoopTestBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_single_test is invalid. Received: " + tag);
      }
      // activity_splash gives PatternLockBindingImpl for the default folder and PatternLockBinding
      // for landscape.
      case  LAYOUT_ACTIVITYSPLASH: {
        if ("layout/activity_splash_0".equals(tag)) {
          return new PatternLockBindingImpl(bindingComponent, view);
        }
        if ("layout-land/activity_splash_0".equals(tag)) {
          return new PatternLockBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      // activity_threshold_setting tests landscape first, giving ThresholdSettingBinding, then
      // default, giving ThresholdBinding.
      case  LAYOUT_ACTIVITYTHRESHOLDSETTING: {
        if ("layout-land/activity_threshold_setting_0".equals(tag)) {
          return new ThresholdSettingBinding(bindingComponent, view);
        }
        if ("layout/activity_threshold_setting_0".equals(tag)) {
          return new ThresholdBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_threshold_setting is invalid. Received: " + tag);
      }
      // Local number 50 is the last case in this method's block; number 51 is handled by
      // createGroupTwoBinding.
      case  LAYOUT_CHART4RBINRG: {
        if ("layout/chart_4rb_in_rg_0".equals(tag)) {
          return new TimeRangeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for chart_4rb_in_rg is invalid. Received: " + tag);
      }
    }
    // This line is not reached for numbers 1 to 50, because every case above returns or throws.
    // Any other number passed to this method comes back as null.
    return null;
  }

  /**
   * Handles local numbers 51 to 100 with the same pattern as createGroupOneBinding: an exact tag
   * match returns a new binding, and any other tag throws IllegalArgumentException with the tag in
   * the message. All fifty numbers in this range have a case, so getDataBinder never receives null
   * from this method for a number drawn from the table.
   */
  private final ViewDataBinding createGroupTwoBinding(DataBindingComponent bindingComponent, View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Number 51 is the first case of the second block.
      case  LAYOUT_DEVICETECHNICALPARAMETER: {
        if ("layout/device_technical_parameter_0".equals(tag)) {
          return new DeviceMonitorBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for device_technical_parameter is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTALERTCENTER: {
        if ("layout/fragment_alert_center_0".equals(tag)) {
          return new AlertBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_alert_center is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTALERTINFO: {
        if ("layout/fragment_alert_info_0".equals(tag)) {
          return new AlertRecordsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_alert_info is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAUDIO: {
        if ("layout/fragment_audio_0".equals(tag)) {
          return new PlayerControlBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_audio is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHANGEPROJECTSCENECOMMAND: {
        if ("layout/fragment_change_project_scene_command_0".equals(tag)) {
          return new RefreshListBinding5(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_change_project_scene_command is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOMMONTOOLBARRV: {
        if ("layout/fragment_common_toolbar_rv_0".equals(tag)) {
          return new RefreshListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_common_toolbar_rv is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCONTROL: {
        if ("layout/fragment_control_0".equals(tag)) {
          return new ControlBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_control is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDEVICE: {
        if ("layout/fragment_device_0".equals(tag)) {
          return new DeviceListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_device is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDEVICEBELONGPROJECT: {
        if ("layout/fragment_device_belong_project_0".equals(tag)) {
          return new ProjectDeviceBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_device_belong_project is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDEVICECHART: {
        if ("layout/fragment_device_chart_0".equals(tag)) {
          return new DeviceChartBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_device_chart is invalid. Received: " + tag);
      }
      // fragment_device_command builds DeviceDetailBinding, while fragment_device_detail just
      // below builds DeviceDetailBinding2 or DeviceDetailBinding3. Class names do not follow the
      // layout names, so the switch is the only place that records the pairing.
      case  LAYOUT_FRAGMENTDEVICECOMMAND: {
        if ("layout/fragment_device_command_0".equals(tag)) {
          return new DeviceDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_device_command is invalid. Received: " + tag);
      }
      // fragment_device_detail has a default variant (DeviceDetailBinding2) and a landscape one
      // (DeviceDetailBinding3).
      case  LAYOUT_FRAGMENTDEVICEDETAIL: {
        if ("layout/fragment_device_detail_0".equals(tag)) {
          return new DeviceDetailBinding2(bindingComponent, view);
        }
        if ("layout-land/fragment_device_detail_0".equals(tag)) {
          return new DeviceDetailBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_device_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDEVICEINFOINPUT: {
        if ("layout/fragment_device_info_input_0".equals(tag)) {
          return new NewDeviceBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_device_info_input is invalid. Received: " + tag);
      }
      // fragment_device_loop has three variants: landscape gives DeviceCommandBinding, sw600dp
      // landscape gives ChannelTestBinding, and default gives ChannelControlBinding. Example: a
      // tag of layout/fragment_device_loop_0 fails the first two tests and matches the third.
      case  LAYOUT_FRAGMENTDEVICELOOP: {
        if ("layout-land/fragment_device_loop_0".equals(tag)) {
          return new DeviceCommandBinding(bindingComponent, view);
        }
        if ("layout-sw600dp-land/fragment_device_loop_0".equals(tag)) {
          return new ChannelTestBinding(bindingComponent, view);
        }
        if ("layout/fragment_device_loop_0".equals(tag)) {
          return new ChannelControlBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_device_loop is invalid. Received: " + tag);
      }
      // fragment_device_setup sends landscape to DeviceSetupBinding and default to
      // DeviceSetupBindingImpl. The similar names belong to two different classes chosen by the
      // tag's folder.
      case  LAYOUT_FRAGMENTDEVICESETUP: {
        if ("layout-land/fragment_device_setup_0".equals(tag)) {
          return new DeviceSetupBinding(bindingComponent, view);
        }
        if ("layout/fragment_device_setup_0".equals(tag)) {
          return new DeviceSetupBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_device_setup is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDEVICETICKET: {
        if ("layout/fragment_device_ticket_0".equals(tag)) {
          return new TicketListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_device_ticket is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTELECTRICITYCONSUMPTION: {
        if ("layout/fragment_electricity_consumption_0".equals(tag)) {
          return new BarChartBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_electricity_consumption is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGROUPCONTROL: {
        if ("layout/fragment_group_control_0".equals(tag)) {
          return new GroupControlBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_group_control is invalid. Received: " + tag);
      }
      // fragment_home has four variants, the most of any layout here. sw600dp portrait gives
      // HomeFragmentBindingImpl, default gives HomeBinding2, landscape gives
      // FragmentHomeLandBinding, and sw600dp landscape gives HomeBinding. Example:
      // layout-sw600dp-land/fragment_home_0 fails the first three exact matches and returns
      // HomeBinding.
      case  LAYOUT_FRAGMENTHOME: {
        // sw600dp-port combines the smallest-width-600dp and portrait qualifiers. It is the only
        // place in this mapper where a portrait-qualified folder is checked.
        if ("layout-sw600dp-port/fragment_home_0".equals(tag)) {
          return new HomeFragmentBindingImpl(bindingComponent, view);
        }
        if ("layout/fragment_home_0".equals(tag)) {
          return new HomeBinding2(bindingComponent, view);
        }
        if ("layout-land/fragment_home_0".equals(tag)) {
          return new FragmentHomeLandBinding(bindingComponent, view);
        }
        if ("layout-sw600dp-land/fragment_home_0".equals(tag)) {
          return new HomeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      // fragment_html_manual has a single default-folder variant bound to
      // EmptyLinearLayoutBinding.
      case  LAYOUT_FRAGMENTHTMLMANUAL: {
        if ("layout/fragment_html_manual_0".equals(tag)) {
          return new EmptyLinearLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_html_manual is invalid. Received: " + tag);
      }
      // fragment_humidity uses LineChartPanelBinding for the default folder and
      // HumidityChartPanelBinding for landscape.
      case  LAYOUT_FRAGMENTHUMIDITY: {
        if ("layout/fragment_humidity_0".equals(tag)) {
          return new LineChartPanelBinding(bindingComponent, view);
        }
        if ("layout-land/fragment_humidity_0".equals(tag)) {
          return new HumidityChartPanelBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_humidity is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINITPROJECTSCENE: {
        if ("layout/fragment_init_project_scene_0".equals(tag)) {
          return new SearchDeviceBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_init_project_scene is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLIGHTINGRATE: {
        if ("layout/fragment_lighting_rate_0".equals(tag)) {
          return new LightingRateChartBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_lighting_rate is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOCATIONMAP: {
        if ("layout/fragment_location_map_0".equals(tag)) {
          return new ProjectLocationBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_location_map is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLUX: {
        if ("layout/fragment_lux_0".equals(tag)) {
          return new ChartLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_lux is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMANUAL: {
        if ("layout/fragment_manual_0".equals(tag)) {
          return new ManualControlBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_manual is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMAPCITYLIST: {
        if ("layout/fragment_map_city_list_0".equals(tag)) {
          return new MapCityBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_map_city_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMAPDOWNLOAD: {
        if ("layout/fragment_map_download_0".equals(tag)) {
          return new MapDownloadBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_map_download is invalid. Received: " + tag);
      }
      // fragment_modify_password builds ResetPasswordBinding2, and fragment_modify_username just
      // below builds ChangeUserNameBinding. Both accept only the default-folder tag.
      case  LAYOUT_FRAGMENTMODIFYPASSWORD: {
        if ("layout/fragment_modify_password_0".equals(tag)) {
          return new ResetPasswordBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_modify_password is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMODIFYUSERNAME: {
        if ("layout/fragment_modify_username_0".equals(tag)) {
          return new ChangeUserNameBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_modify_username is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTOFFLINEONLINEHISTORY: {
        if ("layout/fragment_offline_online_history_0".equals(tag)) {
          return new SearchListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_offline_online_history is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPERSONALCONTROL: {
        if ("layout/fragment_personal_control_0".equals(tag)) {
          return new PersonalControlListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_personal_control is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPOWER: {
        if ("layout/fragment_power_0".equals(tag)) {
          return new BarChartBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_power is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROJECT: {
        if ("layout/fragment_project_0".equals(tag)) {
          return new ProjectListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_project is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROJECTCLASSIFICATION: {
        if ("layout/fragment_project_classification_0".equals(tag)) {
          return new GroupListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_project_classification is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROJECTDETAIL: {
        if ("layout/fragment_project_detail_0".equals(tag)) {
          return new ProjectDetailBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_project_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROJECTINFOINPUT: {
        if ("layout/fragment_project_info_input_0".equals(tag)) {
          return new ProjectInfoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_project_info_input is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROJECTLISTCLASSIFICATION: {
        if ("layout/fragment_project_list_classification_0".equals(tag)) {
          return new ProjectListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_project_list_classification is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROJECTPLAN: {
        if ("layout/fragment_project_plan_0".equals(tag)) {
          return new ProjectDetailBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_project_plan is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROJECTSCENE: {
        if ("layout/fragment_project_scene_0".equals(tag)) {
          return new SceneListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_project_scene is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREBINDINFOCHECK: {
        if ("layout/fragment_rebind_info_check_0".equals(tag)) {
          return new CheckInfoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_rebind_info_check is invalid. Received: " + tag);
      }
      // The two password-retrieval layouts are separate entries (92 and 93) with separate binding
      // classes, RetrievePasswordBinding and RetrievePswBinding.
      case  LAYOUT_FRAGMENTRETRIEVEPSW1: {
        if ("layout/fragment_retrieve_psw1_0".equals(tag)) {
          return new RetrievePasswordBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_retrieve_psw1 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRETRIEVEPSW2: {
        if ("layout/fragment_retrieve_psw2_0".equals(tag)) {
          return new RetrievePswBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_retrieve_psw2 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEARCHADDSCENE: {
        if ("layout/fragment_search_add_scene_0".equals(tag)) {
          return new BatchInitBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_add_scene is invalid. Received: " + tag);
      }
      // fragment_street_light and fragment_street_light2 are separate table entries (95 and 96)
      // with their own binding classes, StreetLightWebBinding and WebViewBinding2.
      case  LAYOUT_FRAGMENTSTREETLIGHT: {
        if ("layout/fragment_street_light_0".equals(tag)) {
          return new StreetLightWebBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_street_light is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTREETLIGHT2: {
        if ("layout/fragment_street_light2_0".equals(tag)) {
          return new WebViewBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_street_light2 is invalid. Received: " + tag);
      }
      // fragment_temperature checks landscape first, giving TemperatureChartBinding, then default,
      // giving LineChartLayoutBinding.
      case  LAYOUT_FRAGMENTTEMPERATURE: {
        if ("layout-land/fragment_temperature_0".equals(tag)) {
          return new TemperatureChartBinding(bindingComponent, view);
        }
        if ("layout/fragment_temperature_0".equals(tag)) {
          return new LineChartLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_temperature is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTEXTMANUAL: {
        if ("layout/fragment_text_manual_0".equals(tag)) {
          return new FrameContainerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_text_manual is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUSERINFO: {
        if ("layout/fragment_user_info_0".equals(tag)) {
          return new UserInfoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_info is invalid. Received: " + tag);
      }
      // qr_scan_bottom_layout, number 100, is the last case of this block. Its default folder
      // gives ScanCodeBinding and its landscape folder gives FlashlightBindingImpl.
      case  LAYOUT_QRSCANBOTTOMLAYOUT: {
        if ("layout/qr_scan_bottom_layout_0".equals(tag)) {
          return new ScanCodeBinding(bindingComponent, view);
        }
        if ("layout-land/qr_scan_bottom_layout_0".equals(tag)) {
          return new FlashlightBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for qr_scan_bottom_layout is invalid. Received: " + tag);
      }
    }
    // This line is unreachable for numbers 51 to 100, since each case returns or throws. It
    // returns null only if the method is called with a number outside that range.
    return null;
  }

  /**
   * Handles the third block, which holds only local number 101. It follows the same match-or-throw
   * pattern as the other two helpers.
   */
  private final ViewDataBinding createGroupThreeBinding(DataBindingComponent bindingComponent, View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // view_device_chart has one default-folder variant, which builds ChartPanelBinding2.
      case  LAYOUT_VIEWDEVICECHART: {
        if ("layout/view_device_chart_0".equals(tag)) {
          return new ChartPanelBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_device_chart is invalid. Received: " + tag);
      }
    }
    // Returns null for any number other than 101, which getDataBinder never passes here because
    // only 101 yields methodIndex 2.
    return null;
  }
}
