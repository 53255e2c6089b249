// Stand-in for Luban 1.1.x API (top.zibin.luban, not served here): image compression that compresses
// nothing. launch hands each loaded file on as it is: for each path, onStart then onSuccess with that
// file, posted to the main thread in order, as the real one reports once its work is done.
package top.zibin.luban;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class Luban {

    public static Builder with(Context context) {
        return new Builder();
    }

    public static class Builder {
        private final List<String> mPaths = new ArrayList<>();
        private OnCompressListener mCompressListener;

        Builder() {
        }

        public Builder load(List<String> paths) {
            mPaths.addAll(paths);
            return this;
        }

        /** Whether to keep the alpha channel when compressing; nothing is compressed here. */
        public Builder setFocusAlpha(boolean focusAlpha) {
            return this;
        }

        /** Files under this many KB are not compressed; here none is. */
        public Builder ignoreBy(int size) {
            return this;
        }

        /** Paths it rejects are handed on uncompressed; here all are. */
        public Builder filter(CompressionPredicate compressionPredicate) {
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            mCompressListener = listener;
            return this;
        }

        public void launch() {
            final OnCompressListener listener = mCompressListener;
            if (listener == null) {
                return;
            }
            Handler handler = new Handler(Looper.getMainLooper());
            for (final String path : mPaths) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onStart();
                        listener.onSuccess(new File(path));
                    }
                });
            }
        }
    }
}
