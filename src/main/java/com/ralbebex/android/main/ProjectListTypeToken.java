package com.ralbebex.android.main;

import c.k.a.x.a_2;

import com.ralbebex.common.bean.LampProjectBean;

import java.util.ArrayList;

/**
 * The type argument sets the element type that loadProjects parses the project list into.
 */
class ProjectListTypeToken extends a_2<ArrayList<LampProjectBean>> {
  ProjectListTypeToken(ProjectListPresenter presenter) {}
}
