package com.mm.michat;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mm.standin.server.BackendStandIn;
import com.mm.standin.wechat.WeChatOAuthStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;

import unnamed.ApiCredentials;

/**
 * The start: does the host's part and no more. Robolectric boots the app from its manifest
 * (MiChatApplication); this starts the backend and WeChat stand-ins (which point the app at them),
 * stores the signed-in user's login, profile given as input and a small settings list, opens the launcher activity or the
 * one named by -Dstart.activity (with -Dstart.extras="key=value,..."), lets the main looper run, prints the
 * visible texts and writes target/screen.png. Run: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        WeChatOAuthStandIn.start();
        BackendStandIn server = BackendStandIn.start();
        // The same userid keys the stored credentials, the seeded profile and the seeded settings,
        // so all three refer to one user.
        String userid = System.getProperty("start.userid", "10001");
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences(ApiCredentials.STORE, Context.MODE_PRIVATE).edit()
                .putString(ApiCredentials.KEY_USERID, userid)
                .putString(ApiCredentials.KEY_PASSWORD, System.getProperty("start.password", "secret"))
                .putString(ApiCredentials.KEY_SEX, System.getProperty("start.sex", "1")).commit();
        Map<String, String> profile = new HashMap<>();
        profile.put("nickname", System.getProperty("start.nickname", "小明"));
        // start.sex feeds both the stored KEY_SEX and the profile's sex, so the two always agree.
        profile.put("sex", System.getProperty("start.sex", "1"));
        server.seedProfile(userid, profile);
        server.seedSettings(userid, "通知设置", "帮助", "http://server01.example:8009/help/setting.html",
                new String[] {"notify", "消息提醒", "1", ""}, new String[] {"sound", "声音", "0", ""},
                new String[] {"vibrate", "振动", "1", ""});

        String name = System.getProperty("start.activity", "");
        // An empty start.activity means the launcher intent; otherwise the named class is set on a
        // bare intent with no action.
        Intent intent = name.isEmpty() ? app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                : new Intent().setClassName(app, name);
        // Extras are typed by their text: start.extras="index=1,debug=true,title=Hi" gives the int
        // 1, the boolean true and the String Hi. Pairs without '=' are skipped, including the
        // empty default. A limit of 2 keeps any later '=' in the value.
        for (String pair : System.getProperty("start.extras", "").split(",")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) {
                // Digits outside the int range, such as 3000000000, match this pattern, and
                // parseInt throws NumberFormatException for them.
                if (kv[1].matches("-?\\d+")) {
                    intent.putExtra(kv[0], Integer.parseInt(kv[1]));
                } else if (kv[1].equals("true") || kv[1].equals("false")) {
                    intent.putExtra(kv[0], Boolean.parseBoolean(kv[1]));
                } else {
                    intent.putExtra(kv[0], kv[1]);
                }
            }
        }
        // asSubclass throws ClassCastException when the named class is not an Activity.
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        // Idles the main looper every 50 ms until start.millis has passed, so results posted to it
        // from other threads are handled; too short a time can capture the screen before its data
        // arrives.
        long end = System.currentTimeMillis() + Long.getLong("start.millis", 3000);
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }

        System.out.println("== " + cls.getName());
        View root = activity.getWindow().getDecorView();
        printTexts(root);
        // When a dialog is showing, its texts are printed as well and the screenshot is taken of
        // the dialog instead of the activity.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== dialog");
            printTexts(dialog.getWindow().getDecorView());
            root = dialog.getWindow().getDecorView();
        }
        // Only the most recent toast is reported, even if it appeared earlier during the wait.
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("== toast: " + ShadowToast.getTextOfLatestToast());
        }
        // The bitmap takes the root's laid-out size; NATIVE graphics mode makes draw render real
        // pixels into it.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screenshot: target/screen.png");
    }

    private static void printTexts(View view) {
        // isShown is false when this view or any ancestor is not visible, so hidden subtrees are
        // skipped whole.
        if (!view.isShown()) {
            return;
        }
        // Also matches TextView subclasses such as Button and EditText; views with empty text
        // print nothing.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
