/*
 * Lets the user edit the HTTP host, port and path and the push host and port kept in Preferences,
 * starting from the stored values or built-in defaults. initView builds the whole view in the
 * constructor and captures the loaded values. The Confirm handler compares the edited fields
 * against those values to decide what to store and whether anything changed. On a change it resets
 * the API client, restarts the socket if it was connected, and records the effective settings as
 * an AlertDetail row in Realm. onCreate attaches a text watcher that copies the HTTP host into the
 * push host field, and onDetachedFromWindow removes it.
 */
package com.ralbebex.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ralbebex.common.LayoutRes2;
import com.ralbebex.common.StyleIds;
import com.ralbebex.common.ViewIds;
import com.ralbebex.common.alert.model.AlertDetail;
import com.ralbebex.common.network.ApiClient;
import com.ralbebex.common.network.j.SocketClient;
import com.ralbebex.common.network.j.SocketController;
import com.ralbebex.common.util.AppContext;
import com.ralbebex.common.util.AppUtils;
import com.ralbebex.common.util.NumberParser;
import com.ralbebex.common.util.Preferences;
import com.ralbebex.common.util.ScreenUtils;
import com.ralbebex.common.util.ServerConfig;
import com.ralbebex.common.widget.Tip;

import io.realm.Realm;

public class HostModifyDialog extends Dialog implements View.OnFocusChangeListener {

    private AppCompatImageView ivBack;

    private AppCompatEditText editHttpServer;
    private AppCompatEditText editHttpPort;
    private AppCompatEditText editHttpPath;
    private AppCompatEditText editPushServer;
    private AppCompatEditText editPushPort;

    private TextView tvReset;
    private TextView tvCancel;
    private TextView tvConfirm;

    /**
     * Holds the FrameLayout root that View.inflate returns, because a non-null root makes inflate
     * attach the layout and return the root. Its layout params carry the width chosen in initView.
     */
    private View mView;

    public HostModifyDialog(@NonNull Context context) {
        super(context, StyleIds.DialogTheme);
        initView(context);
    }

