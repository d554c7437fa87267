// Stand-in for PhotoEditor of the PhotoEditor library (ja.burhanrashid52.photoeditor): brush drawing, undo/redo and
// saving the drawing over the image file; written for this app (text, emoji, filters and stickers are not provided).
package ja.burhanrashid52.photoeditor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.widget.ImageView;

import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Edits the image shown in a PhotoEditorView: free-hand strokes drawn by touch in the current
 * colour and width, undone/redone one stroke at a time. saveAsFile renders the strokes over the
 * full image file and writes it back as JPEG.
 */
public class PhotoEditor {

    private final PhotoEditorView editorView;
    private final BrushDrawingView drawingView;

    private PhotoEditor(PhotoEditorView editorView) {
        this.editorView = editorView;
        this.drawingView = editorView.getDrawingView();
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

    public void undo() {
        drawingView.undo();
    }

    public void redo() {
        drawingView.redo();
    }

    /** Drops all strokes (and the redo history). */
    public void clearAllViews() {
        drawingView.clear();
    }

    /**
     * Draws the strokes over the image in imagePath and writes the result back to imagePath. The
     * work is done on the calling thread; the listener is called afterwards on the main thread.
     */
    public void saveAsFile(final String imagePath, final OnSaveListener onSaveListener) {
        Runnable outcome;
        try {
            writeImage(imagePath);
            outcome = () -> onSaveListener.onSuccess(imagePath);
        } catch (Exception e) {
            outcome = () -> onSaveListener.onFailure(e);
        }
        new Handler(Looper.getMainLooper()).post(outcome);
    }

    private void writeImage(String imagePath) throws Exception {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inMutable = true;
        Bitmap image = BitmapFactory.decodeFile(imagePath, options);
        drawingView.drawStrokes(new Canvas(image), viewToImage(image.getWidth(), image.getHeight()));
        try (OutputStream out = new FileOutputStream(imagePath)) {
            image.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
    }

    /** Maps drawing-layer coordinates onto the pixels of an image of the given size as the ImageView shows it. */
    private Matrix viewToImage(int imageWidth, int imageHeight) {
        ImageView source = editorView.getSource();
        Drawable drawable = source.getDrawable();
        Matrix shown = new Matrix(source.getImageMatrix());
        shown.postTranslate(source.getPaddingLeft(), source.getPaddingTop());
        Matrix mapping = new Matrix();
        shown.invert(mapping);
        mapping.postScale(imageWidth / (float) drawable.getIntrinsicWidth(),
                imageHeight / (float) drawable.getIntrinsicHeight());
        return mapping;
    }

    public interface OnSaveListener {
        void onSuccess(@NonNull String imagePath);

        void onFailure(@NonNull Exception exception);
    }

    /** Pinch-to-scale applies to text items, which this stand-in does not have. */
    public static class Builder {
        private final PhotoEditorView editorView;

        public Builder(Context context, PhotoEditorView photoEditorView) {
            this.editorView = photoEditorView;
        }

        public Builder setPinchTextScalable(boolean pinchTextScalable) {
            return this;
        }

        public PhotoEditor build() {
            return new PhotoEditor(editorView);
        }
    }
}
