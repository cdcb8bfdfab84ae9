/*
 * Base for data-binding activities with an optional presenter. onCreate applies the app's stored
 * language, inflates the layout and registers for network and session changes. It attaches the
 * presenter before initView and calls loadData after it. onDestroy undoes these registrations,
 * cancels outstanding requests and detaches the presenter. The class also paints the window
 * background as a gradient, optionally overlaid with an animated particle layer that runs between
 * start and pause. It shows a loading dialog through a reusable runnable posted to the UI thread.
 * Subclasses supply the layout, the presenter and the view setup, and may opt in to the event bus.
 */
package com.ralbebex.common.base;

import android.content.Context;
import android.content.res.Configuration;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

import com.doctoror.particlesdrawable.ParticlesDrawable;
import com.ralbebex.common.R;
import com.ralbebex.common.network.ApiClient;
import com.ralbebex.common.network.i.NetworkListener;
import com.ralbebex.common.network.i.NetworkManager;
import com.ralbebex.common.network.i.SessionListener;
import com.ralbebex.common.util.AppContext;
import com.ralbebex.common.util.PavtThread;
import com.ralbebex.common.util.Preferences;
import com.ralbebex.common.util.ScreenUtils;
import com.ralbebex.common.util.EventBusHelper;
import com.ralbebex.common.widget.AlertTip;
import com.ralbebex.common.widget.Tip;
import com.ralbebex.common.widget.dialog.LoadingTip;

import java.lang.ref.WeakReference;
import java.util.Locale;

/**
 * P is the presenter from createPresenter, which may be null; V is the binding built from
 * getLayoutId's layout.
 */
