package com.velvevel.xuebang.untils;

import android.content.Context;
import android.net.Uri;

import com.velvevel.xuebang.widget.SelectPhotoPopupWindowNew;

import java.io.File;

/**
 * File locations: the image cache directory and the file behind a Uri.
 */
public class FileUtils {

    /**
     * The "image" directory in the app's external cache, or in its internal cache when there is no
     * external storage; created when missing.
     */
    public static String getImageCachePath(Context context) {
        File cacheDir = context.getExternalCacheDir();
        if (cacheDir == null) {
            cacheDir = context.getCacheDir();
        }
        File imageDir = new File(cacheDir, "image");
        if (!imageDir.exists()) {
            imageDir.mkdirs();
        }
        return imageDir.getAbsolutePath();
    }

    /**
     * The file path behind a Uri, as the photo popup resolves it.
     */
    public static String getRealFilePathFromUri(Context context, Uri uri) {
        return SelectPhotoPopupWindowNew.getRealFilePath(context, uri);
    }
}
