/*
 * Shows the "corrections implemented" stage of the NCR held in Commons.selectedNCR, and lets the
 * launching intent's view mode decide what can be edited: the four detail fields with a submit
 * button, or the remarks with approve and reject buttons. onCreate reads the intent extras, binds
 * the views, applies the mode and fills the fields from a pipe-separated string, then fetches the
 * NCR's attachments in the background to show the QC and contractor thumbnails. Tapping a
 * thumbnail opens it full screen, or offers photo or video capture through the embedded fragments,
 * whose completion listeners upload the tagged file. Submitting or approving sends an UPDTNCR
 * request through DataSender. Once the user dismisses the success alert, the new stage is written
 * to the Realm object inside a transaction and the activity finishes.
 */
package com.evlavio.qc.ui.activity.ncr;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlavio.qc.R;
import com.evlavio.qc.api.handler.NetworkResponseHandler;
import com.evlavio.qc.common.AppModules;
import com.evlavio.qc.common.AttachmentTypes;
import com.evlavio.qc.common.CaptureDataBundle;
import com.evlavio.qc.common.Commons;
import com.evlavio.qc.common.GAttachment;
import com.evlavio.qc.common.NCRKeys;
import com.evlavio.qc.common.UploadBundle;
import com.evlavio.qc.common.activity.GEMActivity;
import com.evlavio.qc.data.DataSender;
import com.evlavio.qc.service.NetworkService;
import com.evlavio.qc.ui.fragment.PhotoCaptureFragment;
import com.evlavio.qc.ui.fragment.VideoCaptureFragment;
import com.evlavio.qc.ui.listener.AlertBtnClickHandler;
import com.squareup.picasso.Picasso;
import com.stfalcon.frescoimageviewer.ImageViewer;

import gun0912.tedbottompicker.TedBottomPicker;

import id.zelory.compressor.Compressor;

import io.realm.Realm;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The screen is built from explicit setup methods called in onCreate; the GEMActivity hook methods
 * at the end of the class do no work.
 */
public class NCRImplementations extends GEMActivity implements View.OnClickListener  {
    private TextView txtNcrTitle, lbl_1, lbl_2, lbl_3, lbl_4;
    private EditText etNcrReccomendation1, etNcrReccomendation2, etNcrReccomendation3, etNcrReccomendation4, etRemarks;
    private ImageView img_ncr_cont_image, img_ncr_qc_image;
    private AppCompatButton btnNcrSubmit, btnRecommendationApprove, btnRecommendationReject;
    private LinearLayout llRecApprovalLayout;
    private MaterialProgressBar mpb;

    /**
     * Read from the "view-mode" intent extra in onCreate; setStageSpecificUI is the only place it
     * changes widget state, and onClick checks it again before offering capture options.
     */
    private int viewMode = 0;  //0 for view, 1 for contractor view, 2 for qc view
    /**
     * The initializer is always overwritten in onCreate, where the fallback when the extra is
     * absent is IMPLEMENTATIONS_PROVIDED.
     */
    private int viewStage = Commons.NCRStages.RECOMMENDATIONS_PROVIDED.val();

