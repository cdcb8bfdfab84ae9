/*
 * Shows one device's electricity use as a bar chart, with controls for the time range, the date
 * and an export. setupView reads the device from the fragment arguments and wires the radio group
 * and date row to this fragment. Range and date choices go to ElectricityChartPresenter, followed
 * by refreshData. The presenter answers through setChartData or clearChart, and reads the device
 * and the chart view back through getDevice and getBinding. The options menu item asks the
 * presenter to export the data.
 */
package com.ralbebex.android.main.device.chart.electricity;

import android.app.DatePickerDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;
import android.widget.RadioGroup;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;

import com.github.mikephil.charting.charts.BarChart;
import com.ralbebex.android.binding.BarChartBinding3;
import com.ralbebex.android.main.lunarcalendar.LunarDatePickerDialog;
import com.ralbebex.common.base.BaseFragment;
import com.ralbebex.common.bean.UnderDevicBean;
import com.ralbebex.common.util.DateUtils;
import com.ralbebex.common.chart.ChartHelper;
import com.ralbebex.common.widget.Tip;
import com.ralbebex.lampremote.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ElectricityChartFragment extends BaseFragment<ElectricityChartPresenter, BarChartBinding3> implements RadioGroup.OnCheckedChangeListener, View.OnClickListener, DatePickerDialog.OnDateSetListener {
	private LunarDatePickerDialog calendarDialog;


	/**
	 * The device is stored under the same key that setupView reads back, so the two strings must
	 * stay equal.
	 */
	public static ElectricityChartFragment newInstance(UnderDevicBean device) {
		ElectricityChartFragment fragment = new ElectricityChartFragment();
		Bundle args = new Bundle();
		args.putParcelable("parcelable_key_device_bean", device);
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * xValues and yVales are parallel lists: one label and one bar height per index. ChartHelper
	 * builds the chart data first, and the calls below then override its styling.
	 */
	public void setChartData(ArrayList<String> xValues, ArrayList<Float> yVales) {
		BarChart barChart = getBinding().barChart;
		ChartHelper.setupBarChart(barChart, xValues, yVales, "用电量统计柱状图(单位：kwh)", 15, null);

		getBinding().barChart.setVisibility(View.VISIBLE);
		getBinding().emptyView.setVisibility(View.GONE);

		// fitScreen resets any zoom or drag left over from the previous data, so new data starts
		// fully visible.
		barChart.fitScreen();

		barChart.setDragEnabled(true);
		// setScaleEnabled(false) turns off zoom on both axes, and setScaleXEnabled(true) then
		// turns X back on; the order matters, because swapping the two calls would leave
		// horizontal zoom off.
		barChart.setTouchEnabled(true);
		//缩放
		barChart.setScaleEnabled(false);
		//x轴缩放
		barChart.setScaleXEnabled(true);

		float left = 15, right = 15, buttom = 30;
		//设置四周留白的大小
		barChart.setExtraLeftOffset(left);
		barChart.setExtraRightOffset(right);
		barChart.setExtraBottomOffset(buttom);

		barChart.setFitBars(false);

		barChart.getXAxis().setGranularity(1f);

		// Without a data set the method returns here, so the colour, axis styling and invalidate
		// below are skipped, although the chart is already visible.
		List<com.github.mikephil.charting.interfaces.datasets.IBarDataSet> sets = (barChart.getBarData().getDataSets());
		if (sets == null || sets.size() == 0) {
			return;
		}
		// Only the first data set gets the colour.
		int color = Color.parseColor("#58A4C8");
		((com.github.mikephil.charting.data.BarDataSet) sets.get(0)).setColor(color);

		final com.github.mikephil.charting.components.AxisBase xAxis = barChart.getXAxis();
		xAxis.setDrawAxisLine(true);
		xAxis.setAxisLineWidth(3f);
		// This allows about six X labels. Granularity 1 keeps labels on whole indices, so zooming
		// does not repeat a label between two bars.
		xAxis.setLabelCount(6, false);
		xAxis.setGranularity(1f);

		YAxis leftAxis = barChart.getAxisLeft();
		leftAxis.setEnabled(true);
		leftAxis.setTextSize(14f);

		leftAxis.setDrawLabels(true);
		leftAxis.setDrawGridLines(true);
		leftAxis.setDrawAxisLine(true);
		// The negative offset moves the left axis labels closer to the axis line.
		leftAxis.setXOffset(-10f);

		barChart.invalidate();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_electricity_consumption;
	}

	@Override
	protected ElectricityChartPresenter createPresenter() {
		return new ElectricityChartPresenter();
	}


	/**
	 * Any id other than week, month or year, including the default button, selects the 24-hour
	 * range. Every change triggers a reload.
	 */
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
			default:
				getPresenter().setTimeRange("一天24小时");
				break;
			case R.id.rb_week:
				getPresenter().setTimeRange("一周7天");
				break;
			case R.id.rb_month:
				getPresenter().setTimeRange("一月30/31天");
				break;
			case R.id.rb_year:
				getPresenter().setTimeRange("一年12个月");
				break;
		}

		getPresenter().refreshData();
	}

	@Override
	public void onClick(View v) {
		// The dialog is created on the first click and reused afterwards. Its initial date is the
		// time of that first click.
		if (calendarDialog == null) {
			calendarDialog = new LunarDatePickerDialog(getContext(), this, new Date());
		}
		calendarDialog.show();
	}

	/**
	 * Every menu item starts an export and consumes the event.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		getPresenter().exportChart();
		return true;
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(R.menu.menu_export, menu);
		super.onCreateOptionsMenu(menu, inflater);
	}

	@Override
	public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
		// DatePicker months are zero-based, hence the +1. Parts are not zero-padded, so month
		// index 2 shows as "3".
		getBinding().tvChooseTime.setText(year + "-" + (month + 1) + "-" + dayOfMonth);
		Calendar calendar = Calendar.getInstance();
		// Only year, month and day are replaced, so the timestamp keeps the current time of day.
		calendar.set(year, month, dayOfMonth);
		getPresenter().setSelectedDate(calendar.getTimeInMillis());
		getPresenter().refreshData();
	}

	public UnderDevicBean getDevice() {
		return device;
	}

	@Override
	protected void setupView() {
		// Without arguments the device stays null and the rest of the setup is skipped.
		if (getArguments() == null) {
			Tip.error(R.string.error_device_data);
			return;
		}
		device = getArguments().getParcelable("parcelable_key_device_bean");
		// The chart stays hidden until setChartData supplies data.
		getBinding().barChart.setVisibility(View.GONE);
		getActivity().setTitle("用电量统计 - " + device.getDeviceName_2String(""));

		setHasOptionsMenu(true);
		getActivity().setTitle(device.getDeviceName_2String(getString(com.wang.avi.R.string.app_name)));
		// This check happens before the listener is attached on the next line, so it does not call
		// onCheckedChanged here.
		getBinding().chartInclude.rbDefault.setChecked(true);
		getBinding().chartInclude.radioGroup.setOnCheckedChangeListener(this);
		getBinding().llChooseTime.setOnClickListener(this);
		getBinding().tvChooseTime.setText(DateUtils.formatDate("yyyy-MM-dd", System.currentTimeMillis()));
	}

	/**
	 * Also empties the presenter's list, so a later export reports that there is no data.
	 */
	public void clearChart() {
		getBinding().barChart.setVisibility(View.GONE);
		getBinding().emptyView.setVisibility(View.VISIBLE);
		if (getPresenter().getPowerBeans() != null) {
			getPresenter().getPowerBeans().clear();
		}

		BarData data = getBinding().barChart.getBarData();

		if (data != null && data.getDataSets() != null) {
			// A copy is iterated, so removing sets from the chart data does not disturb the loop.
			ArrayList<com.github.mikephil.charting.interfaces.datasets.IBarDataSet> arrayList = new ArrayList<>(data.getDataSets());
			for (com.github.mikephil.charting.interfaces.datasets.IBarDataSet set : arrayList) {
				data.removeDataSet(set);
			}

			getBinding().barChart.notifyDataSetChanged();
			getBinding().barChart.invalidate();
		}
	}

	/**
	 * Assigned in setupView and read by the presenter through getDevice.
	 */
	private UnderDevicBean device;

}
