package com.ralbebex.libbase.manager;

import java.util.HashSet;
import java.util.Set;

/**
 * Keys of the items selected by default in this module's pickers. initItems resets them to none;
 * the home page calls it each time it is shown again.
 */
public class DefaultSelectManager {
    private static final Set<String> selectedKeys = new HashSet<>();

    public static void initItems() {
        synchronized (selectedKeys) {
            selectedKeys.clear();
        }
    }
}
