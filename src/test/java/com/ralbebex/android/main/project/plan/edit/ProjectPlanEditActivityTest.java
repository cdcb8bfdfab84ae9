/*
 * Tests for ProjectPlanEditActivity that run under Robolectric against a LocalBackEnd, which
 * answers each request path with canned JSON and records the requests made. Each test signs in,
 * registers replies and builds the activity, either from an intent carrying a project bean and a
 * stored plan or from the intent the project setup screen starts. It then waits for the
 * asynchronous time zone lookup to fill the form. From there it drives the form through views,
 * dialogs and picker callbacks, and finally parses the recorded save request with query to compare
 * it, key by key, against an expected map. The helpers choose, text and query hold the dialog,
 * view and request plumbing that all three tests share.
 */
package com.ralbebex.android.main.project.plan.edit;

import static com.ralbebex.android.main.control.ControlTestSupport.signIn;
import static com.ralbebex.android.main.control.ControlTestSupport.waitFor;
import static com.ralbebex.android.main.project.ProjectSceneActivityTest.PROJECT;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ralbebex.android.main.project.ProjectEditActivity;
import com.ralbebex.android.main.project.projectplan.ProjectPlanFragmentTest;
import com.ralbebex.common.bean.LampProjectBean;
import com.ralbebex.common.bean.RunPlanBean;
import com.ralbebex.common.network.LocalBackEnd;
import com.ralbebex.common.util.Preferences;
import com.ralbebex.lampremote.R;

