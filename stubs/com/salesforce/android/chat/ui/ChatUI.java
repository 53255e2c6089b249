// Stand-in for Salesforce's Live Agent chat SDK (com.salesforce.android.chat, chat-ui, not served here):
// there is no Live Agent service here, so creating a client never succeeds: the Async it returns never
// gives a client, and no chat session starts.
package com.salesforce.android.chat.ui;

import android.content.Context;

import com.salesforce.android.service.common.utilities.control.Async;

public class ChatUI {

    private final ChatUIConfiguration mConfiguration;

    private ChatUI(ChatUIConfiguration configuration) {
        mConfiguration = configuration;
    }

    public static ChatUI configure(ChatUIConfiguration configuration) {
        return new ChatUI(configuration);
    }

    public Async<ChatUIClient> createClient(Context context) {
        return new Async<ChatUIClient>() {
            @Override
            public Async<ChatUIClient> onResult(ResultHandler<? super ChatUIClient> handler) {
                return this;
            }
        };
    }
}
