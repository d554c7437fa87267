/*
 * Lets the user draw coloured brush strokes over an image file, then either save the result back
 * over that same file or cancel. The caller sets the file with setImageFileToEdit, the listener
 * and optional data, and calls show() once the view exists; show() loads the image and builds the
 * PhotoEditor with a red, medium brush. All buttons route through one onClick that matches the
 * clicked view by identity, so the highlighted colour and size buttons track the editor state.
 * Save reports the passed data with cancelled=false; cancel clears the strokes and reports null
 * with cancelled=true.
 */
package com.evlavio.qc.ui.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.blankj.utilcode.util.ToastUtils;
import com.evlavio.qc.R;
import com.evlavio.qc.common.Commons;

import ja.burhanrashid52.photoeditor.PhotoEditor;
import ja.burhanrashid52.photoeditor.PhotoEditorView;

import java.io.File;

@SuppressWarnings("WeakerAccess")
public class PhotoCaptureFragment extends Fragment implements View.OnClickListener {

    private PhotoEditor mPhotoEditor;
    /**
     * Absolute path of the image. show() loads it as the source, and saveChanges writes the edited
     * result over it.
     */
    private String selectedFilePath;
    private Button draw_red;
    private Button draw_blue;
    private Button draw_yellow;
    private Button draw_green;
    private Button btn_cancel;
    private Button btn_save;
    private ImageView img_undo;
    private ImageView img_redo;
    private PhotoEditorView mPhotoEditorView;
    private Button dot_small;
    private Button dot_medium;
    private Button dot_large;
    private OnPhotoEditingCompletedListener mListener;
    /**
     * Opaque value handed back to the listener only after a successful save; cancelling passes
     * null instead.
     */
    private Object passedData;

    public PhotoCaptureFragment() {
    }

    /**
     * Only the path is stored; the file is not read until show() runs.
     */
    public void setImageFileToEdit(File file) {
        selectedFilePath = file.getAbsolutePath();
    }

    public void setImageEditListener(OnPhotoEditingCompletedListener listener) {
        mListener = listener;
    }

    public void setData(Object data) {
        this.passedData = data;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_photo_capture, container, false);
        findViews(view);

