/*
 * Loads an image into an ImageView with center cropping and rounded corners.
 */
package com.talveno.HyperactPatient.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

/**
 * 圆角图片加载
 */
public class loadImageCircleUtls {

    public static void loadImageCircle(Context context, ImageView imageView, Object path, int radius) {
        // CenterCrop runs before RoundedCorners, so the corners are cut from the cropped image;
        // radius is in pixels.
        Glide.with(context).load(path).transform(new CenterCrop(), new RoundedCorners(radius)).into(imageView);
    }
}
