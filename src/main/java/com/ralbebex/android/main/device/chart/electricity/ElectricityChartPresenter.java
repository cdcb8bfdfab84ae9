/*
 * Fetches power totals for the device for the chosen range and date, turns them into chart labels
 * and values, and exports the same entries as a sheet. refreshData maps the timeRange string to
 * one of four load methods and an interval type. Each request callback does nothing if the view is
 * gone, shows the error when errno is non-zero, and clears the chart on empty data. Otherwise it
 * sorts by time, fills xLabels and yValues and passes them to setChartData. timeRange must be set
 * before refreshData, because a switch on a null String throws; loadData sets the 12-month range
 * first. powerBeans holds the entries kept for the chart and is read by export and cleared by the
 * fragment.
 */
package com.ralbebex.android.main.device.chart.electricity;

import android.text.TextUtils;

import com.ralbebex.android.main.device.chart.ChartExportUtil;
import com.ralbebex.android.main.device.chart.ChartExporter;
import com.ralbebex.common.base.BasePresenter;
import com.ralbebex.common.bean.TotalPowerBean;
import com.ralbebex.common.network.ApiClient;
import com.ralbebex.common.network.ResultCallback;
import com.ralbebex.common.widget.Tip;
import com.ralbebex.lampremote.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ElectricityChartPresenter extends BasePresenter<ElectricityChartFragment> {
	/**
	 * Ascending by time. fillChartData stops at the first future entry, so the list must be
	 * ordered for the cut to be correct.
	 */
	private final Comparator<TotalPowerBean> timeComparator = new Comparator<TotalPowerBean>() {
		@Override
		public int compare(TotalPowerBean o1, TotalPowerBean o2) {
			return Long.valueOf(o1.getTime()).compareTo(o2.getTime());
		}
	};
	/**
	 * The same two list objects are passed to the fragment on every load and are cleared at the
	 * start of each fill.
	 */
	private ArrayList<String> xLabels = new ArrayList<>();
	private ArrayList<Float> yValues = new ArrayList<>();
	private List<TotalPowerBean> powerBeans;
	/**
	 * Stays at the time this presenter was created until the user picks a date.
	 */
	private long selectedDate = System.currentTimeMillis();
	private String timeRange;

	// Keeps only entries up to the current time
	private void fillChartData(ArrayList<TotalPowerBean> powerBeans, String format) {
		xLabels.clear();
		yValues.clear();
		long now = System.currentTimeMillis();

		for (int i = 0; i < powerBeans.size(); i++) {
			TotalPowerBean powerBean = powerBeans.get(i);
			// Example: with entries at 10:00, 11:00 and 12:00 and the time now 11:30, the first
			// two are added, and at index 2 powerBeans becomes subList(0, 2), matching the two
			// labels.
			if (powerBean.getTime() > now) {
				this.powerBeans = powerBeans.subList(0, i);
				return;
			}
			xLabels.add(powerBean.getTime_2String(format));
			yValues.add(powerBean.getPower());
		}
		// No entry lies in the future, so all entries are kept.
		this.powerBeans = powerBeans;
	}

	private void loadMonthPower(String type) {
		ApiClient.enqueueHttpResult(hashCode(), ApiClient.getService().loadTotalPowerOneMonth(
				getView().getDevice().getDeviceId(), selectedDate, type), new ResultCallback<ArrayList<TotalPowerBean>>() {

			@Override
			public void onResult(int errno, String errmsg, ArrayList<TotalPowerBean> data) {
				// The reply can arrive after the fragment has detached.
				if (getView() == null) {
					return;
				}

				if (errno != 0) {
					Tip.error(errmsg);
					return;
				}

				if (data == null || data.isEmpty()) {
					getView().clearChart();
					return;
				}

				Collections.sort(data, timeComparator);
				// The month view uses day labels for both the per-week and per-day types.
				fillChartData(data, "MM-dd");
				getView().setChartData(xLabels, yValues);
			}

		});
	}

	private void loadWeekPower(String type) {
		ApiClient.enqueueHttpResult(hashCode(), ApiClient.getService().loadTotalPowerOneWeek(
				getView().getDevice().getDeviceId(), selectedDate, type), new ResultCallback<ArrayList<TotalPowerBean>>() {

			@Override
			public void onResult(int errno, String errmsg, ArrayList<TotalPowerBean> data) {
				if (getView() == null) {
					return;
				}

				if (errno != 0) {
					Tip.error(errmsg);
					return;
				}

				if (data == null || data.isEmpty()) {
					getView().clearChart();
					return;
				}

				Collections.sort(data, timeComparator);
				// Day labels for the 7-day range; day-and-hour labels for the 168-hour range.
				fillChartData(data, timeRange.equals("一周7天") ? "MM-dd" : "MM-dd HH");
				getView().setChartData(xLabels, yValues);
			}

		});
	}

	private void loadYearPower(String type) {
		ApiClient.enqueueHttpResult(hashCode(), ApiClient.getService().loadTotalPowerOneYear(
				getView().getDevice().getDeviceId(), selectedDate, type), new ResultCallback<ArrayList<TotalPowerBean>>() {

			@Override
			public void onResult(int errno, String errmsg, ArrayList<TotalPowerBean> data) {
				if (getView() == null) {
					return;
				}

				if (errno != 0) {
					Tip.error(errmsg);
					return;
				}

				if (data == null || data.isEmpty()) {
					getView().clearChart();
					return;
				}
				Collections.sort(data, timeComparator);
				// Month labels for the 12-month range; day labels for the 52-week and 365-day
				// ranges.
				fillChartData(data, timeRange.equals("一年12个月") ? "yy-MM" : "yy-MM-dd");
				getView().setChartData(xLabels, yValues);
			}

		});
	}

	private void loadHourlyPower() {
		// The 24-hour range always requests hourly buckets.
		ApiClient.enqueueHttpResult(hashCode(), ApiClient.getService().loadTotalPowerOneDay(
				getView().getDevice().getDeviceId(), selectedDate, "eachHour"), new ResultCallback<ArrayList<TotalPowerBean>>() {

			@Override
			public void onResult(int errno, String errmsg, ArrayList<TotalPowerBean> data) {
				if (getView() == null) {
					return;
				}

				if (errno != 0) {
					Tip.error(errmsg);
					return;
				}

				if (data == null || data.isEmpty()) {
					getView().clearChart();
					return;
				}

				Collections.sort(data, timeComparator);
				fillChartData(data, "HH:mm");
				getView().setChartData(xLabels, yValues);
			}

		});
	}

	void setSelectedDate(long date) {
		selectedDate = date;
	}

	void setTimeRange(String range) {
		timeRange = range;
	}

	@Override
	protected void loadData() {
		setTimeRange("一年12个月");
		refreshData();
	}

	void exportChart() {
		// powerBeans is null before the first successful load and empty after clearChart.
		if (powerBeans == null || powerBeans.isEmpty()) {
			Tip.notice(R.string.empty_history_data);
			return;
		}

		String fileName = ChartExportUtil.buildFileName(getView().getDevice().getDeviceName(),
				timeRange, selectedDate, "用电量统计表");
		// The adapter reads powerBeans when the exporter asks for rows, so the sheet lists the
		// entries kept for the chart.
		ChartExporter.export(getView().getContext(), getView().getBinding().barChart, fileName, new ChartDataAdapter());
	}

	List<TotalPowerBean> getPowerBeans() {
		return powerBeans;
	}

	public void refreshData() {
		// A string not listed here starts no request and leaves the chart unchanged.
		switch (timeRange) {
			case "一天24小时":
				loadHourlyPower();
				break;
			case "一周7天":
				loadWeekPower("eachDay");
				break;
			case "一周168小时":
				loadWeekPower("eachHour");
				break;
			case "一月4周":
				loadMonthPower("eachWeek");
				break;
			case "一月30/31天":
				loadMonthPower("eachDay");
				break;
			case "一年12个月":
				loadYearPower("eachMonth");
				break;
			case "一年52周":
				loadYearPower("eachWeek");
				break;
			case "一年365天":
				loadYearPower("eachDay");
				break;
		}
	}

	private class ChartDataAdapter implements ChartExportUtil.SheetData {
		private String dateFormat;

		/**
		 * The date format is fixed when the adapter is built, from the timeRange at export time.
		 * Hourly ranges include hours and minutes.
		 */
		ChartDataAdapter() {
			dateFormat = TextUtils.equals(timeRange, "一天24小时") || TextUtils.equals(timeRange, "一周168小时")
					? "yyyy-MM-dd HH:mm" : "yyyy-MM-dd";
		}


		@Override
		public String[] getHeaders() {
			return new String[]{
					"时间", "用电量"
			};
		}

		@Override
		public String[] getRow(int index) {
			TotalPowerBean bean = powerBeans.get(index);
			return new String[]{
					bean.getTime_2String(dateFormat), bean.getPower() + ""
			};
		}

		@Override
		public int getRowCount() {
			return powerBeans.size();
		}
	}
}
