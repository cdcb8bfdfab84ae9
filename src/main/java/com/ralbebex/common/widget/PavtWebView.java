/*
 * Wraps a WebView with fixed settings, an optional home URL and two listener slots, and routes the
 * platform's page callbacks to them. Progress and title updates flow from an inner chrome client
 * to the load listener. Link navigations go to the redirect listener, which decides whether the
 * view loads them. Load and HTTP failures are mapped to one of the ERROR_TYPE codes and, when a
 * message applies, replaced by a toast and a generated HTML error page. Listeners and the home URL
 * can be set at any time, since each callback reads the field when it fires.
 */
package com.ralbebex.common.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.ralbebex.common.StringResourceIds;
import com.ralbebex.common.util.AppUtils;

public class PavtWebView extends WebView {

    private static final String TAG = "PAVT.WEBVIEW";

    /**
     * Error categories passed to showErrorPage; UNKNOWN has no message of its own, so it produces
     * a page only when the device is offline.
     */
    public static final int ERROR_TYPE_UNKNOWN = 0;
    public static final int ERROR_TYPE_LOAD_FAIL = 2;
    public static final int ERROR_TYPE_CONNECT_ERROR = 3;
    public static final int ERROR_TYPE_CONNECT_TIMEOUT = 4;

    /**
     * Page loaded by goHomePage; while null or empty that call does nothing.
     */
    private String homeUrl;

    /**
     * When null, link navigation falls back to the base WebViewClient behaviour.
     */
    private OnWebRedirectListener onWebRedirectListener;
    private OnLoadListener onLoadListener;

    public PavtWebView(Context context) {
        this(context, null);
    }

