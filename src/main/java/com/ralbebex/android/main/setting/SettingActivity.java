/*
 * Settings screen that loads stored preferences into its views, writes them back when the user
 * edits them or the screen pauses, and routes taps to sub-screens, pattern-password actions, cache
 * clearing, fingerprint enrollment and update checks. An update check goes through UpdateChecker,
 * whose result arrives in onUpdateResult and is handled according to updateAction, which the
 * tapped row sets just before the check. The download path builds a one-off Retrofit client,
 * writes the body on WorkerExecutor, and posts progress and completion back to the UI thread. The
 * shared progressDialog, downloadCall and downloadCancelled fields tie the dialog's cancel button
 * to the transfer callbacks.
 */
package com.ralbebex.android.main.setting;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v4.hardware.fingerprint.FingerprintManagerCompat;
import android.support.v4.os.CancellationSignal;
import android.support.v7.widget.AppCompatImageView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.amap.api.maps.offlinemap.OfflineMapActivity;
import com.ralbebex.android.binding.SettingsBaseBinding;
import com.ralbebex.android.main.setting.feedback.FeedbackActivity;
import com.ralbebex.android.main.setting.patternpassword.PatternPasswordActivity;
import com.ralbebex.android.main.update.UpdateChecker;
import com.ralbebex.common.base.BaseActivity;
import com.ralbebex.common.bean.UpdateXml;
import com.ralbebex.common.network.ApiService;
import com.ralbebex.common.network.TransferListener;
import com.ralbebex.common.network.i.NetworkManager;
import com.ralbebex.common.util.ApkUtils;
import com.ralbebex.common.util.AppUtils;
import com.ralbebex.common.util.CacheUtils;
import com.ralbebex.common.util.Logger;
import com.ralbebex.common.util.NumberParser;
import com.ralbebex.common.util.Preferences;
import com.ralbebex.common.util.StatusBarUtil;
import com.ralbebex.common.util.SystemUtils;
import com.ralbebex.common.util.WorkerExecutor;
import com.ralbebex.common.widget.Tip;
import com.ralbebex.common.widget.dialog.CustomDialog;
import com.ralbebex.common.widget.dialog.StandardDialog;
import com.ralbebex.lampremote.R;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import java.io.File;
import java.text.DecimalFormat;

