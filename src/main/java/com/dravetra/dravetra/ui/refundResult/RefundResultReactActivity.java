/*
 * Hosts the React Native "refund_result" screen, loaded from an asset bundle, and provides native
 * actions: copying text to the clipboard, and saving a refund document either as a PNG in the
 * shared Pictures/Dravetra album or as a PDF in app-private storage. Each download first looks for
 * a stored copy; if there is none it asks the presenter to fetch the URL, and the presenter hands
 * the body back through downLoadPNGSuccess or downLoadPdfSuccess. Those write the bytes and answer
 * the React callback with true or false; PDFs are then shown in PdfActivity, and an already stored
 * PNG opens in an image viewer. Below Android Q a PNG download checks storage permission first,
 * and the url, refundId and callback fields carry the request across the permission prompt.
 */
package com.dravetra.dravetra.ui.refundResult;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.FirebaseScreenBean;
import com.dravetra.dravetra.core.utils.PermissionUtils;
import com.dravetra.dravetra.core.widget.SetPermissionDialog;
import com.dravetra.dravetra.core.widget.TopTitleBar;
import com.dravetra.dravetra.language.manage.LanguageChangeManager;
import com.dravetra.dravetra.language.util.ToastUtil;
import com.dravetra.dravetra.ui.refundDetail.PdfActivity;
import com.facebook.react.BaseAsyncReactActivity;
import com.facebook.react.RnBundle;
import com.facebook.react.bridge.Callback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

import org.jetbrains.annotations.Nullable;

public class RefundResultReactActivity extends BaseAsyncReactActivity<RefundResultReactPresenter> implements RefundResultContract.View {

    /**
     * Set only by downLoadPNG, so the permission result and the settings dialog can resume or
     * answer that request later; a newer PNG request overwrites all three, and downLoadPdf never
     * touches them.
     */
    public String url;
    public String refundId;
    public Callback callback;

    @Override
    protected Bundle setInitProperties() {
        // The intent's refundId extra becomes the React component's initial "refundId" property; a
        // missing extra is passed on as null.
        Bundle args = new Bundle();
        args.putString("refundId", getIntent().getStringExtra("refundId"));
        return args;
    }

    @Override
    @Nullable
    protected String getMainComponentName() {
        return "refund_result";
    }

