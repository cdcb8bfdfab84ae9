/*
 * Presenter for the settings screen; its data-loading and detach hooks do nothing.
 */
package com.ralbebex.android.main.setting;

import com.ralbebex.common.base.BasePresenter;

public class SettingPresenter extends BasePresenter<SettingActivity> {
	@Override
	protected void loadData() {

	}

	@Override
	protected void onDetachView() {

	}
}
