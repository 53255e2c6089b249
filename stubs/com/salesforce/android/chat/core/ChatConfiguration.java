// Stand-in for Salesforce's Live Agent chat SDK (com.salesforce.android.chat, chat-core, not served here):
// the chat deployment and the pre-chat fields the app configures.
package com.salesforce.android.chat.core;

import com.salesforce.android.chat.core.model.ChatUserData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ChatConfiguration {

    private final String mOrganizationId;
    private final String mButtonId;
    private final String mDeploymentId;
    private final String mLiveAgentPod;
    private final List<ChatUserData> mChatUserData;

    private ChatConfiguration(Builder builder) {
        mOrganizationId = builder.mOrganizationId;
        mButtonId = builder.mButtonId;
        mDeploymentId = builder.mDeploymentId;
        mLiveAgentPod = builder.mLiveAgentPod;
        mChatUserData = new ArrayList<>(builder.mChatUserData);
    }

    public static class Builder {

        private final String mOrganizationId;
        private final String mButtonId;
        private final String mDeploymentId;
        private final String mLiveAgentPod;
        private final List<ChatUserData> mChatUserData = new ArrayList<>();

        public Builder(String organizationId, String buttonId, String deploymentId, String liveAgentPod) {
            mOrganizationId = organizationId;
            mButtonId = buttonId;
            mDeploymentId = deploymentId;
            mLiveAgentPod = liveAgentPod;
        }

        public Builder chatUserData(ChatUserData... chatUserData) {
            mChatUserData.addAll(Arrays.asList(chatUserData));
            return this;
        }

        public ChatConfiguration build() {
            return new ChatConfiguration(this);
        }
    }
}
