/*
 * Computes the folder path for saved pictures once, at class load, always ending in a separator.
 */
package app.core;

import android.os.Build;
import android.os.Environment;

import java.io.File;
import java.io.IOException;

public class StoragePaths {
    public static final String PICTURE_DIR;
    static {
        String dir;
        // On Android 10 and later the path is relative to the shared Pictures collection, not
        // absolute.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
            dir = Environment.DIRECTORY_PICTURES + File.separator + "蜜果好孕" + File.separator;
        }
        else
        {
            dir = Environment.getExternalStorageDirectory().getAbsolutePath();
            // If canonicalizing throws, the absolute path is kept as it is.
            try{
                dir = new File(dir).getCanonicalPath();
            }catch (IOException ignore){

            }
            dir = dir + File.separator + Environment.DIRECTORY_PICTURES + File.separator + "蜜果好孕" + File.separator;
        }
        PICTURE_DIR=dir;
    }
}