import java.util.Arrays;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Run plan edit (a plan row on the project setup screen): the form shows the stored plan, with
 * its sun-relative switch-on and signed delay, and saving sends the plan back with the repeat,
 * times, delays, time zone and coordinates rebuilt from the form, then closes with RESULT_OK.
 * A new plan (the plan list's footer) is sent with the chosen scene, dates, times and weekly
 * repeat, once per chosen weekday, each from that weekday's first date.
 */
@RunWith(RobolectricTestRunner.class)
public class ProjectPlanEditActivityTest {
    /**
     * Its only role is to be echoed back: it goes in as the stored plan's planId and must come out
     * unchanged as the planId of the save request.
     */
    private static final String PLAN = "0a1b2c3d-0000-4000-8000-0000000000c1";

    @Test
    public void storedPlanIsShownAndSavedBack() throws Exception {
        // Sign-in happens before the activity is built, so the session exists before the screen
        // starts asking the back end for scenes and time zones.
        signIn();
        // try-with-resources closes the back end at the end of the test even when an assertion
        // fails.
        try (LocalBackEnd backEnd = new LocalBackEnd()) {
            // Three paths are answered: the project's scenes, the time zone map, and the modify
            // call the save ends with. The map is what turns the stored Asia/Shanghai into the
            // text Beijing shown in the form.
            backEnd.reply("phone/lightscene/loadByProject", "{\"code\":0,\"data\":{\"rows\":["
                            + "{\"sceneId\":\"s-open\",\"sceneName\":\"All on\"}]}}")
                    .reply("phone/runningplan/loadTimeZoneMap", "{\"code\":0,\"data\":["
                            + "{\"timeZone\":\"UTC\",\"text\":\"Greenwich\"},"
                            + "{\"timeZone\":\"Asia/Shanghai\",\"text\":\"Beijing\"}]}")
                    .reply("phone/runningplan/modify70", "{\"code\":0}");
            Gson gson = new Gson();
            // The extras use the same string keys the plan row puts. Edit mode 1 makes the screen
            // treat the bean as an existing plan to modify rather than a new one.
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProjectPlanEditActivity.class)
                    .putExtra("parcelable_key_project_bean", gson.fromJson("{\"projectId\":\"" + PROJECT
                            + "\",\"projectName\":\"Harbour\"}", LampProjectBean.class))
                    .putExtra("key_plan_bean", gson.fromJson("{\"planId\":\"" + PLAN + "\",\"planName\":\"Summer\","
                            + "\"sceneName\":\"All on\",\"startDate\":\"2026-06-01\",\"stopDate\":\"2026-08-31\","
                            + "\"stepRepeat\":\"week 2\",\"powerOn\":\"sunset\",\"delayOn\":\"-00:15:00\","
                            + "\"powerOff\":\"fixed 23:30\",\"timeZone\":\"Asia/Shanghai\",\"afterPowerOn\":false,"
                            + "\"latitude\":30.25,\"longitude\":120.5}", RunPlanBean.class))
                    .putExtra("key_plan_edit_mode", 1); // as startEdit puts a row's plan
            // setup() runs create, start and resume, and visible() attaches the window so that
            // performClick on its views reaches their listeners.
            ProjectPlanEditActivity activity =
                    Robolectric.buildActivity(ProjectPlanEditActivity.class, intent).setup().visible().get();
            // The labels are looked up by index in time_type, so the test follows the resource and
            // not its wording. Index 2 is the label for the sun-relative sunset case, 0 for fixed,
            // and 4 for duration in the next test.
            String[] timeTypes = activity.getResources().getStringArray(R.array.time_type);
            // The time zone field is filled only after the loadTimeZoneMap reply is applied, so
            // every later assertion waits on this.
            waitFor(() -> "Beijing".contentEquals(text(activity, R.id.et_timezone)));
            assertEquals("Summer", text(activity, R.id.et_plan_name));
            // The stored sunset with delayOn "-00:15:00" is shown as one label followed by the
            // signed delay as stored.
            assertEquals(timeTypes[2] + " -00:15:00", text(activity, R.id.tv_open_time));
            // The stored "fixed 23:30" is shown with seconds added, as 23:30:00.
            assertEquals(timeTypes[0] + " 23:30:00", text(activity, R.id.tv_close_time));
            // The stored stepRepeat "week 2" is shown as the second entry of plan_repeat.
            assertEquals(activity.getResources().getStringArray(R.array.plan_repeat)[1], text(activity, R.id.tv_step));
            // the custom repeat sheet offers the weekdays when editing too; cancel keeps the stored repeat
            activity.findViewById(R.id.tv_step).performClick();
            // Position 4 is the custom repeat row, the same one the new-plan test uses for its
            // weekday choice.
            choose(4);
            Dialog sheet = ShadowDialog.getLatestDialog();
            assertEquals(View.VISIBLE, sheet.findViewById(R.id.ll_day).getVisibility());
            sheet.findViewById(R.id.cancel).performClick();

            // Saving after a cancelled repeat sheet must still send the stored "week 2", as the
            // expected map requires.
            activity.findViewById(R.id.fab_save).performClick();
            Map<String, String> sent = query(backEnd.nextRequest("phone/runningplan/modify70"));
            // A TreeMap keeps both maps in key order, so a failing assertion prints them side by
            // side in the same order.
            Map<String, String> expected = new TreeMap<>();
            expected.put("planId", PLAN);
            expected.put("planName", "Summer");
            expected.put("startDate", "2026-06-01");
            expected.put("stopDate", "2026-08-31");
            expected.put("stepRepeat", "week 2");
            expected.put("powerOn", "sunset");
            expected.put("delayOn", "-00:15:00");
            // The form writes the time back with seconds, so the stored "fixed 23:30" goes out as
            // "fixed 23:30:00".
            expected.put("powerOff", "fixed 23:30:00");
            // The stored plan has no delayOff, and the rebuilt plan sends a zero delay in its
            // place.
            expected.put("delayOff", "00:00:00");
            expected.put("timeZone", "Asia/Shanghai");
            expected.put("latitude", "30.25");
            expected.put("longitude", "120.5");
            expected.put("afterPowerOn", "false");
            // includeStart and includeStop are not in the stored bean, yet both are sent as true.
            expected.put("includeStart", "true");
            expected.put("includeStop", "true");
            assertEquals(expected, sent);
            // The result code is read only once the activity is finishing, which happens after the
            // modify reply has been handled.
            waitFor(activity::isFinishing);
            assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        }
    }

    @Test
    public void storedDurationsGivenInMinutesAreShownAsTimes() throws Exception {
        signIn();
        try (LocalBackEnd backEnd = new LocalBackEnd()) {
            // An empty scene list and a single time zone are enough here, because only the two
            // time fields are checked.
            backEnd.reply("phone/lightscene/loadByProject", "{\"code\":0,\"data\":{\"rows\":[]}}")
                    .reply("phone/runningplan/loadTimeZoneMap", "{\"code\":0,\"data\":["
                            + "{\"timeZone\":\"Asia/Shanghai\",\"text\":\"Beijing\"}]}");
            Gson gson = new Gson();
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProjectPlanEditActivity.class)
                    .putExtra("parcelable_key_project_bean", gson.fromJson("{\"projectId\":\"" + PROJECT
                            + "\"}", LampProjectBean.class))
                    .putExtra("key_plan_bean", gson.fromJson("{\"planId\":\"" + PLAN + "\",\"powerOn\":\"duration 90\","
                            + "\"powerOff\":\"duration 45\",\"timeZone\":\"Asia/Shanghai\"}", RunPlanBean.class))
                    .putExtra("key_plan_edit_mode", 1);
            ProjectPlanEditActivity activity =
                    Robolectric.buildActivity(ProjectPlanEditActivity.class, intent).setup().visible().get();
            String duration = activity.getResources().getStringArray(R.array.time_type)[4];
            // Waiting for the open time to become non-empty covers the asynchronous fill of the
            // form.
            waitFor(() -> !text(activity, R.id.tv_open_time).isEmpty());
            // The stored "duration 90" counts minutes: 90 minutes is 1 h 30 min, shown as
            // 01:30:00; likewise 45 is shown as 00:45:00.
            assertEquals(duration + " 01:30:00", text(activity, R.id.tv_open_time));
            assertEquals(duration + " 00:45:00", text(activity, R.id.tv_close_time));
        }
    }

    @Test
    public void newPlanFromThePlanListIsSentForEachChosenWeekday() throws Exception {
        signIn();
        try (LocalBackEnd backEnd = new LocalBackEnd()) {
            // With an empty plan list the setup screen shows only the footer row, which is the
            // entry point for a new plan.
            backEnd.reply("phone/runningplan/loadByProject", "{\"code\":0,\"data\":{\"rows\":[]}}")
                    .reply("phone/lightscene/loadByProject", "{\"code\":0,\"data\":{\"rows\":["
                            + "{\"sceneId\":\"s-open\",\"sceneName\":\"All on\"},"
                            + "{\"sceneId\":\"s-half\",\"sceneName\":\"Half\"}]}}")
                    .reply("phone/runningplan/loadTimeZoneMap", "{\"code\":0,\"data\":["
                            + "{\"timeZone\":\"UTC\",\"text\":\"Greenwich\"},{\"timeZone\":\"Asia/Tokyo\",\"text\":\"Tokyo\"},"
                            + "{\"timeZone\":\"Asia/Seoul\",\"text\":\"Seoul\"},"
                            + "{\"timeZone\":\"Asia/Shanghai\",\"text\":\"Beijing\"},"
                            + "{\"timeZone\":\"Asia/Dubai\",\"text\":\"Dubai\"}]}")
                    .reply("phone/runningplan/create70", "{\"code\":0}");
            // These two stored values come out as the latitude 31.2 and longitude 121.5 of both
            // create requests.
            Preferences.putString("05", "31.2"); // the coordinates the last plan was saved with
            Preferences.putString("06", "121.5");
            // The setup screen is opened for the project named Harbour, and that name becomes the
            // first part of the new plan's name.
            ProjectEditActivity setup = ProjectPlanFragmentTest.start();
            waitFor(() -> setup.findViewById(R.id.plan_item_foot_root) != null);
            setup.findViewById(R.id.plan_item_foot_root).performClick();
            // Robolectric records the activity the footer click started but does not launch it, so
            // the recorded intent is used to build the edit screen.
            ProjectPlanEditActivity activity = Robolectric.buildActivity(ProjectPlanEditActivity.class,
                    shadowOf(setup).getNextStartedActivity()).setup().visible().get();
            // The form fragment is found by the tag holding its simple class name, so the test can
            // call its date and time callbacks directly.
            PlanEditFragment form = (PlanEditFragment) activity.getSupportFragmentManager()
                    .findFragmentByTag(PlanEditFragment.class.getSimpleName());
            waitFor(() -> "Beijing".contentEquals(text(activity, R.id.et_timezone)));

            activity.findViewById(R.id.tv_scene_name).performClick();
            // Row 1 is the second scene, Half. It becomes belongScene s-half and the plan name
            // "Harbour Half", which is the project name, a space and the scene name.
            choose(1);
            activity.findViewById(R.id.tv_step).performClick();
            choose(4); // custom: every week on Monday and Wednesday
            Dialog sheet = ShadowDialog.getLatestDialog();
            // Unit position 1 is sent as "week 1".
            sheet.<Spinner>findViewById(R.id.spinner_unit).setSelection(1);
            // The main looper is idled so the spinner's selection is applied before the weekdays
            // are clicked.
            shadowOf(Looper.getMainLooper()).idle();
            sheet.findViewById(R.id.day1).performClick();
            sheet.findViewById(R.id.day3).performClick();
            sheet.findViewById(R.id.confirm).performClick();
            // dates and times as their pickers report them
            activity.findViewById(R.id.ll_start_date).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // The month is zero-based, as a date picker reports it: 5 is June, so the start date
            // is 2026-06-03. In the same way, month 8 below becomes the stop date 2026-09-30.
            form.onDateSet(null, 2026, 5, 3); // a Wednesday
            activity.findViewById(R.id.ll_end_date).performClick();
            form.onDateSet(null, 2026, 8, 30);
            // The call whose first argument is 2 ends up as powerOn sunset with delayOn -00:15:00.
            // The following call, with first argument 0, ends up as powerOff fixed 23:30:00.
            form.onConfirm(2, 0, 0, 0, 0, 15, 0, true, true);
            form.onConfirm(0, 23, 30, 0, 0, 0, 0, false, false);
            // Clicking the checkbox turns afterPowerOn to true in both requests.
            activity.findViewById(R.id.cb_after_power_on).performClick();
            activity.findViewById(R.id.fab_save).performClick();

            // Two weekdays were chosen, so two create requests are read, one per weekday.
            Map<String, String> first = query(backEnd.nextRequest("phone/runningplan/create70"));
            Map<String, String> second = query(backEnd.nextRequest("phone/runningplan/create70"));
            // Wednesday from the start date, Monday from the week after
            assertEquals(new TreeSet<>(Arrays.asList("2026-06-03", "2026-06-08")),
                    new TreeSet<>(Arrays.asList(first.remove("startDate"), second.remove("startDate"))));
            Map<String, String> expected = new TreeMap<>();
            expected.put("belongScene", "s-half");
            expected.put("planName", "Harbour Half");
            expected.put("stopDate", "2026-09-30");
            expected.put("stepRepeat", "week 1");
            expected.put("powerOn", "sunset");
            expected.put("delayOn", "-00:15:00");
            expected.put("powerOff", "fixed 23:30:00");
            expected.put("delayOff", "00:00:00");
            expected.put("timeZone", "Asia/Shanghai");
            expected.put("latitude", "31.2");
            expected.put("longitude", "121.5");
            expected.put("afterPowerOn", "true");
            expected.put("includeStart", "true");
            expected.put("includeStop", "true");
            assertEquals(expected, first);
            assertEquals(expected, second);
            waitFor(activity::isFinishing);
            assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        }
    }

    /** Picks row position of the latest choice dialog and confirms it. */
    private static void choose(int position) {
        // The row is built through the list's adapter, so a position can be chosen even if the
        // ListView has not laid that row out. The dialog's OK button then confirms the choice.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView rows = dialog.findViewById(R.id.ld_choices);
        rows.getAdapter().getView(position, null, rows).findViewById(R.id.ll_dialog_item_root).performClick();
        dialog.findViewById(R.id.ld_btn_ok).performClick();
    }

    private static String text(Activity activity, int id) {
        // The text is converted to a String so that assertEquals compares text and not
        // CharSequence objects.
        return activity.<TextView>findViewById(id).getText().toString();
    }

    private static Map<String, String> query(String request) {
        Map<String, String> params = new TreeMap<>();
        // Everything after the first '?' is split on '&'. With no '?', indexOf gives -1, so the
        // whole string is parsed. Values are not URL-decoded, so expectations use the raw text,
        // such as "-00:15:00".
        for (String pair : request.substring(request.indexOf('?') + 1).split("&")) {
            // The limit of 2 keeps any further '=' inside the value. A pair with no '=' maps to an
            // empty value, and a repeated key keeps its last value.
            String[] kv = pair.split("=", 2);
            params.put(kv[0], kv.length > 1 ? kv[1] : "");
        }
        return params;
    }
}
