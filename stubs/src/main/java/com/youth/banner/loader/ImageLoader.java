// Stand-in for Banner 1.x's ImageLoader (com.youth.banner.loader, youth5201314), which is not served
// here: makes the ImageView of a page and draws one image into it.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);

    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
