/*
 * Screen for creating or editing a control scene, made of a scene name, a display name and a
 * numeric order that is adjusted in steps of 100. Whether a scene bean arrives in the intent
 * extras picks the mode: without one, the save menu item creates a scene; with one, the fields are
 * prefilled and saving updates that scene by its id. The control type extra then picks which of
 * two presenter requests is sent (0 or 1), and any other value sends nothing. On success the
 * presenter calls refreshTitle or onUpdateSuccess, which close the screen; on failure it calls
 * showError.
 */
package com.ralbebex.android.main.control.controlscene;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.ralbebex.android.binding.SearchBarBaseBinding;
import com.ralbebex.common.base.BaseActivity;
import com.ralbebex.common.bean.ControlSceneBean;
import com.ralbebex.common.util.AppUtils;
import com.ralbebex.common.util.NumberParser;
import com.ralbebex.common.util.StatusBarUtil;
import com.ralbebex.common.widget.Tip;
import com.ralbebex.lampremote.R;

public class ControlSceneEditActivity extends BaseActivity<ControlSceneEditPresenter, SearchBarBaseBinding>
        implements View.OnClickListener {
    /**
     * Chooses between the two request families when saving; read from the CONTROL_TYPE extra, and
     * 0 when that extra is absent.
     */
    private int controlType;
    private String controlId;
    /**
     * Null in add mode; in edit mode, holds the scene being edited and supplies its id for the
     * update.
     */
    private ControlSceneBean sceneBean;

    /**
     * Opens the screen in add mode, because no scene bean is put in the extras, using request code
     * 0 so the caller gets a result when this screen finishes.
     */
    public static void startForResult(Activity context, String blueToothId, int controlType) {
        Intent intent = new Intent(context, ControlSceneEditActivity.class);
        intent.putExtra("CONTROL_TYPE", controlType);
        intent.putExtra("controlId", blueToothId);
        context.startActivityForResult(intent, 0);
    }

    /**
     * Opens the screen in edit mode with the given bean; the extra keys must match the ones read
     * in createPresenter.
     */
    public static void start(Context context
            , String blueToothId
            , int controlType
            , ControlSceneBean bean) {
        Intent intent = new Intent(context, ControlSceneEditActivity.class);
        intent.putExtra("CONTROL_TYPE", controlType);
        intent.putExtra("controlId", blueToothId);
        intent.putExtra("sceneBean", bean);
        context.startActivity(intent);
    }

    public void showError(String error) {
        Tip.error(error);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_control_scene_edit;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Both buttons start from the current order text, so a value typed by hand is the base for
        // the step; type 0 lowers and 1 raises.
        switch (id) {
            case R.id.img_scene_order_sub: {
                String s = getBinding().resultText.getText().toString();
                changeOrder(s, 0);
            }
            break;
            case R.id.img_scene_order_add: {
                String s = getBinding().resultText.getText().toString();
                changeOrder(s, 1);
            }
            break;
            default:
                break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_save, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_save) {
            // Whether the bean exists decides between create and update, regardless of what the
            // fields contain.
            if (sceneBean == null) {
                addScene();
            } else {
                updateScene();
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected ControlSceneEditPresenter createPresenter() {
        // The extras are read where the presenter is created, so these fields are filled before
        // the view code uses them.
        controlType = getIntent().getIntExtra("CONTROL_TYPE", 0);
        controlId = getIntent().getStringExtra("controlId");
        sceneBean = getIntent().getParcelableExtra("sceneBean");
        return new ControlSceneEditPresenter();
    }

    @Override
    protected void initView() {
        StatusBarUtil.setTranslucentStatusFlag(this);
        StatusBarUtil.setTranslucentStatus(this);
        initToolbar(true);
        AppUtils.showKeyboard(getBinding().queryInput);
        if (sceneBean != null) {
            setTitle(getString(R.string.modify_control_scene));
            // Prefilling uses empty-string defaults, so a bean that lacks a name shows blank
            // fields instead of null.
            getToolbar().setSubtitle(sceneBean.getSceneName_2String(""));
            getBinding().queryInput.setText(sceneBean.getSceneName_2String(""));
            getBinding().filterInput.setText(sceneBean.getShowName_2String(""));
            getBinding().resultText.setText(String.valueOf(sceneBean.getSceneOrder_2String("")));
        } else {
            setTitle(getString(R.string.add_central_control_scene));
        }
        getBinding().clearIcon.setOnClickListener(this);
        getBinding().searchIcon.setOnClickListener(this);
    }

    /**
     * Called by the presenter after a successful create; shows a success notice and closes the
     * screen.
     */
    public void refreshTitle() {
        Tip.notice(getString(R.string.add_success));
        finish();
    }

    // type 0 lowers the order by 100 (not below 100), any other type raises it by 100
    private void changeOrder(String orderString, int type) {
        // Text that is not a number counts as 0. An order at or below 100 blocks lowering,
        // e.g. 300 → 200 → 100, then refused.
        int order = NumberParser.parseInt(orderString, 0);
        if (type == 0) {
            if (order <= 100) {
                Tip.notice(R.string.cannot_be_smaller);
                return;
            }
            order = order - 100;
        } else {
            order = order + 100;
        }
        getBinding().resultText.setText(String.valueOf(order));
    }

    /**
     * Only the scene name is required. The display name may be empty, and the order text is sent
     * exactly as shown without parsing, so it is blank if it was never set.
     */
    private void addScene() {
        String sceneName = getBinding().queryInput.getText().toString().trim();
        String order = getBinding().resultText.getText().toString().trim();
        if (TextUtils.isEmpty(sceneName)) {
            Tip.error(getString(R.string.please_enter_scene_name));
            return;
        }
        String showName = getBinding().filterInput.getText().toString().trim();
        // Type 0 goes to saveScene and type 1 to addScene; any other type drops the save without a
        // message.
        switch (controlType) {
            case 0:
                getPresenter().saveScene(controlId, sceneName, showName,order);
                break;
            case 1:
                getPresenter().addScene(controlId, sceneName, showName, order);
                break;
            default:
                break;
        }
    }


    private void updateScene() {
        String sceneName = getBinding().queryInput.getText().toString().trim();
        String order = getBinding().resultText.getText().toString().trim();
        if (TextUtils.isEmpty(sceneName)) {
            Tip.error(getString(R.string.please_enter_scene_name));
            return;
        }
        String showName = getBinding().filterInput.getText().toString().trim();
        // The update is keyed by the bean's scene id; controlId is not used on this path.
        String sceneId = sceneBean.getSceneId_2String("");
        switch (controlType) {
            case 0:
                getPresenter().updateSceneByTemplate(sceneId, sceneName, showName,order);
                break;

            case 1:
                getPresenter().updateScene(sceneId, sceneName,showName, order);
                break;
            default:
                break;
        }
    }

    /**
     * Called after a successful update; unlike refreshTitle, it closes the screen without a
     * notice.
     */
    public void onUpdateSuccess() {
        finish();
    }
}
