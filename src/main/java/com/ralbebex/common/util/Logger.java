/*
 * Logging entry points used across these utilities; every body is empty, so calls do nothing.
 */
package com.ralbebex.common.util;

public class Logger {
    public static void logDebug(final String str) {
    }

    public static void logWarning(final String str) {
    }

    public static void logException(final Throwable e) {
    }

    public static void logMessage(final String str) {
    }
}
