// Stand-in for CameraView of cameraview 1.x (com.otaliastudios.cameraview), written for this app.
// NOT A CAMERA AND NOT AN ENCODER: it opens no camera and records nothing. Between startCapturingVideo and
// stopCapturingVideo it only writes a small placeholder file (a text line with the codec and the recording
// duration) so that the save/upload flow around it can run.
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

/** Placeholder "camera": a dark panel with a status line; stop writes the placeholder, then calls onVideoTaken. */
public class CameraView extends FrameLayout {

    private final TextView status;
    private final List<CameraListener> listeners = new ArrayList<>();
    private VideoCodec videoCodec = VideoCodec.DEVICE_DEFAULT;
    private File videoFile;
    private long startedAt;

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        status = new TextView(context);
        status.setTextColor(Color.WHITE);
        status.setGravity(Gravity.CENTER);
        status.setText("Camera (stand-in, no preview)");
        addView(status, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** No preview to start or stop with the owner's lifecycle. */
    public void setLifecycleOwner(LifecycleOwner owner) {
    }

    public void setVideoCodec(VideoCodec codec) {
        videoCodec = codec;
    }

    public void addCameraListener(CameraListener listener) {
        listeners.add(listener);
    }

    /** Starts a (placeholder) recording into file, truncating it. */
    public void startCapturingVideo(File file) {
        if (write(file, "")) {
            videoFile = file;
            startedAt = SystemClock.elapsedRealtime();
            status.setText("REC");
        }
    }

    /** Ends the recording: the placeholder is complete when this returns; listeners follow. */
    public void stopCapturingVideo() {
        File file = videoFile;
        if (file == null)
            return;
        videoFile = null;
        write(file, "cameraview stand-in placeholder, not a video; codec=" + videoCodec.name()
                + "; duration_ms=" + (SystemClock.elapsedRealtime() - startedAt) + "\n");
        status.setText("Camera (stand-in, no preview)");
        for (CameraListener listener : listeners)
            listener.onVideoTaken(file);
    }

    private static boolean write(File file, String text) {
        try (FileOutputStream out = new FileOutputStream(file, false)) {
            out.write(text.getBytes("UTF-8"));
            return true;
        } catch (IOException e) {
            Log.e("CameraView", "Cannot write " + file, e);
            return false;
        }
    }
}
