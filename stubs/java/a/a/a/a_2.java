// Stand-in for the obfuscated image compressor (Compressor): scales an image down to fit a maximum size, keeping
// its aspect ratio, and writes it with the given format and
// quality to a file of the same name under the cache dir.
package a.a.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class a_2 {
    private final Context context;
    private int maxWidth = 612, maxHeight = 816, quality = 80;
    private Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;

    public a_2(Context context) {
        this.context = context;
    }

    public a_2 a(int maxWidth) {
        this.maxWidth = maxWidth;
        return this;
    }

    public a_2 b(int maxHeight) {
        this.maxHeight = maxHeight;
        return this;
    }

    public a_2 c(int quality) {
        this.quality = quality;
        return this;
    }

    public a_2 a(Bitmap.CompressFormat format) {
        this.format = format;
        return this;
    }

    public File a(File file) throws IOException {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), opts);
        if (opts.outWidth <= 0 || opts.outHeight <= 0) {
            throw new IOException("not a decodable image: " + file);
        }
        float scale = Math.min(1f, Math.min((float) maxWidth / opts.outWidth, (float) maxHeight / opts.outHeight));
        int width = Math.max(1, Math.round(opts.outWidth * scale));
        int height = Math.max(1, Math.round(opts.outHeight * scale));
        int sample = 1;
        while (opts.outWidth / (sample * 2) >= width && opts.outHeight / (sample * 2) >= height) {
            sample *= 2;
        }
        opts = new BitmapFactory.Options();
        opts.inSampleSize = sample;
        Bitmap decoded = BitmapFactory.decodeFile(file.getPath(), opts);
        if (decoded == null) {
            throw new IOException("cannot decode " + file);
        }
        Matrix matrix = new Matrix();
        matrix.postScale((float) width / decoded.getWidth(), (float) height / decoded.getHeight());
        Bitmap out = Bitmap.createBitmap(decoded, 0, 0, decoded.getWidth(), decoded.getHeight(), matrix, true);
        if (out != decoded) {
            decoded.recycle();
        }
        File dir = new File(context.getCacheDir(), "compressor");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File target = new File(dir, file.getName());
        try (FileOutputStream os = new FileOutputStream(target)) {
            if (!out.compress(format, quality, os)) {
                throw new IOException("cannot compress " + file);
            }
        } finally {
            out.recycle();
        }
        return target;
    }
}
