/*
 * Lets the user pick one of three push modes, stored as a string under key "22" and shown by
 * checking the matching radio button. initView restores the saved mode, defaulting to
 * mode_only_visible, and each tap on a mode saves it and then reapplies it to the radios.
 */
package com.ralbebex.android.main.setting;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.ralbebex.android.binding.ModeSelectBaseBinding;
import com.ralbebex.common.base.BaseActivity;
import com.ralbebex.common.base.BasePresenter;
import com.ralbebex.common.util.Preferences;
import com.ralbebex.common.util.StatusBarUtil;
import com.ralbebex.lampremote.R;

public class SocketSettingActivity extends BaseActivity<BasePresenter, ModeSelectBaseBinding> implements View.OnClickListener {

	public static void start(Context context) {
		context.startActivity(new Intent(context, SocketSettingActivity.class));
	}

	/**
	 * Maps only-visible to the third radio, after-ten-minutes to the first and always to the
	 * second. The always case returns early, skipping the shared unchecking of the second radio
	 * after the switch. An unknown value leaves all three unchecked.
	 */
	private void applyPushMode(String mode) {
		switch (mode) {
			case "mode_only_visible":
				getBinding().thirdRadio.setChecked(true);
				getBinding().firstRadio.setChecked(false);
				break;
			case "mode_after_ten_minute":
				getBinding().thirdRadio.setChecked(false);
				getBinding().firstRadio.setChecked(true);
				break;
			case "mode_always":
				getBinding().thirdRadio.setChecked(false);
				getBinding().firstRadio.setChecked(false);
				getBinding().secondRadio.setChecked(true);
				return;
			default:
				getBinding().thirdRadio.setChecked(false);
				getBinding().firstRadio.setChecked(false);
		}
		getBinding().secondRadio.setChecked(false);
	}


	@Override
	protected int getLayoutId() {
		return R.layout.activity_push_setting;
	}

	@Override
	public void onClick(View view) {
		// Taps on views other than the three mode ids return without saving anything.
		String mode;
		switch (view.getId()) {
			case R.id.push_only_visible:
				mode = "mode_only_visible";
				break;
			case R.id.push_after_10m:
				mode = "mode_after_ten_minute";
				break;
			case R.id.push_always:
				mode = "mode_always";
				break;
			default:
				return;

		}
		Preferences.putString("22", mode);
		applyPushMode(mode);
	}

	@Override
	protected BasePresenter createPresenter() {
		return null;
	}

	@Override
	protected void initView() {
		StatusBarUtil.setTranslucentStatus(this);
		initToolbar(true);
		setTitle(getString(R.string.socket_push_setting));
		getBinding().rangeLayout.setOnClickListener(this);
		getBinding().typeLayout.setOnClickListener(this);
		getBinding().timeLayout.setOnClickListener(this);

		applyPushMode(Preferences.getString("22", "mode_only_visible"));
	}
}
