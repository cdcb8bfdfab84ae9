/*
 * Runs the login screen: it checks the account fields, hands them to LoginPresenter for an HTTP
 * login, and after that succeeds starts the socket service and registers itself as the socket's
 * login listener. The socket result ends the flow, opening MainActivity on onSuccess or showing
 * the message on onFailure. The listener is removed on either outcome and again in onDestroy. A
 * saved account is prefilled with a placeholder password, and the passwordChanged flag decides
 * whether login sends the typed text or the stored password.
 */
package com.ralbebex.android.main.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.tencent.bugly.crashreport.CrashReport;
import com.ralbebex.android.binding.ProfileEditBinding;
import com.ralbebex.android.main.MainActivity;
import com.ralbebex.android.main.debug.DebugActivity;
import com.ralbebex.android.main.login.register.RegisterActivity;
import com.ralbebex.common.base.BaseActivity;
import com.ralbebex.common.network.i.NetworkManager;
import com.ralbebex.common.network.i.SessionListener;
import com.ralbebex.common.network.j.SocketController;
import com.ralbebex.common.network.j.SocketHelper;
import com.ralbebex.common.preference.PrefUtils;
import com.ralbebex.common.util.AppContext;
import com.ralbebex.common.util.AppUtils;
import com.ralbebex.common.util.ImageLoaderUtils;
import com.ralbebex.common.util.Preferences;
import com.ralbebex.common.util.WindowResizeHelper;
import com.ralbebex.common.widget.Tip;
import com.ralbebex.lampremote.R;
import com.ralbebex.libbase.util.KeyboardMonitor;

public class LoginActivity extends BaseActivity<LoginPresenter, ProfileEditBinding> implements View.OnClickListener, View.OnFocusChangeListener, SocketHelper.LoginListener {

    /**
     * Timestamps of the last six avatar taps, newest first; all zero until six taps have happened.
     */
    private long[] clickTimes = new long[6];
    /**
     * 键盘监控
     */
    private KeyboardMonitor keyboardMonitor;

    /**
     * 最近一次按下返回键的时间
     */
    private long lastBackPressTime;
    /**
     * 密码被改过
     */
    private boolean passwordChanged = false;
    private LoginTextWatcher passwordWatcher;

