package com.velvevel.xuebang.untils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shrinks an image file into a JPEG of limited size.
 */
public class BitmapUtils {

    /**
     * Writes srcPath to destPath as a JPEG, lowering the quality in steps of 10 (down to 10) until
     * it is at most maxSizeKb. Returns false when the source cannot be decoded or the file not written.
     */
    public static boolean compressBitmap(String srcPath, int maxSizeKb, String destPath) {
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath);
        if (bitmap == null) {
            return false;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        while (out.size() / 1024 > maxSizeKb && quality > 10) {
            quality -= 10;
            out.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        bitmap.recycle();
        try {
            FileOutputStream fos = new FileOutputStream(destPath);
            out.writeTo(fos);
            fos.close();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
