/*
 * Records one video into the file held by a CaptureDataBundle, using a single button that steps
 * through three states. onCreateView ties the CameraView to the fragment's view lifecycle and
 * selects H.264. The first tap starts recording into passedData's file, the second stops it; after
 * that only save and cancel are shown, and both return the same bundle with a cancelled flag.
 * prepareRecorder puts the screen back to the start state for another take.
 */
package com.evlavio.qc.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.evlavio.qc.R;
import com.evlavio.qc.common.CaptureDataBundle;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.VideoCodec;

import java.io.File;

public class VideoCaptureFragment extends Fragment implements View.OnClickListener {
    private CameraView camera;
    private ImageView captureButton;
    private Button btn_cancel;
    private Button btn_save;

    private OnVideoCaptureCompletedListener mListener;

    private CaptureDataBundle passedData;
    /**
     * Decides both what a capture tap does and which controls setRecordButton shows; it starts at
     * NOT_STARTED.
     */
    private VideoCaptureState state;

    public VideoCaptureFragment() {
        this.state = VideoCaptureState.NOT_STARTED;
    }

    public void setVideoCaptureCompletedListener(OnVideoCaptureCompletedListener listener) {
        mListener = listener;
    }

    public void setData(CaptureDataBundle data) {
        this.passedData = data;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_video_capture, container, false);
        findViews(view);
        setupVideoCamera();

        return view;
    }

    private void findViews(View view) {
        camera = view.findViewById(R.id.video_camera);
        captureButton = view.findViewById(R.id.capture_button);
        btn_save = view.findViewById(R.id.video_btn_save);
        btn_cancel = view.findViewById(R.id.video_btn_cancel);

        captureButton.setOnClickListener(this);
        btn_cancel.setOnClickListener(this);
        btn_save.setOnClickListener(this);
    }

    private void setupVideoCamera() {
        // The camera opens and closes with the fragment's view lifecycle, not the fragment's own.
        camera.setLifecycleOwner(getViewLifecycleOwner());
        camera.setVideoCodec(VideoCodec.H_264);

        // onVideoTaken does nothing; the recording target is already passedData's file, which save
        // hands back.
        camera.addCameraListener(new CameraListener() {
            @Override
            public void onVideoTaken(File video) {
            }
        });
    }

    /**
     * Sets the state back to NOT_STARTED and refreshes the controls: record icon shown, save and
     * cancel hidden.
     */
    public void prepareRecorder() {
        this.state = VideoCaptureState.NOT_STARTED;
        setRecordButton();
    }

    @Override
    public void onClick(View view) {
        if (view == captureButton) {
            // The state and buttons change before the camera call. In FINISHED the capture button
            // is hidden, and a click falls to the default case and does nothing.
            switch (this.state) {
                case NOT_STARTED:
                    this.state = VideoCaptureState.STARTED;
                    setRecordButton();
                    // Needs setData to have been called; the file in the bundle receives the
                    // recording.
                    camera.startCapturingVideo(passedData.getFile());
                    break;

                case STARTED:
                    this.state = VideoCaptureState.FINISHED;
                    setRecordButton();
                    camera.stopCapturingVideo();
                    break;

                default:
                    break;
            }
        } else if (view == btn_save) {
            // Save and cancel return the same bundle and differ only in the flag; the recorded
            // file is not removed here on cancel.
            mListener.onVideoCaptureCompleted(passedData, false);

        } else if (view == btn_cancel) {
            mListener.onVideoCaptureCompleted(passedData, true);
        }
    }

    /**
     * Maps state to controls: NOT_STARTED shows the record icon, STARTED shows the stop icon, and
     * FINISHED hides capture and shows save and cancel. With no context it returns and the
     * controls keep their old look, even though the state has already changed.
     */
    private void setRecordButton() {
        Context context = getContext();
        if (context == null)
            return;

        switch (this.state) {
            case NOT_STARTED:
                captureButton.setVisibility(View.VISIBLE);
                captureButton.setImageResource(R.drawable.ic_fiber_manual_record);

                btn_save.setVisibility(View.GONE);
                btn_cancel.setVisibility(View.GONE);

                break;

            case STARTED:
                captureButton.setVisibility(View.VISIBLE);
                captureButton.setImageResource(R.drawable.ic_stop);

                btn_save.setVisibility(View.GONE);
                btn_cancel.setVisibility(View.GONE);

                break;

            case FINISHED:

                captureButton.setVisibility(View.GONE);
                // The icon is reset while hidden, so the button shows record if it is made visible
                // again.
                captureButton.setImageResource(R.drawable.ic_fiber_manual_record);

                btn_save.setVisibility(View.VISIBLE);
                btn_cancel.setVisibility(View.VISIBLE);

                break;

            default:
                break;
        }
    }

    /**
     * FINISHED stays until prepareRecorder resets it; no click moves out of it.
     */
    private enum VideoCaptureState {
        NOT_STARTED, STARTED, FINISHED
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * cancelled is true for the cancel button and false for save, and data is the bundle from
     * setData in both cases.
     */
    public interface OnVideoCaptureCompletedListener {
        void onVideoCaptureCompleted(CaptureDataBundle data, boolean cancelled);
    }
}
