package com.ralbebex.common.util;

import android.support.v7.widget.AppCompatImageView;
import android.text.TextUtils;
import android.widget.ImageView;

import c.f.a.c_2;
import c.f.a.r.f_2;

import com.ralbebex.common.DrawableResources;

public class ImageLoaderUtils {
    public static void loadResId(int id, ImageView imageView) {
        c_2.e(imageView.getContext())
                .a(Integer.valueOf(id))
                .a(f_2.I())
                .a(imageView);
    }

    public static void loadAvatar(String uri, AppCompatImageView imageView) {
        // A null or empty uri shows the default avatar and skips loading.
        if (TextUtils.isEmpty(uri)) {
            imageView.setImageResource(DrawableResources.libs_ic_default_avatar);
            return;
        }
        c_2.e(imageView.getContext())
                .a(uri)
                .a(imageView);
    }

    /**
     * imageView must be non-null, because its context is read first.
     */
    public static void loadImage(String uri, ImageView imageView) {
        c_2.e(imageView.getContext())
                .a(uri)
                .a(f_2.I())
                .a(imageView);
    }
}
