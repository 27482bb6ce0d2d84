/*
 * Stand-in for the EasyPhotos library (com.huantansheng.easyphotos), which no registry serves:
 * a picked photo, copied to a file at path; compressPath is set by the CompressEngine.
 */
package com.huantansheng.easyphotos.models.album.entity;

public class Photo {

    public String path;
    public String compressPath;

    public Photo(String path) {
        this.path = path;
    }
}
