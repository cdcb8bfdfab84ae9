/*
 * Runs the single loop test screen for one device from the intent extra, showing the presenter's
 * channel definitions and voltage/current values in a grid adapter. Besides device-update messages
 * from the event bus, it registers one inner listener with MessageDispatcher that reloads one
 * channel definition or the whole list when notified. registerEvents and unregisterEvents must
 * stay paired around that listener. Selecting a channel opens an edit dialog that sends renames to
 * the presenter, and onTestDone reloads and closes it. Exits go through a confirmation dialog that
 * calls stopTest, and onFinishConfirmed closes the screen.
 */
package com.ralbebex.android.main.device.loop.looptest;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.ralbebex.android.binding.ActivitySingleTestBinding;
import com.ralbebex.android.main.device.loop.channel.ChannelDefineActivity;
import com.ralbebex.common.base.BaseActivity;
import com.ralbebex.common.bean.ChannelDefineBean;
import com.ralbebex.common.bean.UnderDevicBean;
import com.ralbebex.common.dispatch.MessageDispatcher;
import com.ralbebex.common.listener.ChannelDefineItemListener;
import com.ralbebex.common.listener.ChannelDefineListListener;
import com.ralbebex.common.util.AppUtils;
import com.ralbebex.common.util.Logger;
import com.ralbebex.common.util.StatusBarUtil;
import com.ralbebex.common.util.EventMessage;
import com.ralbebex.common.widget.Tip;
import com.ralbebex.common.widget.dialog.CustomDialog;
import com.ralbebex.common.widget.dialog.StandardDialog;
import com.ralbebex.lampremote.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SingleLoopTestActivity extends BaseActivity<SingleLoopTestPresenter, ActivitySingleTestBinding>
        implements View.OnClickListener, SingleLoopAdapter.OnChannelSelectListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * One instance serves both listener interfaces, so unregisterEvents removes the same object
     * it registered.
     */
    private final ChannelEventListener callback = new ChannelEventListener();
    /**
     * Assigned only when showEditDialog inflates the dialog layout; showChannelDescEdit relies on
     * that call coming first.
     */
    private AppCompatEditText descInput;
    private ChannelDefineBean selectedChannel;
    private SingleLoopAdapter adapter;
    private GridLayoutManager layoutManager;
    /**
     * Built once on the first edit request and reused; onTestDone dismisses it only if it exists.
     */
    private CustomDialog editDialog;
    /**
     * One-based channel number, so adapter index 0 gives 1; used for the default description.
     */
    private int channelIndex = 0;
    private StandardDialog confirmDialog;

    /**
     * Returns early once built, so the same view and input field are reused for every channel.
     */
    private void showEditDialog() {
        if (editDialog != null) {
            return;
        }
        View root = View.inflate(this, R.layout.dialog_add_channel, null);
        descInput = root.findViewById(R.id.et_channel_desc);
        editDialog = new CustomDialog(getContext())
                .setView(root)
                .setTopTitle(getString(R.string.edit_loop))
                .setListener(R.id.ld_btn_cancel, true, null)
                .setListener(R.id.ld_btn_ok, false, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Input is trimmed first, so "   " counts as empty and only shows a
                        // notice; the dialog stays open and no rename is sent.
                        String input = descInput.getText().toString().trim();
                        if (TextUtils.isEmpty(input)) {
                            Tip.notice(getString(R.string.input_channel_desc_info));
                        } else {
                            if (selectedChannel != null) {
                                getPresenter().renameChannel(selectedChannel, input);
                            }
                        }
                    }
                });
    }

    private void showChannelDescEdit() {
        showEditDialog();
        // For example, index 4 gives channelIndex 5 and a default of the "channel" string followed
        // by 5.
        String defaultDesc = getString(R.string.channel) + channelIndex;
        if (selectedChannel == null) {
            descInput.setText(defaultDesc);
        } else {
            descInput.setText(selectedChannel.getChannelDescription_2String(defaultDesc));
        }
        editDialog.show();
    }

    /**
     * Built once and reused; the confirm button only calls stopTest, and closing happens in
     * onFinishConfirmed.
     */
    private void showFinishDialog() {
        if (confirmDialog == null) {
            confirmDialog = new StandardDialog(getContext())
                    .setMessage(R.string.finish_single_test_yes_not)
                    .setTopTitle(getString(R.string.tip))
                    .setNegativeButton(R.string.cancel, null)
                    .setPositiveButton(R.string.confirm, view -> getPresenter().stopTest());
            confirmDialog.setCancelable(false);
        }
        confirmDialog.show();
    }

    public static void start(Context context, UnderDevicBean device) {
        Intent starter = new Intent(context, SingleLoopTestActivity.class);
        starter.putExtra("parcelable_key_device_bean", device);
        context.startActivity(starter);
    }

    public void notifyAdapterChanged() {
        adapter.notifyDataSetChanged();
    }

    /**
     * Takes a zero-based adapter position, not the one-based channelIndex field this parameter
     * shadows.
     */
    public void refreshItem(int channelIndex) {
        adapter.notifyItemChanged(channelIndex);
    }

    /**
     * Only hides the loading indicator; the passed definition is not used.
     */
    public void onChannelUpdated(ChannelDefineBean define) {
        hideLoading();
    }

    @Override
    public void onChannelSelected(int index, ChannelDefineBean define) {
        // Both fields are overwritten even when define is null, and then only the "undefined" tip
        // is shown.
        channelIndex = index + 1;
        selectedChannel = define;
        if (define != null) {
            showChannelDescEdit();
        } else {
            Tip.error(getString(R.string.channel_undefine));
        }
    }

    @Override
    public void onChannelMoreClick(int index, ChannelDefineBean define) {
        // A null definition logs and shows the fixed error tip, then returns before any field or
        // list state changes.
        if (define == null) {
            Logger.logMessage("回路初始化失败，请联系管理员");
            Tip.error("回路初始化失败，请联系管理员");
            return;
        }
        channelIndex = index + 1;
        selectedChannel = define;
        // Redraws the whole list, marks the new row as selected, opens the edit dialog, and
        // finally asks the presenter to reset that channel.
        adapter.notifyDataSetChanged();
        adapter.setSelectedPosition(index);
        showChannelDescEdit();
        getPresenter().resetChannel(define);
    }

    public void showError(String content) {
        Tip.error(content);
    }

    /**
     * The content argument is not used; confirmDialog must already exist, which showFinishDialog
     * ensures.
     */
    public void onFinishConfirmed(String content) {
        confirmDialog.dismiss();
        finish();
    }

    /**
     * Reloads definitions after a success tip so the new description appears, then closes the edit
     * dialog if it was built.
     */
    protected void onTestDone(String content) {
        Tip.success(content);
        getPresenter().loadChannelDefineList();
        if (editDialog != null) {
            editDialog.dismiss();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_single_test;
    }

    @Override
    public void onBackPressed() {
        showFinishDialog();
    }

    @Override
    public void onClick(View v) {
        // Only the end-test button is handled; it leads to the same confirmation as back and
        // toolbar navigation.
        switch (v.getId()) {
            case R.id.single_loop_test_end_test:
                showFinishDialog();
                break;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Null before initView has run, so an early configuration change is ignored.
        if (layoutManager == null) {
            return;
        }
        layoutManager.setSpanCount(AppUtils.isLandscape(this) ? 2 : 1);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_threshold_setting, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage message) {
        switch (message.getCode()) {
            // device info updated
            case 1048579:
                UnderDevicBean bean = (UnderDevicBean) message.getData();
                // Only an event for this screen's device updates the presenter's copy, then the
                // row count, the definitions and the subtitle.
                if (TextUtils.equals(getPresenter().getDevice().getDeviceId(), bean.getDeviceId())) {
                    getPresenter().getDevice().update(bean);
                    adapter.setItemCount(getPresenter().getDevice().getChannelNum_2int(0));
                    getPresenter().loadChannelDefineList();
                    getToolbar().setSubtitle(getPresenter().getDevice().getDeviceName_2String(""));
                }
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_start_channel_setting) {
            ChannelDefineActivity.start(getContext(), getPresenter().getDevice());
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRefresh() {
        // The spinner started by this pull is stopped later through hideRefreshAndReload.
        getPresenter().loadOnlineDevices();
        getPresenter().loadChannelDefineList();
    }

    @Override
    protected SingleLoopTestPresenter createPresenter() {
        // Same key as in start; a missing device calls finish().
        UnderDevicBean bean = (UnderDevicBean) getIntent().getParcelableExtra("parcelable_key_device_bean");
        if (bean == null) {
            finish();
        }
        return new SingleLoopTestPresenter(bean);
    }

    @Override
    protected boolean needsEventBus() {
        return true;
    }

    @Override
    protected void registerEvents() {
        // Registers both listener types, then refreshes the dispatcher's followed events.
        // unregisterEvents mirrors this exactly.
        MessageDispatcher dispatcher = MessageDispatcher.getInstance();
        dispatcher.registerChannelDefineItemListener(callback);
        dispatcher.registerChannelDefineListListener(callback);
        dispatcher.refreshFollowEvents();
    }

    @Override
    protected void initView() {
        StatusBarUtil.setTranslucentStatusFlag(this);
        StatusBarUtil.setTranslucentStatus(this);
        setTitle(getString(R.string.single_loop_test));
        initToolbar(true);
        getToolbar().setSubtitle(getPresenter().getDevice().getDeviceName_2String(""));
        getToolbar().setNavigationOnClickListener(v -> showFinishDialog());
        getBinding().refreshLayout.setOnRefreshListener(this);
        getBinding().endTestButton.setOnClickListener(this);
        adapter = new SingleLoopAdapter(getContext(), getPresenter().getChannelDefines(), getPresenter().getVoltageCurrents());
        adapter.setItemCount(getPresenter().getDevice().getChannelNum_2int(0));
        layoutManager = new GridLayoutManager(this, AppUtils.isLandscape(this) ? 2 : 1);
        getBinding().recyclerView.setLayoutManager(layoutManager);
        getBinding().recyclerView.setAdapter(adapter);
        adapter.setListener(this);
    }

    @Override
    protected void unregisterEvents() {
        MessageDispatcher dispatcher = MessageDispatcher.getInstance();
        dispatcher.unregisterChannelDefineItemListener(callback);
        dispatcher.unregisterChannelDefineListListener(callback);
        dispatcher.refreshFollowEvents();
    }

    public void notifyListChanged() {
        adapter.notifyDataSetChanged();
    }

    /**
     * The refresh spinner stops at once, and the loading indicator is hidden 500 ms later through
     * a post on the list view.
     */
    public void hideRefreshAndReload() {
        getBinding().refreshLayout.setRefreshing(false);
        getBinding().recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                hideLoading();
            }
        }, 500);
    }

    /**
     * Inner class so both callbacks can reach the activity's presenter; one instance serves both
     * dispatcher registrations.
     */
    private class ChannelEventListener implements ChannelDefineListListener, ChannelDefineItemListener {

        @Override
        public void onText3(String channelId) {
            // Scans the loaded definitions for the notified id and reloads only that one; the
            // break limits this to one reload, and an unknown id does nothing.
            int count = getPresenter().getChannelDefines().size();
            for (int i = 0; i < count; i++) {
                ChannelDefineBean bean = getPresenter().getChannelDefines().valueAt(i);
                if (TextUtils.equals(channelId, bean.getChannelId())) {
                    getPresenter().loadChannelDefine(channelId);
                    break;
                }
            }
        }

        @Override
        public void onText(String deviceId) {
            // Reloads the whole definition list only when the notification names this screen's
            // device.
            if (TextUtils.equals(deviceId, getPresenter().getDevice().getDeviceId())) {
                getPresenter().loadChannelDefineList();
            }
        }
    }
}
