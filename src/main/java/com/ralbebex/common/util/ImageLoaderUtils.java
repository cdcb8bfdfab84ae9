/*
 * Thin Glide wrappers that load a drawable resource, an avatar or a URL into an ImageView, each
 * request tied to the view's context.
 */
package com.ralbebex.common.util;

import android.support.v7.widget.AppCompatImageView;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import com.ralbebex.common.DrawableResources;

public class ImageLoaderUtils {
    public static void loadResId(int id, ImageView imageView) {
        // Boxing the id selects Glide's Integer overload, which treats the value as a resource id.
        Glide.with(imageView.getContext())
                .load(Integer.valueOf(id))
                .apply(RequestOptions.centerCropTransform())
                .into(imageView);
    }

    public static void loadAvatar(String uri, AppCompatImageView imageView) {
        // An empty or null uri shows the default avatar directly and starts no request; avatars
        // also get no centre crop.
        if (TextUtils.isEmpty(uri)) {
            imageView.setImageResource(DrawableResources.libs_ic_default_avatar);
            return;
        }
        Glide.with(imageView.getContext())
                .load(uri)
                .into(imageView);
    }

    public static void loadImage(String uri, ImageView imageView) {
        Glide.with(imageView.getContext())
                .load(uri)
                .apply(RequestOptions.centerCropTransform())
                .into(imageView);
    }
}
