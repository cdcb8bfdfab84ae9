/*
 * Hosts a single AuditFragment in the content container of an otherwise empty layout, with no
 * presenter.
 */
package com.ralbebex.android.main.home.audit;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.ralbebex.common.base.BaseActivity;
import com.ralbebex.common.base.BasePresenter;
import com.ralbebex.common.binding.FrameLayoutBindingBase;
import com.ralbebex.common.util.StatusBarUtil;
import com.ralbebex.lampremote.R;

public class AuditActivity extends BaseActivity<BasePresenter, FrameLayoutBindingBase> {
    /**
     * Launches this activity from any context; no extras are needed.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, AuditActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_empty;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        StatusBarUtil.setTranslucentStatus(this);
        StatusBarUtil.setTranslucentStatusFlag(this);

        // The fragment is looked up by its class-name tag. If the fragment manager has already
        // restored it after recreation, it is shown again instead of a second copy being added.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(AuditFragment.class.getSimpleName());
        FragmentTransaction transaction;
        if (null == fragment) {
            transaction = getSupportFragmentManager().beginTransaction()
                    .add(R.id.content, AuditFragment.newInstance(), AuditFragment.class.getSimpleName());
        } else {
            transaction = getSupportFragmentManager().beginTransaction().show(fragment);
        }

        transaction.commit();
    }
}
