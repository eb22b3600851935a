package unnamed;

/**
 * A WeChat sign-in code, posted on EventBus when WeChat answers a sign-in request.
 */
public class WxCodeEvent {
    /**
     * The code as WeChat gave it, passed on unchanged.
     */
    private final String code;

    public WxCodeEvent(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
