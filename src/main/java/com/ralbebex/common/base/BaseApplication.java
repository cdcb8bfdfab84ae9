/*
 * Initialises app-wide services at startup, but only in the app's main process; other processes of
 * the package skip all setup. Preferences are initialised before anything reads them. The activity
 * monitor is then registered, the network state seeded and watched, and the stored language
 * applied. Crash reporting, the Realm database and the network checker are started last.
 * onTerminate unregisters the network monitor, again only in the main process.
 */
package com.ralbebex.common.base;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.support.multidex.MultiDex;
import android.support.v7.app.AppCompatDelegate;
import android.text.TextUtils;

import com.squareup.leakcanary.LeakCanary;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.BuglyStrategy;
import com.ralbebex.common.network.i.NetworkManager;
import com.ralbebex.common.util.AppContext;
import com.ralbebex.common.util.AppUtils;
import com.ralbebex.common.util.GlideImageLoader;
import com.ralbebex.common.util.Logger;
import com.ralbebex.common.util.NetworkChecker;
import com.ralbebex.common.util.Preferences;
import com.ralbebex.common.widget.Tip;

import io.realm.Realm;

import java.util.List;
import java.util.Locale;

public class BaseApplication extends Application {
    static {
        //启用资源中矢量图的兼容支持
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    private NetworkStateMonitor appManager;
    /**
     * Set only in the main process during onCreate; in any other process it stays null.
     */
    public static BaseApplication instance;

    /**
     * 判断是不是UI主进程
     */
    private boolean isMainProcess() {
        ActivityManager am = ((ActivityManager) getSystemService(Context.ACTIVITY_SERVICE));
        List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        String mainProcessName = getPackageName();
        int myPid = android.os.Process.myPid();
        String currentProcessName = "";
        // The current process name is found by matching this pid in the running process list; with
        // no match it stays empty and the check fails.
        for (ActivityManager.RunningAppProcessInfo info : processInfos) {
            if (info.pid == myPid) {
                currentProcessName = info.processName;
                Logger.logWarning("currentProcessName"+" : "+currentProcessName);
                break;
            }
        }
        // The default process is named after the package: for com.example.app the main process is
        // com.example.app, while a component in process :push runs as com.example.app:push.
        return TextUtils.equals(mainProcessName, currentProcessName);
    }

    /**
     * Applies the same language logic as BaseActivity to the application's resources, so code
     * outside activities also uses the stored language.
     */
    private void updateLocale() {
        Configuration config = getResources().getConfiguration();
        String localeLang = Preferences.getString("00", Locale.CHINESE.getLanguage());
        Locale locale = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? config.getLocales().get(0)
                : config.locale;
        if (!locale.getLanguage().equals(localeLang)) {
            locale = localeLang.equals(Locale.CHINESE.getLanguage()) ? Locale.CHINESE : localeLang.equals(Locale.ENGLISH.getLanguage()) ? Locale.ENGLISH : locale;
            Locale.setDefault(locale);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                config.setLocale(locale);
            } else {
                config.locale = locale;
            }
            getResources().updateConfiguration(config, getResources().getDisplayMetrics());
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Multidex is installed before onCreate, so classes in secondary dex files can load from
        // then on.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (isMainProcess()) {
            instance = this;

            Tip.initContext(this);

            AppContext.init(instance);

            // Preferences must be ready before the monitor, the locale and the crash reporter
            // below read stored values.
            Preferences.init(this);

            Logger.logDebug("initialize global application context and activity monitor");
            registerActivityLifecycleCallbacks(new ActivityMonitor(instance));

            com.lzy.imagepicker.ImagePicker.getInstance().a(new GlideImageLoader());
            // Seeds the shared availability flag before the monitor starts reporting changes.
            NetworkManager.networkAvailable.set(AppUtils.isNetworkAvailable(this));
            appManager = new NetworkStateMonitor(this);
            appManager.register();
            updateLocale();

            BuglyStrategy strategy = new BuglyStrategy();
            strategy.setAppChannel("appDefault");
            // Crash reports are delayed by 2000 ms.
            strategy.setAppReportDelay(2000);
            // Tags crash reports with a stored user value.
            Bugly.putUserData(this,"user",Preferences.getStringOrEmpty("10"));
            Bugly.init(this, "YOUR_BUGLY_APP_ID", false,strategy);

            //初始化Realm
            Realm.init(this);
            io.realm.RealmConfiguration.Builder realmConfigBuilder = new io.realm.RealmConfiguration.Builder();
            // On a schema change the stored database is deleted and rebuilt instead of migrated,
            // so its data is lost.
            realmConfigBuilder.deleteRealmIfMigrationNeeded();
            Realm.setDefaultConfiguration(realmConfigBuilder.build());
            if (LeakCanary.isInAnalyzerProcess(this)) {
                LeakCanary.install(this);
            }

            //启动网络监视器
            NetworkChecker.startNetworkMonitor();
        }
    }

    @Override
    public void onTerminate() {
        if(isMainProcess()){
            // appManager exists only in the main process, so the same check guards it here.
            appManager.unregister();
        }
        super.onTerminate();
    }
}