    @Override
    protected RnBundle getBundle() {
        // The script is read from the app's assets under the same name for both URL and path, so
        // no network fetch of the bundle is involved.
        RnBundle bundle = new RnBundle();
        bundle.scriptType = ScriptType.ASSET;
        bundle.scriptUrl = "dravetra.refund_result.bundle";
        bundle.scriptPath = "dravetra.refund_result.bundle";
        return bundle;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initComponent(Bundle intentBundle) {

    }

    @Override
    public void onEmptyPage() {

    }

    @Override
    public void onFailure(String t) {

    }

    @Override
    protected void onReload() {
    }

    @Override
    public FirebaseScreenBean getGA4ScreenName() {
        // No screen bean is supplied for this page.
        return null;
    }

    @Override
    protected View setTitleBarView() {
        View topView = LayoutInflater.from(this).inflate(R.layout.layout_title_bar_line, null);
        TopTitleBar mTitleBar = topView.findViewById(R.id.title_bar);
        mTitleBar.setTitleName(LanguageChangeManager.getInstance().translate("afs_rtResultPage_pageName"));
        mTitleBar.setOnActionBackClickListener(v -> finish());
        // Uses mPresenter while the title bar is built, so the presenter must already be attached
        // then; when the live-chat switch is not "1" the order action gets no click listener.
        if (mPresenter.canShowOrderAction()) {
            mTitleBar.setOnActionOrderClickListener(v -> startChatActivity());
        }
        return topView;
    }

    private void startChatActivity() {
        goToChatActivity();
    }

    /**
     * Clipboard and toast work is posted to the main thread, so the method can be called from any
     * thread; the copied text is used both as the clip label and as its content.
     */
    public void copyCouponCode(String text) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setPrimaryClip(ClipData.newPlainText(text, text));
                ToastUtil.showShortToastTranslated(RefundResultReactActivity.this, "Return_coupon_copied", 2, true);
            }
        });

    }

    /**
     * Same as copyCouponCode except for the toast key shown after copying.
     */
    public void copyOrderNumber(String text) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setPrimaryClip(ClipData.newPlainText(text, text));
                ToastUtil.showShortToastTranslated(RefundResultReactActivity.this, "app_homepage_copied", 2, true);
            }
        });
    }


    /**
     * Stores the request in the fields first, so a permission prompt or dialog that follows can
     * still reach it. A PNG already in MediaStore under "<refundId>.png" answers true and opens at
     * once without downloading. On Android Q and later no permission is needed because the file
     * goes through MediaStore; earlier versions branch on the storage permission status: 0
     * downloads, 2 shows the settings dialog, and any other value requests permission and waits
     * for onRequestPermissionsResult.
     */
    public void downLoadPNG(String url, String refundId, Callback callback) {
        this.url = url;
        this.refundId = refundId;
        this.callback = callback;

        String fileName = refundId + ".png";
        Uri existingImageUri = findImageUriByFileName(this, fileName);

        if (existingImageUri != null) {
            callback.invoke(true);
            openImageWithViewAction(existingImageUri);
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mPresenter.requestPngDownload(url, refundId, callback);
                }
            });
        } else {
            int storagePermissionStatus = PermissionUtils.getStoragePermissionStatus(this);
            if (storagePermissionStatus == 0) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mPresenter.requestPngDownload(url, refundId, callback);
                    }
                });
            } else if (storagePermissionStatus == 2) {
                showPermissionDialog();
            } else {
                PermissionUtils.requestStoragePermissions(this);
            }
        }
    }

    /**
     * Called by the presenter when the download returns. A freshly written image is not opened
     * here; only the callback reports whether writing succeeded.
     */
    @Override
    public void downLoadPNGSuccess(ResponseBody responseBody, String refundId, Callback callback) {
        Log.e("RefundResultReactActivity", "downLoadPNGSuccess refundId = " + refundId);

        String fileName = refundId + ".png";
        // Checked again because a matching image may have appeared while the request ran. In that
        // case the body is not written and the callback reports true.
        Uri existingImageUri = findImageUriByFileName(this, fileName);

        if (existingImageUri != null) {
            callback.invoke(true);
            openImageWithViewAction(existingImageUri);
        } else {
            boolean writeState = writeResponseBodyToDiskPng(responseBody, refundId + ".png");
            callback.invoke(writeState);
        }
    }

    /**
     * Returns the content URI of the first image whose display name equals fileName, or null. On Q
     * and later the match is also limited by relative path; for refundId "R7" the query is
     * DISPLAY_NAME = "R7.png" AND RELATIVE_PATH LIKE "Pictures/Dravetra%", where the trailing %
     * also accepts the "Pictures/Dravetra/" form that MediaStore stores. Below Q only the name is
     * compared, so an image with the same name in any folder counts. Any query failure is logged
     * and treated as not found, which leads the callers to download again.
     */
    private Uri findImageUriByFileName(Activity activity, String fileName) {
        Uri collection;
        String[] projection = new String[]{MediaStore.Images.Media._ID};
        String selection;
        String[] selectionArgs;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            collection = MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY);
            selection = MediaStore.Images.Media.DISPLAY_NAME + " = ? AND "
                    + MediaStore.Images.Media.RELATIVE_PATH + " LIKE ?";
            selectionArgs = new String[]{fileName, Environment.DIRECTORY_PICTURES + "/Dravetra%"};
        } else {
            collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            selection = MediaStore.Images.Media.DISPLAY_NAME + " = ?";
            selectionArgs = new String[]{fileName};
        }

        try {
            Cursor cursor = activity.getContentResolver().query(
                    collection,
                    projection,
                    selection,
                    selectionArgs,
                    null
            );

            if (cursor != null) {
                try {
                    if (cursor.moveToFirst()) {
                        // The result URI is always built on EXTERNAL_CONTENT_URI with the row id,
                        // whichever collection was queried.
                        long id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID));
                        return ContentUris.withAppendedId(
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                id
                        );
                    }
                } finally {
                    // Closed in finally so the cursor is released on the early return as well.
                    cursor.close();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The read-URI grant lets the viewer app open the MediaStore entry. If no app handles image
     * viewing, or starting one throws, it falls back to the general image gallery.
     */
    private void openImageWithViewAction(Uri imageUri) {
        try {
            Intent viewIntent = new Intent(Intent.ACTION_VIEW);
            viewIntent.setDataAndType(imageUri, "image/*");
            viewIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            if (viewIntent.resolveActivity(getPackageManager()) != null) {
                startActivity(viewIntent);
            } else {
                openSystemGallery();
            }
        } catch (Exception e) {
            e.printStackTrace();
            openSystemGallery();
        }
    }

    /**
     * Opens the whole external image collection. If nothing can handle it, or starting fails, it
     * does nothing beyond logging.
     */
    private void openSystemGallery() {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");

            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The PDF lives at <filesDir>/<refundId>.pdf, the same path downLoadPdfSuccess writes, so a
     * second request for the same refund skips the network and answers true. Unlike downLoadPNG,
     * no permission check is made because this is app-private storage.
     */
    public void downLoadPdf(String url, String refundId, Callback callback) {
        File outputFile = new File(getFilesDir(), File.separator + refundId + ".pdf");
        boolean exists = outputFile.exists();
        if (exists) {
            callback.invoke(true);
            Intent intent = new Intent(RefundResultReactActivity.this, PdfActivity.class);
            intent.putExtra("refundId", refundId);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mPresenter.requestPdfDownload(url, refundId, callback);
                }
            });
        }
    }

    @Override
    public void downLoadPdfSuccess(ResponseBody responseBody, String refundId, Callback callback) {
        boolean writeState = writeResponseBodyToDisk(responseBody, refundId + ".pdf");
        callback.invoke(writeState);
        if (!writeState) {
            return;
        }
        Intent intent = new Intent(RefundResultReactActivity.this, PdfActivity.class);
        intent.putExtra("refundId", refundId);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Copies the body into <filesDir>/<fileName> through a 4096-byte buffer, removing any earlier
     * file first so no stale bytes remain. On an IOException the partial file is deleted and false
     * is returned. The streams are closed on success as well as in finally; the second close
     * throws nothing that is kept.
     */
    private boolean writeResponseBodyToDisk(ResponseBody responseBody, String fileName) {
        InputStream inputStream = null;
        OutputStream outputStream = null;
        File pdfFile = null;
        try {
            pdfFile = new File(getFilesDir(), File.separator + fileName);
            if (pdfFile.exists()) {
                pdfFile.delete();
            }
            byte[] fileReader = new byte[4096];
            responseBody.contentLength();
            inputStream = responseBody.byteStream();
            outputStream = new FileOutputStream(pdfFile);

            while (true) {
                int read = inputStream.read(fileReader);
                if (read == -1) {
                    break;
                }
                outputStream.write(fileReader, 0, read);
            }
            outputStream.flush();
            outputStream.close();
            inputStream.close();
            return true;
        } catch (IOException e) {
            pdfFile.delete();
            return false;
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                }
            }
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                }
            }
        }
    }

    /**
     * Writes the PNG where findImageUriByFileName will look for it later. On Q and later it
     * inserts a MediaStore row in Pictures/Dravetra marked IS_PENDING = 1, streams the bytes into
     * it, and only then clears IS_PENDING; if streaming fails the row is deleted so no
     * half-written image is listed. Below Q it writes a file into the public Pictures/Dravetra
     * folder, creating it if needed, and asks the media scanner to index it, since the lookup
     * reads MediaStore, not the file system. Any exception is logged and returns false.
     */
    private boolean writeResponseBodyToDiskPng(ResponseBody responseBody, String fileName) {
        InputStream inputStream = null;
        OutputStream outputStream = null;

        try {
            inputStream = responseBody.byteStream();

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentResolver resolver = getContentResolver();
                ContentValues contentValues = new ContentValues();
                contentValues.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
                contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
                contentValues.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/Dravetra");
                // IS_PENDING = 1 keeps the new entry hidden from other apps until the write
                // completes.
                contentValues.put(MediaStore.Images.Media.IS_PENDING, 1);

                Uri imageUri = resolver.insert(MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY), contentValues);
                if (imageUri == null) {
                    return false;
                }

                outputStream = resolver.openOutputStream(imageUri, "w");
                if (outputStream == null) {
                    return false;
                }

                try {
                    byte[] fileReader = new byte[4096];
                    int read;
                    while ((read = inputStream.read(fileReader)) != -1) {
                        outputStream.write(fileReader, 0, read);
                    }
                    outputStream.flush();
                    outputStream.close();
                    inputStream.close();
                } catch (IOException e) {
                    resolver.delete(imageUri, null, null);
                    throw e;
                }

                ContentValues updateValues = new ContentValues();
                updateValues.put(MediaStore.Images.Media.IS_PENDING, 0);
                // Clearing IS_PENDING publishes the finished image.
                resolver.update(imageUri, updateValues, null, null);

            } else {
                File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                File dravetraDir = new File(storageDir, "Dravetra");

                if (!dravetraDir.exists()) {
                    boolean dir = dravetraDir.mkdirs();
                    if (!dir) {
                        return false;
                    }
                }

                File pngFile = new File(dravetraDir, fileName);
                outputStream = new FileOutputStream(pngFile);

                byte[] fileReader = new byte[4096];
                int read;
                while ((read = inputStream.read(fileReader)) != -1) {
                    outputStream.write(fileReader, 0, read);
                }
                outputStream.flush();

                // The scan runs asynchronously with no completion listener, so the MediaStore row
                // may appear only after true has already been returned.
                MediaScannerConnection.scanFile(this,
                        new String[]{pngFile.getAbsolutePath()},
                        new String[]{"image/png"},
                        null);
            }

            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                }
            }
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // A null result means there is nothing for this screen to act on. On a grant the saved PNG
        // request is retried. On a refusal, status 2 leads to the settings dialog and any other
        // status answers false to the saved callback.
        Boolean permissionResult = PermissionUtils.handlePermissionResult(this, requestCode, permissions, grantResults);
        if (permissionResult != null) {
            if (permissionResult) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mPresenter.requestPngDownload(url, refundId, callback);
                    }
                });
            } else {
                int storageStatus = PermissionUtils.getStoragePermissionStatus(this);
                if (storageStatus == 2) {
                    showPermissionDialog();
                } else {
                    callback.invoke(false);
                }
            }
        }
    }

    /**
     * Both buttons answer false to the saved callback, because the download does not continue from
     * here; the settings button then opens this app's details page through a "package:<name>" URI.
     * The title and button texts are set after show() is called.
     */
    private void showPermissionDialog() {
        SetPermissionDialog permissionDialog = SetPermissionDialog.newInstanceWithTips(true,
                (new SetPermissionDialog.SettingPermissionClickListener() {

                    @Override
                    public void onGotoSettings() {
                        callback.invoke(false);
                        Uri packageUri = Uri.parse("package" + ":" + getPackageName());
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageUri);
                        startActivity(intent);
                    }

                    @Override
                    public void close() {
                        callback.invoke(false);
                    }
                })
        );
        permissionDialog.show(getSupportFragmentManager(), "setPermissionDialog");
        permissionDialog.setTitleAndTip();
        permissionDialog.setButtonTexts();
    }
}
