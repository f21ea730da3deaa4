/*
 * loadBitmap first decodes the cached file, and only when it is missing or cannot be decoded does
 * it start a download and return null. The file name is the address's hashCode in hex plus .png,
 * so a hashCode of 255 gives ff.png. Bytes go to a temporary .part file in the same directory and
 * are renamed into place, so a decode never sees a half-written icon. load is the same call.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Gift icons, cached as files in a directory (named by the hash of the icon address). A cached
 * icon is returned at once; otherwise null is returned and the icon is downloaded into the
 * directory on its own thread, then the callback, if any, gets it on the main thread.
 */
public class ImageLoader {

    public interface ImageLoadCallback {
        void onLoaded(String url, Bitmap bitmap);
    }

    public Bitmap load(String dir, GiftItem gift, ImageLoadCallback callback) {
        return loadBitmap(dir, gift, callback);
    }

    public Bitmap loadBitmap(String dir, GiftItem gift, final ImageLoadCallback callback) {
        final String url = gift.getIconUrl();
        // A null directory or an empty icon address means no cache lookup and no download.
        if (dir == null || TextUtils.isEmpty(url))
            return null;
        final File file = new File(dir, Integer.toHexString(url.hashCode()) + ".png");
        if (file.exists()) {
            Bitmap cached = BitmapFactory.decodeFile(file.getPath());
            if (cached != null)
                return cached;
        }
        final Handler main = new Handler(Looper.getMainLooper());
        // Each call for an uncached icon starts a fresh download, even while another one for the
        // same address is running.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    File part = File.createTempFile("icon", ".part", file.getParentFile());
                    try (FileOutputStream out = new FileOutputStream(part)) {
                        out.write(GiftLoader.fetch(url));
                        // Closed here so the bytes are on disk before the rename; the later
                        // automatic close does nothing more.
                        out.close();
                        part.renameTo(file);
                    } finally {
                        // After a successful rename the temporary file is gone and this delete
                        // does nothing; otherwise it removes the leftover part.
                        part.delete();
                    }
                    // If the rename did not happen, no icon file exists, so bitmap is null and the
                    // callback receives null.
                    final Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
                    // Without a callback the icon is only cached, for the next call to find.
                    if (callback != null)
                        main.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onLoaded(url, bitmap);
                            }
                        });
                } catch (IOException e) {
                    Log.w("ImageLoader", "icon not loaded from " + url, e);
                }
            }
        }, "icon-loader");
        thread.setDaemon(true);
        thread.start();
        return null;
    }
}
