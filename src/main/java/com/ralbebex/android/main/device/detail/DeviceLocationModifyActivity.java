/*
 * Opens LocationMapFragment for a single device. start puts the device bean in the intent, and
 * initView reads it back and passes it to LocationMapFragment.newInstance together with a null
 * first argument and the value 81. createPresenter returns null, so the activity has no presenter
 * of its own.
 */
package com.ralbebex.android.main.device.detail;

import android.content.Context;
import android.content.Intent;

import com.ralbebex.android.binding.FrameLayoutBinding;
import com.ralbebex.android.main.project.map.LocationMapFragment;
import com.ralbebex.common.base.BaseActivity;
import com.ralbebex.common.base.BasePresenter;
import com.ralbebex.common.bean.UnderDevicBean;
import com.ralbebex.lampremote.R;

public class DeviceLocationModifyActivity extends BaseActivity<BasePresenter, FrameLayoutBinding> {

    public static void start(final Context context, final UnderDevicBean bean) {
        Intent intent = new Intent(context, DeviceLocationModifyActivity.class);
        intent.putExtra("parcelable_key_device_bean", bean);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_device_location;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        UnderDevicBean device = getIntent().getParcelableExtra("parcelable_key_device_bean");
        // After the activity is recreated, the fragment manager restores the earlier fragment. A
        // new fragment is therefore added only when the container is empty, which avoids stacking
        // a second copy.
        if (getSupportFragmentManager().findFragmentById(R.id.fragment_container) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, LocationMapFragment.newInstance(null, device, 81))
                    .commit();
        }
    }
}