    /**
     * Set by the attachment fetch callback, which runs asynchronously, so both stay null until the
     * server responds; ShowFullScreenImage returns early while they are null.
     */
    private GAttachment qcAttachment = null, contractorAttachment = null;
    /**
     * Both fragments are declared in the layout and hidden in findViews; they are shown only while
     * a capture or edit is in progress.
     */
    private PhotoCaptureFragment photoCaptureFragment;
    private VideoCaptureFragment videoCaptureFragment;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ncr_recommend_corrections);

        // Missing extras fall back to 0 (read-only mode).
        viewMode = getIntent().getIntExtra("view-mode", 0);
        viewStage = getIntent().getIntExtra("view-stage", Commons.NCRStages.IMPLEMENTATIONS_PROVIDED.val());
        // findViews must run first because setStageSpecificUI and setData dereference the widget
        // fields it assigns.
        findViews();
        setStageSpecificUI();
        setData();
    }


    private void setData() {
        txtNcrTitle.setText("NCR : " + Commons.selectedNCR.getNCR() + " - Corrections Implemented");
        // With a limit of 4, the split yields at most four parts and any further pipes stay inside
        // the last one: "a|b|c|d|e" gives parts[3] = "d|e".
        String[] parts = Commons.selectedNCR.getNcr_corrections_implemented().split("\\|",4);
        // Fewer than four parts, for example "a|b" or an empty string (one part), leaves all four
        // fields blank rather than partly filled.
        if(parts.length == 4) {
            etNcrReccomendation1.setText(parts[0]);
            etNcrReccomendation2.setText(parts[1]);
            etNcrReccomendation3.setText(parts[2]);
            etNcrReccomendation4.setText(parts[3]);
        }
        etRemarks.setText(Commons.selectedNCR.getNcr_corrections_impl_remark());

        // fetch images from the api
        fetchAndSetNCRPhotos();

    }

    private void findViews(){
        txtNcrTitle = (TextView) findViewById(R.id.txt_ncr_title);
        etNcrReccomendation1 = (EditText) findViewById(R.id.et_ncr_reccomendation_1);
        etNcrReccomendation2 = (EditText) findViewById(R.id.et_ncr_reccomendation_2);
        etNcrReccomendation3 = (EditText) findViewById(R.id.et_ncr_reccomendation_3);
        etNcrReccomendation4 = (EditText) findViewById(R.id.et_ncr_reccomendation_4);
        etRemarks = (EditText) findViewById(R.id.et_ncr_remarks);
        img_ncr_qc_image = (ImageView) findViewById(R.id.img_ncr_qc_image);
        img_ncr_cont_image = (ImageView) findViewById(R.id.img_ncr_cont_image);
        lbl_1= (TextView) findViewById(R.id.lbl_rec_1);
        lbl_2= (TextView) findViewById(R.id.lbl_rec_2);
        lbl_3= (TextView) findViewById(R.id.lbl_rec_3);
        lbl_4= (TextView) findViewById(R.id.lbl_rec_4);
        btnNcrSubmit = (AppCompatButton) findViewById(R.id.btn_ncr_submit);
        llRecApprovalLayout = (LinearLayout) findViewById(R.id.ll_rec_approval_layout);
        btnRecommendationApprove = (AppCompatButton) findViewById(R.id.btn_recommendation_approve);
        btnRecommendationReject = (AppCompatButton) findViewById(R.id.btn_recommendation_reject);
        mpb = (MaterialProgressBar) findViewById(R.id.mpb);
        // The progress bar is hidden until a submit or approval request is in flight.
        mpb.setVisibility(View.GONE);

        // All five clickable views share this activity's onClick, which tells them apart by
        // reference.
        img_ncr_cont_image.setOnClickListener(this);
        img_ncr_qc_image.setOnClickListener(this);
        btnNcrSubmit.setOnClickListener(this);
        btnRecommendationApprove.setOnClickListener(this);
        btnRecommendationReject.setOnClickListener(this);

        photoCaptureFragment = (PhotoCaptureFragment) getSupportFragmentManager().findFragmentById(R.id.photo_capture_fragment);
        // The listener fields are initialized when the activity instance is constructed, so they
        // already exist when they are registered here.
        photoCaptureFragment.setImageEditListener(photoEditingCompletedListener);
        photoCaptureFragment.getView().setVisibility(View.GONE);

        videoCaptureFragment = (VideoCaptureFragment) getSupportFragmentManager().findFragmentById(R.id.video_capture_fragment);
        videoCaptureFragment.setVideoCaptureCompletedListener(videoCaptureCompletedListener);
        videoCaptureFragment.getView().setVisibility(View.GONE);

        // The shared layout's labels are relabelled for the implementation stage.
        lbl_1.setText("Implementation Details 1");
        lbl_2.setText("Implementation Details 2");
        lbl_3.setText("Implementation Details 3");
        lbl_4.setText("Implementation Details 4");

    }

    private void fetchAndSetNCRPhotos(){
        NetworkService networkService = new NetworkService();
        // The request is keyed by the NCR's ID string; the callbacks run later, after findViews
        // has bound the image views they draw into.
        networkService.GetAttachmentsForModule(AppModules.NCR, Commons.selectedNCR.getNCRIDString(), new NetworkResponseHandler() {
            @Override
            public void onSuccess(JSONArray jsonArray) {

            }

            @Override
            public void onSuccess(JSONObject jsonObject) {
                try {
                    // getJSONArray throws if the key is missing; the catch below logs the
                    // exception and both thumbnails keep their current image.
                    JSONArray jsonArray = jsonObject.getJSONArray("attachments");
                    if(jsonArray != null) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            GAttachment tmpAttachment = GAttachment.fromJSON(jsonArray.getJSONObject(i));
                            // Attachments are told apart only by their metadata tag, the same
                            // NCRKeys values the upload listeners write. Later matches overwrite
                            // earlier ones, so the last QC and the last contractor entry in the
                            // array win.
                            if (tmpAttachment.getAttachmentMetaData().equalsIgnoreCase(NCRKeys.IMPLEMENT_QC.toString())) {
                                qcAttachment = tmpAttachment;
                            } else if (tmpAttachment.getAttachmentMetaData().equalsIgnoreCase(NCRKeys.IMPLEMENT_CONTRACTOR.toString())) {
                                contractorAttachment = tmpAttachment;
                            }
                        }
                    }

                    if (qcAttachment != null) {
                        // For the QC slot, any type other than PHOTO gets the video icon.
                        if(qcAttachment.getAttachmentType() == AttachmentTypes.PHOTO) {
                            String photoname = qcAttachment.getFileName();
                            // The thumbnail URL is the server base followed by the files path and
                            // the stored file name.
                            String imgURL = NetworkService.SERVER_IP + "/Portal/yii/api//files//" + photoname;
                            Picasso.get().load(imgURL).placeholder(R.drawable.placeholder).fit().into(img_ncr_qc_image);
                        } else {
                            Picasso.get().load(R.drawable.ic_ondemand_video).into(img_ncr_qc_image);
                        }
                    }
                    if (contractorAttachment != null) {
                        // For the contractor slot only VIDEO gets the icon; any other non-photo
                        // type leaves the image view as it was.
                        if(contractorAttachment.getAttachmentType() == AttachmentTypes.PHOTO) {
                            String photoname = contractorAttachment.getFileName();
                            String imgURL = NetworkService.SERVER_IP + "/Portal/yii/api//files//" + photoname;
                            Picasso.get().load(imgURL).placeholder(R.drawable.placeholder).fit().into(img_ncr_cont_image);
                        } else if(contractorAttachment.getAttachmentType() == AttachmentTypes.VIDEO){
                            Picasso.get().load(R.drawable.ic_ondemand_video).into(img_ncr_cont_image);
                        }
                    }
                } catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure() {

            }
        });

    }


    /**
     * Only the values 0, 1 and 2 change anything; any other mode leaves every widget in its layout
     * default.
     */
    private void setStageSpecificUI(){
//        ViewMode
//        0 = view only
//        1 = key in
//        2 = approve / reject / key in
        if(viewMode == 0) {
            // set all UI to view but not update only
            etNcrReccomendation1.setEnabled(false);
            etNcrReccomendation2.setEnabled(false);
            etNcrReccomendation3.setEnabled(false);
            etNcrReccomendation4.setEnabled(false);
            etRemarks.setEnabled(false);
            btnRecommendationApprove.setVisibility(View.GONE);
            btnRecommendationReject.setVisibility(View.GONE);
            btnNcrSubmit.setVisibility(View.GONE);
            etRemarks.setEnabled(false);
        } else if(viewMode == 1){
            // set some UI to update (non approval part)
            etNcrReccomendation1.setEnabled(true);
            etNcrReccomendation2.setEnabled(true);
            etNcrReccomendation3.setEnabled(true);
            etNcrReccomendation4.setEnabled(true);
            // In mode 1 the detail fields are editable but the remarks are read-only, so the
            // rejection remarks are visible but cannot be changed.
            etRemarks.setEnabled(false);
            btnNcrSubmit.setVisibility(View.VISIBLE);
            btnRecommendationApprove.setVisibility(View.GONE);
            btnRecommendationReject.setVisibility(View.GONE);
        } else if(viewMode == 2){
            // set approval part of UI to update and rest to view only
            etNcrReccomendation1.setEnabled(false);
            etNcrReccomendation2.setEnabled(false);
            etNcrReccomendation3.setEnabled(false);
            etNcrReccomendation4.setEnabled(false);
            // In mode 2 only the remarks can be typed into, and they are sent with either
            // decision.
            etRemarks.setEnabled(true);
            btnNcrSubmit.setVisibility(View.GONE);
            btnRecommendationApprove.setVisibility(View.VISIBLE);
            btnRecommendationReject.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        // Each thumbnail becomes editable only when both the project permission and the view mode
        // match. The contractor slot needs isContractorQCE with mode 1, and the QC slot needs
        // isGemQCE with mode 2; everyone else only gets the full-screen view.
        if(v == img_ncr_cont_image){
            // check if contractor & is qc engineer then show options to provide a photo else full screen image
            if(Commons.project.realmGet$permissions().isContractorQCE() && viewMode == 1){
                // show dialog with option to view item & attach item both
                ShowPhotoOptions("cont", img_ncr_cont_image);
            } else {
                ShowFullScreenImage("cont");
            }

        } else if(v == img_ncr_qc_image){
            // check if qc & is qc engineer then show options to provide a photo else full screen image
            if(Commons.project.realmGet$permissions().isGemQCE() && viewMode == 2){
                // show dialog with option to view item & attach item both
                ShowPhotoOptions("qc", img_ncr_qc_image);
            } else {
                ShowFullScreenImage("qc");
            }
        } else if(v == btnNcrSubmit){
            submitData();
        } else if(v == btnRecommendationApprove){
            // Approval is passed as 1 and rejection as 0, and SubmitApproval turns that flag into
            // a stage step.
            SubmitApproval(1);
        } else if(v == btnRecommendationReject){
            // Rejection is blocked while the remarks are empty; approval has no such check.
            // Whitespace-only remarks have non-zero length and pass.
            if(etRemarks.getText().toString().length() == 0){
                Commons.showAlert(this, "Reject NCR Implementations", "Please enter remarks / reason for rejecting the implementations.");
                return;
            } else {
                SubmitApproval(0);
            }
        }
    }

    /**
     * forUser is "cont" or "qc". It travels through the CaptureDataBundle to the completion
     * listeners, which map it to the metadata tag used on upload.
     */
    private void ShowPhotoOptions(final String forUser, final ImageView imageView){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Choose an option");
        String[] items = {"View Item", "Attach Photo", "Attach Video"};
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // which is the index into items: 0 views, 1 attaches a photo, 2 records a video.
                if(which ==0)
                    ShowFullScreenImage(forUser);
                else if(which ==1)
                    ShowPhotoAttachment(forUser, imageView);
                else if(which ==2)
                    showVideoCaptureScreen(forUser, imageView);
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setCancelable(true);
        AlertDialog alert = builder.create();
        alert.show();

    }

    private void ShowFullScreenImage(String forUser){
        // The tag comparison ignores case, and a tag other than "qc" or "cont" does nothing.
        if(forUser.equalsIgnoreCase("qc")){
            // show the qc image in full screen
            if(qcAttachment == null) return;

            // Videos are handed to whatever app handles an ACTION_VIEW intent for an mp4 URL,
            // rather than being played here.
            if(qcAttachment.getAttachmentType() == AttachmentTypes.VIDEO) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.parse(NetworkService.SERVER_IP + "/Portal/yii/api//files/" + qcAttachment.getFileName()), "video/mp4");
                startActivity(intent);
            } else if(qcAttachment.getAttachmentType() == AttachmentTypes.PHOTO){
                String photoname = qcAttachment.getFileName();
                String imgURL = NetworkService.SERVER_IP + "/Portal/yii/api//files/" + photoname;
                Uri uri = Uri.parse(imgURL);
                // ImageViewer takes a list, so the single photo is wrapped in a one-element list
                // and opened at index 0.
                List<Uri> list = new ArrayList<>();
                list.add(uri);
                new ImageViewer.Builder<>(this, list)
                        .setStartPosition(0)
                        .show();
            }
        } else if(forUser.equalsIgnoreCase("cont")){
            // show the contractor image in full screen
            if(contractorAttachment == null) return;
            // An attachment whose type is neither VIDEO nor PHOTO opens nothing.
            if(contractorAttachment.getAttachmentType() == AttachmentTypes.VIDEO) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.parse(NetworkService.SERVER_IP + "/Portal/yii/api//files/" + contractorAttachment.getFileName()), "video/mp4");
                startActivity(intent);
            } else if(contractorAttachment.getAttachmentType() == AttachmentTypes.PHOTO){
                String photoname = contractorAttachment.getFileName();
                String imgURL = NetworkService.SERVER_IP + "/Portal/yii/api//files/" + photoname;
                Uri uri = Uri.parse(imgURL);
                List<Uri> list = new ArrayList<>();
                list.add(uri);
                new ImageViewer.Builder<>(this, list)
                        .setStartPosition(0)
                        .show();
            }
        }
    }

    private void ShowPhotoAttachment(final String forUser, final ImageView imageView){
        // Runtime permissions exist only from API 23. Storage is checked before camera, and a
        // missing permission only shows an alert; no permission request is made.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission( android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED){
                Commons.showAlert(this, "App Permissions", "Please grant storage permissions to the app from System Settings > Apps > ORL QC > Permissions");
                return;
            } else if (checkSelfPermission( android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED){
                Commons.showAlert(this, "App Permissions", "Please grant camera permissions to the app from System Settings > Apps > ORL QC > Permissions");
                return;
            }
        }

        // Kept as a final local so the anonymous listener can pass the activity to Compressor.
        final NCRImplementations context = this;
        TedBottomPicker tedBottomPicker = new TedBottomPicker.Builder(context)
                .setOnImageSelectedListener(new TedBottomPicker.OnImageSelectedListener() {
                    @Override
                    public void onImageSelected(Uri uri) {
                        // here is selected image uri
                        File imageFile = new File(uri.getPath());

                        // compress the photo here
                        try {
                            // Re-encodes the image as JPEG capped at 1000 px wide; if compression
                            // throws, the uncompressed original file is used instead.
                            imageFile = new Compressor(context)
                                    .setCompressFormat(Bitmap.CompressFormat.JPEG)
                                    .setMaxWidth(1000)
                                    .compressToFile(imageFile);
                        } catch (Exception e){
                            e.printStackTrace();
                        }

                        // The bundle carries the slot tag and the target ImageView, so the
                        // editing-completed listener knows which thumbnail to update and how to
                        // tag the upload.
                        CaptureDataBundle captureDataBundle = new CaptureDataBundle();
                        captureDataBundle.setFile(imageFile);
                        captureDataBundle.setOtherData(forUser);
                        captureDataBundle.setImageView(imageView);

                        // The fragment is made visible before show() so the editor appears over
                        // the screen; photoEditingCompletedListener hides it again.
                        photoCaptureFragment.setImageFileToEdit(imageFile);
                        photoCaptureFragment.setData(captureDataBundle);
                        photoCaptureFragment.getView().setVisibility(View.VISIBLE);
                        photoCaptureFragment.show();

                    }
                })
                .setPreviewMaxCount(0)
                .showCameraTile(true)
                .showGalleryTile(false)
                .setSelectMaxCount(1)
                .setCompleteButtonText("Done")
                .create();
        tedBottomPicker.show(getSupportFragmentManager());
    }


    PhotoCaptureFragment.OnPhotoEditingCompletedListener photoEditingCompletedListener = new PhotoCaptureFragment.OnPhotoEditingCompletedListener() {
        @Override
        public void onPhotoEditingCompleted(Object data, boolean isCancelled) {
            // The fragment is hidden before the cancel check, so it closes whether or not the edit
            // was kept.
            photoCaptureFragment.getView().setVisibility(View.GONE);
            if(isCancelled) return;

            // The cast relies on the fragment returning the CaptureDataBundle that
            // ShowPhotoAttachment passed to setData.
            CaptureDataBundle bundle = (CaptureDataBundle) data;
            // then upload & save the modified image to the server for this user
            Picasso.get().load(bundle.getFile()).placeholder(R.drawable.placeholder).fit().into(bundle.getImageView());

            // Each upload gets a fresh random UUID as its unique id.
            String uniqueID = UUID.randomUUID().toString();

            try {
                UploadBundle uploadBundle = new UploadBundle();
                uploadBundle.setLinked_module(AppModules.NCR);
                uploadBundle.setFast_search_key(Commons.selectedNCR.getNCR());
                // The tag decides whether fetchAndSetNCRPhotos later places this file in the QC or
                // the contractor slot.
                if(bundle.getOtherData().equalsIgnoreCase("qc"))
                    uploadBundle.setAttachment_meta_data(NCRKeys.IMPLEMENT_QC.toString());
                else if(bundle.getOtherData().equalsIgnoreCase("cont"))
                    uploadBundle.setAttachment_meta_data(NCRKeys.IMPLEMENT_CONTRACTOR.toString());
                uploadBundle.setLinked_id(Commons.selectedNCR.getNCRIDString());
                uploadBundle.setFile(bundle.getFile());
                uploadBundle.setUniqid(uniqueID);
                uploadBundle.setAttachment_type(AttachmentTypes.PHOTO);
                uploadBundle.setUser_id(Commons.user.getUserId());

                NetworkService networkService = new NetworkService();
                // Any exception while building or sending the upload is logged and ignored, with
                // no message to the user.
                networkService.UploadFileToServer(NCRImplementations.this, true, uploadBundle);
            } catch (Exception e){
                e.printStackTrace();
            }
        }
    };

    private void showVideoCaptureScreen(final String forUser, final ImageView imageView){
        // Same API 23+ storage-then-camera check as the photo path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission( android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED){
                Commons.showAlert(this, "App Permissions", "Please grant storage permissions to the app from System Settings > Apps > ORL QC > Permissions");
                return;
            } else if (checkSelfPermission( android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED){
                Commons.showAlert(this, "App Permissions", "Please grant camera permissions to the app from System Settings > Apps > ORL QC > Permissions");
                return;
            }
        }

        try {
            // A random UUID name with an .mp4 suffix gives each recording its own file in the app
            // cache directory.
            String fileName = UUID.randomUUID().toString();
            fileName += ".mp4";
            File videoFileToSave = new File(NCRImplementations.this.getCacheDir(), fileName);
            // The empty file is created before recording; if this or any later step throws, the
            // exception is logged and the capture fragment stays hidden.
            videoFileToSave.createNewFile();

            CaptureDataBundle captureDataBundle = new CaptureDataBundle();
            captureDataBundle.setFile(videoFileToSave);
            captureDataBundle.setOtherData(forUser);
            captureDataBundle.setImageView(imageView);
            videoCaptureFragment.setData(captureDataBundle);
            // The recorder is prepared before the fragment becomes visible.
            videoCaptureFragment.prepareRecorder();

            videoCaptureFragment.getView().setVisibility(View.VISIBLE);
        } catch (Exception e){
            e.printStackTrace();
        }



    }

    VideoCaptureFragment.OnVideoCaptureCompletedListener videoCaptureCompletedListener = new VideoCaptureFragment.OnVideoCaptureCompletedListener() {
        @Override
        public void onVideoCaptureCompleted(CaptureDataBundle captureDataBundle, boolean isCancelled) {
            // As with photos, the fragment is hidden first so a cancelled recording also closes
            // it.
            videoCaptureFragment.getView().setVisibility(View.GONE);
            if(isCancelled) return;

            String uniqueID = UUID.randomUUID().toString();

            try {
                UploadBundle uploadBundle = new UploadBundle();
                uploadBundle.setLinked_module(AppModules.NCR);
                uploadBundle.setFast_search_key(Commons.selectedNCR.getNCR());
                // The "qc" or "cont" tag from showVideoCaptureScreen picks the metadata key,
                // exactly as in the photo upload.
                if(captureDataBundle.getOtherData().equalsIgnoreCase("qc"))
                    uploadBundle.setAttachment_meta_data(NCRKeys.IMPLEMENT_QC.toString());
                else if(captureDataBundle.getOtherData().equalsIgnoreCase("cont"))
                    uploadBundle.setAttachment_meta_data(NCRKeys.IMPLEMENT_CONTRACTOR.toString());
                uploadBundle.setLinked_id(Commons.selectedNCR.getNCRIDString());
                uploadBundle.setFile(captureDataBundle.getFile());
                uploadBundle.setUniqid(uniqueID);
                // Unlike the photo path, no preview is loaded into the thumbnail here; only the
                // type sent with the upload differs.
                uploadBundle.setAttachment_type(AttachmentTypes.VIDEO);
                uploadBundle.setUser_id(Commons.user.getUserId());

                NetworkService networkService = new NetworkService();
                networkService.UploadFileToServer(NCRImplementations.this, true, uploadBundle);
            } catch (Exception e){
                e.printStackTrace();
            }

        }
    };


    /**
     * When the stored stage is neither RAISED nor RECOMMENDATIONS_APPROVED, tapping submit does
     * nothing, with no message.
     */
    private void submitData() {
        // inputs are provided on recommendations if validation passes and in recommend_corrections stage
        if(Commons.selectedNCR.getNcr_current_stage() == Commons.NCRStages.RAISED.val() || Commons.selectedNCR.getNcr_current_stage() == Commons.NCRStages.RECOMMENDATIONS_APPROVED.val()) {
            SubmitRecommendations();
        }
    }

    private void SubmitRecommendations(){
        // Validation failure already shows its own alert, so this just returns.
        if(!validateForm()) return;

        // Fields are joined in order 1 to 4 with pipes; setData splits the same string back into
        // the four fields, so the order on both sides must match.
        final String data = etNcrReccomendation1.getText().toString() + "|" + etNcrReccomendation2.getText().toString() + "|" + etNcrReccomendation3.getText().toString() + "|" + etNcrReccomendation4.getText().toString();

        // The bar is hidden in every callback, so it disappears whether the request succeeds or
        // fails.
        mpb.setVisibility(View.VISIBLE);
        DataSender sender = new DataSender(this, new NetworkResponseHandler() {
            @Override
            public void onSuccess(JSONArray jsonArray) {
                mpb.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(JSONObject jsonObject) {
                mpb.setVisibility(View.GONE);
                Commons.showAlert(NCRImplementations.this, "NCR", "Submitted your request successfully", new AlertBtnClickHandler() {
                    @Override
                    public void onBtnClicked() {
                        // The Realm object is changed only after the user dismisses the success
                        // alert. It is written inside a transaction on the default instance, and
                        // that instance is closed before finishing.
                        Realm realm = Realm.getDefaultInstance();
                        realm.beginTransaction();
                        // The stage is recomputed here as current + 1, matching the value sent
                        // below, since nothing else changes the stage in between. For example
                        // stage 3 is sent as "4" and stored as 4.
                        Commons.selectedNCR.setNcr_current_stage(Commons.selectedNCR.getNcr_current_stage()+1);
                        Commons.selectedNCR.setNcr_corrections_implemented(data);
                        realm.commitTransaction();
                        realm.close();
                        finish();
                    }
                });

            }

            @Override
            public void onFailure() {
                mpb.setVisibility(View.GONE);
                Commons.showAlert(NCRImplementations.this, "NCR", "There was an error sending your request. Please try again.");
            }
        });

        // The stage goes as a string built by concatenating with an empty string. The parameter
        // order is user, project, NCR id, next stage, data.
        sender.sendData("UPDTNCR", Commons.user.getUserId(), Commons.project.getProjectId(), Commons.selectedNCR.getNCRIDString(), ""+(Commons.selectedNCR.getNcr_current_stage()+1), data);

    }

    private void SubmitApproval(final int approval){
        /*
        Set an integer for next stage & approve / reject flag
        another variable to hold approved status
        Add these details on success
         */
        int nextStage = Commons.selectedNCR.getNcr_current_stage();
        if(approval == 1)
            nextStage = Commons.selectedNCR.getNcr_current_stage() + 1;
        else if(approval == 0)
            nextStage = Commons.selectedNCR.getNcr_current_stage() - 1;

        // Clamped so a rejection at stage 0 sends 0 rather than -1; a rejection at stage 4 sends
        // 3.
        if(nextStage < 0) nextStage = 0;
        mpb.setVisibility(View.VISIBLE);
        // Copied to a final local so the success callback can store the same stage that was sent.
        final int finalNextStage = nextStage;
        DataSender sender = new DataSender(this, new NetworkResponseHandler() {
            @Override
            public void onSuccess(JSONArray jsonArray) {
                mpb.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(JSONObject jsonObject) {
                mpb.setVisibility(View.GONE);
                Commons.showAlert(NCRImplementations.this, "NCR", "Submitted your request successfully", new AlertBtnClickHandler() {
                    @Override
                    public void onBtnClicked() {
                        Realm realm = Realm.getDefaultInstance();
                        realm.beginTransaction();
                        // Stores the stage, the 1/0 approval flag and the current remarks text
                        // together in one transaction.
                        Commons.selectedNCR.setNcr_current_stage(finalNextStage);
                        Commons.selectedNCR.setNcr_corrections_impl_approved(approval);
                        Commons.selectedNCR.setNcr_corrections_impl_remark(etRemarks.getText().toString());
                        realm.commitTransaction();
                        realm.close();
                        finish();
                    }
                });
            }

            @Override
            public void onFailure() {
                mpb.setVisibility(View.GONE);
                Commons.showAlert(NCRImplementations.this, "NCR", "There was an error sending your request. Please try again after some time");
            }
        });

        String remark = etRemarks.getText().toString();
        // Unlike SubmitRecommendations, this call sends the remark and the approval flag instead
        // of the pipe-joined details.
        sender.sendData("UPDTNCR", Commons.user.getUserId(), Commons.project.getProjectId(), Commons.selectedNCR.getNCRIDString(), ""+nextStage, remark, ""+approval);

    }

    private boolean validateForm(){
        // Fails only when all four fields are empty; one non-empty field is enough. Whitespace
        // counts as content, so a field holding "  " passes.
        if(etNcrReccomendation1.getText().toString().length() == 0
                && etNcrReccomendation2.getText().toString().length() == 0
                && etNcrReccomendation3.getText().toString().length() == 0
                && etNcrReccomendation4.getText().toString().length() == 0) {
            Commons.showAlert(NCRImplementations.this, "NCR", "Please enter at least one recommendation before submitting request");
            return false;
        }
        return true;

    }


    /**
     * Not used by this screen; findViews does the view binding.
     */
    @Override
    protected void setWidgetIds() {

    }

    /**
     * Not used by this screen; setData fills the widgets.
     */
    @Override
    protected void setDataToWidgets() {

    }

    /**
     * Not used by this screen; validateForm does the validation for submission.
     */
    @Override
    protected void validate() {

    }

    /**
     * Not used by this screen; the request data is built in the submit methods.
     */
    @Override
    protected void prepareData() {

    }

    /**
     * Not used by this screen; the capture methods check permissions themselves.
     */
    @Override
    protected void checkPermission() {

    }

}
