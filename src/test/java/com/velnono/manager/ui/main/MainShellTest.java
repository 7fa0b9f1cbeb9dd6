/*
 * Tests MainActivity's tab shell, its two-press back exit, and the handling of push broadcasts for
 * unread messages. setUp registers a receiver for the badge action, and badge reads the last count
 * back from the broadcasts the application sent. The unread count lives in preferences under
 * message_num. Received messages raise it, while opening a notification or starting MainActivity
 * sets it and the badge back to 0.
 */
package com.velnono.manager.ui.main;

import static com.velnono.manager.TestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.RadioButton;

import androidx.viewpager.widget.ViewPager;

import com.velnono.manager.R;
import com.velnono.manager.TestSupport;
import com.velnono.manager.ui.base.utils.PreferencesUtils;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The tab shell (MainActivity) and the push messages that raise the unread count and badge (MyReceiver). */
@RunWith(RobolectricTestRunner.class)
public class MainShellTest {

    /**
     * The broadcast action that carries the badge count to the launcher.
     */
    private static final String BADGE = "android.intent.action.BADGE_COUNT_UPDATE";
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        TestSupport.startServer();
        // a launcher that shows badges, as ShortcutBadger looks for one
        ComponentName launcher = new ComponentName("com.example.launcher", "com.example.launcher.BadgeReceiver");
        shadowOf(app.getPackageManager()).addReceiverIfNotPresent(launcher);
        shadowOf(app.getPackageManager()).addIntentFilterForReceiver(launcher, new IntentFilter(BADGE));
    }

    /** The count the launcher was last told, -1 if none. */
    private int badge() {
        // Scans the sent broadcasts from newest to oldest so the latest badge count wins; a count
        // of 0 is a real value, apart from the -1 for none.
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        for (int i = sent.size() - 1; i >= 0; i--) {
            if (BADGE.equals(sent.get(i).getAction())) return sent.get(i).getIntExtra("badge_count", -1);
        }
        return -1;
    }

    /** MainActivity as the app starts it, its location-permission request dropped from the started screens. */
    public static MainActivity main() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Clearing the started activities drops what setup launched, so a test's first
        // getNextStartedActivity sees only what its own actions started.
        shadowOf(main).clearNextStartedActivities();
        return main;
    }

    private void push(String action) {
        app.sendBroadcast(new Intent("cn.jpush.android.intent." + action).addCategory(app.getPackageName()));
        // Idling the main looper delivers the broadcast to the receiver before the test reads the
        // count.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void tabsFollowSwipesAndMineAsksForLogin() {
        MainActivity main = main();
        ViewPager pager = main.findViewById(R.id.viewpager);
        // Moving the pager checks the matching radio button; page 1 starts nothing, while page 2
        // opens the SMS login screen because no one is logged in.
        pager.setCurrentItem(1);
        assertTrue(((RadioButton) main.findViewById(R.id.rb_project)).isChecked());
        assertNull(shadowOf(main).getNextStartedActivity());

        pager.setCurrentItem(2);
        assertTrue(((RadioButton) main.findViewById(R.id.rb_mine)).isChecked());
        assertEquals(MobileLoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // Clicking a radio button moves the pager the other way, here back to page 0.
        click(main.findViewById(R.id.rb_index));
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void backTwiceExits() {
        MainActivity main = main();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first back press is consumed and, once the looper is idled, shows the exit toast; a
        // second press then finishes the activity.
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("再点一次退出装修管家", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());

        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.isFinishing());
    }

    @Test
    public void pushRaisesTheCountAndResumeOrOpeningClearsIt() {
        push("MESSAGE_RECEIVED");
        push("MESSAGE_RECEIVED");
        // Two received messages raise the stored count and the badge to 2; opening a notification
        // then sets both to 0.
        assertEquals(2, PreferencesUtils.getInt(app, "message_num"));
        assertEquals(2, badge());
        push("NOTIFICATION_OPENED");
        assertEquals(0, PreferencesUtils.getInt(app, "message_num"));
        assertEquals(0, badge());

        push("MESSAGE_RECEIVED");
        assertEquals(1, badge());
        // Starting MainActivity clears a pending count of 1 back to 0.
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(0, PreferencesUtils.getInt(app, "message_num"));
        assertEquals(0, badge());
    }
}
