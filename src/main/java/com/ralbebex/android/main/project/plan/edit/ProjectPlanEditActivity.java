/*
 * Hosts the plan edit fragment and sends the create and modify run-plan requests that the fragment
 * prepares as parameter maps. A weekly repeat with chosen weekdays becomes one create request per
 * chosen day, each with its own start date, while any other repeat is sent once. The
 * pendingRequests counter ties these asynchronous replies together: each save path sets it so that
 * seven completions are expected, and a successful seventh completion returns RESULT_OK and closes
 * the screen. An update sends a single modify request and closes on success.
 */
package com.ralbebex.android.main.project.plan.edit;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.ralbebex.common.base.BaseActivity;
import com.ralbebex.common.base.BasePresenter;
import com.ralbebex.common.binding.FrameLayoutBindingBase;
import com.ralbebex.common.bean.LampProjectBean;
import com.ralbebex.common.bean.RunPlanBean;
import com.ralbebex.common.network.ApiClient;
import com.ralbebex.common.util.DateUtils;
import com.ralbebex.common.util.StatusBarUtil;
import com.ralbebex.common.widget.Tip;
import com.ralbebex.common.widget.picker.Constant;
import com.ralbebex.lampremote.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

public class ProjectPlanEditActivity extends BaseActivity<BasePresenter, FrameLayoutBindingBase>
        implements PlanEditView {

    // mon tue wed thu fri sat sun
    public static final int[] WEEKDAY_CODES =
            new int[]{Calendar.MONDAY, Calendar.TUESDAY, Calendar.WEDNESDAY, Calendar.THURSDAY,
            Calendar.FRIDAY, Calendar.SATURDAY, Calendar.SUNDAY};

    //已完成的请求数目（未选中而跳过的weekday也计入），达到7时保存流程结束
    private AtomicInteger pendingRequests = new AtomicInteger(7);



    /**
     * Opens the editor for result with request code 101; the edit mode is 1 when isScene is false
     * and 0 when it is true, and both beans travel in the bundle that initView hands to the
     * fragment.
     */
    public static void startEdit(Fragment fragment, LampProjectBean projectBean,
                                 RunPlanBean planBean, boolean isScene) {
        Intent intent = new Intent(fragment.getContext(), ProjectPlanEditActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("parcelable_key_project_bean", projectBean);
        bundle.putParcelable("key_plan_bean", planBean);
        bundle.putInt("key_plan_edit_mode", (!isScene) ? 1 : 0);
        intent.putExtras(bundle);
        fragment.startActivityForResult(intent, 101);
    }


    @Override
    public void saveRepeatPlan(HashMap<String, Object> params) {
        showLoading();
        RepeatBean bean = (RepeatBean) params.get("RepeatBean");
        // A missing rule shows an error and sends nothing.
        if (bean == null) {
            Tip.error(R.string.invalid_param);
            return;
        }
        params.remove("RepeatBean");//上传至服务器的参数中不包换RepeatBean类
        // The stepRepeat value is the type, one space, then the value; the same string is used on
        // every path below.
        String step = bean.getType() + ' ' + bean.getValue();
        //非按周重复时只发送一次
        if (!TextUtils.equals(bean.getType(), Constant.DATE_STEP_INTERVAL[1])) {
            params.put("stepRepeat", step);
            // Setting 6 makes the single reply the seventh completion, so that one response
            // decides whether the screen closes.
            pendingRequests.set(6);
            submitPlan(params);
            return;
        }
        boolean[] weekdays = bean.getWeekdays();
        // A weekly rule with no day selected falls back to one request, exactly like a non-weekly
        // rule.
        if (!weekdays[0] && !weekdays[1] && !weekdays[2] && !weekdays[3]
                && !weekdays[4] && !weekdays[5] && !weekdays[6]) {//未选择weekday
            params.put("stepRepeat", step);
            pendingRequests.set(6);
            submitPlan(params);
            return;
        }
        String startDate = (String) params.get("startDate");
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Date date;
        try {
            // An unparseable start date stops here without sending any request.
            date = sdf.parse(startDate);//开始日期
        } catch (ParseException e) {
            e.printStackTrace();
            return;
        }
        Calendar calendar = Calendar.getInstance();
        // With Sunday as first day, setting DAY_OF_WEEK below moves within the Sunday-to-Saturday
        // week that contains the start date.
        calendar.setFirstDayOfWeek(Calendar.SUNDAY);
        calendar.setTimeInMillis(date.getTime());
        int firstDayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        // Counting from 0, each unselected day adds one here and each sent request adds one in its
        // reply, so the seven days reach 7 only after the last reply.
        pendingRequests.set(0);
        for (int i = 0; i < weekdays.length; i++) {
            if (weekdays[i]) {
                calendar.setTimeInMillis(date.getTime());//调整calendar
                int chooseDay = WEEKDAY_CODES[i];
                calendar.set(Calendar.DAY_OF_WEEK, chooseDay);
                long targetTimes;
                // The chosen day falls later in the same week, so that date is used directly.
                // Example: start on a Wednesday (4), choose Friday (6), and the Friday two days
                // later is sent.
                if (firstDayOfWeek < chooseDay) {
                    targetTimes = calendar.getTimeInMillis();

                    params.put("startDate", DateUtils.formatDate("yyyy-MM-dd", targetTimes));
                } else if (firstDayOfWeek == chooseDay) {
                    // The chosen day is the start day itself, so the start date is sent unchanged.
                    params.put("startDate", startDate);
                } else {
                    // The same-week date lies before the start, so 604800000 ms (seven days) moves
                    // it to the next week; start on a Wednesday, choose Monday (2), and the
                    // following Monday is sent. Sunday (1) always lands here unless the start is a
                    // Sunday.
                    targetTimes = calendar.getTimeInMillis() + 604800000;
                    params.put("startDate", DateUtils.formatDate("yyyy-MM-dd", targetTimes));
                }

                // The same map is reused for every chosen day, with startDate overwritten before
                // each submit.
                params.put("stepRepeat", step);
                submitPlan(params);
            } else {
                pendingRequests.incrementAndGet();
            }
        }
    }



    @Override
    public void updatePlan(HashMap<String, Object> params) {
        showLoading();
        // On success the screen closes with RESULT_OK; otherwise the server message is shown and
        // the user stays on the screen.
        ApiClient.enqueueHttpResult(hashCode(), ApiClient.getService().modifyRunPlan(params),
                (resultCode, errorMsg, data) -> {
                    hideLoading();
                    if (resultCode == 0) {
                        finishAfterUpdate();
                    } else {
                        Tip.error(errorMsg);
                    }
                });
    }

    /**
     * 发送添加计划请求，当pendingRequests达到7时调用finish
     *
     * @param params 参数
     */
    private void submitPlan(HashMap<String, Object> params) {
        ApiClient.enqueueHttpResult(hashCode(), ApiClient.getService().createRunPlan(params),
                (resultCode, errorMsg, data) -> {
                    hideLoading();
                    // Every reply, success or failure, counts toward 7, but only a successful
                    // seventh reply closes the screen; a failed reply shows its message instead.
                    int done = pendingRequests.incrementAndGet();
                    if (resultCode == 0) {
                        if (done == 7) {
                            finishAfterSave();
                        }
                    } else {
                        Tip.error(errorMsg);
                    }
                });
    }

    @Override
    public void discardPlan(HashMap<String, Object> params) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_empty;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        StatusBarUtil.setTranslucentStatusFlag(this);
        StatusBarUtil.setTranslucentStatus(this);

        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            Tip.error(R.string.load_date_error);
            finish();
        }
        // Looks the fragment up by its class-name tag so that a recreated activity shows the
        // existing fragment instead of adding a second one.
        Fragment fragment = getSupportFragmentManager()
                .findFragmentByTag(PlanEditFragment.class.getSimpleName());
        if (fragment == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.content, PlanEditFragment.newInstance(bundle), //传入了ProjectBean
                            PlanEditFragment.class.getSimpleName())
                    .commit();
        } else {
            getSupportFragmentManager()
                    .beginTransaction()
                    .show(fragment)
                    .commit();
        }
    }

    /**
     * 保存当前计划成功后的动作
     */
    void finishAfterSave() {
        // RESULT_OK reaches the fragment that called startEdit with request code 101.
        setResult(RESULT_OK);
        onBackPressed();
    }

    /**
     * 更新了当前计划成功后的动作
     */
    void finishAfterUpdate() {
        // Same result and exit as after a save, so the caller can handle both alike.
        setResult(RESULT_OK);
        onBackPressed();
    }


}
