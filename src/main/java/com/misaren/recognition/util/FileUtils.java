/*
 * Small file helpers: a size lookup, the app's picture folder under external storage, and a stream
 * copy between two paths.
 */
package com.misaren.recognition.util;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils {

    public static long getFileSize(File file) {
        // A missing file and an empty one both report 0.
        return file.exists() ? file.length() : 0;
    }

    /**
     * The app's picture folder on external storage, created when missing; ends with "/".
     */
    public static String getImageDir() {
        File dir = new File(Environment.getExternalStorageDirectory(), "Recognition/images");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getPath() + "/";
    }

    public static void copyFile(String srcPath, String destPath) {
        // Try-with-resources closes both streams on every path; an existing destination is
        // truncated, and each read moves up to 8192 bytes.
        try (InputStream in = new FileInputStream(srcPath);
             OutputStream out = new FileOutputStream(destPath)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            // The exception is printed and not rethrown, so the method returns normally whether or
            // not the copy finished.
            e.printStackTrace();
        }
    }
}
