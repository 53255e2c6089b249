// Stand-in for LiveChat's in-app chat window (com.livechatinc.inappchat, chat-window-android, not served
// here): the screen and the extras the app starts it with. There is no chat service behind it, so the
// screen closes at once and nothing is sent.
package com.livechatinc.inappchat;

import android.app.Activity;
import android.os.Bundle;

public class ChatWindowActivity extends Activity {

    public static final String KEY_GROUP_ID = "KEY_GROUP_ID";

    public static final String KEY_LICENCE_NUMBER = "KEY_LICENCE_NUMBER";

    public static final String KEY_VISITOR_NAME = "KEY_VISITOR_NAME";

    public static final String KEY_VISITOR_EMAIL = "KEY_VISITOR_EMAIL";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
