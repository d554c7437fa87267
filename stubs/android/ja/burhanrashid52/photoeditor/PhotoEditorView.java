// Stand-in for PhotoEditorView of the PhotoEditor library (ja.burhanrashid52.photoeditor), written for this app.
package ja.burhanrashid52.photoeditor;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * The image being edited (getSource()) with a transparent drawing layer stacked on top of it.
 */
public class PhotoEditorView extends FrameLayout {

    private final ImageView source;
    private final BrushDrawingView drawingView;

    public PhotoEditorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        source = new ImageView(context);
        addView(source, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        drawingView = new BrushDrawingView(context);
        addView(drawingView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public ImageView getSource() {
        return source;
    }

    BrushDrawingView getDrawingView() {
        return drawingView;
    }
}
