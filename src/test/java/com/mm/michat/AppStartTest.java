package com.mm.michat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.mm.michat.app.MiChatApplication;
import com.mm.michat.personal.ui.activity.CommonSettingListActivity;
import com.mm.michat.personal.ui.activity.SetUserInfoActivity;
import com.mm.standin.server.BackendStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import unnamed.ApiCredentials;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherShowsTheSignedInUserAndLeadsToProfileAndSettings() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MiChatApplication);
        // The profile and the stored user are in place before setup drives the activity through
        // its lifecycle.
        BackendStandIn.start().seedProfile("20001", Collections.singletonMap("nickname", "阿花"));
        app.getSharedPreferences(ApiCredentials.STORE, Context.MODE_PRIVATE).edit()
                .putString(ApiCredentials.KEY_USERID, "20001").putString(ApiCredentials.KEY_SEX, "2").commit();

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        final Activity main = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        // The nickname arrives after setup returns, so the test waits for it instead of asserting
        // at once.
        TestSupport.waitFor(() -> "阿花".equals(((TextView) main.findViewById(R.id.tv_nickname)).getText().toString()));

        main.findViewById(R.id.tv_settings).performClick();
        Intent settings = shadowOf(main).getNextStartedActivity();
        assertEquals(CommonSettingListActivity.class.getName(), settings.getComponent().getClassName());
        // Settings must open the list screen with index 1; a missing extra would read as the
        // default 0 and fail.
        assertEquals(1, settings.getIntExtra("index", 0));
        main.findViewById(R.id.tv_edit_profile).performClick();
        // getNextStartedActivity removes each intent it returns, so this reads the one started by
        // the edit-profile click.
        assertEquals(SetUserInfoActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
