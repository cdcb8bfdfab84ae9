/*
 * Screen that shows one web page in a WebView. start() packs the URL and title into the intent,
 * and initView reads them back. initView then wires an AppWebViewClient and an AppWebChromeClient
 * to the view, configures its settings and loads the URL. The activity registers itself as both
 * the log listener and the page listener. Back presses walk back through the WebView history
 * before the screen closes.
 */
package com.ralbebex.common.web;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.ralbebex.common.LayoutRes2;
import com.ralbebex.common.ViewIds;
import com.ralbebex.common.base.BasePresenter;
import com.ralbebex.common.base.BaseActivity;

import java.io.File;

public class WebActivity extends BaseActivity implements WebLogListener, WebPageListener {

    private WebView webView;
    private AppWebViewClient webViewClient;
    private AppWebChromeClient webChromeClient;

    /**
     * The "url" and "title" extra keys must match what initView reads.
     */
    public static void start(Context context, String url, String title) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes2.activity_web;
    }

    @Override
    public void onBackPressed() {
        // For example, after following two links, two back presses return through the pages and a
        // third closes the activity.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        setTitle(getIntent().getStringExtra("title"));
        initToolbar(true);
        webView = (WebView) findViewById(ViewIds.webview);

        // Both clients are attached before loadUrl, so the first navigation already goes through
        // them.
        webViewClient = new AppWebViewClient();
        webChromeClient = new AppWebChromeClient(this);
        webViewClient.setPageListener(this);
        webViewClient.setWebView(webView);    // 非必要
        webViewClient.setLogListener(this);

        webView.setWebViewClient(webViewClient);
        webView.setWebChromeClient(webChromeClient);

        WebSettings webSettings = webView.getSettings();
        // 启用JavaScript
        webSettings.setJavaScriptEnabled(true);
        // 允许加载请求的 content provider 资源
        webSettings.setAllowContentAccess(true);
        // 使网页支持支持屏幕缩放
        webSettings.setSupportZoom(true);
        // 设置内置的缩放控件
        webSettings.setBuiltInZoomControls(true);
        // 不显示缩放按钮
        webSettings.setDisplayZoomControls(false);
        // 大视图模式
        webSettings.setUseWideViewPort(true);
        // 和setUseWideViewPort(true)一起解决网页自适应问题
        // 适应内容大小
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setLoadsImagesAutomatically(true);

        // Enables the page's localStorage and sessionStorage.
        webSettings.setDomStorageEnabled(true);

        // 不保存密码
        webSettings.setSavePassword(false);
        // 保存表单数据
        webSettings.setSaveFormData(true);
        // 启用数据库存储API
        webSettings.setDatabaseEnabled(true);
        // 启用应用缓存
        webSettings.setAppCacheEnabled(true);
        // 缓存目录
        File cacheFile = new File(getCacheDir().getPath() + "/webCache");
        // Creates the webCache folder under the app's cache directory on first launch, before its
        // path is handed to the settings.
        if (!cacheFile.exists()) {
            cacheFile.mkdirs();
        }
        webSettings.setAppCachePath(cacheFile.getPath());

        // Loads the URL passed to start(), after all the settings above have been applied.
        webView.loadUrl(getIntent().getStringExtra("url"));
    }


    /**
     * Receives AppWebViewClient log lines with an android.util.Log priority and a tag.
     */
    @Override
    public void log(String msg, int level, String tag) {

    }

    @Override
    public void onPageFinished() {

    }

    @Override
    public void onPageStarted() {

    }
}
