/*
 * Gives Gson the full generic type ArrayList<LampProjectBean>, so loadProjects can parse the
 * decoded JSON array.
 */
package com.ralbebex.android.main;

import com.google.gson.reflect.TypeToken;

import com.ralbebex.common.bean.LampProjectBean;

import java.util.ArrayList;

class ProjectListTypeToken extends TypeToken<ArrayList<LampProjectBean>> {
  ProjectListTypeToken(ProjectListPresenter presenter) {}
}
