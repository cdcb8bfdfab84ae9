/*
 * Shows lists of control items under a row of tabs: an optional personal tab, then one tab per
 * member role held by the presenter, with one recycler that switches between a personal adapter
 * and a role adapter. Each tab's tag encodes its type and value, and currentTab decides which load
 * runs, which presenter result is applied and which list an item action reads. Selecting a tab,
 * pulling to refresh, showing the fragment again or certain EventBus codes ask the presenter to
 * reload, and the presenter answers through the public show and set methods. Tapping an item opens
 * its detail screen. The more button or a long press opens a six-entry menu, and a horizontal
 * fling on the list cycles through the tabs.
 */
package com.ralbebex.android.main;

import android.content.Context;
import android.graphics.Color;
import android.support.design.widget.TabLayout;
import android.support.v4.view.GestureDetectorCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.text.InputType;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.ralbebex.android.binding.ControlBaseBinding;
import com.ralbebex.android.main.control.addcontrol.ControlAddActivity;
import com.ralbebex.android.main.control.addrunplan.BatchAddRunPlanActivity;
import com.ralbebex.android.main.control.detail.ControlDataSource;
import com.ralbebex.android.main.control.detail.ControlDetailActivity;
import com.ralbebex.android.main.control.detail.RoleControlItem;
import com.ralbebex.android.main.control.detail.UserControlItem;
import com.ralbebex.android.main.control.edit.ControlEditActivity;
import com.ralbebex.android.main.control.selectproject.ControlSelectProjectActivity;
import com.ralbebex.common.adapter.BaseListAdapter;
import com.ralbebex.common.adapter.BaseViewHolder;
import com.ralbebex.common.adapter.OnItemClickListener;
import com.ralbebex.common.adapter.OnItemLongClickListener;
import com.ralbebex.common.base.BaseFragment;
import com.ralbebex.common.base.ProjectListView;
import com.ralbebex.common.bean.MemberRoleBean;
import com.ralbebex.common.bean.RoleControlBean;
import com.ralbebex.common.bean.UserControlBean;
import com.ralbebex.common.util.AppUtils;
import com.ralbebex.common.util.NumberParser;
import com.ralbebex.common.util.EventMessage;
import com.ralbebex.common.widget.PavtPopupWindow;
import com.ralbebex.common.widget.Tip;
import com.ralbebex.common.widget.dialog.MessageDialog;
import com.ralbebex.common.widget.dialog.StandardDialog;
import com.ralbebex.common.widget.dialog.TextInputDialog;
import com.ralbebex.lampremote.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 集控列表。
 */
