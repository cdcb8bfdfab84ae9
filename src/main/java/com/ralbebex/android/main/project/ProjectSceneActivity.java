/*
 * Shows the scenes of one project in a two-page ViewPager and keeps the toolbar and a read-only
 * hint in line with the latest copy of that project. The project comes from the launch intent and
 * is held by ProjectScenePresenter; initView stops with an exit prompt when it is missing, and
 * every later step reads it from the presenter. Event bus messages drive the rest: an update
 * replaces the held project when IDs match, a refresh code fetches it again, and two codes let the
 * toolbar menu item show and flip the current page, which is shared with the pager's listener.
 */
package com.ralbebex.android.main.project;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.Snackbar;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import com.ralbebex.android.binding.ProjectDetailBinding;
import com.ralbebex.android.main.project.scene.SceneListFragment;
import com.ralbebex.common.adapter.TabPagerAdapter;
import com.ralbebex.common.base.BaseActivity;
import com.ralbebex.common.bean.LampProjectBean;
import com.ralbebex.common.util.StatusBarUtil;
import com.ralbebex.common.util.EventMessage;
import com.ralbebex.common.widget.dialog.StandardDialog;
import com.ralbebex.lampremote.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProjectSceneActivity
        extends BaseActivity<ProjectScenePresenter, ProjectDetailBinding> {
    private ViewPager.OnPageChangeListener pageChangeListener;
    /**
     * Index of the visible page, 0 or 1; written both by onPageSelected and by the toggle event,
     * so the menu item follows swipes as well as taps.
     */
    private int currentPage = 0;


    @Override protected int getLayoutId() {
        return R.layout.activity_project_detail;
    }


    @Override protected void onDestroy() {
        // Detaches the listener added in setupViewPager before the activity goes away.
        getBinding().projectViewPager.removeOnPageChangeListener(pageChangeListener);
        super.onDestroy();
    }


    @Subscribe(threadMode = ThreadMode.MAIN) public void onEvent(EventMessage message) {
        switch (message.getCode()) {
            // project updated
            case 2097153: {
                LampProjectBean bean = (LampProjectBean) message.getData();
                // Messages about other projects are ignored by comparing IDs; TextUtils.equals
                // also tolerates a null ID on either side.
                if (getPresenter().getProjectBean() != null
                        && TextUtils.equals(getPresenter().getProjectBean().getProjectId(),
                        bean.getProjectId())) {
                    getPresenter().updateProject(bean);
                }
            }
            break;
            // toolbar menu item needs to reflect the current page
            case 4106: {
                MenuItem item = (MenuItem) message.getData();
                if (item == null) {
                    return;
                }
                // Example: on page 0 the item shows the list icon and the all-scenes title,
                // pointing at the other page; on page 1 it shows the grid icon and quick control.
                item.setIcon(currentPage == 0 ? R.drawable.ic_list : R.drawable.ic_grid);
                item.setTitle(currentPage == 0 ? R.string.all_scenes : R.string.quick_control);
            }
            break;
            // switch to the other page
            case 4107: {
                // Toggles between the two pages: 0 becomes 1, and 1 becomes (1 + 1) % 2 = 0;
                // passing true to setCurrentItem animates the scroll.
                currentPage = (currentPage + 1) % 2;
                getBinding().projectViewPager.setCurrentItem(currentPage, true);
            }
            break;
            // refresh
            case 258: {
                // fetchProject reads the held project's ID, so the refresh is skipped when the
                // screen started without a project.
                if (getPresenter().getProjectBean() != null) {
                    getPresenter().fetchProject();
                }
            }
            break;
            default:
                break;
        }
    }


    @Override protected ProjectScenePresenter createPresenter() {
        // May be null. initView() checks for this before anything reads the project.
        LampProjectBean projectBean = getIntent().getParcelableExtra("parcelable_key_project_bean");
        return new ProjectScenePresenter(projectBean);
    }


    /**
     * Returns true so the base activity treats this screen as an event bus subscriber; onEvent
     * depends on that.
     */
    @Override protected boolean needsEventBus() {
        return true;
    }


    @Override protected void initView() {
        StatusBarUtil.setTranslucentStatusFlag(this);
        StatusBarUtil.setTranslucentStatus(this);
        initToolbar(true);
        // Every later step reads the project from the presenter, so without one the screen stops
        // here and only offers to exit.
        if (getPresenter().getProjectBean() == null) {
            Snackbar.make(getBinding().getRoot(), R.string.data_error_please_try_again,
                    Snackbar.LENGTH_INDEFINITE).setAction(R.string.exit, v -> finish()).show();
            return;
        }
        refreshTitle();
        setupViewPager();
        updateEditableHint();
    }


    /**
     * Also called by the presenter after it replaces the project, so title, subtitle and hint
     * follow the newest copy.
     */
    protected void refreshTitle() {
        setTitle(R.string.project_scene);
        // The name getter is passed an empty string here, while updateEditableHint passes the
        // unset label.
        getToolbar().setSubtitle(getPresenter().getProjectBean().getProjectName_2String(""));
        updateEditableHint();
    }


    /**
     * Called by the presenter when a fetch fails with the no-competence message; confirming the
     * dialog closes the screen.
     */
    protected void showNoCompetenceDialog() {
        new StandardDialog(this).setTitle(R.string.warning)
                .setMessage(R.string.no_competence_msg)
                .setPositiveButton(R.string.confirm, v -> finish())
                .show();
    }


    private void updateEditableHint() {
        // The hint stays hidden when there is no project or the project reports itself editable;
        // getEditable_2boolean is given false.
        if (getPresenter().getProjectBean() == null
                || getPresenter().getProjectBean().getEditable_2boolean(false)) {
            getBinding().tvHint.setVisibility(View.GONE);
            return;
        }
        getBinding().tvHint.setVisibility(View.VISIBLE);
        // Joins the project label, the name in curly quotes and the not-allowed message with no
        // spaces between the three parts.
        getBinding().tvHint.setText(
                String.format("%s“%s”%s", getString(R.string.project),
                        getPresenter().getProjectBean().getProjectName_2String(getString(R.string.unset)),
                        getString(
                                R.string.not_allow_to_modify_the_device_please_contact_administrator)));
    }


    private void setupViewPager() {
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());
        // Both pages list the same project's scenes and differ only in the boolean flag, true on
        // the first page and false on the second.
        adapter.addFragment(
                SceneListFragment.newInstance(getPresenter().getProjectBean(), true, 81));
        adapter.addTitle(getString(R.string.scene));
        adapter.addFragment(SceneListFragment.newInstance(getPresenter().getProjectBean(), false,
                81));
        adapter.addTitle(getString(R.string.scene_list));
        getBinding().projectViewPager.setAdapter(adapter);
        // currentPage is still 0 on first setup, so the pager opens on the first page.
        getBinding().projectViewPager.setCurrentItem(currentPage);
        // With only two pages, a limit of 2 keeps both fragments alive, so the toggle switches
        // pages without rebuilding either one.
        getBinding().projectViewPager.setOffscreenPageLimit(2);

        pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override public void onPageScrolled(int position, float positionOffset,
                    int positionOffsetPixels) {

            }


            @Override public void onPageSelected(int position) {
                // Keeps currentPage in step with swipes, so the next toggle and menu refresh start
                // from the visible page.
                currentPage = position;
            }


            @Override public void onPageScrollStateChanged(int state) {

            }
        };
        getBinding().projectViewPager.addOnPageChangeListener(pageChangeListener);
    }


    public static void launch(Context context, LampProjectBean bean) {
        Intent intent = new Intent(context, ProjectSceneActivity.class);
        intent.putExtra("parcelable_key_project_bean", bean);
        context.startActivity(intent);
    }
}
