/*
 * Debug screen that resolves a fixed gateway host name on a worker thread and shows the resulting
 * address in the third label. Its click handler opens a host history dialog, or starts a generic
 * host activity that shows the project scene initialisation fragment.
 */
package com.ralbebex.android.main.debug;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.ralbebex.android.binding.TripleTextBinding;
import com.ralbebex.android.main.debug.initscene.InitProjectSceneFragment;
import com.ralbebex.common.base.EmptyActivity;
import com.ralbebex.common.base.BaseActivity;
import com.ralbebex.common.base.BasePresenter;
import com.ralbebex.common.util.StatusBarUtil;
import com.ralbebex.common.util.WorkerExecutor;
import com.ralbebex.common.widget.dialog.HostHistroyDialog;
import com.ralbebex.lampremote.R;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.UnknownHostException;

public class DebugActivity extends BaseActivity<BasePresenter, TripleTextBinding> implements View.OnClickListener {
    public static void start(Context context) {
        Intent starter = new Intent(context, DebugActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_debug;
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used; this screen only works through its layout binding.
        return null;
    }

    @Override

    protected void initView() {
        StatusBarUtil.setTranslucentStatusFlag(this);
        StatusBarUtil.setTranslucentStatus(this);
        initToolbar(true);
        setTitle(R.string.debug);
        // Only the third label stays visible, and it holds the resolved address.
        getBinding().labelTwo.setVisibility(View.GONE);
        getBinding().labelOne.setVisibility(View.GONE);
        resolveRelayHost();
    }

    private void resolveRelayHost() {
        // A name lookup does network I/O, which Android does not allow on the main thread, so it
        // runs on the worker executor and the text is posted back with runOnUiThread.
        WorkerExecutor.execute(() -> {
            InetAddress inetAddress;
            // Stays "UNKNOWN" when the lookup throws, so the label is always filled in.
            String ip = "UNKNOWN";
            try {
                inetAddress = Inet4Address.getByName("gateway.vendor.example");
                ip = inetAddress.getHostAddress();
            } catch (UnknownHostException e) {
                e.printStackTrace();
            }
            // Copied into an effectively final local so the UI lambda can capture it.
            final String finalIp = ip;
            runOnUiThread(()->{
                getBinding().labelThree.setText(String.format("gateway.vendor.example解析地址为：%s", finalIp));
            });
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_modify_server_ip:
                new HostHistroyDialog(getContext()).show();
                break;
            case R.id.tv_init_all_project_scene:
                // The factory lambda ignores the bundle and builds a new fragment each time.
                EmptyActivity.start(getContext(), bundle -> InitProjectSceneFragment.newInstance());
                break;
        }
    }
}
