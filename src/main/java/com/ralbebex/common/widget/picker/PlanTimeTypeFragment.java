/*
 * Lists the plan time modes as single-choice items and reports the picked index as the type. Open
 * mode lists fixed, sunrise and sunset; close mode adds duration as index 3. onCreateView reads
 * the open flag and the preselected type from the arguments. Each click stores the index and
 * forwards it to the OnTimeTypeSelectListener, which is the dialog that drives the wizard.
 */
package com.ralbebex.common.widget.picker;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.ralbebex.common.LayoutRes2;
import com.ralbebex.common.StringResourceIds;
import com.ralbebex.common.ViewIds;
import com.ralbebex.common.widget.dialog.DialogSingleChoiceAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 计划时间选择类型
 * 固定、日出、日落、时长（仅关时间）
 */
public class PlanTimeTypeFragment extends Fragment implements DialogSingleChoiceAdapter.OnItemClickListener {
    private boolean isTimeOpen = true;
    /**
     * Starts at -1, then holds the index from the arguments and later the last clicked index.
     */
    private int currentSelectedType = -1;
    private OnTimeTypeSelectListener onTimeTypeSelectListener;

    public PlanTimeTypeFragment() {
    }

    /**
     * The type is also the preselected list index, so an index outside the list has no item to
     * mark.
     */
    public static PlanTimeTypeFragment newInstance(Boolean opened, int currentTimeSelectType) {
        PlanTimeTypeFragment planTimeTypeFragment = new PlanTimeTypeFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("IS_TIME_OPEN", opened);
        bundle.putInt("TIME_TYPE", currentTimeSelectType);
        planTimeTypeFragment.setArguments(bundle);
        return planTimeTypeFragment;
    }

    private void setTitle(TextView textView) {
        textView.setText(isTimeOpen ? StringResourceIds.plez_select_open_mode : StringResourceIds.plez_select_close_mode);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutRes2.dialog_project_plan_time_type, container, false);

        isTimeOpen = getArguments().getBoolean("IS_TIME_OPEN");
        currentSelectedType = getArguments().getInt("TIME_TYPE");
        TextView titleV = (TextView) view.findViewById(ViewIds.ld_top_title);
        setTitle(titleV);

        ListView listView = (ListView) view.findViewById(ViewIds.list_time_type);

        // List order defines the type values the dialog branches on: 0 fixed, 1 sunrise, 2 sunset,
        // 3 duration.
        List<String> strings = new ArrayList<>();
        strings.add(getString(StringResourceIds.fixed));
        strings.add(getString(StringResourceIds.sunrise));
        strings.add(getString(StringResourceIds.sunset));
        if (!isTimeOpen) {
            strings.add(getString(StringResourceIds.duration));
        }
        final DialogSingleChoiceAdapter dialogSingleChoiceAdapter = new DialogSingleChoiceAdapter(
                getContext(), LayoutRes2.view_dialog_item_simple_text
                , ViewIds.tv_item
                , strings
                , currentSelectedType
        );
        dialogSingleChoiceAdapter.setOnItemClickListener(this);
        listView.setAdapter(dialogSingleChoiceAdapter);

        return view;
    }


    /**
     * Forwards each click at once, so the dialog's route always follows the latest pick. Without a
     * listener the pick is only kept locally.
     */
    @Override
    public void onItemClick(int index) {
        this.currentSelectedType = index;
        if (onTimeTypeSelectListener != null) {
            onTimeTypeSelectListener.onTimeTypeSelected(currentSelectedType);
        }
    }

    public void setOnTimeTypeSelectListener(OnTimeTypeSelectListener timeSelectListener) {
        this.onTimeTypeSelectListener = timeSelectListener;
    }

    /**
     * Package-private, so only classes in this package can implement it; the wizard dialog is one
     * of them.
     */
    interface OnTimeTypeSelectListener {
        void onTimeTypeSelected(int timeType);
    }
}
