/*
 * Lets the user pick channels of one device and set the minimum and maximum loop current they will
 * accept. The presenter owns the channel list, the selection and the threshold and current maps.
 * The adapter is built on those same collections, so this activity only has to notify it after the
 * presenter changes them. Thresholds can be entered in two text fields or dragged on a range seek
 * bar, and both paths write the min and max into the presenter. Save, reset and refresh are passed
 * to the presenter, and public callbacks such as onChannelsLoaded and onThresholdsSaved redraw the
 * views afterwards. Device and channel events from MessageDispatcher reach the presenter through
 * DeviceEventListener, which makes the presenter reload or refresh a channel.
 */
package com.ralbebex.android.main.device.loop.thresholdsetting;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.support.transition.TransitionManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.ralbebex.android.binding.BaseThresholdBinding;
import com.ralbebex.android.main.device.loop.channel.ChannelDefineActivity;
import com.ralbebex.common.base.BaseActivity;
import com.ralbebex.common.bean.ChannelDefineBean;
import com.ralbebex.common.bean.UnderDevicBean;
import com.ralbebex.common.dispatch.MessageDispatcher;
import com.ralbebex.common.json.ChannelDefineJson;
import com.ralbebex.common.listener.ChannelDefineItemListener;
import com.ralbebex.common.listener.ChannelDefineListListener;
import com.ralbebex.common.util.AppUtils;
import com.ralbebex.common.util.NumberParser;
import com.ralbebex.common.util.StatusBarUtil;
import com.ralbebex.common.widget.RangeSeekBar;
import com.ralbebex.common.widget.Tip;
import com.ralbebex.lampremote.R;

import java.lang.ref.WeakReference;
import java.text.DecimalFormat;

