/*
 * Adds one run plan to every project of a user control or a role control in one batch. A
 * PlanEditFragment collects the plan and hands it back through PlanEditView. There discardPlan
 * turns the RepeatBean into a stepRepeat string and sends one batch request, or, for the weekday
 * repeat type, one request per ticked weekday with its own start date. requesting blocks a second
 * submission, pendingCount counts toward 7 so the last response triggers showResult, and
 * errorMessages gathers failures from all responses. With no errors the screen closes; otherwise a
 * red error list appears, which can be saved as a JPEG screenshot with a notification.
 */
package com.ralbebex.android.main.control.addrunplan;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;

import com.ralbebex.android.main.project.plan.edit.PlanEditView;
import com.ralbebex.android.main.project.plan.edit.PlanEditFragment;
import com.ralbebex.android.main.project.plan.edit.ProjectPlanEditActivity;
import com.ralbebex.android.main.project.plan.edit.RepeatBean;
import com.ralbebex.common.base.BaseActivity;
import com.ralbebex.common.base.BasePresenter;
import com.ralbebex.common.binding.FrameLayoutBindingBase;
import com.ralbebex.common.bean.RoleControlBean;
import com.ralbebex.common.bean.UserControlBean;
import com.ralbebex.common.network.ApiClient;
import com.ralbebex.common.network.ResultCallback;
import com.ralbebex.common.util.DateUtils;
import com.ralbebex.common.util.StatusBarUtil;
import com.ralbebex.common.widget.Tip;
import com.ralbebex.common.widget.dialog.MessageDialog;
import com.ralbebex.common.widget.dialog.StandardDialog;
import com.ralbebex.common.widget.picker.Constant;
import com.ralbebex.lampremote.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class BatchAddRunPlanActivity extends BaseActivity<BasePresenter, FrameLayoutBindingBase> implements PlanEditView {

    /**
     * The two start methods set exactly one of these two controls, matching isUserControl; the
     * other stays null.
     */
    private UserControlBean userControl;
    private RoleControlBean roleControl;
    private boolean isUserControl;

    /**
     * Set while a batch is in flight and cleared only when the final response arrives, so repeated
     * saves are refused until then.
     */
    private final AtomicBoolean requesting = new AtomicBoolean(false);
    /**
     * Completion counter with a target of 7: each response adds one, and discardPlan presets it so
     * the last expected response lands exactly on 7.
     */
    private AtomicInteger pendingCount = new AtomicInteger(7);
    /**
     * A set, so identical messages from several requests appear once; responses write to it under
     * its own lock.
     */
    private final Set<String> errorMessages = new HashSet<>();

    public static void startForRole(Context context, RoleControlBean roleControl) {
        start(context, null, roleControl, false);
    }

    public static void startForUser(Context context, UserControlBean userControl) {
        start(context, userControl, null, true);
    }

    private static void start(Context context, UserControlBean userControl, RoleControlBean roleControl, boolean isUserControl) {
        Intent intent = new Intent(context, BatchAddRunPlanActivity.class);
        intent.putExtra("key_user_control", userControl);
        intent.putExtra("key_role_control", roleControl);
        intent.putExtra("key_is_user_control", isUserControl);
        Bundle bundle = new Bundle();
        // Edit mode 2 travels with the intent extras into PlanEditFragment.newInstance in
        // initView.
        bundle.putInt("key_plan_edit_mode", 2);
        intent.putExtras(bundle);
        context.startActivity(intent);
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

        userControl = getIntent().getParcelableExtra("key_user_control");
        roleControl = getIntent().getParcelableExtra("key_role_control");
        // Defaults to true, so a launch without the flag uses the user control.
        isUserControl = getIntent().getBooleanExtra("key_is_user_control", true);
        FragmentTransaction transaction;
        // A fragment restored under this tag is shown as it is; the subtitle is set only when the
        // fragment is first created.
        PlanEditFragment fragment = (PlanEditFragment) getSupportFragmentManager().findFragmentByTag(PlanEditFragment.class.getSimpleName());
        if (fragment == null) {
            Bundle extras = getIntent().getExtras();
            fragment = PlanEditFragment.newInstance(extras);
            String controlName = getString(R.string.will_add_run_plan_to_role_project);
            // Fills the chosen control's name into the subtitle template, with an empty fallback.
            controlName = String.format(controlName, isUserControl ? userControl.getControlName_2String("") : roleControl.getControlName_2String(""));
            fragment.setSubtitle(controlName);
            transaction = getSupportFragmentManager().beginTransaction().add(R.id.content, fragment, PlanEditFragment.class.getSimpleName());
        } else {
            transaction = getSupportFragmentManager().beginTransaction().show(fragment);
        }
        transaction.commit();
    }

    @Override
    public void saveRepeatPlan(HashMap<String, Object> params) {

    }

    /**
     * Handles the submitted plan: the map holds the plan fields plus the RepeatBean, which is
     * removed and replaced by stepRepeat in the form type, space, value before sending.
     */
    @Override
    public void discardPlan(HashMap<String, Object> params) {
        if (requesting.get()) {
            Tip.error(R.string.request_sent_please_do_not_request_again);
            return;
        }
        RepeatBean bean = (RepeatBean) params.get("RepeatBean");
        if (bean == null) {
            Tip.error(R.string.invalid_param);
            return;
        }
        // Errors are cleared before the request is marked running, so messages from an earlier
        // batch never reach this one's result.
        errorMessages.clear();
        requesting.set(true);
        showLoading("批量添加中...");
        params.remove("RepeatBean");
        String stepRepeat = bean.getType() + " " + bean.getValue();
        // Only the repeat type at index 1 of DATE_STEP_INTERVAL reads the weekday flags. Any other
        // type sends one request with the counter at 6, so its single response makes 7.
        if (!TextUtils.equals(bean.getType(), Constant.DATE_STEP_INTERVAL[1])) {
            params.put("stepRepeat", stepRepeat);
            pendingCount.set(6);
            sendRequests(params);
            return;
        }
        boolean[] weekdays = bean.getWeekdays();
        // With no weekday ticked, this falls back to a single request, as for the other repeat
        // types.
        if (weekdays[0] || weekdays[1] || weekdays[2] || weekdays[3] || weekdays[4] || weekdays[5] || weekdays[6]) {
            String startDate = (String) params.get("startDate");
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            Date date;
            try {
                date = dateFormat.parse(startDate);
            } catch (ParseException e) {
                e.printStackTrace();
                return;
            }
            Calendar calendar = Calendar.getInstance();
            calendar.setFirstDayOfWeek(Calendar.SUNDAY);
            calendar.setTimeInMillis(date.getTime());
            // With Sunday as the first day, DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday,
            // and setting it moves the date within that same Sunday-started week.
            int startDay = calendar.get(Calendar.DAY_OF_WEEK);
            // Each of the 7 weekday slots adds one increment: an unticked day adds it at once, a
            // ticked day through its response. With Monday and Thursday ticked, 5 immediate
            // increments and 2 responses reach 7 only after both replies.
            pendingCount.set(0);
            for (int i = 0; i < weekdays.length; i++) {
                if (weekdays[i]) {
                    // Each day starts again from the original start date, because the previous day
                    // moved the calendar.
                    calendar.setTimeInMillis(date.getTime());
                    int targetDay = ProjectPlanEditActivity.WEEKDAY_CODES[i];
                    calendar.set(Calendar.DAY_OF_WEEK, targetDay);
                    long time;
                    // Example: the start date is a Wednesday (4). Friday (6) is later that week
                    // and is used as is. Monday (2) lands before the start, so a week is added to
                    // give the following Monday. A Wednesday target keeps the original date.
                    if (startDay < targetDay) {
                        //在这周
                        time = calendar.getTimeInMillis();
                        params.put("startDate", DateUtils.formatDate("yyyy-MM-dd", time));
                    } else if (startDay == targetDay) {
                        //同一天
                        params.put("startDate", startDate);
                    } else {
                        //在下一周
                        time = calendar.getTimeInMillis() + 7 * 24 * 3600 * 1000L;
                        params.put("startDate", DateUtils.formatDate("yyyy-MM-dd", time));
                    }
                    // The same map is reused for each day, with startDate overwritten before each
                    // send.
                    params.put("stepRepeat", stepRepeat);
                    sendRequests(params);
                } else {
                    pendingCount.incrementAndGet();
                }
            }
        } else {
            params.put("stepRepeat", stepRepeat);
            pendingCount.set(6);
            sendRequests(params);
        }
    }

    @Override
    public void updatePlan(HashMap<String, Object> params) {

    }

    private void sendRequests(HashMap<String, Object> requestParams) {
        // Failures carrying a list of messages are collected for the final dialog. Failures with
        // an empty or null list show msg at once and also collect it for the dialog.
        ResultCallback<ArrayList<String>> callback = (code, msg, result) -> {
            // Every response counts one step, whatever its outcome.
            int count = pendingCount.incrementAndGet();
            if (code != 0) {
                if (result == null || result.isEmpty()) {
                    Tip.error(msg);
                    synchronized (errorMessages) {
                        errorMessages.add(msg);
                    }
                } else {
                    synchronized (errorMessages) {
                        errorMessages.addAll(result);
                    }
                }
            }
            // Only the response that brings the count to exactly 7 clears requesting and shows the
            // result.
            if (count == 7) {
                requesting.set(false);
                showResult();
            }

        };
        // The route is chosen by isUserControl, so the matching control bean has to be the
        // non-null one.
        ApiClient.enqueueHttpResult(hashCode(), isUserControl ? ApiClient.getService().batchCreateRunPlansByUserControl(userControl.getControlId(), requestParams)
                : ApiClient.getService().batchCreateRunPlansByRoleControl(roleControl.getControlId(), requestParams)
                , callback);
    }

    /**
     * An empty error set means every request succeeded: a success tip, then the screen closes.
     * Otherwise each message goes on its own line in a dialog.
     */
    private void showResult() {
        StringBuilder sb;
        synchronized (errorMessages) {
            if (errorMessages.isEmpty()) {
                Tip.success("添加计划任务完成");
                hideLoading();
                finish();
                return;
            }
            sb = new StringBuilder();
            for (String errMessage : errorMessages) {
                sb.append(errMessage).append("\n");
            }
        }
        // The message is built under the lock; hiding loading and showing the dialog happen after
        // the lock is released.
        hideLoading();
        showErrorDialog(sb);

    }

    private void showErrorDialog(StringBuilder sb) {
        // The dialog cannot be cancelled, so the user has to choose OK or screenshot, and either
        // choice closes the screen.
        StandardDialog dialog = new StandardDialog(this);
        dialog.setTopTitle(R.string.error_list)
                .setMessage(sb)
                .setMessageTextColor(ContextCompat.getColor(getContext(), R.color.textRed))
                .setPositiveButton(R.string.ok, v -> {
                    finish();
                })
                .setNeutralButton(R.string.screenshot, v -> {
                    // Captures the dialog's own window, which holds the error list, before the
                    // screen closes.
                    takeScreenshot(dialog.getDialog().getWindow().getDecorView());
                    finish();
                })
                .setCancelable(false)
                .show();
    }

    private void takeScreenshot(View view) {
        if (view == null) {
            Tip.error(R.string.screenshot_fail);
            return;
        }
        // The drawing cache is enabled only long enough to read the bitmap and save it, then
        // switched off.
        view.setDrawingCacheEnabled(true);
        Bitmap cache = view.getDrawingCache();
        // A timestamp down to the second gives each capture its own file name.
        String fileName = String.format("screenshot_pavt_%s.jpeg", DateUtils.formatDate("yyyy_MM_dd_HH_mm_ss", System.currentTimeMillis()));
        saveScreenshot(fileName, cache);
        view.setDrawingCacheEnabled(false);
    }

    /**
     * Writes the bitmap as a JPEG at quality 100 into the public Pictures directory, replacing any
     * file of the same name. It then registers the file with the media scanner and posts a
     * notification. An empty name or a null bitmap does nothing. An I/O failure shows a tip and a
     * dialog with the exception message.
     */
    public void saveScreenshot(String fileName, Bitmap bitmap) {
        if (!TextUtils.isEmpty(fileName) && bitmap != null) {
            try {
                File mediaStorage = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath(), fileName);
                if (mediaStorage.exists()) {
                    mediaStorage.delete();
                }

                FileOutputStream fos = new FileOutputStream(mediaStorage);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
                fos.close();
                scanMediaFile(mediaStorage.getAbsolutePath());
                //大图显示通知
                showScreenshotNotification(mediaStorage, bitmap);
                Tip.success(R.string.screenshot_success);
            } catch (IOException e) {
                e.printStackTrace();
                Tip.error(R.string.screenshot_fail);
                new MessageDialog(this)
                        .setTitle("Title")
                        .setMessage(e.getMessage())
                        .show();
            }
        }
    }

    private void showScreenshotNotification(File mediaStorage, Bitmap bitmap) {
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager == null) {
            Tip.error(R.string.lack_of_systemt_function);
            return;
        }
        String notificationId = "normal";
        // Android O and later need a channel for the notification; the channel id "normal" is also
        // passed to the builder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(notificationId, "screenshot", NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(mediaStorage), "image/*");
        // Tapping the notification opens the saved file as an image; FLAG_CANCEL_CURRENT replaces
        // any earlier pending intent with the same request code.
        PendingIntent contentIntent = PendingIntent.getActivity(this,
                0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        Notification notification = new NotificationCompat.Builder(this, notificationId)
                .setTicker(getString(R.string.fail_projects_screenshot))
                .setLargeIcon(bitmap)
                .setSmallIcon(R.drawable.pic_logo_small)
                .setShowWhen(true)
                .setWhen(System.currentTimeMillis())
                .setAutoCancel(false)
                .setDefaults(NotificationCompat.DEFAULT_ALL)
                .setContentTitle(getString(R.string.fail_projects_screenshot))
                .setContentText("")
                .setContentIntent(contentIntent)
                .build();
        // The fixed id 9 means a newer screenshot notification replaces the previous one.
        notificationManager.notify(9, notification);
    }

    public void scanMediaFile(String filePath) {
        // Scanning makes the new file visible to gallery apps without waiting for a full media
        // scan.
        MediaScannerConnection.scanFile(getApplicationContext(), new String[]{filePath}, new String[]{"image/jpeg"}, null);
    }
}
