/*
 * Hosts the user manual screen: a toolbar over a single HTML manual fragment. initView() looks the
 * fragment up by its class-name tag and adds a new one only if none exists. A recreated activity
 * therefore reuses the restored fragment instead of stacking a second copy. The activity
 * implements ManualHost so the fragment can recognise its host.
 */
package com.ralbebex.android.main.user.manual;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.ralbebex.android.binding.ToolbarFrameBinding;
import com.ralbebex.android.main.user.manual.html.HtmlManualFragment;
import com.ralbebex.common.base.BaseActivity;
import com.ralbebex.common.base.BasePresenter;
import com.ralbebex.lampremote.R;

public class ManualActivity extends BaseActivity<BasePresenter, ToolbarFrameBinding>
        implements ManualHost {

    public static void start(Context from) {
        Intent intent = new Intent(from, ManualActivity.class);
        from.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        // Shares the toolbar-plus-content layout used by the modify screen; the fragment goes into
        // its content container.
        return R.layout.activity_modify;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        initToolbar(true);
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(HtmlManualFragment.class.getSimpleName());
        FragmentTransaction transaction;
        if (fragment == null) {
            transaction = getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.content, HtmlManualFragment.newInstance(null), HtmlManualFragment.class.getSimpleName());
        } else {
            // An existing fragment is only shown, not added again.
            transaction = getSupportFragmentManager().beginTransaction().show(fragment);
        }
        transaction.commit();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
