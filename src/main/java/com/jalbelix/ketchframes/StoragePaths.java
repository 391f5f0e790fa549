/*
 * Two external-storage folder paths, fixed once when the class loads; each ends in a slash so a
 * file name can be appended directly.
 */
package com.jalbelix.ketchframes;

import android.os.Environment;

public class StoragePaths {

    public static final String photoFrameDir =
            Environment.getExternalStorageDirectory().getAbsolutePath()+"/kitephotoframe/";
    public static final String hiddenPhotoFrameDir =
            Environment.getExternalStorageDirectory().getAbsolutePath()+"/.kitephotoframe/";

}
