// Stand-in for Salesforce's Live Agent chat SDK (com.salesforce.android.chat, chat-ui, not served here): the
// calls the app makes on a chat client. ChatUI never gives one here.
package com.salesforce.android.chat.ui;

import android.app.Activity;

import com.salesforce.android.chat.core.SessionInfoListener;
import com.salesforce.android.chat.core.SessionStateListener;

public interface ChatUIClient {

    void addSessionStateListener(SessionStateListener listener);

    void addSessionInfoListener(SessionInfoListener listener);

    void startChatSession(Activity activity);
}
