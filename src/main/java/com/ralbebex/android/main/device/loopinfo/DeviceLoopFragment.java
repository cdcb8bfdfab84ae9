/*
 * Shows a device's loop controls: channel voltage and current, the close command, predefined
 * commands, offline-sequence time and shortcuts to related screens. The presenter is built from
 * the bean in the fragment arguments. It owns the device, project and channel data and calls back
 * into the public show and on methods with results. Clicks either open another activity or ask the
 * presenter to load, initialise, delete or rebuild. The predefined-command list expands only after
 * showPredefineCommands receives data, and it collapses locally. EventBus events and
 * MessageDispatcher listeners reload data only when the device or project id matches and, for
 * predefines, only while the list is expanded.
 */
package com.ralbebex.android.main.device.loopinfo;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.ralbebex.android.binding.ChannelControlBaseBinding;
import com.ralbebex.android.main.device.detail.records.DeviceRecordsActivity;
import com.ralbebex.android.main.device.loop.channel.ChannelDefineActivity;
import com.ralbebex.android.main.device.loop.command.edit.DeviceCommandEditActivity;
import com.ralbebex.android.main.device.loop.looptest.CombinationLoopTestActivity;
import com.ralbebex.android.main.device.loop.looptest.SingleLoopTestActivity;
import com.ralbebex.android.main.device.loop.thresholdsetting.ThresholdSettingActivity;
import com.ralbebex.common.adapter.BaseListAdapter;
import com.ralbebex.common.adapter.BaseViewHolder;
import com.ralbebex.common.adapter.OnItemClickListener;
import com.ralbebex.common.adapter.OnItemLongClickListener;
import com.ralbebex.common.base.BaseFragment;
import com.ralbebex.common.bean.CommandPredefineBean;
import com.ralbebex.common.bean.LampProjectBean;
import com.ralbebex.common.bean.ListBody;
import com.ralbebex.common.bean.UnderDevicBean;
import com.ralbebex.common.bean.VoltageCurrentListBean;
import com.ralbebex.common.dispatch.MessageDispatcher;
import com.ralbebex.common.json.UnderDeviceJson;
import com.ralbebex.common.listener.CommandPredefineListListener;
import com.ralbebex.common.listener.CommandPredefineItemListener;
import com.ralbebex.common.util.AnimUtils;
import com.ralbebex.common.util.AppUtils;
import com.ralbebex.common.util.DateUtils;
import com.ralbebex.common.util.Preferences;
import com.ralbebex.common.util.EventMessage;
import com.ralbebex.common.widget.PavtPopupWindow;
import com.ralbebex.common.widget.Tip;
import com.ralbebex.common.widget.dialog.StandardDialog;
import com.ralbebex.common.widget.dialog.TextInputDialog;
import com.ralbebex.lampremote.R;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DeviceLoopFragment extends BaseFragment<DeviceLoopPresenter, ChannelControlBaseBinding> implements View.OnClickListener,
        OnItemClickListener, OnItemLongClickListener {
    /**
     * Created on the first offline click and reused afterwards. Only its confirm button calls
     * rebuildOfflineSequence, so it already exists whenever onPasswordResult is called.
     */
    private TextInputDialog passwordDialog;
    /**
     * Built once, but its item listener is replaced on every show so that it acts on the row just
     * clicked.
     */
    private PavtPopupWindow popupWindow;
    private VoltageAdapter voltageAdapter;

    private PredefineAdapter predefineAdapter;

    /**
     * A single instance is registered for both listener types, so unregistering removes the same
     * object that was added.
     */
    private DeviceChangeListener changeListener = new DeviceChangeListener();

    public static DeviceLoopFragment newInstance(UnderDevicBean deviceBean) {
        Bundle args = new Bundle();
        DeviceLoopFragment fragment = new DeviceLoopFragment();
        args.putParcelable("parcelable_key_device_bean", deviceBean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_device_loop;
    }

    @Override
    protected DeviceLoopPresenter createPresenter() {
        // If the bean is missing, the host activity is finished.
        UnderDevicBean deviceBean = getArguments().getParcelable("parcelable_key_device_bean");
        if (deviceBean == null) {
            getActivity().finish();
        }
        return new DeviceLoopPresenter(deviceBean);
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected void setupView() {
        showCloseCommand();
        initVoltageList();
        getBinding().channelDefineLayout.setOnClickListener(this);
        getBinding().singleChannelTestLayout.setOnClickListener(this);
        getBinding().combinationalLoopLayout.setOnClickListener(this);
        getBinding().voltageCurrentThresholdLayout.setOnClickListener(this);
        getBinding().predefinedCommandLayout.setOnClickListener(this);
        predefineAdapter = new PredefineAdapter();
        // The empty view is turned off; an empty result is handled in showPredefineCommands with a
        // tip and a collapse instead.
        predefineAdapter.setEmptyViewEnableFalse();
        predefineAdapter.setOnItemClickListener(this);
        predefineAdapter.setOnItemLongClickListener(this);
        getBinding().predefinedCommandList.setNestedScrollingEnabled(false);
        getBinding().predefinedCommandList.setAdapter(predefineAdapter);
        getBinding().deviceCloseLayout.setOnClickListener(this);
        getBinding().createPredefineLayout.setOnClickListener(this);
        getBinding().initPredefineLayout.setOnClickListener(this);
        getBinding().offlineLayout.setOnClickListener(this);
        getBinding().scheduleListLayout.setOnClickListener(this);
    }

    @Override
    protected void registerEventListeners() {
        MessageDispatcher.getInstance().registerCommandPredefineItemListener(changeListener);
        MessageDispatcher.getInstance().registerCommandPredefineListListener(changeListener);
        // Called after both listeners are added. unregisterEventListeners mirrors this after both are
        // removed.
        MessageDispatcher.getInstance().refreshFollowEvents();
    }

    @Override
    protected void unregisterEventListeners() {
        MessageDispatcher.getInstance().unregisterCommandPredefineItemListener(changeListener);
        MessageDispatcher.getInstance().unregisterCommandPredefineListListener(changeListener);
        MessageDispatcher.getInstance().refreshFollowEvents();
    }

    @Override
    public void onClick(View v) {
        // While preference flag "41" is set, the first click stores its view id under "42" and
        // clears the flag, so only one click is recorded.
        if (Preferences.getBoolean("41", false)) {
            Preferences.putBoolean("41", false);
            Preferences.putInt("42", v.getId());
            Tip.success("操作已记录");
        }

        UnderDevicBean deviceBean = getPresenter().getDevice();
        switch (v.getId()) {
            case R.id.channel_define_layout:
                ChannelDefineActivity.start(getContext(), getPresenter().getDevice());
                break;
            case R.id.ll_single_channel_test:
                SingleLoopTestActivity.start(getContext(), getPresenter().getDevice());
                break;
            case R.id.combinational_loop_layout:
                CombinationLoopTestActivity.start(getContext(), getPresenter().getDevice());
                break;
            case R.id.voltage_current_threshold:
                ThresholdSettingActivity.start(getContext(), getPresenter().getDevice());
                break;
            case R.id.predefined_command_layout:
                // If the list is expanded, it collapses from its current height to 0 over 300 ms
                // and is marked GONE once the animation ends. If it is collapsed, a load is
                // requested, and the expansion happens later in showPredefineCommands.
                if (getBinding().predefinedCommandList.getVisibility() == View.VISIBLE) {
                    resetArrow();
                    int height = getBinding().predefinedCommandList.getHeight();
                    ValueAnimator heightAnimator = AnimUtils.animateHeight(getBinding().predefinedCommandList, height, 0, 300);
                    heightAnimator.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            getBinding().predefinedCommandList.setVisibility(View.GONE);
                        }
                    });
                    heightAnimator.start();
                } else {
                    getPresenter().loadPredefineCommands();
                }
                break;
            case R.id.device_close_command_layout:
                DeviceCommandEditActivity.launchFromFragment(this, deviceBean, null, null,
                        99, 3);
                break;
            case R.id.create_predefine_command_layout:
                DeviceCommandEditActivity.launchFromFragment(this, deviceBean, null, null,
                        98, 1);
                break;
            case R.id.init_predefine_command_layout:
                // Asks for confirmation first; the presenter is called only from the positive
                // button.
                new StandardDialog(getActivity()).setTopTitle(getString(R.string.init_predefine_command)).setMessage(R.string.sure_to_init_device)
                        .setPositiveButton(R.string.confirm, (v1) -> {
                            getPresenter().initPredefineCommands();
                        }).setNegativeButton(R.string.cancel, null).show();
                break;
            case R.id.project_detail_ll_offline:
                // Does nothing until the presenter has a project, which loadProject supplies when
                // the fragment becomes visible.
                if (getPresenter().getProject() != null) {
                    showPasswordDialog(getPresenter().getProject().getProjectId_2String(""));
                }
                break;
            case R.id.device_ll_schedule_list:
                DeviceRecordsActivity.start(getContext(), deviceBean);
                break;
            default:
                break;
        }
        // Once any id is stored under "42", every click ends the host activity after its action is
        // launched, including the click that stored it.
        if (Preferences.getInt("42", 0) != 0) {
            getActivity().finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage eventMessage) {
        switch (eventMessage.getCode()) {
            // device info updated
            case 1048579:
                UnderDevicBean data = (UnderDevicBean) eventMessage.getData();
                // Device updates are matched by device id, and project updates by the device's
                // owning project id, so events for other devices and projects are dropped.
                if (TextUtils.equals(getPresenter().getDevice().getDeviceId(), data.getDeviceId())) {
                    getPresenter().updateDevice(data);
                }
                break;
            // project info updated
            case 2097153:
                LampProjectBean projectBean = (LampProjectBean) eventMessage.getData();
                if (TextUtils.equals(getPresenter().getDevice().getBelongProject(), projectBean.getProjectId())) {
                    getPresenter().updateProject(projectBean);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(BaseListAdapter adapter, BaseViewHolder holder, int position) {
        UnderDevicBean deviceBean = getPresenter().getDevice();
        // A row tap opens the editor for that row's predefined command.
        DeviceCommandEditActivity.launchFromFragment(this, deviceBean, predefineAdapter.getData().get(position), null,
                99, 1);
    }

    @Override
    public void onItemLongClick(BaseListAdapter adapter, BaseViewHolder holder, int position) {
        // A long press goes through the same popup path as the row's more icon and anchors the
        // popup on that icon.
        onItemChildClick(adapter, holder, R.id.predefine_iv_more, position);
    }

    @Override
    public void onItemChildClick(BaseListAdapter adapter, BaseViewHolder holder, int viewId, int position) {
        // The bean and position are taken when the popup opens. Index 0 edits and index 1 deletes,
        // and each dismisses the popup. Any other index returns and leaves the popup open.
        CommandPredefineBean predefineBean = predefineAdapter.getData().get(position);
        if (popupWindow == null) {
            popupWindow = new PavtPopupWindow(getContext(), new String[]{getContext().getString(R.string.edit), getContext().getString(R.string.delete)});
        }
        popupWindow.setOnPopupItemClickListener((index) -> {
            switch (index) {
                case 0:
                    UnderDevicBean deviceBean = getPresenter().getDevice();
                    DeviceCommandEditActivity.launchFromFragment(this, deviceBean, predefineBean, null,
                            99, 1);
                    break;
                case 1:
                    // The position is passed along, but onDeleteResult only shows a tip and does
                    // not change the list here.
                    getPresenter().deletePredefineCommand(predefineBean.getDefineId_2String(""), position);
                    break;
                default:
                    return;
            }
            popupWindow.dismiss();
        });
        popupWindow.showAsDropDown(holder.getView(viewId));
    }

    public void showError(String errorMsg) {
        Tip.error(errorMsg);
    }

    private void resetArrow() {
        ViewCompat.animate(getBinding().predefinedArrow)
                .rotation(0)
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .setDuration(300)
                .start();
    }

    public void showOfflineSequenceTime(LampProjectBean projectBean) {
        // A rebuild time of 0 (also the default) means no rebuild yet. Otherwise the sync label
        // compares the two update times: for example, server 10:00 and device 10:05 gives the
        // synced label. Equal or later server times give not-synced. If either time is null, the
        // text instead names whichever time is missing.
        if (projectBean.getOfflineSequenceRebuildTime_2long(0l) == 0l) {
            getBinding().offlineTimeText.setText(getString(R.string.no_update_yet));
        } else {
            UnderDeviceJson deviceJson = getPresenter().getDevice();
            StringBuilder parse = new StringBuilder();
            if (deviceJson.getServerUpdateTime() == null) {
                parse.append("服务端离线指令更新时间未获取 ");
            }
            if (deviceJson.getDeviceUpdateTime() == null) {
                parse.append("设备端离线指令更新时间未获取");
            }
            String sync = "";
            if (deviceJson.getServerUpdateTime() != null && deviceJson.getDeviceUpdateTime() != null) {
                sync = deviceJson.getServerUpdateTime().before(deviceJson.getDeviceUpdateTime()) ? "（已同步）" : "（未同步）";
            } else {
                sync = parse.toString();
            }
            // The text is the rebuild date, then how long ago that was in brackets, then the sync
            // text.
            getBinding().offlineTimeText.setText(DateUtils.formatDate("yyyy年MM月dd日 HH:mm:ss", projectBean.getOfflineSequenceRebuildTime_2long(0l))
                    + " ("
                    + DateUtils.formatDurationAgo(System.currentTimeMillis() - projectBean.getOfflineSequenceRebuildTime_2long(0l))
                    + ") "
                    + sync);
        }
    }


    private void showPasswordDialog(String projectId) {
        if (passwordDialog == null) {
            passwordDialog = new TextInputDialog(getContext())
                    .setTopTitle(R.string.please_enter_manage_password)
                    .setMessage(R.string.warning_safe_confirm_hint)
                    .setNegativeButton(R.string.cancel, null)
                    .setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT)
                    .setInputFilter(R.string.password_should_not_be_empty, (s) -> {
                        return !TextUtils.isEmpty(s);
                    })
                    .setConfirmButton(R.string.ok, (s) -> {
                        // The loading state starts before the request. The result comes back
                        // through onPasswordResult.
                        showLoading();
                        getPresenter().rebuildOfflineSequence(projectId, s);
                    });
        }
        // Each opening starts with a cleared field, even though the dialog itself is reused.
        passwordDialog.setInitialInput("");
        passwordDialog.show();
        AppUtils.showKeyboard(getBinding().offlineLayout);
    }

    public void onPasswordResult(int code, String msg) {
        if (code == 0) {
            // Code 0 closes the dialog. Any other code clears the input and keeps the dialog open
            // so the password can be tried again.
            passwordDialog.dismiss();
            Tip.success(msg);
        } else {
            passwordDialog.setInitialInput("");
            Tip.error(msg);
        }
    }

    private void initVoltageList() {
        // The adapter is given the presenter's channel defines and device once. refreshVoltageList
        // only notifies, so the presenter's objects are the ones it reads.
        voltageAdapter = new VoltageAdapter(getPresenter().getChannelDefines(), getPresenter().getDevice());
        voltageAdapter.setEmptyText(getString(R.string.there_is_no_voltage_and_current_infomation));
        // Nested scrolling is turned off only in portrait; in landscape the list keeps its own
        // scrolling.
        if (!AppUtils.isLandscape(getContext())) {
            getBinding().channelCurrentList.setNestedScrollingEnabled(false);
        }
        getBinding().channelCurrentList.setLayoutManager(new LinearLayoutManager(getContext()));
        getBinding().channelCurrentList.setAdapter(voltageAdapter);
    }

    public void refreshVoltageList() {
        voltageAdapter.notifyDataSetChanged();
    }

    public void showCloseCommand() {
        if (getPresenter().getDevice().getCloseCommand() == null) {
            getBinding().closeCommandView.setVisibility(View.GONE);
        } else {
            getBinding().closeCommandView.setVisibility(View.VISIBLE);
            getBinding().closeCommandView.setCommand(getPresenter().getDevice().getCloseCommand());
        }
    }


    public void showPredefineCommands(ListBody<CommandPredefineBean> body) {
        // A null body, null rows or zero rows all shows a tip, collapses the list if it is open
        // and clears the adapter.
        if (body == null || body.rows == null || body.rows.size() == 0) {
            Tip.notice(getString(R.string.no_predefine));
            if (getBinding().predefinedCommandList.getVisibility() == View.VISIBLE) {
                getBinding().predefinedCommandList.setVisibility(View.GONE);
                resetArrow();
            }
            predefineAdapter.setData(null);
            return;
        }
        predefineAdapter.setData(body.rows);
        // The target height is measured after the new data is set. A hidden list grows from 0 to
        // that height over 300 ms and the arrow turns to 90°. A visible list jumps straight to the
        // new height.
        int destHeight = AnimUtils.measureHeight(getBinding().predefinedCommandList);
        if (getBinding().predefinedCommandList.getVisibility() != View.VISIBLE) {
            AnimUtils.animateHeight(getBinding().predefinedCommandList, 0, destHeight, 300).start();
            getBinding().predefinedCommandList.setVisibility(View.VISIBLE);
            ViewCompat.animate(getBinding().predefinedArrow)
                    .rotation(90)
                    .setInterpolator(new AccelerateDecelerateInterpolator())
                    .setDuration(300)
                    .start();
        } else {
            ViewGroup.LayoutParams layoutParams = getBinding().predefinedCommandList.getLayoutParams();
            layoutParams.height = destHeight;
            getBinding().predefinedCommandList.setLayoutParams(layoutParams);
        }
    }

    public void onDeleteResult(boolean isSucceeded, String errorMessage, int position) {
        if (isSucceeded) {
            Tip.notice(getString(R.string.delete_success));
        } else {
            Tip.error(errorMessage);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This can be called before the view exists; without a binding nothing is loaded.
        if (getBinding() == null) {
            return;
        }
        if (isVisibleToUser) {
            getPresenter().loadVoltageCurrentList();
            getPresenter().loadProject();
            // Predefined commands are reloaded only if the list is expanded, so a collapsed list
            // does not trigger an expansion.
            if (getBinding().predefinedCommandList.getVisibility() == View.VISIBLE) {
                getPresenter().loadPredefineCommands();
            }
        }
    }

    public void showVoltageCurrentList(VoltageCurrentListBean listBean) {
        // With no channel rows, the adapter is cleared, the loop-level voltage and current layout
        // is shown and the channel list is hidden. With rows, the two layouts swap.
        if (listBean == null || listBean.cpvcList == null || listBean.cpvcList.isEmpty()) {
            voltageAdapter.setData(null);
            getBinding().loopVoltageCurrentLayout.setVisibility(View.VISIBLE);
            getBinding().channelCurrentLayout.setVisibility(View.GONE);
        } else {
            voltageAdapter.setData(listBean.cpvcList);
            getBinding().loopVoltageCurrentLayout.setVisibility(View.GONE);
            getBinding().channelCurrentLayout.setVisibility(View.VISIBLE);
        }
    }

    private class DeviceChangeListener implements CommandPredefineItemListener, CommandPredefineListListener {
        @Override
        public void onDeviceUpdated(String s) {
            // A reload happens only while the list is expanded and the event is for this
            // fragment's device.
            if (getBinding().predefinedCommandList.getVisibility() == View.VISIBLE && TextUtils.equals(s, getPresenter().getDevice().getDeviceId())) {
                getPresenter().loadPredefineCommands();
            }
        }

        @Override
        public void onPredefineChanged(String s) {
            // 检测 预定义 是否包含该ID
            if (getBinding().predefinedCommandList.getVisibility() == View.VISIBLE) {
                List<CommandPredefineBean> list = predefineAdapter.getData();
                // The single command is refreshed only if its id is one of the rows on screen, and
                // the search stops at the first match.
                for (CommandPredefineBean bean : list) {
                    if (TextUtils.equals(s, bean.getDefineId_2String(""))) {
                        // 如果预定义命令中包含该指令, 则刷新
                        getPresenter().refreshPredefineCommand(s);
                        break;
                    }
                }
            }
        }
    }
}
