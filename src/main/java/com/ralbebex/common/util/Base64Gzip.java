/*
 * Turns a Base64 string of gzip-compressed bytes into UTF-8 text. base64Decode builds the byte
 * array and gunzip inflates it. decodeBase64String joins the two, logs any exception and returns
 * null in that case.
 */
package com.ralbebex.common.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;

public class Base64Gzip {
    static String ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";

    /**
     * Maps each ASCII character to its 6-bit value; characters outside the alphabet, '=' included,
     * stay 0, and a character above 127 makes the lookup throw.
     */
    private static final int[] DECODE_TABLE = new int[128];

    static {
        for (int i = 0; i < ALPHABET.length(); i++) {
            char c = ALPHABET.charAt(i);
            DECODE_TABLE[c] = i;
        }
    }

    public static String decodeBase64String(String base64) {
        try {
            byte[] data = base64Decode(base64);
            return new String(gunzip(data), "utf-8");
        } catch (Exception e) {
            Logger.logException(e);
        }
        return null;
    }

    public static byte[] gunzip(byte[] compressed) {
        ByteArrayInputStream bais = null;
        GZIPInputStream zipStream = null;
        ByteArrayOutputStream baos = null;
        byte[] data = null;
        try {
            baos = new ByteArrayOutputStream();
            bais = new ByteArrayInputStream(compressed);
            zipStream = new GZIPInputStream(bais);
            // Inflates in 256-byte chunks until read returns -1; on an IOException, data stays
            // null and null is returned.
            byte[] buf = new byte[256];
            int len = 0;
            while ((len = zipStream.read(buf)) >= 0) {
                baos.write(buf, 0, len);
            }
            data = baos.toByteArray();
        } catch (IOException e) {
            Logger.logException(e);
        } finally {
            try {
                if (zipStream != null) {
                    zipStream.close();
                }
                if (bais != null) {
                    bais.close();
                }
                if (baos != null) {
                    baos.close();
                }
            } catch (IOException e) {
                Logger.logException(e);
            }
        }
        return data;
    }


    private static byte[] base64Decode(String s) {
        // Null input, empty input, or a length that is not a multiple of 4 yields null.
        if (s == null || s.length() == 0 || s.length() % 4 != 0) {
            return null;
        }

        int padding = 0;
        if (s.charAt(s.length() - 2) == '=') {
            padding = 2;
        } else if (s.charAt(s.length() - 1) == '=') {
            padding = 1;
        }

        // The output holds 3 bytes per group minus padding, e.g. "QQ==" gives 4/4*3-2 = 1 byte.
        byte[] buffer = new byte[s.length() / 4 * 3 - padding];

        // The loop stops before the last four characters, which may hold padding and are handled
        // below it.
        final int length = s.length() - 4;
        int s_i = 0;
        int b_i = 0;

        while (s_i < length) {
            int c0 = DECODE_TABLE[s.charAt(s_i++)];
            int c1 = DECODE_TABLE[s.charAt(s_i++)];
            int c2 = DECODE_TABLE[s.charAt(s_i++)];
            int c3 = DECODE_TABLE[s.charAt(s_i++)];

            // Each group of four 6-bit values packs into three bytes; e.g. "TWFu" gives 19, 22, 5,
            // 46, so (19<<2)|(22>>>4) = 77, ((22<<4)|(5>>>2))&0xff = 97 and ((5<<6)|46)&0xff =
            // 110, which spells "Man".
            buffer[b_i++] = (byte) ((((c0 << 2) | (c1 >>> 4) & 0x3)) & 0xff);
            buffer[b_i++] = (byte) ((((c1 << 4) | (c2 >>> 2) & 0xf)) & 0xff);
            buffer[b_i++] = (byte) ((((c2 << 6) | (c3 & 0x3f))) & 0xff);
        }

        // Handle the four remaining characters
        char d1 = s.charAt(s_i++);
        char d2 = s.charAt(s_i++);
        char d3 = s.charAt(s_i++);
        char d4 = s.charAt(s_i++);
        // If d4 is not '=', the group is full and gives three bytes; if only d4 is '=', it gives
        // two; if d3 is '=' as well, it gives one.
        if (d4 != '=') {
            int c0 = DECODE_TABLE[d1];
            int c1 = DECODE_TABLE[d2];
            int c2 = DECODE_TABLE[d3];
            int c3 = DECODE_TABLE[d4];
            buffer[b_i++] = (byte) ((((c0 << 2) | (c1 >>> 4) & 0x3)) & 0xff);
            buffer[b_i++] = (byte) ((((c1 << 4) | (c2 >>> 2) & 0xf)) & 0xff);
            buffer[b_i++] = (byte) ((((c2 << 6) | (c3 & 0x3f))) & 0xff);
        } else if (d3 != '=') {
            int c0 = DECODE_TABLE[d1];
            int c1 = DECODE_TABLE[d2];
            int c2 = DECODE_TABLE[d3];
            buffer[b_i++] = (byte) ((((c0 << 2) | (c1 >>> 4) & 0x3)) & 0xff);
            buffer[b_i++] = (byte) ((((c1 << 4) | (c2 >>> 2) & 0xf)) & 0xff);
        } else {
            int c0 = DECODE_TABLE[d1];
            int c1 = DECODE_TABLE[d2];
            buffer[b_i++] = (byte) ((((c0 << 2) | (c1 >>> 4) & 0x3)) & 0xff);
        }

        return buffer;
    }
}
