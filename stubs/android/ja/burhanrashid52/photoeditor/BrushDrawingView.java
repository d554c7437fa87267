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

    static final class Stroke {
        final int color;
        final float width;
        final List<float[]> points = new ArrayList<>();

        Stroke(int color, float width) {
            this.color = color;
            this.width = width;
        }

        void add(float x, float y) {
            points.add(new float[]{x, y});
        }
    }

    private final List<Stroke> strokes = new ArrayList<>();
    private final List<Stroke> undone = new ArrayList<>();
    private Stroke current;
    private boolean drawingEnabled;
    private int brushColor = 0xFF000000;
    private float brushSize = 25f;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);

    BrushDrawingView(Context context) {
        super(context);
        setBackgroundColor(0x00000000);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    void setDrawingEnabled(boolean enabled) {
        drawingEnabled = enabled;
        if (!enabled) {
            current = null;
        }
    }

    boolean isDrawingEnabled() {
        return drawingEnabled;
    }

    void setBrushColor(int color) {
        brushColor = color;
    }

    void setBrushSize(float size) {
        brushSize = size;
    }

    boolean undo() {
        if (strokes.isEmpty()) {
            return false;
        }
        undone.add(strokes.remove(strokes.size() - 1));
        invalidate();
        return true;
    }

    boolean redo() {
        if (undone.isEmpty()) {
            return false;
        }
        strokes.add(undone.remove(undone.size() - 1));
        invalidate();
        return true;
    }

    void clear() {
        strokes.clear();
        undone.clear();
        current = null;
        invalidate();
    }

    int getStrokeCount() {
        return strokes.size();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!drawingEnabled) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                current = new Stroke(brushColor, brushSize);
                current.add(x, y);
                strokes.add(current);
                undone.clear();
                break;
            case MotionEvent.ACTION_MOVE:
                if (current != null) {
                    for (int h = 0; h < event.getHistorySize(); h++) {
                        current.add(event.getHistoricalX(h), event.getHistoricalY(h));
                    }
                    current.add(x, y);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (current != null) {
                    current.add(x, y);
                    current = null;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                current = null;
                break;
            default:
                break;
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawStrokes(canvas, null);
    }

    /**
     * Draws all strokes onto the canvas; when a mapping is given, points are mapped through it and
     * widths are scaled by it.
     */
    void drawStrokes(Canvas canvas, Matrix mapping) {
        for (Stroke stroke : strokes) {
            int n = stroke.points.size();
            if (n == 0) {
                continue;
            }
            float[] pts = new float[n * 2];
            for (int i = 0; i < n; i++) {
                pts[2 * i] = stroke.points.get(i)[0];
                pts[2 * i + 1] = stroke.points.get(i)[1];
            }
            float width = stroke.width;
            if (mapping != null) {
                mapping.mapPoints(pts);
                width = mapping.mapRadius(width);
            }
            paint.setColor(stroke.color);
            paint.setStrokeWidth(width);
            Path path = new Path();
            path.moveTo(pts[0], pts[1]);
            for (int i = 1; i < n; i++) {
                path.lineTo(pts[2 * i], pts[2 * i + 1]);
            }
            if (n == 1 || (n == 2 && pts[0] == pts[2] && pts[1] == pts[3])) {
                // A tap: draw a dot of the brush width.
                paint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(pts[0], pts[1], width / 2f, paint);
                paint.setStyle(Paint.Style.STROKE);
            } else {
                canvas.drawPath(path, paint);
            }
        }
    }
}
