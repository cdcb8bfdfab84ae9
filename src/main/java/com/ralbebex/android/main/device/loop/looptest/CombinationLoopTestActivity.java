/*
 * Runs the combined loop test screen for one device, which arrives as an intent extra and is
 * handed to the presenter in createPresenter. The presenter's channel definition and channel state
 * collections go straight into a grid adapter. User actions and presenter callbacks then tell that
 * adapter to redraw either all rows or one row. Tapping a channel toggles it through the
 * presenter, and the "more" action opens a rename dialog whose result comes back through
 * onChannelUpdated. Back, toolbar navigation and the end button all open one confirmation dialog
 * that asks the presenter to stop the test, and dismissAndFinish closes the screen afterwards.
 */
package com.ralbebex.android.main.device.loop.looptest;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.ralbebex.android.binding.RadioListBinding;
import com.ralbebex.android.main.device.loop.channel.ChannelDefineActivity;
import com.ralbebex.common.base.BaseActivity;
import com.ralbebex.common.bean.ChannelDefineBean;
import com.ralbebex.common.bean.UnderDevicBean;
import com.ralbebex.common.json.ChannelDefineJson;
import com.ralbebex.common.util.AppUtils;
import com.ralbebex.common.util.StatusBarUtil;
import com.ralbebex.common.util.EventMessage;
import com.ralbebex.common.widget.Tip;
import com.ralbebex.common.widget.dialog.StandardDialog;
import com.ralbebex.common.widget.dialog.TextInputDialog;
import com.ralbebex.lampremote.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CombinationLoopTestActivity extends BaseActivity<CombinationLoopTestPresenter, RadioListBinding>
        implements CombinationChannelAdapter.OnChannelClickListener, View.OnClickListener,
        SwipeRefreshLayout.OnRefreshListener {
    private CombinationChannelAdapter adapter;
    private GridLayoutManager layoutManager;
    /**
     * Built on the first rename request and reused afterwards; null until showChannelDescDialog
     * runs.
     */
    private TextInputDialog inputDialog;
    /**
     * Built on the first exit request and reused; dismissAndFinish expects it to exist.
     */
    private StandardDialog confirmDialog;
    /**
     * One-based channel number (adapter position plus one), used both for the default channel name
     * and for the toggle id.
     */
    private int channelIndex;
    /**
     * Last channel tapped or opened through "more"; the rename confirm handler reads it, so it
     * must be set before the dialog is shown.
     */
    private ChannelDefineBean selectedChannel;

    /**
     * Returns early once the dialog exists, so every later call reuses one instance and
     * showChannelDescInput only refills and shows it.
     */
    private void showChannelDescDialog() {
        if (inputDialog != null) {
            return;
        }
        inputDialog = new TextInputDialog(this);
        inputDialog.setHint(R.string.input_loop_desc)
                .setTopTitle(R.string.channel_desc_update)
                .setInputFilter(R.string.loop_desc_cannot_be_empty, new TextInputDialog.TextFilter() {
                    @Override
                    public boolean check(String text) {
                        // Empty input is rejected with the "cannot be empty" message instead of
                        // reaching the presenter.
                        return !TextUtils.isEmpty(text);
                    }
                }).setConfirmButton(R.string.ok, new TextInputDialog.OnTextInputConfirmListener() {
            @Override
            public void onTextInputConfirmed(String inputText) {
                // onChannelMoreClick can store a null channel, and in that case confirming the
                // dialog sends no rename.
                if (selectedChannel != null) {
                    getPresenter().renameChannel(selectedChannel, inputText);
                }
            }
        }).setNegativeButton(R.string.cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inputDialog.dismiss();
            }
        }).create();
        // Not cancelable, so it closes through its cancel button or through onChannelUpdated after
        // a rename result.
        inputDialog.setCancelable(false);
    }

    private void bindClickListeners() {
        getBinding().refreshLayout.setOnRefreshListener(this);
        getBinding().tabTwoRadio.setOnClickListener(this);
        getBinding().tabOneRadio.setOnClickListener(this);
        getBinding().emptyText.setOnClickListener(this);
        getBinding().leftButton.setOnClickListener(this);
        getBinding().rightButton.setOnClickListener(this);
    }

    private void initChannelList() {
        adapter = new CombinationChannelAdapter(this,
                getPresenter().getChannelDefines(), getPresenter().getChannelStates());
        // Two columns in landscape and one in portrait; onConfigurationChanged applies the same
        // rule on rotation.
        layoutManager = new GridLayoutManager(this, AppUtils.isLandscape(this) ? 2 : 1);
        getBinding().recyclerView.setLayoutManager(layoutManager);
        getBinding().recyclerView.setAdapter(adapter);
        adapter.setOnChannelClickListener(this);
        // The row count comes from the device's channel number, with 0 passed as the default
        // argument.
        adapter.setItemCount(getPresenter().getDevice().getChannelNum_2int(0));
    }

    private void showChannelDescInput() {
        showChannelDescDialog();
        // For example, position 2 gives channelIndex 3, so the default is the "channel" string
        // followed by 3.
        String defaultName = getString(R.string.channel) + channelIndex;
        final ChannelDefineJson define = selectedChannel;
        if (define == null) {
            inputDialog.setInitialInput(defaultName);
            inputDialog.setselection(defaultName);
        } else {
            String desc = define.getChannelDescription_2String(defaultName);
            inputDialog.setInitialInput(desc);
            inputDialog.setselection(desc);
        }
        inputDialog.show();
    }

    /**
     * The positive button only asks the presenter to stop the test; the screen closes later
     * through dismissAndFinish.
     */
    private void showFinishDialog() {
        if (confirmDialog == null) {
            confirmDialog = new StandardDialog(getContext())
                    .setMessage(R.string.finish_combine_test_yes_not)
                    .setTopTitle(getString(R.string.tip))
                    .setPositiveButton(R.string.confirm, view -> {
                        getPresenter().stopTest();
                    })
                    .setNegativeButton(R.string.cancel, null);
            confirmDialog.setCancelable(false);
        }
        confirmDialog.show();
    }

    public static void start(Context context, UnderDevicBean device) {
        Intent starter = new Intent(context, CombinationLoopTestActivity.class);
        // createPresenter reads the device back under this same key, so both places must agree on
        // it.
        starter.putExtra("parcelable_key_device_bean", device);
        context.startActivity(starter);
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

    public void notifyAdapterChanged() {
        adapter.notifyDataSetChanged();
    }

    /**
     * Takes a zero-based adapter position, unlike the one-based channelIndex field that this
     * parameter shadows.
     */
    protected void refreshItem(int channelIndex) {
        adapter.notifyItemChanged(channelIndex);
    }

    @Override
    public void onChannelClick(ChannelDefineBean channel, int position) {
        // A null channel shows the fixed error tip and returns, leaving channelIndex and
        // selectedChannel as they were.
        if (channel == null) {
            Tip.error("回路初始化失败，请联系管理员");
            return;
        }
        channelIndex = position + 1;
        selectedChannel = channel;
        // For example, position 2 gives channelIndex 3 and sends id 300 to toggleChannel.
        int channelId = channelIndex * 100;
        getPresenter().toggleChannel(channelId);
        adapter.notifyItemChanged(position);
    }

    @Override
    public void onChannelMoreClick(ChannelDefineBean channel, int position, View view) {
        channelIndex = position + 1;
        selectedChannel = channel;
        showChannelDescInput();
    }

    public void showSuccess(String content) {
        Tip.success(content);
    }

    public void showError(String content) {
        Tip.error(content);
    }

    /**
     * Reloads the definitions so the list shows the new name, and closes the rename dialog only if
     * it was ever built.
     */
    public void onChannelUpdated(String tip) {
        Tip.tip(tip);
        getPresenter().loadChannelDefineList();
        if (inputDialog != null) {
            inputDialog.dismiss();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_combination_test;
    }

    /**
     * Back is routed through the confirmation so leaving the screen goes through stopTest.
     */
    @Override
    public void onBackPressed() {
        showFinishDialog();
    }

    @Override
    public void onClick(View v) {
        // The three selection cases change selection in the presenter and then redraw every row,
        // because any row may have changed; starting the test leaves the list alone.
        switch (v.getId()) {
            case R.id.radio_select_all:
                getPresenter().selectAllChannels();
                adapter.notifyDataSetChanged();
                break;
            case R.id.radio_select_reverse:
                getPresenter().toggleAllChannels();
                adapter.notifyDataSetChanged();
                break;
            case R.id.radio_select_none:
                getPresenter().deselectAllChannels();
                adapter.notifyDataSetChanged();
                break;
            case R.id.loop_begin_test:
                getPresenter().startSelectedTest();
                break;
            case R.id.loop_end_test:
                showFinishDialog();
                break;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Null until initView has run, so a configuration change before that point is ignored.
        if (layoutManager == null) {
            return;
        }
        layoutManager.setSpanCount(AppUtils.isLandscape(this) ? 2 : 1);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Only action_start_channel_setting from this menu is handled in onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.menu_threshold_setting, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage message) {
        switch (message.getCode()) {
            // device info updated
            case 1048579:
                UnderDevicBean bean = (UnderDevicBean) message.getData();
                // Events for other devices are ignored. For a match, the presenter's device is
                // updated in place, then the row count, the definitions and the toolbar subtitle
                // are refreshed from it.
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
        // Reloads both online devices and channel definitions; the spinner is stopped through
        // hideRefreshAndReload.
        getPresenter().loadOnlineDevices();
        getPresenter().loadChannelDefineList();
    }

    @Override
    protected CombinationLoopTestPresenter createPresenter() {
        // A missing device extra makes the activity call finish().
        UnderDevicBean bean = (UnderDevicBean) getIntent().getParcelableExtra("parcelable_key_device_bean");
        if (bean == null) {
            finish();
        }
        return new CombinationLoopTestPresenter(bean);
    }

    @Override
    protected boolean needsEventBus() {
        return true;
    }

    @Override
    protected void initView() {
        StatusBarUtil.setTranslucentStatusFlag(this);
        StatusBarUtil.setTranslucentStatus(this);
        initToolbar(true);
        setTitle(getString(R.string.combinational_loop_test));
        // Reads the presenter's device, so the presenter must already exist when initView runs.
        getToolbar().setSubtitle(getPresenter().getDevice().getDeviceName_2String(""));
        getToolbar().setNavigationOnClickListener(v -> showFinishDialog());
        bindClickListeners();
        initChannelList();
    }

    /**
     * Needs showFinishDialog to have built the confirmation first, otherwise confirmDialog is
     * null.
     */
    public void dismissAndFinish() {
        confirmDialog.dismiss();
        finish();
    }

    public void refreshList() {
        adapter.notifyDataSetChanged();
    }
}
