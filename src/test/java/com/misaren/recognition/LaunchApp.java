/*
 * Launches the app from its launcher intent, as a device would, and reports what the first main
 * screen shows. It starts the server, grants the storage permissions, builds the splash from the
 * package manager's launch intent, and advances the looper past the splash hand-over. MainActivity
 * is then built from the intent the splash started. Finally it prints the screen's texts and draws
 * the window into a PNG.
 */
package com.misaren.recognition;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.misaren.recognition.ui.activity.MainActivity;
import com.misaren.recognition.ui.activity.SplashActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as its host does (README): the stand-in server, then the manifest's launcher
 * activity, whose splash hands over to MainActivity; prints the screen's texts and saves
 * target/screen.png. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {
    @Test
    public void launch() throws Exception {
        TestSupport.server();
        // The grants are made before any activity is built, so they hold from the first screen on.
        TestSupport.grant(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        // Advances the main looper by 2100 ms so the splash's hand-over has fired before its
        // started intent is read; with less time the next intent could be null.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        Intent next = shadowOf(splash).getNextStartedActivity();
        Activity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        System.out.println("Screen of " + main.getClass().getSimpleName() + ": " + TestSupport.texts(main));
        View screen = main.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size. ARGB_8888 keeps full colour and alpha.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The relative path resolves against the working directory; FileOutputStream throws if the
        // target directory does not exist.
        File png = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + png.getAbsolutePath());
    }
}
