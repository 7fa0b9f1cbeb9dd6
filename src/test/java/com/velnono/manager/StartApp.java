/*
 * Runs the app's launch path end to end under Robolectric against the stub server. It builds the
 * guide screen, taps its start button, builds the main screen from the Intent that tap started,
 * and waits for the home list to get an adapter. After each screen it walks the visible view tree
 * and prints every non-empty text, so the output shows what a user would read.
 */
package com.velnono.manager;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velnono.manager.ui.main.GuideActivity;
import com.velnono.manager.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/**
 * The start: the backend stand-in and the launcher under Robolectric with the real EnjoyApplication.
 * Run with `mvn -B test -Dtest=StartApp`; it prints the texts each screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        System.out.println("backend stand-in at " + server.StubServer.start());
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        print(guide);
        TestSupport.click(guide.findViewById(R.id.tv_start));
        // Robolectric only records started activities, so the recorded Intent is replayed here to
        // build the main screen.
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                Shadows.shadowOf(guide).getNextStartedActivity()).setup().get();
        // Printing before the list has an adapter would miss its rows, so await keeps running the
        // main looper until one is set.
        TestSupport.await(() -> ((androidx.recyclerview.widget.RecyclerView) main.findViewById(R.id.recyclerview))
                .getAdapter() != null);
        print(main);
    }

    private static void print(Activity activity) {
        StringBuilder texts = new StringBuilder();
        collect(activity.getWindow().getDecorView(), texts);
        System.out.println("== " + activity.getClass().getSimpleName() + ":" + texts);
    }

    private static void collect(View view, StringBuilder texts) {
        // A hidden or gone view is skipped together with its whole subtree, so only what is on
        // screen gets printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons and edit fields extend TextView too, so their labels appear as well; empty texts
        // are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(" [").append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
