/*
 * Downloads run one at a time on a single background thread: downloadRNBundle fetches into a
 * temporary cache file, checks its first bytes to choose between unpacking and copying into the
 * package folder, records the package key in preferences, and posts progress and result to the
 * listener on the main thread. getCurrentPackageMd5 and getPackageFolderPath let callers find the
 * current package's files afterwards.
 */
package com.facebook.react;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Files of downloaded React Native bundles. A download is a package: a zip unpacked into, or a
 * single bundle file saved in, the package folder named by its key under files/bundles/. The last
 * package downloaded is the current one.
 */
public class FileUtils {

    private static final String TAG = "FileUtils";
    private static final String PACKAGES_DIR = "bundles";
    private static final String PREFS_NAME = "rn_bundle_packages";
    private static final String KEY_CURRENT_PACKAGE = "current_package";
    /**
     * 8 * 1024 = 8192 bytes per read and write in every copy loop.
     */
    private static final int BUFFER_SIZE = 8 * 1024;
    /**
     * 30 * 1000 = 30000 ms, applied separately to connecting and to each read.
     */
    private static final int TIMEOUT_MS = 30 * 1000;

    /**
     * A single thread runs downloads one after another; downloadRNBundle's fixed temporary file
     * depends on that, since two overlapping downloads would write the same file.
     */
    private static final ExecutorService DOWNLOAD_EXECUTOR = Executors.newSingleThreadExecutor();
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    private FileUtils() {
    }

    /**
     * Joins by File rules, e.g. ("/x/bundles", "abc") gives "/x/bundles/abc"; a relative base
     * resolves against the process's working directory.
     */
    public static String appendPathComponent(String basePath, String appendPathComponent) {
        return new File(basePath, appendPathComponent).getAbsolutePath();
    }

