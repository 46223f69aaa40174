package com.misaren.recognition;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.misaren.recognition.data.db.RecognitionDbHelper;
import com.misaren.recognition.data.repository.UserRepository;
import com.misaren.recognition.util.MediaFileHelper;
import com.misaren.recognition.util.PermissionUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/** Shared by the job tests: the stand-in server, fresh singletons, waiting and reading the screen. */
public final class TestSupport {
    /**
     * Started on first use and kept for the whole run; synchronized so two callers cannot both
     * start one on the same port.
     */
    private static StubServer server;

    public static synchronized StubServer server() throws Exception {
        if (server == null) {
            server = StubServer.start(StubServer.DEFAULT_PORT);
        }
        return server;
    }

    /** Each test has a new application; singletons holding the last one's context are dropped. */
    public static void reset() throws Exception {
        // Each class must keep a static field named instance; renaming it makes getDeclaredField
        // throw here.
        for (Class<?> c : new Class<?>[]{RecognitionDbHelper.class, MediaFileHelper.class, PermissionUtils.class}) {
            java.lang.reflect.Field f = c.getDeclaredField("instance");
            f.setAccessible(true);
            f.set(null, null);
        }
        UserRepository.currentUser = null;
    }

    public static void grant(String... permissions) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    /** Runs the main looper until the condition holds; network replies arrive on other threads. */
    public static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 90_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            // Runs the tasks already posted to the main looper; the sleep gives other threads time
            // to post more.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /**
     * Writes a JPEG photo of the given words (none for a blank page) on a lightly grained paper,
     * large enough to pass the gallery's 100 KB rule.
     */
    public static File photo(File file, String words) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(1200, 800, Bitmap.Config.ARGB_8888);
        // Seeded from the name, so the same file name always gives the same grain.
        Random random = new Random(file.getName().hashCode());
        int[] pixels = new int[1200 * 800];
        for (int i = 0; i < pixels.length; i++) {
            // Greys run from 235 to 255; this grain keeps the JPEG large, where a flat page would
            // compress much smaller.
            int grey = 235 + random.nextInt(21);
            pixels[i] = Color.rgb(grey, grey, grey);
        }
        bitmap.setPixels(pixels, 0, 1200, 0, 0, 1200, 800);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setTextSize(110);
        new Canvas(bitmap).drawText(words, 60, 450, paint);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        return file;
    }

    /** Reads a private field of an app object, for waiting on state the screen does not show. */
    public static Object field(Object target, String name) throws Exception {
        // Finds only fields declared by the object's own class, not inherited ones.
        java.lang.reflect.Field f = target.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(target);
    }

    /** Runs the main looper for a while, for replies that change nothing on screen. */
    public static void settle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        // A wait longer than 90 seconds hits waitFor's deadline and fails.
        waitFor("nothing", () -> System.currentTimeMillis() > end);
    }

    /** Every text on the activity's window, snackbars included. */
    public static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    public static boolean shows(Activity activity, int stringRes) {
        // Only a whole-text match counts; the string inside a longer text does not.
        return texts(activity).contains(activity.getString(stringRes));
    }

    private static void collect(View view, List<String> out) {
        // isShown leaves out views hidden themselves or under a hidden parent; buttons count,
        // being TextViews.
        if (view instanceof TextView && view.isShown()) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
