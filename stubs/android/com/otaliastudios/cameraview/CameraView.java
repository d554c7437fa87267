// Stand-in for CameraView of cameraview 1.x (com.otaliastudios.cameraview), written for this app.
// NOT A CAMERA AND NOT AN ENCODER: it opens no camera and records nothing. stopCapturingVideo only writes a small
// placeholder file (a text line with the recording duration) so that the save/upload flow around it can run,
// then tells the listeners.
package com.otaliastudios.cameraview;

import android.arch.lifecycle.LifecycleOwner;
import android.content.Context;
import android.graphics.Color;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** Placeholder "camera": a dark panel with a status line. */
public class CameraView extends FrameLayout {

    private final List<CameraListener> listeners = new ArrayList<>();
    private File videoFile;
    private long startedAt;

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        TextView status = new TextView(context);
        status.setTextColor(Color.WHITE);
        status.setGravity(Gravity.CENTER);
        status.setText("Camera (stand-in, no preview)");
        addView(status, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setLifecycleOwner(LifecycleOwner owner) {
    }

    public void setVideoCodec(VideoCodec codec) {
    }

    public void addCameraListener(CameraListener listener) {
        listeners.add(listener);
    }

    public void startCapturingVideo(File file) {
        videoFile = file;
        startedAt = SystemClock.elapsedRealtime();
    }

    /** The placeholder is complete when this returns; the listeners are told after it is written. */
    public void stopCapturingVideo() {
        try (FileOutputStream out = new FileOutputStream(videoFile)) {
            out.write(("cameraview stand-in placeholder, not a video; duration_ms="
                    + (SystemClock.elapsedRealtime() - startedAt) + "\n").getBytes("UTF-8"));
        } catch (IOException e) {
            Log.e("CameraView", "Cannot write " + videoFile, e);
        }
        for (CameraListener listener : listeners)
            listener.onVideoTaken(videoFile);
    }
}
