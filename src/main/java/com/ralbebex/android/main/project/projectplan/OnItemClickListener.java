/*
 * Reports a tapped list row as its view and adapter position.
 */
package com.ralbebex.android.main.project.projectplan;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View view, int position);
}
