/*
 * Handles WebView navigation events. Page start, page finish and load errors are logged to Logger
 * and, when set, to a WebLogListener; page start and finish are also forwarded to a
 * WebPageListener. Either listener may be null, so each callback checks it before use. URLs whose
 * scheme begins with "pavt" are not loaded in the WebView; launchUri hands them to the system as
 * an ACTION_VIEW intent. SSL errors show an error tip and always cancel the load.
 */
package com.ralbebex.common.web;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ralbebex.common.util.AppContext;
import com.ralbebex.common.util.Logger;
import com.ralbebex.common.widget.Tip;

public class AppWebViewClient extends WebViewClient {

    /**
     * Optional; it is set through setLogListener and checked for null before each use.
     */
    private WebLogListener logListener;
    private WebPageListener pageListener;

    public void setWebView(WebView webView) {
    }

    public void setPageListener(WebPageListener listener) {
        this.pageListener = listener;
    }

    public void setLogListener(WebLogListener listener) {
        this.logListener = listener;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // Page events go to Logger at warning level whether or not any listeners are set.
        Logger.logWarning("Load finish, url: " + url);
        if (pageListener != null)
            pageListener.onPageFinished();
        if (logListener != null)
            logListener.log("Load finish, url > " + url, Log.INFO, "INFO");
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        Logger.logWarning("Load url: " + url);
        if (pageListener != null)
            pageListener.onPageStarted();
        if (logListener != null)
            logListener.log("Load url > " + url, Log.INFO, "INFO");
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // Older error callback, which logs only the description and not the error code or URL.
        if (logListener != null)
            logListener.log("ERROR >> " + description, Log.ERROR, "ERROR");
        super.onReceivedError(view, errorCode, description, failingUrl);
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        if (logListener != null)
            logListener.log("ERROR >> " + error.getDescription().toString(), Log.ERROR, "ERROR");
        super.onReceivedError(view, request, error);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        // Logs the failing URL, the response MIME type and the HTTP reason phrase; for example, a
        // missing image gives its URL, text/html and Not Found.
        if (logListener != null)
            logListener.log(String.format("HTTP ERROR:\n" +
                            "\t\trequest: %s\n" +
                            "\t\tresponse type: %s\n" +
                            "\t\treason phrase: %s",
                    request.getUrl(),
                    errorResponse.getMimeType(),
                    errorResponse.getReasonPhrase()), Log.ERROR, "ERROR");
        super.onReceivedHttpError(view, request, errorResponse);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        Logger.logMessage("SSL/ERROR >> " + error.toString());
        Tip.error("SSL证书出错");
        if (logListener != null)
            logListener.log("SSL/ERROR >> " + error.toString(), Log.ERROR, "ERROR");
        // Cancelling refuses the certificate, so the page does not load over the failing
        // connection; proceed() is never called.
        handler.cancel();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Nullable
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        return super.shouldInterceptRequest(view, request);
    }

    @Nullable
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        return super.shouldInterceptRequest(view, url);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        if (request.getUrl().getScheme() != null && request.getUrl().getScheme().startsWith("pavt")) {
            launchUri(request.getUrl());
            return true;
        } else
            return super.shouldOverrideUrlLoading(view, request);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // String overload, which tests the raw URL text, so any URL string that begins with "pavt"
        // is sent out to launchUri.
        if (!TextUtils.isEmpty(url) && url.startsWith("pavt")) {
            launchUri(Uri.parse(url));
            return true;
        } else
            return super.shouldOverrideUrlLoading(view, url);
    }

    private void launchUri(Uri uri) {
        if (logListener != null)
            logListener.log("Launch Activity with uri > " + uri, Log.INFO, "INFO");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // NEW_TASK is required because the activity is started from the application context and
        // not from an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // A null result means no installed app handles the URI; returning early avoids the
        // ActivityNotFoundException that startActivity would throw.
        if (AppContext.getAppContext().getPackageManager().resolveActivity(intent, PackageManager.MATCH_ALL) == null) {
            return;
        }
        // Any other launch failure is printed and swallowed, and the caller still reports the URL
        // as handled.
        try {
            AppContext.getAppContext().startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
