/*
 * Adds a new scene to a project or edits an existing one, choosing the mode by whether a scene
 * bean came with the intent. In edit mode the presenter loads the project's device commands into a
 * checkable list whose rows are SceneCommandItem objects. A select-all box and the row checkboxes
 * are kept in step by removing and rebinding the select-all listener around programmatic changes.
 * The level buttons and the save button or menu item hand work to the presenter, which reads the
 * fields back through the getters here. A result for request code 100 reloads the commands.
 */
package com.ralbebex.android.main.project.scenedetail;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;

import com.annimon.stream.Stream;
import com.ralbebex.android.binding.AbstractSceneEditBinding;
import com.ralbebex.android.main.device.loop.command.edit.DeviceCommandEditActivity;
import com.ralbebex.common.adapter.BaseListAdapter;
import com.ralbebex.common.adapter.BaseViewHolder;
import com.ralbebex.common.adapter.OnItemClickListener;
import com.ralbebex.common.base.BaseActivity;
import com.ralbebex.common.bean.CommandPredefineBean;
import com.ralbebex.common.bean.LampProjectBean;
import com.ralbebex.common.bean.LightSceneBean;
import com.ralbebex.common.bean.UnderDevicBean;
import com.ralbebex.common.util.AppUtils;
import com.ralbebex.common.util.CodeParser;
import com.ralbebex.common.widget.PavtDividerItemDecoration;
import com.ralbebex.lampremote.R;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 添加场景和编辑场景信息功能：{@link LightSceneBean}，应用于{@link LampProjectBean}时需要同时指定
 */
