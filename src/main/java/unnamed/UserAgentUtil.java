package unnamed;

import android.webkit.WebSettings;

import com.mm.michat.app.MiChatApplication;

public class UserAgentUtil {

    /**
     * The system WebView's user agent with the application id appended, so the app's web pages can
     * tell they are shown inside the app.
     */
    public static String getUserAgent() {
        // A single space separates the WebView user agent from the application id.
        return WebSettings.getDefaultUserAgent(MiChatApplication.getContext()) + " " + BuildConfig.APPLICATION_ID;
    }
}
