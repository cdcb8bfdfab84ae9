/*
 * Runs a dialog where the user picks one preset command, an open time and a close time, and enters
 * a password, then passes the four values to a listener. The dialog has two modes that share one
 * header and button row: the info panel, and a child TimerTimeFragment holding a time picker. The
 * picker is added once and then shown or hidden. settingOpen records which time the picker is
 * editing, and confirming in picker mode copies the picker's time into the matching fields through
 * onTimerSet. Confirming in info mode validates the entries and submits them, and the nested
 * adapter lists the commands and keeps track of the chosen row.
 */
package com.ralbebex.common.widget.dialog.timersetup;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatRadioButton;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralbebex.common.DrawableResources;
import com.ralbebex.common.LayoutRes2;
import com.ralbebex.common.StringResourceIds;
import com.ralbebex.common.ViewIds;
import com.ralbebex.common.bean.CommandPredefineBean;
import com.ralbebex.common.util.AppUtils;
import com.ralbebex.common.util.CodeParser;
import com.ralbebex.common.util.ServerConfig;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/**
 * 任务安排
 */
public class TimerSetupFragment extends DialogFragment implements View.OnClickListener {

    /**
     * Optional; when it is null, confirmSetup still dismisses the dialog without reporting the
     * values.
     */
    private OnTimerSetupListener onTimerSetupListener;

    /**
     * Pads each time part to two digits, so 7 becomes "07".
     */
    private final DecimalFormat df = new DecimalFormat("00");

    /**
     * Chosen open time; hour, minute and second all at zero count as not set, and confirmSetup
     * rejects that state.
     */
    private int openTimeHour = 0;
    private int openTimeMinute = 0;
    private int openTimeSecond = 0;

    private int closeTimeHour = 0;
    private int closeTimeMinute = 0;
    private int closeTimeSecond = 0;

    /**
     * True while the picker edits the open time and false for the close time. It is set by the
     * start/end label clicks and read by showTimeFragment and onTimerSet.
     */
    private boolean settingOpen = true;

    private ArrayList<CommandPredefineBean> presetCommands;
    private PresetCommandAdapter presetCommandAdapter;
    private TimerTimeFragment timerTimeFragment;

    private AppCompatImageView ivTimerBack;
    private TextView tvTimerTitle;
    private LinearLayout llTimerSetupInfo;
    private RecyclerView dialogRvPresetCommand;
    private TextView dialogTvStartTime;
    private TextView dialogTvEndTime;
    private EditText dialogEtPassword;
    private TextView tvMessage;

    private TextView tvCancel;
    private TextView tvReset;
    private TextView tvConfirm;

    /**
     * Posted 200 ms after the picker is shown to collapse the info panel; hideTimeFragment cancels
     * it so that a quick return does not hide the panel again.
     */
    private final Runnable hideInfoPanel = new Runnable() {
        @Override
        public void run() {
            llTimerSetupInfo.setVisibility(View.GONE);
        }
    };

    /**
     * Checks the command, then the open time, then the close time, then the password, shows the
     * message for the first failing check and stops there. On success it builds "HH:mm:ss" strings
     * (hour 7, minute 5, second 0 gives "07:05:00"), reports them and closes the dialog.
     */
    private void confirmSetup() {

        String password = dialogEtPassword.getText().toString();
        String selectCommand = presetCommandAdapter.getSelectCommand();

        if (TextUtils.isEmpty(selectCommand)) {
            tvMessage.setText(getContext().getString(StringResourceIds.please_select_command_to_execute));
            return;
        }

        // 开时间日设置
        if (openTimeHour == 0 && openTimeMinute == 0 && openTimeSecond == 0) {
            tvMessage.setText(getContext().getString(StringResourceIds.please_select_open_time));
            return;
        }

        // 关时间日设置
        if (closeTimeHour == 0 && closeTimeMinute == 0 && closeTimeSecond == 0) {
            tvMessage.setText(getContext().getString(StringResourceIds.please_select_close_time));
            return;
        }

        // The password is only checked for being non-empty; it is passed on exactly as typed.
        if (TextUtils.isEmpty(password)) {
            tvMessage.setText(getContext().getString(StringResourceIds.enter_manage_password));
            return;
        }

        // Clears any message left over from an earlier failed attempt.
        tvMessage.setText("");

        String openTime = String.format(Locale.getDefault(), "%s:%s:%s", df.format(openTimeHour), df.format(openTimeMinute), df.format(openTimeSecond));
        String closeTime = String.format(Locale.getDefault(), "%s:%s:%s", df.format(closeTimeHour), df.format(closeTimeMinute), df.format(closeTimeSecond));

        if (onTimerSetupListener != null) {
            onTimerSetupListener.onTimerSetup(selectCommand, openTime, closeTime, password);
        }

        // Runs whether or not a listener is set.
        dismiss();

    }

