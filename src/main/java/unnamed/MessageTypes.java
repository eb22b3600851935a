/*
 * String constants, one per chat message kind. The literal values are what gets compared, so
 * editing one changes which stored messages count as that kind.
 */
package unnamed;

/**
 * The kinds of chat message (ChatMessage.getMessageType()); each selects its own rows in ChatAdapter.
 */
public class MessageTypes {
    public static final String TEXT = "text";
    public static final String VOICE = "voice";
    public static final String PHOTO = "photo";
    public static final String VIDEO = "video";
    public static final String CUSTOM = "custom";
    public static final String CUSTOM_EXT = "custom_ext";
    public static final String VOICE_CUSTOM = "voice_custom";
    public static final String VIDEO_CUSTOM = "video_custom";
    public static final String TRUTH = "truth";
    public static final String TEXT_ALT = "text_alt";
    public static final String SHARE_HONOR = "share_honor";
}
