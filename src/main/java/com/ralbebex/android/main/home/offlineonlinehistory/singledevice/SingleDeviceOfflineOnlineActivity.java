/*
 * Hosts the single-device history screen. launch packs the chosen record into the intent, and
 * initView hands all intent extras to one SingleDeviceOfflineOnlineFragment placed in the content
 * container. The fragment reads the record back under the same "bean" key.
 */
package com.ralbebex.android.main.home.offlineonlinehistory.singledevice;

import android.content.Context;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.ralbebex.common.base.BaseActivity;
import com.ralbebex.common.base.BasePresenter;
import com.ralbebex.common.bean.OfflineOnlineHistoryBean;
import com.ralbebex.common.util.StatusBarUtil;
import com.ralbebex.lampremote.R;

/**
 * 单个灯具离线在线历史
 */
public class SingleDeviceOfflineOnlineActivity extends BaseActivity<BasePresenter, ViewDataBinding> {

    public static void launch(Context context, OfflineOnlineHistoryBean bean) {
        Intent intent = new Intent(context, SingleDeviceOfflineOnlineActivity.class);
        Bundle bundle = new Bundle();
        // The key "bean" must match the key SingleDeviceOfflineOnlineFragment.setupView reads from
        // its arguments.
        bundle.putParcelable("bean", bean);
        intent.putExtras(bundle);
        context.startActivity(intent);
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

        // The fragment is looked up by its simple class name first, so one the manager restored
        // after recreation is shown again instead of a second copy being added on top.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(SingleDeviceOfflineOnlineFragment.class.getSimpleName());
        if (fragment == null) {
            fragment = SingleDeviceOfflineOnlineFragment.newInstance(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().add(R.id.content, fragment, SingleDeviceOfflineOnlineFragment.class.getSimpleName())
                    .commit();
        } else {
            getSupportFragmentManager().beginTransaction().show(fragment).commit();
        }
    }
}
