/*
 * Runs the startup gate shown before the main screen. startInitialization checks runtime
 * permissions, then asks for update info, then unlocks with fingerprint or a stored pattern, then
 * confirms the saved session with the server before opening MainActivity or LoginActivity. Each
 * step calls the next from a callback: checkPermissions, checkUpdate, checkGesture, checkSession,
 * verifySessionOnServer. The update dialog and the download path rejoin the chain at checkGesture.
 * Status text goes through showStatus into progressText, which showProgressDialog repoints at the
 * update dialog's label. Lifecycle methods pause and restart the particle background and
 * fingerprint scanning, and a fingerprint error or a back press logs out and ends the process.
 */
package com.ralbebex.android.main;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.hardware.fingerprint.FingerprintManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.hardware.fingerprint.FingerprintManagerCompat;
import android.support.v4.os.CancellationSignal;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatImageView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.andrognito.patternlockview.PatternLockView;
import com.andrognito.patternlockview.listener.PatternLockViewListener;
import com.doctoror.particlesdrawable.ParticlesDrawable;
import com.tencent.bugly.crashreport.CrashReport;
import com.ralbebex.android.main.login.LoginActivity;
import com.ralbebex.android.main.setting.patternpassword.PatternPasswordActivity;
import com.ralbebex.android.main.update.UpdateChecker;
import com.ralbebex.common.bean.UpdateXml;
import com.ralbebex.common.alert.bean.AlertManager;
import com.ralbebex.common.network.ApiClient;
import com.ralbebex.common.network.ApiService;
import com.ralbebex.common.network.HttpResult;
import com.ralbebex.common.network.ResultCallback;
import com.ralbebex.common.network.TransferListener;
import com.ralbebex.common.network.i.NetworkListener;
import com.ralbebex.common.network.i.NetworkManager;
import com.ralbebex.common.network.j.SocketController;
import com.ralbebex.common.network.j.SocketHelper;
import com.ralbebex.common.preference.PrefUtils;
import com.ralbebex.common.util.AnimUtils;
import com.ralbebex.common.util.ApkUtils;
import com.ralbebex.common.util.AppContext;
import com.ralbebex.common.util.AppUtils;
import com.ralbebex.common.util.Logger;
import com.ralbebex.common.util.NumberParser;
import com.ralbebex.common.util.PackageWhitelist;
import com.ralbebex.common.util.Preferences;
import com.ralbebex.common.util.ScreenUtils;
import com.ralbebex.common.util.StatusBarUtil;
import com.ralbebex.common.util.WorkerExecutor;
import com.ralbebex.common.widget.Tip;
import com.ralbebex.common.widget.dialog.CustomDialog;
import com.ralbebex.common.widget.dialog.StandardDialog;
import com.ralbebex.firm.FirmHelper;
import com.ralbebex.lampremote.R;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.Retrofit;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements NetworkListener to warn when connectivity drops, and PatternLockViewListener so the
 * pattern grid reports a finished pattern to onComplete.
 */
public class SplashActivity extends AppCompatActivity implements NetworkListener, PatternLockViewListener {

    /**
     * Built once by applyParticlesBackground and reused; onStart starts it and onPause stops it.
     */
    private ParticlesDrawable particlesDrawable;

    private ViewGroup contentContainer;

    /**
     * Non-null only while a fingerprint scan is pending; onPause cancels it through this signal,
     * and onAuthenticationSucceeded clears it.
     */
    private CancellationSignal cancellationSignal;

    /**
     * Set when onPause cancels a pending scan, so onResume knows to call startFingerprintAuth
     * again.
     */
    private boolean fingerprintPaused = false;

    /**
     * Assigned in startInitialization and read by checkGesture and startFingerprintAuth.
     */
    private FingerprintManagerCompat fingerprintManager;
    /**
     * 手势密码
     */
    private PatternLockView patternLockView;

    /**
     * 手势密码的哈希值
     */
    private int patternHash;

