/*
 * Reads and writes plain string values in the private "login" SharedPreferences store; every
 * setter goes through put and every getter through get. Most keys share their names with
 * PersonalInfo fields, so a profile value and its saved copy are named alike.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.mm.michat.app.MiChatApplication;

/**
 * The saved login session and the profile values other screens read without fetching again. A
 * sign-in leaves the user id, password and sex in STORE under the keys below.
 */
public class ApiCredentials {
    public static final String STORE = "login";
    public static final String KEY_USERID = "userid";
    public static final String KEY_PASSWORD = "password";
    public static final String KEY_SEX = "sex";

    static SharedPreferences prefs() {
        return MiChatApplication.getContext().getSharedPreferences(STORE, Context.MODE_PRIVATE);
    }

    private static void put(String key, String value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // get right after sees the new value.
        prefs().edit().putString(key, value).apply();
    }

    public static String get(String key) {
        // An absent key reads as "", never null, so callers such as the sex check can compare
        // without a null test.
        return prefs().getString(key, "");
    }

    public static String getUserid() {
        return get(KEY_USERID);
    }

    public static String getSex() {
        return get(KEY_SEX);
    }

    public static void setSexCode(String sex) {
        put(KEY_SEX, sex);
    }

    /**
     * Writes the same key as setSexCode, so the last call of either wins; setPhoneBound and
     * setBindPhone, and setFaceVerifyStatus and setVerifyStatus, pair up the same way.
     */
    public static void setGenderCode(String sex) {
        put(KEY_SEX, sex);
    }

    public static void setBindPhone(String phone) {
        put("bind_phonenumber", phone);
    }

    public static void setPhoneBound(String phone) {
        put("bind_phonenumber", phone);
    }

    public static void setHeadPhoto(String url) {
        put("headpho", url);
    }

    public static void setSmallHeadPhoto(String url) {
        put("smallheadpho", url);
    }

    public static void setVideoPrice(String price) {
        put("videoprice", price);
    }

    public static void setSoundPrice(String price) {
        put("soundprice", price);
    }

    public static void setPriceDesc(String desc) {
        put("pricedesc", desc);
    }

    public static void setVoiceEnabled(String canVoice) {
        put("canvoice", canVoice);
    }

    public static void setVideoEnabled(String canVideo) {
        put("canvideo", canVideo);
    }

    public static void setVerifyStatus(String verify) {
        put("verify", verify);
    }

    public static void setFaceVerifyStatus(String verify) {
        put("verify", verify);
    }
}
