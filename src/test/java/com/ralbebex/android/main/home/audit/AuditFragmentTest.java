/*
 * Builds AuditActivity against replies for the user list, the enable call, the role list and the
 * role save. It then follows the flow in order: load, tap a row, confirm, wait for the audited
 * status and the role dialog, check a role, confirm. Users and roles are replied in reverse order,
 * so the asserted order shows that the screen sorts them itself.
 */
package com.ralbebex.android.main.home.audit;

import static com.ralbebex.android.main.control.ControlTestSupport.waitFor;
import static com.ralbebex.android.main.project.ProjectSceneActivityTest.row;
import static com.ralbebex.android.main.project.ProjectSceneActivityTest.rowText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;

import com.ralbebex.common.network.LocalBackEnd;
import com.ralbebex.lampremote.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * User audit: unaudited users are listed oldest registration first; approving one sends
 * enabled=isTrue, marks the row audited and opens the role choice, whose checked roles are sent
 * for that user.
 */
@RunWith(RobolectricTestRunner.class)
public class AuditFragmentTest {

    @Test
    public void approveUserThenAssignRoles() throws Exception {
        try (LocalBackEnd backEnd = new LocalBackEnd()) {
            // zed registered at 2000 and amy at 1000, so sorting by oldest registration puts amy
            // first.
            backEnd.reply("phone/memberuser/loadAll", "{\"code\":0,\"data\":["
                    + "{\"userId\":\"u2\",\"userName\":\"zed\",\"registerTime\":2000,\"auditResult\":false},"
                    + "{\"userId\":\"u1\",\"userName\":\"amy\",\"registerTime\":1000,\"auditResult\":false}]}");
            backEnd.reply("phone/memberuser/modifyEnabled70", "{\"code\":0,\"message\":\"ok\"}");
            backEnd.reply("phone/memberrole/loadAll", "{\"code\":0,\"data\":{\"total\":2,\"rows\":["
                    + "{\"roleId\":\"r2\",\"roleName\":\"operator\"},{\"roleId\":\"r1\",\"roleName\":\"admin\"}]}}");
            backEnd.reply("phone/memberuser/saveAssociateMemberRole", "{\"code\":0,\"message\":\"ok\"}");

            AuditActivity activity = Robolectric.buildActivity(AuditActivity.class).setup().get();
            AuditFragment fragment = (AuditFragment) activity.getSupportFragmentManager()
                    .findFragmentByTag("AuditFragment");
            // The first load asks only for unaudited users, with an empty search text.
            assertEquals("phone/memberuser/loadAll?auditResult=false&searchText=",
                    backEnd.nextRequest("phone/memberuser/loadAll"));
            RecyclerView users = fragment.getBinding().rv;
            waitFor(() -> users.getAdapter().getItemCount() == 2 && rowText(users, 0, R.id.name).contains("amy"));
            assertTrue(rowText(users, 1, R.id.name).contains("zed"));

            // Taps amy's row (u1); the enable request goes out only after the confirm dialog's yes
            // button.
            row(users, 0).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.ld_btn_yes).performClick();
            assertEquals("phone/memberuser/modifyEnabled70?userId=u1&enabled=isTrue",
                    backEnd.nextRequest("phone/memberuser/modifyEnabled70"));
            // Waits for amy's status text to become the audited string.
            waitFor(() -> activity.getString(R.string.audited).equals(rowText(users, 0, R.id.status)));

            // the role choice, sorted by name: admin, operator
            waitFor(() -> ShadowDialog.getLatestDialog() != null
                    && ShadowDialog.getLatestDialog().findViewById(R.id.rv) != null
                    && ShadowDialog.getLatestDialog().isShowing());
            Dialog roles = ShadowDialog.getLatestDialog();
            RecyclerView roleList = roles.findViewById(R.id.rv);
            assertTrue(rowText(roleList, 0, R.id.tv_item).startsWith("admin"));
            // Once sorted by name, row 1 is operator (r2); clicking its text checks it.
            row(roleList, 1).findViewById(R.id.tv_item).performClick();
            roles.findViewById(R.id.ld_btn_yes).performClick();
            // The recorded request is the path and query, a space, then the body; here the body is
            // a JSON array of the checked role ids.
            String sent = backEnd.nextRequest("phone/memberuser/saveAssociateMemberRole");
            assertTrue(sent, sent.startsWith("phone/memberuser/saveAssociateMemberRole?userId=u1 "));
            assertEquals("[\"r2\"]", sent.substring(sent.indexOf(' ') + 1));
        }
    }
}