    /**
     * Deletes a file, or a folder with all it holds. Failures are only logged.
     */
    public static void deleteFileOrFolderSilently(File file) {
        // listFiles returns null for a plain file or an unreadable folder, which ends the
        // recursion; children go first because a folder that still holds entries cannot be
        // deleted.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFileOrFolderSilently(child);
            }
        }
        // A file that is already gone is not reported.
        if (file.exists() && !file.delete()) {
            Log.e(TAG, "Error deleting file " + file.getAbsolutePath());
        }
    }

    /**
     * Unpacks zipFile into the folder destination, which is emptied first.
     */
    public static void unzipFile(File zipFile, String destination) throws IOException {
        File destinationFolder = new File(destination);
        if (destinationFolder.exists()) {
            deleteFileOrFolderSilently(destinationFolder);
        }
        // If the old folder could not be fully removed it still exists, mkdirs returns false and
        // the unpack stops here.
        if (!destinationFolder.mkdirs()) {
            throw new IOException("Cannot create " + destinationFolder.getAbsolutePath());
        }
        // The trailing separator keeps a sibling such as "/d/pkg2" from passing the prefix check
        // for "/d/pkg/".
        String canonicalDestination = destinationFolder.getCanonicalPath() + File.separator;
        try (ZipInputStream zipStream = new ZipInputStream(new BufferedInputStream(new FileInputStream(zipFile)))) {
            byte[] buffer = new byte[BUFFER_SIZE];
            ZipEntry entry;
            while ((entry = zipStream.getNextEntry()) != null) {
                File file = new File(destinationFolder, entry.getName());
                // An entry whose name leads out of the destination ("../") is refused.
                if (!file.getCanonicalPath().startsWith(canonicalDestination)) {
                    throw new IOException("Zip entry outside the destination: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    file.mkdirs();
                    continue;
                }
                File parent = file.getParentFile();
                // Parents are created here because a zip need not list a folder before the files
                // in it.
                if (parent != null && !parent.exists()) {
                    parent.mkdirs();
                }
                try (OutputStream out = new FileOutputStream(file)) {
                    int read;
                    // read returns -1 at the end of the current entry, not of the whole archive,
                    // so each file gets only its own bytes.
                    while ((read = zipStream.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                    }
                }
                // getTime is -1 when the entry carries no time; the file then keeps the time it
                // was written.
                if (entry.getTime() > 0) {
                    file.setLastModified(entry.getTime());
                }
            }
        }
    }

    /**
     * Key of the package downloaded last, or null before the first download.
     */
    public static String getCurrentPackageMd5(Context context) {
        return prefs(context).getString(KEY_CURRENT_PACKAGE, null);
    }

    public static String getPackageFolderPath(Context context, String packageMd5) {
        // For key "abc" this gives <filesDir>/bundles/abc.
        return appendPathComponent(new File(context.getFilesDir(), PACKAGES_DIR).getAbsolutePath(), packageMd5);
    }

    /**
     * Downloads the package at url in the background into the folder of packageMd5, which then
     * becomes the current package. A zip is unpacked there; any other file is saved there under
     * the last segment of url. The listener hears the progress and the result on the main thread.
     */
    public static void downloadRNBundle(Context context, final String url, final String packageMd5,
                                        final UpdateProgressListener listener) {
        // The application context lets the queued task hold no reference to the caller's own
        // context.
        final Context appContext = context.getApplicationContext();
        DOWNLOAD_EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                boolean success = false;
                File download = new File(appContext.getCacheDir(), "rn_bundle_download.tmp");
                try {
                    fetch(url, download, listener);
                    String packageFolder = getPackageFolderPath(appContext, packageMd5);
                    // The choice rests on the downloaded bytes, not on the url's extension.
                    if (isZip(download)) {
                        unzipFile(download, packageFolder);
                    } else {
                        // Uri drops the query, so ".../main.jsbundle?v=2" is saved as
                        // "main.jsbundle".
                        String fileName = Uri.parse(url).getLastPathSegment();
                        if (TextUtils.isEmpty(fileName)) {
                            throw new IOException("No file name in " + url);
                        }
                        File folder = new File(packageFolder);
                        if (folder.exists()) {
                            deleteFileOrFolderSilently(folder);
                        }
                        folder.mkdirs();
                        copy(download, new File(folder, fileName));
                    }
                    // The key changes only after the files are in place; any exception above skips
                    // this line and the previous current package stays recorded.
                    prefs(appContext).edit().putString(KEY_CURRENT_PACKAGE, packageMd5).commit();
                    success = true;
                } catch (IOException e) {
                    Log.e(TAG, "Bundle download failed: " + url, e);
                } finally {
                    // The temporary file is removed whether the download succeeded or not.
                    if (download.exists()) {
                        download.delete();
                    }
                }
                final boolean result = success;
                MAIN_HANDLER.post(new Runnable() {
                    @Override
                    public void run() {
                        // Posted through the same main-thread handler as the progress updates,
                        // which run in order, so complete comes after the last percent.
                        listener.complete(result);
                    }
                });
            }
        });
    }

    private static void fetch(String url, File target, final UpdateProgressListener listener) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(TIMEOUT_MS);
        connection.setReadTimeout(TIMEOUT_MS);
        try {
            // getResponseCode makes the connection; any status outside 200 to 299 counts as a
            // failed download.
            int code = connection.getResponseCode();
            if (code < 200 || code >= 300) {
                throw new IOException("HTTP " + code);
            }
            // -1 when the server sends no length; then no progress is reported at all.
            long total = connection.getContentLength();
            long received = 0;
            int lastPercent = -1;
            byte[] buffer = new byte[BUFFER_SIZE];
            try (InputStream in = new BufferedInputStream(connection.getInputStream());
                 OutputStream out = new FileOutputStream(target)) {
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    received += read;
                    if (total > 0) {
                        // long arithmetic keeps received * 100 from overflowing; e.g. 4096 of 8192
                        // bytes gives 50.
                        final int percent = (int) (received * 100 / total);
                        // Posts only when the whole percent changes, not on every buffer.
                        if (percent != lastPercent) {
                            lastPercent = percent;
                            MAIN_HANDLER.post(new Runnable() {
                                @Override
                                public void run() {
                                    listener.updateProgressChange(percent);
                                }
                            });
                        }
                    }
                }
            }
        } finally {
            // Runs on both success and failure, after the streams are closed.
            connection.disconnect();
        }
    }

    private static boolean isZip(File file) throws IOException {
        try (InputStream in = new FileInputStream(file)) {
            byte[] head = new byte[4];
            // The first four bytes of a zip's local file header are 'P', 'K', 3, 4; a file shorter
            // than four bytes counts as not a zip.
            return in.read(head) == 4 && head[0] == 'P' && head[1] == 'K' && head[2] == 3 && head[3] == 4;
        }
    }

    private static void copy(File from, File to) throws IOException {
        // An existing target file is overwritten.
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            byte[] buffer = new byte[BUFFER_SIZE];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
    }

    /**
     * A preferences file of its own, where the current package key is kept.
     */
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}