public class ThresholdSettingActivity extends BaseActivity<ThresholdSettingPresenter, BaseThresholdBinding>
        implements ThresholdAdapter.OnChannelClickListener,
        RangeSeekBar.OnRangeChangedListener, View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Shows at most one decimal, so 3.0 prints as "3" and 3.46 as "3.5".
     */
    private final DecimalFormat formatter = new DecimalFormat("#.#");
    /**
     * Index of the row last picked through onIgnoreToggle, kept so its highlight can be redrawn
     * when another row is picked. -1 means none.
     */
    private int selectedPosition = -1;
    private TextView tipView;
    private RecyclerView recyclerView;
    private GridLayoutManager layoutManager;
    private ThresholdAdapter adapter;
    private DeviceEventListener deviceListener;
    private EditText minCurrentEdit;
    private EditText maxCurrentEdit;

    /**
     * Returns true when the presenter has no selected channels and shows a tip as a side effect.
     * Callers abort on true.
     */
    private boolean hasNoSelectedLoops() {
        boolean selected = getPresenter().getSelectedChannels().size() == 0;
        if (selected) {
            Tip.tip(R.string.please_select_loops_that_yout_want_to_update);
        }
        return selected;
    }

    private void applyThemeColors() {
        int colorPrimary = ContextCompat.getColor(this, R.color.theme_color_primary);
        getBinding().thresholdTvReset.setBackgroundColor(colorPrimary);
        getBinding().thresholdTvSave.setBackgroundColor(colorPrimary);
        getBinding().thresholdRsbCurrent.setLineColor(ContextCompat.getColor(getContext(), R.color.whiteGrayLight), colorPrimary);
        getBinding().thresholdTvCurrentConfirm.setBackgroundColor(colorPrimary);
    }

    /**
     * Both select-all boxes start unchecked before this activity takes their clicks. The seek bar
     * covers 0 to 100.
     */
    private void setupListeners() {
        getBinding().chbSelectAll.setChecked(false);
        getBinding().chbMsgSelectAll.setChecked(false);
        getBinding().chbSelectAll.setOnClickListener(this);
        getBinding().chbMsgSelectAll.setOnClickListener(this);
        getBinding().tvRefresh.setOnClickListener(this);
        getBinding().thresholdTvSave.setOnClickListener(this);
        getBinding().thresholdTvReset.setOnClickListener(this);
        getBinding().swipeRefreshLayout.setOnRefreshListener(this);
        getBinding().thresholdRsbCurrent.setOnRangeChangedListener(this);
        getBinding().thresholdTvCurrentConfirm.setOnClickListener(this);
        getBinding().thresholdRsbCurrent.setRange(0.0f, 100.0f);
    }

    /**
     * The presenter's own collections are passed in, so later changes in the presenter show up
     * after a notify call. Landscape uses two columns.
     */
    private void setupRecyclerView() {
        adapter = new ThresholdAdapter(
                getContext(),
                getPresenter().getDeviceBean(),
                getPresenter().getChannels(),
                getPresenter().getSelectedChannels(),
                getPresenter().getThresholdMap(),
                getPresenter().getCurrentMap()
        );
        adapter.setListener(this);
        int spanCount = AppUtils.isLandscape(getContext()) ? 2 : 1;
        layoutManager = new GridLayoutManager(this, spanCount);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Shows the tip now and hides it with a transition 850 ms later, posted on the list view.
     */
    private void hideTipDelayed() {
        tipView.setVisibility(View.VISIBLE);
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                TransitionManager.beginDelayedTransition(getBinding().layoutTip);
                tipView.setVisibility(View.GONE);
            }
        }, 850L);
    }

    /**
     * Both select-all boxes end up checked exactly when the presenter reports that every channel
     * is selected.
     */
    private void syncSelectAllCheckboxes() {
        boolean allSelected = getPresenter().isAllSelected();
        CheckBox checkBox = allSelected ? getBinding().chbSelectAll : getBinding().chbSelectAll;
        checkBox.setChecked(allSelected);
        getBinding().chbMsgSelectAll.setChecked(allSelected);
    }

    /**
     * The device goes under the "deviceBean" key, which createPresenter reads back.
     */
    public static void start(Context context, UnderDevicBean deviceBean) {
        Intent intent = new Intent(context, ThresholdSettingActivity.class);
        intent.putExtra("deviceBean", deviceBean);
        context.startActivity(intent);
    }

    /**
     * There are four states. With no channels, only the "add channel first" hint shows. With
     * channels but no selecting mode, the hint and both boxes show. In multi-select, the hint
     * hides and both boxes and save show. In single-select, the hint and boxes hide. Save is
     * hidden in every state except multi-select.
     */
    private void refreshLayout(boolean animate) {
        if (animate) {
            TransitionManager.beginDelayedTransition(getBinding().layoutContent);
        }
        if (getPresenter().getChannels().size() > 0) {
            getBinding().tvHint.setText(R.string.please_select_channel_to_modify);
            if (getPresenter().isMultiSelecting() || getPresenter().isSingleSelecting()) {
                if (getPresenter().isMultiSelecting()) {
                    getBinding().layoutHint.setVisibility(View.GONE);
                    getBinding().chbMsgSelectAll.setVisibility(View.VISIBLE);
                    getBinding().chbSelectAll.setVisibility(View.VISIBLE);
                    getBinding().thresholdTvSave.setVisibility(View.VISIBLE);
                    // Returning here skips the line after the branch that would hide the save
                    // button again.
                    return;
                } else {
                    getBinding().layoutHint.setVisibility(View.GONE);
                    getBinding().chbMsgSelectAll.setVisibility(View.GONE);
                    getBinding().chbSelectAll.setVisibility(View.GONE);
                }
            } else {
                getBinding().layoutHint.setVisibility(View.VISIBLE);
                getBinding().chbMsgSelectAll.setVisibility(View.VISIBLE);
                getBinding().chbSelectAll.setVisibility(View.VISIBLE);
            }
            getBinding().thresholdTvSave.setVisibility(View.GONE);
        } else {
            getBinding().layoutHint.setVisibility(View.VISIBLE);
            getBinding().chbMsgSelectAll.setVisibility(View.GONE);
            getBinding().chbSelectAll.setVisibility(View.GONE);
            getBinding().thresholdTvSave.setVisibility(View.GONE);
            getBinding().tvHint.setText(R.string.please_add_channel_first);
        }
    }

    /**
     * The swipe spinner stops at once, and the loading indicator is hidden 500 ms later.
     */
    public void finishLoadingChannels() {
        getBinding().swipeRefreshLayout.setRefreshing(false);
        getBinding().recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                hideLoading();
            }
        }, 500L);
    }

    /**
     * Reloads the channels so the list shows the values just stored.
     */
    public void onThresholdsSaved() {
        getPresenter().loadChannels();
        Tip.success(R.string.modify_success);
    }

    /**
     * An index at or past the current row count cannot be redrawn as a single row, so the whole
     * list is refreshed.
     */
    public void onChannelUpdated(int index) {
        if (index < adapter.getItemCount()) {
            adapter.notifyItemChanged(index);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onChannelSelect(ChannelDefineBean channelDefineBean, int position) {
        getPresenter().toggleSelect(channelDefineBean);
        syncSelectAllCheckboxes();
        refreshLayout(true);
    }

    @Override
    public void onIgnoreToggle(ChannelDefineBean channelDefineBean, int position) {
        getPresenter().selectSingle(channelDefineBean);
        if (selectedPosition != -1) {
            adapter.notifyItemChanged(selectedPosition);
        }
        selectedPosition = position;
        if (selectedPosition != -1) {
            adapter.notifyItemChanged(selectedPosition);
        }
        syncSelectAllCheckboxes();
        refreshLayout(false);
    }

    public void showError(String error) {
        Tip.error(error);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_threshold_setting;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Copies this box's state into chbSelectAll and falls through, so both boxes then take
            // the same branch, which reads chbSelectAll.
            case R.id.chb_msg_select_all:
                getBinding().chbSelectAll.setChecked(getBinding().chbMsgSelectAll.isChecked());
            case R.id.chb_select_all:
                if (getBinding().chbSelectAll.isChecked()) {
                    getBinding().chbMsgSelectAll.setChecked(true);
                    getPresenter().selectAll();
                } else {
                    getBinding().chbMsgSelectAll.setChecked(false);
                    getPresenter().clearSelection();
                }
                adapter.notifyDataSetChanged();
                syncSelectAllCheckboxes();
                refreshLayout(false);
                break;
            // Checks in order that channels are selected, that both fields are filled, that both
            // parse, and that min does not exceed max. For example, min "5" with max "2" stops at
            // the range error.
            case R.id.threshold_tv_current_confirm:
                if (hasNoSelectedLoops()) {
                    return;
                }
                String minStr = minCurrentEdit.getText().toString().trim();
                String maxStr = maxCurrentEdit.getText().toString().trim();
                if (TextUtils.isEmpty(minStr) || TextUtils.isEmpty(maxStr)) {
                    Tip.error(R.string.please_input_current_threshold);
                    return;
                }
                float minCurrent = NumberParser.parseFloat(minStr, -1);
                float maxCurrent = NumberParser.parseFloat(maxStr, -1);
                // -1 is the fallback given to parseFloat, so a result of -1 counts as unreadable
                // input.
                if (minCurrent == -1 || maxCurrent == -1) {
                    Tip.error(R.string.please_input_correct_current_value);
                    return;
                }
                if (minCurrent > maxCurrent) {
                    Tip.error(getString(R.string.range_error));
                    return;
                }
                AppUtils.hideKeyboard(minCurrentEdit);
                AppUtils.hideKeyboard(maxCurrentEdit);
                // The values go to the presenter and to the seek bar, so typed and dragged
                // thresholds stay the same. The list is then redrawn with them.
                getPresenter().setMinCurrent(minCurrent);
                getPresenter().setMaxCurrent(maxCurrent);
                getBinding().thresholdRsbCurrent.setValue(minCurrent, maxCurrent);
                adapter.notifyDataSetChanged();
                tipView.setText(String.format("%s \n %sA \n %s \n %sA",
                        getString(R.string.min_loop_current),
                        formatter.format(minCurrent),
                        getString(R.string.max_loop_current),
                        formatter.format(maxCurrent)
                ));
                hideTipDelayed();
                break;
            // Reset clears the thresholds and the selection, then falls through so the channels
            // are also reloaded.
            case R.id.threshold_tv_reset:
                getPresenter().resetThreshold();
                getPresenter().clearSelection();
            case R.id.tv_refresh:
                getPresenter().loadChannels();
                break;
            case R.id.threshold_tv_save:
                getPresenter().saveThreshold();
                break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_threshold_setting, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_start_channel_setting) {
            ChannelDefineActivity.start(getContext(), getPresenter().getDeviceBean());
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    @SuppressLint("DefaultLocale")
    public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
        if (!isFromUser) {
            return;
        }
        int viewId = view.getId();
        if (viewId == R.id.threshold_rsb_current) {
            String tipStr = getString(R.string.max_loop_current) + "\n" + formatter.format(Math.max(view.getCurrentRange()[0], view.getCurrentRange()[1])) +
                    "A\n" + getString(R.string.min_loop_current) + "\n" + formatter.format(Math.min(view.getCurrentRange()[0], view.getCurrentRange()[1])) + "A";
            minCurrentEdit.setText(formatter.format(Math.min(view.getCurrentRange()[0], view.getCurrentRange()[1])));
            maxCurrentEdit.setText(formatter.format(Math.max(view.getCurrentRange()[0], view.getCurrentRange()[1])));
            tipView.setText(tipStr);
        }
        // Shows the tip only if it is hidden. onStopTrackingTouch hides it again.
        if (tipView.getVisibility() == View.VISIBLE) {
            return;
        }
        tipView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRefresh() {
        getPresenter().loadChannels();
    }

    @Override
    public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {
    }

    /**
     * Releasing the current seek bar writes its min and max into the presenter and redraws the
     * list. The tip is hidden 800 ms after any release.
     */
    @Override
    public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {
        int viewId = view.getId();
        if (viewId == R.id.threshold_rsb_current) {
            getPresenter().setMaxCurrent(Math.max(view.getCurrentRange()[0], view.getCurrentRange()[1]));
            getPresenter().setMinCurrent(Math.min(view.getCurrentRange()[0], view.getCurrentRange()[1]));
            adapter.notifyDataSetChanged();
        }
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                TransitionManager.beginDelayedTransition(getBinding().layoutTip);
                tipView.setVisibility(View.GONE);
            }
        }, 800L);
    }

    /**
     * Reads the device stored by start() and closes the screen when it is missing.
     */
    @Override
    protected ThresholdSettingPresenter createPresenter() {
        UnderDevicBean underDevicBean = getIntent().getParcelableExtra("deviceBean");
        if (underDevicBean == null) {
            finish();
        }
        return new ThresholdSettingPresenter(underDevicBean);
    }

    /**
     * One listener object is registered for both event types, and refreshFollowEvents is called
     * after registering.
     */
    @Override
    protected void registerEvents() {
        MessageDispatcher dispatcher = MessageDispatcher.getInstance();
        dispatcher.registerChannelDefineItemListener(deviceListener);
        dispatcher.registerChannelDefineListListener(deviceListener);
        dispatcher.refreshFollowEvents();
    }

    /**
     * The view fields must be assigned before the setup methods run, because setupRecyclerView
     * uses recyclerView and the tip helpers use tipView.
     */
    @Override
    protected void initView() {
        StatusBarUtil.setTranslucentStatus(this);
        StatusBarUtil.setTranslucentStatusFlag(this);
        deviceListener = new DeviceEventListener(getPresenter().getDeviceBean(), getPresenter());
        initToolbar(true);
        setTitle(getString(R.string.loop_warning_range_of_current_setting));
        getToolbar().setSubtitle(getPresenter().getDeviceBean().getDeviceName_2String(""));
        tipView = getBinding().tvTip;
        recyclerView = getBinding().recyclerView;
        minCurrentEdit = getBinding().etMinCurrent;
        maxCurrentEdit = getBinding().etMaxCurrent;
        applyThemeColors();
        setupListeners();
        setupRecyclerView();
    }

    @Override
    protected void unregisterEvents() {
        MessageDispatcher dispatcher = MessageDispatcher.getInstance();
        dispatcher.unregisterChannelDefineItemListener(deviceListener);
        dispatcher.unregisterChannelDefineListListener(deviceListener);
        dispatcher.refreshFollowEvents();
    }

    public void onVoltageCurrentsLoaded() {
        adapter.notifyDataSetChanged();
    }

    public void onChannelsLoaded() {
        // Two columns are used only when the screen is landscape and at least one channel exists.
        int spanCount = getPresenter().getChannels().size() != 0 && AppUtils.isLandscape(getContext()) ? 2 : 1;
        layoutManager.setSpanCount(spanCount);
        syncSelectAllCheckboxes();
        refreshLayout(false);
        adapter.notifyDataSetChanged();
    }

    /**
     * Holds the presenter through a WeakReference, so the dispatcher's registration does not keep
     * the presenter alive. Each event returns early once it is gone.
     */
    private static class DeviceEventListener implements ChannelDefineItemListener, ChannelDefineListListener {
        private UnderDevicBean deviceBean;
        private WeakReference<ThresholdSettingPresenter> activityRef;

        public DeviceEventListener(UnderDevicBean deviceBean, ThresholdSettingPresenter presenter) {
            this.deviceBean = deviceBean;
            this.activityRef = new WeakReference<>(presenter);
        }

        @Override
        public void onText3(String channelId) {
            ThresholdSettingPresenter presenter = activityRef.get();
            if (presenter == null) {
                return;
            }
            for (ChannelDefineJson channel : presenter.getChannels()) {
                if (TextUtils.equals(channelId, channel.getChannelId_2String(""))) {
                    presenter.refreshChannel(channelId);
                    return;
                }
            }
        }

        @Override
        public void onText(String deviceId) {
            ThresholdSettingPresenter presenter = activityRef.get();
            if (presenter == null) {
                return;
            }
            if (TextUtils.equals(deviceId, deviceBean.getDeviceId())) {
                presenter.loadChannels();
            }
        }
    }
}
