/*
 * Lets the user browse projects by group: a group list, a grid of sub-groups for the chosen group,
 * and a bottom sheet listing the projects of the chosen sub-group. GroupProjectPresenter keeps the
 * current group and sub-group, caches loaded lists and runs the loads; this activity asks the
 * cache first and loads only on a miss. Data comes back through the public show and loaded methods
 * and through event codes 16 and 17. initView starts with loadGroups, the first group is then
 * chosen automatically, and picking a sub-group opens the sheet.
 */
package com.ralbebex.android.main.project.classification;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;

import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.ralbebex.android.binding.SearchListBinding2;
import com.ralbebex.android.main.project.ProjectSceneActivity;
import com.ralbebex.common.base.BaseActivity;
import com.ralbebex.common.bean.LampProjectBean;
import com.ralbebex.common.util.AppUtils;
import com.ralbebex.common.util.StatusBarUtil;
import com.ralbebex.common.util.EventMessage;
import com.ralbebex.common.widget.Tip;
import com.ralbebex.lampremote.R;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GroupProjectActivity
        extends BaseActivity<GroupProjectPresenter, SearchListBinding2>
        implements View.OnTouchListener, View.OnClickListener, SwipeRefreshLayout.OnRefreshListener,
        GroupListAdapter.OnGroupClickListener, SubGroupAdapter.OnSubGroupClickListener,
        GroupProjectAdapter.OnProjectClickListener, MaterialSearchView.OnQueryTextListener,
        MaterialSearchView.SearchViewListener {
    private GroupListAdapter groupAdapter;
    private SubGroupAdapter tagAdapter;
    private GroupProjectAdapter projectAdapter;
    /**
     * Assigned only once the posted setupBottomSheet runs, which is why onBackPressed and
     * onQueryTextSubmit check it for null.
     */
    private BottomSheetBehavior bottomSheetBehavior;
    /**
     * Subtitle text: the group title alone, or "group -> sub-group" once a sub-group other than
     * the whole group has been picked.
     */
    private String currentGroupLabel = "";


    private void reloadProjects() {
        // A sub-group equal to the group name stands for the whole group and loads by group. When
        // neither is set, TextUtils.equals(null, null) is true, so loadProjects gets null; when
        // only the sub-group is null nothing is loaded.
        if (TextUtils.equals(getPresenter().getCurrentGroup(), getPresenter().getCurrentSubGroup())) {
            getPresenter().loadProjects(getPresenter().getCurrentGroup());
        } else if (getPresenter().getCurrentSubGroup() != null) {
            getPresenter().loadProjectsBySubGroup(getPresenter().getCurrentSubGroup());
        }
    }


    private void setupBottomSheet() {
        bottomSheetBehavior = BottomSheetBehavior.from(getBinding().llFirst);
        // Hideable, skip-collapsed and a zero peek height together leave the sheet either fully
        // expanded or hidden.
        bottomSheetBehavior.setHideable(true);
        bottomSheetBehavior.setSkipCollapsed(true);
        bottomSheetBehavior.setPeekHeight(0);
        // Sized to fill the coordinator below the toolbar; this needs measured heights, which
        // exist only after layout, hence initView posts this setup.
        getBinding().llFirst.getLayoutParams().height =
                getBinding().coordinator.getMeasuredHeight() - getBinding().toolbar.getMeasuredHeight();
        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onSlide(@NonNull final View bottomSheet, final float slideOffset) {
                // Cross-fades the two areas as the sheet moves: at slideOffset 0.25 the refresh
                // layout has alpha 0.75 and llSecond 0.25, and at full expansion (1) only llSecond
                // is visible.
                getBinding().refreshLayout.setAlpha(1 - slideOffset);
                getBinding().llSecond.setAlpha(slideOffset);
            }


            @Override public void onStateChanged(@NonNull final View bottomSheet, final int newState) {
                // Only the settled expanded and hidden states update the subtitle; dragging and
                // settling return early.
                switch (newState) {
                    case BottomSheetBehavior.STATE_EXPANDED:
                        break;
                    case BottomSheetBehavior.STATE_HIDDEN:
                        // Hiding the sheet drops the sub-group part, so the subtitle falls back to
                        // the group title; expanding keeps the label set by onSubGroupClick.
                        currentGroupLabel = String.format("%s", getPresenter().getGroupTitle());
                        break;
                    default:
                        return;
                }
                updateSubtitle(currentGroupLabel);
            }
        });
    }


    private void bindClickListeners() {
        //绑定隐藏按钮事件
        getBinding().ivSecond.setOnClickListener(this);
        getBinding().ivFirst.setOnClickListener(this);

        getBinding().refreshLayout.setOnRefreshListener(this);

        //触摸recyclerView触发键盘隐藏
        getBinding().rvThird.setOnTouchListener(this);
        // onTouch returns false, so both lists still scroll after the keyboard is hidden.
        getBinding().rvSecond.setOnTouchListener(this);
    }


    private void setupRecyclerViews() {
        //设置组布局管理器
        getBinding().rvFirst.setLayoutManager(new LinearLayoutManager(getContext()));
        groupAdapter = new GroupListAdapter();
        groupAdapter.setOnGroupClickListener(this);
        getBinding().rvFirst.setAdapter(groupAdapter);

        //设置项目标签的布局管理器
        int columnCount = AppUtils.isLandscape(getContext()) ? 4 : 2;
        getBinding().rvThird.setLayoutManager(new GridLayoutManager(getContext(), columnCount));
        tagAdapter = new SubGroupAdapter();
        tagAdapter.setOnSubGroupClickListener(this);
        getBinding().rvThird.setAdapter(tagAdapter);

        //设置项目列表的布局管理器
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), columnCount / 2);
        getBinding().rvSecond.setLayoutManager(layoutManager);
        projectAdapter = new GroupProjectAdapter();
        projectAdapter.setOnProjectClickListener(this);
        getBinding().rvSecond.setAdapter(projectAdapter);
    }


    public static void launch(Context context) {
        context.startActivity(new Intent(context, GroupProjectActivity.class));
    }


    private void setupSearchView(MenuItem item) {
        //设置返回按钮
        getBinding().searchView.setBackIcon(
                ContextCompat.getDrawable(getContext(), R.drawable.ic_arrow_back));
        //设置清除按钮
        getBinding().searchView.setCloseIcon(
                ContextCompat.getDrawable(getContext(), R.drawable.ic_close_white_24dp));
        //设置提示文本颜色
        getBinding().searchView.setHintTextColor(Color.WHITE);
        //设置背景
        getBinding().searchView.setBackgroundColor(
                ContextCompat.getColor(getContext(), R.color.theme_color_primary_dark));
        //设置输入文本颜色
        getBinding().searchView.setTextColor(Color.WHITE);
        //设置菜单栏按钮
        getBinding().searchView.setMenuItem(item);
        //设置语音搜索
        getBinding().searchView.setVoiceSearch(false);
        //设置游标颜色
        getBinding().searchView.setCursorDrawable(R.drawable.color_cursor_white);
        getBinding().searchView.setEllipsize(true);
        //设置提示
        getBinding().searchView.setHint(
                getString(R.string.please_input_search_keywords_using_space_to_search_multiple_words));
        //设置查询监听
        getBinding().searchView.setOnQueryTextListener(this);
        getBinding().searchView.setOnSearchViewListener(this);
    }


    private void updateSubtitle(String subtitle) {
        getToolbar().setSubtitle(subtitle);
    }


    private void loadData() {
        ArrayList<LampProjectBean> projects = getPresenter()
                .getCachedProjects(getPresenter().getCurrentGroup(), getPresenter().getCurrentSubGroup());
        // A null list means the cache holds nothing for this group and sub-group, so it is loaded
        // again; otherwise the cached list replaces whatever the adapter shows, such as search
        // results.
        if (projects == null) {
            reloadProjects();
        } else {
            projectAdapter.setProjects(projects);
        }

        ArrayList<String> subGroups = ((GroupProjectPresenter) getPresenter()).getCachedSubGroups(getPresenter().getCurrentGroup());
        // Same cache-or-load choice for the sub-groups of the current group.
        if (subGroups == null) {
            getPresenter().loadSubGroups(getPresenter().getCurrentGroup());
        } else {
            tagAdapter.setSubGroups(subGroups);
        }
    }


    @Override protected int getLayoutId() {
        return R.layout.activity_group_project;
    }


    @Override public void onBackPressed() {
        // Back first closes the search, then hides an open sheet, and only then leaves the screen.
        if (getBinding().searchView.isSearchOpen()) {
            getBinding().searchView.closeSearch();
        } else if (bottomSheetBehavior != null && bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        } else {
            super.onBackPressed();
        }
    }


    @Override public void onClick(View v) {
        switch (v.getId()) {
            case R.id.group_iv_bottom_refresh:
                // The loading indicator stays until finishLoading runs, for example from
                // showProjects or showError.
                showLoading();
                reloadProjects();
                break;
            case R.id.group_iv_bottom_close:
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                break;
            default:
                break;
        }
    }


    @Override public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_project_group, menu);
        setupSearchView(menu.findItem(R.id.action_group_search));
        return super.onCreateOptionsMenu(menu);
    }


    @Subscribe(threadMode = ThreadMode.MAIN) public void onEvent(EventMessage message) {
        switch (message.getCode()) {
            // Codes 9 and 258 both run the same full reload as a swipe refresh.
            case 9:
            case 258: {
                onRefresh();
            }
            break;
            // projects fetched
            case 16: {
                //noinspection unchecked
                ArrayList<LampProjectBean> projects = (ArrayList<LampProjectBean>) message.getData();
                // These event paths fill the adapters without calling finishLoading, unlike
                // showProjects and showTags.
                projectAdapter.setProjects(projects);
            }
            break;
            // sub groups fetched
            case 17: {
                //noinspection unchecked
                ArrayList<String> subGroups = (ArrayList<String>) message.getData();
                tagAdapter.setSubGroups(subGroups);
            }
            break;
            default:
                break;
        }
    }


    @Override public boolean onQueryTextChange(String newText) {
        return false;
    }


    @Override public boolean onQueryTextSubmit(String query) {
        // Filtering works on the list the adapter currently shows; loadData restores the full
        // lists when the search view closes.
        if (bottomSheetBehavior != null && bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            getPresenter().filterProjects(query, projectAdapter.getProjects());
        } else {
            getPresenter().filterSubGroups(query, tagAdapter.getSubGroups());
        }
        //搜索完成后隐藏键盘
        AppUtils.hideKeyboard(getBinding().searchView);
        // Returning true marks the submit as handled.
        return true;
    }


    @Override public void onRefresh() {
        // The caches are cleared before loading, so the cache-or-load checks elsewhere miss until
        // fresh lists arrive. Sub-groups are reloaded only when a group is selected.
        getPresenter().clearCache();
        getPresenter().loadGroups();
        if (!TextUtils.isEmpty(getPresenter().getCurrentGroup())) {
            getPresenter().loadSubGroups(getPresenter().getCurrentGroup());
        }
        reloadProjects();
    }


    @Override public void onSubGroupClick(String subGroup, int position) {
        // Tapping the selected sub-group again only reopens the sheet with the projects already in
        // it.
        if (TextUtils.equals(subGroup, getPresenter().getCurrentSubGroup())) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        } else {
            showLoading();
            getPresenter().setCurrentSubGroup(subGroup);
            tagAdapter.setSelectedSubGroup(subGroup);
            ArrayList<LampProjectBean> projects =
                    getPresenter().getCachedProjects(getPresenter().getCurrentGroup(), subGroup);
            if (projects == null) {
                // As in reloadProjects, a sub-group equal to the group name loads the whole group.
                if (TextUtils.equals(getPresenter().getCurrentGroup(), subGroup)) {
                    getPresenter().loadProjects(getPresenter().getCurrentGroup());
                } else {
                    getPresenter().loadProjectsBySubGroup(subGroup);
                }
            } else {
                currentGroupLabel = subGroupLabel(subGroup);
                // Cached projects are shown at once; showProjects also expands the sheet and ends
                // loading.
                showProjects(projects);
            }
        }
        // Runs after both branches, so the subtitle matches the tapped sub-group even when the
        // sheet was only reopened.
        currentGroupLabel = subGroupLabel(subGroup);
        updateSubtitle(currentGroupLabel);
    }

    private String subGroupLabel(String subGroup) {
        // Example: with group title "A" and sub-group title "B", the whole-group entry gives "A"
        // and any other sub-group gives "A -> B".
        return TextUtils.equals(getPresenter().getCurrentGroup(), subGroup) ? String.format(
                "%s", getPresenter().getGroupTitle()) : String.format("%s -> %s",
                getPresenter().getGroupTitle(), getPresenter().getSubGroupTitle());
    }


    @Override public void onGroupClick(String group, int position) {
        // Re-tapping the current group does nothing, leaving the chosen sub-group and the sheet as
        // they are.
        if (TextUtils.equals(group, getPresenter().getCurrentGroup())) {
            return;
        }
        showLoading();
        getPresenter().setCurrentGroup(group);
        groupAdapter.setSelectedGroup(group);
        // Changing the group clears the sub-group choice, so reloadProjects loads nothing until a
        // sub-group is picked.
        getPresenter().setCurrentSubGroup(null);
        tagAdapter.setSelectedSubGroup((String) null);
        // The sub-group adapter is given the new group name before its list is replaced.
        tagAdapter.setGroupName(group);
        ArrayList<String> subGroups = ((GroupProjectPresenter) getPresenter()).getCachedSubGroups(group);
        if (subGroups == null) {
            getPresenter().loadSubGroups(group);
        } else {
            showTags(subGroups);
        }

        currentGroupLabel = String.format("%s", getPresenter().getGroupTitle());
        updateSubtitle(currentGroupLabel);
    }


    public void onGroupsLoaded(ArrayList<String> groups) {
        groupAdapter.setGroups(groups);
        // Picks the first group only while none is selected, so later refreshes keep the user's
        // choice; groups must not be null here.
        if (getPresenter().getCurrentGroup() == null && groups.size() > 0) {
            onGroupClick(groups.get(0), 0);
        }
        finishLoading();
    }


    @SuppressLint("DefaultLocale")
    public void showProjects(ArrayList<LampProjectBean> projects) {
        // Example: label "A" with 3 projects gives the group word, “A”, a full-width comma and
        // has_number_project formatted with 3; the count is formatted with the default locale,
        // hence the suppressed lint warning.
        String title = TextUtils.isEmpty(getPresenter().getCurrentSubGroup()) ? String.format(
                "%s“%s”，%s",
                getString(R.string.group),
                currentGroupLabel,
                String.format(
                        getString(R.string.has_number_project), projects.size())) : String.format(
                "%s“%s”，%s",
                getString(R.string.group),
                currentGroupLabel,
                String.format(
                        getString(R.string.has_number_project), projects.size()));
        getBinding().tvTitle.setText(title);
        projectAdapter.setProjects(projects);
        // Every project result opens the sheet, so a sub-group tap leads straight to its project
        // list.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        finishLoading();
    }


    public void showTags(ArrayList<String> subGroups) {
        tagAdapter.setSubGroups(subGroups);
        finishLoading();
    }


    @Override public void onSearchViewShown() {

    }


    @Override public void onProjectClick(LampProjectBean bean, int position) {
        ProjectSceneActivity.launch(getContext(), bean);
        // Records the tapped project's ID as selected in the adapter after the scene screen is
        // started.
        projectAdapter.setSelectedProjectId(bean.getProjectId());
    }


    // Restores the adapters' data from the cache or reloads it.
    @Override public void onSearchViewClosed() {
        loadData();
    }


    @Override public boolean onTouch(View v, MotionEvent event) {
        AppUtils.hideKeyboard(getBinding().searchView);
        return false;
    }


    /**
     * Ends any loading state before showing the given text as an error tip.
     */
    public void showError(String messageResId) {
        finishLoading();
        Tip.error(messageResId);
    }


    @Override protected GroupProjectPresenter createPresenter() {
        return new GroupProjectPresenter();
    }


    @Override protected boolean needsEventBus() {
        return true;
    }


    @Override protected void initView() {
        StatusBarUtil.setTranslucentStatus(this);

        initToolbar(true);
        setTitle(R.string.project_group);

        // Set up button click listeners
        bindClickListeners();

        setupRecyclerViews();

        // Posting runs setupBottomSheet after the pending layout pass, once the coordinator and
        // toolbar have measured heights.
        getBinding().rvSecond.post(new Runnable() {
            @Override public void run() {
                setupBottomSheet();
            }
        });


        showLoading();
        // Loading stays visible until finishLoading runs, for example from onGroupsLoaded.
        getPresenter().loadGroups();
    }


    /**
     * Clears both indicators, since a load can start from showLoading or from the swipe gesture.
     */
    public void finishLoading() {
        hideLoading();
        getBinding().refreshLayout.setRefreshing(false);
    }
}
