// Stand-in for Salesforce's Live Agent chat SDK (com.salesforce.android.chat, chat-ui, not served here): the
// chat UI's configuration, made from the core ChatConfiguration.
package com.salesforce.android.chat.ui;

import com.salesforce.android.chat.core.ChatConfiguration;

public class ChatUIConfiguration {

    private final ChatConfiguration mChatConfiguration;

    private ChatUIConfiguration(ChatConfiguration chatConfiguration) {
        mChatConfiguration = chatConfiguration;
    }

    public static ChatUIConfiguration create(ChatConfiguration chatConfiguration) {
        return new ChatUIConfiguration(chatConfiguration);
    }
}
