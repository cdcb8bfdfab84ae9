/*
 * Lists saved server-address records from the default Realm, newest first. The user can tap one to
 * switch the debug HTTP and push endpoints, long-press one to delete it, or open HostModifyDialog
 * to add one. Each record is an AlertDetail whose deviceId, status, description, location and
 * level hold host, HTTP port, URL path, push host and push port. The Realm is opened in initView,
 * closed in onStop and reopened with fresh results in onStart, so after a stop the adapter gets
 * results from the reopened instance. Dismissing deletes the oldest record when more than five
 * remain.
 */
package com.ralbebex.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ralbebex.common.ColorRes2;
import com.ralbebex.common.LayoutRes2;
import com.ralbebex.common.StyleIds;
import com.ralbebex.common.ViewIds;
import com.ralbebex.common.adapter.BaseListAdapter;
import com.ralbebex.common.adapter.BaseViewHolder;
import com.ralbebex.common.adapter.OnItemClickListener;
import com.ralbebex.common.alert.model.AlertDetail;
import com.ralbebex.common.network.ApiClient;
import com.ralbebex.common.network.j.SocketClient;
import com.ralbebex.common.network.j.SocketController;
import com.ralbebex.common.util.AppContext;
import com.ralbebex.common.util.AppUtils;
import com.ralbebex.common.util.Preferences;
import com.ralbebex.common.util.ScreenUtils;
import com.ralbebex.common.util.ServerConfig;
import com.ralbebex.common.widget.Tip;

import io.realm.RealmQuery;
import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

public class HostHistroyDialog extends Dialog {
    private LinearLayout root;
    private RealmResults<AlertDetail> historyBeans;
    private Realm realm;
    public HostHistroyDialog(@NonNull Context context) {
        super(context, StyleIds.DialogTheme);
        initView(context);
    }

    private void initView(Context context)
    {
        // In landscape the dialog is 60% of screen width, for example 1152 px on a 1920 px screen;
        // in portrait it matches the parent. The 0.85 factor is computed but only the landscape
        // value is used.
        boolean landscape = AppUtils.isLandscape(getContext());
        float v = ScreenUtils.getScreenWidth(getContext()) * (landscape ? 0.6f : 0.85f);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams((landscape ? (int)v :
                        ViewGroup.LayoutParams.MATCH_PARENT),

                ViewGroup.LayoutParams.WRAP_CONTENT);
        root = (LinearLayout) View.inflate(context, LayoutRes2.dialog_host_history, null);
        root.setLayoutParams(layoutParams);
        root.findViewById(ViewIds.iv_back).setOnClickListener(v1 -> {
            dismiss();
        });
        root.findViewById(ViewIds.tv_add).setOnClickListener(v1 -> {
            new HostModifyDialog(getContext()).show();
            dismiss();
        });
        // Opened here so the first onStart finds realm non-null and skips reopening.
        realm = Realm.getDefaultInstance();
        // Sorted newest first; adapter positions follow this order.
        historyBeans =
                realm.where(AlertDetail.class).findAll().sort("timestamp", Sort.DESCENDING);
        RvAdapter rvAdapter = new RvAdapter();
        rvAdapter.setData(historyBeans);
        RecyclerView rv = root.findViewById(ViewIds.rv);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        DividerItemDecoration divider = new DividerItemDecoration(getContext(),
                DividerItemDecoration
                        .VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(getContext(), ColorRes2.red));
        rv.addItemDecoration(divider);
        rv.setAdapter(rvAdapter);
        rvAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseListAdapter adapter, BaseViewHolder holder, int position) {
                AlertDetail alertDetail = (AlertDetail) adapter.getData().get(position);
                // Writes the record's fields into the debug connection preferences; both ports are
                // stored as ints.
                Preferences.putString("DEBUG_SERVER_IP", alertDetail.getDeviceId());
                Preferences.putInt("DEBUG_HTTP_PORT", alertDetail.getStatus());
                Preferences.putString("DEBUG_URL_PATH", alertDetail.getDescription());
                Preferences.putString("DEBUG_PUSH_SERVER_HOST", alertDetail.getLocation());
                Preferences.putInt("DEBUG_PUSH_PORT", alertDetail.getLevel());
                // Resets the API client so later requests read the new preferences; the socket is
                // cycled only if it is currently connected.
                ApiClient.reset();
                if (SocketClient.isConnected()) {
                    SocketController.postDisconnect(AppContext.getAppContext());
                    SocketController.postResume(AppContext.getAppContext());
                }
                Tip.success("修改成功，新地址：" + ServerConfig.apiUrl);
                dismiss();
            }

