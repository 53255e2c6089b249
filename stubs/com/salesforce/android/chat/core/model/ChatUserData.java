// Stand-in for Salesforce's Live Agent chat SDK (com.salesforce.android.chat, chat-core, not served here):
// a piece of visitor data sent with a chat, the base of the pre-chat fields.
package com.salesforce.android.chat.core.model;

public class ChatUserData {

    private final String mAgentLabel;

    protected ChatUserData(String agentLabel) {
        mAgentLabel = agentLabel;
    }
}
