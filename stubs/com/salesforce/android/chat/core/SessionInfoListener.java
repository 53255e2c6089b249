// Stand-in for Salesforce's Live Agent chat SDK (com.salesforce.android.chat, chat-core, not served here):
// the type of the session info listener the app adds to a chat client.
package com.salesforce.android.chat.core;

public interface SessionInfoListener {
}
