/*
 * Gson type token for ArrayList of LampProjectBean; the constructor takes the presenter but stores
 * nothing.
 */
package com.ralbebex.android.main.debug.initscene;

import com.google.gson.reflect.TypeToken;

import com.ralbebex.common.bean.LampProjectBean;

import java.util.ArrayList;

class ProjectListTypeToken extends TypeToken<ArrayList<LampProjectBean>> {
    ProjectListTypeToken(InitProjectScenePresenter presenter) {
    }
}
