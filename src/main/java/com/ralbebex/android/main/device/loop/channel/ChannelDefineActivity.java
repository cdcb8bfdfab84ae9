/*
 * Shows one device's channels in a grid with one column in portrait and two in landscape, and lets
 * the user rename a channel's description or reset all channels. The activity is only the view:
 * ChannelDefinePresenter owns the device and the channel map, runs the network calls and calls
 * back into onListRefreshed, refreshChannelAt, refreshChannelList, onChannelSaved, showError and
 * reloadChannels. The adapter reads the presenter's SparseArray directly. ChannelEventListener is
 * registered with MessageDispatcher so that pushed channel or device notices reload data. During a
 * reset it is unregistered until reloadChannels registers it again.
 */
package com.ralbebex.android.main.device.loop.channel;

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

import com.ralbebex.android.binding.ToolbarRefreshListBinding;
import com.ralbebex.common.base.BaseActivity;
import com.ralbebex.common.bean.ChannelDefineBean;
import com.ralbebex.common.bean.UnderDevicBean;
import com.ralbebex.common.dispatch.MessageDispatcher;
import com.ralbebex.common.listener.ChannelDefineItemListener;
import com.ralbebex.common.listener.ChannelDefineListListener;
import com.ralbebex.common.util.AppUtils;
import com.ralbebex.common.util.EventBusHelper;
import com.ralbebex.common.util.EventMessage;
import com.ralbebex.common.util.StatusBarUtil;
import com.ralbebex.common.widget.Tip;
import com.ralbebex.common.widget.dialog.CustomDialog;
import com.ralbebex.common.widget.dialog.MessageDialog;
import com.ralbebex.lampremote.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChannelDefineActivity extends BaseActivity<ChannelDefinePresenter, ToolbarRefreshListBinding> implements
        SwipeRefreshLayout.OnRefreshListener, ChannelDefineAdapter.OnItemClickListener {

    /**
     * Built in initChannelList over the presenter's channel map, so it needs no copy of the data
     * when the map changes, only a notify call.
     */
    private ChannelDefineAdapter adapter;

    /**
     * Kept so onConfigurationChanged can change the span count without rebuilding the list.
     */
    private GridLayoutManager layoutManager;
    /**
     * The single instance passed to every register and unregister call on MessageDispatcher; a
     * different instance would leave the old one registered.
     */
    private ChannelEventListener eventListener;

    /**
     * Set by onItemClick and null when the tapped row has no bean in the channel map, in which
     * case saving does nothing.
     */
    private ChannelDefineBean selectedChannel;
    /**
     * One-based channel number of the tapped row (position 0 gives 1), used to build the default
     * description.
     */
    private int channelNumber;

    /**
     * Created once on first use and then reused, so its views and listeners are wired only once.
     */
    private CustomDialog addChannelDialog;
    private AppCompatEditText channelDescEdit;
    private MessageDialog resetDialog;

    /**
     * Early return makes repeated calls cheap; showEditChannelDialog calls this every time before
     * using addChannelDialog and channelDescEdit.
     */
    private void showAddChannelDialog() {
        if (addChannelDialog != null) return;
        View customView = View.inflate(this, R.layout.dialog_add_channel, null);
        channelDescEdit = (AppCompatEditText) customView.findViewById(R.id.et_channel_desc);
        addChannelDialog = new CustomDialog(getContext())
                .setView(customView)
                .setListener(R.id.ld_btn_cancel, true, null)
                .setListener(R.id.ld_btn_ok, false, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The text is trimmed, so input made only of spaces counts as empty and
                        // the dialog stays open with a tip.
                        String channelDesc = channelDescEdit.getText().toString().trim();
                        if (TextUtils.isEmpty(channelDesc)) {
                            Tip.tip(getString(R.string.input_channel_desc_info));
                            return;
                        }
                        // The dialog is not closed here; onChannelSaved closes it when the save
                        // succeeds, so on failure the user keeps the typed text.
                        if (selectedChannel != null) {
                            getPresenter().saveChannelDesc(selectedChannel, channelDesc);
                        }
                    }
                });
    }

    /**
     * Returns 2 in landscape and 1 in portrait; both initChannelList and onConfigurationChanged
     * use it.
     */
    private int getSpanCount() {
        return AppUtils.isLandscape(getContext()) ? 2 : 1;
    }

    private void initChannelList() {
        adapter = new ChannelDefineAdapter(getPresenter().getChannelMap());
        layoutManager = new GridLayoutManager(this, getSpanCount());
        getBinding().recyclerView.setLayoutManager(layoutManager);
        getBinding().recyclerView.setAdapter(adapter);
        // Row count comes from the device's channel number, with 0 as the fallback, and not from
        // the map size, so rows without a bean still appear with default text.
        adapter.setChannelCount(getPresenter().getDevice().getChannelNum_2int(0));
        adapter.setOnItemClickListener(this);
    }

    /**
     * Confirming dismisses the dialog, stops listening for pushed channel events while channels
     * are deleted one by one, then starts the presenter's reset; reloadChannels registers the
     * listener again when the presenter is done.
     */
    private void showResetDialog() {
        if (resetDialog == null) {
            resetDialog = new MessageDialog(getContext());
            resetDialog.setTitle(getString(R.string.kindly_tip));
            resetDialog.setMessage(getString(R.string.tip_reset_channel));
            resetDialog.setOnConfirmClick(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    resetDialog.dismiss();
                    MessageDispatcher dispatcher = MessageDispatcher.getInstance();
                    dispatcher.unregisterChannelDefineItemListener(eventListener);
                    dispatcher.unregisterChannelDefineListListener(eventListener);
                    dispatcher.refreshFollowEvents();
                    getPresenter().refreshChannels();
                }
            });
        }
        resetDialog.show();
    }

    /**
     * The dialog is shown before the title and text are set; the edit field is filled on every
     * call so it never keeps text from a previously tapped channel.
     */
    private void showEditChannelDialog() {
        showAddChannelDialog();
        addChannelDialog.show();
        addChannelDialog.setTopTitle(getString(R.string.edit_channel));
        // For example, row position 2 gives channelNumber 3 and a default of the channel label
        // followed by 3; the bean's own description replaces it when present.
        final String defaultChannelDesc = getString(R.string.channel) + channelNumber;
        final String channelDesc;
        if (selectedChannel == null) {
            channelDesc = defaultChannelDesc;
        } else {
            channelDesc = selectedChannel.getChannelDescription_2String(defaultChannelDesc);
        }
        channelDescEdit.setText(channelDesc);
    }

    /**
     * The extra key must match the one createPresenter reads, or the presenter gets a null device.
     */
    public static void start(Context context, UnderDevicBean device) {
        Intent intent = new Intent(context, ChannelDefineActivity.class);
        intent.putExtra("parcelable_key_device_bean", device);
        context.startActivity(intent);
    }

    /**
     * Gets pushed notices from MessageDispatcher and turns them into presenter loads for this
     * activity's device.
     */
    private class ChannelEventListener implements ChannelDefineItemListener, ChannelDefineListListener {

        private UnderDevicBean device;

        public ChannelEventListener(UnderDevicBean device) {
            this.device = device;
        }

        @Override
        public void onText3(String channelId) {
            int size = getPresenter().getChannelMap().size();
            for (int i = 0; i < size; i++) {
                ChannelDefineBean item = getPresenter().getChannelMap().valueAt(i);
                if (TextUtils.equals(channelId, item.getChannelId())) {
                    getPresenter().fetchChannel(channelId);
                    break;
                }
            }
        }

        @Override
        public void onText(String deviceId) {
            // Notices for other devices are ignored; a match reloads the whole list.
            if (TextUtils.equals(deviceId, device.getDeviceId())) {
                getPresenter().loadChannels();
            }
        }
    }

    /**
     * Called after every list load, success or error, to stop the pull-to-refresh spinner; the
     * loading view is hidden 500 ms later, after the list has redrawn.
     */
    public void onListRefreshed() {
        getBinding().refreshLayout.setRefreshing(false);
        adapter.notifyDataSetChanged();
        getBinding().recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                hideLoading();
            }
        }, 500L);
    }

    /**
     * Position is the row index, which the presenter derives from the map key (key 300 gives
     * position 2).
     */
    public void refreshChannelAt(int position) {
        adapter.notifyItemChanged(position);
    }

    @Override
    public void onItemClick(int position, ChannelDefineBean channel) {
        selectedChannel = channel;
        // Rows are zero-based and channel numbers one-based.
        channelNumber = position + 1;
        showEditChannelDialog();
    }

    /**
     * Hides loading, shows the server message and closes the edit dialog if it was created.
     */
    public void onChannelSaved(String result, String message) {
        hideLoading();
        // 保存频道信息成功
        Tip.tip(message);
        if (addChannelDialog != null) {
            addChannelDialog.dismiss();
        }
    }

    public void showError(String result) {
        hideLoading();
        Tip.error(result);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_channel_predefine;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Null until initChannelList runs, so a configuration change before that only calls super.
        if (layoutManager == null) {
            return;
        }
        layoutManager.setSpanCount(getSpanCount());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_reset_channel, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage event) {
        // Only events with this code are handled; others are ignored.
        if (event.getCode() == 1048579) {
            UnderDevicBean newDevice = (UnderDevicBean) event.getData();
            // Events for a different device are dropped so this screen only follows its own
            // device.
            if (!TextUtils.equals(getPresenter().getDevice().getDeviceId(), newDevice.getDeviceId())) {
                return;
            }
            getPresenter().getDevice().update(newDevice);
            // The device's channel number may have changed, so the row count is reset before the
            // list reloads.
            adapter.setChannelCount(getPresenter().getDevice().getChannelNum_2int(0));
            getPresenter().loadChannels();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_reset_channel) {
            showResetDialog();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Pull-to-refresh reloads from the server; onListRefreshed stops the spinner.
     */
    @Override
    public void onRefresh() {
        getPresenter().loadChannels();
    }

    @Override
    protected ChannelDefinePresenter createPresenter() {
        Intent intent = getIntent();
        // Reads the device placed by start under the same key.
        UnderDevicBean device = (UnderDevicBean) intent.getParcelableExtra("parcelable_key_device_bean");
        return new ChannelDefinePresenter(device);
    }

    @Override
    protected boolean needsEventBus() {
        return true;
    }

    /**
     * Registers the same eventListener instance that unregisterEvents and the reset dialog remove.
     */
    @Override
    protected void registerEvents() {
        MessageDispatcher dispatcher = MessageDispatcher.getInstance();
        dispatcher.registerChannelDefineItemListener(eventListener);
        dispatcher.registerChannelDefineListListener(eventListener);
        dispatcher.refreshFollowEvents();
    }

    @Override
    protected void initView() {
        StatusBarUtil.setTranslucentStatusFlag(this);
        StatusBarUtil.setTranslucentStatus(this);
        initToolbar(true);
        setTitle(getString(R.string.channel_setting));

        getToolbar().setSubtitle(getPresenter().getDevice().getDeviceName_2String(""));
        // Needs the presenter to exist already, since the listener keeps the presenter's device to
        // compare ids.
        eventListener = new ChannelEventListener(getPresenter().getDevice());

        getBinding().refreshLayout.setOnRefreshListener(this);
        initChannelList();
    }

    /**
     * Removes both listener roles so MessageDispatcher stops calling into this activity.
     */
    @Override
    protected void unregisterEvents() {
        MessageDispatcher dispatcher = MessageDispatcher.getInstance();
        dispatcher.unregisterChannelDefineItemListener(eventListener);
        dispatcher.unregisterChannelDefineListListener(eventListener);
        dispatcher.refreshFollowEvents();
    }

    /**
     * Called by the presenter when the reset has run past the last channel; it registers the
     * listener removed by the reset dialog again, then loads the list.
     */
    public void reloadChannels() {
        MessageDispatcher dispatcher = MessageDispatcher.getInstance();
        dispatcher.registerChannelDefineItemListener(eventListener);
        dispatcher.registerChannelDefineListListener(eventListener);
        dispatcher.refreshFollowEvents();

        getPresenter().loadChannels();
    }

    /**
     * The map was replaced as a whole, so every row is rebound.
     */
    public void refreshChannelList() {
        adapter.notifyDataSetChanged();
    }
}
