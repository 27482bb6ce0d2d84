/*
 * Stand-in for the EasyPhotos library (com.huantansheng.easyphotos), which no registry serves:
 * compresses the picked photos, setting each one's compressPath.
 */
package com.huantansheng.easyphotos.engine;

import android.content.Context;

import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.util.ArrayList;

public interface CompressEngine {
    void compress(Context context, ArrayList<Photo> photos);
}