    private void initView(Context context) {

        float ratio = AppUtils.isLandscape(getContext()) ? 0.6f : 0.85f;


        FrameLayout.LayoutParams layoutParams;

        // In landscape the dialog is 60% of the screen width. For example, 1920 px gives (int)(0.6
        // × 1920) = 1152 px. In portrait it fills the width.
        if (AppUtils.isLandscape(getContext())) {
            int dialogWidth = (int) (ratio * ScreenUtils.getScreenWidth(getContext()));
            layoutParams = new FrameLayout.LayoutParams(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        FrameLayout layout = new FrameLayout(context);
        layout.setLayoutParams(layoutParams);

        mView = View.inflate(context, LayoutRes2.dialog_host_modify, layout);
        ivBack = mView.findViewById(ViewIds.iv_back);


        editHttpServer = mView.findViewById(ViewIds.edit_http_server);
        editHttpPort = mView.findViewById(ViewIds.edit_http_port);
        editHttpPath = mView.findViewById(ViewIds.edit_http_path);
        editPushServer = mView.findViewById(ViewIds.edit_push_server);
        editPushPort = mView.findViewById(ViewIds.edit_push_port);

        tvReset = mView.findViewById(ViewIds.tv_reset);
        tvCancel = mView.findViewById(ViewIds.tv_cancel);
        tvConfirm = mView.findViewById(ViewIds.tv_confirm);

        // The Confirm lambda captures these loaded values as its baseline for change detection, so
        // they must stay effectively final and match what was shown when the dialog was built.
        String httpServerIp = Preferences.getString("DEBUG_SERVER_IP", "relay.example");
        final int httpPort = Preferences.getInt("DEBUG_HTTP_PORT", 8080);
        String path = Preferences.getString("DEBUG_URL_PATH", "/service/");
        String pushServerHost = Preferences.getString("DEBUG_PUSH_SERVER_HOST", "phone.example");
        int pushServerPort = Preferences.getInt("DEBUG_PUSH_PORT", 9024);

        editHttpServer.setText(httpServerIp);
        // The Confirm handler stores -1 for a cleared port, so that value is shown as an empty
        // field rather than as "-1".
        if (httpPort == -1) {
            editHttpPort.setText("");
        } else {
            editHttpPort.setText(String.format("%d", httpPort));
        }
        editHttpPath.setText(path);
        editPushServer.setText(pushServerHost);
        if (pushServerPort == -1) {
            editPushPort.setText("");
        } else {
            editPushPort.setText(String.format("%d", pushServerPort));
        }

        editHttpServer.setOnFocusChangeListener(this);
        editHttpPort.setOnFocusChangeListener(this);
        editHttpPath.setOnFocusChangeListener(this);
        editPushServer.setOnFocusChangeListener(this);
        editPushPort.setOnFocusChangeListener(this);

        // Reset only empties the fields and stores nothing. Confirm then treats each empty field
        // as a request to clear that setting.
        tvReset.setOnClickListener(v -> {
            editHttpServer.setText("");
            editHttpPort.setText("");
            editHttpPath.setText("");
            editPushServer.setText("");
            editPushPort.setText("");
        });


        ivBack.setOnClickListener(v -> dismiss());

        tvCancel.setOnClickListener(v -> {
            dismiss();
        });
        tvConfirm.setOnClickListener(v -> {
            String http_server_ip = editHttpServer.getText().toString().trim();
            // Ports are parsed with -1 as the fallback, so an empty or non-numeric port field
            // lands in the non-positive branch below.
            int http_port = NumberParser.parseInt(editHttpPort.getText().toString().trim(), -1);
            String path1 = editHttpPath.getText().toString().trim();
            String push_server_host = editPushServer.getText().toString().trim();
            int push_server_port = NumberParser.parseInt(editPushPort.getText().toString().trim(), -1);

            // All five fields follow one rule. A non-empty host or path, or a positive port, is
            // stored only when it differs from the loaded value. Otherwise the setting is cleared
            // to "" or -1, and the local variable takes the built-in default for the Realm record.
            // For example, a loaded port of 8080 with its field cleared parses to -1; since -1 !=
            // 8080, changed is set, -1 is stored and 8080 is recorded.
            boolean changed = false;
            if (!TextUtils.isEmpty(http_server_ip)) {
                if (!TextUtils.equals(http_server_ip, httpServerIp)) {
                    Preferences.putString("DEBUG_SERVER_IP", http_server_ip);
                    changed = true;
                }
            } else {
                // Clearing counts as a change only if the loaded value was not already empty, but
                // the empty value is written either way.
                boolean local = !TextUtils.equals(http_server_ip, httpServerIp);
                changed = changed || local;
                Preferences.putString("DEBUG_SERVER_IP", "");
                http_server_ip = "relay.example";
            }

            if (http_port > 0) {
                if (http_port != httpPort) {
                    Preferences.putInt("DEBUG_HTTP_PORT", http_port);
                    changed = true;
                }
            } else {
                changed = changed || (http_port != httpPort);
                Preferences.putInt("DEBUG_HTTP_PORT", -1);
                http_port = 8080;
            }


            if (!TextUtils.isEmpty(path1)) {
                if (!TextUtils.equals(path1, path)) {
                    Preferences.putString("DEBUG_URL_PATH", path1);
                    changed = true;
                }
            } else {
                boolean local = !TextUtils.equals(path1, path);
                changed = changed || local;
                Preferences.putString("DEBUG_URL_PATH", "");
                path1 = "/service/";
            }

            if (!TextUtils.isEmpty(push_server_host)) {
                if (!TextUtils.equals(push_server_host, pushServerHost)) {
                    Preferences.putString("DEBUG_PUSH_SERVER_HOST", push_server_host);
                    changed = true;
                }
            } else {
                boolean local = !TextUtils.equals(push_server_host, pushServerHost);
                changed = changed || local;
                Preferences.putString("DEBUG_PUSH_SERVER_HOST", "");
                push_server_host = "phone.example";
            }

            if (push_server_port > 0) {
                if (push_server_port != pushServerPort) {
                    Preferences.putInt("DEBUG_PUSH_PORT", push_server_port);
                    changed = true;
                }
            } else {
                changed = changed || push_server_port != pushServerPort;
                Preferences.putInt("DEBUG_PUSH_PORT", -1);
                push_server_port = 9024;
            }

            // When every comparison matched, nothing is reset, announced or recorded.
            if (changed) {
                ApiClient.reset();
                // The socket is disconnected and resumed only when it is currently connected, so
                // an idle socket is not started here.
                if (SocketClient.isConnected()) {
                    SocketController.postDisconnect(AppContext.getAppContext());
                    SocketController.postResume(AppContext.getAppContext());
                }
                Tip.success("修改成功，新地址：" + ServerConfig.apiUrl);
                dismiss();

                // These are copied into finals because the executeTransaction lambda can only
                // capture effectively final variables, and the locals above were reassigned.
                final String tempHttpServerIp = http_server_ip;
                final int tempHttpPort = http_port;
                final String tempPath1 = path1;
                final String tempPushServerHost = push_server_host;
                final int tempPushServerPort = push_server_port;
                // The default Realm instance is closed in finally, so it is released even if the
                // transaction throws.
                Realm realmInstance = Realm.getDefaultInstance();
                try {
                realmInstance.executeTransaction(realm -> {
                    // The current time in milliseconds is the new object's primary key. The
                    // setters receive the effective hosts, ports and path, defaults included.
                    AlertDetail alert = realm.createObject(AlertDetail.class, System.currentTimeMillis());
                    alert.setDeviceId(tempHttpServerIp);
                    alert.setStatus(tempHttpPort);
                    alert.setDescription(tempPath1);
                    alert.setLocation(tempPushServerHost);
                    alert.setLevel(tempPushServerPort);
                });
                } finally {
                    realmInstance.close();
                }
            }

            dismiss();
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(mView, mView.getLayoutParams());
        // Back presses and outside touches cannot close the dialog. Only the back icon, Cancel and
        // Confirm do.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        // The watcher is attached here, after initView has filled the fields, so loading the
        // stored HTTP host does not overwrite the stored push host.
        editHttpServer.addTextChangedListener(editWatcher);
    }

    @Override
    public void onDetachedFromWindow() {
        // Removes the watcher that onCreate added, so the edit field no longer calls back into
        // this dialog.
        editHttpServer.removeTextChangedListener(editWatcher);
        super.onDetachedFromWindow();
    }

    // Mirrors the HTTP server host into the push server field while typing
    private TextWatcher editWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Every edit of the HTTP host replaces the whole push host text with the HTTP host
            // text. This includes Reset clearing it.
            editPushServer.setText(s);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Losing focus needs no action; only gaining focus selects the text.
        if (!hasFocus) return;
        AppCompatEditText edit = (AppCompatEditText) v;
        // The selection is posted so it runs after the current focus event is handled. Selecting
        // the whole text means typing replaces the old value.
        v.post(() -> edit.setSelection(0, edit.getText().length()));
    }

    @Override
    public void show() {
        super.show();
        // The keyboard is requested after super.show, once the dialog window exists.
        AppUtils.showKeyboard(editHttpServer);
    }
}
