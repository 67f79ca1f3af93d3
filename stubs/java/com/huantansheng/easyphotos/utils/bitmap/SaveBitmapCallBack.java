// Stand-in for EasyPhotos' SaveBitmapCallBack: outcome of EasyPhotos.saveBitmapToDir, on the main thread.
package com.huantansheng.easyphotos.utils.bitmap;

import java.io.File;
import java.io.IOException;

public interface SaveBitmapCallBack {
    void onSuccess(File file);

    void onIOFailed(IOException exception);

    void onCreateDirFailed();
}
