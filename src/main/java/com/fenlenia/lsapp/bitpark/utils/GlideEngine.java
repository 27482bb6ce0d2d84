/*
 * Gives the photo album library one lazily created engine instance and adds a helper that loads an
 * image path into an ImageView through Glide, cropped to a circle.
 */
package com.fenlenia.lsapp.bitpark.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.huantansheng.easyphotos.engine.ImageEngine;

//相册的图片加载引擎
public class GlideEngine implements ImageEngine {

    private static GlideEngine instance;

    public static GlideEngine getInstance() {
        if (instance == null) {
            instance = new GlideEngine();
        }
        return instance;
    }

    /**
     * 加载圆形图片
     */
    public void loadCirclePhoto(Context context, String path, ImageView imageView) {
        // bitmapTransform applies CircleCrop to the decoded bitmap, so the view shows a round
        // image whatever the source shape.
        Glide.with(context).load(path).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(imageView);
    }
}
