/*
 * Hosts a form for creating, editing or batch-adding a run plan, with the integer editMode (0, 1
 * or 2) read from the fragment arguments choosing titles, allowed actions and the save call. The
 * arguments supply the project, the plan and the mode; setupView wires the clickable views to
 * onClick and loads the repeat labels, and setScenes then fills the form, either from the plan's
 * text fields or from cached coordinates. Dialogs and pickers write their results into shared
 * fields (power-on/off types and times, signed delays, repeatBean, coordinates, scene and
 * time-zone indexes) and refresh the matching labels. savePlan validates the form, rebuilds the
 * plan strings from those fields and passes a parameter map to the host through PlanEditView.
 */
package com.ralbebex.android.main.project.plan.edit;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.ralbebex.android.binding.NewDeviceFormBinding;
import com.ralbebex.android.main.lunarcalendar.LunarDatePickerDialog;
import com.ralbebex.android.main.qrcode.location.LocationResult;
import com.ralbebex.android.main.qrcode.location.SelectLocationActivity;
import com.ralbebex.common.base.BaseFragment;
import com.ralbebex.common.bean.LampProjectBean;
import com.ralbebex.common.bean.LightSceneBean;
import com.ralbebex.common.bean.RunPlanBean;
import com.ralbebex.common.bean.TimeZoneBean;
import com.ralbebex.common.util.DateUtils;
import com.ralbebex.common.util.LocationHelper;
import com.ralbebex.common.util.NumberParser;
import com.ralbebex.common.util.Preferences;
import com.ralbebex.common.util.EventMessage;
import com.ralbebex.common.widget.Tip;
import com.ralbebex.common.widget.dialog.ChoiceDialog;
import com.ralbebex.common.widget.dialog.MessageDialog;
import com.ralbebex.common.widget.picker.Constant;
import com.ralbebex.common.widget.picker.PlanTimePickerDialogFragment;
import com.ralbebex.lampremote.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PlanEditFragment extends BaseFragment<ProjectPlanEditPresenter, NewDeviceFormBinding>
		implements View.OnClickListener, DatePickerDialog.OnDateSetListener, PlanTimePickerDialogFragment.OnConfirmListener {
	private LocationHelper locationHelper;
	private LampProjectBean projectBean;
	private RunPlanBean plan;
	/**
	 * Full match of a unit word, one space and a positive integer without a leading zero, e.g.
	 * "week 2" gives group 1 "week" and group 2 "2"; this is the text form savePlan writes as
	 * stepRepeat in edit mode.
	 */
	private Pattern repeatPattern = Pattern.compile("^(day|week|month|year)+ ([1-9]\\d*)$");
	/**
	 * Tells onDateSet which label to fill: 999 for the start date, 998 for the end date; -1 or any
	 * other value makes onDateSet do nothing.
	 */
	private int pickerRequestCode = -1;
	private String subtitle;
	/**
	 * Index into scenes of the chosen scene; mode 0 uses it in savePlan to look up the scene id.
	 */
	private int sceneIndex = 0;
	/**
	 * Index into timeZones; -1 means nothing chosen, and savePlan then sends an empty time zone.
	 */
	private int timeZoneIndex = -1;
	// 计划编辑模式
	private int editMode;
	private List<LightSceneBean> scenes = new ArrayList<>(0);
	/**
	 * Power-on kind as set by parsePowerOnType: 0 fixed, 1 sunrise, 2 sunset, 3 auto, 4 duration;
	 * onConfirm may overwrite it with the picker's value.
	 */
	private int openType = 0;
	private int powerOnHour = 0;
	private int powerOnMinute = 0;
	private int powerOnSecond = 0;
	private int delayOnHour = 0;
	private int delayOnMinute = 0;
	private int delayOnSecond = 0;
	// 开灯延迟符号
	private boolean delayOnNegative = false;
	/**
	 * Power-off kind using the same codes as openType.
	 */
	private int powerOffType = 0;
	private int powerOffHour = 0;
	private int powerOffMinute = 0;
	private int powerOffSecond = 0;
	private int delayOffHour = 0;
	private int delayOffMinute = 0;
	private int delayOffSecond = 0;
	/**
	 * Index into repeatOptions of the label shown in tvStep; the last option opens the custom
	 * repeat sheet.
	 */
	private int repeatIndex = 0;
	// 关灯延迟符号
	private boolean delayOffNegative = false;
	private String[] repeatOptions;
	private ArrayList<TimeZoneBean> timeZones;
	private LunarDatePickerDialog datePicker;
	/**
	 * Spinner position in the repeat sheet, used as an index into Constant.DATE_STEP_INTERVAL and
	 * R.array.date_step_unit; position 1 is the one that uses weekdays.
	 */
	private int stepUnitIndex;
	private RepeatBean repeatBean;
	/**
	 * Kept as strings because they are shown, cached in Preferences and sent as strings; both must
	 * be non-empty for savePlan to send them.
	 */
	private String longitude, latitude;
	/**
	 * Set only when the host context implements PlanEditView; with no callback, savePlan validates
	 * but sends nothing.
	 */
	private PlanEditView callback;

	{
		// Runs before any constructor body, so repeatBean starts as a repeat every 1 of the first
		// interval unit and is never null when savePlan reads it.
		RepeatBean repeatBean = new RepeatBean();
		repeatBean.setValue("1");
		repeatBean.setType(Constant.DATE_STEP_INTERVAL[0]);
		this.repeatBean = repeatBean;
	}

	public PlanEditFragment() {
	}

	/**
	 * Writes only the fixed or duration time of one side; delay fields and the type code are left
	 * alone.
	 */
	private void setTimeValues(int hour, int minute, int second, boolean isOpenTime) {
		if (isOpenTime) {
			powerOnHour = hour;
			powerOnMinute = minute;
			powerOnSecond = second;
		} else {
			powerOffHour = hour;
			powerOffMinute = minute;
			powerOffSecond = second;
		}
	}

	/**
	 * The bundle must carry the keys read in createPresenter, which calls getArguments() without a
	 * null check.
	 */
	public static PlanEditFragment newInstance(Bundle args) {
		PlanEditFragment fragment = new PlanEditFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_project_plan_edit;
	}

	// Flips the selection of whichever weekday view was clicked; used by WeekdayToggleListener.
	static void toggleWeekday(TextView day1, TextView day2, TextView day3, TextView day4, TextView day5,
			TextView day6, TextView day7, View clicked) {
		switch (clicked.getId()) {
			case R.id.day1:
				day1.setSelected(!day1.isSelected());
				break;
			case R.id.day2:
				day2.setSelected(!day2.isSelected());
				break;
			case R.id.day3:
				day3.setSelected(!day3.isSelected());
				break;
			case R.id.day4:
				day4.setSelected(!day4.isSelected());
				break;
			case R.id.day5:
				day5.setSelected(!day5.isSelected());
				break;
			case R.id.day6:
				day6.setSelected(!day6.isSelected());
				break;
			case R.id.day7:
				day7.setSelected(!day7.isSelected());
				break;
			// Any other view id leaves all seven days as they were.
			default:
				break;
		}
	}

	/**
	 * Reads a delay like "-1:30:15" or "+0:10": a leading "-" sets the side's negative flag, a
	 * following "+" is dropped, and the rest is split on ':'; one part, four or more parts, or
	 * empty text falls through to resetDelay.
	 */
	private void parseDelay(String textDelay, boolean isDelayOn) {
		if (!TextUtils.isEmpty(textDelay)) {
			if (textDelay.startsWith("-")) {
				textDelay = textDelay.substring(1, textDelay.length());
				if (isDelayOn) delayOnNegative = true;
				else delayOffNegative = true;
			}
			if (textDelay.startsWith("+")) {
				textDelay = textDelay.substring(1, textDelay.length());
			}
			String[] times = textDelay.split(":");
			switch (times.length) {
				// No break: three parts set seconds here and then fall into case 2 for hours and
				// minutes, so "00:10:30" gives 0 h, 10 min, 30 s.
				case 3:
					if (isDelayOn) delayOnSecond = NumberParser.parseInt(times[2], 0);
					else delayOffSecond = NumberParser.parseInt(times[2], 0);
				case 2: {
					if (isDelayOn) {
						delayOnHour = NumberParser.parseInt(times[0], 0);
						delayOnMinute = NumberParser.parseInt(times[1], 0);
					} else {
						delayOffHour = NumberParser.parseInt(times[0], 0);
						delayOffMinute = NumberParser.parseInt(times[1], 0);
					}
					// Returning here skips the resetDelay below, which only runs for text that
					// could not be read.
					return;
				}
				default:
			}
		}
		resetDelay(isDelayOn);
	}

	/**
	 * Wires the custom repeat sheet: the spinner picks the unit, the weekday views toggle, and
	 * confirm stores the count, unit and weekdays in repeatBean and writes a label to tvStep.
	 */
	private void setupRepeatDialog(BottomSheetDialog dialog, View sheet) {
		View confirm = sheet.findViewById(R.id.confirm);
		View cancel = sheet.findViewById(R.id.cancel);
		View llDay = sheet.findViewById(R.id.ll_day);
		final EditText etNum = sheet.findViewById(R.id.et_num);
		View labelDay = sheet.findViewById(R.id.label_day);
		TextView day1 = sheet.findViewById(R.id.day1);
		TextView day2 = sheet.findViewById(R.id.day2);
		TextView day3 = sheet.findViewById(R.id.day3);
		TextView day4 = sheet.findViewById(R.id.day4);
		TextView day5 = sheet.findViewById(R.id.day5);
		TextView day6 = sheet.findViewById(R.id.day6);
		TextView day7 = sheet.findViewById(R.id.day7);
		WeekdayToggleListener listener = new WeekdayToggleListener(day1, day2, day3, day4, day5, day6, day7);

		day1.setOnClickListener(listener);
		day2.setOnClickListener(listener);
		day3.setOnClickListener(listener);
		day4.setOnClickListener(listener);
		day5.setOnClickListener(listener);
		day6.setOnClickListener(listener);
		day7.setOnClickListener(listener);

		AppCompatSpinner spinner = sheet.findViewById(R.id.spinner_unit);
		spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// Only modes 0 and 2 show or hide the weekday row by unit; in mode 1 its
				// visibility is left as the layout set it.
				if (editMode == 0 || editMode == 2) {
					int visibility = position == 1 ? View.VISIBLE : View.INVISIBLE;
					llDay.setVisibility(visibility);
					labelDay.setVisibility(visibility);
				}
				stepUnitIndex = position;
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});

		// Cancel keeps repeatBean and shows its label again.
		cancel.setOnClickListener(v -> {
			// Rebuilds repeatIndex and the label from the bean's text form; if that text fails
			// repeatPattern, such as an empty or "0" value, the label and repeatIndex chosen in
			// the choice dialog stay.
			parseStepRepeat(repeatBean.getType() + " " + repeatBean.getValue());
			dialog.dismiss();
		});

		confirm.setOnClickListener(v -> {
			String numText = etNum.getText().toString().trim();
			// Weekday choices are written into the array returned by getWeekdays; for units other
			// than 1 it is not updated, so earlier choices still count toward notSelected below.
			final boolean[] selected = repeatBean.getWeekdays();
			boolean notSelected = true;
			if (stepUnitIndex == 1) {
				selected[0] = day1.isSelected();
				selected[1] = day2.isSelected();
				selected[2] = day3.isSelected();
				selected[3] = day4.isSelected();
				selected[4] = day5.isSelected();
				selected[5] = day6.isSelected();
				selected[6] = day7.isSelected();
			}
			repeatBean.setValue(numText);
			repeatBean.setType(Constant.DATE_STEP_INTERVAL[stepUnitIndex]);
			for (boolean s : selected) {
				if (s) {
					notSelected = false;
					break;
				}
			}

			// A count of "1" with a non-week unit, or with a week unit and no days picked, uses
			// the plain option label; this relies on repeatOptions lining up with
			// DATE_STEP_INTERVAL by index, as showRepeatChoice also assumes.
			if (TextUtils.equals(numText, "1")) {
				if (stepUnitIndex != 1) {
					repeatIndex = stepUnitIndex;
					getBinding().tvStep.setText(repeatOptions[repeatIndex]);
					dialog.dismiss();
					return;
				} else if (notSelected) {
					repeatIndex = stepUnitIndex;
					getBinding().tvStep.setText(repeatOptions[repeatIndex]);
					dialog.dismiss();
					return;
				}
			}
			Resources resources = getContext().getResources();
			String[] stepUnits = resources.getStringArray(R.array.date_step_unit);
			StringBuilder sb = new StringBuilder();
			// Builds the custom label: the prefix 每, the count, then the unit text, with 个 before
			// unit 2; e.g. count 3 with unit 2 gives 每3个 followed by that unit's text.
			if (stepUnitIndex != 1) {
				sb.append("每");
				sb.append(repeatBean.getValue());
				if (stepUnitIndex != 2) {
					sb.append(stepUnits[stepUnitIndex]);
				} else {
					sb.append("个");
					sb.append(stepUnits[stepUnitIndex]);
				}
			} else {
				// With weekdays picked the label lists each as 周 plus its name from
				// R.array.weekday followed by a comma; deleteCharAt then drops the last comma,
				// which is safe because at least one day was appended.
				String[] weekdays = resources.getStringArray(R.array.weekday);
				sb.append("每");
				if (!notSelected) {
					sb.append(repeatBean.getValue());
					sb.append("周的");
					for (int i = 0; i < selected.length; i++) {
						if (selected[i]) {
							sb.append("周");
							sb.append(weekdays[i]);
							sb.append(",");
						}
					}
					sb.deleteCharAt(sb.length() - 1);
				} else {
					sb.append(repeatBean.getValue());
					sb.append(stepUnits[stepUnitIndex]);
				}
			}
			getBinding().tvStep.setText(sb);
			dialog.dismiss();
		});
	}

	/**
	 * Zeroes one side's delay parts; the matching negative flag is not touched.
	 */
	private void resetDelay(boolean isDelayOn) {
		if (isDelayOn) {
			delayOnSecond = 0;
			delayOnMinute = 0;
			delayOnHour = 0;
		} else {
			delayOffSecond = 0;
			delayOffMinute = 0;
			delayOffHour = 0;
		}
	}

	/**
	 * Picking the last option opens the custom sheet and leaves repeatBean for that sheet to fill;
	 * any other option resets repeatBean to a count of "1" with the unit at the same index.
	 */
	private void showRepeatChoice(View anchor) {
		new ChoiceDialog(getContext())
				.setTopTitle(getString(R.string.execute_frequency))
				.setTopColor(ContextCompat.getColor(getContext(), R.color.theme_color_light))
				.setItems(repeatOptions, repeatIndex)
				.setOnConfirmListener((index, item) -> {
					repeatIndex = index;
					getBinding().tvStep.setText(repeatOptions[index]);
					if (index == repeatOptions.length - 1) showRepeatSheet();
					else {
						repeatBean.setValue("1");
						repeatBean.setType(Constant.DATE_STEP_INTERVAL[index]);
					}
				}).show();
	}

	/**
	 * Rebuilds one side's label from its type, time and signed delay through the presenter, so it
	 * must run after any of those fields change.
	 */
	private void refreshTimeText(boolean isOpenTime) {
		TextView textView;
		if (isOpenTime) {
			textView = getBinding().tvOpenTime;
			textView.setText(getPresenter().formatTimeWithPrefix(openType, powerOnHour, powerOnMinute, powerOnSecond,
					delayOnHour, delayOnMinute, delayOnSecond, delayOnNegative));
		} else {
			textView = getBinding().tvCloseTime;
			textView.setText(getPresenter().formatTimeWithPrefix(powerOffType, powerOffHour, powerOffMinute, powerOffSecond,
					delayOffHour, delayOffMinute, delayOffSecond, delayOffNegative));
		}
	}

	/**
	 * Reads the power-off text into powerOffType and the off time; empty text becomes "0", which
	 * fails the pattern, so the time is zeroed and powerOffType stays as it was.
	 */
	private void parsePowerOffType(String textPowerOff) {
		textPowerOff = TextUtils.isEmpty(textPowerOff) ? "0" : textPowerOff;
		// Only lowercase words pass, since matches is case-sensitive: "auto", "sunrise", "sunset",
		// "fixed h:m[:s]", or "duration" with h:m[:s] or a bare number.
		boolean matches = textPowerOff.matches("^(auto|sunrise|sunset|(fixed \\d{1,2}:\\d{1,2}(:\\d{1,2})?)|(duration (\\d{1,2}:\\d{1,2}(:\\d{1,2})?|\\d+)))$");
		if (matches) {
			String[] split = textPowerOff.split(" ");
			switch (split[0].toLowerCase()) {
				case "sunrise":
					powerOffType = 1;
					break;
				case "auto":
					powerOffType = 3;
					break;
				case "sunset":
					powerOffType = 2;
					break;
				case "duration": {
					powerOffType = 4;
					String[] hhmmss = split[1].split(":");
					if (hhmmss.length == 1) {
						// A bare number counts minutes, so "duration 90" is 1:30.
						int minutes = Integer.valueOf(hhmmss[0]);
						setTimeValues(minutes / 60, minutes % 60, 0, false);
					} else if (hhmmss.length <= 2) {
						setTimeValues(Integer.valueOf(hhmmss[0]), Integer.valueOf(hhmmss[1]), 0, false);
					} else {
						setTimeValues(Integer.valueOf(hhmmss[0]), Integer.valueOf(hhmmss[1]), Integer.valueOf(hhmmss[2]), false);
					}
				}
				break;
				case "fixed": {
					powerOffType = 0;
					String[] hhmmss = split[1].split(":");
					if (hhmmss.length <= 2) {
						setTimeValues(Integer.valueOf(hhmmss[0]), Integer.valueOf(hhmmss[1]), 0, false);
					} else {
						setTimeValues(Integer.valueOf(hhmmss[0]), Integer.valueOf(hhmmss[1]), Integer.valueOf(hhmmss[2]), false);
					}
				}
				break;
				default:
					break;
			}
		} else {
			setTimeValues(0, 0, 0, false);
		}
	}

	/**
	 * Returns null for empty text or text that does not parse as yyyy-MM-dd; showDatePicker then
	 * falls back to the current time.
	 */
	private Date parseDate(String text) {
		if (!TextUtils.isEmpty(text)) {
			SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
			try {
				return simpleDateFormat.parse(text);
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	/**
	 * Reads the power-on text into openType and the on time with the same pattern and type codes
	 * as parsePowerOffType; text that does not match zeroes the on time and keeps openType.
	 */
	private void parsePowerOnType(String textPowerOn) {
		textPowerOn = TextUtils.isEmpty(textPowerOn) ? "0" : textPowerOn;
		boolean matches = textPowerOn.matches("^(auto|sunrise|sunset|(fixed \\d{1,2}:\\d{1,2}(:\\d{1,2})?)|(duration (\\d{1,2}:\\d{1,2}(:\\d{1,2})?|\\d+)))$");
		if (matches) {
			String[] split = textPowerOn.split(" ");
			switch (split[0].toLowerCase()) {
				case "sunset":
					openType = 2;
					break;
				case "sunrise":
					openType = 1;
					break;
				case "auto":
					openType = 3;
					break;
				case "duration": {
					openType = 4;
					String[] hhmmss = split[1].split(":");
					if (hhmmss.length == 1) {
						// A bare number counts minutes, so "duration 90" is 1:30.
						int minutes = Integer.valueOf(hhmmss[0]);
						setTimeValues(minutes / 60, minutes % 60, 0, true);
					} else if (hhmmss.length <= 2) {
						setTimeValues(Integer.valueOf(hhmmss[0]), Integer.valueOf(hhmmss[1]), 0, true);
					} else {
						setTimeValues(Integer.valueOf(hhmmss[0]), Integer.valueOf(hhmmss[1]), Integer.valueOf(hhmmss[2]), true);
					}
				}
				break;
				case "fixed": {
					openType = 0;
					String[] hhmmss = split[1].split(":");
					if (hhmmss.length <= 2) {
						setTimeValues(Integer.valueOf(hhmmss[0]), Integer.valueOf(hhmmss[1]), 0, true);
					} else {
						setTimeValues(Integer.valueOf(hhmmss[0]), Integer.valueOf(hhmmss[1]), Integer.valueOf(hhmmss[2]), true);
					}
				}
				break;
				default:
					break;
			}
		} else {
			setTimeValues(0, 0, 0, true);
		}
	}

	/**
	 * For "month 3": the loop finds the index of "month" in DATE_STEP_INTERVAL, tvStep shows that
	 * option's plain label even when the count is above 1, and repeatBean takes "month" and "3".
	 * Text that does not match changes nothing.
	 */
	private void parseStepRepeat(String textStepRepeat) {
		Matcher matcher = repeatPattern.matcher(textStepRepeat);
		if (matcher.matches()) {
			String type = matcher.group(1);
			String value = matcher.group(2);
			int i = 0;
			for (; i < Constant.DATE_STEP_INTERVAL.length; i++) {
				if (Constant.DATE_STEP_INTERVAL[i].equals(type)) {
					break;
				}
			}
			repeatIndex = i;
			getBinding().tvStep.setText(repeatOptions[repeatIndex]);

			repeatBean.setType(type);
			repeatBean.setValue(value);
		}
	}

	/**
	 * Opens the date dialog on the date in the label, or on today when the label is empty or
	 * unreadable; one dialog instance is reused until onConfigurationChanged drops it.
	 */
	private void showDatePicker(String text) {
		Calendar calendar = Calendar.getInstance(Locale.getDefault());
		Date date = parseDate(text);
		if (!TextUtils.isEmpty(text) && date != null) {
			calendar.setTime(date);
		} else {
			calendar.setTimeInMillis(System.currentTimeMillis());
		}
		if (datePicker == null) {
			datePicker = new LunarDatePickerDialog(getContext(), PlanEditFragment.this, calendar.getTime());
		} else {
			datePicker.setDate(calendar.getTime());
		}
		datePicker.show();
	}

	/**
	 * A null list is ignored and the previous list kept.
	 */
	void setTimeZones(ArrayList<TimeZoneBean> timeZones) {
		if (timeZones == null) return;
		this.timeZones = timeZones;
		TextView textView;
		String text = null;
		switch (editMode) {
			case 0:
			case 2:
				// New or batch plans default to entry 3, but only when the list has more than four
				// entries; otherwise nothing is preselected.
				if (this.timeZones.size() > 4) {
					timeZoneIndex = 3;
					text = this.timeZones.get(timeZoneIndex).getText();
					textView = getBinding().etTimezone;
					textView.setText(text);
				}
				break;
			case 1:
				// Edit mode needs plan to be non-null; its time zone is matched against each
				// entry's getTimeZone, and with no match the raw value is shown while
				// timeZoneIndex keeps its earlier value, initially -1.
				text = plan.getTimeZone();
				for (int i = 0; i < this.timeZones.size(); i++) {
					TimeZoneBean timeZone = this.timeZones.get(i);
					if (TextUtils.equals(text, timeZone.getTimeZone())) {
						timeZoneIndex = i;
						text = timeZone.getText();
						break;
					}
				}
				textView = getBinding().etTimezone;
				textView.setText(text == null ? "" : text);
				break;
			default:
		}

	}

	/**
	 * Assumes the host is an AppCompatActivity; the subtitle must be set before this runs, because
	 * the title is applied only here.
	 */
	private void setupToolbar() {
		Toolbar toolbar = getBinding().getRoot().findViewById(R.id.toolbar);
		updateToolbarTitle(toolbar);
		setHasOptionsMenu(true);
		((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
		((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		toolbar.setNavigationOnClickListener(v -> getActivity().onBackPressed());
	}

	/**
	 * With edit true, every field comes from plan; power-on/off and both delays are parsed before
	 * refreshTimeText, because each label combines type, time and delay. With edit false, only the
	 * coordinates cached by cacheLocation are restored, and only when both are non-empty.
	 */
	public void fillForm(boolean edit) {
		if (edit) {
			String sceneName = plan.getSceneName_2String("");
			getBinding().tvSceneName.setText(sceneName);
			getBinding().etPlanName.setText(plan.getPlanName_2String(""));
			getBinding().tvStartDate.setText(plan.getStartDate_2String(""));
			getBinding().tvEndDate.setText(plan.getStopDate_2String(""));
			String stepRepeat = plan.getStepRepeat_2String("");
			parseStepRepeat(stepRepeat);
			String textPowerOn = plan.getPowerOn_2String("");
			parsePowerOnType(textPowerOn);
			String textPowerOff = plan.getPowerOff_2String("");
			parsePowerOffType(textPowerOff);
			String textDelayOn = plan.getDelayOn_2String("");
			String textDelayOff = plan.getDelayOff_2String("");
			parseDelay(textDelayOn, true);
			parseDelay(textDelayOff, false);
			refreshTimeText(true);
			refreshTimeText(false);
			latitude = plan.getLatitude_2String("");
			longitude = plan.getLongitude_2String("");
			if (!TextUtils.isEmpty(longitude) && !TextUtils.isEmpty(latitude)) {
				getBinding().tvLongitudeLatitude.setText(getPresenter().formatCoordinates(longitude, latitude));
			}
			getBinding().cbAfterPowerOn.setChecked(plan.getAfterPowerOn_2boolean(true));
		} else {
			String latitude = Preferences.getString("05", "");
			String longitude = Preferences.getString("06", "");
			if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)) {
				this.latitude = latitude;
				this.longitude = longitude;
				if (!TextUtils.isEmpty(this.longitude) && !TextUtils.isEmpty(this.latitude)) {
					getBinding().tvLongitudeLatitude.setText(getPresenter().formatCoordinates(this.longitude, this.latitude));
				}
			}
		}
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// Host contexts that do not implement PlanEditView leave callback null.
		if (context instanceof PlanEditView) callback = ((PlanEditView) context);
	}

	@Override
	protected void setupView() {
		setupToolbar();
		getBinding().tvSceneName.setOnClickListener(this);
		getBinding().llStartDate.setOnClickListener(this);
		getBinding().llEndDate.setOnClickListener(this);
		getBinding().llOpenTime.setOnClickListener(this);
		getBinding().llCloseTime.setOnClickListener(this);
		getBinding().llStepDate.setOnClickListener(this);
		getBinding().btnAutoLongitudeLatitude.setOnClickListener(this);
		getBinding().cvLongitudeLatitude.setOnClickListener(this);
		getBinding().fabSave.setOnClickListener(this);
		getBinding().etTimezone.setOnClickListener(this);
		getBinding().ivHelp.setOnClickListener(this);
		getBinding().tvStep.setOnClickListener(this);
		// repeatOptions is loaded here; parseStepRepeat, the repeat dialogs and fillForm index
		// into it, so setupView must run before setScenes.
		repeatOptions = getResources().getStringArray(R.array.plan_repeat);
		getBinding().tvStep.setText(repeatOptions[0]);
	}

	@Override
	protected ProjectPlanEditPresenter createPresenter() {
		// Reads all three arguments; editMode defaults to 0 (new plan) when the key is absent.
		projectBean = getArguments().getParcelable("parcelable_key_project_bean");
		plan = getArguments().getParcelable("key_plan_bean");
		editMode = getArguments().getInt("key_plan_edit_mode", 0);
		return new ProjectPlanEditPresenter();
	}

	/**
	 * Fills the form only after scenes arrive, in edit form when a plan was passed.
	 */
	void setScenes(ArrayList<LightSceneBean> scenes) {
		this.scenes = scenes;
		hideLoading();
		fillForm(plan != null);
	}

	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	private void updateToolbarTitle(Toolbar toolbar) {
		switch (editMode) {
			case 1:
				toolbar.setTitle(R.string.edit_project_plan);
				break;
			case 0:
				toolbar.setTitle(R.string.add_project_plan);
				break;
			case 2:
				toolbar.setTitle(R.string.batch_add_run_plan);
				break;
			default:
		}
		if (!TextUtils.isEmpty(subtitle)) toolbar.setSubtitle(subtitle);
	}

	@Override
	protected boolean useEventBus() {
		return true;
	}

	void showError(String msg) {
		Tip.error(msg);
	}

	/**
	 * Each case either opens a dialog whose result returns through a callback, or acts directly;
	 * the locals are used only by the time cases.
	 */
	@Override
	public void onClick(View v) {
		boolean isOpenTime = false;
		int type = 0, hour = 0, min = 0, sec = 0, delayHour = 0, delayMin = 0, delaySec = 0;
		boolean isNegative = false;
		switch (v.getId()) {
			case R.id.tv_scene_name:
				// Mode 1 locks the scene; only modes 0 and 2 open the scene choice.
				if (editMode == 1) {
					Tip.error(R.string.cannot_edit_scene);
					break;
				}
				if (editMode == 0 || editMode == 2) {
					showSceneChoice();
				}
				break;
			case R.id.ll_start_date:
				pickerRequestCode = 999;
				showDatePicker(getTrimmedText(getBinding().tvStartDate));
				break;
			case R.id.ll_end_date:
				pickerRequestCode = 998;
				showDatePicker(getTrimmedText(getBinding().tvEndDate));
				break;
			// Both time rows share one picker, which gets the current values of the chosen side
			// and reports back through onConfirm.
			case R.id.ll_open_time:
			case R.id.ll_close_time:
				isOpenTime = v.getId() == R.id.ll_open_time;
				if (isOpenTime) {
					type = openType;
					hour = powerOnHour;
					min = powerOnMinute;
					sec = powerOnSecond;
					delayHour = delayOnHour;
					delayMin = delayOnMinute;
					delaySec = delayOnSecond;
					isNegative = delayOnNegative;
				} else {
					type = powerOffType;
					hour = powerOffHour;
					min = powerOffMinute;
					sec = powerOffSecond;
					delayHour = delayOffHour;
					delayMin = delayOffMinute;
					delaySec = delayOffSecond;
					isNegative = delayOffNegative;
				}
				PlanTimePickerDialogFragment fragment = PlanTimePickerDialogFragment.newInstance(isOpenTime, type, hour, min, sec,
						delayHour, delayMin, delaySec, isNegative);
				fragment.setOnConfirmListener(PlanEditFragment.this);
				fragment.show(getChildFragmentManager(), "");
				break;
			case R.id.tv_step:
			case R.id.ll_step_date:
				showRepeatChoice(getBinding().llStepDate);
				break;
			case R.id.iv_help:
				new MessageDialog(getContext())
						.setTitle(getContext().getString(R.string.tip))
						.setMessage("\u9632\u6b62\u5173\u95ed\u65f6\u95f4\u9519\u4e71\uff0c\u9ed8\u8ba4\u9009\u4e2d\u5c31\u884c\u3002\u5982\u679c\u9009\u4e2d\u540e\u8ba1\u5212\u65f6\u95f4\u4e0d\u5bf9\uff0c\u53ef\u4ee5\u5c06\u6b64\u9879\u4e0d\u9009\u4e2d\u8fdb\u884c\u5c1d\u8bd5\u3002")
						.show();
				break;
			case R.id.btn_auto_longitude_latitude:
				// The button stays disabled until locateAutomatically's success or failure
				// callback enables it again.
				getBinding().btnAutoLongitudeLatitude.setEnabled(false);
				getBinding().btnAutoLongitudeLatitude.setText(R.string.locating);
				locateAutomatically();
				break;
			case R.id.et_timezone:
				showTimeZoneChoice();
				break;
			case R.id.cv_longitude_latitude:
				SelectLocationActivity.start(getContext(), "");
				break;
			// cacheLocation runs before validation, so the coordinates are stored even when
			// savePlan stops on an empty field.
			case R.id.fab_save:
				cacheLocation();
				savePlan();
				break;
			default:
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		// Drops the date dialog so the next showDatePicker creates one for the new configuration.
		if (datePicker != null) datePicker.dismiss();
		datePicker = null;
		super.onConfigurationChanged(newConfig);
	}

	@Override
	public void onConfirm(int type, int hour, int minute, int second, int delayHour, int delayMinute, int delaySecond, boolean isOpenTime, boolean negative) {
		if (isOpenTime) {
			openType = type;
			powerOnHour = hour;
			powerOnMinute = minute;
			powerOnSecond = second;
			delayOnHour = delayHour;
			delayOnMinute = delayMinute;
			delayOnSecond = delaySecond;
			delayOnNegative = negative;
		} else {
			powerOffType = type;
			powerOffHour = hour;
			powerOffMinute = minute;
			powerOffSecond = second;
			delayOffHour = delayHour;
			delayOffMinute = delayMinute;
			delayOffSecond = delaySecond;
			delayOffNegative = negative;
		}
		refreshTimeText(isOpenTime);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(R.menu.menu_save, menu);
		super.onCreateOptionsMenu(menu, inflater);
	}

	@Override
	public void onDateSet(DatePicker view, int year, int month, int day) {
		TextView view1;
		if (pickerRequestCode == 999) view1 = getBinding().tvStartDate;
		else if (pickerRequestCode == 998) view1 = getBinding().tvEndDate;
		else return;
		view1.setText(DateUtils.formatDate("yyyy-MM-dd", DateUtils.toMillis(year, month, day)));
	}

	@Override
	public void onDestroyView() {
		// Stops a pending locate started by locateAutomatically, whose callback writes to the
		// binding.
		if (locationHelper != null) locationHelper.cancel();
		super.onDestroyView();
	}

	@Override
	public void onDetach() {
		super.onDetach();
		callback = null;
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(EventMessage event) {
		switch (event.getCode()) {
			case 11: {
				double[] data = (double[]) event.getData();
				longitude = String.valueOf(data[0]);
				latitude = String.valueOf(data[1]);
				break;
			}
			case 5: {
				LocationResult result = (LocationResult) event.getData();
				longitude = String.valueOf(result.getLongitude());
				latitude = String.valueOf(result.getLatitude());
				break;
			}
			default:
				return;
		}
		getBinding().tvLongitudeLatitude.setText(getPresenter().formatCoordinates(longitude, latitude));
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Returns true for every item, not only the save action.
		if (item.getItemId() == R.id.action_save) {
			cacheLocation();
			savePlan();
		}
		return true;
	}

	String getTrimmedText(TextView textView) {
		CharSequence s = textView.getText();
		return s.toString().trim();
	}

	public int getEditMode() {
		return editMode;
	}

	public LampProjectBean getProjectBean() {
		return projectBean;
	}

	/**
	 * Written under the same two keys fillForm reads when starting a new plan.
	 */
	private void cacheLocation() {
		Preferences.putString("05", latitude);
		Preferences.putString("06", longitude);
	}

	/**
	 * Checks run in order and stop at the first failure: scenes loaded, scene chosen, plan name,
	 * start date, end date, end not before start, open time, close time. The time labels are only
	 * checked for content; the sent values are rebuilt from the fields.
	 */
	private void savePlan() {
		if (scenes == null || scenes.isEmpty()) {
			Tip.error(getString(R.string.empty_scene));
			return;
		}
		String sceneName = getTrimmedText(getBinding().tvSceneName);
		if (TextUtils.isEmpty(sceneName)) {
			Tip.tip(getString(R.string.select_scene_first));
			return;
		}
		String planName = getTrimmedText(getBinding().etPlanName);
		if (TextUtils.isEmpty(planName)) {
			getBinding().etPlanName.setError(getString(R.string.plez_input_plan_name));
			return;
		}
		String startDate = getTrimmedText(getBinding().tvStartDate);
		if (TextUtils.isEmpty(startDate)) {
			Tip.error(getString(R.string.plez_select_start_date));
			return;
		}
		String stopDate = getTrimmedText(getBinding().tvEndDate);
		if (TextUtils.isEmpty(stopDate)) {
			Tip.error(getString(R.string.plez_select_end_date));
			return;
		}
		if (!getPresenter().isEndNotBefore(startDate, stopDate)) {
			Tip.error(getString(R.string.end_date_cannot_earlier_than_start_date));
			return;
		}
		String openTime = getTrimmedText(getBinding().tvOpenTime);
		if (TextUtils.isEmpty(openTime)) {
			Tip.error(getString(R.string.plez_select_open_time));
			return;
		}
		openTime = getPresenter().formatTime(openType, powerOnHour, powerOnMinute, powerOnSecond);
		String closeTime = getTrimmedText(getBinding().tvCloseTime);
		if (TextUtils.isEmpty(closeTime)) {
			Tip.error(getString(R.string.plez_select_close_time));
			return;
		}
		closeTime = getPresenter().formatTime(powerOffType, powerOffHour, powerOffMinute, powerOffSecond);

		String delayOn = DateUtils.formatTime(delayOnHour, delayOnMinute, delayOnSecond);
		String delayOff = DateUtils.formatTime(delayOffHour, delayOffMinute, delayOffSecond);
		// A negative delay is sent as "-" plus the formatted time, the form parseDelay reads back.
		if (delayOnNegative) delayOn = "-" + delayOn;
		if (delayOffNegative) delayOff = "-" + delayOff;
		String latitude = "";
		String longitude = "";
		// Coordinates are sent only as a pair; if either is empty both go as empty strings.
		if (!TextUtils.isEmpty(this.longitude) && !TextUtils.isEmpty(this.latitude)) {
			longitude = this.longitude;
			latitude = this.latitude;
		}

		String timeZone = "";
		if (timeZones != null && (timeZoneIndex >= 0 && timeZoneIndex < timeZones.size())) {
			TimeZoneBean bean = timeZones.get(timeZoneIndex);
			timeZone = bean.getTimeZone();
		}

		boolean afterPowerOn = getBinding().cbAfterPowerOn.isChecked();
		if (callback != null) {
			HashMap<String, Object> params = new HashMap<>(15);
			params.put("planName", planName);
			params.put("startDate", startDate);
			params.put("stopDate", stopDate);
			params.put("powerOn", openTime);
			params.put("powerOff", closeTime);
			params.put("delayOn", delayOn);
			params.put("delayOff", delayOff);
			params.put("latitude", latitude);
			params.put("longitude", longitude);
			params.put("timeZone", timeZone);
			params.put("includeStart", true);
			params.put("includeStop", true);
			// Modes 0 and 2 pass repeatBean itself, mode 0 with the scene id and mode 2 with the
			// scene name; mode 1 flattens it to "type value", e.g. "week 2", and adds the plan id.
			// Other modes send nothing.
			switch (editMode) {
				case 0:
					params.put("belongScene", scenes.get(sceneIndex).getSceneId_2String(""));
					params.put("afterPowerOn", afterPowerOn ? "true" : "false");
					params.put("RepeatBean", repeatBean);
					callback.saveRepeatPlan(params);
					break;
				case 2:
					params.put("RepeatBean", repeatBean);
					params.put("sceneName", getTrimmedText(getBinding().tvSceneName));
					params.put("afterPowerOn", afterPowerOn ? "true" : "false");
					callback.discardPlan(params);
					break;
				case 1:
					params.put("stepRepeat", repeatBean.getType() + " " + repeatBean.getValue());
					params.put("planId", plan.getPlanId_2String(""));
					params.put("afterPowerOn", afterPowerOn ? "true" : "false");
					callback.updatePlan(params);
					break;
			}
		}
	}

	/**
	 * Picking a scene also sets the plan name to the scene name, prefixed by the project name and
	 * a space when a project was passed.
	 */
	private void showSceneChoice() {
		if (scenes != null && !scenes.isEmpty()) {
			new ChoiceDialog(getContext())
					.setTopTitle(R.string.plez_select_scene)
					.setItems(scenes, sceneIndex)
					.setCancelable(false)
					.setOnConfirmListener(new ChoiceDialog.OnConfirmListener<LightSceneBean>() {
						@Override
						public void onConfirm(int index, LightSceneBean item) {
							sceneIndex = index;
							String name = item.toString();
							getBinding().tvSceneName.setText(name);
							if (projectBean == null) {
								getBinding().etPlanName.setText(name);
							} else {
								getBinding().etPlanName.setText(projectBean.getProjectName_2String("") + " " + name);
							}
							// For the scene named 自定义 the label becomes editable and selection 0
							// to 3 covers its three characters, so typing replaces the whole name.
							if (TextUtils.equals(name, "自定义")) {
								getBinding().tvSceneName.setFocusable(true);
								getBinding().tvSceneName.setFocusableInTouchMode(true);
								getBinding().tvSceneName.setSelection(0, 3);
							} else {
								getBinding().tvSceneName.setFocusable(false);
								getBinding().tvSceneName.setFocusableInTouchMode(false);
							}
						}
					})
					.show();
		} else {
			Tip.error(getString(R.string.empty_scene));
		}
	}

	private void showTimeZoneChoice() {
		// A null list means setTimeZones never received one, so a connection error is shown
		// instead of an empty dialog.
		if (timeZones == null) {
			Tip.error(R.string.err_http_connect);
		} else {
			new ChoiceDialog(getContext())
					.setTopTitle(R.string.plez_select_timezone)
					.setItems(timeZones, timeZoneIndex)
					.setCancelable(true)
					.setOnConfirmListener((index, item) -> {
						timeZoneIndex = index;
						getBinding().etTimezone.setText(item.toString());
					})
					.show();
		}
	}

	/**
	 * setupRepeatDialog must run before setContentView, and the sheet's parent exists only after
	 * it; measure(0, 0) asks for its natural size so the peek height shows the whole sheet, and
	 * touching outside does not close it.
	 */
	private void showRepeatSheet() {
		final BottomSheetDialog dialog = new BottomSheetDialog(getContext());
		@SuppressLint("InflateParams") View sheet = View.inflate(getContext(), R.layout.dialog_plan_repeat, null);
		setupRepeatDialog(dialog, sheet);
		dialog.setContentView(sheet);
		View parent = ((View) sheet.getParent());
		BottomSheetBehavior behavior = BottomSheetBehavior.from(parent);
		sheet.measure(0, 0);
		behavior.setPeekHeight(sheet.getMeasuredHeight());
		CoordinatorLayout.LayoutParams layoutParams = ((CoordinatorLayout.LayoutParams) parent.getLayoutParams());
		layoutParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
		parent.setLayoutParams(layoutParams);
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
	}

	/**
	 * A new helper is made per request; both callbacks restore the button, and only success
	 * updates the coordinates and their label.
	 */
	private void locateAutomatically() {
		locationHelper = new LocationHelper(false);
		locationHelper.locate(getContext(), new LocationHelper.LocationCallback() {
			@Override
			public void onLocated(AMapLocation location) {
				getBinding().btnAutoLongitudeLatitude.setText(getString(R.string.auto_set));
				getBinding().btnAutoLongitudeLatitude.setEnabled(true);
				longitude = "" + location.getLongitude();
				latitude = "" + location.getLatitude();
				getBinding().tvLongitudeLatitude.setText(getPresenter().formatCoordinates(longitude, latitude));
			}

			@Override
			public void onFailed(String code, String message) {
				getBinding().btnAutoLongitudeLatitude.setText(getString(R.string.auto_set));
				getBinding().btnAutoLongitudeLatitude.setEnabled(true);
				Tip.error(code);
			}
		});
	}
}