public class SceneDetailActivity
        extends BaseActivity<SceneDetailPresenter, AbstractSceneEditBinding>
        implements View.OnClickListener, OnItemClickListener {


    /**
     * Created only in edit mode by initRecycler; it stays null when adding a scene.
     */
    private SceneCommandAdapter adapter;
    /**
     * Null when adding a new scene.
     */
    private LightSceneBean scene;
    private LampProjectBean project;
    /**
     * Sort position sent with the scene: derived from the order extra in add mode and read from
     * the scene in edit mode.
     */
    private int sceneOrder;



    private void initRecycler() {
        // The label row is shown only when editing, since this method runs only in that mode.
        getBinding().llEditLabel.setVisibility(View.VISIBLE);
        getBinding().rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        PavtDividerItemDecoration dividerItemDecoration = new PavtDividerItemDecoration(getContext(),
                LinearLayoutManager.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.shape_item_decoration));
        getBinding().rvList.addItemDecoration(dividerItemDecoration);
        adapter = new SceneCommandAdapter();
        adapter.setEmptyViewEnableFalse();
        adapter.setOnItemClickListener(this);
        getBinding().rvList.setAdapter(adapter);
    }

    /**
     * 绑定选择操作业务逻辑
     */
    private void bindCheckListener() {
        // Toggling select-all writes the same state into every item, then redraws all rows so
        // their checkboxes follow.
        getBinding().cbCheckAll.setOnCheckedChangeListener((buttonView, isChecked) -> {
            //全部改变
            Stream.of(adapter.getData()).forEach(item -> item.setChecked(isChecked));
            adapter.notifyDataSetChanged();
        });
    }

    private void fillSceneFields() { //scene存在（不为空）时执行
        getBinding().etName.setText(scene.getSceneName_2String(""));
        // Places the cursor at the end of the name.
        getBinding().etName.setSelection(scene.getSceneName_2String("").length());
        getBinding().etRunLevel.setText(scene.getRunningLevel_2String(""));
    }

    /**
     * Opens the screen to add a scene; order is the position the new scene follows, and initView
     * turns it into sceneOrder.
     */
    public static void startForOrder(Context context, @NonNull LampProjectBean projectBean, int order) {
        Intent intent = new Intent(context, SceneDetailActivity.class);
        intent.putExtra("parcelable_key_project_bean", projectBean);
        intent.putExtra("order", order);
        context.startActivity(intent);
    }

    /**
     * @param scene       {@link LampProjectBean}中已经拥有的场景，为null则表示添加场景到工程
     * @param projectBean 场景归属的工程
     */
    public static void startForScene(Context context,
                                     @Nullable LightSceneBean scene,
                                     @NonNull LampProjectBean projectBean) {
        // Passing a null scene gives add mode without an order extra, so the default order
        // applies.
        Intent intent = new Intent(context, SceneDetailActivity.class);
        intent.putExtra("sceneBean", scene);
        intent.putExtra("parcelable_key_project_bean", projectBean);
        context.startActivity(intent);
    }



    String getOrderText() {
        // Concatenating with an empty string turns the int into text, for example 400 becomes
        // "400".
        return "" + sceneOrder;
    }

    String getLevelText() {
        // Trimmed so that surrounding spaces never reach the presenter.
        return getBinding().etRunLevel.getText().toString().trim();
    }

    String getNameText() {
        return getBinding().etName.getText().toString().trim();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scene_detail;
    }

    @Override
    protected void initView() {
        initToolbar(true);

        scene = getIntent().getParcelableExtra("sceneBean");
        project = getIntent().getParcelableExtra("parcelable_key_project_bean");
        // A missing sceneBean extra selects add mode.
        boolean isAdd = (scene == null);
        if (isAdd) {
            setTitle(R.string.scene_add);
            if (getSupportActionBar() != null)
                getSupportActionBar().setSubtitle(project.getProjectName_2String(""));
            // Example: order 3 gives (3 + 1) * 100 = 400; without an order extra the default 100
            // gives 10100.
            sceneOrder = (getIntent().getIntExtra("order", 100) + 1) * 100;
            // Posted so the keyboard is requested after the name field has been laid out.
            getBinding().etName.post(() -> AppUtils.showKeyboard(getBinding().etName));
        } else {
            // Only editing loads device commands and builds the list.
            getPresenter().loadCommands(project.getProjectId());
            initRecycler();
            setTitle(R.string.scene_edit);
            if (getSupportActionBar() != null)
                getSupportActionBar().setSubtitle(scene.getSceneName_2String(""));
            // Falls back to 100 when the scene has no order.
            sceneOrder = scene.getSceneOrder_2int(100);
            fillSceneFields();
        }
        getBinding().ivLevelAdd.setOnClickListener(this);
        getBinding().ivLevelSub.setOnClickListener(this);
        getBinding().fabAddScene.setOnClickListener(this);
        // Checked before the listener is bound, so this initial state does not touch any item.
        getBinding().cbCheckAll.setChecked(true);
        bindCheckListener();
    }

    @Override
    protected SceneDetailPresenter createPresenter() {
        return new SceneDetailPresenter();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Only request code 100 triggers a reload of the project's commands.
            case 100:
                getPresenter().loadCommands(project.getProjectId());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_level_add:
                // The presenter computes the new level from the field's text; 1 is passed for the
                // add button and 0 for the subtract button.
                getBinding().etRunLevel.setText(getPresenter().changeLevel(getBinding().etRunLevel, 1));
                break;
            case R.id.iv_level_sub:
                getBinding().etRunLevel.setText(getPresenter().changeLevel(getBinding().etRunLevel, 0));
                break;
            case R.id.fab_add_scene:
                // The floating button and the save menu item both call saveScene with the project
                // id.
                getPresenter().saveScene(project.getProjectId_2String(""));
                break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_save, menu);
        return true;
    }

    @Override
    public void onItemChildClick(BaseListAdapter adapter, BaseViewHolder holder, int viewId, int position) {
        // Reads the row checkbox state after the click.
        boolean isChecked = ((CheckBox) holder.getView(viewId)).isChecked(); //点击后的选中状态
        // Unchecking one row while select-all is on clears only the select-all box; its listener
        // is removed first so the other rows keep their state, then bound again.
        if (getBinding().cbCheckAll.isChecked()) {
            if (!isChecked) {
                getBinding().cbCheckAll.setOnCheckedChangeListener(null);
                getBinding().cbCheckAll.setChecked(false);
                bindCheckListener();
            }
        } else if (isChecked && Stream.of(this.adapter.getData()).noneMatch(item -> !item.isChecked())) {
            getBinding().cbCheckAll.setOnCheckedChangeListener(null);
            getBinding().cbCheckAll.setChecked(true);
            bindCheckListener();
        }
    }

    @Override
    public void onItemClick(BaseListAdapter adapter, BaseViewHolder holder, int position) {
        SceneCommandItem item = this.adapter.getData().get(position);
        UnderDevicBean device = item.getDevice();
        CommandPredefineBean command = item.getCommand();
        // The code is 99 when the row has a command to edit and 98 when it has none;
        // DeviceCommandEditActivity receives the device, the command and this code.
        int requestCode = 99;
        if (command == null) {
            requestCode = 98;
            command = null;
        }

        DeviceCommandEditActivity.launchFromActivity(this, device, command, null,
                requestCode, 1);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns true for every item, so the menu event is always consumed here.
        if (item.getItemId() == R.id.action_save) {
            getPresenter().saveScene(project.getProjectId_2String(""));
        }
        return true;
    }

    /**
     * 获取当前列表中的所有项
     *
     * @return 当前列表中的所有项
     */
    public List<SceneCommandItem> getItems() {
        return adapter.getData();
    }

    /**
     * 设置当前列表数据
     */
    public void setItems(ArrayList<SceneCommandItem> items) {
        adapter.setData(items);
    }

    public LightSceneBean getScene() {
        return scene;
    }

    /**
     * Binds each row to a device name, its command code or a fixed no-match text, and a checkbox
     * whose state is mirrored into the item.
     */
    private static class SceneCommandAdapter extends BaseListAdapter<SceneCommandItem> {

        @Override
        public int initLayoutId() {
            return R.layout.item_device_predefine;
        }

        @Override
        public void onBind(BaseViewHolder baseViewHolder, int position) {
            SceneCommandItem item = getData().get(position);
            UnderDevicBean device = item.getDevice();
            CommandPredefineBean predefine = item.getCommand();

            CheckBox cbCheck = (CheckBox) baseViewHolder.getView(R.id.cb);
            // Cleared before the checked state is set, so restoring a recycled row's box does not
            // write into the item that view showed before.
            cbCheck.setOnCheckedChangeListener(null);

            baseViewHolder.setText(R.id.tv_device_name,
                    device.getDeviceName_2String(""));

            // Rows without a command show a fixed notice; the others show the code CodeParser
            // extracts from the open command.
            baseViewHolder.setText(R.id.tv_device_predefine_command, (predefine == null) ?
                    "未匹配到设备指令" :
                    CodeParser.extractCode(predefine.getOpenCommand()));

            baseViewHolder.setChecked(R.id.cb, item.isChecked());
            baseViewHolder.bindChildClickListener(R.id.cb);

            baseViewHolder.bindClickListener();
            // Looks up the item by the holder's adapter position when the change happens, so the
            // flag lands on the row currently shown even after the view has been recycled.
            cbCheck.setOnCheckedChangeListener((buttonView, isChecked) -> {
                getData().get(baseViewHolder.getAdapterPosition()).setChecked(isChecked);
            });
        }
    }

}
