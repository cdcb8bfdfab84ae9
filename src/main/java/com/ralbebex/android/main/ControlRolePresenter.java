/*
 * Loads and edits role-level and user-level controls for ControlListFragment through ApiClient,
 * and reports each result to the view. Every request is enqueued with the presenter's hashCode.
 * Its callback first returns if getView() is null, so a response arriving after the view has gone
 * touches nothing. Three permission flags, read by checkPermissions from the constructor, decide
 * whether member roles and role controls are fetched at all. loadMemberRoles fills the shared
 * memberRoles list and then chains to loadRoleControls for the first role. Both list loads sort
 * the rows in place and post them on EventBusHelper before handing the same list to the view.
 */
package com.ralbebex.android.main;

import com.ralbebex.common.base.BasePresenter;
import com.ralbebex.common.bean.MemberRoleBean;
import com.ralbebex.common.bean.RoleControlBean;
import com.ralbebex.common.bean.UserControlBean;
import com.ralbebex.common.network.ApiClient;
import com.ralbebex.common.util.AppContext;
import com.ralbebex.common.util.PackageWhitelist;
import com.ralbebex.common.util.EventBusHelper;
import com.ralbebex.common.util.EventMessage;
import com.ralbebex.common.widget.Tip;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ControlRolePresenter extends BasePresenter<ControlListFragment> {

    private static final int EVENT_MESSAGE_ROLE_CONTROL_VIEW_COMMANDS = 3145731;
    private static final int EVENT_MESSAGE_LOADED_ROLE_CONTROLS = 3145732;
    private static final int EVENT_MESSAGE_USER_CONTROL_VIEW_COMMANDS = 3145747;
    private static final int EVENT_MESSAGE_LOADED_USER_CONTROLS = 3145748;

    /**
     * Set only by checkPermissions; gates loadMemberRoles.
     */
    private boolean canLoadControlRoles;
    private boolean userControlLoadAllEnabled;
    /**
     * When false, loadRoleControls sends no request and hands the view null.
     */
    private boolean roleControlEnabled;

    /**
     * Final, and only ever cleared and refilled, so a reference taken from getMemberRoles stays
     * the list the presenter updates.
     */
    private final List<MemberRoleBean> memberRoles = new ArrayList<>();

    /**
     * Sorts ascending by control order, with 100 passed as the fallback when a bean gives none,
     * then by name with "" as the fallback. Example: orders 5 and 100 give 5 - 100 = -95, so the
     * first bean sorts first. Two beans at order 100 named "B" and "A" fall through to compareTo,
     * and "A" comes first.
     */
    private Comparator<UserControlBean> userControlComparator = (o1, o2) -> {
        int a = o1.getControlOrder_2int(100);
        int b = o2.getControlOrder_2int(100);
        int result = a - b;
        if (result == 0) {
            String name1 = o1.getControlName_2String("");
            String name2 = o2.getControlName_2String("");
            result = name1.compareTo(name2);
        }
        return result;
    };

    /**
     * Same ordering as userControlComparator, applied to role controls.
     */
    private Comparator<RoleControlBean> roleControlComparator = (o1, o2) -> {
        int a = o1.getControlOrder_2int(100);
        int b = o2.getControlOrder_2int(100);
        int result = a - b;
        if (result == 0) {
            String name1 = o1.getControlName_2String("");
            String name2 = o2.getControlName_2String("");
            result = name1.compareTo(name2);
        }
        return result;
    };

    public ControlRolePresenter() {
        // Runs before any load, so the flags are set by the time loadMemberRoles or
        // loadRoleControls first reads them.
        checkPermissions();
    }

    /**
     * Calls getView() before enqueueing, so the view must be attached when this is called. Sends
     * the service's deleteUserControl request for clientId. On code 0 the view receives the
     * message with clientId and activeType unchanged; otherwise it shows an error tip. Loading and
     * refreshing are cleared in both branches.
     */
    void submitUserControl(String clientId, int activeType) {
        getView().showLoading();
        ApiClient.enqueueHttpResult(hashCode(),
                ApiClient.getService().deleteUserControl(clientId),
                (code, message, value) -> {
                    if (getView() == null)
                        return;
                    if (code == 0)
                        getView().showOperationSuccess(message, clientId, activeType);
                    else
                        getView().showErrorTip(message);
                    getView().hideLoading();
                    getView().setRefreshing(false);
                });
    }

    void loadUserControlDetail(String clientId) {
        ApiClient.enqueueHttpResult(hashCode(),
                ApiClient.getService().loadUserControl(clientId),
                (code, message, data) -> {
                    if (getView() == null)
                        return;
                    // Needs both code 0 and a non-null bean. The bean is posted on the event bus
                    // before the view sees it.
                    if (code == 0 && data != null) {
                        EventBusHelper.post(EventMessage.create(EVENT_MESSAGE_USER_CONTROL_VIEW_COMMANDS, data));
                        getView().onUserControlUpdated(data);
                    } else
                        getView().showErrorTip(message);
                    getView().hideLoading();
                    getView().setRefreshing(false);
                });
    }

    /**
     * Passes the bean's own control id first and the controlId argument second. A code 0 reply
     * with a null or empty list is shown as a success tip, and a non-empty list goes to
     * showRebuildFailures. This callback never touches loading or refreshing state.
     */
    void loadRoleControlMembers(String controlId, RoleControlBean roleControlBean) {
        ApiClient.enqueueHttpResult(hashCode(),
                ApiClient.getService().rebuildOfflineCommandsByRoleControl(roleControlBean.getControlId(), controlId),
                (code, message, data) -> {
                    if (getView() == null)
                        return;
                    if (code == 0) {
                        if (data == null || data.isEmpty())
                            Tip.success(message);
                        else
                            getView().showRebuildFailures(data);
                    } else
                        Tip.error(message);
                });
    }

    /**
     * Mirror of loadRoleControlMembers for a user control bean, with the same success,
     * failure-list and error handling.
     */
    public void loadUserControlMembers(String controlId, UserControlBean userControlBean) {
        ApiClient.enqueueHttpResult(hashCode(),
                ApiClient.getService().rebuildOfflineCommandsByUserControl(userControlBean.getControlId(), controlId),
                (code, message, list) -> {
                    if (getView() == null)
                        return;
                    if (code == 0) {
                        if (list == null || list.isEmpty())
                            Tip.success(message);
                        else
                            getView().showRebuildFailures(list);
                    } else
                        Tip.error(message);
                });
    }

    /**
     * Sends batchDeleteRunPlansByRoleControl for the bean's control id and reports the outcome
     * only as a tip; no view list is changed here.
     */
    void deleteRoleControl(RoleControlBean roleControlBean) {
        ApiClient.enqueueHttpResult(hashCode(),
                ApiClient.getService().batchDeleteRunPlansByRoleControl(roleControlBean.getControlId()),
                (code, message, value) -> {
                    if (getView() == null)
                        return;
                    if (code == 0)
                        Tip.success(message);
                    else
                        Tip.error(message);
                });
    }

    /**
     * User-control counterpart of deleteRoleControl, reporting through a tip only.
     */
    void deleteUserControl(UserControlBean userControlBean) {
        ApiClient.enqueueHttpResult(hashCode(),
                ApiClient.getService().batchDeleteRunPlansByUserControl(userControlBean.getControlId()),
                (code, message, value) -> {
                    if (getView() == null)
                        return;
                    if (code == 0)
                        Tip.success(message);
                    else
                        Tip.error(message);
                });
    }

    void loadRoleControlDetail(String controlId) {
        ApiClient.enqueueHttpResult(hashCode(),
                ApiClient.getService().loadRoleControl(controlId),
                (code, message, bean) -> {
                    if (getView() == null)
                        return;
                    // Loading and refreshing are cleared before the code is checked, so they end
                    // in both branches. On code 0 the bean is posted and passed to the view even
                    // if it is null, unlike loadUserControlDetail.
                    getView().hideLoading();
                    getView().setRefreshing(false);
                    if (code == 0) {
                        EventBusHelper.post(EventMessage.create(EVENT_MESSAGE_ROLE_CONTROL_VIEW_COMMANDS, bean));
                        getView().onRoleControlUpdated(bean);
                    } else
                        Tip.error(message);
                });
    }

    /**
     * Role counterpart of submitUserControl. The view must be attached on entry; it calls
     * deleteRoleControl for controlId and reports failure through Tip.error rather than the view.
     */
    void submitControlRole(String controlId, int activeType) {
        getView().showLoading();
        ApiClient.enqueueHttpResult(hashCode(),
                ApiClient.getService().deleteRoleControl(controlId),
                (code, message, value) -> {
                    if (getView() == null)
                        return;
                    if (code == 0)
                        getView().showOperationSuccess(message, controlId, activeType);
                    else
                        Tip.error(message);
                    getView().hideLoading();
                    getView().setRefreshing(false);
                });
    }

    /**
     * Public, so it can be run again to re-read the three flags from PackageWhitelist against the
     * app context.
     */
    public void checkPermissions() {
        canLoadControlRoles = PackageWhitelist.contains(AppContext.getAppContext(), "phone:memberrole:loadControlRoles");
        roleControlEnabled = PackageWhitelist.contains(AppContext.getAppContext(), "phone:roleControl");
        userControlLoadAllEnabled = PackageWhitelist.contains(AppContext.getAppContext(), "phone:usercontrol:loadAll");
    }

    /**
     * Returns the live list, which loadMemberRoles refills in place.
     */
    public List<MemberRoleBean> getMemberRoles() {
        return memberRoles;
    }

    public boolean isRoleControlEnabled() {
        return roleControlEnabled;
    }

    public boolean isUserControlLoadAllEnabled() {
        return userControlLoadAllEnabled;
    }

    void loadUserControls() {
        getView().setRefreshing(true);
        ApiClient.enqueueHttpResult(hashCode(),
                ApiClient.getService().loadUserControls(),
                (code, message, result) -> {
                    if (getView() == null)
                        return;
                    if (code == 0 && result != null) {
                        // Sorting happens in place on result.rows before the post, so event
                        // subscribers and the view get the same, already ordered list.
                        Collections.sort(result.rows, userControlComparator);
                        EventBusHelper.post(EventMessage.create(EVENT_MESSAGE_LOADED_USER_CONTROLS, result.rows));
                        getView().showUserControls(result.rows);
                    } else {
                        getView().showErrorTip(message);
                    }
                    getView().hideLoading();
                    getView().setRefreshing(false);
                });
    }

    void loadRoleControls(String roleId) {
        getView().setRefreshing(true);
        // When role controls are off, the view gets null and no request is sent.
        if (!roleControlEnabled) {
            getView().showRoleControls((List) null);
            return;
        }
        ApiClient.enqueueHttpResult(hashCode(),
                ApiClient.getService().loadRoleControlsByRole(roleId),
                (code, message, result) -> {
                    if (getView() == null)
                        return;
                    if (code == 0 && result != null) {
                        Collections.sort(result.rows, roleControlComparator);
                        EventBusHelper.post(EventMessage.create(EVENT_MESSAGE_LOADED_ROLE_CONTROLS, result.rows));
                        getView().showRoleControls((List) result.rows);
                    } else {
                        getView().showRoleControlsError(message);
                    }
                    getView().hideLoading();
                    getView().setRefreshing(false);
                });
    }

    public void loadMemberRoles() {
        // Without permission, the view is refreshed with whatever memberRoles already holds, which
        // is empty until a permitted load has filled it.
        if (!canLoadControlRoles) {
            getView().refreshMemberRoles();
            return;
        }
        getView().showLoading();
        ApiClient.enqueueHttpResult(hashCode(),
                ApiClient.getService().loadControlRoles(),
                (code, message, result) -> {
                    if (getView() == null)
                        return;
                    if (code == 0 && result != null) {
                        // Clearing and then adding keeps the same list instance, so the view's
                        // refreshMemberRoles reads the new rows through getMemberRoles.
                        memberRoles.clear();
                        memberRoles.addAll(result.rows);
                        getView().refreshMemberRoles();
                        // Only the first role's controls are loaded automatically; with no roles,
                        // nothing further is requested.
                        if (memberRoles.size() > 0)
                            loadRoleControls(memberRoles.get(0).getRoleId());
                    } else {
                        getView().showErrorAndRefresh(message);
                    }
                    getView().setRefreshing(false);
                    getView().hideLoading();
                });
    }

}
