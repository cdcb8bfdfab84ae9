/*
 * Shows the about screen: a version line plus rows that dial a hotline, open a map location or
 * open a web page, each value read from string resources. onClick dispatches on the tapped view's
 * id. Dialing needs the CALL_PHONE permission; without it the number is copied to the clipboard
 * and a snackbar offers a shortcut to this app's settings page.
 */
package com.ralbebex.android.main.setting;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.ralbebex.android.binding.AboutBindingBase;
import com.ralbebex.common.base.BaseActivity;
import com.ralbebex.common.base.BasePresenter;
import com.ralbebex.common.util.AppUtils;
import com.ralbebex.common.util.StatusBarUtil;
import com.ralbebex.common.util.SystemUtils;
import com.ralbebex.common.widget.Tip;
import com.ralbebex.lampremote.R;

public class AboutActivity extends BaseActivity<BasePresenter, AboutBindingBase> implements View.OnClickListener
{
    //====================== Public Static Methods ======================
    public static void start(final Context context) {
        final Intent intent = new Intent(context, AboutActivity.class);
        // Launches with the caller's context and no extra flags or data.
        context.startActivity(intent);
    }

    //====================== Protected Methods ======================
    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected void initView() {
        StatusBarUtil.setTranslucentStatusFlag(this);
        StatusBarUtil.setTranslucentStatus(this);

        initToolbar(true);
        final String title = this.getString(R.string.about);
        this.setTitle(title);

        // The version format string is filled with the constant 82.
        this.getBinding().versionText.setText(String.format(this.getString(R.string.version), 82));

        // All four rows share this activity as click listener, but onClick only handles the three
        // ids below, so any other id falls through the switch and does nothing.
        this.getBinding().hotlineLayout.setOnClickListener(this);
        this.getBinding().addressLayout.setOnClickListener(this);
        this.getBinding().webLayout.setOnClickListener(this);
        this.getBinding().extraLayout.setOnClickListener(this);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.about_ll_hotline:
                final String dialNumber = this.getString(R.string.hotline_number);
                // The permission is checked at tap time, so granting it later in settings takes
                // effect on the next tap without reopening the screen.
                if (ContextCompat.checkSelfPermission(this.getContext(), Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                    SystemUtils.dialPhone(this.getContext(), dialNumber);
                } else {
                    // Without permission the number still reaches the user through the clipboard.
                    Tip.error(this.getString(R.string.no_dial_permission_copy_to_clipboard));
                    AppUtils.copyToClipboard(this.getContext(), dialNumber);

                    // The snackbar is anchored to the hotline row, and its action opens this app's
                    // settings page, where the permission can be granted.
                    Tip.snack(this.getBinding().hotlineLayout, this.getString(R.string.forward_app_permission_authorize_page))
                            .setAction("去授权", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    SystemUtils.openAppSettings(AboutActivity.this.getContext());
                                }
                            });
                }

                break;

            case R.id.about_ll_address:
                final String location = this.getString(R.string.company_addr);
                // The address string from resources is handed to SystemUtils to open in a map.
                SystemUtils.openMap(this.getContext(), location);

                break;

            case R.id.about_ll_web:
                final String url = this.getString(R.string.web_url);
                SystemUtils.openUrl(this.getContext(), url);

                break;
        }
    }
}
