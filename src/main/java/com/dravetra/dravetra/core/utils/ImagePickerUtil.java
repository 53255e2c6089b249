package com.dravetra.dravetra.core.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Picks images with the system picker and turns the result into file paths. Picked content is
 * copied into the app's cache folder, so callers can read and upload the files by path. Several
 * names are aliases that screens use for the same two steps.
 */
public class ImagePickerUtil {

    private static Context appContext;

    private static int maxSelected = Integer.MAX_VALUE;

    /** Opens the picker for up to maxSelect images; the result comes to onActivityResult(requestCode). */
    public static void openImagePicker(Activity activity, int maxSelect, int requestCode) {
        appContext = activity.getApplicationContext();
        // The picker offers one image for any maxSelect below 2 (AddReviewModule passes 0 when RN
        // sends no maxNum), so at least that one is kept.
        maxSelected = Math.max(maxSelect, 1);
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelect > 1);
        activity.startActivityForResult(Intent.createChooser(intent, null), requestCode);
    }

    public static void openMedia(Activity activity, int maxSelect, int requestCode) {
        openImagePicker(activity, maxSelect, requestCode);
    }

    public static void pickImages(Activity activity, int maxSelect, int requestCode) {
        openImagePicker(activity, maxSelect, requestCode);
    }

    public static void pickImage(Activity activity, int maxSelect, int requestCode) {
        openImagePicker(activity, maxSelect, requestCode);
    }

    public static void startPicker(Activity activity, int maxSelect, int requestCode) {
        openImagePicker(activity, maxSelect, requestCode);
    }

    /** Paths of the picked images, in the order picked; empty when nothing came back. */
    public static List<String> getImagePaths(Intent data) {
        List<String> paths = new ArrayList<>();
        if (data == null) {
            return paths;
        }
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        for (Uri uri : uris) {
            if (paths.size() >= maxSelected) {
                break;
            }
            String path = toPath(uri);
            if (path != null) {
                paths.add(path);
            }
        }
        return paths;
    }

    public static List<String> ImageResult(Intent data) {
        return getImagePaths(data);
    }

    public static List<String> getSelectedImages(Intent data) {
        return getImagePaths(data);
    }

    public static List<String> getPickedPaths(Intent data) {
        return getImagePaths(data);
    }

    public static List<String> obtainPathResult(Intent data) {
        return getImagePaths(data);
    }

    public static List<String> getPickedImages(Intent data) {
        return getImagePaths(data);
    }

    private static String toPath(Uri uri) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        if (appContext == null) {
            return null;
        }
        File file = new File(appContext.getCacheDir(), "picked_" + System.nanoTime() + ".jpg");
        try (InputStream in = appContext.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            return null;
        }
    }
}
