package unnamed;

/**
 * What the server answers for an uploaded file: its URL, for a picture the URLs of its small and
 * middle head sizes, for a video the URL of its still (thumburl), and the review status: "" or
 * "1" accepted, "0" rejected, "2" waiting for review.
 */
public class UploadResult {
    /**
     * Held as text, so compare it with equals and not as a number.
     */
    public String auditStatus;
    public String url;
    public String smallHeadUrl;
    public String middleHeadUrl;
    public String thumburl;
}
