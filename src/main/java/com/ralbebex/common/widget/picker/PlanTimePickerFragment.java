/*
 * Shows one picker page of the wizard, either a time of day or an offset, depending on the
 * TIME_SELECT_TYPE argument. onCreateView sets the title, shows and presets the plus/minus group
 * in offset mode, and places a PavtTimePickerView in picker_container, preset to the stored hour,
 * minute and second. The owning dialog reads the result through getDate and isMinus, which fall
 * back to fixed values before the view has been created.
 */
package com.ralbebex.common.widget.picker;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.ralbebex.common.LayoutRes2;
import com.ralbebex.common.StringResourceIds;
import com.ralbebex.common.ViewIds;

import java.util.Calendar;
import java.util.Date;

public class PlanTimePickerFragment extends Fragment {
    private boolean isTimeOpen = true;
    /**
     * Holds either TIME_SELECT_TYPE_NORMAL or TIME_SELECT_TYPE_OFFSET once onCreateView has run.
     */
    private int currentTimeSelectType = -1;
    private RadioGroup radioGroup;

    private PavtTimePickerView mTimePickerView;


    /**
     * The sign argument is read only when the page is in offset mode.
     */
    public static PlanTimePickerFragment newInstance(boolean opened, int timeSelectType,
                                                     int defHour, int defMinute, int defSecond, boolean offfsetIsMinus) {
        PlanTimePickerFragment Project_plan_time_pickerFragment = new PlanTimePickerFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("IS_TIME_OPEN", opened);
        bundle.putInt("TIME_SELECT_TYPE", timeSelectType);

        bundle.putInt("TIME_HOUR", defHour);
        bundle.putInt("TIME_MINUTE", defMinute);
        bundle.putInt("TIME_SECOND", defSecond);
        bundle.putBoolean("TIME_OFFSET_IS_MINUS", offfsetIsMinus);

        Project_plan_time_pickerFragment.setArguments(bundle);
        return Project_plan_time_pickerFragment;
    }

    private void setCurrTime(int defHour, int defMinute, int defSecond) {
        mTimePickerView.updateTime(defHour, defMinute, defSecond);
    }

    /**
     * Picks one of four titles, start or stop crossed with time or offset. Any type other than
     * NORMAL gets the offset wording.
     */
    private void setTitle(TextView textView) {
        int str;
        if (isTimeOpen) {
            str = currentTimeSelectType == PlanTimePickerDialogFragment.TIME_SELECT_TYPE_NORMAL ? StringResourceIds.tip_choose_start_time : StringResourceIds.tip_choose_start_offset;
        } else {
            str = currentTimeSelectType == PlanTimePickerDialogFragment.TIME_SELECT_TYPE_NORMAL ? StringResourceIds.tip_choose_stop_time : StringResourceIds.tip_choose_stop_offset;
        }
        textView.setText(str);
    }

    /**
     * 获取当前选择的时间，未创建视图时返回默认时间
     */
    public Date getDate() {
        if (mTimePickerView != null) {
            return mTimePickerView.getCurrentDate();
        }
        Calendar calendar = Calendar.getInstance();
        calendar.set(2018, 1, 1, 0, 0, 0);

        return calendar.getTime();
    }

    /**
     * Returns true only when rb_minus is checked. It returns false when the view has not been
     * created, and when no button is checked, which is the case in normal mode unless the layout
     * checks one.
     */
    public boolean isMinus() {
        if (radioGroup != null) {
            return radioGroup.getCheckedRadioButtonId() == ViewIds.rb_minus;
        }
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutRes2.dialog_project_plan_time_picker, container, false);
        // getBoolean with no default gives false when the key is absent, which selects the stop
        // titles.
        isTimeOpen = getArguments().getBoolean("IS_TIME_OPEN");
        currentTimeSelectType = getArguments().getInt("TIME_SELECT_TYPE");

        TextView titleV = (TextView) view.findViewById(ViewIds.tv_title);

        setTitle(titleV);
        radioGroup = (RadioGroup) view.findViewById(ViewIds.rg);
        if (currentTimeSelectType == PlanTimePickerDialogFragment.TIME_SELECT_TYPE_OFFSET) {
            //显示偏移量正负选择
            radioGroup.setVisibility(View.VISIBLE);

            if (getArguments().getBoolean("TIME_OFFSET_IS_MINUS")) {
                radioGroup.check(ViewIds.rb_minus);
            } else {
                radioGroup.check(ViewIds.rb_plus);
            }
        }

        FrameLayout frameLayout = (FrameLayout) view.findViewById(ViewIds.picker_container);
        mTimePickerView = new PavtTimePickerView(getContext(), frameLayout);

        // The dialog passes either the time or the offset triple here, depending on which page
        // this is.
        setCurrTime(getArguments().getInt("TIME_HOUR", 0), getArguments().getInt("TIME_MINUTE", 0), getArguments().getInt("TIME_SECOND", 0));

        return view;
    }
}