    /**
     * Set by the progress dialog's cancel button just before cancelling downloadCall, so onFinish
     * can tell a user cancel from a failed transfer; onFinish resets it.
     */
    private boolean downloadCancelled = false;
    /**
     * 提示文本
     */
    private TextView tipText;

    /**
     * 进度文本
     */
    private TextView progressText;

    /**
     * 指纹图标
     */
    private AppCompatImageView fingerprintIcon;

    /**
     * Rebuilt by each showProgressDialog call; dismissProgressDialog checks that it is non-null
     * and showing before dismissing.
     */
    private CustomDialog progressDialog;

    /**
     * Points at the bar inside the update dialog and stays null until showProgressDialog runs.
     */
    private ProgressBar progressBar;

    /**
     * Created lazily on the first progress update; the pattern "0" prints whole percentages with
     * no decimals.
     */
    private DecimalFormat decimalFormat;

    /**
     * 强制更新
     */
    private boolean forceUpdate = false;

    /**
     * Set before opening the system settings page and cleared in onResume; nothing else reads it.
     */
    private boolean waitingForSettings = false;

    /**
     * Request code for runtime permission prompts, matched in onRequestPermissionsResult.
     */
    private static final int REQUEST_CODE_PERMISSION = 0x62;
    /**
     * Request code for the app settings page, matched in onActivityResult.
     */
    private static final int REQUEST_CODE_SETTING = 0x63;

    /**
     * 下载任务
     */
    private retrofit2.Call<ResponseBody> downloadCall;
    /**
     * Created in onCreate; onPause and onResume forward to it, so they rely on onCreate having
     * run.
     */
    private FirmHelper firmHelper;

    /**
     * A new instance is passed on each startFingerprintAuth call, so the failure count restarts
     * whenever scanning restarts, for example after onResume.
     */
    public class FingerprintAuthCallback extends FingerprintManagerCompat.AuthenticationCallback {

        private int failedAttempts = 0;

        @Override
        public void onAuthenticationError(int errMsgId, CharSequence errString) {
            // Cancellation is expected when onPause cancels the signal, so it is ignored here and
            // onResume can restart scanning.
            if (errMsgId == FingerprintManager.FINGERPRINT_ERROR_CANCELED) {
                return;
            }
            setTipText(getString(R.string.fingerprint_fail_too_much_need_relogin));
            // Any other error clears the stored keys "07", "08" and "01" and turns off fingerprint
            // unlock. After one second, onBackPressed logs out and exits the process.
            PrefUtils.putString("07", "");
            PrefUtils.putString("08", "");
            Preferences.putString("01", "");
            Preferences.putBoolean("15", false); // 关闭指纹解锁
            contentContainer.postDelayed(SplashActivity.this::onBackPressed, 1000);
        }

        @Override
        public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
        }

        @Override
        public void onAuthenticationFailed() {
            // Counts rejections for this scan only, shown against a fixed 5; the second miss reads
            // 2/5.
            failedAttempts++;
            setTipText("指纹验证失败" + failedAttempts + "/5,请重试");
        }

