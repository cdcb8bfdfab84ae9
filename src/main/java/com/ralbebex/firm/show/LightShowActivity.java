/*
 * Shows the scenes of the light show control and lets the user run one of them for a chosen time.
 * The presenter finds the control and loads its scenes into SceneAdapter, then calls
 * updateControl. That call either hides the countdown (auto mode) or starts it from the server's
 * remaining time (manual mode). While no countdown runs, tapping a scene, the switch or the
 * countdown opens the time picker. Confirming it calls setTimer, and on success the presenter
 * applies the scene and calls startShow. While the countdown runs, a scene tap switches to that
 * scene at once, the switch stops the control, and a finished countdown reloads everything.
 */
package com.ralbebex.firm.show;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;

import com.ralbebex.common.adapter.BaseListAdapter;
import com.ralbebex.common.adapter.BaseViewHolder;
import com.ralbebex.common.adapter.OnItemClickListener;
import com.ralbebex.common.base.BaseActivity;
import com.ralbebex.common.bean.ControlSceneBean;
import com.ralbebex.common.bean.UserControlBean;
import com.ralbebex.common.json.RoleSceneJson;
import com.ralbebex.common.util.AppUtils;
import com.ralbebex.common.util.StatusBarUtil;
import com.ralbebex.common.util.EventMessage;
import com.ralbebex.common.widget.CountDownView;
import com.ralbebex.common.widget.Tip;
import com.ralbebex.common.widget.dialog.PavtTimePickerDialog;
import com.ralbebex.common.widget.dialog.StandardDialog;
import com.ralbebex.firm.R;
import com.ralbebex.firm.StringIds;
import com.ralbebex.firm.databinding.LightShowBinding;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LightShowActivity extends BaseActivity<LightShowPresenter, LightShowBinding>
        implements OnItemClickListener, CountDownView.EasyCountDownListener, View.OnClickListener,
        SwipeRefreshLayout.OnRefreshListener {

    /**
     * Created in initView; updateControl, resetTimer and the other callbacks use it without a null
     * check, so initView must have run first.
     */
    private SceneAdapter sceneAdapter;
    /**
     * Built lazily on first use and then reused. Its confirm callback reads selectedSceneId when
     * the user confirms, not when the dialog is built, so the most recently tapped scene is the
     * one that gets timed.
     */
    private PavtTimePickerDialog timePickerDialog;
    /**
     * Set only by onItemClick while the countdown is stopped. It may still be null when the picker
     * is opened from the switch or the countdown view.
     */
    private String selectedSceneId;

    /**
     * Presets the picker with the countdown's remaining time when it is running, so a countdown
     * showing 0:25:10 opens the picker at 0:25:10. Otherwise the picker starts at 1 hour, 0
     * minutes, 0 seconds. The date argument of the callback is ignored; only hour, minute and
     * second reach setTimer.
     */
    private void showTimePicker() {
        if (timePickerDialog == null) {
            timePickerDialog = new PavtTimePickerDialog(getContext(), (date, hour, minute, second) -> {
                getPresenter().setTimer(selectedSceneId, hour, minute, second);
            }, 1, 0, 0);
        }

        if (getBinding().viewCountDown.isRunningState()) {
            int timeHour = getBinding().viewCountDown.getTimeHour();
            int timeMinute = getBinding().viewCountDown.getTimeMinute();
            int timeSecond = getBinding().viewCountDown.getTimeSecond();
            timePickerDialog.updateTime(timeHour, timeMinute, timeSecond);
        } else {
            timePickerDialog.updateTime(1, 0, 0);
        }
        timePickerDialog.show();
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, LightShowActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_light_show;
    }

    @Override
    protected LightShowPresenter createPresenter() {
        return new LightShowPresenter();
    }

    /**
     * Returning true opts this screen into EventBus delivery, which onEvent below depends on.
     */
    @Override
    protected boolean needsEventBus() {
        return true;
    }

    /**
     * Called by the presenter when no control carries the light show name. Confirm asks the
     * presenter to create one; cancel leaves controlBean null, so a later refresh falls back to
     * loadData.
     */
    public void showCreateDialog() {
        new StandardDialog(this)
                .setTopTitle(StringIds.tip)
                .setMessage(StringIds.create_light_show_control)
                .setPositiveButton(StringIds.confirm, view -> {
                    getPresenter().createControl();
                })
                .setNegativeButton(StringIds.cancel, null)
                .show();
    }

    @Override
    protected void initView() {
        StatusBarUtil.setTranslucentStatus(this);

        // The switch is shown only if the network is available when the view is set up; this is
        // not checked again later.
        getBinding().switchOn.setVisibility(AppUtils.isNetworkAvailable(getContext()) ? View.VISIBLE : View.GONE);
        getBinding().viewCountDown.setEasyCountDownListener(this);
        getBinding().viewCountDown.setOnClickListener(this);
        // Forces the countdown to start idle, so isRunningState is false until updateControl or
        // startShow starts it.
        getBinding().viewCountDown.stop();
        getBinding().switchOn.setOnClickListener(this);
        getBinding().ivClose.setOnClickListener(this);
        getBinding().refreshShow.setOnRefreshListener(this);
        sceneAdapter = new SceneAdapter();
        sceneAdapter.setEmptyText("灯光秀控制集控场景未设置");
        sceneAdapter.setOnItemClickListener(this);
        getBinding().rvLightShow.setAdapter(sceneAdapter);
    }

    @Override
    public void onItemClick(BaseListAdapter adapter, BaseViewHolder holder, int position) {
        // The running countdown stands for manual mode being active, so only the scene needs
        // switching. When it is not running, a duration must be chosen first, and the scene is
        // remembered for the picker callback.
        if (getBinding().viewCountDown.isRunningState()) {
            getPresenter().applyScene(sceneAdapter.getData().get(position).getSceneId());
        } else {
            selectedSceneId = ((ControlSceneBean) adapter.getData().get(position)).getSceneId();
            showTimePicker();
        }
    }

    @Override
    public void onItemChildClick(BaseListAdapter adapter, BaseViewHolder holder, int position, int viewId) {

    }

    /**
     * 根据控制状态更新界面
     */
    public void updateControl(UserControlBean bean) {
        // The default of true means auto mode is assumed when the bean cannot tell. In manual mode
        // the countdown restarts from getManualRemainTime and the last scene is highlighted. Both
        // branches end the pull-to-refresh spinner.
        if (bean.getRunningAutoStatus_2boolean(true)) {
            getBinding().viewCountDown.stop();
            getBinding().viewCountDown.setVisibility(View.GONE);
            getBinding().switchOn.setChecked(false);
            sceneAdapter.setSelectedSceneId(null);
        } else {
            getBinding().viewCountDown.setTime(bean.getManualRemainTime());
            getBinding().viewCountDown.start();
            getBinding().viewCountDown.setVisibility(View.VISIBLE);
            getBinding().switchOn.setChecked(true);
            sceneAdapter.setSelectedSceneId(bean.getLastScene());
        }
        finishRefresh();
    }

    public void showRefreshing() {
        getBinding().refreshShow.setRefreshing(true);
    }

    /**
     * Called after the server accepted manual mode. A running countdown is stopped before its
     * fields are overwritten, so start() begins from the new time. For example, 1, 0, 0 restarts
     * the display at one hour.
     */
    public void startShow(int onHours, int onMinutes, int onSeconds) {
        getBinding().switchOn.setChecked(true);
        if (getBinding().viewCountDown.isRunningState()) {
            getBinding().viewCountDown.stop();
        }
        getBinding().viewCountDown.setTimeHour(onHours);
        getBinding().viewCountDown.setTimeMinute(onMinutes);
        getBinding().viewCountDown.setTimeSecond(onSeconds);
        getBinding().viewCountDown.start();

        getBinding().viewCountDown.setVisibility(View.VISIBLE);
    }

    /**
     * Clears both the swipe spinner and the base loading indicator; showError and updateControl
     * end their flows through here.
     */
    public void finishRefresh() {
        getBinding().refreshShow.setRefreshing(false);
        hideLoading();
    }

    @Override
    public void onCountDownCompleted() {
        // Once the manual period is over, the full control is reloaded so that updateControl can
        // pick up the server's new mode.
        getPresenter().loadData();
    }

    @Override
    public void onCountDownStart() {

    }

    @Override
    public void onCountDownStop(long milliSecond) {

    }

    @Override
    public void onCountDownTimeError() {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // A click on the switch either stops a running show or starts the timer flow. When nothing
        // runs, the switch is kept unchecked; startShow checks it only after the server accepts a
        // timer.
        if (id == R.id.switch_on) {
            if (getBinding().viewCountDown.isRunningState()) {
                // Returns without touching the switch; resetTimer hides the countdown only after
                // the server confirms.
                getPresenter().stopControl();
                return;
            } else {
                getBinding().switchOn.setChecked(false);
            }
            showTimePicker();
        } else if (id == R.id.view_count_down) {
            showTimePicker();
        } else if (id == R.id.iv_close) {
            onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        // Stops the countdown before the base teardown so it does not keep ticking once the screen
        // is gone.
        getBinding().viewCountDown.stop();
        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        UserControlBean controlBean = getPresenter().getControlBean();
        if (controlBean == null) {
            // no control found yet: look it up again, as at the start
            getPresenter().loadData();
            return;
        }
        // Scenes and control state are fetched as two independent requests; each one ends the
        // refresh through finishRefresh when it finishes or fails.
        getPresenter().loadScenes(controlBean.getControlId());
        getPresenter().refreshControl();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage event) {
        switch (event.getCode()) {
            // Only code 9 is handled: it reloads the scene list, and only once a control is known.
            case 9: {
                if (getPresenter().getControlBean() != null)
                    getPresenter().loadScenes(getPresenter().getControlBean().getControlId());
                break;
            }
            default:
                break;
        }
    }

    /**
     * Called after the control went back to auto mode. It zeroes and hides the countdown and
     * clears the highlighted row.
     */
    public void resetTimer() {
        getBinding().viewCountDown.stop();
        getBinding().viewCountDown.setTime(0);
        getBinding().viewCountDown.setVisibility(View.GONE);
        sceneAdapter.setSelectedSceneId(null);
    }

    /**
     * 显示数据
     */
    public void showScenes(ArrayList<ControlSceneBean> data) {
        // Replaces the adapter data as a whole; an empty list shows the adapter's empty text.
        sceneAdapter.setData(data);
    }

    public void showError(String message) {
        finishRefresh();
        Tip.error(message);
    }

    /**
     * Called after the server accepted a scene switch, so the highlight follows the scene actually
     * applied.
     */
    public void highlightScene(String sceneId) {
        sceneAdapter.setSelectedSceneId(sceneId);
    }

    /**
     * 场景适配器
     */
    private static class SceneAdapter extends BaseListAdapter<ControlSceneBean> {

        /**
         * Compared against each row's scene id in onBind; null clears the highlight on rows that
         * have a scene id.
         */
        private String selectedSceneId;

        public void setSelectedSceneId(String selectedSceneId) {
            this.selectedSceneId = selectedSceneId;
            // Rebinds every row so that both the old and the new selection are redrawn.
            notifyDataSetChanged();
        }

        @Override
        public int initLayoutId() {
            return R.layout.item_main_show;
        }

        @Override
        public void onBind(BaseViewHolder holder, int position) {
            RoleSceneJson bean = getData().get(position);
            // Without a show name, the scene name becomes the title and the second line is hidden.
            // Otherwise both lines are shown. Visibility is set in both branches because row views
            // are reused.
            if (TextUtils.isEmpty(bean.getShowName())) {
                holder.setText(R.id.tv_display_name, bean.getSceneName_2String(""));
                holder.getView(R.id.tv_scene_name).setVisibility(View.GONE);
            } else {
                holder.setText(R.id.tv_display_name, bean.getShowName());
                holder.setText(R.id.tv_scene_name, bean.getSceneName_2String(""));
                holder.setVisibility(R.id.tv_scene_name, View.VISIBLE);
            }
            holder.bindClickListener();
            View viewById = holder.getView(R.id.root_layout);
            // Selected state is set both ways because a reused row may still carry the highlight
            // from another scene.
            if (TextUtils.equals(selectedSceneId, bean.getSceneId())) {
                viewById.setSelected(true);
            } else {
                viewById.setSelected(false);
            }
        }
    }

}
