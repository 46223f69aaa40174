/*
 * Tests the mine tab of MainActivity: the help screen, the feedback form sent to the StubServer,
 * and shortcuts to other apps that start only when the package manager knows them. setUp selects
 * the third tab, idles the looper and keeps the mine fragment's view. open clicks a view in that
 * fragment and returns the activity it started.
 */
package com.misaren.recognition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.flyco.tablayout.CommonTabLayout;
import com.misaren.recognition.ui.activity.HelpActivity;
import com.misaren.recognition.ui.activity.MainActivity;
import com.misaren.recognition.ui.activity.SuggestionActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** Job: the mine tab: help, feedback, other apps. */
@RunWith(RobolectricTestRunner.class)
public class MineJobTest {
    private MainActivity main;
    private View mine;

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((CommonTabLayout) main.findViewById(R.id.tab_layout)).getChildAt(2).performClick();
        // Idling lets the tab switch finish, so the mine fragment and its view exist before they
        // are looked up.
        shadowOf(Looper.getMainLooper()).idle();
        mine = main.getFragmentManager().findFragmentById(R.id.fm_mine).getView();
    }

    /**
     * getNextStartedActivity returns null when the click started nothing; the shortcut test relies
     * on this.
     */
    private Intent open(int id) {
        mine.findViewById(id).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void helpOpensAndFeedbackIsSent() throws Exception {
        Intent help = open(R.id.tv_help);
        HelpActivity helpScreen = Robolectric.buildActivity(HelpActivity.class, help).setup().get();
        assertTrue(TestSupport.shows(helpScreen, R.string.use_help));
        assertTrue(TestSupport.shows(helpScreen, R.string.help_content));

        StubServer server = TestSupport.server();
        // The size before sending is kept so the new suggestion can be read at that index,
        // whatever the list already held.
        int before = server.suggestions().size();
        Intent feedback = open(R.id.tv_suggestion);
        SuggestionActivity screen = Robolectric.buildActivity(SuggestionActivity.class, feedback).setup().get();
        View send = screen.findViewById(R.id.tv_text1);
        // Sending an empty form only shows the hint.
        send.performClick();
        assertTrue(TestSupport.shows(screen, R.string.hint_suggestion));
        EditText content = screen.findViewById(R.id.et_content);
        EditText contact = screen.findViewById(R.id.et_contact);
        content.setText("the scan frame is too small");
        contact.setText("13900000009");
        send.performClick();
        // After the success hint appears, the server must hold the content and contact, and both
        // fields must be cleared.
        TestSupport.waitFor("the sent hint", () -> TestSupport.shows(screen, R.string.suggest_send_success));
        StubServer.Suggestion kept = server.suggestions().get(before);
        assertEquals("the scan frame is too small", kept.content());
        assertEquals("13900000009", kept.contact());
        assertEquals("", content.getText().toString());
        assertEquals("", contact.getText().toString());
    }

    @Test
    public void anAppShortcutLaunchesOnlyAnInstalledApp() {
        PackageManager pm = main.getPackageManager();
        PackageInfo weather = new PackageInfo();
        weather.packageName = "com.misaren.weather";
        // Registers a package with an activity that answers MAIN with LAUNCHER. That filter is
        // what getLaunchIntentForPackage looks for, so the shortcut can resolve a launch intent.
        shadowOf(pm).installPackage(weather);
        ComponentName launcher = new ComponentName("com.misaren.weather", "com.misaren.weather.Main");
        shadowOf(pm).addActivityIfNotPresent(launcher);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(pm).addIntentFilterForActivity(launcher, filter);

        Intent started = open(R.id.tv_weather);
        assertEquals(launcher, started.getComponent());
        // The launch must carry FLAG_ACTIVITY_NEW_TASK, which is needed when starting another
        // app's activity in a task of its own.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // The packages for the other two shortcuts are not installed here, so clicking them must
        // start nothing.
        assertNull(open(R.id.tv_home));
        assertNull(open(R.id.tv_inspire));
    }
}
