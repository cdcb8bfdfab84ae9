/*
 * Captures the generic type ArrayList of UnderDevicBean so Gson can build typed device lists.
 */
package com.ralbebex.android.main;

import com.google.gson.reflect.TypeToken;

import com.ralbebex.common.bean.UnderDevicBean;

import java.util.ArrayList;

class ArrayListTypeToken extends TypeToken<ArrayList<UnderDevicBean>> {
    ArrayListTypeToken(ProjectDevicePresenter presenter) {}
}
