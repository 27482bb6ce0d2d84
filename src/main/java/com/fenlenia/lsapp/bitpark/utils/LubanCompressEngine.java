/*
 * Lazily created single compressor that the photo album library calls with the chosen photos. Each
 * photo is changed in place: compressPath becomes the Luban output file in the cache's luban
 * folder, or the original path when compression throws IOException, so callers can always read
 * compressPath afterwards.
 */
package com.fenlenia.lsapp.bitpark.utils;

import android.content.Context;

import com.huantansheng.easyphotos.engine.CompressEngine;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import top.zibin.luban.Luban;

//用Luban压缩选中的照片
public class LubanCompressEngine implements CompressEngine {

    private static LubanCompressEngine instance;

    public static LubanCompressEngine getInstance() {
        if (instance == null) {
            instance = new LubanCompressEngine();
        }
        return instance;
    }

    @Override
    public void compress(Context context, ArrayList<Photo> photos) {
        // Output goes under the app cache, so the system may delete these files when space runs
        // low.
        File dir = new File(context.getCacheDir(), "luban");
        for (Photo photo : photos) {
            try {
                // get() compresses on the calling thread and returns one file per loaded path, so
                // index 0 is this photo's result.
                photo.compressPath = Luban.with(context).load(photo.path).setTargetDir(dir.getPath()).get().get(0).getPath();
            } catch (IOException e) {
                // Falling back to the original keeps compressPath usable; the photo is then sent
                // uncompressed.
                photo.compressPath = photo.path;
            }
        }
    }
}
