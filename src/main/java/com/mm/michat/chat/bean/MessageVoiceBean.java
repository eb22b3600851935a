package com.mm.michat.chat.bean;

/**
 * The voice message a send reports on, by its message id.
 */
public class MessageVoiceBean {
    /**
     * The id of the message the voice send concerns.
     */
    private String msg_id;

    public MessageVoiceBean(String msg_id) {
        this.msg_id = msg_id;
    }

    public String getMsg_id() {
        return msg_id;
    }
}
