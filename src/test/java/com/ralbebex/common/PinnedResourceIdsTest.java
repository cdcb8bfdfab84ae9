/*
 * Reads public.xml from the parent directory as text and pulls each type, name and hex id out of
 * it with a regex. Each number is compared with the matching field of the generated R inner class
 * for its type, and with every holder class that has a field of the same name and a matching kind.
 * The count at the end makes sure the regex really matched entries instead of passing on an empty
 * scan.
 */
package com.ralbebex.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

/**
 * The code reads resources through numeric holders (ViewIds, StringResourceIds, ...): each number
 * pinned in res/values/public.xml must come out of aapt unchanged and agree with every holder.
 */
public class PinnedResourceIdsTest {

    private static final Class<?>[] HOLDERS = {
            com.ralbebex.common.ViewIds.class, com.ralbebex.libbase.ViewIds.class,
            com.ralbebex.common.StringResourceIds.class, com.ralbebex.firm.StringIds.class,
            com.ralbebex.common.DrawableResources.class, com.ralbebex.firm.DrawableResources.class,
            com.ralbebex.common.AttrIds.class,
    };

    @Test
    public void pinnedIdsKeepTheirValuesInRAndInTheHolders() throws Exception {
        // The path is relative to the directory the tests run in; run from elsewhere, the read
        // throws.
        String xml = new String(Files.readAllBytes(new File("../src/main/res/values/public.xml").toPath()),
                StandardCharsets.UTF_8);
        Matcher m = Pattern.compile("type=\"(\\w+)\" name=\"(\\w+)\" id=\"0x([0-9a-f]+)\"").matcher(xml);
        int pinned = 0;
        while (m.find()) {
            String type = m.group(1), name = m.group(2);
            // The hex is parsed as a long and then cast, so an id with the top bit set still fits
            // an int: "ffffffff" parses to 4294967295 and casts to -1.
            int value = (int) Long.parseLong(m.group(3), 16);
            Class<?> r = Class.forName("com.ralbebex.lampremote.R$" + type);
            assertEquals(type + "/" + name, value, r.getField(name).getInt(null));
            for (Class<?> holder : HOLDERS) {
                Field field = findField(holder, name);
                // A holder is checked only when its kind matches the entry's type, so a view id
                // and a string with the same name don't get compared with each other.
                if (field != null && holderType(holder).equals(type)) {
                    assertEquals(holder.getName() + "." + name, value, field.getInt(null));
                }
            }
            pinned++;
        }
        assertTrue(pinned > 200);
    }

    private static Field findField(Class<?> holder, String name) {
        try {
            return holder.getField(name);
        } catch (NoSuchFieldException e) {
            return null;
        }
    }

    private static String holderType(Class<?> holder) {
        String n = holder.getSimpleName();
        if (n.startsWith("View")) return "id";
        if (n.startsWith("String")) return "string";
        if (n.startsWith("Drawable")) return "drawable";
        // Any holder whose simple name doesn't start with View, String or Drawable counts as an
        // array holder. Here that is AttrIds, so its fields are compared only with "array"
        // entries.
        return "array";
    }
}
