// Stand-in for PhotoEditor of the PhotoEditor library (ja.burhanrashid52.photoeditor): brush drawing, undo/redo and
// saving the drawing over the image file; written for this app (text, emoji, filters and stickers are not provided).
package ja.burhanrashid52.photoeditor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Locale;

/**
 * Edits the image shown in a PhotoEditorView: free-hand strokes drawn by touch in the current
 * colour and width, undone/redone one stroke at a time. saveAsFile renders the strokes over the
 * full image and writes it to the given path.
 */
public class PhotoEditor {

    /** Images are decoded for saving at most at this many pixels (halving the size until they fit). */
    private static final long MAX_SAVE_PIXELS = 16L * 1024L * 1024L;

    private final Context context;
    private final PhotoEditorView editorView;
    private final BrushDrawingView drawingView;
    private final boolean pinchTextScalable;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private PhotoEditor(Builder builder) {
        this.context = builder.context;
        this.editorView = builder.editorView;
        this.drawingView = builder.editorView.getDrawingView();
        this.pinchTextScalable = builder.pinchTextScalable;
    }

    public void setBrushDrawingMode(boolean brushDrawingMode) {
        drawingView.setDrawingEnabled(brushDrawingMode);
    }

    public void setBrushColor(int color) {
        drawingView.setBrushColor(color);
    }

    public void setBrushSize(float size) {
        drawingView.setBrushSize(size);
    }

    /** Removes the last stroke; false when there is none. */
    public boolean undo() {
        return drawingView.undo();
    }

    /** Restores the last undone stroke; false when there is none. */
    public boolean redo() {
        return drawingView.redo();
    }

    /** Drops all strokes (and the redo history). */
    public void clearAllViews() {
        drawingView.clear();
    }

    /**
     * Writes the image at imagePath (else the image shown) with the strokes drawn over it to
     * imagePath: PNG when the name ends in .png, JPEG otherwise. The work is done on the calling
     * thread; the listener is always called afterwards on the main thread.
     */
    public void saveAsFile(final String imagePath, final OnSaveListener onSaveListener) {
        Exception error = null;
        try {
            writeImage(imagePath);
        } catch (Exception | OutOfMemoryError e) {
            error = e instanceof Exception ? (Exception) e : new IOException("Out of memory while saving", e);
        }
        final Exception failure = error;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (onSaveListener == null) {
                    return;
                }
                if (failure == null) {
                    onSaveListener.onSuccess(imagePath);
                } else {
                    onSaveListener.onFailure(failure);
                }
            }
        });
    }

    private void writeImage(String imagePath) throws IOException {
        if (imagePath == null) {
            throw new IOException("No path to save to");
        }
        File target = new File(imagePath);
        Bitmap image = decodeMutable(target);
        if (image == null) {
            image = shownImageCopy();
        }
        if (image == null) {
            throw new IOException("No image to save: " + imagePath);
        }

        Canvas canvas = new Canvas(image);
        drawingView.drawStrokes(canvas, viewToImage(image.getWidth(), image.getHeight()));

        Bitmap.CompressFormat format = imagePath.toLowerCase(Locale.US).endsWith(".png")
                ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        File dir = target.getAbsoluteFile().getParentFile();
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            throw new IOException("Cannot create " + dir);
        }
        File tmp = new File(dir, target.getName() + ".saving");
        OutputStream out = new FileOutputStream(tmp);
        try {
            if (!image.compress(format, 95, out)) {
                throw new IOException("Could not encode " + imagePath);
            }
        } finally {
            out.close();
        }
        if (!tmp.renameTo(target)) {
            tmp.delete();
            throw new IOException("Could not replace " + imagePath);
        }
        image.recycle();
    }

    private static Bitmap decodeMutable(File file) {
        if (!file.isFile() || file.length() == 0) {
            return null;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), bounds);
        int sample = 1;
        if (bounds.outWidth > 0 && bounds.outHeight > 0) {
            while ((long) (bounds.outWidth / sample) * (bounds.outHeight / sample) > MAX_SAVE_PIXELS) {
                sample *= 2;
            }
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        options.inMutable = true;
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        if (bitmap != null && !bitmap.isMutable()) {
            Bitmap copy = bitmap.copy(Bitmap.Config.ARGB_8888, true);
            bitmap.recycle();
            bitmap = copy;
        }
        return bitmap;
    }

    private Bitmap shownImageCopy() {
        Drawable drawable = editorView.getSource().getDrawable();
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap().copy(Bitmap.Config.ARGB_8888, true);
        }
        return null;
    }

    /** Maps drawing-layer coordinates onto the pixels of an image of the given size as it is shown. */
    private Matrix viewToImage(int imageWidth, int imageHeight) {
        ImageView source = editorView.getSource();
        Drawable drawable = source.getDrawable();
        Matrix mapping = new Matrix();
        if (drawable != null && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0
                && source.getWidth() > 0 && source.getHeight() > 0) {
            // drawable -> drawing layer, as the ImageView lays it out
            Matrix shown = new Matrix(source.getImageMatrix());
            shown.postTranslate(source.getPaddingLeft(), source.getPaddingTop());
            shown.postTranslate(source.getLeft() - drawingView.getLeft(), source.getTop() - drawingView.getTop());
            if (shown.invert(mapping)) {
                mapping.postScale(imageWidth / (float) drawable.getIntrinsicWidth(),
                        imageHeight / (float) drawable.getIntrinsicHeight());
                return mapping;
            }
            mapping.reset();
        }
        if (drawingView.getWidth() > 0 && drawingView.getHeight() > 0) {
            mapping.setScale(imageWidth / (float) drawingView.getWidth(), imageHeight / (float) drawingView.getHeight());
        }
        return mapping;
    }

    public interface OnSaveListener {
        void onSuccess(@NonNull String imagePath);

        void onFailure(@NonNull Exception exception);
    }

    public static class Builder {
        private final Context context;
        private final PhotoEditorView editorView;
        private boolean pinchTextScalable = true;

        public Builder(Context context, PhotoEditorView photoEditorView) {
            this.context = context;
            this.editorView = photoEditorView;
        }

        /** Kept for API compatibility; this stand-in has no text items to scale. */
        public Builder setPinchTextScalable(boolean pinchTextScalable) {
            this.pinchTextScalable = pinchTextScalable;
            return this;
        }

        public PhotoEditor build() {
            return new PhotoEditor(this);
        }
    }
}