public abstract class BaseActivity<P extends BasePresenter, V extends ViewDataBinding>
        extends AppCompatActivity implements NetworkListener, BaseView, SessionListener {

    protected Toolbar toolbar;

    private V binding;
    private P presenter;
    private ParticlesDrawable particlesDrawable;
    /**
     * When false, updateBackground does nothing and onStop keeps the root view's background.
     */
    private boolean particlesEnabled = true;

    protected abstract int getLayoutId();

    /**
     * Throws instead of returning null, so a subclass whose createPresenter returned null fails at
     * first use.
     */
    public P getPresenter() {
        if (presenter != null) {
            return presenter;
        }
        throw new UnsupportedOperationException("Please make sure that there was not null return in method \"initPresenter()\", " +
                "which use to instantiate one Presenter.");
    }

    public V getBinding() {
        return binding;
    }

    /**
     * 创建 Presenter
     */
    protected abstract P createPresenter();

    /**
     * 初始化视图元素、添加监听器，主要适用于 Presenter 为 null 的情况，
     * 若 Presenter 不为 null 则建议在 {@link BasePresenter#loadData()} 中处理。
     */
    protected abstract void initView();

    /**
     * 设置由Activity管理的Toolbar
     *
     * @param toolbar        视图中的Toolbar
     * @param showBackButton 是否显示返回按钮
     */
    protected void setupToolbar(Toolbar toolbar, boolean showBackButton) {
        this.toolbar = toolbar;
        setSupportActionBar(toolbar);
        if (showBackButton) {
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // The navigation icon routes to onBackPressed, so a subclass overriding it gets the
            // same behaviour from the toolbar; onDestroy removes this listener.
            toolbar.setNavigationOnClickListener((v) -> onBackPressed());
        }
    }

    /**
     * 获取本Activity的Context
     * 视图相关操作尽量使用 {@link android.app.Activity}类型的Context，而不要用 {@link android.app.Application}类型的Context
     *
     * @return Context
     */
    public Context getContext() {
        return this;
    }

    /**
     * Read in both onCreate and onDestroy, so it must return the same value for the whole life of
     * the activity to keep register and unregister paired.
     */
    protected boolean needsEventBus() {
        return false;
    }

    protected void registerEvents() {

    }

    protected void unregisterEvents() {

    }

    //会话失效时提示并退出当前页面
    @Override
    public void onSessionChanged(boolean removed) {
        // Either way the activity finishes; a removed session also shows an error tip, posted to
        // the UI thread.
        if (removed) {
            runOnUiThread(() -> Tip.error(getString(R.string.login_invalid_please_sign_in)));
        }
        finish();
    }

    @Override
    public void onNetworkChanged(boolean available) {
        String title = getString(R.string.network_connectivity);
        String message = available ? getString(R.string.network_back_online) : getString(R.string.network_disconnected);
        // The tip is stamped with the current time.
        AlertTip.show(this, title, message, System.currentTimeMillis());
    }

    public void setParticlesEnabled(boolean particlesEnabled) {
        this.particlesEnabled = particlesEnabled;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The stored language is applied again after a configuration change, then the background
        // and particles are rebuilt.
        refreshTitle();
        updateBackground(false);
        startParticles();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The language is applied before setContentView, so the inflated layout resolves strings
        // in the app's language.
        refreshTitle();
        int layout = getLayoutId();
        binding = DataBindingUtil.setContentView(this, layout);
        NetworkManager.getInstance().addNetworkListener(this);
        NetworkManager.getInstance().addSessionListener(this);
        //instantiate presenter if necessary.

        presenter = createPresenter();
        // The presenter is attached before initView, so views can use getPresenter. loadData runs
        // only after the views exist.
        if (presenter != null) {
            presenter.attachView(this);
            initView();
            presenter.loadData();
        } else {
            initView();
        }

        // Subclass hooks run once the views and any presenter are ready.
        registerEvents();

        //是否需要在活动中注册事件
        if (needsEventBus()) {
            EventBusHelper.register(this);
        }

    }

    @Override
    protected void onDestroy() {
        PavtThread.quitThread();
        //没有presenter的界面在此取消请求
        if (presenter == null) {
            // Requests keyed by this activity's hash code are cancelled here; with a presenter,
            // cancelRequests below cancels those keyed by the presenter's hash code instead.
            ApiClient.cancelCallbacks(hashCode());
        }
        unregisterEvents();
        if (presenter != null) {
            presenter.cancelRequests();
        }
        NetworkManager.getInstance().removeNetworkListener(this);
        NetworkManager.getInstance().removeSessionListener(this);
        if (presenter != null) {
            // Requests are cancelled first; detachView then calls onDetachView and clears the
            // presenter's view reference.
            presenter.detachView();
        }
        if (toolbar != null) {
            // Dropping the listener releases the lambda that captures this activity.
            toolbar.setNavigationOnClickListener(null);
        }
        if (needsEventBus()) {
            EventBusHelper.unregister(this);
        }
        super.onDestroy();
    }

    @Override
    public void onFinish() {
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The particle animation runs only while the activity is in the foreground; onStart
        // restarts it.
        stopParticles();
    }

    @Override
    @CallSuper
    protected void onStart() {
        super.onStart();
        //唤醒粒子效果
        updateBackground(false);
        startParticles();
    }

    @Override
    @CallSuper
    protected void onStop() {
        super.onStop();
        //关闭加载状态提示
        hideLoading();
        // While stopped, the root view's own background is removed when particles are enabled;
        // onStart repaints the decor view.
        if (binding != null && particlesEnabled) {
            binding.getRoot().setBackground(null);
        }
    }

    protected void startParticles() {
        if (particlesDrawable != null && !particlesDrawable.isRunning()) {
            particlesDrawable.start();
        }
    }

    protected void stopParticles() {
        if (particlesDrawable != null && particlesDrawable.isRunning()) {
            particlesDrawable.stop();
        }
    }

    /**
     * Takes the gradient from AppContext for the given flag and layers particles over it when a
     * stored boolean preference, true by default, allows it. The particle drawable is built on the
     * first such call and reused afterwards.
     */
    protected void updateBackground(final boolean visibleLoaded) {
        if (particlesEnabled) {
            Drawable drawable = AppContext.getInstance().getGradientDrawable(visibleLoaded);
            if (Preferences.getBoolean("33", true)) {
                if (particlesDrawable == null) {
                    particlesDrawable = new ParticlesDrawable();
                    particlesDrawable.setStepMultiplier(0.45f);
                    particlesDrawable.setAlpha(192);
                    particlesDrawable.setFrameDelay(32);
                    particlesDrawable.setNumDots(64);
                    particlesDrawable.setDotRadiusRange(6f, 12f);
                    particlesDrawable.setDotColor(ContextCompat.getColor(this, R.color.grayTheme));
                    particlesDrawable.setLineColor(ContextCompat.getColor(this, R.color.grayThemeLight));
                    particlesDrawable.setLineThickness(2);
                    // Lines join dots up to 200 dp apart, converted to pixels for this screen.
                    particlesDrawable.setLineDistance(ScreenUtils.dpToPx(getContext(), 200));
                }
                // Particles are drawn over the gradient, and their alpha of 192 out of 255 lets
                // the gradient show through.
                drawable = new LayerDrawable(new Drawable[]{drawable, particlesDrawable});
            } else {
                //停止动画
                stopParticles();
            }
            // Set on the decor view rather than the layout root, so the background covers the
            // whole window.
            getWindow().getDecorView().setBackground(drawable);
        }
    }

    /**
     * 初始化 Toolbar
     *
     * @param showBackButton true | false
     */
    protected void initToolbar(boolean showBackButton) {
        // Expects the layout to contain a Toolbar with the id toolbar.
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setupToolbar(toolbar, showBackButton);
    }

    /**
     * 显示加载提示器
     *
     * @param message 加载时显示的信息
     */
    public final void showLoading(String message) {
        // One LoadingRunnable and its dialog are reused, so repeated calls change the message of a
        // single dialog rather than stacking new ones.
        if (loadingRunnable == null) {
            loadingRunnable = new LoadingRunnable(this);
        }
        loadingRunnable.setMessage(message);
        // Posting through runOnUiThread lets this be called from any thread.
        runOnUiThread(loadingRunnable);
    }

    /**
     * 隐藏加载提示器
     */
    public final void hideLoading() {
        // Before the first showLoading there is nothing to dismiss.
        if (loadingRunnable != null) {
            loadingRunnable.dismissLoading();
        }
    }

    /**
     * 使用App自身的语言（而不是用系统当前的语言）更新界面配置
     */
    private void refreshTitle() {
        // Applies the stored language, Chinese by default, to this activity's resources. Only
        // Chinese and English are switched to; any other stored value keeps the current locale.
        Configuration config = getResources().getConfiguration();
        String localeLang = Preferences.getString("00", Locale.CHINESE.getLanguage());
        // From Android N the configuration holds a locale list, and its first entry is the active
        // locale.
        Locale locale = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? config.getLocales().get(0)
                : config.locale;
        // Nothing changes when the active language already matches, for example a stored zh with
        // an active zh locale.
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

    public Toolbar getToolbar() {
        if (toolbar != null) {
            return toolbar;
        }
        throw new UnsupportedOperationException("You should call setToolbar(Toolbar) to set up a toolbar first.");
    }

    /**
     * Holds the activity weakly, so the reusable runnable does not keep a finished activity alive;
     * if the activity is gone, run does nothing.
     */
    private static final class LoadingRunnable implements Runnable {

        private String message;
        private WeakReference<Context> contextRef;
        private LoadingTip loadingTip;

        public LoadingRunnable(Context context) {
            this.contextRef = new WeakReference<>(context);
        }

        public void dismissLoading() {
            if (loadingTip != null) {
                loadingTip.dismiss();
            }
        }

        public void setMessage(String message) {
            this.message = message;
        }

        @Override
        public void run() {
            Context context = contextRef.get();
            if (context == null) return;
            if (loadingTip == null) {
                loadingTip = new LoadingTip(context);
                // Back can cancel the dialog.
                loadingTip.setCancelable(true);
            }
            loadingTip.show(message);
        }
    }

    private LoadingRunnable loadingRunnable;

    /**
     * 显示默认的加载提示器
     */
    public final void showLoading() {
        showLoading(null);
    }
}
