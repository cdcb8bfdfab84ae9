/*
 * Hosts the main screen: a side drawer of links to other screens and a bottom navigation bar whose
 * tabs are fragments sharing one container, each added once and then shown or hidden. The tab list
 * comes from a stored comma-separated preference, and a tab is only added when its permission
 * check passes. initTabs either builds fresh fragments or, after recreation, picks up the restored
 * ones by tag, and showTab then shows the chosen tab and hides the rest. Two maps, menu item id to
 * tab name and tab name to fragment, are read by the selection, reselection and back handlers.
 * Event bus messages, socket login results and drawer header clicks update the header or switch
 * tabs, and two back presses within 1.5 seconds log out and end the process.
 */
package com.ralbebex.android.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomNavigationView;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.ralbebex.android.binding.MainDrawerBaseBinding;
import com.ralbebex.android.main.debug.DebugActivity;
import com.ralbebex.android.main.dashboard.HomeFragment;
import com.ralbebex.android.main.events.ContextEventBridge;
import com.ralbebex.android.main.events.DataChangeHandler;
import com.ralbebex.android.main.home.export.ExportPreviewActivity;
import com.ralbebex.android.main.home.offlineonlinehistory.OfflineOnlineActivity;
import com.ralbebex.android.main.lunarcalendar.LunarCalendarActivity;
import com.ralbebex.android.main.setting.AboutActivity;
import com.ralbebex.android.main.setting.SettingActivity;
import com.ralbebex.android.main.setting.feedback.FeedbackActivity;
import com.ralbebex.android.main.streetlight.StreetLightFragment;
import com.ralbebex.android.main.user.manual.ManualActivity;
import com.ralbebex.android.main.v1.UserInfoFragment;
import com.ralbebex.common.base.BaseActivity;
import com.ralbebex.common.base.BaseFragment;
import com.ralbebex.common.base.BasePresenter;
import com.ralbebex.common.base.EmptyActivity;
import com.ralbebex.common.base.FragmentCreator;
import com.ralbebex.common.base.ProjectListView;
import com.ralbebex.common.network.i.NetworkManager;
import com.ralbebex.common.network.j.SocketHelper;
import com.ralbebex.common.util.AppContext;
import com.ralbebex.common.util.EventBusHelper;
import com.ralbebex.common.util.EventMessage;
import com.ralbebex.common.util.ImageLoaderUtils;
import com.ralbebex.common.util.Logger;
import com.ralbebex.common.util.PackageWhitelist;
import com.ralbebex.common.util.Preferences;
import com.ralbebex.common.util.Router;
import com.ralbebex.common.util.StatusBarUtil;
import com.ralbebex.common.widget.ShapedImageView;
import com.ralbebex.common.widget.Tip;
import com.ralbebex.firm.show.LightShowActivity;
import com.ralbebex.lampremote.R;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own bottom-navigation reselect listener, drawer item listener, header click listener
 * and socket login listener; the bottom-navigation select listener is a separate lambda set in
 * onCreate.
 */
