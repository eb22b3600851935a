/*
 * Drives the profile-editing activity under Robolectric, using BackendStandIn for uploads,
 * profiles and bindings, plus WeChat and QQ sign-in helpers whose accounts each test sets. setUp
 * seeds a fresh user profile and the login preferences the activity reads. It also grants
 * microphone permission and clears both third-party accounts. Each test then calls open, which
 * builds the activity and waits for the seeded nickname, so the profile load has finished before
 * any click. Helpers feed a head image through the picker result, record a voice take by writing
 * bytes into the recorder's new file, and complete the QQ sign-in round trip. tearDown uses
 * screen, which only open sets, so every test calls open.
 */
package com.mm.michat.personal.ui.activity;

import static com.mm.michat.TestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.mm.michat.R;
import com.mm.michat.app.MiChatApplication;
import com.mm.michat.home.ui.activity.TrendsPhoPreViewActivity;
import com.mm.michat.personal.model.TrendsModel;
import com.mm.michat.utils.FileUtil;
import com.mm.standin.face.FaceVerifyActivity;
import com.mm.standin.qq.QqSignInActivity;
import com.mm.standin.server.BackendStandIn;
import com.mm.standin.wechat.WeChatOAuthStandIn;
import com.mm.standin.wechat.WeChatSignIn;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.RealVerificationResultDialog;
import unnamed.WxCodeEvent;

/**
 * Issues 5 and 6 on the profile screen: head photo upload and review, the voice memo, WeChat and
 * QQ binding, face verification and the head preview, against the stand-ins.
 */
@RunWith(RobolectricTestRunner.class)
public class SetUserInfoMediaAndBindingTest {
    /**
     * Handle from BackendStandIn.start; tests read stored files, profiles and bindings through it
     * and set the answer of the next head review.
     */
    private BackendStandIn backend;
    /**
     * Set by open and walked through pause, stop and destroy in tearDown.
     */
    private ActivityController<SetUserInfoActivity> screen;
    private String user;

    @Before
    public void setUp() {
        WeChatOAuthStandIn.start();
        backend = BackendStandIn.start();
        // A nanoTime suffix gives each test its own user, so profiles, memos and bindings written
        // by one test never match another test's lookups.
        user = "h3-" + System.nanoTime();
        Map<String, String> profile = new HashMap<>();
        profile.put("nickname", "小明");
        profile.put("sex", "1");
        profile.put("verify", "0");
        // With this seeded profile the face test expects the face row to be visible.
        backend.seedProfile(user, profile);
        // The activity takes the user from the "login" preferences; commit writes synchronously,
        // so the values are in place before open builds the activity.
        RuntimeEnvironment.getApplication().getSharedPreferences("login", 0).edit()
                .putString("userid", user).putString("password", "pw").putString("sex", "1").commit();
        // Recording tests start with the microphone allowed; memoRefusalsAndUnloadableMemo denies
        // it itself to reach the permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // Empty accounts make both sign-ins come back with no account, so nothing binds unless a
        // test sets one, as tappingWeChatAndQqRowsBindsTheSignedInAccounts does.
        WeChatSignIn.setAccount(null, null);
        QqSignInActivity.setAccount(null, null, null, null, null);
        // ShadowMediaPlayer needs media info for each data source it plays; here every source
        // reports 6000 ms, matching the six-second memo.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(6000, 0));
    }

    @After
    public void tearDown() {
        screen.pause().stop().destroy();
    }

    /**
     * setup runs create, start and resume, but the profile arrives asynchronously, so waitFor
     * polls until the seeded nickname is on screen.
     */
    private SetUserInfoActivity open() throws Exception {
        screen = Robolectric.buildActivity(SetUserInfoActivity.class).setup();
        SetUserInfoActivity activity = screen.get();
        waitFor(() -> "小明".equals(activity.stvNickname.getText().toString()));
        return activity;
    }