        return view;
    }

    /**
     * Registers this fragment as the click handler for all eleven controls (four colours, save,
     * cancel, undo, redo and three sizes); the PhotoEditorView itself gets no listener here.
     */
    private void findViews(View view) {
        draw_red = view.findViewById(R.id.draw_red);
        draw_green = view.findViewById(R.id.draw_green);
        draw_blue = view.findViewById(R.id.draw_blue);
        draw_yellow = view.findViewById(R.id.draw_yellow);
        btn_cancel = view.findViewById(R.id.btn_cancel);
        btn_save = view.findViewById(R.id.btn_save);
        mPhotoEditorView = view.findViewById(R.id.photoEditorView);
        img_undo = view.findViewById(R.id.img_undo);
        img_redo = view.findViewById(R.id.img_redo);
        dot_small = view.findViewById(R.id.dot_small);
        dot_medium = view.findViewById(R.id.dot_medium);
        dot_large = view.findViewById(R.id.dot_large);

        draw_red.setOnClickListener(this);
        draw_green.setOnClickListener(this);
        draw_blue.setOnClickListener(this);
        draw_yellow.setOnClickListener(this);
        btn_save.setOnClickListener(this);
        btn_cancel.setOnClickListener(this);
        img_undo.setOnClickListener(this);
        img_redo.setOnClickListener(this);

        dot_small.setOnClickListener(this);
        dot_medium.setOnClickListener(this);
        dot_large.setOnClickListener(this);
    }

    /**
     * Needs onCreateView to have run, so mPhotoEditorView is set, and a path from
     * setImageFileToEdit. Each call builds a fresh PhotoEditor and resets the brush to red,
     * medium.
     */
    public void show() {
        Uri uri = Uri.fromFile(new File(selectedFilePath));
        mPhotoEditorView.getSource().setImageURI(uri);
        setPhotoEditor();
    }

    private void setPhotoEditor() {
        Context context = getContext();
        // When the fragment is detached, the image is still shown but no editor is built, so
        // mPhotoEditor keeps its previous value.
        if(context == null) {
            Log.d("PCF", "Context is null in setPhotoEditor");
            return;
        }
        
        mPhotoEditor = new PhotoEditor.Builder(context, mPhotoEditorView)
                .setPinchTextScalable(true)
                .build(); // build photo editor sdk

        // Turns on brush mode so touches on the image paint strokes.
        mPhotoEditor.setBrushDrawingMode(true);

        mPhotoEditor.setBrushColor(ContextCompat.getColor(context, R.color.draw_red));
        setColorButtonActive(draw_red);

        // Setting the size and highlighting dot_medium together keeps the size buttons consistent
        // with the editor.
        mPhotoEditor.setBrushSize(BrushSizes.MEDIUM.val());
        setSelectedBrushSize(dot_medium, getContext());
    }

    /**
     * Marks the chosen size by identity: the selected button gets almost_black and the other two
     * get black. For example, choosing dot_large gives small=black, medium=black,
     * large=almost_black.
     */
    private void setSelectedBrushSize(Button sizeSelected, Context context) {
        Button[] allButtons = new Button[]{dot_small, dot_medium, dot_large};

        for(int i = 0; i < allButtons.length; i++) {
            int btnColor = R.color.black;
            if (allButtons[i] == sizeSelected) {
                btnColor = R.color.almost_black;
            }

            allButtons[i].setBackgroundColor(ContextCompat.getColor(context, btnColor));
        }
    }

    /**
     * While detached, clicks are ignored. Every branch except cancel's notify relies on
     * mPhotoEditor, which show() creates.
     */
    @Override
    public void onClick(View view) {
        Context context = getContext();
        if(context == null)
            return;

        if (view == draw_red) {
            mPhotoEditor.setBrushColor(ContextCompat.getColor(context, R.color.draw_red));
            setColorButtonActive(view);
        } else if (view == draw_green) {
            mPhotoEditor.setBrushColor(ContextCompat.getColor(context, R.color.draw_green));
            setColorButtonActive(view);
        } else if (view == draw_blue) {
            mPhotoEditor.setBrushColor(ContextCompat.getColor(context, R.color.draw_blue));
            setColorButtonActive(view);
        } else if (view == draw_yellow) {
            mPhotoEditor.setBrushColor(ContextCompat.getColor(context, R.color.draw_yellow));
            setColorButtonActive(view);
        } else if (view == btn_cancel) {
            closeFragment();
        } else if (view == btn_save) {
            saveChanges();
        } else if (view == img_undo) {
            mPhotoEditor.undo();
        } else if (view == img_redo) {
            mPhotoEditor.redo();
        } else if (view == dot_small) {
            mPhotoEditor.setBrushSize(BrushSizes.SMALL.val());
            setSelectedBrushSize(dot_small, context);
        } else if (view == dot_medium) {
            mPhotoEditor.setBrushSize(BrushSizes.MEDIUM.val());
            setSelectedBrushSize(dot_medium, context);
        } else if (view == dot_large) {
            mPhotoEditor.setBrushSize(BrushSizes.LARGE.val());
            setSelectedBrushSize(dot_large, context);
        }
    }

    /**
     * Raises the chosen colour button to elevation 2 and flattens the rest to 0. For example,
     * tapping blue gives blue=2 and red, yellow, green=0.
     */
    private void setColorButtonActive(View activeButton) {
        View[] colorButtons = new View[]{draw_red, draw_blue, draw_yellow, draw_green};
        for (int i = 0; i < colorButtons.length; i++) {
            View btn = colorButtons[i];
            if (activeButton == btn) {
                ViewCompat.setElevation(activeButton, 2);
            } else {
                ViewCompat.setElevation(btn, 0);
            }
        }
    }

    /**
     * Removes the strokes and notifies with null data and cancelled=true; the image file on disk
     * is not touched.
     */
    private void closeFragment() {
        mPhotoEditor.clearAllViews();
        mListener.onPhotoEditingCompleted(null, true);
    }

    @SuppressLint({"MissingPermission", "NewApi"})
    private void saveChanges() {
        Context context = getContext();
        if(context == null)
            return;

        // From API 23 the storage permission is checked at runtime; below that it is granted at
        // install and the check is skipped. Without it an alert is shown and nothing is written.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                        PackageManager.PERMISSION_GRANTED) {
            String errMsg =
                    "Please grant storage permissions to the app from System Settings > Apps > ORL QC > Permissions";
            Commons.showAlert(context, "App Permissions", errMsg);
            return;
        }

        // Overwrites the source image file with the edited bitmap.
        mPhotoEditor.saveAsFile(selectedFilePath, new PhotoEditor.OnSaveListener() {
            @Override
            public void onSuccess(@NonNull String imagePath) {
                Log.d("photo", imagePath);
                // The success callback comes first, and the editor is then cleared.
                mListener.onPhotoEditingCompleted(passedData, false);
                mPhotoEditor.clearAllViews();
            }

            @Override
            public void onFailure(@NonNull Exception exception) {
                // On failure the listener is not notified and the strokes are kept, so the user
                // can try saving again.
                exception.printStackTrace();
                ToastUtils.showLong("Error saving file");
            }
        });
    }

    /**
     * Widths passed to setBrushSize: SMALL 8, MEDIUM 15, LARGE 25.
     */
    private enum BrushSizes {
        SMALL(8), MEDIUM(15), LARGE(25);

        private final int value;

        BrushSizes(int value) {
            this.value = value;
        }

        public int val() {
            return this.value;
        }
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
     * Two outcomes: cancelled=true comes with null data, and cancelled=false comes with the object
     * given to setData.
     */
    public interface OnPhotoEditingCompletedListener {
        void onPhotoEditingCompleted(Object data, boolean cancelled);
    }
}
