package com.ralbebex.android.main;

import static org.junit.Assert.assertArrayEquals;

import android.view.Menu;

import com.ralbebex.common.network.LocalBackEnd;
import com.ralbebex.common.util.PackageWhitelist;
import com.ralbebex.common.util.Preferences;
import com.ralbebex.lampremote.R;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The bottom tabs are the P23 modules (or the default five when P23 is not a list starting with
 * home), less those the server's permission whitelist does not allow.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static int[] tabs(String modules, String... permissions) {
        Preferences.putString("23", modules);
        PackageWhitelist.setPackages(RuntimeEnvironment.getApplication(), new ArrayList<>(Arrays.asList(permissions)));
        Menu menu = Robolectric.buildActivity(MainActivity.class).setup().get().getBinding().bottomNavigation.getMenu();
        int[] ids = new int[menu.size()];
        for (int i = 0; i < ids.length; i++) ids[i] = menu.getItem(i).getItemId();
        return ids;
    }

    @Test
    public void tabsFollowTheModulesAndThePermissions() throws Exception {
        try (LocalBackEnd ignored = new LocalBackEnd().push("LoginSuccess")) {
            // control needs usercontrol or roleControl; project is not among the modules
            assertArrayEquals(new int[]{R.id.action_tab_home, R.id.action_tab_device, R.id.action_tab_user},
                    tabs("home,device,control,user", "phone:underdevice:loadAll"));
            // not a list starting with home: the default five, here without device
            assertArrayEquals(new int[]{R.id.action_tab_home, R.id.action_tab_project, R.id.action_tab_control,
                            R.id.action_tab_user},
                    tabs("device,home", "phone:lampproject:loadAll", "phone:roleControl"));
        }
    }
}
