/*
 * Static helpers that read device and app facts from a Context: time zone, locale, package and
 * version name, display metrics, Android ID and telephony device ID, plus a size check on report
 * data. Version name and display metrics are cached in static fields after the first successful
 * lookup. Failures are logged through WBSLogger and turned into empty, false or null results
 * rather than thrown.
 */
package unnamed;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.webank.simple.wbanalytics.WBSLogger;

import java.util.Locale;
import java.util.TimeZone;

public class DeviceInfoUtils {

    private static String cachedVersionName  = "";

    private static DisplayMetrics cachedDisplayMetrics;

    private static final String  TAG = "fds";

    /** 获取当前时区名 */
    public static String getTimeZoneName() {
        // Short standard-time name from the default time zone, ignoring daylight saving.
        return TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT);
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    /**
     * Any thrown failure is logged and reported as the permission not being granted.
     */
    private static boolean hasPermission(Context context, String permission) {
        try {
            int ret = context.getPackageManager().checkPermission(permission,
                    context.getPackageName());
            return ret == PackageManager.PERMISSION_GRANTED;
        } catch (Throwable e) {
            e.printStackTrace();
            WBSLogger.e(TAG, e.getMessage());
        }
        return false;

    }

    /**
     * Sums the toString lengths of only the first three arguments, skipping nulls, against 61440
     * characters; lengths 40000, null and 30000 give 70000, so the result is true. Fewer than
     * three arguments make datas[i] throw.
     */
    public static boolean isDataOverLimit(Object... datas) {
        int TOTAL_DATA_LENGTH = 60 * 1024;

        int totalSize = 0;

        for (int i = 0; i < 3; i++) {
            if (datas[i] == null) {
                continue;
            }

            totalSize += datas[i].toString().length();

        }

        return totalSize > TOTAL_DATA_LENGTH;
    }

    public static String getVersionName(Context context) {

        if(!TextUtils.isEmpty(cachedVersionName)){
            return cachedVersionName;
        }

        try {
            cachedVersionName = context
                    .getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            // A null versionName is stored as the cache, so isEmpty stays true and the next call
            // queries the package manager again.
            if (cachedVersionName == null) {
                return "";
            }
            return cachedVersionName;
        } catch (Throwable e) {
            e.printStackTrace();
            WBSLogger.e(TAG, e.getMessage());
            return cachedVersionName;
        }
    }


    public static DisplayMetrics getDisplayMetrics(Context context) {
        // Filled once from the first Context's default display; later calls return the same object
        // and ignore their context.
        if (cachedDisplayMetrics == null) {
            cachedDisplayMetrics = new DisplayMetrics();
            WindowManager windowManager = (WindowManager) context
                    .getSystemService(Context.WINDOW_SERVICE);

            android.view.Display d = windowManager.getDefaultDisplay();
            d.getMetrics(cachedDisplayMetrics);
        }

        return cachedDisplayMetrics;
    }



    public static String getLocale(Context context) {
        Locale l = context.getResources().getConfiguration().locale;
        // Language and country codes joined by an underscore, such as en_US.
        return l.getLanguage() + "_" + l.getCountry();
    }

    public static String getAndroidId(Context context) {
        String androidID = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return (androidID == null) ? "" : androidID;
    }

    public static String getDeviceId(Context context) {
        try {
            if (hasPermission(context, Manifest.permission.READ_PHONE_STATE)) {
                TelephonyManager manager = (TelephonyManager) context
                        .getSystemService(Context.TELEPHONY_SERVICE);
                String deviceId = manager.getDeviceId();
                if (deviceId != null) {
                    return deviceId;
                }
            } else {
                WBSLogger
                        .e(TAG, "Could not get permission of " + Manifest.permission.READ_PHONE_STATE);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            WBSLogger.e(TAG, "get device id error:" + e.getMessage());
        }
        // Null means the permission is missing, the TelephonyManager gave a null ID, or an error
        // was thrown.
        return null;
    }

}
