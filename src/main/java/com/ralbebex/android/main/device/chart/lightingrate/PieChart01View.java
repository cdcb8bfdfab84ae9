/*
 * Shows today's lit versus unlit share as a two-slice pie, animates it in, and lets a tap select a
 * slice. Construction loads the two items and configures pieChart, then hands this Runnable to
 * WorkerExecutor. Its run method steps the chart through a sweep and requests redraws with
 * postInvalidate. onTouchEvent and selectSlice share selectedIndex to track which slice is chosen.
 */
package com.ralbebex.android.main.device.chart.lightingrate;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.ralbebex.android.main.device.chart.ChartView;
import com.ralbebex.common.util.WorkerExecutor;

import i.a.a.c_2;
import i.a.a.d_2;
import i.a.d.i_2;
import i.a.d.r;
import i.a.d.u;
import i.a.d.x.m;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Random;

public class PieChart01View extends ChartView implements Runnable
{
	private c_2 pieChart = new c_2();
	private ArrayList<d_2> items = new ArrayList<d_2>();
	/**
	 * Index into items of the selected slice, or -1 while none has been picked.
	 */
	private int selectedIndex = -1;

	public PieChart01View(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init3();
	}

	public PieChart01View(Context context, AttributeSet attrs) {
		super(context, attrs);
		init3();
	}
	
	public PieChart01View(Context context) {
		super(context);
		init3();
	}
	
	@Override
	public void a(Canvas canvas) {
		try{
			pieChart.b(canvas);
		}catch (Exception e) {
		}
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		pieChart.d(w, h);
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		// Returning true for every event keeps the later events of a gesture, including ACTION_UP,
		// coming to this view.
		super.onTouchEvent(event);
		
		// A slice is picked only when the finger lifts, and only where pieChart.h accepts the
		// touch point.
		if(event.getAction() == MotionEvent.ACTION_UP){
			if(pieChart.h(event.getX(), event.getY())){
				selectSlice(event.getX(), event.getY());
			}
		}
		
		return true;
	}
	
	@Override
	public void run() {
		try{
			animateChart();
		}catch (Exception e) {
			Thread.currentThread().interrupt();
		}
	}
	
	private void selectSlice(float x, float y)
	{
		if(!this.pieChart.v()){
			return;
		}
		i.a.c.a.c_2 position = pieChart.i(x, y);
		if(position == null)
			return;
		
		// position.b() is used directly as an index into items, which holds two entries.
		d_2 item = items.get(position.b());

		// 再次点击同一扇区时切换其选中状态
		if(position.b() == this.selectedIndex){
			boolean selected = items.get(selectedIndex).h();
			items.get(this.selectedIndex).a(!selected);
		}else{
			// Otherwise any previous selection is cleared, so at most one slice is selected at a
			// time.
			if(this.selectedIndex >= 0)
				items.get(this.selectedIndex).a(false);
			item.a(true);
		}
		
		this.selectedIndex = position.b();
		
		c();
	}
	
	private void animateChart(){
		try{
			pieChart.a(items);
			// Thirty-five steps of 40 ms pass 10, 20, … 350 to pieChart, about 1.4 seconds in
			// total. The last step then also passes 360 and applies the final white stroke
			// styling.
			for(int i = 1; i < 36; i++){
				Thread.sleep(40);
				pieChart.a((float) (10 * i));

				if(35 == i){
					pieChart.a(360f);
					pieChart.t();
					pieChart.D().setColor(Color.WHITE);
					pieChart.D().setStrokeWidth(3f);
				}
				
				// postInvalidate, unlike invalidate, may be called from a thread other than the UI
				// thread.
				postInvalidate();
			}
		}catch (Exception e) {
			// Any failure, including an interrupted sleep, ends the animation and sets the
			// thread's interrupt flag.
			Thread.currentThread().interrupt();
		}
	}
	
	private void loadData(){
		Calendar calendar=Calendar.getInstance();
		calendar.setTimeInMillis(System.currentTimeMillis());
		int day=calendar.get(Calendar.DAY_OF_MONTH);
		// 以日期为种子生成演示数据
		int percent=new Random(day).nextInt(10)+90;
		// percent is 90 to 99 and the second item gets the rest, so the two always sum to 100; for
		// example, 93 gives "93%" and "7%". In 100-percent+"%" the subtraction happens before the
		// concatenation.
		items.add(new d_2("亮灯",percent+"%",percent, Color.rgb(242, 182, 101)));
		items.add(new d_2("不亮灯",100-percent+"%", 100-percent, Color.rgb(129, 212, 250)));
	}
	
	private void setupChart(){
		try{
			int[] chartDefaultSpadding = getPieDefaultSpadding();
			float width=i.a.b.a_2.a(getContext(), 100f);
			// The first and fourth padding values are scaled by 1.5, and the third position gets
			// width instead of the default padding.
			pieChart.b(chartDefaultSpadding[0]*1.5f, 
					(float) (chartDefaultSpadding[1]),
					width,
					(float) (chartDefaultSpadding[3]*1.5f));
			pieChart.a(r.INSIDE);
			pieChart.y().setColor(Color.WHITE);
			pieChart.m().e().setColor(Color.WHITE);
			pieChart.a("今日亮灯率"); 		
			pieChart.a(u.BOTTOM);
			pieChart.y().setTextSize(30);
			pieChart.a(items);
			pieChart.t();
			pieChart.x();
			
			m legend=pieChart.k();
			legend.a().a(Color.WHITE);
			legend.h();
			legend.c().setTextSize(20);
			legend.a(i.a.d.m.COLUMN);
			legend.a(i_2.RIGHT);
			legend.a(u.MIDDLE);
			legend.k();
		}catch(Exception e){
		}
	}
	
	/**
	 * Loading and setup come before WorkerExecutor.execute, so the animation starts with items
	 * already filled.
	 */
	private void init3(){
		loadData();
		setupChart();
		
		WorkerExecutor.execute(this);
	}
}
