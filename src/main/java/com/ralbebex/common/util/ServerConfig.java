package com.ralbebex.common.util;

import java.util.regex.Pattern;

public class ServerConfig {
    public static String host;
    public static int port;
    public static String path;
    public static String apiUrl;
    public static final String hostUrl;

    public static String backupHost;
    public static int backupPort;

    public static final Pattern PATTERN_STAR;
    public static final Pattern PATTERN_OK;

    public static int defaultMode;
    public static int altMode;

    static {
        // Must run before hostUrl is built, because hostUrl reads host and port.
        initConfig();
        hostUrl = "http://" + host + ":" + port;
        // Both patterns take an optional "K_", then four or more characters from 0-3 (group 2),
        // then an optional "*" or "_OK".
        PATTERN_STAR = Pattern.compile("^(K_)?([0123]{4,})(\\*)?$");
        PATTERN_OK = Pattern.compile("^(K_)?([0123]{4,})(_OK)?$");
        defaultMode = 0;
        altMode = 1;
    }

    /**
     * Calling this again resets the mutable fields, but final hostUrl keeps its first value.
     */
    public static void initConfig() {
        host = "relay.example";
        port = 8080;
        path = "/service/";
        backupHost = "phone.example";
        backupPort = 9024;
        apiUrl = "http://" + host + ":" + port + path;
    }
}
