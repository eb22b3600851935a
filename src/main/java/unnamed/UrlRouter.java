package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.mm.michat.common.activity.WebPageActivity;

public class UrlRouter {

    /**
     * Opens a link from the server: an http(s) page in the app's web page screen, an in:// link
     * through InAppLinkHandler. Other links are ignored.
     */
    public static void open(String link, Activity activity) {
        if (link.startsWith("http://") || link.startsWith("https://")) {
            activity.startActivity(new Intent(activity, WebPageActivity.class).putExtra(WebPageActivity.EXTRA_URL, link));
        } else if (link.startsWith("in://")) {
            InAppLinkHandler.handle(link, activity);
        }
    }
}
