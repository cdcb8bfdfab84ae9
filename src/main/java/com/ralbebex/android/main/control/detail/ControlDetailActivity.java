/*
 * Shows and edits the scenes of one control, which arrives as a Parcelable ControlDataSource extra
 * and is kept for the screen's lifetime. The activity reacts to taps, menu items, EventBus
 * messages and dispatcher listeners by calling ControlDetailPresenter, and the presenter answers
 * through the public methods here (showScenes, bindUserControl, onSwitchOnSuccess and the rest).
 * Those methods update the adapter, the manual/auto switch (switchFirst), the lock switch
 * (switchSecond) and the countdown view. The scene list has a grid mode, where tapping a scene
 * runs it, and a list mode, where tapping opens the editor and drag sorting is active.
 */
package com.ralbebex.android.main.control.detail;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Parcelable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.ralbebex.android.binding.SwitchSettingsLayoutBinding;
import com.ralbebex.android.main.control.controlscene.ControlSceneEditActivity;
import com.ralbebex.android.main.control.selectproject.ControlSelectProjectActivity;
import com.ralbebex.common.adapter.BaseListAdapter;
import com.ralbebex.common.adapter.BaseViewHolder;
import com.ralbebex.common.adapter.OnItemClickListener;
import com.ralbebex.common.base.BaseActivity;
import com.ralbebex.common.bean.ControlSceneBean;
import com.ralbebex.common.bean.ListBody;
import com.ralbebex.common.bean.RoleControlBean;
import com.ralbebex.common.bean.UserControlBean;
import com.ralbebex.common.dispatch.MessageDispatcher;
import com.ralbebex.common.listener.RoleSceneItemListener;
import com.ralbebex.common.listener.RoleSceneListListener;
import com.ralbebex.common.listener.UserSceneItemListener;
import com.ralbebex.common.listener.UserSceneListListener;
import com.ralbebex.common.util.AppUtils;
import com.ralbebex.common.util.EventBusHelper;
import com.ralbebex.common.util.EventMessage;
import com.ralbebex.common.util.ScreenUtils;
import com.ralbebex.common.util.StatusBarUtil;
import com.ralbebex.common.util.WorkerExecutor;
import com.ralbebex.common.widget.CountDownView;
import com.ralbebex.common.widget.PavtPopupWindow;
import com.ralbebex.common.widget.Tip;
import com.ralbebex.common.widget.dialog.PavtTimePickerDialog;
import com.ralbebex.common.widget.switchbutton.SwitchButton;
import com.ralbebex.lampremote.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The activity is itself the listener for refresh, clicks, touches, drag end, item taps and
 * countdown events, so each callback below reads and changes the same binding and adapter state.
 */
