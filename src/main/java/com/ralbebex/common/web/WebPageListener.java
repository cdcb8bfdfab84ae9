/*
 * Callback for the start and finish of each page load in AppWebViewClient.
 */
package com.ralbebex.common.web;

public interface WebPageListener {

    void onPageFinished();

    void onPageStarted();


}
