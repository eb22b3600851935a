package unnamed;

import android.app.Activity;
import android.support.v4.app.ActivityCompat;

/**
 * Runtime permission requests through the support library, which also answers them below
 * Android 6 from the install-time grants. The answer arrives in the activity's
 * onRequestPermissionsResult under the request code.
 */
public class LegacyBase {

    public static void requestPermissionCompat(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