    /**
     * Depth-first search of a view tree for a TextView whose text equals text exactly; the loop
     * condition re-checks instanceof, so leaf views end the search at once. A row holding a label
     * and a value view matches on either.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /**
     * With empty true the temp file stays zero bytes, which the failed-upload test expects the
     * server to refuse; otherwise it holds an 8x8 PNG.
     */
    private static File imageFile(boolean empty) throws Exception {
        File file = File.createTempFile("head", ".png");
        if (!empty) {
            Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        return file;
    }

    /** Taps "change head" and answers the system picker with the file. */
    private static void pick(SetUserInfoActivity activity, File image) {
        // The picker must be started with ACTION_PICK and request code 103; receiveResult then
        // hands back the file's URI as the chosen item.
        activity.addheadpho.performClick();
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, picker.intent.getAction());
        assertEquals(103, picker.requestCode);
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
    }

    @Test
    public void pickedHeadIsUploadedShownAndPreviewed() throws Exception {
        SetUserInfoActivity activity = open();
        File image = imageFile(false);
        pick(activity, image);
        // Upload and image load finish asynchronously; a GlideDrawable in the head view means the
        // uploaded picture is shown.
        waitFor(() -> activity.ivHeadpho.getDrawable() instanceof GlideDrawable);

        // The preview gets a one-item picture list whose url the backend maps to the exact bytes
        // of the picked file, so the previewed head is the uploaded one.
        activity.ivHeadpho.performClick();
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(TrendsPhoPreViewActivity.class.getName(), preview.getComponent().getClassName());
        List<TrendsModel.PicturesBean> pictures =
                (List<TrendsModel.PicturesBean>) preview.getSerializableExtra("TRENDSPHOTO_INFO");
        assertEquals(1, pictures.size());
        assertArrayEquals(Files.readAllBytes(image.toPath()), backend.file(pictures.get(0).url));
    }

    @Test
    public void reviewAnswersOfferNewPickOrPendingNotice() throws Exception {
        SetUserInfoActivity activity = open();
        // Review answer "0" brings up the failed-change dialog, whose commit button reopens the
        // picker with request code 103.
        backend.setNextAuditStatus("0");
        pick(activity, imageFile(false));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof RealVerificationResultDialog);
        Dialog rejected = ShadowDialog.getLatestDialog();
        assertTrue(shows(rejected.getWindow().getDecorView(), "封面头像更换失败"));
        rejected.findViewById(R.id.btn_verify_commit).performClick();
        assertEquals(103, shadowOf(activity).getNextStartedActivityForResult().requestCode);

