package com.ralbebex.common.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import c.f.a.c_2;
import c.f.a.r.f_2;

import com.lzy.imagepicker.l.a_2;
import com.youth.banner.loader.ImageLoader;

/**
 * One loader serves both the banner ImageLoader and a_2.
 */
public class GlideImageLoader extends ImageLoader implements a_2 {
    private int width;
    private int height;

    public GlideImageLoader() {
    }

    public GlideImageLoader(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * The width and height arguments are ignored; the constructor's fields are used, which are 0
     * after the no-arg constructor.
     */
    @Override
    public void a(Activity activity, String path, ImageView imageView, int width, int height) {

        c.f.a.r.a_2<f_2> generalRequestOptions =
                new f_2();
        c_2.a(activity)
                .a(path)
                .a(generalRequestOptions.a(this.width, this.height).b())
                .a(imageView);
    }

    @Override
    public void b(Activity activity, String path, ImageView imageView, int width, int height) {

        c.f.a.r.a_2<f_2> generalRequestOptions =
                new f_2();
        c_2.a(activity)
                .a(path)
                .a(generalRequestOptions.a(this.width, this.height).b())
                .a(imageView);
    }

    /**
     * If either stored size is 0, no size is passed and only .b() is applied.
     */
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {

        c.f.a.j_2<Drawable> builder;
        if (width == 0 || height == 0) {
            c.f.a.r.a_2<f_2> generalRequestOptions =
                    new f_2();
            builder = c_2.e(context)
                    .a(path)
                    .a(generalRequestOptions.b());
        } else {
            c.f.a.r.a_2<f_2> generalRequestOptions =
                    new f_2();
            builder = c_2.e(context)
                    .a(path)
                    .a(generalRequestOptions.a(width, height).b());
        }
        builder.a(imageView);
    }
}
