/*
 * Singleton that loads image URLs into ImageViews through Glide, with a circular variant that
 * shows one resource both while loading and on failure.
 */
package com.eltalio.etuoke.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class ImageLoaderManager {
    private static final ImageLoaderManager sInstance = new ImageLoaderManager();

    private ImageLoaderManager() {
    }

    public static ImageLoaderManager getInstance() {
        return sInstance;
    }

    public void displayImg(Context context, ImageView imageView, String url) {
        // Glide.with(context) ties the request to the lifecycle of that context.
        Glide.with(context).load(url).into(imageView);
    }

    public void displayCircleImg(Context context, ImageView imageView, String url, int placeholderResId) {
        Glide.with(context)
             .load(url)
             .apply(RequestOptions.circleCropTransform().placeholder(placeholderResId).error(placeholderResId))
             .into(imageView);
    }
}
