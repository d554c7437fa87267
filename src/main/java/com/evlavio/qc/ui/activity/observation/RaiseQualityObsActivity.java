/*
 * Raises a new quality observation, or lets a user act on an existing one taken from
 * Commons.selectedObs, depending on the "viewform" intent extra. onCreate binds the views, loads
 * the activity, observation and defect master from the quality.json asset and the project's
 * location structures, then checkIntent fills and locks the form and sets attend_mode from the
 * observation status and the user's permissions. Six image slots share index-aligned arrays, with
 * slots 0-2 for the raiser's media and 3-5 for the contractor's; each photo or video is uploaded
 * first and its server name is kept in photoNames. Submitting sends the form through DataSender,
 * and only after the server answers are the slot names registered against the observation with
 * UpdateFileInfo.
 */
package com.evlavio.qc.ui.activity.observation;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.AppCompatImageView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.evlavio.qc.R;
import com.evlavio.qc.api.handler.NetworkResponseHandler;
import com.evlavio.qc.common.AppModules;
import com.evlavio.qc.common.AttachmentTypes;
import com.evlavio.qc.common.CaptureDataBundle;
import com.evlavio.qc.common.Commons;
import com.evlavio.qc.common.GAttachment;
import com.evlavio.qc.common.UploadBundle;
import com.evlavio.qc.common.activity.GEMActivity;
import com.evlavio.qc.data.DataSender;
import com.evlavio.qc.data.GEMStructure;
import com.evlavio.qc.service.NetworkService;
import com.evlavio.qc.ui.fragment.PhotoCaptureFragment;
import com.evlavio.qc.ui.fragment.VideoCaptureFragment;
import com.evlavio.qc.ui.listener.AlertBtnClickHandler;
import com.evlavio.qc.util.NToast;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnItemClickListener;
import com.squareup.picasso.Picasso;
import com.stfalcon.frescoimageviewer.ImageViewer;

import dmax.dialog.SpotsDialog;

import gun0912.tedbottompicker.TedBottomPicker;

import id.zelory.compressor.Compressor;

import io.realm.Realm;
import io.realm.RealmResults;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.UUID;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Every button and slot image on the screen uses this activity as its click listener, and onClick
 * tells them apart by comparing the clicked view against the bound fields by identity.
 */
public class RaiseQualityObsActivity extends GEMActivity implements View.OnClickListener {

    private static final int TAKE_PHOTO_REQUEST_CODE = 1;
    private static final int GALLERY_REQUEST_CODE = 2;
    /**
     * Passed to requestPermissions in checkStoagePermissions and matched again in
     * onRequestPermissionsResult to update canStorePictures.
     */
    private static final int STORAGE_PERMISSION_REQUEST_CODE = 90;
    private static final int PERMISSION_FOR_CAMERA = 9045;
    /**
     * Activity names taken from the keys of master by loadData. If the asset can't be read it
     * stays this empty array, so the activity picker opens with no rows.
     */
    private String[] activities = new String[0];
    // 1 = may raise observations, 2 = raiser reviewing a FIXED observation, 3 = attending an observation
    private int attend_mode = 0;
    /**
     * Which location level picker (1, 2 or 3) opened the shared structure dialog. onClick sets it
     * before showLevelN, and the item handler in showOptionsToUser reads it to decide which level
     * the choice belongs to.
     */
    private int clickedButtonNo = 0;
    private int imageIndex = 0;
    /**
     * Server-side file name per slot, with an empty string meaning no media. Slots 0-2 are joined
     * with "|" for a new observation and for QC registration, and slots 3-5 for the contractor
     * update. For example, slot 3 = "a", slot 4 empty and slot 5 = "b.mp4" gives "a||b.mp4".
     */
    String[] photoNames = {"", "", "", "", "", ""};

    private AppCompatEditText et_obs_activity, txt_obs_remarks, txt_cont_comments, et_obs_observation;
    private TextView txt_title;
    private EditText et_reopen_remarks_static;
    private AppCompatButton btn_obs_submit, btn_obs_close, btn_obs_type, btn_view_remarks, btn_view_observation, btn_view_compliance;
    private AppCompatEditText etLevel1, etLevel2, etLevel3;
    private AppCompatImageButton btn_select_obs_activity, btn_select_observation, btn_select_defect_type,
            btn_select_obs_type, btnSelectLevel1, btnSelectLevel2, btnSelectLevel3;
    private AppCompatEditText et_obs_defect_type;
    /**
     * Local file per slot for the media currently being captured or edited. It is replaced as a
     * photo goes through compression, so it always points at the newest copy.
     */
    private File[] upfiles = {null, null, null, null, null, null};
    private GEMStructure selected_level_1;
    private GEMStructure selected_level_2;
    private GEMStructure selected_level_3;
    /**
     * The last list loaded for each level is kept here. validateForm reads levels 2 and 3 to
     * decide whether a selection at that level is required.
     */
    private RealmResults<GEMStructure> structures_level_1;
    private RealmResults<GEMStructure> structures_level_2;
    private RealmResults<GEMStructure> structures_level_3;

    private boolean canStorePictures = false;
    private MaterialProgressBar mpb;
    /**
     * Parsed quality.json. Each key is an activity name, and its value is an array of observation
     * strings that may also hold an object whose "defects" array lists the defect types for that
     * activity.
     */
    private JSONObject master;


    /**
     * Progress dialog shown while an edited photo uploads. It is dismissed in every callback of
     * that upload.
     */
    private AlertDialog spotsDialog;
    private PhotoCaptureFragment photoCaptureFragment;
    private VideoCaptureFragment videoCaptureFragment;


    /**
     * Uri of the last photo picked in showGallery. setImageViewWithImage loads the slot thumbnail
     * from this uri, not from the compressed file.
     */
    private Uri selectedPhotoPath;

    /**
     * Index i here matches index i in photoNames, upfiles and attachments.
     */
    AppCompatImageView[] imageViews = {null, null, null, null, null, null};

