/*
 * Runs a three-page wizard inside a dialog for choosing a plan time type, a time of day and a
 * signed offset, and reports them through OnConfirmListener. Page 0 lists the time types, page 1
 * picks a normal time and page 2 picks an offset. getFragments builds the pages once in that fixed
 * order, and both buttons and commit look pages up by those indices. lastFragmentIndex and
 * currentSelectedType decide the route that Next and Previous take. Types 0 and 4 go from page 0
 * to page 1; every other type goes straight to page 2. On the last step, commit reads pages 1 and
 * 2 and dismisses the dialog.
 */
package com.ralbebex.common.widget.picker;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.ralbebex.common.LayoutRes2;
import com.ralbebex.common.StringResourceIds;
import com.ralbebex.common.ViewIds;
import com.ralbebex.common.util.AppUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class PlanTimePickerDialogFragment extends DialogFragment implements PlanTimeTypeFragment.OnTimeTypeSelectListener {

    //时间的选择方式，一般的选择方式为设置时分秒，偏移模式为设置偏移量
    public final static int TIME_SELECT_TYPE_NORMAL = 999;
    public final static int TIME_SELECT_TYPE_OFFSET = 998;

    /**
     * Previous button; it is visible only while a page after the type list is shown.
     */
    private Button mBtnPre;
    private Button mBtnNext;
    private Button mBtnCancel;

    //当前子fragment索引
    private int lastFragmentIndex = 0;

    private boolean isTimeOpen = true;
    /**
     * Index of the chosen time type; the type page updates it through onTimeTypeSelected.
     */
    private int currentSelectedType = 0;
    private int hour = 0;
    private int minute = 0;
    private int second = 0;

    private int offsetHour = 0;
    private int offsetMinute = 0;
    private int offsetSecond = 0;
    private boolean isOffsetMinus = false;

    /**
     * Lazily filled by getFragments with exactly three pages, in the order the indices 0, 1 and 2
     * rely on.
     */
    private List<Fragment> fList = new ArrayList<>();

    /**
     * Stores every value under fixed keys so that onCreateView can read it back, including after
     * the fragment is recreated from its arguments.
     */
    public static PlanTimePickerDialogFragment newInstance(boolean timeOpen
                                                            ,int timeType
                                                            ,int defHour, int defMinute, int defSecond
                                                            ,int offsetHour, int offsetMinute, int offsetSecond
                                                            ,boolean isOffsetMinus) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("IS_TIME_OPEN", timeOpen);
        bundle.putInt("TIME_TYPE", timeType);

        bundle.putInt("TIME_HOUR", defHour);
        bundle.putInt("TIME_MINUTE", defMinute);
        bundle.putInt("TIME_SECOND", defSecond);

        bundle.putInt("TIME_OFFSET_HOUR", offsetHour);
        bundle.putInt("TIME_OFFSET_MINUTE", offsetMinute);
        bundle.putInt("TIME_OFFSET_SECOND", offsetSecond);
        bundle.putBoolean("TIME_OFFSET_IS_MINUS", isOffsetMinus);

        PlanTimePickerDialogFragment planTimePickerDialogFragment = new PlanTimePickerDialogFragment();
        planTimePickerDialogFragment.setArguments(bundle);
        return planTimePickerDialogFragment;
    }

    public interface OnConfirmListener {
        /**
         * @param start 时间类型，分为固定模式、日出、日落模式等
         * @param startHour 时间
         * @param offsetHour 时间偏移量
         * @param isTimeOpen   是否为开时间
         * @param offsetIsMinus 偏移量是否为负
         */
        void onConfirm(int start, int startHour, int startMinute, int startSecond, int offsetHour, int offsetMinute, int offsetSecond, boolean isTimeOpen, boolean offsetIsMinus);

    }

    private OnConfirmListener onConfirmListener;

    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with the container but without attachToRoot false. The returned view still
        // holds fragment_container, which the child pages are added to.
        View view = inflater.inflate(LayoutRes2.dialog_fragment_project_plan_time_picker, container);
        //获取参数
        isTimeOpen = getArguments().getBoolean("IS_TIME_OPEN", true);
        currentSelectedType = getArguments().getInt("TIME_TYPE", 0);

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());

        //默认显示当前时间为选择的时间
        hour = getArguments().getInt("TIME_HOUR", calendar.get(Calendar.HOUR_OF_DAY));
        minute = getArguments().getInt("TIME_MINUTE", calendar.get(Calendar.MINUTE));
        second = getArguments().getInt("TIME_SECOND", 0);

        offsetHour = getArguments().getInt("TIME_OFFSET_HOUR", 0);
        offsetMinute = getArguments().getInt("TIME_OFFSET_MINUTE", 0);
        offsetSecond = getArguments().getInt("TIME_OFFSET_SECOND", 0);
        isOffsetMinus = getArguments().getBoolean("TIME_OFFSET_IS_MINUS", false);


        mBtnCancel = (Button) view.findViewById(ViewIds.btn_cancel);
        mBtnNext = (Button) view.findViewById(ViewIds.btn_next);
        mBtnPre = (Button) view.findViewById(ViewIds.btn_pre);
        mBtnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Each Next press moves one step along the route for the current type, or commits on the
        // final page. After any move the label becomes finish, because the page reached is then
        // the last one.
        mBtnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (lastFragmentIndex) {
                    case 0:
                        // Types 0 and 4 need a time of day rather than an offset, so they skip the
                        // offset page.
                        if (currentSelectedType == 0 || currentSelectedType == 4) {
                            //直接显示第二个
                            switchFragment(1);
                        } else {
                            switchFragment(2);
                        }
                        mBtnPre.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        if (currentSelectedType == 0 || currentSelectedType == 4) {
                            commit();
                            return;
                        } else {
                            //下一个
                            switchFragment(2);
                        }
                        break;
                    case 2:
                        commit();
                        return;
                    default:
                        return;
                }
                mBtnNext.setText(StringResourceIds.finish);
            }
        });
        // Previous retraces the Next route. Returning to page 0 restores the next label and hides
        // this button again.
        mBtnPre.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                switch (lastFragmentIndex) {
                    case 1:
                        switchFragment(0);
                        mBtnNext.setText(StringResourceIds.next);
                        mBtnPre.setVisibility(View.GONE);
                        break;
                    case 2:
                        if (currentSelectedType == 0 || currentSelectedType == 4) {
                            switchFragment(1);
                            mBtnNext.setText(StringResourceIds.next);
                        } else {
                            switchFragment(0);
                            mBtnNext.setText(StringResourceIds.next);
                            mBtnPre.setVisibility(View.GONE);
                        }
                        break;
                    default:
                        break;
                }
            }
        });

        // After recreation the child manager brings back its old pages, but fList starts empty.
        // Removing those pages stops them from sitting under the new page 0 that initFragment
        // adds.
        if (savedInstanceState != null) {
            // Restored child pages are not in the cached list, so start the wizard from fresh pages.
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            for (Fragment restored : getChildFragmentManager().getFragments()) {
                if (restored != null) {
                    transaction.remove(restored);
                }
            }
            transaction.commit();
        }
        initFragment();
        return view;
    }


    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (null != dialog) {
            // Taps outside are ignored, so the dialog closes only through Cancel or commit.
            dialog.setCanceledOnTouchOutside(false);

            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            boolean isLandscape = AppUtils.isLandscape(getContext());
            // The dialog is 55% of the screen width in landscape and 75% in portrait. For example,
            // a 1080 px wide portrait screen gives (int)(1080 * 0.75) = 810 px.
            dialog.getWindow().setLayout((int) (dm.widthPixels * (isLandscape ? 0.55 : 0.75)), ViewGroup.LayoutParams.WRAP_CONTENT);
        }

    }

    /**
     * Extracts hour, minute and second from both picker pages and sends them, together with the
     * type, the open flag and the offset sign. A page whose view was never created returns its
     * fallback date, whose time reads 00:00:00, and a sign of false. The dialog is then dismissed.
     */
    private void commit() {

        Date date1 = ((PlanTimePickerFragment) (getFragments().get(1))).getDate();
        Calendar calendar1 = Calendar.getInstance();
        calendar1.setTime(date1);
        int hour1 = calendar1.get(Calendar.HOUR_OF_DAY);
        int minute1 = calendar1.get(Calendar.MINUTE);
        int second1 = calendar1.get(Calendar.SECOND);

        PlanTimePickerFragment timePickerFragment2 = ((PlanTimePickerFragment) (getFragments().get(2)));
        Date date2 = timePickerFragment2.getDate();
        // This local value is the one reported; the isOffsetMinus field only seeds page 2.
        boolean isOffsetMinus = timePickerFragment2.isMinus();
        // The same Calendar is reused for the second date; the first triple has already been
        // copied out.
        calendar1.setTime(date2);
        int hour2 = calendar1.get(Calendar.HOUR_OF_DAY);
        int minute2 = calendar1.get(Calendar.MINUTE);
        int second2 = calendar1.get(Calendar.SECOND);
        if (onConfirmListener != null) {
            onConfirmListener.onConfirm(currentSelectedType, hour1, minute1, second1, hour2, minute2, second2, isTimeOpen, isOffsetMinus);
        }

        dismiss();
    }

    /**
     * Reads the fields set in onCreateView, so it must first be called after they are loaded.
     * Pages built earlier would keep the default values.
     */
    private List<Fragment> getFragments() {
        if (fList.isEmpty()) {
            PlanTimeTypeFragment planTimeTypeFragment = PlanTimeTypeFragment.newInstance(isTimeOpen, currentSelectedType);
            planTimeTypeFragment.setOnTimeTypeSelectListener(this);
            PlanTimePickerFragment plantimePickerFragmentNormal = PlanTimePickerFragment.newInstance(isTimeOpen, TIME_SELECT_TYPE_NORMAL, hour, minute, second, false);
            PlanTimePickerFragment timePickerFragmentOffset = PlanTimePickerFragment.newInstance(isTimeOpen, TIME_SELECT_TYPE_OFFSET, offsetHour, offsetMinute, offsetSecond, isOffsetMinus);
            fList.add(planTimeTypeFragment);
            fList.add(plantimePickerFragmentNormal);
            fList.add(timePickerFragmentOffset);
        }

        return fList;
    }

    /**
     * Shows page 0 first, which matches the initial value of lastFragmentIndex.
     */
    private void initFragment() {
        //按照顺序添加，因此有顺序依赖
        getChildFragmentManager().beginTransaction()
                .add(ViewIds.fragment_container, getFragments().get(0))
                .commit();
    }

    /**
     * 切换显示的fragment
     *
     * @param i 目标fragment索引
     */
    private void switchFragment(int i) {
        // Pages are hidden and shown rather than replaced, so each page keeps its view and
        // selections for commit to read. The tag is the page index.
        Fragment targetFragment = getFragments().get(i);
        // This branch adds the target page without hiding anything and without updating
        // lastFragmentIndex.
        if (getChildFragmentManager().getFragments().isEmpty()) {
            getChildFragmentManager().beginTransaction()
                    .add(ViewIds.fragment_container, targetFragment, String.valueOf(i)).commit();
        } else {
            getChildFragmentManager().beginTransaction()
                    .hide(getFragments().get(lastFragmentIndex))
                    .commit();

            // Pages that have already been shown are re-shown. Pages added for the first time are
            // tagged with their index.
            if (targetFragment.isAdded()) {
                getChildFragmentManager().beginTransaction()
                        .show(targetFragment).commit();
            } else {
                getChildFragmentManager().beginTransaction()
                        .add(ViewIds.fragment_container, targetFragment, String.valueOf(i))
                        .commit();
            }


            lastFragmentIndex = i;
        }

    }


    /**
     * Changes the route that Next and Previous take, and the type that commit reports.
     */
    @Override
    public void onTimeTypeSelected(int timeType) {
        this.currentSelectedType = timeType;
    }
}
