package unnamed;

import android.app.Activity;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

/**
 * Permission requests on devices below Android 6, where permissions are granted at install: the
 * support library answers the activity's onRequestPermissionsResult at once from those grants. From
 * Android 6 on the caller asks the framework itself, so nothing is requested twice.
 */
public class LegacyBase {

    public static void requestPermissionCompat(Activity activity, String[] permissions, int requestCode) {
        // On M and above this does nothing, so the caller's onRequestPermissionsResult comes only
        // from its own request.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            ActivityCompat.requestPermissions(activity, permissions, requestCode);
        }
    }
}
