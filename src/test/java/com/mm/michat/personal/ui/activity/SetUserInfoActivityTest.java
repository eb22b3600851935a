/*
 * Each test seeds a profile under a new user id, writes the matching login preferences, opens the
 * screen, and waits until the screen's own fetch has refilled a cleared preferences key, so
 * assertions run on loaded data. Text editors are driven by starting their activity from the
 * intent the row launched and feeding the result back. Wheel pickers are found as new dialogs,
 * their wheels set by index and confirmed. Submitting checks required fields and the network
 * before posting, then finishes toward MainActivity.
 */
package com.mm.michat.personal.ui.activity;

import static com.mm.michat.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.mm.michat.R;
import com.mm.michat.home.ui.activity.MainActivity;
import com.mm.standin.server.BackendStandIn;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.qqtheme.framework.widget.WheelView;
import unnamed.ApiCredentials;
import unnamed.AppConstants;
import unnamed.ConfirmDialog;
import unnamed.HeadImageEvent;
import unnamed.PreferencesStore;
import unnamed.ServerConfig;

/**
 * The profile screen loads the stored profile, edits each field through its editor or
 * wheel, submits to the backend stand-in, and asks to save on leaving after an edit.
 */
@RunWith(RobolectricTestRunner.class)
public class SetUserInfoActivityTest {
    private BackendStandIn backend;
    private String user;
    private final List<ActivityController<SetUserInfoActivity>> screens = new ArrayList<>();

    @Before
    public void setUp() {
        backend = BackendStandIn.start();
        // A nanoTime suffix gives each test a user id that no earlier test seeded.
        user = "h2-" + System.nanoTime();
    }

    @After
    public void tearDown() {
        for (ActivityController<SetUserInfoActivity> screen : screens) {
            screen.pause().stop().destroy();
        }
    }

    /** Signs in a user whose stored profile holds the fields (name, value, ...) and opens the screen. */
    private SetUserInfoActivity open(String... fields) throws Exception {
        Map<String, String> profile = new HashMap<>();
        // fields must be an even count of name/value pairs.
        for (int i = 0; i < fields.length; i += 2) {
            profile.put(fields[i], fields[i + 1]);
        }
        backend.seedProfile(user, profile);
        // The sex field also goes into the login preferences; when the profile has none, null is
        // stored.
        RuntimeEnvironment.getApplication().getSharedPreferences("login", 0).edit().putString("userid", user)
                .putString("password", "pw").putString("sex", profile.get("sex")).commit();
        PreferencesStore backup = new PreferencesStore(AppConstants.SYSTEM_SETTING_TABLE_BACKUP);
        // Clearing this backup key and waiting for it to be non-empty again means the screen's
        // profile fetch has completed before open returns.
        backup.putString(ServerConfig.UserInfoUrls.userInfoByselfUrl, "");
        screens.add(Robolectric.buildActivity(SetUserInfoActivity.class).setup());
        SetUserInfoActivity activity = screens.get(screens.size() - 1).get();
        waitFor(() -> !backup.getString(ServerConfig.UserInfoUrls.userInfoByselfUrl, "").isEmpty());
        return activity;
    }

    /** Opens the editor the row starts, types the value, saves, and hands the result back. */
    private static Activity edit(SetUserInfoActivity activity, View row, Class<? extends Activity> editor,
                                 String value) {
        row.performClick();
        // The row must have started the expected editor for a result.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(editor.getName(), started.intent.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(editor, started.intent).setup().get();
        ((EditText) screen.findViewById(R.id.et_value)).setText(value);
        screen.findViewById(R.id.title_right).performClick();
        // An editor that refuses the value stays open, so its result is handed back only when it
        // has finished. Callers check isFinishing on the returned editor.
        if (screen.isFinishing()) {
            shadowOf(activity).receiveResult(started.intent, shadowOf(screen).getResultCode(),
                    shadowOf(screen).getResultIntent());
        }
        return screen;
    }

