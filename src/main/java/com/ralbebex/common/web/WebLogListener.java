/*
 * Receives WebView log lines with an android.util.Log priority and a tag.
 */
package com.ralbebex.common.web;

public interface WebLogListener {

    void log(String msg, int level, String tag);
}