    /**
     * Returns to info mode: cancels the pending hide, shows the panel again, restores the close
     * icon and main title, and hides the picker. setupView also calls it, so the dialog always
     * opens in info mode.
     */
    private void hideTimeFragment() {
        llTimerSetupInfo.removeCallbacks(hideInfoPanel);
        llTimerSetupInfo.setVisibility(View.VISIBLE);
        ivTimerBack.setImageResource(DrawableResources.ic_close_white_24dp);
        tvTimerTitle.setText(StringResourceIds.daily_timer_setup);
        getChildFragmentManager().beginTransaction().hide(timerTimeFragment).commit();
    }

    /**
     * Fragment.isVisible is true only while the picker is added, not hidden and its view is
     * attached, so the buttons use it to tell the two modes apart.
     */
    private boolean isTimeShown() {
        return timerTimeFragment.isVisible();
    }

    /**
     * The presets travel in the arguments so they survive re-creation. setupView reads them back,
     * and the adapter throws on a null list, so the list passed here must not be null.
     */
    public static TimerSetupFragment newInstance(ArrayList<CommandPredefineBean> presetCommands) {
        Bundle args = new Bundle();
        args.putParcelableArrayList("presetCommands", presetCommands);
        TimerSetupFragment fragment = new TimerSetupFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void setupListener() {
        ivTimerBack.setOnClickListener(this);
        dialogTvStartTime.setOnClickListener(this);
        dialogTvEndTime.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        tvReset.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
    }

    /**
     * Must run after onViewCreated has bound the views, because it configures the RecyclerView and
     * header.
     */
    private void setupView() {

        presetCommands = getArguments().getParcelableArrayList("presetCommands");

        dialogRvPresetCommand.setLayoutManager(new LinearLayoutManager(getContext()));
        presetCommandAdapter = new PresetCommandAdapter(presetCommands);
        dialogRvPresetCommand.setAdapter(presetCommandAdapter);

        // After re-creation the child fragment manager restores the picker, and reusing it by tag
        // avoids adding a second picker to the container.
        Fragment fragment = getChildFragmentManager().findFragmentByTag("timer_time");
        if (fragment == null) {
            timerTimeFragment = TimerTimeFragment.newInstance(0, 0, 0);
            // Added hidden so that the dialog opens on the info panel, with the picker starting at
            // 00:00:00.
            getChildFragmentManager().beginTransaction().add(ViewIds.fl_fragment_container, timerTimeFragment, "timer_time").hide(timerTimeFragment).commit();
        }
        else {
            timerTimeFragment = (TimerTimeFragment) fragment;
        }

        hideTimeFragment();

    }

    /**
     * Switches to picker mode: back-arrow icon, a title naming the time being set, and the picker
     * shown. The info panel stays visible for 200 ms before hideInfoPanel collapses it.
     */
    private void showTimeFragment() {
        ivTimerBack.setImageResource(DrawableResources.libs_ic_arrow_back);
        tvTimerTitle.setText(settingOpen ? StringResourceIds.set_open_time : StringResourceIds.set_close_time);
        getChildFragmentManager().beginTransaction().show(timerTimeFragment).commit();
        llTimerSetupInfo.postDelayed(hideInfoPanel, 200);
    }

    /**
     * Back and cancel leave picker mode, or dismiss the dialog when it is already in info mode.
     * Reset zeroes the picker in picker mode; otherwise it clears the selection, both times and
     * the password. Confirm stores the picker's time and returns in picker mode, and submits in
     * info mode.
     */
    @Override
    public void onClick(View v) {

        int id = v.getId();
        if (id == ViewIds.iv_timer_back) {
            if (!isTimeShown()) {
                dismiss();
                return;
            }
            hideTimeFragment();
            return;
        }
        else if (id == ViewIds.dialog_tv_start_time) {
            settingOpen = true;
            showTimeFragment();
            return;
        }
        else if (id == ViewIds.dialog_tv_end_time) {
            settingOpen = false;
            showTimeFragment();
            return;
        }
        else if (id == ViewIds.tv_cancel) {
            if (!isTimeShown()) {
                dismiss();
                return;
            }
            hideTimeFragment();
            return;
        }
        else if (id == ViewIds.tv_reset) {
            if (isTimeShown()) {
                timerTimeFragment.reset();
                return;
            }
            hideTimeFragment();
            presetCommandAdapter.clearSelect();
            // Zeroing all six fields puts both times back into the not-set state that confirmSetup
            // checks for.
            openTimeHour = closeTimeHour = openTimeMinute = closeTimeMinute = openTimeSecond = closeTimeSecond = 0;
            dialogTvStartTime.setText("00:00:00");
            dialogTvEndTime.setText("00:00:00");
            dialogEtPassword.setText("");
            return;
        }
        else if (id == ViewIds.tv_confirm) {
            if (!isTimeShown()) {
                confirmSetup();
                return;
            }
            // HOUR_OF_DAY yields 0–23, so afternoon times are stored in 24-hour form, e.g. 2 pm
            // becomes 14.
            Calendar calendar = timerTimeFragment.getTimerTime();
            onTimerSet(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), calendar.get(Calendar.SECOND));
            hideTimeFragment();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Removes the dialog's title bar; the layout provides its own header.
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(LayoutRes2.fragment_timer_setup, container, false);
    }

    /**
     * Sizes the window on each start. In landscape the width is 65% of the screen width (1920 px
     * gives 1248), and in portrait it is the full width. Height wraps the content. Outside taps do
     * not close the dialog, so entries are not lost.
     */
    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(false);
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            int width = AppUtils.isLandscape(getContext()) ? (int) (dm.widthPixels * 0.65) : ViewGroup.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    // 在此中更新了视图
    public void onTimerSet(int hour, int minute, int second) {
        // Stores the time into the open or close fields according to settingOpen and shows it on
        // the matching label in HH:mm:ss form. Being public, it also lets outside code set a time
        // directly.
        if (settingOpen) {
            openTimeHour = hour;
            openTimeMinute = minute;
            openTimeSecond = second;
            dialogTvStartTime.setText(String.format(Locale.getDefault(), "%s:%s:%s", df.format(hour), df.format(minute), df.format(second)));
        }
        else {
            closeTimeHour = hour;
            closeTimeMinute = minute;
            closeTimeSecond = second;
            dialogTvEndTime.setText(String.format(Locale.getDefault(), "%s:%s:%s", df.format(hour), df.format(minute), df.format(second)));
        }
    }

    /**
     * Binds every view first, because both setupListener and setupView use these fields.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        ivTimerBack = (AppCompatImageView) view.findViewById(ViewIds.iv_timer_back);
        tvTimerTitle = (TextView) view.findViewById(ViewIds.tv_timer_title);
        llTimerSetupInfo = (LinearLayout) view.findViewById(ViewIds.ll_timer_setup_info);
        dialogRvPresetCommand = (RecyclerView) view.findViewById(ViewIds.dialog_rv_preset_command);
        dialogTvStartTime = (TextView) view.findViewById(ViewIds.dialog_tv_start_time);
        dialogTvEndTime = (TextView) view.findViewById(ViewIds.dialog_tv_end_time);
        dialogEtPassword = (EditText) view.findViewById(ViewIds.dialog_et_password);
        tvMessage = (TextView) view.findViewById(ViewIds.dialog_tv_message);
        tvCancel = (TextView) view.findViewById(ViewIds.tv_cancel);
        tvReset = (TextView) view.findViewById(ViewIds.tv_reset);
        tvConfirm = (TextView) view.findViewById(ViewIds.tv_confirm);

        setupListener();
        setupView();
    }

    public void setOnTimerSetupListener(OnTimerSetupListener onTimerSetupListener) {
        this.onTimerSetupListener = onTimerSetupListener;
    }

    /**
     * Triggers a refresh only if the adapter has already been built in setupView.
     */
    public void setPresetCommands(ArrayList<CommandPredefineBean> presetCommands) {
        this.presetCommands = presetCommands;
        if (presetCommandAdapter != null) {
            presetCommandAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public int show(FragmentTransaction transaction, String tag) {
        return super.show(transaction, tag);
    }

    /**
     * Receives the chosen command's open-command string, both times as "HH:mm:ss" and the password
     * as typed.
     */
    public interface OnTimerSetupListener {
        void onTimerSetup(String command, String openTime, String closeTime, String password);
    }

    /**
     * Lists the preset commands, or a single placeholder row when there are none. The selection is
     * kept both as a position, read by getSelectCommand, and as a define id, compared to set each
     * row's radio button.
     */
    private static class PresetCommandAdapter extends RecyclerView.Adapter<PresetCommandAdapter.PresetHolder> {

        private String commandId; // 命令Id

        /**
         * -1 means no command has been chosen.
         */
        private int selectPos = -1;

        private final ArrayList<CommandPredefineBean> presetCommands;

        private PresetCommandAdapter(ArrayList<CommandPredefineBean> presetCommands) {
            if (presetCommands == null) {
                throw new NullPointerException("null is not allowed");
            }
            this.presetCommands = presetCommands;
        }

        private void clearSelect() {
            selectPos = -1;
            commandId = "";
            notifyDataSetChanged();
        }

        @Nullable
        private String getSelectCommand() {
            // Returns null when nothing is chosen, which makes confirmSetup show the
            // select-command message.
            if (selectPos == -1) {
                return null;
            }
            return presetCommands.get(selectPos).getOpenCommand();
        }

        @Override public int getItemCount() {
            // An empty list still yields one row, used for the empty-state tip.
            return presetCommands.size() == 0 ? 1 : presetCommands.size();
        }

        /**
         * defaultMode marks the empty-state row and altMode a command row; onCreateViewHolder and
         * onBindViewHolder branch on the same two values.
         */
        @Override public int getItemViewType(int position) {
            if (presetCommands.size() == 0) {
                return ServerConfig.defaultMode;
            }
            return ServerConfig.altMode;
        }

        @Override public void onBindViewHolder(final PresetHolder holder, int position) {

            if (holder.getItemViewType() == ServerConfig.defaultMode) {
                holder.empty_tv_tips.setText(StringResourceIds.no_preset_command);
                return;
            }

            final CommandPredefineBean presetCommand = presetCommands.get(position);

            // 名称(Code)
            holder.itemTvCommand.setText(presetCommand.getDefineName() + "(" + CodeParser.extractCode(presetCommand.getOpenCommand()) + ")");
            // A row is checked when its define id equals the stored commandId.
            holder.itemRb.setChecked(TextUtils.equals(commandId, presetCommand.getDefineId()));
            holder.ll_timer_command.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    // getAdapterPosition returns NO_POSITION (negative) while the holder has no
                    // valid position, for example during removal, and such clicks are ignored.
                    if (holder.getAdapterPosition() < 0) return;
                    selectPos = holder.getAdapterPosition();
                    commandId = presetCommand.getDefineId();
                    // Rebinds every row so that each radio button reflects the newly stored id.
                    notifyDataSetChanged();
                }
            });

        }

        @Override public PresetHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == ServerConfig.defaultMode) {
                return new PresetHolder(LayoutInflater.from(parent.getContext()).inflate(LayoutRes2.view_refresh_empty, parent, false));
            }
            return new PresetHolder(LayoutInflater.from(parent.getContext()).inflate(LayoutRes2.item_preset_command_select, parent, false));
        }

        /**
         * One holder class serves both layouts. findViewById returns null for views that the
         * inflated layout lacks, and onBindViewHolder only touches the fields for its view type.
         */
        class PresetHolder extends RecyclerView.ViewHolder {

            private LinearLayout ll_timer_command;
            private AppCompatRadioButton itemRb;
            private AppCompatTextView itemTvCommand;
            private TextView empty_tv_tips; // 无情况

            PresetHolder(View itemView) {
                super(itemView);

                ll_timer_command = (LinearLayout) itemView.findViewById(ViewIds.ll_timer_command);
                itemRb = (AppCompatRadioButton) itemView.findViewById(ViewIds.item_rb);
                itemTvCommand = (AppCompatTextView) itemView.findViewById(ViewIds.item_tv_command);
                empty_tv_tips = (TextView) itemView.findViewById(ViewIds.empty_tv_tips);

            }

        }

    }

}
