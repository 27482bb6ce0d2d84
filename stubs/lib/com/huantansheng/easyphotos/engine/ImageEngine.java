/*
 * Stand-in for the EasyPhotos library (com.huantansheng.easyphotos), which no registry serves:
 * the album's image loader. The system picker that the stand-in album opens draws its own
 * thumbnails, so nothing is called on it here.
 */
package com.huantansheng.easyphotos.engine;

public interface ImageEngine {
}
