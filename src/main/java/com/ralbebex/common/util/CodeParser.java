/*
 * Pulls a numeric code out of a server reply.
 */
package com.ralbebex.common.util;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CodeParser {

    public static String extractCode(String resp) {
        return extractCode(resp, 0);
    }

    public static String extractCode(String resp, int mode) {
        if (TextUtils.isEmpty(resp)) {
            return "";
        }
        if (resp.matches("\\d+")) {
            return resp;
        }
        // Mode 0 uses PATTERN_STAR and any other mode uses PATTERN_OK. The whole reply must match;
        // e.g. mode 1 turns "K_1203_OK" into "1203", and a non-matching reply returns "".
        Pattern pt = (mode == 0) ? ServerConfig.PATTERN_STAR : ServerConfig.PATTERN_OK;
        String result = "";
        Matcher mc = pt.matcher(resp);
        if (mc == null || !mc.matches()) {
            return result;
        }
        return mc.group(2);
    }

}
