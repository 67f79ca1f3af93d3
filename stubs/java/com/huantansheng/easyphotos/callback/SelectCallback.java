// Stand-in for EasyPhotos' SelectCallback: receives the photos chosen in the album or taken by the camera.
package com.huantansheng.easyphotos.callback;

import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.util.ArrayList;

public abstract class SelectCallback {

    public abstract void onResult(ArrayList<Photo> photos, boolean isOriginal);

    /** Nothing was chosen. */
    public void onCancel() {
    }
}