    /** Taps the row and waits for its (new) picker dialog. */
    private static Dialog picker(View row) throws Exception {
        // Remembering the previous dialog makes the wait pass only for a showing dialog that this
        // tap opened.
        Dialog before = ShadowDialog.getLatestDialog();
        row.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Collects WheelViews depth first in child order, so the list follows the order of the
     * dialog's layout.
     */
    private static List<WheelView> wheels(View view, List<WheelView> found) {
        if (view instanceof WheelView) {
            found.add((WheelView) view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            wheels(((ViewGroup) view).getChildAt(i), found);
        }
        return found;
    }

    /** Turns the dialog's wheels to the indexes (null keeps a wheel) and confirms. */
    private static List<WheelView> choose(Dialog dialog, Integer... indexes) {
        List<WheelView> wheels = wheels(dialog.getWindow().getDecorView(), new ArrayList<WheelView>());
        // The index count must match the dialog's wheels, which catches a picker of a different
        // shape.
        assertEquals(indexes.length, wheels.size());
        for (int i = 0; i < indexes.length; i++) {
            if (indexes[i] != null) {
                wheels.get(i).setSelectedIndex(indexes[i]);
            }
        }
        click(dialog, "确定");
        return wheels;
    }

    /**
     * Depth-first search for the first TextView whose text is exactly the given string. It returns
     * null when nothing matches, which click would turn into a NullPointerException.
     */
    private static TextView find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        TextView found = null;
        for (int i = 0; found == null && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            found = find(((ViewGroup) view).getChildAt(i), text);
        }
        return found;
    }

    private static void click(Dialog dialog, String text) {
        find(dialog.getWindow().getDecorView(), text).performClick();
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    @Test
    public void showsTheProfileEditsEachFieldAndSubmits() throws Exception {
        SetUserInfoActivity activity = open("nickname", "小红", "sex", "1", "height", "165", "birthday", "1988-05-06",
                "area", "上海 上海市 黄浦区", "likelabel", "爱旅行|爱音乐", "videoprice", "30", "married", "4");
        assertEquals("小红", text(activity.stvNickname));
        // Filled fields use TextColorPrimary3, while placeholders such as the work row use
        // TextColorFinal.
        assertEquals(activity.getResources().getColor(R.color.TextColorPrimary3), activity.stvNickname.getCurrentTextColor());
        assertEquals("165CM", text(activity.stvHeight));
        // married "4" shows as 恋爱中, while the emotion wheel's index 3 below is stored as "2" for
        // 已婚.
        assertEquals("恋爱中", text(activity.tvEmotion));
        assertEquals("请选择职业", text(activity.stvWork));
        assertEquals(activity.getResources().getColor(R.color.TextColorFinal), activity.stvWork.getCurrentTextColor());
        // Sex 1 hides the self-label section, and the like labels split on '|' into two chips.
        assertEquals(View.GONE, activity.layoutSelflabel.getVisibility());
        assertEquals(2, activity.selectLikelabel.getChildCount());
        assertEquals("爱音乐", text((TextView) activity.selectLikelabel.getChildAt(1)));
        assertNotNull(find(activity.stvbindqq, "去绑定"));
        // Loading the profile also copies videoprice into ApiCredentials.
        assertEquals("30", ApiCredentials.get("videoprice"));

        edit(activity, activity.layoutNickname, SetNicknameActivity.class, "新昵称");
        assertEquals("新昵称", text(activity.stvNickname));
        edit(activity, activity.layoutInterest, SetInterestActivity.class, "看电影和旅行还有美食");
        // The ten-character interest is cut to its first eight characters plus "...".
        assertEquals("看电影和旅行还有...", text(activity.stvInterest));
        // An empty like-label result hides the chips and shows the hint instead.
        edit(activity, activity.layoutLikelabel, SetUserLikeLabelActivity2.class, "");
        assertEquals(View.GONE, activity.selectLikelabel.getVisibility());
        assertEquals(View.VISIBLE, activity.tvLikelabelhint.getVisibility());

        // Height index 70 is 180, so the wheel starts at 110. The row then reads "180 厘米", unlike
        // the "165CM" shown for a loaded value.
        List<WheelView> height = choose(picker(activity.layoutHeight), 70);
        assertEquals("180", height.get(0).getSelectedItem());
        assertEquals("180 厘米", text(activity.stvHeight));

        Dialog birthday = picker(activity.layoutBirthday);
        List<WheelView> date = wheels(birthday.getWindow().getDecorView(), new ArrayList<WheelView>());
        // The date wheels open on 1990-01-01 even though the stored birthday is 1988-05-06.
        assertEquals("1990 01 01", date.get(0).getSelectedItem() + " " + date.get(1).getSelectedItem() + " "
                + date.get(2).getSelectedItem());
        // Year index 37 counts from 1958, and the month and day indexes are zero-based, giving 02
        // and 15.
        choose(birthday, 1995 - 1958, 1, 14);
        assertEquals("1995-02-15", text(activity.stvBirthday));

        Dialog area = picker(activity.layoutArea);
        List<WheelView> places = wheels(area.getWindow().getDecorView(), new ArrayList<WheelView>());
        // The area wheels open on 北京 北京市 朝阳区, and indexes 4, 1, 2 pick 广东 深圳市 南山区.
        assertEquals("北京 北京市 朝阳区", places.get(0).getSelectedItem() + " " + places.get(1).getSelectedItem() + " "
                + places.get(2).getSelectedItem());
        choose(area, 4, 1, 2);
        assertEquals("广东 深圳市 南山区", text(activity.stvArea));

        choose(picker(activity.layoutWork), 2, 0);
        assertEquals("教育-教师", text(activity.stvWork));
        choose(picker(activity.layoutEmotion), 3);
        assertEquals("已婚", text(activity.tvEmotion));

        activity.findViewById(R.id.title_right).performClick();
        // The nickname reaching the profile marks the post as done. The rest is then read in one
        // snapshot, with height stored without its unit and the interest in full.
        waitFor(() -> "新昵称".equals(backend.profile(user).get("nickname")));
        Map<String, String> stored = backend.profile(user);
        assertEquals("180|1995-02-15|广东 深圳市 南山区|教育-教师|2|看电影和旅行还有美食", stored.get("height") + "|"
                + stored.get("birthday") + "|" + stored.get("area") + "|" + stored.get("work") + "|"
                + stored.get("married") + "|" + stored.get("interest"));
        waitFor(activity::isFinishing);
        assertEquals("资料已经提交", ShadowToast.getTextOfLatestToast());
        // A successful submit also sets SettingParam, shows the toast and starts MainActivity as
        // the screen finishes.
        assertTrue(PreferencesStore.getBoolean("SettingParam"));
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void emptyNicknameOrNoNetworkPostsNothing() throws Exception {
        SetUserInfoActivity activity = open("sex", "1", "height", "170");
        assertEquals("请填写昵称", text(activity.stvNickname));
        assertEquals("170CM", text(activity.stvHeight));

        // A blank nickname is refused by the editor itself, which stays open and shows the toast.
        Activity editor = edit(activity, activity.layoutNickname, SetNicknameActivity.class, " ");
        assertFalse(editor.isFinishing());
        assertEquals("请填写您的昵称", ShadowToast.getTextOfLatestToast());

        // Submitting without a nickname only shows a toast: no progress dialog and no finish.
        activity.findViewById(R.id.title_right).performClick();
        assertEquals("请填写您的昵称", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(activity.isFinishing());

        edit(activity, activity.layoutNickname, SetNicknameActivity.class, "阿强");
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the submit shows a toast before any dialog or request, so the
        // nickname stays unset on the server.
        shadowOf(cm).setActiveNetworkInfo(null);
        activity.findViewById(R.id.title_right).performClick();
        assertEquals("网络异常，请检查网络", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(backend.profile(user).get("nickname"));
    }

    @Test
    public void sexTwoNeedsSignatureAndHeadThenFillsDefaults() throws Exception {
        SetUserInfoActivity activity = open("nickname", "小丽", "sex", "2", "birthday", "1992-03-04",
                "area", "北京 北京市 朝阳区");
        // Sex 2 shows the self-label section and hides the self-like one.
        assertEquals(View.VISIBLE, activity.layoutSelflabel.getVisibility());
        assertEquals(View.GONE, activity.layoutSelflikeable.getVisibility());

        // For sex 2 the signature is checked first, then the head picture, and each missing one
        // stops the submit with its own toast.
        activity.findViewById(R.id.title_right).performClick();
        assertEquals("请填写您的个性签名", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        // An empty signature is refused in the editor too, with the same message.
        assertFalse(edit(activity, activity.layoutMemotext, SetMemotextActivity.class, "").isFinishing());
        assertEquals("请填写您的个性签名", ShadowToast.getTextOfLatestToast());
        edit(activity, activity.layoutMemotext, SetMemotextActivity.class, "你好呀");
        assertEquals("你好呀", text(activity.stvMemotext));

        activity.findViewById(R.id.title_right).performClick();
        assertEquals("请上传头像", ShadowToast.getTextOfLatestToast());
        HeadImageEvent head = new HeadImageEvent();
        head.headUrl = "http://server01.example:8009/file/big.png";
        head.middleHeadUrl = "http://server01.example:8009/file/middle.png";
        head.smallHeadUrl = "http://server01.example:8009/file/small.png";
        // Posting a HeadImageEvent is how the screen learns of an uploaded head; its big URL
        // becomes headpho.
        EventBus.getDefault().post(head);

        // Spaces around and between the labels are dropped, leaving two labels that are stored
        // joined by '|'.
        edit(activity, activity.layoutLabel, SetUserLabelActivity.class, " 温柔  爱笑 ");
        assertEquals(2, activity.selectLabel.getChildCount());
        assertEquals(View.GONE, activity.labelHint.getVisibility());

        activity.findViewById(R.id.title_right).performClick();
        waitFor(() -> "你好呀".equals(backend.profile(user).get("memoText")));
        Map<String, String> stored = backend.profile(user);
        // Fields the user never set are filled in on submit: height as 未知, and canvoice and
        // canvideo as 1.
        assertEquals("未知|1|1|温柔|爱笑|" + head.headUrl, stored.get("height") + "|" + stored.get("canvoice") + "|"
                + stored.get("canvideo") + "|" + stored.get("label") + "|" + stored.get("headpho"));
    }

    @Test
    public void leavingAsksToSaveOnlyAfterAnEditAndNotDuringFirstSetup() throws Exception {
        // While isfrist is set, the back button is hidden and back presses are ignored.
        PreferencesStore.putBoolean("isfrist", true);
        SetUserInfoActivity first = open("nickname", "小明", "sex", "1", "height", "165");
        assertNotEquals(View.VISIBLE, first.findViewById(R.id.title_left).getVisibility());
        first.onBackPressed();
        assertFalse(first.isFinishing());
        choose(picker(first.layoutHeight), 10);
        // Clearing isfrist after an edit makes back ask whether to save. 取消 leaves without
        // posting, so height stays 165.
        PreferencesStore.putBoolean("isfrist", false);
        first.onBackPressed();
        ConfirmDialog prompt = (ConfirmDialog) ShadowDialog.getLatestDialog();
        assertEquals("是否保存本次编辑?", text((TextView) prompt.findViewById(R.id.tv_confirm_message)));
        click(prompt, "取消");
        assertTrue(first.isFinishing());
        assertEquals("165", backend.profile(user).get("height"));

        // With no edit, the back button finishes at once and no new dialog appears.
        SetUserInfoActivity unchanged = open();
        Dialog latest = ShadowDialog.getLatestDialog();
        unchanged.findViewById(R.id.title_left).performClick();
        assertTrue(unchanged.isFinishing());
        assertSame(latest, ShadowDialog.getLatestDialog());

        SetUserInfoActivity saved = open();
        // Height index 20 is 130, and choosing 保存 in the prompt posts it.
        choose(picker(saved.layoutHeight), 20);
        saved.findViewById(R.id.title_left).performClick();
        click(ShadowDialog.getLatestDialog(), "保存");
        waitFor(() -> "130".equals(backend.profile(user).get("height")));
    }
}
