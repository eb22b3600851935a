package unnamed;

/**
 * One message of a chat as ChatAdapter shows it: its id, kind (a MessageTypes value) and
 * direction, and what its row shows (text, media URL, length, call description).
 */
public class ChatMessage {
    /**
     * 0 for the messages findUnreadPosition walks back to.
     */
    public int unreadFlag;
    /**
     * 1 once a voice message has been played.
     */
    public int playedFlag;
    /**
     * msg_id, messageType and sendType are fixed at construction; what the row shows is set
     * afterwards.
     */
    private String msg_id;
    private String messageType;
    private int sendType;
    private String content;
    private String url;
    /**
     * Unset fields stay 0 or null, so a new message counts as not listened to (listenedState 0)
     * until set.
     */
    private int duration;
    private int listenedState;
    private int avRoomId;
    private String desrc;

    /**
     * A positive sendType marks a message this user sent, zero or less one received.
     */
    public ChatMessage(String msg_id, String messageType, int sendType) {
        this.msg_id = msg_id;
        this.messageType = messageType;
        this.sendType = sendType;
    }

    public String getMsg_id() {
        return msg_id;
    }

    public String getMessageType() {
        return messageType;
    }

    public int getSendType() {
        return sendType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * The photo, or the video's thumbnail.
     */
    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Length of a voice message in seconds.
     */
    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    /**
     * 0 until a received voice message has been listened to.
     */
    public int getListenedState() {
        return listenedState;
    }

    public void setListenedState(int listenedState) {
        this.listenedState = listenedState;
    }

    /**
     * The call room a call message tells of.
     */
    public int getAvRoomId() {
        return avRoomId;
    }

    public void setAvRoomId(int avRoomId) {
        this.avRoomId = avRoomId;
    }

    /**
     * The call's description, such as its length.
     */
    public String getDesrc() {
        return desrc;
    }

    public void setDesrc(String desrc) {
        this.desrc = desrc;
    }
}
