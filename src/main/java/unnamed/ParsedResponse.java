package unnamed;

/**
 * One answer of the app's server, read by UserAgentProvider.parseResult: its code (0 success), its
 * message (never null), its content as JSON text, and the answer as it was received.
 */
public class ParsedResponse {
    private final int code;
    private final String message;
    private final String body;
    private final String text;

    /**
     * Every field is final and set only here, so a response never changes after parseResult builds
     * it.
     */
    public ParsedResponse(int code, String message, String body, String text) {
        this.code = code;
        this.message = message;
        this.body = body;
        this.text = text;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getBody() {
        return body;
    }

    public String getText() {
        return text;
    }
}
