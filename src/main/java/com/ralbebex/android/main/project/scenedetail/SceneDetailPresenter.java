package com.ralbebex.android.main.project.scenedetail;

import android.support.v7.widget.AppCompatEditText;
import android.text.TextUtils;

import com.ralbebex.common.base.BasePresenter;
import com.ralbebex.common.bean.CommandPredefineBean;
import com.ralbebex.common.bean.ListBody;
import com.ralbebex.common.bean.UnderDevicBean;
import com.ralbebex.common.network.ApiClient;
import com.ralbebex.common.network.ResultCallback;
import com.ralbebex.common.util.NumberParser;
import com.ralbebex.common.widget.Tip;
import com.ralbebex.lampremote.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the project's devices with the predefined command of each that matches the scene, and
 * saves the scene: a new one is created, an existing one is modified and its checked device
 * commands are written to it.
 */
class SceneDetailPresenter extends BasePresenter<SceneDetailActivity> {

    /**
     * Loads the project's devices, then each device's predefined commands. A device's command is
     * the predefined command named like the scene; a device without one gets a null command.
     */
    void loadCommands(String projectId) {
        getView().showLoading();
        ApiClient.enqueueHttpResult(hashCode(), ApiClient.getService().loadUnderDevicesByProject(projectId),
                new ResultCallback<ArrayList<UnderDevicBean>>() {
                    @Override
                    public void onResult(int code, String message, ArrayList<UnderDevicBean> devices) {
                        if (getView() == null) {
                            return;
                        }
                        if (code != 0 || devices == null) {
                            getView().hideLoading();
                            Tip.error(message);
                            return;
                        }
                        ArrayList<SceneCommandItem> items = new ArrayList<>();
                        for (UnderDevicBean device : devices) {
                            items.add(new SceneCommandItem().setDevice(device));
                        }
                        loadCommand(items, 0);
                    }
                });
    }

    /**
     * Loads the command of item index, then the next one; after the last item the list is shown.
     */
    private void loadCommand(final ArrayList<SceneCommandItem> items, final int index) {
        if (index >= items.size()) {
            getView().hideLoading();
            getView().setItems(items);
            return;
        }
        final SceneCommandItem item = items.get(index);
        ApiClient.enqueueHttpResult(hashCode(), ApiClient.getService().loadCommandPredefines(item.getDevice().getDeviceId()),
                new ResultCallback<ListBody<CommandPredefineBean>>() {
                    @Override
                    public void onResult(int code, String message, ListBody<CommandPredefineBean> data) {
                        if (getView() == null) {
                            return;
                        }
                        if (code == 0 && data != null && data.rows != null) {
                            String sceneName = getView().getScene().getSceneName_2String("");
                            for (CommandPredefineBean command : data.rows) {
                                if (TextUtils.equals(sceneName, command.getDefineName())) {
                                    item.setCommand(command);
                                    break;
                                }
                            }
                        }
                        loadCommand(items, index + 1);
                    }
                });
    }

    /**
     * Raises (up 1) or lowers (up 0) the running level typed in the field by one; an empty or
     * invalid entry counts as 0 and the level never goes below 0.
     */
    CharSequence changeLevel(AppCompatEditText editText, int up) {
        int level = NumberParser.parseInt(editText.getText().toString().trim(), 0);
        if (up == 1) {
            level++;
        } else if (level > 0) {
            level--;
        }
        return String.valueOf(level);
    }

    /**
     * Creates the scene in the project, or modifies the scene being edited and then writes the
     * command of every checked device that has one. The screen closes once all is saved.
     */
    void saveScene(String projectId) {
        final String name = getView().getNameText();
        if (TextUtils.isEmpty(name)) {
            Tip.error(R.string.please_enter_scene_name);
            return;
        }
        getView().showLoading();
        if (getView().getScene() == null) {
            ApiClient.enqueueHttpResult(hashCode(),
                    ApiClient.getService().createLightScene(projectId, name, getView().getLevelText(), getView().getOrderText()),
                    new ResultCallback<String>() {
                        @Override
                        public void onResult(int code, String message, String data) {
                            onSaved(code, message);
                        }
                    });
            return;
        }
        final String sceneId = getView().getScene().getSceneId();
        ApiClient.enqueueHttpResult(hashCode(),
                ApiClient.getService().modifyLightScene(sceneId, name, getView().getLevelText(), getView().getOrderText()),
                new ResultCallback<String>() {
                    @Override
                    public void onResult(int code, String message, String data) {
                        if (getView() == null) {
                            return;
                        }
                        if (code != 0) {
                            onSaved(code, message);
                            return;
                        }
                        ArrayList<SceneCommandItem> checked = new ArrayList<>();
                        List<SceneCommandItem> items = getView().getItems();
                        for (SceneCommandItem item : items) {
                            if (item.isChecked() && item.getCommand() != null) {
                                checked.add(item);
                            }
                        }
                        saveCommand(sceneId, checked, 0);
                    }
                });
    }

    private void saveCommand(final String sceneId, final ArrayList<SceneCommandItem> items, final int index) {
        if (index >= items.size()) {
            onSaved(0, null);
            return;
        }
        SceneCommandItem item = items.get(index);
        String command = item.getCommand().getOpenCommand();
        ApiClient.enqueueHttpResult(hashCode(),
                ApiClient.getService().modifySceneCommand(item.getDevice().getDeviceId(), sceneId, command, command),
                new ResultCallback<String>() {
                    @Override
                    public void onResult(int code, String message, String data) {
                        if (getView() == null) {
                            return;
                        }
                        if (code == 0) {
                            saveCommand(sceneId, items, index + 1);
                        } else {
                            onSaved(code, message);
                        }
                    }
                });
    }

    private void onSaved(int code, String message) {
        if (getView() == null) {
            return;
        }
        getView().hideLoading();
        if (code == 0) {
            Tip.success(R.string.update_success);
            getView().finish();
        } else {
            Tip.error(message);
        }
    }
}
