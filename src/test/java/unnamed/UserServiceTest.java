/*
 * Tests UserService profile calls against BackendStandIn. It also holds the two helpers the other
 * service tests share: Answer, which captures one TypedResultCallback outcome, and signIn, which
 * stores a new user's credentials in shared preferences. Each test starts from a freshly signed-in
 * user. Service calls answer asynchronously, so each Answer is awaited before its fields are read.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import com.google.gson.Gson;
import com.mm.michat.TestSupport;
import com.mm.michat.app.MiChatApplication;
import com.mm.michat.personal.model.PersonalInfo;
import com.mm.michat.personal.model.SettingListBean;
import com.mm.standin.server.BackendStandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class UserServiceTest {
    private final UserService service = new UserService();
    private String userid;

    /** Collects one callback; await() runs the main looper until it came. */
    public static class Answer<T> implements TypedResultCallback<T> {
        public T value;
        /**
         * 1 means no callback has come yet; onSuccess sets 0, and onFail stores the code it is
         * given.
         */
        public int code = 1;
        /**
         * Set only by onFail, so it stays null after a success.
         */
        public String message;

        @Override
        public void onSuccess(T result) {
            value = result;
            code = 0;
        }

        @Override
        public void onFail(int code, String reason) {
            this.code = code;
            message = reason;
        }

        public Answer<T> await() throws Exception {
            TestSupport.waitFor(() -> code != 1);
            return this;
        }
    }

    /** Starts the stand-in and stores a fresh user's login the way a sign-in leaves it. */
    public static String signIn() {
        BackendStandIn.start();
        // The nanosecond clock gives each call a fresh id that the server has no profile for yet.
        String userid = String.valueOf(System.nanoTime());
        // commit writes synchronously, so the credentials are stored before the caller makes any
        // service call.
        MiChatApplication.getContext().getSharedPreferences(ApiCredentials.STORE, 0).edit()
                .putString(ApiCredentials.KEY_USERID, userid).putString(ApiCredentials.KEY_PASSWORD, "pw").commit();
        return userid;
    }

    @Before
    public void setUp() {
        userid = signIn();
    }

    @Test
    public void submittedProfileComesBackFromFetchAndIsCached() throws Exception {
        PersonalInfo sent = new PersonalInfo();
        sent.nickname = "小红";
        sent.sex = "2";
        sent.birthday = "1990-1-1";
        sent.area = "北京 北京市 朝阳区";
        sent.label = "温柔|可爱&善良";
        sent.canvoice = "1";
        Answer<String> saved = new Answer<>();
        // The profile includes Chinese text and label separators to check that they come back
        // unchanged.
        service.submitPersonalInfo(sent, saved);
        assertEquals(0, saved.await().code);

        PersonalInfo held = new PersonalInfo();
        // The fetch fills and returns this same object, as assertSame checks. Afterwards its JSON
        // equals what was sent, so the fetched data replaces what it held.
        held.verify = "0";
        Answer<PersonalInfo> fetched = new Answer<>();
        service.fetchPersonalInfo(held, fetched);
        assertSame(held, fetched.await().value);
        assertEquals(new Gson().toJson(sent), new Gson().toJson(held));
        // The fetched response is also cached in the backup preferences under the profile URL.
        // Parsing it and reading the body gives the same profile.
        String cached = new PreferencesStore(AppConstants.SYSTEM_SETTING_TABLE_BACKUP)
                .getString(ServerConfig.UserInfoUrls.userInfoByselfUrl, "");
        PersonalInfo fromCache = new Gson().fromJson(UserAgentProvider.parseResult(cached).getBody(), PersonalInfo.class);
        assertEquals(new Gson().toJson(sent), new Gson().toJson(fromCache));
    }

    @Test
    public void eachSaveAndBindingReachesTheFetchedProfile() throws Exception {
        Answer<String> memo = new Answer<>();
        // All five requests are started before any is awaited, so they are in flight together.
        service.saveMemoSound("http://server03.example:8009/file/files/1/memo.mp3", "7", memo);
        Answer<String> voice = new Answer<>();
        service.setVoiceAbility("0", voice);
        Answer<String> video = new Answer<>();
        service.setVideoAbility("1", video);
        Answer<String> head = new Answer<>();
        service.saveVideoHead("http://h/t.png", "http://h/s.png", "http://h/m.png", "http://h/v.mp4", head);
        Answer<String> bound = new Answer<>();
        service.bindAccount(userid, "qq", "openid", "token", "Q昵称", bound);
        for (Answer<String> answer : new Answer[] {memo, voice, video, head, bound}) {
            // If a save fails, the assertion shows the server's message.
            assertEquals(answer.message, 0, answer.await().code);
        }
        Answer<PersonalInfo> fetched = new Answer<>();
        service.fetchPersonalInfo(new PersonalInfo(), fetched);
        PersonalInfo info = fetched.await().value;
        // Fields are joined into one string so a single comparison covers them all.
        assertEquals("http://server03.example:8009/file/files/1/memo.mp3 7 0 1", info.memoSound + " "
                + info.memomemotime + " " + info.canvoice + " " + info.canvideo);
        assertEquals("http://h/t.png http://h/s.png http://h/m.png http://h/v.mp4 Q昵称", info.headpho + " "
                + info.smallheadpho + " " + info.midleheadpho + " " + info.videourl + " " + info.bind_qq_nickname);
    }

    @Test
    public void refusalsCarryTheServerCodeAndMessage() throws Exception {
        Answer<PersonalInfo> unknown = new Answer<>();
        // No profile has been submitted for this fresh user, so the fetch is refused as an unknown
        // user.
        service.fetchPersonalInfo(new PersonalInfo(), unknown);
        assertEquals(BackendStandIn.UNKNOWN_USER, unknown.await().code);
        assertFalse(unknown.message.isEmpty());

        Answer<String> noNickname = new Answer<>();
        // An empty profile has no nickname and is refused as missing a field.
        service.submitPersonalInfo(new PersonalInfo(), noNickname);
        assertEquals(BackendStandIn.MISSING_FIELD, noNickname.await().code);
        assertFalse(noNickname.message.isEmpty());
    }

    @Test
    public void withTheServerDownEachServiceReportsMinusOne() throws Exception {
        // With the server stopped, all three services are called before any is awaited, and each
        // reports -1.
        BackendStandIn.stop();
        Answer<PersonalInfo> fetched = new Answer<>();
        service.fetchPersonalInfo(new PersonalInfo(), fetched);
        Answer<SettingListBean> list = new Answer<>();
        new SettingService().getSettingList(list);
        Answer<UploadResult> upload = new Answer<>();
        new UploadService().upload("audio", new File("none"), "N", upload);
        assertEquals(-1, fetched.await().code);
        assertEquals(-1, list.await().code);
        assertEquals(-1, upload.await().code);
        // CommonSettingListActivity turns messages that mention "connect" into its network hint.
        assertFalse(list.message.toLowerCase().indexOf("connect") < 0);
    }
}
