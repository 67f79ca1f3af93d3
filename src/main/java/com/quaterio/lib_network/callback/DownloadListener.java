/*
 * Receives progress as an int, then one callback per finished run, each given the
 * DownloadTask.Status that ended it.
 */
package com.quaterio.lib_network.callback;

import com.quaterio.lib_network.helper.DownloadTask;

public interface DownloadListener {
    void onProgress(int progress);

    void onSuccess(DownloadTask.Status status);

    void onFailed(DownloadTask.Status status);

    void onPaused(DownloadTask.Status status);

    void onCanceled(DownloadTask.Status status);
}
