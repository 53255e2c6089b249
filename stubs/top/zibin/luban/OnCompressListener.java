// Stand-in for Luban 1.1.x API (top.zibin.luban, not served here): told of each file's compression.
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