public class ControlDetailActivity extends BaseActivity<ControlDetailPresenter, SwitchSettingsLayoutBinding>
        implements SwipeRefreshLayout.OnRefreshListener,
        View.OnClickListener, View.OnTouchListener,
        SceneTouchCallback.DragStateListener, OnItemClickListener , CountDownView.EasyCountDownListener{

    /**
     * Set in createPresenter before initView reads it. It is the only source of control state, and
     * the presenter reaches it through getControlDelegate; bindUserControl and bindRoleControl
     * update it in place.
     */
    private ControlDataSource controlDelegate;
    /**
     * Selects which dispatcher listeners are registered: 0 for the user pair, 1 for the role pair,
     * and none for any other value. It is also forwarded to the edit and project-select screens.
     */
    private int controlType;

    /**
     * These are final fields so that unregisterEvents removes the same instances that
     * registerEvents added.
     */
    private final UserListener userListener = new UserListener();
    private final RoleListener roleListener = new RoleListener();

    private GridLayoutManager layoutManager;
    /**
     * Starts true and is flipped only by the action_mode menu item. It decides whether a tap
     * selects or edits a scene, and which branch updateGridLayout takes.
     */
    private boolean isGridMode = true;
    /**
     * Created together with callback by enableDragSort, and attached only while the list mode is
     * showing.
     */
    private ItemTouchHelper itemTouchHelper;
    /**
     * Built once and reused; its click listener is replaced on every showing so it acts on the
     * scene that was just tapped.
     */
    private PavtPopupWindow popupWindow;
    private MenuItem menuMode;
    private ControlSceneAdapter adapter;
    /**
     * Built lazily on first use; after that only its preset time changes.
     */
    private PavtTimePickerDialog timePickerDialog;
    private SceneTouchCallback callback;

    /**
     * The delegate must also implement Parcelable, otherwise the cast throws ClassCastException
     * before the intent is sent.
     */
    public static void start(Context context, int type, ControlDataSource delegate) {
        Intent intent = new Intent(context, ControlDetailActivity.class);
        intent.putExtra("CONTROL_TYPE", type);
        intent.putExtra("CONTROL_DELEGATE", (Parcelable) delegate);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_control_switch_scene;
    }

    @Override
    protected void initView() {
        StatusBarUtil.setTranslucentStatusFlag(this);
        StatusBarUtil.setTranslucentStatus(this);
        initToolbar(true);
        setTitle(R.string.project_control);
        getToolbar().setSubtitle(controlDelegate.getControlName());

        // This is only a placeholder span; updateGridLayout replaces it with 2 or 3 columns in
        // grid mode once its delayed runnable runs.
        int spanCount = 1;
        layoutManager = new GridLayoutManager(getContext(), spanCount);
        getBinding().recyclerView.setLayoutManager(layoutManager);
        adapter = new ControlSceneAdapter();
        adapter.setOnItemClickListener(this);
        // The screen starts locked (see showLockedState), so the empty view stays off until the
        // lock switch is turned on.
        adapter.setEmptyViewEnableFalse();
        getBinding().recyclerView.setAdapter(adapter);
        adapter.setEmptyText(getString(R.string.control_empty_scene));

        // Item sizes are read from the RecyclerView's measured size inside a posted runnable. If
        // it has not been measured yet, getMeasuredHeight returns 0 and the items get size 0.
        updateGridLayout(10);

        // loadControl only binds the switch and countdown, and bindControlInfo never hides the
        // loader. The loader is cleared by showScenes or onRequestFailed.
        showLoading();
        getPresenter().loadControl();
        getBinding().refreshLayout.setOnRefreshListener(this);

        getBinding().divider.setOnClickListener(this);
        getBinding().imageView.setOnClickListener(this);

        // The touch listener comes first so that onTouch can consume the gesture while the screen
        // is locked; the click then never reaches onClick.
        getBinding().switchFirst.setOnTouchListener(this);
        getBinding().switchFirst.setOnClickListener(this);
        getBinding().switchSecond.setOnClickListener(this);
        getBinding().switchSecond.setChecked(false);

        getBinding().countDownView.setEasyCountDownListener(this);
        getBinding().countDownView.setCountBackgroundColor(R.color.theme_color_primary);
        getBinding().countDownView.setOnClickListener(this);

        showLockedState();
        // enableDragSort runs even in grid mode so that itemTouchHelper and callback exist. The
        // list-to-grid menu branch detaches them without a null check. They are detached again
        // right away because grid mode is the starting mode.
        enableDragSort();
        if(isGridMode){
            itemTouchHelper.attachToRecyclerView(null);
            callback.setListener(null);
        }
    }

    /**
     * Creates the helper pair only once; later calls just reattach it and restore the listener so
     * that onDragEnd fires again.
     */
    private void enableDragSort() {
        if(itemTouchHelper == null || callback == null){
            callback = new SceneTouchCallback(adapter);
            itemTouchHelper = new ItemTouchHelper(callback);
        }
        itemTouchHelper.attachToRecyclerView(getBinding().recyclerView);
        callback.setListener(this);
    }

    @Override
    protected ControlDetailPresenter createPresenter() {
        // This runs before initView, which dereferences controlDelegate; a missing extra finishes
        // the screen and returns no presenter.
        controlDelegate = (ControlDataSource) getIntent().getParcelableExtra("CONTROL_DELEGATE");
        controlType = getIntent().getIntExtra("CONTROL_TYPE", 0);
        if (controlDelegate == null) {
            Tip.error(R.string.data_exception);
            finish();
            return null;
        }
        return new ControlDetailPresenter();
    }

    /**
     * Reloads only the scene list, not the control state. The presenter clears the spinner after
     * either result.
     */
    @Override
    public void onRefresh() {
        getPresenter().loadScenes();
    }

    @Override
    protected boolean needsEventBus() {
        return true;
    }

    /**
     * No dispatcher listener is added for any controlType other than 0 or 1; the base registration
     * still runs.
     */
    @Override
    protected void registerEvents() {
        super.registerEvents();
        switch (controlType) {
            case 0:
                MessageDispatcher.getInstance().registerUserSceneItemListener(userListener);
                MessageDispatcher.getInstance().registerUserSceneListListener(userListener);
                MessageDispatcher.getInstance().refreshFollowEvents();
                break;
            case 1:
                MessageDispatcher.getInstance().registerRoleSceneItemListener(roleListener);
                MessageDispatcher.getInstance().registerRoleSceneListListener(roleListener);
                MessageDispatcher.getInstance().refreshFollowEvents();
                break;
        }
    }

    @Override
    protected void unregisterEvents() {
        super.unregisterEvents();
        switch (controlType) {
            case 0:
                MessageDispatcher.getInstance().unregisterUserSceneItemListener(userListener);
                MessageDispatcher.getInstance().unregisterUserSceneListListener(userListener);
                MessageDispatcher.getInstance().refreshFollowEvents();
                break;
            case 1:
                MessageDispatcher.getInstance().unregisterRoleSceneItemListener(roleListener);
                MessageDispatcher.getInstance().unregisterRoleSceneListListener(roleListener);
                MessageDispatcher.getInstance().refreshFollowEvents();
                break;
        }
    }

    /**
     * Code 9 reloads the scene list. The other four codes carry either one control bean or a list
     * of them, of the role or user kind. A bean is applied only when its control id equals this
     * screen's, and in the list cases only the first match is bound.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage event) {
        switch (event.getCode()) {
            case 9:
                getPresenter().loadScenes();
                break;
            case 3145731:
                RoleControlBean roleControlBean = (RoleControlBean) event.getData();
                if (TextUtils.equals(controlDelegate.getControlId(), roleControlBean.getControlId())) {
                    bindRoleControl(roleControlBean);
                }
                break;
            case 3145732:
                ArrayList<RoleControlBean> roleControlBeans = (ArrayList<RoleControlBean>) event.getData();
                for (RoleControlBean bean : roleControlBeans) {
                    if (TextUtils.equals(controlDelegate.getControlId(), bean.getControlId())) {
                        bindRoleControl(bean);
                        break;
                    }
                }
                break;
            case 3145747:
                UserControlBean userControlBean = (UserControlBean) event.getData();
                if (TextUtils.equals(controlDelegate.getControlId(), userControlBean.getControlId())) {
                    bindUserControl(userControlBean);
                }
                break;
            case 3145748:
                ArrayList<UserControlBean> userControlBeans = (ArrayList<UserControlBean>) event.getData();
                for (UserControlBean bean : userControlBeans) {
                    if (TextUtils.equals(controlDelegate.getControlId(), bean.getControlId())) {
                        bindUserControl(bean);
                        break;
                    }
                }
                break;
        }
    }


    /**
     * The position indexes the activity's own adapter field, not the adapter parameter. The
     * switch-on button follows the same rules as a grid tap in onItemClick.
     */
    @Override
    public void onItemChildClick(BaseListAdapter adapter, BaseViewHolder baseHolder, int viewType, int position) {
        ControlSceneBean scene = (ControlSceneBean) ControlDetailActivity.this.adapter.getData().get(position);
        if (viewType == R.id.item_scene_sw_on) {
            String msg = null;
            // switchFirst is checked when the control is not auto-running (see bindControlInfo),
            // so a scene is executed only in that state, and only when it differs from the
            // currently selected one.
            if (getBinding().switchFirst.isChecked()) {
                if (TextUtils.isEmpty(ControlDetailActivity.this.adapter.getSelectedSceneId())
                        || !ControlDetailActivity.this.adapter.getSelectedSceneId().equals(scene.getSceneId_2String(""))) {
                    showLoading();
                    getPresenter().selectScene(scene.getSceneId_2String(""));
                } else {
                    msg = getString(R.string.already_selected);
                }
            } else {
                msg = getString(R.string.turn_to_manual_before_switch_scene);
            }
            if (!TextUtils.isEmpty(msg)) {
                Tip.tip(msg);
            }
        } else if (viewType == R.id.iv_more) {
            if (popupWindow == null) {
                popupWindow = new PavtPopupWindow(getContext(),
                        new String[]{getString(R.string.edit), getString(R.string.delete)});
            }
            // The listener is set anew on each tap so the lambda captures this scene and position.
            // Index 0 opens the editor and index 1 deletes; the position is passed so that
            // onSceneDeleted can verify it.
            popupWindow.setOnPopupItemClickListener(new PavtPopupWindow.onPopupItemClickListener() {
                @Override
                public void onPopupItemClick(int index) {
                    popupWindow.dismiss();
                    if (index == 0) {
                        ControlSceneEditActivity.start(getContext(), controlDelegate.getControlId(), controlType, scene);
                    } else if (index == 1) {
                        getPresenter().removeScene(scene.getSceneId_2String(""), position);
                    }
                }
            });
            popupWindow.showAsDropDown(baseHolder.getView(R.id.iv_more));
        }
    }

    /**
     * In grid mode this applies the run-scene rules: for example, with selected id "a", tapping
     * "a" shows the already-selected tip, while tapping "b" shows the loader and calls
     * selectScene("b"). In list mode it opens the editor instead.
     */
    @Override
    public void onItemClick(BaseListAdapter adapter, BaseViewHolder baseHolder, int position) {
        ControlSceneBean sceneBean = (ControlSceneBean) this.adapter.getData().get(position);
        if (isGridMode) {
            String msg = null;
            if (getBinding().switchFirst.isChecked()) {
                if (TextUtils.isEmpty(this.adapter.getSelectedSceneId())
                        || !this.adapter.getSelectedSceneId().equals(sceneBean.getSceneId_2String(""))) {
                    showLoading();
                    getPresenter().selectScene(sceneBean.getSceneId_2String(""));
                } else {
                    msg = getString(R.string.already_selected);
                }
            } else {
                msg = getString(R.string.turn_to_manual_before_switch_scene);
            }
            if (!TextUtils.isEmpty(msg)) {
                Tip.tip(msg);
            }
        } else {
            ControlSceneEditActivity.start(getContext(), controlDelegate.getControlId(), controlType, sceneBean);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_control_scene, menu);
        // Kept so that the mode toggle can change this item's icon later.
        menuMode = menu.findItem(R.id.action_mode);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int spanCount;
        switch (item.getItemId()) {
            case R.id.init_control_scene:
                showLoading();
                getPresenter().addScene(controlDelegate.getControlId());
                break;
            case R.id.action_mode:
                // Toggling is ignored when there are no scenes.
                if (adapter.getData() == null || adapter.getData().size() == 0) {
                    return true;
                }
                // The decision reads the adapter's own mode flag, and both flags are set together
                // below. Grid to list attaches drag sorting with 1 column (2 in landscape); list
                // to grid detaches it with 2 columns (3 in landscape). In grid mode, the delayed
                // updateGridLayout then sets the span again.
                if (adapter.isGridMode()) {
                    getBinding().cacheSizeText.setVisibility(View.VISIBLE);
                    isGridMode = false;
                    enableDragSort();
                    spanCount = AppUtils.isLandscape(getContext()) ? 2 : 1;
                    layoutManager.setSpanCount(spanCount);
                    adapter.setGridMode(false);
                    updateGridLayout(10);
                    menuMode.setIcon(R.drawable.ic_grid);
                    item.setTitle(R.string.quick_control);
                } else {
                    getBinding().cacheSizeText.setVisibility(View.GONE);
                    isGridMode = true;
                    itemTouchHelper.attachToRecyclerView(null);
                    callback.setListener(null);
                    spanCount = AppUtils.isLandscape(getContext()) ? 3 : 2;
                    layoutManager.setSpanCount(spanCount);
                    adapter.setGridMode(true);
                    updateGridLayout(10);
                    menuMode.setIcon(R.drawable.ic_list);
                    item.setTitle(R.string.all_scenes);
                }
                adapter.notifyDataSetChanged();
                break;
            case R.id.action_control_add_scene:
                ControlSceneEditActivity.startForResult(ControlDetailActivity.this, controlDelegate.getControlId(), controlType);
                break;
            case R.id.action_control_choose_project:
                ControlSelectProjectActivity.start(this, controlDelegate.getControlId(), controlDelegate.getBelongRoleId(), controlType);
                break;
        }
        // Every item, handled or not, still returns the superclass result.
        return super.onOptionsItemSelected(item);
    }

    public void showScenes(ListBody<ControlSceneBean> result) {
        // Replaces the whole list and clears the loader started by initView, the menu or a
        // selection.
        adapter.setData(result.rows);
        hideLoading();
    }

    /**
     * Swaps in the fetched bean at the same index and redraws only that row. A scene id not found
     * in the list is ignored, not added.
     */
    public void replaceScene(ControlSceneBean sceneBean) {
        List<ControlSceneBean> scenes = adapter.getData();
        for (int i = 0; i < scenes.size(); i++) {
            if (TextUtils.equals(sceneBean.getSceneId(), scenes.get(i).getSceneId())) {
                scenes.remove(i);
                scenes.add(i, sceneBean);
                adapter.notifyItemChanged(i);
                return;
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.personal_control_iv_locker:
            case R.id.view_mask:
                Tip.notice(getString(R.string.tip_unlock_screen));
                break;
            // The switch state is set first and corrected later from the server result. Picking a
            // time leads to onSwitchOnSuccess (checked) or onSwitchOffFailed (unchecked).
            // switchAutoMode leads to onSwitchOnFailed (checked), or to a control reload that
            // rebinds the switch.
            case R.id.switch_auto:
                boolean isChecked = getBinding().switchFirst.isChecked();
                SwitchButton switchAuto = getBinding().switchFirst;
                if(isChecked){
                    switchAuto.setChecked(!isChecked);
                    // manual mode is entered by picking a countdown time
                    showCountDownPicker();
                }else {
                    switchAuto.setChecked(!isChecked);
                    getPresenter().switchAutoMode();
                }
                break;
            // Unchecked means locked: the overlay icon and divider are shown and the empty view is
            // disabled. Checked means unlocked: the unlocked icon stays visible for 500 ms, then
            // the overlay hides, and the empty view is enabled on the RecyclerView.
            case R.id.switch_lock:
                if (!getBinding().switchSecond.isChecked()) {
                    getBinding().switchSecond.setChecked(false);
                    getBinding().imageView.setImageResource(R.drawable.ic_locked);
                    getBinding().divider.setVisibility(View.VISIBLE);
                    getBinding().imageView.setVisibility(View.VISIBLE);
                    if(this.adapter != null){
                        this.adapter.setEmptyViewEnableFalse();
                    }
                } else {
                    getBinding().switchSecond.setChecked(true);
                    getBinding().imageView.setImageResource(R.drawable.ic_unlocked);
                    getBinding().imageView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            getBinding().imageView.setVisibility(View.GONE);
                            getBinding().divider.setVisibility(View.GONE);
                        }
                    },500);
                    if(this.adapter != null){
                        this.adapter.setEmptyViewEnable(true,getBinding().recyclerView);
                    }
                }
                break;
            // Reopens the picker, preset to the time that is still running if there is one.
            case R.id.view_count_down:
                showCountDownPicker();
                break;

        }
    }

    /**
     * Returning true consumes the gesture, so a locked switch neither toggles nor produces a
     * click. Returning false lets normal handling run.
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (view.getId() == R.id.switch_auto) {
            //判断开关是否处于锁定状态
            if (!getBinding().switchSecond.isChecked()) {
                Tip.notice(getString(R.string.tip_unlock_screen));
                return true;
            }
        }
        return false;
    }


    /**
     * Matches the locked branch of onClick, except that it leaves the empty view and the icon
     * image unchanged.
     */
    private void showLockedState() {
        getBinding().switchSecond.setChecked(false);
        getBinding().divider.setVisibility(View.VISIBLE);
        getBinding().imageView.setVisibility(View.VISIBLE);
    }

    /**
     * Called after setTime succeeds. Reloading the control lets bindControlInfo start the
     * countdown from the server's remaining time.
     */
    public void onSwitchOnSuccess(String msg) {
        getBinding().switchFirst.setChecked(true);
        getPresenter().loadControl();
        hideLoading();
        Tip.success(msg);
    }

    /**
     * Called when setTime fails, leaving the switch unchecked as it was before the picker opened.
     */
    public void onSwitchOffFailed(String msg) {
        getBinding().switchFirst.setChecked(false);
        hideLoading();
        Tip.error(msg);
    }

    /**
     * Called when switchAutoMode fails. No loader was shown for that request, so none is hidden
     * here.
     */
    public void onSwitchOnFailed(String msg) {
        getBinding().switchFirst.setChecked(true);
        Tip.error(msg);
    }

    /**
     * Hides the countdown; the following control reload rebinds the switch through
     * bindControlInfo.
     */
    public void onStopSuccess(String msg) {
        getBinding().countDownView.stop();
        getBinding().countDownView.setVisibility(View.INVISIBLE);
        getPresenter().loadControl();
        Tip.success(msg);
    }

    /**
     * Reached both from the presenter's loadControl and from EventBus messages. The delegate is
     * updated first so that bindControlInfo reads the new values.
     */
    public void bindUserControl(UserControlBean userControlBean) {
        getControlDelegate().updateControl(userControlBean);
        bindControlInfo();
    }

    public void bindRoleControl(RoleControlBean roleControlBean) {
        getControlDelegate().updateControl(roleControlBean);
        bindControlInfo();
    }

    /**
     * Sets the title (initView had put the control name in the subtitle) and the highlighted
     * scene. Auto-running unchecks the switch and hides the countdown. Otherwise the switch is
     * checked, and the countdown restarts only for a non-zero remaining time; zero leaves the
     * countdown view as it was.
     */
    private void bindControlInfo() {
        setTitle(getControlDelegate().getControlName());
        adapter.setSelectedSceneId(getControlDelegate().getLastSceneId());

        if (getControlDelegate().isAutoRunning()) {
            getBinding().switchFirst.setChecked(false);
            //自动模式状态下隐藏计时器
            if(getBinding().countDownView.getVisibility() == View.VISIBLE){
                getBinding().countDownView.setVisibility(View.INVISIBLE);
            }
        } else {
            if (getControlDelegate().getManualRemainTime() != 0) {
                showCountDownTime(getControlDelegate().getManualRemainTime());
            }
            getBinding().switchFirst.setChecked(true);
        }
    }

    /**
     * The presenter calls this after every loadScenes result, success or failure.
     */
    public void setRefreshing(boolean b) {
        getBinding().refreshLayout.setRefreshing(b);
    }

    /**
     * The dialog callback shows the loader, sends the chosen time and closes the dialog. A running
     * countdown presets its current h/m/s; otherwise the preset is 1 h 0 m 0 s.
     */
    private void showCountDownPicker() {
        if (timePickerDialog == null) {
            timePickerDialog = new PavtTimePickerDialog(getContext(), (date, hourOfDay, minute, second) -> {
                showLoading();
                getPresenter().setTime(hourOfDay, minute, second);
                timePickerDialog.dismiss();
            }, 1, 0, 0);
        }
        if (getBinding().countDownView.isRunningState()) {
            int timeHour = getBinding().countDownView.getTimeHour();
            int timeMin = getBinding().countDownView.getTimeMinute();
            int timeSec = getBinding().countDownView.getTimeSecond();
            timePickerDialog.updateTime(timeHour, timeMin, timeSec);
        } else {
            timePickerDialog.updateTime(1, 0, 0);
        }
        timePickerDialog.show();
    }

    /**
     * Removes the row only if the position is still in range and still holds the same scene id. If
     * the list was reloaded in between, for example so that position 2 now holds another scene,
     * nothing is removed, but the success tip still shows.
     */
    public void onSceneDeleted(String sceneId, int position, String message) {
        List<ControlSceneBean> scenes = adapter.getData();
        if (position >= 0 && position < scenes.size() && TextUtils.equals(scenes.get(position).getSceneId(), sceneId)) {
            scenes.remove(position);
            adapter.notifyItemRemoved(position);
        }
        Tip.success(message);
    }

    public void onAddSuccess(String message) {
        Tip.success(message);
        getPresenter().loadScenes();
    }

    /**
     * Shared failure path for most presenter calls; it also clears any loader.
     */
    void onRequestFailed(String message) {
        hideLoading();
        Tip.error(message);
    }

    /**
     * Called after a scene is executed; it marks the executed id as selected locally without
     * reloading.
     */
    public void onSaveSuccess(String sceneId, String msg) {
        adapter.setSelectedSceneId(sceneId);
        hideLoading();
        Tip.success(msg);
    }

    @Override
    public void onDragStart(RecyclerView.ViewHolder viewHolder) {
    }

    @Override
    public void onDragEnd(RecyclerView.ViewHolder viewHolder) {
        // A shallow copy: the worker thread iterates its own list, but the beans are the
        // adapter's, so the new orders also change the displayed items.
        final List<ControlSceneBean> scenes = new ArrayList<>(adapter.getData());
        WorkerExecutor.execute(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < scenes.size(); i++) {
                    ControlSceneBean scene = scenes.get(i);
                    // Orders descend from the top: with 3 scenes, positions 0, 1 and 2 get 300,
                    // 200 and 100.
                    scene.setSceneOrder(100 * (scenes.size() - i));
                }
                getPresenter().saveSceneOrder(scenes);
            }
        });
    }

    public ControlDataSource getControlDelegate() {
        return controlDelegate;
    }

    /**
     * Example: 3,725,000 ms becomes 3725 s, which gives 1 h, 2 min and 5 s. Hours are not wrapped
     * at 24. The view is stopped before its fields are reset, then started again.
     */
    private void showCountDownTime(long timeMillis) {
        long pendingSeconds = timeMillis / 1000;
        int hour = (int) pendingSeconds / 3600;
        int min = (int) (pendingSeconds / 60 % 60);
        int sec = (int) (pendingSeconds % 60);
        getBinding().countDownView.stop();
        getBinding().countDownView.setTimeHour(hour);
        getBinding().countDownView.setTimeMinute(min);
        getBinding().countDownView.setTimeSecond(sec);
        getBinding().countDownView.setVisibility(View.VISIBLE);
        getBinding().countDownView.start();
    }

    /**
     * An item change fetches that one scene and swaps it in through replaceScene. A list change
     * reloads everything whatever controlId is passed.
     */
    private class UserListener implements UserSceneItemListener, UserSceneListListener {

        @Override
        public void onUserSceneItemChanged(String sceneId) {
            getPresenter().loadScene(sceneId);
        }

        @Override
        public void onUserSceneListChanged(String controlId) {
            getPresenter().loadScenes();
        }
    }

    /**
     * Same behaviour as UserListener, registered instead when controlType is 1.
     */
    private class RoleListener implements RoleSceneItemListener, RoleSceneListListener {
        @Override
        public void onRoleSceneItemChanged(String sceneId) {
            getPresenter().loadScene(sceneId);
        }

        @Override
        public void onRoleSceneListChanged(String controlId) {
            getPresenter().loadScenes();
        }
    }


    /**
     * Called after the new order is saved; the reload shows the order as the server returns it.
     */
    public void onUpdateSuccess(String message) {
        Tip.success(message);
        getPresenter().loadScenes();
    }

    @Override
    public void onCountDownStart() {

    }

    @Override
    public void onCountDownStop(long timeRemaining) {

    }

    /**
     * When the manual countdown runs out, the control state is fetched again so the switch and
     * countdown are rebound.
     */
    @Override
    public void onCountDownCompleted() {
        getPresenter().loadControl();
    }

    @Override
    public void onCountDownTimeError() {

    }

    /**
     * Grid mode uses 3 rows by 2 columns in portrait and 2 by 3 in landscape, so one screen holds
     * 6 items. For example, a 1000×1500 px portrait view gives items 500 px high and 500 px wide,
     * with 32 dp side margins. List mode applies at once, with 1 column (2 in landscape) and no
     * margins. refreshLayout must have LinearLayout params for the casts to succeed.
     */
    private void updateGridLayout(long delayed) {
        if (isGridMode) {
            getBinding().recyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    int numRows = AppUtils.isLandscape(getContext()) ? 2 : 3;
                    int numCols = AppUtils.isLandscape(getContext()) ? 3 : 2;
                    int itemHeight = getBinding().recyclerView.getMeasuredHeight() / numRows;
                    int itemWidth = getBinding().recyclerView.getMeasuredWidth() / numCols;
                    adapter.setItemSize(itemHeight, itemWidth);
                    layoutManager.setSpanCount(numCols);
                    adapter.notifyDataSetChanged();
                }
            }, delayed);

            LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) getBinding().refreshLayout.getLayoutParams();
            int margin = ScreenUtils.dpToPx(getContext(), 32.0F);
            p.setMargins(margin, 0, margin, 0);
            getBinding().refreshLayout.setLayoutParams(p);
        } else {
            int numCols = AppUtils.isLandscape(getContext()) ? 2 : 1;
            layoutManager.setSpanCount(numCols);
            adapter.notifyDataSetChanged();

            LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) getBinding().refreshLayout.getLayoutParams();
            int margin = ScreenUtils.dpToPx(getContext(), 0.0F);
            p.setMargins(margin, 0, margin, 0);
            getBinding().refreshLayout.setLayoutParams(p);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Waits 500 ms instead of initView's 10 ms before reading the measured size for the new
        // orientation.
        updateGridLayout(500);
    }

    @Override
    protected void onDestroy() {
        // Stopping here prevents a running countdown from reaching onCountDownCompleted, which
        // would call the presenter, after the screen is torn down.
        getBinding().countDownView.stop();
        super.onDestroy();
    }

}
