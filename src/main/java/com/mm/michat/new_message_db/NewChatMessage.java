package com.mm.michat.new_message_db;

import unnamed.ChatMessage;

/**
 * A chat message as the message store keeps it; only these can be selected and deleted in
 * ChatAdapter.
 */
public class NewChatMessage extends ChatMessage {

    /**
     * Passes the id, type and sendType to ChatMessage unchanged.
     */
    public NewChatMessage(String msg_id, String messageType, int sendType) {
        super(msg_id, messageType, sendType);
    }
}
