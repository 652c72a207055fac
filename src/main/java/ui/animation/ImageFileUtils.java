/*
 * Stores images as files. One helper compresses a bitmap to JPEG on external storage and the other
 * copies the bytes behind a content Uri into a temp file in the app cache. Both return the
 * absolute path of the written file, but the Uri copy returns null instead of throwing.
 */
package ui.animation;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageFileUtils {

    /**
     * Computed once when the class loads; the folder name is appended to it on each save.
     */
    public static String rootPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator;
    public static String folderName = "XRichText";

    /**
     * Writes the bitmap as JPEG at quality 90 under the external storage root in the XRichText
     * folder. The name is the current millis plus a trailing dash, with no extension. Throws when
     * the file cannot be opened or written.
     */
    public static String saveBitmap(Bitmap bitmap) throws IOException {
        String folderPath = rootPath + folderName + File.separator;
        File folder = new File(folderPath);
        // Creates any missing parent directories; the result of mkdirs is not checked, so a
        // failure only surfaces when the stream is opened.
        if (!folder.exists()) {
            folder.mkdirs();
        }

        String filePath = folderPath + System.currentTimeMillis() + "-";
        File file = new File(filePath);
        try (FileOutputStream fos = new FileOutputStream(file)) {
            // A false result from compress is turned into an IOException, so no path is returned
            // for a bitmap that was not written.
            if (bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos)) {
                fos.flush();
                fos.close();
            } else {
                throw new IOException("compress failed: " + filePath);
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            throw e;
        } catch (IOException e) {
            e.printStackTrace();
            throw e;
        }
        return file.getAbsolutePath();
    }

    /**
     * Copies the Uri's content into a new cache temp file and returns its path; returns null for a
     * null Uri, a null descriptor or any exception during the copy.
     */
    public static String copyUriToCache(Context context, Uri uri) {
        FileInputStream is = null;
        FileOutputStream fs = null;
        File cacheFile = null;
        try {
            if (uri == null) {
                return null;
            }

            ContentResolver resolver = context.getContentResolver();
            ParcelFileDescriptor pfd = resolver.openFileDescriptor(uri, "r");

            if (pfd == null) {
                return null;
            }

            is = new ParcelFileDescriptor.AutoCloseInputStream(pfd);
            // The suffix has no leading dot, so the file name is image, then a random number, then
            // tmp.
            cacheFile = File.createTempFile("image", "tmp", context.getCacheDir());
            String path = cacheFile.getAbsolutePath();
            fs = new FileOutputStream(path);
            byte[] buffer = new byte[1024 * 4];
            int n = 0;
            while ((n = is.read(buffer)) != -1) {
                fs.write(buffer, 0, n);
            }

            return new File(path).getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            // Deletes the partly written temp file so a failed copy leaves nothing behind in the
            // cache.
            if (cacheFile != null) {
                cacheFile.delete();
            }
        } finally {
            // Runs on success too, after the return value has been computed; errors while closing
            // are swallowed.
            try {
                if (is != null) {
                    is.close();
                }

                if (fs != null) {
                    fs.close();
                }
            } catch (Throwable e) {

            }
        }
        return null;
    }
}
