/*
 * Handles Firebase Cloud Messaging callbacks. New push tokens are passed to Adjust, and data
 * messages that carry a "JMessageExtra" JSON string become local notifications. The payload's
 * extras string is parsed into a JpushExtraBean, tagged with the push type and message id, turned
 * back into JSON and attached to the notification. The open is also reported to JPush. If any step
 * fails, the message's own notification title and body are used instead. Messages without that key
 * show nothing.
 */
package com.dravetra.dravetra.core.service;

import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.adjust.sdk.Adjust;
import com.dravetra.dravetra.core.bean.JpushExtraBean;
import com.dravetra.dravetra.core.utils.NotificationUtil;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;

import java.util.Map;
import java.util.Random;

import org.json.JSONObject;

/**
 * 消息相关
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * Keys read from the JMessageExtra object. The optInt and optString getters return 0 or ""
     * when a key is absent.
     */
    private static final String KEY_WHICH_PUSH_SDK = "rom_type";
    private static final String KEY_TITLE = "n_title";
    private static final String KEY_CONTENT = "n_content";
    private static final String KEY_EXTRAS = "n_extras";
    private static final String KEY_MSGID = "msg_id";

    public static final String TAG = "FireBase";

    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);
        // Registers the refreshed token with Adjust so this device can receive its pushes.
        Adjust.setPushToken(s, this);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        if (remoteMessage == null) {
            return;
        }

        Map<String, String> data = remoteMessage.getData();
        if (data == null) {
            return;
        }

        String jMessageExtraS = data.get("JMessageExtra");
        // A random id is drawn once per message and used by both the normal path and the fallback
        // path.
        int MESSAGE_ID = new Random().nextInt();
        if (jMessageExtraS != null) {
            try {
                JSONObject jMessageExtra = new JSONObject(jMessageExtraS);
                int rom_type = jMessageExtra.optInt(KEY_WHICH_PUSH_SDK);
                String datas = jMessageExtra.optString(KEY_EXTRAS);
                String msgId = jMessageExtra.optString(KEY_MSGID);
                String title = jMessageExtra.optString(KEY_TITLE);
                String content = jMessageExtra.optString(KEY_CONTENT);

                // When the extras string is empty, Gson yields null, so the setter call below
                // throws and control moves to the fallback in the catch block.
                JpushExtraBean jpushExtraBean = new Gson().fromJson(datas, JpushExtraBean.class);
                jpushExtraBean.setRom_type(rom_type);
                jpushExtraBean.setMsgId(msgId);
                String json = new Gson().toJson(jpushExtraBean);

                // rom_type is narrowed to a byte here, so only its low 8 bits reach JPush: 257
                // becomes 1.
                JPushInterface.reportNotificationOpened(MyFirebaseMessagingService.this, msgId, (byte) rom_type);

                // An empty image URL gives a plain text notification. Otherwise an image
                // notification is built from that URL.
                if (TextUtils.isEmpty(jpushExtraBean.getImgUrl())) {
                    NotificationUtil.pushNotification(MESSAGE_ID, "android", title, content, null, json);
                } else {
                    NotificationUtil.pushHttpImageNotification(MESSAGE_ID, "imgUrl", title, content, jpushExtraBean.getImgUrl(), json);
                }
            } catch (Exception e) {
                // Fallback: title and content come from the FCM notification block and stay ""
                // when there is none. A notification is still posted, with empty extras.
                String title = "";
                String content = "";
                try {
                    RemoteMessage.Notification notification = remoteMessage.getNotification();
                    if (notification != null) {
                        title = notification.getTitle();
                        content = notification.getBody();
                    }
                } catch (Exception e1) {
                    e.printStackTrace();
                }
                NotificationUtil.pushNotification(MESSAGE_ID, "android", title, content, null, "");
            }
        }
    }
}
