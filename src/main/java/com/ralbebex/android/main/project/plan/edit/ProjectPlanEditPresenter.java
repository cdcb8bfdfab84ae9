/*
 * Loads the choices the plan editor offers and formats values for display. loadData picks the
 * scene source by the view's edit mode: server scenes for the project in modes 0 and 1, and a
 * built-in list in mode 2. It then always requests the time-zone list. Both network callbacks
 * check that the view still exists before touching it, because replies may arrive after the screen
 * has closed. The remaining methods are helpers the view calls to build display text and to check
 * a date range.
 */
package com.ralbebex.android.main.project.plan.edit;

import com.ralbebex.common.base.BasePresenter;
import com.ralbebex.common.bean.LightSceneBean;
import com.ralbebex.common.bean.ListBody;
import com.ralbebex.common.bean.TimeZoneBean;
import com.ralbebex.common.json.LampProjectJson;
import com.ralbebex.common.network.ApiClient;
import com.ralbebex.common.network.ResultCallback;
import com.ralbebex.common.util.DateUtils;
import com.ralbebex.common.widget.Tip;
import com.ralbebex.common.widget.picker.Constant;
import com.ralbebex.lampremote.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class ProjectPlanEditPresenter extends BasePresenter<PlanEditFragment> {

    /**
     * 载入用于选择的场景列表
     *
     * @param projectId 工程编号
     */
    private void loadScenes(String projectId) {
        // Loading is hidden in the callback on both success and error, but only while the view
        // still exists.
        getView().showLoading();
        ApiClient.enqueueHttpResult(hashCode(),
                ApiClient.getService().loadLightScenesByProject(projectId, "", "", "", Integer.MAX_VALUE),
                new ResultCallback<ListBody<LightSceneBean>>() {
                    @Override
                    public void onResult(int code, String msg, ListBody<LightSceneBean> listBody) {
                        if (getView() == null) return; // 界面已退出
                        getView().hideLoading();
                        if (code == 0) {
                            // A successful reply without rows leaves the current scene list
                            // unchanged.
                            if (listBody.rows == null)
                                return;
                            getView().setScenes(listBody.rows);
                        } else {
                            getView().showError(msg);
                        }
                    }
                });
    }

    /**
     * 构建预设的场景
     *
     * @return 预设的场景列表
     */
    private ArrayList<LightSceneBean> createPresetScenes() {
        // Built locally with no server call and used only for edit mode 2.
        ArrayList<LightSceneBean> scenes = new ArrayList<>(13);
        scenes.add(new LightSceneBean("节日模式"));
        scenes.add(new LightSceneBean("平日模式"));
        scenes.add(new LightSceneBean("周末模式"));
        scenes.add(new LightSceneBean("庆典模式"));
        scenes.add(new LightSceneBean("常规照明"));
        scenes.add(new LightSceneBean("迎宾模式"));
        scenes.add(new LightSceneBean("节假日模式"));
        scenes.add(new LightSceneBean("重大节假日"));
        scenes.add(new LightSceneBean("全开模式"));
        scenes.add(new LightSceneBean("主题模式"));
        scenes.add(new LightSceneBean("基础模式"));
        scenes.add(new LightSceneBean("节能模式"));
        scenes.add(new LightSceneBean("全关模式"));
        scenes.add(new LightSceneBean("自定义"));
        return scenes;
    }

    @Override
    protected void loadData() {
        // Any mode other than 0, 1 or 2 loads no scenes, but time zones are still requested.
        int editMode = getView().getEditMode();
        switch (editMode) {
            case 0:
            case 1:
                LampProjectJson extra = getView().getProjectBean();
                // Without a project there is no id to query, so an error is shown and only time
                // zones are loaded.
                if (extra == null) {
                    Tip.error(R.string.load_date_error);
                    break;
                }
                loadScenes(extra.getProjectId_2String(""));
                break;
            case 2:
                ArrayList<LightSceneBean> scenes = createPresetScenes();
                getView().setScenes(scenes);
                break;
        }
        loadTimeZones();
    }

    /**
     * 加载时区列表
     */
    private void loadTimeZones() {
        // No loading indicator and no error message here: a failed or empty reply leaves the
        // time-zone choices as they were.
        ApiClient.enqueueHttpResult(hashCode(), ApiClient.getService().loadTimeZoneMap(),
                new ResultCallback<ArrayList<TimeZoneBean>>() {
                    @Override
                    public void onResult(int code, String msg, ArrayList<TimeZoneBean> timeZones) {
                        if (getView() == null) return; // 界面已退出
                        if (code == 0) {
                            //加载成功
                            if (timeZones != null) {
                                getView().setTimeZones(timeZones);
                            }
                        }
                    }
                });
    }

    /**
     * 格式化时间表示
     *
     * @param type   计划时间类型{@link Constant#TIME_TYPE_STRINGS}
     * @param hour   时间的时
     * @param minute 时间的分
     * @return 格式化时间，级"时间类型 [时:分]"
     */
    String formatTime(int type, int hour, int minute, int second) {
        // Only types 0 and 4 carry a clock time. For example, type 0 with 8, 30, 0 gives
        // TIME_TYPE_STRINGS[0], a space, then DateUtils.formatTime(8, 30, 0), while type 1 gives
        // the bare label.
        if (type != 0 && type != 4) {
            return Constant.TIME_TYPE_STRINGS[type];
        } else {
            return Constant.TIME_TYPE_STRINGS[type] + " " + DateUtils.formatTime(hour, minute, second);

        }
    }

    /**
     * 格式化时间表示
     *
     * @param type   计划时间类型{@link Constant#TIME_TYPE_STRINGS}
     * @param hour   时间的时
     * @param minute 时间的分
     * @return 格式化时间，级"时间类型-[时:分]"
     */
    String formatTimeWithPrefix(int type, int hour, int minute, int second, int hour_time,
                                int minute_time, int second_time, boolean preZero) {
        // The label comes from the time_type string-array resource rather than from Constant, and
        // a '-' follows the space when preZero is set.
        String timeString = getView().getResources().getStringArray(
                R.array.time_type)[type]
                + " " + (preZero ? "-" : "");
        // Types 0 and 4 print hour, minute and second; every other type prints the *_time values
        // instead. For example, type 2 with preZero yields the label, " -" and
        // formatTime(hour_time, minute_time, second_time).
        if (type != 0 && type != 4) {
            timeString += DateUtils.formatTime(hour_time, minute_time, second_time);
        } else {
            timeString += DateUtils.formatTime(hour, minute, second);
        }
        return timeString;
    }

    /**
     * 格式化经纬度信息
     *
     * @param longitude 经度信息
     * @param latitude  纬度信息
     * @return 格式后的经纬度信息
     */
    @SuppressWarnings("StringBufferReplaceableByString")
    String formatCoordinates(String longitude, String latitude) {
        // Null parts print as empty text, so both labels still appear.
        if (longitude == null)
            longitude = "";
        if (latitude == null)
            latitude = "";
        // The result is two lines: the longitude label, a full-width colon and the value, then the
        // same for latitude.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(getView().getString(R.string.longitude));
        stringBuilder.append("：");
        stringBuilder.append(longitude);
        stringBuilder.append("\n");
        stringBuilder.append(getView().getString(R.string.latitude));
        stringBuilder.append("：");
        stringBuilder.append(latitude);
        return stringBuilder.toString();
    }

    /**
     * 判断当前起始日期与截止日期是否有效，起始日期应当<=截止日期
     *
     * @return true if 起始日期应当<=截止日期, otherwise false
     */
    boolean isEndNotBefore(String startDate, String endDate) {
        // Both strings parse to the start of their day in the default time zone, so equal dates
        // count as valid; a start and end on the same day return true.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        try {
            Date start = sdf.parse(startDate);
            Date end = sdf.parse(endDate);
            return end.getTime() >= start.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }


}
