/*
 * Edits a project's info on the setup screen, opened through another test's starter. Each field is
 * confirmed with its own button, and each outgoing modify request is read in turn. Every check
 * asks for the next request under the shared lampproject path. So the request that follows an
 * unchanged confirm shows that nothing was sent for it.
 */
package com.ralbebex.android.main.project.detail;

import static com.ralbebex.android.main.control.ControlTestSupport.waitFor;
import static com.ralbebex.android.main.project.ProjectSceneActivityTest.PROJECT;
import static com.ralbebex.android.main.project.ProjectSceneActivityTest.latestToast;
import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.TextView;

import com.ralbebex.android.main.project.ProjectEditActivity;
import com.ralbebex.android.main.project.projectplan.ProjectPlanFragmentTest;
import com.ralbebex.common.network.LocalBackEnd;
import com.ralbebex.lampremote.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Project info on the project setup screen: a new name is saved and shown, an unchanged easy
 * group 1 sends nothing, and a new easy group 2 is saved, as is the old one after it.
 */
@RunWith(RobolectricTestRunner.class)
public class ProjectDetailFragmentTest {

    @Test
    public void nameAndGroupsAreSavedOnlyWhenChanged() throws Exception {
        try (LocalBackEnd backEnd = new LocalBackEnd()) {
            backEnd.reply("phone/lampproject/modify", "{\"code\":0}")
                    .reply("phone/lampproject/modifyEasyGroup2", "{\"code\":0}");
            // The shared starter opens the edit screen on the same project id used in the expected
            // requests, with the name Harbour.
            ProjectEditActivity activity = ProjectPlanFragmentTest.start();
            TextView name = activity.findViewById(R.id.project_detail_tv_name);
            assertEquals("Harbour", name.getText().toString());

            activity.findViewById(R.id.project_detail_ll_name).performClick();
            // The typed name has surrounding spaces, and the request shows it trimmed to Harbour
            // West.
            activity.<EditText>findViewById(R.id.project_et_name).setText(" Harbour West ");
            activity.findViewById(R.id.project_name_iv_confirm).performClick();
            assertEquals("phone/lampproject/modify?projectId=" + PROJECT + "&projectName=Harbour West",
                    backEnd.nextRequest("phone/lampproject/"));
            waitFor(() -> "Harbour West".contentEquals(name.getText()));

            activity.findViewById(R.id.project_detail_ll_easygroup1).performClick();
            // Confirming group 1 unchanged sends nothing. The next request read is the group 2
            // one, which could not be so if a group 1 request had been queued first.
            activity.findViewById(R.id.project_iv_confirm_easygroup1).performClick(); // still "North"
            activity.findViewById(R.id.project_detail_ll_easygroup2).performClick();
            EditText group2 = activity.findViewById(R.id.project_et_easygroup2);
            // The current group 2 text is kept so it can be typed back later.
            String stored = group2.getText().toString();
            group2.setText("Pier");
            activity.findViewById(R.id.project_iv_confirm_easygroup2).performClick();
            assertEquals("phone/lampproject/modifyEasyGroup2?projectId=" + PROJECT + "&easyGroup2=Pier",
                    backEnd.nextRequest("phone/lampproject/"));
            // Waiting for the success toast before the next edit ensures the reply for Pier was
            // handled first.
            waitFor(() -> activity.getString(R.string.update_success).equals(latestToast()));

            // changed back: the server holds "Pier" now, so this is sent too
            group2.setText(stored);
            activity.findViewById(R.id.project_iv_confirm_easygroup2).performClick();
            assertEquals("phone/lampproject/modifyEasyGroup2?projectId=" + PROJECT + "&easyGroup2=" + stored,
                    backEnd.nextRequest("phone/lampproject/"));
        }
    }
}
