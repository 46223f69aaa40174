/*
 * Robolectric tests that drive the splash screen and the main screen through their start,
 * permission and navigation paths. With storage permission granted, the splash opens MainActivity
 * after about two seconds and finishes. Without it, the splash asks for permission; a denial shows
 * a dialog that can open the app's settings page, and a later grant resumes the normal start. On
 * the main screen, three tabs show one of three fragments, the history tab shows records saved
 * after start, and each fragment's back button returns to home. Two back presses within two
 * seconds close the main screen.
 */
package com.misaren.recognition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.KeyEvent;

import com.flyco.tablayout.CommonTabLayout;
import com.misaren.recognition.data.model.ResultModel;
import com.misaren.recognition.data.repository.ResultRepository;
import com.misaren.recognition.ui.activity.MainActivity;
import com.misaren.recognition.ui.activity.SplashActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Job: start, permissions and the main tabs. */
@RunWith(RobolectricTestRunner.class)
public class StartJobTest {
    /**
     * Both storage permissions, used for grant and as the permission list in the simulated
     * results; the order matches the two-entry result arrays below.
     */
    private static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Before
    public void setUp() throws Exception {
        // Each test gets a new application, so singletons holding the previous test's context are
        // dropped before any activity is built.
        TestSupport.reset();
    }

    @Test
    public void splashWithPermissionOpensMainAfterTwoSeconds() {
        // Granted before the activity is built, so the delayed start runs without any permission
        // result being fed.
        TestSupport.grant(STORAGE);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Moves the main looper's clock 2100 ms ahead, just past the two-second delay, so the
        // start of the main screen fires.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void permissionIsRequestedAndADenialShowsTheSettingsDialog() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // With nothing granted, the splash asks for permission under request code 2002, and the
        // results fed below must reuse that code.
        assertEquals(2002, shadowOf(splash).getLastRequestedPermission().requestCode);

        // Robolectric does not answer the request by itself, so the test passes a denial of both
        // permissions directly.
        splash.onRequestPermissionsResult(2002, STORAGE,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertTrue(shadowOf(dialog).getMessage().toString().contains("读写手机存储"));
        // Cleared so that the next started activity read below is the settings intent and not one
        // queued earlier.
        shadowOf(splash).clearNextStartedActivities();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent settings = shadowOf(splash).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The data Uri names this app's package, so the settings screen opens on this app's own
        // details.
        assertEquals("package:" + splash.getPackageName(), settings.getDataString());

        // A later grant under the same code resumes the start, and the main screen opens after the
        // same two-second wait.
        splash.onRequestPermissionsResult(2002, STORAGE,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertEquals(MainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void tabsSwitchFragmentsAndTheHistoryTabReloads() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        CommonTabLayout tabs = main.findViewById(R.id.tab_layout);
        // Index 1 is the history tab, the same one that child 1 of the tab layout selects below.
        assertEquals(3, main.tabEntities.size());
        assertEquals(main.getString(R.string.tab_home_history), main.tabEntities.get(1).getTabTitle());
        Fragment home = main.getFragmentManager().findFragmentById(R.id.fm_home);
        Fragment history = main.getFragmentManager().findFragmentById(R.id.fm_history);
        Fragment mine = main.getFragmentManager().findFragmentById(R.id.fm_mine);
        assertFalse(home.isHidden());
        // At start, only the home fragment is visible.
        assertTrue(history.isHidden() && mine.isHidden());

        ResultModel saved = new ResultModel();
        saved.setContent("saved after start");
        saved.setPages(1);
        saved.setCreateTime(5);
        // Saved after setup, so the record can only appear if the history tab reads the repository
        // again when it is shown.
        ResultRepository.getInstance().save(main, saved);
        tabs.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.isHidden() && mine.isHidden());
        assertFalse(history.isHidden());
        assertTrue(TestSupport.texts(main).contains("saved after start"));

        // The history fragment's back button returns to home and selects tab 0 again.
        history.getView().findViewById(R.id.iv_back).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(home.isHidden());
        assertTrue(history.isHidden());
        assertTrue(tabs.getChildAt(0).isSelected());

        tabs.getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The mine fragment's back button also returns to home.
        mine.getView().findViewById(R.id.iv_back).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(home.isHidden());
    }

    @Test
    public void backTwiceWithinTwoSecondsExitsButNotLater() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // One ACTION_DOWN event is reused for all three presses.
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(TestSupport.shows(main, R.string.press_again_exit));
        assertFalse(main.isFinishing());
        // A real sleep rather than looper time, so the two-second window expires and the next
        // press counts as a first press again.
        Thread.sleep(2100);
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertFalse(main.isFinishing());
        // This press comes within two seconds of the previous one, so the activity finishes.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(main.isFinishing());
    }
}
