// Stand-in for Luban's OnCompressListener: called on the main thread for each file compressed.
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