    public PavtWebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PavtWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initSettings();
    }

    /**
     * Runs once per instance, because every constructor ends in the three-argument one, so each
     * view gets the same settings and both inner clients.
     */
    @SuppressWarnings("deprecation")
    private void initSettings() {
        WebSettings webSettings = this.getSettings();
        this.setFocusable(true);
        this.setFocusableInTouchMode(true);
        this.requestFocusFromTouch();
        webSettings.setNeedInitialFocus(true);

        webSettings.setAppCacheEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setDomStorageEnabled(true);
        // LOAD_DEFAULT is the online mode; onNetworkStateChange later switches between it and the
        // cache-first mode.
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setSaveFormData(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        // 设置可以支持缩放
        webSettings.setSupportZoom(true);

        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(false);

        // Pinch zoom stays on while the on-screen zoom buttons are hidden.
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webSettings.setLoadsImagesAutomatically(true);
        }

        webSettings.setDefaultTextEncodingName("UTF-8");

        // The inner clients read this view's listener fields on each callback, so listeners set
        // after construction still take effect.
        WebChromeClient webChromeClient = new WebChromeClient();
        WebClient webViewClient = new WebClient();

        this.setWebChromeClient(webChromeClient);
        this.setWebViewClient(webViewClient);
    }

    @Override
    public void destroy() {
        // Both clients are detached before the base teardown, so no later callback reaches the
        // listeners through them.
        setWebChromeClient(null);
        setWebViewClient(null);
        super.destroy();
    }

    public void goHomePage() {
        if (!TextUtils.isEmpty(homeUrl)) {
            loadUrl(homeUrl);
        }
    }

    /**
     * Offline, LOAD_CACHE_ELSE_NETWORK lets cached pages still display; nothing here watches
     * connectivity, so the caller must report each change.
     */
    public void onNetworkStateChange(boolean isConnected) {
        if (isConnected) {
            getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    public void setHomeUrl(String homeUrl) {
        this.homeUrl = homeUrl;
    }

    public void setLoadingListener(OnLoadListener listener) {
        onLoadListener = listener;
    }

    public void setOnWebRedirectListener(OnWebRedirectListener listener) {
        onWebRedirectListener = listener;
    }

    private class WebChromeClient extends android.webkit.WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            if (onLoadListener != null) onLoadListener.onProgressChange(newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            if (onLoadListener != null) onLoadListener.onWebTitleReceived(title);
        }

    }

    private class WebClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        /**
         * Picks the message by network state first. Offline, a resource string is used whatever
         * the error type. Online, only the three known types have a message. With an empty message
         * nothing is shown, so an online UNKNOWN error leaves the view untouched.
         */
        private void showErrorPage(int errorType, WebView view) {
            String html;
            String content = "";

            if (AppUtils.isNetworkAvailable(getContext())) {
                switch (errorType) {
                    case ERROR_TYPE_LOAD_FAIL:
                        content = "页面加载出错，请重试";
                        break;
                    case ERROR_TYPE_CONNECT_ERROR:
                        content = "服务器连接失败，请检查网络连接后重试";
                        break;
                    case ERROR_TYPE_CONNECT_TIMEOUT:
                        content = "连接服超时，请检查网络连接后重试";
                        break;
                }
            } else {
                content = getContext().getString(StringResourceIds.fail_load_page_check_connectivity);
            }

            if (!TextUtils.isEmpty(content)) {
                Toast.makeText(getContext(), content, Toast.LENGTH_LONG).show();
                html = "<!DOCTYPE html><html><head><title>" + getContext().getString(StringResourceIds.fail_load_page) + "</title>"
                        + "<style type=\"text/css\"> body { width: 100%;height: 100%; } #content { text-align: center; font-size: 20px; font-color: #363636; margin-top: 10%; } </style></head>"
                        + "<body><p id=\"content\">" + content + "</p></body></html>";
                // The page is loaded as data with a null base URL, so it replaces the failed
                // content without any network request.
                view.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
            }

        }

        /**
         * Legacy overload that receives a bare error code; it maps codes the same way as the newer
         * overload and shows the page for every call, with no main-frame check.
         */
        @SuppressWarnings("deprecation")
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            int errorType = ERROR_TYPE_UNKNOWN;

            if (errorCode == ERROR_TIMEOUT) {
                errorType = ERROR_TYPE_CONNECT_TIMEOUT;
            } else if (errorCode == ERROR_HOST_LOOKUP
                    || errorCode == ERROR_PROXY_AUTHENTICATION) {
                errorType = ERROR_TYPE_LOAD_FAIL;
            } else if (errorCode == ERROR_CONNECT) {
                errorType = ERROR_TYPE_CONNECT_ERROR;
            }

            Log.e(TAG, "onReceivedError (deprecated):   errorCode > " + errorCode);
            Log.e(TAG, "onReceivedError (deprecated): description > " + description);
            Log.e(TAG, "onReceivedError (deprecated):  failingUrl > " + failingUrl);

            showErrorPage(errorType, view);
        }

        @TargetApi(21)
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            int errorType = ERROR_TYPE_UNKNOWN;

            // On API 21 and 22 the error code is never read, so errorType stays UNKNOWN and a page
            // appears only when offline.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Log.e(TAG, "onReceivedError:     request url > " + request.getUrl());
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    Log.e(TAG, "onReceivedError:     errorCode   > " + error.getErrorCode());
                    Log.e(TAG, "onReceivedError:     description > " + error.getDescription());

                    int errorCode = error.getErrorCode();
                    if (errorCode == ERROR_TIMEOUT) {
                        errorType = ERROR_TYPE_CONNECT_TIMEOUT;
                    } else if (errorCode == ERROR_HOST_LOOKUP
                            || errorCode == ERROR_PROXY_AUTHENTICATION) {
                        errorType = ERROR_TYPE_LOAD_FAIL;
                    } else if (errorCode == ERROR_CONNECT) {
                        errorType = ERROR_TYPE_CONNECT_ERROR;
                    }
                }
            }

            // Failures of subresources, such as a missing image, are ignored so that one broken
            // asset does not replace the whole page.
            if (request.isForMainFrame()) showErrorPage(errorType, view);
        }

        @TargetApi(21)
        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            int errorType = ERROR_TYPE_UNKNOWN;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Log.e(TAG, "onReceivedHttpError:   request headers > " + request.getRequestHeaders().toString());
                Log.e(TAG, "onReceivedHttpError:    request method > " + request.getMethod());
                Log.e(TAG, "onReceivedHttpError:       request url > " + request.getUrl());
                Log.e(TAG, "onReceivedHttpError:       status code > " + errorResponse.getStatusCode());
                Log.e(TAG, "onReceivedHttpError: error description > " + errorResponse.getReasonPhrase());

                // Example: 404 maps to LOAD_FAIL and 503 to CONNECT_ERROR; a status of 400 or
                // below stays UNKNOWN.
                if (errorResponse.getStatusCode() > 400 && errorResponse.getStatusCode() < 500) {
                    errorType = ERROR_TYPE_LOAD_FAIL;
                } else if (errorResponse.getStatusCode() >= 500) {
                    errorType = ERROR_TYPE_CONNECT_ERROR;
                }

                if (request.isForMainFrame()) showErrorPage(errorType, view);
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true tells the WebView the app has handled the URL and it must not load
            // it; without a listener the base class decides.
            return onWebRedirectListener != null ? onWebRedirectListener.onWebRedirect(url) : super.shouldOverrideUrlLoading(view, url);
        }

    }

    /**
     * Receives the progress values, from 0 to 100, and the page titles forwarded by the inner
     * chrome client.
     */
    public interface OnLoadListener {
        void onProgressChange(int progress);

        void onWebTitleReceived(String title);
    }

    public interface OnWebRedirectListener {
        /**
         * Return true to stop the WebView from loading targetUrl, or false to let it load.
         */
        boolean onWebRedirect(String targetUrl);
    }

}
