/*
 * Tests GuideActivity as the entry screen. On a first run it shows three guide pages, and its
 * start button records the first run, sets the Utils context and opens MainActivity. On a later
 * run it forwards to MainActivity at once. The second test reruns the application's onCreate over
 * stored preferences to check that the login comes back from local data.
 */
package com.velnono.manager.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.velnono.manager.EnjoyApplication;
import com.velnono.manager.R;
import com.velnono.manager.TestSupport;
import com.velnono.manager.ui.base.utils.UserLocalData;
import com.velnono.manager.ui.base.utils.Utils;
import com.velnono.manager.ui.mine.model.UserModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The launcher: the guide on the first run, straight to the tabs on later runs. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() {
        TestSupport.startServer();
    }

    @Test
    public void firstRunShowsTheGuideThenTheTabs() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        ViewPager pages = guide.findViewById(R.id.viewpager);
        assertEquals(3, pages.getAdapter().getCount());
        // Utils has no context before start is clicked, and has one after.
        assertTrue(Utils.getContext() == null);

        TestSupport.click(guide.findViewById(R.id.tv_start));

        // getFirst returning true after the click means the flag that lets later runs skip the
        // guide has been stored.
        assertTrue(EnjoyApplication.getFirst(guide));
        assertNotNull(Utils.getContext());
        Intent next = shadowOf(guide).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(guide.isFinishing());

        // MainActivity must start from the guide's intent without failing.
        Robolectric.buildActivity(MainActivity.class, next).setup();
    }

    @Test
    public void laterRunRestoresTheLoginAndSkipsTheGuide() {
        UserModel user = TestSupport.login();
        String token = user.getAuthToken();
        // Storing the flag directly plays a first run that has already been finished.
        EnjoyApplication.putFirst(EnjoyApplication.getInstance(), true);
        // a new process: the application starts again over the stored preferences
        EnjoyApplication app = EnjoyApplication.getInstance();
        // Clearing userModel before onCreate makes the restored user come from stored preferences,
        // not from memory.
        app.userModel = null;
        app.onCreate();
        assertEquals(token, app.getToken());
        assertEquals(user.getPhone(), app.getUserModel().getPhone());
        assertEquals(token, UserLocalData.getToken(app));

        // With the flag stored, the guide starts MainActivity and finishes during setup, without
        // any click.
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        Intent next = shadowOf(guide).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }
}
