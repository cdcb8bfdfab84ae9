/*
 * Hosts a single fragment built by a serializable FragmentCreator passed in the starting intent,
 * together with an arguments bundle. It runs under a translucent status bar and has no presenter.
 * On recreation the fragment already in the content container is shown again rather than created
 * anew. Pressing back posts an event before closing.
 */
package com.ralbebex.common.base;

import android.content.Context;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.ralbebex.common.R;
import com.ralbebex.common.util.StatusBarUtil;
import com.ralbebex.common.util.EventBusHelper;
import com.ralbebex.common.util.EventMessage;

public class EmptyActivity extends BaseActivity<BasePresenter, ViewDataBinding> {

    /**
     * 打开本页面的包装方法
     *
     * @param context Activity Context
     * @param creator Fragment 创建器
     */
    public static void start(Context context, FragmentCreator creator) {
        // Without arguments the fragment receives an empty bundle.
        start(context, creator, Bundle.EMPTY);
    }

    /**
     * 打开本页面的包装方法
     *
     * @param context Activity Context
     * @param creator Fragment 创建器
     * @param bundle  传递给 Fragment 的参数
     */
    public static void start(Context context, FragmentCreator creator, Bundle bundle) {
        Intent intent = new Intent(context, EmptyActivity.class);
        // The creator travels as a Serializable extra, so a lambda passed here must be
        // serializable, along with everything it captures.
        intent.putExtra("key_creat_fragment_impl", creator);
        intent.putExtra("key_bundle", bundle);
        context.startActivity(intent);
    }

    private Fragment fragment;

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

        FragmentTransaction transaction;
        if (fragment == null) {
            // After recreation the fragment manager restores the old fragment, and finding it by
            // container id avoids adding a second one.
            fragment = getSupportFragmentManager().findFragmentById(R.id.content);
        }
        if (fragment == null) {
            FragmentCreator creator = (FragmentCreator) getIntent().getSerializableExtra("key_creat_fragment_impl");
            fragment = creator.createFragment(getIntent().getBundleExtra("key_bundle"));
            transaction = getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.content, fragment, fragment.getClass().getSimpleName());
        } else {
            // A restored fragment is only shown, not added again.
            transaction = getSupportFragmentManager().beginTransaction().show(fragment);
        }

        transaction.commit();
    }


    @Override
    public void onBackPressed() {
        // Posted before super.onBackPressed, so subscribers learn of the back press before the
        // activity finishes.
        EventBusHelper.post(new EventMessage(4101));
        super.onBackPressed();
    }
}