        // Answer "2" brings up the under-review dialog instead; its commit button starts nothing
        // and the head view is left without the new picture.
        backend.setNextAuditStatus("2");
        pick(activity, imageFile(false));
        // getLatestDialog still returns the rejection dialog until the new one shows, so the wait
        // also requires a different dialog.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof RealVerificationResultDialog
                && ShadowDialog.getLatestDialog() != rejected);
        Dialog pending = ShadowDialog.getLatestDialog();
        assertTrue(shows(pending.getWindow().getDecorView(), "已提交，正在审核中..."));
        pending.findViewById(R.id.btn_verify_commit).performClick();
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertFalse(activity.ivHeadpho.getDrawable() instanceof GlideDrawable);
    }

    @Test
    public void failedUploadsShowServerMessageOrNetworkHint() throws Exception {
        SetUserInfoActivity activity = open();
        // An empty file makes the server answer with its own message, shown as a toast; after
        // BackendStandIn.stop the upload fails at the network and the generic retry hint appears
        // instead.
        pick(activity, imageFile(true));
        waitFor(() -> "没有收到文件".equals(ShadowToast.getTextOfLatestToast()));

        BackendStandIn.stop();
        pick(activity, imageFile(false));
        waitFor(() -> "上传失败，请检查网络重新上传".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Records in the open record dialog for the seconds; the test writes what the microphone would. */
    private static File record(Dialog dialog, int seconds, byte[] sound) throws Exception {
        // Names in AUDIO_DIR are taken before recording starts, so the file that appears after the
        // record click is the recorder's output; the loop keeps the last name not in that list,
        // and if none is new, recorded stays null and the write fails.
        File dir = new File(FileUtil.AUDIO_DIR);
        List<String> before = dir.exists() ? Arrays.asList(dir.list()) : new ArrayList<String>();
        dialog.findViewById(R.id.dcb_record).performClick();
        File recorded = null;
        for (File file : dir.listFiles()) {
            recorded = before.contains(file.getName()) ? recorded : file;
        }
        // These bytes take the place of microphone input, so uploads and downloads can be compared
        // against them.
        Files.write(recorded.toPath(), sound);
        // The counter ticks every second from the start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(seconds * 1000 + 500));
        assertEquals("录制时长 " + seconds + " 秒",
                ((TextView) dialog.findViewById(R.id.redio_time_text)).getText().toString());
        // Stopping ends the take; the caller then confirms it with rightButton or drops it with
        // close_recod.
        dialog.findViewById(R.id.dcb_stoprecord).performClick();
        return recorded;
    }

    @Test
    public void sixSecondMemoIsSavedAndPlaysAfterOneDownload() throws Exception {
        SetUserInfoActivity activity = open();
        activity.ibTranscribe.performClick();
        byte[] sound = "six seconds of voice".getBytes("UTF-8");
        File recorded = record(ShadowDialog.getLatestDialog(), 6, sound);
        // Confirming uploads the take; the memo label, the stored duration and the stored sound
        // file must all match the six-second recording.
        ShadowDialog.getLatestDialog().findViewById(R.id.rightButton).performClick();
        waitFor(() -> "6秒".equals(activity.tvMemotime.getText().toString()));
        assertEquals("6", backend.profile(user).get("memomemotime"));
        assertArrayEquals(sound, backend.file(backend.profile(user).get("memoSound")));

        // With the local copy deleted, play has to download the memo, and the download lands at
        // the same path with the recorded bytes.
        assertTrue(recorded.delete());
        activity.ibPlay.performClick();
        waitFor(() -> activity.isPlaying);
        assertArrayEquals(sound, Files.readAllBytes(recorded.toPath()));
        activity.ibPlay.performClick();
        assertFalse(activity.isPlaying);
        // The local file now exists, so the next play uses it without downloading; after idling it
        // still holds "kept", proving only one download happened.
        Files.write(recorded.toPath(), "kept".getBytes("UTF-8"));
        activity.ibPlay.performClick();
        assertTrue(activity.isPlaying);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("kept", new String(Files.readAllBytes(recorded.toPath()), "UTF-8"));

        // A later take goes to a new file and leaves the saved memo's copy alone.
        activity.ibReplace.performClick();
        record(ShadowDialog.getLatestDialog(), 2, "discarded".getBytes("UTF-8"));
        // close_recod drops the two-second take, so the saved memo's file is untouched.
        ShadowDialog.getLatestDialog().findViewById(R.id.close_recod).performClick();
        assertEquals("kept", new String(Files.readAllBytes(recorded.toPath()), "UTF-8"));
    }

    @Test
    public void memoRefusalsAndUnloadableMemo() throws Exception {
        // The backend has no file at this url, so playing the seeded memo ends in the load-failure
        // toast with isPlaying still false.
        String gone = "http://server01.example:8009/file/files/gone/memo.mp3";
        Map<String, String> memo = new HashMap<>();
        memo.put("memoSound", gone);
        memo.put("memomemotime", "6");
        backend.seedProfile(user, memo);
        SetUserInfoActivity activity = open();
        activity.ibPlay.performClick();
        waitFor(() -> "语音加载失败~".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isPlaying);

        // callStatus is static, so it is put back to 0 right after the refusal toast; otherwise
        // later steps and tests would be refused too.
        MiChatApplication.callStatus = 1;
        activity.ibReplace.performClick();
        assertEquals("正在通话中，无法使用录音功能!", ShadowToast.getTextOfLatestToast());
        MiChatApplication.callStatus = 0;

        // With the permission denied, the record button asks for RECORD_AUDIO instead of
        // recording; a denied answer gives a toast, and a granted answer starts the take.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.RECORD_AUDIO);
        activity.ibReplace.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.dcb_record).performClick();
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        assertArrayEquals(new String[]{Manifest.permission.RECORD_AUDIO}, asked);
        activity.onRequestPermissionsResult(0, asked, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("请允许情侣使用录音权限", ShadowToast.getTextOfLatestToast());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        activity.onRequestPermissionsResult(0, asked, new int[]{PackageManager.PERMISSION_GRANTED});
        // About 2.5 seconds of recording is rejected as too short on confirm, and the seeded
        // memoSound url stays unchanged.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        dialog.findViewById(R.id.dcb_stoprecord).performClick();
        dialog.findViewById(R.id.rightButton).performClick();
        assertEquals("录制时长太短", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(gone, backend.profile(user).get("memoSound"));

        // Closing the dialog mid-take stops the recorder and its counter.
        dialog.findViewById(R.id.leftButton).performClick();
        dialog.findViewById(R.id.dcb_record).performClick();
        // After 1.5 s the counter reads 1; closing and idling 3 s more leaves it at 1, showing the
        // counter stopped along with the recorder.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        dialog.findViewById(R.id.close_recod).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals("录制时长 1 秒", ((TextView) dialog.findViewById(R.id.redio_time_text)).getText().toString());
        assertFalse(activity.voiceRecorder.isRecording());
    }

    @Test
    public void tappingWeChatAndQqRowsBindsTheSignedInAccounts() throws Exception {
        // These accounts are what the WeChat and QQ sign-ins hand back; each row must then show
        // the account's nickname and the backend must store its open id.
        WeChatSignIn.setAccount("wx-open-1", "微信小明");
        QqSignInActivity.setAccount("qq-open-1", "扣扣小明", "男", "http://q.example/f.png", "深圳");
        SetUserInfoActivity activity = open();
        activity.stvbindweixin.performClick();
        waitFor(() -> shows(activity.stvbindweixin, "微信小明"));
        assertEquals("wx-open-1", backend.binding(user, "wx").get("key2"));

        activity.stvbindqq.performClick();
        signInToQq(activity);
        waitFor(() -> shows(activity.stvbindqq, "扣扣小明"));
        assertEquals("qq-open-1", backend.binding(user, "qq").get("key1"));
    }

    /** Runs the QQ sign-in screen the row started and hands its answer back. */
    private static void signInToQq(SetUserInfoActivity activity) {
        // The row must start QQ sign-in for result with request code 11101; create lets
        // QqSignInActivity set its result from the account given by setAccount, and that code and
        // intent go back to the profile activity.
        ShadowActivity.IntentForResult login = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(11101, login.requestCode);
        QqSignInActivity qq = Robolectric.buildActivity(QqSignInActivity.class, login.intent).create().get();
        shadowOf(activity).receiveResult(login.intent, shadowOf(qq).getResultCode(), shadowOf(qq).getResultIntent());
    }

    @Test
    public void withoutSignedInAccountsNothingBindsAndBadCodesFail() throws Exception {
        SetUserInfoActivity activity = open();
        activity.stvbindweixin.performClick();
        activity.stvbindqq.performClick();
        signInToQq(activity);
        // With no accounts set, both flows finish without a binding or a toast, and the WeChat row
        // keeps its unbound label.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(backend.binding(user, "wx"));
        assertNull(backend.binding(user, "qq"));
        assertNull(ShadowToast.getTextOfLatestToast());
        assertTrue(shows(activity.stvbindweixin, "去绑定"));

        // A WxCodeEvent carrying a code the OAuth server never issued makes the exchange fail,
        // giving the failure toast and still no binding.
        EventBus.getDefault().post(new WxCodeEvent("a-code-never-issued"));
        waitFor(() -> "微信绑定失败".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(backend.binding(user, "wx"));
    }

    @Test
    public void faceRowStartsVerification() throws Exception {
        SetUserInfoActivity activity = open();
        // The face row is shown for the seeded profile, and tapping it starts FaceVerifyActivity.
        assertEquals(View.VISIBLE, activity.faceAuthLayout.getVisibility());
        activity.faceAuthLayout.performClick();
        assertEquals(FaceVerifyActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