            @Override
            public void onItemChildClick(BaseListAdapter adapter, BaseViewHolder holder, int position, int viewType) {

            }
        });

        // Long-press reads the record from historyBeans, which matches the adapter's data because
        // each query result is passed to setData.
        rvAdapter.setOnItemLongClickListener((adapter, holder, position) -> {
            AlertDetail alertDetail = historyBeans.get(position);
            new StandardDialog(getContext()).setTopTitle("提示").setMessage("是否删除该记录?").setPositiveButton("确定", v1 -> {
                RealmQuery<AlertDetail> query = realm.where(AlertDetail.class);
                // Matches on the record's timestamp, and the first record with that timestamp is
                // deleted.
                query.equalTo("timestamp", alertDetail.getTimestamp());
                RealmResults<AlertDetail> datas = query.findAll();
                realm.executeTransaction(realm ->
                {
                    datas.deleteFirstFromRealm();
                });
                // Queries again after the deletion and rebinds the adapter so the list reflects
                // it.
                historyBeans =
                        realm.where(AlertDetail.class).findAll().sort("timestamp", Sort.DESCENDING);
                rvAdapter.setData(historyBeans);
            }).setNegativeButton("取消", null).show();
        });


    }

    @Override
    public void dismiss() {
        // keep the history short: drop the oldest entry
        if (realm != null && historyBeans.size() > 5) {
            realm.executeTransaction(realm ->
            {
                AlertDetail alertDetail = historyBeans.get(historyBeans.size() - 1);
                alertDetail.deleteFromRealm();
            });
        }
        super.dismiss();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Only after onStop: the previous results belonged to the closed instance, so a new
        // instance is opened and a new query is handed to the adapter.
        if (realm == null) {
            realm = Realm.getDefaultInstance();
            historyBeans = realm.where(AlertDetail.class).findAll().sort("timestamp", Sort.DESCENDING);
            RecyclerView rv = root.findViewById(ViewIds.rv);
            ((RvAdapter) rv.getAdapter()).setData(historyBeans);
        }
    }

    @Override
    protected void onStop() {
        // Closing makes historyBeans unusable until onStart queries again.
        realm.close();
        realm = null;
        super.onStop();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passes root's own layout params so the landscape width applies.
        setContentView(root, root.getLayoutParams());
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    private class RvAdapter extends BaseListAdapter<AlertDetail> {
        @Override
        public int initLayoutId() {
            return LayoutRes2.item_host_histroy;
        }

        @Override
        public void onBind(BaseViewHolder holder, int position) {
            // Ports are ints and are converted with String.valueOf before display.
            AlertDetail alertDetail = getData().get(position);
            holder.setText(ViewIds.tv_http_server, alertDetail.getDeviceId());
            holder.setText(ViewIds.tv_http_port, String.valueOf(alertDetail.getStatus()));
            holder.setText(ViewIds.tv_http_path, alertDetail.getDescription());
            holder.setText(ViewIds.tv_socket_server, alertDetail.getLocation());
            holder.setText(ViewIds.tv_socket_port, String.valueOf(alertDetail.getLevel()));
            // Routes row taps and long presses to the adapter's click listeners.
            holder.bindClickListener();
            holder.bindLongClickListener();

        }
    }
}
