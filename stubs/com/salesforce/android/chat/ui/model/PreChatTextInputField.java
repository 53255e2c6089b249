// Stand-in for Salesforce's Live Agent chat SDK (com.salesforce.android.chat, chat-ui, not served here): a
// text field of the pre-chat form, as the app builds it.
package com.salesforce.android.chat.ui.model;

import com.salesforce.android.chat.core.model.ChatUserData;

public class PreChatTextInputField extends ChatUserData {

    private final String mDisplayLabel;
    private final boolean mRequired;
    private final boolean mReadOnly;
    private final int mInputType;
    private final String mTranscriptFieldName;
    private final String mValue;

    private PreChatTextInputField(Builder builder, String agentLabel, String displayLabel) {
        super(agentLabel);
        mDisplayLabel = displayLabel;
        mRequired = builder.mRequired;
        mReadOnly = builder.mReadOnly;
        mInputType = builder.mInputType;
        mTranscriptFieldName = builder.mTranscriptFieldName;
        mValue = builder.mInitialValue;
    }

    public static class Builder {

        private boolean mRequired;
        private boolean mReadOnly;
        private int mInputType;
        private String mTranscriptFieldName;
        private String mInitialValue;

        public Builder required(boolean required) {
            mRequired = required;
            return this;
        }

        public Builder readOnly(boolean readOnly) {
            mReadOnly = readOnly;
            return this;
        }

        /** An android.text.InputType value. */
        public Builder inputType(int inputType) {
            mInputType = inputType;
            return this;
        }

        public Builder mapToChatTranscriptFieldName(String fieldName) {
            mTranscriptFieldName = fieldName;
            return this;
        }

        public Builder initialValue(String value) {
            mInitialValue = value;
            return this;
        }

        /** agentLabel names the value for the agent, displayLabel is shown on the form. */
        public PreChatTextInputField build(String agentLabel, String displayLabel) {
            return new PreChatTextInputField(this, agentLabel, displayLabel);
        }
    }
}
