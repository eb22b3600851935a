package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.mm.michat.personal.ui.activity.SetUserInfoActivity;

public class InAppLinkHandler {

    /**
     * Opens the screen of an in://&lt;route&gt; link, the route being one of AppRouteConstants: the
     * main screen's "me" tab, or the own profile. Routes whose screen this app does not have, or
     * that need more than a link carries, are ignored.
     */
    public static void handle(String url, Context context) {
        String route = Uri.parse(url).getHost();
        if (AppRouteConstants.mainRoute.equalsIgnoreCase(route)) {
            MainNavigator.openTab(context, "me");
        } else if (AppRouteConstants.myselfInfoRoute.equalsIgnoreCase(route)
                || AppRouteConstants.myUserInfoRoute.equalsIgnoreCase(route)) {
            context.startActivity(new Intent(context, SetUserInfoActivity.class).putExtra("needreturn", true));
        }
    }
}
