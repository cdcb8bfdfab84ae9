/*
 * Robolectric tests for SceneDetailActivity, the screen that adds or edits a scene. Without a
 * sceneBean extra it creates a new scene from the typed name, the level set with its stepper and
 * an order derived from the order extra. With a sceneBean extra it lists the project's devices
 * with their predefined commands, then saves both the scene and the commands of the checked
 * devices. Each test builds the screen from an intent, clicks save, and compares the recorded
 * requests before waiting for the screen to finish.
 */
package com.ralbebex.android.main.project.scenedetail;

import static com.ralbebex.android.main.control.ControlTestSupport.signIn;
import static com.ralbebex.android.main.control.ControlTestSupport.waitFor;
import static com.ralbebex.android.main.project.ProjectSceneActivityTest.PROJECT;
import static com.ralbebex.android.main.project.ProjectSceneActivityTest.texts;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.google.gson.Gson;
import com.ralbebex.common.bean.LampProjectBean;
import com.ralbebex.common.bean.LightSceneBean;
import com.ralbebex.common.network.LocalBackEnd;
import com.ralbebex.lampremote.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Scene add/edit: a new scene is created with the typed name, the stepped level and the order
 * after the list's last; an edited scene lists the project's devices with their command of that
 * scene's name, and saving modifies the scene and writes the checked devices' commands to it.
 */
@RunWith(RobolectricTestRunner.class)
public class SceneDetailActivityTest {
    /**
     * Both tests use one project bean, so every request carries the same projectId.
     */
    private static final LampProjectBean PROJECT_BEAN = new Gson().fromJson(
            "{\"projectId\":\"" + PROJECT + "\",\"projectName\":\"Harbour\"}", LampProjectBean.class);

    @Test
    public void addCreatesTheSceneAfterTheLastOne() throws Exception {
        signIn();
        try (LocalBackEnd backEnd = new LocalBackEnd()) {
            backEnd.reply("phone/lightscene/create", "{\"code\":0}");
            // The order extra 2 comes out as sceneOrder 300 in the create request.
            SceneDetailActivity activity = Robolectric.buildActivity(SceneDetailActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), SceneDetailActivity.class)
                            .putExtra("parcelable_key_project_bean", PROJECT_BEAN)
                            .putExtra("order", 2)).setup().get();
            activity.<EditText>findViewById(R.id.et_name).setText("Evening");
            // Two increments and one decrement give a net of +1, which is sent as runningLevel=1.
            activity.findViewById(R.id.iv_level_add).performClick();
            activity.findViewById(R.id.iv_level_add).performClick();
            activity.findViewById(R.id.iv_level_sub).performClick();
            activity.findViewById(R.id.fab_add_scene).performClick();
            assertEquals("phone/lightscene/create?projectId=" + PROJECT
                            + "&sceneName=Evening&runningLevel=1&sceneOrder=300",
                    backEnd.nextRequest("phone/lightscene/"));
            waitFor(activity::isFinishing);
        }
    }

    @Test
    public void editSavesTheSceneAndTheCheckedDevicesCommands() throws Exception {
        signIn();
        try (LocalBackEnd backEnd = new LocalBackEnd()) {
            // Both devices get the same loadByDevice reply, so both rows show the same command.
            backEnd.reply("phone/underdevice/loadByProject67", "{\"code\":0,\"data\":["
                            + "{\"deviceId\":\"d1\",\"deviceName\":\"Pole 1\"},"
                            + "{\"deviceId\":\"d2\",\"deviceName\":\"Pole 2\"}]}")
                    .reply("phone/predefinecommand/loadByDevice", "{\"code\":0,\"data\":{\"rows\":["
                            + "{\"defineName\":\"Other\",\"openCommand\":\"K_0000*\"},"
                            + "{\"defineName\":\"Evening\",\"openCommand\":\"K_0123*\"}]}}")
                    .reply("phone/lightscene/modify", "{\"code\":0}")
                    .reply("phone/scenecommand/modify", "{\"code\":0}");
            LightSceneBean scene = new Gson().fromJson("{\"sceneId\":\"s-eve\",\"sceneName\":\"Evening\","
                    + "\"runningLevel\":4,\"sceneOrder\":500}", LightSceneBean.class);
            SceneDetailActivity activity = Robolectric.buildActivity(SceneDetailActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), SceneDetailActivity.class)
                            .putExtra("sceneBean", scene)
                            .putExtra("parcelable_key_project_bean", PROJECT_BEAN)).setup().get();
            RecyclerView devices = activity.findViewById(R.id.rv);
            waitFor(() -> texts(devices, R.id.tv_device_name).equals("Pole 1|Pole 2"));
            // Of the two defines, the one named like the scene, Evening, is picked, and its
            // command K_0123* is shown as 0123.
            assertEquals("0123|0123", texts(devices, R.id.tv_device_predefine_command));

            // The rows start checked, so this click leaves Pole 1 out and only d2's command is
            // written.
            devices.getChildAt(0).findViewById(R.id.cb).performClick(); // Pole 1 left out
            activity.findViewById(R.id.fab_add_scene).performClick();
            // The name, level and order are left untouched, so the modify call sends them exactly
            // as the bean gave them.
            assertEquals("phone/lightscene/modify?sceneId=s-eve&sceneName=Evening&runningLevel=4&sceneOrder=500",
                    backEnd.nextRequest("phone/lightscene/modify"));
            // openCommand and openConfirm both carry the chosen define's open command.
            assertEquals("phone/scenecommand/modify?deviceId=d2&sceneId=s-eve&openCommand=K_0123*&openConfirm=K_0123*",
                    backEnd.nextRequest("phone/scenecommand/modify"));
            waitFor(activity::isFinishing);
        }
    }
}
