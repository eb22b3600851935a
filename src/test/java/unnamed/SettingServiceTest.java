/*
 * Checks SettingService against settings seeded on BackendStandIn for a user created by
 * UserServiceTest.signIn, reading each result through a UserServiceTest.Answer. One test toggles a
 * key and reads the whole list back. The other checks the refusal codes for a user with no seeded
 * settings and for an unknown key.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.mm.michat.personal.model.SettingListBean;
import com.mm.standin.server.BackendStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingServiceTest {
    private final SettingService service = new SettingService();

    /**
     * Fetches the setting list and fails with the server's message if the code is not 0.
     */
    private SettingListBean list() throws Exception {
        UserServiceTest.Answer<SettingListBean> answer = new UserServiceTest.Answer<>();
        service.getSettingList(answer);
        assertEquals(answer.message, 0, answer.await().code);
        return answer.value;
    }

    @Test
    public void settingToggledReadsBackToggled() throws Exception {
        String userid = UserServiceTest.signIn();
        // Seeds a title, a more-text, a more-link and two entries. Each entry array has its key
        // first and its value third.
        BackendStandIn.start().seedSettings(userid, "消息设置", "更多设置", "in://more",
                new String[] {"notify", "消息提醒", "1", ""}, new String[] {"sound", "声音", "1", ""});
        SettingListBean before = list();
        assertEquals("消息设置 更多设置 in://more 2", before.title + " " + before.textMore + " " + before.moreLink
                + " " + before.beanList.size());

        UserServiceTest.Answer<String> updated = new UserServiceTest.Answer<>();
        // Only "notify" changes to "0"; the read-back keeps the entry order and leaves "sound" at
        // "1".
        service.updateSetting("notify", "0", updated);
        assertFalse(updated.await().value.isEmpty());
        SettingListBean after = list();
        assertEquals("notify 0 sound 1", after.beanList.get(0).key + " " + after.beanList.get(0).value + " "
                + after.beanList.get(1).key + " " + after.beanList.get(1).value);
    }

    @Test
    public void unknownKeyAndUnknownUserAreRefusedWithAMessage() throws Exception {
        String userid = UserServiceTest.signIn();
        UserServiceTest.Answer<SettingListBean> noUser = new UserServiceTest.Answer<>();
        // This user is signed in but has not yet been seeded, so the server does not know them.
        service.getSettingList(noUser);
        assertEquals(BackendStandIn.UNKNOWN_USER, noUser.await().code);
        assertFalse(noUser.message.isEmpty());

        BackendStandIn.start().seedSettings(userid, "t", "", "", new String[] {"notify", "消息提醒", "1", ""});
        UserServiceTest.Answer<String> unknownKey = new UserServiceTest.Answer<>();
        service.updateSetting("nosuchkey", "0", unknownKey);
        assertEquals(BackendStandIn.UNKNOWN_SETTING, unknownKey.await().code);
        assertFalse(unknownKey.message.isEmpty());
        // The refused update leaves the stored value of "notify" unchanged.
        assertEquals("1", BackendStandIn.start().settings(userid).get("notify"));
    }
}
