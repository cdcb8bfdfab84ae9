/*
 * Full-screen host for the offline/online ranking fragment, started through start(). initView
 * makes the status bar translucent and then puts the fragment into R.id.content. It finds the
 * fragment by its class-name tag first, so a fragment the manager already holds is shown instead
 * of being added a second time.
 */
package com.ralbebex.android.main.home.offlineonlinehistory;

import android.content.Context;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.support.v4.app.Fragment;

import com.ralbebex.common.base.BasePresenter;
import com.ralbebex.common.base.BaseActivity;
import com.ralbebex.common.util.StatusBarUtil;
import com.ralbebex.lampremote.R;

public class OfflineOnlineActivity extends BaseActivity<BasePresenter, ViewDataBinding> {
    public static void start(Context context) {
        Intent starter = new Intent(context, OfflineOnlineActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_empty;
    }

    /**
     * No presenter is created here; the hosted fragment builds its own.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        StatusBarUtil.setTranslucentStatus(this);
        StatusBarUtil.setTranslucentStatusFlag(this);

        // The tag lookup is what prevents stacking duplicate fragments when this activity is
        // recreated with its saved fragments.
        Fragment fragment = getSupportFragmentManager()
                .findFragmentByTag(OfflineOnlineHistoryFragment.class.getSimpleName());
        if (fragment == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.content, OfflineOnlineHistoryFragment.newInstance(),
                            OfflineOnlineHistoryFragment.class.getSimpleName())
                    .commit();
        } else {
            getSupportFragmentManager().beginTransaction()
                    .show(fragment).commit();
        }
    }

}
