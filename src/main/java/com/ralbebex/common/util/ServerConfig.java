package com.ralbebex.common.util;

import android.text.TextUtils;

import java.util.regex.Pattern;

public class ServerConfig {
    public static String host;
    public static int port;
    public static String path;
    public static String apiUrl;
    public static String hostUrl;

    public static String backupHost;
    public static int backupPort;

    public static final Pattern PATTERN_STAR;
    public static final Pattern PATTERN_OK;

    public static int defaultMode;
    public static int altMode;

    static {
        initConfig();
        // Both patterns take an optional "K_", then four or more characters from 0-3 (group 2),
        // then an optional "*" or "_OK".
        PATTERN_STAR = Pattern.compile("^(K_)?([0123]{4,})(\\*)?$");
        PATTERN_OK = Pattern.compile("^(K_)?([0123]{4,})(_OK)?$");
        defaultMode = 0;
        altMode = 1;
    }

    /**
     * Takes the servers the Debug screen's dialogs stored (HostModifyDialog, HostHistroyDialog),
     * else the defaults. Calling this again re-reads them, hostUrl (the update file's host) included.
     */
    public static void initConfig() {
        host = debugValue("DEBUG_SERVER_IP", "relay.example");
        port = debugValue("DEBUG_HTTP_PORT", 8080);
        path = debugValue("DEBUG_URL_PATH", "/service/");
        backupHost = debugValue("DEBUG_PUSH_SERVER_HOST", "phone.example");
        backupPort = debugValue("DEBUG_PUSH_PORT", 9024);
        apiUrl = "http://" + host + ":" + port + path;
        hostUrl = "http://" + host + ":" + port;
    }

    /**
     * The dialogs store "" (or -1 for a port) to mean the default.
     */
    private static String debugValue(String key, String def) {
        String value = Preferences.getString(key, def);
        return TextUtils.isEmpty(value) ? def : value;
    }

    private static int debugValue(String key, int def) {
        int value = Preferences.getInt(key, def);
        return value > 0 ? value : def;
    }
}
