/*
 * Full-screen month calendar with a header that shows the year and month of the page or date in
 * view. The pager and its adapter can only be built after the pager has been measured, so their
 * setup is posted from initView. The year and month text are updated by taps on dates, by page
 * swipes and by the today button. The first time the window gains focus, the calendar is reset to
 * today.
 */
package com.ralbebex.android.main.lunarcalendar;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.ralbebex.android.binding.CalendarBaseBinding;
import com.ralbebex.common.base.BaseActivity;
import com.ralbebex.common.base.BasePresenter;
import com.ralbebex.common.widget.lunarcalendar.component.CalendarAttr;
import com.ralbebex.common.widget.lunarcalendar.component.CalendarViewAdapter;
import com.ralbebex.common.widget.lunarcalendar.interf.OnSelectDateListener;
import com.ralbebex.common.widget.lunarcalendar.model.CalendarDate;
import com.ralbebex.common.widget.lunarcalendar.view.Calendar;
import com.ralbebex.common.widget.lunarcalendar.view.MonthPager;
import com.ralbebex.lampremote.R;

import java.util.ArrayList;

public class LunarCalendarActivity extends BaseActivity<BasePresenter, CalendarBaseBinding> {

    private CalendarViewAdapter adapter;
    private OnSelectDateListener dateListener;
    private CalendarDate selectedDate;
    private int currentPosition;
    /**
     * Replaced by the adapter's list each time a page is selected.
     */
    private ArrayList<Calendar> pagers = new ArrayList<>();
    /**
     * Makes the reset in onWindowFocusChanged run only on the first focus gain, not every time the
     * window regains focus.
     */
    private boolean initialized = false;

    private void showCurrentDate() {
        selectedDate = new CalendarDate();
        // The year is shown with a 年 suffix and the month as a bare number.
        getBinding().yearText.setText(selectedDate.getYear() + "年");
        getBinding().monthText.setText(selectedDate.getMonth() + "");
    }

    private void initDateListener() {
        dateListener = new OnSelectDateListener() {
            @Override
            public void onSelectDate(CalendarDate date) {
                showDate(date);
            }

            @Override
            public void onSelectOtherMonth(int offset) {
                // Forwards taps on days from a neighbouring month so that the pager moves by the
                // given offset.
                getBinding().monthPager.selectOtherMonth(offset);
            }
        };
    }

    private void setupPager() {
        getBinding().monthPager.setAdapter(adapter);
        // The pager starts on the CURRENT_DAY_INDEX page.
        getBinding().monthPager.setCurrentItem(MonthPager.CURRENT_DAY_INDEX);
        getBinding().monthPager.setPageTransformer(false, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                // Fades pages as they slide: alpha is 1 at the centre, 0.5 at an offset of 0.75
                // and 0 at a full page away.
                page.setAlpha((float) Math.sqrt(1 - Math.abs(position)));
            }
        });
        getBinding().monthPager.addOnPageChangeListener(new MonthPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                pagers = adapter.getPagers();
                // The pager reuses a small set of Calendar pages, so the position is wrapped with
                // modulo to pick the page that is showing.
                if (pagers.get(position % pagers.size()) instanceof Calendar) {
                    CalendarDate date = ((Calendar) pagers.get(position % pagers.size())).getSeedDate();
                    selectedDate = date;

                    getBinding().yearText.setText(date.getYear() + "年");
                    getBinding().monthText.setText(date.getMonth() + "");
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void bindTodayClick() {
        getBinding().backTodayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backToToday();
            }
        });
    }

    private void resetToToday() {
        CalendarDate today = new CalendarDate();
        adapter.notifyDataChanged(today);

        getBinding().yearText.setText(today.getYear() + "年");
        getBinding().monthText.setText(today.getMonth() + "");
    }

    public static void start(Context context){
        context.startActivity(new Intent(context, LunarCalendarActivity.class));
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus && !initialized) {
            resetToToday();
            initialized = true;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lunar_calendar;
    }

    @Override
    protected BasePresenter createPresenter() {
        // This screen has no presenter.
        return null;
    }

    @Override
    protected void initView() {
        initToolbar(true);
        setTitle("万年历");
        showCurrentDate();
        initCalendarAdapter();
        bindTodayClick();
    }

    private void showDate(CalendarDate date) {
        selectedDate = date;
        getBinding().yearText.setText(date.getYear() + "年");
        getBinding().monthText.setText(date.getMonth() + "");
    }

    //初始化CalendarAdapter
    private void initCalendarAdapter() {
        initDateListener();

        // Posted so that the pager's height and width are known before the cell size is derived
        // from them.
        getBinding().monthPager.post(new Runnable() {
            @Override
            public void run() {
                getBinding().monthPager.setViewheight(getBinding().monthPager.getHeight());
                // Each cell is a sixth of the pager height, giving six rows per month page, and a
                // sixth of its width.
                CustomDayView dayView = new CustomDayView(getContext(),
                        R.layout.item_calendar_custom_day,
                        getBinding().monthPager.getHeight() / 6, getBinding().monthPager.getWidth() / 6);
                adapter = new CalendarViewAdapter(
                        getContext(),
                        dateListener,
                        CalendarAttr.CalendayType.MONTH,
                        dayView);
                setupPager();
            }
        });

    }

    public void backToToday() {
        resetToToday();
    }


}