        @Override
        public void onAuthenticationSucceeded(FingerprintManagerCompat.AuthenticationResult result) {
            setTipText(getString(R.string.fingerprint_verify_success));
            // Cleared so a later onPause neither cancels nor schedules a restart of a finished
            // scan.
            cancellationSignal = null;
            checkSession();
        }
    }

    /**
     * Called only from checkUpdate, when the server version is above 82 and a URL exists. Updating
     * becomes mandatory when minimumversion exceeds 82 and Wi-Fi is connected. For example,
     * minimumversion 90 on Wi-Fi hides the cancel button here and in the progress dialog, while on
     * mobile data the user may cancel and continue to checkGesture.
     */
    private void showUpdateDialog(UpdateXml update) {
        forceUpdate = 82 < update.minimumversion && AppUtils.isWifiConnected(this);
        StandardDialog dialog = new StandardDialog(this)
                .setTopTitle(getString(R.string.app_update))
                .setMessage(getString(R.string.update_available_download) + "\n" +
                        getString(R.string.current_version) + "82\n" +
                        getString(com.wang.avi.R.string.app_name) + " v" + update.version + "\n" +
                        getString(R.string.package_size) + update.size + "\n" +
                        update.updateinfo)
                .setPositiveButton(getString(R.string.update), v -> {
                    // With no URL only an error tip is shown, and the startup chain does not
                    // continue from this branch.
                    if (!TextUtils.isEmpty(update.url)) {
                        downloadUpdate(update.url);
                    } else {
                        Tip.error(R.string.fail_to_get_update_address);
                    }
                })
                .setCancelable(false);
        if (!forceUpdate) {
            dialog.setNegativeButton(getString(R.string.cancel), v -> checkGesture());
        }
        dialog.create().show();
    }

    /**
     * With reRequest true, every denied permission is requested. With false, only those for which
     * Android still offers a rationale are requested, and the rest count as permanently denied.
     * Example: CAMERA denied with "don't ask again" gives no rationale, so on the second pass it
     * is not requested and the settings dialog appears. Once nothing needs asking, checkUpdate
     * continues the chain.
     */
    private void checkPermissions(boolean reRequest) {

        showStatus(getString(R.string.splash_check_permission));

        /* ----- 权限检查 ----- */
        final String[] PERMISSIONS = {
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_PHONE_STATE
        };
        boolean showPermissionDenied = false;
        List<String> needRequest = new ArrayList<>();
        for (String permission : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_DENIED) {
                if (reRequest || ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                    // 还可以继续请求权限
                    needRequest.add(permission);
                } else {
                    showPermissionDenied = true;
                }
            }
        }

        // Requesting ends this call; onRequestPermissionsResult re-enters with reRequest false, so
        // the check repeats until no prompt is needed.
        if (!needRequest.isEmpty()) {
            ActivityCompat.requestPermissions(SplashActivity.this, needRequest.toArray(new String[needRequest.size()]), REQUEST_CODE_PERMISSION);
            return;
        }

        if (showPermissionDenied) {
            showPermissionDeniedDialog();
        } else {
            checkUpdate();
        }
    }

    private void setTipText(String text) {
        tipText.setText(text);
    }

    /**
     * Deletes any earlier APK before downloading the file at url; an error response, a failure or
     * a cancel returns the chain to checkGesture.
     */
    private void downloadUpdate(String url) {
        ApkUtils.deleteApk(this);

        Retrofit.Builder builder = new Retrofit.Builder();
        // Retrofit requires a base URL ending in a slash; the full url is then passed to
        // downloadFile itself.
        builder.baseUrl(url + "/");
        Retrofit retrofit = builder.build();

        // A still-running earlier download is cancelled so two calls do not run together.
        if (downloadCall  != null && !downloadCall.isCanceled()) {
            downloadCall.cancel();
            downloadCall = null;
        }
        downloadCall = retrofit.create(ApiService.class).downloadFile(url);
        downloadCall.enqueue(new retrofit2.Callback<ResponseBody>() {
            @Override
            public void onResponse(retrofit2.Call<ResponseBody> call, Response<ResponseBody> response) {
                // An error status or empty body returns to the unlock step without showing the
                // progress dialog.
                if (!response.isSuccessful() || response.body() == null) {
                    Tip.error(R.string.download_error_retry);
                    checkGesture();
                    return;
                }
                showProgressDialog();
                File apkFile = ApkUtils.getApkFile(SplashActivity.this);

                // The body is written to disk off the main thread, and each listener callback
                // moves back with runOnUiThread before touching views.
                WorkerExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        ApkUtils.downloadApk(response, apkFile, new TransferListener() {
                            private long total;
                            private long downloaded;
                            // One shared Runnable reads the latest downloaded and total fields, so
                            // every queued post shows the newest values.
                            private Runnable progressRunnable = new Runnable() {
                                @Override
                                public void run() {
                                    if (decimalFormat == null) {
                                        decimalFormat = new DecimalFormat("0");
                                    }
                                    // Updates are dropped before the dialog exists or once it is
                                    // dismissed.
                                    if (progressDialog != null && progressDialog.isShowing()) {
                                        // Percent is 100 * downloaded / total in float; 512 KB of
                                        // 2048 KB gives 25.
                                        progressText.setText(String.format(getString(R.string.download_progress),
                                                decimalFormat.format(100.0f * downloaded / total)));
                                        progressBar.setProgress((int) (100.0f * downloaded / total));
                                    }
                                }
                            };

                            @Override
                            public void onStart() {
                                // When the listener reports start, this shows the completion text,
                                // reveals the install button and launches the installer for the
                                // APK file.
                                runOnUiThread(() -> {
                                    progressText.setText(R.string.download_complete);
                                    progressDialog.getView().findViewById(R.id.ld_btn_install).setVisibility(View.VISIBLE);
                                    // 自动安装
                                    ApkUtils.installApk(SplashActivity.this, ApkUtils.getApkFile(SplashActivity.this));
                                });
                            }

                            @Override
                            public void onProgress(long downloaded, long total) {
                                this.downloaded = downloaded;
                                this.total = total;
                                runOnUiThread(progressRunnable);
                            }

                            @Override
                            public void onFinish() {
                                runOnUiThread(() -> {
                                    dismissProgressDialog();
                                    // A cancel made with the dialog button clears its flag without
                                    // a tip, and any other finish shows the retry error; both then
                                    // continue to checkGesture.
                                    if (downloadCancelled) {
                                        downloadCancelled = false;
                                    } else {
                                        Tip.error(R.string.download_error_retry);
                                    }

                                    checkGesture();
                                });
                            }
                        });
                    }
                });
            }

            @Override
            public void onFailure(retrofit2.Call<ResponseBody> call, Throwable t) {
                Logger.logMessage(t.getMessage());
                dismissProgressDialog();
                // A cancelled call was ended by the dialog's cancel button, which already moved on
                // to checkGesture, so only real failures report and continue here.
                if (!call.isCanceled()) {
                    Tip.error(R.string.download_error_retry);
                    checkGesture();
                }
            }
        });
    }

    /**
     * The text is set 300 ms later on progressText, so quick successive calls still apply in call
     * order, each with a trailing ellipsis. After showProgressDialog, progressText is the dialog's
     * label, so later statuses land there.
     */
    @SuppressLint("SetTextI18n")
    private void showStatus(String status) {
        progressText.postDelayed(() -> progressText.setText(status + "..."), 300);
    }

    private void checkGesture() {
        showStatus(getString(R.string.splash_check_gesture));
        // Fingerprint is used when key "15" is on and the device has the hardware and an enrolled
        // finger. Otherwise a non-zero pattern hash in "04" asks for the pattern, and with neither
        // the session check runs directly.
        if (Preferences.getBoolean("15") && fingerprintManager.isHardwareDetected() &&
                fingerprintManager.hasEnrolledFingerprints()) {    // 开启了指纹解锁
            startFingerprintAuth();
        } else if (Preferences.getInt("04", 0) != 0) { // 有手势密码
            showGestureUnlock();
        } else {
            checkSession();
        }
    }

    private void checkSession() {
        showStatus(getString(R.string.splash_check_session));
        // A non-empty "01" value means a saved session to verify; an empty value goes straight to
        // login.
        if (!Preferences.getStringOrEmpty("01").isEmpty()) {
            verifySessionOnServer();
        } else {
            goToLogin();
        }
    }

    private void checkUpdate() {
        showStatus(getString(R.string.splash_check_update));
        UpdateChecker updateChecker = new UpdateChecker();
        updateChecker.setCallback(new UpdateChecker.UpdateCallback() {
            @Override
            public void onUpdateResult(UpdateXml update) {
                // A null result or an unparsable version skips updating and continues to
                // checkGesture. Example: version "85" parses to 85, which is above 82, so with a
                // URL the dialog opens and the method returns early; "abc" parses to -1 and is
                // skipped.
                if (update == null) {
                    Logger.logMessage("get update info failed");
                } else {
                    // Stores the modules value under "23" whenever update info arrives, even when
                    // no update is offered.
                    Preferences.putString("23", update.modules);

                    int serverVersionCode = NumberParser.parseInt(update.version, -1);
                    Logger.logDebug("update checker : serverVersionCode > " + serverVersionCode);
                    if (serverVersionCode != -1) {
                        if (82 < serverVersionCode) {
                            if (update.url != null) {
                                showUpdateDialog(update);
                                return;
                            }
                        }
                    }
                }
                checkGesture();
            }
        });
        updateChecker.checkUpdate();
    }

    private void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * finish removes the splash, so going back from the login screen does not return here.
     */
    private void goToLogin() {
        LoginActivity.start(this);
        finish();
    }

    private void verifySessionOnServer() {
        showStatus(getString(R.string.splash_check_session));
        // The request is tagged with this activity's hashCode so onDestroy can cancel its
        // callback.
        ApiClient.enqueue(hashCode(),
                ApiClient.getService().getPermissions(),
                new ResultCallback<HttpResult<ArrayList<String>>>() {
                    @Override
                    public void onResult(int code, String status, HttpResult<ArrayList<String>> result) {
                        // Success needs both the transport code and the body code to be 0;
                        // anything else goes to login.
                        if (code == 0 && result.code == 0) {
                            showStatus(getString(R.string.splash_init_push_channel));
                            // 保存白名单
                            PackageWhitelist.setPackages(SplashActivity.this, result.data);
                            // 登录推送频道
                            SocketController.startService();

                            // The listener removes itself in both outcomes, so this activity is
                            // not called again after it moves on.
                            SocketHelper socketHelper = SocketHelper.getInstance();
                            socketHelper.addListener(new SocketHelper.LoginListener() {
                                @Override
                                public void onSuccess() {
                                    // Listener callbacks post their status update to the UI thread
                                    // before touching the view.
                                    runOnUiThread(() -> showStatus(getString(R.string.splash_init_push_channel_success)));
                                    socketHelper.removeListener(this);
                                    MainActivity.start(SplashActivity.this);
                                    // Tags crash reports with the value stored under "10" before
                                    // leaving.
                                    CrashReport.setUserId(Preferences.getStringOrEmpty("10"));
                                    SplashActivity.this.finish();
                                }

                                @Override
                                public void onFailure(String errMsg) {
                                    runOnUiThread(() -> showStatus(getString(R.string.splash_init_push_channel_fail)));
                                    socketHelper.removeListener(this);
                                    goToLogin();
                                }
                            });
                            // After a restart (language switch) the channel signed in before this listener came
                            if (socketHelper.isLoggedIn()) socketHelper.login();
                        } else {
                            goToLogin();
                        }
                    }
                });
    }

    private void showPermissionDeniedDialog() {
        new StandardDialog(this).setTopTitle(R.string.tip)
                .setMessage(R.string.need_permissions_please_goto_setting_page)
                .setPositiveButton(R.string.ok, view -> {
                    // Opens this app's system details page through a package: URI. resolveActivity
                    // guards against devices without that screen, and in that case nothing
                    // happens. Returning re-runs checkPermissions through onActivityResult.
                    Intent localIntent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                    localIntent.setData(Uri.fromParts("package", getPackageName(), null));

                    PackageManager pm = getPackageManager();
                    if (pm.resolveActivity(localIntent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                        try {
                            waitingForSettings = true;
                            startActivityForResult(localIntent, REQUEST_CODE_SETTING);
                        } catch (Exception e) {
                            e.printStackTrace();
                            Tip.error(R.string.start_activity_failed);
                        }
                    }
                }).setCancelable(false).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code counts, since permissions are checked again with reRequest false.
        if (requestCode == REQUEST_CODE_SETTING) {
            checkPermissions(false);
        }
    }

    private void showGestureUnlock() {
        showStatus(getString(R.string.please_input_gesture_password));
        // Loads the stored hash so onComplete can compare against it; the grid and tip then become
        // visible and report to this activity.
        patternHash = Preferences.getInt("04", 0);
        patternLockView.setVisibility(View.VISIBLE);
        tipText.setVisibility(View.VISIBLE);
        patternLockView.addPatternLockListener(this);
    }

    private void showProgressDialog() {
        View contentView = View.inflate(this, R.layout.dialog_update_progress, null);
        progressBar = (ProgressBar) contentView.findViewById(R.id.progress_bar);
        progressText = (TextView) contentView.findViewById(R.id.tv_progress);
        // Rebinds progressBar and progressText to the freshly inflated layout; forceUpdate hides
        // the cancel button so a mandatory update cannot be skipped.
        if (forceUpdate) {
            contentView.findViewById(R.id.ld_btn_cancel).setVisibility(View.GONE);
        }
        progressDialog = new CustomDialog(this)
                .setView(contentView)
                .setTopTitle(R.string.is_updating)
                .setMessage("")
                .setListener(R.id.ld_btn_cancel, view -> {
                    // Marks downloadCancelled before cancelling so onFinish and onFailure treat
                    // the end as intended, then resumes the chain at checkGesture.
                    if (downloadCall != null && !downloadCall.isCanceled()) {
                        downloadCancelled = true;
                        downloadCall.cancel();
                        downloadCall = null;
                    }
                    progressDialog.dismiss();
                    checkGesture();
                })
                .setListener(R.id.ld_btn_install, view -> ApkUtils.installApk(this, ApkUtils.getApkFile(this)))
                .setCancelable(false);
        progressDialog.show();
    }

    private void startFingerprintAuth() {
        showStatus(getString(R.string.splash_check_finger_print));
        fingerprintIcon.setVisibility(View.VISIBLE);
        tipText.setVisibility(View.VISIBLE);
        setTipText(getString(R.string.please_fingerprint));
        // An existing signal is reused; otherwise a fresh one is made, because onPause nulls it
        // after cancelling. authenticate gets no crypto object, flags 0 and no handler.
        if (cancellationSignal == null) {
            cancellationSignal = new CancellationSignal();
        }
        fingerprintManager.authenticate(null, 0, cancellationSignal, new FingerprintAuthCallback(), null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AlertManager.getInstance().start();
        NetworkManager.getInstance().addNetworkListener(this);

        setContentView(R.layout.activity_splash);
        StatusBarUtil.setTranslucentStatusFlag(this);
        StatusBarUtil.setTranslucentStatus(this);

        applyParticlesBackground(false);

        contentContainer = (ViewGroup) findViewById(android.R.id.content);
        AppCompatImageView logo = (AppCompatImageView) findViewById(R.id.splash_iv_logo);
        tipText = (TextView) findViewById(R.id.tv_pattern_password_tip);
        fingerprintIcon = (AppCompatImageView) findViewById(R.id.iv_fingerprint);
        patternLockView = (PatternLockView) findViewById(R.id.pattern_lock_view);
        progressText = (TextView) findViewById(R.id.tv_progress);

        // Key "20" defaults to true, so device flags load only on the first launch, after which
        // the key is stored as false.
        if (Preferences.getBoolean("20", true)) {
            Preferences.putBoolean("20", false);
            AppUtils.loadDeviceFlags();
        }

        // 加固动画
        if ((firmHelper = new FirmHelper()).isEnabled()) {
            RelativeLayout rlRoot = (RelativeLayout) findViewById(R.id.rl_root);
            // With the firm animation enabled, startInitialization runs from the animation's
            // callback.
            firmHelper.showAnimation(rlRoot, v -> {
                startInitialization();
            });
        } else {
            // Without it, the reveal is posted so it runs once the content view is attached; below
            // Android N the decor view is animated instead, and SplashEndListener receives the
            // animation's end.
            contentContainer.post(() -> {
                // Create and start the reveal animator
                View container = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? contentContainer : getWindow().getDecorView();
                AnimUtils.circularReveal(container, 2000, new SplashEndListener(this));
            });
        }
    }

    /**
     * Starts the chain; fingerprintManager is set right after checkPermissions returns and must
     * exist before checkGesture runs.
     */
    final void startInitialization() {
        showStatus(getString(R.string.splash_initializing));
        checkPermissions(true);
        fingerprintManager = FingerprintManagerCompat.from(this);
    }

    @Override
    protected void onDestroy() {
        // Unregisters the listener added in onCreate and drops pending API callbacks tagged with
        // hashCode, so none reaches a destroyed activity.
        NetworkManager.getInstance().removeNetworkListener(this);
        ApiClient.cancelCallbacks(hashCode());
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the animation while hidden. A pending scan is cancelled, which raises the canceled
        // error that the callback ignores, and fingerprintPaused lets onResume restart it.
        if (particlesDrawable != null && particlesDrawable.isRunning()) {
            particlesDrawable.stop();
        }
        if (cancellationSignal != null) {
            cancellationSignal.cancel();
            cancellationSignal = null;
            fingerprintPaused = true;
        }
        firmHelper.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CODE_PERMISSION) {
            checkPermissions(false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (waitingForSettings) {
            waitingForSettings = false;
        }
        // Restarts a scan that onPause interrupted.
        if (fingerprintPaused) {
            fingerprintPaused = false;
            startFingerprintAuth();
        }

        firmHelper.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reapplies the background on each start, then resumes particles that onPause stopped.
        applyParticlesBackground(false);
        if (particlesDrawable != null && !particlesDrawable.isRunning()) {
            particlesDrawable.start();
        }
    }

    @Override
    public void onBackPressed() {
        // Logs out and ends the whole process rather than returning to a previous screen; the
        // fingerprint error path also ends here.
        AppContext.logout();
        finish();
        System.exit(0);
    }

    @Override
    public void onNetworkChanged(boolean available) {
        // Only losing the network shows a tip; regaining it does nothing.
        if (!available) {
            Tip.error(getString(R.string.network_unavailable_please_check));
        }
    }


    @Override
    public void onComplete(List<PatternLockView.Dot> pattern) {
        // The drawn pattern is hashed the same way PatternPasswordActivity does it, and equality
        // with the stored "04" value unlocks. A mismatch clears the grid for another try, with no
        // attempt limit.
        int hashCode = PatternPasswordActivity.hashPattern(pattern);
        if (patternHash == hashCode) {
            tipText.setText(getString(R.string.unlock_success));
            checkSession();
        } else {
            patternLockView.clearPattern();
            tipText.setText(R.string.invalid_password);
        }
    }

    @Override
    public void onProgress(List<PatternLockView.Dot> pattern) {
        // ignore
    }

    /**
     * The gradient is fetched on every call, while the particle drawable is built only once.
     * LayerDrawable draws the gradient first, with particles on top. A 32 ms frame delay gives
     * about 31 frames per second, and the line distance is 200 dp converted to pixels.
     */
    protected void applyParticlesBackground(boolean darkTheme) {
        Drawable gradientDrawable = AppContext.getInstance().getGradientDrawable(darkTheme);
        if (particlesDrawable == null) {
            particlesDrawable = new ParticlesDrawable();
            particlesDrawable.setStepMultiplier(0.45f);
            particlesDrawable.setAlpha(192);
            particlesDrawable.setFrameDelay(32);
            particlesDrawable.setNumDots(64);
            particlesDrawable.setDotRadiusRange(6, 12);
            // 粒子点颜色
            particlesDrawable.setDotColor(ContextCompat.getColor(this, R.color.grayTheme));
            // 线条颜色
            particlesDrawable.setLineColor(ContextCompat.getColor(this, R.color.grayThemeLight));
            // 线条宽度
            particlesDrawable.setLineThickness(2);
            particlesDrawable.setLineDistance(ScreenUtils.dpToPx(this, 200.0F));
        }
        getWindow().getDecorView().setBackground(new LayerDrawable(new Drawable[]{gradientDrawable, particlesDrawable}));
    }

    /**
     * Pattern start and clear events need no handling; only onComplete acts.
     */
    @Override
    public void onStarted() {

    }

    @Override
    public void onCleared() {

    }
}