    /**
     * Filled only from the server's attachment list in fetchAndSetMediaThumbnails. "View Item"
     * reads this array, so a slot whose media was only added during this session has no entry to
     * view.
     */
    private GAttachment[] attachments = {null, null, null, null, null, null};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_raise_quality_obs);

        spotsDialog = new SpotsDialog.Builder().setContext(this).build();


        // The permission request is asynchronous. The screen keeps building while the system
        // dialog is shown, and the answer arrives later in onRequestPermissionsResult.
        checkStoagePermissions();

        // Views must be bound before checkIntent writes into them. findViews also wires the
        // capture fragments' listeners.
        findViews();

        // Loads master and the structure data before any picker can be opened.
        loadData();

        checkIntent();
    }

    private void checkStoagePermissions() {
        // Runtime permissions exist only from API 23. On older versions storage access is granted
        // at install time, so canStorePictures is set to true directly.
        if (Build.VERSION.SDK_INT >= 23) {
            int hasWriteDocumentPermission = checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (hasWriteDocumentPermission == PackageManager.PERMISSION_GRANTED) {
                canStorePictures = true;
            } else {
                canStorePictures = false;
            }
        } else {
            canStorePictures = true;

        }

        if (!canStorePictures) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, STORAGE_PERMISSION_REQUEST_CODE);
        }
    }

    private void checkIntent() {
        // A value of 1 shows the existing observation held in Commons.selectedObs. Any other
        // value, including the default 0, leaves a blank form with attend_mode 0, so submit raises
        // a new observation.
        int displayform = getIntent().getIntExtra("viewform", 0);
        if (displayform == 1) {
            etLevel1.setText(Commons.selectedObs.getObs_level_1());
            etLevel2.setText(Commons.selectedObs.getObs_level_2());
            etLevel3.setText(Commons.selectedObs.getObs_level_3());
            et_obs_activity.setText(Commons.selectedObs.getObs_activity());
            et_obs_observation.setText(Commons.selectedObs.getObs_observation());
            txt_title.setText("QOR : " + Commons.selectedObs.getQOR());
            txt_obs_remarks.setText(Commons.selectedObs.getObs_proposed_fix());
            txt_cont_comments.setText(Commons.selectedObs.getObs_contractor_comment());
            et_obs_defect_type.setText(Commons.selectedObs.getObs_defect_type());
            et_reopen_remarks_static.setText(Commons.selectedObs.getObs_reopen_comments());
            btn_obs_type.setText(Commons.selectedObs.getObs_type());


            // Every field the raiser filled in is locked, and the picker buttons are disabled and
            // then hidden, so an existing observation can't be edited through the creation
            // controls.
            et_obs_defect_type.setEnabled(false);
            etLevel1.setEnabled(false);
            etLevel2.setEnabled(false);
            etLevel3.setEnabled(false);
            btn_select_obs_type.setEnabled(false);
            et_obs_activity.setEnabled(false);
            et_obs_observation.setEnabled(false);
            txt_obs_remarks.setEnabled(false);
            btn_select_obs_activity.setEnabled(false);
            btn_select_observation.setEnabled(false);
            btn_select_defect_type.setEnabled(false);

            btnSelectLevel1.setEnabled(false);
            btnSelectLevel2.setEnabled(false);
            btnSelectLevel3.setEnabled(false);

            txt_cont_comments.setEnabled(false);

            et_reopen_remarks_static.setEnabled(false);

            btnSelectLevel1.setVisibility(View.INVISIBLE);
            btnSelectLevel2.setVisibility(View.INVISIBLE);
            btnSelectLevel3.setVisibility(View.INVISIBLE);

            btn_select_obs_activity.setVisibility(View.INVISIBLE);
            btn_select_observation.setVisibility(View.INVISIBLE);
            btn_select_defect_type.setVisibility(View.INVISIBLE);


            // Thumbnails arrive asynchronously after the text fields are filled.
            fetchAndSetMediaThumbnails();

            // The raise permission is applied first and the attend permission second. For OPEN and
            // RE-OPEN the attend block overrides what came before: a user with both permissions
            // viewing an OPEN observation gets mode 1, then mode 3, and the submit button reads
            // "MARK OBSERVATION AS FIXED".
            boolean user_can_reopen = Commons.project.realmGet$permissions().canRaiseQualityObs();
            if (user_can_reopen) {
                attend_mode = 1;
                if (Commons.selectedObs.getObs_status().equalsIgnoreCase("OPEN")) {
                    btn_obs_close.setVisibility(View.GONE);
                    btn_obs_submit.setVisibility(View.GONE);
                    // 4 is the value of View.INVISIBLE, which hides the field but keeps its space
                    // in the layout.
                    et_reopen_remarks_static.setVisibility(4);

                } else if (Commons.selectedObs.getObs_status().equalsIgnoreCase("FIXED")) {
                    btn_obs_close.setVisibility(View.VISIBLE);
                    btn_obs_submit.setVisibility(View.VISIBLE);
                    btn_obs_submit.setText("RE-OPEN");
                    txt_cont_comments.setVisibility(View.VISIBLE);

                    // In mode 2, submit sends RE-OPEN and the close button sends CLOSED.
                    attend_mode = 2;
                } else if (Commons.selectedObs.getObs_status().equalsIgnoreCase("RE-OPEN")) {
                    txt_cont_comments.setVisibility(View.VISIBLE);
                    btn_obs_close.setVisibility(View.GONE);
                    btn_obs_submit.setVisibility(View.GONE);
                } else if (Commons.selectedObs.getObs_status().equalsIgnoreCase("CLOSED")) {
                    txt_cont_comments.setVisibility(View.VISIBLE);
                    btn_obs_close.setVisibility(View.GONE);
                    btn_obs_submit.setVisibility(View.GONE);
                }

            }
            if (Commons.project.realmGet$permissions().canAttendQualityObs()) {
                if (Commons.selectedObs.getObs_status().equalsIgnoreCase("OPEN")) {
                    btn_obs_close.setVisibility(View.GONE);
                    btn_obs_submit.setVisibility(View.VISIBLE);
                    btn_obs_submit.setText("MARK OBSERVATION AS FIXED");
                    txt_cont_comments.setVisibility(View.VISIBLE);
                    txt_cont_comments.setEnabled(true);
                    attend_mode = 3;
                } else if (Commons.selectedObs.getObs_status().equalsIgnoreCase("FIXED")) {
                    // For FIXED the attend block changes the buttons only when the user cannot
                    // raise. A user with both permissions therefore keeps the raiser's RE-OPEN and
                    // CLOSE buttons and mode 2.
                    if (!Commons.project.realmGet$permissions().canRaiseQualityObs()) {
                        txt_cont_comments.setVisibility(View.VISIBLE);
                        btn_obs_submit.setVisibility(View.GONE);
                        btn_obs_close.setVisibility(View.GONE);
                    }
                } else if (Commons.selectedObs.getObs_status().equalsIgnoreCase("RE-OPEN")) {
                    btn_obs_close.setVisibility(View.GONE);
                    btn_obs_submit.setVisibility(View.VISIBLE);
                    btn_obs_submit.setText("MARK OBSERVATION AS FIXED");
                    txt_cont_comments.setVisibility(View.VISIBLE);
                    txt_cont_comments.setEnabled(true);
                    attend_mode = 3;
                } else if (Commons.selectedObs.getObs_status().equalsIgnoreCase("CLOSED")) {
                    txt_cont_comments.setVisibility(View.VISIBLE);
                    btn_obs_submit.setVisibility(View.GONE);
                    btn_obs_close.setVisibility(View.GONE);

                }

            }

        }
    }

    @Override
    protected void checkPermission() {

    }

    private void findViews() {

        txt_title = (TextView) findViewById(R.id.txt_obs_title);
        et_obs_activity = (AppCompatEditText) findViewById(R.id.et_obs_activity);
        btn_select_obs_activity = (AppCompatImageButton) findViewById(R.id.btn_select_obs_activity);

        et_obs_observation = (AppCompatEditText) findViewById(R.id.et_obs_observation);
        btn_select_observation = (AppCompatImageButton) findViewById(R.id.btn_select_observation);


        btn_select_obs_type = (AppCompatImageButton) findViewById(R.id.btn_select_obs_type);
        btn_obs_type = (AppCompatButton) findViewById(R.id.btn_obs_type);

        imageViews[0] = (AppCompatImageView) findViewById(R.id.img_btn_photo_1);
        imageViews[1] = (AppCompatImageView) findViewById(R.id.img_btn_photo_2);
        imageViews[2] = (AppCompatImageView) findViewById(R.id.img_btn_photo_3);
        imageViews[3] = (AppCompatImageView) findViewById(R.id.img_btn_photo_4);
        imageViews[4] = (AppCompatImageView) findViewById(R.id.img_btn_photo_5);
        imageViews[5] = (AppCompatImageView) findViewById(R.id.img_btn_photo_6);


        txt_obs_remarks = (AppCompatEditText) findViewById(R.id.txt_obs_remarks);
        txt_cont_comments = (AppCompatEditText) findViewById(R.id.txt_cont_comments);
        btn_obs_close = (AppCompatButton) findViewById(R.id.btn_obs_close);
        btn_obs_submit = (AppCompatButton) findViewById(R.id.btn_obs_submit);


        etLevel1 = (AppCompatEditText) findViewById(R.id.et_level_1);
        btnSelectLevel1 = (AppCompatImageButton) findViewById(R.id.btn_select_level_1);

        etLevel2 = (AppCompatEditText) findViewById(R.id.et_level_2);
        btnSelectLevel2 = (AppCompatImageButton) findViewById(R.id.btn_select_level_2);


        etLevel3 = (AppCompatEditText) findViewById(R.id.et_level_3);
        btnSelectLevel3 = (AppCompatImageButton) findViewById(R.id.btn_select_level_3);

        et_obs_defect_type = (AppCompatEditText) findViewById(R.id.et_obs_defect_type);
        btn_select_defect_type = (AppCompatImageButton) findViewById(R.id.btn_obs_defect_type);

        et_reopen_remarks_static = (EditText) findViewById(R.id.et_reopen_remarks_static);

        btn_view_remarks = (AppCompatButton) findViewById(R.id.btn_view_remarks);
        btn_view_compliance = (AppCompatButton) findViewById(R.id.btn_view_compliance);
        btn_view_observation = (AppCompatButton) findViewById(R.id.btn_view_observation);


        mpb = (MaterialProgressBar) findViewById(R.id.mpb);
        mpb.setVisibility(View.GONE);

        // Contractor comments are hidden by default. Only checkIntent shows them again, for
        // existing observations.
        txt_cont_comments.setVisibility(View.GONE);

        btn_select_obs_activity.setOnClickListener(this);
        btn_select_observation.setOnClickListener(this);
        btn_select_defect_type.setOnClickListener(this);
        btn_obs_close.setOnClickListener(this);
        btn_obs_submit.setOnClickListener(this);

        btn_select_obs_type.setOnClickListener(this);
        btn_obs_type.setOnClickListener(this);

        btn_view_remarks.setOnClickListener(this);
        btn_view_compliance.setOnClickListener(this);
        btn_view_observation.setOnClickListener(this);


        imageViews[0].setOnClickListener(this);
        imageViews[1].setOnClickListener(this);
        imageViews[2].setOnClickListener(this);
        imageViews[3].setOnClickListener(this);
        imageViews[4].setOnClickListener(this);
        imageViews[5].setOnClickListener(this);

        btnSelectLevel1.setOnClickListener(this);
        btnSelectLevel2.setOnClickListener(this);
        btnSelectLevel3.setOnClickListener(this);

        // For the project whose id is "16", the activity field can't be typed into, so the
        // activity can come only from the picker list.
        if (Commons.project.getProjectId().equalsIgnoreCase("16")) {
            et_obs_activity.setEnabled(false);
        }


        // Both capture fragments are declared in the layout and stay hidden until a capture
        // starts. The listener fields are initialised with the instance, before onCreate runs, so
        // they are not null when passed here.
        photoCaptureFragment = (PhotoCaptureFragment) getSupportFragmentManager().findFragmentById(R.id.photo_capture_fragment);
        photoCaptureFragment.setImageEditListener(photoEditingCompletedListener);
        photoCaptureFragment.getView().setVisibility(View.GONE);

        videoCaptureFragment = (VideoCaptureFragment) getSupportFragmentManager().findFragmentById(R.id.video_capture_fragment);
        videoCaptureFragment.setVideoCaptureCompletedListener(videoCaptureCompletedListener);
        videoCaptureFragment.getView().setVisibility(View.GONE);


    }

    @Override
    protected void validate() {

    }

    @Override
    protected void prepareData() {

    }

    @Override
    protected void setWidgetIds() {

    }

    @Override
    protected void setDataToWidgets() {

    }

    private void fetchAndSetMediaThumbnails() {
        NetworkService networkService = new NetworkService();
        // Asks the server for this observation's attachments and distributes them into the slots
        // in the order they are listed.
        networkService.GetAttachmentsForModule(AppModules.QOS, Commons.selectedObs.getObsIdString(), new NetworkResponseHandler() {
            @Override
            public void onSuccess(JSONObject obj) {
                try {
                    JSONArray attachments_jsonarray = obj.getJSONArray("attachments");
                    if (attachments_jsonarray != null) {
                        for (int i = 0; i < attachments_jsonarray.length(); i++) {
                            GAttachment attachment = GAttachment.fromJSON(attachments_jsonarray.getJSONObject(i));
                            // Metadata "qc" (compared ignoring case) takes the first free slot
                            // among 0-2, and "contractor" takes the first free slot among 3-5.
                            // Once a group's three slots are full, index stays -1 and further
                            // items are skipped; a fourth qc attachment, for example, is not
                            // shown.
                            if (attachment.getAttachmentMetaData().equalsIgnoreCase("qc")) {
                                int index = -1;
                                if (attachments[0] == null) {
                                    index = 0;
                                } else if (attachments[1] == null) {
                                    index = 1;
                                } else if (attachments[2] == null) {
                                    index = 2;
                                }

                                if (index != -1) {
                                    attachments[index] = attachment;
                                    photoNames[index] = attachment.getFileName();
                                    // Videos get a placeholder icon instead of a frame. Photos are
                                    // loaded from the server's files path using the attachment's
                                    // file name.
                                    if (attachments[index].getAttachmentType() == AttachmentTypes.VIDEO) {
                                        Picasso.get().load(R.drawable.ic_ondemand_video).into(imageViews[index]);
                                    } else {
                                        Picasso.get().load(NetworkService.SERVER_IP + "/QCPortal/yii/api//files/" + attachment.getFileName()).fit().into(imageViews[index]);
                                    }
                                }

                            } else if (attachment.getAttachmentMetaData().equalsIgnoreCase("contractor")) {
                                int index = -1;
                                if (attachments[3] == null) {
                                    index = 3;
                                } else if (attachments[4] == null) {
                                    index = 4;
                                } else if (attachments[5] == null) {
                                    index = 5;
                                }

                                if (index != -1) {
                                    attachments[index] = attachment;
                                    photoNames[index] = attachment.getFileName();
                                    if (attachments[index].getAttachmentType() == AttachmentTypes.VIDEO) {
                                        Picasso.get().load(R.drawable.ic_ondemand_video).into(imageViews[index]);
                                    } else {
                                        Picasso.get().load(NetworkService.SERVER_IP + "/QCPortal/yii/api//files/" + attachment.getFileName()).fit().into(imageViews[index]);
                                    }


                                }


                            }


                        }


                    }
                } catch (Exception ex) {
                    // A parse error ends the loop, and slots filled before it keep their
                    // thumbnails.
                    ex.printStackTrace();
                }
            }

            @Override
            public void onFailure() {

            }

            @Override
            public void onSuccess(JSONArray arr) {

            }
        });
    }

    //=======================
    //Click Handlers
    //=======================
    @Override
    public void onClick(View v) {

        // The three view buttons show the full text of their field in a popup, which is useful
        // when the field is locked or too small to read.
        if (v == btn_view_remarks) {
            Commons.ShowPoupInfoBox(this, txt_obs_remarks.getText().toString());
        } else if (v == btn_view_observation) {
            Commons.ShowPoupInfoBox(this, et_obs_observation.getText().toString());
        } else if (v == btn_view_compliance) {
            Commons.ShowPoupInfoBox(this, txt_cont_comments.getText().toString());
        } else if (v == btn_select_obs_activity) {
            showActivityList();
        } else if (v == btn_select_obs_type) {
            showObservationTypes();
        } else if (v == btn_select_observation) {
            showQualityObservationList();
        } else if (v == btn_select_defect_type) {
            showDefectTypeList();
        } else if (v == btn_obs_close) {
            confirmAndUpdate("CLOSED");

        } else if (v == btn_obs_submit) {
            // The submit action depends on attend_mode: 1 or 3 marks the observation FIXED, 2
            // re-opens it, and 0 (the new form) validates and raises a new observation.
            if (attend_mode == 1 || attend_mode == 3) {
                confirmAndUpdate("FIXED");
            } else if (attend_mode == 2) {
                confirmAndUpdate("RE-OPEN");
            } else {
                if (validateForm()) {
                    submitNewObservation();
                }
            }


        } else if (v == imageViews[0]) {
            // Each slot image passes its own index, which decides where the chosen media lands in
            // the shared arrays.
            int index = 0;
            showPictureOptions(index);

        } else if (v == imageViews[1]) {
            int index = 1;
            showPictureOptions(index);

        } else if (v == imageViews[2]) {
            int index = 2;
            showPictureOptions(index);

        } else if (v == imageViews[3]) {
            int index = 3;
            showPictureOptions(index);

        } else if (v == imageViews[4]) {
            int index = 4;
            showPictureOptions(index);

        } else if (v == imageViews[5]) {
            int index = 5;
            showPictureOptions(index);

        } else if (v == btnSelectLevel1) {
            // The level has to be recorded before the picker opens, because all three levels share
            // the same dialog item handler.
            clickedButtonNo = 1;
            showLevel1();
        } else if (v == btnSelectLevel2) {
            clickedButtonNo = 2;
            showLevel2();
        } else if (v == btnSelectLevel3) {
            clickedButtonNo = 3;
            showLevel3();
        }
    }

    private void showObservationTypes() {
        AlertDialog.Builder builder = new AlertDialog.Builder(RaiseQualityObsActivity.this);
        builder.setTitle("Choose an option");
        // The chosen text is shown on the button. submitNewObservation sends it uppercased and
        // rejects the button's default text "select".
        final String[] options = {"Safety", "Quality"};
        builder.setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                btn_obs_type.setText(options[which]);
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                dialog.dismiss();
            }
        });
        builder.setCancelable(true);
        builder.create().show();
    }

    private void showPictureOptions(final int index) {
        // The choice position maps to the action: 0 views the slot's attachment, 1 picks a photo
        // and 2 records a video, each for the same slot index.
        imageIndex = index;

        AlertDialog.Builder builder = new AlertDialog.Builder(RaiseQualityObsActivity.this);
        builder.setTitle("Choose an option");
        final String[] options = {"View Item", "Attach Photo", "Attach Video"};
        builder.setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == 0) {
                    //View Item
                    viewImageFullScreen(index);
                } else if (which == 1) {
                    //Attach Photo
                    showGallery(index);
                } else if (which == 2) {
                    //Attach Video
                    showVideoCaptureScreen(index);
                }
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                dialog.dismiss();
            }
        });
        builder.setCancelable(true);
        builder.create().show();
    }

    private void showVideoCaptureScreen(int index) {
        // Both storage and camera permission are required. If either is missing, the user is sent
        // to system settings with an alert rather than being asked again.
        if (Build.VERSION.SDK_INT >= 23) {
            int hasWriteDocumentPermission = checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (hasWriteDocumentPermission == PackageManager.PERMISSION_GRANTED) {

            } else {
                Commons.showAlert(this, "App Permissions", "Please grant storage permissions to the app from System Settings > Apps > QC App > Permissions");
                return;
            }

            int hasCameraPermission = checkSelfPermission(Manifest.permission.CAMERA);
            if (hasCameraPermission == PackageManager.PERMISSION_GRANTED) {

            } else {
                Commons.showAlert(this, "App Permissions", "Please grant camera permissions to the app from System Settings > Apps > QC App > Permissions");
                return;
            }
        }


        try {

            // The name is stored in the slot before recording starts. Its ".mp4" suffix is what
            // the registration methods use to mark the attachment as a video.
            String photofilename = UUID.randomUUID().toString() + ".mp4";
            photoNames[index] = photofilename;

            // An empty cache file that the fragment records into. The bundle carries the slot
            // index, and the result returns through videoCaptureCompletedListener.
            upfiles[index] = new File(getCacheDir(), photofilename);
            upfiles[index].createNewFile();


            CaptureDataBundle data = new CaptureDataBundle();
            data.setFile(upfiles[index]);
            data.setSelectedIndex(index);
            videoCaptureFragment.setData(data);
            videoCaptureFragment.prepareRecorder();
            videoCaptureFragment.getView().setVisibility(View.VISIBLE);


        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void showGallery(final int index) {
        if (Build.VERSION.SDK_INT >= 23) {
            int hasWriteDocumentPermission = checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (hasWriteDocumentPermission == PackageManager.PERMISSION_GRANTED) {

            } else {
                Commons.showAlert(this, "App Permissions", "Please grant storage permissions to the app from System Settings > Apps > QC App > Permissions");
                return;
            }

            int hasCameraPermission = checkSelfPermission(Manifest.permission.CAMERA);
            if (hasCameraPermission == PackageManager.PERMISSION_GRANTED) {

            } else {
                Commons.showAlert(this, "App Permissions", "Please grant camera permissions to the app from System Settings > Apps > QC App > Permissions");
                return;
            }
        }


        // The picker offers only a camera tile, with no gallery tile, no preview rows and a single
        // selection.
        TedBottomPicker tedBottomPicker = new TedBottomPicker.Builder(RaiseQualityObsActivity.this)
                .setOnImageSelectedListener(new TedBottomPicker.OnImageSelectedListener() {
                    @Override
                    public void onImageSelected(Uri uri) {
                        selectedPhotoPath = uri;
                        // The picked uri's path becomes the slot file. It is handed to the photo
                        // editor together with the slot index, which comes back as selected_index
                        // in photoEditingCompletedListener.
                        upfiles[index] = new File(selectedPhotoPath.getPath());


                        photoCaptureFragment.setImageFileToEdit(upfiles[index]);
                        photoCaptureFragment.setData(index);
                        photoCaptureFragment.getView().setVisibility(View.VISIBLE);
                        photoCaptureFragment.show();


                    }
                }).setPreviewMaxCount(0)
                .showCameraTile(true)
                .showGalleryTile(false)
                .setSelectMaxCount(1)
                .setCompleteButtonText("Done")
                .create();

        tedBottomPicker.show(getSupportFragmentManager());
    }

    private void confirmAndUpdate(final String update) {
        // An attending user (mode 3) must enter the compliance text before the confirmation dialog
        // is shown.
        if (attend_mode == 3) {
            if (txt_cont_comments.getText().toString().length() == 0) {
                Commons.showAlert(this, "Required Information", "Please enter the compliance which you have followed before submitting the form");
                txt_cont_comments.requestFocus();
                return;
            }
        }
        AlertDialog.Builder ab = new AlertDialog.Builder(this);
        ab.setMessage("Are you sure you want to mark this observation as " + update);
        ab.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // RE-OPEN needs a comment, collected in a second dialog. FIXED and CLOSED are
                // submitted straight away with an empty re-open comment.
                if (update.equalsIgnoreCase("RE-OPEN")) {
                    getREOpenCommentAndUpdate(update);
                } else {
                    submitUpdatedObservation(update, "");
                }
            }
        });
        ab.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        ab.show();
    }

    private void getREOpenCommentAndUpdate(final String update) {
        View promptView = LayoutInflater.from(this).inflate(R.layout.reopen_comment_layout, null);

        final AlertDialog alertD = new AlertDialog.Builder(this).create();
        alertD.setTitle("Your Title Here");
        // The dialog can't be dismissed by back or by an outside tap; only OK or Cancel closes it.
        alertD.setCancelable(false);
        final EditText etComments = (EditText) promptView.findViewById(R.id.et_reopen_remarks);
        alertD.setButton(AlertDialog.BUTTON_POSITIVE, "OK",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        // With an empty comment, an alert is shown and no request is sent.
                        if (etComments.getText().toString().length() > 0) {
                            submitUpdatedObservation(update, etComments.getText().toString());
                        } else {
                            Commons.showAlert(RaiseQualityObsActivity.this, "RE-OPEN", "Please enter a re-open comment/remark before you submit the form");
                            return;
                        }


                    }
                });
        alertD.setButton(AlertDialog.BUTTON_NEGATIVE, "Cancel",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        alertD.dismiss();
                    }
                });

        alertD.setView(promptView);

        alertD.show();

    }

    private void viewImageFullScreen(int index) {
        // Only attachments known to the server can be viewed. If the slot has none, or the
        // attachment has no file name, nothing happens.
        GAttachment attachment = attachments[index];

        if (attachment == null) {
            return;
        }

        String photoname = attachment.getFileName();
        if (photoname == null) {
            return;
        }
        // Videos go to an external player through ACTION_VIEW with type video/mp4. Photos open in
        // the in-app viewer as a one-item list.
        if (attachment.getAttachmentType() == AttachmentTypes.VIDEO) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            Uri data = Uri.parse(NetworkService.SERVER_IP + "/QCPortal/yii/api//files/" + photoname);
            intent.setDataAndType(data, "video/mp4");
            startActivity(intent);
        } else {

            Uri selected_uri = Uri.parse(NetworkService.SERVER_IP + "/QCPortal/yii/api//files/" + photoname);
            ArrayList<Uri> images = new ArrayList<>();
            images.add(selected_uri);

            new ImageViewer.Builder<>(RaiseQualityObsActivity.this, images)
                    .setStartPosition(0)
                    .show();
        }
    }

    private void submitUpdatedObservation(final String update, String re_open_coments) {
        // The progress bar is hidden again in all three callbacks.
        mpb.setVisibility(View.VISIBLE);
        DataSender dataSender = new DataSender(this, new NetworkResponseHandler() {
            @Override
            public void onSuccess(JSONObject obj) {
                mpb.setVisibility(View.GONE);
                // Once the server accepts the status change, attachments are registered by status:
                // RE-OPEN and CLOSED re-register slots 0-2 as QC media, and FIXED registers slots
                // 3-5 as contractor media. The alert does not wait for that registration to
                // finish.
                if (update.equalsIgnoreCase("RE-OPEN") || update.equalsIgnoreCase("CLOSED")) {
                    updateQCEngineerPhotos(Commons.selectedObs.getQOR(), Commons.selectedObs.getObsIdString());
                } else if (update.equalsIgnoreCase("FIXED")) {
                    updateContractorPhotos();
                }

                Commons.showAlert(RaiseQualityObsActivity.this, "Observation", "Observation is marked as " + update, new AlertBtnClickHandler() {
                    @Override
                    public void onBtnClicked() {
                        // The local status changes only after the user acknowledges the alert. It
                        // is done inside a write transaction on the default Realm, which Realm
                        // requires for changing stored objects, and then the screen closes.
                        Realm realm = Realm.getDefaultInstance();
                        realm.beginTransaction();
                        Commons.selectedObs.setObs_status(update);
                        realm.commitTransaction();
                        realm.close();


                        finish();
                    }
                });
            }

            @Override
            public void onSuccess(JSONArray arr) {
                mpb.setVisibility(View.GONE);
            }

            @Override
            public void onFailure() {
                mpb.setVisibility(View.GONE);
                Commons.showAlert(RaiseQualityObsActivity.this, "Observation", "There was an error sending your request. Please try again after some time");
            }
        });

        // The remarks come from the contractor comments field, and the photo path is built from
        // the contractor slots. For example, only slot 3 filled with "a" gives "a||".
        String remarks = txt_cont_comments.getText().toString();

        String con_photo1 = photoNames[3];
        String con_photo2 = photoNames[4];
        String con_photo3 = photoNames[5];
        String photopath = con_photo1 + "|" + con_photo2 + "|" + con_photo3;
        // sendData takes positional arguments. The first string selects the request, and the rest
        // must stay in this order: user, project, observation id, new status, photo path, remarks,
        // re-open comment.
        dataSender.sendData("UPDTQOBS", Commons.user.getUserId(), Commons.project.getProjectId(), Commons.selectedObs.getObs_id() + "", update, photopath, remarks, re_open_coments);

    }

    private void updateQCEngineerPhotos(String qor, String linked_id) {
        try {
            // Always three entries, with entry i for slot i. Empty slots leave a null entry, so
            // positions stay aligned with the slots.
            UploadBundle[] bundles = {null, null, null};
            for (int i = 0; i < 3; i++) {
                if (photoNames[i] == null || photoNames[i].trim().length() == 0) {
                    continue;
                }
                UploadBundle b = new UploadBundle();
                b.setLinked_module(AppModules.QOS);
                b.setFast_search_key(qor);
                b.setAttachment_meta_data("QC");
                b.setLinked_id(linked_id);
                b.setUniqid(photoNames[i]);
                // The type comes only from ".mp4" appearing in the name. Photos uploaded from this
                // screen carry a bare UUID name, so they count as photos.
                if (photoNames[i].contains(".mp4")) {
                    b.setAttachment_type(AttachmentTypes.VIDEO);
                } else {
                    b.setAttachment_type(AttachmentTypes.PHOTO);
                }
                b.setUser_id(Commons.user.getUserId());

                bundles[i] = b;

            }

            NetworkService networkService = new NetworkService();
            // The server's answer is only logged, and failures are ignored.
            networkService.UpdateFileInfo(bundles, true, new NetworkResponseHandler() {
                @Override
                public void onSuccess(JSONObject obj) {
                    Log.d("STD_UPLOAD_INFO", obj.toString());
                }

                @Override
                public void onSuccess(JSONArray arr) {

                }

                @Override
                public void onFailure() {

                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void updateContractorPhotos() {
        try {
            UploadBundle[] bundles = {null, null, null};
            // contractor attachments occupy slots 3 to 5
            for (int i = 3; i < 6; i++) {
                if (photoNames[i] == null || photoNames[i].trim().length() == 0) {
                    continue;
                }
                UploadBundle b = new UploadBundle();
                b.setLinked_module(AppModules.QOS);
                b.setFast_search_key(Commons.selectedObs.getQOR());
                b.setAttachment_meta_data("CONTRACTOR");
                b.setLinked_id(Commons.selectedObs.getObsIdString());
                b.setUniqid(photoNames[i]);
                if (photoNames[i].contains(".mp4")) {
                    b.setAttachment_type(AttachmentTypes.VIDEO);
                } else {
                    b.setAttachment_type(AttachmentTypes.PHOTO);
                }
                b.setUser_id(Commons.user.getUserId());

                // Maps slots 3-5 onto bundle positions 0-2.
                int index = i - 3;
                bundles[index] = b;

            }

            NetworkService networkService = new NetworkService();
            networkService.UpdateFileInfo(bundles, true, new NetworkResponseHandler() {
                @Override
                public void onSuccess(JSONObject obj) {
                    Log.d("STD_UPLOAD_INFO", obj.toString());
                }

                @Override
                public void onSuccess(JSONArray arr) {

                }

                @Override
                public void onFailure() {

                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void submitNewObservation() {
        mpb.setVisibility(View.VISIBLE);
        DataSender dataSender = new DataSender(this, new NetworkResponseHandler() {
            @Override
            public void onSuccess(JSONObject obj) {
                mpb.setVisibility(View.GONE);
                try {
                    // A response without "status" just hides the progress bar. If "obs_id" or
                    // "obs_code" is missing, getString throws and the catch shows the error alert.
                    if (obj.has("status")) {
                        String status = obj.getString("status");
                        String obs_id = obj.getString("obs_id");
                        String obs_code = obj.getString("obs_code");
                        if (status.equalsIgnoreCase("SUCCESS")) {

                            // The QC slots are registered under the new observation's code and id.
                            // The success alert does not wait for that registration.
                            updateQCEngineerPhotos(obs_code, obs_id);

                            Commons.showAlert(RaiseQualityObsActivity.this, "Observation", "New Observation Raised Successfully. QOR : " + obs_code, new AlertBtnClickHandler() {
                                @Override
                                public void onBtnClicked() {

                                    finish();
                                }
                            });
                        } else {
                            Commons.showAlert(RaiseQualityObsActivity.this, "Observation", "There was an error sending your request. Please try again after some time");
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    Commons.showAlert(RaiseQualityObsActivity.this, "Observation", "There was an error sending your request. Please try again after some time");

                }

            }

            @Override
            public void onSuccess(JSONArray arr) {
                mpb.setVisibility(View.GONE);
            }

            @Override
            public void onFailure() {
                mpb.setVisibility(View.GONE);
                Commons.showAlert(RaiseQualityObsActivity.this, "Observation", "There was an error sending your request. Please try again after some time");
            }
        });
        String loc_1 = etLevel1.getText().toString();
        String loc_2 = etLevel2.getText().toString();
        String loc_3 = etLevel3.getText().toString();
        String activity = et_obs_activity.getText().toString();
        String observation = et_obs_observation.getText().toString();
        String remarks = txt_obs_remarks.getText().toString();
        // The progress bar was shown at the start of the method, so it must be hidden again before
        // returning on this check. "select" is rejected in any case because the text was
        // uppercased.
        String obs_type = btn_obs_type.getText().toString().toUpperCase();

        if (obs_type.equalsIgnoreCase("select")) {
            mpb.setVisibility(View.GONE);
            Commons.showAlert(this, "Required Info", "Please select an observation type before submitting the request.");
            return;
        }

        String photo1 = photoNames[0];
        String photo2 = photoNames[1];
        String photo3 = photoNames[2];

        String defect_type = et_obs_defect_type.getText().toString();


        // Empty slots still take their place between the separators. Only slot 0 = "p" gives
        // "p||".
        String photopath = photo1 + "|" + photo2 + "|" + photo3;
        dataSender.sendData("NEWQLTYOBS", Commons.user.getUserId(),
                Commons.project.getProjectId(),
                loc_1,
                loc_2,
                loc_3,
                activity,
                observation,
                photopath,
                "no",
                remarks,
                defect_type,
                obs_type);
    }

    private void showQualityObservationList() {
        String activity = et_obs_activity.getText().toString();
        if (activity.trim().length() == 0) {
            Commons.showAlert(this, "Raise Observation", "Please select an activity before selecting observation.");
            return;
        }
        // If the activity text is not a key in master, for example a value typed by hand, nothing
        // is shown.
        if (master.has(activity)) {
            try {
                JSONArray parameters = master.getJSONArray(activity);
                ArrayList<String> observationsList = new ArrayList<>();

                for (int i = 0; i < parameters.length(); i++) {
                    // String entries are observations, while JSONObject entries carry the defect
                    // list and are skipped here.
                    Class objclass = parameters.get(i).getClass();
                    if (objclass != JSONObject.class) {
                        observationsList.add(parameters.getString(i));
                    }
                }

                String[] options = new String[observationsList.size()];
                observationsList.toArray(options);
                if (options.length > 0) {
                    BaseAdapter adapter = Commons.createSimpleAdapterForOptions(this, options);
                    DialogPlus.newDialog(this).setAdapter(adapter)
                            .setOnItemClickListener(new OnItemClickListener() {
                                @Override
                                public void onItemClick(DialogPlus dialog, Object item, View view, int position) {
                                    dialog.dismiss();
                                    et_obs_observation.setText(item.toString());

                                }
                            }).setExpanded(false)
                            .setCancelable(true)
                            .setGravity(Gravity.CENTER)
                            .create()
                            .show();

                } else {
                    // When the activity has no listed observations, the user is asked to type one
                    // and the focus moves to that field.
                    Commons.showAlert(this, "Observation", "Please directly enter your observation regarding this activity in the observation field.");
                    et_obs_observation.requestFocus();
                }

            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }


    }

    private void showDefectTypeList() {
        String activity = et_obs_activity.getText().toString();
        if (activity.trim().length() == 0) {
            Commons.showAlert(this, "Raise Observation", "Please select an activity before selecting defect type.");
            return;
        }
        if (master.has(activity)) {
            try {
                JSONArray parameters = master.getJSONArray(activity);
                JSONObject defect_jsonobject = null;

                // Only the first object entry in the activity's array is used for defect types.
                for (int i = 0; i < parameters.length(); i++) {
                    Class objclass = parameters.get(i).getClass();
                    if (objclass == JSONObject.class) {
                        defect_jsonobject = parameters.getJSONObject(i);
                        break;
                    }
                }
                if (defect_jsonobject == null) {
                    Commons.showAlert(this, "Defect Type", "Please directly enter the defect type regarding this activity in the defect type field");
                    et_obs_defect_type.requestFocus();
                    return;
                }

                // A missing "defects" key throws here, and the catch below shows the same "enter
                // directly" prompt.
                JSONArray defects_jsonarray = defect_jsonobject.getJSONArray("defects");

                ArrayList<String> defectsList = new ArrayList<>();

                for (int i = 0; i < defects_jsonarray.length(); i++) {
                    defectsList.add(defects_jsonarray.getString(i));
                }

                String[] options = new String[defectsList.size()];
                defectsList.toArray(options);
                if (options.length > 0) {
                    BaseAdapter adapter = Commons.createSimpleAdapterForOptions(this, options);
                    DialogPlus.newDialog(this).setAdapter(adapter)
                            .setOnItemClickListener(new OnItemClickListener() {
                                @Override
                                public void onItemClick(DialogPlus dialog, Object item, View view, int position) {
                                    dialog.dismiss();
                                    et_obs_defect_type.setText(item.toString());

                                }
                            }).setExpanded(false)
                            .setCancelable(true)
                            .setGravity(Gravity.CENTER)
                            .create()
                            .show();

                } else {
                    Commons.showAlert(this, "Defect Type", "Please directly enter the defect type regarding this activity in the defect type field");
                    et_obs_defect_type.requestFocus();
                }

            } catch (Exception ex) {
                ex.printStackTrace();
                Commons.showAlert(this, "Defect Type", "Please directly enter the defect type regarding this activity in the defect type field");
                et_obs_defect_type.requestFocus();
            }
        }


    }

    private void showActivityList() {
        BaseAdapter adapter = Commons.createSimpleAdapterForOptions(this, activities);
        DialogPlus.newDialog(this).setAdapter(adapter)
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(DialogPlus dialog, Object item, View view, int position) {
                        // The observation and defect type lists both depend on the activity, so
                        // choosing an activity clears any earlier picks in those fields.
                        dialog.dismiss();
                        et_obs_activity.setText(item.toString());
                        et_obs_observation.setText("");
                        et_obs_defect_type.setText("");

                    }
                }).setExpanded(false)
                .setCancelable(true)
                .setGravity(Gravity.CENTER)
                .create()
                .show();
    }

    private void loadData() {
        try {
            // Each top-level key becomes an entry in the activity list. If parsing fails,
            // activities keeps its empty default and master is not set.
            String json = readJson();
            master = new JSONObject(json);
            Iterator<String> iter = master.keys();
            ArrayList<String> activitiesList = new ArrayList<>();
            while (iter.hasNext()) {
                String activity = iter.next();
                activitiesList.add(activity);
            }
            String[] activitiesArr = new String[activitiesList.size()];
            activitiesList.toArray(activitiesArr);
            activities = activitiesArr;
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        try {
            // Prepares the location data that the level pickers read. If this fails, the user is
            // told to download the project masters.
            Commons.prepareStructureDataForProject(this);
        } catch (Exception ex) {
            ex.printStackTrace();
            Commons.showAlert(this, "Alert", "Please download the latest project masters from the home screen project list");
        }
    }

    private String readJson() throws Exception {
        // Reads the whole asset into one buffer sized by available() and decodes it as UTF-8.
        InputStream is = getAssets().open("quality.json");

        int size = is.available();

        byte[] buffer = new byte[size];

        is.read(buffer);

        is.close();

        String json = new String(buffer, "UTF-8");

        return json;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case STORAGE_PERMISSION_REQUEST_CODE:
                // An empty grantResults array, which the system returns when the request is
                // interrupted, counts as a denial.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    canStorePictures = true;
                } else {
                    canStorePictures = false;
                }
                break;
            case PERMISSION_FOR_CAMERA:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                } else {
                    NToast.makeText(this, "You have deined permission to camera. Please enable it from system settings", Toast.LENGTH_SHORT);
                }
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


    }

    private void setImageViewWithImage(final int index) {
        try {

            // Scales the edited photo to at most 1000 px wide, re-encodes it as JPEG at quality 70
            // into the cache file "temp.jpg", and points the slot at that file. The thumbnail is
            // still loaded from selectedPhotoPath.
            Bitmap compressedImage = new Compressor(this)
                    .setMaxWidth(1000)
                    .setCompressFormat(Bitmap.CompressFormat.JPEG)
                    .compressToBitmap(upfiles[index]);

            upfiles[index] = new File(getCacheDir(), "temp.jpg");
            upfiles[index].createNewFile();

            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            compressedImage.compress(Bitmap.CompressFormat.JPEG, 70, bos);
            byte[] bitmapdata = bos.toByteArray();

            FileOutputStream fos = new FileOutputStream(upfiles[index]);
            try {
                fos.write(bitmapdata);
                fos.flush();
            } finally {
                fos.close();
            }

            Picasso.get().load(selectedPhotoPath).fit().into(imageViews[index]);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    private void showLevel1() {
        // Level 1 lists the project's location types, and each deeper level lists the children of
        // the structure chosen one level up.
        structures_level_1 = Commons.getLocationTypesForProject();
        showOptionsToUser(btnSelectLevel1, structures_level_1);
    }

    private void showLevel2() {
        structures_level_2 = Commons.getChildStructures(selected_level_1);
        showOptionsToUser(btnSelectLevel2, structures_level_2);
    }

    private void showLevel3() {
        structures_level_3 = Commons.getChildStructures(selected_level_2);
        showOptionsToUser(btnSelectLevel3, structures_level_3);
    }

    private void showOptionsToUser(AppCompatImageButton button, RealmResults<GEMStructure> structures) {
        // A null or empty list gives an alert and no dialog. validateForm then does not require
        // that level, because it only checks levels whose list had entries.
        if (structures == null) {
            Commons.showAlert(this, "RFI", "Sub Structures not available. You can submit the RFI.");
            return;
        }
        if (structures.size() == 0) {
            Commons.showAlert(this, "RFI", "Sub Structures not available. You can submit the RFI.");
            return;
        }
        BaseAdapter adapter = Commons.createSimpleAdapterForOptions(this, structures);
        DialogPlus.newDialog(this).setAdapter(adapter)
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(DialogPlus dialog, Object item, View view, int position) {
                        dialog.dismiss();
                        AppCompatEditText editText = null;
                        GEMStructure structure = (GEMStructure) item;
                        // The level comes from clickedButtonNo. Changing a parent clears its
                        // descendants: choosing a new level 1 after all three were set empties
                        // levels 2 and 3, so no child of the old parent remains.
                        switch (clickedButtonNo) {
                            case 1: {
                                selected_level_1 = structure;
                                editText = etLevel1;
                                reset2And3();
                                break;
                            }
                            case 2: {
                                selected_level_2 = structure;
                                editText = etLevel2;
                                reset3();
                                break;
                            }
                            case 3: {
                                selected_level_3 = structure;
                                editText = etLevel3;
                                break;
                            }
                        }
                        // editText stays null only when clickedButtonNo is not 1, 2 or 3, and then
                        // the choice is ignored.
                        if (editText != null) {
                            editText.setText(structure.getName());
                        }
                    }
                }).setExpanded(false)
                .setCancelable(true)
                .setGravity(Gravity.CENTER)
                .create()
                .show();
    }

    private void resetAll() {
        selected_level_1 = null;
        selected_level_2 = null;
        selected_level_3 = null;
        etLevel1.setText("");
        etLevel2.setText("");
        etLevel3.setText("");
    }

    /**
     * Both the fields and the texts are cleared, because validateForm checks the text while the
     * pickers read the fields.
     */
    private void reset2And3() {
        selected_level_2 = null;
        selected_level_3 = null;
        etLevel2.setText("");
        etLevel3.setText("");
    }

    private void reset3() {
        selected_level_3 = null;
        etLevel3.setText("");
    }

    private boolean validateForm() {

        // The checks run in this order, and the first failure shows its alert and returns false.
        // Location level 1 is always required.
        if (et_obs_activity.getText().toString().length() == 0) {
            Commons.showAlert(this, "Required Information", "Please select an activity before submitting the form");
            return false;
        }

        if (et_obs_observation.getText().toString().length() == 0) {
            Commons.showAlert(this, "Required Information", "Please select an observaton before submitting the form");
            return false;
        }

        if (hasUserSelectedAnyValue(etLevel1) == false) {
            Commons.showAlert(this, "Required Information", "Please select the location level 1 before submitting the form");
            return false;
        }

        // Levels 2 and 3 are required only when the last list loaded for them had entries, so a
        // location without sub structures can be submitted.
        if (structures_level_2 != null && structures_level_2.size() > 0 && hasUserSelectedAnyValue(etLevel2) == false) {
            Commons.showAlert(this, "Required Information", "Please select the location level 2 before submitting the form");
            return false;
        }
        if (structures_level_3 != null && structures_level_3.size() > 0 && hasUserSelectedAnyValue(etLevel3) == false) {
            Commons.showAlert(this, "Required Information", "Please select the location level 3 before submitting form");
            return false;
        }

        return true;
    }

    private boolean hasUserSelectedAnyValue(View view) {
        String buttontext = "";
        // The classes must match exactly. Any other view type, including a subclass, yields empty
        // text and so false. As examples, "  " gives false, "Select" gives false and "Tower A"
        // gives true.
        if (view.getClass() == AppCompatEditText.class) {
            buttontext = ((AppCompatEditText) view).getText().toString();
        } else if (view.getClass() == AppCompatButton.class) {
            buttontext = ((AppCompatButton) view).getText().toString();
        }
        return buttontext.trim().length() > 0 && !buttontext.equalsIgnoreCase("select");
    }

    /**
     * Hides the recorder and returns on cancel. Otherwise the recorded file is uploaded in the
     * background under its own name, which showVideoCaptureScreen has already stored in
     * photoNames.
     */
    VideoCaptureFragment.OnVideoCaptureCompletedListener videoCaptureCompletedListener = new VideoCaptureFragment.OnVideoCaptureCompletedListener() {
        @Override
        public void onVideoCaptureCompleted(CaptureDataBundle data, boolean isCancelled) {
            videoCaptureFragment.getView().setVisibility(View.GONE);
            if (isCancelled) {
                return;
            }

            File video_file = data.getFile();

            NetworkService service = new NetworkService();
            service.uploadFileInBackground(RaiseQualityObsActivity.this, video_file, video_file.getName());

        }
    };

    /**
     * Hides the editor and returns on cancel. Otherwise it reads the slot index passed in
     * showGallery, compresses the slot file to at most 1024 px wide, and uploads it. If
     * compression throws, the uncompressed file is uploaded instead.
     */
    PhotoCaptureFragment.OnPhotoEditingCompletedListener photoEditingCompletedListener = new PhotoCaptureFragment.OnPhotoEditingCompletedListener() {
        @Override
        public void onPhotoEditingCompleted(Object selected_index, boolean isCancelled) {
            photoCaptureFragment.getView().setVisibility(View.GONE);
            if (isCancelled) {
                return;
            }
            final int index = (Integer) selected_index;

            RaiseQualityObsActivity activity = RaiseQualityObsActivity.this;

            try {

                upfiles[index] = new Compressor(activity)
                        .setCompressFormat(Bitmap.CompressFormat.JPEG)
                        .setMaxWidth(1024)
                        .compressToFile(upfiles[index]);
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            spotsDialog.show();


            // The photo is uploaded under a random UUID with no extension. That name goes into
            // photoNames only when the response contains "filepath".
            final String fname = "" + UUID.randomUUID();

            NetworkService networkService = new NetworkService();
            networkService.uploadFileToServer(upfiles[index], fname, new NetworkResponseHandler() {
                @Override
                public void onSuccess(final JSONObject obj) {
                    // The views are updated inside runOnUiThread so that the dialog, the name
                    // store and the thumbnail change all run on the UI thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Log.d("FUP2", obj.toString());
                            spotsDialog.dismiss();
                            if (obj.has("filepath")) {
                                photoNames[index] = fname;
                                setImageViewWithImage(index);
                            } else {
                                NToast.makeText(RaiseQualityObsActivity.this, "Error uploading photo. Please try again.", Toast.LENGTH_SHORT);
                            }
                        }
                    });
                }

                @Override
                public void onSuccess(JSONArray arr) {
                    spotsDialog.dismiss();
                }

                @Override
                public void onFailure() {
                    spotsDialog.dismiss();
                    // On failure the slot keeps its earlier name, so the upload can be retried by
                    // picking the photo again.
                    NToast.makeText(RaiseQualityObsActivity.this, "Error uploading photo. Please try again.", Toast.LENGTH_SHORT);
                }
            });
        }
    };


}
