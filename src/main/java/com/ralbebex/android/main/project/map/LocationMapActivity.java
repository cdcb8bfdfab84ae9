/*
 * Opens a screen for one lamp project and shows it in a location map fragment. start() puts the
 * project into the launch intent under a fixed extra key. initView() reads the project back and
 * calls finish() when it is absent. It adds the fragment only when the content container is empty.
 */
package com.ralbebex.android.main.project.map;

import android.content.Context;
import android.content.Intent;

import com.ralbebex.android.binding.FrameBinding;
import com.ralbebex.common.base.BaseActivity;
import com.ralbebex.common.base.BasePresenter;
import com.ralbebex.common.bean.LampProjectBean;
import com.ralbebex.lampremote.R;

public class LocationMapActivity extends BaseActivity<BasePresenter, FrameBinding> {

    /**
     * The extra key must match the one read back in initView(); a different key yields a null project
     * there.
     */
    public static void start(Context ctx, LampProjectBean project) {
        Intent intent = new Intent(ctx, LocationMapActivity.class);
        intent.putExtra("parcelable_key_project_bean", project);
        ctx.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_location_map;
    }

    @Override
    protected BasePresenter createPresenter() {
        // Returns null, so this activity has no presenter of its own.
        return null;
    }

    @Override
    protected void initView() {
        LampProjectBean project = getIntent().getParcelableExtra("parcelable_key_project_bean");
        if (project == null) {
            finish();
        }
        // A recreated activity already has its fragment restored in R.id.content, so this check
        // keeps a second one from being added on top.
        if (getSupportFragmentManager().findFragmentById(R.id.content) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.content, LocationMapFragment.newInstance(project, null, 81))
                    .commit();
        }
    }

}
