/*
 * Runs a resumable download as an AsyncTask. doInBackground takes the URL in params[0] and a file
 * name in params[1], saves into the public Downloads directory, and returns a Status.
 * onPostExecute maps that Status to one DownloadListener method. A separate GET first fetches the
 * full length: a file already that long counts as success; otherwise a Range header requests the
 * rest, which is written after the existing bytes. pauseDownload and cancelDownload only set
 * volatile flags that the copy loop checks once per chunk, and cancel also deletes the partial
 * file.
 */
package com.quaterio.lib_network.helper;

import android.os.AsyncTask;
import android.os.Environment;

import com.quaterio.lib_network.callback.DownloadListener;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadTask extends AsyncTask<String, Integer, DownloadTask.Status> {

    public static final int TYPE_SUCCESS = 0;
    public static final int TYPE_FAILED = 1;
    public static final int TYPE_PAUSED = 2;
    public static final int TYPE_CANCELED = 3;

    private DownloadListener listener;
    /**
     * These flags are set from the caller's thread and read in the background loop; volatile makes
     * each change visible there.
     */
    private volatile boolean isCanceled = false;
    private volatile boolean isPaused = false;
    /**
     * Holds the highest percent already reported; only onProgressUpdate changes it, on the main
     * thread.
     */
    private int lastProgress;

    public DownloadTask(DownloadListener listener) {
        this.listener = listener;
    }

    @Override
    protected DownloadTask.Status doInBackground(String... params) {
        InputStream is = null;
        RandomAccessFile savedFile = null;
        long downloadedLength = 0;
        String downloadUrl = params[0];

        String fileName = downloadUrl.substring(downloadUrl.lastIndexOf("/"));
        String directory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath();

        File file = new File(directory, params[1]);
        if (file.exists()) {
            // The existing length is the resume offset. For example, 300 of 1000 bytes already
            // saved gives the header bytes=300-.
            downloadedLength = file.length();
        }
        long contentLength = getContentLength(downloadUrl);
        // Zero means the length lookup failed or the server reported no bytes. An unknown length
        // of -1 passes this check and later yields negative progress, which onProgressUpdate never
        // reports.
        if (contentLength == 0) {
            return new DownloadTask.Status(TYPE_FAILED, file.getAbsolutePath());
        } else if (contentLength == downloadedLength) {

            // Only the lengths are compared: a file as long as the server reports is taken as
            // complete without another request.
            return new DownloadTask.Status(TYPE_SUCCESS, file.getAbsolutePath());
        }
        try {
            OkHttpClient client = new OkHttpClient();
            Request request = new Request.Builder()
                    .addHeader("Range", "bytes=" + downloadedLength + "-")
                    .url(downloadUrl)
                    .build();
            Response response = client.newCall(request).execute();
            // A non-2xx status, such as a rejected range, ends as TYPE_FAILED.
            if (response != null && !response.isSuccessful()) {
                response.close();
                return new DownloadTask.Status(TYPE_FAILED, file.getAbsolutePath());
            }
            if (response != null) {
                is = response.body().byteStream();
                savedFile = new RandomAccessFile(file, "rw");
                // A status other than 206, such as a plain 200, means the range was not honoured
                // and the whole file is arriving. So the offset resets and the file is truncated,
                // so the data is not written after the old bytes.
                if (response.code() != 206) {
                    downloadedLength = 0;
                    savedFile.setLength(0);
                }
                savedFile.seek(downloadedLength);
                byte[] b = new byte[1024];
                int total = 0;
                int len;
                while ((len = is.read(b)) != -1) {
                    // A pause or cancel takes effect at the next 1024-byte chunk. These returns
                    // still run the finally block that closes the streams.
                    if (isCanceled) {
                        return new DownloadTask.Status(TYPE_CANCELED, file.getAbsolutePath());
                    } else if (isPaused) {
                        return new DownloadTask.Status(TYPE_PAUSED, file.getAbsolutePath());
                    } else {
                        total += len;
                        savedFile.write(b, 0, len);
                        // Progress includes bytes already on disk. Resuming at 300 of 1000 with
                        // 200 new bytes gives (200+300)*100/1000 = 50.
                        int progress = (int) ((total + downloadedLength) * 100 / contentLength);
                        publishProgress(progress);
                    }
                }
                response.body().close();
                return new DownloadTask.Status(TYPE_SUCCESS, file.getAbsolutePath());
            }
        } catch (IOException e) {
            // I/O errors are only logged; control falls through to the TYPE_FAILED return at the
            // end.
            e.printStackTrace();
        } finally {
            try {
                if (is != null) {
                    is.close();
                }
                if (savedFile != null) {
                    savedFile.close();
                }
                // Cancel removes the partial file, so a later run starts from zero, while pause
                // keeps it for resuming.
                if (isCanceled) {
                    file.delete();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return new DownloadTask.Status(TYPE_FAILED, file.getAbsolutePath());
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        int progress = values[0];
        // Only strictly rising values reach the listener, so repeated percents from small chunks
        // are dropped.
        if (progress > lastProgress) {
            listener.onProgress(progress);
            lastProgress = progress;
        }
    }

    @Override
    protected void onPostExecute(DownloadTask.Status status) {
        // Each known status makes exactly one listener call; any other value makes none.
        switch (status.status) {
            case TYPE_SUCCESS:
                listener.onSuccess(status);
                break;
            case TYPE_FAILED:
                listener.onFailed(status);
                break;
            case TYPE_PAUSED:
                listener.onPaused(status);
                break;
            case TYPE_CANCELED:
                listener.onCanceled(status);
                break;
            default:
                break;
        }
    }

    /**
     * Returns the last reported percent, or 0 before any progress.
     */
    public int getProgress(){
        return lastProgress;
    }

    /**
     * The flag is only read inside the copy loop, so the content-length request still runs if
     * pause is set before copying starts.
     */
    public void pauseDownload() {
        isPaused = true;
    }

    public void cancelDownload() {
        isCanceled = true;
    }

    /**
     * Performs a full GET just to read the body length and closes the body unread. Any failure
     * returns 0, which doInBackground treats as TYPE_FAILED.
     */
    private long getContentLength(String url) {
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder().url(url).build();
        try {
            Response response = client.newCall(request).execute();
            if (response != null && response.isSuccessful()) {
                long contentLength = response.body().contentLength();
                response.body().close();
                return contentLength;
            }
            if (response != null) {
                response.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * status holds one of the TYPE_ constants; path is the absolute target path, set even on
     * failure.
     */
    public static class Status {

        public Status(int status, String path) {
            this.status = status;
            this.path = path;
        }

        public int status;
        public String path;
    }
}
