// Stand-in for the PhotoEditor library's (ja.burhanrashid52.photoeditor) free-hand drawing layer, written for this app.
package ja.burhanrashid52.photoeditor;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Transparent layer that records touch strokes (points in this view's coordinates, colour, width)
 * and draws them. Strokes can be undone/redone one at a time and rendered onto another canvas
 * through a coordinate mapping (used when saving).
 */
class BrushDrawingView extends View {

    private static final class Stroke {
        final int color;
        final float width;
        final List<float[]> points = new ArrayList<>();

        Stroke(int color, float width) {
            this.color = color;
            this.width = width;
        }
    }

    private final List<Stroke> strokes = new ArrayList<>();
    private final List<Stroke> undone = new ArrayList<>();
    private Stroke current;
    private boolean drawingEnabled;
    private int brushColor;
    private float brushSize;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    BrushDrawingView(Context context) {
        super(context);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    void setDrawingEnabled(boolean enabled) {
        drawingEnabled = enabled;
    }

    void setBrushColor(int color) {
        brushColor = color;
    }

    void setBrushSize(float size) {
        brushSize = size;
    }

    void undo() {
        if (!strokes.isEmpty()) {
            undone.add(strokes.remove(strokes.size() - 1));
            invalidate();
        }
    }

    void redo() {
        if (!undone.isEmpty()) {
            strokes.add(undone.remove(undone.size() - 1));
            invalidate();
        }
    }

    void clear() {
        strokes.clear();
        undone.clear();
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!drawingEnabled) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                current = new Stroke(brushColor, brushSize);
                strokes.add(current);
                undone.clear();
                break;
            case MotionEvent.ACTION_MOVE:
                for (int h = 0; h < event.getHistorySize(); h++) {
                    current.points.add(new float[]{event.getHistoricalX(h), event.getHistoricalY(h)});
                }
                break;
            default:
                break;
        }
        current.points.add(new float[]{event.getX(), event.getY()});
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawStrokes(canvas, new Matrix());
    }

    /** Draws all strokes onto the canvas, points mapped through the mapping and widths scaled by it. */
    void drawStrokes(Canvas canvas, Matrix mapping) {
        for (Stroke stroke : strokes) {
            int n = stroke.points.size();
            float[] pts = new float[n * 2];
            for (int i = 0; i < n; i++) {
                pts[2 * i] = stroke.points.get(i)[0];
                pts[2 * i + 1] = stroke.points.get(i)[1];
            }
            mapping.mapPoints(pts);
            Path path = new Path();
            path.moveTo(pts[0], pts[1]);
            for (int i = 0; i < n; i++) {
                // from the first point itself, so that a tap leaves a dot
                path.lineTo(pts[2 * i], pts[2 * i + 1]);
            }
            paint.setColor(stroke.color);
            paint.setStrokeWidth(mapping.mapRadius(stroke.width));
            canvas.drawPath(path, paint);
        }
    }
}