public class MainActivity extends BaseActivity<BasePresenter, MainDrawerBaseBinding>
        implements BottomNavigationView.OnNavigationItemReselectedListener,
        NavigationView.OnNavigationItemSelectedListener,
        View.OnClickListener,
        SocketHelper.LoginListener {


    private DrawerLayout drawerLayout;

    /**
     * Created on first drawer selection and then reused, so repeated selections post the same
     * runnable instead of allocating a new one each time.
     */
    private Runnable closeDrawerTask;

    /**
     * Tab name to its fragment; only tabs that passed their permission check and were created or
     * restored have an entry.
     */
    private final HashMap<String, Fragment> fragments = new HashMap<>();
    private FragmentManager fragmentManager;
    /**
     * Null until showTab finds a fragment for the requested tab; the back handler relies on this
     * to decide between the default back action and the double-press exit.
     */
    private Fragment currentFragment;

    private ShapedImageView userPhoto;
    private TextView userName;

    /**
     * Bottom navigation menu item id to tab name, used to turn a selected or reselected item back
     * into a key for fragments and showTab.
     */
    private final SparseArray<String> tabIds = new SparseArray<>();

    /**
     * Stays null until the runnable posted in onCreate runs, which is why onDestroy checks it
     * before unregistering.
     */
    private ContextEventBridge lightControlManager;

    /**
     * Tab names in configured order; showTab walks this array, so a fragment whose name is not
     * listed here is never shown or hidden.
     */
    private String[] tabNames;

    /**
     * Starts at 0, so the first back press is always far more than 1500 ms after it and only shows
     * the notice.
     */
    private long lastBackPressTime;

    public static void start(Context context) {
        Intent starter = new Intent(context, MainActivity.class);
        context.startActivity(starter);
    }

    @Override
    public void onBackPressed() {
        // The drawer takes priority: an open drawer is closed and nothing else happens on that
        // press.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else if (currentFragment == null) {
            super.onBackPressed();
        } else {
            // Every tab fragment must implement ProjectListView, since this cast would throw
            // otherwise; when isReady is true the press is swallowed and the timestamp is left as
            // it was.
            if (((ProjectListView) currentFragment).isReady()) return;
            long now = System.currentTimeMillis();
            // Presses at 1000 ms and 2200 ms are 1200 ms apart, below 1500, so the app logs out
            // and exits; presses at 1000 ms and 2600 ms are 1600 ms apart, so only the notice is
            // shown and 2600 becomes the new reference.
            if (now - lastBackPressTime < 1500) {
                AppContext.logout();
                finish();
                System.exit(0);
            } else {
                Tip.notice(getString(R.string.double_click_to_quit), 0);
            }
            // Updated after either branch, so each notice restarts the 1500 ms window.
            lastBackPressTime = now;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }


    @Override
    protected void initView() {
        // Both status bar calls run before anything else so the translucent style is in place when
        // the layout first draws.
        StatusBarUtil.setTranslucentStatusFlag(this);
        StatusBarUtil.setTranslucentStatus(this);
        drawerLayout = getBinding().drawerLayout;
        // Kept in a field because initTabs, which onCreate calls right after super.onCreate, needs
        // it.
        fragmentManager = getSupportFragmentManager();
    }

    @Override
    protected boolean needsEventBus() {
        return true;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Tabs are built before the listeners are attached, so the menu items added by initTabs
        // already exist when the lambda below maps their ids.
        initTabs(savedInstanceState);
        getBinding().bottomNavigation.setOnNavigationItemReselectedListener(this);
        // Returning true lets the bottom bar mark the tapped item as selected; showTab receives
        // null for an id missing from tabIds and then hides every fragment.
        getBinding().bottomNavigation.setOnNavigationItemSelectedListener(item -> {
            showTab(tabIds.get(item.getItemId()));
            return true;
        });
        getBinding().navigationView.setNavigationItemSelectedListener(this);
        View headerView = getBinding().navigationView.getHeaderView(0);
        userPhoto = headerView.findViewById(R.id.drawer_iv_user_photo);
        userName = headerView.findViewById(R.id.drawer_tv_user_name);
        userPhoto.setOnClickListener(this);
        userName.setOnClickListener(this);
        // The header avatar and name are filled from the stored preferences under keys 11 and 10;
        // an absent value gives an empty string.
        loadAvatar(Preferences.getStringOrEmpty("11"));
        userName.setText(Preferences.getStringOrEmpty("10"));
        getBinding().navigationView.getMenu().getItem(0).setCheckable(true);
        // Removes the debug group from the drawer menu on every start, so its entries are not
        // offered to the user.
        getBinding().navigationView.getMenu().removeGroup(R.id.group_debug);
        // Posted to the content frame so the bridge, the data handler and the socket listener are
        // set up after onCreate returns, through the main thread queue.
        getBinding().contentFrame.post(() -> {
            lightControlManager = new ContextEventBridge(getContext());
            DataChangeHandler.ensureStarted();
            SocketHelper.getInstance().addListener(this);
        });
    }

    /**
     * Delivered on the main thread, so the view updates below need no thread switching; codes
     * other than the listed ones are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage<String> event) {
        switch (event.getCode()) {
            case 12:
            case 13:
            case 14:
                // Codes 12 to 14 all switch to the device tab by selecting its menu item, which in
                // turn runs the select listener and showTab.
                getBinding().bottomNavigation.setSelectedItemId(R.id.action_tab_device);
                break;
            case 6:
                // user name changed
                userName.setText(event.getData());
                break;
            case 7:
                // user photo changed
                loadAvatar(Preferences.getStringOrEmpty("11"));
                break;
        }
    }

    @Override
    public void onNavigationItemReselected(@NonNull MenuItem item) {
        // Reselecting any tab writes false to key 41 and 0 to key 42 first, whether or not a reset
        // follows.
        Preferences.putBoolean("41", false);
        Preferences.putInt("42", 0);
        Fragment fragment = fragments.get(tabIds.get(item.getItemId()));
        // Only resets when the reselected tab's fragment is the one on screen; a tab with no
        // fragment is skipped.
        if (fragment != null && currentFragment == fragment) {
            ((ProjectListView) fragment).reset();
        }
    }

    @Override
    protected void onDestroy() {
        // Teardown runs before super.onDestroy, matching what the posted runnable in onCreate
        // registered.
        SocketHelper.getInstance().removeListener(this);
        if (lightControlManager != null) {
            lightControlManager.unregisterListeners();
        }
        DataChangeHandler.shutdown();
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so a later getIntent call returns the one delivered here
        // rather than the one that started the activity.
        setIntent(intent);
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case R.id.nav_setting:
                SettingActivity.start(getContext());
                break;
            case R.id.nav_data_statistic:
                ExportPreviewActivity.start(getContext());
                break;
            case R.id.nav_help:
                ManualActivity.start(this);
                break;
            case R.id.nav_about:
                AboutActivity.start(getContext());
                break;
            case R.id.nav_feedback:
                FeedbackActivity.start(getContext());
                break;
            case R.id.nav_light_show:
                LightShowActivity.start(this);
                break;
            case R.id.nav_surveillance:
                Router.navigate("com.ralbebex.action.CAMERA.NET_DVR", getContext());
                break;
            case R.id.debug:
                DebugActivity.start(getContext());
                break;
            case R.id.nav_offline_online_ranking:
                OfflineOnlineActivity.start(getContext());
                break;
            case R.id.nav_calendar:
                LunarCalendarActivity.start(getContext());
                break;
            default:
                break;
        }
        // Every drawer selection, including an id with no matching case, is marked checked and
        // closes the drawer.
        item.setCheckable(true);
        item.setChecked(true);
        if (closeDrawerTask == null) {
            closeDrawerTask = () -> getBinding().drawerLayout.closeDrawers();
        }
        // Each selection posts the close again, so the drawer closes 300 ms after the tap.
        getBinding().drawerLayout.postDelayed(closeDrawerTask, 300);
        return true;
    }


    private void initTabs(Bundle savedInstanceState) {
        // The stored value under key 23 decides which tabs exist and in which order.
        String tabs = Preferences.getStringOrEmpty("23");
        // The first entry must be home, followed by at most four more comma-separated alphabetic
        // names (underscores allowed). Anything else falls back to the five default tabs. For example,
        // "home,device,user" is kept, while "device,home" or a sixth entry gives the default.
        if (TextUtils.isEmpty(tabs) || !tabs.matches("home+(,[A-Za-z_]+){0,4}")) {
            tabs = "home,device,project,control,user";
        }
        // With the default this gives five names; names with no case in the switch statements are
        // dropped later, not here.
        tabNames = tabs.split(",");
        // The fragment map is cleared so a rebuild never keeps fragments from an earlier set of
        // tabs.
        fragments.clear();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // On a fresh start each fragment is created and added with its tab name as tag, hidden
        // until showTab picks one.
        if (savedInstanceState == null) {
            for (String tab : tabNames) {
                BaseFragment fragment = createTabFragment(tab);
                if (fragment != null)
                    transaction.add(R.id.main_holder, fragment, tab).hide(fragment);
            }
        } else {
            // After recreation the fragment manager has already restored the tagged fragments, so
            // they are looked up by tag instead of being created again, which would add a second
            // copy to the container.
            for (String tab : tabNames) {
                Fragment fragment = fragmentManager.findFragmentByTag(tab);
                int id = addTabMenuItem(tab);
                // A restored tab is kept only when both its fragment and its menu item exist, so a
                // tab whose permission is no longer granted disappears.
                if (fragment != null && id != -1) {
                    fragments.put(tab, fragment);
                    tabIds.put(id, tab);
                    transaction.hide(fragment);
                }
            }
        }
        transaction.commitAllowingStateLoss();
        // Posted so the home item is selected and shown only after the transaction above has been
        // committed and the bottom bar has laid out its items.
        getBinding().bottomNavigation.post(() -> {
            getBinding().bottomNavigation.setSelectedItemId(R.id.action_tab_home);
            showTab("home");
        });
    }

    @Nullable
    private BaseFragment createTabFragment(String tab) {
        int id;
        BaseFragment fragment;
        Menu menu = getBinding().bottomNavigation.getMenu();
        switch (tab) {
            case "home":
                id = R.id.action_tab_home;
                menu.add(0, id, 0, R.string.home).setIcon(R.drawable.ic_home);
                fragment = HomeFragment.newInstance();
                break;
            case "device":
                if (PackageWhitelist.contains(this, "phone:underdevice:loadAll")) {
                    id = R.id.action_tab_device;
                    menu.add(0, id, 0, R.string.device).setIcon(R.drawable.pic_cabinet);
                    fragment = DeviceListFragment.newInstance();
                } else {
                    return null;
                }
                break;
            case "project":
                if (PackageWhitelist.contains(this, "phone:lampproject:loadAll")) {
                    id = R.id.action_tab_project;
                    menu.add(0, id, 0, R.string.project_main_tab).setIcon(R.drawable.ic_project);
                    fragment = ProjectListFragment.newInstance();
                } else {
                    return null;
                }
                break;
            case "control":
                // The control tab appears when either of its two permission keys is granted, and
                // is dropped only when both are missing.
                boolean isAvailable = PackageWhitelist.contains(this, "phone:usercontrol:loadAll");
                boolean isGroupControlAvailable = PackageWhitelist.contains(this, "phone:roleControl");
                if (!isAvailable && !isGroupControlAvailable) return null;
                id = R.id.action_tab_control;
                menu.add(0, id, 0, R.string.management).setIcon(R.drawable.ic_manage);
                fragment = ControlListFragment.newInstance();
                break;
            case "streetLight":
                id = R.id.action_tab_streetlight;
                menu.add(0, id, 0, R.string.streetLight).setIcon(R.drawable.ic_street_light);
                fragment = StreetLightFragment.newInstance();
                break;
            case "user":
                id = R.id.action_tab_user;
                menu.add(0, id, 0, R.string.user).setIcon(R.drawable.ic_user_without_circle);
                fragment = UserInfoFragment.newInstance();
                break;
            case "net_dvr":
                try {
                    id = R.id.action_tab_net_dvr;
                    menu.add(0, id, 0, R.string.surveillance).setIcon(R.drawable.ic_camera_white);
                    Bundle args = new Bundle();
                    args.putBoolean("isCloseable", false);
                    // the camera fragment lives in another module and is created by reflection
                    fragment = (BaseFragment) Fragment.instantiate(this, "com.ralbebex.netdvr.camera.CameraPreviewFragment", args);
                    fragments.put(tab, fragment);
                    tabIds.put(id, tab);
                    Logger.logMessage("Reflect success.");
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
                // Returns here because the maps were already filled inside the try block.
                return fragment;
            default:
                return null;
        }
        // Shared ending for all cases that break out of the switch.
        fragments.put(tab, fragment);
        tabIds.put(id, tab);
        return fragment;
    }

    private void loadAvatar(String path) {
        ImageLoaderUtils.loadAvatar(path, userPhoto);
    }

    /**
     * Adds only the menu item for a tab and returns its id, or -1 for an unknown name or a missing
     * permission; used when fragments are restored rather than created.
     */
    private int addTabMenuItem(String tab) {
        int id;
        MenuItem item;
        int icon;
        Menu menu = getBinding().bottomNavigation.getMenu();
        switch (tab) {
            case "home":
                id = R.id.action_tab_home;
                item = menu.add(0, id, 0, R.string.home);
                icon = R.drawable.ic_home;
                break;
            case "device":
                if (PackageWhitelist.contains(this, "phone:underdevice:loadAll")) {
                    id = R.id.action_tab_device;
                    item = menu.add(0, id, 0, R.string.device);
                    icon = R.drawable.pic_cabinet;
                } else {
                    return -1;
                }
                break;
            case "project":
                if (PackageWhitelist.contains(this, "phone:lampproject:loadAll")) {
                    id = R.id.action_tab_project;
                    item = menu.add(0, id, 0, R.string.project);
                    icon = R.drawable.ic_project;
                } else {
                    return -1;
                }
                break;
            case "control":
                boolean isAvailable = PackageWhitelist.contains(this, "phone:usercontrol:loadAll");
                boolean isGroupControlAvailable = PackageWhitelist.contains(this, "phone:roleControl");
                if (!isAvailable && !isGroupControlAvailable) return -1;
                id = R.id.action_tab_control;
                item = menu.add(0, id, 0, R.string.management);
                icon = R.drawable.ic_manage;
                break;
            case "streetLight":
                id = R.id.action_tab_streetlight;
                item = menu.add(0, id, 0, R.string.streetLight);
                icon = R.drawable.ic_street_light;
                break;
            case "user":
                id = R.id.action_tab_user;
                item = menu.add(0, id, 0, R.string.user);
                icon = R.drawable.ic_user_without_circle;
                break;
            case "net_dvr":
                id = R.id.action_tab_net_dvr;
                item = menu.add(0, id, 0, R.string.surveillance);
                icon = R.drawable.ic_camera_white;
                break;
            default:
                return -1;
        }
        // The icon is set once after the switch, since every case that reaches here has picked
        // one.
        item.setIcon(icon);
        return id;
    }

    @Override
    public void onClick(View v) {
        FragmentCreator fragmentCreator;
        switch (v.getId()) {
            case R.id.drawer_iv_user_photo:
            case R.id.drawer_tv_user_name:
                // Avatar and name clicks both open the user info screen inside EmptyActivity; the
                // creator ignores its parameter and builds a new fragment each time.
                fragmentCreator = p -> UserInfoFragment.newInstance();
                break;
            default:
                return;
        }
        EmptyActivity.start(this, fragmentCreator);
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onFailure(String msg) {
        // Any failure message except the connect-failed text reports a session change; a failure
        // to connect at all does not.
        if (!TextUtils.equals(msg, getString(R.string.socket_connect_failed))) {
            NetworkManager.getInstance().notifySessionChanged(true);
        }
    }

    /**
     * Public so other code can switch tabs by name; a name with no fragment leaves currentFragment
     * as it was but hides every tab.
     */
    public void showTab(String tab) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (String key : tabNames) {
            Fragment fragment = fragments.get(key);
            if (fragment != null) {
                // Both visibility changes happen in one transaction, so the container never shows
                // two tabs at once.
                if (TextUtils.equals(tab, key)) {
                    currentFragment = fragment;
                    transaction.show(fragment);
                } else
                    transaction.hide(fragment);
            }
        }
        // State loss is allowed so a tab switch posted after the activity has saved its state does
        // not throw.
        transaction.commitAllowingStateLoss();
    }

}
