/*
 * Draws a chart comparing five daily percentages, ending today, through the a_2 object held in
 * arcChart. Each constructor runs loadData and then setupChart. loadData builds the items list
 * from random values seeded by the day of the month, and setupChart hands that list to arcChart
 * along with padding and title settings. After that, drawing and size changes are forwarded to
 * arcChart, and neither items nor arcChart is changed again in the code shown.
 */
package com.ralbebex.android.main.device.chart.lightingrate;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;

import com.ralbebex.android.main.device.chart.ChartView;

import i.a.a.a_2;
import i.a.a.b_2;
import i.a.d.u;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;

public class ArcLineChart01View extends ChartView
{
	private static String TAG = "ArcLineChart01View";
	private a_2 arcChart = new a_2();
	/**
	 * loadData fills this list with five entries, newest first, before setupChart passes it to
	 * arcChart.
	 */
	private LinkedList<b_2> items = new LinkedList<b_2>();
	public ArcLineChart01View(Context context) {
		super(context);
		init2();
	}
	
	public ArcLineChart01View(Context context, AttributeSet attrs) {
		super(context, attrs);
		init2();
	}

	public ArcLineChart01View(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init2();
	}
	
	private void loadData(){
		Calendar calendar=Calendar.getInstance();
		final List<String> days=new ArrayList<>();
		final List<Integer> values=new ArrayList<>();
		SimpleDateFormat sdf=new SimpleDateFormat("yy年MM月dd日");
		// 以日期为种子生成最近5天的演示数据
		for (int i = 0; i < 5; i++) {
			// Steps back i whole days of 86,400,000 ms from now, so i = 0 is today and i = 4 is
			// four days ago.
			calendar.setTimeInMillis(System.currentTimeMillis()-i*86400000L);
			int day=calendar.get(Calendar.DAY_OF_MONTH);
			// Seeding Random with the day of the month gives the same value for a given day each
			// time the view is built, and nextInt(10) + 90 yields 90 to 99.
			values.add(new Random(day).nextInt(10)+90);
			days.add(sdf.format(calendar.getTime()));
		}

		// Each entry gets the day text, the value as percent text, the value times 0.97 and a
		// colour, so 95 becomes "95%" and 92.15. The first entry uses a fixed label instead of
		// days.get(0).
		items.add(new b_2("今天",String.format("%d%%",values.get(0)),values.get(0)*0.97, Color.rgb(155, 187, 90)));
		items.add(new b_2(days.get(1),String.format("%d%%",values.get(1)), values.get(1)*0.97,Color.rgb(60, 173, 213)));
		items.add(new b_2(days.get(2),String.format("%d%%",values.get(2)),values.get(2)*0.97,Color.rgb(243, 215, 181)));
		items.add(new b_2(days.get(3),String.format("%d%%",values.get(3)), values.get(3)*0.97,Color.rgb(218, 249, 202)));
		items.add(new b_2(days.get(4),String.format("%d%%",values.get(4)), values.get(4)*0.97,Color.rgb(239, 206, 232)));
	}
	
	private void setupChart(){
		try{
			int[] chartDefaultSpaddings = getPieDefaultSpadding();
			
			// The fourth padding value is multiplied by 2.5 before it is passed, while the other
			// three go through unchanged.
			arcChart.b(chartDefaultSpaddings[0], 
					(float) (chartDefaultSpaddings[1]),
					chartDefaultSpaddings[2],
					(float) (chartDefaultSpaddings[3] * 2.5f));
			arcChart.a(true); 		
			arcChart.a(Color.WHITE);
			arcChart.a("最近5日亮灯率比较图"); 		
			arcChart.a(u.BOTTOM);
			arcChart.k().a().a(Color.WHITE);
			arcChart.k().h();
			
			arcChart.a(items);			
			arcChart.a(30f);
		}catch(Exception e){
			// Failures are only logged, so the view is still created even if chart setup throws.
			Log.e(TAG, e.toString());
		}
			
	}
	
	/**
	 * loadData has to run first so that items is filled before setupChart hands it to arcChart.
	 */
	private void init2(){
		loadData();
		setupChart();
	}
	
	@Override
	public void a(Canvas canvas) {
		try{
			arcChart.b(canvas);
		}catch (Exception e) {
			Log.e(TAG, e.toString());
		}
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// Android calls this on every size change, including the first layout, so arcChart is
		// given the view's current width and height.
		arcChart.d(w, h);
	}
}
