/*
 * Sends the page's console output to Logger and shows JavaScript alert and confirm boxes in one
 * reused MessageDialog. The constructor builds the dialog once, as non-cancelable and
 * auto-dismissing. Each alert or confirm call then rewrites the dialog's message, cancel button
 * and click handlers before showing it. Prompts, permission requests, progress, focus and custom
 * views go to the base class unchanged.
 */
package com.ralbebex.common.web;

import android.content.Context;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.ralbebex.common.util.Logger;
import com.ralbebex.common.widget.dialog.MessageDialog;

public class AppWebChromeClient extends WebChromeClient {

    /**
     * Shared by onJsAlert and onJsConfirm, which each overwrite its message and handlers before
     * showing it.
     */
    private MessageDialog messageDialog;

    public AppWebChromeClient(Context context) {
        messageDialog = new MessageDialog(context);
        messageDialog.setCanceledOnTouchOutside(false);
        // Back presses and outside touches cannot close it, so the page's JsResult is settled
        // through the dialog's buttons rather than by dismissal.
        messageDialog.setCancelable(false);
        messageDialog.setAutoDismiss(true);
        messageDialog.setTitle("提示");
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        // Only DEBUG goes to logDebug; WARNING, ERROR, TIP and LOG all go to logMessage and differ
        // only in their prefix.
        switch (consoleMessage.messageLevel()) {
            case DEBUG:
                Logger.logDebug("Web Console/DEBUG>> " + consoleMessage.message());
                break;
            case WARNING:
                Logger.logMessage("Web Console/WARN>> " + consoleMessage.message());
                break;
            case ERROR:
                Logger.logMessage("Web Console/ERROR>> " + consoleMessage.message());
                break;
            case TIP:
            case LOG:
                Logger.logMessage("Web Console/INFO>> " + consoleMessage.message());
                break;
        }
        // The return value comes from the base implementation, so default console handling is
        // kept.
        return super.onConsoleMessage(consoleMessage);
    }

    @Override
    public void onHideCustomView() {
        super.onHideCustomView();
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        messageDialog.setMessage(message);
        messageDialog.setHasCancel(false);
        messageDialog.setOnConfirmClick(v -> result.confirm());
        messageDialog.show();
        // Returning true tells the WebView that the app handles the alert, so the page's script
        // waits until result.confirm() runs from the button.
        return true;
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        messageDialog.setMessage(message);
        messageDialog.setHasCancel(true);
        messageDialog.setOnConfirmClick(v -> result.confirm());
        // The cancel button maps to result.cancel(), which makes the page's confirm() return
        // false.
        messageDialog.setOnDialogCancel(v -> result.cancel());
        messageDialog.show();
        return true;
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        // Prompts fall back to the default behavior and do not use the shared dialog.
        return super.onJsPrompt(view, url, message, defaultValue, result);
    }

    @Override
    public void onPermissionRequest(PermissionRequest request) {
        super.onPermissionRequest(request);
    }

    @Override
    public void onPermissionRequestCanceled(PermissionRequest request) {
        super.onPermissionRequestCanceled(request);
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
    }

    @Override
    public void onRequestFocus(WebView view) {
        super.onRequestFocus(view);
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        super.onShowCustomView(view, callback);
    }
}
