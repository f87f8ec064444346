// Stand-in for multi_image_selector's FileUtils: names a new image file.
package me.nereo.multi_image_selector.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * File helpers of the image selector.
 */
public class FileUtils {

    /**
     * A not yet existing JPEG file named by the time, in the app's external pictures folder
     * (its cache folder when there is no external storage).
     */
    public static File createTmpFile(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = context.getCacheDir();
        }
        dir.mkdirs();
        return new File(dir, "multi_image_" + System.currentTimeMillis() + ".jpg");
    }
}
