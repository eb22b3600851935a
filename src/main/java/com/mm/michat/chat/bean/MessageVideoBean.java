package com.mm.michat.chat.bean;

/**
 * The video message a send reports on, by its message id.
 */
public class MessageVideoBean {
    /**
     * The id of the message the video send concerns.
     */
    private String msg_id;

    public MessageVideoBean(String msg_id) {
        this.msg_id = msg_id;
    }

    public String getMsg_id() {
        return msg_id;
    }
}
