package com.dravetra.dravetra.core.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.dravetra.dravetra.App;
import com.dravetra.dravetra.core.bean.JpushExtraBean;
import com.google.gson.Gson;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Local notifications for pushes. A tap opens the splash screen with the push extras (JSON of
 * JpushExtraBean) as the "m_r" extra, from where the app routes to the pushed page.
 */
public class NotificationUtil {

    private static final String SPLASH = "com.dravetra.dravetra.ui.splash.SplashActivity";

    /**
     * Shows a notification with the given id on channel channelId. largeIcon may be null; json
     * may be empty (no extras).
     */
    public static void pushNotification(int id, String channelId, String title, String content, Bitmap largeIcon, String json) {
        Context context = App.getInstance();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_HIGH));
        }
        Intent intent = new Intent();
        intent.setClassName(context, SPLASH);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (!TextUtils.isEmpty(json)) {
            intent.putExtra("m_r", new Gson().fromJson(json, JpushExtraBean.class));
        }
        PendingIntent pendingIntent = PendingIntent.getActivity(context, id, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(title)
                .setContentText(content)
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setContentIntent(pendingIntent);
        if (largeIcon != null) {
            builder.setLargeIcon(largeIcon)
                    .setStyle(new NotificationCompat.BigPictureStyle().bigPicture(largeIcon));
        } else {
            builder.setStyle(new NotificationCompat.BigTextStyle().bigText(content));
        }
        Notification notification = builder.build();
        manager.notify(id, notification);
    }

    /**
     * Downloads the image on a worker thread, then shows the notification with it; without the
     * image (download failed) it is shown as text only.
     */
    public static void pushHttpImageNotification(final int id, final String channelId, final String title,
                                                 final String content, final String imageUrl, final String json) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(imageUrl).openConnection();
                    connection.setConnectTimeout(10000);
                    connection.setReadTimeout(10000);
                    try (InputStream in = connection.getInputStream()) {
                        bitmap = BitmapFactory.decodeStream(in);
                    } finally {
                        connection.disconnect();
                    }
                } catch (Exception ignored) {
                    // Shown without the picture.
                }
                pushNotification(id, channelId, title, content, bitmap, json);
            }
        }).start();
    }
}
