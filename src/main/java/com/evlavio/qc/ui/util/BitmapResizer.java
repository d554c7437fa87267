package com.evlavio.qc.ui.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.InputStream;

/**
 * Decodes an image Uri scaled down to fit inside the given bounds. Returns null when the image
 * can't be read; a bound of 0 or less leaves that side unbounded.
 */
public class BitmapResizer {

    public static Bitmap shrinkBitmap(Context context, Uri uri, int maxWidth, int maxHeight) {
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            decode(context, uri, bounds);

            int sample = 1;
            while ((maxWidth > 0 && bounds.outWidth / (sample * 2) >= maxWidth)
                    || (maxHeight > 0 && bounds.outHeight / (sample * 2) >= maxHeight))
                sample *= 2;

            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            Bitmap bitmap = decode(context, uri, options);
            if (bitmap == null)
                return null;

            float scale = 1f;
            if (maxWidth > 0 && bitmap.getWidth() > maxWidth)
                scale = (float) maxWidth / bitmap.getWidth();
            if (maxHeight > 0 && bitmap.getHeight() * scale > maxHeight)
                scale = (float) maxHeight / bitmap.getHeight();
            if (scale < 1f)
                bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                        Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static Bitmap decode(Context context, Uri uri, BitmapFactory.Options options) throws Exception {
        InputStream in = context.getContentResolver().openInputStream(uri);
        try {
            return BitmapFactory.decodeStream(in, null, options);
        } finally {
            in.close();
        }
    }
}