    public static void start(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onSuccess() {
        hideLoading();
        SocketHelper.getInstance().removeListener(this);
        // Key "10" holds the username LoginPresenter saved on HTTP success, so crash reports are
        // tagged with that account.
        CrashReport.setUserId(Preferences.getStringOrEmpty("10"));
        MainActivity.start(this);
        finish();
    }

    @Override
    public void onFailure(String message) {
        SocketHelper.getInstance().removeListener(LoginActivity.this);
        // showError touches views, so it is posted to the UI thread.
        runOnUiThread(() -> showError(message));
    }

    protected void showError(String message) {
        hideLoading();
        // A null message is shown as the text "null".
        getBinding().hintText.setText("" + message);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void onBackPressed() {
        long time = System.currentTimeMillis();
        // Two presses less than 1500 ms apart log out and end the process. For example, presses at
        // 10000 and 11000 ms differ by 1000 and quit, while a press at 12000 after one at 10000
        // only shows the notice. The time is stored on every press, so each notice restarts the
        // window.
        if (time - lastBackPressTime < 1500) {
            AppContext.logout();
            finish();
            System.exit(0);
        } else {
            Tip.notice(getString(R.string.double_click_to_quit), 0);
        }
        lastBackPressTime = time;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.login_btn_login:
                login();
                break;
            case R.id.login_register:
                RegisterActivity.start(this);
                break;
            case R.id.login_iv_bg:
                AppUtils.hideKeyboard(getBinding().passwordEdit);
                break;
            case R.id.iv_avatar:
                // Older taps shift one slot right and the newest goes to index 0, so index 5 holds
                // the tap made five taps earlier. Six taps within 2000 ms open DebugActivity: taps
                // at 5000, 5300, 5600, 5900, 6200 and 6500 ms give 6500 - 5000 = 1500 < 2000.
                // Before six taps, index 5 is still 0 and nothing opens.
                System.arraycopy(clickTimes, 0, clickTimes, 1, clickTimes.length - 1);
                clickTimes[0] = System.currentTimeMillis();
                if (clickTimes[0] - clickTimes[5] < 2000) {
                    DebugActivity.start(getContext());
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setParticlesEnabled(false);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SocketHelper.getInstance().removeListener(this);
        if (passwordWatcher != null) {
            getBinding().passwordEdit.removeTextChangedListener(passwordWatcher);
        }
        if (keyboardMonitor != null) {
            keyboardMonitor.release();
        }
    }

    @Override
    public void onFocusChange(View view, boolean b) {
        // Gaining focus in either field clears the previous error hint.
        if (b) {
            getBinding().hintText.setText("");
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (keyboardMonitor != null) {
            keyboardMonitor.pause();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // View.post defers this until clearIcon is attached and the UI thread is free. The monitor
        // is created once and restarted on each start after onPause paused it.
        getBinding().clearIcon.post(() -> {
            if (keyboardMonitor == null) {
                keyboardMonitor = new KeyboardMonitor(LoginActivity.this, getBinding().clearIcon);
            }
            keyboardMonitor.start();
        });
    }

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    @Override
    protected void initView() {
        NetworkManager.getInstance().removeSessionListener((SessionListener) this);
        String avatarUrl = Preferences.getStringOrEmpty("11");
        ImageLoaderUtils.loadResId(R.drawable.img_silder1, getBinding().clearIcon);
        if (TextUtils.isEmpty(avatarUrl)) {
            ImageLoaderUtils.loadResId(R.drawable.pic_firm_launcher, getBinding().avatarImage);
        } else {
            ImageLoaderUtils.loadImage(avatarUrl, getBinding().avatarImage);
        }
        getBinding().passwordEdit.setOnEditorActionListener((textView, i, keyEvent) -> {
            login();
            return true;
        });
        getBinding().usernameEdit.setOnFocusChangeListener(this);
        getBinding().passwordEdit.setOnFocusChangeListener(this);
        getBinding().submitButton.setOnClickListener(this);
        getBinding().actionText.setOnClickListener(this);
        getBinding().titleText.setOnClickListener(this);
        getBinding().clearIcon.setOnClickListener(this);
        getBinding().avatarImage.setOnClickListener(this);
        // Keys "07" and "08" hold the username and password LoginPresenter saved after the last
        // successful HTTP login. When both are stored, the field shows only a placeholder string,
        // never the real password.
        String username = PrefUtils.getString("07", "");
        String password = PrefUtils.getString("08", "");
        if (!TextUtils.isEmpty(username)) {
            getBinding().usernameEdit.setText(username);
            if (TextUtils.isEmpty(password)) {
                getBinding().passwordEdit.setText("");
            } else {
                getBinding().passwordEdit.setText(getString(R.string.password_placeholder));
            }
        }
        // The watcher is added after the prefill above, so the placeholder text does not mark the
        // password as changed; any later edit does.
        passwordWatcher = new LoginTextWatcher();
        getBinding().passwordEdit.addTextChangedListener(passwordWatcher);
        WindowResizeHelper.attach(this);
    }

    /**
     * Called by LoginPresenter after the HTTP login succeeds; the socket result then arrives at
     * onSuccess or onFailure.
     */
    protected void registerNetworkListener() {
        SocketController.startService();
        SocketController.postResume(this);
        SocketHelper.getInstance().addListener(this);
    }

    private void login() {
        String username = getBinding().usernameEdit.getText().toString().trim();
        if (TextUtils.isEmpty(username)) {
            Tip.error(getString(R.string.please_enter_account));
            return;
        }
        String password;
        // While unchanged, the field holds only the placeholder, so the stored password is sent
        // instead. After any edit, the typed and trimmed text is used.
        if (passwordChanged) {
            password = getBinding().passwordEdit.getText().toString().trim();
        } else {
            password = PrefUtils.getString("08", "");
        }
        if (TextUtils.isEmpty(password)) {
            Tip.error(getString(R.string.please_enter_password));
            return;
        }
        AppUtils.hideKeyboard(getBinding().passwordEdit);
        AppUtils.hideKeyboard(getBinding().usernameEdit);
        getPresenter().login(username, password);
    }

    /**
     * 登录文本框监听器
     */
    private class LoginTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // Any change, including clearing the field, switches login to the typed text for the
            // rest of this screen's life.
            passwordChanged = true;
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    }
}
