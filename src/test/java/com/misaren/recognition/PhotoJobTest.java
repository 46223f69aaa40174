/*
 * Tests the photo path. MainActivity asks for the camera permission and sends an image-capture
 * intent with a file-provider Uri. It survives being recreated, then forwards the photo to
 * PatchProcessActivity, which recognizes the text over its socket, saves the result and opens
 * RecogResultActivity. TestSupport.photo writes an image file made from the given text, and
 * recognition is expected to return that text. The recognize helpers wait for the activity's
 * socketClient to connect before tapping recognize. waitForStart polls for the next started
 * activity and checks that it is the result screen.
 */
package com.misaren.recognition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import com.misaren.recognition.data.model.MediaModel;
import com.misaren.recognition.data.model.ResultModel;
import com.misaren.recognition.data.repository.ResultRepository;
import com.misaren.recognition.ui.activity.MainActivity;
import com.misaren.recognition.ui.activity.PatchProcessActivity;
import com.misaren.recognition.ui.activity.RecogResultActivity;

import io.socket.client.Socket;

import java.io.File;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/** Job: take a photo and recognize its text. */
@RunWith(RobolectricTestRunner.class)
public class PhotoJobTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
        // The server is started before each test so the screens can reach it.
        TestSupport.server();
    }

    @Test
    public void photoTakenIsRecognizedSavedAndShown() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        main.findViewById(R.id.tv_take_photo).performClick();
        // Taking a photo first requests the permission with code 2004. Older started intents are
        // cleared so that the capture intent read next is the one sent after the grant.
        assertEquals(2004, shadowOf(main).getLastRequestedPermission().requestCode);
        shadowOf(main).clearNextStartedActivities();
        TestSupport.grant(Manifest.permission.CAMERA);
        // Robolectric records permission requests but does not answer them, so the test grants the
        // permission and delivers the result itself with the same code.
        main.onRequestPermissionsResult(2004, new String[]{Manifest.permission.CAMERA},
                new int[]{PackageManager.PERMISSION_GRANTED});
        ShadowActivity.IntentForResult capture = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        // The capture is expected under request code 1000, with its output Uri on the app's
        // file-provider authority.
        assertEquals(1000, capture.requestCode);
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("com.misaren.recognition.fileProvider", output.getAuthority());
        // The camera writes the photo through the Uri it was given.
        File shot = TestSupport.photo(new File(main.getCacheDir(), "shot.jpeg"), "HELLO WORLD");
        // Writes the image through the content resolver, as a camera app would, so it lands where
        // the app expects it.
        try (OutputStream out = main.getContentResolver().openOutputStream(output)) {
            Files.copy(shot.toPath(), out);
        }
        // The app is killed while the camera is in front, and comes back for its result.
        main = controller.recreate().get();
        shadowOf(main).clearNextStartedActivities();
        // The result carries no data intent, so the path checked below must come from state the
        // activity kept across recreate.
        shadowOf(main).receiveResult(capture.intent, Activity.RESULT_OK, null);

        Intent process = shadowOf(main).getNextStartedActivity();
        MediaModel media = (MediaModel) process.getSerializableExtra("data");
        assertEquals(output.getPath(), media.getOriginalPath());
        PatchProcessActivity activity = recognize(process);
        // A second tap while the first runs only hints.
        activity.findViewById(R.id.iv_recognize).performClick();
        assertTrue(TestSupport.shows(activity, R.string.recognizing));
        // waitForStart consumes the started intent. The 3000 ms settle then lets later work
        // finish, so the single saved row also shows that the second tap saved nothing more.
        Intent shown = waitForStart(activity);
        TestSupport.settle(3000);
        ResultModel result = (ResultModel) shown.getSerializableExtra("data");
        // Recognition's letter case is not fixed, so the text is upper-cased before the check. The
        // first argument makes the recognized text the failure message.
        assertTrue(result.getContent(), result.getContent().toUpperCase().contains("HELLO WORLD"));
        assertEquals(1, result.getPages());
        List<ResultModel> saved = ResultRepository.getInstance().loadAll(activity);
        assertEquals(1, saved.size());
        assertEquals(result.getContent(), saved.get(0).getContent());

        RecogResultActivity screen = Robolectric.buildActivity(RecogResultActivity.class, shown).setup().get();
        assertEquals(result.getContent(), ((TextView) screen.findViewById(R.id.content_text)).getText().toString());
        assertTrue(((ImageView) screen.findViewById(R.id.iv_pic)).getDrawable() != null);
        // The result screen's Glide memory cache is expected at 20 × 1024 × 1024 = 20,971,520
        // bytes.
        assertEquals(20L * 1024 * 1024, Glide.get(screen).getMemoryCache().getMaxSize());
    }

    @Test
    public void aFailedRecognitionStopsTheScanAndCanBeTriedAgain() throws Exception {
        // A photo with no text gives recognition nothing to find. The media is built by hand with
        // a ".jpeg" type and handed straight to PatchProcessActivity, with no camera step.
        File blank = TestSupport.photo(new File(RuntimeEnvironment.getApplication().getCacheDir(), "blank.jpeg"), "");
        MediaModel media = new MediaModel();
        media.setOriginalPath(blank.getPath());
        media.setMediaType(".jpeg");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PatchProcessActivity.class)
                .putExtra("data", media);
        PatchProcessActivity activity = recognize(intent);
        TestSupport.waitFor("the failure hint", () -> TestSupport.shows(activity, R.string.recognizing_fail));
        // After the failure, the private recognizing flag (read by reflection) is false and the
        // scan overlay is gone.
        assertFalse((Boolean) TestSupport.field(activity, "recognizing"));
        assertEquals(View.GONE, activity.findViewById(R.id.scan_layout).getVisibility());

        // Tried again with the recognition service gone, the run ends with the connection hint.
        ((Socket) TestSupport.field(activity, "socketClient")).disconnect();
        activity.findViewById(R.id.iv_recognize).performClick();
        // The flag turns true at the tap and back to false once the connection hint shows.
        assertTrue((Boolean) TestSupport.field(activity, "recognizing"));
        TestSupport.waitFor("the connection hint", () -> TestSupport.shows(activity, R.string.recognizing_connect_error));
        assertFalse((Boolean) TestSupport.field(activity, "recognizing"));
        List<ResultModel> all = ResultRepository.getInstance().loadAll(activity);
        // Zero rows are expected. If any exist, the first row's content and time become the
        // failure message.
        assertEquals(all.isEmpty() ? "" : all.get(0).getContent() + all.get(0).getCreateTime(), 0, all.size());
    }

    /** Opens the screen, waits for its socket and taps recognize. */
    static PatchProcessActivity recognize(Intent intent) throws Exception {
        return recognize(Robolectric.buildActivity(PatchProcessActivity.class, intent).setup().get());
    }

    /**
     * Waits on the socket's connected() so the tap only happens with a live connection, then
     * returns the same activity so calls can be chained.
     */
    static PatchProcessActivity recognize(PatchProcessActivity activity) throws Exception {
        Socket socket = (Socket) TestSupport.field(activity, "socketClient");
        TestSupport.waitFor("the socket", socket::connected);
        activity.findViewById(R.id.iv_recognize).performClick();
        return activity;
    }

    static Intent waitForStart(Activity activity) throws Exception {
        // The one-element array lets the lambda keep the intent it found, since lambdas capture
        // only effectively final locals. Each poll takes an intent off the queue, so the first
        // non-null one is kept.
        Intent[] started = new Intent[1];
        TestSupport.waitFor("the result screen", () -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(RecogResultActivity.class.getName(), started[0].getComponent().getClassName());
        return started[0];
    }
}
