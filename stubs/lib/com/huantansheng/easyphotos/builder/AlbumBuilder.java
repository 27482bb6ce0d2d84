/*
 * Stand-in for the EasyPhotos library (com.huantansheng.easyphotos), which no registry serves:
 * starts the system camera or image pick, copies the result to a file, compresses it when asked
 * and hands it to the SelectCallback. There is no crop screen: the image goes on uncropped.
 */
package com.huantansheng.easyphotos.builder;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.engine.CompressEngine;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class AlbumBuilder {

    private final FragmentActivity activity;
    private final boolean camera;
    private boolean compress;
    private CompressEngine compressEngine;
    private ActivityResultLauncher<Intent> launcher;

    public AlbumBuilder(FragmentActivity activity, boolean camera) {
        this.activity = activity;
        this.camera = camera;
    }

    /** No crop screen in the stand-in. */
    public AlbumBuilder isCrop(boolean crop) {
        return this;
    }

    public AlbumBuilder setHideBottomControls(boolean hide) {
        return this;
    }

    public AlbumBuilder setFreeStyleCropEnabled(boolean enabled) {
        return this;
    }

    public AlbumBuilder isCompress(boolean compress) {
        this.compress = compress;
        return this;
    }

    public AlbumBuilder setCompressEngine(CompressEngine engine) {
        this.compressEngine = engine;
        return this;
    }

    public void start(final SelectCallback callback) {
        final File target = new File(activity.getCacheDir(), "photo_" + System.currentTimeMillis() + ".jpg");
        Intent intent;
        if (camera) {
            // The camera writes to a content:// Uri from the app's FileProvider (see the manifest).
            Uri output = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", target);
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, output)
                    .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } else {
            intent = new Intent(Intent.ACTION_PICK).setType("image/*");
        }
        launcher = activity.getActivityResultRegistry().register(
                "easyphotos_" + target.getName(), new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        launcher.unregister();
                        if (result.getResultCode() != Activity.RESULT_OK) {
                            return;
                        }
                        if (!camera && (result.getData() == null || !copy(result.getData().getData(), target))) {
                            return;
                        }
                        deliver(target, callback);
                    }
                });
        launcher.launch(intent);
    }

    private boolean copy(Uri uri, File target) {
        try (InputStream in = activity.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    private void deliver(File file, SelectCallback callback) {
        ArrayList<Photo> photos = new ArrayList<>();
        photos.add(new Photo(file.getPath()));
        if (compress && compressEngine != null) {
            compressEngine.compress(activity, photos);
        }
        ArrayList<String> paths = new ArrayList<>();
        paths.add(file.getPath());
        callback.onResult(photos, paths, false);
    }
}
