// Stand-in for ImagePicker's ImageLoader (com.lzy.imagepicker.loader), which the app knows only
// under its minified name l.a_2: draws a picked image into an ImageView (a: in the grid, b: in the
// preview).
package com.lzy.imagepicker.l;

import android.app.Activity;
import android.widget.ImageView;

import java.io.Serializable;

public interface a_2 extends Serializable {
    void a(Activity activity, String path, ImageView imageView, int width, int height);

    void b(Activity activity, String path, ImageView imageView, int width, int height);
}
