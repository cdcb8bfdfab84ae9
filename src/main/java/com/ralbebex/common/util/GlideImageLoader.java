/*
 * Hands every image request to Glide with centre cropping, as the banner library's ImageLoader and
 * as an implementation of a_2. The size given to the constructor drives resizing, and it is 0 by 0
 * with the no-argument constructor. The width and height arguments passed to a and b are ignored.
 */
package com.ralbebex.common.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import com.lzy.imagepicker.l.a_2;
import com.youth.banner.loader.ImageLoader;

public class GlideImageLoader extends ImageLoader implements a_2 {
    private int width;
    private int height;

    public GlideImageLoader() {
    }

    public GlideImageLoader(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public void a(Activity activity, String path, ImageView imageView, int width, int height) {

        com.bumptech.glide.request.BaseRequestOptions<RequestOptions> generalRequestOptions =
                new RequestOptions();
        Glide.with(activity)
                .load(path)
                .apply(generalRequestOptions.override(this.width, this.height).centerCrop())
                .into(imageView);
    }

    @Override
    public void b(Activity activity, String path, ImageView imageView, int width, int height) {

        com.bumptech.glide.request.BaseRequestOptions<RequestOptions> generalRequestOptions =
                new RequestOptions();
        Glide.with(activity)
                .load(path)
                .apply(generalRequestOptions.override(this.width, this.height).centerCrop())
                .into(imageView);
    }

    /**
     * If either stored size is 0, no size is passed and only centerCrop() is applied.
     */
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {

        com.bumptech.glide.RequestBuilder<Drawable> builder;
        if (width == 0 || height == 0) {
            com.bumptech.glide.request.BaseRequestOptions<RequestOptions> generalRequestOptions =
                    new RequestOptions();
            builder = Glide.with(context)
                    .load(path)
                    .apply(generalRequestOptions.centerCrop());
        } else {
            com.bumptech.glide.request.BaseRequestOptions<RequestOptions> generalRequestOptions =
                    new RequestOptions();
            builder = Glide.with(context)
                    .load(path)
                    .apply(generalRequestOptions.override(width, height).centerCrop());
        }
        // path is passed as Object, so any model that Glide's load(Object) accepts works here.
        builder.into(imageView);
    }
}