public class ControlListFragment extends BaseFragment<ControlRolePresenter, ControlBaseBinding> implements
        ProjectListView,
        TabLayout.OnTabSelectedListener,
        SwipeRefreshLayout.OnRefreshListener,
        OnItemClickListener,
        View.OnClickListener,
        View.OnTouchListener,
        OnItemLongClickListener {
    
    /**
     * Created in initUserTab only when personal controls are enabled; the user tab is added in
     * that same case, so paths reached through a user tab find it set.
     */
    private UserControlAdapter userAdapter;
    /**
     * Created in setupView before any tab exists and shared by every role tab; switching between
     * role tabs replaces its data, not the adapter.
     */
    private RoleControlAdapter roleAdapter;
    
    /**
     * Built on first use in onItemChildClick and reused for every row afterwards; its six entries
     * are indexed 0 to 5 in ControlItemMenuListener.
     */
    private PavtPopupWindow popupWindow;
    /**
     * One listener shared by the popup; it holds the holder of the row the menu was last opened
     * for, so a chosen entry acts on that row.
     */
    private ControlItemMenuListener popupClickListener;
    /**
     * Turns touches on the recycler into flings handled by TabSwipeListener; it is created in
     * setupView before setupListener attaches the touch listener that reads it.
     */
    private GestureDetectorCompat gestureDetector;
    /**
     * Role delete confirmation, created once and given a new message and confirm action on each
     * use.
     */
    private MessageDialog messageDialog;
    
    /**
     * Last tab reported by onTabSelected and null until the first selection; which adapter, load
     * or menu branch applies is read from its tag.
     */
    private TabLayout.Tab currentTab;
    
    /**
     * Set when a role reload event arrives while hidden; onHiddenChanged consumes it so the reload
     * runs once when the fragment is shown.
     */
    private boolean needRefreshOnShow = false;
    
    /**
     * Kept so onDestroyView can detach it from the activity's drawer, which outlives this
     * fragment's view.
     */
    private ActionBarDrawerToggle mDrawerToggle;
    
    
    /**
     * 获取分组选项卡的role信息。
     * <p>
     * 根据Tab的Tag属性存储的值，从presenter的分组列表中获取对应的分组数据。
     * <p>
     * Tag属性存储格式：type@value@index
     *
     * @param tab 点击的选项卡
     * @return 选项卡所在分组的role对象。匹配失败返回null。
     */
    private MemberRoleBean getRoleOfTab(TabLayout.Tab tab) {
        if (tab == null) {
            return null;
        }
        String mark = (String) tab.getTag();
        if (mark == null) {
            return null;
        }
        // Only role tabs carry a third field, because rebuildTabs passes id@index as the key:
        // "role@17@2" gives index 2, the third role in the presenter's list, while the personal
        // tag "user@ " has two fields and yields null.
        if (mark.split("@").length > 2) {
            int index = NumberParser.parseIntOrMin(mark.split("@")[2]);
            // The index is the position the tab was built from, so it lines up with the list only
            // while the presenter's role list matches the last rebuildTabs.
            return getPresenter().getMemberRoles().get(index);
        }
        return null;
    }
    
    
    /**
     * 添加一个选项卡。
     *
     * @param text     选项卡标题
     * @param isGroup  true，表示此选项卡表示一个分组，否则表示个人控制项
     * @param groupKey 分组的标识 id
     */
    private void addTab(String text, boolean isGroup, String groupKey) {
        TabLayout.Tab tab = getBinding().controlTabLayout.newTab();
        tab.setText(text);
        // The tag is type@key; role keys already hold an @, so role tags get three fields, while
        // the personal tab gets "user@ ".
        tab.setTag(String.format("%s@%s", isGroup ? "role" : "user", groupKey));
        getBinding().controlTabLayout.addTab(tab);
    }
    
    
    /**
     * 获取选项卡的值。
     *
     * @param tab 选项卡
     * @return Tag数据的值
     */
    private String getTabValue(TabLayout.Tab tab) {
        if (tab == null) {
            return "";
        }
        String mark = (String) tab.getTag();
        //解析tag属性，格式：type@value
        if (mark == null) {
            return "";
        }
        // "role@17@2" yields "17", the role id used to load that role's controls; "user@ " yields
        // " ", which trims to "".
        if (mark.split("@").length > 1) {
            return mark.split("@")[1].trim();
        }
        return "";
    }
    
    
    /**
     * 确认批量删除分组集控的运行方案。
     *
     * @param groupControl 集控数据
     */
    private void confirmDeleteRoleControl(final RoleControlBean groupControl) {
        // Built fresh on each call; only the positive button acts, handing the whole bean to the
        // presenter's role delete.
        new StandardDialog(getContext())
                .setTopTitle(R.string.warning)
                .setMessage(R.string.batch_delete_all_run_plan_of_control)
                .setPositiveButton(R.string.confirm_to_delete, view -> getPresenter().deleteRoleControl(groupControl))
                .setNegativeButton(R.string.cancel, null)
                .show();
    }
    
    
    /**
     * 确认批量删除个人集控的运行方案。
     *
     * @param control 集控数据
     */
    private void confirmDeleteUserControl(final UserControlBean control) {
        // Same flow for a personal control: deleteUserControl runs only after the user confirms.
        new StandardDialog(getContext())
                .setTopTitle(R.string.warning)
                .setMessage(R.string.batch_delete_all_run_plan_of_control)
                .setPositiveButton(R.string.confirm_to_delete, view -> getPresenter().deleteUserControl(control))
                .setNegativeButton(R.string.cancel, null)
                .show();
    }
    
    
    /**
     * 获取选项卡的类型。
     *
     * @param tab 选项卡
     * @return 选项卡类型（user或role）
     */
    private String getTabType(TabLayout.Tab tab) {
        if (tab == null) {
            return "unknown";
        }
        String mark = (String) tab.getTag();
        if (mark == null) {
            return "unknown";
        }
        // Only the first field decides the type; a tag without any @ is taken whole and becomes
        // "unknown" unless it is exactly user or role.
        String type = mark.split("@")[0];
        if (TextUtils.equals(type, "user")) {
            return "user";
        }
        if (TextUtils.equals(type, "role")) {
            return "role";
        }
        return "unknown";
    }
    
    
    /**
     * 集控同步弹窗。
     *
     * @param groupControl 原集控数据
     */
    private void showSyncRoleControlDialog(final RoleControlBean groupControl) {
        // The dialog is held in a local so the confirm callback can dismiss it after passing the
        // typed password and the control to the presenter; input is masked and an empty entry is
        // rejected with the filter's message.
        TextInputDialog inputDialog = new TextInputDialog(getContext());
        inputDialog
                .setTopTitle(R.string.tip)
                .setMessage("将对 " + groupControl.getControlName() + " 集控的所有项目下的设备同步设置\n请输入密码")
                .setNegativeButton(R.string.cancel, null)
                .setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)
                .setInputFilter(R.string.project_name_should_not_be_empty, input -> !TextUtils.isEmpty(input))
                .setConfirmButton(R.string.ok, input -> {
                    //同步集控
                    getPresenter().loadRoleControlMembers(input, groupControl);
                    //关闭弹窗
                    inputDialog.dismiss();
                })
                .show();
    }
    
    
    /**
     * 集控同步弹窗。
     *
     * @param control 原集控数据
     */
    private void showSyncUserControlDialog(final UserControlBean control) {
        // Personal twin of showSyncRoleControlDialog that sends the password to
        // loadUserControlMembers.
        TextInputDialog inputDialog = new TextInputDialog(getContext());
        inputDialog
                .setTopTitle(R.string.tip)
                .setMessage("将对 " + control.getControlName() + " 集控的所有项目下的设备同步设置\n请输入密码")
                .setNegativeButton(R.string.cancel, null)
                .setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)
                .setInputFilter(R.string.project_name_should_not_be_empty, input -> !TextUtils.isEmpty(input))
                .setConfirmButton(R.string.ok, input -> {
                    //同步集控
                    getPresenter().loadUserControlMembers(input, control);
                    //关闭弹窗
                    inputDialog.dismiss();
                })
                .show();
    }
    
    
    public static ControlListFragment newInstance() {
        return new ControlListFragment();
    }
    
    
    private void addMyControlTab() {
        // A single space is passed as the key so the tag keeps two fields and getTabValue trims
        // the value to "".
        addTab(getString(R.string.my_control), false, " ");
    }
    
    
    /**
     * 根据分组信息重新构建分组选项卡。
     */
    private void rebuildTabs() {
        //清空选项卡
        getBinding().controlTabLayout.removeAllTabs();
        //是否启用个人集控
        if (getPresenter().isUserControlLoadAllEnabled()) {
            // The personal tab is re-added first, so it stays at position 0; TabLayout selects the
            // first tab added to an empty layout, which fires onTabSelected and reloads that tab's
            // list.
            addMyControlTab();
        }
        //构建分组选项卡
        for (int i = 0; i < getPresenter().getMemberRoles().size(); i++) {
            MemberRoleBean role = getPresenter().getMemberRoles().get(i);
            // Each role tab's key is roleId@i, with i its position in the presenter's list, which
            // getRoleOfTab later reads back.
            addTab(role.getRoleName_2String(""), true, role.getRoleId() + "@" + i);
        }
    }
    
    
    private void setupListener() {
        getBinding().controlRefresh.setOnRefreshListener(this);
        getBinding().controlFab.setOnClickListener(this);
        getBinding().tabRefreshIcon.setOnClickListener(this);
        // Every touch on the list also reaches the gesture detector, so horizontal flings switch
        // tabs.
        getBinding().controlRecycler.setOnTouchListener(this);
    }
    
    
    private void initUserTab() {
        if (getPresenter().isUserControlLoadAllEnabled()) {
            // Adding the personal tab to the still-empty layout selects it, so currentTab is the
            // user tab before any role tab exists.
            userAdapter = new UserControlAdapter();
            userAdapter.setOnItemClickListener(this);
            userAdapter.setOnItemLongClickListener(this);
            userAdapter.setEmptyText(getString(R.string.empty_personal_control));
            addMyControlTab();
            // Personal controls load here; loadMemberRoles below runs whether or not personal
            // controls are enabled.
            getPresenter().loadUserControls();
        }
        //加载分组信息
        getPresenter().loadMemberRoles();
    }
    
    
    /**
     * 更新集控列表中的单个条目。
     */
    public void onRoleControlUpdated(RoleControlBean newData) {
        // A role update is applied only while the tab for the item's role is showing, because its
        // belong-role id must equal the current tab's value; updates for any other role or for the
        // personal tab are dropped.
        if (!TextUtils.equals(newData.getBelongRole_2String("a"), getTabValue(currentTab))) {
            return;
        }
        List<RoleControlBean> list = roleAdapter.getData();
        for (int i = 0; i < list.size(); i++) {
            RoleControlBean old = list.get(i);
            // Matches by control id and edits the existing bean in place, redrawing just that row;
            // the loop stops at the first match and changes nothing when there is none.
            if (TextUtils.equals(newData.getControlId_2String(""), old.getControlId_2String(""))) {
                old.update(newData);
                roleAdapter.notifyItemChanged(i);
                break;
            }
        }
    }
    
    
    /**
     * 更新集控列表中的单个条目。
     */
    public void onUserControlUpdated(UserControlBean newData) {
        // Unlike the role variant, no tab check is made; the match is by control id in the
        // personal adapter's data alone.
        List<UserControlBean> list = userAdapter.getData();
        for (int i = 0; i < list.size(); i++) {
            UserControlBean old = list.get(i);
            if (TextUtils.equals(old.getControlId(), newData.getControlId())) {
                old.update(newData);
                userAdapter.notifyItemChanged(i);
                break;
            }
        }
    }
    
    
    /**
     * The more button's id is passed so the popup anchors on that button of the pressed row.
     */
    @Override
    public void onItemLongClick(BaseListAdapter adapter, BaseViewHolder holder, int position) {
        //长按效果与点击菜单效果一致
        onItemChildClick(adapter, holder, R.id.iv_control_more, position);
    }
    
    
    /**
     * Only the message is shown; the other two arguments are ignored.
     */
    public void showSuccessTip(String message, String od, int what) {
        Tip.success(message);
    }
    
    
    /**
     * 显示加载成功的个人集控列表。
     *
     * @param response 集控列表
     */
    public void showUserControls(ArrayList<UserControlBean> response) {
        // Applied only if the user tab is still current, so a response arriving after a switch to
        // a role tab cannot overwrite that tab's list.
        String type = getTabType(currentTab);
        if (TextUtils.equals(type, "user")) {
            getBinding().controlRecycler.swapAdapter(userAdapter, false);
            userAdapter.setData(response);
        }
    }
    
    
    /**
     * 显示加载成功的集控列表。
     *
     * @param response 集控列表
     */
    public void showRoleControls(List<RoleControlBean> response) {
        // Same guard for role results, so results for a role tab left before they arrived are not
        // shown under the personal tab.
        String type = getTabType(currentTab);
        if (TextUtils.equals(type, "role")) {
            getBinding().controlRecycler.swapAdapter(roleAdapter, false);
            roleAdapter.setData(response);
        }
    }
    
    
    /**
     * 设置刷新状态。
     *
     * @param refreshing true，表示正在刷新，否则表示没有刷新
     */
    public void setRefreshing(boolean refreshing) {
        getBinding().controlRefresh.setRefreshing(refreshing);
    }
    
    
    /**
     * 显示操作结果。
     *
     * @param message 消息
     * @param object  需要传递的参数
     * @param key     页面标识
     */
    public void showOperationSuccess(String message, String object, int key) {
        Tip.success(message);
    }
    
    
    /**
     * Builds one message with a header line and each failure on its own line; an empty list still
     * shows the header alone.
     */
    public void showRebuildFailures(ArrayList<String> errorMessages) {
        StringBuilder reasons = new StringBuilder();
        reasons.append(getString(R.string.some_projects_rebuild_command_fail));
        for (String message : errorMessages) {
            reasons.append("\n");
            reasons.append(message);
        }
        new MessageDialog(getContext())
                .setTitle(getString(R.string.warning))
                .setMessage(reasons)
                .show();
    }
    
    
    /**
     * 显示错误信息。
     *
     * @param error 错误
     */
    public void showErrorTip(String error) {
        Tip.error(error);
    }
    
    
    /**
     * 集控数据加载出错。
     *
     * @param error 错误
     */
    public void showRoleControlsError(String error) {
        // The error can arrive while the personal adapter is attached, so the role adapter is
        // swapped in before its data is reset with null and the tip is shown.
        if (getBinding().controlRecycler.getAdapter() != roleAdapter) {
            getBinding().controlRecycler.swapAdapter(roleAdapter, false);
        }
        roleAdapter.setData(null);
        Tip.error(error);
    }
    
    
    public void showErrorAndRefresh(String error) {
        // Tabs are rebuilt from the presenter's current role list before the error is shown, which
        // also reselects the first tab.
        rebuildTabs();
        Tip.error(error);
    }
    
    
    @Override
    public boolean isReady() {
        return false;
    }
    
    
    @Override
    public void reset() {
    
    }
    
    
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_control;
    }
    
    
    @Override
    protected ControlRolePresenter createPresenter() {
        return new ControlRolePresenter();
    }
    
    
    @Override
    protected boolean useEventBus() {
        //支持EventBus
        return true;
    }
    
    
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        //打开集控添加窗口
        case R.id.control_fab:
            //当前集控的分组信息
            MemberRoleBean belongRole;
            //当前分组的集控数量
            int controlCount;
            // The personal tab passes a null-object role and counts the personal list; a role tab
            // looks its role up from the tag, and the button does nothing if none is found or the
            // tab type is unknown.
            if (TextUtils.equals(getTabType(currentTab), "user")) {
                belongRole = MemberRoleBean.createNullObject();
                controlCount = userAdapter.getData().size();
            } else if (TextUtils.equals(getTabType(currentTab), "role")) {
                belongRole = getRoleOfTab(currentTab);
                if (belongRole == null) {
                    return;
                }
                controlCount = roleAdapter.getData().size();
            } else {
                return;
            }
            // The third argument grows by 100 per item in the current list: with 3 controls it is
            // (3 + 1) * 100 = 400.
            ControlAddActivity.start(getContext(), belongRole, (controlCount + 1) * 100);
            break;
        //刷新按钮
        case R.id.tab_refresh:
            // Reloads member roles only, not the current tab's controls.
            getPresenter().loadMemberRoles();
            break;
        default:
            break;
        }
    }
    
    
    @Override
    public void onDestroyView() {
        // Both the tab listener and the drawer toggle point back at this fragment; the drawer
        // belongs to the activity, so the toggle is removed from it and cleared, and a repeated
        // call skips that step.
        getBinding().controlTabLayout.removeOnTabSelectedListener(this);
        if (mDrawerToggle != null) {
            DrawerLayout drawerLayout = getActivity().findViewById(R.id.main_drawer);
            drawerLayout.removeDrawerListener(mDrawerToggle);
            mDrawerToggle = null;
        }
        super.onDestroyView();
    }
    
    
    /**
     * Runs on the main thread, so the cases below may touch views and presenter state directly;
     * the early returns leave the whole method, which here has the same effect as break.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage message) {
        switch (message.getCode()) {
        // Reloads member roles at once when visible, or defers the reload to onHiddenChanged while
        // hidden.
        case 258:
            //首先判断当前是否是可见状态
            if (isHidden()) {
                //如果不是，则等到可见时再刷新
                needRefreshOnShow = true;
            } else {
                //如果是可见状态，则直接刷新
                needRefreshOnShow = false;
                getPresenter().loadMemberRoles();
            }
            break;
        // Ignored when personal controls are disabled; otherwise the String payload is passed to
        // loadUserControlDetail, but only while the user tab is current.
        case 3145745: {
            //判断是否启用个控
            if (!getPresenter().isUserControlLoadAllEnabled()) {
                return;
            }
            String s = (String) message.getData();
            if (TextUtils.equals(getTabType(currentTab), "user")) {
                getPresenter().loadUserControlDetail(s);
            }
        }
        break;
        // Reloads the whole personal list, again only while the user tab is current.
        case 3145746:
            //判断是否启用个控
            if (!getPresenter().isUserControlLoadAllEnabled()) {
                return;
            }
            String tabType = getTabType(currentTab);
            if (TextUtils.equals(tabType, "user")) {
                //如果当前显示的是个控，则刷新列表
                getPresenter().loadUserControls();
            }
            break;
        // Role events check isRoleControlEnabled instead of the personal flag.
        case 3145730: {
            //判断是否启用分控
            if (!getPresenter().isRoleControlEnabled()) {
                return;
            }
            String s = (String) message.getData();
            if (TextUtils.equals(getTabType(currentTab), "role")) {
                // While a role tab shows, the event's payload goes to loadRoleControls instead of
                // the tab's own role id.
                getPresenter().loadRoleControls(s);
            }
        }
        break;
        case 3145729: {
            //判断是否启用分控
            if (!getPresenter().isRoleControlEnabled()) {
                return;
            }
            String s = (String) message.getData();
            if (!TextUtils.equals(getTabType(currentTab), "role")) {
                return;
            }
            // Same guards as the case above, with the tab check written as an early return.
            getPresenter().loadRoleControlDetail(s);
        }
        break;
        default:
            break;
        }
    }
    
    
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The binding check skips all work when no view is bound; a pending role reload from
        // onEvent runs first, then the current tab's list is reloaded whether or not anything was
        // pending.
        if (!hidden && getBinding() != null) {
            //首先判断当前是否需要刷新
            if (needRefreshOnShow) {
                //如果需要，则重置
                needRefreshOnShow = false;
                getPresenter().loadMemberRoles();
            }
            //再刷新当前的数据
            if (currentTab == null) {
                // With no tab selected yet there is no list to refresh.
                return;
            }
            if (TextUtils.equals(getTabType(currentTab), "user")) {
                getPresenter().loadUserControls();
            } else if (TextUtils.equals(getTabType(currentTab), "role")) {
                getPresenter().loadRoleControls(getTabValue(currentTab));
            }
        }
    }
    
    
    @Override
    public void onItemChildClick(
            BaseListAdapter adapter,
            BaseViewHolder holder,
            int viewId,
            int position) {
        // The popup drops down under this child, which in both adapters is the more button, the
        // only child bound for clicks.
        View child = holder.getView(viewId);
        //创建弹出菜单
        if (popupWindow == null) {
            String[] menu;
            // The order of these six labels defines the indices 0 to 5 that
            // ControlItemMenuListener switches on; reordering them changes which action each entry
            // runs.
            menu = new String[] {
                getString(R.string.select_project),
                getString(R.string.edit),
                getString(R.string.delete),
                getString(R.string.batch_add_run_plan_2lines),
                getString(R.string.batch_rebuild_command_2lines),
                getString(R.string.batch_delete_run_plan_2lines)
            };
            // Built once, so the labels are read from resources only when the menu is first
            // needed.
            popupWindow = new PavtPopupWindow(getContext(), menu);
            popupClickListener = new ControlItemMenuListener();
            popupWindow.setOnPopupItemClickListener(popupClickListener);
        }
        //设置子项holder
        popupClickListener.setHolder(holder);
        //弹出菜单
        popupWindow.showAsDropDown(child);
    }
    
    
    @Override
    public void onItemClick(BaseListAdapter adapter, BaseViewHolder holder, int position) {
        // The detail type is 0 for personal and 1 for role items, the same codes passed to the
        // edit and select-project screens; the bean is wrapped in the matching data source.
        int type;
        ControlDataSource data;
        if (TextUtils.equals(getTabType(currentTab), "user")) {
            type = 0;
            data = new UserControlItem((UserControlBean) userAdapter.getData().get(position));
        } else if (TextUtils.equals(getTabType(currentTab), "role")) {
            type = 1;
            data = new RoleControlItem((RoleControlBean) roleAdapter.getData().get(position));
        } else {
            return;
        }
        ControlDetailActivity.start(getContext(), type, data);
    }
    
    
    @Override
    public void onRefresh() {
        // Reloads only the current tab's list and does nothing for a null or unknown tab; this
        // method never stops the spinner itself.
        if (TextUtils.equals(getTabType(currentTab), "user")) {
            getPresenter().loadUserControls();
        } else if (TextUtils.equals(getTabType(currentTab), "role")) {
            getPresenter().loadRoleControls(getTabValue(currentTab));
        }
    }
    
    
    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    
    }
    
    
    /**
     * 选择集控分组时重新加载列表。
     *
     * @param tab 选项卡
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // currentTab is set before the load starts, because the show callbacks check its type when
        // results come back.
        currentTab = tab;
        if (TextUtils.equals(getTabType(currentTab), "user")) {
            getPresenter().loadUserControls();
        } else if (TextUtils.equals(getTabType(currentTab), "role")) {
            getPresenter().loadRoleControls(getTabValue(currentTab));
        }
    }
    
    
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    
    }
    
    
    /**
     * 左右滑动手势监听器，监听左右滑动事件。
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The detector's result is what this listener returns, so a touch it handles is consumed.
        return gestureDetector.onTouchEvent(event);
    }
    
    
    public void refreshMemberRoles() {
        // Removing and re-adding all tabs reselects the first one and reloads its list.
        rebuildTabs();
    }
    
    
    /**
     * Installs the control toolbar as the host activity's action bar, so the options menu that
     * setupView asks for shows on it.
     */
    private void initToolbar() {
        ((AppCompatActivity) getActivity()).setSupportActionBar(getBinding().controlToolbar);
    }
    
    
    @Override
    protected void setupView() {
        // initToolbar sets this toolbar as the action bar, which is where the requested options
        // menu shows.
        setHasOptionsMenu(true);
        getBinding().controlToolbar.setTitle(R.string.control_list);
        initToolbar();
        
        //添加侧边栏
        final DrawerLayout drawerLayout = getActivity().findViewById(R.id.main_drawer);
        // The toggle draws the drawer icon on this toolbar; its close and open callbacks also call
        // closeDrawer and openDrawer for the same drawer view.
        mDrawerToggle = new ActionBarDrawerToggle(
                getActivity(), drawerLayout, getBinding().controlToolbar, R.string.drawerOpen, R.string.drawerClose) {
        
            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                drawerLayout.closeDrawer(drawerView);
            }
        
        
            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                drawerLayout.openDrawer(drawerView);
            }
        };
        drawerLayout.addDrawerListener(mDrawerToggle);
        // Sets the icon to match the drawer's current open state.
        mDrawerToggle.syncState();
        
        gestureDetector = new GestureDetectorCompat(getContext(), new TabSwipeListener());
        
        //设置选项卡样式
        getBinding().controlTabLayout.setBackgroundColor(Color.TRANSPARENT);
        // Attached before initUserTab adds tabs, so selecting the first tab already reaches
        // onTabSelected.
        getBinding().controlTabLayout.addOnTabSelectedListener(this);
        
        //设置网格管理器
        boolean land = AppUtils.isLandscape(getContext());
        // Two columns in landscape, one in portrait.
        int columns = land ? 2 : 1;
        getBinding().controlRecycler.setLayoutManager(new GridLayoutManager(getContext(), columns));
        //设置适配器
        roleAdapter = new RoleControlAdapter();
        // The role adapter must exist before any role result or error callback arrives, so it is
        // set up here, ahead of initUserTab.
        roleAdapter.setOnItemClickListener(this);
        roleAdapter.setOnItemLongClickListener(this);
        roleAdapter.setEmptyText(getString(R.string.empty_group_data));
        
        setupListener();
        
        // Runs last because it adds tabs and starts loads that use the adapters, listeners and
        // detector set up above.
        initUserTab();
    }
    
    
    /**
     * 集控列表滑动监听。
     */
    private class TabSwipeListener extends GestureDetector.SimpleOnGestureListener {
        
        /**
         * 监听左右滑动，在选项卡之间进行切换。
         *
         * @param e1        滑动的开始点
         * @param e2        滑动的结束点
         * @param velocityX X轴每秒移动速度
         * @param velocityY Y轴每秒移动速度
         * @return true，表示消耗了此事件，不再向下传递
         */
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            //判断是否是有效的左右滑动事件
            if (e1 == null || e2 == null) {
                // Without both a start and an end event there is no distance to measure, so no tab
                // change is made.
                return false;
            }
            //Y轴上的距离过大或X轴速度过小，则不是左右滑动
            if (Math.abs(e2.getY() - e1.getY()) >= 100 || Math.abs(velocityX) <= 500) {
                // A fling counts only with vertical travel under 100 and horizontal speed above
                // 500: dy 40 with velocityX -800 passes, and dy 150 fails.
                return false;
            }
            if (currentTab == null) {
                return false;
            }
            //获取选项卡位置
            int newPos;
            // A finger moving right (positive dx) goes to the previous tab; moving left goes to
            // the next.
            if (e2.getX() - e1.getX() > 0) {
                //左面滑动开始，右面滑动结束
                newPos = currentTab.getPosition() - 1;
            } else {
                //右面滑动开始，左面滑动结束
                newPos = currentTab.getPosition() + 1;
            }
            //判断位置
            int tabCount = getBinding().controlTabLayout.getTabCount();
            // Positions wrap: from tab 0 a right fling goes to the last tab, and with 3 tabs a
            // left fling from position 2 gives 3, which becomes 0.
            if (newPos < 0) {
                newPos = tabCount - 1;
            } else if (newPos >= tabCount) {
                newPos = 0;
            }
            //滚动到指定位置
            if (newPos >= 0 && newPos < tabCount) {
                // After wrapping, this guard fails only when there are no tabs, since newPos then
                // ends as -1 or 0 with a count of 0; the fling is reported as consumed either way.
                getBinding().controlTabLayout.getTabAt(newPos).select();
            }
            return true;
        }
    }
    
    
    /**
     * Binds personal controls into the shared item layout; tap, long press and the more button
     * each go to the listeners the fragment registered.
     */
    private static class UserControlAdapter extends BaseListAdapter<UserControlBean> {
        
        @Override
        public int initLayoutId() {
            return R.layout.item_control;
        }
        
        
        @Override
        public void onBind(BaseViewHolder holder, int position) {
            UserControlBean item = getData().get(position);
            
            holder.setText(R.id.tv_control_name, item.getControlName_2String(""));
            // Order and mode are shown with fixed prefixes, and the mode text depends on the auto
            // status, which falls back to false.
            holder.setText(R.id.tv_control_order, String.format("顺序：%s", item.getControlOrder_2String("")));
            holder.setText(R.id.tv_control_auto, String.format("模式：%s",
                    holder.getString(item.getRunningAutoStatus_2boolean(false) ? R.string.auto : R.string.switch_manual)));
            holder.setText(R.id.tv_control_current_scene, item.getLastSceneName_2String(""));
            // Visibility checks the raw scene name while the text uses the defaulted one, so a
            // missing name gives an empty, hidden line.
            holder.setVisibility(R.id.tv_control_current_scene, TextUtils.isEmpty(item.getLastSceneName()) ? View.GONE : View.VISIBLE);
            //更多按钮
            holder.bindChildClickListener(R.id.iv_control_more);
            //长按事件
            holder.bindLongClickListener();
            holder.bindClickListener();
        }
    }
    
    
    /**
     * 集控适配器。
     */
    private static class RoleControlAdapter extends BaseListAdapter<RoleControlBean> {
        
        @Override
        public int initLayoutId() {
            return R.layout.item_control;
        }
        
        
        @Override
        public void onBind(BaseViewHolder holder, int position) {
            RoleControlBean item = getData().get(position);
            
            holder.setText(R.id.tv_control_name, item.getControlName_2String(""));
            holder.setText(R.id.tv_control_order, String.format("顺序：%s", item.getControlOrder_2String("")));
            holder.setText(R.id.tv_control_auto, String.format("模式：%s",
                    holder.getString(item.getRunningAutoStatus_2boolean(false) ? R.string.auto : R.string.switch_manual)));
            holder.setText(R.id.tv_control_current_scene, item.getLastSceneName_2String(""));
            holder.setVisibility(R.id.tv_control_current_scene, TextUtils.isEmpty(item.getLastSceneName()) ? View.GONE : View.VISIBLE);
            //更多按钮
            holder.bindChildClickListener(R.id.iv_control_more);
            //长按事件
            holder.bindLongClickListener();
            holder.bindClickListener();
            // Role rows also show the operator; the text is set in both branches, so a reused row
            // never keeps an earlier operator.
            if (item.getOperatorUser_2String("").isEmpty()) {
                holder.setText(R.id.tv_operator, "");
            } else {
                holder.setText(R.id.tv_operator, "由" + item.getOperatorUser() + "操作");
            }
        }
    }
    
    
    /**
     * 集控列表弹出菜单事件监听器。
     */
    private class ControlItemMenuListener implements PavtPopupWindow.onPopupItemClickListener {
        
        /**
         * The row the popup was last opened for, set before every showAsDropDown.
         */
        private BaseViewHolder holder;
        
        
        public void setHolder(BaseViewHolder holder) {
            this.holder = holder;
        }
        
        
        @Override
        public void onPopupItemClick(int item) {
            // The branch follows the tab that is current when the entry is picked, and the row
            // comes from the holder's layout position in that tab's adapter.
            String type = getTabType(currentTab);
            if (TextUtils.equals(type, "user")) {
                int position = holder.getLayoutPosition();
                UserControlBean control = userAdapter.getData().get(position);
                switch (item) {
                //选择项目
                case 0:
                    // Personal items pass an empty role and type 0; the role branch passes the
                    // control's role and type 1.
                    ControlSelectProjectActivity.start(getContext(), control.getControlId_2String(""), "", 0);
                    break;
                //编辑集控
                case 1:
                    ControlEditActivity.start(getActivity(), control, null, 0);
                    break;
                case 2:
                    // Personal delete goes straight to the presenter with the row position, with
                    // no confirmation step, unlike the role branch.
                    getPresenter().submitUserControl(control.getControlId_2String(""), position);
                    break;
                //批量添加运行方案
                case 3:
                    BatchAddRunPlanActivity.startForUser(getContext(), control);
                    break;
                case 4:
                    // Entry 4 asks for a password and then passes it with the control to the
                    // presenter's member load.
                    showSyncUserControlDialog(control);
                    break;
                case 5:
                    confirmDeleteUserControl(control);
                    break;
                default:
                    break;
                }
            } else if (TextUtils.equals(type, "role")) {
                int position = holder.getLayoutPosition();
                RoleControlBean control = roleAdapter.getData().get(position);
                switch (item) {
                //选择项目
                case 0:
                    ControlSelectProjectActivity.start(getContext(), control.getControlId_2String(""), control.getBelongRole_2String(""), 1);
                    break;
                //编辑集控
                case 1:
                    ControlEditActivity.start(getActivity(), null, control, 1);
                    break;
                //删除集控
                case 2:
                    // Built and titled once; each delete replaces the message and the confirm
                    // action, so confirming targets the control and position captured for this
                    // pick.
                    if (messageDialog == null) {
                        messageDialog = new MessageDialog(getContext());
                        messageDialog.setTitle(getString(R.string.action_confirm));
                    }
                    // The message is the confirm prefix, the control name in curly quotes, then
                    // the suffix string.
                    messageDialog.setMessage(String.format("%s“%s”%s",
                            getString(R.string.confirm_delete_action),
                            control.getControlName_2String(""),
                            getString(R.string.confirm_action_end)));
                    messageDialog.setOnConfirmClick(v -> getPresenter().submitControlRole(control.getControlId_2String(""), position));
                    messageDialog.show();
                    break;
                //批量添加运行方案
                case 3:
                    BatchAddRunPlanActivity.startForRole(getContext(), control);
                    break;
                //批量重建指令
                case 4:
                    showSyncRoleControlDialog(control);
                    break;
                //批量删除运行方案
                case 5:
                    // Entry 5 asks for confirmation before the presenter deletes all run plans of
                    // this role control.
                    confirmDeleteRoleControl(control);
                    break;
                default:
                    break;
                }
            }
        }
    }
}
