// Stand-in for CameraView of cameraview 1.x (com.otaliastudios.cameraview), written for this app.
// NOT A CAMERA AND NOT AN ENCODER: it opens no camera and records nothing. Between startCapturingVideo and
// stopCapturingVideo it only writes a small placeholder file (a text line with the codec and the recording
// duration) so that the save/upload flow around it can run.
package com.otaliastudios.cameraview;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

/**
 * Placeholder "camera": a dark panel with a status line. It follows the lifecycle owner
 * (open on resume, closed on pause); startCapturingVideo truncates the target file and starts
 * timing, stopCapturingVideo writes the placeholder and then calls onVideoTaken.
 */
public class CameraView extends FrameLayout {

    private static final String TAG = "CameraView";

    private final TextView status;
    private final List<CameraListener> listeners = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private VideoCodec videoCodec = VideoCodec.DEVICE_DEFAULT;
    private LifecycleOwner lifecycleOwner;
    private boolean open;
    private File videoFile;
    private long startedAt;

    private final LifecycleBinding observer = new LifecycleBinding();

    /** Named (not anonymous) so that the lifecycle library can find its annotated methods by reflection. */
    private class LifecycleBinding implements LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        public void onResume() {
            open();
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        public void onPause() {
            close();
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        public void onDestroy() {
            close();
            if (lifecycleOwner != null) {
                lifecycleOwner.getLifecycle().removeObserver(this);
                lifecycleOwner = null;
            }
        }
    }

    public CameraView(Context context) {
        this(context, null);
    }

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        status = new TextView(context);
        status.setTextColor(Color.WHITE);
        status.setGravity(Gravity.CENTER);
        addView(status, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        updateStatus();
    }

    public void setLifecycleOwner(LifecycleOwner owner) {
        if (lifecycleOwner != null) {
            lifecycleOwner.getLifecycle().removeObserver(observer);
        }
        lifecycleOwner = owner;
        if (owner != null) {
            owner.getLifecycle().addObserver(observer);
        }
    }

    public void setVideoCodec(VideoCodec codec) {
        videoCodec = codec == null ? VideoCodec.DEVICE_DEFAULT : codec;
    }

    public void addCameraListener(CameraListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    /** Starts a (placeholder) recording into file, truncating it. */
    public void startCapturingVideo(File file) {
        if (file == null) {
            return;
        }
        if (videoFile != null) {
            stopCapturingVideo();
        }
        try {
            write(file, "");
        } catch (IOException e) {
            Log.e(TAG, "Cannot open " + file, e);
            return;
        }
        videoFile = file;
        startedAt = SystemClock.elapsedRealtime();
        updateStatus();
    }

    /** Ends the recording: the placeholder is complete when this returns; listeners follow. */
    public void stopCapturingVideo() {
        final File file = videoFile;
        if (file == null) {
            return;
        }
        videoFile = null;
        long duration = SystemClock.elapsedRealtime() - startedAt;
        try {
            write(file, "cameraview stand-in placeholder, not a video; codec=" + videoCodec.name()
                    + "; duration_ms=" + duration + "\n");
        } catch (IOException e) {
            Log.e(TAG, "Cannot write " + file, e);
        }
        updateStatus();
        Runnable notify = new Runnable() {
            @Override
            public void run() {
                for (CameraListener listener : new ArrayList<>(listeners)) {
                    listener.onVideoTaken(file);
                }
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            notify.run();
        } else {
            mainHandler.post(notify);
        }
    }

    private void open() {
        open = true;
        updateStatus();
    }

    private void close() {
        if (videoFile != null) {
            stopCapturingVideo();
        }
        open = false;
        updateStatus();
    }

    private void updateStatus() {
        if (videoFile != null) {
            status.setText("REC");
        } else {
            status.setText(open ? "Camera (stand-in, no preview)" : "Camera closed");
        }
    }

    private static void write(File file, String text) throws IOException {
        File dir = file.getAbsoluteFile().getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        OutputStream out = new FileOutputStream(file, false);
        try {
            out.write(text.getBytes(Charset.forName("UTF-8")));
        } finally {
            out.close();
        }
    }
}
