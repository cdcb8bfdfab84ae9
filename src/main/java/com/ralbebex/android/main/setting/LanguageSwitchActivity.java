/*
 * Lets the user pick Chinese or English, stores the choice under the "00" preference key, applies
 * it to the process default locale and the app resources, then relaunches from SplashActivity.
 * initView reads the stored language to show the check icon on the left row for Chinese or the
 * right row for English. onClick repeats that read so tapping the already selected language does
 * nothing. A real switch runs applyLocale, saves the preference and updates the icons before
 * restartApp tears down networking.
 */
package com.ralbebex.android.main.setting;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.view.View;

import com.ralbebex.android.binding.IconButtonsLayoutBinding;
import com.ralbebex.android.main.SplashActivity;
import com.ralbebex.common.base.BaseActivity;
import com.ralbebex.common.base.BasePresenter;
import com.ralbebex.common.network.i.NetworkManager;
import com.ralbebex.common.network.j.SocketController;
import com.ralbebex.common.util.Preferences;
import com.ralbebex.common.util.StatusBarUtil;
import com.ralbebex.lampremote.R;

import java.util.Locale;

public class LanguageSwitchActivity extends BaseActivity<BasePresenter, IconButtonsLayoutBinding>
        implements View.OnClickListener
{
    //====================== Public Static Method ======================
    public static void start(final Context context) {
        final Intent intent = new Intent(context, LanguageSwitchActivity.class);
        context.startActivity(intent);
    }

    //====================== Private Methods ======================
    @SuppressWarnings("deprecation")
    private void applyLocale(final Locale locale)
    {
        // The Configuration from getResources is changed in place and written back through
        // updateConfiguration, so later getString calls on these resources return strings for the
        // new language.
        final Configuration configuration = this.getResources().getConfiguration();
        // Also changes Locale.getDefault for the whole process, so code that formats with the
        // default locale follows the switch.
        Locale.setDefault(locale);

        // setLocale exists from API 17; older releases only offer the public locale field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            configuration.setLocale(locale);
        } else {
            configuration.locale = locale;
        }

        this.getResources().updateConfiguration(configuration, this.getResources().getDisplayMetrics());
    }

    private void restartApp()
    {
        // The socket is disconnected and the network manager notified before SplashActivity is
        // started, so networking is torn down before the app relaunches.
        SocketController.postDisconnect(this);
        NetworkManager.getInstance().notifyFinished();

        final Intent intent = new Intent(this, SplashActivity.class);
        this.startActivity(intent);
    }

    //====================== Protected Methods ======================
    @Override
    protected int getLayoutId() {
        return R.layout.activity_language_switch;
    }

    @Override
    protected void initView() {
        StatusBarUtil.setTranslucentStatus(this);

        initToolbar(true);
        final String title = this.getString(R.string.switch_language);
        this.setTitle(title);

        // Defaults to Chinese when nothing is stored, and any stored value other than the two
        // known languages also shows Chinese as selected.
        final String language = Preferences.getString("00", Locale.CHINESE.getLanguage());

        if (language.equals(Locale.CHINESE.getLanguage())) {
            this.getBinding().leftIcon.setVisibility(View.VISIBLE);
            this.getBinding().rightIcon.setVisibility(View.GONE);
        } else if (language.equals(Locale.ENGLISH.getLanguage())) {
            this.getBinding().leftIcon.setVisibility(View.GONE);
            this.getBinding().rightIcon.setVisibility(View.VISIBLE);
        } else {
            this.getBinding().leftIcon.setVisibility(View.VISIBLE);
            this.getBinding().rightIcon.setVisibility(View.GONE);
        }

        this.getBinding().leftContainer.setOnClickListener(this);
        this.getBinding().rightContainer.setOnClickListener(this);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onClick(View v)
    {
        // Read on every tap rather than cached, so it reflects the most recent save.
        final String language = Preferences.getString("00", Locale.CHINESE.getLanguage());

        switch (v.getId())
        {
            case R.id.language_switch_ll_chinese:
                // Tapping the current language returns early, skipping the locale change, the save
                // and the restart.
                if (language.equals(Locale.CHINESE.getLanguage()))
                    return;

                // The locale is applied before the preference is saved, and both happen before
                // restartApp, so the relaunched screens see the new language.
                applyLocale(Locale.CHINESE);
                Preferences.putString("00", Locale.CHINESE.getLanguage());
                this.getBinding().leftIcon.setVisibility(View.VISIBLE);
                this.getBinding().rightIcon.setVisibility(View.GONE);

                break;

            case R.id.language_switch_ll_english:
                if (language.equals(Locale.ENGLISH.getLanguage()))
                    return;

                applyLocale(Locale.ENGLISH);
                Preferences.putString("00", Locale.ENGLISH.getLanguage());
                this.getBinding().leftIcon.setVisibility(View.GONE);
                this.getBinding().rightIcon.setVisibility(View.VISIBLE);

                break;

            // Other ids return before restartApp, so only a real language change relaunches the
            // app.
            default:
                return;
        }

        this.restartApp();
    }
}