public class SettingActivity extends BaseActivity<SettingPresenter, SettingsBaseBinding>
		implements View.OnClickListener, UpdateChecker.UpdateCallback, TextView.OnEditorActionListener, CompoundButton.OnCheckedChangeListener {


	/**
	 * Created on the first update check and reused afterwards, with this activity registered as
	 * its callback.
	 */
	private UpdateChecker updatePresenter;

	/**
	 * Values for updateAction. Each update row stores one before checkUpdate, so onUpdateResult
	 * knows whether to show the download dialog, open the browser or share the link.
	 */
	private static int ACTION_DOWNLOAD = 1;
	private static int ACTION_BROWSER = 2;
	private static int ACTION_SHARE = 3;
	/**
	 * Starts as download and is overwritten on every tap of one of the three update rows.
	 */
	private int updateAction = ACTION_DOWNLOAD;
	/**
	 * Rebound each time showUpdateProgressDialog inflates its layout; progressUpdater writes to
	 * them only while progressDialog is showing.
	 */
	private ProgressBar progressBar;
	private TextView progressText;

	private CustomDialog progressDialog;

	/**
	 * Parses both inputs with fallbacks 3 and 1, the same defaults initSettings reads with, so
	 * unparseable text is stored as the default. Called from onPause and from the editor action.
	 */
	private void saveNumberSettings() {
		//存再次提醒时间
		Preferences.putInt("29", NumberParser.parseInt(getBinding().alertKeepTimeInput.getText().toString(), 3));
		//存超温温度
		Preferences.putInt("30", NumberParser.parseInt(getBinding().notifyThresholdInput.getText().toString(), 1));
	}

	/**
	 * The null and visibility check lets the download callbacks call this whether or not the
	 * progress dialog was ever created.
	 */
	private void dismissUpdateDialog() {
		if (progressDialog != null && progressDialog.isShowing())
			progressDialog.dismiss();
	}

	private void refreshCacheSize() {
		String cacheSizeStr;
		// Any failure while computing the size leaves the label blank instead of aborting the
		// screen.
		try {
			cacheSizeStr = CacheUtils.getCacheSize(SettingActivity.this);
		} catch (Exception e) {
			e.printStackTrace();
			cacheSizeStr = "";
		}
		getBinding().cacheSizeText.setText(cacheSizeStr);
	}

	private void bindListeners() {
		// Below API 21 the notification row is hidden; it still gets a click listener below but
		// cannot be tapped.
		if (Build.VERSION.SDK_INT < 21) {
			getBinding().notificationLayout.setVisibility(View.GONE);
		}

		getBinding().languageLayout.setOnClickListener(this);
		getBinding().versionUpdateLayout.setOnClickListener(this);
		getBinding().updateFromBrowserLayout.setOnClickListener(this);

		getBinding().createPwdLayout.setOnClickListener(this);
		getBinding().resetPwdLayout.setOnClickListener(this);
		getBinding().clearPwdLayout.setOnClickListener(this);
		getBinding().notificationLayout.setOnClickListener(this);
		getBinding().mapLayout.setOnClickListener(this);
		getBinding().feedbackLayout.setOnClickListener(this);
		getBinding().shareDownloadLayout.setOnClickListener(this);
		getBinding().pushSettingLayout.setOnClickListener(this);
		getBinding().cacheLayout.setOnClickListener(this);

		// onCheckedChanged ignores changes not made by touch, so the setChecked calls in
		// initSettings do not write preferences back.
		getBinding().dynamicBackgroundSwitch.setOnCheckedChangeListener(this);
		getBinding().alertTipSwitch.setOnCheckedChangeListener(this);

		getBinding().alertKeepTimeInput.setOnEditorActionListener(this);
		getBinding().notifyThresholdInput.setOnEditorActionListener(this);

	}

	private FingerprintManagerCompat fingerprintManager;
	/**
	 * Replaced on each enrollment attempt and cancelled by the dialog's cancel button or by an
	 * authentication error.
	 */
	private CancellationSignal cancellationSignal;
	private void initSettings() {
		fingerprintManager = FingerprintManagerCompat.from(getApplicationContext());
		// The fingerprint row stays hidden unless the device runs Android M or later, has the
		// hardware and has at least one enrolled fingerprint; only then does the switch get a
		// click listener.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			if (fingerprintManager.isHardwareDetected() && fingerprintManager.hasEnrolledFingerprints()) {
				refreshFingerprintSwitch();
				getBinding().fingerprintDivider.setVisibility(View.VISIBLE);
				getBinding().createFingerprintLayout.setVisibility(View.VISIBLE);
				getBinding().fingerprintSwitch.setOnClickListener(this);
			}
		}

		// Defaults match saveNumberSettings: 3 for key "29" and 1 for key "30". Both switches
		// default to on.
		int faultKeepTime = Preferences.getInt("29", 3);
		getBinding().alertKeepTimeInput.setText(String.valueOf(faultKeepTime));
		int thr = Preferences.getInt("30", 1);
		getBinding().notifyThresholdInput.setText(String.valueOf(thr));


		getBinding().dynamicBackgroundSwitch.setChecked(Preferences.getBoolean("33", true));
		getBinding().alertTipSwitch.setChecked(Preferences.getBoolean("34", true));
		refreshCacheSize();
	}

	private CustomDialog fingerprintDialog;
	private TextView fingerprintTip;
	private AppCompatImageView fingerprintIcon;
	/**
	 * The tip and icon fields are rebound on every call, so FingerprintCallback updates the dialog
	 * currently shown. The cancel button stops the pending authentication and resyncs the switch
	 * with the stored flag.
	 */
	private void showFingerprintDialog() {
		View view = View.inflate(this, R.layout.dialog_fingerprint, null);
		fingerprintTip = (TextView) view.findViewById(R.id.tv_tip);
		fingerprintIcon = (AppCompatImageView) view.findViewById(R.id.iv_fingerprint);
		fingerprintDialog = new CustomDialog(this).setView(view)
				.setTopTitle(R.string.enable_fingerprint_password)
				.setListener(R.id.ld_btn_cancel, view12 -> {
					cancellationSignal.cancel();
					fingerprintDialog.dismiss();
					refreshFingerprintSwitch();
				}).setCancelable(false);
		fingerprintDialog.show();
	}

	private Call<ResponseBody> downloadCall;
	/**
	 * Cancelling from this dialog sets downloadCancelled before cancelling the call, so the
	 * transfer's onFinish skips the error toast once and resets the flag.
	 */
	private void showUpdateProgressDialog() {
		View view = View.inflate(this, R.layout.dialog_update_progress, null);
		progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
		progressText = (TextView) view.findViewById(R.id.tv_progress);

		progressDialog = new CustomDialog(this).setView(view)
				.setTopTitle("正在更新")
				.setMessage("")
				.setListener(R.id.ld_btn_cancel, new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (downloadCall != null && !downloadCall.isCanceled()) {
					downloadCancelled = true;
					downloadCall.cancel();
					downloadCall = null;
				}
				progressDialog.dismiss();
			}
		}).setCancelable(false);
		progressDialog.show();
	}

	private void refreshFingerprintSwitch() {
		getBinding().fingerprintSwitch.setChecked(Preferences.getBoolean("15", false));
	}

	/**
	 * Created on the first progress update with pattern "0", so 45.6 percent is shown as 46.
	 */
	private DecimalFormat decimalFormat;
	private boolean downloadCancelled = false;

	public static void start(Context context) {

		context.startActivity(new Intent(context, SettingActivity.class));
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Saving here covers leaving the screen without pressing the keyboard action.
		saveNumberSettings();
	}

	/**
	 * The message lists name, version, size and release notes. The update button starts a download
	 * only when the url is non-empty.
	 */
	private void showUpdateDialog(UpdateXml update) {
		new StandardDialog(this)
				.setTopTitle(getString(R.string.app_update))
				.setMessage(getString(R.string.update_available_download) + "\n" +
						getString(com.wang.avi.R.string.app_name) + " v" + update.version + "\n" +
						getString(R.string.package_size) + update.size + "\n"+ update.updateinfo)
				.setNegativeButton(getString(R.string.cancel), null)
				.setPositiveButton(getString(R.string.update), new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						if (!TextUtils.isEmpty(update.url)) {
							downloadApk(update.url);
						} else {
							Tip.error(R.string.fail_to_get_update_address);
						}
					}
				}).setCancelable(false).create().show();

	}

	private void downloadApk(String apkUrl) {
		// Any previously downloaded APK is deleted before a new request starts.
		ApkUtils.deleteApk(this);
		Retrofit.Builder downloadBuilder = new Retrofit.Builder();
		// The full file URL plus a trailing slash serves as the base URL, because Retrofit
		// requires base URLs to end in '/'. downloadFile then receives the same URL.
		String downloadHost = apkUrl + "/";
		downloadBuilder.baseUrl(downloadHost);
		// Results reach the activity on the main thread, as Retrofit does on a device.
		downloadBuilder.callbackExecutor(new android.os.Handler(android.os.Looper.getMainLooper())::post);
		Retrofit download = downloadBuilder.build();
		// A still-running earlier download is cancelled so downloadCall tracks only one call.
		if (downloadCall != null && !downloadCall.isCanceled()) {
			downloadCall.cancel();
			downloadCall = null;
		}
		downloadCall = download.create(ApiService.class).downloadFile(apkUrl);
		downloadCall.enqueue(new Callback<ResponseBody>() {
			@Override
			public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
				// A non-2xx status or a missing body shows the error without opening the progress
				// dialog.
				if (!response.isSuccessful() || response.body() == null) {
					Tip.error("下载出错，请重试");
					return;
				}
				showUpdateProgressDialog();
				final File apkFile = ApkUtils.getApkFile(SettingActivity.this);

				// Writing the body to apkFile runs on a worker thread; every callback below hops
				// back with runOnUiThread before touching views.
				WorkerExecutor.execute(new Runnable() {
					@Override
					public void run() {
						ApkUtils.downloadApk(response, apkFile, new TransferListener() {
							// Latest values from onProgress, read by progressUpdater; one Runnable
							// instance is reused for every update. Example: done 300 and total
							// 1200 give 300 * 100 / 1200 = 25, shown as 25%.
							private long done, total;

							private Runnable progressUpdater = new Runnable() {
								@Override
								public void run() {
									if (decimalFormat == null) {
										decimalFormat = new DecimalFormat("0");
									}
									// Progress is drawn only while the dialog is open, so updates
									// arriving after a cancel are dropped.
									if (progressDialog != null && progressDialog.isShowing()) {
										progressText.setText(String.format("下载中%s%%", decimalFormat.format(done * 100.0f/total)));
										progressBar.setProgress((int) (done * 100.0f / total));
									}
								}
							};
							@Override public void onStart() {
								runOnUiThread(new Runnable() {
									@Override public void run() {
										dismissUpdateDialog();
										ApkUtils.installApk(SettingActivity.this, ApkUtils.getApkFile(SettingActivity.this));
									}
								});
							}

							@Override
							public void onProgress(long done, long total) {
								this.done = done;
								this.total = total;

								runOnUiThread(progressUpdater);
							}

							@Override public void onFinish() {
								runOnUiThread(new Runnable() {
									@Override public void run() {
										dismissUpdateDialog();
										if (downloadCancelled) {
											downloadCancelled = false;
										} else {
											Tip.error("下载出错，请重试");
										}
									}
								});
							}
						});
					}
				});

			}

			// A failure caused by a deliberate cancel is silent; any other failure shows the error
			// toast.
			@Override
			public void onFailure(Call<ResponseBody> call, Throwable t) {
				dismissUpdateDialog();
				if (!call.isCanceled()) {
					Tip.error("下载出错，请重试");
				}
			}
		});
	}

	private void checkUpdate() {
		if (updatePresenter == null) {
			updatePresenter = new UpdateChecker();
			updatePresenter.setCallback(this);
		}
		updatePresenter.checkUpdate();

	}

	/**
	 * The size label is refreshed whether clearing succeeded or failed.
	 */
	private void clearCache() {
		try {
			CacheUtils.clearCache(SettingActivity.this);
			Tip.success(R.string.app_cache_cleared);
		} catch (Exception e) {
			e.printStackTrace();
			Tip.error(R.string.app_cache_clear_failed);
		}
		refreshCacheSize();
	}

	@Override
	public void onUpdateResult(@Nullable UpdateXml update) {
		int resId;
		// With no result, the message separates a missing network from an update description that
		// could not be parsed.
		if (update == null) {
			if (!NetworkManager.networkAvailable.get()) {
				resId = R.string.network_unavailable;
			} else {
				resId = R.string.fail_to_resolve_xml;
			}
		} else {
			// The -1 fallback is treated like an old version. Only versions above 82 that have a
			// url trigger an action. For example, "85" with a url runs the chosen action, while
			// "82" or a null url report that the current version is latest.
			int version = NumberParser.parseInt(update.version, -1);
			if (version != -1 && 82 < version) {
				if (update.url != null) {
					if (updateAction == ACTION_DOWNLOAD) {
						showUpdateDialog(update);
					} else if (updateAction == ACTION_BROWSER) {
						SystemUtils.openUrl(getContext(), update.url);
					} else {
						// The share path copies the url to the clipboard first, then offers to
						// pass it on through SystemUtils.shareText.
						ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
						ClipData clip = ClipData.newPlainText(getString(com.wang.avi.R.string.app_name), update.url);
						if (cmb != null) cmb.setPrimaryClip(clip);
						new StandardDialog(this)
								.setTopTitle(getString(R.string.share_download_link))
								.setMessage(R.string.share_or_not)
								.setPositiveButton(R.string.confirm, new View.OnClickListener() {
									@Override
									public void onClick(View view) {
										SystemUtils.shareText(getContext(), getString(R.string.share_download_link), update.url);
									}
								}).setNegativeButton(R.string.cancel, null).show();
					}
					return;
				}
				resId = R.string.current_version_is_latest;
			} else {
				resId = R.string.current_version_is_latest;
			}
		}

		Tip.notice(getString(resId));
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_setting;
	}

	@Override
	public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
		// Only touch-driven changes are handled; programmatic setChecked calls leave isPressed
		// false.
		if (!compoundButton.isPressed()) return;
		switch (compoundButton.getId()) {
			case R.id.sw_dynamic_background:
				Preferences.putBoolean("33", isChecked);
				updateBackground(false);
				if (isChecked) {
					startParticles();
				}
				break;
			case R.id.sw_alert_tip:
				Preferences.putBoolean("34", isChecked);
				break;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.setting_ll_language:
				LanguageSwitchActivity.start(getContext());
				break;
			case R.id.setting_ll_version_update:
			case R.id.setting_ll_update_from_browser:
			case R.id.setting_ll_share_download_link:
				// The three update rows share one path and differ only in the action recorded for
				// onUpdateResult.
				if (v.getId() == R.id.setting_ll_version_update) {
					updateAction = ACTION_DOWNLOAD;
				} else if (v.getId() == R.id.setting_ll_update_from_browser) {
					updateAction = ACTION_BROWSER;
				} else {
					updateAction = ACTION_SHARE;
				}
				checkUpdate();
				break;
			case R.id.switch_fingerprint:
				// The click has already toggled the switch, so flipping it back makes isChecked
				// report the state before the tap. If it was on, the flag is cleared; if it was
				// off, the switch stays off until authentication succeeds.
				getBinding().fingerprintSwitch.setChecked(!getBinding().fingerprintSwitch.isChecked());
				if (getBinding().fingerprintSwitch.isChecked()) {
					Preferences.putBoolean("15", false);
					refreshFingerprintSwitch();
				} else {
					showFingerprintDialog();

					// A fresh signal is created for each attempt because a cancelled signal stays
					// cancelled.
					cancellationSignal = new CancellationSignal();
					fingerprintManager.authenticate(null, 0, cancellationSignal, new FingerprintCallback(), null);
				}
				break;
			case R.id.setting_ll_create_pwd:
				// Key "04" holding 0 means no pattern password. Create is allowed only then, reset
				// only otherwise, and clear writes 0 back.
				if (Preferences.getInt("04", 0) == 0) {
					PatternPasswordActivity.start(this, 0);
				} else {
					Tip.tip(getString(R.string.gesture_password_existed));
				}
				break;
			case R.id.setting_ll_reset_pwd:
				if (Preferences.getInt("04", 0) == 0) {
					Tip.tip(getString(R.string.add_gesture_psw));
				} else {
					PatternPasswordActivity.start(this, 1);
				}
				break;
			case R.id.setting_ll_clear_pwd:
				if (Preferences.getInt("04", 0) == 0) {
					Tip.tip(getString(R.string.no_gesture_psw));
				} else {
					Preferences.putInt("04", 0);
					Tip.tip(getString(R.string.clear_gesture_password_success));
				}
				break;
			case R.id.setting_ll_notification:
				SystemUtils.openNotificationSettings(this);
				break;
			case R.id.setting_ll_map:
				startActivity(new Intent(getApplicationContext(), OfflineMapActivity.class));
				break;
			case R.id.setting_ll_feedback:
				FeedbackActivity.start(getContext());
				break;
			case R.id.setting_ll_cache:
				clearCache();
				break;
			case R.id.setting_ll_push_setting:
				SocketSettingActivity.start(this);
				break;
		}
	}

	@Override
	protected SettingPresenter createPresenter() {
		return new SettingPresenter();
	}

	@Override
	protected void initView() {
		StatusBarUtil.setTranslucentStatusFlag(this);
		StatusBarUtil.setTranslucentStatus(this);
		initToolbar(true);

		setTitle(R.string.setting);
		bindListeners();
		initSettings();
	}

	@Override
	public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
		// Returning false leaves the default editor-action handling in place after the values are
		// saved.
		AppUtils.hideKeyboard(view);
		saveNumberSettings();
		return false;
	}

	/**
	 * Drives the fingerprint dialog's text and icon tint from authentication events; only success
	 * stores the enabled flag under key "15".
	 */
	public class FingerprintCallback extends FingerprintManagerCompat.AuthenticationCallback {

		/**
		 * Shown as n/5 in the tip. A new callback is created for each attempt, so the count
		 * restarts at 0.
		 */
		private int failCount = 0;

		/**
		 * Errors cancel the signal and close the dialog after one second without changing the
		 * stored flag.
		 */
		@Override public void onAuthenticationError(int errMsgId, CharSequence errString) {
			Logger.logMessage("onAuthenticationError: " + errString);
			fingerprintTip.setText(R.string.fingerprint_fail_too_mush_try_later);
			DrawableCompat.setTint(fingerprintIcon.getDrawable(), ContextCompat.getColor(getContext(), R.color.red));
			cancellationSignal.cancel();
			fingerprintTip.postDelayed(new Runnable() {
				@Override
				public void run() {
					if (fingerprintDialog != null && fingerprintDialog.isShowing()) {
						fingerprintDialog.dismiss();
					}
				}
			}, 1000);
		}

		@Override public void onAuthenticationFailed() {
			Logger.logMessage("onAuthenticationFailed: ");
			fingerprintTip.setText("指纹验证失败" + (++failCount) + "/5,请重试");
			DrawableCompat.setTint(fingerprintIcon.getDrawable(), ContextCompat.getColor(getContext(), R.color.red));
			refreshFingerprintSwitch();
		}

		@Override public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
			Logger.logMessage("onAuthenticationHelp: " + helpString);
		}

		@Override public void onAuthenticationSucceeded(FingerprintManagerCompat.AuthenticationResult result) {
			Logger.logMessage("onAuthenticationSucceeded: ");
			Preferences.putBoolean("15", true);
			fingerprintTip.setText(R.string.fingerprint_password_success_set);
			DrawableCompat.setTint(fingerprintIcon.getDrawable(), ContextCompat.getColor(getContext(), R.color.colorGreen));
			refreshFingerprintSwitch();
			// The success message stays visible for one second before the dialog closes.
			fingerprintTip.postDelayed(() -> {
				if (fingerprintDialog != null && fingerprintDialog.isShowing()) {
					fingerprintDialog.dismiss();
				}
			}, 1000);
		}
	}
}
