package unnamed;

/**
 * Posted on the event bus when the head photo was changed elsewhere: its URLs in the three sizes.
 */
public class HeadImageEvent {
    /**
     * Plain public fields, null until the poster sets them.
     */
    public String headUrl;
    public String middleHeadUrl;
    public String smallHeadUrl;
}
